/*
 * Recovers an account login that failed with a captcha error by passing the error to
 * BizErrorHelper.captchaErrorResume. The lambda given to it takes a captcha code and token, writes
 * both into the caller's parameter map, and resends loginWithAccount on the io scheduler. The
 * second overload also copies the server error's code and message into an optional ErrorEnvelope
 * and marks it consumed.
 */
package com.meituan.epassport.modules;

import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.errorhanding.ErrorEnvelope;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;

import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CaptchaUtils {


    public static Observable<BizApiResponse<User>> CaptchaAccountLoginConfirm(BaseView baseView, Throwable e, Map<String, String> params) {
        // Called with false before the captcha step, so the progress indicator is not left on
        // while the captcha is handled.
        baseView.showProgress(false);
        return BizErrorHelper.captchaErrorResume(baseView, e, 1,
                (verify_code, verify_token) -> {
                    // The caller's map is changed in place, so these captcha keys remain in it
                    // after the retry.
                    params.put("captcha_v_token", verify_token);
                    params.put("captcha_code", verify_code);
                    // The retry always uses loginWithAccount, not loginWithAccountV2, and the
                    // result goes through handleResumeResult.
                    return ApiHelper.getInstance()
                            .loginWithAccount(params).compose(RxTransformer.handleResumeResult())
                            .subscribeOn(Schedulers.io());
                });
    }

    public static Observable<BizApiResponse<User>> CaptchaAccountLoginConfirm(BaseView baseView,
                                                                       Throwable e,
                                                                       Map<String, String> params,
                                                                       ErrorEnvelope result) {
        baseView.showProgress(false);
        return BizErrorHelper.captchaErrorResume(baseView, e, 1,
                (verify_code, verify_token) -> {
                    params.put("captcha_v_token", verify_token);
                    params.put("captcha_code", verify_code);
                    // This requires e to be a ServerException. The cast runs even when result is
                    // null.
                    ServerException serverException = (ServerException) e;
                    // A null envelope skips the recording, but the login retry is still sent.
                    if (result!=null) {
                        result.setErrorCode(serverException.code);
                        result.setErrorMessage(serverException.message);
                        result.setComsumed(true);
                    }


                    return ApiHelper.getInstance()
                            .loginWithAccount(params).compose(RxTransformer.handleResumeResult())
                            .subscribeOn(Schedulers.io());
                });
    }

}
