/*
 * Loads a URL and reports to a LoadListener; cancel takes no URL argument.
 */
package com.sankuai.waimai.irmo.resource.api;

public interface ResourceLoader {
    /**
     * 加载资源
     */
    void load(String url, LoadListener listener);

    /**
     * 取消加载
     */
    void cancel();
}
