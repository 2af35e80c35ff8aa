/*
 * Supplies MRN with one request interceptor that merges the app's common parameters into request
 * bodies and turns failures into toasts and error codes. intercept reads url, baseURL and data
 * from the request JSON, overwrites matching keys in data with the common parameters WMNetwork
 * returns for the joined URL, then proceeds the chain. Success results pass straight through; on
 * failure it derives a numeric code from connectivity, the throwable or the response's
 * httpStatusCode, can append a custom code from ErrorCodeBuilder to the toast, and logs the
 * details. Online failures show the toast, report to Sniffer and forward the code; offline
 * failures forward an empty code.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.network;

import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.mrn.module.utils.ResultCallback;
import com.meituan.android.mrn.network.IMRNRequestModuleInterceptors;
import com.meituan.android.mrn.network.projection;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.ErrorCodes;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.errorcode.ErrorCodeBuilder;
import com.sankuai.wme.errorcode.ErrorCodeConfig;
import com.sankuai.wme.errorcode.ErrorCodeUtil;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WMERNRequestModuleInterceptors implements IMRNRequestModuleInterceptors {

    public static final String TAG = "WMERNRequestModuleInterceptors";
    /**
     * When PatchProxy finds a redirect registered here for a method, that method's body below the
     * check is skipped and the dispatched result is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3764467785197310134L);
    }

    @Override
    public Collection<projection> getRequestModuleInterceptors() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Collection) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        }
        // The collection holds exactly one RequestInterceptor.
        Collection<projection> interceptors = new ArrayList<>();
        interceptors.add(new RequestInterceptor());
        return interceptors;
    }

    @Override
    public Map<String, projection> getRequestModuleInterceptorsByChannel() {
        // No interceptors are keyed by channel; callers get null rather than an empty map.
        return null;
    }

    private static final class RequestInterceptor implements projection {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void intercept(final Chain chain, final ResultCallback callback) {
            // optString returns an empty string for a missing url or baseURL, so joinUrl never
            // receives null from here.
            final JSONObject params = chain.getRequest();
            final String url = params.optString("url");
            final String baseUrl = params.optString("baseURL");
            // data is the object held inside params, so mergeParams edits the request JSON itself
            // rather than a copy.
            JSONObject data = params.optJSONObject("data");
            // A missing or empty data object skips the merge entirely.
            if (data != null && data.length() > 0) {
                final Map<String, String> commonParams = WMNetwork.getInstance().getCommonParams(joinUrl(baseUrl, url));
                mergeParams(data, commonParams);
            }
            chain.proceed(chain.getRequest(), new ResultCallback() {
                @Override
                public void onSuccessResult(JSONObject result) {
                    callback.onSuccessResult(result);
                }

                @Override
                public void onFailResult(String errorCode, Throwable throwable, JSONObject result) {
                    String currentUrl = joinUrl(baseUrl, url);
                    String toastMsg = TextResources.getString(R.string.network_error_toast);
                    // These defaults stand when ErrorCodeConfig is disabled: the code stays
                    // nullResponseCode and recognizeMsg stays empty, so the toast gets no suffix.
                    int recognizeCode = ErrorCodes.nullResponseCode();
                    String recognizeMsg = "";
                    boolean customCode = ErrorCodeConfig.isErrorCodeEnabled();
                    if (customCode) {
                        // Offline is checked first and overrides everything else: code 10, the
                        // native toast text, and a custom code built from 10.
                        if (!NetworkUtil2.isNetworkConnected(AppEnv.getAppContext())) {
                            recognizeCode = 10; //无网络的错误码
                            toastMsg = TextResources.getString(R.string.network_error_toast_native);
                            recognizeMsg = recognizeCode("", 10, currentUrl);
                        } else {
                            try {
                                // Exceptions map through ErrorCodes.getExceptionCode; any other
                                // throwable, including null, falls back to the response's
                                // httpStatusCode, then to nullResponseCode when the result or
                                // field is absent.
                                if (throwable instanceof Exception) {
                                    recognizeCode = ErrorCodes.getExceptionCode((Exception) throwable);
                                } else {
                                    recognizeCode = result != null ? result.optInt("httpStatusCode", ErrorCodes.nullResponseCode()) : ErrorCodes.nullResponseCode();
                                }
                            } catch (Exception e) {
                                AppLogger.logError(TAG, "httpStatusCode get err : " + e.getMessage());
                                recognizeCode = ErrorCodes.nullResponseCode();
                            }
                            recognizeMsg = recognizeCode("", recognizeCode, currentUrl);
                        }
                    }
                    // For example a toast text T with custom code C becomes "T(C)".
                    if (!TextUtils.isEmpty(recognizeMsg)) {
                        toastMsg = toastMsg + "(" + recognizeMsg + ")";
                    }
                    // The log line carries the raw result, both URL parts, the joined URL and,
                    // when present, the request data.
                    String extraInfo = TAG + ":chain.proceed errorCode:" + errorCode + " recognizeCode:" + recognizeMsg + " extraInfo:" + result + " url:" + url + " baseURL:" + baseUrl + " currentUrl:" + currentUrl;
                    if (data != null && data.length() > 0) {
                        extraInfo = extraInfo + " data:" + data.toString();
                    }
                    AppLogger.logInfo(TAG, extraInfo);
                    // Connectivity is checked again here, so the offline path shows no toast,
                    // sends no Sniffer report and passes an empty error code, while the online
                    // path passes recognizeCode as a string.
                    if (NetworkUtil2.isNetworkConnected(AppEnv.getAppContext())) {   //有网络
                        ToastUtils2.showToast(toastMsg);
                        Sniffer.smell("", "mrn_network_request", "network_request_error", "MRN请求异常: currentUrl = " + currentUrl, extraInfo);
                        callback.onFailResult(String.valueOf(recognizeCode), throwable, result);
                    } else {
                        callback.onFailResult("", throwable, result);
                    }
                }
            });
        }

        /**
         * 框架底层公参
         */
        private void mergeParams(JSONObject data, Map<String, String> commonParams) {
            // A registered redirect takes over the merge entirely and the loop below is skipped.
            if (PatchProxy.isSupport(new Object[]{data, commonParams}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{data, commonParams}, this, changeQuickRedirect, false, "");
                return;
            }
            // A null or empty parameter map leaves data untouched.
            if (commonParams != null && commonParams.size() > 0) {
                for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                    String key = entry.getKey();
                    try {
                        // optString yields "" for an absent key, so only keys already present with
                        // a non-empty value are replaced; for example data {"token":"a"} with
                        // common {"token":"b","uuid":"c"} becomes {"token":"b"}, and uuid is not
                        // added.
                        String value = data.optString(key);
                        if (!value.isEmpty()) {
                            data.put(key, entry.getValue());
                        }
                    } catch (JSONException e) {
                        // A failing put is printed and the loop moves on to the next key.
                        e.printStackTrace();
                    }
                }
            }
        }

        private String joinUrl(String baseURL, String url) {
            String currentUrl = baseURL + url;
            if (baseURL.endsWith("/") && url.startsWith("/")) {
                currentUrl = baseURL + url.replaceFirst("/", "");
            }
            // In debug mode HostHelper.getRealUrl maps the joined URL, and that mapped value is
            // what both the common parameter lookup and the logs use.
            return AppEnv.isDebugMode() ? HostHelper.getRealUrl(currentUrl) : currentUrl;
        }

        private String recognizeCode(String errorCode, final int httpCode, String currentUrl) {
            if (PatchProxy.isSupport(new Object[]{errorCode, new Integer(httpCode), currentUrl}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{errorCode, new Integer(httpCode), currentUrl}, this, changeQuickRedirect, false, "");
            }
            // Both callers pass an empty errorCode, so the custom code is built from the HTTP or
            // mapped code, a random code from ErrorCodeUtil and the URL.
            String errorStr = ErrorCodeBuilder.buildCustomCode(errorCode, httpCode, ErrorCodeUtil.generateRandomCode(), currentUrl);
            AppLogger.logDebug(TAG, "recognizeCode: " + errorStr);
            return errorStr;
        }
    }
}
