/*
 * Contract for loading an address list, filtered by a type code and a city id, and one address's
 * detail, with String errors.
 */
package com.sankuai.waimai.addrsdk.mvp.model;

import com.sankuai.waimai.addrsdk.mvp.bean.AddressListResponse;
import com.sankuai.waimai.addrsdk.mvp.bean.BaseResponse;

public interface AddressDataSource {
    void loadAddressList(int type, String cityId, ResultCallback<BaseResponse<AddressListResponse>, String> resultCallback);

    void loadAddressDetail(String addressId, ResultCallback<BaseResponse, String> resultCallback);
}
