package com.sankuai.waimai.yiyao;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds only static members, so nothing here needs an instance. Fields are read by name, so their
 * order in the file has no effect on lookups.
 */
public final class ResourceIds {

    /**
     * Each literal field is named after its own value. If a value is changed, rename the field
     * with it, or the name will point to the wrong id. Two fields cannot share a value unless one
     * of them breaks this naming.
     */
    public static final class StringIds {

        /**
         * These ids come from the generated R class rather than a literal, so they follow whatever
         * id the build assigns. The literal fields below do not. The annotation only guides lint
         * checks on callers; it changes neither the value nor runtime behaviour.
         */
        @StringRes
        public static final int bancaBaseCommonProviderPathsXml =
                com.sankuai.meituan.meituanwaimaibusiness.R.xml.banma_base_common_provider_paths;
        @StringRes
        public static final int stringsLa =
                com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings_la;

        /**
         * This is a hard-coded value. It stays fixed when the resource table is rebuilt, so it
         * names the intended string only while the build keeps assigning this same number. It is a
         * static final int set from a literal, which makes it a compile-time constant: callers
         * compile the number into their own code. After editing it, recompile the callers or they
         * keep the old value.
         */
        @StringRes
        public static final int stringId2132083787 = 2132083787;

        @StringRes
        public static final int stringId2132083788 = 2132083788;

        @StringRes
        public static final int stringId2132083789 = 2132083789;

        @StringRes
        public static final int stringId2132083790 = 2132083790;

        @StringRes
        public static final int stringId2132083791 = 2132083791;

        @StringRes
        public static final int stringId2132083792 = 2132083792;

        @StringRes
        public static final int stringId2132083793 = 2132083793;

        @StringRes
        public static final int stringId2132083794 = 2132083794;

        @StringRes
        public static final int stringId2132083795 = 2132083795;

        @StringRes
        public static final int stringId2132083796 = 2132083796;

        @StringRes
        public static final int stringId2132083797 = 2132083797;

        @StringRes
        public static final int stringId2132083798 = 2132083798;

        @StringRes
        public static final int stringId2132083799 = 2132083799;

        @StringRes
        public static final int stringId2132083800 = 2132083800;

        @StringRes
        public static final int stringId2132083801 = 2132083801;

        @StringRes
        public static final int stringId2132083802 = 2132083802;

        @StringRes
        public static final int stringId2132083803 = 2132083803;

        @StringRes
        public static final int stringId2132083804 = 2132083804;

        @StringRes
        public static final int stringId2132083805 = 2132083805;

        @StringRes
        public static final int stringId2132083806 = 2132083806;

        /**
         * This value falls below the run around it (2132082710 among values starting at
         * 2132083787), and the runs that follow are not in ascending order either. Position
         * carries no meaning here, so do not rely on adjacent fields having adjacent values.
         */
        @StringRes
        public static final int stringId2132082710 = 2132082710;

        @StringRes
        public static final int stringId2132083859 = 2132083859;

        @StringRes
        public static final int stringId2132083860 = 2132083860;

        @StringRes
        public static final int stringId2132083861 = 2132083861;

        @StringRes
        public static final int stringId2132083862 = 2132083862;

        @StringRes
        public static final int stringId2132083863 = 2132083863;

        @StringRes
        public static final int stringId2132083864 = 2132083864;

        @StringRes
        public static final int stringId2132083865 = 2132083865;

        @StringRes
        public static final int stringId2132083866 = 2132083866;

        @StringRes
        public static final int stringId2132083867 = 2132083867;

        @StringRes
        public static final int stringId2132083868 = 2132083868;

        @StringRes
        public static final int stringId2132083869 = 2132083869;

        @StringRes
        public static final int stringId2132083870 = 2132083870;

        @StringRes
        public static final int stringId2132083871 = 2132083871;

        @StringRes
        public static final int stringId2132083872 = 2132083872;

        @StringRes
        public static final int stringId2132083873 = 2132083873;

        @StringRes
        public static final int stringId2132083874 = 2132083874;

        @StringRes
        public static final int stringId2132083875 = 2132083875;

