/*
 * Data holder for one poster template: its ids, names, prices, purchase flag, picture urls, and
 * layout settings for titles, the product picture, images and text. The class and each nested bean
 * implement Serializable, so a template can be serialized together with its settings, provided its
 * list fields hold serializable lists. @Keep protects all of these classes from code shrinking.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class ShopPosterManagerTemplateVo implements Serializable {
    public static final int DEFAULT_NUMBER_ONE = 1;
    public static final int DEFAULT_NUMBER_THREE = 3;
    public static final int DEFAULT_NUMBER_TWELVE = 12;
    public static final int DEFAULT_NUMBER_TWO = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero price in the same string form as goingPrice and originalPrice.
     */
    public static final String zeroPrice = "0.0";
    public long categoryId;
    public String categoryName;
    public String goingPrice;
    public TitleSettingBean headtitleSetting;
    public long id;
    public List<DisplayConfigBean> imageSettings;
    public boolean isPurchased;
    public String label;
    public String originalPrice;
    public ProductPicLocationBean productPicLocation;
    private int sequence;
    public long skuId;
    public long smartId;
    public int smartType;
    public long spuId;
    public TitleSettingBean subtitleSetting;
    public String templateDisplayPicUrl;
    public String templateName;
    public String templateSourcePicUrl;
    public int templateType;
    public List<DisplayConfigBean> textSettings;
    public String viewType;

    @Keep
    public static class DisplayConfigBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bc;
        public String cw;
        public String downLoadUrl;
        public String fc;
        public int fd;
        public int fe;
        public int fs;
        public String ft;
        public int h;
        public boolean isCompliance;
        public int ly;
        public int ml;
        public int mt;
        public int ps;
        public String tp;
        public int w;
        public int wn_ll;
        public int wn_ul;
        public int ws;
    }

    @Keep
    public static class TitleSettingBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String fontBgColor;
        public String fontColor;
        public int fontSize;
        public int leftDistance;
        public int topDistance;
    }

    @Keep
    public static class ProductPicLocationBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int high;
        public int leftDistance;
        public int topDistance;
        public int width;
    }
}
