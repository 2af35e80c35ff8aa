/*
 * Feeds a j handler the routes for the main screens, scan and image pages, comment reports, the
 * mrn and mmp containers and meal-time pages. init calls handler.a once per entry, in source
 * order, each time with two empty strings, a path, a fully qualified class name and false. The
 * class name appears as a string in class a.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

public class UriRouter_RouterUri_cadb82457a61616c6ae0584d642d1b02 implements IUriAnnotationInit {
  public static ChangeQuickRedirect changeQuickRedirect;
    @Override
  public void init(j handler) {
    handler.a("", "", "/knb/scan/qualification", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.ScanQualificationActivity", false);
    handler.a("", "", "/knb/image/container", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.ImageContainerActivity", false);
    handler.a("", "", "/restaurant/comment/report/detail", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportDetailActivity", false);
    // "/main" and "/multistore/main" are separate entries that lead to two different main classes
    // in the same package.
    handler.a("", "", "/main", "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity", false);
    handler.a("", "", "/multistore/main", "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MultiStoreMainActivity", false);
    // "/mrn" and "/retail/im/mrn" lead to different classes in the same mrn package, so the retail
    // path is its own entry and not a child of "/mrn".
    handler.a("", "", "/mrn", "com.sankuai.meituan.meituanwaimaibusiness.mrn.WMERNActivity", false);
    handler.a("", "", "/retail/im/mrn", "com.sankuai.meituan.meituanwaimaibusiness.mrn.RetailIMMRNActivity", false);
    handler.a("", "", "/mmp", "com.sankuai.meituan.meituanwaimaibusiness.mmp.WMMMPRouterCenterActivity", false);
    handler.a("", "", "/mmp/scan/code", "com.sankuai.meituan.meituanwaimaibusiness.mmp.MMPScanCodeActivity", false);
    handler.a("", "", "/sla/meal/time/edit", "com.sankuai.meituan.sla.mealtime.MealTimeEditActivity", false);
    handler.a("", "", "/sla/meal/time/main", "com.sankuai.meituan.sla.mealtime.MealTimeMainActivity", false);
    // This "/balance/..." path leads into the sla.mealtime package, like the two "/sla/meal/time"
    // entries above it, so path prefixes here do not follow package names.
    handler.a("", "", "/balance/prepareFoodStatistics", "com.sankuai.meituan.sla.mealtime.MealTimeStatisticsActivity", false);
  }
}
