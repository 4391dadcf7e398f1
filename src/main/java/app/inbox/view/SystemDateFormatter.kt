/*
 * Formats a millisecond timestamp as a date with abbreviated month and no year.
 */
package app.inbox.view

import android.content.Context
import android.text.format.DateUtils

object SystemDateFormatter : DateFormatter {

    override fun formatDate(context: Context?, date: Long): String {
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH)
    }
}
