/*
 * Supplies a short fixed list of path strings, each paired with a fully qualified class name from
 * the meituanwaimaibusiness and sla packages, to the object handed to init. The calls run once
 * each, in source order, with no branching and no state kept by the class.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

/**
 * THIS IS GENERATED AUTO, DON'T CHANGE IT,
 * ANY CHanGE MAYBE LOST
 * 自动生成的  请勿修改*
 */
public class UriRouter_RouterUri_dc10947d2c4e2cc3424cf88950f580c6 implements IUriAnnotationInit {
    /**
     * Static and public, starting as null. It can be assigned from outside the class, and init
     * neither reads nor sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each call passes the same two leading strings, then a path, then a class name string, then
     * false. Paths are free-form strings rather than package mirrors: MealTimeStatisticsActivity
     * from the sla package is paired with /balance/prepareFoodStatistics. A null registry throws
     * NullPointerException on the first call.
     */
    @Override
    public void init(j registry) {
        // com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity (/main)
        registry.a("", "", "/main", "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity", false);
        // com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.ImageContainerActivity (/knb/image/container)
        registry.a("", "", "/knb/image/container", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.ImageContainerActivity", false);
        // com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportDetailActivity (/restaurant/comment/report/detail)
        registry.a("", "", "/restaurant/comment/report/detail", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportDetailActivity", false);
        // com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.ScanQualificationActivity (/knb/scan/qualification)
        registry.a("", "", "/knb/scan/qualification", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.ScanQualificationActivity", false);
        // com.sankuai.meituan.meituanwaimaibusiness.mmp.MMPScanCodeActivity (/mmp/scan/code)
        registry.a("", "", "/mmp/scan/code", "com.sankuai.meituan.meituanwaimaibusiness.mmp.MMPScanCodeActivity", false);
        // com.sankuai.meituan.meituanwaimaibusiness.mmp.WMMMPRouterCenterActivity (/mmp)
        registry.a("", "", "/mmp", "com.sankuai.meituan.meituanwaimaibusiness.mmp.WMMMPRouterCenterActivity", false);
        // com.sankuai.meituan.meituanwaimaibusiness.mrn.WMERNActivity (/mrn)
        registry.a("", "", "/mrn", "com.sankuai.meituan.meituanwaimaibusiness.mrn.WMERNActivity", false);
        // com.sankuai.meituan.meituanwaimaibusiness.mrn.RetailIMMRNActivity (/retail/im/mrn)
        registry.a("", "", "/retail/im/mrn", "com.sankuai.meituan.meituanwaimaibusiness.mrn.RetailIMMRNActivity", false);
        // com.sankuai.meituan.sla.mealtime.MealTimeMainActivity (/sla/meal/time/main)
        registry.a("", "", "/sla/meal/time/main", "com.sankuai.meituan.sla.mealtime.MealTimeMainActivity", false);
        // com.sankuai.meituan.sla.mealtime.MealTimeEditActivity (/sla/meal/time/edit)
        registry.a("", "", "/sla/meal/time/edit", "com.sankuai.meituan.sla.mealtime.MealTimeEditActivity", false);
        // com.sankuai.meituan.sla.mealtime.MealTimeStatisticsActivity (/balance/prepareFoodStatistics)
        registry.a("", "", "/balance/prepareFoodStatistics", "com.sankuai.meituan.sla.mealtime.MealTimeStatisticsActivity", false);
    }
}
