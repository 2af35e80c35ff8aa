/*
 * Static helpers for the product (food) management screens. They open the category, search,
 * batch-edit, picture and scan activities with Intent extras, and build RouteBuilder requests for
 * the "food/edit/management" page. createNewFoodPageData and createEditFoodPageData build the base
 * route, and each entry point adds its own action-type extras before launching. Other helpers load
 * product thumbnails and check form input against the ValidArg rules cached in SpManager, matched
 * on the RULE_CODE_* values and tested with the RULE_MAX_LENGTH and RULE_INTERVAL bits. Camera
 * entries ask for permission through PermissionChecker2 and only launch in onGranted. Most methods
 * first give the static changeQuickRedirect hook a chance to handle the call through PatchProxy.
 */
package com.sankuai.wme.wmproduct.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.DrawerPopupWindow;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.wmproduct.exfood.picture.ScanMenuActivity;
import com.sankuai.wme.wmproduct.exfood.picture.common.FoodOcrLogger;
import com.sankuai.wme.wmproduct.food.foodinfo.model.ValidArg;
import com.sankuai.wme.wmproduct.food.preview.SellAdvantageConfigManager;
import com.sankuai.wme.wmproduct.food.scan.ScanFoodActivity;
import com.sankuai.wme.wmproductapi.data.SpProductDetail;
import com.sankuai.wme.wmproductapi.data.WmProductLabelVo;
import com.sankuai.wme.wmproductapi.data.WmProductLadderBoxPriceVo;
import com.sankuai.wme.wmproductapi.data.WmProductPicVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import meituan.permission.PermissionHandler;
import rx.functions.Action0;

@Keep
/**
 * 菜品工具类
 */
public class FoodUtil {

    /**
     * Tells the user the products' labels (DNA) are now complete, with a single dismiss button.
     */
    public static void showDnaProgressFinishDialog(android.app.Activity activity) {
        // A null or finishing activity gets no dialog at all. That keeps a dialog from being
        // attached to a window that is already going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The title is empty, and the "i know it" string is the only button. No click listener is
        // passed for it.
        com.sankuai.wme.baseui.dialog.DialogHelper.showDialog(activity, "",
                activity.getString(R.string.product_dna_finish_prompt_page), activity.getString(R.string.i_know_it), null);
    }

    /**
     * Opens the product search screen for the given sell status.
     */
    public static void intentToSearchFoodActivity(Context context, int sts) {
        // Needs a non-null context. The "status_product" key is the same one
        // intentToFoodListActivity and intentToExFoodActivity use for the sell status.
        Intent intent = new Intent(context, com.sankuai.wme.wmproduct.food.search.SearchFoodResultActivity.class);
        intent.putExtra("status_product", sts);
        context.startActivity(intent);
    }

    /**
     * Opens the category list; categoryType 1 lists the second-level categories of foodCategory,
     * other types the first-level ones.
     */
    public static void intentFoodcategoryListActivity(Context context, ArrayList<WmProductTagVo> categoryList,
            WmProductTagVo foodCategory, int categoryType) {
        Intent it = new Intent(context, com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryListActivity.class);
        android.os.Bundle bundle = new android.os.Bundle();
        // The list always travels, even when it is null. The receiver reads it under the same key
        // as EXTRA_FOOD_CATEGORY_LIST.
        bundle.putParcelableArrayList("extra_food_category_list", categoryList);
        bundle.putInt("category_type", categoryType);
        // Only categoryType 1 also sends the parent category. For example, categoryType 0 produces
        // a bundle with just the list and the type, and no "extra_food_category" entry.
        if (categoryType == 1) {
            bundle.putParcelable("extra_food_category", foodCategory);
        }
        it.putExtras(bundle);
        context.startActivity(it);
    }

    /**
     * Opens the category sort list: type 0 sorts the first-level categories, type 1 the
     * second-level ones under foodCategory.
     */
    public static void intentFoodcategoryListEditActivity(Context context, int categoryType, ArrayList<WmProductTagVo> categoryList, WmProductTagVo foodCategory) {
        Intent it = new Intent(context, com.sankuai.wme.wmproduct.exfood.FoodCategoryListEditActivity.class);
        android.os.Bundle bundle = new android.os.Bundle();
        // Unlike intentFoodcategoryListActivity, no "category_type" is sent. The receiver can only
        // tell a second-level sort from the presence of the extras put below.
        bundle.putParcelableArrayList("extra_food_category_list", categoryList);
        // For type 1, the parent category and the sort flag (the
        // EXTRA_FOOD_SECOND_CATEGORY_LIST_SORT key) are both added. Any other categoryType, not
        // only 0, falls through to a plain first-level sort.
        if (categoryType == 1) {
            bundle.putParcelable("extra_food_category", foodCategory);
            bundle.putBoolean("extra_second_category_sort", true);
        }
        it.putExtras(bundle);
        context.startActivity(it);
    }

    /**
     * Shortcut for a top-level category: parentId is fixed at 0, and name is passed on as the
     * parent name.
     */
    public static void intentCategoryEditActivity(Context context, WmProductTagVo foodCategory, String name, boolean isAdd) {
        intentCategoryEditActivity(context, foodCategory, 0, name, isAdd);
    }

    /**
     * Opens the (second-level) category editor under the parent id and name; an edit also
     * carries the category itself.
     */
    public static void intentCategoryEditActivity(Context context, WmProductTagVo foodCategory, long parentId, String parentName, boolean isAdd) {
        Intent it = new Intent(context, com.sankuai.wme.wmproduct.exfood.ExFoodCategoryEditActivity.class);
        android.os.Bundle bundle = new android.os.Bundle();
        // The parent id and name are always sent, in both add and edit mode.
        bundle.putLong("food_category_parent_id", parentId);
        bundle.putString("food_category_name", parentName);
        bundle.putBoolean("is_new_category", isAdd);
        // In add mode the category object is left out, so the editor only gets parent data and the
        // "is_new_category" flag.
        if (!isAdd) {
            bundle.putParcelable("product_tag", foodCategory);
        }
        it.putExtras(bundle);
        context.startActivity(it);
    }

    /**
     * Opens the category edit screen: to add a category (no id extra) or to edit category id.
     */
    public static void addOrUpdateFoodTag(Context context, long id, boolean isAdd) {
        Intent it = new Intent(context, com.sankuai.wme.wmproduct.food.EditFoodCategoryActivity.class);
        // id is ignored when isAdd is true. Passing any id with isAdd true still opens an empty
        // add form.
        if (!isAdd) {
            it.putExtra(com.sankuai.wme.wmproduct.food.EditFoodCategoryActivity.FOOD_CATEGORY_ID, id);
        }
        context.startActivity(it);
    }

