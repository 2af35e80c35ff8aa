/*
 * Shows a bottom popup for adding a product under the TagValue it was built with: by scan, by
 * manual entry, by adding a second-level category, or cancelling. The constructor inflates the
 * layout, picks the visible rows from the mode, and routes all four rows to one click listener.
 * That listener reports the stored tagValue to AddFoodListener or SecondCategoryListener and then
 * dismisses. showAtBottom lowers the host activity window's alpha to 0.4 before showing, and the
 * dismiss listener sets it back to 1.
 */
package com.sankuai.meituan.retail.util.widget.poupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;

public final class AddFoodPopupWindow extends PopupWindow {
    /**
     * MODE_NORMAL is not compared anywhere here; the constructor only checks for MODE_SCAN, so
     * every other value gets the second-category layout.
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_SCAN = 2;

    static {
        Paladin.record(118740204439138941L);
    }

    public View.OnClickListener clickListener;
    public AddFoodListener addFoodListener;
    public TagValue tagValue;
    public TextView manuAddText;
    public TextView scanAddText;
    public TextView cancelText;
    public TextView addSecondCategoryText;
    public Activity activity;
    public AddFoodPopupWindow.SecondCategoryListener secondCategoryListener;

    public interface AddFoodListener {
        void onScanAddFood(TagValue tagValue);

        void onManuAddFood(TagValue tagValue);

        void onCancelAddFood(TagValue tagValue);
    }

    public interface SecondCategoryListener {
        void onAddSecondCategory(TagValue tagValue);
    }


    /**
     * @param activity : 当前界面
     * @param tagValue
     * @param mode     : MODE_SCAN 扫码创建 手动创建 , 其他 添加二级分类
     */
    public AddFoodPopupWindow(final Activity activity, TagValue tagValue, int mode) {
        // One listener serves every row and branches on the clicked view id; each branch ends in
        // dismiss(), which also runs the dismiss listener that restores the window alpha.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.txt_addfood_cancel) {
                    // Product callbacks are skipped when no AddFoodListener has been set, but the
                    // popup still closes.
                    if (addFoodListener != null) {
                        addFoodListener.onCancelAddFood(AddFoodPopupWindow.this.tagValue);
                    }
                    dismiss();
                } else if (id == R.id.txt_scan_add) {
                    if (addFoodListener != null) {
                        // The scan switch is read again at click time: when it is off, a click on
                        // the scan row is reported as a manual add instead.
                        if (FoodUtil.getScanSwitch()) {
                            addFoodListener.onScanAddFood(AddFoodPopupWindow.this.tagValue);
                        } else {
                            addFoodListener.onManuAddFood(AddFoodPopupWindow.this.tagValue);
                        }
                    }
                    dismiss();
                } else if (id == R.id.txt_manu_add) {
                    if (addFoodListener != null) {
                        addFoodListener.onManuAddFood(AddFoodPopupWindow.this.tagValue);
                    }
                    dismiss();
                } else if (id == R.id.txt_add_second_category) {
                    secondCategoryListener.onAddSecondCategory(AddFoodPopupWindow.this.tagValue);
                    dismiss();
                }
            }
        };
        View view = View.inflate(activity, Paladin.trace(R.layout.retail_layout_addfood_popup), null);
        setContentView(view);
        this.activity = activity;
        this.tagValue = tagValue;
        ExFoodViewUtils.configurePopupWindow(this);
        update();
        // Restores full opacity however the popup closes, undoing the 0.4 set by showAtBottom.
        setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        setAnimationStyle(R.style.retail_AddFoodAnimBottom);

        this.manuAddText = (TextView) view.findViewById(R.id.txt_manu_add);
        this.scanAddText = (TextView) view.findViewById(R.id.txt_scan_add);
        this.cancelText = (TextView) view.findViewById(R.id.txt_addfood_cancel);
        this.addSecondCategoryText = (TextView) view.findViewById(R.id.txt_add_second_category);
        // With MODE_SCAN the second-category row is hidden and the manual row shown, and the scan
        // row shows only while FoodUtil.getScanSwitch() is true. Any other mode shows the
        // second-category row, hides the manual row, and gives the scan row the create-product
        // text without changing its visibility.
        if (mode == MODE_SCAN) {
            addSecondCategoryText.setVisibility(View.GONE);
            manuAddText.setVisibility(View.VISIBLE);
            if (FoodUtil.getScanSwitch()) {
                scanAddText.setVisibility(View.VISIBLE);
                scanAddText.setText(activity.getString(R.string.retail_category_manager_scan_create_product));
            } else {
                scanAddText.setVisibility(View.GONE);
            }
        } else {
            addSecondCategoryText.setVisibility(View.VISIBLE);
            manuAddText.setVisibility(View.GONE);
            scanAddText.setText(activity.getString(R.string.retail_category_manager_create_product));
        }

        cancelText.setOnClickListener(clickListener);
        scanAddText.setOnClickListener(clickListener);
        manuAddText.setOnClickListener(clickListener);
        addSecondCategoryText.setOnClickListener(clickListener);
    }

    private void setAddFoodListener(AddFoodListener listener) {
        this.addFoodListener = listener;
    }

    private void setSecondCategoryListener(AddFoodPopupWindow.SecondCategoryListener listener) {
        this.secondCategoryListener = listener;
    }

    /**
     * Writes the alpha into the activity window's attributes and turns on FLAG_DIM_BEHIND;
     * setAttributes must run last for the new alpha to take effect.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Dims first so the popup appears over an already darkened activity, then anchors it to the
     * bottom centre of the parent's window with no offset.
     */
    public void showAtBottom(View parent) {
        setWindowAlpha(0.4f);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
