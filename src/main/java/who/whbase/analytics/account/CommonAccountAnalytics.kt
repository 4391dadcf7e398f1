/*
 * Turns each account, PIN login and PIN set-up callback into one event on the EventTracker given
 * at construction. Every path goes through track, which builds a named event at a level, lets a
 * builder block add parameters and sends it. Screens become STATE events named from the app name
 * and page. All other callbacks send APPLICATION events with at most one parameter, keyed by the
 * companion's constants, so one instance can serve all three tracker interfaces.
 */
package who.whbase.analytics.account

import analytics.event.StringTrackable
import analytics.event.TrackableEvent.TrackableEventBuilder
import app.account.tracking.AccountTracker
import app.account.tracking.NamedElement
import app.account.tracking.PinLoginTracker
import app.common.NamedValue
import app.common.PinAnalyticsTracker
import com.tormebex.nsdk.analytics.EventLevel
import dispatch.EventTracker

/**
 * Turns the login, account menu, PIN login and PIN set-up callbacks into events on the given
 * tracker: screens shown as STATE events named "<app>:<page>", everything else as APPLICATION
 * events.
 */
internal class CommonAccountAnalytics(
    private val appName: String,
    private val eventTracker: EventTracker
) : AccountTracker, PinLoginTracker, PinAnalyticsTracker {

    /**
     * The default block returns the builder unchanged, so a call without one sends the bare named
     * event, as the PIN set-up steps and trackPinAttemptsExceeded do.
     */
    private fun track(eventName: String, level: EventLevel = EventLevel.APPLICATION,
                      configuration: TrackableEventBuilder.() -> TrackableEventBuilder = { this }) {
        eventTracker.trackEvent(TrackableEventBuilder.event(StringTrackable.StringTrackableBuilder.builderStringTrackable()
            .withEventLevel(level)
            .withEventName(eventName)
            .build())
            .configuration().build())
    }

    /**
     * With app name "sportsbook" and page "pin:setup" the event is "sportsbook:pin:setup", with
     * section "sportsbook" and subsection "pin:setup".
     */
    private fun trackState(page: String) = track("$appName:$page", EventLevel.STATE) {
        addParam(SECTION, appName)
        addParam(SUBSECTION, page)
    }

    /**
     * Joins the parts with "|" into one parameter, e.g. "Login|SUBMIT" for an element named
     * SUBMIT.
     */
    private fun trackInteraction(eventName: String, vararg parts: String) = track(eventName) {
        addParam(GENERAL_INTERACTION, parts.joinToString("|"))
    }

    override fun trackLoginStart() = trackState("login")

    override fun trackLoginInteraction(element: NamedElement) = trackInteraction("Login Interaction", "Login", element.name)

    /**
     * The outcome goes out as "1" or "0" under one event name.
     */
    override fun trackLoginSubmit(success: Boolean) = track("Login Submit") {
        addParam(LOGIN_SUBMIT, if (success) "1" else "0")
    }

    override fun trackLoginSuccess() = track("Login Success") { addParam(LOGIN_SUCCESS, "1") }

    /**
     * A null code is sent as "unknown", so the parameter is never left out.
     */
    override fun trackLoginError(errorCode: String?) = track("Login Error") {
        addParam(ERROR_CODE, errorCode ?: "unknown")
    }

    override fun trackMyAccountEntry(label: String) = trackInteraction("My Account Interaction", "My Account", label)

    /**
     * Hiding the screen sends nothing.
     */
    override fun trackMyAccountScreenState(visible: Boolean) {
        if (visible) trackState("my-account")
    }

    override fun trackFirstDeposit() = track("First Deposit") { addParam(FIRST_DEPOSIT, "1") }

    /**
     * Shares the success key with password login; only the event name tells them apart.
     */
    override fun trackPinLoginSuccess() = track("PIN Login Success") { addParam(LOGIN_SUCCESS, "1") }

    override fun trackPinLoginError(errorMessage: String) = track("PIN Login Error") {
        addParam(ERROR_CODE, errorMessage)
    }

    override fun trackPinSetupOpened() = trackState("pin:setup")

    override fun trackPinEnteredOnSetup() = track("PIN Entered On Setup")

    override fun trackPinConfirmedOnSetup() = track("PIN Confirmed On Setup")

    override fun trackPinSetupError(message: String) = track("PIN Setup Error") { addParam(ERROR_CODE, message) }

    override fun trackPinSetupInteraction(action: String, label: NamedValue) =
        trackInteraction("PIN Setup Interaction", "PIN Setup", action, label.name)

    override fun trackPinInteraction(action: String, label: NamedValue) =
        trackInteraction("PIN Interaction", "PIN", action, label.name)

    override fun trackPinVerificationAttemptFailure(cause: String) = track("PIN Verification Failure") {
        addParam(ERROR_CODE, cause)
    }

    override fun trackPinAttemptsExceeded() = track("PIN Attempts Exceeded")

    /**
     * ERROR_CODE carries login, PIN login, PIN set-up and verification failures alike.
     */
    companion object {
        const val SECTION = "wh.section"
        const val SUBSECTION = "wh.subsection"
        const val GENERAL_INTERACTION = "wh.generalinteraction"
        const val LOGIN_SUBMIT = "wh.event.loginsubmit"
        const val LOGIN_SUCCESS = "wh.event.loginsuccess"
        const val FIRST_DEPOSIT = "wh.event.firstdeposit"
        const val ERROR_CODE = "wh.errorcode"
    }
}
