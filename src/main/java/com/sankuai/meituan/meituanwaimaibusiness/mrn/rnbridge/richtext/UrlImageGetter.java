/*
 * Supplies drawables for images in HTML shown in the given TextView, loading each image by URL.
 * getDrawable returns an empty DelegatingDrawable straight away. When the load succeeds, the
 * callback sizes that wrapper to the bitmap, puts the bitmap inside it, and sets the TextView's
 * text again so the layout is rebuilt around the new size. A failed load leaves the placeholder as
 * it is.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

public final class UrlImageGetter implements Html.ImageGetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view refreshed after each image arrives. One getter serves every image in that view's
     * text.
     */
    public TextView textView;

    static {
        Paladin.record(68443963531707832L);
    }

    /**
     * Static accessor the anonymous callback uses to reach textView.
     */
    public static TextView getTextView(UrlImageGetter imageGetter) {
        return imageGetter.textView;
    }

    public UrlImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override // android.text.Html.ImageGetter
    public final Drawable getDrawable(String str) {
        final DelegatingDrawable delegatingDrawable = new DelegatingDrawable();
        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = AppEnv.getAppContext();
        ImageConfig.ImageRequestBuilder requestBuilder = builder.load(str);
        requestBuilder.autoPlay = true;
        // The placeholder drawable is returned at once and receives the bitmap once it has loaded
        requestBuilder.setCallback(new ImageConfig.Callback2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.mtimageloader.config.ImageConfig.Callback2
            public final void onSuccess(Bitmap bitmap) {
                Drawable bitmapDrawable = new BitmapDrawable(AppEnv.getAppContext().getResources(), bitmap);
                int intrinsicWidth = bitmapDrawable.getIntrinsicWidth();
                int intrinsicHeight = bitmapDrawable.getIntrinsicHeight();
                // The bitmap and the wrapper both get the bitmap's intrinsic size. For example, a
                // 120x40 drawable gives bounds 0,0,120,40 on each, so the space the span takes
                // matches what is drawn.
                bitmapDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                DelegatingDrawable delegatingDrawable2 = delegatingDrawable;
                delegatingDrawable2.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                delegatingDrawable2.drawable = bitmapDrawable;
                // Setting the same text again makes the TextView lay it out anew, which picks up
                // the wrapper's new bounds. invalidate then asks for a redraw.
                UrlImageGetter.getTextView(UrlImageGetter.this).setText(UrlImageGetter.getTextView(UrlImageGetter.this).getText());
                UrlImageGetter.getTextView(UrlImageGetter.this).invalidate();
            }

            @Override // com.sankuai.meituan.mtimageloader.config.ImageConfig.Callback2
            public final void onFailure() {
            }
        });
        return delegatingDrawable;
    }
}
