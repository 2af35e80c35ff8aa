/*
 * Sends the products the user selected to the server for verification and wraps the verified
 * result. createObservable serializes the product list to JSON and posts it together with a source
 * code and a flag read from the shop's local preferences. convert puts the reply's data into a
 * VerifyResult2. Errors go through onError, which adds nothing to the base class handling.
 */
package com.sankuai.meituan.retail.rubikCube.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.NetworkPresenter;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeVerifiedBean;
import com.sankuai.meituan.retail.rubikCube.domain.service.RubikCubeService;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

import rx.Observable;

/**
 * 魔方 - 校验选中的商品数据
 */
public final class RubikCubeVerifyUseCase extends NetworkPresenter<RubikCubeVerifyUseCase.VerifyParams,
        RubikCubeVerifyUseCase.VerifyResult2, RetailBaseResponse<RubikCubeVerifiedBean>> {

    @Override
    public final Observable createObservable(@Nullable VerifyParams request) {
        return requestVerify(request);
    }

    @Override
    public final VerifyResult2 convert(@NonNull RetailBaseResponse<RubikCubeVerifiedBean> response) {
        return toVerifyResult(response);
    }

    @Override
    public final void onError(@NonNull ResponseWrapper wrapper) {
        // Only delegates, so error handling is exactly that of NetworkPresenter.
        super.onError(wrapper);
    }

    public static final class VerifyResult2 implements BasePresenter3.Response2 {
        public RubikCubeVerifiedBean verifiedBean;

        public VerifyResult2(RubikCubeVerifiedBean verifiedBean) {
            this.verifiedBean = verifiedBean;
        }
    }

    public static final class VerifyParams implements BasePresenter3.Request2 {
        /**
         * Serialized in full to JSON as the spuVoList form field, so the field names of
         * RubikCubeProduct shape the request body.
         */
        public List<RubikCubeProduct> products;
        public int source;

        public VerifyParams(List<RubikCubeProduct> products, int source) {
            this.products = products;
            this.source = source;
        }
    }

    public RubikCubeVerifyUseCase(String bizKey) {
        super(bizKey);
    }

    private VerifyResult2 toVerifyResult(@NonNull RetailBaseResponse<RubikCubeVerifiedBean> response) {
        // response.data is passed through unchecked, so VerifyResult2 may hold a null bean.
        return new VerifyResult2(response.data);
    }

    private Observable<RetailBaseResponse<RubikCubeVerifiedBean>> requestVerify(@Nullable VerifyParams req) {
        // These defaults mean a null request still issues the verify call, with an empty product
        // string and source 0, instead of returning null as the list use cases do.
        String spuVoList = "";
        int source = 0;
        if (req != null) {
            // The cast gives the argument the static type Object, which fixes which toJson
            // overload the compiler picks.
            spuVoList = ProductUtil.toJson((Object) req.products);
            source = req.source;
        }
        // The autoFillTag value is read from the shop-scoped local preferences each time a request
        // is built, so a change to that flag affects the next verify call.
        final LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        return WMNetwork.getService(RubikCubeService.class)
                .verifySelectedData(spuVoList, localSP.isHasShowCompleteRubikCubeTips(), source);
    }
}
