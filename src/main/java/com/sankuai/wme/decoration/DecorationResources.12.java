package com.sankuai.wme.decoration;
import android.support.annotation.StringRes;

/**
 * Holder for string resource IDs kept as plain int literals rather than read from a generated
 * resource class. If the resource table is rebuilt and its numbering shifts, nothing here follows
 * the change, so every value must be kept in step with the table by hand.
 */
public final class DecorationResources {
    /**
     * Every field is a static final int set from a literal, which makes it a compile-time
     * constant. Java copies such constants into each class that uses them, so a caller compiled
     * against an old value keeps that old value until it is recompiled too.
     */
    public static final class Strings {
        @StringRes
        public static final int stringRes2132017155 = 2132017155;

        /**
         * Like the field above, this name starts with stringRes, while the rest start with
         * stringId. Callers refer to the exact names, so making the prefix uniform would break
         * them.
         */
        @StringRes
        public static final int stringRes2132017165 = 2132017165;

        /**
         * Shown in the order 2132018085 to 2132018088, then 2132018037 onward. Declaration order
         * has no effect on constants, so fields can be added or moved anywhere in the class
         * without changing any value.
         */
        @StringRes
        public static final int stringId2132018085 = 2132018085;

        @StringRes
        public static final int stringId2132018086 = 2132018086;

        @StringRes
        public static final int stringId2132018087 = 2132018087;

        @StringRes
        public static final int stringId2132018088 = 2132018088;

        /**
         * The run from 2132018037 to 2132018062 holds 26 consecutive values. Most later runs also
         * span 26 numbers, such as 2132018089 to 2132018114.
         */
        @StringRes
        public static final int stringId2132018037 = 2132018037;

        @StringRes
        public static final int stringId2132018038 = 2132018038;

        @StringRes
        public static final int stringId2132018039 = 2132018039;

        @StringRes
        public static final int stringId2132018040 = 2132018040;

        @StringRes
        public static final int stringId2132018041 = 2132018041;

        @StringRes
        public static final int stringId2132018042 = 2132018042;

        @StringRes
        public static final int stringId2132018043 = 2132018043;

        @StringRes
        public static final int stringId2132018044 = 2132018044;

        @StringRes
        public static final int stringId2132018045 = 2132018045;

        @StringRes
        public static final int stringId2132018046 = 2132018046;

        @StringRes
        public static final int stringId2132018047 = 2132018047;

        @StringRes
        public static final int stringId2132018048 = 2132018048;

        @StringRes
        public static final int stringId2132018049 = 2132018049;

        @StringRes
        public static final int stringId2132018050 = 2132018050;

        @StringRes
        public static final int stringId2132018051 = 2132018051;

        @StringRes
        public static final int stringId2132018052 = 2132018052;

        @StringRes
        public static final int stringId2132018053 = 2132018053;

        @StringRes
        public static final int stringId2132018054 = 2132018054;

        @StringRes
        public static final int stringId2132018055 = 2132018055;

        @StringRes
        public static final int stringId2132018056 = 2132018056;

        @StringRes
        public static final int stringId2132018057 = 2132018057;

        @StringRes
        public static final int stringId2132018058 = 2132018058;

        @StringRes
        public static final int stringId2132018059 = 2132018059;

        @StringRes
        public static final int stringId2132018060 = 2132018060;

        @StringRes
        public static final int stringId2132018061 = 2132018061;

        @StringRes
        public static final int stringId2132018062 = 2132018062;

        /**
         * The 21320171xx values sit among the 21320180xx to 21320184xx runs without a numeric gap
         * between them. Sorting the fields by value is harmless, but it would not match the layout
         * as it stands.
         */
        @StringRes
        public static final int stringId2132017170 = 2132017170;

        @StringRes
        public static final int stringId2132018115 = 2132018115;

        @StringRes
        public static final int stringId2132018116 = 2132018116;

        @StringRes
        public static final int stringId2132018117 = 2132018117;

        @StringRes
        public static final int stringId2132018118 = 2132018118;

