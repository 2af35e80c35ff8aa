/*
 * Binds and releases the fragment's four views for ButterKnife. The constructor looks up each view
 * by id in the inflated root and stores it in the matching fragment field, and unbind sets those
 * fields back to null. ButterKnife.bind in the fragment's onCreateView creates this object before
 * initViews runs, so the fields are set by the time initViews reads them.
 */
package com.sankuai.meituan.retail.health.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RetailHealthAlbumPictureFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields were filled. It becomes null after unbind, which marks the binding as
     * released.
     */
    public RetailHealthAlbumPictureFragment target;

    static {
        Paladin.record(-2349289202493103886L);
    }

    @UiThread
    public RetailHealthAlbumPictureFragment_ViewBinding(RetailHealthAlbumPictureFragment retailHealthAlbumPictureFragment, View view) {
        Object[] objArr = {retailHealthAlbumPictureFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, a registered patch performs the binding and none of the
        // fields below are set here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "853784e8c58c9555194af2500d7c6605", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "853784e8c58c9555194af2500d7c6605");
            return;
        }
        this.target = retailHealthAlbumPictureFragment;
        // findRequiredViewAsType throws if an id is missing or the view has another type, so a
        // layout lacking any of these four views fails at bind time.
        retailHealthAlbumPictureFragment.mPictureSearch = Utils.findRequiredViewAsType(view, R.id.picture_search, "field 'mPictureSearch'", TextView.class);
        retailHealthAlbumPictureFragment.mAlbumGv = Utils.findRequiredViewAsType(view, R.id.recycle, "field 'mAlbumGv'", GridView.class);
        retailHealthAlbumPictureFragment.mPullRecycle = Utils.findRequiredViewAsType(view, R.id.pull_recycle, "field 'mPullRecycle'", PullToRefreshView.class);
        retailHealthAlbumPictureFragment.mNoResultEmptyView = Utils.findRequiredViewAsType(view, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthAlbumPictureFragment retailHealthAlbumPictureFragment = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (retailHealthAlbumPictureFragment != null) {
            this.target = null;
            retailHealthAlbumPictureFragment.mPictureSearch = null;
            retailHealthAlbumPictureFragment.mAlbumGv = null;
            retailHealthAlbumPictureFragment.mPullRecycle = null;
            retailHealthAlbumPictureFragment.mNoResultEmptyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
