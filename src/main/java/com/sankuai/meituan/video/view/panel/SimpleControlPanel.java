package com.sankuai.meituan.video.view.panel;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.meituan.video.player.ControlPanel;
import com.sankuai.meituan.video.player.FullscreenVideoPlayer;

/**
 * Container of the player's panel items (ControlPanel views): it holds the player control they
 * read and act on, the panel status and the fullscreen mode, and tells every item when the status
 * changes.
 */
public class SimpleControlPanel extends FrameLayout {

    /**
     * Panel states; items keep one visibility flag per state, indexed by ordinal.
     */
    public enum PanelStatus {
        IDLE,
        PREPARING,
        PLAYING,
        PAUSED
    }

    public interface PanelListener {
        void onPanelStatusChanged(PanelStatus currentStatus, PanelStatus previousStatus);
    }

    /**
     * Player controls the panel items use, over the video view's MediaPlayer.
     */
    public interface MediaPlayerControl extends FullscreenVideoPlayer {
        /**
         * Starts playback from a panel item; reason is 2 when the play button is switched on and
         * 4 when the button hides itself.
         */
        void start(boolean fromPanel, int reason);

        /**
         * Pauses playback from a panel item.
         */
        void pause(boolean fromPanel);
    }

    public boolean fullscreen;
    public PanelStatus panelStatus = PanelStatus.IDLE;
    public MediaPlayerControl mediaPlayerControl;

    public SimpleControlPanel(Context context) {
        this(context, null);
    }

    public SimpleControlPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachItems(this);
    }

    private void attachItems(View view) {
        if (view instanceof ControlPanel) {
            ((ControlPanel) view).setControlPanelParent(this);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachItems(group.getChildAt(i));
            }
        }
    }

    public MediaPlayerControl getMediaPlayerControl() {
        return mediaPlayerControl;
    }

    public void setMediaPlayerControl(MediaPlayerControl control) {
        this.mediaPlayerControl = control;
    }

    public PanelStatus getPanelStatus() {
        return panelStatus;
    }

    public void setPanelStatus(PanelStatus status) {
        PanelStatus previous = panelStatus;
        panelStatus = status;
        notifyStatusChanged(this, status, previous);
    }

    private static void notifyStatusChanged(View view, PanelStatus current, PanelStatus previous) {
        if (view instanceof PanelListener) {
            ((PanelListener) view).onPanelStatusChanged(current, previous);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                notifyStatusChanged(group.getChildAt(i), current, previous);
            }
        }
    }

    /**
     * Called by an item when it is clicked, before it handles the click: the items are refreshed
     * from the player (play state, progress).
     */
    public void onPanelItemClick() {
        refreshItems(this);
    }

    private static void refreshItems(View view) {
        if (view instanceof ControlPanel) {
            ((ControlPanel) view).hide();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                refreshItems(group.getChildAt(i));
            }
        }
    }
}