        @StringRes
        public static final int stringId2132018119 = 2132018119;

        @StringRes
        public static final int stringId2132018120 = 2132018120;

        @StringRes
        public static final int stringId2132018121 = 2132018121;

        @StringRes
        public static final int stringId2132018122 = 2132018122;

        @StringRes
        public static final int stringId2132018123 = 2132018123;

        @StringRes
        public static final int stringId2132018124 = 2132018124;

        @StringRes
        public static final int stringId2132018125 = 2132018125;

        @StringRes
        public static final int stringId2132018126 = 2132018126;

        @StringRes
        public static final int stringId2132018127 = 2132018127;

        @StringRes
        public static final int stringId2132018128 = 2132018128;

        @StringRes
        public static final int stringId2132018129 = 2132018129;

        @StringRes
        public static final int stringId2132018130 = 2132018130;

        @StringRes
        public static final int stringId2132018131 = 2132018131;

        @StringRes
        public static final int stringId2132018132 = 2132018132;

        @StringRes
        public static final int stringId2132018133 = 2132018133;

        @StringRes
        public static final int stringId2132018134 = 2132018134;

        @StringRes
        public static final int stringId2132018135 = 2132018135;

        @StringRes
        public static final int stringId2132018136 = 2132018136;

        @StringRes
        public static final int stringId2132018137 = 2132018137;

        @StringRes
        public static final int stringId2132018138 = 2132018138;

        @StringRes
        public static final int stringId2132018139 = 2132018139;

        @StringRes
        public static final int stringId2132018140 = 2132018140;

        /**
         * Every value in this class is distinct, since the shown ranges do not overlap. Two fields
         * with the same number would resolve to the same string without any compile error, so a
         * new entry should be checked against the existing ranges.
         */
        @StringRes
        public static final int stringId2132018089 = 2132018089;

        @StringRes
        public static final int stringId2132018090 = 2132018090;

        @StringRes
        public static final int stringId2132018091 = 2132018091;

        @StringRes
        public static final int stringId2132018092 = 2132018092;

        @StringRes
        public static final int stringId2132018093 = 2132018093;

        @StringRes
        public static final int stringId2132018094 = 2132018094;

        @StringRes
        public static final int stringId2132018095 = 2132018095;

        @StringRes
        public static final int stringId2132018096 = 2132018096;

        @StringRes
        public static final int stringId2132018097 = 2132018097;

        @StringRes
        public static final int stringId2132018098 = 2132018098;

        @StringRes
        public static final int stringId2132018099 = 2132018099;

        @StringRes
        public static final int stringId2132018100 = 2132018100;

        @StringRes
        public static final int stringId2132018101 = 2132018101;

        @StringRes
        public static final int stringId2132018102 = 2132018102;

        @StringRes
        public static final int stringId2132018103 = 2132018103;

        @StringRes
        public static final int stringId2132018104 = 2132018104;

        @StringRes
        public static final int stringId2132018105 = 2132018105;

        @StringRes
        public static final int stringId2132018106 = 2132018106;

        @StringRes
        public static final int stringId2132018107 = 2132018107;

        @StringRes
        public static final int stringId2132018108 = 2132018108;

        @StringRes
        public static final int stringId2132018109 = 2132018109;

        @StringRes
        public static final int stringId2132018110 = 2132018110;

        @StringRes
        public static final int stringId2132018111 = 2132018111;

        @StringRes
        public static final int stringId2132018112 = 2132018112;

        @StringRes
        public static final int stringId2132018113 = 2132018113;

        @StringRes
        public static final int stringId2132018114 = 2132018114;

        /**
         * Each 21320171xx field is followed by two runs of 26, for example 2132018167 to
         * 2132018192, then 2132018141 to 2132018166. Inserting a value into one of these runs
         * should not reuse a number already taken by the other run.
         */
        @StringRes
        public static final int stringId2132017171 = 2132017171;

        @StringRes
        public static final int stringId2132018167 = 2132018167;

