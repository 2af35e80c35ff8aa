/*
 * Describes a video intro page: the page supplies the video link, cover link, title and bottom
 * button text and sets up a RetailVideoView, and the presenter handles taps on the video.
 */
package com.sankuai.meituan.retail;

import android.view.View;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.widget.RetailVideoView;

public interface VideoIntroContract {
    public interface Presenter extends MarkerInterface {

        void onVideoClick(View view);
    }

    public interface View2 extends ViewHost {
        //视频url
        String videoUrl();

        //视频封面
        String videoPicUrl();

        //底部按钮文案
        String bottomButtonText();

        //视频标题
        String title();

        // 视频初始化
        void initVideoConfig(RetailVideoView retailVideoView);
    }
}
