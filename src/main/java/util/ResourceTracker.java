/*
 * Empty class with no state or methods.
 */
package util;

public final class ResourceTracker {
}
