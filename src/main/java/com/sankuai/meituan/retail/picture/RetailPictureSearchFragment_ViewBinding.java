/*
 * Binds RetailPictureSearchFragment's six views from the inflated layout and routes clicks on the
 * search button to startSearch, then detaches them again on unbind. The search button view is kept
 * in searchView so that unbind can remove the click listener installed here. unbind may run only
 * once after construction, because a second call throws.
 */
package com.sankuai.meituan.retail.picture;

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

public class RetailPictureSearchFragment_ViewBinding implements Unbinder {
    /**
     * @Fields changeQuickRedirect : 替身Id
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound fragment; it is set to null by unbind, which is how a repeated unbind is detected.
     */
    public RetailPictureSearchFragment fragment;
    /**
     * Search button view, kept only so its click listener can be cleared on unbind.
     */
    public View searchView;

    static {
        Paladin.record(-5011651814779651551L);
    }

    @UiThread
    public RetailPictureSearchFragment_ViewBinding(final RetailPictureSearchFragment retailPictureSearchFragment, View view) {
        Object[] objArr = {retailPictureSearchFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c58994f2f99193b4dba2f5d0e1023f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c58994f2f99193b4dba2f5d0e1023f3");
            return;
        }
        this.fragment = retailPictureSearchFragment;
        retailPictureSearchFragment.mEtSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // tv_search is looked up once and then cast, so one view serves as both the mTvSearch
        // field and the click target. A missing id or a wrong type throws with the quoted
        // description.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_search, "field 'mTvSearch' and method 'startSearch'");
        retailPictureSearchFragment.mTvSearch = Utils.castView(findRequiredView, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        this.searchView = findRequiredView;
        // Clicks pass through ButterKnife's debouncing listener, which drops repeat clicks in
        // quick succession, and then call startSearch on the captured fragment.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                retailPictureSearchFragment.startSearch();
            }
        });
        retailPictureSearchFragment.mGvPicture = Utils.findRequiredViewAsType(view, R.id.gv_picture, "field 'mGvPicture'", GridView.class);
        retailPictureSearchFragment.mRefreshView = Utils.findRequiredViewAsType(view, R.id.pull_recycle, "field 'mRefreshView'", PullToRefreshView.class);
        retailPictureSearchFragment.mSearchHint = Utils.findRequiredViewAsType(view, R.id.search_hint, "field 'mSearchHint'", LinearLayout.class);
        retailPictureSearchFragment.mNoResultEmptyView = Utils.findRequiredViewAsType(view, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailPictureSearchFragment retailPictureSearchFragment = this.fragment;
        if (retailPictureSearchFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        retailPictureSearchFragment.mEtSearch = null;
        retailPictureSearchFragment.mTvSearch = null;
        retailPictureSearchFragment.mGvPicture = null;
        retailPictureSearchFragment.mRefreshView = null;
        retailPictureSearchFragment.mSearchHint = null;
        retailPictureSearchFragment.mNoResultEmptyView = null;
        // Removes the listener before the reference is dropped, so the view no longer calls into
        // the fragment.
        this.searchView.setOnClickListener(null);
        this.searchView = null;
    }
}
