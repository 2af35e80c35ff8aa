/*
 * Response type parameterised on itself, carrying one boolean entrance flag.
 */
package com.sankuai.wme.me.data;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class ErrandRemindResponse extends BaseResponse<ErrandRemindResponse> {
    public boolean entrance;//是否展示入口
}
