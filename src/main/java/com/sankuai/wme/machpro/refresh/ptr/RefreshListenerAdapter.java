/*
 * Reduces RefreshListener to one hook: subclasses implement onRefreshing, which is called each
 * time the state becomes STATE_REFRESHING. Offset changes and other transitions are ignored, and
 * both callbacks are final.
 */
package com.sankuai.wme.machpro.refresh.ptr;

import android.support.annotation.NonNull;

public abstract class RefreshListenerAdapter implements RefreshListener {

    @Override
    public final void onStateChanged(@NonNull RefreshTarget refreshTarget,
                                     int newState,
                                     int oldState) {
        if (newState == PullRefreshLogic.STATE_REFRESHING) {
            onRefreshing(refreshTarget);
        }
    }

    @Override
    public final void onOffsetChanged(@NonNull RefreshTarget refreshTarget,
                                      int offset, int refreshOffset,
                                      int state) {
    }

    public abstract void onRefreshing(RefreshTarget target);
}