        @StringRes
        public static final int stringId2132083876 = 2132083876;

        @StringRes
        public static final int stringId2132083877 = 2132083877;

        @StringRes
        public static final int stringId2132083878 = 2132083878;

        @StringRes
        public static final int stringId2132083879 = 2132083879;

        @StringRes
        public static final int stringId2132083880 = 2132083880;

        @StringRes
        public static final int stringId2132083881 = 2132083881;

        @StringRes
        public static final int stringId2132083882 = 2132083882;

        @StringRes
        public static final int stringId2132083883 = 2132083883;

        @StringRes
        public static final int stringId2132083884 = 2132083884;

        /**
         * This run restarts lower than the one before it (2132083833 after 2132083884). Sorting or
         * regrouping these fields is harmless, since every caller uses the field name.
         */
        @StringRes
        public static final int stringId2132083833 = 2132083833;

        @StringRes
        public static final int stringId2132083834 = 2132083834;

        @StringRes
        public static final int stringId2132083835 = 2132083835;

        @StringRes
        public static final int stringId2132083836 = 2132083836;

        @StringRes
        public static final int stringId2132083837 = 2132083837;

        @StringRes
        public static final int stringId2132083838 = 2132083838;

        @StringRes
        public static final int stringId2132083839 = 2132083839;

        @StringRes
        public static final int stringId2132083840 = 2132083840;

        @StringRes
        public static final int stringId2132083841 = 2132083841;

        @StringRes
        public static final int stringId2132083842 = 2132083842;

        @StringRes
        public static final int stringId2132083843 = 2132083843;

        @StringRes
        public static final int stringId2132083844 = 2132083844;

        @StringRes
        public static final int stringId2132083845 = 2132083845;

        @StringRes
        public static final int stringId2132083846 = 2132083846;

        @StringRes
        public static final int stringId2132083847 = 2132083847;

        @StringRes
        public static final int stringId2132083848 = 2132083848;

        @StringRes
        public static final int stringId2132083849 = 2132083849;

        @StringRes
        public static final int stringId2132083850 = 2132083850;

        @StringRes
        public static final int stringId2132083851 = 2132083851;

        @StringRes
        public static final int stringId2132083852 = 2132083852;

        @StringRes
        public static final int stringId2132083853 = 2132083853;

        @StringRes
        public static final int stringId2132083854 = 2132083854;

        @StringRes
        public static final int stringId2132083855 = 2132083855;

        @StringRes
        public static final int stringId2132083856 = 2132083856;

        @StringRes
        public static final int stringId2132083857 = 2132083857;

        @StringRes
        public static final int stringId2132083858 = 2132083858;

        /**
         * This is another lone value outside the nearby runs, like the one at 2132082710. It is
         * kept with the runs only by its position in the file.
         */
        @StringRes
        public static final int stringId2132082711 = 2132082711;

        @StringRes
        public static final int stringId2132083911 = 2132083911;

        @StringRes
        public static final int stringId2132083912 = 2132083912;

        @StringRes
        public static final int stringId2132083913 = 2132083913;

        @StringRes
        public static final int stringId2132083914 = 2132083914;

        @StringRes
        public static final int stringId2132083915 = 2132083915;

        @StringRes
        public static final int stringId2132083916 = 2132083916;

        @StringRes
        public static final int stringId2132083917 = 2132083917;

        @StringRes
        public static final int stringId2132083918 = 2132083918;

        @StringRes
        public static final int stringId2132083919 = 2132083919;

        @StringRes
        public static final int stringId2132083920 = 2132083920;

        @StringRes
        public static final int stringId2132083921 = 2132083921;

        @StringRes
        public static final int stringId2132083922 = 2132083922;

        @StringRes
        public static final int stringId2132083923 = 2132083923;

        @StringRes
        public static final int stringId2132083924 = 2132083924;

        @StringRes
        public static final int stringId2132083925 = 2132083925;

        @StringRes
        public static final int stringId2132083926 = 2132083926;

        @StringRes
        public static final int stringId2132083927 = 2132083927;

        @StringRes
        public static final int stringId2132083928 = 2132083928;

