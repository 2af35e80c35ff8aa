package com.sankuai.meituan.retail.common;
import android.support.annotation.DrawableRes;

/**
 * Holder for int constants only, reached through the nested class. Each field is a static final
 * int set from a literal, so it is a compile-time constant: javac copies the number into every
 * class that reads it. After a value changes, every class that uses it must be recompiled, or it
 * keeps running with the old number.
 */
public final class ResourceIds {
    /**
     * Every member is a public static final int with its value written out. The order of
     * declarations does not affect any value, so entries can be moved or regrouped without
     * changing what callers get. The values are not sorted: a lone low value comes first, then
     * runs of consecutive values, and a later run can be numerically lower than the one before it.
     * Code that needs the whole set must name each field rather than loop from a start value to an
     * end value.
     */
    public static final class DrawableIds2 {
        /**
         * The annotation has no effect at run time and does not change the stored int. It only
         * lets lint flag a place where this value is passed as a resource of another kind, or a
         * drawable parameter gets an int that lacks the annotation. This first entry is the one
         * field whose name does not end in its own value, so a lookup that strips the prefix to
         * get the number does not work for it.
         */
        @DrawableRes
        public static final int bottomSheetMinHeightPercent = 2131296258;

        /**
         * From here on each name is "drawable" plus its exact value, and Java rejects two fields
         * with the same name, so no value appears twice. Keep the name and the literal equal when
         * editing. If they differ, a reader who goes by the name gets the wrong number, and
         * nothing at compile time reports it.
         */
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;

        /**
         * A run of only two consecutive values. It comes before the longer run of 26 that starts
         * lower, at 2131296881.
         */
        @DrawableRes
        public static final int drawable2131296931 = 2131296931;

        @DrawableRes
        public static final int drawable2131296932 = 2131296932;

        @DrawableRes
        public static final int drawable2131296881 = 2131296881;

        @DrawableRes
        public static final int drawable2131296882 = 2131296882;

        @DrawableRes
        public static final int drawable2131296883 = 2131296883;

        @DrawableRes
        public static final int drawable2131296884 = 2131296884;

        @DrawableRes
        public static final int drawable2131296885 = 2131296885;

        @DrawableRes
        public static final int drawable2131296886 = 2131296886;

        @DrawableRes
        public static final int drawable2131296887 = 2131296887;

        @DrawableRes
        public static final int drawable2131296888 = 2131296888;

        @DrawableRes
        public static final int drawable2131296889 = 2131296889;

        @DrawableRes
        public static final int drawable2131296890 = 2131296890;

        @DrawableRes
        public static final int drawable2131296891 = 2131296891;

        @DrawableRes
        public static final int drawable2131296892 = 2131296892;

        @DrawableRes
        public static final int drawable2131296893 = 2131296893;

        @DrawableRes
        public static final int drawable2131296894 = 2131296894;

        @DrawableRes
        public static final int drawable2131296895 = 2131296895;

        @DrawableRes
        public static final int drawable2131296896 = 2131296896;

        @DrawableRes
        public static final int drawable2131296897 = 2131296897;

        @DrawableRes
        public static final int drawable2131296898 = 2131296898;

        @DrawableRes
        public static final int drawable2131296899 = 2131296899;

        @DrawableRes
        public static final int drawable2131296900 = 2131296900;

        @DrawableRes
        public static final int drawable2131296901 = 2131296901;

        @DrawableRes
        public static final int drawable2131296902 = 2131296902;

        @DrawableRes
        public static final int drawable2131296903 = 2131296903;

        @DrawableRes
        public static final int drawable2131296904 = 2131296904;

        @DrawableRes
        public static final int drawable2131296905 = 2131296905;

        @DrawableRes
        public static final int drawable2131296906 = 2131296906;

        /**
         * This lone value opens a block of the same shape as the ones after it. It is followed by
         * a run of 26 consecutive values ending at 2131296984, then a run of 26 that starts lower,
         * at 2131296933.
         */
        @DrawableRes
        public static final int drawable2131296269 = 2131296269;