        @StringRes
        public static final int stringId2132018168 = 2132018168;

        @StringRes
        public static final int stringId2132018169 = 2132018169;

        @StringRes
        public static final int stringId2132018170 = 2132018170;

        @StringRes
        public static final int stringId2132018171 = 2132018171;

        @StringRes
        public static final int stringId2132018172 = 2132018172;

        @StringRes
        public static final int stringId2132018173 = 2132018173;

        @StringRes
        public static final int stringId2132018174 = 2132018174;

        @StringRes
        public static final int stringId2132018175 = 2132018175;

        @StringRes
        public static final int stringId2132018176 = 2132018176;

        @StringRes
        public static final int stringId2132018177 = 2132018177;

        @StringRes
        public static final int stringId2132018178 = 2132018178;

        @StringRes
        public static final int stringId2132018179 = 2132018179;

        @StringRes
        public static final int stringId2132018180 = 2132018180;

        @StringRes
        public static final int stringId2132018181 = 2132018181;

        @StringRes
        public static final int stringId2132018182 = 2132018182;

        @StringRes
        public static final int stringId2132018183 = 2132018183;

        @StringRes
        public static final int stringId2132018184 = 2132018184;

        @StringRes
        public static final int stringId2132018185 = 2132018185;

        @StringRes
        public static final int stringId2132018186 = 2132018186;

        @StringRes
        public static final int stringId2132018187 = 2132018187;

        @StringRes
        public static final int stringId2132018188 = 2132018188;

        @StringRes
        public static final int stringId2132018189 = 2132018189;

        @StringRes
        public static final int stringId2132018190 = 2132018190;

        @StringRes
        public static final int stringId2132018191 = 2132018191;

        @StringRes
        public static final int stringId2132018192 = 2132018192;

        @StringRes
        public static final int stringId2132018141 = 2132018141;

        @StringRes
        public static final int stringId2132018142 = 2132018142;

        @StringRes
        public static final int stringId2132018143 = 2132018143;

        @StringRes
        public static final int stringId2132018144 = 2132018144;

        @StringRes
        public static final int stringId2132018145 = 2132018145;

        @StringRes
        public static final int stringId2132018146 = 2132018146;

        @StringRes
        public static final int stringId2132018147 = 2132018147;

        @StringRes
        public static final int stringId2132018148 = 2132018148;

        @StringRes
        public static final int stringId2132018149 = 2132018149;

        @StringRes
        public static final int stringId2132018150 = 2132018150;

        @StringRes
        public static final int stringId2132018151 = 2132018151;

        @StringRes
        public static final int stringId2132018152 = 2132018152;

        @StringRes
        public static final int stringId2132018153 = 2132018153;

        @StringRes
        public static final int stringId2132018154 = 2132018154;

        @StringRes
        public static final int stringId2132018155 = 2132018155;

        @StringRes
        public static final int stringId2132018156 = 2132018156;

        @StringRes
        public static final int stringId2132018157 = 2132018157;

        @StringRes
        public static final int stringId2132018158 = 2132018158;

        @StringRes
        public static final int stringId2132018159 = 2132018159;

        @StringRes
        public static final int stringId2132018160 = 2132018160;

        @StringRes
        public static final int stringId2132018161 = 2132018161;

        @StringRes
        public static final int stringId2132018162 = 2132018162;

        @StringRes
        public static final int stringId2132018163 = 2132018163;

        @StringRes
        public static final int stringId2132018164 = 2132018164;

        @StringRes
        public static final int stringId2132018165 = 2132018165;

        @StringRes
        public static final int stringId2132018166 = 2132018166;

        @StringRes
        public static final int stringId2132017172 = 2132017172;

        @StringRes
        public static final int stringId2132018219 = 2132018219;

        @StringRes
        public static final int stringId2132018220 = 2132018220;

        @StringRes
        public static final int stringId2132018221 = 2132018221;

        @StringRes
        public static final int stringId2132018222 = 2132018222;

        @StringRes
        public static final int stringId2132018223 = 2132018223;

