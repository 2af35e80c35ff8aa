/*
 * Maps an incoming route URI to replacement router data by rewriting it to a fixed fallback URL
 * that carries the original query parameters. resolveRouterData picks a branch by exact path match
 * against editPagePaths or productListPaths. Each branch first checks its SwitchConfig flag and
 * returns null when the flag is on, and buildRouterData assembles the result. A null result means
 * no rewrite applies.
 */
package com.sankuai.meituan.retail.common.mrn;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HornRouteResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Exact paths routed to the edit page fallback. They are checked before productListPaths, so a
     * path in both lists takes the edit page branch.
     */
    public static List<String> editPagePaths = new ArrayList<>();

    /**
     * Starts empty here, so only paths added to it later reach resolveProductListData.
     */
    public static List<String> productListPaths = new ArrayList<>();

    static {
        Paladin.record(-1476102794596582691L);
        // 商品编辑页路由
        editPagePaths.add("/retail/exfood/editfood");
        editPagePaths.add("/retail/exfood/dynamicEditFood");
    }

    public static HornData.HornRouterData resolveRouterData(Uri uri) {
        Object[] args = {uri};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d7b8ca3d926abe667fcf1db2f4eb7195",
                4611686018427387904L)) {
            return (HornData.HornRouterData) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d7b8ca3d926abe667fcf1db2f4eb7195");
        }
        if (uri == null) {
            return null;
        }

        // Any exception from reading or building the route is logged and swallowed, so callers get
        // null instead of a crash.
        try {
            String path = uri.getPath();

            // Matching uses only the decoded path, so scheme, host and query play no part in
            // choosing a branch.
            if (editPagePaths.contains(path)) {
                return resolveEditPageData(uri);
            }

            if (productListPaths.contains(path)) {
                return resolveProductListData(uri);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }

        return null;
    }

    private static HornData.HornRouterData resolveEditPageData(Uri uri) {
        Object[] args = {uri};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "73028afcd7dd997e5234d9efee12fd8c",
                4611686018427387904L)) {
            return (HornData.HornRouterData) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "73028afcd7dd997e5234d9efee12fd8c");
        }
        // With false passed as the fallback value, the fallback route is built unless this switch
        // is turned on.
        if (SwitchConfig.getSwitch("switch_retail_edit_page_remove_horn_degree", false)) {
            return null;
        }

        String mtfDegreeUrl = "itakeawaybiz://shopapi.example/mtf?mtf_page=flap&flap_id=retail_product_edit_page_flutter&flap_entry=EditPageWidget&moduleName=reco_sc_e_flutter";
        return buildRouterData(uri, mtfDegreeUrl, "商品编辑页");
    }

    private static HornData.HornRouterData resolveProductListData(Uri uri) {
        Object[] args = {uri};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f6f18122b153afc9f0203a43efa8453a",
                4611686018427387904L)) {
            return (HornData.HornRouterData) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "f6f18122b153afc9f0203a43efa8453a");
        }
        // Same switch rule as the edit page branch, with its own key.
        if (SwitchConfig.getSwitch("switch_retail_product_list_degree", false)) {
            return null;
        }

        String mrnDegreeUrl = "itakeawaybiz://shopapi.example/mrn?mrn_biz=supermarket&mrn_entry=retail-product-list&mrn_component=retail-product-list";
        return buildRouterData(uri, mrnDegreeUrl, "商品列表页");
    }

    private static HornData.HornRouterData buildRouterData(Uri uri, String degreeUrl, String traceName) {
        Object[] args = {uri, degreeUrl, traceName};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "81c2b9a792c88f348f924a6ad20f06e2",
                4611686018427387904L)) {
            return (HornData.HornRouterData) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "81c2b9a792c88f348f924a6ad20f06e2");
        }
        if (uri == null || TextUtils.isEmpty(degreeUrl)) {
            return null;
        }

        // srcUrl keeps only the path and drops the scheme, host and query.
        String srcUrl = uri.getPath();

        Map<String, String> params = new HashMap<>();
        // Each query name is copied once. getQueryParameter returns the first value, so a=1&a=2
        // carries only a=1.
        for (String paramName : uri.getQueryParameterNames()) {
            params.put(paramName, uri.getQueryParameter(paramName));
        }

        // Parameters are appended after any already in degreeUrl. HashMap iteration means their
        // order need not match the source URI.
        Uri.Builder builder = Uri.parse(degreeUrl).buildUpon();

        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param == null) {
                continue;
            }

            // Empty names or values are dropped, so ?spuId=12&tag= yields only spuId=12 on the
            // fallback URL.
            if (TextUtils.isEmpty(param.getKey()) || TextUtils.isEmpty(param.getValue())) {
                continue;
            }

            builder.appendQueryParameter(param.getKey(), param.getValue());
        }

        // HornRouterData is an inner class, so a HornData instance is needed to construct it.
        HornData.HornRouterData routerData = new HornData().new HornRouterData();
        routerData.dstUrl = builder.toString();
        routerData.srcUrl = srcUrl;
        routerData.traceName = traceName;

        return routerData;
    }
}
