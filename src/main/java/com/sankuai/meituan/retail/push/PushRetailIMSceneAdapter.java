/*
 * Registers the three IM offline-message handlers as push data filters on the shared
 * RetailPushManager singleton whenever registerPushScenes is called, for example from
 * PushRetailSceneAdapter.prepare when AdapterManager returns this adapter.
 */
package com.sankuai.meituan.retail.push;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.push.PushModuleSceneAdapter;
import com.sankuai.meituan.retail.common.push.RetailPushManager;
import com.sankuai.meituan.retail.im.push.FansGroupOfflinePushHandler;
import com.sankuai.meituan.retail.im.push.GroupOfflinePushHandler;
import com.sankuai.meituan.retail.im.push.OfflineMessagePushHandler;

public class PushRetailIMSceneAdapter implements PushModuleSceneAdapter {
    static {
        Paladin.record(758561166151811769L);
    }

    @Override
    public final void registerPushScenes() {
        // Handlers are added in this fixed order, and all of them come before the Flutter filter
        // that PushRetailSceneAdapter.prepare appends afterwards.
        RetailPushManager.getInstance().addPushDataFilter(new OfflineMessagePushHandler());
        RetailPushManager.getInstance().addPushDataFilter(new GroupOfflinePushHandler());
        RetailPushManager.getInstance().addPushDataFilter(new FansGroupOfflinePushHandler());
    }
}
