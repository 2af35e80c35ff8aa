/*
 * Static helpers for the food (product) management screens. They build Intents with Bundle extras
 * and start the edit, list, search, help and barcode-scan activities, and they render food images
 * and up to two label chips. Validation rules stored as ValidArg records are read to check or
 * limit EditText input, and product lists are turned into ID JSON or checked subsets. The four
 * scan entry points each build an AspectJ JoinPoint from a static part that the static initializer
 * sets up. Each passes it to an advice method that logs "PermissionCheck" and then runs the body
 * that starts ScanFoodActivity. The three rule readers share one lookup: query every ValidArg,
 * take the first whose code matches, then test one bit of its type.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.exfood.ExFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.ExFoodCategoryEditActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.ExFoodListEditActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.FoodCategoryListEditActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.RetailEditFoodAcitivty;
import com.sankuai.wme.wmproduct.food.foodinfo.model.ValidArg;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductLabelVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductPicVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag.FoodCategoryListActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.scan.ScanFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.search.SearchFoodResultActivity;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.wme.utils.ScreenUtils;
import com.sankuai.wme.utils.text.StringUtils;

public class FoodUtil {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit flags tested against ValidArg.type: this bit marks a numeric range rule used by
     * isEditTextLegal, and RULE_MAX_LENGTH marks a length rule; being separate bits, both can be
     * set on one rule (type 3).
     */
    private static final int RULE_INTERVAL = 2;
    private static final int RULE_MAX_LENGTH = 1;

    /**
     * Values compared with ValidArg.code; callers pass one of these as the type or code argument
     * of the rule methods below.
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

    public static final int MODE_SCAN_NEW_FOOD = 0;//进入扫码页面的是用来添加商品的
    public static final int MODE_EDIT_FOOD_OR_FORMAT = 1;//进入扫码页面是用来编辑已有商品的条码的

    /**
     * Request code for the scan page started for result; the caller receives the scanned result in
     * onActivityResult under this code.
     */
    public static final int CODE_FILLBACK_UPC = 100;
    /**
     * Bundle keys shared by the scan launchers for the item index and the start mode.
     */
    public static final String INDEX = "index";
    public static final String START_MODE = "startMode";

    /**
     * Public and mutable, so any code can flip it; getScanSwitch treats exactly 1 as on and every
     * other value, including 0, as off.
     */
    public static int scanSwitch = 0;//0代表开关关闭，1代表开启

    public static boolean getScanSwitch() {
        if (scanSwitch == 1)
            return true;
        else
            return false;
    }

    /**
     * Wraps the static call in a JoinPoint whose this and target are null (static method) and
     * whose arguments are activity and tagVo, then hands it to the advice together with the aspect
     * instance.
     */
    public static void startFoodScanActivity(Activity activity, WmProductTagVo tagVo) {
        JoinPoint jp = Factory.makeJP(startFoodScanJoinPoint, null, null, activity, tagVo);
        startFoodScanActivityAdvice(activity, tagVo,jp, PermissionAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }
    /**
     * Assigned once in the static initializer at the bottom of the class, which runs on class load
     * before any of these wrappers can read it.
     */
    private static final JoinPoint.StaticPart startFoodScanJoinPoint;

    /**
     * Logs the permission check, then runs the real body with the join point; it returns null as
     * its Object result because the body is void.
     */
    private static final Object startFoodScanActivityAdvice(Activity activity, WmProductTagVo tagVo, JoinPoint jp,PermissionAspect aspect, ProceedingJoinPoint pjp) {
        AppLogger.log("PermissionCheck");
        startFoodScanActivityBody(activity, tagVo, pjp);
        return null;
    }

    /**
     * Starts the scan page in add-new-food mode with the tag under "food_tag"; a null tag only
     * logs and starts nothing.
     */
    private static final void startFoodScanActivityBody(Activity activity, WmProductTagVo tagVo, JoinPoint jp) {
        if(tagVo!=null) {
            Intent intent = new Intent(activity, ScanFoodActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("food_tag", tagVo);
            bundle.putInt(START_MODE, MODE_SCAN_NEW_FOOD);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }else {
            AppLogger.log("FoodUtil", "intentEditFoodScanActivity WmProductTagVo is null");
        }
    }

    /**
     * Same JoinPoint-and-advice wrapping as startFoodScanActivity, using its own static part so
     * the join point carries this method's signature.
     */
    public static void finishAfterPermissionGrantedAndStartFoodScanActivity(Activity activity, WmProductTagVo tagVo) {
        JoinPoint jp = Factory.makeJP(finishAfterPermissionJoinPoint, null, null, activity, tagVo);
        finishAfterPermissionAdvice(activity, tagVo,jp, PermissionAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }
    private static final JoinPoint.StaticPart finishAfterPermissionJoinPoint;

    private static final Object finishAfterPermissionAdvice(Activity activity, WmProductTagVo tagVo, JoinPoint jp,PermissionAspect aspect, ProceedingJoinPoint pjp) {
        AppLogger.log("PermissionCheck");
        finishAfterPermissionBody(activity, tagVo, pjp);
        return null;
    }

    /**
     * finish() only marks the caller to be closed, so startActivity from it still works
     * afterwards; the caller is finished even when tagVo is null and nothing is started.
     */
    private static final void finishAfterPermissionBody(Activity activity, WmProductTagVo tagVo, JoinPoint jp) {
        activity.finish();
        if(tagVo!=null) {
            Intent intent = new Intent(activity, ScanFoodActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("food_tag", tagVo);
            bundle.putInt(START_MODE, MODE_SCAN_NEW_FOOD);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }else {
            AppLogger.log("FoodUtil", "intentEditFoodScanActivity WmProductTagVo is null");
        }
    }

    /**
     * Wrapper with the same flow as the two above, keyed to its own static part.
     */
    public static void finishAlwaysAndStartFoodScanActivity(Activity activity, WmProductTagVo tagVo) {
        JoinPoint jp = Factory.makeJP(finishAlwaysJoinPoint, null, null, activity, tagVo);
        finishAlwaysAdvice(activity, tagVo,jp, PermissionAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }
    private static final JoinPoint.StaticPart finishAlwaysJoinPoint;

    private static final Object finishAlwaysAdvice(Activity activity, WmProductTagVo tagVo, JoinPoint jp,PermissionAspect aspect, ProceedingJoinPoint pjp) {
        AppLogger.log("PermissionCheck");
        finishAlwaysBody(activity, tagVo, pjp);
        return null;
    }

    /**
     * Runs the same steps as finishAfterPermissionBody: finish the caller, then start the scan
     * page in add mode if the tag is present.
     */
    private static final void finishAlwaysBody(Activity activity, WmProductTagVo tagVo, JoinPoint jp) {
        activity.finish();
        if(tagVo!=null) {
            Intent intent = new Intent(activity, ScanFoodActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("food_tag", tagVo);
            bundle.putInt(START_MODE, MODE_SCAN_NEW_FOOD);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }else {
            AppLogger.log("FoodUtil", "intentEditFoodScanActivity WmProductTagVo is null");
        }
    }

    /**
     * The int index is boxed with Conversions.intObject because join point arguments are stored as
     * Objects.
     */
    public static void startFoodScanActivityForResult(Activity activity, int index) {
        JoinPoint jp = Factory.makeJP(startFoodScanForResultJoinPoint, null, null, activity, Conversions.intObject(index));
        startFoodScanForResultAdvice(activity, index,jp, PermissionAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }
    private static final JoinPoint.StaticPart startFoodScanForResultJoinPoint;

    private static final Object startFoodScanForResultAdvice(Activity activity, int index, JoinPoint jp,PermissionAspect aspect, ProceedingJoinPoint pjp) {
        AppLogger.log("PermissionCheck");
        startFoodScanForResultBody(activity, index, pjp);
        return null;
    }

    /**
     * Opens the scan page in edit mode, carries the caller's index under INDEX, and expects a
     * result under CODE_FILLBACK_UPC instead of a plain start.
     */
    private static final void startFoodScanForResultBody(Activity activity, int index, JoinPoint jp) {
        Intent intent = new Intent(activity, ScanFoodActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(START_MODE, MODE_EDIT_FOOD_OR_FORMAT);
        bundle.putInt(INDEX, index);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, CODE_FILLBACK_UPC);
    }

    /**
     * Public no-argument constructor; every helper is static, so no instance state exists.
     */
    public FoodUtil() {
    }

    /**
     * 显示商品(菜品)图像
     *
     * @param context    上下文
     * @param foodSpuVo  商品(菜品)数据
     * @param foodImageV 图像View控件
     */
    public static void displayFoodImage(Context context, WmProductSpuVo foodSpuVo, ImageView foodImageV) {
        // Only the first picture is used; no pictures shows the default drawable, while a first
        // picture with an empty URL leaves the view untouched.
        if (foodSpuVo.wmProductPicVos == null || foodSpuVo.wmProductPicVos.size() <= 0) {
            foodImageV.setImageResource(R.drawable.ic_food_default);
        } else {
            String url = foodSpuVo.wmProductPicVos.get(0).picUrl;
            if (!StringUtils.isEmpty(url)) {
                // Stores the URL as the view's tag, then delegates loading to the wmproduct
                // FoodUtil helper of the same name.
                foodImageV.setTag(url);
                com.sankuai.wme.wmproduct.util.FoodUtil.displayFoodImage(context, url, foodImageV);
            }
        }
    }

    /**
     * 显示商品(菜品)图像
     *
     * @param context    上下文
     * @param imageUrl   图像地址
     * @param foodImageV 图像View控件
     */
    public static void displayFoodImage(Context context, String imageUrl, ImageView foodImageV) {
        // An empty or missing URL falls back to the default food drawable; otherwise the URL is
        // tagged on the view and loading is delegated.
        if (StringUtils.isEmpty(imageUrl)) {
            foodImageV.setImageResource(R.drawable.ic_food_default);
        } else {
            foodImageV.setTag(imageUrl);
                com.sankuai.wme.wmproduct.util.FoodUtil.displayFoodImage(context, imageUrl, foodImageV);
        }
    }

    /**
     * 添加或编辑一级菜品分类接口
     *
     * @param context context
     * @param id      一级分类ID
     * @param isAdd   是否新增
     */
    public static void addOrUpdateFoodTag(Context context, long id, boolean isAdd) {
        // Both branches open EditFoodCategoryActivity; only editing adds "food_category_id", so
        // its absence tells the screen it is adding.
        if (isAdd) {
            Intent it = new Intent(context, EditFoodCategoryActivity.class);
            context.startActivity(it);
        } else {
            Intent it = new Intent(context, EditFoodCategoryActivity.class);
            it.putExtra("food_category_id", id);
            context.startActivity(it);
        }
    }

    /**
     * 跳转菜品分类列表界面
     *
     * @param context
     * @param categoryList
     * @param categoryType 菜品分类类型(1:二级菜品列表,0:一级菜品列表)
     */
    public static void intentFoodcategoryListActivity(final Context context,
                                                      ArrayList<WmProductTagVo> categoryList,
                                                      WmProductTagVo foodCategory,
                                                      int categoryType) {
        // categoryType 1 additionally passes the parent category under "extra_food_category"; any
        // other value sends only the list and the type.
        Intent it = new Intent();
        it.setClass(context, FoodCategoryListActivity.class);

        // 传值
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_food_category_list", categoryList);
        bundle.putInt("category_type", categoryType);
        if (categoryType == 1) {
            // 二级菜品分类
            bundle.putParcelable("extra_food_category", foodCategory);
        }
        it.putExtras(bundle);
        context.startActivity(it);
    }

    /**
     * 菜品类目编辑列表界面
     *
     * @param context
     * @param categoryType
     * @param categoryList
     * @param foodCategory
     */
    public static void intentFoodcategoryListEditActivity(Context context, int categoryType, ArrayList<WmProductTagVo> categoryList, WmProductTagVo foodCategory) {
        // The type itself is not sent; second-level sorting is signalled by passing the parent
        // category plus "extra_second_category_sort" true.
        Intent it = new Intent();
        it.setClass(context, FoodCategoryListEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_food_category_list", categoryList);
        // 0标识为1级分类排序。1标识2级分类排序
        if (categoryType == 1) {
            bundle.putParcelable("extra_food_category", foodCategory);
            bundle.putBoolean("extra_second_category_sort", true);
        }
        it.putExtras(bundle);
        context.startActivity(it);
    }


    /**
     * 编辑菜品详情
     *
     * @param activity    Activity
     */
    public static void intentEditFoodManuActivity(Activity activity, WmProductSpuVo wmProductVo) {
        // A null product or activity is logged and ignored; otherwise retail accounts get the
        // retail edit screen and others the normal one.
        if (wmProductVo == null || activity == null) {
            AppLogger.log("FoodUtil", "intentEditFoodManuActivity WmProductSpuVo is null");
            return;
        }
        Intent it;
        if (AccountHelper.isRetail()) {

            it = new Intent(activity, RetailEditFoodAcitivty.class);
        } else {
            it = new Intent(activity, EditFoodAcitivty.class);
        }
        it.putExtra("food_spu", wmProductVo);
        // Edit type 2 marks editing an existing product; intentNewFoodManuActivity sends 1 for a
        // new product.
        it.putExtra("edit_food_type", 2);
        activity.startActivity(it);
    }

    /**
     * 新增菜品详情
     *
     */
    public static void intentNewFoodManuActivity(Context context, WmProductTagVo tagVo) {
        // Delegates with a null barcode, so no "food_upc" extra is added.
        intentNewFoodManuActivity(context, tagVo, null);
    }

    /**
     * 新增菜品详情
     */
    public static void intentNewFoodManuActivity(Context context, WmProductTagVo tagVo, String upccode) {
        // Without a tag the new product has no category, so the call is logged and dropped.
        if (tagVo == null) {
            AppLogger.log("FoodUtil", "intentNewFoodManuActivity WmProductTagVo is null");
            return;
        }
        Intent it = new Intent();
        it.putExtra("food_tag", tagVo);
        // Only null skips the barcode extra; an empty string is still passed as "food_upc".
        if (upccode != null) {
            it.putExtra("food_upc", upccode);
        }
        it.putExtra("edit_food_type", 1);
        // Same retail or normal screen choice as the edit path, with edit type 1 already set.
        if(AccountHelper.isRetail()){

            it.setClass(context, RetailEditFoodAcitivty.class);
        }else{
            it.setClass(context, EditFoodAcitivty.class);
        }

        context.startActivity(it);
    }

    /**
     * 启动二级菜品分类编辑界面(不带parentId的)
     *
     * @param context
     * @param foodTategory
     */
    public static void intentCategoryEditActivity(Context context, WmProductTagVo foodTategory, String name, boolean isAdd) {
        // Uses 0 as the parent id; the name argument is sent as the parent name.
        intentCategoryEditActivity(context, foodTategory, 0, name, isAdd);
    }


    /**
     * 启动二级菜品分类编辑界面(带parentId的)
     *
     * @param context
     * @param foodCategory  当前编辑的菜品分类，更新的时候用到
     * @param foodTategoryId 父级id
     * @param foodTategoryName 父级name
     * @param isAdd  是否新增
     */
    public static void intentCategoryEditActivity(Context context, WmProductTagVo foodCategory, long foodTategoryId, String foodTategoryName, boolean isAdd) {
        // Parent id, parent name and the add flag are always sent; only editing also sends the
        // category being edited under "product_tag".
        Intent it = new Intent(context, ExFoodCategoryEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("food_category_parent_id", foodTategoryId);
        bundle.putString("food_category_name", foodTategoryName);
        bundle.putBoolean("is_new_category", isAdd);
        if (isAdd) {
            it.putExtras(bundle);
            context.startActivity(it);
        } else {
            bundle.putParcelable("product_tag", foodCategory);
            it.putExtras(bundle);
            context.startActivity(it);
        }
    }

    /**
     * 商品管理——》帮助中心
     *
     * @param context 启动者
     */
    public static void intentFoodHelpActivity(Context context) {
        Intent it = new Intent(context, FoodHelpActivity.class);
        context.startActivity(it);
    }

    /**
     * 显示大图
     *
     * @param context   上下文
     * @param foodSpuVo 商品(菜品)数据
     */
    public static void intentFoodUploadActivity(Context context, WmProductSpuVo foodSpuVo) {
        // Opens the large-image page with the first picture's large URL; a product without
        // pictures opens nothing.
        if (foodSpuVo.wmProductPicVos == null || foodSpuVo.wmProductPicVos.size() <= 0) {
            return;
        } else {
            WmProductPicVo wmProductPicVo = foodSpuVo.wmProductPicVos.get(0);
            Intent it = new Intent(context, FoodUploadActivity.class);
            it.putExtra("url", wmProductPicVo.picLargeUrl);
            context.startActivity(it);
        }
    }

    /**
     * 进入搜索页面
     * @param context
     * @param sts  商品状态
     */
    public static void intentToSearchFoodActivity(final Context context,final int sts){
        // Passes the product status filter as an int under "status_product".
        Intent intent = new Intent();
        intent.putExtra("status_product", sts);
        intent.setClass(context, SearchFoodResultActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入外卖商品管理页面
     * @param activity
     */
    public static void intentToExFoodActivity(final Activity activity){
        // Always opens the product management page with status 1.
        Intent intent = new Intent();
        intent.setClass(activity, ExFoodActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("status_product", 1);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void intentToFoodListActivity(Activity activity,int mode,WmProductTagVo selectedFoodTag,ArrayList<WmProductTagVo> foodTagList) {
        // A null activity or a null or empty category list starts nothing; selectedFoodTag is
        // passed as given, even when null.
        if (activity == null || foodTagList == null || foodTagList.size() <= 0) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, ExFoodListEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_food_category", selectedFoodTag);
        bundle.putParcelableArrayList("extra_food_category_list", foodTagList);
        bundle.putInt("status_product",mode);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void intentToAttrEditActivity(Activity activity,WmProductSpuVo wmProductSpuVo){
        if(activity==null){
            return;
        }
        // Sends the product's attribute list through a raw cast to ArrayList and waits for a
        // result under request code 1002; a null product sends no list.
        Intent intent = new Intent(activity,EditFoodAttributesActivity.class);
        if(wmProductSpuVo!=null){
            intent.putParcelableArrayListExtra("food_attributes_list",(ArrayList) wmProductSpuVo.wmProductSpuAttrVos);
        }
        activity.startActivityForResult(intent,1002);
    }

    /**
     * Turns the products' ids into a JSON array of strings, for example ids 12 and 34 give
     * ["12","34"]; an empty list gives "[]" and a null list gives "".
     */
    public static String creatProductSpuIdStrs(List<WmProductSpuVo> spuVoList){
        if(spuVoList == null || spuVoList.size() < 0){
            return "";
        }
        String result = "";

        ArrayList<String> spuIdList = new ArrayList<>();
        for(WmProductSpuVo spuVo : spuVoList){
            spuIdList.add(String.valueOf(spuVo.id));
        }
        result = new Gson().toJson(spuIdList);

        return result;
    }

    /**
     * Returns a new list of the entries whose isChecked is true, in input order; the input list is
     * not changed.
     */
    public static ArrayList<WmProductSpuVo> getCheckedProducts(List<WmProductSpuVo> list){
        ArrayList<WmProductSpuVo> result = new ArrayList<>();
        for (WmProductSpuVo productSpuVo:list){
            if (productSpuVo.isChecked){
                result.add(productSpuVo);
            }
        }
        return result;
    }

    /**
     * 根据List<WmProductLabelVo>生成ArrayList<String></>
     * @param foodGroupList
     * @return
     */
    public static ArrayList<String> createFoodTags(List<WmProductLabelVo> foodGroupList) {
        // A null list is treated as empty, giving an empty result; otherwise each label's
        // groupName is copied in order.
        if (foodGroupList == null) {
            foodGroupList = new ArrayList<>();
        }
        ArrayList<String> tags = new ArrayList<>();
        for (WmProductLabelVo tag : foodGroupList) {
            tags.add(tag.groupName);
        }
        return tags;
    }

    /**
     * 添加菜品搜索Tag
     * @param context  上下文
     * @param tags  tag信息
     * @param textSizeResId   字体大小
     * @param textColorResId  字体颜色
     * @param flowLayout  FlowLayout 控件
     */
    public static void setTagsUIDispaly(final Context context,final ArrayList<String> tags,
                                     final int  textColorResId,final int textSizeResId,FlowLayout flowLayout){
        // Clears earlier chips first so repeated calls do not stack labels, then adds at most the
        // first two tags; for example five tags give two chips and one tag gives one.
        int length = tags.size();
        if (flowLayout.getChildCount() != 0) {
            flowLayout.removeAllViews();
        }
        // Text size always comes from R.dimen.text_size_little_micro; the spacing unit is 2dp
        // converted to pixels for the current screen density.
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_little_micro);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());

        if (tags != null && tags.size() > 0) {
            //只取前两个
            if (tags.size() > 2) {
                length = 2;
            }
            for (int i = 0; i < length; i++) {
                String text = tags.get(i);
                // getColor turns the color resource id into a color value, which is what gets
                // stored in textColorRes.
                int textColor = context.getResources().getColor(textColorResId);
                LabelStyle.Builder builder = new LabelStyle.Builder(context);
                builder.textColorRes = textColor;
                // The argument named textSizeResId is assigned to the builder's backgroundRes.
                builder.backgroundRes = textSizeResId;
                builder.text = text;
                // Margin and vertical padding use one unit and horizontal padding uses two, so
                // 2dp, 4dp and 2dp before density scaling.
                LabelStyle.Builder paddedBuilder = builder.setMargin(padding);
                paddedBuilder.paddingHorizontal = padding * 2;
                paddedBuilder.paddingVertical = padding;
                paddedBuilder.textSize = textSize;
                LabelStyle style = paddedBuilder.build();
                View view = LabelViewFactory.createTextView(context, style);
                flowLayout.addView(view);
            }
        }
    }

    /**
     * Returns true when no rules are stored, when no rule has this code, or when the first
     * matching rule lacks the range bit; only that first matching rule is looked at.
     */
    public static boolean isEditTextLegal(EditText editText ,int type) {
        boolean result = true;
        // Reads every stored ValidArg on each call; nothing is cached between calls.
        List<ValidArg> argList = PersistenceManager.getInstance().queryAll(ValidArg.class);
        if (argList == null || argList.size() == 0) {
            return result;
        }
        for (ValidArg arg : argList) {
            if (arg.code != type) {
                continue;
            } else {
                if ((arg.type & RULE_INTERVAL) != 0) {
                    try {
                        // Text that is not a number, such as an empty field, throws here; the
                        // catch leaves result true and the error state unchanged.
                        double check = Double.parseDouble(editText.getText().toString());
                        // The range is inclusive, for example with min 0 and max 100 an input of
                        // 100 passes and 150 shows the rule's tips and returns false.
                        if (check < arg.regionMin || check > arg.regionMax) {
                            editText.setError(arg.tips);
                            result = false;
                            break;
                        } else {
                            //此情况表示输入值并未逾矩
                            editText.setError(null);
                            result = true;
                            break;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // 只检查第一条匹配的规则
                break;
            }
        }
        return result;

    }


    /**
     * Replaces every existing input filter on the field with one LengthFilter from the first
     * matching rule, returning that length; no rule or no length bit returns 0 and leaves the
     * filters as they were.
     */
    public static int setEditTextMaxLength(EditText editText, int code) {

        int ret = 0;
        List<ValidArg> argList = PersistenceManager.getInstance().queryAll(ValidArg.class);
        if (argList == null || argList.size() == 0) {
            return ret;
        }

        for (ValidArg arg : argList) {
            if (arg.code != code) {
                continue;
            } else {
                if ((arg.type & RULE_MAX_LENGTH) != 0) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(arg.maxLength)});
                    ret = arg.maxLength;
                }
                break;
            }
        }
        return ret;
    }

    /**
     * 获得文本输入框的最大值
     * @param code  对应ValidArg中的code值
     * @return  返回的是最大值:int
     */
    public static int getTextMaxLength(int code) {

        // Same lookup as setEditTextMaxLength without touching any view; 0 means no length rule
        // was found.
        int ret = 0;
        List<ValidArg> argList = PersistenceManager.getInstance().queryAll(ValidArg.class);
        if (argList == null || argList.size() == 0) {
            return ret;
        }

        for (ValidArg arg : argList) {
            if (arg.code != code) {
                continue;
            } else {
                if ((arg.type & RULE_MAX_LENGTH) != 0) {
                    ret = arg.maxLength;
                }
                break;
            }
        }
        return ret;
    }

    /**
     * 创建二级分类名字
     * @param wmProductTagVo 数据结构类
     * @return 拼接的二级分类名字
     */
    public static String createSecondCategoryName(WmProductTagVo wmProductTagVo){
        // A non-empty parent name is joined with ">", for example parent "Drinks" and name "Tea"
        // give "Drinks>Tea"; otherwise only the name is returned.
        String result;
        StringBuilder stringBuilder = new StringBuilder();
        if(!StringUtils.isEmpty(wmProductTagVo.parentName)){
            stringBuilder.append(wmProductTagVo.parentName).append(">");
        }
        stringBuilder.append(wmProductTagVo.name);
        result = stringBuilder.toString();
        return result;
    }

    /**
     * Changes the given spu in place and returns it. Its level is one below the tag, for example a
     * level 2 tag gives level 3, where the tag becomes the second-level category and its parent
     * the first. A level 1 tag gives level 2, where the tag is the first-level category and the
     * second-level fields are cleared to 0 and "".
     */
    public static WmProductSpuVo tag2Spu(WmProductSpuVo spu,WmProductTagVo tag){
        spu.level = tag.level + 1;
        if(spu.level >= 3){
            spu.secondTagId = tag.id;
            spu.secondTagName = tag.name;
            spu.tagId = tag.parentId;
            spu.tagName = tag.parentName;
        }else {
            spu.tagId = tag.id;
            spu.tagName = tag.name;
            spu.secondTagId = 0;
            spu.secondTagName = "";
        }
        return spu;
    }

    // 权限检查切面使用的连接点
    static {
        // Runs once on class load and builds one static part per wrapped method. Each describes a
        // method-execution with the declaring class, parameter types and names, and a void return,
        // so every JoinPoint reports the matching public method.
        Factory factory = new Factory("FoodUtil.java", FoodUtil.class);
        startFoodScanJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startFoodScanActivity",
                        "com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil",
                        "android.app.Activity:com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo",
                        "activity:tagVo", "", "void"), 201);
        finishAfterPermissionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "finishAfterPermissionGrantedAndStartFoodScanActivity",
                        "com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil",
                        "android.app.Activity:com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo",
                        "activity:tagVo", "", "void"), 216);
        finishAlwaysJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "finishAlwaysAndStartFoodScanActivity",
                        "com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil",
                        "android.app.Activity:com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo",
                        "activity:tagVo", "", "void"), 232);
        startFoodScanForResultJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startFoodScanActivityForResult",
                        "com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil", "android.app.Activity:int",
                        "activity:index", "", "void"), 250);
    }
}
