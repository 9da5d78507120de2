/*
 * Camera-level option bundle; OPTION_COMPAT_POLICY is the key for its compatibility policy option.
 */
package config;

public final class CameraSettings extends OptionBundle {
    public static final String OPTION_COMPAT_POLICY = "compatPolicy";
}
