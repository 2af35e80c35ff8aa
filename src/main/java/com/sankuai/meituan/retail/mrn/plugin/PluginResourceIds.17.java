package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids as named int constants in two groups. Layout ids are read from the generated
 * R class. Drawable ids are mostly written as literal numbers. Callers reach the values through
 * the nested classes; this outer class declares no members of its own.
 */
public final class PluginResourceIds {
    /**
     * Every field here copies an R.layout value, so it matches whatever ids the current build
     * assigns and needs no edit when they move. The field name is the resource name in camel case:
     * abc_search_dropdown_item_icons_2line becomes abcSearchDropdownItemIcons2line.
     */
    public static final class LayoutIds {
        /**
         * This annotation is read only by lint and the IDE. It does not change the stored int,
         * which is the R value as is.
         */
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int abcScreenSimpleOverlayActionMode = R.layout.abc_screen_simple_overlay_action_mode;
        @IdRes
        public static final int abcScreenToolbar = R.layout.abc_screen_toolbar;
        @IdRes
        public static final int abcSearchDropdownItemIcons2line = R.layout.abc_search_dropdown_item_icons_2line;
        @IdRes
        public static final int abcSearchView =R.layout.abc_search_view;
        @IdRes
        public static final int abcSelectDialogMaterial =R.layout.abc_select_dialog_material;
        @IdRes
        public static final int abcTooltip =R.layout.abc_tooltip;

        /**
         * Each pxe entry points at a layout file of the same name. If that file is renamed or
         * removed, the R reference stops compiling, so keep the two in step.
         */
        @IdRes
        public static final int pxeCellSwitch=R.layout.pxe_cell_switch;
        @IdRes
        public static final int pxeCellText=R.layout.pxe_cell_text;
        @IdRes
        public static final int pxeCellTitle=R.layout.pxe_cell_title;
        @IdRes
        public static final int pxeColorLayout=R.layout.pxe_color_layout;
        @IdRes
        public static final int pxeDeleteMark=R.layout.pxe_delete_mark;
        @IdRes
        public static final int pxeDialogAttrs=R.layout.pxe_dialog_attrs;
        @IdRes
        public static final int pxeDraggingRectContainerView=R.layout.pxe_dragging_rect_container_view;
        @IdRes
        public static final int pxeGridSettings=R.layout.pxe_grid_settings;
        @IdRes
        public static final int pxeGridSettingsLayout=R.layout.pxe_grid_settings_layout;
        @IdRes
        public static final int pxeHotspotLayout=R.layout.pxe_hotspot_layout;
        @IdRes
        public static final int pxeInputDialogView=R.layout.pxe_input_dialog_view;
        @IdRes
        public static final int pxeMarkFragmentLayout=R.layout.pxe_mark_fragment_layout;
        @IdRes
        public static final int pxeMarkItemView=R.layout.pxe_mark_item_view;
        /**
         * The V2 entry and the unsuffixed entry are two separate layouts with separate ids.
         * Dropping either one breaks callers of that name only.
         */
        @IdRes
        public static final int pxeMarkItemViewV2=R.layout.pxe_mark_item_view_v2;
        @IdRes
        public static final int pxeMarkLayout=R.layout.pxe_mark_layout;
        @IdRes
        public static final int pxeMarkPicView=R.layout.pxe_mark_pic_view;
        @IdRes
        public static final int pxeMeasureChangeView=R.layout.pxe_measure_change_view;
        @IdRes
        public static final int pxeMeasureDialog=R.layout.pxe_measure_dialog;
        @IdRes
        public static final int pxeMeasureLayout=R.layout.pxe_measure_layout;
        @IdRes
        public static final int pxeMenuContainer=R.layout.pxe_menu_container;
        @IdRes
        public static final int pxeMenuItemView=R.layout.pxe_menu_item_view;
        @IdRes
        public static final int pxeMock2Container=R.layout.pxe_mock2_container;

