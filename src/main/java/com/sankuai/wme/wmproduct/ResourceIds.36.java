package com.sankuai.wme.wmproduct;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Copies of the app's resource ids, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Holds color resource ids only. Each field is assigned straight from R.color and no field
     * reads another, so the order of the fields carries no meaning. A new entry can go anywhere in
     * the class. Field names are the resource names with underscores dropped and camel-cased. If
     * two resource names would produce the same identifier, the class fails to compile as a
     * duplicate field, and one of them needs a different field name.
     */
    public static final class ColorIds {
        /**
         * The annotation marks the int as a color resource id, not a color value. Lint then flags
         * callers that pass it where a packed color int is expected, such as setTextColor(int) or
         * setBackgroundColor(int). Those calls would read the id as a color. Resolve the id first,
         * for example with ContextCompat.getColor(context, id).
         */
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        /**
         * The two leading underscores of __picker_pager_bg are dropped, so the field is
         * pickerPagerBg. Every other name follows the same camel-case rule.
         */
        @ColorRes
        public static final int foodSaleTime = R.color.food_sale_time;
        /**
         * If the R.color values are compile-time constants, as they are in an application module,
         * these fields are constants too. The compiler then inlines them into every caller. After
         * an id changes, code that reads these fields has to be recompiled along with this class,
         * or it keeps the old number.
         */
        @ColorRes
        public static final int foodSalesStopBg = R.color.food_sales_stop_bg;
        @ColorRes
        public static final int foodTagBg = R.color.food_tag_bg;
        @ColorRes
        public static final int foodTagBottomGray = R.color.food_tag_bottom_gray;
        /**
         * Names with the foreground_material, highlighted_text_material and material_ prefixes,
         * and the abc_ entries further down, come from the AppCompat library. They exist in R only
         * while that library is a dependency. Removing or upgrading it can delete or rename the
         * resource, and this class then fails to compile.
         */
        @ColorRes
        public static final int foregroundMaterialDark = R.color.foreground_material_dark;
        @ColorRes
        public static final int foregroundMaterialLight = R.color.foreground_material_light;
        @ColorRes
        public static final int galleryCommonBackgroundPage = R.color.gallery_common_background_page;
        @ColorRes
        public static final int galleryCommonBgPressed = R.color.gallery_common_bg_pressed;
        @ColorRes
        public static final int galleryCommonDivider = R.color.gallery_common_divider;
        @ColorRes
        public static final int galleryCommonTextAuxiliary = R.color.gallery_common_text_auxiliary;
        @ColorRes
        public static final int galleryCommonTextHighlight = R.color.gallery_common_text_highlight;
        @ColorRes
        public static final int galleryCommonTextHint = R.color.gallery_common_text_hint;
        @ColorRes
        public static final int galleryCommonTextTitle = R.color.gallery_common_text_title;
        @ColorRes
        public static final int galleryCommonThemeDark = R.color.gallery_common_theme_dark;
        @ColorRes
        public static final int galleryCommonTxtBtnSolidBlue = R.color.gallery_common_txt_btn_solid_blue;
        @ColorRes
        public static final int gcTitlebarActionHintTextColor = R.color.gc_titlebar_action_hint_text_color;
        @ColorRes
        public static final int goodsImperfectionBg = R.color.goods_imperfection_bg;
        @ColorRes
        public static final int goodsRecommendBg = R.color.goods_recommend_bg;
        @ColorRes
        public static final int gray = R.color.gray;
        @ColorRes
        public static final int gray1 = R.color.gray1;
        /**
         * Hex-like parts of a resource name are kept unchanged in the field name. For example,
         * gray_0D36394D becomes gray0D36394D. They are only part of the name, and the color used
         * at runtime is whatever the resource defines. Editing the resource value therefore
         * changes the color without changing this field.
         */
        @ColorRes
        public static final int gray0D36394D = R.color.gray_0D36394D;
        @ColorRes
        public static final int gray36394D = R.color.gray_36394D;
        @ColorRes
        public static final int gray3F4156 = R.color.gray_3F4156;
        @ColorRes
        public static final int gray545766 = R.color.gray_545766;
        /**
         * The trailing digit stays attached to the last word, so exception_reminder_text3 becomes
         * exceptionReminderText3.
         */
        @ColorRes
        public static final int exceptionReminderText3 = R.color.exception_reminder_text3;
        @ColorRes
        public static final int exceptionTitleBg = R.color.exception_title_bg;
        @ColorRes
        public static final int faintYellow = R.color.faint_yellow;
        @ColorRes
        public static final int filterBottomBg = R.color.filter_bottom_bg;
        @ColorRes
        public static final int filterGrayBg = R.color.filter_gray_bg;
        @ColorRes
        public static final int filterGraySelected = R.color.filter_gray_selected;
        @ColorRes
        public static final int filterNavigationBg = R.color.filter_navigation_bg;
        @ColorRes
        public static final int firstGrey = R.color.first_grey;
        /**
         * The field name matches the resource name word for word. Renaming either one without the
         * other breaks the R.color reference.
         */
        @ColorRes
        public static final int firstHightLight = R.color.first_hight_light;
        @ColorRes
        public static final int foodAuditStatusNormal = R.color.food_audit_status_normal;
        @ColorRes
        public static final int foodAuditStatusReject = R.color.food_audit_status_reject;
        @ColorRes
        public static final int foodBgBtnBlueNormal = R.color.food_bg_btn_blue_normal;
        @ColorRes
        public static final int foodCategoryDialogSpucount = R.color.food_category_dialog_spucount;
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
         * A color resource can be a state list instead of a single color. getColor then returns
         * only the default state. Use getColorStateList where the pressed, selected or disabled
         * states matter.
         */
        @ColorRes
        public static final int abcBackgroundCacheHintSelectorMaterialLight = R.color.abc_background_cache_hint_selector_material_light;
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
        /**
         * Same rule: helf_red_dark maps to helfRedDark exactly. Keep the resource name when
         * changing the field.
         */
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
        public static final int icons = R.color.icons;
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
        /**
         * Digits in the middle of a name are joined to the next word, so im_5_per_transparent
         * becomes im5PerTransparent.
         */
        @ColorRes
        public static final int im5PerTransparent = R.color.im_5_per_transparent;
        @ColorRes
        public static final int imBarWhite = R.color.im_bar_white;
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
        /**
         * gray_bg, gray_dark and gray_light are separate resources from the hex-suffixed gray
         * entries. Code should not assume any two of them resolve to the same color.
         */
        @ColorRes
        public static final int grayBg = R.color.gray_bg;
        @ColorRes
        public static final int grayDark = R.color.gray_dark;
        @ColorRes
        public static final int grayDivider = R.color.gray_divider;
        @ColorRes
        public static final int grayLight = R.color.gray_light;
        /**
         * gray_light_333333 keeps both its word part and its hex part, giving grayLight333333.
         * This keeps it distinct from gray_light and gray_light_background.
         */
        @ColorRes
        public static final int grayLight333333 = R.color.gray_light_333333;
        @ColorRes
        public static final int grayLight666666 = R.color.gray_light_666666;
        @ColorRes
        public static final int grayLight999999 = R.color.gray_light_999999;
        @ColorRes
        public static final int grayLightBackground = R.color.gray_light_background;
        @ColorRes
        public static final int green = R.color.green;
        @ColorRes
        public static final int green24C17F = R.color.green_24C17F;
        @ColorRes
        public static final int green37B559 = R.color.green_37B559;
        @ColorRes
        public static final int green54D175 = R.color.green_54D175;
        /**
         * Another AppCompat resource. Its name says it is meant for button text, so it may be a
         * state list. Read it with getColorStateList if the per-state colors are needed.
         */
        @ColorRes
        public static final int abcBtnColoredBorderlessTextMaterial = R.color.abc_btn_colored_borderless_text_material;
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
        /**
         * im_cc666666 keeps its lowercase hex part, so the field is imCc666666 rather than an
         * all-caps suffix like the gray entries.
         */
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
        /**
         * The im_right_ entries differ only in their suffix. Pick the field by its full name
         * rather than by position in the list.
         */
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
        public static final int abcBtnColoredTextMaterial = R.color.abc_btn_colored_text_material;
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
        /**
         * Numbers in the material_ names are kept as written, so material_blue_grey_800 becomes
         * materialBlueGrey800 and material_grey_50 becomes materialGrey50.
         */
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
    }
}
