/*
 * Shows or hides the soft keyboard for a given view through InputMethodManager.
 */
package com.meituan.epassport.base.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.paladin.Paladin;

/**
 * Description：键盘操作
 */
public class KeyBoardUtil {

    static {
        Paladin.record(-1321857919609427519L);
    }

    /**
     * 显示键盘并聚焦
     */
    public static void showKeyboard(View view) {
        // The show request is posted to run 666 ms later on the view's message queue. Focus is
        // requested immediately below it, so the view already holds focus when showSoftInput
        // finally runs.
        view.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }, 666);
        view.requestFocus();
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
