package com.tormebex.pin.presentation.view

/**
 * The PIN setup screen as driven by [com.tormebex.pin.presentation.presenters.PinSetupPresenter].
 */
interface PinSetupView {
    fun setupViews()

    fun showEnterPin()

    fun showReenterPin()

    fun showPinSettled()

    fun showPinDoesNotMatch()

    fun showFailureSettingUpPin()
}
