package com.sankuai.wme.baseui.dialog;

import android.content.Context;
import android.view.View;

/**
 * SafePopupWindow under the name its callers use: a PopupWindow that shows only while its anchor
 * can take it.
 */
public class PopupDialog extends SafePopupWindow {

    public PopupDialog() {
        super();
    }

    public PopupDialog(Context context) {
        super(context);
    }

    public PopupDialog(View contentView) {
        super(contentView);
    }

    public PopupDialog(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
