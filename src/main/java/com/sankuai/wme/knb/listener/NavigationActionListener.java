package com.sankuai.wme.knb.listener;

/**
 * Implementations receive BACK_ACTION or CLOSE_ACTION and should compare them by string value.
 */
public interface NavigationActionListener {
    /**
     * 后退操作
     */
    String BACK_ACTION = "back";
    /**
     * 关闭操作
     */
    String CLOSE_ACTION = "close";

    /**
     * 处理导航操作
     *
     * @param action 操作
     */
    void onNavigationAction(String action);
}
