/*
 * A TextView that is a control-panel item: it shows or hides itself (VISIBLE or GONE) from the
 * parent panel's status and fullscreen mode, using the flag arrays in its PanelAttributes. Its
 * type comes from panelItemType, where -1 stands for unset and is reported as 400.
 * setControlPanelParent links the parent, and status callbacks and setPanelItemVisibility then
 * lead to setPanelStatus. onPanelStatusChanged and hide stay overridable, and TimeTextItem uses
 * them to add text updates.
 */
package com.sankuai.meituan.video.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.player.ControlPanel;
import com.sankuai.meituan.video.view.attr.PanelAttributes;

public class PanelTextItem extends TextView implements ControlPanel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PanelAttributes attrs;

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public void hide() {
    }

    static {
        Paladin.record(5569307281299051282L);
    }

    public PanelTextItem(Context context) {
        this(context, null, 0);
    }

    public PanelTextItem(Context context, @Nullable AttributeSet attrs2) {
        this(context, attrs2, 0);
    }

    public PanelTextItem(Context context, @Nullable AttributeSet attrs2, int defStyleAttr) {
        super(context, attrs2, defStyleAttr);
        // The no-argument constructor leaves type 0, which is replaced on the next lines.
        this.attrs = new PanelAttributes();
        TypedArray ta = context.obtainStyledAttributes(attrs2, new int[]{R.attr.panelItemType, R.attr.panelItemVisibility, R.attr.panelItemVisibilityFullscreen});
        // -1 marks the attribute as absent so getType can substitute its default.
        this.attrs.type = ta.getInt(0, -1);
        ta.recycle();
        // Indexes 1 and 2 above are not read here; loadAttributes obtains the visibility
        // attributes itself.
        this.attrs.loadAttributes(context, attrs2);
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public int getType() {
        return this.attrs.type == -1 ? 400 : this.attrs.type;
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public void onPanelStatusChanged(SimpleControlPanel.PanelStatus currentStatus, SimpleControlPanel.PanelStatus previousStatus) {
        // Normal flags are used unless a parent, its media control, and that control's
        // isFullscreen() are all present and true.
        setPanelStatus(currentStatus, this.attrs.controlPanel != null && this.attrs.controlPanel.getMediaPlayerControl() != null && this.attrs.controlPanel.getMediaPlayerControl().isFullscreen());
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public final void setVisible(boolean fullscreen) {
        // The argument selects the fullscreen or normal flags. The parent must already be set,
        // because it is dereferenced without a check.
        setPanelStatus(this.attrs.controlPanel.getPanelStatus(), fullscreen);
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public final void setPanelStatus(SimpleControlPanel.PanelStatus status, boolean fullscreen) {
        boolean[] flags = fullscreen ? this.attrs.fullscreenVisibility : this.attrs.visibility;
        // GONE frees the item's layout space. The ordinal always fits, since the arrays are sized
        // to the status count.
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
        if (this.attrs.controlPanel != null) {
            // Without a parent, the flags are only stored and apply at the next status change.
            setPanelStatus(this.attrs.controlPanel.getPanelStatus(), this.attrs.controlPanel.fullscreen);
        }
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public void setControlPanelParent(SimpleControlPanel controlPanel) {
        // Stored on the shared attributes object, where every status and fullscreen lookup reads
        // it.
        this.attrs.controlPanel = controlPanel;
    }
}
