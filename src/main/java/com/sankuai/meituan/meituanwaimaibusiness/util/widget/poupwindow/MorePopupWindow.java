package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.wme.utils.DensityUtils;

/**
 * The "more" menu of the food search action bar. Its one item is the management of products
 * taken off sale; a tap closes the menu and calls itemClickListener (read at tap time). type is
 * the bar type the menu was opened from.
 */
public class MorePopupWindow extends PopupWindow {

    public interface OnMoreItemClickListener {
        void onItemClick();
    }

    public OnMoreItemClickListener itemClickListener;
    private final int type;

    public MorePopupWindow(Activity activity, int type) {
        super(activity);
        this.type = type;
        TextView item = new TextView(activity);
        int padding = DensityUtils.dip2px(activity, 12);
        item.setPadding(padding, padding, padding, padding);
        item.setText("下架商品管理");
        item.setTextColor(Color.BLACK);
        item.setBackgroundColor(Color.WHITE);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick();
                }
            }
        });
        setContentView(item);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the menu below anchor, aligned to its right edge. */
    public final void show(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }
}
