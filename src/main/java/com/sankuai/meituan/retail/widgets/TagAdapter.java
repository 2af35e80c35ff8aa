/*
 * Holds the list of items shown as tags and builds one View per item when a FlowLayout asks for
 * it. A single DataChangeListener, which TagFlowLayout sets to itself, is told to rebuild whenever
 * setData replaces the list or notifyDataChanged is called.
 */
package com.sankuai.meituan.retail.widgets;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import java.util.List;

public abstract class TagAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DataChangeListener changeListener;
    /**
     * May be null; getCount then reports 0.
     */
    public List<T> data;

    interface DataChangeListener {
        void onChanged();
    }

    public abstract View getView(FlowLayout flowLayout, int i, T t);

    public TagAdapter(List<T> list) {
        this.data = list;
    }

    /**
     * Replaces the list reference and notifies the listener; changes made inside the same list
     * object need an explicit notifyDataChanged.
     */
    public void setData(List<T> list) {
        Object[] objArr = new Object[]{list};
        ChangeQuickRedirect changeQuickRedirect = TagAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8c2357e315d67db4c5af8af232eb82e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8c2357e315d67db4c5af8af232eb82e0");
            return;
        }
        this.data = list;
        notifyDataChanged();
    }

    private void setChangeListener(DataChangeListener dataChangeListener) {
        this.changeListener = dataChangeListener;
    }

    public final int getCount() {
        List list = this.data;
        return list == null ? 0 : list.size();
    }

    public final T getItem(int i) {
        // No null or range check here, so callers must keep i within 0 to getCount() - 1 with data
        // non-null.
        return this.data.get(i);
    }

    public final void notifyDataChanged() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TagAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7c0220e72e633f80bb3fd13e41cc9728", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7c0220e72e633f80bb3fd13e41cc9728");
        } else if (this.changeListener != null) {
            this.changeListener.onChanged();
        }
    }
}
