package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.ApiException;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelApi;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelTemplate;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelInputSearchAppendableView;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

/**
 * The label requests of the older label screens. Each one gives the response's data; a response
 * with a nonzero code fails with an ApiException carrying it.
 */
public final class FoodLabelApiManager {
    private static final FoodLabelApiManager INSTANCE = new FoodLabelApiManager();

    private FoodLabelApiManager() {
    }

    public static FoodLabelApiManager getInstance() {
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

    /** The server's objection to value for the label, or an empty text when it is accepted. */
    public Observable<String> validateLabelValue(String labelName, String value) {
        return unwrap(api().validateInput(labelName, value));
    }

    /** Checks a custom label's name and value; an empty text means both are accepted. */
    public Observable<String> verifyCustomLabel(String name, String value) {
        return unwrap(api().validateInput(name, value));
    }

    public Observable<FoodLabelInputSearchAppendableView.RecommendResult> searchLabelValues(long labelId, long labelGroupId, String inputText) {
        return unwrap(api().searchLabelValues(labelId, labelGroupId, inputText));
    }

    /** Values of the label (labelId) in the category that match the keyword. */
    public Observable<ArrayList<FoodLabelKeyInfo>> searchLabelKeys(String keyword, long categoryId, long labelId) {
        return unwrap(api().inputRecommend(categoryId, keyword, labelId));
    }

    /** Values of the label (labelId) recommended for the product name in the category. */
    public Observable<ArrayList<FoodLabelKeyInfo>> recommendLabelKeys(long labelId, long categoryId, String productName) {
        return unwrap(api().labelRecommend(labelId, categoryId, productName));
    }

    /** The whole standard category tree as a flat list (each item names its parentId and level). */
    public Observable<ArrayList<FoodCategoryInfo>> categoryInfo() {
        return unwrap(api().categoryInfo());
    }

    /** The category path (first level first) recommended for the product name. */
    public Observable<ArrayList<FoodCategoryInfo>> categoryRecommend(String productName) {
        return unwrap(api().categoryRecommend(productName));
    }

    /** The labels of the category, each with its value tree. */
    public Observable<FoodLabelTemplate> labelTemplate(long categoryId) {
        return unwrap(api().labelTemplate(categoryId));
    }
}
