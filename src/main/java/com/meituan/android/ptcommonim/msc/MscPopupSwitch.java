/*
 * Keeps the popup switch configuration that Horn delivers under one key and answers whether its
 * popup control flag is on. registerHornListener hooks the shared callback into Horn. Each change
 * Horn reports then passes through updateSwitch, which replaces the cached JSON object. A read
 * made before any update fills the cache once from Horn's stored copy, and later reads use the
 * in-memory object until the next update. When a patch redirect supports a call, the patched
 * implementation runs instead and the method body is skipped.
 */
package com.meituan.android.ptcommonim.msc;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.JsonUtils2;

public final class MscPopupSwitch {

    public static final String POPUP_CONTROL_KEY = "msc_popup_control";
    public static final String HORN_SWITCH_KEY = "ptim_switch_msc_popup";

    public static JsonObject switchConfig;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean cacheLoaded;

    public static boolean registered;

    static {
        Paladin.record(-8595096644715697650L);
        cacheLoaded = false;
        registered = false;
    }

    public static void registerHornListener() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5e3b40eea07880c94e4207567e5a7348",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "5e3b40eea07880c94e4207567e5a7348");
            return;
        }
        // The registered flag turns repeated calls into no-ops, so this path registers the
        // callback with Horn only once.
        if (registered) {
            return;
        }
        Horn.register(HORN_SWITCH_KEY, PopupSwitchCallback.getInstance());
        registered = true;
    }

    public static void updateSwitch(boolean enabled, String config) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0), config};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c90efac971ea368ed110f140e566a401",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "c90efac971ea368ed110f140e566a401");
            return;
        }
        // The cache is marked loaded even for a failed or empty update, so such an update leaves
        // no config instead of falling back to Horn's stored copy.
        cacheLoaded = true;
        if (enabled && !TextUtils.isEmpty(config)) {
            switchConfig = JsonUtils2.parse(config);
        } else {
            switchConfig = null;
        }
    }

    private static boolean isPopupEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b3fd6b2f7b32994d03100a1f15845485",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "b3fd6b2f7b32994d03100a1f15845485");
        }
        // This runs only on the first read before any update, which parses the stored Horn value
        // once.
        if (!cacheLoaded) {
            String cache = Horn.accessCache(HORN_SWITCH_KEY);
            switchConfig = JsonUtils2.parse(cache);
            cacheLoaded = true;
        }
        // A missing key gives the default false: {"msc_popup_control":true} yields true, and {}
        // yields false.
        return JsonUtils2.getBoolean(switchConfig, POPUP_CONTROL_KEY, false);
    }

    private static void ensureCacheLoaded() {
        if (!cacheLoaded) {
            String cache = Horn.accessCache(HORN_SWITCH_KEY);
            switchConfig = JsonUtils2.parse(cache);
            cacheLoaded = true;
        }
    }
}
