/*
 * Holds one poster template as sent from the Flutter side in JSON, which Gson maps field by field
 * into these public members; nested beans describe the product picture position, title styling,
 * and per-element text and image display settings. The classes are Serializable and marked @Keep
 * so their field names stay usable for that mapping.
 */
package com.sankuai.wme.flutter.plugins.business.decoration;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class ShopPosterManagerTemplateVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1779124097430366597L);
    }
    /**
     * Template id, separate from skuId, spuId and businessId, which are the values the purchase
     * JSON and order entrance use.
     */
    public long id;

    //商品id
    public long skuId;

    //商品spuid
    public long spuId;

    //当前商品售卖价
    public String goingPrice;

    //标签
    public String label;

    //商品主图位置
    public ProductPicLocationBean productPicLocation;

    /**
     * Position and size of the product's main picture on the poster, as given by the template
     * data.
     */
    @Keep
    public static class ProductPicLocationBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        public int topDistance;
        public int leftDistance;
        public int width;
        public int high;
    }

    //排序
    public int sequence;

    //海报模板名称
    public String templateName;

    //海报类型
    public int templateType;

    //模板效果图地址
    public String templateDisplayPicUrl;

    //海报底稿
    public String templateSourcePicUrl;

    //头标题编辑设置
    public TitleSettingBean headtitleSetting;

    //子标题编辑设置
    public TitleSettingBean subtitleSetting;

    //文案编辑过程中文字的显示设置
    public List<DisplayConfigBean> textSettings;

    //图片编辑过程中图片的显示设置
    public List<DisplayConfigBean> imageSettings;

    //创建业务id
    public long businessId;

    //是否已购买
    public boolean isPurchased;

    //商品售卖原价
    public String originalPrice;

    //商品类目id
    public long categoryId;

    //商家名称
    public String providerName;

    //类目名称
    public String categoryName;

    //海报点击后跳转的页面类型
    public String viewType;

    //营销id
    public long smartId;

    //营销类型
    public int smartType;

    /**
     * Style and offset shared by the head title and the subtitle; colors are kept as strings.
     */
    @Keep
    public static class TitleSettingBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        // 字体颜色
        public String fontColor;

        //字体背景颜色
        public String fontBgColor;

        //字号
        public int fontSize;

        //距顶部距离
        public int topDistance;

        //距左边距离
        public int leftDistance;
    }

    /**
     * One entry of textSettings or imageSettings; the short field names match the JSON keys Gson
     * reads, so renaming a field breaks parsing.
     */
    @Keep
    public static class DisplayConfigBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        //显示文案
        public String displayText;

        //顶部距离
        public int mt;

        //左边距离
        public int ml;

        //字号
        public int fs;

        //字体颜色
        public String fc;

        //背景色
        public String bc;

        //宽
        public int w;

        //高
        public int h;

        //文字排版方向
        public int tp;

        //字间距
        public int ws;

        //字体样式
        public String ft;

        //图片距离多行文字的距离
        public int ly;

        //字体方向
        public int fd;

        //配置宽度
        public String cw;

        //配置内容填充起始化边距
        public int ps;

        //配置文字内容的文字数量上限
        public int wn_ul;

        //最低限制
        public int wn_ll;

        //是否需要合规检测
        public boolean isCompliance;

        //字体效果
        public int fe;

        /**
         * URL string read from the template JSON under the key downLoadUrl.
         */
        public String downLoadUrl;
    }
}
