/*
 * Navigation contract: open PIN setup, or close the current screen.
 */
package account.pinsetup.view;

public interface NavigationHandle
{
    
    void goToPinSetup();
    
    
    void close();
}
