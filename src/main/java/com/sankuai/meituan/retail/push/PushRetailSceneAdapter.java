/*
 * Connects the push scene lifecycle to RetailPushManager: prepare collects every
 * PushModuleSceneAdapter from AdapterManager, lets each register its filters and then appends the
 * Flutter forwarding filter; handlePush hands raw messages to the manager; release drops all
 * filters. The filter list inside the manager is the shared state, so calling prepare after
 * release rebuilds it.
 */
package com.sankuai.meituan.retail.push;

import com.sankuai.meituan.retail.common.push.PushModuleSceneAdapter;
import com.sankuai.meituan.retail.common.push.RetailPushManager;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.push.adaptor.PushSceneAdapter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

public class PushRetailSceneAdapter implements PushSceneAdapter {

    public static final String TAG = "PushRetailSceneAdapter";


    @Override
    public final void prepare() {
        // Nothing is registered unless AppEnv.isSamePackage() is true; in that case handlePush
        // still forwards messages to a manager that got no filters from this method.
        if (AppEnv.isSamePackage()) {
            AppLogger.logInfo(TAG, "PushRetailSceneAdapter pushInitEnd");
            List<PushModuleSceneAdapter> adapterList = AdapterManager.getInstance().getAdapters(PushModuleSceneAdapter.class);
            if (!CollectionUtil.isEmpty(adapterList)) {
                for (PushModuleSceneAdapter sceneAdapter : adapterList) {
                    sceneAdapter.registerPushScenes();
                }
            }

            RetailPushManager.getInstance().addPushDataFilter(new PushDataFlutterFilter());
        }
    }

    @Override
    public final void release() {
        AppLogger.logInfo(TAG, "PushRetailSceneAdapter pushInitStart");
        RetailPushManager.getInstance().clearPushDataFilter();
    }

    @Override
    public final void handlePush(String message) {
        AppLogger.logInfo(TAG, "PushRetailSceneAdapter handlePushMessage");
        RetailPushManager.getInstance().handlePushMessage(message);
    }
}
