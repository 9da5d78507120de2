/*
 * Serves as a store function that turns events rows into PersistedEvents and, when built from
 * camera details and a sensor size, lists the camera's output sizes. The three Object fields
 * change meaning with the constructor. In the cursor form, state must be a List that receives the
 * events and target a TransportTarget. In the camera form, source holds the details, target holds
 * the sensor size and state is null.
 */
package callbacks;

import android.database.Cursor;
import android.util.Size;
import config.CameraDetails;
import config.UseCaseSettings;
import encoding.PayloadEncoding;
import eventstore.EventStore;
import eventstore.PersistedEvent;
import eventstore.StoreFunction;
import java.util.ArrayList;
import java.util.List;
import support.EventBuilder;
import transport.TransportTarget;

/**
 * Kind 1 keeps the settings queue in state. Kind 26 reads events rows into PersistedEvents of its
 * transport target, added to the list in state. The camera form looks up supported sizes.
 */
public final class SharedCallback implements StoreFunction {
    public final int kind;
    /**
     * Public and mutable; apply appends to it, so the caller reads the collected events from here.
     */
    public Object state;
    private final Object source;
    private final Object target;

    public SharedCallback(Object source, Object state, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
        this.target = target;
    }

    public SharedCallback(CameraDetails details, Size sensorSize) {
        // Uses kind 0 and a null state, so this form is meant for supportedSizes.
        this(details, null, sensorSize, 0);
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            EventBuilder builder = new EventBuilder();
            builder.transportName = cursor.getString(1);
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            // A null column 4 falls back to the store's default encoding instead of an encoding
            // built from null.
            builder.encoding = cursor.isNull(4) ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(cursor.getString(4));
            builder.payload = cursor.getBlob(5);
            // Column 6 is nullable, so it is boxed to null rather than read as 0.
            builder.code = cursor.isNull(6) ? null : cursor.getInt(6);
            ((List) state).add(new PersistedEvent(cursor.getLong(0), (TransportTarget) target, builder.build()));
        }
        return null;
    }

    /**
     * The sizes the camera offers for the config's format, largest first, none larger than the
     * sensor size when it is known.
     */
    public List<Size> supportedSizes(UseCaseSettings config) {
        Size sensorSize = (Size) target;
        Size[] offered = ((CameraDetails) source).getStreamConfigurationMap().getOutputSizes(config.getInputFormat());
        ArrayList<Size> sizes = new ArrayList<>();
        // A null array from the map counts as no sizes and gives an empty list.
        for (Size size : offered == null ? new Size[0] : offered) {
            // Each side is checked on its own. With a 4000x3000 sensor, 4000x2250 passes but
            // 3000x4000 does not.
            if (sensorSize == null || (size.getWidth() <= sensorSize.getWidth() && size.getHeight() <= sensorSize.getHeight())) {
                sizes.add(size);
            }
        }
        // Areas are multiplied as long so large sizes cannot overflow int. For example, 1920x1080
        // (2073600) sorts before 1280x720 (921600), and equal areas keep their offered order.
        sizes.sort((a, b) -> Long.compare((long) b.getWidth() * b.getHeight(), (long) a.getWidth() * a.getHeight()));
        return sizes;
    }
}
