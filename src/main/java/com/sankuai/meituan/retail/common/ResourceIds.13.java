package com.sankuai.meituan.retail.common;

import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Groups resource identifier constants: string, plural, raw and layout ids.
public final class ResourceIds {
    /**
     * Every field is public static final int. Those with a literal initializer are compile-time
     * constants, so javac copies the number into each class that reads them. Changing a value here
     * only reaches callers once they are recompiled too.
     */
    public static final class StringIds {
        /**
         * The first two entries read their value from R.xml instead of a literal. They follow
         * whatever id the resource build assigns, while the literal entries below keep their
         * number until edited by hand.
         */
        @StringRes
        public static final int authenticatorXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.authenticator;
        @StringRes
        public static final int stringsLaXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings_la;
        /**
         * From here on each field name ends in the value it holds, for example stringRes2132083790
         * = 2132083790. When editing, keep name and value equal, since the name is the only way a
         * reader can tell the entries apart.
         */
        @StringRes
        public static final int stringRes2132083790 = 2132083790;
        @StringRes
        public static final int stringRes2132083791 = 2132083791;
        @StringRes
        public static final int stringRes2132083792 = 2132083792;
        @StringRes
        public static final int stringRes2132083793 = 2132083793;
        @StringRes
        public static final int stringRes2132083794 = 2132083794;
        @StringRes
        public static final int stringRes2132083795 = 2132083795;
        @StringRes
        public static final int stringRes2132083796 = 2132083796;
        @StringRes
        public static final int stringRes2132083797 = 2132083797;
        @StringRes
        public static final int stringRes2132083798 = 2132083798;
        @StringRes
        public static final int stringRes2132083799 = 2132083799;
        @StringRes
        public static final int stringRes2132083800 = 2132083800;
        @StringRes
        public static final int stringRes2132083801 = 2132083801;
        @StringRes
        public static final int stringRes2132083802 = 2132083802;
        @StringRes
        public static final int stringRes2132083803 = 2132083803;
        @StringRes
        public static final int stringRes2132083804 = 2132083804;
        @StringRes
        public static final int stringRes2132083805 = 2132083805;
        @StringRes
        public static final int stringRes2132083806 = 2132083806;
        /**
         * Declaration order is not numeric order. The first run covers 2132083790 to 2132083806
         * (17 values), then 2132082710 stands alone. Field order has no effect on any value, so do
         * not read meaning into where an entry sits.
         */
        @StringRes
        public static final int stringRes2132082710 = 2132082710;
        /**
         * This run holds 2132083859 to 2132083884 (884 - 859 + 1 = 26 values). The 26 values just
         * below it, 2132083833 to 2132083858, are declared after it.
         */
        @StringRes
        public static final int stringRes2132083859 = 2132083859;
        @StringRes
        public static final int stringRes2132083860 = 2132083860;
        @StringRes
        public static final int stringRes2132083861 = 2132083861;
        @StringRes
        public static final int stringRes2132083862 = 2132083862;
        @StringRes
        public static final int stringRes2132083863 = 2132083863;
        @StringRes
        public static final int stringRes2132083864 = 2132083864;
        @StringRes
        public static final int stringRes2132083865 = 2132083865;
        @StringRes
        public static final int stringRes2132083866 = 2132083866;
        @StringRes
        public static final int stringRes2132083867 = 2132083867;
        @StringRes
        public static final int stringRes2132083868 = 2132083868;
        @StringRes
        public static final int stringRes2132083869 = 2132083869;
        @StringRes
        public static final int stringRes2132083870 = 2132083870;
        @StringRes
        public static final int stringRes2132083871 = 2132083871;
        @StringRes
        public static final int stringRes2132083872 = 2132083872;
        @StringRes
        public static final int stringRes2132083873 = 2132083873;
        @StringRes
        public static final int stringRes2132083874 = 2132083874;
        @StringRes
        public static final int stringRes2132083875 = 2132083875;
        @StringRes
        public static final int stringRes2132083876 = 2132083876;
        @StringRes
        public static final int stringRes2132083877 = 2132083877;
        @StringRes
        public static final int stringRes2132083878 = 2132083878;
        @StringRes
        public static final int stringRes2132083879 = 2132083879;
        @StringRes
        public static final int stringRes2132083880 = 2132083880;
        @StringRes
        public static final int stringRes2132083881 = 2132083881;
        @StringRes
        public static final int stringRes2132083882 = 2132083882;
        @StringRes
        public static final int stringRes2132083883 = 2132083883;
        @StringRes
        public static final int stringRes2132083884 = 2132083884;
        /**
         * Lower half of the pair that started after 2132082710. Together the two runs cover
         * 2132083833 to 2132083884, 52 values, with the higher 26 declared first.
         */
        @StringRes
        public static final int stringRes2132083833 = 2132083833;
        @StringRes
        public static final int stringRes2132083834 = 2132083834;
        @StringRes
        public static final int stringRes2132083835 = 2132083835;
        @StringRes
        public static final int stringRes2132083836 = 2132083836;
        @StringRes
        public static final int stringRes2132083837 = 2132083837;
        @StringRes
        public static final int stringRes2132083838 = 2132083838;
        @StringRes
        public static final int stringRes2132083839 = 2132083839;
        @StringRes
        public static final int stringRes2132083840 = 2132083840;
        @StringRes
        public static final int stringRes2132083841 = 2132083841;
        @StringRes
        public static final int stringRes2132083842 = 2132083842;
        @StringRes
        public static final int stringRes2132083843 = 2132083843;
        @StringRes
        public static final int stringRes2132083844 = 2132083844;
        @StringRes
        public static final int stringRes2132083845 = 2132083845;
        @StringRes
        public static final int stringRes2132083846 = 2132083846;
        @StringRes
        public static final int stringRes2132083847 = 2132083847;
        @StringRes
        public static final int stringRes2132083848 = 2132083848;
        @StringRes
        public static final int stringRes2132083849 = 2132083849;
        @StringRes
        public static final int stringRes2132083850 = 2132083850;
        @StringRes
        public static final int stringRes2132083851 = 2132083851;
        @StringRes
        public static final int stringRes2132083852 = 2132083852;
        @StringRes
        public static final int stringRes2132083853 = 2132083853;
        @StringRes
        public static final int stringRes2132083854 = 2132083854;
        @StringRes
        public static final int stringRes2132083855 = 2132083855;
        @StringRes
        public static final int stringRes2132083856 = 2132083856;
        @StringRes
        public static final int stringRes2132083857 = 2132083857;
        @StringRes
        public static final int stringRes2132083858 = 2132083858;
        /**
         * The lone entries 2132082710 to 2132082714 go up by one each. Each is followed by a pair
         * of 26-value runs laid out the same way, higher run first.
         */
        @StringRes
        public static final int stringRes2132082711 = 2132082711;
        /**
         * 2132083911 to 2132083936; its lower partner 2132083885 to 2132083910 follows.
         */
        @StringRes
        public static final int stringRes2132083911 = 2132083911;
        @StringRes
        public static final int stringRes2132083912 = 2132083912;
        @StringRes
        public static final int stringRes2132083913 = 2132083913;
        @StringRes
        public static final int stringRes2132083914 = 2132083914;
        @StringRes
        public static final int stringRes2132083915 = 2132083915;
        @StringRes
        public static final int stringRes2132083916 = 2132083916;
        @StringRes
        public static final int stringRes2132083917 = 2132083917;
        @StringRes
        public static final int stringRes2132083918 = 2132083918;
        @StringRes
        public static final int stringRes2132083919 = 2132083919;
        @StringRes
        public static final int stringRes2132083920 = 2132083920;
        @StringRes
        public static final int stringRes2132083921 = 2132083921;
        @StringRes
        public static final int stringRes2132083922 = 2132083922;
        @StringRes
        public static final int stringRes2132083923 = 2132083923;
        @StringRes
        public static final int stringRes2132083924 = 2132083924;
        @StringRes
        public static final int stringRes2132083925 = 2132083925;
        @StringRes
        public static final int stringRes2132083926 = 2132083926;
        @StringRes
        public static final int stringRes2132083927 = 2132083927;
        @StringRes
        public static final int stringRes2132083928 = 2132083928;
        @StringRes
        public static final int stringRes2132083929 = 2132083929;
        @StringRes
        public static final int stringRes2132083930 = 2132083930;
        @StringRes
        public static final int stringRes2132083931 = 2132083931;
        @StringRes
        public static final int stringRes2132083932 = 2132083932;
        @StringRes
        public static final int stringRes2132083933 = 2132083933;
        @StringRes
        public static final int stringRes2132083934 = 2132083934;
        @StringRes
        public static final int stringRes2132083935 = 2132083935;
        @StringRes
        public static final int stringRes2132083936 = 2132083936;
        @StringRes
        public static final int stringRes2132083885 = 2132083885;
        @StringRes
        public static final int stringRes2132083886 = 2132083886;
        @StringRes
        public static final int stringRes2132083887 = 2132083887;
        @StringRes
        public static final int stringRes2132083888 = 2132083888;
        @StringRes
        public static final int stringRes2132083889 = 2132083889;
        @StringRes
        public static final int stringRes2132083890 = 2132083890;
        @StringRes
        public static final int stringRes2132083891 = 2132083891;
        @StringRes
        public static final int stringRes2132083892 = 2132083892;
        @StringRes
        public static final int stringRes2132083893 = 2132083893;
        @StringRes
        public static final int stringRes2132083894 = 2132083894;
        @StringRes
        public static final int stringRes2132083895 = 2132083895;
        @StringRes
        public static final int stringRes2132083896 = 2132083896;
        @StringRes
        public static final int stringRes2132083897 = 2132083897;
        @StringRes
        public static final int stringRes2132083898 = 2132083898;
        @StringRes
        public static final int stringRes2132083899 = 2132083899;
        @StringRes
        public static final int stringRes2132083900 = 2132083900;
        @StringRes
        public static final int stringRes2132083901 = 2132083901;
        @StringRes
        public static final int stringRes2132083902 = 2132083902;
        @StringRes
        public static final int stringRes2132083903 = 2132083903;
        @StringRes
        public static final int stringRes2132083904 = 2132083904;
        @StringRes
        public static final int stringRes2132083905 = 2132083905;
        @StringRes
        public static final int stringRes2132083906 = 2132083906;
        @StringRes
        public static final int stringRes2132083907 = 2132083907;
        @StringRes
        public static final int stringRes2132083908 = 2132083908;
        @StringRes
        public static final int stringRes2132083909 = 2132083909;
        @StringRes
        public static final int stringRes2132083910 = 2132083910;
        @StringRes
        public static final int stringRes2132082712 = 2132082712;
        /**
         * 2132083963 to 2132083988; its lower partner 2132083937 to 2132083962 follows.
         */
        @StringRes
        public static final int stringRes2132083963 = 2132083963;
        @StringRes
        public static final int stringRes2132083964 = 2132083964;
        @StringRes
        public static final int stringRes2132083965 = 2132083965;
        @StringRes
        public static final int stringRes2132083966 = 2132083966;
        @StringRes
        public static final int stringRes2132083967 = 2132083967;
        @StringRes
        public static final int stringRes2132083968 = 2132083968;
        @StringRes
        public static final int stringRes2132083969 = 2132083969;
        @StringRes
        public static final int stringRes2132083970 = 2132083970;
        @StringRes
        public static final int stringRes2132083971 = 2132083971;
        @StringRes
        public static final int stringRes2132083972 = 2132083972;
        @StringRes
        public static final int stringRes2132083973 = 2132083973;
        @StringRes
        public static final int stringRes2132083974 = 2132083974;
        @StringRes
        public static final int stringRes2132083975 = 2132083975;
        @StringRes
        public static final int stringRes2132083976 = 2132083976;
        @StringRes
        public static final int stringRes2132083977 = 2132083977;
        @StringRes
        public static final int stringRes2132083978 = 2132083978;
        @StringRes
        public static final int stringRes2132083979 = 2132083979;
        @StringRes
        public static final int stringRes2132083980 = 2132083980;
        @StringRes
        public static final int stringRes2132083981 = 2132083981;
        @StringRes
        public static final int stringRes2132083982 = 2132083982;
        @StringRes
        public static final int stringRes2132083983 = 2132083983;
        @StringRes
        public static final int stringRes2132083984 = 2132083984;
        @StringRes
        public static final int stringRes2132083985 = 2132083985;
        @StringRes
        public static final int stringRes2132083986 = 2132083986;
        @StringRes
        public static final int stringRes2132083987 = 2132083987;
        @StringRes
        public static final int stringRes2132083988 = 2132083988;
        @StringRes
        public static final int stringRes2132083937 = 2132083937;
        @StringRes
        public static final int stringRes2132083938 = 2132083938;
        @StringRes
        public static final int stringRes2132083939 = 2132083939;
        @StringRes
        public static final int stringRes2132083940 = 2132083940;
        @StringRes
        public static final int stringRes2132083941 = 2132083941;
        @StringRes
        public static final int stringRes2132083942 = 2132083942;
        @StringRes
        public static final int stringRes2132083943 = 2132083943;
        @StringRes
        public static final int stringRes2132083944 = 2132083944;
        @StringRes
        public static final int stringRes2132083945 = 2132083945;
        @StringRes
        public static final int stringRes2132083946 = 2132083946;
        @StringRes
        public static final int stringRes2132083947 = 2132083947;
        @StringRes
        public static final int stringRes2132083948 = 2132083948;
        @StringRes
        public static final int stringRes2132083949 = 2132083949;
        @StringRes
        public static final int stringRes2132083950 = 2132083950;
        @StringRes
        public static final int stringRes2132083951 = 2132083951;
        @StringRes
        public static final int stringRes2132083952 = 2132083952;
        @StringRes
        public static final int stringRes2132083953 = 2132083953;
        @StringRes
        public static final int stringRes2132083954 = 2132083954;
        @StringRes
        public static final int stringRes2132083955 = 2132083955;
        @StringRes
        public static final int stringRes2132083956 = 2132083956;
        @StringRes
        public static final int stringRes2132083957 = 2132083957;
        @StringRes
        public static final int stringRes2132083958 = 2132083958;
        @StringRes
        public static final int stringRes2132083959 = 2132083959;
        @StringRes
        public static final int stringRes2132083960 = 2132083960;
        @StringRes
        public static final int stringRes2132083961 = 2132083961;
        @StringRes
        public static final int stringRes2132083962 = 2132083962;
        /**
         * After this entry the values pass 2132084000, and the same pairing goes on: 2132084015 to
         * 2132084040, then 2132083989 to 2132084014.
         */
        @StringRes
        public static final int stringRes2132082713 = 2132082713;
        @StringRes
        public static final int stringRes2132084015 = 2132084015;
        @StringRes
        public static final int stringRes2132084016 = 2132084016;
        @StringRes
        public static final int stringRes2132084017 = 2132084017;
        @StringRes
        public static final int stringRes2132084018 = 2132084018;
        @StringRes
        public static final int stringRes2132084019 = 2132084019;
        @StringRes
        public static final int stringRes2132084020 = 2132084020;
        @StringRes
        public static final int stringRes2132084021 = 2132084021;
        @StringRes
        public static final int stringRes2132084022 = 2132084022;
        @StringRes
        public static final int stringRes2132084023 = 2132084023;
        @StringRes
        public static final int stringRes2132084024 = 2132084024;
        @StringRes
        public static final int stringRes2132084025 = 2132084025;
        @StringRes
        public static final int stringRes2132084026 = 2132084026;
        @StringRes
        public static final int stringRes2132084027 = 2132084027;
        @StringRes
        public static final int stringRes2132084028 = 2132084028;
        @StringRes
        public static final int stringRes2132084029 = 2132084029;
        @StringRes
        public static final int stringRes2132084030 = 2132084030;
        @StringRes
        public static final int stringRes2132084031 = 2132084031;
        @StringRes
        public static final int stringRes2132084032 = 2132084032;
        @StringRes
        public static final int stringRes2132084033 = 2132084033;
        @StringRes
        public static final int stringRes2132084034 = 2132084034;
        @StringRes
        public static final int stringRes2132084035 = 2132084035;
        @StringRes
        public static final int stringRes2132084036 = 2132084036;
        @StringRes
        public static final int stringRes2132084037 = 2132084037;
        @StringRes
        public static final int stringRes2132084038 = 2132084038;
        @StringRes
        public static final int stringRes2132084039 = 2132084039;
        @StringRes
        public static final int stringRes2132084040 = 2132084040;
        @StringRes
        public static final int stringRes2132083989 = 2132083989;
        @StringRes
        public static final int stringRes2132083990 = 2132083990;
        @StringRes
        public static final int stringRes2132083991 = 2132083991;
        @StringRes
        public static final int stringRes2132083992 = 2132083992;
        @StringRes
        public static final int stringRes2132083993 = 2132083993;
        @StringRes
        public static final int stringRes2132083994 = 2132083994;
        @StringRes
        public static final int stringRes2132083995 = 2132083995;
        @StringRes
        public static final int stringRes2132083996 = 2132083996;
        @StringRes
        public static final int stringRes2132083997 = 2132083997;
        @StringRes
        public static final int stringRes2132083998 = 2132083998;
        @StringRes
        public static final int stringRes2132083999 = 2132083999;
        @StringRes
        public static final int stringRes2132084000 = 2132084000;
        @StringRes
        public static final int stringRes2132084001 = 2132084001;
        @StringRes
        public static final int stringRes2132084002 = 2132084002;
        @StringRes
        public static final int stringRes2132084003 = 2132084003;
        @StringRes
        public static final int stringRes2132084004 = 2132084004;
        @StringRes
        public static final int stringRes2132084005 = 2132084005;
        @StringRes
        public static final int stringRes2132084006 = 2132084006;
        @StringRes
        public static final int stringRes2132084007 = 2132084007;
        @StringRes
        public static final int stringRes2132084008 = 2132084008;
        @StringRes
        public static final int stringRes2132084009 = 2132084009;
        @StringRes
        public static final int stringRes2132084010 = 2132084010;
        @StringRes
        public static final int stringRes2132084011 = 2132084011;
        @StringRes
        public static final int stringRes2132084012 = 2132084012;
        @StringRes
        public static final int stringRes2132084013 = 2132084013;
        @StringRes
        public static final int stringRes2132084014 = 2132084014;
        /**
         * Last lone entry. Its pair, 2132084067 to 2132084092 then 2132084041 to 2132084066,
         * closes StringIds.
         */
        @StringRes
        public static final int stringRes2132082714 = 2132082714;
        @StringRes
        public static final int stringRes2132084067 = 2132084067;
        @StringRes
        public static final int stringRes2132084068 = 2132084068;
        @StringRes
        public static final int stringRes2132084069 = 2132084069;
        @StringRes
        public static final int stringRes2132084070 = 2132084070;
        @StringRes
        public static final int stringRes2132084071 = 2132084071;
        @StringRes
        public static final int stringRes2132084072 = 2132084072;
        @StringRes
        public static final int stringRes2132084073 = 2132084073;
        @StringRes
        public static final int stringRes2132084074 = 2132084074;
        @StringRes
        public static final int stringRes2132084075 = 2132084075;
        @StringRes
        public static final int stringRes2132084076 = 2132084076;
        @StringRes
        public static final int stringRes2132084077 = 2132084077;
        @StringRes
        public static final int stringRes2132084078 = 2132084078;
        @StringRes
        public static final int stringRes2132084079 = 2132084079;
        @StringRes
        public static final int stringRes2132084080 = 2132084080;
        @StringRes
        public static final int stringRes2132084081 = 2132084081;
        @StringRes
        public static final int stringRes2132084082 = 2132084082;
        @StringRes
        public static final int stringRes2132084083 = 2132084083;
        @StringRes
        public static final int stringRes2132084084 = 2132084084;
        @StringRes
        public static final int stringRes2132084085 = 2132084085;
        @StringRes
        public static final int stringRes2132084086 = 2132084086;
        @StringRes
        public static final int stringRes2132084087 = 2132084087;
        @StringRes
        public static final int stringRes2132084088 = 2132084088;
        @StringRes
        public static final int stringRes2132084089 = 2132084089;
        @StringRes
        public static final int stringRes2132084090 = 2132084090;
        @StringRes
        public static final int stringRes2132084091 = 2132084091;
        @StringRes
        public static final int stringRes2132084092 = 2132084092;
        @StringRes
        public static final int stringRes2132084041 = 2132084041;
        @StringRes
        public static final int stringRes2132084042 = 2132084042;
        @StringRes
        public static final int stringRes2132084043 = 2132084043;
        @StringRes
        public static final int stringRes2132084044 = 2132084044;
        @StringRes
        public static final int stringRes2132084045 = 2132084045;
        @StringRes
        public static final int stringRes2132084046 = 2132084046;
        @StringRes
        public static final int stringRes2132084047 = 2132084047;
        @StringRes
        public static final int stringRes2132084048 = 2132084048;
        @StringRes
        public static final int stringRes2132084049 = 2132084049;
        @StringRes
        public static final int stringRes2132084050 = 2132084050;
        @StringRes
        public static final int stringRes2132084051 = 2132084051;
        @StringRes
        public static final int stringRes2132084052 = 2132084052;
        @StringRes
        public static final int stringRes2132084053 = 2132084053;
        @StringRes
        public static final int stringRes2132084054 = 2132084054;
        @StringRes
        public static final int stringRes2132084055 = 2132084055;
        @StringRes
        public static final int stringRes2132084056 = 2132084056;
        @StringRes
        public static final int stringRes2132084057 = 2132084057;
        @StringRes
        public static final int stringRes2132084058 = 2132084058;
        @StringRes
        public static final int stringRes2132084059 = 2132084059;
        @StringRes
        public static final int stringRes2132084060 = 2132084060;
        @StringRes
        public static final int stringRes2132084061 = 2132084061;
        @StringRes
        public static final int stringRes2132084062 = 2132084062;
        @StringRes
        public static final int stringRes2132084063 = 2132084063;
        @StringRes
        public static final int stringRes2132084064 = 2132084064;
        @StringRes
        public static final int stringRes2132084065 = 2132084065;
        @StringRes
        public static final int stringRes2132084066 = 2132084066;
    }

