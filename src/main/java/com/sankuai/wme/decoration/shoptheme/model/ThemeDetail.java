package com.sankuai.wme.decoration.shoptheme.model;

import java.util.ArrayList;

/**
 * Detail of one shop theme as the theme detail page shows it: the theme's identity and price,
 * the shop's purchase/use state of it, its decoration (signboard and posters) and the sample
 * food categories of the preview.
 */
public final class ThemeDetail {
    public ThemeInfo themeInfo;
    public ThemePurchaseInfo purchaseInfo;
    public ThemeDecoration decoration;
    public ArrayList<ThemeCategory> categories;

    public static final class ThemeInfo {
        public long themeId;
        public String version;
        public String spuId;
        public String skuId;
        public String price;
    }

    /** buyStatus 2 = can be bought; useStatus 2 = can be used now, 1 = in use. */
    public static final class ThemePurchaseInfo {
        public String title;
        public int buyStatus;
        public int useStatus;
        public String price;
        public String priceUnit;
    }

    public static final class ThemeDecoration {
        public SignboardInfo signboard;
        public ArrayList<PosterInfo> posters;
    }

    public static final class SignboardInfo {
        public String imageUrl;
    }

    public static final class PosterInfo {
        public String imageUrl;
    }

    public static final class ThemeCategory {
        public String name;
        public ArrayList<ThemeProduct> products;
    }

    public static final class ThemeProduct {
        public String name;
        public String picUrl;
        public String currentPrice;
        public String originPrice;
    }
}
