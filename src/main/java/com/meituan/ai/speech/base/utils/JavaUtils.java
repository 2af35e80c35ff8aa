/*
 * Converts 16-bit PCM samples to and from bytes in little-endian order, low byte first, so
 * toByteArray and toShortArray round-trip each other's output.
 */
package com.meituan.ai.speech.base.utils;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Keep
public class JavaUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-507813487244761971L);
    }

    @Keep
    public static byte[] toByteArray(short source) {
        Object[] args = {new Short(source)};
        ChangeQuickRedirect redirect = JavaUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4c23845f678d2f92fdba6f151befd3c2",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, redirect, true,
                    "4c23845f678d2f92fdba6f151befd3c2");
        }
        // Takes the low byte, then shifts; e.g. 0x1234 gives {0x34, 0x12} and -2 gives {0xFE,
        // 0xFF}, since only two bytes are kept.
        byte[] ret = new byte[2];
        for (int i = 0; i < 2; i++) {
            ret[i] = (byte)(source & 0xff);
            source >>= 8;
        }
        return ret;
    }

    @Keep
    public static byte[] toByteArray(short[] shortData) {
        // Sample i fills bytes 2i and 2i+1; an empty array gives an empty result.
        byte[] byteData = new byte[shortData.length * 2];

        for (int i = 0; i < shortData.length; i++) {
            byte[] eachByte = toByteArray(shortData[i]);
            byteData[i * 2] = eachByte[0];
            byteData[i * 2 + 1] = eachByte[1];
        }

        return byteData;
    }

    @Keep
    public static short[] toShortArray(byte[] audioBuffer) {
        // Null input yields null rather than an empty array.
        if (audioBuffer == null) {
            return null;
        }

        // An odd byte count drops the trailing byte, e.g. 5 bytes give 2 samples.
        short[] audioShortBuffer = new short[audioBuffer.length / 2];
        ByteBuffer.wrap(audioBuffer)
                .order(ByteOrder.LITTLE_ENDIAN)
                .asShortBuffer().get(audioShortBuffer);
        return audioShortBuffer;
    }

}
