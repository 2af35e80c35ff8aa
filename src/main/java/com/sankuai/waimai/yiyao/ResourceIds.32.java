package com.sankuai.waimai.yiyao;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Resource constants: one nested class holds layout ids, the other drawable resource ids.
 */
public final class ResourceIds {

	/**
	 * Every field here takes its value from R.layout rather than a literal, so an alias follows
	 * its layout whenever this class is rebuilt against a new R. Deleting or renaming the layout
	 * file breaks compilation here first.
	 */
	public static final class Layout2 {
		/**
		 * Most aliases are the camel-case form of the layout file they point at. Search by the
		 * snake-case name on the right when looking for usages of a layout.
		 */
		@IdRes
		public static final int abcActionMenuLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_layout;
	    /**
	     * The abc_ layouts live in the same R.layout table as the retail_im_ ones, so they are
	     * referenced the same way as the app's own layouts.
	     */
	    @IdRes
	    public static final int abcAlertDialogButtonBarMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_button_bar_material;
		@IdRes
		public static final int retailImCouponListLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_coupon_list_layout;
		@IdRes
		public static final int retailImCouponNumInputLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_coupon_num_input_layout;
		/**
		 * This alias ends in Layout, but the layout it points at is
		 * retail_im_dialog_add_quick_msg, with no _layout suffix. Match on the right-hand name
		 * when searching.
		 */
		@IdRes
		public static final int retailImDialogAddQuickMsgLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_dialog_add_quick_msg;
		@IdRes
		public static final int retailImFansGroupLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_fans_group_layout;
		@IdRes
		public static final int retailImFansGroupPanelLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_fans_group_panel_layout;
		@IdRes
		public static final int retailImFoodSelectItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_food_select_item_layout;
		@IdRes
		public static final int retailImFoodSelectLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_food_select_layout;
		@IdRes
		public static final int retailImFoodSelectTitleLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_food_select_title_layout;
		@IdRes
		public static final int retailImGroupBannerAdapterLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_group_banner_adapter_layout;
		@IdRes
		public static final int retailImGroupFilePreviewLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_group_file_preview_layout;
		@IdRes
		public static final int retailImGroupManageItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_group_manage_item_layout;
		@IdRes
		public static final int retailImGroupPanelLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_group_panel_layout;
		/**
		 * The alias name and the layout name both end in regular_message_guide, with no Layout
		 * suffix on either side.
		 */
		@IdRes
		public static final int retailImGroupRegularMessageGuide = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_group_regular_message_guide;
	}

