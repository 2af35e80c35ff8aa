/*
 * Declares the two body-less POST endpoints that AccountInfoLoader chains, each returning an
 * Observable of a BaseResponse wrapping a JSONObject.
 */
package com.sankuai.meituan.retail.utils.account;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public interface IAccountService {

    /**
     * 获取账号体系 账号类型
     */
    @POST("gw/api/implatform/getAccOrgByAccId4App")
    Observable<BaseResponse<JSONObject>> getAccOrgByAccId4App();


    /**
     * 获取账号信息
     */
    @POST("/gw/api/implatform/queryByAcctId4App")
    Observable<BaseResponse<JSONObject>> queryByAcctId4App();
}
