/*
 * Turns a failed Retrofit call into an unchecked exception whose msg holds a short user-facing
 * label picked by failure kind; the String constructor sets that text directly. Callers read it
 * through getMsg, because neither constructor passes text to RuntimeException, so getMessage stays
 * null.
 */
package com.meituan.banma.monitor.net;

import com.meituan.banma.monitor.utils.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import retrofit.RetrofitError;

public class ResponseError extends RuntimeException {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG;
    public String msg;

    static {
        com.meituan.android.paladin.b.a("089d055ca8e41ba89d64ad1520e1dfe9");
        TAG = ResponseError.class.getSimpleName();
    }

    public ResponseError(RetrofitError retrofitError){
        if(PatchProxy.isSupport(new Object[]{retrofitError},this,changeQuickRedirect,false,"8d10f5bae8dc71d229cdba30e1dadd3b",6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{retrofitError},this,changeQuickRedirect,false,"8d10f5bae8dc71d229cdba30e1dadd3b");
            return;
        }
        // The raw Retrofit message is logged before msg is replaced, so the original detail
        // survives in the log while msg keeps only the category.
        LogUtils.log(TAG,(Object) retrofitError.getMessage());
        // Each known kind maps to a fixed Chinese label: NETWORK to network error, CONVERSION to
        // data error, HTTP to server error, UNEXPECTED to unknown error.
        switch (retrofitError.getKind()) {
            case NETWORK:
                msg = "网络异常";
                break;
            case CONVERSION:
                msg = "数据异常";
                break;
            case HTTP:
                msg = "服务器异常";
                break;
            case UNEXPECTED:
                msg = "未知错误";
                break;
            // Reached only for a kind outside those four, falling back to Retrofit's own message.
            default:
                msg = retrofitError.getMessage();
        }
    }

    public ResponseError(String message) {
        if(PatchProxy.isSupport(new Object[]{message},this,changeQuickRedirect,false,"47772cb8dc86e13f743196044de22c3a", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{message},this,changeQuickRedirect,false,"47772cb8dc86e13f743196044de22c3a");
            return;
        }
        this.msg = message;
    }

    public String getMsg() {
        return msg;
    }
}
