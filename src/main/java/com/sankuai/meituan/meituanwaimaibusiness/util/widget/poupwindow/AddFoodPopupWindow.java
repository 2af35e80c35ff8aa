package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import android.app.Activity;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;

/**
 * The add-food popup of the older category screens, on their WmProductTagVo: shows the newer
 * com.sankuai.wme.wmproduct.popup.AddFoodPopupWindow (mode 1: add second category, mode 2: manual
 * or scan add) and hands the tapped choice back with the tag it was opened for.
 */
public final class AddFoodPopupWindow {

    public interface OnAddFoodListener {
        void onManuAddFood(WmProductTagVo wmProductTagVo);

        void onScanAddFood(WmProductTagVo wmProductTagVo);
    }

    public interface OnAddCategoryListener {
        void onAddSecondCategory(WmProductTagVo wmProductTagVo);
    }

    public OnAddFoodListener onAddFoodListener;
    public OnAddCategoryListener onAddCategoryListener;
    private final com.sankuai.wme.wmproduct.popup.AddFoodPopupWindow popup;

    public AddFoodPopupWindow(Activity activity, final WmProductTagVo tagVo, int mode) {
        popup = new com.sankuai.wme.wmproduct.popup.AddFoodPopupWindow(activity, null, mode);
        popup.addFoodListener = new com.sankuai.wme.wmproduct.popup.AddFoodPopupWindow.OnAddFoodListener() {
            @Override
            public void onManuAddFood(com.sankuai.wme.wmproductapi.data.WmProductTagVo ignored) {
                if (onAddFoodListener != null) {
                    onAddFoodListener.onManuAddFood(tagVo);
                }
            }

            @Override
            public void onScanAddFood(com.sankuai.wme.wmproductapi.data.WmProductTagVo ignored) {
                if (onAddFoodListener != null) {
                    onAddFoodListener.onScanAddFood(tagVo);
                }
            }
        };
        popup.addCategoryListener = new com.sankuai.wme.wmproduct.popup.AddFoodPopupWindow.OnAddCategoryListener() {
            @Override
            public void onAddSecondCategory(com.sankuai.wme.wmproductapi.data.WmProductTagVo ignored) {
                if (onAddCategoryListener != null) {
                    onAddCategoryListener.onAddSecondCategory(tagVo);
                }
            }
        };
    }

    /** Shows at the bottom of parent, dimming the screen until dismissed. */
    public void show(View parent) {
        popup.show(parent);
    }
}