        @DrawableRes
        public static final int drawable2131296959 = 2131296959;

        @DrawableRes
        public static final int drawable2131296960 = 2131296960;

        @DrawableRes
        public static final int drawable2131296961 = 2131296961;

        @DrawableRes
        public static final int drawable2131296962 = 2131296962;

        @DrawableRes
        public static final int drawable2131296963 = 2131296963;

        @DrawableRes
        public static final int drawable2131296964 = 2131296964;

        @DrawableRes
        public static final int drawable2131296965 = 2131296965;

        @DrawableRes
        public static final int drawable2131296966 = 2131296966;

        @DrawableRes
        public static final int drawable2131296967 = 2131296967;

        @DrawableRes
        public static final int drawable2131296968 = 2131296968;

        @DrawableRes
        public static final int drawable2131296969 = 2131296969;

        @DrawableRes
        public static final int drawable2131296970 = 2131296970;

        @DrawableRes
        public static final int drawable2131296971 = 2131296971;

        @DrawableRes
        public static final int drawable2131296972 = 2131296972;

        @DrawableRes
        public static final int drawable2131296973 = 2131296973;

        @DrawableRes
        public static final int drawable2131296974 = 2131296974;

        @DrawableRes
        public static final int drawable2131296975 = 2131296975;

        @DrawableRes
        public static final int drawable2131296976 = 2131296976;

        @DrawableRes
        public static final int drawable2131296977 = 2131296977;

        @DrawableRes
        public static final int drawable2131296978 = 2131296978;

        @DrawableRes
        public static final int drawable2131296979 = 2131296979;

        @DrawableRes
        public static final int drawable2131296980 = 2131296980;

        @DrawableRes
        public static final int drawable2131296981 = 2131296981;

        @DrawableRes
        public static final int drawable2131296982 = 2131296982;

        @DrawableRes
        public static final int drawable2131296983 = 2131296983;

        @DrawableRes
        public static final int drawable2131296984 = 2131296984;

        /**
         * The values drop back here to 2131296933, below the run just above. The block still holds
         * distinct values, because each name carries its value.
         */
        @DrawableRes
        public static final int drawable2131296933 = 2131296933;

        @DrawableRes
        public static final int drawable2131296934 = 2131296934;

        @DrawableRes
        public static final int drawable2131296935 = 2131296935;

        @DrawableRes
        public static final int drawable2131296936 = 2131296936;

        @DrawableRes
        public static final int drawable2131296937 = 2131296937;

        @DrawableRes
        public static final int drawable2131296938 = 2131296938;

        @DrawableRes
        public static final int drawable2131296939 = 2131296939;

        @DrawableRes
        public static final int drawable2131296940 = 2131296940;

        @DrawableRes
        public static final int drawable2131296941 = 2131296941;

        @DrawableRes
        public static final int drawable2131296942 = 2131296942;

        @DrawableRes
        public static final int drawable2131296943 = 2131296943;

        @DrawableRes
        public static final int drawable2131296944 = 2131296944;

        @DrawableRes
        public static final int drawable2131296945 = 2131296945;

        @DrawableRes
        public static final int drawable2131296946 = 2131296946;

        @DrawableRes
        public static final int drawable2131296947 = 2131296947;

        @DrawableRes
        public static final int drawable2131296948 = 2131296948;

        @DrawableRes
        public static final int drawable2131296949 = 2131296949;

        @DrawableRes
        public static final int drawable2131296950 = 2131296950;

        @DrawableRes
        public static final int drawable2131296951 = 2131296951;

        @DrawableRes
        public static final int drawable2131296952 = 2131296952;

        @DrawableRes
        public static final int drawable2131296953 = 2131296953;

        @DrawableRes
        public static final int drawable2131296954 = 2131296954;

        @DrawableRes
        public static final int drawable2131296955 = 2131296955;

        @DrawableRes
        public static final int drawable2131296956 = 2131296956;

        @DrawableRes
        public static final int drawable2131296957 = 2131296957;

        @DrawableRes
        public static final int drawable2131296958 = 2131296958;

