/*
 * Finds the album grid and the empty view in the inflated layout, assigns them to the fragment's
 * fields, and clears them again on unbind. findRequiredViewAsType throws when a view with the id
 * is missing or has another type, so the layout must contain both.
 */
package com.sankuai.wme.decoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class SelectThemeAlbumFragment_ViewBinding<T extends SelectThemeAlbumFragment> implements Unbinder {
    /**
     * The Target.
     */
    protected T target;

    /**
     * Binds the views of the select theme album fragment.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public SelectThemeAlbumFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mAlbumGrid = Utils.findRequiredViewAsType(source, R.id.album_grid, "field 'mAlbumGrid'", GridView.class);
        target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled below, so a second unbind call throws instead of silently running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAlbumGrid = null;
        target.mNoResultEmptyView = null;

        this.target = null;
    }
}
