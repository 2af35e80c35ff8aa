/*
 * Connects a PosterListActivity to its inflated views. The constructor looks up the poster list
 * and the pull-to-refresh view by id, stores them in the activity's fields, and wires the
 * add-poster button to navigateToAddPosterPage. unbind undoes each of these steps, clearing the
 * fields and the click listener. The target and the button are kept so unbind can reach them, and
 * a second unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list;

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

import pnf.this_.object.does.not.Exist;

public class PosterListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; unbind treats null here as proof that the
     * bindings were already cleared.
     */
    private PosterListActivity activity;
    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View addPosterButton;

    @UiThread
    private PosterListActivity_ViewBinding(PosterListActivity target) {
        // The one-argument form uses the activity window's decor view as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "ff9c4f6f210a0117e409dc922f6557a5", 6917529027641081856L, new Class[]{PosterListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "ff9c4f6f210a0117e409dc922f6557a5", new Class[]{PosterListActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public PosterListActivity_ViewBinding(PosterListActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "670a5c789aa44ace15597b7919b420c1", 6917529027641081856L, new Class[]{PosterListActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "670a5c789aa44ace15597b7919b420c1", new Class[]{PosterListActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.activity = target;
        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type, so a layout mismatch fails at bind time rather than as a later null.
        target.mPosterList = Utils.findRequiredViewAsType(source, R.id.poster_list, "field 'mPosterList'", RecyclerView.class);
        target.mPullToLoadPosterView = Utils.findRequiredViewAsType(source, R.id.pull_to_load_poster, "field 'mPullToLoadPosterView'", PullToRefreshView.class);
        // The button is not stored in the activity; only its listener calls into the activity.
        View findRequiredView = Utils.findRequiredView(source, R.id.bottom_add_poster, "method 'navigateToAddPosterPage'");
        this.addPosterButton = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open the add-poster page twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.record(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b3be3c673c26c2203ee3bb9da3d439db", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b3be3c673c26c2203ee3bb9da3d439db", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.navigateToAddPosterPage();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c26c13d89f706187dc64e2e5886e797", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c26c13d89f706187dc64e2e5886e797", new Class[0], Void.TYPE);
            return;
        }
        PosterListActivity target = this.activity;
        if (target != null) {
            // Clearing activity first marks the binding as released, so any further unbind goes to
            // the exception.
            this.activity = null;
            target.mPosterList = null;
            target.mPullToLoadPosterView = null;
            this.addPosterButton.setOnClickListener(null);
            this.addPosterButton = null;
            return;
        }
        // Reached only when unbind is called after an earlier successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
