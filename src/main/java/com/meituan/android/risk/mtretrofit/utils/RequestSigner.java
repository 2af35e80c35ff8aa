/*
 * Computes a signature for an outgoing HTTP request for five client stacks: the NV network
 * Request, retrofit2, the older com.squareup okhttp, okhttp3 and Apache HttpRequest. Each public
 * sign method collects the method, URL, User-Agent, Content-Encoding and Content-Type, and reads
 * the body into a byte array. It replaces an empty encoding with "" and an empty content type with
 * "text/html", then passes all six values to MTGuard.requestSignatureForBabelV4 and returns that
 * map. Reading a body can consume it, so the NV and Apache paths rewind, copy or buffer the body
 * on the request so it can still be sent afterwards. Every method first lets the Robust PatchProxy
 * take over the call, and most exceptions are caught and turned into a null body or a null map.
 */
package com.meituan.android.risk.mtretrofit.utils;

import android.text.TextUtils;

import com.android.internal.http.multipart.MultipartEntity;
import com.dianping.nvnetwork.Request;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.IOUtils;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.monitor.log.RiskLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.RequestBody;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Map;

import okhttp3.MediaType;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.RequestLine;
import org.apache.http.entity.BufferedHttpEntity;

public final class RequestSigner {

    public static final String SIGNATURE_HEADER = "mtgsig";
    /**
     * Robust patch hook checked at the top of every method. When PatchProxy.isSupport reports a
     * redirect, the method returns whatever accessDispatch produces and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(40921998168520854L);
    }

    /**
     * Signs an NV request. The builder is needed because reading request.input() may consume a
     * stream that cannot be rewound; in that case readStreamBytes installs a fresh copy of the
     * bytes on the builder. Returns null for a null request or when signing throws.
     */
    public static Map<String, String> signNvRequest(final Request request, final Request.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{request, builder}, null, changeQuickRedirect, true, "3f9917f549400a1b8415ad516c0b63fa", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{request, builder}, null, changeQuickRedirect, true, "3f9917f549400a1b8415ad516c0b63fa");
        }
        // A null request returns before any header or body is touched, so callers must handle a
        // null map.
        if (request == null) {
            return null;
        }
        String method = null;
        String url = null;
        String userAgent = null;
        String encodeType = null;
        String contentType = null;

        method = request.method();
        url = request.url();

        // A null header map leaves userAgent, encodeType and contentType all null, and the two
        // checks below then default the last two.
        Map<String, String> headers = request.headers();
        if (headers != null) {
            userAgent = headers.get("User-Agent");
            encodeType = headers.get("Content-Encoding");
            contentType = headers.get("Content-Type");
        }
        // After these two checks the signer never gets null for encoding or content type.
        // userAgent can still be null.
        if (TextUtils.isEmpty(encodeType)) {
            encodeType = "";
        }
        if (TextUtils.isEmpty(contentType)) {
            contentType = "text/html";
        }

        // 处理NV BODY
        final byte[] bodyBytes = readStreamBytes(request.input(), builder);
        // bodyBytes is null when the request has no input stream or reading it failed, and signing
        // still goes ahead with that null body.
        Map<String, String> signMap = null;
        try {
            // Any exception from the signer is logged under the "signature-nv" tag, and the method
            // returns null instead.
            signMap = MTGuard.requestSignatureForBabelV4(method, url, userAgent, encodeType, contentType, bodyBytes);
        } catch (Exception e) {
            RiskLogger.logMessage("signature-nv", "exception = " + e.getMessage(), true);
        }
        return signMap;
    }

    /**
     * Same pipeline for retrofit2. Here the body is obtained by writing the RequestBody into an
     * in-memory stream rather than by reading a stream taken from the request, so no builder is
     * involved.
     */
    public static Map<String, String> signRetrofit2Request(final com.sankuai.meituan.retrofit2.Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, "20280b31b5625178f8a170ca2662c699", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, "20280b31b5625178f8a170ca2662c699");
        }
        if (request == null) {
            return null;
        }
        String method = null;
        String url = null;
        String userAgent = null;
        String encodeType = null;
        String contentType = null;

        method = request.method();
        url = request.url();
        // Header values are read only when the headers object exists. Otherwise all three stay
        // null and fall back to the defaults below.
        if (request.headers() != null) {
            userAgent = request.header("User-Agent");
            encodeType = request.header("Content-Encoding");
            contentType = request.header("Content-Type");
        }
        if (TextUtils.isEmpty(encodeType)) {
            encodeType = "";
        }
        if (TextUtils.isEmpty(contentType)) {
            contentType = "text/html";
        }

        // 处理retrofit2 body
        byte[] bodyBytes = null;
        final RequestBody body = request.body();
        if (body != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                // If writeTo throws, bodyBytes is reset to null and signing still goes ahead with
                // a null body instead of stopping.
                body.writeTo(bos);
                bodyBytes = bos.toByteArray();
            } catch (Exception e) {
                bodyBytes = null;
                RiskLogger.logMessage("signature-retrofit2", "writeTo IOException:" + e.getMessage(), true);
            } finally {
                // Runs whether or not writeTo succeeded.
                closeQuietly(bos);
            }
        }
        Map<String, String> signMap = null;
        try {
            signMap = MTGuard.requestSignatureForBabelV4(method, url, userAgent, encodeType, contentType, bodyBytes);
        } catch (Exception e) {
            RiskLogger.logMessage("signature-retrofit2", "signature exception = " + e.getMessage(), true);
        }
        return signMap;
    }

    /**
     * Signs a com.squareup okhttp request. Unlike the NV and retrofit2 paths, the Content-Type
     * comes first from the body's MediaType and falls back to the Content-Type header only when
     * that is absent or empty. Example: a body typed "application/json; charset=utf-8" with a
     * header of "text/plain" is signed with the JSON type.
     */
    public static Map<String, String> signOkHttpRequest(final com.squareup.okhttp.Request okRequest) {
        if (PatchProxy.isSupport(new Object[]{okRequest}, null, changeQuickRedirect, true, "7aa2c330df35a135b5bac1fdd442a58c", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{okRequest}, null, changeQuickRedirect, true, "7aa2c330df35a135b5bac1fdd442a58c");
        }
        if (okRequest == null) {
            return null;
        }
        String method = null;
        String url = null;
        String userAgent = null;
        String encodeType = null;
        String contentType = null;

        method = okRequest.method();
        url = okRequest.urlString();
        final com.squareup.okhttp.RequestBody body = okRequest.body();
        if (body != null) {
            final com.squareup.okhttp.MediaType mediaType = body.contentType();
            if (mediaType != null) {
                contentType = mediaType.toString();
            }
        }
        if (okRequest.headers() != null) {
            userAgent = okRequest.header("User-Agent");
            encodeType = okRequest.header("Content-Encoding");
            // The header is consulted only when the body gave no type. With neither, the
            // "text/html" default below applies.
            if (TextUtils.isEmpty(contentType)) {
                contentType = okRequest.header("Content-Type");
            }
        }
        if (TextUtils.isEmpty(encodeType)) {
            encodeType = "";
        }
        if (TextUtils.isEmpty(contentType)) {
            contentType = "text/html";
        }

        // 处理ok http body
        byte[] bodyBytes = null;
        if (body != null) {
            // The body is written into an okio Buffer and drained with readByteArray, which leaves
            // the buffer empty before it is closed.
            okio.Buffer buffer = new okio.Buffer();
            try {
                body.writeTo(buffer);
                bodyBytes = buffer.readByteArray();
            } catch (Exception e) {
                bodyBytes = null;
                RiskLogger.logMessage("signature-okhttp", "writeTo IOException:" + e.getMessage(), true);
            } finally {
                closeQuietly(buffer);
            }
        }
        Map<String, String> signMap = null;
        try {
            signMap = MTGuard.requestSignatureForBabelV4(method, url, userAgent, encodeType, contentType, bodyBytes);
        } catch (Exception e) {
            RiskLogger.logMessage("signature-okhttp", "signature exception = " + e.getMessage(), true);
        }
        return signMap;
    }

    /**
     * okhttp3 twin of signOkHttpRequest, with the same content-type precedence and fallbacks. It
     * differs in taking the URL through url().toString() and in logging under "signature-okhttp3".
     */
    public static Map<String, String> signOkHttp3Request(final okhttp3.Request okRequest) {
        if (PatchProxy.isSupport(new Object[]{okRequest}, null, changeQuickRedirect, true, "fedde09de40e3ff81a5e3d04a8b2f4d9", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{okRequest}, null, changeQuickRedirect, true, "fedde09de40e3ff81a5e3d04a8b2f4d9");
        }
        if (okRequest == null) {
            return null;
        }
        String method = null;
        String url = null;
        String userAgent = null;
        String encodeType = null;
        String contentType = null;

        method = okRequest.method();
        url = okRequest.url().toString();
        final okhttp3.RequestBody body = okRequest.body();
        if (body != null) {
            final MediaType mediaType = body.contentType();
            if (mediaType != null) {
                contentType = mediaType.toString();
            }
        }
        if (okRequest.headers() != null) {
            userAgent = okRequest.header("User-Agent");
            encodeType = okRequest.header("Content-Encoding");
            if (TextUtils.isEmpty(contentType)) {
                contentType = okRequest.header("Content-Type");
            }
        }
        if (TextUtils.isEmpty(encodeType)) {
            encodeType = "";
        }
        if (TextUtils.isEmpty(contentType)) {
            contentType = "text/html";
        }

        // 处理ok http 3 body
        byte[] bodyBytes = null;
        if (body != null) {
            okio.Buffer buffer = new okio.Buffer();
            try {
                body.writeTo(buffer);
                bodyBytes = buffer.readByteArray();
            } catch (Exception e) {
                bodyBytes = null;
                RiskLogger.logMessage("signature-okhttp3", "writeTo IOException:" + e.getMessage(), true);
            } finally {
                closeQuietly(buffer);
            }
        }
        Map<String, String> signMap = null;
        try {
            signMap = MTGuard.requestSignatureForBabelV4(method, url, userAgent, encodeType, contentType, bodyBytes);
        } catch (Exception e) {
            RiskLogger.logMessage("signature-okhttp3", "signature exception = " + e.getMessage(), true);
        }
        return signMap;
    }

    /**
     * Signs an Apache request. The URI is passed separately and supplies the URL through
     * toASCIIString, so non-ASCII characters are percent-encoded before signing. Returns null if
     * either argument is null.
     */
    public static Map<String, String> signApacheRequest(final URI uri, final HttpRequest request) {
        if (PatchProxy.isSupport(new Object[]{uri, request}, null, changeQuickRedirect, true,
                "b5a789d33d7b5510f6908cbab3e223af", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{uri, request}, null, changeQuickRedirect, true,
                    "b5a789d33d7b5510f6908cbab3e223af");
        }
        if (uri == null || request == null) {
            return null;
        }
        // Stays "GET" when the request has no RequestLine.
        String method = "GET";
        String url = null;
        String userAgent = null;
        String encodeType = null;
        String contentType = null;

        final RequestLine requestLine = request.getRequestLine();
        if (requestLine != null) {
            method = requestLine.getMethod();
        }
        url = uri.toASCIIString();
        // Only entity-enclosing requests carry a body. Content-Type is therefore taken from the
        // entity first and from the header only if the entity gave none.
        if (request instanceof HttpEntityEnclosingRequest) {
            final HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null && entity.getContentType() != null) {
                contentType = entity.getContentType().getValue();
            }
        }
        if (request.getAllHeaders() != null) {
            // getLastHeader picks the last occurrence when a name repeats. Two User-Agent headers,
            // for example, yield the second value.
            final Header userAgentHeader = request.getLastHeader("User-Agent");
            if (userAgentHeader != null) {
                userAgent = userAgentHeader.getValue();
            }
            final Header encodeTypeHeader = request.getLastHeader("Content-Encoding");
            if (encodeTypeHeader != null) {
                encodeType = encodeTypeHeader.getValue();
            }
            final Header contentTypeHeader = request.getLastHeader("Content-Type");
            if (TextUtils.isEmpty(contentType) && contentTypeHeader != null) {
                contentType = contentTypeHeader.getValue();
            }
        }
        if (TextUtils.isEmpty(encodeType)) {
            encodeType = "";
        }
        if (TextUtils.isEmpty(contentType)) {
            contentType = "text/html";
        }

        // 处理Apache body
        final byte[] bodyBytes = readEntityBytes(request);
        // The body has already been read by readEntityBytes, which may have swapped the request's
        // entity for a buffered copy. Signing errors here are logged and yield null.
        Map<String, String> signMap = null;
        try {
            signMap = MTGuard.requestSignatureForBabelV4(method, url, userAgent, encodeType, contentType, bodyBytes);
        } catch (Exception e) {
            RiskLogger.logMessage("signature-okhttp3", "signature exception = " + e.getMessage(), true);
        }
        return signMap;
    }


    /**
     * Reads an Apache entity body without leaving the request unable to send it. Returns null when
     * the request encloses no entity or its entity is null, and also after a read failure that no
     * fallback recovers.
     */
    private static byte[] readEntityBytes(final HttpRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, "4f0236aee6546069cf1af335a00ad04b", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, "4f0236aee6546069cf1af335a00ad04b");
        }
        byte[] bodyBytes = null;
        if (request instanceof HttpEntityEnclosingRequest && ((HttpEntityEnclosingRequest) request).getEntity() != null) {
            HttpEntity entity = null;
            try {
                HttpEntityEnclosingRequest httpEntityEnclosingRequest = (HttpEntityEnclosingRequest) request;
                entity = httpEntityEnclosingRequest.getEntity();
                // Buffer a one-shot entity so it can still be sent after being read here
                if (!httpEntityEnclosingRequest.getEntity().isRepeatable()) {
                    // BufferedHttpEntity reads the original content into memory once. Setting it
                    // back on the request means both the read here and the later send use that
                    // buffered copy.
                    entity = new BufferedHttpEntity(httpEntityEnclosingRequest.getEntity());
                    httpEntityEnclosingRequest.setEntity(entity);
                }
                InputStream content = null;
                try {
                    content = entity.getContent();
                    // A repeatable entity can hand out its content more than once, so reading it
                    // to the end here does not use up what will be sent.
                    bodyBytes = IOUtils.toByteArray(content);
                } catch (Exception ex) {
                    MTGuardLog.setErrorLogan(ex);
                    MTGuardLog.setErrorLogan(ex);
                    // Fallback when reading the content fails: a repeatable MultipartEntity is
                    // written with writeTo into a buffer presized to its declared content length.
                    // For any other entity, bodyBytes stays null.
                    if (entity instanceof MultipartEntity) {
                        MultipartEntity multipartEntity = (MultipartEntity) entity;
                        if (multipartEntity.isRepeatable()) {
                            long contentLength = multipartEntity.getContentLength();
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream((int) contentLength);
                            multipartEntity.writeTo(outputStream);
                            bodyBytes = outputStream.toByteArray();
                        }
                    }
                } finally {
                    // The content stream is closed whether or not the read succeeded, and
                    // closeQuietly ignores a null stream.
                    closeQuietly(content);
                }
            } catch (IOException e) {
                MTGuardLog.setErrorLogan(e);
            }
        }
        return bodyBytes;
    }

    /**
     * Copies an NV body stream into a byte array and leaves the request with a readable body. A
     * stream that supports mark is rewound; otherwise the builder gets a new ByteArrayInputStream
     * over the same bytes. Returns null for a null stream or on any exception.
     */
    private static byte[] readStreamBytes(final InputStream inputStream, final Request.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{inputStream, builder}, null, changeQuickRedirect, true, "3dbf4fbc170ffede2c7eaf9ca65e603e", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{inputStream, builder}, null, changeQuickRedirect, true, "3dbf4fbc170ffede2c7eaf9ca65e603e");
        }
        if (inputStream == null) {
            return null;
        }
        try {
            byte[] bodyOfBytes = null;
            if (inputStream.markSupported()) {
                // A read limit of Integer.MAX_VALUE keeps the mark valid however many bytes are
                // read before reset.
                inputStream.mark(Integer.MAX_VALUE);
            }
            // available() only sets the output buffer's starting capacity; reading goes on until
            // -1 regardless. Example: available 10000 gives a 10000-byte capacity, filled by reads
            // of up to 4096 bytes such as 4096, 4096 and 1808. When available is 0, the capacity
            // falls back to 4096.
            int available = inputStream.available();
            int bufferSize = 1024 * 4;
            if (available > 0) {
                bufferSize = available;
            }
            final ByteArrayOutputStream bao = new ByteArrayOutputStream(bufferSize);
            final byte[] buffer = new byte[1024 * 4];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                bao.write(buffer, 0, length);
            }
            bodyOfBytes = bao.toByteArray();
            // Give the request a readable body again after it has been consumed
            if (inputStream.markSupported()) {
                inputStream.reset();
            } else {
                // A second toByteArray call makes a separate copy, so the returned array and the
                // new stream's backing array are independent.
                builder.input(new ByteArrayInputStream(bao.toByteArray()));
            }
            return bodyOfBytes;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Closes a resource and swallows IOException so that cleanup in finally blocks cannot replace
     * the main result. A null argument does nothing.
     */
    private static void closeQuietly(Closeable closeable) {
        if (PatchProxy.isSupport(new Object[]{closeable}, null, changeQuickRedirect, true, "7c1fb793da0de7b6ed745153739b21cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{closeable}, null, changeQuickRedirect, true, "7c1fb793da0de7b6ed745153739b21cf");
            return;
        }
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }
}
