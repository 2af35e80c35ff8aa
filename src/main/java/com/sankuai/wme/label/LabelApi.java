package com.sankuai.wme.label;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.label.api.ApiException;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelApi;
import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.api.FoodLabelTemplate;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

/**
 * Label requests over FoodLabelApi. Each call yields the response data; a response with a nonzero
 * code (or none) is turned into an ApiException error, which ApiException.handle reports.
 */
public final class LabelApi {
    private static final LabelApi INSTANCE = new LabelApi();

    private LabelApi() {
    }

    public static LabelApi getInstance() {
        return INSTANCE;
    }

    private static FoodLabelApi api() {
        return WMNetwork.getService(FoodLabelApi.class);
    }

    private static <T> Observable<T> unwrap(Observable<BaseResponse<T>> observable) {
        return observable.map(new Func1<BaseResponse<T>, T>() {
            @Override
            public T call(BaseResponse<T> response) {
                if (response == null || response.code != 0) {
                    throw ApiException.from(response);
                }
                return response.data;
            }
        });
    }

    /** The label info of one product (spu id). */
    public Observable<FoodLabelInfo> getFoodLabel(String spuId) {
        return unwrap(api().labelInfo(spuId));
    }

    /** Sensitive-word check of a custom name/value pair; an empty result means accepted. */
    public Observable<String> verifyCustomLabel(String name, String value) {
        return unwrap(api().validateInput(name, value));
    }

    /** Sensitive-word check of a value typed for a label; an empty result means accepted. */
    public Observable<String> verifyLabel(String labelName, String value) {
        return unwrap(api().validateInput(labelName, value));
    }

    /** Suggestions for the typed keyword under a label (categoryId is the source id). */
    public Observable<ArrayList<FoodLabelKeyInfo>> searchLabels(String keyword, long sourceId, long labelId) {
        return unwrap(api().inputRecommend(sourceId, keyword, labelId));
    }

    /** Recommended values for a label, given the product name. */
    public Observable<ArrayList<FoodLabelKeyInfo>> getRecommendLabels(long labelId, long sourceId, String productName) {
        return unwrap(api().labelRecommend(labelId, sourceId, productName));
    }

    /** The standard category tree (all levels in one list, linked by parentId). */
    public Observable<ArrayList<FoodCategoryInfo>> getCategories() {
        return unwrap(api().categoryInfo());
    }

    /** The category path the server recommends for a product name. */
    public Observable<ArrayList<FoodCategoryInfo>> recommendCategories(String productName) {
        return unwrap(api().categoryRecommend(productName));
    }

    /** The label template (labels with their value trees) of one category. */
    public Observable<FoodLabelTemplate> getLabelTemplate(long categoryId) {
        return unwrap(api().labelTemplate(categoryId));
    }
}
