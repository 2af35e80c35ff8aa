/*
 * Attaches a ReportDynamicView to three views found under an inflated root and detaches them
 * again. The constructor stores the component as target and assigns both text views and the
 * container. unbind clears target and those three fields, and throws if it is called a second
 * time.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ReportDynamicView_ViewBinding implements Unbinder {
    /**
     * Static hook read only by the constructor's PatchProxy guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ReportDynamicView target;

    static {
        Paladin.record(3266185433807474340L);
    }

    @UiThread
    public ReportDynamicView_ViewBinding(ReportDynamicView reportDynamicView, View view) {
        Object[] objArr = {reportDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f916ff05a1dc52e97849f4263de088a6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f916ff05a1dc52e97849f4263de088a6");
            return;
        }
        this.target = reportDynamicView;
        reportDynamicView.mTvLable = Utils.findRequiredViewAsType(view, R.id.tv_lable, "field 'mTvLable'", TextView.class);
        reportDynamicView.mTvSubLable = Utils.findRequiredViewAsType(view, R.id.tv_sub_lable, "field 'mTvSubLable'", TextView.class);
        reportDynamicView.mLlContainer = Utils.findRequiredViewAsType(view, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDynamicView reportDynamicView = this.target;
        if (reportDynamicView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a repeated unbind hits the null check above and
        // throws.
        this.target = null;
        reportDynamicView.mTvLable = null;
        reportDynamicView.mTvSubLable = null;
        reportDynamicView.mLlContainer = null;
    }
}
