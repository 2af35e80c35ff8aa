/*
 * Handles a failed request that the server flagged for extra verification by launching a
 * YodaConfirm check in the given activity. If the check succeeds, the listener writes requestCode,
 * responseCode and secondVerify into the caller's postMap and passes that map to the caller's
 * action, so the caller can build a new request. The returned Observable is only the immediate
 * answer to the error, and the verification outcome arrives through the action instead. Both
 * methods pass the original throwable straight through when the activity is finishing.
 */
package com.meituan.epassport.libcore.modules.base;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * 双因子/短信验证码验证
 */

public class VerifyTransform {

    private static final String TAG = "VerifyTransform";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("c50e413a11041217c583a17613f4f298");
    }

    /**
     * Every path returns an error Observable. After starting verification it returns the
     * ServerException itself, so the caller's chain still fails, and any follow-up request has to
     * come from yodaAction.
     */
    public static <T> Observable<EPassportApiResponse<T>> onErrorYodaVerification(final FragmentActivity activity,
                                                                                  final Throwable throwable,
                                                                                  final Map<String, String> postMap,
                                                                                  final Action1<Map<String, String>> yodaAction) {
        if (PatchProxy.isSupport(new Object[]{activity, throwable, postMap, yodaAction}, null, changeQuickRedirect, true, "45520675b0e7ff883a2982a3ddf9ae63", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<T>>) PatchProxy.accessDispatch(new Object[]{activity, throwable, postMap, yodaAction}, null, changeQuickRedirect, true, "45520675b0e7ff883a2982a3ddf9ae63");
        }
        // A finishing activity cannot host the verification UI, so the original error is passed on
        // unchanged.
        if (LifecycleUtils.isActivityFinish(activity)) {
            return Observable.error(throwable);
        }
        if (!(throwable instanceof ServerException)) {
            return Observable.error(throwable);
        }

        final ServerException e = (ServerException) throwable;
        String requestCode = e.getRequestCode();
        // Verification starts only when both the verify type and the request code are non-empty;
        // for example, a ServerException with a request code but an empty verify type is passed on
        // as a plain error.
        if (TextUtils.isEmpty(e.getVerifyType()) || TextUtils.isEmpty(requestCode)) {
            return Observable.error(throwable);
        }
        try {
            YodaConfirm.getInstance(activity, new YodaResponseListener() {
                @Override
                public final void onYodaResponse(String requestCode, String responseCode) {
                    if (PatchProxy.isSupport(new Object[]{requestCode, responseCode}, this, changeQuickRedirect, false, "a3761f6c76cebcef317101843a8beb04", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{requestCode, responseCode}, this, changeQuickRedirect, false, "a3761f6c76cebcef317101843a8beb04");
                        return;
                    }
                    // postMap is the caller's own map, changed in place; put replaces any earlier
                    // value under these three keys, so a second verification overwrites the first
                    // one's codes.
                    postMap.put("requestCode", requestCode);
                    postMap.put("responseCode", responseCode);
                    // Stored as the string form of the server's second-verify flag, because the
                    // map only holds strings.
                    postMap.put("secondVerify", String.valueOf(e.isSecondVerify()));
                    // With a null action the map is still filled in, but nothing is notified.
                    if (yodaAction != null) {
                        yodaAction.call(postMap);
                    }
                }

                // Cancelling leaves postMap unchanged and calls no action, so the caller only sees
                // the error already returned.
                @Override
                public final void onCancel(String requestCode) {
                }

                @Override
                public final void onError(String requestCode, com.meituan.android.yoda.retrofit.Error yodaError) {
                    if (PatchProxy.isSupport(new Object[]{requestCode, yodaError}, this, changeQuickRedirect, false, "94cb58d43be76ee47821b60e2c3056a2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{requestCode, yodaError}, this, changeQuickRedirect, false, "94cb58d43be76ee47821b60e2c3056a2");
                        return;
                    }
                    // The Yoda error message replaces the message on the same ServerException
                    // instance that this method returns.
                    e.setMessage(yodaError.message);
                    Observable.error(e);
                }
            }).startConfirm(requestCode);
        } catch (Exception error) {
            Observable.error(error);
        }

        // Returned whether or not the verification started.
        return Observable.error(e);
    }

    /**
     * Reacts only to a ServerException with code 2002. In that case it returns Observable.empty()
     * unless starting the verification throws, in which case that exception is re-emitted. On
     * empty the caller's chain completes with no item and no error, and the result arrives only
     * through smsVerifyAction. Every other case re-emits the throwable.
     */
    public static Observable<EPassportApiResponse<TokenBaseModel>> onErrorSMSVerification(final FragmentActivity activity,
                                                                                          final Throwable throwable,
                                                                                          final Map<String, String> postMap,
                                                                                          final Action1<Map<String, String>> smsVerifyAction) {
        if (PatchProxy.isSupport(new Object[]{activity, throwable, postMap, smsVerifyAction}, null, changeQuickRedirect, true, "0b2ec6d47eaffaa0cf50874d1dbdb895", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<TokenBaseModel>>) PatchProxy.accessDispatch(new Object[]{activity, throwable, postMap, smsVerifyAction}, null, changeQuickRedirect, true, "0b2ec6d47eaffaa0cf50874d1dbdb895");
        }
        // Same finishing-activity guard as in onErrorYodaVerification, checked before any type
        // test.
        if (LifecycleUtils.isActivityFinish(activity)) {
            return Observable.error(throwable);
        }
        if (throwable instanceof ServerException) {
            final ServerException e = (ServerException) throwable;
            if (e.code == 2002) {// 短信二次验证标识code = 2002
                try {
                    // The listener follows the same contract as in onErrorYodaVerification: on
                    // success the three keys go into postMap, which is then passed to
                    // smsVerifyAction if it is non-null.
                    YodaConfirm.getInstance(activity, new YodaResponseListener() {
                        @Override
                        public final void onYodaResponse(String requestCode, String responseCode) {
                            if (PatchProxy.isSupport(new Object[]{requestCode, responseCode}, this, changeQuickRedirect, false, "d031bdee1100b3da04dc5a8756f24f61", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{requestCode, responseCode}, this, changeQuickRedirect, false, "d031bdee1100b3da04dc5a8756f24f61");
                                return;
                            }
                            postMap.put("requestCode", requestCode);
                            postMap.put("responseCode", responseCode);
                            postMap.put("secondVerify", String.valueOf(e.isSecondVerify()));
                            if (smsVerifyAction != null) {
                                smsVerifyAction.call(postMap);
                            }
                        }

                        @Override
                        public final void onCancel(String requestCode) {
                        }

                        @Override
                        public final void onError(String requestCode, com.meituan.android.yoda.retrofit.Error yodaError) {
                            if (PatchProxy.isSupport(new Object[]{requestCode, yodaError}, this, changeQuickRedirect, false, "d9baf609be289f46e5efa19c75fda972", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{requestCode, yodaError}, this, changeQuickRedirect, false, "d9baf609be289f46e5efa19c75fda972");
                                return;
                            }
                            e.setMessage(yodaError.message);
                            Observable.error(e);
                        }
                    }).startConfirm(e.getRequestCode());
                } catch (Exception error) {
                    // A failure while starting verification is returned in place of the original
                    // throwable.
                    return Observable.error(error);
                }
                return Observable.empty();
            }
        }
        // Reached for anything that is not a ServerException, and for a ServerException whose code
        // is not 2002.
        return Observable.error(throwable);
    }

}
