package app.pin.ui.view

/**
 * The PIN entry screen as driven by [app.pin.ui.presenter.PinPresenter].
 */
interface PinView2 {
    fun clearMessage()

    fun showPinVerified()

    fun showPinRetry()

    fun showPinRetryWithShake()

    fun showPinIncorrect()

    fun showPinEnter()

    fun showProgress()

    fun showFailure()

    fun showSuccess()

    fun triggerManualLogin()

    fun showManualLoginQuestion()

    fun showAccountRecoveryQuestion()

    /** Asks the screen to hand its current input to the presenter for checking. */
    fun requestValidation()
}
