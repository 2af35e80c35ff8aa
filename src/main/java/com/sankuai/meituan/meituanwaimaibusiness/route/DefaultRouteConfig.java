/*
 * Holds URL redirect rules, each with a source, a destination and an optional trace name.
 * getRouterData returns the first rule whose source matches a requested URL. init loads the cached
 * config string, falls back to a bundled asset, parses it into the rule list and registers this
 * object with RouterConfigManager. registerHornCallback subscribes to remote config, and each
 * enabled, non-empty payload is cached encrypted and replaces the rules. The list is replaced
 * under the same monitor that guards lookups.
 */
package com.sankuai.meituan.meituanwaimaibusiness.route;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.RouterDataProvider;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.data.HornData.HornRouterData;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

//读取默认路由重定向配置，按 url 匹配返回对应的路由数据
public class DefaultRouteConfig extends RouterDataProvider {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile DefaultRouteConfig instance;

    public static String LOG_TAG = "DefaultRouteHornConfig";
    public static String HORN_KEY = "wm_b_default_route_redirect_map";
    public static String DST_KEY = "dst";
    public static String SRC_KEY = "src";
    public static String NAME_KEY = "nm";
    /**
     * Guarded by this; it is cleared and refilled in place, never reassigned by the shown setters.
     */
    public List<HornRouterData> routerDataList = new ArrayList<>();


    public static String getLogTag() {
        return LOG_TAG;
    }

    public static String getHornKey() {
        return HORN_KEY;
    }


    public static DefaultRouteConfig getInstance() {
        if (instance == null) {
            synchronized (DefaultRouteConfig.class) {
                if (instance == null) {
                    instance = new DefaultRouteConfig();
                }
            }
        }

        return instance;
    }

    public final void init(){
        //获取本地缓存或者本地文件中的配置信息
        String configStr = SpManager.getInstance().getString(getHornKey(),null);
        if(TextUtils.isEmpty(configStr)){
            //从Assets中读取配置内容
            configStr = FileUtil2.readAssetText(AppEnv.getAppContext(),"default_route_redirect_map");
        }
        List<HornRouterData> routerDataList = parseRouterDataList(configStr);
        setRouterDataList(routerDataList);
        // Registered only after the list is filled, so the first lookup through the manager
        // already sees rules.
        RouterConfigManager.getInstance().addRouterHandler("DefaultRouteHornConfig", this);
    }

