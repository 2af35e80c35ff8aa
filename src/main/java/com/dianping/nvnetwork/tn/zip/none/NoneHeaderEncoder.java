/*
 * Serializes a request's method, headers, URL, id and, when positive, its timeout into one JSON
 * object under the keys m, h, u, i and t. It returns the JSON text as bytes with no compression.
 * canZip is ignored and no statistics are kept.
 */
package com.dianping.nvnetwork.tn.zip.none;

import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.tn.zip.HeaderEncoder;
import com.dianping.nvnetwork.tn.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tn.zip.ZipUtil;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes the request headers as uncompressed JSON
 *
 */
public class NoneHeaderEncoder implements HeaderEncoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("09b681b5b19fb103689b7c799a0ae3dc");
    }

    @Override
    public byte[] encode(TNRequest request, boolean canZip) throws Exception {
        Object[] objArr = {request, new Byte(canZip ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3dc057c354b8a9490b1d86295860fdf",
                6917529027641081856L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "e3dc057c354b8a9490b1d86295860fdf");
        }
        // A null request gives the shared empty array rather than an exception.
        if (request == null) {
            return ZipUtil.EMPTY_ARRAY;
        } else {
            try {
                JSONObject jObj = new JSONObject();
                jObj.put("m", request.method);
                // Null headers become an empty object, so the h key is always present; otherwise
                // the map's entries are copied into a new JSONObject.
                jObj.put("h", request.headers == null ? new JSONObject() : new JSONObject(request.headers));
                jObj.put("u", request.url);
                jObj.put("i", request.id);
                // A zero or negative timeout leaves out the t key; for example, a timeout of 0
                // writes only m, h, u and i.
                if (request.timeout > 0) {
                    jObj.put("t", request.timeout);
                }
                return jObj.toString().getBytes();
            } catch (JSONException jsonException) {
                throw jsonException;
            }
        }
    }
    
    @Override
    public ZipStatisticEntry compressStatistic() {
        return ZipUtil.NO_STATISTIC_ENTRY;
    };

}
