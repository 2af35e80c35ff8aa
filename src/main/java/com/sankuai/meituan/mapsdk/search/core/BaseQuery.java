// Stand-in for the map SDK's search BaseQuery: the business name and platform shared by all queries (not the original).
package com.sankuai.meituan.mapsdk.search.core;

public class BaseQuery {

    public String biz;
    public SearchPlatform searchPlatform;

    public String getBiz() {
        return biz;
    }

    public SearchPlatform getPlatform() {
        return searchPlatform;
    }
}
