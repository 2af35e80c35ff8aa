/*
 * Handles a tap on one workbench menu cell: it drops taps that come too soon after the previous
 * one, reports timing and click analytics, then opens the item's page or shows a no-permission
 * toast. The debounce time is the static field on WorkbenchMenuAdapter, so every cell shares it.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.control.CommentPageRouter;
import com.sankuai.meituan.retail.common.mark.MarkManager;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.order.control.RetailOrderApplication;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

public final class MenuItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WorkbenchMenuAdapter adapter;
    private final RetailMenuConfig config;

    MenuItemClickListener(WorkbenchMenuAdapter adapter, RetailMenuConfig config) {
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        // ignore clicks that follow the previous one within 500 ms
        long currentTime = System.currentTimeMillis();
        // A rejected tap still updates the stored time, so a burst keeps being ignored. With taps
        // at 0, 300 and 700 ms, only the first is handled, because 300 - 0 and 700 - 300 are both
        // under 500.
        if (currentTime - adapter.getLastClickTime() < 500L) {
            adapter.setLastClickTime(currentTime);
            return;
        }
        adapter.setLastClickTime(currentTime);

        Map<String, String> tags = new HashMap<String, String>();
        tags.put("tab", config.title);
        // spendTime is whole seconds since the app's create-end time, truncated by integer
        // division, so 12,345 ms gives "12".
        tags.put("spendTime",
                String.valueOf((System.currentTimeMillis() - RetailOrderApplication.retailApplicationCreateEndTime) / 1000));
        QualityMonitor.reportValue("sgb_workbench_top_index_time", 0, tags);

        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs",
                adapter.getMenuCode(config)).sendClick();
        // Only status 1 counts as open; any other value shows the toast and navigates nowhere.
        boolean isOpen = config.status == 1;
        if (isOpen) {
            String politicAdress = config.url;
            // Two URLs are matched exactly. The food-management one is rerouted to an internal
            // path with source "0", and the comment one goes through CommentPageRouter. Any other
            // URL is handed to the router unchanged.
            if ("itakeawaybiz://waimaieapi.meituan.com/retail/food/management".equals(politicAdress)) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/management")
                        .putParam("source", "0")
                        .start(view.getContext());
            } else if ("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail_user_comment/home".equals(politicAdress)) {
                new CommentPageRouter().openCommentPage(politicAdress, view.getContext());
            } else {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), config.url).start(view.getContext());
            }
        } else {
            ToastUtils2.showToastRes(R.string.noPermissionHint);
        }
        // These two calls run after both the open and the denied branch, but not for debounced
        // taps.
        adapter.reportMenuClick(config);
        MarkManager.getInstance().notifyRedPoint(config.menuId);
    }
}
