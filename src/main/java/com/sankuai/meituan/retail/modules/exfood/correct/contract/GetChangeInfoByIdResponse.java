/*
 * Response type for the change-info call, whose body is a GetChangeInfoByIdRespData carried
 * through the generic BaseResponse wrapper.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.correct.data.GetChangeInfoByIdRespData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetChangeInfoByIdResponse extends BaseResponse<GetChangeInfoByIdRespData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4914841786237167763L);
    }
}
