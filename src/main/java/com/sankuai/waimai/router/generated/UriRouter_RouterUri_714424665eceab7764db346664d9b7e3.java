/*
 * Passes seventy-nine path and class-name pairs, one call each, to the handler given to a. They
 * cover box fees, video shooting and templates, the main screen, shop opening guides, customer
 * comments, shop decoration and posters, maps, account and sales pages, food and menu editors,
 * developer test pages, complaint handling, and meal-time and delivery settings. The constructor
 * and a first consult PatchProxy using the shared static changeQuickRedirect. If
 * PatchProxy.isSupport returns true inside a, the arguments go to PatchProxy.accessDispatch and
 * the method returns before any pair is passed on. Otherwise the pairs are handed over in source
 * order.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

import pnf.this_.object.does.not.Exist;

// Registers this module's URI paths and the activity classes they open.
public class UriRouter_RouterUri_714424665eceab7764db346664d9b7e3 implements IUriAnnotationInit {
    /**
     * Static, so one value covers all instances; this class only reads it and passes it to each
     * PatchProxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterUri_714424665eceab7764db346664d9b7e3() {
        // The constructor does no other work, so this check is all of its body; it passes empty
        // arrays because the constructor takes no arguments.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7809bb357c0977872a0e7b64bdca0104", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7809bb357c0977872a0e7b64bdca0104", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void a(j handler) {
        // This runs on every call before the PatchProxy check, even when the call is then
        // dispatched.
        Exist.b(Exist.a() ? 1 : 0);
        // The wrapped handler and the one-entry Class array describe a's parameter list, and both
        // copies, here and in the dispatch call, must follow any change to it.
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "4753967ebe0346dd7b11ec400e3ddf78", 4611686018427387904L, new Class[]{j.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "4753967ebe0346dd7b11ec400e3ddf78", new Class[]{j.class}, Void.TYPE);
            // Without this return, the calls below would run in addition to the dispatched call.
            return;
        }
        // Each call below passes two empty strings, a path, the activity's fully qualified name as
        // a string literal and false. Because the names are plain text, moving or renaming an
        // activity still compiles, and only this string no longer matches.
        handler.a("", "", "/modules/HighBoxFeeActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.view.HighBoxFeeActivity", false);
        // These four /video paths open the shooting, clipping, library and template-list screens
        // from the modules.video package.
        handler.a("", "", "/video/templateShoot", "com.sankuai.meituan.meituanwaimaibusiness.modules.video.shoot.VideoShootActivity", false);
        handler.a("", "", "/video/clip", "com.sankuai.meituan.meituanwaimaibusiness.modules.video.shoot.ClipVideoActivity", false);
        handler.a("", "", "/video/library", "com.sankuai.meituan.meituanwaimaibusiness.modules.video.library.VideoLibraryActivity", false);
        handler.a("", "", "/video/templateList", "com.sankuai.meituan.meituanwaimaibusiness.modules.video.template.TemplateListActivity", false);
        // The path is all lowercase while the class name is camel case, so each has to be copied
        // in its own form.
        handler.a("", "", "/main/mainactivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity", false);
        // This target sits outside the modules tree, in the keepalive.product package.
        handler.a("", "", "/setting/guides", "com.sankuai.meituan.keepalive.product.SettingGuidesActivity", false);
        // Both opening-guide entries come from restaurant.opening, while /knb/image/container
        // opens a class from restaurant.comment despite sharing the /knb prefix.
        handler.a("", "", "/restaurant/guide/audit/information", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditInformationOpeningGuideActivity", false);
        handler.a("", "", "/knb/scan/qualification", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.ScanQualificationActivity", false);
        handler.a("", "", "/knb/image/container", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.ImageContainerActivity", false);
        // /user/comments and /customer/manage open two different classes, CommentActivity and
        // NewCommentActivity, so the two paths are not aliases.
        handler.a("", "", "/user/comments", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentActivity", false);
        handler.a("", "", "/customer/manage", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.NewCommentActivity", false);
        handler.a("", "", "/restaurant/comment/report/detail", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportDetailActivity", false);
        // Most shop-decoration targets, through bossRecommendGuide, sit under
        // modules.shopdecoration. However, /shopDecoration itself and
        // /shopDecoration/poster/detail open classes from the separate com.sankuai.wme.decoration
        // package.
        handler.a("", "", "/shopDecoration/signboardClip", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.ClipSignboardActivity", false);
        handler.a("", "", "/shopDecoration/signboardGuide", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.SignboardGuideActivity", false);
        handler.a("", "", "/shopDecoration", "com.sankuai.wme.decoration.ShopDecorationActivity", false);
        handler.a("", "", "/shopDecoration/shopShow", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.ShopShowActivity", false);
        handler.a("", "", "/shopDecoration/signboardList", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.ShopSignListActivity", false);
        handler.a("", "", "/shopDecoration/poster/selectGoods", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.PosterSelectGoodsActivity", false);
        // The album entry uses the add.local subpackage, while addPosterContent and addPosterTheme
        // use add.onLine.
        handler.a("", "", "/shopDecoration/addPoster", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.AddPosterActivity", false);
        handler.a("", "", "/shopDecoration/addPoster/album", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.local.AddPosterLocalImageSelectActivity", false);
        handler.a("", "", "/shopDecoration/addPosterContent", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine.AddPosterContentActivity", false);
        handler.a("", "", "/shopDecoration/addPosterTheme", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine.AddPosterThemeActivity", false);
        handler.a("", "", "/shopDecoration/poster/list", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.PosterListActivity", false);
        handler.a("", "", "/shopDecoration/poster/detail", "com.sankuai.wme.decoration.poster.PosterDetailActivity", false);
        handler.a("", "", "/shopDecoration/posterGuide", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.PosterGuideActivity", false);
        handler.a("", "", "/shopDecoration/bossRecommend", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend.BossRecommendActivity", false);
        handler.a("", "", "/shopDecoration/bossRecommendGuide", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend.BossRecommendGuideActivity", false);
        // All three map entries target com.sankuai.wme.delivery.map, and the logistic map path
        // spells out a package-style location instead of a short name.
        handler.a("", "", "/knb/map", "com.sankuai.wme.delivery.map.area.MapActivity", false);
        handler.a("", "", "/shop/location", "com.sankuai.wme.delivery.map.shopLocation.ShopLocationActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/delivery/map/logisticMap/LogisticMapActivity", "com.sankuai.wme.delivery.map.logisticMap.LogisticMapActivity", false);
        // Bill check, online pay not open and sales statistics all open classes under
        // modules.account, though /sales/statistics has no account prefix.
        handler.a("", "", "/account/balance/bill/check", "com.sankuai.meituan.meituanwaimaibusiness.modules.account.balance.BillCheckActivity", false);
        handler.a("", "", "/account/accountinfo/notopen/onlinepay", "com.sankuai.meituan.meituanwaimaibusiness.modules.account.accountinfo.AccountNotOpenPayOnlineActivity", false);
        handler.a("", "", "/sales/statistics", "com.sankuai.meituan.meituanwaimaibusiness.modules.account.statistical.PoiStatActivity", false);
        // The edit list and the three picture screens stay in modules.exfood, but /food/management
        // opens ExFoodActivity from com.sankuai.wme.wmproduct.exfood.
        handler.a("", "", "/meituanwaimaibusiness/modules/exfood/ExFoodListEditActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.ExFoodListEditActivity", false);
        handler.a("", "", "/food/management", "com.sankuai.wme.wmproduct.exfood.ExFoodActivity", false);
        handler.a("", "", "/exfood/picture/ScanMenuActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.ScanMenuActivity", false);
        handler.a("", "", "/exfood/piture/RecognizeResultActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.activity.RecognizeResultActivity", false);
        handler.a("", "", "/exfood/picture/AddPictureHelpActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.AddPictureHelpActivity", false);
        // Of the three food-tag entries, foodcategorychoosea opens a class from wmproduct, while
        // the other two stay in modules.food.foodtag.
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodtag/foodcategorychoosea", "com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag.FoodRecyclerActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag.FoodCategoryListActivity", false);
        handler.a("", "", "/food/RelationFoodActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.RelationFoodActivity", false);
        // These eight /food/video paths all open classes from modules.food.video;
        // /food/video/videoActivity opens VideoTotalActivity, whose name does not match the path.
        handler.a("", "", "/food/video/confirmChooseVideoActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.ConfirmChooseVideoActivity", false);
        handler.a("", "", "/food/video/videoprocess", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.VideoProcessActivity", false);
        handler.a("", "", "/food/video/videoTemplateDelActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.VideoTemplateDelActivity", false);
        handler.a("", "", "/food/video/editVideoActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.EditVideoActivity", false);
        handler.a("", "", "/food/video/videoAdviceActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.VideoAdviceActivity", false);
        handler.a("", "", "/food/video/videoActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.VideoTotalActivity", false);
        handler.a("", "", "/food/video/chooseVideoActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.ChooseVideoActivity", false);
        handler.a("", "", "/food/video/previewVideoActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.PreviewVideoActivity", false);
        // The food help, upload, attribute, search, scan and sale-time entries use long
        // package-style paths and open classes under modules.food and its search and scan
        // subpackages.
        handler.a("", "", "/meituanwaimaibusiness/modules/food/FoodHelpActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodHelpActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodupload", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUploadActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/EditFoodAttributesActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.EditFoodAttributesActivity", false);
        handler.a("", "", "/meituan/meituanwaimaibusiness/modules/food/search/SearchFoodResultActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.search.SearchFoodResultActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/scan/scanfood", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.scan.ScanFoodActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/editfoodsaletime", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.EditFoodSaleTimeActivity", false);
        // This path has no food segment, yet it opens FoodPreviewActivity from modules.food.
        handler.a("", "", "/multi/photo/preview", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodPreviewActivity", false);
        // The five /food/edit/label paths open classes from label and its input, input.multi and
        // input.search subpackages; radioAppendable opens the search screen.
        handler.a("", "", "/food/edit/label", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelEditActivity", false);
        handler.a("", "", "/food/edit/label/custom", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.FoodLabelCustomActivity", false);
        handler.a("", "", "/food/edit/label/multi", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.multi.FoodLabelMultiChoiceActivity", false);
        handler.a("", "", "/food/edit/label/radioAppendable", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search.FoodLabelSearchActivity", false);
        handler.a("", "", "/food/edit/label/input", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.FoodLabelLargeTextInputActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/EditComboFoodActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.EditComboFoodActivity", false);
        // The path ends in foodcategorya but opens FoodGalleryActivity from modules.food.pictures.
        handler.a("", "", "/meituanwaimaibusiness/modules/food/pictures/foodcategorya", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.pictures.FoodGalleryActivity", false);
        // The three /test paths open the developer options and network-data screens under
        // modules.setting, and the sensor screen follows with a package-style path.
        handler.a("", "", "/test/developerOptions", "com.sankuai.meituan.meituanwaimaibusiness.modules.setting.develop.DeveloperOptionsActivity", false);
        handler.a("", "", "/test/network", "com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.NetworkDataActivity", false);
        handler.a("", "", "/test/network/detail", "com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.NetworkDataDetailActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/setting/sensor/sensoractivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.SensorActivity", false);
        // The complaint and appeal screens share modules.bd, but /complain/result drops the /bd
        // prefix that the other three use.
        handler.a("", "", "/bd/complaint_history", "com.sankuai.meituan.meituanwaimaibusiness.modules.bd.ComplaintHistoryActivity", false);
        handler.a("", "", "/complain/result", "com.sankuai.meituan.meituanwaimaibusiness.modules.bd.ComplaintBusinessResultActivity", false);
        handler.a("", "", "/bd/appeal", "com.sankuai.meituan.meituanwaimaibusiness.modules.bd.AppealActivity", false);
        handler.a("", "", "/bd/complaint_business_manage", "com.sankuai.meituan.meituanwaimaibusiness.modules.bd.ComplaintBusinessManageActivity", false);
        // The meal-time edit, main and statistics screens share the /sla/meal/time prefix and the
        // sla.mealtime package.
        handler.a("", "", "/sla/meal/time/edit", "com.sankuai.meituan.sla.mealtime.MealTimeEditActivity", false);
        handler.a("", "", "/sla/meal/time/main", "com.sankuai.meituan.sla.mealtime.MealTimeMainActivity", false);
        handler.a("", "", "/sla/meal/time/statistics", "com.sankuai.meituan.sla.mealtime.MealTimeStatisticsActivity", false);
        // The last three entries open classes from sladelivery; two use their full package path as
        // the URI path, while /delivery/info/sla is short.
        handler.a("", "", "/com/sankuai/meituan/sladelivery/checkphonecode/CheckPhoneCodeActivity", "com.sankuai.meituan.sladelivery.checkphonecode.CheckPhoneCodeActivity", false);
        handler.a("", "", "/delivery/info/sla", "com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryMainActivity", false);
        handler.a("", "", "/com/sankuai/meituan/sladelivery/slawrapperchange/SlaChangeWrapperActivity", "com.sankuai.meituan.sladelivery.slawrapperchange.SlaChangeWrapperActivity", false);
    }
}
