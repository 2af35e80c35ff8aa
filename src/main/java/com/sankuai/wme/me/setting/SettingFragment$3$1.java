/*
 * Positive-button handler of the logout dialog built in SettingFragment$3. It stores the
 * key_logout_by_user flag as true, reports the logout click, and then logs out the current account
 * using the captured context.
 */
package com.sankuai.wme.me.setting;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.restaurant.RestaurantSettingHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.sp.SpHelper;

public final class SettingFragment$3$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SettingFragment$3 this$1;
    public final Context val$context;

    public SettingFragment$3$1(SettingFragment$3 settingFragment$3, Context context) {
        this.this$1 = settingFragment$3;
        this.val$context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "96eec57bef9336620bbbb9416942a290", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "96eec57bef9336620bbbb9416942a290");
            return;
        }
        // Written before logoutCurrentAccount runs, so the flag is already stored when logout
        // starts. Changing the order would let logout proceed before the flag is written.
        SpHelper.getInstance().putBoolean("key_logout_by_user", true);
        RestaurantSettingHelper.reportSettingSubPageClick("退出登录");
        UserCenter2.logoutCurrentAccount(this.val$context, 0);
    }
}
