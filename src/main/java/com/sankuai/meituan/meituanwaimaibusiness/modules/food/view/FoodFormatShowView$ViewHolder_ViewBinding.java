/*
 * Connects the view fields of a FoodFormatShowView.ViewHolder to the views of one inflated spec
 * row, and clears them again. The constructor looks up each of the eighteen fields by resource id
 * under the source view. unbind sets the same eighteen fields and the stored holder to null, so it
 * can succeed only once for each binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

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

public class FoodFormatShowView$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The holder being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private FoodFormatShowView.ViewHolder holder;

    /**
     * Reached through ButterKnife.bind in the ViewHolder constructor. Each findRequiredViewAsType
     * throws IllegalStateException, naming the quoted field, when its id is missing under source.
     * The row layout must therefore hold every id of both the plain and the dessert sections, even
     * though only one section is shown.
     */
    @UiThread
    public FoodFormatShowView$ViewHolder_ViewBinding(FoodFormatShowView.ViewHolder target, View source) {
        // When patchRedirect is supported by PatchProxy, the dispatched constructor runs instead
        // and no field is bound here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "fb85f31e0619ce534579b38b64720cd3", 6917529027641081856L, new Class[]{FoodFormatShowView.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "fb85f31e0619ce534579b38b64720cd3", new Class[]{FoodFormatShowView.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        // Stored before any lookup, so unbind has a holder to clear even if it was set through
        // this path.
        this.holder = target;
        target.mTvAttrNum = Utils.findRequiredViewAsType(source, R.id.tv_attr_num, "field 'mTvAttrNum'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mTvFormatName = Utils.findRequiredViewAsType(source, R.id.tv_format_name, "field 'mTvFormatName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mEdAttrStockNum = Utils.findRequiredViewAsType(source, R.id.ed_attr_stock_num, "field 'mEdAttrStockNum'", TextView.class);
        target.mTvBoxNum = Utils.findRequiredViewAsType(source, R.id.tv_box_num, "field 'mTvBoxNum'", TextView.class);
        target.mTvBoxPrice = Utils.findRequiredViewAsType(source, R.id.tv_box_price, "field 'mTvBoxPrice'", TextView.class);
        target.mTvUpcCode = Utils.findRequiredViewAsType(source, R.id.tv_upc_code, "field 'mTvUpcCode'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        // Both section containers are bound so that bindItemView can show one and set the other to
        // GONE.
        target.mLlWithNotDessert = Utils.findRequiredViewAsType(source, R.id.ll_with_not_dessert, "field 'mLlWithNotDessert'", LinearLayout.class);
        target.mLlWithDessert = Utils.findRequiredViewAsType(source, R.id.ll_with_dessert, "field 'mLlWithDessert'", LinearLayout.class);
        target.mTvBoxPriceWithDessert = Utils.findRequiredViewAsType(source, R.id.tv_box_price_with_dessert, "field 'mTvBoxPriceWithDessert'", TextView.class);
        target.mTvBoxNumWithDessert = Utils.findRequiredViewAsType(source, R.id.tv_box_num_with_dessert, "field 'mTvBoxNumWithDessert'", TextView.class);
        target.mEdAttrStockNumWithDessert = Utils.findRequiredViewAsType(source, R.id.ed_attr_stock_num_with_dessert, "field 'mEdAttrStockNumWithDessert'", TextView.class);
        target.mTvAutoFillWithDessert = Utils.findRequiredViewAsType(source, R.id.tv_auto_fill_with_dessert, "field 'mTvAutoFillWithDessert'", TextView.class);
        target.mTvAttrNumWithDessert = Utils.findRequiredViewAsType(source, R.id.tv_attr_num_with_dessert, "field 'mTvAttrNumWithDessert'", TextView.class);
        target.mTvUnitWithDessert = Utils.findRequiredViewAsType(source, R.id.tv_unit_with_dessert, "field 'mTvUnitWithDessert'", TextView.class);
        target.mTvDeleteWithDessert = Utils.findRequiredViewAsType(source, R.id.tv_delete_with_dessert, "field 'mTvDeleteWithDessert'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported patchRedirect sends the call to accessDispatch and leaves all fields as they
        // are.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a95ec4c24d67bb5f081aba998cd4d851", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a95ec4c24d67bb5f081aba998cd4d851", new Class[0], Void.TYPE);
            return;
        }
        FoodFormatShowView.ViewHolder target = this.holder;
        // A second call finds holder already null and throws, instead of clearing twice without
        // notice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so this binding drops its reference to the holder before the fields are
        // reset.
        this.holder = null;
        // Cleared in the same order they were bound, one field for each lookup in the constructor.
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
    }
}