        @StringRes
        public static final int stringId2132018224 = 2132018224;

        @StringRes
        public static final int stringId2132018225 = 2132018225;

        @StringRes
        public static final int stringId2132018226 = 2132018226;

        @StringRes
        public static final int stringId2132018227 = 2132018227;

        @StringRes
        public static final int stringId2132018228 = 2132018228;

        @StringRes
        public static final int stringId2132018229 = 2132018229;

        @StringRes
        public static final int stringId2132018230 = 2132018230;

        @StringRes
        public static final int stringId2132018231 = 2132018231;

        @StringRes
        public static final int stringId2132018232 = 2132018232;

        @StringRes
        public static final int stringId2132018233 = 2132018233;

        @StringRes
        public static final int stringId2132018234 = 2132018234;

        @StringRes
        public static final int stringId2132018235 = 2132018235;

        @StringRes
        public static final int stringId2132018236 = 2132018236;

        @StringRes
        public static final int stringId2132018237 = 2132018237;

        @StringRes
        public static final int stringId2132018238 = 2132018238;

        @StringRes
        public static final int stringId2132018239 = 2132018239;

        @StringRes
        public static final int stringId2132018240 = 2132018240;

        @StringRes
        public static final int stringId2132018241 = 2132018241;

        @StringRes
        public static final int stringId2132018242 = 2132018242;

        @StringRes
        public static final int stringId2132018243 = 2132018243;

        @StringRes
        public static final int stringId2132018244 = 2132018244;

        @StringRes
        public static final int stringId2132018193 = 2132018193;

        @StringRes
        public static final int stringId2132018194 = 2132018194;

        @StringRes
        public static final int stringId2132018195 = 2132018195;

        @StringRes
        public static final int stringId2132018196 = 2132018196;

        @StringRes
        public static final int stringId2132018197 = 2132018197;

        @StringRes
        public static final int stringId2132018198 = 2132018198;

        @StringRes
        public static final int stringId2132018199 = 2132018199;

        @StringRes
        public static final int stringId2132018200 = 2132018200;

        @StringRes
        public static final int stringId2132018201 = 2132018201;

        @StringRes
        public static final int stringId2132018202 = 2132018202;

        @StringRes
        public static final int stringId2132018203 = 2132018203;

        @StringRes
        public static final int stringId2132018204 = 2132018204;

        @StringRes
        public static final int stringId2132018205 = 2132018205;

        @StringRes
        public static final int stringId2132018206 = 2132018206;

        @StringRes
        public static final int stringId2132018207 = 2132018207;

        @StringRes
        public static final int stringId2132018208 = 2132018208;

        @StringRes
        public static final int stringId2132018209 = 2132018209;

        @StringRes
        public static final int stringId2132018210 = 2132018210;

        @StringRes
        public static final int stringId2132018211 = 2132018211;

        @StringRes
        public static final int stringId2132018212 = 2132018212;

        @StringRes
        public static final int stringId2132018213 = 2132018213;

        @StringRes
        public static final int stringId2132018214 = 2132018214;

        @StringRes
        public static final int stringId2132018215 = 2132018215;

        @StringRes
        public static final int stringId2132018216 = 2132018216;

        @StringRes
        public static final int stringId2132018217 = 2132018217;

        @StringRes
        public static final int stringId2132018218 = 2132018218;

        @StringRes
        public static final int stringId2132017173 = 2132017173;

        @StringRes
        public static final int stringId2132018271 = 2132018271;

        @StringRes
        public static final int stringId2132018272 = 2132018272;

        @StringRes
        public static final int stringId2132018273 = 2132018273;

        @StringRes
        public static final int stringId2132018274 = 2132018274;

        @StringRes
        public static final int stringId2132018275 = 2132018275;

        @StringRes
        public static final int stringId2132018276 = 2132018276;

        @StringRes
        public static final int stringId2132018277 = 2132018277;

        @StringRes
        public static final int stringId2132018278 = 2132018278;

        @StringRes
        public static final int stringId2132018279 = 2132018279;

