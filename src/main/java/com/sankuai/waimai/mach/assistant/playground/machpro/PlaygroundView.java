package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.view.View;

/**
 * Playground视图
 */
public interface PlaygroundView {

    /**
     * 获取根视图
     * @return 视图
     */
    View getRootView();

    /**
     * 设置视图状态
     * @param state 状态
     */
    void setState(int state);

    /**
     * 绑定宿主
     * @param host 宿主
     */
    void attachHost(PlaygroundHost host);

    /**
     * 视图开始展示
     */
    void show();

    /**
     * 视图结束展示
     */
    void hide();

    /**
     * Ends the view's use. This interface does not enforce the order of show, hide and destroy.
     */
    void destroy();
}
