/*
 * Response type for the save-properties call; through BaseResponse<String>, its data payload is
 * typed as a plain String.
 */
package com.sankuai.wme.video.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class ProductVideoSaveRelateProductsResponse extends BaseResponse<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(145106251349376287L);
    }
}
