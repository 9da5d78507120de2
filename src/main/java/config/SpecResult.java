/*
 * Result of working out stream specs: the specs for new use cases, the specs for surfaces already
 * attached, and the maximum frame rate. Both maps keep insertion order.
 */
package config;

import java.util.LinkedHashMap;

public final class SpecResult {
    public final LinkedHashMap newUseCaseSpecs;
    public final LinkedHashMap attachedSpecs;
    public final int maxFrameRate;

    public SpecResult(LinkedHashMap newUseCaseSpecs, LinkedHashMap attachedSpecs, int maxFrameRate) {
        this.newUseCaseSpecs = newUseCaseSpecs;
        this.attachedSpecs = attachedSpecs;
        this.maxFrameRate = maxFrameRate;
    }
}
