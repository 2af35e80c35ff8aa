package com.sankuai.wme.adapter;

/**
 * adapter 顶层协议类
 */
public interface Adapter {

    /**
     * 默认的key
     */
    String DEFAULT_KEY = "default";

}
