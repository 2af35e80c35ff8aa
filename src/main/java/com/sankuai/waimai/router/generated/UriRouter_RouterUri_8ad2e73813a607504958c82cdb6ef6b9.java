/*
 * Hands a fixed list of 42 route entries to a handler, pairing URI paths with fully qualified
 * activity class names from the product, video and label packages, plus one box-fee activity. The
 * constructor and the method a each check PatchProxy first, using this class's static
 * changeQuickRedirect, and defer to a patch when one applies. Otherwise a makes one handler.a call
 * per entry in the order written, always with two empty strings first and false last.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

import pnf.this_.object.does.not.Exist;

public class UriRouter_RouterUri_8ad2e73813a607504958c82cdb6ef6b9 implements IUriAnnotationInit {
    /**
     * Static redirect shared by all instances; it is passed into both PatchProxy checks along with
     * each method's own key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor has nothing to initialise, so its body is only the patch check.
     */
    public UriRouter_RouterUri_8ad2e73813a607504958c82cdb6ef6b9() {
        // Robust hot-patch redirect
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c729d207d66461a84068f0caf7ecae2a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c729d207d66461a84068f0caf7ecae2a", new Class[0], Void.TYPE);
        }
    }

    /**
     * With no patch taken, a null handler throws NullPointerException at the first handler.a call,
     * before any of the 42 entries are passed on.
     */
    @Override
    public final void a(j handler) {
        Exist.b(Exist.a() ? 1 : 0);
        // Robust hot-patch redirect; otherwise register the route paths
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "6dc29858d1d023e393f093fdb0f4a86b", 4611686018427387904L, new Class[]{j.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "6dc29858d1d023e393f093fdb0f4a86b", new Class[]{j.class}, Void.TYPE);
            // Returning here skips every entry below, so a patched method has to pass on any
            // routes it still needs.
            return;
        }
        // Entries name their activities by string, so this file compiles even if a listed class
        // moves; each string has to be kept in step with its class by hand.
        handler.a("", "", "/food/category/new", "com.sankuai.wme.wmproduct.food.EditFoodCategoryActivity", false);
        handler.a("", "", "/food/RelationFoodActivity", "com.sankuai.wme.wmproduct.food.RelationFoodActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/FoodHelpActivity", "com.sankuai.wme.wmproduct.food.FoodHelpActivity", false);
        // The retail router class maps the same path with a /retail prefix to a different
        // activity.
        handler.a("", "", "/multi/photo/preview", "com.sankuai.wme.wmproduct.food.preview.FoodPreviewActivity", false);
        handler.a("", "", "/food/sell/advantage", "com.sankuai.wme.wmproduct.food.preview.FoodSellAdvantageActivity", false);
        handler.a("", "", "/food/edit/combo", "com.sankuai.wme.wmproduct.food.edit.detail.combo.EditFoodComboActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/EditFoodAttributesActivity", "com.sankuai.wme.wmproduct.food.edit.detail.attr.EditFoodAttrActivity", false);
        handler.a("", "", "/food/edit/spec", "com.sankuai.wme.wmproduct.food.edit.sell.spec.EditFoodSpecActivity", false);
        // /food/edit is a leading part of the combo, spec and label paths around it, but each of
        // those is a separate entry mapped to a different class.
        handler.a("", "", "/food/edit", "com.sankuai.wme.wmproduct.food.edit.EditFoodActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodupload", "com.sankuai.wme.wmproduct.food.FoodUploadActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/EditComboFoodActivity", "com.sankuai.wme.wmproduct.food.EditComboFoodActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/scan/scanfood", "com.sankuai.wme.wmproduct.food.scan.ScanFoodActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/editfoodsaletime", "com.sankuai.wme.wmproduct.food.EditFoodSaleTimeActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/pictures/foodcategorya", "com.sankuai.wme.wmproduct.food.pictures.FoodGalleryActivity", false);
        // This path has one more leading segment than the neighbouring module paths, and callers
        // must use it exactly as written.
        handler.a("", "", "/meituan/meituanwaimaibusiness/modules/food/search/SearchFoodResultActivity", "com.sankuai.wme.wmproduct.food.search.SearchFoodResultActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodtag/FoodRecyclerActivity", "com.sankuai.wme.wmproduct.food.FoodRecyclerActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodtag/foodcategorychoosea", "com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/food/foodtag/FoodCategoryListActivity", "com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryListActivity", false);
        // The only entry in this file whose class comes from the boxfee package rather than the
        // wmproduct, video or label packages.
        handler.a("", "", "/modules/HighBoxFeeActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.view.HighBoxFeeActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/exfood/ExFoodListEditActivity", "com.sankuai.wme.wmproduct.exfood.ExFoodListEditActivity", false);
        handler.a("", "", "/food/management", "com.sankuai.wme.wmproduct.exfood.ExFoodActivity", false);
        // This path spells the segment piture, while the two entries after it use picture; each
        // string is used exactly as given.
        handler.a("", "", "/exfood/piture/RecognizeResultActivity", "com.sankuai.wme.wmproduct.exfood.picture.activity.RecognizeResultActivity", false);
        handler.a("", "", "/exfood/picture/ScanMenuActivity", "com.sankuai.wme.wmproduct.exfood.picture.ScanMenuActivity", false);
        handler.a("", "", "/exfood/picture/AddPictureHelpActivity", "com.sankuai.wme.wmproduct.exfood.picture.AddPictureHelpActivity", false);
        handler.a("", "", "/food/categorylist/edit", "com.sankuai.wme.wmproduct.exfood.FoodCategoryListEditActivity", false);
        // The entries from here to chooseVideoActivity all map to classes under the video package,
        // mixing /food/video and /video path prefixes.
        handler.a("", "", "/food/video/videoActivity", "com.sankuai.wme.video.VideoTotalActivity", false);
        handler.a("", "", "/video/templateList", "com.sankuai.wme.video.template.TemplateListActivity", false);
        handler.a("", "", "/video/templateShoot", "com.sankuai.wme.video.shoot.VideoShootActivity", false);
        handler.a("", "", "/video/clip", "com.sankuai.wme.video.shoot.ClipVideoActivity", false);
        handler.a("", "", "/food/video/videoTemplateDelActivity", "com.sankuai.wme.video.VideoTemplateDelActivity", false);
        handler.a("", "", "/food/video/videoAdviceActivity", "com.sankuai.wme.video.VideoAdviceActivity", false);
        handler.a("", "", "/food/video/videoprocess", "com.sankuai.wme.video.VideoProcessActivity", false);
        handler.a("", "", "/food/video/editVideoActivity", "com.sankuai.wme.video.EditVideoActivity", false);
        handler.a("", "", "/food/video/previewVideoActivity", "com.sankuai.wme.video.PreviewVideoActivity", false);
        handler.a("", "", "/food/video/confirmChooseVideoActivity", "com.sankuai.wme.video.ConfirmChooseVideoActivity", false);
        handler.a("", "", "/video/library", "com.sankuai.wme.video.library.VideoLibraryActivity", false);
        handler.a("", "", "/food/video/chooseVideoActivity", "com.sankuai.wme.video.ChooseVideoActivity", false);
        // The base label path and the four sub-paths after it each map to a distinct class in the
        // label package or its input subpackages.
        handler.a("", "", "/food/edit/label", "com.sankuai.wme.label.FoodLabelEditActivity", false);
        handler.a("", "", "/food/edit/label/custom", "com.sankuai.wme.label.input.FoodLabelCustomActivity", false);
        handler.a("", "", "/food/edit/label/radioAppendable", "com.sankuai.wme.label.input.search.FoodLabelSearchActivity", false);
        handler.a("", "", "/food/edit/label/multi", "com.sankuai.wme.label.input.multi.FoodLabelMultiChoiceActivity", false);
        handler.a("", "", "/food/edit/label/input", "com.sankuai.wme.label.input.FoodLabelLargeTextInputActivity", false);
    }
}
