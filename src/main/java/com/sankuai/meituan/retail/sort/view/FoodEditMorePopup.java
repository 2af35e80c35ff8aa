/*
 * A fixed-size dropdown menu with two actions, setting sale time and deleting the food list, shown
 * below an anchor view while the activity window is dimmed. Both text items share one click
 * listener, which dispatches by view id to the matching callback and then closes the popup. The
 * popup's dismiss handler restores full window opacity.
 */
package com.sankuai.meituan.retail.sort.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

public final class FoodEditMorePopup extends PopupWindow {

    static {
        Paladin.record(-2858823894493508362L);
    }

    public final TextView saleTimeView;
    public final TextView deleteView;
    public final Activity activity;
    /**
     * Both callbacks are invoked without a null check, so each must be assigned before its item
     * can be tapped; the setters below are private.
     */
    public DeleteFoodListListener deleteListener;
    public SaleTimeListener saleTimeListener;

    public FoodEditMorePopup(@NonNull Activity context) {
        View view = View.inflate(context,
                Paladin.trace(R.layout.retail_layout_food_edit_list_more_popup), null);
        setContentView(view);
        activity = context;
        // Fixed size of 150 by 100 dp; content larger than this is cut off.
        setWidth(DisplayUtil2.dpToPx(context, 150.0F));
        setHeight(DisplayUtil2.dpToPx(context, 100.0F));
        setTouchable(true);
        setFocusable(true);
        // An empty background lets outside touches and the back key dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        update();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public final void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        saleTimeView = (TextView) view.findViewById(R.id.txt_food_sale_time);
        deleteView = (TextView) view.findViewById(R.id.txt_food_more_delete);
        // A single instance serves both items, and onClick tells them apart by view id.
        MoreItemClickListener itemClickListener = new MoreItemClickListener();
        saleTimeView.setOnClickListener(itemClickListener);
        deleteView.setOnClickListener(itemClickListener);
    }

    private void setDeleteListener(@NonNull DeleteFoodListListener listener) {
        deleteListener = listener;
    }

    private void setSaleTimeListener(@NonNull SaleTimeListener listener) {
        saleTimeListener = listener;
    }

    public final void show(View view) {
        setWindowAlpha(0.8f);
        // Anchored to view's bottom-left corner with no offset.
        this.showAsDropDown(view, 0, 0);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(layoutParams);
    }

    public interface DeleteFoodListListener {
        void onDeleteFoodList();
    }

    public interface SaleTimeListener {
        void onSetSaleTime();
    }

    private final class MoreItemClickListener implements View.OnClickListener {
        private MoreItemClickListener() {
        }

        @Override
        public final void onClick(View v) {
            int id = v.getId();
            // Any other view id triggers no callback but still closes the popup below.
            if (id == R.id.txt_food_sale_time) {
                saleTimeListener.onSetSaleTime();
            } else if (id == R.id.txt_food_more_delete) {
                deleteListener.onDeleteFoodList();
            }
            // Dismissing also fires the dismiss listener, which sets the window alpha back to 1.
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
