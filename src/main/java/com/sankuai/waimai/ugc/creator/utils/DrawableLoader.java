/*
 * Loads a drawable by resource name, but only when the given context is an Activity that
 * ActivityChecker.isValid accepts. The lookup runs against the application's resources obtained
 * through AppContext, not against the passed context. If no packaged resource has that name, the
 * name goes to a remote fetcher whose callback ignores its result, so the caller gets null.
 */
package com.sankuai.waimai.ugc.creator.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

public final class DrawableLoader {
    static {
        Paladin.record(-908946201962800122L);
    }

    @Nullable
    public static Drawable loadDrawable(Context context, String drawableName) {
        Drawable drawable = null;
        if (context instanceof Activity) {
            if (ActivityChecker.isValid(context)) {
                int id = AppContext.getContext().getResources().getIdentifier(drawableName, "drawable", AppContext.getContext().getPackageName());
                // getIdentifier returns 0 when no resource with this name and the "drawable" type
                // exists in the app package.
                if (id != 0) {
                    drawable = AppContext.getContext().getDrawable(id);
                } else {
                    // Not packaged in the app: request it remotely; this call still returns null.
                    com.meituan.roodesign.resfetcher.runtime.DrawableFetcher.fetch(context, drawableName, new com.meituan.roodesign.resfetcher.runtime.DrawableCallback() {
                        @Override
                        public final void onResult(@Nullable Drawable drawable, boolean updateFlag) {

                        }
                    });
                }
            }
        }
        // Null when the context is not an Activity, fails the validity check, or names no packaged
        // drawable.
        return drawable;
    }
}
