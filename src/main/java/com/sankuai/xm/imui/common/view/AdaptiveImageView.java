package com.sankuai.xm.imui.common.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sankuai.xm.integration.imageloader.utils.ImgLoadUtils;

/**
 * An image view that shows a resource or loads an image from a uri (with a placeholder while it
 * loads and an error image when it fails); animated images play only when auto play is on. The
 * setters return the view so calls can be chained.
 */
public class AdaptiveImageView extends ImageView {
    private boolean mAutoPlay = true;
    @DrawableRes
    private int mPlaceHolderRes;
    @DrawableRes
    private int mErrorRes;

    public AdaptiveImageView(Context context) {
        super(context);
    }

    public AdaptiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdaptiveImageView setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public boolean isAutoPlay() {
        return mAutoPlay;
    }

    public AdaptiveImageView setPlaceHolderRes(@DrawableRes int placeHolderRes) {
        mPlaceHolderRes = placeHolderRes;
        return this;
    }

    public AdaptiveImageView setErrorRes(@DrawableRes int errorRes) {
        mErrorRes = errorRes;
        return this;
    }

    /**
     * Loads the image of the uri into this view.
     */
    public AdaptiveImageView setImageResource(Uri uri) {
        if (uri != null) {
            ImgLoadUtils.loadImgWithPlaceHolderAndError(this, uri, mPlaceHolderRes, mErrorRes);
        } else if (mErrorRes != 0) {
            setImageResource(mErrorRes);
        }
        return this;
    }
}