        @StringRes
        public static final int stringId2132083929 = 2132083929;

        @StringRes
        public static final int stringId2132083930 = 2132083930;

        @StringRes
        public static final int stringId2132083931 = 2132083931;

        @StringRes
        public static final int stringId2132083932 = 2132083932;

        @StringRes
        public static final int stringId2132083933 = 2132083933;

        @StringRes
        public static final int stringId2132083934 = 2132083934;

        @StringRes
        public static final int stringId2132083935 = 2132083935;

        @StringRes
        public static final int stringId2132083936 = 2132083936;

        @StringRes
        public static final int stringId2132083885 = 2132083885;

        @StringRes
        public static final int stringId2132083886 = 2132083886;

        @StringRes
        public static final int stringId2132083887 = 2132083887;

        @StringRes
        public static final int stringId2132083888 = 2132083888;

        @StringRes
        public static final int stringId2132083889 = 2132083889;

        @StringRes
        public static final int stringId2132083890 = 2132083890;

        @StringRes
        public static final int stringId2132083891 = 2132083891;

        @StringRes
        public static final int stringId2132083892 = 2132083892;

        @StringRes
        public static final int stringId2132083893 = 2132083893;

        @StringRes
        public static final int stringId2132083894 = 2132083894;

        @StringRes
        public static final int stringId2132083895 = 2132083895;

        @StringRes
        public static final int stringId2132083896 = 2132083896;

        @StringRes
        public static final int stringId2132083897 = 2132083897;

        @StringRes
        public static final int stringId2132083898 = 2132083898;

        @StringRes
        public static final int stringId2132083899 = 2132083899;

        @StringRes
        public static final int stringId2132083900 = 2132083900;

        @StringRes
        public static final int stringId2132083901 = 2132083901;

        @StringRes
        public static final int stringId2132083902 = 2132083902;

        @StringRes
        public static final int stringId2132083903 = 2132083903;

        @StringRes
        public static final int stringId2132083904 = 2132083904;

        @StringRes
        public static final int stringId2132083905 = 2132083905;

        @StringRes
        public static final int stringId2132083906 = 2132083906;

        @StringRes
        public static final int stringId2132083907 = 2132083907;

        @StringRes
        public static final int stringId2132083908 = 2132083908;

        @StringRes
        public static final int stringId2132083909 = 2132083909;

        @StringRes
        public static final int stringId2132083910 = 2132083910;

        @StringRes
        public static final int stringId2132082712 = 2132082712;

        @StringRes
        public static final int stringId2132083963 = 2132083963;

        @StringRes
        public static final int stringId2132083964 = 2132083964;

        @StringRes
        public static final int stringId2132083965 = 2132083965;

        @StringRes
        public static final int stringId2132083966 = 2132083966;

        @StringRes
        public static final int stringId2132083967 = 2132083967;

        @StringRes
        public static final int stringId2132083968 = 2132083968;

        @StringRes
        public static final int stringId2132083969 = 2132083969;

        @StringRes
        public static final int stringId2132083970 = 2132083970;

        @StringRes
        public static final int stringId2132083971 = 2132083971;

        @StringRes
        public static final int stringId2132083972 = 2132083972;

        @StringRes
        public static final int stringId2132083973 = 2132083973;

        @StringRes
        public static final int stringId2132083974 = 2132083974;

        @StringRes
        public static final int stringId2132083975 = 2132083975;

        @StringRes
        public static final int stringId2132083976 = 2132083976;

        @StringRes
        public static final int stringId2132083977 = 2132083977;

        @StringRes
        public static final int stringId2132083978 = 2132083978;

        @StringRes
        public static final int stringId2132083979 = 2132083979;

        @StringRes
        public static final int stringId2132083980 = 2132083980;

        @StringRes
        public static final int stringId2132083981 = 2132083981;

        @StringRes
        public static final int stringId2132083982 = 2132083982;

        @StringRes
        public static final int stringId2132083983 = 2132083983;

        @StringRes
        public static final int stringId2132083984 = 2132083984;

        @StringRes
        public static final int stringId2132083985 = 2132083985;

