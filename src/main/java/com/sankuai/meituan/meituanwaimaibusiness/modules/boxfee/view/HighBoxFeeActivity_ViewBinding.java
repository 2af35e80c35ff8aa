/*
 * Binds HighBoxFeeActivity's three view fields by id from a root view and clears them again on
 * unbind. The public constructor looks up ll_fee_rule, ll_empty_view and rv_list with
 * Utils.findRequiredViewAsType, which fails naming the quoted field if a view is absent or of the
 * wrong type; the private constructor uses the activity's window decor view as that root. unbind
 * works once: it nulls target first, so a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class HighBoxFeeActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the two-argument constructor and cleared by unbind; null means the bindings are gone.
     */
    private HighBoxFeeActivity target;

    @UiThread
    private HighBoxFeeActivity_ViewBinding(HighBoxFeeActivity target) {
        // Delegates with the decor view so lookups cover the whole window; because this() must
        // come first, the PatchProxy check only runs after binding is done.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "e3272e324c527b051d9e9488c53120a3", 6917529027641081856L, new Class[]{HighBoxFeeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "e3272e324c527b051d9e9488c53120a3", new Class[]{HighBoxFeeActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public HighBoxFeeActivity_ViewBinding(HighBoxFeeActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "9a23d7efd1c4f21e4f9dbf5058e7d44c", 6917529027641081856L, new Class[]{HighBoxFeeActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "9a23d7efd1c4f21e4f9dbf5058e7d44c", new Class[]{HighBoxFeeActivity.class, View.class}, Void.TYPE);
            // A redirect skips every lookup and leaves target unset.
            return;
        }
        this.target = target;
        // Each lookup writes straight into the activity's field, so those fields must stay visible
        // to this class.
        target.mLlFeeRule = Utils.findRequiredViewAsType(source, R.id.ll_fee_rule, "field 'mLlFeeRule'", LinearLayout.class);
        target.mLlEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLlEmptyView'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29c8d412bbc7b41412899a3af933aaab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29c8d412bbc7b41412899a3af933aaab", new Class[0], Void.TYPE);
            return;
        }
        HighBoxFeeActivity target = this.target;
        // Checking target before clearing it makes a repeated unbind fail with an exception
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so nothing may use them once unbind has
        // run.
        target.mLlFeeRule = null;
        target.mLlEmptyView = null;
        target.mRecyclerView = null;
    }
}
