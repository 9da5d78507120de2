/*
 * A single call carries the whole reply as one ByteBuffer.
 */
package messaging;

import java.nio.ByteBuffer;

/**
 * Handed in by the engine with each message: takes the encoded reply.
 */
public interface ReplySink {
    void reply(ByteBuffer reply);
}