        @StringRes
        public static final int stringId2132083986 = 2132083986;

        @StringRes
        public static final int stringId2132083987 = 2132083987;

        @StringRes
        public static final int stringId2132083988 = 2132083988;

        @StringRes
        public static final int stringId2132083937 = 2132083937;

        @StringRes
        public static final int stringId2132083938 = 2132083938;

        @StringRes
        public static final int stringId2132083939 = 2132083939;

        @StringRes
        public static final int stringId2132083940 = 2132083940;

        @StringRes
        public static final int stringId2132083941 = 2132083941;

        @StringRes
        public static final int stringId2132083942 = 2132083942;

        @StringRes
        public static final int stringId2132083943 = 2132083943;

        @StringRes
        public static final int stringId2132083944 = 2132083944;

        @StringRes
        public static final int stringId2132083945 = 2132083945;

        @StringRes
        public static final int stringId2132083946 = 2132083946;

        @StringRes
        public static final int stringId2132083947 = 2132083947;

        @StringRes
        public static final int stringId2132083948 = 2132083948;

        @StringRes
        public static final int stringId2132083949 = 2132083949;

        @StringRes
        public static final int stringId2132083950 = 2132083950;

        @StringRes
        public static final int stringId2132083951 = 2132083951;

        @StringRes
        public static final int stringId2132083952 = 2132083952;

        @StringRes
        public static final int stringId2132083953 = 2132083953;

        @StringRes
        public static final int stringId2132083954 = 2132083954;

        @StringRes
        public static final int stringId2132083955 = 2132083955;

        @StringRes
        public static final int stringId2132083956 = 2132083956;

        @StringRes
        public static final int stringId2132083957 = 2132083957;

        @StringRes
        public static final int stringId2132083958 = 2132083958;

        @StringRes
        public static final int stringId2132083959 = 2132083959;

        @StringRes
        public static final int stringId2132083960 = 2132083960;

        @StringRes
        public static final int stringId2132083961 = 2132083961;

        @StringRes
        public static final int stringId2132083962 = 2132083962;

        @StringRes
        public static final int stringId2132082713 = 2132082713;

        @StringRes
        public static final int stringId2132084015 = 2132084015;

        @StringRes
        public static final int stringId2132084016 = 2132084016;

        @StringRes
        public static final int stringId2132084017 = 2132084017;

        @StringRes
        public static final int stringId2132084018 = 2132084018;

        @StringRes
        public static final int stringId2132084019 = 2132084019;

        @StringRes
        public static final int stringId2132084020 = 2132084020;

        @StringRes
        public static final int stringId2132084021 = 2132084021;

        @StringRes
        public static final int stringId2132084022 = 2132084022;

        @StringRes
        public static final int stringId2132084023 = 2132084023;

        @StringRes
        public static final int stringId2132084024 = 2132084024;

        @StringRes
        public static final int stringId2132084025 = 2132084025;

        @StringRes
        public static final int stringId2132084026 = 2132084026;

        @StringRes
        public static final int stringId2132084027 = 2132084027;

        @StringRes
        public static final int stringId2132084028 = 2132084028;

        @StringRes
        public static final int stringId2132084029 = 2132084029;

        @StringRes
        public static final int stringId2132084030 = 2132084030;

        @StringRes
        public static final int stringId2132084031 = 2132084031;

        @StringRes
        public static final int stringId2132084032 = 2132084032;

        @StringRes
        public static final int stringId2132084033 = 2132084033;

        @StringRes
        public static final int stringId2132084034 = 2132084034;

        @StringRes
        public static final int stringId2132084035 = 2132084035;

        @StringRes
        public static final int stringId2132084036 = 2132084036;

        @StringRes
        public static final int stringId2132084037 = 2132084037;

        @StringRes
        public static final int stringId2132084038 = 2132084038;

        @StringRes
        public static final int stringId2132084039 = 2132084039;

        @StringRes
        public static final int stringId2132084040 = 2132084040;

        @StringRes
        public static final int stringId2132083989 = 2132083989;

        @StringRes
        public static final int stringId2132083990 = 2132083990;

