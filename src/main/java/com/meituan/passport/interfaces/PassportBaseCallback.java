/*
 * Funnels every Retrofit failure into one onApiError path. onFailure turns any Throwable into an
 * ApiException. It reuses one that was thrown directly or as the cause. Otherwise it wraps the
 * throwable with a user-facing message picked by failure kind. Subclasses handle successes in
 * onResponse and get every failure, even a null throwable, through onApiError with a non-null
 * exception.
 */
package com.meituan.passport.interfaces;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.Utils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import java.io.IOException;

public abstract class PassportBaseCallback<T> implements Callback<T> {

    @Override
    public void onFailure(final Call<T> call, final Throwable throwable) {
        ApiException exception;
        String msg = "";
        if (throwable == null) {
            // A null throwable still reaches onApiError, with a placeholder exception of code
            // -999, so subclasses never receive null.
            onApiError(call, new ApiException("unKnow_exception", -999, "unKnown_type"));
            LogUtils3.log("PassportBaseCallback.onFailure", "exception is null", "");
            return;
        } else if (throwable instanceof ApiException) {
            exception = (ApiException) throwable;
        } else if (throwable.getCause() instanceof ApiException) {
            exception = (ApiException) throwable.getCause();
        } else {
            msg = throwable.getMessage();
            // The generic IO error text is the default, and the first matching check below
            // replaces it. For example, an IOException whose message equals the timeout string
            // gets the network error text.
            String text = Utils.getString(R.string.passport_tips_io_error);
            if (throwable instanceof IOException && TextUtils.equals(throwable.getMessage(), Utils.getString(R.string.passport_network_timeout))) {
                text = Utils.getString(R.string.passport_network_error);
            } else if (throwable instanceof HttpException && ((HttpException) throwable).code() == 10) {
                text = Utils.getString(R.string.passport_login_tips_traffic_limit);
            } else if (Utils.isSystemClockError(throwable)) {
                text = Utils.getString(R.string.passport_login_tips_system_clock_error);
            }
            // Wrapped failures get code 0 and carry the original throwable along with the chosen
            // text.
            exception = new ApiException(text, throwable, 0, "");
        }
        LogUtils3.log("PassportBaseCallback.onFailure", "exception code = " + exception.code + ", exception msg = " + exception.getMessage(), "throwable message = " + msg);

        onApiError(call, exception);
    }

    @Override
    public abstract void onResponse(final Call<T> call, final Response<T> response);

    /**
     * 可处理失败(ApiException)
     *
     * @param call      call
     * @param exception 失败对象
     */
    public abstract void onApiError(final Call<T> call, @NonNull final ApiException exception);
}
