/*
 * Fills a UriAnnotationHandler with fixed path-to-activity routes for the retail pages: product
 * editing, scanning, category and report screens, and shop decoration. Each entry pairs an exact
 * path with the fully qualified name of the activity class to open. The first two arguments are
 * empty strings in every entry, so entries differ only by path and target. init is the single
 * entry point and registers everything in one pass unless a patch takes over.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriRouter_RouterUri_29963672509db7d0dfea3738240ba138 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterUri_29963672509db7d0dfea3738240ba138() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "976e3b0657ef82ac0a15874435d0375b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "976e3b0657ef82ac0a15874435d0375b", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void init(UriAnnotationHandler uriRegistry) {
        if (PatchProxy.isSupport(new Object[]{uriRegistry}, this, changeQuickRedirect, false, "523427440fc0d33a107ad5ce76f857cf", 4611686018427387904L, new Class[]{UriAnnotationHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uriRegistry}, this, changeQuickRedirect, false, "523427440fc0d33a107ad5ce76f857cf", new Class[]{UriAnnotationHandler.class}, Void.TYPE);
            // Returning here skips every registration below, so a patch that replaces init must
            // register the routes itself.
            return;
        }
        // Targets are passed as class-name strings rather than Class objects, so the compiler does
        // not check them; renaming or moving an activity means changing the string here to match.
        uriRegistry.register("", "", "/retail/multi/photo/preview", "com.sankuai.meituan.retail.modules.food.MulPicturePreviewActivity", false);
        uriRegistry.register("", "", "/retail/modules/food/FoodHelpActivity", "com.sankuai.meituan.retail.modules.food.FoodHelpActivity", false);
        uriRegistry.register("", "", "/retail/modules/food/EditFoodAttributesActivity", "com.sankuai.meituan.retail.modules.food.EditFoodAttributesActivity", false);
        uriRegistry.register("", "", "/retail/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity", false);
        // Paths are not derived from class names and must be used exactly as written; this one
        // ends in foodcategorychoosea while its target is FoodCategoryChooseActivity.
        uriRegistry.register("", "", "/retail/modules/food/foodtag/foodcategorychoosea", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryChooseActivity", false);
        uriRegistry.register("", "", "/retail/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryListActivity", false);
        uriRegistry.register("", "", "/retail/modules/food/retailsaletime", "com.sankuai.meituan.retail.modules.food.saletime.RetailSaleTimeActivity", false);
        uriRegistry.register("", "", "/retail/modules/food/foodupload", "com.sankuai.meituan.retail.modules.food.FoodUploadActivity", false);
        // Scanning pages: the scan screen and the screen that shows a failed scan result.
        uriRegistry.register("", "", "/retail/modules/food/scan/scanerrorresult", "com.sankuai.meituan.retail.modules.food.scan.ScanErrorResultActivity", false);
        uriRegistry.register("", "", "/retail/modules/food/scan/scanfood", "com.sankuai.meituan.retail.modules.food.scan.ScanFoodActivity", false);
        uriRegistry.register("", "", "/retail/modules/food/editfoodsaletime", "com.sankuai.meituan.retail.modules.food.EditFoodSaleTimeActivity", false);
        // Product correction and info update screens. Two of these four paths start with
        // /retail/product while all four classes sit in exfood.correct, so the path does not
        // reveal the package.
        uriRegistry.register("", "", "/retail/product/bind/relationship", "com.sankuai.meituan.retail.modules.exfood.correct.BindRelationshipActivity", false);
        uriRegistry.register("", "", "/retail/modules/exfood/correct/correct/edit", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectEditActivity", false);
        uriRegistry.register("", "", "/retail/modules/exfood/correct/correcterror", "com.sankuai.meituan.retail.modules.exfood.correct.CorrectErrorActivity", false);
        uriRegistry.register("", "", "/retail/product/info/update", "com.sankuai.meituan.retail.modules.exfood.correct.ProductInfoUpdateActivity", false);
        // Product selection, info completion and editing screens from exfood and its selector and
        // improve packages.
        uriRegistry.register("", "", "/retail/modules/goods/selector", "com.sankuai.meituan.retail.modules.exfood.selector.RetailGoodsSelectorActivity", false);
        uriRegistry.register("", "", "/retail/modules/info/improve", "com.sankuai.meituan.retail.modules.exfood.improve.InfoImproveActivity", false);
        uriRegistry.register("", "", "/retail/exfood/editfood", "com.sankuai.meituan.retail.modules.exfood.RetailEditFoodActivity", false);
        // Screens from exfood.activity, registered under mixed prefixes such as /retail/modules,
        // /retail/edit and /retail/commodity.
        uriRegistry.register("", "", "/retail/modules/new/search/spl", "com.sankuai.meituan.retail.modules.exfood.activity.RetailSPLSearchActivity", false);
        uriRegistry.register("", "", "/retail/desctiption", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDesctiptionActivity", false);
        uriRegistry.register("", "", "/retail/edit/food/format", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditFoodFormatActivity", false);
        uriRegistry.register("", "", "/retail/modules/exfood/activity/doggybag", "com.sankuai.meituan.retail.modules.exfood.activity.RetailDoggyBagActivity", false);
        uriRegistry.register("", "", "/retail/edit/search", "com.sankuai.meituan.retail.modules.exfood.activity.RetailEditSearchActivity", false);
        uriRegistry.register("", "", "/retail/commodity/category/linkage", "com.sankuai.meituan.retail.modules.exfood.activity.RetailCategoryLinkageActivity", false);
        uriRegistry.register("", "", "/retail/modules/exfood/activity/product_price_edit", "com.sankuai.meituan.retail.modules.exfood.activity.RetailProductPriceEditActivity", false);
        uriRegistry.register("", "", "/retail/modules/report", "com.sankuai.meituan.retail.modules.exfood.activity.RetailReportProductActivity", false);
        uriRegistry.register("", "", "/retail/exfood/price_stock", "com.sankuai.meituan.retail.modules.exfood.activity.ChangePriceStockActivity", false);
        // Here the last path segment repeats the class name, as in a few other entries, but routes
        // such as /retail/food/management show that this is not a rule.
        uriRegistry.register("", "", "/retail/modules/exfood/ExFoodListEditActivity", "com.sankuai.meituan.retail.modules.exfood.ExFoodListEditActivity", false);
        uriRegistry.register("", "", "/retail/modules/exfood/ClipImageActivity", "com.sankuai.meituan.retail.modules.exfood.ClipImageActivity", false);
        // The target string must match the real package spelling, infomointor, for the activity to
        // be found.
        uriRegistry.register("", "", "/retail/modules/info/monitor", "com.sankuai.meituan.retail.modules.exfood.infomointor.InfoMonitorActivity", false);
        uriRegistry.register("", "", "/retail/modules/setting/returnAddress", "com.sankuai.meituan.retail.modules.setting.ReturnAddressActivity", false);
        uriRegistry.register("", "", "/retail/commodity/category/search", "com.sankuai.meituan.retail.view.ProductCategorySearchActivity", false);
        uriRegistry.register("", "", "/retail/commodity/category/report/edit", "com.sankuai.meituan.retail.view.CategoryReportEditActivity", false);
        uriRegistry.register("", "", "/retail/commodity/category/report/select", "com.sankuai.meituan.retail.view.ReportCategorySelectActivity", false);
        // The food management page opens ExFoodActivity from the retail.activity package, outside
        // the modules tree used by most other entries.
        uriRegistry.register("", "", "/retail/food/management", "com.sankuai.meituan.retail.activity.ExFoodActivity", false);
        // The path names SearchFoodResultActivity but the registered target is
        // SearchFoodResultCubeActivity. Callers use the path, so only the string on the right
        // decides which screen opens.
        uriRegistry.register("", "", "/retail/modules/food/search/SearchFoodResultActivity", "com.sankuai.meituan.retail.SearchFoodResultCubeActivity", false);
        // Shop decoration screens for posters, signboards and the shop show page, all under
        // /retail/shopDecoration. The bare /retail/shopDecoration path is registered as its own
        // entry next to its sub-paths.
        uriRegistry.register("", "", "/retail/shopDecoration/poster/selectGoods", "com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterSelectGoodsActivity", false);
        uriRegistry.register("", "", "/retail/shopDecoration/poster/list", "com.sankuai.meituan.retail.view.RetailPosterListActivity", false);
        uriRegistry.register("", "", "/retail/shopDecoration/signboardClip", "com.sankuai.meituan.retail.view.RetailClipSignboardActivity", false);
        uriRegistry.register("", "", "/retail/shopDecoration/shopShow", "com.sankuai.meituan.retail.view.RetailShopShowActivity", false);
        uriRegistry.register("", "", "/retail/shopDecoration", "com.sankuai.meituan.retail.view.RetailShopDecorationActivity", false);
        uriRegistry.register("", "", "/retail/shopDecoration/posterGuide", "com.sankuai.meituan.retail.view.RetailPosterGuideActivity", false);
        uriRegistry.register("", "", "/retail/shopDecoration/signboardList", "com.sankuai.meituan.retail.view.RetailShopSignListActivity", false);
        uriRegistry.register("", "", "/retail/shopDecoration/signboardGuide", "com.sankuai.meituan.retail.view.RetailSignboardGuideActivity", false);
        uriRegistry.register("", "", "/retail/shopDecoration/addPoster", "com.sankuai.meituan.retail.view.RetailAddPosterActivity", false);
        // Last retail route; an entry added after this line becomes available the next time init
        // runs.
        uriRegistry.register("", "", "/retail/shopDecoration/poster/detail", "com.sankuai.meituan.retail.view.RetailPosterDetailActivity", false);
    }
}
