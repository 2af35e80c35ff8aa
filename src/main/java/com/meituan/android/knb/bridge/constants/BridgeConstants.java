/*
 * Collects the fixed strings the bridge uses: a log tag name, method names for the knb and native
 * namespaces, the prefetch and prerender names, and a lookup from title-button keys to drawable
 * resource ids. Every member is static and the class is final, so nothing here depends on an
 * instance.
 */
package com.meituan.android.knb.bridge.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

/***
 * desc   : 静态参数配置
 */
public final class BridgeConstants {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1428037912378759750L);
    }

    /**
     * Passed as the first argument to every KnbLog call in BridgeChannel, so all bridge log lines
     * share this tag.
     */
    public static final String bridgeName = "knb_bridge";

    public static final String prefetchDataSync = "prefetchDataSync";
    public static final String prefetchDataAsync = "prefetchDataAsync";
    public static final String prerender = "prerender";
    public static final String prerenderSuccess = "prerenderSuccess";

    public static final String knbName = "knb";
    public static final String addRequestSignature = "addRequestSignature";
    public static final String setStatusBarStyle = "setStatusBarStyle";
    /**
     * BridgeChannel uses this name to attach KnbRequestApiInterceptor to the API called request.
     */
    public static final String request = "request";
    public static final String setNavigationBarHidden = "setNavigationBarHidden";
    public static final String setLLButton = "setLLButton";
    public static final String setLRButton = "setLRButton";
    public static final String setRLButton = "setRLButton";
    public static final String setRRButton = "setRRButton";
    public static final String focusWebView = "focusWebView";

    public static final String base64 = "base64";

    /**
     * Namespace name for the page-level methods below (url, openPage, closePage, canIUse), just as
     * knbName heads the group above.
     */
    public static final String nativeName = "native";
    public static final String url = "url";
    public static final String openPage = "openPage";
    public static final String closePage = "closePage";
    public static final String canIUse = "canIUse";

    /**
     * Built as an anonymous HashMap subclass whose instance initializer runs the four puts once,
     * at class load. Each value is the resource id passed through Paladin.trace. H5_Back and
     * H5_Custom_Back map to the same drawable. The map is an ordinary HashMap, so a put made
     * anywhere changes it for every reader.
     */
    public static final Map<String, Integer> titleIcons = new HashMap<String, Integer>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        {
            put("H5_Share", Paladin.trace(R.drawable.standard_knb_action_share));
            put("H5_Back", Paladin.trace(R.drawable.standard_knb_home_as_up_indicator));
            put("H5_Search", Paladin.trace(R.drawable.standard_knb_action_search));
            put("H5_Custom_Back", Paladin.trace(R.drawable.standard_knb_home_as_up_indicator));
        }
    };

}
