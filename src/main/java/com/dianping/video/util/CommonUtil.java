package com.dianping.video.util;

import android.media.MediaCodec;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;

/**
 * Small helpers of the video module: strings, stack traces, MD5 names, and 16-bit PCM sample
 * conversion and mixing (byte order given by the caller).
 */
public class CommonUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The full stack trace as text; "" for null.
     */
    public static String throwable2string(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    public static String buffer2String(MediaCodec.BufferInfo info) {
        if (info == null) {
            return "null";
        }
        return "offset=" + info.offset + ", size=" + info.size + ", presentationTimeUs="
                + info.presentationTimeUs + ", flags=" + info.flags;
    }

    /**
     * Lower-case hex MD5 of the string's UTF-8 bytes; "" for null or when MD5 is unavailable.
     */
    public static String getStringMD5(String s) {
        if (s == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The two bytes of a 16-bit sample in the given byte order.
     */
    public static byte[] getBytes(short value, boolean bigEndian) {
        byte high = (byte) ((value >> 8) & 0xFF);
        byte low = (byte) (value & 0xFF);
        return bigEndian ? new byte[]{high, low} : new byte[]{low, high};
    }

    /**
     * The 16-bit sample stored in two bytes in the given byte order.
     */
    public static short getShort(byte first, byte second, boolean bigEndian) {
        if (bigEndian) {
            return (short) (((first & 0xFF) << 8) | (second & 0xFF));
        }
        return (short) (((second & 0xFF) << 8) | (first & 0xFF));
    }

    /**
     * Writes the first count samples of src into dst, two bytes each.
     */
    public static void shorts2bytes(short[] src, int count, byte[] dst, boolean bigEndian) {
        for (int i = 0; i < count; i++) {
            byte[] bytes = getBytes(src[i], bigEndian);
            dst[i * 2] = bytes[0];
            dst[i * 2 + 1] = bytes[1];
        }
    }

    /**
     * The mean of two samples (a0a1 and b0b1), as two bytes.
     */
    public static byte[] averageShortByteArray(byte a0, byte a1, byte b0, byte b1, boolean bigEndian) {
        int mean = (getShort(a0, a1, bigEndian) + getShort(b0, b1, bigEndian)) / 2;
        return getBytes((short) mean, bigEndian);
    }

    /**
     * Mixes two samples with the given weights, clamped to the 16-bit range.
     */
    public static short weightShort(byte a0, byte a1, byte b0, byte b1, float weightA, float weightB, boolean bigEndian) {
        float mixed = getShort(a0, a1, bigEndian) * weightA + getShort(b0, b1, bigEndian) * weightB;
        if (mixed > Short.MAX_VALUE) {
            return Short.MAX_VALUE;
        }
        if (mixed < Short.MIN_VALUE) {
            return Short.MIN_VALUE;
        }
        return (short) mixed;
    }
}
