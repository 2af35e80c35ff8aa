package com.sankuai.wme.common;

import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids as int constants, grouped by resource type. Every field is static final and
 * set from a constant expression, so javac copies the value into each class that reads it. A
 * changed value reaches a caller only after that caller is recompiled.
 */
public final class ResourceIds {

    /**
     * Style ids. Each name is "styleRes" followed by its own value; for example,
     * styleRes2132148858 holds 2132148858. If a value is edited, the field must be renamed with
     * it, or the name will point readers at the wrong id.
     */
    public static final class StyleIds {
        @StyleRes
        public static final int styleRes2132148236 = 2132148236;
        /**
         * Source order is not numeric order. Single ids from 2132148236 upward are interleaved
         * with runs of consecutive ids. Each field stands alone, so reordering or inserting
         * entries changes no behaviour. All values are distinct, and a new entry must not repeat
         * one already here, or two names would refer to the same resource.
         */
        @StyleRes
        public static final int styleRes2132148858 = 2132148858;
        @StyleRes
        public static final int styleRes2132148859 = 2132148859;
        @StyleRes
        public static final int styleRes2132148860 = 2132148860;
        @StyleRes
        public static final int styleRes2132148861 = 2132148861;
        @StyleRes
        public static final int styleRes2132148862 = 2132148862;
        @StyleRes
        public static final int styleRes2132148863 = 2132148863;
        @StyleRes
        public static final int styleRes2132148864 = 2132148864;
        @StyleRes
        public static final int styleRes2132148865 = 2132148865;
        @StyleRes
        public static final int styleRes2132148866 = 2132148866;
        @StyleRes
        public static final int styleRes2132148867 = 2132148867;
        @StyleRes
        public static final int styleRes2132148868 = 2132148868;
        @StyleRes
        public static final int styleRes2132148869 = 2132148869;
        @StyleRes
        public static final int styleRes2132148870 = 2132148870;
        @StyleRes
        public static final int styleRes2132148871 = 2132148871;
        @StyleRes
        public static final int styleRes2132148872 = 2132148872;
        @StyleRes
        public static final int styleRes2132148873 = 2132148873;
        @StyleRes
        public static final int styleRes2132148874 = 2132148874;
        /**
         * This single id sits between two runs. The run above ends at 2132148874, and the run
         * below starts at 2132148927.
         */
        @StyleRes
        public static final int styleRes2132148237 = 2132148237;
        @StyleRes
        public static final int styleRes2132148927 = 2132148927;
        @StyleRes
        public static final int styleRes2132148928 = 2132148928;
        @StyleRes
        public static final int styleRes2132148929 = 2132148929;
        @StyleRes
        public static final int styleRes2132148930 = 2132148930;
        @StyleRes
        public static final int styleRes2132148931 = 2132148931;
        @StyleRes
        public static final int styleRes2132148932 = 2132148932;
        @StyleRes
        public static final int styleRes2132148933 = 2132148933;
        @StyleRes
        public static final int styleRes2132148934 = 2132148934;
        @StyleRes
        public static final int styleRes2132148935 = 2132148935;
        @StyleRes
        public static final int styleRes2132148936 = 2132148936;
        @StyleRes
        public static final int styleRes2132148937 = 2132148937;
        @StyleRes
        public static final int styleRes2132148938 = 2132148938;
        @StyleRes
        public static final int styleRes2132148939 = 2132148939;
        @StyleRes
        public static final int styleRes2132148940 = 2132148940;
        @StyleRes
        public static final int styleRes2132148941 = 2132148941;
        @StyleRes
        public static final int styleRes2132148942 = 2132148942;
        @StyleRes
        public static final int styleRes2132148943 = 2132148943;
        @StyleRes
        public static final int styleRes2132148944 = 2132148944;
        @StyleRes
        public static final int styleRes2132148945 = 2132148945;
        @StyleRes
        public static final int styleRes2132148946 = 2132148946;
        @StyleRes
        public static final int styleRes2132148947 = 2132148947;
        @StyleRes
        public static final int styleRes2132148948 = 2132148948;
        @StyleRes
        public static final int styleRes2132148949 = 2132148949;
        @StyleRes
        public static final int styleRes2132148950 = 2132148950;
        @StyleRes
        public static final int styleRes2132148951 = 2132148951;
        @StyleRes
        public static final int styleRes2132148952 = 2132148952;
        /**
         * This run, 2132148901 to 2132148926, is 26 ids and is listed after the run starting at
         * 2132148927. The same higher-run-first layout repeats through the rest of the class.
         */
        @StyleRes
        public static final int styleRes2132148901 = 2132148901;
        @StyleRes
        public static final int styleRes2132148902 = 2132148902;
        @StyleRes
        public static final int styleRes2132148903 = 2132148903;
        @StyleRes
        public static final int styleRes2132148904 = 2132148904;
        @StyleRes
        public static final int styleRes2132148905 = 2132148905;
        @StyleRes
        public static final int styleRes2132148906 = 2132148906;
        @StyleRes
        public static final int styleRes2132148907 = 2132148907;
        @StyleRes
        public static final int styleRes2132148908 = 2132148908;
        @StyleRes
        public static final int styleRes2132148909 = 2132148909;
        @StyleRes
        public static final int styleRes2132148910 = 2132148910;
        @StyleRes
        public static final int styleRes2132148911 = 2132148911;
        @StyleRes
        public static final int styleRes2132148912 = 2132148912;
        @StyleRes
        public static final int styleRes2132148913 = 2132148913;
        @StyleRes
        public static final int styleRes2132148914 = 2132148914;
        @StyleRes
        public static final int styleRes2132148915 = 2132148915;
        @StyleRes
        public static final int styleRes2132148916 = 2132148916;
        @StyleRes
        public static final int styleRes2132148917 = 2132148917;
        @StyleRes
        public static final int styleRes2132148918 = 2132148918;
        @StyleRes
        public static final int styleRes2132148919 = 2132148919;
        @StyleRes
        public static final int styleRes2132148920 = 2132148920;
        @StyleRes
        public static final int styleRes2132148921 = 2132148921;
        @StyleRes
        public static final int styleRes2132148922 = 2132148922;
        @StyleRes
        public static final int styleRes2132148923 = 2132148923;
        @StyleRes
        public static final int styleRes2132148924 = 2132148924;
        @StyleRes
        public static final int styleRes2132148925 = 2132148925;
        @StyleRes
        public static final int styleRes2132148926 = 2132148926;
        /**
         * This single id continues the sequence 2132148236, 2132148237, and each following single
         * id in this class adds one.
         */
        @StyleRes
        public static final int styleRes2132148238 = 2132148238;
        @StyleRes
        public static final int styleRes2132148979 = 2132148979;
        @StyleRes
        public static final int styleRes2132148980 = 2132148980;
        @StyleRes
        public static final int styleRes2132148981 = 2132148981;
        @StyleRes
        public static final int styleRes2132148982 = 2132148982;
        @StyleRes
        public static final int styleRes2132148983 = 2132148983;
        @StyleRes
        public static final int styleRes2132148984 = 2132148984;
        @StyleRes
        public static final int styleRes2132148985 = 2132148985;
        @StyleRes
        public static final int styleRes2132148986 = 2132148986;
        @StyleRes
        public static final int styleRes2132148987 = 2132148987;
        @StyleRes
        public static final int styleRes2132148988 = 2132148988;
        @StyleRes
        public static final int styleRes2132148989 = 2132148989;
        @StyleRes
        public static final int styleRes2132148990 = 2132148990;
        @StyleRes
        public static final int styleRes2132148991 = 2132148991;
        @StyleRes
        public static final int styleRes2132148992 = 2132148992;
        @StyleRes
        public static final int styleRes2132148993 = 2132148993;
        @StyleRes
        public static final int styleRes2132148994 = 2132148994;
        @StyleRes
        public static final int styleRes2132148995 = 2132148995;
        @StyleRes
        public static final int styleRes2132148996 = 2132148996;
        @StyleRes
        public static final int styleRes2132148997 = 2132148997;
        @StyleRes
        public static final int styleRes2132148998 = 2132148998;
        @StyleRes
        public static final int styleRes2132148999 = 2132148999;
        @StyleRes
        public static final int styleRes2132149000 = 2132149000;
        @StyleRes
        public static final int styleRes2132149001 = 2132149001;
        @StyleRes
        public static final int styleRes2132149002 = 2132149002;
        @StyleRes
        public static final int styleRes2132149003 = 2132149003;
        @StyleRes
        public static final int styleRes2132149004 = 2132149004;
        @StyleRes
        public static final int styleRes2132148953 = 2132148953;
        @StyleRes
        public static final int styleRes2132148954 = 2132148954;
        @StyleRes
        public static final int styleRes2132148955 = 2132148955;
        @StyleRes
        public static final int styleRes2132148956 = 2132148956;
        @StyleRes
        public static final int styleRes2132148957 = 2132148957;
        @StyleRes
        public static final int styleRes2132148958 = 2132148958;
        @StyleRes
        public static final int styleRes2132148959 = 2132148959;
        @StyleRes
        public static final int styleRes2132148960 = 2132148960;
        @StyleRes
        public static final int styleRes2132148961 = 2132148961;
        @StyleRes
        public static final int styleRes2132148962 = 2132148962;
        @StyleRes
        public static final int styleRes2132148963 = 2132148963;
        @StyleRes
        public static final int styleRes2132148964 = 2132148964;
        @StyleRes
        public static final int styleRes2132148965 = 2132148965;
        @StyleRes
        public static final int styleRes2132148966 = 2132148966;
        @StyleRes
        public static final int styleRes2132148967 = 2132148967;
        @StyleRes
        public static final int styleRes2132148968 = 2132148968;
        @StyleRes
        public static final int styleRes2132148969 = 2132148969;
        @StyleRes
        public static final int styleRes2132148970 = 2132148970;
        @StyleRes
        public static final int styleRes2132148971 = 2132148971;
        @StyleRes
        public static final int styleRes2132148972 = 2132148972;
        @StyleRes
        public static final int styleRes2132148973 = 2132148973;
        @StyleRes
        public static final int styleRes2132148974 = 2132148974;
        @StyleRes
        public static final int styleRes2132148975 = 2132148975;
        @StyleRes
        public static final int styleRes2132148976 = 2132148976;
        @StyleRes
        public static final int styleRes2132148977 = 2132148977;
        @StyleRes
        public static final int styleRes2132148978 = 2132148978;
        @StyleRes
        public static final int styleRes2132148239 = 2132148239;
        @StyleRes
        public static final int styleRes2132149031 = 2132149031;
        @StyleRes
        public static final int styleRes2132149032 = 2132149032;
        @StyleRes
        public static final int styleRes2132149033 = 2132149033;
        @StyleRes
        public static final int styleRes2132149034 = 2132149034;
        @StyleRes
        public static final int styleRes2132149035 = 2132149035;
        @StyleRes
        public static final int styleRes2132149036 = 2132149036;
        @StyleRes
        public static final int styleRes2132149037 = 2132149037;
        @StyleRes
        public static final int styleRes2132149038 = 2132149038;
        @StyleRes
        public static final int styleRes2132149039 = 2132149039;
        @StyleRes
        public static final int styleRes2132149040 = 2132149040;
        @StyleRes
        public static final int styleRes2132149041 = 2132149041;
        @StyleRes
        public static final int styleRes2132149042 = 2132149042;
        @StyleRes
        public static final int styleRes2132149043 = 2132149043;
        @StyleRes
        public static final int styleRes2132149044 = 2132149044;
        @StyleRes
        public static final int styleRes2132149045 = 2132149045;
        @StyleRes
        public static final int styleRes2132149046 = 2132149046;
        @StyleRes
        public static final int styleRes2132149047 = 2132149047;
        @StyleRes
        public static final int styleRes2132149048 = 2132149048;
        @StyleRes
        public static final int styleRes2132149049 = 2132149049;
        @StyleRes
        public static final int styleRes2132149050 = 2132149050;
        @StyleRes
        public static final int styleRes2132149051 = 2132149051;
        @StyleRes
        public static final int styleRes2132149052 = 2132149052;
        @StyleRes
        public static final int styleRes2132149053 = 2132149053;
        @StyleRes
        public static final int styleRes2132149054 = 2132149054;
        @StyleRes
        public static final int styleRes2132149055 = 2132149055;
        @StyleRes
        public static final int styleRes2132149056 = 2132149056;
        @StyleRes
        public static final int styleRes2132149005 = 2132149005;
        @StyleRes
        public static final int styleRes2132149006 = 2132149006;
        @StyleRes
        public static final int styleRes2132149007 = 2132149007;
        @StyleRes
        public static final int styleRes2132149008 = 2132149008;
        @StyleRes
        public static final int styleRes2132149009 = 2132149009;
        @StyleRes
        public static final int styleRes2132149010 = 2132149010;
        @StyleRes
        public static final int styleRes2132149011 = 2132149011;
        @StyleRes
        public static final int styleRes2132149012 = 2132149012;
        @StyleRes
        public static final int styleRes2132149013 = 2132149013;
        @StyleRes
        public static final int styleRes2132149014 = 2132149014;
        @StyleRes
        public static final int styleRes2132149015 = 2132149015;
        @StyleRes
        public static final int styleRes2132149016 = 2132149016;
        @StyleRes
        public static final int styleRes2132149017 = 2132149017;
        @StyleRes
        public static final int styleRes2132149018 = 2132149018;
        @StyleRes
        public static final int styleRes2132149019 = 2132149019;
        @StyleRes
        public static final int styleRes2132149020 = 2132149020;
        @StyleRes
        public static final int styleRes2132149021 = 2132149021;
        @StyleRes
        public static final int styleRes2132149022 = 2132149022;
        @StyleRes
        public static final int styleRes2132149023 = 2132149023;
        @StyleRes
        public static final int styleRes2132149024 = 2132149024;
        @StyleRes
        public static final int styleRes2132149025 = 2132149025;
        @StyleRes
        public static final int styleRes2132149026 = 2132149026;
        @StyleRes
        public static final int styleRes2132149027 = 2132149027;
        @StyleRes
        public static final int styleRes2132149028 = 2132149028;
        @StyleRes
        public static final int styleRes2132149029 = 2132149029;
        @StyleRes
        public static final int styleRes2132149030 = 2132149030;
        @StyleRes
        public static final int styleRes2132148240 = 2132148240;
        @StyleRes
        public static final int styleRes2132149083 = 2132149083;
        @StyleRes
        public static final int styleRes2132149084 = 2132149084;
        @StyleRes
        public static final int styleRes2132149085 = 2132149085;
        @StyleRes
        public static final int styleRes2132149086 = 2132149086;
        @StyleRes
        public static final int styleRes2132149087 = 2132149087;
        @StyleRes
        public static final int styleRes2132149088 = 2132149088;
        @StyleRes
        public static final int styleRes2132149089 = 2132149089;
        @StyleRes
        public static final int styleRes2132149090 = 2132149090;
        @StyleRes
        public static final int styleRes2132149091 = 2132149091;
        @StyleRes
        public static final int styleRes2132149092 = 2132149092;
        @StyleRes
        public static final int styleRes2132149093 = 2132149093;
        @StyleRes
        public static final int styleRes2132149094 = 2132149094;
        @StyleRes
        public static final int styleRes2132149095 = 2132149095;
        @StyleRes
        public static final int styleRes2132149096 = 2132149096;
        @StyleRes
        public static final int styleRes2132149097 = 2132149097;
        @StyleRes
        public static final int styleRes2132149098 = 2132149098;
        @StyleRes
        public static final int styleRes2132149099 = 2132149099;
        @StyleRes
        public static final int styleRes2132149100 = 2132149100;
        @StyleRes
        public static final int styleRes2132149101 = 2132149101;
        @StyleRes
        public static final int styleRes2132149102 = 2132149102;
        @StyleRes
        public static final int styleRes2132149103 = 2132149103;
        @StyleRes
        public static final int styleRes2132149104 = 2132149104;
        @StyleRes
        public static final int styleRes2132149105 = 2132149105;
        @StyleRes
        public static final int styleRes2132149106 = 2132149106;
        @StyleRes
        public static final int styleRes2132149107 = 2132149107;
        @StyleRes
        public static final int styleRes2132149108 = 2132149108;
        @StyleRes
        public static final int styleRes2132149057 = 2132149057;
        @StyleRes
        public static final int styleRes2132149058 = 2132149058;
        @StyleRes
        public static final int styleRes2132149059 = 2132149059;
        @StyleRes
        public static final int styleRes2132149060 = 2132149060;
        @StyleRes
        public static final int styleRes2132149061 = 2132149061;
        @StyleRes
        public static final int styleRes2132149062 = 2132149062;
        @StyleRes
        public static final int styleRes2132149063 = 2132149063;
        @StyleRes
        public static final int styleRes2132149064 = 2132149064;
        @StyleRes
        public static final int styleRes2132149065 = 2132149065;
        @StyleRes
        public static final int styleRes2132149066 = 2132149066;
        @StyleRes
        public static final int styleRes2132149067 = 2132149067;
        @StyleRes
        public static final int styleRes2132149068 = 2132149068;
        @StyleRes
        public static final int styleRes2132149069 = 2132149069;
        @StyleRes
        public static final int styleRes2132149070 = 2132149070;
        @StyleRes
        public static final int styleRes2132149071 = 2132149071;
        @StyleRes
        public static final int styleRes2132149072 = 2132149072;
        @StyleRes
        public static final int styleRes2132149073 = 2132149073;
        @StyleRes
        public static final int styleRes2132149074 = 2132149074;
        @StyleRes
        public static final int styleRes2132149075 = 2132149075;
        @StyleRes
        public static final int styleRes2132149076 = 2132149076;
        @StyleRes
        public static final int styleRes2132149077 = 2132149077;
        @StyleRes
        public static final int styleRes2132149078 = 2132149078;
        @StyleRes
        public static final int styleRes2132149079 = 2132149079;
        @StyleRes
        public static final int styleRes2132149080 = 2132149080;
        @StyleRes
        public static final int styleRes2132149081 = 2132149081;
        @StyleRes
        public static final int styleRes2132149082 = 2132149082;
        @StyleRes
        public static final int styleRes2132148241 = 2132148241;
        @StyleRes
        public static final int styleRes2132149135 = 2132149135;
        @StyleRes
        public static final int styleRes2132149136 = 2132149136;
        @StyleRes
        public static final int styleRes2132149137 = 2132149137;
        @StyleRes
        public static final int styleRes2132149138 = 2132149138;
        @StyleRes
        public static final int styleRes2132149139 = 2132149139;
        @StyleRes
        public static final int styleRes2132149140 = 2132149140;
        @StyleRes
        public static final int styleRes2132149141 = 2132149141;
        @StyleRes
        public static final int styleRes2132149142 = 2132149142;
        @StyleRes
        public static final int styleRes2132149143 = 2132149143;
        @StyleRes
        public static final int styleRes2132149144 = 2132149144;
        @StyleRes
        public static final int styleRes2132149145 = 2132149145;
        @StyleRes
        public static final int styleRes2132149146 = 2132149146;
        @StyleRes
        public static final int styleRes2132149147 = 2132149147;
        @StyleRes
        public static final int styleRes2132149148 = 2132149148;
        @StyleRes
        public static final int styleRes2132149149 = 2132149149;
        @StyleRes
        public static final int styleRes2132149150 = 2132149150;
        @StyleRes
        public static final int styleRes2132149151 = 2132149151;
        @StyleRes
        public static final int styleRes2132149152 = 2132149152;
        @StyleRes
        public static final int styleRes2132149153 = 2132149153;
        @StyleRes
        public static final int styleRes2132149154 = 2132149154;
        @StyleRes
        public static final int styleRes2132149155 = 2132149155;
        @StyleRes
        public static final int styleRes2132149156 = 2132149156;
        @StyleRes
        public static final int styleRes2132149157 = 2132149157;
        @StyleRes
        public static final int styleRes2132149158 = 2132149158;
        @StyleRes
        public static final int styleRes2132149159 = 2132149159;
        @StyleRes
        public static final int styleRes2132149160 = 2132149160;
        @StyleRes
        public static final int styleRes2132149109 = 2132149109;
        @StyleRes
        public static final int styleRes2132149110 = 2132149110;
        @StyleRes
        public static final int styleRes2132149111 = 2132149111;
        @StyleRes
        public static final int styleRes2132149112 = 2132149112;
        @StyleRes
        public static final int styleRes2132149113 = 2132149113;
        @StyleRes
        public static final int styleRes2132149114 = 2132149114;
        @StyleRes
        public static final int styleRes2132149115 = 2132149115;
        @StyleRes
        public static final int styleRes2132149116 = 2132149116;
        @StyleRes
        public static final int styleRes2132149117 = 2132149117;
        @StyleRes
        public static final int styleRes2132149118 = 2132149118;
        @StyleRes
        public static final int styleRes2132149119 = 2132149119;
        @StyleRes
        public static final int styleRes2132149120 = 2132149120;
        @StyleRes
        public static final int styleRes2132149121 = 2132149121;
        @StyleRes
        public static final int styleRes2132149122 = 2132149122;
        @StyleRes
        public static final int styleRes2132149123 = 2132149123;
        @StyleRes
        public static final int styleRes2132149124 = 2132149124;
        @StyleRes
        public static final int styleRes2132149125 = 2132149125;
        @StyleRes
        public static final int styleRes2132149126 = 2132149126;
        @StyleRes
        public static final int styleRes2132149127 = 2132149127;
        @StyleRes
        public static final int styleRes2132149128 = 2132149128;
        @StyleRes
        public static final int styleRes2132149129 = 2132149129;
        @StyleRes
        public static final int styleRes2132149130 = 2132149130;
        @StyleRes
        public static final int styleRes2132149131 = 2132149131;
        @StyleRes
        public static final int styleRes2132149132 = 2132149132;
        @StyleRes
        public static final int styleRes2132149133 = 2132149133;
        @StyleRes
        public static final int styleRes2132149134 = 2132149134;
        @StyleRes
        public static final int styleRes2132148242 = 2132148242;
        @StyleRes
        public static final int styleRes2132149187 = 2132149187;
        @StyleRes
        public static final int styleRes2132149188 = 2132149188;
        @StyleRes
        public static final int styleRes2132149189 = 2132149189;
        @StyleRes
        public static final int styleRes2132149190 = 2132149190;
        @StyleRes
        public static final int styleRes2132149191 = 2132149191;
        @StyleRes
        public static final int styleRes2132149192 = 2132149192;
        @StyleRes
        public static final int styleRes2132149193 = 2132149193;
        @StyleRes
        public static final int styleRes2132149194 = 2132149194;
        @StyleRes
        public static final int styleRes2132149195 = 2132149195;
        @StyleRes
        public static final int styleRes2132149196 = 2132149196;
        @StyleRes
        public static final int styleRes2132149197 = 2132149197;
        @StyleRes
        public static final int styleRes2132149198 = 2132149198;
        @StyleRes
        public static final int styleRes2132149199 = 2132149199;
        @StyleRes
        public static final int styleRes2132149200 = 2132149200;
        @StyleRes
        public static final int styleRes2132149201 = 2132149201;
        @StyleRes
        public static final int styleRes2132149202 = 2132149202;
        @StyleRes
        public static final int styleRes2132149203 = 2132149203;
        @StyleRes
        public static final int styleRes2132149204 = 2132149204;
        @StyleRes
        public static final int styleRes2132149205 = 2132149205;
        @StyleRes
        public static final int styleRes2132149206 = 2132149206;
        @StyleRes
        public static final int styleRes2132149207 = 2132149207;
        @StyleRes
        public static final int styleRes2132149208 = 2132149208;
        @StyleRes
        public static final int styleRes2132149209 = 2132149209;
        @StyleRes
        public static final int styleRes2132149210 = 2132149210;
        @StyleRes
        public static final int styleRes2132149211 = 2132149211;
        @StyleRes
        public static final int styleRes2132149212 = 2132149212;
        @StyleRes
        public static final int styleRes2132149161 = 2132149161;
        @StyleRes
        public static final int styleRes2132149162 = 2132149162;
        @StyleRes
        public static final int styleRes2132149163 = 2132149163;
        @StyleRes
        public static final int styleRes2132149164 = 2132149164;
        @StyleRes
        public static final int styleRes2132149165 = 2132149165;
        @StyleRes
        public static final int styleRes2132149166 = 2132149166;
        @StyleRes
        public static final int styleRes2132149167 = 2132149167;
        @StyleRes
        public static final int styleRes2132149168 = 2132149168;
        @StyleRes
        public static final int styleRes2132149169 = 2132149169;
        @StyleRes
        public static final int styleRes2132149170 = 2132149170;
        @StyleRes
        public static final int styleRes2132149171 = 2132149171;
        @StyleRes
        public static final int styleRes2132149172 = 2132149172;
        @StyleRes
        public static final int styleRes2132149173 = 2132149173;
        @StyleRes
        public static final int styleRes2132149174 = 2132149174;
        @StyleRes
        public static final int styleRes2132149175 = 2132149175;
        @StyleRes
        public static final int styleRes2132149176 = 2132149176;
        @StyleRes
        public static final int styleRes2132149177 = 2132149177;
        @StyleRes
        public static final int styleRes2132149178 = 2132149178;
        @StyleRes
        public static final int styleRes2132149179 = 2132149179;
        @StyleRes
        public static final int styleRes2132149180 = 2132149180;
        @StyleRes
        public static final int styleRes2132149181 = 2132149181;
        @StyleRes
        public static final int styleRes2132149182 = 2132149182;
        @StyleRes
        public static final int styleRes2132149183 = 2132149183;
        @StyleRes
        public static final int styleRes2132149184 = 2132149184;
        @StyleRes
        public static final int styleRes2132149185 = 2132149185;
        @StyleRes
        public static final int styleRes2132149186 = 2132149186;
        @StyleRes
        public static final int styleRes2132148243 = 2132148243;
        @StyleRes
        public static final int styleRes2132149239 = 2132149239;
        @StyleRes
        public static final int styleRes2132149240 = 2132149240;
        @StyleRes
        public static final int styleRes2132149241 = 2132149241;
        @StyleRes
        public static final int styleRes2132149242 = 2132149242;
        @StyleRes
        public static final int styleRes2132149243 = 2132149243;
        @StyleRes
        public static final int styleRes2132149244 = 2132149244;
        @StyleRes
        public static final int styleRes2132149245 = 2132149245;
        @StyleRes
        public static final int styleRes2132149246 = 2132149246;
        @StyleRes
        public static final int styleRes2132149247 = 2132149247;
        @StyleRes
        public static final int styleRes2132149248 = 2132149248;
        @StyleRes
        public static final int styleRes2132149249 = 2132149249;
        @StyleRes
        public static final int styleRes2132149250 = 2132149250;
        @StyleRes
        public static final int styleRes2132149251 = 2132149251;
        @StyleRes
        public static final int styleRes2132149252 = 2132149252;
        @StyleRes
        public static final int styleRes2132149253 = 2132149253;
        @StyleRes
        public static final int styleRes2132149254 = 2132149254;
        @StyleRes
        public static final int styleRes2132149255 = 2132149255;
        @StyleRes
        public static final int styleRes2132149256 = 2132149256;
        @StyleRes
        public static final int styleRes2132149257 = 2132149257;
        @StyleRes
        public static final int styleRes2132149258 = 2132149258;
        @StyleRes
        public static final int styleRes2132149213 = 2132149213;
        @StyleRes
        public static final int styleRes2132149214 = 2132149214;
        @StyleRes
        public static final int styleRes2132149215 = 2132149215;
        @StyleRes
        public static final int styleRes2132149216 = 2132149216;
        @StyleRes
        public static final int styleRes2132149217 = 2132149217;
        @StyleRes
        public static final int styleRes2132149218 = 2132149218;
        @StyleRes
        public static final int styleRes2132149219 = 2132149219;
        @StyleRes
        public static final int styleRes2132149220 = 2132149220;
        @StyleRes
        public static final int styleRes2132149221 = 2132149221;
        @StyleRes
        public static final int styleRes2132149222 = 2132149222;
        @StyleRes
        public static final int styleRes2132149223 = 2132149223;
        @StyleRes
        public static final int styleRes2132149224 = 2132149224;
        @StyleRes
        public static final int styleRes2132149225 = 2132149225;
        @StyleRes
        public static final int styleRes2132149226 = 2132149226;
        @StyleRes
        public static final int styleRes2132149227 = 2132149227;
        @StyleRes
        public static final int styleRes2132149228 = 2132149228;
        @StyleRes
        public static final int styleRes2132149229 = 2132149229;
        @StyleRes
        public static final int styleRes2132149230 = 2132149230;
        @StyleRes
        public static final int styleRes2132149231 = 2132149231;
        @StyleRes
        public static final int styleRes2132149232 = 2132149232;
        @StyleRes
        public static final int styleRes2132149233 = 2132149233;
        @StyleRes
        public static final int styleRes2132149234 = 2132149234;
        @StyleRes
        public static final int styleRes2132149235 = 2132149235;
        @StyleRes
        public static final int styleRes2132149236 = 2132149236;
        @StyleRes
        public static final int styleRes2132149237 = 2132149237;
        @StyleRes
        public static final int styleRes2132149238 = 2132149238;
        /**
         * The last seven ids, 2132148244 to 2132148250, are consecutive and close the sequence of
         * single ids that began with 2132148236.
         */
        @StyleRes
        public static final int styleRes2132148244 = 2132148244;
        @StyleRes
        public static final int styleRes2132148245 = 2132148245;
        @StyleRes
        public static final int styleRes2132148246 = 2132148246;
        @StyleRes
        public static final int styleRes2132148247 = 2132148247;
        @StyleRes
        public static final int styleRes2132148248 = 2132148248;
        @StyleRes
        public static final int styleRes2132148249 = 2132148249;
        @StyleRes
        public static final int styleRes2132148250 = 2132148250;
    }


