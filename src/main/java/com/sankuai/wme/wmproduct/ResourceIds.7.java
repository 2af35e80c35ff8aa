package com.sankuai.wme.wmproduct;
import android.support.annotation.StringRes;

/**
 * Holds only int constants. Nothing in the shown code creates an instance or keeps state, so every
 * member is read statically as ResourceIds.StringIds plus the field name.
 */
public final class ResourceIds {

    /**
     * Every field here is a static final int set from a literal, which makes it a compile-time
     * constant that javac copies into each class that reads it. A changed value here has no effect
     * on callers that were compiled earlier until they are rebuilt as well. There are 417 fields
     * in all, from 2132017157 up to 2132019420.
     */
    public static final class StringIds {
        @StringRes public static final int stringRes2132017157 = 2132017157;

        /**
         * Declaration order is not numeric order. This value is followed by the run starting at
         * 2132019014, and the run from 2132018973 comes after that, so nothing may assume the list
         * is sorted or use a binary search on it.
         */
        @StringRes public static final int stringRes2132017165 = 2132017165;

        /**
         * This starts a run of 11 consecutive values, 2132019014 through 2132019024 (2132019024 -
         * 2132019014 + 1 = 11). Java accepts two fields with the same value, so a duplicate added
         * anywhere in this class would compile without warning and both names would refer to the
         * same string. In the shown list each value occurs exactly once.
         */
        @StringRes public static final int stringRes2132019014 = 2132019014;

        @StringRes public static final int stringRes2132019015 = 2132019015;

        @StringRes public static final int stringRes2132019016 = 2132019016;

        @StringRes public static final int stringRes2132019017 = 2132019017;

        @StringRes public static final int stringRes2132019018 = 2132019018;

        @StringRes public static final int stringRes2132019019 = 2132019019;

        @StringRes public static final int stringRes2132019020 = 2132019020;

        @StringRes public static final int stringRes2132019021 = 2132019021;

        @StringRes public static final int stringRes2132019022 = 2132019022;

        @StringRes public static final int stringRes2132019023 = 2132019023;

        @StringRes public static final int stringRes2132019024 = 2132019024;

        /**
         * This is a run of 26 consecutive values, 2132018973 through 2132018998 (2132018998 -
         * 2132018973 + 1 = 26). The 15 values from 2132018999 through 2132019013, between this run
         * and the one above, have no field here.
         */
        @StringRes public static final int stringRes2132018973 = 2132018973;

        @StringRes public static final int stringRes2132018974 = 2132018974;

        @StringRes public static final int stringRes2132018975 = 2132018975;

        @StringRes public static final int stringRes2132018976 = 2132018976;

        @StringRes public static final int stringRes2132018977 = 2132018977;

        @StringRes public static final int stringRes2132018978 = 2132018978;

        @StringRes public static final int stringRes2132018979 = 2132018979;

        @StringRes public static final int stringRes2132018980 = 2132018980;

        @StringRes public static final int stringRes2132018981 = 2132018981;

        @StringRes public static final int stringRes2132018982 = 2132018982;

        @StringRes public static final int stringRes2132018983 = 2132018983;

        @StringRes public static final int stringRes2132018984 = 2132018984;

        @StringRes public static final int stringRes2132018985 = 2132018985;

        @StringRes public static final int stringRes2132018986 = 2132018986;

        @StringRes public static final int stringRes2132018987 = 2132018987;

        @StringRes public static final int stringRes2132018988 = 2132018988;

        @StringRes public static final int stringRes2132018989 = 2132018989;

        @StringRes public static final int stringRes2132018990 = 2132018990;

        @StringRes public static final int stringRes2132018991 = 2132018991;

        @StringRes public static final int stringRes2132018992 = 2132018992;

        @StringRes public static final int stringRes2132018993 = 2132018993;

        @StringRes public static final int stringRes2132018994 = 2132018994;

        @StringRes public static final int stringRes2132018995 = 2132018995;

        @StringRes public static final int stringRes2132018996 = 2132018996;

