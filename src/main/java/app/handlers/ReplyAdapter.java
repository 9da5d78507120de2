/*
 * Turns a call's outcome into bytes with the codec held by the owner and sends them through the
 * reply sink, once per outcome.
 */
package app.handlers;

import channels.CallCodec;
import com.google.android.gms.internal.firebase_auth_api.g;
import messaging.ReplySink;
import results.ResultCallback;

/**
 * The result of one method call, answered with the owner's channel codec.
 */
public final class ReplyAdapter implements ResultCallback {
    public final int kind;
    private final PluginCallbackHandler owner;
    private final ReplySink reply;

    public ReplyAdapter(int kind, PluginCallbackHandler owner, ReplySink reply) {
        this.kind = kind;
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void onSuccess(Object result) {
        // The codec is looked up again on every reply rather than stored here.
        reply.reply(((CallCodec) ((g) owner.secondary).d).encodeSuccess(result));
    }

    @Override
    public void onError(Exception exc) {
        // Only the exception's message is sent, and details are always null.
        reply.reply(((CallCodec) ((g) owner.secondary).d).encodeError(exc.getMessage(), null));
    }
}