    /**
     * Holds one plurals id as a literal. A plurals resource is read with a quantity, for example
     * Resources.getQuantityString(id, count), so this id alone does not pick the text.
     */
    public static final class PluralsIds {
        /**
         * Like the other resource annotations here, this lets lint check the argument type at call
         * sites. It does not change the value or anything at runtime.
         */
        @PluralsRes
        public static final int pluralsRes = 2131951617;
        /**
         * Not an id: this field is neither final nor initialized, so it is null until some code
         * assigns it. Being public and static, any class can overwrite it, and the value is shared
         * by every reader.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Every entry reads from R.raw, so these values track the resource build with no literal to
     * keep in step. The imported R here is the same class that StringIds names in full.
     */
    public static final class RawIds {
        @MenuRes
        public static final int beep = R.raw.beep;
        @MenuRes
        public static final int bgaudio = R.raw.bgaudio;
        @MenuRes
        public static final int btDeviceConnect = R.raw.bt_device_connect;
        /**
         * Same kind of mutable field as in PluralsIds. It has no initializer, so its place between
         * the constants does not affect static initialization; it starts as null wherever it is
         * declared.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @MenuRes
        public static final int btDeviceDisconnect = R.raw.bt_device_disconnect;
        @MenuRes
        public static final int bundle = R.raw.bundle;
        /**
         * The two shader entries here and greatLookupFragmentShader below are separate raw
         * resources. Renaming or removing one in R.raw stops this file from compiling, unlike a
         * literal id.
         */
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
        @MenuRes
        public static final int greatLookupFragmentShader = R.raw.great_lookup_fragment_shader;
        @MenuRes
        public static final int healthBtcIm = R.raw.health_btc_im;
    }

