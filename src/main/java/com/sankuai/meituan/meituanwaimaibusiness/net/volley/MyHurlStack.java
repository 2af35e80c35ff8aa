/*
 * Performs Volley HTTP requests over HttpURLConnection, adding a URL action hook, WebView cookie
 * sharing and traffic monitoring around the raw stream calls. executeRequest drives the flow: it
 * rewrites the URL, runs beforeConnect, opens and configures the connection, copies headers and
 * stored cookies onto it, writes any body, then reads the status, headers and body stream. Each
 * monitored getInputStream and getOutputStream call is wrapped in an AspectJ join point and
 * closure and handed to the NetTrafficMonitor service instead of being called directly. Set-Cookie
 * response headers go into the shared CookieManager rather than the returned header list, and
 * afterConnect reads them back on later requests.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.volley;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.nettraffic.ABTestSupportService;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.meituanwaimaibusiness.net.nettraffic.NetTrafficMonitor;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpEntity;
import org.apache.http.entity.BasicHttpEntity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.sankuai.wme.utils.AppLogger;
import unnamed.UrlAction;

public class MyHurlStack extends HurlStack {
    /**
     * Patch hook read by PatchProxy.isSupport at the top of most methods here; when that returns
     * true, the body is skipped and PatchProxy.accessDispatch supplies the result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    /**
     * Log tag for exceptions swallowed by afterConnect and setCookies.
     */
    private static final String TAG = "MyHurlStack";
    /**
     * Static join point descriptors, one per monitored connection call site. They are built once
     * in the static block and joined to a live connection by Factory.makeJP before each call.
     */
    private static JoinPoint.StaticPart responseCodeCall;
    private static JoinPoint.StaticPart inputStreamCall;
    private static JoinPoint.StaticPart postBodyOutputCall;
    private static JoinPoint.StaticPart bodyOutputCall;
    private static JoinPoint.StaticPart errorInputStreamCall;
    /**
     * Own copies of the constructor arguments, read by this class's executeRequest and
     * openConnection.
     */
    private HurlStack.UrlRewriter mUrlRewriter;
    private SSLSocketFactory mSslSocketFactory;

    /**
     * Opens through the inherited createConnection and applies the request's single timeout to
     * both connect and read, so a 5000 ms request may wait up to 5000 ms in each phase.
     */
    private HttpURLConnection openConnection(URL url, Request<?> request) throws IOException {
        if (PatchProxy.isSupport(new Object[]{url, request}, this, changeQuickRedirect, false, "056b1b2c6d91d533d52788808252cb1f", 4611686018427387904L, new Class[]{URL.class, Request.class}, HttpURLConnection.class)) {
            return (HttpURLConnection) PatchProxy.accessDispatch(new Object[]{url, request}, this, changeQuickRedirect, false, "056b1b2c6d91d533d52788808252cb1f", new Class[]{URL.class, Request.class}, HttpURLConnection.class);
        }
        HttpURLConnection connection = createConnection(url);
        int timeoutMs = request.getTimeoutMs();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        // Caching is off and input is on; output is enabled later, only when a body is actually
        // written.
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // The custom socket factory is applied only to https URLs and only when one was supplied;
        // otherwise the platform default stays in place.
        if ("https".equals(url.getProtocol()) && this.mSslSocketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(this.mSslSocketFactory);
        }
        return connection;
    }

    /**
     * Builds an Apache entity from the response. The body stream is obtained through the
     * monitoring service, and the content length, encoding and type are copied from the
     * connection's headers.
     */
    private static HttpEntity entityFromConnection(HttpURLConnection connection) {
        try {
            InputStream err;
            if (PatchProxy.isSupport(new Object[]{connection}, null, changeQuickRedirect, true, "923c691076425c508fea5c6de6575a7b", 4611686018427387904L, new Class[]{HttpURLConnection.class}, HttpEntity.class)) {
                return (HttpEntity) PatchProxy.accessDispatch(new Object[]{connection}, null, changeQuickRedirect, true, "923c691076425c508fea5c6de6575a7b", new Class[]{HttpURLConnection.class}, HttpEntity.class);
            }
            BasicHttpEntity entity = new BasicHttpEntity();
            try {
                // The join point and closure let the monitor wrap the getInputStream call; the
                // closure's run method performs the real call.
                JoinPoint point = Factory.makeJP(inputStreamCall, null, connection);
                ABTestSupportService service = NetTrafficMonitor.getService();
                Object[] state = {connection, point};
                err = service.aroundGetInputStream(new MyHurlStack$AjcClosure1(state).linkClosureAndJoinPoint(16));
            } catch (IOException e) {
                err = connection.getErrorStream();
            }
            entity.setContent(err);
            // getContentLength returns -1 when the length is unknown, and that value is passed
            // through widened to long.
            entity.setContentLength((long) connection.getContentLength());
            entity.setContentEncoding(connection.getContentEncoding());
            entity.setContentType(connection.getContentType());
            return entity;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The plain getInputStream call that MyHurlStack$AjcClosure1.run makes on behalf of the
     * monitoring service; the join point argument is not used here.
     */
    public static final InputStream getInputStream_aroundBody0(HttpURLConnection connection, JoinPoint point) {
        try {
            return connection.getInputStream();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sets the HTTP verb from Volley's method code and writes a body where that verb carries one.
     * It must run before getResponseCode, because opening the output stream connects.
     */
    public static void setConnectionParametersForRequest(HttpURLConnection connection, Request<?> request) throws IOException, AuthFailureError {
        try {
            if (!PatchProxy.isSupport(new Object[]{connection, request}, null, changeQuickRedirect, true, "247ebae563cab0f392ed8d33452dd658", 4611686018427387904L, new Class[]{HttpURLConnection.class, Request.class}, Void.TYPE)) {
                switch (request.getMethod()) {
                    // Legacy code -1 becomes POST only when getPostBody returns bytes; with a null
                    // body, the method stays at the connection default and nothing is written.
                    case -1:
                        byte[] postBody = request.getPostBody();
                        if (postBody != null) {
                            connection.setDoOutput(true);
                            connection.setRequestMethod("POST");
                            connection.addRequestProperty("Content-Type", request.getPostBodyContentType());
                            // The monitor is told before the output stream is opened and then
                            // wraps the getOutputStream call. setDoOutput must already be true, or
                            // HttpURLConnection refuses to hand out an output stream.
                            JoinPoint point = Factory.makeJP(postBodyOutputCall, null, connection);
                            NetTrafficMonitor.getService().beforeConnectionCall(point);
                            ABTestSupportService service = NetTrafficMonitor.getService();
                            Object[] state = {connection, point};
                            DataOutputStream out = new DataOutputStream(service.aroundGetOutputStream(new MyHurlStack$AjcClosure3(state).linkClosureAndJoinPoint(16)));
                            out.write(postBody);
                            // Closing the DataOutputStream also closes the connection's output
                            // stream, which completes the body.
                            out.close();
                            return;
                        }
                        return;
                    case 0:
                        connection.setRequestMethod("GET");
                        return;
                    case 1:
                        connection.setRequestMethod("POST");
                        addBodyIfExists(connection, request);
                        return;
                    case 2:
                        connection.setRequestMethod("PUT");
                        addBodyIfExists(connection, request);
                        return;
                    case 3:
                        connection.setRequestMethod("DELETE");
                        return;
                    case 4:
                        connection.setRequestMethod("HEAD");
                        return;
                    case 5:
                        connection.setRequestMethod("OPTIONS");
                        return;
                    case 6:
                        connection.setRequestMethod("TRACE");
                        return;
                    case 7:
                        connection.setRequestMethod("PATCH");
                        addBodyIfExists(connection, request);
                        return;
                    // Any code outside -1 to 7 is rejected rather than sent with a guessed verb.
                    default:
                        throw new IllegalStateException("Unknown method type.");
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{connection, request}, null, changeQuickRedirect, true, "247ebae563cab0f392ed8d33452dd658", new Class[]{HttpURLConnection.class, Request.class}, Void.TYPE);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Direct getOutputStream call made on behalf of the monitoring service; checked IOExceptions
     * leave through rethrow without being declared.
     */
    public static final OutputStream getOutputStream_aroundBody2(HttpURLConnection connection, JoinPoint point) {
        try {
            return connection.getOutputStream();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Writes getBody() with its content type when it is non-null. With a null body, neither
     * doOutput nor Content-Type is set, so POST, PUT or PATCH go out with no body. Callers set the
     * verb first.
     */
    private static void addBodyIfExists(HttpURLConnection connection, Request<?> request) throws IOException, AuthFailureError, IncompatibleClassChangeError {
        try {
            if (!PatchProxy.isSupport(new Object[]{connection, request}, null, changeQuickRedirect, true, "c892d09915cca81cdde4c7064450c580", 4611686018427387904L, new Class[]{HttpURLConnection.class, Request.class}, Void.TYPE)) {
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.addRequestProperty("Content-Type", request.getBodyContentType());
                    JoinPoint point = Factory.makeJP(bodyOutputCall, null, connection);
                    NetTrafficMonitor.getService().beforeConnectionCall(point);
                    ABTestSupportService service = NetTrafficMonitor.getService();
                    Object[] state = {connection, point};
                    DataOutputStream out = new DataOutputStream(service.aroundGetOutputStream(new MyHurlStack$AjcClosure5(state).linkClosureAndJoinPoint(16)));
                    out.write(body);
                    out.close();
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{connection, request}, null, changeQuickRedirect, true, "c892d09915cca81cdde4c7064450c580", new Class[]{HttpURLConnection.class, Request.class}, Void.TYPE);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Identical to getOutputStream_aroundBody2: a direct getOutputStream call whose checked
     * exceptions pass through rethrow.
     */
    public static final OutputStream getOutputStream_aroundBody4(HttpURLConnection connection, JoinPoint point) {
        try {
            return connection.getOutputStream();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a UrlAction for the final, rewritten URL and executes it before any connection is
     * opened. The builder's build step can itself be patched; otherwise it falls back to new
     * UrlAction(builder).
     */
    private void beforeConnect(String url) {
        if (!PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "39e924594ea79e4303acea92af1598f8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            UrlAction.Builder builder = new UrlAction.Builder();
            builder.url = url;
            (PatchProxy.isSupport(new Object[0], builder, UrlAction.Builder.changeQuickRedirect, false, "6b60f38d23a0c094d03fc774f74002e7", 4611686018427387904L, new Class[0], UrlAction.class)
                    ? (UrlAction) PatchProxy.accessDispatch(new Object[0], builder, UrlAction.Builder.changeQuickRedirect, false, "6b60f38d23a0c094d03fc774f74002e7", new Class[0], UrlAction.class)
                    : new UrlAction(builder)).execute();
        } else {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "39e924594ea79e4303acea92af1598f8", new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Runs after the connection is opened but before any data is sent, copying the WebView
     * CookieManager cookies for the URL onto the connection as Cookie request properties.
     */
    private void afterConnect(String url, HttpURLConnection connection) {
        if (!PatchProxy.isSupport(new Object[]{url, connection}, this, changeQuickRedirect, false, "ec50d006f7ca30f2f7083d792feb93b0", 4611686018427387904L, new Class[]{String.class, HttpURLConnection.class}, Void.TYPE)) {
            try {
                CookieSyncManager.createInstance(AppContext.getContext());
                CookieManager.getInstance().setAcceptCookie(true);
                String cookie = CookieManager.getInstance().getCookie(url);
                AppLogger.log("Before perform request, add cookies from CookieManager, Url: " + url);
                // getCookie returns one string such as "a=1; b=2". Split on ";", this becomes two
                // Cookie properties, "a=1" and " b=2", and the second keeps its leading space.
                if (!TextUtils.isEmpty(cookie)) {
                    for (String iCookie : cookie.split(";")) {
                        connection.addRequestProperty("Cookie", iCookie);
                    }
                }
            } catch (Exception e) {
                AppLogger.logException(TAG, (Throwable) e);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{url, connection}, this, changeQuickRedirect, false, "ec50d006f7ca30f2f7083d792feb93b0", new Class[]{String.class, HttpURLConnection.class}, Void.TYPE);
        }
    }

    /**
     * Stores each value of a Set-Cookie header in the WebView CookieManager so that afterConnect
     * can attach it to later requests.
     */
    private static void setCookies(String url, Map.Entry<String, List<String>> header) {
        if (!PatchProxy.isSupport(new Object[]{url, header}, null, changeQuickRedirect, true, "3b20ba9351d64b377e40733d8d6d95cf", 4611686018427387904L, new Class[]{String.class, Map.Entry.class}, Void.TYPE)) {
            Uri mBaseUri = Uri.parse(url);
            int cookies_num = header.getValue().size();
            CookieSyncManager.createInstance(AppContext.getContext());
            String cookiesUr = mBaseUri.getScheme() + "://" + mBaseUri.getHost();
            for (int i = 0; i < cookies_num; i++) {
                try {
                    // Only the first cookie parsed from each value is kept. HttpCookie.parse
                    // throws IllegalArgumentException on a malformed value, which is logged and
                    // skipped without stopping the remaining values.
                    CookieManager.getInstance().setCookie(cookiesUr, HttpCookie.parse(header.getValue().get(i)).get(0).toString());
                } catch (IllegalArgumentException e) {
                    AppLogger.logException(TAG, (Throwable) e);
                }
            }
            // Flushes the newly set cookies once, after all values have been set.
            CookieSyncManager.getInstance().sync();
        } else {
            PatchProxy.accessDispatch(new Object[]{url, header}, null, changeQuickRedirect, true, "3b20ba9351d64b377e40733d8d6d95cf", new Class[]{String.class, Map.Entry.class}, Void.TYPE);
        }
    }

    /**
     * Turns the connection's header map into Volley Header objects, one per value, so a name with
     * two values yields two entries.
     */
    public static List<Header> convertHeaders(String url, Map<String, List<String>> responseHeaders) {
        if (PatchProxy.isSupport(new Object[]{url, responseHeaders}, null, changeQuickRedirect, true, "3f35884810dacd3840010d8fbd82b226", 4611686018427387904L, new Class[]{String.class, Map.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{url, responseHeaders}, null, changeQuickRedirect, true, "3f35884810dacd3840010d8fbd82b226", new Class[]{String.class, Map.class}, List.class);
        }
        List<Header> result = new ArrayList<>(responseHeaders.size());
        for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
            // HttpURLConnection reports the status line under a null key; such entries are
            // skipped.
            if (header.getKey() != null) {
                for (String v : header.getValue()) {
                    if (header.getKey() != null) {
                        // Set-Cookie, matched case-insensitively, is stored in CookieManager and
                        // left out of the returned list.
                        if (header.getKey().equalsIgnoreCase("Set-Cookie")) {
                            setCookies(url, header);
                        } else {
                            result.add(new Header(header.getKey(), v));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * A body is expected unless the request was HEAD (code 4) or the status is 1xx, 204 or 304.
     * For example, GET with 204 gives false, and POST with 200 gives true.
     */
    private static boolean hasResponseBody(int requestMethod, int responseCode) {
        return (PatchProxy.isSupport(new Object[]{new Integer(requestMethod), new Integer(responseCode)}, null, changeQuickRedirect, true, "5c5df488fe51ee06b1a8a32036307199", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(requestMethod), new Integer(responseCode)}, null, changeQuickRedirect, true, "5c5df488fe51ee06b1a8a32036307199", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue() : (requestMethod == 4 || (100 <= responseCode && responseCode < 200) || responseCode == 204 || responseCode == 304) ? false : true;
    }

    /**
     * Direct getInputStream call used for the response body; checked exceptions pass through
     * rethrow.
     */
    public static final InputStream getInputStream_aroundBody6(HttpURLConnection connection, JoinPoint point) {
        try {
            return connection.getInputStream();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the response body stream obtained through the monitoring service, or the error
     * stream when getInputStream throws an IOException for an error status.
     */
    private static InputStream inputStreamFromConnection(HttpURLConnection connection) {
        try {
            if (PatchProxy.isSupport(new Object[]{connection}, null, changeQuickRedirect, true, "18a6bed265e5609fb7bfa0a09ad37c98", 4611686018427387904L, new Class[]{HttpURLConnection.class}, InputStream.class)) {
                return (InputStream) PatchProxy.accessDispatch(new Object[]{connection}, null, changeQuickRedirect, true, "18a6bed265e5609fb7bfa0a09ad37c98", new Class[]{HttpURLConnection.class}, InputStream.class);
            }
            try {
                JoinPoint point = Factory.makeJP(errorInputStreamCall, null, connection);
                ABTestSupportService service = NetTrafficMonitor.getService();
                Object[] state = {connection, point};
                return service.aroundGetInputStream(new MyHurlStack$AjcClosure7(state).linkClosureAndJoinPoint(16));
            } catch (IOException e) {
                return connection.getErrorStream();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Chains to the two-argument constructor with a null rewriter and a null socket factory, so
     * URLs are used as given and https keeps the default factory.
     */
    public MyHurlStack() {
        this((HurlStack.UrlRewriter) null);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "699467a17824082847ebd19b8a726b00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "699467a17824082847ebd19b8a726b00", new Class[0], Void.TYPE);
        }
    }

    public MyHurlStack(HurlStack.UrlRewriter urlRewriter) {
        this(urlRewriter, (SSLSocketFactory) null);
        if (PatchProxy.isSupport(new Object[]{urlRewriter}, this, changeQuickRedirect, false, "3c3c1a0d230f0470f7bc6d72a10d79fe", 4611686018427387904L, new Class[]{HurlStack.UrlRewriter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{urlRewriter}, this, changeQuickRedirect, false, "3c3c1a0d230f0470f7bc6d72a10d79fe", new Class[]{HurlStack.UrlRewriter.class}, Void.TYPE);
        }
    }

    /**
     * The patch check can only follow super(...); when it dispatches, mUrlRewriter and
     * mSslSocketFactory stay null.
     */
    public MyHurlStack(HurlStack.UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        super(urlRewriter, sslSocketFactory);
        if (PatchProxy.isSupport(new Object[]{urlRewriter, sslSocketFactory}, this, changeQuickRedirect, false, "a6ce4a2d7769de39be6d15472adab619", 4611686018427387904L, new Class[]{HurlStack.UrlRewriter.class, SSLSocketFactory.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{urlRewriter, sslSocketFactory}, this, changeQuickRedirect, false, "a6ce4a2d7769de39be6d15472adab619", new Class[]{HurlStack.UrlRewriter.class, SSLSocketFactory.class}, Void.TYPE);
            return;
        }
        this.mUrlRewriter = urlRewriter;
        this.mSslSocketFactory = sslSocketFactory;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        if (PatchProxy.isSupport(new Object[]{request, additionalHeaders}, this, changeQuickRedirect, false, "5849075a4bdbde78c45ac1325c3a4d69", 4611686018427387904L, new Class[]{Request.class, Map.class}, HttpResponse.class)) {
            return (HttpResponse) PatchProxy.accessDispatch(new Object[]{request, additionalHeaders}, this, changeQuickRedirect, false, "5849075a4bdbde78c45ac1325c3a4d69", new Class[]{Request.class, Map.class}, HttpResponse.class);
        }
        String url = request.getUrl();
        HashMap<String, String> map = new HashMap<>();
        map.putAll(request.getHeaders());
        // additionalHeaders are put second, so they override request headers with the same name.
        map.putAll(additionalHeaders);
        String rewritten;
        if (this.mUrlRewriter != null) {
            rewritten = this.mUrlRewriter.rewriteUrl(url);
            // A rewriter that returns null blocks the request with an IOException before anything
            // is opened.
            if (rewritten == null) {
                throw new IOException("URL blocked by rewriter: " + url);
            }
        } else {
            rewritten = url;
        }
        beforeConnect(rewritten);
        HttpURLConnection connection = openConnection(new URL(rewritten), request);
        // Headers go on before afterConnect adds cookies and before
        // setConnectionParametersForRequest writes a body, since request properties cannot change
        // once the connection is made.
        for (Map.Entry<String, String> header : map.entrySet()) {
            connection.addRequestProperty(header.getKey(), header.getValue());
        }
        afterConnect(rewritten, connection);
        setConnectionParametersForRequest(connection, request);
        // The monitor is notified with this instance's join point just before getResponseCode,
        // which sends the request if no body write has done so already.
        JoinPoint point = Factory.makeJP(responseCodeCall, this, connection);
        NetTrafficMonitor.getService().beforeConnectionCall(point);
        int responseCode = connection.getResponseCode();
        // -1 means no status code could be read from the response, so it is treated as an I/O
        // failure.
        if (responseCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        if (!hasResponseBody(request.getMethod(), responseCode)) {
            // No body stream is attached here. Converting the headers still stores any Set-Cookie
            // values.
            return new HttpResponse(responseCode, convertHeaders(rewritten, connection.getHeaderFields()));
        }
        // The content length is the int from getContentLength, which is -1 when unknown.
        return new HttpResponse(responseCode, convertHeaders(rewritten, connection.getHeaderFields()), connection.getContentLength(), inputStreamFromConnection(connection));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the cast is unchecked and the
        // original throwable propagates as is. The method never returns; its return type only lets
        // callers write throw rethrow(t).
        throw (T) thrown;
    }

    // Join point descriptors for the monitored HttpURLConnection calls.
    static {
        // When the patch branch runs, none of the five descriptors is assigned here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1bc3135ea0bc0ad0234d3808b9c275b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1bc3135ea0bc0ad0234d3808b9c275b0", new Class[0], Void.TYPE);
        } else {
            // Each descriptor records a public HttpURLConnection method, its IOException and its
            // return type. getInputStream and getOutputStream each appear twice, with one
            // descriptor per call site.
            Factory factory = new Factory("MyHurlStack.java", MyHurlStack.class);
            responseCodeCall = factory.makeSJP("method-call", factory.makeMethodSig("1", "getResponseCode", "java.net.HttpURLConnection", "", "", "java.io.IOException", "int"), 88);
            inputStreamCall = factory.makeSJP("method-call", factory.makeMethodSig("1", "getInputStream", "java.net.HttpURLConnection", "", "", "java.io.IOException", "java.io.InputStream"), 164);
            postBodyOutputCall = factory.makeSJP("method-call", factory.makeMethodSig("1", "getOutputStream", "java.net.HttpURLConnection", "", "", "java.io.IOException", "java.io.OutputStream"), 193);
            bodyOutputCall = factory.makeSJP("method-call", factory.makeMethodSig("1", "getOutputStream", "java.net.HttpURLConnection", "", "", "java.io.IOException", "java.io.OutputStream"), 238);
            errorInputStreamCall = factory.makeSJP("method-call", factory.makeMethodSig("1", "getInputStream", "java.net.HttpURLConnection", "", "", "java.io.IOException", "java.io.InputStream"), 281);
        }
    }
}
