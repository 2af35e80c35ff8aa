package com.sankuai.wme.machpro.refresh.ptr;

/**
 * 下拉刷新的作用目标界面
 * refresh target view
 */
public interface RefreshTarget {
    /* 下拉到该位置开始松开刷新 */
    /* the position to start refreshing when releasing touch */
    int getRefreshOffset();

    /* 允许移动的最大位置 */
    /* the max offset allowed to be moved */
    int getMaxOffset();

    /* 当前位置 */
    /* current offset */
    int getCurrentOffset();

    /**
     * Turned off on entering REFRESHING, TRIGGERING or SETTLING_BACK, and back on only when IDLE
     * is reached.
     */
    void setTouchEnabled(boolean enabled);

    void setOffset(int offset);

    void reset();
}
