/*
 * Binds and clears the hot-word dialog's widget field on top of the base dialog's bindings.
 * Construction looks up the multi-select view and stores it in the dialog, and unbind clears it
 * after the base class has unbound.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelInputDialogHotWords_ViewBinding<T extends FoodLabelInputDialogHotWords> extends FoodLabelBaseDialog_ViewBinding<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("24bc5803f22d4bb02bfb3d1cc0eb8c18");
    }

    @UiThread
    public FoodLabelInputDialogHotWords_ViewBinding(T dialog, View view) {
        // The base binding runs before the patch check, so a patched constructor still has the
        // base fields bound.
        super(dialog, view);
        Object[] objArr = {dialog, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fa734eefde8f38e684d85774bcfcb95", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fa734eefde8f38e684d85774bcfcb95");
            return;
        }
        // findRequiredViewAsType throws an exception naming field 'recyclerWords' when the view is
        // absent or of another type.
        dialog.recyclerWords = Utils.findRequiredViewAsType(view, R.id.multi_select, "field 'recyclerWords'", MultiLabelSelectWidget.class);
    }

    @Override // com.sankuai.wme.label.widget.FoodLabelBaseDialog_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d86a542091cd139e2f18e4ae8e809d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d86a542091cd139e2f18e4ae8e809d8");
            return;
        }
        // The target is copied into a local before super.unbind(), so the field can still be
        // cleared afterwards whatever the base does to this.target.
        FoodLabelInputDialogHotWords target = (FoodLabelInputDialogHotWords) this.target;
        super.unbind();
        target.recyclerWords = null;
    }
}