        @StringRes public static final int stringRes2132018997 = 2132018997;

        @StringRes public static final int stringRes2132018998 = 2132018998;

        /**
         * The single values 2132017188 through 2132017195 are spread out one per group, each
         * placed ahead of two runs of 26. Finding a given ID means scanning the whole class, not
         * reading off a range.
         */
        @StringRes public static final int stringRes2132017188 = 2132017188;

        /**
         * This run covers 2132019051 through 2132019076, 26 fields. It is declared before the run
         * 2132019025 through 2132019050 that comes first numerically, and each later group repeats
         * this pattern: the higher run of 26 first, then the lower one.
         */
        @StringRes public static final int stringRes2132019051 = 2132019051;

        @StringRes public static final int stringRes2132019052 = 2132019052;

        @StringRes public static final int stringRes2132019053 = 2132019053;

        @StringRes public static final int stringRes2132019054 = 2132019054;

        @StringRes public static final int stringRes2132019055 = 2132019055;

        @StringRes public static final int stringRes2132019056 = 2132019056;

        @StringRes public static final int stringRes2132019057 = 2132019057;

        @StringRes public static final int stringRes2132019058 = 2132019058;

        @StringRes public static final int stringRes2132019059 = 2132019059;

        @StringRes public static final int stringRes2132019060 = 2132019060;

        @StringRes public static final int stringRes2132019061 = 2132019061;

        @StringRes public static final int stringRes2132019062 = 2132019062;

        @StringRes public static final int stringRes2132019063 = 2132019063;

        @StringRes public static final int stringRes2132019064 = 2132019064;

        @StringRes public static final int stringRes2132019065 = 2132019065;

        @StringRes public static final int stringRes2132019066 = 2132019066;

        @StringRes public static final int stringRes2132019067 = 2132019067;

        @StringRes public static final int stringRes2132019068 = 2132019068;

        @StringRes public static final int stringRes2132019069 = 2132019069;

        @StringRes public static final int stringRes2132019070 = 2132019070;

        @StringRes public static final int stringRes2132019071 = 2132019071;

        @StringRes public static final int stringRes2132019072 = 2132019072;

        @StringRes public static final int stringRes2132019073 = 2132019073;

        @StringRes public static final int stringRes2132019074 = 2132019074;

        @StringRes public static final int stringRes2132019075 = 2132019075;

        @StringRes public static final int stringRes2132019076 = 2132019076;

        /**
         * The run 2132019025 through 2132019050 fills the space between the run ending at
         * 2132019024 and the one starting at 2132019051. From 2132019014 to 2132019388, every
         * value therefore has exactly one field: 11 + 14 × 26 = 375 = 2132019388 - 2132019014 + 1.
         */
        @StringRes public static final int stringRes2132019025 = 2132019025;

        @StringRes public static final int stringRes2132019026 = 2132019026;

        @StringRes public static final int stringRes2132019027 = 2132019027;

        @StringRes public static final int stringRes2132019028 = 2132019028;

        @StringRes public static final int stringRes2132019029 = 2132019029;

        @StringRes public static final int stringRes2132019030 = 2132019030;

        @StringRes public static final int stringRes2132019031 = 2132019031;

        @StringRes public static final int stringRes2132019032 = 2132019032;

        @StringRes public static final int stringRes2132019033 = 2132019033;

        @StringRes public static final int stringRes2132019034 = 2132019034;

        @StringRes public static final int stringRes2132019035 = 2132019035;

        @StringRes public static final int stringRes2132019036 = 2132019036;

        @StringRes public static final int stringRes2132019037 = 2132019037;

        @StringRes public static final int stringRes2132019038 = 2132019038;

        @StringRes public static final int stringRes2132019039 = 2132019039;

        @StringRes public static final int stringRes2132019040 = 2132019040;

        @StringRes public static final int stringRes2132019041 = 2132019041;

        @StringRes public static final int stringRes2132019042 = 2132019042;

        @StringRes public static final int stringRes2132019043 = 2132019043;

