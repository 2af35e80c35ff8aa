/*
 * A MessageDialog variant that uses a scrollable layout and hides the inherited button divider
 * each time the dialog is shown.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 可滚动文本对话框
 */
public final class ScrollMessageDialog extends MessageDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3289748857534101657L);
    }

    public ScrollMessageDialog(Context context) {
        super(context);
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(Paladin.trace(R.layout.retail_common_scroll_message_dialog_new), null);
    }

    @Override
    public final synchronized void show() {
        // buttonDivider comes from MessageDialog and is checked for null, so show still goes ahead
        // if it was never bound; the divider is hidden before super.show() runs.
        if (buttonDivider != null) {
            buttonDivider.setVisibility(View.GONE);
        }
        super.show();
    }


}
