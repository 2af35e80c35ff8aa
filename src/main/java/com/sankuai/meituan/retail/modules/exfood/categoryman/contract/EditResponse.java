/*
 * Response type emitted by EditService.getTagDetail, wrapping GetTagDetailRespData in
 * BaseResponse; TagEditPresenter hands its data field to the view's onGetTagDetail.
 */
package com.sankuai.meituan.retail.modules.exfood.categoryman.contract;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.categoryman.data.GetTagDetailRespData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class EditResponse extends BaseResponse<GetTagDetailRespData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditResponse() {
    }

    static {
        Paladin.record(-370977203976845293L);
    }
}
