/*
 * Copies an array into a new growable ArrayList that is independent of the array.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListBuilders {
    public static <T> ArrayList<T> newArrayList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
