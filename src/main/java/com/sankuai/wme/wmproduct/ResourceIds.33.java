package com.sankuai.wme.wmproduct;
import android.support.annotation.DimenRes;

/**
 * Resource ids of the app's R class, re-exported for use in this module.
 */
public final class ResourceIds {


    /**
     * Each field holds a dimension resource id, not a size in pixels. Resolve it through Resources
     * (getDimension, getDimensionPixelSize or getDimensionPixelOffset) before using it as a
     * measurement. Each value is read from the app's R class, so removing or renaming one of these
     * dimensions in the app makes this file fail to compile until the matching field is changed.
     */
    public static final class Dimen{

        @DimenRes
        public static final int dimen10dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._10dp;

        /**
         * This is a separate resource from dimen10dp. The two names differ only in their unit
         * suffix and must not be swapped for each other.
         */
        @DimenRes
        public static final int dimen10sp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._10sp;

        /**
         * The resource _14dp is exposed with the number spelled out, so searching for the field
         * name will not find the resource name.
         */
        @DimenRes
        public static final int fourteenDp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._14dp;

        @DimenRes
        public static final int fourteenSp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._14sp;

        /**
         * The resource _150dp is exposed with the number spelled out.
         */
        @DimenRes
        public static final int hundredFiftyDp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._150dp;

        @DimenRes
        public static final int mtmapsdkInternalScaleMinSpan24 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.mtmapsdk_internalScaleMinSpan24;

        @DimenRes
        public static final int mtmapsdkLSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.mtmapsdk_l_size;

        /**
         * This field maps to the resource mtmapsdk_m_siez, whose spelling differs from the field
         * name. Search by the resource name when tracing where it is defined.
         */
        @DimenRes
        public static final int mtmapsdkMSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.mtmapsdk_m_siez;

        @DimenRes
        public static final int mtmapsdkSlotMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.mtmapsdk_slot_margin;

        @DimenRes
        public static final int mtmapsdkXSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.mtmapsdk_x_size;

        @DimenRes
        public static final int mtmapsdkXXSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.mtmapsdk_xx_size;

        /**
         * The double underscore after the mtpaysdk prefix in the resource name is dropped in the
         * field name. The same applies to every paybase field below.
         */
        @DimenRes
        public static final int mtpaysdkButtonTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.mtpaysdk__button_textsize;

        @DimenRes
        public static final int mtpaysdkNetButtonTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.mtpaysdk__net_button_textsize;

        @DimenRes
        public static final int mtrlShapeCornerSizeLargeComponent = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.mtrl_shape_corner_size_large_component;

        @DimenRes
        public static final int mtrlShapeCornerSizeMediumComponent = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.mtrl_shape_corner_size_medium_component;

        @DimenRes
        public static final int mtrlShapeCornerSizeSmallComponent = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.mtrl_shape_corner_size_small_component;

        @DimenRes
        public static final int normalMarginSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.normal_margin_size;

        @DimenRes
        public static final int notificationActionIconSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_action_icon_size;

        @DimenRes
        public static final int notificationActionTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_action_text_size;

        @DimenRes
        public static final int notificationBigCircleMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_big_circle_margin;

        @DimenRes
        public static final int notificationContentMarginStart = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_content_margin_start;

        @DimenRes
        public static final int notificationLargeIconHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_large_icon_height;

        @DimenRes
        public static final int notificationLargeIconWidth = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_large_icon_width;

        @DimenRes
        public static final int notificationMainColumnPaddingTop = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_main_column_padding_top;

        @DimenRes
        public static final int notificationMediaNarrowMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_media_narrow_margin;

        @DimenRes
        public static final int notificationRightIconSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_right_icon_size;

        @DimenRes
        public static final int notificationRightSidePaddingTop = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_right_side_padding_top;

        @DimenRes
        public static final int notificationSmallIconBackgroundPadding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_small_icon_background_padding;

        @DimenRes
        public static final int notificationSmallIconSizeAsLarge = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_small_icon_size_as_large;

        @DimenRes
        public static final int notificationSubtextSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_subtext_size;

