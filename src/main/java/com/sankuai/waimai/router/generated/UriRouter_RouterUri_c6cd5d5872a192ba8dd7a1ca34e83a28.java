/*
 * Passes the handler the route entries for product editing, food lists, video and food label
 * screens. Each call pairs a path string with the fully qualified name of an Activity class; one
 * class comes from a separate boxfee package. The flow is a patch check first, then straight-line
 * calls with no branching and no state beyond the static redirect field. Only the /food/management
 * entry carries an interceptor, which is created inline by its fully qualified class name rather
 * than through an import.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

/**
 * Has no instance fields; init holds all the behavior.
 */
public class UriRouter_RouterUri_c6cd5d5872a192ba8dd7a1ca34e83a28 implements IUriAnnotationInit {
    /**
     * Read only by init, which copies it before the patch check; no code in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(j handler) {
        // The handler is wrapped in an Object array because that is the parameter form the patch
        // hooks take.
        Object[] args = {handler};
        // One local copy means the check and the dispatch use the same redirect value.
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;
        // Hand the call over to an installed hotfix patch, if any
        if (PatchProxy.isSupport(args, this, quickRedirect, false, "5f3f2bfbed24d331b1dbe5756e85ac28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, quickRedirect, false, "5f3f2bfbed24d331b1dbe5756e85ac28");
            // If a patch handled the call, none of the entries below run.
            return;
        }
        handler.a("", "", "/meituanwaimaibusiness/modules/food/editfoodsaletime", "com.sankuai.wme.wmproduct.food.EditFoodSaleTimeActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/EditFoodAttributesActivity", "com.sankuai.wme.wmproduct.food.edit.detail.attr.EditFoodAttrActivity", false);
        handler.a("", "", "/food/edit/combo", "com.sankuai.wme.wmproduct.food.edit.detail.combo.EditFoodComboActivity", false);
        // EditFoodActivity is named twice: here under /food/edit and on the next line under
        // productEditor_link. The /food/edit/combo and /food/edit/spec entries are separate exact
        // strings that name other classes.
        handler.a("", "", "/food/edit", "com.sankuai.wme.wmproduct.food.edit.EditFoodActivity", false);
        handler.a("", "", "productEditor_link", "com.sankuai.wme.wmproduct.food.edit.EditFoodActivity", false);
        handler.a("", "", "/food/edit/spec", "com.sankuai.wme.wmproduct.food.edit.sell.spec.EditFoodSpecActivity", false);
        handler.a("", "", "/foodlist/weight", "com.sankuai.wme.wmproduct.food.edit.weight.EditFoodListWeightActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.wme.wmproduct.food.FoodRecyclerActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodtag/foodcategorychoosea", "com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryListActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/pictures/foodcategorya", "com.sankuai.wme.wmproduct.food.pictures.FoodGalleryActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/FoodHelpActivity", "com.sankuai.wme.wmproduct.food.FoodHelpActivity", false);
        handler.a("", "", "/editfood/optimize/picture/suggest", "com.sankuai.wme.wmproduct.food.optimizepicture.OptimizePictureSuggestActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/scan/scanfood", "com.sankuai.wme.wmproduct.food.scan.ScanFoodActivity", false);
        handler.a("", "", "/meituan/meituanwaimaibusiness/modules/food/search/SearchFoodResultActivity", "com.sankuai.wme.wmproduct.food.search.SearchFoodResultActivity", false);
        handler.a("", "", "/food/category/new", "com.sankuai.wme.wmproduct.food.EditFoodCategoryActivity", false);
        handler.a("", "", "/food/sell/advantage", "com.sankuai.wme.wmproduct.food.preview.FoodSellAdvantageActivity", false);
        handler.a("", "", "/multi/photo/preview", "com.sankuai.wme.wmproduct.food.preview.FoodPreviewActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/EditComboFoodActivity", "com.sankuai.wme.wmproduct.food.EditComboFoodActivity", false);
        handler.a("", "", "/food/RelationFoodActivity", "com.sankuai.wme.wmproduct.food.RelationFoodActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodupload", "com.sankuai.wme.wmproduct.food.FoodUploadActivity", false);
        // This is the only interceptor in this file. It is a new ExFoodInterceptor built for this
        // one entry and passed as the sixth argument.
        handler.a("", "", "/food/management", "com.sankuai.wme.wmproduct.exfood.ExFoodActivity", false, new com.sankuai.wme.wmproduct.exfood.ExFoodInterceptor());
        handler.a("", "", "/exfood/picture/ScanMenuActivity", "com.sankuai.wme.wmproduct.exfood.picture.ScanMenuActivity", false);
        handler.a("", "", "/exfood/picture/AddPictureHelpActivity", "com.sankuai.wme.wmproduct.exfood.picture.AddPictureHelpActivity", false);
        handler.a("", "", "/exfood/picture/PicturePreviewActivity", "com.sankuai.wme.wmproduct.exfood.picture.activity.PicturePreviewActivity", false);
        handler.a("", "", "/exfood/piture/RecognizeResultActivity", "com.sankuai.wme.wmproduct.exfood.picture.activity.RecognizeResultActivity", false);
        handler.a("", "", "/food/categorylist/edit", "com.sankuai.wme.wmproduct.exfood.FoodCategoryListEditActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/exfood/ExFoodListEditActivity", "com.sankuai.wme.wmproduct.exfood.ExFoodListEditActivity", false);
        // The one entry whose class comes from outside the wmproduct, video and label packages.
        handler.a("", "", "/modules/HighBoxFeeActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.view.HighBoxFeeActivity", false);
        // Every entry from here through videoTemplateDelActivity names a class under
        // com.sankuai.wme.video, whether its path starts with /video or with /food/video.
        handler.a("", "", "/video/templateList", "com.sankuai.wme.video.template.TemplateListActivity", false);
        handler.a("", "", "/food/video/videoAdviceActivity", "com.sankuai.wme.video.VideoAdviceActivity", false);
        handler.a("", "", "/food/video/editVideoActivity", "com.sankuai.wme.video.EditVideoActivity", false);
        handler.a("", "", "/food/video/videoActivity", "com.sankuai.wme.video.VideoTotalActivity", false);
        handler.a("", "", "/food/video/videoprocess", "com.sankuai.wme.video.VideoProcessActivity", false);
        handler.a("", "", "/food/video/chooseVideoActivity", "com.sankuai.wme.video.ChooseVideoActivity", false);
        handler.a("", "", "/food/video/confirmChooseVideoActivity", "com.sankuai.wme.video.ConfirmChooseVideoActivity", false);
        handler.a("", "", "/video/clip", "com.sankuai.wme.video.shoot.ClipVideoActivity", false);
        handler.a("", "", "/video/templateShoot", "com.sankuai.wme.video.shoot.VideoShootActivity", false);
        handler.a("", "", "/video/library", "com.sankuai.wme.video.library.VideoLibraryActivity", false);
        handler.a("", "", "/food/video/previewVideoActivity", "com.sankuai.wme.video.PreviewVideoActivity", false);
        handler.a("", "", "/food/video/videoTemplateDelActivity", "com.sankuai.wme.video.VideoTemplateDelActivity", false);
        // The label entries below name classes under com.sankuai.wme.label. The bare
        // /food/edit/label entry comes last, after its longer variants.
        handler.a("", "", "/food/edit/label/multi", "com.sankuai.wme.label.input.multi.FoodLabelMultiChoiceActivity", false);
        handler.a("", "", "/food/edit/label/radioAppendable", "com.sankuai.wme.label.input.search.FoodLabelSearchActivity", false);
        handler.a("", "", "/food/edit/label/input", "com.sankuai.wme.label.input.FoodLabelLargeTextInputActivity", false);
        handler.a("", "", "/food/edit/label/custom", "com.sankuai.wme.label.input.FoodLabelCustomActivity", false);
        // Final entry; init returns normally after it.
        handler.a("", "", "/food/edit/label", "com.sankuai.wme.label.FoodLabelEditActivity", false);
    }
}