        /**
         * The retail entries are not kept in alphabetical order; the Add, Base and Boss entries
         * further down start a second run. Search by name before adding an entry, because a second
         * field for the same layout compiles without any warning.
         */
        @IdRes
        public static final int retailActivityKnbWebView = R.layout.retail_activity_knb_web_view;
        @IdRes
        public static final int retailActivityMagicCubePhotoSplash = R.layout.retail_activity_magic_cube_photo_splash;
        @IdRes
        public static final int retailActivityMagicCubeProducts = R.layout.retail_activity_magic_cube_products;
        @IdRes
        public static final int retailActivityMultiPicturePreview = R.layout.retail_activity_multi_picture_preview;
        /**
         * The R reference must spell the resource exactly as its layout file does, here
         * opertation. Changing the spelling in this line alone makes the build fail. The same
         * holds for releation, bussiness and dailog below.
         */
        @IdRes
        public static final int retailActivityOpertation = R.layout.retail_activity_opertation;
        @IdRes
        public static final int retailActivityOrderMap = R.layout.retail_activity_order_map;
        @IdRes
        public static final int retailActivityOrderSetting = R.layout.retail_activity_order_setting;
        @IdRes
        public static final int retailActivityPictureAnalyse = R.layout.retail_activity_picture_analyse;
        @IdRes
        public static final int retailActivityPictureSearch = R.layout.retail_activity_picture_search;
        @IdRes
        public static final int retailActivityPosterDetail = R.layout.retail_activity_poster_detail;
        @IdRes
        public static final int retailActivityPosterList = R.layout.retail_activity_poster_list;
        @IdRes
        public static final int retailActivityProductAudit = R.layout.retail_activity_product_audit;
        @IdRes
        public static final int retailActivityProductAuditSearch =  R.layout.retail_activity_product_audit_search;
        @IdRes
        public static final int retailActivityProductListLayout = R.layout.retail_activity_product_list_layout;

        @IdRes
        public static final int retailActivityQuickShelfList = R.layout.retail_activity_quick_shelf_list;
        @IdRes
        public static final int retailActivityQuickShelfProductsContent = R.layout.retail_activity_quick_shelf_products_content;
        @IdRes
        public static final int retailActivityRecommendSelectList = R.layout.retail_activity_recommend_select_list;
        @IdRes
        public static final int retailActivityRetailBagLayout = R.layout.retail_activity_retail_bag_layout;
        @IdRes
        public static final int retailActivityRetailReportProduct = R.layout.retail_activity_retail_report_product;
        @IdRes
        public static final int retailActivityReturnAddress = R.layout.retail_activity_return_address;
        @IdRes
        public static final int retailActivityRubikCubeProducts = R.layout.retail_activity_rubik_cube_products;
        @IdRes
        public static final int retailActivityRubikProductsContent = R.layout.retail_activity_rubik_products_content;
        @IdRes
        public static final int retailActivityScanAddressRecommend =  R.layout.retail_activity_scan_address_recommend;
        @IdRes
        public static final int retailActivityScanErrorResult = R.layout.retail_activity_scan_error_result;
        @IdRes
        public static final int retailActivityScanFood = R.layout.retail_activity_scan_food;
        /**
         * ScanFood and ScanFoodOld are distinct layouts and both resolve, so removing the old one
         * is a separate change from the other.
         */
        @IdRes
        public static final int retailActivityScanFoodOld = R.layout.retail_activity_scan_food_old;
        @IdRes
        public static final int retailActivityAddPosterOnline = R.layout.retail_activity_add_poster_online;
        @IdRes
        public static final int retailActivityAddPosterPreview = R.layout.retail_activity_add_poster_preview;
        @IdRes
        public static final int retailActivityBaseFoodRelation = R.layout.retail_activity_base_food_relation;
        @IdRes
        public static final int retailActivityBossSelectGoods =  R.layout.retail_activity_boss_select_goods;
        @IdRes
        public static final int retailActivityCategoryManager = R.layout.retail_activity_category_manager;
        @IdRes
        public static final int retailActivityCategoryRename = R.layout.retail_activity_category_rename;
        @IdRes
        public static final int retailActivityCategorySort = R.layout.retail_activity_category_sort;
        @IdRes
        public static final int retailActivityClipImage = R.layout.retail_activity_clip_image;
        @IdRes
        public static final int retailActivityCorrectEdit = R.layout.retail_activity_correct_edit;
        @IdRes
        public static final int retailActivityCorrectError = R.layout.retail_activity_correct_error;
        @IdRes
        public static final int retailActivityExfoodNewStickTop = R.layout.retail_activity_exfood_new_stick_top;
        @IdRes
        public static final int retailActivityFoodCategory = R.layout.retail_activity_food_category;
        @IdRes
        public static final int retailActivityFoodCategoryChoose = R.layout.retail_activity_food_category_choose;
        @IdRes
        public static final int retailActivityFoodCategoryListEdit = R.layout.retail_activity_food_category_list_edit;
        @IdRes
        public static final int retailActivityFoodEditSaleTime = R.layout.retail_activity_food_edit_sale_time;
        @IdRes
        public static final int retailActivityFoodFormatView = R.layout.retail_activity_food_format_view;
        @IdRes
        public static final int retailActivityFoodHelp = R.layout.retail_activity_food_help;
        @IdRes
        public static final int retailActivityFoodList = R.layout.retail_activity_food_list;
        @IdRes
        public static final int retailActivityFoodRecycler = R.layout.retail_activity_food_recycler;
        @IdRes
        public static final int retailActivityGoodsSelector = R.layout.retail_activity_goods_selector;
        @IdRes
        public static final int retailActivityImDetail = R.layout.retail_activity_im_detail;
        @IdRes
        public static final int retailActivityImGroupManage = R.layout.retail_activity_im_group_manage;
        @IdRes
        public static final int retailActivityImList = R.layout.retail_activity_im_list;
        @IdRes
        public static final int retailActivityImPicturePreview = R.layout.retail_activity_im_picture_preview;
        @IdRes
        public static final int retailActivityImStrongReminderList =  R.layout.retail_activity_im_strong_reminder_list;

