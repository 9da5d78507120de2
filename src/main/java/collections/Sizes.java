/*
 * Gives a presizing hint: a collection's exact size, or a guess of 10 for anything else.
 */
package collections;

import java.util.Collection;

public final class Sizes {
    /**
     * The size of a collection, or 10 for another iterable.
     */
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
