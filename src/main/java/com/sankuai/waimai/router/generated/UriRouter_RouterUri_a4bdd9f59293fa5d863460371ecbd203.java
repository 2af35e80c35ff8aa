/*
 * Registers twenty-two product-picture and video paths with the UriAnnotationHandler it is given,
 * each mapped by a class-name string to an activity, with empty scheme and host and false as the
 * last argument. No entry here passes an interceptor or handler object. Every target class is
 * distinct, so each path opens its own activity.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的UriRouter RouterUri接口实现，请勿修改。
 */
public class UriRouter_RouterUri_a4bdd9f59293fa5d863460371ecbd203 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(UriAnnotationHandler uriRegistry) {
        uriRegistry.register("", "", "/exfood/picture/ScanMenuActivity", "com.sankuai.wme.wmproduct.exfood.picture.ScanMenuActivity", false);
        uriRegistry.register("", "", "/exfood/picture/AddPictureHelpActivity", "com.sankuai.wme.wmproduct.exfood.picture.AddPictureHelpActivity", false);
        uriRegistry.register("", "", "/exfood/picture/PicturePreviewActivity", "com.sankuai.wme.wmproduct.exfood.picture.activity.PicturePreviewActivity", false);
        uriRegistry.register("", "", "/smartCrop", "com.sankuai.wme.wmproduct.food.view.crop.AutoCropActivity", false);
        uriRegistry.register("", "", "/food/RelationFoodActivity", "com.sankuai.wme.wmproduct.food.RelationFoodActivity", false);
        // The path spelling differs from the class name. Path and class are separate strings, and
        // editing the path changes the key this activity is registered under.
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/food/foodtag/foodcategorychoosea", "com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/food/scan/scanfood", "com.sankuai.wme.wmproduct.food.scan.ScanFoodActivity", false);
        // The path foodcategorya opens FoodGalleryActivity, not a category chooser, so the path
        // text gives no guarantee about the target.
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/food/pictures/foodcategorya", "com.sankuai.wme.wmproduct.food.pictures.FoodGalleryActivity", false);
        uriRegistry.register("", "", "/food/picture", "com.sankuai.wme.wmproduct.food.pictures.FoodPictureActivity", false);
        // From here on, paths under /food/video and /video all open classes in a separate video
        // package instead of the product package used above.
        uriRegistry.register("", "", "/food/video/previewVideoActivity", "com.sankuai.wme.video.PreviewVideoActivity", false);
        uriRegistry.register("", "", "/food/video/videoActivity", "com.sankuai.wme.video.VideoTotalActivity", false);
        uriRegistry.register("", "", "/food/video/videoTemplateDelActivity", "com.sankuai.wme.video.VideoTemplateDelActivity", false);
        uriRegistry.register("", "", "/food/video/chooseVideoActivity", "com.sankuai.wme.video.ChooseVideoActivity", false);
        uriRegistry.register("", "", "/food/video/videoAdviceActivity", "com.sankuai.wme.video.VideoAdviceActivity", false);
        uriRegistry.register("", "", "/video/templateList", "com.sankuai.wme.video.template.TemplateListActivity", false);
        uriRegistry.register("", "", "/video/templateShoot", "com.sankuai.wme.video.shoot.VideoShootActivity", false);
        uriRegistry.register("", "", "/video/clip", "com.sankuai.wme.video.shoot.ClipVideoActivity", false);
        uriRegistry.register("", "", "/video/library", "com.sankuai.wme.video.library.VideoLibraryActivity", false);
        // Listed beside /video/library, this path opens a different class,
        // FlutterVideoLibraryActivity, so the two library entries are not aliases.
        uriRegistry.register("", "", "/video/flutter/choose", "com.sankuai.wme.video.library.FlutterVideoLibraryActivity", false);
        uriRegistry.register("", "", "/food/video/videoprocess", "com.sankuai.wme.video.VideoProcessActivity", false);
        uriRegistry.register("", "", "/food/video/editVideoActivity", "com.sankuai.wme.video.EditVideoActivity", false);
        uriRegistry.register("", "", "/food/video/confirmChooseVideoActivity", "com.sankuai.wme.video.ConfirmChooseVideoActivity", false);
    }
}
