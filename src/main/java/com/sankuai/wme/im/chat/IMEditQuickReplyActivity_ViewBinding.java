/*
 * Ties the quick-reply editing screen's list, add-message label and add-message container to views
 * found by id, and clears them again on unbind. The public constructor searches a given source
 * view. The private one passes the activity's window decor view as that source, so it binds
 * against the whole window. unbind works once, nulling the three view fields and the stored
 * activity, and throws if repeated.
 */
package com.sankuai.wme.im.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.im.chat.detail.IMEditQuickReplyActivity;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class IMEditQuickReplyActivity_ViewBinding implements Unbinder {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Holds the bound activity only between a completed constructor and unbind.
	 */
	private IMEditQuickReplyActivity target;

	@UiThread
	private IMEditQuickReplyActivity_ViewBinding(IMEditQuickReplyActivity target) {
		// Java requires this(...) first, so the full binding, with its own PatchProxy check, has
		// already run before this constructor's check is reached.
		this(target, target.getWindow().getDecorView());
		if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "556f7454530096c0745407e8ee279af6", 6917529027641081856L, new Class[]{IMEditQuickReplyActivity.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "556f7454530096c0745407e8ee279af6", new Class[]{IMEditQuickReplyActivity.class}, Void.TYPE);
		}
	}

	@UiThread
	public IMEditQuickReplyActivity_ViewBinding(IMEditQuickReplyActivity target, View source) {
		if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "4dc584ab71bd7e19d06752dc118eea22", 6917529027641081856L, new Class[]{IMEditQuickReplyActivity.class, View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "4dc584ab71bd7e19d06752dc118eea22", new Class[]{IMEditQuickReplyActivity.class, View.class}, Void.TYPE);
		} else {
			this.target = target;
			// The list field is typed as EmptyRecyclerView, so the view under this id must be that
			// widget or the type check in findRequiredViewAsType fails.
			target.rvQuickReplyList = Utils.findRequiredViewAsType(source, R.id.rv_quick_reply_list, "field 'rvQuickReplyList'", EmptyRecyclerView.class);
			target.tvAddQuickMsg = Utils.findRequiredViewAsType(source, R.id.tv_add_quick_msg, "field 'tvAddQuickMsg'", TextView.class);
			target.llAddQuickMsg = Utils.findRequiredViewAsType(source, R.id.ll_add_quick_msg, "field 'llAddQuickMsg'", LinearLayout.class);
		}
	}

	@Override
	@CallSuper
	public void unbind() {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c14a1d86e49586f40ce16a09c1960dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c14a1d86e49586f40ce16a09c1960dd", new Class[0], Void.TYPE);
		} else {
			IMEditQuickReplyActivity target = this.target;
			// A null target means unbind already ran or the constructor body was redirected; both
			// cases throw.
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				this.target = null;
				target.rvQuickReplyList = null;
				target.tvAddQuickMsg = null;
				target.llAddQuickMsg = null;
			}
		}
	}
}
