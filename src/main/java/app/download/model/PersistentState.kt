/*
 * Flattens a DownloadState into one parcelable record and rebuilds it, so a download's state can
 * be written to a Parcel and restored. Factory.fromState picks a numeric stateId for each state
 * variant and fills only that variant's fields, leaving the rest null. toState switches on the
 * same ids and requires exactly those fields to be present. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and the same null markers, or every
 * later field is read from the wrong position.
 */
package app.download.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Which nullable fields hold values depends on stateId; any other field is expected to be null.
 */
data class PersistentState(
    val stateId: Int,
    val downloadId: Long? = null,
    val downloadProgress: Float? = null,
    val downloadDoneBytes: Long? = null,
    val downloadTotalBytes: Long? = null,
    val downloadUri: Uri? = null,
    val downloadMimeType: String? = null,
    val errorId: Int? = null,
) : Parcelable {

    class Factory {
        /**
         * This when is an expression without else, so it must cover every DownloadState subtype; a
         * new subtype needs a branch here and a matching id in toState. Example:
         * DownloadProgress(progress 0.5, 512, 1024) becomes stateId 4 with downloadProgress 0.5,
         * downloadDoneBytes 512 and downloadTotalBytes 1024.
         */
        fun fromState(state: DownloadState): PersistentState = when (state) {
            is DownloadState.Idle -> PersistentState(stateId = 1)
            is DownloadState.Queued -> PersistentState(stateId = 2)
            is DownloadState.Downloading -> PersistentState(
                stateId = 3,
                downloadId = state.downloadId,
            )

            is DownloadState.DownloadProgress -> PersistentState(
                stateId = 4,
                downloadProgress = state.progress,
                downloadDoneBytes = state.downloadedBytes,
                downloadTotalBytes = state.totalBytes,
            )

            is DownloadState.Downloaded -> PersistentState(
                stateId = 5,
                downloadUri = state.uri,
                downloadMimeType = state.mimeType,
            )

            is DownloadState.Error -> PersistentState(
                stateId = 6,
                errorId = state.errorId,
            )

            is DownloadState.Cancelled -> PersistentState(
                stateId = Int.MAX_VALUE,
            )
        }
    }

    companion object {
        @JvmField
        val FACTORY: Factory = Factory()

        @JvmField
        val CREATOR = object : Parcelable.Creator<PersistentState> {
            override fun createFromParcel(parcel: Parcel): PersistentState {
                val stateId = parcel.readInt()
                // Each nullable primitive is preceded by an int flag: nonzero means the value
                // follows, zero means null and nothing follows.
                val downloadId = if (parcel.readInt() != 0) parcel.readLong() else null
                val downloadProgress = if (parcel.readInt() != 0) parcel.readFloat() else null
                val downloadDoneBytes = if (parcel.readInt() != 0) parcel.readLong() else null
                val downloadTotalBytes = if (parcel.readInt() != 0) parcel.readLong() else null
                // Uri and String carry their own null handling in writeParcelable and writeString,
                // so they have no flag.
                val downloadUri = parcel.readParcelable<Uri?>(PersistentState::class.java.classLoader)
                val downloadMimeType = parcel.readString()
                val errorId = if (parcel.readInt() != 0) parcel.readInt() else null
                return PersistentState(
                    stateId,
                    downloadId,
                    downloadProgress,
                    downloadDoneBytes,
                    downloadTotalBytes,
                    downloadUri,
                    downloadMimeType,
                    errorId
                )
            }

            override fun newArray(size: Int): Array<PersistentState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stateId)
        // Writes flag 1 then the value, or flag 0 alone, matching the reads in createFromParcel.
        if (downloadId != null) {
            parcel.writeInt(1)
            parcel.writeLong(downloadId)
        } else {
            parcel.writeInt(0)
        }
        if (downloadProgress != null) {
            parcel.writeInt(1)
            parcel.writeFloat(downloadProgress)
        } else {
            parcel.writeInt(0)
        }
        if (downloadDoneBytes != null) {
            parcel.writeInt(1)
            parcel.writeLong(downloadDoneBytes)
        } else {
            parcel.writeInt(0)
        }
        if (downloadTotalBytes != null) {
            parcel.writeInt(1)
            parcel.writeLong(downloadTotalBytes)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(downloadUri, flags)
        parcel.writeString(downloadMimeType)
        if (errorId != null) {
            parcel.writeInt(1)
            parcel.writeInt(errorId)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * A missing required field makes requireNotNull throw IllegalArgumentException; for example,
     * stateId 5 with a null downloadMimeType fails. An unknown id such as 7 throws
     * IllegalStateException.
     */
    fun toState(): DownloadState = when (stateId) {
        1 -> DownloadState.Idle
        2 -> DownloadState.Queued
        3 -> DownloadState.Downloading(
            downloadId = requireNotNull(downloadId),
        )

        4 -> DownloadState.DownloadProgress(
            progress = requireNotNull(downloadProgress),
            downloadedBytes = requireNotNull(downloadDoneBytes),
            totalBytes = requireNotNull(downloadTotalBytes),
        )

        5 -> DownloadState.Downloaded(
            uri = requireNotNull(downloadUri),
            mimeType = requireNotNull(downloadMimeType),
        )

        6 -> DownloadState.Error(
            errorId = requireNotNull(errorId),
        )

        Int.MAX_VALUE -> DownloadState.Cancelled
        else -> throw IllegalStateException("Unknown state id: $stateId")
    }
}
