/*
 * Reads options by key and returns a fallback value when the key is absent.
 */
package config;

public interface ConfigReader {
    Object retrieveOption(String key, Object defaultValue);
}
