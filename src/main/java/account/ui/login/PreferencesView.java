/*
 * View contract for the preferences screen. Most of its methods take int ids for preferences,
 * dialog texts and a code, including the dialogs that re-enter credentials.
 */
package account.ui.login;

import java.util.List;

public interface PreferencesView
{
    void initializePreferences(List<Integer> preferences);
    
    void hidePreferences(List<Integer> preferences);
       
    void showConfirmationDialog(int titleId, int messageId, int code);
       
    void showPinSetupFlow();
       
    void showReEnterCredentialsDialog(int code);
    
    void showReEnterPasswordDialog(int code);
    
    void showReEnterUsernameDialog();
       
    void checkPreference(int preference, int code);
}
