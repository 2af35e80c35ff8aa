package com.sankuai.meituan.retail.common;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Drawable resource id constants, given as raw values and as R references.
public final class ResourceIds {
    /**
     * Every constant here is a raw literal whose field name repeats its value, so changing a value
     * means renaming the field as well. Java inlines static final ints set from literals into
     * every class that reads them. After editing a value, those callers must be recompiled or they
     * keep the old number. Nothing here ties these literals to the generated R class. If resource
     * ids are regenerated with different numbers, these stay as written, unlike the fields in
     * DrawableIds.
     */
    public static final class Drawables {
        /**
         * The annotation lets Android lint flag an int from this class being passed where a
         * drawable resource id is not expected; it does not change the stored value. Because each
         * name is built from its value, and Java rejects two fields with the same name in one
         * class, the same value cannot be declared twice under this naming rule. New entries
         * should keep that rule and the annotation.
         */
        @DrawableRes
        public static final int drawable2131296258 = 2131296258;
        /**
         * Together with the value above, this is one of only two values below 2131296276. They are
         * five apart, and nothing between them is declared.
         */
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;
        /**
         * The nine values from 2131297262 to 2131297270 form one unbroken run. Nothing from
         * 2131297271 to 2131297296 is declared, so the next run of this size starts 27 higher, at
         * 2131297297. Declaration order is not numeric order anywhere in this class, so code that
         * scans these fields must not assume they are sorted.
         */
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
        /**
         * The seven values 2131296276 to 2131296282 are consecutive. Each one is declared just
         * before a pair of 26-value runs, and this one opens the first pair.
         */
        @DrawableRes
        public static final int drawable2131296276 = 2131296276;
        /**
         * From here to the end of the class, the 26-value runs cover every value from 2131297297
         * to 2131297660 with no gap or overlap. There are 14 runs of 26, giving 364 constants, and
         * 2131297660 - 2131297297 + 1 = 364. In each pair the higher run is declared first:
         * 2131297323..2131297348 here, then 2131297297..2131297322. In total the class holds 2 + 9
         * + 7 + 364 = 382 constants.
         */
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
        /**
         * This run ends at 2131297322, one below where the run just above began. The two meet
         * exactly, so a value added between them would break the contiguous range.
         */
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
        /**
         * 2131296277 opens the second pair: 2131297375..2131297400 first, then
         * 2131297349..2131297374.
         */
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
        /**
         * This run ends at 2131297374, directly under 2131297375, where the run above began.
         */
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
         * 2131296278 opens the third pair: 2131297427..2131297452 first, then
         * 2131297401..2131297426.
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
        @DrawableRes
        public static final int drawable2131297436 = 2131297436;
        @DrawableRes
        public static final int drawable2131297437 = 2131297437;
        @DrawableRes
        public static final int drawable2131297438 = 2131297438;
        @DrawableRes
        public static final int drawable2131297439 = 2131297439;
        @DrawableRes
        public static final int drawable2131297440 = 2131297440;
        @DrawableRes
        public static final int drawable2131297441 = 2131297441;
        @DrawableRes
        public static final int drawable2131297442 = 2131297442;
        @DrawableRes
        public static final int drawable2131297443 = 2131297443;
        @DrawableRes
        public static final int drawable2131297444 = 2131297444;
        @DrawableRes
        public static final int drawable2131297445 = 2131297445;
        @DrawableRes
        public static final int drawable2131297446 = 2131297446;
        @DrawableRes
        public static final int drawable2131297447 = 2131297447;
        @DrawableRes
        public static final int drawable2131297448 = 2131297448;
        @DrawableRes
        public static final int drawable2131297449 = 2131297449;
        @DrawableRes
        public static final int drawable2131297450 = 2131297450;
        @DrawableRes
        public static final int drawable2131297451 = 2131297451;
        @DrawableRes
        public static final int drawable2131297452 = 2131297452;
        /**
         * This run ends at 2131297426, directly under the previous run's first value.
         */
        @DrawableRes
        public static final int drawable2131297401 = 2131297401;
        @DrawableRes
        public static final int drawable2131297402 = 2131297402;
        @DrawableRes
        public static final int drawable2131297403 = 2131297403;
        @DrawableRes
        public static final int drawable2131297404 = 2131297404;
        @DrawableRes
        public static final int drawable2131297405 = 2131297405;
        @DrawableRes
        public static final int drawable2131297406 = 2131297406;
        @DrawableRes
        public static final int drawable2131297407 = 2131297407;
        @DrawableRes
        public static final int drawable2131297408 = 2131297408;
        @DrawableRes
        public static final int drawable2131297409 = 2131297409;
        @DrawableRes
        public static final int drawable2131297410 = 2131297410;
        @DrawableRes
        public static final int drawable2131297411 = 2131297411;
        @DrawableRes
        public static final int drawable2131297412 = 2131297412;
        @DrawableRes
        public static final int drawable2131297413 = 2131297413;
        @DrawableRes
        public static final int drawable2131297414 = 2131297414;
        @DrawableRes
        public static final int drawable2131297415 = 2131297415;
        @DrawableRes
        public static final int drawable2131297416 = 2131297416;
        @DrawableRes
        public static final int drawable2131297417 = 2131297417;
        @DrawableRes
        public static final int drawable2131297418 = 2131297418;
        @DrawableRes
        public static final int drawable2131297419 = 2131297419;
        @DrawableRes
        public static final int drawable2131297420 = 2131297420;
        @DrawableRes
        public static final int drawable2131297421 = 2131297421;
        @DrawableRes
        public static final int drawable2131297422 = 2131297422;
        @DrawableRes
        public static final int drawable2131297423 = 2131297423;
        @DrawableRes
        public static final int drawable2131297424 = 2131297424;
        @DrawableRes
        public static final int drawable2131297425 = 2131297425;
        @DrawableRes
        public static final int drawable2131297426 = 2131297426;
        /**
         * 2131296279 opens the fourth pair: 2131297479..2131297504 first, then
         * 2131297453..2131297478.
         */
        @DrawableRes
        public static final int drawable2131296279 = 2131296279;
        @DrawableRes
        public static final int drawable2131297479 = 2131297479;
        @DrawableRes
        public static final int drawable2131297480 = 2131297480;
        @DrawableRes
        public static final int drawable2131297481 = 2131297481;
        @DrawableRes
        public static final int drawable2131297482 = 2131297482;
        @DrawableRes
        public static final int drawable2131297483 = 2131297483;
        @DrawableRes
        public static final int drawable2131297484 = 2131297484;
        @DrawableRes
        public static final int drawable2131297485 = 2131297485;
        @DrawableRes
        public static final int drawable2131297486 = 2131297486;
        @DrawableRes
        public static final int drawable2131297487 = 2131297487;
        @DrawableRes
        public static final int drawable2131297488 = 2131297488;
        @DrawableRes
        public static final int drawable2131297489 = 2131297489;
        @DrawableRes
        public static final int drawable2131297490 = 2131297490;
        @DrawableRes
        public static final int drawable2131297491 = 2131297491;
        @DrawableRes
        public static final int drawable2131297492 = 2131297492;
        @DrawableRes
        public static final int drawable2131297493 = 2131297493;
        @DrawableRes
        public static final int drawable2131297494 = 2131297494;
        @DrawableRes
        public static final int drawable2131297495 = 2131297495;
        @DrawableRes
        public static final int drawable2131297496 = 2131297496;
        @DrawableRes
        public static final int drawable2131297497 = 2131297497;
        @DrawableRes
        public static final int drawable2131297498 = 2131297498;
        @DrawableRes
        public static final int drawable2131297499 = 2131297499;
        @DrawableRes
        public static final int drawable2131297500 = 2131297500;
        @DrawableRes
        public static final int drawable2131297501 = 2131297501;
        @DrawableRes
        public static final int drawable2131297502 = 2131297502;
        @DrawableRes
        public static final int drawable2131297503 = 2131297503;
        @DrawableRes
        public static final int drawable2131297504 = 2131297504;
        /**
         * This run ends at 2131297478, directly under the previous run's first value.
         */
        @DrawableRes
        public static final int drawable2131297453 = 2131297453;
        @DrawableRes
        public static final int drawable2131297454 = 2131297454;
        @DrawableRes
        public static final int drawable2131297455 = 2131297455;
        @DrawableRes
        public static final int drawable2131297456 = 2131297456;
        @DrawableRes
        public static final int drawable2131297457 = 2131297457;
        @DrawableRes
        public static final int drawable2131297458 = 2131297458;
        @DrawableRes
        public static final int drawable2131297459 = 2131297459;
        @DrawableRes
        public static final int drawable2131297460 = 2131297460;
        @DrawableRes
        public static final int drawable2131297461 = 2131297461;
        @DrawableRes
        public static final int drawable2131297462 = 2131297462;
        @DrawableRes
        public static final int drawable2131297463 = 2131297463;
        @DrawableRes
        public static final int drawable2131297464 = 2131297464;
        @DrawableRes
        public static final int drawable2131297465 = 2131297465;
        @DrawableRes
        public static final int drawable2131297466 = 2131297466;
        @DrawableRes
        public static final int drawable2131297467 = 2131297467;
        @DrawableRes
        public static final int drawable2131297468 = 2131297468;
        @DrawableRes
        public static final int drawable2131297469 = 2131297469;
        @DrawableRes
        public static final int drawable2131297470 = 2131297470;
        @DrawableRes
        public static final int drawable2131297471 = 2131297471;
        @DrawableRes
        public static final int drawable2131297472 = 2131297472;
        @DrawableRes
        public static final int drawable2131297473 = 2131297473;
        @DrawableRes
        public static final int drawable2131297474 = 2131297474;
        @DrawableRes
        public static final int drawable2131297475 = 2131297475;
        @DrawableRes
        public static final int drawable2131297476 = 2131297476;
        @DrawableRes
        public static final int drawable2131297477 = 2131297477;
        @DrawableRes
        public static final int drawable2131297478 = 2131297478;
        /**
         * 2131296280 opens the fifth pair: 2131297531..2131297556 first, then
         * 2131297505..2131297530.
         */
        @DrawableRes
        public static final int drawable2131296280 = 2131296280;
        @DrawableRes
        public static final int drawable2131297531 = 2131297531;
        @DrawableRes
        public static final int drawable2131297532 = 2131297532;
        @DrawableRes
        public static final int drawable2131297533 = 2131297533;
        @DrawableRes
        public static final int drawable2131297534 = 2131297534;
        @DrawableRes
        public static final int drawable2131297535 = 2131297535;
        @DrawableRes
        public static final int drawable2131297536 = 2131297536;
        @DrawableRes
        public static final int drawable2131297537 = 2131297537;
        @DrawableRes
        public static final int drawable2131297538 = 2131297538;
        @DrawableRes
        public static final int drawable2131297539 = 2131297539;
        @DrawableRes
        public static final int drawable2131297540 = 2131297540;
        @DrawableRes
        public static final int drawable2131297541 = 2131297541;
        @DrawableRes
        public static final int drawable2131297542 = 2131297542;
        @DrawableRes
        public static final int drawable2131297543 = 2131297543;
        @DrawableRes
        public static final int drawable2131297544 = 2131297544;
        @DrawableRes
        public static final int drawable2131297545 = 2131297545;
        @DrawableRes
        public static final int drawable2131297546 = 2131297546;
        @DrawableRes
        public static final int drawable2131297547 = 2131297547;
        @DrawableRes
        public static final int drawable2131297548 = 2131297548;
        @DrawableRes
        public static final int drawable2131297549 = 2131297549;
        @DrawableRes
        public static final int drawable2131297550 = 2131297550;
        @DrawableRes
        public static final int drawable2131297551 = 2131297551;
        @DrawableRes
        public static final int drawable2131297552 = 2131297552;
        @DrawableRes
        public static final int drawable2131297553 = 2131297553;
        @DrawableRes
        public static final int drawable2131297554 = 2131297554;
        @DrawableRes
        public static final int drawable2131297555 = 2131297555;
        @DrawableRes
        public static final int drawable2131297556 = 2131297556;
        /**
         * This run ends at 2131297530, directly under the previous run's first value.
         */
        @DrawableRes
        public static final int drawable2131297505 = 2131297505;
        @DrawableRes
        public static final int drawable2131297506 = 2131297506;
        @DrawableRes
        public static final int drawable2131297507 = 2131297507;
        @DrawableRes
        public static final int drawable2131297508 = 2131297508;
        @DrawableRes
        public static final int drawable2131297509 = 2131297509;
        @DrawableRes
        public static final int drawable2131297510 = 2131297510;
        @DrawableRes
        public static final int drawable2131297511 = 2131297511;
        @DrawableRes
        public static final int drawable2131297512 = 2131297512;
        @DrawableRes
        public static final int drawable2131297513 = 2131297513;
        @DrawableRes
        public static final int drawable2131297514 = 2131297514;
        @DrawableRes
        public static final int drawable2131297515 = 2131297515;
        @DrawableRes
        public static final int drawable2131297516 = 2131297516;
        @DrawableRes
        public static final int drawable2131297517 = 2131297517;
        @DrawableRes
        public static final int drawable2131297518 = 2131297518;
        @DrawableRes
        public static final int drawable2131297519 = 2131297519;
        @DrawableRes
        public static final int drawable2131297520 = 2131297520;
        @DrawableRes
        public static final int drawable2131297521 = 2131297521;
        @DrawableRes
        public static final int drawable2131297522 = 2131297522;
        @DrawableRes
        public static final int drawable2131297523 = 2131297523;
        @DrawableRes
        public static final int drawable2131297524 = 2131297524;
        @DrawableRes
        public static final int drawable2131297525 = 2131297525;
        @DrawableRes
        public static final int drawable2131297526 = 2131297526;
        @DrawableRes
        public static final int drawable2131297527 = 2131297527;
        @DrawableRes
        public static final int drawable2131297528 = 2131297528;
        @DrawableRes
        public static final int drawable2131297529 = 2131297529;
        @DrawableRes
        public static final int drawable2131297530 = 2131297530;
        /**
         * 2131296281 opens the sixth pair: 2131297583..2131297608 first, then
         * 2131297557..2131297582.
         */
        @DrawableRes
        public static final int drawable2131296281 = 2131296281;
        @DrawableRes
        public static final int drawable2131297583 = 2131297583;
        @DrawableRes
        public static final int drawable2131297584 = 2131297584;
        @DrawableRes
        public static final int drawable2131297585 = 2131297585;
        @DrawableRes
        public static final int drawable2131297586 = 2131297586;
        @DrawableRes
        public static final int drawable2131297587 = 2131297587;
        @DrawableRes
        public static final int drawable2131297588 = 2131297588;
        @DrawableRes
        public static final int drawable2131297589 = 2131297589;
        @DrawableRes
        public static final int drawable2131297590 = 2131297590;
        @DrawableRes
        public static final int drawable2131297591 = 2131297591;
        @DrawableRes
        public static final int drawable2131297592 = 2131297592;
        @DrawableRes
        public static final int drawable2131297593 = 2131297593;
        @DrawableRes
        public static final int drawable2131297594 = 2131297594;
        @DrawableRes
        public static final int drawable2131297595 = 2131297595;
        @DrawableRes
        public static final int drawable2131297596 = 2131297596;
        @DrawableRes
        public static final int drawable2131297597 = 2131297597;
        @DrawableRes
        public static final int drawable2131297598 = 2131297598;
        @DrawableRes
        public static final int drawable2131297599 = 2131297599;
        @DrawableRes
        public static final int drawable2131297600 = 2131297600;
        @DrawableRes
        public static final int drawable2131297601 = 2131297601;
        @DrawableRes
        public static final int drawable2131297602 = 2131297602;
        @DrawableRes
        public static final int drawable2131297603 = 2131297603;
        @DrawableRes
        public static final int drawable2131297604 = 2131297604;
        @DrawableRes
        public static final int drawable2131297605 = 2131297605;
        @DrawableRes
        public static final int drawable2131297606 = 2131297606;
        @DrawableRes
        public static final int drawable2131297607 = 2131297607;
        @DrawableRes
        public static final int drawable2131297608 = 2131297608;
        /**
         * This run ends at 2131297582, directly under the previous run's first value.
         */
        @DrawableRes
        public static final int drawable2131297557 = 2131297557;
        @DrawableRes
        public static final int drawable2131297558 = 2131297558;
        @DrawableRes
        public static final int drawable2131297559 = 2131297559;
        @DrawableRes
        public static final int drawable2131297560 = 2131297560;
        @DrawableRes
        public static final int drawable2131297561 = 2131297561;
        @DrawableRes
        public static final int drawable2131297562 = 2131297562;
        @DrawableRes
        public static final int drawable2131297563 = 2131297563;
        @DrawableRes
        public static final int drawable2131297564 = 2131297564;
        @DrawableRes
        public static final int drawable2131297565 = 2131297565;
        @DrawableRes
        public static final int drawable2131297566 = 2131297566;
        @DrawableRes
        public static final int drawable2131297567 = 2131297567;
        @DrawableRes
        public static final int drawable2131297568 = 2131297568;
        @DrawableRes
        public static final int drawable2131297569 = 2131297569;
        @DrawableRes
        public static final int drawable2131297570 = 2131297570;
        @DrawableRes
        public static final int drawable2131297571 = 2131297571;
        @DrawableRes
        public static final int drawable2131297572 = 2131297572;
        @DrawableRes
        public static final int drawable2131297573 = 2131297573;
        @DrawableRes
        public static final int drawable2131297574 = 2131297574;
        @DrawableRes
        public static final int drawable2131297575 = 2131297575;
        @DrawableRes
        public static final int drawable2131297576 = 2131297576;
        @DrawableRes
        public static final int drawable2131297577 = 2131297577;
        @DrawableRes
        public static final int drawable2131297578 = 2131297578;
        @DrawableRes
        public static final int drawable2131297579 = 2131297579;
        @DrawableRes
        public static final int drawable2131297580 = 2131297580;
        @DrawableRes
        public static final int drawable2131297581 = 2131297581;
        @DrawableRes
        public static final int drawable2131297582 = 2131297582;
        /**
         * 2131296282 opens the last pair: 2131297635..2131297660 first, then
         * 2131297609..2131297634. 2131297660 is the largest value in the class.
         */
        @DrawableRes
        public static final int drawable2131296282 = 2131296282;
        @DrawableRes
        public static final int drawable2131297635 = 2131297635;
        @DrawableRes
        public static final int drawable2131297636 = 2131297636;
        @DrawableRes
        public static final int drawable2131297637 = 2131297637;
        @DrawableRes
        public static final int drawable2131297638 = 2131297638;
        @DrawableRes
        public static final int drawable2131297639 = 2131297639;
        @DrawableRes
        public static final int drawable2131297640 = 2131297640;
        @DrawableRes
        public static final int drawable2131297641 = 2131297641;
        @DrawableRes
        public static final int drawable2131297642 = 2131297642;
        @DrawableRes
        public static final int drawable2131297643 = 2131297643;
        @DrawableRes
        public static final int drawable2131297644 = 2131297644;
        @DrawableRes
        public static final int drawable2131297645 = 2131297645;
        @DrawableRes
        public static final int drawable2131297646 = 2131297646;
        @DrawableRes
        public static final int drawable2131297647 = 2131297647;
        @DrawableRes
        public static final int drawable2131297648 = 2131297648;
        @DrawableRes
        public static final int drawable2131297649 = 2131297649;
        @DrawableRes
        public static final int drawable2131297650 = 2131297650;
        @DrawableRes
        public static final int drawable2131297651 = 2131297651;
        @DrawableRes
        public static final int drawable2131297652 = 2131297652;
        @DrawableRes
        public static final int drawable2131297653 = 2131297653;
        @DrawableRes
        public static final int drawable2131297654 = 2131297654;
        @DrawableRes
        public static final int drawable2131297655 = 2131297655;
        @DrawableRes
        public static final int drawable2131297656 = 2131297656;
        @DrawableRes
        public static final int drawable2131297657 = 2131297657;
        @DrawableRes
        public static final int drawable2131297658 = 2131297658;
        @DrawableRes
        public static final int drawable2131297659 = 2131297659;
        @DrawableRes
        public static final int drawable2131297660 = 2131297660;
        /**
         * This run ends at 2131297634, directly under the previous run's first value. It starts at
         * 2131297609, one above the end of the pair before.
         */
        @DrawableRes
        public static final int drawable2131297609 = 2131297609;
        @DrawableRes
        public static final int drawable2131297610 = 2131297610;
        @DrawableRes
        public static final int drawable2131297611 = 2131297611;
        @DrawableRes
        public static final int drawable2131297612 = 2131297612;
        @DrawableRes
        public static final int drawable2131297613 = 2131297613;
        @DrawableRes
        public static final int drawable2131297614 = 2131297614;
        @DrawableRes
        public static final int drawable2131297615 = 2131297615;
        @DrawableRes
        public static final int drawable2131297616 = 2131297616;
        @DrawableRes
        public static final int drawable2131297617 = 2131297617;
        @DrawableRes
        public static final int drawable2131297618 = 2131297618;
        @DrawableRes
        public static final int drawable2131297619 = 2131297619;
        @DrawableRes
        public static final int drawable2131297620 = 2131297620;
        @DrawableRes
        public static final int drawable2131297621 = 2131297621;
        @DrawableRes
        public static final int drawable2131297622 = 2131297622;
        @DrawableRes
        public static final int drawable2131297623 = 2131297623;
        @DrawableRes
        public static final int drawable2131297624 = 2131297624;
        @DrawableRes
        public static final int drawable2131297625 = 2131297625;
        @DrawableRes
        public static final int drawable2131297626 = 2131297626;
        @DrawableRes
        public static final int drawable2131297627 = 2131297627;
        @DrawableRes
        public static final int drawable2131297628 = 2131297628;
        @DrawableRes
        public static final int drawable2131297629 = 2131297629;
        @DrawableRes
        public static final int drawable2131297630 = 2131297630;
        @DrawableRes
        public static final int drawable2131297631 = 2131297631;
        @DrawableRes
        public static final int drawable2131297632 = 2131297632;
        @DrawableRes
        public static final int drawable2131297633 = 2131297633;
        @DrawableRes
        public static final int drawable2131297634 = 2131297634;
    }

    /**
     * These fields take their values from R.drawable instead of literals, so they follow whatever
     * ids the resource build assigns. If the R fields are compile-time constants, the values are
     * still inlined into readers of this class. If they are not, the values are read when this
     * class initializes. Either way, a resource renamed or removed from R makes this class fail to
     * compile rather than hold a stale number.
     */
    public static final class DrawableIds {
        /**
         * Field names are the resource names in camelCase with underscores dropped. Here the
         * leading $ and the double underscore of $ic_launcher_foreground__0 are both dropped,
         * leaving icLauncherForeground0.
         */
        @DimenRes
        public static final int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;
        /**
         * Same naming rule: abc_btn_check_material becomes abcBtnCheckMaterial.
         */
        @DimenRes
        public static final int abcBtnCheckMaterial = R.drawable.abc_btn_check_material;
        /**
         * Same naming rule: msc_op_back becomes mscOpBack. New entries should keep it, so a field
         * name can be traced back to its R name.
         */
        @DimenRes
        public static final int mscOpBack = R.drawable.msc_op_back;
    }
}
