/*
 * Holds a label template as Gson reads it: the label nodes under the JSON key propertiesKeys,
 * their category, and a customizable flag. The imports bring FoodLabelKeyInfo and FoodCategoryInfo
 * from com.sankuai.wme.label.api, so labelInfos uses that package's FoodLabelKeyInfo, not the
 * same-named class in this package.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api;

import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

@Keep
public class FoodLabelTemplate {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int customizable;

    @SerializedName("propertiesKeys")
    public ArrayList<FoodLabelKeyInfo> labelInfos;

    public FoodCategoryInfo category;

    /**
     * True only when customizable is exactly 1. Any other number, including the default 0, gives
     * false.
     */
    public boolean isCustomizable() {
        Exist.b(Exist.a() ? 1 : 0);
        return customizable == 1;
    }

    public FoodLabelTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56ee9cecb9251545597e13e5bb10d12f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56ee9cecb9251545597e13e5bb10d12f", new Class[0], Void.TYPE);
        }
    }
}
