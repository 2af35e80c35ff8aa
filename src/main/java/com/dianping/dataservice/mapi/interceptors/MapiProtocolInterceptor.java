/*
 * Wraps requests and responses in the mapi protocol. On the way out it passes the request body
 * through MapiProtocol.encrypt, rewrites the URL with DomainMergeUtils.mergeDomain, and fills in
 * network, provider, LFP and Yoda headers. On the way back, a response with a body and a 2xx or
 * 4xx status, or one served from cache, goes through MapiProtocol.decrypt. A 2xx or cached
 * response becomes a success, and a 4xx response carries a SimpleMsg error read from the body. A
 * decryption failure becomes ERROR_MALFORMED. Error responses are then checked for 401 logout and
 * 418 Yoda cases, and the listeners are called on the main thread. prevToken is the only state
 * kept between responses.
 */
package com.dianping.dataservice.mapi.interceptors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.apache.http.NameValuePair;
import com.dianping.archive.Unarchiver;
import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.dianping.dataservice.mapi.MApiServiceConfig;
import com.dianping.dataservice.mapi.impl.BasicMApiResponse;
import com.dianping.dataservice.mapi.impl.MapiProtocol;
import com.dianping.dataservice.mapi.impl.ResponseUnauthorizedListener;
import com.dianping.dataservice.mapi.impl.UpdateNewTokenListener;
import com.dianping.dataservice.mapi.utils.DomainMergeUtils;
import com.dianping.dataservice.mapi.utils.HeaderUtils;
import com.dianping.dataservice.mapi.utils.LocationLfpBuilder;
import com.dianping.dataservice.mapi.utils.LogUtils;
import com.dianping.dataservice.mapi.utils.MAPIRespRecognizer;
import com.dianping.dataservice.mapi.utils.MapiConfig;
import com.dianping.dataservice.mapi.utils.RequestSignUtils;
import com.dianping.dataservice.mapi.utils.ThreadScheduler;
import com.dianping.model.SimpleMsg;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.meituan.android.yoda.YodaConfirm;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * 负责解决用mapi通信协议封装url
 */
public class MapiProtocolInterceptor extends BaseMapiInterceptor {

    // 解密失败时使用的状态码，区分 200 / 400 以及文本 / 二进制内容
    public static final int ERROR_DECODER_FAIL_200_BINARY  = -108;
    public static final int ERROR_DECODER_FAIL_200_TEXT    = -109;
    public static final int ERROR_DECODER_FAIL_400_BINARY  = -110;
    public static final int ERROR_DECODER_FAIL_400_TEXT    = -111;

    /**
     * The last provider token for which a 401 logout notice was posted; a later 401 while the
     * token still equals it is ignored.
     */
    public String prevToken;
    /**
     * May be null, in which case no network-type header is added.
     */
    public NetworkInfoHelper networkInfo;
    public UpdateNewTokenListener newTokenNotifier;
    public ResponseUnauthorizedListener logoutNotifier;

    public MapiProtocolInterceptor(@Nullable NetworkInfoHelper networkInfo,
                                   @NonNull UpdateNewTokenListener newTokenNotifier,
                                   @NonNull ResponseUnauthorizedListener logoutNotifier) {
        super("Mapi Protocol");
        this.networkInfo = networkInfo;
        this.newTokenNotifier = newTokenNotifier;
        this.logoutNotifier = logoutNotifier;
    }

    @NonNull
    @Override
    public Request handleRequest(Request request) {
        // Stays null when the request has no body, so the rebuilt request has no input either.
        InputStream encryptedInput = null;
        InputStream originInputStream = request.input();
        if (originInputStream != null) {
            encryptedInput = MapiProtocol.encrypt(originInputStream);
        }
        // Copies the request, replacing only URL, body and headers; buildMapiHeaders adds to
        // whatever map request.headers() returns rather than starting empty.
        Request newRequest = request.newBuilder()
                .url(DomainMergeUtils.mergeDomain(request.url()))
                .input(encryptedInput)
                .headers(buildMapiHeaders(request)).build();
        // Runs last, so RequestSignUtils.wrapReadableInput receives the request with the encrypted
        // body and merged headers.
        if (MapiConfig.get().isWrapSafeRequest()) {
            return RequestSignUtils.wrapReadableInput(newRequest);
        } else {
            return newRequest;
        }
    }

