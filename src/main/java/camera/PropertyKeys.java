package camera;

/**
 * The keys that camera properties are read by: those of CameraCharacteristics.
 */
public final class PropertyKeys {
}
