/*
 * Throws IllegalArgumentException with the message when the condition is false.
 */
package util;

public final class Assertions {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
