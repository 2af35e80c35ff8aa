/*
 * Builds old-protocol request headers as JSON text. For HTTP requests it packs the method,
 * headers, URL, id and an optional timeout under one-letter keys and returns the bytes, while
 * other or null requests give an empty array. No compression is applied, and compressStatistic
 * always returns the shared no-statistic entry.
 */
package com.dianping.nvnetwork.tnold.zip.old;

import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.tnold.zip.HeaderEncoder;
import com.dianping.nvnetwork.tnold.zip.ZipStatisticEntry;
import com.dianping.nvnetwork.tnold.zip.ZipUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OldProtocolHeaderEncoder implements HeaderEncoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1797501683684686950L);
    }

    @Override
    public byte[] encode(TNRequest request, boolean compress) throws Exception {
        // The boolean is boxed as a byte so that both arguments fit the Object array passed to
        // PatchProxy.
        Object[] args = {request, new Byte(compress ? (byte) 1 : (byte) 0)};
        // When PatchProxy reports a patch for this method, the patch's result is returned in place
        // of the code below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7a94e53ea9b1f0e7c1f1041a43bcbb7e",
                6917529027641081856L)) {
            return (byte[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "7a94e53ea9b1f0e7c1f1041a43bcbb7e");
        }
        if (request == null) {
            return new byte[0];
        }
        if (request.isHttp) {
            try {
                JSONObject js = new JSONObject();
                js.put("m", request.method);
                JSONObject h = new JSONObject();
                // Null headers still produce an empty "h" object.
                if (request.headers != null) {
                    Set<Map.Entry<String, String>> entries = request.headers.entrySet();
                    for (Map.Entry<String, String> e : entries) {
                        h.put(e.getKey(), e.getValue());
                    }
                }
                js.put("h", h);
                js.put("u", request.url);
                js.put("i", request.id);
                // A zero or negative timeout leaves out the "t" key.
                if (request.timeout > 0) {
                    js.put("t", request.timeout);
                }
                // The JSON string is encoded with the platform default charset.
                return js.toString().getBytes();
            } catch (JSONException e) {
                throw e;
            }
        }
        return new byte[0];
    }

    // 旧版本通信没有压缩信息
    @Override
    public ZipStatisticEntry compressStatistic() {
        return ZipUtil.NO_STATISTIC_ENTRY;
    }
}
