package com.meituan.banma.errand.common.utility;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the errand module.
 */
public final class ToastUtil {

    public static void show(String msg) {
        show(AppContext.getContext(), msg, true);
    }

    /** isShort selects Toast.LENGTH_SHORT, else LENGTH_LONG. A null context shows nothing. */
    public static void show(Context context, String msg, boolean isShort) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
