/*
 * Shared singleton with no state or behavior, reached through INSTANCE.
 */
package collections;

public final class EmptyValues {
    public static final EmptyValues INSTANCE = new EmptyValues();
}
