/*
 * Wraps a server BaseResponse in an unchecked exception so it can travel through error paths and
 * later reach handle(). from() and the constructor only store the response. handle() reads it and
 * either logs the user out, shows the server message as a toast, or reports that the error was not
 * consumed. getMessage() reads the same stored response, so the message and the handling agree.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;

import pnf.this_.object.does.not.Exist;

public class ApiException extends RuntimeException {
    private static final String TAG = "ApiException";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null; getMessage() and handle() both treat null as "no message".
     */
    private BaseResponse<?> response;

    /**
     * Static factory equal to calling the constructor with response, unless PatchProxy takes over
     * the call.
     */
    public static ApiException from(BaseResponse<?> response) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "6342f7917173e4d0cc14852a046eb03c", 4611686018427387904L, new Class[]{BaseResponse.class}, ApiException.class) ? (ApiException) PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "6342f7917173e4d0cc14852a046eb03c", new Class[]{BaseResponse.class}, ApiException.class) : new ApiException(response);
    }

    /**
     * Returns true only when this method itself dealt with the error (logout or toast); false
     * tells the caller it must still report or handle the throwable.
     */
    public static boolean handle(Throwable throwable) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "403416fceabeaef814c8ac8a4502dc9c", 4611686018427387904L, new Class[]{Throwable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "403416fceabeaef814c8ac8a4502dc9c", new Class[]{Throwable.class}, Boolean.TYPE)).booleanValue();
        }
        // Any other throwable, including null, is left to the caller.
        if (!(throwable instanceof ApiException)) {
            return false;
        }
        BaseResponse response = ((ApiException) throwable).getResponse();
        if (response == null) {
            LogUtils.error(TAG, "ApiException thrown with empty response.");
            return false;
        } else if (response.code == 1001) {
            UserCenter2.logout("logout by server verify", AppContext.getContext());
            LogUtils.info(TAG, "logout by server verify");
            return true;
        } else if (response.code == 0 || TextUtils.isEmpty(response.msg)) {
            return false;
        } else {
            ToastUtils.showToast(response.msg);
            return true;
        }
    }

    public ApiException(BaseResponse<?> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "b956c4d6da6b5c14888a63c9b61e645b", 6917529027641081856L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "b956c4d6da6b5c14888a63c9b61e645b", new Class[]{BaseResponse.class}, Void.TYPE);
            return;
        }
        this.response = response;
    }

    @Override
    public String getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns "" rather than null when there is no response or the code is 0; otherwise msg is
        // returned as is, which can still be null.
        return (this.response == null || this.response.code == 0) ? "" : this.response.msg;
    }

    public BaseResponse<?> getResponse() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.response;
    }
}
