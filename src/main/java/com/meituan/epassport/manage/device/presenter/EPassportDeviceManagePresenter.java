/*
 * Drives the device management screen through two requests built the same way. getLoginDevice
 * fetches a page of logged-in devices for an access token, timestamp and page size, and
 * logoutByDevice signs out the device named by a uuid. Each call puts the view into its loading
 * state, sends the request through apiService on the io scheduler and reports back on the main
 * thread, hiding loading before handing over the result or the error. Both kinds of subscription
 * go into the one mSubscription, which onDestroy clears to stop any request still in flight.
 */
package com.meituan.epassport.manage.device.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.manage.device.contract.IEPassportDeviceManagePresenter;
import com.meituan.epassport.manage.device.contract.IEPassportDeviceManageView;
import com.meituan.epassport.manage.device.model.DeviceManageInfo;
import com.meituan.epassport.manage.network.IManagerApi;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportDeviceManagePresenter implements IEPassportDeviceManagePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every callback from both requests. Nothing here clears it, so it must stay usable
     * until onDestroy has run.
     */
    public IEPassportDeviceManageView mDeviceManageView;
    /**
     * One composite holds the subscriptions of both getLoginDevice and logoutByDevice, so a single
     * clear() cancels whichever of them are still pending.
     */
    public CompositeSubscription mSubscription;
    public IManagerApi apiService;

    static {
        Paladin.record(1686312323178526536L);
    }

    public EPassportDeviceManagePresenter(IEPassportDeviceManageView mDeviceManageView, IManagerApi apiService) {
        Object[] objArr = {mDeviceManageView, apiService};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a redirect for this constructor, accessDispatch handles the call
        // and the fields below are not assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b71867b27bcfd34dffa942cde42b2481", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b71867b27bcfd34dffa942cde42b2481");
            return;
        }
        this.mSubscription = new CompositeSubscription();
        this.mDeviceManageView = mDeviceManageView;
        this.apiService = apiService;
    }

    public EPassportDeviceManagePresenter(IEPassportDeviceManageView view) {
        // Falls back to the shared ManagerApiService instance. The two-argument constructor has
        // already set every field before the redirect check below runs.
        this(view, ManagerApiService.getInstance());
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44d6f69fbdfa200d54c259cd2baf82cc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "44d6f69fbdfa200d54c259cd2baf82cc");
        }
    }

    @Override // com.meituan.epassport.manage.device.contract.IEPassportDeviceManagePresenter
    public void getLoginDevice(String accessToken, long loginTimestamp, int pageSize) {
        Object[] objArr = {accessToken, new Long(loginTimestamp), new Integer(pageSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a85bbe28e9c63c5d658de6999e60db53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a85bbe28e9c63c5d658de6999e60db53");
            return;
        }
        // Same three keys as the login-log request; for example, (token, 1700000000, 20) yields
        // accessToken, a Long loginTimestamp and an Integer pageSize.
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("loginTimestamp", Long.valueOf(loginTimestamp));
        params.put("pageSize", Integer.valueOf(pageSize));
        // Shown before the request starts, and hidden again by whichever of onNext or onError is
        // called.
        this.mDeviceManageView.showLoading();
        // The network call runs on the io scheduler, and the callbacks are moved to the Android
        // main thread before they touch the view.
        this.mSubscription.add(this.apiService.getLoginDevice(params).compose(RxTransformer.handleResumeResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<DeviceManageInfo>>() { // from class: com.meituan.epassport.manage.device.presenter.EPassportDeviceManagePresenter.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.epassport.base.rx.AbstractSubscriber, rx.Observer
            public void onNext(EPassportApiResponse<DeviceManageInfo> loginLog) {
                Object[] objArr2 = {loginLog};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "95d6bd15777fdb3194a6d35b5d0c902c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "95d6bd15777fdb3194a6d35b5d0c902c");
                    return;
                }
                EPassportDeviceManagePresenter.this.mDeviceManageView.hideLoading();
                // With null data, only the loading state is hidden and the view hears neither
                // success nor failure, so it must not wait on one of them.
                if (loginLog.getData() != null) {
                    EPassportDeviceManagePresenter.this.mDeviceManageView.getLoginDeviceSuccess(loginLog.getData());
                }
            }

            @Override // com.meituan.epassport.base.rx.AbstractSubscriber, rx.Observer
            public void onError(Throwable t) {
                Object[] objArr2 = {t};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "cbf64f3558cfd33e41d40c93217f1dc9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "cbf64f3558cfd33e41d40c93217f1dc9");
                    return;
                }
                EPassportDeviceManagePresenter.this.mDeviceManageView.hideLoading();
                // The Throwable is forwarded as received, after loading is hidden.
                EPassportDeviceManagePresenter.this.mDeviceManageView.getLoginDeviceFailed(t);
            }
        })));
    }

    @Override // com.meituan.epassport.manage.device.contract.IEPassportDeviceManagePresenter
    public void logoutByDevice(String accessToken, String uuid) {
        Object[] objArr = {accessToken, uuid};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Like every other entry point here, a registered PatchProxy redirect replaces the whole
        // body, so neither the map nor the request is created.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8439559d76f745995988cbae951c0cc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8439559d76f745995988cbae951c0cc7");
            return;
        }
        // The map holds only strings here, unlike getLoginDevice, because both uuid and
        // accessToken are strings.
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("accessToken", accessToken);
        // Shown before subscribing and hidden in whichever callback the request ends with.
        this.mDeviceManageView.showLoading();
        this.mSubscription.add(this.apiService.logoutByDevice(params).compose(RxTransformer.handleResumeResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SelfSafeSubscriber(new AbstractSubscriber<EPassportApiResponse<NormalResponse>>() { // from class: com.meituan.epassport.manage.device.presenter.EPassportDeviceManagePresenter.2
            public static ChangeQuickRedirect changeQuickRedirect;

            // Unlike getLoginDevice, these callbacks have no PatchProxy check, and the response
            // body is not inspected at all.
            @Override // com.meituan.epassport.base.rx.AbstractSubscriber, rx.Observer
            public void onNext(EPassportApiResponse<NormalResponse> loginLog) {
                EPassportDeviceManagePresenter.this.mDeviceManageView.hideLoading();
                // Called for any response that reaches onNext, whatever its data holds, including
                // null data.
                EPassportDeviceManagePresenter.this.mDeviceManageView.logoutByDeviceSuccess();
            }

            @Override // com.meituan.epassport.base.rx.AbstractSubscriber, rx.Observer
            public void onError(Throwable t) {
                EPassportDeviceManagePresenter.this.mDeviceManageView.hideLoading();
                // Loading is hidden first, then the Throwable goes to the view unchanged.
                EPassportDeviceManagePresenter.this.mDeviceManageView.logoutByDeviceFailed(t);
            }
        })));
    }

    @Override // com.meituan.epassport.manage.device.contract.IEPassportDeviceManagePresenter
    public void onDestroy() {
        // Unsubscribes both kinds of pending request at once; the composite stays usable, so later
        // calls still start new requests.
        this.mSubscription.clear();
    }

    @Override // com.meituan.epassport.manage.device.contract.IEPassportDeviceManagePresenter
    public void onPause() {
    }

    @Override // com.meituan.epassport.manage.device.contract.IEPassportDeviceManagePresenter
    public void onHiddenChanged(boolean hidden) {
    }
}
