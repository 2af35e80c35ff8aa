package com.sankuai.wme.wmproduct;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds int constants only, grouped under ViewIds. The class declares no methods and no state
 * beyond these fields.
 */
public final class ResourceIds {

    /**
     * No field refers to another field of this class, so declaration order carries no meaning and
     * entries can be moved without changing any value. Callers reach each entry by name only.
     */
    public static final class ViewIds {
        @IdRes
        public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
        @IdRes
        public static final int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
        /**
         * Each literal here is a compile-time constant, so javac copies its value into every class
         * that reads it. A changed value reaches callers only once they are recompiled too;
         * swapping just this class leaves them with the old number.
         */
        @IdRes
        public static final int id_2131428314 = 2131428314;
        /**
         * The first three literals, 2131428314 to 2131428316, form a short run ahead of the full
         * run of 26 that starts at 2131428265. They follow the same name-equals-value rule as
         * every other literal.
         */
        @IdRes
        public static final int id_2131428315 = 2131428315;
        @IdRes
        public static final int id_2131428316 = 2131428316;
        /**
         * Literal values never repeat in this class, so no two names here can be mistaken for each
         * other in an equality check. A new entry should keep that rule: a duplicated value would
         * make two names indistinguishable to any code that compares them.
         */
        @IdRes
        public static final int id_2131428265 = 2131428265;
        @IdRes
        public static final int id_2131428266 = 2131428266;
        @IdRes
        public static final int id_2131428267 = 2131428267;
        @IdRes
        public static final int id_2131428268 = 2131428268;
        @IdRes
        public static final int id_2131428269 = 2131428269;
        @IdRes
        public static final int id_2131428270 = 2131428270;
        @IdRes
        public static final int id_2131428271 = 2131428271;
        @IdRes
        public static final int id_2131428272 = 2131428272;
        @IdRes
        public static final int id_2131428273 = 2131428273;
        @IdRes
        public static final int id_2131428274 = 2131428274;
        @IdRes
        public static final int id_2131428275 = 2131428275;
        @IdRes
        public static final int id_2131428276 = 2131428276;
        @IdRes
        public static final int id_2131428277 = 2131428277;
        @IdRes
        public static final int id_2131428278 = 2131428278;
        @IdRes
        public static final int id_2131428279 = 2131428279;
        @IdRes
        public static final int id_2131428280 = 2131428280;
        @IdRes
        public static final int id_2131428281 = 2131428281;
        @IdRes
        public static final int id_2131428282 = 2131428282;
        @IdRes
        public static final int id_2131428283 = 2131428283;
        @IdRes
        public static final int id_2131428284 = 2131428284;
        @IdRes
        public static final int id_2131428285 = 2131428285;
        @IdRes
        public static final int id_2131428286 = 2131428286;
        @IdRes
        public static final int id_2131428287 = 2131428287;
        @IdRes
        public static final int id_2131428288 = 2131428288;
        @IdRes
        public static final int id_2131428289 = 2131428289;
        @IdRes
        public static final int id_2131428290 = 2131428290;
        @IdRes
        public static final int retail_width_scale = R.integer.retail_width_scale;
        /**
         * Literals are laid out in runs of 26 consecutive values, each higher run listed before
         * the run just below it. For example, 2131428343 to 2131428368 is 26 values, and it comes
         * before 2131428317 to 2131428342, the next 26 down. Since lookups go by name, this layout
         * can be reordered without effect.
         */
        @IdRes
        public static final int id_2131428343 = 2131428343;
        @IdRes
        public static final int id_2131428344 = 2131428344;
        @IdRes
        public static final int id_2131428345 = 2131428345;
        @IdRes
        public static final int id_2131428346 = 2131428346;
        @IdRes
        public static final int id_2131428347 = 2131428347;
        @IdRes
        public static final int id_2131428348 = 2131428348;
        @IdRes
        public static final int id_2131428349 = 2131428349;
        @IdRes
        public static final int id_2131428350 = 2131428350;
        @IdRes
        public static final int id_2131428351 = 2131428351;
        @IdRes
        public static final int id_2131428352 = 2131428352;
        @IdRes
        public static final int id_2131428353 = 2131428353;
        @IdRes
        public static final int id_2131428354 = 2131428354;
        @IdRes
        public static final int id_2131428355 = 2131428355;
        @IdRes
        public static final int id_2131428356 = 2131428356;
        @IdRes
        public static final int id_2131428357 = 2131428357;
        @IdRes
        public static final int id_2131428358 = 2131428358;
        @IdRes
        public static final int id_2131428359 = 2131428359;
        @IdRes
        public static final int id_2131428360 = 2131428360;
        @IdRes
        public static final int id_2131428361 = 2131428361;
        @IdRes
        public static final int id_2131428362 = 2131428362;
        @IdRes
        public static final int id_2131428363 = 2131428363;
        @IdRes
        public static final int id_2131428364 = 2131428364;
        @IdRes
        public static final int id_2131428365 = 2131428365;
        @IdRes
        public static final int id_2131428366 = 2131428366;
        @IdRes
        public static final int id_2131428367 = 2131428367;
        @IdRes
        public static final int id_2131428368 = 2131428368;
        /**
         * This run, 2131428317 to 2131428342, sits numerically just above 2131428314 to 2131428316
         * at the top of the class. It is declared after the run above it, following the same
         * higher-run-first layout.
         */
        @IdRes
        public static final int id_2131428317 = 2131428317;
        @IdRes
        public static final int id_2131428318 = 2131428318;
        @IdRes
        public static final int id_2131428319 = 2131428319;
        @IdRes
        public static final int id_2131428320 = 2131428320;
        @IdRes
        public static final int id_2131428321 = 2131428321;
        @IdRes
        public static final int id_2131428322 = 2131428322;
        @IdRes
        public static final int id_2131428323 = 2131428323;
        @IdRes
        public static final int id_2131428324 = 2131428324;
        @IdRes
        public static final int id_2131428325 = 2131428325;
        @IdRes
        public static final int id_2131428326 = 2131428326;
        @IdRes
        public static final int id_2131428327 = 2131428327;
        @IdRes
        public static final int id_2131428328 = 2131428328;
        @IdRes
        public static final int id_2131428329 = 2131428329;
        @IdRes
        public static final int id_2131428330 = 2131428330;
        @IdRes
        public static final int id_2131428331 = 2131428331;
        @IdRes
        public static final int id_2131428332 = 2131428332;
        @IdRes
        public static final int id_2131428333 = 2131428333;
        @IdRes
        public static final int id_2131428334 = 2131428334;
        @IdRes
        public static final int id_2131428335 = 2131428335;
        @IdRes
        public static final int id_2131428336 = 2131428336;
        @IdRes
        public static final int id_2131428337 = 2131428337;
        @IdRes
        public static final int id_2131428338 = 2131428338;
        @IdRes
        public static final int id_2131428339 = 2131428339;
        @IdRes
        public static final int id_2131428340 = 2131428340;
        @IdRes
        public static final int id_2131428341 = 2131428341;
        @IdRes
        public static final int id_2131428342 = 2131428342;
        @IdRes
        public static final int roo_badge_max_character_count = R.integer.roo_badge_max_character_count;
        /**
         * 2131428395 to 2131428420, 26 values. The run declared next, 2131428369 to 2131428394,
         * holds the 26 values just below.
         */
        @IdRes
        public static final int id_2131428395 = 2131428395;
        @IdRes
        public static final int id_2131428396 = 2131428396;
        @IdRes
        public static final int id_2131428397 = 2131428397;
        @IdRes
        public static final int id_2131428398 = 2131428398;
        @IdRes
        public static final int id_2131428399 = 2131428399;
        @IdRes
        public static final int id_2131428400 = 2131428400;
        @IdRes
        public static final int id_2131428401 = 2131428401;
        @IdRes
        public static final int id_2131428402 = 2131428402;
        @IdRes
        public static final int id_2131428403 = 2131428403;
        @IdRes
        public static final int id_2131428404 = 2131428404;
        @IdRes
        public static final int id_2131428405 = 2131428405;
        @IdRes
        public static final int id_2131428406 = 2131428406;
        @IdRes
        public static final int id_2131428407 = 2131428407;
        @IdRes
        public static final int id_2131428408 = 2131428408;
        @IdRes
        public static final int id_2131428409 = 2131428409;
        @IdRes
        public static final int id_2131428410 = 2131428410;
        @IdRes
        public static final int id_2131428411 = 2131428411;
        @IdRes
        public static final int id_2131428412 = 2131428412;
        @IdRes
        public static final int id_2131428413 = 2131428413;
        @IdRes
        public static final int id_2131428414 = 2131428414;
        @IdRes
        public static final int id_2131428415 = 2131428415;
        @IdRes
        public static final int id_2131428416 = 2131428416;
        @IdRes
        public static final int id_2131428417 = 2131428417;
        @IdRes
        public static final int id_2131428418 = 2131428418;
        @IdRes
        public static final int id_2131428419 = 2131428419;
        @IdRes
        public static final int id_2131428420 = 2131428420;
        @IdRes
        public static final int id_2131428369 = 2131428369;
        @IdRes
        public static final int id_2131428370 = 2131428370;
        @IdRes
        public static final int id_2131428371 = 2131428371;
        @IdRes
        public static final int id_2131428372 = 2131428372;
        @IdRes
        public static final int id_2131428373 = 2131428373;
        @IdRes
        public static final int id_2131428374 = 2131428374;
        @IdRes
        public static final int id_2131428375 = 2131428375;
        @IdRes
        public static final int id_2131428376 = 2131428376;
        @IdRes
        public static final int id_2131428377 = 2131428377;
        @IdRes
        public static final int id_2131428378 = 2131428378;
        @IdRes
        public static final int id_2131428379 = 2131428379;
        @IdRes
        public static final int id_2131428380 = 2131428380;
        @IdRes
        public static final int id_2131428381 = 2131428381;
        @IdRes
        public static final int id_2131428382 = 2131428382;
        @IdRes
        public static final int id_2131428383 = 2131428383;
        @IdRes
        public static final int id_2131428384 = 2131428384;
        @IdRes
        public static final int id_2131428385 = 2131428385;
        @IdRes
        public static final int id_2131428386 = 2131428386;
        @IdRes
        public static final int id_2131428387 = 2131428387;
        @IdRes
        public static final int id_2131428388 = 2131428388;
        @IdRes
        public static final int id_2131428389 = 2131428389;
        @IdRes
        public static final int id_2131428390 = 2131428390;
        @IdRes
        public static final int id_2131428391 = 2131428391;
        @IdRes
        public static final int id_2131428392 = 2131428392;
        @IdRes
        public static final int id_2131428393 = 2131428393;
        @IdRes
        public static final int id_2131428394 = 2131428394;
        @IdRes
        public static final int roo_btn_anim_delay_ms = R.integer.roo_btn_anim_delay_ms;
        /**
         * 2131428447 to 2131428472, followed by 2131428421 to 2131428446. Together the two runs
         * cover 52 values with no overlap.
         */
        @IdRes
        public static final int id_2131428447 = 2131428447;
        @IdRes
        public static final int id_2131428448 = 2131428448;
        @IdRes
        public static final int id_2131428449 = 2131428449;
        @IdRes
        public static final int id_2131428450 = 2131428450;
        @IdRes
        public static final int id_2131428451 = 2131428451;
        @IdRes
        public static final int id_2131428452 = 2131428452;
        @IdRes
        public static final int id_2131428453 = 2131428453;
        @IdRes
        public static final int id_2131428454 = 2131428454;
        @IdRes
        public static final int id_2131428455 = 2131428455;
        @IdRes
        public static final int id_2131428456 = 2131428456;
        @IdRes
        public static final int id_2131428457 = 2131428457;
        @IdRes
        public static final int id_2131428458 = 2131428458;
        @IdRes
        public static final int id_2131428459 = 2131428459;
        @IdRes
        public static final int id_2131428460 = 2131428460;
        @IdRes
        public static final int id_2131428461 = 2131428461;
        @IdRes
        public static final int id_2131428462 = 2131428462;
        @IdRes
        public static final int id_2131428463 = 2131428463;
        @IdRes
        public static final int id_2131428464 = 2131428464;
        @IdRes
        public static final int id_2131428465 = 2131428465;
        @IdRes
        public static final int id_2131428466 = 2131428466;
        @IdRes
        public static final int id_2131428467 = 2131428467;
        @IdRes
        public static final int id_2131428468 = 2131428468;
        @IdRes
        public static final int id_2131428469 = 2131428469;
        @IdRes
        public static final int id_2131428470 = 2131428470;
        @IdRes
        public static final int id_2131428471 = 2131428471;
        @IdRes
        public static final int id_2131428472 = 2131428472;
        @IdRes
        public static final int id_2131428421 = 2131428421;
        @IdRes
        public static final int id_2131428422 = 2131428422;
        @IdRes
        public static final int id_2131428423 = 2131428423;
        @IdRes
        public static final int id_2131428424 = 2131428424;
        @IdRes
        public static final int id_2131428425 = 2131428425;
        @IdRes
        public static final int id_2131428426 = 2131428426;
        @IdRes
        public static final int id_2131428427 = 2131428427;
        @IdRes
        public static final int id_2131428428 = 2131428428;
        @IdRes
        public static final int id_2131428429 = 2131428429;
        @IdRes
        public static final int id_2131428430 = 2131428430;
        @IdRes
        public static final int id_2131428431 = 2131428431;
        @IdRes
        public static final int id_2131428432 = 2131428432;
        @IdRes
        public static final int id_2131428433 = 2131428433;
        @IdRes
        public static final int id_2131428434 = 2131428434;
        @IdRes
        public static final int id_2131428435 = 2131428435;
        @IdRes
        public static final int id_2131428436 = 2131428436;
        @IdRes
        public static final int id_2131428437 = 2131428437;
        @IdRes
        public static final int id_2131428438 = 2131428438;
        @IdRes
        public static final int id_2131428439 = 2131428439;
        @IdRes
        public static final int id_2131428440 = 2131428440;
        @IdRes
        public static final int id_2131428441 = 2131428441;
        @IdRes
        public static final int id_2131428442 = 2131428442;
        @IdRes
        public static final int id_2131428443 = 2131428443;
        @IdRes
        public static final int id_2131428444 = 2131428444;
        @IdRes
        public static final int id_2131428445 = 2131428445;
        @IdRes
        public static final int id_2131428446 = 2131428446;
        @IdRes
        public static final int roo_btn_anim_duration_ms = R.integer.roo_btn_anim_duration_ms;
        /**
         * 2131428499 to 2131428524, then the run 2131428473 to 2131428498 below it.
         */
        @IdRes
        public static final int id_2131428499 = 2131428499;
        @IdRes
        public static final int id_2131428500 = 2131428500;
        @IdRes
        public static final int id_2131428501 = 2131428501;
        @IdRes
        public static final int id_2131428502 = 2131428502;
        @IdRes
        public static final int id_2131428503 = 2131428503;
        @IdRes
        public static final int id_2131428504 = 2131428504;
        @IdRes
        public static final int id_2131428505 = 2131428505;
        @IdRes
        public static final int id_2131428506 = 2131428506;
        @IdRes
        public static final int id_2131428507 = 2131428507;
        @IdRes
        public static final int id_2131428508 = 2131428508;
        @IdRes
        public static final int id_2131428509 = 2131428509;
        @IdRes
        public static final int id_2131428510 = 2131428510;
        @IdRes
        public static final int id_2131428511 = 2131428511;
        @IdRes
        public static final int id_2131428512 = 2131428512;
        @IdRes
        public static final int id_2131428513 = 2131428513;
        @IdRes
        public static final int id_2131428514 = 2131428514;
        @IdRes
        public static final int id_2131428515 = 2131428515;
        @IdRes
        public static final int id_2131428516 = 2131428516;
        @IdRes
        public static final int id_2131428517 = 2131428517;
        @IdRes
        public static final int id_2131428518 = 2131428518;
        @IdRes
        public static final int id_2131428519 = 2131428519;
        @IdRes
        public static final int id_2131428520 = 2131428520;
        @IdRes
        public static final int id_2131428521 = 2131428521;
        @IdRes
        public static final int id_2131428522 = 2131428522;
        @IdRes
        public static final int id_2131428523 = 2131428523;
        @IdRes
        public static final int id_2131428524 = 2131428524;
        @IdRes
        public static final int id_2131428473 = 2131428473;
        @IdRes
        public static final int id_2131428474 = 2131428474;
        @IdRes
        public static final int id_2131428475 = 2131428475;
        @IdRes
        public static final int id_2131428476 = 2131428476;
        @IdRes
        public static final int id_2131428477 = 2131428477;
        @IdRes
        public static final int id_2131428478 = 2131428478;
        @IdRes
        public static final int id_2131428479 = 2131428479;
        @IdRes
        public static final int id_2131428480 = 2131428480;
        @IdRes
        public static final int id_2131428481 = 2131428481;
        @IdRes
        public static final int id_2131428482 = 2131428482;
        @IdRes
        public static final int id_2131428483 = 2131428483;
        @IdRes
        public static final int id_2131428484 = 2131428484;
        @IdRes
        public static final int id_2131428485 = 2131428485;
        @IdRes
        public static final int id_2131428486 = 2131428486;
        @IdRes
        public static final int id_2131428487 = 2131428487;
        @IdRes
        public static final int id_2131428488 = 2131428488;
        @IdRes
        public static final int id_2131428489 = 2131428489;
        @IdRes
        public static final int id_2131428490 = 2131428490;
        @IdRes
        public static final int id_2131428491 = 2131428491;
        @IdRes
        public static final int id_2131428492 = 2131428492;
        @IdRes
        public static final int id_2131428493 = 2131428493;
        @IdRes
        public static final int id_2131428494 = 2131428494;
        @IdRes
        public static final int id_2131428495 = 2131428495;
        @IdRes
        public static final int id_2131428496 = 2131428496;
        @IdRes
        public static final int id_2131428497 = 2131428497;
        @IdRes
        public static final int id_2131428498 = 2131428498;
        @IdRes
        public static final int roo_cb_bg_disable_alpha = R.integer.roo_cb_bg_disable_alpha;
        /**
         * 2131428551 to 2131428576, then 2131428525 to 2131428550.
         */
        @IdRes
        public static final int id_2131428551 = 2131428551;
        @IdRes
        public static final int id_2131428552 = 2131428552;
        @IdRes
        public static final int id_2131428553 = 2131428553;
        @IdRes
        public static final int id_2131428554 = 2131428554;
        @IdRes
        public static final int id_2131428555 = 2131428555;
        @IdRes
        public static final int id_2131428556 = 2131428556;
        @IdRes
        public static final int id_2131428557 = 2131428557;
        @IdRes
        public static final int id_2131428558 = 2131428558;
        @IdRes
        public static final int id_2131428559 = 2131428559;
        @IdRes
        public static final int id_2131428560 = 2131428560;
        @IdRes
        public static final int id_2131428561 = 2131428561;
        @IdRes
        public static final int id_2131428562 = 2131428562;
        @IdRes
        public static final int id_2131428563 = 2131428563;
        @IdRes
        public static final int id_2131428564 = 2131428564;
        @IdRes
        public static final int id_2131428565 = 2131428565;
        @IdRes
        public static final int id_2131428566 = 2131428566;
        @IdRes
        public static final int id_2131428567 = 2131428567;
        @IdRes
        public static final int id_2131428568 = 2131428568;
        @IdRes
        public static final int id_2131428569 = 2131428569;
        @IdRes
        public static final int id_2131428570 = 2131428570;
        @IdRes
        public static final int id_2131428571 = 2131428571;
        @IdRes
        public static final int id_2131428572 = 2131428572;
        @IdRes
        public static final int id_2131428573 = 2131428573;
        @IdRes
        public static final int id_2131428574 = 2131428574;
        @IdRes
        public static final int id_2131428575 = 2131428575;
        @IdRes
        public static final int id_2131428576 = 2131428576;
        @IdRes
        public static final int id_2131428525 = 2131428525;
        @IdRes
        public static final int id_2131428526 = 2131428526;
        @IdRes
        public static final int id_2131428527 = 2131428527;
        @IdRes
        public static final int id_2131428528 = 2131428528;
        @IdRes
        public static final int id_2131428529 = 2131428529;
        @IdRes
        public static final int id_2131428530 = 2131428530;
        @IdRes
        public static final int id_2131428531 = 2131428531;
        @IdRes
        public static final int id_2131428532 = 2131428532;
        @IdRes
        public static final int id_2131428533 = 2131428533;
        @IdRes
        public static final int id_2131428534 = 2131428534;
        @IdRes
        public static final int id_2131428535 = 2131428535;
        @IdRes
        public static final int id_2131428536 = 2131428536;
        @IdRes
        public static final int id_2131428537 = 2131428537;
        @IdRes
        public static final int id_2131428538 = 2131428538;
        @IdRes
        public static final int id_2131428539 = 2131428539;
        @IdRes
        public static final int id_2131428540 = 2131428540;
        @IdRes
        public static final int id_2131428541 = 2131428541;
        @IdRes
        public static final int id_2131428542 = 2131428542;
        @IdRes
        public static final int id_2131428543 = 2131428543;
        @IdRes
        public static final int id_2131428544 = 2131428544;
        @IdRes
        public static final int id_2131428545 = 2131428545;
        @IdRes
        public static final int id_2131428546 = 2131428546;
        @IdRes
        public static final int id_2131428547 = 2131428547;
        @IdRes
        public static final int id_2131428548 = 2131428548;
        @IdRes
        public static final int id_2131428549 = 2131428549;
        @IdRes
        public static final int id_2131428550 = 2131428550;
        @IdRes
        public static final int roo_rb_bg_disable_alpha = R.integer.roo_rb_bg_disable_alpha;
        /**
         * 2131428603 to 2131428628, then 2131428577 to 2131428602.
         */
        @IdRes
        public static final int id_2131428603 = 2131428603;
        @IdRes
        public static final int id_2131428604 = 2131428604;
        @IdRes
        public static final int id_2131428605 = 2131428605;
        @IdRes
        public static final int id_2131428606 = 2131428606;
        @IdRes
        public static final int id_2131428607 = 2131428607;
        @IdRes
        public static final int id_2131428608 = 2131428608;
        @IdRes
        public static final int id_2131428609 = 2131428609;
        @IdRes
        public static final int id_2131428610 = 2131428610;
        @IdRes
        public static final int id_2131428611 = 2131428611;
        @IdRes
        public static final int id_2131428612 = 2131428612;
        @IdRes
        public static final int id_2131428613 = 2131428613;
        @IdRes
        public static final int id_2131428614 = 2131428614;
        @IdRes
        public static final int id_2131428615 = 2131428615;
        @IdRes
        public static final int id_2131428616 = 2131428616;
        @IdRes
        public static final int id_2131428617 = 2131428617;
        @IdRes
        public static final int id_2131428618 = 2131428618;
        @IdRes
        public static final int id_2131428619 = 2131428619;
        @IdRes
        public static final int id_2131428620 = 2131428620;
        @IdRes
        public static final int id_2131428621 = 2131428621;
        @IdRes
        public static final int id_2131428622 = 2131428622;
        @IdRes
        public static final int id_2131428623 = 2131428623;
        @IdRes
        public static final int id_2131428624 = 2131428624;
        @IdRes
        public static final int id_2131428625 = 2131428625;
        @IdRes
        public static final int id_2131428626 = 2131428626;
        @IdRes
        public static final int id_2131428627 = 2131428627;
        @IdRes
        public static final int id_2131428628 = 2131428628;
        @IdRes
        public static final int id_2131428577 = 2131428577;
        @IdRes
        public static final int id_2131428578 = 2131428578;
        @IdRes
        public static final int id_2131428579 = 2131428579;
        @IdRes
        public static final int id_2131428580 = 2131428580;
        @IdRes
        public static final int id_2131428581 = 2131428581;
        @IdRes
        public static final int id_2131428582 = 2131428582;
        @IdRes
        public static final int id_2131428583 = 2131428583;
        @IdRes
        public static final int id_2131428584 = 2131428584;
        @IdRes
        public static final int id_2131428585 = 2131428585;
        @IdRes
        public static final int id_2131428586 = 2131428586;
        @IdRes
        public static final int id_2131428587 = 2131428587;
        @IdRes
        public static final int id_2131428588 = 2131428588;
        @IdRes
        public static final int id_2131428589 = 2131428589;
        @IdRes
        public static final int id_2131428590 = 2131428590;
        @IdRes
        public static final int id_2131428591 = 2131428591;
        @IdRes
        public static final int id_2131428592 = 2131428592;
        @IdRes
        public static final int id_2131428593 = 2131428593;
        @IdRes
        public static final int id_2131428594 = 2131428594;
        @IdRes
        public static final int id_2131428595 = 2131428595;
        @IdRes
        public static final int id_2131428596 = 2131428596;
        @IdRes
        public static final int id_2131428597 = 2131428597;
        @IdRes
        public static final int id_2131428598 = 2131428598;
        @IdRes
        public static final int id_2131428599 = 2131428599;
        @IdRes
        public static final int id_2131428600 = 2131428600;
        @IdRes
        public static final int id_2131428601 = 2131428601;
        @IdRes
        public static final int id_2131428602 = 2131428602;
        @IdRes
        public static final int rotation = R.integer.rotation;
        /**
         * 2131428655 to 2131428680, then 2131428629 to 2131428654.
         */
        @IdRes
        public static final int id_2131428655 = 2131428655;
        @IdRes
        public static final int id_2131428656 = 2131428656;
        @IdRes
        public static final int id_2131428657 = 2131428657;
        @IdRes
        public static final int id_2131428658 = 2131428658;
        @IdRes
        public static final int id_2131428659 = 2131428659;
        @IdRes
        public static final int id_2131428660 = 2131428660;
        @IdRes
        public static final int id_2131428661 = 2131428661;
        @IdRes
        public static final int id_2131428662 = 2131428662;
        @IdRes
        public static final int id_2131428663 = 2131428663;
        @IdRes
        public static final int id_2131428664 = 2131428664;
        @IdRes
        public static final int id_2131428665 = 2131428665;
        @IdRes
        public static final int id_2131428666 = 2131428666;
        @IdRes
        public static final int id_2131428667 = 2131428667;
        @IdRes
        public static final int id_2131428668 = 2131428668;
        @IdRes
        public static final int id_2131428669 = 2131428669;
        @IdRes
        public static final int id_2131428670 = 2131428670;
        @IdRes
        public static final int id_2131428671 = 2131428671;
        @IdRes
        public static final int id_2131428672 = 2131428672;
        @IdRes
        public static final int id_2131428673 = 2131428673;
        @IdRes
        public static final int id_2131428674 = 2131428674;
        @IdRes
        public static final int id_2131428675 = 2131428675;
        @IdRes
        public static final int id_2131428676 = 2131428676;
        @IdRes
        public static final int id_2131428677 = 2131428677;
        @IdRes
        public static final int id_2131428678 = 2131428678;
        @IdRes
        public static final int id_2131428679 = 2131428679;
        @IdRes
        public static final int id_2131428680 = 2131428680;
        @IdRes
        public static final int id_2131428629 = 2131428629;
        @IdRes
        public static final int id_2131428630 = 2131428630;
        @IdRes
        public static final int id_2131428631 = 2131428631;
        @IdRes
        public static final int id_2131428632 = 2131428632;
        @IdRes
        public static final int id_2131428633 = 2131428633;
        @IdRes
        public static final int id_2131428634 = 2131428634;
        @IdRes
        public static final int id_2131428635 = 2131428635;
        @IdRes
        public static final int id_2131428636 = 2131428636;
        @IdRes
        public static final int id_2131428637 = 2131428637;
        @IdRes
        public static final int id_2131428638 = 2131428638;
        @IdRes
        public static final int id_2131428639 = 2131428639;
        @IdRes
        public static final int id_2131428640 = 2131428640;
        @IdRes
        public static final int id_2131428641 = 2131428641;
        @IdRes
        public static final int id_2131428642 = 2131428642;
        @IdRes
        public static final int id_2131428643 = 2131428643;
        @IdRes
        public static final int id_2131428644 = 2131428644;
        @IdRes
        public static final int id_2131428645 = 2131428645;
        @IdRes
        public static final int id_2131428646 = 2131428646;
        @IdRes
        public static final int id_2131428647 = 2131428647;
        @IdRes
        public static final int id_2131428648 = 2131428648;
        @IdRes
        public static final int id_2131428649 = 2131428649;
        @IdRes
        public static final int id_2131428650 = 2131428650;
        @IdRes
        public static final int id_2131428651 = 2131428651;
        @IdRes
        public static final int id_2131428652 = 2131428652;
        @IdRes
        public static final int id_2131428653 = 2131428653;
        @IdRes
        public static final int id_2131428654 = 2131428654;
        @IdRes
        public static final int show_password_duration = R.integer.show_password_duration;
        /**
         * The last run is shorter than the others: six values, 2131428707 to 2131428712. These are
         * the highest literal values in the class, so a new literal above them cannot repeat an
         * existing one.
         */
        @IdRes
        public static final int id_2131428707 = 2131428707;
        @IdRes
        public static final int id_2131428708 = 2131428708;
        @IdRes
        public static final int id_2131428709 = 2131428709;
        @IdRes
        public static final int id_2131428710 = 2131428710;
        @IdRes
        public static final int id_2131428711 = 2131428711;
        @IdRes
        public static final int id_2131428712 = 2131428712;
    }
}
