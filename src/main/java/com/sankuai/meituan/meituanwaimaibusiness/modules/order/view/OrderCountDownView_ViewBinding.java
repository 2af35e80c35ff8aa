/*
 * ButterKnife binding for OrderCountDownView: the public constructor finds the four child views by
 * id under source and writes them into target's public fields. unbind nulls those fields and the
 * stored target, and throws if called twice. Each id must exist in the inflated layout, or binding
 * fails at construction.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class OrderCountDownView_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	static {
		Paladin.record(1759950078855592650L);
	}
	public OrderCountDownView target;

	/**
	 * Uses the view itself as the search root for its children.
	 */
	@UiThread
	private OrderCountDownView_ViewBinding(OrderCountDownView orderCountDownView) {
		this(orderCountDownView, orderCountDownView);
		if (PatchProxy.isSupport(new Object[] {orderCountDownView}, this, changeQuickRedirect, false, "5af1de4afb9abbbaffeef09de66cf552", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[] {orderCountDownView}, this, changeQuickRedirect, false, "5af1de4afb9abbbaffeef09de66cf552");
			return;
		}
	}

	@UiThread
	public OrderCountDownView_ViewBinding(OrderCountDownView target, View source) {
		// When a patch is registered for this constructor, it is forwarded and no view fields are
		// assigned here.
		if (PatchProxy.isSupport(new Object[] {target, source}, this, changeQuickRedirect, false, "2f3eaf0b88eb924b9f102ca7ee95b1ce", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[] {target, source}, this, changeQuickRedirect, false, "2f3eaf0b88eb924b9f102ca7ee95b1ce");
			return;
		}
		// Kept so unbind can find the view; a null value means bindings were already cleared.
		this.target = target;

		// findRequiredViewAsType throws if an id is missing or its view has another class; the
		// quoted field name appears in that error.
		target.txtCountdownDesc = Utils.findRequiredViewAsType(source, R.id.txt_countdown_desc, "field 'txtCountdownDesc'", TextView.class);
		target.cdvCountdown = Utils.findRequiredViewAsType(source, R.id.cdv_countdown, "field 'cdvCountdown'", CustomCountDownView.class);
		target.llCountdownView = Utils.findRequiredViewAsType(source, R.id.ll_countdown_view, "field 'llCountdownView'", LinearLayout.class);
		target.imgCountDown = Utils.findRequiredViewAsType(source, R.id.img_count_down, "field 'imgCountDown'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copied into a local so the stored reference can be nulled before clearing the view
		// fields.
		OrderCountDownView target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Afterwards getCustomDownView returns null, so callers must not use the timer after
		// unbind.
		target.txtCountdownDesc = null;
		target.cdvCountdown = null;
		target.llCountdownView = null;
		target.imgCountDown = null;
	}
}
