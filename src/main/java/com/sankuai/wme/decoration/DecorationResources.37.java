package com.sankuai.wme.decoration;

import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds no state and no behaviour, only the nested id table, so reading a field never touches
 * Resources or a Context.
 */
public final class DecorationResources {

    /**
     * Every field is a resource id, not a size. Callers resolve it through Resources, and the
     * result in pixels depends on the device density and on any configuration-specific dimens
     * files. Ids are assigned at build time and can change between builds, so they must not be
     * stored, sent or compared across builds. Resolve them only at runtime.
     */
    public static final class DimenIds {

        @DimenRes
        public static final int dimen10_5dp = R.dimen._10_5dp;

        /**
         * For an sp dimension used as text size, pass the result of getDimension to setTextSize
         * with TypedValue.COMPLEX_UNIT_PX. setTextSize(float) alone reads its argument as sp, so
         * the already scaled pixels would be scaled a second time.
         */
        @DimenRes
        public static final int dimen10sp = R.dimen._10sp;

        @DimenRes
        public static final int passportMarginH0 = R.dimen.passport_margin_h0;

        @DimenRes
        public static final int passportMarginH2 = R.dimen.passport_margin_h2;

        @DimenRes
        public static final int passportMarginH24 = R.dimen.passport_margin_h24;

        @DimenRes
        public static final int passportMarginH32 = R.dimen.passport_margin_h32;

        @DimenRes
        public static final int passportMarginH37 = R.dimen.passport_margin_h37;

        @DimenRes
        public static final int passportMarginH46 = R.dimen.passport_margin_h46;

        @DimenRes
        public static final int passportMarginH52 = R.dimen.passport_margin_h52;

        @DimenRes
        public static final int passportMarginH57 = R.dimen.passport_margin_h57;

        @DimenRes
        public static final int passportOauthLeftRightMargin = R.dimen.passport_oauth_left_right_margin;

        @DimenRes
        public static final int passportOauthPadding = R.dimen.passport_oauth_padding;

        @DimenRes
        public static final int passportOauthSize = R.dimen.passport_oauth_size;

        @DimenRes
        public static final int passportTabLineHeight = R.dimen.passport_tab_line_height;

        @DimenRes
        public static final int passportTextSizeH12 = R.dimen.passport_text_size_h12;

        @DimenRes
        public static final int passportTextSizeH13 = R.dimen.passport_text_size_h13;

        @DimenRes
        public static final int passportTextSizeH14 = R.dimen.passport_text_size_h14;

        @DimenRes
        public static final int passportTextSizeH15 = R.dimen.passport_text_size_h15;

        @DimenRes
        public static final int dimen150dp = R.dimen._150dp;

        /**
         * The paybase fields mirror the R names with the double underscore and the lower-case
         * segments folded into camel case. A renamed resource needs its field updated here by
         * hand, or the reference stops compiling.
         */
        @DimenRes
        public static final int paybaseVerifyFingerprintActivityRootMarginHorizontal = R.dimen.paybase__verify_fingerprint_activity_root_margin_horizontal;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityTitleholderImageviewMarginHorizontal = R.dimen.paybase__verify_fingerprint_activity_titleholder_imageview_margin_horizontal;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityTitleholderImageviewMarginVertical = R.dimen.paybase__verify_fingerprint_activity_titleholder_imageview_margin_vertical;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityTitleholderMinimumHeight = R.dimen.paybase__verify_fingerprint_activity_titleholder_minimumheight;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityTitleholderTextviewSize = R.dimen.paybase__verify_fingerprint_activity_titleholder_textview_size;

        @DimenRes
        public static final int poiCardTitleLayoutHeight = R.dimen.poi_card_title_layout_height;

        @DimenRes
        public static final int poiTitleHeight = R.dimen.poi_title_height;

        /**
         * Where a dimension is used as a minimum size, resolving it with getDimensionPixelOffset
         * can give a smaller bound than getDimensionPixelSize on low densities, because the offset
         * truncates instead of rounding.
         */
        @DimenRes
        public static final int popMinSize = R.dimen.pop_min_size;

        @DimenRes
        public static final int previewMultiFoodTextMarginBottom = R.dimen.preview_multi_food_text_margin_bottom;

        @DimenRes
        public static final int progressTextSize = R.dimen.progress_text_size;

        @DimenRes
        public static final int pxeAttrDialogItemHeight = R.dimen.pxe_attr_dialog_item_height;

        @DimenRes
        public static final int pxeAttrDialogItemTitleHeight = R.dimen.pxe_attr_dialog_item_title_height;

        @DimenRes
        public static final int pxeAttrDialogPadding = R.dimen.pxe_attr_dialog_padding;

        @DimenRes
        public static final int pxeAttrDialogVerticalPadding = R.dimen.pxe_attr_dialog_vertical_padding;

