/*
 * Reads and writes Java primitive values (char, short, int, long, float, double) as single bytes
 * in a TiBuffer at a caller-given offset, in big- or little-endian order. Each public method that
 * takes a boolean picks a B variant (most significant byte at offset) or an L variant (least
 * significant byte at offset). Writers split a value into bytes with the charN, shortN, intN and
 * longN helpers, and readers rebuild it with makeChar, makeShort, makeInt or makeLong. Float and
 * double go through their raw int and long bit patterns, so they reuse the int and long paths.
 * Most methods first pass their boxed arguments to PatchProxy through the shared static
 * changeQuickRedirect field, and skip their own body when PatchProxy.isSupport returns true.
 */
package com.sankuai.xm.login.net.mempool.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.login.net.mempool.base.TiBuffer;

public class BitUtils {
    /**
     * Shared by every method below that calls PatchProxy: each passes it to PatchProxy.isSupport
     * and, if that returns true, to accessDispatch. The method body runs only when isSupport
     * returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is loaded, before any method below can be called.
        Paladin.record(-6248572902143074850L);
    }

    /**
     * Little-endian read of two bytes: the byte at offset+1 becomes the high byte and the byte at
     * offset the low byte. With 0x34 at offset and 0x12 at offset+1 the result is the char 0x1234.
     * The method does no range check of its own; both indexes go straight to buf._get.
     */
    public static <T> char getCharL(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport returns true, the dispatched result is unboxed from Character and
        // returned, and the byte reads below never run. The same pattern, with the matching box
        // type, guards the other patched readers.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ecfb682762c54e72e1d5668240fbb6e5", 6917529027641081856L)) {
            return ((Character) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ecfb682762c54e72e1d5668240fbb6e5")).charValue();
        }
        // makeChar takes the high byte first, so the argument order here is what sets
        // little-endian order.
        return makeChar(buf._get(offset + 1), buf._get(offset));
    }

