/*
 * rx Action1 that casts each delivered value to MineVo and passes it, with the captured fragment,
 * to SettingFragment.onMineVoLoaded, unless PatchProxy takes the call.
 */
package com.sankuai.wme.me.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.poi.bean.MineVo;

import rx.functions.Action1;

public final class SettingFragment$5 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SettingFragment this$0;

    public SettingFragment$5(SettingFragment settingFragment) {
        this.this$0 = settingFragment;
    }

    @Override
    public final void call(Object obj) {
        // Action1 is used raw, so call receives Object. The cast runs before the PatchProxy check,
        // so a value that is not a MineVo throws ClassCastException at once.
        MineVo mineVo = (MineVo) obj;
        if (PatchProxy.isSupport(new Object[]{mineVo}, this, changeQuickRedirect, false, "f3047ba8eec567e781cb6e246535723a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mineVo}, this, changeQuickRedirect, false, "f3047ba8eec567e781cb6e246535723a");
        } else {
            // The callee is static, so the fragment is handed over explicitly.
            SettingFragment.onMineVoLoaded(this.this$0, mineVo);
        }
    }

    private void handleMineVo(MineVo mineVo) {
        if (PatchProxy.isSupport(new Object[]{mineVo}, this, changeQuickRedirect, false, "f3047ba8eec567e781cb6e246535723a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mineVo}, this, changeQuickRedirect, false, "f3047ba8eec567e781cb6e246535723a");
            return;
        }
        SettingFragment.onMineVoLoaded(this.this$0, mineVo);
    }
}
