/*
 * Connects an AddGprsPrinterActivity to its views for ButterKnife. The constructor keeps the
 * target and assigns fragmentContent from the given view, and unbind clears both, so calling
 * unbind a second time throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddGprsPrinterActivity_ViewBinding<T extends AddGprsPrinterActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        PaladinResolver.register("66d6656f8049eddc35d1fb185934077f");
    }

    @UiThread
    public AddGprsPrinterActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "905c3fd91455139545930e968fcd7218", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "905c3fd91455139545930e968fcd7218");
            return;
        }
        this.target = t;
        // It looks up fragment_content under the view as a FrameLayout, and the description string
        // names the field in the error raised when the view is missing.
        t.fragmentContent = Utils.findRequiredViewAsType(view, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "faf72bffe17117e5eb5302a10b2706cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "faf72bffe17117e5eb5302a10b2706cc");
            return;
        }
        T t = this.target;
        // A null target means unbind has already run, so a repeated call is reported rather than
        // ignored.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // It clears the view field and then the target, so the binding holds no reference to the
        // activity or its view.
        t.fragmentContent = null;
        this.target = null;
    }
}
