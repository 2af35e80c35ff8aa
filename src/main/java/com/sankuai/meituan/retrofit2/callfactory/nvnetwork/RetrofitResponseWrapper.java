/*
 * Adapts an nvnetwork Response, together with the Request that produced it, to the retrofit2
 * RawResponse interface. The constructor copies the response's header map into a list of Header
 * objects once. url comes from the request and code from the response status. body builds a
 * ResponseBody whose content type and length are read from the live response headers through
 * HttpHeaders, and whose stream wraps the response's result bytes. Before running its own code,
 * each method asks PatchProxy whether a replacement is registered; if one is, that replacement's
 * result is used instead.
 */
package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetrofitResponseWrapper implements RawResponse {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Header> headersList;
    private Request request;
    private Response response;

    public RetrofitResponseWrapper(Response response, Request request) {
        // When PatchProxy reports a replacement for this constructor, that code runs instead and
        // none of the fields below are assigned.
        if (PatchProxy.isSupport(new Object[]{response, request}, this, changeQuickRedirect, false, "87e51be57c9ce2a8870fc6f2c74c539b", 6917529027641081856L, new Class[]{Response.class, Request.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response, request}, this, changeQuickRedirect, false, "87e51be57c9ce2a8870fc6f2c74c539b", new Class[]{Response.class, Request.class}, Void.TYPE);
            return;
        }
        this.request = request;
        this.response = response;
        // The response itself must be non-null, because headers() is called on it directly; only
        // the returned map is null-checked.
        final HashMap<String, String> headers = response.headers();
        // headersList stays null when the map is null or empty, so headers() then returns null
        // rather than an empty list.
        if (headers != null && headers.size() > 0) {
            headersList = new ArrayList<>(headers.size());
            // There is one Header per map entry, so each name appears at most once, in HashMap
            // iteration order rather than the order the headers arrived.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headersList.add(new Header(entry.getKey(), entry.getValue()));
            }
        }
    }

    @Override
    public String url() {
        // The URL is read from the request, not the response, so it is the address that was asked
        // for.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15b3972ae05c2215de7fec341ca78d9c", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15b3972ae05c2215de7fec341ca78d9c", new Class[0], String.class) : this.request.url();
    }

    @Override
    public int code() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "314228f94eea7d9ba2ffe6e3c2eb4aa3", 6917529027641081856L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "314228f94eea7d9ba2ffe6e3c2eb4aa3", new Class[0], Integer.TYPE)).intValue() : this.response.statusCode();
    }

    @Override
    public String reason() {
        return null;
    }

    @Override
    public List<Header> headers() {
        return this.headersList;
    }

    @Override
    public ResponseBody body() {
        // Each call builds a new body, and each source() call opens a fresh ByteArrayInputStream
        // at offset 0, so the in-memory result can be read more than once.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11835f083697a14a03e8f90947339005", 6917529027641081856L, new Class[0], ResponseBody.class) ? (ResponseBody) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11835f083697a14a03e8f90947339005", new Class[0], ResponseBody.class) : new ResponseBody() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public String contentType() {
                // Content-Type is looked up in the response's current header map, not in the
                // copied headersList.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "224acc5af5095881f00ca21c7c4b574c", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "224acc5af5095881f00ca21c7c4b574c", new Class[0], String.class) : HttpHeaders.getHeader(response.headers(), "Content-Type");
            }

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public long contentLength() {
                // The length comes from the headers as parsed by HttpHeaders, not from the length
                // of the result array that source() serves.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b44d913d3fefa6d257463da54539087", 6917529027641081856L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b44d913d3fefa6d257463da54539087", new Class[0], Long.TYPE)).longValue() : HttpHeaders.contentLength(response.headers());
            }

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public InputStream source() {
                // ByteArrayInputStream wraps the array without copying it, and it fails with a
                // NullPointerException if result() is null.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "842784ce781c47199ae0a9c631dd0c0c", 6917529027641081856L, new Class[0], InputStream.class) ? (InputStream) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "842784ce781c47199ae0a9c631dd0c0c", new Class[0], InputStream.class) : new ByteArrayInputStream(response.result());
            }
        };
    }
}
