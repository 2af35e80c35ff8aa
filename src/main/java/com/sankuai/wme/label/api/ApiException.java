/*
 * Wraps a server BaseResponse as an unchecked exception so an error response can travel down an
 * error path, where handle() turns it into user feedback: a logout for code 1001, or a toast for
 * any other nonzero code that has a message.
 */
package com.sankuai.wme.label.api;

import android.text.TextUtils;

import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;

public class ApiException extends RuntimeException {
    private static final String TAG = "ApiException";
    private BaseResponse<?> response;

    public static ApiException from(BaseResponse<?> response) {
        return new ApiException(response);
    }

    /**
     * Returns true only when it acted by logging out or showing a toast; it returns false for
     * other throwables, a null response, code 0, or a nonzero code with an empty message, and
     * those cases are left to the caller.
     */
    public static boolean handle(Throwable e) {
        if (e instanceof ApiException) {
            BaseResponse<?> response = ((ApiException) e).getResponse();
            if (response == null) {
                LogUtils.logFormat(TAG, "ApiException thrown with empty response.", new Object[0]);
                return false;
            }
            if (response.code == 1001) {
                UserCenter2.logout("logout by server verify", AppContext.getContext());
                LogUtils.log(TAG, "logout by server verify");
                return true;
            } else if (response.code != 0 && !TextUtils.isEmpty(response.msg)) {
                ToastUtils2.show(response.msg);
                return true;
            }
        }
        return false;
    }

    public ApiException(BaseResponse<?> response) {
        this.response = response;
    }

    @Override
    public String getMessage() {
        if (response == null || response.code == 0) {
            return "";
        }
        return response.msg;
    }

    public BaseResponse<?> getResponse() {
        return response;
    }
}
