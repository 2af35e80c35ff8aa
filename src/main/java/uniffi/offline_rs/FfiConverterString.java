/*
 * Converts Strings to and from UTF-8, either as bare bytes (lift, lower) or inside a shared buffer
 * as a four-byte length prefix followed by the bytes (read, write). Null is treated as the empty
 * string on every outbound path. allocationSize gives an upper bound that callers use to size
 * buffers before write.
 */
package uniffi.offline_rs;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public enum FfiConverterString {
    INSTANCE;

    public String lift(byte[] byteArr) {
        return new String(byteArr, StandardCharsets.UTF_8);

    }


    public String read(ByteBuffer buf) {
        int len = buf.getInt();
        // The length prefix gives the exact byte count, so the buffer advances past exactly this
        // string.
        byte[] byteArr = new byte[len];
        buf.get(byteArr);
        return lift(byteArr);
    }

    private ByteBuffer toUtf8(String value) {
        // Make sure we don't have invalid UTF-16, check for lone surrogates.
        String cast_value = value;
        if (cast_value == null) {
            cast_value = "";
        }
        CharsetEncoder utf8Encoder = StandardCharsets.UTF_8.newEncoder();
        // REPORT makes encode throw on malformed input such as a lone surrogate, and the exception
        // is rethrown unchecked.
        utf8Encoder.onMalformedInput(CodingErrorAction.REPORT);
        try {
            return utf8Encoder.encode(CharBuffer.wrap(cast_value));
        } catch (CharacterCodingException e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] lower(String value) {
        String cast_value = value;
        if (cast_value == null) {
            cast_value = "";
        }
        return cast_value.getBytes(StandardCharsets.UTF_8);
    }

    public int allocationSize(String value) {
        String cast_value = value;
        if (cast_value == null) {
            cast_value = "";
        }
        // 4 bytes for an i32 + utf8 bytes
        return 4 + (cast_value.length() * 3);
    }

    public void write(String value, ByteBuffer buf) {
        String cast_value = value;
        if (cast_value == null) {
            cast_value = "";
        }
        ByteBuffer encoded = toUtf8(cast_value);
        // The encoded buffer's limit is its byte count, which becomes the length prefix ahead of
        // the bytes.
        buf.putInt(encoded.limit());
        buf.put(encoded);
    }

}
