/*
 * Holds the primary and default configs resolved for one use case, in the form
 * CameraUseCase.mergeConfigs takes them.
 */
package resolution;

import config.UseCaseSettings;

public final class ConfigPair {
    public final UseCaseSettings primaryConfig;
    public final UseCaseSettings defaultConfig;

    public ConfigPair(UseCaseSettings primaryConfig, UseCaseSettings defaultConfig) {
        this.primaryConfig = primaryConfig;
        this.defaultConfig = defaultConfig;
    }
}
