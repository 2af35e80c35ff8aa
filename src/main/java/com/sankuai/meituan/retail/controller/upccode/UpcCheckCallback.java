package com.sankuai.meituan.retail.controller.upccode;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

/**
 *
 * 条码校验回调
 *
 */
public interface UpcCheckCallback {

    /**
     * UpcCheckHelper calls at most one of these per check. onCancel covers re-input and dismissing
     * the exists or illegal dialogs. Nothing is called for an empty success response or one
     * arriving after timeout.
     */
    interface ResultCallback {
        /**
         * 检测通过
         */
        void onPassed();

        /**
         * 取消添加
         */
        void onCancel();

        /**
         * 未找到客户商品
         */
        void onNotFound();

        /**
         * 发生错误
         */
        void onError();

    }

    /**
     * 以toast方式展示提示信息
     *
     * @param message toast内容
     */
    void showMessage(String message);

    /**
     * 展示错误dialog
     *
     * @param context          上下文
     * @param action           确认点击的action
     * @param showCancelButton 是否展示cancelButton
     */
    void showDialog(Context context, Runnable action, boolean showCancelButton);

    /**
     * 获取输入的条码
     *
     * @return code 条码内容
     */
    String getInputText();

    /**
     * 输入无冲突
     */
    void onNoConflict();

    /**
     * 获取对焦监听器
     *
     * @return focusChangeListener
     */
    @Nullable
    View.OnFocusChangeListener getFocusChangeListener();

    /**
     * 获取id冲突后的回调处理
     *
     * @return action
     */
    @Nullable
    Runnable getActionRunnable();

}
