/*
 * Connects the views of RetailEditFoodFormatActivity to its fields and routes taps on the add-new
 * layout to the activity's onClick. The constructor finds six views by id under the given root,
 * casts them and assigns them into the activity. The clickable view is also kept in addNewView so
 * unbind can remove its listener. unbind nulls every field and may run only once; a second call
 * throws.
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
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodFormatView;

public class RetailEditFoodFormatActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailEditFoodFormatActivity target;
    /**
     * The add-new layout that carries the click listener, held so unbind can detach it after the
     * activity's field is cleared.
     */
    public View addNewView;

    static {
        Paladin.record(3869365391346400285L);
    }

    @UiThread
    private RetailEditFoodFormatActivity_ViewBinding(RetailEditFoodFormatActivity retailEditFoodFormatActivity) {
        this(retailEditFoodFormatActivity, retailEditFoodFormatActivity.getWindow().getDecorView());
        Object[] objArr = {retailEditFoodFormatActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0199b29978ede527bb62aa7bf9e73756", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0199b29978ede527bb62aa7bf9e73756");
        }
    }

    @UiThread
    public RetailEditFoodFormatActivity_ViewBinding(final RetailEditFoodFormatActivity retailEditFoodFormatActivity, View view) {
        Object[] objArr = {retailEditFoodFormatActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A loaded patch replaces the whole binding and skips the lookups below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "546faa640ef11965540b6440b6c9269e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "546faa640ef11965540b6440b6c9269e");
            return;
        }
        this.target = retailEditFoodFormatActivity;
        retailEditFoodFormatActivity.mTvAddAttr = Utils.findRequiredViewAsType(view, R.id.tv_add_attr, "field 'mTvAddAttr'", TextView.class);
        // Unlike the variant that binds eleven views, the clickable view here is the add-new
        // layout, not the add-attribute text. That text is bound only as a field.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_add_new, "field 'mLlAddNew' and method 'onClick'");
        retailEditFoodFormatActivity.mLlAddNew = Utils.castView(findRequiredView, R.id.ll_add_new, "field 'mLlAddNew'", LinearLayout.class);
        this.addNewView = findRequiredView;
        // The debounced listener lets a rapid series of taps trigger onClick once rather than
        // repeatedly.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                retailEditFoodFormatActivity.onClick();
            }
        });
        // Each remaining id must be present and must match the given class.
        retailEditFoodFormatActivity.mRcvTag = Utils.findRequiredViewAsType(view, R.id.rcv_tag, "field 'mRcvTag'", RecyclerView.class);
        retailEditFoodFormatActivity.mListAttrs = Utils.findRequiredViewAsType(view, R.id.sr_formats, "field 'mListAttrs'", ObservableScrollview.class);
        retailEditFoodFormatActivity.mRetailFoodFormatView = Utils.findRequiredViewAsType(view, R.id.ll_food_format_view, "field 'mRetailFoodFormatView'", RetailFoodFormatView.class);
        retailEditFoodFormatActivity.layoutRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'layoutRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailEditFoodFormatActivity retailEditFoodFormatActivity = this.target;
        // target is null after a previous unbind, or when a patch ran the constructor, so unbind
        // throws instead of binding twice.
        if (retailEditFoodFormatActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        retailEditFoodFormatActivity.mTvAddAttr = null;
        retailEditFoodFormatActivity.mLlAddNew = null;
        retailEditFoodFormatActivity.mRcvTag = null;
        retailEditFoodFormatActivity.mListAttrs = null;
        retailEditFoodFormatActivity.mRetailFoodFormatView = null;
        retailEditFoodFormatActivity.layoutRoot = null;
        // Removing the listener releases the anonymous class that holds the activity.
        this.addNewView.setOnClickListener(null);
        this.addNewView = null;
    }
}
