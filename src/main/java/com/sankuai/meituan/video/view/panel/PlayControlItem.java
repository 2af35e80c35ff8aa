package com.sankuai.meituan.video.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PlayControlItem extends ToggleImageItem {
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This default of 2 stays in place when the attributes do not set lightFlagWhenPlay.
     */
    public int lightFlagWhenPlay = 2;

    static {
        Paladin.record(-2143833700973658496L);
    }

    public PlayControlItem(Context context) {
        this(context, null, 0);
    }

    public PlayControlItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayControlItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.lightFlagWhenPlay});
        this.lightFlagWhenPlay = ta.getInt(0, 2);
        ta.recycle();
    }

    @Override // com.sankuai.meituan.video.view.panel.ToggleImageItem, com.sankuai.meituan.video.player.ControlPanel
    public int getType() {
        // An unset type (-1) reports 210 here instead of the 400 used by PanelTextItem.
        return this.attrs.type == -1 ? 210 : this.attrs.type;
    }

    @Override // com.sankuai.meituan.video.view.panel.ToggleImageItem, com.sankuai.meituan.video.player.ControlPanel
    public final void hide() {
        if (this.attrs.controlPanel != null && this.attrs.controlPanel.getMediaPlayerControl() != null) {
            // isPlaying() picks state 1 or 0, and that state indexes imageResIds, so the array needs at
            // least two entries.
            int i = this.attrs.controlPanel.getMediaPlayerControl().isPlaying() ? 1 : 0;
            this.currentStatus = i;
            setImageResource(this.imageResIds[this.currentStatus]);
        }
    }

    @Override // com.sankuai.meituan.video.view.panel.ToggleImageItem
    public final void notifyStatusChanged(int status) {
        // The base class handles the status first. Then status 1 calls start(true, 2), status 2 calls
        // start(true, 4), and any other value calls pause(true).
        super.notifyStatusChanged(status);
        if (this.attrs.controlPanel != null && this.attrs.controlPanel.getMediaPlayerControl() != null) {
            if (status == 1) {
                this.attrs.controlPanel.getMediaPlayerControl().start(true, 2);
            } else if (status == 2) {
                this.attrs.controlPanel.getMediaPlayerControl().start(true, 4);
            } else {
                this.attrs.controlPanel.getMediaPlayerControl().pause(true);
            }
        }
    }
}
