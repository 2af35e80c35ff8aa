// Stand-in for RooDesign resfetcher's DrawableFetcher: looks a drawable up by resource name in the app's own resources (not the original, which can also fetch remote resources).
package com.meituan.roodesign.resfetcher.runtime;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableFetcher {

    private DrawableFetcher() {
    }

    public static void fetch(Context context, String drawableName, DrawableCallback callback) {
        Drawable drawable = null;
        if (context != null && drawableName != null) {
            int id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
            if (id != 0) {
                drawable = context.getResources().getDrawable(id);
            }
        }
        if (callback != null) {
            callback.onResult(drawable, false);
        }
    }
}
