package com.sankuai.wme.common;
import android.support.annotation.StringRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource identifiers. The literal ints in this file are compile-time constants, so
 * javac copies their values into every class that reads them. A caller built against one value
 * keeps that value until it is recompiled.
 */
public final class ResourceIds {
    public static final class StringIds {
        /**
         * Unlike the literal fields below, this one reads its value from the generated R class. It
         * follows whatever id the resource build assigns to the "strings" xml resource.
         */
        @StringRes
        public static final int stringsXml = R.xml.strings;
        /**
         * Also taken from R, like stringsXml. It stays in step with the "strings_la" xml resource
         * when generated ids are reassigned.
         */
        @StringRes
        public static final int stringsLaXml = R.xml.strings_la;
        /**
         * From here on, each value is a bare literal and not a reference into R. Adding, removing
         * or renaming resources can shift generated ids between builds, and these numbers will not
         * move with them. After such a change, each literal has to be checked again against the
         * generated ids, or lookups may return a different string or fail to find one.
         */
        @StringRes
        public static final int stringRes2132084133 = 2132084133;
        @StringRes
        public static final int stringRes2132084134 = 2132084134;
        @StringRes
        public static final int stringRes2132084135 = 2132084135;
        @StringRes
        public static final int stringRes2132084136 = 2132084136;
        @StringRes
        public static final int stringRes2132084137 = 2132084137;
        @StringRes
        public static final int stringRes2132084138 = 2132084138;
        @StringRes
        public static final int stringRes2132084139 = 2132084139;
        @StringRes
        public static final int stringRes2132084140 = 2132084140;
        @StringRes
        public static final int stringRes2132084141 = 2132084141;
        @StringRes
        public static final int stringRes2132084142 = 2132084142;
        @StringRes
        public static final int stringRes2132084143 = 2132084143;
        @StringRes
        public static final int stringRes2132084144 = 2132084144;
        /**
         * Declaration order does not follow numeric order. This run counts up from 2132084093 to
         * 2132084118, below the values declared just before it. Java gives declaration order no
         * meaning for static final constants, so sorting or regrouping these lines changes no
         * value.
         */
        @StringRes
        public static final int stringRes2132084093 = 2132084093;
        @StringRes
        public static final int stringRes2132084094 = 2132084094;
        @StringRes
        public static final int stringRes2132084095 = 2132084095;
        @StringRes
        public static final int stringRes2132084096 = 2132084096;
        @StringRes
        public static final int stringRes2132084097 = 2132084097;
        @StringRes
        public static final int stringRes2132084098 = 2132084098;
        @StringRes
        public static final int stringRes2132084099 = 2132084099;
        @StringRes
        public static final int stringRes2132084100 = 2132084100;
        @StringRes
        public static final int stringRes2132084101 = 2132084101;
        @StringRes
        public static final int stringRes2132084102 = 2132084102;
        @StringRes
        public static final int stringRes2132084103 = 2132084103;
        @StringRes
        public static final int stringRes2132084104 = 2132084104;
        @StringRes
        public static final int stringRes2132084105 = 2132084105;
        @StringRes
        public static final int stringRes2132084106 = 2132084106;
        @StringRes
        public static final int stringRes2132084107 = 2132084107;
        @StringRes
        public static final int stringRes2132084108 = 2132084108;
        @StringRes
        public static final int stringRes2132084109 = 2132084109;
        @StringRes
        public static final int stringRes2132084110 = 2132084110;
        @StringRes
        public static final int stringRes2132084111 = 2132084111;
        @StringRes
        public static final int stringRes2132084112 = 2132084112;
        @StringRes
        public static final int stringRes2132084113 = 2132084113;
        @StringRes
        public static final int stringRes2132084114 = 2132084114;
        @StringRes
        public static final int stringRes2132084115 = 2132084115;
        @StringRes
        public static final int stringRes2132084116 = 2132084116;
        @StringRes
        public static final int stringRes2132084117 = 2132084117;
        @StringRes
        public static final int stringRes2132084118 = 2132084118;
        /**
         * This single value sits well below its neighbours and breaks the runs on either side. It
         * is one of several such lone entries, each followed by another 26-value run. Like every
         * other field, it is read only through its name, so its position in the file does not
         * matter to callers.
         */
        @StringRes
        public static final int stringRes2132082716 = 2132082716;
        /**
         * This run covers 2132084171 through 2132084196, and the next run goes back down to
         * 2132084145. The values 2132084119 to 2132084132 fall between the runs declared so far
         * and have no field in this class.
         */
        @StringRes
        public static final int stringRes2132084171 = 2132084171;
        @StringRes
        public static final int stringRes2132084172 = 2132084172;
        @StringRes
        public static final int stringRes2132084173 = 2132084173;
        @StringRes
        public static final int stringRes2132084174 = 2132084174;
        @StringRes
        public static final int stringRes2132084175 = 2132084175;
        @StringRes
        public static final int stringRes2132084176 = 2132084176;
        @StringRes
        public static final int stringRes2132084177 = 2132084177;
        @StringRes
        public static final int stringRes2132084178 = 2132084178;
        @StringRes
        public static final int stringRes2132084179 = 2132084179;
        @StringRes
        public static final int stringRes2132084180 = 2132084180;
        @StringRes
        public static final int stringRes2132084181 = 2132084181;
        @StringRes
        public static final int stringRes2132084182 = 2132084182;
        @StringRes
        public static final int stringRes2132084183 = 2132084183;
        @StringRes
        public static final int stringRes2132084184 = 2132084184;
        @StringRes
        public static final int stringRes2132084185 = 2132084185;
        @StringRes
        public static final int stringRes2132084186 = 2132084186;
        @StringRes
        public static final int stringRes2132084187 = 2132084187;
        @StringRes
        public static final int stringRes2132084188 = 2132084188;
        @StringRes
        public static final int stringRes2132084189 = 2132084189;
        @StringRes
        public static final int stringRes2132084190 = 2132084190;
        @StringRes
        public static final int stringRes2132084191 = 2132084191;
        @StringRes
        public static final int stringRes2132084192 = 2132084192;
        @StringRes
        public static final int stringRes2132084193 = 2132084193;
        @StringRes
        public static final int stringRes2132084194 = 2132084194;
        @StringRes
        public static final int stringRes2132084195 = 2132084195;
        @StringRes
        public static final int stringRes2132084196 = 2132084196;
        /**
         * This run holds 2132084145 through 2132084170, which closes the gap between the run
         * ending at 2132084144 and the one starting at 2132084171.
         */
        @StringRes
        public static final int stringRes2132084145 = 2132084145;
        @StringRes
        public static final int stringRes2132084146 = 2132084146;
        @StringRes
        public static final int stringRes2132084147 = 2132084147;
        @StringRes
        public static final int stringRes2132084148 = 2132084148;
        @StringRes
        public static final int stringRes2132084149 = 2132084149;
        @StringRes
        public static final int stringRes2132084150 = 2132084150;
        @StringRes
        public static final int stringRes2132084151 = 2132084151;
        @StringRes
        public static final int stringRes2132084152 = 2132084152;
        @StringRes
        public static final int stringRes2132084153 = 2132084153;
        @StringRes
        public static final int stringRes2132084154 = 2132084154;
        @StringRes
        public static final int stringRes2132084155 = 2132084155;
        @StringRes
        public static final int stringRes2132084156 = 2132084156;
        @StringRes
        public static final int stringRes2132084157 = 2132084157;
        @StringRes
        public static final int stringRes2132084158 = 2132084158;
        @StringRes
        public static final int stringRes2132084159 = 2132084159;
        @StringRes
        public static final int stringRes2132084160 = 2132084160;
        @StringRes
        public static final int stringRes2132084161 = 2132084161;
        @StringRes
        public static final int stringRes2132084162 = 2132084162;
        @StringRes
        public static final int stringRes2132084163 = 2132084163;
        @StringRes
        public static final int stringRes2132084164 = 2132084164;
        @StringRes
        public static final int stringRes2132084165 = 2132084165;
        @StringRes
        public static final int stringRes2132084166 = 2132084166;
        @StringRes
        public static final int stringRes2132084167 = 2132084167;
        @StringRes
        public static final int stringRes2132084168 = 2132084168;
        @StringRes
        public static final int stringRes2132084169 = 2132084169;
        @StringRes
        public static final int stringRes2132084170 = 2132084170;
        /**
         * This is the second lone low value. It is one higher than the lone value declared after
         * the 2132084118 run, and the later lone entries count up by one in the same way.
         */
        @StringRes
        public static final int stringRes2132082717 = 2132082717;
        /**
         * The same layout repeats from here on: a 26-value run, then the 26 values just below it,
         * then one lone low value. Each block starts 52 above the block before it.
         */
        @StringRes
        public static final int stringRes2132084223 = 2132084223;
        @StringRes
        public static final int stringRes2132084224 = 2132084224;
        @StringRes
        public static final int stringRes2132084225 = 2132084225;
        @StringRes
        public static final int stringRes2132084226 = 2132084226;
        @StringRes
        public static final int stringRes2132084227 = 2132084227;
        @StringRes
        public static final int stringRes2132084228 = 2132084228;
        @StringRes
        public static final int stringRes2132084229 = 2132084229;
        @StringRes
        public static final int stringRes2132084230 = 2132084230;
        @StringRes
        public static final int stringRes2132084231 = 2132084231;
        @StringRes
        public static final int stringRes2132084232 = 2132084232;
        @StringRes
        public static final int stringRes2132084233 = 2132084233;
        @StringRes
        public static final int stringRes2132084234 = 2132084234;
        @StringRes
        public static final int stringRes2132084235 = 2132084235;
        @StringRes
        public static final int stringRes2132084236 = 2132084236;
        @StringRes
        public static final int stringRes2132084237 = 2132084237;
        @StringRes
        public static final int stringRes2132084238 = 2132084238;
        @StringRes
        public static final int stringRes2132084239 = 2132084239;
        @StringRes
        public static final int stringRes2132084240 = 2132084240;
        @StringRes
        public static final int stringRes2132084241 = 2132084241;
        @StringRes
        public static final int stringRes2132084242 = 2132084242;
        @StringRes
        public static final int stringRes2132084243 = 2132084243;
        @StringRes
        public static final int stringRes2132084244 = 2132084244;
        @StringRes
        public static final int stringRes2132084245 = 2132084245;
        @StringRes
        public static final int stringRes2132084246 = 2132084246;
        @StringRes
        public static final int stringRes2132084247 = 2132084247;
        @StringRes
        public static final int stringRes2132084248 = 2132084248;
        @StringRes
        public static final int stringRes2132084197 = 2132084197;
        @StringRes
        public static final int stringRes2132084198 = 2132084198;
        @StringRes
        public static final int stringRes2132084199 = 2132084199;
        @StringRes
        public static final int stringRes2132084200 = 2132084200;
        @StringRes
        public static final int stringRes2132084201 = 2132084201;
        @StringRes
        public static final int stringRes2132084202 = 2132084202;
        @StringRes
        public static final int stringRes2132084203 = 2132084203;
        @StringRes
        public static final int stringRes2132084204 = 2132084204;
        @StringRes
        public static final int stringRes2132084205 = 2132084205;
        @StringRes
        public static final int stringRes2132084206 = 2132084206;
        @StringRes
        public static final int stringRes2132084207 = 2132084207;
        @StringRes
        public static final int stringRes2132084208 = 2132084208;
        @StringRes
        public static final int stringRes2132084209 = 2132084209;
        @StringRes
        public static final int stringRes2132084210 = 2132084210;
        @StringRes
        public static final int stringRes2132084211 = 2132084211;
        @StringRes
        public static final int stringRes2132084212 = 2132084212;
        @StringRes
        public static final int stringRes2132084213 = 2132084213;
        @StringRes
        public static final int stringRes2132084214 = 2132084214;
        @StringRes
        public static final int stringRes2132084215 = 2132084215;
        @StringRes
        public static final int stringRes2132084216 = 2132084216;
        @StringRes
        public static final int stringRes2132084217 = 2132084217;
        @StringRes
        public static final int stringRes2132084218 = 2132084218;
        @StringRes
        public static final int stringRes2132084219 = 2132084219;
        @StringRes
        public static final int stringRes2132084220 = 2132084220;
        @StringRes
        public static final int stringRes2132084221 = 2132084221;
        @StringRes
        public static final int stringRes2132084222 = 2132084222;
        @StringRes
        public static final int stringRes2132082718 = 2132082718;
        @StringRes
        public static final int stringRes2132084275 = 2132084275;
        @StringRes
        public static final int stringRes2132084276 = 2132084276;
        @StringRes
        public static final int stringRes2132084277 = 2132084277;
        @StringRes
        public static final int stringRes2132084278 = 2132084278;
        @StringRes
        public static final int stringRes2132084279 = 2132084279;
        @StringRes
        public static final int stringRes2132084280 = 2132084280;
        @StringRes
        public static final int stringRes2132084281 = 2132084281;
        @StringRes
        public static final int stringRes2132084282 = 2132084282;
        @StringRes
        public static final int stringRes2132084283 = 2132084283;
        @StringRes
        public static final int stringRes2132084284 = 2132084284;
        @StringRes
        public static final int stringRes2132084285 = 2132084285;
        @StringRes
        public static final int stringRes2132084286 = 2132084286;
        @StringRes
        public static final int stringRes2132084287 = 2132084287;
        @StringRes
        public static final int stringRes2132084288 = 2132084288;
        @StringRes
        public static final int stringRes2132084289 = 2132084289;
        @StringRes
        public static final int stringRes2132084290 = 2132084290;
        @StringRes
        public static final int stringRes2132084291 = 2132084291;
        @StringRes
        public static final int stringRes2132084292 = 2132084292;
        @StringRes
        public static final int stringRes2132084293 = 2132084293;
        @StringRes
        public static final int stringRes2132084294 = 2132084294;
        @StringRes
        public static final int stringRes2132084295 = 2132084295;
        @StringRes
        public static final int stringRes2132084296 = 2132084296;
        @StringRes
        public static final int stringRes2132084297 = 2132084297;
        @StringRes
        public static final int stringRes2132084298 = 2132084298;
        @StringRes
        public static final int stringRes2132084299 = 2132084299;
        @StringRes
        public static final int stringRes2132084300 = 2132084300;
        @StringRes
        public static final int stringRes2132084249 = 2132084249;
        @StringRes
        public static final int stringRes2132084250 = 2132084250;
        @StringRes
        public static final int stringRes2132084251 = 2132084251;
        @StringRes
        public static final int stringRes2132084252 = 2132084252;
        @StringRes
        public static final int stringRes2132084253 = 2132084253;
        @StringRes
        public static final int stringRes2132084254 = 2132084254;
        @StringRes
        public static final int stringRes2132084255 = 2132084255;
        @StringRes
        public static final int stringRes2132084256 = 2132084256;
        @StringRes
        public static final int stringRes2132084257 = 2132084257;
        @StringRes
        public static final int stringRes2132084258 = 2132084258;
        @StringRes
        public static final int stringRes2132084259 = 2132084259;
        @StringRes
        public static final int stringRes2132084260 = 2132084260;
        @StringRes
        public static final int stringRes2132084261 = 2132084261;
        @StringRes
        public static final int stringRes2132084262 = 2132084262;
        @StringRes
        public static final int stringRes2132084263 = 2132084263;
        @StringRes
        public static final int stringRes2132084264 = 2132084264;
        @StringRes
        public static final int stringRes2132084265 = 2132084265;
        @StringRes
        public static final int stringRes2132084266 = 2132084266;
        @StringRes
        public static final int stringRes2132084267 = 2132084267;
        @StringRes
        public static final int stringRes2132084268 = 2132084268;
        @StringRes
        public static final int stringRes2132084269 = 2132084269;
        @StringRes
        public static final int stringRes2132084270 = 2132084270;
        @StringRes
        public static final int stringRes2132084271 = 2132084271;
        @StringRes
        public static final int stringRes2132084272 = 2132084272;
        @StringRes
        public static final int stringRes2132084273 = 2132084273;
        @StringRes
        public static final int stringRes2132084274 = 2132084274;
        @StringRes
        public static final int stringRes2132082719 = 2132082719;
        @StringRes
        public static final int stringRes2132084327 = 2132084327;
        @StringRes
        public static final int stringRes2132084328 = 2132084328;
        @StringRes
        public static final int stringRes2132084329 = 2132084329;
        @StringRes
        public static final int stringRes2132084330 = 2132084330;
        @StringRes
        public static final int stringRes2132084331 = 2132084331;
        @StringRes
        public static final int stringRes2132084332 = 2132084332;
        @StringRes
        public static final int stringRes2132084333 = 2132084333;
        @StringRes
        public static final int stringRes2132084334 = 2132084334;
        @StringRes
        public static final int stringRes2132084335 = 2132084335;
        @StringRes
        public static final int stringRes2132084336 = 2132084336;
        @StringRes
        public static final int stringRes2132084337 = 2132084337;
        @StringRes
        public static final int stringRes2132084338 = 2132084338;
        @StringRes
        public static final int stringRes2132084339 = 2132084339;
        @StringRes
        public static final int stringRes2132084340 = 2132084340;
        @StringRes
        public static final int stringRes2132084341 = 2132084341;
        @StringRes
        public static final int stringRes2132084342 = 2132084342;
        @StringRes
        public static final int stringRes2132084343 = 2132084343;
        @StringRes
        public static final int stringRes2132084344 = 2132084344;
        @StringRes
        public static final int stringRes2132084345 = 2132084345;
        @StringRes
        public static final int stringRes2132084346 = 2132084346;
        @StringRes
        public static final int stringRes2132084347 = 2132084347;
        @StringRes
        public static final int stringRes2132084348 = 2132084348;
        @StringRes
        public static final int stringRes2132084349 = 2132084349;
        @StringRes
        public static final int stringRes2132084350 = 2132084350;
        @StringRes
        public static final int stringRes2132084351 = 2132084351;
        @StringRes
        public static final int stringRes2132084352 = 2132084352;
        @StringRes
        public static final int stringRes2132084301 = 2132084301;
        @StringRes
        public static final int stringRes2132084302 = 2132084302;
        @StringRes
        public static final int stringRes2132084303 = 2132084303;
        @StringRes
        public static final int stringRes2132084304 = 2132084304;
        @StringRes
        public static final int stringRes2132084305 = 2132084305;
        @StringRes
        public static final int stringRes2132084306 = 2132084306;
        @StringRes
        public static final int stringRes2132084307 = 2132084307;
        @StringRes
        public static final int stringRes2132084308 = 2132084308;
        @StringRes
        public static final int stringRes2132084309 = 2132084309;
        @StringRes
        public static final int stringRes2132084310 = 2132084310;
        @StringRes
        public static final int stringRes2132084311 = 2132084311;
        @StringRes
        public static final int stringRes2132084312 = 2132084312;
        @StringRes
        public static final int stringRes2132084313 = 2132084313;
        @StringRes
        public static final int stringRes2132084314 = 2132084314;
        @StringRes
        public static final int stringRes2132084315 = 2132084315;
        @StringRes
        public static final int stringRes2132084316 = 2132084316;
        @StringRes
        public static final int stringRes2132084317 = 2132084317;
        @StringRes
        public static final int stringRes2132084318 = 2132084318;
        @StringRes
        public static final int stringRes2132084319 = 2132084319;
        @StringRes
        public static final int stringRes2132084320 = 2132084320;
        @StringRes
        public static final int stringRes2132084321 = 2132084321;
        @StringRes
        public static final int stringRes2132084322 = 2132084322;
        @StringRes
        public static final int stringRes2132084323 = 2132084323;
        @StringRes
        public static final int stringRes2132084324 = 2132084324;
        @StringRes
        public static final int stringRes2132084325 = 2132084325;
        @StringRes
        public static final int stringRes2132084326 = 2132084326;
        @StringRes
        public static final int stringRes2132082720 = 2132082720;
        @StringRes
        public static final int stringRes2132084379 = 2132084379;
        @StringRes
        public static final int stringRes2132084380 = 2132084380;
        @StringRes
        public static final int stringRes2132084381 = 2132084381;
        @StringRes
        public static final int stringRes2132084382 = 2132084382;
        @StringRes
        public static final int stringRes2132084383 = 2132084383;
        @StringRes
        public static final int stringRes2132084384 = 2132084384;
        @StringRes
        public static final int stringRes2132084385 = 2132084385;
        @StringRes
        public static final int stringRes2132084386 = 2132084386;
        @StringRes
        public static final int stringRes2132084387 = 2132084387;
        @StringRes
        public static final int stringRes2132084388 = 2132084388;
        @StringRes
        public static final int stringRes2132084389 = 2132084389;
        @StringRes
        public static final int stringRes2132084390 = 2132084390;
        @StringRes
        public static final int stringRes2132084391 = 2132084391;
        @StringRes
        public static final int stringRes2132084392 = 2132084392;
        @StringRes
        public static final int stringRes2132084393 = 2132084393;
        @StringRes
        public static final int stringRes2132084394 = 2132084394;
        @StringRes
        public static final int stringRes2132084395 = 2132084395;
        @StringRes
        public static final int stringRes2132084396 = 2132084396;
        @StringRes
        public static final int stringRes2132084397 = 2132084397;
        @StringRes
        public static final int stringRes2132084398 = 2132084398;
        @StringRes
        public static final int stringRes2132084399 = 2132084399;
        @StringRes
        public static final int stringRes2132084400 = 2132084400;
        @StringRes
        public static final int stringRes2132084401 = 2132084401;
        @StringRes
        public static final int stringRes2132084402 = 2132084402;
        @StringRes
        public static final int stringRes2132084403 = 2132084403;
        @StringRes
        public static final int stringRes2132084404 = 2132084404;
        @StringRes
        public static final int stringRes2132084353 = 2132084353;
        @StringRes
        public static final int stringRes2132084354 = 2132084354;
        @StringRes
        public static final int stringRes2132084355 = 2132084355;
        @StringRes
        public static final int stringRes2132084356 = 2132084356;
        @StringRes
        public static final int stringRes2132084357 = 2132084357;
        @StringRes
        public static final int stringRes2132084358 = 2132084358;
        @StringRes
        public static final int stringRes2132084359 = 2132084359;
        @StringRes
        public static final int stringRes2132084360 = 2132084360;
        @StringRes
        public static final int stringRes2132084361 = 2132084361;
        @StringRes
        public static final int stringRes2132084362 = 2132084362;
        @StringRes
        public static final int stringRes2132084363 = 2132084363;
        @StringRes
        public static final int stringRes2132084364 = 2132084364;
        @StringRes
        public static final int stringRes2132084365 = 2132084365;
        @StringRes
        public static final int stringRes2132084366 = 2132084366;
        @StringRes
        public static final int stringRes2132084367 = 2132084367;
        @StringRes
        public static final int stringRes2132084368 = 2132084368;
        @StringRes
        public static final int stringRes2132084369 = 2132084369;
        @StringRes
        public static final int stringRes2132084370 = 2132084370;
        @StringRes
        public static final int stringRes2132084371 = 2132084371;
        @StringRes
        public static final int stringRes2132084372 = 2132084372;
        @StringRes
        public static final int stringRes2132084373 = 2132084373;
        @StringRes
        public static final int stringRes2132084374 = 2132084374;
        @StringRes
        public static final int stringRes2132084375 = 2132084375;
        @StringRes
        public static final int stringRes2132084376 = 2132084376;
        @StringRes
        public static final int stringRes2132084377 = 2132084377;
        @StringRes
        public static final int stringRes2132084378 = 2132084378;
        @StringRes
        public static final int stringRes2132082721 = 2132082721;
        @StringRes
        public static final int stringRes2132084431 = 2132084431;
        @StringRes
        public static final int stringRes2132084432 = 2132084432;
        @StringRes
        public static final int stringRes2132084433 = 2132084433;
        @StringRes
        public static final int stringRes2132084434 = 2132084434;
        @StringRes
        public static final int stringRes2132084435 = 2132084435;
        @StringRes
        public static final int stringRes2132084436 = 2132084436;
        @StringRes
        public static final int stringRes2132084437 = 2132084437;
        @StringRes
        public static final int stringRes2132084438 = 2132084438;
        @StringRes
        public static final int stringRes2132084439 = 2132084439;
        @StringRes
        public static final int stringRes2132084440 = 2132084440;
        @StringRes
        public static final int stringRes2132084441 = 2132084441;
        @StringRes
        public static final int stringRes2132084442 = 2132084442;
        @StringRes
        public static final int stringRes2132084443 = 2132084443;
        @StringRes
        public static final int stringRes2132084444 = 2132084444;
        @StringRes
        public static final int stringRes2132084445 = 2132084445;
        @StringRes
        public static final int stringRes2132084446 = 2132084446;
        @StringRes
        public static final int stringRes2132084447 = 2132084447;
        @StringRes
        public static final int stringRes2132084448 = 2132084448;
        @StringRes
        public static final int stringRes2132084449 = 2132084449;
        @StringRes
        public static final int stringRes2132084450 = 2132084450;
        @StringRes
        public static final int stringRes2132084451 = 2132084451;
        @StringRes
        public static final int stringRes2132084452 = 2132084452;
        @StringRes
        public static final int stringRes2132084453 = 2132084453;
        @StringRes
        public static final int stringRes2132084454 = 2132084454;
        @StringRes
        public static final int stringRes2132084455 = 2132084455;
        @StringRes
        public static final int stringRes2132084456 = 2132084456;
        @StringRes
        public static final int stringRes2132084405 = 2132084405;
        @StringRes
        public static final int stringRes2132084406 = 2132084406;
        @StringRes
        public static final int stringRes2132084407 = 2132084407;
        @StringRes
        public static final int stringRes2132084408 = 2132084408;
        @StringRes
        public static final int stringRes2132084409 = 2132084409;
        @StringRes
        public static final int stringRes2132084410 = 2132084410;
        @StringRes
        public static final int stringRes2132084411 = 2132084411;
        @StringRes
        public static final int stringRes2132084412 = 2132084412;
        @StringRes
        public static final int stringRes2132084413 = 2132084413;
        @StringRes
        public static final int stringRes2132084414 = 2132084414;
        @StringRes
        public static final int stringRes2132084415 = 2132084415;
        @StringRes
        public static final int stringRes2132084416 = 2132084416;
        @StringRes
        public static final int stringRes2132084417 = 2132084417;
        @StringRes
        public static final int stringRes2132084418 = 2132084418;
        @StringRes
        public static final int stringRes2132084419 = 2132084419;
        @StringRes
        public static final int stringRes2132084420 = 2132084420;
        @StringRes
        public static final int stringRes2132084421 = 2132084421;
        @StringRes
        public static final int stringRes2132084422 = 2132084422;
        @StringRes
        public static final int stringRes2132084423 = 2132084423;
        @StringRes
        public static final int stringRes2132084424 = 2132084424;
        @StringRes
        public static final int stringRes2132084425 = 2132084425;
        @StringRes
        public static final int stringRes2132084426 = 2132084426;
        @StringRes
        public static final int stringRes2132084427 = 2132084427;
        @StringRes
        public static final int stringRes2132084428 = 2132084428;
        @StringRes
        public static final int stringRes2132084429 = 2132084429;
        @StringRes
        public static final int stringRes2132084430 = 2132084430;
        @StringRes
        public static final int stringRes2132082722 = 2132082722;
        @StringRes
        public static final int stringRes2132084483 = 2132084483;
        @StringRes
        public static final int stringRes2132084484 = 2132084484;
        @StringRes
        public static final int stringRes2132084485 = 2132084485;
        @StringRes
        public static final int stringRes2132084486 = 2132084486;
        @StringRes
        public static final int stringRes2132084487 = 2132084487;
        @StringRes
        public static final int stringRes2132084488 = 2132084488;
        @StringRes
        public static final int stringRes2132084489 = 2132084489;
        @StringRes
        public static final int stringRes2132084490 = 2132084490;
        @StringRes
        public static final int stringRes2132084491 = 2132084491;
        @StringRes
        public static final int stringRes2132084492 = 2132084492;
        @StringRes
        public static final int stringRes2132084493 = 2132084493;
        @StringRes
        public static final int stringRes2132084494 = 2132084494;
        @StringRes
        public static final int stringRes2132084495 = 2132084495;
        @StringRes
        public static final int stringRes2132084496 = 2132084496;
        @StringRes
        public static final int stringRes2132084497 = 2132084497;
        @StringRes
        public static final int stringRes2132084498 = 2132084498;
        @StringRes
        public static final int stringRes2132084499 = 2132084499;
        @StringRes
        public static final int stringRes2132084500 = 2132084500;
        @StringRes
        public static final int stringRes2132084501 = 2132084501;
        @StringRes
        public static final int stringRes2132084502 = 2132084502;
        @StringRes
        public static final int stringRes2132084503 = 2132084503;
        @StringRes
        public static final int stringRes2132084504 = 2132084504;
        @StringRes
        public static final int stringRes2132084505 = 2132084505;
        @StringRes
        public static final int stringRes2132084506 = 2132084506;
        @StringRes
        public static final int stringRes2132084507 = 2132084507;
        @StringRes
        public static final int stringRes2132084508 = 2132084508;
        @StringRes
        public static final int stringRes2132084457 = 2132084457;
        @StringRes
        public static final int stringRes2132084458 = 2132084458;
        @StringRes
        public static final int stringRes2132084459 = 2132084459;
        @StringRes
        public static final int stringRes2132084460 = 2132084460;
        @StringRes
        public static final int stringRes2132084461 = 2132084461;
        @StringRes
        public static final int stringRes2132084462 = 2132084462;
        @StringRes
        public static final int stringRes2132084463 = 2132084463;
        @StringRes
        public static final int stringRes2132084464 = 2132084464;
        @StringRes
        public static final int stringRes2132084465 = 2132084465;
        @StringRes
        public static final int stringRes2132084466 = 2132084466;
        @StringRes
        public static final int stringRes2132084467 = 2132084467;
        @StringRes
        public static final int stringRes2132084468 = 2132084468;
        @StringRes
        public static final int stringRes2132084469 = 2132084469;
        @StringRes
        public static final int stringRes2132084470 = 2132084470;
        @StringRes
        public static final int stringRes2132084471 = 2132084471;
        @StringRes
        public static final int stringRes2132084472 = 2132084472;
        @StringRes
        public static final int stringRes2132084473 = 2132084473;
        @StringRes
        public static final int stringRes2132084474 = 2132084474;
        @StringRes
        public static final int stringRes2132084475 = 2132084475;
        @StringRes
        public static final int stringRes2132084476 = 2132084476;
        @StringRes
        public static final int stringRes2132084477 = 2132084477;
        @StringRes
        public static final int stringRes2132084478 = 2132084478;
        @StringRes
        public static final int stringRes2132084479 = 2132084479;
        @StringRes
        public static final int stringRes2132084480 = 2132084480;
        @StringRes
        public static final int stringRes2132084481 = 2132084481;
        @StringRes
        public static final int stringRes2132084482 = 2132084482;
        @StringRes
        public static final int stringRes2132082723 = 2132082723;
        /**
         * The class ends partway through a run, with three values from 2132084535. A new field
         * added here needs both its name suffix and its value checked against the generated ids.
         */
        @StringRes
        public static final int stringRes2132084535 = 2132084535;
        @StringRes
        public static final int stringRes2132084536 = 2132084536;
        @StringRes
        public static final int stringRes2132084537 = 2132084537;
    }
}
