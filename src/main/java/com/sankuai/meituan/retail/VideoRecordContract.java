/*
 * Describes recording a video. The presenter reads the launching Intent, starts, resets and
 * completes recording, switches the flash, and exposes a get and set pair for the video path. The
 * page handles its button clicks and closes with a ProductVideoBean.
 */
package com.sankuai.meituan.retail;

import android.content.Context;
import android.content.Intent;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;

/**
 * 录制视频
 */
public interface VideoRecordContract {

    public interface Presenter extends MarkerInterface {
        void handleIntent(Intent intent);

        // 处理点击完成按钮
        void completeRecord();

        // 重新录制
        void resetRecord();

        // 处理点击录制按钮
        void startRecord();

        void getView();

        //开启闪光灯
        void setFlashOn(boolean isOn);

        String getVideoPath();

        void setVideoPath(String filePath);
    }

    /**
     * The page's click handlers line up with the presenter's actions, and closeActivity carries
     * the resulting ProductVideoBean out of the page.
     */
    public interface View2 extends com.sankuai.meituan.retail.common.arch.mvp.ViewHost {
        //返回
        void doClickBack();

        //刷新闪光灯模式
        void doClickFlash();

        // 重新录制
        void doClickReset(boolean isReset);

        // 处理点击录制按钮
        void doClickRecordBtn();

        //处理点击完成按钮
        void doClickCompleteBtn();

        Context getPageContext();

        // 关闭当前Activity
        void closeActivity(ProductVideoBean productVideoBean);

    }

}
