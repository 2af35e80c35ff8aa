/*
 * Extends the selectable product row binder: after the superclass prepares the action layout, it
 * adds one 24dp add icon. Clicking the icon checks permission and then hands the row's product to
 * the adapter action listener's onAdd.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2.Item;
import com.sankuai.wme.utils.DisplayUtil2;

public final class ProductAddVB extends ProductSelectVB {

    static {
        Paladin.record(5365002226420538034L);
    }

    public ProductAddVB(SelectableProductAdapter adapter) {
        super(adapter);
    }

    @Override
    public final void clearLayout(final ProductHolder holder, LinearLayout actionLaytout, final Item item) {
        super.clearLayout(holder, actionLaytout, item);
        ImageView ivAdd = new ImageView(actionLaytout.getContext());
        int size = DisplayUtil2.dpToPx(actionLaytout.getContext(), 24f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        ivAdd.setImageResource(R.drawable.retail_product_d_bg_add);
        actionLaytout.addView(ivAdd, params);
        // The anonymous listener captures the final item and reads adapter from the enclosing
        // binder, so each row's icon reports its own product. A failed permission check returns
        // without calling onAdd.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ProductPermissionManager.getInstance().hasPermission(111700L, true)) {
                    return;
                }
                adapter.actionListener.onAdd(getProduct(item));
            }
        });
    }

}
