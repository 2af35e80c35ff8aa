package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the label editor over the label tree and the chosen values.
 * A chosen label K under parent P is stored as a value with labelId = P.labelId and
 * valueId = K.labelId (see FoodLabelKeyInfo.genCheckedValueInfo). A custom label is a key with
 * labelId 0 whose value has valueId 0 and the label's name as its text.
 */
public final class FoodLabelTextFormatter {
    private static final String TAG = "FoodLabelTextFormatter";

    private FoodLabelTextFormatter() {
    }

    /** The label name after a red "*" that marks it as required. */
    public static CharSequence formatRequired(String labelName, Context context) {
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

    public static boolean isLabelChecked(FoodLabelKeyInfo info, List<FoodLabelValueInfo> values) {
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
    public static ArrayList<FoodLabelKeyInfo> collectSubLabels(FoodLabelKeyInfo info, List<FoodLabelValueInfo> values) {
        ArrayList<FoodLabelKeyInfo> result = new ArrayList<>();
        if (info == null || info.child == null || info.child.isEmpty() || !isLabelChecked(info, values)) {
            return result;
        }
        result.add(info);
        for (FoodLabelKeyInfo child : info.child) {
            result.addAll(collectSubLabels(child, values));
        }
        return result;
    }

    /** Puts a custom label under the label of the tree it belongs to (its parentId), once. */
    public static void attachCustomizedLabel(FoodLabelKeyInfo custom, FoodLabelKeyInfo root) {
        FoodLabelKeyInfo parent = findLabel(root, custom.parentId);
        if (parent == null) {
            LogUtils.warn(TAG, "no parent for custom label " + custom.labelName);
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
    public static ArrayList<FoodLabelKeyInfo> collectRemovedChildLabels(FoodLabelKeyInfo info, List<FoodLabelValueInfo> values) {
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
    public static ArrayList<FoodLabelValueInfo> findRemovedValues(FoodLabelKeyInfo info, List<FoodLabelValueInfo> values) {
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
    public static long getLabelGroupId(ArrayList<FoodCategoryInfo> categories) {
        if (categories == null || categories.isEmpty() || categories.get(categories.size() - 1) == null) {
            return 0;
        }
        return categories.get(categories.size() - 1).id;
    }

    public static long parseGroupId(ArrayList<FoodCategoryInfo> categories) {
        return getLabelGroupId(categories);
    }

    /**
     * The current values followed by the recommended ones not among them (same valueId, or for
     * custom values the same text).
     */
    public static ArrayList<FoodLabelValueInfo> mergeValues(List<FoodLabelValueInfo> recommended, List<FoodLabelValueInfo> current) {
        ArrayList<FoodLabelValueInfo> result = new ArrayList<>();
        if (current != null) {
            result.addAll(current);
        }
        if (recommended != null) {
            for (FoodLabelValueInfo value : recommended) {
                boolean present = false;
                for (FoodLabelValueInfo held : result) {
                    if (held.valueId == value.valueId && (value.valueId != 0 || TextUtils.equals(held.value, value.value))) {
                        present = true;
                        break;
                    }
                }
                if (!present) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    /** Logs a change of the chosen values with the texts and id lists of the search. */
    public static void reportLabelChange(String filterText, String searchText, String selectedIds, String relatedIds, String blockedIds) {
        LogUtils.log(TAG, "label change: filter=" + filterText + " search=" + searchText + " selected=" + selectedIds
                + " related=" + relatedIds + " blocked=" + blockedIds);
    }
}
