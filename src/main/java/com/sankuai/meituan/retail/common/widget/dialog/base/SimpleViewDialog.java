package com.sankuai.meituan.retail.common.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * ViewDialog base that also declares a callback for the created dialog and view.
 */
public abstract class SimpleViewDialog extends ViewDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnViewCreatedListener {
        void onViewCreated(Dialog dialog, View view);
    }

    public SimpleViewDialog(Context context) {
        super(context);
    }
}
