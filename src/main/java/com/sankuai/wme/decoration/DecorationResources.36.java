package com.sankuai.wme.decoration;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Final holder that gives decoration code one place to find the R.dimen IDs it uses. Every value
 * is a resource ID that the build assigns, not a pixel or sp size. To get a size, look the ID up
 * through a Context's Resources with getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset. That lookup applies the current display density, and the font scale for
 * sp entries.
 */
public final class DecorationResources {

    /**
     * Each constant copies exactly one R.dimen field. If a dimen resource is removed or renamed,
     * compilation fails here rather than at each use site. The order of fields carries no meaning,
     * because no initializer reads another field, so entries can be regrouped or sorted freely.
     */
    public static final class DimenIds {
        @DimenRes
        public static final int dimen10_5dp = R.dimen._10_5dp;
        /**
         * For text sizes, getDimension already returns pixels, with sp units scaled by the user's
         * font setting. Pass the result to setTextSize together with TypedValue.COMPLEX_UNIT_PX.
         * The one-argument setTextSize reads its number as sp and would scale the value a second
         * time.
         */
        @DimenRes
        public static final int dimen10sp = R.dimen._10sp;
        @DimenRes
        public static final int dimenFont18 = R.dimen.font_18;
        @DimenRes
        public static final int dimenFont19 = R.dimen.font_19;
        @DimenRes
        public static final int dimenFont20 = R.dimen.font_20;
        @DimenRes
        public static final int dimenFont28 = R.dimen.font_28;
        @DimenRes
        public static final int dimenFont30 = R.dimen.font_30;
        @DimenRes
        public static final int dimenFoodLabelFlowItemTextSize = R.dimen.food_label_flow_item_text_size;
        @DimenRes
        public static final int dimenFoodLabelFlowItemTextSizeLarge = R.dimen.food_label_flow_item_text_size_large;
        @DimenRes
        public static final int dimenFoodLabelFlowItemTextSizeSmall = R.dimen.food_label_flow_item_text_size_small;
        @DimenRes
        public static final int dimenFoodMargin = R.dimen.food_margin;
        @DimenRes
        public static final int dimenFoodNullMargin = R.dimen.food_null_margin;
        @DimenRes
        public static final int dimenFoodinfoDefaultTxtSize = R.dimen.foodinfo_default_txt_size;
        @DimenRes
        public static final int dimenFoodinfoEditLeftrightMargin = R.dimen.foodinfo_edit_leftright_margin;
        @DimenRes
        public static final int dimenGalleryBigTitleSize = R.dimen.gallery_big_title_size;
        @DimenRes
        public static final int dimenGalleryCheckboxPadding = R.dimen.gallery_checkbox_padding;
        @DimenRes
        public static final int dimenGalleryCommonDividerWidth = R.dimen.gallery_common_divider_width;
        @DimenRes
        public static final int dimenGalleryCommonPaddingHorizontal = R.dimen.gallery_common_padding_horizontal;
        /**
         * The R field starts with an underscore because a Java identifier can't begin with a
         * digit. The constant here uses the dimen prefix instead.
         */
        @DimenRes
        public static final int dimen140dp = R.dimen._140dp;
        @DimenRes
        public static final int dimenMargin5dp = R.dimen.margin_5dp;
        @DimenRes
        public static final int dimenMargin6dp = R.dimen.margin_6dp;
        @DimenRes
        public static final int dimenMargin8dp = R.dimen.margin_8dp;
        @DimenRes
        public static final int dimenMarginBottomWalkthroughs = R.dimen.margin_bottom_walkthroughs;
        @DimenRes
        public static final int dimenMarginBtnSub = R.dimen.margin_btn_sub;
        @DimenRes
        public static final int dimenMeOrderTxtSizeSmall = R.dimen.me_order_txt_size_small;
        @DimenRes
        public static final int dimenMePopMinSize = R.dimen.me_pop_min_size;
        @DimenRes
        public static final int dimenMediumFontPadding = R.dimen.medium_font_padding;
        @DimenRes
        public static final int dimenMediumFontSizeHeader = R.dimen.medium_font_size_header;
        @DimenRes
        public static final int dimenMeetingItemTitleSize = R.dimen.meetingItemTitleSize;
        @DimenRes
        public static final int dimenMmpCapsuleHeight = R.dimen.mmp_capsule_height;
        @DimenRes
        public static final int dimenModalLrPadding = R.dimen.modal_lr_padding;
        @DimenRes
        public static final int dimenMscCapsuleHeight = R.dimen.msc_capsule_height;
        @DimenRes
        public static final int dimenMscNavigationBarLoadingSize = R.dimen.msc_navigation_bar_loading_size;
        @DimenRes
        public static final int dimenMtbContainerLoadingHeight = R.dimen.mtb_container_loading_height;
        @DimenRes
        public static final int dimenMtbContainerLoadingImgHeight = R.dimen.mtb_container_loading_img_height;
        @DimenRes
        public static final int dimenMtbContainerLoadingImgMt = R.dimen.mtb_container_loading_img_mt;
        @DimenRes
        public static final int dimenMtbContainerLoadingImgWidth = R.dimen.mtb_container_loading_img_width;
        @DimenRes
        public static final int dimenMtbContainerLoadingTextMt = R.dimen.mtb_container_loading_text_mt;
        @DimenRes
        public static final int dimenMtbContainerLoadingTextSize = R.dimen.mtb_container_loading_text_size;
        @DimenRes
        public static final int dimenMtbContainerLoadingWidth = R.dimen.mtb_container_loading_width;
        @DimenRes
        public static final int dimenMtmapsdkDefaultMultiTapMovementThreshold = R.dimen.mtmapsdk_defaultMultiTapMovementThreshold;
        @DimenRes
        public static final int dimenMtmapsdkDefaultMutliFingerSpanThreshold = R.dimen.mtmapsdk_defaultMutliFingerSpanThreshold;
        @DimenRes
        public static final int dimenMtmapsdkDefaultScaleSpanSinceStartThreshold = R.dimen.mtmapsdk_defaultScaleSpanSinceStartThreshold;
        @DimenRes
        public static final int dimenMtmapsdkDefaultShovePixelThreshold = R.dimen.mtmapsdk_defaultShovePixelThreshold;
        @DimenRes
        public static final int dimenMtmapsdkInternalScaleMinSpan23 = R.dimen.mtmapsdk_internalScaleMinSpan23;
        /**
         * getDimensionPixelSize rounds the size and, for any nonzero value, returns at least one
         * pixel. getDimensionPixelOffset truncates. Mixing the two for sizes meant to line up can
         * leave a one-pixel gap.
         */
        @DimenRes
        public static final int dimenListItemTitleSize = R.dimen.list_item_title_size;
        @DimenRes
        public static final int dimenLoginEditHeight = R.dimen.login_edit_height;
        @DimenRes
        public static final int dimenLogisticsMargin = R.dimen.logistics_margin;
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvColorPreferenceLarge = R.dimen.mach_assistant_playground_cpv_color_preference_large;
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvColorPreferenceNormal = R.dimen.mach_assistant_playground_cpv_color_preference_normal;
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvColumnWidth = R.dimen.mach_assistant_playground_cpv_column_width;
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvDialogPreviewHeight = R.dimen.mach_assistant_playground_cpv_dialog_preview_height;
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvDialogPreviewWidth = R.dimen.mach_assistant_playground_cpv_dialog_preview_width;
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvItemHorizontalPadding = R.dimen.mach_assistant_playground_cpv_item_horizontal_padding;
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvItemSize = R.dimen.mach_assistant_playground_cpv_item_size;
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvRequiredPadding = R.dimen.mach_assistant_playground_cpv_required_padding;
        @DimenRes
        public static final int dimenMainOperationBaseMargin = R.dimen.main_operation_base_margin;
        @DimenRes
        public static final int dimenMajorInformationSize = R.dimen.major_information_size;
        @DimenRes
        public static final int dimenMargin10dp = R.dimen.margin_10dp;
        @DimenRes
        public static final int dimenMargin12dp = R.dimen.margin_12dp;
        @DimenRes
        public static final int dimenMargin15dp = R.dimen.margin_15dp;
        @DimenRes
        public static final int dimenMargin16dp = R.dimen.margin_16dp;
        @DimenRes
        public static final int dimenMargin20dp = R.dimen.margin_20dp;
        @DimenRes
        public static final int dimenMargin22dp = R.dimen.margin_22dp;
        @DimenRes
        public static final int dimenMargin24dp = R.dimen.margin_24dp;
        @DimenRes
        public static final int dimenMargin28dp = R.dimen.margin_28dp;
        @DimenRes
        public static final int dimenMargin30dp = R.dimen.margin_30dp;
        @DimenRes
        public static final int dimenMargin36dp = R.dimen.margin_36dp;
        @DimenRes
        public static final int dimenMargin40dp = R.dimen.margin_40dp;
        @DimenRes
        public static final int dimenMargin48dp = R.dimen.margin_48dp;
        @DimenRes
        public static final int dimenMargin4dp = R.dimen.margin_4dp;
        @DimenRes
        public static final int dimen14dp = R.dimen._14dp;
        @DimenRes
        public static final int dimenNotificationTopPadLargeText = R.dimen.notification_top_pad_large_text;
        @DimenRes
        public static final int dimenOrderBaseMargin = R.dimen.order_base_margin;
        @DimenRes
        public static final int dimenOrderCardCorner = R.dimen.order_card_corner;
        @DimenRes
        public static final int dimenOrderCardCustomerMargin = R.dimen.order_card_customer_margin;
        @DimenRes
        public static final int dimenOrderCardIconSize = R.dimen.order_card_icon_size;
        @DimenRes
        public static final int dimenOrderCardMargin = R.dimen.order_card_margin;
        @DimenRes
        public static final int dimenOrderCardMarginNegative = R.dimen.order_card_margin_negative;
        @DimenRes
        public static final int dimenOrderCardMiddleMargin = R.dimen.order_card_middle_margin;
        @DimenRes
        public static final int dimenOrderDefaultPadding = R.dimen.order_default_padding;
        @DimenRes
        public static final int dimenOrderDefaultPaddingDouble = R.dimen.order_default_padding_double;
        @DimenRes
        public static final int dimenOrderDefaultPaddingHalf = R.dimen.order_default_padding_half;
        @DimenRes
        public static final int dimenOrderFoodinfoDefaultTxtSize = R.dimen.order_foodinfo_default_txt_size;
        @DimenRes
        public static final int dimenOrderThreeOrderLeft = R.dimen.order_three_order_left;
        @DimenRes
        public static final int dimenOrderThreeOrderRight = R.dimen.order_three_order_right;
        @DimenRes
        public static final int dimenOrderTxtSizeLarge = R.dimen.order_txt_size_large;
        @DimenRes
        public static final int dimenOrderTxtSizeMedium = R.dimen.order_txt_size_medium;
        @DimenRes
        public static final int dimenOrderTxtSizeSmall = R.dimen.order_txt_size_small;
        @DimenRes
        public static final int dimenPageTitleSize = R.dimen.page_title_size;
        @DimenRes
        public static final int dimenPagesExplainationMarginBottom = R.dimen.pages_explaination_margin_bottom;
        @DimenRes
        public static final int dimenPagesHeight = R.dimen.pages_height;
        @DimenRes
        public static final int dimenPagesImageWidth = R.dimen.pages_image_width;
        @DimenRes
        public static final int dimenPagesMarginLeft = R.dimen.pages_margin_left;
        @DimenRes
        public static final int dimenPagesMarginRight = R.dimen.pages_margin_right;
        @DimenRes
        public static final int dimenPagesMarginTop = R.dimen.pages_margin_top;
        @DimenRes
        public static final int dimenPagesTextWidth = R.dimen.pages_text_width;
        @DimenRes
        public static final int dimenPassportActionBarSize = R.dimen.passport_action_bar_size;
        @DimenRes
        public static final int dimenMtmapsdkInternalScaleMinSpan24 = R.dimen.mtmapsdk_internalScaleMinSpan24;
        @DimenRes
        public static final int dimenMtmapsdkLSize = R.dimen.mtmapsdk_l_size;
        @DimenRes
        public static final int dimenMtmapsdkMSiez = R.dimen.mtmapsdk_m_siez;
        @DimenRes
        public static final int dimenMtmapsdkSlotMargin = R.dimen.mtmapsdk_slot_margin;
        @DimenRes
        public static final int dimenMtmapsdkXSize = R.dimen.mtmapsdk_x_size;
        @DimenRes
        public static final int dimenMtmapsdkXxSize = R.dimen.mtmapsdk_xx_size;
        @DimenRes
        public static final int dimenMtpaysdkButtonTextsize = R.dimen.mtpaysdk__button_textsize;
        @DimenRes
        public static final int dimenMtpaysdkNetButtonTextsize = R.dimen.mtpaysdk__net_button_textsize;
        @DimenRes
        public static final int dimenMtrlShapeCornerSizeLargeComponent = R.dimen.mtrl_shape_corner_size_large_component;
        @DimenRes
        public static final int dimenMtrlShapeCornerSizeMediumComponent = R.dimen.mtrl_shape_corner_size_medium_component;
        @DimenRes
        public static final int dimenMtrlShapeCornerSizeSmallComponent = R.dimen.mtrl_shape_corner_size_small_component;
        @DimenRes
        public static final int dimenNormalMarginSize = R.dimen.normal_margin_size;
        @DimenRes
        public static final int dimenNotificationActionIconSize = R.dimen.notification_action_icon_size;
        @DimenRes
        public static final int dimenNotificationActionTextSize = R.dimen.notification_action_text_size;
        @DimenRes
        public static final int dimenNotificationBigCircleMargin = R.dimen.notification_big_circle_margin;
        @DimenRes
        public static final int dimenNotificationContentMarginStart = R.dimen.notification_content_margin_start;
        @DimenRes
        public static final int dimenNotificationLargeIconHeight = R.dimen.notification_large_icon_height;
        @DimenRes
        public static final int dimenNotificationLargeIconWidth = R.dimen.notification_large_icon_width;
        @DimenRes
        public static final int dimenNotificationMainColumnPaddingTop = R.dimen.notification_main_column_padding_top;
        @DimenRes
        public static final int dimenNotificationMediaNarrowMargin = R.dimen.notification_media_narrow_margin;
        @DimenRes
        public static final int dimenNotificationRightIconSize = R.dimen.notification_right_icon_size;
        @DimenRes
        public static final int dimenNotificationRightSidePaddingTop = R.dimen.notification_right_side_padding_top;
        @DimenRes
        public static final int dimenNotificationSmallIconBackgroundPadding = R.dimen.notification_small_icon_background_padding;
        @DimenRes
        public static final int dimenNotificationSmallIconSizeAsLarge = R.dimen.notification_small_icon_size_as_large;
        @DimenRes
        public static final int dimenNotificationSubtextSize = R.dimen.notification_subtext_size;
        @DimenRes
        public static final int dimenNotificationTopPad = R.dimen.notification_top_pad;
        @DimenRes
        public static final int dimen14sp = R.dimen._14sp;
        @DimenRes
        public static final int dimenPassportTextSizeH16 = R.dimen.passport_text_size_h16;
        @DimenRes
        public static final int dimenPassportTextSizeH18 = R.dimen.passport_text_size_h18;
        @DimenRes
        public static final int dimenPassportTextSizeH20 = R.dimen.passport_text_size_h20;
        @DimenRes
        public static final int dimenPassportTextSizeH21 = R.dimen.passport_text_size_h21;
        @DimenRes
        public static final int dimenPassportTextSizeH22 = R.dimen.passport_text_size_h22;
        @DimenRes
        public static final int dimenPassportTextSizeH24 = R.dimen.passport_text_size_h24;
        @DimenRes
        public static final int dimenPassportTextSizeH28 = R.dimen.passport_text_size_h28;
        @DimenRes
        public static final int dimenPassportTextSizeH31 = R.dimen.passport_text_size_h31;
        @DimenRes
        public static final int dimenPassportWebDialogMinWidthMinor = R.dimen.passport_web_dialog_min_width_minor;
        @DimenRes
        public static final int dimenPaybaseBankcardListDividerHeight = R.dimen.paybase__bankcard_list_divider_height;
        @DimenRes
        public static final int dimenPaybaseBankcardListFooterHeight = R.dimen.paybase__bankcard_list_footer_height;
        @DimenRes
        public static final int dimenPaybaseBankcardListHeaderHeight = R.dimen.paybase__bankcard_list_header_height;
        @DimenRes
        public static final int dimenPaybaseBankcardListItemRadius = R.dimen.paybase__bankcard_list_item_radius;
        @DimenRes
        public static final int dimenPaybaseCameraPreviewGuideStoke = R.dimen.paybase__camera_preview_guide_stoke;
        @DimenRes
        public static final int dimenPaybaseCameraPreviewTextSize = R.dimen.paybase__camera_preview_text_size;
        @DimenRes
        public static final int dimenPaybaseDisplayCardNumWidth = R.dimen.paybase__display_card_num_width;
        @DimenRes
        public static final int dimenPaybaseDividerWidth = R.dimen.paybase__divider_width;
        @DimenRes
        public static final int dimenPaybaseGlobalPadding = R.dimen.paybase__global_padding;
        @DimenRes
        public static final int dimenPaybaseHeadNoticeRoundConner = R.dimen.paybase__head_notice_round_conner;
        @DimenRes
        public static final int dimenPaybaseLabelBgRecommendRadius = R.dimen.paybase__label_bg_recommend_radius;
        @DimenRes
        public static final int dimenPaybaseLabelImageViewHeight = R.dimen.paybase__label_image_view_height;
        @DimenRes
        public static final int dimenPaybaseLabelImageViewImageHeight = R.dimen.paybase__label_image_view_image_height;
        @DimenRes
        public static final int dimenPaybaseLabelImageViewImageWidth = R.dimen.paybase__label_image_view_image_width;
        @DimenRes
        public static final int dimenPaybasePaymentLabelHeight = R.dimen.paybase__payment_label_height;
        @DimenRes
        public static final int dimenPaybasePaymentLabelMarginLeftRight = R.dimen.paybase__payment_label_margin_left_right;
        @DimenRes
        public static final int dimenPaybasePaymentLabelMarginRight = R.dimen.paybase__payment_label_margin_right;
        @DimenRes
        public static final int dimenPassportActivityHorizontalMargin = R.dimen.passport_activity_horizontal_margin;
        @DimenRes
        public static final int dimenPassportActivityVerticalMargin = R.dimen.passport_activity_vertical_margin;
        @DimenRes
        public static final int dimenPassportDialogButtonHeight = R.dimen.passport_dialog_button_height;
        @DimenRes
        public static final int dimenPassportDialogButtonRightPadding = R.dimen.passport_dialog_button_right_padding;
        @DimenRes
        public static final int dimenPassportDialogLeftRightPadding = R.dimen.passport_dialog_left_right_padding;
        @DimenRes
        public static final int dimenPassportDialogMessageBottomPadding = R.dimen.passport_dialog_message_bottom_padding;
        @DimenRes
        public static final int dimenPassportDialogMessageTopPadding = R.dimen.passport_dialog_message_top_padding;
        @DimenRes
        public static final int dimenPassportDialogMinWidthMinor = R.dimen.passport_dialog_min_width_minor;
        @DimenRes
        public static final int dimenPassportLoginLeftMargin = R.dimen.passport_login_left_margin;
        @DimenRes
        public static final int dimenPassportLoginRightMargin = R.dimen.passport_login_right_margin;
    }
}
