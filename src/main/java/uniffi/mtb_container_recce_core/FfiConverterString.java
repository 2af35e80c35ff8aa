/*
 * Converts Strings to and from UTF-8, with write and read framing each one as a four-byte
 * byte-length prefix followed by the encoded bytes. allocationSize gives a per-char upper bound,
 * while write encodes first and records the real byte count. lower, allocationSize and write all
 * treat null as the empty string.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public enum FfiConverterString {
    INSTANCE;

    public String lift(byte[] value) {
        return new String(value, StandardCharsets.UTF_8);
    }

    public String read(ByteBuffer buf) {
        // A length larger than the bytes left makes buf.get throw instead of returning a short
        // string.
        var len = buf.getInt();
        var byteArr = new byte[len];
        buf.get(byteArr);
        return lift(byteArr);
    }

    public byte[] lower(String value) {
        if (value == null) {
            value = "";
        }

        return value.getBytes(StandardCharsets.UTF_8);
    }

    private ByteBuffer toUtf8(String value) {
        if (value == null) {
            value = "";
        }

        ByteBuffer encoded;

        {
            var charset = StandardCharsets.UTF_8;
            var encoder = charset.newEncoder();
            // An unpaired surrogate can't be encoded and surfaces as a RuntimeException wrapping
            // the CharacterCodingException.
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            try {
                encoded = encoder.encode(CharBuffer.wrap(value));
            } catch (CharacterCodingException e) {
                throw new RuntimeException(e);
            }
        }
        return encoded;
    }

    public int allocationSize(String v) {
        if (v == null) {
            v = "";
        }

        // Length prefix plus at most three UTF-8 bytes per char
        return 4 + v.length() * 3;
    }

    public void write(String v, ByteBuffer buf) {
        if (v == null) {
            v = "";
        }

        var encoded = toUtf8(v);

        // limit() is the encoded byte count, so "é" reserves 4+3=7 bytes but writes the prefix 2
        // and two bytes, 6 in all.
        buf.putInt(encoded.limit());
        buf.put(encoded);
    }
}
