/*
 * Handles one decoded message and answers through a ResultReply.
 */
package channels;

public interface ValueHandler {
    void onValue(Object message, ResultReply reply);
}