        @IdRes
        public static final int retailActivityInfoImproveResult = R.layout.retail_activity_info_improve_result;
        @IdRes
        public static final int retailActivitySearchResult =R.layout.retail_activity_search_result;
        @IdRes
        public static final int retailActivityShopCategoryMulti = R.layout.retail_activity_shop_category_multi;
        @IdRes
        public static final int retailActivityShopClipSignboard =R.layout.retail_activity_shop_clip_signboard;
        @IdRes
        public static final int retailActivityShopDecorationEntry =R.layout.retail_activity_shop_decoration_entry;
        @IdRes
        public static final int retailActivityShopPosterGuide =R.layout.retail_activity_shop_poster_guide;
        @IdRes
        public static final int retailActivityShopShow =R.layout.retail_activity_shop_show;
        @IdRes
        public static final int retailActivityShopSignList = R.layout.retail_activity_shop_sign_list;
        @IdRes
        public static final int retailActivitySplsearch =R.layout.retail_activity_splsearch;
        @IdRes
        public static final int retailActivityTaskCubeProducts =R.layout.retail_activity_task_cube_products;
        @IdRes
        public static final int retailActivityTaskCubeProductsCenter = R.layout.retail_activity_task_cube_products_center;
        @IdRes
        public static final int retailActivityTitle = R.layout.retail_activity_title;
        @IdRes
        public static final int retailActivityVideoManager = R.layout.retail_activity_video_manager;
        /**
         * The adapter entries are item layouts, not screen layouts. The field prefix follows the
         * file prefix, so it has to change if the file is renamed.
         */
        @IdRes
        public static final int retailAdapterChangeStockItem = R.layout.retail_adapter_change_stock_item;
        @IdRes
        public static final int retailAdapterCorrecteditPic = R.layout.retail_adapter_correctedit_pic;
        @IdRes
        public static final int retailAdapterImReplyItem = R.layout.retail_adapter_im_reply_item;
        @IdRes
        public static final int retailAdapterRelationFoodItem = R.layout.retail_adapter_relation_food_item;

