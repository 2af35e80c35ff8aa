/*
 * Binds ExFoodCategoryEditActivity's views by id onto six of its fields: three TextViews for the
 * parent and child category labels, the second-category EditText, the custom bottom view and the
 * sale-time TextView. unbind nulls them all again. The public constructor binds against a given
 * root view, and the private one uses the activity's decor view. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.sankuai.meituan.retail.modules.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.view.EditFoodCategoryBootomView;

public class ExFoodCategoryEditActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ExFoodCategoryEditActivity target;

    static {
        Paladin.record(-4796735482109133354L);
    }

    @UiThread
    private ExFoodCategoryEditActivity_ViewBinding(ExFoodCategoryEditActivity exFoodCategoryEditActivity) {
        // Binding happens inside the delegated call, before this patch check. The check has no
        // return, so it cannot skip the binding.
        this(exFoodCategoryEditActivity, exFoodCategoryEditActivity.getWindow().getDecorView());
        Object[] objArr = {exFoodCategoryEditActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e7a4957b4ceae2bc8fc01b97b0e062d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e7a4957b4ceae2bc8fc01b97b0e062d");
        }
    }

    @UiThread
    public ExFoodCategoryEditActivity_ViewBinding(ExFoodCategoryEditActivity exFoodCategoryEditActivity, View view) {
        Object[] objArr = {exFoodCategoryEditActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9819e319302000d4ac0807fef0be454", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9819e319302000d4ac0807fef0be454");
            return;
        }
        this.target = exFoodCategoryEditActivity;
        // Each lookup must find a view of the stated type in the layout, or it throws. The quoted
        // field name appears in that error.
        exFoodCategoryEditActivity.txtCategoryParentDes = Utils.findRequiredViewAsType(view, R.id.txt_category_parent_des, "field 'txtCategoryParentDes'", TextView.class);
        exFoodCategoryEditActivity.txtCategoryParent = Utils.findRequiredViewAsType(view, R.id.txt_category_parent, "field 'txtCategoryParent'", TextView.class);
        exFoodCategoryEditActivity.txtCategoryChildDes = Utils.findRequiredViewAsType(view, R.id.txt_category_child_des, "field 'txtCategoryChildDes'", TextView.class);
        exFoodCategoryEditActivity.editCategorySecond = Utils.findRequiredViewAsType(view, R.id.edit_category_second, "field 'editCategorySecond'", EditText.class);
        // The layout entry bootomview must be an EditFoodCategoryBootomView, not just any View, or
        // the lookup fails.
        exFoodCategoryEditActivity.bootomView = Utils.findRequiredViewAsType(view, R.id.bootomview, "field 'bootomView'", EditFoodCategoryBootomView.class);
        exFoodCategoryEditActivity.tvSaleTime = Utils.findRequiredViewAsType(view, R.id.tvSaleTime, "field 'tvSaleTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second call reach the throw. All six fields are nulled so
        // the activity no longer refers to its views.
        ExFoodCategoryEditActivity exFoodCategoryEditActivity = this.target;
        if (exFoodCategoryEditActivity != null) {
            this.target = null;
            exFoodCategoryEditActivity.txtCategoryParentDes = null;
            exFoodCategoryEditActivity.txtCategoryParent = null;
            exFoodCategoryEditActivity.txtCategoryChildDes = null;
            exFoodCategoryEditActivity.editCategorySecond = null;
            exFoodCategoryEditActivity.bootomView = null;
            exFoodCategoryEditActivity.tvSaleTime = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
