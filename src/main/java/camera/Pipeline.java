/*
 * Marker interface with no methods for a camera pipeline type.
 */
package camera;

public interface Pipeline {
}
