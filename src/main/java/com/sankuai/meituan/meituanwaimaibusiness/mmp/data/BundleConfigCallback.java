/*
 * Turns the outcome of a bundle-config request into BundleConfigListener calls, so callers get
 * either the raw body text or an error tag with an exception. Transport failures and non-2xx
 * responses map to "checkFailed". A missing body maps to "checkResponseEmpty", and a body that
 * cannot be read maps to "checkFailed" with the IOException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.f;
import com.sankuai.wme.utils.AppLogger;

public final class BundleConfigCallback implements f<ResponseBody> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final BundleConfigListener listener;

    public BundleConfigCallback(BundleConfigListener listener) {
        this.listener = listener;
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
        // Throwables that are not Exceptions, such as an Error, are wrapped so the listener still
        // receives an Exception on this path. The listener is called before the log entry is
        // written.
        listener.onFailure("checkFailed", e instanceof Exception ? (Exception) e : new Exception(e));
        AppLogger.logExceptionWithTag(BundleInfoManager.TAG_NAME, e);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            // Example: a 404 whose message is "Not Found" yields "[404]Not Found". The body is
            // never read in this case.
            listener.onFailure("checkFailed", new Exception("[" + response.code() + "]" + response.message()));
            return;
        }
        if (response.body() == null) {
            // The exception argument is null here, so listeners must not assume e is non-null.
            listener.onFailure("checkResponseEmpty", null);
            return;
        }
        String body;
        try {
            // Reading the body can fail with IOException, which is reported as "checkFailed". Only
            // a fully read string reaches onSuccess.
            body = response.body().string();
        } catch (java.io.IOException e) {
            listener.onFailure("checkFailed", e);
            return;
        }
        listener.onSuccess(body);
    }
}
