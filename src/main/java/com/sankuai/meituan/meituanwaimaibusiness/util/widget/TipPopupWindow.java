package com.sankuai.meituan.meituanwaimaibusiness.util.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup holding the tip list (OrderFindFragment), dropped below its anchor view. Written from its
 * callers (not the original).
 */
public class TipPopupWindow {
    private final View anchorView;
    private final PopupWindow popupWindow;

    public TipPopupWindow(Context context, View contentView, View anchorView, PopupWindow.OnDismissListener onDismissListener) {
        this.anchorView = anchorView;
        this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(onDismissListener);
    }

    public void showPopup() {
        if (anchorView != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    public void hidePopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
