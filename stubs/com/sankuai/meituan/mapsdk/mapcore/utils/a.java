// Stand-in for com.sankuai.meituan.mapsdk.mapcore.utils.a: obfuscated map SDK utility class; the app only uses its class object as a lock (not the original).
package com.sankuai.meituan.mapsdk.mapcore.utils;

public class a {
}
