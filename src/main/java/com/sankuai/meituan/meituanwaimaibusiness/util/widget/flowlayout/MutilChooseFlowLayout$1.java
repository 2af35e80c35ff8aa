/*
 * Click handler for a single label that flips it between selected and unselected, updating the
 * view, its ChooseItem and the layout's listener together.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.customview.LabelTextView;

import pnf.this_.object.does.not.Exist;

public final class MutilChooseFlowLayout$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Everything the click needs is captured once at construction; the layout supplies context and
     * listener at click time.
     */
    public final ChooseItem val$item;
    public final MutilChooseFlowLayout val$layout;
    public final LabelStyle val$style;
    public final LabelTextView val$view;

    public MutilChooseFlowLayout$1(MutilChooseFlowLayout mutilChooseFlowLayout, LabelTextView labelTextView, LabelStyle labelStyle, ChooseItem chooseItem) {
        this.val$layout = mutilChooseFlowLayout;
        this.val$item = chooseItem;
        this.val$style = labelStyle;
        this.val$view = labelTextView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[] { view }, this, patchRedirect, false, "046359a393805e85c31c2060d42b4faa", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { view }, this, patchRedirect, false, "046359a393805e85c31c2060d42b4faa", new Class[] { View.class }, Void.TYPE);
            return;
        }
        // Select state 0 turns into 1 and 1 into 0; any other value makes the click do nothing.
        int selectState = this.val$view.getSelect();
        if (selectState == 0) {
            this.val$view.setSelect(1);
            this.val$view.setSelect(true);
            // Text colour comes from the captured style for the new state, and padding is set
            // again from style.config after the state change.
            this.val$view.setTextColor(this.val$style.getTextColor(this.val$layout.context, true));
            this.val$view.setPadding(this.val$style.config.paddingHorizontal, this.val$style.config.paddingVertical, this.val$style.config.paddingHorizontal, this.val$style.config.paddingVertical);
            // item.selected is updated before the listener runs, so the listener sees the new
            // state; the listener field is read at click time and may be null.
            this.val$item.selected = true;
            if (this.val$layout.listener != null) {
                this.val$layout.listener.onItemSelected(this.val$view, this.val$item.index);
            }
        } else if (selectState == 1) {
            this.val$view.setSelect(0);
            this.val$view.setSelect(false);
            this.val$view.setTextColor(this.val$style.getTextColor(this.val$layout.context, false));
            this.val$view.setPadding(this.val$style.config.paddingHorizontal, this.val$style.config.paddingVertical, this.val$style.config.paddingHorizontal, this.val$style.config.paddingVertical);
            this.val$item.selected = false;
            if (this.val$layout.listener != null) {
                // The listener gets the item's own index, not the view's child position.
                this.val$layout.listener.onItemUnselected(this.val$view, this.val$item.index);
            }
        }
    }
}
