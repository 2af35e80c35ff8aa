package com.sankuai.wme.wmproduct;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Each constant here is a public static final int. Those set from a literal are compile-time
 * constants, so javac copies the number into every class that reads them. A class compiled against
 * an old value keeps that value until it is recompiled. Constants set from R fields get the same
 * treatment only if those R fields are themselves constants.
 */
public final class ResourceIds {

    /**
     * Entries come in two kinds. Some are named and read from R.mipmap, so they follow the
     * generated R on each build. Others hold fixed literals, which stay at the written number
     * whatever R assigns.
     */
    public static final class ImageResources {
        /**
         * This value is whatever the generated R holds for btn_exit_normal. Renaming or removing
         * that mipmap breaks compilation here, not at run time.
         */
        @LayoutRes
        public static final int btnExitNormal = R.mipmap.btn_exit_normal;

        @LayoutRes
        public static final int defaultAvatar = R.mipmap.default_avatar;

        @LayoutRes
        public static final int exitDoodle = R.mipmap.exit_doodle;

        // Raw resource ids, named after their values
        @LayoutRes
        public static final int layoutRes2131624639 = 2131624639;

        @LayoutRes
        public static final int layoutRes2131624640 = 2131624640;

        @LayoutRes
        public static final int layoutRes2131624641 = 2131624641;

        @LayoutRes
        public static final int layoutRes2131624642 = 2131624642;

        @LayoutRes
        public static final int layoutRes2131624643 = 2131624643;

        @LayoutRes
        public static final int layoutRes2131624644 = 2131624644;

        @LayoutRes
        public static final int layoutRes2131624645 = 2131624645;

        @LayoutRes
        public static final int layoutRes2131624646 = 2131624646;

        @LayoutRes
        public static final int layoutRes2131624647 = 2131624647;

        @LayoutRes
        public static final int layoutRes2131624648 = 2131624648;

        @LayoutRes
        public static final int layoutRes2131624649 = 2131624649;

        @LayoutRes
        public static final int layoutRes2131624650 = 2131624650;

        @LayoutRes
        public static final int layoutRes2131624651 = 2131624651;

        @LayoutRes
        public static final int layoutRes2131624652 = 2131624652;

        @LayoutRes
        public static final int layoutRes2131624653 = 2131624653;

        @LayoutRes
        public static final int layoutRes2131624654 = 2131624654;

        @LayoutRes
        public static final int layoutRes2131624655 = 2131624655;

        @LayoutRes
        public static final int layoutRes2131624656 = 2131624656;

        @LayoutRes
        public static final int layoutRes2131624657 = 2131624657;

        @LayoutRes
        public static final int layoutRes2131624658 = 2131624658;

        @LayoutRes
        public static final int layoutRes2131624659 = 2131624659;

        @LayoutRes
        public static final int layoutRes2131624660 = 2131624660;

        @LayoutRes
        public static final int layoutRes2131624661 = 2131624661;

        /**
         * The literals are not declared in numeric order. The run above covers 2131624639 through
         * 2131624661 (23 values), and this run covers 2131624613 through 2131624638 (26 values).
         * Together they make 49 consecutive values, and no field depends on its position in the
         * list.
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
        public static final int layoutRes2131624622 = 2131624622;

        @LayoutRes
        public static final int layoutRes2131624623 = 2131624623;

        @LayoutRes
        public static final int layoutRes2131624624 = 2131624624;

        @LayoutRes
        public static final int layoutRes2131624625 = 2131624625;

        @LayoutRes
        public static final int layoutRes2131624626 = 2131624626;

        @LayoutRes
        public static final int layoutRes2131624627 = 2131624627;

        @LayoutRes
        public static final int layoutRes2131624628 = 2131624628;

        @LayoutRes
        public static final int layoutRes2131624629 = 2131624629;

        @LayoutRes
        public static final int layoutRes2131624630 = 2131624630;

        @LayoutRes
        public static final int layoutRes2131624631 = 2131624631;

        @LayoutRes
        public static final int layoutRes2131624632 = 2131624632;

        @LayoutRes
        public static final int layoutRes2131624633 = 2131624633;

        @LayoutRes
        public static final int layoutRes2131624634 = 2131624634;

        @LayoutRes
        public static final int layoutRes2131624635 = 2131624635;

        @LayoutRes
        public static final int layoutRes2131624636 = 2131624636;

        @LayoutRes
        public static final int layoutRes2131624637 = 2131624637;

        @LayoutRes
        public static final int layoutRes2131624638 = 2131624638;

        /**
         * From here to the end of the class, entries read R.mipmap again instead of holding
         * literals.
         */
        @LayoutRes
        public static final int exitPress = R.mipmap.exit_press;

