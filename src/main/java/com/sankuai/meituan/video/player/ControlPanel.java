/*
 * Contract for a player control panel: it listens to a SimpleControlPanel through PanelListener,
 * is attached to that parent with setControlPanelParent, reports its kind through getType and can
 * be shown, hidden or given a panel status. The TYPE_, STATE_ and DELAY_ constants are shared
 * values for implementers.
 */
package com.sankuai.meituan.video.player;

import com.sankuai.meituan.video.view.panel.SimpleControlPanel;

/**
 * 控制面板接口定义
 */
public interface ControlPanel extends SimpleControlPanel.PanelListener {
    int TYPE_NONE = -1;
    int TYPE_MAIN = 100;
    int TYPE_VOLUME = 110;
    int TYPE_BRIGHTNESS = 111;
    int TYPE_PROGRESS = 200;
    int TYPE_SPEED = 210;
    int TYPE_QUALITY = 220;
    int TYPE_SUBTITLE = 230;
    int TYPE_DANMAKU = 300;
    int TYPE_LOCK = 301;
    int TYPE_SHARE = 310;
    int TYPE_ERROR = 400;
    int TYPE_LOADING = 410;

    int STATE_HIDDEN = 411;
    int STATE_SHOWN = 412;

    int DELAY_SHORT = 1000;
    int DELAY_LONG = 2000;


    void hide();

    void setPanelStatus(SimpleControlPanel.PanelStatus status, boolean show);

    void setVisible(boolean show);

    int getType();

    void setControlPanelParent(SimpleControlPanel video);

    void setPanelItemVisibility(String content);

    void setPanelItemVisibility(String content, String color);
}
