/*
 * Drives PluginCallbackHandler, built through a different constructor in each test, in three
 * camera roles under Robolectric's shadows. The first applies and then clears a zoom ratio on a
 * RequestControl's parameters. The second opens a camera device asynchronously through a
 * ManagerProvider. The third relays capture session state to a list of callbacks. The tests share
 * no state, and StreamSpecTest reuses the characteristics helper to seed one key before adding
 * more.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;
import camera.CameraProperties;
import capture.CameraInfoHolder;
import capture.RequestControl;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import providers.ManagerProvider;
import support.CameraExecutors;
import util.StateValues;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Starts from Robolectric's empty CameraCharacteristics and sets a single key on its shadow,
     * so each test states only the characteristic it depends on.
     */
    static CameraCharacteristics characteristics(CameraCharacteristics.Key key, Object value) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(key, value);
        return characteristics;
    }

    @Test
    public void zoomRatioIsSetThenCleared() {
        // Runs twice: with the override list {1} the request must also get
        // CONTROL_SETTINGS_OVERRIDE set to 1, and with an empty list that key must stay absent.
        for (int[] overrides : new int[][]{{1}, {}}) {
            CameraProperties properties = new CameraProperties(characteristics(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES, overrides));
            // The range 1 to 8 bounds the accepted zoom ratio: 8f sits on the upper bound and is
            // accepted, while 8.1f is above it and is rejected further down.
            PluginCallbackHandler zoom = new PluginCallbackHandler(5, new Range<>(1f, 8f), new CameraInfoHolder(properties));
            RequestControl control = new RequestControl();

            // isDone is already true, which shows the options are written to control
            // synchronously, so the assertions below can read them at once.
            assertTrue(zoom.buildZoomRatioOptions(8f, control).isDone());
            assertEquals(8f, control.parameters.get(CaptureRequest.CONTROL_ZOOM_RATIO));
            assertEquals(overrides.length == 1 ? 1 : null, control.parameters.get(CaptureRequest.CONTROL_SETTINGS_OVERRIDE));
            // Called on the same control, this removes both the ratio and any override, leaving
            // the parameter map empty.
            zoom.buildZoomOptions(control);
            assertTrue(control.parameters.isEmpty());

            IllegalArgumentException failure = assertThrows(IllegalArgumentException.class, () -> zoom.buildZoomRatioOptions(8.1f, control));
            assertEquals("Failed requirement.", failure.getMessage());
        }
    }

    @Test
    public void opensTheCameraOnTheCameraThread() throws Exception {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CountDownLatch opened = new CountDownLatch(1);
        List<String> ids = new ArrayList<>();
        // onOpened may run later on the camera thread, so the callback only records the id and
        // releases the latch instead of asserting there.
        new PluginCallbackHandler(new ManagerProvider(RuntimeEnvironment.getApplication()), new CameraExecutors()).openCameraDevice("0", new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                ids.add(camera.getId());
                opened.countDown();
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
            }

            @Override
            public void onError(CameraDevice camera, int error) {
            }
        });
        // await returns false if onOpened has not come within 5 seconds; the latch also makes the
        // id added on the callback thread visible to this thread.
        assertTrue(opened.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("0"), ids);
    }

    @Test
    public void sessionCallbacksAreNotifiedInOrder() {
        PluginCallbackHandler session = new PluginCallbackHandler(12);
        List<String> calls = new ArrayList<>();
        List<CameraCaptureSession.StateCallback> callbacks = new ArrayList<>();
        for (String name : new String[]{"first", "second"}) {
            callbacks.add(new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession s) {
                    // The handler passes its own primary field to every callback as the session.
                    assertSame(session.primary, s);
                    calls.add(name + " configured");
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession s) {
                    calls.add(name + " failed");
                }

                @Override
                public void onClosed(CameraCaptureSession s) {
                    calls.add(name + " closed");
                }
            });
        }
        // secondary is still unset, so this notification reaches no one and must not fail.
        session.notifyConfigured("0");
        assertTrue(calls.isEmpty());
        // From here on, each notification reaches every callback in list order, as the expected
        // sequence at the end shows.
        session.secondary = StateValues.create(callbacks);
        session.notifyConfigured("0");
        session.notifyConfigureFailed("0");
        session.notifyClosed("0");
        assertEquals(List.of("first configured", "second configured", "first failed", "second failed", "first closed", "second closed"), calls);
    }
}
