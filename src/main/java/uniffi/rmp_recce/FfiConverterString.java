/*
 * Converts strings to UTF-8 bytes, raw in lift and lower and with a four-byte length prefix in
 * read and write. Each lowering method treats null as the empty string.
 */
package uniffi.rmp_recce;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public enum FfiConverterString {
  INSTANCE;

  public String lift(byte[] byteArr) {
    return new String(byteArr, StandardCharsets.UTF_8);
  }

  public String read(ByteBuffer buf) {
    // The prefix counts UTF-8 bytes, not characters; a negative value makes the array allocation
    // throw.
    int len = buf.getInt();
    byte[] byteArr = new byte[len];
    buf.get(byteArr);
    return lift(byteArr);
  }

  private ByteBuffer toUtf8(String value) {
    if (value == null) {
      value = "";
    }
    // Make sure we don't have invalid UTF-16, check for lone surrogates.
    var charset = StandardCharsets.UTF_8;
    var encoder = charset.newEncoder();
    // With REPORT, a lone surrogate makes encode throw, which surfaces as a RuntimeException
    // rather than a substituted character.
    encoder.onMalformedInput(java.nio.charset.CodingErrorAction.REPORT);
    try {
      var bytes = encoder.encode(java.nio.CharBuffer.wrap(value));
      return bytes;
    } catch (java.nio.charset.CharacterCodingException ex) {
      throw new RuntimeException(ex);
    }
  }

  public byte[] lower(String value) {
    if (value == null) {
      value = "";
    }
    byte[] encoded = value.getBytes(StandardCharsets.UTF_8);
    return encoded;
  }

  public int allocationSize(String value) {
    if (value == null) {
      value = "";
    }
    try {
      // Worst case of three UTF-8 bytes per char, plus the length prefix
      int size = value.length() * 3 + 4;
      return size;
    } catch (Throwable err) {
      throw err;
    }
  }

  public void write(String value, ByteBuffer buf) {
    if (value == null) {
      value = "";
    }
    var byteBuf = toUtf8(value);
    // limit() is the encoded byte count: "é!" writes length 3, then its three bytes.
    buf.putInt(byteBuf.limit());
    buf.put(byteBuf);
  }
}
