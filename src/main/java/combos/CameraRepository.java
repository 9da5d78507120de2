/*
 * Exposes a mutable HashMap with no locking, which callers fill and read directly.
 */
package combos;

import config.UseCaseSettings;
import java.util.HashMap;
import java.util.Map;

/**
 * The camera's default use case configs, by capture kind.
 */
public final class CameraRepository {
    public final Map<Integer, UseCaseSettings> defaultConfigs = new HashMap<>();
}
