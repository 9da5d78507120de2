/*
 * Keeps options in a public, mutable map keyed by name; writers put into options directly, and
 * subclasses read typed values through retrieveOption.
 */
package config;

import java.util.HashMap;
import java.util.Map;

public class OptionBundle implements ConfigReader {
    public final Map<String, Object> options = new HashMap<>();

    /**
     * An option set to null reads as null, not as the default.
     */
    @Override
    public Object retrieveOption(String key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }
}
