/*
 * Binds the album fragment's grid and empty view from its inflated layout, and clears them again
 * on unbind. Both views are required, so a layout without either id fails at bind time.
 */
package com.sankuai.meituan.retail.health.poster.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class RetailHealthSelectThemeAlbumFragment_ViewBinding implements Unbinder {
    public RetailHealthSelectThemeAlbumFragment target;

    @UiThread
    public RetailHealthSelectThemeAlbumFragment_ViewBinding(RetailHealthSelectThemeAlbumFragment target, View source) {
        this.target = target;


        target.mAlbumGrid = Utils.findRequiredViewAsType(source, R.id.album_grid, "field 'mAlbumGrid'", GridView.class);
        target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RetailHealthSelectThemeAlbumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mAlbumGrid = null;

        target.mNoResultEmptyView = null;

    }

}
