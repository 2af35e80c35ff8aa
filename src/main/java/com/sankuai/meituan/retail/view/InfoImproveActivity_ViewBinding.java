/*
 * Fills the three view fields of InfoImproveActivity from a root view and clears them again on
 * unbind. The public constructor looks up each view by id, fails if any is absent, and records the
 * activity as target. unbind nulls the fields and target, and a second unbind throws because
 * target is already null.
 */
package com.sankuai.meituan.retail.view;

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
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class InfoImproveActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    public InfoImproveActivity target;

    static {
        Paladin.record(3281851619400498949L);
    }

    @UiThread
    private InfoImproveActivity_ViewBinding(InfoImproveActivity infoImproveActivity) {
        // Binding against the window's decor view means the activity's content view must already
        // be set; the patch check below runs only after binding has finished.
        this(infoImproveActivity, infoImproveActivity.getWindow().getDecorView());
        Object[] objArr = {infoImproveActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23795671c8355969dcff8a5c96debaa2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23795671c8355969dcff8a5c96debaa2");
        }
    }

    @UiThread
    public InfoImproveActivity_ViewBinding(InfoImproveActivity infoImproveActivity, View view) {
        Object[] objArr = {infoImproveActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a hot patch is installed for this constructor, PatchProxy runs it instead, and none
        // of the views are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a83fc77f2b49a65c2c5a53f95ce56f9b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a83fc77f2b49a65c2c5a53f95ce56f9b");
            return;
        }
        this.target = infoImproveActivity;
        // The field name string appears in the error when the id is missing, and the AsType
        // lookups also check the view's class.
        infoImproveActivity.recycleView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        infoImproveActivity.emptyView = Utils.findRequiredView(view, R.id.tv_empty, "field 'emptyView'");
        infoImproveActivity.mPullToRefreshView = Utils.findRequiredViewAsType(view, R.id.refresh_view, "field 'mPullToRefreshView'", PullToRefreshView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        InfoImproveActivity infoImproveActivity = this.target;
        if (infoImproveActivity != null) {
            this.target = null;
            infoImproveActivity.recycleView = null;
            infoImproveActivity.emptyView = null;
            infoImproveActivity.mPullToRefreshView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
