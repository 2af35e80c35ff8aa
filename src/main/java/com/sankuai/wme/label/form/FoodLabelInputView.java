/*
 * Shows an input-type food label's value as one line of read-only text inside the inherited
 * llContent container. Each setExtraContent call clears llContent, then builds a TextView from the
 * first value in the list, using a fixed size and a color resource; any further values in the list
 * are not shown.
 */
package com.sankuai.wme.label.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * 输入型
 */
public class FoodLabelInputView extends AbstractFoodLabelExtView {
    // Robust hotfix redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * TextView.setTextSize(float) reads this as scaled pixels (sp), so the shown size follows the
     * user's font scale.
     */
    private static final int TEXT_SIZE = 14;

    static {
        b.a("5d37f01477d586c0d64b6f9df38264ca");
    }

    public FoodLabelInputView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = FoodLabelInputView.changeQuickRedirect;
        // When PatchProxy reports support for this call, it is handed to accessDispatch and the
        // rest of the method is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "96fd2005d9eff53ff27154802f945b33", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "96fd2005d9eff53ff27154802f945b33");
            return;
        }
    }

    @Override
    public void setExtraContent(@NonNull ArrayList<FoodLabelValueInfo> foodLabelValueInfos) {
        Object[] objArr = {foodLabelValueInfos};
        ChangeQuickRedirect changeQuickRedirect = FoodLabelInputView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9336f6bb93d51e61f7b035d1ee031bdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9336f6bb93d51e61f7b035d1ee031bdf");
            return;
        }
        // Clearing first means repeated calls replace the old text view instead of stacking a new
        // one below it.
        llContent.removeAllViews();
        // The list must hold at least one entry; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        FoodLabelValueInfo foodLabelValueInfo = foodLabelValueInfos.get(0);
        TextView tvValue = new TextView(getContext());
        tvValue.setTextSize(TEXT_SIZE);
        tvValue.setTextColor(getContext().getResources().getColor(R.color.correct_error_text1));
        tvValue.setText(foodLabelValueInfo.value);
        llContent.addView(tvValue);
    }
}
