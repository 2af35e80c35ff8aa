/*
 * Registers the /retail page paths with a UriAnnotationHandler, pairing each path string with the
 * fully qualified name of the activity it opens. The router calls init with its handler. Unless a
 * hot patch takes the call, init makes a fixed run of register calls, each with empty scheme and
 * host, no interceptor and false as the last argument. The class keeps no state besides the static
 * patch redirect, so all routing data ends up in the handler passed in. Several activities are
 * reachable under more than one path, and some paths extend another registered path while opening
 * a different screen.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * Its only behaviour is init. The one other public member is the patch redirect field.
 */
public class UriRouter_RouterUri_52e224499e8e657d26eab177497d6e9c implements IUriAnnotationInit {
    /**
     * Public and static so that code outside this class can assign it. The value read from it
     * decides whether PatchProxy may divert init.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The handler is used only for the duration of the call. No reference to it is kept, so
     * registering again means calling init again with a handler.
     */
    @Override
    public void init(UriAnnotationHandler paramRegister) {
        // Packs the single parameter into the array form PatchProxy takes, so a patch receives the
        // same handler this method would have used.
        Object[] args = {paramRegister};
        // Reads the static field once into a local, so the check and the dispatch below see the
        // same redirect even if the field is reassigned in between.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hot-patch hook: a loaded patch takes over this method
        if (PatchProxy.isSupport(args, this, redirect, false, "916d2dc9393501df0f83502602518fdd", 4611686018427387904L)) {
            // Once the patch runs, the method returns at once and none of the register calls below
            // happen. In that case the patch alone decides which routes exist.
            PatchProxy.accessDispatch(args, this, redirect, false, "916d2dc9393501df0f83502602518fdd");
            return;
        }
        // Each call passes empty scheme and host, leaving those parts to the handler, then the
        // path, then the target activity's class name as a plain string. The compiler does not
        // check that string, so renaming or moving an activity leaves its entry naming a class
        // that no longer exists until the string is updated too. The trailing false is the same on
        // every line of this method.
        paramRegister.register("", "", "/retail/modules/exfood/correct/correct/edit", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectEditActivity", false);
        paramRegister.register("", "", "/retail/product/info/update", "com.sankuai.meituan.retail.modules.exfood.correct.ProductInfoUpdateActivity", false);
        paramRegister.register("", "", "/retail/product/bind/relationship", "com.sankuai.meituan.retail.modules.exfood.correct.BindRelationshipActivity", false);
        paramRegister.register("", "", "/retail/modules/exfood/correct/correcterror", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectErrorActivity", false);
        paramRegister.register("", "", "/retail/modules/exfood/ClipImageActivity", "com.sankuai.meituan.retail.modules.exfood.ClipImageActivity", false);
        paramRegister.register("", "", "/retail/modules/goods/selector", "com.sankuai.meituan.retail.modules.exfood.selector.RetailGoodsSelectorActivity", false);
        paramRegister.register("", "", "/retail/modules/report", "com.sankuai.meituan.retail.modules.exfood.activity.RetailReportProductActivity", false);
        paramRegister.register("", "", "/retail/commodity/category/linkage", "com.sankuai.meituan.retail.modules.exfood.activity.RetailCategoryLinkageActivity", false);
        // This path and the shorter /retail/edit/food/format below are two separate entries for
        // two different activities. Callers must use the exact path of the screen they want.
        paramRegister.register("", "", "/retail/edit/food/format/new", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivityNew", false);
        paramRegister.register("", "", "/retail/edit/search", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditSearchActivity", false);
        paramRegister.register("", "", "/retail/exfood/price_stock", "com.sankuai.meituan.retail.modules.exfood.activity.ChangePriceStockActivity", false);
        paramRegister.register("", "", "/retail/modules/exfood/activity/doggybag", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDoggyBagActivity", false);
        paramRegister.register("", "", "/retail/edit/food/format", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivity", false);
        paramRegister.register("", "", "/retail/description", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDesctiptionActivity", false);
        // refundAddress and returnAddress both open ReturnAddressActivity. Both entries have to
        // stay so that either path still resolves.
        paramRegister.register("", "", "/retail/setting/refundAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        paramRegister.register("", "", "/retail/modules/setting/returnAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        paramRegister.register("", "", "/retail/modules/food/search/SearchFoodResultActivity", "com.sankuai.meituan.retail.modules.food.search.SearchFoodResultActivity", false);
        // The /new variant and the plain scanfood path below open different activities,
        // ScanFoodActivityNew and ScanFoodActivity. Only the exact path decides which one a caller
        // gets.
        paramRegister.register("", "", "/retail/modules/food/scan/scanfood/new", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivityNew", false);
        paramRegister.register("", "", "/retail/modules/food/scan/scanerrorresult", "com.sankuai.meituan.retail.modules.food.scan.ScanErrorResultActivity", false);
        paramRegister.register("", "", "/retail/modules/food/scan/scanfood", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivity", false);
        paramRegister.register("", "", "/retail/modules/food/editsaletime", "com.sankuai.meituan.retail.modules.food.EditFoodSaleTimeActivity", false);
        paramRegister.register("", "", "/retail/modules/food/foodupload", "com.sankuai.meituan.retail.modules.food.FoodUploadActivity", false);
        paramRegister.register("", "", "/retail/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity", false);
        paramRegister.register("", "", "/retail/modules/food/foodtag/foodcategorychoosea", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryChooseActivity", false);
        paramRegister.register("", "", "/retail/multi/photo/preview", "com.sankuai.meituan.retail.modules.food.MulPicturePreviewActivity", false);
        paramRegister.register("", "", "/retail/modules/food/FoodHelpActivity", "com.sankuai.meituan.retail.modules.food.FoodHelpActivity", false);
        paramRegister.register("", "", "/retail/modules/food/retailsaletime", "com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeActivity", false);
        paramRegister.register("", "", "/retail/attribute", "com.sankuai.meituan.retail.modules.food.EditFoodAttributesActivity", false);
        paramRegister.register("", "", "/retail/shop/management", "com.sankuai.meituan.retail.modules.operation.RetailOperationActivity", false);
        paramRegister.register("", "", "/retail/shopDecoration/effective_time_period", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterEffectiveTimePeriodActivity", false);
        paramRegister.register("", "", "/retail/shopDecoration/poster/selectGoods", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterSelectGoodsActivity", false);
        paramRegister.register("", "", "/retail/shopDecoration/poster/detail", "com.sankuai.meituan.retail.view.RetailPosterDetailActivity", false);
        paramRegister.register("", "", "/retail/shopDecoration/signboardClip", "com.sankuai.meituan.retail.view.RetailClipSignboardActivity", false);
        paramRegister.register("", "", "/retail/shopDecoration/local_select_picture", "com.sankuai.meituan.retail.view.RetailAddPosterAlbumActivity", false);
        paramRegister.register("", "","/retail/shopDecoration/add_poster_online", "com.sankuai.meituan.retail.view.RetailAddPosterOnlineActivity", false);
        paramRegister.register("", "", "/retail/shopDecoration/poster/list", "com.sankuai.meituan.retail.view.RetailPosterListActivity", false);
        // The bare /retail/shopDecoration path sits among many longer paths that start with it.
        // Each is its own entry with its own activity; for example, signboardList opens
        // RetailShopSignListActivity and not the decoration screen.
        paramRegister.register("", "", "/retail/shopDecoration", "com.sankuai.meituan.retail.view.RetailShopDecorationActivity", false);
        paramRegister.register("", "", "/retail/shopDecoration/shopShow", "com.sankuai.meituan.retail.view.RetailShopShowActivity", false);
        paramRegister.register("", "", "/retail/shopDecoration/signboardList", "com.sankuai.meituan.retail.view.RetailShopSignListActivity", false);
        paramRegister.register("", "", "/retail/shopDecoration/posterGuide", "com.sankuai.meituan.retail.view.RetailPosterGuideActivity", false);
        paramRegister.register("", "", "/retail/product/createlist", "com.sankuai.meituan.retail.view.CompleteInfoActivity", false);
        paramRegister.register("", "", "/retail/product/task/list", "com.sankuai.meituan.retail.home.task.view.RetailTaskNewActivity", false);
        // The /retail/im entries and /retail/IMSetting/list all point into the same view package.
        // Paths are passed exactly as written, including their mixed capitalization.
        paramRegister.register("", "", "/retail/im/strongRemind", "com.sankuai.meituan.retail.view.IMStrongReminderListActivity", false);
        paramRegister.register("", "", "/retail/IMSetting/list", "com.sankuai.meituan.retail.view.IMListActivity", false);
        paramRegister.register("", "", "/retail/im/fansgroup/space", "com.sankuai.meituan.retail.view.IMFansGroupSpaceActivity", false);
        paramRegister.register("", "", "/retail/im/platform/session", "com.sankuai.meituan.retail.view.IMPlatformSessionActivity", false);
        paramRegister.register("", "", "/retail/im/photo/preview", "com.sankuai.meituan.retail.view.IMPicturePreviewActivity", false);
        paramRegister.register("", "", "/retail/im/pub/coupon", "com.sankuai.meituan.retail.view.IMCouponActivity", false);
        paramRegister.register("", "", "/retail/im/platform/setting", "com.sankuai.meituan.retail.view.IMPlatformSettingActivity", false);
        paramRegister.register("", "", "/retail/im/group/space", "com.sankuai.meituan.retail.view.IMGroupSpaceActivity", false);
        paramRegister.register("", "", "/retail/im/fansgroup/enter/coupon", "com.sankuai.meituan.retail.view.IMCouponAddActivity", false);
        paramRegister.register("", "", "/retail/im/red/envelope/reward", "com.sankuai.meituan.retail.view.IMRedEnvelopeRewardActivity", false);
        paramRegister.register("", "", "/retail/im/couponList", "com.sankuai.meituan.retail.view.IMCouponListActivity", false);
        paramRegister.register("", "", "/retail/im/manage/setting", "com.sankuai.meituan.retail.view.IMGroupManageActivity", false);
        paramRegister.register("", "", "/retail/im/filePreview", "com.sankuai.meituan.retail.view.IMGroupFilePreviewActivity", false);
        paramRegister.register("", "", "/retail/im/fansgroup/coupon", "com.sankuai.meituan.retail.view.IMFansCouponActivity", false);
        paramRegister.register("", "", "/retail/shop/help", "com.sankuai.meituan.retail.view.HelperActivity", false);
        paramRegister.register("", "", "/retail/base/food/relation", "com.sankuai.meituan.retail.mvp.view.BaseFoodRelationActivity", false);
        paramRegister.register("", "", "/retail/product/audit", "com.sankuai.meituan.retail.view.activity.ProductAuditActivity", false);
        paramRegister.register("", "", "/retail/product/auditSearch", "com.sankuai.meituan.retail.view.activity.ProductSearchAuditActivity", false);
        paramRegister.register("", "", "/retail/products/magicCube", "com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity", false);
        paramRegister.register("", "", "/retail/newStore/quick/shelf", "com.sankuai.meituan.retail.quickShelf.view.QuickShelfListActivity", false);
        paramRegister.register("", "", "/retail/product/rubikCube", "com.sankuai.meituan.retail.rubikCube.activity.RubikCubeProductsActivity", false);
        paramRegister.register("", "", "/retail/product/HotSellingList", "com.sankuai.meituan.retail.taskCube.activity.TaskCubeProductsActivity", false);
        paramRegister.register("", "", "/retail/newStore/recommendProduct", "com.sankuai.meituan.retail.view.CreateRecommendProductActivity", false);
        paramRegister.register("", "", "/retail/report/apply", "com.sankuai.meituan.retail.view.RetailReportApplyActivity", false);
        paramRegister.register("", "", "/retail/dynamic/fileBrand", "com.sankuai.meituan.retail.view.RetailFileBrandActivity", false);
        paramRegister.register("", "", "/retail/product/picture/analyse", "com.sankuai.meituan.retail.view.RetailPictureAnalyseActivity", false);
        // dynamicEditFood and editfood both open RetailDynamicProductActivity, so either path
        // reaches the same screen.
        paramRegister.register("", "", "/retail/exfood/dynamicEditFood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
        paramRegister.register("", "", "/retail/exfood/editfood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
        paramRegister.register("", "", "/retail/brand/apply", "com.sankuai.meituan.retail.view.RetailBrandApplyActivity", false);
        paramRegister.register("", "", "/retail/image/transfer", "com.sankuai.meituan.retail.view.RetailWhiteBgImageTransferActivity", false);
        // The path text does not always match its target. This one names ExFoodListEditActivity in
        // the sort package, and the next line's ExFoodListEditMVPActivity path opens
        // ProductListSortActivity. Read the class-name string, not the path, to know what opens.
        paramRegister.register("", "", "/retail/modules/exfood/ExFoodListEditActivity", "com.sankuai.meituan.retail.sort.view.ExFoodListEditActivity", false);
        paramRegister.register("", "", "/retail/modules/exfood/ExFoodListEditMVPActivity", "com.sankuai.meituan.retail.view.ProductListSortActivity", false);
        paramRegister.register("", "", "/retail/openbusiness", "com.sankuai.meituan.retail.view.activity.AuditInformationOpeningGuideActivity", false);
        paramRegister.register("", "", "/retail/modules/food/place", "com.sankuai.meituan.retail.view.CitySelectActivity", false);
        paramRegister.register("", "", "/retail/food/management", "com.sankuai.meituan.retail.activity.RetailProductsActivity", false);
        paramRegister.register("", "", "/retail/act/management", "com.sankuai.meituan.retail.view.RetailMarketingActivityActivity", false);
        // This path extends the foodcategorychoosea path registered earlier for
        // FoodCategoryChooseActivity, but it opens RetailShopCategoryActivity instead. The two
        // entries are distinct and must not be merged.
        paramRegister.register("", "", "/retail/modules/food/foodtag/foodcategorychoosea/multi", "com.sankuai.meituan.retail.view.RetailShopCategoryActivity", false);
        // recommend, missing and magicCube search all open SearchActivity. Nothing else differs
        // between these three entries, so any behaviour that depends on which path was used is
        // decided outside this method.
        paramRegister.register("", "", "/retail/product/recommend/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        paramRegister.register("", "", "/retail/product/missing/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        paramRegister.register("", "", "/retail/product/magicCube/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        // spl and spl/new open two different activities, RetailSPLSearchActivity and
        // RetailSPLSearchActivityNew. The longer path is not an alias of the shorter.
        paramRegister.register("", "", "/retail/modules/new/search/spl", "com.sankuai.meituan.retail.view.RetailSPLSearchActivity", false);
        paramRegister.register("", "", "/retail/modules/new/search/spl/new", "com.sankuai.meituan.retail.view.RetailSPLSearchActivityNew", false);
        // /retail/product/monitor and /retail/modules/info/monitor both open InfoMonitorActivity.
        paramRegister.register("", "", "/retail/product/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
        paramRegister.register("", "", "/retail/modules/info/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
        paramRegister.register("", "", "/retail/modules/info/improve", "com.sankuai.meituan.retail.view.InfoImproveActivity", false);
        paramRegister.register("", "", "/retail/food/video/previewVideoActivity", "com.sankuai.meituan.retail.view.VideoPreviewActivity", false);
        paramRegister.register("", "", "/retail/food/video/editVideoActivity", "com.sankuai.meituan.retail.view.VideoModifyActivity", false);
        paramRegister.register("", "", "/retail/food/RelationFoodActivity", "com.sankuai.meituan.retail.view.RetailVideoRelateFoodActivity", false);
        paramRegister.register("", "", "/retail/video/freeShoot", "com.sankuai.meituan.retail.view.RetailVideoShootActivity", false);
        paramRegister.register("", "", "/retail/food/video/VideoChooseActivity", "com.sankuai.meituan.retail.view.VideoChooseActivity", false);
        paramRegister.register("", "", "/retail/food/video/videoAdviceActivity", "com.sankuai.meituan.retail.view.VideoHelperActivity", false);
        paramRegister.register("", "", "/retail/food/video/videoManagerActivity", "com.sankuai.meituan.retail.view.RetailVideoManagerActivity", false);
        paramRegister.register("", "", "/retail/commodity/category/report/select", "com.sankuai.meituan.retail.view.ReportCategorySelectActivity", false);
        paramRegister.register("", "", "/retail/commodity/category/report/edit", "com.sankuai.meituan.retail.view.CategoryReportEditActivity", false);
        paramRegister.register("", "", "/retail/commodity/category/product/list", "com.sankuai.meituan.retail.view.category.productlist.ProductListActivity", false);
        paramRegister.register("", "", "/retail/commodity/category/search", "com.sankuai.meituan.retail.view.ProductCategorySearchActivity", false);
        paramRegister.register("", "", "/retail/editsku/style", "com.sankuai.meituan.retail.view.ProductSkusActivity", false);
        paramRegister.register("", "", "/retail/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryListActivity", false);
        // The path names CategoryManagerActivity and the target is also CategoryManagerActivity,
        // but in the category.view package rather than modules.food.foodtag. The next entry's
        // CategorySortManagerActivity path opens CategorySortActivity.
        paramRegister.register("", "", "/retail/modules/food/foodtag/CategoryManagerActivity", "com.sankuai.meituan.retail.category.view.CategoryManagerActivity", false);
        paramRegister.register("", "", "/retail/modules/food/foodtag/CategorySortManagerActivity", "com.sankuai.meituan.retail.category.view.CategorySortActivity", false);

    }
}