        @LayoutRes
        public static final int floatLogo = R.mipmap.float_logo;

        @LayoutRes
        public static final int goOnIcon = R.mipmap.go_on_icon;

        @LayoutRes
        public static final int hand = R.mipmap.hand;

        @LayoutRes
        public static final int handScreenClose = R.mipmap.hand_screen_close;

        @LayoutRes
        public static final int home = R.mipmap.home;

        @LayoutRes
        public static final int homePressT1 = R.mipmap.home_press_t1;

        @LayoutRes
        public static final int icAccept = R.mipmap.ic_accept;

        @LayoutRes
        public static final int icAnnotation = R.mipmap.ic_annotation;

        @LayoutRes
        public static final int icBlackTriangle = R.mipmap.ic_black_triangle;

        @LayoutRes
        public static final int icCall = R.mipmap.ic_call;

        @LayoutRes
        public static final int icCloseIcon = R.mipmap.ic_close_icon;

        @LayoutRes
        public static final int icDialogSwitch = R.mipmap.ic_dialog_switch;
    }

    /**
     * Three entries here read R.integer by name. All the others are fixed literals, and nothing
     * ties those literals to the generated R. If resource ids are regenerated, only the R-based
     * entries change with them.
     */
    public static final class ViewIds {
        /**
         * config_tooltipAnimTime uses com.sankuai.meituan.meituanwaimaibusiness.R.integer.config_tooltipAnimTime
         */
        @IdRes
        public static final int configTooltipAnimTime = R.integer.config_tooltipAnimTime;

        /**
         * status_bar_notification_info_maxnum uses com.sankuai.meituan.meituanwaimaibusiness.R.integer.status_bar_notification_info_maxnum
         */
        @IdRes
        public static final int statusBarNotificationInfoMaxnum = R.integer.status_bar_notification_info_maxnum;

        /**
         * The field name embeds its value, so resource2131428759 holds 2131428759. Two fields with
         * the same value would need the same name, which Java rejects. That keeps the literals
         * unique, as long as each name is changed together with its value.
         */
        @IdRes
        public static final int resource2131428759 = 2131428759;

        @IdRes
        public static final int resource2131428760 = 2131428760;

        @IdRes
        public static final int resource2131428761 = 2131428761;

        @IdRes
        public static final int resource2131428762 = 2131428762;

        @IdRes
        public static final int resource2131428763 = 2131428763;

        @IdRes
        public static final int resource2131428764 = 2131428764;

        @IdRes
        public static final int resource2131428765 = 2131428765;

        @IdRes
        public static final int resource2131428766 = 2131428766;

        @IdRes
        public static final int resource2131428767 = 2131428767;

        @IdRes
        public static final int resource2131428768 = 2131428768;

        @IdRes
        public static final int resource2131428769 = 2131428769;

        @IdRes
        public static final int resource2131428770 = 2131428770;

        @IdRes
        public static final int resource2131428771 = 2131428771;

        @IdRes
        public static final int resource2131428772 = 2131428772;

        @IdRes
        public static final int resource2131428773 = 2131428773;

        @IdRes
        public static final int resource2131428774 = 2131428774;

        @IdRes
        public static final int resource2131428775 = 2131428775;

        @IdRes
        public static final int resource2131428776 = 2131428776;

        @IdRes
        public static final int resource2131428777 = 2131428777;

        @IdRes
        public static final int resource2131428778 = 2131428778;

        @IdRes
        public static final int resource2131428779 = 2131428779;