        @StringRes
        public static final int stringId2132018280 = 2132018280;

        @StringRes
        public static final int stringId2132018281 = 2132018281;

        @StringRes
        public static final int stringId2132018282 = 2132018282;

        @StringRes
        public static final int stringId2132018283 = 2132018283;

        @StringRes
        public static final int stringId2132018284 = 2132018284;

        @StringRes
        public static final int stringId2132018285 = 2132018285;

        @StringRes
        public static final int stringId2132018286 = 2132018286;

        @StringRes
        public static final int stringId2132018287 = 2132018287;

        @StringRes
        public static final int stringId2132018288 = 2132018288;

        @StringRes
        public static final int stringId2132018289 = 2132018289;

        @StringRes
        public static final int stringId2132018290 = 2132018290;

        @StringRes
        public static final int stringId2132018291 = 2132018291;

        @StringRes
        public static final int stringId2132018292 = 2132018292;

        @StringRes
        public static final int stringId2132018293 = 2132018293;

        @StringRes
        public static final int stringId2132018294 = 2132018294;

        @StringRes
        public static final int stringId2132018295 = 2132018295;

        @StringRes
        public static final int stringId2132018296 = 2132018296;

        @StringRes
        public static final int stringId2132018245 = 2132018245;

        @StringRes
        public static final int stringId2132018246 = 2132018246;

        @StringRes
        public static final int stringId2132018247 = 2132018247;

        @StringRes
        public static final int stringId2132018248 = 2132018248;

        @StringRes
        public static final int stringId2132018249 = 2132018249;

        @StringRes
        public static final int stringId2132018250 = 2132018250;

        @StringRes
        public static final int stringId2132018251 = 2132018251;

        @StringRes
        public static final int stringId2132018252 = 2132018252;

        @StringRes
        public static final int stringId2132018253 = 2132018253;

        @StringRes
        public static final int stringId2132018254 = 2132018254;

        @StringRes
        public static final int stringId2132018255 = 2132018255;

        @StringRes
        public static final int stringId2132018256 = 2132018256;

        @StringRes
        public static final int stringId2132018257 = 2132018257;

        @StringRes
        public static final int stringId2132018258 = 2132018258;

        @StringRes
        public static final int stringId2132018259 = 2132018259;

        @StringRes
        public static final int stringId2132018260 = 2132018260;

        @StringRes
        public static final int stringId2132018261 = 2132018261;

        @StringRes
        public static final int stringId2132018262 = 2132018262;

        @StringRes
        public static final int stringId2132018263 = 2132018263;

        @StringRes
        public static final int stringId2132018264 = 2132018264;

        @StringRes
        public static final int stringId2132018265 = 2132018265;

        @StringRes
        public static final int stringId2132018266 = 2132018266;

        @StringRes
        public static final int stringId2132018267 = 2132018267;

        @StringRes
        public static final int stringId2132018268 = 2132018268;

        @StringRes
        public static final int stringId2132018269 = 2132018269;

        @StringRes
        public static final int stringId2132018270 = 2132018270;

        @StringRes
        public static final int stringId2132017174 = 2132017174;

        @StringRes
        public static final int stringId2132018323 = 2132018323;

        @StringRes
        public static final int stringId2132018324 = 2132018324;

        @StringRes
        public static final int stringId2132018325 = 2132018325;

        @StringRes
        public static final int stringId2132018326 = 2132018326;

        @StringRes
        public static final int stringId2132018327 = 2132018327;

        @StringRes
        public static final int stringId2132018328 = 2132018328;

        @StringRes
        public static final int stringId2132018329 = 2132018329;

        @StringRes
        public static final int stringId2132018330 = 2132018330;

        @StringRes
        public static final int stringId2132018331 = 2132018331;

        @StringRes
        public static final int stringId2132018332 = 2132018332;

        @StringRes
        public static final int stringId2132018333 = 2132018333;

        @StringRes
        public static final int stringId2132018334 = 2132018334;

