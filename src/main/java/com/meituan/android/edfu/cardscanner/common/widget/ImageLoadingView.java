/*
 * Inflates a loading layout with a background image and a text. The view starts hidden, and
 * callers can change the text and register a LoadingListener.
 */
package com.meituan.android.edfu.cardscanner.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ImageLoadingView extends FrameLayout {
    static {
        Paladin.record(1880437457821253060L);
    }

    public interface LoadingListener {
        void onAction();
    }

    public ImageLoadingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImageLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Because `this` is passed as the root, inflate returns this view, so rootView refers to
        // the ImageLoadingView itself.
        rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_card_loading), this);
        bgImage = rootView.findViewById(R.id.bg_img);
        loadingText = rootView.findViewById(R.id.text_loading);
        // The view stays GONE until showImage makes it visible.
        setVisibility(View.GONE);
    }

    public View rootView;
    public ImageView bgImage;
    public TextView loadingText;
    public LoadingListener listener;

    private void showImage(Bitmap bitmap) {
        // A null bitmap keeps the image that was shown before, but the view is still made visible.
        if (bitmap != null)
            bgImage.setImageBitmap(bitmap);
        if (getVisibility() != View.VISIBLE)
            setVisibility(View.VISIBLE);
    }

    private void hide() {
        setVisibility(View.GONE);
    }

    public void setLoadingText(String text) {
        // Does nothing if the layout had no view with the text id.
        if (loadingText != null) loadingText.setText(text);
    }

    private void updateState(boolean success) {
    }

    private void reset() {

    }

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }
}
