/*
 * Adapts the config-provider callback to PlayControlConfig by forwarding each result, with its
 * success flag, to the static onHornResult for the owning instance.
 */
package com.sankuai.meituan.mtlive.player.library.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtliveqos.common.ConfigCallback;

public final class PlayControlListener implements ConfigCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlayControlConfig owner;

    public PlayControlListener(PlayControlConfig owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean success, String result) {
        PlayControlConfig.onHornResult(this.owner, success, result);
    }
}
