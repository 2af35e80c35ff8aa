/*
 * Supplies a thin horizontal separator for the dynamic product form. It does not inflate a layout;
 * createView builds the line in code. bindView and the controller follow the same pattern as the
 * sibling components: superclass bind first, then visibility through setLoading for a non-null
 * bean.
 */
package com.sankuai.meituan.retail.framework.component;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.controller.ComponentController;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.SplitAttrBean;
import com.sankuai.wme.utils.DisplayUtil2;

public final class SplitComponent extends DynamicAttrComponent2<SplitAttrBean> {
    static {
        Paladin.record(-7093522434304839188L);
    }

    @Override
    public final int getLayoutId() {
        // No layout resource is given here; the separator view is built in createView.
        return 0;
    }

    @Override
    public final void bindView(View itemView, SplitAttrBean bind) {
        super.bindView(itemView, bind);
        if (bind == null) {
            return;
        }
        setLoading(bind.visibility);
    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        return null;
    }

    @Override
    public final AbstractDynamicViewController createController(SplitAttrBean bean) {
        // A ComponentController is created for every bean, including null.
        return new ComponentController(this);
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        View view = new View(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil2.dpToPx(0.25f)));
        // Reading the params back as LinearLayout.LayoutParams works because they were just set to
        // that type, and the margins are then set on that same object.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The 12dp margins on each side inset the 0.25dp line from both edges of its container.
        layoutParams.leftMargin = DisplayUtil2.dpToPx(12);
        layoutParams.rightMargin = DisplayUtil2.dpToPx(12);
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        return view;
    }
}
