/*
 * Registers main-app paths on the handler passed to init. They cover the main screen, MRN and MMP
 * container screens, qualification scanning, comment report and image screens, and the SLA
 * meal-time edit, main and statistics screens.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class
UriRouter_RouterUri_ca40047161b2754690d13264d06bb8c3
implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(UriAnnotationHandler registry) {
        // The retail IM MRN route targets a separate activity from the general /mrn container on
        // the next line.
        registry.register("", "", "/retail/im/mrn", "com.sankuai.meituan.meituanwaimaibusiness.mrn.RetailIMMRNActivity", false);
        registry.register("", "", "/mrn", "com.sankuai.meituan.meituanwaimaibusiness.mrn.WMERNActivity", false);
        registry.register("", "", "/main", "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity", false);
        registry.register("", "", "/knb/scan/qualification", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.ScanQualificationActivity", false);
        registry.register("", "", "/restaurant/comment/report/detail", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportDetailActivity", false);
        registry.register("", "", "/knb/image/container", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.ImageContainerActivity", false);
        // The scan-code and router-center screens for MMP are registered as two separate paths.
        registry.register("", "", "/mmp/scan/code", "com.sankuai.meituan.meituanwaimaibusiness.mmp.MMPScanCodeActivity", false);
        registry.register("", "", "/mmp", "com.sankuai.meituan.meituanwaimaibusiness.mmp.WMMMPRouterCenterActivity", false);
        // The three SLA entries point into the mealtime package, and the statistics entry sits
        // under /balance rather than /sla.
        registry.register("", "", "/sla/meal/time/edit", "com.sankuai.meituan.sla.mealtime.MealTimeEditActivity", false);
        registry.register("", "", "/sla/meal/time/main", "com.sankuai.meituan.sla.mealtime.MealTimeMainActivity", false);
        registry.register("", "", "/balance/prepareFoodStatistics", "com.sankuai.meituan.sla.mealtime.MealTimeStatisticsActivity", false);
    }
}