        @StringRes public static final int stringRes2132019044 = 2132019044;

        @StringRes public static final int stringRes2132019045 = 2132019045;

        @StringRes public static final int stringRes2132019046 = 2132019046;

        @StringRes public static final int stringRes2132019047 = 2132019047;

        @StringRes public static final int stringRes2132019048 = 2132019048;

        @StringRes public static final int stringRes2132019049 = 2132019049;

        @StringRes public static final int stringRes2132019050 = 2132019050;

        /**
         * This is the second single value of the 2132017188 to 2132017195 series. The runs that
         * follow, 2132019103 through 2132019128 and then 2132019077 through 2132019102, are again
         * declared higher run first.
         */
        @StringRes public static final int stringRes2132017189 = 2132017189;

        @StringRes public static final int stringRes2132019103 = 2132019103;

        @StringRes public static final int stringRes2132019104 = 2132019104;

        @StringRes public static final int stringRes2132019105 = 2132019105;

        @StringRes public static final int stringRes2132019106 = 2132019106;

        @StringRes public static final int stringRes2132019107 = 2132019107;

        @StringRes public static final int stringRes2132019108 = 2132019108;

        @StringRes public static final int stringRes2132019109 = 2132019109;

        @StringRes public static final int stringRes2132019110 = 2132019110;

        @StringRes public static final int stringRes2132019111 = 2132019111;

        @StringRes public static final int stringRes2132019112 = 2132019112;

        @StringRes public static final int stringRes2132019113 = 2132019113;

        @StringRes public static final int stringRes2132019114 = 2132019114;

        @StringRes public static final int stringRes2132019115 = 2132019115;

        @StringRes public static final int stringRes2132019116 = 2132019116;

        @StringRes public static final int stringRes2132019117 = 2132019117;

        @StringRes public static final int stringRes2132019118 = 2132019118;

        @StringRes public static final int stringRes2132019119 = 2132019119;

        @StringRes public static final int stringRes2132019120 = 2132019120;

        @StringRes public static final int stringRes2132019121 = 2132019121;

        @StringRes public static final int stringRes2132019122 = 2132019122;

        @StringRes public static final int stringRes2132019123 = 2132019123;

        @StringRes public static final int stringRes2132019124 = 2132019124;

        @StringRes public static final int stringRes2132019125 = 2132019125;

        @StringRes public static final int stringRes2132019126 = 2132019126;

        @StringRes public static final int stringRes2132019127 = 2132019127;

        @StringRes public static final int stringRes2132019128 = 2132019128;

        @StringRes public static final int stringRes2132019077 = 2132019077;

        @StringRes public static final int stringRes2132019078 = 2132019078;

        @StringRes public static final int stringRes2132019079 = 2132019079;

        @StringRes public static final int stringRes2132019080 = 2132019080;

        @StringRes public static final int stringRes2132019081 = 2132019081;

        @StringRes public static final int stringRes2132019082 = 2132019082;

        @StringRes public static final int stringRes2132019083 = 2132019083;

        @StringRes public static final int stringRes2132019084 = 2132019084;

        @StringRes public static final int stringRes2132019085 = 2132019085;

        @StringRes public static final int stringRes2132019086 = 2132019086;

        @StringRes public static final int stringRes2132019087 = 2132019087;

        @StringRes public static final int stringRes2132019088 = 2132019088;

        @StringRes public static final int stringRes2132019089 = 2132019089;

        @StringRes public static final int stringRes2132019090 = 2132019090;

        @StringRes public static final int stringRes2132019091 = 2132019091;

        @StringRes public static final int stringRes2132019092 = 2132019092;

        @StringRes public static final int stringRes2132019093 = 2132019093;

        @StringRes public static final int stringRes2132019094 = 2132019094;

        @StringRes public static final int stringRes2132019095 = 2132019095;

        @StringRes public static final int stringRes2132019096 = 2132019096;

        @StringRes public static final int stringRes2132019097 = 2132019097;