        @DimenRes
        public static final int notificationTopPad = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_top_pad;

        @DimenRes
        public static final int notificationTopPadLargeText = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.notification_top_pad_large_text;

        @DimenRes
        public static final int orderBaseMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_base_margin;

        @DimenRes
        public static final int orderCardCorner = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_card_corner;

        @DimenRes
        public static final int orderCardCustomerMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_card_customer_margin;

        @DimenRes
        public static final int orderCardIconSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_card_icon_size;

        @DimenRes
        public static final int orderCardMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_card_margin;

        @DimenRes
        public static final int orderCardMarginNegative = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_card_margin_negative;

        @DimenRes
        public static final int orderCardMiddleMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_card_middle_margin;

        @DimenRes
        public static final int orderDefaultPadding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_default_padding;

        @DimenRes
        public static final int orderDefaultPaddingDouble = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_default_padding_double;

        @DimenRes
        public static final int orderDefaultPaddingHalf = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_default_padding_half;

        @DimenRes
        public static final int orderFoodinfoDefaultTxtSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_foodinfo_default_txt_size;

        @DimenRes
        public static final int orderThreeOrderLeft = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_three_order_left;

        @DimenRes
        public static final int orderThreeOrderRight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_three_order_right;

        @DimenRes
        public static final int orderTxtSizeLarge = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_txt_size_large;

        @DimenRes
        public static final int orderTxtSizeMedium = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_txt_size_medium;

        @DimenRes
        public static final int orderTxtSizeSmall = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.order_txt_size_small;

        @DimenRes
        public static final int pageTitleSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.page_title_size;

        @DimenRes
        public static final int pagesExplainationMarginBottom = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pages_explaination_margin_bottom;

        @DimenRes
        public static final int pagesHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pages_height;

        @DimenRes
        public static final int pagesImageWidth = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pages_image_width;

        @DimenRes
        public static final int pagesMarginLeft = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pages_margin_left;

        @DimenRes
        public static final int pagesMarginRight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pages_margin_right;

        @DimenRes
        public static final int pagesMarginTop = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pages_margin_top;

        @DimenRes
        public static final int pagesTextWidth = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pages_text_width;

        @DimenRes
        public static final int passportActionBarSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_action_bar_size;

        @DimenRes
        public static final int passportActivityHorizontalMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_activity_horizontal_margin;

        @DimenRes
        public static final int passportActivityVerticalMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_activity_vertical_margin;

        @DimenRes
        public static final int passportDialogButtonHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_dialog_button_height;

        @DimenRes
        public static final int passportDialogButtonRightPadding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_dialog_button_right_padding;

        @DimenRes
        public static final int passportDialogLeftRightPadding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_dialog_left_right_padding;

        @DimenRes
        public static final int passportDialogMessageBottomPadding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_dialog_message_bottom_padding;

        @DimenRes
        public static final int passportDialogMessageTopPadding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_dialog_message_top_padding;

        @DimenRes
        public static final int passportDialogMinWidthMinor = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_dialog_min_width_minor;

        @DimenRes
        public static final int passportLoginLeftMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_login_left_margin;

        @DimenRes
        public static final int passportLoginRightMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_login_right_margin;

        @DimenRes
        public static final int passportMarginH0 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_margin_h0;

        @DimenRes
        public static final int passportMarginH2 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_margin_h2;

        @DimenRes
        public static final int passportMarginH24 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_margin_h24;

        @DimenRes
        public static final int passportMarginH32 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_margin_h32;

        @DimenRes
        public static final int passportMarginH37 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_margin_h37;

        @DimenRes
        public static final int passportMarginH46 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_margin_h46;

        @DimenRes
        public static final int passportMarginH52 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_margin_h52;

        @DimenRes
        public static final int passportMarginH57 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_margin_h57;

        @DimenRes
        public static final int passportOauthLeftRightMargin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_oauth_left_right_margin;

        @DimenRes
        public static final int passportOauthPadding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_oauth_padding;

        @DimenRes
        public static final int passportOauthSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_oauth_size;

