/*
 * Declares a single no-argument callback with no return value, onDismiss.
 */
package com.sankuai.wme.baseui.fragment;

/**
 * 弹框消失监听
 */

public interface DismissListener {


    public void onDismiss();
}
