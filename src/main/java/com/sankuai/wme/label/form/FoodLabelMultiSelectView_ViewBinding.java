/*
 * Binds llLeft and llRight of a FoodLabelMultiSelectView to views found by id in the inflated
 * layout. The parent binding runs first for inherited fields. unbind lets the parent release its
 * fields, then nulls these two.
 */
package com.sankuai.wme.label.form;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelMultiSelectView_ViewBinding<T extends FoodLabelMultiSelectView> extends com.sankuai.wme.label.form.AbstractFoodLabelView_ViewBinding<T> {
    // Robust hotfix redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("312e4885ee2edc17a9c047f2643f9c54");
    }

    @UiThread
    public FoodLabelMultiSelectView_ViewBinding(T t, View view) {
        super(t, view);
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = FoodLabelMultiSelectView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ca18542ab28d58676a5075025cc7cd4d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ca18542ab28d58676a5075025cc7cd4d");
            return;
        }
        // findRequiredViewAsType fails if the id is missing or has a different type. The quoted
        // text names the field in that failure message.
        t.llLeft = Utils.findRequiredViewAsType(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        t.llRight = Utils.findRequiredViewAsType(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FoodLabelMultiSelectView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "38332852df71402956f056310b1796b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "38332852df71402956f056310b1796b6");
            return;
        }
        // The target is held in a local across super.unbind(), so its fields can still be cleared
        // once the parent has run.
        T t = this.target;
        super.unbind();
        // Nulling the fields releases the target's hold on these views after unbinding.
        t.llLeft = null;
        t.llRight = null;
    }
}
