/*
 * Contract for fetching the full city list and searching cities by keyword; both deliver success
 * as a city bean and failure as a String.
 */
package com.sankuai.waimai.addrsdk.mvp.model;

import com.sankuai.waimai.addrsdk.mvp.bean.CityListBean;
import com.sankuai.waimai.addrsdk.mvp.bean.CitySearchListBean;

public interface CityDataSource {

    /**
     * 加载城市列表
     *
     * @param resultCallback 加载城市列表结果回调
     */
    void loadCityList(ResultCallback<CityListBean, String> resultCallback);

    // 搜索城市
    void searchCity(String keyword, ResultCallback<CitySearchListBean, String> callback);
}