        @IdRes
        public static final int retailAdapterReleationFoodCategory = R.layout.retail_adapter_releation_food_category;
        @IdRes
        public static final int retailAdapterRetailBagPriceItem = R.layout.retail_adapter_retail_bag_price_item;
        @IdRes
        public static final int retailAdapterRetailPopupWeightUnitItem = R.layout.retail_adapter_retail_popup_weight_unit_item;
        @IdRes
        public static final int retailAdapterSearchRecord =   R.layout.retail_adapter_search_record;
        @IdRes
        public static final int retailApproachSoldOutGuide = R.layout.retail_approach_sold_out_guide;
        @IdRes
        public static final int retailAttrTagItem = R.layout.retail_attr_tag_item;
        @IdRes
        public static final int retailBackOpenBussinessGuide =  R.layout.retail_back_open_bussiness_guide;
        @IdRes
        public static final int retailBadImage = R.layout.retail_bad_image;
        @IdRes
        public static final int retailBadReply = R.layout.retail_bad_reply;
        @IdRes
        public static final int retailCategoryConcretePopWindow = R.layout.retail_category_concrete_pop_window;
        @IdRes
        public static final int retailCategoryConcretePopWindowItem = R.layout.retail_category_concrete_pop_window_item;
        @IdRes
        public static final int retailCategoryDailogLoading = R.layout.retail_category_dailog_loading;
        @IdRes
        public static final int retailCommodityCategoryLinkageActivity = R.layout.retail_commodity_category_linkage_activity;
        @IdRes
        public static final int retailCommonActionBarLayout = R.layout.retail_common_action_bar_layout;
        @IdRes
        public static final int retailCommonActivityFilePreview = R.layout.retail_common_activity_file_preview;
        @IdRes
        public static final int retailCommonBaseNotifyView = R.layout.retail_common_base_notify_view;
        @IdRes
        public static final int retailCommonBottomChoice = R.layout.retail_common_bottom_choice;
        @IdRes
        public static final int retailCommonBottomDialogHeader = R.layout.retail_common_bottom_dialog_header;
        @IdRes
        public static final int retailCommonBottomMenu = R.layout.retail_common_bottom_menu;
        @IdRes
        public static final int retailCommonBottomTip = R.layout.retail_common_bottom_tip;
        @IdRes
        public static final int retailCommonClearLayout = R.layout.retail_common_clear_layout;
        @IdRes
        public static final int retailCommonCustomContentMessageDialog = R.layout.retail_common_custom_content_message_dialog;
        @IdRes
        public static final int retailCommonDailogThreeStates = R.layout.retail_common_dailog_three_states;
        @IdRes
        public static final int retailCommonDqaMenuItem = R.layout.retail_common_dqa_menu_item;
        @IdRes
        public static final int retailCommonErrorToastLayout = R.layout.retail_common_error_toast_layout;
        @IdRes
        public static final int retailCommonFloatMenuView = R.layout.retail_common_float_menu_view;
        @IdRes
        public static final int retailCommonFloatRouteView = R.layout.retail_common_float_route_view;
        @IdRes
        public static final int retailCommonFloatingDialogLayout = R.layout.retail_common_floating_dialog_layout;
        @IdRes
        public static final int retailCommonFragmentDialogExample = R.layout.retail_common_fragment_dialog_example;
        @IdRes
        public static final int retailCommonGroupFlag = R.layout.retail_common_group_flag;
        /**
         * The layout name contains h5, which becomes H5 in camel case. The field name keeps it in
         * capitals so it still maps back to the file.
         */
        @IdRes
        public static final int retailCommonImPlatformH5MsgDetailLayout =R.layout.retail_common_im_platform_h5_msg_detail_layout;
        @IdRes
        public static final int retailCommonImPlatformH5MsgDetailTitleLayout = R.layout.retail_common_im_platform_h5_msg_detail_title_layout;
        @IdRes
        public static final int retailCommonImSwimView = R.layout.retail_common_im_swim_view;
    }

    /**
     * Unlike LayoutIds, most values here are literal numbers rather than R references, so they do
     * not follow the generated resource table. If resources are regenerated and ids shift, these
     * fields keep their old values. Each field name repeats its value; for example,
     * drawable2131296263 holds 2131296263. Change the name and the number together so the name
     * always shows the value it holds.
     */
    public static final class DrawableIds {
        /**
         * The annotation lets lint check that callers pass these ints where a drawable id is
         * expected. It does not check the literal itself against the resource table.
         */
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;
        /**
         * From here the values run one by one from 2131296283 to 2131296308. The gap after
         * 2131296263 means those numbers have no entry in this class, so do not fill it by
         * counting.
         */
        @DrawableRes
        public static final int drawable2131296283 = 2131296283;
        @DrawableRes
        public static final int drawable2131296284 = 2131296284;
        @DrawableRes
        public static final int drawable2131296285 = 2131296285;
        @DrawableRes
        public static final int drawable2131296286 = 2131296286;
        @DrawableRes
        public static final int drawable2131296287 = 2131296287;
        @DrawableRes
        public static final int drawable2131296288 = 2131296288;
        @DrawableRes
        public static final int drawable2131296289 = 2131296289;
        @DrawableRes
        public static final int drawable2131296290 = 2131296290;
        @DrawableRes
        public static final int drawable2131296291 = 2131296291;
        @DrawableRes
        public static final int drawable2131296292 = 2131296292;
        @DrawableRes
        public static final int drawable2131296293 = 2131296293;
        @DrawableRes
        public static final int drawable2131296294 = 2131296294;
        @DrawableRes
        public static final int drawable2131296295 = 2131296295;
        @DrawableRes
        public static final int drawable2131296296 = 2131296296;
        @DrawableRes
        public static final int drawable2131296297 = 2131296297;
        @DrawableRes
        public static final int drawable2131296298 = 2131296298;
        @DrawableRes
        public static final int drawable2131296299 = 2131296299;
        @DrawableRes
        public static final int drawable2131296300 = 2131296300;
        @DrawableRes
        public static final int drawable2131296301 = 2131296301;
        @DrawableRes
        public static final int drawable2131296302 = 2131296302;
        @DrawableRes
        public static final int drawable2131296303 = 2131296303;
        @DrawableRes
        public static final int drawable2131296304 = 2131296304;
        @DrawableRes
        public static final int drawable2131296305 = 2131296305;
        @DrawableRes
        public static final int drawable2131296306 = 2131296306;
        @DrawableRes
        public static final int drawable2131296307 = 2131296307;
        @DrawableRes
        public static final int drawable2131296308 = 2131296308;

