package com.sankuai.meituan.retail.common;

import android.support.annotation.DrawableRes;

/**
 * Drawable resource id constants.
 * Each constant is named after its resource id value.
 */
public final class ResourceIds {

    /**
     * The ints below are declared in groups, not in numeric order, so find a constant by searching
     * for its value rather than by scanning for a sorted position. Each name is the literal
     * "drawable" plus the decimal value it holds. Java does not allow two fields with the same
     * name in one class, so this naming rule means no two constants here can share a value; adding
     * a duplicate value fails to compile. Every value is positive and nonzero, and the largest
     * one, 2131298128, is 2147483647 − 2131298128 = 16185519 below Integer.MAX_VALUE. Any
     * arithmetic offset applied to these ids must stay under that margin or it wraps to a negative
     * int.
     */
    public static final class DrawableIds2 {
        @DrawableRes
        public static final int drawable2131296258 = 2131296258;

        /**
         * This is the second of the two lowest values, 5 above the first (2131296263 −
         * 2131296258). Neither value is adjacent to any other constant in this class.
         */
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;

        /**
         * This run covers 2131297713 to 2131297738, 26 consecutive values each 1 apart (2131297738
         * − 2131297713 + 1 = 26). It is the only 26-value run that has no partner run declared
         * right after it.
         */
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

        /**
         * From here on, a single low value opens each group, and each of these values is 1 above
         * the previous one: 2131296285, then 2131296286, and so on up to 2131296291. Each is
         * followed by two 26-value runs. The second run of each pair starts 26 below the first, so
         * it is numerically lower even though it is declared later.
         */
        @DrawableRes
        public static final int drawable2131296285 = 2131296285;

        /**
         * This is the first run of the pair, 2131297791 to 2131297816, covering 26 values.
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

        /**
         * This is the second run of the pair, 2131297765 to 2131297790. It starts at 2131297791 −
         * 26 and ends exactly one below the start of the run above it, so together the two runs
         * span 52 consecutive values without a gap.
         */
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

        /**
         * This is the next single low value, 2131296286, which is 2131296285 + 1.
         */
        @DrawableRes
        public static final int drawable2131296286 = 2131296286;

        /**
         * This run covers 2131297843 to 2131297868. Its start is 52 above the start of the
         * previous pair's first run (2131297791 + 52).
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

        @DrawableRes
        public static final int drawable2131297864 = 2131297864;

        @DrawableRes
        public static final int drawable2131297865 = 2131297865;

        @DrawableRes
        public static final int drawable2131297866 = 2131297866;

        @DrawableRes
        public static final int drawable2131297867 = 2131297867;

        @DrawableRes
        public static final int drawable2131297868 = 2131297868;

        /**
         * This run covers 2131297817 to 2131297842, which is 26 below the run above it. It fills
         * the values between 2131297816 and 2131297843, so runs 2131297765 through 2131297868 form
         * one unbroken range.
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

        @DrawableRes
        public static final int drawable2131297822 = 2131297822;

        @DrawableRes
        public static final int drawable2131297823 = 2131297823;

        @DrawableRes
        public static final int drawable2131297824 = 2131297824;

        @DrawableRes
        public static final int drawable2131297825 = 2131297825;

        @DrawableRes
        public static final int drawable2131297826 = 2131297826;

        @DrawableRes
        public static final int drawable2131297827 = 2131297827;

        @DrawableRes
        public static final int drawable2131297828 = 2131297828;

        @DrawableRes
        public static final int drawable2131297829 = 2131297829;

        @DrawableRes
        public static final int drawable2131297830 = 2131297830;

        @DrawableRes
        public static final int drawable2131297831 = 2131297831;

        @DrawableRes
        public static final int drawable2131297832 = 2131297832;

        @DrawableRes
        public static final int drawable2131297833 = 2131297833;

        @DrawableRes
        public static final int drawable2131297834 = 2131297834;

        @DrawableRes
        public static final int drawable2131297835 = 2131297835;

        @DrawableRes
        public static final int drawable2131297836 = 2131297836;

        @DrawableRes
        public static final int drawable2131297837 = 2131297837;

        @DrawableRes
        public static final int drawable2131297838 = 2131297838;

        @DrawableRes
        public static final int drawable2131297839 = 2131297839;

        @DrawableRes
        public static final int drawable2131297840 = 2131297840;

        @DrawableRes
        public static final int drawable2131297841 = 2131297841;

        @DrawableRes
        public static final int drawable2131297842 = 2131297842;

        /**
         * This is the single low value 2131296287, 1 above the previous one.
         */
        @DrawableRes
        public static final int drawable2131296287 = 2131296287;

