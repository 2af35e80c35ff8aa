package com.sankuai.meituan.retail.util;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UrlUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5424125970419805765L);
    }

    /**
     * Map keys come first, in the map's iteration order, then url-only parameters in unspecified
     * HashMap order. A repeated url parameter keeps all its values. Example: query "x=1&y="
     * with map {y=2, z=3} gives "y=2&z=3&x=1&zz__=end".
     */
    public static String mergeUrlParams(String str, Map<String, String> map) {
        Uri uri;
        Object[] objArr = {str, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "8fa090439cc74ff40b229f1388d48418", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "8fa090439cc74ff40b229f1388d48418");
        }
        try {
            uri = Uri.parse(str);
        } catch (Exception unused) {
            AppLogger.logMessage("Parse to uri error with url: " + str);
            uri = null;
        }
        // This check runs after parsing, so a parse failure is only logged. A null url, a null map
        // or an unparsable url is returned unchanged.
        if (str == null || map == null || uri == null) {
            return str;
        }
        HashMap hashMap = new HashMap();
        for (String str2 : uri.getQueryParameterNames()) {
            hashMap.put(str2, uri.getQueryParameter(str2));
        }
        Uri.Builder buildUpon = uri.buildUpon();
        buildUpon.clearQuery();
        // values already present in the url take precedence over the given defaults
        for (Map.Entry next : map.entrySet()) {
            // An existing "zz__" from either source is dropped so the final marker is not
            // duplicated.
            if (!"zz__".equals(next.getKey())) {
                if (TextUtils.isEmpty((String) hashMap.get(next.getKey()))) {
                    buildUpon.appendQueryParameter((String) next.getKey(), (String) next.getValue());
                } else {
                    for (String v : uri.getQueryParameters((String) next.getKey())) {
                        buildUpon.appendQueryParameter((String) next.getKey(), v);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (!map.containsKey(entry.getKey()) && !"zz__".equals(entry.getKey())) {
                for (String v : uri.getQueryParameters((String) entry.getKey())) {
                    buildUpon.appendQueryParameter((String) entry.getKey(), v);
                }
            }
        }
        // "zz__" is always appended as the last query parameter
        buildUpon.appendQueryParameter("zz__", "end");
        return buildUpon.toString();
    }
}
