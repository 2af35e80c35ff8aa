/*
 * Declares the paired presenter and page interfaces for a screen that edits a video and the
 * products bound to it. The presenter receives clicks, activity results and save or delete
 * requests, and it drives the page through the enable, update and tip methods. The page in turn
 * hands back its context, launching intent, network tag, the current video title and the bound
 * product list.
 */
package com.sankuai.meituan.retail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

public interface BindProductContract {
    /**
     * An implementer must supply six methods: onActivityResult plus the five video actions from
     * showDeleteDialog to saveVideo.
     */
    public interface Presenter extends MarkerInterface {

        // No implementer or caller uses these five yet; default no-ops.
        default void getView() {
        }

        default void start() {
        }

        // 处理点击事件
        default void onViewClick(View v) {
        }

        // 页面跳转'回传标签'
        default void onTagClick(View v) {
        }

        /**
         * This method is abstract, unlike the default no-ops around it, so every implementer has
         * to handle results from pages it started, matching them by requestCode.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        // 保存
        default void save() {
        }

        // The names VideoModifyPresenter implements and VideoModifyActivity calls.
        void showDeleteDialog();

        void deleteVideo();

        void onBindProductClick(View v);

        void onSaveClick(View v);

        void saveVideo();
    }

    /**
     * updateBindProductView takes the same ArrayList<WmProductSpuVo> type that getBindProductTag
     * returns, so a list shown through the one can be read back through the other.
     */
    public interface View2 extends ViewHost {
        Context getPageContext();

        // 关闭当前Activity
        void finishPage();

        // 带结果关闭当前页面
        void finishPageWithResult(Intent intent);

        Intent getPageIntent();

        // 获取网络请求tag
        String getNetTag();

        // 获取 '所有绑定商品' List
        ArrayList<WmProductSpuVo> getBindProductTag();

        // 获取 '视频名称'
        String getVideoTitle();

        // 可点击视频VIEW
        void updateVideoViewClickable(boolean isClick);

        // 更新视频View
        void updateVideoView(String videoUrl, String video);

        // 视频名称是否可编辑
        void modifyVideoNameEnable(boolean isEnable);

        // 更新视频名称
        void updateVideoName(String videoTitle);

        // 可点击绑定商品
        void bindProductEnable(boolean isEnable);

        // 设置是否有绑定商品
        void updateBindProductView(String title, String subTitle, ArrayList<WmProductSpuVo> bindProduct);

        // 保存按钮是否可用
        void saveButtonEnable(boolean isEnable);

        // 是否显示提示信息
        void showTipView(boolean isShow, String tipStr);

    }
}
