/*
 * Turns login request errors into verification prompts. It shows either a Yoda check or an SMS
 * check, depending on the server error. Each public method receives the failed call's Throwable,
 * its request params map and a retry action. If the activity is finishing or the error does not
 * match, the method returns the original error. If it matches, it opens the prompt and returns an
 * empty Observable, so the stream completes with no item. After the user passes the check, the
 * callback writes into the same params map and hands it to the action, so the caller can resend
 * the request.
 */
package com.meituan.epassport.libcore.modules.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.component.SMSVerificationFragment;
import com.meituan.epassport.core.error.DialogFragmentProvider;
import com.meituan.epassport.core.error.YodaVerificationProvider;
import com.meituan.epassport.libcore.constants.ParamsConstant;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.EpassportPrint;
import com.meituan.epassport.utils.LifecycleUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class ErrorTransform {

    static {
        b.a("19a0069c452c6856fb03e83158b69bbc");
    }

    private static final String TAG = "ErrorTransform";

    /**
     * The Yoda check is only used when YodaVerificationProvider.isNeedYoda reports it for this
     * ServerException. Any other Throwable passes through as an error.
     */
    public static <T> Observable<BizApiResponse<T>> onErrorYodaVerification(FragmentActivity context,
                                                                            Throwable throwable,
                                                                            Map<String, String> params,
                                                                            Action1<Map<String, String>> action) {
        // A UI prompt must not be attached to a finishing activity, so the error is just
        // propagated.
        if (LifecycleUtils.isActivityFinish(context)) {
            return Observable.error(throwable);
        }
        if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;
            YodaVerificationProvider.YodaMessage.Builder builder =
                    YodaVerificationProvider.isNeedYoda(exception);
            if (builder.isNeedYoda()) {
                // The two strings from the check are put into the caller's own params map under
                // REQUEST_CODE and RESPONSE_CODE, which changes that map in place. A null action
                // is allowed here; the codes are still stored.
                builder.fun2((s, s1) -> {
                    params.put(ParamsConstant.REQUEST_CODE, s);
                    params.put(ParamsConstant.RESPONSE_CODE, s1);
                    if (action != null) {
                        action.call(params);
                    }
                    return null;
                });
                YodaVerificationProvider.YodaMessage message = builder.build();
                try {
                    YodaVerificationProvider.of(context, message);
                } catch (Exception e) {
                    EpassportPrint.e(TAG, e.getMessage());
                    // If the prompt cannot be shown, the exception from showing it replaces the
                    // original error.
                    return Observable.error(e);
                }
                // Completing empty lets the subscriber finish without a result; the retry happens
                // only through the action callback.
                return Observable.empty();
            }
        }
        return Observable.error(throwable);
    }

    public static Observable<BizApiResponse<User>> onErrorSMSVerification(final FragmentActivity context,
                                                                          Throwable throwable,
                                                                          final Map<String, String> params,
                                                                          Action1<Map<String, String>> action) {
        if (LifecycleUtils.isActivityFinish(context)) {
            return Observable.error(throwable);
        }
        if (throwable instanceof ServerException) {
            ServerException ex = (ServerException) throwable;
            // 2002: the server asks for SMS verification
            if (ex.code == 2002) {
                try {
                    // Unlike the Yoda path, a null action fails here, because the bound reference
                    // action::call throws NullPointerException when it is created.
                    callSMSVerificationDialog(context, ex, params, action);
                } catch (EpassportException e) {
                    return Observable.error(e);
                }
                return Observable.empty();
            }
        }
        return Observable.error(throwable);

    }

    /**
     * The params keys are copied into the fragment's argument names. For example, "part_key"
     * becomes "partKey" and "dynamic_bg_source" becomes "mBgSource". A missing key puts null into
     * the Bundle. The masked mobile comes from the server error, not from params.
     */
    public static void callSMSVerificationDialog(final FragmentActivity context,
                                                 final ServerException ex,
                                                 final Map<String, String> params,
                                                 final Action1<Map<String, String>> action) throws EpassportException {
        Bundle bundle = new Bundle();
        bundle.putString("login", params.get("login"));
        bundle.putString("password", params.get("password"));
        bundle.putString("maskmobile", ex.getMaskMobile());
        bundle.putString("partKey", params.get("part_key"));
        bundle.putString("partType", params.get("part_type"));
        bundle.putString("mBgSource", params.get("dynamic_bg_source"));
        DialogFragmentProvider.of(context.getSupportFragmentManager(),
                SMSVerificationFragment.class,
                action::call,
                bundle);
    }
}