        /**
         * This run covers 2131297895 to 2131297920, 52 above the previous first run.
         */
        @DrawableRes
        public static final int drawable2131297895 = 2131297895;

        @DrawableRes
        public static final int drawable2131297896 = 2131297896;

        @DrawableRes
        public static final int drawable2131297897 = 2131297897;

        @DrawableRes
        public static final int drawable2131297898 = 2131297898;

        @DrawableRes
        public static final int drawable2131297899 = 2131297899;

        @DrawableRes
        public static final int drawable2131297900 = 2131297900;

        @DrawableRes
        public static final int drawable2131297901 = 2131297901;

        @DrawableRes
        public static final int drawable2131297902 = 2131297902;

        @DrawableRes
        public static final int drawable2131297903 = 2131297903;

        @DrawableRes
        public static final int drawable2131297904 = 2131297904;

        @DrawableRes
        public static final int drawable2131297905 = 2131297905;

        @DrawableRes
        public static final int drawable2131297906 = 2131297906;

        @DrawableRes
        public static final int drawable2131297907 = 2131297907;

        @DrawableRes
        public static final int drawable2131297908 = 2131297908;

        @DrawableRes
        public static final int drawable2131297909 = 2131297909;

        @DrawableRes
        public static final int drawable2131297910 = 2131297910;

        @DrawableRes
        public static final int drawable2131297911 = 2131297911;

        @DrawableRes
        public static final int drawable2131297912 = 2131297912;

        @DrawableRes
        public static final int drawable2131297913 = 2131297913;

        @DrawableRes
        public static final int drawable2131297914 = 2131297914;

        @DrawableRes
        public static final int drawable2131297915 = 2131297915;

        @DrawableRes
        public static final int drawable2131297916 = 2131297916;

        @DrawableRes
        public static final int drawable2131297917 = 2131297917;

        @DrawableRes
        public static final int drawable2131297918 = 2131297918;

        @DrawableRes
        public static final int drawable2131297919 = 2131297919;

        @DrawableRes
        public static final int drawable2131297920 = 2131297920;

        /**
         * This run covers 2131297869 to 2131297894, starting at 2131297895 − 26. It continues
         * straight on from 2131297868.
         */
        @DrawableRes
        public static final int drawable2131297869 = 2131297869;

        @DrawableRes
        public static final int drawable2131297870 = 2131297870;

        @DrawableRes
        public static final int drawable2131297871 = 2131297871;

        @DrawableRes
        public static final int drawable2131297872 = 2131297872;

        @DrawableRes
        public static final int drawable2131297873 = 2131297873;

        @DrawableRes
        public static final int drawable2131297874 = 2131297874;

        @DrawableRes
        public static final int drawable2131297875 = 2131297875;

        @DrawableRes
        public static final int drawable2131297876 = 2131297876;

        @DrawableRes
        public static final int drawable2131297877 = 2131297877;

        @DrawableRes
        public static final int drawable2131297878 = 2131297878;

        @DrawableRes
        public static final int drawable2131297879 = 2131297879;

        @DrawableRes
        public static final int drawable2131297880 = 2131297880;

        @DrawableRes
        public static final int drawable2131297881 = 2131297881;

        @DrawableRes
        public static final int drawable2131297882 = 2131297882;

        @DrawableRes
        public static final int drawable2131297883 = 2131297883;

        @DrawableRes
        public static final int drawable2131297884 = 2131297884;

        @DrawableRes
        public static final int drawable2131297885 = 2131297885;

        @DrawableRes
        public static final int drawable2131297886 = 2131297886;

        @DrawableRes
        public static final int drawable2131297887 = 2131297887;

        @DrawableRes
        public static final int drawable2131297888 = 2131297888;

