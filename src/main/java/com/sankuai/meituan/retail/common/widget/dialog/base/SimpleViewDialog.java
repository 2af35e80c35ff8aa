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

    /**
     * Callback for a dialog button with the dialog and the clicked view. onViewCreated is the
     * same call under the name some callers use.
     */
    public interface OnViewCreatedListener {
        void onClick(Dialog dialog, View view);

        default void onViewCreated(Dialog dialog, View view) {
            onClick(dialog, view);
        }
    }

    public SimpleViewDialog(Context context) {
        super(context);
    }
}
