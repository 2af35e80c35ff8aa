package com.sankuai.meituan.retail.common.push;

import com.sankuai.wme.adapter.Adapter;

/**
 * Push scene adapter that registers its module's push handlers with RetailPushManager.
 */
public interface PushModuleSceneAdapter extends Adapter {
    public void registerPushScenes();
}
