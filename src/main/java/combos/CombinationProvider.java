/*
 * Caches SurfaceCombinations per camera id; callers must hold lock around the map, because HashMap
 * is not synchronized.
 */
package combos;

import java.util.HashMap;
import java.util.Map;

/**
 * The surface combinations of each camera, by camera id.
 */
public final class CombinationProvider {
    public final Object lock = new Object();
    public final Map<String, SurfaceCombinations> combinationsById = new HashMap<>();
}
