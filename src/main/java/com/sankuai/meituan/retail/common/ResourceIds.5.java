package com.sankuai.meituan.retail.common;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;

/**
 * Holds style resource ids and styleable indices as compile-time constants. Every field is static
 * final with a literal value, so javac copies the number into each class that reads it. A changed
 * value here only reaches those classes after they are recompiled. The class has no instance state
 * and serves only as a namespace.
 */
public final class ResourceIds {

    /**
     * Style resource ids. Each name is the prefix plus its own value, so the name says nothing
     * about which style it is. If a value is ever regenerated, the name has to change with it, or
     * readers will see a number that no longer matches.
     */
    public static final class Style {
        @StyleRes
        public static final int styleId2132148225 = 2132148225;
        @StyleRes
        public static final int styleId2132148226 = 2132148226;
        /**
         * The values jump from 2132148226 to 2132148238, skipping 11 numbers. No constant here
         * stands for the ids in between, so code should not walk this range by adding to an id.
         */
        @StyleRes
        public static final int styleId2132148238 = 2132148238;
        @StyleRes
        public static final int styleId2132148251 = 2132148251;
        @StyleRes
        public static final int styleId2132148252 = 2132148252;
        @StyleRes
        public static final int styleId2132148253 = 2132148253;
        @StyleRes
        public static final int styleId2132148254 = 2132148254;
        @StyleRes
        public static final int styleId2132148255 = 2132148255;
        @StyleRes
        public static final int styleId2132148256 = 2132148256;
        @StyleRes
        public static final int styleId2132148257 = 2132148257;
        @StyleRes
        public static final int styleId2132148258 = 2132148258;
        @StyleRes
        public static final int styleId2132148259 = 2132148259;
        @StyleRes
        public static final int styleId2132148260 = 2132148260;
        @StyleRes
        public static final int styleId2132148261 = 2132148261;
        @StyleRes
        public static final int styleId2132148262 = 2132148262;
        @StyleRes
        public static final int styleId2132148263 = 2132148263;
        @StyleRes
        public static final int styleId2132148264 = 2132148264;
        @StyleRes
        public static final int styleId2132148265 = 2132148265;
        @StyleRes
        public static final int styleId2132148266 = 2132148266;
        @StyleRes
        public static final int styleId2132148267 = 2132148267;
        @StyleRes
        public static final int styleId2132148268 = 2132148268;
        @StyleRes
        public static final int styleId2132148269 = 2132148269;
        @StyleRes
        public static final int styleId2132148270 = 2132148270;
        @StyleRes
        public static final int styleId2132148271 = 2132148271;
        @StyleRes
        public static final int styleId2132148272 = 2132148272;
        @StyleRes
        public static final int styleId2132148273 = 2132148273;
        @StyleRes
        public static final int styleId2132148274 = 2132148274;
        @StyleRes
        public static final int styleId2132148275 = 2132148275;
        @StyleRes
        public static final int styleId2132148276 = 2132148276;
        @StyleRes
        public static final int styleId2132148277 = 2132148277;
        @StyleRes
        public static final int styleId2132148278 = 2132148278;
        @StyleRes
        public static final int styleId2132148279 = 2132148279;
        @StyleRes
        public static final int styleId2132148280 = 2132148280;
        @StyleRes
        public static final int styleId2132148281 = 2132148281;
        @StyleRes
        public static final int styleId2132148282 = 2132148282;
        @StyleRes
        public static final int styleId2132148283 = 2132148283;
        @StyleRes
        public static final int styleId2132148284 = 2132148284;
        @StyleRes
        public static final int styleId2132148285 = 2132148285;
        @StyleRes
        public static final int styleId2132148286 = 2132148286;
        @StyleRes
        public static final int styleId2132148287 = 2132148287;
        @StyleRes
        public static final int styleId2132148288 = 2132148288;
        @StyleRes
        public static final int styleId2132148289 = 2132148289;
        @StyleRes
        public static final int styleId2132148290 = 2132148290;
        @StyleRes
        public static final int styleId2132148291 = 2132148291;
        @StyleRes
        public static final int styleId2132148292 = 2132148292;
        @StyleRes
        public static final int styleId2132148293 = 2132148293;
        @StyleRes
        public static final int styleId2132148294 = 2132148294;
        @StyleRes
        public static final int styleId2132148295 = 2132148295;
        @StyleRes
        public static final int styleId2132148296 = 2132148296;
        @StyleRes
        public static final int styleId2132148297 = 2132148297;
        @StyleRes
        public static final int styleId2132148298 = 2132148298;
        @StyleRes
        public static final int styleId2132148299 = 2132148299;
        @StyleRes
        public static final int styleId2132148300 = 2132148300;
        @StyleRes
        public static final int styleId2132148301 = 2132148301;
        @StyleRes
        public static final int styleId2132148302 = 2132148302;
        @StyleRes
        public static final int styleId2132148303 = 2132148303;
        @StyleRes
        public static final int styleId2132148304 = 2132148304;
        @StyleRes
        public static final int styleId2132148305 = 2132148305;
        @StyleRes
        public static final int styleId2132148306 = 2132148306;
        @StyleRes
        public static final int styleId2132148307 = 2132148307;
        @StyleRes
        public static final int styleId2132148308 = 2132148308;
        @StyleRes
        public static final int styleId2132148309 = 2132148309;
        @StyleRes
        public static final int styleId2132148310 = 2132148310;
        @StyleRes
        public static final int styleId2132148311 = 2132148311;
        @StyleRes
        public static final int styleId2132148312 = 2132148312;
        @StyleRes
        public static final int styleId2132148313 = 2132148313;
        @StyleRes
        public static final int styleId2132148314 = 2132148314;
        @StyleRes
        public static final int styleId2132148315 = 2132148315;
        @StyleRes
        public static final int styleId2132148316 = 2132148316;
        @StyleRes
        public static final int styleId2132148317 = 2132148317;
        @StyleRes
        public static final int styleId2132148318 = 2132148318;
        @StyleRes
        public static final int styleId2132148319 = 2132148319;
        @StyleRes
        public static final int styleId2132148320 = 2132148320;
        @StyleRes
        public static final int styleId2132148321 = 2132148321;
        @StyleRes
        public static final int styleId2132148322 = 2132148322;
        @StyleRes
        public static final int styleId2132148323 = 2132148323;
        @StyleRes
        public static final int styleId2132148324 = 2132148324;
        @StyleRes
        public static final int styleId2132148325 = 2132148325;
        @StyleRes
        public static final int styleId2132148326 = 2132148326;
        @StyleRes
        public static final int styleId2132148327 = 2132148327;
        @StyleRes
        public static final int styleId2132148328 = 2132148328;
        @StyleRes
        public static final int styleId2132148329 = 2132148329;
        @StyleRes
        public static final int styleId2132148330 = 2132148330;
        @StyleRes
        public static final int styleId2132148331 = 2132148331;
        @StyleRes
        public static final int styleId2132148332 = 2132148332;
        @StyleRes
        public static final int styleId2132148333 = 2132148333;
        @StyleRes
        public static final int styleId2132148334 = 2132148334;
        @StyleRes
        public static final int styleId2132148335 = 2132148335;
        @StyleRes
        public static final int styleId2132148336 = 2132148336;
        @StyleRes
        public static final int styleId2132148337 = 2132148337;
        @StyleRes
        public static final int styleId2132148338 = 2132148338;
        /**
         * Another jump, from 2132148338 to 2132148355, skipping 16 numbers. From here to
         * 2132148380 the ids are consecutive again.
         */
        @StyleRes
        public static final int styleId2132148355 = 2132148355;
        @StyleRes
        public static final int styleId2132148356 = 2132148356;
        @StyleRes
        public static final int styleId2132148357 = 2132148357;
        @StyleRes
        public static final int styleId2132148358 = 2132148358;
        @StyleRes
        public static final int styleId2132148359 = 2132148359;
        @StyleRes
        public static final int styleId2132148360 = 2132148360;
        @StyleRes
        public static final int styleId2132148361 = 2132148361;
        @StyleRes
        public static final int styleId2132148362 = 2132148362;
        @StyleRes
        public static final int styleId2132148363 = 2132148363;
        @StyleRes
        public static final int styleId2132148364 = 2132148364;
        @StyleRes
        public static final int styleId2132148365 = 2132148365;
        @StyleRes
        public static final int styleId2132148366 = 2132148366;
        @StyleRes
        public static final int styleId2132148367 = 2132148367;
        @StyleRes
        public static final int styleId2132148368 = 2132148368;
        @StyleRes
        public static final int styleId2132148369 = 2132148369;
        @StyleRes
        public static final int styleId2132148370 = 2132148370;
        @StyleRes
        public static final int styleId2132148371 = 2132148371;
        @StyleRes
        public static final int styleId2132148372 = 2132148372;
        @StyleRes
        public static final int styleId2132148373 = 2132148373;
        @StyleRes
        public static final int styleId2132148374 = 2132148374;
        @StyleRes
        public static final int styleId2132148375 = 2132148375;
        @StyleRes
        public static final int styleId2132148376 = 2132148376;
        @StyleRes
        public static final int styleId2132148377 = 2132148377;
        @StyleRes
        public static final int styleId2132148378 = 2132148378;
        @StyleRes
        public static final int styleId2132148379 = 2132148379;
        @StyleRes
        public static final int styleId2132148380 = 2132148380;
    }

