/*
 * Sends an SMS verification-code request for a view controller and reports the outcome back to it.
 * Each execute variant passes caller input to the subclass through initInfo, merges extra
 * key-value pairs into retrieveCodeMap, and starts a PassportObservableLoader that calls back into
 * this presenter. getObservable gets fp and sign through ObservableUtil.appendParams, stores them
 * in the global account params, and then asks the subclass to build the request from the map. A
 * ServerException that needs Yoda verification opens the verification UI instead of failing, and
 * the codes it returns are merged into the map before the request runs again. Results reach the
 * owner only while isAlive reports true.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.core.IExecutor;
import com.meituan.epassport.core.PassportObservableLoader;
import com.meituan.epassport.core.basis.ControllerPresenter;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.error.ExceptionHandler;
import com.meituan.epassport.core.error.YodaVerificationProvider;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Description 发送验证码抽象类
 */
public abstract class AbsSendSMSPresenter<T, U> implements IExecutor<U>, PassportObservableLoader.LoaderCallbacks<BizApiResponse<T>>, ControllerPresenter {
    // written by V2SendSMSPresenter_MembersInjector/V2VerificationSMSPresenter_MembersInjector
    EPassportApi mEPassportApi;
    /**
     * Every method first asks PatchProxy whether to dispatch to a patch through this field, and
     * its own body runs only when that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key under which the request code from the Yoda callback is stored in the retry map.
     */
    private static final String REQUEST_CODE = "request_code";
    /**
     * Key under which the response code from the Yoda callback is stored next to the request code.
     */
    private static final String RESPONSE_CODE = "response_code";

    /**
     * Caller input handed back to initInfo by execute(Map) before a retry, which re-runs initInfo
     * with whatever value this field holds.
     */
    protected U info;
    /**
     * Created on the first execute and then reused, so every later execute restarts this same
     * loader.
     */
    private PassportObservableLoader<BizApiResponse<T>> sendLoader;

    /**
     * Request parameters gathered across calls. putAll replaces values on duplicate keys, and the
     * shown code never clears the map, so codes from an earlier Yoda round stay in place for later
     * requests.
     */
    protected Map<String, String> retrieveCodeMap;

    protected ViewControllerOwner<T> owner;
    /**
     * Collects the subscriptions returned by sendLoader.start so unSubscribe can cancel them all
     * at once.
     */
    private CompositeSubscription mCompositeSubscription;

    private int event;
    /**
     * Built by isNeedYoda and read immediately afterwards by onErrorYodaVerification when it opens
     * the verification UI.
     */
    private YodaVerificationProvider.YodaMessage mYodaMessage;
    /**
     * Set just before a Yoda-triggered retry so the next onSubscribe skips showLoading.
     * onSubscribe then resets it.
     */
    private boolean callFromYoda;

    public AbsSendSMSPresenter(ViewControllerOwner<T> viewControllerOwner, int event) {
        if (PatchProxy.isSupport(new Object[]{viewControllerOwner, new Integer(event)}, this, changeQuickRedirect, false, "d078bff206e7134c0570ba3bc37fe016", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{viewControllerOwner, new Integer(event)}, this, changeQuickRedirect, false, "d078bff206e7134c0570ba3bc37fe016");
        } else {
            this.retrieveCodeMap = new HashMap();
            this.owner = viewControllerOwner;
            this.event = event;
            this.mCompositeSubscription = new CompositeSubscription();
        }
    }

    /**
     * Subclass hook that receives caller input. Both execute(U) and execute(Map) call it before
     * starting the loader.
     */
    public abstract void initInfo(U u);

    /**
     * Subclass builds the actual send request from the accumulated parameter map.
     */
    public abstract Observable<BizApiResponse<T>> fetchData(Map<String, String> map);

