/*
 * A LinearLayout that acts as one control-panel item: it shows or hides itself (VISIBLE or GONE)
 * from the parent panel's status and fullscreen mode, using the flag arrays in its
 * PanelAttributes. setControlPanelParent links it to a SimpleControlPanel. The parent's status
 * callbacks and setPanelItemVisibility then lead to setPanelStatus, where the visibility is
 * applied. hide does nothing for this item.
 */
package com.sankuai.meituan.video.view.panel;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.video.player.ControlPanel;
import com.sankuai.meituan.video.view.attr.PanelAttributes;

public class PanelLinearLayout extends LinearLayout implements ControlPanel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with type 1000 before the constructor body runs loadAttributes on it.
     */
    public PanelAttributes attrs = new PanelAttributes(1000);

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public final void hide() {
    }

    static {
        Paladin.record(1769547729288498474L);
    }

    public PanelLinearLayout(Context context) {
        this(context, null, 0);
    }

    public PanelLinearLayout(Context context, @Nullable AttributeSet attrs2) {
        this(context, attrs2, 0);
    }

    public PanelLinearLayout(Context context, @Nullable AttributeSet attrs2, int defStyleAttr) {
        super(context, attrs2, defStyleAttr);
        this.attrs.loadAttributes(context, attrs2);
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public int getType() {
        return 1000;
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public final void onPanelStatusChanged(SimpleControlPanel.PanelStatus currentStatus, SimpleControlPanel.PanelStatus previousStatus) {
        // Normal-mode flags are used unless a parent, its media control, and that control's
        // isFullscreen() are all present and true.
        setPanelStatus(currentStatus, this.attrs.controlPanel != null && this.attrs.controlPanel.getMediaPlayerControl() != null && this.attrs.controlPanel.getMediaPlayerControl().isFullscreen());
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public final void setVisible(boolean visible) {
        // The argument picks the fullscreen (true) or normal (false) flags. The parent must
        // already be set, because it is read here without a null check.
        setPanelStatus(this.attrs.controlPanel.getPanelStatus(), visible);
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public final void setPanelStatus(SimpleControlPanel.PanelStatus status, boolean fullscreen) {
        boolean[] flags = fullscreen ? this.attrs.fullscreenVisibility : this.attrs.visibility;
        // GONE rather than INVISIBLE, so a hidden item gives up its layout space. The ordinal is
        // always in range because the arrays are sized to the status count.
        setVisibility(flags[status.ordinal()] ? View.VISIBLE : View.GONE);
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public void setPanelItemVisibility(String visibility) {
        this.attrs.parseVisibility(visibility, visibility);
        if (this.attrs.controlPanel != null) {
            // New flags take effect at once, using the parent's current status and its fullscreen field as
            // the mode.
            setPanelStatus(this.attrs.controlPanel.getPanelStatus(), this.attrs.controlPanel.fullscreen);
        }
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public void setPanelItemVisibility(String visibility, String fullscreenVisibility) {
        this.attrs.parseVisibility(visibility, fullscreenVisibility);
        // Without a parent, the new flags are only stored and take effect at the next status
        // change.
        if (this.attrs.controlPanel != null) {
            setPanelStatus(this.attrs.controlPanel.getPanelStatus(), this.attrs.controlPanel.fullscreen);
        }
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public void setControlPanelParent(SimpleControlPanel controlPanel) {
        // Stored on the shared attributes object, which every status and fullscreen lookup reads.
        this.attrs.controlPanel = controlPanel;
    }
}
