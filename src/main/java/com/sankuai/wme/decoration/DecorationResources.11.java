package com.sankuai.wme.decoration;
import android.support.annotation.StringRes;

/**
 * Holds string resource IDs as plain int constants, grouped in the nested Strings class; nothing
 * here reads or resolves a resource.
 */
public final class DecorationResources {

    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. If a value here changes, a reader compiled earlier keeps the old number until it is
     * rebuilt too.
     */
    public static final class Strings {
        @StringRes
        public static final int stringRes2132017155 = 2132017155;
        @StringRes
        public static final int stringRes2132017621 = 2132017621;
        @StringRes
        public static final int stringRes2132017622 = 2132017622;
        @StringRes
        public static final int stringRes2132017623 = 2132017623;
        @StringRes
        public static final int stringRes2132017624 = 2132017624;
        @StringRes
        public static final int stringRes2132017625 = 2132017625;
        @StringRes
        public static final int stringRes2132017626 = 2132017626;
        @StringRes
        public static final int stringRes2132017627 = 2132017627;
        @StringRes
        public static final int stringRes2132017628 = 2132017628;
        @StringRes
        public static final int stringRes2132017629 = 2132017629;
        @StringRes
        public static final int stringRes2132017630 = 2132017630;
        @StringRes
        public static final int stringRes2132017631 = 2132017631;
        @StringRes
        public static final int stringRes2132017632 = 2132017632;
        @StringRes
        public static final int stringRes2132017633 = 2132017633;
        @StringRes
        public static final int stringRes2132017634 = 2132017634;
        @StringRes
        public static final int stringRes2132017635 = 2132017635;
        @StringRes
        public static final int stringRes2132017636 = 2132017636;
        @StringRes
        public static final int stringRes2132017637 = 2132017637;
        @StringRes
        public static final int stringRes2132017638 = 2132017638;
        @StringRes
        public static final int stringRes2132017639 = 2132017639;
        @StringRes
        public static final int stringRes2132017640 = 2132017640;
        @StringRes
        public static final int stringRes2132017641 = 2132017641;
        @StringRes
        public static final int stringRes2132017642 = 2132017642;
        @StringRes
        public static final int stringRes2132017643 = 2132017643;
        @StringRes
        public static final int stringRes2132017644 = 2132017644;
        @StringRes
        public static final int stringRes2132017645 = 2132017645;
        @StringRes
        public static final int stringRes2132017646 = 2132017646;
        /**
         * Declaration order has no effect on the values or on lookups. From here the fields run as
         * one lone value, 2132017162, then runs of 26 consecutive values. The runs are not in
         * ascending order: 2132017699..2132017724 comes before 2132017673..2132017698.
         */
        @StringRes
        public static final int stringRes2132017162 = 2132017162;
        @StringRes
        public static final int stringRes2132017699 = 2132017699;
        @StringRes
        public static final int stringRes2132017700 = 2132017700;
        @StringRes
        public static final int stringRes2132017701 = 2132017701;
        @StringRes
        public static final int stringRes2132017702 = 2132017702;
        @StringRes
        public static final int stringRes2132017703 = 2132017703;
        @StringRes
        public static final int stringRes2132017704 = 2132017704;
        @StringRes
        public static final int stringRes2132017705 = 2132017705;
        @StringRes
        public static final int stringRes2132017706 = 2132017706;
        @StringRes
        public static final int stringRes2132017707 = 2132017707;
        @StringRes
        public static final int stringRes2132017708 = 2132017708;
        @StringRes
        public static final int stringRes2132017709 = 2132017709;
        @StringRes
        public static final int stringRes2132017710 = 2132017710;
        @StringRes
        public static final int stringRes2132017711 = 2132017711;
        @StringRes
        public static final int stringRes2132017712 = 2132017712;
        @StringRes
        public static final int stringRes2132017713 = 2132017713;
        @StringRes
        public static final int stringRes2132017714 = 2132017714;
        @StringRes
        public static final int stringRes2132017715 = 2132017715;
        @StringRes
        public static final int stringRes2132017716 = 2132017716;
        @StringRes
        public static final int stringRes2132017717 = 2132017717;
        @StringRes
        public static final int stringRes2132017718 = 2132017718;
        @StringRes
        public static final int stringRes2132017719 = 2132017719;
        @StringRes
        public static final int stringRes2132017720 = 2132017720;
        @StringRes
        public static final int stringRes2132017721 = 2132017721;
        @StringRes
        public static final int stringRes2132017722 = 2132017722;
        @StringRes
        public static final int stringRes2132017723 = 2132017723;
        @StringRes
        public static final int stringRes2132017724 = 2132017724;
        /**
         * This run, 2132017673 to 2132017698, is 26 values and ends just below the previous run's
         * start, 2132017699. Together the two runs cover 2132017673..2132017724 with no gaps.
         */
        @StringRes
        public static final int stringRes2132017673 = 2132017673;
        @StringRes
        public static final int stringRes2132017674 = 2132017674;
        @StringRes
        public static final int stringRes2132017675 = 2132017675;
        @StringRes
        public static final int stringRes2132017676 = 2132017676;
        @StringRes
        public static final int stringRes2132017677 = 2132017677;
        @StringRes
        public static final int stringRes2132017678 = 2132017678;
        @StringRes
        public static final int stringRes2132017679 = 2132017679;
        @StringRes
        public static final int stringRes2132017680 = 2132017680;
        @StringRes
        public static final int stringRes2132017681 = 2132017681;
        @StringRes
        public static final int stringRes2132017682 = 2132017682;
        @StringRes
        public static final int stringRes2132017683 = 2132017683;
        @StringRes
        public static final int stringRes2132017684 = 2132017684;
        @StringRes
        public static final int stringRes2132017685 = 2132017685;
        @StringRes
        public static final int stringRes2132017686 = 2132017686;
        @StringRes
        public static final int stringRes2132017687 = 2132017687;
        @StringRes
        public static final int stringRes2132017688 = 2132017688;
        @StringRes
        public static final int stringRes2132017689 = 2132017689;
        @StringRes
        public static final int stringRes2132017690 = 2132017690;
        @StringRes
        public static final int stringRes2132017691 = 2132017691;
        @StringRes
        public static final int stringRes2132017692 = 2132017692;
        @StringRes
        public static final int stringRes2132017693 = 2132017693;
        @StringRes
        public static final int stringRes2132017694 = 2132017694;
        @StringRes
        public static final int stringRes2132017695 = 2132017695;
        @StringRes
        public static final int stringRes2132017696 = 2132017696;
        @StringRes
        public static final int stringRes2132017697 = 2132017697;
        @StringRes
        public static final int stringRes2132017698 = 2132017698;
        /**
         * The lone values rise by one each time: 2132017162, 2132017163, 2132017164 and so on up
         * to 2132017169. Each is followed by two more runs of 26.
         */
        @StringRes
        public static final int stringRes2132017163 = 2132017163;
        @StringRes
        public static final int stringRes2132017751 = 2132017751;
        @StringRes
        public static final int stringRes2132017752 = 2132017752;
        @StringRes
        public static final int stringRes2132017753 = 2132017753;
        @StringRes
        public static final int stringRes2132017754 = 2132017754;
        @StringRes
        public static final int stringRes2132017755 = 2132017755;
        @StringRes
        public static final int stringRes2132017756 = 2132017756;
        @StringRes
        public static final int stringRes2132017757 = 2132017757;
        @StringRes
        public static final int stringRes2132017758 = 2132017758;
        @StringRes
        public static final int stringRes2132017759 = 2132017759;
        @StringRes
        public static final int stringRes2132017760 = 2132017760;
        @StringRes
        public static final int stringRes2132017761 = 2132017761;
        @StringRes
        public static final int stringRes2132017762 = 2132017762;
        @StringRes
        public static final int stringRes2132017763 = 2132017763;
        @StringRes
        public static final int stringRes2132017764 = 2132017764;
        @StringRes
        public static final int stringRes2132017765 = 2132017765;
        @StringRes
        public static final int stringRes2132017766 = 2132017766;
        @StringRes
        public static final int stringRes2132017767 = 2132017767;
        @StringRes
        public static final int stringRes2132017768 = 2132017768;
        @StringRes
        public static final int stringRes2132017769 = 2132017769;
        @StringRes
        public static final int stringRes2132017770 = 2132017770;
        @StringRes
        public static final int stringRes2132017771 = 2132017771;
        @StringRes
        public static final int stringRes2132017772 = 2132017772;
        @StringRes
        public static final int stringRes2132017773 = 2132017773;
        @StringRes
        public static final int stringRes2132017774 = 2132017774;
        @StringRes
        public static final int stringRes2132017775 = 2132017775;
        @StringRes
        public static final int stringRes2132017776 = 2132017776;
        /**
         * Same layout as before: this run, 2132017725..2132017750, sits just below the run
         * declared above it, 2132017751..2132017776.
         */
        @StringRes
        public static final int stringRes2132017725 = 2132017725;
        @StringRes
        public static final int stringRes2132017726 = 2132017726;
        @StringRes
        public static final int stringRes2132017727 = 2132017727;
        @StringRes
        public static final int stringRes2132017728 = 2132017728;
        @StringRes
        public static final int stringRes2132017729 = 2132017729;
        @StringRes
        public static final int stringRes2132017730 = 2132017730;
        @StringRes
        public static final int stringRes2132017731 = 2132017731;
        @StringRes
        public static final int stringRes2132017732 = 2132017732;
        @StringRes
        public static final int stringRes2132017733 = 2132017733;
        @StringRes
        public static final int stringRes2132017734 = 2132017734;
        @StringRes
        public static final int stringRes2132017735 = 2132017735;
        @StringRes
        public static final int stringRes2132017736 = 2132017736;
        @StringRes
        public static final int stringRes2132017737 = 2132017737;
        @StringRes
        public static final int stringRes2132017738 = 2132017738;
        @StringRes
        public static final int stringRes2132017739 = 2132017739;
        @StringRes
        public static final int stringRes2132017740 = 2132017740;
        @StringRes
        public static final int stringRes2132017741 = 2132017741;
        @StringRes
        public static final int stringRes2132017742 = 2132017742;
        @StringRes
        public static final int stringRes2132017743 = 2132017743;
        @StringRes
        public static final int stringRes2132017744 = 2132017744;
        @StringRes
        public static final int stringRes2132017745 = 2132017745;
        @StringRes
        public static final int stringRes2132017746 = 2132017746;
        @StringRes
        public static final int stringRes2132017747 = 2132017747;
        @StringRes
        public static final int stringRes2132017748 = 2132017748;
        @StringRes
        public static final int stringRes2132017749 = 2132017749;
        @StringRes
        public static final int stringRes2132017750 = 2132017750;
        /**
         * From this lone value on, each group of two runs starts 52 above the last one. For
         * example, 2132017803 is 2132017751 + 52, and 52 is two runs of 26.
         */
        @StringRes
        public static final int stringRes2132017164 = 2132017164;
        @StringRes
        public static final int stringRes2132017803 = 2132017803;
        @StringRes
        public static final int stringRes2132017804 = 2132017804;
        @StringRes
        public static final int stringRes2132017805 = 2132017805;
        @StringRes
        public static final int stringRes2132017806 = 2132017806;
        @StringRes
        public static final int stringRes2132017807 = 2132017807;
        @StringRes
        public static final int stringRes2132017808 = 2132017808;
        @StringRes
        public static final int stringRes2132017809 = 2132017809;
        @StringRes
        public static final int stringRes2132017810 = 2132017810;
        @StringRes
        public static final int stringRes2132017811 = 2132017811;
        @StringRes
        public static final int stringRes2132017812 = 2132017812;
        @StringRes
        public static final int stringRes2132017813 = 2132017813;
        @StringRes
        public static final int stringRes2132017814 = 2132017814;
        @StringRes
        public static final int stringRes2132017815 = 2132017815;
        @StringRes
        public static final int stringRes2132017816 = 2132017816;
        @StringRes
        public static final int stringRes2132017817 = 2132017817;
        @StringRes
        public static final int stringRes2132017818 = 2132017818;
        @StringRes
        public static final int stringRes2132017819 = 2132017819;
        @StringRes
        public static final int stringRes2132017820 = 2132017820;
        @StringRes
        public static final int stringRes2132017821 = 2132017821;
        @StringRes
        public static final int stringRes2132017822 = 2132017822;
        @StringRes
        public static final int stringRes2132017823 = 2132017823;
        @StringRes
        public static final int stringRes2132017824 = 2132017824;
        @StringRes
        public static final int stringRes2132017825 = 2132017825;
        @StringRes
        public static final int stringRes2132017826 = 2132017826;
        @StringRes
        public static final int stringRes2132017827 = 2132017827;
        @StringRes
        public static final int stringRes2132017828 = 2132017828;
        /**
         * 2132017777..2132017802 fills the gap between the previous group's top, 2132017776, and
         * this group's higher run, 2132017803.
         */
        @StringRes
        public static final int stringRes2132017777 = 2132017777;
        @StringRes
        public static final int stringRes2132017778 = 2132017778;
        @StringRes
        public static final int stringRes2132017779 = 2132017779;
        @StringRes
        public static final int stringRes2132017780 = 2132017780;
        @StringRes
        public static final int stringRes2132017781 = 2132017781;
        @StringRes
        public static final int stringRes2132017782 = 2132017782;
        @StringRes
        public static final int stringRes2132017783 = 2132017783;
        @StringRes
        public static final int stringRes2132017784 = 2132017784;
        @StringRes
        public static final int stringRes2132017785 = 2132017785;
        @StringRes
        public static final int stringRes2132017786 = 2132017786;
        @StringRes
        public static final int stringRes2132017787 = 2132017787;
        @StringRes
        public static final int stringRes2132017788 = 2132017788;
        @StringRes
        public static final int stringRes2132017789 = 2132017789;
        @StringRes
        public static final int stringRes2132017790 = 2132017790;
        @StringRes
        public static final int stringRes2132017791 = 2132017791;
        @StringRes
        public static final int stringRes2132017792 = 2132017792;
        @StringRes
        public static final int stringRes2132017793 = 2132017793;
        @StringRes
        public static final int stringRes2132017794 = 2132017794;
        @StringRes
        public static final int stringRes2132017795 = 2132017795;
        @StringRes
        public static final int stringRes2132017796 = 2132017796;
        @StringRes
        public static final int stringRes2132017797 = 2132017797;
        @StringRes
        public static final int stringRes2132017798 = 2132017798;
        @StringRes
        public static final int stringRes2132017799 = 2132017799;
        @StringRes
        public static final int stringRes2132017800 = 2132017800;
        @StringRes
        public static final int stringRes2132017801 = 2132017801;
        @StringRes
        public static final int stringRes2132017802 = 2132017802;
        @StringRes
        public static final int stringRes2132017165 = 2132017165;
        @StringRes
        public static final int stringRes2132017855 = 2132017855;
        @StringRes
        public static final int stringRes2132017856 = 2132017856;
        @StringRes
        public static final int stringRes2132017857 = 2132017857;
        @StringRes
        public static final int stringRes2132017858 = 2132017858;
        @StringRes
        public static final int stringRes2132017859 = 2132017859;
        @StringRes
        public static final int stringRes2132017860 = 2132017860;
        @StringRes
        public static final int stringRes2132017861 = 2132017861;
        @StringRes
        public static final int stringRes2132017862 = 2132017862;
        @StringRes
        public static final int stringRes2132017863 = 2132017863;
        @StringRes
        public static final int stringRes2132017864 = 2132017864;
        @StringRes
        public static final int stringRes2132017865 = 2132017865;
        @StringRes
        public static final int stringRes2132017866 = 2132017866;
        @StringRes
        public static final int stringRes2132017867 = 2132017867;
        @StringRes
        public static final int stringRes2132017868 = 2132017868;
        @StringRes
        public static final int stringRes2132017869 = 2132017869;
        @StringRes
        public static final int stringRes2132017870 = 2132017870;
        @StringRes
        public static final int stringRes2132017871 = 2132017871;
        @StringRes
        public static final int stringRes2132017872 = 2132017872;
        @StringRes
        public static final int stringRes2132017873 = 2132017873;
        @StringRes
        public static final int stringRes2132017874 = 2132017874;
        @StringRes
        public static final int stringRes2132017875 = 2132017875;
        @StringRes
        public static final int stringRes2132017876 = 2132017876;
        @StringRes
        public static final int stringRes2132017877 = 2132017877;
        @StringRes
        public static final int stringRes2132017878 = 2132017878;
        @StringRes
        public static final int stringRes2132017879 = 2132017879;
        @StringRes
        public static final int stringRes2132017880 = 2132017880;
        /**
         * 2132017829..2132017854 follows the same rule: 26 values ending one below 2132017855,
         * where the run declared above begins.
         */
        @StringRes
        public static final int stringRes2132017829 = 2132017829;
        @StringRes
        public static final int stringRes2132017830 = 2132017830;
        @StringRes
        public static final int stringRes2132017831 = 2132017831;
        @StringRes
        public static final int stringRes2132017832 = 2132017832;
        @StringRes
        public static final int stringRes2132017833 = 2132017833;
        @StringRes
        public static final int stringRes2132017834 = 2132017834;
        @StringRes
        public static final int stringRes2132017835 = 2132017835;
        @StringRes
        public static final int stringRes2132017836 = 2132017836;
        @StringRes
        public static final int stringRes2132017837 = 2132017837;
        @StringRes
        public static final int stringRes2132017838 = 2132017838;
        @StringRes
        public static final int stringRes2132017839 = 2132017839;
        @StringRes
        public static final int stringRes2132017840 = 2132017840;
        @StringRes
        public static final int stringRes2132017841 = 2132017841;
        @StringRes
        public static final int stringRes2132017842 = 2132017842;
        @StringRes
        public static final int stringRes2132017843 = 2132017843;
        @StringRes
        public static final int stringRes2132017844 = 2132017844;
        @StringRes
        public static final int stringRes2132017845 = 2132017845;
        @StringRes
        public static final int stringRes2132017846 = 2132017846;
        @StringRes
        public static final int stringRes2132017847 = 2132017847;
        @StringRes
        public static final int stringRes2132017848 = 2132017848;
        @StringRes
        public static final int stringRes2132017849 = 2132017849;
        @StringRes
        public static final int stringRes2132017850 = 2132017850;
        @StringRes
        public static final int stringRes2132017851 = 2132017851;
        @StringRes
        public static final int stringRes2132017852 = 2132017852;
        @StringRes
        public static final int stringRes2132017853 = 2132017853;
        @StringRes
        public static final int stringRes2132017854 = 2132017854;
        @StringRes
        public static final int stringRes2132017166 = 2132017166;
        @StringRes
        public static final int stringRes2132017907 = 2132017907;
        @StringRes
        public static final int stringRes2132017908 = 2132017908;
        @StringRes
        public static final int stringRes2132017909 = 2132017909;
        @StringRes
        public static final int stringRes2132017910 = 2132017910;
        @StringRes
        public static final int stringRes2132017911 = 2132017911;
        @StringRes
        public static final int stringRes2132017912 = 2132017912;
        @StringRes
        public static final int stringRes2132017913 = 2132017913;
        @StringRes
        public static final int stringRes2132017914 = 2132017914;
        @StringRes
        public static final int stringRes2132017915 = 2132017915;
        @StringRes
        public static final int stringRes2132017916 = 2132017916;
        @StringRes
        public static final int stringRes2132017917 = 2132017917;
        @StringRes
        public static final int stringRes2132017918 = 2132017918;
        @StringRes
        public static final int stringRes2132017919 = 2132017919;
        @StringRes
        public static final int stringRes2132017920 = 2132017920;
        @StringRes
        public static final int stringRes2132017921 = 2132017921;
        @StringRes
        public static final int stringRes2132017922 = 2132017922;
        @StringRes
        public static final int stringRes2132017923 = 2132017923;
        @StringRes
        public static final int stringRes2132017924 = 2132017924;
        @StringRes
        public static final int stringRes2132017925 = 2132017925;
        @StringRes
        public static final int stringRes2132017926 = 2132017926;
        @StringRes
        public static final int stringRes2132017927 = 2132017927;
        @StringRes
        public static final int stringRes2132017928 = 2132017928;
        @StringRes
        public static final int stringRes2132017929 = 2132017929;
        @StringRes
        public static final int stringRes2132017930 = 2132017930;
        @StringRes
        public static final int stringRes2132017931 = 2132017931;
        @StringRes
        public static final int stringRes2132017932 = 2132017932;
        /**
         * 2132017881..2132017906 ends one below 2132017907, where the run declared just above
         * begins.
         */
        @StringRes
        public static final int stringRes2132017881 = 2132017881;
        @StringRes
        public static final int stringRes2132017882 = 2132017882;
        @StringRes
        public static final int stringRes2132017883 = 2132017883;
        @StringRes
        public static final int stringRes2132017884 = 2132017884;
        @StringRes
        public static final int stringRes2132017885 = 2132017885;
        @StringRes
        public static final int stringRes2132017886 = 2132017886;
        @StringRes
        public static final int stringRes2132017887 = 2132017887;
        @StringRes
        public static final int stringRes2132017888 = 2132017888;
        @StringRes
        public static final int stringRes2132017889 = 2132017889;
        @StringRes
        public static final int stringRes2132017890 = 2132017890;
        @StringRes
        public static final int stringRes2132017891 = 2132017891;
        @StringRes
        public static final int stringRes2132017892 = 2132017892;
        @StringRes
        public static final int stringRes2132017893 = 2132017893;
        @StringRes
        public static final int stringRes2132017894 = 2132017894;
        @StringRes
        public static final int stringRes2132017895 = 2132017895;
        @StringRes
        public static final int stringRes2132017896 = 2132017896;
        @StringRes
        public static final int stringRes2132017897 = 2132017897;
        @StringRes
        public static final int stringRes2132017898 = 2132017898;
        @StringRes
        public static final int stringRes2132017899 = 2132017899;
        @StringRes
        public static final int stringRes2132017900 = 2132017900;
        @StringRes
        public static final int stringRes2132017901 = 2132017901;
        @StringRes
        public static final int stringRes2132017902 = 2132017902;
        @StringRes
        public static final int stringRes2132017903 = 2132017903;
        @StringRes
        public static final int stringRes2132017904 = 2132017904;
        @StringRes
        public static final int stringRes2132017905 = 2132017905;
        @StringRes
        public static final int stringRes2132017906 = 2132017906;
        @StringRes
        public static final int stringRes2132017167 = 2132017167;
        @StringRes
        public static final int stringRes2132017959 = 2132017959;
        @StringRes
        public static final int stringRes2132017960 = 2132017960;
        @StringRes
        public static final int stringRes2132017961 = 2132017961;
        @StringRes
        public static final int stringRes2132017962 = 2132017962;
        @StringRes
        public static final int stringRes2132017963 = 2132017963;
        @StringRes
        public static final int stringRes2132017964 = 2132017964;
        @StringRes
        public static final int stringRes2132017965 = 2132017965;
        @StringRes
        public static final int stringRes2132017966 = 2132017966;
        @StringRes
        public static final int stringRes2132017967 = 2132017967;
        @StringRes
        public static final int stringRes2132017968 = 2132017968;
        @StringRes
        public static final int stringRes2132017969 = 2132017969;
        @StringRes
        public static final int stringRes2132017970 = 2132017970;
        @StringRes
        public static final int stringRes2132017971 = 2132017971;
        @StringRes
        public static final int stringRes2132017972 = 2132017972;
        @StringRes
        public static final int stringRes2132017973 = 2132017973;
        @StringRes
        public static final int stringRes2132017974 = 2132017974;
        @StringRes
        public static final int stringRes2132017975 = 2132017975;
        @StringRes
        public static final int stringRes2132017976 = 2132017976;
        @StringRes
        public static final int stringRes2132017977 = 2132017977;
        @StringRes
        public static final int stringRes2132017978 = 2132017978;
        @StringRes
        public static final int stringRes2132017979 = 2132017979;
        @StringRes
        public static final int stringRes2132017980 = 2132017980;
        @StringRes
        public static final int stringRes2132017981 = 2132017981;
        @StringRes
        public static final int stringRes2132017982 = 2132017982;
        @StringRes
        public static final int stringRes2132017983 = 2132017983;
        @StringRes
        public static final int stringRes2132017984 = 2132017984;
        /**
         * 2132017933..2132017958 ends one below 2132017959, where the run declared just above
         * begins.
         */
        @StringRes
        public static final int stringRes2132017933 = 2132017933;
        @StringRes
        public static final int stringRes2132017934 = 2132017934;
        @StringRes
        public static final int stringRes2132017935 = 2132017935;
        @StringRes
        public static final int stringRes2132017936 = 2132017936;
        @StringRes
        public static final int stringRes2132017937 = 2132017937;
        @StringRes
        public static final int stringRes2132017938 = 2132017938;
        @StringRes
        public static final int stringRes2132017939 = 2132017939;
        @StringRes
        public static final int stringRes2132017940 = 2132017940;
        @StringRes
        public static final int stringRes2132017941 = 2132017941;
        @StringRes
        public static final int stringRes2132017942 = 2132017942;
        @StringRes
        public static final int stringRes2132017943 = 2132017943;
        @StringRes
        public static final int stringRes2132017944 = 2132017944;
        @StringRes
        public static final int stringRes2132017945 = 2132017945;
        @StringRes
        public static final int stringRes2132017946 = 2132017946;
        @StringRes
        public static final int stringRes2132017947 = 2132017947;
        @StringRes
        public static final int stringRes2132017948 = 2132017948;
        @StringRes
        public static final int stringRes2132017949 = 2132017949;
        @StringRes
        public static final int stringRes2132017950 = 2132017950;
        @StringRes
        public static final int stringRes2132017951 = 2132017951;
        @StringRes
        public static final int stringRes2132017952 = 2132017952;
        @StringRes
        public static final int stringRes2132017953 = 2132017953;
        @StringRes
        public static final int stringRes2132017954 = 2132017954;
        @StringRes
        public static final int stringRes2132017955 = 2132017955;
        @StringRes
        public static final int stringRes2132017956 = 2132017956;
        @StringRes
        public static final int stringRes2132017957 = 2132017957;
        @StringRes
        public static final int stringRes2132017958 = 2132017958;
        @StringRes
        public static final int stringRes2132017168 = 2132017168;
        @StringRes
        public static final int stringRes2132018011 = 2132018011;
        @StringRes
        public static final int stringRes2132018012 = 2132018012;
        @StringRes
        public static final int stringRes2132018013 = 2132018013;
        @StringRes
        public static final int stringRes2132018014 = 2132018014;
        @StringRes
        public static final int stringRes2132018015 = 2132018015;
        @StringRes
        public static final int stringRes2132018016 = 2132018016;
        @StringRes
        public static final int stringRes2132018017 = 2132018017;
        @StringRes
        public static final int stringRes2132018018 = 2132018018;
        @StringRes
        public static final int stringRes2132018019 = 2132018019;
        @StringRes
        public static final int stringRes2132018020 = 2132018020;
        @StringRes
        public static final int stringRes2132018021 = 2132018021;
        @StringRes
        public static final int stringRes2132018022 = 2132018022;
        @StringRes
        public static final int stringRes2132018023 = 2132018023;
        @StringRes
        public static final int stringRes2132018024 = 2132018024;
        @StringRes
        public static final int stringRes2132018025 = 2132018025;
        @StringRes
        public static final int stringRes2132018026 = 2132018026;
        @StringRes
        public static final int stringRes2132018027 = 2132018027;
        @StringRes
        public static final int stringRes2132018028 = 2132018028;
        @StringRes
        public static final int stringRes2132018029 = 2132018029;
        @StringRes
        public static final int stringRes2132018030 = 2132018030;
        @StringRes
        public static final int stringRes2132018031 = 2132018031;
        @StringRes
        public static final int stringRes2132018032 = 2132018032;
        @StringRes
        public static final int stringRes2132018033 = 2132018033;
        @StringRes
        public static final int stringRes2132018034 = 2132018034;
        @StringRes
        public static final int stringRes2132018035 = 2132018035;
        @StringRes
        public static final int stringRes2132018036 = 2132018036;
        /**
         * 2132017985..2132018010 ends one below 2132018011, where the run declared just above
         * begins.
         */
        @StringRes
        public static final int stringRes2132017985 = 2132017985;
        @StringRes
        public static final int stringRes2132017986 = 2132017986;
        @StringRes
        public static final int stringRes2132017987 = 2132017987;
        @StringRes
        public static final int stringRes2132017988 = 2132017988;
        @StringRes
        public static final int stringRes2132017989 = 2132017989;
        @StringRes
        public static final int stringRes2132017990 = 2132017990;
        @StringRes
        public static final int stringRes2132017991 = 2132017991;
        @StringRes
        public static final int stringRes2132017992 = 2132017992;
        @StringRes
        public static final int stringRes2132017993 = 2132017993;
        @StringRes
        public static final int stringRes2132017994 = 2132017994;
        @StringRes
        public static final int stringRes2132017995 = 2132017995;
        @StringRes
        public static final int stringRes2132017996 = 2132017996;
        @StringRes
        public static final int stringRes2132017997 = 2132017997;
        @StringRes
        public static final int stringRes2132017998 = 2132017998;
        @StringRes
        public static final int stringRes2132017999 = 2132017999;
        @StringRes
        public static final int stringRes2132018000 = 2132018000;
        @StringRes
        public static final int stringRes2132018001 = 2132018001;
        @StringRes
        public static final int stringRes2132018002 = 2132018002;
        @StringRes
        public static final int stringRes2132018003 = 2132018003;
        @StringRes
        public static final int stringRes2132018004 = 2132018004;
        @StringRes
        public static final int stringRes2132018005 = 2132018005;
        @StringRes
        public static final int stringRes2132018006 = 2132018006;
        @StringRes
        public static final int stringRes2132018007 = 2132018007;
        @StringRes
        public static final int stringRes2132018008 = 2132018008;
        @StringRes
        public static final int stringRes2132018009 = 2132018009;
        @StringRes
        public static final int stringRes2132018010 = 2132018010;
        @StringRes
        public static final int stringRes2132017169 = 2132017169;
        /**
         * The last group here is only one run, 2132018063..2132018084, which is 22 values rather
         * than 26. Its lower run, 2132018037..2132018062, is not declared in this class.
         */
        @StringRes
        public static final int stringRes2132018063 = 2132018063;
        @StringRes
        public static final int stringRes2132018064 = 2132018064;
        @StringRes
        public static final int stringRes2132018065 = 2132018065;
        @StringRes
        public static final int stringRes2132018066 = 2132018066;
        @StringRes
        public static final int stringRes2132018067 = 2132018067;
        @StringRes
        public static final int stringRes2132018068 = 2132018068;
        @StringRes
        public static final int stringRes2132018069 = 2132018069;
        @StringRes
        public static final int stringRes2132018070 = 2132018070;
        @StringRes
        public static final int stringRes2132018071 = 2132018071;
        @StringRes
        public static final int stringRes2132018072 = 2132018072;
        @StringRes
        public static final int stringRes2132018073 = 2132018073;
        @StringRes
        public static final int stringRes2132018074 = 2132018074;
        @StringRes
        public static final int stringRes2132018075 = 2132018075;
        @StringRes
        public static final int stringRes2132018076 = 2132018076;
        @StringRes
        public static final int stringRes2132018077 = 2132018077;
        @StringRes
        public static final int stringRes2132018078 = 2132018078;
        @StringRes
        public static final int stringRes2132018079 = 2132018079;
        @StringRes
        public static final int stringRes2132018080 = 2132018080;
        @StringRes
        public static final int stringRes2132018081 = 2132018081;
        @StringRes
        public static final int stringRes2132018082 = 2132018082;
        @StringRes
        public static final int stringRes2132018083 = 2132018083;
        @StringRes
        public static final int stringRes2132018084 = 2132018084;
    }
}
