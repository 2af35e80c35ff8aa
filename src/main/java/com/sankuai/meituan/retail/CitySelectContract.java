/*
 * Declares the contract between a city-picking view and its presenter: the presenter handles city
 * clicks and can report on and close the selector, while the view takes the selected city and a
 * list adapter and exposes its host activity.
 */
package com.sankuai.meituan.retail;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.CityBean;

public interface CitySelectContract {

    interface CitySelectPresenter extends MarkerInterface {

        void onCityClicked(View view);

        boolean isSelectorOpen();

        void closeSelector();
    }

    interface CitySelectView extends ViewHost {

        /**
         * 更新城市数据
         *
         * @param doAnim 是否调用打开、关闭的动画
         * @param selectedCity 选中的城市
         */
        void updateCity(boolean doAnim, CityBean selectedCity);


        /**
         * 设置列表适配器
         */
        void setAdapter(RecyclerView.Adapter hotCityAdapter);

        /**
         * 选中的城市
         */
        CityBean getSelectedCity();

        /**
         * Typed as FragmentActivity, so callers get support-library fragment APIs directly.
         */
        FragmentActivity getHostActivity();
    }
}
