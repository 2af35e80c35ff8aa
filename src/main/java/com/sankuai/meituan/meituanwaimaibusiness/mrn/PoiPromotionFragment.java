/*
 * A fragment that reacts when its tab is selected. It sends a click tracking event and then
 * publishes a JSON message whose action is refresh_ad_page through JsHandlerFactory. Both methods
 * first offer the call to a patch redirect and skip their own body when one handles it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiPromotionFragment extends WMERNFragment implements FragmentVisibilityCallback {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Used as the LogUtils tag so that this fragment's log lines can be filtered.
     */
    private static final String logTag = "PoiPromotionFragment";

    static {
        PaladinResolver.register("f5a7258755d946e4b824d01891dff2a7");
    }

    @Override // com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback
    public final void onTabSelected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e370d5b8a7ab14a26820b5621d7c2125", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e370d5b8a7ab14a26820b5621d7c2125");
        } else {
            // The tracking event goes out before the refresh message, and it does so on every tab
            // selection.
            OceanTracker.with(this).setCid("c_waimai_e_226isd46").setBid("b_waimai_e_2vcj2r9f_mc").asClick().send();
            publishRefreshAd();
        }
    }

    /**
     * Builds the message {"action":"refresh_ad_page"}, logs the selection and publishes the
     * message.
     */
    private void publishRefreshAd() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cdb8a8e2853e9681b7021921fcf34486", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cdb8a8e2853e9681b7021921fcf34486");
            return;
        }
        LogUtils.log(logTag, "select PoiPromotionFragment tab。onTabSelected ");
        JSONObject jSONObject = new JSONObject();
        // put with a fixed string key and value is not expected to fail, but JSONException is
        // checked and must be caught; if it were thrown, the empty object would still be
        // published.
        try {
            jSONObject.put("action", "refresh_ad_page");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsHandlerFactory.publish(jSONObject);
    }
}
