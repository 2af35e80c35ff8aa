/*
 * Binds the view holder's category-name TextView from an inflated item view and clears it again on
 * unbind. The constructor stores the target and looks the view up by id. unbind may run only once
 * per binding, since a second call finds the target already null and throws.
 */
package com.sankuai.meituan.retail.sort.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodSecondCategoryAdapter$FoodCategoryViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodSecondCategoryAdapter.FoodCategoryViewHolder target;

    @UiThread
    public FoodSecondCategoryAdapter$FoodCategoryViewHolder_ViewBinding(FoodSecondCategoryAdapter.FoodCategoryViewHolder target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = FoodSecondCategoryAdapter$FoodCategoryViewHolder_ViewBinding.changeQuickRedirect;
        // When the redirect hook reports support for this call, the call is forwarded through
        // accessDispatch and neither the target nor the view is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b547e61d75e3953a2d23ebe81d367da", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b547e61d75e3953a2d23ebe81d367da");
            return;
        }
        this.target = target;
        // findRequiredViewAsType looks up txt_food_category_name under source and casts it to
        // TextView; the quoted string only names the field in its error message.
        target.txtWmProductTagVoName = Utils.findRequiredViewAsType(source, R.id.txt_food_category_name, "field 'txtWmProductTagVoName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodSecondCategoryAdapter.FoodCategoryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the view field makes any repeated unbind fail at the null check
        // above.
        this.target = null;
        target.txtWmProductTagVoName = null;
    }
}
