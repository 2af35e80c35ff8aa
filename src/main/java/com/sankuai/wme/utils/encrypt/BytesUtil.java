package com.sankuai.wme.utils.encrypt;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Byte array and hex string helpers.
 */
public final class BytesUtil {

    static{
        Paladin.record(6447662337881409699L);
    }

    /**
     * Converts bytes to a lowercase hex string, two digits per byte.
     * @param byes bytes to convert
     * @return hex string, or null for null or empty input
     */
    private static String bytesToHex(byte[] byes) {
        StringBuilder hexStr = new StringBuilder();
        if (byes != null && byes.length > 0) {
            String hexTemp = "";
            for (byte b: byes) {
                // Masking with 0xFF stops negative bytes from sign-extending, so (byte) -1 gives
                // "ff" rather than "ffffffff".
                hexTemp = Integer.toHexString(0xFF & b);
                if (hexTemp.length() == 2) {
                    hexStr.append(hexTemp);
                } else if (hexTemp.length() <= 1) {
                    // Single-digit values get a leading zero so each byte stays two characters,
                    // e.g. 0x0A becomes "0a".
                    hexStr.append("0").append(hexTemp);
                } else {
                    hexStr.append(hexTemp.substring(hexTemp.length() - 2));
                }
            }
        } else {
            return null;
        }
        return hexStr.toString();
    }

    /**
     * Reads the bytes as one unsigned big-endian value.
     * @param argb bytes, most significant first
     * @return the unsigned value, or 0 for null or empty input
     */
    private static int getUnSignedValue(byte[] argb) {
        if (null == argb ||  argb.length <= 0) {
            return 0;
        }
        int value = 0;
        for (int i = 0; i < argb.length; i++) {
            Log.d("printer",
                "[MtBytesUtil] getUnSignedValue Index(" + i + ") : "
                        + Integer.toHexString(argb[i] & 0xFF));
            // Each byte shifts the earlier ones up 8 bits, so {0x01, 0x02} gives 0x0102 = 258.
            // Only the last four bytes fit in the int, and four bytes with the top bit set give a
            // negative result.
            value = value << 8 | (0xFF & argb[i]);
        }
        return value;
    }

    /**
     * Returns a new array in reverse order. Null or empty input is returned unchanged.
     */
    private static byte[] reverseBytes(byte[] value) {
        if (null == value || value.length <= 0) {
            return value;
        }
        byte[] temp = new byte[value.length];
        int j = value.length - 1;
        for (int i = 0; i < temp.length; i++) {
            temp[i] = value[j];
            j--;
        }
        return temp;
    }

    /**
     * Sums the unsigned values of a range of bytes.
     * @param data bytes to sum
     * @param start index of the first byte
     * @param count number of bytes to sum
     * @return the sum, or 0 for null or empty input
     */
    public static int sumUnsignedBytes(byte[] data, int start, int count) {
        if (data == null || data.length <= 0) {
            return 0;
        }
        int total = 0;
        // Stops at the end of the array, so a count that runs past it sums only the bytes that
        // exist. A start at or beyond the length gives 0.
        for (int i = start; i < data.length && i < count + start; i++) {
            total += (data[i] & 0xFF);
        }
        return total;
    }

    /**
     * Converts each non-empty hex string of the array to bytes.
     * @param strValues hex strings
     * @return list of byte arrays, or null for null or empty input
     */
    private static List<byte[]> hexListToBytes(JSONArray strValues) {
        if (null == strValues || strValues.length() < 1) {
            return null;
        }
        int length = strValues.length();
        List<byte[]> bytesList = new ArrayList<>();
        String strValue;
        for (int i = 0; i < length; i++) {
            strValue = strValues.optString(i);
            if (TextUtils.isEmpty(strValue)) {
                continue;
            }
            // An odd-length string yields null here, and that null is still added to the list.
            byte[] byes = BytesUtil.hexStringToBytes(strValue);
            Log.d("printer", "To be converted String ***************" + strValue);
            bytesList.add(byes);
        }
        return bytesList;
    }

    /**
     * Parses a plain hex string such as "FF60" into bytes.
     * @param hex hex string of even length
     * @return bytes, or null for empty input or odd length
     */
    private static byte[] hexStringToBytes(String hex) {
        byte[] bytes = null;
        if (TextUtils.isEmpty(hex) || hex.length() % 2 != 0) {
            return bytes;
        }
        int length = hex.length();
        bytes = new byte[length / 2];
        int hi;
        int lo;
        for (int i = 0; i < hex.length(); i += 2) {
            // The first character is the high nibble, e.g. "7F" gives 0x70 | 0x0F = 127.
            // Characters that are not hex digits count as 0.
            hi = BytesUtil.hexCharToInt(hex.charAt(i)) << 4;
            lo = BytesUtil.hexCharToInt(hex.charAt(i + 1));
            int num = hi | 0 | lo;
            bytes[i / 2] = (byte) (num);
        }
        return bytes;
    }

    // Parses "0x"-prefixed hex values such as "0x1B0x40" into bytes
    private static byte[] hexToBytes(String hexStr) throws Exception {
        // After uppercasing, "0x1B0x40" splits into ["", "1B", "40"]. The empty piece before the
        // first prefix is why indexing starts at 1.
        String[] tmps = hexStr.toUpperCase().split("0X");

        int maxLength = tmps.length - 1;
        for (int k = 1; k < maxLength + 1; k++) {
            // A one-digit value is padded, so "0x5" reads as 0x05.
            if (tmps[k].length() == 1) {
                tmps[k] = "0" + tmps[k];
            }
        }

        byte[] finalresult = new byte[maxLength];
        for (int i = 0; i < maxLength; i++) {
            int beginIndex = i + 1;
            finalresult[i] = (byte) (hexDigitToByte(tmps[beginIndex]
                    .charAt(0)) << 4
                    | hexDigitToByte(tmps[beginIndex].charAt(1)));
        }
        return finalresult;

    }

    private static byte hexDigitToByte(char c) {
        // A character's position in the digit string is its value. Only uppercase digits match,
        // which is why hexToBytes uppercases first.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }
    private static int hexCharToInt(char ch) {
        // ASCII ranges: '0'-'9', then 'A'-'F' (0x41 - 0x37 = 10), then 'a'-'f' (0x61 - 0x57 = 10).
        if(ch>0x2F && ch<0x3A)
            return ch-0x30;
        if(ch>0x40 && ch<0x47)
            return ch-0x37;
        if(ch>0x60 && ch<0x67)
            return ch - 0x57;
        return 0;
    }

}
