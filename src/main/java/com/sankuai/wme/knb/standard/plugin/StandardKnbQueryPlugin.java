/*
 * Supplies a web container with extra query parameters for a page URI. getUriParams builds a
 * QueryParams accumulator and chains four steps that fill one shared HashMap: user fields, a
 * listed subset of stats fields, region id with a per-path region version, and client info (ctype,
 * status bar height in dp, app name). The steps run in a fixed order and write into the same map,
 * so a key set by a later step replaces one from an earlier step. Any exception in the chain
 * discards all partial work, and the caller gets an empty map.
 */
package com.sankuai.wme.knb.standard.plugin;

import android.content.Context;
import android.net.Uri;

import com.dianping.util.ViewUtils;
import com.meituan.android.knb.plugin.KnbQueryPlugin;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.StatsParams;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.meituan.android.knb.common.StatusBarUtils2;
import com.sankuai.waimai.foundation.core.common.AppInfoStore;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class StandardKnbQueryPlugin implements KnbQueryPlugin {
    /**
     * When PatchProxy.isSupport accepts this redirect for a method, the method returns whatever
     * PatchProxy.accessDispatch produces and skips its own body. The patchable methods below all
     * follow this pattern.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LOG_TAG = "StandardKnbQueryPlugin";
    public static final String WM_CTYPE_KEY = "wm_ctype";
    public static final String APP_NAME_KEY = "appName";
    public static final String PLUGIN_NAME = "waimaiMerchantQueryPlugin001";
    public static final String STATUS_BAR_HEIGHT_KEY = "statusBarHeight";

    static {
        Paladin.record(-5897181459278850958L);
    }

    /**
     * Identifier under which this plugin is reported to the plugin host.
     */
    @Override
    public final String getName() {
        return PLUGIN_NAME;
    }

    @Override
    public final Map<String, String> getUriParams(final Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2d4eac21b8b4d256fcb49ebb6920ed6", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2d4eac21b8b4d256fcb49ebb6920ed6");
        }
        // The calls must stay in this order because each one writes into the same map. For
        // example, a "region_id" key coming from UserParams would be replaced by addRegionParams.
        // A null uri passes the constructor but throws in addRegionParams, which lands in the
        // catch.
        try {
            return new QueryParams(uri).addUserParams().addStatsParams().addRegionParams().addClientInfo().getParams();
        } catch (Exception e2) {
            // LOG_TAG is joined directly to the message with no separator, so a message "x" is
            // logged as "StandardKnbQueryPluginx".
            AppLogger.logInfo(LOG_TAG + e2.getMessage());
            // Returns a fresh empty map rather than the partly filled one, so callers never
            // receive only some of the parameters.
            return new HashMap();
        }
    }

    /**
     * Accumulator used for a single getUriParams call. Each add step mutates params and returns
     * this, so the steps can be chained.
     */
    private static final class QueryParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Map<String, String> params;
        public Uri uri;

        private QueryParams(Uri uri) {
            Object[] objArr = {uri};
            ChangeQuickRedirect changeQuickRedirect = QueryParams.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "af9c0de1f3d5efa54a371a515a3220d0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "af9c0de1f3d5efa54a371a515a3220d0");
                return;
            }
            this.params = new HashMap();
            this.uri = uri;
        }

        private QueryParams addUserParams() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = QueryParams.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "89901f2eb989deafed587133eae172d8", 4611686018427387904L)) {
                return (QueryParams) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "89901f2eb989deafed587133eae172d8");
            }
            // Copies all entries from UserParams, so user keys form the base that later steps may
            // overwrite.
            this.params.putAll(UserParams.getInstance());
            return this;
        }

        private QueryParams addStatsParams() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = QueryParams.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6b663c8e09f8d4d0831a56c33ad0dcfd", 4611686018427387904L)) {
                return (QueryParams) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6b663c8e09f8d4d0831a56c33ad0dcfd");
            }
            // Copies from the stats instance only the keys listed by getStandardKNBParamsKeys,
            // looking each one up as the loop reaches it.
            for (String key : StatsParams.getStandardKNBParamsKeys()) {
                this.params.put(key, StatsParams.getInstance().get(key));
            }
            return this;
        }

        private QueryParams addRegionParams() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = QueryParams.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d446281abc2f56aacaaf498c4b730daa", 4611686018427387904L)) {
                return (QueryParams) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d446281abc2f56aacaaf498c4b730daa");
            }
            SetManager instance = SetManager.getInstance();
            this.params.put("region_id", instance.getCurrentRegionId());
            // The region version is looked up by the URI path alone, so two URIs that differ only
            // in host or query get the same version. The number is sent as its decimal string.
            this.params.put("region_version", String.valueOf(instance.getRegionVersionForUrl(this.uri.getPath())));
            return this;
        }

        private QueryParams addClientInfo() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = QueryParams.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a3e91071482b89729d7af547963fea31", 4611686018427387904L)) {
                return (QueryParams) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a3e91071482b89729d7af547963fea31");
            }
            this.params.put("wm_ctype", AppInfoStore.getInstance().getCtype());
            // Sends the status bar height in dp rather than pixels; getStatusBarDp does the
            // conversion.
            this.params.put("statusBarHeight", String.valueOf(getStatusBarDp()));
            this.params.put("appName", getAppName());
            return this;
        }

        private Map<String, String> getParams() {
            return this.params;
        }

        /**
         * Uses the application-wide context from ContextHolder, so no Activity is needed. For
         * example, a 72 px bar on a density 3.0 screen gives 24.
         */
        private int getStatusBarDp() {
            Context context = ContextHolder.getContext();
            return ViewUtils.px2dip(context, StatusBarUtils2.getStatusBarHeight(context));
        }

        private String getAppName() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = QueryParams.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "03282bc5f0fad807aeecf10c39449b22", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "03282bc5f0fad807aeecf10c39449b22");
            }
            // Returns this fixed name unless the method is redirected.
            return "exampleclientapp";
        }
    }
}
