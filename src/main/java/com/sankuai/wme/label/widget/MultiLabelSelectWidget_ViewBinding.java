/*
 * Connects MultiLabelSelectWidget's recycler field to the RecyclerView with id R.id.recycler
 * inside the given source view, and clears that field again on unbind. The constructor does the
 * binding, and unbind can succeed only once per instance, because it nulls target and a second
 * call throws.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MultiLabelSelectWidget_ViewBinding<T extends MultiLabelSelectWidget> implements Unbinder {

    public static ChangeQuickRedirect redirect;
    /**
     * This is the widget being bound. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    static {
        b.a("047f9667be25ff69daf802abacb35d84");
    }

    @UiThread
    public MultiLabelSelectWidget_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2eb012933e5379c5b58ee5afed45d766", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2eb012933e5379c5b58ee5afed45d766");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView. The
        // description string names the field in that error.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bdb0b863231d11b9d2faf56dae08c1f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bdb0b863231d11b9d2faf56dae08c1f8");
            return;
        }
        T t = this.target;
        // A second unbind on the same binding reaches this point, because target was nulled by the
        // first call.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the widget's field drops its reference to the view before the binding lets go of
        // the widget.
        t.recycler = null;
        this.target = null;
    }
}
