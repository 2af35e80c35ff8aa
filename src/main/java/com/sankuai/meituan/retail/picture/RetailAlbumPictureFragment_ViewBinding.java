/*
 * Binds four views of RetailAlbumPictureFragment's inflated layout to its fields by id, and unbind
 * clears them again. The constructor first asks PatchProxy whether a redirect is installed. If one
 * is, it dispatches the call there and returns without binding anything. Otherwise it stores the
 * target and fills each field. unbind may run only once; a second call throws.
 */
package com.sankuai.meituan.retail.picture;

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

public class RetailAlbumPictureFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailAlbumPictureFragment target;

    static {
        Paladin.record(-7288299316761245797L);
    }

    @UiThread
    public RetailAlbumPictureFragment_ViewBinding(RetailAlbumPictureFragment target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = RetailAlbumPictureFragment_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "515510e66f6d1f0a458b223c5c550fc3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "515510e66f6d1f0a458b223c5c550fc3");
            return;
        }
        this.target = target;
        // findRequiredViewAsType raises an error naming the given field description when the id is
        // missing from source or holds a view of another type. A layout lacking any of these ids
        // therefore fails here, not later.
        target.mPictureSearch = Utils.findRequiredViewAsType(source, R.id.picture_search, "field 'mPictureSearch'", TextView.class);
        target.mAlbumGv = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mAlbumGv'", GridView.class);
        target.mPullRecycle = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'mPullRecycle'", PullToRefreshView.class);
        target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailAlbumPictureFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields are cleared, so any later call finds null and throws.
        // Clearing the fields drops the fragment's references to the views.
        this.target = null;
        target.mPictureSearch = null;
        target.mAlbumGv = null;
        target.mPullRecycle = null;
        target.mNoResultEmptyView = null;
    }
}
