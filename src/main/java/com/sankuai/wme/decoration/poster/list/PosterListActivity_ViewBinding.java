/*
 * Binds the poster list screen's RecyclerView and pull-to-refresh container, and wires the
 * add-poster button to the activity's click handler. The constructor sets the two fields from the
 * source view and keeps the button view so unbind can remove its listener. Unbind nulls the
 * fields, the listener and the target, so a second call throws. Each entry point first lets
 * PatchProxy decide whether a redirect handles the call; if so, it dispatches there and returns
 * without further work.
 */
package com.sankuai.wme.decoration.poster.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class PosterListActivity_ViewBinding<T extends PosterListActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only so unbind can clear the click listener that the constructor set on it.
     */
    private View addPosterView;
    protected T target;

    @UiThread
    public PosterListActivity_ViewBinding(final T target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = PosterListActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "501e83b35d70567d8bd4bb2106da6132", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "501e83b35d70567d8bd4bb2106da6132");
            return;
        }
        this.target = target;
        target.mPosterList = Utils.findRequiredViewAsType(source, R.id.poster_list, "field 'mPosterList'", RecyclerView.class);
        target.mPullToLoadPosterView = Utils.findRequiredViewAsType(source, R.id.pull_to_load_poster, "field 'mPullToLoadPosterView'", PullToRefreshView.class);
        // findRequiredView throws if the button ID is missing; the message names the method that
        // needed the view.
        View view = Utils.findRequiredView(source, R.id.bottom_add_poster, "method 'navigateToAddPosterPage'");
        this.addPosterView = view;
        // DebouncingOnClickListener drops a click that follows one it just handled, so a quick
        // double tap opens the add-poster page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Object[] objArr = new Object[]{p0};
                ChangeQuickRedirect changeQuickRedirect = PosterListActivity_ViewBinding.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "79257820578b81ad0166ebd6cc04e025", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "79257820578b81ad0166ebd6cc04e025");
                    return;
                }
                // The listener calls the target captured when it was created, not this.target, so
                // it does not depend on whether unbind has run.
                target.navigateToAddPosterPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PosterListActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8ff968f72fe113cab17680a37e55973a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8ff968f72fe113cab17680a37e55973a");
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mPosterList = null;
        target.mPullToLoadPosterView = null;
        // Clearing the listener drops the button's reference to the anonymous listener, and
        // through it to the activity.
        this.addPosterView.setOnClickListener(null);
        this.addPosterView = null;
        this.target = null;
    }
}
