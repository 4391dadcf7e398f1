/*
 * Builds an alert dialog from error data. The title and message are each looked up as a string
 * resource name and used as given when no resource matches. A positive OK button is added with no
 * click listener, and a neutral more-info button is added only when the data carries a non-null,
 * non-empty action.
 */
package g.g.a.errors

import android.content.Context
import account.menu.NavigateOnClickListener
import androidx.appcompat.app.AlertDialog
import app.account.R
import app.intent.Factory
import com.tormebex.account.model.whapi.ErrorData
import app.context.AppContextHolder

class ErrorDialogFactory(private val context: Context) : Factory<ErrorData, AlertDialog> {

    override fun create(fromObject: ErrorData): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(resolveText(builder, fromObject.title))
        builder.setMessage(resolveText(builder, fromObject.message))
        builder.setPositiveButton(android.R.string.ok, null)

        val action = fromObject.moreInfoAction
        // When the action is null or empty, OK is the only button.
        if (action != null && !action.isEmpty()) {
            builder.setNeutralButton(
                R.string.account_moreInfo,
                NavigateOnClickListener(builder.context, action)
            )
        }

        return builder.create()
    }

    // Uses the string resource named by the token when one exists, else the token itself.
    private fun resolveText(builder: AlertDialog.Builder, token: String): String {
        val id = AppContextHolder.stringIdByName(builder.context, token)
        return if (id == 0) token else builder.context.getString(id)
    }
}
