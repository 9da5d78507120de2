/*
 * Mutable holder for one state object, with no synchronization.
 */
package capture;

public final class StateHolder {
    public Object state;
}
