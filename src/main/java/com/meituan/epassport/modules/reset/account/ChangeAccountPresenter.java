/*
 * Sends an account-name change request and reports the outcome to the view. changeAccount builds
 * the request through ObservableUtil.appendParams, which hands a fingerprint and a uuid to a
 * callback. That callback records both on the global account params before asking ApiHelper for
 * the change call. The response passes through a filter that may save the user to the data source,
 * runs on the io scheduler, and is delivered on the ui scheduler. One of two handlers then hides
 * the progress and calls the view. Each request's subscription goes into a shared
 * CompositeSubscription that unSubscribe clears.
 */
package com.meituan.epassport.modules.reset.account;

import android.content.Context;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.plugins.datasource.DataSourcePlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class ChangeAccountPresenter implements ChangeAccountContract.Presenter {
    // written by ChangeAccountPresenter_MembersInjector
    EPassportApi mEPassportApi;
    static {
        PaladinResolver.register("940f97629fcba8f371313637c14767ef");
    }

    /**
     * The view given to the constructor. Every call into it below happens after observeOn, or in
     * doOnSubscribe on the caller's thread.
     */
    private ChangeAccountContract.View mView;

    private BaseSchedulerProvider mSchedulerProvider;
    /**
     * Holds one subscription per changeAccount call. Created in the constructor, and emptied
     * rather than closed by unSubscribe.
     */
    private CompositeSubscription mSubscriptions;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keeps the view and the schedulers and starts with an empty composite. No request is made
     * until changeAccount is called.
     */
    public ChangeAccountPresenter(ChangeAccountContract.View view, BaseSchedulerProvider schedulerProvider) {
        if (PatchProxy.isSupport(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "f663f92e5c6cabe20967c0cdf584dc68", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view, schedulerProvider}, this, changeQuickRedirect, false, "f663f92e5c6cabe20967c0cdf584dc68");
            return;
        }
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void changeAccount(String newAccount) {
        if (PatchProxy.isSupport(new Object[]{newAccount}, this, changeQuickRedirect, false, "b77e5ab0d837ec13e1a46f4f5451ac14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newAccount}, this, changeQuickRedirect, false, "b77e5ab0d837ec13e1a46f4f5451ac14");
            return;
        }
        // Declared final so the anonymous callback can capture it. The new name travels to
        // ApiHelper.changeAccount under the key newlogin.
        final HashMap<String, String> mNewAccountMap = new HashMap<>();
        mNewAccountMap.put("newlogin", newAccount);
        Subscription subscription = ObservableUtil
                .appendParams(new Func2<String, String, Observable<BizApiResponse<IntResult>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public Observable<BizApiResponse<IntResult>> call(String fp, String uuid) {
                        if (PatchProxy.isSupport(new Object[]{fp, uuid}, this, changeQuickRedirect, false, "a3dc515e4598ea49d3cea87d87211dbc", 4611686018427387904L)) {
                            return (Observable<BizApiResponse<IntResult>>) PatchProxy.accessDispatch(new Object[]{fp, uuid}, this, changeQuickRedirect, false, "a3dc515e4598ea49d3cea87d87211dbc");
                        }
                        // The fingerprint and uuid are written into the shared BizInitParams
                        // object before the request is created. They remain set there after this
                        // call returns.
                        BizInitParams accountParams = AccountGlobal.INSTANCE.getAccountParams();
                        accountParams.setFingerPrint(fp);
                        accountParams.setUuid(uuid);
                        return ApiHelper.getInstance()
                                .changeAccount(mNewAccountMap);

                    }
                }).filter(new Func1<BizApiResponse<IntResult>, Boolean>() {
                    @Override
                    public Boolean call(BizApiResponse<IntResult> bizApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{bizApiResponse}, null, changeQuickRedirect, true, "54ddcc85481312f79ecf987fec4d914a", 4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{bizApiResponse}, null, changeQuickRedirect, true, "54ddcc85481312f79ecf987fec4d914a");
                        }
                        // Every response passes. With an open database, a successful response
                        // also stores the account through addAccount first.
                        if (!BizThemeManager.THEME.isDatabaseOpened() || !bizApiResponse.isSuccess()){
                            return true;
                        }else{
                            Context context = EPassportSDK.getInstance().getContext();
                            // This runs on the io thread as part of the chain, after subscribeOn.
                            // An exception thrown by addAccount ends the stream and reaches the
                            // error handler below.
                            DataSourcePlugins.getInstance().addAccount(EPassportSDK.getInstance().getUser(context));
                            return true;
                        }
                    }
                })
                .observeOn(mSchedulerProvider.ui()) // 结果回到UI线程处理
                .subscribeOn(mSchedulerProvider.io()) // 请求在异步线程执行
                .doOnSubscribe(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bc3f7c3a006d28259364f400c9d1a4a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bc3f7c3a006d28259364f400c9d1a4a");
                            return;
                        }
                        mView.showProgress(true);
                    }
                })
                .subscribe(new Action1<BizApiResponse<IntResult>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void call(BizApiResponse<IntResult> result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "da9c31e064d99de9ada7b1e1e8241ff1", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "da9c31e064d99de9ada7b1e1e8241ff1");
                            return;
                        }
                        // Progress is hidden before the branch, so it clears on both success and
                        // failure responses.
                        mView.showProgress(false);
                        // A failed response is passed over whole, so the view can pick the message
                        // from it.
                        if (result.isSuccess()) {
                            mView.changeSuccess();
                        } else {
                            mView.changeFailed(result);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "d8c75276b81e40f24fc0c30727d23e5f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "d8c75276b81e40f24fc0c30727d23e5f");
                            return;
                        }
                        // Any Throwable lands here, whether from the network call or from
                        // addAccount in the filter, and each one is shown as the same network
                        // message.
                        mView.showProgress(false);
                        mView.showToast(R.string.network_unavailable_please_check);
                    }
                });
        // Each call adds its own entry, so two quick calls start two requests, and unSubscribe
        // cancels both together.
        mSubscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b600345155ad498d8ebeec932bb7dfb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b600345155ad498d8ebeec932bb7dfb");
            return;
        }
        // clear unsubscribes every held request but leaves the composite usable, so a later
        // changeAccount can still add and run a new one. CompositeSubscription.unsubscribe would
        // instead make later additions cancel at once.
        mSubscriptions.clear();
    }
}
