/*
 * Connects the three view fields of a session fragment to the views in its inflated layout and
 * clears them again on unbind. The constructor looks each id up in the given root view and stores
 * the fragment as target; unbind nulls the three fields and the target, so a second unbind throws.
 */
package com.sankuai.meituan.retail.view.fragment.session;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BaseSessionFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields were filled; set back to null by unbind, which is how a repeated
     * unbind is detected.
     */
    public BaseSessionFragment target;

    static {
        Paladin.record(1115351703764031429L);
    }

    @UiThread
    public BaseSessionFragment_ViewBinding(BaseSessionFragment baseSessionFragment, View view) {
        Object[] args = {baseSessionFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "36e8daaa9a322a0227f66f535f383094", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "36e8daaa9a322a0227f66f535f383094");
            return;
        }
        this.target = baseSessionFragment;
        // Required lookups: the layout must hold recyclerView, errorPage and progressBar; the
        // typed lookups also cast to RecyclerView and ProgressBar.
        baseSessionFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        baseSessionFragment.mErrorPage = Utils.findRequiredView(view, R.id.errorPage, "field 'mErrorPage'");
        baseSessionFragment.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSessionFragment baseSessionFragment = this.target;
        if (baseSessionFragment != null) {
            // Target is cleared first so the null check above fails on any later call.
            this.target = null;
            baseSessionFragment.mRecyclerView = null;
            baseSessionFragment.mErrorPage = null;
            baseSessionFragment.mProgressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
