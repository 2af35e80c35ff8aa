/*
 * Pairs one CategoryValue with a selected flag so that a list can show which category is chosen.
 * CategorySelector creates these wrappers and sets the flag from its selectItem.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.helper;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;

public final class SelectableCategory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4535251630766286138L);
    }

    public boolean selected;
    public CategoryValue categoryValue;

    public SelectableCategory(@NonNull CategoryValue category) {
        // If a patch handles this constructor, the fields keep their Java defaults: a null
        // category and false.
        if (!PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "eb26a65edaf7ecd8aec7b5822ace74ba", 6917529027641081856L)) {
            this.categoryValue = category;
            this.selected = false;
        } else {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "eb26a65edaf7ecd8aec7b5822ace74ba");
        }
    }

    private boolean isSelected() {
        return this.selected;
    }

    private void setSelected(boolean selected) {
        this.selected = selected;
    }

    private CategoryValue getCategoryValue() {
        return this.categoryValue;
    }


    private String getName() {
        // Returns an empty string when no category is attached; otherwise it returns the
        // category's name field as it stands.
        if (categoryValue == null) {
            return "";
        }
        return categoryValue.name;
    }
}
