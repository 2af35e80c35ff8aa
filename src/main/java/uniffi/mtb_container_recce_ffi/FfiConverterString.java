/*
 * Converts Strings to and from UTF-8. lift and lower work on bare byte arrays, while read and
 * write use a 4-byte length prefix followed by the encoded bytes. A null string is treated as
 * empty when lowering, sizing and writing.
 */
package uniffi.mtb_container_recce_ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public enum FfiConverterString {

    INSTANCE;

    public String lift(byte[] byteArr) {
        return new String(byteArr, StandardCharsets.UTF_8);
    }

    public String read(ByteBuffer buf) {
        // The integer here tells us how long the string is, *in bytes*, not UTF-8 codepoints.
        int size = buf.getInt();
        // A negative size read from the buffer makes this array allocation throw.
        byte[] byteArr = new byte[size];
        buf.get(byteArr);
        return new String(byteArr, StandardCharsets.UTF_8);
    }

    private ByteBuffer toUtf8(String value) {
        try {
            // With REPORT, input that UTF-8 cannot encode, such as an unpaired surrogate, raises
            // CharacterCodingException, which is then rethrown wrapped in a RuntimeException.
            return StandardCharsets.UTF_8.newEncoder().onMalformedInput(
                CodingErrorAction.REPORT
            ).encode(CharBuffer.wrap(value == null ? "" : value));
        } catch (CharacterCodingException e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] lower(String value) {
        return (value == null ? "" : value).getBytes(
            StandardCharsets.UTF_8
        );
    }

    public int allocationSize(String value) {
        // An upper bound of 3 bytes per UTF-16 char plus the prefix: "héllo" has 5 chars, so 4 +
        // 15 = 19 bytes are reserved, although it encodes to 6.
        return 4 + (value == null ? "" : value).length() * 3;
    }

    public void write(String value, ByteBuffer buf) {
        var encoded = toUtf8(value == null ? "" : value);
        // The prefix is the encoded byte count taken from limit(), not the char count.
        buf.putInt(encoded.limit());
        buf.put(encoded);
    }
}