    /**
     * Opens the batch edit list of the selected category under the given sell status.
     */
    public static void intentToFoodListActivity(android.app.Activity activity, int mode, WmProductTagVo selectedFoodTag) {
        // Only activity is null-checked. A null selectedFoodTag is put into the bundle as-is.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, com.sankuai.wme.wmproduct.exfood.ExFoodListEditActivity.class);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("extra_food_category", selectedFoodTag);
        bundle.putInt("status_product", mode);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Shows the product's first picture large; a product without pictures opens nothing.
     */
    public static void intentFoodUploadActivity(Context context, WmProductSpuVo foodSpuVo) {
        intentFoodUploadActivity(context, foodSpuVo, null);
    }

    /**
     * As above; a product without pictures is handed to the listener (picture type -1, none
     * chosen yet) so the host can start an upload.
     */
    public static void intentFoodUploadActivity(Context context, WmProductSpuVo foodSpuVo,
            com.sankuai.wme.wmproduct.exfood.BaseFoodUploadPicActivity.PicTypeListener listener) {
        // foodSpuVo is read directly, so it must be non-null. A null or empty picture list never
        // starts an activity; the method only notifies the listener if there is one.
        if (foodSpuVo.wmProductPicVos == null || foodSpuVo.wmProductPicVos.size() <= 0) {
            if (listener != null) {
                listener.onPicTypeSelected(-1, foodSpuVo);
            }
            return;
        }
        // Only the first picture is used. Its large URL travels as "url", together with the
        // product name as "foodname".
        WmProductPicVo wmProductPicVo = foodSpuVo.wmProductPicVos.get(0);
        Intent it = new Intent(context, com.sankuai.wme.wmproduct.food.FoodUploadActivity.class);
        it.putExtra("url", wmProductPicVo.picLargeUrl);
        it.putExtra("foodname", foodSpuVo.name);
        context.startActivity(it);
    }

    /**
     * Bit flags tested against ValidArg.type with a bitwise AND, so one rule can hold both. For
     * example, type 3 (1 | 2) turns on the length limit in setEditTextMaxLength and the interval
     * check in isEditTextLegal.
     */
    public static final int RULE_MAX_LENGTH = 1;
    public static final int RULE_INTERVAL = 2;
    /**
     * Field codes compared with ValidArg.code to pick the rule for one input. RULE_CODE_TAG_NAME
     * and RULE_MAX_LENGTH share the value 1 but are matched against different ValidArg fields.
     */
    public static final int RULE_CODE_TAG_NAME = 1;
    public static final int RULE_CODE_TAG_DES = 2;
    public static final int RULE_CODE_SPU_NAME = 3;
    public static final int RULE_CODE_SPU_DES = 4;
    public static final int RULE_CODE_SPU_UINT = 5;
    public static final int RULE_CODE_ATTR_NAME = 6;
    public static final int RULE_CODE_ATTR_VALUE = 7;
    public static final int RULE_CODE_FORMAT_NAME = 8;
    public static final int RULE_CODE_PEOPLE_NUMBER = 9;
    public static final int RULE_CODE_MINI_BUY = 10;
    public static final int RULE_CODE_PRICE = 11;
    public static final int RULE_CODE_STOCK = 12;
    public static final int RULE_CODE_BOX_NUMBER = 13;
    public static final int RULE_CODE_BOX_PRICE = 14;
    public static final int RULE_CODE_MAX_STOCK = 15;

    /**
     * Bundle keys shared with the scan launchers below. The EXTRA_FOOD_* values are the same
     * literal keys the category launchers write by hand.
     */
    public static final String INDEX = "index";
    public static final String START_MODE = "startMode";
    public static final String EXTRA_FOOD_CATEGORY = "extra_food_category";
    public static final String EXTRA_FOOD_CATEGORY_LIST = "extra_food_category_list";
    public static final String EXTRA_FOOD_SECOND_CATEGORY_LIST_SORT = "extra_second_category_sort";
    /**
     * Values for the "startMode" extra of ScanFoodActivity. 0 is used when scanning a new product
     * into a category. 1 is used when scanning a UPC back into an edit form together with an
     * "index".
     */
    public static final int MODE_SCAN_NEW_FOOD = 0;
    public static final int MODE_EDIT_FOOD_OR_FORMAT = 1;

    /**
     * CODE_FILLBACK_UPC is the request code of startFoodScanActivityForResult.
     * REQUEST_CODE_DISMISS_DIALOG is the request code of the voice entry of
     * intentNewFoodManuActivity. Callers match these in onActivityResult.
     */
    public static final int CODE_FILLBACK_UPC = 100;
    public static final int REQUEST_CODE_DISMISS_DIALOG = 1010;
    public static final int REQUEST_CODE_CREATE_FROM_PIC_RECOGNIZE = 1011;
    /**
     * Static hook passed to every PatchProxy.isSupport call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from outside this class. getScanSwitch treats only the value 1 as on, so the default 0,
     * or any other number, reads as off.
     */
    public static int scanSwitch;

    static {
        Paladin.record(9129305768979148244L);
    }

    /**
     * Returns true only when scanSwitch is exactly 1.
     */
    public static boolean getScanSwitch() {
        return scanSwitch == 1;
    }

    public static void displayFoodImage(Context context, WmProductSpuVo wmProductSpuVo, ImageView imageView) {
        // When PatchProxy reports that the hook supports this call, the call goes to
        // accessDispatch and the body below is skipped. The same guard opens most methods here,
        // and the value-returning ones return the dispatched result cast to their own type.
        if (PatchProxy.isSupport(new Object[]{context, wmProductSpuVo, imageView}, null, changeQuickRedirect, true, "ce0761cc063c88f14b552412f8bacc66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, wmProductSpuVo, imageView}, null, changeQuickRedirect, true, "ce0761cc063c88f14b552412f8bacc66");
            return;
        }
        // A square 55 dp box converted to pixels for the current display. Both branches request
        // this size.
        int imgSizeInt = DisplayUtil2.dpToPx(context, 55.0F);
        // Takes the small picUrl of the first picture, not picLargeUrl. No pictures gives a null
        // url, which sends the method to the placeholder branch.
        String url = (wmProductSpuVo.wmProductPicVos == null || wmProductSpuVo.wmProductPicVos.size() <= 0) ? null : wmProductSpuVo.wmProductPicVos.get(0).picUrl;
        if (!TextHighlightUtils.isEmptyOrNullText(url)) {
            ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
            imageRequestBuilder.context = context;
            imageRequestBuilder.fadeIn = true;
            // With a URL, the image is loaded with fade-in, and the default food drawable is used
            // only if the load fails.
            ImageConfig.ImageRequestBuilder loadBuilder = imageRequestBuilder.load(url);
            loadBuilder.errorHolder = Paladin.trace(R.drawable.ic_food_default);
            loadBuilder.size(imgSizeInt, imgSizeInt).into(imageView);
        } else {
            // Without a URL, nothing is loaded. The builder only gets the default drawable as its
            // placeholder, so the view shows the default icon at the same size.
            ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
            imageRequestBuilder.context = context;
            imageRequestBuilder.fadeIn = true;
            imageRequestBuilder.placeholder = Paladin.trace(R.drawable.ic_food_default);
            imageRequestBuilder.size(imgSizeInt, imgSizeInt).into(imageView);
        }
    }

    /**
     * 展示图片标签及待优化图片数量
     */
    public static void displayFoodImageTagAndCount(Context context, WmProductSpuVo wmProductSpuVo, TextView tvImgType, TextView tvPicNum) {
        if (PatchProxy.isSupport(new Object[]{context, wmProductSpuVo, tvImgType, tvPicNum}, null, changeQuickRedirect, true, "9a4eac72123468ed28a86420aa38e75e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, wmProductSpuVo, tvImgType, tvPicNum}, null, changeQuickRedirect, true, "9a4eac72123468ed28a86420aa38e75e");
            return;
        }
        // Any non-empty picture list gets the low-picture tag, even when none of its pictures is
        // low quality.
        if (wmProductSpuVo.wmProductPicVos != null && wmProductSpuVo.wmProductPicVos.size() > 0) {
            int i = 0;
            for (WmProductPicVo pic : wmProductSpuVo.wmProductPicVos) {
                // Null entries are skipped and only pictures whose isLowPic() is true are counted.
                if (pic != null && pic.isLowPic()) {
                    i++;
                }
            }
            tvImgType.setText(context.getString(R.string.food_low_pic_tag));
            // The count is appended only when it exceeds 1. For example, 3 low pictures give the
            // promote text plus " 3", while 0 or 1 give the promote text alone.
            tvPicNum.setText(i > 1 ? context.getString(R.string.food_promote_pic) + " " + i : context.getString(R.string.food_promote_pic));
        } else {
            tvImgType.setText(context.getString(R.string.food_no_pic_tag));
            tvPicNum.setText(context.getString(R.string.food_upload_pic));
        }
    }

    public static void displayFoodImage(Context context, String url, ImageView imageView) {
        // Empty or null URLs skip the image loader and set the default drawable straight on the
        // view.
        if (TextHighlightUtils.isEmptyOrNullText(url)) {
            imageView.setImageResource(Paladin.trace(R.drawable.ic_food_default));
        } else {
            // Same 55 dp square and error fallback as the product variant above. Here fadeIn is
            // set on the builder after load(url) rather than before.
            int imgSizeInt = DisplayUtil2.dpToPx(context, 55.0F);
            ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
            builder.context = context;
            ImageConfig.ImageRequestBuilder loadBuilder = builder.load(url);
            loadBuilder.fadeIn = true;
            loadBuilder.errorHolder = Paladin.trace(R.drawable.ic_food_default);
            loadBuilder.size(imgSizeInt, imgSizeInt).into(imageView);
        }
    }

    // 跳转到菜品编辑页
    public static void intentFlutterEditFoodActivity(@NonNull Activity activity, @NonNull WmProductSpuVo wmProductSpuVo, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductSpuVo, requestCode}, null, changeQuickRedirect, true, "74cc47420cd4cbe51f16e7f06b1a8c02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductSpuVo, requestCode}, null, changeQuickRedirect, true, "74cc47420cd4cbe51f16e7f06b1a8c02");
            return;
        }
        // Starts from the new-food route, which carries food_id, the box and price extras and
        // edit_food_type 1. The two puts below then turn it into an edit. The builder is null only
        // when wmProductSpuVo is null, because the tag argument is null here.
        RouteBuilder returnCode = createNewFoodPageData(wmProductSpuVo, null);
        if (returnCode == null) {
            return;
        }
        returnCode.putInt("actionType", 2);
        // Overwrites the edit_food_type 1 set by createNewFoodPageData.
        returnCode.putInt("edit_food_type", 2);
        returnCode.launchForResult(activity, requestCode);
    }

    //编辑菜品管理
    public static void intentEditFoodManuActivity(@NonNull Activity activity, @NonNull WmProductSpuVo wmProductSpuVo, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductSpuVo, requestCode}, null, changeQuickRedirect, true, "36549bc239ed67b11865a6a491962c9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductSpuVo, requestCode}, null, changeQuickRedirect, true, "36549bc239ed67b11865a6a491962c9b");
            return;
        }
        // Checked at runtime despite the @NonNull annotations. A null argument is logged and
        // nothing launches.
        if (wmProductSpuVo == null || activity == null) {
            AppLogger.logDebug("FoodUtil", "intentEditFoodManuActivity WmProductSpuVo is null");
            return;
        }
        // The edit page's result comes back to the activity's onActivityResult under requestCode.
        createEditFoodPageData(wmProductSpuVo).launchForResult(activity, requestCode);
    }

    public static void intentEditFoodActivityFromNeedTag(@NonNull Activity activity, @NonNull WmProductSpuVo spuVo, boolean needLocateLabelVew, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, spuVo, new Byte(needLocateLabelVew ? (byte) 1 : (byte) 0), requestCode}, null, changeQuickRedirect, true, "a9c49149bf3915b7fcec74caeb5c08b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, spuVo, new Byte(needLocateLabelVew ? (byte) 1 : (byte) 0), requestCode}, null, changeQuickRedirect, true, "a9c49149bf3915b7fcec74caeb5c08b8");
            return;
        }
        if (spuVo == null || activity == null) {
            AppLogger.logDebug("FoodUtil", "intentEditFoodManuActivity WmProductSpuVo is null");
            return;
        }
        // Reuses the edit route, which carries the whole product and edit_food_type 2. Two extras
        // are added to it below.
        RouteBuilder builder = createEditFoodPageData(spuVo);
        // Action type 5, together with the locate flag, tells the edit page to open at the label
        // section when needLocateLabelVew is true.
        builder.putInt("edit_food_action_type", 5);
        builder.putBoolean("need_locate_label_view", needLocateLabelVew);
        // The same value createEditFoodPageData has already set on the builder.
        builder.requestCode = 603979776;
        builder.launchForResult(activity, requestCode);
    }

    /**
     * Builds, but does not launch, the edit-management route. It never returns null. Callers add
     * their own extras and call launch or launchForResult.
     */
    @NonNull
    public static RouteBuilder createEditFoodPageData(@NonNull WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{spuVo}, null, changeQuickRedirect, true, "bdb54d0a5a577283d273873c781c7361", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(new Object[]{spuVo}, null, changeQuickRedirect, true, "bdb54d0a5a577283d273873c781c7361");
        }
        RouteBuilder builder = WmRouterHelper.getInstance().buildMtfPage("food/edit/management");
        // The whole product travels as one parcel. Unlike the create route, no separate name,
        // price, box or image extras are added.
        builder.putParcelable("food_spu", spuVo);
        builder.putInt("edit_food_type", 2);
        // 使得跳转后该页面在栈顶，防止打开多个编辑页面
        builder.requestCode = 603979776;
        return builder;
    }

    // 新增菜品管理
    public static void intentNewFoodManuActivity(Activity activity, WmProductSpuVo wmProductSpuVo) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductSpuVo}, null, changeQuickRedirect, true, "08a9d2771338bb784fdcc43cdf18c626", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductSpuVo}, null, changeQuickRedirect, true, "08a9d2771338bb784fdcc43cdf18c626");
            return;
        }
        // A null product makes createNewFoodPageData return null, because the tag argument is null
        // too. In that case nothing launches.
        RouteBuilder returnCode = createNewFoodPageData(wmProductSpuVo, null);
        if (returnCode == null) {
            return;
        }
        // 通过语音的形式，进入新增菜品详情页面
        returnCode.putBoolean("new_by_voice", true);
        // Action type 3 marks the voice entry. The result comes back under
        // REQUEST_CODE_DISMISS_DIALOG (1010).
        returnCode.putInt("actionType", 3);
        returnCode.launchForResult(activity, REQUEST_CODE_DISMISS_DIALOG);
    }

    public static void navigateFromPicRecognize(Activity activity, WmProductSpuVo wmProductSpuVo, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductSpuVo, requestCode}, null, changeQuickRedirect, true, "dc99fb9b91be494dbacae701491bb076", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductSpuVo, requestCode}, null, changeQuickRedirect, true, "dc99fb9b91be494dbacae701491bb076");
            return;
        }
        // Same null rule as the voice entry: without a product there is no route and no launch.
        RouteBuilder returnCode = createNewFoodPageData(wmProductSpuVo, null);
        if (returnCode == null) {
            return;
        }
        // Both new_food_type and actionType are 4 for products created from picture recognition.
        returnCode.putInt("new_food_type", 4);
        returnCode.putInt("actionType", 4);
        returnCode.launchForResult(activity, requestCode);
    }

    /**
     * Builds the create-food route from a product, from a category, or from both. It returns null
     * only when both are null.
     */
    @Nullable
    public static RouteBuilder createNewFoodPageData(@Nullable WmProductSpuVo wmProductSpuVo, @Nullable WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo, wmProductTagVo}, null, changeQuickRedirect, true, "9d361616a4413d1989e38dacbc742a41", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, wmProductTagVo}, null, changeQuickRedirect, true, "9d361616a4413d1989e38dacbc742a41");
        }
        // The only null return. Every caller checks for null and silently skips the launch.
        if (wmProductSpuVo == null && wmProductTagVo == null) {
            AppLogger.logError("spuVo and tagVo can not be null at the same time.");
            return null;
        }

        RouteBuilder routeBuilder = WmRouterHelper.getInstance().buildMtfPage("food/edit/management");
        // 1 marks create mode. createEditFoodPageData uses 2, and intentFlutterEditFoodActivity
        // overwrites this value with 2.
        routeBuilder.putInt("edit_food_type", 1);
        if (wmProductSpuVo != null) {
            routeBuilder.putParcelable("food_spu", wmProductSpuVo);
            // The id is sent only when it is positive. An unsaved product with id 0 gets no
            // "food_id" extra.
            if (wmProductSpuVo.id > 0) {
                routeBuilder.putLong("food_id", wmProductSpuVo.id);
            }
            routeBuilder.putString("name", wmProductSpuVo.name);
            routeBuilder.putLong("categoryId", wmProductSpuVo.tagId);
            routeBuilder.putString("categoryName", wmProductSpuVo.tagName);
            if (!com.facebook.react.util.a.a(wmProductSpuVo.wmProductSkuVos)) {
                //拼箱信息只取第一个sku的箱信息
                WmProductSkuVo wmProductSkuVo = wmProductSpuVo.wmProductSkuVos.get(0);
                // The ladder box price wins when the first SKU has a ladder object with status 1.
                // Any other status, or no ladder object, falls back to that SKU's flat boxPrice
                // and boxNum. Both values travel as strings made by String.valueOf.
                if (wmProductSkuVo.wmProductLadderBoxPriceVo != null && wmProductSkuVo.wmProductLadderBoxPriceVo.status == 1) {
                    WmProductLadderBoxPriceVo ladderBoxPriceVo = wmProductSpuVo.wmProductSkuVos.get(0).wmProductLadderBoxPriceVo;
                    routeBuilder.putString("boxPrice", String.valueOf(ladderBoxPriceVo.ladderPrice));
                    routeBuilder.putString("boxNum", String.valueOf(ladderBoxPriceVo.ladderNum));
                } else {
                    routeBuilder.putString("boxPrice", String.valueOf(wmProductSkuVo.boxPrice));
                    routeBuilder.putString("boxNum", String.valueOf(wmProductSkuVo.boxNum));
                }
            }
            // "imageUrl" is sent only when the first picture exists and has a non-null large URL.
            // Otherwise the extra is left out.
            if (wmProductSpuVo.wmProductPicVos != null && wmProductSpuVo.wmProductPicVos.size() > 0
                    && wmProductSpuVo.wmProductPicVos.get(0).picLargeUrl != null) {
                routeBuilder.putString("imageUrl", wmProductSpuVo.wmProductPicVos.get(0).picLargeUrl);
            }
            // Sent whenever a product is given, even if its price was never set.
            routeBuilder.putDouble("price", wmProductSpuVo.price);
            // A tag given by the caller wins. Otherwise one is derived from the product with
            // toTagVo, so "food_tag" can still be sent.
            if (wmProductTagVo == null) {
                wmProductTagVo = wmProductSpuVo.toTagVo();
            }
        } else {
            // Tag-only path: the category id and name come from the tag, and no product, name,
            // price or image extras are sent.
            routeBuilder.putLong("categoryId", wmProductTagVo.id);
            routeBuilder.putString("categoryName", wmProductTagVo.name);
        }
        // Covers both a caller tag and a derived one. If toTagVo yields null, "food_tag" is simply
        // left out.
        if (wmProductTagVo != null) {
            routeBuilder.putParcelable("food_tag", wmProductTagVo);
        }
        return routeBuilder;
    }

    // 新增菜品管理
    public static void intentNewFoodManuActivity(@NonNull Activity activity, @NonNull WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductTagVo}, null, changeQuickRedirect, true, "4f1c02f4a280e34030fd2c90331c151d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductTagVo}, null, changeQuickRedirect, true, "4f1c02f4a280e34030fd2c90331c151d");
            return;
        }
        // The tag-only route, launched without waiting for a result.
        RouteBuilder returnCode = createNewFoodPageData(null, wmProductTagVo);
        if (returnCode == null) {
            return;
        }
        returnCode.launch(activity);
    }

    // 新增菜品管理
    public static void intentNewFoodManuActivity(@NonNull Activity activity, @NonNull WmProductTagVo wmProductTagVo, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductTagVo, requestCode}, null, changeQuickRedirect, true, "656a458bed7bc2f784fc9fb3bf7a6168", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductTagVo, requestCode}, null, changeQuickRedirect, true, "656a458bed7bc2f784fc9fb3bf7a6168");
            return;
        }
        // The same tag-only route as the overload above, but launched for a result under the
        // caller's requestCode.
        RouteBuilder returnCode = createNewFoodPageData(null, wmProductTagVo);
        if (returnCode == null) {
            return;
        }
        returnCode.launchForResult(activity, requestCode);
    }

    //新增菜品管理
    public static void intentNewFoodManuActivity(@NonNull Activity activity, @NonNull WmProductTagVo wmProductTagVo, String upc) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductTagVo, upc}, null, changeQuickRedirect, true, "f10a6d436c7f0a9c35d8ade78e173cbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductTagVo, upc}, null, changeQuickRedirect, true, "f10a6d436c7f0a9c35d8ade78e173cbd");
            return;
        }
        RouteBuilder returnCode = createNewFoodPageData(null, wmProductTagVo);
        if (returnCode == null) {
            return;
        }
        // A null upc launches the same page without the "food_upc" extra.
        if (upc != null) {
            returnCode.putString("food_upc", upc);
        }
        returnCode.launch(activity);
    }

    //打开扫码界面
    public static void startFoodScanActivity(Activity activity, WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductTagVo}, null, changeQuickRedirect, true, "42e490b7114610cf3c5e72384e679d39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductTagVo}, null, changeQuickRedirect, true, "42e490b7114610cf3c5e72384e679d39");
            return;
        }
        // The camera permission is requested first, and ScanFoodActivity only starts from
        // onGranted. If permission is never granted, nothing below runs.
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"},
                "拍照前需要您授予相机权限,否则拍照功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
                "dj-f279f0c0466fd0c8", false, new PermissionHandler.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // A null tag still triggers the permission request. After a grant it only
                        // logs, and no scan screen opens.
                        if (wmProductTagVo != null) {
                            Intent intent = new Intent(activity, ScanFoodActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("food_tag", wmProductTagVo);
                            bundle.putInt("startMode", MODE_SCAN_NEW_FOOD);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        } else {
                            AppLogger.logDebug("FoodUtil", "intentEditFoodScanActivity WmProductTagVo is null");
                        }
                    }
                }, null);
    }

    //同意授权并进入扫码界面
    public static void finishAfterPermissionGrantedAndStartFoodScanActivity(Activity activity, WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductTagVo}, null, changeQuickRedirect, true, "63448f08d17e4a6bbcf9e51a16dd44f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductTagVo}, null, changeQuickRedirect, true, "63448f08d17e4a6bbcf9e51a16dd44f9");
            return;
        }
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"},
                "拍照前需要您授予相机权限,否则拍照功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
                "dj-f279f0c0466fd0c8", false, new PermissionHandler.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // finish() only marks the calling activity to close, so the same activity
                        // can still start ScanFoodActivity on the next lines. The scan screen then
                        // replaces this one in the back stack.
                        activity.finish();
                        if (wmProductTagVo != null) {
                            Intent intent = new Intent(activity, ScanFoodActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("food_tag", wmProductTagVo);
                            bundle.putInt("startMode", MODE_SCAN_NEW_FOOD);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        } else {
                            AppLogger.logDebug("FoodUtil", "intentEditFoodScanActivity WmProductTagVo is null");
                        }
                    }
                }, null);
    }

    //完成当前界面并进入扫码界面
    public static void finishAlwaysAndStartFoodScanActivity(Activity activity, WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductTagVo}, null, changeQuickRedirect, true, "7037a962a1e655b4520b59ccf91a1bd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductTagVo}, null, changeQuickRedirect, true, "7037a962a1e655b4520b59ccf91a1bd1");
            return;
        }
        // This differs from finishAfterPermissionGrantedAndStartFoodScanActivity only in passing
        // true instead of false as the boolean argument to checkWithAction. Here too, finish() is
        // only called from onGranted.
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"},
                "拍照前需要您授予相机权限,否则拍照功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
                "dj-f279f0c0466fd0c8", true, new PermissionHandler.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        activity.finish();
                        if (wmProductTagVo != null) {
                            Intent intent = new Intent(activity, ScanFoodActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("food_tag", wmProductTagVo);
                            bundle.putInt("startMode", MODE_SCAN_NEW_FOOD);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        } else {
                            AppLogger.logDebug("FoodUtil", "intentEditFoodScanActivity WmProductTagVo is null");
                        }
                    }
                }, null);
    }

    //打开扫码UPC界面
    public static void startFoodScanActivityForResult(Activity activity, int index) {
        if (PatchProxy.isSupport(new Object[]{activity, index}, null, changeQuickRedirect, true, "cedeed7bb8588c5411bbf91759258106", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, index}, null, changeQuickRedirect, true, "cedeed7bb8588c5411bbf91759258106");
            return;
        }
        // No category is sent here. The scan screen gets MODE_EDIT_FOOD_OR_FORMAT and the caller's
        // index, and its result returns under CODE_FILLBACK_UPC (100).
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"},
                "拍照前需要您授予相机权限,否则拍照功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
                "dj-f279f0c0466fd0c8", false, new PermissionHandler.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, ScanFoodActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("startMode", MODE_EDIT_FOOD_OR_FORMAT);
                        bundle.putInt("index", index);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, CODE_FILLBACK_UPC);
                    }
                }, null);
    }

    public static void uploadMenuPicturePopup(final Context context, View view,
                                              final Action0 action) {
        if (PatchProxy.isSupport(new Object[]{context, view, action}, null, changeQuickRedirect, true, "cc5e8e38e4c0cfd586fc7f83f00ca208", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, view, action}, null, changeQuickRedirect, true, "cc5e8e38e4c0cfd586fc7f83f00ca208");
            return;
        }
        // Only an Activity context with a non-null anchor view shows the drawer. Anything else
        // returns without showing a popup.
        if (context instanceof Activity && view != null) {
            final Activity activity = (Activity) context;
            (new DrawerPopupWindow(activity, false))
                    .setAction1(activity.getString(R.string.select_from_take_photo), new View.OnClickListener() {
                        public void onClick(View v) {
                            // The picture chosen from the camera comes back to the activity's
                            // onActivityResult under request code 10007. A picture from the
                            // gallery comes back under 10006. The host activity must handle both
                            // codes.
                            PictureChoiceController.getImageFromCamera(activity, 10007, "dj-f279f0c0466fd0c8");
                            FoodOcrLogger.logOcrCameraClick();
                        }
                    })
                    .setAction2(activity.getString(R.string.select_from_photo_album), new View.OnClickListener() {
                        public void onClick(View v) {
                            PictureChoiceController.getImageFromGallery(activity, 10006, "dj-cd883e837dfd682c");
                            FoodOcrLogger.logOcrAlbumClick();
                        }
                    })
                    .setCancelAction(activity.getString(R.string.cancel), new View.OnClickListener() {
                        public void onClick(View v) {
                            // The optional action runs first. After it, ScanMenuActivity hosts
                            // close themselves, so cancelling there leaves the scan flow.
                            if (action != null) {
                                action.call();
                            }
                            if (activity instanceof ScanMenuActivity) {
                                activity.finish();
                            }

                        }
                    }).showAtBottom(view);
        }
    }

    public static void uploadMenuPicturePopup(final Context context, View view) {
        if (PatchProxy.isSupport(new Object[]{context, view}, null, changeQuickRedirect, true, "c9aa48e4f0f9e95cc824f87cfb78ea84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, null, changeQuickRedirect, true, "c9aa48e4f0f9e95cc824f87cfb78ea84");
            return;
        }
        // Cancelling this popup runs no action. It still closes a ScanMenuActivity host.
        uploadMenuPicturePopup(context, view, null);
    }

    public static void intentToExFoodActivity(Activity context) {
        HashMap<String, Object> params = new HashMap<>();
        // Opens food management through RouterHelper with sell status 1. There is no patch guard
        // here.
        params.put("status_product", 1);
        RouterHelper.openFoodManagement(context, params);
    }

    public static void intentToAttrEditActivity(Activity context, WmProductSpuVo vo) {
        if (PatchProxy.isSupport(new Object[]{context, vo}, null, changeQuickRedirect, true, "ba0546cc9321ee0acedb0b635c65e2b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, vo}, null, changeQuickRedirect, true, "ba0546cc9321ee0acedb0b635c65e2b8");
            return;
        }
        if (context == null) {
            return;
        }
        // The builder for the attributes page comes from MemoryGcHook.createRoute, not from
        // buildMtfPage as the food pages do.
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/edit/food/attributes");
        if (vo != null) {
            // A null vo launches with no attribute list. The raw cast needs wmProductSpuAttrVos to
            // be an ArrayList at runtime, otherwise it throws ClassCastException. The result comes
            // back under request code 1002.
            builder.putParcelableArrayList("food_attributes_list", (ArrayList) vo.wmProductSpuAttrVos);
        }
        builder.launchForResult(context, 1002);
    }

    public static String creatProductSpuIdStrs(List<WmProductSpuVo> wmProductSpuVos) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVos}, null, changeQuickRedirect, true, "342887c64f329ef90c67cbb162a63560", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{wmProductSpuVos}, null, changeQuickRedirect, true, "342887c64f329ef90c67cbb162a63560");
        }
        // A null list gives an empty string, not "[]". For any non-null list the JSON branch below
        // runs.
        if (wmProductSpuVos == null || wmProductSpuVos.size() < 0) {
            return "";
        }
        List<String> ids = new ArrayList<String>();
        for (WmProductSpuVo wmProductSpuVo : wmProductSpuVos) {
            // Ids are converted to strings before serializing. For example, products with ids 12
            // and 34 give ["12","34"], and an empty list gives []. Every element must be non-null.
            ids.add(String.valueOf(wmProductSpuVo.id));
        }
        return new Gson().toJson(ids);
    }

    public static ArrayList<WmProductSpuVo> getCheckedProducts(List<WmProductSpuVo> products) {
        if (PatchProxy.isSupport(new Object[]{products}, null, changeQuickRedirect, true, "2fd32c89bb7c34a70a212f71f46776c5", 4611686018427387904L)) {
            return (ArrayList<WmProductSpuVo>) PatchProxy.accessDispatch(new Object[]{products}, null, changeQuickRedirect, true, "2fd32c89bb7c34a70a212f71f46776c5");
        }
        ArrayList<WmProductSpuVo> spuVos = new ArrayList<WmProductSpuVo>();
        // products must be non-null. The result is a new list holding the same product objects, in
        // their original order.
        for (WmProductSpuVo wmProductSpuVo : products) {
            if (wmProductSpuVo.isChecked) {
                spuVos.add(wmProductSpuVo);
            }
        }
        return spuVos;
    }


    public static ArrayList<String> createFoodTags(@NonNull List<WmProductLabelVo> foodLabels) {
        if (PatchProxy.isSupport(new Object[]{foodLabels}, null, changeQuickRedirect, true, "0e769c8c7d7837b7a02e3e1a1f9e0a7c", 4611686018427387904L)) {
            return (ArrayList<String>) PatchProxy.accessDispatch(new Object[]{foodLabels}, null, changeQuickRedirect, true, "0e769c8c7d7837b7a02e3e1a1f9e0a7c");
        }
        // Null is treated as an empty list despite the @NonNull annotation, so the result is then
        // an empty list.
        foodLabels = (foodLabels == null ? new ArrayList<WmProductLabelVo>() : foodLabels);
        ArrayList<String> tags = new ArrayList<>();
        for (WmProductLabelVo labelVo : foodLabels) {
            // One entry per label, in order. Duplicate group names are kept.
            tags.add(labelVo.groupName);
        }
        return tags;
    }

    public static ArrayList<Integer> createFoodTagIDs(@NonNull List<WmProductLabelVo> foodLabels) {
        if (PatchProxy.isSupport(new Object[]{foodLabels}, null, changeQuickRedirect, true, "9b0a2a87439b13a0ace15778044f0fc7", 4611686018427387904L)) {
            return (ArrayList<Integer>) PatchProxy.accessDispatch(new Object[]{foodLabels}, null, changeQuickRedirect, true, "9b0a2a87439b13a0ace15778044f0fc7");
        }
        // Same null handling as createFoodTags, so the ids line up index by index with its names.
        foodLabels = (foodLabels == null ? new ArrayList<WmProductLabelVo>() : foodLabels);
        ArrayList<Integer> tagIds = new ArrayList<>();
        for (WmProductLabelVo labelVo : foodLabels) {
            // Each groupId is added to the list, one per label in order.
            tagIds.add(labelVo.groupId);
        }
        return tagIds;
    }

    public static void setTagsUIDispaly(Context context, ArrayList<String> tags, int textColor, int backgroudRes, FlowLayout layout) {
        int showCount = tags == null ? 0 : tags.size();
        // Old labels are removed first, so null or empty tags leave the layout empty rather than
        // showing stale labels.
        if (layout.getChildCount() != 0) {
            layout.removeAllViews();
        }

        int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_little_micro);
        // 2 dp in pixels, truncated by the int cast. For example, at density 1.5 it gives 3 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());

        if (tags == null || tags.size() <= 0) {
            return;
        }
        // At most two labels are shown. With five tags, only tags 0 and 1 are added.
        if (tags.size() > 2) {
            showCount = 2;
        }

        for (int i = 0; i < showCount; i++) {
            String tagValue = tags.get(i);
            // textColor is a color resource id. The builder's textColorRes gets the resolved color
            // value, not the id.
            int colorValue = context.getResources().getColor(textColor);
            LabelStyle.Builder builder = new LabelStyle.Builder(context);
            builder.textColorRes = colorValue;
            builder.backgroundRes = backgroudRes;
            builder.text = tagValue;
            // The margin and vertical padding are padding, and the horizontal padding is twice
            // that. For example, at density 2 that gives a 4 px margin, 8 px horizontal padding
            // and 4 px vertical padding.
            LabelStyle.Builder marginBuilder = builder.setMargin(padding);
            marginBuilder.paddingHorizontal = 2 * padding;
            marginBuilder.paddingVertical = padding;
            marginBuilder.textSize = textSize;
            LabelStyle style = marginBuilder.build();
            layout.addView(LabelViewFactory.createTextView(context, style));
        }
    }

    /**
     * 按缓存的规则校验edittext的输入，不合法时设置错误提示
     */
    public static boolean isEditTextLegal(EditText editText, int code) {
        // Rules are reloaded from SpManager on every call. With no cached rules, every input
        // passes.
        List<ValidArg> validArgs = SpManager.getInstance().loadList(ValidArg.class);
        if (validArgs == null || validArgs.size() == 0) {
            return true;
        }
        // The first rule whose code matches decides. The break below stops the search, so a later
        // rule with the same code is never consulted.
        for (ValidArg validArg : validArgs) {
            if (validArg.code == code) {
                // Only the interval bit is checked here. A length-only rule (type 1) matches and
                // the input passes.
                if ((validArg.type & RULE_INTERVAL) != 0) {
                    double value;
                    try {
                        // Text that does not parse, such as "" or "abc", is logged and passes. Any
                        // error already shown on the field is left as it is.
                        value = Double.parseDouble(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        AppLogger.logThrowableWithTag(e);
                        return true;
                    }
                    // Both bounds are inclusive. With regionMin 0 and regionMax 999, 999 clears
                    // the error, while 1000 shows tips and returns false.
                    if (value < validArg.regionMin || value > validArg.regionMax) {
                        editText.setError(validArg.tips);
                        return false;
                    } else {
                        editText.setError(null);
                    }

                }
                break;
            }
        }
        return true;
    }

    /**
     * 按缓存的规则校验InputValidator的输入，不合法时设置错误提示
     */
    public static boolean isEditTextLegal(@NonNull InputValidator validator, int code) {
        if (PatchProxy.isSupport(new Object[]{validator, code}, null, changeQuickRedirect, true, "89598423f6ac92804ebe9cb0bde36af4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{validator, code}, null, changeQuickRedirect, true, "89598423f6ac92804ebe9cb0bde36af4");
        }
        // Same lookup and rules as the EditText overload. Reading and error display go through the
        // validator, so any input source can be checked.
        List<ValidArg> validArgs = SpManager.getInstance().loadList(ValidArg.class);
        if (validArgs == null || validArgs.size() == 0) {
            return true;
        }
        for (ValidArg validArg : validArgs) {
            if (validArg.code == code) {
                if ((validArg.type & RULE_INTERVAL) != 0) {
                    double value;
                    try {
                        value = Double.parseDouble(validator.getText());
                    } catch (NumberFormatException e) {
                        AppLogger.logThrowableWithTag(e);
                        return true;
                    }
                    if (value < validArg.regionMin || value > validArg.regionMax) {
                        validator.setError(validArg.tips);
                        return false;
                    } else {
                        // The validator's clearError is the counterpart of setError(null) in the
                        // EditText overload.
                        validator.clearError();
                    }

                }
                break;
            }
        }
        return true;
    }

    /**
     * 校验输入项是否超出限制
     */
    public static boolean isAddFoodItemInputLegal(String input, int code, boolean showErrorHint) {
        if (PatchProxy.isSupport(new Object[]{input, code, new Byte(showErrorHint ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fc18bff810513aa0ec7b3664324edf3e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{input, code, new Byte(showErrorHint ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fc18bff810513aa0ec7b3664324edf3e");
        }

        // Checks a plain string against the same rules, touching no view. A failing value can only
        // be reported by a toast.
        List<ValidArg> validArgs = SpManager.getInstance().loadList(ValidArg.class);
        if (validArgs == null || validArgs.size() == 0) {
            return true;
        }
        for (ValidArg validArg : validArgs) {
            if (validArg.code == code) {
                if ((validArg.type & RULE_INTERVAL) != 0) {
                    double value;
                    try {
                        // input must be non-null. parseDouble throws NullPointerException for
                        // null, and only NumberFormatException is caught here.
                        value = Double.parseDouble(input);
                    } catch (NumberFormatException e) {
                        // A lone "." is checked as 0.0 instead of passing. For example, with
                        // regionMin 1, typing "." is rejected. Other unparsable text passes.
                        if (".".equals(input)) {
                            value = 0.0;
                        } else {
                            AppLogger.logThrowableWithTag(e);
                            return true;
                        }

                    }
                    if (value < validArg.regionMin || value > validArg.regionMax) {
                        if (showErrorHint) {
                            // The toast uses the application context, so it works without an
                            // activity. No error state is kept or cleared.
                            ToastUtils2.showToast(AppEnv.getAppContext(), validArg.tips);
                        }
                        return false;
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * 获取最大合法值
     */
    public static int getValidRegionMax(int code) {
        // Integer.MAX_VALUE stands for "no upper limit". It is returned when no rules are cached,
        // no code matches, or the matching rule lacks the interval bit. Null entries are skipped
        // in this loop.
        List<ValidArg> validArgs = SpManager.getInstance().loadList(ValidArg.class);
        if (validArgs == null || validArgs.size() == 0) {
            return Integer.MAX_VALUE;
        }
        for (ValidArg validArg : validArgs) {
            if (validArg != null && validArg.code == code) {
                if ((validArg.type & RULE_INTERVAL) != 0) {
                    // The first matching rule is returned at once. With regionMax 999 the caller
                    // gets 999.
                    return validArg.regionMax;
                } else {
                    return Integer.MAX_VALUE;
                }
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * 获取最小合法值
     */
    public static int getValidRegionMin(int code) {
        if (PatchProxy.isSupport(new Object[]{code}, null, changeQuickRedirect, true, "2ea318285f7c06af217efec021a9f6bb", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{code}, null, changeQuickRedirect, true, "2ea318285f7c06af217efec021a9f6bb");
        }
        // Mirrors getValidRegionMax, with Integer.MIN_VALUE standing for "no lower limit" in the
        // same three cases.
        List<ValidArg> validArgs = SpManager.getInstance().loadList(ValidArg.class);
        if (validArgs == null || validArgs.size() == 0) {
            return Integer.MIN_VALUE;
        }
        for (ValidArg validArg : validArgs) {
            if (validArg != null && validArg.code == code) {
                if ((validArg.type & RULE_INTERVAL) != 0) {
                    return validArg.regionMin;
                } else {
                    return Integer.MIN_VALUE;
                }
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * 给edittext设置长度
     */
    public static int setEditTextMaxLength(EditText editText, int code) {
        // 0 stands for "no limit applied". In that case the field's filters are left untouched.
        List<ValidArg> validArgs = SpManager.getInstance().loadList(ValidArg.class);
        if (validArgs == null || validArgs.size() == 0) {
            return 0;
        }
        for (ValidArg validArg : validArgs) {
            if (validArg.code == code) {
                if ((validArg.type & RULE_MAX_LENGTH) != 0) {
                    // setFilters replaces the whole filter array, so any filters set on the field
                    // before are dropped. For example, type 1 with maxLength 20 installs a
                    // 20-character limit and returns 20.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(validArg.maxLength)});
                    return validArg.maxLength;
                }
                // A matching rule without the length bit (type 2 only) ends the search with 0.
                break;
            }
        }
        return 0;
    }

    /**
     * 获取缓存中的长度数字
     */
    public static int getTextMaxLength(int code) {
        // The same lookup as setEditTextMaxLength, but it returns the limit without touching any
        // view. 0 means no length rule.
        List<ValidArg> validArgs = SpManager.getInstance().loadList(ValidArg.class);
        if (validArgs == null || validArgs.size() == 0) {
            return 0;
        }
        for (ValidArg validArg : validArgs) {
            if (validArg.code == code) {
                if ((validArg.type & RULE_MAX_LENGTH) != 0) {
                    return validArg.maxLength;
                }
                break;
            }
        }
        return 0;
    }

    /**
     * Changes the given product in place and returns the same object. The product sits one level
     * below its category.
     */
    public static WmProductSpuVo tag2Spu(@NonNull WmProductSpuVo wmProductSpuVo, @NonNull WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo, wmProductTagVo}, null, changeQuickRedirect, true, "ce811324aa7386cae4b356f381c8a910", 4611686018427387904L)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, wmProductTagVo}, null, changeQuickRedirect, true, "ce811324aa7386cae4b356f381c8a910");
        }
        // For example, category level 1 gives product level 2 and the first-level branch, while
        // category level 2 gives product level 3 and the branch below.
        wmProductSpuVo.level = wmProductTagVo.level + 1;
        // level>=3 时，所在分类作为二级分类，其父分类作为一级分类
        if (wmProductSpuVo.level >= 3) {
            wmProductSpuVo.secondTagId = wmProductTagVo.id;
            wmProductSpuVo.secondTagName = wmProductTagVo.name;
            wmProductSpuVo.tagName = wmProductTagVo.parentName;
            wmProductSpuVo.tagId = wmProductTagVo.parentId;
        } else {
            // Below level 3 the category is the first-level tag, and the second-level fields are
            // reset to 0 and "" so no stale value remains.
            wmProductSpuVo.tagId = wmProductTagVo.id;
            wmProductSpuVo.tagName = wmProductTagVo.name;
            wmProductSpuVo.secondTagId = 0L;
            wmProductSpuVo.secondTagName = "";
        }
        return wmProductSpuVo;
    }

    public static WmProductSpuVo changToSpuVo(SpProductDetail spProductDetail) {
        if (PatchProxy.isSupport(new Object[]{spProductDetail}, null, changeQuickRedirect, true, "20945c4125f6c60bbd3b6eca96274b04", 4611686018427387904L)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{spProductDetail}, null, changeQuickRedirect, true, "20945c4125f6c60bbd3b6eca96274b04");
        }
        // A null detail returns this fresh empty product unchanged.
        WmProductSpuVo spuVo = WmProductSpuVo.newEmptySpuVo();
        if (spProductDetail == null) {
            return spuVo;
        }
        spuVo.upcCode = spProductDetail.upcCode;
        spuVo.name = spProductDetail.name;
        spuVo.spName = spProductDetail.name;
        spuVo.unit = spProductDetail.unit;
        spuVo.spId = spProductDetail.spId;
        spuVo.isSp = spProductDetail.isSp;
        // An empty description keeps the default from newEmptySpuVo instead of overwriting it.
        if (!TextUtils.isEmpty(spProductDetail.description)) {
            spuVo.description = spProductDetail.description;
        }
        // category and brand are dereferenced directly, so a non-null detail must carry both.
        spuVo.categoryName = spProductDetail.category.name;
        spuVo.categoryNamePath = spProductDetail.category.namePath;
        spuVo.categoryLevel = spProductDetail.category.level;
        spuVo.categoryIdPath = spProductDetail.category.idPath;
        spuVo.categoryParentId = spProductDetail.category.parentId;
        spuVo.categoryIsLeaf = spProductDetail.category.isLeaf;
        spuVo.spTagId = spProductDetail.category.id;
        spuVo.brandName = spProductDetail.brand.name;
        spuVo.brandOuterId = spProductDetail.brand.brandOuterId;
        spuVo.sourceType = spProductDetail.brand.sourceType;
        spuVo.originPlace = spProductDetail.originName;
        // Only the first SKU gets the UPC, weight, spec and scanned flag. An empty SKU list skips
        // this block.
        if (spuVo.wmProductSkuVos != null && spuVo.wmProductSkuVos.size() > 0) {
            //只更新第一个单品
            spuVo.wmProductSkuVos.get(0).upcCode = spProductDetail.upcCode;
            spuVo.wmProductSkuVos.get(0).weight = spProductDetail.weight;
            spuVo.wmProductSkuVos.get(0).scanned = true;
            spuVo.wmProductSkuVos.get(0).spec = spProductDetail.specifications;
        }
        // wmProductPicVos is read directly, so newEmptySpuVo must supply a non-null list. An empty
        // list gets a new main picture, and otherwise only the first picture's large URL is
        // replaced.
        if (spuVo.wmProductPicVos.size() < 1) {
            // 创建默认的 主图
            WmProductPicVo picVo = new WmProductPicVo();
            picVo.picLargeUrl = spProductDetail.pic;
            spuVo.wmProductPicVos.add(picVo);
        } else {
            // 如果存在 主图，直接修改 url
            if (spuVo.wmProductPicVos.get(0) != null) {
                spuVo.wmProductPicVos.get(0).picLargeUrl = spProductDetail.pic;
            }
        }

        // Runs after all the direct copies above.
        spuVo.setCorrectFromDetail(spProductDetail);
        return spuVo;
    }

    /**
     * 展示菜品图片，卖点特效可用时优先展示特效图
     */
    public static void displayImageWithSellAdvantage(Context context, ImageView imageView,
                                                     @Nullable WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{context, imageView, spuVo}, null, changeQuickRedirect, true, "42ed602c5c540c479083ee92466e9963", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, imageView, spuVo}, null, changeQuickRedirect, true, "42ed602c5c540c479083ee92466e9963");
            return;
        }
        // This overload of dpToPx takes no context, but gives the same 55 dp square as the other
        // loaders.
        int imgSizeInt = DisplayUtil2.dpToPx(55.0F);
        String url = null;
        if (spuVo != null && !CollectionUtil.isEmpty(spuVo.wmProductPicVos)) {
            WmProductPicVo picVo = spuVo.wmProductPicVos.get(0);
            // The effect image is used only when all three checks hold: the picture enables it,
            // the global config is enabled, and its URL is non-empty. For example, an enabled
            // picture with an empty effect URL falls back to picUrl.
            if (picVo.isSpecialEffectEnable()
                && SellAdvantageConfigManager.getInstance().enabled
                && !TextUtils.isEmpty(picVo.specialEffectUrl)) {
                url = picVo.specialEffectUrl;
            } else {
                url = picVo.picUrl;
            }
        }
        ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
        imageRequestBuilder.context = context;
        imageRequestBuilder.fadeIn = true;
        // load is called even when url stays null (no product or no pictures). There is no
        // separate placeholder branch as in displayFoodImage, so only the error holder is set.
        ImageConfig.ImageRequestBuilder loadBuilder = imageRequestBuilder.load(url);
        loadBuilder.errorHolder = Paladin.trace(R.drawable.ic_food_default);
        loadBuilder.size(imgSizeInt, imgSizeInt).into(imageView);
    }

    public static void showRestrictionDialog(@NonNull Activity activity, String content) {
        if (PatchProxy.isSupport(new Object[]{activity, content}, null, changeQuickRedirect, true, "1a692b2238298a4c0e85411b976eb0d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, content}, null, changeQuickRedirect, true, "1a692b2238298a4c0e85411b976eb0d8");
            return;
        }
        // Single-button notice with the "tips" title. No click listener is passed.
        DialogUtils.showSimpleDialog(activity, activity.getString(R.string.tips), content, activity.getString(R.string.yes_i_know), null);
    }

    public static Dialog showChangeDialog(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "dcf4e4c3f9ae8f036b65961c6c88ccaf", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "dcf4e4c3f9ae8f036b65961c6c88ccaf");
        }
        // Confirm-exit dialog for unsaved edits. The dialog is returned so the caller can keep or
        // dismiss it. Only the confirm button finishes the activity, and cancel passes no
        // listener.
        return DialogUtils.showTextDialog(activity, "确认退出", "内容未保存，是否确认退出？", "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }, "取消", null);
    }


    /**
     * Adapts an EditText to the InputValidator contract. The constructor is private, so instances
     * come only from InputValidator.create.
     */
    public static final class EditTextInputValidator extends InputValidator {
        public static ChangeQuickRedirect changeQuickRedirect;

        @NonNull
        public EditText editText;

        private EditTextInputValidator(@NonNull EditText editText) {
            if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "d06a7231f0128b59910c3b48bb3a2d64", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "d06a7231f0128b59910c3b48bb3a2d64");
                return;
            }
            this.editText = editText;
        }

        @Override
        public final String getText() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e801eb7786b259e86001960679fe5db", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e801eb7786b259e86001960679fe5db");
            }
            // Reads the field's current text on every call, so a validation run always sees the
            // latest input.
            return editText.getText().toString();
        }

        @Override
        public final void setError(String error) {
            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "ca23c89667d68acc3590bebb3494ff82", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "ca23c89667d68acc3590bebb3494ff82");
                return;
            }
            // Shows the rule's tips text as the EditText's own error.
            editText.setError(error);
        }

        @Override
        public final void clearError() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1abd761b06382a76ea6438a74249f4c4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1abd761b06382a76ea6438a74249f4c4");
                return;
            }
            // Passing null removes the error shown by setError.
            editText.setError(null);
        }
    }

    /**
     * The contract used by isEditTextLegal(InputValidator, int). getText supplies the value,
     * setError shows the failed rule's tips, and clearError runs when the value is within range.
     */
    public static abstract class InputValidator {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static InputValidator create(@NonNull EditText editText) {
            if (PatchProxy.isSupport(new Object[]{editText}, null, changeQuickRedirect, true, "7a15dcd94bfda5fedd1027b4c9f67c3c", 4611686018427387904L)) {
                return (InputValidator) PatchProxy.accessDispatch(new Object[]{editText}, null, changeQuickRedirect, true, "7a15dcd94bfda5fedd1027b4c9f67c3c");
            }
            // The only factory shown, and it always wraps the given EditText.
            return new EditTextInputValidator(editText);
        }

        public abstract String getText();

        public abstract void setError(String error);

        public abstract void clearError();

    }

    public static boolean isGuideAvailable() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f96a3a53e63712b1642c203170a81ea3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f96a3a53e63712b1642c203170a81ea3");
        }
        // True only when gray module 4 is enabled and the shop is not a retail POI. Either check
        // failing hides the guide.
        return GrayControlService.isModuleEnabled(4) && !PoiLicenseHelper.isRetailPoi();
    }

    /**
     * An input checked by isEditTextLegal through its own names: getInput, showError, hideError.
     */
    public static abstract class EditTextChecker extends InputValidator {

        public abstract String getInput();

        public abstract void showError(String error);

        public abstract void hideError();

        /**
         * Each override forwards to the matching abstract method, so a subclass implements only
         * getInput, showError and hideError.
         */
        @Override
        public String getText() {
            return getInput();
        }

        @Override
        public void setError(String error) {
            // The failed rule's tips text arrives here from isEditTextLegal.
            showError(error);
        }

        @Override
        public void clearError() {
            // Called when the value is within the rule's range.
            hideError();
        }
    }
}
