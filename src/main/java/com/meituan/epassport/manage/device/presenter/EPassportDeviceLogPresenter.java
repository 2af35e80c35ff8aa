/*
 * Drives the device login-log screen. getLoginLog packs an access token, a timestamp and a page
 * size into a parameter map, puts the view into its loading state and sends the request through
 * apiService on the io scheduler. The reply comes back on the main thread, where loading is hidden
 * before the view gets either the data or the error. Each request's subscription is added to
 * mSubscription, so onDestroy can cancel any still in flight. The view and the API are fixed at
 * construction and never replaced.
 */
package com.meituan.epassport.manage.device.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.device.contract.IEPassportDeviceLogPresenter;
import com.meituan.epassport.manage.device.contract.IEPassportDeviceLogView;
import com.meituan.epassport.manage.device.model.DeviceLogInfo;
import com.meituan.epassport.manage.network.IManagerApi;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportDeviceLogPresenter implements IEPassportDeviceLogPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never cleared here; callbacks reach it only while their subscription has not yet been
     * cleared by onDestroy.
     */
    public IEPassportDeviceLogView mDeviceLogView;
    /**
     * Created in the constructor. clear() unsubscribes every request added so far but leaves the
     * composite usable, so a getLoginLog call after onDestroy still adds and runs a new request.
     */
    public CompositeSubscription mSubscription;
    public IManagerApi apiService;

    static {
        Paladin.record(-4088499404850774827L);
    }

    public EPassportDeviceLogPresenter(IEPassportDeviceLogView mDeviceLogView, IManagerApi apiService) {
        Object[] objArr = {mDeviceLogView, apiService};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect registered for this constructor, the call goes to
        // accessDispatch and the three fields below are left unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72657050d342759666a7dee9936c0deb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "72657050d342759666a7dee9936c0deb");
            return;
        }
        this.mSubscription = new CompositeSubscription();
        this.mDeviceLogView = mDeviceLogView;
        this.apiService = apiService;
    }

    /**
     * Uses the shared ManagerApiService instance. The two-argument constructor runs first, so the
     * redirect check below comes after the fields are already set.
     */
    public EPassportDeviceLogPresenter(IEPassportDeviceLogView view) {
        this(view, ManagerApiService.getInstance());
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e779a424198f9b1e015898964a044ea", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1e779a424198f9b1e015898964a044ea");
        }
    }

    @Override // com.meituan.epassport.manage.device.contract.IEPassportDeviceLogPresenter
    public void getLoginLog(String accessToken, long loginTimestamp, int pageSize) {
        Object[] objArr = {accessToken, new Long(loginTimestamp), new Integer(pageSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same redirect check as the constructor: if one is registered, the request below is never
        // built or sent.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be7080b8618bddf83ebdfc9d9881959b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "be7080b8618bddf83ebdfc9d9881959b");
            return;
        }
        // loginTimestamp and pageSize are boxed so the map can hold them beside the token string.
        // For example, (token, 1700000000, 20) gives three entries: accessToken, loginTimestamp as
        // a Long and pageSize as an Integer.
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("loginTimestamp", Long.valueOf(loginTimestamp));
        params.put("pageSize", Integer.valueOf(pageSize));
        // Shown before subscribing, so it is matched by the hideLoading call in whichever of
        // onNext or onError runs.
        this.mDeviceLogView.showLoading();
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so every view method in the callbacks below runs on the UI thread.
        this.mSubscription.add(this.apiService.getLoginLog(params).compose(RxTransformer.handleResumeResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<DeviceLogInfo>>() { // from class: com.meituan.epassport.manage.device.presenter.EPassportDeviceLogPresenter.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.epassport.base.rx.AbstractSubscriber, rx.Observer
            public void onNext(EPassportApiResponse<DeviceLogInfo> loginLog) {
                Object[] objArr2 = {loginLog};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8fcb62660b015ac7db652273ebdd7e5c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "8fcb62660b015ac7db652273ebdd7e5c");
                    return;
                }
                EPassportDeviceLogPresenter.this.mDeviceLogView.hideLoading();
                // A response whose data is null only hides the loading state, and the view
                // receives neither getLoginLogSuccess nor getLoginLogFailed.
                if (loginLog.getData() != null) {
                    EPassportDeviceLogPresenter.this.mDeviceLogView.getLoginLogSuccess(loginLog.getData());
                }
            }

            @Override // com.meituan.epassport.base.rx.AbstractSubscriber, rx.Observer
            public void onError(Throwable t) {
                Object[] objArr2 = {t};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "6df7437099f045a9a46f937c0f5f50e3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "6df7437099f045a9a46f937c0f5f50e3");
                    return;
                }
                EPassportDeviceLogPresenter.this.mDeviceLogView.hideLoading();
                // Loading is hidden first, then the Throwable is passed on unchanged for the view
                // to report.
                EPassportDeviceLogPresenter.this.mDeviceLogView.getLoginLogFailed(t);
            }
        })));
    }

    @Override // com.meituan.epassport.manage.device.contract.IEPassportDeviceLogPresenter
    public void onDestroy() {
        // Unsubscribes every pending request, so none of their callbacks reach the view after this
        // point.
        this.mSubscription.clear();
    }

    @Override // com.meituan.epassport.manage.device.contract.IEPassportDeviceLogPresenter
    public void onPause() {
    }

    @Override // com.meituan.epassport.manage.device.contract.IEPassportDeviceLogPresenter
    public void onHiddenChanged(boolean hidden) {
    }
}
