/*
 * Passes a fixed table of path and class-name pairs to the handler given to init. Each pair is one
 * call to the handler's a method, and the calls run in source order. Every path in this table
 * starts with /retail, and every target class is given as a fully qualified name in a string.
 * Before any pair is passed on, init asks the patch proxy whether a replacement body is installed.
 * If one is, init dispatches to it and returns, so none of the pairs below are sent. The only
 * state is the static changeQuickRedirect field, and the shown code only reads it.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

/**
 * Implements IUriAnnotationInit, so any holder of an instance can hand it a j and have the whole
 * table replayed into it. The class keeps no per-instance state, so one instance can be reused.
 * Calling init twice with no patch installed sends the same 100 pairs twice.
 */
public class UriRouter_RouterUri_44d5ff6426c85b8582017350198f15a implements IUriAnnotationInit {
    /**
     * Read by init to decide whether a patch takes the call. Nothing in the shown code assigns it,
     * so as long as it stays null, the local copy passed to both PatchProxy calls is null as well.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The handler is only used after the patch check, so an installed patch replaces the whole
     * table, down to the very first a call.
     */
    @Override
    public void init(j handler) {
        // Wraps the single parameter in an Object array, the form the patch proxy calls take for a
        // method's arguments. The same array goes to both the check and the dispatch, so a patch
        // receives exactly the handler that init was given.
        Object[] args = {handler};
        // Copies the static field into a local once, so the check and the dispatch below work on
        // the same reference even if the static field is reassigned between the two calls.
        ChangeQuickRedirect changeQuickRedirect = UriRouter_RouterUri_44d5ff6426c85b8582017350198f15a.changeQuickRedirect;
        // Hand the call over to a hot-fix patch when one is installed
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "de7f179cbf329e5153783790ed5c43e4", 4611686018427387904L)) {
            // The dispatch passes the same string key and false flag as the check just above. That
            // is how it reaches the entry the check approved, so changing one of these arguments
            // without the other would break the pairing.
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "de7f179cbf329e5153783790ed5c43e4");
            // Returning here is what keeps the unpatched table from running as well. Without it, a
            // patched init would be followed by all 100 calls below.
            return;
        }
        // Each call passes one pair: the path as the third argument and the target class name as
        // the fourth, both literals. Every call in this method passes two empty strings first and
        // false last. Because the target is a string and not a class literal, renaming or moving a
        // target class still compiles but leaves this entry holding the old name. Any such change
        // must also edit the matching string here.
        handler.a("", "", "/retail/modules/food/foodtag/foodcategorychoosea", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryChooseActivity", false);
        handler.a("", "", "/retail/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity", false);
        handler.a("", "", "/retail/modules/food/scan/scanfood/new", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivityNew", false);
        handler.a("", "", "/retail/modules/food/scan/scanfood", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivity", false);
        handler.a("", "", "/retail/modules/food/scan/scanerrorresult", "com.sankuai.meituan.retail.modules.food.scan.ScanErrorResultActivity", false);
        handler.a("", "", "/retail/modules/food/FoodHelpActivity", "com.sankuai.meituan.retail.modules.food.FoodHelpActivity", false);
        handler.a("", "", "/retail/modules/food/editsaletime", "com.sankuai.meituan.retail.modules.food.EditFoodSaleTimeActivity", false);
        handler.a("", "", "/retail/modules/food/foodupload", "com.sankuai.meituan.retail.modules.food.FoodUploadActivity", false);
        // Paths do not always mirror the target's package. This one sits under /retail/multi, but
        // its class lives in the food module package, so you cannot derive a path from a class
        // name or a class name from a path.
        handler.a("", "", "/retail/multi/photo/preview", "com.sankuai.meituan.retail.modules.food.MulPicturePreviewActivity", false);
        handler.a("", "", "/retail/attribute", "com.sankuai.meituan.retail.modules.food.EditFoodAttributesActivity", false);
        handler.a("", "", "/retail/modules/food/search/SearchFoodResultActivity", "com.sankuai.meituan.retail.modules.food.search.SearchFoodResultActivity", false);
        handler.a("", "", "/retail/modules/food/retailsaletime", "com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeActivity", false);
        handler.a("", "", "/retail/shop/management", "com.sankuai.meituan.retail.modules.operation.RetailOperationActivity", false);
        handler.a("", "", "/retail/modules/exfood/correct/correcterror", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectErrorActivity", false);
        handler.a("", "", "/retail/product/info/update", "com.sankuai.meituan.retail.modules.exfood.correct.ProductInfoUpdateActivity", false);
        handler.a("", "", "/retail/product/bind/relationship", "com.sankuai.meituan.retail.modules.exfood.correct.BindRelationshipActivity", false);
        handler.a("", "", "/retail/modules/exfood/correct/correct/edit", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectEditActivity", false);
        handler.a("", "", "/retail/modules/exfood/ClipImageActivity", "com.sankuai.meituan.retail.modules.exfood.ClipImageActivity", false);
        handler.a("", "", "/retail/modules/goods/selector", "com.sankuai.meituan.retail.modules.exfood.selector.RetailGoodsSelectorActivity", false);
        handler.a("", "", "/retail/edit/search", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditSearchActivity", false);
        handler.a("", "", "/retail/edit/food/format", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivity", false);
        handler.a("", "", "/retail/exfood/price_stock", "com.sankuai.meituan.retail.modules.exfood.activity.ChangePriceStockActivity", false);
        handler.a("", "", "/retail/description", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDesctiptionActivity", false);
        handler.a("", "", "/retail/commodity/category/linkage", "com.sankuai.meituan.retail.modules.exfood.activity.RetailCategoryLinkageActivity", false);
        handler.a("", "", "/retail/modules/exfood/activity/doggybag", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDoggyBagActivity", false);
        handler.a("", "", "/retail/edit/food/format/new", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivityNew", false);
        handler.a("", "", "/retail/modules/exfood/activity/product_price_edit", "com.sankuai.meituan.retail.modules.exfood.activity.RetailProductPriceEditActivity", false);
        handler.a("", "", "/retail/modules/report", "com.sankuai.meituan.retail.modules.exfood.activity.RetailReportProductActivity", false);
        // This path and the next one carry the same class name, ReturnAddressActivity, under two
        // different path spellings. A rename of that class has to touch both lines.
        handler.a("", "", "/retail/setting/refundAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        handler.a("", "", "/retail/modules/setting/returnAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        handler.a("", "", "/retail/act/management", "com.sankuai.meituan.retail.view.RetailMarketingActivityActivity", false);
        handler.a("", "", "/retail/shopDecoration/effective_time_period", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterEffectiveTimePeriodActivity", false);
        handler.a("", "", "/retail/shopDecoration/poster/selectGoods", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterSelectGoodsActivity", false);
        handler.a("", "", "/retail/shopDecoration/signboardList", "com.sankuai.meituan.retail.view.RetailShopSignListActivity", false);
        // /retail/shopDecoration is itself a prefix of several neighbouring paths. Each path is
        // still passed as its own complete literal, so adding or removing one of them leaves the
        // others unchanged.
        handler.a("", "", "/retail/shopDecoration", "com.sankuai.meituan.retail.view.RetailShopDecorationActivity", false);
        handler.a("", "", "/retail/shopDecoration/poster/list", "com.sankuai.meituan.retail.view.RetailPosterListActivity", false);
        handler.a("", "", "/retail/shopDecoration/poster/detail", "com.sankuai.meituan.retail.view.RetailPosterDetailActivity", false);
        handler.a("", "", "/retail/shopDecoration/posterGuide", "com.sankuai.meituan.retail.view.RetailPosterGuideActivity", false);
        handler.a("", "", "/retail/shopDecoration/signboardClip", "com.sankuai.meituan.retail.view.RetailClipSignboardActivity", false);
        handler.a("", "", "/retail/shopDecoration/add_poster_online", "com.sankuai.meituan.retail.view.RetailAddPosterOnlineActivity", false);
        handler.a("", "", "/retail/shopDecoration/local_select_picture", "com.sankuai.meituan.retail.view.RetailAddPosterAlbumActivity", false);
        handler.a("", "", "/retail/shopDecoration/shopShow", "com.sankuai.meituan.retail.view.RetailShopShowActivity", false);
        handler.a("", "", "/retail/modules/exfood/ExFoodListEditActivity", "com.sankuai.meituan.retail.sort.view.ExFoodListEditActivity", false);
        // The path ends in ExFoodListEditMVPActivity, but the class passed is
        // ProductListSortActivity. The wording of a path is not a reliable hint of the class an
        // entry carries.
        handler.a("", "", "/retail/modules/exfood/ExFoodListEditMVPActivity", "com.sankuai.meituan.retail.view.ProductListSortActivity", false);
        handler.a("", "", "/retail/base/food/relation", "com.sankuai.meituan.retail.mvp.view.BaseFoodRelationActivity", false);
        handler.a("", "", "/retail/modules/new/search/spl", "com.sankuai.meituan.retail.view.RetailSPLSearchActivity", false);
        handler.a("", "", "/retail/modules/new/search/spl/new", "com.sankuai.meituan.retail.view.RetailSPLSearchActivityNew", false);
        // Three search paths in a row carry the same SearchActivity class name. The third argument
        // is the only thing that tells these three calls apart.
        handler.a("", "", "/retail/product/recommend/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        handler.a("", "", "/retail/product/missing/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        handler.a("", "", "/retail/product/magicCube/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        handler.a("", "", "/retail/editsku/style", "com.sankuai.meituan.retail.view.ProductSkusActivity", false);
        handler.a("", "", "/retail/product/audit", "com.sankuai.meituan.retail.view.activity.ProductAuditActivity", false);
        handler.a("", "", "/retail/product/auditSearch", "com.sankuai.meituan.retail.view.activity.ProductSearchAuditActivity", false);
        handler.a("", "", "/retail/modules/food/place", "com.sankuai.meituan.retail.view.CitySelectActivity", false);
        handler.a("", "", "/retail/commodity/category/search", "com.sankuai.meituan.retail.view.ProductCategorySearchActivity", false);
        handler.a("", "", "/retail/commodity/category/product/list", "com.sankuai.meituan.retail.view.category.productlist.ProductListActivity", false);
        handler.a("", "", "/retail/commodity/category/report/edit", "com.sankuai.meituan.retail.view.CategoryReportEditActivity", false);
        handler.a("", "", "/retail/commodity/category/report/select", "com.sankuai.meituan.retail.view.ReportCategorySelectActivity", false);
        handler.a("", "", "/retail/product/picture/analyse", "com.sankuai.meituan.retail.view.RetailPictureAnalyseActivity", false);
        handler.a("", "", "/retail/report/apply", "com.sankuai.meituan.retail.view.RetailReportApplyActivity", false);
        handler.a("", "", "/retail/dynamic/fileBrand", "com.sankuai.meituan.retail.view.RetailFileBrandActivity", false);
        // This line and the next send two different paths with the same
        // RetailDynamicProductActivity name, so both must be updated together if that class moves.
        handler.a("", "", "/retail/exfood/dynamicEditFood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
        handler.a("", "", "/retail/exfood/editfood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
        handler.a("", "", "/retail/brand/apply", "com.sankuai.meituan.retail.view.RetailBrandApplyActivity", false);
        // This path extends the first path in the method with /multi, yet it names an unrelated
        // class in the retail view package. The two entries are independent despite the shared
        // prefix.
        handler.a("", "", "/retail/modules/food/foodtag/foodcategorychoosea/multi", "com.sankuai.meituan.retail.view.RetailShopCategoryActivity", false);
        handler.a("", "", "/retail/food/management", "com.sankuai.meituan.retail.activity.RetailProductsActivity", false);
        handler.a("", "", "/retail/product/createlist", "com.sankuai.meituan.retail.view.CompleteInfoActivity", false);
        handler.a("", "", "/retail/product/HotSellingList", "com.sankuai.meituan.retail.taskCube.activity.TaskCubeProductsActivity", false);
        handler.a("", "", "/retail/product/rubikCube", "com.sankuai.meituan.retail.rubikCube.activity.RubikCubeProductsActivity", false);
        handler.a("", "", "/retail/newStore/recommendProduct", "com.sankuai.meituan.retail.view.CreateRecommendProductActivity", false);
        handler.a("", "", "/retail/newStore/quick/shelf", "com.sankuai.meituan.retail.quickShelf.view.QuickShelfListActivity", false);
        handler.a("", "", "/retail/products/magicCube", "com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity", false);
        handler.a("", "", "/retail/product/task/list", "com.sankuai.meituan.retail.home.task.view.RetailTaskNewActivity", false);
        handler.a("", "", "/retail/food/video/editVideoActivity", "com.sankuai.meituan.retail.view.VideoModifyActivity", false);
        handler.a("", "", "/retail/food/video/videoManagerActivity", "com.sankuai.meituan.retail.view.RetailVideoManagerActivity", false);
        handler.a("", "", "/retail/food/video/VideoChooseActivity", "com.sankuai.meituan.retail.view.VideoChooseActivity", false);
        handler.a("", "", "/retail/food/RelationFoodActivity", "com.sankuai.meituan.retail.view.RetailVideoRelateFoodActivity", false);
        handler.a("", "", "/retail/food/video/videoAdviceActivity", "com.sankuai.meituan.retail.view.VideoHelperActivity", false);
        handler.a("", "", "/retail/food/video/previewVideoActivity", "com.sankuai.meituan.retail.view.VideoPreviewActivity", false);
        handler.a("", "", "/retail/video/freeShoot", "com.sankuai.meituan.retail.view.RetailVideoShootActivity", false);
        // These three foodtag paths keep the module-style form, but two of them name classes in a
        // separate category view package. Moving those classes means updating only their strings,
        // not their paths.
        handler.a("", "", "/retail/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryListActivity", false);
        handler.a("", "", "/retail/modules/food/foodtag/CategorySortManagerActivity", "com.sankuai.meituan.retail.category.view.CategorySortActivity", false);
        handler.a("", "", "/retail/modules/food/foodtag/CategoryManagerActivity", "com.sankuai.meituan.retail.category.view.CategoryManagerActivity", false);
        // From here through the IM block, paths under /retail/im pair with IM-named classes in the
        // retail view package. The /retail/IMSetting/list entry is the one that uses a different
        // path shape.
        handler.a("", "", "/retail/im/fansgroup/enter/coupon", "com.sankuai.meituan.retail.view.IMCouponAddActivity", false);
        handler.a("", "", "/retail/im/strongRemind", "com.sankuai.meituan.retail.view.IMStrongReminderListActivity", false);
        handler.a("", "", "/retail/im/group/space", "com.sankuai.meituan.retail.view.IMGroupSpaceActivity", false);
        handler.a("", "", "/retail/im/pub/coupon", "com.sankuai.meituan.retail.view.IMCouponActivity", false);
        handler.a("", "", "/retail/im/filePreview", "com.sankuai.meituan.retail.view.IMGroupFilePreviewActivity", false);
        handler.a("", "", "/retail/im/red/envelope/reward", "com.sankuai.meituan.retail.view.IMRedEnvelopeRewardActivity", false);
        handler.a("", "", "/retail/im/platform/setting", "com.sankuai.meituan.retail.view.IMPlatformSettingActivity", false);
        handler.a("", "", "/retail/im/manage/setting", "com.sankuai.meituan.retail.view.IMGroupManageActivity", false);
        handler.a("", "", "/retail/IMSetting/list", "com.sankuai.meituan.retail.view.IMListActivity", false);
        handler.a("", "", "/retail/im/platform/session", "com.sankuai.meituan.retail.view.IMPlatformSessionActivity", false);
        handler.a("", "", "/retail/im/fansgroup/space", "com.sankuai.meituan.retail.view.IMFansGroupSpaceActivity", false);
        handler.a("", "", "/retail/im/couponList", "com.sankuai.meituan.retail.view.IMCouponListActivity", false);
        handler.a("", "", "/retail/im/fansgroup/coupon", "com.sankuai.meituan.retail.view.IMFansCouponActivity", false);
        // This line and the next give two paths for InfoMonitorActivity. One is under
        // /retail/product and the other under /retail/modules/info, beside the info improve entry.
        handler.a("", "", "/retail/product/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
        handler.a("", "", "/retail/modules/info/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
        handler.a("", "", "/retail/modules/info/improve", "com.sankuai.meituan.retail.view.InfoImproveActivity", false);
        // This is the last of the 100 calls. A new pair can be appended after it; since the calls
        // run in source order, its position decides when the handler receives it relative to the
        // others.
        handler.a("", "", "/retail/shop/help", "com.sankuai.meituan.retail.view.HelperActivity", false);
    }
}