        @DrawableRes
        public static final int drawable2131297889 = 2131297889;

        @DrawableRes
        public static final int drawable2131297890 = 2131297890;

        @DrawableRes
        public static final int drawable2131297891 = 2131297891;

        @DrawableRes
        public static final int drawable2131297892 = 2131297892;

        @DrawableRes
        public static final int drawable2131297893 = 2131297893;

        @DrawableRes
        public static final int drawable2131297894 = 2131297894;

        /**
         * This is the single low value 2131296288.
         */
        @DrawableRes
        public static final int drawable2131296288 = 2131296288;

        /**
         * This run covers 2131297947 to 2131297972, 26 values.
         */
        @DrawableRes
        public static final int drawable2131297947 = 2131297947;

        @DrawableRes
        public static final int drawable2131297948 = 2131297948;

        @DrawableRes
        public static final int drawable2131297949 = 2131297949;

        @DrawableRes
        public static final int drawable2131297950 = 2131297950;

        @DrawableRes
        public static final int drawable2131297951 = 2131297951;

        @DrawableRes
        public static final int drawable2131297952 = 2131297952;

        @DrawableRes
        public static final int drawable2131297953 = 2131297953;

        @DrawableRes
        public static final int drawable2131297954 = 2131297954;

        @DrawableRes
        public static final int drawable2131297955 = 2131297955;

        @DrawableRes
        public static final int drawable2131297956 = 2131297956;

        @DrawableRes
        public static final int drawable2131297957 = 2131297957;

        @DrawableRes
        public static final int drawable2131297958 = 2131297958;

        @DrawableRes
        public static final int drawable2131297959 = 2131297959;

        @DrawableRes
        public static final int drawable2131297960 = 2131297960;

        @DrawableRes
        public static final int drawable2131297961 = 2131297961;

        @DrawableRes
        public static final int drawable2131297962 = 2131297962;

        @DrawableRes
        public static final int drawable2131297963 = 2131297963;

        @DrawableRes
        public static final int drawable2131297964 = 2131297964;

        @DrawableRes
        public static final int drawable2131297965 = 2131297965;

        @DrawableRes
        public static final int drawable2131297966 = 2131297966;

        @DrawableRes
        public static final int drawable2131297967 = 2131297967;

        @DrawableRes
        public static final int drawable2131297968 = 2131297968;

        @DrawableRes
        public static final int drawable2131297969 = 2131297969;

        @DrawableRes
        public static final int drawable2131297970 = 2131297970;

        @DrawableRes
        public static final int drawable2131297971 = 2131297971;

        @DrawableRes
        public static final int drawable2131297972 = 2131297972;

        /**
         * This run covers 2131297921 to 2131297946, filling the values between 2131297920 and
         * 2131297947.
         */
        @DrawableRes
        public static final int drawable2131297921 = 2131297921;

        @DrawableRes
        public static final int drawable2131297922 = 2131297922;

        @DrawableRes
        public static final int drawable2131297923 = 2131297923;

        @DrawableRes
        public static final int drawable2131297924 = 2131297924;

        @DrawableRes
        public static final int drawable2131297925 = 2131297925;

        @DrawableRes
        public static final int drawable2131297926 = 2131297926;

        @DrawableRes
        public static final int drawable2131297927 = 2131297927;

        @DrawableRes
        public static final int drawable2131297928 = 2131297928;

        @DrawableRes
        public static final int drawable2131297929 = 2131297929;

        @DrawableRes
        public static final int drawable2131297930 = 2131297930;

        @DrawableRes
        public static final int drawable2131297931 = 2131297931;

        @DrawableRes
        public static final int drawable2131297932 = 2131297932;

        @DrawableRes
        public static final int drawable2131297933 = 2131297933;

        @DrawableRes
        public static final int drawable2131297934 = 2131297934;

        @DrawableRes
        public static final int drawable2131297935 = 2131297935;

        @DrawableRes
        public static final int drawable2131297936 = 2131297936;

        @DrawableRes
        public static final int drawable2131297937 = 2131297937;

        @DrawableRes
        public static final int drawable2131297938 = 2131297938;

        @DrawableRes
        public static final int drawable2131297939 = 2131297939;

