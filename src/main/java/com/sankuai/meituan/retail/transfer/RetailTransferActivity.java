/*
 * A hub screen with five buttons that send the user to other retail screens: two open routed pages
 * by path, one opens the store chooser, one opens the menu preview, and one logs out and restarts
 * the app at the splash screen. The click methods are not wired here; ButterKnife.bind attaches
 * them through the generated binding class, so the method names must match what that class calls.
 */
package com.sankuai.meituan.retail.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.meituan.waimaib.account.restaurant.RestaurantSettingHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.thread.ThreadManager;

public class RetailTransferActivity extends BaseTitleActivity {

    static {
        Paladin.record(-1757261914439239057L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the theme is set before the base
        // class runs and before any view is inflated.
        setOldActionBarTheme();
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_transfer_layout));
        // Must follow setContentView, because the binding looks up all five button ids in the
        // inflated layout and throws if any one is missing.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.retail_transfer_food)
    public void onFoodClicked() {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/management").start(this);
    }

    @OnClick(R.id.retail_transfer_decorate)
    public void onDecorateClicked() {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration").start(this);
    }

    @OnClick(R.id.retail_transfer_restaurant)
    public void onRestaurantClicked() {
        ChangePoiUtil.showPoiChooser(this);
    }

    @OnClick(R.id.retail_transfer_customer)
    public void onCustomerClicked() {
        RestaurantSettingHelper.openRestaurantMenuPreview(this);
    }

    @OnClick(R.id.retail_transfer_logout)
    public void onLogoutClicked() {
        // Logout runs first; the restart is posted 500 ms later on the UI thread instead of
        // running at once.
        UserCenter2.logoutCurrentAccount(this, 0);
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public final void run() {
                Intent intent = new Intent();
                // The splash activity is started by class name within this app's package, and this
                // activity then finishes so it does not stay under the new screen.
                intent.setClassName(RetailTransferActivity.this.getPackageName(), "com.sankuai.meituan.shell.splash.SplashActivity");
                RetailTransferActivity.this.startActivity(intent);
                RetailTransferActivity.this.finish();
            }
        }, 500L);
    }
}
