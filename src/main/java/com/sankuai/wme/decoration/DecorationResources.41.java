package com.sankuai.wme.decoration;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Decoration resource index.
 */
public final class DecorationResources {

  /**
   * Every field here is a color resource ID, not an ARGB value. Resolve it through Resources or
   * ContextCompat.getColor before painting, because passing the ID itself as a color gives an
   * arbitrary color. IDs are reassigned on each build, so they must never be persisted or sent
   * anywhere. Field order has no effect, since each initializer only reads its own R field.
   */
  public static final class ColorIds {
    /**
     * The annotation is only checked by lint at build time. It flags a raw color int passed where
     * an ID is expected, and the reverse, but it does nothing at runtime.
     */
    @ColorRes
    public static final int pickerItemPhotoBorderN = R.color.__picker_item_photo_border_n;
    @ColorRes
    public static final int pickerPagerBg = R.color.__picker_pager_bg;
    @ColorRes
    public static final int defaultCircleIndicatorPageColor = R.color.default_circle_indicator_page_color;
    @ColorRes
    public static final int defaultCircleIndicatorStrokeColor = R.color.default_circle_indicator_stroke_color;
    @ColorRes
    public static final int defaultStyleColor = R.color.default_style_color;
    @ColorRes
    public static final int designBottomNavigationShadowColor = R.color.design_bottom_navigation_shadow_color;
    @ColorRes
    public static final int designError = R.color.design_error;
    @ColorRes
    public static final int designFabShadowEndColor = R.color.design_fab_shadow_end_color;
    @ColorRes
    public static final int designFabShadowMidColor = R.color.design_fab_shadow_mid_color;
    @ColorRes
    public static final int designFabShadowStartColor = R.color.design_fab_shadow_start_color;
    @ColorRes
    public static final int designFabStrokeEndInnerColor = R.color.design_fab_stroke_end_inner_color;
    @ColorRes
    public static final int designFabStrokeEndOuterColor = R.color.design_fab_stroke_end_outer_color;
    @ColorRes
    public static final int designFabStrokeTopInnerColor = R.color.design_fab_stroke_top_inner_color;
    @ColorRes
    public static final int pickerText80 = R.color.__picker_text_80;
    @ColorRes
    public static final int epassportForgetPwdTxtColor = R.color.epassport_forget_pwd_txt_color;
    @ColorRes
    public static final int epassportLoginPageBg = R.color.epassport_login_page_bg;
    @ColorRes
    public static final int epassportLoginTabNormal = R.color.epassport_login_tab_normal;
    @ColorRes
    public static final int epassportNormalStepBg = R.color.epassport_normal_step_bg;
    @ColorRes
    public static final int epassportPopListDivider = R.color.epassport_pop_list_divider;
    /**
     * If the resource behind this ID is a color state list, getColor returns only its default
     * color. getColorStateList is needed for the per-state colors.
     */
    @ColorRes
    public static final int epassportPwCircleTitleSelector = R.color.epassport_pw_circle_title_selector;
    @ColorRes
    public static final int epassportPwDescText = R.color.epassport_pw_desc_text;
    @ColorRes
    public static final int epassportPwDivider = R.color.epassport_pw_divider;
    @ColorRes
    public static final int epassportPwText = R.color.epassport_pw_text;
    @ColorRes
    public static final int epassportPwWeakHint = R.color.epassport_pw_weak_hint;
    @ColorRes
    public static final int epassportSensetiveModifySelector = R.color.epassport_sensetive_modify_selector;
    @ColorRes
    public static final int epassportSignUpColorGetCaptcha = R.color.epassport_sign_up_color_get_captcha;
    @ColorRes
    public static final int epassportStatusBarColor = R.color.epassport_status_bar_color;
    @ColorRes
    public static final int epassportTabTitleColor = R.color.epassport_tab_title_color;
    @ColorRes
    public static final int epassportThemeColor = R.color.epassport_theme_color;
    @ColorRes
    public static final int epassportTimerTextColorSelector = R.color.epassport_timer_text_color_selector;
    @ColorRes
    public static final int epassportToastBg = R.color.epassport_toast_bg;
    @ColorRes
    public static final int epassportToolbarDividerColor = R.color.epassport_toolbar_divider_color;
    @ColorRes
    public static final int epassportUnchecked = R.color.epassport_unchecked;
    /**
     * This ID and the other white entries (epassportColorWhite, ehWhite) name different resources,
     * so their IDs never compare equal even if the colors match. Comparing IDs therefore does not
     * compare colors.
     */
    @ColorRes
    public static final int epassportWhite = R.color.epassport_white;
    @ColorRes
    public static final int epassportZygotekitToolbarBg = R.color.epassport_zygotekit_toolbar_bg;
    @ColorRes
    public static final int errorColorMaterial = R.color.error_color_material;
    @ColorRes
    public static final int exceptionReminderBg = R.color.exception_reminder_bg;
    /**
     * The numbered variants (Text1, Text2, Text3) are separate resources with independently
     * assigned IDs. Never reach one from another by adding an offset to an ID.
     */
    @ColorRes
    public static final int exceptionReminderText = R.color.exception_reminder_text;
    @ColorRes
    public static final int exceptionReminderText1 = R.color.exception_reminder_text1;
    @ColorRes
    public static final int exceptionReminderText2 = R.color.exception_reminder_text2;
    @ColorRes
    public static final int ehWhite = R.color.eh_white;
    @ColorRes
    public static final int elsaAlbumTitleColorSelector = R.color.elsa_album_title_color_selector;
    @ColorRes
    public static final int elsaCircleBgColorSelector = R.color.elsa_circle_bg_color_selector;
    @ColorRes
    public static final int emuiColorGray1 = R.color.emui_color_gray_1;
    @ColorRes
    public static final int emuiColorGray10 = R.color.emui_color_gray_10;
    @ColorRes
    public static final int emuiColorGray7 = R.color.emui_color_gray_7;
    @ColorRes
    public static final int epassportChangeDivider = R.color.epassport_change_divider;
    @ColorRes
    public static final int epassportChangeNotificationHint = R.color.epassport_change_notification_hint;
    @ColorRes
    public static final int epassportChecked = R.color.epassport_checked;
    @ColorRes
    public static final int epassportCodeBorder = R.color.epassport_code_border;
    @ColorRes
    public static final int epassportCodeDisable = R.color.epassport_code_disable;
    @ColorRes
    public static final int epassportCodeTipBack = R.color.epassport_code_tip_back;
    @ColorRes
    public static final int epassportColorBlack = R.color.epassport_color_black;
    @ColorRes
    public static final int epassportColorBrandRed = R.color.epassport_color_brand_red;
    @ColorRes
    public static final int epassportColorGrey = R.color.epassport_color_grey;
    @ColorRes
    public static final int epassportColorGrey2 = R.color.epassport_color_grey2;
    @ColorRes
    public static final int epassportColorGrey3 = R.color.epassport_color_grey3;
    @ColorRes
    public static final int epassportColorKeepPwdHint = R.color.epassport_color_keep_pwd_hint;
    @ColorRes
    public static final int epassportColorPrimary = R.color.epassport_color_primary;
    @ColorRes
    public static final int epassportColorRed = R.color.epassport_color_red;
    @ColorRes
    public static final int epassportColorTransparent = R.color.epassport_color_transparent;
    @ColorRes
    public static final int epassportColorWhite = R.color.epassport_color_white;
    @ColorRes
    public static final int epassportDefaultBlack = R.color.epassport_default_black;
    @ColorRes
    public static final int epassportDividerColor = R.color.epassport_divider_color;
    @ColorRes
    public static final int epassportEditTextColor = R.color.epassport_edit_text_color;
    @ColorRes
    public static final int epassportEditTextHint = R.color.epassport_edit_text_hint;
    /**
     * This entry, and its Light twin further down, are two distinct resource IDs. Swapping one for
     * the other switches the resource, not just a theme flag.
     */
    @ColorRes
    public static final int abcBackgroundCacheHintSelectorMaterialDark = R.color.abc_background_cache_hint_selector_material_dark;
    @ColorRes
    public static final int foodPriceOffline = R.color.food_price_offline;
    @ColorRes
    public static final int foodPriceOnline = R.color.food_price_online;
    @ColorRes
    public static final int foodSaleTime = R.color.food_sale_time;
    @ColorRes
    public static final int foodSalesStopBg = R.color.food_sales_stop_bg;
    @ColorRes
    public static final int foodTagBg = R.color.food_tag_bg;
    @ColorRes
    public static final int foodTagBottomGray = R.color.food_tag_bottom_gray;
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
    /**
     * gray, gray1 and grayLight are three separate resources, so renaming or merging them changes
     * which color callers get. Renaming a constant here also breaks every caller that uses it,
     * while the resource itself stays unchanged.
     */
    @ColorRes
    public static final int gray = R.color.gray;
    @ColorRes
    public static final int gray1 = R.color.gray1;
    @ColorRes
    public static final int gray0D36394D = R.color.gray_0D36394D;
    @ColorRes
    public static final int gray36394D = R.color.gray_36394D;
    @ColorRes
    public static final int gray3F4156 = R.color.gray_3F4156;
    @ColorRes
    public static final int gray545766 = R.color.gray_545766;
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
    @ColorRes
    public static final int green = R.color.green;
    @ColorRes
    public static final int green24C17F = R.color.green_24C17F;
  }
}
