/*
 * Builds new ArrayLists. concat copies both lists in order, toList walks any Iterable, and neither
 * changes its inputs.
 */
package collections;

import java.util.ArrayList;
import java.util.List;

public final class ListOps {
    public static ArrayList concat(List first, List second) {
        ArrayList result = new ArrayList(first);
        result.addAll(second);
        return result;
    }

    public static List toList(Iterable items) {
        ArrayList result = new ArrayList();
        items.forEach(result::add);
        return result;
    }
}
