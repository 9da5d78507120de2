/*
 * Builds, for each use case, the pair of configs that CameraUseCase.mergeConfigs layers around the
 * use case's own settings, and keys the result by use case.
 */
package resolution;

import android.util.Range;
import combos.CameraRepository;
import config.CompatPolicy;
import config.StreamSettings;
import config.UseCaseSettings;
import core.CameraUseCase;
import java.util.HashMap;
import java.util.List;

public final class ConfigResolver {
    /**
     * Each use case's primary config carries the session's frame rate, when one is set; its
     * default config is the repository's default for its capture kind.
     */
    public static HashMap resolve(List useCases, CompatPolicy policy, CameraRepository repository, Range frameRateRange) {
        HashMap configs = new HashMap();
        for (Object element : useCases) {
            CameraUseCase useCase = (CameraUseCase) element;
            UseCaseSettings primary = new UseCaseSettings();
            // The (0, 0) marker means no rate. A null range is not equal to it, so a null range
            // would be stored as a null value.
            if (!StreamSettings.FRAME_RATE_UNSPECIFIED.equals(frameRateRange)) {
                primary.options.put(UseCaseSettings.OPTION_FRAME_RATE, frameRateRange);
            }
            // The capture kind is boxed to look up the default config. A use case listed twice
            // keeps only its last pair.
            configs.put(useCase, new ConfigPair(primary, repository.defaultConfigs.get(useCase.currentConfig.getCaptureKind())));
        }
        return configs;
    }
}
