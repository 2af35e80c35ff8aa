/*
 * Implements XXTEA block encryption over 32-bit little-endian words, with front ends that take
 * strings, raw bytes or PackageUtils text. Encryption packs the bytes into ints, appends the byte
 * length as an extra word, pads or cuts the key to 16 bytes, runs the rounds and writes every word
 * back out. Decryption packs without adding a length word, runs the rounds in reverse, then reads
 * the final word to trim the output, returning null when that length is out of range. String
 * arguments are converted with UTF-8, and an unsupported charset yields null. Methods may return
 * PatchProxy.accessDispatch's result instead of running their own body.
 */
package com.meituan.android.yoda.xxtea;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;

public final class XxteaCore {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6251790043289508735L);
    }

    /**
     * Added to the round sum once per encryption round and subtracted once per decryption round.
     * Both directions rely on int overflow wrapping the same way.
     */
    public static final int DELTA = -1640531527;

    // XXTEA 的 MX 混合函数
    private static int mix(int i, int i2, int i3, int i4, int i5, int[] iArr) {
        // The arguments are sum, y (the next word), z (the previous word), p (the word index) and
        // e (bits 2 and 3 of sum). The key word used is k[(p & 3) ^ e], so the key array must hold
        // at least 4 ints. Since + binds tighter than ^, the result is ((k ^ z) + (sum ^ y)) ^
        // (((y >>> 3) ^ (z << 4)) + ((z >>> 5) ^ (y << 2))).
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5), iArr}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5), iArr}, null, changeQuickRedirect, true, "");
        }

        return ((iArr[(i4 & 3) ^ i5] ^ i3) + (i ^ i2)) ^ ((i2 >>> 3) ^ (i3 << 4)) + ((i3 >>> 5) ^ (i2 << 2));
    }

    private static byte[] encryptBytes(byte[] bArr, byte[] bArr2) {
        // Empty input is returned unchanged, with no length word and no rounds.
        if (bArr.length == 0) {
            return bArr;
        }

        // Passing true appends the byte count as an extra word, so any non-empty input has at
        // least two words and the round loop below runs. For example, 5 bytes pack into 2 data
        // words plus a word holding 5.
        int[] bytesToInts = bytesToInts(bArr, true);
        // After padKey the key always packs into exactly 4 words.
        int[] bytesToInts2 = bytesToInts(padKey(bArr2), false);
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        // Only the round loop is redirected here; the packing above and the unpacking below still
        // run.
        if (PatchProxy.isSupport(new Object[]{bytesToInts, bytesToInts2}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            bytesToInts = (int[]) PatchProxy.accessDispatch(new Object[]{bytesToInts, bytesToInts2}, null, changeQuickRedirect, true, "");
        } else {
            int length = bytesToInts.length - 1;
            if (length >= 1) {
                // The round count is 52 / words + 6. For 3 words that is 17 + 6 = 23 rounds,
                // falling to 6 once there are more than 52 words.
                int i = (52 / (length + 1)) + 6;
                // z starts as the last word because word 0's predecessor in the ring is the last
                // word.
                int i2 = bytesToInts[length];
                int i3 = 0;
                int i4 = i;
                while (true) {
                    i4--;
                    if (i4 < 0) {
                        break;
                    }
                    i3 += DELTA;
                    // e must be taken from the sum after this round's DELTA is added, and
                    // decryption recomputes it the same way.
                    int i5 = (i3 >>> 2) & 3;
                    int i6 = 0;
                    // Each word except the last gains mix(sum, old next word, just-updated
                    // previous word, index, e, key). i2 carries the updated word forward as the
                    // next z.
                    while (i6 < length) {
                        int i7 = bytesToInts[i6 + 1];
                        int i8 = bytesToInts[i6] + mix(i3, i7, i2, i6, i5, bytesToInts2);
                        bytesToInts[i6] = i8;
                        i6++;
                        i2 = i8;
                    }
                    int i9 = bytesToInts[0];
                    // The last word wraps around: y is word 0 as already updated this round, and p
                    // is length, the value the inner loop leaves in i6.
                    i2 = bytesToInts[length] + mix(i3, i9, i2, i6, i5, bytesToInts2);
                    bytesToInts[length] = i2;
                }
            }
        }
        // Passing false writes out every word, including the length word, so the ciphertext length
        // is a multiple of 4.
        return intsToBytes(bytesToInts, false);
    }

    private static byte[] encryptBytes(String str, byte[] bArr) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, bArr}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{str, bArr}, null, changeQuickRedirect, true, "");
        }

        try {
            // String input is encoded as UTF-8; UnsupportedEncodingException is turned into null,
            // here and in the overloads below.
            return encryptBytes(str.getBytes("UTF-8"), bArr);
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    private static byte[] encryptBytes(byte[] bArr, String str) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bArr, str}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{bArr, str}, null, changeQuickRedirect, true, "");
        }

        try {
            return encryptBytes(bArr, str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    private static byte[] encryptBytes(String str, String str2) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "");
        }

        try {
            return encryptBytes(str.getBytes("UTF-8"), str2.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    private static String encryptToBase64(byte[] bArr, byte[] bArr2) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bArr, bArr2}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bArr, bArr2}, null, changeQuickRedirect, true, "");
        }

        // A null from encryptBytes passes through as null; otherwise the ciphertext bytes are
        // turned into text by PackageUtils.encode.
        byte[] encryptBytes = encryptBytes(bArr, bArr2);
        if (encryptBytes == null) {
            return null;
        }
        return PackageUtils.encode(encryptBytes);
    }

    private static String encryptToBase64(String str, byte[] bArr) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, bArr}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, bArr}, null, changeQuickRedirect, true, "");
        }

        byte[] encryptBytes = encryptBytes(str, bArr);
        if (encryptBytes == null) {
            return null;
        }
        return PackageUtils.encode(encryptBytes);
    }

    private static String encryptToBase64(byte[] bArr, String str) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bArr, str}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bArr, str}, null, changeQuickRedirect, true, "");
        }

        byte[] encryptBytes = encryptBytes(bArr, str);
        if (encryptBytes == null) {
            return null;
        }
        return PackageUtils.encode(encryptBytes);
    }

    /**
     * Called by ReversedXxteaCodec.encode; both the text and the key are read as UTF-8 before
     * encryption.
     */
    public static String encryptToBase64(String str, String str2) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "");
        }

        byte[] encryptBytes = encryptBytes(str, str2);
        if (encryptBytes == null) {
            return null;
        }
        return PackageUtils.encode(encryptBytes);
    }

    private static byte[] decryptBytes(byte[] bArr, byte[] bArr2) {
        // Empty ciphertext returns an empty result with no length check.
        if (bArr.length == 0) {
            return bArr;
        }

        // Passing false adds no word, because the ciphertext already ends with the encrypted
        // length word. A byte count that is not a multiple of 4 is zero-filled in the last word.
        int[] bytesToInts = bytesToInts(bArr, false);
        int[] bytesToInts2 = bytesToInts(padKey(bArr2), false);
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bytesToInts, bytesToInts2}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            bytesToInts = (int[]) PatchProxy.accessDispatch(new Object[]{bytesToInts, bytesToInts2}, null, changeQuickRedirect, true, "");
        } else {
            int length = bytesToInts.length - 1;
            if (length >= 1) {
                // The word count matches encryption's, so the same formula gives the same number
                // of rounds.
                int i = (52 / (length + 1)) + 6;
                int i2 = bytesToInts[0];
                // sum starts at rounds * DELTA, wrapped to 32 bits, and the loop ends when it
                // reaches 0. DELTA is odd, so no nonzero multiple of it below 2^32 is 0, and the
                // loop runs exactly rounds times.
                int i3 = i * DELTA;
                while (i3 != 0) {
                    int i4 = (i3 >>> 2) & 3;
                    int i5 = length;
                    // Words are restored from last to first. i2 holds the restored word to the
                    // right, which starts as word 0's ciphertext, and i6 is the not-yet-restored
                    // left neighbour. These are the y and z that encryption used.
                    while (i5 > 0) {
                        int i6 = bytesToInts[i5 - 1];
                        i2 = bytesToInts[i5] - mix(i3, i2, i6, i5, i4, bytesToInts2);
                        bytesToInts[i5] = i2;
                        i5--;
                    }
                    int i7 = bytesToInts[length];
                    // Word 0 is restored last, with z taken from the last word and p = 0 as left
                    // by the inner loop.
                    i2 = bytesToInts[0] - mix(i3, i2, i7, i5, i4, bytesToInts2);
                    bytesToInts[0] = i2;
                    i3 -= DELTA;
                }
            }
        }
        // Passing true reads the last word as the original byte count and trims to it. A count
        // outside the accepted range makes this return null, which callers pass on.
        return intsToBytes(bytesToInts, true);
    }

    private static byte[] decryptBytes(byte[] bArr, String str) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bArr, str}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{bArr, str}, null, changeQuickRedirect, true, "");
        }

        try {
            return decryptBytes(bArr, str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    private static byte[] decryptBytes(String str, byte[] bArr) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, bArr}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{str, bArr}, null, changeQuickRedirect, true, "");
        }

        // The ciphertext text is first turned back into bytes with PackageUtils.decode.
        byte[] decoded = PackageUtils.decode(str);
        return decryptBytes(decoded, bArr);
    }

    private static byte[] decryptBytes2(String str, String str2) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "");
        }

        byte[] decoded = PackageUtils.decode(str);
        return decryptBytes(decoded, str2);
    }

    private static String decryptToString(byte[] bArr, byte[] bArr2) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bArr, bArr2}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bArr, bArr2}, null, changeQuickRedirect, true, "");
        }

        try {
            byte[] decryptBytes = decryptBytes(bArr, bArr2);
            if (decryptBytes == null) {
                return null;
            }
            // Decrypted bytes are read back as UTF-8, matching how the encrypt overloads encode
            // strings.
            return new String(decryptBytes, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    private static String decryptToString(byte[] bArr, String str) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bArr, str}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bArr, str}, null, changeQuickRedirect, true, "");
        }

        try {
            byte[] decryptBytes = decryptBytes(bArr, str);
            if (decryptBytes == null) {
                return null;
            }
            return new String(decryptBytes, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    private static String decryptToString(String str, byte[] bArr) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, bArr}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, bArr}, null, changeQuickRedirect, true, "");
        }

        try {
            byte[] decryptBytes = decryptBytes(PackageUtils.decode(str), bArr);
            if (decryptBytes == null) {
                return null;
            }
            return new String(decryptBytes, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    /**
     * Called by ReversedXxteaCodec.decode. It returns null when the stored length check fails or
     * UTF-8 is unsupported.
     */
    public static String decryptBase64ToString(String str, String str2) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "");
        }

        try {
            byte[] decryptBytes = decryptBytes(PackageUtils.decode(str), str2);
            if (decryptBytes == null) {
                return null;
            }
            return new String(decryptBytes, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    private static int[] encryptBlocks(int[] iArr, int[] iArr2) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{iArr, iArr2}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{iArr, iArr2}, null, changeQuickRedirect, true, "");
        }

        // Arrays with fewer than two words are returned unchanged. Otherwise the array is modified
        // in place and the same array is returned, with no length word added or checked.
        int length = iArr.length - 1;
        if (length < 1) {
            return iArr;
        }
        // The same round count and update order as encryptBytes, applied directly to
        // caller-supplied words.
        int i = (52 / (length + 1)) + 6;
        int i2 = iArr[length];
        int i3 = 0;
        int i4 = i;
        while (true) {
            i4--;
            if (i4 < 0) {
                return iArr;
            }
            i3 += DELTA;
            int i5 = (i3 >>> 2) & 3;
            int i6 = 0;
            while (i6 < length) {
                int i7 = i6 + 1;
                int i8 = iArr[i7];
                int i9 = iArr[i6] + mix(i3, i8, i2, i6, i5, iArr2);
                iArr[i6] = i9;
                i6 = i7;
                i2 = i9;
            }
            int i10 = iArr[0];
            i2 = iArr[length] + mix(i3, i10, i2, i6, i5, iArr2);
            iArr[length] = i2;
        }
    }

    private static int[] decryptBlocks(int[] iArr, int[] iArr2) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{iArr, iArr2}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{iArr, iArr2}, null, changeQuickRedirect, true, "");
        }

        int length = iArr.length - 1;
        if (length < 1) {
            return iArr;
        }
        int i = (52 / (length + 1)) + 6;
        int i2 = iArr[0];
        // Runs exactly as many rounds as encryptBlocks, undoing them with sum stepping down from
        // rounds * DELTA to 0.
        for (int i3 = i * DELTA; i3 != 0; i3 -= DELTA) {
            int i4 = (i3 >>> 2) & 3;
            int i5 = length;
            while (i5 > 0) {
                int i6 = iArr[i5 - 1];
                i2 = iArr[i5] - mix(i3, i2, i6, i5, i4, iArr2);
                iArr[i5] = i2;
                i5--;
            }
            int i7 = iArr[length];
            i2 = iArr[0] - mix(i3, i2, i7, i5, i4, iArr2);
            iArr[0] = i2;
        }
        return iArr;
    }

    private static byte[] padKey(byte[] bArr) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bArr}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{bArr}, null, changeQuickRedirect, true, "");
        }

        // A 16-byte key is returned as the same array. Shorter keys are zero-filled to 16 bytes,
        // so a 5-byte key becomes those 5 bytes followed by 11 zeros. Longer keys keep only their
        // first 16 bytes.
        if (bArr.length == 16) {
            return bArr;
        }
        byte[] bArr2 = new byte[16];
        if (bArr.length < 16) {
            System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
        } else {
            System.arraycopy(bArr, 0, bArr2, 0, 16);
        }
        return bArr2;
    }

    private static int[] bytesToInts(byte[] bArr, boolean z) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bArr, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{bArr, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "");
        }

        // The word count is the byte count divided by 4, rounded up; 5 bytes give 2 words.
        int length = (bArr.length & 3) == 0 ? bArr.length >>> 2 : (bArr.length >>> 2) + 1;
        // When z is set, one extra word after the data holds the original byte count.
        int[] iArr = z ? new int[length + 1] : new int[length];
        if (z) {
            iArr[length] = bArr.length;
        }
        int length2 = bArr.length;
        for (int i = 0; i < length2; i++) {
            // Byte i goes into word i/4 at bit offset 8*(i%4), little-endian. The & 255 stops sign
            // extension from setting higher bits; for example, byte 4 lands in the low 8 bits of
            // word 1.
            iArr[i >>> 2] = iArr[i >>> 2] | ((bArr[i] & 255) << ((i & 3) << 3));
        }
        return iArr;
    }

    private static byte[] intsToBytes(int[] iArr, boolean z) {
        ChangeQuickRedirect changeQuickRedirect = XxteaCore.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{iArr, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{iArr, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "");
        }

        // length starts as the number of bytes all the words can hold.
        int length = iArr.length << 2;
        int i;
        if (z) {
            // When z is set, the last word holds the stored byte count and is not output. The
            // count must fall within the last 4 data bytes: 3 words leave 8 data bytes, so counts
            // 5 to 8 are accepted and any other count returns null.
            i = iArr[iArr.length - 1];
            length -= 4;
            if (i < length - 3 || i > length) {
                return null;
            }
        } else {
            i = length;
        }
        byte[] bArr = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            // Byte i is taken from word i/4 shifted right by 8*(i%4), and the cast keeps the low 8
            // bits.
            bArr[i2] = (byte) (iArr[i2 >>> 2] >>> ((i2 & 3) << 3));
        }
        return bArr;
    }
}