    @NonNull
    @Override
    public Response handleResponse(Response response) {
        Response newResponse = null;
        if (response.result() != null) {
            newResponse = innerHandlerResponse(response);
        }

        // Reached when the response has no body; the fallback keeps only the status code and error
        // and drops headers and cache flags.
        if (newResponse == null) {
            newResponse = new Response.Builder().statusCode(response.statusCode()).error(response.error()).build();
        }
        return newResponse;
    }

    @NonNull
    private HashMap<String, String> buildMapiHeaders(@NonNull Request request) {
        HashMap<String, String> headers = request.headers();
        // Capacity 8 is only an initial size; the map grows as headers are added.
        if (headers == null) {
            headers = new HashMap<>(8);
        }
        // Headers are added in a fixed order: network type, provider defaults, LFP headers,
        // provider additional headers for this request, then Yoda markers.
        if (networkInfo != null) {
            HeaderUtils.addHeader(headers, "network-type", networkInfo.getDetailNetworkType(), false);
        }
        List<NameValuePair> defaultHeaders = MApiServiceConfig.getProvider().defaultHeaders();
        if (defaultHeaders != null) {
            for (NameValuePair header : defaultHeaders) {
                HeaderUtils.addHeader(headers, header.getName(), header.getValue(), false);
            }
        }

        // The LFP builder gets the request plus every LFP setting from MapiConfig; a null or empty
        // result adds nothing.
        List<NameValuePair> lfpHeaders = LocationLfpBuilder.tryObtainLfpHeader(request,
                MapiConfig.get().isLfpExtraHeaderEnabled(),
                MapiConfig.get().getLfpRulesMap(),
                MapiConfig.get().getLfpShrinkMode(),
                MapiConfig.get().getMaxShrinkLength(),
                MapiConfig.get().getMaxShrinkArraySize());
        if (lfpHeaders != null && lfpHeaders.size() > 0) {
            for (NameValuePair header : lfpHeaders) {
                HeaderUtils.addHeader(headers, header.getName(), header.getValue(), false);
                // Each added LFP header is logged only when result logging is switched on in
                // config.
                if (MapiConfig.get().isDisplayLfpResultLog()) {
                    LogUtils.logi("[LFP] LFP Header added: " + header.getName() + ":" + header.getValue(), false);
                }
            }
        }

        List<NameValuePair> additionalHeaders = MApiServiceConfig.getProvider().additionalHeaders(request);
        if (additionalHeaders != null) {
            for (NameValuePair header : additionalHeaders) {
                HeaderUtils.addHeader(headers, header.getName(), header.getValue(), false);
            }
        }
        // The Yoda markers are added only when the risk component is off and YodaConfirm reports
        // it is ready.
        if (!MapiConfig.get().isRiskComponentEnabled() && YodaConfirm.isInterceptReady()) {
            HeaderUtils.addHeader(headers, "yodaReady", "native", true);
            HeaderUtils.addHeader(headers, "yodaVersion", YodaConfirm.getVersion(), true);
        }

        return headers;
    }

