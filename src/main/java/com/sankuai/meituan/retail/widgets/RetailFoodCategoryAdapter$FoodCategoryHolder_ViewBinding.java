/*
 * Holds the view binding for a category row holder: the constructor finds the flag view, name text
 * and image in the row by id and stores them on the holder, and unbind clears them again.
 */
package com.sankuai.meituan.retail.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailFoodCategoryAdapter$FoodCategoryHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound. unbind sets it to null, so a second unbind can be detected.
     */
    public RetailFoodCategoryAdapter.FoodCategoryHolder target;

    @UiThread
    public RetailFoodCategoryAdapter$FoodCategoryHolder_ViewBinding(RetailFoodCategoryAdapter.FoodCategoryHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = RetailFoodCategoryAdapter$FoodCategoryHolder_ViewBinding.changeQuickRedirect;
        // If PatchProxy reports a registered patch, the call goes to the patch and no view is
        // looked up.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0ebe7184843b59325a73e082ccfc06bb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0ebe7184843b59325a73e082ccfc06bb");
            return;
        }
        this.target = target;
        // Each lookup throws when the id is missing from source. The string names the field in
        // that error, and the typed form also casts the view to the given class.
        target.mFlagView = Utils.findRequiredView(source, R.id.flagView, "field 'mFlagView'");
        target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_food_category_name, "field 'mCategoryName'", AppCompatTextView.class);
        target.mGImage = Utils.findRequiredViewAsType(source, R.id.gImage, "field 'mGImage'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailFoodCategoryAdapter.FoodCategoryHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mFlagView = null;
        target.mCategoryName = null;
        target.mGImage = null;
    }
}
