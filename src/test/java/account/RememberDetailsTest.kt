/*
 * Checks remember-details after registration: a registered-user event fed straight into the
 * activity's subscribers opens a dialog, and its positive button stores the credentials, sets
 * login preference 0 and publishes the login-preferences command with AUTO_LOGIN on the bus.
 */
package account

import account.provider.LoginCredentialsKt.loginCredentialsRepository
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.account.factory.LoginSettings
import app.crypto.injection.CryptographerCheckers
import com.tormebex.account.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import who.whsportsbook.content.domain.subscriber.SportsbookSubscribersProvider

@RunWith(LoginHostRunner::class)
class RememberDetailsTest {

    @Test
    fun yesAfterRegistrationStoresTheCredentialsAndPublishesTheLoginPreference() {
        // The app starts its cryptographer on a coroutine, so storing credentials must wait until
        // it reports available.
        LoginHostRunner.await { CryptographerCheckers.cryptographerChecker().isAvailable }
        loginCredentialsRepository().removeCredentials()
        // Clearing credentials and storing preference 2 first makes both changes visible in the
        // asserts.
        LoginSettings.loginPreferenceRepository().store(2)
        val bus = LoginRoutesTest.WebBus()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        try {
            SportsbookSubscribersProvider(controller.get(), bus).subscribers.getValue("wh.common.event.ui.registration.flow.user.registered")
                .forEach { it("{\"username\":\"player2\",\"password\":\"secret22\",\"accountNo\":\"1234\"}", emptyMap()) }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Runs the work the click posted to the main looper before the stored values are read.
            ShadowLooper.idleMainLooper()

            val stored = loginCredentialsRepository().credentials
            assertEquals("player2 secret22", "${stored.username} ${stored.password}")
            assertEquals(0, LoginSettings.loginPreferenceRepository().retrieveOrDefault())
            val published = bus.published.last()
            assertTrue(published, published.startsWith("wh.common.command.login-preferences.set ") && published.contains("AUTO_LOGIN"))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
