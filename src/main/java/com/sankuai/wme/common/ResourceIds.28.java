package com.sankuai.wme.common;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids grouped by kind in nested classes. Every member is a static final int, so
 * callers read fields and the class keeps no state of its own.
 */
public final class ResourceIds {

    /**
     * Each entry copies its value from the generated R.layout class, so it always agrees with the
     * resource table of the same build. Renaming or deleting a layout file removes its R field,
     * and compilation fails here rather than at a later lookup. Field names are the file name in
     * camel case, mostly with a "layout" prefix: retail_im_chat_header becomes
     * layoutRetailImChatHeader. The first two entries keep only the "abc" stem.
     */
    public static final class LayoutIds {
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
        @IdRes
        public static final int layoutRetailHealthActivityBossSelectGoods = R.layout.retail_health_activity_boss_select_goods;
        @IdRes
        public static final int layoutRetailHealthActivityPictureSearch = R.layout.retail_health_activity_picture_search;
        @IdRes
        public static final int layoutRetailHealthActivityPosterDetail = R.layout.retail_health_activity_poster_detail;
        @IdRes
        public static final int layoutRetailHealthActivityPosterList = R.layout.retail_health_activity_poster_list;
        @IdRes
        public static final int layoutRetailHealthActivityShopClipSignboard = R.layout.retail_health_activity_shop_clip_signboard;
        @IdRes
        public static final int layoutRetailHealthActivityShopDecorationEntry = R.layout.retail_health_activity_shop_decoration_entry;
        @IdRes
        public static final int layoutRetailHealthActivityShopPosterGuide = R.layout.retail_health_activity_shop_poster_guide;
        @IdRes
        public static final int layoutRetailHealthActivityShopShow = R.layout.retail_health_activity_shop_show;
        @IdRes
        public static final int layoutRetailHealthActivityShopSignList = R.layout.retail_health_activity_shop_sign_list;
        @IdRes
        public static final int layoutRetailHealthFragmentEditTitle = R.layout.retail_health_fragment_edit_title;
        @IdRes
        public static final int layoutRetailHealthFragmentPicture = R.layout.retail_health_fragment_picture;
        @IdRes
        public static final int layoutRetailHealthFragmentPictureChoice = R.layout.retail_health_fragment_picture_choice;
        @IdRes
        public static final int layoutRetailHealthFragmentPictureSearch = R.layout.retail_health_fragment_picture_search;
        @IdRes
        public static final int layoutRetailHealthFragmentPosterEffectiveTimePeriod = R.layout.retail_health_fragment_poster_effective_time_period;
        @IdRes
        public static final int layoutRetailHealthFragmentPosterEffectiveTimePeriodItem = R.layout.retail_health_fragment_poster_effective_time_period_item;
        @IdRes
        public static final int layoutRetailHealthFragmentPosterList = R.layout.retail_health_fragment_poster_list;
        @IdRes
        public static final int layoutRetailHealthFragmentSelectTheme = R.layout.retail_health_fragment_select_theme;
        @IdRes
        public static final int layoutRetailHealthFragmentSelectThemeAlbum = R.layout.retail_health_fragment_select_theme_album;
        @IdRes
        public static final int layoutRetailHealthFragmentSelectThemeOnline = R.layout.retail_health_fragment_select_theme_online;
        /**
         * The file name has shopsignlist as one word, but the field splits it into ShopSignList.
         * Converting the field name back mechanically gives the wrong file, so search by the R
         * name.
         */
        @IdRes
        public static final int layoutRetailHealthFragmentShopSignListItem = R.layout.retail_health_fragment_shopsignlist_item;
        @IdRes
        public static final int layoutRetailHealthFramelayout = R.layout.retail_health_framelayout;
        @IdRes
        public static final int layoutRetailHealthIconTitleDescCheckbox = R.layout.retail_health_icon_title_desc_checkbox;
        @IdRes
        public static final int layoutRetailHealthIconTitleDescSwitch = R.layout.retail_health_icon_title_desc_switch;
        @IdRes
        public static final int layoutRetailHealthItemEditPosterTitle = R.layout.retail_health_item_edit_poster_title;
        @IdRes
        public static final int layoutRetailHealthItemPageTabPictureTheme = R.layout.retail_health_item_page_tab_picture_theme;
        /**
         * Entries are not in alphabetical order, and their order has no meaning. New layouts can
         * go anywhere in the class without affecting existing ones.
         */
        @IdRes
        public static final int layoutAbcTooltip = R.layout.abc_tooltip;
        @IdRes
        public static final int layoutRetailImGroupSpaceDividerLayout = R.layout.retail_im_group_space_divider_layout;
        @IdRes
        public static final int layoutRetailImGroupSpaceFileEmptyLayout = R.layout.retail_im_group_space_file_empty_layout;
        @IdRes
        public static final int layoutRetailImGroupSpaceFileItemLayout = R.layout.retail_im_group_space_file_item_layout;
        @IdRes
        public static final int layoutRetailImGroupSpaceFileTitleLayout = R.layout.retail_im_group_space_file_title_layout;
        @IdRes
        public static final int layoutRetailImGroupSpaceLayout = R.layout.retail_im_group_space_layout;
        @IdRes
        public static final int layoutRetailImGroupSpaceNoticeLayout = R.layout.retail_im_group_space_notice_layout;
        @IdRes
        public static final int layoutRetailImLeaveGroupDialogLayout = R.layout.retail_im_leave_group_dialog_layout;
        @IdRes
        public static final int layoutRetailImNestSetting = R.layout.retail_im_nest_setting;
        @IdRes
        public static final int layoutRetailImNewMsgDialogLayout = R.layout.retail_im_new_msg_dialog_layout;
        @IdRes
        public static final int layoutRetailImNewQuickReplyGroupItem = R.layout.retail_im_new_quick_reply_group_item;
        @IdRes
        public static final int layoutRetailImNewQuickReplyMsgItem = R.layout.retail_im_new_quick_reply_msg_item;
        @IdRes
        public static final int layoutRetailImNewQuickReplyPluginLayout = R.layout.retail_im_new_quick_reply_plugin_layout;
        @IdRes
        public static final int layoutRetailImPicturePreviewItem = R.layout.retail_im_picture_preview_item;
        @IdRes
        public static final int layoutRetailImPlatformMsgItemImageLayout = R.layout.retail_im_platform_msg_item_image_layout;
        @IdRes
        public static final int layoutRetailImPlatformSessionItemLayout = R.layout.retail_im_platform_session_item_layout;
        @IdRes
        public static final int layoutRetailImPlatformSessionLayout = R.layout.retail_im_platform_session_layout;
        @IdRes
        public static final int layoutRetailImPlatformSettingLayout = R.layout.retail_im_platform_setting_layout;
        @IdRes
        public static final int layoutRetailImPubExtraPluginLayout = R.layout.retail_im_pub_extra_plugin_layout;
        @IdRes
        public static final int layoutRetailImPubPanelLayout = R.layout.retail_im_pub_panel_layout;
        @IdRes
        public static final int layoutRetailImPubTitleBarLayout = R.layout.retail_im_pub_title_bar_layout;
        @IdRes
        public static final int layoutRetailImPubTitleBarMiddle = R.layout.retail_im_pub_title_bar_middle;
        @IdRes
        public static final int layoutRetailImPubTitleBarMiddleView = R.layout.retail_im_pub_title_bar_middle_view;
        @IdRes
        public static final int layoutRetailImPubTitleBarRightLayout = R.layout.retail_im_pub_title_bar_right_layout;
        @IdRes
        public static final int layoutRetailImPubTitleBarRightView = R.layout.retail_im_pub_title_bar_right_view;
        @IdRes
        public static final int layoutRetailImPubViewChatTopTips = R.layout.retail_im_pub_view_chat_top_tips;
        @IdRes
        public static final int layoutRetailImQuickReplyEmptyRetryView = R.layout.retail_im_quick_reply_empty_retry_view;
        @IdRes
        public static final int layoutRetailImAdapterQuickReplyFooter = R.layout.retail_im_adapter_quick_reply_footer;
        @IdRes
        public static final int layoutRetailImAnonymousPanelLayout = R.layout.retail_im_anonymous_panel_layout;
        @IdRes
        public static final int layoutRetailImAnonymousViewChatTopTips = R.layout.retail_im_anonymous_view_chat_top_tips;
        @IdRes
        public static final int layoutRetailImBdSendLayout = R.layout.retail_im_bd_send_layout;
        @IdRes
        public static final int layoutRetailImBusinessCallPhoneDialogLayout = R.layout.retail_im_business_call_phone_dialog_layout;
        @IdRes
        public static final int layoutRetailImBusinessDialogLayout = R.layout.retail_im_business_dialog_layout;
        @IdRes
        public static final int layoutRetailImChatHeader = R.layout.retail_im_chat_header;
        @IdRes
        public static final int layoutRetailImCouponAddInputLayout = R.layout.retail_im_coupon_add_input_layout;
        @IdRes
        public static final int layoutRetailImCouponCardDialogLayout = R.layout.retail_im_coupon_card_dialog_layout;
        @IdRes
        public static final int layoutRetailImCouponConfirmDialogLayout = R.layout.retail_im_coupon_confirm_dialog_layout;
        @IdRes
        public static final int layoutRetailImCouponListEmptyLayout = R.layout.retail_im_coupon_list_empty_layout;
        @IdRes
        public static final int layoutRetailImCouponListEndLayout = R.layout.retail_im_coupon_list_end_layout;
        @IdRes
        public static final int layoutRetailImCouponListItemLayout = R.layout.retail_im_coupon_list_item_layout;
        @IdRes
        public static final int layoutRetailImCouponListLayout = R.layout.retail_im_coupon_list_layout;
        @IdRes
        public static final int layoutRetailImCouponNumInputLayout = R.layout.retail_im_coupon_num_input_layout;
        @IdRes
        public static final int layoutRetailImDialogAddQuickMsg = R.layout.retail_im_dialog_add_quick_msg;
        @IdRes
        public static final int layoutRetailImFansGroupLayout = R.layout.retail_im_fans_group_layout;
        @IdRes
        public static final int layoutRetailImFansGroupPanelLayout = R.layout.retail_im_fans_group_panel_layout;
        @IdRes
        public static final int layoutRetailImFoodSelectItemLayout = R.layout.retail_im_food_select_item_layout;
        @IdRes
        public static final int layoutRetailImFoodSelectLayout = R.layout.retail_im_food_select_layout;
        @IdRes
        public static final int layoutRetailImFoodSelectTitleLayout = R.layout.retail_im_food_select_title_layout;
        @IdRes
        public static final int layoutRetailImGroupBannerAdapterLayout = R.layout.retail_im_group_banner_adapter_layout;
        @IdRes
        public static final int layoutRetailImGroupFilePreviewLayout = R.layout.retail_im_group_file_preview_layout;
        @IdRes
        public static final int layoutRetailImGroupManageItemLayout = R.layout.retail_im_group_manage_item_layout;
        @IdRes
        public static final int layoutRetailImGroupPanelLayout = R.layout.retail_im_group_panel_layout;
        @IdRes
        public static final int layoutRetailImGroupRegularMessageGuide = R.layout.retail_im_group_regular_message_guide;
    }

