package com.sankuai.wme.common;
import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource ids as plain int constants under one nested class, so callers write
 * ResourceIds.Drawable followed by the field name. Every field is static final with a literal
 * initializer, which makes it a compile-time constant. The compiler copies the value into each
 * class that reads it, so a changed value reaches a caller only after that caller is recompiled as
 * well. Being constant expressions, the fields may also serve as case labels in a switch
 * statement.
 */
public final class ResourceIds {

    /**
     * Each field name is the word drawable followed by that field's own decimal value, so name and
     * value have to be edited together. If only one changes, the name stops telling the reader
     * which id the field holds. No two fields here share a value. A switch that listed two fields
     * with equal values would fail to compile with a duplicate case label, so a new field should
     * not reuse a value already present. All values lie between 2131296263 and 2131297435, inside
     * the positive int range. The largest is 16186212 below Integer.MAX_VALUE of 2147483647, so
     * plain int holds them with no overflow and no long is needed.
     */
    public static final class Drawable {
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;

        @DrawableRes
        public static final int drawable2131296268 = 2131296268;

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
         * From here the fields fall into groups. Each group opens with one lone id from 2131296271
         * up to 2131296277, followed by two runs of 26 consecutive values, with the higher run
         * listed first. For example, 2131296271 is followed by 2131297063 to 2131297088 and then
         * 2131297037 to 2131297062. Together those two runs cover the 52 consecutive ids from
         * 2131297037 to 2131297088.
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

        /**
         * Declaration order does not follow numeric order. Here the values drop back to 2131297037
         * after climbing to 2131297088. Java gives each static final constant its own value
         * regardless of where it is declared, so moving or regrouping fields changes no value, and
         * nothing in this class relies on the list being sorted.
         */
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

        @DrawableRes
        public static final int drawable2131297261 = 2131297261;

        @DrawableRes
        public static final int drawable2131297262 = 2131297262;

        @DrawableRes
        public static final int drawable2131297263 = 2131297263;

        @DrawableRes
        public static final int drawable2131297264 = 2131297264;

        @DrawableRes
        public static final int drawable2131297265 = 2131297265;

        @DrawableRes
        public static final int drawable2131297266 = 2131297266;

        @DrawableRes
        public static final int drawable2131297267 = 2131297267;

        @DrawableRes
        public static final int drawable2131297268 = 2131297268;

        @DrawableRes
        public static final int drawable2131297269 = 2131297269;

        @DrawableRes
        public static final int drawable2131297270 = 2131297270;

        @DrawableRes
        public static final int drawable2131296276 = 2131296276;

        @DrawableRes
        public static final int drawable2131297323 = 2131297323;

        @DrawableRes
        public static final int drawable2131297324 = 2131297324;

        @DrawableRes
        public static final int drawable2131297325 = 2131297325;

        @DrawableRes
        public static final int drawable2131297326 = 2131297326;

        @DrawableRes
        public static final int drawable2131297327 = 2131297327;

        @DrawableRes
        public static final int drawable2131297328 = 2131297328;

        @DrawableRes
        public static final int drawable2131297329 = 2131297329;

        @DrawableRes
        public static final int drawable2131297330 = 2131297330;

        @DrawableRes
        public static final int drawable2131297331 = 2131297331;

        @DrawableRes
        public static final int drawable2131297332 = 2131297332;

        @DrawableRes
        public static final int drawable2131297333 = 2131297333;

        @DrawableRes
        public static final int drawable2131297334 = 2131297334;

        @DrawableRes
        public static final int drawable2131297335 = 2131297335;

        @DrawableRes
        public static final int drawable2131297336 = 2131297336;

        @DrawableRes
        public static final int drawable2131297337 = 2131297337;

        @DrawableRes
        public static final int drawable2131297338 = 2131297338;

        @DrawableRes
        public static final int drawable2131297339 = 2131297339;

        @DrawableRes
        public static final int drawable2131297340 = 2131297340;

        @DrawableRes
        public static final int drawable2131297341 = 2131297341;

        @DrawableRes
        public static final int drawable2131297342 = 2131297342;

        @DrawableRes
        public static final int drawable2131297343 = 2131297343;

        @DrawableRes
        public static final int drawable2131297344 = 2131297344;

        @DrawableRes
        public static final int drawable2131297345 = 2131297345;

        @DrawableRes
        public static final int drawable2131297346 = 2131297346;

        @DrawableRes
        public static final int drawable2131297347 = 2131297347;

        @DrawableRes
        public static final int drawable2131297348 = 2131297348;

        @DrawableRes
        public static final int drawable2131297297 = 2131297297;

        @DrawableRes
        public static final int drawable2131297298 = 2131297298;

        @DrawableRes
        public static final int drawable2131297299 = 2131297299;

        @DrawableRes
        public static final int drawable2131297300 = 2131297300;

        @DrawableRes
        public static final int drawable2131297301 = 2131297301;

        @DrawableRes
        public static final int drawable2131297302 = 2131297302;

        @DrawableRes
        public static final int drawable2131297303 = 2131297303;

        @DrawableRes
        public static final int drawable2131297304 = 2131297304;

        @DrawableRes
        public static final int drawable2131297305 = 2131297305;

        @DrawableRes
        public static final int drawable2131297306 = 2131297306;

        @DrawableRes
        public static final int drawable2131297307 = 2131297307;

        @DrawableRes
        public static final int drawable2131297308 = 2131297308;

        @DrawableRes
        public static final int drawable2131297309 = 2131297309;

        @DrawableRes
        public static final int drawable2131297310 = 2131297310;

        @DrawableRes
        public static final int drawable2131297311 = 2131297311;

        @DrawableRes
        public static final int drawable2131297312 = 2131297312;

