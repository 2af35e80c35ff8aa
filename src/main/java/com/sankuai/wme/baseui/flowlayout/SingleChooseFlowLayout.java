/*
 * A flow layout of labels where a click selects one label and clears the rest. addItem builds a
 * LabelTextView for each ChooseItem and appends both the view and the item, so child positions and
 * the items list stay aligned. A click on an unselected label marks it, clears every other label
 * through unselectOthers, then notifies the listener. setSelect and setUnSelect change a label's
 * look by position without touching the items.
 */
package com.sankuai.wme.baseui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.customview.LabelTextView;

import java.util.ArrayList;

public class SingleChooseFlowLayout extends FlowLayout {

    public interface OnItemSingleChooseListener {
        void onItemSingleChoose(LabelTextView labelView, int position);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept in step with the child views: items.get(i) describes child i, and unselectOthers relies
     * on that.
     */
    public ArrayList<ChooseItem> items;

    public Context context;

    public int selectedPosition;

    public OnItemSingleChooseListener listener;

    /**
     * The style from the first addItem call; later calls keep it, and setSelectState reads colors
     * and padding from it.
     */
    public LabelStyle style;

    static {
        Paladin.record(-6600125614638959228L);
    }

    public SingleChooseFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setOnItemSingleChooseListener(OnItemSingleChooseListener listener) {
        this.listener = listener;
    }

    public final void addItem(final ChooseItem item, final LabelStyle style) {
        if (PatchProxy.isSupport(new Object[]{item, style}, this, changeQuickRedirect, false, "d7ecb54820aca216302cf120fd125c13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item, style}, this, changeQuickRedirect, false, "d7ecb54820aca216302cf120fd125c13");
            return;
        }
        if (null == items) {
            items = new ArrayList<>();
        }
        if (null == this.style) {
            this.style = style;
        }

        // The view is added along with its item so the positions match; item.index is expected to
        // equal this position, since unselectOthers compares it with child positions.
        final LabelTextView ltv = LabelViewFactory.createLabelTextView(context, style, item);
        addView(ltv);
        items.add(item);
        ltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicking a label that is already selected does nothing, so tapping it again
                // can't clear a selection.
                if (ltv.getSelect() == 0) {
                    ltv.setSelect(1);
                    ltv.setSelect(true);
                    ltv.setTextColor(style.getTextColor(context, true));
                    ltv.setPadding(style.config.paddingHorizontal, style.config.paddingVertical,
                        style.config.paddingHorizontal, style.config.paddingVertical);
                    item.selected = true;
                    // Other labels are cleared before the listener runs, so the listener sees only
                    // this label selected.
                    unselectOthers(item.index, style);
                    if (listener != null) {
                        listener.onItemSingleChoose(ltv, item.index);
                    }
                }
            }
        });
    }

    /**
     * Sets every item's flag to false and restyles every child as unselected; does nothing before
     * the first addItem.
     */
    private void clearSelection() {
        if (items != null) {
            for (ChooseItem item : items) {
                item.selected = false;
            }
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                setUnSelect(i);
            }
        }
    }

    /**
     * Loops over child positions and reads items at the same i, so there must be no more children
     * than items or items.get(i) throws. Colors come from the clicked label's style.
     */
    private void unselectOthers(int curId, LabelStyle style) {
        if (PatchProxy.isSupport(new Object[]{curId, style}, this, changeQuickRedirect, false, "19596133976a600b52926817d7bccded", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{curId, style}, this, changeQuickRedirect, false, "19596133976a600b52926817d7bccded");
        } else {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (i != curId) {
                    items.get(i).selected = false;
                    View child = getChildAt(i);
                    if (child instanceof LabelTextView) {
                        LabelTextView ltv = (LabelTextView) getChildAt(i);
                        ltv.setSelect(0);
                        ltv.setSelect(false);
                        ltv.setTextColor(style.getTextColor(context, false));
                    }
                }
            }
        }
    }

    public void setUnSelect(int position) {
        setSelectState(position, false);
    }

    public void setSelect(int position) {
        setSelectState(position, true);
    }

    /**
     * Needs a style from an earlier addItem, since it reads this.style. An out-of-range position
     * gives a null child and is ignored. Only the view changes, not the ChooseItem flag.
     */
    private void setSelectState(int position, boolean select) {
        View child = getChildAt(position);
        if (child instanceof LabelTextView) {
            LabelTextView labelTextView = (LabelTextView) child;
            labelTextView.setSelect(select ? 1 : 0);
            labelTextView.setSelect(select);
            labelTextView.setTextColor(style.getTextColor(context, select));
            labelTextView.setPadding(style.config.paddingHorizontal, style.config.paddingVertical,
                style.config.paddingHorizontal, style.config.paddingVertical);
        }
    }
}
