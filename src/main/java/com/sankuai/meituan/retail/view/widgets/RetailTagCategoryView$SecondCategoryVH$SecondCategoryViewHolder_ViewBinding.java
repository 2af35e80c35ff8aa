/*
 * Binds the five views of one second-level category row to its holder's fields, and releases them
 * again. The constructor is reached through ButterKnife.bind on the holder, and it finds each view
 * by id in the row and assigns it. unbind detaches the holder and nulls those fields, and it
 * throws if the bindings were already cleared.
 */
package com.sankuai.meituan.retail.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailTagCategoryView$SecondCategoryVH$SecondCategoryViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailTagCategoryView.SecondCategoryVH.SecondCategoryViewHolder target;


    /**
     * Each lookup is required, so the row layout must contain tv_dot, child_name,
     * category_child_line, category_child and fl_itemview, or construction fails with an exception
     * naming the field.
     */
    @UiThread
    public RetailTagCategoryView$SecondCategoryVH$SecondCategoryViewHolder_ViewBinding(RetailTagCategoryView.SecondCategoryVH.SecondCategoryViewHolder target, View source) {

        // A registered redirect takes the call and leaves the holder's fields unbound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this,
                changeQuickRedirect, false, "bb7f5a63f9d523f3da00206d3ec22efc",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this,
                    changeQuickRedirect, false,
                    "bb7f5a63f9d523f3da00206d3ec22efc");
            return;
        }
        this.target = target;

        target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
        target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", TextView.class);
        target.categoryChildLine = Utils.findRequiredView(source, R.id.category_child_line, "field 'categoryChildLine'");
        target.categoryChild = Utils.findRequiredViewAsType(source, R.id.category_child, "field 'categoryChild'", LinearLayout.class);
        target.itemRoot = Utils.findRequiredViewAsType(source, R.id.fl_itemview, "field 'itemRoot'", FrameLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {

        RetailTagCategoryView.SecondCategoryVH.SecondCategoryViewHolder target = this.target;
        // The target reference is the only record of whether the bindings are live, so a second
        // unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDot = null;
        target.childName = null;
        target.categoryChildLine = null;
        target.categoryChild = null;
        target.itemRoot = null;

    }
}
