package com.meituan.android.privacy.interfaces;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Tells which kinds of private data a URL carries in its query, as bit flags: 1 location, 2 phone
 * number, 4 ID card number, 0x10 OAID, 0x20 ANDROID_ID, 0x40 an unchangeable device id (IMEI,
 * MEID, IMSI, ICCID, serial).
 */
public class PrivacyNetFilter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long TYPE_LOCATION = 1L;

    public static final long TYPE_PHONE = 2L;

    public static final long TYPE_ID_CARD = 4L;

    public static final long TYPE_OAID = 0x10L;

    public static final long TYPE_ANDROID_ID = 0x20L;

    public static final long TYPE_DEVICE_ID = 0x40L;

    public static final Pattern MOBILE = Pattern.compile("^(\\+?86)?1[3-9]\\d{9}$");

    public static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    public final Context context;

    public String url;

    public PrivacyNetFilter(Context context) {
        this.context = context;
    }

    public PrivacyNetFilter setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * The flags of the URL set last; 0 for none or for a URL that cannot be read.
     */
    public long getResult() {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return 0;
        }
        Set<String> names;
        try {
            names = uri.getQueryParameterNames();
        } catch (RuntimeException e) {
            return 0;
        }
        String androidId = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        long flags = 0;
        for (String name : names) {
            String value = uri.getQueryParameter(name);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            String key = name.toLowerCase(Locale.ROOT);
            if (isCoordinateKey(key) && isCoordinate(value)) {
                flags |= TYPE_LOCATION;
            }
            if (MOBILE.matcher(value).matches()) {
                flags |= TYPE_PHONE;
            }
            if (ID_CARD.matcher(value).matches()) {
                flags |= TYPE_ID_CARD;
            }
            if ("oaid".equals(key)) {
                flags |= TYPE_OAID;
            }
            if ("androidid".equals(key) || "android_id".equals(key) || value.equals(androidId)) {
                flags |= TYPE_ANDROID_ID;
            }
            if ("imei".equals(key) || "meid".equals(key) || "imsi".equals(key) || "iccid".equals(key) || "serial".equals(key)) {
                flags |= TYPE_DEVICE_ID;
            }
        }
        return flags;
    }

    /**
     * The kinds of private data the page at url is registered to receive. No registration is
     * configured in this app, so no page is registered for any kind.
     */
    public long getSupportedPrivacyTypes(String url) {
        return 0;
    }

    public static boolean isCoordinateKey(String key) {
        return key.endsWith("lat") || key.endsWith("lng") || key.endsWith("lon")
                || key.endsWith("latitude") || key.endsWith("longitude");
    }

    /**
     * Degrees, or degrees times a million as some services send them.
     */
    public static boolean isCoordinate(String value) {
        try {
            double d = Double.parseDouble(value);
            return d != 0 && Math.abs(d) <= 180e6;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
