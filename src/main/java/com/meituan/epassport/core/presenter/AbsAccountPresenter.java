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
import com.meituan.epassport.core.error.YodaVerificationProvider;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ObservableUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

//use to account(password) login presenter shared parts, the account counterpart of AbsMobilePresenter
public abstract class AbsAccountPresenter implements IExecutor<AccountLoginInfo>, PassportObservableLoader.LoaderCallbacks<BizApiResponse<User>>, ControllerPresenter {

    protected AccountLoginInfo mLoginInfo;
    protected Map<String, String> mAccountMap = new HashMap<>();
    // written by AbsAccountPresenter_MembersInjector
    EPassportApi mPassportApi;
    private PassportObservableLoader<BizApiResponse<User>> mLoader;

    private ViewControllerOwner<BizApiResponse<User>> owner;
    private CompositeSubscription mCompositeSubscription;

    private SimpleDialogFragment.DialogListener<User> weakListener;
    //敏感词修改dialog回调监听
    private SimpleDialogFragment.DialogListener<User> senseListener;

    public AbsAccountPresenter(ViewControllerOwner<BizApiResponse<User>> owner) {
        this.owner = owner;
        mCompositeSubscription = new CompositeSubscription();
        weakListener = user -> {
            BizApiResponse<User> result = new BizApiResponse<>(user, null);
            if (filterSensitiveWords(result)) {
                owner.onPostSuccess(result);
            }
        };
        senseListener = user -> {
            if (isAlive()) {
                owner.onPostSuccess(new BizApiResponse<>(user, null));
            }
        };
    }

    @Override
    public void unSubscribe() {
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
        return ObservableUtil.appendParams((finger, uuid) -> execLogin(finger, uuid))
                .compose(RxTransformer.<User>handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(userBizApiResponse -> filterWeakPassword(userBizApiResponse))
                .filter(userBizApiResponse -> filterSensitiveWords(userBizApiResponse));
    }

    //设置指纹和uuid后生成请求
    final Observable<BizApiResponse<User>> execLogin(String finger, String uuid) {
        BizInitParams initParams = AccountGlobal.INSTANCE.getAccountParams();
        initParams.setFingerPrint(finger);
        initParams.setUuid(uuid);
        return generateRequest();
    }

    public Observable<BizApiResponse<User>> generateRequest() {
        return ApiHelper.getInstance().loginWithAccount(mAccountMap);
    }

    @Override
    public void execute() {
        if (mLoader == null) {
            mLoader = PassportObservableLoader.newInstance(this);
        }
        Subscription subscription = mLoader.start();
        if (subscription != null) {
            mCompositeSubscription.add(subscription);
        }
    }

    @Override
    public void execute(AccountLoginInfo loginInfo) {
        initPassportData(loginInfo);
        execute();
    }

    @Override
    public void execute(Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            initPassportData(mLoginInfo);
            mAccountMap.putAll(map);
        }
        execute();
    }

    public abstract void initPassportData(@NonNull AccountLoginInfo loginInfo);

    public abstract boolean isNeedWeakPassWord();

    public abstract boolean isNeedYoda();

    final boolean filterWeakPassword(BizApiResponse<User> userInfo) {
        if (!isNeedWeakPassWord()) {
            return true;
        }
        if (!isAlive()) {
            return false;
        }
        final boolean isWeak = userInfo != null &&
                userInfo.isSuccess() && userInfo.getData() != null && userInfo.getData().isWeakPassword();
        if (isWeak) {
            StoreDelegate.saveUserInfo(owner.getActivity(), userInfo.getData());
            try {
                DialogFragmentProvider.of(owner.getOwnerFragmentManager(), WeakPasswordFragment.class, weakListener, null);
                owner.dismissLoading();
                return false;
            } catch (EpassportException e) {
                return true;
            }
        }
        return true;
    }

    /**
     * 检查敏感词信息
     */
    public boolean filterSensitiveWords(BizApiResponse<User> user) {
        if (!isAlive()) {
            return false;
        }
        if (user == null || user.getData() == null) {
            return true;
        }
        User data = user.getData();
        boolean isSensitiveWords = data.getContactSensitive() == 1 ||
                data.getLoginSensitive() == 1 || data.getNameSensitive() == 1;
        if (isSensitiveWords) {
            StoreDelegate.saveUserInfo(owner.getActivity(), data);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", data);
            try {
                DialogFragmentProvider.of(owner.getOwnerFragmentManager(), SensetiveModifyFragment.class, senseListener, bundle);
            } catch (EpassportException e) {
                e.printStackTrace();
                return true;
            }
            owner.dismissLoading();
            return false;
        }
        return true;
    }

    @Override
    public void onNext(BizApiResponse<User> user) {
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
     * 需要Yoda验证时先拉起验证, 验证通过后带上request_code/response_code重新登录; 否则将异常信息展现给用户
     */
    @Override
    public void onFailed(Throwable e) {
        if (!isAlive()) {
            return;
        }
        owner.dismissLoading();
        if (isNeedYoda() && e instanceof ServerException) {
            YodaVerificationProvider.YodaMessage.Builder builder = YodaVerificationProvider.isNeedYoda((ServerException) e);
            if (builder.isNeedYoda()) {
                builder.fun2((requestCode, responseCode) -> {
                    Map<String, String> yodaMap = new HashMap<>();
                    yodaMap.put("request_code", requestCode);
                    yodaMap.put("response_code", responseCode);
                    execute(yodaMap);
                    return null;
                });
                try {
                    YodaVerificationProvider.of(owner.getActivity(), builder.build());
                    return;
                } catch (Exception ignored) {
                }
            }
        }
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
}
