/*
 * Forwards a tap on the view it is attached to FoodAdapter.onProductEditClick, passing the product
 * captured when the listener was built, so the adapter decides what happens.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

final class ProductEditClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FoodAdapter adapter;

    private final WmProductSpuVo spu;

    ProductEditClickListener(FoodAdapter adapter, WmProductSpuVo spu) {
        this.adapter = adapter;
        this.spu = spu;
    }

    @Override
    public void onClick(View view) {
        adapter.onProductEditClick(spu);
    }
}