        @StringRes public static final int stringRes2132019098 = 2132019098;

        @StringRes public static final int stringRes2132019099 = 2132019099;

        @StringRes public static final int stringRes2132019100 = 2132019100;

        @StringRes public static final int stringRes2132019101 = 2132019101;

        @StringRes public static final int stringRes2132019102 = 2132019102;

        /**
         * This is the third single value of the series. It precedes the runs 2132019155 through
         * 2132019180 and 2132019129 through 2132019154.
         */
        @StringRes public static final int stringRes2132017190 = 2132017190;

        @StringRes public static final int stringRes2132019155 = 2132019155;

        @StringRes public static final int stringRes2132019156 = 2132019156;

        @StringRes public static final int stringRes2132019157 = 2132019157;

        @StringRes public static final int stringRes2132019158 = 2132019158;

        @StringRes public static final int stringRes2132019159 = 2132019159;

        @StringRes public static final int stringRes2132019160 = 2132019160;

        @StringRes public static final int stringRes2132019161 = 2132019161;

        @StringRes public static final int stringRes2132019162 = 2132019162;

        @StringRes public static final int stringRes2132019163 = 2132019163;

        @StringRes public static final int stringRes2132019164 = 2132019164;

        @StringRes public static final int stringRes2132019165 = 2132019165;

        @StringRes public static final int stringRes2132019166 = 2132019166;

        @StringRes public static final int stringRes2132019167 = 2132019167;

        @StringRes public static final int stringRes2132019168 = 2132019168;

        @StringRes public static final int stringRes2132019169 = 2132019169;

        @StringRes public static final int stringRes2132019170 = 2132019170;

        @StringRes public static final int stringRes2132019171 = 2132019171;

        @StringRes public static final int stringRes2132019172 = 2132019172;

        @StringRes public static final int stringRes2132019173 = 2132019173;

        @StringRes public static final int stringRes2132019174 = 2132019174;

        @StringRes public static final int stringRes2132019175 = 2132019175;

        @StringRes public static final int stringRes2132019176 = 2132019176;

        @StringRes public static final int stringRes2132019177 = 2132019177;

        @StringRes public static final int stringRes2132019178 = 2132019178;

        @StringRes public static final int stringRes2132019179 = 2132019179;

        @StringRes public static final int stringRes2132019180 = 2132019180;

        @StringRes public static final int stringRes2132019129 = 2132019129;

        @StringRes public static final int stringRes2132019130 = 2132019130;

        @StringRes public static final int stringRes2132019131 = 2132019131;

        @StringRes public static final int stringRes2132019132 = 2132019132;

        @StringRes public static final int stringRes2132019133 = 2132019133;

        @StringRes public static final int stringRes2132019134 = 2132019134;

        @StringRes public static final int stringRes2132019135 = 2132019135;

        @StringRes public static final int stringRes2132019136 = 2132019136;

        @StringRes public static final int stringRes2132019137 = 2132019137;

        @StringRes public static final int stringRes2132019138 = 2132019138;

        @StringRes public static final int stringRes2132019139 = 2132019139;

        @StringRes public static final int stringRes2132019140 = 2132019140;

        @StringRes public static final int stringRes2132019141 = 2132019141;

        @StringRes public static final int stringRes2132019142 = 2132019142;

        @StringRes public static final int stringRes2132019143 = 2132019143;

        @StringRes public static final int stringRes2132019144 = 2132019144;

        @StringRes public static final int stringRes2132019145 = 2132019145;

        @StringRes public static final int stringRes2132019146 = 2132019146;

        @StringRes public static final int stringRes2132019147 = 2132019147;

        @StringRes public static final int stringRes2132019148 = 2132019148;

        @StringRes public static final int stringRes2132019149 = 2132019149;

        @StringRes public static final int stringRes2132019150 = 2132019150;

        @StringRes public static final int stringRes2132019151 = 2132019151;

        @StringRes public static final int stringRes2132019152 = 2132019152;

        @StringRes public static final int stringRes2132019153 = 2132019153;

