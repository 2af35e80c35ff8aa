/*
 * Fills NetworkDataActivity's RecyclerView field from a root view and clears it again in unbind,
 * with target recording whether the binding is still active. The public constructor and unbind
 * first check PatchProxy and hand off to a registered replacement instead of running their own
 * body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class NetworkDataActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NetworkDataActivity target;

    @UiThread
    private NetworkDataActivity_ViewBinding(NetworkDataActivity networkDataActivity) {
        // Binds against the window's decor view. The patch check below runs only after this
        // delegated binding has finished.
        this(networkDataActivity, networkDataActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{networkDataActivity}, this, changeQuickRedirect, false, "dc8484ab01217d01e959cc39bdcb0d02", 6917529027641081856L, new Class[]{NetworkDataActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{networkDataActivity}, this, changeQuickRedirect, false, "dc8484ab01217d01e959cc39bdcb0d02", new Class[]{NetworkDataActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public NetworkDataActivity_ViewBinding(NetworkDataActivity networkDataActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{networkDataActivity, view}, this, changeQuickRedirect, false, "6159ff975db823fb64d4ddccf0848ea8", 6917529027641081856L, new Class[]{NetworkDataActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{networkDataActivity, view}, this, changeQuickRedirect, false, "6159ff975db823fb64d4ddccf0848ea8", new Class[]{NetworkDataActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = networkDataActivity;
        // A RecyclerView with id rl_network must exist under the given view for the binding to
        // succeed.
        networkDataActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rl_network, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3166bc339b6ece72fb31ee4b54970223", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3166bc339b6ece72fb31ee4b54970223", new Class[0], Void.TYPE);
            return;
        }
        NetworkDataActivity networkDataActivity = this.target;
        // A second unbind finds target already null and throws.
        if (networkDataActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the field so the null check above catches any repeat call.
        this.target = null;
        networkDataActivity.mRecyclerView = null;
    }
}
