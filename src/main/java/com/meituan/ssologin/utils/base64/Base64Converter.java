/*
 * Converts between Java strings and byte arrays, using fixed charsets from Charsets or a charset
 * looked up by name. Only stringToUtf8Bytes and bytesToUtf8String are public, and both pass
 * through the shared stringToBytes and bytesToString helpers. Every method opens with the same
 * guard: it hands its arguments, the shared changeQuickRedirect field and a fixed key to
 * PatchProxy.isSupport. When that call returns true, the method returns
 * PatchProxy.accessDispatch's result instead of running its own body. Lookups by charset name turn
 * the checked UnsupportedEncodingException into an unchecked IllegalStateException built by
 * createEncodingException.
 */
package com.meituan.ssologin.utils.base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class Base64Converter {
    /**
     * Read afresh by every call rather than cached, so a value assigned at any time affects the
     * next call of any method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads, before any of its methods can be called.
        Paladin.record(4014788628048808548L);
    }

    private static byte[] stringToBytes(String text, Charset charset) {
        // When isSupport reports true, the body below never runs, and accessDispatch's result is
        // cast and returned as it is, null included.
        if (PatchProxy.isSupport(new Object[]{text, charset}, null, changeQuickRedirect, true, "4d85c6f0edb71b27638055d0739fb3be", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{text, charset}, null, changeQuickRedirect, true, "4d85c6f0edb71b27638055d0739fb3be");
        }
        // Null text is passed through as null instead of throwing. getBytes(Charset) does not
        // throw on unmappable characters; it substitutes the charset's replacement bytes.
        return text == null ? null : text.getBytes(charset);
    }

    private static byte[] stringToBytesAsciiDefault(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "4b11435ba15af8d22cbce4bf57bd98e5", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "4b11435ba15af8d22cbce4bf57bd98e5");
        }
        // Same null handling as stringToBytes, with the charset fixed to Charsets.US_ASCII.
        return stringToBytes(text, Charsets.US_ASCII);
    }

    private static byte[] stringToBytesByName(String text, String charsetName) {
        if (PatchProxy.isSupport(new Object[]{text, charsetName}, null, changeQuickRedirect, true, "94dd1baee206ef4d113aaa614d22c11f", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{text, charsetName}, null, changeQuickRedirect, true, "94dd1baee206ef4d113aaa614d22c11f");
        }
        try {
            // The null check comes first, so null text returns null even when charsetName names no
            // supported charset. Only non-null text triggers the lookup by name.
            return text == null ? null : text.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            // Rethrown unchecked so callers need no throws clause. The original exception survives
            // only as text in the message, not as the cause.
            throw createEncodingException(charsetName, e);
        }
    }

    private static byte[] stringToBytesUtf16(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "4ddc7ce8e0d69acf47fa347a02f6ad21", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "4ddc7ce8e0d69acf47fa347a02f6ad21");
        }
        return stringToBytes(text, Charsets.UTF_16);
    }

    private static byte[] stringToBytesUtf16Be(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "e0e5baa507cca77694ce4516c93c4f9f", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "e0e5baa507cca77694ce4516c93c4f9f");
        }
        return stringToBytes(text, Charsets.UTF_16BE);
    }

    private static byte[] stringToBytesUtf16Le(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "ace728b3e4f1bcd40cfa341327003020", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "ace728b3e4f1bcd40cfa341327003020");
        }
        return stringToBytes(text, Charsets.UTF_16LE);
    }

    private static byte[] stringToBytesUtf8Internal(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "ab83b3e0299df8fe2ee7cd7404325c97", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "ab83b3e0299df8fe2ee7cd7404325c97");
        }
        return stringToBytes(text, Charsets.INTERNAL);
    }

    private static IllegalStateException createEncodingException(String charsetName, UnsupportedEncodingException unsupportedEncodingException) {
        if (PatchProxy.isSupport(new Object[]{charsetName, unsupportedEncodingException}, null, changeQuickRedirect, true, "c86dd677d28225ded0807f64f5f51b7a", 4611686018427387904L)) {
            return (IllegalStateException) PatchProxy.accessDispatch(new Object[]{charsetName, unsupportedEncodingException}, null, changeQuickRedirect, true, "c86dd677d28225ded0807f64f5f51b7a");
        }
        // The message is the charset name, then ": ", then the exception's toString, which starts
        // with "java.io.UnsupportedEncodingException".
        return new IllegalStateException(charsetName + ": " + unsupportedEncodingException);
    }

    private static String bytesToString(byte[] bytes, Charset charset) {
        if (PatchProxy.isSupport(new Object[]{bytes, charset}, null, changeQuickRedirect, true, "6178ba16a27a73031c98bea9be76597b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes, charset}, null, changeQuickRedirect, true, "6178ba16a27a73031c98bea9be76597b");
        }
        // Null bytes give null. Malformed input does not throw, because new String(byte[],
        // Charset) replaces bad sequences with the charset's replacement string.
        return bytes != null ? new String(bytes, charset) : null;
    }

    private static String bytesToStringByName(byte[] bytes, String charsetName) {
        if (PatchProxy.isSupport(new Object[]{bytes, charsetName}, null, changeQuickRedirect, true, "fc9311c5d2c3903d0c5f3a4e40532fb0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes, charsetName}, null, changeQuickRedirect, true, "fc9311c5d2c3903d0c5f3a4e40532fb0");
        }
        // Checked before the charset lookup, as in stringToBytesByName, so null bytes return null
        // whatever charsetName is.
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw createEncodingException(charsetName, e);
        }
    }

    private static String bytesToStringAsciiDefault(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "6d8e2a3c1d579abf568ab92b4527da08", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "6d8e2a3c1d579abf568ab92b4527da08");
        }
        // Unlike bytesToString, there is no null check here, so a null array makes new String
        // throw NullPointerException. The same holds for the fixed-charset decoders below.
        return new String(bytes, Charsets.US_ASCII);
    }

    private static String bytesToStringUtf16(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "6d19674dadd08ce7575a4a513b16acdd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "6d19674dadd08ce7575a4a513b16acdd");
        }
        return new String(bytes, Charsets.UTF_16);
    }

    private static String bytesToStringUtf16Be(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "e17ccd44651204202055992f6317bd4e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "e17ccd44651204202055992f6317bd4e");
        }
        return new String(bytes, Charsets.UTF_16BE);
    }

    private static String bytesToStringUtf16Le(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "68a4d7fd672e4ddfc26a30f466676fe7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "68a4d7fd672e4ddfc26a30f466676fe7");
        }
        return new String(bytes, Charsets.UTF_16LE);
    }

    private static String bytesToStringUtf8Internal(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "d6d8206736010cce3f82c260d4c7df96", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "d6d8206736010cce3f82c260d4c7df96");
        }
        return new String(bytes, Charsets.INTERNAL);
    }

    public static byte[] stringToUtf8Bytes(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "e2db455109bb6d4687b79f33edc9f749", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "e2db455109bb6d4687b79f33edc9f749");
        }
        // Public entry point: null text returns null; any other text returns its bytes in
        // Charsets.UTF_8.
        return stringToBytes(text, Charsets.UTF_8);
    }

    public static String bytesToUtf8String(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "2d5e92f6ae9fa7b71fedbcfdc01caf37", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "2d5e92f6ae9fa7b71fedbcfdc01caf37");
        }
        // Reverses stringToUtf8Bytes for bytes it produced; null bytes return null.
        return bytesToString(bytes, Charsets.UTF_8);
    }
}
