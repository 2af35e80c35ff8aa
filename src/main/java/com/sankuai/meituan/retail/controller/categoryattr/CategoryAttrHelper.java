/*
 * Compares, copies and renders category attribute values. isAttrChanged decides whether an edited
 * attribute differs from an original: it compares only the first item for input type 3 and for the
 * two special attribute ids, and otherwise compares the selected value ids as a set.
 * findMatchingAttr uses isAttrChanged to pick a source attribute. applySelection then copies that
 * source onto a destination, either by reselecting options with matching value ids or by replacing
 * the value list outright. getAttrText and getAttrDisplayText route first by attribute id and then
 * by input type to the text builders, handing the two special ids to ProductPlaceController and
 * BrandController; every method is static and no state is kept.
 */
package com.sankuai.meituan.retail.controller.categoryattr;

import android.text.TextUtils;

import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.BrandController;
import com.sankuai.meituan.retail.controller.ProductPlaceController;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类目属性工具方法。
 */
public final class CategoryAttrHelper {

    /**
     * 属性是否具有变化。
     *
     * @param oldAttr 原始属性值
     * @param newAttr 新的属性值
     * @return true 已变更
     */
    public static boolean isAttrChanged(CategoryAttrAndValue oldAttr, CategoryAttrAndValue newAttr) {
        // An old attribute with no values counts as unchanged even if the new one has values; past
        // this check, a new attribute with an empty list counts as changed.
        if (newAttr == null || oldAttr == null || CollectionUtils2.isEmpty(oldAttr.getValueList())) {
            return false;
        }
        if (CollectionUtils2.isEmpty(newAttr.getValueList())) {
            return true;
        }
        // For input type 3 only the first value strings are compared, so edits to later items are
        // not seen; TextUtils.equals treats two nulls as equal.
        if (oldAttr.getInputType() == 3) {
            return !TextUtils.equals(oldAttr.getValueList().get(0).value, newAttr.getValueList().get(0).value);
        }
        // The two special attribute ids compare the valueId of the first entries, not their text.
        if (oldAttr.getAttrId() == 1200000094L
                || oldAttr.getAttrId() == 1200000088L) {
            // 只比较第一项的值 id。
            ExtendAttrValue oldValue = oldAttr.getValueList().get(0);
            ExtendAttrValue newValue = newAttr.getValueList().get(0);
            // A null old first entry means unchanged; a null new first entry against a non-null
            // old one means changed.
            if (oldValue == null) {
                return false;
            }
            if (newValue == null) {
                return true;
            } else {
                return oldValue.valueId != newValue.valueId;
            }
        }

        return isValueListChanged(oldAttr.getValueList(), newAttr.getValueList());
    }

    /**
     * Treats the selected entries of newList as a set keyed by valueId, while oldList is taken as
     * is; e.g. old [10,20] with new selected {20,10} gives equal sizes and both ids found, so
     * false; old [10] with new selected {10,30} gives sizes 1 and 2, so true.
     */
    private static boolean isValueListChanged(List<ExtendAttrValue> oldList, List<ExtendAttrValue> newList) {
        if (CollectionUtils2.isEmpty(oldList)) {
            return false;
        }
        if (CollectionUtils2.isEmpty(newList)) {
            return true;
        }
        Map<Long, ExtendAttrValue> newValueMap = new HashMap<>();
        final int size = newList.size();
        for (int j = 0; j < size; j++) {
            final ExtendAttrValue temp = newList.get(j);
            if (temp == null || !temp.isSelected()) {
                continue;
            }
            newValueMap.put(temp.valueId, temp);
        }
        // The full old list, null entries included, is sized against the distinct selected new
        // ids, so duplicate new ids collapse into one key before this count.
        if (oldList.size() != newValueMap.size()) {
            return true;
        }

        final int oldSize = oldList.size();
        for (int j = 0; j < oldSize; j++) {
            final ExtendAttrValue oldTemp = oldList.get(j);
            if (oldTemp == null) {
                continue;
            }
            ExtendAttrValue newTemp = newValueMap.get(oldTemp.valueId);
            if (newTemp == null) {
                return true;
            }
        }

        return false;
    }

