/*
 * Fetches the camera system service from the context on each call to get and returns it untyped.
 */
package providers;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public final class ManagerProvider {
    private final Context context;

    public ManagerProvider(Context context) {
        this.context = context;
    }

    public Object get() {
        return context.getSystemService(CameraManager.class);
    }
}
