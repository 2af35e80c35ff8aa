/*
 * Connects RetailHealthAddPosterAlbumActivity to its views. The public constructor looks up
 * album_grid and no_result_empty_view under the given root view and stores them in the activity's
 * fields, and unbind sets those fields back to null. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor first asks PatchProxy whether a
 * redirect exists and, if so, hands the call over instead of binding. A binding can be unbound
 * once, and a second call throws.
 */
package com.sankuai.meituan.retail.health.view;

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

public class RetailHealthAddPosterAlbumActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from binding until unbind. A null value marks the bindings as cleared.
     */
    public RetailHealthAddPosterAlbumActivity target;

    @UiThread
    private RetailHealthAddPosterAlbumActivity_ViewBinding(RetailHealthAddPosterAlbumActivity target) {
        // The delegated constructor binds the views first, so this PatchProxy check runs only
        // after binding has happened.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect,
                false, "91de6904655a7178fb6b9fb7b1273269",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect,
                    false, "91de6904655a7178fb6b9fb7b1273269");
        }
    }

    @UiThread
    public RetailHealthAddPosterAlbumActivity_ViewBinding(RetailHealthAddPosterAlbumActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect,
                false, "aaf603c0a12fb94f81143b2992c401be",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect,
                    false, "aaf603c0a12fb94f81143b2992c401be");
        } else {

            this.target = target;

            // findRequiredViewAsType fails when the id is missing or the view has another type,
            // and the quoted field name appears in the error.
            target.mAlbumGrid = Utils.findRequiredViewAsType(source, R.id.album_grid, "field 'mAlbumGrid'", GridView.class);
            target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
        }
    }

    static {
        Paladin.record(4578573993206418119L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthAddPosterAlbumActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind reaches the exception above.
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mAlbumGrid = null;
        target.mNoResultEmptyView = null;
    }
}
