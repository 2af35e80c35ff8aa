/*
 * Bean for a recipient's private contact data: phone, address, shown phone, a masked-number
 * picture flag with its URL, and bound privacy phones; @Keep shields the public fields from
 * shrinking or renaming.
 */
package com.sankuai.wme.order;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.TimeOverrideUtils;
import com.sankuai.wme.orderapi.bean.PrivacyInfo;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

@Keep
public class GetPrivateInformation extends BaseBean<GetPrivateInformation> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int SHOW_PICTURE = 1;

    /**
     * Captured once from TimeOverrideUtils when the instance is built.
     */
    public long timeStamp = TimeOverrideUtils.currentTimeMillis();

    public String recipient_phone;
    public String recipient_address;
    public String phoneShow;
    public long isPicSecurity; //是否开启了图片打码
    public String picUrl; //打码后指定的号码对应的图片url
    public ArrayList<PrivacyInfo> bindedPrivacyPhoneList;
}
