/*
 * Defines the view and presenter contracts for a city selection tree list, adding selection
 * update, read-back, confirm and refresh to the generic tree-list contract.
 */
package com.sankuai.meituan.retail;

import android.view.View;

import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.treelist.TreeListContract;

public interface CityContract {

    public interface CityView extends TreeListContract.View {
        void updateCitySelection(boolean z, CityBean cityBean);

        CityBean getSelectedCity();
    }

    public interface Presenter extends TreeListContract.Presenter {
        void onCityConfirm(View view);

        void refresh();
    }

}