        @StringRes
        public static final int stringId2132083991 = 2132083991;

        @StringRes
        public static final int stringId2132083992 = 2132083992;

        @StringRes
        public static final int stringId2132083993 = 2132083993;

        @StringRes
        public static final int stringId2132083994 = 2132083994;

        @StringRes
        public static final int stringId2132083995 = 2132083995;

        @StringRes
        public static final int stringId2132083996 = 2132083996;

        @StringRes
        public static final int stringId2132083997 = 2132083997;

        @StringRes
        public static final int stringId2132083998 = 2132083998;

        @StringRes
        public static final int stringId2132083999 = 2132083999;

        @StringRes
        public static final int stringId2132084000 = 2132084000;

        @StringRes
        public static final int stringId2132084001 = 2132084001;

        @StringRes
        public static final int stringId2132084002 = 2132084002;

        @StringRes
        public static final int stringId2132084003 = 2132084003;

        @StringRes
        public static final int stringId2132084004 = 2132084004;

        @StringRes
        public static final int stringId2132084005 = 2132084005;

        @StringRes
        public static final int stringId2132084006 = 2132084006;

        @StringRes
        public static final int stringId2132084007 = 2132084007;

        @StringRes
        public static final int stringId2132084008 = 2132084008;

        @StringRes
        public static final int stringId2132084009 = 2132084009;

        @StringRes
        public static final int stringId2132084010 = 2132084010;

        @StringRes
        public static final int stringId2132084011 = 2132084011;

        @StringRes
        public static final int stringId2132084012 = 2132084012;

        @StringRes
        public static final int stringId2132084013 = 2132084013;

        @StringRes
        public static final int stringId2132084014 = 2132084014;

        @StringRes
        public static final int stringId2132082714 = 2132082714;

        @StringRes
        public static final int stringId2132084067 = 2132084067;

        @StringRes
        public static final int stringId2132084068 = 2132084068;

        @StringRes
        public static final int stringId2132084069 = 2132084069;

        @StringRes
        public static final int stringId2132084070 = 2132084070;

        @StringRes
        public static final int stringId2132084071 = 2132084071;

        @StringRes
        public static final int stringId2132084072 = 2132084072;

        @StringRes
        public static final int stringId2132084073 = 2132084073;

        @StringRes
        public static final int stringId2132084074 = 2132084074;

        @StringRes
        public static final int stringId2132084075 = 2132084075;

        @StringRes
        public static final int stringId2132084076 = 2132084076;

        @StringRes
        public static final int stringId2132084077 = 2132084077;

        @StringRes
        public static final int stringId2132084078 = 2132084078;

        @StringRes
        public static final int stringId2132084079 = 2132084079;

        @StringRes
        public static final int stringId2132084080 = 2132084080;

        @StringRes
        public static final int stringId2132084081 = 2132084081;

        @StringRes
        public static final int stringId2132084082 = 2132084082;

        @StringRes
        public static final int stringId2132084083 = 2132084083;

        @StringRes
        public static final int stringId2132084084 = 2132084084;

        @StringRes
        public static final int stringId2132084085 = 2132084085;

        @StringRes
        public static final int stringId2132084086 = 2132084086;

        @StringRes
        public static final int stringId2132084087 = 2132084087;

        @StringRes
        public static final int stringId2132084088 = 2132084088;

        @StringRes
        public static final int stringId2132084089 = 2132084089;

        @StringRes
        public static final int stringId2132084090 = 2132084090;

        @StringRes
        public static final int stringId2132084091 = 2132084091;

        @StringRes
        public static final int stringId2132084092 = 2132084092;

        @StringRes
        public static final int stringId2132084041 = 2132084041;

        @StringRes
        public static final int stringId2132084042 = 2132084042;

        @StringRes
        public static final int stringId2132084043 = 2132084043;

        @StringRes
        public static final int stringId2132084044 = 2132084044;

        @StringRes
        public static final int stringId2132084045 = 2132084045;

        @StringRes
        public static final int stringId2132084046 = 2132084046;

        @StringRes
        public static final int stringId2132084047 = 2132084047;

