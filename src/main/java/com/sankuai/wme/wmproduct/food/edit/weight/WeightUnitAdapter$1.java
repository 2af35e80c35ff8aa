/*
 * Click handler for one row of WeightUnitAdapter. It keeps the adapter and the position captured
 * when the row was bound, and on click passes that position to the adapter's current
 * OnUnitSelectListener.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WeightUnitAdapter$1 implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public final WeightUnitAdapter adapter;

	public final int position;

	public WeightUnitAdapter$1(final WeightUnitAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		// When PatchProxy reports a replacement for this method, the replacement runs instead and
		// the listener is not called.
		if (PatchProxy.isSupport(new Object[]{view}, this, WeightUnitAdapter$1.changeQuickRedirect, false, "7d540a75ee52c2757f0d118877de0941", 4611686018427387906L)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, WeightUnitAdapter$1.changeQuickRedirect, false, "7d540a75ee52c2757f0d118877de0941");
			return;
		}
		// The listener is read at click time, so one set after binding still gets the click; with
		// no listener set, the click does nothing.
		if (WeightUnitAdapter.getListener(adapter) != null) {
			WeightUnitAdapter.getListener(adapter).onItemSelected(position);
		}
	}
}
