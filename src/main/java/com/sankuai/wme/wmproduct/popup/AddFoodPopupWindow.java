package com.sankuai.wme.wmproduct.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

/**
 * Bottom popup for adding a food, or a second-level category, under the category given at
 * construction. Every option passes that category on and then dismisses.
 */
public final class AddFoodPopupWindow extends PopupWindow {
    /** Shows "add second category" and hides manual add. */
    public static final int MODE_NORMAL = 1;
    /** Shows manual add, and scan add when the scan switch is on. */
    public static final int MODE_SCAN = 2;

    public interface OnAddFoodListener {
        void onManuAddFood(WmProductTagVo tagVo);

        void onScanAddFood(WmProductTagVo tagVo);
    }

    public interface OnAddCategoryListener {
        void onAddSecondCategory(WmProductTagVo tagVo);
    }

    public OnAddFoodListener addFoodListener;
    public OnAddCategoryListener addCategoryListener;
    private final Activity activity;
    private final WmProductTagVo tagVo;

    public AddFoodPopupWindow(Activity activity, WmProductTagVo tagVo, int mode) {
        this.activity = activity;
        this.tagVo = tagVo;
        View view = View.inflate(activity, Paladin.trace(R.layout.retail_layout_addfood_popup), null);
        setContentView(view);
        setWidth(-1);
        setHeight(-2);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        update();
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        setAnimationStyle(R.style.AddFoodAnimBottom);

        TextView manuAddText = (TextView) view.findViewById(R.id.txt_manu_add);
        TextView scanAddText = (TextView) view.findViewById(R.id.txt_scan_add);
        TextView cancelText = (TextView) view.findViewById(R.id.txt_addfood_cancel);
        TextView addSecondCategoryText = (TextView) view.findViewById(R.id.txt_add_second_category);
        if (mode == MODE_SCAN) {
            addSecondCategoryText.setVisibility(View.GONE);
            manuAddText.setVisibility(View.VISIBLE);
            scanAddText.setVisibility(FoodUtil.getScanSwitch() ? View.VISIBLE : View.GONE);
        } else {
            addSecondCategoryText.setVisibility(View.VISIBLE);
            manuAddText.setVisibility(View.GONE);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.txt_scan_add) {
                    // With the scan switch off the scan button acts as manual add.
                    if (addFoodListener != null) {
                        if (FoodUtil.getScanSwitch()) {
                            addFoodListener.onScanAddFood(AddFoodPopupWindow.this.tagVo);
                        } else {
                            addFoodListener.onManuAddFood(AddFoodPopupWindow.this.tagVo);
                        }
                    }
                } else if (id == R.id.txt_manu_add) {
                    if (addFoodListener != null) {
                        addFoodListener.onManuAddFood(AddFoodPopupWindow.this.tagVo);
                    }
                } else if (id == R.id.txt_add_second_category) {
                    if (addCategoryListener != null) {
                        addCategoryListener.onAddSecondCategory(AddFoodPopupWindow.this.tagVo);
                    }
                }
                dismiss();
            }
        };
        cancelText.setOnClickListener(clickListener);
        scanAddText.setOnClickListener(clickListener);
        manuAddText.setOnClickListener(clickListener);
        addSecondCategoryText.setOnClickListener(clickListener);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /** Shows at the bottom of parent, dimming the screen until dismissed. */
    public void show(View parent) {
        setWindowAlpha(0.4f);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
