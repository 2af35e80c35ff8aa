/*
 * Renders each test entry as a single title row and turns a tap into a debug action. bindItem sets
 * the title and installs a click listener. The listener either routes to the entry's URL or hands
 * the entry to onItemClick, which switches on its numeric type to call account, host, routing and
 * store helpers. Every method first asks PatchProxy whether a replacement is registered and, if
 * one is, returns its result without running its own body.
 */
package com.sankuai.meituan.retail.workbench2.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.passport.login.LoginPresenter;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.meituan.waimaib.account.restaurant.RestaurantSettingHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.thread.ThreadManager;

import meituan.permission.PermissionHandler;

public final class TestItemAdapter extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1629706525924941465L);
    }

    public TestItemAdapter() {
    }

    /**
     * Supplies the row layout resource, passed through Paladin.trace in the same way as the
     * activity's layout.
     */
    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76984a111a1c67e605ee0862f1e30482", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76984a111a1c67e605ee0862f1e30482")).intValue();
        }
        return Paladin.trace(R.layout.retail_item_test);
    }

    /**
     * Casts the holder and the item to their concrete types while building the PatchProxy argument
     * array. A holder or item of another type throws ClassCastException before bindItem is
     * reached.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        Object[] objArr = {(TestItemViewHolder) viewHolder, (TestItem) obj, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3239efefb18c654929bd38d19bc7345", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3239efefb18c654929bd38d19bc7345");
            return;
        }
        bindItem((TestItemViewHolder) viewHolder, (TestItem) obj, i);
    }

    /**
     * Receives the already inflated row view and wraps it in a holder that caches the title
     * TextView, so binding does not search for it again.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d3b09358a0a83238fd3e5f177798ea3", 4611686018427387904L)) {
            return (TestItemViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d3b09358a0a83238fd3e5f177798ea3");
        }
        return createViewHolder(view);
    }

    @NonNull
    private TestItemViewHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d3b09358a0a83238fd3e5f177798ea3", 4611686018427387904L)) {
            return (TestItemViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d3b09358a0a83238fd3e5f177798ea3");
        }
        return new TestItemViewHolder(view);
    }

    private void bindItem(@NonNull TestItemViewHolder testItemViewHolder, final TestItem testItem, int i) {
        Object[] objArr = {testItemViewHolder, testItem, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3239efefb18c654929bd38d19bc7345", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3239efefb18c654929bd38d19bc7345");
            return;
        }
        // A new listener is set on every bind, replacing any listener left from a recycled row.
        // This way a tap always acts on the item the row currently shows.
        testItemViewHolder.titleView.setText(testItem.title);
        testItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Items with a URL open it directly; the others run a built-in action
                if (!TextUtils.isEmpty(testItem.url)) {
                    RouterHelper.openUrl(view.getContext(), testItem.url, "");
                } else {
                    TestItemAdapter.this.onItemClick(view.getContext(), testItem);
                }
            }
        });
    }

    /**
     * Dispatches on testItem.type. Any value outside 1 to 7 falls to the default branch and does
     * nothing.
     */
    private void onItemClick(final Context context, TestItem testItem) {
        Object[] objArr = {context, testItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1beadf6427d626c3bafd01be3a10301b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1beadf6427d626c3bafd01be3a10301b");
            return;
        }
        int i = testItem.type;
        switch (i) {
            case 1:
                // Logs out first. After 500 ms on the UI thread it starts the splash activity by
                // class name and finishes the current screen, which requires context to be an
                // Activity.
                UserCenter2.logoutCurrentAccount(context, 0);
                ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public final void run() {
                        Intent intent = new Intent();
                        intent.setClassName(context.getPackageName(), "com.sankuai.meituan.shell.splash.SplashActivity");
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                }, 500L);
                return;
            case 2:
                // Cases 2, 4, 5 and 6 also cast context to Activity, so they likewise require the
                // row's context to be an Activity.
                HostHelper.getInstance().startSetHost((Activity) context);
                return;
            case 3:
                // The statistics scan page opens only for a logged-in account; otherwise the tap
                // has no effect.
                if (LoginPresenter.isLoggedIn(context)) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/setting/statisticsScanMock").addParam("title", "\u7075\u7280\u626b\u4e00\u626b").open(context);
                    return;
                }
                return;
            case 4:
                requestMockScan((Activity) context);
                return;
            case 5:
                RestaurantSettingHelper.openRestaurantMenuPreview((Activity) context);
                return;
            case 6:
                ChangePoiUtil.startPoiChoose((Activity) context, 1);
                return;
            case 7:
                RouterHelper.openUrl(context, "itakeawaybiz://router.example/mtf?mtf_page=/", "", true);
                return;
            default:
                return;
        }
    }

    /**
     * Requests the camera permission with the given explanatory text. Only when the permission is
     * granted does it open the scan page with its mock parameter set to STARTMOCK. The callback
     * overrides only onGranted, so a denial runs nothing in this code.
     */
    private static void requestMockScan(final Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "38e5a621c0c0778972ab5614dca8d278", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "38e5a621c0c0778972ab5614dca8d278");
            return;
        }
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u672c\u5e94\u7528\u2014>\u6743\u9650", "dj-e8c02f2de7cbac65", false, new PermissionHandler.SimpleCallback() {
            @Override
            public final void onGranted() {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/meituanwaimaibusiness/modules/food/scan/scanfood").addParam("mock", "STARTMOCK").open(activity);
            }
        }, null);
    }

    /**
     * Holds the row's title view, looked up once by the id tv_name when the holder is created and
     * reused on every later bind.
     */
    public static final class TestItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;

        public TestItemViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
