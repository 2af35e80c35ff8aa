/*
 * Binds the generic network response wrapper to UploadPhotoData, so the payload of an upload reply
 * is a photo path holder.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class UploadPhotoResponse extends BaseResponse<UploadPhotoData> {
    static {
        Paladin.record(-5354023825234021019L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

}
