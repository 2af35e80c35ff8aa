/*
 * Adapts Volley's HttpStack contract to a NetworkService. performRequest rewrites the URL, merges
 * headers with the WebView CookieManager's cookies, and fills a ServiceRequest builder, taking
 * method and body from setConnectionParametersForRequest and addBodyIfExists. It runs the request
 * on the service built in the constructor and turns the ServiceResponse into an Apache
 * BasicHttpResponse. A failed ServiceResponse becomes an IOException, and three status codes are
 * raised as SocketTimeoutException instead. Set-Cookie headers from the response are written into
 * the shared CookieManager through setCookies rather than returned to Volley. Each method and
 * constructor checks PatchProxy.isSupport and, when it returns true, dispatches through PatchProxy
 * instead of running its own body.
 */
package com.sankuai.meituan.mtnetwork.shark;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;
import com.dianping.nvnetwork.NetworkInterceptor;
import com.dianping.nvnetwork.NetworkService;
import com.dianping.nvnetwork.ServiceRequest;
import com.dianping.nvnetwork.ServiceResponse;
import com.dianping.nvnetwork.service.NetworkServiceBuilder;
import com.dianping.nvnetwork.cache.CacheType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.NetworkManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class SharkStack implements HttpStack {

    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    private static final String HEADER_CONTENT_ENCODING = "Content-Encoding";

    private static final String HEADER_CONTENT_LENGTH = "Content-Length";

    /**
     * Passed to every PatchProxy call in this class; being static, one value is shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * An interface for transforming URLs before use.
     */
    public interface UrlRewriter {
        /**
         * Returns a URL to use instead of the provided one, or null to indicate this URL should not
         * be used at all.
         */
        public String rewrite(String url);
    }

    /**
     * No rewriter is given, so performRequest uses every URL as it stands.
     */
    public SharkStack(Context mContext) {
        this(mContext, null);
        // The delegated constructor has already built the service by the time this check runs;
        // nothing follows the dispatch, so no return is needed.
        if (PatchProxy.isSupport(new Object[]{mContext}, this, changeQuickRedirect, false, "6843e8e086720dcc0fd8b8305e9ad4c9", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{mContext}, this, changeQuickRedirect, false, "6843e8e086720dcc0fd8b8305e9ad4c9", new Class[]{Context.class}, void.class);
        }
    }

    /**
     * Null means no rewriting; it is set only in the constructor.
     */
    private UrlRewriter mUrlRewriter;
    /**
     * Built once in the constructor and used by each performRequest call.
     */
    private NetworkService mNetworkService;

    public SharkStack(Context mContext, UrlRewriter extendUrlRewiter) {
        if (PatchProxy.isSupport(new Object[]{mContext, extendUrlRewiter}, this, changeQuickRedirect, false, "46749aa6ba8ef676ecee3fb953963e9a", 4611686018427387904L, new Class[]{Context.class, UrlRewriter.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{mContext, extendUrlRewiter}, this, changeQuickRedirect, false, "46749aa6ba8ef676ecee3fb953963e9a", new Class[]{Context.class, UrlRewriter.class}, void.class);
            return;
        }
        this.mUrlRewriter = extendUrlRewiter;
        // The two branches differ only in builder.debug; both add every interceptor from
        // NetworkManager's config in list order, reading that list once, here.
        if (NetworkManager.isDebug()) {
            // The application context is used so the service holds no reference to a shorter-lived
            // Context passed in, such as an Activity.
            NetworkServiceBuilder builder = new NetworkServiceBuilder(mContext.getApplicationContext());
            builder.debug = true;
            List<com.dianping.nvnetwork.NetworkInterceptor> interceptors = NetworkManager.getConfig().getInterceptors();
            for (com.dianping.nvnetwork.NetworkInterceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            mNetworkService = builder.build();
        } else {
            NetworkServiceBuilder builder = new NetworkServiceBuilder(mContext.getApplicationContext());
            List<com.dianping.nvnetwork.NetworkInterceptor> interceptors = NetworkManager.getConfig().getInterceptors();
            for (com.dianping.nvnetwork.NetworkInterceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            mNetworkService = builder.build();
        }
    }

    /**
     * Determine if a response has a body.
     *
     * @param requestMethod the request method
     * @param responseCode  the response status code
     * @return true if the response has a body, false if it does not
     */
    private static boolean hasResponseBody(int requestMethod, int responseCode) {
        if (PatchProxy.isSupport(new Object[]{requestMethod, responseCode}, null, changeQuickRedirect, true, "c85cba1747e94f0c6d265bcdcebbd01e", 4611686018427387904L, new Class[]{int.class, int.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{requestMethod, responseCode}, null, changeQuickRedirect, true, "c85cba1747e94f0c6d265bcdcebbd01e", new Class[]{int.class, int.class}, boolean.class);
        }
        // HEAD, any 1xx code, 204 and 304 give false; for example GET with 200 gives true, POST
        // with 204 gives false, and HEAD with 200 gives false.
        return requestMethod != Request.Method.HEAD
                && !(100 <= responseCode && responseCode < HttpURLConnection.HTTP_OK)
                && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED;
    }

    /**
     * Throws IOException when the rewriter blocks the URL or the service reports failure, and lets
     * NumberFormatException or IllegalStateException from the steps below pass through unchecked.
     */
    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        if (PatchProxy.isSupport(new Object[]{request, additionalHeaders}, this, changeQuickRedirect, false, "c5ba99239f72515addc0600c6759877d", 4611686018427387904L, new Class[]{Request.class, Map.class}, HttpResponse.class)) {
            return (HttpResponse) PatchProxy.accessDispatch(new Object[]{request, additionalHeaders}, this, changeQuickRedirect, false, "c5ba99239f72515addc0600c6759877d", new Class[]{Request.class, Map.class}, HttpResponse.class);
        }
        String url = request.getUrl();
        String uiThreadUrl = url;
        if (mUrlRewriter != null) {
            uiThreadUrl = mUrlRewriter.rewrite(url);
            // A null from the rewriter stops the request before any header or cookie work;
            // otherwise the rewritten URL is used for the cookie lookup, as the request URL, and
            // again in setCookies.
            if (uiThreadUrl == null) {
                throw new IOException("URL blocked by rewriter: " + url);
            }
        }
        // Later puts win on equal keys: additionalHeaders overrides the request's own headers, and
        // the Cookie header set below overrides both, so a Cookie supplied by the request is
        // replaced by the CookieManager value.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.putAll(request.getHeaders());
        headers.putAll(additionalHeaders);
        // init cookie
        CookieSyncManager.createInstance(NetworkManager.getContext());
        // Cookies are read for the rewritten URL, not the original one, so a rewriter that changes
        // the host also changes which cookies are sent.
        CookieManager.getInstance().setAcceptCookie(true);
        headers.put("Cookie", CookieManager.getInstance().getCookie(uiThreadUrl));

        ServiceRequest.ServiceRequestBuilder serverRequestBuilder = new ServiceRequest.ServiceRequestBuilder();
        serverRequestBuilder.url = uiThreadUrl;
        serverRequestBuilder.timeout = request.getTimeoutMs();
        // Caching inside the service is turned off for every request made through this stack.
        serverRequestBuilder.cacheType = CacheType.DISABLED;
        serverRequestBuilder.headers = headers;
        // 对failover要做处理，把请求标示传递下来
        if (request instanceof FailOverRequest) {
            // Only FailOverRequest instances carry the two failover flags; other requests leave
            // the builder's defaults in place.
            FailOverRequest httpServiceRequest = (FailOverRequest) request;
            serverRequestBuilder.isPostFailOver = httpServiceRequest.isPostFailOver();
            serverRequestBuilder.isFailOver = httpServiceRequest.isFailOver();
        }

        // Sets builder.method and, for bodies, the input stream and Content-Type header; an
        // unknown Volley method throws IllegalStateException here, before the request is executed.
        setConnectionParametersForRequest(serverRequestBuilder, request);
        ServiceResponse serviceResponse = mNetworkService.exec(serverRequestBuilder.build());
        int statusCode = serviceResponse.statusCode();
        IOException exceptionFromDpResponse = getExceptionFromDpResponse(serviceResponse);
        // Non-null only when isSuccess is false, so the timeout codes are checked only on failure.
        // For example, statusCode -103 with an error yields a SocketTimeoutException carrying the
        // wrapped exception's toString, which Volley handles as a timeout; any other failing code
        // rethrows the IOException unchanged.
        if (exceptionFromDpResponse != null) {
            // these status codes are reported as timeouts
            if (statusCode == -172 || statusCode == -103 || statusCode == -151) {
                throw new SocketTimeoutException(exceptionFromDpResponse.toString());
            } else {
                throw exceptionFromDpResponse;
            }
        }

        // The status line is always HTTP/1.1, with the code's digits as the reason phrase, so a
        // 404 reads "404" rather than "Not Found".
        ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        StatusLine responseStatus = new BasicStatusLine(protocolVersion, statusCode, String.valueOf(statusCode));
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);

        Map<String, String> resps = serviceResponse.headers();

        // Defaults used when the matching header is absent: an empty content type, no encoding,
        // and -1, which BasicHttpEntity reports as an unknown length.
        String typeKey = "";
        long contentLength = -1;
        String contentEncoding = null;
        for (Map.Entry<String, String> entry : resps.entrySet()) {
            // Entries with a null key are left out of the response but still pass through the
            // checks below, where equals against null is false.
            if (entry.getKey() != null) {
                //deal with cookie
                if (entry.getKey().equalsIgnoreCase("Set-Cookie")) {
                    setCookies(uiThreadUrl, entry);
                } else {
                    response.addHeader(new BasicHeader(entry.getKey(), entry.getValue()));
                }
            }

            // Unlike Set-Cookie, these three names match only with exact case, so a key such as
            // "content-length" leaves the default in place; each of them still appears as an
            // ordinary header in the response.
            if (TextUtils.isEmpty(typeKey) && "Content-Type".equals(entry.getKey())) {
                typeKey = entry.getValue();
            } else if ("Content-Length".equals(entry.getKey())) {
                // A non-numeric length throws NumberFormatException out of performRequest.
                contentLength = Long.valueOf(entry.getValue());
            } else if ("Content-Encoding".equals(entry.getKey())) {
                contentEncoding = entry.getValue();
            }
        }

        // When false, the response has no entity at all, even if the service returned bytes; a
        // HEAD request, for example, gets headers only.
        boolean hasResponseBody = hasResponseBody(request.getMethod(), responseStatus.getStatusCode());
        if (hasResponseBody) {
            BasicHttpEntity entity = new BasicHttpEntity();
            // The whole body is already a byte array, so the entity's stream reads from memory
            // rather than from a connection.
            entity.setContent(new ByteArrayInputStream(serviceResponse.result()));
            entity.setContentLength(contentLength);

            entity.setContentEncoding(contentEncoding);
            entity.setContentType(typeKey);

            response.setEntity(entity);
        }

        return response;
    }

    private static IOException getExceptionFromDpResponse(ServiceResponse serviceResponse) {
        if (PatchProxy.isSupport(new Object[]{serviceResponse}, null, changeQuickRedirect, true, "ce1fd394b45c337693b6a5969f77bb87", 4611686018427387904L, new Class[]{ServiceResponse.class}, IOException.class)) {
            return (IOException) PatchProxy.accessDispatch(new Object[]{serviceResponse}, null, changeQuickRedirect, true, "ce1fd394b45c337693b6a5969f77bb87", new Class[]{ServiceResponse.class}, IOException.class);
        }
        // Success maps to null. On failure, a Throwable error becomes the cause, any other object
        // becomes the message through toString, and a missing error gives a fixed message, so
        // every failure yields a non-null exception.
        if (serviceResponse.isSuccess()) {
            return null;
        }

        Object error = serviceResponse.error();
        if (error == null) {
            return new IOException("error not found");
        }

        if (error instanceof Throwable) {
            return new IOException((Throwable) error);
        }
        return new IOException(error.toString());
    }

    public static void setConnectionParametersForRequest(ServiceRequest.ServiceRequestBuilder serverRequestBuilder, Request<?> request)
            throws IOException, AuthFailureError {
        if (PatchProxy.isSupport(new Object[]{serverRequestBuilder, request}, null, changeQuickRedirect, true, "f5e693a7555151065ee915d7a351e69a", 4611686018427387904L, new Class[]{ServiceRequest.ServiceRequestBuilder.class, Request.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{serverRequestBuilder, request}, null, changeQuickRedirect, true, "f5e693a7555151065ee915d7a351e69a", new Class[]{ServiceRequest.ServiceRequestBuilder.class, Request.class}, void.class);
            return;
        }
        // Fills only method, Content-Type and input: GET, DELETE and HEAD never get a body, POST
        // and PUT get one only when getBody is non-null, and no other header is touched.
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // Deprecated method: sent as POST only when a post body is present.
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    ByteArrayInputStream in = new ByteArrayInputStream(postBody);
                    serverRequestBuilder.method = "POST";
                    serverRequestBuilder.addHeader(HEADER_CONTENT_TYPE, request.getPostBodyContentType()).input = in;
                }
                break;
            case Request.Method.GET:
                serverRequestBuilder.method = "GET";
                break;
            case Request.Method.DELETE:
                serverRequestBuilder.method = "DELETE";
                break;
            case Request.Method.POST:
                serverRequestBuilder.method = "POST";
                // The method is set before the call, so a POST with a null body is still sent as
                // POST, just without input.
                addBodyIfExists(serverRequestBuilder, request);
                break;
            case Request.Method.PUT:
                serverRequestBuilder.method = "PUT";
                addBodyIfExists(serverRequestBuilder, request);
                break;
            case Request.Method.HEAD:
                serverRequestBuilder.method = "HEAD";
                break;
            // These leave method and input as the builder already holds them, so any body the
            // request has is not attached.
            case Request.Method.OPTIONS:
            case Request.Method.TRACE:
            case Request.Method.PATCH:
                // Do nothing.
                break;
            default:
                // Reached for any constant outside the cases above; the unchecked exception
                // propagates out of performRequest.
                throw new IllegalStateException("Unknown method type.");
        }
    }

    /**
     * Stores the first cookie of a Set-Cookie header in the WebView cookie manager.
     *
     * @param url
     * @param entry
     */
    private void setCookies(String url, Map.Entry<String, String> entry) {
        if (PatchProxy.isSupport(new Object[]{url, entry}, this, changeQuickRedirect, false, "98c543b9677d65c3e75965493b32444b", 4611686018427387904L, new Class[]{String.class, Map.Entry.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url, entry}, this, changeQuickRedirect, false, "98c543b9677d65c3e75965493b32444b", new Class[]{String.class, Map.Entry.class}, void.class);
            return;
        }
        Uri uri = Uri.parse(url);
        // Only scheme and host are kept, so a URL with a port or path stores the cookie under the
        // bare origin, without them.
        String siteName = uri.getScheme() + "://" + uri.getHost();
        String setcookie = entry.getValue();
        // createInstance has to run before the CookieSyncManager.getInstance call at the end of
        // this method, which throws IllegalStateException otherwise; it runs again for every
        // Set-Cookie entry.
        CookieSyncManager.createInstance(NetworkManager.getContext());
        // A null or empty value skips parsing but still reaches the sync below.
        if (!TextUtils.isEmpty(setcookie)) {
            try {
                List<HttpCookie> cookies = HttpCookie.parse(setcookie);
                // HttpCookie.parse may return several cookies from one value; only index 0 is
                // kept, and the stored string is rebuilt by toString rather than copied from the
                // header.
                setcookie = cookies.get(0).toString();
                CookieManager.getInstance().setCookie(siteName, setcookie);
            } catch (IllegalArgumentException e) {
                // A value the cookie parser rejects is not stored; the response still goes on.
            }
        }
        // Runs once per Set-Cookie entry, whether or not anything was stored.
        CookieSyncManager.getInstance().sync();
    }


    private static void addBodyIfExists(ServiceRequest.ServiceRequestBuilder serverrequestBuilder, Request<?> request)
            throws IOException, AuthFailureError {
        if (PatchProxy.isSupport(new Object[]{serverrequestBuilder, request}, null, changeQuickRedirect, true, "470531e948ebe3c0861cc3f9a30fdb92", 4611686018427387904L, new Class[]{ServiceRequest.ServiceRequestBuilder.class, Request.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{serverrequestBuilder, request}, null, changeQuickRedirect, true, "470531e948ebe3c0861cc3f9a30fdb92", new Class[]{ServiceRequest.ServiceRequestBuilder.class, Request.class}, void.class);
            return;
        }
        byte[] body = request.getBody();

        // A null body leaves the builder untouched, so no input and no Content-Type are added, and
        // the method set by the caller stays.
        if (body != null) {
            ByteArrayInputStream in = new ByteArrayInputStream(body);
            // Setting the method
            serverrequestBuilder.method = request.getMethod() == Request.Method.PUT ? "PUT" : "POST";
            serverrequestBuilder.addHeader(HEADER_CONTENT_TYPE, request.getBodyContentType()).input = in;
        }
    }
}
