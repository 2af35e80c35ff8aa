// Stand-in for the android-pickers library's obfuscated size helper (cn.addapp.pickers.util.a; not the original): dp to pixels.
package cn.addapp.pickers.util;

import android.content.Context;

public final class a {
    private a() {
    }

    /** Converts dp to whole pixels with the display density, rounding to nearest. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
