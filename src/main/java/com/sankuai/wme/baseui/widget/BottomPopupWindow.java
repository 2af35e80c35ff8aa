package com.sankuai.wme.baseui.widget;

import android.content.Context;
import android.view.View;

/**
 * The drop-down popup under a screen's title (DropDownPopupWindow) for callers whose listener
 * also hears clicks on the popup's content view.
 */
public class BottomPopupWindow extends DropDownPopupWindow {

    public BottomPopupWindow(Context context, final View contentView, View anchorView,
            final OnPopupDismissListener listener, int type) {
        super(context, contentView, anchorView, listener, type);
        if (listener != null) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onContentClick(view);
                }
            });
        }
    }

    public interface OnPopupDismissListener extends DismissListener {
        @Override
        default void onShow(View anchorView) {
        }

        void onContentClick(View view);
    }
}
