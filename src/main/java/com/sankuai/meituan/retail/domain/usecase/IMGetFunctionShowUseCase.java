/*
 * Asks the IM service which chat functions are switched on and turns the answer into a
 * FunctionShowResponse. The two overrides are the hooks of UseCaseWithResponse: createObservable
 * casts the request and builds the network Observable from its type code, and transform casts the
 * returned BaseResponse and wraps its data. The Type annotation limits the codes callers may pass
 * to the two it lists.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.IMFunctionShow;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;

public final class IMGetFunctionShowUseCase extends UseCaseWithResponse {

    public static final class FunctionShowRequest implements Request2 {
        public final int type;

        public FunctionShowRequest(@Type int type) {
            this.type = type;
        }
    }

    public static final class FunctionShowResponse implements Response2 {
        public IMFunctionShow functionShow;

        public FunctionShowResponse(IMFunctionShow functionShow) {
            this.functionShow = functionShow;
        }
    }

    public IMGetFunctionShowUseCase(@NonNull String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable final Request2 request2) {
        // Any Request2 other than a FunctionShowRequest fails here with ClassCastException.
        return fetchFunctionShow((FunctionShowRequest) request2);
    }

    /**
     * The generic cast is unchecked, so if data is not an IMFunctionShow the ClassCastException
     * appears only when wrapFunctionShow reads it.
     */
    @Nullable
    @Override
    public final Response2 transform(@NonNull BaseResponse baseResponse) {
        //noinspection unchecked
        return wrapFunctionShow((BaseResponse<IMFunctionShow>) baseResponse);
    }

    @Nullable
    private FunctionShowResponse wrapFunctionShow(@NonNull final BaseResponse<IMFunctionShow> baseResponse) {
        return new FunctionShowResponse(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<IMFunctionShow>> fetchFunctionShow(@Nullable final FunctionShowRequest request2) {
        // WMNetwork supplies the IMService implementation, and the request's type code, for
        // example -1 to ask for all switches, is the only argument.
        return WMNetwork.getService(IMService.class)
                .getFunctionShow(request2.type);

    }

    /**
     * SOURCE retention means only build-time lint checks the value; at runtime type is a plain int
     * and any number passes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.TYPE_ALL, Type.TYPE_SMART_REPLY})
    public @interface Type {
        /**
         * 获取所有的开关
         */
        int TYPE_ALL = -1;
        /**
         * 智能回答
         */
        int TYPE_SMART_REPLY = 1;
    }
}
