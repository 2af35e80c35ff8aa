/*
 * Makes the HTTP call for a request and turns the result into a NetResponse. It reads the URL,
 * headers, timeouts and method code from the request. A non-empty mock URL replaces the real URL,
 * and any mock headers are added to the request's headers. It never calls into the chain again, so
 * it acts as the end of the chain.
 */
package com.sankuai.xm.network.net.http;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.network.httpurlconnection.HttpRequest;
import com.sankuai.xm.network.net.NetRequest;
import com.sankuai.xm.network.net.NetResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerInterceptor implements HttpInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1302390351187858071L);
    }

    @Override
    public NetResponse intercept(HttpChain chain) throws Exception {
        NetRequest netRequest = chain.getRequest();
        // The casts keep only the low 32 bits, so both timeouts must fit in an int.
        int ct = (int) netRequest.getConnectTime();
        int rt = (int) netRequest.getReadTime();
        String url = netRequest.getUrl();
        Map<String, String> headers = netRequest.getHeaders();
        if (!TextUtils.isEmpty(netRequest.getMockUrl())) {
            url = netRequest.getMockUrl();
            // The map is created only when there is a mock URL, so the mock headers have somewhere
            // to go. Otherwise null headers are passed through unchanged.
            if (headers == null) {
                headers = new HashMap<>();
            }

            if (netRequest.getMockExtraHeaders() != null) {
                headers.putAll(netRequest.getMockExtraHeaders());
            }
        }

        HttpRequest.Result result = null;
        // 0 = GET, 1 = POST, 2 = PUT, 3 = DELETE
        switch (netRequest.getMethod()) {
            case 0:
                result = HttpRequest.get(url, headers, ct, rt);
                break;
            case 1:
                // A null body is sent as an empty string. PUT below does the same.
                result = HttpRequest.post(url, netRequest.getBody() == null ? "" : netRequest.getBody(), headers, ct, rt);
                break;
            case 2:
                result = HttpRequest.put(url, netRequest.getBody() == null ? "" : netRequest.getBody(), headers, ct, rt);
                break;
            case 3:
                result = HttpRequest.delete(url, headers, ct, rt);
                break;
        }

        // A method code other than 0 to 3 leaves result null, and the next line then throws
        // NullPointerException.
        NetResponse netResponse = new NetResponse();
        netResponse.setStatusCode(result.getResponseCode());
        netResponse.setData(result.getResponseText());
        netResponse.setErrorMsg(result.getErrorMessage());
        netResponse.setReadCount(result.getReadCount());
        // Tunnel 8 for https, 0 otherwise
        netResponse.setTunnel(!TextUtils.isEmpty(netRequest.getUrl()) && netRequest.getUrl().startsWith("https://") ? 8 : (!TextUtils.isEmpty(netRequest.getUrl()) && netRequest.getUrl().startsWith("http://") ? 0 : 0));

        // Only the first value of each header is kept, so a header with values [a, b] becomes a.
        // Entries with null or empty value lists are dropped, and no headers are set when the
        // result has none.
        if (result.getResponseHeaders() != null) {
            Map<String, String> headersMap = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : result.getResponseHeaders().entrySet()) {
                if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                    headersMap.put(entry.getKey(), entry.getValue().get(0));
                }
            }
            netResponse.setHeaders(headersMap);
        }
        return netResponse;
    }
}
