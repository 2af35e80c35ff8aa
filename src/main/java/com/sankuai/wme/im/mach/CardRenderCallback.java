/*
 * Bridges an asynchronous Mach cache load back into MachCardPresenter. The constructor captures
 * the card platform, the message's data map and the message itself. When MachManager delivers the
 * template bundle, onLoaded hands all of them to renderAndCacheLayout so the card's size is
 * recorded. A failed load is only logged, so that message gets no cached size.
 */
package com.sankuai.wme.im.mach;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.manager.MachManager;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.wme.im.chat.bean.info.WMCommonDataInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.Map;

public final class CardRenderCallback implements MachManager.Callback2 {

    private final MachCardPresenter presenter;
    private final WMCommonDataInfo.IMDynamicCardPlatform platform;
    /**
     * renderAndCacheLayout puts an isPlatform entry into this map before rendering, so the map
     * must be writable.
     */
    private final Map msgData;
    private final IMMessage message;

    public CardRenderCallback(MachCardPresenter presenter,
                              WMCommonDataInfo.IMDynamicCardPlatform platform,
                              Map msg,
                              IMMessage message
    ) {
        this.presenter = presenter;
        this.platform = platform;
        this.msgData = msg;
        this.message = message;
    }

    @Override
    public void onLoaded(@NonNull CacheItem cacheItem) {
        MachCardPresenter.renderAndCacheLayout(presenter, cacheItem, platform, msgData, message);
    }

    @Override
    public void onLoadFailed(@NonNull CacheException e) {
        AppLogger.logError("WMIMChatPresenter", "preMachLayout失败:" + e.getMessage(), new Object[0]);
    }
}
