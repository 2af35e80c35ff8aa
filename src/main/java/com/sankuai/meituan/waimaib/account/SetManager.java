/*
 * Keeps a region record (region id and version) for each Poi and adds it to outgoing requests for
 * whitelisted hosts. A lazily created singleton loads the saved list from preferences, selects the
 * entry for the current Poi, and fixes the host whitelist by debug mode. Server updates go through
 * saveRegionData, which adds or overwrites entries and reports version downgrades; updateRegion
 * and updateRegionList then save the whole list. appendRegionParams and putRegionParams read
 * currentRegion, so unless switchPoi has selected an entry for the active Poi they send an empty
 * id and version 0.
 */
package com.sankuai.meituan.waimaib.account;

import android.net.Uri;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.sniffer.bean.Constants;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.user.base.BaseBean;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetManager {

    public static final String TAG = "SetManager";

    /**
     * Preference key under which the whole regionList is saved and loaded as a list of RegionInfo.
     */
    public static final String SP_REGION_LIST_KEY = "sp_region_list";

    public static final String REGION_ID_KEY = "region_id"; // 区域ID的key

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String REGION_VERSION_KEY = "region_version";   // 区域版本号的key

    /**
     * Region id returned when no entry exists; also passed as the third argument of the query
     * exception report.
     */
    public static final String DEFAULT_REGION_ID = ""; // 空串

    /**
     * Used as the default region version: a version equal to 0 is what queryRegionVersion treats
     * as a failed lookup.
     */
    public static final long DEFAULT_POI_ID = 0L;

    /**
     * Fixed in the constructor: debug mode allows the longer list, otherwise only the first two
     * hosts. Hosts are compared exactly against Uri.getHost().
     */
    public List<String> hostWhitelist;

    /**
     * Points into regionList, so in-place updates made by saveRegionData show up here at once;
     * null when the active Poi has no entry.
     */
    public RegionInfo currentRegion;

    /**
     * Never null after construction; findRegionInfo returns the first entry whose poi_id matches.
     */
    public List<RegionInfo> regionList;

    static {
        Paladin.record(2902166039447013228L);
    }

    /**
     * Throws if the holder already has an instance, so only one construction can succeed; the
     * holder's own initialization runs while its instance is still null.
     */
    private SetManager() {
        if (SetManagerHolder.instance != null) {
            throw new RuntimeException("SetManagerInner.instance already exist");
        }
        AppLogger.info(TAG, "init");
        // A missing saved list becomes an empty one, so later lookups and adds never hit null.
        regionList = SpManager.clearObservers().loadListInternal(SP_REGION_LIST_KEY, RegionInfo.class);
        if (regionList == null) {
            regionList = new ArrayList<>();
        }
        // Selects the stored region of the Poi already active in PoiManager; parseLong gets the
        // numeric id produced by getCurrentPoiId.
        if (!TextUtils.isEmpty(getCurrentPoiId())) {
            switchPoi(Long.parseLong(getCurrentPoiId()));
        }
        hostWhitelist = Arrays.asList(
                AppEnv.isDebugMode() ? new String[]{
                        "eapi.delivery.example",
                        "deliveryeapi.example",
                        "eapi.delivery.st.example",
                        "eapis.delivery.st.example",
                        "eapib.delivery.st.internal.example",
                        "e.api.b.delivery.st.example",
                        "e.api.b.delivery.beta.internal.example",
                        "eapis.b.delivery.test.internal.example",
                        "e.api.b.delivery.test.internal.example",
                        "eapi.b.delivery.test.internal.example",
                        "eapi.delivery.test.example",
                        "e.api.b.delivery.dev.internal.example",
                } : new String[]{
                        "eapi.delivery.example",
                        "deliveryeapi.example",
                }
        );
    }

    /**
     * First access to SetManagerHolder runs the constructor once, and JVM class initialization
     * ensures a single instance.
     */
    public static SetManager getInstance() {
        return SetManagerHolder.instance;
    }

    /**
     * 更新服务端返回的regionInfo
     */
    public boolean updateRegion(long poiId, String regionId, long regionVersion) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), regionId, new Long(regionVersion)}, this, changeQuickRedirect, false, "c7c16ca90ab1e22c799c86a163c1f637", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Long(poiId), regionId, new Long(regionVersion)}, this, changeQuickRedirect, false, "c7c16ca90ab1e22c799c86a163c1f637");
        }
        // Only a real change saves the list, points currentRegion at this poiId's entry (even if
        // another Poi was current), and rebuilds UserParams. An unchanged or empty id returns
        // false with no side effects.
        boolean isChange = saveRegionData(poiId, regionId, regionVersion);
        if (isChange) {
            SpManager.clearObservers().saveList(SP_REGION_LIST_KEY, regionList);
            switchPoi(poiId);
            UserParams.getInstance().build();
        }
        return isChange;
    }

    private boolean saveRegionData(long poiId, String new_region_id, long new_region_version) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), new_region_id, new Long(new_region_version)}, this, changeQuickRedirect, false, "300d536b16edd257da4d7a827edce2ec", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Long(poiId), new_region_id, new Long(new_region_version)}, this, changeQuickRedirect, false, "300d536b16edd257da4d7a827edce2ec");
        }
        AppLogger.info(TAG, "updateData poiId:" + poiId + ",new_region_id:" + new_region_id + ",new_region_version:" + new_region_version);
        // An empty or null id is ignored, so a reply without a region never clears a stored one.
        if (TextUtils.isEmpty(new_region_id)) {
            return false;
        }
        RegionInfo regionInfo = findRegionInfo(poiId);
        // First record for this Poi: it is appended whatever its version, and counts as a change.
        if (regionInfo == null) {
            regionInfo = new RegionInfo(poiId, new_region_id, new_region_version);
            regionList.add(regionInfo);
            return true;
        }

        // Same version and same id means no change. Example: stored (r1, 5) with incoming (r1, 5)
        // returns false, while (r2, 5) falls through and is updated.
        if (new_region_version == regionInfo.region_version && (new_region_id == null || new_region_id.equals(regionInfo.region_id))) {
            return false;
        }
        // An equal or higher version is a normal update. A lower one is reported with old and new
        // values but is still applied below. Example: stored (r1, 5) with incoming (r1, 3) logs a
        // smell event and leaves (r1, 3).
        if (new_region_version >= regionInfo.region_version) {
            Sniffer.normal(Constants.DEFAULT_BUSINESS, "module_set_update", "");
            AppLogger.info(TAG, "update set normal");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("poiId", poiId);
                jsonObject.put("new_region_id", new_region_id);
                jsonObject.put("new_region_version", new_region_version);
                jsonObject.put("region_id", regionInfo.region_id);
                jsonObject.put("region_version", regionInfo.region_version);
            } catch (JSONException e) {
                AppLogger.error(TAG, e);
            }
            AppLogger.warn(TAG, "module_set_update" + jsonObject.toString());
            Sniffer.smell(Constants.DEFAULT_BUSINESS, "module_set_update", "", "", jsonObject.toString());
            AppLogger.info(TAG, "update set smell log:" + jsonObject.toString());
        }
        // Mutates the shared entry, so currentRegion picks up the change at once if it points
        // here.
        regionInfo.region_id = new_region_id;
        regionInfo.region_version = new_region_version;
        return true;
    }

    public void updateRegionList(List<RegionInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "0bb4a369e3b2cabea4c8ee4557054ef3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "0bb4a369e3b2cabea4c8ee4557054ef3");
            return;
        }

        // Null or empty input returns before anything is saved.
        if (list == null || list.isEmpty()) {
            return;
        }
        // 遍历批量保存
        for (RegionInfo regionInfo : list) {
            if (regionInfo != null) {
                // Return values are ignored, and the list is saved after the loop even if nothing
                // changed. currentRegion is not re-selected, so a newly added entry for the active
                // Poi becomes current only after switchPoi.
                saveRegionData(regionInfo.poi_id, regionInfo.region_id, regionInfo.region_version);
            }
        }
        SpManager.clearObservers().saveList(SP_REGION_LIST_KEY, regionList);
    }

    public void switchPoi(long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, this, changeQuickRedirect, false, "7779cd8d77b66f87e72bae5285f8795f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, this, changeQuickRedirect, false, "7779cd8d77b66f87e72bae5285f8795f");
            return;
        }
        // If there is no entry for poiId, currentRegion becomes null, and region params then fall
        // back to "" and version 0.
        currentRegion = findRegionInfo(poiId);
        AppLogger.info("switchPoi poi:" + poiId + ",region:" + (currentRegion == null ? null : currentRegion.toJSONString()));
    }

    private RegionInfo findRegionInfo(long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, this, changeQuickRedirect, false, "8fc16516acba7a22ffd6351f19fb337f", 4611686018427387904L)) {
            return (RegionInfo) PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, this, changeQuickRedirect, false, "8fc16516acba7a22ffd6351f19fb337f");
        }
        // Linear scan; null elements are skipped.
        for (RegionInfo regionInfo : regionList) {
            if (regionInfo != null && regionInfo.poi_id == poiId) {
                return regionInfo;
            }
        }
        return null;
    }

    /**
     * Clears the saved list and the in-memory state together; the singleton stays usable and fills
     * again on the next update.
     */
    public void clearRegions() {
        SpManager.clearObservers().remove(SP_REGION_LIST_KEY);
        currentRegion = null;
        regionList.clear();
    }

    public String getCurrentRegionId() {
        return currentRegion == null ? DEFAULT_REGION_ID : currentRegion.region_id;
    }

    public long getRegionVersionForUrl(String urlPath) {
        if (PatchProxy.isSupport(new Object[]{urlPath}, this, changeQuickRedirect, false, "a1bc30b8a4c92ae265545eb1925e3139", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{urlPath}, this, changeQuickRedirect, false, "a1bc30b8a4c92ae265545eb1925e3139");
        }
        // -1 makes queryRegionVersion use currentRegion instead of looking up a Poi; urlPath is
        // used only in the report.
        return queryRegionVersion(-1, urlPath);
    }

    public String getRegionIdForPoi(long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, this, changeQuickRedirect, false, "ee466c7523513a92caa0dcdbf8489ae7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, this, changeQuickRedirect, false, "ee466c7523513a92caa0dcdbf8489ae7");
        }
        RegionInfo regionInfo = findRegionInfo(poiId);
        return regionInfo == null ? DEFAULT_REGION_ID : regionInfo.region_id;
    }

    public long queryRegionVersion(long poiId, String urlPath) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), urlPath}, this, changeQuickRedirect, false, "19a9d44660f7705a72e357a6929c620f", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{new Long(poiId), urlPath}, this, changeQuickRedirect, false, "19a9d44660f7705a72e357a6929c620f");
        }
        // A missing entry gives version 0.
        RegionInfo regionInfo = poiId == -1 ? currentRegion : findRegionInfo(poiId);
        long region_version = regionInfo == null ? DEFAULT_POI_ID : regionInfo.region_version;
        String currentPoiId = "" + poiId;
        // When the current region has no version, the Poi id for the report comes from
        // UserCenter2, or is "-1" if it has none.
        if (region_version == DEFAULT_POI_ID && poiId == -1) {
            currentPoiId = UserCenter2.getPoiId();
            currentPoiId = currentPoiId == null ? "-1" : currentPoiId;
        }
        // Version 0 counts as missing, even when stored. It is logged, and reported only for a
        // logged-in user; nothing happens when the Poi id is "-1". Example: poiId -1, no
        // currentRegion and UserCenter2 id "123" log currentPoiId 123 with the url and return 0.
        // The version is returned in every case.
        if (region_version == DEFAULT_POI_ID && !"-1".equals(currentPoiId)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("currentPoiId", currentPoiId);
                jsonObject.put("url", urlPath);
            } catch (Exception e) {
                AppLogger.error(TAG, e);
            }
            String param = jsonObject.toString();
            AppLogger.warn(TAG, "module_set_query" + param);
            if (UserCenter2.isLogin()) {
                ChainMonitorManager2.reportException(new ChainCompleteReportInfo(Constants.DEFAULT_BUSINESS, "module_set_query", DEFAULT_REGION_ID, param));
            }

        }
        return region_version;
    }

    private List<String> getHostWhitelist() {
        return hostWhitelist;
    }

    public static String appendRegionParams(String urlStr) {
        if (PatchProxy.isSupport(new Object[]{urlStr}, null, changeQuickRedirect, true, "53c274f9ca4511cae3079ef8200fe824", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{urlStr}, null, changeQuickRedirect, true, "53c274f9ca4511cae3079ef8200fe824");
        }
        // Null or empty URLs are returned unchanged.
        if (TextUtils.isEmpty(urlStr)) {
            return urlStr;
        }
        Uri parseUri = Uri.parse(urlStr);
        // Only whitelisted hosts get params. A URL that already has either region_id or
        // region_version is returned unchanged. For example, with region r1 at version 5, a
        // whitelisted "...?x=1" becomes "...?x=1&region_id=r1&region_version=5".
        if (!SetManagerHolder.instance.getHostWhitelist().contains(parseUri.getHost())) {
            return urlStr;
        }
        Set<String> queryParameterNames = parseUri.getQueryParameterNames();
        if (queryParameterNames != null && (queryParameterNames.contains(REGION_ID_KEY) || queryParameterNames.contains(REGION_VERSION_KEY))) {
            return urlStr;
        }
        Uri.Builder builder = parseUri.buildUpon();
        // Reading SetManagerHolder.instance creates the singleton on first use. The version lookup
        // gets the URL path, which appears only in a missing-region report.
        builder.appendQueryParameter(REGION_ID_KEY, SetManagerHolder.instance.getCurrentRegionId());
        builder.appendQueryParameter(REGION_VERSION_KEY, String.valueOf(SetManagerHolder.instance.getRegionVersionForUrl(parseUri.getPath())));
        return builder.toString();
    }

    /**
     * Unlike appendRegionParams, this writes both keys even if params already holds them,
     * replacing the old values; null params or an empty URL does nothing.
     */
    public static void putRegionParams(Map<String, String> params, String urlStr) {
        if (params == null || TextUtils.isEmpty(urlStr)) {
            return;
        }
        Uri parseUri = Uri.parse(urlStr);
        if (!SetManagerHolder.instance.getHostWhitelist().contains(parseUri.getHost())) {
            return;
        }
        params.put(REGION_ID_KEY, SetManagerHolder.instance.getCurrentRegionId());
        params.put(REGION_VERSION_KEY, String.valueOf(SetManagerHolder.instance.getRegionVersionForUrl(parseUri.getPath())));
    }

    /**
     * Returns null when PoiManager has no Poi, and the constructor then skips region selection.
     */
    private static String getCurrentPoiId() {
        Poi poi = PoiManager.getInstance().getPoi();
        return poi == null ? null : String.valueOf(poi.id);
    }

    private static final class SetManagerHolder {

        public static SetManager instance = new SetManager();
    }

    @Keep
    public static class RegionInfo extends BaseBean<RegionInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String region_id;
        public long region_version;
        public long poi_id;

        /**
         * Without arguments, the entry starts with region id "", version 0 and poi_id 0.
         */
        public RegionInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1bbe476165a3656c59ba8eeba23fc76", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1bbe476165a3656c59ba8eeba23fc76");
            } else {
                region_id = DEFAULT_REGION_ID;
                region_version = DEFAULT_POI_ID;
            }
        }

        /**
         * The fields end up as the given arguments; region_id stays null if the caller passes
         * null.
         */
        public RegionInfo(long poiId, String region_id, long region_version) {
            if (PatchProxy.isSupport(new Object[]{new Long(poiId), region_id, new Long(region_version)}, this, changeQuickRedirect, false, "efe688bad1118dc77ee82403c2e26dd7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(poiId), region_id, new Long(region_version)}, this, changeQuickRedirect, false, "efe688bad1118dc77ee82403c2e26dd7");
                return;
            }
            this.region_id = DEFAULT_REGION_ID;
            this.region_version = DEFAULT_POI_ID;
            this.poi_id = poiId;
            this.region_id = region_id;
            this.region_version = region_version;
        }
    }
}
