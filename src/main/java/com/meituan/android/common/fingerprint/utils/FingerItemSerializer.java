/*
 * Gson serializer for FingerItem values. Each item first triggers a monitoring report through
 * Perf.report_perf. Then only the item's data is written if collection succeeded, or only its
 * reason if it did not. The resulting JSON is therefore a bare value, not an object carrying key,
 * success and reason.
 */
package com.meituan.android.common.fingerprint.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.meituan.android.common.fingerprint.info.FingerprintInfo;
import com.meituan.android.common.fingerprint.info.Perf;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public class FingerItemSerializer<T> implements JsonSerializer<FingerprintInfo.FingerItem<T>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1385314503035075190L);
    }

    @Override
    public JsonElement serialize(FingerprintInfo.FingerItem<T> finger_item, Type type, JsonSerializationContext jsonSerializationContext) {
        Object[] objArr = {finger_item, type, jsonSerializationContext};
        ChangeQuickRedirect changeQuickRedirect = FingerItemSerializer.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "273b104e1a65d7058640ba1e208004fc", 6917529027641081856L)) {
            return (JsonElement) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "273b104e1a65d7058640ba1e208004fc");
        }
        // The report is sent on every serialization, so serializing the same item twice sends two
        // events.
        Perf.report_perf(finger_item);
        // The data or reason is handed back to the Gson context, which serializes it by the normal
        // rules for its runtime type.
        if (finger_item.success) {
            return jsonSerializationContext.serialize(finger_item.data);
        } else {
            return jsonSerializationContext.serialize(finger_item.reason);
        }
    }
}