        @StringRes
        public static final int stringId2132018335 = 2132018335;

        @StringRes
        public static final int stringId2132018336 = 2132018336;

        @StringRes
        public static final int stringId2132018337 = 2132018337;

        @StringRes
        public static final int stringId2132018338 = 2132018338;

        @StringRes
        public static final int stringId2132018339 = 2132018339;

        @StringRes
        public static final int stringId2132018340 = 2132018340;

        @StringRes
        public static final int stringId2132018341 = 2132018341;

        @StringRes
        public static final int stringId2132018342 = 2132018342;

        @StringRes
        public static final int stringId2132018343 = 2132018343;

        @StringRes
        public static final int stringId2132018344 = 2132018344;

        @StringRes
        public static final int stringId2132018345 = 2132018345;

        @StringRes
        public static final int stringId2132018346 = 2132018346;

        @StringRes
        public static final int stringId2132018347 = 2132018347;

        @StringRes
        public static final int stringId2132018348 = 2132018348;

        @StringRes
        public static final int stringId2132018297 = 2132018297;

        @StringRes
        public static final int stringId2132018298 = 2132018298;

        @StringRes
        public static final int stringId2132018299 = 2132018299;

        @StringRes
        public static final int stringId2132018300 = 2132018300;

        @StringRes
        public static final int stringId2132018301 = 2132018301;

        @StringRes
        public static final int stringId2132018302 = 2132018302;

        @StringRes
        public static final int stringId2132018303 = 2132018303;

        @StringRes
        public static final int stringId2132018304 = 2132018304;

        @StringRes
        public static final int stringId2132018305 = 2132018305;

        @StringRes
        public static final int stringId2132018306 = 2132018306;

        @StringRes
        public static final int stringId2132018307 = 2132018307;

        @StringRes
        public static final int stringId2132018308 = 2132018308;

        @StringRes
        public static final int stringId2132018309 = 2132018309;

        @StringRes
        public static final int stringId2132018310 = 2132018310;

        @StringRes
        public static final int stringId2132018311 = 2132018311;

        @StringRes
        public static final int stringId2132018312 = 2132018312;

        @StringRes
        public static final int stringId2132018313 = 2132018313;

        @StringRes
        public static final int stringId2132018314 = 2132018314;

        @StringRes
        public static final int stringId2132018315 = 2132018315;

        @StringRes
        public static final int stringId2132018316 = 2132018316;

        @StringRes
        public static final int stringId2132018317 = 2132018317;

        @StringRes
        public static final int stringId2132018318 = 2132018318;

        @StringRes
        public static final int stringId2132018319 = 2132018319;

        @StringRes
        public static final int stringId2132018320 = 2132018320;

        @StringRes
        public static final int stringId2132018321 = 2132018321;

        @StringRes
        public static final int stringId2132018322 = 2132018322;

        @StringRes
        public static final int stringId2132017175 = 2132017175;

        @StringRes
        public static final int stringId2132018375 = 2132018375;

        @StringRes
        public static final int stringId2132018376 = 2132018376;

        @StringRes
        public static final int stringId2132018377 = 2132018377;

        @StringRes
        public static final int stringId2132018378 = 2132018378;

        @StringRes
        public static final int stringId2132018379 = 2132018379;

        @StringRes
        public static final int stringId2132018380 = 2132018380;

        @StringRes
        public static final int stringId2132018381 = 2132018381;

        @StringRes
        public static final int stringId2132018382 = 2132018382;

        @StringRes
        public static final int stringId2132018383 = 2132018383;

        @StringRes
        public static final int stringId2132018384 = 2132018384;

        @StringRes
        public static final int stringId2132018385 = 2132018385;

        @StringRes
        public static final int stringId2132018386 = 2132018386;

        @StringRes
        public static final int stringId2132018387 = 2132018387;

        @StringRes
        public static final int stringId2132018388 = 2132018388;

        @StringRes
        public static final int stringId2132018389 = 2132018389;

        @StringRes
        public static final int stringId2132018390 = 2132018390;

