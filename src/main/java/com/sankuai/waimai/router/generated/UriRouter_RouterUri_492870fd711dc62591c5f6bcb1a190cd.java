/*
 * Registers seventy-five URI paths for retail product, category, shop decoration, video, setting
 * and IM screens with a UriAnnotationHandler, each pointing at an activity by full class name.
 * init holds all the work and returns early when PatchProxy hands the call to a replacement, and
 * the constructor only runs the same check. Some paths share one activity, and some activities
 * live outside the package their path suggests, so the class string and not the path decides the
 * screen.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

import pnf.this_.object.does.not.Exist;

public class UriRouter_RouterUri_492870fd711dc62591c5f6bcb1a190cd implements IUriAnnotationInit {
    /**
     * Static hook read by both PatchProxy checks in this class; while it reports no replacement,
     * the constructor and init run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterUri_492870fd711dc62591c5f6bcb1a190cd() {
        // No code follows the dispatch, so the constructor does no other work whether or not a
        // replacement runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9eb5d308fef0cdb8dd9ed443874c16f1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9eb5d308fef0cdb8dd9ed443874c16f1", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.waimai.router.common.IUriAnnotationInit
    public final void init(UriAnnotationHandler registry) {
        Exist.record(Exist.check() ? 1 : 0);
        // A replacement init takes over completely, and the return skips every registration below.
        if (PatchProxy.isSupport(new Object[]{registry}, this, changeQuickRedirect, false, "5bc1379466d9131db2cf51a682f39c0f", 4611686018427387904L, new Class[]{UriAnnotationHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{registry}, this, changeQuickRedirect, false, "5bc1379466d9131db2cf51a682f39c0f", new Class[]{UriAnnotationHandler.class}, Void.TYPE);
            return;
        }
        // Each entry pairs a path with a class-name string, using the same empty first two
        // arguments and false; the strings are not checked against real classes in this file, so
        // renaming an activity means editing its string here.
        registry.register("", "", "/retail/modules/food/search/SearchFoodResultActivity", "com.sankuai.meituan.retail.modules.food.search.SearchFoodResultActivity", false);
        registry.register("", "", "/retail/modules/food/foodupload", "com.sankuai.meituan.retail.modules.food.FoodUploadActivity", false);
        registry.register("", "", "/retail/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity", false);
        // This path is also the prefix of /retail/modules/food/foodtag/foodcategorychoosea/multi
        // further down, which opens a different activity, RetailShopCategoryActivity.
        registry.register("", "", "/retail/modules/food/foodtag/foodcategorychoosea", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryChooseActivity", false);
        registry.register("", "", "/retail/attribute", "com.sankuai.meituan.retail.modules.food.EditFoodAttributesActivity", false);
        registry.register("", "", "/retail/multi/photo/preview", "com.sankuai.meituan.retail.modules.food.MulPicturePreviewActivity", false);
        registry.register("", "", "/retail/modules/food/FoodHelpActivity", "com.sankuai.meituan.retail.modules.food.FoodHelpActivity", false);
        // The /new path is registered before its plain counterpart, here and in the format and SPL
        // search pairs below, and each pair names two separate activity classes.
        registry.register("", "", "/retail/modules/food/scan/scanfood/new", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivityNew", false);
        registry.register("", "", "/retail/modules/food/scan/scanfood", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivity", false);
        registry.register("", "", "/retail/modules/food/scan/scanerrorresult", "com.sankuai.meituan.retail.modules.food.scan.ScanErrorResultActivity", false);
        // retailsaletime and editsaletime open two different sale-time activities, and only the
        // first sits in the saletime subpackage.
        registry.register("", "", "/retail/modules/food/retailsaletime", "com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeActivity", false);
        registry.register("", "", "/retail/modules/food/editsaletime", "com.sankuai.meituan.retail.modules.food.EditFoodSaleTimeActivity", false);
        // Both /retail/setting/refundAddress and /retail/modules/setting/returnAddress open
        // ReturnAddressActivity, so changing that activity affects both links.
        registry.register("", "", "/retail/setting/refundAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        registry.register("", "", "/retail/modules/setting/returnAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        registry.register("", "", "/retail/shop/management", "com.sankuai.meituan.retail.modules.operation.RetailOperationActivity", false);
        // Entries from here through the correct paths target classes under modules.exfood, split
        // over its activity, selector and correct packages plus ClipImageActivity directly in
        // exfood.
        registry.register("", "", "/retail/exfood/price_stock", "com.sankuai.meituan.retail.modules.exfood.activity.ChangePriceStockActivity", false);
        registry.register("", "", "/retail/edit/food/format/new", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivityNew", false);
        registry.register("", "", "/retail/edit/food/format", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivity", false);
        registry.register("", "", "/retail/modules/exfood/activity/doggybag", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDoggyBagActivity", false);
        registry.register("", "", "/retail/description", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDesctiptionActivity", false);
        registry.register("", "", "/retail/modules/exfood/activity/product_price_edit", "com.sankuai.meituan.retail.modules.exfood.activity.RetailProductPriceEditActivity", false);
        registry.register("", "", "/retail/edit/search", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditSearchActivity", false);
        // Paths under /retail/commodity/category lead to activities in different packages:
        // exfood.activity here, and view.category.productlist and view further down.
        registry.register("", "", "/retail/commodity/category/linkage", "com.sankuai.meituan.retail.modules.exfood.activity.RetailCategoryLinkageActivity", false);
        registry.register("", "", "/retail/modules/report", "com.sankuai.meituan.retail.modules.exfood.activity.RetailReportProductActivity", false);
        registry.register("", "", "/retail/modules/exfood/ClipImageActivity", "com.sankuai.meituan.retail.modules.exfood.ClipImageActivity", false);
        registry.register("", "", "/retail/modules/goods/selector", "com.sankuai.meituan.retail.modules.exfood.selector.RetailGoodsSelectorActivity", false);
        registry.register("", "", "/retail/product/bind/relationship", "com.sankuai.meituan.retail.modules.exfood.correct.BindRelationshipActivity", false);
        registry.register("", "", "/retail/modules/exfood/correct/correct/edit", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectEditActivity", false);
        registry.register("", "", "/retail/modules/exfood/correct/correcterror", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectErrorActivity", false);
        registry.register("", "", "/retail/product/info/update", "com.sankuai.meituan.retail.modules.exfood.correct.ProductInfoUpdateActivity", false);
        // From here most targets sit in com.sankuai.meituan.retail.view even when the path names a
        // module; for example, /retail/modules/info/improve opens view.InfoImproveActivity.
        registry.register("", "", "/retail/editsku/style", "com.sankuai.meituan.retail.view.ProductSkusActivity", false);
        registry.register("", "", "/retail/modules/info/improve", "com.sankuai.meituan.retail.view.InfoImproveActivity", false);
        // /retail/product/monitor and /retail/modules/info/monitor are aliases for
        // InfoMonitorActivity.
        registry.register("", "", "/retail/product/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
        registry.register("", "", "/retail/modules/info/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
        registry.register("", "", "/retail/shopDecoration/poster/detail", "com.sankuai.meituan.retail.view.RetailPosterDetailActivity", false);
        registry.register("", "", "/retail/shopDecoration/poster/list", "com.sankuai.meituan.retail.view.RetailPosterListActivity", false);
        registry.register("", "", "/retail/shopDecoration/shopShow", "com.sankuai.meituan.retail.view.RetailShopShowActivity", false);
        registry.register("", "", "/retail/shopDecoration/signboardClip", "com.sankuai.meituan.retail.view.RetailClipSignboardActivity", false);
        registry.register("", "", "/retail/shopDecoration/signboardList", "com.sankuai.meituan.retail.view.RetailShopSignListActivity", false);
        registry.register("", "", "/retail/shopDecoration/add_poster_online", "com.sankuai.meituan.retail.view.RetailAddPosterOnlineActivity", false);
        registry.register("", "", "/retail/shopDecoration/posterGuide", "com.sankuai.meituan.retail.view.RetailPosterGuideActivity", false);
        registry.register("", "", "/retail/shopDecoration/local_select_picture", "com.sankuai.meituan.retail.view.RetailAddPosterAlbumActivity", false);
        // The bare /retail/shopDecoration path is listed after its longer sub-paths; all of them
        // are distinct strings registered separately.
        registry.register("", "", "/retail/shopDecoration", "com.sankuai.meituan.retail.view.RetailShopDecorationActivity", false);
        // These two shop decoration paths are the only ones whose activities live in the
        // poster.bossrecommend package.
        registry.register("", "", "/retail/shopDecoration/effective_time_period", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterEffectiveTimePeriodActivity", false);
        registry.register("", "", "/retail/shopDecoration/poster/selectGoods", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterSelectGoodsActivity", false);
        registry.register("", "", "/retail/modules/new/search/spl/new", "com.sankuai.meituan.retail.view.RetailSPLSearchActivityNew", false);
        registry.register("", "", "/retail/modules/new/search/spl", "com.sankuai.meituan.retail.view.RetailSPLSearchActivity", false);
        registry.register("", "", "/retail/commodity/category/product/list", "com.sankuai.meituan.retail.view.category.productlist.ProductListActivity", false);
        registry.register("", "", "/retail/commodity/category/search", "com.sankuai.meituan.retail.view.ProductCategorySearchActivity", false);
        registry.register("", "", "/retail/commodity/category/report/select", "com.sankuai.meituan.retail.view.ReportCategorySelectActivity", false);
        registry.register("", "", "/retail/commodity/category/report/edit", "com.sankuai.meituan.retail.view.CategoryReportEditActivity", false);
        // Unlike its neighbours, this target is in the mvp.view package.
        registry.register("", "", "/retail/base/food/relation", "com.sankuai.meituan.retail.mvp.view.BaseFoodRelationActivity", false);
        // /retail/modules/food/place opens CitySelectActivity; the path's last segment does not
        // name the class.
        registry.register("", "", "/retail/modules/food/place", "com.sankuai.meituan.retail.view.CitySelectActivity", false);
        registry.register("", "", "/retail/modules/food/foodtag/foodcategorychoosea/multi", "com.sankuai.meituan.retail.view.RetailShopCategoryActivity", false);
        // The path ends in CategoryManagerActivity but the class is in category.view, while the
        // next entry's FoodCategoryListActivity is in modules.food.foodtag as its path implies.
        registry.register("", "", "/retail/modules/food/foodtag/CategoryManagerActivity", "com.sankuai.meituan.retail.category.view.CategoryManagerActivity", false);
        registry.register("", "", "/retail/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryListActivity", false);
        registry.register("", "", "/retail/act/management", "com.sankuai.meituan.retail.view.RetailMarketingActivityActivity", false);
        // The path segment ExFoodListEditMVPActivity opens ProductListSortActivity, and the next
        // path, ExFoodListEditActivity, opens a class of that name in the sort.view package rather
        // than in modules.exfood.
        registry.register("", "", "/retail/modules/exfood/ExFoodListEditMVPActivity", "com.sankuai.meituan.retail.view.ProductListSortActivity", false);
        registry.register("", "", "/retail/modules/exfood/ExFoodListEditActivity", "com.sankuai.meituan.retail.sort.view.ExFoodListEditActivity", false);
        // dynamicEditFood and editfood under /retail/exfood both open
        // RetailDynamicProductActivity.
        registry.register("", "", "/retail/exfood/dynamicEditFood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
        registry.register("", "", "/retail/exfood/editfood", "com.sankuai.meituan.retail.view.RetailDynamicProductActivity", false);
        registry.register("", "", "/retail/brand/apply", "com.sankuai.meituan.retail.view.RetailBrandApplyActivity", false);
        registry.register("", "", "/retail/dynamic/fileBrand", "com.sankuai.meituan.retail.view.RetailFileBrandActivity", false);
        registry.register("", "", "/retail/report/apply", "com.sankuai.meituan.retail.view.RetailReportApplyActivity", false);
        // /retail/food/management opens ExFoodActivity from the activity package, the only target
        // in that package in this list.
        registry.register("", "", "/retail/food/management", "com.sankuai.meituan.retail.activity.ExFoodActivity", false);
        // The video paths from here open classes in the view package whose names mostly differ
        // from the path, for example editVideoActivity opening VideoModifyActivity and
        // videoAdviceActivity opening VideoHelperActivity.
        registry.register("", "", "/retail/food/RelationFoodActivity", "com.sankuai.meituan.retail.view.RetailVideoRelateFoodActivity", false);
        registry.register("", "", "/retail/food/video/videoManagerActivity", "com.sankuai.meituan.retail.view.RetailVideoManagerActivity", false);
        registry.register("", "", "/retail/food/video/editVideoActivity", "com.sankuai.meituan.retail.view.VideoModifyActivity", false);
        registry.register("", "", "/retail/food/video/previewVideoActivity", "com.sankuai.meituan.retail.view.VideoPreviewActivity", false);
        registry.register("", "", "/retail/video/freeShoot", "com.sankuai.meituan.retail.view.RetailVideoShootActivity", false);
        registry.register("", "", "/retail/food/video/VideoChooseActivity", "com.sankuai.meituan.retail.view.VideoChooseActivity", false);
        registry.register("", "", "/retail/food/video/videoAdviceActivity", "com.sankuai.meituan.retail.view.VideoHelperActivity", false);
        // /retail/shop/help opens HelperActivity, a different class from the FoodHelpActivity
        // registered earlier for the food help path.
        registry.register("", "", "/retail/shop/help", "com.sankuai.meituan.retail.view.HelperActivity", false);
        // The last two entries cover IM group management settings and the IM settings list, both
        // in the view package.
        registry.register("", "", "/retail/im/manage/setting", "com.sankuai.meituan.retail.view.IMGroupManageActivity", false);
        registry.register("", "", "/retail/IMSetting/list", "com.sankuai.meituan.retail.view.IMListActivity", false);
    }
}
