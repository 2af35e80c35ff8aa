/*
 * Binds FoodLabelInputDialog to its tab cell and input pager. After the base binding runs,
 * construction finds the required label_tab and label_input_pager views under the root and stores
 * them in mTabCell and mInputPager. unbind clears both fields before calling the base unbind. Each
 * method first asks PatchProxy whether a patch takes its place.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab.FoodlabelTabCell;

public class FoodLabelInputDialog_ViewBinding extends FoodLabelBaseDialog_ViewBinding {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The bound dialog. It is set to null on unbind so that a repeated unbind can be detected.
     */
    private FoodLabelInputDialog target;

    @UiThread
    private FoodLabelInputDialog_ViewBinding(FoodLabelInputDialog target) {
        // The dialog's window must exist here, since its decor view becomes the root that every
        // lookup searches.
        this(target, target.getWindow().getDecorView());
        // This check runs only after the two-argument constructor has bound all views. A
        // dispatched patch adds to that work and cannot undo it.
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "2b5bbfed25092b39fb8a62a989a3dd18", 6917529027641081856L, new Class[]{FoodLabelInputDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "2b5bbfed25092b39fb8a62a989a3dd18", new Class[]{FoodLabelInputDialog.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelInputDialog_ViewBinding(FoodLabelInputDialog target, View source) {
        // The base class binds its own views first, so those bindings happen even when a patch
        // takes over the rest of this constructor.
        super(target, source);
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "c447b22041ef72fab11879cf29416700", 6917529027641081856L, new Class[]{FoodLabelInputDialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "c447b22041ef72fab11879cf29416700", new Class[]{FoodLabelInputDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws if its view is missing or of another type. The tab cell is looked up
        // first, so an error for it comes before any check on the pager.
        target.mTabCell = Utils.findRequiredViewAsType(source, R.id.label_tab, "field 'mTabCell'", FoodlabelTabCell.class);
        target.mInputPager = Utils.findRequiredViewAsType(source, R.id.label_input_pager, "field 'mInputPager'", ViewPager.class);
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelBaseDialog_ViewBinding
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f12d1b6070c39396f644d1909f486d98", 4611686018427387904L, new Class[0], Void.TYPE)) {
            FoodLabelInputDialog target = this.target;
            if (target == null) {
                // A second unbind throws here instead of clearing fields that are already null.
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The target reference and both fields are cleared before the base unbind, so the
            // dialog keeps no references to these views.
            this.target = null;
            target.mTabCell = null;
            target.mInputPager = null;
            super.unbind();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f12d1b6070c39396f644d1909f486d98", new Class[0], Void.TYPE);
    }
}
