/*
 * Static helpers for byte arrays: hex formatting, little-endian packing and unpacking of short,
 * int and long, stripping a repeated byte from either end, range copying, concatenation, content
 * comparison and conversion between a 16-byte array and a UUID. Most methods first ask PatchProxy
 * whether a replacement is registered for them and, if so, return its result instead of running
 * their own body; toSpacedHex and hexToBytes have no such check. Apart from that check the methods
 * keep no state: the only shared fields are the EMPTY_BYTES constant, returned for empty or
 * rejected input, and the changeQuickRedirect hook passed to PatchProxy. Private helpers reuse
 * each other: isEmpty guards the strip and decode methods, and copyFromOffset delegates to
 * copyRange.
 */
package com.meituan.banma.matrix.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

public final class ByteUtils {

    static {
        // Runs once when the class is loaded, handing Paladin a fixed long constant.
        Paladin.record(-2868535570327240096L);
    }

    /**
     * Shared zero-length result returned by several methods for empty, fully stripped or rejected
     * input, so those paths allocate nothing.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Static hook that the patch checks copy into a local and pass to PatchProxy together with the
     * packed arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 十六进制
     *
     * @param bytes 包含待转为十六进制的数组
     * @return 返回十六进制 空格分割
     */
    private static String toSpacedHex(byte[] bytes) {
        // Null and empty input both yield the empty string rather than an exception.
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int byteIndex = 0; byteIndex < bytes.length; byteIndex++) {
            // Each byte becomes two upper-case digits plus a space, so the result keeps a trailing
            // space: {0x0A, -1} gives "0A FF ". Formatter treats a negative Byte as unsigned,
            // which is why -1 prints as FF and not as a signed value.
            builder.append(String.format("%02X ", bytes[byteIndex]));
        }
        return builder.toString();
    }

    /**
     * 十六进制
     *
     * @param bytes 包含待转为十六进制的数组
     * @return 返回十六进制
     */
    public static String toHex(byte[] bytes) {
        Object[] objArr = {bytes};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        // If PatchProxy reports support for this method, the dispatched result is cast and
        // returned, and the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6183fb9a1b8f958b6cffbdf0eb0e99ca", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6183fb9a1b8f958b6cffbdf0eb0e99ca");
        }
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int byteIndex = 0; byteIndex < bytes.length; byteIndex++) {
            // Same digits as toSpacedHex but with no separator: {0x0A, -1} gives "0AFF". The
            // output length is always twice the input length.
            builder.append(String.format("%02X", bytes[byteIndex]));
        }
        return builder.toString();
    }

    /**
     * 十六进制
     *
     * @return 返回十六进制
     */
    private static String shortArrayToHex(short[] bytes) {
        Object[] objArr = {bytes};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ffa016db2cac4c811c943f29a9ef1ae4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ffa016db2cac4c811c943f29a9ef1ae4");
        }
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Each short takes four digits and a trailing space; a negative value is printed as
            // unsigned, so -2 gives "FFFE ".
            builder.append(String.format("%04X ", bytes[i]));
        }
        return builder.toString();
    }

    /**
     * 十六进制
     *
     * @return 返回十六进制 空格分割
     */
    private static String intArrayToHex(int[] values) {
        Object[] objArr = {values};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8699f48050689a74129ca165c409d80a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8699f48050689a74129ca165c409d80a");
        }
        if (values == null || values.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // Eight digits per int with a trailing space; -1 gives "FFFFFFFF ".
            builder.append(String.format("%08X ", values[i]));
        }
        return builder.toString();
    }

    /**
     * The byte at each visited position is read as the length of the chunk that follows it, and
     * the scan jumps over that chunk. The result is the prefix up to the first position holding a
     * zero or negative length byte.
     */
    public static byte[] trimAtNullTerminator(final byte[] source) {
        Object[] objArr = {source};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "259578d1addaea91e634ce203973071c", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "259578d1addaea91e634ce203973071c");
        }

        if (source == null || source.length == 0) {
            // Null and empty input both map to the shared empty array, so the result is never
            // null.
            return EMPTY_BYTES;
        }
        // i advances by the length byte plus one. For {2, a, b, 0, x}: i=0 holds 2, so i becomes
        // 3; position 3 holds 0, so the first 3 bytes {2, a, b} are returned. If a jump lands at
        // or past the end, the loop ends without cutting.
        for (int i = 0, len = source.length; i < len; i += source[i] + 1) {
            if (source[i] == (byte) 0) {
                return Arrays.copyOfRange(source, 0, i);
            } else if (source[i] < 0) {
                return Arrays.copyOfRange(source, 0, i);
            }
        }
        // When no zero or negative length byte is reached, the input array itself is returned, not
        // a copy.
        return source;
    }

    /**
     * Drops every leading occurrence of aByte: {0, 0, 5, 0} with aByte 0 gives {5, 0}. An array
     * made only of aByte gives EMPTY_BYTES, while null or empty input is returned unchanged.
     */
    private static byte[] stripLeading(byte[] source, byte aByte) {
        Object[] objArr = {source, aByte};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "302c9e9e5c6030eec920568280d58731", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "302c9e9e5c6030eec920568280d58731");
        }
        if (isEmpty(source)) {
            return source;
        }
        for (int i = 0; i < source.length; i++) {
            if (source[i] != aByte) {
                return Arrays.copyOfRange(source, i, source.length);
            }
        }
        return EMPTY_BYTES;
    }

    /**
     * Mirror of stripLeading, scanning from the end: {0, 5, 0, 0} with aByte 0 gives {0, 5},
     * keeping the inner zero.
     */
    private static byte[] stripTrailing(byte[] source, byte aByte) {
        Object[] objArr = {source, aByte};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "53b7ba4a6258262872e3f8962219e479", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "53b7ba4a6258262872e3f8962219e479");
        }
        if (isEmpty(source)) {
            return source;
        }
        for (int i = source.length - 1; i >= 0; i--) {
            if (source[i] != aByte) {
                return Arrays.copyOfRange(source, 0, i + 1);
            }
        }
        return EMPTY_BYTES;
    }

    /**
     * hex转byte[]
     *
     * @param hex hex
     * @return byte[]
     */
    private static byte[] hexToBytes(String hex) {
        int len = hex.length();
        // Rounding up leaves room for an odd trailing digit. For "ABC" the array has (3+1)/2 = 2
        // slots.
        byte[] data = new byte[(len + 1) / 2];
        for (int i = 0; i < len; i += 2) {
            // For "ABC" the pairs are "AB" and then the lone "C", so the result is {0xAB, 0x0C};
            // the last digit is read as a whole byte, not as a high nibble. A null string or a
            // non-hex character throws, from length() or from parseInt.
            String hexByte = hex.substring(i, i + Math.min(2, len - i));
            data[i / 2] = (byte) Integer.parseInt(hexByte, 16);
        }
        return data;
    }

    private static boolean isEmpty(byte[] source) {
        Object[] objArr = {source};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8fd962acec17dd5b41c913a08b9f40ad", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8fd962acec17dd5b41c913a08b9f40ad");
        }
        // Null counts as empty, which lets callers use one check for both cases.
        return (source == null || source.length == 0);
    }

    /**
     * Packs the value low byte first: 0x1234 gives {0x34, 0x12}.
     */
    private static byte[] shortToBytes(short value) {
        Object[] objArr = {Short.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "fa345d7b1f270caa56f11b9176874a21", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "fa345d7b1f270caa56f11b9176874a21");
        }
        // Convert to little-endian
        return new byte[]{(byte) (value), // LSB
                (byte) (value >>> 8)};       // MSB
    }

    private static byte[] intToBytes(int value) {
        Object[] objArr = {Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f6797e51e9d2ed8909e8f19fabbc4d96", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f6797e51e9d2ed8909e8f19fabbc4d96");
        }
        // Convert to little-endian
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Byte i holds bits 8*i to 8*i+7, giving little-endian order: 0x12345678 gives {0x78,
            // 0x56, 0x34, 0x12}. The unsigned shift keeps sign bits out of the higher bytes before
            // the cast.
            bytes[i] = (byte) (value >>> (i * 8));
        }
        return bytes;
    }

    private static byte[] longToBytes(long value) {
        Object[] objArr = {Long.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e7e012d09e4c8f0d17b85612f63df916", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e7e012d09e4c8f0d17b85612f63df916");
        }
        // Convert to little-endian
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            // Same low-byte-first loop over eight bytes, so the long 1 gives {1, 0, 0, 0, 0, 0, 0,
            // 0}.
            bytes[i] = (byte) (value >>> (i * 8));
        }
        return bytes;
    }

    private static short bytesToShort(byte[] source) {
        Object[] objArr = {source};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f00d702a7b8a86972310e94b92547339", 4611686018427387904L)) {
            return (Short) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f00d702a7b8a86972310e94b92547339");
        }
        if (isEmpty(source)) {
            // Null or empty input returns -1 instead of reading any bytes.
            return -1;
        }
        // Reverses shortToBytes using only source[0] and source[1]; any later bytes are ignored.
        // Masking with 0xFF stops sign extension, and the final cast restores the sign: {0x00,
        // 0x80} gives -32768.
        return (short) (((source[1] & 0xFF) << 8) | (source[0] & 0xFF));
    }

    private static int bytesToInt(byte[] source) {
        Object[] objArr = {source};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c26445179b1b87851b61f289ee42613b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c26445179b1b87851b61f289ee42613b");
        }
        // Same -1 result for null or empty input as bytesToShort.
        if (isEmpty(source)) {
            return -1;
        }
        // Reverses intToBytes using the first four bytes: {0x78, 0x56, 0x34, 0x12} gives
        // 0x12345678.
        return ((source[3] & 0xFF) << 24) |
                ((source[2] & 0xFF) << 16) |
                ((source[1] & 0xFF) << 8) |
                (source[0] & 0xFF);
    }

    /**
     * Two nulls are equal; one null against a non-null array is unequal; otherwise lengths must
     * match and then every byte, checked in order until the first difference.
     */
    private static boolean contentEquals(byte[] a, byte[] b) {
        Object[] objArr = {a, b};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2937ea8764807f375ea12e54891d79b9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2937ea8764807f375ea12e54891d79b9");
        }
        if (a == null && b == null) {
            return true;
        }

        if (a != null && b != null) {
            int i = 0;
            int len = a.length;
            if (len != b.length) {
                return false;
            }

            while (i < len) {
                if (a[i] != b[i]) {
                    return false;
                }
                i++;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 从指定的下标开始拷贝byte[]
     *
     * @param original 包含待拷贝的数组
     * @param from     从哪个下标开始拷贝
     * @return 拷贝后的数组
     */
    private static byte[] copyFromOffset(final byte[] original, final int from) {
        Object[] objArr = {original, Integer.valueOf(from)};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9604728ac0bb5f03acab4d751b11ccf5", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9604728ac0bb5f03acab4d751b11ccf5");
        }
        // Copies from the offset to the end: for a 10-byte array and from 4, len is 6 and bytes 4
        // to 9 are returned. An offset equal to or past the length makes len zero or negative, and
        // copyRange then returns EMPTY_BYTES.
        final int len = original.length - from;
        return copyRange(original, from, len);
    }

    /**
     * 从指定的下标开始拷贝byte[]
     *
     * @param original 包含待拷贝的数组
     * @param from     从哪个下标开始拷贝
     * @param len      拷贝长度
     * @return 拷贝后的数组
     */
    private static byte[] copyRange(final byte[] original, final int from, final int len) {
        Object[] objArr = {original, Integer.valueOf(from), Integer.valueOf(len)};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "057ce26558a30b6e93eb2fbddafd4149", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "057ce26558a30b6e93eb2fbddafd4149");
        }
        //参数非法
        if (original == null || from < 0 || len <= 0 || len > original.length) {
            // A null array, a negative start, a non-positive length or a length larger than the
            // whole array returns the shared empty array instead of throwing.
            return EMPTY_BYTES;
        }

        byte[] newArray = new byte[len];
        System.arraycopy(original, from, newArray, 0, len);
        return newArray;
    }

    /**
     * byte[] 连接
     *
     * @param left  左
     * @param right 右
     * @return 拼接后的byte[]
     */
    private static byte[] concat(byte[] left, byte[] right) {
        Object[] objArr = {left, right};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "76092329228b203a1ccd9199af1afa31", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "76092329228b203a1ccd9199af1afa31");
        }
        // 参数非法
        if (left == null || right == null) {
            // If either side is null the result is empty, not the other array.
            return EMPTY_BYTES;
        }

        // The result is always a new array, even when one side is empty.
        byte[] all = new byte[left.length + right.length];
        System.arraycopy(left, 0, all, 0, left.length);
        System.arraycopy(right, 0, all, left.length, right.length);
        return all;
    }

    public static UUID bytesToUuid(byte[] bytes) {
        Object[] objArr = {bytes};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c10ecad75946e0774b4277e74b915aac", 4611686018427387904L)) {
            return (UUID) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c10ecad75946e0774b4277e74b915aac");
        }
        // ByteBuffer reads big-endian by default, so bytes 0 to 7 form the most significant half
        // and bytes 8 to 15 the least. Bytes after the 16th are ignored, and fewer than 16 make
        // getLong throw.
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        long firstLong = byteBuffer.getLong();
        long secondLong = byteBuffer.getLong();
        return new UUID(firstLong, secondLong);
    }

    private static byte[] uuidToBytes(UUID uuid) {
        Object[] objArr = {uuid};
        ChangeQuickRedirect changeQuickRedirect = ByteUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5f6ed92bb4c9a481a075f1b8181acb65", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5f6ed92bb4c9a481a075f1b8181acb65");
        }
        // Inverse of bytesToUuid: both halves are written big-endian into a fresh 16-byte array,
        // so passing the result back to bytesToUuid gives an equal UUID.
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[16]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        // array() returns the buffer's backing array, which is the 16-byte array wrapped above.
        return byteBuffer.array();
    }
}
