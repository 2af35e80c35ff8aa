/*
 * Supplies an RxJava transformer and interception checks used around epassport API responses. The
 * transformer unwraps each EPassportApiResponse. A successful one is re-emitted unchanged, while a
 * failed one becomes a ServerException carrying the status code, the message and any verification
 * or masked-mobile details from the payload. The filter methods examine a response in the calling
 * view. When the payload flags a weak password or sensitive fields to change, they hide loading,
 * store the token and open a dialog fragment whose result goes to the caller's callback. Their
 * boolean tells the caller to carry on (true) or to stop (false).
 */
package com.meituan.epassport.libcore.networkv2;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.component.SensetiveModifyFragmentV2;
import com.meituan.epassport.component.WeakPasswordFragmentV2;
import com.meituan.epassport.core.error.DialogFragmentProvider;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.base.network.model.DataBaseModel;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Rx Transformer，提供统一的Error处理
 */
public class RxTransformerV2 {
    /**
     * Shared redirect read by the PatchProxy guard at the top of each method and lambda here; the
     * anonymous OnSubscribe below declares its own field with this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("47f56a8de0b33d2cce5a0b8e10690ba4");
    }

    /**
     * 处理Response
     */
    public static <T> Observable.Transformer<EPassportApiResponse<T>, EPassportApiResponse<T>>
    handleResumeResult() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RxTransformerV2.changeQuickRedirect;
        // When PatchProxy reports support for this key, the dispatched result replaces the whole
        // body; the same guard pattern opens every method and lambda below.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "58076350da8f92cc4bfb0f4760ffda20", 4611686018427387904L)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "58076350da8f92cc4bfb0f4760ffda20");
        }
        // This lambda is what compose invokes for each observable it wraps, and it repeats the
        // guard on each of those calls.
        return observable -> {
            Object[] os1 = {observable};
            ChangeQuickRedirect changeQuickRedirect1 = RxTransformerV2.changeQuickRedirect;
            if (PatchProxy.isSupport(os1, null, changeQuickRedirect1, true, "2963890acbb5fbcd59ef1e2a28d05fd6", 4611686018427387904L)) {
                return (Observable) PatchProxy.accessDispatch(os1, null, changeQuickRedirect1, true, "2963890acbb5fbcd59ef1e2a28d05fd6");
            } else {
                // flatMap lets each response become either a one-item stream or an error stream,
                // so a failure ends the chain through onError rather than arriving as a value.
                return observable.flatMap(response -> {
                    Object[] os2 = {response};
                    ChangeQuickRedirect changeQuickRedirect2 = RxTransformerV2.changeQuickRedirect;
                    if (PatchProxy.isSupport(os2, null, changeQuickRedirect2, true, "bb231595f5991e5b931fdaefa6a6833d", 4611686018427387904L)) {
                        return (Observable) PatchProxy.accessDispatch(os2, null, changeQuickRedirect2, true, "bb231595f5991e5b931fdaefa6a6833d");
                    } else {
                        // Success emits the whole response, not just getData(), because the
                        // transformer's output type is still EPassportApiResponse<T>.
                        if (response.isSuccess()) {
                            return createData(response);
                        } else {
                            // The load-error string resource is passed into getStatusMessage, and
                            // the status code is kept so subscribers can branch on it.
                            ServerException e = new ServerException(response.getStatusCode(), response.getStatusMessage(StringUtils.getString(R.string.epassport_error_data_load)));
                            if (response.getData() != null) {
                                // A TokenBaseModel payload contributes only the masked mobile, and
                                // only when bizAcct exists and that value is non-empty.
                                if (response.getData() instanceof TokenBaseModel) {
                                    TokenBaseModel data = (TokenBaseModel) response.getData();
                                    if (data != null && data.getBizAcct() != null && !TextUtils.isEmpty(data.getBizAcct().getMaskMobile())) {
                                        e.setMaskMobile(data.getBizAcct().getMaskMobile());
                                    }
                                }
                                // Checked separately from the TokenBaseModel case, so a payload of
                                // both types gets both sets of fields; a payload of neither type
                                // leaves requestCode unset.
                                if (response.getData() instanceof DataBaseModel) {
                                    DataBaseModel data = (DataBaseModel) response.getData();
                                    if (data != null) {
                                        e.setExceptionData(data);
                                        if (data.getNeedVerity() != null) {
                                            // The same verifyRequestCode is stored as both request
                                            // code and captcha token; an empty code leaves both
                                            // untouched, but verifyType and secondVerify are still
                                            // copied.
                                            if (!TextUtils.isEmpty(data.getNeedVerity().getVerifyRequestCode())) {
                                                e.setRequestCode(data.getNeedVerity().getVerifyRequestCode());
                                                e.setCaptchaToken(data.getNeedVerity().getVerifyRequestCode());
                                            }
                                            e.setVerifyType(data.getNeedVerity().getVerifyType());
                                            e.setSecondVerify(data.getNeedVerity().isSecondVerify());
                                        } else {
                                            // Without a needVerity block the request code is set
                                            // to the empty string, as in the null-payload branch
                                            // below.
                                            e.setRequestCode("");
                                        }
                                    }
                                }
                            } else {
                                // A null payload leaves only the status code and message on the
                                // exception, plus an empty request code.
                                e.setRequestCode("");
                            }
                            // Returned as an error Observable so the exception reaches the
                            // subscriber's onError instead of being thrown inside flatMap.
                            return Observable.error(e);
                        }
                    }
                });
            }
        };
    }

    /**
     * Wraps one value in a cold Observable that emits it and completes on each subscription;
     * createData(response) yields onNext(response) then onCompleted.
     */
    private static <T> Observable<T> createData(T data) {
        Object[] os = {data};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "10c202120d1730abaa8b95c152eecf9c", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true, "10c202120d1730abaa8b95c152eecf9c");
        }
        return Observable.create(new Observable.OnSubscribe<T>() {
            // Shadows the outer static field, so the guard inside call reads this anonymous
            // class's redirect rather than RxTransformerV2's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Subscriber<? super T> subscriber) {
                Object[] os1 = {subscriber};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(os1, this, changeQuickRedirect2, false, "4ab93eb54bf843fcfc0fe89b6f10f29b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(os1, this, changeQuickRedirect2, false, "4ab93eb54bf843fcfc0fe89b6f10f29b");
                    return;
                }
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
     * 拦截弱密码连接显示弱密码修改Dialog和重置Token
     *
     * @param view                 网络回调的当前View
     * @param response             api接口返回的Bean
     * @param onNeedChangeCallback 拦截回调
     * @return true 没有拦截完成操作 false 已经拦截消耗
     */
    public static boolean filterWeakPassword(IView view, EPassportApiResponse<TokenBaseModel> response, Action1<TokenBaseModel> onNeedChangeCallback) {
        Object[] os = {view, response, onNeedChangeCallback};
        ChangeQuickRedirect changeQuickRedirect = RxTransformerV2.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "09fd964a3f8d7b0828f19e469aefb40e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "09fd964a3f8d7b0828f19e469aefb40e");
        }
        // A null view or finishing activity returns false, the same value as a shown dialog, so
        // the caller stops its normal handling when there is nowhere to show UI.
        if (view != null && !LifecycleUtils.isActivityFinish(view.getFragmentActivity())) {
            // Only a successful response whose payload flags needChangePassword is intercepted;
            // every other response falls through to return true.
            if (response != null && response.isSuccess() && response.getData() != null && response.getData().getNeedChange() != null
                    && response.getData().getNeedChange().isNeedChangePassword()) {
                view.hideLoading();
                // The token is stored before the dialog opens, so it is already saved whether or
                // not the user completes the password change.
                StoreDelegate.saveTokenInfo(view.getFragmentActivity(), response.getData());
                try {
                    FragmentManager supportFragmentManager = view.getFragmentActivity().getSupportFragmentManager();
                    // No argument bundle is passed, unlike the sensitive-field dialog. The lambda
                    // casts the dialog's result to TokenBaseModel, so onNeedChangeCallback must be
                    // non-null and the result must be of that type.
                    DialogFragmentProvider.of(supportFragmentManager,
                            WeakPasswordFragmentV2.class, o -> {
                                Object[] os1 = {o};
                                ChangeQuickRedirect changeQuickRedirect1 = RxTransformerV2.changeQuickRedirect;
                                if (PatchProxy.isSupport(os1, null, changeQuickRedirect1, false, "6fa6f3231145dfad4a1243b3e097db12", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(os1, null, changeQuickRedirect1, false, "6fa6f3231145dfad4a1243b3e097db12");
                                } else {
                                    onNeedChangeCallback.call((TokenBaseModel) o);
                                }
                            }, null);
                    return false;
                } catch (EpassportException e) {
                    // If the dialog cannot be shown, true lets the caller continue as though no
                    // change were required, although loading is already hidden and the token
                    // already saved.
                    return true;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Public entry for token responses: it checks that the view is usable, then unwraps the
     * payload for the shared sensitive-field check; unlike filterWeakPassword it does not require
     * isSuccess().
     */
    public static boolean filterSensitiveWords(IView view, EPassportApiResponse<TokenBaseModel> response, Action1<TokenBaseModel> onNeedChangeCallback) {
        Object[] os = {view, response, onNeedChangeCallback};
        ChangeQuickRedirect changeQuickRedirect = RxTransformerV2.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "5aa4c631a492b49521bcbd5a433cead5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "5aa4c631a492b49521bcbd5a433cead5");
        }
        if (view != null && !LifecycleUtils.isActivityFinish(view.getFragmentActivity())) {
            if (response != null && response.getData() != null) {
                return filterSensitiveWords(view, response.getData(), onNeedChangeCallback);
            } else {
                // A missing response or payload is not intercepted, so true lets the caller
                // continue.
                return true;
            }
        }
        // As in filterWeakPassword, an absent view or finishing activity returns false and nothing
        // is shown.
        return false;
    }

    /**
     * Same guards and return values as the token variant above, applied to a mobile-switch
     * response whose payload goes to the filterSensitiveWords overload.
     */
    public static boolean mobilefilterSensitiveWords(IView view, EPassportApiResponse<MobileSwitchResponse> response, Action1<TokenBaseModel> onNeedChangeCallback) {
        Object[] os = {view, response, onNeedChangeCallback};
        ChangeQuickRedirect changeQuickRedirect = RxTransformerV2.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "207b67e23c057ef4ce43308555a1e88d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "207b67e23c057ef4ce43308555a1e88d");
        }
        if (view != null && !LifecycleUtils.isActivityFinish(view.getFragmentActivity())) {
            if (response != null && response.getData() != null) {
                return filterSensitiveWords(view, response.getData(), onNeedChangeCallback);
            } else {
                return true;
            }
        }
        return false;

    }

    /**
     * 拦截需要修改的敏感信息，显示修改Dialog并保存Token
     *
     * @param view                 网络回调的当前View
     * @param response             api接口返回的数据
     * @param onNeedChangeCallback 拦截回调
     * @return true 没有拦截完成操作 false 已经拦截消耗
     */
    private static boolean filterSensitiveWords(IView view, TokenBaseModel response, Action1<TokenBaseModel> onNeedChangeCallback) {
        // Precondition: view must be non-null with a live activity, because it is dereferenced
        // here without a guard; both public callers check this before delegating.
        Object[] os = {view, response, onNeedChangeCallback};
        ChangeQuickRedirect changeQuickRedirect = RxTransformerV2.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "d6d572ffc7a5501f5241d5e80b29639f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "d6d572ffc7a5501f5241d5e80b29639f");
        }
        // Any one of the four change flags is enough; a payload with only needChangeName set is
        // intercepted and returns false.
        if (response != null && response.getNeedChange() != null &&
                (response.getNeedChange().isNeedChangeContact() ||
                        response.getNeedChange().isNeedChangeName() ||
                        response.getNeedChange().isNeedChangeLogin() ||
                        response.getNeedChange().isNeedChangeRepetition())) {
            view.hideLoading();
            StoreDelegate.saveTokenInfo(view.getFragmentActivity(), response);
            Bundle bundle = new Bundle();
            // The model reaches the dialog through its arguments under the key user;
            // putSerializable requires it to be Serializable.
            bundle.putSerializable("user", response);
            try {
                FragmentManager supportFragmentManager = view.getFragmentActivity().getSupportFragmentManager();
                // As with the weak-password dialog, the callback receives the dialog's result cast
                // to TokenBaseModel.
                DialogFragmentProvider.of(supportFragmentManager,
                        SensetiveModifyFragmentV2.class, o -> {
                            Object[] os1 = {o};
                            ChangeQuickRedirect changeQuickRedirect1 = RxTransformerV2.changeQuickRedirect;
                            if (PatchProxy.isSupport(os1, null, changeQuickRedirect1, false, "59786022f47d4b961dc12f7546d680b1", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(os1, null, changeQuickRedirect1, false, "59786022f47d4b961dc12f7546d680b1");
                            } else {
                                onNeedChangeCallback.call((TokenBaseModel) o);
                            }
                        }, bundle);
            } catch (EpassportException e) {
                // As in the weak-password path, a dialog failure returns true, so the caller goes
                // on as if no change were needed. Here the failure is also logged.
                e.printStackTrace();
                return true;
            }
            // The dialog is shown, so false tells the caller the response has been consumed.
            return false;
        }
        // A null payload, no needChange block, or all four flags false means there is nothing to
        // change, and the caller proceeds.
        return true;
    }
}
