/*
 * Assigns three views of a ProductSkusActivity: the constructor looks each up by id and writes it
 * straight into the activity's fields. unbind nulls those fields once, and a second call throws.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widgets.SkuFrameView;

public class ProductSkusActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from the public constructor until unbind, which uses null to detect a repeat call.
     */
    public ProductSkusActivity activity;

    static {
        Paladin.record(2048855190172371303L);
    }

    @UiThread
    private ProductSkusActivity_ViewBinding(ProductSkusActivity activity) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window.
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "");
            return;
        }
    }

    @UiThread
    public ProductSkusActivity_ViewBinding(ProductSkusActivity target, View view) {
        // Taking this branch leaves the activity's fields unassigned and activity null, so a later
        // unbind throws.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "");
            return;
        } else {
            this.activity = target;
        }

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.mFrameView = Utils.findRequiredViewAsType(view, R.id.skuFrame, "field 'mFrameView'", SkuFrameView.class);
        target.mEmptyView = Utils.findRequiredView(view, R.id.emptyView, "field 'mEmptyView'");
        target.mConfirmBtn = Utils.findRequiredViewAsType(view, R.id.confirm, "field 'mConfirmBtn'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the target's fields be cleared after the binding field is nulled.
        ProductSkusActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        // Only the field references are cleared; the listeners that initView attached to these
        // views are not removed here.
        target.mFrameView = null;
        target.mEmptyView = null;
        target.mConfirmBtn = null;
    }
}
