/*
 * Shared base for mobile-login presenters. execute() starts a lazily created
 * PassportObservableLoader on getObservable(), which sets the fingerprint and uuid, sends the
 * subclass's generateRequest(), and then passes the result through a weak-password filter and a
 * sensitive-word filter on the main thread. Results reach the owner through onNext or onFailed, or
 * later through a dialog listener when a filter held the response back. Loader subscriptions
 * collect in one CompositeSubscription for unSubscribe, and onDestroy drops the owner that isAlive
 * checks.
 */
package com.meituan.epassport.core.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.component.SensetiveModifyFragment;
import com.meituan.epassport.component.WeakPasswordFragment;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.core.IExecutor;
import com.meituan.epassport.core.PassportObservableLoader;
import com.meituan.epassport.core.basis.ControllerPresenter;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.error.DialogFragmentProvider;
import com.meituan.epassport.core.error.ExceptionHandler;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ObservableUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

//use to mobile login presenter shared parts
public abstract class AbsMobilePresenter implements IExecutor<MobileLoginInfo>, PassportObservableLoader.LoaderCallbacks<BizApiResponse<User>>, ControllerPresenter {
    // written by V2LoginMobilePresenter_MembersInjector/V2VerificationMobilePresenter_MembersInjector
    EPassportApi mEPassportApi;

    /**
     * Read by execute(Map), which hands the current value back to initLoginInfo.
     */
    protected MobileLoginInfo loginInfo;
    /**
     * Gets the entries of every non-empty execute(Map) call and is never cleared here, so keys
     * stay across calls and a repeated key takes the newest value.
     */
    protected Map<String, String> mobileMap = new HashMap<>();
    /**
     * Created on the first execute() and reused after that.
     */
    private PassportObservableLoader<BizApiResponse<User>> mLoader;

    private ViewControllerOwner<BizApiResponse<User>> owner;
    /**
     * Keeps each loader subscription so unSubscribe can cancel all of them. clear() leaves the
     * container usable for later calls.
     */
    private CompositeSubscription mCompositeSubscription;

    private SimpleDialogFragment.DialogListener<User> weakListener;
    //敏感词修改dialog回调监听
    private SimpleDialogFragment.DialogListener<User> senseListener;
    public AbsMobilePresenter(ViewControllerOwner<BizApiResponse<User>> owner){
        this.owner = owner;
        mCompositeSubscription = new CompositeSubscription();
        // Runs after the weak-password dialog gives back a user. The sensitive-word check runs
        // again, and success is sent only if no sensitive dialog was opened, because an opened
        // dialog reports through senseListener instead.
        weakListener = user -> {
            BizApiResponse<User> result = new BizApiResponse<>(user,null);
            if(!filterSensitiveWords(result)){
                //敏感词处理流程
            }else{
                owner.onPostSuccess(result);
            }
        };

        // Runs after the sensitive-word dialog. It sends success only while the owner is still
        // alive.
        senseListener = user -> {
            BizApiResponse<User> result = new BizApiResponse<>(user, null);
            if(!isAlive()){
                return;
            }else{
                owner.onPostSuccess(result);
            }
        };
    }

    @Override
    public void unSubscribe() {
        // The loading indicator is hidden here because a cancelled request may never reach onNext
        // or onFailed.
        owner.dismissLoading();
        mCompositeSubscription.clear();
    }

    @Override
    public void onDestroy() {
        this.owner = null;
    }

    @Override
    public boolean isAlive() {
       return Utils.isAlive(owner);
    }