        @IdRes
        public static final int resource2131428780 = 2131428780;

        @IdRes
        public static final int resource2131428781 = 2131428781;

        @IdRes
        public static final int resource2131428782 = 2131428782;

        @IdRes
        public static final int resource2131428783 = 2131428783;

        @IdRes
        public static final int resource2131428784 = 2131428784;

        /**
         * This run (2131428733 through 2131428758, 26 values) sits just below the previous run
         * (2131428759 through 2131428784, also 26). Declaration order alternates between a higher
         * block and the block just below it.
         */
        @IdRes
        public static final int resource2131428733 = 2131428733;

        @IdRes
        public static final int resource2131428734 = 2131428734;

        @IdRes
        public static final int resource2131428735 = 2131428735;

        @IdRes
        public static final int resource2131428736 = 2131428736;

        @IdRes
        public static final int resource2131428737 = 2131428737;

        @IdRes
        public static final int resource2131428738 = 2131428738;

        @IdRes
        public static final int resource2131428739 = 2131428739;

        @IdRes
        public static final int resource2131428740 = 2131428740;

        @IdRes
        public static final int resource2131428741 = 2131428741;

        @IdRes
        public static final int resource2131428742 = 2131428742;

        @IdRes
        public static final int resource2131428743 = 2131428743;

        @IdRes
        public static final int resource2131428744 = 2131428744;

        @IdRes
        public static final int resource2131428745 = 2131428745;

        @IdRes
        public static final int resource2131428746 = 2131428746;

        @IdRes
        public static final int resource2131428747 = 2131428747;

        @IdRes
        public static final int resource2131428748 = 2131428748;

        @IdRes
        public static final int resource2131428749 = 2131428749;

        @IdRes
        public static final int resource2131428750 = 2131428750;

        @IdRes
        public static final int resource2131428751 = 2131428751;

        @IdRes
        public static final int resource2131428752 = 2131428752;

        @IdRes
        public static final int resource2131428753 = 2131428753;

        @IdRes
        public static final int resource2131428754 = 2131428754;

        @IdRes
        public static final int resource2131428755 = 2131428755;

        @IdRes
        public static final int resource2131428756 = 2131428756;

        @IdRes
        public static final int resource2131428757 = 2131428757;

        @IdRes
        public static final int resource2131428758 = 2131428758;

        /**
         * xm_sdk_input_max_lines uses com.sankuai.meituan.meituanwaimaibusiness.R.integer.xm_sdk_input_max_lines
         */
        @IdRes
        public static final int xmSdkInputMaxLines = R.integer.xm_sdk_input_max_lines;

        /**
         * The literal runs resume after the R.integer entry. This run is 2131428811 through
         * 2131428836, and the next one, 2131428785 through 2131428810, fills the gap down to the
         * first runs.
         */
        @IdRes
        public static final int resource2131428811 = 2131428811;

        @IdRes
        public static final int resource2131428812 = 2131428812;

        @IdRes
        public static final int resource2131428813 = 2131428813;

        @IdRes
        public static final int resource2131428814 = 2131428814;

        @IdRes
        public static final int resource2131428815 = 2131428815;

        @IdRes
        public static final int resource2131428816 = 2131428816;

        @IdRes
        public static final int resource2131428817 = 2131428817;

        @IdRes
        public static final int resource2131428818 = 2131428818;

        @IdRes
        public static final int resource2131428819 = 2131428819;

        @IdRes
        public static final int resource2131428820 = 2131428820;

        @IdRes
        public static final int resource2131428821 = 2131428821;

        @IdRes
        public static final int resource2131428822 = 2131428822;

        @IdRes
        public static final int resource2131428823 = 2131428823;

        @IdRes
        public static final int resource2131428824 = 2131428824;

        @IdRes
        public static final int resource2131428825 = 2131428825;

        @IdRes
        public static final int resource2131428826 = 2131428826;

        @IdRes
        public static final int resource2131428827 = 2131428827;

        @IdRes
        public static final int resource2131428828 = 2131428828;

        @IdRes
        public static final int resource2131428829 = 2131428829;