    @Nullable
    private Response innerHandlerResponse(Response response) {
        Response generalResponse = null;
        Response binaryResponse = null;
        // Integer division groups statuses, e.g. 204/100 == 2 and 404/100 == 4; a cached response
        // is decrypted whatever its status.
        if (response.statusCode() / 100 == 2 || response.statusCode() / 100 == 4 || response.isCache()) {
            // The raw bytes here are overwritten by decrypt and are never used if decrypt throws.
            byte[] decryptedResult = response.result();
            try {
                // Decryption and, for 4xx, unarchiving both sit in the try, so a failure in either
                // ends in the catch below.
                decryptedResult = MapiProtocol.decrypt(response.result());
                if (response.statusCode() / 100 == 2 || response.isCache()) {
                    // A success keeps the decrypted bytes as result and the original encrypted
                    // bytes as rawData, and copies the cache flags.
                    binaryResponse = new Response.Builder().statusCode(response.statusCode())
                            .result(decryptedResult).headers(response.headers())
                            .rawData(response.result())
                            .isCache(response.isCache())
                            .lastCacheTime(response.lastCacheTime())
                            .success(true).build();
                } else {
                    generalResponse = new Response.Builder().statusCode(response.statusCode())
                            .headers(response.headers())
                            .rawData(response.result())
                            .error(new Unarchiver(decryptedResult).readObject(SimpleMsg.DECODER)).build();   // 有错误信息返回
                }
            } catch (Exception e) {     // 解密失败时按状态码和内容类型区分错误码
                e.printStackTrace();
                // Only exactly 200 or 400 is remapped. For example, a 200 whose body
                // MAPIRespRecognizer.isText judges to be text becomes -109, while a 404 or 204
                // keeps its own code.
                int statusCode = response.statusCode();
                if (response.statusCode() == 200) {
                    statusCode = MAPIRespRecognizer.isText(response.result()) ?
                            ERROR_DECODER_FAIL_200_TEXT : ERROR_DECODER_FAIL_200_BINARY;
                } else if (response.statusCode() == 400) {
                    statusCode = MAPIRespRecognizer.isText(response.result()) ?
                            ERROR_DECODER_FAIL_400_TEXT : ERROR_DECODER_FAIL_400_BINARY;
                }
                generalResponse = new Response.Builder().statusCode(statusCode).headers(response.headers())
                        .rawData(response.result())
                        .error(BasicMApiResponse.ERROR_MALFORMED).build();
            }
        } else {
            // Any other status that is not from cache, e.g. 500 or 302, is not decrypted and is
            // reported as ERROR_STATUS.
            generalResponse = new Response.Builder().statusCode(response.statusCode()).headers(response.headers())
                    .rawData(response.result())
                    .error(BasicMApiResponse.ERROR_STATUS).build();
        }

        // Runs for every response with a body, including failures, before the result is chosen.
        checkAndNotifyNewToken(response);

        // Successful responses skip the 401 and 418 checks entirely.
        if (binaryResponse != null) {
            return binaryResponse;
        } else if (generalResponse != null) {
            // The 401 check only posts a notice; the 418 check may replace the response that is
            // returned.
            checkAndHandle401Code(generalResponse);
            return check418YodaCode(generalResponse, response);
        } else {
            return null;
        }
    }

    /**
     * && binds tighter than ||, so this matches any 418, or a 200 carrying sec-yoda-check "true".
     * A 200 only reaches here after decryption failed, because a decrypted 200 returns earlier. A
     * matching response is rebuilt as a 418 whose SimpleMsg carries the body text. Any throwable,
     * such as a null header map, leaves generalResponse unchanged.
     */
    private Response check418YodaCode(Response generalResponse, Response origin) {
        try {
            if ((origin.statusCode() == 418) || origin.statusCode() == 200
                    && "true".equals(origin.headers().get("sec-yoda-check"))) {
                String data;
                try {
                    // Decodes with the platform default charset; if that throws, "{}" is used as
                    // the message data.
                    data = new String(origin.result());
                } catch (Throwable x) {
                    x.printStackTrace();
                    data = "{}";
                }
                SimpleMsg msg = new SimpleMsg(418, "yoda", "request hit yoda logic", 0, 0, data);
                return new Response.Builder().statusCode(418).headers(origin.headers())
                        .rawData(origin.result())
                        .error(msg).build();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return generalResponse;
    }

    private void checkAndNotifyNewToken(@NonNull Response response) {
        HashMap<String, String> headers = response.headers();
        if (headers != null) {
            String newToken = headers.get("pragma-newtoken");
            if (!TextUtils.isEmpty(newToken)) {
                final String token = newToken;
                ThreadScheduler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        newTokenNotifier.updateNewToken(token);
                    }
                });
            }
        }
    }

    private void checkAndHandle401Code(@NonNull Response response) {
        if (response.statusCode() == 401) {
            String currentToken = MApiServiceConfig.getProvider().token();
            // This check skips the notice when the provider has no token, or when a notice was
            // already sent for this token. For example, two 401s under the same token T: the first
            // sets prevToken to T and posts a notice, and the second returns here.
            if (TextUtils.isEmpty(currentToken) || currentToken.equals(prevToken)) {    // 防抖动
                return;
            }
            // prevToken is updated before the notice is posted, so a 401 right after this one is
            // already suppressed.
            prevToken = currentToken;
            // Falls back to a generic 401 message when the error is not a SimpleMsg, e.g. when
            // decryption failed.
            final SimpleMsg err = (response.error() instanceof SimpleMsg) ?
                    (SimpleMsg) response.error() : BasicMApiResponse.message(401, "unknown error.");
            ThreadScheduler.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    logoutNotifier.responseUnauthorized(err);
                }
            });
        }
    }

}
