/*
 * Static helpers for downloads: the current time, making a directory path, the first value of a
 * response header as text or as a long, and turning an HTTP date string into epoch milliseconds.
 * The header readers return a default instead of throwing when the map, key or value is missing.
 */
package com.dianping.starman.util;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Utiltool {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("3f0262b31cdad98aacfbf3fce556fc95");
    }

    public static long getSystemTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Utiltool.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "64cece0f96b1fe081ea4bd10be26c5d7", 4611686018427387904L);
        // Wall-clock milliseconds since the epoch, so it shifts if the device clock is changed.
        return isSupport ? ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "64cece0f96b1fe081ea4bd10be26c5d7")).longValue() : System.currentTimeMillis();
    }

    public static void createFile(String filepath) {
        Object[] objArr = {filepath};
        ChangeQuickRedirect changeQuickRedirect = Utiltool.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "003ae8e85627da592ae40126e6a86fa4", 4611686018427387904L);
        if (isSupport) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "003ae8e85627da592ae40126e6a86fa4");
            return;
        }
        // Makes directories, not a file: every missing folder along filepath is created, and
        // nothing happens when the path is already a directory.
        File file = new File(filepath);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
    }

    public static long getHeadersValueLong(Map<String, List<String>> headers, String key) {
        Object[] objArr = {headers, key};
        ChangeQuickRedirect changeQuickRedirect = Utiltool.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7d39b7be6f587f8b0af4de42056401b8", 4611686018427387904L);
        if (isSupport) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7d39b7be6f587f8b0af4de42056401b8")).longValue();
        }
        if (headers == null) {
            return 0L;
        }
        // Matching follows the map passed in, so whether "etag" finds "ETag" depends on that map.
        List<String> list = headers.get(key);
        if (list != null && !list.isEmpty()) {
            try {
                // Only the first value is parsed: "1024" gives 1024, while "abc", an empty string
                // or null throws here and falls through to 0, so 0 also means absent or
                // unreadable.
                return Long.valueOf(list.get(0)).longValue();
            } catch (Exception e) {
            }
        }
        return 0L;
    }

    public static String getHeadersValueString(Map<String, List<String>> headers, String key) {
        Object[] objArr = {headers, key};
        ChangeQuickRedirect changeQuickRedirect = Utiltool.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "681f4be6bad0ae7d5c8ebd4bd60816c0", 4611686018427387904L);
        if (isSupport) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "681f4be6bad0ae7d5c8ebd4bd60816c0");
        }
        if (headers == null) {
            return null;
        }
        List<String> list = headers.get(key);
        if (list != null && !list.isEmpty()) {
            // Later values of a repeated header are ignored; null means a missing map, key or
            // value list.
            return list.get(0);
        }
        return null;
    }

    public static long getTimeByGMTForMat(String timeStr) {
        Object[] objArr = {timeStr};
        ChangeQuickRedirect changeQuickRedirect = Utiltool.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7510611cd803a36090a37ab8de7ff3f7", 4611686018427387904L);
        // The deprecated Date(String) constructor parses header dates such as Expires or
        // Last-Modified values; an unparseable string throws IllegalArgumentException.
        return isSupport ? ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7510611cd803a36090a37ab8de7ff3f7")).longValue() : new Date(timeStr).getTime();
    }
}
