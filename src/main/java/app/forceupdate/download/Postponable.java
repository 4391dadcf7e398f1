/*
 * Contract for putting off an update download; PostponeAction implements it by publishing a
 * cancelled state.
 */
package app.forceupdate.download;

public interface Postponable {

    void postpone();
}
