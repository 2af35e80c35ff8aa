package com.sankuai.wme.wmproduct.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.wme.utils.DensityUtils2;

/**
 * "More" menu of the batch food list editor: delete, set sale time, update weight. Each entry
 * closes the popup and calls the matching listener the host set.
 */
public class FoodOperationPopup {

    public interface DeleteFoodListener {
        void onDeleteFoodList();
    }

    public interface SaleTimeListener {
        void onSetSaleTime();
    }

    public interface WeightListener {
        void onUpdateWeight();
    }

    public DeleteFoodListener deleteListener;
    public SaleTimeListener saleTimeListener;
    public WeightListener weightListener;

    private final Context context;
    private final PopupWindow popupWindow;

    public FoodOperationPopup(Context context) {
        this.context = context;
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.addView(createItem("删除", new Runnable() {
            @Override
            public void run() {
                if (deleteListener != null) {
                    deleteListener.onDeleteFoodList();
                }
            }
        }));
        container.addView(createItem("设置可售时间", new Runnable() {
            @Override
            public void run() {
                if (saleTimeListener != null) {
                    saleTimeListener.onSetSaleTime();
                }
            }
        }));
        container.addView(createItem("修改重量", new Runnable() {
            @Override
            public void run() {
                if (weightListener != null) {
                    weightListener.onUpdateWeight();
                }
            }
        }));
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private View createItem(String text, final Runnable action) {
        TextView tv = new TextView(context);
        int padding = DensityUtils2.dpToPx(12.0f);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                action.run();
            }
        });
        return tv;
    }

    /** Shows the menu above the anchor. */
    public void show(View anchor) {
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = popupWindow.getContentView().getMeasuredHeight();
        popupWindow.showAsDropDown(anchor, 0, -height - anchor.getHeight());
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