	/**
	 * Unlike Layout2, these values are int literals and are not read from R. Each field keeps
	 * exactly the number written here, whatever ids the resource build assigns. Every field is a
	 * static final int set from a literal, so it is a compile-time constant and javac copies the
	 * number into each caller. After changing a value, recompile the callers too, or they keep the
	 * old number. No field depends on another, so reordering the declarations never changes a
	 * value.
	 */
	public static final class DrawableIds2 {
		/**
		 * Each field's name ends in the same digits as its value, and the shown fields all hold
		 * distinct values. Keep the name and the value in step when adding or editing an entry,
		 * because callers may pick a constant by the number in its name. This first field is
		 * spelled drawable and the rest drawableRes, so a search on one prefix misses the other.
		 */
		@DrawableRes
		public static final int drawable2131296263 = 2131296263;
		/**
		 * The fields after this one follow a repeating layout. A single value from the 2131296283
		 * to 2131296289 run comes first. Next comes a run of 26 consecutive values, and then the
		 * 26 values just below that run. For example, 2131297687 to 2131297712 is followed by
		 * 2131297661 to 2131297686. Declaration order is therefore not numeric order, so look up a
		 * value by name rather than by position.
		 */
		@DrawableRes
		public static final int drawableRes2131296283 = 2131296283;
		@DrawableRes
		public static final int drawableRes2131297687 = 2131297687;
		@DrawableRes
		public static final int drawableRes2131297688 = 2131297688;
		@DrawableRes
		public static final int drawableRes2131297689 = 2131297689;
		@DrawableRes
		public static final int drawableRes2131297690 = 2131297690;
		@DrawableRes
		public static final int drawableRes2131297691 = 2131297691;
		@DrawableRes
		public static final int drawableRes2131297692 = 2131297692;
		@DrawableRes
		public static final int drawableRes2131297693 = 2131297693;
		@DrawableRes
		public static final int drawableRes2131297694 = 2131297694;
		@DrawableRes
		public static final int drawableRes2131297695 = 2131297695;
		@DrawableRes
		public static final int drawableRes2131297696 = 2131297696;
		@DrawableRes
		public static final int drawableRes2131297697 = 2131297697;
		@DrawableRes
		public static final int drawableRes2131297698 = 2131297698;
		@DrawableRes
		public static final int drawableRes2131297699 = 2131297699;
		@DrawableRes
		public static final int drawableRes2131297700 = 2131297700;
		@DrawableRes
		public static final int drawableRes2131297701 = 2131297701;
		@DrawableRes
		public static final int drawableRes2131297702 = 2131297702;
		@DrawableRes
		public static final int drawableRes2131297703 = 2131297703;
		@DrawableRes
		public static final int drawableRes2131297704 = 2131297704;
		@DrawableRes
		public static final int drawableRes2131297705 = 2131297705;
		@DrawableRes
		public static final int drawableRes2131297706 = 2131297706;
		@DrawableRes
		public static final int drawableRes2131297707 = 2131297707;
		@DrawableRes
		public static final int drawableRes2131297708 = 2131297708;
		@DrawableRes
		public static final int drawableRes2131297709 = 2131297709;
		@DrawableRes
		public static final int drawableRes2131297710 = 2131297710;
		@DrawableRes
		public static final int drawableRes2131297711 = 2131297711;
		@DrawableRes
		public static final int drawableRes2131297712 = 2131297712;
		/**
		 * This run, 2131297661 to 2131297686, is the 26 values just below the block above it.
		 * 2131297687 minus 26 gives 2131297661.
		 */
		@DrawableRes
		public static final int drawableRes2131297661 = 2131297661;
		@DrawableRes
		public static final int drawableRes2131297662 = 2131297662;
		@DrawableRes
		public static final int drawableRes2131297663 = 2131297663;
		@DrawableRes
		public static final int drawableRes2131297664 = 2131297664;
		@DrawableRes
		public static final int drawableRes2131297665 = 2131297665;
		@DrawableRes
		public static final int drawableRes2131297666 = 2131297666;
		@DrawableRes
		public static final int drawableRes2131297667 = 2131297667;
		@DrawableRes
		public static final int drawableRes2131297668 = 2131297668;
		@DrawableRes
		public static final int drawableRes2131297669 = 2131297669;
		@DrawableRes
		public static final int drawableRes2131297670 = 2131297670;
		@DrawableRes
		public static final int drawableRes2131297671 = 2131297671;
		@DrawableRes
		public static final int drawableRes2131297672 = 2131297672;
		@DrawableRes
		public static final int drawableRes2131297673 = 2131297673;
		@DrawableRes
		public static final int drawableRes2131297674 = 2131297674;
		@DrawableRes
		public static final int drawableRes2131297675 = 2131297675;
		@DrawableRes
		public static final int drawableRes2131297676 = 2131297676;
		@DrawableRes
		public static final int drawableRes2131297677 = 2131297677;
		@DrawableRes
		public static final int drawableRes2131297678 = 2131297678;
		@DrawableRes
		public static final int drawableRes2131297679 = 2131297679;
		@DrawableRes
		public static final int drawableRes2131297680 = 2131297680;
		@DrawableRes
		public static final int drawableRes2131297681 = 2131297681;
		@DrawableRes
		public static final int drawableRes2131297682 = 2131297682;
		@DrawableRes
		public static final int drawableRes2131297683 = 2131297683;
		@DrawableRes
		public static final int drawableRes2131297684 = 2131297684;
		@DrawableRes
		public static final int drawableRes2131297685 = 2131297685;
		@DrawableRes
		public static final int drawableRes2131297686 = 2131297686;
		/**
		 * Second single value, one above 2131296283. The singles run from 2131296283 to 2131296289
		 * in declaration order, one at the head of each group.
		 */
		@DrawableRes
		public static final int drawableRes2131296284 = 2131296284;
		/**
		 * Upper block of this group: 2131297739 to 2131297764, which is 26 values starting 52
		 * above the previous group's upper block (2131297687 + 52 = 2131297739).
		 */
		@DrawableRes
		public static final int drawableRes2131297739 = 2131297739;
		@DrawableRes
		public static final int drawableRes2131297740 = 2131297740;
		@DrawableRes
		public static final int drawableRes2131297741 = 2131297741;
		@DrawableRes
		public static final int drawableRes2131297742 = 2131297742;
		@DrawableRes
		public static final int drawableRes2131297743 = 2131297743;
		@DrawableRes
		public static final int drawableRes2131297744 = 2131297744;
		@DrawableRes
		public static final int drawableRes2131297745 = 2131297745;
		@DrawableRes
		public static final int drawableRes2131297746 = 2131297746;
		@DrawableRes
		public static final int drawableRes2131297747 = 2131297747;
		@DrawableRes
		public static final int drawableRes2131297748 = 2131297748;
		@DrawableRes
		public static final int drawableRes2131297749 = 2131297749;
		@DrawableRes
		public static final int drawableRes2131297750 = 2131297750;
		@DrawableRes
		public static final int drawableRes2131297751 = 2131297751;
		@DrawableRes
		public static final int drawableRes2131297752 = 2131297752;
		@DrawableRes
		public static final int drawableRes2131297753 = 2131297753;
		@DrawableRes
		public static final int drawableRes2131297754 = 2131297754;
		@DrawableRes
		public static final int drawableRes2131297755 = 2131297755;
		@DrawableRes
		public static final int drawableRes2131297756 = 2131297756;
		@DrawableRes
		public static final int drawableRes2131297757 = 2131297757;
		@DrawableRes
		public static final int drawableRes2131297758 = 2131297758;
		@DrawableRes
		public static final int drawableRes2131297759 = 2131297759;
		@DrawableRes
		public static final int drawableRes2131297760 = 2131297760;
		@DrawableRes
		public static final int drawableRes2131297761 = 2131297761;
		@DrawableRes
		public static final int drawableRes2131297762 = 2131297762;
		@DrawableRes
		public static final int drawableRes2131297763 = 2131297763;
		@DrawableRes
		public static final int drawableRes2131297764 = 2131297764;
		/**
		 * Lower block of this group, 2131297713 to 2131297738. It fills the gap between the two
		 * blocks of the previous group's pattern, so the upper and lower blocks together cover
		 * every value from 2131297661 to 2131297764.
		 */
		@DrawableRes
		public static final int drawableRes2131297713 = 2131297713;
		@DrawableRes
		public static final int drawableRes2131297714 = 2131297714;
		@DrawableRes
		public static final int drawableRes2131297715 = 2131297715;
		@DrawableRes
		public static final int drawableRes2131297716 = 2131297716;
		@DrawableRes
		public static final int drawableRes2131297717 = 2131297717;
		@DrawableRes
		public static final int drawableRes2131297718 = 2131297718;
		@DrawableRes
		public static final int drawableRes2131297719 = 2131297719;
		@DrawableRes
		public static final int drawableRes2131297720 = 2131297720;
		@DrawableRes
		public static final int drawableRes2131297721 = 2131297721;
		@DrawableRes
		public static final int drawableRes2131297722 = 2131297722;
		@DrawableRes
		public static final int drawableRes2131297723 = 2131297723;
		@DrawableRes
		public static final int drawableRes2131297724 = 2131297724;
		@DrawableRes
		public static final int drawableRes2131297725 = 2131297725;
		@DrawableRes
		public static final int drawableRes2131297726 = 2131297726;
		@DrawableRes
		public static final int drawableRes2131297727 = 2131297727;
		@DrawableRes
		public static final int drawableRes2131297728 = 2131297728;
		@DrawableRes
		public static final int drawableRes2131297729 = 2131297729;
		@DrawableRes
		public static final int drawableRes2131297730 = 2131297730;
		@DrawableRes
		public static final int drawableRes2131297731 = 2131297731;
		@DrawableRes
		public static final int drawableRes2131297732 = 2131297732;
		@DrawableRes
		public static final int drawableRes2131297733 = 2131297733;
		@DrawableRes
		public static final int drawableRes2131297734 = 2131297734;
		@DrawableRes
		public static final int drawableRes2131297735 = 2131297735;
		@DrawableRes
		public static final int drawableRes2131297736 = 2131297736;
		@DrawableRes
		public static final int drawableRes2131297737 = 2131297737;
		@DrawableRes
		public static final int drawableRes2131297738 = 2131297738;
		/**
		 * Third single value, 2131296285. Each group's upper block again starts 52 higher, here at
		 * 2131297791.
		 */
		@DrawableRes
		public static final int drawableRes2131296285 = 2131296285;
		@DrawableRes
		public static final int drawableRes2131297791 = 2131297791;
		@DrawableRes
		public static final int drawableRes2131297792 = 2131297792;
		@DrawableRes
		public static final int drawableRes2131297793 = 2131297793;
		@DrawableRes
		public static final int drawableRes2131297794 = 2131297794;
		@DrawableRes
		public static final int drawableRes2131297795 = 2131297795;
		@DrawableRes
		public static final int drawableRes2131297796 = 2131297796;
		@DrawableRes
		public static final int drawableRes2131297797 = 2131297797;
		@DrawableRes
		public static final int drawableRes2131297798 = 2131297798;
		@DrawableRes
		public static final int drawableRes2131297799 = 2131297799;
		@DrawableRes
		public static final int drawableRes2131297800 = 2131297800;
		@DrawableRes
		public static final int drawableRes2131297801 = 2131297801;
		@DrawableRes
		public static final int drawableRes2131297802 = 2131297802;
		@DrawableRes
		public static final int drawableRes2131297803 = 2131297803;
		@DrawableRes
		public static final int drawableRes2131297804 = 2131297804;
		@DrawableRes
		public static final int drawableRes2131297805 = 2131297805;
		@DrawableRes
		public static final int drawableRes2131297806 = 2131297806;
		@DrawableRes
		public static final int drawableRes2131297807 = 2131297807;
		@DrawableRes
		public static final int drawableRes2131297808 = 2131297808;
		@DrawableRes
		public static final int drawableRes2131297809 = 2131297809;
		@DrawableRes
		public static final int drawableRes2131297810 = 2131297810;
		@DrawableRes
		public static final int drawableRes2131297811 = 2131297811;
		@DrawableRes
		public static final int drawableRes2131297812 = 2131297812;
		@DrawableRes
		public static final int drawableRes2131297813 = 2131297813;
		@DrawableRes
		public static final int drawableRes2131297814 = 2131297814;
		@DrawableRes
		public static final int drawableRes2131297815 = 2131297815;
		@DrawableRes
		public static final int drawableRes2131297816 = 2131297816;
		/**
		 * Lower block 2131297765 to 2131297790, the 26 values right below 2131297791.
		 */
		@DrawableRes
		public static final int drawableRes2131297765 = 2131297765;
		@DrawableRes
		public static final int drawableRes2131297766 = 2131297766;
		@DrawableRes
		public static final int drawableRes2131297767 = 2131297767;
		@DrawableRes
		public static final int drawableRes2131297768 = 2131297768;
		@DrawableRes
		public static final int drawableRes2131297769 = 2131297769;
		@DrawableRes
		public static final int drawableRes2131297770 = 2131297770;
		@DrawableRes
		public static final int drawableRes2131297771 = 2131297771;
		@DrawableRes
		public static final int drawableRes2131297772 = 2131297772;
		@DrawableRes
		public static final int drawableRes2131297773 = 2131297773;
		@DrawableRes
		public static final int drawableRes2131297774 = 2131297774;
		@DrawableRes
		public static final int drawableRes2131297775 = 2131297775;
		@DrawableRes
		public static final int drawableRes2131297776 = 2131297776;
		@DrawableRes
		public static final int drawableRes2131297777 = 2131297777;
		@DrawableRes
		public static final int drawableRes2131297778 = 2131297778;
		@DrawableRes
		public static final int drawableRes2131297779 = 2131297779;
		@DrawableRes
		public static final int drawableRes2131297780 = 2131297780;
		@DrawableRes
		public static final int drawableRes2131297781 = 2131297781;
		@DrawableRes
		public static final int drawableRes2131297782 = 2131297782;
		@DrawableRes
		public static final int drawableRes2131297783 = 2131297783;
		@DrawableRes
		public static final int drawableRes2131297784 = 2131297784;
		@DrawableRes
		public static final int drawableRes2131297785 = 2131297785;
		@DrawableRes
		public static final int drawableRes2131297786 = 2131297786;
		@DrawableRes
		public static final int drawableRes2131297787 = 2131297787;
		@DrawableRes
		public static final int drawableRes2131297788 = 2131297788;
		@DrawableRes
		public static final int drawableRes2131297789 = 2131297789;
		@DrawableRes
		public static final int drawableRes2131297790 = 2131297790;
		/**
		 * Fourth single value, 2131296286. The upper block that follows runs 2131297843 to
		 * 2131297868.
		 */
		@DrawableRes
		public static final int drawableRes2131296286 = 2131296286;
		@DrawableRes
		public static final int drawableRes2131297843 = 2131297843;
		@DrawableRes
		public static final int drawableRes2131297844 = 2131297844;
		@DrawableRes
		public static final int drawableRes2131297845 = 2131297845;
		@DrawableRes
		public static final int drawableRes2131297846 = 2131297846;
		@DrawableRes
		public static final int drawableRes2131297847 = 2131297847;
		@DrawableRes
		public static final int drawableRes2131297848 = 2131297848;
		@DrawableRes
		public static final int drawableRes2131297849 = 2131297849;
		@DrawableRes
		public static final int drawableRes2131297850 = 2131297850;
		@DrawableRes
		public static final int drawableRes2131297851 = 2131297851;
		@DrawableRes
		public static final int drawableRes2131297852 = 2131297852;
		@DrawableRes
		public static final int drawableRes2131297853 = 2131297853;
		@DrawableRes
		public static final int drawableRes2131297854 = 2131297854;
		@DrawableRes
		public static final int drawableRes2131297855 = 2131297855;
		@DrawableRes
		public static final int drawableRes2131297856 = 2131297856;
		@DrawableRes
		public static final int drawableRes2131297857 = 2131297857;
		@DrawableRes
		public static final int drawableRes2131297858 = 2131297858;
		@DrawableRes
		public static final int drawableRes2131297859 = 2131297859;
		@DrawableRes
		public static final int drawableRes2131297860 = 2131297860;
		@DrawableRes
		public static final int drawableRes2131297861 = 2131297861;
		@DrawableRes
		public static final int drawableRes2131297862 = 2131297862;
		@DrawableRes
		public static final int drawableRes2131297863 = 2131297863;
		@DrawableRes
		public static final int drawableRes2131297864 = 2131297864;
		@DrawableRes
		public static final int drawableRes2131297865 = 2131297865;
		@DrawableRes
		public static final int drawableRes2131297866 = 2131297866;
		@DrawableRes
		public static final int drawableRes2131297867 = 2131297867;
		@DrawableRes
		public static final int drawableRes2131297868 = 2131297868;
		/**
		 * Lower block 2131297817 to 2131297842, directly below 2131297843.
		 */
		@DrawableRes
		public static final int drawableRes2131297817 = 2131297817;
		@DrawableRes
		public static final int drawableRes2131297818 = 2131297818;
		@DrawableRes
		public static final int drawableRes2131297819 = 2131297819;
		@DrawableRes
		public static final int drawableRes2131297820 = 2131297820;
		@DrawableRes
		public static final int drawableRes2131297821 = 2131297821;
		@DrawableRes
		public static final int drawableRes2131297822 = 2131297822;
		@DrawableRes
		public static final int drawableRes2131297823 = 2131297823;
		@DrawableRes
		public static final int drawableRes2131297824 = 2131297824;
		@DrawableRes
		public static final int drawableRes2131297825 = 2131297825;
		@DrawableRes
		public static final int drawableRes2131297826 = 2131297826;
		@DrawableRes
		public static final int drawableRes2131297827 = 2131297827;
		@DrawableRes
		public static final int drawableRes2131297828 = 2131297828;
		@DrawableRes
		public static final int drawableRes2131297829 = 2131297829;
		@DrawableRes
		public static final int drawableRes2131297830 = 2131297830;
		@DrawableRes
		public static final int drawableRes2131297831 = 2131297831;
		@DrawableRes
		public static final int drawableRes2131297832 = 2131297832;
		@DrawableRes
		public static final int drawableRes2131297833 = 2131297833;
		@DrawableRes
		public static final int drawableRes2131297834 = 2131297834;
		@DrawableRes
		public static final int drawableRes2131297835 = 2131297835;
		@DrawableRes
		public static final int drawableRes2131297836 = 2131297836;
		@DrawableRes
		public static final int drawableRes2131297837 = 2131297837;
		@DrawableRes
		public static final int drawableRes2131297838 = 2131297838;
		@DrawableRes
		public static final int drawableRes2131297839 = 2131297839;
		@DrawableRes
		public static final int drawableRes2131297840 = 2131297840;
		@DrawableRes
		public static final int drawableRes2131297841 = 2131297841;
		@DrawableRes
		public static final int drawableRes2131297842 = 2131297842;
		/**
		 * Fifth single value, 2131296287. The upper block that follows runs 2131297895 to
		 * 2131297920.
		 */
		@DrawableRes
		public static final int drawableRes2131296287 = 2131296287;
		@DrawableRes
		public static final int drawableRes2131297895 = 2131297895;
		@DrawableRes
		public static final int drawableRes2131297896 = 2131297896;
		@DrawableRes
		public static final int drawableRes2131297897 = 2131297897;
		@DrawableRes
		public static final int drawableRes2131297898 = 2131297898;
		@DrawableRes
		public static final int drawableRes2131297899 = 2131297899;
		@DrawableRes
		public static final int drawableRes2131297900 = 2131297900;
		@DrawableRes
		public static final int drawableRes2131297901 = 2131297901;
		@DrawableRes
		public static final int drawableRes2131297902 = 2131297902;
		@DrawableRes
		public static final int drawableRes2131297903 = 2131297903;
		@DrawableRes
		public static final int drawableRes2131297904 = 2131297904;
		@DrawableRes
		public static final int drawableRes2131297905 = 2131297905;
		@DrawableRes
		public static final int drawableRes2131297906 = 2131297906;
		@DrawableRes
		public static final int drawableRes2131297907 = 2131297907;
		@DrawableRes
		public static final int drawableRes2131297908 = 2131297908;
		@DrawableRes
		public static final int drawableRes2131297909 = 2131297909;
		@DrawableRes
		public static final int drawableRes2131297910 = 2131297910;
		@DrawableRes
		public static final int drawableRes2131297911 = 2131297911;
		@DrawableRes
		public static final int drawableRes2131297912 = 2131297912;
		@DrawableRes
		public static final int drawableRes2131297913 = 2131297913;
		@DrawableRes
		public static final int drawableRes2131297914 = 2131297914;
		@DrawableRes
		public static final int drawableRes2131297915 = 2131297915;
		@DrawableRes
		public static final int drawableRes2131297916 = 2131297916;
		@DrawableRes
		public static final int drawableRes2131297917 = 2131297917;
		@DrawableRes
		public static final int drawableRes2131297918 = 2131297918;
		@DrawableRes
		public static final int drawableRes2131297919 = 2131297919;
		@DrawableRes
		public static final int drawableRes2131297920 = 2131297920;
		/**
		 * Lower block 2131297869 to 2131297894, directly below 2131297895.
		 */
		@DrawableRes
		public static final int drawableRes2131297869 = 2131297869;
		@DrawableRes
		public static final int drawableRes2131297870 = 2131297870;
		@DrawableRes
		public static final int drawableRes2131297871 = 2131297871;
		@DrawableRes
		public static final int drawableRes2131297872 = 2131297872;
		@DrawableRes
		public static final int drawableRes2131297873 = 2131297873;
		@DrawableRes
		public static final int drawableRes2131297874 = 2131297874;
		@DrawableRes
		public static final int drawableRes2131297875 = 2131297875;
		@DrawableRes
		public static final int drawableRes2131297876 = 2131297876;
		@DrawableRes
		public static final int drawableRes2131297877 = 2131297877;
		@DrawableRes
		public static final int drawableRes2131297878 = 2131297878;
		@DrawableRes
		public static final int drawableRes2131297879 = 2131297879;
		@DrawableRes
		public static final int drawableRes2131297880 = 2131297880;
		@DrawableRes
		public static final int drawableRes2131297881 = 2131297881;
		@DrawableRes
		public static final int drawableRes2131297882 = 2131297882;
		@DrawableRes
		public static final int drawableRes2131297883 = 2131297883;
		@DrawableRes
		public static final int drawableRes2131297884 = 2131297884;
		@DrawableRes
		public static final int drawableRes2131297885 = 2131297885;
		@DrawableRes
		public static final int drawableRes2131297886 = 2131297886;
		@DrawableRes
		public static final int drawableRes2131297887 = 2131297887;
		@DrawableRes
		public static final int drawableRes2131297888 = 2131297888;
		@DrawableRes
		public static final int drawableRes2131297889 = 2131297889;
		@DrawableRes
		public static final int drawableRes2131297890 = 2131297890;
		@DrawableRes
		public static final int drawableRes2131297891 = 2131297891;
		@DrawableRes
		public static final int drawableRes2131297892 = 2131297892;
		@DrawableRes
		public static final int drawableRes2131297893 = 2131297893;
		@DrawableRes
		public static final int drawableRes2131297894 = 2131297894;
		/**
		 * Sixth single value, 2131296288. The upper block that follows runs 2131297947 to
		 * 2131297972.
		 */
		@DrawableRes
		public static final int drawableRes2131296288 = 2131296288;
		@DrawableRes
		public static final int drawableRes2131297947 = 2131297947;
		@DrawableRes
		public static final int drawableRes2131297948 = 2131297948;
		@DrawableRes
		public static final int drawableRes2131297949 = 2131297949;
		@DrawableRes
		public static final int drawableRes2131297950 = 2131297950;
		@DrawableRes
		public static final int drawableRes2131297951 = 2131297951;
		@DrawableRes
		public static final int drawableRes2131297952 = 2131297952;
		@DrawableRes
		public static final int drawableRes2131297953 = 2131297953;
		@DrawableRes
		public static final int drawableRes2131297954 = 2131297954;
		@DrawableRes
		public static final int drawableRes2131297955 = 2131297955;
		@DrawableRes
		public static final int drawableRes2131297956 = 2131297956;
		@DrawableRes
		public static final int drawableRes2131297957 = 2131297957;
		@DrawableRes
		public static final int drawableRes2131297958 = 2131297958;
		@DrawableRes
		public static final int drawableRes2131297959 = 2131297959;
		@DrawableRes
		public static final int drawableRes2131297960 = 2131297960;
		@DrawableRes
		public static final int drawableRes2131297961 = 2131297961;
		@DrawableRes
		public static final int drawableRes2131297962 = 2131297962;
		@DrawableRes
		public static final int drawableRes2131297963 = 2131297963;
		@DrawableRes
		public static final int drawableRes2131297964 = 2131297964;
		@DrawableRes
		public static final int drawableRes2131297965 = 2131297965;
		@DrawableRes
		public static final int drawableRes2131297966 = 2131297966;
		@DrawableRes
		public static final int drawableRes2131297967 = 2131297967;
		@DrawableRes
		public static final int drawableRes2131297968 = 2131297968;
		@DrawableRes
		public static final int drawableRes2131297969 = 2131297969;
		@DrawableRes
		public static final int drawableRes2131297970 = 2131297970;
		@DrawableRes
		public static final int drawableRes2131297971 = 2131297971;
		@DrawableRes
		public static final int drawableRes2131297972 = 2131297972;
		/**
		 * Lower block 2131297921 to 2131297946, directly below 2131297947.
		 */
		@DrawableRes
		public static final int drawableRes2131297921 = 2131297921;
		@DrawableRes
		public static final int drawableRes2131297922 = 2131297922;
		@DrawableRes
		public static final int drawableRes2131297923 = 2131297923;
		@DrawableRes
		public static final int drawableRes2131297924 = 2131297924;
		@DrawableRes
		public static final int drawableRes2131297925 = 2131297925;
		@DrawableRes
		public static final int drawableRes2131297926 = 2131297926;
		@DrawableRes
		public static final int drawableRes2131297927 = 2131297927;
		@DrawableRes
		public static final int drawableRes2131297928 = 2131297928;
		@DrawableRes
		public static final int drawableRes2131297929 = 2131297929;
		@DrawableRes
		public static final int drawableRes2131297930 = 2131297930;
		@DrawableRes
		public static final int drawableRes2131297931 = 2131297931;
		@DrawableRes
		public static final int drawableRes2131297932 = 2131297932;
		@DrawableRes
		public static final int drawableRes2131297933 = 2131297933;
		@DrawableRes
		public static final int drawableRes2131297934 = 2131297934;
		@DrawableRes
		public static final int drawableRes2131297935 = 2131297935;
		@DrawableRes
		public static final int drawableRes2131297936 = 2131297936;
		@DrawableRes
		public static final int drawableRes2131297937 = 2131297937;
		@DrawableRes
		public static final int drawableRes2131297938 = 2131297938;
		@DrawableRes
		public static final int drawableRes2131297939 = 2131297939;
		@DrawableRes
		public static final int drawableRes2131297940 = 2131297940;
		@DrawableRes
		public static final int drawableRes2131297941 = 2131297941;
		@DrawableRes
		public static final int drawableRes2131297942 = 2131297942;
		@DrawableRes
		public static final int drawableRes2131297943 = 2131297943;
		@DrawableRes
		public static final int drawableRes2131297944 = 2131297944;
		@DrawableRes
		public static final int drawableRes2131297945 = 2131297945;
		@DrawableRes
		public static final int drawableRes2131297946 = 2131297946;
		/**
		 * Seventh single value, 2131296289, the last of the run that began at 2131296283. Only one
		 * block of 26 follows it, so this group has no lower block.
		 */
		@DrawableRes
		public static final int drawableRes2131296289 = 2131296289;
		/**
		 * Upper block 2131297999 to 2131298024, which is 26 values. The count crosses from
		 * 2131297999 to 2131298000, so sorting these names as text puts 2131298000 before
		 * 2131297999.
		 */
		@DrawableRes
		public static final int drawableRes2131297999 = 2131297999;
		@DrawableRes
		public static final int drawableRes2131298000 = 2131298000;
		@DrawableRes
		public static final int drawableRes2131298001 = 2131298001;
		@DrawableRes
		public static final int drawableRes2131298002 = 2131298002;
		@DrawableRes
		public static final int drawableRes2131298003 = 2131298003;
		@DrawableRes
		public static final int drawableRes2131298004 = 2131298004;
		@DrawableRes
		public static final int drawableRes2131298005 = 2131298005;
		@DrawableRes
		public static final int drawableRes2131298006 = 2131298006;
		@DrawableRes
		public static final int drawableRes2131298007 = 2131298007;
		@DrawableRes
		public static final int drawableRes2131298008 = 2131298008;
		@DrawableRes
		public static final int drawableRes2131298009 = 2131298009;
		@DrawableRes
		public static final int drawableRes2131298010 = 2131298010;
		@DrawableRes
		public static final int drawableRes2131298011 = 2131298011;
		@DrawableRes
		public static final int drawableRes2131298012 = 2131298012;
		@DrawableRes
		public static final int drawableRes2131298013 = 2131298013;
		@DrawableRes
		public static final int drawableRes2131298014 = 2131298014;
		@DrawableRes
		public static final int drawableRes2131298015 = 2131298015;
		@DrawableRes
		public static final int drawableRes2131298016 = 2131298016;
		@DrawableRes
		public static final int drawableRes2131298017 = 2131298017;
		@DrawableRes
		public static final int drawableRes2131298018 = 2131298018;
		@DrawableRes
		public static final int drawableRes2131298019 = 2131298019;
		@DrawableRes
		public static final int drawableRes2131298020 = 2131298020;
		@DrawableRes
		public static final int drawableRes2131298021 = 2131298021;
		@DrawableRes
		public static final int drawableRes2131298022 = 2131298022;
		@DrawableRes
		public static final int drawableRes2131298023 = 2131298023;
		@DrawableRes
		public static final int drawableRes2131298024 = 2131298024;
	}
}
