/*
 * Connects the six view fields of ExFoodCategoryEditActivity to views in its layout and clears
 * them again. The constructor finds each view by id under source and throws through Butterknife's
 * Utils when one is missing or of another class. unbind nulls those fields and the stored target
 * so the views can be freed. A second unbind, once target is cleared, throws
 * IllegalStateException.
 */
package com.sankuai.wme.wmproduct.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.exfood.view.EditFoodCategoryBootomView;

public class ExFoodCategoryEditActivity_ViewBinding<T extends ExFoodCategoryEditActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null once unbind has run; the constructor also leaves it null if a Robust patch handles
     * construction.
     */
    protected T target;

    static {
        PaladinResolver.register("7f95eb0baa78adee961db3c119ac9f0c");
    }

    @UiThread
    public ExFoodCategoryEditActivity_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "864020d1c10315772d6cd5ac40bc93c5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "864020d1c10315772d6cd5ac40bc93c5");
            return;
        }
        this.target = target;
        target.txtCategoryParentDes = Utils.findRequiredViewAsType(source, R.id.txt_category_parent_des, "field 'txtCategoryParentDes'", TextView.class);
        target.txtCategoryParent = Utils.findRequiredViewAsType(source, R.id.txt_category_parent, "field 'txtCategoryParent'", TextView.class);
        target.txtCategoryChildDes = Utils.findRequiredViewAsType(source, R.id.txt_category_child_des, "field 'txtCategoryChildDes'", TextView.class);
        // editCategorySecond is bound as an EditText, so the view with this id must be one or
        // binding throws.
        target.editCategorySecond = Utils.findRequiredViewAsType(source, R.id.edit_category_second, "field 'editCategorySecond'", EditText.class);
        target.bootomView = Utils.findRequiredViewAsType(source, R.id.bootomview, "field 'bootomView'", EditFoodCategoryBootomView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45970972fcfa1ec3a42fccb46fcdba10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45970972fcfa1ec3a42fccb46fcdba10");
            return;
        }
        T target = this.target;
        // Guards against unbinding twice, or unbinding after a patched constructor left target
        // unset.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.txtCategoryParentDes = null;
        target.txtCategoryParent = null;
        target.txtCategoryChildDes = null;
        target.editCategorySecond = null;
        target.bootomView = null;
        target.rlRoot = null;
        this.target = null;
    }
}
