/*
 * Binds InfoMonitorActivity's recyclerView field to the R.id.recyclerView view and clears it again
 * in unbind. The private one-argument constructor searches from the activity window's decor view,
 * while the public one searches from any root view it is given. Each constructor checks for a
 * patch redirect, and unbind throws if the bindings were already cleared.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class InfoMonitorActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public InfoMonitorActivity target;

    static {
        Paladin.record(2886601598546020785L);
    }

    @UiThread
    private InfoMonitorActivity_ViewBinding(InfoMonitorActivity target) {
        // The decor view is the window's top-level view, so every id in the activity's content
        // layout lies beneath it.
        this(target, target.getWindow().getDecorView());
        Object[] objArr = new Object[]{target};
        ChangeQuickRedirect changeQuickRedirect = InfoMonitorActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7aaad29aaf56fdac701be82e2f515faf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7aaad29aaf56fdac701be82e2f515faf");
            return;
        }
    }

    @UiThread
    public InfoMonitorActivity_ViewBinding(InfoMonitorActivity target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = InfoMonitorActivity_ViewBinding.changeQuickRedirect;
        // With a patch redirect registered, the call goes to it and the field below is not bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8c1777eeff8cd20b966bbcc38b45b23c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8c1777eeff8cd20b966bbcc38b45b23c");
            return;
        }
        this.target = target;
        // Throws if the id is missing under source or the view found there is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoMonitorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field means a second unbind hits the null check above and
        // throws.
        this.target = null;
        target.recyclerView = null;
    }
}