        /**
         * Next lone value, one above the one that opened the block before. Its run of 26 ends at
         * 2131297036, then a lower run follows from 2131296985.
         */
        @DrawableRes
        public static final int drawable2131296270 = 2131296270;

        @DrawableRes
        public static final int drawable2131297011 = 2131297011;

        @DrawableRes
        public static final int drawable2131297012 = 2131297012;

        @DrawableRes
        public static final int drawable2131297013 = 2131297013;

        @DrawableRes
        public static final int drawable2131297014 = 2131297014;

        @DrawableRes
        public static final int drawable2131297015 = 2131297015;

        @DrawableRes
        public static final int drawable2131297016 = 2131297016;

        @DrawableRes
        public static final int drawable2131297017 = 2131297017;

        @DrawableRes
        public static final int drawable2131297018 = 2131297018;

        @DrawableRes
        public static final int drawable2131297019 = 2131297019;

        @DrawableRes
        public static final int drawable2131297020 = 2131297020;

        @DrawableRes
        public static final int drawable2131297021 = 2131297021;

        @DrawableRes
        public static final int drawable2131297022 = 2131297022;

        @DrawableRes
        public static final int drawable2131297023 = 2131297023;

        @DrawableRes
        public static final int drawable2131297024 = 2131297024;

        @DrawableRes
        public static final int drawable2131297025 = 2131297025;

        @DrawableRes
        public static final int drawable2131297026 = 2131297026;

        @DrawableRes
        public static final int drawable2131297027 = 2131297027;

        @DrawableRes
        public static final int drawable2131297028 = 2131297028;

        @DrawableRes
        public static final int drawable2131297029 = 2131297029;

        @DrawableRes
        public static final int drawable2131297030 = 2131297030;

        @DrawableRes
        public static final int drawable2131297031 = 2131297031;

        @DrawableRes
        public static final int drawable2131297032 = 2131297032;

        @DrawableRes
        public static final int drawable2131297033 = 2131297033;

        @DrawableRes
        public static final int drawable2131297034 = 2131297034;

        @DrawableRes
        public static final int drawable2131297035 = 2131297035;

        @DrawableRes
        public static final int drawable2131297036 = 2131297036;

        @DrawableRes
        public static final int drawable2131296985 = 2131296985;

        @DrawableRes
        public static final int drawable2131296986 = 2131296986;

        @DrawableRes
        public static final int drawable2131296987 = 2131296987;

        @DrawableRes
        public static final int drawable2131296988 = 2131296988;

        @DrawableRes
        public static final int drawable2131296989 = 2131296989;

        @DrawableRes
        public static final int drawable2131296990 = 2131296990;

        @DrawableRes
        public static final int drawable2131296991 = 2131296991;

        @DrawableRes
        public static final int drawable2131296992 = 2131296992;

        @DrawableRes
        public static final int drawable2131296993 = 2131296993;

        @DrawableRes
        public static final int drawable2131296994 = 2131296994;

        @DrawableRes
        public static final int drawable2131296995 = 2131296995;

        @DrawableRes
        public static final int drawable2131296996 = 2131296996;

        @DrawableRes
        public static final int drawable2131296997 = 2131296997;

        @DrawableRes
        public static final int drawable2131296998 = 2131296998;

        @DrawableRes
        public static final int drawable2131296999 = 2131296999;

        @DrawableRes
        public static final int drawable2131297000 = 2131297000;

        @DrawableRes
        public static final int drawable2131297001 = 2131297001;

        @DrawableRes
        public static final int drawable2131297002 = 2131297002;

        @DrawableRes
        public static final int drawable2131297003 = 2131297003;

        @DrawableRes
        public static final int drawable2131297004 = 2131297004;

        @DrawableRes
        public static final int drawable2131297005 = 2131297005;

        @DrawableRes
        public static final int drawable2131297006 = 2131297006;

        @DrawableRes
        public static final int drawable2131297007 = 2131297007;

        @DrawableRes
        public static final int drawable2131297008 = 2131297008;

        @DrawableRes
        public static final int drawable2131297009 = 2131297009;

