/*
 * Turns RxJava streams of BizApiResponse wrappers into either their payload or a ServerException
 * error, and offers checks a caller runs on a login User response inside an IView's activity.
 * handleResult unwraps the data. handleResumeResult passes the whole response through, and on
 * failure copies the captcha token, masked mobile and request code from the error block into the
 * exception. The two filter methods return true to let the caller continue, or false when a dialog
 * has taken over or the activity is gone. Each filter saves the user before opening its dialog,
 * and the dialog's listener later hands the updated User to the given Action1.
 */
package com.meituan.epassport.network;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.component.SensetiveModifyFragment;
import com.meituan.epassport.component.WeakPasswordFragment;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.error.DialogFragmentProvider;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.utils.ToastUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class RxTransformer {

    static {
        b.a("e4ac616a481bea6824c2e0b8ad48a74b");
    }

    /**
     * Meant for compose(). A successful response becomes one emitted payload. A failed one ends
     * the stream with a ServerException carrying the server's code and message, and getErrorMsg is
     * given a default text to fall back on. flatMap keeps the failure inside the stream as an
     * error rather than throwing it.
     */
    public static <T> Observable.Transformer<BizApiResponse<T>, T> handleResult() {
        Observable.Transformer<BizApiResponse<T>, T> source = new Observable.Transformer<BizApiResponse<T>, T>() {

            @Override
            public Observable<T> call(Observable<BizApiResponse<T>> observable) {
                return observable.flatMap(new Func1<BizApiResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BizApiResponse<T> response) {
                        if (response.isSuccess()) {
                            return createData(response.getData());
                        } else {
                            return Observable.error(new ServerException(response.getErrorCode(), response.getErrorMsg("数据加载异常")));
                        }
                    }
                });
            }
        };
        return source;
    }

    /**
     * On success the whole response is emitted, not just its data, so subscribers can still read
     * its other fields.
     */
    public static <T> Observable.Transformer<BizApiResponse<T>, BizApiResponse<T>> handleResumeResult() {
        Observable.Transformer<BizApiResponse<T>, BizApiResponse<T>> source = new Observable.Transformer<BizApiResponse<T>, BizApiResponse<T>>() {

            @Override
            public Observable<BizApiResponse<T>> call(Observable<BizApiResponse<T>> observable) {
                return observable.flatMap(new Func1<BizApiResponse<T>, Observable<BizApiResponse<T>>>() {
                    @Override
                    public Observable<BizApiResponse<T>> call(BizApiResponse<T> response) {
                        if (response.isSuccess()) {
                            return createData(response);
                        } else {
                            // The error block may be null. The helpers below then return ""
                            // instead of dereferencing it.
                            BizApiResponse.Error verifyTO = response.getError();
                            ServerException serverException = new ServerException(response.getErrorCode(), response.getErrorMsg("数据加载异常"));
                            serverException.setCaptchaToken(getCaptchaToken(verifyTO));
                            serverException.setMaskMobile(getMaskMobile(verifyTO));
                            serverException.setRequestCode(getRequestCode(verifyTO));
                            return Observable.error(serverException);
                        }
                    }
                });
            }
        };
        return source;
    }

    private static String getCaptchaToken(BizApiResponse.Error verifyTO) {
        return verifyTO != null ? verifyTO.getCaptchaToken() : "";
    }

    /**
     * Prefers the top-level masked mobile, then the one in the nested verify object, treating
     * empty strings as absent. For example, "" at the top and a value inside returns the inner
     * value. When neither is set, this returns "" and never null.
     */
    private static String getMaskMobile(BizApiResponse.Error verifyTO) {
        if (verifyTO != null) {
            if (!TextUtils.isEmpty(verifyTO.getMaskMobile())) {
                return verifyTO.getMaskMobile();
            } else if (verifyTO.getVerifyTO() != null && !TextUtils.isEmpty(verifyTO.getVerifyTO().getMaskMobile())) {
                return verifyTO.getVerifyTO().getMaskMobile();
            }
        }
        return "";
    }

    /**
     * Same two-level lookup as the masked mobile, but the nested field is read through
     * getVerifyRequestCode.
     */
    private static String getRequestCode(BizApiResponse.Error verifyTO) {
        if (verifyTO != null) {
            if (!TextUtils.isEmpty(verifyTO.getRequestCode())) {
                return verifyTO.getRequestCode();
            } else if (verifyTO.getVerifyTO() != null && !TextUtils.isEmpty(verifyTO.getVerifyTO().getVerifyRequestCode())) {
                return verifyTO.getVerifyTO().getVerifyRequestCode();
            }
        }
        return "";
    }

    /**
     * Shows a failed account request to the user: a ServerException's message as a toast, nothing
     * for other errors or once the activity is gone. The type argument is not used here.
     */
    public static void accountAbnormalityHandle(IView iView, Throwable throwable, int type) {
        if (iView == null || LifecycleUtils.isActivityFinish(iView.getFragmentActivity())) {
            return;
        }
        if (throwable instanceof ServerException) {
            ToastUtil.show(iView.getFragmentActivity(), ((ServerException) throwable).message);
        }
    }

    /**
     * Emits exactly one item, which may be null, and then completes. An exception thrown from the
     * subscriber's onNext or onCompleted is delivered as onError instead of escaping the subscribe
     * call.
     */
    private static <T> Observable<T> createData(final T data) {
        return Observable.<T>create(new Observable.OnSubscribe<T>() {

            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Returns true when the response is not a successful weak-password login, and false when there
     * is no live activity. Otherwise it hides loading, stores the user, opens WeakPasswordFragment
     * and returns false. If the dialog cannot be created it returns true, so the caller proceeds
     * as if the password were fine.
     */
    public static boolean filterWeakPassword(IView iView, BizApiResponse<User> response, Action1<User> action1) {
        if (iView != null && !LifecycleUtils.isActivityFinish(iView.getFragmentActivity())) {
            // A null response, null data or a failed response all count as not weak.
            boolean isWeakPassword = response != null && response.isSuccess()
                    && response.getData() != null && response.getData().isWeakPassword();
            if (!isWeakPassword) {
                return true;
            } else {
                iView.hideLoading();
                User user = response.getData();
                // The user is stored before the dialog is attempted, so it stays saved even when
                // the dialog fails.
                StoreDelegate.saveUserInfo(iView.getFragmentActivity(), user);

                try {
                    FragmentManager supportFragmentManager = iView.getFragmentActivity().getSupportFragmentManager();
                    DialogFragmentProvider.of(supportFragmentManager, WeakPasswordFragment.class, new SimpleDialogFragment.DialogListener() {
                        @Override
                        public void onChanged(Object data) {
                            // Casts the dialog's result to User, so any other type reported by the
                            // dialog raises ClassCastException here.
                            action1.call((User) data);
                        }
                    }, null);
                } catch (EpassportException e) {
                    return true;
                }
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * True lets the caller continue; false means a sensitive-info dialog was opened or there is no
     * live activity. As in the weak-password check, a failure to create the dialog returns true.
     */
    public static boolean filterSensitiveWords(IView iView, BizApiResponse<User> response, Action1<User> action1) {
        if (iView != null && !LifecycleUtils.isActivityFinish(iView.getFragmentActivity())) {
            // Unlike the weak-password check, success is not tested. Any one of the three flags
            // equal to 1 opens the dialog; for example, contact 0, login 1 and name 0 gives true.
            boolean isSensitiveWords = response != null && response.getData() != null
                    && (response.getData().getContactSensitive() == 1
                    || response.getData().getLoginSensitive() == 1
                    || response.getData().getNameSensitive() == 1);
            if (!isSensitiveWords) {
                return true;
            } else {
                iView.hideLoading();
                User user = response.getData();
                StoreDelegate.saveUserInfo(iView.getFragmentActivity(), user);
                // The dialog receives the user as a Serializable argument under the key "user".
                // The weak-password dialog is opened with no arguments at all.
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                try {
                    FragmentManager supportFragmentManager = iView.getFragmentActivity().getSupportFragmentManager();
                    DialogFragmentProvider.of(supportFragmentManager, SensetiveModifyFragment.class, new SimpleDialogFragment.DialogListener() {
                        @Override
                        public void onChanged(Object data) {
                            // Same cast as in the weak-password listener. Action1 runs only when
                            // the dialog reports a change, which may be long after this method has
                            // returned false.
                            action1.call((User) data);
                        }
                    }, bundle);
                } catch (EpassportException e) {
                    e.printStackTrace();
                    return true;
                }
                return false;
            }
        } else {
            return false;
        }
    }
}
