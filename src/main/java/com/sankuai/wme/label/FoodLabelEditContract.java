package com.sankuai.wme.label;

import android.app.Activity;
import android.content.Context;

import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contract of the label edit screen (FoodLabelEditActivity): the presenter fills the screen's view
 * model (recommended categories, the chosen category path, the category's required and other
 * labels, the chosen values) and returns the edited labels.
 */
public interface FoodLabelEditContract {

    interface View {
        Context getContext();

        Activity getActivity();
    }

    interface Presenter {
        FoodLabelEditViewModel getViewModel();

        /** Starts editing the labels of the food spuId named spuName; labelInfo may be null. */
        void init(String spuName, String spuId, FoodLabelInfo labelInfo);

        /** Lets the user pick the category from the whole category tree. */
        void onCategoryClicked();

        /** A recommended category was tapped. */
        void selectCategory(FoodCategoryInfo categoryInfo);

        /** Takes the recommended values (keyed by the label id as text) as the chosen ones. */
        void applyRecommends(HashMap<String, ArrayList<FoodLabelValueInfo>> recommends);

        /** Hands the edited labels back to the caller of activity and closes it. */
        void save(Activity activity);

        void destroy();
    }
}
