/*
 * Play button click handler; like the panel listener, it only passes the click to the panel's
 * static toggle helper.
 */
package com.sankuai.waimai.ugc.creator.component;

import android.view.View;

public final class PlayClickListener implements View.OnClickListener {
    private final VideoPlayControlPanel panel;

    public PlayClickListener(VideoPlayControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        VideoPlayControlPanel.togglePlaybackOf(panel);
    }
}