        @StringRes
        public static final int stringId2132018391 = 2132018391;

        @StringRes
        public static final int stringId2132018392 = 2132018392;

        @StringRes
        public static final int stringId2132018393 = 2132018393;

        @StringRes
        public static final int stringId2132018394 = 2132018394;

        @StringRes
        public static final int stringId2132018395 = 2132018395;

        @StringRes
        public static final int stringId2132018396 = 2132018396;

        @StringRes
        public static final int stringId2132018397 = 2132018397;

        @StringRes
        public static final int stringId2132018398 = 2132018398;

        @StringRes
        public static final int stringId2132018399 = 2132018399;

        @StringRes
        public static final int stringId2132018400 = 2132018400;

        @StringRes
        public static final int stringId2132018349 = 2132018349;

        @StringRes
        public static final int stringId2132018350 = 2132018350;

        @StringRes
        public static final int stringId2132018351 = 2132018351;

        @StringRes
        public static final int stringId2132018352 = 2132018352;

        @StringRes
        public static final int stringId2132018353 = 2132018353;

        @StringRes
        public static final int stringId2132018354 = 2132018354;

        @StringRes
        public static final int stringId2132018355 = 2132018355;

        @StringRes
        public static final int stringId2132018356 = 2132018356;

        @StringRes
        public static final int stringId2132018357 = 2132018357;

        @StringRes
        public static final int stringId2132018358 = 2132018358;

        @StringRes
        public static final int stringId2132018359 = 2132018359;

        @StringRes
        public static final int stringId2132018360 = 2132018360;

        @StringRes
        public static final int stringId2132018361 = 2132018361;

        @StringRes
        public static final int stringId2132018362 = 2132018362;

        @StringRes
        public static final int stringId2132018363 = 2132018363;

        @StringRes
        public static final int stringId2132018364 = 2132018364;

        @StringRes
        public static final int stringId2132018365 = 2132018365;

        @StringRes
        public static final int stringId2132018366 = 2132018366;

        @StringRes
        public static final int stringId2132018367 = 2132018367;

        @StringRes
        public static final int stringId2132018368 = 2132018368;

        @StringRes
        public static final int stringId2132018369 = 2132018369;

        @StringRes
        public static final int stringId2132018370 = 2132018370;

        @StringRes
        public static final int stringId2132018371 = 2132018371;

        @StringRes
        public static final int stringId2132018372 = 2132018372;

        @StringRes
        public static final int stringId2132018373 = 2132018373;

        @StringRes
        public static final int stringId2132018374 = 2132018374;

        @StringRes
        public static final int stringId2132017176 = 2132017176;

        @StringRes
        public static final int stringId2132018427 = 2132018427;

        @StringRes
        public static final int stringId2132018428 = 2132018428;

        @StringRes
        public static final int stringId2132018429 = 2132018429;

        @StringRes
        public static final int stringId2132018430 = 2132018430;

        @StringRes
        public static final int stringId2132018431 = 2132018431;

        @StringRes
        public static final int stringId2132018432 = 2132018432;

        @StringRes
        public static final int stringId2132018433 = 2132018433;

        @StringRes
        public static final int stringId2132018434 = 2132018434;

        @StringRes
        public static final int stringId2132018435 = 2132018435;

        @StringRes
        public static final int stringId2132018436 = 2132018436;

        @StringRes
        public static final int stringId2132018437 = 2132018437;

        @StringRes
        public static final int stringId2132018438 = 2132018438;

        @StringRes
        public static final int stringId2132018439 = 2132018439;

        @StringRes
        public static final int stringId2132018440 = 2132018440;

        @StringRes
        public static final int stringId2132018441 = 2132018441;

        @StringRes
        public static final int stringId2132018442 = 2132018442;

        @StringRes
        public static final int stringId2132018443 = 2132018443;

        @StringRes
        public static final int stringId2132018444 = 2132018444;

        @StringRes
        public static final int stringId2132018445 = 2132018445;

        @StringRes
        public static final int stringId2132018446 = 2132018446;

