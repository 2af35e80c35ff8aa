/*
 * Binds a RetailCategorySubAdapter.CategorySubHolder to its row layout. The constructor finds the
 * category name text view and the selection image inside source and writes them into the holder's
 * fields; unbind clears those fields, once. When PatchProxy.isSupport accepts the constructor
 * call, the lookups are skipped and target stays null.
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

public class RetailCategorySubAdapter$CategorySubHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailCategorySubAdapter.CategorySubHolder target;

    @UiThread
    public RetailCategorySubAdapter$CategorySubHolder_ViewBinding(RetailCategorySubAdapter.CategorySubHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = RetailCategorySubAdapter$CategorySubHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5bbef20507ae32ab60d9b3bb240452a5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5bbef20507ae32ab60d9b3bb240452a5");
            return;
        }
        this.target = target;
        // Throws if source lacks the view or the view is not an AppCompatTextView; the quoted
        // string names the field in that error.
        target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_food_category_name, "field 'mCategoryName'", AppCompatTextView.class);
        target.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.selectImage, "field 'mSelectedImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailCategorySubAdapter.CategorySubHolder target = this.target;
        // Reached on a second unbind, or after a constructor whose work PatchProxy took over,
        // since target was then never set.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mCategoryName = null;
        target.mSelectedImage = null;
    }
}
