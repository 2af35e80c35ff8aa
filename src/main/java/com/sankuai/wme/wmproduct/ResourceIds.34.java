package com.sankuai.wme.wmproduct;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Resource identifier constants; Dimen holds dimension resource ids, each named after its resource.
public final class ResourceIds {
    /**
     * Every field here is a resource id copied from R.dimen, not a measurement. A caller must
     * resolve it through Resources, for example with getDimensionPixelSize, to get pixels. Using
     * the int itself as a size or margin gives a meaningless value.
     */
    public static final class Dimen {
        @DimenRes
        public static final int _10dp = R.dimen._10dp;
        /**
         * The dp and sp variants of one number are separate resources with separate ids. Android
         * applies the user's font scale when resolving a dimension declared in sp and does not for
         * dp. Swapping one for the other can change the rendered size.
         */
        @DimenRes
        public static final int _10sp = R.dimen._10sp;
        @DimenRes
        public static final int _15dp = R.dimen._15dp;
        @DimenRes
        public static final int _15sp = R.dimen._15sp;
        @DimenRes
        public static final int _165dp = R.dimen._165dp;
        @DimenRes
        public static final int _16dp = R.dimen._16dp;
        /**
         * These three ids come from a separate paybase prefix but live in the same R.dimen as the
         * retail ones. Removing or renaming the resource under that prefix breaks compilation of
         * this class, not just the screen that uses it.
         */
        @DimenRes
        public static final int paybase__verify_fingerprint_activity_payicon_size = R.dimen.paybase__verify_fingerprint_activity_payicon_size;
        @DimenRes
        public static final int paybase__verify_fingerprint_activity_paytip_padding_horizontal = R.dimen.paybase__verify_fingerprint_activity_paytip_padding_horizontal;
        @DimenRes
        public static final int paybase__verify_fingerprint_activity_paytip_textsize = R.dimen.paybase__verify_fingerprint_activity_paytip_textsize;
        /**
         * Fields are kept in plain character order of their names. A leading underscore sorts
         * before letters, '0' sorts before 'd', and '_' sorts before 's'. That is why retail_100dp
         * precedes retail_10dp and retail_11_5dp precedes retail_11sp. A new constant belongs at
         * its sorted place so duplicates stay easy to spot.
         */
        @DimenRes
        public static final int retail_100dp = R.dimen.retail_100dp;
        @DimenRes
        public static final int retail_10dp = R.dimen.retail_10dp;
        @DimenRes
        public static final int retail_10sp = R.dimen.retail_10sp;
        /**
         * A name such as retail_11_5dp uses an underscore where a decimal point cannot appear in a
         * resource name. Nothing in this class converts or checks it.
         */
        @DimenRes
        public static final int retail_11_5dp = R.dimen.retail_11_5dp;
        @DimenRes
        public static final int retail_11sp = R.dimen.retail_11sp;
        @DimenRes
        public static final int retail_12_5dp = R.dimen.retail_12_5dp;
        @DimenRes
        public static final int retail_120dp = R.dimen.retail_120dp;
        @DimenRes
        public static final int retail_12dp = R.dimen.retail_12dp;
        @DimenRes
        public static final int retail_12sp = R.dimen.retail_12sp;
        @DimenRes
        public static final int retail_13_5dp = R.dimen.retail_13_5dp;
        @DimenRes
        public static final int retail_13sp = R.dimen.retail_13sp;
        @DimenRes
        public static final int retail_14_5dp = R.dimen.retail_14_5dp;
        @DimenRes
        public static final int retail_14dp = R.dimen.retail_14dp;
        @DimenRes
        public static final int retail_14sp = R.dimen.retail_14sp;
        @DimenRes
        public static final int retail_150dp = R.dimen.retail_150dp;
        @DimenRes
        public static final int retail_15dp = R.dimen.retail_15dp;
        @DimenRes
        public static final int retail_15sp = R.dimen.retail_15sp;
        @DimenRes
        public static final int retail_16dp = R.dimen.retail_16dp;
        @DimenRes
        public static final int retail_16sp = R.dimen.retail_16sp;
        @DimenRes
        public static final int retail_18_5dp = R.dimen.retail_18_5dp;
        @DimenRes
        public static final int retail_180dp = R.dimen.retail_180dp;
        @DimenRes
        public static final int retail_18dp = R.dimen.retail_18dp;
        @DimenRes
        public static final int retail_18sp = R.dimen.retail_18sp;
        @DimenRes
        public static final int retail_1dp = R.dimen.retail_1dp;
        @DimenRes
        public static final int retail_2_5dp = R.dimen.retail_2_5dp;
        @DimenRes
        public static final int retail_200dp = R.dimen.retail_200dp;
        @DimenRes
        public static final int retail_20dp = R.dimen.retail_20dp;
        @DimenRes
        public static final int retail_20sp = R.dimen.retail_20sp;
        @DimenRes
        public static final int retail_224dp = R.dimen.retail_224dp;
        @DimenRes
        public static final int retail_22dp = R.dimen.retail_22dp;
        @DimenRes
        public static final int retail_22sp = R.dimen.retail_22sp;
        @DimenRes
        public static final int retail_24dp = R.dimen.retail_24dp;
        @DimenRes
        public static final int retail_24sp = R.dimen.retail_24sp;
        @DimenRes
        public static final int retail_25dp = R.dimen.retail_25dp;
        @DimenRes
        public static final int retail_26dp = R.dimen.retail_26dp;
        @DimenRes
        public static final int retail_26sp = R.dimen.retail_26sp;
        @DimenRes
        public static final int retail_28dp = R.dimen.retail_28dp;
        @DimenRes
        public static final int retail_28sp = R.dimen.retail_28sp;
        @DimenRes
        public static final int retail_290dp = R.dimen.retail_290dp;
        @DimenRes
        public static final int retail_2dp = R.dimen.retail_2dp;
        @DimenRes
        public static final int retail_300dp = R.dimen.retail_300dp;
        @DimenRes
        public static final int retail_30dp = R.dimen.retail_30dp;
        @DimenRes
        public static final int retail_30sp = R.dimen.retail_30sp;
        @DimenRes
        public static final int retail_32dp = R.dimen.retail_32dp;
        @DimenRes
        public static final int retail_3dp = R.dimen.retail_3dp;
        @DimenRes
        public static final int retail_400dp = R.dimen.retail_400dp;
        @DimenRes
        public static final int retail_40dp = R.dimen.retail_40dp;
        @DimenRes
        public static final int retail_45dp = R.dimen.retail_45dp;
        @DimenRes
        public static final int retail_4dp = R.dimen.retail_4dp;
        @DimenRes
        public static final int retail_5_5dp = R.dimen.retail_5_5dp;
        @DimenRes
        public static final int retail_50dp = R.dimen.retail_50dp;
        @DimenRes
        public static final int retail_5dp = R.dimen.retail_5dp;
        @DimenRes
        public static final int retail_6_5dp = R.dimen.retail_6_5dp;
        @DimenRes
        public static final int retail_60dp = R.dimen.retail_60dp;
        @DimenRes
        public static final int retail_64dp = R.dimen.retail_64dp;
        @DimenRes
        public static final int retail_6dp = R.dimen.retail_6dp;
        @DimenRes
        public static final int retail_7_5dp = R.dimen.retail_7_5dp;
        @DimenRes
        public static final int retail_70dp = R.dimen.retail_70dp;
        @DimenRes
        public static final int retail_7dp = R.dimen.retail_7dp;
        @DimenRes
        public static final int retail_8_5dp = R.dimen.retail_8_5dp;
        @DimenRes
        public static final int retail_80dp = R.dimen.retail_80dp;
        @DimenRes
        public static final int retail_8dp = R.dimen.retail_8dp;
        @DimenRes
        public static final int retail_8sp = R.dimen.retail_8sp;
        @DimenRes
        public static final int retail_90dp = R.dimen.retail_90dp;
        @DimenRes
        public static final int retail_92_5dp = R.dimen.retail_92_5dp;
        @DimenRes
        public static final int retail_9dp = R.dimen.retail_9dp;
        /**
         * From here on, names describe a use rather than a number. Two of them may resolve to the
         * same size today, but each is its own id. Merging callers onto one constant ties together
         * sizes that the resources keep apart.
         */
        @DimenRes
        public static final int retail_billcheck_default_margin = R.dimen.retail_billcheck_default_margin;
        @DimenRes
        public static final int retail_bind_relationship_card_item_margin = R.dimen.retail_bind_relationship_card_item_margin;
        @DimenRes
        public static final int retail_bottom_text_btn_size = R.dimen.retail_bottom_text_btn_size;
        @DimenRes
        public static final int retail_cardPadding = R.dimen.retail_cardPadding;
        @DimenRes
        public static final int retail_cardRadius = R.dimen.retail_cardRadius;
        @DimenRes
        public static final int retail_correct_bottom_item_height = R.dimen.retail_correct_bottom_item_height;
        @DimenRes
        public static final int retail_correct_bottom_text_size = R.dimen.retail_correct_bottom_text_size;
        @DimenRes
        public static final int retail_correct_cancel_margin_bottom = R.dimen.retail_correct_cancel_margin_bottom;
        @DimenRes
        public static final int retail_correct_cancel_margin_top = R.dimen.retail_correct_cancel_margin_top;
        @DimenRes
        public static final int retail_correct_card_label_height = R.dimen.retail_correct_card_label_height;
        @DimenRes
        public static final int retail_correct_card_margin_bottom = R.dimen.retail_correct_card_margin_bottom;
        @DimenRes
        public static final int retail_correct_card_margin_top = R.dimen.retail_correct_card_margin_top;
        @DimenRes
        public static final int retail_correct_info_update_margin_h = R.dimen.retail_correct_info_update_margin_h;
        @DimenRes
        public static final int retail_correct_info_update_margin_v = R.dimen.retail_correct_info_update_margin_v;
        @DimenRes
        public static final int retail_correct_item_height = R.dimen.retail_correct_item_height;
        @DimenRes
        public static final int retail_correct_item_label_check_size = R.dimen.retail_correct_item_label_check_size;
        @DimenRes
        public static final int retail_correct_item_label_height = R.dimen.retail_correct_item_label_height;
        @DimenRes
        public static final int retail_correct_item_label_img_size = R.dimen.retail_correct_item_label_img_size;
        @DimenRes
        public static final int retail_correct_item_text_padding = R.dimen.retail_correct_item_text_padding;
        @DimenRes
        public static final int retail_correct_item_text_size_level1 = R.dimen.retail_correct_item_text_size_level1;
        @DimenRes
        public static final int retail_correct_item_text_size_level2 = R.dimen.retail_correct_item_text_size_level2;
        @DimenRes
        public static final int retail_correct_item_title_text_size = R.dimen.retail_correct_item_title_text_size;
        @DimenRes
        public static final int retail_correct_padding = R.dimen.retail_correct_padding;
        @DimenRes
        public static final int retail_correct_thumb_size = R.dimen.retail_correct_thumb_size;
        @DimenRes
        public static final int retail_create_edit_product_inner_margin_left = R.dimen.retail_create_edit_product_inner_margin_left;
        @DimenRes
        public static final int retail_create_edit_product_item_height = R.dimen.retail_create_edit_product_item_height;
        @DimenRes
        public static final int retail_create_edit_product_item_inner_height = R.dimen.retail_create_edit_product_item_inner_height;
        @DimenRes
        public static final int retail_create_edit_product_margin_left = R.dimen.retail_create_edit_product_margin_left;
        @DimenRes
        public static final int retail_default_ui_margin = R.dimen.retail_default_ui_margin;
        @DimenRes
        public static final int retail_default_ui_margin_large = R.dimen.retail_default_ui_margin_large;
        @DimenRes
        public static final int retail_default_ui_margin_medium = R.dimen.retail_default_ui_margin_medium;
        @DimenRes
        public static final int retail_default_ui_margin_small = R.dimen.retail_default_ui_margin_small;
        @DimenRes
        public static final int retail_default_ui_margin_top = R.dimen.retail_default_ui_margin_top;
        /**
         * retail_dp_10 and retail_10dp are distinct constants bound to distinct R fields. Names
         * that look alike do not make the ids equal, so moving a caller from one to the other can
         * change its size if the resources differ.
         */
        @DimenRes
        public static final int retail_dp_10 = R.dimen.retail_dp_10;
        @DimenRes
        public static final int retail_dp_12 = R.dimen.retail_dp_12;
        @DimenRes
        public static final int retail_dp_14 = R.dimen.retail_dp_14;
        @DimenRes
        public static final int retail_dp_15 = R.dimen.retail_dp_15;
        @DimenRes
        public static final int retail_dp_16 = R.dimen.retail_dp_16;
        @DimenRes
        public static final int retail_dp_18 = R.dimen.retail_dp_18;
        @DimenRes
        public static final int retail_drawable_list_child_padding = R.dimen.retail_drawable_list_child_padding;
        @DimenRes
        public static final int retail_drawable_padding = R.dimen.retail_drawable_padding;
        @DimenRes
        public static final int retail_edit_common_padding_left = R.dimen.retail_edit_common_padding_left;
        @DimenRes
        public static final int retail_empty_layout_margin_top = R.dimen.retail_empty_layout_margin_top;
        @DimenRes
        public static final int retail_empty_text_size = R.dimen.retail_empty_text_size;
        @DimenRes
        public static final int retail_food_margin = R.dimen.retail_food_margin;
        @DimenRes
        public static final int retail_food_null_margin = R.dimen.retail_food_null_margin;
        @DimenRes
        public static final int retail_foodinfo_default_txt_size = R.dimen.retail_foodinfo_default_txt_size;
        @DimenRes
        public static final int retail_foodinfo_edit_leftright_margin = R.dimen.retail_foodinfo_edit_leftright_margin;
        @DimenRes
        public static final int retail_home_task_new_collapse_height = R.dimen.retail_home_task_new_collapse_height;
        @DimenRes
        public static final int retail_icon_star_size = R.dimen.retail_icon_star_size;
        @DimenRes
        public static final int retail_im_action_bar_height = R.dimen.retail_im_action_bar_height;
        @DimenRes
        public static final int retail_im_general_oder_exchange_good_item_height = R.dimen.retail_im_general_oder_exchange_good_item_height;
        @DimenRes
        public static final int retail_im_general_oder_return_good_item_height = R.dimen.retail_im_general_oder_return_good_item_height;
        @DimenRes
        public static final int retail_im_session_list_title_height = R.dimen.retail_im_session_list_title_height;
        @DimenRes
        public static final int retail_img_text_margin = R.dimen.retail_img_text_margin;
        @DimenRes
        public static final int retail_info_monitor_card_corner = R.dimen.retail_info_monitor_card_corner;
        @DimenRes
        public static final int retail_info_no_picture_head_margin_h = R.dimen.retail_info_no_picture_head_margin_h;
        /**
         * retail_margin_12dp, retail_order_12dp and retail_12dp are likewise three separate ids.
         * Only the resource definitions decide whether they match.
         */
        @DimenRes
        public static final int retail_margin_12dp = R.dimen.retail_margin_12dp;
        @DimenRes
        public static final int retail_margin_15dp = R.dimen.retail_margin_15dp;
        @DimenRes
        public static final int retail_margin_5dp = R.dimen.retail_margin_5dp;
        @DimenRes
        public static final int retail_msg_bubble_padding = R.dimen.retail_msg_bubble_padding;
        @DimenRes
        public static final int retail_msg_bubble_width = R.dimen.retail_msg_bubble_width;
        /**
         * The retail_order_ group mirrors the generic dp and sp names under its own prefix. These
         * ids can be retuned without touching the generic ones, so replacing one with the other is
         * not a no-op.
         */
        @DimenRes
        public static final int retail_order_12dp = R.dimen.retail_order_12dp;
        @DimenRes
        public static final int retail_order_12sp = R.dimen.retail_order_12sp;
        @DimenRes
        public static final int retail_order_14dp = R.dimen.retail_order_14dp;
        @DimenRes
        public static final int retail_order_14sp = R.dimen.retail_order_14sp;
        @DimenRes
        public static final int retail_order_16dp = R.dimen.retail_order_16dp;
        @DimenRes
        public static final int retail_order_16sp = R.dimen.retail_order_16sp;
        @DimenRes
        public static final int retail_order_18dp = R.dimen.retail_order_18dp;
        @DimenRes
        public static final int retail_order_18sp = R.dimen.retail_order_18sp;
        /**
         * Every field is public static final. Code elsewhere may read any of them, so deleting one
         * here can break callers outside this package even when the resource still exists.
         */
        @DimenRes
        public static final int retail_order_card_corner = R.dimen.retail_order_card_corner;
        @DimenRes
        public static final int retail_order_card_customer_margin = R.dimen.retail_order_card_customer_margin;
        @DimenRes
        public static final int retail_order_card_icon_size = R.dimen.retail_order_card_icon_size;
        @DimenRes
        public static final int retail_order_card_margin = R.dimen.retail_order_card_margin;
        @DimenRes
        public static final int retail_order_card_margin_negative = R.dimen.retail_order_card_margin_negative;
        @DimenRes
        public static final int retail_order_card_middle_margin = R.dimen.retail_order_card_middle_margin;
        @DimenRes
        public static final int retail_order_content_left_margin = R.dimen.retail_order_content_left_margin;
        @DimenRes
        public static final int retail_order_default_padding = R.dimen.retail_order_default_padding;
        @DimenRes
        public static final int retail_order_default_padding_double = R.dimen.retail_order_default_padding_double;
        @DimenRes
        public static final int retail_order_default_padding_half = R.dimen.retail_order_default_padding_half;
        @DimenRes
        public static final int retail_order_default_ui_margin = R.dimen.retail_order_default_ui_margin;
        @DimenRes
        public static final int retail_order_margin_15dp = R.dimen.retail_order_margin_15dp;
        @DimenRes
        public static final int retail_order_text_size_medium = R.dimen.retail_order_text_size_medium;
        @DimenRes
        public static final int retail_order_text_size_small = R.dimen.retail_order_text_size_small;
        @DimenRes
        public static final int retail_order_txt_size_large = R.dimen.retail_order_txt_size_large;
        @DimenRes
        public static final int retail_order_txt_size_medium = R.dimen.retail_order_txt_size_medium;
        @DimenRes
        public static final int retail_order_txt_size_small = R.dimen.retail_order_txt_size_small;
        @DimenRes
        public static final int retail_product_bottom_cube_tips_height = R.dimen.retail_product_bottom_cube_tips_height;
        @DimenRes
        public static final int retail_product_bottom_cube_tips_triangle_height = R.dimen.retail_product_bottom_cube_tips_triangle_height;
        @DimenRes
        public static final int retail_product_bottom_cube_tips_width = R.dimen.retail_product_bottom_cube_tips_width;
    }
}
