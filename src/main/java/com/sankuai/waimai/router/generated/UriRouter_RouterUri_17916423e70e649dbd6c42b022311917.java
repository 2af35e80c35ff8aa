/*
 * Feeds a fixed table of retail screen paths into the j instance given to init, one call to its a
 * method per path, each path paired with a fully qualified activity class name held as text. A
 * Robust patch check runs first. When a patch is active for init, the patched code runs instead
 * and none of the table below is passed on. Otherwise the calls run in the order written, each
 * with two empty strings, the path, the class name and false. Apart from the static patch field
 * the class keeps no state, so its whole effect is the sequence of calls made on the j argument.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

/**
 * As an IUriAnnotationInit, the class has init as its only method and no instance fields.
 */
public class UriRouter_RouterUri_17916423e70e649dbd6c42b022311917 implements IUriAnnotationInit {
    /**
     * Robust hotfix hook, read by init on every call. While it is null the unpatched body runs;
     * PatchProxy uses a non-null value to redirect init to patched code. Being public and static,
     * the patching library can assign it from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Registers the retail module's URI paths with their target activity classes.
     */
    @Override
    public void init(j registry) {
        // The single argument is boxed into an array so that PatchProxy can hand the same registry
        // object to a patched init without knowing its type.
        Object[] objArr = {registry};
        // The static field is read once into a local, so isSupport and accessDispatch are given
        // the same redirect object even if the field is reassigned between the two calls.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The string and the long are passed through unchanged and are not used anywhere else in
        // this class; this is passed as the receiver because init is an instance method.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61ea9f110454f19ab7decbc50c87624e", 4611686018427387904L)) {
            // When a patch claims the method, the whole call is delegated to the patched code with
            // the original argument array, including every path in the table below.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61ea9f110454f19ab7decbc50c87624e");
            // Returning here keeps the original table from also being passed after a patch has
            // run, so a patch that drops or changes an entry takes full effect.
            return;
        }
        // Every call from here to the end has the same shape: two empty strings, a path, the
        // target activity's fully qualified class name as a String, and false. The class is named
        // in a string rather than a class literal. A renamed or moved activity therefore still
        // compiles with a stale string left here, so such changes must be mirrored in this table
        // by hand.
        registry.a("", "", "/retail/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity", false);
        registry.a("", "", "/retail/modules/food/foodtag/foodcategorychoosea", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryChooseActivity", false);
        registry.a("", "", "/retail/attribute", "com.sankuai.meituan.retail.modules.food.EditFoodAttributesActivity", false);
        registry.a("", "", "/retail/modules/food/search/SearchFoodResultActivity", "com.sankuai.meituan.retail.modules.food.search.SearchFoodResultActivity", false);
        registry.a("", "", "/retail/modules/food/retailsaletime", "com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeActivity", false);
        registry.a("", "", "/retail/modules/food/foodupload", "com.sankuai.meituan.retail.modules.food.FoodUploadActivity", false);
        registry.a("", "", "/retail/modules/food/FoodHelpActivity", "com.sankuai.meituan.retail.modules.food.FoodHelpActivity", false);
        registry.a("", "", "/retail/modules/food/editsaletime", "com.sankuai.meituan.retail.modules.food.EditFoodSaleTimeActivity", false);
        // The path ending in scanfood/new and the shorter scanfood path on the next line are
        // separate strings with separate targets, ScanFoodActivityNew and ScanFoodActivity.
        // Removing one line leaves the other pairing untouched.
        registry.a("", "", "/retail/modules/food/scan/scanfood/new", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivityNew", false);
        registry.a("", "", "/retail/modules/food/scan/scanfood", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivity", false);
        registry.a("", "", "/retail/modules/food/scan/scanerrorresult", "com.sankuai.meituan.retail.modules.food.scan.ScanErrorResultActivity", false);
        registry.a("", "", "/retail/multi/photo/preview", "com.sankuai.meituan.retail.modules.food.MulPicturePreviewActivity", false);
        // The paths in this group do not all sit under modules/exfood, although every target class
        // here is in the exfood package. To find a screen, search by the class string rather than
        // by the path.
        registry.a("", "", "/retail/modules/goods/selector", "com.sankuai.meituan.retail.modules.exfood.selector.RetailGoodsSelectorActivity", false);
        registry.a("", "", "/retail/product/bind/relationship", "com.sankuai.meituan.retail.modules.exfood.correct.BindRelationshipActivity", false);
        registry.a("", "", "/retail/modules/exfood/correct/correcterror", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectErrorActivity", false);
        registry.a("", "", "/retail/modules/exfood/correct/correct/edit", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectEditActivity", false);
        registry.a("", "", "/retail/product/info/update", "com.sankuai.meituan.retail.modules.exfood.correct.ProductInfoUpdateActivity", false);
        registry.a("", "", "/retail/modules/exfood/activity/doggybag", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDoggyBagActivity", false);
        registry.a("", "", "/retail/commodity/category/linkage", "com.sankuai.meituan.retail.modules.exfood.activity.RetailCategoryLinkageActivity", false);
        registry.a("", "", "/retail/exfood/price_stock", "com.sankuai.meituan.retail.modules.exfood.activity.ChangePriceStockActivity", false);
        // The format/new path names RetailEditFoodFormatActivityNew. The plain format path a few
        // entries below names RetailEditFoodFormatActivity, and each is its own call.
        registry.a("", "", "/retail/edit/food/format/new", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivityNew", false);
        registry.a("", "", "/retail/description", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDesctiptionActivity", false);
        registry.a("", "", "/retail/edit/food/format", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivity", false);
        registry.a("", "", "/retail/modules/report", "com.sankuai.meituan.retail.modules.exfood.activity.RetailReportProductActivity", false);
        registry.a("", "", "/retail/edit/search", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditSearchActivity", false);
        registry.a("", "", "/retail/modules/exfood/ClipImageActivity", "com.sankuai.meituan.retail.modules.exfood.ClipImageActivity", false);
        registry.a("", "", "/retail/shop/management", "com.sankuai.meituan.retail.modules.operation.RetailOperationActivity", false);
        // Two paths lead to one class. The path ending in refundAddress here and the
        // modules/setting/returnAddress path below both name ReturnAddressActivity, so moving that
        // screen means updating both strings.
        registry.a("", "", "/retail/setting/refundAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        registry.a("", "", "/retail/modules/setting/returnAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        // The path sits under modules/exfood, but the class string points into the sort.view
        // package.
        registry.a("", "", "/retail/modules/exfood/ExFoodListEditActivity", "com.sankuai.meituan.retail.sort.view.ExFoodListEditActivity", false);
        // Path text need not match the class. This path ends in ExFoodListEditMVPActivity yet
        // names ProductListSortActivity, and the CategorySortManagerActivity path two entries
        // below names CategorySortActivity.
        registry.a("", "", "/retail/modules/exfood/ExFoodListEditMVPActivity", "com.sankuai.meituan.retail.view.ProductListSortActivity", false);
        registry.a("", "", "/retail/modules/food/foodtag/CategoryManagerActivity", "com.sankuai.meituan.retail.category.view.CategoryManagerActivity", false);
        registry.a("", "", "/retail/modules/food/foodtag/CategorySortManagerActivity", "com.sankuai.meituan.retail.category.view.CategorySortActivity", false);
        registry.a("", "", "/retail/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryListActivity", false);
        registry.a("", "", "retail/taskCenter/detailTask", "com.sankuai.meituan.retail.home.taskcenter2.view.TaskDetailActivity", false);
        registry.a("", "", "/retail/product/task/list", "com.sankuai.meituan.retail.home.task.view.RetailTaskNewActivity", false);
        registry.a("", "", "/retail/act/management", "com.sankuai.meituan.retail.view.RetailMarketingActivityActivity", false);
        registry.a("", "", "/retail/openbusiness", "com.sankuai.meituan.retail.view.activity.AuditInformationOpeningGuideActivity", false);
        // The shopDecoration group runs from here through the signboardClip entry. The bare
        // shopDecoration path appears partway through, after several longer paths that begin with
        // it, as a separate entry naming RetailShopDecorationActivity.
        registry.a("", "", "/retail/shopDecoration/poster/selectGoods", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterSelectGoodsActivity", false);
        registry.a("", "", "/retail/shopDecoration/effective_time_period", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterEffectiveTimePeriodActivity", false);
        registry.a("", "", "/retail/shopDecoration/local_select_picture", "com.sankuai.meituan.retail.view.RetailAddPosterAlbumActivity", false);
        registry.a("", "", "/retail/shopDecoration/shopShow", "com.sankuai.meituan.retail.view.RetailShopShowActivity", false);
        registry.a("", "", "/retail/shopDecoration/signboardList", "com.sankuai.meituan.retail.view.RetailShopSignListActivity", false);
        registry.a("", "", "/retail/shopDecoration/add_poster_online", "com.sankuai.meituan.retail.view.RetailAddPosterOnlineActivity", false);
        registry.a("", "", "/retail/shopDecoration/poster/list", "com.sankuai.meituan.retail.view.RetailPosterListActivity", false);
        registry.a("", "", "/retail/shopDecoration", "com.sankuai.meituan.retail.view.RetailShopDecorationActivity", false);
        registry.a("", "", "/retail/shopDecoration/posterGuide", "com.sankuai.meituan.retail.view.RetailPosterGuideActivity", false);
        registry.a("", "", "/retail/shopDecoration/poster/detail", "com.sankuai.meituan.retail.view.RetailPosterDetailActivity", false);
        registry.a("", "", "/retail/shopDecoration/signboardClip", "com.sankuai.meituan.retail.view.RetailClipSignboardActivity", false);
        registry.a("", "", "/retail/product/category/attr/edit", "com.sankuai.meituan.retail.view.RetailCategoryAttrActivity", false);
        registry.a("", "", "/retail/dynamic/fileBrand", "com.sankuai.meituan.retail.view.RetailFileBrandActivity", false);
        registry.a("", "", "/retail/brand/apply", "com.sankuai.meituan.retail.view.RetailBrandApplyActivity", false);
        registry.a("", "", "/retail/product/picture/analyse", "com.sankuai.meituan.retail.view.RetailPictureAnalyseActivity", false);
        // Both the dynamicEditFood path and the editfood path name RetailDynamicProductActivity,
        // so one class is reached through two entries.
        registry.a("", "", "/retail/exfood/dynamicEditFood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
        registry.a("", "", "/retail/exfood/editfood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
        registry.a("", "", "/retail/report/apply", "com.sankuai.meituan.retail.view.RetailReportApplyActivity", false);
        registry.a("", "", "/retail/product/newComplete/dialog", "com.sankuai.meituan.retail.view.CompleteDialogActivity", false);
        registry.a("", "", "/retail/product/createlist", "com.sankuai.meituan.retail.view.CompleteInfoActivity", false);
        registry.a("", "", "/retail/product/newComplete", "com.sankuai.meituan.retail.view.NewCompleteInfoActivity", false);
        registry.a("", "", "/retail/editsku/style", "com.sankuai.meituan.retail.view.ProductSkusActivity", false);
        // This path extends the foodcategorychoosea path from the start of the table. It names
        // RetailShopCategoryActivity in the view package, not FoodCategoryChooseActivity.
        registry.a("", "", "/retail/modules/food/foodtag/foodcategorychoosea/multi", "com.sankuai.meituan.retail.view.RetailShopCategoryActivity", false);
        registry.a("", "", "/retail/modules/info/improve", "com.sankuai.meituan.retail.view.InfoImproveActivity", false);
        // InfoMonitorActivity is named twice, once under product/monitor here and once under
        // modules/info/monitor on the next line.
        registry.a("", "", "/retail/product/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
        registry.a("", "", "/retail/modules/info/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
        // The products/magicCube and product/magicCube paths differ only by one letter and both
        // name MagicCubeProductsActivity. Each spelling is a separate entry, so both must be kept
        // in step.
        registry.a("", "", "/retail/products/magicCube", "com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity", false);
        registry.a("", "", "/retail/product/magicCube", "com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity", false);
        registry.a("", "", "/retail/product/magicCube/createByPhoto", "com.sankuai.meituan.retail.magiccube.view.MagicCubePhotoSplashActivity", false);
        registry.a("", "", "/retail/product/rubikCube", "com.sankuai.meituan.retail.rubikCube.activity.RubikCubeProductsActivity", false);
        registry.a("", "", "/retail/newStore/quick/shelf", "com.sankuai.meituan.retail.quickShelf.view.QuickShelfListActivity", false);
        registry.a("", "", "/retail/newStore/recommendProduct", "com.sankuai.meituan.retail.view.CreateRecommendProductActivity", false);
        registry.a("", "", "/retail/product/HotSellingList", "com.sankuai.meituan.retail.taskCube.activity.TaskCubeProductsActivity", false);
        registry.a("", "", "/retail/modules/food/place", "com.sankuai.meituan.retail.view.CitySelectActivity", false);
        registry.a("", "", "/retail/product/audit", "com.sankuai.meituan.retail.view.activity.ProductAuditActivity", false);
        registry.a("", "", "/retail/product/auditSearch", "com.sankuai.meituan.retail.view.activity.ProductSearchAuditActivity", false);
        registry.a("", "", "/retail/image/transfer", "com.sankuai.meituan.retail.view.RetailWhiteBgImageTransferActivity", false);
        registry.a("", "", "/retail/modules/new/search/spl", "com.sankuai.meituan.retail.view.RetailSPLSearchActivity", false);
        // The recommend, missing and magicCube search paths all name SearchActivity. With the
        // other repeated targets, the table makes 110 calls: ReturnAddressActivity,
        // RetailDynamicProductActivity, InfoMonitorActivity and MagicCubeProductsActivity each add
        // one extra call, and SearchActivity adds two. That gives 110 minus 6, or 104 distinct
        // class names, so counts of paths and of screens differ.
        registry.a("", "", "/retail/product/recommend/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        registry.a("", "", "/retail/product/missing/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        registry.a("", "", "/retail/product/magicCube/search", "com.sankuai.meituan.retail.view.SearchActivity", false);
        // The spl/new path names RetailSPLSearchActivityNew, while the plain spl path a few
        // entries above names RetailSPLSearchActivity.
        registry.a("", "", "/retail/modules/new/search/spl/new", "com.sankuai.meituan.retail.view.RetailSPLSearchActivityNew", false);
        registry.a("", "", "/retail/food/management", "com.sankuai.meituan.retail.activity.RetailProductsActivity", false);
        registry.a("", "", "/retail/product/recommend/halfPage", "com.sankuai.meituan.retail.recommend.RetailRecommendCreateActivity", false);
        // The video entries, from RelationFoodActivity through VideoChooseActivity, mostly sit
        // under food/video, but RelationFoodActivity and videoFreeShoot use other path prefixes.
        // All of their targets are in the view package.
        registry.a("", "", "/retail/food/RelationFoodActivity", "com.sankuai.meituan.retail.view.RetailVideoRelateFoodActivity", false);
        registry.a("", "", "/retail/video/freeShoot", "com.sankuai.meituan.retail.view.RetailVideoShootActivity", false);
        registry.a("", "", "/retail/food/video/videoAdviceActivity", "com.sankuai.meituan.retail.view.VideoHelperActivity", false);
        registry.a("", "", "/retail/food/video/local", "com.sankuai.meituan.retail.view.LocalVideoActivity", false);
        registry.a("", "", "/retail/food/video/videoManagerActivity", "com.sankuai.meituan.retail.view.RetailVideoManagerActivity", false);
        registry.a("", "", "/retail/food/video/previewVideoActivity", "com.sankuai.meituan.retail.view.VideoPreviewActivity", false);
        registry.a("", "", "/retail/food/video/editVideoActivity", "com.sankuai.meituan.retail.view.VideoModifyActivity", false);
        registry.a("", "", "/retail/food/video/VideoChooseActivity", "com.sankuai.meituan.retail.view.VideoChooseActivity", false);
        // The commodity/category entries point to four different classes. Among them, the
        // product/list path names a class in the view.category.productlist package rather than
        // directly in view.
        registry.a("", "", "/retail/commodity/category/report/select", "com.sankuai.meituan.retail.view.ReportCategorySelectActivity", false);
        registry.a("", "", "/retail/commodity/category/product/list", "com.sankuai.meituan.retail.view.category.productlist.ProductListActivity", false);
        registry.a("", "", "/retail/commodity/category/search", "com.sankuai.meituan.retail.view.ProductCategorySearchActivity", false);
        registry.a("", "", "/retail/commodity/category/report/edit", "com.sankuai.meituan.retail.view.CategoryReportEditActivity", false);
        registry.a("", "", "/retail/shop/help", "com.sankuai.meituan.retail.view.HelperActivity", false);
        registry.a("", "", "/retail/base/food/relation", "com.sankuai.meituan.retail.mvp.view.BaseFoodRelationActivity", false);
        // Several coupon screens here are distinct classes chosen by path. The
        // fansgroup/enter/coupon path names IMCouponAddActivity, pub/coupon names
        // IMCouponActivity, couponList names IMCouponListActivity, and fansgroup/coupon names
        // IMFansCouponActivity.
        registry.a("", "", "/retail/im/fansgroup/enter/coupon", "com.sankuai.meituan.retail.view.IMCouponAddActivity", false);
        registry.a("", "", "/retail/im/photo/preview", "com.sankuai.meituan.retail.view.IMPicturePreviewActivity", false);
        registry.a("", "", "/retail/IMSetting/list", "com.sankuai.meituan.retail.view.IMListActivity", false);
        registry.a("", "", "/retail/im/strongRemind", "com.sankuai.meituan.retail.view.IMStrongReminderListActivity", false);
        registry.a("", "", "/retail/im/group/space", "com.sankuai.meituan.retail.view.IMGroupSpaceActivity", false);
        registry.a("", "", "/retail/im/pub/coupon", "com.sankuai.meituan.retail.view.IMCouponActivity", false);
        registry.a("", "", "/retail/im/red/envelope/reward", "com.sankuai.meituan.retail.view.IMRedEnvelopeRewardActivity", false);
        registry.a("", "", "/retail/im/couponList", "com.sankuai.meituan.retail.view.IMCouponListActivity", false);
        registry.a("", "", "/retail/im/manage/setting", "com.sankuai.meituan.retail.view.IMGroupManageActivity", false);
        registry.a("", "", "/retail/im/filePreview", "com.sankuai.meituan.retail.view.IMGroupFilePreviewActivity", false);
        // The platform/setting path and the platform/session path at the end of the table share
        // the im/platform prefix but name different classes, IMPlatformSettingActivity and
        // IMPlatformSessionActivity.
        registry.a("", "", "/retail/im/platform/setting", "com.sankuai.meituan.retail.view.IMPlatformSettingActivity", false);
        registry.a("", "", "/retail/im/fansgroup/coupon", "com.sankuai.meituan.retail.view.IMFansCouponActivity", false);
        registry.a("", "", "/retail/im/fansgroup/space", "com.sankuai.meituan.retail.view.IMFansGroupSpaceActivity", false);
        // This is the last call. A new screen would follow the same five-argument shape, and its
        // class string gets no compiler check, just like the other entries.
        registry.a("", "", "/retail/im/platform/session", "com.sankuai.meituan.retail.view.IMPlatformSessionActivity", false);
    }
}
