/*
 * Binds the compensation card's five views onto a ViewHolder by looking each one up by id in the
 * source view, and clears them again on unbind. The constructor fills the fields first, and unbind
 * later nulls every field and the stored target, so a second unbind throws IllegalStateException.
 * Both methods first ask PatchProxy whether a redirect applies and, if so, pass the call on and
 * return without running their own body.
 */
package com.sankuai.meituan.retail.card.compensate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailOrderCompensateViewBinder$ViewHolder_ViewBinding<T extends RetailOrderCompensateViewBinder.ViewHolder>
		implements Unbinder {

	/**
	 * Shared by all instances and handed to PatchProxy, which decides whether a method body is
	 * replaced.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null after unbind; unbind uses that to detect a repeated call.
	 */
	protected T target;

	@UiThread
	public RetailOrderCompensateViewBinder$ViewHolder_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2825faf4d28f1b8003a2e7cfdd516514", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2825faf4d28f1b8003a2e7cfdd516514");
            return;
        }
        this.target = target;
		// Each lookup finds the id in source and casts it to the given class; the quoted field
		// name is used in the error message when the view is missing.
		target.tvOrderCompensateFolder = Utils.findRequiredViewAsType(source, R.id.tv_order_compensate_folder,
                "field 'tvOrderCompensateFolder'", TextView.class);
		target.tvOrderFoodLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_food_label, "field 'tvOrderFoodLabel'",
                TextView.class);
		target.llCompensateItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_compensate_item_container,
                "field 'llCompensateItemContainer'", LinearLayout.class);
		target.llCompensateContainerFirst = Utils.findRequiredViewAsType(source, R.id.ll_compensate_container_first,
                "field 'llCompensateContainerFirst'", LinearLayout.class);
		target.rlOrderCompensate = Utils.findRequiredViewAsType(source, R.id.rl_order_compensate, "field 'rlOrderCompensate'",
                ConstraintLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6d7e040c84ed5ccc1fa487b9a11cdc9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6d7e040c84ed5ccc1fa487b9a11cdc9");
            return;
        }
        T target = this.target;
		// Reaching here with null means unbind already ran once for this binding.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			target.tvOrderCompensateFolder = null;
			target.tvOrderFoodLabel = null;
			target.llCompensateItemContainer = null;
			target.llCompensateContainerFirst = null;
			target.rlOrderCompensate = null;
			this.target = null;
		}
	}
}
