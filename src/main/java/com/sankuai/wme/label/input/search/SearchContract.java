package com.sankuai.wme.label.input.search;

import android.support.annotation.NonNull;

import com.sankuai.wme.label.ActivityHost;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.input.FoodLabelInputActivity;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * Contract of the label search screen: the chosen values as chips, the recommended values and the
 * suggestions for the typed keyword.
 */
public interface SearchContract {

    interface SearchView extends ActivityHost {
        void addItemView(FoodLabelKeyInfo data);

        void refreshSelectedItems(@NonNull ArrayList<FoodLabelKeyInfo> selectedList);

        void refreshRecommendItems(@NonNull ArrayList<FoodLabelKeyInfo> recommendItems);

        void refreshSugItemList(@NonNull ArrayList<FoodLabelKeyInfo> result);

        void removeSelectedView(@NonNull FoodLabelKeyInfo data);
    }

    interface SearchPresenter {
        void init(String spuId, String spuName, FoodLabelKeyInfo keyInfo, ArrayList<FoodLabelValueInfo> valueInfos,
                  FoodCategoryInfo categoryInfo);

        void searchSug(String keyword);

        void onSugItemSelected(FoodLabelKeyInfo item);

        void onRecommendItemSelected(FoodLabelKeyInfo item);

        void onSelectedItemRemoved(FoodLabelKeyInfo item);

        /** Hands the chosen values back to the host screen; true when it was done. */
        boolean save(FoodLabelInputActivity host);

        void destroy();
    }
}
