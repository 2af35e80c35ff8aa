/*
 * Works out which locally cached files can stand in as placeholder and preview for one photo,
 * drives a preview view from them, and queues downloads for images that are missing. start fills
 * mPlaceHolderPath and mPreviewPath, and subclasses read those fields right after calling
 * super.start(). The shared DownloadManager listener is registered in the constructor and removed
 * only in destroy, so destroy must be called. When a download for the current photo ends, the
 * listener moves to the UI thread and checks that the view is still alive. On success it reruns
 * start to rescan the cache; on failure it shows the fallback.
 */
package com.sankuai.xm.imui.preview.presenter;

import android.support.annotation.CallSuper;
import android.text.TextUtils;

import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.transfer.download.DownloadManager;
import com.sankuai.xm.im.transfer.download.DownloadOperationListener;
import com.sankuai.xm.imui.base.AbsBasePresenter;
import com.sankuai.xm.imui.common.util.IMUILog;
import com.sankuai.xm.imui.preview.base.BasePreviewContract;
import com.sankuai.xm.imui.preview.entity.PhotoInfo;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.io.File;

public abstract class BasePreviewPresenter<T extends BasePreviewContract.View> extends AbsBasePresenter<T>
        implements BasePreviewContract.Presenter<T> {
    /**
     * Set through setView; start dereferences it unguarded, so setView and setPhotoInfo must come
     * before start.
     */
    protected T mView;

    protected PhotoInfo mPhotoInfo;

    /**
     * First existing file among thumbnail, normal and origin, in that order; reset to null at each
     * start.
     */
    protected String mPlaceHolderPath;

    /**
     * Origin file if it is cached, else the normal file, else null.
     */
    protected String mPreviewPath;

    protected String TAG;

    /**
     * One listener receives callbacks for every download in the manager, so each callback filters
     * by URL before touching the view.
     */
    protected DownloadOperationListener mDownloadOperationListener = new DownloadOperationListener() {
        @Override
        public void onSuccess(String url, String path) {
            if (isCurrentPhotoUrl(url)) {
                // Rerunning start rescans the cache, so a file that just finished downloading is
                // picked up.
                ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null && !mView.isFinishing()) {
                            start();
                        }
                    }
                });
            }
        }

        @Override
        public void onFailure(String url, String path, int errCode, String reason) {
            if (!isCurrentPhotoUrl(url)) {
                return;
            }
            // On failure, the placeholder is shown if one was found; otherwise the failure state
            // is shown.
            ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mView != null && !mView.isFinishing()) {
                        mView.showLoading(false);
                        if (!TextUtils.isEmpty(mPlaceHolderPath)) {
                            mView.showPreview(mPlaceHolderPath);
                        } else {
                            mView.showPreviewFail();
                        }
                    }
                }
            });
        }

        @Override
        public void onProgress(String url, String path, int progress) {

        }

        @Override
        public void onStateChanged(String url, String path, int state) {

        }
    };

    /**
     * Whether url is the current photo's normal or origin URL. Either of the photo's URLs may be
     * null, so the compared URL is the one that is dereferenced.
     */
    private boolean isCurrentPhotoUrl(String url) {
        return mPhotoInfo != null && url != null
                && (url.equals(mPhotoInfo.getNormalUrl()) || url.equals(mPhotoInfo.getOriginUrl()));
    }

    public BasePreviewPresenter() {
        super(null);
        // From here on, the instance stays registered until destroy runs.
        DownloadManager.getInstance().registerListener(mDownloadOperationListener);
    }

    @CallSuper
    @Override
    public void start() {
        // Taken from the runtime subclass, so log lines name the concrete presenter.
        TAG = getClass().getSimpleName();
        mView.showLoading(true);
        mPlaceHolderPath = null;
        mPreviewPath = null;
        String mediaFolder = IMClient.getInstance().getMediaFolder(4);
        String thumbUrl = mPhotoInfo.getThumbnailUrl();
        String normalUrl = mPhotoInfo.getNormalUrl();
        String thumbPath = mPhotoInfo.getThumbnailPath();
        // The fallback path is the thumbnail folder plus the URL's cache file name. It is also the
        // download target below, so a finished download lands where the next start looks.
        if (TextUtils.isEmpty(thumbPath)) {
            thumbPath = FileUtils.makePath(IMClient.getInstance().getThumbnailImageFolder(),
                    FileUtils.getCacheFileName(thumbUrl));
        }
        // A path counts only if it exists and is a regular file, not a directory.
        if (new File(thumbPath).exists() && !(new File(thumbPath)).isDirectory()) {
            mPlaceHolderPath = thumbPath;
        }
        String normalPath = mPhotoInfo.getPath();
        if (TextUtils.isEmpty(normalPath)) {
            normalPath = FileUtils.makePath(mediaFolder, FileUtils.getCacheFileName(normalUrl));
        }
        // Example: if the thumbnail and normal files are both cached, the placeholder is the
        // thumbnail and the preview is the normal file; if only the normal file is cached, both
        // use it.
        if (new File(normalPath).exists() && !(new File(normalPath)).isDirectory()) {
            if (TextUtils.isEmpty(mPlaceHolderPath)) {
                mPlaceHolderPath = normalPath;
            }
            mPreviewPath = normalPath;
        }
        // A cached origin image takes precedence over the normal one for the preview
        String originPath = FileUtils.makePath(mediaFolder, FileUtils.getCacheFileName(mPhotoInfo.getOriginUrl()));
        if (new File(originPath).exists() && !(new File(originPath)).isDirectory()) {
            if (TextUtils.isEmpty(mPlaceHolderPath)) {
                mPlaceHolderPath = originPath;
            }
            mPreviewPath = originPath;
        }

        IMUILog.i("%s::start::mPlaceHolderPath %s mPreviewPath %s", TAG, mPlaceHolderPath, mPreviewPath);

        // The thumbnail is fetched only when nothing at all is cached to show as a placeholder.
        if (TextUtils.isEmpty(mPlaceHolderPath) && !TextUtils.isEmpty(thumbUrl)) {
            IMClient.getInstance().addDownload(thumbUrl, thumbPath, 2, false);
        }

        // Skipped when either the normal or the origin file is already cached.
        if (TextUtils.isEmpty(mPreviewPath) && !TextUtils.isEmpty(normalUrl)) {
            IMClient.getInstance().addDownload(normalUrl, normalPath, 2, false);
        }
    }

    @Override
    public void setView(T view) {
        mView = view;
    }

    @Override
    public void setPhotoInfo(PhotoInfo photoInfo) {
        mPhotoInfo = photoInfo;
    }

    @Override
    public PhotoInfo getPhotoInfo() {
        return mPhotoInfo;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Without this, the manager keeps the listener and its reference to this presenter.
        DownloadManager.getInstance().unregisterListener(mDownloadOperationListener);
    }
}
