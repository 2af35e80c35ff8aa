package com.sankuai.wme.adapter;

/**
 * 安全卡排查业务接口
 */
public interface ISafeCard {
    /**
     * 安全卡排查方法触发
     */
    void verify();
}
