/*
 * Reads a video path from the launching Intent and forwards it to RetailVideoShootActivity.
 * handleIntent stores the path_key extra, or shows a toast and finishes the page when it is empty.
 * attachContext then opens the shoot activity with that path and closes this view, so handleIntent
 * must run first. The use case is attached with a VideoHelperCallback in both attachView and
 * start, and the callback fills displayAdapter.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.DisplayContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.domain.usecase.VideoHelperUseCase;
import com.sankuai.meituan.retail.view.RetailVideoShootActivity;
import com.sankuai.meituan.retail.view.adapter.VideoHelperAdapter;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public final class VideoShootPresenter extends BasePresenter2<DisplayContract.View2>
        implements DisplayContract.Presenter{

    public String videoPath;
    public VideoHelperUseCase videoUseCase;
    public VideoHelperAdapter displayAdapter;
    /**
     * The adapter exists from construction, so the callback can set its items whenever a result
     * comes.
     */
    public VideoShootPresenter() {
        videoUseCase =  new VideoHelperUseCase();
        displayAdapter = new VideoHelperAdapter();

    }

    @Override
    public final void attachView(DisplayContract.View2 viewhost, @Nullable Bundle savedInstanceStance) {
        super.attachView(viewhost, savedInstanceStance);
        PresenterManager.getInstance().attach(videoUseCase, new VideoHelperCallback(this));

    }

    @Override
    public final void start() {
        PresenterManager.getInstance().attach(videoUseCase, new VideoHelperCallback(this));
    }

    @Override
    public final void handleIntent(Intent intent) {
        // A null intent leaves any earlier videoPath in place.
        if (intent != null) {
            videoPath = intent.getStringExtra("path_key");
        }
        if (TextUtils.isEmpty(videoPath) &&  view != null && view.getPageContext() != null){
            // The cast requires the page context to be an Activity.
            ToastUtils2.showToast(TextResources.getString13(R.string.retail_video_no_from_router_path));
            ((Activity)view.getPageContext()).finish();
        }
    }

    @Override
    public final void attachContext(Context context) {
        if (view == null){
            return;
        }
        // With no path nothing happens, and the current view stays open.
        if (!TextUtils.isEmpty(videoPath)){
            RetailVideoShootActivity.jump2RetailVideoShootActivity(context,videoPath);
            view.closeActivity();
        }
    }

}