        @IdRes
        public static final int resource2131428830 = 2131428830;

        @IdRes
        public static final int resource2131428831 = 2131428831;

        @IdRes
        public static final int resource2131428832 = 2131428832;

        @IdRes
        public static final int resource2131428833 = 2131428833;

        @IdRes
        public static final int resource2131428834 = 2131428834;

        @IdRes
        public static final int resource2131428835 = 2131428835;

        @IdRes
        public static final int resource2131428836 = 2131428836;

        /**
         * With this run, the values from 2131428733 through 2131428836 are covered without gaps.
         */
        @IdRes
        public static final int resource2131428785 = 2131428785;

        @IdRes
        public static final int resource2131428786 = 2131428786;

        @IdRes
        public static final int resource2131428787 = 2131428787;

        @IdRes
        public static final int resource2131428788 = 2131428788;

        @IdRes
        public static final int resource2131428789 = 2131428789;

        @IdRes
        public static final int resource2131428790 = 2131428790;

        @IdRes
        public static final int resource2131428791 = 2131428791;

        @IdRes
        public static final int resource2131428792 = 2131428792;

        @IdRes
        public static final int resource2131428793 = 2131428793;

        @IdRes
        public static final int resource2131428794 = 2131428794;

        @IdRes
        public static final int resource2131428795 = 2131428795;

        @IdRes
        public static final int resource2131428796 = 2131428796;

        @IdRes
        public static final int resource2131428797 = 2131428797;

        @IdRes
        public static final int resource2131428798 = 2131428798;

        @IdRes
        public static final int resource2131428799 = 2131428799;

        @IdRes
        public static final int resource2131428800 = 2131428800;

        @IdRes
        public static final int resource2131428801 = 2131428801;

        @IdRes
        public static final int resource2131428802 = 2131428802;

        @IdRes
        public static final int resource2131428803 = 2131428803;

        @IdRes
        public static final int resource2131428804 = 2131428804;

        @IdRes
        public static final int resource2131428805 = 2131428805;

        @IdRes
        public static final int resource2131428806 = 2131428806;

        @IdRes
        public static final int resource2131428807 = 2131428807;

        @IdRes
        public static final int resource2131428808 = 2131428808;

        @IdRes
        public static final int resource2131428809 = 2131428809;

        @IdRes
        public static final int resource2131428810 = 2131428810;

        /**
         * xmui_input_max_lines uses com.sankuai.meituan.meituanwaimaibusiness.R.integer.xmui_input_max_lines
         */
        @IdRes
        public static final int xmuiInputMaxLines = R.integer.xmui_input_max_lines;

        /**
         * This run is 2131428863 through 2131428888, followed by 2131428837 through 2131428862.
         * The two runs continue the covered range without gaps from 2131428837.
         */
        @IdRes
        public static final int resource2131428863 = 2131428863;

        @IdRes
        public static final int resource2131428864 = 2131428864;

        @IdRes
        public static final int resource2131428865 = 2131428865;

        @IdRes
        public static final int resource2131428866 = 2131428866;

        @IdRes
        public static final int resource2131428867 = 2131428867;

        @IdRes
        public static final int resource2131428868 = 2131428868;

        @IdRes
        public static final int resource2131428869 = 2131428869;

        @IdRes
        public static final int resource2131428870 = 2131428870;

        @IdRes
        public static final int resource2131428871 = 2131428871;

        @IdRes
        public static final int resource2131428872 = 2131428872;

        @IdRes
        public static final int resource2131428873 = 2131428873;

        @IdRes
        public static final int resource2131428874 = 2131428874;

        @IdRes
        public static final int resource2131428875 = 2131428875;

        @IdRes
        public static final int resource2131428876 = 2131428876;

        @IdRes
        public static final int resource2131428877 = 2131428877;

        @IdRes
        public static final int resource2131428878 = 2131428878;

        @IdRes
        public static final int resource2131428879 = 2131428879;

        @IdRes
        public static final int resource2131428880 = 2131428880;

        @IdRes
        public static final int resource2131428881 = 2131428881;