    /**
     * Unlike LayoutIds, these values are integer literals, not references to R. They are not
     * updated when the resource table is regenerated, and they must still name drawables in the
     * built table. As constant expressions, they are inlined into every class that reads them. A
     * changed value reaches a caller only after that caller is recompiled as well.
     */
    public static final class Drawable3 {
        /**
         * Each name is "drawable" followed by the field's own value, so drawable2131296263 holds
         * 2131296263. Changing a value means renaming the field and every call site that uses it,
         * or the name no longer matches. All values in this class are distinct.
         */
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;
        /**
         * 2131296283 and the following 2131296284, 2131296285 and 2131296286 form a short series
         * of adjacent values. Each of the last three opens a group, and each group is followed by
         * two runs of consecutive 21312977xx values.
         */
        @DrawableRes
        public static final int drawable2131296283 = 2131296283;
        /**
         * This run covers 2131297687 through 2131297712, which is 26 values. It is declared before
         * the run that sits numerically below it. Declaration order is therefore not numeric
         * order, and nothing should rely on it.
         */
        @DrawableRes
        public static final int drawable2131297687 = 2131297687;
        @DrawableRes
        public static final int drawable2131297688 = 2131297688;
        @DrawableRes
        public static final int drawable2131297689 = 2131297689;
        @DrawableRes
        public static final int drawable2131297690 = 2131297690;
        @DrawableRes
        public static final int drawable2131297691 = 2131297691;
        @DrawableRes
        public static final int drawable2131297692 = 2131297692;
        @DrawableRes
        public static final int drawable2131297693 = 2131297693;
        @DrawableRes
        public static final int drawable2131297694 = 2131297694;
        @DrawableRes
        public static final int drawable2131297695 = 2131297695;
        @DrawableRes
        public static final int drawable2131297696 = 2131297696;
        @DrawableRes
        public static final int drawable2131297697 = 2131297697;
        @DrawableRes
        public static final int drawable2131297698 = 2131297698;
        @DrawableRes
        public static final int drawable2131297699 = 2131297699;
        @DrawableRes
        public static final int drawable2131297700 = 2131297700;
        @DrawableRes
        public static final int drawable2131297701 = 2131297701;
        @DrawableRes
        public static final int drawable2131297702 = 2131297702;
        @DrawableRes
        public static final int drawable2131297703 = 2131297703;
        @DrawableRes
        public static final int drawable2131297704 = 2131297704;
        @DrawableRes
        public static final int drawable2131297705 = 2131297705;
        @DrawableRes
        public static final int drawable2131297706 = 2131297706;
        @DrawableRes
        public static final int drawable2131297707 = 2131297707;
        @DrawableRes
        public static final int drawable2131297708 = 2131297708;
        @DrawableRes
        public static final int drawable2131297709 = 2131297709;
        @DrawableRes
        public static final int drawable2131297710 = 2131297710;
        @DrawableRes
        public static final int drawable2131297711 = 2131297711;
        @DrawableRes
        public static final int drawable2131297712 = 2131297712;
        /**
         * This run covers 2131297661 through 2131297686, again 26 values. Its last value,
         * 2131297686, is one less than 2131297687, where the run above started, so together the
         * two runs cover 52 consecutive ids.
         */
        @DrawableRes
        public static final int drawable2131297661 = 2131297661;
        @DrawableRes
        public static final int drawable2131297662 = 2131297662;
        @DrawableRes
        public static final int drawable2131297663 = 2131297663;
        @DrawableRes
        public static final int drawable2131297664 = 2131297664;
        @DrawableRes
        public static final int drawable2131297665 = 2131297665;
        @DrawableRes
        public static final int drawable2131297666 = 2131297666;
        @DrawableRes
        public static final int drawable2131297667 = 2131297667;
        @DrawableRes
        public static final int drawable2131297668 = 2131297668;
        @DrawableRes
        public static final int drawable2131297669 = 2131297669;
        @DrawableRes
        public static final int drawable2131297670 = 2131297670;
        @DrawableRes
        public static final int drawable2131297671 = 2131297671;
        @DrawableRes
        public static final int drawable2131297672 = 2131297672;
        @DrawableRes
        public static final int drawable2131297673 = 2131297673;
        @DrawableRes
        public static final int drawable2131297674 = 2131297674;
        @DrawableRes
        public static final int drawable2131297675 = 2131297675;
        @DrawableRes
        public static final int drawable2131297676 = 2131297676;
        @DrawableRes
        public static final int drawable2131297677 = 2131297677;
        @DrawableRes
        public static final int drawable2131297678 = 2131297678;
        @DrawableRes
        public static final int drawable2131297679 = 2131297679;
        @DrawableRes
        public static final int drawable2131297680 = 2131297680;
        @DrawableRes
        public static final int drawable2131297681 = 2131297681;
        @DrawableRes
        public static final int drawable2131297682 = 2131297682;
        @DrawableRes
        public static final int drawable2131297683 = 2131297683;
        @DrawableRes
        public static final int drawable2131297684 = 2131297684;
        @DrawableRes
        public static final int drawable2131297685 = 2131297685;
        @DrawableRes
        public static final int drawable2131297686 = 2131297686;
        @DrawableRes
        public static final int drawable2131296284 = 2131296284;
        /**
         * 2131297739 equals 2131297687 + 52, which is the first id after both earlier runs. The
         * same layout repeats: 26 values up to 2131297764 come first, followed by the lower run
         * that starts at 2131297713 (2131297661 + 52).
         */
        @DrawableRes
        public static final int drawable2131297739 = 2131297739;
        @DrawableRes
        public static final int drawable2131297740 = 2131297740;
        @DrawableRes
        public static final int drawable2131297741 = 2131297741;
        @DrawableRes
        public static final int drawable2131297742 = 2131297742;
        @DrawableRes
        public static final int drawable2131297743 = 2131297743;
        @DrawableRes
        public static final int drawable2131297744 = 2131297744;
        @DrawableRes
        public static final int drawable2131297745 = 2131297745;
        @DrawableRes
        public static final int drawable2131297746 = 2131297746;
        @DrawableRes
        public static final int drawable2131297747 = 2131297747;
        @DrawableRes
        public static final int drawable2131297748 = 2131297748;
        @DrawableRes
        public static final int drawable2131297749 = 2131297749;
        @DrawableRes
        public static final int drawable2131297750 = 2131297750;
        @DrawableRes
        public static final int drawable2131297751 = 2131297751;
        @DrawableRes
        public static final int drawable2131297752 = 2131297752;
        @DrawableRes
        public static final int drawable2131297753 = 2131297753;
        @DrawableRes
        public static final int drawable2131297754 = 2131297754;
        @DrawableRes
        public static final int drawable2131297755 = 2131297755;
        @DrawableRes
        public static final int drawable2131297756 = 2131297756;
        @DrawableRes
        public static final int drawable2131297757 = 2131297757;
        @DrawableRes
        public static final int drawable2131297758 = 2131297758;
        @DrawableRes
        public static final int drawable2131297759 = 2131297759;
        @DrawableRes
        public static final int drawable2131297760 = 2131297760;
        @DrawableRes
        public static final int drawable2131297761 = 2131297761;
        @DrawableRes
        public static final int drawable2131297762 = 2131297762;
        @DrawableRes
        public static final int drawable2131297763 = 2131297763;
        @DrawableRes
        public static final int drawable2131297764 = 2131297764;
        @DrawableRes
        public static final int drawable2131297713 = 2131297713;
        @DrawableRes
        public static final int drawable2131297714 = 2131297714;
        @DrawableRes
        public static final int drawable2131297715 = 2131297715;
        @DrawableRes
        public static final int drawable2131297716 = 2131297716;
        @DrawableRes
        public static final int drawable2131297717 = 2131297717;
        @DrawableRes
        public static final int drawable2131297718 = 2131297718;
        @DrawableRes
        public static final int drawable2131297719 = 2131297719;
        @DrawableRes
        public static final int drawable2131297720 = 2131297720;
        @DrawableRes
        public static final int drawable2131297721 = 2131297721;
        @DrawableRes
        public static final int drawable2131297722 = 2131297722;
        @DrawableRes
        public static final int drawable2131297723 = 2131297723;
        @DrawableRes
        public static final int drawable2131297724 = 2131297724;
        @DrawableRes
        public static final int drawable2131297725 = 2131297725;
        @DrawableRes
        public static final int drawable2131297726 = 2131297726;
        @DrawableRes
        public static final int drawable2131297727 = 2131297727;
        @DrawableRes
        public static final int drawable2131297728 = 2131297728;
        @DrawableRes
        public static final int drawable2131297729 = 2131297729;
        @DrawableRes
        public static final int drawable2131297730 = 2131297730;
        @DrawableRes
        public static final int drawable2131297731 = 2131297731;
        @DrawableRes
        public static final int drawable2131297732 = 2131297732;
        @DrawableRes
        public static final int drawable2131297733 = 2131297733;
        @DrawableRes
        public static final int drawable2131297734 = 2131297734;
        @DrawableRes
        public static final int drawable2131297735 = 2131297735;
        @DrawableRes
        public static final int drawable2131297736 = 2131297736;
        @DrawableRes
        public static final int drawable2131297737 = 2131297737;
        @DrawableRes
        public static final int drawable2131297738 = 2131297738;
        @DrawableRes
        public static final int drawable2131296285 = 2131296285;
        /**
         * 2131297791 equals 2131297739 + 52. This group follows the same pattern: 2131297791
         * through 2131297816 first, then 2131297765 through 2131297790.
         */
        @DrawableRes
        public static final int drawable2131297791 = 2131297791;
        @DrawableRes
        public static final int drawable2131297792 = 2131297792;
        @DrawableRes
        public static final int drawable2131297793 = 2131297793;
        @DrawableRes
        public static final int drawable2131297794 = 2131297794;
        @DrawableRes
        public static final int drawable2131297795 = 2131297795;
        @DrawableRes
        public static final int drawable2131297796 = 2131297796;
        @DrawableRes
        public static final int drawable2131297797 = 2131297797;
        @DrawableRes
        public static final int drawable2131297798 = 2131297798;
        @DrawableRes
        public static final int drawable2131297799 = 2131297799;
        @DrawableRes
        public static final int drawable2131297800 = 2131297800;
        @DrawableRes
        public static final int drawable2131297801 = 2131297801;
        @DrawableRes
        public static final int drawable2131297802 = 2131297802;
        @DrawableRes
        public static final int drawable2131297803 = 2131297803;
        @DrawableRes
        public static final int drawable2131297804 = 2131297804;
        @DrawableRes
        public static final int drawable2131297805 = 2131297805;
        @DrawableRes
        public static final int drawable2131297806 = 2131297806;
        @DrawableRes
        public static final int drawable2131297807 = 2131297807;
        @DrawableRes
        public static final int drawable2131297808 = 2131297808;
        @DrawableRes
        public static final int drawable2131297809 = 2131297809;
        @DrawableRes
        public static final int drawable2131297810 = 2131297810;
        @DrawableRes
        public static final int drawable2131297811 = 2131297811;
        @DrawableRes
        public static final int drawable2131297812 = 2131297812;
        @DrawableRes
        public static final int drawable2131297813 = 2131297813;
        @DrawableRes
        public static final int drawable2131297814 = 2131297814;
        @DrawableRes
        public static final int drawable2131297815 = 2131297815;
        @DrawableRes
        public static final int drawable2131297816 = 2131297816;
        @DrawableRes
        public static final int drawable2131297765 = 2131297765;
        @DrawableRes
        public static final int drawable2131297766 = 2131297766;
        @DrawableRes
        public static final int drawable2131297767 = 2131297767;
        @DrawableRes
        public static final int drawable2131297768 = 2131297768;
        @DrawableRes
        public static final int drawable2131297769 = 2131297769;
        @DrawableRes
        public static final int drawable2131297770 = 2131297770;
        @DrawableRes
        public static final int drawable2131297771 = 2131297771;
        @DrawableRes
        public static final int drawable2131297772 = 2131297772;
        @DrawableRes
        public static final int drawable2131297773 = 2131297773;
        @DrawableRes
        public static final int drawable2131297774 = 2131297774;
        @DrawableRes
        public static final int drawable2131297775 = 2131297775;
        @DrawableRes
        public static final int drawable2131297776 = 2131297776;
        @DrawableRes
        public static final int drawable2131297777 = 2131297777;
        @DrawableRes
        public static final int drawable2131297778 = 2131297778;
        @DrawableRes
        public static final int drawable2131297779 = 2131297779;
        @DrawableRes
        public static final int drawable2131297780 = 2131297780;
        @DrawableRes
        public static final int drawable2131297781 = 2131297781;
        @DrawableRes
        public static final int drawable2131297782 = 2131297782;
        @DrawableRes
        public static final int drawable2131297783 = 2131297783;
        @DrawableRes
        public static final int drawable2131297784 = 2131297784;
        @DrawableRes
        public static final int drawable2131297785 = 2131297785;
        @DrawableRes
        public static final int drawable2131297786 = 2131297786;
        @DrawableRes
        public static final int drawable2131297787 = 2131297787;
        @DrawableRes
        public static final int drawable2131297788 = 2131297788;
        @DrawableRes
        public static final int drawable2131297789 = 2131297789;
        @DrawableRes
        public static final int drawable2131297790 = 2131297790;
        @DrawableRes
        public static final int drawable2131296286 = 2131296286;
        /**
         * 2131297843 equals 2131297791 + 52. This last group is shorter: the upper run stops at
         * 2131297863, giving 21 values.
         */
        @DrawableRes
        public static final int drawable2131297843 = 2131297843;
        @DrawableRes
        public static final int drawable2131297844 = 2131297844;
        @DrawableRes
        public static final int drawable2131297845 = 2131297845;
        @DrawableRes
        public static final int drawable2131297846 = 2131297846;
        @DrawableRes
        public static final int drawable2131297847 = 2131297847;
        @DrawableRes
        public static final int drawable2131297848 = 2131297848;
        @DrawableRes
        public static final int drawable2131297849 = 2131297849;
        @DrawableRes
        public static final int drawable2131297850 = 2131297850;
        @DrawableRes
        public static final int drawable2131297851 = 2131297851;
        @DrawableRes
        public static final int drawable2131297852 = 2131297852;
        @DrawableRes
        public static final int drawable2131297853 = 2131297853;
        @DrawableRes
        public static final int drawable2131297854 = 2131297854;
        @DrawableRes
        public static final int drawable2131297855 = 2131297855;
        @DrawableRes
        public static final int drawable2131297856 = 2131297856;
        @DrawableRes
        public static final int drawable2131297857 = 2131297857;
        @DrawableRes
        public static final int drawable2131297858 = 2131297858;
        @DrawableRes
        public static final int drawable2131297859 = 2131297859;
        @DrawableRes
        public static final int drawable2131297860 = 2131297860;
        @DrawableRes
        public static final int drawable2131297861 = 2131297861;
        @DrawableRes
        public static final int drawable2131297862 = 2131297862;
        @DrawableRes
        public static final int drawable2131297863 = 2131297863;
        /**
         * 2131297817 equals 2131297765 + 52. This lower run holds only five values, 2131297817
         * through 2131297821. Adding values between 2131297822 and 2131297842 would not collide
         * with any value declared here.
         */
        @DrawableRes
        public static final int drawable2131297817 = 2131297817;
        @DrawableRes
        public static final int drawable2131297818 = 2131297818;
        @DrawableRes
        public static final int drawable2131297819 = 2131297819;
        @DrawableRes
        public static final int drawable2131297820 = 2131297820;
        @DrawableRes
        public static final int drawable2131297821 = 2131297821;
    }
}
