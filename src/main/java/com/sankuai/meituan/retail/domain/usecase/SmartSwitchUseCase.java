/*
 * Sends an on/off flag to the server's smart switch setting and wraps the reply. This use case
 * extends UseCaseWithResponse. createObservable turns the enabled flag of SmartSwitchParams into
 * an Rx Observable from the IMService network interface. transform maps the BaseResponse that the
 * Observable yields into a SmartSwitchResult by way of buildResult. Subscribing to the Observable
 * and delivering the result to a caller happen outside this class.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class SmartSwitchUseCase extends UseCaseWithResponse {

    /**
     * Static hook for the PatchProxy checks below; when a patch is reported, the call goes to the
     * patch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3748469143757652299L);
    }

    /**
     * Java requires the tag to go to the superclass first; the patch check comes after that, and
     * there is no further body for it to skip.
     */
    public SmartSwitchUseCase(String tag) {
        super(tag);
        Object[] objects = {tag};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "92bbd73947683d49d98f3b03d6f62ef2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "92bbd73947683d49d98f3b03d6f62ef2");
            return;
        }
    }

    /**
     * 创建Observable
     *
     * @param request 请求参数
     */
    @Nullable
    @Override
    public final Observable createObservable(@Nullable Request2 request) {
        // The request must be a non-null SmartSwitchParams: another type fails this cast, and null
        // fails on reading enabled below.
        SmartSwitchParams params = (SmartSwitchParams) request;

        Object[] objects = {params};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "98180d74f0a0c131bd6d92473d96e07d", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objects, this, redirectTarget, false, "98180d74f0a0c131bd6d92473d96e07d");
        }

        // Only the enabled flag is sent; the tag given to the constructor plays no part in this
        // call.
        return WMNetwork.getService(IMService.class).setSmartSwitch(params.enabled);
    }

    /**
     * 将Response转换成Result
     *
     * @param response 转换的基类
     * @return 转换后的Result
     */
    @Nullable
    @Override
    public final Response2 transform(@NonNull BaseResponse response) {
        Object[] objects = {response};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "36d0b9eefcf997213b40892b7925bf78", 4611686018427387904L)) {
            return (SmartSwitchResult) PatchProxy.accessDispatch(objects, this, redirectTarget, false,
                    "36d0b9eefcf997213b40892b7925bf78");
        }

        // The raw BaseResponse is passed to buildResult, whose parameter is BaseResponse<Object>,
        // as an unchecked conversion.
        return buildResult(response);
    }

    @Nullable
    private SmartSwitchResult buildResult(@NonNull BaseResponse<Object> response) {
        Object[] objects = {response};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "36d0b9eefcf997213b40892b7925bf78", 4611686018427387904L)) {
            return (SmartSwitchResult) PatchProxy.accessDispatch(objects, this, redirectTarget, false,
                    "36d0b9eefcf997213b40892b7925bf78");
        }

        // Only the data payload is kept; the response's code and msg are not copied into the
        // result.
        return new SmartSwitchResult(response.data);
    }

    /**
     * Builds the same IMService call as createObservable, but typed as
     * Observable<BaseResponse<Object>>.
     */
    @Nullable
    private Observable<BaseResponse<Object>> requestSmartSwitch(@Nullable SmartSwitchUseCase.SmartSwitchParams params) {
        Object[] objects = {params};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "98180d74f0a0c131bd6d92473d96e07d", 4611686018427387904L)) {
            return (Observable<BaseResponse<Object>>) PatchProxy.accessDispatch(objects, this, redirectTarget, false,
                    "98180d74f0a0c131bd6d92473d96e07d");
        }

        return WMNetwork.getService(IMService.class).setSmartSwitch(params.enabled);
    }

    /**
     * Immutable request: enabled is final and fixed when the params are built.
     */
    public static final class SmartSwitchParams implements Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final boolean enabled;

        public SmartSwitchParams(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Result whose data is typed Object and holds whatever the response's data field held,
     * including null.
     */
    public static final class SmartSwitchResult implements Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Object data;

        public SmartSwitchResult(Object data) {
            Object[] objects = {data};
            ChangeQuickRedirect redirectTarget = changeQuickRedirect;
            if (PatchProxy.isSupport(objects, this, redirectTarget,
                    false, "26b20dae545de6e838ad882e2a37e652", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objects, this, redirectTarget,
                        false, "26b20dae545de6e838ad882e2a37e652");
                return;
            }

            this.data = data;
        }
    }
}