        @IdRes
        public static final int resource2131428882 = 2131428882;

        @IdRes
        public static final int resource2131428883 = 2131428883;

        @IdRes
        public static final int resource2131428884 = 2131428884;

        @IdRes
        public static final int resource2131428885 = 2131428885;

        @IdRes
        public static final int resource2131428886 = 2131428886;

        @IdRes
        public static final int resource2131428887 = 2131428887;

        @IdRes
        public static final int resource2131428888 = 2131428888;

        @IdRes
        public static final int resource2131428837 = 2131428837;

        @IdRes
        public static final int resource2131428838 = 2131428838;

        @IdRes
        public static final int resource2131428839 = 2131428839;

        @IdRes
        public static final int resource2131428840 = 2131428840;

        @IdRes
        public static final int resource2131428841 = 2131428841;

        @IdRes
        public static final int resource2131428842 = 2131428842;

        @IdRes
        public static final int resource2131428843 = 2131428843;

        @IdRes
        public static final int resource2131428844 = 2131428844;

        @IdRes
        public static final int resource2131428845 = 2131428845;

        @IdRes
        public static final int resource2131428846 = 2131428846;

        @IdRes
        public static final int resource2131428847 = 2131428847;

        @IdRes
        public static final int resource2131428848 = 2131428848;

        @IdRes
        public static final int resource2131428849 = 2131428849;

        @IdRes
        public static final int resource2131428850 = 2131428850;

        @IdRes
        public static final int resource2131428851 = 2131428851;

        @IdRes
        public static final int resource2131428852 = 2131428852;

        @IdRes
        public static final int resource2131428853 = 2131428853;

        @IdRes
        public static final int resource2131428854 = 2131428854;

        @IdRes
        public static final int resource2131428855 = 2131428855;

        @IdRes
        public static final int resource2131428856 = 2131428856;

        @IdRes
        public static final int resource2131428857 = 2131428857;

        @IdRes
        public static final int resource2131428858 = 2131428858;

        @IdRes
        public static final int resource2131428859 = 2131428859;

        @IdRes
        public static final int resource2131428860 = 2131428860;

        @IdRes
        public static final int resource2131428861 = 2131428861;

        @IdRes
        public static final int resource2131428862 = 2131428862;

        /**
         * This value, 2131427358, lies well below every other run in this class. It stands alone
         * between the runs, like 2131427359 and 2131427360 further down.
         */
        @IdRes
        public static final int resource2131427358 = 2131427358;

        /**
         * These two runs (2131428915 through 2131428940, then 2131428889 through 2131428914)
         * extend the gap-free span from 2131428733 up to 2131428940.
         */
        @IdRes
        public static final int resource2131428915 = 2131428915;

        @IdRes
        public static final int resource2131428916 = 2131428916;

        @IdRes
        public static final int resource2131428917 = 2131428917;

        @IdRes
        public static final int resource2131428918 = 2131428918;

        @IdRes
        public static final int resource2131428919 = 2131428919;

        @IdRes
        public static final int resource2131428920 = 2131428920;

        @IdRes
        public static final int resource2131428921 = 2131428921;

        @IdRes
        public static final int resource2131428922 = 2131428922;

        @IdRes
        public static final int resource2131428923 = 2131428923;

        @IdRes
        public static final int resource2131428924 = 2131428924;

        @IdRes
        public static final int resource2131428925 = 2131428925;

        @IdRes
        public static final int resource2131428926 = 2131428926;

        @IdRes
        public static final int resource2131428927 = 2131428927;

        @IdRes
        public static final int resource2131428928 = 2131428928;

        @IdRes
        public static final int resource2131428929 = 2131428929;

        @IdRes
        public static final int resource2131428930 = 2131428930;

        @IdRes
        public static final int resource2131428931 = 2131428931;

        @IdRes
        public static final int resource2131428932 = 2131428932;

        @IdRes
        public static final int resource2131428933 = 2131428933;

        @IdRes
        public static final int resource2131428934 = 2131428934;

        @IdRes
        public static final int resource2131428935 = 2131428935;

        @IdRes
        public static final int resource2131428936 = 2131428936;

