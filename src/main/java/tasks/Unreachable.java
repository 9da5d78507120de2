/*
 * Throws IllegalStateException("Unreachable") and never returns normally.
 */
package tasks;

public final class Unreachable {
    public static void fail() {
        throw new IllegalStateException("Unreachable");
    }
}
