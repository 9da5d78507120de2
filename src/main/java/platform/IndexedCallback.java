/*
 * Answers text input method calls by switching on the method name. Setting the editing state
 * rebuilds the owner's secondary from the JSON arguments, clearing the client sets secondary to
 * null, and any other method fails. Every path ends in exactly one ResultCallback call.
 */
package platform;

import app.handlers.PluginCallbackHandler;
import channels.InvocationHandler;
import channels.MethodInvocation;
import org.json.JSONException;
import org.json.JSONObject;
import results.ResultCallback;

/**
 * Kind 28 handles flutter/textinput calls and keeps the editing state in the kind-2 owner's
 * secondary. As the picture of a kind-10 handler it holds the listener that is run when it fires.
 */
public final class IndexedCallback implements InvocationHandler {
    public final int kind;
    public Runnable listener;
    private final Object owner;

    public IndexedCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodInvocation call, ResultCallback result) {
        // The owner must be a PluginCallbackHandler; any other object throws ClassCastException on
        // every call.
        PluginCallbackHandler handler = (PluginCallbackHandler) owner;
        switch (call.method) {
            case "TextInput.setEditingState": {
                JSONObject state = (JSONObject) call.arguments;
                try {
                    // A missing key, or a value that can't be read as the needed type, throws
                    // JSONException. That exception goes to onError and leaves secondary
                    // unchanged.
                    handler.secondary = PluginCallbackHandler.createEditingState(state.getString("text"), state.getInt("selectionBase"), state.getInt("selectionExtent"), state.getInt("composingBase"), state.getInt("composingExtent"));
                } catch (JSONException e) {
                    result.onError(e);
                    return;
                }
                result.onSuccess(null);
                return;
            }
            case "TextInput.clearClient":
                handler.secondary = null;
                result.onSuccess(null);
                return;
            default:
                // Unknown methods fail with UnsupportedOperationException naming the method.
                result.onError(new UnsupportedOperationException("Not implemented: " + call.method));
        }
    }
}