        @DrawableRes
        public static final int drawable2131297010 = 2131297010;

        /**
         * Same shape again: one lone value, then two runs of 26 consecutive values, the higher run
         * first.
         */
        @DrawableRes
        public static final int drawable2131296271 = 2131296271;

        @DrawableRes
        public static final int drawable2131297063 = 2131297063;

        @DrawableRes
        public static final int drawable2131297064 = 2131297064;

        @DrawableRes
        public static final int drawable2131297065 = 2131297065;

        @DrawableRes
        public static final int drawable2131297066 = 2131297066;

        @DrawableRes
        public static final int drawable2131297067 = 2131297067;

        @DrawableRes
        public static final int drawable2131297068 = 2131297068;

        @DrawableRes
        public static final int drawable2131297069 = 2131297069;

        @DrawableRes
        public static final int drawable2131297070 = 2131297070;

        @DrawableRes
        public static final int drawable2131297071 = 2131297071;

        @DrawableRes
        public static final int drawable2131297072 = 2131297072;

        @DrawableRes
        public static final int drawable2131297073 = 2131297073;

        @DrawableRes
        public static final int drawable2131297074 = 2131297074;

        @DrawableRes
        public static final int drawable2131297075 = 2131297075;

        @DrawableRes
        public static final int drawable2131297076 = 2131297076;

        @DrawableRes
        public static final int drawable2131297077 = 2131297077;

        @DrawableRes
        public static final int drawable2131297078 = 2131297078;

        @DrawableRes
        public static final int drawable2131297079 = 2131297079;

        @DrawableRes
        public static final int drawable2131297080 = 2131297080;

        @DrawableRes
        public static final int drawable2131297081 = 2131297081;

        @DrawableRes
        public static final int drawable2131297082 = 2131297082;

        @DrawableRes
        public static final int drawable2131297083 = 2131297083;

        @DrawableRes
        public static final int drawable2131297084 = 2131297084;

        @DrawableRes
        public static final int drawable2131297085 = 2131297085;

        @DrawableRes
        public static final int drawable2131297086 = 2131297086;

        @DrawableRes
        public static final int drawable2131297087 = 2131297087;

        @DrawableRes
        public static final int drawable2131297088 = 2131297088;

        @DrawableRes
        public static final int drawable2131297037 = 2131297037;

        @DrawableRes
        public static final int drawable2131297038 = 2131297038;

        @DrawableRes
        public static final int drawable2131297039 = 2131297039;

        @DrawableRes
        public static final int drawable2131297040 = 2131297040;

        @DrawableRes
        public static final int drawable2131297041 = 2131297041;

        @DrawableRes
        public static final int drawable2131297042 = 2131297042;

        @DrawableRes
        public static final int drawable2131297043 = 2131297043;

        @DrawableRes
        public static final int drawable2131297044 = 2131297044;

        @DrawableRes
        public static final int drawable2131297045 = 2131297045;

        @DrawableRes
        public static final int drawable2131297046 = 2131297046;

        @DrawableRes
        public static final int drawable2131297047 = 2131297047;

        @DrawableRes
        public static final int drawable2131297048 = 2131297048;

        @DrawableRes
        public static final int drawable2131297049 = 2131297049;

        @DrawableRes
        public static final int drawable2131297050 = 2131297050;

        @DrawableRes
        public static final int drawable2131297051 = 2131297051;

        @DrawableRes
        public static final int drawable2131297052 = 2131297052;

        @DrawableRes
        public static final int drawable2131297053 = 2131297053;

        @DrawableRes
        public static final int drawable2131297054 = 2131297054;

        @DrawableRes
        public static final int drawable2131297055 = 2131297055;

        @DrawableRes
        public static final int drawable2131297056 = 2131297056;

        @DrawableRes
        public static final int drawable2131297057 = 2131297057;

        @DrawableRes
        public static final int drawable2131297058 = 2131297058;

        @DrawableRes
        public static final int drawable2131297059 = 2131297059;

        @DrawableRes
        public static final int drawable2131297060 = 2131297060;

        @DrawableRes
        public static final int drawable2131297061 = 2131297061;

