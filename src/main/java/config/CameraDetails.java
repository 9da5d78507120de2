/*
 * Pairs a camera id with its characteristics and reads two of them through CameraProperties.get
 * with the standard camera2 keys: the sensor's active array as a Rect, and the stream
 * configuration map.
 */
package config;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import camera.CameraProperties;

public final class CameraDetails {
    public final CameraProperties properties;
    private final String cameraId;

    public CameraDetails(String cameraId, CameraProperties properties) {
        this.cameraId = cameraId;
        this.properties = properties;
    }

    public String getCameraId() {
        return cameraId;
    }

    /**
     * Throws a NullPointerException when the camera does not report an active array size.
     */
    public Rect getSensorRect() {
        Rect rect = properties.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        rect.getClass();
        return rect;
    }

    public StreamConfigurationMap getStreamConfigurationMap() {
        // The map is returned as reported, with no null check, unlike getSensorRect.
        return properties.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
    }
}
