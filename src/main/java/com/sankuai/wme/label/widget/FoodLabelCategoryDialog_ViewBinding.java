/*
 * Binds FoodLabelCategoryDialog's category layout view on top of what the base dialog binding sets
 * up, and releases it on unbind. The constructor lets the base binding run first, then looks up
 * R.id.label_category_layout in the source view and assigns it to mRootLayout. unbind clears that
 * field after the base unbind has run.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.input.levels.FoodCategorydynamicLayout;

public class FoodLabelCategoryDialog_ViewBinding<T extends FoodLabelCategoryDialog> extends FoodLabelBaseDialog_ViewBinding<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("ff47484ce65f309d4c57213c19410723");
    }

    @UiThread
    public FoodLabelCategoryDialog_ViewBinding(T target, View source) {
        super(target, source);
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98c8fe92d0135d7ca38c1a212451b8d9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98c8fe92d0135d7ca38c1a212451b8d9");
            return;
        }
        // findRequiredViewAsType throws if the id is absent or the view is not a
        // FoodCategorydynamicLayout; the string names the field in that error.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.label_category_layout, "field 'mRootLayout'", FoodCategorydynamicLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe5a842896fc095e1d46b244e7ae2bdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe5a842896fc095e1d46b244e7ae2bdf");
            return;
        }
        // The target is captured before super.unbind(), so mRootLayout is still cleared through
        // this local once the base unbind has finished.
        T target = (T) ((FoodLabelCategoryDialog) this.target);
        super.unbind();
        target.mRootLayout = null;
    }
}
