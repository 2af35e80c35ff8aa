/*
 * Binds and releases the name TextView of a FoodLabelItemName for ButterKnife. The constructor
 * finds R.id.label_name in the given source view and stores it in the target's mLabelName. unbind
 * clears that field and then the stored target, and a second unbind throws.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelItemName_ViewBinding<T extends FoodLabelItemName> implements Unbinder {
    public static ChangeQuickRedirect changeRedirect;
    protected T target;

    static {
        PaladinResolver.record("04faf2805b9c4605be3f1c62c54e42ce");
    }

    @UiThread
    public FoodLabelItemName_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // If PatchProxy reports support for this call on changeRedirect, accessDispatch takes over
        // and the rest of the body is skipped, so the field would stay unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d36a9014c3a091d9668e2d75d9e78807", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d36a9014c3a091d9668e2d75d9e78807");
            return;
        }
        this.target = target;
        // Throws if the source has no label_name view or that view is not a TextView, so the
        // inflated layout must contain one; the quoted field name only labels that error.
        target.mLabelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'mLabelName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "44217c8bf4f642f361301bd04d96d445", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "44217c8bf4f642f361301bd04d96d445");
            return;
        }
        T t = this.target;
        // A null target means unbind already ran. The field is cleared before the target is
        // dropped, so this check guards both steps.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mLabelName = null;
        this.target = null;
    }
}
