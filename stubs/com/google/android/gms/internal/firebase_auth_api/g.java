// Stand-in for the engine's channel object, which this library receives from the host program:
// it holds a channel's name and codec and registers a handler for it on the messenger.
package com.google.android.gms.internal.firebase_auth_api;

import app.handlers.PluginCallbackHandler;
import channels.ValueHandler;
import messaging.Messenger;

public final class g {
    public final Messenger a;
    public final Object b;
    public final Object d;

    /**
     * extra and mask are not used by this stand-in.
     */
    public g(Messenger messenger, String name, Object codec, Object extra, int mask) {
        this.a = messenger;
        this.b = name;
        this.d = codec;
    }

    /**
     * A ValueHandler receives basic messages (kind 7); any other handler receives method calls.
     */
    public void q(Object handler) {
        // A null handler is still wrapped and registered here, whereas Flutter's channels pass
        // null to the messenger to remove the handler.
        a.setMessageHandler((String) b, new PluginCallbackHandler(handler instanceof ValueHandler ? 7 : 3, this, handler));
    }
}
