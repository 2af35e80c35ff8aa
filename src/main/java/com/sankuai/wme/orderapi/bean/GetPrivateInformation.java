/*
 * Response bean for the real recipient details of an order: phone, address, print text,
 * privacy-number state and a screenshot link. It extends BaseBean typed with itself. Every
 * instance built through the constructor is stamped with TimeUtil2's server time, which gives
 * later code a reference point for when the data was obtained.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

@Keep
public class GetPrivateInformation extends BaseBean<GetPrivateInformation> {
    /**
     * Int constant 1; isPicSecurity is declared as a long, so any comparison against it widens
     * this value.
     */
    public static final int SHOW_PICTURE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 上次获取图片的时间，获取真实收货人信息时候赋值为服务器时间
     */
    public long timeStamp;

    static {
        Paladin.record(-7820693734546806981L);
    }

    /**
     * The server-time stamp below runs only when no PatchProxy redirect applies, because the guard
     * returns first.
     */
    public GetPrivateInformation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0f90f3fe8239285418b61c15ebef4f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0f90f3fe8239285418b61c15ebef4f4");
            return;
        }
        timeStamp = TimeUtil2.getServerTimeMillis();
    }

    public String recipient_phone;

    public String recipient_address;

    public String phoneShow;

    public String promptInfo;

    /**
     * 真实收货人手机号和姓名
     */
    public String receiptAddressForPrint;

    /**
     * 隐私号状态-2：停用 -1：未请求 0：失败 1：成功
     */
    public int privacyPhoneStatus;

    /**
     * 是否在用隐私号 1：是 0：否
     */
    public int isUsePrivacyPhone;

    /**
     * 绑定的隐私号信息
     */
    public ArrayList<PrivacyInfo> bindedPrivacyPhoneList;

    /**
     * 是否展示真实信息的截图
     */
    public long isPicSecurity;

    /**
     * 截图链接
     */
    public String picUrl;
}
