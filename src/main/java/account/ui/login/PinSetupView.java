/*
 * View contract for PIN setup: show a message by id, close.
 */
package account.ui.login;

public interface PinSetupView
{   
    void showMessage(int messageId);
    
    void close();
}
