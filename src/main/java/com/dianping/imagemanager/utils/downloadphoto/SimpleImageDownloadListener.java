/*
 * An ImageDownloadListener whose five callbacks all do nothing, so a subclass overrides only the
 * download events it needs (start, progress, failure, success or cancel).
 */
package com.dianping.imagemanager.utils.downloadphoto;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SimpleImageDownloadListener implements ImageDownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3647107760131853086L);
    }

    /**
     * Each override ignores its arguments, so nothing passed in is read or kept here.
     */
    @Override
    public void onDownloadStarted(BaseImageRequest request) {
    }

    @Override
    public void onDownloadProgress(BaseImageRequest request, int tag, int progress) {
    }

    @Override
    public void onDownloadFailed(BaseImageRequest request, DownloadContent downloadContent) {
    }

    @Override
    public void onDownloadSucceed(BaseImageRequest request, DownloadContent downloadContent) {
    }

    @Override
    public void onDownloadCanceled(BaseImageRequest request) {
    }
}
