/*
 * Adds multi-select behaviour to FlowLayout: each label added through addLabel toggles on click
 * and reports selections through an optional listener. items keeps the ChooseItem for each label
 * in insertion order. labelStyle, taken from the first label, is the style setUnSelect uses to
 * restyle children. clearSelection resets every item and every child label in one call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.customview.LabelTextView;

import java.util.ArrayList;
import java.util.Iterator;

import pnf.this_.object.does.not.Exist;

public class MutilChooseFlowLayout extends FlowLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held for style lookups; set only when no PatchProxy handler takes the constructor.
     */
    public Context context;
    public OnItemMutilChooseListener listener;
    public LabelStyle labelStyle;
    public ArrayList<ChooseItem> items;

    public interface OnItemMutilChooseListener {
        void onAllCleared();

        void onItemSelected(LabelTextView labelTextView, int position);

        void onItemUnselected(LabelTextView labelTextView, int position);
    }

    public MutilChooseFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[] { context, attributeSet }, this, patchRedirect, false, "dd17279e110b108723217286ccc270d8", 4611686018427387904L, new Class[] { Context.class, AttributeSet.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, attributeSet }, this, patchRedirect, false, "dd17279e110b108723217286ccc270d8", new Class[] { Context.class, AttributeSet.class }, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    /**
     * Adds one toggleable label for the item and returns it; a click flips it and tells the
     * listener with the item's index. The first style given becomes labelStyle. Written for
     * LogisticsCommentActivity as wme's MutilChooseFlowLayout.addTag does it (not the original).
     */
    public LabelTextView addLabel(final ChooseItem item, final LabelStyle style) {
        // items is created on first use, so clearSelection needs at least one addLabel before it
        // runs.
        if (items == null) {
            items = new ArrayList<>();
        }
        // Only the first style is kept; labels added later with other styles are still reset with
        // it by setUnSelect.
        if (this.labelStyle == null) {
            this.labelStyle = style;
        }
        final LabelTextView view = com.sankuai.wme.baseui.flowlayout.LabelViewFactory.createLabelTextView(context, style, item);
        addView(view);
        items.add(item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than 0 counts as selected, so a click moves it to 0; from 0 it
                // moves to 1.
                boolean select = view.getSelect() == 0;
                view.setSelect(select ? 1 : 0);
                view.setSelect(select);
                view.setTextColor(style.getTextColor(context, select));
                view.setPadding(style.config.paddingHorizontal, style.config.paddingVertical, style.config.paddingHorizontal, style.config.paddingVertical);
                // The item flag changes before the listener is told, and listener is read at click
                // time, so it can be set after labels exist.
                item.selected = select;
                if (listener != null) {
                    if (select) {
                        listener.onItemSelected(view, item.index);
                    } else {
                        listener.onItemUnselected(view, item.index);
                    }
                }
            }
        });
        return view;
    }

    public void setOnItemMutilChooseListener(OnItemMutilChooseListener onItemMutilChooseListener) {
        this.listener = onItemMutilChooseListener;
    }

    public final void clearSelection() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "55750077853264ee8288da289a5ad29f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "55750077853264ee8288da289a5ad29f", new Class[0], Void.TYPE);
            return;
        }
        // onAllCleared runs before any flag is cleared, so the listener still sees the old
        // selections; no onItemUnselected calls are made.
        if (this.listener != null) {
            this.listener.onAllCleared();
        }
        Iterator<ChooseItem> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().selected = false;
        }
        int childCount = getChildCount();
        // Children are reset by position, and any that are not a LabelTextView are skipped.
        for (int i = 0; i < childCount; i++) {
            setUnSelect(i);
        }
    }

    public void setUnSelect(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[] { new Integer(i) }, this, patchRedirect, false, "50e9a7227cec251fc940dcbb44ce7f3b", 4611686018427387904L, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(i) }, this, patchRedirect, false, "50e9a7227cec251fc940dcbb44ce7f3b", new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        // Needs labelStyle, which the first addLabel sets, whenever the child at i is a
        // LabelTextView; an index outside the children gives null and is ignored.
        View childAt = getChildAt(i);
        if (childAt instanceof LabelTextView) {
            LabelTextView labelTextView = (LabelTextView) childAt;
            labelTextView.setSelect(0);
            labelTextView.setSelect(false);
            // Only the view is restyled; the matching ChooseItem keeps its selected flag and the
            // listener is not told.
            labelTextView.setTextColor(this.labelStyle.getTextColor(this.context, false));
            labelTextView.setPadding(this.labelStyle.config.paddingHorizontal, this.labelStyle.config.paddingVertical, this.labelStyle.config.paddingHorizontal, this.labelStyle.config.paddingVertical);
        }
    }
}
