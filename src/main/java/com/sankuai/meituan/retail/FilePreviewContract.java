package com.sankuai.meituan.retail;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;

/**
 * Contract for previewing a group-space file. The presenter binds the file and loads a preview
 * url, which the view opens with startPreview.
 */
public interface FilePreviewContract {

    /**
     * showClickStatus and showLoadingStatus switch the status text shown for the file. Failures
     * are reported through showErrorToast.
     */
    interface View2 extends ViewHost {

        /**
         * 获取文件展示的数据
         *
         * @return 展示的数据文件
         */
        IMGroupSpaceFileBean.FileItem getFileData();

        /**
         * 获取 NetTag
         *
         * @return NetTag
         */
        String getNetTag();

        /**
         * 获取 LifecycleOwner
         *
         * @return LifecycleOwner
         */
        LifecycleOwner getPageLifecycleOwner();

        /**
         * 获取 Activity
         *
         * @return Activity
         */
        FragmentActivity getPageActivity();

        /**
         * 展示点击状态的文本
         */
        void showClickStatus();

        /**
         * 绑定文件时显示加载状态
         */
        void showLoadingStatus();

        /**
         * 显示错误信息
         *
         * @param errorTips 错误信息
         */
        void showErrorToast(String errorTips);

        /**
         * 展示预览页跳转
         *
         * @param url 预览链接
         */
        void startPreview(String url);
    }

    /**
     * isLoading reports whether a load is already running, so a caller can skip starting another.
     * onPreviewClick handles the user tapping preview.
     */
    interface Presenter extends MarkerInterface {

        /**
         * 绑定文件类型
         *
         * @param data 文件数据
         */
        void bindFile(IMGroupSpaceFileBean.FileItem data);

        /**
         * 加载预览
         */
        void load();

        /**
         * 是否已处于加载中
         *
         * @return true-处于加载中
         */
        boolean isLoading();

        /**
         * 获取view
         * @return boolean
         */
        boolean getView();

        /**
         * 点击预览
         */
        void onPreviewClick();
    }
}
