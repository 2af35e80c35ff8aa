/*
 * Supplies one fixed table of path strings, each paired with a fully qualified class name from the
 * retail and health packages, to the object handed to init through the IUriAnnotationInit
 * contract. Control is one straight run: init calls the argument's method a once per pair, in
 * source order, with no branching, loops or state of its own. Some class names are passed with
 * more than one path. For example, SearchActivity appears with three search paths and
 * InfoMonitorActivity with two. Because the class names are plain strings, the compiler does not
 * check that those classes exist.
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
public class UriRouter_RouterUri_ba26ccecf31371f5b5fc8d933bde17de implements IUriAnnotationInit {
    /**
     * Static, so one value is shared by every instance. Java starts it as null. Being public and
     * non-final, it can be assigned from outside the class. Its type comes from the imported
     * com.meituan.robust package. The init method below neither reads it nor sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every call has the same five-argument shape: the same two leading string arguments, a path
     * starting with a slash, the target class name as a string, and false. For example, the first
     * call pairs /retail/modules/exfood/ClipImageActivity with
     * com.sankuai.meituan.retail.modules.exfood.ClipImageActivity. Paths need not mirror packages:
     * /retail/shop/help goes with com.sankuai.meituan.retail.view.HelperActivity. When a class is
     * renamed or moved, update its string here as well, because the compiler cannot catch a stale
     * name. A null registry throws NullPointerException at the first call, before any pair is
     * passed.
     */
    @Override
    public void init(j registry) {
        // com.sankuai.meituan.retail.modules.exfood.ClipImageActivity (/retail/modules/exfood/ClipImageActivity)
        registry.a("", "", "/retail/modules/exfood/ClipImageActivity", "com.sankuai.meituan.retail.modules.exfood.ClipImageActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.activity.RetailDoggyBagActivity (/retail/modules/exfood/activity/doggybag)
        registry.a("", "", "/retail/modules/exfood/activity/doggybag", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDoggyBagActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.activity.ChangePriceStockActivity (/retail/exfood/price_stock)
        registry.a("", "", "/retail/exfood/price_stock", "com.sankuai.meituan.retail.modules.exfood.activity.ChangePriceStockActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.activity.RetailCategoryLinkageActivity (/retail/commodity/category/linkage)
        registry.a("", "", "/retail/commodity/category/linkage", "com.sankuai.meituan.retail.modules.exfood.activity.RetailCategoryLinkageActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.activity.RetailReportProductActivity (/retail/modules/report)
        registry.a("", "", "/retail/modules/report", "com.sankuai.meituan.retail.modules.exfood.activity.RetailReportProductActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.activity.RetailDesctiptionActivity (/retail/description)
        registry.a("", "", "/retail/description", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDesctiptionActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.activity.RetailEditSearchActivity (/retail/edit/search)
        registry.a("", "", "/retail/edit/search", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditSearchActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivity (/retail/edit/food/format)
        registry.a("", "", "/retail/edit/food/format", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivityNew (/retail/edit/food/format/new)
        registry.a("", "", "/retail/edit/food/format/new", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivityNew", false);
        // com.sankuai.meituan.retail.modules.exfood.selector.RetailGoodsSelectorActivity (/retail/modules/goods/selector)
        registry.a("", "", "/retail/modules/goods/selector", "com.sankuai.meituan.retail.modules.exfood.selector.RetailGoodsSelectorActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.correct.CorrectEditActivity (/retail/modules/exfood/correct/correct/edit)
        registry.a("", "", "/retail/modules/exfood/correct/correct/edit", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectEditActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.correct.ProductInfoUpdateActivity (/retail/product/info/update)
        registry.a("", "", "/retail/product/info/update", "com.sankuai.meituan.retail.modules.exfood.correct.ProductInfoUpdateActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.correct.BindRelationshipActivity (/retail/product/bind/relationship)
        registry.a("", "", "/retail/product/bind/relationship", "com.sankuai.meituan.retail.modules.exfood.correct.BindRelationshipActivity", false);
        // com.sankuai.meituan.retail.modules.exfood.correct.CorrectErrorActivity (/retail/modules/exfood/correct/correcterror)
        registry.a("", "", "/retail/modules/exfood/correct/correcterror", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectErrorActivity", false);
        // com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity (/retail/setting/refundAddress)
        registry.a("", "", "/retail/setting/refundAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        // com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity (/retail/modules/setting/returnAddress)
        registry.a("", "", "/retail/modules/setting/returnAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        // com.sankuai.meituan.retail.modules.operation.RetailOperationActivity (/retail/shop/management)
        registry.a("", "", "/retail/shop/management", "com.sankuai.meituan.retail.modules.operation.RetailOperationActivity", false);
        // com.sankuai.meituan.retail.modules.food.FoodHelpActivity (/retail/modules/food/FoodHelpActivity)
        registry.a("", "", "/retail/modules/food/FoodHelpActivity", "com.sankuai.meituan.retail.modules.food.FoodHelpActivity", false);
        // com.sankuai.meituan.retail.modules.food.MulPicturePreviewActivity (/retail/multi/photo/preview)
        registry.a("", "", "/retail/multi/photo/preview", "com.sankuai.meituan.retail.modules.food.MulPicturePreviewActivity", false);
        // com.sankuai.meituan.retail.modules.food.search.SearchFoodResultActivity (/retail/modules/food/search/SearchFoodResultActivity)
        registry.a("", "", "/retail/modules/food/search/SearchFoodResultActivity", "com.sankuai.meituan.retail.modules.food.search.SearchFoodResultActivity", false);
        // com.sankuai.meituan.retail.modules.food.EditFoodAttributesActivity (/retail/attribute)
        registry.a("", "", "/retail/attribute", "com.sankuai.meituan.retail.modules.food.EditFoodAttributesActivity", false);
        // com.sankuai.meituan.retail.modules.food.FoodUploadActivity (/retail/modules/food/foodupload)
        registry.a("", "", "/retail/modules/food/foodupload", "com.sankuai.meituan.retail.modules.food.FoodUploadActivity", false);
        // com.sankuai.meituan.retail.modules.food.EditFoodSaleTimeActivity (/retail/modules/food/editsaletime)
        registry.a("", "", "/retail/modules/food/editsaletime", "com.sankuai.meituan.retail.modules.food.EditFoodSaleTimeActivity", false);
        // com.sankuai.meituan.retail.modules.food.scan.ScanErrorResultActivity (/retail/modules/food/scan/scanerrorresult)
        registry.a("", "", "/retail/modules/food/scan/scanerrorresult", "com.sankuai.meituan.retail.modules.food.scan.ScanErrorResultActivity", false);
        // com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivityNew (/retail/modules/food/scan/scanfood/new)
        registry.a("", "", "/retail/modules/food/scan/scanfood/new", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivityNew", false);
        // com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivity (/retail/modules/food/scan/scanfood)
        registry.a("", "", "/retail/modules/food/scan/scanfood", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivity", false);
        // com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeActivity (/retail/modules/food/retailsaletime)
        registry.a("", "", "/retail/modules/food/retailsaletime", "com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeActivity", false);
        // com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity (/retail/modules/food/foodtag/FoodRecyclerActivity)
        registry.a("", "", "/retail/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity", false);
        // com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryChooseActivity (/retail/modules/food/foodtag/foodcategorychoosea)
        registry.a("", "", "/retail/modules/food/foodtag/foodcategorychoosea", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryChooseActivity", false);
        // com.sankuai.meituan.retail.view.HelperActivity (/retail/shop/help)
        registry.a("", "", "/retail/shop/help", "com.sankuai.meituan.retail.view.HelperActivity", false);
        // com.sankuai.meituan.retail.health.view.RetailHealthClipSignboardActivity (/health/shopDecoration/signboardClip)
        registry.a("", "", "/health/shopDecoration/signboardClip", "com.sankuai.meituan.retail.health.view.RetailHealthClipSignboardActivity", false);
        // com.sankuai.meituan.retail.health.view.RetailHealthShopDecorationActivity (/health/shopDecoration)
        registry.a("", "", "/health/shopDecoration", "com.sankuai.meituan.retail.health.view.RetailHealthShopDecorationActivity", false);
        // com.sankuai.meituan.retail.health.view.RetailHealthAddPosterAlbumActivity (/health/shopDecoration/local_select_picture)
        registry.a("", "", "/health/shopDecoration/local_select_picture", "com.sankuai.meituan.retail.health.view.RetailHealthAddPosterAlbumActivity", false);
        // com.sankuai.meituan.retail.health.view.RetailHealthAddPosterOnlineActivity (/health/shopDecoration/add_poster_online)
        registry.a("", "", "/health/shopDecoration/add_poster_online", "com.sankuai.meituan.retail.health.view.RetailHealthAddPosterOnlineActivity", false);
        // com.sankuai.meituan.retail.health.view.RetailHealthShopSignListActivity (/retail/health/shopDecoration/signboardList)
        registry.a("", "", "/retail/health/shopDecoration/signboardList", "com.sankuai.meituan.retail.health.view.RetailHealthShopSignListActivity", false);
        // com.sankuai.meituan.retail.health.view.RetailHealthPosterGuideActivity (/health/shopDecoration/posterGuide)
        registry.a("", "", "/health/shopDecoration/posterGuide", "com.sankuai.meituan.retail.health.view.RetailHealthPosterGuideActivity", false);
        // com.sankuai.meituan.retail.health.view.RetailHealthPosterDetailActivity (/health/shopDecoration/poster/detail)
        registry.a("", "", "/health/shopDecoration/poster/detail", "com.sankuai.meituan.retail.health.view.RetailHealthPosterDetailActivity", false);
        // com.sankuai.meituan.retail.health.view.RetailHealthPosterListActivity (/health/shopDecoration/poster/list)
        registry.a("", "", "/health/shopDecoration/poster/list", "com.sankuai.meituan.retail.health.view.RetailHealthPosterListActivity", false);
        // com.sankuai.meituan.retail.health.view.RetailHealthShopShowActivity (/health/shopDecoration/shopShow)
        registry.a("", "", "/health/shopDecoration/shopShow", "com.sankuai.meituan.retail.health.view.RetailHealthShopShowActivity", false);
        // com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthPosterSelectGoodsActivity (/health/shopDecoration/poster/selectGoods)
        registry.a("", "", "/health/shopDecoration/poster/selectGoods", "com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthPosterSelectGoodsActivity", false);
        // com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthPosterEffectiveTimePeriodActivity (/health/shopDecoration/effective_time_period)
        registry.a("", "", "/health/shopDecoration/effective_time_period", "com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthPosterEffectiveTimePeriodActivity", false);
        // com.sankuai.meituan.retail.view.RetailPictureAnalyseActivity (/retail/product/picture/analyse)
        registry.a("", "", "/retail/product/picture/analyse", "com.sankuai.meituan.retail.view.RetailPictureAnalyseActivity", false);
        // com.sankuai.meituan.retail.view.RetailCategoryAttrActivity (/retail/product/category/attr/edit)
        registry.a("", "", "/retail/product/category/attr/edit", "com.sankuai.meituan.retail.view.RetailCategoryAttrActivity", false);
        // com.sankuai.meituan.retail.view.RetailBrandApplyActivity (/retail/brand/apply)
        registry.a("", "", "/retail/brand/apply", "com.sankuai.meituan.retail.view.RetailBrandApplyActivity", false);
        // com.sankuai.meituan.retail.view.RetailDynamicProductActivity (/retail/exfood/dynamicEditFood)
        registry.a("", "", "/retail/exfood/dynamicEditFood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
        // com.sankuai.meituan.retail.view.RetailDynamicProductActivity (/retail/exfood/editfood)
        registry.a("", "", "/retail/exfood/editfood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
        // com.sankuai.meituan.retail.view.RetailReportApplyActivity (/retail/report/apply)
        registry.a("", "", "/retail/report/apply", "com.sankuai.meituan.retail.view.RetailReportApplyActivity", false);
        // com.sankuai.meituan.retail.view.RetailFileBrandActivity (/retail/dynamic/fileBrand)
        registry.a("", "", "/retail/dynamic/fileBrand", "com.sankuai.meituan.retail.view.RetailFileBrandActivity", false);
        // com.sankuai.meituan.retail.dialog.RetailPicAnalyseResultActivity (/retail/product/picAnalyseResult)
        registry.a("", "", "/retail/product/picAnalyseResult", "com.sankuai.meituan.retail.dialog.RetailPicAnalyseResultActivity", false);
        // com.sankuai.meituan.retail.bubble.view.OnlinePictureTransferActivity (/retail/product/online/transfer)
        registry.a("", "", "/retail/product/online/transfer", "com.sankuai.meituan.retail.bubble.view.OnlinePictureTransferActivity", false);
        // com.sankuai.meituan.retail.view.SearchActivity (/retail/product/recommend/search)
        registry.a("", "", "/retail/product/recommend/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        // com.sankuai.meituan.retail.view.SearchActivity (/retail/product/missing/search)
        registry.a("", "", "/retail/product/missing/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        // com.sankuai.meituan.retail.view.SearchActivity (/retail/product/magicCube/search)
        registry.a("", "", "/retail/product/magicCube/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        // com.sankuai.meituan.retail.view.RetailSPLSearchActivityNew (/retail/modules/new/search/spl/new)
        registry.a("", "", "/retail/modules/new/search/spl/new", "com.sankuai.meituan.retail.view.RetailSPLSearchActivityNew", false);
        // com.sankuai.meituan.retail.view.RetailSPLSearchActivity (/retail/modules/new/search/spl)
        registry.a("", "", "/retail/modules/new/search/spl", "com.sankuai.meituan.retail.view.RetailSPLSearchActivity", false);
        // com.sankuai.meituan.retail.view.CitySelectActivity (/retail/modules/food/place)
        registry.a("", "", "/retail/modules/food/place", "com.sankuai.meituan.retail.view.CitySelectActivity", false);
        // com.sankuai.meituan.retail.category.view.CategorySortActivity (/retail/modules/food/foodtag/CategorySortManagerActivity)
        registry.a("", "", "/retail/modules/food/foodtag/CategorySortManagerActivity", "com.sankuai.meituan.retail.category.view.CategorySortActivity", false);
        // com.sankuai.meituan.retail.category.view.CategoryManagerActivity (/retail/modules/food/foodtag/CategoryManagerActivity)
        registry.a("", "", "/retail/modules/food/foodtag/CategoryManagerActivity", "com.sankuai.meituan.retail.category.view.CategoryManagerActivity", false);
        // com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryListActivity (/retail/modules/food/foodtag/FoodCategoryListActivity)
        registry.a("", "", "/retail/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryListActivity", false);
        // com.sankuai.meituan.retail.view.CompleteInfoActivity (/retail/product/createlist)
        registry.a("", "", "/retail/product/createlist", "com.sankuai.meituan.retail.view.CompleteInfoActivity", false);
        // com.sankuai.meituan.retail.view.CompleteDialogActivity (/retail/product/newComplete/dialog)
        registry.a("", "", "/retail/product/newComplete/dialog", "com.sankuai.meituan.retail.view.CompleteDialogActivity", false);
        // com.sankuai.meituan.retail.view.NewCompleteInfoActivity (/retail/product/newComplete)
        registry.a("", "", "/retail/product/newComplete", "com.sankuai.meituan.retail.view.NewCompleteInfoActivity", false);
        // com.sankuai.meituan.retail.view.activity.ProductSearchAuditActivity (/retail/product/auditSearch)
        registry.a("", "", "/retail/product/auditSearch", "com.sankuai.meituan.retail.view.activity.ProductSearchAuditActivity", false);
        // com.sankuai.meituan.retail.view.activity.ProductAuditActivity (/retail/product/audit)
        registry.a("", "", "/retail/product/audit", "com.sankuai.meituan.retail.view.activity.ProductAuditActivity", false);
        // com.sankuai.meituan.retail.health.scan.HealthScanActivity (/health/scan)
        registry.a("", "", "/health/scan", "com.sankuai.meituan.retail.health.scan.HealthScanActivity", false);
        // com.sankuai.meituan.retail.recommend.RetailRecommendCreateActivity (/retail/product/recommend/halfPage)
        registry.a("", "", "/retail/product/recommend/halfPage", "com.sankuai.meituan.retail.recommend.RetailRecommendCreateActivity", false);
        // com.sankuai.meituan.retail.activity.RetailProductsActivity (/retail/food/management)
        registry.a("", "", "/retail/food/management", "com.sankuai.meituan.retail.activity.RetailProductsActivity", false);
        // com.sankuai.meituan.retail.activity.RetailProductDraftGuideActivity (/retail/product/draft/guide)
        registry.a("", "", "/retail/product/draft/guide", "com.sankuai.meituan.retail.activity.RetailProductDraftGuideActivity", false);
        // com.sankuai.meituan.retail.activity.RetailProductManagerAuditGuideActivity (/retail/product/managerMixAudit/guide)
        registry.a("", "", "/retail/product/managerMixAudit/guide", "com.sankuai.meituan.retail.activity.RetailProductManagerAuditGuideActivity", false);
        // com.sankuai.meituan.retail.view.ProductSkusActivity (/retail/editsku/style)
        registry.a("", "", "/retail/editsku/style", "com.sankuai.meituan.retail.view.ProductSkusActivity", false);
        // com.sankuai.meituan.retail.view.RetailWhiteBgImageTransferActivity (/retail/image/transfer)
        registry.a("", "", "/retail/image/transfer", "com.sankuai.meituan.retail.view.RetailWhiteBgImageTransferActivity", false);
        // com.sankuai.meituan.retail.view.RetailMarketingActivityActivity (/retail/act/management)
        registry.a("", "", "/retail/act/management", "com.sankuai.meituan.retail.view.RetailMarketingActivityActivity", false);
        // com.sankuai.meituan.retail.view.activity.AuditInformationOpeningGuideActivity (/retail/openbusiness)
        registry.a("", "", "/retail/openbusiness", "com.sankuai.meituan.retail.view.activity.AuditInformationOpeningGuideActivity", false);
        // com.sankuai.meituan.retail.view.IMCouponActivity (/retail/im/pub/coupon)
        registry.a("", "", "/retail/im/pub/coupon", "com.sankuai.meituan.retail.view.IMCouponActivity", false);
        // com.sankuai.meituan.retail.view.IMPlatformSessionActivity (/retail/im/platform/session)
        registry.a("", "", "/retail/im/platform/session", "com.sankuai.meituan.retail.view.IMPlatformSessionActivity", false);
        // com.sankuai.meituan.retail.view.IMFansGroupSpaceActivity (/retail/im/fansgroup/space)
        registry.a("", "", "/retail/im/fansgroup/space", "com.sankuai.meituan.retail.view.IMFansGroupSpaceActivity", false);
        // com.sankuai.meituan.retail.view.IMStrongReminderListActivity (/retail/im/strongRemind)
        registry.a("", "", "/retail/im/strongRemind", "com.sankuai.meituan.retail.view.IMStrongReminderListActivity", false);
        // com.sankuai.meituan.retail.view.IMPicturePreviewActivity (/retail/im/photo/preview)
        registry.a("", "", "/retail/im/photo/preview", "com.sankuai.meituan.retail.view.IMPicturePreviewActivity", false);
        // com.sankuai.meituan.retail.view.IMGroupFilePreviewActivity (/retail/im/filePreview)
        registry.a("", "", "/retail/im/filePreview", "com.sankuai.meituan.retail.view.IMGroupFilePreviewActivity", false);
        // com.sankuai.meituan.retail.view.IMCouponAddActivity (/retail/im/fansgroup/enter/coupon)
        registry.a("", "", "/retail/im/fansgroup/enter/coupon", "com.sankuai.meituan.retail.view.IMCouponAddActivity", false);
        // com.sankuai.meituan.retail.view.IMCouponListActivity (/retail/im/couponList)
        registry.a("", "", "/retail/im/couponList", "com.sankuai.meituan.retail.view.IMCouponListActivity", false);
        // com.sankuai.meituan.retail.view.IMGroupSpaceActivity (/retail/im/group/space)
        registry.a("", "", "/retail/im/group/space", "com.sankuai.meituan.retail.view.IMGroupSpaceActivity", false);
        // com.sankuai.meituan.retail.view.IMRedEnvelopeRewardActivity (/retail/im/red/envelope/reward)
        registry.a("", "", "/retail/im/red/envelope/reward", "com.sankuai.meituan.retail.view.IMRedEnvelopeRewardActivity", false);
        // com.sankuai.meituan.retail.view.IMListActivity (/retail/IMSetting/list)
        registry.a("", "", "/retail/IMSetting/list", "com.sankuai.meituan.retail.view.IMListActivity", false);
        // com.sankuai.meituan.retail.view.IMFansCouponActivity (/retail/im/fansgroup/coupon)
        registry.a("", "", "/retail/im/fansgroup/coupon", "com.sankuai.meituan.retail.view.IMFansCouponActivity", false);
        // com.sankuai.meituan.retail.view.IMPlatformSettingActivity (/retail/im/platform/setting)
        registry.a("", "", "/retail/im/platform/setting", "com.sankuai.meituan.retail.view.IMPlatformSettingActivity", false);
        // com.sankuai.meituan.retail.view.IMGroupManageActivity (/retail/im/manage/setting)
        registry.a("", "", "/retail/im/manage/setting", "com.sankuai.meituan.retail.view.IMGroupManageActivity", false);
        // com.sankuai.meituan.retail.view.CreateRecommendProductActivity (/retail/newStore/recommendProduct)
        registry.a("", "", "/retail/newStore/recommendProduct", "com.sankuai.meituan.retail.view.CreateRecommendProductActivity", false);
        // com.sankuai.meituan.retail.taskCube.activity.TaskCubeProductsActivity (/retail/product/HotSellingList)
        registry.a("", "", "/retail/product/HotSellingList", "com.sankuai.meituan.retail.taskCube.activity.TaskCubeProductsActivity", false);
        // com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity (/retail/products/magicCube)
        registry.a("", "", "/retail/products/magicCube", "com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity", false);
        // com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity (/retail/product/magicCube)
        registry.a("", "", "/retail/product/magicCube", "com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity", false);
        // com.sankuai.meituan.retail.magiccube.view.MagicCubePhotoSplashActivity (/retail/product/magicCube/createByPhoto)
        registry.a("", "", "/retail/product/magicCube/createByPhoto", "com.sankuai.meituan.retail.magiccube.view.MagicCubePhotoSplashActivity", false);
        // com.sankuai.meituan.retail.quickShelf.view.QuickShelfListActivity (/retail/newStore/quick/shelf)
        registry.a("", "", "/retail/newStore/quick/shelf", "com.sankuai.meituan.retail.quickShelf.view.QuickShelfListActivity", false);
        // com.sankuai.meituan.retail.rubikCube.activity.RubikCubeProductsActivity (/retail/product/rubikCube)
        registry.a("", "", "/retail/product/rubikCube", "com.sankuai.meituan.retail.rubikCube.activity.RubikCubeProductsActivity", false);
        // com.sankuai.meituan.retail.view.VideoSelectActivity (/retail/food/video/VideoSelectNative)
        registry.a("", "", "/retail/food/video/VideoSelectNative", "com.sankuai.meituan.retail.view.VideoSelectActivity", false);
        // com.sankuai.meituan.retail.view.LocalVideoSelectActivity (/retail/food/video/LocalVideoSelectNative)
        registry.a("", "", "/retail/food/video/LocalVideoSelectNative", "com.sankuai.meituan.retail.view.LocalVideoSelectActivity", false);
        // com.sankuai.meituan.retail.view.VideoChooseActivity (/retail/food/video/VideoChooseActivity)
        registry.a("", "", "/retail/food/video/VideoChooseActivity", "com.sankuai.meituan.retail.view.VideoChooseActivity", false);
        // com.sankuai.meituan.retail.view.VideoPreviewActivity (/retail/food/video/previewVideoActivity)
        registry.a("", "", "/retail/food/video/previewVideoActivity", "com.sankuai.meituan.retail.view.VideoPreviewActivity", false);
        // com.sankuai.meituan.retail.view.VideoModifyActivity (/retail/food/video/editVideoActivity)
        registry.a("", "", "/retail/food/video/editVideoActivity", "com.sankuai.meituan.retail.view.VideoModifyActivity", false);
        // com.sankuai.meituan.retail.view.RetailVideoRelateFoodActivity (/retail/food/RelationFoodActivity)
        registry.a("", "", "/retail/food/RelationFoodActivity", "com.sankuai.meituan.retail.view.RetailVideoRelateFoodActivity", false);
        // com.sankuai.meituan.retail.view.LocalVideoActivity (/retail/food/video/local)
        registry.a("", "", "/retail/food/video/local", "com.sankuai.meituan.retail.view.LocalVideoActivity", false);
        // com.sankuai.meituan.retail.view.RetailVideoManagerActivity (/retail/food/video/videoManagerActivity)
        registry.a("", "", "/retail/food/video/videoManagerActivity", "com.sankuai.meituan.retail.view.RetailVideoManagerActivity", false);
        // com.sankuai.meituan.retail.view.RetailVideoShootActivity (/retail/video/freeShoot)
        registry.a("", "", "/retail/video/freeShoot", "com.sankuai.meituan.retail.view.RetailVideoShootActivity", false);
        // com.sankuai.meituan.retail.view.VideoHelperActivity (/retail/food/video/videoAdviceActivity)
        registry.a("", "", "/retail/food/video/videoAdviceActivity", "com.sankuai.meituan.retail.view.VideoHelperActivity", false);
        // com.sankuai.meituan.retail.view.RetailShopCategoryActivity (/retail/modules/food/foodtag/foodcategorychoosea/multi)
        registry.a("", "", "/retail/modules/food/foodtag/foodcategorychoosea/multi", "com.sankuai.meituan.retail.view.RetailShopCategoryActivity", false);
        // com.sankuai.meituan.retail.activity.RetailShopCategoryDialogActivity (/retail/product/shop/category)
        registry.a("", "", "/retail/product/shop/category", "com.sankuai.meituan.retail.activity.RetailShopCategoryDialogActivity", false);
        // com.sankuai.meituan.retail.view.ProductListSortActivity (/retail/modules/exfood/ExFoodListEditMVPActivity)
        registry.a("", "", "/retail/modules/exfood/ExFoodListEditMVPActivity", "com.sankuai.meituan.retail.view.ProductListSortActivity", false);
        // com.sankuai.meituan.retail.sort.view.ExFoodListEditActivity (/retail/modules/exfood/ExFoodListEditActivity)
        registry.a("", "", "/retail/modules/exfood/ExFoodListEditActivity", "com.sankuai.meituan.retail.sort.view.ExFoodListEditActivity", false);
        // com.sankuai.meituan.retail.view.InfoMonitorActivity (/retail/product/monitor)
        registry.a("", "", "/retail/product/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
        // com.sankuai.meituan.retail.view.InfoMonitorActivity (/retail/modules/info/monitor)
        registry.a("", "", "/retail/modules/info/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
        // com.sankuai.meituan.retail.view.InfoImproveActivity (/retail/modules/info/improve)
        registry.a("", "", "/retail/modules/info/improve", "com.sankuai.meituan.retail.view.InfoImproveActivity", false);
        // com.sankuai.meituan.retail.mvp.view.BaseFoodRelationActivity (/retail/base/food/relation)
        registry.a("", "", "/retail/base/food/relation", "com.sankuai.meituan.retail.mvp.view.BaseFoodRelationActivity", false);
        // com.sankuai.meituan.retail.settle_in.AddressSDKTransferActivity (/retail/settleIn/addressTransfer)
        registry.a("", "", "/retail/settleIn/addressTransfer", "com.sankuai.meituan.retail.settle_in.AddressSDKTransferActivity", false);
        // com.sankuai.meituan.retail.settle_in.PhotoToScanCodeActivity (/retail/settleIn/addressRecommendLocalImageScan)
        registry.a("", "", "/retail/settleIn/addressRecommendLocalImageScan", "com.sankuai.meituan.retail.settle_in.PhotoToScanCodeActivity", false);
        // com.sankuai.meituan.retail.settle_in.AddressRecommendScanActivity (/retail/settleIn/addressRecommendScan)
        registry.a("", "", "/retail/settleIn/addressRecommendScan", "com.sankuai.meituan.retail.settle_in.AddressRecommendScanActivity", false);
        // com.sankuai.meituan.retail.home.task.view.RetailTaskNewActivity (/retail/product/task/list)
        registry.a("", "", "/retail/product/task/list", "com.sankuai.meituan.retail.home.task.view.RetailTaskNewActivity", false);
        // com.sankuai.meituan.retail.view.RetailAddPosterOnlineActivity (/retail/shopDecoration/add_poster_online)
        registry.a("", "", "/retail/shopDecoration/add_poster_online", "com.sankuai.meituan.retail.view.RetailAddPosterOnlineActivity", false);
        // com.sankuai.meituan.retail.view.RetailClipSignboardActivity (/retail/shopDecoration/signboardClip)
        registry.a("", "", "/retail/shopDecoration/signboardClip", "com.sankuai.meituan.retail.view.RetailClipSignboardActivity", false);
        // com.sankuai.meituan.retail.view.RetailShopShowActivity (/retail/shopDecoration/shopShow)
        registry.a("", "", "/retail/shopDecoration/shopShow", "com.sankuai.meituan.retail.view.RetailShopShowActivity", false);
        // com.sankuai.meituan.retail.view.RetailPosterDetailActivity (/retail/shopDecoration/poster/detail)
        registry.a("", "", "/retail/shopDecoration/poster/detail", "com.sankuai.meituan.retail.view.RetailPosterDetailActivity", false);
        // com.sankuai.meituan.retail.view.RetailAddPosterAlbumActivity (/retail/shopDecoration/local_select_picture)
        registry.a("", "", "/retail/shopDecoration/local_select_picture", "com.sankuai.meituan.retail.view.RetailAddPosterAlbumActivity", false);
        // com.sankuai.meituan.retail.view.RetailPosterGuideActivity (/retail/shopDecoration/posterGuide)
        registry.a("", "", "/retail/shopDecoration/posterGuide", "com.sankuai.meituan.retail.view.RetailPosterGuideActivity", false);
        // com.sankuai.meituan.retail.view.RetailShopDecorationActivity (/retail/shopDecoration)
        registry.a("", "", "/retail/shopDecoration", "com.sankuai.meituan.retail.view.RetailShopDecorationActivity", false);
        // com.sankuai.meituan.retail.view.RetailShopSignListActivity (/retail/shopDecoration/signboardList)
        registry.a("", "", "/retail/shopDecoration/signboardList", "com.sankuai.meituan.retail.view.RetailShopSignListActivity", false);
        // com.sankuai.meituan.retail.view.RetailPosterListActivity (/retail/shopDecoration/poster/list)
        registry.a("", "", "/retail/shopDecoration/poster/list", "com.sankuai.meituan.retail.view.RetailPosterListActivity", false);
        // com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterEffectiveTimePeriodActivity (/retail/shopDecoration/effective_time_period)
        registry.a("", "", "/retail/shopDecoration/effective_time_period", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterEffectiveTimePeriodActivity", false);
        // com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterSelectGoodsActivity (/retail/shopDecoration/poster/selectGoods)
        registry.a("", "", "/retail/shopDecoration/poster/selectGoods", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterSelectGoodsActivity", false);
        // com.sankuai.meituan.retail.view.CategoryReportEditActivity (/retail/commodity/category/report/edit)
        registry.a("", "", "/retail/commodity/category/report/edit", "com.sankuai.meituan.retail.view.CategoryReportEditActivity", false);
        // com.sankuai.meituan.retail.view.ProductCategorySearchActivity (/retail/commodity/category/search)
        registry.a("", "", "/retail/commodity/category/search", "com.sankuai.meituan.retail.view.ProductCategorySearchActivity", false);
        // com.sankuai.meituan.retail.view.category.productlist.ProductListActivity (/retail/commodity/category/product/list)
        registry.a("", "", "/retail/commodity/category/product/list", "com.sankuai.meituan.retail.view.category.productlist.ProductListActivity", false);
        // com.sankuai.meituan.retail.view.ReportCategorySelectActivity (/retail/commodity/category/report/select)
        registry.a("", "", "/retail/commodity/category/report/select", "com.sankuai.meituan.retail.view.ReportCategorySelectActivity", false);
        // com.sankuai.meituan.retail.activity.RetailProductMRNContainerDialogActivity (/retail/product/halfPage/mrnContainer)
        registry.a("", "", "/retail/product/halfPage/mrnContainer", "com.sankuai.meituan.retail.activity.RetailProductMRNContainerDialogActivity", false);
    }
}
