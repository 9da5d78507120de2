// Plain stand-in for the device's capture session: the handle that session callbacks receive. It
// holds no device, so its capture calls are refused.
package capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;
import java.util.List;

/**
 * Every capture, prepare and output operation throws UnsupportedOperationException, while the
 * queries answer with null or false and close does nothing. Code that only holds or closes the
 * session therefore runs without error.
 */
public final class SessionHandle extends CameraCaptureSession {
    @Override
    public CameraDevice getDevice() {
        // Has no device attached, so callers that read the device from the session get null and
        // must check for it.
        return null;
    }

    @Override
    public void prepare(Surface surface) {
        // prepare, tearDown and finalizeOutputConfigurations all throw rather than act on the
        // given surfaces.
        throw new UnsupportedOperationException();
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void tearDown(Surface surface) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> outputConfigs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        // All four submission methods throw instead of returning a sequence id.
        throw new UnsupportedOperationException();
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void stopRepeating() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void abortCaptures() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isReprocessable() {
        // Never reprocessable, which agrees with getInputSurface returning null.
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    /**
     * Left empty, so closing always succeeds, even when repeated.
     */
    @Override
    public void close() {
    }
}