        @DimenRes
        public static final int passportTabLineHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_tab_line_height;

        @DimenRes
        public static final int passportTextSizeH12 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h12;

        @DimenRes
        public static final int passportTextSizeH13 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h13;

        @DimenRes
        public static final int passportTextSizeH14 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h14;

        @DimenRes
        public static final int passportTextSizeH15 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h15;

        @DimenRes
        public static final int passportTextSizeH16 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h16;

        @DimenRes
        public static final int passportTextSizeH18 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h18;

        @DimenRes
        public static final int passportTextSizeH20 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h20;

        @DimenRes
        public static final int passportTextSizeH21 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h21;

        @DimenRes
        public static final int passportTextSizeH22 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h22;

        @DimenRes
        public static final int passportTextSizeH24 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h24;

        @DimenRes
        public static final int passportTextSizeH28 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h28;

        @DimenRes
        public static final int passportTextSizeH31 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_text_size_h31;

        @DimenRes
        public static final int passportWebDialogMinWidthMinor = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.passport_web_dialog_min_width_minor;

        /**
         * Every paybase field maps to a resource named paybase__ followed by the rest of the name
         * in snake case. Use that form when looking up the definition.
         */
        @DimenRes
        public static final int paybaseBankcardListDividerHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__bankcard_list_divider_height;

        @DimenRes
        public static final int paybaseBankcardListFooterHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__bankcard_list_footer_height;

        @DimenRes
        public static final int paybaseBankcardListHeaderHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__bankcard_list_header_height;

        @DimenRes
        public static final int paybaseBankcardListItemRadius = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__bankcard_list_item_radius;

        @DimenRes
        public static final int paybaseCameraPreviewGuideStoke = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__camera_preview_guide_stoke;

        @DimenRes
        public static final int paybaseCameraPreviewTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__camera_preview_text_size;

        @DimenRes
        public static final int paybaseDisplayCardNumWidth = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__display_card_num_width;

        @DimenRes
        public static final int paybaseDividerWidth = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__divider_width;

        @DimenRes
        public static final int paybaseGlobalPadding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__global_padding;

        @DimenRes
        public static final int paybaseHeadNoticeRoundConner = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__head_notice_round_conner;

        @DimenRes
        public static final int paybaseLabelBgRecommendRadius = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__label_bg_recommend_radius;

        @DimenRes
        public static final int paybaseLabelImageViewHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__label_image_view_height;

        @DimenRes
        public static final int paybaseLabelImageViewImageHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__label_image_view_image_height;

        @DimenRes
        public static final int paybaseLabelImageViewImageWidth = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__label_image_view_image_width;

        @DimenRes
        public static final int paybasePaymentLabelHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__payment_label_height;

        @DimenRes
        public static final int paybasePaymentLabelMarginLeftRight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__payment_label_margin_left_right;

        /**
         * This is a different resource from paybasePaymentLabelMarginLeftRight above, even though
         * the names overlap.
         */
        @DimenRes
        public static final int paybasePaymentLabelMarginRight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__payment_label_margin_right;

        @DimenRes
        public static final int paybasePaymentLabelPaddingLeftRight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__payment_label_padding_left_right;

        @DimenRes
        public static final int paybasePaymentLabelPaddingTopBottom = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__payment_label_padding_top_bottom;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__recommend_label_layout_height;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutImageHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__recommend_label_layout_image_height;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutImageWidth = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__recommend_label_layout_image_width;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutTextHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__recommend_label_layout_text_height;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutTextPaddingLeft = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__recommend_label_layout_text_padding_left;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutTextPaddingRight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__recommend_label_layout_text_padding_right;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__recommend_label_layout_text_size;

        @DimenRes
        public static final int paybaseToastRadius = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__toast_radius;

        @DimenRes
        public static final int paybaseToastWithIconImageMarginBottom = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__toast_with_icon_image_margin_bottom;

        @DimenRes
        public static final int paybaseToastWithIconImageMarginHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__toast_with_icon_image_margin_horizontal;

