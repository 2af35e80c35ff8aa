package com.sankuai.wme.utils.encrypt;

import com.meituan.android.paladin.Paladin;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds an MD5 signature over sorted parameter values plus a salt.
 */

public final class SignUtils {

    static {
        Paladin.record(2525182048331641692L);
    }

    public static final String salt = "YOUR_SIGN_SALT";
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();


    public static final String signParamName = "sign";

    private static String bytesToHex(byte[] bytes) {
        if (bytes.length == 0) {
            return "";
        }

        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            int i = b & 0xFF;
            // The high and low nibbles each index the table, so 0x3C becomes "3C" in uppercase.
            hex.append(HEX_DIGITS[i >> 4]).append(HEX_DIGITS[i & 0xF]);
        }
        return hex.toString();
    }

    private static String concatSorted(List<String> values) {
        StringBuilder builder = new StringBuilder();
        // Sorting makes the sign independent of the order the values arrive in. It also reorders
        // the caller's list in place.
        Collections.sort(values);
        for (String value : values) {
            builder.append(value);
        }
        // The salt always goes after all the values.
        builder.append(salt);
        return builder.toString();
    }

    private static String md5Hex(String input) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            // Uses the platform default charset, so any side checking the sign must encode the
            // values the same way.
            digest.update(input.getBytes());
            byte[] messageDigest = digest.digest();
            String signCompute = bytesToHex(messageDigest);
            return signCompute;
        } catch (java.security.NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; this literal then becomes the sign value.
        return "md5Error";
    }

    private static String md5Sign(List<String> paramsValue) {
        return md5Hex(concatSorted(paramsValue));
    }

    private static Map<String, String> signParams(List<String> allValues) {
        String sign = md5Sign(allValues);
        Map<String, String> result = new HashMap<>();
        result.put(signParamName, sign);
        return result;
    }


    /**
     * Returns the first value stored under the key.
     * @param map map of keys to String[] values
     * @param str key
     * @return the first value, or null if the key has no entry
     */
    private static String getFirstValue(Map map, String str) {
        Object obj = map.get(str);
        if (obj == null) {
            return null;
        } else {
            // Stored values must be String[]. Any other type throws ClassCastException, and an
            // empty array throws on index 0.
            return ((String[]) obj)[0];
        }
    }

    /**
     * Returns all values stored under the key.
     * @param map map of keys to String[] values
     * @param str key
     * @return the values, or an empty array if the key has no entry
     */
    private static String[] getAllValues(Map map, String str) {
        String[] result;
        Object obj = map.get(str);
        if (obj == null) {
            return new String[0];
        } else {
            // Returns the stored array itself, so changes to it write through to the map.
            result = ((String[]) obj);
        }
        return result;
    }
}
