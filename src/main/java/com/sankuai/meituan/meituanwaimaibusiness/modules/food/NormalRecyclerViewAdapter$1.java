/*
 * Handles a tap on one row of NormalRecyclerViewAdapter. It looks up the row's string by the
 * position captured when the row was bound, reports it to the adapter's listener, adds it to the
 * selected list and redraws, so the row is rebound as disabled.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NormalRecyclerViewAdapter$1 implements View.OnClickListener {
    /**
     * Robust patch hook; when a patch supports onClick, the patch runs and the body below is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final NormalRecyclerViewAdapter adapter;
    public final int position;

    public NormalRecyclerViewAdapter$1(NormalRecyclerViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "12328255b6e226b510e80841efc5a812", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "12328255b6e226b510e80841efc5a812", new Class[]{View.class}, Void.TYPE);
            return;
        }

        // The position was fixed at bind time, so it must still point at the same string in items
        // when the tap arrives.
        String s = (String) NormalRecyclerViewAdapter.getItems(this.adapter).get(this.position);
        if (NormalRecyclerViewAdapter.getListener(this.adapter) != null) {
            NormalRecyclerViewAdapter.getListener(this.adapter).onItemSelected(s);
        }
        // The string is added before the redraw so that isSelected finds it when the row is
        // rebound.
        NormalRecyclerViewAdapter.getSelectedItems(this.adapter).add(s);
        this.adapter.notifyDataSetChanged();
    }
}