        @StringRes public static final int stringRes2132019154 = 2132019154;

        /**
         * This is the fourth single value. It precedes the runs 2132019207 through 2132019232 and
         * 2132019181 through 2132019206.
         */
        @StringRes public static final int stringRes2132017191 = 2132017191;

        @StringRes public static final int stringRes2132019207 = 2132019207;

        @StringRes public static final int stringRes2132019208 = 2132019208;

        @StringRes public static final int stringRes2132019209 = 2132019209;

        @StringRes public static final int stringRes2132019210 = 2132019210;

        @StringRes public static final int stringRes2132019211 = 2132019211;

        @StringRes public static final int stringRes2132019212 = 2132019212;

        @StringRes public static final int stringRes2132019213 = 2132019213;

        @StringRes public static final int stringRes2132019214 = 2132019214;

        @StringRes public static final int stringRes2132019215 = 2132019215;

        @StringRes public static final int stringRes2132019216 = 2132019216;

        @StringRes public static final int stringRes2132019217 = 2132019217;

        @StringRes public static final int stringRes2132019218 = 2132019218;

        @StringRes public static final int stringRes2132019219 = 2132019219;

        @StringRes public static final int stringRes2132019220 = 2132019220;

        @StringRes public static final int stringRes2132019221 = 2132019221;

        @StringRes public static final int stringRes2132019222 = 2132019222;

        @StringRes public static final int stringRes2132019223 = 2132019223;

        @StringRes public static final int stringRes2132019224 = 2132019224;

        @StringRes public static final int stringRes2132019225 = 2132019225;

        @StringRes public static final int stringRes2132019226 = 2132019226;

        @StringRes public static final int stringRes2132019227 = 2132019227;

        @StringRes public static final int stringRes2132019228 = 2132019228;

        @StringRes public static final int stringRes2132019229 = 2132019229;

        @StringRes public static final int stringRes2132019230 = 2132019230;

        @StringRes public static final int stringRes2132019231 = 2132019231;

        @StringRes public static final int stringRes2132019232 = 2132019232;

        @StringRes public static final int stringRes2132019181 = 2132019181;

        @StringRes public static final int stringRes2132019182 = 2132019182;

        @StringRes public static final int stringRes2132019183 = 2132019183;

        @StringRes public static final int stringRes2132019184 = 2132019184;

        @StringRes public static final int stringRes2132019185 = 2132019185;

        @StringRes public static final int stringRes2132019186 = 2132019186;

        @StringRes public static final int stringRes2132019187 = 2132019187;

        @StringRes public static final int stringRes2132019188 = 2132019188;

        @StringRes public static final int stringRes2132019189 = 2132019189;

        @StringRes public static final int stringRes2132019190 = 2132019190;

        @StringRes public static final int stringRes2132019191 = 2132019191;

        @StringRes public static final int stringRes2132019192 = 2132019192;

        @StringRes public static final int stringRes2132019193 = 2132019193;

        @StringRes public static final int stringRes2132019194 = 2132019194;

        @StringRes public static final int stringRes2132019195 = 2132019195;

        @StringRes public static final int stringRes2132019196 = 2132019196;

        @StringRes public static final int stringRes2132019197 = 2132019197;

        @StringRes public static final int stringRes2132019198 = 2132019198;

        @StringRes public static final int stringRes2132019199 = 2132019199;

        @StringRes public static final int stringRes2132019200 = 2132019200;

        @StringRes public static final int stringRes2132019201 = 2132019201;

        @StringRes public static final int stringRes2132019202 = 2132019202;

        @StringRes public static final int stringRes2132019203 = 2132019203;

        @StringRes public static final int stringRes2132019204 = 2132019204;

        @StringRes public static final int stringRes2132019205 = 2132019205;

        @StringRes public static final int stringRes2132019206 = 2132019206;

        /**
         * This is the fifth single value. It precedes the runs 2132019259 through 2132019284 and
         * 2132019233 through 2132019258.
         */
        @StringRes public static final int stringRes2132017192 = 2132017192;

