/*
 * Keeps per-page web prefetch configurations in memory, keyed by a preNetworkKey or a hash of the
 * scheme URL, and keeps that map in step with Horn remote config. init first restores the map from
 * PrefetchStorageCenter, then registers a goalkeeper Horn key. Only when that goalkeeper switches
 * this platform and app id on does it register a second key, whose payload lists scheme URLs.
 * processResult fetches each new or changed config, drops entries no longer listed, and writes the
 * map back to storage when anything changed. getConfigsWithSchemeUrl is the read path, returning
 * the "configs" array for a page URL.
 */
package com.dianping.prenetwork.web;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.prenetwork.PrefetchLog;
import com.dianping.prenetwork.PrefetchManager;
import com.dianping.prenetwork.PrefetchStorageCenter;
import com.dianping.prenetwork.PrefetchUtils;
import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.horn.HornConfiguration;
import com.meituan.android.common.horn.extra.sharkpush.ISharkPushService;
import com.meituan.android.common.horn.extra.sharkpush.SharkPushServiceMgr;
import com.meituan.android.common.horn.extra.uuid.IUUIDService;
import com.meituan.android.common.horn.extra.uuid.UUIDServiceMgr;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebConfigManager {
    public static WebConfigManager sInstance;
    public PrefetchStorageCenter mPrefetchStorageCenter;

    /**
     * Written by processResult through saveToCache and the pruning loop, filled at startup by
     * getCacheFromStorage, and read by getConfigsWithSchemeUrl.
     */
    public final HashMap<String, WebSchemeModel> mSchemeUrlConfigs = new HashMap<>();

    public static String PRENETWORK_KEY = "preNetworkKey";
    public static int MEITUAN_APPID = 10;

    public static final String WEB_HORN_CONFIG = "WEB_HORN_CONFIG";
    /**
     * Stays false until a goalkeeper payload with a matching entry and nonzero "on" arrives.
     */
    public boolean mIsWebPNEnable = false;
    /**
     * Dirty flag: saveToCache and the pruning loop set it, and processResult clears it only after
     * saveToStorage has run.
     */
    public boolean mNeedUpdateStorage = false;

    public synchronized static WebConfigManager getInstance(){
        if (sInstance == null){
            sInstance = new WebConfigManager();
        }
        return sInstance;
    }

    public synchronized void init(Context context, PrefetchStorageCenter prefetchStorageCenter){
        if (sInstance == null){
            sInstance = new WebConfigManager();
        }

        // Must be assigned before getCacheFromStorage, which reads through it.
        mPrefetchStorageCenter = prefetchStorageCenter;

        final Gson gson = new Gson();
        // The cache is restored before any Horn key is registered, so later remote updates compare
        // against the persisted timestamps and URLs.
        getCacheFromStorage(gson);

        Horn.init(context, new HornConfiguration() {
            @Override
            public IUUIDService uuidService() {
                return UUIDServiceMgr.get().service();
            }

            @Override
            public ISharkPushService sharkPushService() {
                return SharkPushServiceMgr.get().service();
            }
        });

        // parseInt throws NumberFormatException if the app id is not numeric; the value is used
        // both to name Horn keys and to match goalkeeper entries.
        final int appId = Integer.parseInt(PrefetchUtils.getAppId());

        HornCallback goalkeeperCallback = new HornCallback() {
            @Override
            public void onChanged(boolean isChanged, String hornUrl) {
                // Callbacks that report no change are ignored, so a repeated delivery triggers no
                // work.
                if (!isChanged) return;
                PrefetchLog.i("Horn goalkeeper changed:" + hornUrl);
                if (!TextUtils.isEmpty(hornUrl)) {
                    try {
                        // The second callback argument carries the JSON payload text, e.g.
                        // {"goalkeepers":[{"platform":"android","appID":10,"on":1}]}, which
                        // enables web prefetch when appId is 10.
                        JSONObject jsonObject = new JSONObject(hornUrl);
                        JSONArray goalkeepersArray = jsonObject.optJSONArray("goalkeepers");
                        if (goalkeepersArray != null && goalkeepersArray.length() > 0) {
                            for (int i = 0; i < goalkeepersArray.length(); i++) {
                                String jsonString = goalkeepersArray.getString(i);
                                WebGoalkeeper webGoalkeeper = gson.fromJson(jsonString, WebGoalkeeper.class);
                                // Entries for other platforms or app ids are skipped; the first
                                // match ends the loop through the break below.
                                if ("android".equalsIgnoreCase(webGoalkeeper.platform) && webGoalkeeper.appID == appId) {
                                    // Any nonzero "on" enables; 0 only clears the flag and
                                    // registers no config key.
                                    mIsWebPNEnable = webGoalkeeper.on != 0;
                                    PrefetchLog.i("IsWebPNEnable: " + mIsWebPNEnable);

                                    if (mIsWebPNEnable) {
                                        HornCallback callback = new HornCallback() {
                                            @Override
                                            public void onChanged(boolean isChanged, String hornUrl) {
                                                if (!isChanged) return;
                                                PrefetchLog.i("Horn result changed:" + hornUrl);
                                                if (!TextUtils.isEmpty(hornUrl)) {
                                                    processResult(hornUrl, gson);
                                                }
                                            }
                                        };

                                        // Debug builds register a "_test" key with Horn debug mode
                                        // on; release builds use the plain key, e.g.
                                        // "gc_pre_web_configs_10".
                                        if (PrefetchManager.getInstance().isDebug){
                                            String gc_pre_web_configs_test = "gc_pre_web_configs_test_" + appId;
                                            Horn.debug(context, gc_pre_web_configs_test, true);
                                            Horn.register(gc_pre_web_configs_test, callback);
                                        }
                                        else{
                                            Horn.register("gc_pre_web_configs_" + appId, callback);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed goalkeeper JSON is only logged, leaving mIsWebPNEnable as it
                        // was.
                        PrefetchLog.e(e);
                    }
                }
            }
        };

        // Same debug or release key choice as for the config key, e.g. "gc_pre_web_goalkeeper_10"
        // for app id 10.
        if (PrefetchManager.getInstance().isDebug){
            String gc_pre_web_goalkeeper_test = "gc_pre_web_goalkeeper_test_" + appId;
            Horn.debug(context, gc_pre_web_goalkeeper_test, true);
            Horn.register(gc_pre_web_goalkeeper_test, goalkeeperCallback);
        }
        else{
            Horn.register("gc_pre_web_goalkeeper_" + appId, goalkeeperCallback);
        }
    }

    private void processResult(String hornUrl, Gson gson){
        try {
            JSONObject jsonObject = new JSONObject(hornUrl);
            JSONArray schemeArray = jsonObject.optJSONArray("schemeUrls");
            // A payload without "schemeUrls" leaves the map and storage untouched.
            if (schemeArray != null){

                // An explicit empty list empties the map and marks it dirty, so "[]" is persisted.
                if (schemeArray.length() == 0){
                    mSchemeUrlConfigs.clear();
                    mNeedUpdateStorage = true;
                }

                // Collects every key named in the payload; any map entry missing from it is pruned
                // below.
                Set<String> keySet = new HashSet<>();

                for (int i = 0; i < schemeArray.length(); i++) {
                    String jsonString = schemeArray.getString(i);
                    WebSchemeBrief brief = gson.fromJson(jsonString, WebSchemeBrief.class);
                    // An IOException from a fetch aborts the whole pass, skipping pruning and
                    // saving; entries fetched earlier stay in memory with the dirty flag still
                    // set, so the next complete pass persists them.
                    saveToCache(brief);
                    keySet.add(getKeyForBrief(brief));
                }

                Iterator<Map.Entry<String, WebSchemeModel>> iterator = mSchemeUrlConfigs.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, WebSchemeModel> entry = iterator.next();
                    if (!keySet.contains(entry.getKey())) {
                        iterator.remove();
                        mNeedUpdateStorage = true;
                    }
                }
                keySet.clear();

                PrefetchLog.i("mNeedUpdateStorage:" + mNeedUpdateStorage);
                if (mNeedUpdateStorage){
                    saveToStorage(gson);
                    mNeedUpdateStorage = false;
                }
            }
        } catch (JSONException | IOException e) {
            PrefetchLog.e(e);
        }

    }

    /**
     * Returns null when no entry matches or its configs text is empty; throws JSONException if the
     * stored text is not a JSON object.
     */
    public JSONArray getConfigsWithSchemeUrl(String schemeUrl) throws JSONException {
        WebSchemeModel webSchemeModel = mSchemeUrlConfigs.get(getKeyForSchemeUrl(schemeUrl));

        if (webSchemeModel != null && !TextUtils.isEmpty(webSchemeModel.configs)){
            JSONObject jsonObject = new JSONObject(webSchemeModel.configs);
            return jsonObject.optJSONArray("configs");
        }
        return null;
    }

    /**
     * Hashes schemeUrl exactly as configured, while getKeyForSchemeUrl strips parameters before
     * hashing, so lookups match only configured URLs without parameters.
     */
    private String getKeyForBrief(WebSchemeBrief brief){ // 如果有preNetworkKey则使用preNetworkKey，否则使用schemeUrl
        return TextUtils.isEmpty(brief.preNetworkKey) ? WebPrefetchUtils.hashKeyForSchemeUrl(brief.schemeUrl) : brief.preNetworkKey;
    }

    private String getKeyForModel(WebSchemeModel model){ // 如果有preNetworkKey则使用preNetworkKey，否则使用schemeUrl
        return TextUtils.isEmpty(model.preNetworkKey) ? WebPrefetchUtils.hashKeyForSchemeUrl(model.schemeUrl) : model.preNetworkKey;
    }

    private String getKeyForSchemeUrl(String schemeUrl) { // 如果包含preNetworkKey则使用preNetworkKey，否则使用schemeUrl去除query部分
        if (TextUtils.isEmpty(schemeUrl)){
            return schemeUrl;
        }

        Uri uri = Uri.parse(schemeUrl);
        String preNetworkKey = uri.getQueryParameter(PRENETWORK_KEY);

        return TextUtils.isEmpty(preNetworkKey) ? WebPrefetchUtils.hashKeyForSchemeUrl(WebPrefetchUtils.getUrlWithoutParams(schemeUrl)) : preNetworkKey;
    }

    private void saveToCache(WebSchemeBrief brief) throws IOException {
        // With no pnConfigUrl, a schemeUrl "a/b" gives "a/b/pn.json".
        String pnConfigUrl = TextUtils.isEmpty(brief.pnConfigUrl) ? (brief.schemeUrl + "/pn.json") : brief.pnConfigUrl;

        String key = getKeyForBrief(brief);
        WebSchemeModel webSchemeModel = mSchemeUrlConfigs.get(key);

        // Refetches when the key is new, the brief's updateTimestamp is newer, or the config URL
        // changed; otherwise the cached configs are kept.
        if (webSchemeModel == null  || webSchemeModel.updateTimestamp < brief.updateTimestamp || !pnConfigUrl.equals(webSchemeModel.pnConfigUrl)){
            // Blocking network read on whatever thread delivers the Horn callback.
            InputStream inputStream = new URL(pnConfigUrl).openStream();
            String configs = PrefetchUtils.readAllText(inputStream);
            // Stores the brief's raw preNetworkKey so getKeyForModel derives the same key after a
            // reload from storage.
            WebSchemeModel model = new WebSchemeModel(brief.schemeUrl, configs, pnConfigUrl, brief.updateTimestamp, brief.preNetworkKey);
            mSchemeUrlConfigs.put(key, model);
            mNeedUpdateStorage = true;
            PrefetchLog.i("saveHornConfig: " + model.configs);
        }
    }

    private void saveToStorage(Gson gson){
        JSONArray array = new JSONArray();
        for (String key : mSchemeUrlConfigs.keySet()) {
            // Each model becomes a JSON string element of the array, which getCacheFromStorage
            // reads back with getString.
            array.put(gson.toJson(mSchemeUrlConfigs.get(key)));
        }
        mPrefetchStorageCenter.setString(WEB_HORN_CONFIG, array.toString());
    }

    private void getCacheFromStorage(Gson gson){
        String result = mPrefetchStorageCenter.getString(WEB_HORN_CONFIG);
        PrefetchLog.i("getCacheFromStorage: " + result);
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0){
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Entries parsed before a JSONException stay in the map; the error is only
                        // logged.
                        WebSchemeModel model = gson.fromJson(jsonArray.getString(i), WebSchemeModel.class);
                        mSchemeUrlConfigs.put(getKeyForModel(model), model);
                    }
                }
            } catch (JSONException e) {
                PrefetchLog.e(e);
            }
        }
    }

    /**
     * Reports the goalkeeper switch; false until a matching goalkeeper entry enables it.
     */
    public boolean getWebGoalkeeperStatus() {
        return mIsWebPNEnable;
    }
}
