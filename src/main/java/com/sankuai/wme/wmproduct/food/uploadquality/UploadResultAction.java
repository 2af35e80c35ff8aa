/*
 * Builds the PicUrls for an uploaded URL and hands it to the controller's notifyCallback; it ends
 * both the verified path and the unverified one.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

import android.support.annotation.Nullable;

import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.wmproduct.food.optimizepicture.VerifyPictureData;

import rx.functions.Action1;

final class UploadResultAction implements Action1<VerifyPictureData> {
    final UploadImageCallback uploadCallback;
    final String url;

    public UploadResultAction(UploadImageCallback uploadCallback, String url) {
        this.uploadCallback = uploadCallback;
        this.url = url;
    }

    @Override
    public void call(@Nullable VerifyPictureData data) {
        PicUrls picUrls = new PicUrls(url,null);
        picUrls.setPicType(uploadCallback.controller.picType);
        // data is null when verification was skipped or the server sent no data, leaving the
        // quality flag and score unset.
        if (data != null) {
            picUrls.setIsLowQuality(data.isLowQuality);
            picUrls.setScore(data.score);
        }
        uploadCallback.controller.notifyCallback(uploadCallback.controller.savedName,picUrls);
    }
}
