package com.dianping.apimodel;

import com.dianping.apache.http.NameValuePair;
import com.dianping.apache.http.message.BasicNameValuePair;
import com.dianping.nvnetwork.Request;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.risk.mtretrofit.utils.RequestSigner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Request helpers shared by the API model bins: the MTGuard signature headers for Babel requests
 * and the siua security header, the yongdao header and the Picasso cache header. The names of the
 * last two headers follow the method and the bins' field names (the originals are not in the
 * sources).
 */
public class ApiModelTools {

    /**
     * The request with the MTGuard signature headers added; unchanged when signing gives nothing.
     */
    public static Request signRequestForBabel(Request request) {
        if (request == null) {
            return null;
        }
        Request.Builder builder = request.newBuilder();
        Map<String, String> signHeaders = RequestSigner.signNvRequest(request, builder);
        if (signHeaders == null || signHeaders.isEmpty()) {
            return request;
        }
        for (Map.Entry<String, String> entry : signHeaders.entrySet()) {
            builder.addHeaders(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * The siua header, or an empty list when MTGuard gives no value.
     */
    public static List<NameValuePair> addSiua() {
        List<NameValuePair> headers = new ArrayList<>();
        byte[] siua = MTGuard.siua();
        if (siua != null && siua.length > 0) {
            headers.add(new BasicNameValuePair("siua", new String(siua)));
        }
        return headers;
    }

    /**
     * The yongdao header, added while the yongdao switch (YDEnvironment) is on.
     */
    public static List<NameValuePair> addYongdao() {
        List<NameValuePair> headers = new ArrayList<>();
        headers.add(new BasicNameValuePair("yongdao", "1"));
        return headers;
    }

    /**
     * The Picasso cache header of a bin: its picasso name, group and names array, each only when set.
     */
    public static List<NameValuePair> picassoCacheHeader(String name, String group, String[] array) {
        List<NameValuePair> headers = new ArrayList<>();
        if (name != null && name.length() > 0) {
            headers.add(new BasicNameValuePair("picasso_name", name));
        }
        if (group != null && group.length() > 0) {
            headers.add(new BasicNameValuePair("picasso_group", group));
        }
        if (array != null) {
            StringBuilder names = new StringBuilder();
            for (String item : array) {
                if (names.length() > 0) {
                    names.append(',');
                }
                names.append(item);
            }
            headers.add(new BasicNameValuePair("picasso_array", names.toString()));
        }
        return headers;
    }
}
