/*
 * Builds a camera's display name by prefixing its id with "Camera-".
 */
package camera;

public final class CameraIds {
    public static String format(String cameraId) {
        return "Camera-" + cameraId;
    }
}
