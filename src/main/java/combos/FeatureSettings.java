/*
 * Immutable bundle of the feature choices used by a surface-combination lookup, with a copy helper
 * that can replace two fields. copy takes every other field unchanged from the source.
 */
package combos;

import android.util.Range;
import stabilization.StabilizationMode;

public final class FeatureSettings {
    public final int cameraMode;
    public final int bitDepth;
    public final boolean hasSpecialCapture;
    public final StabilizationMode stabilizationMode;
    public final boolean hasUltraHdr;
    public final boolean isHighSpeed;
    public final boolean isFeatureComboInvocation;
    public final boolean requiresFeatureComboQuery;
    /**
     * Kept as a raw Range, so this class does not fix its element type.
     */
    public final Range targetFpsRange;
    public final boolean strictFrameRate;

    public FeatureSettings(int cameraMode, int bitDepth, boolean hasSpecialCapture, StabilizationMode stabilizationMode, boolean hasUltraHdr, boolean isHighSpeed, boolean isFeatureComboInvocation, boolean requiresFeatureComboQuery, Range targetFpsRange, boolean strictFrameRate) {
        this.cameraMode = cameraMode;
        this.bitDepth = bitDepth;
        this.hasSpecialCapture = hasSpecialCapture;
        this.stabilizationMode = stabilizationMode;
        this.hasUltraHdr = hasUltraHdr;
        this.isHighSpeed = isHighSpeed;
        this.isFeatureComboInvocation = isFeatureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        this.targetFpsRange = targetFpsRange;
        this.strictFrameRate = strictFrameRate;
    }

    /**
     * A copy with fields 7 (requiresFeatureComboQuery) and 8 (targetFpsRange) replaced. Bit i of
     * mask set keeps field i of the source.
     */
    public static FeatureSettings copy(FeatureSettings source, boolean requiresFeatureComboQuery, Range targetFpsRange, int mask) {
        // For example, mask 128 keeps the source's requiresFeatureComboQuery and takes the new
        // targetFpsRange. Mask 0 takes both new values, and mask 384 gives a plain copy. Bits
        // other than 128 and 256 have no effect, because the other fields always come from the
        // source.
        return new FeatureSettings(source.cameraMode, source.bitDepth, source.hasSpecialCapture, source.stabilizationMode, source.hasUltraHdr, source.isHighSpeed, source.isFeatureComboInvocation,
                (mask & 128) != 0 ? source.requiresFeatureComboQuery : requiresFeatureComboQuery,
                (mask & 256) != 0 ? source.targetFpsRange : targetFpsRange,
                source.strictFrameRate);
    }
}
