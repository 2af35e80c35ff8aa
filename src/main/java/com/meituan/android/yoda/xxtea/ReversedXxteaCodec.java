/*
 * Turns strings into and back from a reversed, character-swapped form of XxteaCore output. In both
 * directions the key is first passed through PackageUtils.encode and a character swap. Any
 * Throwable yields null.
 */
package com.meituan.android.yoda.xxtea;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReversedXxteaCodec {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5273831411484766902L);
    }

    public static String encode(String str, String key) {
        try {
            byte[] keyBytes = PackageUtils.encode(key.getBytes()).getBytes();
            String encrypt = XxteaCore.encryptToBase64(str, new String(keyBytes).replace("=", ")").replace("+", "("));
            // In the output, '/' becomes '(' and '+' becomes ')', and then the whole string is
            // reversed.
            return new StringBuffer(encrypt.replace("/", "(").replace("+", ")")).reverse().toString();
        } catch (Throwable th) {
            return null;
        }
    }

    private static String decode(String str, String key) {
        try {
            // The string is reversed first, then ')' becomes '+' and '(' becomes '/', the opposite
            // of the swaps encode applies to its output.
            String reversed = new StringBuffer(str).reverse().toString().replace(")", "+").replace("(", "/");
            byte[] keyBytes = PackageUtils.encode(key.getBytes()).getBytes();
            return XxteaCore.decryptBase64ToString(reversed, new String(keyBytes).replace("(", "+").replace(")", "="));
        } catch (Throwable th) {
            return null;
        }
    }
}
