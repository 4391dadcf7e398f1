/*
 * Formats byte counts using Android's short file-size format for the context's locale.
 */
package app.download.size

import android.content.Context
import android.text.format.Formatter

class AndroidSizeFormatter(
    private val context: Context,
) : SizeFormatter {

    override fun format(size: Long): String {
        return Formatter.formatShortFileSize(context, size)
    }
}
