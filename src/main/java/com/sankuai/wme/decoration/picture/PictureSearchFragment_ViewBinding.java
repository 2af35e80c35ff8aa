/*
 * Binds PictureSearchFragment's six view fields from the inflated layout and routes clicks on the
 * search text view to startSearch. The constructor looks up each view by id and throws if one is
 * absent or of the wrong type. The search view is also kept in tvSearchView so that unbind can
 * remove its listener. unbind clears the fields, detaches that listener and throws if called a
 * second time.
 */
package com.sankuai.wme.decoration.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class PictureSearchFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PictureSearchFragment target;
    /**
     * Held on its own because unbind nulls the fragment's mTvSearch, yet still needs the view to
     * remove its click listener.
     */
    public View tvSearchView;

    static {
        Paladin.record(-4177559237234429936L);
    }
    @UiThread
    public PictureSearchFragment_ViewBinding(final PictureSearchFragment target, View source) {
        Object[] args = {target, source};
        // A registered patch that supports this call takes over, and none of the views get bound.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "875ed60dfa223b4bcc12c20a00815218",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "875ed60dfa223b4bcc12c20a00815218");
            return;
        }
        this.target = target;
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // Looked up untyped first, because the same view serves both as the TextView field and as
        // the click source.
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'startSearch'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        this.tvSearchView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap starts at most one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startSearch();
            }
        });
        target.mGvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'mGvPicture'", GridView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'mRefreshView'", PullToRefreshView.class);
        target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'mSearchHint'", LinearLayout.class);
        target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureSearchFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mEtSearch = null;
        target.mTvSearch = null;
        target.mGvPicture = null;
        target.mRefreshView = null;
        target.mSearchHint = null;
        target.mNoResultEmptyView = null;

        // Detaching the listener stops the view from keeping a reference to the fragment after
        // unbinding.
        this.tvSearchView.setOnClickListener(null);
        this.tvSearchView = null;
    }
}
