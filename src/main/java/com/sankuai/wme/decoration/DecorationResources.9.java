package com.sankuai.wme.decoration;
import android.support.annotation.StringRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource ID constants used by the decoration code. Only the nested Strings class is
 * declared, and everything in it is static, so callers read values as
 * DecorationResources.Strings.name.
 */
public final class DecorationResources {

    /**
     * Every field initialized from an int literal is a compile-time constant, so javac copies the
     * number into each class that reads it. Changing a value here does nothing for a caller until
     * that caller is recompiled too.
     */
    public static final class Strings {
        /**
         * Each value must equal the ID the resource build assigns to the string it names, because
         * Android looks the number up directly. The field name repeats the value, so a changed
         * value should bring a changed name with it.
         */
        @StringRes public static final int stringRes2132017155 = 2132017155;
        /**
         * IDs need not be consecutive. This one and the one above are 10 apart, and nothing here
         * relies on adjacent IDs being adjacent strings.
         */
        @StringRes public static final int stringRes2132017165 = 2132017165;
        @StringRes public static final int stringRes2132019019 = 2132019019;
        @StringRes public static final int stringRes2132019020 = 2132019020;
        @StringRes public static final int stringRes2132019021 = 2132019021;
        @StringRes public static final int stringRes2132019022 = 2132019022;
        @StringRes public static final int stringRes2132019023 = 2132019023;
        @StringRes public static final int stringRes2132019024 = 2132019024;
        /**
         * Declaration order does not follow numeric order. This run, 2132018973 to 2132018998,
         * comes after 2132019019 to 2132019024 above it. Java gives field order no meaning for
         * constants, so a lookup must always go by name or value, never by position.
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
         * A single 2132017xxx entry is followed by two runs of 26 consecutive 2132019xxx IDs. The
         * same pattern repeats several times further down.
         */
        @StringRes public static final int stringRes2132017188 = 2132017188;
        /**
         * This run covers 2132019051 through 2132019076 inclusive, which is 26 values (2132019076
         * - 2132019051 + 1). The next run, from 2132019025, fills the 26 IDs just below it.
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
         * Together with the run above, this covers 2132019025 through 2132019076 without a gap.
         * The higher half is declared first.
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
        @StringRes public static final int stringRes2132017189 = 2132017189;
        /**
         * Same layout as the block above: 2132019103 to 2132019128, then 2132019077 to 2132019102
         * below it. Each half is 26 values.
         */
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
        @StringRes public static final int stringRes2132017190 = 2132017190;
        /**
         * 2132019155 to 2132019180, followed by 2132019129 to 2132019154. No value in these runs
         * appears twice.
         */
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
        @StringRes public static final int stringRes2132017191 = 2132017191;
        /**
         * 2132019207 to 2132019232, followed by 2132019181 to 2132019206.
         */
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
        @StringRes public static final int stringRes2132017192 = 2132017192;
        /**
         * 2132019259 to 2132019284, followed by 2132019233 to 2132019258.
         */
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
        @StringRes public static final int stringRes2132017193 = 2132017193;
        /**
         * 2132019311 to 2132019336, followed by 2132019285 to 2132019310.
         */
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
        @StringRes public static final int stringRes2132017194 = 2132017194;
        /**
         * This final 2132019xxx run is shorter. It holds 15 values, 2132019337 through 2132019351,
         * the highest literal in the class.
         */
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
        /**
         * The 2132017xxx values resume here as one run of 10, 2132017195 through 2132017204. They
         * directly follow the lone entries 2132017188 to 2132017194 declared among the blocks
         * above.
         */
        @StringRes public static final int stringRes2132017195 = 2132017195;
        @StringRes public static final int stringRes2132017196 = 2132017196;
        @StringRes public static final int stringRes2132017197 = 2132017197;
        @StringRes public static final int stringRes2132017198 = 2132017198;
        @StringRes public static final int stringRes2132017199 = 2132017199;
        @StringRes public static final int stringRes2132017200 = 2132017200;
        @StringRes public static final int stringRes2132017201 = 2132017201;
        @StringRes public static final int stringRes2132017202 = 2132017202;
        @StringRes public static final int stringRes2132017203 = 2132017203;
        @StringRes public static final int stringRes2132017204 = 2132017204;
        /**
         * This is the only field taken from the generated R class instead of a literal, so its
         * value always matches what the build assigns to R.transition.slide_out. It is inlined
         * into callers only if that R field is itself a constant. Otherwise it is read when
         * Strings is first initialized.
         */
        @StringRes public static final int transitionSlideOut = R.transition.slide_out;
        /**
         * 2132017231 through 2132017256 is 26 values. It is declared before the lower run
         * 2132017205 to 2132017210 that follows.
         */
        @StringRes public static final int stringRes2132017231 = 2132017231;
        @StringRes public static final int stringRes2132017232 = 2132017232;
        @StringRes public static final int stringRes2132017233 = 2132017233;
        @StringRes public static final int stringRes2132017234 = 2132017234;
        @StringRes public static final int stringRes2132017235 = 2132017235;
        @StringRes public static final int stringRes2132017236 = 2132017236;
        @StringRes public static final int stringRes2132017237 = 2132017237;
        @StringRes public static final int stringRes2132017238 = 2132017238;
        @StringRes public static final int stringRes2132017239 = 2132017239;
        @StringRes public static final int stringRes2132017240 = 2132017240;
        @StringRes public static final int stringRes2132017241 = 2132017241;
        @StringRes public static final int stringRes2132017242 = 2132017242;
        @StringRes public static final int stringRes2132017243 = 2132017243;
        @StringRes public static final int stringRes2132017244 = 2132017244;
        @StringRes public static final int stringRes2132017245 = 2132017245;
        @StringRes public static final int stringRes2132017246 = 2132017246;
        @StringRes public static final int stringRes2132017247 = 2132017247;
        @StringRes public static final int stringRes2132017248 = 2132017248;
        @StringRes public static final int stringRes2132017249 = 2132017249;
        @StringRes public static final int stringRes2132017250 = 2132017250;
        @StringRes public static final int stringRes2132017251 = 2132017251;
        @StringRes public static final int stringRes2132017252 = 2132017252;
        @StringRes public static final int stringRes2132017253 = 2132017253;
        @StringRes public static final int stringRes2132017254 = 2132017254;
        @StringRes public static final int stringRes2132017255 = 2132017255;
        @StringRes public static final int stringRes2132017256 = 2132017256;
        /**
         * This last run holds 6 values, 2132017205 through 2132017210. Together with the 10 from
         * 2132017195 above, it leaves 2132017211 to 2132017230 with no constant here.
         */
        @StringRes public static final int stringRes2132017205 = 2132017205;
        @StringRes public static final int stringRes2132017206 = 2132017206;
        @StringRes public static final int stringRes2132017207 = 2132017207;
        @StringRes public static final int stringRes2132017208 = 2132017208;
        @StringRes public static final int stringRes2132017209 = 2132017209;
        @StringRes public static final int stringRes2132017210 = 2132017210;
    }
}
