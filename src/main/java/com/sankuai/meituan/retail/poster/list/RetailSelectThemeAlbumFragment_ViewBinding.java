/*
 * Looks up the fragment's grid and empty view in the inflated layout and assigns them to its
 * fields, then clears them on unbind. ButterKnife's findRequiredViewAsType throws if either id is
 * missing or holds a view of another type.
 */
package com.sankuai.meituan.retail.poster.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class RetailSelectThemeAlbumFragment_ViewBinding implements Unbinder {
    static {
        Paladin.record(7287053384391278945L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailSelectThemeAlbumFragment fragment;

    @UiThread
    public RetailSelectThemeAlbumFragment_ViewBinding(RetailSelectThemeAlbumFragment fragment, View source) {
        // When PatchProxy reports a patch, the dispatched code runs instead and neither the
        // fragment reference nor its fields are set here.
        if (PatchProxy.isSupport(new Object[]{fragment, source}, this, changeQuickRedirect, false, "c510915318e563fa2502b4c7c5e160e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, source}, this, changeQuickRedirect, false, "c510915318e563fa2502b4c7c5e160e6");
            return;
        }
        this.fragment = fragment;
        fragment.mAlbumGrid = Utils.findRequiredViewAsType(source, R.id.album_grid, "field 'mAlbumGrid'", GridView.class);
        fragment.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RetailSelectThemeAlbumFragment fragment = this.fragment;
        // Unbinding works once; the fragment reference is nulled, so a second call throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        // Nulling the fields stops the fragment from holding views after its layout is gone.
        fragment.mAlbumGrid = null;
        fragment.mNoResultEmptyView = null;
    }
}
