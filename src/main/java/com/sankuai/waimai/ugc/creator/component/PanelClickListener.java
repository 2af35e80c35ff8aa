/*
 * Forwards each click to VideoPlayControlPanel.togglePlaybackOf, which pauses a playing player or
 * starts an idle one; it keeps no state of its own.
 */
package com.sankuai.waimai.ugc.creator.component;

import android.view.View;

/**
 * 点击前面区域，触发播放或者暂停。
 */
public final class PanelClickListener implements View.OnClickListener {
    private final VideoPlayControlPanel panel;

    public PanelClickListener(VideoPlayControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        VideoPlayControlPanel.togglePlaybackOf(panel);
    }

}
