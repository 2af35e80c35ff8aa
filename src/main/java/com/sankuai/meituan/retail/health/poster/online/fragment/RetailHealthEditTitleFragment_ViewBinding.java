/*
 * Binds and clears the RecyclerView field of RetailHealthEditTitleFragment for ButterKnife. The
 * constructor looks the view up by id in the source view and stores it on the target. unbind drops
 * both the target reference and the field, and it may run only once per binding.
 */
package com.sankuai.meituan.retail.health.poster.online.fragment;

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

public class RetailHealthEditTitleFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6909322899330953408L);
    }

    public RetailHealthEditTitleFragment target;

    @UiThread
    public RetailHealthEditTitleFragment_ViewBinding(RetailHealthEditTitleFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "96077f09987a85c0fa33731dc17137d1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "96077f09987a85c0fa33731dc17137d1");
            return;
        }
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view is not a RecyclerView,
        // and it names the field in its message.
        target.mPosterTxtRecycle = Utils.findRequiredViewAsType(source, R.id.poster_txt_recycle, "field 'mPosterTxtRecycle'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RetailHealthEditTitleFragment target = this.target;
        // A second unbind finds the target already set to null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the field, so the binding no longer holds the
        // fragment even though the field is reset afterwards.
        this.target = null;

        target.mPosterTxtRecycle = null;
    }
}