        @DrawableRes
        public static final int drawable2131297062 = 2131297062;

        /**
         * Same shape: lone value, then a run ending at 2131297140 and a lower run from 2131297089.
         */
        @DrawableRes
        public static final int drawable2131296272 = 2131296272;

        @DrawableRes
        public static final int drawable2131297115 = 2131297115;

        @DrawableRes
        public static final int drawable2131297116 = 2131297116;

        @DrawableRes
        public static final int drawable2131297117 = 2131297117;

        @DrawableRes
        public static final int drawable2131297118 = 2131297118;

        @DrawableRes
        public static final int drawable2131297119 = 2131297119;

        @DrawableRes
        public static final int drawable2131297120 = 2131297120;

        @DrawableRes
        public static final int drawable2131297121 = 2131297121;

        @DrawableRes
        public static final int drawable2131297122 = 2131297122;

        @DrawableRes
        public static final int drawable2131297123 = 2131297123;

        @DrawableRes
        public static final int drawable2131297124 = 2131297124;

        @DrawableRes
        public static final int drawable2131297125 = 2131297125;

        @DrawableRes
        public static final int drawable2131297126 = 2131297126;

        @DrawableRes
        public static final int drawable2131297127 = 2131297127;

        @DrawableRes
        public static final int drawable2131297128 = 2131297128;

        @DrawableRes
        public static final int drawable2131297129 = 2131297129;

        @DrawableRes
        public static final int drawable2131297130 = 2131297130;

        @DrawableRes
        public static final int drawable2131297131 = 2131297131;

        @DrawableRes
        public static final int drawable2131297132 = 2131297132;

        @DrawableRes
        public static final int drawable2131297133 = 2131297133;

        @DrawableRes
        public static final int drawable2131297134 = 2131297134;

        @DrawableRes
        public static final int drawable2131297135 = 2131297135;

        @DrawableRes
        public static final int drawable2131297136 = 2131297136;

        @DrawableRes
        public static final int drawable2131297137 = 2131297137;

        @DrawableRes
        public static final int drawable2131297138 = 2131297138;

        @DrawableRes
        public static final int drawable2131297139 = 2131297139;

        @DrawableRes
        public static final int drawable2131297140 = 2131297140;

        @DrawableRes
        public static final int drawable2131297089 = 2131297089;

        @DrawableRes
        public static final int drawable2131297090 = 2131297090;

        @DrawableRes
        public static final int drawable2131297091 = 2131297091;

        @DrawableRes
        public static final int drawable2131297092 = 2131297092;

        @DrawableRes
        public static final int drawable2131297093 = 2131297093;

        @DrawableRes
        public static final int drawable2131297094 = 2131297094;

        @DrawableRes
        public static final int drawable2131297095 = 2131297095;

        @DrawableRes
        public static final int drawable2131297096 = 2131297096;

        @DrawableRes
        public static final int drawable2131297097 = 2131297097;

        @DrawableRes
        public static final int drawable2131297098 = 2131297098;

        @DrawableRes
        public static final int drawable2131297099 = 2131297099;

        @DrawableRes
        public static final int drawable2131297100 = 2131297100;

        @DrawableRes
        public static final int drawable2131297101 = 2131297101;

        @DrawableRes
        public static final int drawable2131297102 = 2131297102;

        @DrawableRes
        public static final int drawable2131297103 = 2131297103;

        @DrawableRes
        public static final int drawable2131297104 = 2131297104;

        @DrawableRes
        public static final int drawable2131297105 = 2131297105;

        @DrawableRes
        public static final int drawable2131297106 = 2131297106;

        @DrawableRes
        public static final int drawable2131297107 = 2131297107;

        @DrawableRes
        public static final int drawable2131297108 = 2131297108;

        @DrawableRes
        public static final int drawable2131297109 = 2131297109;

        @DrawableRes
        public static final int drawable2131297110 = 2131297110;

        @DrawableRes
        public static final int drawable2131297111 = 2131297111;

        @DrawableRes
        public static final int drawable2131297112 = 2131297112;

