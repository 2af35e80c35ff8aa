/*
 * Builds the optional mapi-lfp request header, which carries a location fingerprint.
 * tryObtainLfpHeader first asks shouldAddAdditionalLfpHeaders whether the URL path is configured
 * and its coordinate parameters are missing or invalid. If so, buildLocationLfp fetches the
 * fingerprint from LocationUtils and trims it with shrinkLfp under one of two modes. It then
 * passes the text through MapiGzipWarpInputStream and MapiProtocol.encrypt, drains the stream with
 * readAllBytes and Base64-encodes the bytes. Exceptions are caught and printed inside these
 * methods, so callers get null or false instead.
 */
package com.dianping.dataservice.mapi.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.dianping.apache.http.NameValuePair;
import com.dianping.apache.http.message.BasicNameValuePair;
import com.dianping.dataservice.mapi.MapiGzipWarpInputStream;
import com.dianping.dataservice.mapi.impl.MapiProtocol;
import com.dianping.nvnetwork.Request;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 定位指纹构建工具
 */
public class LocationLfpBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(705453954467983191L);
    }

    /** 缩减策略: 对LFP整体String的长度进行判断, 超过长度上限开始丢弃 */
    public static final int LFP_SHRINK_MODE_LENGTH = 0;
    /** 缩减策略: 对LFP中的每个数据的数组长度进行判断, 超过长度上限开始丢弃 */
    public static final int LFP_SHRINK_MODE_ARRAY_SIZE = 1;

    /**
     * 尝试根据配置, 生成 LFP 请求业务字段.
     */
    public static List<NameValuePair> tryObtainLfpHeader(
            Request request,
            boolean enable,
            HashMap<String, String[]> addLfp,
            int lfpShrinkMode,
            int lfpLengthLimit,
            int lfpArraySizeLimit
    ) {
        // As in every method here, a redirect that PatchProxy supports handles the call and its
        // result is returned instead.
        Object[] args = {request, new Byte(enable ? (byte) 1 : (byte) 0), addLfp, new Integer(lfpShrinkMode), new Integer(lfpLengthLimit), new Integer(lfpArraySizeLimit)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4551986a948e69b3a63e83039ffe65ff", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, null, redirect, true, "4551986a948e69b3a63e83039ffe65ff");
        }
        // Returns null when disabled, when the URL does not need the header, or when anything
        // throws. Otherwise it returns a one-element list whose name is mapi-lfp.
        if (enable) {
            try {
                if (shouldAddAdditionalLfpHeaders(request.url(), addLfp)) {
                    return Collections.singletonList(
                            new BasicNameValuePair("mapi-lfp", buildLocationLfp(
                                    lfpShrinkMode, lfpLengthLimit, lfpArraySizeLimit
                            ))
                    );
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static String buildLocationLfp(
            int lfpShrinkMode, int lfpLengthLimit, int lfpArraySizeLimit
    ) {
        Object[] args = {new Integer(lfpShrinkMode), new Integer(lfpLengthLimit), new Integer(lfpArraySizeLimit)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b24b0e256a55f147637290799ea7fd27", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "b24b0e256a55f147637290799ea7fd27");
        }
        try {
            // Fetched fresh on every call; a null fingerprint becomes "{}" in shrinkLfp rather
            // than failing.
            String locationFingerprint = LocationUtils.getLocationFingerprint(-1);
            // Shrinking runs on the plain JSON text first, because both modes measure or parse it
            // as JSON. The wrapped, encrypted stream is then read in full below.
            final InputStream encryptedLfp = MapiProtocol.encrypt(new MapiGzipWarpInputStream(
                    shrinkLfp(locationFingerprint, lfpShrinkMode, lfpLengthLimit, lfpArraySizeLimit)
            ));
            // readAllBytes closes encryptedLfp once it has been drained.
            final byte[] bytes = readAllBytes(encryptedLfp);
            // Base64.encode 忽略 Base64.NO_WRAP 即每76个字符之后会加个 '\n'
            return new String(Base64.encode(bytes, Base64.NO_WRAP));
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String shrinkLfp(String lfp, int lfpShrinkMode, int lfpLengthLimit, int lfpArraySizeLimit) {
        Object[] args = {lfp, new Integer(lfpShrinkMode), new Integer(lfpLengthLimit), new Integer(lfpArraySizeLimit)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "021143519b979e6e9030847047d84f43", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "021143519b979e6e9030847047d84f43");
        }
        // A missing fingerprint is sent as an empty JSON object.
        if (lfp == null) {
            return "{}";
        }

        // Length mode does not truncate; text over the limit is replaced whole. For example, 5000
        // characters with a limit of 4096 gives "{}", while exactly 4096 characters pass
        // unchanged.
        if (lfpShrinkMode == LFP_SHRINK_MODE_LENGTH) {
            if (lfp.length() > lfpLengthLimit) {
                lfp = "{}";
            }
        } else if (lfpShrinkMode == LFP_SHRINK_MODE_ARRAY_SIZE) {
            // Array mode trims only top-level arrays to their first lfpArraySizeLimit items and
            // leaves nested arrays and other values alone. With a limit of 2,
            // {"w":[a,b,c],"c":[d]} becomes {"w":[a,b],"c":[d]}.
            try {
                final JSONObject jo = new JSONObject(lfp);
                Iterator<String> keys = jo.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    final Object obj = jo.get(key);
                    if (obj instanceof JSONArray) {
                        final JSONArray arr = (JSONArray) obj;
                        if (arr.length() > lfpArraySizeLimit) {
                            final JSONArray shrinkArr = new JSONArray();
                            for (int i = 0; i < lfpArraySizeLimit; i++) {
                                final Object instanceObj = arr.get(i);
                                if (instanceObj != null) {
                                    shrinkArr.put(instanceObj);
                                }
                            }
                            jo.put(key, shrinkArr);
                        }
                    }
                }
                // Reached only if parsing and trimming succeed. Any throw skips this line, and the
                // original text is returned untrimmed.
                lfp = jo.toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // A mode other than the two constants returns lfp unchanged.
        return lfp;
    }

    /**
     * Takes ownership of is: the try-with-resources closes it along with the buffer, so callers
     * must not reuse the stream.
     */
    private static byte[] readAllBytes(InputStream is) throws Exception {
        Object[] args = {is};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "16710e083e9a56f568387840334cf230", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, redirect, true, "16710e083e9a56f568387840334cf230");
        }
        // 后续 API 升级需要使用 is.readAllBytes() 优化
        final byte[] buffer = new byte[4096];
        try (InputStream input = is; ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            int read;
            // Copies in chunks of up to 4096 bytes until read returns -1 at the end of the stream.
            while ((read = input.read(buffer, 0, buffer.length)) != -1) {
                bos.write(buffer, 0, read);
            }
            return bos.toByteArray();
        }
    }

    /**
     * 根据请求 URL, 判断是否需要添加 lfp 请求头
     * <p>路径在配置中且未配置参数时需要添加; 否则任一配置参数的经纬度不合法 (为空、无法转为 Double 或为 0) 时需要添加.</p>
     */
    private static boolean shouldAddAdditionalLfpHeaders(
            String url, HashMap<String, String[]> addLfp
    ) {
        Object[] args = {url, addLfp};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d3b1610c7828e9e07819931fcf248d16", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "d3b1610c7828e9e07819931fcf248d16")).booleanValue();
        }
        try {
            boolean result = false;
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            if (addLfp.containsKey(path)) {
                String[] params = addLfp.get(path);
                // A configured path with null or empty params always gets the header.
                if (params == null || params.length == 0) {
                    return true;
                }
                // One bad parameter is enough. For params {lat, lng} and the query
                // lat=0&lng=121.4, lat parses to 0.0 and the loop stops with true.
                for (String param : params) {
                    String latLng = uri.getQueryParameter(param);
                    if (isIllegalLatLng(latLng)) {
                        result = true;
                        break;
                    }
                }
            }
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            // A null addLfp throws into this catch, so no header is added.
            return false;
        }
    }

    private static boolean isIllegalLatLng(String value) {
        Object[] args = {value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "733201e417e0ab733f4b18053fcd88af", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "733201e417e0ab733f4b18053fcd88af")).booleanValue();
        }
        // Null or empty counts as illegal.
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        try {
            double latLng = Double.parseDouble(value);
            // Values within 1e-6 of zero count as missing, such as "0" or "0.0000005", while
            // "31.23" is legal.
            if (Math.abs(0.0 - latLng) < 1e-6) {
                return true;
            }
            return false;
        } catch (Exception e) {
            // Unparsable text such as "abc" is also illegal.
            return true;
        }
    }
}
