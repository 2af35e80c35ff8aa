/*
 * Renders a tree of label values as paired rows, with a name in the left column and a comma-joined
 * list of values in the right. setExtraContent clears both columns and writes the row for the key
 * in keyInfo from the values directly under it. addNestedLabelRows then walks down level by level,
 * giving its own row to each parent value that has children. Every row goes through addLabelRow,
 * which adds one view to each column, so the columns stay aligned by index.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.wme.label.widget.FoodLabelItemName;
import com.sankuai.wme.label.widget.FoodLabelItemValue;

import java.util.ArrayList;
import java.util.Iterator;

public class FoodLabelMultiSelectView extends AbstractFoodLabelExtView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Left column of row names. Children are added only by addLabelRow, each paired with one in
     * llRight.
     */
    @BindView(R.id.biz_container_keep_pwd)
    public LinearLayout llLeft;
    @BindView(R.id.biz_checkbox)
    public LinearLayout llRight;

    @Override
    public final int getLayoutId() {
        return R.layout.food_label_input_multi_view;
    }

    public FoodLabelMultiSelectView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "f32e1effe20ff8ef5ab1201420f0e5a5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "f32e1effe20ff8ef5ab1201420f0e5a5", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public void setExtraContent(@NonNull ArrayList<FoodLabelValueInfo> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, patchRedirect, false, "bb5e3f72453df68c46b5250be277cebf", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, patchRedirect, false, "bb5e3f72453df68c46b5250be277cebf", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // Both columns are emptied so a repeated call redraws the tree instead of appending to it.
        this.llLeft.removeAllViews();
        this.llRight.removeAllViews();
        // Top-level values are those whose labelId equals the key's labelId. keyInfo must be
        // non-null because its labelName is read even for an empty list, which still adds a key
        // row with an empty value text.
        ArrayList topLevelValues = new ArrayList();
        FoodLabelKeyInfo foodLabelKeyInfo = this.keyInfo;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            FoodLabelValueInfo foodLabelValueInfo = (FoodLabelValueInfo) it.next();
            if (foodLabelValueInfo.labelId == foodLabelKeyInfo.labelId) {
                topLevelValues.add(foodLabelValueInfo);
            }
        }
        addLabelRow(foodLabelKeyInfo.labelName, topLevelValues);
        // At most five nested levels are drawn below the key row.
        addNestedLabelRows(topLevelValues, arrayList, 5);
    }

    /**
     * Breadth-first walk in which a value is a child of a parent when its labelId equals the
     * parent's valueId. Each pass draws one row per parent that has children and gathers those
     * children as the next level. The walk stops when a level has no children or after i passes,
     * which also bounds it if the data links back on itself.
     */
    private void addNestedLabelRows(ArrayList<FoodLabelValueInfo> parentValues, ArrayList<FoodLabelValueInfo> allValues, int i) {
        ArrayList<FoodLabelValueInfo> currentLevel = parentValues;
        // The patch check is repeated for every level, as each level counts as a new call.
        while (true) {
            if (PatchProxy.isSupport(new Object[]{currentLevel, allValues, Integer.valueOf(i)}, this, patchRedirect, false, "c51ddb9f760736bdeb3b5908595ec251", 4611686018427387904L, new Class[]{ArrayList.class, ArrayList.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{currentLevel, allValues, Integer.valueOf(i)}, this, patchRedirect, false, "c51ddb9f760736bdeb3b5908595ec251", new Class[]{ArrayList.class, ArrayList.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            if (i <= 0) {
                return;
            }
            // Example: key labelId 10, with values A(labelId 10, valueId 1), B(labelId 10, valueId
            // 2) and C(labelId 1, valueId 3). The top level is A and B, and the first pass draws a
            // row named A listing C, while B gets none. The second pass finds no children of C and
            // returns.
            ArrayList nextLevel = new ArrayList();
            ArrayList children = new ArrayList();
            Iterator it = currentLevel.iterator();
            while (it.hasNext()) {
                FoodLabelValueInfo parentValue = (FoodLabelValueInfo) it.next();
                // One list is reused for every parent. This works because addAll copies its items
                // into nextLevel and addLabelRow turns them into a string before the next clear.
                children.clear();
                Iterator childIt = allValues.iterator();
                while (childIt.hasNext()) {
                    FoodLabelValueInfo childValue = (FoodLabelValueInfo) childIt.next();
                    // Every parent scans all values, so a pass costs parents times all values. A
                    // child matching several parents is drawn and carried forward once per match.
                    if (childValue.labelId == parentValue.valueId) {
                        children.add(childValue);
                    }
                }
                // Parents without children get no row.
                if (children.size() > 0) {
                    nextLevel.addAll(children);
                    addLabelRow(parentValue.value, children);
                }
            }
            if (nextLevel.size() <= 0) {
                return;
            }
            currentLevel = nextLevel;
            i--;
        }
    }

    private void addLabelRow(String str, ArrayList<FoodLabelValueInfo> arrayList) {
        if (PatchProxy.isSupport(new Object[]{str, arrayList}, this, patchRedirect, false, "d7cbe7e547e007bfd302ef8b78ad5339", 4611686018427387904L, new Class[]{String.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, arrayList}, this, patchRedirect, false, "d7cbe7e547e007bfd302ef8b78ad5339", new Class[]{String.class, ArrayList.class}, Void.TYPE);
            return;
        }
        FoodLabelItemName foodLabelItemName = new FoodLabelItemName(getContext());
        StringBuilder sb = new StringBuilder();
        // The name ends with a full-width colon, and the values below are joined with a full-width
        // comma. An empty list gives an empty value text.
        sb.append(str).append("：");
        foodLabelItemName.setLabelName(sb.toString());
        // One view goes into each column per call, so row n of llLeft stays beside row n of
        // llRight.
        this.llLeft.addView(foodLabelItemName);
        ArrayList values = new ArrayList(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            values.add(((FoodLabelValueInfo) it.next()).value);
        }
        String join = TextUtils.join("，", values);
        FoodLabelItemValue foodLabelItemValue = new FoodLabelItemValue(getContext());
        foodLabelItemValue.setLabelValue(join);
        this.llRight.addView(foodLabelItemValue);
    }
}
