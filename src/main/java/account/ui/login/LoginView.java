/*
 * View contract for the login screen: progress, field validity, navigation targets, login success
 * and failure.
 */
package account.ui.login;

import com.tormebex.account.model.whapi.ErrorData;

public interface LoginView
{
    void showProgress();

    void hideProgress();

    void showValidUsername();

    void showInvalidUsername();
    
    void showValidPassword();

    void showInvalidPassword();
    
    void showPinSetupRequest();
    
    void showRegistrationPage();
    
    void showLoggedIn();
    
    void showFailure(ErrorData data);
}
