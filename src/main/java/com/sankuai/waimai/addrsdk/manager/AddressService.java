/*
 * Declares the SDK's address operations: listing and searching cities, deleting an address, and
 * fetching address lists. Each operation reports through a RequestCallback whose success type is
 * the response bean and whose failure type is a String.
 */
package com.sankuai.waimai.addrsdk.manager;

import com.sankuai.waimai.addrsdk.constants.AddressType;
import com.sankuai.waimai.addrsdk.mvp.bean.AddressListResponse;
import com.sankuai.waimai.addrsdk.mvp.bean.BaseResponse;
import com.sankuai.waimai.addrsdk.mvp.bean.CityListBean;
import com.sankuai.waimai.addrsdk.mvp.bean.CitySearchListBean;
import com.sankuai.waimai.addrsdk.mvp.model.RequestCallback;

public interface AddressService {
    void cityList(RequestCallback<CityListBean, String> cityListBeanStringResultCallback);

    void citySearch(String words, RequestCallback<CitySearchListBean, String> citySearchListBeanStringResultCallback);

    void delect(String addressId, RequestCallback<BaseResponse, String> baseresponseStringResultCallback);

    /**
     * Deprecated; the overload that takes an AddressType and a string parameter is the
     * non-deprecated form.
     */
    @Deprecated
    void getAddressList(int position, String cityId, RequestCallback<BaseResponse<AddressListResponse>, String> addresslistCallback);

    void getAddressList(AddressType type, String stringParameter,  RequestCallback<BaseResponse<AddressListResponse>, String> baseresponseStringResultCallback);
}
