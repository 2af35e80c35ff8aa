/*
 * Reads a JSON array of prefetch configurations from a stream and returns the entry whose configId
 * matches a key. findConfig calls parseConfigList, which reads the whole stream as text and turns
 * each element into a PrefetchConfig2 through the shared Gson. findConfig then returns the first
 * match. Nothing is cached, so every lookup parses the stream again.
 */
package com.meituan.android.knb.prefetch;

import android.text.TextUtils;

import com.meituan.android.data.prefetch.protocol.PrefetchConfig2;
import com.meituan.android.knb.common.FileUtils2;
import com.meituan.android.knb.common.JsonUtils2;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class PrefetchConfigUtils {
    public static final String LOG_TAG = "PrefetchConfigUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8308485230056611961L);
    }

    /**
     * Returns null for a null stream, an empty array or any read or parse failure, so callers see
     * null rather than a partial list. A non-empty result holds one config per array element.
     */
    private static List<PrefetchConfig2> parseConfigList(InputStream inputStream) {
        Object[] objArr = {inputStream};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dfbda71d65330a8e94a67944e9b10200", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dfbda71d65330a8e94a67944e9b10200");
        } else if (inputStream == null) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            try {
                JSONArray jSONArray = new JSONArray(FileUtils2.readAll(inputStream));
                if (jSONArray.length() == 0) {
                    return null;
                }
                for (int i = 0; i < jSONArray.length(); i++) {
                    // An element that is not a JSON object makes getJSONObject throw, and the
                    // catch below then discards the whole list.
                    if (jSONArray.getJSONObject(i) != null) {
                        arrayList.add((PrefetchConfig2) JsonUtils2.getGson().fromJson(jSONArray.getJSONObject(i).toString(), PrefetchConfig2.class));
                    }
                }
            } catch (Exception e) {
                KnbLog.logException("knb_prefetch", LOG_TAG, "Failed to parse prefetch config", e);
                return null;
            }
            KnbLog.logMessage("knb_prefetch", LOG_TAG, "prefetchConfigList: " + arrayList.size() + "content is: " + arrayList);
            return arrayList;
        }
    }

    /**
     * The first entry with a non-empty configId equal to str wins. A null str, a failed parse or
     * no match gives null.
     */
    public static PrefetchConfig2 findConfig(InputStream inputStream, String str) {
        Object[] objArr = {inputStream, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3751b70085f5e8129a250c9112a86ddc", 4611686018427387904L)) {
            return (PrefetchConfig2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3751b70085f5e8129a250c9112a86ddc");
        }
        List<PrefetchConfig2> parseConfigList = parseConfigList(inputStream);
        if (parseConfigList == null || parseConfigList.isEmpty()) {
            return null;
        }
        for (PrefetchConfig2 prefetchConfig2 : parseConfigList) {
            if (!TextUtils.isEmpty(prefetchConfig2.configId) && prefetchConfig2.configId.equals(str)) {
                return prefetchConfig2;
            }
        }
        return null;
    }
}
