// Stand-in for com.sankuai.meituan.waimai.networkdiagnostic.library.util.DiagnosticToast of the network diagnostic library (not the original).
package com.sankuai.meituan.waimai.networkdiagnostic.library.util;

import android.content.Context;
import android.widget.Toast;

/** Short toast of the diagnostic pages; does nothing without a context. */
public final class DiagnosticToast {

    private DiagnosticToast() {
    }

    public static void show(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
