/*
 * Binds the fifteen view fields of a RetailFoodFormatShowView.ViewHolder to the child views of one
 * inflated row, and clears them again on unbind. The constructor runs when ButterKnife.bind is
 * called on a holder: it stores the holder, then looks up each field by id with
 * Utils.findRequiredView or findRequiredViewAsType. Those lookups throw when an id is missing from
 * the row or the view has the wrong type, so a bound holder has no null field. unbind drops the
 * holder reference and nulls every field, so it can succeed only once per binding.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

public class RetailFoodFormatShowView$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Kept only so unbind can reach the fields. It becomes null once unbind has run, which is how
     * a second unbind is detected.
     */
    private RetailFoodFormatShowView.ViewHolder holder;

    @UiThread
    public RetailFoodFormatShowView$ViewHolder_ViewBinding(RetailFoodFormatShowView.ViewHolder viewHolder, View view) {
        // When PatchProxy reports a patch for this constructor, the patch runs instead and no
        // field is bound here.
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, patchRedirect, false, "635270812dc21769a226823922bc0d6f", 6917529027641081856L, new Class[]{RetailFoodFormatShowView.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, patchRedirect, false, "635270812dc21769a226823922bc0d6f", new Class[]{RetailFoodFormatShowView.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }

        this.holder = viewHolder;
        // The quoted field description appears only in the exception message when a lookup fails.
        viewHolder.mTvAttrNum = Utils.findRequiredViewAsType(view, R.id.tv_attr_num, "field 'mTvAttrNum'", TextView.class);
        viewHolder.mTvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        viewHolder.mTvUpcCode = Utils.findRequiredViewAsType(view, R.id.tv_upc_code, "field 'mTvUpcCode'", TextView.class);
        viewHolder.mLlUpcCode = Utils.findRequiredViewAsType(view, R.id.ll_upc_code, "field 'mLlUpcCode'", LinearLayout.class);
        viewHolder.mTvFormatName = Utils.findRequiredViewAsType(view, R.id.tv_format_name, "field 'mTvFormatName'", TextView.class);
        viewHolder.mTvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        viewHolder.mEdAttrStockNum = Utils.findRequiredViewAsType(view, R.id.ed_attr_stock_num, "field 'mEdAttrStockNum'", TextView.class);
        viewHolder.mTvBoxSetting = Utils.findRequiredViewAsType(view, R.id.tv_box_setting, "field 'mTvBoxSetting'", TextView.class);
        viewHolder.mTvWeight = Utils.findRequiredViewAsType(view, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        viewHolder.mTvSku = Utils.findRequiredViewAsType(view, R.id.tv_sku, "field 'mTvSku'", TextView.class);
        // The three section containers are declared as plain View, so they use findRequiredView
        // with no type check.
        viewHolder.mLayoutSku = Utils.findRequiredView(view, R.id.layout_sku, "field 'mLayoutSku'");
        viewHolder.mTvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        viewHolder.mLayoutLocation = Utils.findRequiredView(view, R.id.layout_location, "field 'mLayoutLocation'");
        viewHolder.mTvDataSupport = Utils.findRequiredViewAsType(view, R.id.tv_data_support, "field 'mTvDataSupport'", TextView.class);
        viewHolder.mLayoutDataSupport = Utils.findRequiredView(view, R.id.layout_data_support, "field 'mLayoutDataSupport'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "768a63736506d24cdf06622de98f921c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "768a63736506d24cdf06622de98f921c", new Class[0], Void.TYPE);
            return;
        }

        RetailFoodFormatShowView.ViewHolder viewHolder = this.holder;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is cleared before the fields, and nulling every field lets the
        // row's views be collected even if the holder object itself stays reachable.
        this.holder = null;
        viewHolder.mTvAttrNum = null;
        viewHolder.mTvDelete = null;
        viewHolder.mTvUpcCode = null;
        viewHolder.mLlUpcCode = null;
        viewHolder.mTvFormatName = null;
        viewHolder.mTvPrice = null;
        viewHolder.mEdAttrStockNum = null;
        viewHolder.mTvBoxSetting = null;
        viewHolder.mTvWeight = null;
        viewHolder.mTvSku = null;
        viewHolder.mLayoutSku = null;
        viewHolder.mTvLocation = null;
        viewHolder.mLayoutLocation = null;
        viewHolder.mTvDataSupport = null;
        viewHolder.mLayoutDataSupport = null;
    }
}
