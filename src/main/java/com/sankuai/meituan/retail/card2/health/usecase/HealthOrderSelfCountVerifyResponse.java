/*
 * Typed response envelope whose data field carries a HealthOrderSelfCountVerifyVo.
 */
package com.sankuai.meituan.retail.card2.health.usecase;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class HealthOrderSelfCountVerifyResponse extends BaseResponse<HealthOrderSelfCountVerifyVo> {
    static {
        Paladin.record(-7006434736242855187L);
    }
}
