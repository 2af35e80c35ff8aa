/*
 * Connects a RetailEditTitleFragment to its layout by looking up the poster text RecyclerView and
 * later releasing it. The constructor stores the fragment and assigns mPosterTxtRecycle from the
 * source view; unbind clears both and may succeed only once.
 */
package com.sankuai.meituan.retail.poster.online.fragment;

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

public class RetailEditTitleFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5806600237555665029L);
    }

    public RetailEditTitleFragment target;

    @UiThread
    public RetailEditTitleFragment_ViewBinding(RetailEditTitleFragment target,
                                               View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "d39e8d027ff3ca112f83187f89660033", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "d39e8d027ff3ca112f83187f89660033");
            return;
        }
        this.target = target;

        // Fails with an exception naming mPosterTxtRecycle when the id is missing from source or
        // the view found there is not a RecyclerView, so the field is never silently left null.
        target.mPosterTxtRecycle = Utils.findRequiredViewAsType(source, R.id.poster_txt_recycle, "field 'mPosterTxtRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailEditTitleFragment target = this.target;
        // A null target means unbind already ran, so a second call throws here instead of passing
        // quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the reference keeps the fragment from holding on to the RecyclerView of a
        // layout that is being torn down.
        target.mPosterTxtRecycle = null;
    }
}