    /**
     * Styleable indices. Unlike the Style ids, these are not resource ids but positions in an
     * attribute array. They are used with the TypedArray returned by obtainStyledAttributes, where
     * the value is the slot to read, as in getColor(index, default). An index is only meaningful
     * with the array it belongs to. Read against another array, it returns the wrong attribute or
     * runs past the end.
     */
    public static final class Styleable {
        @StyleableRes
        public static final int attrB = 1;
        /**
         * Equal values are normal in this class: attrO, attrUQ, attrUb, attrUd and others are all
         * 0. Equal values do not make two constants interchangeable, since each index is read
         * against a particular array. Do not merge or look up these constants by value.
         */
        @StyleableRes
        public static final int attrO = 0;
        /**
         * attrUB through attrUP run from 8 to 22 without a gap, which is 15 consecutive slots.
         * This run starts at 8, not 0.
         */
        @StyleableRes
        public static final int attrUB = 8;
        @StyleableRes
        public static final int attrUC = 9;
        @StyleableRes
        public static final int attrUD = 10;
        @StyleableRes
        public static final int attrUE = 11;
        @StyleableRes
        public static final int attrUF = 12;
        @StyleableRes
        public static final int attrUG = 13;
        @StyleableRes
        public static final int attrUH = 14;
        @StyleableRes
        public static final int attrUI = 15;
        @StyleableRes
        public static final int attrUJ = 16;
        @StyleableRes
        public static final int attrUK = 17;
        @StyleableRes
        public static final int attrUL = 18;
        @StyleableRes
        public static final int attrUM = 19;
        @StyleableRes
        public static final int attrUN = 20;
        @StyleableRes
        public static final int attrUO = 21;
        @StyleableRes
        public static final int attrUP = 22;
        /**
         * The count restarts at 0 here. Each index is an attribute's position in its array, so
         * adding, removing or reordering entries there shifts the later positions. These numbers
         * have to change together with the array, not be edited one by one.
         */
        @StyleableRes
        public static final int attrUQ = 0;
        @StyleableRes
        public static final int attrUR = 1;
        @StyleableRes
        public static final int attrUS = 2;
        @StyleableRes
        public static final int attrUT = 3;
        @StyleableRes
        public static final int attrUU = 4;
        @StyleableRes
        public static final int attrUV = 5;
        @StyleableRes
        public static final int attrUW = 6;
        @StyleableRes
        public static final int attrUX = 7;
        @StyleableRes
        public static final int attrUY = 8;
        @StyleableRes
        public static final int attrUZ = 9;
        /**
         * attrUa = 31 is the largest index in this class. An array read with it needs at least 32
         * entries, or the read falls outside it.
         */
        @StyleableRes
        public static final int attrUa = 31;
        @StyleableRes
        public static final int attrUb = 0;
        @StyleableRes
        public static final int attrUc = 1;
        @StyleableRes
        public static final int attrUd = 0;
        @StyleableRes
        public static final int attrUe = 0;
        @StyleableRes
        public static final int attrUf = 0;
        @StyleableRes
        public static final int attrUg = 1;
        @StyleableRes
        public static final int attrUh = 2;
        @StyleableRes
        public static final int attrUi = 3;
        @StyleableRes
        public static final int attrUj = 4;
        @StyleableRes
        public static final int attrUk = 5;
        @StyleableRes
        public static final int attrUl = 6;
        @StyleableRes
        public static final int attrUm = 7;
        @StyleableRes
        public static final int attrUn = 0;
        @StyleableRes
        public static final int attrUo = 1;
        @StyleableRes
        public static final int attrUp = 2;
        @StyleableRes
        public static final int attrUq = 3;
        @StyleableRes
        public static final int attrUr = 4;
        @StyleableRes
        public static final int attrUs = 5;
        @StyleableRes
        public static final int attrUt = 0;
        @StyleableRes
        public static final int attrUu = 1;
        @StyleableRes
        public static final int attrUv = 2;
        @StyleableRes
        public static final int attrUw = 3;
        @StyleableRes
        public static final int attrUx = 4;
        @StyleableRes
        public static final int attrUy = 5;
        @StyleableRes
        public static final int attrUz = 6;
        /**
         * Fields are ordered by name, not by value or by array. For example, attrV = 7 sits
         * between attrUz = 6 and attrVA = 5, so neighbouring lines need not belong to the same
         * array.
         */
        @StyleableRes
        public static final int attrV = 7;
        @StyleableRes
        public static final int attrVA = 5;
        @StyleableRes
        public static final int attrVB = 6;
        @StyleableRes
        public static final int attrVC = 7;
        @StyleableRes
        public static final int attrVD = 0;
        @StyleableRes
        public static final int attrVE = 0;
        @StyleableRes
        public static final int attrVF = 1;
        @StyleableRes
        public static final int attrVG = 2;
        @StyleableRes
        public static final int attrVH = 3;
        @StyleableRes
        public static final int attrVI = 4;
        @StyleableRes
        public static final int attrVJ = 5;
        @StyleableRes
        public static final int attrVK = 6;
        @StyleableRes
        public static final int attrVL = 7;
        @StyleableRes
        public static final int attrVM = 8;
        @StyleableRes
        public static final int attrVN = 9;
        @StyleableRes
        public static final int attrVO = 10;
        @StyleableRes
        public static final int attrVP = 11;
        @StyleableRes
        public static final int attrVQ = 0;
        @StyleableRes
        public static final int attrVR = 0;
        @StyleableRes
        public static final int attrVS = 1;
        @StyleableRes
        public static final int attrVT = 2;
        @StyleableRes
        public static final int attrVU = 3;
        @StyleableRes
        public static final int attrVV = 4;
        @StyleableRes
        public static final int attrVW = 5;
        @StyleableRes
        public static final int attrVX = 6;
        @StyleableRes
        public static final int attrVY = 7;
        @StyleableRes
        public static final int attrVZ = 8;
        @StyleableRes
        public static final int attrVa = 10;
        @StyleableRes
        public static final int attrVb = 11;
        @StyleableRes
        public static final int attrVc = 12;
        @StyleableRes
        public static final int attrVd = 13;
        @StyleableRes
        public static final int attrVe = 14;
        @StyleableRes
        public static final int attrVf = 15;
        @StyleableRes
        public static final int attrVg = 16;
        @StyleableRes
        public static final int attrVh = 17;
        @StyleableRes
        public static final int attrVi = 18;
        @StyleableRes
        public static final int attrVj = 0;
        @StyleableRes
        public static final int attrVk = 1;
        @StyleableRes
        public static final int attrVl = 2;
        @StyleableRes
        public static final int attrVm = 0;
        @StyleableRes
        public static final int attrVn = 0;
        @StyleableRes
        public static final int attrVo = 1;
        @StyleableRes
        public static final int attrVp = 2;
        @StyleableRes
        public static final int attrVq = 3;
        @StyleableRes
        public static final int attrVr = 4;
        @StyleableRes
        public static final int attrVs = 5;
        @StyleableRes
        public static final int attrVt = 6;
        @StyleableRes
        public static final int attrVu = 7;
        @StyleableRes
        public static final int attrVv = 0;
        @StyleableRes
        public static final int attrVw = 1;
        @StyleableRes
        public static final int attrVx = 2;
        @StyleableRes
        public static final int attrVy = 3;
        @StyleableRes
        public static final int attrVz = 4;
        @StyleableRes
        public static final int attrW = 8;
        @StyleableRes
        public static final int attrWA = 6;
        @StyleableRes
        public static final int attrWB = 7;
        @StyleableRes
        public static final int attrWC = 8;
        @StyleableRes
        public static final int attrWD = 9;
        @StyleableRes
        public static final int attrWE = 0;
        @StyleableRes
        public static final int attrWF = 1;
        @StyleableRes
        public static final int attrWG = 2;
        @StyleableRes
        public static final int attrWH = 3;
        @StyleableRes
        public static final int attrWI = 4;
        @StyleableRes
        public static final int attrWJ = 5;
        @StyleableRes
        public static final int attrWK = 6;
        @StyleableRes
        public static final int attrWL = 7;
        @StyleableRes
        public static final int attrWM = 8;
        @StyleableRes
        public static final int attrWN = 9;
        @StyleableRes
        public static final int attrWO = 10;
        @StyleableRes
        public static final int attrWP = 11;
        @StyleableRes
        public static final int attrWQ = 0;
        @StyleableRes
        public static final int attrWR = 1;
        @StyleableRes
        public static final int attrWS = 2;
        @StyleableRes
        public static final int attrWT = 0;
        @StyleableRes
        public static final int attrWU = 1;
        @StyleableRes
        public static final int attrWV = 2;
        @StyleableRes
        public static final int attrWW = 0;
        @StyleableRes
        public static final int attrWX = 1;
        @StyleableRes
        public static final int attrWY = 2;
        @StyleableRes
        public static final int attrWZ = 3;
        /**
         * attrWa through attrWo run from 9 to 23, another 15 consecutive slots. attrWo = 23 needs
         * an array of at least 24 entries.
         */
        @StyleableRes
        public static final int attrWa = 9;
        @StyleableRes
        public static final int attrWb = 10;
        @StyleableRes
        public static final int attrWc = 11;
        @StyleableRes
        public static final int attrWd = 12;
        @StyleableRes
        public static final int attrWe = 13;
        @StyleableRes
        public static final int attrWf = 14;
        @StyleableRes
        public static final int attrWg = 15;
        @StyleableRes
        public static final int attrWh = 16;
        @StyleableRes
        public static final int attrWi = 17;
        @StyleableRes
        public static final int attrWj = 18;
        @StyleableRes
        public static final int attrWk = 19;
        @StyleableRes
        public static final int attrWl = 20;
        @StyleableRes
        public static final int attrWm = 21;
        @StyleableRes
        public static final int attrWn = 22;
        @StyleableRes
        public static final int attrWo = 23;
        @StyleableRes
        public static final int attrWp = 0;
        @StyleableRes
        public static final int attrWq = 1;
        @StyleableRes
        public static final int attrWr = 2;
        @StyleableRes
        public static final int attrWs = 3;
        @StyleableRes
        public static final int attrWt = 4;
        @StyleableRes
        public static final int attrWu = 0;
        @StyleableRes
        public static final int attrWv = 1;
        @StyleableRes
        public static final int attrWw = 2;
        @StyleableRes
        public static final int attrWx = 3;
        @StyleableRes
        public static final int attrWy = 4;
        @StyleableRes
        public static final int attrWz = 5;
        @StyleableRes
        public static final int attrX = 9;
        /**
         * attrXA through attrXD are all 0 and sit next to each other. By the same rule, none of
         * them can stand in for another.
         */
        @StyleableRes
        public static final int attrXA = 0;
        @StyleableRes
        public static final int attrXB = 0;
        @StyleableRes
        public static final int attrXC = 0;
        @StyleableRes
        public static final int attrXD = 0;
        @StyleableRes
        public static final int attrXE = 1;
        @StyleableRes
        public static final int attrXF = 0;
        @StyleableRes
        public static final int attrXG = 0;
        @StyleableRes
        public static final int attrXH = 1;
        @StyleableRes
        public static final int attrXI = 2;
        @StyleableRes
        public static final int attrXJ = 3;
        @StyleableRes
        public static final int attrXK = 4;
        @StyleableRes
        public static final int attrXL = 5;
        @StyleableRes
        public static final int attrXM = 6;
        @StyleableRes
        public static final int attrXN = 0;
        @StyleableRes
        public static final int attrXO = 1;
        @StyleableRes
        public static final int attrXP = 2;
        @StyleableRes
        public static final int attrXQ = 3;
        @StyleableRes
        public static final int attrXR = 0;
        @StyleableRes
        public static final int attrXS = 1;
        @StyleableRes
        public static final int attrXT = 2;
        @StyleableRes
        public static final int attrXU = 3;
        @StyleableRes
        public static final int attrXV = 4;
        @StyleableRes
        public static final int attrXW = 5;
        @StyleableRes
        public static final int attrXX = 6;
        @StyleableRes
        public static final int attrXY = 0;
        @StyleableRes
        public static final int attrXZ = 1;
        @StyleableRes
        public static final int attrXa = 0;
        @StyleableRes
        public static final int attrXb = 1;
        @StyleableRes
        public static final int attrXc = 2;
        @StyleableRes
        public static final int attrXd = 0;
        @StyleableRes
        public static final int attrXe = 1;
        @StyleableRes
        public static final int attrXf = 0;
        @StyleableRes
        public static final int attrXg = 1;
        @StyleableRes
        public static final int attrXh = 0;
        @StyleableRes
        public static final int attrXi = 1;
        @StyleableRes
        public static final int attrXj = 2;
        @StyleableRes
        public static final int attrXk = 0;
        @StyleableRes
        public static final int attrXl = 1;
        @StyleableRes
        public static final int attrXm = 2;
        @StyleableRes
        public static final int attrXn = 0;
        @StyleableRes
        public static final int attrXo = 1;
        @StyleableRes
        public static final int attrXp = 2;
        @StyleableRes
        public static final int attrXq = 3;
        @StyleableRes
        public static final int attrXr = 4;
        @StyleableRes
        public static final int attrXs = 5;
        @StyleableRes
        public static final int attrXt = 0;
        @StyleableRes
        public static final int attrXu = 0;
        @StyleableRes
        public static final int attrXv = 0;
        @StyleableRes
        public static final int attrXw = 1;
        @StyleableRes
        public static final int attrXx = 2;
        @StyleableRes
        public static final int attrXy = 0;
        @StyleableRes
        public static final int attrXz = 0;
        @StyleableRes
        public static final int attrY = 10;
        @StyleableRes
        public static final int attrYA = 2;
        @StyleableRes
        public static final int attrYB = 0;
        @StyleableRes
        public static final int attrYC = 1;
        @StyleableRes
        public static final int attrYD = 2;
        @StyleableRes
        public static final int attrYE = 3;
        @StyleableRes
        public static final int attrYF = 4;
        @StyleableRes
        public static final int attrYG = 5;
        @StyleableRes
        public static final int attrYH = 6;
        @StyleableRes
        public static final int attrYI = 7;
        @StyleableRes
        public static final int attrYJ = 0;
        @StyleableRes
        public static final int attrYK = 1;
        @StyleableRes
        public static final int attrYL = 0;
        @StyleableRes
        public static final int attrYM = 1;
        @StyleableRes
        public static final int attrYN = 0;
        @StyleableRes
        public static final int attrYO = 1;
        @StyleableRes
        public static final int attrYP = 2;
        @StyleableRes
        public static final int attrYQ = 3;
        @StyleableRes
        public static final int attrYR = 4;
        @StyleableRes
        public static final int attrYS = 5;
        @StyleableRes
        public static final int attrYT = 6;
        @StyleableRes
        public static final int attrYU = 0;
        @StyleableRes
        public static final int attrYV = 1;
        @StyleableRes
        public static final int attrYW = 2;
        @StyleableRes
        public static final int attrYX = 3;
        @StyleableRes
        public static final int attrYY = 4;
        @StyleableRes
        public static final int attrYZ = 0;
        @StyleableRes
        public static final int attrYa = 2;
        @StyleableRes
        public static final int attrYb = 3;
        @StyleableRes
        public static final int attrYc = 4;
        @StyleableRes
        public static final int attrYd = 5;
        @StyleableRes
        public static final int attrYe = 6;
        @StyleableRes
        public static final int attrYf = 7;
        @StyleableRes
        public static final int attrYg = 8;
        @StyleableRes
        public static final int attrYh = 0;
        @StyleableRes
        public static final int attrYi = 0;
        @StyleableRes
        public static final int attrYj = 0;
        @StyleableRes
        public static final int attrYk = 1;
        @StyleableRes
        public static final int attrYl = 0;
        @StyleableRes
        public static final int attrYm = 1;
        @StyleableRes
        public static final int attrYn = 0;
        @StyleableRes
        public static final int attrYo = 1;
        @StyleableRes
        public static final int attrYp = 2;
        @StyleableRes
        public static final int attrYq = 3;
        @StyleableRes
        public static final int attrYr = 4;
        @StyleableRes
        public static final int attrYs = 5;
        @StyleableRes
        public static final int attrYt = 6;
        @StyleableRes
        public static final int attrYu = 7;
        @StyleableRes
        public static final int attrYv = 8;
        @StyleableRes
        public static final int attrYw = 9;
        @StyleableRes
        public static final int attrYx = 10;
        @StyleableRes
        public static final int attrYy = 0;
        @StyleableRes
        public static final int attrYz = 1;
        @StyleableRes
        public static final int attrZ = 11;
        @StyleableRes
        public static final int attrZA = 1;
        @StyleableRes
        public static final int attrZB = 2;
        @StyleableRes
        public static final int attrZC = 3;
        @StyleableRes
        public static final int attrZD = 4;
        @StyleableRes
        public static final int attrZE = 5;
        @StyleableRes
        public static final int attrZF = 6;
        @StyleableRes
        public static final int attrZG = 7;
        @StyleableRes
        public static final int attrZH = 8;
        @StyleableRes
        public static final int attrZI = 9;
        @StyleableRes
        public static final int attrZJ = 10;
        @StyleableRes
        public static final int attrZK = 11;
        @StyleableRes
        public static final int attrZL = 12;
        @StyleableRes
        public static final int attrZM = 13;
        @StyleableRes
        public static final int attrZN = 14;
        @StyleableRes
        public static final int attrZO = 15;
        @StyleableRes
        public static final int attrZP = 16;
        @StyleableRes
        public static final int attrZQ = 17;
        @StyleableRes
        public static final int attrZR = 18;
        @StyleableRes
        public static final int attrZS = 19;
        @StyleableRes
        public static final int attrZT = 0;
        @StyleableRes
        public static final int attrZU = 1;
        @StyleableRes
        public static final int attrZV = 2;
        @StyleableRes
        public static final int attrZW = 3;
        @StyleableRes
        public static final int attrZX = 4;
        @StyleableRes
        public static final int attrZY = 0;
        @StyleableRes
        public static final int attrZZ = 1;
        @StyleableRes
        public static final int attrZa = 1;
        @StyleableRes
        public static final int attrZb = 2;
        @StyleableRes
        public static final int attrZc = 3;
        @StyleableRes
        public static final int attrZd = 4;
        @StyleableRes
        public static final int attrZe = 5;
        @StyleableRes
        public static final int attrZf = 0;
        @StyleableRes
        public static final int attrZg = 1;
        @StyleableRes
        public static final int attrZh = 0;
        @StyleableRes
        public static final int attrZi = 1;
        @StyleableRes
        public static final int attrZj = 2;
        @StyleableRes
        public static final int attrZk = 3;
        @StyleableRes
        public static final int attrZl = 4;
        @StyleableRes
        public static final int attrZm = 5;
        @StyleableRes
        public static final int attrZn = 6;
        @StyleableRes
        public static final int attrZo = 7;
        @StyleableRes
        public static final int attrZp = 8;
        @StyleableRes
        public static final int attrZq = 9;
        @StyleableRes
        public static final int attrZr = 10;
        @StyleableRes
        public static final int attrZs = 11;
        @StyleableRes
        public static final int attrZt = 12;
        @StyleableRes
        public static final int attrZu = 13;
        @StyleableRes
        public static final int attrZv = 14;
        @StyleableRes
        public static final int attrZw = 15;
        @StyleableRes
        public static final int attrZx = 16;
        @StyleableRes
        public static final int attrZy = 17;
        @StyleableRes
        public static final int attrZz = 0;
    }
}
