/*
 * Interprets the log endpoint's reply to ExceptionReporter.sendReport and writes one success or
 * failure line through ExceptionReporter.logReportResult; transport errors arrive through
 * onFailure instead.
 */
package com.meituan.android.pay.uniffi.kernel.impl.exception;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.f;

import java.io.IOException;

public final class ReportResponseCallback implements f<ResponseBody> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A null response is ignored without logging, and a missing body is logged as a failure
     * carrying the HTTP status code.
     */
    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response == null) {
            return;
        }
        if (response.body() != null) {
            String body;
            try {
                body = response.body().string();
            } catch (IOException e) {
                // An unreadable body is logged like a failed upload.
                ExceptionReporter.logReportResult(false, e.getMessage());
                return;
            }
            // Success needs both substrings in the raw text. For example,
            // {"message":"success","result":0} passes, while an otherwise identical body with
            // "result":1 fails.
            boolean success = (TextUtils.isEmpty(body) || !body.contains("\"message\":\"success\"") || !body.contains("\"result\":0")) ? false : true;
            ExceptionReporter.logReportResult(success, body);
            return;
        }
        ExceptionReporter.logReportResult(false, "code=" + response.code());
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        ExceptionReporter.logReportResult(false, throwable.getMessage());
    }
}
