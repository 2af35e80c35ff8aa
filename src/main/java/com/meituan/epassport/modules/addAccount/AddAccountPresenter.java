/*
 * Adds another account to the app by logging in with credentials the user entered, then saving the
 * returned user. doLoginWithAccount fills mAccountLoginMap and hands this presenter to
 * PassportObservableLoader; the presenter supplies the request through getObservable and gets
 * results back through onSubscribe, onNext and onFailed. In the request chain, errors pass first
 * to a captcha handler and then to an SMS-verification check. A successful response is saved
 * through DataSourcePlugins and is dropped if that save fails. mAccountLoginMap is shared by the
 * request and both error handlers, so it must be filled before the loader starts.
 */
package com.meituan.epassport.modules.addAccount;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.core.PassportObservableLoader;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.CaptchaUtils;
import com.meituan.epassport.modules.login.AccountLoginContract;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.plugins.datasource.DataSourcePlugins;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddAccountPresenter implements PassportObservableLoader.LoaderCallbacks<BizApiResponse<User>>, AccountLoginContract.Presenter {
    // written by AddAccountPresenter_MembersInjector
    EPassportApi mEPassportApi;

    static {
        b.a("f4bd28897de83d710c51dbcf5d6d7959");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds each loader subscription so unSubscribe can cancel them all; clear() cancels and
     * removes them but leaves the composite usable for a later login.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Request parameters for the latest login attempt. The login call, the captcha handler and the
     * SMS branch all read this one map, so they always see the most recently entered account.
     */
    private Map<String, String> mAccountLoginMap;

    private AccountLoginContract.View mView;

    /**
     * onNext and onFailed cast this to FragmentActivity, so callers must pass an activity of that
     * type, or those callbacks throw ClassCastException.
     */
    private Context mContext;

    public AddAccountPresenter(AccountLoginContract.View view, Context context) {
        Object[] objArr = {view, context};
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        // When a patch redirect is installed for this method, the call is handed to it and the
        // body below is skipped; every method in this class begins with the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4f6a060361842d18da94e19d39a40618", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4f6a060361842d18da94e19d39a40618");
            return;
        }
        mAccountLoginMap = new HashMap<>();
        mView = view;
        mContext = context;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void doLoginWithAccount(AccountLoginInfo account) {
        Object[] objArr = {account};
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4493188352eafdd148feaa1bafba3dd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4493188352eafdd148feaa1bafba3dd4");
            return;
        }
        // The map must be filled before the loader starts, because the request built in
        // loginWithAccount reads it.
        initLoginAccount(account);
        Subscription subscription = PassportObservableLoader.newInstance(this).start();
        // start() may return null, so only a real subscription is tracked for cancelling.
        if (subscription != null)
            mSubscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8e19a4fffe514221136bb5a1973ce3f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8e19a4fffe514221136bb5a1973ce3f0");
            return;
        }
        mSubscriptions.clear();
    }

    private void initLoginAccount(AccountLoginInfo account) {
        Object[] objArr = {account};
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c4aaac2b7c7b844c5a60ba345803f3a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c4aaac2b7c7b844c5a60ba345803f3a2");
            return;
        }
        // Clearing first and then writing the five keys means every attempt sends exactly these
        // entries. Non-string values become text through + "", so a part type of 3 is sent as "3".
        // getLogin() and getPassword() must be non-null, since toString() is called on them.
        mAccountLoginMap.clear();
        mAccountLoginMap.put("login", account.getLogin().toString());
        mAccountLoginMap.put("password", account.getPassword().toString());
        mAccountLoginMap.put("part_type", account.getPartType() + "");
        mAccountLoginMap.put("part_key", account.getPartKey() + "");
        mAccountLoginMap.put("remember_password", account.getRememberPwd() + "");
    }

    final Observable<BizApiResponse<User>> loginWithAccount(String tag, String uuid) {
        Object[] objArr = {tag, uuid};
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3d9b1fcbce544e780f0467db010b9d3c", 4611686018427387904L)) {
            return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3d9b1fcbce544e780f0467db010b9d3c");
        }
        // The fingerprint tag and uuid go into the global BizInitParams rather than into the map,
        // so they are set on that shared object just before each request.
        BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
        params.setFingerPrint(tag);
        params.setUuid(uuid);
        return ApiHelper.getInstance()
                .loginWithAccount(mAccountLoginMap);
    }

    final Observable<BizApiResponse<User>> onErrorSmsVerify(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7635b8480273fa4bbf189d554e039a60", 4611686018427387904L)) {
            return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7635b8480273fa4bbf189d554e039a60");
        }
        // Only a ServerException with code 2002 is consumed here; every other error goes to the
        // Observable.error below.
        if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;

            // 2002: the server asks for SMS verification before logging in
            if (exception.code == 2002) {
                // Progress is hidden here because this branch produces no item, so onNext will
                // never hide it.
                mView.showProgress(false);
                mView.startSmsVerifyActivity(
                        mAccountLoginMap.get("login"),
                        mAccountLoginMap.get("password"),
                        exception.getMaskMobile(),
                        mAccountLoginMap.get("part_key"),
                        AccountGlobal.INSTANCE.getOriginalBgSource() + "",
                        mAccountLoginMap.get("part_type"));
                // An empty observable ends the stream with no item and no error. Save, onNext and
                // the error path are all skipped while the SMS screen takes over with the stored
                // login, password, part key and part type.
                return Observable.empty();
            }
        }

        // Re-emits the error unchanged, so the subscriber's failure path handles it.
        return Observable.error(throwable);
    }

    @Override
    public Observable getObservable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4729e1a2c518f61200d5ff9793e7d0f1", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4729e1a2c518f61200d5ff9793e7d0f1");
        }
        // The order matters. appendParams supplies the tag and uuid to loginWithAccount. Errors go
        // first to the captcha handler, and whatever that handler still fails with goes to the SMS
        // check. Both handlers run on the main thread because they drive the view. The filter runs
        // on an io thread, and the final observeOn moves delivery back to the main thread for
        // onNext and onFailed.
        return ObservableUtil.<BizApiResponse<User>>appendParams((tag, uuid) -> loginWithAccount(tag, uuid))
                .compose(RxTransformer.handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> confirmCaptchaOnError(throwable))
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> onErrorSmsVerify(throwable))
                .observeOn(Schedulers.io())
                .filter(accountLoginBean -> saveAccount(accountLoginBean))
                .observeOn(AndroidSchedulers.mainThread());
    }

    final Observable<BizApiResponse<User>> confirmCaptchaOnError(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2a567c664be5ce6e606372a2339a1580", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2a567c664be5ce6e606372a2339a1580");
        }
        // Passes the view, the error and the shared credential map to CaptchaUtils, whose returned
        // observable replaces the failed stream.
        return CaptchaUtils.CaptchaAccountLoginConfirm(mView, throwable, mAccountLoginMap);
    }

    final Boolean saveAccount(BizApiResponse<User> response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "41c08dfe8364ac705d7205dda840982f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "41c08dfe8364ac705d7205dda840982f");
        }
        User user = response.getData();
        // The boolean becomes the filter result in getObservable. When it is false, the response
        // is dropped, so onNext does not run for it.
        boolean result = DataSourcePlugins.getInstance().addAccount(user);
        if (!result) {
            // Hiding the progress and the toast are posted to the main looper because this method
            // runs off the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                // Progress is hidden here because a filtered-out response never reaches onNext.
                mView.showProgress(false);
                showAddAccountError();
            });
        }
        return result;
    }

    final void showAddAccountError() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "98df7894408916bbe4138e3ec36158ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "98df7894408916bbe4138e3ec36158ce");
            return;
        }
        // Shows a fixed failure message for the case where the login succeeded but storing the
        // account did not.
        ToastUtil.show(mContext, "账号添加失败，请稍后再试.");
    }

    @Override
    public void onNext(BizApiResponse<User> response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "564020e52101157dda22105f657a4ae0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "564020e52101157dda22105f657a4ae0");
            return;
        }
        // Hides the progress shown in onSubscribe, then passes the saved user to the add-account
        // hook with the context as its activity.
        mView.showProgress(false);
        User user = response.getData();
        EpassportPlugins.getInstance().getEpassportAccountaddHook().onSuccess((FragmentActivity) mContext, user);
    }

    @Override
    public void onFailed(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6006ae7a4da53854804a8f01b5758458", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6006ae7a4da53854804a8f01b5758458");
            return;
        }
        // BizErrorHelper reports the error through the view, and then the add-account hook is told
        // of the failure.
        mView.showProgress(false);
        BizErrorHelper.handleThrowable(mView, throwable);
        EpassportPlugins.getInstance().getEpassportAccountaddHook().onFailure((FragmentActivity) mContext, throwable);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSubscribe() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AddAccountPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ecdd70242c301cb8794eebb75a7f654", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ecdd70242c301cb8794eebb75a7f654");
            return;
        }
        // This is paired with showProgress(false) in onNext, in onFailed, in the SMS branch and
        // when saveAccount fails.
        mView.showProgress(true);
    }
}
