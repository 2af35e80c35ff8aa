/*
 * Binds BaseResponse to IMSwitch, so the reply of IMSwitchGetRequestBuilder.request() parses its
 * data as an IMSwitch.
 */
package com.sankuai.wme.im.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class IMSwitchResponse extends BaseResponse<IMSwitch> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4688157401297457133L);
    }
}
