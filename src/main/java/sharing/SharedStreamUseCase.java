/*
 * A use case plus the set of child use cases that read from its stream. The set is a HashSet, so a
 * child added twice is held once.
 */
package sharing;

import config.UseCaseSettings;
import core.CameraUseCase;
import java.util.HashSet;

/**
 * A use case whose stream is shared by its children.
 */
public final class SharedStreamUseCase extends CameraUseCase {
    public final Children children = new Children();

    public SharedStreamUseCase(UseCaseSettings currentConfig) {
        super(currentConfig);
    }

    public static final class Children {
        public final HashSet<CameraUseCase> useCases = new HashSet<>();
    }
}
