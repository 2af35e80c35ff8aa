/*
 * An image button in the video control panel that shows one of three drawables chosen by its
 * status, and shows or hides itself from the panel's status and fullscreen mode. The constructor
 * reads the drawables, starting status and item type from XML attributes and passes the rest to
 * PanelAttributes, whose visibility tables later drive setPanelStatus. setControlPanelParent must
 * run before setVisible, which reads the panel without a null check. A click first tells the
 * panel, then either reports the status to an external click listener or toggles the status itself
 * through changeStatus, which informs the status listener.
 */
package com.sankuai.meituan.video.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.player.ControlPanel;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.meituan.video.view.attr.PanelAttributes;

public abstract class ToggleImageItem extends ImageView implements ControlPanel, View.OnClickListener {
    /**
     * Read by both PatchProxy.isSupport calls below; when that call returns true, the method body
     * is skipped and the call goes to PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATUS_GONE = 2;
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
    /**
     * Index into imageResIds, so it must stay between 0 and 2.
     */
    public int currentStatus;
    /**
     * Drawable ids indexed by status, filled from srcNegative, srcPositive and srcPrepared in that
     * order; a missing attribute leaves 0.
     */
    public int[] imageResIds = new int[3];
    public WMBaseVideoView.OnClickStatusChangedListener clickListener;
    public OnStatusChangedListener statusListener;
    public PanelAttributes attrs = new PanelAttributes();

    public interface OnStatusChangedListener {
        void onStatusChanged(ToggleImageItem toggleImageItem, int i);
    }

    public ToggleImageItem(Context context) {
        super(context, null, 0);
    }

    public ToggleImageItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleImageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The positions in this array are the indices passed to the getters below, e.g. index 4 is
        // srcNegative and 6 is srcPrepared.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.defaultStatus, R.attr.panelItemType, R.attr.panelItemVisibility, R.attr.panelItemVisibilityFullscreen, R.attr.srcNegative, R.attr.srcPositive, R.attr.srcPrepared});
        this.imageResIds[0] = ta.getResourceId(4, 0);
        this.imageResIds[1] = ta.getResourceId(5, 0);
        this.imageResIds[2] = ta.getResourceId(6, 0);
        // defaultStatus falls back to 1, so an item without it starts on and shows srcPositive; a
        // value outside 0 to 2 makes the setImageResource call below throw.
        this.currentStatus = ta.getInteger(0, 1);
        // -1 marks an unset type, which getType reports as 200.
        this.attrs.type = ta.getInteger(1, -1);
        ta.recycle();
        this.attrs.loadAttributes(context, attrs);
        setImageResource(this.imageResIds[this.currentStatus]);
        setOnClickListener(this);
    }

    @Override 
    public final void onPanelStatusChanged(SimpleControlPanel.PanelStatus prevStatus, SimpleControlPanel.PanelStatus currentStatus) {
        // Fullscreen counts only when the panel and its media player control both exist and report
        // fullscreen; otherwise the windowed table is used.
        setPanelStatus(prevStatus, this.attrs.controlPanel != null && this.attrs.controlPanel.getMediaPlayerControl() != null && this.attrs.controlPanel.getMediaPlayerControl().isFullscreen());
    }

    @Override 
    public final void setVisible(boolean isFullscreen) {
        setPanelStatus(this.attrs.controlPanel.getPanelStatus(), isFullscreen);
    }

    @Override 
    public final void setPanelStatus(SimpleControlPanel.PanelStatus status, boolean isFullscreen) {
        boolean[] attrsVisibilityArr = isFullscreen ? this.attrs.fullscreenVisibility : this.attrs.visibility;
        // Example: with a panel status of ordinal 1 in fullscreen, fullscreenVisibility[1]
        // decides; true gives VISIBLE (0) and false gives GONE (8).
        boolean visible = attrsVisibilityArr[status.ordinal()];
        int visibleInt = visible ? 0 : 8;
        setVisibility(visibleInt);
    }

    @Override
    public void setPanelItemVisibility(String visibility) {
        // The one string fills both the windowed and fullscreen tables; without a panel parent the
        // tables change but visibility waits for the next panel callback.
        this.attrs.parseVisibility(visibility, visibility);
        if (this.attrs.controlPanel != null) {
            setPanelStatus(this.attrs.controlPanel.getPanelStatus(), this.attrs.controlPanel.fullscreen);
        }
    }

    @Override
    public void setPanelItemVisibility(String visibility, String fullscreenVisibility) {
        this.attrs.parseVisibility(visibility, fullscreenVisibility);
        if (this.attrs.controlPanel != null) {
            setPanelStatus(this.attrs.controlPanel.getPanelStatus(), this.attrs.controlPanel.fullscreen);
        }
    }

    @Override 
    public int getType() {
        return this.attrs.type == -1 ? 200 : this.attrs.type;
    }

    @Override 
    public void setControlPanelParent(SimpleControlPanel controlPanel) {
        this.attrs.controlPanel = controlPanel;
    }

    @Override 
    public void onClick(View v) {
        // The panel hears of every click before the status is handled.
        if (this.attrs.controlPanel != null) {
            this.attrs.controlPanel.onPanelItemClick();
        }
        // With a click listener set, it receives the current status and this item changes neither
        // its status nor its image.
        if (this.clickListener != null) {
            this.clickListener.onClickStatusChanged(this.currentStatus);
        } else {
            changeStatus(this.currentStatus);
        }
    }

    /**
     * Updates the status and image without telling the status listener; changeStatus does that
     * separately.
     */
    public void setCurrentStatus(int currentStatus) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(currentStatus)}, this, changeQuickRedirect, false, "10419101212c8e10687ebc6da6162a1c", 4611686018427387904L)) {
            this.currentStatus = currentStatus;
            setImageResource(this.imageResIds[this.currentStatus]);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(currentStatus)}, this, changeQuickRedirect, false, "10419101212c8e10687ebc6da6162a1c");
    }

    public void notifyStatusChanged(int status) {
        // No-op until a listener is set.
        if (this.statusListener != null) {
            this.statusListener.onStatusChanged(this, status);
        }
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    public OnStatusChangedListener getOnStatusChangedListener() {
        return this.statusListener;
    }

    public void setOnClickStatusChangedListener(WMBaseVideoView.OnClickStatusChangedListener listener) {
        this.clickListener = listener;
    }

    // Status 2 hides the item; otherwise switches between 0 and 1.
    public final void changeStatus(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "619cfb831604711ebbfb40b174ab45a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "619cfb831604711ebbfb40b174ab45a7");
        } else if (status == 2) {
            // The listener hears 2 before the view is hidden; currentStatus and its image stay as
            // they were.
            notifyStatusChanged(2);
            setVisibility(View.GONE);
        } else {
            // Example: 1 becomes 0, while 0 or any other value becomes 1; the image changes before
            // the listener is told.
            int status2 = status == 1 ? 0 : 1;
            if (status2 != status) {
                setCurrentStatus(status2);
                notifyStatusChanged(status2);
            }
        }
    }
}
