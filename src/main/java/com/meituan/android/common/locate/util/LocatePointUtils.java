/*
 * Serializes a LocatePoint into a JSONObject and sorts lists of points by ascending id. fillJson
 * reads the global LocateConfig to decide whether altitude is included.
 */
package com.meituan.android.common.locate.util;

import android.text.TextUtils;

import com.meituan.android.common.locate.model.LocatePoint;
import com.meituan.android.common.locate.reporter.LocateConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

public class LocatePointUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-588408317150560128L);
    }

    /**
     * Writes the point's fields into the caller's jsonObject, replacing any existing keys with the
     * same names; JSON errors propagate to the caller. Altitude is written under the key "height".
     */
    public static void fillJson(LocatePoint point, JSONObject jsonObject) throws Exception {
        final ChangeQuickRedirect changeQuickRedirect = LocatePointUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{point, jsonObject}, null, changeQuickRedirect, true, "5e923414fc291a3454ba0dc7e57ede2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{point, jsonObject}, null, changeQuickRedirect, true, "5e923414fc291a3454ba0dc7e57ede2f");
            return;
        }
        jsonObject.put("id", point.id);
        jsonObject.put("latitude", point.latitude);
        jsonObject.put("longitude", point.longitude);
        jsonObject.put("accuracy", point.accuracy);
        //开启记录海拔时，只记录GPS来源的海拔
        if (LocateConfig.getInstance().recordAltitude && "gps".equals(point.source)) {
            jsonObject.put("height", point.altitude);
        }
        jsonObject.put("type", point.type);
        jsonObject.put("source", point.source);
        jsonObject.put("session", point.session);
        jsonObject.put("speed", point.speed);
        jsonObject.put("fdId", point.fdId);

        // poi is left out entirely when it is null or empty, instead of being written as an empty
        // value.
        if (!TextUtils.isEmpty(point.poi)) {
            jsonObject.put("poi", point.poi);
        }
    }

    /**
     * Sorts the list in place by ascending id. Collections.sort is stable, so points with equal
     * ids keep their relative order. A null list throws.
     */
    public static void sortById(ArrayList<LocatePoint> list) {
        final ChangeQuickRedirect changeQuickRedirect = LocatePointUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "1378ef755d6c87e2917bec5e822f3831", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "1378ef755d6c87e2917bec5e822f3831");
            return;
        }
        Collections.sort(list, new Comparator<LocatePoint>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(LocatePoint o1, LocatePoint o2) {
                final ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect1, false, "fae8c7ae1f8bd297edceb70481d9d8f7", 4611686018427387904L)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect1, false, "fae8c7ae1f8bd297edceb70481d9d8f7");
                } else {
                    // Compares with < and > instead of subtracting ids, so the sign stays correct
                    // even where the difference would overflow.
                    if (o1.id > o2.id) {
                        return 1;
                    } else if (o1.id < o2.id) {
                        return -1;
                    }
                }
                return 0;
            }
        });

    }
}