    /**
     * 应用属性值的选择状态。
     *
     * @param destAttr 需要应用的目标属性
     * @param srcList  源属性集合
     */
    public static void applySelection(CategoryAttrAndValue destAttr, List<CategoryAttrAndValue> srcList) {
        // A source is returned only when isAttrChanged(source, destAttr) is true, so a match that
        // equals destAttr leaves it untouched.
        CategoryAttrAndValue srcAttr = findMatchingAttr(srcList, destAttr);
        // 匹配到的源属性没有可用值时不做调整。
        if (srcAttr == null || CollectionUtils2.isEmpty(srcAttr.getValueList())) {
            return;
        }
        // Works on a clone of the source; if cloning throws, the trace is printed and the original
        // source object is used instead.
        try {
            srcAttr = (CategoryAttrAndValue) srcAttr.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Selection attributes outside text input and the two special ids are merged by valueId
        // into destAttr's existing options; every other case takes the source list wholesale
        // below.
        if (destAttr.getInputType() != 3
                && srcAttr.getAttrId() != 1200000094L
                && srcAttr.getAttrId() != 1200000088L) {
            // Input types other than 1 and 2 on this branch return with destAttr unchanged.
            if (destAttr.getInputType() == 1
                    || destAttr.getInputType() == 2) {
                if (CollectionUtils2.isEmpty(destAttr.getValueList())) {
                    return;
                }
                List<ExtendAttrValue> newSelection = new ArrayList<>();
                boolean isSingleSelect = destAttr.getInputType() == 1;

                // The source's selected flags are not checked: single-select takes the first
                // source value and multi-select takes all of them.
                if (isSingleSelect) {
                    // 单选，只选择一项。
                    newSelection.add(srcAttr.getValueList().get(0));
                } else {
                    // 多选取全部。
                    newSelection.addAll(srcAttr.getValueList());
                }

                // Each dest option is cleared, then reselected if its valueId appears in
                // newSelection, taking the source's text and path fields; e.g. dest ids [1,2,3]
                // with multi-select source [2,3] leaves only 2 and 3 selected.
                for (ExtendAttrValue destValue : destAttr.getValueList()) {
                    if (destValue == null) {
                        continue;
                    }
                    destValue.selected = 0;
                    for (ExtendAttrValue srcValue : newSelection) {
                        if (srcValue == null) {
                            continue;
                        }
                        if (destValue.valueId == srcValue.valueId) {
                            destValue.value = srcValue.value;
                            destValue.valueIdPath = srcValue.valueIdPath;
                            destValue.valuePath = srcValue.valuePath;
                            destValue.selected = 1;
                        }
                    }
                }
            }

            return;
        }

        // destAttr now holds the source's value list, and every entry in it is marked selected.
        destAttr.setValueList(srcAttr.getValueList());
        for (ExtendAttrValue v : destAttr.getValueList()) {
            v.selected = 1;
        }
    }

    /**
     * 类目属性列表复制。
     */
    public static List<CategoryAttrAndValue> cloneList(List<CategoryAttrAndValue> srcList) {
        // Null or empty input yields an empty mutable list; null elements and elements whose clone
        // throws are left out.
        List<CategoryAttrAndValue> destList = new ArrayList<>();
        if (srcList == null || srcList.size() == 0) {
            return destList;
        }
        for (CategoryAttrAndValue v : srcList) {
            if (v != null) {
                try {
                    destList.add((CategoryAttrAndValue) v.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return destList;
    }

    /**
     * 获取属性显示文本。
     */
    public static String getAttrText(List<CategoryAttrAndValue> attrList, CategoryAttrAndValue attr) {
        // The special ids are checked before the input type; an input type other than 1, 2 or 3
        // yields an empty string.
        String text = "";
        if (attr.getAttrId() == 1200000094L) {
            // 产地
            text = getSpecialAttrText(attrList);
        } else if (attr.getAttrId() == 1200000088L) {
            // 品牌
            text = getOtherAttrText(attrList);
        } else if (attr.getInputType() == 3) {
            // 文本
            text = getFirstValueText(attr);
        } else if (attr.getInputType() == 1) {
            // 单选
            text = getSelectedValueText(attr);
        } else if (attr.getInputType() == 2) {
            // 多选
            text = getSelectedValueText(attr);
        }
        return text;
    }

    /**
     * 获取属性显示文本。
     */
    public static String getAttrDisplayText(List<CategoryAttrAndValue> attrList, CategoryAttrAndValue attr) {
        // Unlike getAttrText, input types 1 and 2 ignore the selected flag here and take the first
        // entry or every entry.
        String text = "";
        if (attr.getAttrId() == 1200000094L) {
            // 产地
            text = getSpecialAttrText(attrList);
        } else if (attr.getAttrId() == 1200000088L) {
            // 品牌
            text = getOtherAttrText(attrList);
        } else if (attr.getInputType() == 3) {
            // 文本
            text = getFirstValueText(attr);
        } else if (attr.getInputType() == 1) {
            // 单选，只取第一项
            text = getValueText(attr, true);
        } else if (attr.getInputType() == 2) {
            // 多选，取全部（逗号分隔）
            text = getValueText(attr, false);
        }
        return text;
    }

    /**
     * 获取特殊属性（原产地）属性值。
     */
    private static String getSpecialAttrText(List<CategoryAttrAndValue> attrList) {
        // The text comes from the attribute ProductPlaceController finds in the whole list, not
        // from the attribute passed to the caller.
        return ProductPlaceController.getDisplayText(ProductPlaceController.findCategoryAttr(attrList));
    }

    /**
     * 获取特殊属性（品牌）属性值。
     */
    private static String getOtherAttrText(List<CategoryAttrAndValue> attrList) {
        return BrandController.firstValueText(BrandController.findBrandAttr(attrList));
    }

    public static String getFirstValueText(CategoryAttrAndValue attr) {
        if (CollectionUtils2.isEmpty(attr.getValueList())) {
            return "";
        }
        // The first entry's value is returned as it is.
        return attr.getValueList().get(0).value;
    }

    private static String getSelectedValueText(CategoryAttrAndValue attr) {
        // 取全部选中的属性值。
        List<ExtendAttrValue> selectList = getSelectedValues(attr);
        if (CollectionUtils2.isEmpty(selectList)) {
            return "";
        }
        return joinValues(selectList);
    }

    /**
     * For values [a,b,c], single-select gives "a" and multi-select gives "a,b,c"; the selected
     * flag plays no part.
     */
    public static String getValueText(CategoryAttrAndValue attr, boolean singleSelect) {
        List<ExtendAttrValue> valueList = attr.getValueList();
        if (CollectionUtils2.isEmpty(valueList)) {
            return "";
        }
        List<ExtendAttrValue> selectList = new ArrayList<>();
        if (singleSelect) {
            if (valueList.size() > 1) {
                selectList.addAll(valueList.subList(0, 1));
            } else {
                selectList.addAll(valueList);
            }
        } else {
            selectList.addAll(valueList);
        }
        if (CollectionUtils2.isEmpty(selectList)) {
            return "";
        }
        return CategoryAttrHelper.joinValues(selectList);
    }

    /**
     * Returns the value of the first non-null selected entry, or an empty string when there is
     * none.
     */
    private static String getFirstSelectedText(List<ExtendAttrValue> list) {
        String text = "";
        if (CollectionUtils2.isEmpty(list)) {
            return text;
        }
        for (ExtendAttrValue v : list) {
            if (v != null && v.isSelected()) {
                text = v.value;
                break;
            }
        }

        return text;
    }

    /**
     * Each value is appended followed by a comma, and the trailing comma is then dropped; e.g.
     * [x,y] builds "x,y," and returns "x,y".
     */
    public static String joinValues(List<ExtendAttrValue> selectList) {
        if (CollectionUtils2.isEmpty(selectList)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (ExtendAttrValue v : selectList) {
            sb.append(v.value);
            sb.append(",");
        }
        // The list is non-empty here, so each pass has added at least a comma and this length is
        // always positive.
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Keeps entries with selected == 1 in their original order, in a new list.
     */
    public static List<ExtendAttrValue> getSelectedValues(CategoryAttrAndValue attr) {
        List<ExtendAttrValue> selectList = new ArrayList<>();
        List<ExtendAttrValue> valueList = attr.getValueList();
        if (CollectionUtils2.isEmpty(valueList)) {
            return selectList;
        }
        for (ExtendAttrValue v : valueList) {
            if (v.selected == 1) {
                selectList.add(v);
            }
        }
        return selectList;
    }

    public static CategoryAttrAndValue findMatchingAttr(List<CategoryAttrAndValue> attrList, CategoryAttrAndValue attr) {
        CategoryAttrAndValue dstAttr;
        if (attr == null || CollectionUtils2.isEmpty(attrList)) {
            return null;
        }
        // The match depends on CategoryAttrAndValue.equals, and the first matching entry is used.
        int index = attrList.indexOf(attr);
        if (index < 0) {
            return null;
        }
        dstAttr = attrList.get(index);
        // The list entry is passed as the old attribute and the given attr as the new one.
        if (CategoryAttrHelper.isAttrChanged(dstAttr, attr)) {
            return dstAttr;
        }
        return null;
    }
}