        @DimenRes
        public static final int pxeAttrStrokeWidth = R.dimen.pxe_attr_stroke_width;

        @DimenRes
        public static final int pxeAttrTextSize = R.dimen.pxe_attr_text_size;

        @DimenRes
        public static final int pxeInfoTextSize = R.dimen.pxe_info_text_size;

        @DimenRes
        public static final int pxeMeasureWheelSize = R.dimen.pxe_measure_wheel_size;

        @DimenRes
        public static final int pxeMockDataSelectDialogItemHeight = R.dimen.pxe_mock_data_select_dialog_item_height;

        @DimenRes
        public static final int pxeMockDataSelectDialogItemTextSize = R.dimen.pxe_mock_data_select_dialog_item_text_size;

        @DimenRes
        public static final int pxeTextSize8Sp = R.dimen.pxe_text_size_8_sp;

        /**
         * Corner radii and stroke widths are usually applied as float pixels, so getDimension
         * keeps the fraction, while the integer getters round or truncate it as described above.
         */
        @DimenRes
        public static final int rectCornerRadiusMedium = R.dimen.rect_corner_radius_medium;

        /**
         * This R name is already in camel case, unlike the others, so the field repeats it
         * unchanged.
         */
        @DimenRes
        public static final int retailCameraButtonRingWidth = R.dimen.retailCameraButtonRingWidth;

        /**
         * The rounding call decides whether a fractional dimension shows at all.
         * getDimensionPixelSize rounds and keeps any non-zero size at least one pixel, while
         * getDimensionPixelOffset truncates. For a 0.5dp value, density 1.0 gives 0.5px, which
         * becomes 1 as a size and 0 as an offset. Density 3.0 gives 1.5px, which becomes 2 and 1.
         */
        @DimenRes
        public static final int retail0_5dp = R.dimen.retail_0_5dp;

        /**
         * A zero dimension resolves to 0 through every Resources getter, including
         * getDimensionPixelSize, because the one-pixel minimum applies only to non-zero values.
         */
        @DimenRes
        public static final int retail0dp = R.dimen.retail_0dp;

        /**
         * Fractional dimensions like this one resolve to different whole-pixel results per density
         * and per getter, so the getter choice shown above matters here too.
         */
        @DimenRes
        public static final int retail1_5dp = R.dimen.retail_1_5dp;

        @DimenRes
        public static final int paybasePaymentLabelPaddingLeftRight = R.dimen.paybase__payment_label_padding_left_right;

        @DimenRes
        public static final int paybasePaymentLabelPaddingTopBottom = R.dimen.paybase__payment_label_padding_top_bottom;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutHeight = R.dimen.paybase__recommend_label_layout_height;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutImageHeight = R.dimen.paybase__recommend_label_layout_image_height;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutImageWidth = R.dimen.paybase__recommend_label_layout_image_width;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutTextHeight = R.dimen.paybase__recommend_label_layout_text_height;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutTextPaddingLeft = R.dimen.paybase__recommend_label_layout_text_padding_left;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutTextPaddingRight = R.dimen.paybase__recommend_label_layout_text_padding_right;

        @DimenRes
        public static final int paybaseRecommendLabelLayoutTextSize = R.dimen.paybase__recommend_label_layout_text_size;

        @DimenRes
        public static final int paybaseToastRadius = R.dimen.paybase__toast_radius;

        @DimenRes
        public static final int paybaseToastWithIconImageMarginBottom = R.dimen.paybase__toast_with_icon_image_margin_bottom;

        @DimenRes
        public static final int paybaseToastWithIconImageMarginHorizontal = R.dimen.paybase__toast_with_icon_image_margin_horizontal;

        @DimenRes
        public static final int paybaseToastWithIconImageSize = R.dimen.paybase__toast_with_icon_image_size;

        @DimenRes
        public static final int paybaseToastWithIconPadding = R.dimen.paybase__toast_with_icon_padding;

        @DimenRes
        public static final int paybaseToastWithIconTextMarginHorizontal = R.dimen.paybase__toast_with_icon_text_margin_horizontal;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityDividerHeight = R.dimen.paybase__verify_fingerprint_activity_divider_height;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaycontainerMarginBottom = R.dimen.paybase__verify_fingerprint_activity_paycontainer_margin_bottom;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaycontainerMarginTop = R.dimen.paybase__verify_fingerprint_activity_paycontainer_margin_top;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaydescMarginTop = R.dimen.paybase__verify_fingerprint_activity_paydesc_margin_top;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaygotopswMarginRight = R.dimen.paybase__verify_fingerprint_activity_paygotopsw_margin_right;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaygotopswMarginTop = R.dimen.paybase__verify_fingerprint_activity_paygotopsw_margin_top;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaygotopswTextsize = R.dimen.paybase__verify_fingerprint_activity_paygotopsw_textsize;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPayiconMarginTop = R.dimen.paybase__verify_fingerprint_activity_payicon_margin_top;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPayiconSize = R.dimen.paybase__verify_fingerprint_activity_payicon_size;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaytipPaddingHorizontal = R.dimen.paybase__verify_fingerprint_activity_paytip_padding_horizontal;

