/*
 * Describes a surface already attached to the camera and carries everything a combination check
 * needs about it: how the combination tables see it, its format, size and dynamic range, which
 * capture kinds use it, its options, and its session and frame-rate settings. Every field is set
 * once in the constructor and never changes.
 */
package config;

import android.util.Range;
import android.util.Size;
import core.DynamicRangeSpec;
import java.util.List;

public final class AttachedSurface {
    public final SurfaceSpec surfaceSpec;
    public final int imageFormat;
    public final Size size;
    public final DynamicRangeSpec dynamicRange;
    public final List captureKinds;
    public final OptionBundle options;
    public final int sessionType;
    public final Range frameRate;
    public final boolean strictFrameRate;
    public final int outputMode;

    public AttachedSurface(SurfaceSpec surfaceSpec, int imageFormat, Size size, DynamicRangeSpec dynamicRange, List captureKinds, OptionBundle options, int sessionType, Range frameRate, boolean strictFrameRate, int outputMode) {
        this.surfaceSpec = surfaceSpec;
        this.imageFormat = imageFormat;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.captureKinds = captureKinds;
        this.options = options;
        this.sessionType = sessionType;
        this.frameRate = frameRate;
        this.strictFrameRate = strictFrameRate;
        this.outputMode = outputMode;
    }
}
