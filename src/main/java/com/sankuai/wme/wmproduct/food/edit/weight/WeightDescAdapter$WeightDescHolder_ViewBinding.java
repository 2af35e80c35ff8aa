/*
 * Binds and releases the description TextView of a WeightDescHolder. The constructor stores the
 * holder and writes the found view into its mDescTv; ButterKnife.bind in the holder's constructor
 * runs it. unbind later clears that field and the kept target. The calls must come in that order,
 * and a second unbind throws.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class WeightDescAdapter$WeightDescHolder_ViewBinding<T extends WeightDescAdapter.WeightDescHolder> implements Unbinder {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	protected T target;

	@UiThread
	public WeightDescAdapter$WeightDescHolder_ViewBinding(final T target, final View source) {
		// When PatchProxy reports a replacement for this constructor, that runs instead and no
		// view is bound here.
		if (PatchProxy.isSupport(new Object[]{target, source}, this, WeightDescAdapter$WeightDescHolder_ViewBinding.changeQuickRedirect, false, "b9364e141297252530acef077f1ee590", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, WeightDescAdapter$WeightDescHolder_ViewBinding.changeQuickRedirect, false, "b9364e141297252530acef077f1ee590");
			return;
		}
		this.target = target;
		// Fails with a message naming mDescTv when the inflated row has no desc_tv view of type
		// TextView.
		target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		if (PatchProxy.isSupport(new Object[0], this, WeightDescAdapter$WeightDescHolder_ViewBinding.changeQuickRedirect, false, "0136a32e69551ced98c7b9c88917c52f", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, WeightDescAdapter$WeightDescHolder_ViewBinding.changeQuickRedirect, false, "0136a32e69551ced98c7b9c88917c52f");
			return;
		}
		final T target = this.target;
		// target is null only after an earlier unbind, so a repeated unbind is rejected instead of
		// passing silently.
		if (!(target != null)) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target.mDescTv = null;
		this.target = null;
	}
}
