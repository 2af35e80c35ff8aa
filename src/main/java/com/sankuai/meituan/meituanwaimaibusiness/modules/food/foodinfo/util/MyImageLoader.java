/*
 * A Volley ImageLoader whose only addition is a static factory for listeners that put each result
 * into an ImageView with corners rounded by 8 dp. On success the fetched bitmap is rounded. When
 * the bitmap is null, the default resource is decoded and rounded instead, and on an error the
 * error resource is. A resource id of 0 leaves the view showing whatever it had.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class MyImageLoader extends ImageLoader{
    /**
     * Constructs a new ImageLoader.
     */
    public MyImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }

    public static ImageListener getImageListener(final android.widget.ImageView view, final int defaultImageResId, final int errorImageResId) {
        return new ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // An error resource id of 0 means no error image, and the view is left untouched.
                if (errorImageResId != 0) {
                    Context context = view.getContext();
                    // Converts 8 dp to pixels for this screen and truncates to int. For example,
                    // at density 2.0 this gives 16 px.
                    float pxx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
                    Bitmap roundedCornerBitmap = com.sankuai.common.utils.BitmapUtils.roundCorners(BitmapFactory.decodeResource(context.getResources(), errorImageResId), (int) pxx, 0);
                    view.setImageBitmap(roundedCornerBitmap);
                }
            }

            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                Context context = view.getContext();
                float pxx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
                Bitmap roundedCornerBitmap;
                // Volley can call onResponse with a null bitmap while the request is still in
                // flight, so the default image shows until a second call brings the real bitmap.
                if (response.getBitmap() != null) {
                    roundedCornerBitmap = com.sankuai.common.utils.BitmapUtils.roundCorners(response.getBitmap(), (int) pxx, 0);
                    view.setImageBitmap(roundedCornerBitmap);
                } else if (defaultImageResId != 0) {
                    roundedCornerBitmap = com.sankuai.common.utils.BitmapUtils.roundCorners(BitmapFactory.decodeResource(context.getResources(), defaultImageResId), (int) pxx, 0);
                    view.setImageBitmap(roundedCornerBitmap);
                }
            }
        };
    }
}