        @DrawableRes
        public static final int drawable2131297113 = 2131297113;

        @DrawableRes
        public static final int drawable2131297114 = 2131297114;

        /**
         * Same shape: lone value, then a run ending at 2131297192 and a lower run from 2131297141.
         */
        @DrawableRes
        public static final int drawable2131296273 = 2131296273;

        @DrawableRes
        public static final int drawable2131297167 = 2131297167;

        @DrawableRes
        public static final int drawable2131297168 = 2131297168;

        @DrawableRes
        public static final int drawable2131297169 = 2131297169;

        @DrawableRes
        public static final int drawable2131297170 = 2131297170;

        @DrawableRes
        public static final int drawable2131297171 = 2131297171;

        @DrawableRes
        public static final int drawable2131297172 = 2131297172;

        @DrawableRes
        public static final int drawable2131297173 = 2131297173;

        @DrawableRes
        public static final int drawable2131297174 = 2131297174;

        @DrawableRes
        public static final int drawable2131297175 = 2131297175;

        @DrawableRes
        public static final int drawable2131297176 = 2131297176;

        @DrawableRes
        public static final int drawable2131297177 = 2131297177;

        @DrawableRes
        public static final int drawable2131297178 = 2131297178;

        @DrawableRes
        public static final int drawable2131297179 = 2131297179;

        @DrawableRes
        public static final int drawable2131297180 = 2131297180;

        @DrawableRes
        public static final int drawable2131297181 = 2131297181;

        @DrawableRes
        public static final int drawable2131297182 = 2131297182;

        @DrawableRes
        public static final int drawable2131297183 = 2131297183;

        @DrawableRes
        public static final int drawable2131297184 = 2131297184;

        @DrawableRes
        public static final int drawable2131297185 = 2131297185;

        @DrawableRes
        public static final int drawable2131297186 = 2131297186;

        @DrawableRes
        public static final int drawable2131297187 = 2131297187;

        @DrawableRes
        public static final int drawable2131297188 = 2131297188;

        @DrawableRes
        public static final int drawable2131297189 = 2131297189;

        @DrawableRes
        public static final int drawable2131297190 = 2131297190;

        @DrawableRes
        public static final int drawable2131297191 = 2131297191;

        @DrawableRes
        public static final int drawable2131297192 = 2131297192;

        @DrawableRes
        public static final int drawable2131297141 = 2131297141;

        @DrawableRes
        public static final int drawable2131297142 = 2131297142;

        @DrawableRes
        public static final int drawable2131297143 = 2131297143;

        @DrawableRes
        public static final int drawable2131297144 = 2131297144;

        @DrawableRes
        public static final int drawable2131297145 = 2131297145;

        @DrawableRes
        public static final int drawable2131297146 = 2131297146;

        @DrawableRes
        public static final int drawable2131297147 = 2131297147;

        @DrawableRes
        public static final int drawable2131297148 = 2131297148;

        @DrawableRes
        public static final int drawable2131297149 = 2131297149;

        @DrawableRes
        public static final int drawable2131297150 = 2131297150;

        @DrawableRes
        public static final int drawable2131297151 = 2131297151;

        @DrawableRes
        public static final int drawable2131297152 = 2131297152;

        @DrawableRes
        public static final int drawable2131297153 = 2131297153;

        @DrawableRes
        public static final int drawable2131297154 = 2131297154;

        @DrawableRes
        public static final int drawable2131297155 = 2131297155;

        @DrawableRes
        public static final int drawable2131297156 = 2131297156;

        @DrawableRes
        public static final int drawable2131297157 = 2131297157;

        @DrawableRes
        public static final int drawable2131297158 = 2131297158;

        @DrawableRes
        public static final int drawable2131297159 = 2131297159;

        @DrawableRes
        public static final int drawable2131297160 = 2131297160;

        @DrawableRes
        public static final int drawable2131297161 = 2131297161;

        @DrawableRes
        public static final int drawable2131297162 = 2131297162;

        @DrawableRes
        public static final int drawable2131297163 = 2131297163;

