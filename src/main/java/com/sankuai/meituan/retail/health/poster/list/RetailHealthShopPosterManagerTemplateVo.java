/*
 * Gson data object for one poster template, holding its images, its text and image overlay
 * settings, its prices, its category and a purchase flag. Fields without @SerializedName still map
 * by their field names, and @Keep keeps those names from being shrunk away. The album fragment
 * builds one with only templateSourcePicUrl set.
 */
package com.sankuai.meituan.retail.health.poster.list;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class RetailHealthShopPosterManagerTemplateVo {

    /**
     * 模板类型
     */
    @SerializedName("templateType")
    public int templateType;

    /**
     * 默认数字：1
     */
    public static final int DEFAULT_NUMBER_ONE = 1;

    /**
     * 默认数字：2
     */
    public static final int DEFAULT_NUMBER_TWO = 2;

    /**
     * 默认数字：3
     */
    public static final int DEFAULT_NUMBER_THREE = 3;

    /**
     * 默认数字：12
     */
    public static final int DEFAULT_NUMBER_TWELVE = 12;

    /**
     * 零价格
     */
    public static final String zeroPrice = "0.0";
    public boolean isPurchased;

    /**
     * Describes one text or image overlay. It appears in both the imageSettings and textSettings
     * lists, and it is Serializable so a list can travel in an Intent or Bundle.
     */
    @Keep
    public static class RetailDisplayConfigBean implements Serializable {
        /**
         * 图片url
         */
        public String downLoadUrl;
        /**
         * 类型
         */
        public String tp;

        /**
         * 字体大小
         */
        public int fs;

        /**
         * 字体方向
         */
        public int fd;

        /**
         * 字体颜色
         */
        public String fc;

        /**
         * 字体背景色
         */
        public String bc;
        /**
         * 上边距
         */
        public int mt;
        /**
         * 左边距
         */
        public int ml;
        /**
         * 宽度
         */
        public int w;
        /**
         * 高度
         */
        public int h;
        /**
         * 字间距
         */
        public int ws;

        /**
         * 字体效果
         */
        public int fe;

        /**
         * 层级
         */
        public int ly;

        /**
         * 一行最多文字数
         */
        public int wn_ul;
        /**
         * 文字数下限
         */
        public int wn_ll;

        /**
         * 内容宽度
         */
        public String cw;

        /**
         * 字体
         */
        public String ft;

        /**
         * 是否合规
         */
        public boolean isCompliance;

        /**
         * 字体左 padding
         */
        public int ps;
    }

    /**
     * Serializable counterpart of ProductPicLocationBean, with the same four fields.
     */
    @Keep
    public static class RetailProductPicLocationBean implements Serializable {
        /**
         * 左边框距离
         */
        public int leftDistance;
        /**
         * 顶部圈距离
         */
        public int topDistance;
        /**
         * 宽度
         */
        public int width;
        /**
         * 高度
         */
        public int high;
    }

    /**
     * Serializable counterpart of the deprecated TitleSettingBean, with identical fields.
     */
    @Keep
    public static class RetailTitleSettingBean implements Serializable {
        /**
         * 左边框距离
         */
        public int leftDistance;
        /**
         * 顶部圈距离
         */
        public int topDistance;
        /**
         * 字体大小
         */
        public int fontSize;
        /**
         * 字体颜色
         */
        public String fontColor;

        /**
         * 背景色
         */
        public String fontBgColor;
    }

    /**
     * 预览链接
     */
    @SerializedName("templateSourcePicUrl")
    public String templateSourcePicUrl;

    /**
     * 缩略图链接
     */
    @SerializedName("templateDisplayPicUrl")
    public String templateDisplayPicUrl;

    /**
     * 模板id
     */
    public long id;

    /**
     * 商品 id
     * */
    public long spuId;

    /**
     * 模板名称
     */
    @SerializedName("templateName")
    public String templateName;

    /**
     * 全量图片覆盖配置
     */
    public List<RetailDisplayConfigBean> imageSettings;

    /**
     * 全量文字覆盖配置
     */
    public List<RetailDisplayConfigBean> textSettings;

    /**
     * SKU id
     */
    public long skuId;
    /**
     * 海报类型
     */
    public int smartType;

    /**
     * Unlike most fields here it has no comment, and it maps by its own name.
     */
    public long smartId;

    /**
     * 原价
     */
    public String originalPrice;
    /**
     * 会员价/售价
     */
    public String goingPrice;

    /**
     * 分类 id
     */
    @SerializedName("categoryId")
    public long categoryId;

    /**
     * 分类名称
     */
    @SerializedName("categoryName")
    public String categoryName;

    /**
     * 分类标签
     */
    @SerializedName("label")
    public String label;

    /**
     * Sort order, taken from the JSON key sequence.
     */
    @SerializedName("sequence")
    public int sequence;

    /**
     * The headline position and style, in the older format.
     */
    @SerializedName("headtitleSetting")
    @Deprecated
    public TitleSettingBean headtitleSetting;

    /**
     * The subtitle position and style, in the older format.
     */
    @SerializedName("subtitleSetting")
    @Deprecated
    public TitleSettingBean subtitleSetting;

    /**
     * The product picture rectangle in the non-Serializable form, unlike the Retail-prefixed
     * classes.
     */
    @SerializedName("productPicLocation")
    public ProductPicLocationBean productPicLocation;

    public String viewType;

    /**
     * Not Serializable, unlike RetailTitleSettingBean.
     */
    @Keep
    @Deprecated
    public static class TitleSettingBean {
        /**
         * 左边框距离
         */
        public int leftDistance;
        /**
         * 顶部圈距离
         */
        public int topDistance;
        /**
         * 字体大小
         */
        public int fontSize;
        /**
         * 字体颜色
         */
        public String fontColor;

        /**
         * 背景色
         */
        public String fontBgColor;
    }

    /**
     * Gives the product picture's left and top offsets and its width and height. The height is
     * stored in the field named high.
     */
    @Keep
    public static class ProductPicLocationBean {
        /**
         * 左边框距离
         */
        public int leftDistance;
        /**
         * 顶部圈距离
         */
        public int topDistance;
        /**
         * 宽度
         */
        public int width;
        /**
         * 高度
         */
        public int high;
    }
}
