/*
 * A map of stream specs and a maximum frame rate, both fixed at construction.
 */
package resolution;

import java.util.Map;

public final class StreamSpecResult {
    public final Map specs;
    public final int maxFrameRate;

    public StreamSpecResult(Map specs, int maxFrameRate) {
        this.specs = specs;
        this.maxFrameRate = maxFrameRate;
    }
}
