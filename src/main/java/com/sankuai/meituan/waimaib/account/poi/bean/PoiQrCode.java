/*
 * A Keep-annotated BaseBean holding two strings for a poi's QR code, qrCodeIconUrl and xcxQrPic.
 * Its StoreKey annotation uses the class's fully qualified name as the key.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

@Keep
@StoreKey(key = "com.sankuai.meituan.waimaib.account.poi.bean.PoiQrCode")
public class PoiQrCode extends BaseBean<PoiQrCode> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String qrCodeIconUrl;
    public String xcxQrPic;

    static {
        Paladin.record(-5932798687772234188L);
    }
}
