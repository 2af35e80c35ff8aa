/*
 * Static helpers for the retail product screens. They work out the SP link state from three
 * product models, build a product title from ordered rules and shorten it to 30 characters, and
 * assemble correction and reporting payloads as Gson JSON. They also check and convert input text,
 * load images, place popups, and pass sell, delete, recover, audit and listing requests to
 * WMNetwork services with a subscriber supplied by the caller. Nearly every method first asks
 * PatchProxy whether changeQuickRedirect redirects the call; if so, it returns the dispatched
 * result and skips its own body. A title is built by generateProductName through buildTitleByRule,
 * which falls back to buildLimitedTitle, and getRuleFieldValue turns each rule field into a
 * product value. The class's own static state is changeQuickRedirect and initState, which is set
 * to 1 when the class loads.
 */
package com.sankuai.meituan.retail.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailStoreInfo;
import com.sankuai.meituan.retail.domain.service.IMFoodSelectService;
import com.sankuai.meituan.retail.model.SubmitAuditResultVo;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retail.modules.exfood.correct.data.CorrectReqModel;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleRule;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SpecValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightValueData;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveCorrectReqData;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveCorrectionSingleItemData;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveSpuReqData;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.modules.exfood.view.model.TitleRuleComparator;
import com.sankuai.meituan.retail.modules.exfood.view.model.TitleRuleWeightComparator;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.StringUtils2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * 商品功能模块的工具类
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class ProductUtil {
    // Passed to PatchProxy.isSupport and accessDispatch at the top of most methods, where it
    // decides whether a call runs the body shown or the dispatched replacement. It is public and
    // non-final, so it can be assigned from outside the class.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 不是sp的商品
     */
    public static final int SP_TYPE_NONE = 0;
    // The _ALT and plain names share values: SP_TYPE_ONE and SP_TYPE_ONE_ALT are both 1, and the
    // two TWO constants are both 2. So a comparison against either name gives the same result, and
    // the getSpState overloads return the STATE_*_ALT constants, which carry these same values.
    public static final int SP_TYPE_ONE_ALT = 1;
    public static final int SP_TYPE_TWO_ALT = 2;
    public static final int SP_TYPE_ONE = 1;
    public static final int SP_TYPE_TWO = 2;
    /**
     * 默认的创建sku类型
     */
    public static final int DEFAULT_SKU_TYPE = 2;
    /**
     * 风味
     */
    public static final String FLAVOUR_KEY = "flavour";
    /**
     * sp名称
     */
    public static final String SP_NAME_KEY = "spName";
    /**
     * 产地
     */
    public static final String ORIGIN_NAME_KEY = "originName";
    /**
     * 品牌
     */
    public static final String BRAND_NAME_KEY = "brandName";
    /**
     * 规格
     */
    public static final String SPEC_KEY = "spec";
    // 商品限制最大数
    public static final int MAX_VALUE_LIMIT = 200000;
    // 启用状态
    public static final int FLAG_ENABLED = 1;
    // 标签最大数
    public static final int MAX_LIST_SIZE = 10;
    // Generic values 0, 1 and 2. STATE_ONE_ALT and STATE_TWO_ALT below repeat 1 and 2, and those
    // two are the labels that the getSpState switches use as cases and return values.
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    // Used as a plain delimiter by joinWithComma and as a regular expression by parsePicValues
    // (String.split) and getCategoryPath (replaceAll). A comma has no special meaning in a regex,
    // so both uses match it literally.
    public static final String COMMA_SEPARATOR = ",";

    public static final String NULL_POI_ID_KEY = "NULL_WmPoiId";

    public static int initState;

    public static final int RULE_ZERO = 0;
    public static final int RULE_ONE = 1;

    public static final int PRIORITY_ZERO = 0;
    public static final int PRIORITY_ONE = 1;

    public static final int PRIORITY_ONE_ALT = 1;

    public static final int DEFAULT_PAGE_SIZE = 8;
    // Upper bound for generated titles, measured with String.length. generateProductName returns
    // the full rule title only when it has 30 or fewer characters. Otherwise buildLimitedTitle
    // drops rules until the joined text fits or a single part is left.
    public static final int TITLE_MAX_LENGTH = 30;
    public static final String SPACE_SEPARATOR = " ";
    // Placeholder brand text. getBrandName returns it when the detail has no brand name.
    // getRuleFieldValue blanks a brand equal to it, so this placeholder is left out of generated
    // titles.
    public static final String OTHER_BRAND_NAME = "其他品牌";
    public static final int STATE_ONE_ALT = 1;
    public static final int STATE_TWO_ALT = 2;

    static {
        // Runs once when the class is loaded: it registers the class with Paladin.record under its
        // fixed id and then sets initState to 1.
        Paladin.record(-9135496172891895678L);
        initState = 1;
    }
    /**
     * 获取商品sp关联状态
     *
     * @param productSpuVo 商品详情
     * @return 商品sp关联状态
     */
    private static int getSpState(WmProductSpuVo productSpuVo) {
        // If PatchProxy.isSupport reports that changeQuickRedirect handles this method, the
        // Integer from accessDispatch is unboxed and returned and the body is skipped. Most
        // methods below open with the same guard.
        if (PatchProxy.isSupport(new Object[]{productSpuVo}, null, changeQuickRedirect, true, "0203ce60462d1af2a0b5af2459afe7ba", 4611686018427387904L)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{productSpuVo}, null, changeQuickRedirect, true, "0203ce60462d1af2a0b5af2459afe7ba")).intValue();
        }
        // A zero spId means no SP link, so isSp is not read in that case even when it holds 1 or
        // 2.
        if ((productSpuVo == null || productSpuVo.spId == 0)) {
            return SP_TYPE_NONE;
        }
        switch (productSpuVo.isSp) {
            case STATE_ONE_ALT:
                return STATE_ONE_ALT;
            case STATE_TWO_ALT:
                return STATE_TWO_ALT;
            default:
                return SP_TYPE_NONE;
        }
    }

    /**
     * 获取商品sp关联状态
     *
     * @param editProductValue 商品详情
     * @return 商品sp关联状态
     */
    public static int getSpState(RetailEditProductValueData editProductValue) {
        if (PatchProxy.isSupport(new Object[]{editProductValue}, null, changeQuickRedirect, true, "1d9a1435bbbf5d5adc9ab5cfb717c488", 4611686018427387904L)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{editProductValue}, null, changeQuickRedirect, true, "1d9a1435bbbf5d5adc9ab5cfb717c488")).intValue();
        }

        if ((editProductValue == null || editProductValue.getSpId() == 0)) {
            return SP_TYPE_NONE;
        }
        switch (editProductValue.getIsSp()) {
            case STATE_ONE_ALT:
                return STATE_ONE_ALT;
            case STATE_TWO_ALT:
                return STATE_TWO_ALT;
            default:
                return SP_TYPE_NONE;
        }
    }

    /**
     * 获取商品sp关联状态
     *
     * @param editProductValue 商品详情
     * @return 商品sp关联状态
     */
    public static int getSpState(RetailEditProductValueDataNew editProductValue) {
        if (PatchProxy.isSupport(new Object[]{editProductValue}, null, changeQuickRedirect, true, "cca25f9d6a94fcf0d86889b00e59b538", 4611686018427387904L)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{editProductValue}, null, changeQuickRedirect, true, "cca25f9d6a94fcf0d86889b00e59b538")).intValue();
        }
        if (editProductValue == null || editProductValue.getSpId() == 0) {
            return SP_TYPE_NONE;
        }
        switch (editProductValue.getIsSp()) {
            case STATE_ONE_ALT:
                return STATE_ONE_ALT;
            case STATE_TWO_ALT:
                return STATE_TWO_ALT;
            default:
                return SP_TYPE_NONE;
        }
    }

    /**
     * 获取当前单sku的对象，可能为空
     * @param target 待解析对象
     */
    private static SkuValueData getSingleSku(RetailEditProductValueData target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "dc73b2858f6fe1fb0c14cf39c7f03458", 4611686018427387904L)) {
            return ((SkuValueData)PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "dc73b2858f6fe1fb0c14cf39c7f03458"));
        }
        if (target == null || target.getSkus() == null || target.getSkus().isEmpty()) {
            return null;
        }
        return target.getSkus().get(0);
    }


    /**
     * 获取当前单sku的规格
     */
    public static SpecValueData getSingleSkuSpec(RetailEditProductValueData target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "c0ac72dd8fa93ffede12f202c789be82", 4611686018427387904L)) {
            return ((SpecValueData)PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "c0ac72dd8fa93ffede12f202c789be82"));
        }
        if (target == null || target.getSkus() == null || target.getSkus().isEmpty()) {
            return null;
        }
        return target.getSkus().get(0).getSpec();
    }


    /**
     * 获取当前单sku的重量
     */
    public static WeightValueData getSingleSkuWeight(RetailEditProductValueData target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "029b1fa022f38e3ee05ff7f32623ee73", 4611686018427387904L)) {
            return ((WeightValueData)PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "029b1fa022f38e3ee05ff7f32623ee73"));
        }
        if (target == null || target.getSkus() == null || target.getSkus().isEmpty()) {
            return null;
        }
        return target.getSkus().get(0).getWeight();
    }
    /**
     * 生成商品名称
     * 根据规则+产品配置信息生成商品名称
     */
    public static String generateProductName(RetailEditProductValueData value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "8ac274903ba604dcb135054193f5a567", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "8ac274903ba604dcb135054193f5a567"));
        }

        if (value == null || value.getTitle() == null || value.getTitle().getRule() == null) {
            return "";
        }
        String productName = buildTitleByRule(value);
        if (productName.length() <= TITLE_MAX_LENGTH) {
            return productName;
        }
        return buildLimitedTitle(value);
    }

    /**
     * 根据标题排序规则生成标题
     */
    private static String buildTitleByRule(RetailEditProductValueData value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "14afeaea3db14986d6127e73ed1b53ab", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "14afeaea3db14986d6127e73ed1b53ab"));
        }
        if (value == null || value.getTitle() == null || value.getTitle().getRule() == null) {
            return "";
        }
        // The state comes from getSpState, so a product with spId 0 does not take this branch even
        // when isSp is 1.
        if (getSpState(value) == SP_TYPE_ONE) {
            return value.getSpName().getValue();
        } else {
            List<TitleRule> sortRules = value.getTitle().getRule();
            // Unlike buildLimitedTitle, this sorts the list returned by getRule() directly rather
            // than a copy of it.
            Collections.sort(sortRules, new TitleRuleComparator());
            List<String> results = new ArrayList<>();
            for (TitleRule item : sortRules) {
                String result = getRuleFieldValue(value, item.getField());
                // Skipping empty values keeps doubled spaces out of the joined text; trim only
                // removes leading and trailing whitespace.
                if (!TextStyleUtils.isEmptyOrNull(result)) {
                    results.add(result);
                }
            }
            String dispName = TextUtils.join(SPACE_SEPARATOR, results).trim();
            return dispName;
        }
    }

    /**
     * 通过规则生成指定长度内的标题，规则中的优先级影响去掉的先后顺序
     */
    private static String buildLimitedTitle(RetailEditProductValueData value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "69dd1745bc6c45397b6effa559fdec4c", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "69dd1745bc6c45397b6effa559fdec4c"));
        }
        if (value == null || value.getTitle() == null || value.getTitle().getRule() == null) {
            return "";
        }
        if (getSpState(value) == SP_TYPE_ONE) {
            return value.getSpName().getValue();
        }
        TitleRuleComparator comparator = new TitleRuleComparator();
        TitleRuleWeightComparator weightComparator = new TitleRuleWeightComparator();
        List<TitleRule> rules = new ArrayList<>(value.getTitle().getRule());
        List<String> results = new ArrayList<>();
        // Sorts a copy of the product's rule list, so the product's own list is not changed
        // here.
        Collections.sort(rules, comparator);
        for (TitleRule item : rules) {
            String result = getRuleFieldValue(value, item.getField());
            if (!TextStyleUtils.isEmptyOrNull(result)) {
                results.add(result);
            }
        }
        // Both size checks stop the loop before the last rule or the last non-empty part is
        // removed, so shortening never reduces the title to nothing. The result can still be
        // longer than 30 characters when one long part remains. Each pass removes exactly one
        // rule, so there are at most rules.size() - 1 passes.
        while (rules.size() > 1 && results.size() > 1 && TextUtils.join(SPACE_SEPARATOR, results).trim().length() > TITLE_MAX_LENGTH) {
            // The weight order only chooses which rule to drop: whichever sorts first under
            // TitleRuleWeightComparator is removed.
            Collections.sort(rules, weightComparator);
            // This removes from the copy only, so the product's own rules are kept for later
            // titles.
            rules.remove(0);
            // The weight sort just reordered the copy, so it is sorted back with the display
            // comparator; without this, the rebuilt parts would come out in weight order.
            Collections.sort(rules, comparator);
            // The parts are rebuilt from the remaining rules. If the dropped rule had an empty
            // value, the text does not get shorter and the loop simply runs another pass.
            results.clear();
            for (TitleRule item : rules) {
                String result = getRuleFieldValue(value, item.getField());
                if (!TextStyleUtils.isEmptyOrNull(result)) {
                    results.add(result);
                }
            }
        }
        return TextUtils.join(SPACE_SEPARATOR, results).trim();
    }

    /**
     * 转为字符串，null时返回空串
     */
    public static String toStringOrEmpty(CharSequence name) {
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, "a8e7175277c8ae8591aaebb5e4846ec6", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, "a8e7175277c8ae8591aaebb5e4846ec6"));
        }
        return name == null ? "" : name.toString();
    }

    /**
     * An SP product has a non-zero spId and isSp 1, the same rule as isSpProduct.
     */
    public static boolean isPositiveFlag(long spId, int isSp) {
        return spId != 0 && isSp == 1;
    }

    /**
     * 判断是否是sp对象
     */
    private static boolean isSpProduct(RetailEditProductValueData editProduct) {
        if (PatchProxy.isSupport(new Object[]{editProduct}, null, changeQuickRedirect, true, "2abe8ba9d3718016419a2a0453a1ded1", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProduct}, null, changeQuickRedirect, true, "2abe8ba9d3718016419a2a0453a1ded1"));
        }

        if (editProduct == null || editProduct.getSpId() == 0 || editProduct.getIsSp() != 1) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否是sp对象
     */
    private static boolean isSpProduct(RetailEditProductValueDataNew editProduct) {
        if (PatchProxy.isSupport(new Object[]{editProduct}, null, changeQuickRedirect, true, "b5ee20931a36a0c9b75afdabc8c825e1", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProduct}, null, changeQuickRedirect, true, "b5ee20931a36a0c9b75afdabc8c825e1"));
        }

        if (editProduct == null || editProduct.getSpId() == 0 || editProduct.getIsSp() != 1) {
            return false;
        }
        return true;
    }

    /**
     * 判断字符串是否未超过标题最大长度
     */
    public static boolean isWithinTitleLength(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "349a19fab0c154e4d01c1fbf83b591dc", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "349a19fab0c154e4d01c1fbf83b591dc"));
        }
        return value.length() <= TITLE_MAX_LENGTH;
    }

    /**
     * 根据规则名称获取对应的商品字段
     */
    private static String getRuleFieldValue(RetailEditProductValueData editProduct, String ruleName) {
        if (PatchProxy.isSupport(new Object[]{editProduct, ruleName}, null, changeQuickRedirect, true, "5265be496083a6adb9ecaaa76c56b8aa", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{editProduct, ruleName}, null, changeQuickRedirect, true, "5265be496083a6adb9ecaaa76c56b8aa"));
        }

        if (editProduct == null || TextStyleUtils.isEmptyOrNull(ruleName)) {
            return "";
        }
        String value = "";
        switch (ruleName) {
            case SP_NAME_KEY:
                if (editProduct.getSpName() != null) {
                    value = editProduct.getSpName().getValue();
                }
                break;
            case ORIGIN_NAME_KEY:
                if (editProduct.getOriginName() != null) {
                    value = editProduct.getOriginName().getValue();
                }
                break;
            case BRAND_NAME_KEY:
                if (editProduct.getBrand() != null) {
                    value = editProduct.getBrand().getValue().getName();
                }
                // The placeholder brand is turned into "", so the title builders skip it like any
                // missing value.
                if (!TextUtils.isEmpty(value) && OTHER_BRAND_NAME.equals(value)) {
                    value = "";
                }
                break;
            case FLAVOUR_KEY:
                if (null != editProduct.getFlavour()) {
                    value = editProduct.getFlavour().getValue();
                }
                break;
            case SPEC_KEY:
                if (null != editProduct.getSkus()) {
                    // With more than one SKU there is no spec part, and with zero SKUs the value
                    // also stays "". Only exactly one SKU with a non-null spec contributes.
                    if (editProduct.getSkus().size() > 1)
                        value = "";
                    else if (editProduct.getSkus().size() == 1) {
                        SkuValueData skuValueData = editProduct.getSkus().get(0);
                        if (null != skuValueData.getSpec()) {
                            value = skuValueData.getSpec().getValue();
                        }
                    }
                }

                break;
        }
        return value;
    }

    // Copies the map into a TreeMap ordered by StringComparator, that is, by the natural String
    // order of the keys. Null or empty input returns null, not an empty map. Example: {b=2, a=1}
    // comes back iterating a and then b.
    private static Map<String, String> sortMap(Map<String, String> productMap) {
        if (PatchProxy.isSupport(new Object[]{productMap}, null, changeQuickRedirect, true, "29e0b41b64bba667198ce6b604b4ba73", 4611686018427387904L)) {
            return ((Map<String, String>)PatchProxy.accessDispatch(new Object[]{productMap}, null, changeQuickRedirect, true, "29e0b41b64bba667198ce6b604b4ba73"));
        }
        if (productMap == null || productMap.isEmpty()) {
            return null;
        }
        Map<String, String> sortedMap = new TreeMap<>(
                new StringComparator());
        sortedMap.putAll(productMap);
        return sortedMap;
    }

    // Returns the text before the first separator match. The whole string comes back when the
    // separator is empty or splitting yields no pieces, and "" comes back for null input. The
    // separator is a regular expression for String.split. Example: ("6901,6902", ",") gives
    // "6901"; (",6901", ",") gives "" because split keeps a leading empty field; (",", ",")
    // returns "," because the array is empty.
    public static String getFirstSegment(String upccode, String separator) {
        if (PatchProxy.isSupport(new Object[]{upccode, separator}, null, changeQuickRedirect, true, "56fe5c85fa466b0b3d1c399590f2feb9", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{upccode, separator}, null, changeQuickRedirect, true, "56fe5c85fa466b0b3d1c399590f2feb9"));
        }
        if (upccode == null) {
            return "";
        }
        if (TextUtils.isEmpty(separator)) {
            return upccode;
        }
        String[] items = upccode.split(separator);
        if (items == null || items.length < 1) {
            return upccode;
        }
        return items[0];
    }

    // Turns a comma-separated category namePath into a path joined by ">": for example,
    // "Food,Snacks,Chips" becomes "Food>Snacks>Chips". A null detail, a null category or an empty
    // path gives "".
    public static String getCategoryPath(SpProductDetail spProductDetail) {
        if (PatchProxy.isSupport(new Object[]{spProductDetail}, null, changeQuickRedirect, true, "5e41e12ab26eae69aa2420dcb61415c8", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{spProductDetail}, null, changeQuickRedirect, true, "5e41e12ab26eae69aa2420dcb61415c8"));
        }
        if (spProductDetail == null || spProductDetail.category == null) {
            return "";
        }
        if (!TextUtils.isEmpty(spProductDetail.category.namePath)) {
            return spProductDetail.category.namePath.replaceAll(COMMA_SEPARATOR, ">");
        }
        return "";
    }


    /**
     * 用于在指定位置显示PopupWindow
     *
     * @param offerYPX 要偏移的y偏移量
     * @param anchor 针对哪个view显示气泡
     */
    public static void showPopupWindow(PopupWindow window, int offerYPX, View anchor) {
        // In void methods, a redirect runs the dispatched call and returns without running the
        // body.
        if (PatchProxy.isSupport(new Object[]{window, Integer.valueOf(offerYPX), anchor}, null, changeQuickRedirect, true, "1cf91c2d0eef4c9e1182d6f9f72e060c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{window, Integer.valueOf(offerYPX), anchor}, null, changeQuickRedirect, true, "1cf91c2d0eef4c9e1182d6f9f72e060c");
            return;
        }
        if (window == null || anchor == null) {
            return;
        }

        Context context = anchor.getContext();

        int[] anchorLocxy = new int[2];
        // getLocationOnScreen fills x and then y in screen pixels, the same space as the display
        // metrics used in the comparisons below.
        anchor.getLocationOnScreen(anchorLocxy);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();

        // If no WindowManager is returned, outMetrics keeps its defaults, so heightPixels is 0 and
        // every anchor counts as being in the lower half.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }

        int screenHeight = outMetrics.heightPixels;
        // Example: with a 1920 px screen and an anchor top of 1200, 1200 >= 960, so the popup goes
        // above the anchor.
        if (anchorLocxy[1] >= screenHeight / 2) {
            // Example: anchor height 100, offset 300 and top 1000 give 50 + 300 = 350, which is
            // not greater than 1000, so the else branch shows the window at y = 1000 - 300 = 700.
            if ((int) (anchor.getHeight() * 0.5f) + offerYPX > anchorLocxy[1]) {
                int statusBountHeight = getStatusBarHeight(context);
                // The new height is the gap between the status bar and the anchor's top, so the
                // window fits above the anchor.
                window.setHeight(anchorLocxy[1] - statusBountHeight);
                // x is the anchor's left edge minus half of the width set on the PopupWindow, so
                // that width must be set before the call for the centring to come out right.
                window.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLocxy[0] - window.getWidth() / 2, statusBountHeight);
            } else {
                window.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLocxy[0] - window.getWidth() / 2, anchorLocxy[1] - offerYPX);
            }
        } else {
            // Example: screen 1920, anchor top 500, height 100 and offset 1400 give 2000 > 1920,
            // so the height becomes 1920 - 500 - 100 = 1320. The offset itself is not taken off
            // the new height.
            if (anchorLocxy[1] + anchor.getHeight() + offerYPX > screenHeight) {
                window.setHeight(screenHeight - anchorLocxy[1] - anchor.getHeight());
            }

            // showAsDropDown places the window right under the anchor; in this branch offerYPX
            // affects only the height check, not the position.
            window.showAsDropDown(anchor);
        }
    }

    /**
     * 判断图片Value是否有效
     */
    public static boolean isPicValid(PicValueData imageData) {
        if (PatchProxy.isSupport(new Object[]{imageData}, null, changeQuickRedirect, true, "df67cbf92badaf7209f90fe20ef8023c", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{imageData}, null, changeQuickRedirect, true, "df67cbf92badaf7209f90fe20ef8023c"));
        }if (imageData == null) {
            return false;
        }
        if (imageData != null && imageData.getValue() != null && !imageData.getValue().isEmpty()) {
            return !TextStyleUtils.isEmptyOrNull(imageData.getValue().get(0).getPicLargeUrl());
        }
        return false;
    }

    /**
     * 带placeholder的加载网络图片
     */
    public static <T extends ImageView> void loadImage(T imageView, String url) {
        if (PatchProxy.isSupport(new Object[]{imageView, url}, null, changeQuickRedirect, true, "5c6322d1f1d4c54d69c55fb8bea5b7dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageView, url}, null, changeQuickRedirect, true, "5c6322d1f1d4c54d69c55fb8bea5b7dc");
            return;
        }
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext() == null ? AppEnv.getApplication() : imageView.getContext();
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = context;
        // The placeholder and the error image are set on the builder returned by load, which is
        // the one that performs into.
        ImageConfig.Builder loadBuilder = builder.load(url);
        loadBuilder.placeholder = Paladin.trace(R.drawable.retail_logo_empty_icon);
        loadBuilder.errorImage = Paladin.trace(R.drawable.retail_logo_empty_icon);
        loadBuilder.into(imageView);
    }

    /**
     * 带placeholder的加载drawable资源图片
     */
    public static void loadImage(ImageView imageView, int resId) {
        if (PatchProxy.isSupport(new Object[]{imageView, Integer.valueOf(resId)}, null, changeQuickRedirect, true, "452df2a9a4b0368cc7a5bb877ec0cdcb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageView, Integer.valueOf(resId)}, null, changeQuickRedirect, true, "452df2a9a4b0368cc7a5bb877ec0cdcb");
            return;
        }
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext() == null ? AppEnv.getApplication() : imageView.getContext();
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = context;
        builder.resId = resId;
        builder.isRoundAsCircle = true;
        builder.placeholder = Paladin.trace(R.drawable.retail_logo_empty_icon);
        builder.errorImage = Paladin.trace(R.drawable.retail_logo_empty_icon);
        builder.into(imageView);
    }

    /**
     * 组装提交纠错的数据，每个有值的字段都创建纠错对象并加入列表
     */
    public static SaveCorrectReqData buildCorrectReqData(SaveCorrectionSingleItemData model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "dd415d95031a0b049d70dbbdc58aa28d", 4611686018427387904L)) {
            return ((SaveCorrectReqData)PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "dd415d95031a0b049d70dbbdc58aa28d"));
        }

        SaveCorrectReqData result = new SaveCorrectReqData();
        if (model == null) {
            return result;
        }
        // Entries are added in the fixed order of the checks below, so the JSON array lists the
        // fields that are present in that order.
        List<CorrectReqModel> correctReqModels = new ArrayList<>();
        if (!TextUtils.isEmpty(model.getNewName())) {
            CorrectReqModel correctItem = new CorrectReqModel();
            correctItem.correct = model.getNewName();
            correctItem.field = 4;
            // pics is left unset when no picture was given, so an entry can carry a correction
            // with no pictures.
            if (!TextUtils.isEmpty(model.getPicName())) {
                correctItem.pics = model.getPicName();
            }

            correctReqModels.add(correctItem);
        }
        if (!TextUtils.isEmpty(model.getNewBrandName())) {
            CorrectReqModel correctItem = new CorrectReqModel();
            correctItem.correct = model.getNewBrandName();
            correctItem.field = 2;
            if (!TextUtils.isEmpty(model.getPicBrand())) {
                correctItem.pics = model.getPicBrand();
            }

            correctReqModels.add(correctItem);
        }
        if (!TextUtils.isEmpty(model.getNewWeight())) {
            CorrectReqModel correctItem = new CorrectReqModel();
            correctItem.correct = model.getNewWeight();
            correctItem.field = 7;
            if (!TextUtils.isEmpty(model.getPicWeight())) {
                correctItem.pics = model.getPicWeight();
            }

            correctReqModels.add(correctItem);
        }
        if (!TextUtils.isEmpty(model.getNewWeightUnit())) {
            CorrectReqModel correctItem = new CorrectReqModel();
            correctItem.correct = model.getNewWeightUnit();
            correctItem.field = 9;
            // 重量单位使用重量字段的pic
            if (!TextUtils.isEmpty(model.getPicWeight())) {
                correctItem.pics = model.getPicWeight();
            }

            correctReqModels.add(correctItem);
        }

        if (!TextUtils.isEmpty(model.getNewUnit())) {
            CorrectReqModel correctItem = new CorrectReqModel();
            correctItem.correct = model.getNewUnit();
            correctItem.field = 6;
            if (!TextUtils.isEmpty(model.getPicUnit())) {
                correctItem.pics = model.getPicUnit();
            }

            correctReqModels.add(correctItem);
        }
        if (!TextUtils.isEmpty(model.getNewSpec())) {
            CorrectReqModel correctItem = new CorrectReqModel();
            correctItem.correct = model.getNewSpec();
            correctItem.field = 5;
            if (!TextUtils.isEmpty(model.getPicSpec())) {
                correctItem.pics = model.getPicSpec();
            }

            correctReqModels.add(correctItem);
        }
        if (!TextUtils.isEmpty(model.getNewClassify())) {
            CorrectReqModel correctItem = new CorrectReqModel();
            correctItem.correct = model.getNewClassify();
            correctItem.field = 1;
            if (!TextUtils.isEmpty(model.getPicClassify())) {
                correctItem.pics = model.getPicClassify();
            }

            correctReqModels.add(correctItem);
        }
        if (!TextUtils.isEmpty(model.getNewAddress())) {
            CorrectReqModel correctItem = new CorrectReqModel();
            correctItem.correct = model.getNewAddress();
            correctItem.field = 3;
            if (!TextUtils.isEmpty(model.getPicAddress())) {
                correctItem.pics = model.getPicAddress();
            }

            correctReqModels.add(correctItem);
        }
        // The detail-picture entry is built by buildPicCorrectModel, where the same URL string
        // serves as both correct and pics. It is added only when getPicPic is non-empty, and it is
        // always the last entry.
        CorrectReqModel picModel = buildPicCorrectModel(model.getPicPic());
        if (null != picModel) {
            correctReqModels.add(picModel);
        }
        // The wrapper object is written by string concatenation around the Gson array, so the key
        // correctReqs is fixed here. A form with no values gives {"correctReqs":[]}.
        result.setCorrectSpu("{\"correctReqs\":" + new Gson().toJson(correctReqModels) + "}");
        // The form's SP id goes into the skuId slot, and its product id goes into spuId.
        result.setSkuId(model.getSpId());
        result.setSpuId(model.getId());
        result.setUpcCode(model.getUpcCode());

        return result;
    }

    /**
     * 判断没有提交过字段
     */
    public static boolean isCorrectionEmpty(SaveCorrectionSingleItemData model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "0e7c0fe2f2495ebe54eb5c918d7bf8aa", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "0e7c0fe2f2495ebe54eb5c918d7bf8aa"));
        }
        if (model == null) {
            return true;
        }
        if (isNotEmpty(model.getNewName()) || isNotEmpty(model.getNewSpec()) || isNotEmpty(model.getNewUnit())
                || isNotEmpty(model.getNewWeight()) || isNotEmpty(model.getNewWeightUnit())
                || isNotEmpty(model.getNewAddress()) || isNotEmpty(model.getNewClassify())
                || isNotEmpty(model.getNewBrandName()) || isNotEmpty(model.getNewPic())) {
            return false;
        }

        if (isNotEmpty(model.getPicName()) || isNotEmpty(model.getPicSpec()) || isNotEmpty(model.getPicUnit())
                || isNotEmpty(model.getPicWeight()) || isNotEmpty(model.getPicWeight())
                || isNotEmpty(model.getPicAddress()) || isNotEmpty(model.getPicClassify())
                || isNotEmpty(model.getPicBrand()) || isNotEmpty(model.getPicPic())) {
            return false;
        }

        return true;
    }

    /**
     * 判断字符串为空,包括null
     */
    public static boolean isEmpty(CharSequence sequence) {
        // Has no PatchProxy guard; null and zero-length sequences both count as empty.
        return null == sequence || sequence.length() <= 0;
    }

    /**
     * 判断list是否为空
     */
    public static boolean isEmpty(List<?> listData) {
        if (PatchProxy.isSupport(new Object[]{listData}, null, changeQuickRedirect, true, "7c778a3037148842b6b2c5607a6ada9f", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{listData}, null, changeQuickRedirect, true, "7c778a3037148842b6b2c5607a6ada9f"));
        }
        return listData == null || listData.isEmpty();
    }

    /**
     * 判断字符串不为空 包含null
     */
    public static boolean isNotEmpty(CharSequence sequence) {
        if (PatchProxy.isSupport(new Object[]{sequence}, null, changeQuickRedirect, true, "36ca50f5a0c366ae6133b99ce58b4d08", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{sequence}, null, changeQuickRedirect, true, "36ca50f5a0c366ae6133b99ce58b4d08"));
        }
        return null != sequence && !TextUtils.isEmpty(sequence);
    }

    /**
     * 判断是否符合正则
     * @param sequence 待判断的字符串
     * @param reg 正则表达式
     * @return true：满足 false：不满足
     */
    public static boolean matchesRegex(CharSequence sequence, String reg) {
        if (PatchProxy.isSupport(new Object[]{sequence, reg}, null, changeQuickRedirect, true, "21ea078bfac015569ea4e55466d87e6a", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{sequence, reg}, null, changeQuickRedirect, true, "21ea078bfac015569ea4e55466d87e6a"));
        }
        if (TextUtils.isEmpty(reg)) {
            return true;
        }

        try {
            CharSequence nonNullChar = sequence;
            if (sequence == null) {
                nonNullChar = "";
            }
            Pattern pattern = Pattern.compile(reg);
            Matcher m = pattern.matcher(nonNullChar);
            return m.matches();
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return false;
    }

    /**
     * 根据typeCode校验输入框文本（限制取值范围）
     * @return true:成功  false：失败
     */
    private static boolean validateInput(TextView edit, int typeCode) {
        if (PatchProxy.isSupport(new Object[]{edit, Integer.valueOf(typeCode)}, null, changeQuickRedirect, true, "386435ccbb17f780bfb69f1d2340beab", 4611686018427387904L)) {
            return ((boolean)PatchProxy.accessDispatch(new Object[]{edit, Integer.valueOf(typeCode)}, null, changeQuickRedirect, true, "386435ccbb17f780bfb69f1d2340beab"));
        }
        List<ValidArg> list = SpManager.getInstance().<ValidArg>loadList(ValidArg.class);
        if (list == null || list.isEmpty()) {
            return true;
        }
        for (ValidArg arg : list) {
            if (arg.code == typeCode) {
                //适配[min,max]之间
                if ((arg.type & 2) != 0) {
                    try {
                        double number = Double.parseDouble(edit.getText().toString());
                        if (number < arg.regionMin || number > arg.regionMax) {
                            edit.setError(arg.tips);
                            return false;
                        } else {
                            edit.setError(null);
                            return true;
                        }
                    }catch (NumberFormatException e) {
                        AppLogger.logException(e);
                        return true;
                    }
                }
                // Leaving the loop at the first matching code means later entries with the same
                // code are never looked at.
                break;
            }
        }
        return true;
    }

    /**
     * 对SPU商品打点数据处理
     * @return map
     */
    public static Map<String, String> buildSpuReportData(WmProductSpuVo spuVo, SaveSpuReqData editProductData) {
        if (PatchProxy.isSupport(new Object[]{spuVo, editProductData}, null, changeQuickRedirect, true, "2bfb16362deabf5f038acbbe72a57f81", 4611686018427387904L)) {
            return ((Map<String, String>)PatchProxy.accessDispatch(new Object[]{spuVo, editProductData}, null, changeQuickRedirect, true, "2bfb16362deabf5f038acbbe72a57f81"));
        }
        Map<String, String> productData = new HashMap<>();
        if (null != editProductData && null != spuVo) {
            WmProductSpuVo cloneSpu = null;
            try {
                cloneSpu = (WmProductSpuVo) spuVo.clone();
                List<WmProductSkuVo> skus = new ArrayList<>();
                if (null != spuVo.wmProductSkuVos) {
                    for (WmProductSkuVo temp : spuVo.wmProductSkuVos) {
                        skus.add((WmProductSkuVo) temp.clone());
                    }
                    cloneSpu.wmProductSkuVos = skus;
                }
                cloneSpu.relevanceType = editProductData.getRelevanceType();
            } catch (Exception e) {
                AppLogger.logError(e);
            }
            if (null == cloneSpu) {
                return productData;
            }
            productData.put("spuVo", String.valueOf(new Gson().toJson(cloneSpu))); // spu数据
            productData.put("costTime", Long.toString(editProductData.getTime()));   // 花费时长
            productData.put("type", Integer.toString(editProductData.getNewType())); // 识别方法
            productData.put("picTime", Long.toString(editProductData.getPicCostTime()));   // 图片花费时长
            productData.put("picType", Integer.toString(editProductData.getPicType()));   // 图片识别类型
            productData.put("isSaveCorrectMsg", String.valueOf(editProductData.getIsSaveCorrectMsg()));   // 是否提交纠错
            // skuCount comes from countScannedSkus with the request's mode, so it is 0 unless the
            // mode is 2.
            productData.put("skuCount", String.valueOf(countScannedSkus(spuVo, editProductData.getmMode())));   // 获得的SKU个数
            productData.put("relevanceType", String.valueOf(editProductData.getRelevanceType()));   // 关联类型
            productData.put("suggestCategoryId", Long.toString(editProductData.getSuggestCategoryId()));   // 建议分类
            productData.put("isCheckActivity", String.valueOf(editProductData.isCheckActivity()));   // 是否需要校验活动
        }
        return productData;
    }

    /**
     * 获得扫码的SKU个数，仅在mode为2时统计
     */
    private static int countScannedSkus(WmProductSpuVo spuVo, int mode) {
        if (PatchProxy.isSupport(new Object[]{spuVo, Integer.valueOf(mode)}, null, changeQuickRedirect, true, "b2f301ae8fcf4207ffa1ef253c5f49bc", 4611686018427387904L)) {
            return ((int)PatchProxy.accessDispatch(new Object[]{spuVo, Integer.valueOf(mode)}, null, changeQuickRedirect, true, "b2f301ae8fcf4207ffa1ef253c5f49bc"));
        }
        int count = 0;
        if (null != spuVo && null != spuVo.wmProductSkuVos && mode == 2) {
            for (WmProductSkuVo vo : spuVo.wmProductSkuVos) {
                if (null != vo) {
                    if (vo.scanned) {
                        count++;
                    }
                }
            }
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * 判断条码是否不为空
     */
    public static boolean hasUpcCode(WmProductSpuVo upc) {
        if (PatchProxy.isSupport(new Object[]{upc}, null, changeQuickRedirect, true, "74b9e3ac208d4235793427894c60bef4", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{upc}, null, changeQuickRedirect, true, "74b9e3ac208d4235793427894c60bef4"));
        }
        if (upc == null) {
            return false;
        }
        return !TextStyleUtils.isEmptyOrNull(upc.upcCode);
    }

    /**
     * 判断string是否只由汉字或字母组成，且长度在[minCount, maxCount]之间
     */
    private static boolean isLettersWithLength(String str, int minCount, int maxCount) {
        if (PatchProxy.isSupport(new Object[]{str, Integer.valueOf(minCount), Integer.valueOf(maxCount)}, null, changeQuickRedirect, true, "3d76ecf5b39749f99dc4c8c1a2efeaa3", 4611686018427387904L)) {
            return ((boolean)PatchProxy.accessDispatch(new Object[]{str, Integer.valueOf(minCount), Integer.valueOf(maxCount)}, null, changeQuickRedirect, true, "3d76ecf5b39749f99dc4c8c1a2efeaa3"));
        }
        return Pattern.matches("^[\\u4e00-\\u9fa5a-zA-Z]{" + minCount + "," + maxCount + "}", str);
    }

    /**
     * 获取合法的商品单位
     */
    public static String getValidUnit(String unit) {
        if (PatchProxy.isSupport(new Object[]{unit}, null, changeQuickRedirect, true, "51606ab63c2faa0b9608a5f2692b598f", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{unit}, null, changeQuickRedirect, true, "51606ab63c2faa0b9608a5f2692b598f"));
        }
        if (TextUtils.isEmpty(unit)) {
            return "份";
        }
        // The array is read again from resources on each call. With no app context, the list is
        // empty and every unit falls back to the default.
        List<String> units = getUnitList();
        if (units.contains(unit)) {
            return unit;
        }
        return "份";
    }

    /**
     * 获取商品规格单位的列表
     */
    private static List<String> getUnitList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a164aa4500e84a2e2b8de665aaf6d1c2", 4611686018427387904L)) {
            return ((List<String>)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a164aa4500e84a2e2b8de665aaf6d1c2"));
        }
        List<String> units = new ArrayList<>();
        if (AppEnv.getAppContext() != null) {
            String[] localUnits = AppEnv.getAppContext().getResources().getStringArray(R.array.retail_product_sku_unit);
            if (localUnits.length > 0) {
                units.addAll(Arrays.asList(localUnits));
            }
        }
        return units;
    }

    /**
     * 查看当前条码和原条码是否有改变
     * @return true:有改变，false:没有改变
     */
    private static boolean isUpcChanged(String oldUpc, String newUpc) {
        if (PatchProxy.isSupport(new Object[]{oldUpc, newUpc}, null, changeQuickRedirect, true, "3b53b52927204f4a057c77bf08fe2b95", 4611686018427387904L)) {
            return ((boolean)PatchProxy.accessDispatch(new Object[]{oldUpc, newUpc}, null, changeQuickRedirect, true, "3b53b52927204f4a057c77bf08fe2b95"));
        }
        return !TextUtils.equals(oldUpc, newUpc);
    }

    /**
     * 商品详情图片的纠错model
     */
    private static CorrectReqModel buildPicCorrectModel(String successUrls) {
        if (PatchProxy.isSupport(new Object[]{successUrls}, null, changeQuickRedirect, true, "c2470e8bd6be50b64beca5141b637894", 4611686018427387904L)) {
            return ((CorrectReqModel)PatchProxy.accessDispatch(new Object[]{successUrls}, null, changeQuickRedirect, true, "c2470e8bd6be50b64beca5141b637894"));
        }
        if (isEmpty(successUrls)) {
            return null;
        }
        CorrectReqModel result = new CorrectReqModel();
        result.correct = successUrls;
        result.field = 8;
        result.pics = successUrls;
        return result;
    }

    /**
     * 设置不再显示绑定引导
     */
    public static void setNoMoreShowBindDialog() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "22429b44d014f2b503801c49f3ccf86a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "22429b44d014f2b503801c49f3ccf86a");
            return;
        }
        RetailStoreInfo retailStoreInfo = RetailInfoHelper.getStoreInfo();
        retailStoreInfo.setNoMoreShowBindDialog(true);
        RetailInfoHelper.setStoreInfo(retailStoreInfo);
    }

    /**
     * 是否展示绑定引导, true-不显示，false-显示
     */
    public static boolean isNoMoreShowBindDialog() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "72cce6ccf80aa90ad3ba098f8e06b6d0", 4611686018427387904L)) {
            return ((boolean)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "72cce6ccf80aa90ad3ba098f8e06b6d0"));
        }
        return RetailInfoHelper.getStoreInfo().isNoMoreShowBindDialog();
    }

    /**
     * 商品上下架
     */
    private static void setSpuSell(final String context, String retailSpuId, int operate, String propagateInfo, String sellPid,
                         ResponseSubscriber<SetSpuSellResponse> subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, retailSpuId, Integer.valueOf(operate), propagateInfo, sellPid, subscriber}, null, changeQuickRedirect, true, "4d9814c9328ecaa9565a3153c964f386", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, retailSpuId, Integer.valueOf(operate), propagateInfo, sellPid, subscriber}, null, changeQuickRedirect, true, "4d9814c9328ecaa9565a3153c964f386");
            return;
        }
        WMNetwork.request(WMNetwork.getService(ApiService.class).setSpuSell(retailSpuId, operate, propagateInfo, sellPid), subscriber, context);
    }

    /**
     * 商品上下架
     */
    public static void setSpuSell(final String context, String spProductSpuVo, int operate, ResponseSubscriber<SetSpuSellResponse> subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, spProductSpuVo, Integer.valueOf(operate), subscriber}, null, changeQuickRedirect, true, "93ee9e693fb9be19d9788cfae81c4956", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, spProductSpuVo, Integer.valueOf(operate), subscriber}, null, changeQuickRedirect, true, "93ee9e693fb9be19d9788cfae81c4956");
            return;
        }
        setSpuSell(context, spProductSpuVo, operate, "", "", subscriber);
    }

    /**
     * 商品列表上下架
     */
    public static void setSpuSellForProductList(final String context, String value, int status, String promotionName, String activityId, boolean checkActivity,
                         ResponseSubscriber<SetSpuSellResponse> subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, value, Integer.valueOf(status), promotionName, activityId, Byte.valueOf(checkActivity ? (byte)1 : (byte)0), subscriber}, null, changeQuickRedirect, true, "51439371940920738e12fb1babad3113", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, value, Integer.valueOf(status), promotionName, activityId, Byte.valueOf(checkActivity ? (byte)1 : (byte)0), subscriber}, null, changeQuickRedirect, true, "51439371940920738e12fb1babad3113");
            return;
        }
        WMNetwork.request(WMNetwork.getService(ApiService.class).setSpuSellForProductList(value, status, promotionName, activityId, checkActivity), subscriber, context);
    }

    /**
     * 获取商品id列表的json
     */
    public static String getSpuIdsJson(List<WmProductSpuVo> deleteList) {
        if (PatchProxy.isSupport(new Object[]{deleteList}, null, changeQuickRedirect, true, "42d5a45a5006b587ef325be571b02d32", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{deleteList}, null, changeQuickRedirect, true, "42d5a45a5006b587ef325be571b02d32"));
        }
        if (isEmpty(deleteList)) {
            return "";
        }
        List<String> ids = new ArrayList<>();
        for (WmProductSpuVo vo : deleteList) {
            ids.add(String.valueOf(vo.id));
        }
        return new Gson().toJson(ids);
    }

    /**
     * 过滤选中的商品列表
     */
    public static ArrayList<WmProductSpuVo> filterChecked(List<WmProductSpuVo> value) {
        ArrayList<WmProductSpuVo> result = new ArrayList<>();
        for (WmProductSpuVo vo : value) {
            if (null != vo) {
                if (vo.isChecked) {
                    result.add(vo);
                }
            }
        }
        return result;
    }

    // Looks up the platform dimen status_bar_height by name and returns its size in pixels. The
    // result is 0 when the context or its resources are null, or when getIdentifier finds nothing
    // and returns 0.
    public static int getStatusBarHeight(Context context) {
        if (context != null && context.getResources() != null) {
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
        } else {
            return 0;
        }
    }

    /**
     * 根据逗号分隔的url构造图片value
     */
    public static List<PicValue> parsePicValues(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "ec577d69d446961f11a54816e8e2faee", 4611686018427387904L)) {
            return ((List<PicValue>)PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "ec577d69d446961f11a54816e8e2faee"));
        }
        List<PicValue> picValues = new ArrayList<>();
        if (TextUtils.isEmpty(value)) {
            return picValues;
        }
        String[] strings = value.split(COMMA_SEPARATOR);
        if (strings == null) {
            return picValues;
        }
        for (String temp: strings) {
            PicValue picValue = new PicValue();
            picValue.setPicLargeUrl(temp);
            picValue.setPicUrl(temp);
            picValues.add(picValue);
        }
        return picValues;
    }

    /**
     * 把url list转成xxx,yy,zz的形式
     */
    public static String joinWithComma(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "75a946666f76dd4903f8179895e7f6c7", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "75a946666f76dd4903f8179895e7f6c7"));
        }
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for  (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i));
            if (i != list.size() - 1) {
                stringBuilder.append(COMMA_SEPARATOR);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 获取错误message
     */
    private static String getErrorMessage(ResponseWrapper<BaseResponse> errorCallback) {
        if (PatchProxy.isSupport(new Object[]{errorCallback}, null, changeQuickRedirect, true, "f453acc63489c960927baf3a67e8a936", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{errorCallback}, null, changeQuickRedirect, true, "f453acc63489c960927baf3a67e8a936"));
        }
        if (errorCallback != null && errorCallback.response != null && isNotEmpty(errorCallback.response.msg)) {
            return errorCallback.response.msg;
        }
        return "网络异常，请重试";
    }

    /**
     * 获取商品id
     */
    public static String getProductId(RetailEditProductValueData data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "e9a9bab13afba72dc58fd49b187d008d", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "e9a9bab13afba72dc58fd49b187d008d"));
        }
        if (data != null) {
            return String.valueOf(data.getId());
        }
        return "0";
    }

    /**
     * 根据反射设置BaseCharacterValueData字段是否可编辑
     */
    public static void setEditable(Object model, boolean editable) {
        if (PatchProxy.isSupport(new Object[]{model, Byte.valueOf(editable ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, "c97e1b85c021bb4e161e06dc27752ecd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{model, Byte.valueOf(editable ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, "c97e1b85c021bb4e161e06dc27752ecd");
            return;
        }
        if (model == null) {
            return;
        }
        try {
            Class<?> cla = model.getClass();
            if (cla == null) {
                return;
            }
            Field[] fileds = cla.getDeclaredFields();
            for (int i = 0; fileds != null && i < fileds.length; ++i) {
                Field item = fileds[i];
                if (item != null) {
                    Class<?> filed = item.getType();
                    if (isAssignable(filed, BaseCharacterValueData.class)) {
                        item.setAccessible(true);
                        EditProductHelper.setDataEditable((BaseCharacterValueData)item.get(model), editable);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * 判断clazz1是否可赋值给clazz2
     */
    private static boolean isAssignable(Class<?> clazz1, Class<?> clazz2) {
        if (PatchProxy.isSupport(new Object[]{clazz1, clazz2}, null, changeQuickRedirect, true, "032832f73764c0ea6389c6ccf7b3b078", 4611686018427387904L)) {
            return ((boolean)PatchProxy.accessDispatch(new Object[]{clazz1, clazz2}, null, changeQuickRedirect, true, "032832f73764c0ea6389c6ccf7b3b078"));
        }
        if (clazz1 == null && clazz2 == null) {
            return true;
        }
        if (clazz1 == null || clazz2 == null) {
            return false;
        }
        return clazz2.isAssignableFrom(clazz1);
    }
    /**
     * 对object转换格式（json形式）
     */
    public static String toJson(Object object) {
        Gson gson = new Gson();
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            AppLogger.logException(e);
            return "";
        }
    }

    /**
     * 设置View Text
     */
    public static <V extends TextView> void setFormattedText(V view, int resId, Object... args) {
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(resId), args}, null, changeQuickRedirect, true, "ad578e70954ed61d7c674b9189b11957", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(resId), args}, null, changeQuickRedirect, true, "ad578e70954ed61d7c674b9189b11957");
            return;
        }
        if (view == null) {
            return;
        }
        try {
            view.setText(String.format(AppEnv.getAppContext().getString(resId), args));
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }
    /**
     * 设置View Text
     */
    private static <V extends TextView> void setFormattedText(V view, String pattern, Object... args) {
        if (PatchProxy.isSupport(new Object[]{view, pattern, args}, null, changeQuickRedirect, true, "29c98f9ab2a90cbba07f9f9f14ba7f58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, pattern, args}, null, changeQuickRedirect, true, "29c98f9ab2a90cbba07f9f9f14ba7f58");
            return;
        }
        if (view == null) {
            return;
        }
        try {
            view.setText(String.format(pattern, args));
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * 获取字符串资源，失败时返回空串
     */
    private static String getResString(int resId) {
        try {
            return AppEnv.getAppContext().getResources().getString(resId);
        } catch (Exception e) {
            AppLogger.logException(e);
            return "";
        }
    }

    /**
     * 批量删除商品
     */
    public static void batchDeleteSpu(final String context, Context activity, String ids, ResponseSubscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, activity, ids, subscriber}, null, changeQuickRedirect, true, "a855cf578af2432f78e892f1d90190c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, activity, ids, subscriber}, null, changeQuickRedirect, true, "a855cf578af2432f78e892f1d90190c5");
            return;
        }
        WMNetwork.request(WMNetwork.getService(ApiService.class).batchDeleteSpu(ids), subscriber, context);
    }

    /**
     * 删除商品后，去撤回页面后，点击撤回
     */
    public static void recoverSpu(final String context, Context activity, long productId, List<Long> pids,
                         ResponseSubscriber<BaseResponse> responseSubscriber) {
        if (PatchProxy.isSupport(new Object[]{context, activity, Long.valueOf(productId), pids, responseSubscriber}, null, changeQuickRedirect, true, "463b0f225f4bc334ad6a8fbe3f4147f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, activity, Long.valueOf(productId), pids, responseSubscriber}, null, changeQuickRedirect, true, "463b0f225f4bc334ad6a8fbe3f4147f4");
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < pids.size(); i++) {
            jsonArray.put(pids.get(i));
        }

        WMNetwork.request(WMNetwork.getService(ApiService.class).recoverSpu(String.valueOf(productId), jsonArray.toString()), responseSubscriber, context);
    }


    /**
     * 获取审核状态
     */
    public static void getAuditStatus(final String context, Context activity, ResponseSubscriber<BaseResponse<WmAuditStatus>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, activity, subscriber}, null, changeQuickRedirect, true, "b3d4de81a3c5316be71ac9584175719b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, activity, subscriber}, null, changeQuickRedirect, true, "b3d4de81a3c5316be71ac9584175719b");
            return;
        }
        WMNetwork.request(WMNetwork.getService(ApiService.class).getAuditStatus(), subscriber, context);
    }

    // Submits for audit with no parameters; the result arrives in subscriber as a
    // SubmitAuditResultVo.
    public static void submitAudit(final String context, Context activity, ResponseSubscriber<BaseResponse<SubmitAuditResultVo>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, activity, subscriber}, null, changeQuickRedirect, true, "1d5072b484b56d5b61702cafc27fc91e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, activity, subscriber}, null, changeQuickRedirect, true, "1d5072b484b56d5b61702cafc27fc91e");
            return;
        }
        WMNetwork.request(WMNetwork.getService(ApiService.class).submitAudit(), subscriber, context);
    }

    /**
     * 获取标签下商品
     */
    private static void getSpuInTag(final String context, long tagId, int type, int page, int pageSize, int attr, ResponseSubscriber<GetSpuInTagResponse> subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, Long.valueOf(tagId), Integer.valueOf(type), Integer.valueOf(page), Integer.valueOf(pageSize), Integer.valueOf(attr), subscriber}, null, changeQuickRedirect, true, "371b6416dd35130279cfcef665524fd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, Long.valueOf(tagId), Integer.valueOf(type), Integer.valueOf(page), Integer.valueOf(pageSize), Integer.valueOf(attr), subscriber}, null, changeQuickRedirect, true, "371b6416dd35130279cfcef665524fd4");
            return;
        }
        WMNetwork.request(WMNetwork.getService(ApiService.class).getSpuInTag(tagId, attr, type, page, pageSize), subscriber, context);
    }

    /**
     * 获取标签下商品
     */
    public static void getSpuInTag(final String context, long tagId, int type, int page, int pageSize, ResponseSubscriber<GetSpuInTagResponse> subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, Long.valueOf(tagId), Integer.valueOf(type), Integer.valueOf(page), Integer.valueOf(pageSize), subscriber}, null, changeQuickRedirect, true, "042b1c10efbf0606459a78df61e79e7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, Long.valueOf(tagId), Integer.valueOf(type), Integer.valueOf(page), Integer.valueOf(pageSize), subscriber}, null, changeQuickRedirect, true, "042b1c10efbf0606459a78df61e79e7f");
            return;
        }
        getSpuInTag(context, tagId, type, page, pageSize, 0, subscriber);
    }

    /**
     * 获取全部商品
     */
    public static void getAllProducts(final String context, int pageNum, int pageSize, ResponseSubscriber<GetSpuInTagResponse> subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(pageNum), Integer.valueOf(pageSize), subscriber}, null, changeQuickRedirect, true, "6306b6010c5488e1fe1bc49f9cf7aad0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(pageNum), Integer.valueOf(pageSize), subscriber}, null, changeQuickRedirect, true, "6306b6010c5488e1fe1bc49f9cf7aad0");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMFoodSelectService.class).getAllProducts(pageNum, pageSize), subscriber, context);
    }


    /**
     * 品牌名称
     */
    public static String getBrandName(SpProductDetail spProductDetail) {
        if (PatchProxy.isSupport(new Object[]{spProductDetail}, null, changeQuickRedirect, true, "7145414289ffde21929e7e95a69f5e12", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{spProductDetail}, null, changeQuickRedirect, true, "7145414289ffde21929e7e95a69f5e12"));
        }
        if (null != spProductDetail.brand && !isEmpty(spProductDetail.brand.name)) {
            return spProductDetail.brand.name;
        }
        return OTHER_BRAND_NAME;
    }

    /**
     * 重量展示转换
     */
    public static String getWeightText(SpProductDetail spProductDetail) {
        if (PatchProxy.isSupport(new Object[]{spProductDetail}, null, changeQuickRedirect, true, "064a937fa2ef3613086d0478d9d0dcdd", 4611686018427387904L)) {
            return ((String)PatchProxy.accessDispatch(new Object[]{spProductDetail}, null, changeQuickRedirect, true, "064a937fa2ef3613086d0478d9d0dcdd"));
        }
        String weightUnit = spProductDetail.weightUnit;
        if (isEmpty(weightUnit)) {
            weightUnit = ContextUtil.getString(R.string.retail_product_create_edit_item_label_weight_unit);
        }
        return spProductDetail.weight + weightUnit;
    }
    /**
     * 取消列表的刷新动画
     */
    public static void disableItemAnimation(RecyclerView listView) {
        if (PatchProxy.isSupport(new Object[]{listView}, null, changeQuickRedirect, true, "218c7eeeaf1247b1aed96e2ea604199b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listView}, null, changeQuickRedirect, true, "218c7eeeaf1247b1aed96e2ea604199b");
            return;
        }
        if (null != listView && listView.getItemAnimator() != null) {
            RecyclerView.ItemAnimator animator = listView.getItemAnimator();
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        }
    }

    // Parses the text with StringUtils2.toLong and accepts values from 0 to max inclusive; empty
    // or null text gives false. Example with max 100: "100" is true, "101" is false and "-1" is
    // false.
    public static boolean isInRange(String numStr, int max) {
        if (PatchProxy.isSupport(new Object[]{numStr, Integer.valueOf(max)}, null, changeQuickRedirect, true, "89e8732ebde770d365b63592ecbb7c9e", 4611686018427387904L)) {
            return ((boolean)PatchProxy.accessDispatch(new Object[]{numStr, Integer.valueOf(max)}, null, changeQuickRedirect, true, "89e8732ebde770d365b63592ecbb7c9e"));
        }
        if (!TextUtils.isEmpty(numStr)) {
            long number = StringUtils2.toLong(numStr);
            if (number >= 0 && number <= max) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 判断输入值不小于min且不大于max
     */
    public static boolean isInRange(String input, String min, int max) {
        if (PatchProxy.isSupport(new Object[]{input, min, Integer.valueOf(max)}, null, changeQuickRedirect, true, "dd7640dc0a8aeaad7bf9f3775aeb23c8", 4611686018427387904L)) {
            return ((boolean)PatchProxy.accessDispatch(new Object[]{input, min, Integer.valueOf(max)}, null, changeQuickRedirect, true, "dd7640dc0a8aeaad7bf9f3775aeb23c8"));
        }
        if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(min)) {
            long number = StringUtils2.toLong(input);
            if (StringUtils2.toLong(min) > number) {
                return false;
            }
            if (number > max) {
                return false;
            }
            return true;
        }
        return false;
    }

    // The same range without parsing: 0 <= number <= max. A negative max rejects every number.
    public static boolean isInRange(int number, int max) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(number), Integer.valueOf(max)}, null, changeQuickRedirect, true, "c82b3a65084659b2848035be3d15493c", 4611686018427387904L)) {
            return ((boolean)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(number), Integer.valueOf(max)}, null, changeQuickRedirect, true, "c82b3a65084659b2848035be3d15493c"));
        }
        if (number < 0 || number > max) {
            return false;
        }
        return true;
    }

    /**
     * 判断number不为0且flag为1
     */
    public static boolean isNonZeroWithFlag(long number, int flag) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(number), Integer.valueOf(flag)}, null, changeQuickRedirect, true, "64f5b32f51a51f049afbf35af445c4fc", 4611686018427387904L)) {
            return ((boolean)PatchProxy.accessDispatch(new Object[]{Long.valueOf(number), Integer.valueOf(flag)}, null, changeQuickRedirect, true, "64f5b32f51a51f049afbf35af445c4fc"));
        }
        if (number != 0 && flag == 1) {
            return true;
        }
        return false;
    }

    /**
     * 字符串比较
     */
    static final class StringComparator implements Comparator<Object> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public StringComparator() {}

        @Override
        public final int compare(Object o1, Object o2) {
            // compareTo is lexicographic by UTF-16 code unit, so "B" sorts before "a" and "10"
            // sorts before "9".
            return compareStrings((String) o1, (String) o2);
        }
        private int compareStrings(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }
}
