/*
 * Holds only the generation number of a settings message, fixed at construction.
 */
package app.handlers;

/**
 * A settings message sent to the engine, waiting for its acknowledgement.
 */
public final class ConfigEntry {
    public final int generation;

    public ConfigEntry(int generation) {
        this.generation = generation;
    }
}
