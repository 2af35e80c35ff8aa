/*
 * Wraps text in padding taken from the key and XORs it with an RC4-style keystream. The keystream
 * is keyed by the caller's string followed by that string's PackageUtils encoding. encrypt builds
 * the padded text and calls Rc4Cipher.transform. decrypt calls Rc4Cipher.transformAlt, which runs
 * the same XOR, and then strips the padding. Both methods catch any Throwable and return null, so
 * a short key or a short decrypted string comes back as null rather than an exception.
 */
package com.meituan.android.yoda.xxtea;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.SecureRandom;

public final class Rc4XxteaCipher {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6967966810698675198L);
    }

    private static String encrypt(String str, String suffix) {
        try {
            suffix += PackageUtils.encode(suffix.getBytes()).replace("", "").replace("", "");
            // The prefix is the 8 characters of the extended key from index len-10 up to len-2,
            // and the trailer is key characters 2 to 5. An extended key shorter than 10 characters
            // throws StringIndexOutOfBoundsException, which the catch turns into null.
            int start = suffix.length() - 10;
            int end = suffix.length() - 2;
            str = suffix.substring(start, end) + str + suffix.substring(2, 6);
            // Three bytes from SecureRandom.generateSeed are appended as text before the XOR, so
            // the last characters of the output vary from call to call for the same input.
            return Rc4Cipher.transform(str + new String(new SecureRandom().generateSeed(3)), suffix);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String decrypt(String str, String str2) {
        try {
            String key = str2 + PackageUtils.encode(str2.getBytes()).replace("", "").replace("", "");
            // Because transform and transformAlt both call rc4Xor, XOR with the same keystream
            // restores the padded text. A result shorter than 15 characters makes the substring
            // below throw, so the method returns null.
            String alt = Rc4Cipher.transformAlt(str, key);
            // 去掉加密时拼接的 8 位前缀和 7 位后缀
            return alt.substring(8, alt.length() - 7);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * A symmetric XOR stream: applying it twice with the same key returns the original string.
     */
    static final class Rc4Cipher {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static String transform(String str, String str2) {
            return rc4Xor(str, str2);
        }

        public static String transformAlt(String str, String str2) {
            return rc4Xor(str, str2);
        }

        /**
         * Builds a 256-entry permutation from the key, draws one keystream value per input
         * character and XORs them pairwise. Keystream values lie in 0..255, so only the low 8 bits
         * of each char change, and the output length equals the input length.
         */
        private static String rc4Xor(String str, String str2) {

            ChangeQuickRedirect changeQuickRedirect = Rc4Cipher.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "");
            }

            Integer[] numArr = new Integer[256];
            Character[] chArr = new Character[str.length()];
            StringBuffer stringBuffer = new StringBuffer();
            // The permutation must be filled by the key schedule before generateKeystream reads
            // it.
            initKeySchedule(numArr, str2);
            generateKeystream(numArr, chArr, str.length());
            for (int i = 0; i < str.length(); i++) {
                stringBuffer.append((char) (((int) str.charAt(i)) ^ chArr[i].charValue()));
            }
            return stringBuffer.toString();
        }

        private static void initKeySchedule(Integer[] numArr, String str) {
            ChangeQuickRedirect changeQuickRedirect = Rc4Cipher.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{numArr, str}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{numArr, str}, null, changeQuickRedirect, true, "");
                return;
            }

            for (int i = 0; i < 256; i++) {
                numArr[i] = Integer.valueOf(i);
            }
            int i2 = 0;
            for (int i3 = 0; i3 < 256; i3++) {
                // j accumulates S[i] plus the key char at i mod key length, reduced mod 256. For
                // example, i=0, S[0]=0, j=0 and key char 'a' (97) give j=97, so S[0] and S[97] are
                // swapped. An empty key makes the modulo throw ArithmeticException.
                i2 = (((numArr[i3].intValue() + i2) + str.charAt(i3 % str.length())) % 256);
                swap(numArr, i3, i2);
            }
        }

        private static void generateKeystream(Integer[] numArr, Character[] chArr, int i) {
            ChangeQuickRedirect changeQuickRedirect = Rc4Cipher.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{numArr, chArr, new Integer(i)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{numArr, chArr, new Integer(i)}, null, changeQuickRedirect, true, "");
                return;
            }

            int i2 = 0;
            int i3 = 0;
            // i steps through the permutation cyclically and j adds S[i]. Because both start at 0,
            // the first step uses index 1. After the swap, the output is S[(S[i]+S[j]) mod 256],
            // which keeps every keystream value in 0..255.
            for (int i4 = 0; i4 < i; i4++) {
                i2 = (i2 + 1) % 256;
                i3 = (numArr[i2].intValue() + i3) % 256;
                swap(numArr, i2, i3);
                chArr[i4] = Character.valueOf((char) numArr[(numArr[i2].intValue() + numArr[i3].intValue()) % 256].intValue());
            }
        }

        private static void swap(Integer[] numArr, int i, int i2) {

            ChangeQuickRedirect changeQuickRedirect = Rc4Cipher.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{numArr, new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{numArr, new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, "");
                return;
            }

            Integer num = numArr[i];
            numArr[i] = numArr[i2];
            numArr[i2] = num;
        }

        public Rc4Cipher() {
        }
    }

}
