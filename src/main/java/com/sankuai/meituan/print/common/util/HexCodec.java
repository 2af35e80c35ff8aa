/*
 * Converts between text, byte lists and hexadecimal strings for print data. encodeToHex encodes
 * text as GBK and passes the bytes to bytesToHex, which writes two uppercase digits per byte.
 * hexToBytes reverses that, checking each digit with isHexChar and converting it with
 * hexCharValue. splitBytes cuts a byte list into size-bounded chunks that prefer to end after a
 * newline byte, and toJsonArray hex-encodes each chunk into a JSON array. Every method except
 * hexCharValue first lets PatchProxy dispatch the call when isSupport accepts changeQuickRedirect.
 */
package com.sankuai.meituan.print.common.util;

import com.alibaba.fastjson.JSONArray;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class HexCodec {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by a nibble value from 0 to 15, so every digit comes out uppercase.
     */
    public static final char[] HEX_CHARS;

    static {
        Paladin.record(-450094773901134327L);
        HEX_CHARS = "0123456789ABCDEF".toCharArray();
    }

    public static String encodeToHex(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "aff01292b7eb1f621d9ea3c4d4dcd78a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "aff01292b7eb1f621d9ea3c4d4dcd78a");
        }
        return bytesToHex(getGbkBytes(str));
    }

    private static List<Byte> getGbkBytes(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c81f6f2bdf0f7c36b35fee9b9c32e1ef", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c81f6f2bdf0f7c36b35fee9b9c32e1ef");
        }
        ArrayList arrayList = new ArrayList();
        try {
            // A null string throws NullPointerException. If GBK is unavailable, getBytes throws
            // before the loop, so the stack trace is printed and an empty list is returned.
            for (byte b : str.getBytes("GBK")) {
                arrayList.add(Byte.valueOf(b));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public static String bytesToHex(List<Byte> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "68fea2662ed0675b0451c5b3037164a8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "68fea2662ed0675b0451c5b3037164a8");
        } else if (list.isEmpty()) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (Byte b : list) {
                byte byteValue = b.byteValue();
                // Masking with 255 before shifting keeps the sign bit out. Byte -1 becomes 0xFF,
                // with high and low nibbles both 15, giving "FF"; byte 10 gives "0A".
                sb.append(HEX_CHARS[(byteValue & 255) >> 4]);
                sb.append(HEX_CHARS[byteValue & 15]);
            }
            return sb.toString();
        }
    }

    /**
     * Odd-length input gives an empty list. Each two-character pair is parsed by Integer.decode
     * with a 0x prefix, so a non-hex pair throws NumberFormatException. The cast to byte turns
     * values 128 to 255 into negative bytes.
     */
    private static List<Byte> hexToByteList(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9645efe878bad3b0720d4812bd0227c5", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9645efe878bad3b0720d4812bd0227c5");
        }
        ArrayList arrayList = new ArrayList();
        if (str.length() % 2 == 1) {
            return arrayList;
        }
        for (int i = 0; i < str.length() / 2; i++) {
            arrayList.add(Byte.valueOf((byte) (Integer.decode("0x" + str.substring(i * 2, (i * 2) + 2)).intValue() & 255)));
        }
        return arrayList;
    }

    // Splits the bytes into chunks of at most chunkSize, ending a chunk right after a newline byte where one is found.
    private static List<List<Byte>> splitBytes(List<Byte> list, int chunkSize) {
        Object[] objArr = {list, Integer.valueOf(chunkSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8d29f25ed316a5e565d7eb20c47fce91", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8d29f25ed316a5e565d7eb20c47fce91");
        }
        ArrayList chunks = new ArrayList();
        // A chunk size of zero, or one at least the list length, returns the input list itself as
        // the only chunk. An empty list therefore comes back as one empty chunk.
        if (chunkSize == 0 || chunkSize >= list.size()) {
            chunks.add(list);
            return chunks;
        }
        // Holds the exclusive end index of each chunk in increasing order; the last entry is the
        // list size.
        ArrayList cutPoints = new ArrayList();
        Byte newline = Byte.valueOf("10");
        int size = list.size();
        int start = 0;
        while (start < list.size()) {
            int end = start + chunkSize;
            // The remainder fits in one chunk, so the final cut is at the end of the list.
            if (end >= size) {
                cutPoints.add(Integer.valueOf(size));
                break;
            }
            if (end > size) {
                end = size;
            }
            // Scans backward from the last index a full chunk could hold, stopping before start
            // itself. A newline at pos ends the chunk just after it; otherwise the chunk is cut at
            // its full size.
            int pos = end - 1;
            while (true) {
                if (pos <= start) {
                    start = end;
                    break;
                }
                if (list.get(pos).equals(newline)) {
                    pos++;
                    start = pos;
                    break;
                }
                pos--;
            }
            cutPoints.add(Integer.valueOf(start));
        }
        int index = 0;
        // Consecutive cut points become subList ranges, so the chunks are views backed by the
        // input list.
        while (index < cutPoints.size()) {
            if (index == 0) {
                chunks.add(list.subList(0, ((Integer) cutPoints.get(index)).intValue()));
            } else {
                chunks.add(list.subList(((Integer) cutPoints.get(index - 1)).intValue(), ((Integer) cutPoints.get(index)).intValue()));
            }
            index++;
        }
        return chunks;
    }

    private static JSONArray toJsonArray(List<List<Byte>> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "17ea42c0b1ac0c7601faedd4cb62a1b3", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "17ea42c0b1ac0c7601faedd4cb62a1b3");
        }
        JSONArray jSONArray = new JSONArray();
        for (List<Byte> chunk : list) {
            jSONArray.add(bytesToHex(chunk));
        }
        return jSONArray;
    }

    /**
     * Accepts upper- or lower-case digits. An odd length or any non-hex character throws a plain
     * Exception, and null input throws NullPointerException. For example, "1aFF" becomes {0x1A,
     * (byte) 0xFF}.
     */
    public static byte[] hexToBytes(String str) throws Exception {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4b73725efc68d8d8c5d1bcd3a0521ec9", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4b73725efc68d8d8c5d1bcd3a0521ec9");
        }
        if (str.length() % 2 == 1) {
            throw new Exception("bytes_str's length can't be odd");
        }
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            char high = str.charAt(i);
            char low = str.charAt(i + 1);
            if (isHexChar(high) && isHexChar(low)) {
                // The high digit fills bits 4 to 7 and the low digit fills bits 0 to 3: the pair
                // '1','a' gives 1<<4 | 10 = 26.
                Byte value = Byte.valueOf((byte) ((hexCharValue(high) << 4) | hexCharValue(low)));
                bytes[i / 2] = value.byteValue();
            } else {
                throw new Exception("bytes_str must be 0~9,a~f,A~F");
            }
        }
        return bytes;
    }

    private static void runDemo(String[] args) {
        Object[] objArr = {args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1396c337071837624e999300745b05e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1396c337071837624e999300745b05e3");
            return;
        }
        // Twelve sample bytes traced through splitBytes with chunk size 5. From 0, the scan finds
        // the newline at index 3 and cuts at 4. From 4, no newline lies in indexes 5 to 8, so it
        // cuts at 9. From 9, the rest fits and it cuts at 12. The chunks [1,2,3,10], [5,1,2,3,4]
        // and [10,10,1] become "0102030A", "0501020304" and "0A0A01".
        ArrayList arrayList = new ArrayList();
        arrayList.add(Byte.valueOf("1"));
        arrayList.add(Byte.valueOf("2"));
        arrayList.add(Byte.valueOf("3"));
        arrayList.add(Byte.valueOf("10"));
        arrayList.add(Byte.valueOf("5"));
        arrayList.add(Byte.valueOf("1"));
        arrayList.add(Byte.valueOf("2"));
        arrayList.add(Byte.valueOf("3"));
        arrayList.add(Byte.valueOf("4"));
        arrayList.add(Byte.valueOf("10"));
        arrayList.add(Byte.valueOf("10"));
        arrayList.add(Byte.valueOf("1"));
        toJsonArray(splitBytes(arrayList, 5));
    }

    private static boolean isHexChar(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "87f355c6530aff399ee06ccdf7f5097b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "87f355c6530aff399ee06ccdf7f5097b")).booleanValue();
        } else if ((c <= '/' || c >= ':') && ((c <= '@' || c >= 'G') && (c <= '`' || c >= 'g'))) {
            return false;
        } else {
            return true;
        }
    }

    private static int hexCharValue(char c) {
        if (c > '/' && c < ':') {
            return c - '0';
        }
        if (c > '@' && c < 'G') {
            // Subtracting '7' (55) maps 'A' (65) to 10, and subtracting 'W' (87) maps 'a' (97) to
            // 10. Any other character yields 0, which is why hexToBytes checks isHexChar first.
            return c - '7';
        }
        return (c <= '`' || c >= 'g') ? 0 : c - 'W';
    }
}
