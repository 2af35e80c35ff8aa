/*
 * Binds the title row's views for one OrderTitleViewBinder.ViewHolder. The constructor looks up
 * six children of the row view by id and stores them in the holder's public fields. unbind later
 * nulls those same six fields and drops the held target. The constructor must run first, and
 * unbind may run only once, because a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderCountDownView;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class OrderTitleViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being filled in; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private OrderTitleViewBinder.ViewHolder target;

    @UiThread
    public OrderTitleViewBinder$ViewHolder_ViewBinding(OrderTitleViewBinder.ViewHolder viewHolder, View view) {
        // When PatchProxy reports a patch for this constructor, the patch does the work and none
        // of the views below are looked up or stored.
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "378ab4cf91cac5e0f050dd9b22a9c3bb", 6917529027641081856L, new Class[]{OrderTitleViewBinder.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "378ab4cf91cac5e0f050dd9b22a9c3bb", new Class[]{OrderTitleViewBinder.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType fails if the id is missing from the row or its view is not of the
        // given class, and the quoted field name labels that failure.
        viewHolder.mTxtOrderNum = Utils.findRequiredViewAsType(view, R.id.txt_order_num, "field 'mTxtOrderNum'", TextView.class);
        viewHolder.mTxtOrderLogisitcsComplete = Utils.findRequiredViewAsType(view, R.id.txt_order_logisitcs_complete, "field 'mTxtOrderLogisitcsComplete'", TextView.class);
        viewHolder.mTxtOrderLogisitcsStatus = Utils.findRequiredViewAsType(view, R.id.txt_order_logisitcs_status, "field 'mTxtOrderLogisitcsStatus'", TextView.class);
        viewHolder.mViewTipTop = Utils.findRequiredViewAsType(view, R.id.view_tip_top, "field 'mViewTipTop'", OrderCountDownView.class);
        // These two are stored as plain View, so no type check is made on them.
        viewHolder.mOrderTitleTopBg = Utils.findRequiredView(view, R.id.order_title_top_bg, "field 'mOrderTitleTopBg'");
        viewHolder.mLlTxtOrderNum = Utils.findRequiredView(view, R.id.ll_txt_order_num, "field 'mLlTxtOrderNum'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b479ad6c91a6a1865d5e954e35798f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b479ad6c91a6a1865d5e954e35798f4", new Class[0], Void.TYPE);
            return;
        }
        OrderTitleViewBinder.ViewHolder viewHolder = this.target;
        // Guards against a second unbind, or one after a constructor whose body was skipped by a
        // patch.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping both the target and each view reference lets the row's views be released even
        // while this binding object is still held.
        this.target = null;
        viewHolder.mTxtOrderNum = null;
        viewHolder.mTxtOrderLogisitcsComplete = null;
        viewHolder.mTxtOrderLogisitcsStatus = null;
        viewHolder.mViewTipTop = null;
        viewHolder.mOrderTitleTopBg = null;
        viewHolder.mLlTxtOrderNum = null;
    }
}