        @StringRes
        public static final int stringId2132084048 = 2132084048;

        @StringRes
        public static final int stringId2132084049 = 2132084049;

        @StringRes
        public static final int stringId2132084050 = 2132084050;

        @StringRes
        public static final int stringId2132084051 = 2132084051;

        @StringRes
        public static final int stringId2132084052 = 2132084052;

        @StringRes
        public static final int stringId2132084053 = 2132084053;

        @StringRes
        public static final int stringId2132084054 = 2132084054;

        @StringRes
        public static final int stringId2132084055 = 2132084055;

        @StringRes
        public static final int stringId2132084056 = 2132084056;

        @StringRes
        public static final int stringId2132084057 = 2132084057;

        @StringRes
        public static final int stringId2132084058 = 2132084058;

        @StringRes
        public static final int stringId2132084059 = 2132084059;

        @StringRes
        public static final int stringId2132084060 = 2132084060;

        @StringRes
        public static final int stringId2132084061 = 2132084061;

        @StringRes
        public static final int stringId2132084062 = 2132084062;

        @StringRes
        public static final int stringId2132084063 = 2132084063;

        @StringRes
        public static final int stringId2132084064 = 2132084064;

        @StringRes
        public static final int stringId2132084065 = 2132084065;

        @StringRes
        public static final int stringId2132084066 = 2132084066;

    }

    /**
     * Only one plural id is declared here, as a hard-coded value. It does not track regenerated
     * resources the way an R reference would.
     */
    public static final class PluralIds {

        @PluralsRes
        public static final int pluralsId = 2131951617;
        /**
         * This field is neither final nor initialised, so it starts as null. It is the only member
         * of this class whose value can change at runtime; every other field is a fixed id.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Every entry here is taken from R.raw, so these values follow the build's resource table, not
     * a literal. The annotation on each entry only affects lint checks on callers and has no
     * effect on the value.
     */
    public static final class RawIds {

        /**
         * Whether this is a compile-time constant depends on whether R.raw.beep is itself final.
         * Unlike the literal ids, it can only serve as a switch case label when it is.
         */
        @MenuRes
        public static final int beepSound = R.raw.beep;

        @MenuRes
        public static final int bgAudio = R.raw.bgaudio;

        @MenuRes
        public static final int btDeviceConnect = R.raw.bt_device_connect;

        /**
         * This field is placed between the raw ids but is not one of them. It is a mutable static
         * that starts as null, and reordering it among the constants changes nothing.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @MenuRes
        public static final int btDeviceDisconnect = R.raw.bt_device_disconnect;

        @MenuRes
        public static final int bundle = R.raw.bundle;

        @MenuRes
        public static final int cameraFragmentShader = R.raw.camera_fragment_shader;

        @MenuRes
        public static final int cameraVertexShader = R.raw.camera_vertex_shader;

        @MenuRes
        public static final int dianpu = R.raw.dianpu;

        @MenuRes
        public static final int dianpuVoice = R.raw.dianpu_voice;

        @MenuRes
        public static final int dingdan = R.raw.dingdan;

        @MenuRes
        public static final int duizhang = R.raw.duizhang;

        /**
         * The two shader entries and the camera vertex shader are raw resources read as data. They
         * share this class with the audio entries only because all of them live under R.raw.
         */
        @MenuRes
        public static final int greatLookupFragmentShader = R.raw.great_lookup_fragment_shader;

        @MenuRes
        public static final int healthBtcIm = R.raw.health_btc_im;

    }

    /**
     * Like the string literals, these layout ids are fixed numbers that callers compile in. They
     * stay correct only while the build assigns the same layout ids, and callers must be
     * recompiled after any edit here.
     */
    public static final class LayoutIds {

        @LayoutRes
        public static final int layoutId2131689482 = 2131689482;

        @LayoutRes
        public static final int layoutId2131689499 = 2131689499;

        @LayoutRes
        public static final int layoutId2131689500 = 2131689500;

        @LayoutRes
        public static final int layoutId2131689501 = 2131689501;

        @LayoutRes
        public static final int layoutId2131689502 = 2131689502;