        @DrawableRes
        public static final int drawable2131297940 = 2131297940;

        @DrawableRes
        public static final int drawable2131297941 = 2131297941;

        @DrawableRes
        public static final int drawable2131297942 = 2131297942;

        @DrawableRes
        public static final int drawable2131297943 = 2131297943;

        @DrawableRes
        public static final int drawable2131297944 = 2131297944;

        @DrawableRes
        public static final int drawable2131297945 = 2131297945;

        @DrawableRes
        public static final int drawable2131297946 = 2131297946;

        /**
         * This is the single low value 2131296289.
         */
        @DrawableRes
        public static final int drawable2131296289 = 2131296289;

        /**
         * This run covers 2131297999 to 2131298024, 26 values. The range crosses from 2131297999
         * to 2131298000, so any search by prefix must allow for the change in the leading digits.
         */
        @DrawableRes
        public static final int drawable2131297999 = 2131297999;

        @DrawableRes
        public static final int drawable2131298000 = 2131298000;

        @DrawableRes
        public static final int drawable2131298001 = 2131298001;

        @DrawableRes
        public static final int drawable2131298002 = 2131298002;

        @DrawableRes
        public static final int drawable2131298003 = 2131298003;

        @DrawableRes
        public static final int drawable2131298004 = 2131298004;

        @DrawableRes
        public static final int drawable2131298005 = 2131298005;

        @DrawableRes
        public static final int drawable2131298006 = 2131298006;

        @DrawableRes
        public static final int drawable2131298007 = 2131298007;

        @DrawableRes
        public static final int drawable2131298008 = 2131298008;

        @DrawableRes
        public static final int drawable2131298009 = 2131298009;

        @DrawableRes
        public static final int drawable2131298010 = 2131298010;

        @DrawableRes
        public static final int drawable2131298011 = 2131298011;

        @DrawableRes
        public static final int drawable2131298012 = 2131298012;

        @DrawableRes
        public static final int drawable2131298013 = 2131298013;

        @DrawableRes
        public static final int drawable2131298014 = 2131298014;

        @DrawableRes
        public static final int drawable2131298015 = 2131298015;

        @DrawableRes
        public static final int drawable2131298016 = 2131298016;

        @DrawableRes
        public static final int drawable2131298017 = 2131298017;

        @DrawableRes
        public static final int drawable2131298018 = 2131298018;

        @DrawableRes
        public static final int drawable2131298019 = 2131298019;

        @DrawableRes
        public static final int drawable2131298020 = 2131298020;

        @DrawableRes
        public static final int drawable2131298021 = 2131298021;

        @DrawableRes
        public static final int drawable2131298022 = 2131298022;

        @DrawableRes
        public static final int drawable2131298023 = 2131298023;

        @DrawableRes
        public static final int drawable2131298024 = 2131298024;

        /**
         * This run covers 2131297973 to 2131297998, starting at 2131297999 − 26.
         */
        @DrawableRes
        public static final int drawable2131297973 = 2131297973;

        @DrawableRes
        public static final int drawable2131297974 = 2131297974;

        @DrawableRes
        public static final int drawable2131297975 = 2131297975;

        @DrawableRes
        public static final int drawable2131297976 = 2131297976;

        @DrawableRes
        public static final int drawable2131297977 = 2131297977;

        @DrawableRes
        public static final int drawable2131297978 = 2131297978;

        @DrawableRes
        public static final int drawable2131297979 = 2131297979;

        @DrawableRes
        public static final int drawable2131297980 = 2131297980;

        @DrawableRes
        public static final int drawable2131297981 = 2131297981;

        @DrawableRes
        public static final int drawable2131297982 = 2131297982;

        @DrawableRes
        public static final int drawable2131297983 = 2131297983;

        @DrawableRes
        public static final int drawable2131297984 = 2131297984;

        @DrawableRes
        public static final int drawable2131297985 = 2131297985;

        @DrawableRes
        public static final int drawable2131297986 = 2131297986;

        @DrawableRes
        public static final int drawable2131297987 = 2131297987;

        @DrawableRes
        public static final int drawable2131297988 = 2131297988;

        @DrawableRes
        public static final int drawable2131297989 = 2131297989;