    /**
     * Used as the function given to appendParams. It writes fp as the fingerprint and sign as the
     * uuid into the shared BizInitParams, so any code reading those global params afterwards sees
     * these values.
     */
    final Observable<BizApiResponse<T>> fetchData(String fp, String sign) {
            if (PatchProxy.isSupport(new Object[]{fp, sign}, this, changeQuickRedirect, false, "4f286a1501ee60328975e7968becad0e", 4611686018427387904L)) {
                return (Observable) PatchProxy.accessDispatch(new Object[]{fp, sign}, this, changeQuickRedirect, false, "4f286a1501ee60328975e7968becad0e");
            } else {
                BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
                params.setFingerPrint(fp);
                params.setUuid(sign);
                return this.fetchData(this.retrieveCodeMap);
            }
    }

    @Override
    public Observable<BizApiResponse<T>> getObservable() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cdf5f777722160b3843230c8e6a03df", 4611686018427387904L)) {
                return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cdf5f777722160b3843230c8e6a03df");
            } else {
                // Order matters here. appendParams supplies fp and sign, handleResumeResult
                // processes the responses, and onErrorResumeNext sits last so errors from both
                // earlier stages reach the Yoda handler.
                return ObservableUtil.appendParams(this::fetchData)
                        .compose(RxTransformer.handleResumeResult())
                        .onErrorResumeNext(this::onErrorYodaVerification);
            }
    }

    public Observable<BizApiResponse<T>> onErrorYodaVerification(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "b92b1e45e2adf10365878a261cbda0f4", 4611686018427387904L)) {
                return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "b92b1e45e2adf10365878a261cbda0f4");
            } else if (!this.isAlive()) {
                return Observable.error(throwable);
            } else {
                ServerException exception = null;
                // Only a ServerException can carry a Yoda requirement. Any other throwable is
                // re-emitted as it is.
                if (!(throwable instanceof ServerException)) {
                    return Observable.error(throwable);
                } else {
                    exception = (ServerException) throwable;
                    // isNeedYoda also builds mYodaMessage, so it has to run before
                    // YodaVerificationProvider.of reads that field.
                    if (isNeedYoda(exception)) {
                        try {
                            // Loading is dismissed first because the verification UI takes over
                            // the screen.
                            this.owner.dismissLoading();
                            YodaVerificationProvider.of(this.owner.getActivity(), this.mYodaMessage);
                            // The empty stream completes without onNext or an error, so the owner
                            // gets neither result now. The outcome arrives later through the retry
                            // started by the Yoda callback.
                            return Observable.empty();
                        } catch (Exception exception1) {
                            return Observable.error(throwable);
                        }
                    } else {
                        return Observable.error(exception);
                    }
                }
            }
    }

    private boolean isNeedYoda(ServerException exception) {
        if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "33ca50e4dccbbe19071aa89a4b763a3f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "33ca50e4dccbbe19071aa89a4b763a3f");
        } else {
            // The builder returned for this exception says whether Yoda verification is required.
            YodaVerificationProvider.YodaMessage.Builder yodaBuilder = YodaVerificationProvider.isNeedYoda(exception);
            if (yodaBuilder.isNeedYoda()) {
                // This callback is registered before build(), so the built message carries it. It
                // runs with the two codes once verification finishes.
                yodaBuilder.fun2((requestCode,responseCode)->{
                            if (PatchProxy.isSupport(new Object[]{requestCode,responseCode}, this, changeQuickRedirect, false, "116e52cf13fe4f2e5955c4ae87284259", 4611686018427387904L)) {
                                return (Void) PatchProxy.accessDispatch(new Object[]{requestCode,responseCode}, this, changeQuickRedirect, false, "116e52cf13fe4f2e5955c4ae87284259");
                            } else {
                                // The flag has to be set before execute, because execute leads to
                                // the retry's onSubscribe, which checks it.
                                callFromYoda = true;
                                Map<String, String> retrieveMap = new HashMap();
                                retrieveMap.put(REQUEST_CODE, requestCode);
                                retrieveMap.put(RESPONSE_CODE, responseCode);
                                // execute(Map) re-runs initInfo with info, merges the two codes
                                // into retrieveCodeMap, and restarts the loader.
                                execute(retrieveMap);
                                // The callback's return type is Void, so null is the only value it
                                // can return.
                                return null;
                            }
                        }
                );
                mYodaMessage = yodaBuilder.build();
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(BizApiResponse<T> tBizApiResponse) {
            if (PatchProxy.isSupport(new Object[]{tBizApiResponse}, this, changeQuickRedirect, false, "af32711cfcd8b1c345d070ca8bd009dc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{tBizApiResponse}, this, changeQuickRedirect, false, "af32711cfcd8b1c345d070ca8bd009dc");
            } else if (this.isAlive() && tBizApiResponse != null) {
                this.owner.dismissLoading();
                this.owner.onPostSuccess(tBizApiResponse.getData());
            }
    }

    @Override
    public void onFailed(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "a2c8dfa51bd376e8aef7dd551d91facf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "a2c8dfa51bd376e8aef7dd551d91facf");
            } else if (this.isAlive()) {
                this.owner.dismissLoading();
                // showUserError returns an EpassportException, and that exception is what
                // onPostFailure receives.
                EpassportException error = ExceptionHandler.showUserError(this.owner, throwable);
                this.owner.onPostFailure(error);
            }
    }

    @Override
    public void onSubscribe() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2e732fa733601e697599133ae5db191", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2e732fa733601e697599133ae5db191");
            } else {
                // For example, a normal execute finds the flag false and shows loading. A Yoda
                // retry finds it true, skips loading and sets it back to false, so the following
                // normal execute shows loading again.
                if(!this.callFromYoda){
                    this.owner.showLoading();
                }else {
                    this.callFromYoda = false;
                }

            }
    }

    @Override
    public void unSubscribe() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1da0e2eb7926f7335c80dc3fc9baefb6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1da0e2eb7926f7335c80dc3fc9baefb6");
            } else {
                // clear() unsubscribes the tracked subscriptions but keeps the composite usable,
                // so later execute calls can add new ones.
                this.mCompositeSubscription.clear();
                this.owner.dismissLoading();
            }
    }

    @Override()
    public void onDestroy() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8b313358924deb0c1314f62f2520bcb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8b313358924deb0c1314f62f2520bcb");
            } else {
                // Releases the reference to the view controller. isAlive is computed from this
                // field.
                this.owner = null;
            }
    }

    @Override
    public boolean isAlive() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56f39795edd908f762e910d3bc81352e", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56f39795edd908f762e910d3bc81352e");
            } else {
                return Utils.isAlive(this.owner);
            }
    }

    @Override
    public void execute(Map<String, String> keyValuePairs) {
            if (PatchProxy.isSupport(new Object[]{keyValuePairs}, this, changeQuickRedirect, false, "98bf9df78eb9f0ffbd384461d10c7a9a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{keyValuePairs}, this, changeQuickRedirect, false, "98bf9df78eb9f0ffbd384461d10c7a9a");
            } else {
                // A null or empty map skips initInfo and the merge, so the request simply restarts
                // with the current retrieveCodeMap.
                if (keyValuePairs != null && !keyValuePairs.isEmpty()) {
                    this.initInfo(this.info);
                    // The pairs are merged after initInfo runs, so on duplicate keys the incoming
                    // values replace the earlier ones.
                    this.retrieveCodeMap.putAll(keyValuePairs);
                }
                this.execute();
            }
    }

    @Override
    public void execute() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cd89bd9dec5f2c5b1eb9dc60cea8325", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cd89bd9dec5f2c5b1eb9dc60cea8325");
            } else {
                if (this.sendLoader == null) {
                    this.sendLoader = PassportObservableLoader.newInstance(this);
                }
                // Calling start() again on an existing loader issues a new request through
                // getObservable.
                Subscription subscription = this.sendLoader.start();
                // start() may return null, and only non-null subscriptions are tracked for
                // cancellation.
                if (subscription != null) {
                    this.mCompositeSubscription.add(subscription);
                }
            }
    }

    @Override()
    public void execute(U obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "befee9c9bd62818a773ae05f45be4609", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "befee9c9bd62818a773ae05f45be4609");
            } else {
                // obj is passed only to initInfo. This method does not assign it to info.
                this.initInfo(obj);
                this.execute();
            }
    }
}
