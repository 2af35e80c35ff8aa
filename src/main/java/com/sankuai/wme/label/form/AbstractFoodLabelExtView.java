/*
 * Subclasses fill only the non-empty case of a label row. When the value list is empty, the row
 * keeps its divider and hides the content container. Otherwise the divider is hidden, the
 * container is shown, and the list goes to setExtraContent. The parent's setValueInfos triggers
 * this by calling setContent after setKeyInfo has reset the row to the empty state.
 */
package com.sankuai.wme.label.form;

import android.content.Context;
import android.support.annotation.NonNull;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

public abstract class AbstractFoodLabelExtView extends AbstractFoodLabelView {
    public static ChangeQuickRedirect patchRedirect2;

    public AbstractFoodLabelExtView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect2;
        // When a Robust patch is installed for this constructor, PatchProxy runs it instead; the
        // parent constructor has already run either way.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7653c25a73cff646a14f3b920668fd5d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7653c25a73cff646a14f3b920668fd5d");
        }
    }

    @Override // com.sankuai.wme.label.form.AbstractFoodLabelView
    public void setContent(@NonNull ArrayList<FoodLabelValueInfo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect2;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4228592079cef67430db8ff59cd7cd25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4228592079cef67430db8ff59cd7cd25");
        } else if (arrayList.isEmpty()) {
            this.divider.setVisibility(View.VISIBLE);
            this.llContent.setVisibility(View.GONE);
        } else {
            this.divider.setVisibility(View.GONE);
            this.llContent.setVisibility(View.VISIBLE);
            // The container is made visible before the subclass fills it, so setExtraContent only
            // has to add or update child views.
            setExtraContent(arrayList);
        }
    }

    /**
     * Receives the list given to setValueInfos, and only when it holds at least one value.
     */
    public abstract void setExtraContent(@NonNull ArrayList<FoodLabelValueInfo> arrayList);
}
