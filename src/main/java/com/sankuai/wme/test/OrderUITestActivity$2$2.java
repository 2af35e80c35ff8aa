/*
 * Keeps the activity's checked-item list in step with one row's checkbox. Checking adds the row's
 * item once and unchecking removes it, so the list acts as a set of selected entries. The adapter
 * reads the same list to restore each checkbox when a row is bound.
 */
package com.sankuai.wme.test;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.test.info.ListItemInfo;

public final class OrderUITestActivity$2$2 implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderUITestActivity$2 adapter;
    public final int position;

    public OrderUITestActivity$2$2(OrderUITestActivity$2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8cf96564a6db4d61db1d98488b04bd7c", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8cf96564a6db4d61db1d98488b04bd7c", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        ListItemInfo item = OrderUITestActivity$2.getItemFor(this.adapter, this.position);
        if (z) {
            // The contains check prevents duplicates. onBindViewHolder calls setChecked after
            // setting this listener, and a recycled, unchecked box set to true fires it for an
            // item already in the list.
            if (!this.adapter.activity.mCheckedUIDataList.contains(item)) {
                this.adapter.activity.mCheckedUIDataList.add(item);
            }
        } else {
            this.adapter.activity.mCheckedUIDataList.remove(item);
        }
    }
}
