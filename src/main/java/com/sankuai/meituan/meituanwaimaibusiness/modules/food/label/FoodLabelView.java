package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * A view that takes part in editing food labels: the label rows (one key and its chosen values),
 * the search input views (which show progress while a request runs) and the food editor screen
 * that hosts them. Each implementer overrides only the calls that apply to it.
 */
public interface FoodLabelView {

    /** Listener of the actions a label row offers. */
    interface ActionListener {
    }

    default void setData(@NonNull FoodLabelKeyInfo keyInfo, @NonNull ArrayList<FoodLabelValueInfo> valueInfos) {
    }

    default void setKeyInfo(@NonNull FoodLabelKeyInfo keyInfo) {
    }

    default void setValueInfos(@NonNull ArrayList<FoodLabelValueInfo> valueInfos) {
    }

    default void hideDivider() {
    }

    default ArrayList<FoodLabelValueInfo> getValueInfos() {
        return null;
    }

    default FoodLabelKeyInfo getKeyInfo() {
        return null;
    }

    default void setActionListener(ActionListener listener) {
    }

    default void showProgress(@StringRes int stringId) {
    }

    default void hideProgress() {
    }
}
