/*
 * Handles one decoded method call and reports its outcome through a ResultCallback.
 */
package channels;

import results.ResultCallback;

public interface InvocationHandler {
    void onMethodCall(MethodInvocation call, ResultCallback result);
}
