package account

import account.model.AccountConfiguration
import account.provider.AccountConfigurator
import account.provider.authorizationWrappedActionFactory
import android.app.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.actions.dispatch.ActionDispatcher
import app.actions.dispatch.DispatcherRegistry
import app.crypto.injection.CryptographerCheckers
import app.account.factory.LoginSettings
import app.device.Providers
import app.device.openInHomeActionFactory
import app.lib.account.R
import com.google.android.material.textfield.TextInputLayout
import com.tormebex.account.activities.LoginActivity
import com.tormebex.account.model.AuthenticationType
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction
import navigation.target.NavigationTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(LoginHostRunner::class)
class LoginScreenTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private var screen: ActivityController<LoginActivity>? = null

    @After
    fun closeTheScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    /** The login action the app dispatches, over the WHAPI route and the login server. */
    private fun openLoginScreen(): LoginActivity {
        val configuration: AccountConfiguration = AccountConfigurator.accountConfiguration()
        AccountConfigurator.configureWith(configuration.copy(authenticationType = AuthenticationType.WHAPI,
            whapiConfiguration = configuration.whapiConfiguration.copy(loginErrors = configuration.whapiConfiguration.loginErrors
                + ("Bad credentials" to configuration.whapiConfiguration.loginErrors.getValue("20503")))))
        LoginHostRunner.await { CryptographerCheckers.cryptographerChecker().isAvailable }
        Providers.vibratorProvider.dispatch(authorizationWrappedActionFactory().create(openInHomeActionFactory().create(NavigationTarget.NoTarget)), app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also { screen = it }.get()
    }

    private fun LoginActivity.logIn(password: String) {
        findViewById<EditText>(R.id.login_username).setText("player1")
        findViewById<EditText>(R.id.login_password).apply { setText(password) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun theLoginActionOpensTheScreenWhichLogsInAndDispatchesTheNextAction() {
        val dispatched = mutableListOf<ExposedAction>()
        val registry = Providers.vibratorProvider as DispatcherRegistry
        registry.dispatchers[ActionType.MAIN_WEB_VIEW] = object : ActionDispatcher {
            override fun dispatch(exposedAction: ExposedAction) { dispatched += exposedAction }
            override fun dispatch(exposedAction: ExposedAction, context: android.content.Context) { dispatched += exposedAction }
        }
        try {
            val activity = openLoginScreen()
            activity.findViewById<CheckBox>(R.id.login_auto).apply { assertEquals(View.VISIBLE, visibility) }.isChecked = true
            activity.logIn("secret11")
            LoginHostRunner.await { activity.isFinishing }
            assertEquals(app.getString(R.string.account_loggedIn), ShadowToast.getTextOfLatestToast())
            assertEquals("MAIN_WEB_VIEW whNative://main", dispatched.single().let { "${it.type} ${it.target}" })
        } finally {
            registry.dispatchers.remove(ActionType.MAIN_WEB_VIEW)
        }
    }

    @Test
    fun aLoginWithoutAutoLoginOffersPinSetup() {
        val activity = openLoginScreen()
        activity.logIn("secret11")
        LoginHostRunner.await { activity.supportFragmentManager.findFragmentByTag("tagPinSetup") != null }
        assertEquals(1, LoginSettings.loginAttempts.retrieveOrDefault())
    }

    @Test
    fun aFailedLoginShowsTheErrorDialogWhoseMoreInfoOpensItsPage() {
        val activity = openLoginScreen()
        activity.logIn("wrong-pass")
        LoginHostRunner.await { activity.supportFragmentManager.findFragmentByTag("loginErrorDialogFragment") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("loginErrorDialogFragment") as DialogFragment).dialog as AlertDialog
        assertEquals("under_self_exclusion_title", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("https://help.example/app/answers/detail/a_id/2733", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun fieldsAreCheckedOnFocusLossAndTheLinksOpenTheirPages() {
        val activity = openLoginScreen()
        val username = activity.findViewById<EditText>(R.id.login_username)
        val layout = activity.findViewById<TextInputLayout>(R.id.login_usernameHint)
        for ((text, error) in listOf("" to R.string.account_usernameInvalid, "pl" to R.string.account_usernameInvalid, "player1" to 0)) {
            username.setText(text)
            username.onFocusChangeListener.onFocusChange(username, false)
            assertEquals(text, if (error == 0) null else app.getString(error), layout.error?.toString())
        }
        val password = activity.findViewById<EditText>(R.id.login_password)
        password.onFocusChangeListener.onFocusChange(password, false)
        assertEquals(app.getString(R.string.account_passwordInvalid), activity.findViewById<TextInputLayout>(R.id.login_passwordHint).error)

        for ((button, link) in listOf(R.id.retrieve_login_button to "recuperar-acceso", R.id.age_verification_button to "verificacion-de-edad", R.id.join_now_button to "registro")) {
            activity.findViewById<View>(button).performClick()
            assertEquals("https://www.bookmaker.es.example/$link", shadowOf(app).nextStartedActivity.dataString)
        }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