    /**
     * String ids, named like the style ids with the value as the suffix, except the first field.
     * The same rules apply: values are inlined into callers, names must track values, and no value
     * may repeat.
     */
    public static final class StringIds {
        /**
         * Unlike every other field in this class, this value is read from R, so it follows the
         * generated table when that table changes. It remains a compile-time constant, and so
         * inlined into callers, only while the R field itself is final.
         */
        @StringRes
        public static final int stringsLaXml = R.xml.strings_la;
        @StringRes
        public static final int stringRes2132082715 = 2132082715;
        /**
         * 2132084119 to 2132084132 are fourteen consecutive ids, listed in numeric order, unlike
         * the style runs.
         */
        @StringRes
        public static final int stringRes2132084119 = 2132084119;
        @StringRes
        public static final int stringRes2132084120 = 2132084120;
        @StringRes
        public static final int stringRes2132084121 = 2132084121;
        @StringRes
        public static final int stringRes2132084122 = 2132084122;
        @StringRes
        public static final int stringRes2132084123 = 2132084123;
        @StringRes
        public static final int stringRes2132084124 = 2132084124;
        @StringRes
        public static final int stringRes2132084125 = 2132084125;
        @StringRes
        public static final int stringRes2132084126 = 2132084126;
        @StringRes
        public static final int stringRes2132084127 = 2132084127;
        @StringRes
        public static final int stringRes2132084128 = 2132084128;
        @StringRes
        public static final int stringRes2132084129 = 2132084129;
        @StringRes
        public static final int stringRes2132084130 = 2132084130;
        @StringRes
        public static final int stringRes2132084131 = 2132084131;
        @StringRes
        public static final int stringRes2132084132 = 2132084132;
    }
}