    @Override
    public Observable<BizApiResponse<User>> getObservable() {
        // The order matters. observeOn moves the two filters onto the main thread because they
        // open dialog fragments. A false from either filter drops the response, so onNext is not
        // called for it.
        return ObservableUtil.appendParams((finger, uuid) -> execLogin(finger, uuid))
                .compose(RxTransformer.<User>handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                //dealing with weak password
                .filter(userBizApiResponse -> filterWeakPassword(userBizApiResponse))
                .filter(userBizApiResponse -> filterSensitiveWords(userBizApiResponse));
    }
    //设置指纹和uuid后生成请求
    final Observable<BizApiResponse<User>> execLogin(String finger, String uuid) {
        // Changes the shared global account params before generateRequest builds the request.
        BizInitParams initParams = AccountGlobal.INSTANCE.getAccountParams();
        initParams.setFingerPrint(finger);
        initParams.setUuid(uuid);
        return generateRequest();
    }
    //进行网络请求
    @Override
    public void execute() {
        if(mLoader == null){
            mLoader = PassportObservableLoader.newInstance(this);
        }

        // A null subscription is not added to the container.
        Subscription subscription = mLoader.start();
        if(subscription != null){
            mCompositeSubscription.add(subscription);
        }
    }

    public abstract boolean isNeedWeakPassWord();

    /**
     * Returns true to let the response through. The flag is off: true. The owner is gone: false. A
     * weak-password success: the user is saved, the dialog is shown, loading is hidden, false.
     * Creating the dialog throws: true, so login goes on normally.
     */
    final boolean filterWeakPassword(BizApiResponse<User> userInfo){
        if(!isNeedWeakPassWord()){
            return true;
        }

        if(!isAlive()){
            return false;
        }

        final boolean isWeak = userInfo != null &&
                userInfo.isSuccess() && userInfo.getData() != null && userInfo.getData().isWeakPassword();

        if (isWeak) {
            StoreDelegate.saveUserInfo(owner.getActivity(), userInfo.getData());
            try {
                callChangeDialog();
                owner.dismissLoading();
                return false;
            } catch (EpassportException e) {
                return true;
            }
        } else {
            return true;
        }
    }

    private void callChangeDialog() throws EpassportException {
        DialogFragmentProvider.of(owner.getOwnerFragmentManager(), WeakPasswordFragment.class, weakListener, null);
    }

    @Override
    public void onNext(BizApiResponse<User> user) {
        // Results that arrive after the owner is gone are ignored.
        if (!isAlive()) {
            return;
        }

        owner.dismissLoading();
        owner.onPostSuccess(user);
    }



    @Override
    public void onCompleted() {
    }

    /**
     * 将异常信息展现给用户
     *
     * @param e
     */
    @Override
    public void onFailed(Throwable e) {
        if (!isAlive()) {
            return;
        }

        owner.dismissLoading();
        // Shows the error to the user and returns the EpassportException that is passed on as the
        // failure.
        EpassportException epassportException = ExceptionHandler.showUserError(owner, e);
        owner.onPostFailure(epassportException);
    }

    /**
     * 订阅时显示加载
     */
    @Override
    public void onSubscribe() {
        owner.showLoading();
    }



    @Override
    public void execute(MobileLoginInfo loginInfo) {
        initLoginInfo(loginInfo);
        execute();
    }

    @Override
    public void execute(Map<String, String> map) {
        if(map != null && !map.isEmpty()){
            // Uses the loginInfo field as it already is. A null or empty map skips this step, and
            // the request runs with the earlier state.
            initLoginInfo(loginInfo);
            mobileMap.putAll(map);
        }

        execute();
    }

    public abstract void initLoginInfo(@NonNull MobileLoginInfo loginInfo);

    public abstract Observable<BizApiResponse<User>> generateRequest();


    /**
     * 检查敏感词信息
     */
    public boolean filterSensitiveWords(BizApiResponse<User> user) {
        // False when the owner is gone, so the filter drops the response. A null response or null
        // data passes through.
        if (!isAlive()) {
            return false;
        }
        if(user == null){
            return true;
        }
        User data = user.getData();
        if(data == null){
            return true;
        }

        // Any one of the three flags equal to 1 counts as sensitive.
        boolean isSensitiveWords = data.getContactSensitive() == 1 ||
                data.getLoginSensitive() == 1 || data.getNameSensitive() == 1;

        if (isSensitiveWords) {
            StoreDelegate.saveUserInfo(owner.getActivity(), user.getData());
            // If the dialog could not be shown, the response goes on as a normal success.
            if (!showChangeSensitiveDialog(data)) {
                return true;
            }
            owner.dismissLoading();
            return false;
        }
        return true;
    }

    public boolean showChangeSensitiveDialog(User userInfo) {
        Bundle bundle = new Bundle();
        // The dialog reads the user from the "user" key.
        bundle.putSerializable("user", userInfo);
        try {
            DialogFragmentProvider.of(owner.getOwnerFragmentManager(), SensetiveModifyFragment.class, senseListener, bundle);
        } catch (EpassportException e) {
            // The failure becomes a false return, which tells filterSensitiveWords to let the
            // response through.
            e.printStackTrace();
            return false;
        }
        return true;
    }


}
