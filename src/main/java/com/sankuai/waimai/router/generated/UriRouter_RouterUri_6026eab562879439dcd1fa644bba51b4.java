/*
 * Fills a UriAnnotationHandler with a fixed table of path-to-activity entries, one register call
 * per path, when init is called. Before adding anything, init asks PatchProxy whether a
 * replacement for this method is active through the static changeQuickRedirect field. If one is,
 * that replacement runs instead and none of these entries are added here. Each entry names its
 * target activity as a fully qualified class-name string, with empty strings as the first two
 * arguments and false as the fifth.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * Has no instance fields, so the only state init reads besides its argument is the static hook
 * below.
 */
public class UriRouter_RouterUri_6026eab562879439dcd1fa644bba51b4 implements IUriAnnotationInit {
    /**
     * Public and static, so any code can assign it. It stays null until assigned, and init passes
     * its current value to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(final UriAnnotationHandler uriRouter) {
        // PatchProxy receives the method's arguments as an Object array. For this method the array
        // holds just the handler.
        Object[] objArr = {uriRouter};
        // The static field is read once into a local so that the check and the dispatch below see
        // the same value, even if it is reassigned between them.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport reports a replacement, accessDispatch runs it with the same array and
        // key, and the early return skips every register call below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38d6f3be3b739361637d5248fee87a8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38d6f3be3b739361637d5248fee87a8d");
            return;
        }
        // Targets are plain strings, so this method neither loads nor compile-checks these
        // activity classes. If one is moved or renamed, its string here has to be edited by hand,
        // or the path keeps naming the old class.
        uriRouter.register("", "", "/mrn", "com.sankuai.meituan.meituanwaimaibusiness.mrn.WMERNActivity", false);
        uriRouter.register("", "", "/main", "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity", false);
        uriRouter.register("", "", "/bd/complaint_business_manage", "com.sankuai.meituan.meituanwaimaibusiness.modules.bd.ComplaintBusinessManageActivity", false);
        uriRouter.register("", "", "/bd/complaint_history", "com.sankuai.meituan.meituanwaimaibusiness.modules.bd.ComplaintHistoryActivity", false);
        uriRouter.register("", "", "/complain/result", "com.sankuai.meituan.meituanwaimaibusiness.modules.bd.ComplaintBusinessResultActivity", false);
        uriRouter.register("", "", "/bd/appeal", "com.sankuai.meituan.meituanwaimaibusiness.modules.bd.AppealActivity", false);
        uriRouter.register("", "", "/account/accountinfo/notopen/onlinepay", "com.sankuai.meituan.meituanwaimaibusiness.modules.account.accountinfo.AccountNotOpenPayOnlineActivity", false);
        uriRouter.register("", "", "/account/balance/bill/check", "com.sankuai.meituan.meituanwaimaibusiness.modules.account.balance.BillCheckActivity", false);
        uriRouter.register("", "", "/sales/statistics", "com.sankuai.meituan.meituanwaimaibusiness.modules.account.statistical.PoiStatActivity", false);
        uriRouter.register("", "", "/audit/product/preview", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditFullScreenScrollPicActivity", false);
        uriRouter.register("", "", "/restaurant/guide/audit/information", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditInformationOpeningGuideActivity", false);
        uriRouter.register("", "", "/audit/product/page/guide", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditFullScreenPictureActivity", false);
        uriRouter.register("", "", "/knb/scan/qualification", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.ScanQualificationActivity", false);
        uriRouter.register("", "", "/commentStatistics", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentStatisticsActivity", false);
        uriRouter.register("", "", "/customer/manage", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.NewCommentActivity", false);
        uriRouter.register("", "", "/restaurant/comment/report/detail", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportDetailActivity", false);
        uriRouter.register("", "", "/knb/image/container", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.ImageContainerActivity", false);
        uriRouter.register("", "", "/user/comments", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentActivity", false);
        uriRouter.register("", "", "/printer/gprs/add", "com.sankuai.meituan.meituanwaimaibusiness.knb.printer.AddGprsPrinterActivity", false);
        uriRouter.register("", "", "/sla/meal/time/main", "com.sankuai.meituan.sla.mealtime.MealTimeMainActivity", false);
        uriRouter.register("", "", "/balance/prepareFoodStatistics", "com.sankuai.meituan.sla.mealtime.MealTimeStatisticsActivity", false);
        uriRouter.register("", "", "/sla/meal/time/edit", "com.sankuai.meituan.sla.mealtime.MealTimeEditActivity", false);
        // This path repeats the target's package and class name with slashes.
        // SlaChangeWrapperActivity gets both such a path and the short /delivery path further
        // down, so either one reaches the same class.
        uriRouter.register("", "", "/com/sankuai/meituan/sladelivery/checkphonecode/CheckPhoneCodeActivity", "com.sankuai.meituan.sladelivery.checkphonecode.CheckPhoneCodeActivity", false);
        uriRouter.register("", "", "/delivery/info/sla", "com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryMainActivity", false);
        uriRouter.register("", "", "/com/sankuai/meituan/sladelivery/slawrapperchange/SlaChangeWrapperActivity", "com.sankuai.meituan.sladelivery.slawrapperchange.SlaChangeWrapperActivity", false);
        uriRouter.register("", "", "/delivery/slaChangeServices", "com.sankuai.meituan.sladelivery.slawrapperchange.SlaChangeWrapperActivity", false);
    }
}
