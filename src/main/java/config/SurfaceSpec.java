/*
 * Immutable triple used to match a surface against the combination tables; all three fields are
 * fixed at construction.
 */
package config;

import android.util.Size;

/**
 * A surface as the combination tables see it: its format, size and kind.
 */
public final class SurfaceSpec {
    public final int format;
    public final Size size;
    public final SurfaceKind kind;

    public SurfaceSpec(int format, Size size, SurfaceKind kind) {
        this.format = format;
        this.size = size;
        this.kind = kind;
    }
}
