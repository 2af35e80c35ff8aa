/*
 * A full-screen popup of seven toggle views for weekdays "1" to "7", where child index i stands
 * for day i + 1. Construction picks the listener, either the one given or the context, then
 * inflates and binds the layout, sets up the popup and checks the initial days. setSelectedDays
 * and getSelectedDays write and read the checked state as string arrays. Done only calls
 * onConfirm2, which carries no data, so the listener must read getSelectedDays; cancel dismisses
 * the popup.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.poster.widget.RetailAutoToggleCheckedTextView;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class RetailWeekSelectPopupWindow extends PopupWindow {

    @BindView(R.layout.retail_layout_retail_food_draft_guide)
    public ViewGroup checkedGroup;


    public OnWeekSelectListener listener;

    /**
     * Used to uncheck every day before the new selection is applied; each value minus 1 is a child
     * index.
     */
    public String[] weekNumbers = {"1", "2", "3", "4", "5", "6", "7"};

    public RetailWeekSelectPopupWindow(Context context, OnWeekSelectListener listener,
                                       String[] selectedDays) {
        super(context);
        setup(context, listener, selectedDays);
    }

    /**
     * Passes a null listener, so the context must implement OnWeekSelectListener or setup throws.
     */
    private RetailWeekSelectPopupWindow(Context context) {
        super(context);
        setup(context, null, null);
    }

    public final void setSelectedDays(String[] selectedDays) {
        // A parse failure such as a non-numeric entry goes to AppLogger.failFastException instead
        // of being thrown from this try.
        try {
            applyCheckedState(selectedDays);
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    private void setup(Context context, OnWeekSelectListener listener, String[] selectedDays) {
        // A listener passed in takes priority; otherwise the context must implement the interface,
        // else IllegalArgumentException.
        if (listener == null) {
            if(context instanceof OnWeekSelectListener){
                this.listener = (OnWeekSelectListener) context;
            }
            else{
                throw new IllegalArgumentException("调用WeekSelectPopupWindow必须实现OnWindowClick");
            }
        }
        else {
            this.listener = listener;
        }

        View view = View.inflate(context, Paladin.trace(R.layout.retail_health_main_popup_week_select), null);
        // Binding sets checkedGroup, which applyCheckedState below needs.
        ButterKnife.bind(this, view);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A translucent drawable fills the match_parent window behind the content.
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparent_shadow));
        setBackgroundDrawable(dw);

        try {
            applyCheckedState(selectedDays);
        } catch (Exception e) {
            AppLogger.failFastException(e);
            MonitorManager2.getInstance().reportException(e, getClass().getName());
        }
    }

    private void applyCheckedState(String[] checkedDays) {
        // Null leaves the current checks as they are. Entries are trimmed and parsed, e.g. {"1",
        // "3"} checks children 0 and 2; getChildAt returns null for an out-of-range index such as
        // "8", which the instanceof check then skips.
        if (checkedDays != null) {
            for(String number : weekNumbers) {
                View v = checkedGroup.getChildAt(Integer.valueOf(number.trim()) - 1);
                if(v instanceof RetailAutoToggleCheckedTextView) {
                    ((RetailAutoToggleCheckedTextView) v).setChecked(false);
                }
            }
            for (String number : checkedDays) {

                View v = checkedGroup.getChildAt(Integer.valueOf(number.trim()) - 1);
                if (v instanceof RetailAutoToggleCheckedTextView) {
                    ((RetailAutoToggleCheckedTextView) v).setChecked(true);
                }
            }
        }
    }

    @OnClick(R.id.popup_week_cancel)
    public void onClickCancel() {
        dismiss();
    }

    /**
     * Does not dismiss; the listener decides what to do after reading the selection.
     */
    @OnClick(R.id.popup_week_done)
    public void onClickDone() {
        listener.onConfirm2();
    }

    public String[] getSelectedDays() {
        // 1,2,3,4,5,6,7
        List<String> selectedDays = new ArrayList<>();
        // Only toggle children count, and days come out in ascending order, e.g. children 1 and 4
        // checked give {"2", "5"}; none checked gives an empty array.
        for (int i = 0; i < checkedGroup.getChildCount(); i++) {
            View v = checkedGroup.getChildAt(i);
            if (v instanceof RetailAutoToggleCheckedTextView) {
                if (((RetailAutoToggleCheckedTextView) v).isChecked()) {
                    selectedDays.add(String.valueOf(i + 1));
                }
            }
        }

        return selectedDays.toArray(new String[0]);
    }

    public interface OnWeekSelectListener{

        void onConfirm2();
    }

}
