/*
 * Drives a video page from the status of the video bean that the view got from its intent, and
 * closes the page after a video click. Status 3 shows the failed state, 2 the converting state and
 * 1 the normal state; any other status or a missing bean leaves the view as it was. getVideoView
 * casts the view field to VideoUploadContract.VideoUploadView, so the attached view must implement
 * that interface.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.VideoIntroContract;
import com.sankuai.meituan.retail.VideoUploadContract;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;

/**
 * 根据视频状态更新视频页面
 */
public final class ProductVideoPresenter extends ViewPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(7893658174597502995L);
    }

    @Override
    public final void attachView(VideoIntroContract.View2 view, @Nullable Bundle bundle) {
        super.attachView(view, bundle);
        // The parameter is checked, but the calls below go through getVideoView and so read the
        // presenter's view field.
        if (view != null) {
            ProductVideoBean videoBean = getVideoView().getIntentVideoBean();
            if (videoBean != null ) {
                if (videoBean.status == 3) {
                    getVideoView().updateFailVideo();
                } else if (videoBean.status == 2) {
                    getVideoView().updateConvertVideo();
                } else if (videoBean.status == 1) {
                    getVideoView().updateNormalVideo();
                }
            }
        }
    }

    private void updateVideoStatus() {
        // Applies the same status mapping as attachView; a missing bean leaves the view unchanged.
        ProductVideoBean videoBean = getVideoView().getIntentVideoBean();
        if (videoBean == null) {
            return ;
        }
        if (videoBean.status == 3) {
            getVideoView().updateFailVideo();
        } else if (videoBean.status == 2) {
            getVideoView().updateConvertVideo();
        } else if (videoBean.status == 1) {
            getVideoView().updateNormalVideo();
        }
    }

    private VideoUploadContract.VideoUploadView getVideoView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0dca67cd3f45434b9092282b4e327e4f", 4611686018427387904L)) {
            return (VideoUploadContract.VideoUploadView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0dca67cd3f45434b9092282b4e327e4f");
        }
        return (VideoUploadContract.VideoUploadView) view;
    }

    @Override
    public final void onVideoClick(final View view1) {
        // The parent's click handling runs first; the report through clickButtonOceanReport is
        // made before getView calls successFinish.
        super.onVideoClick(view1);
        if (this.view == null) {
            return;
        }
        getVideoView().clickButtonOceanReport();
        getView();
    }

    private void getView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e33bffcfe63302c8926b355dcad23c37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e33bffcfe63302c8926b355dcad23c37");
            return;
        }
        getVideoView().successFinish();
    }
}
