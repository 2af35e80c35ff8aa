/*
 * Binds the three row views of a SecondCategoryAdapter.FoodViewHolder from an inflated row and
 * clears them again. ButterKnife.bind(holder, view) in the holder's constructor reaches the
 * two-argument constructor here. That constructor stores the holder and fills its fields. unbind
 * drops the holder and nulls the same fields, and it may run only once per binding.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SecondCategoryAdapter$FoodViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SecondCategoryAdapter.FoodViewHolder target;

    @UiThread
    public SecondCategoryAdapter$FoodViewHolder_ViewBinding(SecondCategoryAdapter.FoodViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = SecondCategoryAdapter$FoodViewHolder_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports support for this call, the call goes to accessDispatch and none
        // of the lookups below run, so the holder's fields stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d2070f42cae827f8c061b777878ac5eb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d2070f42cae827f8c061b777878ac5eb");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is absent under
        // source or the view has another type, so a layout mismatch shows up here rather than as a
        // later null dereference.
        target.rlCategoryLayout = Utils.findRequiredViewAsType(source, R.id.rl_category_layout, "field 'rlCategoryLayout'", RelativeLayout.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondCategoryAdapter.FoodViewHolder target = this.target;
        // A second unbind on the same binding throws, because the first one already set target to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlCategoryLayout = null;
        target.tvCategoryName = null;
        target.ivRightArrow = null;
    }
}
