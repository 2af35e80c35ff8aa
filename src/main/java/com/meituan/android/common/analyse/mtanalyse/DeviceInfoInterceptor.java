/*
 * Fills a caller-supplied map with device details for analytics: an identifier, a fixed client
 * type, the model, the OS release, the screen size and the network type. process is the entry
 * point and calls getDeviceId, getScreenInfo and getNetWork, which all read through the Context
 * stored by the constructor, so that Context must be set before process runs. getDeviceId prefers
 * the telephony device ID and otherwise builds a 15-character uppercase hex digest from build
 * fields and other identifiers. getOperator is not called by process and takes its
 * TelephonyManager from the caller.
 */
package com.meituan.android.common.analyse.mtanalyse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meituan.android.common.analyse.mtanalyse.interfaces.AnalyseInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class DeviceInfoInterceptor implements AnalyseInterceptor {

    /**
     * Static hook that the constructor and every method here pass to PatchProxy.isSupport; when
     * that returns true, PatchProxy.accessDispatch runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of system services, resources and the content resolver for every lookup below; it is
     * left unset if the constructor takes the dispatch branch.
     */
    public Context mContext;

    public DeviceInfoInterceptor(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0b7fe8927c68aa93f5e94f55382243c4", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0b7fe8927c68aa93f5e94f55382243c4", new Class[]{Context.class}, void.class);
        } else {
            this.mContext = context;
        }

    }

    @Override
    public void process(Map<String, Object> deviceInfoMap) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a redirect is installed the dispatched call replaces the whole body, so the early
        // return keeps the map from being filled twice.
        if (PatchProxy.isSupport(new Object[]{deviceInfoMap}, this, changeQuickRedirect, false, "167fd61b72559842a7f113c447b927c9", 6917529027641081856L, new Class[]{Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{deviceInfoMap}, this, changeQuickRedirect, false, "167fd61b72559842a7f113c447b927c9", new Class[]{Map.class}, void.class);
            return;
        }
        // The map must be non-null and mutable; each put replaces any earlier value under the same
        // key.
        deviceInfoMap.put("did", getDeviceId());
        // The client type is a constant and is not read from the device.
        deviceInfoMap.put("ct", "android");
        deviceInfoMap.put("dm", Build.MODEL);
        deviceInfoMap.put("os", Build.VERSION.RELEASE);
        deviceInfoMap.put("sc", getScreenInfo());
        deviceInfoMap.put("net", getNetWork());
    }

    public String getOperator(TelephonyManager tm) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tm}, this, changeQuickRedirect, false, "51c742287fe2c45da037e6b5897cf9a0", 6917529027641081856L, new Class[]{TelephonyManager.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{tm}, this, changeQuickRedirect, false, "51c742287fe2c45da037e6b5897cf9a0", new Class[]{TelephonyManager.class}, String.class);
        }
        // getSimOperator returns the mobile country code followed by the network code, e.g.
        // "46001", so characters 3 and 4 are taken as the network code.
        String opr = tm.getSimOperator();
        String ret = "";
        // The test is contains, so "460" anywhere in the string passes; with "46001", substring(3,
        // 5) is "01" and the first branch matches. A null operator, another country code or an
        // unlisted network code leaves the empty string.
        if (opr != null && opr.contains("460")) {
            String mnc = opr.substring(3, 5);
            if ("01".equals(mnc)) {
                ret = "中国联通";
            } else if ("03".equals(mnc)) {
                ret = "中国电信";
            } else if ("00".equals(mnc) || "02".equals(mnc)) {
                ret = "中国移动";
            }
        }
        return ret;
    }

    public String getNetWork() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fc522909821771a85030217f601ff6e", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fc522909821771a85030217f601ff6e", new Class[0], String.class);
        }
        // Stays empty when there is no active network, when the type is neither Wi-Fi nor mobile
        // (e.g. Ethernet), or when any lookup throws.
        String netWorkType = "";
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
            if (netInfo != null) {
                int type = netInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    netWorkType = "WIFI";
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    netWorkType = "MOBILE";
                }
            }
        } catch (Throwable e1) {
            // Throwable is caught, so even a null Context ends in the empty string instead of
            // propagating.
            e1.printStackTrace();
        }
        return netWorkType;
    }

    public String getScreenInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b8fe00c2269b7d1a537c60fe8d8428f", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b8fe00c2269b7d1a537c60fe8d8428f", new Class[0], String.class);
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Height comes first and follows the current orientation: a portrait 1080x1920 display
        // gives "1920*1080".
        return dm.heightPixels + "*" + dm.widthPixels;
    }

    public String getDeviceId() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc1e62b514e88683064ccb3e8d22fbff", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc1e62b514e88683064ccb3e8d22fbff", new Class[0], String.class);
        }
        try {
            // getDeviceId throws SecurityException without the phone-state permission, and the
            // outer catch then returns "DeviceId0"; it can also return null.
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = null;
            if (tm != null) {
                deviceId = tm.getDeviceId();
            }
            //有的机器取到的是空格
            if (deviceId != null) {
                // An ID made only of spaces trims to an empty string and falls through to the digest.
                deviceId = deviceId.trim();
            }
            // A non-blank telephony ID is returned as trimmed; only otherwise is a digest built.
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            // "35" followed by thirteen digits, each the last digit of one Build field's length,
            // 15 characters in all; % binds tighter than +, so a BRAND of length 7 adds '7' and a
            // HOST of length 12 adds '2'.
            String serial = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                    + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                    + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                    + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                    + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
                    + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                    + Build.USER.length() % 10;
            // May be null, in which case the concatenation below inserts the text "null".
            String androidId = Settings.Secure.getString(
                    mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String wifiMac = null;
            String bluetoothMac = null;
            WifiManager wm = (WifiManager) mContext.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                try {
                    // Wrapped on its own so a failed MAC lookup, including a null connection info,
                    // leaves wifiMac null without abandoning the digest.
                    wifiMac = wm.getConnectionInfo().getMacAddress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // deviceId is null or empty here and null parts become the literal "null"; with no
            // telephony ID and no MAC the string starts "null35" and ends "nullnull".
            String id_str = deviceId + serial + androidId + wifiMac + bluetoothMac;
            String value = "";
            MessageDigest m = null;
            try {
                m = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            byte[] p_md5Data = null;
            if (m != null) {
                m.update(id_str.getBytes(), 0, id_str.length());
                // MD5 yields 16 bytes.
                p_md5Data = m.digest();
            }
            if (p_md5Data != null) {
                StringBuilder sb = new StringBuilder(value);
                // Each byte becomes two hex digits; the "0" pad covers 0x0 to 0xF, so 0x0A gives
                // "0a" and 16 bytes give 32 characters.
                for (int i = 0; i < p_md5Data.length; i++) {
                    int b = (0xFF & p_md5Data[i]);
                    if (b <= 0xF) {
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(b));
                }
                value = sb.toString();
                // Uppercased and cut to the first 15 characters, e.g. "3F0A..." keeps its leading
                // 15; trim has nothing to remove from hex text.
                value = value.toUpperCase();
                if (value.length() > 15) {
                    value = value.substring(0, 15);
                }
                value = value.trim();
                return value;
            }
        } catch (Exception e) {
            // Any exception from the lookups above, such as a SecurityException or a null Context,
            // yields the fixed fallback "DeviceId0".
            return "DeviceId" + "0";
        }
        // Reached only when MD5 is unavailable and no digest was produced.
        return "DeviceId" + "0";
    }


}
