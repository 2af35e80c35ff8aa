package com.sankuai.wme.baseui.dialog;

import android.content.Context;
import android.view.View;

/**
 * Bottom action sheet: up to three choices and a cancel row, shown over the anchor's window.
 * Each row runs its listener (if any) and then closes the sheet. The rows are those of
 * DrawerPopupWindow: top and middle item are its rows 1 and 2, the extra item is row 3.
 */
public class ActionSheetDialog extends DrawerPopupWindow {

    public ActionSheetDialog(Context context) {
        super(context, true);
    }

    public ActionSheetDialog setTopItem(CharSequence text, View.OnClickListener listener) {
        setAction1(text, listener);
        return this;
    }

    public ActionSheetDialog setFirstItem(CharSequence text, View.OnClickListener listener) {
        return setTopItem(text, listener);
    }

    public ActionSheetDialog setMiddleItem(CharSequence text, View.OnClickListener listener) {
        setAction2(text, listener);
        return this;
    }

    public ActionSheetDialog setSecondItem(CharSequence text, View.OnClickListener listener) {
        return setMiddleItem(text, listener);
    }

    public ActionSheetDialog setExtraItem(CharSequence text, View.OnClickListener listener) {
        setAction3(text, listener);
        return this;
    }

    public ActionSheetDialog setCancelItem(CharSequence text, View.OnClickListener listener) {
        setCancelAction(text, listener);
        return this;
    }

    public void show(View anchor) {
        showAtBottom(anchor);
    }
}
