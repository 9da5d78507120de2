/*
 * Holds the resolution, dynamic range and options chosen for a stream, plus one shared marker
 * range.
 */
package config;

import android.util.Range;
import android.util.Size;
import core.DynamicRangeSpec;

/**
 * The stream spec of a use case.
 */
public final class StreamSettings {
    /**
     * The (0, 0) range means no frame rate was chosen; ConfigResolver compares against it with
     * equals, which for Range checks both bounds.
     */
    public static final Range FRAME_RATE_UNSPECIFIED = new Range<>(0, 0);
    public final Size resolution;
    public final DynamicRangeSpec dynamicRange;
    public final OptionBundle options;

    public StreamSettings(Size resolution, DynamicRangeSpec dynamicRange, OptionBundle options) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.options = options;
    }
}
