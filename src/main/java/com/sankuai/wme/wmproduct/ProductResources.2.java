package com.sankuai.wme.wmproduct;
import android.support.annotation.ColorRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * This is a final holder with no instance members. Code only reaches it through the static
 * constants of its nested class.
 */
public final class ProductResources {

    public static final class  ColorIds {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Entries are not sorted by field or by resource name, and picker and commonui ids sit
         * between color entries. Search the whole class before adding an id that may already be
         * here under another field name.
         */
        @ColorRes
        public static final  int calendarHeader
                =  R.color.calendar_header;
        @ColorRes
        public static final  int cameraWarnColor
                =  R.color.camera_warn_color;
        @ColorRes
        public static final  int cardBgLoading
                =  R.color.card_bg_loading;
        @ColorRes
        public static final  int cardBgPopleft
                =  R.color.card_bg_popleft;
        @ColorRes
        public static final  int cardBgPopright
                =  R.color.card_bg_popright;
        @ColorRes
        public static final  int cardBgPopview
                =  R.color.card_bg_popview;
        @ColorRes
        public static final  int cardBgRectangleColor
                =  R.color.card_bg_rectangle_color;
        @ColorRes
        public static final  int cardBgSelectedColor
                =  R.color.card_bg_selected_color;
        @ColorRes
        public static final  int cardColorBlack60
                =  R.color.card_color_black_60;
        @ColorRes
        public static final  int cardColorRed
                =  R.color.card_color_red;
        @ColorRes
        public static final  int cardCorner
                =  R.color.card_corner;
        @ColorRes
        public static final  int cardCornerColor
                =  R.color.card_corner_color;
        @ColorRes
        public static final  int cardTextWhite
                =  R.color.card_text_white;
        @ColorRes
        public static final  int cardTipsBackground
                =  R.color.card_tips_background;
        /**
         * The resource name cardimagemaskpress has no separators. The camel case exists only in
         * the field, so search the lowercase form to find the resource.
         */
        @ColorRes
        public static final  int cardImageMaskPress
                =  R.color.cardimagemaskpress;
        @ColorRes
        public static final  int cardviewDarkBackground
                =  R.color.cardview_dark_background;
        @ColorRes
        public static final  int cardviewLightBackground
                =  R.color.cardview_light_background;
        @ColorRes
        public static final  int cardviewShadowEndColor
                =  R.color.cardview_shadow_end_color;
        @ColorRes
        public static final  int cardviewShadowStartColor
                =  R.color.cardview_shadow_start_color;
        @ColorRes
        public static final  int categoryDialogSpucount
                =  R.color.category_dialog_spucount;
        @ColorRes
        public static final  int categoryTitleChose
                =  R.color.category_title_chose;
        @ColorRes
        public static final  int categoryUnselectedColor
                =  R.color.category_unselected_color;
        @ColorRes
        public static final  int chatTabItemTextColor
                =  R.color.chat_tab_item_text_color;
        /**
         * The field drops the two leading underscores of __picker_item_photo_border_selected.
         * Search by the resource name, underscores included, to find where the resource is
         * defined.
         */
        @ColorRes
        public static final  int pickerItemPhotoBorderSelected
                =  R.color.__picker_item_photo_border_selected;
        /**
         * Fields named color plus hex digits copy their suffix from the resource name. Nothing
         * here checks that the resource holds that value, so read the resource itself before
         * relying on the name.
         */
        @ColorRes
        public static final  int color999999
                =  R.color.color_999999;
        @ColorRes
        public static final  int colorA0A0AA
                =  R.color.color_A0A0AA;
        @ColorRes
        public static final  int colorB2B2B2
                =  R.color.color_B2B2B2;
        @ColorRes
        public static final  int colorBBBBBB
                =  R.color.color_BBBBBB;
        @ColorRes
        public static final  int colorC9CED3
                =  R.color.color_C9CED3;
        /**
         * colorCCCCCC reads color_CCCCCC, while colorCccccc reads color_cccccc. These are two
         * resources, so a change to one does not reach screens using the other.
         */
        @ColorRes
        public static final  int colorCCCCCC
                =  R.color.color_CCCCCC;
        @ColorRes
        public static final  int colorD2F9FF
                =  R.color.color_D2F9FF;
        @ColorRes
        public static final  int colorD9000000
                =  R.color.color_D9000000;
        @ColorRes
        public static final  int colorE2E2E2
                =  R.color.color_E2E2E2;
        /**
         * colorE5E5E5 and colorE5e5e5 read two separate resources, color_E5E5E5 and color_e5e5e5.
         * Resource names are case-sensitive, so swapping one constant for the other changes which
         * resource is looked up, even though the field names differ only in case.
         */
        @ColorRes
        public static final  int colorE5E5E5
                =  R.color.color_E5E5E5;
        @ColorRes
        public static final  int colorE7E7E7
                =  R.color.color_E7E7E7;
        @ColorRes
        public static final  int colorEEEEEE
                =  R.color.color_EEEEEE;
        @ColorRes
        public static final  int colorEEEEF0
                =  R.color.color_EEEEF0;
        @ColorRes
        public static final  int colorFE8C00
                =  R.color.color_FE8C00;
        @ColorRes
        public static final  int colorFF4A26
                =  R.color.color_FF4A26;
        @ColorRes
        public static final  int colorFF6000
                =  R.color.color_FF6000;
        @ColorRes
        public static final  int colorFF6459
                =  R.color.color_FF6459;
        @ColorRes
        public static final  int colorFF6B21
                =  R.color.color_FF6B21;
        @ColorRes
        public static final  int colorFFAC59
                =  R.color.color_FFAC59;
        @ColorRes
        public static final  int colorFFBD00
                =  R.color.color_FFBD00;
        @ColorRes
        public static final  int colorFFC100
                =  R.color.color_FFC100;
        @ColorRes
        public static final  int colorFFC700
                =  R.color.color_FFC700;
        @ColorRes
        public static final  int colorFFCC33
                =  R.color.color_FFCC33;
        @ColorRes
        public static final  int colorFFD000
                =  R.color.color_FFD000;
        @ColorRes
        public static final  int colorFFD100
                =  R.color.color_FFD100;
        @ColorRes
        public static final  int colorFFFFFF
                =  R.color.color_FFFFFF;
        @ColorRes
        public static final  int color00BF7F
                =  R.color.color_00BF7F;
        @ColorRes
        public static final  int color0A000000
                =  R.color.color_0A000000;
        @ColorRes
        public static final  int color111111
                =  R.color.color_111111;
        @ColorRes
        public static final  int color111890FF
                =  R.color.color_111890FF;
        @ColorRes
        public static final  int color115B89F7
                =  R.color.color_115B89F7;
        @ColorRes
        public static final  int color1890FF
                =  R.color.color_1890FF;
        @ColorRes
        public static final  int color198CFF
                =  R.color.color_198CFF;
        @ColorRes
        public static final  int color20perTransparentFillArea
                =  R.color.color_20per_transparent_fill_area;
        @ColorRes
        public static final  int color222222
                =  R.color.color_222222;
        @ColorRes
        public static final  int color222333
                =  R.color.color_222333;
        @ColorRes
        public static final  int color222426
                =  R.color.color_222426;
        @ColorRes
        public static final  int color26000000
                =  R.color.color_26000000;
        @ColorRes
        public static final  int color333333
                =  R.color.color_333333;
        @ColorRes
        public static final  int color356fcc
                =  R.color.color_356fcc;
        @ColorRes
        public static final  int color39414D
                =  R.color.color_39414D;
        @ColorRes
        public static final  int color555555
                =  R.color.color_555555;
        @ColorRes
        public static final  int color5B89F7
                =  R.color.color_5B89F7;
        @ColorRes
        public static final  int color666666
                =  R.color.color_666666;
        @ColorRes
        public static final  int color6A717C
                =  R.color.color_6A717C;
        @ColorRes
        public static final  int color73000000
                =  R.color.color_73000000;
        @ColorRes
        public static final  int color80333333
                =  R.color.color_80333333;
        @ColorRes
        public static final  int color80FE8C00
                =  R.color.color_80FE8C00;
        @ColorRes
        public static final  int color8C222222
                =  R.color.color_8C222222;
        @ColorRes
        public static final  int color8CFFD100
                =  R.color.color_8CFFD100;
        /**
         * The underscore before the trailing 40 in color_91949e_40 is dropped in the field name. A
         * search for color91949e40 will not find the resource, and color_91949e40 is a different
         * name from the one used here.
         */
        @ColorRes
        public static final  int color91949e40
                =  R.color.color_91949e_40;
        @ColorRes
        public static final  int color99000000
                =  R.color.color_99000000;
        /**
         * The field drops the leading underscores of __picker_pager_bg. Search for that exact
         * resource name when tracing where the color is defined.
         */
        @ColorRes
        public static final  int pickerPagerBg
                =  R.color.__picker_pager_bg;
        @ColorRes
        public static final  int colorGrayDeep
                =  R.color.color_gray_deep;
        @ColorRes
        public static final  int colorGrayNormal
                =  R.color.color_gray_normal;
        @ColorRes
        public static final  int colorGrayTv
                =  R.color.color_gray_tv;
        @ColorRes
        public static final  int colorGreenBg
                =  R.color.color_green_bg;
        @ColorRes
        public static final  int colorGreenText
                =  R.color.color_green_text;
        @ColorRes
        public static final  int colorLocationCircle
                =  R.color.color_location_circle;
        @ColorRes
        public static final  int colorLoginBg
                =  R.color.color_login_bg;
        @ColorRes
        public static final  int colorOrangeDeep
                =  R.color.color_orange_deep;
        @ColorRes
        public static final  int colorOrangeNormal
                =  R.color.color_orange_normal;
        @ColorRes
        public static final  int colorOrangeProgressBg
                =  R.color.color_orange_progress_bg;
        @ColorRes
        public static final  int colorOrangeProgressBorder
                =  R.color.color_orange_progress_border;
        @ColorRes
        public static final  int colorOrangeProgressChange
                =  R.color.color_orange_progress_change;
        @ColorRes
        public static final  int colorOrangeTip
                =  R.color.color_orange_tip;
        @ColorRes
        public static final  int colorOrangeViewBg
                =  R.color.color_orange_view_bg;
        @ColorRes
        public static final  int colorOrderSearchTab
                =  R.color.color_order_search_tab;
        @ColorRes
        public static final  int colorOrderSecondaryTab
                =  R.color.color_order_secondary_tab;
        @ColorRes
        public static final  int colorPinkNormal
                =  R.color.color_pink_normal;
        @ColorRes
        public static final  int colorPosterBuy
                =  R.color.color_poster_buy;
        @ColorRes
        public static final  int colorPosterTxt
                =  R.color.color_poster_txt;
        @ColorRes
        public static final  int colorRedAreaStroke
                =  R.color.color_red_area_stroke;
        @ColorRes
        public static final  int colorRedBg
                =  R.color.color_red_bg;
        @ColorRes
        public static final  int colorRedBorder
                =  R.color.color_red_border;
        @ColorRes
        public static final  int colorRedCustom
                =  R.color.color_red_custom;
        @ColorRes
        public static final  int colorRedNormal
                =  R.color.color_red_normal;
        @ColorRes
        public static final  int colorSsoTxt
                =  R.color.color_sso_txt;
        @ColorRes
        public static final  int colorStrokeBorder
                =  R.color.color_stroke_border;
        /**
         * The field name is upper case but the resource is the lowercase color_aaaaaa. A
         * case-sensitive search for one name will not find the other.
         */
        @ColorRes
        public static final  int colorAAAAAA
                =  R.color.color_aaaaaa;
        @ColorRes
        public static final  int colorBgOrderMessage
                =  R.color.color_bg_order_message;
        @ColorRes
        public static final  int colorBgPoster
                =  R.color.color_bg_poster;
        @ColorRes
        public static final  int colorBlack2F2800
                =  R.color.color_black_2F2800;
        @ColorRes
        public static final  int colorBlackNormal
                =  R.color.color_black_normal;
        @ColorRes
        public static final  int colorBlueBg
                =  R.color.color_blue_bg;
        @ColorRes
        public static final  int colorBlueBorder
                =  R.color.color_blue_border;
        @ColorRes
        public static final  int colorBlueNormal
                =  R.color.color_blue_normal;
        @ColorRes
        public static final  int colorBlueProgressBg
                =  R.color.color_blue_progress_bg;
        @ColorRes
        public static final  int colorBlueProgressBorder
                =  R.color.color_blue_progress_border;
        @ColorRes
        public static final  int colorBlueProgressChange
                =  R.color.color_blue_progress_change;
        /**
         * The spelling Categary follows the resource name color_categary_select. Keeping the same
         * spelling in both lets a search for either one find the other.
         */
        @ColorRes
        public static final  int colorCategarySelect
                =  R.color.color_categary_select;
        @ColorRes
        public static final  int colorCategoriesBackground
                =  R.color.color_categories_background;
        /**
         * This is the lowercase color_cccccc resource, not the color_CCCCCC one behind
         * colorCCCCCC.
         */
        @ColorRes
        public static final  int colorCccccc
                =  R.color.color_cccccc;
        @ColorRes
        public static final  int colorCurrentPrice
                =  R.color.color_current_price;
        @ColorRes
        public static final  int colorD4d4d4
                =  R.color.color_d4d4d4;
        @ColorRes
        public static final  int colorDddddd
                =  R.color.color_dddddd;
        @ColorRes
        public static final  int colorDe000000
                =  R.color.color_de000000;
        /**
         * This is the lowercase color_e5e5e5 resource, distinct from color_E5E5E5 behind
         * colorE5E5E5. Changing either resource leaves the other one as it is.
         */
        @ColorRes
        public static final  int colorE5e5e5
                =  R.color.color_e5e5e5;
        @ColorRes
        public static final  int colorE9e9e9
                =  R.color.color_e9e9e9;
        @ColorRes
        public static final  int colorF2f4f7
                =  R.color.color_f2f4f7;
        @ColorRes
        public static final  int colorFf5454
                =  R.color.color_ff5454;
        @ColorRes
        public static final  int colorFffbe0
                =  R.color.color_fffbe0;
        @ColorRes
        public static final  int colorFreePrice
                =  R.color.color_free_price;
        @ColorRes
        public static final  int colorGrayBg
                =  R.color.color_gray_bg;
        @ColorRes
        public static final  int colorGrayBtn
                =  R.color.color_gray_btn;
        /**
         * The field drops the leading underscores of __picker_selected_bg, so the field and
         * resource names differ by more than case.
         */
        @ColorRes
        public static final  int pickerSelectedBg
                =  R.color.__picker_selected_bg;
        @ColorRes
        public static final  int commonuiAlphabetViewTextColor
                =  R.color.commonui_alphabet_view_text_color;
        @ColorRes
        public static final  int commonuiAncillaryMessagesColor
                =  R.color.commonui_ancillary_messages_color;
        @ColorRes
        public static final  int commonuiBlack2
                =  R.color.commonui_black2;
        @ColorRes
        public static final  int commonuiButtonContent
                =  R.color.commonui_button_content;
        @ColorRes
        public static final  int commonuiButtonGrayDisable
                =  R.color.commonui_button_gray_disable;
        @ColorRes
        public static final  int commonuiButtonGrayNormal
                =  R.color.commonui_button_gray_normal;
        @ColorRes
        public static final  int commonuiButtonGrayPress
                =  R.color.commonui_button_gray_press;
        @ColorRes
        public static final  int commonuiButtonGreenDisable
                =  R.color.commonui_button_green_disable;
        @ColorRes
        public static final  int commonuiButtonGreenNormal
                =  R.color.commonui_button_green_normal;
        @ColorRes
        public static final  int commonuiButtonGreenPress
                =  R.color.commonui_button_green_press;
        @ColorRes
        public static final  int commonuiButtonLinetypeBannerTextBlackcolor
                =  R.color.commonui_button_linetype_banner_text_blackcolor;
        @ColorRes
        public static final  int commonuiButtonLinetypeBannerTextGreencolor
                =  R.color.commonui_button_linetype_banner_text_greencolor;
        @ColorRes
        public static final  int commonuiButtonLinetypeC1
                =  R.color.commonui_button_linetype_c1;
        @ColorRes
        public static final  int commonuiButtonLinetypeC2
                =  R.color.commonui_button_linetype_c2;
        @ColorRes
        public static final  int commonuiButtonLinetypeTextColor
                =  R.color.commonui_button_linetype_text_color;
        @ColorRes
        public static final  int commonuiButtonNormal
                =  R.color.commonui_button_normal;
        @ColorRes
        public static final  int commonuiButtonRedDisable
                =  R.color.commonui_button_red_disable;
        @ColorRes
        public static final  int commonuiButtonRedNormal
                =  R.color.commonui_button_red_normal;
        @ColorRes
        public static final  int commonuiButtonRedPress
                =  R.color.commonui_button_red_press;
        @ColorRes
        public static final  int commonuiButtonYellowDisable
                =  R.color.commonui_button_yellow_disable;
        @ColorRes
        public static final  int commonuiButtonYellowNormal
                =  R.color.commonui_button_yellow_normal;
        @ColorRes
        public static final  int commonuiButtonYellowPress
                =  R.color.commonui_button_yellow_press;
        @ColorRes
        public static final  int commonuiColor303030
                =  R.color.commonui_color_303030;
        @ColorRes
        public static final  int commonuiContentColor
                =  R.color.commonui_content_color;
        @ColorRes
        public static final  int commonuiDialogButtonColorSelector
                =  R.color.commonui_dialog_button_color_selector;
        @ColorRes
        public static final  int commonuiDialogButtonDisable
                =  R.color.commonui_dialog_button_disable;
        @ColorRes
        public static final  int colorStrokeLine
                =  R.color.color_stroke_line;
        @ColorRes
        public static final  int colorStrokeSelected
                =  R.color.color_stroke_selected;
        @ColorRes
        public static final  int colorTransparent
                =  R.color.color_transparent;
        @ColorRes
        public static final  int colorTxtMessage
                =  R.color.color_txt_message;
        @ColorRes
        public static final  int colorVoiceFloat
                =  R.color.color_voice_float;
        @ColorRes
        public static final  int colorWhiteNormal
                =  R.color.color_white_normal;
        @ColorRes
        public static final  int colorYellowFFD028
                =  R.color.color_yellow_FFD028;
        @ColorRes
        public static final  int colorYellowFFD128
                =  R.color.color_yellow_FFD128;
        @ColorRes
        public static final  int colorYellowFFD128Transparent
                =  R.color.color_yellow_FFD128_transparent;
        @ColorRes
        public static final  int colorYellowFFDD3C
                =  R.color.color_yellow_FFDD3C;
        @ColorRes
        public static final  int colorYellowDisable
                =  R.color.color_yellow_disable;
        @ColorRes
        public static final  int commentFoodProgressbar
                =  R.color.comment_food_progressbar;
        @ColorRes
        public static final  int commentItemSelectedColor
                =  R.color.comment_item_selected_color;
        @ColorRes
        public static final  int commentLogisticProgressbar
                =  R.color.comment_logistic_progressbar;
        @ColorRes
        public static final  int commentPkgProgressbar
                =  R.color.comment_pkg_progressbar;
        @ColorRes
        public static final  int commentPoiProgressbar
                =  R.color.comment_poi_progressbar;
        @ColorRes
        public static final  int commentSuggestColor
                =  R.color.comment_suggest_color;
        @ColorRes
        public static final  int commonAlertBg
                =  R.color.common_alert_bg;
        @ColorRes
        public static final  int commonAlertImgDefaultBg
                =  R.color.common_alert_img_default_bg;
        @ColorRes
        public static final  int commonAlertLine
                =  R.color.common_alert_line;
    }
}