        @DrawableRes
        public static final int drawable2131297164 = 2131297164;

        @DrawableRes
        public static final int drawable2131297165 = 2131297165;

        @DrawableRes
        public static final int drawable2131297166 = 2131297166;

        /**
         * Same shape: lone value, then a run ending at 2131297244 and a lower run from 2131297193.
         */
        @DrawableRes
        public static final int drawable2131296274 = 2131296274;

        @DrawableRes
        public static final int drawable2131297219 = 2131297219;

        @DrawableRes
        public static final int drawable2131297220 = 2131297220;

        @DrawableRes
        public static final int drawable2131297221 = 2131297221;

        @DrawableRes
        public static final int drawable2131297222 = 2131297222;

        @DrawableRes
        public static final int drawable2131297223 = 2131297223;

        @DrawableRes
        public static final int drawable2131297224 = 2131297224;

        @DrawableRes
        public static final int drawable2131297225 = 2131297225;

        @DrawableRes
        public static final int drawable2131297226 = 2131297226;

        @DrawableRes
        public static final int drawable2131297227 = 2131297227;

        @DrawableRes
        public static final int drawable2131297228 = 2131297228;

        @DrawableRes
        public static final int drawable2131297229 = 2131297229;

        @DrawableRes
        public static final int drawable2131297230 = 2131297230;

        @DrawableRes
        public static final int drawable2131297231 = 2131297231;

        @DrawableRes
        public static final int drawable2131297232 = 2131297232;

        @DrawableRes
        public static final int drawable2131297233 = 2131297233;

        @DrawableRes
        public static final int drawable2131297234 = 2131297234;

        @DrawableRes
        public static final int drawable2131297235 = 2131297235;

        @DrawableRes
        public static final int drawable2131297236 = 2131297236;

        @DrawableRes
        public static final int drawable2131297237 = 2131297237;

        @DrawableRes
        public static final int drawable2131297238 = 2131297238;

        @DrawableRes
        public static final int drawable2131297239 = 2131297239;

        @DrawableRes
        public static final int drawable2131297240 = 2131297240;

        @DrawableRes
        public static final int drawable2131297241 = 2131297241;

        @DrawableRes
        public static final int drawable2131297242 = 2131297242;

        @DrawableRes
        public static final int drawable2131297243 = 2131297243;

        @DrawableRes
        public static final int drawable2131297244 = 2131297244;

        @DrawableRes
        public static final int drawable2131297193 = 2131297193;

        @DrawableRes
        public static final int drawable2131297194 = 2131297194;

        @DrawableRes
        public static final int drawable2131297195 = 2131297195;

        @DrawableRes
        public static final int drawable2131297196 = 2131297196;

        @DrawableRes
        public static final int drawable2131297197 = 2131297197;

        @DrawableRes
        public static final int drawable2131297198 = 2131297198;

        @DrawableRes
        public static final int drawable2131297199 = 2131297199;

        @DrawableRes
        public static final int drawable2131297200 = 2131297200;

        @DrawableRes
        public static final int drawable2131297201 = 2131297201;

        @DrawableRes
        public static final int drawable2131297202 = 2131297202;

        @DrawableRes
        public static final int drawable2131297203 = 2131297203;

        @DrawableRes
        public static final int drawable2131297204 = 2131297204;

        @DrawableRes
        public static final int drawable2131297205 = 2131297205;

        @DrawableRes
        public static final int drawable2131297206 = 2131297206;

        @DrawableRes
        public static final int drawable2131297207 = 2131297207;

        @DrawableRes
        public static final int drawable2131297208 = 2131297208;

        @DrawableRes
        public static final int drawable2131297209 = 2131297209;

        @DrawableRes
        public static final int drawable2131297210 = 2131297210;

        @DrawableRes
        public static final int drawable2131297211 = 2131297211;

        @DrawableRes
        public static final int drawable2131297212 = 2131297212;

        @DrawableRes
        public static final int drawable2131297213 = 2131297213;

        @DrawableRes
        public static final int drawable2131297214 = 2131297214;

        @DrawableRes
        public static final int drawable2131297215 = 2131297215;

