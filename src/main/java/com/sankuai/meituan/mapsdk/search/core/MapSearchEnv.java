// Stand-in for the map SDK's search MapSearchEnv: the search service environment (not the original).
package com.sankuai.meituan.mapsdk.search.core;

public enum MapSearchEnv {
    RELEASE,
    STAGE
}
