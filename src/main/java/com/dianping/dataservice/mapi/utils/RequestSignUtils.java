/*
 * Prepares outgoing network requests by signing them through MTGuard and attaching a "siua"
 * user-identification header. forceSignRequest asks MapiConfig whether forced signing applies to
 * the request's path. When a ProcessRequestHandler is supplied, that handler processes the request
 * instead; otherwise signRequest reads the body via transferBody and adds the signature headers
 * MTGuard returns. Because signing reads the body to its end, a plain ByteArrayInputStream body is
 * first copied into a WrappedByteArrayInputStream whose wrappedInputStream gives a new stream over
 * the copied bytes on each call, and wrapReadableInput applies the same wrapping on its own.
 * Exceptions inside the forced-sign path are printed and the request continues unsigned.
 */
package com.dianping.dataservice.mapi.utils;

import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dianping.dataservice.mapi.BasicMApiRequest;
import com.dianping.nvnetwork.Request;
import com.dianping.util.WrapInputStream;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okio.Buffer;

public class RequestSignUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7104717994351042462L);
    }

    /**
     * 未跳过强制签名时，对请求签名并补充 siua 头
     * 验证签名、有无包裹InputStream:WrapInputStream
     */
    public static Request forceSignRequest(Request originRequest, BasicMApiRequest.ProcessRequestHandler processRequest) {
        // Starts as the original so a failure anywhere below still returns a usable request.
        Request newReq = originRequest;
        if (!shouldSkipForceSign(originRequest)) {
            try {
                long dis = SystemClock.elapsedRealtimeNanos();
                String processType = "-";
                String inputType = "-";

                if (processRequest != null) {
                    // 透传签名
                    processType = "original";
                    // With a handler present, the handler alone processes the request and no body
                    // inspection happens here; the siua step below still runs on its result.
                    newReq = processRequest.processRequest(originRequest);
                } else {
                    processType = "force";
                    // Null or already wrapped bodies are signed in place; a byte-array body is
                    // copied into a re-readable stream on a rebuilt request first; any other
                    // stream type is sent unsigned, because reading it for the signature would
                    // consume it.
                    InputStream input = originRequest.input();
                    if (input == null) {
                        inputType = "null";
                        signRequest(originRequest);
                        newReq = originRequest;
                    } else {
                        if (input instanceof WrapInputStream) {
                            inputType = "wrapped";
                            signRequest(originRequest);
                            newReq = originRequest;
                        } else if (input instanceof ByteArrayInputStream) {
                            WrappedByteArrayInputStream waisInput = null;
                            try {
                                // The constructor drains the ByteArrayInputStream; if it throws,
                                // waisInput stays null and the request goes out unsigned, logged
                                // as "bai-invalid".
                                waisInput = new WrappedByteArrayInputStream((ByteArrayInputStream) input);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (waisInput != null) {
                                inputType = "bai";
                                // Rebuilding before signing makes the signature headers land on
                                // the request that carries the re-readable body.
                                newReq = originRequest.newBuilder()
                                        .input(waisInput)
                                        .build();
                                signRequest(newReq);
                            } else {
                                processType = "skip";
                                inputType = "bai-invalid";
                                newReq = originRequest;
                            }
                        } else {
                            processType = "skip";
                            inputType = "invalid";
                            newReq = originRequest;
                        }
                    }
                }

                boolean usedSiua = false;
                // The header is added only when absent, so a value set by the handler is kept; a
                // null or empty siua adds nothing and leaves usedSiua false.
                if (!newReq.headers().containsKey("siua")) {
                    String siua = getSiua();
                    if (!TextUtils.isEmpty(siua)) {
                        newReq.addHeaders("siua", siua);
                        usedSiua = true;
                    }
                }

                // Log fields in order: process type, input type, whether siua was added, cost and
                // method-URL, e.g. "[RP] [force] [bai] [true] Request process cost [1.2]ms".
                if (MapiConfig.get().isDisplaySignCostLogs()) {
                    String costMs = LogUtils.nano2Ms(SystemClock.elapsedRealtimeNanos() - dis);
                    LogUtils.logi(String.format(Locale.getDefault(), "[RP] [%s] [%s] [%b] Request process cost [%s]ms. URL:%s-%s",
                            processType, inputType, usedSiua, costMs, newReq.method(), newReq.url()), false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return newReq;
        } else {
            // 跳过强制签名，交由原处理器处理
            if (processRequest != null) {
                return processRequest.processRequest(originRequest);
            }
            return originRequest;
        }
    }

    /**
     * Makes a request body re-readable when it can: null and already wrapped bodies pass through,
     * byte-array bodies are copied into a new request, and any other stream is logged and returned
     * unchanged.
     */
    public static Request wrapReadableInput(Request origin) {
        Object[] objArr = {origin};
        ChangeQuickRedirect changeQuickRedirect = RequestSignUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2aefcfbed5429458c860ed4b982f726b", 4611686018427387904L)) {
            return (Request) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2aefcfbed5429458c860ed4b982f726b");
        }

        // Null in gives null out, before any logging that would need a URL.
        if (origin == null) {
            return null;
        }

        try {
            InputStream input = origin.input();
            if (input == null || input instanceof WrapInputStream) {
                return origin;
            }

            if (input instanceof ByteArrayInputStream) {
                try {
                    WrappedByteArrayInputStream waisInput = new WrappedByteArrayInputStream((ByteArrayInputStream) input);
                    LogUtils.logi("[WRAP] Wrap input for url: " + origin.url(), false);
                    return origin.newBuilder()
                            .input(waisInput)
                            .build();
                } catch (Exception e) {
                    LogUtils.loge("failed.wrap.wais.input", origin.url(), e, true);
                    return origin;
                }
            }

            // The two log keys separate streams that support mark (class name recorded) from those
            // that do not; neither kind is wrapped.
            if (input.markSupported()) {
                LogUtils.loge("failed.wrap.marksupport.input", origin.url() + "\n" + input.getClass().getName(), null, true);
            } else {
                LogUtils.loge("failed.wrap.marknotsupport.input", origin.url(), null, true);
            }

            return origin;
        } catch (Exception e) {
            LogUtils.loge("failed.wrap.input", origin.url(), e, true);
            return origin;
        }
    }

    /**
     * 是否逃过强制签名
     */
    private static boolean shouldSkipForceSign(Request request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect = RequestSignUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8bf062208460a014199af3d74116f615", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8bf062208460a014199af3d74116f615");
        }
        // Decision table: forced signing disabled means skip; enabled with a null or empty
        // blacklist means sign; otherwise skip only when the URL's path is non-empty and exactly
        // in the blacklist, e.g. path /a/b matches only the entry /a/b, and the query string is
        // never part of the path.
        boolean shouldSkip = false;
        if (MapiConfig.get().isEnableForceSign()) {
            if (MapiConfig.get().getForceSignPathBlackList() == null || MapiConfig.get().getForceSignPathBlackList().size() <= 0) {
                shouldSkip = false;
            } else {
                String urlStr = request.url();
                String path = null;
                try {
                    // A parse failure leaves path null, and a null or empty path never matches, so
                    // the request is signed.
                    Uri uri = Uri.parse(urlStr);
                    path = uri.getPath();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                shouldSkip = !TextUtils.isEmpty(path) && MapiConfig.get().getForceSignPathBlackList().contains(path);
            }
        } else {
            shouldSkip = true;
        }
        return shouldSkip;
    }

    private static void signRequest(Request request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect = RequestSignUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1748ee0a72c579806dd607939ebc7b1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1748ee0a72c579806dd607939ebc7b1d");
            return;
        }

        // The default string is used only when the request has no header map; otherwise all three
        // values come from the headers.
        String userAgent = "MApi 1.0 (com.dianping.v1 9.1.6 null null; Android " + Build.VERSION.RELEASE + ")";
        String contentEncode = null;
        String contentType = null;

        if (request.headers() != null) {
            userAgent = request.headers().get("User-Agent");
            contentEncode = request.headers().get("Content-Encoding");
            contentType = request.headers().get("Content-Type");
        }

        // An empty encoding becomes "" and a missing content type becomes "text/html" before they
        // are passed to MTGuard.
        if (TextUtils.isEmpty(contentEncode)) {
            contentEncode = "";
        }

        if (TextUtils.isEmpty(contentType)) {
            contentType = "text/html";
        }

        // Reads the whole body, which is why forceSignRequest calls this only for null or wrapped
        // bodies.
        byte[] body = transferBody(request.input());
        try {
            Map<String, String> headers = MTGuard.requestSignatureForBabelV4(request.method(), request.url(),
                    userAgent, contentEncode, contentType, body);
            Set<Map.Entry<String, String>> entrySet = headers.entrySet();
            Iterator<Map.Entry<String, String>> ss = entrySet.iterator();
            while (ss.hasNext()) {
                Map.Entry<String, String> entry = ss.next();
                // Every header MTGuard returns is added; if MTGuard throws, the error is printed
                // and the request is left without signature headers.
                request.addHeaders(entry.getKey(), entry.getValue());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the identification bytes decoded with the platform default charset, or null when
     * MTGuard throws or returns null.
     */
    private static String getSiua() {
        byte[] siua = null;
        try {
            siua = MTGuard.userIdentification(MTGuard.sSystemContext);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (siua != null) {
            return new String(siua);
        }
        return null;
    }

    private static byte[] transferBody(InputStream body) {
        if (body == null) {
            return new byte[10];
        }

        try {
            // When the stream supports mark, its start is marked before reading and reset to after
            // reading, so the caller can try to read it again from the beginning.
            if (body.markSupported()) {
                body.mark(0);
            }
            int len = body.available();
            // Initial capacity comes from available(), falling back to 4096 when that reports 0;
            // reading then proceeds in 4096-byte chunks until end of stream.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(len > 0 ? len : 0x1000);

            byte[] tmp = new byte[0x1000];
            int n;
            while ((n = body.read(tmp)) != -1) {
                bos.write(tmp, 0, n);
            }
            if (body.markSupported()) {
                body.reset();
            }
            return bos.toByteArray();
        } catch (Exception e) {

        }
        // Any read error yields null, which is then passed on as the body to sign.
        return null;
    }

    /**
     * Copies all bytes of the source stream once through an okio Buffer; each wrappedInputStream
     * call returns a new stream positioned at the start of that same array.
     */
    private static class WrappedByteArrayInputStream extends WrapInputStream {
        public static ChangeQuickRedirect changeQuickRedirect;
        public byte[] actualBytes;

        public WrappedByteArrayInputStream(ByteArrayInputStream input) throws Exception {
            Object[] objArr = {input};
            ChangeQuickRedirect changeQuickRedirect = WrappedByteArrayInputStream.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dfb3f2411a83fbe96db2fc4d0addaf2c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dfb3f2411a83fbe96db2fc4d0addaf2c");
                return;
            }
            Buffer buffer = new Buffer();
            buffer.readFrom(input);
            actualBytes = buffer.readByteArray();
        }

        @Override
        public InputStream wrappedInputStream() throws IOException {
            return new ByteArrayInputStream(actualBytes);
        }
    }

}