        /**
         * This is the only field in the class taken from R.fraction rather than from a literal or
         * R.layout. Its value therefore follows regeneration, unlike its neighbours. A caller that
         * uses it must resolve it as a fraction resource.
         */
        @DrawableRes
        public static final int rooBottomsheetMinHeightPercent = R.fraction.roo_bottomsheet_min_height_percent;

        /**
         * The literal sequence picks up again at 2131296335 and runs without gaps through
         * 2131296360. Values from 2131296326 to 2131296334 are not listed anywhere in this class.
         */
        @DrawableRes
        public static final int drawable2131296335 = 2131296335;
        @DrawableRes
        public static final int drawable2131296336 = 2131296336;
        @DrawableRes
        public static final int drawable2131296337 = 2131296337;
        @DrawableRes
        public static final int drawable2131296338 = 2131296338;
        @DrawableRes
        public static final int drawable2131296339 = 2131296339;
        @DrawableRes
        public static final int drawable2131296340 = 2131296340;
        @DrawableRes
        public static final int drawable2131296341 = 2131296341;
        @DrawableRes
        public static final int drawable2131296342 = 2131296342;
        @DrawableRes
        public static final int drawable2131296343 = 2131296343;
        @DrawableRes
        public static final int drawable2131296344 = 2131296344;
        @DrawableRes
        public static final int drawable2131296345 = 2131296345;
        @DrawableRes
        public static final int drawable2131296346 = 2131296346;
        @DrawableRes
        public static final int drawable2131296347 = 2131296347;
        @DrawableRes
        public static final int drawable2131296348 = 2131296348;
        @DrawableRes
        public static final int drawable2131296349 = 2131296349;
        @DrawableRes
        public static final int drawable2131296350 = 2131296350;
        @DrawableRes
        public static final int drawable2131296351 = 2131296351;
        @DrawableRes
        public static final int drawable2131296352 = 2131296352;
        @DrawableRes
        public static final int drawable2131296353 = 2131296353;

        @DrawableRes
        public static final int drawable2131296354 = 2131296354;
        @DrawableRes
        public static final int drawable2131296355 = 2131296355;
        @DrawableRes
        public static final int drawable2131296356 = 2131296356;
        @DrawableRes
        public static final int drawable2131296357 = 2131296357;
        @DrawableRes
        public static final int drawable2131296358 = 2131296358;
        /**
         * From here the spacing around the equals sign differs. The values are still plain int
         * literals, the same as those above.
         */
        @DrawableRes
        public static final int drawable2131296359 =2131296359;
        @DrawableRes
        public static final int drawable2131296360 =2131296360;
        /**
         * The range 2131296309 to 2131296325 comes after 2131296360, so numeric order is not kept
         * in this class. Before adding a value, search for it: two fields holding the same number
         * compile without complaint and would give two names for one id.
         */
        @DrawableRes
        public static final int drawable2131296309 =2131296309;
        @DrawableRes
        public static final int drawable2131296310 =2131296310;
        @DrawableRes
        public static final int drawable2131296311 =2131296311;
        @DrawableRes
        public static final int drawable2131296312 =2131296312;
        @DrawableRes
        public static final int drawable2131296313 =2131296313;
        @DrawableRes
        public static final int drawable2131296314 =2131296314;
        @DrawableRes
        public static final int drawable2131296315 =2131296315;
        @DrawableRes
        public static final int drawable2131296316 =2131296316;
        @DrawableRes
        public static final int drawable2131296317 =2131296317;
        @DrawableRes
        public static final int drawable2131296318 =2131296318;
        @DrawableRes
        public static final int drawable2131296319 =2131296319;
        @DrawableRes
        public static final int drawable2131296320 =2131296320;
        @DrawableRes
        public static final int drawable2131296321 =2131296321;
        @DrawableRes
        public static final int drawable2131296322 =2131296322;
        @DrawableRes
        public static final int drawable2131296323 =2131296323;
        @DrawableRes
        public static final int drawable2131296324 =2131296324;
        @DrawableRes
        public static final int drawable2131296325 =2131296325;
    }
}
