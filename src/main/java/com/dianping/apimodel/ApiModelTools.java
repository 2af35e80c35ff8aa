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
 * and the siua security header.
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
}
