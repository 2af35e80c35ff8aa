/*
 * Registers a fixed table of URI paths into the UriAnnotationHandler passed to init, mapping each
 * path to the fully qualified name of an Activity class. Each mapping is one handler.register
 * call. Three of them also attach an interceptor object that is built fresh for that call. The
 * class keeps no state of its own beyond the static changeQuickRedirect, which PatchProxy checks
 * before any mapping is written.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.wme.wmproduct.exfood.ExFoodInterceptor;
import com.sankuai.wme.wmproduct.food.edit.FoodEditInterceptor;

/**
 * Implements IUriAnnotationInit, so whatever drives that interface supplies the handler to init;
 * the class has no instance fields.
 */
public class UriRouter_RouterUri_e0cddb1682f50380b54fe201508eb57b implements IUriAnnotationInit {
    /**
     * Static hook read by PatchProxy.isSupport in init; while it reports support, this class
     * registers none of the mappings below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 把URI映射关系注册到handler里面
     * @param handler URI注册表，所有的URI映射关系要注册到这里
     */
    @Override
    public void init(UriAnnotationHandler handler) {
        // When PatchProxy.isSupport returns true, the whole call goes to PatchProxy.accessDispatch
        // with the same handler, and the return stops every register call below from running in
        // this body.
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "9326e6e52665f768a821ce0af88de885", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "9326e6e52665f768a821ce0af88de885");
            return;
        }

        // Targets are plain class-name strings, not class literals, so renaming or moving an
        // Activity still compiles but leaves its route pointing at a name that no longer exists;
        // each string here must be updated by hand.
        handler.register("", "", "/modules/HighBoxFeeActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.view.HighBoxFeeActivity", false);

        handler.register("", "", "/meituanwaimaibusiness/modules/food/EditComboFoodActivity", "com.sankuai.wme.wmproduct.food.EditComboFoodActivity", false);

        handler.register("", "", "/meituanwaimaibusiness/modules/food/foodupload", "com.sankuai.wme.wmproduct.food.FoodUploadActivity", false);

        handler.register("", "", "/meituanwaimaibusiness/modules/food/scan/scanfood", "com.sankuai.wme.wmproduct.food.scan.ScanFoodActivity", false);

        handler.register("", "", "/meituanwaimaibusiness/modules/food/editfoodsaletime", "com.sankuai.wme.wmproduct.food.EditFoodSaleTimeActivity", false);

        handler.register("", "", "/meituanwaimaibusiness/modules/food/FoodHelpActivity", "com.sankuai.wme.wmproduct.food.FoodHelpActivity", false);

        handler.register("", "", "/meituanwaimaibusiness/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.wme.wmproduct.food.FoodRecyclerActivity", false);

        handler.register("", "", "/search/recycler/result", "com.sankuai.wme.wmproduct.food.search.SearchRecyclerResultActivity", false);

        // Paths follow no single prefix scheme: some start with /meituanwaimaibusiness, this one
        // with /meituan/meituanwaimaibusiness, and others with short forms like /food, so callers
        // must use each string exactly as written.
        handler.register("", "", "/meituan/meituanwaimaibusiness/modules/food/search/SearchFoodResultActivity", "com.sankuai.wme.wmproduct.food.search.SearchFoodResultActivity", false);

        handler.register("", "", "/food/RelationFoodActivity", "com.sankuai.wme.wmproduct.food.RelationFoodActivity", false);

        // The path names EditFoodAttributesActivity but routes to EditFoodAttrActivity in the
        // edit.detail.attr package; the class food.EditFoodAttributesActivity is reached through
        // /edit/food/attributes further down.
        handler.register("", "", "/meituanwaimaibusiness/modules/food/EditFoodAttributesActivity", "com.sankuai.wme.wmproduct.food.edit.detail.attr.EditFoodAttrActivity", false);

        handler.register("", "", "/food/edit/combo", "com.sankuai.wme.wmproduct.food.edit.detail.combo.EditFoodComboActivity", false);

        handler.register("", "", "/foodlist/weight", "com.sankuai.wme.wmproduct.food.edit.weight.EditFoodListWeightActivity", false);

        // This route and the next both lead to EditFoodActivity, and each passes its own new
        // FoodEditInterceptor, so the two paths share a target but not an interceptor instance;
        // the next path is written without a leading slash and is kept as its own distinct string.
        handler.register("", "", "/food/edit", "com.sankuai.wme.wmproduct.food.edit.EditFoodActivity", false, new FoodEditInterceptor());

        handler.register("", "", "productEditor_link", "com.sankuai.wme.wmproduct.food.edit.EditFoodActivity", false, new FoodEditInterceptor());

        handler.register("", "", "/food/edit/spec", "com.sankuai.wme.wmproduct.food.edit.sell.spec.EditFoodSpecActivity", false);

        handler.register("", "", "/meituanwaimaibusiness/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryListActivity", false);

        handler.register("", "", "/meituanwaimaibusiness/modules/food/foodtag/foodcategorychoosea", "com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity", false);

        handler.register("", "", "/multi/photo/preview", "com.sankuai.wme.wmproduct.food.preview.FoodPreviewActivity", false);

        handler.register("", "", "/food/sell/advantage", "com.sankuai.wme.wmproduct.food.preview.FoodSellAdvantageActivity", false);

        handler.register("", "", "/food/category/new", "com.sankuai.wme.wmproduct.food.EditFoodCategoryActivity", false);

        handler.register("", "", "/meituanwaimaibusiness/modules/food/pictures/foodcategorya", "com.sankuai.wme.wmproduct.food.pictures.FoodGalleryActivity", false);

        handler.register("", "", "/food/picture", "com.sankuai.wme.wmproduct.food.pictures.FoodPictureActivity", false);

        // This registration and the next send two different paths to the same
        // OptimizePictureSuggestActivity, with no interceptor on either.
        handler.register("", "", "/editfood/optimize/picture/suggest", "com.sankuai.wme.wmproduct.food.optimizepicture.OptimizePictureSuggestActivity", false);

        handler.register("", "", "/optimize_picture", "com.sankuai.wme.wmproduct.food.optimizepicture.OptimizePictureSuggestActivity", false);

        handler.register("", "", "/edit/food/attributes", "com.sankuai.wme.wmproduct.food.EditFoodAttributesActivity", false);

        // Apart from the two edit-food routes, this is the only registration that attaches an
        // interceptor; a new ExFoodInterceptor is created as part of the call.
        handler.register("", "", "/food/management", "com.sankuai.wme.wmproduct.exfood.ExFoodActivity", false, new ExFoodInterceptor());

        handler.register("", "", "/meituanwaimaibusiness/modules/exfood/ExFoodListEditActivity", "com.sankuai.wme.wmproduct.exfood.ExFoodListEditActivity", false);

        handler.register("", "", "/food/categorylist/edit", "com.sankuai.wme.wmproduct.exfood.FoodCategoryListEditActivity", false);

        handler.register("", "", "/exfood/picture/ScanMenuActivity", "com.sankuai.wme.wmproduct.exfood.picture.ScanMenuActivity", false);

        handler.register("", "", "/exfood/piture/RecognizeResultActivity", "com.sankuai.wme.wmproduct.exfood.picture.activity.RecognizeResultActivity", false);

        handler.register("", "", "/exfood/picture/PicturePreviewActivity", "com.sankuai.wme.wmproduct.exfood.picture.activity.PicturePreviewActivity", false);

        handler.register("", "", "/exfood/picture/AddPictureHelpActivity", "com.sankuai.wme.wmproduct.exfood.picture.AddPictureHelpActivity", false);

        // From here to the end, the targets sit in the video and label packages rather than the
        // product food packages, but they are registered into the same handler within the same
        // call.
        handler.register("", "", "/video/library", "com.sankuai.wme.video.library.VideoLibraryActivity", false);

        handler.register("", "", "/food/video/videoActivity", "com.sankuai.wme.video.VideoTotalActivity", false);

        handler.register("", "", "/food/video/editVideoActivity", "com.sankuai.wme.video.EditVideoActivity", false);

        handler.register("", "", "/food/video/previewVideoActivity", "com.sankuai.wme.video.PreviewVideoActivity", false);

        handler.register("", "", "/food/video/chooseVideoActivity", "com.sankuai.wme.video.ChooseVideoActivity", false);

        handler.register("", "", "/video/clip", "com.sankuai.wme.video.shoot.ClipVideoActivity", false);

        handler.register("", "", "/video/templateShoot", "com.sankuai.wme.video.shoot.VideoShootActivity", false);

        handler.register("", "", "/video/templateList", "com.sankuai.wme.video.template.TemplateListActivity", false);

        handler.register("", "", "/food/video/videoprocess", "com.sankuai.wme.video.VideoProcessActivity", false);

        handler.register("", "", "/food/video/confirmChooseVideoActivity", "com.sankuai.wme.video.ConfirmChooseVideoActivity", false);

        handler.register("", "", "/food/video/videoTemplateDelActivity", "com.sankuai.wme.video.VideoTemplateDelActivity", false);

        handler.register("", "", "/food/video/videoAdviceActivity", "com.sankuai.wme.video.VideoAdviceActivity", false);

        // The label routes nest under /food/edit/label, but each sub-path such as /custom or
        // /multi is a full separate string, so changing the parent path means editing all five.
        handler.register("", "", "/food/edit/label", "com.sankuai.wme.label.FoodLabelEditActivity", false);

        handler.register("", "", "/food/edit/label/custom", "com.sankuai.wme.label.input.FoodLabelCustomActivity", false);

        handler.register("", "", "/food/edit/label/input", "com.sankuai.wme.label.input.FoodLabelLargeTextInputActivity", false);

        handler.register("", "", "/food/edit/label/multi", "com.sankuai.wme.label.input.multi.FoodLabelMultiChoiceActivity", false);

        handler.register("", "", "/food/edit/label/radioAppendable", "com.sankuai.wme.label.input.search.FoodLabelSearchActivity", false);

    }
}
