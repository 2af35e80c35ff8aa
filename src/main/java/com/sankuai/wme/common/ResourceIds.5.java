package com.sankuai.wme.common;

import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Every int here is a static final primitive with a literal initializer, so javac copies the value
 * into each class that reads it. Changing a value therefore reaches callers only after they are
 * recompiled. A stale caller keeps the old number and raises no error.
 */
public final class ResourceIds {

    // Positions of attributes inside the styleable attribute arrays
    public static final class StyleableAttrs {
        /**
         * Each value is a position within one styleable attribute array, not a resource id. It is
         * only meaningful with the array named in its constant. Many constants share a value, such
         * as styleable9Index0 and styleable16Index0, which are both 0, so two equal constants are
         * not interchangeable. The value always equals the number after "Index" in the name. If an
         * attribute moves within its array, both the value and the name have to change together.
         */
        @StyleableRes
        public static final int styleable0Index11 = 11;
        @StyleableRes
        public static final int styleable0Index14 = 14;
        @StyleableRes
        public static final int styleable1Index0 = 0;
        @StyleableRes
        public static final int styleable1Index1 = 1;
        @StyleableRes
        public static final int styleable1Index2 = 2;
        @StyleableRes
        public static final int styleable1Index3 = 3;
        @StyleableRes
        public static final int styleable2Index0 = 0;
        @StyleableRes
        public static final int styleable3Index0 = 0;
        @StyleableRes
        public static final int styleable4Index0 = 0;
        @StyleableRes
        public static final int styleable4Index1 = 1;
        @StyleableRes
        public static final int styleable4Index2 = 2;
        @StyleableRes
        public static final int styleable5Index0 = 0;
        @StyleableRes
        public static final int styleable6Index0 = 0;
        @StyleableRes
        public static final int styleable7Index0 = 0;
        @StyleableRes
        public static final int styleable8Index0 = 0;
        @StyleableRes
        public static final int styleable9Index0 = 0;
        @StyleableRes
        public static final int styleable9Index1 = 1;
        @StyleableRes
        public static final int styleable9Index2 = 2;
        @StyleableRes
        public static final int styleable9Index3 = 3;
        @StyleableRes
        public static final int styleable9Index4 = 4;
        @StyleableRes
        public static final int styleable9Index5 = 5;
        @StyleableRes
        public static final int styleable9Index6 = 6;
        @StyleableRes
        public static final int styleable10Index0 = 0;
        /**
         * The styleable0 constants are spread through this class: 11 and 14 at the top, then 23,
         * 24 and 25 further down. The positions between them have no constant here. Declaration
         * order does not matter to the compiler, so group the constants by their array and value
         * rather than by where they sit.
         */
        @StyleableRes
        public static final int styleable0Index23 = 23;
        @StyleableRes
        public static final int styleable14Index1 = 1;
        @StyleableRes
        public static final int styleable14Index2 = 2;
        @StyleableRes
        public static final int styleable14Index3 = 3;
        @StyleableRes
        public static final int styleable14Index4 = 4;
        @StyleableRes
        public static final int styleable14Index5 = 5;
        @StyleableRes
        public static final int styleable15Index0 = 0;
        @StyleableRes
        public static final int styleable15Index1 = 1;
        @StyleableRes
        public static final int styleable16Index0 = 0;
        @StyleableRes
        public static final int styleable16Index1 = 1;
        @StyleableRes
        public static final int styleable16Index2 = 2;
        @StyleableRes
        public static final int styleable16Index3 = 3;
        @StyleableRes
        public static final int styleable16Index4 = 4;
        @StyleableRes
        public static final int styleable16Index5 = 5;
        @StyleableRes
        public static final int styleable16Index6 = 6;
        @StyleableRes
        public static final int styleable16Index7 = 7;
        @StyleableRes
        public static final int styleable16Index8 = 8;
        @StyleableRes
        public static final int styleable16Index9 = 9;
        @StyleableRes
        public static final int styleable16Index10 = 10;
        @StyleableRes
        public static final int styleable16Index11 = 11;
        @StyleableRes
        public static final int styleable16Index12 = 12;
        @StyleableRes
        public static final int styleable16Index13 = 13;
        @StyleableRes
        public static final int styleable16Index14 = 14;
        @StyleableRes
        public static final int styleable16Index15 = 15;
        @StyleableRes
        public static final int styleable16Index16 = 16;
        @StyleableRes
        public static final int styleable16Index17 = 17;
        /**
         * styleable17 starts here with index 0, but its indices 1 through 19 are declared much
         * further down. The full range of 0 to 19 is split across this class.
         */
        @StyleableRes
        public static final int styleable17Index0 = 0;
        /**
         * These continue styleable10 from its index 0 declared above, giving indices 0 through 10
         * for that array.
         */
        @StyleableRes
        public static final int styleable10Index1 = 1;
        @StyleableRes
        public static final int styleable10Index2 = 2;
        @StyleableRes
        public static final int styleable10Index3 = 3;
        @StyleableRes
        public static final int styleable10Index4 = 4;
        @StyleableRes
        public static final int styleable10Index5 = 5;
        @StyleableRes
        public static final int styleable10Index6 = 6;
        @StyleableRes
        public static final int styleable10Index7 = 7;
        @StyleableRes
        public static final int styleable10Index8 = 8;
        @StyleableRes
        public static final int styleable10Index9 = 9;
        @StyleableRes
        public static final int styleable10Index10 = 10;
        @StyleableRes
        public static final int styleable11Index0 = 0;
        @StyleableRes
        public static final int styleable11Index1 = 1;
        @StyleableRes
        public static final int styleable11Index2 = 2;
        @StyleableRes
        public static final int styleable12Index0 = 0;
        @StyleableRes
        public static final int styleable12Index1 = 1;
        @StyleableRes
        public static final int styleable12Index2 = 2;
        @StyleableRes
        public static final int styleable12Index3 = 3;
        @StyleableRes
        public static final int styleable12Index4 = 4;
        @StyleableRes
        public static final int styleable12Index5 = 5;
        @StyleableRes
        public static final int styleable12Index6 = 6;
        @StyleableRes
        public static final int styleable13Index0 = 0;
        @StyleableRes
        public static final int styleable13Index1 = 1;
        @StyleableRes
        public static final int styleable13Index2 = 2;
        @StyleableRes
        public static final int styleable13Index3 = 3;
        @StyleableRes
        public static final int styleable13Index4 = 4;
        /**
         * This is index 0 of styleable14, whose indices 1 through 5 appear earlier. Together they
         * cover 0 to 5 with no gap.
         */
        @StyleableRes
        public static final int styleable14Index0 = 0;
        /**
         * This adds position 24 to styleable0, which sits next to 23 declared above and 25
         * declared below.
         */
        @StyleableRes
        public static final int styleable0Index24 = 24;
        @StyleableRes
        public static final int styleable20Index0 = 0;
        @StyleableRes
        public static final int styleable20Index1 = 1;
        @StyleableRes
        public static final int styleable20Index2 = 2;
        @StyleableRes
        public static final int styleable20Index3 = 3;
        @StyleableRes
        public static final int styleable21Index0 = 0;
        @StyleableRes
        public static final int styleable22Index0 = 0;
        @StyleableRes
        public static final int styleable22Index1 = 1;
        @StyleableRes
        public static final int styleable22Index2 = 2;
        @StyleableRes
        public static final int styleable22Index3 = 3;
        @StyleableRes
        public static final int styleable22Index4 = 4;
        @StyleableRes
        public static final int styleable22Index5 = 5;
        @StyleableRes
        public static final int styleable23Index0 = 0;
        @StyleableRes
        public static final int styleable23Index1 = 1;
        @StyleableRes
        public static final int styleable23Index2 = 2;
        @StyleableRes
        public static final int styleable23Index3 = 3;
        @StyleableRes
        public static final int styleable23Index4 = 4;
        @StyleableRes
        public static final int styleable23Index5 = 5;
        @StyleableRes
        public static final int styleable23Index6 = 6;
        @StyleableRes
        public static final int styleable23Index7 = 7;
        @StyleableRes
        public static final int styleable23Index8 = 8;
        @StyleableRes
        public static final int styleable24Index0 = 0;
        @StyleableRes
        public static final int styleable24Index1 = 1;
        @StyleableRes
        public static final int styleable24Index2 = 2;
        @StyleableRes
        public static final int styleable24Index3 = 3;
        @StyleableRes
        public static final int styleable24Index4 = 4;
        @StyleableRes
        public static final int styleable24Index5 = 5;
        @StyleableRes
        public static final int styleable17Index1 = 1;
        @StyleableRes
        public static final int styleable17Index2 = 2;
        @StyleableRes
        public static final int styleable17Index3 = 3;
        @StyleableRes
        public static final int styleable17Index4 = 4;
        @StyleableRes
        public static final int styleable17Index5 = 5;
        @StyleableRes
        public static final int styleable17Index6 = 6;
        @StyleableRes
        public static final int styleable17Index7 = 7;
        @StyleableRes
        public static final int styleable17Index8 = 8;
        @StyleableRes
        public static final int styleable17Index9 = 9;
        @StyleableRes
        public static final int styleable17Index10 = 10;
        @StyleableRes
        public static final int styleable17Index11 = 11;
        @StyleableRes
        public static final int styleable17Index12 = 12;
        @StyleableRes
        public static final int styleable17Index13 = 13;
        @StyleableRes
        public static final int styleable17Index14 = 14;
        @StyleableRes
        public static final int styleable17Index15 = 15;
        @StyleableRes
        public static final int styleable17Index16 = 16;
        @StyleableRes
        public static final int styleable17Index17 = 17;
        @StyleableRes
        public static final int styleable17Index18 = 18;
        @StyleableRes
        public static final int styleable17Index19 = 19;
        @StyleableRes
        public static final int styleable18Index0 = 0;
        @StyleableRes
        public static final int styleable18Index1 = 1;
        @StyleableRes
        public static final int styleable18Index2 = 2;
        @StyleableRes
        public static final int styleable18Index3 = 3;
        @StyleableRes
        public static final int styleable18Index4 = 4;
        @StyleableRes
        public static final int styleable19Index0 = 0;
        @StyleableRes
        public static final int styleable19Index1 = 1;
        @StyleableRes
        public static final int styleable0Index25 = 25;
        @StyleableRes
        public static final int styleable27Index0 = 0;
        @StyleableRes
        public static final int styleable27Index1 = 1;
        @StyleableRes
        public static final int styleable27Index2 = 2;
        @StyleableRes
        public static final int styleable27Index3 = 3;
        @StyleableRes
        public static final int styleable28Index0 = 0;
        @StyleableRes
        public static final int styleable28Index1 = 1;
        @StyleableRes
        public static final int styleable28Index2 = 2;
        @StyleableRes
        public static final int styleable28Index3 = 3;
        @StyleableRes
        public static final int styleable28Index4 = 4;
        @StyleableRes
        public static final int styleable28Index5 = 5;
        @StyleableRes
        public static final int styleable28Index6 = 6;
        @StyleableRes
        public static final int styleable28Index7 = 7;
        @StyleableRes
        public static final int styleable28Index8 = 8;
        @StyleableRes
        public static final int styleable28Index9 = 9;
        @StyleableRes
        public static final int styleable29Index0 = 0;
        @StyleableRes
        public static final int styleable29Index1 = 1;
        @StyleableRes
        public static final int styleable29Index2 = 2;
        @StyleableRes
        public static final int styleable29Index3 = 3;
        @StyleableRes
        public static final int styleable29Index4 = 4;
        @StyleableRes
        public static final int styleable29Index5 = 5;
        @StyleableRes
        public static final int styleable29Index6 = 6;
        @StyleableRes
        public static final int styleable29Index7 = 7;
        @StyleableRes
        public static final int styleable30Index0 = 0;
        @StyleableRes
        public static final int styleable30Index1 = 1;
        @StyleableRes
        public static final int styleable30Index2 = 2;
        @StyleableRes
        public static final int styleable30Index3 = 3;
        /**
         * This extends styleable24 past the 0 to 5 declared above, so that array is indexed 0
         * through 9 across the two runs.
         */
        @StyleableRes
        public static final int styleable24Index6 = 6;
        @StyleableRes
        public static final int styleable24Index7 = 7;
        @StyleableRes
        public static final int styleable24Index8 = 8;
        @StyleableRes
        public static final int styleable24Index9 = 9;
        @StyleableRes
        public static final int styleable25Index0 = 0;
        @StyleableRes
        public static final int styleable25Index1 = 1;
        @StyleableRes
        public static final int styleable25Index2 = 2;
        @StyleableRes
        public static final int styleable25Index3 = 3;
        @StyleableRes
        public static final int styleable25Index4 = 4;
        @StyleableRes
        public static final int styleable25Index5 = 5;
        @StyleableRes
        public static final int styleable25Index6 = 6;
        @StyleableRes
        public static final int styleable25Index7 = 7;
        @StyleableRes
        public static final int styleable25Index8 = 8;
        @StyleableRes
        public static final int styleable25Index9 = 9;
        @StyleableRes
        public static final int styleable25Index10 = 10;
        @StyleableRes
        public static final int styleable26Index0 = 0;
        @StyleableRes
        public static final int styleable26Index1 = 1;
        @StyleableRes
        public static final int styleable26Index2 = 2;
        @StyleableRes
        public static final int styleable26Index3 = 3;
        @StyleableRes
        public static final int styleable26Index4 = 4;
        @StyleableRes
        public static final int styleable26Index5 = 5;
        @StyleableRes
        public static final int styleable26Index6 = 6;
        @StyleableRes
        public static final int styleable26Index7 = 7;
        @StyleableRes
        public static final int styleable26Index8 = 8;
        @StyleableRes
        public static final int styleable26Index9 = 9;
        @StyleableRes
        public static final int styleable26Index10 = 10;
    }

