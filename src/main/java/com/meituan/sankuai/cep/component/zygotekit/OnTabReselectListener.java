package com.meituan.sankuai.cep.component.zygotekit;

/**
 * Implemented by a tab's fragment that reacts when its tab, already current, is pressed again.
 */
public interface OnTabReselectListener {
    void onTabReselect();
}
