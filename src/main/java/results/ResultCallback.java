/*
 * Reports one outcome: a result, possibly null, or an exception.
 */
package results;

public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Exception exc);
}
