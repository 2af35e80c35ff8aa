/*
 * Registers the retail and health screens with the registry handed to init, making one registry.a
 * call per path. Every call passes two empty strings first, a path starting with /retail or
 * /health third, a fully qualified activity class name as plain text fourth and false last, so the
 * entries differ only in path and class. Several paths lead to the same activity, and several are
 * prefixes of others, so each string must be matched exactly when an entry is added or renamed.
 * The class holds no state, and the calls simply run top to bottom each time init is called.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.k;

public class UriRouter_RouterUri_332dd45cd05fbfa1572e9d8bcebeff15 implements IUriAnnotationInit {

	public static ChangeQuickRedirect changeQuickRedirect;




	/**
	 * Targets are named by string, so renaming or moving an activity class still compiles. The
	 * matching string below must then be edited by hand, or that path keeps the old class name.
	 */
	@Override
	public void init(k registry) {
		// The path and the class name here share no words, so to find every path that reaches an
		// activity, search for its class string rather than guessing from the path.
		registry.a("","","/retail/shop/management","com.sankuai.meituan.retail.modules.operation.RetailOperationActivity",false);
		// This line and the next both open ReturnAddressActivity, from setting/refundAddress and
		// from modules/setting/returnAddress. Removing one path leaves the screen reachable
		// through the other, and renaming the class means changing both strings.
		registry.a("","","/retail/setting/refundAddress","com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity",false);
		registry.a("","","/retail/modules/setting/returnAddress","com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity",false);
		// Several paths from here end in an activity's simple name, such as
		// SearchFoodResultActivity and FoodHelpActivity. The path is only text, so if the class is
		// renamed, only the fourth argument has to follow.
		registry.a("","","/retail/modules/food/search/SearchFoodResultActivity","com.sankuai.meituan.retail.modules.food.search.SearchFoodResultActivity",false);
		registry.a("","","/retail/modules/food/retailsaletime","com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeActivity",false);
		registry.a("","","/retail/modules/food/FoodHelpActivity","com.sankuai.meituan.retail.modules.food.FoodHelpActivity",false);
		registry.a("","","/retail/modules/food/foodupload","com.sankuai.meituan.retail.modules.food.FoodUploadActivity",false);
		// The segment foodcategorychoosea is kept exactly as written. The same segment comes back
		// with a /multi suffix near the end of the list, where it opens a different class.
		registry.a("","","/retail/modules/food/foodtag/foodcategorychoosea","com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryChooseActivity",false);
		registry.a("","","/retail/modules/food/foodtag/FoodRecyclerActivity","com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity",false);
		registry.a("","","/retail/attribute","com.sankuai.meituan.retail.modules.food.EditFoodAttributesActivity",false);
		registry.a("","","/retail/modules/food/editsaletime","com.sankuai.meituan.retail.modules.food.EditFoodSaleTimeActivity",false);
		registry.a("","","/retail/multi/photo/preview","com.sankuai.meituan.retail.modules.food.MulPicturePreviewActivity",false);
		// The /new path comes before its shorter prefix /retail/modules/food/scan/scanfood, and
		// the two open different classes, ScanFoodActivityNew and ScanFoodActivity. A longer path
		// that extends another is still a separate call with its own target.
		registry.a("","","/retail/modules/food/scan/scanfood/new","com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivityNew",false);
		registry.a("","","/retail/modules/food/scan/scanfood","com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivity",false);
		registry.a("","","/retail/modules/food/scan/scanerrorresult","com.sankuai.meituan.retail.modules.food.scan.ScanErrorResultActivity",false);
		// All four activities in the exfood.correct package are listed here, but only two of their
		// paths mention correct. /retail/product/info/update and /retail/product/bind/relationship
		// reach the other two.
		registry.a("","","/retail/modules/exfood/correct/correcterror","com.sankuai.meituan.retail.modules.exfood.correct.CorrectErrorActivity",false);
		registry.a("","","/retail/product/info/update","com.sankuai.meituan.retail.modules.exfood.correct.ProductInfoUpdateActivity",false);
		registry.a("","","/retail/modules/exfood/correct/correct/edit","com.sankuai.meituan.retail.modules.exfood.correct.CorrectEditActivity",false);
		registry.a("","","/retail/product/bind/relationship","com.sankuai.meituan.retail.modules.exfood.correct.BindRelationshipActivity",false);
		registry.a("","","/retail/description","com.sankuai.meituan.retail.modules.exfood.activity.RetailDesctiptionActivity",false);
		// This path and the /new variant two lines down open RetailEditFoodFormatActivity and
		// RetailEditFoodFormatActivityNew respectively. Which of the two screens appears depends
		// only on which path string is used.
		registry.a("","","/retail/edit/food/format","com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivity",false);
		registry.a("","","/retail/commodity/category/linkage","com.sankuai.meituan.retail.modules.exfood.activity.RetailCategoryLinkageActivity",false);
		registry.a("","","/retail/edit/food/format/new","com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivityNew",false);
		registry.a("","","/retail/edit/search","com.sankuai.meituan.retail.modules.exfood.activity.RetailEditSearchActivity",false);
		registry.a("","","/retail/modules/report","com.sankuai.meituan.retail.modules.exfood.activity.RetailReportProductActivity",false);
		// price_stock uses an underscore where most paths use camel case or plain lowercase. Every
		// path is passed on exactly as spelled, so the spelling must match character for
		// character.
		registry.a("","","/retail/exfood/price_stock","com.sankuai.meituan.retail.modules.exfood.activity.ChangePriceStockActivity",false);
		registry.a("","","/retail/modules/exfood/activity/doggybag","com.sankuai.meituan.retail.modules.exfood.activity.RetailDoggyBagActivity",false);
		registry.a("","","/retail/modules/exfood/ClipImageActivity","com.sankuai.meituan.retail.modules.exfood.ClipImageActivity",false);
		registry.a("","","/retail/modules/goods/selector","com.sankuai.meituan.retail.modules.exfood.selector.RetailGoodsSelectorActivity",false);
		registry.a("","","/retail/shop/help","com.sankuai.meituan.retail.view.HelperActivity",false);
		registry.a("","","/retail/product/audit","com.sankuai.meituan.retail.view.activity.ProductAuditActivity",false);
		registry.a("","","/retail/product/auditSearch","com.sankuai.meituan.retail.view.activity.ProductSearchAuditActivity",false);
		registry.a("","","/retail/newStore/quick/shelf","com.sankuai.meituan.retail.quickShelf.view.QuickShelfListActivity",false);
		registry.a("","","/retail/product/rubikCube","com.sankuai.meituan.retail.rubikCube.activity.RubikCubeProductsActivity",false);
		registry.a("","","/retail/newStore/recommendProduct","com.sankuai.meituan.retail.view.CreateRecommendProductActivity",false);
		registry.a("","","/retail/product/magicCube/createByPhoto","com.sankuai.meituan.retail.magiccube.view.MagicCubePhotoSplashActivity",false);
		// /retail/products/magicCube and /retail/product/magicCube differ only by the plural s,
		// and both open MagicCubeProductsActivity.
		registry.a("","","/retail/products/magicCube","com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity",false);
		registry.a("","","/retail/product/magicCube","com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity",false);
		registry.a("","","/retail/product/HotSellingList","com.sankuai.meituan.retail.taskCube.activity.TaskCubeProductsActivity",false);
		// Most video entries sit under /retail/food/video, but freeShoot uses /retail/video and
		// the relate-food screen uses /retail/food/RelationFoodActivity. A single prefix therefore
		// does not cover every video screen.
		registry.a("","","/retail/food/video/local","com.sankuai.meituan.retail.view.LocalVideoActivity",false);
		registry.a("","","/retail/video/freeShoot","com.sankuai.meituan.retail.view.RetailVideoShootActivity",false);
		registry.a("","","/retail/food/video/LocalVideoSelectNative","com.sankuai.meituan.retail.view.LocalVideoSelectActivity",false);
		registry.a("","","/retail/food/video/VideoSelectNative","com.sankuai.meituan.retail.view.VideoSelectActivity",false);
		registry.a("","","/retail/food/video/VideoChooseActivity","com.sankuai.meituan.retail.view.VideoChooseActivity",false);
		registry.a("","","/retail/food/video/previewVideoActivity","com.sankuai.meituan.retail.view.VideoPreviewActivity",false);
		registry.a("","","/retail/food/video/videoManagerActivity","com.sankuai.meituan.retail.view.RetailVideoManagerActivity",false);
		registry.a("","","/retail/food/RelationFoodActivity","com.sankuai.meituan.retail.view.RetailVideoRelateFoodActivity",false);
		registry.a("","","/retail/food/video/editVideoActivity","com.sankuai.meituan.retail.view.VideoModifyActivity",false);
		registry.a("","","/retail/food/video/videoAdviceActivity","com.sankuai.meituan.retail.view.VideoHelperActivity",false);
		// The MVP path opens ProductListSortActivity, while the next path, which lacks only the
		// MVP part, opens ExFoodListEditActivity from the sort.view package.
		registry.a("","","/retail/modules/exfood/ExFoodListEditMVPActivity","com.sankuai.meituan.retail.view.ProductListSortActivity",false);
		registry.a("","","/retail/modules/exfood/ExFoodListEditActivity","com.sankuai.meituan.retail.sort.view.ExFoodListEditActivity",false);
		// Eleven /retail/shopDecoration entries follow, with the bare base path as the third of
		// them. Each subpage is registered under its own full path.
		registry.a("","","/retail/shopDecoration/effective_time_period","com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterEffectiveTimePeriodActivity",false);
		registry.a("","","/retail/shopDecoration/poster/selectGoods","com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterSelectGoodsActivity",false);
		registry.a("","","/retail/shopDecoration","com.sankuai.meituan.retail.view.RetailShopDecorationActivity",false);
		registry.a("","","/retail/shopDecoration/poster/list","com.sankuai.meituan.retail.view.RetailPosterListActivity",false);
		registry.a("","","/retail/shopDecoration/add_poster_online","com.sankuai.meituan.retail.view.RetailAddPosterOnlineActivity",false);
		registry.a("","","/retail/shopDecoration/signboardList","com.sankuai.meituan.retail.view.RetailShopSignListActivity",false);
		registry.a("","","/retail/shopDecoration/shopShow","com.sankuai.meituan.retail.view.RetailShopShowActivity",false);
		registry.a("","","/retail/shopDecoration/posterGuide","com.sankuai.meituan.retail.view.RetailPosterGuideActivity",false);
		registry.a("","","/retail/shopDecoration/poster/detail","com.sankuai.meituan.retail.view.RetailPosterDetailActivity",false);
		registry.a("","","/retail/shopDecoration/signboardClip","com.sankuai.meituan.retail.view.RetailClipSignboardActivity",false);
		registry.a("","","/retail/shopDecoration/local_select_picture","com.sankuai.meituan.retail.view.RetailAddPosterAlbumActivity",false);
		// These four /retail/commodity/category entries open classes in the view package. A fifth
		// path with the same prefix, category/linkage, appears earlier among the exfood
		// activities.
		registry.a("","","/retail/commodity/category/product/list","com.sankuai.meituan.retail.view.category.productlist.ProductListActivity",false);
		registry.a("","","/retail/commodity/category/search","com.sankuai.meituan.retail.view.ProductCategorySearchActivity",false);
		registry.a("","","/retail/commodity/category/report/edit","com.sankuai.meituan.retail.view.CategoryReportEditActivity",false);
		registry.a("","","/retail/commodity/category/report/select","com.sankuai.meituan.retail.view.ReportCategorySelectActivity",false);
		registry.a("","","/retail/product/halfPage/mrnContainer","com.sankuai.meituan.retail.activity.RetailProductMRNContainerDialogActivity",false);
		registry.a("","","/retail/product/recommend/halfPage","com.sankuai.meituan.retail.recommend.RetailRecommendCreateActivity",false);
		registry.a("","","/retail/food/management","com.sankuai.meituan.retail.activity.RetailProductsActivity",false);
		// /health/scan is the first /health path, although its class lives in the
		// com.sankuai.meituan.retail.health package.
		registry.a("","","/health/scan","com.sankuai.meituan.retail.health.scan.HealthScanActivity",false);
		// /retail/product/newComplete and its /dialog extension open different classes,
		// NewCompleteInfoActivity and CompleteDialogActivity. /retail/product/createlist, between
		// them, opens CompleteInfoActivity.
		registry.a("","","/retail/product/newComplete","com.sankuai.meituan.retail.view.NewCompleteInfoActivity",false);
		registry.a("","","/retail/product/createlist","com.sankuai.meituan.retail.view.CompleteInfoActivity",false);
		registry.a("","","/retail/product/newComplete/dialog","com.sankuai.meituan.retail.view.CompleteDialogActivity",false);
		registry.a("","","/retail/image/transfer","com.sankuai.meituan.retail.view.RetailWhiteBgImageTransferActivity",false);
		registry.a("","","/retail/modules/info/improve","com.sankuai.meituan.retail.view.InfoImproveActivity",false);
		// This line and the previous one both open InfoMonitorActivity, from
		// /retail/product/monitor and from /retail/modules/info/monitor.
		registry.a("","","/retail/product/monitor","com.sankuai.meituan.retail.view.InfoMonitorActivity",false);
		registry.a("","","/retail/modules/info/monitor","com.sankuai.meituan.retail.view.InfoMonitorActivity",false);
		registry.a("","","/retail/product/online/transfer","com.sankuai.meituan.retail.bubble.view.OnlinePictureTransferActivity",false);
		registry.a("","","/retail/product/picture/analyse","com.sankuai.meituan.retail.view.RetailPictureAnalyseActivity",false);
		registry.a("","","/retail/report/apply","com.sankuai.meituan.retail.view.RetailReportApplyActivity",false);
		registry.a("","","/retail/product/category/attr/edit","com.sankuai.meituan.retail.view.RetailCategoryAttrActivity",false);
		// dynamicEditFood here and editfood on the next line both open
		// RetailDynamicProductActivity, so a rename of that class touches two strings.
		registry.a("","","/retail/exfood/dynamicEditFood","com.sankuai.meituan.retail.view.RetailDynamicProductActivity",false);
		registry.a("","","/retail/exfood/editfood","com.sankuai.meituan.retail.view.RetailDynamicProductActivity",false);
		registry.a("","","/retail/brand/apply","com.sankuai.meituan.retail.view.RetailBrandApplyActivity",false);
		registry.a("","","/retail/dynamic/fileBrand","com.sankuai.meituan.retail.view.RetailFileBrandActivity",false);
		registry.a("","","/retail/product/picAnalyseResult","com.sankuai.meituan.retail.dialog.RetailPicAnalyseResultActivity",false);
		// These entries mirror the eleven retail shop decoration paths in a different order, each
		// under a /health prefix and with a RetailHealth-prefixed class. The signboardList entry
		// is the one whose path begins with /retail/health instead.
		registry.a("","","/health/shopDecoration/poster/selectGoods","com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthPosterSelectGoodsActivity",false);
		registry.a("","","/health/shopDecoration/effective_time_period","com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthPosterEffectiveTimePeriodActivity",false);
		registry.a("","","/health/shopDecoration/signboardClip","com.sankuai.meituan.retail.health.view.RetailHealthClipSignboardActivity",false);
		registry.a("","","/health/shopDecoration/poster/list","com.sankuai.meituan.retail.health.view.RetailHealthPosterListActivity",false);
		registry.a("","","/health/shopDecoration/local_select_picture","com.sankuai.meituan.retail.health.view.RetailHealthAddPosterAlbumActivity",false);
		registry.a("","","/health/shopDecoration","com.sankuai.meituan.retail.health.view.RetailHealthShopDecorationActivity",false);
		registry.a("","","/health/shopDecoration/posterGuide","com.sankuai.meituan.retail.health.view.RetailHealthPosterGuideActivity",false);
		registry.a("","","/health/shopDecoration/poster/detail","com.sankuai.meituan.retail.health.view.RetailHealthPosterDetailActivity",false);
		registry.a("","","/health/shopDecoration/add_poster_online","com.sankuai.meituan.retail.health.view.RetailHealthAddPosterOnlineActivity",false);
		registry.a("","","/health/shopDecoration/shopShow","com.sankuai.meituan.retail.health.view.RetailHealthShopShowActivity",false);
		registry.a("","","/retail/health/shopDecoration/signboardList","com.sankuai.meituan.retail.health.view.RetailHealthShopSignListActivity",false);
		// Path endings in this foodtag group look like class names but do not always match them.
		// For example, CategorySortManagerActivity opens CategorySortActivity.
		registry.a("","","/retail/modules/food/foodtag/CategoryManagerActivity","com.sankuai.meituan.retail.category.view.CategoryManagerActivity",false);
		registry.a("","","/retail/modules/food/foodtag/CategorySortManagerActivity","com.sankuai.meituan.retail.category.view.CategorySortActivity",false);
		registry.a("","","/retail/modules/food/foodtag/FoodCategoryListActivity","com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryListActivity",false);
		registry.a("","","/retail/product/task/list","com.sankuai.meituan.retail.home.task.view.RetailTaskNewActivity",false);
		registry.a("","","/retail/base/food/relation","com.sankuai.meituan.retail.mvp.view.BaseFoodRelationActivity",false);
		// The three settleIn paths open classes in the settle_in package, so the path segment and
		// the package name are spelled differently.
		registry.a("","","/retail/settleIn/addressRecommendLocalImageScan","com.sankuai.meituan.retail.settle_in.PhotoToScanCodeActivity",false);
		registry.a("","","/retail/settleIn/addressRecommendScan","com.sankuai.meituan.retail.settle_in.AddressRecommendScanActivity",false);
		registry.a("","","/retail/settleIn/addressTransfer","com.sankuai.meituan.retail.settle_in.AddressSDKTransferActivity",false);
		registry.a("","","/retail/openbusiness","com.sankuai.meituan.retail.view.activity.AuditInformationOpeningGuideActivity",false);
		// This extends the earlier foodcategorychoosea path with /multi but opens
		// RetailShopCategoryActivity. The next line, /retail/product/shop/category, opens
		// RetailShopCategoryDialogActivity.
		registry.a("","","/retail/modules/food/foodtag/foodcategorychoosea/multi","com.sankuai.meituan.retail.view.RetailShopCategoryActivity",false);
		registry.a("","","/retail/product/shop/category","com.sankuai.meituan.retail.activity.RetailShopCategoryDialogActivity",false);
		// Fourteen IM entries follow, all opening classes in com.sankuai.meituan.retail.view. All
		// but one sit under /retail/im; /retail/IMSetting/list uses a capitalised segment instead.
		registry.a("","","/retail/im/strongRemind","com.sankuai.meituan.retail.view.IMStrongReminderListActivity",false);
		registry.a("","","/retail/im/fansgroup/coupon","com.sankuai.meituan.retail.view.IMFansCouponActivity",false);
		registry.a("","","/retail/im/fansgroup/enter/coupon","com.sankuai.meituan.retail.view.IMCouponAddActivity",false);
		registry.a("","","/retail/im/platform/session","com.sankuai.meituan.retail.view.IMPlatformSessionActivity",false);
		registry.a("","","/retail/IMSetting/list","com.sankuai.meituan.retail.view.IMListActivity",false);
		registry.a("","","/retail/im/couponList","com.sankuai.meituan.retail.view.IMCouponListActivity",false);
		registry.a("","","/retail/im/filePreview","com.sankuai.meituan.retail.view.IMGroupFilePreviewActivity",false);
		registry.a("","","/retail/im/pub/coupon","com.sankuai.meituan.retail.view.IMCouponActivity",false);
		registry.a("","","/retail/im/platform/setting","com.sankuai.meituan.retail.view.IMPlatformSettingActivity",false);
		registry.a("","","/retail/im/group/space","com.sankuai.meituan.retail.view.IMGroupSpaceActivity",false);
		registry.a("","","/retail/im/manage/setting","com.sankuai.meituan.retail.view.IMGroupManageActivity",false);
		registry.a("","","/retail/im/red/envelope/reward","com.sankuai.meituan.retail.view.IMRedEnvelopeRewardActivity",false);
		registry.a("","","/retail/im/photo/preview","com.sankuai.meituan.retail.view.IMPicturePreviewActivity",false);
		registry.a("","","/retail/im/fansgroup/space","com.sankuai.meituan.retail.view.IMFansGroupSpaceActivity",false);
		registry.a("","","/retail/modules/food/place","com.sankuai.meituan.retail.view.CitySelectActivity",false);
		registry.a("","","/retail/act/management","com.sankuai.meituan.retail.view.RetailMarketingActivityActivity",false);
		// The recommend, missing and magicCube search paths all open the same SearchActivity, and
		// in these calls they differ only in the path string.
		registry.a("","","/retail/product/recommend/search","com.sankuai.meituan.retail.view.SearchActivity",false);
		registry.a("","","/retail/product/missing/search","com.sankuai.meituan.retail.view.SearchActivity",false);
		registry.a("","","/retail/product/magicCube/search","com.sankuai.meituan.retail.view.SearchActivity",false);
		// As with scanfood, the /new spl path comes before its shorter prefix and opens its own
		// class, RetailSPLSearchActivityNew.
		registry.a("","","/retail/modules/new/search/spl/new","com.sankuai.meituan.retail.view.RetailSPLSearchActivityNew",false);
		registry.a("","","/retail/modules/new/search/spl","com.sankuai.meituan.retail.view.RetailSPLSearchActivity",false);
		// /retail/editsku/style is the last entry. A new screen can be added after it with the
		// same five-argument shape: two empty strings, the path, the class name and false.
		registry.a("","","/retail/editsku/style","com.sankuai.meituan.retail.view.ProductSkusActivity",false);
	}

}