        @IdRes
        public static final int resource2131428937 = 2131428937;

        @IdRes
        public static final int resource2131428938 = 2131428938;

        @IdRes
        public static final int resource2131428939 = 2131428939;

        @IdRes
        public static final int resource2131428940 = 2131428940;

        @IdRes
        public static final int resource2131428889 = 2131428889;

        @IdRes
        public static final int resource2131428890 = 2131428890;

        @IdRes
        public static final int resource2131428891 = 2131428891;

        @IdRes
        public static final int resource2131428892 = 2131428892;

        @IdRes
        public static final int resource2131428893 = 2131428893;

        @IdRes
        public static final int resource2131428894 = 2131428894;

        @IdRes
        public static final int resource2131428895 = 2131428895;

        @IdRes
        public static final int resource2131428896 = 2131428896;

        @IdRes
        public static final int resource2131428897 = 2131428897;

        @IdRes
        public static final int resource2131428898 = 2131428898;

        @IdRes
        public static final int resource2131428899 = 2131428899;

        @IdRes
        public static final int resource2131428900 = 2131428900;

        @IdRes
        public static final int resource2131428901 = 2131428901;

        @IdRes
        public static final int resource2131428902 = 2131428902;

        @IdRes
        public static final int resource2131428903 = 2131428903;

        @IdRes
        public static final int resource2131428904 = 2131428904;

        @IdRes
        public static final int resource2131428905 = 2131428905;

        @IdRes
        public static final int resource2131428906 = 2131428906;

        @IdRes
        public static final int resource2131428907 = 2131428907;

        @IdRes
        public static final int resource2131428908 = 2131428908;

        @IdRes
        public static final int resource2131428909 = 2131428909;

        @IdRes
        public static final int resource2131428910 = 2131428910;

        @IdRes
        public static final int resource2131428911 = 2131428911;

        @IdRes
        public static final int resource2131428912 = 2131428912;

        @IdRes
        public static final int resource2131428913 = 2131428913;

        @IdRes
        public static final int resource2131428914 = 2131428914;

        /**
         * This is the second of three lone values counting up from 2131427358. Each one is placed
         * right after a pair of 26-value runs.
         */
        @IdRes
        public static final int resource2131427359 = 2131427359;

        /**
         * These runs (2131428967 through 2131428992, then 2131428941 through 2131428966) extend
         * the span up to 2131428992. The literals from 2131428733 through 2131428992 number 260,
         * ten runs of 26.
         */
        @IdRes
        public static final int resource2131428967 = 2131428967;

        @IdRes
        public static final int resource2131428968 = 2131428968;

        @IdRes
        public static final int resource2131428969 = 2131428969;

        @IdRes
        public static final int resource2131428970 = 2131428970;

        @IdRes
        public static final int resource2131428971 = 2131428971;

        @IdRes
        public static final int resource2131428972 = 2131428972;

        @IdRes
        public static final int resource2131428973 = 2131428973;

        @IdRes
        public static final int resource2131428974 = 2131428974;

        @IdRes
        public static final int resource2131428975 = 2131428975;

        @IdRes
        public static final int resource2131428976 = 2131428976;

        @IdRes
        public static final int resource2131428977 = 2131428977;

        @IdRes
        public static final int resource2131428978 = 2131428978;

        @IdRes
        public static final int resource2131428979 = 2131428979;

        @IdRes
        public static final int resource2131428980 = 2131428980;

        @IdRes
        public static final int resource2131428981 = 2131428981;

        @IdRes
        public static final int resource2131428982 = 2131428982;

        @IdRes
        public static final int resource2131428983 = 2131428983;

        @IdRes
        public static final int resource2131428984 = 2131428984;

        @IdRes
        public static final int resource2131428985 = 2131428985;

        @IdRes
        public static final int resource2131428986 = 2131428986;

        @IdRes
        public static final int resource2131428987 = 2131428987;

        @IdRes
        public static final int resource2131428988 = 2131428988;

        @IdRes
        public static final int resource2131428989 = 2131428989;

        @IdRes
        public static final int resource2131428990 = 2131428990;