        @DrawableRes
        public static final int drawable2131297313 = 2131297313;

        @DrawableRes
        public static final int drawable2131297314 = 2131297314;

        @DrawableRes
        public static final int drawable2131297315 = 2131297315;

        @DrawableRes
        public static final int drawable2131297316 = 2131297316;

        @DrawableRes
        public static final int drawable2131297317 = 2131297317;

        @DrawableRes
        public static final int drawable2131297318 = 2131297318;

        @DrawableRes
        public static final int drawable2131297319 = 2131297319;

        @DrawableRes
        public static final int drawable2131297320 = 2131297320;

        @DrawableRes
        public static final int drawable2131297321 = 2131297321;

        @DrawableRes
        public static final int drawable2131297322 = 2131297322;

        @DrawableRes
        public static final int drawable2131296277 = 2131296277;

        @DrawableRes
        public static final int drawable2131297375 = 2131297375;

        @DrawableRes
        public static final int drawable2131297376 = 2131297376;

        @DrawableRes
        public static final int drawable2131297377 = 2131297377;

        @DrawableRes
        public static final int drawable2131297378 = 2131297378;

        @DrawableRes
        public static final int drawable2131297379 = 2131297379;

        @DrawableRes
        public static final int drawable2131297380 = 2131297380;

        @DrawableRes
        public static final int drawable2131297381 = 2131297381;

        @DrawableRes
        public static final int drawable2131297382 = 2131297382;

        @DrawableRes
        public static final int drawable2131297383 = 2131297383;

        @DrawableRes
        public static final int drawable2131297384 = 2131297384;

        @DrawableRes
        public static final int drawable2131297385 = 2131297385;

        @DrawableRes
        public static final int drawable2131297386 = 2131297386;

        @DrawableRes
        public static final int drawable2131297387 = 2131297387;

        @DrawableRes
        public static final int drawable2131297388 = 2131297388;

        @DrawableRes
        public static final int drawable2131297389 = 2131297389;

        @DrawableRes
        public static final int drawable2131297390 = 2131297390;

        @DrawableRes
        public static final int drawable2131297391 = 2131297391;

        @DrawableRes
        public static final int drawable2131297392 = 2131297392;

        @DrawableRes
        public static final int drawable2131297393 = 2131297393;

        @DrawableRes
        public static final int drawable2131297394 = 2131297394;

        @DrawableRes
        public static final int drawable2131297395 = 2131297395;

        @DrawableRes
        public static final int drawable2131297396 = 2131297396;

        @DrawableRes
        public static final int drawable2131297397 = 2131297397;

        @DrawableRes
        public static final int drawable2131297398 = 2131297398;

        @DrawableRes
        public static final int drawable2131297399 = 2131297399;

        @DrawableRes
        public static final int drawable2131297400 = 2131297400;

        @DrawableRes
        public static final int drawable2131297349 = 2131297349;

        @DrawableRes
        public static final int drawable2131297350 = 2131297350;

        @DrawableRes
        public static final int drawable2131297351 = 2131297351;

        @DrawableRes
        public static final int drawable2131297352 = 2131297352;

        @DrawableRes
        public static final int drawable2131297353 = 2131297353;

        @DrawableRes
        public static final int drawable2131297354 = 2131297354;

        @DrawableRes
        public static final int drawable2131297355 = 2131297355;

        @DrawableRes
        public static final int drawable2131297356 = 2131297356;

        @DrawableRes
        public static final int drawable2131297357 = 2131297357;

        @DrawableRes
        public static final int drawable2131297358 = 2131297358;

        @DrawableRes
        public static final int drawable2131297359 = 2131297359;

        @DrawableRes
        public static final int drawable2131297360 = 2131297360;

        @DrawableRes
        public static final int drawable2131297361 = 2131297361;

        @DrawableRes
        public static final int drawable2131297362 = 2131297362;

        @DrawableRes
        public static final int drawable2131297363 = 2131297363;

        @DrawableRes
        public static final int drawable2131297364 = 2131297364;

        @DrawableRes
        public static final int drawable2131297365 = 2131297365;

        @DrawableRes
        public static final int drawable2131297366 = 2131297366;

        @DrawableRes
        public static final int drawable2131297367 = 2131297367;

        @DrawableRes
        public static final int drawable2131297368 = 2131297368;

        @DrawableRes
        public static final int drawable2131297369 = 2131297369;

        @DrawableRes
        public static final int drawable2131297370 = 2131297370;

        @DrawableRes
        public static final int drawable2131297371 = 2131297371;

        @DrawableRes
        public static final int drawable2131297372 = 2131297372;

        @DrawableRes
        public static final int drawable2131297373 = 2131297373;

        @DrawableRes
        public static final int drawable2131297374 = 2131297374;

        /**
         * The last lone id, 2131296278, is followed by a single run of nine consecutive values,
         * 2131297427 to 2131297435, rather than by two runs of 26.
         */
        @DrawableRes
        public static final int drawable2131296278 = 2131296278;

        @DrawableRes
        public static final int drawable2131297427 = 2131297427;

        @DrawableRes
        public static final int drawable2131297428 = 2131297428;

        @DrawableRes
        public static final int drawable2131297429 = 2131297429;

        @DrawableRes
        public static final int drawable2131297430 = 2131297430;

        @DrawableRes
        public static final int drawable2131297431 = 2131297431;

        @DrawableRes
        public static final int drawable2131297432 = 2131297432;

        @DrawableRes
        public static final int drawable2131297433 = 2131297433;

        @DrawableRes
        public static final int drawable2131297434 = 2131297434;

        @DrawableRes
        public static final int drawable2131297435 = 2131297435;

    }
}