        @StringRes public static final int stringRes2132019259 = 2132019259;

        @StringRes public static final int stringRes2132019260 = 2132019260;

        @StringRes public static final int stringRes2132019261 = 2132019261;

        @StringRes public static final int stringRes2132019262 = 2132019262;

        @StringRes public static final int stringRes2132019263 = 2132019263;

        @StringRes public static final int stringRes2132019264 = 2132019264;

        @StringRes public static final int stringRes2132019265 = 2132019265;

        @StringRes public static final int stringRes2132019266 = 2132019266;

        @StringRes public static final int stringRes2132019267 = 2132019267;

        @StringRes public static final int stringRes2132019268 = 2132019268;

        @StringRes public static final int stringRes2132019269 = 2132019269;

        @StringRes public static final int stringRes2132019270 = 2132019270;

        @StringRes public static final int stringRes2132019271 = 2132019271;

        @StringRes public static final int stringRes2132019272 = 2132019272;

        @StringRes public static final int stringRes2132019273 = 2132019273;

        @StringRes public static final int stringRes2132019274 = 2132019274;

        @StringRes public static final int stringRes2132019275 = 2132019275;

        @StringRes public static final int stringRes2132019276 = 2132019276;

        @StringRes public static final int stringRes2132019277 = 2132019277;

        @StringRes public static final int stringRes2132019278 = 2132019278;

        @StringRes public static final int stringRes2132019279 = 2132019279;

        @StringRes public static final int stringRes2132019280 = 2132019280;

        @StringRes public static final int stringRes2132019281 = 2132019281;

        @StringRes public static final int stringRes2132019282 = 2132019282;

        @StringRes public static final int stringRes2132019283 = 2132019283;

        @StringRes public static final int stringRes2132019284 = 2132019284;

        @StringRes public static final int stringRes2132019233 = 2132019233;

        @StringRes public static final int stringRes2132019234 = 2132019234;

        @StringRes public static final int stringRes2132019235 = 2132019235;

        @StringRes public static final int stringRes2132019236 = 2132019236;

        @StringRes public static final int stringRes2132019237 = 2132019237;

        @StringRes public static final int stringRes2132019238 = 2132019238;

        @StringRes public static final int stringRes2132019239 = 2132019239;

        @StringRes public static final int stringRes2132019240 = 2132019240;

        @StringRes public static final int stringRes2132019241 = 2132019241;

        @StringRes public static final int stringRes2132019242 = 2132019242;

        @StringRes public static final int stringRes2132019243 = 2132019243;

        @StringRes public static final int stringRes2132019244 = 2132019244;

        @StringRes public static final int stringRes2132019245 = 2132019245;

        @StringRes public static final int stringRes2132019246 = 2132019246;

        @StringRes public static final int stringRes2132019247 = 2132019247;

        @StringRes public static final int stringRes2132019248 = 2132019248;

        @StringRes public static final int stringRes2132019249 = 2132019249;

        @StringRes public static final int stringRes2132019250 = 2132019250;

        @StringRes public static final int stringRes2132019251 = 2132019251;

        @StringRes public static final int stringRes2132019252 = 2132019252;

        @StringRes public static final int stringRes2132019253 = 2132019253;

        @StringRes public static final int stringRes2132019254 = 2132019254;

        @StringRes public static final int stringRes2132019255 = 2132019255;

        @StringRes public static final int stringRes2132019256 = 2132019256;

        @StringRes public static final int stringRes2132019257 = 2132019257;

        @StringRes public static final int stringRes2132019258 = 2132019258;

        /**
         * This is the sixth single value. It precedes the runs 2132019311 through 2132019336 and
         * 2132019285 through 2132019310.
         */
        @StringRes public static final int stringRes2132017193 = 2132017193;

        @StringRes public static final int stringRes2132019311 = 2132019311;

        @StringRes public static final int stringRes2132019312 = 2132019312;

        @StringRes public static final int stringRes2132019313 = 2132019313;

