/*
 * Shows an ExpandCalendarCard in a popup window that fills the screen, and closes itself when the
 * blank area around the card is tapped. The constructor inflates the layout and keeps the card and
 * blank-area views in fields. It then wires the dismiss click and sets size, focus, touch handling
 * and a shaded background. The private helpers only forward their arguments to the card, so the
 * card must be found in the layout before any of them runs.
 */
package com.sankuai.wme.baseui.widget.calendar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;
import com.sankuai.wme.baseui.dialog.SafePopupWindow;

import java.util.Calendar;

public final class CalendarPopup extends SafePopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7632309913282487700L);
    }

    /**
     * Set once in the constructor from R.id.calendar. reset and showDate call it without a null
     * check, while setDuration and setHideOnClickMonth check for null first.
     */
    public ExpandCalendarCard calendarCard;
    public View blankArea;

    public CalendarPopup(Context context) {
        super(context);
        View view = View.inflate(context, Paladin.trace(R.layout.popup_calendar), null);
        calendarCard = (ExpandCalendarCard) view.findViewById(R.id.calendar);
        blankArea = view.findViewById(R.id.fl_blank_area);
        // Tapping the area outside the card closes the popup, so the user has a way out other than
        // picking a date.
        blankArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalendarPopup.this.dismiss();
            }
        });
        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // 设置一个ColorDrawable为透明背景
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparent_shadow));
        this.setBackgroundDrawable(dw);

    }


    private void reset() {
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and
        // this body is skipped. Otherwise the card redraws through refresh.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "62eb82d32ab04867bdbbd6f9d28d323a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "62eb82d32ab04867bdbbd6f9d28d323a");
            return;
        }
        calendarCard.refresh();
    }

    private void showDate(Calendar calendar) {
        calendarCard.setDateDisplay(calendar);
    }

    private void setCellClickListener(OnItemClickListener mCellClickListener) {
        calendarCard.setOnCellItemClick(mCellClickListener);
    }

    private void setDuration(int duration) {
        if (calendarCard != null) {
            calendarCard.setDuration(duration);
        }
    }

    /**
     * 是否支持点击到月份修改日期
     *
     * @param startFlag false 即可关闭该功能
     */
    private void setHideOnClickMonth(boolean startFlag) {
        if (PatchProxy.isSupport(new Object[]{new Byte(startFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5cffdbf8b1386c63bac551c0bd562ec6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(startFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5cffdbf8b1386c63bac551c0bd562ec6");
            return;
        }
        if (calendarCard != null) {
            calendarCard.setHideOnClickMonth(startFlag);
        }
    }
}
