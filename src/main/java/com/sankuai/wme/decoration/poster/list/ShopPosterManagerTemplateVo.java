/*
 * Describes one poster template as the server sends it: identity, category, pricing and purchase
 * state, the display and source pictures, and the layout of the product picture, the titles and
 * the extra image and text layers. PosterService returns it one at a time, per category, in
 * batches and inside template pages. No field carries @SerializedName, so each public field name
 * must stay equal to its JSON key. The class and its nested beans are Serializable, so a whole
 * template can be passed or stored in one piece.
 */
package com.sankuai.wme.decoration.poster.list;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ShopPosterManagerTemplateVo implements Serializable{

    public static final int DEFAULT_NUMBER_ONE = 1;
    public static final int DEFAULT_NUMBER_TWO = 2;
    public static final int DEFAULT_NUMBER_THREE = 3;
    public static final int DEFAULT_NUMBER_TWELVE = 12;


    public long id;

    public long smartId;

    public int smartType;

    public String templateName;

    public int templateType;

    public long businessId;

    public long skuId;

    public long spuId;

    public String viewType;

    public String label;

    public long categoryId;

    public String categoryName;

    public String providerName;

    private int sequence;

    public String originalPrice;

    public String goingPrice;

    public boolean isPurchased;
    /**
     * This is a string, not a number, so comparing a price against it needs equals, and it matches
     * only prices written exactly as 0.0, not 0 or 0.00.
     */
    public static final String zeroPrice = "0.0";


    /**
     * 海报模板展示图
     */
    public String templateDisplayPicUrl;

    /**
     * 海报模板来源照片
     */
    public String templateSourcePicUrl;


    public ProductPicLocationBean productPicLocation;


    public TitleSettingBean subtitleSetting;

    public TitleSettingBean headtitleSetting;


    /**
     * Both image and text layers use DisplayConfigBean, so one type carries image fields such as
     * ps and text fields such as fs; a key missing from the JSON leaves its field at 0, null or
     * false.
     */
    public List<DisplayConfigBean> imageSettings;


    public List<DisplayConfigBean> textSettings;


    @Keep
    public static class DisplayConfigBean implements Serializable{
        // 字段名与接口返回的 JSON 键一致

        /**
         * 宽度
         */
        public int w;

        /**
         * 高度
         */
        public int h;

        /**
         * 所在层级
         */
        public int ly;


        /**
         * 图片边框宽度
         */
        public int ps;


        /**
         * 换行数下限
         */
        public int wn_ll;

        /**
         * 换行数上限
         */
        public int wn_ul;

        public String displayText;

        /**
         * 文字方向
         */
        public int fd;

        /**
         * 文字位置
         */
        public int tp;

        /**
         * 字体颜色
         */
        public String fc;

        /**
         * 背景颜色
         */
        public String bc;

        /**
         * 字体大小
         */
        public int fs;

        /**
         * 字体类型
         */
        public String ft;

        /**
         * 字体效果
         */
        public int fe;

        /**
         * 字间距
         */
        public int ws;


        /**
         * 距离左边的距离
         */

        public int ml;

        /**
         * 距离上边的距离
         */

        public int mt;


        /**
         * 内容宽度
         */
        public String cw;

        public String downLoadUrl;
        public boolean isCompliance;

    }


    @Keep
    public static class TitleSettingBean implements Serializable{
        /**
         * 距离左边的距离
         */

        public int leftDistance;

        /**
         * 距离上边的距离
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
         * 背景颜色
         */
        public String fontBgColor;
    }


    /**
     * 图片位置信息
     */
    @Keep
    public static class ProductPicLocationBean implements Serializable{
        /**
         * 商品图片信息
         */

        public int leftDistance;

        public int topDistance;


        public int width;

        public int high;

    }

}
