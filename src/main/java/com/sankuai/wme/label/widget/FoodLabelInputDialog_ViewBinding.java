/*
 * Binds the tab cell and input pager of FoodLabelInputDialog after the base dialog's bindings, and
 * clears both on unbind. It follows the same pattern as the hot-word dialog's binding class.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.widget.tab.FoodlabelTabCell;

public class FoodLabelInputDialog_ViewBinding<T extends FoodLabelInputDialog> extends FoodLabelBaseDialog_ViewBinding<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d325a09a4fd30394b6b0afa6fb5fb58f");
    }

    @UiThread
    public FoodLabelInputDialog_ViewBinding(T dialog, View view) {
        // Base bindings run first, before the patch check can skip the lookups below.
        super(dialog, view);
        Object[] objArr = {dialog, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af9981fd0fe6d67040582becbe83e743", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af9981fd0fe6d67040582becbe83e743");
            return;
        }
        // Each lookup throws if its id is missing or the view is not of the requested type, and
        // the message names the field.
        dialog.mTabCell = Utils.findRequiredViewAsType(view, R.id.label_tab, "field 'mTabCell'", FoodlabelTabCell.class);
        dialog.mInputPager = Utils.findRequiredViewAsType(view, R.id.label_input_pager, "field 'mInputPager'", ViewPager.class);
    }

    @Override // com.sankuai.wme.label.widget.FoodLabelBaseDialog_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "397a240fdc1b92f75fd3082bb34c435c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "397a240fdc1b92f75fd3082bb34c435c");
            return;
        }
        // The target is held in a local before super.unbind() so both fields can be nulled
        // afterwards, which drops the dialog's references to these views.
        FoodLabelInputDialog target = (FoodLabelInputDialog) this.target;
        super.unbind();
        target.mTabCell = null;
        target.mInputPager = null;
    }
}
