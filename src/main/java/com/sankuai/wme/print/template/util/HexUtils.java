/*
 * Converts between text, bytes and hex strings for printer output. toHexString encodes a string as
 * GBK and spells each byte as two uppercase hex digits through bytesToHex. hexStringToBytes goes
 * the other way and checks its input strictly. The private helpers split a byte list into chunks
 * of bounded size, preferring to cut after a line-feed byte, and render each chunk as one hex
 * entry of a JSONArray.
 */
package com.sankuai.wme.print.template.util;

import com.alibaba.fastjson.JSONArray;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class HexUtils {

    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    /**
     * "A" becomes "41"; a Chinese character takes two GBK bytes and so gives four hex digits.
     */
    public static String toHexString(String str) {
        List<Byte> bytes = stringToBytes(str);
        String result = bytesToHex(bytes);
        return result;
    }

    private static List<Byte> stringToBytes(String str) {
        List<Byte> bytes = new ArrayList<>();
        try {
            byte[] b = str.getBytes("GBK");
            for (byte cb : b) {
                bytes.add(cb);
            }
        } catch (UnsupportedEncodingException e) {
            // The exception is only printed, so the list comes back empty and toHexString returns
            // "".
            e.printStackTrace();
        }
        return bytes;
    }


    public static String bytesToHex(List<Byte> bytes) {
        if (bytes.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff first stops negative bytes from sign-extending. Byte -1 gives 255
            // >> 4 = 15 and 15 & 0xf = 15, so "FF"; shifting -1 directly would give a negative
            // index.
            sb.append(hexDigits[(b & 0xff) >> 4]);
            sb.append(hexDigits[b & 0xf]);
        }
        return sb.toString();
    }


    private static List<Byte> hexToBytes(String str) {
        List<Byte> res = new ArrayList<>();
        // An odd length yields an empty list rather than an error. Each pair goes through
        // Integer.decode, so "1B40" gives 0x1B and 0x40, while a non-hex pair throws
        // NumberFormatException.
        if (str.length()%2 ==1) {
            return res;
        }
        for (int k = 0; k < str.length()/2; ++ k) {
            Integer temp = Integer.decode("0x" + str.substring(k*2, k*2 + 2));
            res.add((byte)(temp & 0xFF));
        }
        return res;
    }

    private static List<List<Byte>> splitByNewline(List<Byte> bytes, int width) {
        List<List<Byte>> res = new ArrayList<>();
        // A width of 0, or a list no longer than width, comes back whole as a single chunk.
        if (width == 0 || width >= bytes.size()) {
            res.add(bytes);
            return res;
        }
        // LFValue is byte 10, the line-feed character.
        Byte LFValue = Byte.valueOf("10");
        List<Integer> splitIndex = new ArrayList<>();
        int i = 0;
        // 划分断点位置
        while (i < bytes.size()) {
            // 一段报文长度
            int j = i + width;
            // 最后一段直接加入结果
            if (j >= bytes.size()) {
                splitIndex.add(bytes.size());
                break;
            }
            // 最后一段末尾有可能小于width
            if (j > bytes.size()) {
                j = bytes.size();
            }

            boolean getNewline = false;
            // 是否换行符处分段
            for (int k = j - 1; k > i; --k) {
                if (bytes.get(k).equals(LFValue)) {
                    getNewline = true;
                    // 是换行符，换行符包含在该段正文中
                    i = k + 1;
                    splitIndex.add(i);
                    break;
                }
            }
            // With no line feed in the window, the chunk is exactly width bytes.
            if (!getNewline) {
                // 无换行符，直接分段
                i = j;
                splitIndex.add(i);
            }
        }

        // Each entry in splitIndex is an exclusive end, and each chunk starts where the previous
        // one ended. subList returns views over the input list, not copies.
        for (int k = 0; k < splitIndex.size(); ++k) {
            if (k == 0) {
                res.add(bytes.subList(0, splitIndex.get(k)));
            } else {
                res.add(bytes.subList(splitIndex.get(k-1), splitIndex.get(k)));
            }
        }
        return res;

    }

    /**
     * Each chunk becomes one hex string entry, in the same order.
     */
    private static JSONArray toJsonArray(List<List<Byte>> splitList) {
        JSONArray res = new JSONArray();
        for (List<Byte> list : splitList) {
            res.add(bytesToHex(list));
        }
        return res;
    }


    /**
     * Convert hex string to byte array
     *
     * @param bytes_str Hex string, for example: 0A1F2B3C4D
     * @return byte array
     */
    public static byte[] hexStringToBytes(String bytes_str) throws Exception {
        // Hex's length will be even
        if (bytes_str.length() % 2 == 1) {
            throw new Exception("bytes_str's length can't be odd");
        }
        byte[] bytes;
        // Each byte is represented by 2 char in hex string
        bytes = new byte[bytes_str.length() / 2];
        // Both digits are checked before they are combined, and upper and lower case are both
        // accepted; "0a" gives (0 << 4) | 10 = 0x0A.
        for (int i = 0; i < bytes_str.length(); i += 2) {
            char c0 = bytes_str.charAt(i);
            char c1 = bytes_str.charAt(i + 1);
            if (!isHexChar(c0) || !isHexChar(c1)) {
                throw new Exception("bytes_str must be 0~9,a~f,A~F");
            }
            byte b = (byte) ((hexCharValue(c0) << 4) | hexCharValue(c1));
            bytes[i / 2] = b;
        }
        return bytes;
    }

    /**
     * With width 5 the twelve demo bytes get cut points 4, 9 and 12, giving [1,2,3,10], then
     * [5,1,2,3,4] because that window holds no line feed, then [10,10,1] as the remainder.
     */
    private static void splitb64Demo(String[] args) {
        List<Byte> demo = new ArrayList<>();
        demo.add(Byte.valueOf("1"));
        demo.add(Byte.valueOf("2"));
        demo.add(Byte.valueOf("3"));
        demo.add(Byte.valueOf("10"));
        demo.add(Byte.valueOf("5"));
        demo.add(Byte.valueOf("1"));
        demo.add(Byte.valueOf("2"));
        demo.add(Byte.valueOf("3"));
        demo.add(Byte.valueOf("4"));
        demo.add(Byte.valueOf("10"));
        demo.add(Byte.valueOf("10"));
        demo.add(Byte.valueOf("1"));

        HexUtils.toJsonArray(HexUtils.splitByNewline(demo, 5));
    }

    private static boolean isHexChar(char c) {
        // The bounds are exclusive, so the three ranges are exactly '0'-'9', 'A'-'F' and 'a'-'f'.
        return (c > '/' && c < ':') || (c > '@' && c < 'G') || (c > '`' && c < 'g');
    }

    private static int hexCharValue(char hexChar) {
        if (hexChar > '/' && hexChar < ':') {
            // hex character 0~9
            return hexChar - '0';
        }
        if (hexChar > '@' && hexChar < 'G') {
            // hex character A~F
            return hexChar - 'A' + 10;
        }
        if (hexChar > '`' && hexChar < 'g') {
            // hex character a~f
            return hexChar - 'a' + 10;
        }
        // shouldn't reach here
        return 0;
    }
}
