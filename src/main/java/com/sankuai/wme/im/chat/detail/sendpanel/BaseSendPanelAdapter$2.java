/*
 * Load callback that setInputTopBarProps passes when it requests the INPUT_TOP bundle for a Mach
 * that already exists. On success it swaps the loaded bundle into the adapter's existing Mach and
 * renders the map that was parsed when the request was made.
 */
package com.sankuai.wme.im.chat.detail.sendpanel;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.wme.im.mach.IMMachLoaderManager;
import com.sankuai.waimai.mach.manager.cache.CacheItem;

import java.util.Map;

public final class BaseSendPanelAdapter$2 implements IMMachLoaderManager.LoadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseSendPanelAdapter adapter;
    public final Map map;

    public BaseSendPanelAdapter$2(BaseSendPanelAdapter baseSendPanelAdapter, Map map) {
        this.adapter = baseSendPanelAdapter;
        this.map = map;
    }

    @Override // com.sankuai.wme.im.mach.IMMachLoaderManager.LoadCallback
    public final void onLoadSuccess(CacheItem cacheItem) {
        Mach mach;
        Map map;
        BaseSendPanelAdapter baseSendPanelAdapter = this.adapter;
        mach = baseSendPanelAdapter.mach;
        // The bundle is reloaded before render so that the map is drawn with the newly loaded
        // bundle; no new Mach or view is created here.
        mach.reloadBundle(cacheItem);
        mach = this.adapter.mach;
        map = this.map;
        mach.render(map);
    }
}
