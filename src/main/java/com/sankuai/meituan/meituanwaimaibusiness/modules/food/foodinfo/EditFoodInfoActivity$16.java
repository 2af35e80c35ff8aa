/*
 * Toggles one food label between selected and unselected when its LabelTextView is tapped. It
 * keeps the view's select state, background, text colour and the FoodLabel's used flag in step.
 * Selecting is refused with a toast when isLabelLimited reports the food as limited, while
 * deselecting is never refused.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.FoodLabel;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.baseui.customview.LabelTextView;

class EditFoodInfoActivity$16 implements View.OnClickListener {
    final EditFoodInfoActivity activity;
    final FoodLabel foodLabel;
    final LabelTextView foodLabelTextView;
    final int padding;

    EditFoodInfoActivity$16(EditFoodInfoActivity editfoodinfoactivity, LabelTextView labeltextview, int i, FoodLabel foodlabel) {
        activity = editfoodinfoactivity;
        foodLabelTextView = labeltextview;
        padding = i;
        foodLabel = foodlabel;
    }

    public void onClick(View view) {
        // Select state 0 means unselected and 1 means selected. Any other value makes the tap do
        // nothing.
        switch (foodLabelTextView.getSelect()) {
            default:
                return;

            case 0:
                // The limit is checked only when adding a label, so a food already at its limit
                // can still drop labels.
                if (!activity.isLabelLimited(activity.mFoodInfo)) {
                    foodLabelTextView.setSelect(1);
                    foodLabelTextView.setBackgroundResource(R.drawable.bg_green);
                    foodLabelTextView.setTextColor(activity.getResources().getColor(R.color.white));
                    // Padding is set again after setBackgroundResource, because a new background
                    // drawable can replace the view's padding. The saved value keeps the
                    // horizontal insets and zeroes the vertical ones.
                    foodLabelTextView.setPadding(padding, 0, padding, 0);
                    foodLabel.setUsed(true);
                    return;
                } else {
                    // On refusal nothing about the view or the FoodLabel changes; only the
                    // formatted food_info_label_limited text is shown.
                    Toast.makeText(activity, PoiLabelHelper.getFormattedLabel(activity, R.string.food_info_label_limited, 0), Toast.LENGTH_SHORT).show();
                    return;
                }

            case 1:
                foodLabelTextView.setSelect(0);
                foodLabelTextView.setBackgroundResource(R.drawable.ic_foodinfo_label_bg);
                foodLabelTextView.setTextColor(activity.getResources().getColor(R.color.label_color));
                foodLabelTextView.setPadding(padding, 0, padding, 0);
                foodLabel.setUsed(false);
                return;
        }
    }
}
