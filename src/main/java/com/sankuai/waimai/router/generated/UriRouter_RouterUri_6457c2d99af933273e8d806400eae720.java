/*
 * Registers a fixed table of 43 route paths with the UriAnnotationHandler passed to init, mapping
 * each path to the fully qualified name of an activity class. The constructor and init both first
 * ask PatchProxy whether the static changeQuickRedirect hook holds a replacement body. In init, a
 * reported replacement runs instead of the whole else block, so none of the paths below are added
 * on that branch. Otherwise every entry goes to handler.register in one straight pass.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

import pnf.this_.object.does.not.Exist;

/**
 * Implements IUriAnnotationInit so that a handler can be filled with these routes through init;
 * the class keeps no instance state, so every instance registers the same table.
 */
public class UriRouter_RouterUri_6457c2d99af933273e8d806400eae720 implements IUriAnnotationInit {
    /**
     * Static, so one value controls patching for both the constructor and init of every instance;
     * this class only reads it, passing it to each isSupport and accessDispatch call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor does nothing besides the patch check: when isSupport reports a replacement,
     * accessDispatch runs it with an empty argument array, and in either case no routes are added
     * here.
     */
    public UriRouter_RouterUri_6457c2d99af933273e8d806400eae720() {
        // Hotfix patch dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed4e1e56bc740a6640ecfda976e90135", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed4e1e56bc740a6640ecfda976e90135", new Class[0], void.class);
        }
    }

    /**
     * init is final, so a subclass cannot replace the table by overriding it; any change to its
     * behaviour at run time goes through the PatchProxy check below.
     */
    @Override
    public final void init(UriAnnotationHandler handler) {
        // Sits before the patch check, so on every init call Exist.record runs with 1 or 0,
        // depending on Exist.isSet(), whichever branch follows.
        Exist.record(Exist.isSet() ? 1 : 0);
        // Hotfix patch dispatch
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "4f2de8be4ea8e1947efa070dacf49f3a", 4611686018427387904L, new Class[]{UriAnnotationHandler.class}, void.class)) {
            // The handler travels in the argument array so the replacement body receives it;
            // taking this branch skips every register call in the else block.
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "4f2de8be4ea8e1947efa070dacf49f3a", new Class[]{UriAnnotationHandler.class}, void.class);
        } else {
            // Every call repeats the same first two arguments and the same trailing false, so
            // entries differ only in path and target. The target is a class-name string rather
            // than a class reference, so this file compiles without depending on those activity
            // classes.
            handler.register("", "", "/meituanwaimaibusiness/modules/food/FoodHelpActivity", "com.sankuai.wme.wmproduct.food.FoodHelpActivity", false);
            // The paths follow no single prefix scheme, as this one's extra leading segment shows,
            // so a route cannot be derived from its class name and has to be taken from this
            // table.
            handler.register("", "", "/meituan/meituanwaimaibusiness/modules/food/search/SearchFoodResultActivity", "com.sankuai.wme.wmproduct.food.search.SearchFoodResultActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/food/foodtag/foodcategorychoosea", "com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryListActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/food/foodupload", "com.sankuai.wme.wmproduct.food.FoodUploadActivity", false);
            handler.register("", "", "/multi/photo/preview", "com.sankuai.wme.wmproduct.food.preview.FoodPreviewActivity", false);
            handler.register("", "", "/food/sell/advantage", "com.sankuai.wme.wmproduct.food.preview.FoodSellAdvantageActivity", false);
            handler.register("", "", "/food/edit/combo", "com.sankuai.wme.wmproduct.food.edit.detail.combo.EditFoodComboActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/food/EditFoodAttributesActivity", "com.sankuai.wme.wmproduct.food.edit.detail.attr.EditFoodAttrActivity", false);
            // /food/edit is its own entry beside longer paths that begin with it, such as
            // /food/edit/combo and /food/edit/spec; each is registered separately with its own
            // target.
            handler.register("", "", "/food/edit", "com.sankuai.wme.wmproduct.food.edit.EditFoodActivity", false);
            handler.register("", "", "/food/edit/spec", "com.sankuai.wme.wmproduct.food.edit.sell.spec.EditFoodSpecActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/food/scan/scanfood", "com.sankuai.wme.wmproduct.food.scan.ScanFoodActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/food/pictures/foodcategorya", "com.sankuai.wme.wmproduct.food.pictures.FoodGalleryActivity", false);
            handler.register("", "", "/food/RelationFoodActivity", "com.sankuai.wme.wmproduct.food.RelationFoodActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/food/editfoodsaletime", "com.sankuai.wme.wmproduct.food.EditFoodSaleTimeActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/food/EditComboFoodActivity", "com.sankuai.wme.wmproduct.food.EditComboFoodActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.wme.wmproduct.food.FoodRecyclerActivity", false);
            handler.register("", "", "/food/category/new", "com.sankuai.wme.wmproduct.food.EditFoodCategoryActivity", false);
            handler.register("", "", "/editfood/optimize/picture/suggest", "com.sankuai.wme.wmproduct.food.optimizepicture.OptimizePictureSuggestActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/exfood/ExFoodListEditActivity", "com.sankuai.wme.wmproduct.exfood.ExFoodListEditActivity", false);
            handler.register("", "", "/exfood/picture/ScanMenuActivity", "com.sankuai.wme.wmproduct.exfood.picture.ScanMenuActivity", false);
            handler.register("", "", "/exfood/picture/AddPictureHelpActivity", "com.sankuai.wme.wmproduct.exfood.picture.AddPictureHelpActivity", false);
            handler.register("", "", "/exfood/piture/RecognizeResultActivity", "com.sankuai.wme.wmproduct.exfood.picture.activity.RecognizeResultActivity", false);
            handler.register("", "", "/food/categorylist/edit", "com.sankuai.wme.wmproduct.exfood.FoodCategoryListEditActivity", false);
            handler.register("", "", "/food/management", "com.sankuai.wme.wmproduct.exfood.ExFoodActivity", false);
            // Targets are not confined to one package: this entry, and the video and label entries
            // that follow, name classes outside com.sankuai.wme.wmproduct, yet they are all
            // registered in this single pass.
            handler.register("", "", "/modules/HighBoxFeeActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.view.HighBoxFeeActivity", false);
            handler.register("", "", "/video/templateShoot", "com.sankuai.wme.video.shoot.VideoShootActivity", false);
            handler.register("", "", "/video/clip", "com.sankuai.wme.video.shoot.ClipVideoActivity", false);
            handler.register("", "", "/food/video/previewVideoActivity", "com.sankuai.wme.video.PreviewVideoActivity", false);
            handler.register("", "", "/food/video/editVideoActivity", "com.sankuai.wme.video.EditVideoActivity", false);
            handler.register("", "", "/food/video/videoTemplateDelActivity", "com.sankuai.wme.video.VideoTemplateDelActivity", false);
            handler.register("", "", "/video/templateList", "com.sankuai.wme.video.template.TemplateListActivity", false);
            handler.register("", "", "/food/video/chooseVideoActivity", "com.sankuai.wme.video.ChooseVideoActivity", false);
            handler.register("", "", "/food/video/videoAdviceActivity", "com.sankuai.wme.video.VideoAdviceActivity", false);
            handler.register("", "", "/food/video/videoActivity", "com.sankuai.wme.video.VideoTotalActivity", false);
            handler.register("", "", "/video/library", "com.sankuai.wme.video.library.VideoLibraryActivity", false);
            handler.register("", "", "/food/video/confirmChooseVideoActivity", "com.sankuai.wme.video.ConfirmChooseVideoActivity", false);
            handler.register("", "", "/food/video/videoprocess", "com.sankuai.wme.video.VideoProcessActivity", false);
            handler.register("", "", "/food/edit/label", "com.sankuai.wme.label.FoodLabelEditActivity", false);
            handler.register("", "", "/food/edit/label/radioAppendable", "com.sankuai.wme.label.input.search.FoodLabelSearchActivity", false);
            handler.register("", "", "/food/edit/label/input", "com.sankuai.wme.label.input.FoodLabelLargeTextInputActivity", false);
            handler.register("", "", "/food/edit/label/multi", "com.sankuai.wme.label.input.multi.FoodLabelMultiChoiceActivity", false);
            // Last of the 43 entries. init returns nothing after the block, so the caller gets no
            // signal of whether these routes were added or a replacement body ran instead.
            handler.register("", "", "/food/edit/label/custom", "com.sankuai.wme.label.input.FoodLabelCustomActivity", false);
        }
    }
}
