/*
 * Shows a GIF: after the base lookup, a cached preview file replaces the loading state directly.
 */
package com.sankuai.xm.imui.preview.presenter;

import android.text.TextUtils;

import com.sankuai.xm.imui.preview.base.BasePreviewContract;

public class PreviewGifPresenter extends BasePreviewPresenter<BasePreviewContract.View> {
    @Override
    public void start() {
        if (null != mPhotoInfo && mView != null && !mView.isFinishing()) {
            super.start();
            // When nothing is cached, loading stays visible until a download callback reruns
            // start.
            if (!TextUtils.isEmpty(mPreviewPath)) {
                mView.showLoading(false);
                mView.showPreview(mPreviewPath);
            }
        }
    }
}