        @StringRes
        public static final int stringId2132018447 = 2132018447;

        @StringRes
        public static final int stringId2132018448 = 2132018448;

        @StringRes
        public static final int stringId2132018449 = 2132018449;

        @StringRes
        public static final int stringId2132018450 = 2132018450;

        @StringRes
        public static final int stringId2132018451 = 2132018451;

        @StringRes
        public static final int stringId2132018452 = 2132018452;

        @StringRes
        public static final int stringId2132018401 = 2132018401;

        @StringRes
        public static final int stringId2132018402 = 2132018402;

        @StringRes
        public static final int stringId2132018403 = 2132018403;

        @StringRes
        public static final int stringId2132018404 = 2132018404;

        @StringRes
        public static final int stringId2132018405 = 2132018405;

        @StringRes
        public static final int stringId2132018406 = 2132018406;

        @StringRes
        public static final int stringId2132018407 = 2132018407;

        @StringRes
        public static final int stringId2132018408 = 2132018408;

        @StringRes
        public static final int stringId2132018409 = 2132018409;

        @StringRes
        public static final int stringId2132018410 = 2132018410;

        @StringRes
        public static final int stringId2132018411 = 2132018411;

        @StringRes
        public static final int stringId2132018412 = 2132018412;

        @StringRes
        public static final int stringId2132018413 = 2132018413;

        @StringRes
        public static final int stringId2132018414 = 2132018414;

        @StringRes
        public static final int stringId2132018415 = 2132018415;

        @StringRes
        public static final int stringId2132018416 = 2132018416;

        @StringRes
        public static final int stringId2132018417 = 2132018417;

        @StringRes
        public static final int stringId2132018418 = 2132018418;

        @StringRes
        public static final int stringId2132018419 = 2132018419;

        @StringRes
        public static final int stringId2132018420 = 2132018420;

        @StringRes
        public static final int stringId2132018421 = 2132018421;

        @StringRes
        public static final int stringId2132018422 = 2132018422;

        @StringRes
        public static final int stringId2132018423 = 2132018423;

        @StringRes
        public static final int stringId2132018424 = 2132018424;

        @StringRes
        public static final int stringId2132018425 = 2132018425;

        @StringRes
        public static final int stringId2132018426 = 2132018426;

        /**
         * After this field only 2132018479 to 2132018495 follow, which is 17 values, not the 26 of
         * the earlier runs. The values from 2132018453 to 2132018478 appear nowhere in this class.
         */
        @StringRes
        public static final int stringId2132017177 = 2132017177;

        @StringRes
        public static final int stringId2132018479 = 2132018479;

        @StringRes
        public static final int stringId2132018480 = 2132018480;

        @StringRes
        public static final int stringId2132018481 = 2132018481;

        @StringRes
        public static final int stringId2132018482 = 2132018482;

        @StringRes
        public static final int stringId2132018483 = 2132018483;

        @StringRes
        public static final int stringId2132018484 = 2132018484;

        @StringRes
        public static final int stringId2132018485 = 2132018485;

        @StringRes
        public static final int stringId2132018486 = 2132018486;

        @StringRes
        public static final int stringId2132018487 = 2132018487;

        @StringRes
        public static final int stringId2132018488 = 2132018488;

        @StringRes
        public static final int stringId2132018489 = 2132018489;

        @StringRes
        public static final int stringId2132018490 = 2132018490;

        @StringRes
        public static final int stringId2132018491 = 2132018491;

        @StringRes
        public static final int stringId2132018492 = 2132018492;

        @StringRes
        public static final int stringId2132018493 = 2132018493;

        @StringRes
        public static final int stringId2132018494 = 2132018494;

        /**
         * This is the highest value in the class, 2132018495. It is still below Integer.MAX_VALUE
         * (2147483647), so all these literals fit in an int, with a margin of only about 15.4
         * million for any arithmetic a caller might do with them.
         */
        @StringRes
        public static final int stringId2132018495 = 2132018495;
    }
}
