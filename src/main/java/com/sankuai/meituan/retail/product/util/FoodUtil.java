/*
 * Static helpers for the retail product screens: they show product images, open the category,
 * scan, search, list, attribute and picture pages with the extras each page reads, build JSON
 * strings for product ids and sale-time settings, and check input against stored validation rules.
 * Each scan entry point first asks for the camera permission through PermissionChecker2 and only
 * builds and launches its route inside onGranted, so the launch happens later from that callback.
 * The rule helpers all load the same ValidArg list from SpManager, use the first entry whose code
 * equals the given RULE_CODE_ value, and test that entry's type bits against RULE_MAX_LENGTH and
 * RULE_INTERVAL. The only mutable shared state is the static scanSwitch flag.
 */
package com.sankuai.meituan.retail.product.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.retail.activity.RetailProductsActivity;
import com.sankuai.meituan.retail.common.control.HornConfig;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.quality.ImageLoadMonitor;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.health.HealthAuditManager;
import com.sankuai.meituan.retail.modules.exfood.BaseFoodUploadPicActivity;
import com.sankuai.meituan.retail.modules.exfood.ExFoodCategoryEditActivity;
import com.sankuai.meituan.retail.modules.exfood.FoodCategoryListEditActivity;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValue;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.meituan.retail.modules.food.foodtag.FoodCategoryListActivity;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.TagLabel;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.view.TagStyleHolder;
import com.sankuai.meituan.retail.product.view.TagViewFactory;
import com.sankuai.meituan.retail.sort.view.PagePathResolver;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.RouteRequest;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.DrawerPopupWindow;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import meituan.permission.PermissionHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kept whole by the keep annotation, so the public static members stay reachable under their own
 * names even when nothing in the code calls them directly. The class holds no instance state, and
 * every helper is static.
 */
@Keep
public class FoodUtil {

    /**
     * Values sent under START_MODE to the scan page. MODE_SCAN_NEW_FOOD is used when creating a
     * product and MODE_EDIT_FOOD_OR_FORMAT when editing an existing product or spec. The page
     * reading the extra decides what each value means.
     */
    public static final int MODE_SCAN_NEW_FOOD = 0;
    public static final int MODE_EDIT_FOOD_OR_FORMAT = 1;
    public static final int MODE_GET_UPC = 2;
    public static final int MODE_SCAN_MAGIC_CUBE = 5;

    /**
     * Request codes compared in startFoodScanActivityNew. Only SCAN_REQUEST_CODE_PRODUCT_RETAIL
     * makes the fromProductRetail extra true.
     */
    public static final int SCAN_REQUEST_CODE_PRODUCT_RETAIL = 1;
    public static final int SCAN_REQUEST_CODE_SEARCH = 2;

    /**
     * Extra keys shared with the scan and search pages. The receiving pages must read these exact
     * strings.
     */
    public static final String START_MODE = "startMode";
    public static final String KEY_UPC_CODE = "upcCode";

    /**
     * A request-code style value kept next to the UPC key.
     */
    public static final int CODE_FILLBACK_UPC = 100;

    /**
     * Boolean extra keys for the scan page. POP_CHANGE marks launches from
     * jumpScanActivityPopChange and startFoodScanActivityForResultNew.
     */
    public static final String KEY_IS_FROM_PRODUCT_RETAIL = "fromProductRetail";
    public static final String KEY_IS_FROM_EDIT_TOP_WIDGET = "fromEditTopWidget";
    public static final String POP_CHANGE = "pop_change";

    public static final String KEY_IS_FROM_RELATED_RECOMMEND = "isFromRelatedRecommend";

    // (0:被关闭 1:被打开)
    public static int scanSwitch;



    /**
     * Extra keys for the scan page. INDEX carries the position passed by the edit-mode launchers,
     * and SHOW_MULTI is forced true by the top-widget launcher.
     */
    public static final String KEY_CLICK_CREATE_WAY = "key_click_create_way";
    public static final String INDEX = "index";
    public static final String SHOW_MULTI = "show_multi";

    //上一次创建的商品ID
    public static final String KEY_LAST_CREATED_SPU_ID = "lastCreateSpuId";

    /**
     * Bit flags tested against ValidArg.type with a bitwise and. A type of 3 enables both the
     * length limit and the numeric range. RULE_MAX_LENGTH is read only by the max-length helpers,
     * and RULE_INTERVAL only by the range helpers.
     */
    public static final int RULE_MAX_LENGTH = 1;
    public static final int RULE_INTERVAL = 2;

    /**
     * Rule codes matched against ValidArg.code to choose which stored rule applies to a field. The
     * value 15 is not defined here, so a caller passing it gets the no-rule defaults of each
     * helper.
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
    public static final int RULE_CODE_MAX_WEIGHT =16;
    public static final int RULE_CODE_MAX_SPU_NAME = 17;
    public static final int RULE_CODE_DEFAULT_STOCK =18;


    /**
     * Only the value 1 counts as on. The default 0 and any other number give false.
     */
    public static boolean getScanSwitch() {
        return scanSwitch == 1;
    }

