/*
 * Dialog subclass whose touch dispatch catches any Exception, logs it and reports the event as
 * unconsumed instead of letting it propagate.
 */
package com.sankuai.waimai.touchmatrix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.foundation.utils.log.LogUtils;

public class TouchMatrixDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both private constructors are callable only inside this class, so outside code must use the
     * public one that passes a theme resource id.
     */
    private TouchMatrixDialog(@NonNull Context context) {
        super(context);
    }

    private TouchMatrixDialog(@NonNull Context context, boolean z, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        super(context, z, onCancelListener);
    }

    public TouchMatrixDialog(@NonNull Context context, int i) {
        super(context, i);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent motionEvent) {
        // Throwables that are not Exceptions, such as OutOfMemoryError, still propagate. Returning
        // false tells the caller the event was not handled.
        try {
            return super.dispatchTouchEvent(motionEvent);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            return false;
        }
    }

    static {
        Paladin.record(-834037595760809648L);
    }
}
