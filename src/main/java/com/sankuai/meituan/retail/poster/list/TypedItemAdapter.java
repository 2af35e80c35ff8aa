/*
 * Abstract recycler adapter whose rows report their own view type. getItemViewType reads
 * getViewType from the item at that position and falls back to NO_TYPE (999) when getItem returns
 * null. The context is stored for subclasses.
 */
package com.sankuai.meituan.retail.poster.list;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;

public abstract class TypedItemAdapter<T extends TypedItem> extends BaseRecyclerAdapter<T> {
    public static final int NO_TYPE = 999;
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public Context context;

    public TypedItemAdapter(@NonNull Context context) {
        // When PatchProxy reports a patch, the dispatched code runs and context is not assigned
        // here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0e020e138bd3c8500d97988dab9d2e93", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0e020e138bd3c8500d97988dab9d2e93");
            return;
        }
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // A patched build returns the dispatched value and skips the item lookup below.
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5f0f184f86143795d5839882a875fdd7", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5f0f184f86143795d5839882a875fdd7");
        }
        TypedItem item = getItem(position);
        return item != null ? item.getViewType() : NO_TYPE;
    }

    @NonNull
    private Context clearData() {
        return context;
    }
}
