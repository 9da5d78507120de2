/*
 * Receives raw message bytes along with a sink for the reply; may throw message or decode
 * failures.
 */
package channels;

import failures.DecodeFailure;
import failures.MessageFailure;
import java.nio.ByteBuffer;
import messaging.ReplySink;

public interface IncomingHandler {
    void onMessage(ByteBuffer message, ReplySink reply) throws MessageFailure, DecodeFailure;
}
