/*
 * Unchecked exception for message failures that carries only a text message.
 */
package failures;

public class MessageFailure extends RuntimeException {
    public MessageFailure(String message) {
        super(message);
    }
}
