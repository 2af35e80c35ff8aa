/*
 * Declares a parameterless POST to api/poi/epass/getPhone that emits a BindPhoneResponse.
 */
package com.sankuai.wme.me.data.account;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetBindPhoneService {

    @POST("api/poi/epass/getPhone")
    Observable<BindPhoneResponse> request();
}
