/*
 * Wraps CameraCharacteristics so callers read camera properties through the MetadataReader
 * interface; each get passes the key straight through and returns null when a key is absent.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;
import metadata.MetadataReader;

/**
 * Reads a camera's properties from its CameraCharacteristics.
 */
public final class CameraProperties implements MetadataReader {
    private final CameraCharacteristics characteristics;

    public CameraProperties(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
