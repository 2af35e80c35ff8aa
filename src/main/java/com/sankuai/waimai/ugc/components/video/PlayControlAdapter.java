/*
 * No-op base for PlayControlListener in which every callback is empty. Only onPaused is not final,
 * so a subclass can react to pauses alone.
 */
package com.sankuai.waimai.ugc.components.video;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class PlayControlAdapter implements PlayControlListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onStarted() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public final void onResumed() {

    }

    @Override
    public final void onSeeked(long seekTime) {

    }

    @Override
    public final void onStopped() {

    }
}
