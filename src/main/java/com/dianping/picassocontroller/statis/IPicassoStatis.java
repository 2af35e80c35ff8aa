package com.dianping.picassocontroller.statis;

import android.app.Activity;
import android.view.View;

/**
 * 平台统计接口
 */
public interface IPicassoStatis {

    /**
     * 页面开始
     */
    void start(Activity activity);

    /**
     * 页面结束
     */
    void end(Activity activity);

    /**
     * 清空平台统计记录
     */
    void clearHistory(Activity activity);

    /**
     * 记录事件
     */
    void recordEvent(String viewID, View view, String args);
}
