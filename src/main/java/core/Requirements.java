/*
 * Throws IllegalArgumentException with the given message and never returns normally.
 */
package core;

public final class Requirements {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
