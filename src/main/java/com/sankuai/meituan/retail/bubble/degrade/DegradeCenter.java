/*
 * Keeps one process-wide list of degrade switches and feeds them values from the Horn remote
 * config stored under DEGRADE_CONFIG_KEY. Callers fill the list, for example through
 * addDefaultDegrades, then call registerHorn, which registers a callback along with app version,
 * session and debug parameters. When Horn delivers a config, the callback parses it as a JSON
 * object and hands each item the value under its key. Items added after a delivery only see later
 * ones.
 */
package com.sankuai.meituan.retail.bubble.degrade;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bubble.EditPageDegrade;
import com.sankuai.meituan.retail.bubble.ProductImageDegrade;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DegradeCenter {
    public static final String DEGRADE_CONFIG_KEY = "retail_degrade_center_config";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every caller through the singleton and iterated by the Horn callback; the list
     * accepts duplicates, so an item added twice gets each value applied twice.
     */
    public List<DegradeItem> degradeItems = new ArrayList<>();

    static {
        Paladin.record(-8751659749171682822L);
    }

    private DegradeCenter() {
    }

    public static DegradeCenter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Calling this again appends both items a second time rather than replacing them.
     */
    public void addDefaultDegrades() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e32143117f9f5e237a3d2374d430d308", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e32143117f9f5e237a3d2374d430d308");
            return;
        }
        this.degradeItems.add(EditPageDegrade.getInstance());
        this.degradeItems.add(ProductImageDegrade.getInstance());
    }

    /**
     * Runs both setup steps in order, adding the default items before registering, so the first
     * delivered config already reaches them. The first step falls through to registration even
     * when its work is dispatched through PatchProxy.
     */
    private void initConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e32143117f9f5e237a3d2374d430d308", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e32143117f9f5e237a3d2374d430d308");
        } else {
            this.degradeItems.add(EditPageDegrade.getInstance());
            this.degradeItems.add(ProductImageDegrade.getInstance());
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "e588a968ec92c4e0a2c046709b3b754e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "e588a968ec92c4e0a2c046709b3b754e");
            return;
        }
        HornCallback createCallback = createCallback();
        Horn.register(DEGRADE_CONFIG_KEY, createCallback, buildHornParams());
    }

    public void registerHorn() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e588a968ec92c4e0a2c046709b3b754e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e588a968ec92c4e0a2c046709b3b754e");
            return;
        }
        HornCallback createCallback = createCallback();
        Map<String, Object> buildHornParams = buildHornParams();
        Horn.register(DEGRADE_CONFIG_KEY, createCallback, buildHornParams);
    }

    private Map<String, Object> buildHornParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e911658767ae3a47f33d70965c4b7d20", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e911658767ae3a47f33d70965c4b7d20");
        }
        HashMap hashMap = new HashMap();
        hashMap.put("appVersionCode", DeviceInfo2.appCode);
        hashMap.put("uuid", DeviceInfo2.getSessionId());
        // Besides setting the debug flag sent with the request, this switches Horn's own debug
        // mode for the app context, so building the parameters has a side effect.
        if (AppEnv.isDebugMode()) {
            hashMap.put("debug", "1");
            Horn.debug(AppEnv.getAppContext(), true);
        } else {
            hashMap.put("debug", "0");
            Horn.debug(AppEnv.getAppContext(), false);
        }
        return hashMap;
    }

    private HornCallback createCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4686eae527db10ef9c0a8d1eb3e549a2", 4611686018427387904L) ? (HornCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4686eae527db10ef9c0a8d1eb3e549a2") : new HornCallback() {
            @Override
            public final void onChanged(boolean z, String str) {
                // The payload is processed only when z is true, and it is logged at error level
                // before parsing.
                if (z) {
                    try {
                        AppLogger.logError("DegradeCenter HornConfigResult: %s", str, new Object[0]);
                        JSONObject jSONObject = new JSONObject(str);
                        for (DegradeItem degradeItem : DegradeCenter.this.degradeItems) {
                            // Null entries and items whose key is absent are skipped. Each value
                            // is passed as parsed, for example a JSONObject, Boolean or Number,
                            // and the item interprets it.
                            if (degradeItem != null && jSONObject.has(degradeItem.getKey())) {
                                degradeItem.applyValue(jSONObject.get(degradeItem.getKey()));
                            }
                        }
                    } catch (Exception e) {
                        AppLogger.logThrowableWithTag(e);
                    }
                }
            }
        };
    }

    /**
     * INSTANCE is created when this holder class is first initialised on the first getInstance
     * call; JVM class initialisation runs once, so only one instance is built.
     */
    public static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static DegradeCenter INSTANCE = new DegradeCenter();
    }
}
