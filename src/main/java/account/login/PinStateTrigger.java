/*
 * Callback contract that receives a PIN UI state to act on.
 */
package account.login;

import app.pin.ui.state.PinUiModel;

import org.jetbrains.annotations.NotNull;

public interface PinStateTrigger
{
    
    void triggerPinStateAction(@NotNull PinUiModel state);
}
