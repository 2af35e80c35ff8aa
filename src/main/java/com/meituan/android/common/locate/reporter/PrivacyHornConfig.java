/*
 * Reads two boolean flags once, from JSON stored under "dataSync" in the "privacy_horn_config"
 * shared preferences, and exposes them through getters on one lazily created instance. The values
 * are fixed at construction, so preference changes made later are not seen by that instance.
 */
package com.meituan.android.common.locate.reporter;

import android.content.SharedPreferences;

import com.meituan.android.common.locate.util.LocateSharedPrefs;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class PrivacyHornConfig {
    static {
        Paladin.record(-2511148059975722504L);
    }
    public static final String TAG = PrivacyHornConfig.class.getSimpleName() + " ";
    /**
     * volatile so the double-checked locking in getInstance publishes only a fully constructed
     * instance.
     */
    public static volatile PrivacyHornConfig instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both flags stay false unless the stored JSON sets them.
     */
    public boolean syncNewFinger = false;
    public boolean syncOldFinger = false;

    public PrivacyHornConfig() {
        SharedPreferences sp = LocateSharedPrefs.getSharedPreferences("privacy_horn_config");
        if (sp != null) {
            // A missing or empty preference keeps both flags false.
            String str = sp.getString("dataSync", "");
            if (!"".equals(str)) {
                // Any exception while parsing is swallowed, so malformed JSON leaves both flags
                // false; absent keys also yield false.
                try {
                    JSONObject json = new JSONObject(str);
                    syncNewFinger = json.optBoolean("syncNewFinger", false);
                    syncOldFinger = json.optBoolean("syncOldFinger", false);
                } catch (Exception e) {
                }
            }
        }
    }

    public static PrivacyHornConfig getInstance() {
        // Robust hot-patch dispatch
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4434864619f6b91c3f8d3025a744f0d6",
                4611686018427387904L)) {
            return (PrivacyHornConfig) PatchProxy.accessDispatch(args, null, redirect, true,
                    "4434864619f6b91c3f8d3025a744f0d6");
        }
        // 双重判断，保证线程安全
        if (instance == null) {
            synchronized (PrivacyHornConfig.class) {
                if (instance == null) {
                    instance = new PrivacyHornConfig();
                }
            }
        }
        return instance;
    }

    public boolean getSyncNewFinger() {
        return syncNewFinger;
    }

    public boolean getSyncOldFinger() {
        return syncOldFinger;
    }
}
