/*
 * Fetches a quality alert for a product from QualityAlertService and wraps the result for the
 * presenter layer. A caller builds a RequestValue from three category ids, a product name and
 * optional SKUs. The constructor serializes the SKUs to JSON once, and createObservable sends that
 * JSON with the ids, the name and a scene code. transform then casts the response data to
 * QualityAlertBean and wraps it in QualityAlertResult. RequestSku holds the per-SKU fields and
 * turns null strings into empty ones.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.model.QualityAlertBean;
import com.sankuai.meituan.retail.service.QualityAlertService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.json.GsonProvider2;

import java.util.List;
import java.util.Objects;

import rx.Observable;

public final class GetQualityAlertUseCase extends UseCaseWithResponse {

    static {
        Paladin.record(-8286157884792295090L);
    }

    public GetQualityAlertUseCase(String cid) {
        super(cid);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // A null request yields a null observable and no call is made, while a request of any
        // other Request2 type fails this cast with ClassCastException.
        RequestValue requestValue = (RequestValue) request;
        if(requestValue == null){
            return null;
        }
        // Only skuListJson is sent, not requestSkuList, and the JSON is built only in the
        // constructor, so assigning the public list afterwards does not change what goes to the
        // service.
        return WMNetwork.getService(QualityAlertService.class).getQualityAlertResult(requestValue.firstCategoryId, requestValue.secondCategoryId,
                requestValue.thirdCategoryId, requestValue.productName, requestValue.skuListJson, requestValue.scene);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse qualityAlertBeanBaseResponse) {
        // The response data is expected to be a QualityAlertBean; data of another type throws
        // ClassCastException, while null data gives a result whose alertBean is null.
        return new QualityAlertResult((QualityAlertBean) qualityAlertBeanBaseResponse.data);
    }

    public static final class QualityAlertResult implements BasePresenter3.Response2 {
        public QualityAlertBean alertBean;

        public QualityAlertResult() {
        }

        public QualityAlertResult(QualityAlertBean alertBean) {
            this.alertBean = alertBean;
        }

        private QualityAlertBean getAlertBean() {
            return alertBean;
        }
    }

    @Keep
    public static class RequestValue implements BasePresenter3.Request2 {
        public long firstCategoryId;
        public long secondCategoryId;
        public long thirdCategoryId;
        public String productName;
        public List<RequestSku> requestSkuList;
        public String skuListJson;
        public int scene;

        public RequestValue() {
        }

        public RequestValue(long firstCategoryId, long secondCategoryId, long thirdCategoryId, String productName,
                            @Nullable List<RequestSku> requestSkuList, boolean isFuzzyScene) {
            this.firstCategoryId = firstCategoryId;
            this.secondCategoryId = secondCategoryId;
            this.thirdCategoryId = thirdCategoryId;
            this.productName = productName;
            this.requestSkuList = requestSkuList;
            // A null list and an empty list both become "[]", so they compare equal in equals and
            // hashCode.
            skuListJson = (requestSkuList == null || requestSkuList.isEmpty()) ? "[]" : GsonProvider2.getGson().toJson(requestSkuList);
            // Scene code sent to the service: 4 when isFuzzyScene is true, otherwise 3.
            this.scene = isFuzzyScene ? 4 : 3;
        }

        @NonNull
        public String getSpecificationValue(int index) {
            if (requestSkuList == null || requestSkuList.isEmpty() || index >= requestSkuList.size() || index < 0) {
                return "";
            }
            return requestSkuList.get(index).spec == null ? "" : requestSkuList.get(index).spec;
        }

        @NonNull
        public String getWeightValue(int index) {
            if (requestSkuList == null || requestSkuList.isEmpty() || index >= requestSkuList.size() || index < 0) {
                return "";
            }
            // Concatenating the double keeps its decimal form, so a weight of 500 comes back as
            // "500.0".
            return "" + requestSkuList.get(index).weight;
        }

        @NonNull
        public String getWeightUnitValue(int index) {
            if (requestSkuList == null || requestSkuList.isEmpty() || index >= requestSkuList.size() || index < 0) {
                return "";
            }
            return requestSkuList.get(index).weightUnit == null ? "" : requestSkuList.get(index).weightUnit;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            RequestValue that = (RequestValue) o;
            // Equality uses the ids, the name and the SKU JSON; scene and the list object are not
            // compared, so the same SKUs built with different scene flags are equal.
            return firstCategoryId == that.firstCategoryId &&
                    secondCategoryId == that.secondCategoryId &&
                    thirdCategoryId == that.thirdCategoryId &&
                    Objects.equals(productName, that.productName) &&
                    Objects.equals(skuListJson, that.skuListJson);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields that equals compares, which keeps the two consistent for
            // use in hashed collections.
            return Objects.hash(productName, skuListJson, firstCategoryId, secondCategoryId, thirdCategoryId);
        }
    }

    @Keep
    public static class RequestSku {
        public long productId;
        public String upc;
        public String spec;
        public String specUnit;
        public double weight;
        public String weightUnit;

        public RequestSku() {
        }

        /**
         * Null strings are stored as empty strings, so the serialized JSON and the spec and
         * weight-unit getters see "" rather than null.
         */
        public RequestSku(long productId, @Nullable String upc, @Nullable String spec, @Nullable String specUnit,
                          double weight, @Nullable String weightUnit) {
            this.productId = productId;
            this.upc = (upc == null ? "" : upc);
            this.spec = (spec == null ? "" : spec);
            this.specUnit = (specUnit == null ? "" : specUnit);
            this.weight = weight;
            this.weightUnit = (weightUnit == null ? "" : weightUnit);
        }
    }
}
