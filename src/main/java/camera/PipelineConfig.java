/*
 * Marker interface with no methods for pipeline configuration types.
 */
package camera;

public interface PipelineConfig {
}