        @LayoutRes
        public static final int layoutId2131689503 = 2131689503;

        @LayoutRes
        public static final int layoutId2131689504 = 2131689504;

        @LayoutRes
        public static final int layoutId2131689505 = 2131689505;

        @LayoutRes
        public static final int layoutId2131689506 = 2131689506;

        @LayoutRes
        public static final int layoutId2131689507 = 2131689507;

        @LayoutRes
        public static final int layoutId2131689508 = 2131689508;

        @LayoutRes
        public static final int layoutId2131689509 = 2131689509;

        @LayoutRes
        public static final int layoutId2131689510 = 2131689510;

        @LayoutRes
        public static final int layoutId2131689511 = 2131689511;

        @LayoutRes
        public static final int layoutId2131689512 = 2131689512;

        @LayoutRes
        public static final int layoutId2131689513 = 2131689513;

        @LayoutRes
        public static final int layoutId2131689514 = 2131689514;

        @LayoutRes
        public static final int layoutId2131689515 = 2131689515;

        @LayoutRes
        public static final int layoutId2131689516 = 2131689516;

        @LayoutRes
        public static final int layoutId2131689517 = 2131689517;

        @LayoutRes
        public static final int layoutId2131689518 = 2131689518;

        @LayoutRes
        public static final int layoutId2131689519 = 2131689519;

        @LayoutRes
        public static final int layoutId2131689520 = 2131689520;

        @LayoutRes
        public static final int layoutId2131689521 = 2131689521;

        @LayoutRes
        public static final int layoutId2131689522 = 2131689522;

        @LayoutRes
        public static final int layoutId2131689523 = 2131689523;

        @LayoutRes
        public static final int layoutId2131689524 = 2131689524;

        /**
         * This value breaks the ascending run (2131689473 after 2131689524). Fields are read by
         * name, so its position does not matter.
         */
        @LayoutRes
        public static final int layoutId2131689473 = 2131689473;

        @LayoutRes
        public static final int layoutId2131689525 = 2131689525;

        @LayoutRes
        public static final int layoutId2131689526 = 2131689526;

        @LayoutRes
        public static final int layoutId2131689527 = 2131689527;

        @LayoutRes
        public static final int layoutId2131689528 = 2131689528;

        @LayoutRes
        public static final int layoutId2131689529 = 2131689529;

        @LayoutRes
        public static final int layoutId2131689530 = 2131689530;

        @LayoutRes
        public static final int layoutId2131689531 = 2131689531;

        @LayoutRes
        public static final int layoutId2131689532 = 2131689532;

        @LayoutRes
        public static final int layoutId2131689533 = 2131689533;

        @LayoutRes
        public static final int layoutId2131689534 = 2131689534;

        @LayoutRes
        public static final int layoutId2131689535 = 2131689535;

        @LayoutRes
        public static final int layoutId2131689536 = 2131689536;

        @LayoutRes
        public static final int layoutId2131689537 = 2131689537;

        @LayoutRes
        public static final int layoutId2131689538 = 2131689538;

        @LayoutRes
        public static final int layoutId2131689539 = 2131689539;

        @LayoutRes
        public static final int layoutId2131689540 = 2131689540;

        @LayoutRes
        public static final int layoutId2131689541 = 2131689541;

        @LayoutRes
        public static final int layoutId2131689542 = 2131689542;

        @LayoutRes
        public static final int layoutId2131689543 = 2131689543;

        @LayoutRes
        public static final int layoutId2131689544 = 2131689544;

        @LayoutRes
        public static final int layoutId2131689545 = 2131689545;

        @LayoutRes
        public static final int layoutId2131689546 = 2131689546;

        @LayoutRes
        public static final int layoutId2131689547 = 2131689547;

        @LayoutRes
        public static final int layoutId2131689548 = 2131689548;

        @LayoutRes
        public static final int layoutId2131689549 = 2131689549;

        @LayoutRes
        public static final int layoutId2131689550 = 2131689550;

        @LayoutRes
        public static final int layoutId2131689551 = 2131689551;

        @LayoutRes
        public static final int layoutId2131689552 = 2131689552;

