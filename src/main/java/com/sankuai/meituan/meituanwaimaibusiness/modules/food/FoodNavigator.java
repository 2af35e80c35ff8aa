package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.wme.wmproduct.util.FoodUtil;

import java.util.List;

/**
 * Navigation and small checks shared by the older food screens.
 */
public final class FoodNavigator {

    private FoodNavigator() {
    }

    /** Opens the list of products taken off sale (food management on that status). */
    public static void openCheckDownProductList(Activity activity) {
        FoodUtil.intentToExFoodActivity(activity);
    }

    /**
     * True when name appears more than once in names, which holds every spec name including the
     * one being checked, i.e. the name is already used by another spec.
     */
    public static boolean validateAttrNameUniqueness(String name, List<String> names) {
        int count = 0;
        if (names != null) {
            for (String other : names) {
                if (TextUtils.equals(name, other)) {
                    count++;
                }
            }
        }
        return count > 1;
    }

    /**
     * Opens the editor (EditFoodActivity) on spuVo under tagVo (may be null), with the extras it
     * reads: whether to scroll to the label section and whether the spu sits in one category only.
     * A negative requestCode starts it without waiting for a result.
     */
    public static void openEditFood(Activity activity, WmProductSpuVo spuVo, WmProductTagVo tagVo, boolean needLocateLabelView,
                                    boolean isOnlyOneTag, int requestCode) {
        Intent intent = new Intent(activity, EditFoodActivity.class);
        intent.putExtra(EditFoodActivity.FOOD_SPU, spuVo);
        if (tagVo != null) {
            intent.putExtra(EditFoodActivity.FOOD_TAG, tagVo);
        }
        intent.putExtra(EditFoodActivity.NEED_LOCATE_LABEL_VIEW, needLocateLabelView);
        intent.putExtra(EditFoodActivity.IS_ONLY_ONE_TAG, isOnlyOneTag);
        activity.startActivityForResult(intent, requestCode);
    }
}
