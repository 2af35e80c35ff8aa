/*
 * Provides one lazily created shared instance that reads a remote JSON config. When the config has
 * the alt_beacon_horn_config key, it passes that nested object to LocateReporter for parsing and
 * writes its string form through the given SharedPreferences editor. Each entry method first
 * offers the call to PatchProxy and returns early when that dispatch takes it.
 */
package com.meituan.android.common.locate;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.locate.reporter.LocateReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程配置Locate，Beacon相关配置
 */
public class BeaconHornConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so the double-checked lock in getInstance hands other threads a fully built
     * object.
     */
    public static volatile BeaconHornConfig instance;

    static {
        Paladin.record(1343764249630720692L);
    }

    public BeaconHornConfig() {
    }

    public static BeaconHornConfig getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0ee73f2608a42ec8ebc2159bf688b7a4", 4611686018427387904L)) {
            return (BeaconHornConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0ee73f2608a42ec8ebc2159bf688b7a4");
        }
        if (instance == null) {
            synchronized (BeaconHornConfig.class) {
                // This second check, made under the class lock, stops two threads that both passed
                // the first check from each creating an instance.
                if (instance == null) {
                    instance = new BeaconHornConfig();
                }
            }
        }
        return instance;
    }

    public void initReporter(Context context) {
        if (!LocateReporter.getInstance().initialized) {}
    }

    public void applyConfig(JSONObject jSONObject, SharedPreferences.Editor editor, Context context) throws JSONException {
        Object[] objArr = {jSONObject, editor, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "865f12456650d6aea4c68bb4c9cc4f8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "865f12456650d6aea4c68bb4c9cc4f8b");
            return;
        }
        // A missing key leaves both the reporter and the editor untouched. The editor is never
        // committed here, so the caller must apply or commit it.
        if (jSONObject.has("alt_beacon_horn_config")) {
            // getJSONObject throws JSONException if the value is not an object, which aborts the
            // method before anything is written to the editor.
            LocateReporter.getInstance().parseConfig(jSONObject.getJSONObject("alt_beacon_horn_config"));
            editor.putString("alt_beacon_horn_config", jSONObject.getString("alt_beacon_horn_config"));
        }
    }
}
