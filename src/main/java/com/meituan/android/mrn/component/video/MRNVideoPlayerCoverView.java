/*
 * Wraps an externally supplied view as a player cover view: getView hands back the view given to
 * the constructor, while the controller, play-state and progress callbacks do nothing.
 */
package com.meituan.android.mrn.component.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.mtplayer.video.callback.PlayerController;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MRNVideoPlayerCoverView extends FrameLayout implements com.meituan.android.mtplayer.video.callback.PlayerCoverView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("851f33627bb3964070e69be81a9420de");
    }

    /**
     * Public and mutable, so reassigning it changes what getView returns.
     */
    public View coverView;

    public MRNVideoPlayerCoverView(@NonNull Context context, View coverView) {
        // The cover view is only stored and is not added as a child of this layout.
        super(context);
        this.coverView = coverView;
    }

    @Override
    public void setPlayerController(PlayerController iPlayerController) {

    }

    @Override
    public View getView() {
        return coverView;
    }

    @Override
    public void onPlayStateChanged(int state) {

    }

    @Override
    public void onPlayProgressChange(int progress, int playedtime, int duration) {

    }
}
