/*
 * Keeps a list of categories in which selectItem marks at most one as selected. The constructor
 * wraps each CategoryValue in a SelectableCategory, keeping input order, with nothing selected and
 * selectedIndex set to -1. selectItem updates selectedIndex and every wrapper's selected flag
 * together. getSelectedValue turns the index back into a CategoryValue and returns null while no
 * valid item is selected. Since items and selectedIndex are public, changing them directly skips
 * this syncing.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.helper;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;

import java.util.ArrayList;
import java.util.List;

public final class CategorySelector {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4853130956088494761L);
}
    public List<SelectableCategory> items;
    /**
     * Holds -1 before any selection, and may also hold an out-of-range value that was passed to
     * selectItem.
     */
    public int selectedIndex;

    public CategorySelector(@NonNull List<CategoryValue> data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "88fd47225c1f5a63fa58141ad1903c33", 6917529027641081856L)) {
            this.items = new ArrayList<>();
            this.selectedIndex = -1;
            // Each entry gets its own wrapper, so equal values in data still become separate
            // selectable items.
            for (int index = 0; index < data.size(); index++) {
                SelectableCategory value = new SelectableCategory(data.get(index));
                items.add(value);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "88fd47225c1f5a63fa58141ad1903c33");
        }
    }

    private int getSelectedIndex() {
        return this.selectedIndex;
    }

    private void clear() {
        if (this.items == null) {
            return;
        }
        this.items.clear();
    }

    private int size() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    public final SelectableCategory getItem(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "fc9580a72ae6faa8dc3f1f40c79fc65a", 4611686018427387904L)) {
            return (SelectableCategory) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "fc9580a72ae6faa8dc3f1f40c79fc65a");
        }
        // Any index outside 0..size-1 returns null instead of throwing. With an empty list, size-1
        // is -1, so every index is rejected.
        if (index < 0 || index > (items.size() - 1)) {
            return null;
        }
        return items.get(index);
    }


    public final void selectItem(int index) {
        // Passing the index already stored does nothing, so calling again with the same index
        // cannot toggle the selection off.
        if (index == this.selectedIndex) {
            return;
        }

        this.selectedIndex = index;
        // Every item is rewritten, which clears the previous selection. With three items,
        // selectItem(1) leaves the flags false, true, false. An out-of-range index such as -1
        // clears all flags.
        for (int i = 0; i < items.size(); i++) {
            if (i == index) {
                setItemSelected(items.get(i), true);
            } else {
                setItemSelected(items.get(i), false);
            }
        }
    }

    public final CategoryValue getSelectedValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32b2ded9ac2d7abca9dd5efc299ffc07", 4611686018427387904L)) {
            return (CategoryValue) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32b2ded9ac2d7abca9dd5efc299ffc07");
        }
        SelectableCategory item = getItem(this.selectedIndex);
        if (item == null) {
            return null;
        }
        return item.categoryValue;
    }

    private void setItemSelected(SelectableCategory value, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{value, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2056918b5a4a04bcf8cef94451e8bb63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2056918b5a4a04bcf8cef94451e8bb63");
            return;
        }
        if (value == null) {
            return;
        }
        value.selected = selected;
    }
}
