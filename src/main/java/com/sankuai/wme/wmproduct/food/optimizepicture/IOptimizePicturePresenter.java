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

    String getPicUrl();

    void loadPicture(final String picUrl);

    void applyPicUrls(final String spuId, final PicUrls picUrls);

    void submitVerification(final String spuId, final String appealType, final boolean logoQualified,
                            VerifyPictureData updating);

    void loadData();

    void cancelRequests();

    void releaseResources();
}
