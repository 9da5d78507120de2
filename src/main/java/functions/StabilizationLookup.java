/*
 * Works out a use case's stabilization mode. It finds the primary and default pair for the use
 * case in resolvedConfigs, merges them with the use case's own config, and then reads the
 * stabilization option. As a Function it fits the lookup parameter of
 * UseCaseTraits.stabilizationMode.
 */
package functions;

import config.CameraDetails;
import config.UseCaseSettings;
import core.CameraUseCase;
import java.util.Map;
import java.util.function.Function;
import resolution.ConfigPair;
import stabilization.StabilizationMode;

/**
 * Kind 4 gives a new use case's stabilization mode from its merged config.
 */
public final class StabilizationLookup implements Function<CameraUseCase, StabilizationMode> {
    public final int kind;
    private final Map resolvedConfigs;
    private final CameraDetails details;

    public StabilizationLookup(int kind, Map resolvedConfigs, CameraDetails details) {
        this.kind = kind;
        this.resolvedConfigs = resolvedConfigs;
        this.details = details;
    }

    @Override
    public StabilizationMode apply(CameraUseCase useCase) {
        ConfigPair pair = (ConfigPair) resolvedConfigs.get(useCase);
        // Every use case passed in must be a key of resolvedConfigs; otherwise pair is null and
        // this line throws NullPointerException.
        UseCaseSettings merged = useCase.mergeConfigs(details, pair.primaryConfig, pair.defaultConfig);
        return (StabilizationMode) merged.retrieveOption(UseCaseSettings.OPTION_STABILIZATION, StabilizationMode.OFF);
    }
}
