/*
 * Wires the poster list activity's view fields to views found in a source view and routes clicks
 * on the bottom add-poster view to the activity's navigateToAddPosterPage. The public constructor
 * looks up four required views by id and assigns them to the activity's fields. It keeps the
 * add-poster view so that unbind can detach its listener later. unbind clears those fields, the
 * listener and the stored references, and it works only once per binding, because a second call
 * finds no activity and throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

import pnf.this_.object.does.not.Exist;

public class SpecialPosterListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the constructor and nulled by unbind; a null value here is what marks the binding as
     * already cleared.
     */
    private SpecialPosterListActivity activity;
    /**
     * Held only so unbind can remove the click listener and drop the view.
     */
    private View addPosterButton;

    @UiThread
    private SpecialPosterListActivity_ViewBinding(SpecialPosterListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "7adaaf83ad557615456eba68b1ca0f2e", 6917529027641081856L, new Class[]{SpecialPosterListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "7adaaf83ad557615456eba68b1ca0f2e", new Class[]{SpecialPosterListActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SpecialPosterListActivity_ViewBinding(SpecialPosterListActivity target, View source) {
        // If a patch claims this constructor, its dispatch replaces all of the binding below, and
        // the activity's fields stay unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "cf185a49f6dda992fab5ebd71d560ca8", 6917529027641081856L, new Class[]{SpecialPosterListActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "cf185a49f6dda992fab5ebd71d560ca8", new Class[]{SpecialPosterListActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.activity = target;
        // Each required lookup throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLlEmpty'", LinearLayout.class);
        target.mPosterList = Utils.findRequiredViewAsType(source, R.id.poster_list, "field 'mPosterList'", EmptyRecyclerView.class);
        target.mPullToLoadPosterView = Utils.findRequiredViewAsType(source, R.id.pull_to_load_poster, "field 'mPullToLoadPosterView'", PullToRefreshView.class);
        target.mRefreshEmpty = Utils.findRequiredViewAsType(source, R.id.refresh_empty, "field 'mRefreshEmpty'", EmptyView.class);
        View view = Utils.findRequiredView(source, R.id.bottom_add_poster, "method 'navigateToAddPosterPage'");
        this.addPosterButton = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a quick burst of taps triggers only one navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View p0) {
                Exist.mark(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "073954a4579c0f8ac7ebe95b9a048397", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "073954a4579c0f8ac7ebe95b9a048397", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Calls through the captured constructor argument, not the binding's field; unbind
                // removes this listener, so it cannot fire after the binding is cleared.
                target.navigateToAddPosterPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "418c9842e6d4afd123913b4a9a963e8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "418c9842e6d4afd123913b4a9a963e8b", new Class[0], Void.TYPE);
            return;
        }
        SpecialPosterListActivity target = this.activity;
        // A null activity means unbind has already run, so a repeated call fails here instead of
        // clearing the views twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is cleared before the views are, so any later call stops at the
        // check above.
        this.activity = null;
        target.mLlEmpty = null;
        target.mPosterList = null;
        target.mPullToLoadPosterView = null;
        target.mRefreshEmpty = null;
        // Detaching the listener drops the view's hold on the anonymous listener, and through it
        // on the activity.
        this.addPosterButton.setOnClickListener(null);
        this.addPosterButton = null;
    }
}
