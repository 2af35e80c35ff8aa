package com.sankuai.wme.decoration;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Gathers resource ids as int constants in nested classes, so callers can reach them through this
 * one class instead of through R. Every resource id here is a static final int, so its value
 * cannot change at run time.
 */
public final class DecorationResources {

    /**
     * Each constant reads its value from the R.layout entry of the same name, so it follows R
     * whenever R is regenerated. A field name is the resource name in camel case:
     * abc_search_dropdown_item_icons_2line becomes abcSearchDropdownItemIcons2line.
     */
    public static final class LayoutIds {
        public static ChangeQuickRedirect changeQuickRedirect;

        @IntegerRes
        public static final int abcActionBarUpContainer = R.layout.abc_action_bar_up_container;
        @IntegerRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        @IntegerRes
        public static final int abcActionMenuLayout = R.layout.abc_action_menu_layout;
        @IntegerRes
        public static final int abcActionModeBar = R.layout.abc_action_mode_bar;
        @IntegerRes
        public static final int abcActionModeCloseItemMaterial = R.layout.abc_action_mode_close_item_material;
        @IntegerRes
        public static final int abcActivityChooserView = R.layout.abc_activity_chooser_view;
        @IntegerRes
        public static final int abcActivityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;
        @IntegerRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IntegerRes
        public static final int abcAlertDialogMaterial = R.layout.abc_alert_dialog_material;
        @IntegerRes
        public static final int abcAlertDialogTitleMaterial = R.layout.abc_alert_dialog_title_material;
        @IntegerRes
        public static final int abcDialogTitleMaterial = R.layout.abc_dialog_title_material;
        @IntegerRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
        @IntegerRes
        public static final int abcListMenuItemCheckbox = R.layout.abc_list_menu_item_checkbox;
        @IntegerRes
        public static final int abcListMenuItemIcon = R.layout.abc_list_menu_item_icon;
        @IntegerRes
        public static final int abcListMenuItemLayout = R.layout.abc_list_menu_item_layout;
        @IntegerRes
        public static final int abcListMenuItemRadio = R.layout.abc_list_menu_item_radio;
        @IntegerRes
        public static final int abcPopupMenuHeaderItemLayout = R.layout.abc_popup_menu_header_item_layout;
        @IntegerRes
        public static final int abcPopupMenuItemLayout = R.layout.abc_popup_menu_item_layout;
        @IntegerRes
        public static final int abcScreenContentInclude = R.layout.abc_screen_content_include;
        @IntegerRes
        public static final int abcScreenSimple = R.layout.abc_screen_simple;
        @IntegerRes
        public static final int abcScreenSimpleOverlayActionMode = R.layout.abc_screen_simple_overlay_action_mode;
        @IntegerRes
        public static final int abcScreenToolbar = R.layout.abc_screen_toolbar;
        @IntegerRes
        public static final int abcSearchDropdownItemIcons2line = R.layout.abc_search_dropdown_item_icons_2line;
        @IntegerRes
        public static final int abcSearchView = R.layout.abc_search_view;
        @IntegerRes
        public static final int abcSelectDialogMaterial = R.layout.abc_select_dialog_material;
        @IntegerRes
        public static final int abcTooltip = R.layout.abc_tooltip;
        @IntegerRes
        public static final int actRejectReason = R.layout.act_reject_reason;
        @IntegerRes
        public static final int actSettingGuides = R.layout.act_setting_guides;
    }

