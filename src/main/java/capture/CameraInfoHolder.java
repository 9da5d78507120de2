/*
 * Holds one camera's CameraProperties in a final field set at construction.
 */
package capture;

import camera.CameraProperties;

public final class CameraInfoHolder {
    public final CameraProperties properties;

    public CameraInfoHolder(CameraProperties properties) {
        this.properties = properties;
    }
}
