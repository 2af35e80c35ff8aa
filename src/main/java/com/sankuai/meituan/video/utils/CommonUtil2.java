/*
 * Static helpers for a video module: converting 16-bit PCM samples to and from byte pairs in
 * either byte order, two ways of mixing two samples, in-place volume scaling, and small Android
 * helpers for connectivity, screen size, dp conversion, centered messages and device-model checks.
 * The audio methods build on each other: bytesToShort decodes each byte pair, the mixers combine
 * the decoded samples, and shortToBytes or writeShort encodes a result back into bytes. Calls
 * share no state apart from constants.
 */
package com.sankuai.meituan.video.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class CommonUtil2 {

    /**
     * Tag for the debug log written by isPosDevice.
     */
    public static final String TAG = "CommonUtil";

    static {
        Paladin.record(-6449377240564420440L);
    }

    /**
     * Formats the current time with the "yyyy-MM-dd HH:mm:ss" pattern; a new SimpleDateFormat is
     * built on each call, so no formatter instance is shared between threads.
     */
    private static String currentDateTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(time);
    }

    private static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * Null and zero-length text both count as empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    // short -> pcm16 bytes, in the given byte order
    public static byte[] shortToBytes(short value, boolean isBigEndian) {

        // Example: 0x1234 gives {0x12, 0x34} big-endian and {0x34, 0x12} little-endian; -1 gives
        // {0xFF, 0xFF} in either order because each byte is masked to its low eight bits.
        byte[] bytes = new byte[2];

        if (isBigEndian) {
            bytes[1] = (byte) (value & 0xFF);
            bytes[0] = (byte) ((value >> 8) & 0xFF);
        } else {
            bytes[0] = (byte) (value & 0xFF);
            bytes[1] = (byte) ((value >> 8) & 0xFF);
        }

        return bytes;
    }


    // writes a short into dest[0..1], in the given byte order
    private static void writeShort(short sVal, byte[] dest, boolean isBigEndian) {
        if (isBigEndian) {
            dest[1] = (byte) (sVal & 0xFF);
            // Masking with 0xFF00 before the shift takes the same high byte as shortToBytes does;
            // dest must hold at least two bytes.
            dest[0] = (byte) ((sVal & 0xFF00) >> 8);
        } else {
            dest[0] = (byte) (sVal & 0xFF);
            dest[1] = (byte) ((sVal & 0xFF00) >> 8);
        }
    }

    // first len shorts -> bytes, in the given byte order
    public static void shortsToBytes(short[] sVals, int len, byte[] dest, boolean isBigEndian) {
        // sVals needs at least len entries and dest at least len * 2 bytes, or an
        // ArrayIndexOutOfBoundsException is thrown; sample i lands at dest[2i] and dest[2i+1], so
        // len 3 fills dest[0..5], and tmp is reused for every sample.
        byte[] tmp = new byte[2];
        for (int i = 0; i < len; i++) {
            writeShort(sVals[i], tmp, isBigEndian);
            dest[0 + i * 2] = tmp[0];
            dest[1 + i * 2] = tmp[1];
        }
    }

    // pcm16 -> pcm16
    public static byte[] mixToBytes(byte sValLeft, byte sValLeft2, byte sValRight, byte sValRight2, boolean isBigEndian) {
        short s1 = bytesToShort(sValLeft, sValLeft2, isBigEndian);
        short s2 = bytesToShort(sValRight, sValRight2, isBigEndian);

        // Each sample is halved before adding so the sum stays in short range: 32767 / 2 + 32767 /
        // 2 = 16383 + 16383 = 32766; integer division truncates toward zero, so -3 / 2 is -1.
        short sValMix = (short) (s1 / 2 + s2 / 2);

        return shortToBytes(sValMix, isBigEndian);
    }

    /**
     * Float bounds of a signed 16-bit sample, used by mixWeighted for clipping.
     */
    private static float MAX_PCM16 = 32767.0f;
    private static float MIN_PCM16 = -32768.0f;

    // two bytes -> pcm16 sample
    // big endian: c1 is the high byte; little endian: c1 is the low byte
    public static short bytesToShort(byte c1, byte c0, boolean isBigEndian) {

        short sig;
        if (isBigEndian) {
            // Masking each byte with 0xff keeps a negative byte from being sign-extended into the
            // other byte, and the final short cast takes the sign from bit 15; for example c1 =
            // 0xFF and c0 = 0xFE give -2.
            sig = (short) ((short) ((short) (c1 & 0xff | 0) << 8) | c0 & 0xff);
        } else {
            // Example: c1 = 0x34 and c0 = 0x12 decode to 0x1234.
            sig = (short) (c1 & 0xff | (short) ((short) (c0 & 0xff | 0) << 8));
        }

        return sig;
    }

    /**
     * Weighted joins two pcm16 values together keeping in short range
     *
     * @return signed short value minimum -32768，maximum 32767
     */
    public static short mixWeighted(byte sValLeft, byte sVal2Left, byte sValRight, byte sVal2Right, float gainLeft, float gainRight, boolean isBigEndian) {

        short s1 = bytesToShort(sValLeft, sVal2Left, isBigEndian);
        short s2 = bytesToShort(sValRight, sVal2Right, isBigEndian);
        if (gainLeft > 1.0f) {
            if (s1 > 0) {
                // This is s1 * gainLeft + s2 * gainRight > 32767 rearranged. For example, s1 =
                // 20000 at gain 2 returns 32767 unless the other channel pulls the sum back.
                if (s1 * (gainLeft - 1) - MAX_PCM16 + s1 + s2 * gainRight > 0) {
                    return (short) MAX_PCM16;
                }
            }
            // The same rearranged test for the negative bound, which returns -32768 when the
            // weighted sum would fall below it.
            if (s1 < 0) {
                if (s1 * (gainLeft - 1) - MIN_PCM16 + s1 + s2 * gainRight < 0) {
                    return (short) MIN_PCM16;
                }
            }
        }
        // The right channel gets the mirror-image checks with the roles of s1 and s2 swapped.
        if (gainRight > 1.0f) {
            if (s2 > 0) {
                if (s2 * (gainRight - 1) - MAX_PCM16 + s2 + s1 * gainLeft > 0) {
                    return (short) MAX_PCM16;
                }
            }
            if (s2 < 0) {
                if (s2 * (gainRight - 1) - MIN_PCM16 + s2 + s1 * gainLeft < 0) {
                    return (short) MIN_PCM16;
                }
            }
        }

        // Past the checks above, an opposite-sign pair sums inside short range, so only a
        // same-sign pair can overflow when summed.
        if (s1 > 0 && s2 > 0) {
            // This is s1 * gainLeft + s2 * gainRight > 32767 rearranged; for example 20000 and
            // 15000 at gain 1 sum to 35000 and return 32767.
            if (MAX_PCM16 - s1 * gainLeft - s2 * gainRight < 0) {
                return (short) MAX_PCM16;
            }
        }
        if (s1 < 0 && s2 < 0) {
            if (MIN_PCM16 - s1 * gainLeft - s2 * gainRight > 0) {
                return (short) MIN_PCM16;
            }
        }

        // The short cast truncates the float toward zero, so a sum of 100.7 becomes 100.
        short sMix = (short) (s1 * gainLeft + s2 * gainRight);

        return sMix;
    }

    /**
     * Adjust the volume.
     */
    public static void applyVolume(short[] data, float level) {
        // level is clamped to 0..1, so this only attenuates, and the array changes in place; at
        // level 0.5, 1000 becomes 500 and -1001 becomes -500 because the cast truncates toward
        // zero.
        if (level > 1.0f) {
            level = 1.0f;
        }
        if (level < 0.0f) {
            level = 0.0f;
        }
        for (int i = 0; i < data.length; i++) {
            data[i] = (short) (data[i] * level);
        }
    }

    /**
     * Returns a new list holding the elements of the collection.
     */
    public static <T> List<T> copyToList(Collection<T> allKeys) {
        // Presized to the collection's size; a null collection throws NullPointerException on
        // size().
        List<T> catList = new ArrayList<>(allKeys.size());
        for (T key : allKeys) {
            catList.add(key);
        }
        return catList;
    }

    public static boolean isHttpUrl(final String photoURL) {
        return photoURL != null && (photoURL.startsWith("http://") || photoURL.startsWith("https://"));
    }

    public static int dpToPx(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp
        // at density 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNetworkConnected(Context context) {

        try {
            // Any exception returns false, including the NullPointerException from info when there
            // is no active network.
            ConnectivityManager cm =
                    (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();

            return info.isConnected();
        } catch (Exception e) {
            return false;
        }

    }

    public static void showMessage(String message, View view) {
        CustomToast.make(view, message, -1).setGravity(Gravity.CENTER).show();
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels of the default display.
        return ((WindowManager) (context.getSystemService(
                Context.WINDOW_SERVICE))).getDefaultDisplay().getWidth();// 屏幕宽
    }

    @SuppressWarnings("deprecation")
    private static int getScreenHeight(Context context) {
        return ((WindowManager) (context.getSystemService(
                Context.WINDOW_SERVICE))).getDefaultDisplay().getHeight();// 手机屏幕的高度
    }

    public static boolean isPosDevice() {
        // Manufacturer and model are joined with no separator and lowercased, so case doesn't
        // matter and a match may span the join; the result is true if any of the seven substrings
        // appears.
        String model = Build.MANUFACTURER + Build.MODEL;
        AppLogger.logDebug(TAG, "device model:" + model.toLowerCase());
        return model.toLowerCase().contains("landi")
                || model.toLowerCase().contains("sunmi")
                || model.toLowerCase().contains("weipass")
                || model.toLowerCase().contains("xiaolajiao")
                || model.toLowerCase().contains("topwise")
                || model.toLowerCase().contains("mt-")
                || model.toLowerCase().contains("mtdp");
    }

}
