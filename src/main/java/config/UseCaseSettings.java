/*
 * Gives typed reads of a use case's options: each getter looks its key up through retrieveOption,
 * falls back to a default when the key is absent, and casts the result.
 */
package config;

import android.util.Size;

/**
 * The options of a use case. Capture kinds use the target bits: 1 preview, 2 video capture, 4
 * image capture.
 */
public final class UseCaseSettings extends OptionBundle {
    public static final String OPTION_INPUT_FORMAT = "inputFormat";
    public static final String OPTION_SURFACE_KIND = "surfaceKind";
    public static final String OPTION_CAPTURE_KIND = "captureKind";
    public static final String OPTION_OUTPUT_MODE = "outputMode";
    public static final String OPTION_DYNAMIC_RANGE = "dynamicRange";
    public static final String OPTION_STABILIZATION = "stabilization";
    public static final String OPTION_SESSION_TYPE = "sessionType";
    public static final String OPTION_FRAME_RATE = "frameRate";
    public static final String OPTION_STRICT_FRAME_RATE = "strictFrameRate";
    public static final String OPTION_PRIORITY = "priority";

    /**
     * Returns 0 when the key is unset. A key stored with a null value throws NullPointerException
     * on unboxing, and a non-Integer value throws ClassCastException.
     */
    public int getInputFormat() {
        return (Integer) retrieveOption(OPTION_INPUT_FORMAT, 0);
    }

    public SurfaceKind getSurfaceKind() {
        return (SurfaceKind) retrieveOption(OPTION_SURFACE_KIND, SurfaceKind.DEFAULT);
    }

    /**
     * Returns the target bits, so 3 means preview plus video capture; it is 0 when unset.
     */
    public int getCaptureKind() {
        return (Integer) retrieveOption(OPTION_CAPTURE_KIND, 0);
    }

    public int getOutputMode(Size resolution) {
        return (Integer) retrieveOption(OPTION_OUTPUT_MODE, 0);
    }
}