        @DimenRes
        public static final int paybaseVerifyFingerprintActivityPaytipTextsize = R.dimen.paybase__verify_fingerprint_activity_paytip_textsize;
        /**
         * dimen15dp, retail15dp and retailDp15 point at three separate resources. Nothing here
         * makes their values equal, so swapping one for another can change the layout on some
         * configurations.
         */
        @DimenRes
        public static final int dimen15dp = R.dimen._15dp;
        @DimenRes
        public static final int retail20dp = R.dimen.retail_20dp;
        /**
         * Text sized from an sp resource also scales with the user's font size setting, unlike the
         * dp entries. Switching a field between its dp and sp forms changes behaviour under large
         * fonts, not only the resource name.
         */
        @DimenRes
        public static final int retail20sp = R.dimen.retail_20sp;
        @DimenRes
        public static final int retail224dp = R.dimen.retail_224dp;
        @DimenRes
        public static final int retail22dp = R.dimen.retail_22dp;
        @DimenRes
        public static final int retail22sp = R.dimen.retail_22sp;
        @DimenRes
        public static final int retail24dp = R.dimen.retail_24dp;
        @DimenRes
        public static final int retail24sp = R.dimen.retail_24sp;
        @DimenRes
        public static final int retail25dp = R.dimen.retail_25dp;
        @DimenRes
        public static final int retail26dp = R.dimen.retail_26dp;
        @DimenRes
        public static final int retail26sp = R.dimen.retail_26sp;
        @DimenRes
        public static final int retail28dp = R.dimen.retail_28dp;
        @DimenRes
        public static final int retail28sp = R.dimen.retail_28sp;
        @DimenRes
        public static final int retail290dp = R.dimen.retail_290dp;
        @DimenRes
        public static final int retail2dp = R.dimen.retail_2dp;
        @DimenRes
        public static final int retail300dp = R.dimen.retail_300dp;
        @DimenRes
        public static final int retail30dp = R.dimen.retail_30dp;
        @DimenRes
        public static final int retail30sp = R.dimen.retail_30sp;
        @DimenRes
        public static final int retail32dp = R.dimen.retail_32dp;
        @DimenRes
        public static final int retail3dp = R.dimen.retail_3dp;
        @DimenRes
        public static final int retail400dp = R.dimen.retail_400dp;
        @DimenRes
        public static final int retail40dp = R.dimen.retail_40dp;
        @DimenRes
        public static final int retail45dp = R.dimen.retail_45dp;
        @DimenRes
        public static final int retail4dp = R.dimen.retail_4dp;
        @DimenRes
        public static final int retail5_5dp = R.dimen.retail_5_5dp;
        @DimenRes
        public static final int retail50dp = R.dimen.retail_50dp;
        @DimenRes
        public static final int retail5dp = R.dimen.retail_5dp;
        @DimenRes
        public static final int retail100dp = R.dimen.retail_100dp;
        @DimenRes
        public static final int retail10dp = R.dimen.retail_10dp;
        @DimenRes
        public static final int retail10sp = R.dimen.retail_10sp;
        @DimenRes
        public static final int retail11_5dp = R.dimen.retail_11_5dp;
        @DimenRes
        public static final int retail11sp = R.dimen.retail_11sp;
        @DimenRes
        public static final int retail12_5dp = R.dimen.retail_12_5dp;
        @DimenRes
        public static final int retail120dp = R.dimen.retail_120dp;
        @DimenRes
        public static final int retail12dp = R.dimen.retail_12dp;
        @DimenRes
        public static final int retail12sp = R.dimen.retail_12sp;
        @DimenRes
        public static final int retail13_5dp = R.dimen.retail_13_5dp;
        @DimenRes
        public static final int retail13sp = R.dimen.retail_13sp;
        @DimenRes
        public static final int retail14_5dp = R.dimen.retail_14_5dp;
        @DimenRes
        public static final int retail14dp = R.dimen.retail_14dp;
        @DimenRes
        public static final int retail14sp = R.dimen.retail_14sp;
        @DimenRes
        public static final int retail150dp = R.dimen.retail_150dp;
        @DimenRes
        public static final int retail15dp = R.dimen.retail_15dp;
        @DimenRes
        public static final int retail15sp = R.dimen.retail_15sp;
        @DimenRes
        public static final int retail16dp = R.dimen.retail_16dp;
        @DimenRes
        public static final int retail16sp = R.dimen.retail_16sp;
        @DimenRes
        public static final int retail18_5dp = R.dimen.retail_18_5dp;
        @DimenRes
        public static final int retail180dp = R.dimen.retail_180dp;
        @DimenRes
        public static final int retail18dp = R.dimen.retail_18dp;
        @DimenRes
        public static final int retail18sp = R.dimen.retail_18sp;
        @DimenRes
        public static final int retail1dp = R.dimen.retail_1dp;
        @DimenRes
        public static final int retail2_5dp = R.dimen.retail_2_5dp;
        @DimenRes
        public static final int retail200dp = R.dimen.retail_200dp;
        /**
         * As with dimen10sp, this id has the "dimen" prefix because its R name starts with an
         * underscore.
         */
        @DimenRes
        public static final int dimen15sp = R.dimen._15sp;
        @DimenRes
        public static final int retailCorrectInfoUpdateMarginH = R.dimen.retail_correct_info_update_margin_h;
        @DimenRes
        public static final int retailCorrectInfoUpdateMarginV = R.dimen.retail_correct_info_update_margin_v;
        @DimenRes
        public static final int retailCorrectItemHeight = R.dimen.retail_correct_item_height;
        @DimenRes
        public static final int retailCorrectItemLabelCheckSize = R.dimen.retail_correct_item_label_check_size;
        @DimenRes
        public static final int retailCorrectItemLabelHeight = R.dimen.retail_correct_item_label_height;
        @DimenRes
        public static final int retailCorrectItemLabelImgSize = R.dimen.retail_correct_item_label_img_size;
        @DimenRes
        public static final int retailCorrectItemTextPadding = R.dimen.retail_correct_item_text_padding;
        @DimenRes
        public static final int retailCorrectItemTextSizeLevel1 = R.dimen.retail_correct_item_text_size_level1;
        @DimenRes
        public static final int retailCorrectItemTextSizeLevel2 = R.dimen.retail_correct_item_text_size_level2;
        @DimenRes
        public static final int retailCorrectItemTitleTextSize = R.dimen.retail_correct_item_title_text_size;
        @DimenRes
        public static final int retailCorrectPadding = R.dimen.retail_correct_padding;
        @DimenRes
        public static final int retailCorrectThumbSize = R.dimen.retail_correct_thumb_size;
        @DimenRes
        public static final int retailCreateEditProductInnerMarginLeft = R.dimen.retail_create_edit_product_inner_margin_left;
        @DimenRes
        public static final int retailCreateEditProductItemHeight = R.dimen.retail_create_edit_product_item_height;
        @DimenRes
        public static final int retailCreateEditProductItemInnerHeight = R.dimen.retail_create_edit_product_item_inner_height;
        @DimenRes
        public static final int retailCreateEditProductMarginLeft = R.dimen.retail_create_edit_product_margin_left;
        @DimenRes
        public static final int retailDefaultUiMargin = R.dimen.retail_default_ui_margin;
        @DimenRes
        public static final int retailDefaultUiMarginLarge = R.dimen.retail_default_ui_margin_large;
        @DimenRes
        public static final int retailDefaultUiMarginMedium = R.dimen.retail_default_ui_margin_medium;
        @DimenRes
        public static final int retailDefaultUiMarginSmall = R.dimen.retail_default_ui_margin_small;
        @DimenRes
        public static final int retailDefaultUiMarginTop = R.dimen.retail_default_ui_margin_top;
        /**
         * retailDp10 through retailDp16 follow a different naming order from retail10dp and the
         * other retail entries. They are still separate resources, so each is referenced by its
         * own field and not inferred from the number in its name.
         */
        @DimenRes
        public static final int retailDp10 = R.dimen.retail_dp_10;
        @DimenRes
        public static final int retailDp12 = R.dimen.retail_dp_12;
        @DimenRes
        public static final int retailDp14 = R.dimen.retail_dp_14;
        @DimenRes
        public static final int retailDp15 = R.dimen.retail_dp_15;
        @DimenRes
        public static final int retailDp16 = R.dimen.retail_dp_16;
        @DimenRes
        public static final int retail6_5dp = R.dimen.retail_6_5dp;
        @DimenRes
        public static final int retail60dp = R.dimen.retail_60dp;
        @DimenRes
        public static final int retail64dp = R.dimen.retail_64dp;
        @DimenRes
        public static final int retail6dp = R.dimen.retail_6dp;
        @DimenRes
        public static final int retail7_5dp = R.dimen.retail_7_5dp;
        @DimenRes
        public static final int retail70dp = R.dimen.retail_70dp;
        @DimenRes
        public static final int retail7dp = R.dimen.retail_7dp;
        @DimenRes
        public static final int retail8_5dp = R.dimen.retail_8_5dp;
    }
}
