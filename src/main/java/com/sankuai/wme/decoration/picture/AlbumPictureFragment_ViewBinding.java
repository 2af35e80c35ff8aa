/*
 * Binds the four views of AlbumPictureFragment from its inflated layout into the fragment's
 * fields, as ButterKnife.bind in onCreateView expects, and clears them again on unbind. When a
 * Robust patch supports the constructor, the patch replaces the binding entirely.
 */
package com.sankuai.wme.decoration.picture;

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

public class AlbumPictureFragment_ViewBinding implements Unbinder {
    static {
        Paladin.record(-60934073945507233L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public AlbumPictureFragment target;

    @UiThread
    public AlbumPictureFragment_ViewBinding(AlbumPictureFragment target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = AlbumPictureFragment_ViewBinding.changeQuickRedirect;
        // If PatchProxy reports a patch for this constructor, the call is dispatched to it and no
        // field is bound here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8cb877ca71dbba60460ca0c1a5fd3447", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8cb877ca71dbba60460ca0c1a5fd3447");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.mPictureSearch = Utils.findRequiredViewAsType(source, R.id.picture_search, "field 'mPictureSearch'", TextView.class);
        target.mAlbumGv = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mAlbumGv'", GridView.class);
        target.mPullRecycle = Utils.findRequiredViewAsType(source, R.id.pull_recycle, "field 'mPullRecycle'", PullToRefreshView.class);
        target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumPictureFragment target = this.target;
        // A second unbind fails fast because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its old view tree.
        target.mPictureSearch = null;
        target.mAlbumGv = null;
        target.mPullRecycle = null;
        target.mNoResultEmptyView = null;
    }
}
