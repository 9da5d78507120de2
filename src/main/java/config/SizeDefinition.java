/*
 * Holds the reference sizes that surface combinations are judged against: three single sizes for
 * analysis, preview and recording, and six maps for the wider size tiers. Each map is a
 * LinkedHashMap, so iteration follows insertion order. All fields are set once in the constructor.
 */
package config;

import android.util.Size;
import java.util.LinkedHashMap;

public final class SizeDefinition {
    public final Size analysisSize;
    public final LinkedHashMap sizes720p;
    public final Size previewSize;
    public final LinkedHashMap sizes1440p;
    public final Size recordSize;
    public final LinkedHashMap maximumSizes;
    public final LinkedHashMap maximum4x3Sizes;
    public final LinkedHashMap ultraMaximumSizes;
    public final LinkedHashMap highSpeedSizes;

    public SizeDefinition(Size analysisSize, LinkedHashMap sizes720p, Size previewSize, LinkedHashMap sizes1440p, Size recordSize, LinkedHashMap maximumSizes, LinkedHashMap maximum4x3Sizes, LinkedHashMap ultraMaximumSizes, LinkedHashMap highSpeedSizes) {
        this.analysisSize = analysisSize;
        this.sizes720p = sizes720p;
        this.previewSize = previewSize;
        this.sizes1440p = sizes1440p;
        this.recordSize = recordSize;
        this.maximumSizes = maximumSizes;
        this.maximum4x3Sizes = maximum4x3Sizes;
        this.ultraMaximumSizes = ultraMaximumSizes;
        this.highSpeedSizes = highSpeedSizes;
    }
}
