package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only compile-time int constants, so javac copies each value into every class that reads
 * it. Changing a value here has no effect on callers already compiled until they are rebuilt as
 * well.
 */
public final class PluginResourceIds {

    /**
     * The style ids are defined here
     */
    public static final class StyleIds {
        /**
         * This is the only field that is neither final nor given a value, so it starts as null. It
         * is the one member here that can change at runtime, and it is not inlined into callers
         * like the constants below.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Each field name ends in its own value, so a renumbered style must be renamed too, or the
         * name will carry the wrong number. The annotation lets lint flag one of these being
         * passed where a different kind of resource id is expected.
         */
        @StyleRes
        public static final int styleRes2132148225 = 2132148225;
        @StyleRes
        public static final int styleRes2132148226 = 2132148226;
        @StyleRes
        public static final int styleRes2132148227 = 2132148227;
        /**
         * The values ascend but are not contiguous. 2132148228 through 2132148236 have no entry,
         * so an id here cannot be reached by adding an offset to a neighbour.
         */
        @StyleRes
        public static final int styleRes2132148237 = 2132148237;
        /**
         * Another gap: 2132148238 through 2132148250 have no entry.
         */
        @StyleRes
        public static final int styleRes2132148251 = 2132148251;
        @StyleRes
        public static final int styleRes2132148252 = 2132148252;
        @StyleRes
        public static final int styleRes2132148253 = 2132148253;
        @StyleRes
        public static final int styleRes2132148254 = 2132148254;
        @StyleRes
        public static final int styleRes2132148255 = 2132148255;
        @StyleRes
        public static final int styleRes2132148256 = 2132148256;
        @StyleRes
        public static final int styleRes2132148257 = 2132148257;
        @StyleRes
        public static final int styleRes2132148258 = 2132148258;
        @StyleRes
        public static final int styleRes2132148259 = 2132148259;
        @StyleRes
        public static final int styleRes2132148260 = 2132148260;
        @StyleRes
        public static final int styleRes2132148261 = 2132148261;
        @StyleRes
        public static final int styleRes2132148262 = 2132148262;
        @StyleRes
        public static final int styleRes2132148263 = 2132148263;
        @StyleRes
        public static final int styleRes2132148264 = 2132148264;
        @StyleRes
        public static final int styleRes2132148265 = 2132148265;
        @StyleRes
        public static final int styleRes2132148266 = 2132148266;
        @StyleRes
        public static final int styleRes2132148267 = 2132148267;
        @StyleRes
        public static final int styleRes2132148268 = 2132148268;
        @StyleRes
        public static final int styleRes2132148269 = 2132148269;
        @StyleRes
        public static final int styleRes2132148270 = 2132148270;
        @StyleRes
        public static final int styleRes2132148271 = 2132148271;
        @StyleRes
        public static final int styleRes2132148272 = 2132148272;
        @StyleRes
        public static final int styleRes2132148273 = 2132148273;
        @StyleRes
        public static final int styleRes2132148274 = 2132148274;
        @StyleRes
        public static final int styleRes2132148275 = 2132148275;
        @StyleRes
        public static final int styleRes2132148276 = 2132148276;
        @StyleRes
        public static final int styleRes2132148277 = 2132148277;
        @StyleRes
        public static final int styleRes2132148278 = 2132148278;
        @StyleRes
        public static final int styleRes2132148279 = 2132148279;
        @StyleRes
        public static final int styleRes2132148280 = 2132148280;
        @StyleRes
        public static final int styleRes2132148281 = 2132148281;
        @StyleRes
        public static final int styleRes2132148282 = 2132148282;
        @StyleRes
        public static final int styleRes2132148283 = 2132148283;
        @StyleRes
        public static final int styleRes2132148284 = 2132148284;
        @StyleRes
        public static final int styleRes2132148285 = 2132148285;
        @StyleRes
        public static final int styleRes2132148286 = 2132148286;
        @StyleRes
        public static final int styleRes2132148287 = 2132148287;
        @StyleRes
        public static final int styleRes2132148288 = 2132148288;
        @StyleRes
        public static final int styleRes2132148289 = 2132148289;
        @StyleRes
        public static final int styleRes2132148290 = 2132148290;
        @StyleRes
        public static final int styleRes2132148291 = 2132148291;
        @StyleRes
        public static final int styleRes2132148292 = 2132148292;
        @StyleRes
        public static final int styleRes2132148293 = 2132148293;
        @StyleRes
        public static final int styleRes2132148294 = 2132148294;
        @StyleRes
        public static final int styleRes2132148295 = 2132148295;
        @StyleRes
        public static final int styleRes2132148296 = 2132148296;
        @StyleRes
        public static final int styleRes2132148297 = 2132148297;
        @StyleRes
        public static final int styleRes2132148298 = 2132148298;
        @StyleRes
        public static final int styleRes2132148299 = 2132148299;
        @StyleRes
        public static final int styleRes2132148300 = 2132148300;
        @StyleRes
        public static final int styleRes2132148301 = 2132148301;
        @StyleRes
        public static final int styleRes2132148302 = 2132148302;
        @StyleRes
        public static final int styleRes2132148303 = 2132148303;
        @StyleRes
        public static final int styleRes2132148304 = 2132148304;
        @StyleRes
        public static final int styleRes2132148305 = 2132148305;
        @StyleRes
        public static final int styleRes2132148306 = 2132148306;
        @StyleRes
        public static final int styleRes2132148307 = 2132148307;
        @StyleRes
        public static final int styleRes2132148308 = 2132148308;
        @StyleRes
        public static final int styleRes2132148309 = 2132148309;
        @StyleRes
        public static final int styleRes2132148310 = 2132148310;
        @StyleRes
        public static final int styleRes2132148311 = 2132148311;
        @StyleRes
        public static final int styleRes2132148312 = 2132148312;
        @StyleRes
        public static final int styleRes2132148313 = 2132148313;
        @StyleRes
        public static final int styleRes2132148314 = 2132148314;
        @StyleRes
        public static final int styleRes2132148315 = 2132148315;
        @StyleRes
        public static final int styleRes2132148316 = 2132148316;
        @StyleRes
        public static final int styleRes2132148317 = 2132148317;
        @StyleRes
        public static final int styleRes2132148318 = 2132148318;
        @StyleRes
        public static final int styleRes2132148319 = 2132148319;
        @StyleRes
        public static final int styleRes2132148320 = 2132148320;
        @StyleRes
        public static final int styleRes2132148321 = 2132148321;
        @StyleRes
        public static final int styleRes2132148322 = 2132148322;
        @StyleRes
        public static final int styleRes2132148323 = 2132148323;
        @StyleRes
        public static final int styleRes2132148324 = 2132148324;
        @StyleRes
        public static final int styleRes2132148325 = 2132148325;
        @StyleRes
        public static final int styleRes2132148326 = 2132148326;
        @StyleRes
        public static final int styleRes2132148327 = 2132148327;
        @StyleRes
        public static final int styleRes2132148328 = 2132148328;
        @StyleRes
        public static final int styleRes2132148329 = 2132148329;
        @StyleRes
        public static final int styleRes2132148330 = 2132148330;
        @StyleRes
        public static final int styleRes2132148331 = 2132148331;
        @StyleRes
        public static final int styleRes2132148332 = 2132148332;
        @StyleRes
        public static final int styleRes2132148333 = 2132148333;
        @StyleRes
        public static final int styleRes2132148334 = 2132148334;
        @StyleRes
        public static final int styleRes2132148335 = 2132148335;
        @StyleRes
        public static final int styleRes2132148336 = 2132148336;
        @StyleRes
        public static final int styleRes2132148337 = 2132148337;
        @StyleRes
        public static final int styleRes2132148338 = 2132148338;
        @StyleRes
        public static final int styleRes2132148339 = 2132148339;
        @StyleRes
        public static final int styleRes2132148340 = 2132148340;
        @StyleRes
        public static final int styleRes2132148341 = 2132148341;
        @StyleRes
        public static final int styleRes2132148342 = 2132148342;
        @StyleRes
        public static final int styleRes2132148343 = 2132148343;
        @StyleRes
        public static final int styleRes2132148344 = 2132148344;
        @StyleRes
        public static final int styleRes2132148345 = 2132148345;
        @StyleRes
        public static final int styleRes2132148346 = 2132148346;
        @StyleRes
        public static final int styleRes2132148347 = 2132148347;
        @StyleRes
        public static final int styleRes2132148348 = 2132148348;
        @StyleRes
        public static final int styleRes2132148349 = 2132148349;
        @StyleRes
        public static final int styleRes2132148350 = 2132148350;
        @StyleRes
        public static final int styleRes2132148351 = 2132148351;
        @StyleRes
        public static final int styleRes2132148352 = 2132148352;
        @StyleRes
        public static final int styleRes2132148353 = 2132148353;
        @StyleRes
        public static final int styleRes2132148354 = 2132148354;
        @StyleRes
        public static final int styleRes2132148355 = 2132148355;
        @StyleRes
        public static final int styleRes2132148356 = 2132148356;
        @StyleRes
        public static final int styleRes2132148357 = 2132148357;
        @StyleRes
        public static final int styleRes2132148358 = 2132148358;
        @StyleRes
        public static final int styleRes2132148359 = 2132148359;
        @StyleRes
        public static final int styleRes2132148360 = 2132148360;
        @StyleRes
        public static final int styleRes2132148361 = 2132148361;
        @StyleRes
        public static final int styleRes2132148362 = 2132148362;
        @StyleRes
        public static final int styleRes2132148363 = 2132148363;
        @StyleRes
        public static final int styleRes2132148364 = 2132148364;
        @StyleRes
        public static final int styleRes2132148365 = 2132148365;
        @StyleRes
        public static final int styleRes2132148366 = 2132148366;
        @StyleRes
        public static final int styleRes2132148367 = 2132148367;
        @StyleRes
        public static final int styleRes2132148368 = 2132148368;
        @StyleRes
        public static final int styleRes2132148369 = 2132148369;
        @StyleRes
        public static final int styleRes2132148370 = 2132148370;
        @StyleRes
        public static final int styleRes2132148371 = 2132148371;
        @StyleRes
        public static final int styleRes2132148372 = 2132148372;
        @StyleRes
        public static final int styleRes2132148373 = 2132148373;
        @StyleRes
        public static final int styleRes2132148374 = 2132148374;
        @StyleRes
        public static final int styleRes2132148375 = 2132148375;
        @StyleRes
        public static final int styleRes2132148376 = 2132148376;
        @StyleRes
        public static final int styleRes2132148377 = 2132148377;
        @StyleRes
        public static final int styleRes2132148378 = 2132148378;
        @StyleRes
        public static final int styleRes2132148379 = 2132148379;
        @StyleRes
        public static final int styleRes2132148380 = 2132148380;
        @StyleRes
        public static final int styleRes2132148381 = 2132148381;
        @StyleRes
        public static final int styleRes2132148382 = 2132148382;
        @StyleRes
        public static final int styleRes2132148383 = 2132148383;
        @StyleRes
        public static final int styleRes2132148384 = 2132148384;
        @StyleRes
        public static final int styleRes2132148385 = 2132148385;
        @StyleRes
        public static final int styleRes2132148386 = 2132148386;
        @StyleRes
        public static final int styleRes2132148387 = 2132148387;
        @StyleRes
        public static final int styleRes2132148388 = 2132148388;
        @StyleRes
        public static final int styleRes2132148389 = 2132148389;
        @StyleRes
        public static final int styleRes2132148390 = 2132148390;
        @StyleRes
        public static final int styleRes2132148391 = 2132148391;
        @StyleRes
        public static final int styleRes2132148392 = 2132148392;
        @StyleRes
        public static final int styleRes2132148393 = 2132148393;
        @StyleRes
        public static final int styleRes2132148394 = 2132148394;
        @StyleRes
        public static final int styleRes2132148395 = 2132148395;
        /**
         * The run from 2132148396 to 2132148406 is skipped. From here the values run unbroken up
         * to 2132148432.
         */
        @StyleRes
        public static final int styleRes2132148407 = 2132148407;
        @StyleRes
        public static final int styleRes2132148408 = 2132148408;
        @StyleRes
        public static final int styleRes2132148409 = 2132148409;
        @StyleRes
        public static final int styleRes2132148410 = 2132148410;
        @StyleRes
        public static final int styleRes2132148411 = 2132148411;
        @StyleRes
        public static final int styleRes2132148412 = 2132148412;
        @StyleRes
        public static final int styleRes2132148413 = 2132148413;
        @StyleRes
        public static final int styleRes2132148414 = 2132148414;
        @StyleRes
        public static final int styleRes2132148415 = 2132148415;
        @StyleRes
        public static final int styleRes2132148416 = 2132148416;
        @StyleRes
        public static final int styleRes2132148417 = 2132148417;
        @StyleRes
        public static final int styleRes2132148418 = 2132148418;
        @StyleRes
        public static final int styleRes2132148419 = 2132148419;
        @StyleRes
        public static final int styleRes2132148420 = 2132148420;
        @StyleRes
        public static final int styleRes2132148421 = 2132148421;
        @StyleRes
        public static final int styleRes2132148422 = 2132148422;
        @StyleRes
        public static final int styleRes2132148423 = 2132148423;
        @StyleRes
        public static final int styleRes2132148424 = 2132148424;
        @StyleRes
        public static final int styleRes2132148425 = 2132148425;
        @StyleRes
        public static final int styleRes2132148426 = 2132148426;
        @StyleRes
        public static final int styleRes2132148427 = 2132148427;
        @StyleRes
        public static final int styleRes2132148428 = 2132148428;
        @StyleRes
        public static final int styleRes2132148429 = 2132148429;
        @StyleRes
        public static final int styleRes2132148430 = 2132148430;
        @StyleRes
        public static final int styleRes2132148431 = 2132148431;
        @StyleRes
        public static final int styleRes2132148432 = 2132148432;
    }

