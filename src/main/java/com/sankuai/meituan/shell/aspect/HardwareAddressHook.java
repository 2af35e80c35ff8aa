/*
 * Stands in for reads of a network interface's hardware address, the Wi-Fi MAC string and the
 * Bluetooth adapter address. Each read returns a static cache, and the platform is called only
 * when isPrivacyGranted allows it. When allowed, each getter overwrites its cache with the real
 * value, so later blocked calls return the last real value rather than the placeholder.
 * resolvePrivacyHint separately gates a hooked call on the stored show_privacy_hint preference.
 * Every method first checks PatchProxy for a redirect.
 */
package com.sankuai.meituan.shell.aspect;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.waimai.manipulator.runtime.HookResult;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.PreferenceHelper;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;

public final class HardwareAddressHook {
    public static final String TAG = "HijackPermissionCheckerOnM";
    public static final String DEFAULT_MAC = "02:00:00:00:00:00";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * macBytesCache starts out referencing this same array instance, not a copy of it.
     */
    public static final byte[] defaultMacBytes = new byte[]{(byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
    /**
     * These three caches start at the placeholder string and change only when their getter runs
     * while isPrivacyGranted is true.
     */
    public static String macStringCache = "02:00:00:00:00:00";
    public static byte[] macBytesCache = defaultMacBytes;
    public static String bluetoothAddressCache = "02:00:00:00:00:00";

    /**
     * Only logs; it sets no cache and takes no part in the getters below.
     */
    public static synchronized void open(Application app) {
        AppLogger.logDebug(TAG, "open:");
    }

    static {
        Paladin.record(-4893300532476841571L);
    }


    // The real address is only read when allowed; otherwise the cached placeholder is returned.
    public static byte[] getMacBytes(NetworkInterface source) throws SocketException {
        // If PatchProxy reports a redirect for this method, its dispatched result is returned and
        // the body below is skipped; the same guard opens every method in these classes except
        // NvHostInterceptor.intercept.
        if (PatchProxy.isSupport(new Object[]{source}, null, changeQuickRedirect, true, "f823bfe43d25c76c6f7a9141154ba938", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{source}, null, changeQuickRedirect, true, "f823bfe43d25c76c6f7a9141154ba938");
        }
        if (isPrivacyGranted()) {
            // Whatever getHardwareAddress returns, null included, replaces the cache; a
            // SocketException propagates before the cache is touched.
            macBytesCache = source.getHardwareAddress();
        }
        AppLogger.logDebug(TAG, "mMacBytesCache:" + Arrays.toString(macBytesCache));
        return macBytesCache;
    }

    @SuppressLint({"HardwareIds"})
    public static String getMacString(WifiInfo self) {
        if (PatchProxy.isSupport(new Object[]{self}, null, changeQuickRedirect, true, "2e14551a1f364bad022306f17c12b78b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{self}, null, changeQuickRedirect, true, "2e14551a1f364bad022306f17c12b78b");
        }
        if (isPrivacyGranted()) {
            // Same pattern as getMacBytes: a first call in the foreground stores the real MAC, and
            // a later call with no foreground activity still returns that stored value.
            macStringCache = self.getMacAddress();
        }
        AppLogger.logDebug(TAG, "mMacStringCache:" + macStringCache);
        return macStringCache;
    }

    @SuppressLint({"HardwareIds"})
    public static String getBluetoothAddress(BluetoothAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, null, changeQuickRedirect, true, "cd8355a5c1b11726951df107dd35a522", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{adapter}, null, changeQuickRedirect, true, "cd8355a5c1b11726951df107dd35a522");
        }
        if (isPrivacyGranted()) {
            // The adapter is dereferenced only on this branch, so a null adapter matters only
            // while the grant holds.
            bluetoothAddressCache = adapter.getAddress();
        }
        AppLogger.logDebug(TAG, "mBluetoothAddress:" + bluetoothAddressCache);
        return bluetoothAddressCache;
    }

    private static boolean isPrivacyGranted() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7f02892d48a1746405712711f7d63e28", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7f02892d48a1746405712711f7d63e28")).booleanValue();
        }
        // The grant depends solely on ActivityStackTracker reporting a foreground activity, so
        // callers with no activity in front get the cache.
        return ActivityStackTracker.hasForegroundActivity();
    }

    // Intercepts the hooked call while the privacy hint is still to be shown.
    public static HookResult<Void> resolvePrivacyHint(Object self, Context root, Intent config) {
        if (PatchProxy.isSupport(new Object[]{self, root, config}, null, changeQuickRedirect, true, "2d420d45e5a1a854c9f67762cc9fa4c5", 4611686018427387904L)) {
            return (HookResult) PatchProxy.accessDispatch(new Object[]{self, root, config}, null, changeQuickRedirect, true, "2d420d45e5a1a854c9f67762cc9fa4c5");
        }
        // The preference defaults to true, so with no stored value the call is intercepted; it
        // proceeds only once show_privacy_hint is stored as false. The self, root and config
        // arguments are not consulted.
        return PreferenceHelper.getBoolean("show_privacy_hint", true, AppEnv.getAppContext()) ? HookResult.intercept() : HookResult.proceed();
    }
}
