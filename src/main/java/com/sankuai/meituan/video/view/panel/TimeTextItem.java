/*
 * A text item that shows playback time as mm:ss in one of three modes set by the timeTextType
 * attribute: 410 for elapsed time (the default), 411 for total duration, and 412 for remaining
 * time with a leading minus. Visibility handling comes from PanelTextItem. hide pulls the position
 * and duration from the parent's media control into updateText. An IDLE status resets the text to
 * "00:00" except in mode 411.
 */
package com.sankuai.meituan.video.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;

public class TimeTextItem extends PanelTextItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6904658335320935160L);
    }

    public TimeTextItem(Context context) {
        this(context, null, 0);
    }

    public TimeTextItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTextItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.timeTextType});
        // Runs after the superclass constructor, so this value replaces whatever panelItemType
        // set.
        this.attrs.type = ta.getInt(0, 410);
        ta.recycle();
    }

    @Override // com.sankuai.meituan.video.view.panel.PanelTextItem, com.sankuai.meituan.video.player.ControlPanel
    public final void onPanelStatusChanged(SimpleControlPanel.PanelStatus currentStatus, SimpleControlPanel.PanelStatus previousStatus) {
        // The superclass applies visibility first; the text reset below happens whether or not the
        // item ended up visible.
        super.onPanelStatusChanged(currentStatus, previousStatus);
        // Mode 411 keeps showing the total duration while idle.
        if (currentStatus == SimpleControlPanel.PanelStatus.IDLE && this.attrs.type != 411) {
            setText("00:00");
        }
    }

    private static String formatTime(long timeMs) {
        Object[] objArr = {Long.valueOf(timeMs)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "201a3c52dab6f817d88d0c4b14ed7985", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "201a3c52dab6f817d88d0c4b14ed7985");
        }
        if (timeMs < 0) {
            timeMs = 0;
        }
        // Adding 500 rounds to the nearest second: 1499 ms gives 1 s and 1500 ms gives 2 s.
        // Minutes do not wrap at 60, so 3725400 ms becomes 3725 s and shows "62:05".
        long totalSeconds = (500 + timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60;
        // Locale.ENGLISH keeps ASCII digits whatever the device locale.
        return String.format(Locale.ENGLISH, "%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds));
    }

    public final void updateText(int currentPosition, int totalDuration) {
        Object[] objArr = {Integer.valueOf(currentPosition), Integer.valueOf(totalDuration)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6aad9509a58855442348b7b472dbbe15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6aad9509a58855442348b7b472dbbe15");
            return;
        }
        String text = "";
        if (this.attrs.type == 410) {
            text = formatTime(currentPosition);
        } else if (this.attrs.type == 412) {
            // For a total of 90000 and a position of 30000 this shows "-01:00". A position past
            // the total gives a negative gap, which formatTime clamps to "-00:00".
            text = "-" + formatTime(totalDuration - currentPosition);
        } else if (this.attrs.type == 411) {
            text = formatTime(totalDuration);
        }
        // Types other than 410, 411 and 412 set an empty text.
        setText(text);
    }

    @Override // com.sankuai.meituan.video.view.panel.PanelTextItem, com.sankuai.meituan.video.player.ControlPanel
    public final void hide() {
        // Nothing to show until a parent with a media control is attached.
        if (this.attrs.controlPanel == null || this.attrs.controlPanel.getMediaPlayerControl() == null) {
            return;
        }
        updateText(this.attrs.controlPanel.getMediaPlayerControl().getCurrentPosition(), this.attrs.controlPanel.getMediaPlayerControl().getDuration());
    }
}
