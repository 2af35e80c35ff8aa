/*
 * Supplies the URLs of three home tabs (IM home, shop operation, mine) from a JSON string kept by
 * SpManager, falling back to built-in flap page URLs. One instance is shared through getInstance.
 * Each getter first checks isAvailable; when that is false, it loads the config once into tabUrls
 * and returns the requested field. Once tabUrls exists it is never rebuilt, so data saved
 * afterwards through saveGrayData is not seen by this instance.
 */
package com.sankuai.wme;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TabGrayConfig {
    /**
     * Storage name and key under which saveGrayData writes the JSON and loadTabConfig reads it;
     * the remaining keys name the tab_config object and its three URL fields.
     */
    public static final String GRAY_DATA_SP_NAME = "tab_gray_data";
    public static final String GRAY_CONFIG_KEY = "6.23_tab_gray_key";
    public static final String TAB_CONFIG_KEY = "tab_config";
    public static final String IM_HOME_KEY = "im_home";
    public static final String POI_OPERATION_KEY = "poi_operation";
    public static final String MINE_KEY = "mine";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static TabGrayConfig instance;
    public TabUrls tabUrls;

    static {
        Paladin.record(7866366918969111714L);
    }

    /**
     * Returns null when isAvailable is true; otherwise returns the IM home URL from the stored
     * config, or the default in TabUrls.
     */
    public final String getImHomeUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bb922b84c94369482a964a79a7e25ad", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bb922b84c94369482a964a79a7e25ad");
        } else if (isAvailable()) {
            return null;
        } else {
            loadTabConfig();
            return this.tabUrls.imHomeUrl;
        }
    }

    /**
     * Same flow as getImHomeUrl, for the shop operation URL.
     */
    public final String getPoiOperationUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff3917737dee45828e22aa2f8f5e5310", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff3917737dee45828e22aa2f8f5e5310");
        } else if (isAvailable()) {
            return null;
        } else {
            loadTabConfig();
            return this.tabUrls.poiOperationUrl;
        }
    }

    /**
     * Same flow as getImHomeUrl, for the mine tab URL.
     */
    public final String getMineUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77bbb5a693cc079611a58fdbe01df781", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77bbb5a693cc079611a58fdbe01df781");
        } else if (isAvailable()) {
            return null;
        } else {
            loadTabConfig();
            return this.tabUrls.mineUrl;
        }
    }

    /**
     * True only in a debug build whose router switch is not open; in every other case, including
     * release builds, it is false and the getters read the config.
     */
    private boolean isAvailable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b100f79356fbbe55067fb3b8b472726", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b100f79356fbbe55067fb3b8b472726")).booleanValue();
        }
        if (AppEnv.isDebugMode() && !RouterConfigManager.getInstance().isRouterSwitchOpen()) {
            return true;
        }
        return false;
    }

    public static TabGrayConfig getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ef8783b17cd416ab6d3467f925ee30d3", 4611686018427387904L)) {
            return (TabGrayConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ef8783b17cd416ab6d3467f925ee30d3");
        }
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (TabGrayConfig.class) {
                if (instance == null) {
                    instance = new TabGrayConfig();
                }
            }
        }
        return instance;
    }

    private void loadTabConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6128653ebd03ee94648844f4ac00b708", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6128653ebd03ee94648844f4ac00b708");
            return;
        }
        // Loads at most once: later calls find tabUrls set and return at once, even if new data
        // has been saved since.
        if (this.tabUrls == null) {
            this.tabUrls = new TabUrls();
            String json = SpManager.clearObservers().getStringValue(GRAY_DATA_SP_NAME, GRAY_CONFIG_KEY, (String) null);
            // An absent or empty stored string leaves all three defaults in place.
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject config = new JSONObject(json).optJSONObject(TAB_CONFIG_KEY);
                    if (config != null) {
                        // optString returns an empty string for a missing key, so a tab_config
                        // object that lacks a key replaces that default URL with an empty string
                        // instead of keeping it.
                        this.tabUrls.imHomeUrl = config.optString(IM_HOME_KEY);
                        this.tabUrls.poiOperationUrl = config.optString(POI_OPERATION_KEY);
                        this.tabUrls.mineUrl = config.optString(MINE_KEY);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public void saveGrayData(String jsonString) {
        Object[] objArr = {jsonString};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4b297297ab0139a275bb5204bbbc97b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4b297297ab0139a275bb5204bbbc97b");
        } else {
            // Writes storage only; a tabUrls that is already loaded is not updated.
            SpManager.clearObservers().putStringValue(GRAY_DATA_SP_NAME, GRAY_CONFIG_KEY, jsonString);
        }
    }

    /**
     * Holder for the three tab URLs, preset to flap page routes that stay in effect until
     * loadTabConfig overrides them.
     */
    final class TabUrls {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imHomeUrl = "itakeawaybiz://routes.example/mtf?mtf_page=flap&flap_id=im_home&flap_entry=IMHomePage&moduleName=waimai_e_flutter_im";
        public String mineUrl = "itakeawaybiz://routes.example/mtf?mtf_page=flap&flap_id=mine&flap_entry=MinePage&moduleName=waimai_e_flutter_operation";
        public String poiOperationUrl = "itakeawaybiz://routes.example/mtf?mtf_page=flap&flap_id=shop_manage&flap_entry=ShopManagePage&moduleName=waimai_e_flutter_operation";

        public TabUrls() {
        }
    }
}
