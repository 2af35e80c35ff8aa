package com.sankuai.wme.wmproduct;
import android.support.annotation.LayoutRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource ID constants only; it declares no instance state, and every member is
 * reached statically.
 */
public final class ResourceIds {

    /**
     * Every field here is a static final int, so readers get plain numbers and no resource lookup
     * happens at this point.
     */
    public static final class ImageResources{
        /**
         * Mipmap-backed fields like this one take their value from the generated R class, so they
         * follow any renumbering when that class is regenerated.
         */
        @LayoutRes
        public static final int btnExitNormal = R.mipmap.btn_exit_normal;
        /**
         * From here on most fields use integer literals rather than R references. Because a static
         * final int with a constant initializer is inlined into every class that reads it,
         * changing one of these values has no effect on callers until they are recompiled too.
         */
        @LayoutRes
        public static final int layoutResource2131624216 = 2131624216;
        /**
         * Each literal field's name ends in the exact number it holds. That is the only link
         * between name and value, so an edit to either must be mirrored in the other or the name
         * will point at a different ID.
         */
        @LayoutRes
        public static final int layoutResource2131624217 = 2131624217;
        @LayoutRes
        public static final int layoutResource2131624218 = 2131624218;
        @LayoutRes
        public static final int layoutResource2131624219 = 2131624219;
        @LayoutRes
        public static final int layoutResource2131624220 = 2131624220;
        @LayoutRes
        public static final int layoutResource2131624221 = 2131624221;
        @LayoutRes
        public static final int layoutResource2131624222 = 2131624222;
        /**
         * Named, R-backed fields appear between runs of literal fields; moving them within the
         * class changes no value, since Java constant fields do not depend on declaration order.
         */
        @LayoutRes
        public static final int btnInput = R.mipmap.btn_input;
        /**
         * The literals from here up to the next named field cover the contiguous span 2131624249
         * to 2131624300, which is 52 values. They are listed with the upper 26 first and the lower
         * 26 after.
         */
        @LayoutRes
        public static final int layoutResource2131624275 = 2131624275;
        @LayoutRes
        public static final int layoutResource2131624276 = 2131624276;
        @LayoutRes
        public static final int layoutResource2131624277 = 2131624277;
        @LayoutRes
        public static final int layoutResource2131624278 = 2131624278;
        @LayoutRes
        public static final int layoutResource2131624279 = 2131624279;
        @LayoutRes
        public static final int layoutResource2131624280 = 2131624280;
        @LayoutRes
        public static final int layoutResource2131624281 = 2131624281;
        @LayoutRes
        public static final int layoutResource2131624282 = 2131624282;
        @LayoutRes
        public static final int layoutResource2131624283 = 2131624283;
        @LayoutRes
        public static final int layoutResource2131624284 = 2131624284;
        @LayoutRes
        public static final int layoutResource2131624285 = 2131624285;
        @LayoutRes
        public static final int layoutResource2131624286 = 2131624286;
        @LayoutRes
        public static final int layoutResource2131624287 = 2131624287;
        @LayoutRes
        public static final int layoutResource2131624288 = 2131624288;
        @LayoutRes
        public static final int layoutResource2131624289 = 2131624289;
        @LayoutRes
        public static final int layoutResource2131624290 = 2131624290;
        @LayoutRes
        public static final int layoutResource2131624291 = 2131624291;
        @LayoutRes
        public static final int layoutResource2131624292 = 2131624292;
        @LayoutRes
        public static final int layoutResource2131624293 = 2131624293;
        @LayoutRes
        public static final int layoutResource2131624294 = 2131624294;
        @LayoutRes
        public static final int layoutResource2131624295 = 2131624295;
        @LayoutRes
        public static final int layoutResource2131624296 = 2131624296;
        @LayoutRes
        public static final int layoutResource2131624297 = 2131624297;
        @LayoutRes
        public static final int layoutResource2131624298 = 2131624298;
        @LayoutRes
        public static final int layoutResource2131624299 = 2131624299;
        @LayoutRes
        public static final int layoutResource2131624300 = 2131624300;
        /**
         * This is the lower run of the span above: 2131624249 to 2131624274, 26 values, each one
         * lower than every value in the preceding run.
         */
        @LayoutRes
        public static final int layoutResource2131624249 = 2131624249;
        @LayoutRes
        public static final int layoutResource2131624250 = 2131624250;
        @LayoutRes
        public static final int layoutResource2131624251 = 2131624251;
        @LayoutRes
        public static final int layoutResource2131624252 = 2131624252;
        @LayoutRes
        public static final int layoutResource2131624253 = 2131624253;
        @LayoutRes
        public static final int layoutResource2131624254 = 2131624254;
        @LayoutRes
        public static final int layoutResource2131624255 = 2131624255;
        @LayoutRes
        public static final int layoutResource2131624256 = 2131624256;
        @LayoutRes
        public static final int layoutResource2131624257 = 2131624257;
        @LayoutRes
        public static final int layoutResource2131624258 = 2131624258;
        @LayoutRes
        public static final int layoutResource2131624259 = 2131624259;
        @LayoutRes
        public static final int layoutResource2131624260 = 2131624260;
        @LayoutRes
        public static final int layoutResource2131624261 = 2131624261;
        @LayoutRes
        public static final int layoutResource2131624262 = 2131624262;
        @LayoutRes
        public static final int layoutResource2131624263 = 2131624263;
        @LayoutRes
        public static final int layoutResource2131624264 = 2131624264;
        @LayoutRes
        public static final int layoutResource2131624265 = 2131624265;
        @LayoutRes
        public static final int layoutResource2131624266 = 2131624266;
        @LayoutRes
        public static final int layoutResource2131624267 = 2131624267;
        @LayoutRes
        public static final int layoutResource2131624268 = 2131624268;
        @LayoutRes
        public static final int layoutResource2131624269 = 2131624269;
        @LayoutRes
        public static final int layoutResource2131624270 = 2131624270;
        @LayoutRes
        public static final int layoutResource2131624271 = 2131624271;
        @LayoutRes
        public static final int layoutResource2131624272 = 2131624272;
        @LayoutRes
        public static final int layoutResource2131624273 = 2131624273;
        @LayoutRes
        public static final int layoutResource2131624274 = 2131624274;
        @LayoutRes
        public static final int btnMorePress = R.mipmap.btn_more_press;
        /**
         * This span runs from 2131624301 to 2131624352, 52 values. It starts right after the
         * previous span's highest value, 2131624300, so there is no overlap. Again the upper half,
         * 2131624327 to 2131624352, comes first.
         */
        @LayoutRes
        public static final int layoutResource2131624327 = 2131624327;
        @LayoutRes
        public static final int layoutResource2131624328 = 2131624328;
        @LayoutRes
        public static final int layoutResource2131624329 = 2131624329;
        @LayoutRes
        public static final int layoutResource2131624330 = 2131624330;
        @LayoutRes
        public static final int layoutResource2131624331 = 2131624331;
        @LayoutRes
        public static final int layoutResource2131624332 = 2131624332;
        @LayoutRes
        public static final int layoutResource2131624333 = 2131624333;
        @LayoutRes
        public static final int layoutResource2131624334 = 2131624334;
        @LayoutRes
        public static final int layoutResource2131624335 = 2131624335;
        @LayoutRes
        public static final int layoutResource2131624336 = 2131624336;
        @LayoutRes
        public static final int layoutResource2131624337 = 2131624337;
        @LayoutRes
        public static final int layoutResource2131624338 = 2131624338;
        @LayoutRes
        public static final int layoutResource2131624339 = 2131624339;
        @LayoutRes
        public static final int layoutResource2131624340 = 2131624340;
        @LayoutRes
        public static final int layoutResource2131624341 = 2131624341;
        @LayoutRes
        public static final int layoutResource2131624342 = 2131624342;
        @LayoutRes
        public static final int layoutResource2131624343 = 2131624343;
        @LayoutRes
        public static final int layoutResource2131624344 = 2131624344;
        @LayoutRes
        public static final int layoutResource2131624345 = 2131624345;
        @LayoutRes
        public static final int layoutResource2131624346 = 2131624346;
        @LayoutRes
        public static final int layoutResource2131624347 = 2131624347;
        @LayoutRes
        public static final int layoutResource2131624348 = 2131624348;
        @LayoutRes
        public static final int layoutResource2131624349 = 2131624349;
        @LayoutRes
        public static final int layoutResource2131624350 = 2131624350;
        @LayoutRes
        public static final int layoutResource2131624351 = 2131624351;
        @LayoutRes
        public static final int layoutResource2131624352 = 2131624352;
        /**
         * This is the lower half, 2131624301 to 2131624326. 2131624326 + 1 = 2131624327, which
         * closes the span.
         */
        @LayoutRes
        public static final int layoutResource2131624301 = 2131624301;
        @LayoutRes
        public static final int layoutResource2131624302 = 2131624302;
        @LayoutRes
        public static final int layoutResource2131624303 = 2131624303;
        @LayoutRes
        public static final int layoutResource2131624304 = 2131624304;
        @LayoutRes
        public static final int layoutResource2131624305 = 2131624305;
        @LayoutRes
        public static final int layoutResource2131624306 = 2131624306;
        @LayoutRes
        public static final int layoutResource2131624307 = 2131624307;
        @LayoutRes
        public static final int layoutResource2131624308 = 2131624308;
        @LayoutRes
        public static final int layoutResource2131624309 = 2131624309;
        @LayoutRes
        public static final int layoutResource2131624310 = 2131624310;
        @LayoutRes
        public static final int layoutResource2131624311 = 2131624311;
        @LayoutRes
        public static final int layoutResource2131624312 = 2131624312;
        @LayoutRes
        public static final int layoutResource2131624313 = 2131624313;
        @LayoutRes
        public static final int layoutResource2131624314 = 2131624314;
        @LayoutRes
        public static final int layoutResource2131624315 = 2131624315;
        @LayoutRes
        public static final int layoutResource2131624316 = 2131624316;
        @LayoutRes
        public static final int layoutResource2131624317 = 2131624317;
        @LayoutRes
        public static final int layoutResource2131624318 = 2131624318;
        @LayoutRes
        public static final int layoutResource2131624319 = 2131624319;
        @LayoutRes
        public static final int layoutResource2131624320 = 2131624320;
        @LayoutRes
        public static final int layoutResource2131624321 = 2131624321;
        @LayoutRes
        public static final int layoutResource2131624322 = 2131624322;
        @LayoutRes
        public static final int layoutResource2131624323 = 2131624323;
        @LayoutRes
        public static final int layoutResource2131624324 = 2131624324;
        @LayoutRes
        public static final int layoutResource2131624325 = 2131624325;
        @LayoutRes
        public static final int layoutResource2131624326 = 2131624326;
        /**
         * Like the other named entries, this one is resolved through R.mipmap rather than written
         * as a number.
         */
        @LayoutRes
        public static final int ccIcon = R.mipmap.cc_icon;
        /**
         * This span runs from 2131624353 to 2131624404. Upper half first: 2131624379 to
         * 2131624404.
         */
        @LayoutRes
        public static final int layoutResource2131624379 = 2131624379;
        @LayoutRes
        public static final int layoutResource2131624380 = 2131624380;
        @LayoutRes
        public static final int layoutResource2131624381 = 2131624381;
        @LayoutRes
        public static final int layoutResource2131624382 = 2131624382;
        @LayoutRes
        public static final int layoutResource2131624383 = 2131624383;
        @LayoutRes
        public static final int layoutResource2131624384 = 2131624384;
        @LayoutRes
        public static final int layoutResource2131624385 = 2131624385;
        @LayoutRes
        public static final int layoutResource2131624386 = 2131624386;
        @LayoutRes
        public static final int layoutResource2131624387 = 2131624387;
        @LayoutRes
        public static final int layoutResource2131624388 = 2131624388;
        @LayoutRes
        public static final int layoutResource2131624389 = 2131624389;
        @LayoutRes
        public static final int layoutResource2131624390 = 2131624390;
        @LayoutRes
        public static final int layoutResource2131624391 = 2131624391;
        @LayoutRes
        public static final int layoutResource2131624392 = 2131624392;
        @LayoutRes
        public static final int layoutResource2131624393 = 2131624393;
        @LayoutRes
        public static final int layoutResource2131624394 = 2131624394;
        @LayoutRes
        public static final int layoutResource2131624395 = 2131624395;
        @LayoutRes
        public static final int layoutResource2131624396 = 2131624396;
        @LayoutRes
        public static final int layoutResource2131624397 = 2131624397;
        @LayoutRes
        public static final int layoutResource2131624398 = 2131624398;
        @LayoutRes
        public static final int layoutResource2131624399 = 2131624399;
        @LayoutRes
        public static final int layoutResource2131624400 = 2131624400;
        @LayoutRes
        public static final int layoutResource2131624401 = 2131624401;
        @LayoutRes
        public static final int layoutResource2131624402 = 2131624402;
        @LayoutRes
        public static final int layoutResource2131624403 = 2131624403;
        @LayoutRes
        public static final int layoutResource2131624404 = 2131624404;
        /**
         * This is the lower half, 2131624353 to 2131624378, 26 values.
         */
        @LayoutRes
        public static final int layoutResource2131624353 = 2131624353;
        @LayoutRes
        public static final int layoutResource2131624354 = 2131624354;
        @LayoutRes
        public static final int layoutResource2131624355 = 2131624355;
        @LayoutRes
        public static final int layoutResource2131624356 = 2131624356;
        @LayoutRes
        public static final int layoutResource2131624357 = 2131624357;
        @LayoutRes
        public static final int layoutResource2131624358 = 2131624358;
        @LayoutRes
        public static final int layoutResource2131624359 = 2131624359;
        @LayoutRes
        public static final int layoutResource2131624360 = 2131624360;
        @LayoutRes
        public static final int layoutResource2131624361 = 2131624361;
        @LayoutRes
        public static final int layoutResource2131624362 = 2131624362;
        @LayoutRes
        public static final int layoutResource2131624363 = 2131624363;
        @LayoutRes
        public static final int layoutResource2131624364 = 2131624364;
        @LayoutRes
        public static final int layoutResource2131624365 = 2131624365;
        @LayoutRes
        public static final int layoutResource2131624366 = 2131624366;
        @LayoutRes
        public static final int layoutResource2131624367 = 2131624367;
        @LayoutRes
        public static final int layoutResource2131624368 = 2131624368;
        @LayoutRes
        public static final int layoutResource2131624369 = 2131624369;
        @LayoutRes
        public static final int layoutResource2131624370 = 2131624370;
        @LayoutRes
        public static final int layoutResource2131624371 = 2131624371;
        @LayoutRes
        public static final int layoutResource2131624372 = 2131624372;
        @LayoutRes
        public static final int layoutResource2131624373 = 2131624373;
        @LayoutRes
        public static final int layoutResource2131624374 = 2131624374;
        @LayoutRes
        public static final int layoutResource2131624375 = 2131624375;
        @LayoutRes
        public static final int layoutResource2131624376 = 2131624376;
        @LayoutRes
        public static final int layoutResource2131624377 = 2131624377;
        @LayoutRes
        public static final int layoutResource2131624378 = 2131624378;
        /**
         * Named field between spans; its value comes from the generated R class.
         */
        @LayoutRes
        public static final int closeBottomSheet = R.mipmap.close_bottom_sheet;
        /**
         * This span runs from 2131624405 to 2131624456, with the upper half 2131624431 to
         * 2131624456 first.
         */
        @LayoutRes
        public static final int layoutResource2131624431 = 2131624431;
        @LayoutRes
        public static final int layoutResource2131624432 = 2131624432;
        @LayoutRes
        public static final int layoutResource2131624433 = 2131624433;
        @LayoutRes
        public static final int layoutResource2131624434 = 2131624434;
        @LayoutRes
        public static final int layoutResource2131624435 = 2131624435;
        @LayoutRes
        public static final int layoutResource2131624436 = 2131624436;
        @LayoutRes
        public static final int layoutResource2131624437 = 2131624437;
        @LayoutRes
        public static final int layoutResource2131624438 = 2131624438;
        @LayoutRes
        public static final int layoutResource2131624439 = 2131624439;
        @LayoutRes
        public static final int layoutResource2131624440 = 2131624440;
        @LayoutRes
        public static final int layoutResource2131624441 = 2131624441;
        @LayoutRes
        public static final int layoutResource2131624442 = 2131624442;
        @LayoutRes
        public static final int layoutResource2131624443 = 2131624443;
        @LayoutRes
        public static final int layoutResource2131624444 = 2131624444;
        @LayoutRes
        public static final int layoutResource2131624445 = 2131624445;
        @LayoutRes
        public static final int layoutResource2131624446 = 2131624446;
        @LayoutRes
        public static final int layoutResource2131624447 = 2131624447;
        @LayoutRes
        public static final int layoutResource2131624448 = 2131624448;
        @LayoutRes
        public static final int layoutResource2131624449 = 2131624449;
        @LayoutRes
        public static final int layoutResource2131624450 = 2131624450;
        @LayoutRes
        public static final int layoutResource2131624451 = 2131624451;
        @LayoutRes
        public static final int layoutResource2131624452 = 2131624452;
        @LayoutRes
        public static final int layoutResource2131624453 = 2131624453;
        @LayoutRes
        public static final int layoutResource2131624454 = 2131624454;
        @LayoutRes
        public static final int layoutResource2131624455 = 2131624455;
        @LayoutRes
        public static final int layoutResource2131624456 = 2131624456;
        /**
         * This is the lower half, 2131624405 to 2131624430. Together with the run above, that
         * makes 26 + 26 = 52 distinct values.
         */
        @LayoutRes
        public static final int layoutResource2131624405 = 2131624405;
        @LayoutRes
        public static final int layoutResource2131624406 = 2131624406;
        @LayoutRes
        public static final int layoutResource2131624407 = 2131624407;
        @LayoutRes
        public static final int layoutResource2131624408 = 2131624408;
        @LayoutRes
        public static final int layoutResource2131624409 = 2131624409;
        @LayoutRes
        public static final int layoutResource2131624410 = 2131624410;
        @LayoutRes
        public static final int layoutResource2131624411 = 2131624411;
        @LayoutRes
        public static final int layoutResource2131624412 = 2131624412;
        @LayoutRes
        public static final int layoutResource2131624413 = 2131624413;
        @LayoutRes
        public static final int layoutResource2131624414 = 2131624414;
        @LayoutRes
        public static final int layoutResource2131624415 = 2131624415;
        @LayoutRes
        public static final int layoutResource2131624416 = 2131624416;
        @LayoutRes
        public static final int layoutResource2131624417 = 2131624417;
        @LayoutRes
        public static final int layoutResource2131624418 = 2131624418;
        @LayoutRes
        public static final int layoutResource2131624419 = 2131624419;
        @LayoutRes
        public static final int layoutResource2131624420 = 2131624420;
        @LayoutRes
        public static final int layoutResource2131624421 = 2131624421;
        @LayoutRes
        public static final int layoutResource2131624422 = 2131624422;
        @LayoutRes
        public static final int layoutResource2131624423 = 2131624423;
        @LayoutRes
        public static final int layoutResource2131624424 = 2131624424;
        @LayoutRes
        public static final int layoutResource2131624425 = 2131624425;
        @LayoutRes
        public static final int layoutResource2131624426 = 2131624426;
        @LayoutRes
        public static final int layoutResource2131624427 = 2131624427;
        @LayoutRes
        public static final int layoutResource2131624428 = 2131624428;
        @LayoutRes
        public static final int layoutResource2131624429 = 2131624429;
        @LayoutRes
        public static final int layoutResource2131624430 = 2131624430;
        /**
         * Named field between spans; its value comes from the generated R class.
         */
        @LayoutRes
        public static final int defaultAvatar = R.mipmap.default_avatar;
        /**
         * This span runs from 2131624457 to 2131624508, with the upper half 2131624483 to
         * 2131624508 first.
         */
        @LayoutRes
        public static final int layoutResource2131624483 = 2131624483;
        @LayoutRes
        public static final int layoutResource2131624484 = 2131624484;
        @LayoutRes
        public static final int layoutResource2131624485 = 2131624485;
        @LayoutRes
        public static final int layoutResource2131624486 = 2131624486;
        @LayoutRes
        public static final int layoutResource2131624487 = 2131624487;
        @LayoutRes
        public static final int layoutResource2131624488 = 2131624488;
        @LayoutRes
        public static final int layoutResource2131624489 = 2131624489;
        @LayoutRes
        public static final int layoutResource2131624490 = 2131624490;
        @LayoutRes
        public static final int layoutResource2131624491 = 2131624491;
        @LayoutRes
        public static final int layoutResource2131624492 = 2131624492;
        @LayoutRes
        public static final int layoutResource2131624493 = 2131624493;
        @LayoutRes
        public static final int layoutResource2131624494 = 2131624494;
        @LayoutRes
        public static final int layoutResource2131624495 = 2131624495;
        @LayoutRes
        public static final int layoutResource2131624496 = 2131624496;
        @LayoutRes
        public static final int layoutResource2131624497 = 2131624497;
        @LayoutRes
        public static final int layoutResource2131624498 = 2131624498;
        @LayoutRes
        public static final int layoutResource2131624499 = 2131624499;
        @LayoutRes
        public static final int layoutResource2131624500 = 2131624500;
        @LayoutRes
        public static final int layoutResource2131624501 = 2131624501;
        @LayoutRes
        public static final int layoutResource2131624502 = 2131624502;
        @LayoutRes
        public static final int layoutResource2131624503 = 2131624503;
        @LayoutRes
        public static final int layoutResource2131624504 = 2131624504;
        @LayoutRes
        public static final int layoutResource2131624505 = 2131624505;
        @LayoutRes
        public static final int layoutResource2131624506 = 2131624506;
        @LayoutRes
        public static final int layoutResource2131624507 = 2131624507;
        @LayoutRes
        public static final int layoutResource2131624508 = 2131624508;
        /**
         * This is the lower half, 2131624457 to 2131624482.
         */
        @LayoutRes
        public static final int layoutResource2131624457 = 2131624457;
        @LayoutRes
        public static final int layoutResource2131624458 = 2131624458;
        @LayoutRes
        public static final int layoutResource2131624459 = 2131624459;
        @LayoutRes
        public static final int layoutResource2131624460 = 2131624460;
        @LayoutRes
        public static final int layoutResource2131624461 = 2131624461;
        @LayoutRes
        public static final int layoutResource2131624462 = 2131624462;
        @LayoutRes
        public static final int layoutResource2131624463 = 2131624463;
        @LayoutRes
        public static final int layoutResource2131624464 = 2131624464;
        @LayoutRes
        public static final int layoutResource2131624465 = 2131624465;
        @LayoutRes
        public static final int layoutResource2131624466 = 2131624466;
        @LayoutRes
        public static final int layoutResource2131624467 = 2131624467;
        @LayoutRes
        public static final int layoutResource2131624468 = 2131624468;
        @LayoutRes
        public static final int layoutResource2131624469 = 2131624469;
        @LayoutRes
        public static final int layoutResource2131624470 = 2131624470;
        @LayoutRes
        public static final int layoutResource2131624471 = 2131624471;
        @LayoutRes
        public static final int layoutResource2131624472 = 2131624472;
        @LayoutRes
        public static final int layoutResource2131624473 = 2131624473;
        @LayoutRes
        public static final int layoutResource2131624474 = 2131624474;
        @LayoutRes
        public static final int layoutResource2131624475 = 2131624475;
        @LayoutRes
        public static final int layoutResource2131624476 = 2131624476;
        @LayoutRes
        public static final int layoutResource2131624477 = 2131624477;
        @LayoutRes
        public static final int layoutResource2131624478 = 2131624478;
        @LayoutRes
        public static final int layoutResource2131624479 = 2131624479;
        @LayoutRes
        public static final int layoutResource2131624480 = 2131624480;
        @LayoutRes
        public static final int layoutResource2131624481 = 2131624481;
        @LayoutRes
        public static final int layoutResource2131624482 = 2131624482;
        /**
         * Named field between spans; its value comes from the generated R class.
         */
        @LayoutRes
        public static final int defaultIcon = R.mipmap.default_icon;
        /**
         * This span runs from 2131624509 to 2131624560, with the upper half 2131624535 to
         * 2131624560 first.
         */
        @LayoutRes
        public static final int layoutResource2131624535 = 2131624535;
        @LayoutRes
        public static final int layoutResource2131624536 = 2131624536;
        @LayoutRes
        public static final int layoutResource2131624537 = 2131624537;
        @LayoutRes
        public static final int layoutResource2131624538 = 2131624538;
        @LayoutRes
        public static final int layoutResource2131624539 = 2131624539;
        @LayoutRes
        public static final int layoutResource2131624540 = 2131624540;
        @LayoutRes
        public static final int layoutResource2131624541 = 2131624541;
        @LayoutRes
        public static final int layoutResource2131624542 = 2131624542;
        @LayoutRes
        public static final int layoutResource2131624543 = 2131624543;
        @LayoutRes
        public static final int layoutResource2131624544 = 2131624544;
        @LayoutRes
        public static final int layoutResource2131624545 = 2131624545;
        @LayoutRes
        public static final int layoutResource2131624546 = 2131624546;
        @LayoutRes
        public static final int layoutResource2131624547 = 2131624547;
        @LayoutRes
        public static final int layoutResource2131624548 = 2131624548;
        @LayoutRes
        public static final int layoutResource2131624549 = 2131624549;
        @LayoutRes
        public static final int layoutResource2131624550 = 2131624550;
        @LayoutRes
        public static final int layoutResource2131624551 = 2131624551;
        @LayoutRes
        public static final int layoutResource2131624552 = 2131624552;
        @LayoutRes
        public static final int layoutResource2131624553 = 2131624553;
        @LayoutRes
        public static final int layoutResource2131624554 = 2131624554;
        @LayoutRes
        public static final int layoutResource2131624555 = 2131624555;
        @LayoutRes
        public static final int layoutResource2131624556 = 2131624556;
        @LayoutRes
        public static final int layoutResource2131624557 = 2131624557;
        @LayoutRes
        public static final int layoutResource2131624558 = 2131624558;
        @LayoutRes
        public static final int layoutResource2131624559 = 2131624559;
        @LayoutRes
        public static final int layoutResource2131624560 = 2131624560;
        /**
         * This is the lower half, 2131624509 to 2131624534.
         */
        @LayoutRes
        public static final int layoutResource2131624509 = 2131624509;
        @LayoutRes
        public static final int layoutResource2131624510 = 2131624510;
        @LayoutRes
        public static final int layoutResource2131624511 = 2131624511;
        @LayoutRes
        public static final int layoutResource2131624512 = 2131624512;
        @LayoutRes
        public static final int layoutResource2131624513 = 2131624513;
        @LayoutRes
        public static final int layoutResource2131624514 = 2131624514;
        @LayoutRes
        public static final int layoutResource2131624515 = 2131624515;
        @LayoutRes
        public static final int layoutResource2131624516 = 2131624516;
        @LayoutRes
        public static final int layoutResource2131624517 = 2131624517;
        @LayoutRes
        public static final int layoutResource2131624518 = 2131624518;
        @LayoutRes
        public static final int layoutResource2131624519 = 2131624519;
        @LayoutRes
        public static final int layoutResource2131624520 = 2131624520;
        @LayoutRes
        public static final int layoutResource2131624521 = 2131624521;
        @LayoutRes
        public static final int layoutResource2131624522 = 2131624522;
        @LayoutRes
        public static final int layoutResource2131624523 = 2131624523;
        @LayoutRes
        public static final int layoutResource2131624524 = 2131624524;
        @LayoutRes
        public static final int layoutResource2131624525 = 2131624525;
        @LayoutRes
        public static final int layoutResource2131624526 = 2131624526;
        @LayoutRes
        public static final int layoutResource2131624527 = 2131624527;
        @LayoutRes
        public static final int layoutResource2131624528 = 2131624528;
        @LayoutRes
        public static final int layoutResource2131624529 = 2131624529;
        @LayoutRes
        public static final int layoutResource2131624530 = 2131624530;
        @LayoutRes
        public static final int layoutResource2131624531 = 2131624531;
        @LayoutRes
        public static final int layoutResource2131624532 = 2131624532;
        @LayoutRes
        public static final int layoutResource2131624533 = 2131624533;
        @LayoutRes
        public static final int layoutResource2131624534 = 2131624534;
        /**
         * This is the last named field; everything after it is a literal.
         */
        @LayoutRes
        public static final int doodle = R.mipmap.doodle;
        /**
         * This is the final span, 2131624561 to 2131624612, with the upper half 2131624587 to
         * 2131624612 first. 2131624612 is the largest literal in the class, and it still fits in
         * an int: 2147483647 - 2131624612 = 15859035 of headroom. A decimal literal above
         * 2147483647 would not compile as an int.
         */
        @LayoutRes
        public static final int layoutResource2131624587 = 2131624587;
        @LayoutRes
        public static final int layoutResource2131624588 = 2131624588;
        @LayoutRes
        public static final int layoutResource2131624589 = 2131624589;
        @LayoutRes
        public static final int layoutResource2131624590 = 2131624590;
        @LayoutRes
        public static final int layoutResource2131624591 = 2131624591;
        @LayoutRes
        public static final int layoutResource2131624592 = 2131624592;
        @LayoutRes
        public static final int layoutResource2131624593 = 2131624593;
        @LayoutRes
        public static final int layoutResource2131624594 = 2131624594;
        @LayoutRes
        public static final int layoutResource2131624595 = 2131624595;
        @LayoutRes
        public static final int layoutResource2131624596 = 2131624596;
        @LayoutRes
        public static final int layoutResource2131624597 = 2131624597;
        @LayoutRes
        public static final int layoutResource2131624598 = 2131624598;
        @LayoutRes
        public static final int layoutResource2131624599 = 2131624599;
        @LayoutRes
        public static final int layoutResource2131624600 = 2131624600;
        @LayoutRes
        public static final int layoutResource2131624601 = 2131624601;
        @LayoutRes
        public static final int layoutResource2131624602 = 2131624602;
        @LayoutRes
        public static final int layoutResource2131624603 = 2131624603;
        @LayoutRes
        public static final int layoutResource2131624604 = 2131624604;
        @LayoutRes
        public static final int layoutResource2131624605 = 2131624605;
        @LayoutRes
        public static final int layoutResource2131624606 = 2131624606;
        @LayoutRes
        public static final int layoutResource2131624607 = 2131624607;
        @LayoutRes
        public static final int layoutResource2131624608 = 2131624608;
        @LayoutRes
        public static final int layoutResource2131624609 = 2131624609;
        @LayoutRes
        public static final int layoutResource2131624610 = 2131624610;
        @LayoutRes
        public static final int layoutResource2131624611 = 2131624611;
        @LayoutRes
        public static final int layoutResource2131624612 = 2131624612;
        /**
         * This is the lower half of the final span, 2131624561 to 2131624586. Across all spans no
         * two literal fields share a value, so a new literal should be checked against the
         * existing ranges before it is added.
         */
        @LayoutRes
        public static final int layoutResource2131624561 = 2131624561;
        @LayoutRes
        public static final int layoutResource2131624562 = 2131624562;
        @LayoutRes
        public static final int layoutResource2131624563 = 2131624563;
        @LayoutRes
        public static final int layoutResource2131624564 = 2131624564;
        @LayoutRes
        public static final int layoutResource2131624565 = 2131624565;
        @LayoutRes
        public static final int layoutResource2131624566 = 2131624566;
        @LayoutRes
        public static final int layoutResource2131624567 = 2131624567;
        @LayoutRes
        public static final int layoutResource2131624568 = 2131624568;
        @LayoutRes
        public static final int layoutResource2131624569 = 2131624569;
        @LayoutRes
        public static final int layoutResource2131624570 = 2131624570;
        @LayoutRes
        public static final int layoutResource2131624571 = 2131624571;
        @LayoutRes
        public static final int layoutResource2131624572 = 2131624572;
        @LayoutRes
        public static final int layoutResource2131624573 = 2131624573;
        @LayoutRes
        public static final int layoutResource2131624574 = 2131624574;
        @LayoutRes
        public static final int layoutResource2131624575 = 2131624575;
        @LayoutRes
        public static final int layoutResource2131624576 = 2131624576;
        @LayoutRes
        public static final int layoutResource2131624577 = 2131624577;
        @LayoutRes
        public static final int layoutResource2131624578 = 2131624578;
        @LayoutRes
        public static final int layoutResource2131624579 = 2131624579;
        @LayoutRes
        public static final int layoutResource2131624580 = 2131624580;
        @LayoutRes
        public static final int layoutResource2131624581 = 2131624581;
        @LayoutRes
        public static final int layoutResource2131624582 = 2131624582;
        @LayoutRes
        public static final int layoutResource2131624583 = 2131624583;
        @LayoutRes
        public static final int layoutResource2131624584 = 2131624584;
        @LayoutRes
        public static final int layoutResource2131624585 = 2131624585;
        @LayoutRes
        public static final int layoutResource2131624586 = 2131624586;
    }

}
