/*
 * Recomputes the level-three switch whenever the router config reports an update: it picks the
 * single-chat scene key for the POI's category, asks whether that scene is in gray, and saves the
 * answer to storage.
 */
package com.sankuai.wme.im.manager;

import com.meituan.android.ptcommonim.router.horn.PTIMRouterConfigHornUtil;
import com.meituan.robust.ChangeQuickRedirect;

final class HornConfigListener implements PTIMRouterConfigHornUtil.OnHornConfigUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GrayStrategyManager owner;

    HornConfigListener(GrayStrategyManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigUpdate() {
        boolean singleChatSwitch = PTIMRouterConfigHornUtil.isChatSceneCodeInGray(
               GrayStrategyManager.resolveSingleChatKey(owner));
        GrayStrategyManager.getStorage(owner).saveLevelThreeSwitch(singleChatSwitch);
    }
}
