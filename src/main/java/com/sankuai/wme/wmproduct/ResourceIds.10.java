package com.sankuai.wme.wmproduct;
import android.support.annotation.StringRes;

/**
 * Only groups constants: nothing here holds state, and callers read the fields statically without
 * creating an instance.
 */
public final class ResourceIds {
    /**
     * Every field is named "stringRes" followed by the exact decimal value it holds, for example
     * stringRes2132017157 = 2132017157. Callers can read the id straight from the name, so a value
     * changed without a matching rename makes the name misleading. New entries should keep the
     * same pairing.
     */
    public static final class StringIds {
        @StringRes
        public static final int stringRes2132017157 = 2132017157;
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
         * Declarations are not in numeric order: this run starts at 2132017725, below the
         * 2132017771 to 2132017776 run just above it. Field order has no meaning in Java and every
         * lookup is by field name, so entries can be reordered or sorted without changing any
         * value a caller sees.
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
         * Single ids from a lower range (2132017157, 2132017164, 2132017165 and so on up to
         * 2132017171) sit between the longer runs of consecutive values. Nothing in this file ties
         * a single id to the runs beside it.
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
         * The values must name strings that exist in the app's resources. When a value is passed
         * to Resources.getString and no string has that id, Resources.NotFoundException is thrown.
         * When it matches a different string, that other text is returned with no error.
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
        /**
         * Java rejects two fields with the same name, but it accepts two fields with the same
         * value. A repeated value would make both names resolve to one string, so each value
         * should appear only once in this list.
         */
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
        /**
         * All values here are positive and fit in a signed int. The largest, 2132018187, is below
         * Integer.MAX_VALUE (2147483647), so the decimal literals need no suffix or cast.
         */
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
        @StringRes
        public static final int stringRes2132018085 = 2132018085;
        @StringRes
        public static final int stringRes2132018086 = 2132018086;
        @StringRes
        public static final int stringRes2132018087 = 2132018087;
        @StringRes
        public static final int stringRes2132018088 = 2132018088;
        @StringRes
        public static final int stringRes2132018037 = 2132018037;
        @StringRes
        public static final int stringRes2132018038 = 2132018038;
        @StringRes
        public static final int stringRes2132018039 = 2132018039;
        @StringRes
        public static final int stringRes2132018040 = 2132018040;
        @StringRes
        public static final int stringRes2132018041 = 2132018041;
        @StringRes
        public static final int stringRes2132018042 = 2132018042;
        @StringRes
        public static final int stringRes2132018043 = 2132018043;
        @StringRes
        public static final int stringRes2132018044 = 2132018044;
        @StringRes
        public static final int stringRes2132018045 = 2132018045;
        @StringRes
        public static final int stringRes2132018046 = 2132018046;
        @StringRes
        public static final int stringRes2132018047 = 2132018047;
        @StringRes
        public static final int stringRes2132018048 = 2132018048;
        @StringRes
        public static final int stringRes2132018049 = 2132018049;
        @StringRes
        public static final int stringRes2132018050 = 2132018050;
        @StringRes
        public static final int stringRes2132018051 = 2132018051;
        @StringRes
        public static final int stringRes2132018052 = 2132018052;
        @StringRes
        public static final int stringRes2132018053 = 2132018053;
        @StringRes
        public static final int stringRes2132018054 = 2132018054;
        @StringRes
        public static final int stringRes2132018055 = 2132018055;
        @StringRes
        public static final int stringRes2132018056 = 2132018056;
        @StringRes
        public static final int stringRes2132018057 = 2132018057;
        @StringRes
        public static final int stringRes2132018058 = 2132018058;
        @StringRes
        public static final int stringRes2132018059 = 2132018059;
        @StringRes
        public static final int stringRes2132018060 = 2132018060;
        @StringRes
        public static final int stringRes2132018061 = 2132018061;
        @StringRes
        public static final int stringRes2132018062 = 2132018062;
        @StringRes
        public static final int stringRes2132017170 = 2132017170;
        @StringRes
        public static final int stringRes2132018115 = 2132018115;
        @StringRes
        public static final int stringRes2132018116 = 2132018116;
        @StringRes
        public static final int stringRes2132018117 = 2132018117;
        @StringRes
        public static final int stringRes2132018118 = 2132018118;
        @StringRes
        public static final int stringRes2132018119 = 2132018119;
        @StringRes
        public static final int stringRes2132018120 = 2132018120;
        @StringRes
        public static final int stringRes2132018121 = 2132018121;
        @StringRes
        public static final int stringRes2132018122 = 2132018122;
        @StringRes
        public static final int stringRes2132018123 = 2132018123;
        @StringRes
        public static final int stringRes2132018124 = 2132018124;
        @StringRes
        public static final int stringRes2132018125 = 2132018125;
        @StringRes
        public static final int stringRes2132018126 = 2132018126;
        @StringRes
        public static final int stringRes2132018127 = 2132018127;
        @StringRes
        public static final int stringRes2132018128 = 2132018128;
        @StringRes
        public static final int stringRes2132018129 = 2132018129;
        @StringRes
        public static final int stringRes2132018130 = 2132018130;
        @StringRes
        public static final int stringRes2132018131 = 2132018131;
        @StringRes
        public static final int stringRes2132018132 = 2132018132;
        @StringRes
        public static final int stringRes2132018133 = 2132018133;
        @StringRes
        public static final int stringRes2132018134 = 2132018134;
        @StringRes
        public static final int stringRes2132018135 = 2132018135;
        @StringRes
        public static final int stringRes2132018136 = 2132018136;
        @StringRes
        public static final int stringRes2132018137 = 2132018137;
        @StringRes
        public static final int stringRes2132018138 = 2132018138;
        @StringRes
        public static final int stringRes2132018139 = 2132018139;
        @StringRes
        public static final int stringRes2132018140 = 2132018140;
        @StringRes
        public static final int stringRes2132018089 = 2132018089;
        @StringRes
        public static final int stringRes2132018090 = 2132018090;
        @StringRes
        public static final int stringRes2132018091 = 2132018091;
        @StringRes
        public static final int stringRes2132018092 = 2132018092;
        @StringRes
        public static final int stringRes2132018093 = 2132018093;
        @StringRes
        public static final int stringRes2132018094 = 2132018094;
        @StringRes
        public static final int stringRes2132018095 = 2132018095;
        @StringRes
        public static final int stringRes2132018096 = 2132018096;
        @StringRes
        public static final int stringRes2132018097 = 2132018097;
        @StringRes
        public static final int stringRes2132018098 = 2132018098;
        @StringRes
        public static final int stringRes2132018099 = 2132018099;
        @StringRes
        public static final int stringRes2132018100 = 2132018100;
        @StringRes
        public static final int stringRes2132018101 = 2132018101;
        @StringRes
        public static final int stringRes2132018102 = 2132018102;
        @StringRes
        public static final int stringRes2132018103 = 2132018103;
        @StringRes
        public static final int stringRes2132018104 = 2132018104;
        @StringRes
        public static final int stringRes2132018105 = 2132018105;
        @StringRes
        public static final int stringRes2132018106 = 2132018106;
        @StringRes
        public static final int stringRes2132018107 = 2132018107;
        @StringRes
        public static final int stringRes2132018108 = 2132018108;
        @StringRes
        public static final int stringRes2132018109 = 2132018109;
        @StringRes
        public static final int stringRes2132018110 = 2132018110;
        @StringRes
        public static final int stringRes2132018111 = 2132018111;
        @StringRes
        public static final int stringRes2132018112 = 2132018112;
        @StringRes
        public static final int stringRes2132018113 = 2132018113;
        @StringRes
        public static final int stringRes2132018114 = 2132018114;
        @StringRes
        public static final int stringRes2132017171 = 2132017171;
        @StringRes
        public static final int stringRes2132018167 = 2132018167;
        @StringRes
        public static final int stringRes2132018168 = 2132018168;
        @StringRes
        public static final int stringRes2132018169 = 2132018169;
        @StringRes
        public static final int stringRes2132018170 = 2132018170;
        @StringRes
        public static final int stringRes2132018171 = 2132018171;
        @StringRes
        public static final int stringRes2132018172 = 2132018172;
        @StringRes
        public static final int stringRes2132018173 = 2132018173;
        @StringRes
        public static final int stringRes2132018174 = 2132018174;
        @StringRes
        public static final int stringRes2132018175 = 2132018175;
        @StringRes
        public static final int stringRes2132018176 = 2132018176;
        @StringRes
        public static final int stringRes2132018177 = 2132018177;
        @StringRes
        public static final int stringRes2132018178 = 2132018178;
        @StringRes
        public static final int stringRes2132018179 = 2132018179;
        @StringRes
        public static final int stringRes2132018180 = 2132018180;
        @StringRes
        public static final int stringRes2132018181 = 2132018181;
        @StringRes
        public static final int stringRes2132018182 = 2132018182;
        @StringRes
        public static final int stringRes2132018183 = 2132018183;
        @StringRes
        public static final int stringRes2132018184 = 2132018184;
        @StringRes
        public static final int stringRes2132018185 = 2132018185;
        @StringRes
        public static final int stringRes2132018186 = 2132018186;
        @StringRes
        public static final int stringRes2132018187 = 2132018187;

    }
}
