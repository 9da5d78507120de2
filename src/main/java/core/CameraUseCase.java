/*
 * Pairs a use case's own settings with the stream spec attached to it, and layers those settings
 * between an externally supplied default config and a primary config.
 */
package core;

import android.util.Size;
import config.CameraDetails;
import config.StreamSettings;
import config.UseCaseSettings;

public class CameraUseCase {
    public final UseCaseSettings currentConfig;
    /**
     * Null until a stream spec is attached; until then getAttachedResolution returns null.
     */
    public StreamSettings attachedStreamSpec;

    public CameraUseCase(UseCaseSettings currentConfig) {
        this.currentConfig = currentConfig;
    }

    public Size getAttachedResolution() {
        return attachedStreamSpec == null ? null : attachedStreamSpec.resolution;
    }

    /**
     * The default config's options, overridden by this use case's own, overridden by the primary
     * config's. Either config may be null.
     */
    public UseCaseSettings mergeConfigs(CameraDetails details, UseCaseSettings primary, UseCaseSettings defaults) {
        // A fresh bundle is filled, so none of the three inputs is modified. The order of the
        // putAll calls sets precedence, with later writes winning. Example: defaults set
        // stabilization ON, the use case's own config sets OFF and primary leaves it unset, so the
        // result is OFF.
        UseCaseSettings merged = new UseCaseSettings();
        if (defaults != null) {
            merged.options.putAll(defaults.options);
        }
        merged.options.putAll(currentConfig.options);
        if (primary != null) {
            merged.options.putAll(primary.options);
        }
        return merged;
    }
}