        @DimenRes
        public static final int paybaseToastWithIconImageSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__toast_with_icon_image_size;

        @DimenRes
        public static final int paybaseToastWithIconPadding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__toast_with_icon_padding;

        @DimenRes
        public static final int paybaseToastWithIconTextMarginHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__toast_with_icon_text_margin_horizontal;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityDividerHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_divider_height;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaycontainerMarginBottom = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_paycontainer_margin_bottom;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaycontainerMarginTop = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_paycontainer_margin_top;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaydescMarginTop = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_paydesc_margin_top;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaygotopswMarginRight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_paygotopsw_margin_right;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaygotopswMarginTop = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_paygotopsw_margin_top;

        /**
         * The resource name ends in textsize as one word. The field splits it into TextSize.
         */
        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaygotopswTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_paygotopsw_textsize;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPayiconMarginTop = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_payicon_margin_top;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityRootMarginHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_root_margin_horizontal;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityTitleholderImageviewMarginHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_titleholder_imageview_margin_horizontal;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityTitleholderImageviewMarginVertical = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_titleholder_imageview_margin_vertical;

        /**
         * The resource name ends in minimumheight as one word. The field splits it into
         * MinimumHeight.
         */
        @DimenRes
        public static final int paybaseVerifyFingerprintActivityTitleholderMinimumHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_titleholder_minimumheight;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityTitleholderTextviewSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.paybase__verify_fingerprint_activity_titleholder_textview_size;

        @DimenRes
        public static final int poiCardTitleLayoutHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.poi_card_title_layout_height;

        @DimenRes
        public static final int poiTitleHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.poi_title_height;

        @DimenRes
        public static final int popMinSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pop_min_size;

        @DimenRes
        public static final int previewMultiFoodTextMarginBottom = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.preview_multi_food_text_margin_bottom;

        @DimenRes
        public static final int progressTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.progress_text_size;

        @DimenRes
        public static final int pxeAttrDialogItemHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pxe_attr_dialog_item_height;

        @DimenRes
        public static final int pxeAttrDialogItemTitleHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pxe_attr_dialog_item_title_height;

        @DimenRes
        public static final int pxeAttrDialogPadding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pxe_attr_dialog_padding;

        @DimenRes
        public static final int pxeAttrDialogVerticalPadding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pxe_attr_dialog_vertical_padding;

        @DimenRes
        public static final int pxeAttrStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pxe_attr_stroke_width;

        @DimenRes
        public static final int pxeAttrTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pxe_attr_text_size;

        @DimenRes
        public static final int pxeInfoTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pxe_info_text_size;

        @DimenRes
        public static final int pxeMeasureWheelSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pxe_measure_wheel_size;

        @DimenRes
        public static final int pxeMockDataSelectDialogItemHeight = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pxe_mock_data_select_dialog_item_height;

        @DimenRes
        public static final int pxeMockDataSelectDialogItemTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pxe_mock_data_select_dialog_item_text_size;

        /**
         * This maps to pxe_text_size_8_sp. The digit and the unit are separate words in the
         * resource name but are joined in the field name.
         */
        @DimenRes
        public static final int pxeTextSize8Sp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.pxe_text_size_8_sp;

        @DimenRes
        public static final int rectCornerRadiusMedium = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.rect_corner_radius_medium;

        /**
         * This resource is already named in camel case, so the field keeps the name unchanged.
         */
        @DimenRes
        public static final int retailCameraButtonRingWidth = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.retailCameraButtonRingWidth;

        /**
         * This maps to retail_0_5dp. The field name drops the separator between 0 and 5, so read
         * it by its resource name rather than as a whole number 05.
         */
        @DimenRes
        public static final int retail05Dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.retail_0_5dp;

        /**
         * This maps to retail_0dp.
         */
        @DimenRes
        public static final int retail0Dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.retail_0dp;

        /**
         * This maps to retail_1_5dp, not to a resource named 15dp. The dropped separator makes the
         * field name read like a whole number.
         */
        @DimenRes
        public static final int retail15Dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.retail_1_5dp;

    }

}
