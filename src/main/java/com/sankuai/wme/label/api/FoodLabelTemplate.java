// Written for the newer label package from the older modules.food.label.api.FoodLabelTemplate.
package com.sankuai.wme.label.api;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;


/**
 * Label template holding root key nodes under the JSON key "propertiesKeys", plus a category.
 * isCustomizable is true only when customizable is 1.
 */
@Keep
public class FoodLabelTemplate {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int customizable;

    @SerializedName("propertiesKeys")
    public ArrayList<FoodLabelKeyInfo> labelInfos;

    public FoodCategoryInfo category;

    public boolean isCustomizable() {
        return customizable == 1;
    }

    public FoodLabelTemplate() {
    }
}
