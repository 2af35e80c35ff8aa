/*
 * Binds the search fragment's six views onto its fields, wires the search button to startSearch,
 * and undoes both in unbind. The click is attached here through a debouncing listener, which is
 * how the @OnClick on startSearch takes effect. If a Robust patch supports the constructor,
 * PatchProxy runs the patched code instead and nothing is bound.
 */
package com.sankuai.meituan.retail.health.picture;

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

public class RetailHealthPictureSearchFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment being bound. It becomes null once unbound, so a second unbind throws.
     */
    public RetailHealthPictureSearchFragment target;
    /**
     * Kept so that unbind can remove the click listener from the search button.
     */
    public View tvSearchView;

    static {
        Paladin.record(5342093954019383443L);
    }

    @UiThread
    public RetailHealthPictureSearchFragment_ViewBinding(final RetailHealthPictureSearchFragment retailHealthPictureSearchFragment, View view) {
        Object[] objArr = {retailHealthPictureSearchFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ad29eb37ab845cd85b5997338600ff1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ad29eb37ab845cd85b5997338600ff1");
            return;
        }
        this.target = retailHealthPictureSearchFragment;
        retailHealthPictureSearchFragment.mEtSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // The search button is looked up once and used for both the field and the click listener.
        // The description names both uses in the error raised when the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_search, "field 'mTvSearch' and method 'startSearch'");
        // castView fails if the view found is not a TextView.
        retailHealthPictureSearchFragment.mTvSearch = Utils.castView(findRequiredView, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        this.tvSearchView = findRequiredView;
        // The debouncing listener ignores a second click that arrives before the first click's
        // re-enable post has run, so a fast double tap starts only one search.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                retailHealthPictureSearchFragment.startSearch();
            }
        });
        retailHealthPictureSearchFragment.mGvPicture = Utils.findRequiredViewAsType(view, R.id.gv_picture, "field 'mGvPicture'", GridView.class);
        retailHealthPictureSearchFragment.mRefreshView = Utils.findRequiredViewAsType(view, R.id.pull_recycle, "field 'mRefreshView'", PullToRefreshView.class);
        retailHealthPictureSearchFragment.mSearchHint = Utils.findRequiredViewAsType(view, R.id.search_hint, "field 'mSearchHint'", LinearLayout.class);
        retailHealthPictureSearchFragment.mNoResultEmptyView = Utils.findRequiredViewAsType(view, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthPictureSearchFragment retailHealthPictureSearchFragment = this.target;
        if (retailHealthPictureSearchFragment != null) {
            this.target = null;
            retailHealthPictureSearchFragment.mEtSearch = null;
            retailHealthPictureSearchFragment.mTvSearch = null;
            retailHealthPictureSearchFragment.mGvPicture = null;
            retailHealthPictureSearchFragment.mRefreshView = null;
            retailHealthPictureSearchFragment.mSearchHint = null;
            retailHealthPictureSearchFragment.mNoResultEmptyView = null;
            // Detaching the listener means a later click no longer calls startSearch on the
            // unbound fragment.
            this.tvSearchView.setOnClickListener(null);
            this.tvSearchView = null;
            return;
        }
        // A repeated unbind fails here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
