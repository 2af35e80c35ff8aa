/*
 * Groups shop-decoration constants into nested interfaces: order, view and tab codes, a layout
 * size in dp, request codes, update action strings, font setting keys, extra key names, route
 * paths and screen scale factors. Every field is implicitly public static final. All are
 * compile-time constants except those in ScreenScale, which read the display metrics of the AppEnv
 * application context.
 */
package com.sankuai.meituan.retail.health.constant;

import com.sankuai.wme.common.AppEnv;

public interface ShopDecorationDefaults {
    interface OrderType {
        /**
         * An int field that is never assigned holds 0, which equals orderDefault.
         */
        int orderDefault = 0;
        int orderAsc = 1;
        int orderDesc = 2;
    }

    interface ViewType {
        int typeDefault = 0;
        int typeSingle = 1;
        int typeMulti = 2;
    }

    interface TabType {
        int tabFirst = 0;
        int tabSecond = 1;
        int tabThird = 2;
    }

    interface LayoutSize {
        /**
         * Together these give 710 by 190 dp, a width-to-height ratio of about 3.74 to 1.
         */
        int widthDp = 710;
        int heightDp = 190;
    }

    public static interface RequestCode {
        /**
         * selectCode 11 and cropCode 12 sit apart from the 1000 to 1003 run, so all seven codes
         * are distinct.
         */
        public static final int noneCode = 1;
        public static final int selectCode = 11;
        public static final int cropCode = 12;
        public static final int firstCode = 1000;
        public static final int secondCode = 1001;
        public static final int thirdCode = 1002;
        public static final int fourthCode = 1003;
    }

    public static interface UpdateAction {
        String listUpdate = "UPDATE_LIST";
        String listUpdateAfterAdd = "UPDATE_LIST_AFTER_ADD";
        String listUpdateAfterEdit = "UPDATE_LIST_AFTER_EDIT";
        String listUpdateAfterEditPic = "UPDATE_LIST_AFTER_EDIT_PIC";
    }

    interface FontSettings {
        String textSetting = "text_setting";
        String fontNameList = "font_name_list";
    }

    interface ScreenScale {
        /**
         * These are not compile-time constants. Each is computed once, when ScreenScale is first
         * initialized, and stays fixed even if the display metrics change later. A widthPixels of
         * 1440 gives 1440 × 1.85 / 1440 = 1.85, and 720 gives 0.925.
         */
        float widthScale = AppEnv.getAppContext().getResources().getDisplayMetrics().widthPixels * 1.85f / 1440;
        /**
         * Uses the same scheme against 2392 pixels: a heightPixels of 2392 gives 1.85, and 1196
         * gives 0.925.
         */
        float heightScale = AppEnv.getAppContext().getResources().getDisplayMetrics().heightPixels * 1.85f / 2392;
        /**
         * A density of 3.0 gives 3.0 × 0.11 = 0.33, and 2.0 gives 0.22.
         */
        float densityScale = AppEnv.getAppContext().getResources().getDisplayMetrics().density * 0.11f;
    }

    interface ExtraKeys {

        public static final String url = "url";
        public static final String posterEffectiveTimePeriodModel = "RetailPosterEffectiveTimePeriodModel";
        public static final String posterSelectGoodsList = "RetailPosterSelectGoodsList";
        public static final String posterInfo = "key_poster_info";
        public static final String posterId = "key_poster_id";
        public static final String posterLocalImage = "key_poster_local_image";
        public static final String posterImageUrl = "key_poster_image_url";
        public static final String picSource = "pic_source";
        public static final String templateName = "template_name";
        public static final String categoryName = "category_name";
        public static final String fromSource = "from";
        public static final String posterEffectiveTimePeriodViewModel = "RetailPosterEffectiveTimePeriodViewModel";
        public static final String posterDetailActivity = "PosterDetailActivity";
        public static final String clipBitmap = "key_clip_bitmap";
        public static final String detailData = "detail_data";
    }

    int defaultFlag = 1;

    interface Routes {
        String routeShopDecoration = "/health/shopDecoration";
        String routePosterGuide = "/health/shopDecoration/posterGuide";
        String routePosterList = "/health/shopDecoration/poster/list";
        String routePosterDetail = "/health/shopDecoration/poster/detail";
        String routePosterSelectGoods = "/health/shopDecoration/poster/selectGoods";
        String routeLocalSelectPicture = "/health/shopDecoration/local_select_picture";
        String routeEffectiveTimePeriod = "/health/shopDecoration/effective_time_period";
        String routeAddPosterOnline = "/health/shopDecoration/add_poster_online";
        String routeShopShow = "/health/shopDecoration/shopShow";
        String routeSignboardList = "/retail/health/shopDecoration/signboardList";
        String routeSignboardClip = "/health/shopDecoration/signboardClip";
    }

}
