/*
 * Callbacks for a future's outcome: the result on success, or the failure that reached it.
 */
package futures;

public interface FutureListener {
    void onSuccess(Object result);

    void handleDownstreamFailure(Throwable th);
}
