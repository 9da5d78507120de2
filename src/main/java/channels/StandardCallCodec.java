/*
 * Serializes values, method calls and call results in a tagged binary format, and decodes values
 * and calls back. Writing goes through writeValue into a byte stream, and reading goes through
 * readValue on a little-endian buffer; both recurse for lists and maps. decodeCall reads two
 * values from one buffer, so the position carries over from the method name to the arguments and
 * must end at the limit.
 */
package channels;

import failures.DecodeFailure;
import java.io.ByteArrayOutputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's standard binary format: a type byte, then the value in little-endian order. Sizes
 * take one byte below 254, else 254 and a 16-bit size or 255 and a 32-bit size. Doubles are
 * aligned to 8 bytes from the start of the message.
 */
public final class StandardCallCodec implements CallCodec, ValueCodec {
    public static final StandardCallCodec INSTANCE = new StandardCallCodec();
    /**
     * Only these tags are written or read. Any other tag byte, such as 5 or 9, makes readValue
     * throw DecodeFailure.
     */
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6, STRING = 7, BYTES = 8, LIST = 12, MAP = 13;

    @Override
    public ByteBuffer encode(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, value);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object decode(ByteBuffer value) {
        try {
            // order changes the given buffer in place, so the caller's buffer stays little-endian
            // afterwards.
            return readValue(value.order(ByteOrder.LITTLE_ENDIAN));
        } catch (BufferUnderflowException e) {
            // Running out of bytes in the middle of a value is reported as DecodeFailure.
            throw new DecodeFailure("Message corrupted");
        }
    }

    @Override
    public MethodInvocation decodeCall(ByteBuffer call) {
        Object method = decode(call);
        Object arguments = decode(call);
        // Both values are decoded before this check, so a non-string method or leftover bytes
        // after the arguments reject the whole call.
        if (!(method instanceof String) || call.hasRemaining()) {
            throw new DecodeFailure("Method call corrupted");
        }
        return new MethodInvocation((String) method, arguments);
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Envelope byte 0 marks success and 1 marks an error; each comes before the encoded
        // values.
        out.write(0);
        writeValue(out, result);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public ByteBuffer encodeError(String message, String details) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        writeValue(out, "error");
        writeValue(out, message);
        writeValue(out, details);
        return ByteBuffer.wrap(out.toByteArray());
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // Writes the lowest byte first, and ByteArrayOutputStream.write keeps only the low 8
            // bits of its int.
            out.write((int) (value >>> (8 * i)));
        }
    }

    private static void writeSize(ByteArrayOutputStream out, int size) {
        // For example, 300 is written as 254 then 0x2C 0x01, and 70000 as 255 then four bytes.
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeLittleEndian(out, size, 2);
        } else {
            out.write(255);
            writeLittleEndian(out, size, 4);
        }
    }

    private static void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(NULL);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(INT);
            writeLittleEndian(out, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            out.write(LONG);
            writeLittleEndian(out, (Long) value, 8);
        } else if (value instanceof Double || value instanceof Float) {
            out.write(DOUBLE);
            // Padding counts from the start of this stream, which is the whole message. A double
            // in a success reply has its tag at offset 1, so 6 zero bytes follow before its 8
            // bytes. Floats are written the same way and decode as Double.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            writeLittleEndian(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof String || value instanceof byte[]) {
            // The size counts UTF-8 bytes, not chars, so "é" has size 2.
            byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
            out.write(value instanceof String ? STRING : BYTES);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            out.write(LIST);
            writeSize(out, ((List) value).size());
            for (Object item : (List) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(MAP);
            writeSize(out, ((Map) value).size());
            // Each key is followed by its value, in the map's own iteration order.
            for (Map.Entry entry : (Iterable<Map.Entry>) ((Map) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            // Any other type, such as a Set or a Character, is rejected rather than written.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static int readSize(ByteBuffer in) {
        int size = in.get() & 0xff;
        // getChar reads the 16-bit size as unsigned, so 254 0xFF 0xFF gives 65535.
        return size < 254 ? size : size == 254 ? in.getChar() : in.getInt();
    }

    private static Object readValue(ByteBuffer in) {
        byte type = in.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return in.getInt();
            case LONG:
                return in.getLong();
            case DOUBLE:
                // Skips padding by buffer position, which matches the writer only when the buffer
                // starts at the message's first byte.
                while (in.position() % 8 != 0) {
                    in.get();
                }
                return in.getDouble();
            case STRING:
            case BYTES: {
                byte[] bytes = new byte[readSize(in)];
                in.get(bytes);
                return type == STRING ? new String(bytes, StandardCharsets.UTF_8) : bytes;
            }
            case LIST: {
                int size = readSize(in);
                List list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case MAP: {
                int size = readSize(in);
                Map map = new HashMap();
                for (int i = 0; i < size; i++) {
                    // Java evaluates arguments left to right, so the key is read before the value;
                    // a repeated key keeps the last value.
                    map.put(readValue(in), readValue(in));
                }
                return map;
            }
            default:
                throw new DecodeFailure("Message corrupted, type " + type);
        }
    }
}
