/*
 * Connects three views of a RetailOrderCompensateCard to the views in an inflated layout, and
 * releases them again. The constructor writes the divider, the expand label and the content list
 * into the target's fields. unbind clears those fields and drops the target, so each binding is
 * meant to be released exactly once.
 */
package com.sankuai.meituan.retail.card2.compensate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * RetailOrderCompensateCard的ViewBinding类，生成文件
 */
public class RetailOrderCompensateCard_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7871019580909156804L);
    }

    public RetailOrderCompensateCard target;

    @UiThread
    public RetailOrderCompensateCard_ViewBinding(RetailOrderCompensateCard target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is forwarded to it
        // and the lookups below are skipped, which leaves target unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d74aeba1d86f6599ac53e6e4d2f5f10", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d74aeba1d86f6599ac53e6e4d2f5f10");
            return;
        }
        this.target = target;
        // Each required lookup throws an exception naming the field when the id is absent. A
        // layout without these views therefore fails at bind time instead of later.
        target.dividerCompensate = Utils.findRequiredView(source, R.id.divider_compensate, "field 'dividerCompensate'");
        target.tvOrderCompensateExpand = Utils.findRequiredViewAsType(source, R.id.tv_order_compensate_expand, "field 'tvOrderCompensateExpand'", TextView.class);
        target.rvCompensatecontent = Utils.findRequiredViewAsType(source, R.id.rv_order_compensate_content, "field 'rvCompensatecontent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RetailOrderCompensateCard target = this.target;
        // A second unbind finds target already null and throws, so the same binding cannot be
        // released twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dividerCompensate = null;
        target.tvOrderCompensateExpand = null;
        target.rvCompensatecontent = null;
    }
}