    /**
     * This class holds two kinds of entries. Named fields such as bottomSheepClose read their
     * value from R.mipmap and follow R when it is regenerated. Fields named layoutResN hold the
     * literal N and keep that number whatever R assigns. If resources are renumbered, the literal
     * fields must be changed by hand.
     */
    public static final class MipmapIds {
        @LayoutRes
        public static final int bottomSheepClose = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.bottom_sheep_close;
        @LayoutRes
        public static final int defaultAvatar = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.default_avatar;
        /**
         * The literal fields are not declared in numeric order. This block runs from 2131624545 to
         * 2131624560, 16 values, and the next block starts lower at 2131624509. Order has no
         * effect because each field is read by name. Keep each name ending in its own value, for
         * example layoutRes2131624545 = 2131624545, so the name still tells the value.
         */
        @LayoutRes
        public static final int layoutRes2131624545 = 2131624545;
        @LayoutRes
        public static final int layoutRes2131624546 = 2131624546;
        @LayoutRes
        public static final int layoutRes2131624547 = 2131624547;
        @LayoutRes
        public static final int layoutRes2131624548 = 2131624548;
        @LayoutRes
        public static final int layoutRes2131624549 = 2131624549;
        @LayoutRes
        public static final int layoutRes2131624550 = 2131624550;
        @LayoutRes
        public static final int layoutRes2131624551 = 2131624551;
        @LayoutRes
        public static final int layoutRes2131624552 = 2131624552;
        @LayoutRes
        public static final int layoutRes2131624553 = 2131624553;
        @LayoutRes
        public static final int layoutRes2131624554 = 2131624554;
        @LayoutRes
        public static final int layoutRes2131624555 = 2131624555;
        @LayoutRes
        public static final int layoutRes2131624556 = 2131624556;
        @LayoutRes
        public static final int layoutRes2131624557 = 2131624557;
        @LayoutRes
        public static final int layoutRes2131624558 = 2131624558;
        @LayoutRes
        public static final int layoutRes2131624559 = 2131624559;
        @LayoutRes
        public static final int layoutRes2131624560 = 2131624560;
        /**
         * Literal block from 2131624509 through 2131624534, 26 values.
         */
        @LayoutRes
        public static final int layoutRes2131624509 = 2131624509;
        @LayoutRes
        public static final int layoutRes2131624510 = 2131624510;
        @LayoutRes
        public static final int layoutRes2131624511 = 2131624511;
        @LayoutRes
        public static final int layoutRes2131624512 = 2131624512;
        @LayoutRes
        public static final int layoutRes2131624513 = 2131624513;
        @LayoutRes
        public static final int layoutRes2131624514 = 2131624514;
        @LayoutRes
        public static final int layoutRes2131624515 = 2131624515;
        @LayoutRes
        public static final int layoutRes2131624516 = 2131624516;
        @LayoutRes
        public static final int layoutRes2131624517 = 2131624517;
        @LayoutRes
        public static final int layoutRes2131624518 = 2131624518;
        @LayoutRes
        public static final int layoutRes2131624519 = 2131624519;
        @LayoutRes
        public static final int layoutRes2131624520 = 2131624520;
        @LayoutRes
        public static final int layoutRes2131624521 = 2131624521;
        @LayoutRes
        public static final int layoutRes2131624522 = 2131624522;
        @LayoutRes
        public static final int layoutRes2131624523 = 2131624523;
        @LayoutRes
        public static final int layoutRes2131624524 = 2131624524;
        @LayoutRes
        public static final int layoutRes2131624525 = 2131624525;
        @LayoutRes
        public static final int layoutRes2131624526 = 2131624526;
        @LayoutRes
        public static final int layoutRes2131624527 = 2131624527;
        @LayoutRes
        public static final int layoutRes2131624528 = 2131624528;
        @LayoutRes
        public static final int layoutRes2131624529 = 2131624529;
        @LayoutRes
        public static final int layoutRes2131624530 = 2131624530;
        @LayoutRes
        public static final int layoutRes2131624531 = 2131624531;
        @LayoutRes
        public static final int layoutRes2131624532 = 2131624532;
        @LayoutRes
        public static final int layoutRes2131624533 = 2131624533;
        @LayoutRes
        public static final int layoutRes2131624534 = 2131624534;
        /**
         * Named field between literal blocks. Like the other named fields it reads from R.mipmap,
         * not from a literal.
         */
        @LayoutRes
        public static final int doodle = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.doodle;
        /**
         * Literal block from 2131624587 through 2131624612, 26 values.
         */
        @LayoutRes
        public static final int layoutRes2131624587 = 2131624587;
        @LayoutRes
        public static final int layoutRes2131624588 = 2131624588;
        @LayoutRes
        public static final int layoutRes2131624589 = 2131624589;
        @LayoutRes
        public static final int layoutRes2131624590 = 2131624590;
        @LayoutRes
        public static final int layoutRes2131624591 = 2131624591;
        @LayoutRes
        public static final int layoutRes2131624592 = 2131624592;
        @LayoutRes
        public static final int layoutRes2131624593 = 2131624593;
        @LayoutRes
        public static final int layoutRes2131624594 = 2131624594;
        @LayoutRes
        public static final int layoutRes2131624595 = 2131624595;
        @LayoutRes
        public static final int layoutRes2131624596 = 2131624596;
        @LayoutRes
        public static final int layoutRes2131624597 = 2131624597;
        @LayoutRes
        public static final int layoutRes2131624598 = 2131624598;
        @LayoutRes
        public static final int layoutRes2131624599 = 2131624599;
        @LayoutRes
        public static final int layoutRes2131624600 = 2131624600;
        @LayoutRes
        public static final int layoutRes2131624601 = 2131624601;
        @LayoutRes
        public static final int layoutRes2131624602 = 2131624602;
        @LayoutRes
        public static final int layoutRes2131624603 = 2131624603;
        @LayoutRes
        public static final int layoutRes2131624604 = 2131624604;
        @LayoutRes
        public static final int layoutRes2131624605 = 2131624605;
        @LayoutRes
        public static final int layoutRes2131624606 = 2131624606;
        @LayoutRes
        public static final int layoutRes2131624607 = 2131624607;
        @LayoutRes
        public static final int layoutRes2131624608 = 2131624608;
        @LayoutRes
        public static final int layoutRes2131624609 = 2131624609;
        @LayoutRes
        public static final int layoutRes2131624610 = 2131624610;
        @LayoutRes
        public static final int layoutRes2131624611 = 2131624611;
        @LayoutRes
        public static final int layoutRes2131624612 = 2131624612;
        /**
         * Literal block from 2131624561 through 2131624586, 26 values. It follows the higher block
         * above and fills the range between it and the first block.
         */
        @LayoutRes
        public static final int layoutRes2131624561 = 2131624561;
        @LayoutRes
        public static final int layoutRes2131624562 = 2131624562;
        @LayoutRes
        public static final int layoutRes2131624563 = 2131624563;
        @LayoutRes
        public static final int layoutRes2131624564 = 2131624564;
        @LayoutRes
        public static final int layoutRes2131624565 = 2131624565;
        @LayoutRes
        public static final int layoutRes2131624566 = 2131624566;
        @LayoutRes
        public static final int layoutRes2131624567 = 2131624567;
        @LayoutRes
        public static final int layoutRes2131624568 = 2131624568;
        @LayoutRes
        public static final int layoutRes2131624569 = 2131624569;
        @LayoutRes
        public static final int layoutRes2131624570 = 2131624570;
        @LayoutRes
        public static final int layoutRes2131624571 = 2131624571;
        @LayoutRes
        public static final int layoutRes2131624572 = 2131624572;
        @LayoutRes
        public static final int layoutRes2131624573 = 2131624573;
        @LayoutRes
        public static final int layoutRes2131624574 = 2131624574;
        @LayoutRes
        public static final int layoutRes2131624575 = 2131624575;
        @LayoutRes
        public static final int layoutRes2131624576 = 2131624576;
        @LayoutRes
        public static final int layoutRes2131624577 = 2131624577;
        @LayoutRes
        public static final int layoutRes2131624578 = 2131624578;
        @LayoutRes
        public static final int layoutRes2131624579 = 2131624579;
        @LayoutRes
        public static final int layoutRes2131624580 = 2131624580;
        @LayoutRes
        public static final int layoutRes2131624581 = 2131624581;
        @LayoutRes
        public static final int layoutRes2131624582 = 2131624582;
        @LayoutRes
        public static final int layoutRes2131624583 = 2131624583;
        @LayoutRes
        public static final int layoutRes2131624584 = 2131624584;
        @LayoutRes
        public static final int layoutRes2131624585 = 2131624585;
        @LayoutRes
        public static final int layoutRes2131624586 = 2131624586;
        /**
         * Named field read from R.mipmap. The literal block after it continues upward from where
         * the 2131624612 block ended.
         */
        @LayoutRes
        public static final int exitDoodle = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.exit_doodle;
        /**
         * Literal block from 2131624613 through 2131624621, 9 values. From here to the end of the
         * class, every field is a named R.mipmap entry.
         */
        @LayoutRes
        public static final int layoutRes2131624613 = 2131624613;
        @LayoutRes
        public static final int layoutRes2131624614 = 2131624614;
        @LayoutRes
        public static final int layoutRes2131624615 = 2131624615;
        @LayoutRes
        public static final int layoutRes2131624616 = 2131624616;
        @LayoutRes
        public static final int layoutRes2131624617 = 2131624617;
        @LayoutRes
        public static final int layoutRes2131624618 = 2131624618;
        @LayoutRes
        public static final int layoutRes2131624619 = 2131624619;
        @LayoutRes
        public static final int layoutRes2131624620 = 2131624620;
        @LayoutRes
        public static final int layoutRes2131624621 = 2131624621;
        @LayoutRes
        public static final int exitPress = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.exit_press;
        @LayoutRes
        public static final int floatLogo = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.float_logo;
        @LayoutRes
        public static final int goOnIcon = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.go_on_icon;
        @LayoutRes
        public static final int hand = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.hand;
        @LayoutRes
        public static final int handScreenClose = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.hand_screen_close;
        @LayoutRes
        public static final int home = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.home;
        @LayoutRes
        public static final int homePressT1 = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.home_press_t1;
        @LayoutRes
        public static final int icAccept = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_accept;
        @LayoutRes
        public static final int icAnnotation = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_annotation;
        @LayoutRes
        public static final int icBlackTriangle = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_black_triangle;
        @LayoutRes
        public static final int icCall = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_call;
        @LayoutRes
        public static final int icCloseIcon = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_close_icon;
        @LayoutRes
        public static final int icDialogSwitch = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_dialog_switch;
    }

