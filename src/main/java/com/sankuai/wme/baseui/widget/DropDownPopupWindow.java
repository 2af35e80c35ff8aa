package com.sankuai.wme.baseui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that drops down below an anchor view, full width, and closes on an outside touch or the
 * back key. The listener hears when it is shown and when it is gone.
 */
public class DropDownPopupWindow extends PopupWindow {

    public final View anchorView;
    public final DismissListener dismissListener;
    /**
     * The style flag the caller passes (the product list passes 1). This version has a single
     * drop-down style, so the value is only kept.
     */
    public final int type;

    public DropDownPopupWindow(Context context, View contentView, View anchorView, DismissListener dismissListener, int type) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchorView = anchorView;
        this.dismissListener = dismissListener;
        this.type = type;
        // A background is needed for outside touches to dismiss a PopupWindow.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (DropDownPopupWindow.this.dismissListener != null) {
                    DropDownPopupWindow.this.dismissListener.onDismiss();
                }
            }
        });
    }

    public void show() {
        showAsDropDown(anchorView);
        if (dismissListener != null) {
            dismissListener.onShow(anchorView);
        }
    }

    public void hide() {
        dismiss();
    }

    public interface DismissListener {
        void onShow(View anchorView);

        void onDismiss();
    }
}
