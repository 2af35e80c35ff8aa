/*
 * Holder for the mine section: an invitation entry flag, icon and URL, plus a wallet URL.
 * @StoreKey tags the class with its full class name as the key.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

@StoreKey(key = "com.sankuai.meituan.waimaib.account.poi.bean.MineVo")
@Keep
public class MineVo extends BaseBean<MineVo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int invitationEntryFlag;
    public String myWalletUrl;
    public String invitationEntryIcon;
    public String invitationEntryURL;

    static {
        Paladin.record(3467665837721205150L);
    }
}
