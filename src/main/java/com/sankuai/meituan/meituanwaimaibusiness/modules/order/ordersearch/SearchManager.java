package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordersearch;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard.CalendarCard;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;

import java.util.Calendar;

/**
 * Date-picking dropdown of OrderFindFragment's toolbar: a CalendarCard in a popup. Written from
 * its caller (not the original); a cell click goes to the listener the fragment sets, which
 * switches the date and dismisses the popup.
 */
public class SearchManager extends PopupWindow {
    private final CalendarCard calendarCard;

    public SearchManager(Activity activity) {
        super(new CalendarCard(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.calendarCard = (CalendarCard) getContentView();
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void setCellItemClickListener(OnItemClickListener listener) {
        calendarCard.setOnCellItemClick(listener);
    }

    public void setSelectedCalendar(Calendar calendar) {
        calendarCard.setDateDisplay(calendar);
    }

    public void refresh() {
        calendarCard.refresh();
    }
}
