package com.sankuai.wme.label;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Label tree helpers of the label screens, the counterpart of the older
 * modules.food.label.FoodLabelTextFormatter on the com.sankuai.wme.label beans.
 * A chosen label K under parent P is stored as a value with labelId = P.labelId and
 * valueId = K.labelId; a custom label is a key with labelId 0 whose value carries its name.
 */
public final class FoodLabelUtils {
    private static final String TAG = "FoodLabelUtils";

    private FoodLabelUtils() {
    }

    /** The label name after a red "*" that marks it as required. */
    public static CharSequence formatRequiredTitle(String labelName, Context context) {
        SpannableString text = new SpannableString("*" + (labelName == null ? "" : labelName));
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** Whether the value belongs to the label (its parent's id and its own id, or its name if custom). */
    private static boolean isValueOf(FoodLabelValueInfo value, FoodLabelKeyInfo info) {
        if (value == null || value.labelId != info.parentId || value.valueId != info.labelId) {
            return false;
        }
        return !info.isFakeValueInfo() || TextUtils.equals(value.value, info.labelName);
    }

    public static boolean isChecked(FoodLabelKeyInfo info, List<FoodLabelValueInfo> values) {
        if (info == null || values == null) {
            return false;
        }
        for (FoodLabelValueInfo value : values) {
            if (isValueOf(value, info)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The rows to show for a label: the label itself when it is chosen and has children, followed
     * by the rows of its children, depth first. An unchosen label or a leaf gives none.
     */
    public static ArrayList<FoodLabelKeyInfo> flattenCheckedLabels(FoodLabelKeyInfo info, List<FoodLabelValueInfo> values) {
        ArrayList<FoodLabelKeyInfo> result = new ArrayList<>();
        if (info == null || info.child == null || info.child.isEmpty() || !isChecked(info, values)) {
            return result;
        }
        result.add(info);
        for (FoodLabelKeyInfo child : info.child) {
            result.addAll(flattenCheckedLabels(child, values));
        }
        return result;
    }

    /** The custom values turned into label keys, so they show up as editable labels. */
    public static ArrayList<FoodLabelKeyInfo> getCustomLabels(List<FoodLabelValueInfo> values) {
        ArrayList<FoodLabelKeyInfo> result = new ArrayList<>();
        if (values == null) {
            return result;
        }
        for (FoodLabelValueInfo value : values) {
            if (value.isCustomized()) {
                result.add(FoodLabelKeyInfo.generateFakeValueInfo(value));
            }
        }
        return result;
    }

    /** Puts a custom label under the label of the tree it belongs to (its parentId), once. */
    public static void attachCustomLabel(FoodLabelKeyInfo custom, FoodLabelKeyInfo root) {
        FoodLabelKeyInfo parent = findLabel(root, custom.parentId);
        if (parent == null) {
            LogUtils.log(TAG, "no parent for custom label " + custom.labelName);
            return;
        }
        if (parent.child == null) {
            parent.child = new ArrayList<>();
        }
        for (FoodLabelKeyInfo child : parent.child) {
            if (child.isFakeValueInfo() && TextUtils.equals(child.labelName, custom.labelName)) {
                return;
            }
        }
        parent.child.add(custom);
    }

    private static FoodLabelKeyInfo findLabel(FoodLabelKeyInfo node, long labelId) {
        if (node == null) {
            return null;
        }
        if (node.labelId == labelId) {
            return node;
        }
        if (node.child != null) {
            for (FoodLabelKeyInfo child : node.child) {
                FoodLabelKeyInfo found = findLabel(child, labelId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The label and every label below it: the rows that go when the label is unchosen. */
    public static ArrayList<FoodLabelKeyInfo> getCheckedSubLabels(FoodLabelKeyInfo info, List<FoodLabelValueInfo> values) {
        ArrayList<FoodLabelKeyInfo> result = new ArrayList<>();
        collectSubtree(info, result);
        return result;
    }

    private static void collectSubtree(FoodLabelKeyInfo info, ArrayList<FoodLabelKeyInfo> result) {
        if (info == null) {
            return;
        }
        result.add(info);
        if (info.child != null) {
            for (FoodLabelKeyInfo child : info.child) {
                collectSubtree(child, result);
            }
        }
    }

    /** The values of the label and of every label below it, custom ones included. */
    public static ArrayList<FoodLabelValueInfo> getRelatedValueInfos(FoodLabelKeyInfo info, List<FoodLabelValueInfo> values) {
        ArrayList<FoodLabelValueInfo> result = new ArrayList<>();
        if (info == null || values == null) {
            return result;
        }
        ArrayList<FoodLabelKeyInfo> subtree = new ArrayList<>();
        collectSubtree(info, subtree);
        for (FoodLabelValueInfo value : values) {
            if (isValueOf(value, info)) {
                result.add(value);
                continue;
            }
            for (FoodLabelKeyInfo label : subtree) {
                if (!label.isFakeValueInfo() && value != null && value.labelId == label.labelId) {
                    result.add(value);
                    break;
                }
            }
        }
        return result;
    }

    /** The id of the category the labels belong to: the last of the list, 0 without one. */
    public static long getSourceId(ArrayList<FoodCategoryInfo> categories) {
        if (categories == null || categories.isEmpty() || categories.get(categories.size() - 1) == null) {
            return 0;
        }
        return categories.get(categories.size() - 1).id;
    }

    /** Same rule as getSourceId, for the category list the multi-select view reads. */
    public static long getPoiId(ArrayList<FoodCategoryInfo> categories) {
        return getSourceId(categories);
    }

    /** The tip above a property's values, naming the property. */
    public static String getPropertyTip(Context context, FoodLabelKeyInfo keyInfo) {
        return context.getString(R.string.food_label_property_tip, keyInfo == null ? "" : keyInfo.labelName);
    }

    /**
     * The title of an input view: the main and secondary search labels get their own titles, any
     * other label shows its name.
     */
    public static String getTitle(Context context, FoodLabelKeyInfo keyInfo) {
        if (keyInfo == null) {
            return "";
        }
        String title = keyInfo.labelName;
        if (TextUtils.equals(keyInfo.labelName, context.getString(R.string.food_label_search_name_main))) {
            title = context.getString(R.string.food_label_search_main_title);
        }
        if (TextUtils.equals(keyInfo.labelName, context.getString(R.string.food_label_search_name_secondary))) {
            title = context.getString(R.string.food_label_search_secondary_title);
        }
        return title;
    }

    /**
     * The recommended values as lines "label：value1、value2", in the map's order; null for an
     * empty map.
     */
    public static String buildRecommendContent(HashMap<String, ArrayList<FoodLabelValueInfo>> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, ArrayList<FoodLabelValueInfo>> entry : map.entrySet()) {
            ArrayList<FoodLabelValueInfo> values = entry.getValue();
            if (values == null || values.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(entry.getKey()).append('：');
            for (int i = 0; i < values.size(); i++) {
                if (i > 0) {
                    builder.append('、');
                }
                builder.append(values.get(i).value);
            }
        }
        return builder.toString();
    }

    /** Logs the results of a label search with the texts it was made for. */
    public static void logSearchResult(Context context, List<?> results, String searchKeyword, FoodLabelKeyInfo keyInfo,
                                       String editingLabel, String inputKeyword) {
        LogUtils.log(TAG, "search result: label=" + (keyInfo == null ? null : keyInfo.labelId) + " count="
                + (results == null ? 0 : results.size()) + " keyword=" + searchKeyword + " editing=" + editingLabel
                + " input=" + inputKeyword);
    }

    /** Logs a change of the chosen values with the texts and id lists of the search. */
    public static void logSubmit(String filterText, String searchText, String selectedIds, String relatedIds, String blockedIds) {
        LogUtils.log(TAG, "label change: filter=" + filterText + " search=" + searchText + " selected=" + selectedIds
                + " related=" + relatedIds + " blocked=" + blockedIds);
    }
}
