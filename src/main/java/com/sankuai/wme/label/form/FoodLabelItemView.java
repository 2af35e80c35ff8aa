package com.sankuai.wme.label.form;

import android.support.annotation.NonNull;

import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * A row of the label edit form: one label key and the values chosen for it.
 */
public interface FoodLabelItemView {

    /**
     * Told when the row's action is tapped, with the row's key and its current values.
     */
    interface PeriodListener {
        void onAction(FoodLabelKeyInfo keyInfo, ArrayList<FoodLabelValueInfo> valueInfos);
    }

    void setLabelData(@NonNull FoodLabelKeyInfo keyInfo, @NonNull ArrayList<FoodLabelValueInfo> valueInfos);

    void setKeyInfo(@NonNull FoodLabelKeyInfo keyInfo);

    void setValueInfos(@NonNull ArrayList<FoodLabelValueInfo> valueInfos);

    void hideDivider();

    ArrayList<FoodLabelValueInfo> getValueInfos();

    FoodLabelKeyInfo getKeyInfo();

    void setActionListener(PeriodListener listener);
}
