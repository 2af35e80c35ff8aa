/*
 * Produces lowercase hex MD5 strings for a string or for everything remaining in an input stream,
 * compares a stream against an expected digest, and supplies a name decoded from a constant. Each
 * method starts with a PatchProxy check keyed by its own string and returns the patched result
 * when one is reported. Hashing failures are not thrown; callers get an empty string back instead.
 */
package com.meituan.android.qq.dylib.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.StringDecoder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class Md5Utils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3353477277787307114L);
    }

    private static String md5Hex(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "19dc7d427182f09cf36712c422e553fc",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "19dc7d427182f09cf36712c422e553fc");
        }
        try {
            // getBytes() without a charset uses the platform default, so non-ASCII text can hash
            // differently across platforms.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(text.getBytes());
            // Signum 1 keeps the number positive, but toString(16) drops leading zero digits, so a
            // digest starting 0x00 0x0f prints as 29 characters and the loop pads it back to 32.
            String bigInteger = new BigInteger(1, digest).toString(16);
            while (bigInteger.length() < 32) {
                bigInteger = "0" + bigInteger;
            }
            return bigInteger;
        } catch (Throwable th) {
            // Any failure, including a null text, yields an empty string.
            return "";
        }
    }

    private static boolean checkMd5(InputStream inputStream, String str) {
        Object[] objArr = {inputStream, str};
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d78df716eeffc57b1a9a846eeec79a97",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "d78df716eeffc57b1a9a846eeec79a97");
        }
        // The stream is read to its end and not closed here; the caller keeps ownership of it.
        String md5OfStream = md5OfStream(inputStream);
        if (md5OfStream == null) {
            return false;
        }
        // The comparison ignores case, so an uppercase expected digest still matches; a null
        // expected value gives false.
        return md5OfStream
                .equalsIgnoreCase(str);
    }

    public static String md5OfStream(InputStream inputStream) {
        Object[] objArr = {inputStream};
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "207df06a2da8a0e31da90454dfb585f4",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "207df06a2da8a0e31da90454dfb585f4");
        }
        // A null stream hashes to an empty string, which checkMd5 matches only against an empty
        // expected value.
        if (inputStream == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        byte[] bArr = new byte[1024];
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            while (true) {
                int read = inputStream.read(bArr);
                if (read != -1) {
                    // Only the first read bytes are fed in, because the last chunk can be shorter
                    // than the 1024-byte buffer.
                    instance.update(bArr, 0, read);
                } else {
                    for (byte b : instance.digest()) {
                        // Masking with 0xff turns a byte such as -1 into 255, so it prints as "ff"
                        // rather than a sign-extended "ffffffff".
                        String hexString = Integer.toHexString(b & 0xff);
                        if (hexString.length() == 1) {
                            hexString = "0" + hexString;
                        }
                        sb.append(hexString);
                    }
                    return sb.toString();
                }
            }
        } catch (Throwable th) {
            // A read error abandons the digest; sb is still empty at that point, so an empty
            // string is returned.
            return sb.toString();
        }
    }

    public static String getDefaultName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Md5Utils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4255c790f286046b9e3abc8c21cd0b39",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "4255c790f286046b9e3abc8c21cd0b39");
        }
        // The name is decoded from the fixed constant on every call, and nothing is cached.
        return StringDecoder.decode("Z\\/$&$>7");
    }
}
