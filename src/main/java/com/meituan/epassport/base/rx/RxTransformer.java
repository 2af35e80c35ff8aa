/*
 * Turns EPassport API responses into Rx streams and decides whether a login result can be shown
 * directly or must first go through a weak-password or sensitive-information dialog.
 * handleResumeResult is an Observable.Transformer: a successful response is re-emitted as the same
 * object, and a failed one becomes an error carrying a ServerException filled from the response
 * data. The filter methods unwrap a response to its TokenBaseModel and pass it to one worker per
 * check. Each worker persists the account and opens a dialog fragment, handing the caller's onNext
 * to that dialog. Every method and lambda first offers the call to PatchProxy and returns the
 * dispatched result instead of running its own body when PatchProxy.isSupport reports true.
 */
package com.meituan.epassport.base.rx;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.DialogFragmentProvider;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.manage.ManagerHelper;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.DataBaseModel;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.LogUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 用于将API返回值解析并发射至onNext或者onError
 */
public class RxTransformer {
    /**
     * Read by every PatchProxy.isSupport check in this class; the method bodies below run only
     * when that check reports false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7809721126132570260L);
    }

    /**
     * The returned transformer flatMaps each response. A successful response is wrapped by
     * createData and re-emitted unchanged. Any other response becomes Observable.error, so
     * downstream subscribers see server failures only through onError, never as an item.
     */
    public static <T> Observable.Transformer<EPassportApiResponse<T>, EPassportApiResponse<T>> handleResumeResult() {
        return new Observable.Transformer<EPassportApiResponse<T>, EPassportApiResponse<T>>() {
            @Override
            public Observable<EPassportApiResponse<T>> call(Observable<EPassportApiResponse<T>> observable) {
                Object[] os = {observable};
                ChangeQuickRedirect changeQuickRedirect = RxTransformer.changeQuickRedirect;
                if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "d18e1d2613bf40b35018b72a3dbd39db",
                        4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                            "d18e1d2613bf40b35018b72a3dbd39db");
                }
                return observable.flatMap((Func1<EPassportApiResponse<T>, Observable<EPassportApiResponse<T>>>) response -> {
                    Object[] os1 = {response};
                    ChangeQuickRedirect changeQuickRedirect1 = RxTransformer.changeQuickRedirect;
                    if (PatchProxy.isSupport(os1, null, changeQuickRedirect1, true, "5127e428d30fb01dc6eede23480bb435",
                            4611686018427387904L)) {
                        return (Observable) PatchProxy.accessDispatch(os1, null, changeQuickRedirect1, true,
                                "5127e428d30fb01dc6eede23480bb435");
                    }
                    // The "null" fallback affects only this log line. The ServerException below
                    // falls back to the localized load-failure string instead.
                    LogUtils.message("RxTransformer", "response code:" + response.getStatusCode() + " ,response message:" + response.getStatusMessage("null"));
                    if (response.isSuccess()) {
                        return createData(response);
                    } else {
                        // The status code and message are taken from the response. When the
                        // response carries no message, the localized data-load error string is
                        // used.
                        ServerException error = new ServerException(response.getStatusCode()
                                , response.getStatusMessage(StringUtils.getString(R.string.epassport_error_data_load)));
                        // With no data at all, the request code is reset to an empty string and
                        // nothing else is copied. Otherwise the data's runtime type decides which
                        // extra fields are copied onto the error.
                        if (response.getData() != null) {
                            // The two instanceof checks are independent rather than if/else, so
                            // data matching both types contributes both the masked mobile and the
                            // verification fields.
                            if (response.getData() instanceof TokenBaseModel) {
                                TokenBaseModel model = (TokenBaseModel) response.getData();
                                // The masked mobile is copied only when the business account
                                // exists and its value is non-empty, so an empty value is never
                                // set on the error.
                                if (model != null && model.getBizAcct() != null && !TextUtils.isEmpty(model.getBizAcct().getMaskMobile())) {
                                    error.setMaskMobile(model.getBizAcct().getMaskMobile());
                                }
                            }
                            if (response.getData() instanceof DataBaseModel) {
                                DataBaseModel model = (DataBaseModel) response.getData();
                                if (model != null) {
                                    // The whole model is attached as exception data, alongside the
                                    // individual fields copied from it below.
                                    error.setExceptionData(model);
                                    if (model.getNeedVerity() != null) {
                                        // The verify request code fills both the request code and
                                        // the captcha token, but only when it is non-empty. The
                                        // verify type, second-verify flag and ticket are copied
                                        // whenever the verification object exists, even if its
                                        // request code is empty.
                                        if (!TextUtils.isEmpty(model.getNeedVerity().getVerifyRequestCode())) {
                                            error.setRequestCode(model.getNeedVerity().getVerifyRequestCode());
                                            error.setCaptchaToken(model.getNeedVerity().getVerifyRequestCode());
                                        }
                                        error.setVerifyType(model.getNeedVerity().getVerifyType());
                                        error.setSecondVerify(model.getNeedVerity().isSecondVerify());
                                        error.setTicket(model.getTicket());
                                    } else {
                                        error.setRequestCode("");
                                    }
                                }
                            }
                        } else {
                            error.setRequestCode("");
                        }
                        // The error is returned as the inner Observable, so flatMap forwards it to
                        // onError and the outer stream terminates with it.
                        return Observable.error(error);
                    }
                });
            }
        };
    }

    /**
     * Wraps one value in an Observable that, on each subscription, emits it and then completes.
     * handleResumeResult passes the whole response here, not only its data.
     */
    private static <T> Observable<T> createData(final T data) {
        Object[] os = {data};
        ChangeQuickRedirect changeQuickRedirect = RxTransformer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c3253bd7e86181b800c545b9115315ca",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "c3253bd7e86181b800c545b9115315ca");
        }
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                Object[] os1 = {data, subscriber};
                ChangeQuickRedirect changeQuickRedirect1 = RxTransformer.changeQuickRedirect;
                if (PatchProxy.isSupport(os1, null, changeQuickRedirect1, true, "af6b504a7e4e3d98a17889eb2c51e602",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(os1, null, changeQuickRedirect1, true, "af6b504a7e4e3d98a17889eb2c51e602");
                    return;
                }
                // If the subscriber's onNext or onCompleted throws, the exception is routed to the
                // same subscriber's onError instead of escaping from create.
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
     * Variant for the phone-switch response. It returns false when the view is null or its
     * activity is finishing, and true when there is no data. Otherwise it runs the weak-password
     * check on the data, which is assigned directly to TokenBaseModel, so MobileSwitchResponse
     * must be a TokenBaseModel.
     */
    public static boolean mobileFilterWeakPassword(IView view, EPassportApiResponse<MobileSwitchResponse> response,
                                             Action1<TokenBaseModel> onNext) {
        Object[] os = {view, response, onNext};
        ChangeQuickRedirect changeQuickRedirect = RxTransformer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b15fb229d22a6e50cb3e06bca897c29a",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "b15fb229d22a6e50cb3e06bca897c29a");
        }

        // A missing view or a finishing activity yields false, the same value a caller gets when a
        // dialog is opened, so the caller does not go on to show the result.
        if (view == null || LifecycleUtils.isActivityFinish(view.getFragmentActivity())) {
            return false;
        }

        // A missing response or missing data yields true: there is nothing to check, so the result
        // can be shown directly.
        if (response == null || response.getData() == null) {
            return true;
        }

        TokenBaseModel token = response.getData();
        return filterWeakPassword(view, token, onNext);
    }

    /**
     * 对弱密码进行过滤.
     *
     * @param view   activity
     * @param data   返回的model
     * @param onNext action
     * @return true 是直接展示，false 则需要弹框编辑
     */
    public static boolean filterWeakPassword(IView view, EPassportApiResponse<TokenBaseModel> data,
                                             Action1<TokenBaseModel> onNext) {
        Object[] os = {view, data, onNext};
        ChangeQuickRedirect changeQuickRedirect = RxTransformer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "43c6fd2616d2822ee8e6f758179c3b06",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "43c6fd2616d2822ee8e6f758179c3b06");
        }
        // The view guard comes before the data guard. A dead screen therefore returns false even
        // when the response is empty.
        if (view == null || LifecycleUtils.isActivityFinish(view.getFragmentActivity())) {
            return false;
        }

        // A null response or null data returns true before the token worker is reached.
        if (data == null || data.getData() == null) {
            return true;
        }

        TokenBaseModel token = data.getData();
        return filterWeakPassword(view, token, onNext);
    }

    /**
     * 对弱密码进行过滤.
     *
     * @param view   activity
     * @param token 返回的model
     * @param onNext action
     * @return true 是直接展示，false 则需要弹框编辑
     */
    public static boolean filterWeakPassword(IView view, TokenBaseModel token,
                                             Action1<TokenBaseModel> onNext){
        Object[] os = {view, token, onNext};
        ChangeQuickRedirect changeQuickRedirect = RxTransformer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "ede9f7dfe39f7456736b33f5691a93a3",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "ede9f7dfe39f7456736b33f5691a93a3");
        }
        // Being public, this overload repeats the view check, since it can be called with a token
        // directly rather than through the response overloads.
        if (view == null || LifecycleUtils.isActivityFinish(view.getFragmentActivity())) {
            return false;
        }
        // Only the need-change-password flag leads to the dialog, and a null token or null
        // NeedChange counts as no change. For example, a token whose NeedChange reports
        // isNeedChangePassword true gives needChange true and ends in a false return. A null token
        // returns true.
        boolean needChange = token != null && token.getNeedChange() != null
                && token.getNeedChange() != null && token.getNeedChange().isNeedChangePassword();
        if (needChange) {
            // The loading indicator is hidden here because this path does not call onNext itself.
            // onNext is only handed to the dialog.
            view.hideLoading();

            // The account is persisted before the dialog is attempted. It therefore stays stored
            // even when opening the dialog throws and true is returned.
            EPassportPersistUtil.handleRelatedAccount(token);
            EPassportPersistUtil.setAccount(token);

            try {
                // The dialog class comes from the manager interface and onNext is passed on as its
                // callback. No Bundle is passed, unlike the sensitive-words dialog, which receives
                // the token under "user".
                DialogFragmentProvider.of(view.getFragmentActivity().getSupportFragmentManager()
                        , ManagerHelper.getManagerInterface().getWeakPasswordFragmentClass()
                        , onNext::call, null);
            } catch (EpassportException e) {
                // 弹窗失败直接返回
                return true;
            }

            // False means the caller must not show the result now; continuation goes through the
            // onNext handed to the dialog.
            return false;
        }
        return true;
    }


    /**
     * 对敏感词进行过滤
     *
     * @param view view
     * @param data data
     * @param onNext onNext
     * @return whether need show
     */
    public static boolean filterSensitiveWords(IView view, EPassportApiResponse<TokenBaseModel> data,
                                               Action1<TokenBaseModel> onNext) {
        Object[] os = {view, data, onNext};
        ChangeQuickRedirect changeQuickRedirect = RxTransformer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c1ccdbd75de969f6dc629c8b0281b1d0",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "c1ccdbd75de969f6dc629c8b0281b1d0");
        }

        // The view guard runs first, so a dead screen returns false even for an empty response.
        if (view == null || LifecycleUtils.isActivityFinish(view.getFragmentActivity())) {
            return false;
        }

        if (data == null || data.getData() == null) {
            return true;
        }

        TokenBaseModel token = data.getData();

        // The private worker has no view or lifecycle check of its own and relies on the check
        // made above.
        return filterSensitiveWords(view, token, onNext);
    }

    /**
     * 对敏感词进行过滤
     * @param view view
     * @param token data
     * @param onNext onNext
     * @return whether need show
     */
    public static boolean mobileFilterSensitiveWords(IView view, EPassportApiResponse<MobileSwitchResponse> token ,
                                               Action1<TokenBaseModel> onNext) {
        Object[] os = {view, token, onNext};
        ChangeQuickRedirect changeQuickRedirect = RxTransformer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "fe4eaa0e5f6a1be87d32db5dbdb46e4c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "fe4eaa0e5f6a1be87d32db5dbdb46e4c");
        }

        if (view == null || LifecycleUtils.isActivityFinish(view.getFragmentActivity())) {
            return false;
        }

        // Empty response or data means nothing to check, so the result can be shown directly.
        if (token == null || token.getData() == null) {
            return true;
        }

        // The MobileSwitchResponse payload is used as a TokenBaseModel, so the same private worker
        // serves both response kinds.
        TokenBaseModel data = token.getData();

        return filterSensitiveWords(view, data, onNext);
    }

    /**
     * 对敏感词进行过滤
     * @param view view
     * @param token data
     * @param onNext onNext
     * @return whether need show
     */
    private static boolean filterSensitiveWords(IView view, TokenBaseModel token ,
                                               Action1<TokenBaseModel> onNext){
        Object[] os = {view, token, onNext};
        ChangeQuickRedirect changeQuickRedirect = RxTransformer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "41c4ed6f083248ae6805ad973a12d64e",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "41c4ed6f083248ae6805ad973a12d64e");
        }
        // Any one of four flags (contact, name, login, repetition) requires the modify dialog. For
        // example, a token with only isNeedChangeName true still gives needChange true and a false
        // return. A null token or null NeedChange gives true.
        boolean needChange = token != null && token.getNeedChange() != null
                && (token.getNeedChange().isNeedChangeContact()
                || token.getNeedChange().isNeedChangeName()
                || token.getNeedChange().isNeedChangeLogin()
                || token.getNeedChange().isNeedChangeRepetition());

        if (needChange) {
            // hideLoading and getFragmentActivity are called here without a view check. Both
            // callers have already confirmed that the view exists and its activity is not
            // finishing.
            view.hideLoading();

            // The account is stored before the dialog is attempted, so it remains persisted even
            // if the dialog fails.
            EPassportPersistUtil.handleRelatedAccount(token);
            EPassportPersistUtil.setAccount(token);

            Bundle bundle = new Bundle();
            // The token travels to the dialog as a Serializable under the key "user", so
            // TokenBaseModel has to implement Serializable for this call to compile.
            bundle.putSerializable("user", token);
            try {
                DialogFragmentProvider.of(view.getFragmentActivity().getSupportFragmentManager()
                        , ManagerHelper.getManagerInterface().getSensitiveModifyFragmentClass()
                        , onNext::call, bundle);
            } catch (EpassportException e) {
                // A failed dialog is printed and treated as nothing to change. The caller then
                // shows the result directly, even though the account was already persisted above.
                e.printStackTrace();
                return true;
            }

            return false;
        }
        return true;
    }
}
