/*
 * Connects the views of RetailEditFoodFormatActivityNew to that activity's fields and sends taps
 * on the add-attribute text to the activity's onClick. unbind later clears all of these
 * references. The public constructor finds each view by id under the given root, casts it to the
 * field's type and writes it straight into the activity, so the layout must contain all eleven
 * ids. The one clickable view is also kept in addAttrView so that unbind can detach its listener.
 * Call unbind at most once per binding: a second call finds target null and throws.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.ObservableScrollview;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodFormatViewNew;

public class RetailEditFoodFormatActivityNew_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook. When a patch for a method is loaded, PatchProxy.isSupport returns true and
     * accessDispatch runs the patch instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * unbind sets this back to null, which is how it detects a repeated unbind.
     */
    public RetailEditFoodFormatActivityNew target;
    /**
     * Held apart from the typed field so unbind can still reach the view and remove its listener
     * after the activity's field is cleared.
     */
    public View addAttrView;

    static {
        Paladin.record(4348002851738975689L);
    }

    @UiThread
    private RetailEditFoodFormatActivityNew_ViewBinding(RetailEditFoodFormatActivityNew retailEditFoodFormatActivityNew) {
        this(retailEditFoodFormatActivityNew, retailEditFoodFormatActivityNew.getWindow().getDecorView());
        Object[] objArr = {retailEditFoodFormatActivityNew};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c86e4379a91a4a3d8693562ecae56564", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c86e4379a91a4a3d8693562ecae56564");
        }
    }

    @UiThread
    public RetailEditFoodFormatActivityNew_ViewBinding(final RetailEditFoodFormatActivityNew retailEditFoodFormatActivityNew, View view) {
        Object[] objArr = {retailEditFoodFormatActivityNew, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch handles this constructor, the patch does the binding and none of the lookups
        // below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f16b0a8a3d71bdb54d43134f6f5e1b01", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f16b0a8a3d71bdb54d43134f6f5e1b01");
            return;
        }
        this.target = retailEditFoodFormatActivityNew;
        // One lookup serves both the typed field and the click listener. The description names
        // both, so a missing-view error says which field and method needed it.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_add_attr, "field 'mTvAddAttr' and method 'onClick'");
        retailEditFoodFormatActivityNew.mTvAddAttr = Utils.castView(findRequiredView, R.id.tv_add_attr, "field 'mTvAddAttr'", TextView.class);
        this.addAttrView = findRequiredView;
        // Debounced, so a quick burst of taps reaches the activity's onClick only once instead of
        // once per tap.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                retailEditFoodFormatActivityNew.onClick();
            }
        });
        // The remaining views get no listeners; each one must exist and must be of the stated
        // class.
        retailEditFoodFormatActivityNew.mLlAddNew = Utils.findRequiredViewAsType(view, R.id.ll_add_new, "field 'mLlAddNew'", LinearLayout.class);
        retailEditFoodFormatActivityNew.mRcvTag = Utils.findRequiredViewAsType(view, R.id.rcv_tag, "field 'mRcvTag'", RecyclerView.class);
        retailEditFoodFormatActivityNew.mListAttrs = Utils.findRequiredViewAsType(view, R.id.sr_formats, "field 'mListAttrs'", ObservableScrollview.class);
        retailEditFoodFormatActivityNew.mRetailFoodFormatView = Utils.findRequiredViewAsType(view, R.id.ll_food_format_view, "field 'mRetailFoodFormatView'", RetailFoodFormatViewNew.class);
        retailEditFoodFormatActivityNew.layoutRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'layoutRoot'", LinearLayout.class);
        retailEditFoodFormatActivityNew.llPrice = Utils.findRequiredViewAsType(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        retailEditFoodFormatActivityNew.llName = Utils.findRequiredViewAsType(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
        retailEditFoodFormatActivityNew.llUnit = Utils.findRequiredViewAsType(view, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
        retailEditFoodFormatActivityNew.tvSkuName = Utils.findRequiredViewAsType(view, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
        retailEditFoodFormatActivityNew.tvSkuUnit = Utils.findRequiredViewAsType(view, R.id.tv_sku_unit, "field 'tvSkuUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailEditFoodFormatActivityNew retailEditFoodFormatActivityNew = this.target;
        // A second unbind throws instead of passing silently. So does an unbind after a patched
        // constructor that never set target.
        if (retailEditFoodFormatActivityNew == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used even if a later step fails.
        this.target = null;
        retailEditFoodFormatActivityNew.mTvAddAttr = null;
        retailEditFoodFormatActivityNew.mLlAddNew = null;
        retailEditFoodFormatActivityNew.mRcvTag = null;
        retailEditFoodFormatActivityNew.mListAttrs = null;
        retailEditFoodFormatActivityNew.mRetailFoodFormatView = null;
        retailEditFoodFormatActivityNew.layoutRoot = null;
        retailEditFoodFormatActivityNew.llPrice = null;
        retailEditFoodFormatActivityNew.llName = null;
        retailEditFoodFormatActivityNew.llUnit = null;
        retailEditFoodFormatActivityNew.tvSkuName = null;
        retailEditFoodFormatActivityNew.tvSkuUnit = null;
        // Detaches the listener before the reference is dropped, so the anonymous listener stops
        // holding the activity.
        this.addAttrView.setOnClickListener(null);
        this.addAttrView = null;
    }
}
