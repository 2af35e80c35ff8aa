package com.sankuai.wme.label.foodtag;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * Turns a food's label info into a two-row table of names. Row 0 holds the column titles: "" for the
 * category column, then the name of each label key. Row 1 holds the matching values: the category
 * name, then the names of the values the food has for that key joined by "、" ("" when it has none).
 */
public final class FoodTagHelper {

    private static final String VALUE_SEPARATOR = "、";

    private FoodTagHelper() {
    }

    public static ArrayList<ArrayList<String>> getLabelNames(Context context, FoodLabelInfo labelInfo) {
        ArrayList<ArrayList<String>> result = new ArrayList<>();
        if (labelInfo == null || labelInfo.category == null) {
            return result;
        }
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        titles.add("");
        values.add(labelInfo.category.name == null ? "" : labelInfo.category.name);
        if (labelInfo.labelInfos != null) {
            for (FoodLabelKeyInfo key : labelInfo.labelInfos) {
                titles.add(key.labelName == null ? "" : key.labelName);
                values.add(joinValueNames(labelInfo.labelValues == null ? null
                        : labelInfo.labelValues.get(String.valueOf(key.labelId))));
            }
        }
        result.add(titles);
        result.add(values);
        return result;
    }

    private static String joinValueNames(ArrayList<FoodLabelValueInfo> valueInfos) {
        if (valueInfos == null) {
            return "";
        }
        ArrayList<String> names = new ArrayList<>();
        for (FoodLabelValueInfo valueInfo : valueInfos) {
            if (valueInfo != null && !TextUtils.isEmpty(valueInfo.value)) {
                names.add(valueInfo.value);
            }
        }
        return TextUtils.join(VALUE_SEPARATOR, names);
    }
}
