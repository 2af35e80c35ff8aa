/*
 * Holds string keys and values for order display settings, plus integer modes for what to show. It
 * only declares static final constants and cannot be subclassed.
 */
package com.sankuai.meituan.retail.card2.food;

public final class OrderSettingConstants {
    //配置
    public static final String ON_TAP_SETTING_KEY = "OrderSettingGoodShowOnTapKey";
    public static final String IMAGE_OR_TITLE_SETTING_KEY = "OrderSettingShowImageOrTitleKey";
    public static final String TITLE_VALUE = "title";
    public static final String IMAGE_VALUE = "image";
    public static final String TRUE_VALUE = "true";
    //不展示
    public static final int SHOW_NONE = 0;
    //展示商品标题
    public static final int SHOW_TITLE = 1;
    //展示商品图片
    public static final int SHOW_IMAGE = 2;
}
