/*
 * Passes failed requests through as errors. When the failure is a ServerException that carries
 * both a verify type and a request code, it also starts a YodaConfirm verification on the main
 * thread. A successful verification writes its codes, the exception's second-verify flag and its
 * ticket into the caller's map, then hands that map to the caller's action. The cancel and error
 * callbacks only clear a pending toast, and the error callback also copies its message onto the
 * exception.
 */
package com.meituan.epassport.base;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * <p>
 * 风控滑块的transformer
 */
public class VerifyTransform {
    /**
     * Checked at the top of each method and of the posted task: when PatchProxy reports a
     * redirect, the call goes through accessDispatch and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound to the main looper, created on the first post and reused afterwards, so the
     * verification is always started from the main thread.
     */
    public static Handler handler;

    static {
        Paladin.record(3157040829594433740L);
    }

    /**
     * Every path after the redirect check returns Observable.error, so the stream still fails; the
     * only difference is whether a verification is queued as a side effect. baseInterceptor must
     * accept puts, since a successful verification fills it.
     */
    public static <T> Observable<EPassportApiResponse<T>> onErrorYodaVerification(FragmentActivity fragmentActivity, Throwable throwable, Map<String, String> baseInterceptor, Action1<Map<String, String>> actionConsumer) {
        Object[] params = new Object[]{fragmentActivity, throwable, baseInterceptor, actionConsumer};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, (Object) null, patchRedirect, true, "a4c4af6e77cf077d7df98b0ca7022d19", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(params, (Object) null, changeQuickRedirect, true, "a4c4af6e77cf077d7df98b0ca7022d19");
        } else if (LifecycleUtils.isActivityFinish(fragmentActivity)) {
            return Observable.error(throwable);
        } else if (!(throwable instanceof ServerException)) {
            return Observable.error(throwable);
        } else {
            ServerException serverException = (ServerException) throwable;
            String requestCode = serverException.getRequestCode();
            // Both fields must be non-empty: a verify type with an empty request code goes to the
            // else branch and starts nothing.
            if (!TextUtils.isEmpty(serverException.getVerifyType()) && !TextUtils.isEmpty(requestCode)) {
                post(fragmentActivity, serverException, requestCode, baseInterceptor, actionConsumer);
                // post only queues the verification, so this error is returned without waiting for
                // the user.
                return Observable.error(serverException);
            } else {
                return Observable.error(throwable);
            }
        }
    }

    private static void post(FragmentActivity fragmentActivity, ServerException serverException, String requestCode, Map<String, String> map, Action1<Map<String, String>> consumer) {
        Object[] params = new Object[]{fragmentActivity, serverException, requestCode, map, consumer};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, (Object) null, patchRedirect, true, "6b75fcca467e46c91b0f66a949275f7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, (Object) null, changeQuickRedirect, true, "6b75fcca467e46c91b0f66a949275f7e");
        } else {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(() -> {
                Object[] lambdaParams = new Object[]{fragmentActivity, map, serverException, consumer, requestCode};
                ChangeQuickRedirect lambdaRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(lambdaParams, (Object) null, lambdaRedirect, true, "104634e14d7381d6af2aee7b2cd08181", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(lambdaParams, (Object) null, changeQuickRedirect, true, "104634e14d7381d6af2aee7b2cd08181");
                } else {
                    try {
                        YodaConfirm.getInstance(fragmentActivity, new YodaResponseListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            // This requestCode comes from the callback and shadows the outer
                            // parameter; it is the value stored in the map.
                            public final void onYodaResponse(String requestCode, String responseCode) {
                                ToastUtil.cancelToastIfExist();
                                map.put("requestCode", requestCode);
                                map.put("responseCode", responseCode);
                                map.put("secondVerify", String.valueOf(serverException.isSecondVerify()));
                                String ticket = serverException.getTicket();
                                if (!TextUtils.isEmpty(ticket)) {
                                    map.put("ticket", ticket);
                                }

                                // With a null consumer the map is still filled but nothing is
                                // notified.
                                if (consumer != null) {
                                    consumer.call(map);
                                }

                            }

                            public final void onCancel(String requestCode) {
                                ToastUtil.cancelToastIfExist();
                            }

                            public final void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                                ToastUtil.cancelToastIfExist();
                                // This is the same exception object already returned in the error
                                // observable, so anything holding it sees the verification's
                                // message afterwards.
                                serverException.setMessage(error.message);
                                Observable.error(serverException);
                            }
                        }).startConfirm(requestCode);
                    } catch (Exception e) {
                        Observable.error(e);
                    }

                }
            });
        }
    }
}
