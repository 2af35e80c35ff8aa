/*
 * Writes the name the user confirms in the name-check popup back into the food name field. Because
 * it uses setText, the cell's text watcher then stores the trimmed name in the model.
 */
package com.sankuai.wme.wmproduct.food.edit.basic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.food.edit.EditFoodNameCheckPopupWindow;

final class NameCheckConfirmCallback implements EditFoodNameCheckPopupWindow.ConfirmCallback {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Reaches the cell through the parent callback's cell field.
     */
    private final NameCheckCallback parent;
    public NameCheckConfirmCallback(NameCheckCallback parent){
        this.parent = parent ;
    }
    @Override
    public final void onTextConfirmed(String newName) {
        if (PatchProxy.isSupport(new Object[]{newName}, this, quickRedirect, false, "e70d920f2b95588d5abfae35ccf47b3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newName}, this, quickRedirect, false, "e70d920f2b95588d5abfae35ccf47b3c");
            return;
        }
        parent.cell.mEntryBasicName.editContent.setText(newName);
    }
}
