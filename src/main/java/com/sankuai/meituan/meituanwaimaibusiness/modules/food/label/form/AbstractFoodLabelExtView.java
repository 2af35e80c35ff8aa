/*
 * Base for label views whose content area is filled by subclasses. setContent is reached from
 * AbstractFoodLabelView.setValueInfos. It toggles the divider and the content container by whether
 * any values exist, then hands non-empty lists to setExtraContent. Subclasses only build the rows,
 * and the visibility is handled here.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public abstract class AbstractFoodLabelExtView extends AbstractFoodLabelView {
    // Hot-patch redirect, set by the patch loader
    public static ChangeQuickRedirect changeQuickRedirect;

    public AbstractFoodLabelExtView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f6c56df94a546fbc414a302f0a07437d",
                6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f6c56df94a546fbc414a302f0a07437d",
                    new Class[]{Context.class}, void.class);
        }
    }

    /**
     * When a patch redirect is present, PatchProxy handles the call and none of the branches below
     * run. An empty list shows the divider and hides llContent, matching the state setKeyInfo
     * leaves; a null list throws at isEmpty.
     */
    @Override
    public void setContent(@NonNull ArrayList<FoodLabelValueInfo> valueInfos) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{valueInfos}, this, changeQuickRedirect, false, "c41d6168c7485bdf84ddb5c58f71e9c3",
                4611686018427387904L, new Class[]{ArrayList.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{valueInfos}, this, changeQuickRedirect, false, "c41d6168c7485bdf84ddb5c58f71e9c3",
                    new Class[]{ArrayList.class}, void.class);
        } else if (valueInfos.isEmpty()) {
            divider.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);

            setExtraContent(valueInfos);
        }
    }

    /**
     * Called only with a non-empty list, after llContent has been made visible and the divider
     * hidden.
     */
    public abstract void setExtraContent(@NonNull ArrayList<FoodLabelValueInfo> valueInfos);
}
