/*
 * Tests the login screen under WHAPI authentication, reached the way the app reaches it. The app
 * is launched, a login-wrapped action is dispatched, and the LoginActivity intent it starts is
 * built into a screen. Each test then types credentials and checks what follows: the next action
 * running in the main screen's web view, PIN setup being offered, the error dialog, field
 * validation and the link buttons. The controller is kept in screen so closeTheScreen can tear
 * down the last opened activity, and main holds the launched SportsbookActivity whose web view
 * receives the next action.
 */
package account

import account.provider.authorizationWrappedActionFactory
import android.app.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crypto.injection.CryptographerCheckers
import app.account.factory.LoginSettings
import app.device.Providers
import app.device.openInHomeActionFactory
import app.lib.account.R
import com.google.android.material.textfield.TextInputLayout
import com.tormebex.account.activities.LoginActivity
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction
import navigation.target.NavigationTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import who.whsportsbook.Launch
import who.whsportsbook.content.view.SportsbookActivity

@RunWith(LoginHostRunner::class)
class LoginScreenTest {

    companion object {
        @BeforeClass @JvmStatic fun whapi() { System.setProperty("settings_authentication_type", "WHAPI") }
        @AfterClass @JvmStatic fun back() { System.clearProperty("settings_authentication_type") }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Null until a screen opens, so a test that fails before opening one still passes the safe
     * calls in closeTheScreen.
     */
    private var screen: ActivityController<LoginActivity>? = null
    private lateinit var main: SportsbookActivity

    @After
    fun closeTheScreen() {
        // Only the most recently opened screen is torn down, since each open overwrites screen.
        screen?.pause()?.stop()?.destroy()
    }

    /** The app started as on a device, then the login action it dispatches, over the WHAPI route (settings) and the login server. */
    private fun openLoginScreen(next: ExposedAction = openInHomeActionFactory().create(NavigationTarget.NoTarget)): LoginActivity {
        // The returned main activity is kept so tests can read what its web view loaded or
        // evaluated.
        main = Launch.launcher(null)
        LoginHostRunner.await { CryptographerCheckers.cryptographerChecker().isAvailable }
        // Dispatching the action wrapped for authorization starts the login screen instead of
        // running next directly; next runs only after a successful login.
        Providers.vibratorProvider.dispatch(authorizationWrappedActionFactory().create(next), app)
        // nextStartedActivity removes the intent from the queue, so each open reads the one its
        // own dispatch started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also { screen = it }.get()
    }

    /**
     * Submits with the keyboard's Done action rather than a button, so the password field's
     * editor-action handling is what starts the login.
     */
    private fun LoginActivity.logIn(password: String) {
        findViewById<EditText>(R.id.login_username).setText("player1")
        findViewById<EditText>(R.id.login_password).apply { setText(password) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    private fun url(url: String) = openInHomeActionFactory().create(NavigationTarget.UrlTarget(url))

    @Test
    fun theLoginActionOpensTheScreenWhichLogsInAndLoadsTheNextActionsUrl() {
        val activity = openLoginScreen(url("https://www.bookmaker.es.example/apuestas?deporte=futbol&liga=laliga"))
        // The auto-login box must be visible here; with it checked, the login finishes the screen
        // with the logged-in toast and loads the next action's URL, query string intact, in the
        // main web view.
        activity.findViewById<CheckBox>(R.id.login_auto).apply { assertEquals(View.VISIBLE, visibility) }.isChecked = true
        activity.logIn("secret11")
        LoginHostRunner.await { activity.isFinishing }
        assertEquals(app.getString(R.string.account_loggedIn), ShadowToast.getTextOfLatestToast())
        assertEquals("https://www.bookmaker.es.example/apuestas?deporte=futbol&liga=laliga", shadowOf(main.webView()).lastLoadedUrl)

        // The second round uses a JAVASCRIPT action, so after login the exact script string is
        // evaluated in the main web view instead of being loaded as a URL.
        val script = "window.bars && bars.afterLogin('betslip-' + 42);"
        val again = openLoginScreen(ExposedAction(ExposedAction.ExposedActionBuilder().apply { type = ActionType.JAVASCRIPT; target = script }))
        again.findViewById<CheckBox>(R.id.login_auto).isChecked = true
        again.logIn("secret11")
        LoginHostRunner.await { again.isFinishing }
        assertEquals(script, shadowOf(main.webView()).lastEvaluatedJavascript)
    }

    @Test
    fun aLoginWithoutAutoLoginOffersPinSetupAndLoadsTheNextAction() {
        val activity = openLoginScreen(url("https://www.bookmaker.es.example/apuestas/tenis"))
        // Leaving auto-login unchecked stores preference 1 and offers the PIN setup fragment,
        // while the next action's URL still loads.
        activity.logIn("secret11")
        LoginHostRunner.await { activity.supportFragmentManager.findFragmentByTag("tagPinSetup") != null }
        assertEquals(1, LoginSettings.loginPreference.retrieveOrDefault())
        assertEquals("https://www.bookmaker.es.example/apuestas/tenis", shadowOf(main.webView()).lastLoadedUrl)
    }

    @Test
    fun aWrongPasswordShowsTheErrorDialogWithItsMappedText() {
        val activity = openLoginScreen()
        activity.logIn("wrong-pass")
        LoginHostRunner.await { activity.supportFragmentManager.findFragmentByTag("loginErrorDialogFragment") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("loginErrorDialogFragment") as DialogFragment).dialog as AlertDialog
        assertEquals("Incorrect login details", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("The username or password is incorrect.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Back does not dismiss the error dialog, so the user has to answer it.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun fieldsAreCheckedOnFocusLossAndTheLinksOpenTheirPages() {
        val activity = openLoginScreen()
        val username = activity.findViewById<EditText>(R.id.login_username)
        val layout = activity.findViewById<TextInputLayout>(R.id.login_usernameHint)
        // Each pair is an input and its expected error, with 0 meaning none (compared as null):
        // empty and two-letter names fail, player1 passes. Calling the focus listener with false
        // acts as leaving the field.
        for ((text, error) in listOf("" to R.string.account_usernameInvalid, "pl" to R.string.account_usernameInvalid, "player1" to 0)) {
            username.setText(text)
            username.onFocusChangeListener.onFocusChange(username, false)
            assertEquals(text, if (error == 0) null else app.getString(error), layout.error?.toString())
        }
        val password = activity.findViewById<EditText>(R.id.login_password)
        // An empty password fails its own check on focus loss.
        password.onFocusChangeListener.onFocusChange(password, false)
        assertEquals(app.getString(R.string.account_passwordInvalid), activity.findViewById<TextInputLayout>(R.id.login_passwordHint).error)

        // Each button opens its page under the site's base URL; each click queues one intent, and
        // the final null shows that no extra activity was started.
        for ((button, link) in listOf(R.id.retrieve_login_button to "recuperar-acceso", R.id.age_verification_button to "verificacion-de-edad", R.id.join_now_button to "registro")) {
            activity.findViewById<View>(button).performClick()
            assertEquals("https://www.bookmaker.es.example/$link", shadowOf(app).nextStartedActivity.dataString)
        }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