        @LayoutRes
        public static final int layoutId2131689553 = 2131689553;

        @LayoutRes
        public static final int layoutId2131689554 = 2131689554;

        @LayoutRes
        public static final int layoutId2131689555 = 2131689555;

        @LayoutRes
        public static final int layoutId2131689556 = 2131689556;

        @LayoutRes
        public static final int layoutId2131689557 = 2131689557;

        @LayoutRes
        public static final int layoutId2131689558 = 2131689558;

        @LayoutRes
        public static final int layoutId2131689559 = 2131689559;

        @LayoutRes
        public static final int layoutId2131689560 = 2131689560;

        @LayoutRes
        public static final int layoutId2131689561 = 2131689561;

        @LayoutRes
        public static final int layoutId2131689562 = 2131689562;

        @LayoutRes
        public static final int layoutId2131689563 = 2131689563;

        @LayoutRes
        public static final int layoutId2131689564 = 2131689564;

        @LayoutRes
        public static final int layoutId2131689565 = 2131689565;

        @LayoutRes
        public static final int layoutId2131689566 = 2131689566;

        @LayoutRes
        public static final int layoutId2131689567 = 2131689567;

        @LayoutRes
        public static final int layoutId2131689568 = 2131689568;

        @LayoutRes
        public static final int layoutId2131689569 = 2131689569;

        @LayoutRes
        public static final int layoutId2131689570 = 2131689570;

        @LayoutRes
        public static final int layoutId2131689571 = 2131689571;

        @LayoutRes
        public static final int layoutId2131689572 = 2131689572;

        @LayoutRes
        public static final int layoutId2131689573 = 2131689573;

        @LayoutRes
        public static final int layoutId2131689574 = 2131689574;

        @LayoutRes
        public static final int layoutId2131689575 = 2131689575;

        @LayoutRes
        public static final int layoutId2131689576 = 2131689576;

        /**
         * This is another out-of-run value (2131689474). The run after it resumes at 2131689603,
         * which leaves 2131689577 to 2131689602 undeclared here. Any of those would need a new
         * field before callers could use it by name.
         */
        @LayoutRes
        public static final int layoutId2131689474 = 2131689474;

        /**
         * Values continue without a break from 2131689603 to 2131689624. If one of them is
         * removed, the field name must go too, or a stale constant is left that still compiles.
         */
        @LayoutRes
        public static final int layoutId2131689603 = 2131689603;

        @LayoutRes
        public static final int layoutId2131689604 = 2131689604;

        @LayoutRes
        public static final int layoutId2131689605 = 2131689605;

        @LayoutRes
        public static final int layoutId2131689606 = 2131689606;

        @LayoutRes
        public static final int layoutId2131689607 = 2131689607;

        @LayoutRes
        public static final int layoutId2131689608 = 2131689608;

        @LayoutRes
        public static final int layoutId2131689609 = 2131689609;

        @LayoutRes
        public static final int layoutId2131689610 = 2131689610;

        @LayoutRes
        public static final int layoutId2131689611 = 2131689611;

        @LayoutRes
        public static final int layoutId2131689612 = 2131689612;

        @LayoutRes
        public static final int layoutId2131689613 = 2131689613;

        @LayoutRes
        public static final int layoutId2131689614 = 2131689614;

        @LayoutRes
        public static final int layoutId2131689615 = 2131689615;

        @LayoutRes
        public static final int layoutId2131689616 = 2131689616;

        @LayoutRes
        public static final int layoutId2131689617 = 2131689617;

        @LayoutRes
        public static final int layoutId2131689618 = 2131689618;

        @LayoutRes
        public static final int layoutId2131689619 = 2131689619;

        @LayoutRes
        public static final int layoutId2131689620 = 2131689620;

        @LayoutRes
        public static final int layoutId2131689621 = 2131689621;

        @LayoutRes
        public static final int layoutId2131689622 = 2131689622;

        @LayoutRes
        public static final int layoutId2131689623 = 2131689623;

        @LayoutRes
        public static final int layoutId2131689624 = 2131689624;

    }
}
