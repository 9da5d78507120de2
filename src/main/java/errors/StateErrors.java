/*
 * Throws IllegalStateException with the given message and never returns normally.
 */
package errors;

public final class StateErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