    /**
     * The styleable indexes are defined here
     */
    public static final class StyleableIds {
        /**
         * Unlike the style ids, these are zero-based positions inside a styleable attribute array,
         * read through TypedArray getters after obtainStyledAttributes. Only the groupN prefix
         * tells them apart: group2Index0 and group3Index0 are both 0, so an index is meaningful
         * only against the array of its own group.
         */
        @StyleableRes
        public static final int group0Index1 = 1;
        /**
         * Group 0 lists only positions 1, 13 and 22 to 25, and the other positions have no
         * constant here. A new entry must use its real position in the array, not the next unused
         * number.
         */
        @StyleableRes
        public static final int group0Index13 = 13;
        @StyleableRes
        public static final int group0Index22 = 22;
        @StyleableRes
        public static final int group0Index23 = 23;
        @StyleableRes
        public static final int group0Index24 = 24;
        @StyleableRes
        public static final int group0Index25 = 25;
        /**
         * Group 1 begins at 2 and runs to 13 without gaps, so positions 0 and 1 of its array have
         * no constant.
         */
        @StyleableRes
        public static final int group1Index2 = 2;
        @StyleableRes
        public static final int group1Index3 = 3;
        @StyleableRes
        public static final int group1Index4 = 4;
        @StyleableRes
        public static final int group1Index5 = 5;
        @StyleableRes
        public static final int group1Index6 = 6;
        @StyleableRes
        public static final int group1Index7 = 7;
        @StyleableRes
        public static final int group1Index8 = 8;
        @StyleableRes
        public static final int group1Index9 = 9;
        @StyleableRes
        public static final int group1Index10 = 10;
        @StyleableRes
        public static final int group1Index11 = 11;
        @StyleableRes
        public static final int group1Index12 = 12;
        @StyleableRes
        public static final int group1Index13 = 13;
        /**
         * Numbering restarts at zero for every group, so equal values across groups are expected
         * and do not clash.
         */
        @StyleableRes
        public static final int group2Index0 = 0;
        @StyleableRes
        public static final int group2Index1 = 1;
        @StyleableRes
        public static final int group2Index2 = 2;
        @StyleableRes
        public static final int group3Index0 = 0;
        @StyleableRes
        public static final int group3Index1 = 1;
        @StyleableRes
        public static final int group3Index2 = 2;
        @StyleableRes
        public static final int group4Index0 = 0;
        @StyleableRes
        public static final int group4Index1 = 1;
        @StyleableRes
        public static final int group4Index2 = 2;
        @StyleableRes
        public static final int group5Index0 = 0;
        @StyleableRes
        public static final int group5Index1 = 1;
        @StyleableRes
        public static final int group5Index2 = 2;
        @StyleableRes
        public static final int group5Index3 = 3;
        @StyleableRes
        public static final int group5Index4 = 4;
        /**
         * Group 6 starts at 4, so positions 0 to 3 of its array have no constant.
         */
        @StyleableRes
        public static final int group6Index4 = 4;
        @StyleableRes
        public static final int group6Index5 = 5;
        @StyleableRes
        public static final int group6Index6 = 6;
        @StyleableRes
        public static final int group7Index0 = 0;
        @StyleableRes
        public static final int group7Index1 = 1;
        @StyleableRes
        public static final int group8Index0 = 0;
        @StyleableRes
        public static final int group8Index1 = 1;
        @StyleableRes
        public static final int group8Index2 = 2;
        @StyleableRes
        public static final int group8Index3 = 3;
        @StyleableRes
        public static final int group8Index4 = 4;
        @StyleableRes
        public static final int group8Index5 = 5;
        @StyleableRes
        public static final int group8Index6 = 6;
        @StyleableRes
        public static final int group8Index7 = 7;
        @StyleableRes
        public static final int group8Index8 = 8;
        @StyleableRes
        public static final int group9Index0 = 0;
        @StyleableRes
        public static final int group9Index1 = 1;
        @StyleableRes
        public static final int group9Index2 = 2;
        @StyleableRes
        public static final int group9Index3 = 3;
        @StyleableRes
        public static final int group9Index4 = 4;
        @StyleableRes
        public static final int group9Index5 = 5;
        @StyleableRes
        public static final int group9Index6 = 6;
        @StyleableRes
        public static final int group9Index7 = 7;
        @StyleableRes
        public static final int group9Index8 = 8;
        @StyleableRes
        public static final int group9Index9 = 9;
        @StyleableRes
        public static final int group9Index10 = 10;
        @StyleableRes
        public static final int group9Index11 = 11;
        @StyleableRes
        public static final int group9Index12 = 12;
        @StyleableRes
        public static final int group10Index0 = 0;
        @StyleableRes
        public static final int group10Index1 = 1;
        @StyleableRes
        public static final int group10Index2 = 2;
        @StyleableRes
        public static final int group10Index3 = 3;
        @StyleableRes
        public static final int group10Index4 = 4;
        @StyleableRes
        public static final int group10Index5 = 5;
        @StyleableRes
        public static final int group10Index6 = 6;
        @StyleableRes
        public static final int group10Index7 = 7;
        @StyleableRes
        public static final int group10Index8 = 8;
        @StyleableRes
        public static final int group10Index9 = 9;
        @StyleableRes
        public static final int group10Index10 = 10;
        @StyleableRes
        public static final int group10Index11 = 11;
        @StyleableRes
        public static final int group10Index12 = 12;
        @StyleableRes
        public static final int group10Index13 = 13;
        @StyleableRes
        public static final int group10Index14 = 14;
        @StyleableRes
        public static final int group10Index15 = 15;
        @StyleableRes
        public static final int group10Index16 = 16;
        @StyleableRes
        public static final int group10Index17 = 17;
        @StyleableRes
        public static final int group10Index18 = 18;
        @StyleableRes
        public static final int group10Index19 = 19;
        @StyleableRes
        public static final int group10Index20 = 20;
        @StyleableRes
        public static final int group10Index21 = 21;
        @StyleableRes
        public static final int group10Index22 = 22;
        @StyleableRes
        public static final int group10Index23 = 23;
        @StyleableRes
        public static final int group10Index24 = 24;
        @StyleableRes
        public static final int group10Index25 = 25;
        @StyleableRes
        public static final int group10Index26 = 26;
        @StyleableRes
        public static final int group10Index27 = 27;
        @StyleableRes
        public static final int group11Index0 = 0;
        @StyleableRes
        public static final int group11Index1 = 1;
        @StyleableRes
        public static final int group11Index2 = 2;
        @StyleableRes
        public static final int group11Index3 = 3;
        @StyleableRes
        public static final int group11Index4 = 4;
        @StyleableRes
        public static final int group11Index5 = 5;
        @StyleableRes
        public static final int group11Index6 = 6;
        @StyleableRes
        public static final int group11Index7 = 7;
        @StyleableRes
        public static final int group11Index8 = 8;
        @StyleableRes
        public static final int group11Index9 = 9;
        @StyleableRes
        public static final int group11Index10 = 10;
        @StyleableRes
        public static final int group11Index11 = 11;
        @StyleableRes
        public static final int group11Index12 = 12;
        /**
         * Group 12 is the largest, covering every position from 0 to 126. Any array these indexes
         * are used against must therefore hold at least 127 entries.
         */
        @StyleableRes
        public static final int group12Index0 = 0;
        @StyleableRes
        public static final int group12Index1 = 1;
        @StyleableRes
        public static final int group12Index2 = 2;
        @StyleableRes
        public static final int group12Index3 = 3;
        @StyleableRes
        public static final int group12Index4 = 4;
        @StyleableRes
        public static final int group12Index5 = 5;
        @StyleableRes
        public static final int group12Index6 = 6;
        @StyleableRes
        public static final int group12Index7 = 7;
        @StyleableRes
        public static final int group12Index8 = 8;
        @StyleableRes
        public static final int group12Index9 = 9;
        @StyleableRes
        public static final int group12Index10 = 10;
        @StyleableRes
        public static final int group12Index11 = 11;
        @StyleableRes
        public static final int group12Index12 = 12;
        @StyleableRes
        public static final int group12Index13 = 13;
        @StyleableRes
        public static final int group12Index14 = 14;
        @StyleableRes
        public static final int group12Index15 = 15;
        @StyleableRes
        public static final int group12Index16 = 16;
        @StyleableRes
        public static final int group12Index17 = 17;
        @StyleableRes
        public static final int group12Index18 = 18;
        @StyleableRes
        public static final int group12Index19 = 19;
        @StyleableRes
        public static final int group12Index20 = 20;
        @StyleableRes
        public static final int group12Index21 = 21;
        @StyleableRes
        public static final int group12Index22 = 22;
        @StyleableRes
        public static final int group12Index23 = 23;
        @StyleableRes
        public static final int group12Index24 = 24;
        @StyleableRes
        public static final int group12Index25 = 25;
        @StyleableRes
        public static final int group12Index26 = 26;
        @StyleableRes
        public static final int group12Index27 = 27;
        @StyleableRes
        public static final int group12Index28 = 28;
        @StyleableRes
        public static final int group12Index29 = 29;
        @StyleableRes
        public static final int group12Index30 = 30;
        @StyleableRes
        public static final int group12Index31 = 31;
        @StyleableRes
        public static final int group12Index32 = 32;
        @StyleableRes
        public static final int group12Index33 = 33;
        @StyleableRes
        public static final int group12Index34 = 34;
        @StyleableRes
        public static final int group12Index35 = 35;
        @StyleableRes
        public static final int group12Index36 = 36;
        @StyleableRes
        public static final int group12Index37 = 37;
        @StyleableRes
        public static final int group12Index38 = 38;
        @StyleableRes
        public static final int group12Index39 = 39;
        @StyleableRes
        public static final int group12Index40 = 40;
        @StyleableRes
        public static final int group12Index41 = 41;
        @StyleableRes
        public static final int group12Index42 = 42;
        @StyleableRes
        public static final int group12Index43 = 43;
        @StyleableRes
        public static final int group12Index44 = 44;
        @StyleableRes
        public static final int group12Index45 = 45;
        @StyleableRes
        public static final int group12Index46 = 46;
        @StyleableRes
        public static final int group12Index47 = 47;
        @StyleableRes
        public static final int group12Index48 = 48;
        @StyleableRes
        public static final int group12Index49 = 49;
        @StyleableRes
        public static final int group12Index50 = 50;
        @StyleableRes
        public static final int group12Index51 = 51;
        @StyleableRes
        public static final int group12Index52 = 52;
        @StyleableRes
        public static final int group12Index53 = 53;
        @StyleableRes
        public static final int group12Index54 = 54;
        @StyleableRes
        public static final int group12Index55 = 55;
        @StyleableRes
        public static final int group12Index56 = 56;
        @StyleableRes
        public static final int group12Index57 = 57;
        @StyleableRes
        public static final int group12Index58 = 58;
        @StyleableRes
        public static final int group12Index59 = 59;
        @StyleableRes
        public static final int group12Index60 = 60;
        @StyleableRes
        public static final int group12Index61 = 61;
        @StyleableRes
        public static final int group12Index62 = 62;
        @StyleableRes
        public static final int group12Index63 = 63;
        @StyleableRes
        public static final int group12Index64 = 64;
        @StyleableRes
        public static final int group12Index65 = 65;
        @StyleableRes
        public static final int group12Index66 = 66;
        @StyleableRes
        public static final int group12Index67 = 67;
        @StyleableRes
        public static final int group12Index68 = 68;
        @StyleableRes
        public static final int group12Index69 = 69;
        @StyleableRes
        public static final int group12Index70 = 70;
        @StyleableRes
        public static final int group12Index71 = 71;
        @StyleableRes
        public static final int group12Index72 = 72;
        @StyleableRes
        public static final int group12Index73 = 73;
        @StyleableRes
        public static final int group12Index74 = 74;
        @StyleableRes
        public static final int group12Index75 = 75;
        @StyleableRes
        public static final int group12Index76 = 76;
        @StyleableRes
        public static final int group12Index77 = 77;
        @StyleableRes
        public static final int group12Index78 = 78;
        @StyleableRes
        public static final int group12Index79 = 79;
        @StyleableRes
        public static final int group12Index80 = 80;
        @StyleableRes
        public static final int group12Index81 = 81;
        @StyleableRes
        public static final int group12Index82 = 82;
        @StyleableRes
        public static final int group12Index83 = 83;
        @StyleableRes
        public static final int group12Index84 = 84;
        @StyleableRes
        public static final int group12Index85 = 85;
        @StyleableRes
        public static final int group12Index86 = 86;
        @StyleableRes
        public static final int group12Index87 = 87;
        @StyleableRes
        public static final int group12Index88 = 88;
        @StyleableRes
        public static final int group12Index89 = 89;
        @StyleableRes
        public static final int group12Index90 = 90;
        @StyleableRes
        public static final int group12Index91 = 91;
        @StyleableRes
        public static final int group12Index92 = 92;
        @StyleableRes
        public static final int group12Index93 = 93;
        @StyleableRes
        public static final int group12Index94 = 94;
        @StyleableRes
        public static final int group12Index95 = 95;
        @StyleableRes
        public static final int group12Index96 = 96;
        @StyleableRes
        public static final int group12Index97 = 97;
        @StyleableRes
        public static final int group12Index98 = 98;
        @StyleableRes
        public static final int group12Index99 = 99;
        @StyleableRes
        public static final int group12Index100 = 100;
        @StyleableRes
        public static final int group12Index101 = 101;
        @StyleableRes
        public static final int group12Index102 = 102;
        @StyleableRes
        public static final int group12Index103 = 103;
        @StyleableRes
        public static final int group12Index104 = 104;
        @StyleableRes
        public static final int group12Index105 = 105;
        @StyleableRes
        public static final int group12Index106 = 106;
        @StyleableRes
        public static final int group12Index107 = 107;
        @StyleableRes
        public static final int group12Index108 = 108;
        @StyleableRes
        public static final int group12Index109 = 109;
        @StyleableRes
        public static final int group12Index110 = 110;
        @StyleableRes
        public static final int group12Index111 = 111;
        @StyleableRes
        public static final int group12Index112 = 112;
        @StyleableRes
        public static final int group12Index113 = 113;
        @StyleableRes
        public static final int group12Index114 = 114;
        @StyleableRes
        public static final int group12Index115 = 115;
        @StyleableRes
        public static final int group12Index116 = 116;
        @StyleableRes
        public static final int group12Index117 = 117;
        @StyleableRes
        public static final int group12Index118 = 118;
        @StyleableRes
        public static final int group12Index119 = 119;
        @StyleableRes
        public static final int group12Index120 = 120;
        @StyleableRes
        public static final int group12Index121 = 121;
        @StyleableRes
        public static final int group12Index122 = 122;
        @StyleableRes
        public static final int group12Index123 = 123;
        @StyleableRes
        public static final int group12Index124 = 124;
        @StyleableRes
        public static final int group12Index125 = 125;
        @StyleableRes
        public static final int group12Index126 = 126;
        @StyleableRes
        public static final int group13Index0 = 0;
        @StyleableRes
        public static final int group13Index1 = 1;
        @StyleableRes
        public static final int group13Index2 = 2;
        /**
         * Group 14 has a single index, 0.
         */
        @StyleableRes
        public static final int group14Index0 = 0;
        @StyleableRes
        public static final int group15Index0 = 0;
        @StyleableRes
        public static final int group15Index1 = 1;
        @StyleableRes
        public static final int group15Index2 = 2;
        @StyleableRes
        public static final int group15Index3 = 3;
        @StyleableRes
        public static final int group15Index4 = 4;
        @StyleableRes
        public static final int group15Index5 = 5;
        @StyleableRes
        public static final int group15Index6 = 6;
        @StyleableRes
        public static final int group16Index0 = 0;
        @StyleableRes
        public static final int group16Index1 = 1;
        @StyleableRes
        public static final int group16Index2 = 2;
        /**
         * Last entry: group 16 covers positions 0 to 3.
         */
        @StyleableRes
        public static final int group16Index3 = 3;
    }
}
