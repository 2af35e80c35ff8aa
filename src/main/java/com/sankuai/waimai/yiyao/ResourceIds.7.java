package com.sankuai.waimai.yiyao;
import android.support.annotation.StyleRes;

/**
 * Constants whose names end in their own values, so a Java name can stand for a style resource id.
 * Each field is static final with a constant initializer, so javac copies the number into every
 * class that reads it. Changing a value here does not reach callers that are already compiled
 * until they are rebuilt.
 */
public final class ResourceIds {

  public static final class Style {
    /**
     * The suffix of each name repeats its value, and nothing in the language checks that the two
     * agree. When a value is edited, edit the name with it, because callers will read the name as
     * the id. Values go up in declaration order with no duplicates. The order has no effect at run
     * time but makes a missing or repeated id easy to spot.
     */
    @StyleRes
    public static final int themeStyle2132148227 = 2132148227;
    @StyleRes
    public static final int themeStyle2132148234 = 2132148234;
    @StyleRes
    public static final int themeStyle2132148235 = 2132148235;
    @StyleRes
    public static final int themeStyle2132148236 = 2132148236;
    @StyleRes
    public static final int themeStyle2132148237 = 2132148237;
    @StyleRes
    public static final int themeStyle2132148238 = 2132148238;
    @StyleRes
    public static final int themeStyle2132148239 = 2132148239;
    @StyleRes
    public static final int themeStyle2132148240 = 2132148240;
    @StyleRes
    public static final int themeStyle2132148241 = 2132148241;
    /**
     * The values jump from 2132148241 to 2132148715. No style id in between has a constant here,
     * so code that needs one of those ids cannot get it from this class.
     */
    @StyleRes
    public static final int themeStyle2132148715 = 2132148715;
    @StyleRes
    public static final int themeStyle2132148716 = 2132148716;
    @StyleRes
    public static final int themeStyle2132148717 = 2132148717;
    @StyleRes
    public static final int themeStyle2132148718 = 2132148718;
    /**
     * The values jump from 2132148718 to 2132148745. Ids 2132148719 to 2132148744 have no field
     * here.
     */
    @StyleRes
    public static final int themeStyle2132148745 = 2132148745;
    @StyleRes
    public static final int themeStyle2132148746 = 2132148746;
    @StyleRes
    public static final int themeStyle2132148747 = 2132148747;
    @StyleRes
    public static final int themeStyle2132148748 = 2132148748;
    @StyleRes
    public static final int themeStyle2132148749 = 2132148749;
    @StyleRes
    public static final int themeStyle2132148750 = 2132148750;
    @StyleRes
    public static final int themeStyle2132148751 = 2132148751;
    @StyleRes
    public static final int themeStyle2132148752 = 2132148752;
    @StyleRes
    public static final int themeStyle2132148753 = 2132148753;
    @StyleRes
    public static final int themeStyle2132148754 = 2132148754;
    @StyleRes
    public static final int themeStyle2132148755 = 2132148755;
    @StyleRes
    public static final int themeStyle2132148756 = 2132148756;
    @StyleRes
    public static final int themeStyle2132148757 = 2132148757;
    @StyleRes
    public static final int themeStyle2132148758 = 2132148758;
    @StyleRes
    public static final int themeStyle2132148759 = 2132148759;
    @StyleRes
    public static final int themeStyle2132148760 = 2132148760;
    @StyleRes
    public static final int themeStyle2132148761 = 2132148761;
    @StyleRes
    public static final int themeStyle2132148762 = 2132148762;
    @StyleRes
    public static final int themeStyle2132148763 = 2132148763;
    @StyleRes
    public static final int themeStyle2132148764 = 2132148764;
    @StyleRes
    public static final int themeStyle2132148765 = 2132148765;
    @StyleRes
    public static final int themeStyle2132148766 = 2132148766;
    @StyleRes
    public static final int themeStyle2132148767 = 2132148767;
    @StyleRes
    public static final int themeStyle2132148768 = 2132148768;
    @StyleRes
    public static final int themeStyle2132148769 = 2132148769;
    @StyleRes
    public static final int themeStyle2132148770 = 2132148770;
    @StyleRes
    public static final int themeStyle2132148771 = 2132148771;
    @StyleRes
    public static final int themeStyle2132148772 = 2132148772;
    @StyleRes
    public static final int themeStyle2132148773 = 2132148773;
    @StyleRes
    public static final int themeStyle2132148774 = 2132148774;
    @StyleRes
    public static final int themeStyle2132148775 = 2132148775;
    @StyleRes
    public static final int themeStyle2132148776 = 2132148776;
    @StyleRes
    public static final int themeStyle2132148777 = 2132148777;
    @StyleRes
    public static final int themeStyle2132148778 = 2132148778;
    @StyleRes
    public static final int themeStyle2132148779 = 2132148779;
    @StyleRes
    public static final int themeStyle2132148780 = 2132148780;
    @StyleRes
    public static final int themeStyle2132148781 = 2132148781;
    @StyleRes
    public static final int themeStyle2132148782 = 2132148782;
    @StyleRes
    public static final int themeStyle2132148783 = 2132148783;
    @StyleRes
    public static final int themeStyle2132148784 = 2132148784;
    @StyleRes
    public static final int themeStyle2132148785 = 2132148785;
    @StyleRes
    public static final int themeStyle2132148786 = 2132148786;
    @StyleRes
    public static final int themeStyle2132148787 = 2132148787;
    @StyleRes
    public static final int themeStyle2132148788 = 2132148788;
    @StyleRes
    public static final int themeStyle2132148789 = 2132148789;
    @StyleRes
    public static final int themeStyle2132148790 = 2132148790;
    @StyleRes
    public static final int themeStyle2132148791 = 2132148791;
    @StyleRes
    public static final int themeStyle2132148792 = 2132148792;
    @StyleRes
    public static final int themeStyle2132148793 = 2132148793;
    @StyleRes
    public static final int themeStyle2132148794 = 2132148794;
    @StyleRes
    public static final int themeStyle2132148795 = 2132148795;
    @StyleRes
    public static final int themeStyle2132148796 = 2132148796;
    @StyleRes
    public static final int themeStyle2132148797 = 2132148797;
    @StyleRes
    public static final int themeStyle2132148798 = 2132148798;
    @StyleRes
    public static final int themeStyle2132148799 = 2132148799;
    @StyleRes
    public static final int themeStyle2132148800 = 2132148800;
    @StyleRes
    public static final int themeStyle2132148801 = 2132148801;
    @StyleRes
    public static final int themeStyle2132148802 = 2132148802;
    @StyleRes
    public static final int themeStyle2132148803 = 2132148803;
    @StyleRes
    public static final int themeStyle2132148804 = 2132148804;
    @StyleRes
    public static final int themeStyle2132148805 = 2132148805;
    @StyleRes
    public static final int themeStyle2132148806 = 2132148806;
    @StyleRes
    public static final int themeStyle2132148807 = 2132148807;
    @StyleRes
    public static final int themeStyle2132148808 = 2132148808;
    @StyleRes
    public static final int themeStyle2132148809 = 2132148809;
    @StyleRes
    public static final int themeStyle2132148810 = 2132148810;
    @StyleRes
    public static final int themeStyle2132148811 = 2132148811;
    @StyleRes
    public static final int themeStyle2132148812 = 2132148812;
    @StyleRes
    public static final int themeStyle2132148813 = 2132148813;
    @StyleRes
    public static final int themeStyle2132148814 = 2132148814;
    @StyleRes
    public static final int themeStyle2132148815 = 2132148815;
    @StyleRes
    public static final int themeStyle2132148816 = 2132148816;
    @StyleRes
    public static final int themeStyle2132148817 = 2132148817;
    @StyleRes
    public static final int themeStyle2132148818 = 2132148818;
    @StyleRes
    public static final int themeStyle2132148819 = 2132148819;
    @StyleRes
    public static final int themeStyle2132148820 = 2132148820;
    @StyleRes
    public static final int themeStyle2132148821 = 2132148821;
    @StyleRes
    public static final int themeStyle2132148822 = 2132148822;
    @StyleRes
    public static final int themeStyle2132148823 = 2132148823;
    @StyleRes
    public static final int themeStyle2132148824 = 2132148824;
    @StyleRes
    public static final int themeStyle2132148825 = 2132148825;
    @StyleRes
    public static final int themeStyle2132148826 = 2132148826;
    @StyleRes
    public static final int themeStyle2132148827 = 2132148827;
    @StyleRes
    public static final int themeStyle2132148828 = 2132148828;
    @StyleRes
    public static final int themeStyle2132148829 = 2132148829;
    @StyleRes
    public static final int themeStyle2132148830 = 2132148830;
    @StyleRes
    public static final int themeStyle2132148831 = 2132148831;
    @StyleRes
    public static final int themeStyle2132148832 = 2132148832;
    @StyleRes
    public static final int themeStyle2132148833 = 2132148833;
    @StyleRes
    public static final int themeStyle2132148834 = 2132148834;
    @StyleRes
    public static final int themeStyle2132148835 = 2132148835;
    @StyleRes
    public static final int themeStyle2132148836 = 2132148836;
    @StyleRes
    public static final int themeStyle2132148837 = 2132148837;
    @StyleRes
    public static final int themeStyle2132148838 = 2132148838;
    @StyleRes
    public static final int themeStyle2132148839 = 2132148839;
    @StyleRes
    public static final int themeStyle2132148840 = 2132148840;
    @StyleRes
    public static final int themeStyle2132148841 = 2132148841;
    @StyleRes
    public static final int themeStyle2132148842 = 2132148842;
    @StyleRes
    public static final int themeStyle2132148843 = 2132148843;
    @StyleRes
    public static final int themeStyle2132148844 = 2132148844;
    @StyleRes
    public static final int themeStyle2132148845 = 2132148845;
    @StyleRes
    public static final int themeStyle2132148846 = 2132148846;
    @StyleRes
    public static final int themeStyle2132148847 = 2132148847;
    @StyleRes
    public static final int themeStyle2132148848 = 2132148848;
    @StyleRes
    public static final int themeStyle2132148849 = 2132148849;
    @StyleRes
    public static final int themeStyle2132148850 = 2132148850;
    @StyleRes
    public static final int themeStyle2132148851 = 2132148851;
    @StyleRes
    public static final int themeStyle2132148852 = 2132148852;
    @StyleRes
    public static final int themeStyle2132148853 = 2132148853;
    @StyleRes
    public static final int themeStyle2132148854 = 2132148854;
    @StyleRes
    public static final int themeStyle2132148855 = 2132148855;
    @StyleRes
    public static final int themeStyle2132148856 = 2132148856;
    @StyleRes
    public static final int themeStyle2132148857 = 2132148857;
    @StyleRes
    public static final int themeStyle2132148858 = 2132148858;
    @StyleRes
    public static final int themeStyle2132148859 = 2132148859;
    @StyleRes
    public static final int themeStyle2132148860 = 2132148860;
    @StyleRes
    public static final int themeStyle2132148861 = 2132148861;
    @StyleRes
    public static final int themeStyle2132148862 = 2132148862;
    @StyleRes
    public static final int themeStyle2132148863 = 2132148863;
    @StyleRes
    public static final int themeStyle2132148864 = 2132148864;
    @StyleRes
    public static final int themeStyle2132148865 = 2132148865;
    @StyleRes
    public static final int themeStyle2132148866 = 2132148866;
    @StyleRes
    public static final int themeStyle2132148867 = 2132148867;
    @StyleRes
    public static final int themeStyle2132148868 = 2132148868;
    @StyleRes
    public static final int themeStyle2132148869 = 2132148869;
    @StyleRes
    public static final int themeStyle2132148870 = 2132148870;
    @StyleRes
    public static final int themeStyle2132148871 = 2132148871;
    @StyleRes
    public static final int themeStyle2132148872 = 2132148872;
    @StyleRes
    public static final int themeStyle2132148873 = 2132148873;
    @StyleRes
    public static final int themeStyle2132148874 = 2132148874;
    @StyleRes
    public static final int themeStyle2132148875 = 2132148875;
    @StyleRes
    public static final int themeStyle2132148876 = 2132148876;
    @StyleRes
    public static final int themeStyle2132148877 = 2132148877;
    @StyleRes
    public static final int themeStyle2132148878 = 2132148878;
    @StyleRes
    public static final int themeStyle2132148879 = 2132148879;
    @StyleRes
    public static final int themeStyle2132148880 = 2132148880;
    @StyleRes
    public static final int themeStyle2132148881 = 2132148881;
    @StyleRes
    public static final int themeStyle2132148882 = 2132148882;
    @StyleRes
    public static final int themeStyle2132148883 = 2132148883;
    @StyleRes
    public static final int themeStyle2132148884 = 2132148884;
    @StyleRes
    public static final int themeStyle2132148885 = 2132148885;
    @StyleRes
    public static final int themeStyle2132148886 = 2132148886;
    @StyleRes
    public static final int themeStyle2132148887 = 2132148887;
    @StyleRes
    public static final int themeStyle2132148888 = 2132148888;
    @StyleRes
    public static final int themeStyle2132148889 = 2132148889;
    @StyleRes
    public static final int themeStyle2132148890 = 2132148890;
    @StyleRes
    public static final int themeStyle2132148891 = 2132148891;
    @StyleRes
    public static final int themeStyle2132148892 = 2132148892;
    @StyleRes
    public static final int themeStyle2132148893 = 2132148893;
    @StyleRes
    public static final int themeStyle2132148894 = 2132148894;
    @StyleRes
    public static final int themeStyle2132148895 = 2132148895;
    @StyleRes
    public static final int themeStyle2132148896 = 2132148896;
    @StyleRes
    public static final int themeStyle2132148897 = 2132148897;
    @StyleRes
    public static final int themeStyle2132148898 = 2132148898;
    @StyleRes
    public static final int themeStyle2132148899 = 2132148899;
    @StyleRes
    public static final int themeStyle2132148900 = 2132148900;
    @StyleRes
    public static final int themeStyle2132148901 = 2132148901;
    @StyleRes
    public static final int themeStyle2132148902 = 2132148902;
    @StyleRes
    public static final int themeStyle2132148903 = 2132148903;
    @StyleRes
    public static final int themeStyle2132148904 = 2132148904;
    @StyleRes
    public static final int themeStyle2132148905 = 2132148905;
    @StyleRes
    public static final int themeStyle2132148906 = 2132148906;
    @StyleRes
    public static final int themeStyle2132148907 = 2132148907;
    @StyleRes
    public static final int themeStyle2132148908 = 2132148908;
    @StyleRes
    public static final int themeStyle2132148909 = 2132148909;
    @StyleRes
    public static final int themeStyle2132148910 = 2132148910;
    @StyleRes
    public static final int themeStyle2132148911 = 2132148911;
    @StyleRes
    public static final int themeStyle2132148912 = 2132148912;
    @StyleRes
    public static final int themeStyle2132148913 = 2132148913;
    @StyleRes
    public static final int themeStyle2132148914 = 2132148914;
    @StyleRes
    public static final int themeStyle2132148915 = 2132148915;
    @StyleRes
    public static final int themeStyle2132148916 = 2132148916;
    @StyleRes
    public static final int themeStyle2132148917 = 2132148917;
    @StyleRes
    public static final int themeStyle2132148918 = 2132148918;
    @StyleRes
    public static final int themeStyle2132148919 = 2132148919;
    @StyleRes
    public static final int themeStyle2132148920 = 2132148920;
    @StyleRes
    public static final int themeStyle2132148921 = 2132148921;
    @StyleRes
    public static final int themeStyle2132148922 = 2132148922;
    @StyleRes
    public static final int themeStyle2132148923 = 2132148923;
    @StyleRes
    public static final int themeStyle2132148924 = 2132148924;
    @StyleRes
    public static final int themeStyle2132148925 = 2132148925;
    @StyleRes
    public static final int themeStyle2132148926 = 2132148926;
    @StyleRes
    public static final int themeStyle2132148927 = 2132148927;
    @StyleRes
    public static final int themeStyle2132148928 = 2132148928;
    @StyleRes
    public static final int themeStyle2132148929 = 2132148929;
    @StyleRes
    public static final int themeStyle2132148930 = 2132148930;
    @StyleRes
    public static final int themeStyle2132148931 = 2132148931;
    @StyleRes
    public static final int themeStyle2132148932 = 2132148932;
    @StyleRes
    public static final int themeStyle2132148933 = 2132148933;
    @StyleRes
    public static final int themeStyle2132148934 = 2132148934;
    @StyleRes
    public static final int themeStyle2132148935 = 2132148935;
    @StyleRes
    public static final int themeStyle2132148936 = 2132148936;
    @StyleRes
    public static final int themeStyle2132148937 = 2132148937;
    @StyleRes
    public static final int themeStyle2132148938 = 2132148938;
    @StyleRes
    public static final int themeStyle2132148939 = 2132148939;
    @StyleRes
    public static final int themeStyle2132148940 = 2132148940;
    @StyleRes
    public static final int themeStyle2132148941 = 2132148941;
    @StyleRes
    public static final int themeStyle2132148942 = 2132148942;
    @StyleRes
    public static final int themeStyle2132148943 = 2132148943;
    @StyleRes
    public static final int themeStyle2132148944 = 2132148944;
    @StyleRes
    public static final int themeStyle2132148945 = 2132148945;
    @StyleRes
    public static final int themeStyle2132148946 = 2132148946;
    @StyleRes
    public static final int themeStyle2132148947 = 2132148947;
    @StyleRes
    public static final int themeStyle2132148948 = 2132148948;
    @StyleRes
    public static final int themeStyle2132148949 = 2132148949;
    @StyleRes
    public static final int themeStyle2132148950 = 2132148950;
    @StyleRes
    public static final int themeStyle2132148951 = 2132148951;
    @StyleRes
    public static final int themeStyle2132148952 = 2132148952;
    @StyleRes
    public static final int themeStyle2132148953 = 2132148953;
    @StyleRes
    public static final int themeStyle2132148954 = 2132148954;
    @StyleRes
    public static final int themeStyle2132148955 = 2132148955;
    @StyleRes
    public static final int themeStyle2132148956 = 2132148956;
    @StyleRes
    public static final int themeStyle2132148957 = 2132148957;
    @StyleRes
    public static final int themeStyle2132148958 = 2132148958;
    @StyleRes
    public static final int themeStyle2132148959 = 2132148959;
    @StyleRes
    public static final int themeStyle2132148960 = 2132148960;
    @StyleRes
    public static final int themeStyle2132148961 = 2132148961;
    @StyleRes
    public static final int themeStyle2132148962 = 2132148962;
    @StyleRes
    public static final int themeStyle2132148963 = 2132148963;
    @StyleRes
    public static final int themeStyle2132148964 = 2132148964;
    @StyleRes
    public static final int themeStyle2132148965 = 2132148965;
    @StyleRes
    public static final int themeStyle2132148966 = 2132148966;
    @StyleRes
    public static final int themeStyle2132148967 = 2132148967;
    @StyleRes
    public static final int themeStyle2132148968 = 2132148968;
    @StyleRes
    public static final int themeStyle2132148969 = 2132148969;
    @StyleRes
    public static final int themeStyle2132148970 = 2132148970;
    @StyleRes
    public static final int themeStyle2132148971 = 2132148971;
    @StyleRes
    public static final int themeStyle2132148972 = 2132148972;
    @StyleRes
    public static final int themeStyle2132148973 = 2132148973;
    @StyleRes
    public static final int themeStyle2132148974 = 2132148974;
    @StyleRes
    public static final int themeStyle2132148975 = 2132148975;
    @StyleRes
    public static final int themeStyle2132148976 = 2132148976;
    @StyleRes
    public static final int themeStyle2132148977 = 2132148977;
    @StyleRes
    public static final int themeStyle2132148978 = 2132148978;
    @StyleRes
    public static final int themeStyle2132148979 = 2132148979;
    @StyleRes
    public static final int themeStyle2132148980 = 2132148980;
    @StyleRes
    public static final int themeStyle2132148981 = 2132148981;
    @StyleRes
    public static final int themeStyle2132148982 = 2132148982;
    @StyleRes
    public static final int themeStyle2132148983 = 2132148983;
    @StyleRes
    public static final int themeStyle2132148984 = 2132148984;
    @StyleRes
    public static final int themeStyle2132148985 = 2132148985;
    @StyleRes
    public static final int themeStyle2132148986 = 2132148986;
    @StyleRes
    public static final int themeStyle2132148987 = 2132148987;
    @StyleRes
    public static final int themeStyle2132148988 = 2132148988;
    @StyleRes
    public static final int themeStyle2132148989 = 2132148989;
    @StyleRes
    public static final int themeStyle2132148990 = 2132148990;
    @StyleRes
    public static final int themeStyle2132148991 = 2132148991;
    @StyleRes
    public static final int themeStyle2132148992 = 2132148992;
    @StyleRes
    public static final int themeStyle2132148993 = 2132148993;
    @StyleRes
    public static final int themeStyle2132148994 = 2132148994;
    @StyleRes
    public static final int themeStyle2132148995 = 2132148995;
    @StyleRes
    public static final int themeStyle2132148996 = 2132148996;
    @StyleRes
    public static final int themeStyle2132148997 = 2132148997;
    @StyleRes
    public static final int themeStyle2132148998 = 2132148998;
    @StyleRes
    public static final int themeStyle2132148999 = 2132148999;
    @StyleRes
    public static final int themeStyle2132149000 = 2132149000;
    @StyleRes
    public static final int themeStyle2132149001 = 2132149001;
    @StyleRes
    public static final int themeStyle2132149002 = 2132149002;
    @StyleRes
    public static final int themeStyle2132149003 = 2132149003;
    @StyleRes
    public static final int themeStyle2132149004 = 2132149004;
    @StyleRes
    public static final int themeStyle2132149005 = 2132149005;
    @StyleRes
    public static final int themeStyle2132149006 = 2132149006;
    @StyleRes
    public static final int themeStyle2132149007 = 2132149007;
    @StyleRes
    public static final int themeStyle2132149008 = 2132149008;
    @StyleRes
    public static final int themeStyle2132149009 = 2132149009;
    @StyleRes
    public static final int themeStyle2132149010 = 2132149010;
    @StyleRes
    public static final int themeStyle2132149011 = 2132149011;
    @StyleRes
    public static final int themeStyle2132149012 = 2132149012;
    @StyleRes
    public static final int themeStyle2132149013 = 2132149013;
    @StyleRes
    public static final int themeStyle2132149014 = 2132149014;
    @StyleRes
    public static final int themeStyle2132149015 = 2132149015;
    @StyleRes
    public static final int themeStyle2132149016 = 2132149016;
    @StyleRes
    public static final int themeStyle2132149017 = 2132149017;
    @StyleRes
    public static final int themeStyle2132149018 = 2132149018;
    @StyleRes
    public static final int themeStyle2132149019 = 2132149019;
    @StyleRes
    public static final int themeStyle2132149020 = 2132149020;
    @StyleRes
    public static final int themeStyle2132149021 = 2132149021;
    @StyleRes
    public static final int themeStyle2132149022 = 2132149022;
    @StyleRes
    public static final int themeStyle2132149023 = 2132149023;
    @StyleRes
    public static final int themeStyle2132149024 = 2132149024;
    @StyleRes
    public static final int themeStyle2132149025 = 2132149025;
    @StyleRes
    public static final int themeStyle2132149026 = 2132149026;
    @StyleRes
    public static final int themeStyle2132149027 = 2132149027;
    @StyleRes
    public static final int themeStyle2132149028 = 2132149028;
    @StyleRes
    public static final int themeStyle2132149029 = 2132149029;
    @StyleRes
    public static final int themeStyle2132149030 = 2132149030;
    @StyleRes
    public static final int themeStyle2132149031 = 2132149031;
    @StyleRes
    public static final int themeStyle2132149032 = 2132149032;
    @StyleRes
    public static final int themeStyle2132149033 = 2132149033;
    @StyleRes
    public static final int themeStyle2132149034 = 2132149034;
    @StyleRes
    public static final int themeStyle2132149035 = 2132149035;
    @StyleRes
    public static final int themeStyle2132149036 = 2132149036;
    @StyleRes
    public static final int themeStyle2132149037 = 2132149037;
    @StyleRes
    public static final int themeStyle2132149038 = 2132149038;
    @StyleRes
    public static final int themeStyle2132149039 = 2132149039;
    @StyleRes
    public static final int themeStyle2132149040 = 2132149040;
    @StyleRes
    public static final int themeStyle2132149041 = 2132149041;
    @StyleRes
    public static final int themeStyle2132149042 = 2132149042;
    @StyleRes
    public static final int themeStyle2132149043 = 2132149043;
    @StyleRes
    public static final int themeStyle2132149044 = 2132149044;
    @StyleRes
    public static final int themeStyle2132149045 = 2132149045;
    @StyleRes
    public static final int themeStyle2132149046 = 2132149046;
    @StyleRes
    public static final int themeStyle2132149047 = 2132149047;
    @StyleRes
    public static final int themeStyle2132149048 = 2132149048;
    @StyleRes
    public static final int themeStyle2132149049 = 2132149049;
    @StyleRes
    public static final int themeStyle2132149050 = 2132149050;
    @StyleRes
    public static final int themeStyle2132149051 = 2132149051;
    @StyleRes
    public static final int themeStyle2132149052 = 2132149052;
    @StyleRes
    public static final int themeStyle2132149053 = 2132149053;
    @StyleRes
    public static final int themeStyle2132149054 = 2132149054;
    @StyleRes
    public static final int themeStyle2132149055 = 2132149055;
    @StyleRes
    public static final int themeStyle2132149056 = 2132149056;
    @StyleRes
    public static final int themeStyle2132149057 = 2132149057;
    @StyleRes
    public static final int themeStyle2132149058 = 2132149058;
    @StyleRes
    public static final int themeStyle2132149059 = 2132149059;
    @StyleRes
    public static final int themeStyle2132149060 = 2132149060;
    @StyleRes
    public static final int themeStyle2132149061 = 2132149061;
    @StyleRes
    public static final int themeStyle2132149062 = 2132149062;
    @StyleRes
    public static final int themeStyle2132149063 = 2132149063;
    @StyleRes
    public static final int themeStyle2132149064 = 2132149064;
    @StyleRes
    public static final int themeStyle2132149065 = 2132149065;
    @StyleRes
    public static final int themeStyle2132149066 = 2132149066;
    @StyleRes
    public static final int themeStyle2132149067 = 2132149067;
    @StyleRes
    public static final int themeStyle2132149068 = 2132149068;
    @StyleRes
    public static final int themeStyle2132149069 = 2132149069;
    @StyleRes
    public static final int themeStyle2132149070 = 2132149070;
    @StyleRes
    public static final int themeStyle2132149071 = 2132149071;
    @StyleRes
    public static final int themeStyle2132149072 = 2132149072;
    @StyleRes
    public static final int themeStyle2132149073 = 2132149073;
    @StyleRes
    public static final int themeStyle2132149074 = 2132149074;
    @StyleRes
    public static final int themeStyle2132149075 = 2132149075;
    @StyleRes
    public static final int themeStyle2132149076 = 2132149076;
    @StyleRes
    public static final int themeStyle2132149077 = 2132149077;
    @StyleRes
    public static final int themeStyle2132149078 = 2132149078;
    @StyleRes
    public static final int themeStyle2132149079 = 2132149079;
    @StyleRes
    public static final int themeStyle2132149080 = 2132149080;
    @StyleRes
    public static final int themeStyle2132149081 = 2132149081;
    @StyleRes
    public static final int themeStyle2132149082 = 2132149082;
    @StyleRes
    public static final int themeStyle2132149083 = 2132149083;
    @StyleRes
    public static final int themeStyle2132149084 = 2132149084;
    @StyleRes
    public static final int themeStyle2132149085 = 2132149085;
    @StyleRes
    public static final int themeStyle2132149086 = 2132149086;
    @StyleRes
    public static final int themeStyle2132149087 = 2132149087;
    @StyleRes
    public static final int themeStyle2132149088 = 2132149088;
    @StyleRes
    public static final int themeStyle2132149089 = 2132149089;
    @StyleRes
    public static final int themeStyle2132149090 = 2132149090;
    @StyleRes
    public static final int themeStyle2132149091 = 2132149091;
    @StyleRes
    public static final int themeStyle2132149092 = 2132149092;
    @StyleRes
    public static final int themeStyle2132149093 = 2132149093;
    @StyleRes
    public static final int themeStyle2132149094 = 2132149094;
    @StyleRes
    public static final int themeStyle2132149095 = 2132149095;
    @StyleRes
    public static final int themeStyle2132149096 = 2132149096;
    @StyleRes
    public static final int themeStyle2132149097 = 2132149097;
    @StyleRes
    public static final int themeStyle2132149098 = 2132149098;
    @StyleRes
    public static final int themeStyle2132149099 = 2132149099;
    @StyleRes
    public static final int themeStyle2132149100 = 2132149100;
    @StyleRes
    public static final int themeStyle2132149101 = 2132149101;
    @StyleRes
    public static final int themeStyle2132149102 = 2132149102;
    @StyleRes
    public static final int themeStyle2132149103 = 2132149103;
    @StyleRes
    public static final int themeStyle2132149104 = 2132149104;
    @StyleRes
    public static final int themeStyle2132149105 = 2132149105;
    @StyleRes
    public static final int themeStyle2132149106 = 2132149106;
    @StyleRes
    public static final int themeStyle2132149107 = 2132149107;
    @StyleRes
    public static final int themeStyle2132149108 = 2132149108;
    @StyleRes
    public static final int themeStyle2132149109 = 2132149109;
    @StyleRes
    public static final int themeStyle2132149110 = 2132149110;
    @StyleRes
    public static final int themeStyle2132149111 = 2132149111;
    @StyleRes
    public static final int themeStyle2132149112 = 2132149112;
    @StyleRes
    public static final int themeStyle2132149113 = 2132149113;
    /**
     * The values jump from 2132149113 to 2132149135. Ids 2132149114 to 2132149134 have no field
     * here, and the run after this point is again unbroken.
     */
    @StyleRes
    public static final int themeStyle2132149135 = 2132149135;
    @StyleRes
    public static final int themeStyle2132149136 = 2132149136;
    @StyleRes
    public static final int themeStyle2132149137 = 2132149137;
    @StyleRes
    public static final int themeStyle2132149138 = 2132149138;
    @StyleRes
    public static final int themeStyle2132149139 = 2132149139;
    @StyleRes
    public static final int themeStyle2132149140 = 2132149140;
    @StyleRes
    public static final int themeStyle2132149141 = 2132149141;
    @StyleRes
    public static final int themeStyle2132149142 = 2132149142;
    @StyleRes
    public static final int themeStyle2132149143 = 2132149143;
    @StyleRes
    public static final int themeStyle2132149144 = 2132149144;
    @StyleRes
    public static final int themeStyle2132149145 = 2132149145;
    @StyleRes
    public static final int themeStyle2132149146 = 2132149146;
    @StyleRes
    public static final int themeStyle2132149147 = 2132149147;
    @StyleRes
    public static final int themeStyle2132149148 = 2132149148;
    @StyleRes
    public static final int themeStyle2132149149 = 2132149149;
    @StyleRes
    public static final int themeStyle2132149150 = 2132149150;
    @StyleRes
    public static final int themeStyle2132149151 = 2132149151;
    @StyleRes
    public static final int themeStyle2132149152 = 2132149152;
    @StyleRes
    public static final int themeStyle2132149153 = 2132149153;
    @StyleRes
    public static final int themeStyle2132149154 = 2132149154;
    @StyleRes
    public static final int themeStyle2132149155 = 2132149155;
    @StyleRes
    public static final int themeStyle2132149156 = 2132149156;
    @StyleRes
    public static final int themeStyle2132149157 = 2132149157;
    @StyleRes
    public static final int themeStyle2132149158 = 2132149158;
    @StyleRes
    public static final int themeStyle2132149159 = 2132149159;
    /**
     * This is the largest value, and it still fits in a signed int: 2147483647 - 2132149160 =
     * 15334487 left below Integer.MAX_VALUE. Every field here is positive, so no field collides
     * with 0 or a negative sentinel a caller might test for.
     */
    @StyleRes
    public static final int themeStyle2132149160 = 2132149160;
  }
}
