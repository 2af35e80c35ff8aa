/*
 * Wires three keyed remote configs to app behaviour through HornConfigManager: an MRN preload
 * setting, network log switches and a JSON optimisation switch. registerPageHorns subscribes all
 * three, each with a HornCallback whose onChanged pushes the new value into its consumer. Static
 * getters read the stored keep-alive and logging configs typed by class, and release() asks
 * HornConfigManager to load the keep-alive config. No instance state is held; shared state lives
 * in the HornConfigManager singleton and the consumers it feeds.
 */
package com.sankuai.wme.main.horn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.meituanwaimaibusiness.ad.preload.AdHomePreloader;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.MrnManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.RequestHeaderUtil;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.aop.base.JsonOptSwitch;
import com.sankuai.wme.common.HornConfigManager;
import com.sankuai.wme.common.IHornAdapter;
import com.sankuai.wme.thread.ThreadManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MainHornManager implements IHornAdapter {

    public static final String KEY_KEEPALIVE_CONFIG = "keepalive_config";
    public static final String TAG = "MainHornManager";
    public static final String KEY_LOGAN = "waimaie_logan";
    public static final String KEY_OPT_ENABLE = "waimaie_opt_enable";
    public static final String KEY_MRN_PRELOAD = "wmb_mrn_preload_android";

    public MainHornManager() {
    }

    @Override
    public final void registerPoiHorns() {

    }

    @Override
    public final void registerPageHorns() {
        registerPreloadListener();
        registerLoganListener();
        registerOptEnableListener();
    }

    @Override
    public final void release() {
        removeKeepAliveListener();
    }

    public static OrderKeepAliveConfig getOrderKeepAliveConfig() {
        return HornConfigManager.getInstance().getHornConfig(KEY_KEEPALIVE_CONFIG, OrderKeepAliveConfig.class);
    }

    private void removeKeepAliveListener() {
        HornConfigManager.getInstance().loadHornConfig(KEY_KEEPALIVE_CONFIG, OrderKeepAliveConfig.class);
    }

    public static LoganPrintBean getLoganPrintBean() {
        return HornConfigManager.getInstance().getHornConfig(KEY_LOGAN, LoganPrintBean.class);
    }

    private void registerLoganListener() {
        // No extra parameters are sent, and the callback ignores its arguments, re-reading the
        // stored bean through getLoganPrintBean rather than parsing s.
        HornConfigManager.getInstance().subscribeHornConfig(KEY_LOGAN, null, LoganPrintBean.class, new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                RequestHeaderUtil.setLoganPrintBean(getLoganPrintBean());
            }
        });
    }

    private void registerOptEnableListener() {
        HornConfigManager.getInstance().subscribeHornConfig(KEY_OPT_ENABLE, null, LoganPrintBean.class, new HornCallback() {
            @Override
            public void onChanged(boolean b, String value) {
                try {
                    // Parses the raw callback string itself; optBoolean yields false when
                    // opt_enable is missing or cannot be coerced to a boolean, and malformed JSON
                    // is only printed, leaving the switch as it was.
                    JSONObject jsonObject = new JSONObject(value);
                    boolean enable = jsonObject.optBoolean("opt_enable");
                    JsonOptSwitch.getInstance().setEnabled(enable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void registerPreloadListener() {
        // Parameters are built once at subscription time: poiCategoryTypeV2 is sent as its
        // String.valueOf text and is left out entirely when no POI is loaded yet.
        Map<String, Object> poiCategoryTypeParams = new HashMap<>();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            poiCategoryTypeParams.put("poiCategoryTypeV2", String.valueOf(poiInfo.poiCategoryTypeV2));
        }
        HornConfigManager.getInstance().subscribeHornConfig(KEY_MRN_PRELOAD, poiCategoryTypeParams, PreLoadBundle.class,
                new HornCallback() {
                    @Override
                    public void onChanged(boolean b, final String s) {
                        // The typed bean comes from HornConfigManager while the raw string s goes
                        // to AdHomePreloader; both are captured final for the UI-thread task.
                        final PreLoadBundle preLoadBundle = HornConfigManager.getInstance().getHornConfig(KEY_MRN_PRELOAD,
                                PreLoadBundle.class);
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                // A missing config skips both MRN init and preloading; when
                                // present, MRN is initialised before bundles are preloaded.
                                if (preLoadBundle == null) {
                                    return;
                                }
                                if (preLoadBundle.isMrnSwitch()) {
                                    MrnManager.initMRN();
                                }
                                AdHomePreloader.preloadBundles(preLoadBundle, s);
                            }
                        });
                    }
                });
    }
}
