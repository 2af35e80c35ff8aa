/*
 * Connects the title and subtitle text views of a RefundByWeightDetailView to views in its row
 * layout, and clears both references again on unbind.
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

/**
 * A non-null target means the bindings are live; unbind resets it to null so that a second call
 * can be detected.
 */
public class RefundByWeightDetailDialogAdapter$RefundByWeightDetailView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RefundByWeightDetailDialogAdapter.RefundByWeightDetailView target;

    @UiThread
    public RefundByWeightDetailDialogAdapter$RefundByWeightDetailView_ViewBinding(RefundByWeightDetailDialogAdapter.RefundByWeightDetailView target, View view) {
        // If a patch is registered for this constructor, PatchProxy runs it instead, so the
        // lookups below are skipped and target stays unset.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "dd117789ff0ba069a56882b5c62b4bae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "dd117789ff0ba069a56882b5c62b4bae");
            return;
        }
        this.target = target;
        // findRequiredViewAsType finds the id under the given root and casts it, and throws an
        // exception that names the field when the id is absent.
        target.mTextTitle = Utils.findRequiredViewAsType(view, R.id.retail_text_title, "field 'mTextTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(view, R.id.retail_text_subtitle, "field 'mSubtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundByWeightDetailDialogAdapter.RefundByWeightDetailView target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextTitle = null;
        target.mSubtitle = null;
    }
}
