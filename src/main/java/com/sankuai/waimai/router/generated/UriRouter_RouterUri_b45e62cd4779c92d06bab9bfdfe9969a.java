/*
 * Hands a fixed table of path and activity class pairs to a UriAnnotationHandler. The init method
 * calls the handler's a method once per pair, top to bottom. Each call passes two empty strings, a
 * path, a fully qualified class name and false. Nothing is computed or read from state: every
 * argument is a literal, so the table is exactly what the lines below spell out. Some classes
 * appear under more than one path. The class keeps no instance state, and its one field is a
 * static ChangeQuickRedirect slot that init does not touch.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * Declares no constructor, so Java supplies a public no-argument one. It has no instance fields
 * either, so every instance behaves identically and init gives the same calls each time it runs.
 */
public class UriRouter_RouterUri_b45e62cd4779c92d06bab9bfdfe9969a implements IUriAnnotationInit {
	/**
	 * Being public and static, one value is shared by the whole class and any code can assign it.
	 * Like any unassigned static reference it starts as null, and init neither reads nor writes
	 * it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The annotation makes the compiler check this signature against the one in
	 * IUriAnnotationInit. Renaming the method or changing its parameter type then fails the build
	 * instead of quietly adding an unrelated method.
	 */
	@Override
	public void init(UriAnnotationHandler runtime) {
		// Every call has the same five-argument shape: the two leading empty strings and the
		// trailing false are identical on every line, so only the path and the class name vary.
		// The class name is a plain string rather than a class literal, so the compiler does not
		// check it. A misspelt or renamed activity still builds, and renaming the class with a
		// refactoring tool will not update this string.
		runtime.a("", "", "/retail/modules/food/editsaletime", "com.sankuai.meituan.retail.modules.food.EditFoodSaleTimeActivity", false);
		// Paths are not derived from class names. Here the path ends in the simple class name, but
		// elsewhere it is a short lowercase form, such as /retail/modules/food/foodupload paired
		// with FoodUploadActivity. Neither string can be rebuilt from the other, so both must be
		// edited deliberately.
		runtime.a("", "", "/retail/modules/food/search/SearchFoodResultActivity", "com.sankuai.meituan.retail.modules.food.search.SearchFoodResultActivity", false);
		runtime.a("", "", "/retail/modules/food/foodupload", "com.sankuai.meituan.retail.modules.food.FoodUploadActivity", false);
		runtime.a("", "", "/retail/multi/photo/preview", "com.sankuai.meituan.retail.modules.food.MulPicturePreviewActivity", false);
		runtime.a("", "", "/retail/attribute", "com.sankuai.meituan.retail.modules.food.EditFoodAttributesActivity", false);
		runtime.a("", "", "/retail/modules/food/retailsaletime", "com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeActivity", false);
		runtime.a("", "", "/retail/modules/food/FoodHelpActivity", "com.sankuai.meituan.retail.modules.food.FoodHelpActivity", false);
		runtime.a("", "", "/retail/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity", false);
		runtime.a("", "", "/retail/modules/food/foodtag/foodcategorychoosea", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryChooseActivity", false);
		runtime.a("", "", "/retail/modules/food/scan/scanerrorresult", "com.sankuai.meituan.retail.modules.food.scan.ScanErrorResultActivity", false);
		runtime.a("", "", "/retail/modules/food/scan/scanfood", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivity", false);
		// This path extends the scanfood path of the previous call by /new and names a different
		// class, ScanFoodActivityNew rather than ScanFoodActivity. Each call carries its own full
		// strings, so editing one pairing leaves the other unchanged.
		runtime.a("", "", "/retail/modules/food/scan/scanfood/new", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivityNew", false);
		runtime.a("", "", "/retail/description", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDesctiptionActivity", false);
		runtime.a("", "", "/retail/edit/food/format/new", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivityNew", false);
		runtime.a("", "", "/retail/modules/report", "com.sankuai.meituan.retail.modules.exfood.activity.RetailReportProductActivity", false);
		runtime.a("", "", "/retail/edit/search", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditSearchActivity", false);
		runtime.a("", "", "/retail/commodity/category/linkage", "com.sankuai.meituan.retail.modules.exfood.activity.RetailCategoryLinkageActivity", false);
		runtime.a("", "", "/retail/modules/exfood/activity/doggybag", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDoggyBagActivity", false);
		// This path is a leading part of the /new path given several calls earlier, yet it names a
		// different class. The longer string does not imply the shorter one; both pairings exist
		// only because both calls are written out.
		runtime.a("", "", "/retail/edit/food/format", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivity", false);
		runtime.a("", "", "/retail/exfood/price_stock", "com.sankuai.meituan.retail.modules.exfood.activity.ChangePriceStockActivity", false);
		runtime.a("", "", "/retail/modules/exfood/correct/correct/edit", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectEditActivity", false);
		runtime.a("", "", "/retail/product/bind/relationship", "com.sankuai.meituan.retail.modules.exfood.correct.BindRelationshipActivity", false);
		runtime.a("", "", "/retail/product/info/update", "com.sankuai.meituan.retail.modules.exfood.correct.ProductInfoUpdateActivity", false);
		runtime.a("", "", "/retail/modules/exfood/correct/correcterror", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectErrorActivity", false);
		runtime.a("", "", "/retail/modules/goods/selector", "com.sankuai.meituan.retail.modules.exfood.selector.RetailGoodsSelectorActivity", false);
		runtime.a("", "", "/retail/modules/exfood/ClipImageActivity", "com.sankuai.meituan.retail.modules.exfood.ClipImageActivity", false);
		// This call and the next give ReturnAddressActivity two unrelated paths, refundAddress
		// under /retail/setting and returnAddress under /retail/modules/setting. Deleting either
		// line leaves the class paired only with the other path in this table.
		runtime.a("", "", "/retail/setting/refundAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
		runtime.a("", "", "/retail/modules/setting/returnAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
		runtime.a("", "", "/retail/shop/management", "com.sankuai.meituan.retail.modules.operation.RetailOperationActivity", false);
		runtime.a("", "", "/retail/openbusiness", "com.sankuai.meituan.retail.view.activity.AuditInformationOpeningGuideActivity", false);
		// The path mentions ExFoodListEditMVPActivity, but the class passed is
		// ProductListSortActivity from the retail.view package. The pairing is whatever the two
		// literals say, not what the path text suggests.
		runtime.a("", "", "/retail/modules/exfood/ExFoodListEditMVPActivity", "com.sankuai.meituan.retail.view.ProductListSortActivity", false);
		// The path sits under /retail/modules/exfood, but the class lives in
		// com.sankuai.meituan.retail.sort.view. Package and path hierarchy are independent here.
		runtime.a("", "", "/retail/modules/exfood/ExFoodListEditActivity", "com.sankuai.meituan.retail.sort.view.ExFoodListEditActivity", false);
		runtime.a("", "", "/retail/product/createlist", "com.sankuai.meituan.retail.view.CompleteInfoActivity", false);
		runtime.a("", "", "/retail/product/newComplete/dialog", "com.sankuai.meituan.retail.view.CompleteDialogActivity", false);
		runtime.a("", "", "/retail/product/newComplete", "com.sankuai.meituan.retail.view.NewCompleteInfoActivity", false);
		runtime.a("", "", "/retail/editsku/style", "com.sankuai.meituan.retail.view.ProductSkusActivity", false);
		runtime.a("", "", "/retail/modules/food/place", "com.sankuai.meituan.retail.view.CitySelectActivity", false);
		runtime.a("", "", "/retail/commodity/category/report/select", "com.sankuai.meituan.retail.view.ReportCategorySelectActivity", false);
		runtime.a("", "", "/retail/commodity/category/report/edit", "com.sankuai.meituan.retail.view.CategoryReportEditActivity", false);
		runtime.a("", "", "/retail/commodity/category/product/list", "com.sankuai.meituan.retail.view.category.productlist.ProductListActivity", false);
		runtime.a("", "", "/retail/commodity/category/search", "com.sankuai.meituan.retail.view.ProductCategorySearchActivity", false);
		runtime.a("", "", "/retail/product/halfPage/mrnContainer", "com.sankuai.meituan.retail.activity.RetailProductMRNContainerDialogActivity", false);
		runtime.a("", "", "/retail/product/picAnalyseResult", "com.sankuai.meituan.retail.dialog.RetailPicAnalyseResultActivity", false);
		runtime.a("", "", "/retail/product/online/transfer", "com.sankuai.meituan.retail.bubble.view.OnlinePictureTransferActivity", false);
		runtime.a("", "", "/retail/product/category/attr/edit", "com.sankuai.meituan.retail.view.RetailCategoryAttrActivity", false);
		runtime.a("", "", "/retail/product/picture/analyse", "com.sankuai.meituan.retail.view.RetailPictureAnalyseActivity", false);
		runtime.a("", "", "/retail/brand/apply", "com.sankuai.meituan.retail.view.RetailBrandApplyActivity", false);
		// This call and the next pair RetailDynamicProductActivity with both
		// /retail/exfood/dynamicEditFood and /retail/exfood/editfood. The three remaining
		// arguments are identical, so nothing in these two calls distinguishes the two paths
		// beyond the path text.
		runtime.a("", "", "/retail/exfood/dynamicEditFood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
		runtime.a("", "", "/retail/exfood/editfood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
		runtime.a("", "", "/retail/dynamic/fileBrand", "com.sankuai.meituan.retail.view.RetailFileBrandActivity", false);
		runtime.a("", "", "/retail/report/apply", "com.sankuai.meituan.retail.view.RetailReportApplyActivity", false);
		runtime.a("", "", "/retail/shopDecoration/poster/selectGoods", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterSelectGoodsActivity", false);
		runtime.a("", "", "/retail/shopDecoration/effective_time_period", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterEffectiveTimePeriodActivity", false);
		runtime.a("", "", "/retail/shopDecoration/signboardList", "com.sankuai.meituan.retail.view.RetailShopSignListActivity", false);
		runtime.a("", "", "/retail/shopDecoration/poster/list", "com.sankuai.meituan.retail.view.RetailPosterListActivity", false);
		runtime.a("", "", "/retail/shopDecoration/posterGuide", "com.sankuai.meituan.retail.view.RetailPosterGuideActivity", false);
		runtime.a("", "", "/retail/shopDecoration/shopShow", "com.sankuai.meituan.retail.view.RetailShopShowActivity", false);
		runtime.a("", "", "/retail/shopDecoration/add_poster_online", "com.sankuai.meituan.retail.view.RetailAddPosterOnlineActivity", false);
		runtime.a("", "", "/retail/shopDecoration/poster/detail", "com.sankuai.meituan.retail.view.RetailPosterDetailActivity", false);
		runtime.a("", "", "/retail/shopDecoration", "com.sankuai.meituan.retail.view.RetailShopDecorationActivity", false);
		runtime.a("", "", "/retail/shopDecoration/local_select_picture", "com.sankuai.meituan.retail.view.RetailAddPosterAlbumActivity", false);
		runtime.a("", "", "/retail/shopDecoration/signboardClip", "com.sankuai.meituan.retail.view.RetailClipSignboardActivity", false);
		// The path ends in RelationFoodActivity, while the class is RetailVideoRelateFoodActivity.
		// This is another case where the path is not a copy of the class name.
		runtime.a("", "", "/retail/food/RelationFoodActivity", "com.sankuai.meituan.retail.view.RetailVideoRelateFoodActivity", false);
		runtime.a("", "", "/retail/food/video/editVideoActivity", "com.sankuai.meituan.retail.view.VideoModifyActivity", false);
		runtime.a("", "", "/retail/food/video/LocalVideoSelectNative", "com.sankuai.meituan.retail.view.LocalVideoSelectActivity", false);
		runtime.a("", "", "/retail/food/video/local", "com.sankuai.meituan.retail.view.LocalVideoActivity", false);
		runtime.a("", "", "/retail/food/video/videoAdviceActivity", "com.sankuai.meituan.retail.view.VideoHelperActivity", false);
		runtime.a("", "", "/retail/food/video/VideoSelectNative", "com.sankuai.meituan.retail.view.VideoSelectActivity", false);
		runtime.a("", "", "/retail/food/video/videoManagerActivity", "com.sankuai.meituan.retail.view.RetailVideoManagerActivity", false);
		runtime.a("", "", "/retail/food/video/previewVideoActivity", "com.sankuai.meituan.retail.view.VideoPreviewActivity", false);
		runtime.a("", "", "/retail/food/video/VideoChooseActivity", "com.sankuai.meituan.retail.view.VideoChooseActivity", false);
		runtime.a("", "", "/retail/video/freeShoot", "com.sankuai.meituan.retail.view.RetailVideoShootActivity", false);
		runtime.a("", "", "/retail/product/audit", "com.sankuai.meituan.retail.view.activity.ProductAuditActivity", false);
		runtime.a("", "", "/retail/product/auditSearch", "com.sankuai.meituan.retail.view.activity.ProductSearchAuditActivity", false);
		runtime.a("", "", "/retail/modules/info/improve", "com.sankuai.meituan.retail.view.InfoImproveActivity", false);
		// InfoMonitorActivity is paired with this path and with /retail/modules/info/monitor on
		// the next line. Both paths must be kept, or removed, together if the screen is meant to
		// stay reachable under both.
		runtime.a("", "", "/retail/product/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
		runtime.a("", "", "/retail/modules/info/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
		runtime.a("", "", "im/transfer_page", "com.sankuai.meituan.retail.im.transfer_page.RetailIMMessageTransferActivity", false);
		runtime.a("", "", "/retail/base/food/relation", "com.sankuai.meituan.retail.mvp.view.BaseFoodRelationActivity", false);
		runtime.a("", "", "/retail/settleIn/addressRecommendLocalImageScan", "com.sankuai.meituan.retail.settle_in.PhotoToScanCodeActivity", false);
		runtime.a("", "", "/retail/settleIn/addressTransfer", "com.sankuai.meituan.retail.settle_in.AddressSDKTransferActivity", false);
		runtime.a("", "", "/retail/settleIn/addressRecommendScan", "com.sankuai.meituan.retail.settle_in.AddressRecommendScanActivity", false);
		runtime.a("", "", "/retail/act/management", "com.sankuai.meituan.retail.view.RetailMarketingActivityActivity", false);
		// From this call through /retail/im/platform/session, every IM path targets a class in
		// com.sankuai.meituan.retail.view. That includes the /retail/IMSetting/list entry, whose
		// path uses a mixed-case segment instead of the lowercase im.
		runtime.a("", "", "/retail/im/group/space", "com.sankuai.meituan.retail.view.IMGroupSpaceActivity", false);
		runtime.a("", "", "/retail/im/pub/coupon", "com.sankuai.meituan.retail.view.IMCouponActivity", false);
		runtime.a("", "", "/retail/im/strongRemind", "com.sankuai.meituan.retail.view.IMStrongReminderListActivity", false);
		runtime.a("", "", "/retail/im/fansgroup/coupon", "com.sankuai.meituan.retail.view.IMFansCouponActivity", false);
		runtime.a("", "", "/retail/im/photo/preview", "com.sankuai.meituan.retail.view.IMPicturePreviewActivity", false);
		runtime.a("", "", "/retail/im/manage/setting", "com.sankuai.meituan.retail.view.IMGroupManageActivity", false);
		runtime.a("", "", "/retail/im/platform/setting", "com.sankuai.meituan.retail.view.IMPlatformSettingActivity", false);
		runtime.a("", "", "/retail/im/fansgroup/space", "com.sankuai.meituan.retail.view.IMFansGroupSpaceActivity", false);
		runtime.a("", "", "/retail/im/filePreview", "com.sankuai.meituan.retail.view.IMGroupFilePreviewActivity", false);
		runtime.a("", "", "/retail/im/fansgroup/enter/coupon", "com.sankuai.meituan.retail.view.IMCouponAddActivity", false);
		runtime.a("", "", "/retail/im/couponList", "com.sankuai.meituan.retail.view.IMCouponListActivity", false);
		runtime.a("", "", "/retail/im/red/envelope/reward", "com.sankuai.meituan.retail.view.IMRedEnvelopeRewardActivity", false);
		runtime.a("", "", "/retail/IMSetting/list", "com.sankuai.meituan.retail.view.IMListActivity", false);
		runtime.a("", "", "/retail/im/platform/session", "com.sankuai.meituan.retail.view.IMPlatformSessionActivity", false);
		runtime.a("", "", "/retail/product/managerMixAudit/guide", "com.sankuai.meituan.retail.activity.RetailProductManagerAuditGuideActivity", false);
		runtime.a("", "", "/retail/food/management", "com.sankuai.meituan.retail.activity.RetailProductsActivity", false);
		runtime.a("", "", "/retail/product/draft/guide", "com.sankuai.meituan.retail.activity.RetailProductDraftGuideActivity", false);
		runtime.a("", "", "/retail/product/recommend/halfPage", "com.sankuai.meituan.retail.recommend.RetailRecommendCreateActivity", false);
		// This is the first path that starts with /health instead of /retail. The prefix is only
		// part of the literal; its target class still sits under the com.sankuai.meituan.retail
		// package tree.
		runtime.a("", "", "/health/scan", "com.sankuai.meituan.retail.health.scan.HealthScanActivity", false);
		// The path extends the foodcategorychoosea path used earlier with /multi. It targets
		// RetailShopCategoryActivity rather than FoodCategoryChooseActivity, so the two look-alike
		// paths lead to different classes.
		runtime.a("", "", "/retail/modules/food/foodtag/foodcategorychoosea/multi", "com.sankuai.meituan.retail.view.RetailShopCategoryActivity", false);
		// This path names a dialog activity in retail.activity, separate from the
		// RetailShopCategoryActivity of the previous call despite the similar class name.
		runtime.a("", "", "/retail/product/shop/category", "com.sankuai.meituan.retail.activity.RetailShopCategoryDialogActivity", false);
		runtime.a("", "", "/retail/shop/help", "com.sankuai.meituan.retail.view.HelperActivity", false);
		runtime.a("", "", "/retail/product/task/list", "com.sankuai.meituan.retail.home.task.view.RetailTaskNewActivity", false);
		// This path and the next differ only in products versus product, and both are paired with
		// MagicCubeProductsActivity. A change to that class name has to be made in both strings.
		runtime.a("", "", "/retail/products/magicCube", "com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity", false);
		runtime.a("", "", "/retail/product/magicCube", "com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity", false);
		runtime.a("", "", "/retail/product/magicCube/createByPhoto", "com.sankuai.meituan.retail.magiccube.view.MagicCubePhotoSplashActivity", false);
		runtime.a("", "", "/retail/newStore/recommendProduct", "com.sankuai.meituan.retail.view.CreateRecommendProductActivity", false);
		runtime.a("", "", "/retail/product/rubikCube", "com.sankuai.meituan.retail.rubikCube.activity.RubikCubeProductsActivity", false);
		runtime.a("", "", "/retail/product/HotSellingList", "com.sankuai.meituan.retail.taskCube.activity.TaskCubeProductsActivity", false);
		runtime.a("", "", "/retail/newStore/quick/shelf", "com.sankuai.meituan.retail.quickShelf.view.QuickShelfListActivity", false);
		runtime.a("", "", "/retail/image/transfer", "com.sankuai.meituan.retail.view.RetailWhiteBgImageTransferActivity", false);
		// The spl/new path targets RetailSPLSearchActivityNew, while the shorter spl path a few
		// calls later targets RetailSPLSearchActivity. The two pairings stay separate.
		runtime.a("", "", "/retail/modules/new/search/spl/new", "com.sankuai.meituan.retail.view.RetailSPLSearchActivityNew", false);
		// Three consecutive paths share SearchActivity with otherwise identical arguments. Each of
		// the three lines has to be edited on its own if the target class changes.
		runtime.a("", "", "/retail/product/recommend/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
		runtime.a("", "", "/retail/product/missing/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
		runtime.a("", "", "/retail/product/magicCube/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
		runtime.a("", "", "/retail/modules/new/search/spl", "com.sankuai.meituan.retail.view.RetailSPLSearchActivity", false);
		// The /health/shopDecoration group repeats each path of the /retail/shopDecoration group
		// above. Every entry points at a RetailHealth-prefixed class in the health package
		// instead. Entries are written out separately, so a change to one group is not reflected
		// in the other.
		runtime.a("", "", "/health/shopDecoration/poster/selectGoods", "com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthPosterSelectGoodsActivity", false);
		runtime.a("", "", "/health/shopDecoration/effective_time_period", "com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthPosterEffectiveTimePeriodActivity", false);
		runtime.a("", "", "/health/shopDecoration/shopShow", "com.sankuai.meituan.retail.health.view.RetailHealthShopShowActivity", false);
		runtime.a("", "", "/health/shopDecoration/signboardClip", "com.sankuai.meituan.retail.health.view.RetailHealthClipSignboardActivity", false);
		// Unlike its neighbours, this health entry's path begins with /retail/health rather than
		// /health. Its retail counterpart is /retail/shopDecoration/signboardList.
		runtime.a("", "", "/retail/health/shopDecoration/signboardList", "com.sankuai.meituan.retail.health.view.RetailHealthShopSignListActivity", false);
		runtime.a("", "", "/health/shopDecoration", "com.sankuai.meituan.retail.health.view.RetailHealthShopDecorationActivity", false);
		runtime.a("", "", "/health/shopDecoration/posterGuide", "com.sankuai.meituan.retail.health.view.RetailHealthPosterGuideActivity", false);
		runtime.a("", "", "/health/shopDecoration/local_select_picture", "com.sankuai.meituan.retail.health.view.RetailHealthAddPosterAlbumActivity", false);
		runtime.a("", "", "/health/shopDecoration/poster/list", "com.sankuai.meituan.retail.health.view.RetailHealthPosterListActivity", false);
		runtime.a("", "", "/health/shopDecoration/poster/detail", "com.sankuai.meituan.retail.health.view.RetailHealthPosterDetailActivity", false);
		runtime.a("", "", "/health/shopDecoration/add_poster_online", "com.sankuai.meituan.retail.health.view.RetailHealthAddPosterOnlineActivity", false);
		// These last three paths share the foodtag prefix but point into two packages.
		// FoodCategoryListActivity stays in modules.food.foodtag, while the
		// CategoryManagerActivity and CategorySortManagerActivity paths lead to
		// retail.category.view.
		runtime.a("", "", "/retail/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryListActivity", false);
		runtime.a("", "", "/retail/modules/food/foodtag/CategoryManagerActivity", "com.sankuai.meituan.retail.category.view.CategoryManagerActivity", false);
		// The path names CategorySortManagerActivity, but the class passed is
		// CategorySortActivity. This is the final call; init returns with no result right after
		// it, so new pairs belong inside the method before the closing brace.
		runtime.a("", "", "/retail/modules/food/foodtag/CategorySortManagerActivity", "com.sankuai.meituan.retail.category.view.CategorySortActivity", false);
	}
}
