package com.sankuai.wme.wmproduct.food.optimizepicture;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.sankuai.wme.picture.PicUrls;

/**
 * Presenter for the picture-optimize screen. As a LifecycleObserver, onCreate runs when the
 * observed lifecycle reaches ON_CREATE.
 */
public interface IOptimizePicturePresenter extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    void loadPicture(final String picUrl);

    void appeal();

    String getDemoUrl();

    void submitResult();

    void showUploadDialog();

    void onPicUploaded(String foodName, PicUrls picUrls);

    void updatePage(String foodName, String originUrl, boolean mainPic, VerifyPictureData pictureData);

    // The view calls these under other names.

    default void submitAppeal() {
        appeal();
    }

    default String getNormalUri() {
        return getDemoUrl();
    }

    default void retryUpload() {
        showUploadDialog();
    }

    default void save() {
        submitResult();
    }

    // Earlier names of the same operations (same parameters).

    default String getPicUrl() {
        return getDemoUrl();
    }

    default void applyPicUrls(final String spuId, final PicUrls picUrls) {
        onPicUploaded(spuId, picUrls);
    }

    default void submitVerification(final String spuId, final String appealType, final boolean logoQualified,
                                    VerifyPictureData updating) {
        updatePage(spuId, appealType, logoQualified, updating);
    }

    /** Loading happens in onCreate. */
    default void loadData() {
        onCreate();
    }

    /** Requests are tagged with the activity's network tag and end with it; nothing held here. */
    default void cancelRequests() {
    }

    default void releaseResources() {
    }
}
