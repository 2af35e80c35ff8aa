/*
 * Builds the DQA register network call from a RegisterRequest and wraps the reply's data in a
 * RegisterResult. createObservable casts the generic request, reads the device's local OneId and
 * calls DQAService.register, and transform turns the BaseResponse into the result. The two private
 * methods do the same two steps with typed parameters.
 */
package com.sankuai.meituan.retail.common.smile.dqa.net.register;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.smile.dqa.net.DQAService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.common.AppEnv;

import rx.Observable;

public final class RegisterPresenter extends UseCaseWithResponse {

    static {
        Paladin.record(4272632038223335582L);
    }

    public RegisterPresenter(String tag) {
        super(tag);
    }

    @Override
    @Nullable
    public final Observable createObservable(@NonNull BasePresenter3.Request2 request2) {
        // The cast needs the caller to pass a RegisterRequest; any other Request2 type throws
        // ClassCastException here.
        RegisterRequest request = (RegisterRequest) request2;
        // The OneId is read again on every call, so each request carries whatever value is stored
        // locally at that moment.
        String oneId = OneIdHandler.getInstance(AppEnv.getContext()).getLocalOneId();
        // The source and target types pass through unchanged, followed by a fixed number and the
        // platform string "android".
        return WMNetwork.getService(DQAService.class)
                .register(request.sourceType, request.targetType, 1000000, "android", oneId);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResult) {
        // A reply whose data is not RegisterResponseData fails the cast, and a null data field
        // gives a RegisterResult holding null.
        return new RegisterResult((RegisterResponseData) baseResult.data);
    }

    @Nullable
    private RegisterResult toResult(@NonNull BaseResponse<RegisterResponseData> baseResult) {
        return new RegisterResult(baseResult.data);
    }

    @Nullable
    private Observable<BaseResponse<RegisterResponseData>> requestRegister(@NonNull RegisterRequest request) {
        String oneId = OneIdHandler.getInstance(AppEnv.getContext()).getLocalOneId();
        return WMNetwork.getService(DQAService.class)
                .register(request.sourceType, request.targetType, 1000000, "android", oneId);
    }
}
