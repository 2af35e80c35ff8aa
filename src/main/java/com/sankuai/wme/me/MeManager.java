package com.sankuai.wme.me;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.meituan.meituanwaimaibusiness.util.PreferenceKeys;
import com.sankuai.wme.TabGrayConfig;
import com.sankuai.wme.me.setting.NewSettingFragment;
import com.sankuai.wme.me.update.AutoUpdateManager;
import com.sankuai.wme.me.update.UpdateLauncher;
import com.sankuai.wme.meapi.IMe;
import com.sankuai.wme.sp.SpManager;

/**
 * 提供外接需要的功能和能力
 * 包括：
 * 1. 个人中心页面入口
 * 2. 自动检查更新
 */
public class MeManager implements IMe {

    @Override
    public final void setTabIndex(int index) {
        // The value is stored under the shop-center switch key; no range check is done here.
        SpManager.getInstance().putInt(PreferenceKeys.ShopCenterSwitchKey, index);
    }

    @Override
    public final void init(Context context) {
        // Registers the auto-update Horn config that refresh re-runs; the menu preview opens only
        // when the user asks for it.
        AutoUpdateManager.getInstance().registerHornCallback();
    }

    @Override
    public final void openPage(Activity activity, boolean force, String noti) {
        UpdateLauncher.launchUpdate(activity, force);
    }

    @Override
    public final void refresh() {
        // Refresh only re-registers the Horn config callback on the shared AutoUpdateManager.
        AutoUpdateManager.getInstance().registerHornCallback();
    }

    @Override
    public final Fragment getFragment() {
        // A null or empty configured URL falls back to the built-in "mine" page, so a Fragment is
        // always returned.
        String oswConfig = TabGrayConfig.getInstance().getMineUrl();
        if (TextUtils.isEmpty(oswConfig)) {
            return createDefaultFragment();
        }
        return createFragmentForUrl(oswConfig);
    }


    /**
     * Repeats the empty check so any caller gets the default page rather than a fragment with an
     * empty URI.
     */
    private Fragment createFragmentForUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return createDefaultFragment();
        }
        FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(NewSettingFragment.class);
        // This page is chosen by URI, while the default page is chosen by pageName.
        builder.uri = Uri.parse(url);
        return builder.build();
    }

    /**
     * 创建flutter 的 fragment
     */
    @NonNull
    private Fragment createDefaultFragment() {
        System.out.println("robust.modify mine");
        FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(NewSettingFragment.class);
        builder.pageName = "mine";
        return builder.build();
    }
}
