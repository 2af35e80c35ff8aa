// Stand-in for the map SDK's search SearchPlatform: the calling platform sent in request headers (not the original).
package com.sankuai.meituan.mapsdk.search.core;

public enum SearchPlatform {
    Android
}
