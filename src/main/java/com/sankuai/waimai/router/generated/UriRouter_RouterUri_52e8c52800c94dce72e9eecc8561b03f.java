/*
 * Hands a fixed list of 59 route entries to a handler object; each entry pairs a URI path with the
 * fully qualified name of an activity class under the retail packages. The no-argument constructor
 * and the overriding method a both start by asking Robust's PatchProxy, through the static
 * changeQuickRedirect field, whether a hot patch covers them, and defer to the patch when it does.
 * When no patch applies, a makes one handler.a call per entry in the order written, passing two
 * empty strings, the path, the class name and false. The class keeps no instance state, so every
 * instance produces the same calls.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

import pnf.this_.object.does.not.Exist;

public class UriRouter_RouterUri_52e8c52800c94dce72e9eecc8561b03f implements IUriAnnotationInit {
    /**
     * Static, so one redirect serves all instances of this class; it is handed to every PatchProxy
     * call below, together with a key string that identifies which method is being checked.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No fields to set up, so the only work is the patch check; the key string and flag value here
     * differ from the ones used in a, which is how the two checks stay apart.
     */
    public UriRouter_RouterUri_52e8c52800c94dce72e9eecc8561b03f() {
        // Robust hot-patch redirect
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a35692a150e7d8591a74ca4740c7fda", 6917529027641081856L, new Class[0], Void.TYPE)) {
            // No return is needed after the dispatch, because nothing follows in the constructor
            // body either way.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a35692a150e7d8591a74ca4740c7fda", new Class[0], Void.TYPE);
        }
    }

    /**
     * The handler must not be null when no patch is taken: the first handler.a call dereferences
     * it and would throw NullPointerException before any entry is passed on.
     */
    @Override
    public final void a(j handler) {
        Exist.b(Exist.a() ? 1 : 0);
        // Robust hot-patch redirect; otherwise register the route paths
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "6503bbee7b3ae774f296c7962bbf4c0e", 4611686018427387904L, new Class[]{j.class}, Void.TYPE)) {
            // The patch receives the same handler as its only argument, so a patched version can
            // pass entries to it in place of the list below.
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "6503bbee7b3ae774f296c7962bbf4c0e", new Class[]{j.class}, Void.TYPE);
            // Returning makes the patch a full replacement: none of the 59 entries below are
            // passed on, so the patch must supply any routes it still wants.
            return;
        }
        // Class names go in as plain strings, not class literals, so nothing here loads the
        // activities or checks at compile time that they exist; moving or renaming an activity
        // needs a matching edit to its string, or the entry will name a class that is not there.
        handler.a("", "", "/retail/modules/food/FoodHelpActivity", "com.sankuai.meituan.retail.modules.food.FoodHelpActivity", false);
        handler.a("", "", "/retail/modules/food/foodupload", "com.sankuai.meituan.retail.modules.food.FoodUploadActivity", false);
        handler.a("", "", "/retail/modules/food/EditFoodAttributesActivity", "com.sankuai.meituan.retail.modules.food.EditFoodAttributesActivity", false);
        // The path ending in foodcategorychoosea/multi, further down, extends this one but is a
        // separate entry with a different activity class.
        handler.a("", "", "/retail/modules/food/foodtag/foodcategorychoosea", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryChooseActivity", false);
        handler.a("", "", "/retail/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity", false);
        // A router class in this package also registers this path without the /retail prefix,
        // mapped to a different class, so the prefix is all that tells the two entries apart.
        handler.a("", "", "/retail/multi/photo/preview", "com.sankuai.meituan.retail.modules.food.MulPicturePreviewActivity", false);
        handler.a("", "", "/retail/modules/food/retailsaletime", "com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeActivity", false);
        handler.a("", "", "/retail/modules/food/scan/scanfood", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivity", false);
        handler.a("", "", "/retail/modules/food/scan/scanerrorresult", "com.sankuai.meituan.retail.modules.food.scan.ScanErrorResultActivity", false);
        handler.a("", "", "/retail/modules/food/editfoodsaletime", "com.sankuai.meituan.retail.modules.food.EditFoodSaleTimeActivity", false);
        handler.a("", "", "/retail/modules/setting/returnAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        handler.a("", "", "/retail/exfood/editfood", "com.sankuai.meituan.retail.modules.exfood.RetailEditFoodActivity", false);
        handler.a("", "", "/retail/modules/goods/selector", "com.sankuai.meituan.retail.modules.exfood.selector.RetailGoodsSelectorActivity", false);
        handler.a("", "", "/retail/modules/exfood/ClipImageActivity", "com.sankuai.meituan.retail.modules.exfood.ClipImageActivity", false);
        handler.a("", "", "/retail/modules/report", "com.sankuai.meituan.retail.modules.exfood.activity.RetailReportProductActivity", false);
        handler.a("", "", "/retail/edit/search", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditSearchActivity", false);
        handler.a("", "", "/retail/modules/exfood/activity/product_price_edit", "com.sankuai.meituan.retail.modules.exfood.activity.RetailProductPriceEditActivity", false);
        // Both the path and the class name use the spelling desctiption, and callers have to use
        // this exact string.
        handler.a("", "", "/retail/desctiption", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDesctiptionActivity", false);
        handler.a("", "", "/retail/commodity/category/linkage", "com.sankuai.meituan.retail.modules.exfood.activity.RetailCategoryLinkageActivity", false);
        handler.a("", "", "/retail/exfood/price_stock", "com.sankuai.meituan.retail.modules.exfood.activity.ChangePriceStockActivity", false);
        handler.a("", "", "/retail/edit/food/format", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivity", false);
        handler.a("", "", "/retail/modules/exfood/activity/doggybag", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDoggyBagActivity", false);
        handler.a("", "", "/retail/modules/exfood/correct/correct/edit", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectEditActivity", false);
        handler.a("", "", "/retail/modules/exfood/correct/correcterror", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectErrorActivity", false);
        handler.a("", "", "/retail/product/info/update", "com.sankuai.meituan.retail.modules.exfood.correct.ProductInfoUpdateActivity", false);
        handler.a("", "", "/retail/product/bind/relationship", "com.sankuai.meituan.retail.modules.exfood.correct.BindRelationshipActivity", false);
        handler.a("", "", "/retail/modules/new/search/spl", "com.sankuai.meituan.retail.view.RetailSPLSearchActivity", false);
        handler.a("", "", "/retail/shop/help", "com.sankuai.meituan.retail.view.HelperActivity", false);
        handler.a("", "", "/retail/modules/info/improve", "com.sankuai.meituan.retail.view.InfoImproveActivity", false);
        handler.a("", "", "/retail/modules/info/monitor", "com.sankuai.meituan.retail.view.InfoMonitorActivity", false);
        // The last segment of this path does not match the class name, which ends in CubeActivity,
        // so the path cannot be derived from the class; look entries up by the path string.
        handler.a("", "", "/retail/modules/food/search/SearchFoodResultActivity", "com.sankuai.meituan.retail.SearchFoodResultCubeActivity", false);
        handler.a("", "", "/retail/base/food/relation", "com.sankuai.meituan.retail.mvp.view.BaseFoodRelationActivity", false);
        handler.a("", "", "/retail/commodity/category/product/list", "com.sankuai.meituan.retail.view.category.productlist.ProductListActivity", false);
        handler.a("", "", "/retail/commodity/category/report/select", "com.sankuai.meituan.retail.view.ReportCategorySelectActivity", false);
        handler.a("", "", "/retail/commodity/category/report/edit", "com.sankuai.meituan.retail.view.CategoryReportEditActivity", false);
        handler.a("", "", "/retail/commodity/category/search", "com.sankuai.meituan.retail.view.ProductCategorySearchActivity", false);
        // This path maps to RetailVideoRelateFoodActivity, not to a class named after its last
        // segment.
        handler.a("", "", "/retail/food/RelationFoodActivity", "com.sankuai.meituan.retail.view.RetailVideoRelateFoodActivity", false);
        handler.a("", "", "/retail/food/video/videoAdviceActivity", "com.sankuai.meituan.retail.view.VideoHelperActivity", false);
        handler.a("", "", "/retail/video/freeShoot", "com.sankuai.meituan.retail.view.RetailVideoShootActivity", false);
        handler.a("", "", "/retail/food/video/videoManagerActivity", "com.sankuai.meituan.retail.view.RetailVideoManagerActivity", false);
        handler.a("", "", "/retail/food/video/previewVideoActivity", "com.sankuai.meituan.retail.view.VideoPreviewActivity", false);
        handler.a("", "", "/retail/food/video/editVideoActivity", "com.sankuai.meituan.retail.view.VideoModifyActivity", false);
        handler.a("", "", "/retail/food/video/VideoChooseActivity", "com.sankuai.meituan.retail.view.VideoChooseActivity", false);
        handler.a("", "", "/retail/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryListActivity", false);
        // Extends the foodcategorychoosea path with a /multi segment but points to
        // RetailShopCategoryActivity, a class in a different package from the shorter path's
        // activity.
        handler.a("", "", "/retail/modules/food/foodtag/foodcategorychoosea/multi", "com.sankuai.meituan.retail.view.RetailShopCategoryActivity", false);
        handler.a("", "", "/retail/shopDecoration/poster/selectGoods", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterSelectGoodsActivity", false);
        handler.a("", "", "/retail/shopDecoration/effective_time_period", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterEffectiveTimePeriodActivity", false);
        handler.a("", "", "/retail/shopDecoration/poster/list", "com.sankuai.meituan.retail.view.RetailPosterListActivity", false);
        handler.a("", "", "/retail/shopDecoration/signboardList", "com.sankuai.meituan.retail.view.RetailShopSignListActivity", false);
        handler.a("", "", "/retail/shopDecoration/poster/detail", "com.sankuai.meituan.retail.view.RetailPosterDetailActivity", false);
        handler.a("", "", "/retail/shopDecoration/local_select_picture", "com.sankuai.meituan.retail.view.RetailAddPosterAlbumActivity", false);
        // The bare /retail/shopDecoration path sits among its own sub-paths, each listed as its
        // own entry with its own class.
        handler.a("", "", "/retail/shopDecoration", "com.sankuai.meituan.retail.view.RetailShopDecorationActivity", false);
        handler.a("", "", "/retail/shopDecoration/add_poster_online", "com.sankuai.meituan.retail.view.RetailAddPosterOnlineActivity", false);
        handler.a("", "", "/retail/shopDecoration/posterGuide", "com.sankuai.meituan.retail.view.RetailPosterGuideActivity", false);
        handler.a("", "", "/retail/shopDecoration/shopShow", "com.sankuai.meituan.retail.view.RetailShopShowActivity", false);
        handler.a("", "", "/retail/shopDecoration/signboardClip", "com.sankuai.meituan.retail.view.RetailClipSignboardActivity", false);
        // Another router class in this package maps /food/management, without the /retail prefix,
        // to an ExFoodActivity in a different package.
        handler.a("", "", "/retail/food/management", "com.sankuai.meituan.retail.activity.ExFoodActivity", false);
        handler.a("", "", "/retail/modules/exfood/ExFoodListEditMVPActivity", "com.sankuai.meituan.retail.sort.view.ExFoodListEditMVPActivity", false);
        // This entry and the one above differ only by the MVP suffix in both path and class name,
        // and they map to two separate classes in the sort.view package.
        handler.a("", "", "/retail/modules/exfood/ExFoodListEditActivity", "com.sankuai.meituan.retail.sort.view.ExFoodListEditActivity", false);
    }
}
