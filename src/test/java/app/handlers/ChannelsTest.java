/*
 * Tests channel plumbing without an engine. messenger stores each registered IncomingHandler in
 * handlers by channel name, and send looks one up, feeds it a buffer and captures what it replies.
 * call builds a standard-codec method call, decodedReply checks and strips the envelope byte, and
 * json wraps JSON text. The tests cover the process-text and text-input channels, error paths, a
 * settings reply, both codecs' formats and a renderer notification.
 */
package app.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import channels.IncomingHandler;
import channels.InvocationHandler;
import channels.JsonCallCodec;
import channels.StandardCallCodec;
import channels.ValueHandler;
import com.google.android.gms.internal.firebase_auth_api.g;
import failures.DecodeFailure;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import messaging.Messenger;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import platform.IndexedCallback;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private final Map<String, IncomingHandler> handlers = new HashMap<>();
    private final Messenger messenger = handlers::put;
    private ByteBuffer reply;
    /**
     * replied tells a null reply apart from no reply at all, which both the basic-message test and
     * the undecodable-call test rely on.
     */
    private boolean replied;

    /**
     * On the wire, a method call is the encoded name followed directly by the encoded arguments;
     * flip sets the limit to their combined length and rewinds to 0 for reading.
     */
    static ByteBuffer call(String method, Object arguments) {
        ByteBuffer name = StandardCallCodec.INSTANCE.encode(method);
        ByteBuffer args = StandardCallCodec.INSTANCE.encode(arguments);
        return ByteBuffer.allocate(name.remaining() + args.remaining()).put(name).put(args).flip();
    }

    private void send(String channel, ByteBuffer message) {
        reply = null;
        replied = false;
        handlers.get(channel).onMessage(message, r -> {
            reply = r;
            replied = true;
        });
    }

    /**
     * A standard-codec reply starts with one envelope byte, 0 for success and 1 for error in these
     * tests; the relative get consumes it, so decode starts at the payload.
     */
    private Object decodedReply(int envelope) {
        assertEquals(envelope, reply.get());
        return StandardCallCodec.INSTANCE.decode(reply);
    }

    /**
     * The Application's PackageManager, knowing one activity that processes text.
     */
    static PackageManager packageManagerWithTextActivity() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example";
        info.activityInfo.name = "com.example.Translate";
        info.nonLocalizedLabel = "Translate";
        // Only intents with ACTION_PROCESS_TEXT and type text/plain resolve to this activity; the
        // reply keys it by activity class name, with its label as the value.
        shadowOf(packageManager).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
        return packageManager;
    }

    @Test
    public void processTextAnswersTheTextActivities() {
        new PluginCallbackHandler(messenger, packageManagerWithTextActivity());

        send("flutter/processtext", call("ProcessText.queryTextActions", null));
        assertEquals(Map.of("com.example.Translate", "Translate"), decodedReply(0));
        send("flutter/processtext", call("ProcessText.unknown", null));
        assertEquals(1, reply.get(0));
    }

    @Test
    public void methodCallErrorsAndUndecodableCalls() {
        InvocationHandler throwing = (call, result) -> {
            throw new IllegalStateException("boom " + call.arguments);
        };
        // The stub g registers a method-call handler here because throwing is not a ValueHandler.
        new g(messenger, "test/method", StandardCallCodec.INSTANCE, null, 24).q(throwing);

        send("test/method", call("run", 7));
        // An error reply carries three values read one after another: code, message and details,
        // here "error", the exception message, and text naming the exception class.
        List error = Arrays.asList(decodedReply(1), StandardCallCodec.INSTANCE.decode(reply), StandardCallCodec.INSTANCE.decode(reply));
        assertEquals(Arrays.asList("error", "boom 7"), error.subList(0, 2));
        assertTrue(((String) error.get(2)).contains("IllegalStateException"));

        // Byte 99 does not decode, and the DecodeFailure escapes onMessage to the caller instead
        // of becoming an error reply.
        assertThrows(DecodeFailure.class, () -> send("test/method", ByteBuffer.wrap(new byte[]{99})));
        assertFalse(replied);
    }

    @Test
    public void basicMessagesReplyWithTheChannelCodec() {
        ValueHandler echo = (message, result) -> result.replyResult("pong " + message);
        new g(messenger, "test/echo", StandardCallCodec.INSTANCE, null, 24).q(echo);
        ValueHandler throwing = (message, result) -> {
            throw new IllegalArgumentException("no");
        };
        new g(messenger, "test/throw", StandardCallCodec.INSTANCE, null, 24).q(throwing);

        send("test/echo", StandardCallCodec.INSTANCE.encode("ping"));
        // Basic-message replies have no envelope byte, so the codec decodes the reply buffer
        // directly.
        assertEquals("pong ping", StandardCallCodec.INSTANCE.decode(reply));
        send("test/throw", StandardCallCodec.INSTANCE.encode("ping"));
        assertTrue(replied);
        assertNull(reply);
    }

    @Test
    public void textInputKeepsAndClearsTheEditingState() throws Exception {
        PluginCallbackHandler textInput = new PluginCallbackHandler(messenger);
        JSONObject state = new JSONObject().put("text", "hello").put("selectionBase", 1).put("selectionExtent", 3).put("composingBase", -1).put("composingExtent", -1);

        send("flutter/textinput", json(new JSONObject().put("method", "TextInput.setEditingState").put("args", state)));
        // "[null]" is the JSON success envelope with a null result, the same one-element array
        // format that codecsRoundTripTheirValues checks.
        assertEquals("[null]", StandardCharsets.UTF_8.decode(reply).toString());
        // secondary holds the last editing state as a map, and clearClient sets it back to null.
        assertEquals(Map.of("text", "hello", "selectionBase", 1, "selectionExtent", 3, "composingBase", -1, "composingExtent", -1), textInput.secondary);

        send("flutter/textinput", json(new JSONObject().put("method", "TextInput.clearClient")));
        assertNull(textInput.secondary);
    }

    private static ByteBuffer json(JSONObject value) {
        return ByteBuffer.wrap(value.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void settingsReplyRemovesItsEntry() {
        ConfigEntry sent = new ConfigEntry(4);
        ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue(List.of(sent));
        new PluginCallbackHandler(1, new callbacks.SharedCallback(null, queue, null, 1), sent).replyResult(null);
        assertTrue(queue.isEmpty());
    }

    @Test
    public void codecsRoundTripTheirValues() {
        // The values cover an int, a long past the int range (1L << 40 is 1099511627776), a
        // double, a mixed list with a non-ASCII string, and a 300-character string.
        Map value = new HashMap(Map.of("int", 1, "long", 1L << 40, "double", 2.5, "list", List.of(true, false, "é"), "long text", "x".repeat(300)));
        // Added separately because Map.of throws on null values.
        value.put("null", null);
        value.put("bytes", new byte[]{1, 2});
        Map decoded = (Map) StandardCallCodec.INSTANCE.decode(StandardCallCodec.INSTANCE.encode(value));
        // Arrays compare by identity in equals, so the bytes are checked with assertArrayEquals
        // and removed from both maps before the rest is compared.
        assertArrayEquals(new byte[]{1, 2}, (byte[]) decoded.remove("bytes"));
        value.remove("bytes");
        assertEquals(value, decoded);
        // encodeSuccess writes the envelope byte first; position(1) skips it so decode reads the
        // list.
        assertEquals(List.of(1.5), StandardCallCodec.INSTANCE.decode(StandardCallCodec.INSTANCE.encodeSuccess(List.of(1.5)).position(1)));

        assertEquals("[\"error\",\"bad\",null]", StandardCharsets.UTF_8.decode(JsonCallCodec.INSTANCE.encodeError("bad", null)).toString());
        assertEquals("[{\"a\":1}]", StandardCharsets.UTF_8.decode(JsonCallCodec.INSTANCE.encodeSuccess(Map.of("a", 1))).toString());
        assertThrows(DecodeFailure.class, () -> JsonCallCodec.INSTANCE.decodeCall(ByteBuffer.wrap("[1]".getBytes())));
        assertThrows(DecodeFailure.class, () -> StandardCallCodec.INSTANCE.decodeCall(ByteBuffer.wrap(new byte[]{7, 5, 'r', 'u', 'n'})));
    }

    @Test
    public void rendererIsToldWhenThePictureFires() {
        // A one-element array lets the lambda set the flag, since captured locals must be
        // effectively final.
        boolean[] told = {false};
        IndexedCallback picture = new IndexedCallback(null, 0);
        new PluginCallbackHandler(() -> told[0] = true, picture);
        picture.listener.run();
        assertTrue(told[0]);
    }
}
