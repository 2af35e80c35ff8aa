package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search;

import android.support.annotation.NonNull;

import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.FoodLabelInputActivity;
import com.sankuai.wme.label.ActivityHost;

import java.util.ArrayList;

/**
 * The label search screen: values of one label are found by typing or picked from recommendations
 * and kept as a list of chosen values.
 */
public interface FoodLabelSearchContract {

    interface FoodLabelSearchView extends ActivityHost {
        void addItemView(FoodLabelKeyInfo info);

        void refreshSelectedItems(@NonNull ArrayList<FoodLabelKeyInfo> items);

        void refreshRecommendItems(@NonNull ArrayList<FoodLabelKeyInfo> items);

        void refreshSugItemList(@NonNull ArrayList<FoodLabelKeyInfo> items);

        void removeSelectedView(@NonNull FoodLabelKeyInfo info);
    }

    interface FoodLabelSearchPresenter {
        void init(String spuId, String spuName, FoodLabelKeyInfo keyInfo, ArrayList<FoodLabelValueInfo> valueInfos, FoodCategoryInfo categoryInfo);

        void searchKeyword(String keyword);

        void selectLabel(FoodLabelKeyInfo info);

        void addRecommendLabel(FoodLabelKeyInfo info);

        void removeLabel(FoodLabelKeyInfo info);

        /** Hands the chosen values back to the caller; true when the save click is handled. */
        boolean save(FoodLabelInputActivity activity);

        /** Stops the requests still running. */
        void destroy();
    }
}
