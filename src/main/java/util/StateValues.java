/*
 * Factory that wraps a callback list in a CallbackList without copying the list.
 */
package util;

import java.util.List;
import sessions.CallbackList;

public final class StateValues {
    public static CallbackList create(List callbacks) {
        return new CallbackList(callbacks);
    }
}
