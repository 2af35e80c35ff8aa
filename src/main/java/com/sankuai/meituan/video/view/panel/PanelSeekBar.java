/*
 * A seek bar that is also a control-panel item: like the other items, it shows or hides by panel
 * status and fullscreen mode through its PanelAttributes, and it also tracks playback. Its type
 * comes from the seekBarType attribute (default 300), and type 310 turns off touch seeking. hide
 * copies the player's position into the progress as a per-mille value, and an IDLE status resets
 * progress to 0. drawableStateChanged keeps a stateful thumb centered when its size changes. Most
 * methods first offer the call to PatchProxy and skip their body when it is dispatched there.
 */
package com.sankuai.meituan.video.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.view.View;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.player.ControlPanel;
import com.sankuai.meituan.video.view.attr.PanelAttributes;

public class PanelSeekBar extends AppCompatSeekBar implements ControlPanel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PanelAttributes attrs;
    /**
     * Gates touch input in onTouchEvent. It is set from the type in the constructor and can be
     * changed afterwards with setSeekable.
     */
    public boolean seekable;

    static {
        Paladin.record(-4845976599677338693L);
    }

    public PanelSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public PanelSeekBar(@NonNull Context context, @Nullable AttributeSet attrs2) {
        // Passes seekBarStyle as the default style attribute so the theme's seek bar look applies.
        this(context, attrs2, R.attr.seekBarStyle);
    }

    public PanelSeekBar(@NonNull Context context, @Nullable AttributeSet attrs2, @AttrRes int defStyleAttr) {
        super(context, attrs2, defStyleAttr);
        this.seekable = true;
        // The 2000 passed here is replaced on the next lines by the seekBarType value.
        this.attrs = new PanelAttributes(2000);
        // Only index 2 is read here; loadAttributes below obtains the two visibility attributes
        // itself.
        TypedArray ta = context.obtainStyledAttributes(attrs2, new int[]{R.attr.panelItemVisibility, R.attr.panelItemVisibilityFullscreen, R.attr.seekBarType});
        this.attrs.type = ta.getInt(2, 300);
        ta.recycle();
        // Type 310 makes the bar display-only; any other type keeps touch seeking on.
        this.seekable = this.attrs.type != 310;
        this.attrs.loadAttributes(context, attrs2);
    }

    public void setSeekable(boolean enable) {
        // Overrides the type-based value, so a 310 bar can be made seekable again, or any other
        // bar locked.
        this.seekable = enable;
    }

    private boolean isSeekable() {
        return this.seekable;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // The aspect hook sees every event, including those dropped while the bar is not seekable.
        TouchMoveAspect.onTouchMove(this, event);
        // Short-circuit: when the bar is not seekable, super.onTouchEvent never runs and false is
        // returned, so drags do not move the thumb and the event is reported as unhandled.
        return this.seekable && super.onTouchEvent(event);
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public int getType() {
        return this.attrs.type;
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public final void onPanelStatusChanged(SimpleControlPanel.PanelStatus currentStatus, SimpleControlPanel.PanelStatus previousStatus) {
        Object[] objArr = {currentStatus, previousStatus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2aa9861c7080ab9f89b6718a4580c466", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2aa9861c7080ab9f89b6718a4580c466");
            return;
        }
        // Fullscreen flags apply only when the parent, its media control, and isFullscreen() are
        // all present and true.
        setPanelStatus(currentStatus, this.attrs.controlPanel != null && this.attrs.controlPanel.getMediaPlayerControl() != null && this.attrs.controlPanel.getMediaPlayerControl().isFullscreen());
        if (currentStatus == SimpleControlPanel.PanelStatus.IDLE) {
            // Entering IDLE clears the bar so no stale position remains.
            setProgress(0);
        }
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public final void setVisible(boolean fullscreen) {
        Object[] objArr = {Byte.valueOf(fullscreen ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e5abc0317a2ef3e37503befb88e19b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e5abc0317a2ef3e37503befb88e19b9");
        } else {
            // The argument selects the flag array. The parent must be set first, because it is
            // read without a null check.
            setPanelStatus(this.attrs.controlPanel.getPanelStatus(), fullscreen);
        }
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public final void setPanelStatus(SimpleControlPanel.PanelStatus status, boolean fullscreen) {
        Object[] objArr = {status, Byte.valueOf(fullscreen ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ccb011d62b0ac7a1268451832aa56d6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ccb011d62b0ac7a1268451832aa56d6d");
            return;
        }
        boolean[] flags = fullscreen ? this.attrs.fullscreenVisibility : this.attrs.visibility;
        // GONE removes the bar from layout. The status ordinal always fits the arrays, which are
        // sized to the status count.
        setVisibility(flags[status.ordinal()] ? View.VISIBLE : View.GONE);
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public void setPanelItemVisibility(String visibility) {
        Object[] objArr = {visibility};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "151ad90d8ad8578c098d06690c72f994", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "151ad90d8ad8578c098d06690c72f994");
            return;
        }
        this.attrs.parseVisibility(visibility, visibility);
        if (this.attrs.controlPanel != null) {
            // New flags take effect at once, using the parent's current status and its fullscreen field as
            // the mode.
            setPanelStatus(this.attrs.controlPanel.getPanelStatus(), this.attrs.controlPanel.fullscreen);
        }
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public void setPanelItemVisibility(String visibility, String fullscreenVisibility) {
        Object[] objArr = {visibility, fullscreenVisibility};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "252ec3a7355d1e4b13700724a1f23184", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "252ec3a7355d1e4b13700724a1f23184");
            return;
        }
        this.attrs.parseVisibility(visibility, fullscreenVisibility);
        // Without a parent, the flags are only stored until the next status change.
        if (this.attrs.controlPanel != null) {
            setPanelStatus(this.attrs.controlPanel.getPanelStatus(), this.attrs.controlPanel.fullscreen);
        }
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public void setControlPanelParent(SimpleControlPanel controlPanel) {
        // Kept on the attributes object, which the status and fullscreen lookups read.
        this.attrs.controlPanel = controlPanel;
    }

    @Override // com.sankuai.meituan.video.player.ControlPanel
    public final void hide() {
        // Does nothing until a parent with a media control is attached.
        if (this.attrs.controlPanel != null && this.attrs.controlPanel.getMediaPlayerControl() != null) {
            long duration = this.attrs.controlPanel.getMediaPlayerControl().getDuration();
            long currentPosition = this.attrs.controlPanel.getMediaPlayerControl().getCurrentPosition();
            // Multiplying as long before dividing keeps precision and avoids int overflow. For
            // example, position 30000 and duration 120000 give 30000000 / 120000 = 250. A duration
            // of 0 or less yields 0 instead of dividing by zero.
            setProgress(duration > 0 ? (int) ((currentPosition * 1000) / duration) : 0);
        }
    }

    @Override // android.widget.ProgressBar, android.view.View
    public void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable thumb = getThumb();
        // A null or non-stateful thumb cannot change with state, so there is nothing to re-center.
        if (thumb == null || !thumb.isStateful()) {
            return;
        }
        Rect oldBounds = thumb.getBounds();
        // Centers the thumb's intrinsic size on the old bounds' center. Old left 10 and right 50
        // give center 30; with width 20 that gives x = 20 and right 40. A thumb whose size differs
        // per state thus stays in place.
        int x = ((oldBounds.left + oldBounds.right) >> 1) - (thumb.getIntrinsicWidth() >> 1);
        int y = ((oldBounds.top + oldBounds.bottom) >> 1) - (thumb.getIntrinsicHeight() >> 1);
        thumb.setBounds(new Rect(x, y, thumb.getIntrinsicWidth() + x, thumb.getIntrinsicHeight() + y));
    }
}
