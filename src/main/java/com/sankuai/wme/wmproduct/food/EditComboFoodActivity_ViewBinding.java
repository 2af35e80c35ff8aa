/*
 * Connects EditComboFoodActivity to its one bound view and later releases it. The constructor
 * looks up R.id.food_combo_edit_ly in the given root and stores it in the activity's mAnchor;
 * unbind clears that field and drops the target.
 */
package com.sankuai.wme.wmproduct.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditComboFoodActivity_ViewBinding<T extends EditComboFoodActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        Paladin.record("2bf4fbee3526873d9ab6238132c1b2be");
    }

    @UiThread
    public EditComboFoodActivity_ViewBinding(T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, changeQuickRedirect, false, "4e58cdb51166bcdf5c903305d17e476e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, changeQuickRedirect, false, "4e58cdb51166bcdf5c903305d17e476e");
            return;
        }
        this.target = t;
        // Fails if the id is absent from the layout; the message names the field it was meant for.
        t.mAnchor = Utils.findRequiredView(view, R.id.food_combo_edit_ly, "field 'mAnchor'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdc9af3ebf8fa05ffa2a33f10350e117", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdc9af3ebf8fa05ffa2a33f10350e117");
            return;
        }
        T t = this.target;
        // Unbind may run only once; target is set to null at the end, so a second call throws
        // here.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mAnchor = null;
        this.target = null;
    }
}