    // Style resource ids
    public static final class StyleIds {
        @StyleRes
        public static final int styleRes2132148238 = 2132148238;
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
        /**
         * The ids are not declared in numeric order. Runs of 26 consecutive values, such as
         * 2132148251 to 2132148276 and then 2132148303 to 2132148328, alternate out of sequence.
         * Single values like this one (2132148225), and later 2132148226, 2132148227 and
         * 2132148228, sit between the runs. To locate an id, search by its value rather than
         * relying on its position in the class.
         */
        @StyleRes
        public static final int styleRes2132148225 = 2132148225;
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
        /**
         * This run, from 2132148277 to 2132148302, fills the gap between the two runs above, so
         * the values from 2132148251 up to 2132148328 are all declared here.
         */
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
        public static final int styleRes2132148226 = 2132148226;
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
        /**
         * Values 2132148329 to 2132148354 come after the higher run 2132148355 to 2132148380,
         * which means this run completes the range from 2132148303 up to 2132148380.
         */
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
        public static final int styleRes2132148227 = 2132148227;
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
        /**
         * Values 2132148381 to 2132148406 complete the block that begins with 2132148407 above.
         * That run is interrupted by the changeQuickRedirect field, but the field does not affect
         * which ids exist.
         */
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
        /**
         * This is the only member of either holder that is neither final nor a compile-time
         * constant. Nothing here assigns it, so it holds null until code elsewhere sets it.
         * Anything that can reach the class can replace it. Its position among the style ids has
         * no effect on them.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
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
        @StyleRes
        public static final int styleRes2132148396 = 2132148396;
        @StyleRes
        public static final int styleRes2132148397 = 2132148397;
        @StyleRes
        public static final int styleRes2132148398 = 2132148398;
        @StyleRes
        public static final int styleRes2132148399 = 2132148399;
        @StyleRes
        public static final int styleRes2132148400 = 2132148400;
        @StyleRes
        public static final int styleRes2132148401 = 2132148401;
        @StyleRes
        public static final int styleRes2132148402 = 2132148402;
        @StyleRes
        public static final int styleRes2132148403 = 2132148403;
        @StyleRes
        public static final int styleRes2132148404 = 2132148404;
        @StyleRes
        public static final int styleRes2132148405 = 2132148405;
        @StyleRes
        public static final int styleRes2132148406 = 2132148406;
        @StyleRes
        public static final int styleRes2132148228 = 2132148228;
        @StyleRes
        public static final int styleRes2132148459 = 2132148459;
        @StyleRes
        public static final int styleRes2132148460 = 2132148460;
        @StyleRes
        public static final int styleRes2132148461 = 2132148461;
        @StyleRes
        public static final int styleRes2132148462 = 2132148462;
        @StyleRes
        public static final int styleRes2132148463 = 2132148463;
        @StyleRes
        public static final int styleRes2132148464 = 2132148464;
        @StyleRes
        public static final int styleRes2132148465 = 2132148465;
        @StyleRes
        public static final int styleRes2132148466 = 2132148466;
        @StyleRes
        public static final int styleRes2132148467 = 2132148467;
        @StyleRes
        public static final int styleRes2132148468 = 2132148468;
        @StyleRes
        public static final int styleRes2132148469 = 2132148469;
        @StyleRes
        public static final int styleRes2132148470 = 2132148470;
        @StyleRes
        public static final int styleRes2132148471 = 2132148471;
        @StyleRes
        public static final int styleRes2132148472 = 2132148472;
        @StyleRes
        public static final int styleRes2132148473 = 2132148473;
        @StyleRes
        public static final int styleRes2132148474 = 2132148474;
        @StyleRes
        public static final int styleRes2132148475 = 2132148475;
        @StyleRes
        public static final int styleRes2132148476 = 2132148476;
        @StyleRes
        public static final int styleRes2132148477 = 2132148477;
        @StyleRes
        public static final int styleRes2132148478 = 2132148478;
        @StyleRes
        public static final int styleRes2132148479 = 2132148479;
        @StyleRes
        public static final int styleRes2132148480 = 2132148480;
        @StyleRes
        public static final int styleRes2132148481 = 2132148481;
        @StyleRes
        public static final int styleRes2132148482 = 2132148482;
        @StyleRes
        public static final int styleRes2132148483 = 2132148483;
        @StyleRes
        public static final int styleRes2132148484 = 2132148484;
        /**
         * Values 2132148433 to 2132148458 close the last block, so every value from 2132148251
         * through 2132148484 is declared somewhere in this class. 2132148238 and 2132148225 to
         * 2132148228 are the only ids below that range.
         */
        @StyleRes
        public static final int styleRes2132148433 = 2132148433;
        @StyleRes
        public static final int styleRes2132148434 = 2132148434;
        @StyleRes
        public static final int styleRes2132148435 = 2132148435;
        @StyleRes
        public static final int styleRes2132148436 = 2132148436;
        @StyleRes
        public static final int styleRes2132148437 = 2132148437;
        @StyleRes
        public static final int styleRes2132148438 = 2132148438;
        @StyleRes
        public static final int styleRes2132148439 = 2132148439;
        @StyleRes
        public static final int styleRes2132148440 = 2132148440;
        @StyleRes
        public static final int styleRes2132148441 = 2132148441;
        @StyleRes
        public static final int styleRes2132148442 = 2132148442;
        @StyleRes
        public static final int styleRes2132148443 = 2132148443;
        @StyleRes
        public static final int styleRes2132148444 = 2132148444;
        @StyleRes
        public static final int styleRes2132148445 = 2132148445;
        @StyleRes
        public static final int styleRes2132148446 = 2132148446;
        @StyleRes
        public static final int styleRes2132148447 = 2132148447;
        @StyleRes
        public static final int styleRes2132148448 = 2132148448;
        @StyleRes
        public static final int styleRes2132148449 = 2132148449;
        @StyleRes
        public static final int styleRes2132148450 = 2132148450;
        @StyleRes
        public static final int styleRes2132148451 = 2132148451;
        @StyleRes
        public static final int styleRes2132148452 = 2132148452;
        @StyleRes
        public static final int styleRes2132148453 = 2132148453;
        @StyleRes
        public static final int styleRes2132148454 = 2132148454;
        @StyleRes
        public static final int styleRes2132148455 = 2132148455;
        @StyleRes
        public static final int styleRes2132148456 = 2132148456;
        @StyleRes
        public static final int styleRes2132148457 = 2132148457;
        @StyleRes
        public static final int styleRes2132148458 = 2132148458;
    }
}
