/*
 * Builds an insertion-ordered map from key-value pairs, presized so it does not rehash; for a
 * repeated key the later pair wins.
 */
package collections;

import java.util.LinkedHashMap;
import java.util.Map;
import tuples.KeyValue;

public final class MapBuilders {
    public static Map newMap(KeyValue[] pairs) {
        Map map = new LinkedHashMap(capacityFor(pairs.length));
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /**
     * The capacity at which a hash map holds the expected size without growing.
     */
    public static int capacityFor(int expectedSize) {
        // Sizes below 3 get one extra slot; otherwise the size is divided by the 0.75 load factor,
        // so 12 pairs give 17.
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }
}
