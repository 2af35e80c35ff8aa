/*
 * Binds and releases the two views of a WeightUnitHolder, the unit text and the selection image.
 * The constructor stores the holder and writes both found views into its fields; ButterKnife.bind
 * in the holder's constructor runs it. unbind later clears both fields and the kept target. The
 * calls must come in that order, and a second unbind throws.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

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

public class WeightUnitAdapter$WeightUnitHolder_ViewBinding<T extends WeightUnitAdapter.WeightUnitHolder> implements Unbinder {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	protected T target;

	@UiThread
	public WeightUnitAdapter$WeightUnitHolder_ViewBinding(final T target, final View source) {
		// When PatchProxy reports a replacement for this constructor, that runs instead and
		// neither view is bound here.
		if (PatchProxy.isSupport(new Object[]{target, source}, this, WeightUnitAdapter$WeightUnitHolder_ViewBinding.changeQuickRedirect, false, "2f9cce8104deff25f94cb41103247683", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, WeightUnitAdapter$WeightUnitHolder_ViewBinding.changeQuickRedirect, false, "2f9cce8104deff25f94cb41103247683");
			return;
		}
		this.target = target;
		// Each lookup fails with a message naming the field when the row lacks unit_tv as a
		// TextView or unit_sel_img as an ImageView.
		target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'mUnitTv'", TextView.class);
		target.mUnitSel = Utils.findRequiredViewAsType(source, R.id.unit_sel_img, "field 'mUnitSel'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		if (PatchProxy.isSupport(new Object[0], this, WeightUnitAdapter$WeightUnitHolder_ViewBinding.changeQuickRedirect, false, "c2750578c4991d0521d931ac94abff95", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, WeightUnitAdapter$WeightUnitHolder_ViewBinding.changeQuickRedirect, false, "c2750578c4991d0521d931ac94abff95");
			return;
		}
		final T target = this.target;
		// target is null only after an earlier unbind, so a repeated unbind is rejected instead of
		// passing silently.
		if (!(target != null)) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target.mUnitTv = null;
		target.mUnitSel = null;
		this.target = null;
	}
}