    /**
     * Same pattern as the mipmap class. Named fields read their value from R.integer and follow R.
     * Fields named idResN hold the literal N. Most literal blocks hold 26 consecutive values, but
     * the blocks are not in numeric order, so find a field by its name, not by its position.
     */
    public static final class IdResources {
        /**
         * The two named fields at the head of the class come from R.integer, so their values
         * change with R. The literal fields below do not.
         */
        @IdRes
        public static final int configTooltipAnimTime = com.sankuai.meituan.meituanwaimaibusiness.R.integer.config_tooltipAnimTime;
        @IdRes
        public static final int statusBarNotificationInfoMaxnum = com.sankuai.meituan.meituanwaimaibusiness.R.integer.status_bar_notification_info_maxnum;
        /**
         * Literal block from 2131428759 through 2131428784, 26 values. For example,
         * idRes2131428759 holds 2131428759.
         */
        @IdRes
        public static final int idRes2131428759 = 2131428759;
        @IdRes
        public static final int idRes2131428760 = 2131428760;
        @IdRes
        public static final int idRes2131428761 = 2131428761;
        @IdRes
        public static final int idRes2131428762 = 2131428762;
        @IdRes
        public static final int idRes2131428763 = 2131428763;
        @IdRes
        public static final int idRes2131428764 = 2131428764;
        @IdRes
        public static final int idRes2131428765 = 2131428765;
        @IdRes
        public static final int idRes2131428766 = 2131428766;
        @IdRes
        public static final int idRes2131428767 = 2131428767;
        @IdRes
        public static final int idRes2131428768 = 2131428768;
        @IdRes
        public static final int idRes2131428769 = 2131428769;
        @IdRes
        public static final int idRes2131428770 = 2131428770;
        @IdRes
        public static final int idRes2131428771 = 2131428771;
        @IdRes
        public static final int idRes2131428772 = 2131428772;
        @IdRes
        public static final int idRes2131428773 = 2131428773;
        @IdRes
        public static final int idRes2131428774 = 2131428774;
        @IdRes
        public static final int idRes2131428775 = 2131428775;
        @IdRes
        public static final int idRes2131428776 = 2131428776;
        @IdRes
        public static final int idRes2131428777 = 2131428777;
        @IdRes
        public static final int idRes2131428778 = 2131428778;
        @IdRes
        public static final int idRes2131428779 = 2131428779;
        @IdRes
        public static final int idRes2131428780 = 2131428780;
        @IdRes
        public static final int idRes2131428781 = 2131428781;
        @IdRes
        public static final int idRes2131428782 = 2131428782;
        @IdRes
        public static final int idRes2131428783 = 2131428783;
        @IdRes
        public static final int idRes2131428784 = 2131428784;
        /**
         * Literal block from 2131428733 through 2131428758, 26 values. It is numerically lower
         * than the block above it.
         */
        @IdRes
        public static final int idRes2131428733 = 2131428733;
        @IdRes
        public static final int idRes2131428734 = 2131428734;
        @IdRes
        public static final int idRes2131428735 = 2131428735;
        @IdRes
        public static final int idRes2131428736 = 2131428736;
        @IdRes
        public static final int idRes2131428737 = 2131428737;
        @IdRes
        public static final int idRes2131428738 = 2131428738;
        @IdRes
        public static final int idRes2131428739 = 2131428739;
        @IdRes
        public static final int idRes2131428740 = 2131428740;
        @IdRes
        public static final int idRes2131428741 = 2131428741;
        @IdRes
        public static final int idRes2131428742 = 2131428742;
        @IdRes
        public static final int idRes2131428743 = 2131428743;
        @IdRes
        public static final int idRes2131428744 = 2131428744;
        @IdRes
        public static final int idRes2131428745 = 2131428745;
        @IdRes
        public static final int idRes2131428746 = 2131428746;
        @IdRes
        public static final int idRes2131428747 = 2131428747;
        @IdRes
        public static final int idRes2131428748 = 2131428748;
        @IdRes
        public static final int idRes2131428749 = 2131428749;
        @IdRes
        public static final int idRes2131428750 = 2131428750;
        @IdRes
        public static final int idRes2131428751 = 2131428751;
        @IdRes
        public static final int idRes2131428752 = 2131428752;
        @IdRes
        public static final int idRes2131428753 = 2131428753;
        @IdRes
        public static final int idRes2131428754 = 2131428754;
        @IdRes
        public static final int idRes2131428755 = 2131428755;
        @IdRes
        public static final int idRes2131428756 = 2131428756;
        @IdRes
        public static final int idRes2131428757 = 2131428757;
        @IdRes
        public static final int idRes2131428758 = 2131428758;
        /**
         * Named field between literal blocks. It reads from R.integer like configTooltipAnimTime
         * and follows R when R is regenerated.
         */
        @IdRes
        public static final int xmSdkInputMaxLines = com.sankuai.meituan.meituanwaimaibusiness.R.integer.xm_sdk_input_max_lines;
        /**
         * Literal block from 2131428811 through 2131428836, 26 values.
         */
        @IdRes
        public static final int idRes2131428811 = 2131428811;
        @IdRes
        public static final int idRes2131428812 = 2131428812;
        @IdRes
        public static final int idRes2131428813 = 2131428813;
        @IdRes
        public static final int idRes2131428814 = 2131428814;
        @IdRes
        public static final int idRes2131428815 = 2131428815;
        @IdRes
        public static final int idRes2131428816 = 2131428816;
        @IdRes
        public static final int idRes2131428817 = 2131428817;
        @IdRes
        public static final int idRes2131428818 = 2131428818;
        @IdRes
        public static final int idRes2131428819 = 2131428819;
        @IdRes
        public static final int idRes2131428820 = 2131428820;
        @IdRes
        public static final int idRes2131428821 = 2131428821;
        @IdRes
        public static final int idRes2131428822 = 2131428822;
        @IdRes
        public static final int idRes2131428823 = 2131428823;
        @IdRes
        public static final int idRes2131428824 = 2131428824;
        @IdRes
        public static final int idRes2131428825 = 2131428825;
        @IdRes
        public static final int idRes2131428826 = 2131428826;
        @IdRes
        public static final int idRes2131428827 = 2131428827;
        @IdRes
        public static final int idRes2131428828 = 2131428828;
        @IdRes
        public static final int idRes2131428829 = 2131428829;
        @IdRes
        public static final int idRes2131428830 = 2131428830;
        @IdRes
        public static final int idRes2131428831 = 2131428831;
        @IdRes
        public static final int idRes2131428832 = 2131428832;
        @IdRes
        public static final int idRes2131428833 = 2131428833;
        @IdRes
        public static final int idRes2131428834 = 2131428834;
        @IdRes
        public static final int idRes2131428835 = 2131428835;
        @IdRes
        public static final int idRes2131428836 = 2131428836;
        /**
         * Literal block from 2131428785 through 2131428810, 26 values. It fills the range between
         * the 2131428784 and 2131428811 blocks.
         */
        @IdRes
        public static final int idRes2131428785 = 2131428785;
        @IdRes
        public static final int idRes2131428786 = 2131428786;
        @IdRes
        public static final int idRes2131428787 = 2131428787;
        @IdRes
        public static final int idRes2131428788 = 2131428788;
        @IdRes
        public static final int idRes2131428789 = 2131428789;
        @IdRes
        public static final int idRes2131428790 = 2131428790;
        @IdRes
        public static final int idRes2131428791 = 2131428791;
        @IdRes
        public static final int idRes2131428792 = 2131428792;
        @IdRes
        public static final int idRes2131428793 = 2131428793;
        @IdRes
        public static final int idRes2131428794 = 2131428794;
        @IdRes
        public static final int idRes2131428795 = 2131428795;
        @IdRes
        public static final int idRes2131428796 = 2131428796;
        @IdRes
        public static final int idRes2131428797 = 2131428797;
        @IdRes
        public static final int idRes2131428798 = 2131428798;
        @IdRes
        public static final int idRes2131428799 = 2131428799;
        @IdRes
        public static final int idRes2131428800 = 2131428800;
        @IdRes
        public static final int idRes2131428801 = 2131428801;
        @IdRes
        public static final int idRes2131428802 = 2131428802;
        @IdRes
        public static final int idRes2131428803 = 2131428803;
        @IdRes
        public static final int idRes2131428804 = 2131428804;
        @IdRes
        public static final int idRes2131428805 = 2131428805;
        @IdRes
        public static final int idRes2131428806 = 2131428806;
        @IdRes
        public static final int idRes2131428807 = 2131428807;
        @IdRes
        public static final int idRes2131428808 = 2131428808;
        @IdRes
        public static final int idRes2131428809 = 2131428809;
        @IdRes
        public static final int idRes2131428810 = 2131428810;
        /**
         * Named field read from R.integer. It sits between literal blocks, as xmSdkInputMaxLines
         * does.
         */
        @IdRes
        public static final int xmuiInputMaxLines = com.sankuai.meituan.meituanwaimaibusiness.R.integer.xmui_input_max_lines;
        /**
         * Literal block from 2131428863 through 2131428888, 26 values.
         */
        @IdRes
        public static final int idRes2131428863 = 2131428863;
        @IdRes
        public static final int idRes2131428864 = 2131428864;
        @IdRes
        public static final int idRes2131428865 = 2131428865;
        @IdRes
        public static final int idRes2131428866 = 2131428866;
        @IdRes
        public static final int idRes2131428867 = 2131428867;
        @IdRes
        public static final int idRes2131428868 = 2131428868;
        @IdRes
        public static final int idRes2131428869 = 2131428869;
        @IdRes
        public static final int idRes2131428870 = 2131428870;
        @IdRes
        public static final int idRes2131428871 = 2131428871;
        @IdRes
        public static final int idRes2131428872 = 2131428872;
        @IdRes
        public static final int idRes2131428873 = 2131428873;
        @IdRes
        public static final int idRes2131428874 = 2131428874;
        @IdRes
        public static final int idRes2131428875 = 2131428875;
        @IdRes
        public static final int idRes2131428876 = 2131428876;
        @IdRes
        public static final int idRes2131428877 = 2131428877;
        @IdRes
        public static final int idRes2131428878 = 2131428878;
        @IdRes
        public static final int idRes2131428879 = 2131428879;
        @IdRes
        public static final int idRes2131428880 = 2131428880;
        @IdRes
        public static final int idRes2131428881 = 2131428881;
        @IdRes
        public static final int idRes2131428882 = 2131428882;
        @IdRes
        public static final int idRes2131428883 = 2131428883;
        @IdRes
        public static final int idRes2131428884 = 2131428884;
        @IdRes
        public static final int idRes2131428885 = 2131428885;
        @IdRes
        public static final int idRes2131428886 = 2131428886;
        @IdRes
        public static final int idRes2131428887 = 2131428887;
        @IdRes
        public static final int idRes2131428888 = 2131428888;
        /**
         * Literal block from 2131428837 through 2131428862, 26 values. It fills the range between
         * the 2131428836 and 2131428863 blocks.
         */
        @IdRes
        public static final int idRes2131428837 = 2131428837;
        @IdRes
        public static final int idRes2131428838 = 2131428838;
        @IdRes
        public static final int idRes2131428839 = 2131428839;
        @IdRes
        public static final int idRes2131428840 = 2131428840;
        @IdRes
        public static final int idRes2131428841 = 2131428841;
        @IdRes
        public static final int idRes2131428842 = 2131428842;
        @IdRes
        public static final int idRes2131428843 = 2131428843;
        @IdRes
        public static final int idRes2131428844 = 2131428844;
        @IdRes
        public static final int idRes2131428845 = 2131428845;
        @IdRes
        public static final int idRes2131428846 = 2131428846;
        @IdRes
        public static final int idRes2131428847 = 2131428847;
        @IdRes
        public static final int idRes2131428848 = 2131428848;
        @IdRes
        public static final int idRes2131428849 = 2131428849;
        @IdRes
        public static final int idRes2131428850 = 2131428850;
        @IdRes
        public static final int idRes2131428851 = 2131428851;
        @IdRes
        public static final int idRes2131428852 = 2131428852;
        @IdRes
        public static final int idRes2131428853 = 2131428853;
        @IdRes
        public static final int idRes2131428854 = 2131428854;
        @IdRes
        public static final int idRes2131428855 = 2131428855;
        @IdRes
        public static final int idRes2131428856 = 2131428856;
        @IdRes
        public static final int idRes2131428857 = 2131428857;
        @IdRes
        public static final int idRes2131428858 = 2131428858;
        @IdRes
        public static final int idRes2131428859 = 2131428859;
        @IdRes
        public static final int idRes2131428860 = 2131428860;
        @IdRes
        public static final int idRes2131428861 = 2131428861;
        @IdRes
        public static final int idRes2131428862 = 2131428862;
        /**
         * A lone literal well below the 2131428733–2131428940 span shared by the other literal
         * fields. Like them, its name repeats its value.
         */
        @IdRes
        public static final int idRes2131427358 = 2131427358;
        /**
         * Literal block from 2131428915 through 2131428940, 26 values. 2131428940 is the highest
         * literal in this class.
         */
        @IdRes
        public static final int idRes2131428915 = 2131428915;
        @IdRes
        public static final int idRes2131428916 = 2131428916;
        @IdRes
        public static final int idRes2131428917 = 2131428917;
        @IdRes
        public static final int idRes2131428918 = 2131428918;
        @IdRes
        public static final int idRes2131428919 = 2131428919;
        @IdRes
        public static final int idRes2131428920 = 2131428920;
        @IdRes
        public static final int idRes2131428921 = 2131428921;
        @IdRes
        public static final int idRes2131428922 = 2131428922;
        @IdRes
        public static final int idRes2131428923 = 2131428923;
        @IdRes
        public static final int idRes2131428924 = 2131428924;
        @IdRes
        public static final int idRes2131428925 = 2131428925;
        @IdRes
        public static final int idRes2131428926 = 2131428926;
        @IdRes
        public static final int idRes2131428927 = 2131428927;
        @IdRes
        public static final int idRes2131428928 = 2131428928;
        @IdRes
        public static final int idRes2131428929 = 2131428929;
        @IdRes
        public static final int idRes2131428930 = 2131428930;
        @IdRes
        public static final int idRes2131428931 = 2131428931;
        @IdRes
        public static final int idRes2131428932 = 2131428932;
        @IdRes
        public static final int idRes2131428933 = 2131428933;
        @IdRes
        public static final int idRes2131428934 = 2131428934;
        @IdRes
        public static final int idRes2131428935 = 2131428935;
        @IdRes
        public static final int idRes2131428936 = 2131428936;
        @IdRes
        public static final int idRes2131428937 = 2131428937;
        @IdRes
        public static final int idRes2131428938 = 2131428938;
        @IdRes
        public static final int idRes2131428939 = 2131428939;
        @IdRes
        public static final int idRes2131428940 = 2131428940;
        /**
         * Last literal block, from 2131428889 through 2131428908, 20 values. It sits below the
         * block above it in numeric order.
         */
        @IdRes
        public static final int idRes2131428889 = 2131428889;
        @IdRes
        public static final int idRes2131428890 = 2131428890;
        @IdRes
        public static final int idRes2131428891 = 2131428891;
        @IdRes
        public static final int idRes2131428892 = 2131428892;
        @IdRes
        public static final int idRes2131428893 = 2131428893;
        @IdRes
        public static final int idRes2131428894 = 2131428894;
        @IdRes
        public static final int idRes2131428895 = 2131428895;
        @IdRes
        public static final int idRes2131428896 = 2131428896;
        @IdRes
        public static final int idRes2131428897 = 2131428897;
        @IdRes
        public static final int idRes2131428898 = 2131428898;
        @IdRes
        public static final int idRes2131428899 = 2131428899;
        @IdRes
        public static final int idRes2131428900 = 2131428900;
        @IdRes
        public static final int idRes2131428901 = 2131428901;
        @IdRes
        public static final int idRes2131428902 = 2131428902;
        @IdRes
        public static final int idRes2131428903 = 2131428903;
        @IdRes
        public static final int idRes2131428904 = 2131428904;
        @IdRes
        public static final int idRes2131428905 = 2131428905;
        @IdRes
        public static final int idRes2131428906 = 2131428906;
        @IdRes
        public static final int idRes2131428907 = 2131428907;
        @IdRes
        public static final int idRes2131428908 = 2131428908;
    }
}
