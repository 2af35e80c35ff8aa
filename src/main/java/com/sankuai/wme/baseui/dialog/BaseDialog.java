package com.sankuai.wme.baseui.dialog;

import android.content.Context;

/**
 * The alert dialog (CommonDialog) under the name the order and retail screens use, and the base of
 * dialogs that set their own content in onCreate.
 */
public class BaseDialog extends CommonDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends CommonDialog.Builder<Builder, BaseDialog> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public BaseDialog newDialog(Context context) {
            return new BaseDialog(context);
        }
    }
}
