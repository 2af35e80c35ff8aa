/*
 * A full-screen popup that shows the days of the week as toggles, children of checkedGroup, where
 * day "1" is child 0. It can tick the days given as strings. Cancel dismisses the popup and Done
 * calls the listener's onConfirm2. The listener comes from the constructor argument or, if that is
 * null, from the context, which then has to implement OnWindowClickListener. init must bind
 * checkedGroup before updateCheckedState runs, because the day lookup goes through it.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.poster.widget.RetailAutoToggleCheckedTextView;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示week选择框
 *
 */

public class RetailWeekSelectPopupWindow extends PopupWindow {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds every day number, and updateCheckedState uses it to clear all toggles before it ticks
     * the chosen ones.
     */
    public String[] weekValues = {"1", "2", "3", "4", "5", "6", "7"};
    public OnWindowClickListener listener;

    static {
        Paladin.record(3617250818862685827L);
    }

    /**
     * Passes a null listener, so the context itself must implement OnWindowClickListener or init
     * throws.
     */
    private RetailWeekSelectPopupWindow(Context context) {
        super(context);
        init(context, null, null);
    }

    public RetailWeekSelectPopupWindow(Context context, OnWindowClickListener listener, String[] selectedDay) {
        super(context);
        Object[] args = {context, listener, selectedDay};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "92f63992cd846eff801bebaa7f95791d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "92f63992cd846eff801bebaa7f95791d");
        } else {
            init(context, listener, selectedDay);
        }
    }

    /**
     * Errors from parsing the day strings are logged and not rethrown, so the toggles may stay
     * only partly updated.
     */
    public final void setSelectedDays(String[] selectedDays) {
        try {
            this.updateCheckedState(selectedDays);
        } catch (Exception ex) {
            AppLogger.failFastException(ex);
        }
    }

    private void init(Context context, OnWindowClickListener listener, String[] selectedDay) {
        Object[] args = {context, listener, selectedDay};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "42e26b040f11aac151e509aa6be67ca5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "42e26b040f11aac151e509aa6be67ca5");
            return;
        }
        // An explicit listener wins; without one the context is cast, and a context that does not
        // implement the interface causes an IllegalArgumentException.
        if (listener == null) {
            if (!(context instanceof OnWindowClickListener)) {
                throw new IllegalArgumentException("调用WeekSelectPopupWindow必须实现OnWindowClick");
            }
            this.listener = (OnWindowClickListener) context;
        } else {
            this.listener = listener;
        }
        View rootView = View.inflate(context, Paladin.trace(R.layout.retail_main_popup_week_select), null);
        butterknife.ButterKnife.bind(this, rootView);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);//设置PopupWindow可获得焦点
        setTouchable(true); //设置PopupWindow可触摸
        setOutsideTouchable(true);
        // The shadow-colored background covers the whole window, since the width and height above
        // are MATCH_PARENT.
        setBackgroundDrawable(new ColorDrawable(context.getResources().
                getColor(R.color.transparent_shadow)));

        // A bad day string here is logged and reported to the monitor, so building the popup still
        // succeeds.
        try {
             this.updateCheckedState(selectedDay);
        } catch (Exception ex) {
            AppLogger.failFastException(ex);
            MonitorManager2.getInstance().reportException(ex, this.getClass().getName());
        }
    }

    private void updateCheckedState(String[] selectedDay) {
        // A null array leaves the toggles as the layout defined them.
        if (selectedDay == null) {
            return;
        }

        // Clears every day first, so a repeat call replaces the earlier selection instead of
        // adding to it.
        for (String value: weekValues) {
            View view = checkedGroup.getChildAt(Integer.valueOf(value.trim()) - 1);
            if (view instanceof RetailAutoToggleCheckedTextView) {
                ((RetailAutoToggleCheckedTextView) view).setChecked(false);
            }
        }

        for (String day: selectedDay) {
            // A string such as " 3 " is trimmed to 3 and ticks child 2. A non-numeric string
            // throws, and an index past the last child yields null and is skipped.
            View view = checkedGroup.getChildAt(Integer.valueOf(day.trim()) - 1);
            if (view instanceof RetailAutoToggleCheckedTextView) {
                ((RetailAutoToggleCheckedTextView) view).setChecked(true);
            }
        }
    }

    @butterknife.OnClick(R.id.popup_week_cancel)
    public void onClickCancel() {
        this.dismiss();
    }

    @butterknife.OnClick(R.id.popup_week_done)
    public void onClickDone() {
        // onConfirm2 takes no arguments and does not dismiss the popup, so the listener has to do
        // any dismissing itself.
        listener.onConfirm2();
    }

    /**
     * The reverse of updateCheckedState: if children 0 and 4 are checked, it returns {"1", "5"} in
     * child order.
     */
    private String[] getSelectedDays() {
        List<String> selectedDay = new ArrayList<String>();
        for (int index = 0; index < checkedGroup.getChildCount(); index++) {
            View view = checkedGroup.getChildAt(index);
            if (!(view instanceof RetailAutoToggleCheckedTextView)) {
                continue;
            }

            if (((RetailAutoToggleCheckedTextView) view).isChecked()) {
                selectedDay.add(String.valueOf(index + 1));
            }
        }

        return selectedDay.toArray(new String[0]);
    }

    /**
     * Parent of the day toggles, assigned by the generated binding; child i stands for day i + 1.
     */
    @butterknife.BindView(R.layout.retail_layout_retail_food_draft_guide)
    public ViewGroup checkedGroup;

    public interface OnWindowClickListener {

        void onConfirm2();
    }
}
