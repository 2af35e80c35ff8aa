/*
 * Derives a device identifier and keeps it in the app's shared preferences so repeated calls
 * return the same value. getDeviceId reads the value stored under the key held in DEVICE_ID, and
 * only when that is empty does it call createDeviceId. createDeviceId hashes a digit string built
 * from build property lengths together with the Android id and the Wi-Fi MAC address. Every member
 * first asks PatchProxy whether a redirect applies and, if so, returns the dispatched result
 * instead of running its own body.
 */
package com.sankuai.xm.base.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.ElephantSharedPreference;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import pnf.this_.object.does.not.Exist;

public class DeviceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Preference key for the cached id; the static initializer assigns it only when no redirect
     * handles that block.
     */
    public static String DEVICE_ID;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a99c9978a9d72a63cc9b8da40daf56db", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a99c9978a9d72a63cc9b8da40daf56db", new Class[0], void.class);
        } else {
            DEVICE_ID = "DEVICE_ID";
        }
    }

    public DeviceUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fad2959d14db67c99716bcd2d1751eb4", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fad2959d14db67c99716bcd2d1751eb4", new Class[0], void.class);
        }
    }

    // Builds a 15-character id from an MD5 of build properties, the Android id and the Wi-Fi MAC address.
    public static String createDeviceId(Context context) {
        // Any Throwable raised while gathering inputs or hashing ends in a random UUID string of
        // 36 characters, so the 15-character length holds only on the hashing path.
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "5e18fec2c89fafcc92529e33dbb26069", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "5e18fec2c89fafcc92529e33dbb26069", new Class[]{Context.class}, String.class);
        }
        String macAddress = null;
        try {
            // Each Build field adds its length modulo 10 as one digit, so a 6-letter brand adds 6
            // and a 12-letter device adds 2; with the leading "35" the result is 15 characters.
            String buildFingerprint = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            if (wifiManager != null) {
                // The MAC lookup has its own try, so a failure there leaves macAddress null and
                // the id is still built from the other inputs.
                try {
                    macAddress = wifiManager.getConnectionInfo().getMacAddress();
                } catch (Exception ignored) {
                }
            }
            // Java concatenation writes a null androidId or macAddress as the text "null".
            String rawId = buildFingerprint + androidId + macAddress;
            if (TextUtils.isEmpty(rawId)) {
                rawId = UUID.randomUUID().toString();
            }
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(rawId.getBytes(), 0, rawId.length());
                byte[] digest = messageDigest.digest();
                String hex = "";
                // Each byte is masked to 0..255 and padded to two hex digits: byte 10 gives "0a"
                // and byte -1 gives 255, "ff". The 16-byte MD5 therefore yields 32 characters.
                for (byte b : digest) {
                    int i = b & 255;
                    if (i <= 15) {
                        hex = hex + "0";
                    }
                    hex = hex + Integer.toHexString(i);
                }
                String hashId = hex.toUpperCase();
                // Only the first 15 of the 32 uppercase hex characters are kept.
                if (hashId.length() > 15) {
                    hashId = hashId.substring(0, 15);
                }
                return hashId.trim();
            } catch (NoSuchAlgorithmException ignored) {
                return UUID.randomUUID().toString();
            }
        } catch (Throwable ignored) {
            return UUID.randomUUID().toString();
        }
    }

    /**
     * Returns the stored id when present; an absent or empty value triggers createDeviceId, and
     * the result is written under DEVICE_ID so later calls return that same string.
     */
    public static String getDeviceId(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9dab99d4ccaf6833fed4a502bb6925f6", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9dab99d4ccaf6833fed4a502bb6925f6", new Class[]{Context.class}, String.class);
        }
        String storedId = ElephantSharedPreference.getInstance().getString(DEVICE_ID, null);
        if (TextUtils.isEmpty(storedId)) {
            String createDeviceId = createDeviceId(context);
            ElephantSharedPreference.getInstance().edit().putString(DEVICE_ID, createDeviceId).apply();
            return createDeviceId;
        }
        return storedId;
    }
}
