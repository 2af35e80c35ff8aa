/*
 * Hook a business supplies; ToastPlugin calls it with each non-empty toast message before showing
 * it.
 */
package com.sankuai.mtf_toast;

/**
 * toast上报处理业务自己上报
 */
public interface IFlutterToastReport {
    String report(String msg);
}
