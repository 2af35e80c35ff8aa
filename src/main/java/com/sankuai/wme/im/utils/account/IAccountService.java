/*
 * Retrofit-style declarations of two body-less POST endpoints returning JSONObject responses,
 * called in sequence by AccountInfoFetcher.
 */
package com.sankuai.wme.im.utils.account;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.wme.im.chat.goods.model.WmBaseResponse;

import org.json.JSONObject;

import rx.Observable;

public interface IAccountService {

    @POST("gw/api/implatform/getAccOrgByAccId4App")
    Observable<WmBaseResponse<JSONObject>> getAccOrgByAccId4App();

    /**
     * 查询当前acctId对应账号信息
     */
    @POST("/gw/api/implatform/queryByAcctId4App")
    Observable<WmBaseResponse<JSONObject>> queryByAcctId4App();
}
