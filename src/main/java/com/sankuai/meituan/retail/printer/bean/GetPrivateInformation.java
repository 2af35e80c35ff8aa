/*
 * Bean holding privacy-related contact data for one recipient: a display phone, the address and
 * phone, a picture URL with its security flag, the bound privacy numbers with their binding status
 * and usage flag, and a timestamp taken when the object is built.
 */
package com.sankuai.meituan.retail.printer.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.wme.orderapi.bean.PrivacyInfo;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

@Keep
public class GetPrivateInformation extends BaseBean<GetPrivateInformation> {
    public static final int SHOW_PICTURE = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("427fb6b3b8d16025e1b0e030077875dc");
    }

    public String phoneShow;         //用于展示的电话
    public String recipient_address; //收货人地址
    public long isPicSecurity;
    public String picUrl;
    public ArrayList<PrivacyInfo> bindedPrivacyPhoneList; //获取当前绑定的隐私号
    public int privacyPhoneStatus;   //获取隐私号绑定状态
    public String recipient_phone;
    public int isUsePrivacyPhone;
    /**
     * Defaults to DateUtils2.getCurrentTime() taken when the instance is constructed.
     */
    public long timeStamp = DateUtils2.getCurrentTime();
}