        @DrawableRes
        public static final int drawable2131297990 = 2131297990;

        @DrawableRes
        public static final int drawable2131297991 = 2131297991;

        @DrawableRes
        public static final int drawable2131297992 = 2131297992;

        @DrawableRes
        public static final int drawable2131297993 = 2131297993;

        @DrawableRes
        public static final int drawable2131297994 = 2131297994;

        @DrawableRes
        public static final int drawable2131297995 = 2131297995;

        @DrawableRes
        public static final int drawable2131297996 = 2131297996;

        @DrawableRes
        public static final int drawable2131297997 = 2131297997;

        @DrawableRes
        public static final int drawable2131297998 = 2131297998;

        /**
         * This is the single low value 2131296290.
         */
        @DrawableRes
        public static final int drawable2131296290 = 2131296290;

        /**
         * This run covers 2131298051 to 2131298076, 26 values.
         */
        @DrawableRes
        public static final int drawable2131298051 = 2131298051;

        @DrawableRes
        public static final int drawable2131298052 = 2131298052;

        @DrawableRes
        public static final int drawable2131298053 = 2131298053;

        @DrawableRes
        public static final int drawable2131298054 = 2131298054;

        @DrawableRes
        public static final int drawable2131298055 = 2131298055;

        @DrawableRes
        public static final int drawable2131298056 = 2131298056;

        @DrawableRes
        public static final int drawable2131298057 = 2131298057;

        @DrawableRes
        public static final int drawable2131298058 = 2131298058;

        @DrawableRes
        public static final int drawable2131298059 = 2131298059;

        @DrawableRes
        public static final int drawable2131298060 = 2131298060;

        @DrawableRes
        public static final int drawable2131298061 = 2131298061;

        @DrawableRes
        public static final int drawable2131298062 = 2131298062;

        @DrawableRes
        public static final int drawable2131298063 = 2131298063;

        @DrawableRes
        public static final int drawable2131298064 = 2131298064;

        @DrawableRes
        public static final int drawable2131298065 = 2131298065;

        @DrawableRes
        public static final int drawable2131298066 = 2131298066;

        @DrawableRes
        public static final int drawable2131298067 = 2131298067;

        @DrawableRes
        public static final int drawable2131298068 = 2131298068;

        @DrawableRes
        public static final int drawable2131298069 = 2131298069;

        @DrawableRes
        public static final int drawable2131298070 = 2131298070;

        @DrawableRes
        public static final int drawable2131298071 = 2131298071;

        @DrawableRes
        public static final int drawable2131298072 = 2131298072;

        @DrawableRes
        public static final int drawable2131298073 = 2131298073;

        @DrawableRes
        public static final int drawable2131298074 = 2131298074;

        @DrawableRes
        public static final int drawable2131298075 = 2131298075;

        @DrawableRes
        public static final int drawable2131298076 = 2131298076;

        /**
         * This run covers 2131298025 to 2131298050, filling the values between 2131298024 and
         * 2131298051.
         */
        @DrawableRes
        public static final int drawable2131298025 = 2131298025;

        @DrawableRes
        public static final int drawable2131298026 = 2131298026;

        @DrawableRes
        public static final int drawable2131298027 = 2131298027;

        @DrawableRes
        public static final int drawable2131298028 = 2131298028;

        @DrawableRes
        public static final int drawable2131298029 = 2131298029;

        @DrawableRes
        public static final int drawable2131298030 = 2131298030;

        @DrawableRes
        public static final int drawable2131298031 = 2131298031;

        @DrawableRes
        public static final int drawable2131298032 = 2131298032;

        @DrawableRes
        public static final int drawable2131298033 = 2131298033;

        @DrawableRes
        public static final int drawable2131298034 = 2131298034;

        @DrawableRes
        public static final int drawable2131298035 = 2131298035;

        @DrawableRes
        public static final int drawable2131298036 = 2131298036;

        @DrawableRes
        public static final int drawable2131298037 = 2131298037;

        @DrawableRes
        public static final int drawable2131298038 = 2131298038;

        @DrawableRes
        public static final int drawable2131298039 = 2131298039;

        @DrawableRes
        public static final int drawable2131298040 = 2131298040;

