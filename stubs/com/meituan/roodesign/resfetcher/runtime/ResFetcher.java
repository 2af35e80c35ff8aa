// Stand-in for RooDesign resfetcher's ResFetcher: sets an ImageView's image from a drawable resource name (not the original).
package com.meituan.roodesign.resfetcher.runtime;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ResFetcher {

    private ResFetcher() {
    }

    public static void setImage(final ImageView imageView, String drawableName) {
        if (imageView == null) {
            return;
        }
        DrawableFetcher.fetch(imageView.getContext(), drawableName, new DrawableCallback() {
            @Override
            public void onResult(Drawable drawable, boolean updateFlag) {
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
    }
}
