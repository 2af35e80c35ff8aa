/*
 * Registers twenty-two paths for the food product, picture and video screens with the
 * UriAnnotationHandler. Each path maps to an activity class given as a fully qualified name
 * string. Every call uses empty scheme and host strings and false as the last argument, so the
 * entries differ only in path and target. Target names are not checked at compile time, so a moved
 * or renamed activity class must also be updated in its string here.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriRouter_RouterUri_43f8d046e06966900e541b0ddab3ab85 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.sankuai.waimai.router.common.IUriAnnotationInit
    public void init(UriAnnotationHandler handler) {
        // The paths under /meituanwaimaibusiness/modules repeat the module layout, while later
        // entries use short paths such as /food/picture.
        handler.register("", "", "/meituanwaimaibusiness/modules/food/scan/scanfood", "com.sankuai.wme.wmproduct.food.scan.ScanFoodActivity", false);
        handler.register("", "", "/meituanwaimaibusiness/modules/food/foodtag/foodcategorychoosea", "com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity", false);
        handler.register("", "", "/food/picture", "com.sankuai.wme.wmproduct.food.pictures.FoodPictureActivity", false);
        handler.register("", "", "/meituanwaimaibusiness/modules/food/pictures/foodcategorya", "com.sankuai.wme.wmproduct.food.pictures.FoodGalleryActivity", false);
        // The crop screen is registered at the top-level /smartCrop path, outside the /food prefix
        // its neighbours use, even though its class sits in the food view package.
        handler.register("", "", "/smartCrop", "com.sankuai.wme.wmproduct.food.view.crop.AutoCropActivity", false);
        handler.register("", "", "/food/RelationFoodActivity", "com.sankuai.wme.wmproduct.food.RelationFoodActivity", false);
        handler.register("", "", "/exfood/picture/ScanMenuActivity", "com.sankuai.wme.wmproduct.exfood.picture.ScanMenuActivity", false);
        handler.register("", "", "/exfood/picture/AddPictureHelpActivity", "com.sankuai.wme.wmproduct.exfood.picture.AddPictureHelpActivity", false);
        handler.register("", "", "/exfood/picture/PicturePreviewActivity", "com.sankuai.wme.wmproduct.exfood.picture.activity.PicturePreviewActivity", false);
        // From here on the video entries mix two prefixes: most use /food/video, while clip,
        // template shoot, library and template list use /video directly. Callers must use the
        // exact path listed.
        handler.register("", "", "/food/video/confirmChooseVideoActivity", "com.sankuai.wme.video.ConfirmChooseVideoActivity", false);
        handler.register("", "", "/food/video/editVideoActivity", "com.sankuai.wme.video.EditVideoActivity", false);
        handler.register("", "", "/video/clip", "com.sankuai.wme.video.shoot.ClipVideoActivity", false);
        handler.register("", "", "/video/templateShoot", "com.sankuai.wme.video.shoot.VideoShootActivity", false);
        handler.register("", "", "/food/video/videoTemplateDelActivity", "com.sankuai.wme.video.VideoTemplateDelActivity", false);
        handler.register("", "", "/food/video/videoAdviceActivity", "com.sankuai.wme.video.VideoAdviceActivity", false);
        handler.register("", "", "/food/video/videoActivity", "com.sankuai.wme.video.VideoTotalActivity", false);
        handler.register("", "", "/food/video/chooseVideoActivity", "com.sankuai.wme.video.ChooseVideoActivity", false);
        handler.register("", "", "/food/video/videoprocess", "com.sankuai.wme.video.VideoProcessActivity", false);
        // FlutterVideoLibraryActivity and VideoLibraryActivity are separate targets, and each has
        // its own path.
        handler.register("", "", "/video/flutter/choose", "com.sankuai.wme.video.library.FlutterVideoLibraryActivity", false);
        handler.register("", "", "/video/library", "com.sankuai.wme.video.library.VideoLibraryActivity", false);
        handler.register("", "", "/video/templateList", "com.sankuai.wme.video.template.TemplateListActivity", false);
        handler.register("", "", "/food/video/previewVideoActivity", "com.sankuai.wme.video.PreviewVideoActivity", false);
    }
}
