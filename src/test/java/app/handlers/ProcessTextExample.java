/*
 * Runs the process-text channel once without an engine, reusing ChannelsTest's text activity and
 * its map-backed messenger, then sends one encoded method call and prints the decoded reply.
 */
package app.handlers;

import channels.IncomingHandler;
import channels.StandardCallCodec;
import java.util.HashMap;
import java.util.Map;
import messaging.Messenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An example, not a test: it plays the engine's part for one "ProcessText.queryTextActions" call
 * and prints the decoded reply. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessTextExample {
    @Test
    public void queryTextActions() {
        Map<String, IncomingHandler> handlers = new HashMap<>();
        Messenger messenger = handlers::put;
        new PluginCallbackHandler(messenger, ChannelsTest.packageManagerWithTextActivity());

        handlers.get("flutter/processtext").onMessage(ChannelsTest.call("ProcessText.queryTextActions", null), reply -> {
            // The first byte is the reply envelope, 0 for success; get consumes it, so decode
            // reads the result that follows.
            byte envelope = reply.get();
            System.out.println((envelope == 0 ? "success: " : "error: ") + StandardCallCodec.INSTANCE.decode(reply));
        });
    }
}
