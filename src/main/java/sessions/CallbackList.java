/*
 * Keeps the list it is given as is, without copying it.
 */
package sessions;

import java.util.List;

/**
 * The session state callbacks, called in list order.
 */
public final class CallbackList {
    public final List callbacks;

    public CallbackList(List callbacks) {
        this.callbacks = callbacks;
    }
}
