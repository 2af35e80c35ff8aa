/*
 * Connects the activity's RecyclerView with id recycler_images to its mRecyclerImages field and
 * clears the field again on unbind. The one-argument constructor uses the window's decor view as
 * the search root and delegates to the two-argument one, which does the lookup.
 */
package com.sankuai.wme.decoration.poster.add.local;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddPosterLocalImageSelectActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AddPosterLocalImageSelectActivity target;

    static {
        Paladin.record(916001724280120203L);
    }

    @UiThread
    private AddPosterLocalImageSelectActivity_ViewBinding(AddPosterLocalImageSelectActivity target) {
        // The delegated constructor has already done the binding by the time the hook check below
        // runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this,
                changeQuickRedirect, false, "724b8ded951062af2de1c3fa778108fe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this,
                    changeQuickRedirect, false, "724b8ded951062af2de1c3fa778108fe");
            return;
        }

    }

    @UiThread
    public AddPosterLocalImageSelectActivity_ViewBinding(AddPosterLocalImageSelectActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this,
                changeQuickRedirect, false, "4754c66a8551f0a5aae847b642d2671d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this,
                    changeQuickRedirect, false, "4754c66a8551f0a5aae847b642d2671d");
            return;
        }

        this.target = target;

        // Throws if no view with this id exists under source or the view is not a RecyclerView;
        // the quoted field name is used in that error.
        target.mRecyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'mRecyclerImages'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPosterLocalImageSelectActivity target = this.target;
        // A second unbind fails here because target is nulled on the first call, before the
        // activity field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerImages = null;
    }
}
