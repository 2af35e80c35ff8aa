package com.sankuai.wme.wmproduct.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.wmproduct.exfood.view.ExFoodTopBannerView;
import com.sankuai.wme.wmproduct.exfood.view.SellStatusCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down under the item list's sell-status banner listing every status with its count. Tapping
 * an entry closes the popup and reports that entry's status to the SellStatusCallback.
 */
public class BannerPopup {

    private final Context context;
    private final View anchor;
    private final PopupWindow popupWindow;
    private final LinearLayout container;
    private List<ExFoodTopBannerView.BannerItem> items = new ArrayList<>();
    private SellStatusCallback sellStatusCallback;
    private int selectedStatus = -1;

    public BannerPopup(Context context, List<ExFoodTopBannerView.BannerItem> items, View anchor) {
        this.context = context;
        this.anchor = anchor;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setItems(items);
    }

    public void setItems(List<ExFoodTopBannerView.BannerItem> items) {
        this.items = items != null ? items : new ArrayList<ExFoodTopBannerView.BannerItem>();
        buildViews();
    }

    public void setSellStatusCallback(SellStatusCallback callback) {
        this.sellStatusCallback = callback;
    }

    public void setSelectedStatus(int status) {
        this.selectedStatus = status;
        buildViews();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void buildViews() {
        container.removeAllViews();
        int padding = DensityUtils2.dpToPx(12.0f);
        for (final ExFoodTopBannerView.BannerItem item : items) {
            TextView tv = new TextView(context);
            tv.setText(item.label + "(" + item.count + ")");
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(padding, padding, padding, padding);
            boolean selected = item.status == selectedStatus;
            tv.setSelected(selected);
            tv.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedStatus = item.status;
                    dismiss();
                    if (sellStatusCallback != null) {
                        sellStatusCallback.onSellStatusChanged(item.status);
                    }
                }
            });
            container.addView(tv);
        }
    }
}
