/*
 * Connects a quick-reply list footer holder's two LinearLayout fields to views inside its item
 * view, and later disconnects them. The constructor looks up each view by id in the given source
 * view and remembers the holder. unbind clears the holder's fields and the remembered reference,
 * so it can succeed only once per binding.
 */
package com.sankuai.wme.im.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class IMEditQuickReplyActivity$ChatQuickReplyAdapter$FooterViewHolder_ViewBinding implements Unbinder {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Non-null after a non-redirected constructor until unbind; its null state is how a second
	 * unbind is detected.
	 */
	private IMEditQuickReplyActivity.ChatQuickReplyAdapter.FooterViewHolder holder;

	@UiThread
	public IMEditQuickReplyActivity$ChatQuickReplyAdapter$FooterViewHolder_ViewBinding(IMEditQuickReplyActivity.ChatQuickReplyAdapter.FooterViewHolder target, View source) {
		if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b0268d63beaab25cecd0f0101b0fc394", 6917529027641081856L, new Class[]{IMEditQuickReplyActivity.ChatQuickReplyAdapter.FooterViewHolder.class, View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b0268d63beaab25cecd0f0101b0fc394", new Class[]{IMEditQuickReplyActivity.ChatQuickReplyAdapter.FooterViewHolder.class, View.class}, Void.TYPE);
		} else {
			this.holder = target;
			// findRequiredViewAsType fails with an error naming the quoted field when the id is
			// absent from source or the view has another type, so the layout and the holder must
			// stay in step.
			target.llAddMsg = Utils.findRequiredViewAsType(source, R.id.ll_add_msg, "field 'llAddMsg'", LinearLayout.class);
			target.llDeleteNotice = Utils.findRequiredViewAsType(source, R.id.ll_delete_notice, "field 'llDeleteNotice'", LinearLayout.class);
		}
	}

	@Override
	@CallSuper
	public void unbind() {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb2cef197d1d5e18e1f3385246efc44a", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb2cef197d1d5e18e1f3385246efc44a", new Class[0], Void.TYPE);
		} else {
			IMEditQuickReplyActivity.ChatQuickReplyAdapter.FooterViewHolder target = this.holder;
			// A second unbind throws here, as does an unbind after a redirected constructor left
			// the holder unset.
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				this.holder = null;
				target.llAddMsg = null;
				target.llDeleteNotice = null;
			}
		}
	}
}
