/*
 * Holds the itemType strings that a parsed page bean can carry. DynamicPageRenderer compares the
 * group value to pick group handling, and its factory switches on many of these values to choose a
 * component class. A type that has no case in that switch makes the factory return null, so
 * nothing is rendered for it there.
 */
package com.sankuai.meituan.retail.framework;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DynamicTypes {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1651695915132180314L);
    }
    // 品类类型
    public static final String CATEGORY_TYPE = "category";

    // group
    public static final String GROUP_TYPE = "group";

    /**
     * An edit bean whose key is "stock" is rendered by the factory as a stock view instead of a
     * plain edit view.
     */
    public static final String EDIT_TYPE = "edit";

    /**
     * This and the two choice types below have no case in DefaultComponentFactory.createComponent,
     * so the factory returns null for them.
     */
    public static final String EXTEND_EDIT_TYPE = "extend_edit";

    public static final String EXTEND_SINGLE_CHOICE_TYPE = "extend_single_choice";

    public static final String EXTEND_MULTI_CHOICE_TYPE = "extend_multi_choice";

    // 商品特征类型
    public static final String FEATURE_TYPE = "feature";

    // 选择商品属性类型
    public static final String PRODUCT_STYLE_CHECK_TYPE = "productStyleCheck";

    // 规格类型
    public static final String SPLIT_TYPE = "split";

    // 包装类型
    public static final String PACKAGE_PRICE_TYPE = "packagePrice";

    // 图片
    public static final String PICTURE_TYPE = "picture";

    public static final String PROPERTY_TYPE = "property";

    public static final String SCAN_TYPE = "scan";

    /**
     * Starts with an upper-case letter, unlike most values here, and itemType matching in the
     * factory switch is case sensitive.
     */
    public static final String LIBRARY_CREATE_TYPE = "LibraryCreate";

    public static final String SECTION_TYPE = "section";

    public static final String SELL_TIME_TYPE = "sellTime";

    public static final String EXTEND_GROUP_TYPE = "extendGroup";

    // 跳往另一个Activity或者Fragment的类型
    public static final String SKIP_TYPE = "skip";

    /**
     * The factory switch has no case for this value, so it produces no component there.
     */
    public static final String STOCK_AUTO_TYPE = "stockAuto";

    //视频
    public static final String VIDEO_TYPE = "video";

    //根据重量建品
    public static final String WEIGHT_TYPE = "weight";

    //举报
    public static final String REPORT_TYPE = "report";

    //品牌图片
    public static final String BRAND_PICTURE_TYPE = "brandPicture";

    //条形码图片
    public static final String BARCODE_PICTURE_TYPE = "barcodePicture";

    public static final String CATEGORY_ATTRIBUTE_TYPE = "categoryAttribute";

    // 商品标题
    public static final String PRODUCT_TITLE_INFO_TYPE = "productTitleInfo";

    // 入库建品
    public static final String LIBRARY_CREATE_INFO_TYPE = "libraryCreateInfo";

    // 商品卖点
    public static final String PRODUCT_SELLING_POINT_INFO_TYPE = "productSellingPointInfo";

    // 商品出售信息折叠
    public static final String SELL_INFO_UI_STATE_TYPE = "sellInfoUiState";

    // 其他信息
    public static final String OTHER_INFO_UI_STATE_TYPE = "otherInfoUiState";

    /**
     * Last type handled by the factory, which builds a FlutterDynamicComponent for it.
     */
    public static final String FLUTTER_TYPE = "flutter";


}