        @StringRes public static final int stringRes2132019314 = 2132019314;

        @StringRes public static final int stringRes2132019315 = 2132019315;

        @StringRes public static final int stringRes2132019316 = 2132019316;

        @StringRes public static final int stringRes2132019317 = 2132019317;

        @StringRes public static final int stringRes2132019318 = 2132019318;

        @StringRes public static final int stringRes2132019319 = 2132019319;

        @StringRes public static final int stringRes2132019320 = 2132019320;

        @StringRes public static final int stringRes2132019321 = 2132019321;

        @StringRes public static final int stringRes2132019322 = 2132019322;

        @StringRes public static final int stringRes2132019323 = 2132019323;

        @StringRes public static final int stringRes2132019324 = 2132019324;

        @StringRes public static final int stringRes2132019325 = 2132019325;

        @StringRes public static final int stringRes2132019326 = 2132019326;

        @StringRes public static final int stringRes2132019327 = 2132019327;

        @StringRes public static final int stringRes2132019328 = 2132019328;

        @StringRes public static final int stringRes2132019329 = 2132019329;

        @StringRes public static final int stringRes2132019330 = 2132019330;

        @StringRes public static final int stringRes2132019331 = 2132019331;

        @StringRes public static final int stringRes2132019332 = 2132019332;

        @StringRes public static final int stringRes2132019333 = 2132019333;

        @StringRes public static final int stringRes2132019334 = 2132019334;

        @StringRes public static final int stringRes2132019335 = 2132019335;

        @StringRes public static final int stringRes2132019336 = 2132019336;

        @StringRes public static final int stringRes2132019285 = 2132019285;

        @StringRes public static final int stringRes2132019286 = 2132019286;

        @StringRes public static final int stringRes2132019287 = 2132019287;

        @StringRes public static final int stringRes2132019288 = 2132019288;

        @StringRes public static final int stringRes2132019289 = 2132019289;

        @StringRes public static final int stringRes2132019290 = 2132019290;

        @StringRes public static final int stringRes2132019291 = 2132019291;

        @StringRes public static final int stringRes2132019292 = 2132019292;

        @StringRes public static final int stringRes2132019293 = 2132019293;

        @StringRes public static final int stringRes2132019294 = 2132019294;

        @StringRes public static final int stringRes2132019295 = 2132019295;

        @StringRes public static final int stringRes2132019296 = 2132019296;

        @StringRes public static final int stringRes2132019297 = 2132019297;

        @StringRes public static final int stringRes2132019298 = 2132019298;

        @StringRes public static final int stringRes2132019299 = 2132019299;

        @StringRes public static final int stringRes2132019300 = 2132019300;

        @StringRes public static final int stringRes2132019301 = 2132019301;

        @StringRes public static final int stringRes2132019302 = 2132019302;

        @StringRes public static final int stringRes2132019303 = 2132019303;

        @StringRes public static final int stringRes2132019304 = 2132019304;

        @StringRes public static final int stringRes2132019305 = 2132019305;

        @StringRes public static final int stringRes2132019306 = 2132019306;

        @StringRes public static final int stringRes2132019307 = 2132019307;

        @StringRes public static final int stringRes2132019308 = 2132019308;

        @StringRes public static final int stringRes2132019309 = 2132019309;

        @StringRes public static final int stringRes2132019310 = 2132019310;

        /**
         * This is the seventh single value. It precedes the runs 2132019363 through 2132019388 and
         * 2132019337 through 2132019362, and the last of these closes the unbroken span that
         * starts at 2132019014.
         */
        @StringRes public static final int stringRes2132017194 = 2132017194;

        @StringRes public static final int stringRes2132019363 = 2132019363;

        @StringRes public static final int stringRes2132019364 = 2132019364;

        @StringRes public static final int stringRes2132019365 = 2132019365;

        @StringRes public static final int stringRes2132019366 = 2132019366;

        @StringRes public static final int stringRes2132019367 = 2132019367;

        @StringRes public static final int stringRes2132019368 = 2132019368;

