/*
 * Describes a dynamic range by its bit depth; STANDARD is 8 bits and HIGH_DYNAMIC is 10.
 */
package core;

public final class DynamicRangeSpec {
    public static final DynamicRangeSpec STANDARD = new DynamicRangeSpec(8);
    public static final DynamicRangeSpec HIGH_DYNAMIC = new DynamicRangeSpec(10);
    public final int bitDepth;

    public DynamicRangeSpec(int bitDepth) {
        this.bitDepth = bitDepth;
    }
}
