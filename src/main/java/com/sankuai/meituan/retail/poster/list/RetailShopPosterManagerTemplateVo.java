/*
 * Holds one poster template: Gson-named fields for the name, display and source picture URLs,
 * category and type, plus unannotated ids, prices, a purchase flag and lists of per-layer image
 * and text settings. The nested beans describe layout boxes and title styles. The Retail-prefixed
 * beans implement Serializable, while ProductPicLocationBean, the deprecated TitleSettingBean and
 * the outer class do not. RetailSelectThemeAlbumFragment builds one with only templateSourcePicUrl
 * set.
 */
package com.sankuai.meituan.retail.poster.list;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 商家模板Vo对象
 */
@SuppressWarnings({"PublicInnerClass"})
@Keep
public class RetailShopPosterManagerTemplateVo {
    static {
        Paladin.record(-3286519391266022783L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    //常量定义区
    public static final String zeroPrice = "0.0"; //0元价格
    public static final int DEFAULT_NUMBER_TWELVE = 12;
    public static final int DEFAULT_NUMBER_ONE = 1;
    public static final int DEFAULT_NUMBER_TWO = 2;
    public static final int DEFAULT_NUMBER_THREE = 3;

    @SerializedName("templateName")
    public String templateName; //模版名称
    @SerializedName("templateDisplayPicUrl")
    public String templateDisplayPicUrl; //用于展示的模板链接
    @SerializedName("templateSourcePicUrl")
    public String templateSourcePicUrl; //海报的原始图片链接
    @SerializedName("categoryId")
    public long categoryId;
    @SerializedName("categoryName")
    public String categoryName; //分类名称
    @SerializedName("templateType")
    public int templateType;


    // A String here, unlike the int view types used by TypedItem and PosterContract.
    public String viewType;
    public long id;//模板id
    public long spuId;//spuId
    public long skuId;//skuId
    public int smartType;
    public long smartId;
    public boolean isPurchased;

    // Both deprecated title fields use TitleSettingBean, not RetailTitleSettingBean.
    @Deprecated
    @SerializedName("subtitleSetting")
    public TitleSettingBean subtitleSetting;//副标题设置
    @Deprecated
    @SerializedName("headtitleSetting")
    public TitleSettingBean headtitleSetting;//主标题设置
    // Typed with the non-Serializable ProductPicLocationBean rather than
    // RetailProductPicLocationBean.
    @SerializedName("productPicLocation")
    public ProductPicLocationBean productPicLocation;
    public String originalPrice;//原价
    public String goingPrice;//现价
    @SerializedName("label")
    public String label;
    @SerializedName("sequence")
    public int sequence;//排序值
    // Image and text entries share RetailDisplayConfigBean, so each entry carries both image and
    // text properties.
    public List<RetailDisplayConfigBean> imageSettings;
    public List<RetailDisplayConfigBean> textSettings;

    /**
     * 相关图片配置
     */
    @Keep
    public static class RetailDisplayConfigBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Colours and content width arrive as strings (bc, cw, fc), while sizes, offsets and
         * styles are ints.
         */
        public String bc;//背景色
        public String cw;//内容宽
        public String downLoadUrl;//图片链接或者文字内容
        public int fs;//字号
        public String ft;//字体
        public String fc;//字体颜色
        public int fd;//文字方向
        public int fe;//显示效果
        public int h;//高
        public int ly;//图层
        public int ml;//左边距
        public int mt;//上边距
        public int ps;//位置样式
        public String tp;//文字占位
        public int w;//宽
        public int ws;//字间距
        public boolean isCompliance; //图片是否合规
        public int wn_ll;//换行下限
        public int wn_ul;//换行上限
    }

    /**
     * 商品图片配置
     */
    @SuppressWarnings({"CanBeFinal"})
    @Keep
    public static class RetailProductPicLocationBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        // Has the same four fields as ProductPicLocationBean but implements Serializable.
        public int high;//高
        public int leftDistance;//左边距
        public int topDistance;//上边距
        public int width;//宽
    }

    /**
     * 标题设置
     */
    @Keep
    public static class RetailTitleSettingBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Mirrors TitleSettingBean's fields but implements Serializable and is not deprecated.
         */
        public String fontBgColor;//背景色
        public int leftDistance;//左边距
        public int topDistance;//上边距
        public String fontColor;//字体色
        public int fontSize;//字号
    }

    /**
     * 商品图片配置
     */
    @SuppressWarnings({"CanBeFinal"})
    @Keep
    public static class ProductPicLocationBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        // The type actually used by the productPicLocation field.
        public int high;
        public int leftDistance;//左边距
        public int topDistance;//上边距
        public int width;
    }

    /**
     * 标题设置
     */
    @Deprecated
    @Keep
    public static class TitleSettingBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The type behind the deprecated subtitleSetting and headtitleSetting fields.
         */
        public String fontBgColor;//背景色
        public int leftDistance;//左边距
        public int topDistance;//上边距
        public String fontColor;//字体色
        public int fontSize;//字号
    }
}
