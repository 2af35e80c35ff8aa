/*
 * Drives the device-management screen by asking DeviceApi for the device list of a given tgt, or
 * to delete one device, and routing each outcome to the DeviceManageView. Both requests use the
 * same pipeline: RxHelper.singleModeThread, then a filter that turns a 401 status into
 * view.tokenExpired() and drops that response. A KNetObserver then stores its Disposable in the
 * inherited disposables, reports elapsed time to LoginEventTracker and calls the matching success
 * or failure method on the view. The view and the DeviceImpl instance are fixed at construction
 * and shared by all requests.
 */
package com.meituan.ssologin.presenter;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.api.DeviceApi;
import com.meituan.ssologin.biz.impl.DeviceImpl;
import com.meituan.ssologin.entity.response.DeleteDeviceResponse;
import com.meituan.ssologin.entity.response.DeviceBaseResponse;
import com.meituan.ssologin.entity.response.DeviceListResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.DeviceManageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

/**
 * 处理设备管理逻辑，如查询设备列表、删除设备
 */
public final class DevicePresenter extends BasePresenter2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5725129929445678023L);
    }

    /**
     * Target of every result callback and of tokenExpired; both requests also pass it to
     * RxHelper.singleModeThread.
     */
    public DeviceManageView view;

    /**
     * Source of both request streams, set to a new DeviceImpl by the constructor.
     */
    public DeviceApi api;

    public DevicePresenter(DeviceManageView view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = DevicePresenter.changeQuickRedirect;
        // If PatchProxy reports a replacement for this constructor, the call is dispatched there
        // and returns before view and api are assigned here.
        if (PatchProxy.isSupport(args, this, redirect, false, "3e94597622b5811c008354f4404c71d7",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3e94597622b5811c008354f4404c71d7");
            return;
        }
        this.view = view;
        this.api = new DeviceImpl();
    }

    /**
     * The result arrives later through onQueryDeviceListSuccess or onQueryDeviceListFailed, or
     * through tokenExpired for a 401 status, in which case neither of the other two is called.
     */
    public final void queryDeviceList(String tgt) {
        Object[] args = {tgt};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "949776040ac0d940d3fdf9f150f2ce2d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "949776040ac0d940d3fdf9f150f2ce2d");
            return;
        }
        // Captured by the observer so each timing report measures from the request to its outcome;
        // uptimeMillis does not jump when the wall clock is changed.
        final long startTime = SystemClock.uptimeMillis();
        api.queryDevices2(tgt)
                .compose(RxHelper.singleModeThread(view))
                .filter(createTokenFilter(view))
                .subscribe(new KNetObserver<DeviceBaseResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onStart(Disposable d) {
                        Object[] args = {d};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(args, this, redirect, false, "cfd3f71da881f860ec8b2c7c17367bf6",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, redirect, false, "cfd3f71da881f860ec8b2c7c17367bf6");
                            return;
                        }
                        // The in-flight subscription goes into the inherited disposables
                        // collection, which both requests share.
                        disposables.add(d);
                    }

                    @Override
                    public final void onResult(DeviceBaseResponse response) {
                        queryResult(response);
                    }

                    @Override
                    public final void onFailure(String s) {
                        Object[] args = {s};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(args, this, redirect, false, "92bd58d12282655ca44d5ec9792c1cc4",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, redirect, false, "92bd58d12282655ca44d5ec9792c1cc4");
                            return;
                        }
                        // A failure without a response is timed with code 3 instead of an HTTP
                        // status, and the view gets code -1 with the failure text.
                        LoginEventTracker.reportTiming("sso_get_device_list", 3, startTime);
                        view.onQueryDeviceListFailed(-1, s);
                    }

                    private void queryResult(DeviceBaseResponse response) {
                        Object[] args = {response};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(args, this, redirect, false, "93cb10503e1b9319ce72e7f7a229030a",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, redirect, false, "93cb10503e1b9319ce72e7f7a229030a");
                            return;
                        }
                        // The timing is tagged with the server status, so a 500 response is
                        // reported as 500 before the view hears of it.
                        LoginEventTracker.reportTiming("sso_get_device_list", response.getStatus(), startTime);
                        if (response.getStatus() == 200) {
                            // Only a 200 status treats the data payload as a DeviceListResponse;
                            // any other status takes the code and message from getError() instead.
                            view.onQueryDeviceListSuccess(((DeviceListResponse) response.getData()).getDevices());
                        } else {
                            view.onQueryDeviceListFailed(response.getError().getCode(), response.getError().getMessage());
                        }

                    }
                });
    }

    /**
     * deviceName is only forwarded to the api, while identifier is passed back through
     * onDeleteDeviceSuccess so the view receives which device was deleted.
     */
    public final void deleteDevice(String deviceName, final String identifier) {
        Object[] args = {deviceName, identifier};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "25a27f848f06bf557a448e4e07e24533",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "25a27f848f06bf557a448e4e07e24533");
            return;
        }
        final long startTime = SystemClock.uptimeMillis();
        api.deleteDevice2(deviceName, identifier)
                .compose(RxHelper.singleModeThread(view))
                .filter(createTokenFilter(view))
                .subscribe(new KNetObserver<DeviceBaseResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onStart(Disposable d) {
                        Object[] args = {d};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(args, this, redirect, false, "7292884c937bafd28c49a5689cbe1a77",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, redirect, false, "7292884c937bafd28c49a5689cbe1a77");
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public final void onResult(DeviceBaseResponse response) {
                        deleteResult(response);
                    }

                    @Override
                    public final void onFailure(String s) {
                        Object[] args = {s};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(args, this, redirect, false, "178247895519675edf62a936ef76f76c",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, redirect, false, "178247895519675edf62a936ef76f76c");
                            return;
                        }
                        // Same convention as the list query: timing code 3 and view code -1 when
                        // no response arrived.
                        LoginEventTracker.reportTiming("sso_device_delete", 3, startTime);
                        view.onDeleteDeviceFailed(-1, s);
                    }

                    private void deleteResult(DeviceBaseResponse response) {
                        Object[] args = {response};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(args, this, redirect, false, "aecc8a8be8a553d81461421c73f4e300",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, redirect, false, "aecc8a8be8a553d81461421c73f4e300");
                            return;
                        }
                        LoginEventTracker.reportTiming("sso_device_delete", response.getStatus(), startTime);
                        if (response.getStatus() == 200) {
                            view.onDeleteDeviceSuccess(identifier);
                        } else {
                            // Unlike the list query, a failed delete reports the HTTP status
                            // itself as the code and takes the message from the data payload cast
                            // to DeleteDeviceResponse, not from getError().
                            view.onDeleteDeviceFailed(response.getStatus(), ((DeleteDeviceResponse) response.getData()).getMsg());
                        }
                    }
                });
    }

    /**
     * A new predicate is built for each request, and it uses the view passed in rather than the
     * field.
     */
    private Predicate<DeviceBaseResponse> createTokenFilter(DeviceManageView view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9d9adc06242910f3e84a7c74cce93f48",
                4611686018427387904L)) {
            return (Predicate) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9d9adc06242910f3e84a7c74cce93f48");
        }
        return new Predicate<DeviceBaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean test(DeviceBaseResponse response) throws Exception {
                return checkToken(response);
            }

            private boolean checkToken(DeviceBaseResponse response) {
                Object[] args = {response};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "7c9f47ee91d1e456c944de6f269003fd",
                        4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                            "7c9f47ee91d1e456c944de6f269003fd");
                }
                // For a 401 the view is told through tokenExpired, and returning false removes the
                // response from the stream, so onResult and its timing report never run for it.
                if (response.getStatus() == 401) {
                    view.tokenExpired();
                    return false;
                }
                // Every other status, such as 403 or 500, passes on to onResult for its own
                // handling.
                return true;
            }
        };
    }
}
