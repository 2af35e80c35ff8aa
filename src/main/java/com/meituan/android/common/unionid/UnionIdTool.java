/*
 * Sends a body by HTTP POST and returns the response text, with each connection call routed
 * through NetTrafficMonitor. httpPost gets its connection from getConnection, which picks
 * getHttpsConnection or getHttpConnection by the address prefix; both open the URL through an
 * advice method that reports open failures to NetTrafficManager when it has an error listener. The
 * output and input streams come from the two AjcClosure classes, and the response code is written
 * into the caller's Status. The static initializer fills the ajc$tjp descriptors through
 * ajc$preClinit, and every join point built later reads one of them. mapToJSONObject is a separate
 * helper that turns a map into a JSONObject.
 */
package com.meituan.android.common.unionid;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.nettraffic.ABTestSupportService;
import com.sankuai.android.nettraffic.NetTrafficManager;
import com.sankuai.meituan.meituanwaimaibusiness.net.nettraffic.NetTrafficMonitor;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class UnionIdTool {
    /**
     * Join-point descriptors set once by ajc$preClinit: 0 is getOutputStream, 1 to 3 are the three
     * getResponseCode calls in httpPost, 4 is getInputStream, and 5 and 6 are openConnection for
     * plain and TLS addresses.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static String TAG_LOG;
    private static String sCharset;
    private static Integer sConnectTimeout;
    private static String sContentType;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * verify forwards each check to HttpsURLConnection's default hostname verifier and returns its
     * answer unchanged, so a host name that the default rejects is rejected here too.
     */
    private static class IgnoreHostnameVerifier implements HostnameVerifier {
        public static ChangeQuickRedirect changeQuickRedirect;

        public IgnoreHostnameVerifier() {
            // When PatchProxy.isSupport reports a redirect for this signature, accessDispatch runs
            // in its place; this constructor has no other body.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87060a1e0850866d0a5dd83ee1fa6fa5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87060a1e0850866d0a5dd83ee1fa6fa5", new Class[0], Void.TYPE);
            }
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            Exist.mark(Exist.check() ? 1 : 0);
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Passes each client and server check to the platform default X509 trust manager, so a chain
     * that the default rejects makes the check throw; the first chain seen is also kept in
     * certificates.
     */
    private static class IgnoreCertificationTrustManger implements X509TrustManager {
        public static ChangeQuickRedirect changeQuickRedirect;
        private X509Certificate[] certificates;

        public IgnoreCertificationTrustManger() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb984b9b63926dc3f763282dd9414a54", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb984b9b63926dc3f763282dd9414a54", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            Exist.mark(Exist.check() ? 1 : 0);
            // Only the first chain checked is stored; later calls leave it as it is, and it is
            // stored even when the check below then throws.
            if (this.certificates == null) {
                this.certificates = chain;
            }
            // A new TrustManagerFactory is built on every check, so a failure to create it
            // surfaces as a CertificateException from this method.
            defaultTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            Exist.mark(Exist.check() ? 1 : 0);
            if (this.certificates == null) {
                this.certificates = chain;
            }
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            Exist.mark(Exist.check() ? 1 : 0);
            return null;
        }

        // Looks up the platform's default X509 trust manager.
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                // The first X509TrustManager in the array is returned; if there is none, the loop
                // ends and the exception after the try is thrown.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                // Algorithm and keystore failures are wrapped so callers only ever see
                // CertificateException.
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager available");
        }
    }

    /**
     * Out-parameter for httpPost: mCode receives the HTTP response code once the body has been
     * sent, and keeps its previous value if the request fails before that point.
     */
    public static class Status {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int mCode;
    }

    public UnionIdTool() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fa6ec13e44593a4943ba31a7fb87e3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fa6ec13e44593a4943ba31a7fb87e3c", new Class[0], Void.TYPE);
        }
    }

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        // While a redirect is active this else branch does not run, so the join-point descriptors
        // and the four settings below stay null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b0077e5b13b261690d02742c1a3a56da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b0077e5b13b261690d02742c1a3a56da", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
            TAG_LOG = UnionIdTool.class.getSimpleName();
            sCharset = "UTF-8";
            // In milliseconds: 300000 ms is 5 minutes, applied as the connect and read timeouts.
            sConnectTimeout = Integer.valueOf(300000);
            sContentType = "application/json;charset=UTF-8";
        }
    }

    private static void ajc$preClinit() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Each makeMethodSig describes the intercepted call by modifiers, name, declaring type,
        // parameter types and names, thrown exception and return type, and the monitor receives
        // that signature through the join point.
        Factory factory = new Factory("UnionIdTool.java", UnionIdTool.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getOutputStream", "java.net.HttpURLConnection", "", "", "java.io.IOException", "java.io.OutputStream"), 66);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getResponseCode", "java.net.HttpURLConnection", "", "", "java.io.IOException", "int"), 70);
        ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getResponseCode", "java.net.HttpURLConnection", "", "", "java.io.IOException", "int"), 71);
        ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getResponseCode", "java.net.HttpURLConnection", "", "", "java.io.IOException", "int"), 72);
        ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getInputStream", "java.net.HttpURLConnection", "", "", "java.io.IOException", "java.io.InputStream"), 74);
        ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "openConnection", "java.net.URL", "", "", "java.io.IOException", "java.net.URLConnection"), 121);
        ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("1", "openConnection", "java.net.URL", "", "", "java.io.IOException", "java.net.URLConnection"), 126);
    }

    /**
     * Posts body as UTF-8 and returns the response lines joined without line breaks. Exceptions
     * thrown by getConnection or the setup calls before the try propagate to the caller; any
     * Exception inside the exchange is caught, and the text read so far is returned instead, so a
     * failed request usually returns an empty string. For example, a 404 reply sets status.mCode
     * to 404 and returns "".
     */
    public static String httpPost(String address, String body, Status status) throws Exception {
        Exist.mark(Exist.check() ? 1 : 0);
        // When PatchProxy.isSupport reports a redirect, the redirected result is returned and
        // nothing below runs.
        if (PatchProxy.isSupport(new Object[]{address, body, status}, null, changeQuickRedirect, true, "e781fa4ec3f0a810e4d8d476a936de04", 4611686018427387904L, new Class[]{String.class, String.class, Status.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{address, body, status}, null, changeQuickRedirect, true, "e781fa4ec3f0a810e4d8d476a936de04", new Class[]{String.class, String.class, Status.class}, String.class);
        }
        HttpURLConnection connection = getConnection(address);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Accept-Charset", sCharset);
        connection.setRequestProperty("Content-Type", sContentType);
        connection.setConnectTimeout(sConnectTimeout.intValue());
        connection.setReadTimeout(sConnectTimeout.intValue());
        StringBuilder response = new StringBuilder();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            // For each monitored call, a join point is built from the matching descriptor with the
            // connection as its target, and beforeConnectionCall receives it before the call is
            // made.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, connection);
            NetTrafficMonitor.getService().beforeConnectionCall(joinPoint);
            // The stream is produced by running the closure handed to aroundGetOutputStream, which
            // carries the connection and this join point in its state.
            outputStream = NetTrafficMonitor.getService().aroundGetOutputStream(new UnionIdTool$AjcClosure1(new Object[]{connection, joinPoint}).linkClosureAndJoinPoint(16));
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            // The body is always encoded as UTF-8; a null body throws NullPointerException here,
            // which the Exception handler below catches like any other failure.
            bufferedOutputStream.write(body.getBytes("UTF-8"));
            bufferedOutputStream.flush();
            joinPoint = Factory.makeJP(ajc$tjp_1, null, connection);
            NetTrafficMonitor.getService().beforeConnectionCall(joinPoint);
            // HttpURLConnection caches the response after the first getResponseCode, so the later
            // calls below return the same code without sending a new request.
            status.mCode = connection.getResponseCode();
            joinPoint = Factory.makeJP(ajc$tjp_2, null, connection);
            NetTrafficMonitor.getService().beforeConnectionCall(joinPoint);
            // Any code of 300 or above takes this branch, with mCode already set; the exception is
            // caught by the handler below, so the caller gets the empty response text rather than
            // this message.
            if (connection.getResponseCode() >= 300) {
                joinPoint = Factory.makeJP(ajc$tjp_3, null, connection);
                NetTrafficMonitor.getService().beforeConnectionCall(joinPoint);
                throw new Exception("HTTP Request is not success, Response code is " + connection.getResponseCode());
            }
            joinPoint = Factory.makeJP(ajc$tjp_4, null, connection);
            inputStream = NetTrafficMonitor.getService().aroundGetInputStream(new UnionIdTool$AjcClosure3(new Object[]{connection, joinPoint}).linkClosureAndJoinPoint(16));
            // The reader decodes with the platform default charset, not with sCharset.
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                // readLine strips line terminators, so a reply of "a\nb" is returned as "ab".
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                response.append(readLine);
            }
        } catch (Exception e) {
            StringBuilder message = new StringBuilder().append("httpPost is error:");
            message.append(e.getMessage());
            // Streams are closed wrapper first. If a close throws, that IOException leaves the
            // method instead of the partial response, but the connection is still disconnected.
            try {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } finally {
                connection.disconnect();
            }
            return response.toString();
        } catch (Throwable throwable) {
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            connection.disconnect();
            throw sneakyThrow(throwable);
        }
        // Success path: the streams are closed in the same order as in the handlers, and the
        // connection is disconnected before the joined text is returned.
        if (bufferedOutputStream != null) {
            bufferedOutputStream.close();
        }
        if (outputStream != null) {
            outputStream.close();
        }
        if (bufferedReader != null) {
            bufferedReader.close();
        }
        if (inputStreamReader != null) {
            inputStreamReader.close();
        }
        if (inputStream != null) {
            inputStream.close();
        }
        connection.disconnect();
        return response.toString();
    }

    /**
     * Performs the intercepted getOutputStream; sneakyThrow lets its IOException leave a method
     * that declares none, so httpPost's handler sees the original exception type.
     */
    public static final OutputStream getOutputStream_aroundBody0(HttpURLConnection connection, JoinPoint joinPoint) {
        try {
            Exist.mark(Exist.check() ? 1 : 0);
            return connection.getOutputStream();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Performs the intercepted getInputStream, rethrowing any failure unchanged through
     * sneakyThrow.
     */
    public static final InputStream getInputStream_aroundBody2(HttpURLConnection connection, JoinPoint joinPoint) {
        try {
            Exist.mark(Exist.check() ? 1 : 0);
            return connection.getInputStream();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static HttpURLConnection getConnection(String address) throws KeyManagementException, NoSuchAlgorithmException, IOException {
        HttpURLConnection connection;
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{address}, null, changeQuickRedirect, true, "82d4e7a13f854b374a52608680bde7d3", 4611686018427387904L, new Class[]{String.class}, HttpURLConnection.class)) {
            connection = (HttpURLConnection) PatchProxy.accessDispatch(new Object[]{address}, null, changeQuickRedirect, true, "82d4e7a13f854b374a52608680bde7d3", new Class[]{String.class}, HttpURLConnection.class);
        } else if (address.toLowerCase().startsWith("https")) {
            connection = getHttpsConnection(address);
        } else {
            connection = getHttpConnection(address);
        }
        return connection;
    }

    private static HttpURLConnection getHttpConnection(String address) throws IOException {
        HttpURLConnection connection;
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{address}, null, changeQuickRedirect, true, "d63ec9b528cebcd31f290fa306fdcc18", 4611686018427387904L, new Class[]{String.class}, HttpURLConnection.class)) {
            connection = (HttpURLConnection) PatchProxy.accessDispatch(new Object[]{address}, null, changeQuickRedirect, true, "d63ec9b528cebcd31f290fa306fdcc18", new Class[]{String.class}, HttpURLConnection.class);
        } else {
            // A malformed address makes new URL throw MalformedURLException, which is an
            // IOException and leaves this method.
            URL url = new URL(address);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, null, url);
            // The cast throws ClassCastException when the protocol yields a connection that is not
            // an HttpURLConnection, for example a file URL.
            connection = (HttpURLConnection) openConnection_aroundBody5$advice(url, joinPoint, NetTrafficMonitor.getService(), (ProceedingJoinPoint) joinPoint);
        }
        return connection;
    }

    /**
     * Performs the intercepted openConnection, rethrowing any failure unchanged through
     * sneakyThrow.
     */
    private static final URLConnection openConnection_aroundBody4(URL url, JoinPoint joinPoint) {
        try {
            Exist.mark(Exist.check() ? 1 : 0);
            return url.openConnection();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static HttpsURLConnection getHttpsConnection(String address) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        HttpsURLConnection connection;
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{address}, null, changeQuickRedirect, true, "3e09eb92b153dbaaa37602b89187d3e8", 4611686018427387904L, new Class[]{String.class}, HttpsURLConnection.class)) {
            connection = (HttpsURLConnection) PatchProxy.accessDispatch(new Object[]{address}, null, changeQuickRedirect, true, "3e09eb92b153dbaaa37602b89187d3e8", new Class[]{String.class}, HttpsURLConnection.class);
        } else {
            URL url = new URL(address);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, null, url);
            connection = (HttpsURLConnection) openConnection_aroundBody7$advice(url, joinPoint, NetTrafficMonitor.getService(), (ProceedingJoinPoint) joinPoint);
            // Each connection gets its own verifier and its own TLS context, so no TLS settings
            // are shared between calls.
            connection.setHostnameVerifier(new IgnoreHostnameVerifier());
            TrustManager[] trustManagers = new TrustManager[]{new IgnoreCertificationTrustManger()};
            SSLContext instance = SSLContext.getInstance("TLS");
            // Null key managers and a null SecureRandom make init use the provider defaults,
            // alongside the delegating trust manager.
            instance.init(null, trustManagers, null);
            connection.setSSLSocketFactory(instance.getSocketFactory());
        }
        return connection;
    }

    private static final URLConnection openConnection_aroundBody6(URL url, JoinPoint joinPoint) {
        try {
            Exist.mark(Exist.check() ? 1 : 0);
            return url.openConnection();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Without an error listener the URL is opened directly. Otherwise the elapsedRealtime start
     * time is taken first, and if opening fails, the throwable, the target URL as a string and
     * that start time are passed to reportError before the throwable is rethrown unchanged.
     */
    private static final URLConnection openConnection_aroundBody5$advice(URL url, JoinPoint joinPoint, ABTestSupportService service, ProceedingJoinPoint proceedingJoinPoint) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!NetTrafficManager.getInstance().hasErrorListener()) {
            return openConnection_aroundBody4(url, proceedingJoinPoint);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            URLConnection connection = openConnection_aroundBody4(url, proceedingJoinPoint);
            return connection;
        } catch (Throwable throwable) {
            // The URL is read back from the join point's target, which getHttpConnection set to
            // the same url when it built the join point.
            URL target = (URL) proceedingJoinPoint.getTarget();
            NetTrafficManager.getInstance().reportError(throwable, target.toString(), elapsedRealtime);
            throw throwable;
        }
    }

    /**
     * Same logic as the advice for plain connections, applied to TLS addresses and opening through
     * openConnection_aroundBody6.
     */
    private static final URLConnection openConnection_aroundBody7$advice(URL url, JoinPoint joinPoint, ABTestSupportService service, ProceedingJoinPoint proceedingJoinPoint) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!NetTrafficManager.getInstance().hasErrorListener()) {
            return openConnection_aroundBody6(url, proceedingJoinPoint);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            URLConnection connection = openConnection_aroundBody6(url, proceedingJoinPoint);
            return connection;
        } catch (Throwable throwable) {
            URL target = (URL) proceedingJoinPoint.getTarget();
            NetTrafficManager.getInstance().reportError(throwable, target.toString(), elapsedRealtime);
            throw throwable;
        }
    }

    /**
     * Copies each entry into a new JSONObject, and a null map returns null. Android's
     * JSONObject.put removes the key when the value is null, so such entries are absent from the
     * result. If put throws, for example for a NaN or infinite double, the loop stops and only the
     * entries copied before it are returned.
     */
    public static JSONObject mapToJSONObject(Map<String, ? extends Object> map) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "85a338551d69af067da43fc753d584cd", 4611686018427387904L, new Class[]{Map.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "85a338551d69af067da43fc753d584cd", new Class[]{Map.class}, JSONObject.class);
        } else if (map == null) {
            return null;
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                for (String key : map.keySet()) {
                    jsonObject.put(key, map.get(key));
                }
            } catch (JSONException e) {
                new StringBuilder("mapToJSONObject is error:").append(e.getMessage());
            }
            return jsonObject;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged; the
        // method never returns normally, and its RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
