/*
 * Adapter variant whose setItems copies the given items into its own list instead of keeping the
 * caller's reference, so later edits to the caller's list stay out until the next setItems, and
 * null clears all rows. Before that, a PatchProxy check can send the call elsewhere and skip the
 * body.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SimpleMultiTypeAdapter extends DefaultMultiTypeAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2145905396664295346L);
    }

    @Override
    public final void setItems(List items) {
        // When PatchProxy reports support for this call, it is dispatched there and the copy below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "01332ef07ef68a2ae09ffd64717f82dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "01332ef07ef68a2ae09ffd64717f82dd");
            return;
        }
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
}
