/*
 * Binds the index and description text views of a RefundByWeightView to the ids in its inflated
 * layout, and drops both references on unbind.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RefundByWeightDialogInnerListDetailAdapter$RefundByWeightView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while the bindings are live; unbind clears it, so a second call throws.
     */
    public RefundByWeightDialogInnerListDetailAdapter.RefundByWeightView target;

    @UiThread
    public RefundByWeightDialogInnerListDetailAdapter$RefundByWeightView_ViewBinding(RefundByWeightDialogInnerListDetailAdapter.RefundByWeightView target, View view) {
        // When a patch handles this constructor, the view lookups are skipped and target stays
        // null.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "8cae21852f90d72adcf689a501a15ca7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "8cae21852f90d72adcf689a501a15ca7");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is absent or the view found is not a TextView.
        target.mTextIndex = Utils.findRequiredViewAsType(view, R.id.retail_text_index ,"field 'mTextIndex'", TextView.class);
        target.mTextDescription = Utils.findRequiredViewAsType(view, R.id.retail_text_description ,"field 'mTextDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundByWeightDialogInnerListDetailAdapter.RefundByWeightView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Reset before the fields, so the holder no longer counts as bound.
            this.target = null;

            target.mTextIndex = null;
            target.mTextDescription = null;
        }
    }
}
