/*
 * Extends the selectable product row binder by adding two 24dp icon buttons to each row's action
 * layout, after the superclass has prepared it: set-top first, then delete. Each icon gets its own
 * listener object that holds this binder and the row's Item. Those listeners check permission
 * before calling the adapter's action listener. The set-top icon is hidden for the row at layout
 * position 1.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2.Item;
import com.sankuai.wme.utils.DisplayUtil2;

public final class ProductActionVB extends ProductSelectVB {

    static {
        Paladin.record(8503387555775025340L);
    }

    public ProductActionVB(SelectableProductAdapter adapter) {
        super(adapter);
    }

    @Override
    public final void clearLayout(ProductHolder holder, LinearLayout actionLaytout, Item item) {
        // The set-top icon is added first, and its 12dp right margin is what spaces it from the
        // delete icon added after it.
        super.clearLayout(holder, actionLaytout, item);
        addSetTopButton(holder, actionLaytout, item);
        addDeleteButton(holder, actionLaytout, item);
    }

    private void addDeleteButton(ProductHolder holder, LinearLayout actionLaytout, Item item) {
        ImageView ivDel = new ImageView(actionLaytout.getContext());
        // Converting from dp with the layout's context keeps the icon the same physical size on
        // any screen density.
        int size = DisplayUtil2.dpToPx(actionLaytout.getContext(), 24f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        ivDel.setImageResource(R.drawable.retail_product_d_bg_del);
        actionLaytout.addView(ivDel, params);
        // Each click is reported for the Item captured at bind time, because a new listener is
        // built on every layout rebuild.
        ivDel.setOnClickListener(new DeleteClickListener(this, item));
    }

    private void addSetTopButton(ProductHolder holder, LinearLayout actionLaytout, Item item) {
        ImageView ivSetTop = new ImageView(actionLaytout.getContext());
        int size = DisplayUtil2.dpToPx(actionLaytout.getContext(), 24f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = DisplayUtil2.dpToPx(12f);
        ivSetTop.setImageResource(R.drawable.retail_product_d_bg_settop);
        actionLaytout.addView(ivSetTop, params);
        // The layout position is read once, at bind time, so a row that later moves to or from
        // position 1 keeps its earlier visibility until it is bound again.
        if(holder.getLayoutPosition() == 1) {
            ivSetTop.setVisibility(View.GONE);
        } else {
            ivSetTop.setVisibility(View.VISIBLE);
        }
        ivSetTop.setOnClickListener(new SetTopClickListener(this, item));
    }

}
