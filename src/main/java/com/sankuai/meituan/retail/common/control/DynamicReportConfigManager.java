/*
 * Keeps two lookup tables filled from the Horn key retail_dynamic_report_config: a list of brand
 * ids, queried with containsBrandId, and a map from request url to report keys, queried with
 * getReportKeys. Until registerHornCallback has run and a push has been accepted, both are empty,
 * so containsBrandId answers false and getReportKeys null. Each accepted push is parsed with Gson
 * into one bean, and the brand list is replaced before the url map.
 */
package com.sankuai.meituan.retail.common.control;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.serviceloader.RetailDynamicReportConfigBean;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DynamicReportConfigManager {

    static {
        Paladin.record(-4254397841087884584L);
    }

    public static final String TAG = DynamicReportConfigManager.class.getSimpleName();
    /**
     * Horn key this manager registers for; the log lines below use it as their prefix.
     */
    public static final String CONFIG_KEY = "retail_dynamic_report_config";
    /**
     * Maps a request url to every reportKey listed for it. It is rebuilt on each accepted push
     * from a map filled aside, so a lookup meanwhile gets a whole old or new key list.
     */
    public static final ConcurrentHashMap<String, List<String>> dynamicReportMap = new ConcurrentHashMap<>();
    /**
     * Brand ids held as strings; containsBrandId compares them against String.valueOf of a long.
     */
    public static final List<String> dynamicBrandIdList = new CopyOnWriteArrayList<>();

    public static void registerHornCallback() {
        Horn.register(CONFIG_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean enable, String config) {
                AppLogger.logInfo(getTag(), String.format("retail_dynamic_report_config enable: %s", enable));
                // A disabled or empty push returns early and leaves both tables as the last
                // accepted push left them, rather than clearing them.
                if (!enable || TextUtils.isEmpty(config)) {
                    return;
                }
                AppLogger.logInfo(getTag(), String.format("retail_dynamic_report_config result: %s", config));
                // Only JsonSyntaxException is caught: on malformed JSON both tables keep their
                // previous contents, since neither update has started.
                try {
                    Gson gson = new Gson();
                    RetailDynamicReportConfigBean reportConfigBean = gson.fromJson(config, RetailDynamicReportConfigBean.class);
                    // A null bean makes both updates clear their table.
                    updateBrandIdList(reportConfigBean);
                    updateReportMap(reportConfigBean);
                } catch (JsonSyntaxException ex) {
                    AppLogger.logError(getTag(), String.format("retail_dynamic_report_config fail exception: %s", ex.getMessage()));
                }
            }
        });
    }

    private static void updateBrandIdList(RetailDynamicReportConfigBean reportConfigBean) {
        if (PatchProxy.isSupport(new Object[]{reportConfigBean}, null, changeQuickRedirect, true, "93ac1063b681fbdefbb1f7b78cd56aec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reportConfigBean}, null, changeQuickRedirect, true, "93ac1063b681fbdefbb1f7b78cd56aec");
            return;
        }
        // The old ids are removed only after the new ones are added, so a lookup meanwhile still
        // finds its brand. A push without brand ids turns every brand off.
        if (reportConfigBean != null && reportConfigBean.getBrandIdConfigList() != null) {
            // Example: old list [1,2], push [2,3]; addAll gives [1,2,2,3], then clearing the first
            // oldSize=2 entries leaves [2,3]. Duplicates within one push are kept.
            int oldSize = dynamicBrandIdList.size();
            dynamicBrandIdList.addAll(reportConfigBean.getBrandIdConfigList());
            dynamicBrandIdList.subList(0, oldSize).clear();
            AppLogger.logInfo(getTag(), String.format("retail_dynamic_report_config dynamicBrandIdList: %s", JsonUtils2.toJson10(dynamicBrandIdList)));
        } else {
            dynamicBrandIdList.clear();
            AppLogger.logInfo(getTag(), "retail_dynamic_report_config dynamicBrandIdList: {}");
        }
    }

    private static void updateReportMap(RetailDynamicReportConfigBean reportConfigBean) {
        if (PatchProxy.isSupport(new Object[]{reportConfigBean}, null, changeQuickRedirect, true, "943fb17f0ab74cfa9fc71ea4214af052", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reportConfigBean}, null, changeQuickRedirect, true, "943fb17f0ab74cfa9fc71ea4214af052");
            return;
        }
        Map<String, List<String>> newReportMap = new HashMap<>();
        // A null config list clears the map; a list that yields no usable url leaves newReportMap
        // empty, and retainAll below then clears the map the same way.
        if (reportConfigBean != null && reportConfigBean.getConfig() != null) {
            List<RetailDynamicReportConfig> reportConfigList = reportConfigBean.getConfig();
            for (RetailDynamicReportConfig reportConfig : reportConfigList) {
                // Entries with no reportKey, or with a null or empty url list, are skipped and add
                // nothing.
                if (reportConfig == null || TextUtils.isEmpty(reportConfig.getReportKey())) {
                    continue;
                }
                String reportKey = reportConfig.getReportKey();
                List<String> urls = reportConfig.getUrls();
                if (urls == null || urls.isEmpty()) {
                    continue;
                }
                for (String url : urls) {
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    // Example: [{reportKey a, urls [u1,u2]}, {reportKey b, urls [u1]}] gives u1 ->
                    // [a,b] and u2 -> [a]. Keys are appended in list order, and a key listed twice
                    // for one url appears twice.
                    List<String> reportKeyList = newReportMap.get(url);
                    if (reportKeyList != null) {
                        reportKeyList.add(reportKey);
                    } else {
                        List<String> newKeyList = new ArrayList<>();
                        newKeyList.add(reportKey);
                        newReportMap.put(url, newKeyList);
                    }
                }
            }
            // putAll first replaces each url of the new push in place, then retainAll drops urls
            // the push no longer lists; in this order a url present in both old and new config is
            // never absent for a reader.
            dynamicReportMap.putAll(newReportMap);
            dynamicReportMap.keySet().retainAll(newReportMap.keySet());
            AppLogger.logInfo(getTag(), String.format("retail_dynamic_report_config dynamicReportMap: %s", JsonUtils2.toJson10(dynamicReportMap)));
        } else {
            dynamicReportMap.clear();
            AppLogger.logInfo(getTag(), "retail_dynamic_report_config dynamicReportMap: {}");
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Example: brandId 123 matches only the stored string "123"; a stored "0123" does not match.
     */
    public static boolean containsBrandId(long brandId) {
        if (PatchProxy.isSupport(new Object[]{new Long(brandId)}, null, changeQuickRedirect, true, "04033076915f2dcee334f38e650f7fd9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Long(brandId)}, null, changeQuickRedirect, true, "04033076915f2dcee334f38e650f7fd9");
        }
        return dynamicBrandIdList.contains(String.valueOf(brandId));
    }

    /**
     * 通过 url 获取上报 key 集合
     *
     * @param url 网络请求地址
     */
    public static List<String> getReportKeys(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "5ced0120e260fac7ae42db9cd5db8bf1", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "5ced0120e260fac7ae42db9cd5db8bf1");
        }
        // A null or empty url returns null without a lookup; ConcurrentHashMap.get would throw on
        // a null key.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // An unknown url also gives null, so null means no report keys in both cases.
        return dynamicReportMap.get(url);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
