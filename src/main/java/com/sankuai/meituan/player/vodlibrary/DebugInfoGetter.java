/*
 * Adapts an MTVodPlayer to the debug view's info-getter interface. getDebugInfo returns the
 * player's getMetrics() map. When PatchProxy reports a redirect, the dispatched result is returned
 * instead.
 */
package com.sankuai.meituan.player.vodlibrary;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.player.vodlibrary.view.MTVodDebugView;

import java.util.Map;

public final class DebugInfoGetter implements MTVodDebugView.DebugInfoGetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MTVodPlayer mtVodPlayer;
    public DebugInfoGetter(MTVodPlayer player) {
        mtVodPlayer = player;
    }
    @Override
    public Map<String, Object> getDebugInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "287ffdb8dccf0f36eed306466d52d854", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "287ffdb8dccf0f36eed306466d52d854");
        }
        return mtVodPlayer.getMetrics();
    }
}
