package com.sankuai.wme;

import com.sankuai.wme.data.HornData;

/**
 * Implementations resolve the routing entry that matches a URL about to be opened.
 */
public abstract class RouterDataProvider {
    /**
     * 根据预期跳转的url,获取与之匹配的路由信息
     *
     * @param url 预期跳转的url
     * @return HornRouterData 与url匹配的路由信息
     */
    public abstract HornData.HornRouterData getRouterData(String url);
}