        @IdRes
        public static final int resource2131428991 = 2131428991;

        @IdRes
        public static final int resource2131428992 = 2131428992;

        @IdRes
        public static final int resource2131428941 = 2131428941;

        @IdRes
        public static final int resource2131428942 = 2131428942;

        @IdRes
        public static final int resource2131428943 = 2131428943;

        @IdRes
        public static final int resource2131428944 = 2131428944;

        @IdRes
        public static final int resource2131428945 = 2131428945;

        @IdRes
        public static final int resource2131428946 = 2131428946;

        @IdRes
        public static final int resource2131428947 = 2131428947;

        @IdRes
        public static final int resource2131428948 = 2131428948;

        @IdRes
        public static final int resource2131428949 = 2131428949;

        @IdRes
        public static final int resource2131428950 = 2131428950;

        @IdRes
        public static final int resource2131428951 = 2131428951;

        @IdRes
        public static final int resource2131428952 = 2131428952;

        @IdRes
        public static final int resource2131428953 = 2131428953;

        @IdRes
        public static final int resource2131428954 = 2131428954;

        @IdRes
        public static final int resource2131428955 = 2131428955;

        @IdRes
        public static final int resource2131428956 = 2131428956;

        @IdRes
        public static final int resource2131428957 = 2131428957;

        @IdRes
        public static final int resource2131428958 = 2131428958;

        @IdRes
        public static final int resource2131428959 = 2131428959;

        @IdRes
        public static final int resource2131428960 = 2131428960;

        @IdRes
        public static final int resource2131428961 = 2131428961;

        @IdRes
        public static final int resource2131428962 = 2131428962;

        @IdRes
        public static final int resource2131428963 = 2131428963;

        @IdRes
        public static final int resource2131428964 = 2131428964;

        @IdRes
        public static final int resource2131428965 = 2131428965;

        @IdRes
        public static final int resource2131428966 = 2131428966;

        /**
         * This is the third lone value, 2131427360, following 2131427358 and 2131427359.
         */
        @IdRes
        public static final int resource2131427360 = 2131427360;

        /**
         * This last run is only 5 values long, 2131429019 through 2131429023. It does not continue
         * the span that ends at 2131428992. Values from 2131428993 through 2131429018 have no
         * field in this class.
         */
        @IdRes
        public static final int resource2131429019 = 2131429019;

        @IdRes
        public static final int resource2131429020 = 2131429020;

        @IdRes
        public static final int resource2131429021 = 2131429021;

        @IdRes
        public static final int resource2131429022 = 2131429022;

        @IdRes
        public static final int resource2131429023 = 2131429023;

    }

    /**
     * Every entry here reads R.layout by name, so these values follow the generated R on each
     * build. None are fixed literals. The javadoc above each field gives the layout name that the
     * field reads.
     */
    public static final class LayoutIds {
        /**
         * abc_action_bar_up_container uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_bar_up_container
         */
        @IntegerRes
        public static final int abcActionBarUpContainer = R.layout.abc_action_bar_up_container;

        /**
         * abc_action_menu_item_layout uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_item_layout
         */
        @IntegerRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;

        /**
         * abc_action_menu_layout uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_layout
         */
        @IntegerRes
        public static final int abcActionMenuLayout = R.layout.abc_action_menu_layout;

        /**
         * abc_action_mode_bar uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_mode_bar
         */
        @IntegerRes
        public static final int abcActionModeBar = R.layout.abc_action_mode_bar;

        /**
         * abc_action_mode_close_item_material uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_mode_close_item_material
         */
        @IntegerRes
        public static final int abcActionModeCloseItemMaterial = R.layout.abc_action_mode_close_item_material;

        /**
         * abc_activity_chooser_view uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_activity_chooser_view
         */
        @IntegerRes
        public static final int abcActivityChooserView = R.layout.abc_activity_chooser_view;

        /**
         * abc_activity_chooser_view_list_item uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_activity_chooser_view_list_item
         */
        @IntegerRes
        public static final int abcActivityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;

        /**
         * abc_alert_dialog_button_bar_material uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_button_bar_material
         */
        @IntegerRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

