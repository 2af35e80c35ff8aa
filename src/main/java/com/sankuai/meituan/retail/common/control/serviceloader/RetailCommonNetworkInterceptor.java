/*
 * Monitors API responses on both the Rx-based nvnetwork chain and the OkHttp chain, and reports a
 * code for each request to QualityMonitor. Each path lets the request proceed first, then checks a
 * Horn switch and the store category; it computes and reports a code only when the category check
 * passes and the switch is off. The code comes from the response's business code or, when that is
 * zero or not available, from parseBusinessCode, which reads the JSON body. reportApiMonitor sends
 * the code together with device, store and path data, under a fixed key plus any keys configured
 * for that path.
 */
package com.sankuai.meituan.retail.common.control.serviceloader;

import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.authorization.horn.RetailHornConfig;
import com.sankuai.meituan.retail.common.control.DynamicReportConfigManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.ResponseDecoder;
import com.sankuai.meituan.wmnetwork.response.BaseCodeResponse;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.ErrorCodes;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.UnifiedInterceptor;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.squareup.okhttp.MediaType;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public final class RetailCommonNetworkInterceptor implements UnifiedInterceptor {
    public static final String TAG = "RetailCommonNetWorkInterceptor";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This offset is added to the code from the JSON body, which keeps non-negative body codes
     * above the range of HTTP statuses; for example, a body code of 5 is reported as 10005.
     */
    public static final int CODE_OFFSET = 10000;

    static {
        Paladin.record(6793222980636771515L);
    }

    @Override
    public final Observable<Response> intercept(RxInterceptor.RxChain chain) {
        Request request = chain.request();
        final String url = request.url();
        // The downstream call is set up before the checks, so the request proceeds in every case;
        // the checks only decide whether a mapping step is added.
        Observable<Response> observable = chain.proceed(request);
        AppLogger.logInfo(TAG, "RxInterceptor request url: " + url);
        boolean isOpen = RetailHornConfig.isSwitchEnabled("Retail_API_Monitor_Horn_Switch");
        boolean isRetail = PoiCategoryChecker.isPoiCategory(2);
        AppLogger.logInfo(TAG, "Retail RxInterceptor isOpen: " + isOpen + ", isRetail: " + isRetail);
        // Monitoring runs only when the category check with value 2 passes and the Horn switch
        // reads false; otherwise the observable is returned unchanged.
        if (isRetail && !isOpen) {
            // The map reports as a side effect and passes each response through without changing
            // it.
            return observable.map(new Func1<Response, Response>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                public final Response call(Response response) {
                    byte[] data = response.result();
                    String contentType = response.headers().get("Content-Type");
                    String contentEncoding = response.headers().get("Content-Encoding");
                    int businessCode = response.businessCode();
                    AppLogger.logInfo(TAG, "Retail RxInterceptor businessCode: " + businessCode);
                    // A business code of zero falls back to parsing the body, while non-zero codes
                    // are reported as given; for example, business code 0 with status 200 and body
                    // code 3 gives 10003.
                    if (businessCode == 0) {
                        businessCode = parseBusinessCode(data, response.statusCode(), contentType, contentEncoding);
                    }
                    reportApiMonitor(url, businessCode);
                    return response;
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                private Response handleResponse(Response response) {
                    byte[] data = response.result();
                    String contentType = response.headers().get("Content-Type");
                    String contentEncoding = response.headers().get("Content-Encoding");
                    int businessCode = response.businessCode();
                    AppLogger.logInfo(TAG, "Retail RxInterceptor businessCode: " + businessCode);
                    if (businessCode == 0) {
                        businessCode = parseBusinessCode(data, response.statusCode(), contentType, contentEncoding);
                    }
                    reportApiMonitor(url, businessCode);
                    return response;
                }
            });
        }
        return observable;
    }

    @Override
    public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        // The response is fetched first, so the request proceeds whatever the monitoring checks
        // decide.
        okhttp3.Response response = chain.proceed(request);

        AppLogger.logInfo(TAG, "okhttp3.Interceptor request: " + request.url().toString());

        boolean isOpen = RetailHornConfig.isSwitchEnabled("Retail_API_Monitor_Horn_Switch");
        boolean isRetail = PoiCategoryChecker.isPoiCategory(2);
        AppLogger.logInfo(TAG, "okhttp3.Interceptor isOpen: " + isOpen + ", isRetail: " + isRetail);
        if (isRetail && !isOpen) {
            String url = request.url().toString();
            ResponseBody body = response.body();
            // bytes() reads the whole body and consumes its stream, which is why a new body is
            // built from data further down.
            byte[] data = body !=null ? body.bytes() : null;
            String contentType = response.headers().get("Content-Type");
            String contentEncoding = response.headers().get("Content-Encoding");

            // Unlike the Rx path, this path always parses the body, because an okhttp3 response
            // carries no separate business code.
            final int businessCode = parseBusinessCode(data, response.code(), contentType, contentEncoding);
            reportApiMonitor(url, businessCode);

            // A non-empty body is rebuilt with its original content type, so that later
            // interceptors and callers can still read it.
            if (data != null && data.length != 0) {
                response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), data)).build();
            }

            return response;
        }
        return response;
    }

    /**
     * Reports one event under retail_api_monitor, then one more for each non-empty key that
     * DynamicReportConfigManager lists for this path; every event carries the same code,
     * manufacturer, model, tag id, brand id and path. Only the URL path is sent, so query
     * parameters are left out.
     */
    private void reportApiMonitor(String url, int businessCode) {
        // When PatchProxy reports a replacement, the replacement runs and the reporting below is
        // skipped; the other private helpers follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{url, businessCode}, this, changeQuickRedirect, false, "b3fb635a355938c68362204e04b9631c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, businessCode}, this, changeQuickRedirect, false, "b3fb635a355938c68362204e04b9631c");
            return;
        }
        String deviceType = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        long firstTagId = getFirstTagId();
        long brandId = getBrandId();
        String apiPath = Uri.parse(url).getPath();
        QualityMonitor.reportDeviceError("retail_api_monitor", businessCode, deviceType, deviceModel, firstTagId, brandId, apiPath);

        //按接口路径额外上报到配置的专属key
        List<String> reportKetList = DynamicReportConfigManager.getReportKeys(apiPath);
        // A null or empty key list means that only the fixed key is reported.
        if (reportKetList != null && reportKetList.size() > 0) {
            AppLogger.logInfo(TAG, "reportKetList: " + JsonUtils2.toJson10(reportKetList));
            for (int i = 0; i < reportKetList.size(); i++) {
                String repKey = reportKetList.get(i);
                // Null or empty key entries are skipped instead of being reported.
                if (!TextUtils.isEmpty(repKey)) {
                    QualityMonitor.reportDeviceError(repKey, businessCode, deviceType, deviceModel, firstTagId, brandId, apiPath);
                }
            }
        }

        AppLogger.logInfo(TAG, "url: " + url + ", statusCode: " + businessCode + ", deviceType: " + deviceType + ", deviceModel: " + deviceModel + ", firstTagId: " + firstTagId);
    }

    /**
     * Returns the current store's firstTagId from PoiManager, or 0 when no store info is loaded.
     */
    private long getFirstTagId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "46fab3ee090aca07244bf90ff8d3c72d", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "46fab3ee090aca07244bf90ff8d3c72d");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo == null ? 0 : poiInfo.firstTagId;
    }

    /**
     * Returns the brand id from RestaurantManager's retail store info, or 0 when that info is
     * null.
     */
    private long getBrandId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c803d2ce34d0137d4e3718b02a0611c2", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c803d2ce34d0137d4e3718b02a0611c2");
        }
        RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
        return retailPoiInfo == null ? 0 : retailPoiInfo.brandId;
    }

    /**
     * Maps an HTTP status and a body to a report code. Statuses other than 200 pass through
     * unchanged, so 404 stays 404. A 200 with no bytes gives ErrorCodes.emptyBodyCode(). A 200
     * body is decoded and its code is offset by CODE_OFFSET, so a body code of 0 gives 10000. Any
     * failure to decode or parse gives -997.
     */
    private int parseBusinessCode(byte[] data, int statusCode, String mimetypesFileTypeMap, String encoding) {
        if (PatchProxy.isSupport(new Object[]{data, statusCode, mimetypesFileTypeMap, encoding}, this, changeQuickRedirect, false, "f6de36c3a6bc3a566f6b235e8b34380c", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{data, statusCode, mimetypesFileTypeMap, encoding}, this, changeQuickRedirect, false, "f6de36c3a6bc3a566f6b235e8b34380c");
        }
        int resultSize = data == null ? 0 : data.length;
        if (statusCode == HttpURLConnection.HTTP_OK) {
            if (resultSize > 0) {
                try {
                    // mimetypesFileTypeMap carries the Content-Type header; a header that is
                    // missing, cannot be parsed or has no charset parameter falls back to UTF-8.
                    MediaType mediaType = TextUtils.isEmpty(mimetypesFileTypeMap) ? null : MediaType.parse(mimetypesFileTypeMap);
                    Charset defaultCharset = StandardCharsets.UTF_8;
                    Charset charset = mediaType != null ? mediaType.charset(defaultCharset) : defaultCharset;
                    // The Content-Encoding value is passed to ResponseDecoder along with the
                    // charset, before the text is parsed as JSON.
                    String responseJson = ResponseDecoder.decode(data, charset, encoding);
                    // If Gson returns null, for example for a body that is the JSON literal null,
                    // reading response.code on the next line throws, and the catch turns that into
                    // -997.
                    BaseCodeResponse response = new Gson().fromJson(responseJson, BaseCodeResponse.class);
                    statusCode = response.code + CODE_OFFSET;
                } catch (Exception e) {
                    e.printStackTrace();
                    statusCode = -997;
                }
            } else {
                statusCode = ErrorCodes.emptyBodyCode();
            }
        }
        return statusCode;
    }
}
