package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Converts strings to and from UTF-8. lift and lower use bare bytes. read and write use a 4-byte
 * length prefix inside a shared buffer.
 */
public enum FfiConverterString {
    INSTANCE;

    public final String lift(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final String read(ByteBuffer buf) {
        // The Rust code always writes strings with a size prefix.
        int len = buf.getInt();
        // len counts UTF-8 bytes, not characters. A negative length makes this allocation throw.
        byte[] byteArr = new byte[len];
        buf.get(byteArr);
        return new String(byteArr, StandardCharsets.UTF_8);
    }
    
    private ByteBuffer toUtf8(String value) {
        if (value == null) {
            value = "";
        }
        // Make sure we don't have invalid UTF-16, check for lone surrogates.
        CharsetEncoder encoder = StandardCharsets.UTF_8.newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPORT);
        try {
            return encoder.encode(CharBuffer.wrap(value));
        } catch (CharacterCodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null value is sent as an empty string, so it comes back as "" and not as null.
     */
    public final byte[] lower(String value) {
        if (value == null) {
            value = "";
        }

        return value.getBytes(StandardCharsets.UTF_8);
    }

    // The size of the length in bytes plus the actual data.
    public final int allocationSize(String value) {
        if (value == null) {
            value = "";
        }
        int sizeForLength = 4;
        // XXX This overestimates the size!
        // We should ideally have a way of getting the length of the UTF-8 representation
        // without creating it...
        int sizeForString = value.length() * 3;
        return sizeForLength + sizeForString;
    }

    public final void write(String value, ByteBuffer buf) {
        if (value == null) {
            value = "";
        }

        ByteBuffer encoded = toUtf8(value);

        // The prefix is the encoded byte count, which is the length that read expects.
        buf.putInt(encoded.limit());
        buf.put(encoded);
    }
}