    /**
     * Big-endian read: the byte at offset is the high byte. With 0x12 at offset and 0x34 at
     * offset+1 the result is 0x1234, the reverse of getCharL on the same bytes.
     */
    public static <T> char getCharB(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "063d78f998a5a20022efa41d54acd3ef", 6917529027641081856L)) {
            return ((Character) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "063d78f998a5a20022efa41d54acd3ef")).charValue();
        }
        return makeChar(buf._get(offset), buf._get(offset + 1));
    }

    /**
     * Chooses getCharB for true and getCharL for false, so one call site can serve either byte
     * order.
     */
    public static <T> char getChar(TiBuffer<T> buf, int offset, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "64ffdea02e4413f6279fe79a163b169e", 6917529027641081856L)) {
            return ((Character) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "64ffdea02e4413f6279fe79a163b169e")).charValue();
        }
        return bigEndian ? getCharB(buf, offset) : getCharL(buf, offset);
    }

    /**
     * Writes the low byte at offset and the high byte at offset+1, so getCharL at the same offset
     * returns value again. For 0x1234 the buffer gets 0x34 and then 0x12.
     */
    public static <T> void putCharL(TiBuffer<T> buf, int offset, char value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Character.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cd8184f1d749a2c76b578300af109c89", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cd8184f1d749a2c76b578300af109c89");
            // Without this return the bytes would also be written after the redirected call has
            // run. The other void single-order writers end their redirect branch the same way.
            return;
        }
        buf._put(offset, char0(value));
        buf._put(offset + 1, char1(value));
    }

    /**
     * Big-endian write: for 0x1234 the byte 0x12 goes to offset and 0x34 to offset+1, matching
     * what getCharB reads back.
     */
    public static <T> void putCharB(TiBuffer<T> buf, int offset, char value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Character.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3a4cc0796fd89da6953942346e993357", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3a4cc0796fd89da6953942346e993357");
            return;
        }
        buf._put(offset, char1(value));
        buf._put(offset + 1, char0(value));
    }

    /**
     * Here the redirect test and the byte-order choice form a single if/else chain. A dispatched
     * call therefore falls through to the end without an explicit return.
     */
    public static <T> void putChar(TiBuffer<T> buf, int offset, char value, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Character.valueOf(value), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cbeaa7b8029e03590cbe4b9fb69d0ef9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cbeaa7b8029e03590cbe4b9fb69d0ef9");
        } else if (bigEndian) {
            putCharB(buf, offset, value);
        } else {
            putCharL(buf, offset, value);
        }
    }

    /**
     * Public entry for 4-byte ints: true reads bytes offset..offset+3 most significant first,
     * false reads them least significant first.
     */
    public static <T> int getInt(TiBuffer<T> buf, int offset, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f79cdcbf6dde21af2cdc26451fcc9a86", 6917529027641081856L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f79cdcbf6dde21af2cdc26451fcc9a86")).intValue();
        }
        return bigEndian ? getIntB(buf, offset) : getIntL(buf, offset);
    }

    /**
     * Passes the bytes at offset..offset+3 to makeInt in order, so offset holds the most
     * significant byte. Bytes 12 34 56 78 give 0x12345678.
     */
    private static <T> int getIntB(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5fa7f395013069a06c21a712d038ba39", 6917529027641081856L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5fa7f395013069a06c21a712d038ba39")).intValue();
        }
        return makeInt(buf._get(offset), buf._get(offset + 1), buf._get(offset + 2), buf._get(offset + 3));
    }

    /**
     * Passes the bytes to makeInt in reverse, so offset+3 is the most significant. Bytes 78 56 34
     * 12 give 0x12345678, the same int getIntB builds from 12 34 56 78.
     */
    private static <T> int getIntL(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "894826f0b8595c80411be961a38e4c34", 6917529027641081856L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "894826f0b8595c80411be961a38e4c34")).intValue();
        }
        return makeInt(buf._get(offset + 3), buf._get(offset + 2), buf._get(offset + 1), buf._get(offset));
    }

    /**
     * Writes from offset+3 down to offset, leaving the lowest byte at offset. 0x12345678 is stored
     * as 78 56 34 12 across offset..offset+3. putFloatL also relies on this method for the float
     * bit pattern.
     */
    private static <T> void putIntL(TiBuffer<T> buf, int offset, int value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "34c14e7ff40d83dab79d10660f8c0108", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "34c14e7ff40d83dab79d10660f8c0108");
            return;
        }
        buf._put(offset + 3, int3(value));
        buf._put(offset + 2, int2(value));
        buf._put(offset + 1, int1(value));
        buf._put(offset, int0(value));
    }

    /**
     * Stores the most significant byte at offset. 0x12345678 becomes 12 34 56 78, matching
     * getIntB.
     */
    private static <T> void putIntB(TiBuffer<T> buf, int offset, int value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9c11ea3e765699836384848833a06980", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9c11ea3e765699836384848833a06980");
            return;
        }
        buf._put(offset, int3(value));
        buf._put(offset + 1, int2(value));
        buf._put(offset + 2, int1(value));
        buf._put(offset + 3, int0(value));
    }

    /**
     * Public writer for ints; the private putIntB or putIntL does the byte work.
     */
    public static <T> void putInt(TiBuffer<T> buf, int offset, int value, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Integer.valueOf(value), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e24b8129835d9d82c3566ee25a34d039", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e24b8129835d9d82c3566ee25a34d039");
        } else if (bigEndian) {
            putIntB(buf, offset, value);
        } else {
            putIntL(buf, offset, value);
        }
    }

    /**
     * Result is signed: 0xFE at offset and 0xFF at offset+1 build 0xFFFE, which as a short is -2.
     * The same bytes read as a char with getCharL give 65534.
     */
    public static <T> short getShortL(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "11585ce9abbb8990dbd8576a4ae4fd90", 6917529027641081856L)) {
            return ((Short) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "11585ce9abbb8990dbd8576a4ae4fd90")).shortValue();
        }
        return makeShort(buf._get(offset + 1), buf._get(offset));
    }

    /**
     * Big-endian counterpart of getShortL: 0xFF at offset and 0xFE at offset+1 also give -2.
     */
    public static <T> short getShortB(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8c6375087a095df975308105c8a6808a", 6917529027641081856L)) {
            return ((Short) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8c6375087a095df975308105c8a6808a")).shortValue();
        }
        return makeShort(buf._get(offset), buf._get(offset + 1));
    }

    /**
     * Chooses between getShortB and getShortL by the flag. The value comes back sign-extended if
     * the caller widens it.
     */
    public static <T> short getShort(TiBuffer<T> buf, int offset, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "65a77b540959205acf6ad9c158c80f20", 6917529027641081856L)) {
            return ((Short) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "65a77b540959205acf6ad9c158c80f20")).shortValue();
        }
        return bigEndian ? getShortB(buf, offset) : getShortL(buf, offset);
    }

    /**
     * Reachable only through putShort. Stores the low byte at offset; -2 (0xFFFE) becomes FE FF.
     */
    private static <T> void putShortL(TiBuffer<T> buf, int offset, short value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Short.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4be31d88ec054ecdbf2cd28bf96a02bc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4be31d88ec054ecdbf2cd28bf96a02bc");
            return;
        }
        buf._put(offset, short0(value));
        buf._put(offset + 1, short1(value));
    }

    /**
     * Stores the high byte at offset; -2 becomes FF FE, which getShortB turns back into -2.
     */
    private static <T> void putShortB(TiBuffer<T> buf, int offset, short value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Short.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "781296283b1089cac8bff4a95b9ab74e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "781296283b1089cac8bff4a95b9ab74e");
            return;
        }
        buf._put(offset, short1(value));
        buf._put(offset + 1, short0(value));
    }

    /**
     * Public writer for shorts; the flag routes to putShortB or putShortL.
     */
    public static <T> void putShort(TiBuffer<T> buf, int offset, short value, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Short.valueOf(value), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d022dafe3afdef609893bd6253ae279a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d022dafe3afdef609893bd6253ae279a");
        } else if (bigEndian) {
            putShortB(buf, offset, value);
        } else {
            putShortL(buf, offset, value);
        }
    }

    /**
     * Reads eight bytes with offset+7 treated as most significant, passing them to makeLong
     * highest first. Bytes 08 07 06 05 04 03 02 01 give 0x0102030405060708.
     */
    public static <T> long getLongL(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7c97039bce0639b01833c71b68ee06ad", 6917529027641081856L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7c97039bce0639b01833c71b68ee06ad")).longValue();
        }
        return makeLong(buf._get(offset + 7), buf._get(offset + 6), buf._get(offset + 5), buf._get(offset + 4), buf._get(offset + 3), buf._get(offset + 2), buf._get(offset + 1), buf._get(offset));
    }

    /**
     * Reads offset..offset+7 with offset most significant. Bytes 01 02 03 04 05 06 07 08 give
     * 0x0102030405060708.
     */
    public static <T> long getLongB(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ee0015803c61f476192389c4dac79959", 6917529027641081856L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ee0015803c61f476192389c4dac79959")).longValue();
        }
        return makeLong(buf._get(offset), buf._get(offset + 1), buf._get(offset + 2), buf._get(offset + 3), buf._get(offset + 4), buf._get(offset + 5), buf._get(offset + 6), buf._get(offset + 7));
    }

    /**
     * Chooses between getLongB and getLongL; getDoubleB and getDoubleL call those two directly.
     */
    public static <T> long getLong(TiBuffer<T> buf, int offset, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "984b71d5e9a904354d3af30b6dd072e8", 6917529027641081856L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "984b71d5e9a904354d3af30b6dd072e8")).longValue();
        }
        return bigEndian ? getLongB(buf, offset) : getLongL(buf, offset);
    }

    /**
     * Writes from offset+7 down to offset, putting the lowest byte (long0) at offset.
     * 0x0102030405060708 is stored as 08 07 06 05 04 03 02 01.
     */
    public static <T> void putLongL(TiBuffer<T> buf, int offset, long value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Long.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2f237249978a50fa7fe955ece70c1b3c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2f237249978a50fa7fe955ece70c1b3c");
            return;
        }
        buf._put(offset + 7, long7(value));
        buf._put(offset + 6, long6(value));
        buf._put(offset + 5, long5(value));
        buf._put(offset + 4, long4(value));
        buf._put(offset + 3, long3(value));
        buf._put(offset + 2, long2(value));
        buf._put(offset + 1, long1(value));
        buf._put(offset, long0(value));
    }

    /**
     * Writes the highest byte (long7) at offset. 0x0102030405060708 is stored as 01 02 ... 08,
     * which getLongB reads back unchanged.
     */
    public static <T> void putLongB(TiBuffer<T> buf, int offset, long value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Long.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c088adc87a24e1297be4bf89a06d1939", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c088adc87a24e1297be4bf89a06d1939");
            return;
        }
        buf._put(offset, long7(value));
        buf._put(offset + 1, long6(value));
        buf._put(offset + 2, long5(value));
        buf._put(offset + 3, long4(value));
        buf._put(offset + 4, long3(value));
        buf._put(offset + 5, long2(value));
        buf._put(offset + 6, long1(value));
        buf._put(offset + 7, long0(value));
    }

    /**
     * Public writer for longs; the flag routes to putLongB or putLongL.
     */
    public static <T> void putLong(TiBuffer<T> buf, int offset, long value, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Long.valueOf(value), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d4d80a86b334c492af59981705d6cdba", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d4d80a86b334c492af59981705d6cdba");
        } else if (bigEndian) {
            putLongB(buf, offset, value);
        } else {
            putLongL(buf, offset, value);
        }
    }

    /**
     * Reads four bytes with getIntL and reinterprets the bits as an IEEE 754 float without any
     * numeric conversion. Bytes 00 00 80 3F give bits 0x3F800000, which is 1.0f.
     */
    public static <T> float getFloatL(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6d89e22f82f06a68ba99c418fb1d4305", 6917529027641081856L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6d89e22f82f06a68ba99c418fb1d4305")).floatValue();
        }
        return Float.intBitsToFloat(getIntL(buf, offset));
    }

    /**
     * Same as getFloatL but through getIntB. Bytes 3F 80 00 00 give 1.0f.
     */
    public static <T> float getFloatB(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3049c7baac4b6828d3e6480f783c0dc9", 6917529027641081856L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3049c7baac4b6828d3e6480f783c0dc9")).floatValue();
        }
        return Float.intBitsToFloat(getIntB(buf, offset));
    }

    /**
     * Chooses getFloatB or getFloatL by the flag. Any 4-byte pattern yields some float, NaN
     * patterns included.
     */
    public static <T> float getFloat(TiBuffer<T> buf, int offset, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f5026c30735deeb6ae61e1bec97205e7", 6917529027641081856L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f5026c30735deeb6ae61e1bec97205e7")).floatValue();
        }
        return bigEndian ? getFloatB(buf, offset) : getFloatL(buf, offset);
    }

    /**
     * floatToRawIntBits keeps a NaN's exact bit pattern, unlike floatToIntBits, which maps every
     * NaN to one canonical form. A read-back therefore returns the same bits. 1.0f is written as
     * 00 00 80 3F.
     */
    public static <T> void putFloatL(TiBuffer<T> buf, int offset, float value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Float.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "83771c14f3fababd59d9a7525bae57aa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "83771c14f3fababd59d9a7525bae57aa");
            return;
        }
        putIntL(buf, offset, Float.floatToRawIntBits(value));
    }

    /**
     * Writes the float's raw bits big-endian; 1.0f becomes 3F 80 00 00.
     */
    public static <T> void putFloatB(TiBuffer<T> buf, int offset, float value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Float.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "93adcf6ed8d3cb52ff25ab728dfa9878", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "93adcf6ed8d3cb52ff25ab728dfa9878");
            return;
        }
        putIntB(buf, offset, Float.floatToRawIntBits(value));
    }

    /**
     * Public writer for floats; the flag routes to putFloatB or putFloatL.
     */
    public static <T> void putFloat(TiBuffer<T> buf, int offset, float value, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Float.valueOf(value), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b74265969d7490e3124f0557a7f3f98e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b74265969d7490e3124f0557a7f3f98e");
        } else if (bigEndian) {
            putFloatB(buf, offset, value);
        } else {
            putFloatL(buf, offset, value);
        }
    }

    /**
     * Reinterprets eight little-endian bytes as a double. 1.0 has bits 0x3FF0000000000000, stored
     * little-endian as six 00 bytes followed by F0 and 3F.
     */
    public static <T> double getDoubleL(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "941f0dabf488a1b8965bcc7fe3ae1a9e", 6917529027641081856L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "941f0dabf488a1b8965bcc7fe3ae1a9e")).doubleValue();
        }
        return Double.longBitsToDouble(getLongL(buf, offset));
    }

    /**
     * Big-endian variant: bytes 3F F0 00 00 00 00 00 00 give 1.0.
     */
    public static <T> double getDoubleB(TiBuffer<T> buf, int offset) {
        Object[] objArr = {buf, Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7f2849cf3b7c707b2d2a3a5b73b24c06", 6917529027641081856L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7f2849cf3b7c707b2d2a3a5b73b24c06")).doubleValue();
        }
        return Double.longBitsToDouble(getLongB(buf, offset));
    }

    /**
     * Chooses getDoubleB or getDoubleL by the flag.
     */
    public static <T> double getDouble(TiBuffer<T> buf, int offset, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2f4c6ca6e73877ec94943cbd849b95a1", 6917529027641081856L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2f4c6ca6e73877ec94943cbd849b95a1")).doubleValue();
        }
        return bigEndian ? getDoubleB(buf, offset) : getDoubleL(buf, offset);
    }

    /**
     * doubleToRawLongBits keeps NaN payloads intact, so getDoubleL returns exactly the stored
     * bits.
     */
    public static <T> void putDoubleL(TiBuffer<T> buf, int offset, double value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Double.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cff17d9cd5737d3742de9f5d0a9482c7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cff17d9cd5737d3742de9f5d0a9482c7");
            return;
        }
        putLongL(buf, offset, Double.doubleToRawLongBits(value));
    }

    /**
     * Writes the double's raw bits with the most significant byte at offset.
     */
    public static <T> void putDoubleB(TiBuffer<T> buf, int offset, double value) {
        Object[] objArr = {buf, Integer.valueOf(offset), Double.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "86412dee0d5d4925970769c5ca698e1a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "86412dee0d5d4925970769c5ca698e1a");
            return;
        }
        putLongB(buf, offset, Double.doubleToRawLongBits(value));
    }

    /**
     * Public writer for doubles; the flag routes to putDoubleB or putDoubleL.
     */
    public static <T> void putDouble(TiBuffer<T> buf, int offset, double value, boolean bigEndian) {
        Object[] objArr = {buf, Integer.valueOf(offset), Double.valueOf(value), Byte.valueOf(bigEndian ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "79e65bffa190c18501d4bd6a911fafa9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "79e65bffa190c18501d4bd6a911fafa9");
        } else if (bigEndian) {
            putDoubleB(buf, offset, value);
        } else {
            putDoubleL(buf, offset, value);
        }
    }

    /**
     * The narrowing cast keeps only the low 8 bits: 0x1234 gives 0x34.
     */
    private static byte char0(char value) {
        return (byte) value;
    }

    /**
     * The shift distance is the char literal '\b', whose numeric value is 8. Char is unsigned, so
     * the shift fills with zeros, and 0x1234 gives 0x12.
     */
    private static byte char1(char value) {
        return (byte) (value >> '\b');
    }

    /**
     * Lowest byte of an int: 0x12345678 gives 0x78.
     */
    private static byte int0(int value) {
        return (byte) value;
    }

    /**
     * Second-lowest byte: 0x12345678 gives 0x56.
     */
    private static byte int1(int value) {
        return (byte) (value >> 8);
    }

    /**
     * Third byte: 0x12345678 gives 0x34.
     */
    private static byte int2(int value) {
        return (byte) (value >> 16);
    }

    /**
     * The shift is arithmetic, but the byte cast keeps only the low 8 bits, so the copied sign
     * bits are dropped. 0x12345678 gives 0x12, and 0x80000000 gives (byte) 0x80.
     */
    private static byte int3(int value) {
        return (byte) (value >> 24);
    }

    /**
     * Lowest byte of a long. Unlike long1 to long7, this helper does not go through PatchProxy.
     */
    private static byte long0(long value) {
        return (byte) value;
    }

    /**
     * Bits 8 to 15 of the long. Like long2 to long7, this helper boxes its argument for the
     * PatchProxy check on every call, so each 8-byte write makes several such checks. For
     * 0x0102030405060708 it returns 0x07.
     */
    private static byte long1(long value) {
        Object[] objArr = {new Long(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c9d0ceb18f3c0cd45a7fec02e20ff8e2", 6917529027641081856L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c9d0ceb18f3c0cd45a7fec02e20ff8e2")).byteValue();
        }
        return (byte) (value >> 8);
    }

    /**
     * Bits 16 to 23; returns 0x06 for 0x0102030405060708.
     */
    private static byte long2(long value) {
        Object[] objArr = {new Long(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d0a370a02d55c7c93970ffde6b3d9c06", 6917529027641081856L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d0a370a02d55c7c93970ffde6b3d9c06")).byteValue();
        }
        return (byte) (value >> 16);
    }

    /**
     * Bits 24 to 31; returns 0x05 for 0x0102030405060708.
     */
    private static byte long3(long value) {
        Object[] objArr = {new Long(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "90be2ca63c26947d349d317b55955ad3", 6917529027641081856L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "90be2ca63c26947d349d317b55955ad3")).byteValue();
        }
        return (byte) (value >> 24);
    }

    /**
     * Bits 32 to 39. A long shift of 32 is a real shift, because long shift distances are taken
     * modulo 64. Returns 0x04 for 0x0102030405060708.
     */
    private static byte long4(long value) {
        Object[] objArr = {new Long(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "248bb06dbe1ed0cba3e2996466021289", 6917529027641081856L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "248bb06dbe1ed0cba3e2996466021289")).byteValue();
        }
        return (byte) (value >> 32);
    }

    /**
     * Bits 40 to 47; returns 0x03 for 0x0102030405060708.
     */
    private static byte long5(long value) {
        Object[] objArr = {new Long(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "49887727411f275578c647403c8bb114", 6917529027641081856L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "49887727411f275578c647403c8bb114")).byteValue();
        }
        return (byte) (value >> 40);
    }

    /**
     * Bits 48 to 55; returns 0x02 for 0x0102030405060708.
     */
    private static byte long6(long value) {
        Object[] objArr = {new Long(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "236bdf16fc7483baa8510ba264ef1cad", 6917529027641081856L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "236bdf16fc7483baa8510ba264ef1cad")).byteValue();
        }
        return (byte) (value >> 48);
    }

    /**
     * Top byte; the sign bits filled in by the arithmetic shift are dropped by the cast. Returns
     * 0x01 for 0x0102030405060708 and (byte) 0x80 for Long.MIN_VALUE.
     */
    private static byte long7(long value) {
        Object[] objArr = {new Long(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "472c817f045b92537074ef24e3278e8c", 6917529027641081856L)) {
            return ((Byte) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "472c817f045b92537074ef24e3278e8c")).byteValue();
        }
        return (byte) (value >> 56);
    }

    /**
     * b1 is promoted to int with sign extension, but the char cast keeps only the low 16 bits, so
     * those extra bits drop out. b0 must be masked with 255, or its sign extension would overwrite
     * the high byte. With b1 = 0x12 and b0 = (byte) 0xF0, the masked result is 0x12F0; without the
     * mask, -16 | 0x1200 would give 0xFFF0.
     */
    private static char makeChar(byte b1, byte b0) {
        Object[] objArr = {new Byte(b1), new Byte(b0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4077a2e7f11a3aa629bfaf0e3fc64212", 6917529027641081856L)) {
            return ((Character) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4077a2e7f11a3aa629bfaf0e3fc64212")).charValue();
        }
        return (char) ((b1 << 8) | (b0 & 255));
    }

    /**
     * Builds an int with b3 most significant. b3 needs no mask, because shifting by 24 pushes its
     * sign-extension bits out of the 32-bit int. The other three bytes are masked to 0..255 before
     * shifting. Bytes 0x12, 0x34, 0x56, 0x78 give 0x12345678, and 0xFF, 0xFF, 0xFF, 0xFE give -2.
     */
    private static int makeInt(byte b3, byte b2, byte b1, byte b0) {
        Object[] objArr = {new Byte(b3), new Byte(b2), new Byte(b1), new Byte(b0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "efcf2d9ad3e19e279fbd9c572d9c94c8", 6917529027641081856L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "efcf2d9ad3e19e279fbd9c572d9c94c8")).intValue();
        }
        return (b3 << 24) | ((b2 & 255) << 16) | ((b1 & 255) << 8) | (b0 & 255);
    }

    /**
     * Public and callable without a buffer; b7 is most significant. The masks are 255L rather than
     * 255, so each shift is done in 64 bits; an int shifted by 32 would use a distance of 0, since
     * int shift distances are taken modulo 32. b7 is widened unmasked, and shifting it by 56
     * removes its sign extension. The order of the OR terms does not change the result.
     */
    public static long makeLong(byte b7, byte b6, byte b5, byte b4, byte b3, byte b2, byte b1, byte b0) {
        Object[] objArr = {new Byte(b7), new Byte(b6), new Byte(b5), new Byte(b4), new Byte(b3), new Byte(b2), new Byte(b1), new Byte(b0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "20aea044178cfc906600faca468adef8", 6917529027641081856L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "20aea044178cfc906600faca468adef8")).longValue();
        }
        return ((b6 & 255L) << 48) | (((long) b7) << 56) | ((b5 & 255L) << 40) | ((b4 & 255L) << 32) | ((b3 & 255L) << 24) | ((b2 & 255L) << 16) | ((b1 & 255L) << 8) | (b0 & 255L);
    }

    /**
     * Same scheme as makeChar, but the short cast keeps the result signed. b1 = 0xFF and b0 = 0xFE
     * give -2 instead of 65534.
     */
    private static short makeShort(byte b1, byte b0) {
        Object[] objArr = {new Byte(b1), new Byte(b0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "869984521e051367e980129ad56663cc", 6917529027641081856L)) {
            return ((Short) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "869984521e051367e980129ad56663cc")).shortValue();
        }
        return (short) ((b1 << 8) | (b0 & 255));
    }

    /**
     * Lowest byte of a short: -2 (0xFFFE) gives 0xFE.
     */
    private static byte short0(short value) {
        return (byte) value;
    }

    /**
     * The short is promoted to int and shifted arithmetically; the byte cast keeps bits 8 to 15,
     * so -2 gives 0xFF and 0x1234 gives 0x12.
     */
    private static byte short1(short value) {
        return (byte) (value >> 8);
    }
}
