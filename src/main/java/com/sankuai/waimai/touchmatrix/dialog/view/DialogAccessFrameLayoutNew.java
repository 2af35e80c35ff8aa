/*
 * A FrameLayout base that carries a DynamicDialogNew.DialogContext for the views of a dialog. The
 * field starts at DialogContext.DEFAULT, so a view whose context was never set still returns a
 * non-null value from getDialogContext.
 */
package com.sankuai.waimai.touchmatrix.dialog.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.touchmatrix.rebuild.DynamicDialogNew;

/**
 * Desc：dialog访问基类，持有dialogContext
 */
public class DialogAccessFrameLayoutNew extends FrameLayout {
    static {
        Paladin.record(-1676285615593372725L);
    }

    public DialogAccessFrameLayoutNew(@NonNull Context context) {
        super(context);
    }

    public DialogAccessFrameLayoutNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Public, so callers can assign it directly and get round the setter's non-null annotation.
     */
    public DynamicDialogNew.DialogContext dialogContext = DynamicDialogNew.DialogContext.DEFAULT;

    public void setDialogContext(@NonNull DynamicDialogNew.DialogContext context) {
        this.dialogContext = context;
    }

    @NonNull
    public DynamicDialogNew.DialogContext getDialogContext() {
        return dialogContext;
    }
}
