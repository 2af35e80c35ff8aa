/*
 * Presenter for the video intro screen. Its attach step only delegates to BasePresenter2, so the
 * base class sets up the view.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.meituan.retail.VideoIntroContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;

/**
 * Not final, so subclasses may override its methods.
 */
public class ViewPresenter extends BasePresenter2<VideoIntroContract.View2> implements VideoIntroContract.Presenter {


    @Override
    public void onVideoClick(View view) {

    }

    @Override
    public void attachView(VideoIntroContract.View2 v, @Nullable Bundle args) {
        super.attachView(v, args);
    }

}