        @DrawableRes
        public static final int drawable2131297216 = 2131297216;

        @DrawableRes
        public static final int drawable2131297217 = 2131297217;

        @DrawableRes
        public static final int drawable2131297218 = 2131297218;

        /**
         * Last block. Its second run is shorter than the others: it goes from 2131297245 up to
         * 2131297261, 17 values instead of 26.
         */
        @DrawableRes
        public static final int drawable2131296275 = 2131296275;

        @DrawableRes
        public static final int drawable2131297271 = 2131297271;

        @DrawableRes
        public static final int drawable2131297272 = 2131297272;

        @DrawableRes
        public static final int drawable2131297273 = 2131297273;

        @DrawableRes
        public static final int drawable2131297274 = 2131297274;

        @DrawableRes
        public static final int drawable2131297275 = 2131297275;

        @DrawableRes
        public static final int drawable2131297276 = 2131297276;

        @DrawableRes
        public static final int drawable2131297277 = 2131297277;

        @DrawableRes
        public static final int drawable2131297278 = 2131297278;

        @DrawableRes
        public static final int drawable2131297279 = 2131297279;

        @DrawableRes
        public static final int drawable2131297280 = 2131297280;

        @DrawableRes
        public static final int drawable2131297281 = 2131297281;

        @DrawableRes
        public static final int drawable2131297282 = 2131297282;

        @DrawableRes
        public static final int drawable2131297283 = 2131297283;

        @DrawableRes
        public static final int drawable2131297284 = 2131297284;

        @DrawableRes
        public static final int drawable2131297285 = 2131297285;

        @DrawableRes
        public static final int drawable2131297286 = 2131297286;

        @DrawableRes
        public static final int drawable2131297287 = 2131297287;

        @DrawableRes
        public static final int drawable2131297288 = 2131297288;

        @DrawableRes
        public static final int drawable2131297289 = 2131297289;

        @DrawableRes
        public static final int drawable2131297290 = 2131297290;

        @DrawableRes
        public static final int drawable2131297291 = 2131297291;

        @DrawableRes
        public static final int drawable2131297292 = 2131297292;

        @DrawableRes
        public static final int drawable2131297293 = 2131297293;

        @DrawableRes
        public static final int drawable2131297294 = 2131297294;

        @DrawableRes
        public static final int drawable2131297295 = 2131297295;

        @DrawableRes
        public static final int drawable2131297296 = 2131297296;

        /**
         * No constant here holds 2131297262 through 2131297270. That gap lies between the end of
         * this run and the start of the run above. A value in that range has no field here, and a
         * caller that expects one will not compile.
         */
        @DrawableRes
        public static final int drawable2131297245 = 2131297245;

        @DrawableRes
        public static final int drawable2131297246 = 2131297246;

        @DrawableRes
        public static final int drawable2131297247 = 2131297247;

        @DrawableRes
        public static final int drawable2131297248 = 2131297248;

        @DrawableRes
        public static final int drawable2131297249 = 2131297249;

        @DrawableRes
        public static final int drawable2131297250 = 2131297250;

        @DrawableRes
        public static final int drawable2131297251 = 2131297251;

        @DrawableRes
        public static final int drawable2131297252 = 2131297252;

        @DrawableRes
        public static final int drawable2131297253 = 2131297253;

        @DrawableRes
        public static final int drawable2131297254 = 2131297254;

        @DrawableRes
        public static final int drawable2131297255 = 2131297255;

        @DrawableRes
        public static final int drawable2131297256 = 2131297256;

        @DrawableRes
        public static final int drawable2131297257 = 2131297257;

        @DrawableRes
        public static final int drawable2131297258 = 2131297258;

        @DrawableRes
        public static final int drawable2131297259 = 2131297259;

        @DrawableRes
        public static final int drawable2131297260 = 2131297260;

        /**
         * Highest value in the lower run of the last block. A new entry is added by declaring it
         * with its own literal; nothing here works out a value from its position in the list.
         */
        @DrawableRes
        public static final int drawable2131297261 = 2131297261;
    }
}
