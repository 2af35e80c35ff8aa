/*
 * Click handler for one row of WeightDescAdapter. It keeps the adapter and the position captured
 * when the row was bound, and on click passes that position to the adapter's current
 * OnDescSelectListener.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WeightDescAdapter$1 implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public final WeightDescAdapter adapter;

	public final int position;

	public WeightDescAdapter$1(final WeightDescAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		// When PatchProxy reports a replacement for this method, the replacement runs instead and
		// the listener is not called.
		if (PatchProxy.isSupport(new Object[]{view}, this, WeightDescAdapter$1.changeQuickRedirect, false, "047cdf583fb9125a47893abd295bbd98", 4611686018427387906L)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, WeightDescAdapter$1.changeQuickRedirect, false, "047cdf583fb9125a47893abd295bbd98");
			return;
		}
		// The listener is read at click time, so one set after binding still gets the click; with
		// no listener set, the click does nothing.
		if (WeightDescAdapter.getListener(adapter) != null) {
			WeightDescAdapter.getListener(adapter).onItemSelected(position);
		}
	}
}
