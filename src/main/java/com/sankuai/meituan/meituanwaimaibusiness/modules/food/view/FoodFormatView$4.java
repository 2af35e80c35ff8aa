/*
 * Click handler for a max button. It records a click tagged "max" through SeedManager, focuses the
 * stock field and fills it from the max field, then clears the errors on both. In the empty-max
 * case it also writes sku.maxStock.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.seed.SeedManager;

import pnf.this_.object.does.not.Exist;

/**
 * Max button: copies maxText into stockText. When max is empty or unlimited, it uses
 * com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15) instead.
 */
public final class FoodFormatView$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodFormatView formatView;
    public final EditText maxText;
    public final EditText stockText;
    public final WmProductSkuVo sku;

    /**
     * Argument order matters here: the first EditText becomes stockText and the second becomes
     * maxText.
     */
    public FoodFormatView$4(FoodFormatView foodFormatView, EditText editText, EditText editText2, WmProductSkuVo wmProductSkuVo) {
        this.formatView = foodFormatView;
        this.stockText = editText;
        this.maxText = editText2;
        this.sku = wmProductSkuVo;
    }

    @Override
    public final void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1ea76e674c0cba8b3c01a00540369ccc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            // When a Robust patch is installed, PatchProxy runs it and this body returns before
            // logging anything.
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1ea76e674c0cba8b3c01a00540369ccc", new Class[]{View.class}, Void.TYPE);
            return;
        }
        SeedManager.getInstance().getSeedStore().savePmLogWithInfo("50009952", "edit_food_stock_button_click", "click", "max", null, new String[0]);
        this.stockText.requestFocus();
        if (TextUtils.isEmpty(this.maxText.getText().toString())) {
            // An empty max field is filled in first, and sku.maxStock takes the same cap. The
            // field and the SKU therefore agree before the value is copied into stock.
            this.maxText.setText(String.valueOf(com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)));
            this.sku.maxStock = com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15);
            this.stockText.setText(this.maxText.getText().toString());
        } else if (this.maxText.getText().toString().equals(FoodFormatView.getActivity(this.formatView).getString(R.string.string_no_limit))) {
            this.stockText.setText(String.valueOf(com.sankuai.wme.wmproduct.util.FoodUtil.getValidRegionMax(15)));
        } else {
            this.stockText.setText(this.maxText.getText().toString());
        }
        // Both errors are cleared after the writes, since each field now holds a copied or
        // computed value.
        this.stockText.setError(null);
        this.maxText.setError(null);
    }
}
