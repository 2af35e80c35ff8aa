/*
 * Shows a full-screen popup of day toggles, pre-checks the days given as 1-based numbers, and
 * reports confirmation to an OnWindowClick. Both checkItems and getSelectedWeeks turn a child
 * index into a number as index + 1, so the child order in checked_group decides which number each
 * toggle stands for. Cancel dismisses the popup. Save only calls onConfirm, which leaves the
 * caller to read getSelectedWeeks and dismiss it.
 */
package com.sankuai.wme.decoration.poster;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WeekSelectPopupWindow extends PopupWindow {

    @BindView(R.id.checked_group)
    public ViewGroup checkedGroup;
    private OnWindowClick listener;

    /***
     * Creates the popup and loads its content view.
     *
     * @param context The context
     */
    private WeekSelectPopupWindow(Context context) {
        super(context);
        setup(context, null, null);
    }

    /**
     * Creates the popup and loads its content view.
     *
     * @param context The context
     */
    public WeekSelectPopupWindow(Context context, OnWindowClick listener, String[] weeks) {
        super(context);
        setup(context, listener, weeks);
    }


    private void setup(Context context, OnWindowClick listener, String[] weeks) {
        // A null listener falls back to the context. If the context is not an OnWindowClick,
        // construction fails with IllegalArgumentException.
        if (listener == null) {
            if (!(context instanceof OnWindowClick)) {
                throw new IllegalArgumentException("调用WeekSelectPopupWindow必须实现OnWindowClick");
            } else {
                this.listener = (OnWindowClick) context;
            }
        } else {
            this.listener = listener;
        }
        View rootView = View.inflate(context, R.layout.main_popup_week_select, null);
        ButterKnife.bind(this, rootView);
        // Set the view to display in the popup window
        setContentView(rootView);

        // Set the width and height of the popup window
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Set popup window focusable
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent_shadow)));

        // A bad entry in weeks is logged and reported instead of failing construction. Entries
        // before it stay checked.
        try {
            checkItems(weeks);
        } catch (Exception e) {
            LogUtils.logException(e);
            FragmentMonitor.getInstance().report(e, getClass().getName());
        }
    }

    /**
     * 根据选择周，并且勾选，状态指示
     *
     * @param weeks
     */
    private void checkItems(String[] weeks) throws Exception {
        if (weeks == null) {
            return;
        }
        String weekParam = null;
        int len = 0;
        for (String week : weeks) {
            weekParam = week;
            // Each entry is trimmed and shifted to a 0-based index: " 3 " becomes 2. A non-numeric
            // entry throws NumberFormatException and ends the loop.
            len = Integer.valueOf(weekParam.trim()) - 1;
            // An index outside the group, such as -1 from "0", gives a null child, so nothing is
            // checked for it.
            View childAt = checkedGroup.getChildAt(len);
            if (childAt instanceof AutoToggleCheckedTextView) {
                ((AutoToggleCheckedTextView) childAt).setChecked(true);
            }
        }
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.save)
    public void onClickDone() {
        // Save does not dismiss the popup; onConfirm is expected to read the selection while the
        // views still exist.
        listener.onConfirm();
    }

    public String[] getSelectedWeeks() {
        List<String> checkedWeeks = new ArrayList<>();
        for (int i = 0; i < checkedGroup.getChildCount(); i++) {
            View childAt = checkedGroup.getChildAt(i);
            // Children of other types are skipped but still take up an index, so the numbering
            // stays aligned with checkItems.
            if (childAt instanceof AutoToggleCheckedTextView) {
                if (((AutoToggleCheckedTextView) childAt).isChecked()) {
                    // Child index 0 becomes "1", which is the reverse of the minus one in
                    // checkItems.
                    checkedWeeks.add(String.valueOf(i + 1));
                }
            }
        }
        // Returns an empty array, not null, when nothing is checked.
        return checkedWeeks.toArray(new String[]{});
    }

    public interface OnWindowClick {
        void onConfirm();
    }
}
