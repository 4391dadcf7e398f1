/*
 * Holds one attribution entry and lets Android pass it through a Parcel. writeToParcel stores all
 * five fields as strings, and CREATOR rebuilds an instance by reading them back in the same order.
 */
package app.attribution.license

import android.os.Parcel
import android.os.Parcelable
import com.tormebex.nsdk.attribution.model.LicenseType

data class LicenseInfo(
    val packageName: String,
    val project: String,
    val type: LicenseType,
    val organization: String,
    val year: String
) : Parcelable {

    /**
     * List and spinner widgets that call toString show just the project name.
     */
    override fun toString() = project

    override fun describeContents() = 0

    /**
     * Order must match the reads in createFromParcel, and the license type travels as its enum
     * name.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(packageName)
        p.writeString(project)
        p.writeString(type.name)
        p.writeString(organization)
        p.writeString(year)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LicenseInfo> = LicenseInfoCreator()
    }

    class LicenseInfoCreator : Parcelable.Creator<LicenseInfo> {
        /**
         * valueOf throws if the stored name matches no LicenseType constant.
         */
        override fun createFromParcel(p: Parcel) = LicenseInfo(
            p.readString(),
            p.readString(),
            LicenseType.valueOf(p.readString()),
            p.readString(),
            p.readString()
        )

        override fun newArray(size: Int): Array<LicenseInfo?> = arrayOfNulls(size)
    }
}