    /**
     * All literals, so nothing here follows the resource build. The naming rule and run layout
     * match StringIds: each name ends in its own value, and declaration order is not numeric.
     */
    public static final class LayoutIds2 {
        /**
         * 2131689482 stands alone before the run 2131689499 to 2131689524 (26 values).
         */
        @LayoutRes
        public static final int layoutRes2131689482 = 2131689482;
        @LayoutRes
        public static final int layoutRes2131689499 = 2131689499;
        @LayoutRes
        public static final int layoutRes2131689500 = 2131689500;
        @LayoutRes
        public static final int layoutRes2131689501 = 2131689501;
        @LayoutRes
        public static final int layoutRes2131689502 = 2131689502;
        @LayoutRes
        public static final int layoutRes2131689503 = 2131689503;
        @LayoutRes
        public static final int layoutRes2131689504 = 2131689504;
        @LayoutRes
        public static final int layoutRes2131689505 = 2131689505;
        @LayoutRes
        public static final int layoutRes2131689506 = 2131689506;
        @LayoutRes
        public static final int layoutRes2131689507 = 2131689507;
        @LayoutRes
        public static final int layoutRes2131689508 = 2131689508;
        @LayoutRes
        public static final int layoutRes2131689509 = 2131689509;
        @LayoutRes
        public static final int layoutRes2131689510 = 2131689510;
        @LayoutRes
        public static final int layoutRes2131689511 = 2131689511;
        @LayoutRes
        public static final int layoutRes2131689512 = 2131689512;
        @LayoutRes
        public static final int layoutRes2131689513 = 2131689513;
        @LayoutRes
        public static final int layoutRes2131689514 = 2131689514;
        @LayoutRes
        public static final int layoutRes2131689515 = 2131689515;
        @LayoutRes
        public static final int layoutRes2131689516 = 2131689516;
        @LayoutRes
        public static final int layoutRes2131689517 = 2131689517;
        @LayoutRes
        public static final int layoutRes2131689518 = 2131689518;
        @LayoutRes
        public static final int layoutRes2131689519 = 2131689519;
        @LayoutRes
        public static final int layoutRes2131689520 = 2131689520;
        @LayoutRes
        public static final int layoutRes2131689521 = 2131689521;
        @LayoutRes
        public static final int layoutRes2131689522 = 2131689522;
        @LayoutRes
        public static final int layoutRes2131689523 = 2131689523;
        @LayoutRes
        public static final int layoutRes2131689524 = 2131689524;
        /**
         * 2131689473 is lower than every value declared before it. It and 2131689474 further down
         * are the lone entries of this class, each followed by runs.
         */
        @LayoutRes
        public static final int layoutRes2131689473 = 2131689473;
        /**
         * 2131689551 to 2131689576 comes first. Its lower partner, 2131689525 to 2131689550,
         * follows, so the pair covers 52 values with the higher half first.
         */
        @LayoutRes
        public static final int layoutRes2131689551 = 2131689551;
        @LayoutRes
        public static final int layoutRes2131689552 = 2131689552;
        @LayoutRes
        public static final int layoutRes2131689553 = 2131689553;
        @LayoutRes
        public static final int layoutRes2131689554 = 2131689554;
        @LayoutRes
        public static final int layoutRes2131689555 = 2131689555;
        @LayoutRes
        public static final int layoutRes2131689556 = 2131689556;
        @LayoutRes
        public static final int layoutRes2131689557 = 2131689557;
        @LayoutRes
        public static final int layoutRes2131689558 = 2131689558;
        @LayoutRes
        public static final int layoutRes2131689559 = 2131689559;
        @LayoutRes
        public static final int layoutRes2131689560 = 2131689560;
        @LayoutRes
        public static final int layoutRes2131689561 = 2131689561;
        @LayoutRes
        public static final int layoutRes2131689562 = 2131689562;
        @LayoutRes
        public static final int layoutRes2131689563 = 2131689563;
        @LayoutRes
        public static final int layoutRes2131689564 = 2131689564;
        @LayoutRes
        public static final int layoutRes2131689565 = 2131689565;
        @LayoutRes
        public static final int layoutRes2131689566 = 2131689566;
        @LayoutRes
        public static final int layoutRes2131689567 = 2131689567;
        @LayoutRes
        public static final int layoutRes2131689568 = 2131689568;
        @LayoutRes
        public static final int layoutRes2131689569 = 2131689569;
        @LayoutRes
        public static final int layoutRes2131689570 = 2131689570;
        @LayoutRes
        public static final int layoutRes2131689571 = 2131689571;
        @LayoutRes
        public static final int layoutRes2131689572 = 2131689572;
        @LayoutRes
        public static final int layoutRes2131689573 = 2131689573;
        @LayoutRes
        public static final int layoutRes2131689574 = 2131689574;
        @LayoutRes
        public static final int layoutRes2131689575 = 2131689575;
        @LayoutRes
        public static final int layoutRes2131689576 = 2131689576;
        /**
         * Lower half of the pair above. It ends at 2131689550, one below where the previous run
         * began.
         */
        @LayoutRes
        public static final int layoutRes2131689525 = 2131689525;
        @LayoutRes
        public static final int layoutRes2131689526 = 2131689526;
        @LayoutRes
        public static final int layoutRes2131689527 = 2131689527;
        @LayoutRes
        public static final int layoutRes2131689528 = 2131689528;
        @LayoutRes
        public static final int layoutRes2131689529 = 2131689529;
        @LayoutRes
        public static final int layoutRes2131689530 = 2131689530;
        @LayoutRes
        public static final int layoutRes2131689531 = 2131689531;
        @LayoutRes
        public static final int layoutRes2131689532 = 2131689532;
        @LayoutRes
        public static final int layoutRes2131689533 = 2131689533;
        @LayoutRes
        public static final int layoutRes2131689534 = 2131689534;
        @LayoutRes
        public static final int layoutRes2131689535 = 2131689535;
        @LayoutRes
        public static final int layoutRes2131689536 = 2131689536;
        @LayoutRes
        public static final int layoutRes2131689537 = 2131689537;
        @LayoutRes
        public static final int layoutRes2131689538 = 2131689538;
        @LayoutRes
        public static final int layoutRes2131689539 = 2131689539;
        @LayoutRes
        public static final int layoutRes2131689540 = 2131689540;
        @LayoutRes
        public static final int layoutRes2131689541 = 2131689541;
        @LayoutRes
        public static final int layoutRes2131689542 = 2131689542;
        @LayoutRes
        public static final int layoutRes2131689543 = 2131689543;
        @LayoutRes
        public static final int layoutRes2131689544 = 2131689544;
        @LayoutRes
        public static final int layoutRes2131689545 = 2131689545;
        @LayoutRes
        public static final int layoutRes2131689546 = 2131689546;
        @LayoutRes
        public static final int layoutRes2131689547 = 2131689547;
        @LayoutRes
        public static final int layoutRes2131689548 = 2131689548;
        @LayoutRes
        public static final int layoutRes2131689549 = 2131689549;
        @LayoutRes
        public static final int layoutRes2131689550 = 2131689550;
        /**
         * Second lone entry, one above 2131689473 declared earlier.
         */
        @LayoutRes
        public static final int layoutRes2131689474 = 2131689474;
        /**
         * Final run, 2131689603 to 2131689627: 627 - 603 + 1 = 25 values, one fewer than the other
         * runs. It has no lower partner declared after it.
         */
        @LayoutRes
        public static final int layoutRes2131689603 = 2131689603;
        @LayoutRes
        public static final int layoutRes2131689604 = 2131689604;
        @LayoutRes
        public static final int layoutRes2131689605 = 2131689605;
        @LayoutRes
        public static final int layoutRes2131689606 = 2131689606;
        @LayoutRes
        public static final int layoutRes2131689607 = 2131689607;
        @LayoutRes
        public static final int layoutRes2131689608 = 2131689608;
        @LayoutRes
        public static final int layoutRes2131689609 = 2131689609;
        @LayoutRes
        public static final int layoutRes2131689610 = 2131689610;
        @LayoutRes
        public static final int layoutRes2131689611 = 2131689611;
        @LayoutRes
        public static final int layoutRes2131689612 = 2131689612;
        @LayoutRes
        public static final int layoutRes2131689613 = 2131689613;
        @LayoutRes
        public static final int layoutRes2131689614 = 2131689614;
        @LayoutRes
        public static final int layoutRes2131689615 = 2131689615;
        @LayoutRes
        public static final int layoutRes2131689616 = 2131689616;
        @LayoutRes
        public static final int layoutRes2131689617 = 2131689617;
        @LayoutRes
        public static final int layoutRes2131689618 = 2131689618;
        @LayoutRes
        public static final int layoutRes2131689619 = 2131689619;
        @LayoutRes
        public static final int layoutRes2131689620 = 2131689620;
        @LayoutRes
        public static final int layoutRes2131689621 = 2131689621;
        @LayoutRes
        public static final int layoutRes2131689622 = 2131689622;
        @LayoutRes
        public static final int layoutRes2131689623 = 2131689623;
        @LayoutRes
        public static final int layoutRes2131689624 = 2131689624;
        @LayoutRes
        public static final int layoutRes2131689625 = 2131689625;
        @LayoutRes
        public static final int layoutRes2131689626 = 2131689626;
        @LayoutRes
        public static final int layoutRes2131689627 = 2131689627;
    }
}
