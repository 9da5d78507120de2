/*
 * Adds nothing to ResultCallback except giving storage results their own type.
 */
package securestorage;

import results.ResultCallback;

public interface StorageCallback extends ResultCallback {
}
