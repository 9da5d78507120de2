/*
 * Callback that sends a single result object back to the sender.
 */
package channels;

public interface ResultReply {
    void replyResult(Object result);
}
