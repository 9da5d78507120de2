/*
 * Looks up camera characteristics generically, typed by each key's value type.
 */
package metadata;

import android.hardware.camera2.CameraCharacteristics;

public interface MetadataReader {
    <T> T get(CameraCharacteristics.Key<T> key);
}
