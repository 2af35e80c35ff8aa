/*
 * Collects app-wide constants in nested interfaces whose fields are implicitly public static
 * final. These include integer request, state, mode and type codes, a design size, string keys and
 * route paths, and three display scale factors. Most fields are compile-time constants that
 * callers inline. Only the ScreenScale values are computed at run time, from the app's
 * DisplayMetrics.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.wme.common.AppEnv;

/**
 * The nested interfaces act only as namespaces, so a field is reached as, for example,
 * RetailConstants.RequestCodes.REQUEST_CODE_ADD.
 */
public interface RetailConstants {

    int DEFAULT_VALUE = 1;

    /**
     * These fields are evaluated once, when ScreenScale is first accessed, so
     * AppEnv.getAppContext() must return a context by then, and later display changes such as
     * rotation are not picked up.
     */
    interface ScreenScale {
        /**
         * The multiplication runs first and in float, so the division does not truncate; a width
         * of 1440 pixels gives 1440 * 1.85 / 1440 = 1.85, and 720 gives 0.925.
         */
        float SCREEN_WIDTH_RATIO = AppEnv.getAppContext().getResources().getDisplayMetrics().widthPixels * 1.85f/1440;
        /**
         * This has the same shape against 2392: a height of 2392 pixels gives 1.85, and 1196 gives
         * 0.925.
         */
        float SCREEN_HEIGHT_RATIO = AppEnv.getAppContext().getResources().getDisplayMetrics().heightPixels * 1.85f/2392;
        /**
         * The value grows linearly with density: 2.0 gives 0.22 and 3.0 gives 0.33.
         */
        float DENSITY_SCALE = 0.11f * AppEnv.getAppContext().getResources().getDisplayMetrics().density;
    }

    interface RequestCodes {
        int CODE_DEFAULT = 1;
        int REQUEST_CODE_PICK_IMAGE = 11;
        int REQUEST_CODE_CROP = 12;

        int REQUEST_CODE_ADD = 1000;

        int REQUEST_CODE_EDIT = 1001;

        int REQUEST_CODE_DELETE = 1002;

        int REQUEST_CODE_PREVIEW = 1003;
    }

    interface DesignSize {
        /**
         * Width to height here is 710:190, about 3.74 to 1.
         */
        int DESIGN_WIDTH = 710;
        int DESIGN_HEIGHT = 190;
    }

    interface StateCodes {
        int STATE_NORMAL = 0;
        int STATE_LOADING = 1;
        int STATE_ERROR = 2;
    }

    interface ModeCodes {
        int MODE_NONE = 0;
        int MODE_SINGLE = 1;
        int MODE_MULTI = 2;
    }

    interface TypeCodes {
        int TYPE_ASC = 0;
        int TYPE_DESC = 1;
        int TYPE_CUSTOM = 2;
    }

    interface ListUpdateActions {
        // 更新整个列表
        String ACTION_UPDATE_LIST = "UPDATE_LIST";
        // 新增商品后更新列表
        String ACTION_UPDATE_LIST_AFTER_ADD = "UPDATE_LIST_AFTER_ADD";
        // 编辑商品后更新列表
        String ACTION_UPDATE_LIST_AFTER_EDIT = "UPDATE_LIST_AFTER_EDIT";
        // 编辑图片后更新列表
        String ACTION_UPDATE_LIST_AFTER_EDIT_PIC = "UPDATE_LIST_AFTER_EDIT_PIC";
    }

    interface SettingKeys {
        String TEXT_SETTING_KEY = "text_setting";
        String FONT_NAME_LIST_KEY = "font_name_list";
    }

    /**
     * Poster keys.
     */
    interface PosterKeys {
        String URL_KEY = "url";
        String EFFECTIVE_TIME_PERIOD_MODEL_KEY = "RetailPosterEffectiveTimePeriodModel";
        String SELECT_GOODS_LIST_KEY = "RetailPosterSelectGoodsList";
        String POSTER_INFO_KEY = "key_poster_info";
        String POSTER_ID_KEY = "key_poster_id";

        String POSTER_LOCAL_IMAGE_KEY = "key_poster_local_image";
        String POSTER_IMAGE_URL_KEY = "key_poster_image_url";
        String PIC_SOURCE_KEY = "pic_source";

        String TEMPLATE_NAME_KEY = "template_name";
        String CATEGORY_NAME_KEY = "category_name";
        String FROM_KEY = "from";
        String EFFECTIVE_TIME_PERIOD_VIEW_MODEL_KEY = "RetailPosterEffectiveTimePeriodViewModel";
        String POSTER_DETAIL_ACTIVITY = "PosterDetailActivity";
        String CLIP_BITMAP_KEY = "key_clip_bitmap";

        String DETAIL_DATA_KEY = "detail_data";
    }

    /**
     * Path.
     */
    interface ShopDecorationPaths {
        /**
         * Every other path in this interface starts with this one as its prefix.
         */
        String PATH_SHOP_DECORATION = "/retail/shopDecoration";
        String PATH_POSTER_GUIDE = "/retail/shopDecoration/posterGuide";
        String PATH_POSTER_LIST = "/retail/shopDecoration/poster/list";
        String PATH_POSTER_DETAIL = "/retail/shopDecoration/poster/detail";
        String PATH_POSTER_SELECT_GOODS = "/retail/shopDecoration/poster/selectGoods";
        String PATH_LOCAL_SELECT_PICTURE = "/retail/shopDecoration/local_select_picture";
        String PATH_EFFECTIVE_TIME_PERIOD = "/retail/shopDecoration/effective_time_period";
        String PATH_ADD_POSTER_ONLINE = "/retail/shopDecoration/add_poster_online";
        String PATH_SHOP_SHOW = "/retail/shopDecoration/shopShow";

        String PATH_SIGNBOARD_LIST = "/retail/shopDecoration/signboardList";
        String PATH_SIGNBOARD_CLIP = "/retail/shopDecoration/signboardClip";
    }
}
