/*
 * Declares no methods, so any class can implement it as a marker.
 */
package locking;

public interface LockAware {
}
