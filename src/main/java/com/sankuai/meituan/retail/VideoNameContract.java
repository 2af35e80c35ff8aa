/*
 * Declares the contract for the screen where a video is named. The view only exposes its
 * FragmentActivity, and the presenter submits the name together with the server video id and
 * material path.
 */
package com.sankuai.meituan.retail;

import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface VideoNameContract {

    interface VideoNameView extends ViewHost {

        FragmentActivity getFragmentActivity();
    }

    interface VideoNamePresenter extends MarkerInterface {
        /**
         * 提交添加视频的操作
         *
         * @param name         视频入库名称
         * @param videoId      视频服务端id
         * @param materialPath 视频main.url
         */
        void submitVideo(String name, long videoId, String materialPath);
    }
}
