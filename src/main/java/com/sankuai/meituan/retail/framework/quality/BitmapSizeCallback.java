/*
 * Receives the decoded main picture that QualityAlertManager.syncEditModeOf asked for, then passes
 * its pixel width and height to QualityAlertManager.verifyPicture. The URL and category id it
 * passes along were captured when the load was requested.
 */
package com.sankuai.meituan.retail.framework.quality;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;

public final class BitmapSizeCallback implements ImageConfig.BitmapCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final QualityAlertManager manager;
    public final String picUrl;
    public final long categoryId;

    public BitmapSizeCallback(QualityAlertManager qualityAlertManager, String picUrl, long categoryId) {
        this.manager = qualityAlertManager;
        this.picUrl = picUrl;
        this.categoryId = categoryId;
    }

    @Override // com.sankuai.meituan.mtimageloader.config.ImageConfig.BitmapCallback
    public final void onFailed() {

    }

    @Override // com.sankuai.meituan.mtimageloader.config.ImageConfig.BitmapCallback
    public final void onBitmapLoaded(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        QualityAlertManager.verifyPicture(this.manager, this.picUrl, width, height, this.categoryId);
    }
}
