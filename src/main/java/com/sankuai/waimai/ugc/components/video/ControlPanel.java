/*
 * Overlay view that is bound to a PlayerControl and also receives its state callbacks.
 */
package com.sankuai.waimai.ugc.components.video;

import android.view.View;

public interface ControlPanel extends PlayStateListener {
    View getPanelView();

    void attachPlayer(PlayerControl playerControl);
}
