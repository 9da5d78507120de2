/*
 * Single priority level, taken by RequestControl.removeParameters.
 */
package capture;

public enum OptionPriority {
    DEFAULT
}