        @StringRes public static final int stringRes2132019369 = 2132019369;

        @StringRes public static final int stringRes2132019370 = 2132019370;

        @StringRes public static final int stringRes2132019371 = 2132019371;

        @StringRes public static final int stringRes2132019372 = 2132019372;

        @StringRes public static final int stringRes2132019373 = 2132019373;

        @StringRes public static final int stringRes2132019374 = 2132019374;

        @StringRes public static final int stringRes2132019375 = 2132019375;

        @StringRes public static final int stringRes2132019376 = 2132019376;

        @StringRes public static final int stringRes2132019377 = 2132019377;

        @StringRes public static final int stringRes2132019378 = 2132019378;

        @StringRes public static final int stringRes2132019379 = 2132019379;

        @StringRes public static final int stringRes2132019380 = 2132019380;

        @StringRes public static final int stringRes2132019381 = 2132019381;

        @StringRes public static final int stringRes2132019382 = 2132019382;

        @StringRes public static final int stringRes2132019383 = 2132019383;

        @StringRes public static final int stringRes2132019384 = 2132019384;

        @StringRes public static final int stringRes2132019385 = 2132019385;

        @StringRes public static final int stringRes2132019386 = 2132019386;

        @StringRes public static final int stringRes2132019387 = 2132019387;

        @StringRes public static final int stringRes2132019388 = 2132019388;

        @StringRes public static final int stringRes2132019337 = 2132019337;

        @StringRes public static final int stringRes2132019338 = 2132019338;

        @StringRes public static final int stringRes2132019339 = 2132019339;

        @StringRes public static final int stringRes2132019340 = 2132019340;

        @StringRes public static final int stringRes2132019341 = 2132019341;

        @StringRes public static final int stringRes2132019342 = 2132019342;

        @StringRes public static final int stringRes2132019343 = 2132019343;

        @StringRes public static final int stringRes2132019344 = 2132019344;

        @StringRes public static final int stringRes2132019345 = 2132019345;

        @StringRes public static final int stringRes2132019346 = 2132019346;

        @StringRes public static final int stringRes2132019347 = 2132019347;

        @StringRes public static final int stringRes2132019348 = 2132019348;

        @StringRes public static final int stringRes2132019349 = 2132019349;

        @StringRes public static final int stringRes2132019350 = 2132019350;

        @StringRes public static final int stringRes2132019351 = 2132019351;

        @StringRes public static final int stringRes2132019352 = 2132019352;

        @StringRes public static final int stringRes2132019353 = 2132019353;

        @StringRes public static final int stringRes2132019354 = 2132019354;

        @StringRes public static final int stringRes2132019355 = 2132019355;

        @StringRes public static final int stringRes2132019356 = 2132019356;

        @StringRes public static final int stringRes2132019357 = 2132019357;

        @StringRes public static final int stringRes2132019358 = 2132019358;

        @StringRes public static final int stringRes2132019359 = 2132019359;

        @StringRes public static final int stringRes2132019360 = 2132019360;

        @StringRes public static final int stringRes2132019361 = 2132019361;

        @StringRes public static final int stringRes2132019362 = 2132019362;

        /**
         * This is the last single value of the series, making eight in all: 2132017195 -
         * 2132017188 + 1 = 8.
         */
        @StringRes public static final int stringRes2132017195 = 2132017195;

        /**
         * The final run holds only six values, 2132019415 through 2132019420. The 26 values from
         * 2132019389 through 2132019414 have no field here. Any field added after this one has to
         * keep the rule that its name is stringRes followed by its value.
         */
        @StringRes public static final int stringRes2132019415 = 2132019415;

        @StringRes public static final int stringRes2132019416 = 2132019416;

        @StringRes public static final int stringRes2132019417 = 2132019417;

        @StringRes public static final int stringRes2132019418 = 2132019418;

        @StringRes public static final int stringRes2132019419 = 2132019419;

        @StringRes public static final int stringRes2132019420 = 2132019420;
    }
}