        /**
         * abc_alert_dialog_material uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_material
         */
        @IntegerRes
        public static final int abcAlertDialogMaterial = R.layout.abc_alert_dialog_material;

        /**
         * abc_alert_dialog_title_material uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_title_material
         */
        @IntegerRes
        public static final int abcAlertDialogTitleMaterial = R.layout.abc_alert_dialog_title_material;

        /**
         * abc_dialog_title_material uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_dialog_title_material
         */
        @IntegerRes
        public static final int abcDialogTitleMaterial = R.layout.abc_dialog_title_material;

        /**
         * abc_expanded_menu_layout uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_expanded_menu_layout
         */
        @IntegerRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;

        /**
         * abc_list_menu_item_checkbox uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_list_menu_item_checkbox
         */
        @IntegerRes
        public static final int abcListMenuItemCheckbox = R.layout.abc_list_menu_item_checkbox;

        /**
         * abc_list_menu_item_icon uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_list_menu_item_icon
         */
        @IntegerRes
        public static final int abcListMenuItemIcon = R.layout.abc_list_menu_item_icon;

        /**
         * abc_list_menu_item_layout uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_list_menu_item_layout
         */
        @IntegerRes
        public static final int abcListMenuItemLayout = R.layout.abc_list_menu_item_layout;

        /**
         * abc_list_menu_item_radio uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_list_menu_item_radio
         */
        @IntegerRes
        public static final int abcListMenuItemRadio = R.layout.abc_list_menu_item_radio;

        /**
         * abc_popup_menu_header_item_layout uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_popup_menu_header_item_layout
         */
        @IntegerRes
        public static final int abcPopupMenuHeaderItemLayout = R.layout.abc_popup_menu_header_item_layout;

        /**
         * abc_popup_menu_item_layout uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_popup_menu_item_layout
         */
        @IntegerRes
        public static final int abcPopupMenuItemLayout = R.layout.abc_popup_menu_item_layout;

        /**
         * abc_screen_content_include uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_screen_content_include
         */
        @IntegerRes
        public static final int abcScreenContentInclude = R.layout.abc_screen_content_include;

        /**
         * abc_screen_simple uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_screen_simple
         */
        @IntegerRes
        public static final int abcScreenSimple = R.layout.abc_screen_simple;

        /**
         * abc_screen_simple_overlay_action_mode uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_screen_simple_overlay_action_mode
         */
        @IntegerRes
        public static final int abcScreenSimpleOverlayActionMode = R.layout.abc_screen_simple_overlay_action_mode;

        /**
         * abc_screen_toolbar uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_screen_toolbar
         */
        @IntegerRes
        public static final int abcScreenToolbar = R.layout.abc_screen_toolbar;

        /**
         * abc_search_dropdown_item_icons_2line uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_search_dropdown_item_icons_2line
         */
        @IntegerRes
        public static final int abcSearchDropdownItemIcons2line = R.layout.abc_search_dropdown_item_icons_2line;

        /**
         * abc_search_view uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_search_view
         */
        @IntegerRes
        public static final int abcSearchView = R.layout.abc_search_view;

        /**
         * abc_select_dialog_material uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_select_dialog_material
         */
        @IntegerRes
        public static final int abcSelectDialogMaterial = R.layout.abc_select_dialog_material;

        /**
         * abc_tooltip uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_tooltip
         */
        @IntegerRes
        public static final int abcTooltip = R.layout.abc_tooltip;

        /**
         * act_reject_reason uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.act_reject_reason
         */
        @IntegerRes
        public static final int actRejectReason = R.layout.act_reject_reason;

        /**
         * act_setting_guides uses com.sankuai.meituan.meituanwaimaibusiness.R.layout.act_setting_guides
         */
        @IntegerRes
        public static final int actSettingGuides = R.layout.act_setting_guides;

        /**
         * This is the only field in the class that is neither final nor a resource id. Nothing in
         * this class assigns it, so it stays null until code elsewhere sets it. Because it is
         * public and static, any writer replaces the single value seen by every reader.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

    }
}
