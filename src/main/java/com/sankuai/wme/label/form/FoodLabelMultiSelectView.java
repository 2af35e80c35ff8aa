/*
 * Displays a multi-select label as a two-column table, with row names in llLeft and comma-joined
 * values in llRight. setExtraContent first writes a row for the values whose labelId equals
 * keyInfo's labelId. bindNestedLevels then walks downward level by level, treating each value's
 * valueId as the labelId of its children, and adds one row per parent that has children. The
 * columns are paired by index, so every call to addLabelRow appends one view to each.
 */
package com.sankuai.wme.label.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.widget.FoodLabelItemName;
import com.sankuai.wme.label.widget.FoodLabelItemValue;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * 多选型
 */
public class FoodLabelMultiSelectView extends AbstractFoodLabelExtView {
    // Robust hotfix redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned directly by FoodLabelMultiSelectView_ViewBinding, so the layout must contain a
     * LinearLayout with this id.
     */
    @BindView(R.id.ll_left)
    public LinearLayout llLeft;
    @BindView(R.id.ll_right)
    public LinearLayout llRight;

    static {
        b.a("1bc71d3148bc651772b1c9b4f82deb1d");
    }

    public FoodLabelMultiSelectView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = FoodLabelMultiSelectView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a59810cfd5a9e2f5f44d33cbf9b4b922", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a59810cfd5a9e2f5f44d33cbf9b4b922");
            return;
        }
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FoodLabelMultiSelectView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "820b3dde1989495c8794997eba8d2faa", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "820b3dde1989495c8794997eba8d2faa");
        }
        // The layout supplies ll_left and ll_right, which the binding looks up as required views.
        return b.a(R.layout.food_label_input_multi_view);
    }

    @Override
    public void setExtraContent(@NonNull ArrayList<FoodLabelValueInfo> foodLabelValueInfos) {
        Object[] objArr = {foodLabelValueInfos};
        ChangeQuickRedirect changeQuickRedirect = FoodLabelMultiSelectView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "232ad83df2f4f5cf325c77fa30b1dbe1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "232ad83df2f4f5cf325c77fa30b1dbe1");
            return;
        }
        // Both columns are cleared together so that left row i and right row i stay aligned.
        llLeft.removeAllViews();
        llRight.removeAllViews();

        ArrayList<FoodLabelValueInfo> mFrontList = new ArrayList<>();
        FoodLabelKeyInfo currentLabelKeyInfo = keyInfo;
        for (FoodLabelValueInfo foodLabelValueInfo : foodLabelValueInfos) {
            // Top level: keep only values filed directly under the key. Example: keyInfo.labelId
            // 10 with values A(labelId 10, valueId 20) and B(labelId 20, valueId 30) gives a front
            // list of [A].
            if (foodLabelValueInfo.labelId == currentLabelKeyInfo.labelId) {
                mFrontList.add(foodLabelValueInfo);
            }
        }

        // This row is added even when the front list is empty, which shows the key name with a
        // blank value.
        addLabelRow(currentLabelKeyInfo.labelName, mFrontList);

        // Allows at most five levels below the top row.
        bindNestedLevels(mFrontList, foodLabelValueInfos, 5);
    }

    private void bindNestedLevels(ArrayList<FoodLabelValueInfo> mFrontList, ArrayList<FoodLabelValueInfo> allDatas, int tierCount) {
        Object[] objArr = {mFrontList, allDatas, new Integer(tierCount)};
        ChangeQuickRedirect changeQuickRedirect = FoodLabelMultiSelectView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9f1b153c1d81f09074aa704d0f87718a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9f1b153c1d81f09074aa704d0f87718a");
            return;
        }
        // A depth limit also ends the recursion if valueIds link back in a cycle.
        if (tierCount <= 0) {
            return;
        }

        ArrayList<FoodLabelValueInfo> listTemp = new ArrayList<>();
        ArrayList<FoodLabelValueInfo> mBackList = new ArrayList<>();
        for (FoodLabelValueInfo info : mFrontList) {
            // mBackList is reused for each parent. This is sound because addLabelRow copies the
            // strings out, and listTemp keeps its own references through addAll.
            mBackList.clear();
            for (FoodLabelValueInfo foodLabelValueInfo : allDatas) {
                if (foodLabelValueInfo.labelId == info.valueId) {
                    mBackList.add(foodLabelValueInfo);
                }
            }

            // A parent with no children adds no row, so leaf values appear only in their parent's
            // row.
            if (mBackList.size() > 0) {
                listTemp.addAll(mBackList);
                addLabelRow(info.value, mBackList);
            }
        }

        // Stops once a level produces no children, before the depth limit is used up.
        if (listTemp.size() <= 0) {
            return;
        }

        // Continuing the example: A (valueId 20) finds B, giving the row "A：" / "B". The next call
        // looks for children of B (valueId 30), finds none, and returns.
        bindNestedLevels(listTemp, allDatas, tierCount - 1);
    }

    private void addLabelRow(String labelName, ArrayList<FoodLabelValueInfo> values) {
        Object[] objArr = {labelName, values};
        ChangeQuickRedirect changeQuickRedirect = FoodLabelMultiSelectView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4cea127693089a76aab84b53fc46e29d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4cea127693089a76aab84b53fc46e29d");
            return;
        }
        FoodLabelItemName foodLabelItemName = new FoodLabelItemName(getContext());
        // A full-width colon is appended to the name, so "A" becomes "A：".
        foodLabelItemName.setLabelName(labelName + "：");
        llLeft.addView(foodLabelItemName);

        ArrayList<String> list = new ArrayList<>(values.size());
        for (FoodLabelValueInfo value : values) {
            list.add(value.value);
        }
        // Values are joined with a full-width comma, so ["B", "C"] becomes "B，C". An empty list
        // gives an empty string.
        String content = TextUtils.join("，", list);
        FoodLabelItemValue foodLabelItemValue = new FoodLabelItemValue(getContext());
        foodLabelItemValue.setLabelValue(content);
        llRight.addView(foodLabelItemValue);
    }
}
