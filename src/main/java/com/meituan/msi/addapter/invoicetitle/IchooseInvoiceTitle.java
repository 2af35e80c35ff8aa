/*
 * Opens a web page where the user picks an invoice title, then turns the page's JSON reply into an
 * InvoiceTitleResult. The MSI entry wraps the context into a request and callback. openInvoicePage
 * first checks login. It then builds an https page URL from the environment host, container
 * channel, title type and caller extras, and nests it as the url parameter of an app-scheme web
 * URI. That URI is started for a result. onActivityResult reports cancellation as an error, or
 * parses the returned JSON into fields, mapping the page's title type codes back to the caller's
 * codes.
 */
package com.meituan.msi.addapter.invoicetitle;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.base.SystemInfo;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.ActivityResultHandler;
import com.meituan.msi.api.ApiCallback2;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.MsiContext;
import com.meituan.passport.UserCenter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IchooseInvoiceTitle implements IMsiChooseInvoiceTitle, ActivityResultHandler {

    public static final int REQUEST_CODE_CHOOSE_TITLE = 3;
    public static final int TITLE_RESULT_VERSION = 3;

    public static final int ERROR_CODE_NOT_LOGIN = 10001;
    public static final int ERROR_CODE_LOGIN_REQUIRED = 10001;
    public static final int ERROR_CODE_CANCELLED = 10002;
    public static final int ERROR_CODE_INVALID_PARAM = 10004;
    public static final int ERROR_CODE_PARSE_FAILED = 20002;
    public static final int ERROR_CODE_RESULT_INVALID = 20003;
    public static final int ERROR_CODE_RESULT_EMPTY = 20002;

    @MsiApiDefaultImpl
    @Override
    public void msiChooseInvoiceTitle(InvoiceTitleParam invoiceTitleParam, MsiContext iMsiContext) {
        ApiRequest2 request = new ApiRequest2((MsiCallback) iMsiContext);
        ApiCallback2<InvoiceTitleResult> apiCallback = new ApiCallback2<>(request);
        openInvoicePage(request, invoiceTitleParam, apiCallback);
    }

    private void openInvoicePage(ApiRequest2 request, InvoiceTitleParam invoiceTitleParam, Callback2<InvoiceTitleResult> apiCallback) {
        UserCenter userCenter = UserCenter.getInstance(MsiEnvironment.getContext());
        // Fails fatally with 500 and ERROR_CODE_NOT_LOGIN before any URI is built, so no page
        // opens for a logged-out user.
        if (userCenter == null || !userCenter.isLogin()) {
            request.onError(500, "userCenter is null or not login", ApiError.fatal(ERROR_CODE_NOT_LOGIN));
            return;
        }

        Uri.Builder builder = new Uri.Builder();
        // 链接开发环境切换
        builder.scheme("https").authority("invoice.example").path("index.html");
        // The env field matters only when the brand name matches this exact string. A null env is
        // written back to the param as "production", which matches neither branch and keeps the
        // default host; any other unknown value does the same.
        if ("meituaninternaltest".equals(SystemInfo.brandName)) {
            if (invoiceTitleParam.env == null) {
                // 开发环境未设置，默认使用线上环境
                invoiceTitleParam.env = "production";
            }
            if (invoiceTitleParam.env.equals("staging")) {
                builder.scheme("https").authority("invoicefe.fsp.st.example").path("index.html");
            } else if (invoiceTitleParam.env.equals("test")) {
                builder.scheme("https").authority("invoicefe.fsp.test.example").path("index.html");
            }
        }

        // Channel comes from the container info with an "mmp_" prefix; useInvoice is always 1.
        builder.appendQueryParameter("appChannel", "mmp_" + request.apiContext.getContainerInfo().channel).appendQueryParameter("useInvoice", "1");

        // Example: caller type "0" becomes titleType 1 and "1" becomes 2. Null or any other value
        // adds no titleType. onActivityResult applies the reverse mapping.
        if ("0".equals(invoiceTitleParam.type)) {
            builder.appendQueryParameter("titleType", "1");
        } else if ("1".equals(invoiceTitleParam.type)) {
            builder.appendQueryParameter("titleType", "2");
        }

        Map<String, String> extras = invoiceTitleParam.extras;
        if (extras != null) {
            // Extras are appended after the fixed parameters. appendQueryParameter adds rather
            // than replaces, so a key such as useInvoice given here appears twice.
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        Uri.Builder destBuilder = (new Uri.Builder()).scheme("imeituan").authority("web");
        // The whole page URL becomes one encoded query value of the outer URI.
        destBuilder.appendQueryParameter("url", builder.build().toString());

        Intent intent = new Intent();
        intent.setData(destBuilder.build());
        // Restricts intent resolution to the host app's own package.
        intent.setPackage(MsiEnvironment.getContext().getPackageName());
        request.startActivityForResult(intent, 97);
    }


    @Override
    public void onActivityResult(int requestCode, Intent data, MsiCallback msiCallback) {
        // Value 0 reports cancellation and -1 parses the returned data. Any other value returns
        // without calling msiCallback, leaving the request unanswered.
        switch (requestCode) {
            case 0:
                msiCallback.onError("cancel", ApiError.fatal(ERROR_CODE_CANCELLED));
                return;
            case -1:
                // data must be non-null on this path, since getStringExtra is called on it
                // directly.
                String jsonResult = data.getStringExtra("resultData");
                // A missing or empty resultData extra is reported as an error rather than an empty
                // result.
                if (TextUtils.isEmpty(jsonResult)) {
                    msiCallback.onError("resultData is null", ApiError.error(ERROR_CODE_RESULT_EMPTY));
                    return;
                }
                InvoiceTitleResult invoiceTitleResult = new InvoiceTitleResult();
                try {
                    JSONObject jsonObj = new JSONObject(jsonResult);
                    String type = jsonObj.optString("type");
                    // Example: page type "1" becomes "0" and "2" becomes "1". Any other value
                    // passes through unchanged, and an absent type yields "" from optString.
                    if ("1".equals(type)) {
                        invoiceTitleResult.type = "0";
                    } else if ("2".equals(type)) {
                        invoiceTitleResult.type = "1";
                    } else {
                        invoiceTitleResult.type = type;
                    }
                    // optString returns "" for absent keys, so title and taxNumber behave the same
                    // as the fields given an explicit "" default.
                    invoiceTitleResult.title = jsonObj.optString("title");
                    invoiceTitleResult.taxNumber = jsonObj.optString("companyTaxId");
                    invoiceTitleResult.companyAddress = jsonObj.optString("companyAddress", "");
                    invoiceTitleResult.telephone = jsonObj.optString("phone", "");
                    invoiceTitleResult.bankName = jsonObj.optString("bankName", "");
                    invoiceTitleResult.bankAccount = jsonObj.optString("bankAccount", "");
                } catch (JSONException e) {
                    // Malformed JSON yields error 57991 and no partial result, even if some fields
                    // were already set.
                    msiCallback.onError("json exception", ApiError.error(57991));
                    return;
                }
                // Success is reported only after every field has been read.
                msiCallback.onSuccess(invoiceTitleResult);
                return;
            default:
                return;
        }
    }
}
