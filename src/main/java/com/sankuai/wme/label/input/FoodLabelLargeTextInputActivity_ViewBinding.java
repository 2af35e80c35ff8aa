/*
 * Connects the activity's input and count fields to views found by id in a source view, and clears
 * them again on unbind. The constructor fails if either view is missing or has the wrong type, and
 * the description string passed with each lookup names the field in that error.
 */
package com.sankuai.wme.label.input;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelLargeTextInputActivity_ViewBinding<T extends FoodLabelLargeTextInputActivity> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("0e58a659a92973a9e86f61cb2961f332");
    }

    protected T target;

    @UiThread
    public FoodLabelLargeTextInputActivity_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b7cd05e60290baf74d22811b02a205a0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b7cd05e60290baf74d22811b02a205a0");
            return;
        }
        // The target is kept so unbind knows whose fields to set back to null.
        this.target = target;

        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60bc8309407eba71142296bb15b14a24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60bc8309407eba71142296bb15b14a24");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.input = null;
        target.count = null;

        this.target = null;
    }
}
