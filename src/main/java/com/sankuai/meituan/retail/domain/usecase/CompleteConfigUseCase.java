/*
 * Loads two sets of product-entry settings in parallel and merges them into one ResponseBean for
 * the presenter's callback. execute starts a validation-argument request and a name-pattern
 * request on the io scheduler. Each request turns its errors into an empty response and then
 * unwraps its payload, so a failed call still yields a value. zip combines the two values through
 * buildResponseBean, and dispatchResult hands the merged bean to the callback on the Android main
 * thread. Errors that still reach the subscriber end with callback.onComplete and no result.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.service.CompleteInfoService;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public final class CompleteConfigUseCase extends TaggedPresenter<CompleteConfigUseCase.Request2, CompleteConfigUseCase.Result2> {

    static {
        Paladin.record(1515628644596499147L);
    }

    @Keep
    public static class SpuNamePattern {
        public String context;
    }

    @Keep
    public static class ResponseBean {
        public String hint;
        public int maxSpuNameLength;
        public int maxInputPrice;
        public int maxWeight;
        public int defaultStock;
    }

    public static final class Request2 implements BasePresenter3.Request2 {
    }

    public static final class Result2 implements BasePresenter3.Response2 {
        public ResponseBean response;

        /**
         * Although private, dispatchResult can call this because the enclosing class may use a
         * nested class's private members.
         */
        private void setResponse(ResponseBean response) {
            this.response = response;
        }

        private ResponseBean getResponse() {
            return response;
        }
    }

    public CompleteConfigUseCase(String tag) {
        super(tag);
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // A null request is never read.
        execute(request);
    }


    private void execute(@Nullable Request2 request) {
        Observable<BaseResponse<List<ValidArg>>> validArgsSource = WMNetwork.getService(ApiService.class).getValidArgs();

        // onErrorReturn comes before flatMap, so a failed request reaches extractValidArgs as a
        // code-0 response and becomes an empty list, and zip can still emit.
        Observable<List<ValidArg>> validListSource = validArgsSource
                .onErrorReturn(this::emptyValidArgsOnError)
                .flatMap(this::extractValidArgs)
                .subscribeOn(Schedulers.io());


        Observable<SpuNamePattern> spuNamePatternSource = WMNetwork.getService(CompleteInfoService.class)
                .recommendSpuNamePattern()
                .onErrorReturn(this::emptyPatternOnError)
                .flatMap(this::extractSpuNamePattern)
                .subscribeOn(Schedulers.io());

        Func2<List<ValidArg>, SpuNamePattern, ResponseBean> transFunc =
                this::buildResponseBean;
        // zip pairs the first value of each source, so the merged bean waits for both requests;
        // observeOn moves onNext and onError to the main thread.
        Observable.zip(validListSource, spuNamePatternSource, transFunc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the chain fails, the callback gets only onComplete and no result;
                        // with a null callback nothing is notified.
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        dispatchResult(responseBean);
                    }
                });
    }


    private Observable<List<ValidArg>> extractValidArgs(BaseResponse<List<ValidArg>> baseResponse) {
        // Only a code-0 response contributes data; a non-zero code, a null response or null data
        // all become an empty list, so buildResponseBean never loops over null.
        List<ValidArg> validArgs = (baseResponse != null && baseResponse.code == 0) ? baseResponse.data : null;
        return Observable.just(validArgs == null ? new ArrayList<ValidArg>() : validArgs);
    }

    /**
     * Code 0 makes extractValidArgs accept this fallback, and any null data it holds becomes an
     * empty list there.
     */
    private BaseResponse<List<ValidArg>> emptyValidArgsOnError(Throwable throwable) {
        BaseResponse<List<ValidArg>> noValidArg = new BaseResponse<>();
        noValidArg.code = 0;
        return noValidArg;
    }

    /**
     * Fields stay 0 unless a matching code appears, and a later entry with the same code
     * overwrites an earlier one. For example, entries {code 17, maxLength 30} and {code 11,
     * regionMax 500} give maxSpuNameLength 30, maxInputPrice 500, maxWeight 0 and defaultStock 0.
     * hint becomes "" only when the pattern itself is null; a pattern whose context is null gives
     * a null hint.
     */
    private ResponseBean buildResponseBean(List<ValidArg> validArgs, SpuNamePattern spuNamePattern) {
        ResponseBean responseBean = new ResponseBean();
        responseBean.hint = spuNamePattern != null ? spuNamePattern.context : "";
        // validation codes: 16 weight, 17 spu name length, 11 price, 18 default stock
        for (ValidArg validArg : validArgs) {
            if (validArg == null) {
                continue;
            }
            if (validArg.code == 16) {
                responseBean.maxWeight = validArg.maxLength;
            } else if (validArg.code == 17) {
                responseBean.maxSpuNameLength = validArg.maxLength;
            } else if (validArg.code == 11) {
                responseBean.maxInputPrice = validArg.regionMax;
            } else if (validArg.code == 18) {
                responseBean.defaultStock = validArg.maxLength;
            }
        }
        return responseBean;
    }

    private Observable<SpuNamePattern> extractSpuNamePattern(RetailBaseResponse<SpuNamePattern> spuNamePatternRetailBaseResponse) {
        // A null or unsuccessful response emits a null pattern, which buildResponseBean turns into
        // an empty hint.
        SpuNamePattern spuNamePattern = spuNamePatternRetailBaseResponse != null && spuNamePatternRetailBaseResponse.isSuccess() ? spuNamePatternRetailBaseResponse.data : null;
        return Observable.just(spuNamePattern);
    }

    /**
     * Whatever isSuccess makes of this response, extractSpuNamePattern still emits one value for
     * it, so a failed pattern request does not stop the zip.
     */
    private RetailBaseResponse<SpuNamePattern> emptyPatternOnError(Throwable throwable) {
        RetailBaseResponse<SpuNamePattern> noSpuNamePattern = new RetailBaseResponse<>();
        noSpuNamePattern.code = 0;
        return noSpuNamePattern;
    }

    private void dispatchResult(ResponseBean responseBean) {
        // When the callback is null, the merged bean is dropped without being wrapped.
        if (callback != null) {
            Result2 result2 = new Result2();
            result2.setResponse(responseBean);
            callback.onResult(result2);
        }
    }
}
