/*
 * Unchecked exception, so codecs can throw it without declaring it.
 */
package failures;

/**
 * Thrown by a codec for bytes it can't read.
 */
public class DecodeFailure extends RuntimeException {
    public DecodeFailure(String message) {
        super(message);
    }
}
