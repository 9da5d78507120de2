package util;

import core.CameraUseCase;
import java.util.List;
import java.util.function.Function;
import stabilization.StabilizationMode;

/**
 * Derives shared traits from use cases and their capture kinds.
 */
public final class UseCaseTraits {
    /**
     * The first stabilization mode other than OFF among the use cases, else OFF.
     */
    public static StabilizationMode stabilizationMode(List useCases, Function lookup) {
        // List order decides between modes: [OFF, PREVIEW, ON] gives PREVIEW, and an empty list
        // gives OFF.
        for (Object useCase : useCases) {
            StabilizationMode mode = (StabilizationMode) lookup.apply(useCase);
            if (mode != StabilizationMode.OFF) {
                return mode;
            }
        }
        return StabilizationMode.OFF;
    }

    /**
     * Whether the use case captures video (target bit 2).
     */
    public static boolean isSpecialCapture(CameraUseCase useCase) {
        // Capture kind 3 gives true and 4 gives false; an unset kind reads as 0 and so gives
        // false.
        return (useCase.currentConfig.getCaptureKind() & 2) != 0;
    }
}
