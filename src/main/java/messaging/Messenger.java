/*
 * Registration takes a channel name and the IncomingHandler that receives that channel's messages.
 */
package messaging;

import channels.IncomingHandler;

/**
 * Handed in by the engine: delivers the messages of a channel to its handler.
 */
public interface Messenger {
    void setMessageHandler(String channel, IncomingHandler handler);
}
