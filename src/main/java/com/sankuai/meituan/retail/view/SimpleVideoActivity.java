/*
 * Base screen that plays one video with a confirm button below it. After the base activity's
 * onActivityCreated, it binds the view fields and runs initView. initView first lets a subclass
 * configure the RetailVideoView, then fills the title, button text and video from the hooks
 * title(), bottomButtonText(), videoUrl() and videoPicUrl(). Button taps go to the presenter's
 * onVideoClick, and the concrete subclass supplies the content.
 */
package com.sankuai.meituan.retail.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.VideoIntroContract;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.presenter.ViewPresenter;
import com.sankuai.meituan.retail.widget.RetailVideoView;

/**
 * 视频播放页面，带底部确认按钮
 */

public abstract class SimpleVideoActivity extends RetailMVPActivity<ViewPresenter> implements VideoIntroContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.videoView)
    public RetailVideoView mVideoView;

    @BindView(R.id.confirmBtn)
    public Button mConfirmBtn;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = SimpleVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e9c8e1028b6945215ccaea554be02c20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e9c8e1028b6945215ccaea554be02c20");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Binding must come before initView, which reads mVideoView and mConfirmBtn; in the other
        // order those fields would still be null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = SimpleVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a4a5e4caeaf1bade3c1be00a95ec54b2", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a4a5e4caeaf1bade3c1be00a95ec54b2");
        }
        return Paladin.trace(R.layout.retail_product_video_select_layout);
    }


    public void initView() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = SimpleVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a77470a712dfa1cdabf8d806e69a6a08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a77470a712dfa1cdabf8d806e69a6a08");
            return;
        }
        // Subclass setup runs before the video source is set, so player options are already in
        // place when setVideo is called.
        initVideoConfig(mVideoView);
        mConfirmBtn.setOnClickListener(new ConfirmClickListener());

        String title = title();
        // Only null is skipped here, so an empty title still replaces the current one; the checks
        // below also skip empty strings.
        if (title != null) {
            setTitle(title);
        }

        String buttonText = bottomButtonText();
        if (!TextUtils.isEmpty(buttonText)) {
            // With empty text the button keeps the label from the layout.
            mConfirmBtn.setText(buttonText);
        }

        String videoUrl = videoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            // The preview image URL is passed as returned, even if empty; with no video URL no
            // video is set.
            mVideoView.setVideo(videoUrl, videoPicUrl());
        }
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public void initVideoConfig(RetailVideoView videoView) {
        // 子类实现
    }

    private void updateActionBarTheme() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = SimpleVideoActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d3ad526db3f589e2930c0e4593adabe1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d3ad526db3f589e2930c0e4593adabe1");
            return;
        }
        // The action bar background becomes a solid black ColorDrawable.
        int blackColor = Color.parseColor("#000000");
        ColorDrawable backgroundDrawable = new ColorDrawable(blackColor);
        getSupportActionBar().setBackgroundDrawable(backgroundDrawable);
    }

    private final class ConfirmClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ConfirmClickListener() {
            Object[] objArr = {SimpleVideoActivity.this};
            ChangeQuickRedirect changeQuickRedirect = ConfirmClickListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cbebe2c42a5c98d6d8c5c5ecfe3e4ccb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cbebe2c42a5c98d6d8c5c5ecfe3e4ccb");
                return;
            }
        }

        @Override
        public final void onClick(View v) {
            // The presenter is looked up at click time and receives the tapped button view.
            getPresenter().onVideoClick(v);
        }
    }
}