    public void registerHornCallback() {
        // The shop, city, version and retail fields are added only when shop info exists; the
        // debug flag is added on its own in debug builds.
        Map<String,Object> riskParams = new HashMap<>();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if(poiInfo != null){
            riskParams.put("poiId",poiInfo.wmPoiId);
            riskParams.put("cityId", poiInfo.cityId);
            riskParams.put("versionCode", DeviceInfo2.appCode);
            riskParams.put("appVersion", DeviceInfo2.appVersion);
            riskParams.put("isRetail", PoiLicenseHelper.isRetailPoi() ? "1" : "0");
        }
        if(AppEnv.isDebugMode()) {
            riskParams.put("debug",1);
        }
        HornCallback mHornCallback = new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                AppLogger.logDebug(getLogTag(),String.format("DefaultRouteHornConfig.registerRedirectMapHornCallBack onChange enable:%s result:%s",
                        enable, result));
                // A disabled flag or empty result leaves the current rules and cache untouched.
                if (enable && !TextUtils.isEmpty(result)) {
                    // The raw payload is cached before parsing, so the next init loads this same
                    // text.
                    SpManager.getInstance().saveEncrypted(getHornKey(),result);
                    List<HornRouterData> routerDataList = parseRouterDataList(result);
                    setRouterDataList(routerDataList);
                }
            }
        };
        Horn.register(HORN_KEY,mHornCallback,riskParams);
    }

    private List<HornRouterData> parseRouterDataList(String config) {
        AppLogger.logDebug(LOG_TAG,String.format("DefaultRouteHornConfig.toHornRouterDataList config: %s",config));
        List<HornRouterData> routerDataList = new ArrayList<>();
        if (TextUtils.isEmpty(config)) {
            return routerDataList;
        }

        try {
            // Any exception here or in parseEntry ends parsing and returns the rules collected so
            // far, for example an empty list when the text is not a JSON object.
            JsonObject jsonObject = new JsonParser().parse(config).getAsJsonObject();
            if (jsonObject == null) {
                return routerDataList;
            }

            // Expected shape is {"any":{"src":"...","dst":"...","nm":"..."}}; the outer keys are
            // ignored, and Gson keeps document order, which decides which rule getRouterData finds
            // first.
            Iterator<Map.Entry<String, JsonElement>> iteratorCol = jsonObject.entrySet().iterator();
            if (iteratorCol == null) {
                return routerDataList;
            }

            Map.Entry<String, JsonElement> entry = null;

            while (iteratorCol.hasNext()) {
                entry = iteratorCol.next();

                HornData.HornRouterData routerData = parseEntry(entry);
                if (routerData != null) {
                    routerDataList.add(routerData);
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(LOG_TAG, e);
            AppLogger.logError(LOG_TAG, String.format("DefaultRouteHornConfig.toHornRouterDataList parserJson error: %s ", e.getMessage()));
        }

        return routerDataList;
    }

    private HornData.HornRouterData parseEntry(Map.Entry<String, JsonElement> entry) {
        // Entries whose value is not a JSON object are skipped, not treated as errors.
        if (entry == null || entry.getValue() == null || !(entry.getValue() instanceof JsonObject)) {
            return null;
        }

        JsonObject jsonObject = (JsonObject) entry.getValue();
        // A rule needs both src and dst; a missing nm becomes an empty trace name below.
        if (jsonObject == null || jsonObject.isJsonNull()
                || jsonObject.get(SRC_KEY) == null
                || jsonObject.get(DST_KEY) == null) {
            return null;
        }

        // HornRouterData is an inner class, so it is created through a HornData instance.
        HornRouterData routerData = new HornData().new HornRouterData();
        routerData.dstUrl = jsonObject.get(DST_KEY).getAsString();
        routerData.srcUrl = jsonObject.get(SRC_KEY).getAsString();
        if(jsonObject.get(NAME_KEY) == null){
            routerData.traceName = "";
        } else {
            routerData.traceName = jsonObject.get(NAME_KEY).getAsString();
        }

        return routerData;
    }


    //替换当前的路由配置
    private void setRouterDataList(List<HornRouterData> dataList) {
        // Same monitor as the synchronized getRouterData, so a lookup never sees the list half
        // cleared or half refilled.
        synchronized (this) {
            if(routerDataList == null) {
                routerDataList = new ArrayList<>();
            }

            routerDataList.clear();
            if(dataList != null) {
                routerDataList.addAll(dataList);
            }
        }
    }

    /**
     * src is the requested URL and oSRC the rule's source. Scheme and port are not compared. Host
     * and path must be equal, and every query parameter of the rule must appear with the same
     * value; extra request parameters are ignored. A rule a.com/p?x=1 matches a.com/p?x=1&y=2 but
     * not a.com/p?x=2.
     */
    private boolean isSameUrl(String src, String oSRC) {
        Uri srcUri = Uri.parse(src);
        Uri destUri = Uri.parse(oSRC);

        // Host，缺省时使用默认域名
        String srcHost = srcUri.getHost() == null ? "default-host.example" : srcUri.getHost();
        String desHost = destUri.getHost() == null ? "default-host.example" : destUri.getHost();

        if (!TextUtils.equals(srcHost, desHost)) {
            return false;
        }

        // Path
        if (!TextUtils.equals(srcUri.getPath(), destUri.getPath())) {
            return false;
        }

        // query param
        Set<String> desNames = destUri.getQueryParameterNames();
        // A rule without query parameters matches any query on the same host and path.
        if (desNames == null || desNames.size() <= 0) {
            return true;
        }

        Set<String> srcNames = srcUri.getQueryParameterNames();
        if (srcNames == null) {
            return false;
        }

        for (String key : desNames) {
            String desQueryValue = destUri.getQueryParameter(key);
            // A missing key yields null, which never equals a rule value, and a repeated key
            // compares only its first value.
            String srcQueryValue = srcUri.getQueryParameter(key);
            if (!TextUtils.equals(srcQueryValue, desQueryValue)) {
                return false;
            }
        }
        return true;
    }



    @Override
    public final synchronized HornRouterData getRouterData(String srcUrl) {
        if(routerDataList != null && routerDataList.size() > 0) {
            for(int index = 0; index < routerDataList.size(); index++) {
                HornData.HornRouterData routerData = routerDataList.get(index);
                if(routerData == null || TextUtils.isEmpty(routerData.srcUrl)) {
                    continue;
                }

                String srcUrlStr = routerData.srcUrl;
                boolean isSame = isSameUrl(srcUrl, srcUrlStr);
                if (isSame) {
                    return routerData;
                }
            }

            return null;
        }
        return null;
    }
}
