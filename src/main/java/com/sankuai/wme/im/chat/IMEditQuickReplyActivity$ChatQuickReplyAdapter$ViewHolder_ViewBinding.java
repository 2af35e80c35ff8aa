/*
 * Wires a quick-reply row holder to the delete icon, sort icon and message text found in the row's
 * view, and releases them on unbind. Binding stores the holder so unbind can null the same three
 * fields. After that the binding is spent, and a further unbind throws.
 */
package com.sankuai.wme.im.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class IMEditQuickReplyActivity$ChatQuickReplyAdapter$ViewHolder_ViewBinding implements Unbinder {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Set only on the non-redirected constructor path and cleared by unbind; null means there is
	 * nothing left to release.
	 */
	private IMEditQuickReplyActivity.ChatQuickReplyAdapter.ViewHolder holder;

	@UiThread
	public IMEditQuickReplyActivity$ChatQuickReplyAdapter$ViewHolder_ViewBinding(IMEditQuickReplyActivity.ChatQuickReplyAdapter.ViewHolder target, View source) {
		if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b780faaddb2dda33db98eb0413a866ed", 6917529027641081856L, new Class[]{IMEditQuickReplyActivity.ChatQuickReplyAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b780faaddb2dda33db98eb0413a866ed", new Class[]{IMEditQuickReplyActivity.ChatQuickReplyAdapter.ViewHolder.class, View.class}, Void.TYPE);
		} else {
			this.holder = target;
			// Each lookup is by id within source alone, so the views must belong to this row. A
			// missing id, or a view that is not the expected ImageView or TextView, makes the bind
			// fail at once.
			target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
			target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
			target.tvQuickReplyMsg = Utils.findRequiredViewAsType(source, R.id.tv_quick_reply_msg, "field 'tvQuickReplyMsg'", TextView.class);
		}
	}

	@Override
	@CallSuper
	public void unbind() {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7994fc10970c695f28de34d3d0d4e48", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7994fc10970c695f28de34d3d0d4e48", new Class[0], Void.TYPE);
		} else {
			IMEditQuickReplyActivity.ChatQuickReplyAdapter.ViewHolder target = this.holder;
			// The stored holder reference is the only record of whether this binding is still
			// live, so it guards against a double release.
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				this.holder = null;
				target.ivDelete = null;
				target.ivSort = null;
				target.tvQuickReplyMsg = null;
			}
		}
	}
}
