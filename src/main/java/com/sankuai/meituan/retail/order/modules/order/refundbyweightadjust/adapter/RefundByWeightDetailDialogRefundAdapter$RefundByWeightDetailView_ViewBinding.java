/*
 * Connects a RefundByWeightDetailView to its two text views. The constructor looks both up in the
 * given source view and stores them on the target. unbind clears them and can run only once per
 * binding.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RefundByWeightDetailDialogRefundAdapter$RefundByWeightDetailView_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RefundByWeightDetailDialogRefundAdapter.RefundByWeightDetailView target;

    @UiThread
    public RefundByWeightDetailDialogRefundAdapter$RefundByWeightDetailView_ViewBinding(RefundByWeightDetailDialogRefundAdapter.RefundByWeightDetailView target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is dispatched there
        // and none of the lookups below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45441ad6468e91204b1e0eea72b4713e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45441ad6468e91204b1e0eea72b4713e");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView, naming the field in the message.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.retail_text_title, "field 'mTextTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.retail_text_subtitle, "field 'mSubtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundByWeightDetailDialogRefundAdapter.RefundByWeightDetailView target = this.target;
        // A second unbind finds target already null and fails, rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before its fields, so the binding and the holder stop referring to
        // each other.
        this.target = null;

        target.mTextTitle = null;
        target.mSubtitle = null;
    }
}
