/*
 * Builds a flow layout of clickable labels where picking one label clears the others. addItem
 * creates a label view from a ChooseItem and a LabelStyle, appends the view and the item in step,
 * and attaches a click handler. A click on an unselected label marks it and its item selected and
 * restyles it. It then calls deselectOthers to clear the other children and items, and finally
 * notifies the listener. flowItems and the child views are matched by position, so they must stay
 * aligned.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.baseui.customview.LabelTextView;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class SingleChooseFlowLayout extends FlowLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Items in the same order as the label children. The list is created lazily by the first
     * addItem, so it is null before then; deselectOthers reads it by child position.
     */
    public ArrayList<ChooseItem> flowItems;
    /**
     * Kept from the constructor and used to build labels and resolve text colours. It stays null
     * if the constructor takes the PatchProxy dispatch branch, because that branch returns before
     * this assignment.
     */
    public Context context;
    /**
     * Optional; while null, clicks still change the selection but no one is told.
     */
    public OnItemSingleChooseListener onItemChooseListener;

    public interface OnItemSingleChooseListener {
        void onItemSingleChoose(LabelTextView selectedView, int selectedIndex);
    }

    public SingleChooseFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4b470aa0998e3cbf3841ffbf4b4c4d45", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4b470aa0998e3cbf3841ffbf4b4c4d45", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    public void setOnItemSingleChooseListener(OnItemSingleChooseListener listener) {
        this.onItemChooseListener = listener;
    }

    public final void addItem(ChooseItem item, final LabelStyle labelStyle) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item, labelStyle}, this, changeQuickRedirect, false, "b64d72108fa6f12f5f680a095c97de87", 4611686018427387904L, new Class[]{ChooseItem.class, LabelStyle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, labelStyle}, this, changeQuickRedirect, false, "b64d72108fa6f12f5f680a095c97de87", new Class[]{ChooseItem.class, LabelStyle.class}, Void.TYPE);
            return;
        }
        // Lazy creation keeps a layout with no items from allocating the list.
        if (this.flowItems == null) {
            this.flowItems = new ArrayList<>();
        }
        // The view and the item are appended in the same call, so child i and flowItems entry i
        // describe the same label.
        final LabelTextView labelTv = LabelViewFactory.createLabelTextView(this.context, labelStyle, item);
        addView(labelTv);
        this.flowItems.add(item);
        final ChooseItem chooseItem = item;
        labelTv.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                Exist.record(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "97dc7ceb556a2ca67c782aff3ba406b6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "97dc7ceb556a2ca67c782aff3ba406b6", new Class[]{View.class}, Void.TYPE);
                } else if (labelTv.getSelect() != 0) {
                } else {
                    // Reached only when getSelect() is 0. Clicking the label that is already
                    // selected does nothing, so it cannot be cleared by a click and the listener
                    // does not fire again.
                    labelTv.setSelect(1);
                    labelTv.setSelect(true);
                    labelTv.setTextColor(labelStyle.getTextColor(SingleChooseFlowLayout.this.context, true));
                    labelTv.setPadding(labelStyle.config.paddingHorizontal, labelStyle.config.paddingVertical, labelStyle.config.paddingHorizontal, labelStyle.config.paddingVertical);
                    chooseItem.selected = true;
                    // deselectOthers skips the child whose position equals chooseItem.index, so
                    // item indexes must equal their add order (first 0, second 1). If they differ,
                    // the clicked label would be cleared as well.
                    SingleChooseFlowLayout.deselectOthers(SingleChooseFlowLayout.this, chooseItem.index, labelStyle);
                    if (SingleChooseFlowLayout.this.onItemChooseListener != null) {
                        // Called after the other labels are cleared, with the clicked view and its
                        // item index.
                        SingleChooseFlowLayout.this.onItemChooseListener.onItemSingleChoose(labelTv, chooseItem.index);
                    }
                }
            }
        });
    }

    /**
     * Static helper given the owning layout; it walks every child by position. For each position
     * other than selectedIndex, it clears the matching item flag and resets a LabelTextView child
     * to the unselected state and colour. Example: three labels with selectedIndex 1 clear
     * positions 0 and 2.
     */
    public static void deselectOthers(SingleChooseFlowLayout layout, int selectedIndex, LabelStyle labelStyle) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(selectedIndex), labelStyle}, layout, changeQuickRedirect, false, "4bfc6a96fbb21e1dcf6fe1ffb43f7c54", 4611686018427387904L, new Class[]{Integer.TYPE, LabelStyle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selectedIndex), labelStyle}, layout, changeQuickRedirect, false, "4bfc6a96fbb21e1dcf6fe1ffb43f7c54", new Class[]{Integer.TYPE, LabelStyle.class}, Void.TYPE);
            return;
        }
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i != selectedIndex) {
                // flowItems is indexed by child position, so every child must have come through
                // addItem. A child added any other way makes the count exceed the list size, and
                // get throws IndexOutOfBoundsException.
                layout.flowItems.get(i).selected = false;
                View child = layout.getChildAt(i);
                if (child instanceof LabelTextView) {
                    LabelTextView lb = (LabelTextView) child;
                    lb.setSelect(0);
                    lb.setSelect(false);
                    lb.setTextColor(labelStyle.getTextColor(layout.context, false));
                }
            }
        }
    }
}
