/*
 * Routes incoming health-scene push payloads and manages the filters that process them. prepare
 * registers two filters and starts watching store changes, but only when AppEnv.isSamePackage()
 * holds; release empties the shared filter list of the PushFilterManager singleton. handlePush
 * dispatches a payload through that manager when the store is a special category or the payload
 * has a non-empty extra.healthUrl, and otherwise hands it to the single registered retail adapter,
 * if any.
 */
package com.sankuai.waimai.yiyao.push;

import android.text.TextUtils;

import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.waimai.yiyao.push.filter.HealthPushMessageFilter;
import com.sankuai.waimai.yiyao.push.filter.YiYaoPushHandler;
import com.sankuai.waimai.yiyao.push.manager.PushDispatchManager;
import com.sankuai.waimai.yiyao.push.manager.PushFilterManager;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.push.adaptor.PushSceneAdapter;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHealthSceneAdaptor implements PushSceneAdapter {

    public static final String LOG_TAG = "push_sceneadaptor_yiyao_new";

    public PushHealthSceneAdaptor() {
    }

    @Override
    public final void prepare() {
        AppLogger.logInfo(LOG_TAG, "PushHealthSceneAdaptor pushInitEnd");
        if (AppEnv.isSamePackage()) {
            PushFilterManager.getInstance().addPushDataFilter(new YiYaoPushHandler());
            PushFilterManager.getInstance().addPushDataFilter(new HealthPushMessageFilter());
            PushDispatchManager.getInstance().observePoiChanges();
        }
    }

    @Override
    public final void release() {
        AppLogger.logInfo(LOG_TAG, "PushHealthSceneAdaptor pushInitStart");
        PushFilterManager filterManager = PushFilterManager.getInstance();
        // The list field is cleared directly, so every registered filter is removed, including any
        // not added by prepare; a null list is only logged.
        if (filterManager.pushDataFilters == null) {
            AppLogger.logMessage("mPushDataFilterList is null when clearPushDataFilter");
        } else {
            filterManager.pushDataFilters.clear();
        }
    }

    @Override
    public final void handlePush(String data) {
        AppLogger.logInfo(LOG_TAG, "PushHealthSceneAdaptor handlePushMessage");
        // The category check comes first: a special-category store dispatches every payload
        // without parsing it.
        if (PoiCategoryChecker.isSpecialCategory()) {
            PushFilterManager.getInstance().dispatchPush(data);
        } else if (hasHealthUrl(data)) {
            PushFilterManager.getInstance().dispatchPush(data);
        } else {
            // Neither condition held, so the push goes to the retail scene; if no single retail
            // adapter is found, the push is dropped.
            PushSceneAdapter retailAdapter = getRetailAdapter();
            if (retailAdapter != null) {
                retailAdapter.handlePush(data);
            }
        }
    }

    /**
     * Example: {"extra":{"healthUrl":"x"}} returns true, while a missing extra, a missing or empty
     * healthUrl, or text that is not a JSON object returns false.
     */
    private boolean hasHealthUrl(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject extraObj = jsonObject.optJSONObject("extra");
            if (extraObj != null) {
                String healthUrl = extraObj.optString("healthUrl");
                AppLogger.logInfo(LOG_TAG, "healthUrl " + healthUrl);
                if (!TextUtils.isEmpty(healthUrl)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    private PushSceneAdapter getRetailAdapter() {
        List<PushSceneAdapter> adapterList =
                AdapterManager.getInstance().getAdapters(PushSceneAdapter.class, "push_sceneadaptor_retail");
        // Exactly one match is required; zero or two registered adapters both yield null.
        return (adapterList != null && adapterList.size() == 1) ? adapterList.get(0) : null;
    }
}
