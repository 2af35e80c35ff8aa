/*
 * Splits a string of back-to-back segments into a map of ScanResult2 keyed by the numeric id of
 * each segment. A single instance is created on first request and shared afterwards. The parser
 * keeps no state between calls, so each parseSegments call stands alone. In both methods, when
 * PatchProxy.isSupport reports a match, the value from PatchProxy.accessDispatch is returned
 * instead of the body's own result.
 */
package com.meituan.android.scan.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.scan.bean.ScanResult2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class ScanSegmentParser {
    public static final int FIELD_WIDTH = 2;
    public static ScanSegmentParser instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7499655232759650725L);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ScanSegmentParser getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ScanSegmentParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "be285bab612b1c3412044b45b8d973d3", 4611686018427387904L)) {
            return (ScanSegmentParser) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "be285bab612b1c3412044b45b8d973d3");
        }
        if (instance == null) {
            instance = new ScanSegmentParser();
        }
        return instance;
    }

    /**
     * 解析由若干段组成的字符串：每段为两位标识、两位长度，随后是该长度的值。
     * 格式不合法时返回 null。
     */
    public final Map<Integer, ScanResult2> parseSegments(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = ScanSegmentParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f7d7d97546afcd8ab6a0142c7d5b852c", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f7d7d97546afcd8ab6a0142c7d5b852c");
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            HashMap hashMap = new HashMap();
            int i = 0;
            // Each pass consumes one whole segment, so i always lands on the next id. For example,
            // "0103abc0202xy" gives id 1 with value "abc", jumps to i=7, then gives id 2 with
            // value "xy" and stops at i=13.
            while (i < str.length()) {
                int i2 = i + 2;
                try {
                    // substring throws if fewer than two characters remain, and parseInt throws on
                    // non-digits. Either way the catch below returns null.
                    int parseInt = Integer.parseInt(str.substring(i, i2));
                    int i3 = i2 + 2;
                    int parseInt2 = Integer.parseInt(str.substring(i2, i3));
                    int i4 = parseInt2 + i3;
                    // A negative or oversized length makes this substring throw, so a truncated
                    // value never gets into the map.
                    String substring = str.substring(i3, i4);
                    ScanResult2 scanResult = new ScanResult2();
                    // Re-rendering the parsed id drops leading zeros, so "01" becomes "1".
                    scanResult.text = String.valueOf(parseInt);
                    scanResult.length = parseInt2;
                    scanResult.value = substring;
                    // A repeated id replaces the earlier segment's entry.
                    hashMap.put(Integer.valueOf(parseInt), scanResult);
                    i = i4;
                }
                catch (Exception e) {
                    return null;
                }
            }
            return hashMap;
        }
    }
}
