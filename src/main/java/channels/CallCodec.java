/*
 * Turns bytes into MethodInvocations, and success or error results into bytes.
 */
package channels;

import java.nio.ByteBuffer;

public interface CallCodec {
    MethodInvocation decodeCall(ByteBuffer call);

    ByteBuffer encodeSuccess(Object result);

    ByteBuffer encodeError(String message, String details);
}
