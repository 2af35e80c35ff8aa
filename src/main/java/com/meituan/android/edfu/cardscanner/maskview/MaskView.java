package com.meituan.android.edfu.cardscanner.maskview;

import android.view.KeyEvent;
import android.view.View;

import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;

/**
 * Implementations are chosen by MaskViewFactory from a card type. getView supplies the view to
 * show.
 */
public interface MaskView {
    /**
     * 获取MaskView 对应的 View
     *
     * @return if null, could not be MaskView
     */
    View getView();


    /**
     * 消息回调
     *
     * @param result 消息
     */
    void onRecognizeResult(RecognizeResult result);

    /**
     * keydown
     *
     * @param keyCode 键值
     * @param event   详情
     * @return 是否已经处理
     */
    boolean onKeyEvent(int keyCode, KeyEvent event);

}
