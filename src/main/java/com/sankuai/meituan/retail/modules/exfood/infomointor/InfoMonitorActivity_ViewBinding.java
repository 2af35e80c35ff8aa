/*
 * Binds InfoMonitorActivity's recyclerView by id from a root view and clears it again in unbind().
 * The one-argument constructor delegates to the two-argument one with the window's decor view.
 * target holds the bound activity until unbind() nulls it, so a second unbind() throws. Before
 * doing their own work, the methods consult PatchProxy and dispatch to a patch where one is
 * installed.
 */
package com.sankuai.meituan.retail.modules.exfood.infomointor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

public class InfoMonitorActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between binding and unbind(); the null check in unbind() relies on this.
     */
    private InfoMonitorActivity target;

    @UiThread
    private InfoMonitorActivity_ViewBinding(InfoMonitorActivity infoMonitorActivity) {
        // Using the decor view as root lets the lookup reach any view in the window.
        this(infoMonitorActivity, infoMonitorActivity.getWindow().getDecorView());
        // Checked only after binding is complete and with no early return, so a patch cannot skip
        // the lookup above.
        if (PatchProxy.isSupport(new Object[]{infoMonitorActivity}, this, changeQuickRedirect, false, "cac7840185f7cf7732f27d40fd04fcea", 6917529027641081856L, new Class[]{InfoMonitorActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoMonitorActivity}, this, changeQuickRedirect, false, "cac7840185f7cf7732f27d40fd04fcea", new Class[]{InfoMonitorActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public InfoMonitorActivity_ViewBinding(InfoMonitorActivity infoMonitorActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{infoMonitorActivity, view}, this, changeQuickRedirect, false, "3e31f9650ccd84571ee342cfca26dfd0", 6917529027641081856L, new Class[]{InfoMonitorActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoMonitorActivity, view}, this, changeQuickRedirect, false, "3e31f9650ccd84571ee342cfca26dfd0", new Class[]{InfoMonitorActivity.class, View.class}, Void.TYPE);
            // Returning here leaves target and recyclerView unset.
            return;
        }
        this.target = infoMonitorActivity;
        // Throws IllegalStateException naming 'recyclerView' if R.id.recyclerView is missing under
        // view or is not a RecyclerView.
        infoMonitorActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca42fc1797b3671792f434209e3aabd5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca42fc1797b3671792f434209e3aabd5", new Class[0], Void.TYPE);
            return;
        }
        InfoMonitorActivity infoMonitorActivity = this.target;
        if (infoMonitorActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field so that repeated calls fail at the check above.
        this.target = null;
        infoMonitorActivity.recyclerView = null;
    }
}
