/*
 * Connects a RefundByWeightView to its index and description text views. The constructor stores
 * them on the target, and unbind clears them; unbind may run only once.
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

public class RefundByWeightDialogInnerListRefundAdapter$RefundByWeightView_ViewBinding implements Unbinder {

	public static ChangeQuickRedirect changeQuickRedirect;
	public RefundByWeightDialogInnerListRefundAdapter.RefundByWeightView target;

	@UiThread
	public RefundByWeightDialogInnerListRefundAdapter$RefundByWeightView_ViewBinding(
			RefundByWeightDialogInnerListRefundAdapter.RefundByWeightView target, View source) {
		Object[] objArr = {target,source};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		// A PatchProxy replacement, when present, takes the whole call and the lookups are
		// skipped.
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e33fe26ca05bc196ea1699ed5cc348b", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e33fe26ca05bc196ea1699ed5cc348b");
			return;
		}
		this.target = target;
		// Each lookup throws if the id is missing from source or is not a TextView, with the field
		// name in the message.
		target.mTextIndex = Utils.findRequiredViewAsType(source, R.id.retail_text_index, "field 'mTextIndex'", TextView.class);
		target.mTextDescription = Utils
				.findRequiredViewAsType(source, R.id.retail_text_description, "field 'mTextDescription'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		RefundByWeightDialogInnerListRefundAdapter.RefundByWeightView target = this.target;
		// Guards against a second unbind, which would find target already cleared.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Target is cleared first, then its fields, leaving neither side referring to the other.
		this.target = null;

		target.mTextIndex = null;
		target.mTextDescription = null;
	}
}