        @DrawableRes
        public static final int drawable2131298041 = 2131298041;

        @DrawableRes
        public static final int drawable2131298042 = 2131298042;

        @DrawableRes
        public static final int drawable2131298043 = 2131298043;

        @DrawableRes
        public static final int drawable2131298044 = 2131298044;

        @DrawableRes
        public static final int drawable2131298045 = 2131298045;

        @DrawableRes
        public static final int drawable2131298046 = 2131298046;

        @DrawableRes
        public static final int drawable2131298047 = 2131298047;

        @DrawableRes
        public static final int drawable2131298048 = 2131298048;

        @DrawableRes
        public static final int drawable2131298049 = 2131298049;

        @DrawableRes
        public static final int drawable2131298050 = 2131298050;

        /**
         * This is the single low value 2131296291, the highest of the low values declared here.
         */
        @DrawableRes
        public static final int drawable2131296291 = 2131296291;

        /**
         * This run covers 2131298103 to 2131298128, 26 values. 2131298128 is the largest value in
         * the class.
         */
        @DrawableRes
        public static final int drawable2131298103 = 2131298103;

        @DrawableRes
        public static final int drawable2131298104 = 2131298104;

        @DrawableRes
        public static final int drawable2131298105 = 2131298105;

        @DrawableRes
        public static final int drawable2131298106 = 2131298106;

        @DrawableRes
        public static final int drawable2131298107 = 2131298107;

        @DrawableRes
        public static final int drawable2131298108 = 2131298108;

        @DrawableRes
        public static final int drawable2131298109 = 2131298109;

        @DrawableRes
        public static final int drawable2131298110 = 2131298110;

        @DrawableRes
        public static final int drawable2131298111 = 2131298111;

        @DrawableRes
        public static final int drawable2131298112 = 2131298112;

        @DrawableRes
        public static final int drawable2131298113 = 2131298113;

        @DrawableRes
        public static final int drawable2131298114 = 2131298114;

        @DrawableRes
        public static final int drawable2131298115 = 2131298115;

        @DrawableRes
        public static final int drawable2131298116 = 2131298116;

        @DrawableRes
        public static final int drawable2131298117 = 2131298117;

        @DrawableRes
        public static final int drawable2131298118 = 2131298118;

        @DrawableRes
        public static final int drawable2131298119 = 2131298119;

        @DrawableRes
        public static final int drawable2131298120 = 2131298120;

        @DrawableRes
        public static final int drawable2131298121 = 2131298121;

        @DrawableRes
        public static final int drawable2131298122 = 2131298122;

        @DrawableRes
        public static final int drawable2131298123 = 2131298123;

        @DrawableRes
        public static final int drawable2131298124 = 2131298124;

        @DrawableRes
        public static final int drawable2131298125 = 2131298125;

        @DrawableRes
        public static final int drawable2131298126 = 2131298126;

        @DrawableRes
        public static final int drawable2131298127 = 2131298127;

        @DrawableRes
        public static final int drawable2131298128 = 2131298128;

        /**
         * This last run is shorter than the others. It covers 2131298077 to 2131298087, which is
         * 11 values (2131298087 − 2131298077 + 1), rather than the 26 that would reach 2131298102.
         * Values 2131298088 through 2131298102 have no constant in this class, so code that loops
         * from one id to the next by adding 1 must not assume every value in that range is
         * present.
         */
        @DrawableRes
        public static final int drawable2131298077 = 2131298077;

        @DrawableRes
        public static final int drawable2131298078 = 2131298078;

        @DrawableRes
        public static final int drawable2131298079 = 2131298079;

        @DrawableRes
        public static final int drawable2131298080 = 2131298080;

        @DrawableRes
        public static final int drawable2131298081 = 2131298081;

        @DrawableRes
        public static final int drawable2131298082 = 2131298082;

        @DrawableRes
        public static final int drawable2131298083 = 2131298083;

        @DrawableRes
        public static final int drawable2131298084 = 2131298084;

        @DrawableRes
        public static final int drawable2131298085 = 2131298085;

        @DrawableRes
        public static final int drawable2131298086 = 2131298086;

        @DrawableRes
        public static final int drawable2131298087 = 2131298087;
    }
}
