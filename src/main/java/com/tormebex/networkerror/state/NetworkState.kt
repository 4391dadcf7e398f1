/*
 * Defines the network states passed between publisher and screen; the error state carries a code
 * and a first-time flag and can be parcelled.
 */
package com.tormebex.networkerror.state

import android.os.Parcel
import android.os.Parcelable

sealed class NetworkState {
    data class NetworkErrorState(val errorCode: Int, val firstTime: Boolean) : NetworkState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(errorCode)
            // The flag is stored as 1 or 0 after the code, and createFromParcel reads in this same
            // order, so errorCode 503 with firstTime true becomes the ints 503 then 1.
            parcel.writeInt(if (firstTime) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String = "Error(errorCode=$errorCode, firstTime=$firstTime)"


        companion object CREATOR : Parcelable.Creator<NetworkErrorState> {
            override fun createFromParcel(parcel: Parcel): NetworkErrorState {
                return NetworkErrorState(parcel.readInt(),
                                         parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<NetworkErrorState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
