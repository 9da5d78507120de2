// Plain stand-in for the guaranteed stream-combination tables: resolveSpecs gives each new config
// the largest size it is offered, in priority order, and the size definition fills only its
// analysis, preview, record and maximum sizes.
package combos;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;
import capture.DisplaySizeCache;
import collections.ArrayChecks;
import config.AttachedSurface;
import config.CameraDetails;
import config.SizeDefinition;
import config.SpecResult;
import config.StreamSettings;
import config.SurfaceKind;
import config.SurfaceSpec;
import config.UseCaseSettings;
import core.DynamicRangeSpec;
import core.Requirements;
import highspeed.HighSpeedSizes;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SurfaceCombinations {
    public final CameraDetails details;
    public final DisplaySizeCache displaySizes;
    public final HighSpeedSizes highSpeedSupport;
    /**
     * Created with the object and holds no state of its own.
     */
    public final DynamicRangeResolver dynamicRangeResolver = new DynamicRangeResolver();
    public final boolean previewStabilizationSupported;
    /**
     * Null until refreshSizeDefinition runs, and getSizeDefinition returns it as it is.
     */
    public SizeDefinition sizeDefinition;
    /**
     * Set only through setFeatureSettings; resolveSpecs takes its settings as a parameter and does
     * not read this field.
     */
    public FeatureSettings featureSettings;

    public SurfaceCombinations(Context context, CameraDetails details) {
        this.details = details;
        // Each instance owns its own cache, so the display is measured at most once per
        // SurfaceCombinations.
        this.displaySizes = new DisplaySizeCache(context);
        this.highSpeedSupport = new HighSpeedSizes(details);
        int[] modes = details.properties.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        // Computed once here; a null mode array counts as unsupported.
        this.previewStabilizationSupported = modes != null && ArrayChecks.contains(modes, CameraCharacteristics.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION);
    }

    /**
     * Ignores cameraMode and builds the spec straight from the format, size and kind.
     */
    public SurfaceSpec transformSurfaceSpec(int cameraMode, int format, Size size, SurfaceKind kind) {
        return new SurfaceSpec(format, size, kind);
    }

    public void refreshSizeDefinition() {
        StreamConfigurationMap map = details.getStreamConfigurationMap();
        LinkedHashMap maximumSizes = new LinkedHashMap();
        for (int format : map.getOutputFormats()) {
            Size[] sizes = map.getOutputSizes(format);
            // Formats with no sizes are left out, so lookups for them in maximumSizes find
            // nothing.
            if (sizes != null && sizes.length > 0) {
                // Picks the largest size by area, computed as long. Between 4000x3000 and
                // 4032x2268, 4000x3000 (12000000) wins over 9144576.
                maximumSizes.put(format, Arrays.stream(sizes).max(Comparator.comparingLong(size -> (long) size.getWidth() * size.getHeight())).get());
            }
        }
        // Besides the measured maximum sizes, passes fixed 640x480 and 1920x1080 sizes, the capped
        // display size and empty maps.
        sizeDefinition = new SizeDefinition(new Size(640, 480), new LinkedHashMap(), displaySizes.getPreviewSize(), new LinkedHashMap(), new Size(1920, 1080), maximumSizes, new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap());
    }

    public SizeDefinition getSizeDefinition() {
        return sizeDefinition;
    }

    public void setFeatureSettings(FeatureSettings featureSettings) {
        this.featureSettings = featureSettings;
    }

    /**
     * Fails with IllegalArgumentException when a config is offered no size. The maximum frame rate
     * is the lowest that the sizes chosen for the new configs allow.
     */
    public SpecResult resolveSpecs(FeatureSettings settings, List attachedSurfaces, Map sizesByConfig, List configs, List orderedIndices, Map dynamicRanges) {
        LinkedHashMap newSpecs = new LinkedHashMap();
        int maxFrameRate = Integer.MAX_VALUE;
        // Configs are taken in orderedIndices order, and the LinkedHashMap keeps that order in the
        // result.
        for (Object index : orderedIndices) {
            UseCaseSettings config = (UseCaseSettings) configs.get(((Number) index).intValue());
            // sizesByConfig must hold a list for every config, and the first entry is the size
            // chosen.
            List sizes = (List) sizesByConfig.get(config);
            if (sizes.isEmpty()) {
                Requirements.fail("No supported surface combination is found for camera device - Id : " + details.getCameraId());
            }
            Size size = (Size) sizes.get(0);
            newSpecs.put(config, new StreamSettings(size, (DynamicRangeSpec) dynamicRanges.get(config), config));
            // A config limited to 30 fps and another limited to 60 fps leave 30; with no configs
            // the result stays Integer.MAX_VALUE.
            maxFrameRate = Math.min(maxFrameRate, maxFrameRate(config.getInputFormat(), size));
        }
        LinkedHashMap attachedSpecs = new LinkedHashMap();
        for (Object element : attachedSurfaces) {
            AttachedSurface surface = (AttachedSurface) element;
            // Attached surfaces keep their own size, range and options, and they do not lower the
            // frame rate.
            attachedSpecs.put(surface, new StreamSettings(surface.size, surface.dynamicRange, surface.options));
        }
        return new SpecResult(newSpecs, attachedSpecs, maxFrameRate);
    }

    private int maxFrameRate(int format, Size size) {
        long minFrameDuration = details.getStreamConfigurationMap().getOutputMinFrameDuration(format, size);
        // The minimum frame duration is in nanoseconds, so 33333333 gives 30 fps. A value of 0 or
        // less means unknown and leaves no limit.
        return minFrameDuration > 0 ? (int) (1_000_000_000L / minFrameDuration) : Integer.MAX_VALUE;
    }

    /**
     * The common part of two frame rates. An unspecified one leaves the other; disjoint ranges keep
     * the target, or fail when strict.
     */
    public static Range intersectFrameRates(Range range, Range target, boolean strict) {
        // An unspecified target returns range unchanged, even when range is also unspecified.
        if (StreamSettings.FRAME_RATE_UNSPECIFIED.equals(target)) {
            return range;
        }
        if (StreamSettings.FRAME_RATE_UNSPECIFIED.equals(range)) {
            return target;
        }
        try {
            // Range.intersect throws IllegalArgumentException when the ranges do not overlap. For
            // example, [30,60] and [15,24] fail, while [15,30] and [24,60] give [24,30].
            return target.intersect(range);
        } catch (IllegalArgumentException e) {
            // Strict callers get the exception; otherwise the target is returned unchanged.
            if (strict) {
                throw e;
            }
            return target;
        }
    }

    /**
     * The dynamic range of each new config, as the config sets it.
     */
    public static final class DynamicRangeResolver {
        /**
         * attachedSurfaces is not read, so only new configs get an entry.
         */
        public LinkedHashMap resolve(List attachedSurfaces, List configs, List orderedIndices) {
            LinkedHashMap ranges = new LinkedHashMap();
            for (Object index : orderedIndices) {
                UseCaseSettings config = (UseCaseSettings) configs.get(((Number) index).intValue());
                // Passes DynamicRangeSpec.STANDARD to retrieveOption as the fallback value.
                ranges.put(config, config.retrieveOption(UseCaseSettings.OPTION_DYNAMIC_RANGE, DynamicRangeSpec.STANDARD));
            }
            return ranges;
        }
    }
}
