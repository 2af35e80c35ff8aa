/*
 * Connects a FoodFormatShowView.ViewHolder to the views of one inflated spec row, and can later
 * disconnect it. The constructor looks up each of the 18 ids in the row and writes each view into
 * the matching holder field. unbind writes null back to the same fields and then drops the target,
 * so a binding can be cleared only once. Both the dessert and the non-dessert container fields are
 * filled, whichever one the row later shows.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodFormatShowView$ViewHolder_ViewBinding<T extends FoodFormatShowView.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being filled; it is set in the constructor and cleared by unbind, whose null
     * check turns a second unbind into an exception.
     */
    protected T target;

    @UiThread
    public FoodFormatShowView$ViewHolder_ViewBinding(T target, View view) {
        // When PatchProxy reports a redirect for this constructor, the dispatched call replaces
        // the lookups below and target stays null.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "4c3cb1d732251a72f4175f60a420956b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "4c3cb1d732251a72f4175f60a420956b");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws when an id is absent from the row or its view is not of
        // the given class, and the quoted field name is used in that error. The row layout must
        // therefore contain every id looked up below.
        target.mTvAttrNum = Utils.findRequiredViewAsType(view, R.id.tv_attr_num, "field 'mTvAttrNum'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mTvFormatName = Utils.findRequiredViewAsType(view, R.id.tv_format_name, "field 'mTvFormatName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mEdAttrStockNum = Utils.findRequiredViewAsType(view, R.id.ed_attr_stock_num, "field 'mEdAttrStockNum'", TextView.class);
        target.mTvBoxNum = Utils.findRequiredViewAsType(view, R.id.tv_box_num, "field 'mTvBoxNum'", TextView.class);
        target.mTvBoxPrice = Utils.findRequiredViewAsType(view, R.id.tv_box_price, "field 'mTvBoxPrice'", TextView.class);
        target.mTvUpcCode = Utils.findRequiredViewAsType(view, R.id.tv_upc_code, "field 'mTvUpcCode'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(view, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        target.mLlWithNotDessert = Utils.findRequiredViewAsType(view, R.id.ll_with_not_dessert, "field 'mLlWithNotDessert'", LinearLayout.class);
        target.mLlWithDessert = Utils.findRequiredViewAsType(view, R.id.ll_with_dessert, "field 'mLlWithDessert'", LinearLayout.class);
        target.mTvBoxPriceWithDessert = Utils.findRequiredViewAsType(view, R.id.tv_box_price_with_dessert, "field 'mTvBoxPriceWithDessert'", TextView.class);
        target.mTvBoxNumWithDessert = Utils.findRequiredViewAsType(view, R.id.tv_box_num_with_dessert, "field 'mTvBoxNumWithDessert'", TextView.class);
        target.mEdAttrStockNumWithDessert = Utils.findRequiredViewAsType(view, R.id.ed_attr_stock_num_with_dessert, "field 'mEdAttrStockNumWithDessert'", TextView.class);
        target.mTvAutoFillWithDessert = Utils.findRequiredViewAsType(view, R.id.tv_auto_fill_with_dessert, "field 'mTvAutoFillWithDessert'", TextView.class);
        target.mTvAttrNumWithDessert = Utils.findRequiredViewAsType(view, R.id.tv_attr_num_with_dessert, "field 'mTvAttrNumWithDessert'", TextView.class);
        target.mTvUnitWithDessert = Utils.findRequiredViewAsType(view, R.id.tv_unit_with_dessert, "field 'mTvUnitWithDessert'", TextView.class);
        target.mTvDeleteWithDessert = Utils.findRequiredViewAsType(view, R.id.tv_delete_with_dessert, "field 'mTvDeleteWithDessert'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b010bb61a63f42eeefa5852a47f5590", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b010bb61a63f42eeefa5852a47f5590");
            return;
        }
        T target = this.target;
        if (target == null) {
            // Reached on a second unbind, or when the constructor took the redirect and never set
            // target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field filled by the constructor is reset, so the holder keeps no reference to the
        // row's views after unbinding.
        target.mTvAttrNum = null;
        target.mTvDelete = null;
        target.mTvFormatName = null;
        target.mTvPrice = null;
        target.mEdAttrStockNum = null;
        target.mTvBoxNum = null;
        target.mTvBoxPrice = null;
        target.mTvUpcCode = null;
        target.mTvWeight = null;
        target.mLlWithNotDessert = null;
        target.mLlWithDessert = null;
        target.mTvBoxPriceWithDessert = null;
        target.mTvBoxNumWithDessert = null;
        target.mEdAttrStockNumWithDessert = null;
        target.mTvAutoFillWithDessert = null;
        target.mTvAttrNumWithDessert = null;
        target.mTvUnitWithDessert = null;
        target.mTvDeleteWithDessert = null;
        // Cleared last, so any later unbind fails the null check above instead of touching the
        // holder again.
        this.target = null;
    }
}
