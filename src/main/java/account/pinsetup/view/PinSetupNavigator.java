/*
 * Navigation contract for the PIN setup flow: follow an action that may be null, a predefined
 * action, or show an error message.
 */
package account.pinsetup.view;

import com.tormebex.account.model.whapi.ErrorData;
import com.tormebex.util.model.ExposedAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PinSetupNavigator
{
    void navigate(@Nullable ExposedAction action);
    
    void showWhapiLoginErrorMessage(@NotNull ErrorData error); 
    
    void navigateUsingPredefinedAction();
    
    void showDefaultLoginErrorMessage();   
}
