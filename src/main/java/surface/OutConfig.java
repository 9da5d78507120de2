/*
 * The targets value is a bit set, so 5 means preview and image capture.
 */
package surface;

/**
 * An output of a processor node. Target bits: 1 preview, 2 video capture, 4 image capture.
 */
public final class OutConfig {
    public final int targets;

    public OutConfig(int targets) {
        this.targets = targets;
    }
}
