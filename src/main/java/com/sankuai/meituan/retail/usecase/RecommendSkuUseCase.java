/*
 * Fetches recommended SKU information for an SPU through the network service and wraps it for the
 * presenter layer. createObservable casts the request to RecommendSkuParams and builds the service
 * call from its type, categoryId, keyword, spuId and skuId. transform turns the BaseResponse that
 * the call yields into a RecommendSkuResult holding its data. The params class defines value
 * equality over those same five fields.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.model.RecommendProductSkus;
import com.sankuai.meituan.retail.service.RecommendSpecInfoService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Objects;

import rx.Observable;

/**
 * 推荐spu的sku信息
 */
public final class RecommendSkuUseCase extends UseCaseWithResponse {

    static {
        Paladin.record(-7446337436921019265L);
    }

    public RecommendSkuUseCase(String tag) {
        super(tag);
    }

    @Override
    @Nullable
    public Observable createObservable(@Nullable BasePresenter3.Request2 params) {
        // params must be a non-null RecommendSkuParams, since requestSkus reads its fields
        // directly. A null here fails with NullPointerException before any request is built, and
        // another Request2 type fails the cast.
        return requestSkus((RecommendSkuParams) params);
    }

    @Nullable
    @Override
    public BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // The cast to BaseResponse<RecommendProductSkus> is unchecked, so the response must come
        // from getRecommendSkuInfo. Its data is wrapped unchanged and may be null.
        return new RecommendSkuResult((((BaseResponse<RecommendProductSkus>) response).data));
    }

    @Nullable
    private RecommendSkuResult toResult(@NonNull BaseResponse<RecommendProductSkus> response) {
        return new RecommendSkuResult(response.data);
    }

    @Nullable
    private Observable<BaseResponse<RecommendProductSkus>> requestSkus(@Nullable RecommendSkuParams params) {
        // The arguments go to the service as type, categoryId, keyword, spuId, skuId; swapping
        // categoryId and spuId would still compile, since both are long.
        return WMNetwork.getService(RecommendSpecInfoService.class).getRecommendSkuInfo(params.type, params.categoryId, params.keyword, params.spuId, params.skuId);
    }

    /**
     * A fresh instance holds type 0, categoryId 0, spuId 0 and empty strings for keyword and
     * skuId. Callers fill it through the public fields or the public setters for categoryId and
     * spuId.
     */
    public static final class RecommendSkuParams implements BasePresenter3.Request2 {
        public int type = 0;
        public long categoryId = 0;
        public String keyword = "";
        public long spuId = 0;
        public String skuId = "";

        private RecommendSkuParams(int type, int shopType, long categoryId, String keyword, long spuId, long demo2, long demo3, long wmProductId, String skuId) {
            this.type = type;
            this.categoryId = categoryId;
            this.keyword = keyword;
            this.spuId = spuId;
            this.skuId = skuId;
        }

        public RecommendSkuParams() {

        }

        private void setType(int type) {
            this.type = type;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        private void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        private void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        private int getType() {
            return type;
        }

        private long getCategoryId() {
            return categoryId;
        }

        private String getKeyword() {
            return keyword;
        }

        private long getSpuId() {
            return spuId;
        }

        private String getSkuId() {
            return skuId;
        }

        /**
         * Compares all five request fields, with the numbers autoboxed and compared by value. For
         * example, two instances left at their defaults are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RecommendSkuParams that = (RecommendSkuParams) o;
            return Objects.equals(type, that.type) && Objects.equals(keyword, that.keyword) && Objects.equals(categoryId, that.categoryId) && Objects.equals(spuId, that.spuId) && Objects.equals(skuId, that.skuId);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, keeping equal params on equal
            // hashes.
            return Objects.hash(type, categoryId, keyword, spuId, skuId);
        }
    }

    public static final class RecommendSkuResult implements BasePresenter3.Response2 {

        /**
         * Holds the response data as received, so it is null when the server returned no data.
         */
        public RecommendProductSkus skus;

        public RecommendSkuResult(RecommendProductSkus skus) {
            this.skus = skus;
        }

        private RecommendProductSkus getSkus() {
            return skus;
        }
    }
}
