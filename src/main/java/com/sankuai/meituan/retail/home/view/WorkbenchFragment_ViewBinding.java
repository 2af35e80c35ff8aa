/*
 * Binds WorkbenchFragment's view fields through ButterKnife: the constructor looks up five
 * required views in the given root and assigns them, and unbind clears the same fields. The two
 * calls pair up once per binding, and a second unbind throws.
 */
package com.sankuai.meituan.retail.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.retail.R;
import com.sankuai.reco.refreshhoverlayout.RefreshHeader;

public class WorkbenchFragment_ViewBinding implements Unbinder {
    private WorkbenchFragment target;

    @UiThread
    public WorkbenchFragment_ViewBinding(WorkbenchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing from source or its view has another
        // type, and the quoted text names the field in that error.
        target.changePoiTV = Utils.findRequiredViewAsType(source, R.id.retail_wb_change_poi, "field 'changePoiTV'", TextView.class);
        target.menuRV = Utils.findRequiredViewAsType(source, R.id.retail_wb_top_menu, "field 'menuRV'", RecyclerView.class);
        target.msgCL = Utils.findRequiredViewAsType(source, R.id.retail_wb_message, "field 'msgCL'", ConstraintLayout.class);
        target.msgTitleTV = Utils.findRequiredViewAsType(source, R.id.retail_wb_msg_title, "field 'msgTitleTV'", TextView.class);
        target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.rh_refresh, "field 'refreshHeader'", RefreshHeader.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkbenchFragment target = this.target;
        // target doubles as a bound flag: it is cleared before the fields, so a repeat unbind is
        // caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the destroyed view hierarchy be collected while the
        // fragment object lives on.
        target.changePoiTV = null;
        target.menuRV = null;
        target.msgCL = null;
        target.msgTitleTV = null;
        target.refreshHeader = null;
    }
}
