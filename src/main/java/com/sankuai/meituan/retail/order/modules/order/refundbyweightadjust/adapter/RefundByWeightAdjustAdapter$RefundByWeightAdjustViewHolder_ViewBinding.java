/*
 * Binds the six view fields of a RefundByWeightAdjustViewHolder to child views of its row layout,
 * and clears them again on unbind. The constructor looks up each view by id and expected type and
 * stores the holder as target. unbind then nulls those fields and the target, so it can run only
 * once per binding and only after a normal construction.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.widget.RetailOrderMultiItemsView;

public class RefundByWeightAdjustAdapter$RefundByWeightAdjustViewHolder_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook from the Robust library; when it is set and PatchProxy reports support, the
     * constructor hands its arguments to the patch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RefundByWeightAdjustAdapter.RefundByWeightAdjustViewHolder target;

    @UiThread
    public RefundByWeightAdjustAdapter$RefundByWeightAdjustViewHolder_ViewBinding(RefundByWeightAdjustAdapter.RefundByWeightAdjustViewHolder refundByWeightAdjustViewHolder, View view) {
        Object[] objArr = {refundByWeightAdjustViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch takes over, the constructor returns before setting target or any field, so
        // a later unbind on this instance throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d95b9a113057eb4e791310ea749ef1bb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d95b9a113057eb4e791310ea749ef1bb");
            return;
        }
        this.target = refundByWeightAdjustViewHolder;
        // findRequiredViewAsType throws if the id is absent from the row view or the view has
        // another type; the quoted field name only labels that error message.
        refundByWeightAdjustViewHolder.mImageFood = Utils.findRequiredViewAsType(view, R.id.retail_image_food, "field 'mImageFood'", ImageView.class);
        refundByWeightAdjustViewHolder.mTextTitle = Utils.findRequiredViewAsType(view, R.id.retail_text_title, "field 'mTextTitle'", TextView.class);
        refundByWeightAdjustViewHolder.mTextPrice = Utils.findRequiredViewAsType(view, R.id.retail_text_price, "field 'mTextPrice'", TextView.class);
        refundByWeightAdjustViewHolder.mTextNum = Utils.findRequiredViewAsType(view, R.id.retail_text_num, "field 'mTextNum'", TextView.class);
        refundByWeightAdjustViewHolder.mMultiItemsView = Utils.findRequiredViewAsType(view, R.id.retail_list_inner, "field 'mMultiItemsView'", RetailOrderMultiItemsView.class);
        refundByWeightAdjustViewHolder.mMostAmount = Utils.findRequiredViewAsType(view, R.id.retail_text_most_amount, "field 'mMostAmount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RefundByWeightAdjustAdapter.RefundByWeightAdjustViewHolder refundByWeightAdjustViewHolder = this.target;
        // A null target means the bindings were already cleared (or never set), and a repeated
        // unbind fails with IllegalStateException instead of silently passing.
        if (refundByWeightAdjustViewHolder != null) {
            this.target = null;
            refundByWeightAdjustViewHolder.mImageFood = null;
            refundByWeightAdjustViewHolder.mTextTitle = null;
            refundByWeightAdjustViewHolder.mTextPrice = null;
            refundByWeightAdjustViewHolder.mTextNum = null;
            refundByWeightAdjustViewHolder.mMultiItemsView = null;
            refundByWeightAdjustViewHolder.mMostAmount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
