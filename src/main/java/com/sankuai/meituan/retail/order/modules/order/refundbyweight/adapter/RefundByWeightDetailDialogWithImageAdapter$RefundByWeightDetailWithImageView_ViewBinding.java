/*
 * Binds the image, title, price, count and maximum-amount views of a
 * RefundByWeightDetailWithImageView to ids in its row layout, and clears all five references on
 * unbind. The constructor must run before the holder's bindData touches any of these fields.
 * unbind may run only once per binding.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter;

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

public class RefundByWeightDetailDialogWithImageAdapter$RefundByWeightDetailWithImageView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * target is non-null exactly while the bindings are live; unbind uses it to detect a repeated
     * call.
     */
    public RefundByWeightDetailDialogWithImageAdapter.RefundByWeightDetailWithImageView target;

    @UiThread
    public RefundByWeightDetailDialogWithImageAdapter$RefundByWeightDetailWithImageView_ViewBinding(RefundByWeightDetailDialogWithImageAdapter.RefundByWeightDetailWithImageView target, View view) {
        // A registered patch replaces the whole constructor, and then none of the five fields is
        // assigned.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "e81dc09f176f360282b538ff8e9ddac4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "e81dc09f176f360282b538ff8e9ddac4");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is missing from the view or the view has another type. A
        // layout that lacks any of these ids therefore fails at binding time, not later when a
        // field is read.
        target.mImageFood = Utils.findRequiredViewAsType(view, R.id.retail_image_food ,"field 'mImageFood'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(view, R.id.retail_text_title ,"field 'mTextTitle'", TextView.class);
        target.mTextPrice = Utils.findRequiredViewAsType(view, R.id.retail_text_price ,"field 'mTextPrice'", TextView.class);
        target.mTextNum = Utils.findRequiredViewAsType(view, R.id.retail_text_num ,"field 'mTextNum'", TextView.class);
        target.mMostAmount = Utils.findRequiredViewAsType(view, R.id.retail_text_most_amount ,"field 'mMostAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundByWeightDetailDialogWithImageAdapter.RefundByWeightDetailWithImageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so any later unbind reaches the exception
            // above.
            this.target = null;

            target.mImageFood = null;
            target.mTextTitle = null;
            target.mTextPrice = null;
            target.mTextNum = null;
            target.mMostAmount = null;
        }
    }
}
