/*
 * Implements the method codec over UTF-8 JSON text. It decodes calls from an object and wraps
 * success and error results in arrays.
 */
package channels;

import failures.DecodeFailure;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON method format: a call is {"method": name, "args": arguments}, a success [result] and an
 * error [code, message, details].
 */
public final class JsonCallCodec implements CallCodec {
    public static final JsonCallCodec INSTANCE = new JsonCallCodec();

    @Override
    public MethodInvocation decodeCall(ByteBuffer call) {
        // Reads every remaining byte, which moves the buffer's position to its limit.
        byte[] bytes = new byte[call.remaining()];
        call.get(bytes);
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            // opt gives null for a missing args key, and JSON null is mapped to Java null as well,
            // so both reach the handler as null.
            Object arguments = json.opt("args");
            return new MethodInvocation(json.getString("method"), arguments == JSONObject.NULL ? null : arguments);
        } catch (JSONException e) {
            // Both malformed text and a missing method key surface as DecodeFailure.
            throw new DecodeFailure("Invalid JSON method call: " + e.getMessage());
        }
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        return encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer encodeError(String message, String details) {
        // The code is always the string "error", and wrap turns a null message or null details
        // into JSON null.
        return encode(new JSONArray().put("error").put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    private static ByteBuffer encode(JSONArray json) {
        return ByteBuffer.wrap(json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
