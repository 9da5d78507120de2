/*
 * Converts between one value and its byte form in a ByteBuffer.
 */
package channels;

import java.nio.ByteBuffer;

public interface ValueCodec {
    ByteBuffer encode(Object value);

    Object decode(ByteBuffer value);
}
