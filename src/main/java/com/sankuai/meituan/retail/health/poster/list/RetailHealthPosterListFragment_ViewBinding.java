/*
 * Holds the ButterKnife view bindings for RetailHealthPosterListFragment. The constructor looks up
 * three required child views by id in the given root and assigns them to the fragment's fields.
 * unbind clears those fields again and may run only once per instance.
 */
package com.sankuai.meituan.retail.health.poster.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RetailHealthPosterListFragment_ViewBinding implements Unbinder {
    static {
        Paladin.record(-6923394448602598555L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthPosterListFragment target;

    @UiThread
    public RetailHealthPosterListFragment_ViewBinding(RetailHealthPosterListFragment target, View source) {
        // If a patch handles this constructor, the call goes to the patch and the lookups below
        // are skipped.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "39cbe38e2e1811414357152ebee33a4e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "39cbe38e2e1811414357152ebee33a4e");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view
        // is of another type, and the quoted field description goes into its message.
        target.mPullToLoadPoster = Utils.findRequiredViewAsType(source, R.id.pull_to_load_poster, "field 'mPullToLoadPoster'", PullToRefreshView.class);
        target.mPosterList = Utils.findRequiredViewAsType(source, R.id.poster_list, "field 'mPosterList'", EmptyRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthPosterListFragment target = this.target;
        // target works as a once-only flag: a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the fragment's references to the views of the hierarchy being torn down.
        target.mPullToLoadPoster = null;
        target.mPosterList = null;
        target.mEmptyView = null;
    }
}