    /**
     * The image comes from the first entry of wmProductPicVos. A null large URL becomes an empty
     * string before loading, so the loader falls back to the placeholder instead of getting null.
     * Both resize and size use the same 55dp square; at density 2.0 that is 110 by 110 pixels. An
     * empty or null picture list sets the default drawable directly and makes no load request.
     */
    public static void displayFoodImage(Context context, WmProductSpuVo foodInfoVo, ImageView imageView) {
        if (foodInfoVo.wmProductPicVos != null && foodInfoVo.wmProductPicVos.size() > 0) {
            String url = foodInfoVo.wmProductPicVos.get(0).getPicLargeUrl();
            if (url == null) url = "";
            final int size = DisplayUtil2.dpToPx(context, 55);
            ImageConfig.ImageRequestBuilder builder = configLoadListener(ImageLoaderConfig.createConfig(), context, url);
            builder.context(context).fadeIn(true).load(url).placeholder(R.drawable.retail_ic_food_default).resize(size, size).size(size, size).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.retail_ic_food_default);
        }
    }

    /**
     * Adds the ImageLoadMonitor success and failure callbacks to the builder and returns the same
     * builder. When isImageLoadResultEnabled returns true, the builder comes back unchanged with
     * no callback attached.
     */
    private static ImageConfig.ImageRequestBuilder configLoadListener(ImageConfig.ImageRequestBuilder builder, final Context context, final String url) {
        if (ImageLoadMonitor.isImageLoadResultEnabled()) {
            return builder;
        }

        return builder.loadCallback(new ImageConfig.LoadCallback() {
            @Override
            public void onSuccess() {
                ImageLoadMonitor.recordLoadSuccess(context, url);
            }

            @Override
            public void onFailure(int errorType, Exception exception) {
                // A failure is recorded twice, once by URL and once by page, both with the same
                // error type and exception.
                ImageLoadMonitor.recordLoadFailure(context, url, exception, errorType);
                ImageLoadMonitor.recordLoadFailureByPage(context, url, exception, errorType);
            }
        });
    }

    /**
     * Unlike the WmProductSpuVo overload, this one attaches no load monitoring callback. A null or
     * empty URL shows the default drawable without starting a load.
     */
    public static void displayFoodImage(Context context, String picUrl, ImageView imageView) {

        if (TextStyleUtils.isEmptyOrNull(picUrl)) {
            imageView.setImageResource(R.drawable.retail_ic_food_default);
        } else {
            final int size = DisplayUtil2.dpToPx(context, 55);
            ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
            builder.context(context).load(picUrl).fadeIn(true).placeholder(R.drawable.retail_ic_food_default).resize(size, size).size(size, size).into(imageView);
        }
    }

    /**
     * 跳转到类目管理
     */
    public static void jump2CategoryManager(Context context, TagValue foodtag, int type, int exSourceType) {
        // The route string depends only on PoiCategoryChecker.isOtherCategory(). Both branches
        // then receive the same extras.
        RouteBuilder route;
        if (PoiCategoryChecker.isOtherCategory()) {
            route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                    "itakeawaybiz://gateway.example/mtf?mtf_page=flap&flap_id=yiyao_product_list&flap_entry=YiyaoProductCategoryManagementPage&moduleName=yiyao_fe_shangjia_flutter");
        } else {
            route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                    "itakeawaybiz://gateway.example/mtf?mtf_page=flap&flap_id=retail_category_management&flap_entry=RetailProductCategoryManagementPage&moduleName=reco_sc_e_flutter");

        }
        // The category tag is sent only when type is 1. It goes both as a Parcelable and as a JSON
        // string inside the mtf_data map, so the target can read it either way. Any other type
        // sends only category_type and the source key.
        route.putInt("category_type", type);
        if (type == 1) {
            route.putParcelable("extra_food_category", foodtag);
            HashMap<String, Object> queryParamsMap = new HashMap<>();
            queryParamsMap.put("extra_food_category", JsonUtils2.toJson10(foodtag));
            route.putSerializable("mtf_data", queryParamsMap);
        }
        route.putInt("InnerTagManagingSourceKey", exSourceType);
        route.launch(context);
    }

    @Deprecated
    public static void intentOldFoodcategoryListActivity(Context context, ArrayList<TagValue> foodCategorys, TagValue foodCategory, int showExCategory) {
        // Starts the old category list activity with the whole category list. The single category
        // is added only when showExCategory is 1.
        Intent intent = new Intent();
        intent.setClass(context, FoodCategoryListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_food_category_list", foodCategorys);
        bundle.putInt("category_type", showExCategory);

        if (showExCategory == 1) {
            bundle.putParcelable("extra_food_category", foodCategory);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * @param showExCategory 1 二级分类管理
     */
    public static void intentFoodcategoryListEditActivity(Context context, int showExCategory, ArrayList<TagValue> foodCategorys
            , TagValue foodCategory) {
        // Delegates with extraCategoryDeletable false, so categories opened through this overload
        // are not marked deletable.
        intentFoodcategoryListEditActivity(context, showExCategory, foodCategorys, foodCategory, false);
    }

    public static void intentFoodcategoryListEditActivity(Context context, int showExCategory, ArrayList<TagValue> foodCategorys
            , TagValue foodCategory, boolean extraCategoryDeletable) {
        Intent intent = new Intent();
        intent.setClass(context, FoodCategoryListEditActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_food_category_list", foodCategorys);
        // A value of 1 sends the chosen category and turns on second-level sorting. Any other
        // value sends only the list and the deletable flag.
        if (showExCategory == 1) {
            bundle.putParcelable("extra_food_category", foodCategory);
            bundle.putBoolean("extra_second_category_sort", true);
        }
        bundle.putBoolean("extra_category_deletable", extraCategoryDeletable);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The scan route is built and launched for a result only inside onGranted, after the camera
     * permission is granted. The same rationale text and key are passed by every scan launcher in
     * this class.
     */
    public static void jumpScanActivity(final Activity activity, final int startMode, final int requestCode) {
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "dj-e8c02f2de7cbac65", false, new PermissionHandler.SimpleCallback() {
            @Override
            public void onGranted() {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/scan/scanfood/new").putInt(START_MODE, startMode).launchForResult(activity, requestCode);
            }
        }, null);
    }

    /**
     * 跳到拍照页
     */
    public static void jumpScanActivityPopChange(final Activity activity, final int startMode, final long productId, final int requestCode) {
        // Same as jumpScanActivity, plus POP_CHANGE set to true and the product id under
        // product_id.
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "dj-e8c02f2de7cbac65", false, new PermissionHandler.SimpleCallback() {
            @Override
            public void onGranted() {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/scan/scanfood/new").putInt(START_MODE, startMode).putBoolean(POP_CHANGE, true).putLong("product_id", productId).launchForResult(activity, requestCode);
            }
        }, null);
    }


    /**
     * @param foodTag  添加类目,类目对象
     */
    public static void startFoodScanActivityNew(final Activity activity, final TagValue foodTag, final boolean isShowMulti, final int requestCode, final boolean isFromRelatedRecommend, final long spuId) {
        // The route is chosen inside the callback, so a change in the medical-shop state before
        // permission is granted is still honoured. The extras always use MODE_SCAN_NEW_FOOD.
        // fromProductRetail is true only when requestCode equals SCAN_REQUEST_CODE_PRODUCT_RETAIL
        // (1). The spu id is sent as text, so 0 arrives as "0".
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "dj-e8c02f2de7cbac65", false, new PermissionHandler.SimpleCallback() {
            @Override
            public void onGranted() {
                // A medical shop opens the health scan page; other shops open the retail new-scan
                // page with the same extras.
                String pagePath = HealthAuditManager.getInstance().isMedicalShop() ? "/health/scan" : "/retail/modules/food/scan/scanfood/new";
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), pagePath)
                        .putParcelable("food_tag", foodTag)
                        .putInt(START_MODE, MODE_SCAN_NEW_FOOD)
                        .putBoolean(SHOW_MULTI, isShowMulti)
                        .putBoolean(KEY_IS_FROM_PRODUCT_RETAIL, requestCode == SCAN_REQUEST_CODE_PRODUCT_RETAIL)
                        .putBoolean(KEY_IS_FROM_RELATED_RECOMMEND, isFromRelatedRecommend)
                        .putString(KEY_LAST_CREATED_SPU_ID, String.valueOf(spuId))
                        .launchForResult(activity, requestCode);
            }
        }, null);
    }

    /**
     * Launches the older scan route without a result, so the caller receives no onActivityResult
     * for it.
     */
    public static void startFoodScanActivity(final Activity activity, final TagValue foodTag) {
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "dj-e8c02f2de7cbac65", false, new PermissionHandler.SimpleCallback() {
            @Override
            public void onGranted() {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/scan/scanfood")
                        .putParcelable("food_tag", foodTag)
                        .putInt(START_MODE, MODE_SCAN_NEW_FOOD)
                        .launch(activity);
            }
        }, null);
    }

    /**
     * Once permission is granted, the calling activity is finished first and then the new scan
     * page is launched. The finishing activity is still used as the launch context.
     */
    public static void finishAfterPermissionGrantedAndStartFoodScanActivityNew(final Activity activity, final TagValue foodTag) {
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "dj-e8c02f2de7cbac65", false, new PermissionHandler.SimpleCallback() {
            @Override
            public void onGranted() {
                activity.finish();
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/scan/scanfood/new")
                        .putParcelable("food_tag", foodTag)
                        .putInt(START_MODE, MODE_SCAN_NEW_FOOD)
                        .launch(activity);
            }
        }, null);
    }

    /**
     * Same order as the new-page variant, finish first and then launch, but it opens the older
     * scan route.
     */
    public static void finishAfterPermissionGrantedAndStartFoodScanActivity(final Activity activity, final TagValue foodTag) {
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "dj-e8c02f2de7cbac65", false, new PermissionHandler.SimpleCallback() {
            @Override
            public void onGranted() {
                activity.finish();
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/scan/scanfood")
                        .putParcelable("food_tag", foodTag)
                        .putInt(START_MODE, MODE_SCAN_NEW_FOOD)
                        .launch(activity);
            }
        }, null);
    }

    /**
     * 新建修改 dynamic E screan for result
     */
    public static void startDynamicNewFoodScanActivityForResultNew(final Activity activity, final long productId, final long spId, final int index) {
        // Asks for the camera permission and, once granted, calls the five-argument overload with
        // isFromEditTopWidget false. That overload runs its own permission check again before
        // launching.
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "dj-e8c02f2de7cbac65", false, new PermissionHandler.SimpleCallback() {
            @Override
            public void onGranted() {
                FoodUtil.startDynamicNewFoodScanActivityForResultNew(activity, productId, spId, index, false);
            }
        }, null);
    }

    /**
     * 商品编辑页顶栏跳转预览
     */
    public static void startDynamicNewFoodScanActivityForResultNew(final Activity activity, final long productId, final long spId, final int index, final boolean isFromEditTopWidget) {
        // Opens the new scan page in edit mode with multi-select forced on. The result arrives
        // with request code 60013, so the caller's onActivityResult must match that number.
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "dj-e8c02f2de7cbac65", false, new PermissionHandler.SimpleCallback() {
            @Override
            public void onGranted() {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/scan/scanfood/new")
                        .putInt(START_MODE, MODE_EDIT_FOOD_OR_FORMAT)
                        .putLong("product_id", productId)
                        .putLong("sp_id", spId)
                        .putBoolean(KEY_IS_FROM_EDIT_TOP_WIDGET, isFromEditTopWidget)
                        .putBoolean(SHOW_MULTI, true)
                        .putInt(INDEX, index)
                        .launchForResult(activity, 60013);
            }
        }, null);
    }

    /**
     * Edit-mode launch of the new scan page with the caller's POP_CHANGE value. The result comes
     * back with request code 100.
     */
    public static void startFoodScanActivityForResultNew(final Activity activity, final long productId, final long spId, final int index, final boolean popChange) {
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "dj-e8c02f2de7cbac65", false, new PermissionHandler.SimpleCallback() {
            @Override
            public void onGranted() {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/scan/scanfood/new")
                        .putInt(START_MODE, MODE_EDIT_FOOD_OR_FORMAT)
                        .putLong("product_id", productId)
                        .putLong("sp_id", spId)
                        .putInt(INDEX, index)
                        .putBoolean(POP_CHANGE, popChange)
                        .launchForResult(activity, 100);
            }
        }, null);
    }

    /**
     * Edit-mode launch of the older scan route, without POP_CHANGE. It also returns with request
     * code 100, so callers cannot tell this launch from startFoodScanActivityForResultNew by
     * request code alone.
     */
    public static void startFoodScanActivityForResult(final Activity activity, final long productId, final long spId, final int index) {
        PermissionChecker2.checkWithAction(activity, new String[]{"Camera"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "dj-e8c02f2de7cbac65", false, new PermissionHandler.SimpleCallback() {
            @Override
            public void onGranted() {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/scan/scanfood")
                        .putInt(START_MODE, MODE_EDIT_FOOD_OR_FORMAT)
                        .putLong("product_id", productId)
                        .putLong("sp_id", spId)
                        .putInt(INDEX, index)
                        .launchForResult(activity, 100);
            }
        }, null);
    }

    /**
     * 调起编辑补充标签
     */
    public static void intentCategoryEditActivity(Context context, TagValue baseTagValue, String parentName, boolean isNew) {
        // Passes 0 as the parent id. Callers without a known parent id therefore send 0.
        intentCategoryEditActivity(context, baseTagValue, 0L, parentName, isNew);
    }

    /**
     * Parent id, parent name and the new flag are always sent. The existing tag is added under
     * product_tag only when editing, that is when isNew is false.
     */
    public static void intentCategoryEditActivity(Context context, TagValue baseTagValue, long parentId, String parentName, boolean isNew) {

        Intent intent = new Intent(context, ExFoodCategoryEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("food_category_parent_id", parentId);
        bundle.putString("food_category_name", parentName);
        bundle.putBoolean("is_new_category", isNew);
        if (isNew) {
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            bundle.putParcelable("product_tag", baseTagValue);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到商品类目帮助页面
     */
    public static void intentFoodHelpActivity(Context context) {
        // Opens the help page through the router with no extras.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/FoodHelpActivity").launch(context);
    }

    /**
     * Opens the picture viewer with the first picture's large URL. A product with no pictures
     * opens nothing.
     */
    public static void intentFoodUploadActivity(Context context, WmProductSpuVo vo) {
        if (vo.wmProductPicVos != null && vo.wmProductPicVos.size() > 0) {

            //有url显示
            PicValue picValue = vo.wmProductPicVos.get(0);
            //跳转浏览
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/foodupload").putString("url", picValue.getPicLargeUrl()).launch(context);
        }
    }

    /**
     * A product with a picture goes to the viewer. Without one, the upload choice popup is shown
     * only when the context is a BaseFoodUploadPicActivity and parentView is not null. In any
     * other case the call does nothing.
     */
    public static void intentFoodUploadActivity(Context context, WmProductSpuVo vo, View parentView, BaseFoodUploadPicActivity.PicTypeListener picTypeListener) {
        if (vo.wmProductPicVos != null && vo.wmProductPicVos.size() > 0) {
            intentFoodUploadActivity(context, vo);
        } else {
            if (context instanceof BaseFoodUploadPicActivity && parentView != null) {
                showFoodUploadPopup((BaseFoodUploadPicActivity) context, vo, parentView, picTypeListener);
            }
        }
    }

    /**
     * A null product shows no popup. An empty picture list is created when missing so the list is
     * never null after the popup opens.
     */
    private static void showFoodUploadPopup(final BaseFoodUploadPicActivity activity, final WmProductSpuVo vo, final View parentView, final BaseFoodUploadPicActivity.PicTypeListener picTypeListener) {

        if (vo == null) {
            return;
        }
        if (vo.wmProductPicVos == null) {
            vo.wmProductPicVos = new ArrayList<>();
        }

        // Three actions plus cancel, shown from the bottom of parentView. Each action first tells
        // the listener its picture source and then starts that source: 2 for the online gallery, 1
        // for the camera, 0 for the album.
        new DrawerPopupWindow(activity)
                .setAction1(TextResources.getString13(R.string.retail_select_from_online_gallery), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != picTypeListener) {
                            picTypeListener.onPicTypeSelected(2,vo);
                        }
                        // The product name is passed to the online gallery.
                        PictureChoiceController.getImageFromOnLineFoodGallery(activity, vo.name);
                    }
                })
                .setAction2(TextResources.getString13(R.string.retail_select_from_take_photo), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != picTypeListener) {
                            picTypeListener.onPicTypeSelected(1, vo);
                        }
                        PictureChoiceController.getImageFromCamera(activity, "dj-63b0c2034a15ea8c");
                    }
                })
                .setAction3(TextResources.getString13(R.string.retail_select_from_photo_album), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != picTypeListener) {
                            picTypeListener.onPicTypeSelected(0, vo);
                        }
                        PictureChoiceController.getImageFromGallery(activity, "dj-183f53d12cfca43d");
                    }
                })
                .setCancelAction(TextResources.getString13(R.string.retail_alert_cancel), null)
                .showAtBottom(parentView);
    }

    public static void intentToSearchFoodActivity(Context context, int sellCode, String ean13, long taskId, long taskGroupId) {
        // With no current store info, qualificationUrl is sent as an empty string.
        PoiInfo poiInfo = RestaurantManager.getCurrentPoiInfo();
        String qualificationUrl = poiInfo != null ? poiInfo.qualificationUrl : "";
        // The scanned code is sent both as the UPC and as the initial keyword. fromTaskCenter is
        // "1" only when taskId is above 0, so taskId 0 gives "0". Both task ids are sent as text,
        // and the result comes back with request code 7.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://gateway.example/mtf?mtf_page=flap&flap_id=retail_product_search&flap_entry=RetailProductSearchPage&moduleName=reco_sc_e_flutter")
                .putInt("status_product", sellCode)
                .putString(KEY_UPC_CODE, ean13)
                .putString("initKeyWord", ean13)
                .putString("fromTaskCenter", taskId > 0 ? "1" : "0")
                .putString("taskID", String.valueOf(taskId))
                .putString("taskGroupID", String.valueOf(taskGroupId))
                .putString("qualificationUrl", qualificationUrl)
                .launchForResult(context, 7);
    }

    public static void intentToExFoodActivity(Activity activity) {
        // Opens the products activity with sell_status 1.
        Intent intent = new Intent();
        intent.setClass(activity, RetailProductsActivity.class);
        intent.putExtra("sell_status", 1);
        activity.startActivity(intent);
    }

    /**
     * Returns without navigating when the activity is null, the category list is null or empty, or
     * the chosen category is null.
     */
    public static void intentToFoodListActivity(Activity activity, int sellCode, TagValue foodCategory, ArrayList<TagValue> foodCategorys, int totalCount, long taskId, long taskGroupId, long activityId) {
        if (activity == null || CollectionUtils2.isEmpty(foodCategorys) || foodCategory == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_food_category", foodCategory);
        bundle.putParcelableArrayList("extra_food_category_list", foodCategorys);
        bundle.putInt("status_product", sellCode);
        bundle.putInt("EXTRA_GET_RTAIL_TOTAL_COUNT", totalCount);
        bundle.putLong("taskId", taskId);
        bundle.putLong("taskGroupId", taskGroupId);
        bundle.putLong("activityId", activityId);
        // The target page path comes from HornConfig.resolveGoodsPageConfig with a new
        // PagePathResolver, so the page is decided by that config at call time.
        RouteRequest route = new RouteRequest(HornConfig.resolveGoodsPageConfig(new PagePathResolver()), bundle);
        route.launch(activity);
    }

    public static void intentToAttrEditActivity(Activity activity, List<AttributeValue> attributeValues) {
        if (activity == null) {
            return;
        }
        // A null list launches the page with no attribute extra. The result returns with request
        // code 1002.
        RouteBuilder route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/attribute");
        if (attributeValues != null) {
            // The cast needs the list to be an ArrayList at runtime. Any other List implementation
            // throws ClassCastException.
            route.putParcelableArrayList("food_attributes_list", (ArrayList<? extends Parcelable>) attributeValues);
        }
        route.launchForResult(activity, 1002);
    }

    /**
     * Builds a JSON array of id strings and skips null entries. Ids 12 and 34 give ["12","34"], an
     * empty list gives [], and a null list gives an empty string instead of [].
     */
    public static String createProductSpuIdStrs(List<WmProductSpuVo> spuVos) {
        if (spuVos == null) {
            return "";
        }
        ArrayList<String> ids = new ArrayList<>();
        for (WmProductSpuVo vo : spuVos) {
            if (vo == null) {
                continue;
            }
            ids.add(String.valueOf(vo.id));
        }
        return new Gson().toJson(ids);
    }

    /**
     * Wraps one id in a JSON array: "56" becomes ["56"], and a null id gives [null].
     */
    public static String createProductSpuIdStrs(String spuId) {
        return new Gson().toJson(new String[]{spuId});
    }

    /**
     * Keeps only the products whose isChecked is true, in their original order, in a new list. The
     * list and its elements must not be null because both are dereferenced.
     */
    public static ArrayList<WmProductSpuVo> getCheckedProducts(List<WmProductSpuVo> productSpuVos) {
        ArrayList<WmProductSpuVo> checkedVos = new ArrayList<>();
        for (WmProductSpuVo vo : productSpuVos) {
            if (vo.isChecked) {
                checkedVos.add(vo);
            }
        }
        return checkedVos;
    }

    /**
     * Collects each label's group name in order. A null argument is treated as an empty list and
     * gives an empty result.
     */
    public static ArrayList<String> createFoodTags(@NonNull List<LabelValue> labelValues) {
        List<LabelValue> labels = labelValues == null ? new ArrayList<LabelValue>() : labelValues;
        ArrayList<String> tags = new ArrayList<>();
        for (LabelValue value : labels) {
            tags.add(value.getGroupName());
        }
        return tags;
    }

    /**
     * Replaces the layout's children with at most the first two tags. A list of five adds two
     * views, and an empty list only clears the layout. tags must not be null because size() is
     * called on it. The margin is 2dp, horizontal padding 4dp and vertical padding 2dp.
     */
    public static void setTagsUIDispaly(Context context, ArrayList<String> tags, int textColor, int drawableColor, FlowLayout tagsRoot) {
        int listSize = tags.size();
        int countLimit = listSize <= 2 ? listSize : 2;
        if (tagsRoot.getChildCount() != 0) {
            tagsRoot.removeAllViews();
        }
        int tagFontSize = context.getResources().getDimensionPixelSize(R.dimen.retail_text_size_little_micro);
        int tagMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        if (!tags.isEmpty()) {
            for (int i = 0; i < countLimit; i++) {
                String tag = tags.get(i);
                int color = context.getResources().getColor(textColor);

                LabelStyle labelStyle = new LabelStyle.Builder(context)
                        .setTextColorRes(textColor)
                        .setBackgroundRes(drawableColor)
                        .setText(tag)
                        .setMargin(tagMargin)
                        .setPaddingHorizontal(tagMargin * 2)
                        .setPaddingVertical(tagMargin)
                        .setTextSize(tagFontSize)
                        .build();
                TextView textView = LabelViewFactory.createTextView(context, labelStyle);
                tagsRoot.addView(textView);
            }
        }
    }

    /**
     * Same clearing logic, but with up to four tags, and a null or empty list only clears the
     * layout. Each label's textSize field is resolved as the text color resource, and its
     * textColor field is passed as the background. Margins are 4dp on top and right and 0 on
     * bottom and left.
     */
    public static void setTagsUIDispaly(Context context, List<TagLabel> tags, FlowLayout tagsRoot) {
        int listSize = CollectionUtils2.isEmpty(tags) ? 0 : tags.size();
        int countLimit = listSize <= 4 ? listSize : 4;
        if (tagsRoot.getChildCount() != 0) {
            tagsRoot.removeAllViews();
        }
        int tagFontSize = context.getResources().getDimensionPixelSize(R.dimen.retail_text_size_little_micro);
        int tagMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        if (!CollectionUtils2.isEmpty(tags)) {
            for (int i = 0; i < countLimit; i++) {
                TagLabel label = tags.get(i);
                int textColor = context.getResources().getColor(label.textSize);

                TagStyleHolder labelStyle = new TagStyleHolder.TagStyleBuilder(context)
                        .setTextColor(textColor)
                        .setBackground(label.textColor)
                        .setText(label.text)
                        .setMarginTop(tagMargin * 2)
                        .setMarginBottom(0)
                        .setMarginLeft(0)
                        .setMarginRight(tagMargin * 2)
                        .setPaddingHorizontal(tagMargin)
                        .setPaddingVertical(tagMargin)
                        .setTextSize(tagFontSize)
                        .build();
                TextView textView = TagViewFactory.createTagView(context, labelStyle);
                tagsRoot.addView(textView);
            }
        }
    }

    /**
     * Checks an already parsed value against the range of the first rule with this code. It
     * returns true only when that rule has the interval flag and the value lies outside the range.
     * When the value is outside, the input text is reset to the nearest bound and the tip is
     * shown; inside the range, the tip is hidden. Every view change is posted to the view's queue,
     * so it runs after this method has returned.
     */
    public static boolean showIllegalHint(final TextView tipView, final TextView inputView, int ruleCode, double newValue) {
        List<ValidArg> validList = SpManager.clearObservers().loadList(ValidArg.class);
        // No rules, or a missing tip or input view, counts as legal and changes no view.
        if (validList == null || validList.isEmpty() || tipView == null || inputView == null) {
            return false;
        }
        for (final ValidArg arg : validList) {
            if (arg.code == ruleCode) {
                boolean isIlleagl = false;
                if ((arg.type & RULE_INTERVAL) != 0) {
                    // With range 1 to 999, the value 1200 is illegal and the input later reads
                    // 999, while 0 resets it to 1.
                    isIlleagl = newValue < arg.regionMin || newValue > arg.regionMax;
                    try {
                        if (isIlleagl) {
                            inputView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (newValue < arg.regionMin) {
                                        inputView.setText(String.valueOf(arg.regionMin));
                                    } else if (newValue > arg.regionMax) {
                                        inputView.setText(String.valueOf(arg.regionMax));
                                    }
                                }
                            });
                            tipView.post(new Runnable() {
                                @Override
                                public void run() {
                                    tipView.setVisibility(View.VISIBLE);
                                    tipView.setText(arg.tips);
                                }
                            });
                        } else {
                            tipView.post(new Runnable() {
                                @Override
                                public void run() {
                                    tipView.setVisibility(View.GONE);
                                }
                            });
                        }
                    } catch (NumberFormatException e) {
                        AppLogger.logThrowableWithTag(e);
                        return false;
                    }
                }

                // A matching rule without the interval flag returns false. The loop never looks at
                // later rules with the same code.
                return isIlleagl;
            }
        }
        return false;
    }

    /**
     * Parses the EditText as a double and checks it against the first matching rule. An
     * out-of-range value is clamped to the nearer bound and the rule's tips are set as the error.
     * An in-range value clears the error. Both updates are posted, so the returned result is known
     * before the view changes.
     */
    public static boolean showEditTextErrorHintIfNecessary(final EditText editText, int ruleCode) {
        List<ValidArg> validList = SpManager.clearObservers().loadList(ValidArg.class);
        if (validList == null || validList.isEmpty() || editText == null) {
            return false;
        }
        for (final ValidArg arg : validList) {
            if (arg.code == ruleCode) {
                boolean isIllegal = false;
                if ((arg.type & RULE_INTERVAL) != 0) {
                    try {
                        final double newValue = Double.parseDouble(editText.getText().toString());
                        isIllegal = newValue < arg.regionMin || newValue > arg.regionMax;
                        if (isIllegal) {
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (newValue < arg.regionMin) {
                                        editText.setText(String.valueOf(arg.regionMin));
                                    } else if (newValue > arg.regionMax) {
                                        editText.setText(String.valueOf(arg.regionMax));
                                    }
                                    editText.setError(arg.tips);
                                }
                            });
                        } else {
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    editText.setError(null);
                                }
                            });

                        }
                    } catch (NumberFormatException e) {
                        AppLogger.logThrowableWithTag(e);
                        // Text that does not parse as a double, such as an empty string or "abc",
                        // counts as illegal. Its error is not set.
                        isIllegal = true;
                    }
                }
                return isIllegal;
            }
        }
        return false;
    }


    /**
     * Unlike the posted variants, this one sets the error synchronously, so it runs on the main
     * thread as marked. It returns true for legal input.
     */
    @MainThread
    public static boolean isEditTextLegal(EditText editText, int ruleCode) {
        List<ValidArg> validList = SpManager.clearObservers().loadList(ValidArg.class);
        if (validList == null || validList.isEmpty()) {
            // No stored rules, no rule with this code, or a rule without the interval flag all
            // count as legal.
            return true;
        }
        for (final ValidArg arg : validList) {
            if (arg.code == ruleCode) {
                boolean isIlleagl = false;
                if ((arg.type & RULE_INTERVAL) != 0) {
                    try {
                        double newValue = Double.parseDouble(editText.getText().toString());
                        isIlleagl = newValue < arg.regionMin || newValue > arg.regionMax;
                        if (isIlleagl) {
                            editText.setError(arg.tips);
                        } else {
                            editText.setError(null);
                        }
                    } catch (NumberFormatException e) {
                        AppLogger.logThrowableWithTag(e);
                        // Text that does not parse, such as an empty field, is treated as legal
                        // here and the error state is left unchanged.
                        return true;
                    }
                }

                return !isIlleagl;
            }
        }
        return true;
    }

    /**
     * Integer version of the range check. It returns true when the text parses as an int inside
     * the range. With range 1 to 99, "50" is valid, "150" sets the error, and "1.5" fails parsing
     * and also sets the error.
     */
    public static boolean isEditTextNumberLegal(EditText editText, int ruleCode) {
        List<ValidArg> validList = SpManager.clearObservers().loadList(ValidArg.class);
        if (validList == null || validList.isEmpty()) {
            return true;
        }

        for (final ValidArg arg : validList) {
            if (arg.code == ruleCode) {
                boolean isValid = false;
                if ((arg.type & RULE_INTERVAL) != 0) {
                    try {
                        int newValue = Integer.parseInt(editText.getText().toString());
                        isValid = newValue >= arg.regionMin && newValue <= arg.regionMax;
                        if (isValid) {
                            editText.setError(null);
                        } else {
                            editText.setError(arg.tips);
                        }
                    } catch (NumberFormatException e) {
                        editText.setError(arg.tips);
                        isValid = false;
                    }

                } else {
                    // A matching rule with no interval flag accepts any text and leaves the error
                    // untouched.
                    isValid = true;
                }
                return isValid;
            }
        }

        return true;
    }

    /**
     * Returns the range maximum of the first non-null rule with this code. Integer.MAX_VALUE means
     * no limit: no rules, no matching rule, or a matching rule without the interval flag.
     */
    public static int getValidRegionMax(int ruleCode) {
        List<ValidArg> validList = SpManager.clearObservers().loadList(ValidArg.class);
        if (validList == null || validList.isEmpty()) {
            return Integer.MAX_VALUE;
        }

        for (ValidArg arg : validList) {
            if (arg != null && arg.code == ruleCode) {
                boolean isValid = (arg.type & RULE_INTERVAL) != 0;
                if (isValid) {
                    return arg.regionMax;
                }
                else {
                    return Integer.MAX_VALUE;
                }
            }
        }

        return Integer.MAX_VALUE;
    }

    /**
     * Replaces every existing input filter on the EditText with a single length filter and returns
     * the limit. It returns 0 and leaves the filters unchanged when no rule applies.
     */
    public static int setEditTextMaxLength(EditText editText, int ruleCode) {
        List<ValidArg> validList = SpManager.clearObservers().loadList(ValidArg.class);
        if (validList == null || validList.isEmpty()) {
            return 0;
        }
        for (ValidArg arg : validList) {
            if (arg.code == ruleCode) {
                if ((arg.type & RULE_MAX_LENGTH) != 0) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(arg.maxLength)});

                    return arg.maxLength;
                }
                // The first rule with this code decides. Without the length flag, the search stops
                // here and later rules with the same code are ignored.
                break;
            }
        }
        return 0;

    }

    /**
     * Same lookup as setEditTextMaxLength without touching any view. A return value of 0 means no
     * length rule applies.
     */
    public static int getTextMaxLength(int ruleCode) {
        List<ValidArg> validList = SpManager.clearObservers().loadList(ValidArg.class);
        if (validList == null || validList.isEmpty()) {
            return 0;
        }
        for (ValidArg arg : validList) {
            if (arg.code == ruleCode) {
                if ((arg.type & RULE_MAX_LENGTH) != 0) {

                    return arg.maxLength;
                }
                break;
            }
        }
        return 0;
    }

    /**
     * Joins the parent and child names with ">": parent "Drinks" and name "Tea" give "Drinks>Tea".
     * Without a parent name only "Tea" is returned, and a null tag gives an empty string.
     */
    public static String createSecondCategoryName(TagValue secondCategory) {
        if (secondCategory == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (!TextStyleUtils.isEmptyOrNull(secondCategory.parentName)) {
            sb.append(secondCategory.parentName).append(">");
        }
        sb.append(secondCategory.name);
        return sb.toString();
    }

    /**
     * Copies the tag's place in the category tree onto the product, changes the product object
     * itself and returns it. The product level is one more than the tag level. A tag of level 2
     * gives level 3, so the tag becomes the second-level tag and its parent the first-level one. A
     * tag of level 1 gives level 2, so the tag is the first-level tag and the second-level fields
     * are cleared to 0 and an empty string.
     */
    public static WmProductSpuVo tag2Spu(@NonNull WmProductSpuVo vo, @NonNull TagValue tag) {
        vo.level = tag.level + 1;
        if (vo.level >= 3) {
            vo.secondTagId = tag.id;
            vo.secondTagName = tag.name;
            vo.tagName = tag.parentName;
            vo.tagId = tag.parentId;
        } else {
            vo.tagId = tag.id;
            vo.tagName = tag.name;
            vo.secondTagId = 0;
            vo.secondTagName = "";
        }
        return vo;
    }

    /**
     * Builds a JSON object string with keys shippingTimeX, batch and tagName. selectProductIDs is
     * added only when shopIds is not null. If a put throws JSONException, the error is printed and
     * the string holds only the keys added before the failure.
     */
    public static String buildFlutterSaleTimeModel(String shippingTime, String shopIds, boolean isNeedNotify, String title) {
        JSONObject json = new JSONObject();
        try {
            json.put("shippingTimeX", shippingTime);
            json.put("batch", isNeedNotify);
            json.put("tagName", title);
            if (shopIds != null) {
                json.put("selectProductIDs", shopIds);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
