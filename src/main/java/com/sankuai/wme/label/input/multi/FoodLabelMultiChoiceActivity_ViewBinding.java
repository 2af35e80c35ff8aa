/*
 * Attaches the activity's RecyclerView field to the view with id container and detaches it again,
 * following Butter Knife's Unbinder contract: the constructor fills the field, and unbind() clears
 * it exactly once.
 */
package com.sankuai.wme.label.input.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The type parameter lets this binder serve the activity or a subclass of it, and the subclass's
 * fields are written through the same target reference.
 */
public class FoodLabelMultiChoiceActivity_ViewBinding<T extends FoodLabelMultiChoiceActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        PaladinResolver.register("8847acbd4b4807cca8dc35462f4fdb62");
    }

    /**
     * When PatchProxy.isSupport reports a replacement for this constructor, the call is handed to
     * PatchProxy.accessDispatch and the field lookup below is skipped.
     */
    @UiThread
    public FoodLabelMultiChoiceActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01c93487a5e6a1cd17fd88af0d36a474", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01c93487a5e6a1cd17fd88af0d36a474");
            return;
        }
        this.target = t;
        // Butter Knife's findRequiredViewAsType fails with an exception naming "field 'container'"
        // if the layout has no view with that id, so a missing or renamed id shows up at bind time
        // rather than as a later null dereference.
        t.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e82c75b6e7b248978ac595f1b26f1b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e82c75b6e7b248978ac595f1b26f1b0");
            return;
        }
        T t = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields silently again.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.container = null;
        // The target is cleared last so the null check above catches any repeated unbind.
        this.target = null;
    }
}
