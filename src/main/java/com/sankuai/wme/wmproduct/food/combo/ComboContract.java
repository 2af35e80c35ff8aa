/*
 * Sets out the contract between a combo section's presenter and its view. The view receives its
 * presenter through bindPresenter. The presenter takes SPU data and property values, can validate,
 * save, reset and report changes, and drives the view's selected index, editability, visibility,
 * title and loading state.
 */
package com.sankuai.wme.wmproduct.food.combo;

import com.sankuai.wme.wmproductapi.data.WmProductLabelVo;
import com.sankuai.wme.wmproductapi.data.WmProductPropertiesValue;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.List;

public interface ComboContract {
    interface ComboPresenter {
        boolean isValid();

        void save();

        void bindSpu(WmProductSpuVo spuVo);

        void bindProperties(List<WmProductPropertiesValue> propertiesValues);

        boolean isChanged();

        WmProductLabelVo getLabel();

        void selectItem(int selectIndex);

        void setEnabled(boolean enabled);

        void reset();

        void setSaving(boolean saving);
    }

    interface ComboView {
        void bindPresenter(ComboPresenter presenter);

        void showIndex(int selectIndex);

        void setEditable(boolean enabled);

        void setVisible(boolean visible);

        void showTitle(String title);

        void setLoading(boolean loading);
    }
}
