package com.sankuai.wme.me;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.meituan.waimaib.account.restaurant.RestaurantSettingHelper;
import com.sankuai.wme.MinePageConfig;
import com.sankuai.wme.me.setting.NewSettingFragment;
import com.sankuai.wme.me.setting.shopcenter.ShopCenterSwitch;
import com.sankuai.wme.me.update.AutoUpdateManager;
import com.sankuai.wme.me.update.UpdateLauncher;
import com.sankuai.wme.meapi.IMe;

/**
 * 提供外接需要的功能和能力
 * 包括：
 * 1. 个人中心页面入口
 * 2. 自动检查更新
 */
public class MeManager implements IMe {

    @Override
    public final void setTabIndex(int index) {
        // The index goes straight to ShopCenterSwitch; no range check is done here.
        ShopCenterSwitch.setSwitch(index);
    }

    @Override
    public final void init(Context context) {
        RestaurantSettingHelper.openRestaurantMenuPreview(context);
    }

    @Override
    public final void openPage(Activity activity, boolean force, String noti) {
        UpdateLauncher.launchUpdate(activity, force);
    }

    @Override
    public final void refresh() {
        // Refresh only re-runs initHornConfig on the shared AutoUpdateManager.
        AutoUpdateManager.getInstance().initHornConfig();
    }

    @Override
    public final Fragment getFragment() {
        // A null or empty configured URL falls back to the built-in "mine" page, so a Fragment is
        // always returned.
        String oswConfig = MinePageConfig.getInstance().getMinePageUrl();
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
        FlutterRouteFragment.Builder builder = new FlutterRouteFragment.Builder(NewSettingFragment.class);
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
        FlutterRouteFragment.Builder builder = new FlutterRouteFragment.Builder(NewSettingFragment.class);
        builder.pageName = "mine";
        return builder.build();
    }
}
