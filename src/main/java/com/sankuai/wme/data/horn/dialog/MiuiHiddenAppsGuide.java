/*
 * Guide that always shows and, for guideId, opens the MIUI power keeper's hidden-apps settings
 * screen directly, passing this app's package name and label as extras; other ids fall back to the
 * base target handling.
 */
package com.sankuai.wme.data.horn.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 引导打开 com.miui.powerkeeper 组件中"隐藏应用"设置页面
 */
public final class MiuiHiddenAppsGuide extends GuideAction {
    static {
        Paladin.record(-360273813648888045L);
    }

    public static final int guideId = 0x07;
    public static final String powerKeeperPackage = "com.miui.powerkeeper";
    public static final String hiddenAppsActivity = "com.miui.powerkeeper.ui.HiddenAppsConfigActivity";

    @Override
    public final void openGuideTarget(GuideData guideData, Activity activity) {
        if (guideData.id == MiuiHiddenAppsGuide.guideId) {
            // 小米手机MIUI系统，相关权限入口
            Intent intent = new Intent(activity.getPackageName());
            // The explicit component decides which activity starts; the intent action string, here
            // the package name, does not pick the target.
            ComponentName componentName = new ComponentName(powerKeeperPackage, hiddenAppsActivity);
            intent.setComponent(componentName);
            intent.putExtra("package_name", activity.getPackageName());
            intent.putExtra("package_label", activity.getResources().getString(R.string.app_name));
            activity.startActivity(intent);
        } else {
            super.openGuideTarget(guideData, activity);
        }
    }

    @Override
    public final boolean shouldShow(GuideData guideData, Activity activity) {
        return true;
    }
}
