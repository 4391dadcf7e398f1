/*
 * Contract for objects that can drop the listeners they registered.
 */
package app.listener;

public interface Cleanable {

    void cleanListeners();
}
