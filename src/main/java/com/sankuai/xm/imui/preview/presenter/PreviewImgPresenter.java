/*
 * Shows a still image: it shows the placeholder, marked as a long photo or not, then shows the
 * cached preview if there is one.
 */
package com.sankuai.xm.imui.preview.presenter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.sankuai.xm.base.util.ImageUtils;
import com.sankuai.xm.imui.preview.base.BasePreviewContract;
import com.sankuai.xm.imui.preview.base.PreviewImgContract;

public class PreviewImgPresenter extends BasePreviewPresenter<PreviewImgContract.View>
        implements BasePreviewContract.Presenter<PreviewImgContract.View> {
    @Override
    public void start() {
        if (null != mPhotoInfo && mView != null && !mView.isFinishing()) {
            super.start();
            if (!TextUtils.isEmpty(mPlaceHolderPath)) {
                DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                // Example: a 1080x1920 screen gives 1.78; a normal image of 1000x3000 gives 3.0,
                // which is greater, so it counts as long.
                float screenRatio = (float) screenHeight / screenWidth;
                int normalPhotoWidth = ImageUtils.getImageWidthFromUrl(mPhotoInfo.getNormalUrl());
                int normalPhotoHeight = ImageUtils.getImageHeightFromUrl(mPhotoInfo.getNormalUrl());
                // A zero width gives a ratio of 0, so the image is never marked long and division
                // by zero is avoided.
                float normalPhotoRatio = normalPhotoWidth != 0 ? (float) normalPhotoHeight / normalPhotoWidth : 0;
                boolean isLongPhoto = normalPhotoRatio > screenRatio;
                mView.showPlaceHolder(mPlaceHolderPath, isLongPhoto);
            }
            if (!TextUtils.isEmpty(mPreviewPath)) {
                mView.showPreview(mPreviewPath);
            }
        }
    }
}
