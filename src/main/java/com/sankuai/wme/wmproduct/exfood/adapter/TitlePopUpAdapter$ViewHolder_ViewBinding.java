/*
 * Binds the two views of a title-popup row holder and clears them again. The constructor stores
 * the holder as target and fills its description TextView and select ImageView from the row view.
 * unbind nulls both fields and the target, so a second call throws.
 */
package com.sankuai.wme.wmproduct.exfood.adapter;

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

public class TitlePopUpAdapter$ViewHolder_ViewBinding<T extends TitlePopUpAdapter.ViewHolder> implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	protected T target;

	@UiThread
	public TitlePopUpAdapter$ViewHolder_ViewBinding(T t, View view) {
		Object[] objArr = {t, view};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		// When PatchProxy reports a replacement for this method, the call is dispatched to it and
		// nothing below runs, so the holder fields stay unset.
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f61e8344884511886f8c1de6705439b", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f61e8344884511886f8c1de6705439b");
			return;
		}
		this.target = t;
		// findRequiredViewAsType throws if the id is absent or the view has another type; the
		// quoted string only names the field in that error.
		t.mTvFoodTitleDesc = Utils.findRequiredViewAsType(view, R.id.tv_food_title_desc, "field 'mTvFoodTitleDesc'", TextView.class);
		t.mIvFoodSelect = Utils.findRequiredViewAsType(view, R.id.iv_food_select, "field 'mIvFoodSelect'", ImageView.class);
	}

	@Override // butterknife.Unbinder
	@CallSuper
	public void unbind() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b6c70aea877ff6fcf61e4d3c266e34a", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b6c70aea877ff6fcf61e4d3c266e34a");
			return;
		}
		T t = this.target;
		// A null target means unbind already ran, and that case falls through to the exception.
		if (t != null) {
			t.mTvFoodTitleDesc = null;
			t.mIvFoodSelect = null;
			this.target = null;
			return;
		}
		throw new IllegalStateException("Bindings already cleared.");
	}
}
