/*
 * Shared singleton with no state or behavior, reached through INSTANCE.
 */
package collections;

public final class EmptyKeys {
    public static final EmptyKeys INSTANCE = new EmptyKeys();
}
