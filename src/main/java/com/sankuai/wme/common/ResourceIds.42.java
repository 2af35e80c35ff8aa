package com.sankuai.wme.common;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for Android resource IDs under short Java names. Each constant is only an alias for a
 * field of the generated R class, so renaming or deleting the matching color resource breaks
 * compilation here rather than at run time.
 */
public final class ResourceIds {

    /**
     * Every value is a color resource ID, not an ARGB color. Passing one straight to setTextColor
     * or setBackgroundColor paints whatever color the ID's bits happen to form. Resolve it first
     * through Resources or ContextCompat with a Context, so the current theme and configuration
     * apply.
     */
    public static final class ColorIds {
        @ColorRes
        public static final int abcBtnColoredBorderlessTextMaterial = R.color.abc_btn_colored_borderless_text_material;
        @ColorRes
        public static final int abcBtnColoredTextMaterial = R.color.abc_btn_colored_text_material;
        @ColorRes
        public static final int abcColorHighlightMaterial = R.color.abc_color_highlight_material;
        @ColorRes
        public static final int abcBackgroundCacheHintSelectorMaterialLight = R.color.abc_background_cache_hint_selector_material_light;
        @ColorRes
        public static final int icons = R.color.icons;
        @ColorRes
        public static final int logisticsBg = R.color.logistics_bg;
        @ColorRes
        public static final int logisticsGreen = R.color.logistics_green;
        @ColorRes
        public static final int logisticsScopeAuditIng = R.color.logistics_scope_audit_ing;
        @ColorRes
        public static final int logisticsScopeAuditRefuse = R.color.logistics_scope_audit_refuse;
        @ColorRes
        public static final int logisticsTextColor999999 = R.color.logistics_text_color_999999;
        @ColorRes
        public static final int logisticsTextColorGreen = R.color.logistics_text_color_green;
        @ColorRes
        public static final int materialBlueGrey800 = R.color.material_blue_grey_800;
        @ColorRes
        public static final int materialBlueGrey900 = R.color.material_blue_grey_900;
        @ColorRes
        public static final int materialBlueGrey950 = R.color.material_blue_grey_950;
        @ColorRes
        public static final int materialDeepTeal200 = R.color.material_deep_teal_200;
        @ColorRes
        public static final int materialDeepTeal500 = R.color.material_deep_teal_500;
        @ColorRes
        public static final int materialGrey100 = R.color.material_grey_100;
        @ColorRes
        public static final int materialGrey300 = R.color.material_grey_300;
        @ColorRes
        public static final int materialGrey50 = R.color.material_grey_50;
        @ColorRes
        public static final int materialGrey600 = R.color.material_grey_600;
        @ColorRes
        public static final int materialGrey800 = R.color.material_grey_800;
        @ColorRes
        public static final int materialGrey850 = R.color.material_grey_850;
        @ColorRes
        public static final int materialGrey900 = R.color.material_grey_900;
        @ColorRes
        public static final int mbarActivityBg = R.color.mbar_activity_bg;
        @ColorRes
        public static final int mbarCorner = R.color.mbar_corner;
        @ColorRes
        public static final int mbarViewfinderMask = R.color.mbar_viewfinder_mask;
        @ColorRes
        public static final int meCategoryDialogSpucount = R.color.me_category_dialog_spucount;
        /**
         * meHalfTransparent, imHalfTransparent, foodHalfTransparent and halfTransparent point at
         * four distinct resources and get four distinct IDs. Equal ints only mean the same
         * resource, never the same color, so compare resolved colors, not these constants.
         */
        @ColorRes
        public static final int meHalfTransparent = R.color.me_half_transparent;
        @ColorRes
        public static final int meImDialogGray = R.color.me_im_dialog_gray;
        @ColorRes
        public static final int meOrderTxtDarkBlack = R.color.me_order_txt_dark_black;
        @ColorRes
        public static final int meOrderTxtRed = R.color.me_order_txt_red;
        @ColorRes
        public static final int labelItemSelected = R.color.label_item_selected;
        @ColorRes
        public static final int labelResponsibleTagTextColor = R.color.label_responsible_tag_text_color;
        @ColorRes
        public static final int labelTxtLightGray = R.color.label_txt_light_gray;
        @ColorRes
        public static final int labelTxtLightOrange = R.color.label_txt_light_orange;
        @ColorRes
        public static final int lableLightGraySolid = R.color.lable_light_gray_solid;
        @ColorRes
        public static final int lableLightOrange = R.color.lable_light_orange;
        @ColorRes
        public static final int lableLightOrangeSolid = R.color.lable_light_orange_solid;
        @ColorRes
        public static final int lightBlue600 = R.color.light_blue_600;
        @ColorRes
        public static final int lightBlue900 = R.color.light_blue_900;
        @ColorRes
        public static final int lightBlueA200 = R.color.light_blue_A200;
        @ColorRes
        public static final int lightBlueA400 = R.color.light_blue_A400;
        @ColorRes
        public static final int lightGray = R.color.light_gray;
        @ColorRes
        public static final int lightGrayDot = R.color.light_gray_dot;
        @ColorRes
        public static final int lightGreen = R.color.light_green;
        @ColorRes
        public static final int lightOrange = R.color.light_orange;
        @ColorRes
        public static final int lightRed = R.color.light_red;
        @ColorRes
        public static final int lightWhite = R.color.light_white;
        @ColorRes
        public static final int lightYellow = R.color.light_yellow;
        @ColorRes
        public static final int lineColor = R.color.line_color;
        @ColorRes
        public static final int listDivider = R.color.list_divider;
        @ColorRes
        public static final int listItemDeleteColor = R.color.list_item_delete_color;
        @ColorRes
        public static final int listItemDisabled = R.color.list_item_disabled;
        @ColorRes
        public static final int loadingBackgroundColor = R.color.loading_background_color;
        /**
         * Resource IDs are assigned by the build and can change from one build to the next. Keep
         * them in memory only; do not write them to preferences, files or the server and expect
         * them to match after an app update.
         */
        @ColorRes
        public static final int loginColorPrimaryDark = R.color.login_colorPrimaryDark;
        /**
         * login_colorPrimaryDark_v23 is a separate resource name, not a values-v23 qualifier. The
         * platform never swaps it in for loginColorPrimaryDark by API level; code must choose
         * between the two constants itself.
         */
        @ColorRes
        public static final int loginColorPrimaryDarkV23 = R.color.login_colorPrimaryDark_v23;
        @ColorRes
        public static final int logisticCommentBackground = R.color.logistic_comment_background;
        @ColorRes
        public static final int imCc666666 = R.color.im_cc666666;
        @ColorRes
        public static final int imDialogGray = R.color.im_dialog_gray;
        @ColorRes
        public static final int imDivider = R.color.im_divider;
        @ColorRes
        public static final int imGrayStroke = R.color.im_gray_stroke;
        @ColorRes
        public static final int imGreen = R.color.im_green;
        @ColorRes
        public static final int imHalfTransparent = R.color.im_half_transparent;
        @ColorRes
        public static final int imListContentRedText = R.color.im_list_content_red_text;
        @ColorRes
        public static final int imListTagText = R.color.im_list_tag_text;
        @ColorRes
        public static final int imListTimeText = R.color.im_list_time_text;
        @ColorRes
        public static final int imMorePressColor = R.color.im_more_press_color;
        @ColorRes
        public static final int imMoreTextColor = R.color.im_more_text_color;
        @ColorRes
        public static final int imNewMsgBg = R.color.im_new_msg_bg;
        @ColorRes
        public static final int imNotificationTipsBackground = R.color.im_notification_tips_background;
        @ColorRes
        public static final int imOnlineBusyTipBackground = R.color.im_online_busy_tip_background;
        @ColorRes
        public static final int imOnlineBusyTipText = R.color.im_online_busy_tip_text;
        @ColorRes
        public static final int imOnlineStatusGreen = R.color.im_online_status_green;
        @ColorRes
        public static final int imOnlineStatusRed = R.color.im_online_status_red;
        @ColorRes
        public static final int imPhraseMenuItemNormalBgColor = R.color.im_phrase_menu_item_normal_bg_color;
        @ColorRes
        public static final int imRight4D4535 = R.color.im_right_4D4535;
        @ColorRes
        public static final int imRightF5F6FA = R.color.im_right_F5F6FA;
        @ColorRes
        public static final int imRightFF5F59 = R.color.im_right_FF5F59;
        @ColorRes
        public static final int imStrokeGreen = R.color.im_stroke_green;
        @ColorRes
        public static final int imTextBlack666666 = R.color.im_text_black_666666;
        @ColorRes
        public static final int imTextBlackColor = R.color.im_text_black_color;
        @ColorRes
        public static final int imTextBlue = R.color.im_text_blue;
        @ColorRes
        public static final int imTextDarkGray = R.color.im_text_dark_gray;
        @ColorRes
        public static final int imTextGray = R.color.im_text_gray;
        @ColorRes
        public static final int imTextMiddleGray = R.color.im_text_middle_gray;
        @ColorRes
        public static final int imTextOrange = R.color.im_text_orange;
        @ColorRes
        public static final int imTextRead = R.color.im_text_read;
        @ColorRes
        public static final int imTextRed = R.color.im_text_red;
        @ColorRes
        public static final int imTextUnread = R.color.im_text_unread;
        @ColorRes
        public static final int imThreeGroupTextRead = R.color.im_three_group_text_read;
        @ColorRes
        public static final int imThreeGroupTextUnread = R.color.im_three_group_text_unread;
        @ColorRes
        public static final int imTitleBgColor = R.color.im_title_bg_color;
        @ColorRes
        public static final int imTransparent = R.color.im_transparent;
        @ColorRes
        public static final int imTxtDarkGray = R.color.im_txt_dark_gray;
        @ColorRes
        public static final int imTxtLightGray = R.color.im_txt_light_gray;
        @ColorRes
        public static final int imWhite = R.color.im_white;
        @ColorRes
        public static final int imWhiteBackGround = R.color.im_white_back_ground;
        @ColorRes
        public static final int imgCountBg = R.color.img_count_bg;
        @ColorRes
        public static final int indicatorNormalColor = R.color.indicator_normal_color;
        @ColorRes
        public static final int indicatorSelectedColor = R.color.indicator_selected_color;
        @ColorRes
        public static final int itemDivider = R.color.item_divider;
        @ColorRes
        public static final int klComponentToastDefaultBgColor = R.color.kl_component_toast_default_bg_color;
        @ColorRes
        public static final int knbBlackText = R.color.knb_black_text;
        @ColorRes
        public static final int knbTitleBackground = R.color.knb_title_background;
        @ColorRes
        public static final int knbTitleBgColor = R.color.knb_title_bg_color;
        @ColorRes
        public static final int knbTitleTextColor = R.color.knb_title_text_color;
        @ColorRes
        public static final int knbTitlebarActionHintTextColor = R.color.knb_titlebar_action_hint_text_color;
        @ColorRes
        public static final int labelDialogBg = R.color.label_dialog_bg;
        @ColorRes
        public static final int labelFeedbackTagTextColor = R.color.label_feedback_tag_text_color;
        @ColorRes
        public static final int mrnActionbarTitle = R.color.mrn_actionbar_title;
        @ColorRes
        public static final int mrnBlack = R.color.mrn_black;
        /**
         * The resource name starts with two underscores that the Java name drops. Search for
         * __picker_pager_bg, not pickerPagerBg, when looking for the XML entry.
         */
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        @ColorRes
        public static final int foodCategoryDivideGrayBg = R.color.food_category_divide_gray_bg;
        @ColorRes
        public static final int foodCategoryEditLine = R.color.food_category_edit_line;
        @ColorRes
        public static final int foodCategoryTabBg = R.color.food_category_tab_bg;
        @ColorRes
        public static final int foodHalfTransparent = R.color.food_half_transparent;
        @ColorRes
        public static final int foodLabelColorMark = R.color.food_label_color_mark;
        @ColorRes
        public static final int foodLabelColorSubText = R.color.food_label_color_sub_text;
        @ColorRes
        public static final int foodLabelFlowItemBgColor = R.color.food_label_flow_item_bg_color;
        @ColorRes
        public static final int foodLabelFlowItemTextColor = R.color.food_label_flow_item_text_color;
        @ColorRes
        public static final int foodLabelGreen = R.color.food_label_green;
        @ColorRes
        public static final int foodLabelHighLightColor = R.color.food_label_high_light_color;
        @ColorRes
        public static final int foodLabelSelectedCategoryColor = R.color.food_label_selected_category_color;
        @ColorRes
        public static final int foodLine = R.color.food_line;
        @ColorRes
        public static final int foodLineDivide = R.color.food_line_divide;
        /**
         * A hex suffix here is copied from the resource name, and the shown color is whatever the
         * XML entry defines. Editing the value in XML leaves this field name unchanged, so the
         * name can stop matching what is drawn.
         */
        @ColorRes
        public static final int green92D154 = R.color.green_92D154;
        @ColorRes
        public static final int greenProgressDownload = R.color.green_progress_download;
        @ColorRes
        public static final int gridBorder = R.color.grid_border;
        @ColorRes
        public static final int guideShadow393325 = R.color.guide_shadow_393325;
        @ColorRes
        public static final int halfTransparent = R.color.half_transparent;
        @ColorRes
        public static final int healthScanCursor = R.color.health_scan_cursor;
        @ColorRes
        public static final int healthScanDialogDivider = R.color.health_scan_dialog_divider;
        @ColorRes
        public static final int healthScanPopConfirmColor = R.color.health_scan_pop_confirm_color;
        @ColorRes
        public static final int healthScanSample = R.color.health_scan_sample;
        @ColorRes
        public static final int healthScanTipCreate = R.color.health_scan_tip_create;
        @ColorRes
        public static final int helfRedDark = R.color.helf_red_dark;
        @ColorRes
        public static final int highlightedTextMaterialDark = R.color.highlighted_text_material_dark;
        @ColorRes
        public static final int highlightedTextMaterialLight = R.color.highlighted_text_material_light;
        @ColorRes
        public static final int hintGreen = R.color.hint_green;
        @ColorRes
        public static final int hotelDriver = R.color.hotel_driver;
        @ColorRes
        public static final int hotelFilter = R.color.hotel_filter;
        @ColorRes
        public static final int hotelGreen = R.color.hotel_green;
        @ColorRes
        public static final int hotelHeaderTextColor = R.color.hotel_header_text_color;
        @ColorRes
        public static final int identifycardRecognizerColorDefault = R.color.identifycard_recognizer_color_default;
        @ColorRes
        public static final int identifycardRecognizerColorDemoNegative = R.color.identifycard_recognizer_color_demo_negative;
        @ColorRes
        public static final int identifycardRecognizerColorDemoPositive = R.color.identifycard_recognizer_color_demo_positive;
        @ColorRes
        public static final int identifycardRecognizerColorSelectorButtonGray = R.color.identifycard_recognizer_color_selector_button_gray;
        @ColorRes
        public static final int identifycardRecognizerColorSelectorButtonText = R.color.identifycard_recognizer_color_selector_button_text;
        @ColorRes
        public static final int im5PerTransparent = R.color.im_5_per_transparent;
        @ColorRes
        public static final int imBarWhite = R.color.im_bar_white;
        /**
         * The gray* entries are all separate resources. Pick by resource name, as nothing in this
         * class groups or orders them by shade.
         */
        @ColorRes
        public static final int gray676A78 = R.color.gray_676A78;
        @ColorRes
        public static final int gray80CBCCD1 = R.color.gray_80CBCCD1;
        @ColorRes
        public static final int gray91949E = R.color.gray_91949E;
        @ColorRes
        public static final int gray999999 = R.color.gray_999999;
        @ColorRes
        public static final int grayBEBFCC = R.color.gray_BEBFCC;
        @ColorRes
        public static final int grayCBCCD1 = R.color.gray_CBCCD1;
        @ColorRes
        public static final int grayE5E5E5 = R.color.gray_E5E5E5;
        @ColorRes
        public static final int grayE6E6E8 = R.color.gray_E6E6E8;
        /**
         * An eight-digit suffix is still just part of the resource name. The alpha and color
         * actually used come from the XML value.
         */
        @ColorRes
        public static final int grayF236394D = R.color.gray_F236394D;
        @ColorRes
        public static final int grayF2F2F2 = R.color.gray_F2F2F2;
        @ColorRes
        public static final int grayF4F4F5 = R.color.gray_F4F4F5;
        @ColorRes
        public static final int grayFAFAFA = R.color.gray_FAFAFA;
        @ColorRes
        public static final int grayFF222222 = R.color.gray_FF222222;
        @ColorRes
        public static final int grayFF666666 = R.color.gray_FF666666;
        @ColorRes
        public static final int grayBg = R.color.gray_bg;
        @ColorRes
        public static final int grayDark = R.color.gray_dark;
        @ColorRes
        public static final int grayDivider = R.color.gray_divider;
        @ColorRes
        public static final int grayLight = R.color.gray_light;
        @ColorRes
        public static final int grayLight333333 = R.color.gray_light_333333;
        @ColorRes
        public static final int grayLight666666 = R.color.gray_light_666666;
        @ColorRes
        public static final int grayLight999999 = R.color.gray_light_999999;
        @ColorRes
        public static final int grayLightBackground = R.color.gray_light_background;
        /**
         * green and the suffixed green entries resolve independently. Changing one XML value
         * affects only the views that use that single constant.
         */
        @ColorRes
        public static final int green = R.color.green;
        @ColorRes
        public static final int green24C17F = R.color.green_24C17F;
        @ColorRes
        public static final int green37B559 = R.color.green_37B559;
        @ColorRes
        public static final int green54D175 = R.color.green_54D175;
    }



}
