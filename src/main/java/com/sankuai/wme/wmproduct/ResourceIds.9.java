package com.sankuai.wme.wmproduct;

import android.support.annotation.StringRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holder for int constants only. Every member is static, so no instance is ever needed. Each
 * constant is a compile-time constant, which means javac copies its number into every class that
 * reads it. After a value here is edited, each module that uses it must be recompiled, or the old
 * number stays in that module's bytecode.
 */
public final class ResourceIds {

    /**
     * String资源id值
     */
    public static final class StringIds {
        @StringRes
        public static final int stringRes2132017156 = 2132017156;
        @StringRes
        public static final int stringRes2132017157 = 2132017157;
        @StringRes
        public static final int stringRes2132017158 = 2132017158;
        @StringRes
        public static final int stringRes2132017159 = 2132017159;
        @StringRes
        public static final int stringRes2132017160 = 2132017160;
        @StringRes
        public static final int stringRes2132017161 = 2132017161;
        @StringRes
        public static final int stringRes2132017162 = 2132017162;
        @StringRes
        public static final int stringRes2132017163 = 2132017163;
        /**
         * The run skips 2132017164, so the ids here are not contiguous. Stepping from one id to
         * the next by adding one can land on a value that has no constant in this class.
         */
        @StringRes
        public static final int stringRes2132017165 = 2132017165;
        /**
         * Gap: nothing from 2132017166 to 2132017308 is declared, which is 308 - 166 + 1 = 143
         * values. The constants keep ascending order across the gap.
         */
        @StringRes
        public static final int stringRes2132017309 = 2132017309;
        @StringRes
        public static final int stringRes2132017310 = 2132017310;
        @StringRes
        public static final int stringRes2132017311 = 2132017311;
        @StringRes
        public static final int stringRes2132017312 = 2132017312;
        @StringRes
        public static final int stringRes2132017313 = 2132017313;
        @StringRes
        public static final int stringRes2132017314 = 2132017314;
        @StringRes
        public static final int stringRes2132017315 = 2132017315;
        @StringRes
        public static final int stringRes2132017316 = 2132017316;
        /**
         * This is the only member that is neither final nor a constant. It is static, so it is
         * shared by every user of StringIds. Nothing in this file assigns it, so it stays null
         * until other code sets it. Unlike the constants around it, reads of it are not inlined,
         * and callers always see its current value. Its place among the constants changes none of
         * their values, because constant values do not depend on declaration order.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Declarations resume in ascending order after the field above. The order is only for
         * reading; no value depends on it.
         */
        @StringRes
        public static final int stringRes2132017317 = 2132017317;
        @StringRes
        public static final int stringRes2132017318 = 2132017318;
        @StringRes
        public static final int stringRes2132017319 = 2132017319;
        @StringRes
        public static final int stringRes2132017320 = 2132017320;
        @StringRes
        public static final int stringRes2132017321 = 2132017321;
        @StringRes
        public static final int stringRes2132017322 = 2132017322;
        @StringRes
        public static final int stringRes2132017323 = 2132017323;
        @StringRes
        public static final int stringRes2132017324 = 2132017324;
        @StringRes
        public static final int stringRes2132017325 = 2132017325;
        @StringRes
        public static final int stringRes2132017326 = 2132017326;
        @StringRes
        public static final int stringRes2132017327 = 2132017327;
        @StringRes
        public static final int stringRes2132017328 = 2132017328;
        @StringRes
        public static final int stringRes2132017329 = 2132017329;
        @StringRes
        public static final int stringRes2132017330 = 2132017330;
        @StringRes
        public static final int stringRes2132017331 = 2132017331;
        @StringRes
        public static final int stringRes2132017332 = 2132017332;
        @StringRes
        public static final int stringRes2132017333 = 2132017333;
        @StringRes
        public static final int stringRes2132017334 = 2132017334;
        /**
         * Gap: 2132017335 to 2132017355 are not declared (355 - 335 + 1 = 21 values). From here
         * through 2132017724 the run is unbroken, 724 - 356 + 1 = 369 constants, one every two
         * lines.
         */
        @StringRes
        public static final int stringRes2132017356 = 2132017356;
        @StringRes
        public static final int stringRes2132017357 = 2132017357;
        @StringRes
        public static final int stringRes2132017358 = 2132017358;
        @StringRes
        public static final int stringRes2132017359 = 2132017359;
        @StringRes
        public static final int stringRes2132017360 = 2132017360;
        @StringRes
        public static final int stringRes2132017361 = 2132017361;
        @StringRes
        public static final int stringRes2132017362 = 2132017362;
        @StringRes
        public static final int stringRes2132017363 = 2132017363;
        @StringRes
        public static final int stringRes2132017364 = 2132017364;
        @StringRes
        public static final int stringRes2132017365 = 2132017365;
        @StringRes
        public static final int stringRes2132017366 = 2132017366;
        @StringRes
        public static final int stringRes2132017367 = 2132017367;
        @StringRes
        public static final int stringRes2132017368 = 2132017368;
        @StringRes
        public static final int stringRes2132017369 = 2132017369;
        @StringRes
        public static final int stringRes2132017370 = 2132017370;
        @StringRes
        public static final int stringRes2132017371 = 2132017371;
        @StringRes
        public static final int stringRes2132017372 = 2132017372;
        @StringRes
        public static final int stringRes2132017373 = 2132017373;
        @StringRes
        public static final int stringRes2132017374 = 2132017374;
        @StringRes
        public static final int stringRes2132017375 = 2132017375;
        @StringRes
        public static final int stringRes2132017376 = 2132017376;
        @StringRes
        public static final int stringRes2132017377 = 2132017377;
        @StringRes
        public static final int stringRes2132017378 = 2132017378;
        @StringRes
        public static final int stringRes2132017379 = 2132017379;
        @StringRes
        public static final int stringRes2132017380 = 2132017380;
        @StringRes
        public static final int stringRes2132017381 = 2132017381;
        @StringRes
        public static final int stringRes2132017382 = 2132017382;
        @StringRes
        public static final int stringRes2132017383 = 2132017383;
        @StringRes
        public static final int stringRes2132017384 = 2132017384;
        @StringRes
        public static final int stringRes2132017385 = 2132017385;
        @StringRes
        public static final int stringRes2132017386 = 2132017386;
        @StringRes
        public static final int stringRes2132017387 = 2132017387;
        @StringRes
        public static final int stringRes2132017388 = 2132017388;
        @StringRes
        public static final int stringRes2132017389 = 2132017389;
        @StringRes
        public static final int stringRes2132017390 = 2132017390;
        @StringRes
        public static final int stringRes2132017391 = 2132017391;
        @StringRes
        public static final int stringRes2132017392 = 2132017392;
        @StringRes
        public static final int stringRes2132017393 = 2132017393;
        @StringRes
        public static final int stringRes2132017394 = 2132017394;
        @StringRes
        public static final int stringRes2132017395 = 2132017395;
        @StringRes
        public static final int stringRes2132017396 = 2132017396;
        @StringRes
        public static final int stringRes2132017397 = 2132017397;
        @StringRes
        public static final int stringRes2132017398 = 2132017398;
        @StringRes
        public static final int stringRes2132017399 = 2132017399;
        @StringRes
        public static final int stringRes2132017400 = 2132017400;
        @StringRes
        public static final int stringRes2132017401 = 2132017401;
        @StringRes
        public static final int stringRes2132017402 = 2132017402;
        @StringRes
        public static final int stringRes2132017403 = 2132017403;
        @StringRes
        public static final int stringRes2132017404 = 2132017404;
        @StringRes
        public static final int stringRes2132017405 = 2132017405;
        @StringRes
        public static final int stringRes2132017406 = 2132017406;
        @StringRes
        public static final int stringRes2132017407 = 2132017407;
        @StringRes
        public static final int stringRes2132017408 = 2132017408;
        @StringRes
        public static final int stringRes2132017409 = 2132017409;
        @StringRes
        public static final int stringRes2132017410 = 2132017410;
        @StringRes
        public static final int stringRes2132017411 = 2132017411;
        @StringRes
        public static final int stringRes2132017412 = 2132017412;
        @StringRes
        public static final int stringRes2132017413 = 2132017413;
        @StringRes
        public static final int stringRes2132017414 = 2132017414;
        @StringRes
        public static final int stringRes2132017415 = 2132017415;
        @StringRes
        public static final int stringRes2132017416 = 2132017416;
        @StringRes
        public static final int stringRes2132017417 = 2132017417;
        @StringRes
        public static final int stringRes2132017418 = 2132017418;
        @StringRes
        public static final int stringRes2132017419 = 2132017419;
        @StringRes
        public static final int stringRes2132017420 = 2132017420;
        @StringRes
        public static final int stringRes2132017421 = 2132017421;
        @StringRes
        public static final int stringRes2132017422 = 2132017422;
        @StringRes
        public static final int stringRes2132017423 = 2132017423;
        @StringRes
        public static final int stringRes2132017424 = 2132017424;
        @StringRes
        public static final int stringRes2132017425 = 2132017425;
        @StringRes
        public static final int stringRes2132017426 = 2132017426;
        @StringRes
        public static final int stringRes2132017427 = 2132017427;
        @StringRes
        public static final int stringRes2132017428 = 2132017428;
        @StringRes
        public static final int stringRes2132017429 = 2132017429;
        @StringRes
        public static final int stringRes2132017430 = 2132017430;
        @StringRes
        public static final int stringRes2132017431 = 2132017431;
        @StringRes
        public static final int stringRes2132017432 = 2132017432;
        @StringRes
        public static final int stringRes2132017433 = 2132017433;
        @StringRes
        public static final int stringRes2132017434 = 2132017434;
        @StringRes
        public static final int stringRes2132017435 = 2132017435;
        @StringRes
        public static final int stringRes2132017436 = 2132017436;
        @StringRes
        public static final int stringRes2132017437 = 2132017437;
        @StringRes
        public static final int stringRes2132017438 = 2132017438;
        @StringRes
        public static final int stringRes2132017439 = 2132017439;
        @StringRes
        public static final int stringRes2132017440 = 2132017440;
        @StringRes
        public static final int stringRes2132017441 = 2132017441;
        @StringRes
        public static final int stringRes2132017442 = 2132017442;
        @StringRes
        public static final int stringRes2132017443 = 2132017443;
        @StringRes
        public static final int stringRes2132017444 = 2132017444;
        @StringRes
        public static final int stringRes2132017445 = 2132017445;
        @StringRes
        public static final int stringRes2132017446 = 2132017446;
        @StringRes
        public static final int stringRes2132017447 = 2132017447;
        @StringRes
        public static final int stringRes2132017448 = 2132017448;
        @StringRes
        public static final int stringRes2132017449 = 2132017449;
        @StringRes
        public static final int stringRes2132017450 = 2132017450;
        @StringRes
        public static final int stringRes2132017451 = 2132017451;
        @StringRes
        public static final int stringRes2132017452 = 2132017452;
        @StringRes
        public static final int stringRes2132017453 = 2132017453;
        @StringRes
        public static final int stringRes2132017454 = 2132017454;
        @StringRes
        public static final int stringRes2132017455 = 2132017455;
        @StringRes
        public static final int stringRes2132017456 = 2132017456;
        @StringRes
        public static final int stringRes2132017457 = 2132017457;
        @StringRes
        public static final int stringRes2132017458 = 2132017458;
        @StringRes
        public static final int stringRes2132017459 = 2132017459;
        @StringRes
        public static final int stringRes2132017460 = 2132017460;
        @StringRes
        public static final int stringRes2132017461 = 2132017461;
        @StringRes
        public static final int stringRes2132017462 = 2132017462;
        @StringRes
        public static final int stringRes2132017463 = 2132017463;
        @StringRes
        public static final int stringRes2132017464 = 2132017464;
        @StringRes
        public static final int stringRes2132017465 = 2132017465;
        @StringRes
        public static final int stringRes2132017466 = 2132017466;
        @StringRes
        public static final int stringRes2132017467 = 2132017467;
        @StringRes
        public static final int stringRes2132017468 = 2132017468;
        @StringRes
        public static final int stringRes2132017469 = 2132017469;
        @StringRes
        public static final int stringRes2132017470 = 2132017470;
        @StringRes
        public static final int stringRes2132017471 = 2132017471;
        @StringRes
        public static final int stringRes2132017472 = 2132017472;
        @StringRes
        public static final int stringRes2132017473 = 2132017473;
        @StringRes
        public static final int stringRes2132017474 = 2132017474;
        @StringRes
        public static final int stringRes2132017475 = 2132017475;
        @StringRes
        public static final int stringRes2132017476 = 2132017476;
        @StringRes
        public static final int stringRes2132017477 = 2132017477;
        @StringRes
        public static final int stringRes2132017478 = 2132017478;
        @StringRes
        public static final int stringRes2132017479 = 2132017479;
        @StringRes
        public static final int stringRes2132017480 = 2132017480;
        @StringRes
        public static final int stringRes2132017481 = 2132017481;
        @StringRes
        public static final int stringRes2132017482 = 2132017482;
        @StringRes
        public static final int stringRes2132017483 = 2132017483;
        @StringRes
        public static final int stringRes2132017484 = 2132017484;
        @StringRes
        public static final int stringRes2132017485 = 2132017485;
        @StringRes
        public static final int stringRes2132017486 = 2132017486;
        @StringRes
        public static final int stringRes2132017487 = 2132017487;
        @StringRes
        public static final int stringRes2132017488 = 2132017488;
        @StringRes
        public static final int stringRes2132017489 = 2132017489;
        @StringRes
        public static final int stringRes2132017490 = 2132017490;
        @StringRes
        public static final int stringRes2132017491 = 2132017491;
        @StringRes
        public static final int stringRes2132017492 = 2132017492;
        @StringRes
        public static final int stringRes2132017493 = 2132017493;
        @StringRes
        public static final int stringRes2132017494 = 2132017494;
        @StringRes
        public static final int stringRes2132017495 = 2132017495;
        @StringRes
        public static final int stringRes2132017496 = 2132017496;
        @StringRes
        public static final int stringRes2132017497 = 2132017497;
        @StringRes
        public static final int stringRes2132017498 = 2132017498;
        @StringRes
        public static final int stringRes2132017499 = 2132017499;
        @StringRes
        public static final int stringRes2132017500 = 2132017500;
        @StringRes
        public static final int stringRes2132017501 = 2132017501;
        @StringRes
        public static final int stringRes2132017502 = 2132017502;
        @StringRes
        public static final int stringRes2132017503 = 2132017503;
        @StringRes
        public static final int stringRes2132017504 = 2132017504;
        @StringRes
        public static final int stringRes2132017505 = 2132017505;
        @StringRes
        public static final int stringRes2132017506 = 2132017506;
        @StringRes
        public static final int stringRes2132017507 = 2132017507;
        @StringRes
        public static final int stringRes2132017508 = 2132017508;
        @StringRes
        public static final int stringRes2132017509 = 2132017509;
        @StringRes
        public static final int stringRes2132017510 = 2132017510;
        @StringRes
        public static final int stringRes2132017511 = 2132017511;
        @StringRes
        public static final int stringRes2132017512 = 2132017512;
        @StringRes
        public static final int stringRes2132017513 = 2132017513;
        @StringRes
        public static final int stringRes2132017514 = 2132017514;
        @StringRes
        public static final int stringRes2132017515 = 2132017515;
        @StringRes
        public static final int stringRes2132017516 = 2132017516;
        @StringRes
        public static final int stringRes2132017517 = 2132017517;
        @StringRes
        public static final int stringRes2132017518 = 2132017518;
        @StringRes
        public static final int stringRes2132017519 = 2132017519;
        @StringRes
        public static final int stringRes2132017520 = 2132017520;
        @StringRes
        public static final int stringRes2132017521 = 2132017521;
        @StringRes
        public static final int stringRes2132017522 = 2132017522;
        @StringRes
        public static final int stringRes2132017523 = 2132017523;
        @StringRes
        public static final int stringRes2132017524 = 2132017524;
        @StringRes
        public static final int stringRes2132017525 = 2132017525;
        @StringRes
        public static final int stringRes2132017526 = 2132017526;
        @StringRes
        public static final int stringRes2132017527 = 2132017527;
        @StringRes
        public static final int stringRes2132017528 = 2132017528;
        @StringRes
        public static final int stringRes2132017529 = 2132017529;
        @StringRes
        public static final int stringRes2132017530 = 2132017530;
        @StringRes
        public static final int stringRes2132017531 = 2132017531;
        @StringRes
        public static final int stringRes2132017532 = 2132017532;
        @StringRes
        public static final int stringRes2132017533 = 2132017533;
        @StringRes
        public static final int stringRes2132017534 = 2132017534;
        @StringRes
        public static final int stringRes2132017535 = 2132017535;
        @StringRes
        public static final int stringRes2132017536 = 2132017536;
        @StringRes
        public static final int stringRes2132017537 = 2132017537;
        @StringRes
        public static final int stringRes2132017538 = 2132017538;
        @StringRes
        public static final int stringRes2132017539 = 2132017539;
        @StringRes
        public static final int stringRes2132017540 = 2132017540;
        @StringRes
        public static final int stringRes2132017541 = 2132017541;
        @StringRes
        public static final int stringRes2132017542 = 2132017542;
        @StringRes
        public static final int stringRes2132017543 = 2132017543;
        @StringRes
        public static final int stringRes2132017544 = 2132017544;
        @StringRes
        public static final int stringRes2132017545 = 2132017545;
        @StringRes
        public static final int stringRes2132017546 = 2132017546;
        @StringRes
        public static final int stringRes2132017547 = 2132017547;
        @StringRes
        public static final int stringRes2132017548 = 2132017548;
        @StringRes
        public static final int stringRes2132017549 = 2132017549;
        @StringRes
        public static final int stringRes2132017550 = 2132017550;
        @StringRes
        public static final int stringRes2132017551 = 2132017551;
        @StringRes
        public static final int stringRes2132017552 = 2132017552;
        @StringRes
        public static final int stringRes2132017553 = 2132017553;
        @StringRes
        public static final int stringRes2132017554 = 2132017554;
        @StringRes
        public static final int stringRes2132017555 = 2132017555;
        @StringRes
        public static final int stringRes2132017556 = 2132017556;
        @StringRes
        public static final int stringRes2132017557 = 2132017557;
        @StringRes
        public static final int stringRes2132017558 = 2132017558;
        @StringRes
        public static final int stringRes2132017559 = 2132017559;
        @StringRes
        public static final int stringRes2132017560 = 2132017560;
        @StringRes
        public static final int stringRes2132017561 = 2132017561;
        @StringRes
        public static final int stringRes2132017562 = 2132017562;
        @StringRes
        public static final int stringRes2132017563 = 2132017563;
        @StringRes
        public static final int stringRes2132017564 = 2132017564;
        @StringRes
        public static final int stringRes2132017565 = 2132017565;
        @StringRes
        public static final int stringRes2132017566 = 2132017566;
        @StringRes
        public static final int stringRes2132017567 = 2132017567;
        @StringRes
        public static final int stringRes2132017568 = 2132017568;
        @StringRes
        public static final int stringRes2132017569 = 2132017569;
        @StringRes
        public static final int stringRes2132017570 = 2132017570;
        @StringRes
        public static final int stringRes2132017571 = 2132017571;
        @StringRes
        public static final int stringRes2132017572 = 2132017572;
        @StringRes
        public static final int stringRes2132017573 = 2132017573;
        @StringRes
        public static final int stringRes2132017574 = 2132017574;
        @StringRes
        public static final int stringRes2132017575 = 2132017575;
        @StringRes
        public static final int stringRes2132017576 = 2132017576;
        @StringRes
        public static final int stringRes2132017577 = 2132017577;
        @StringRes
        public static final int stringRes2132017578 = 2132017578;
        @StringRes
        public static final int stringRes2132017579 = 2132017579;
        @StringRes
        public static final int stringRes2132017580 = 2132017580;
        @StringRes
        public static final int stringRes2132017581 = 2132017581;
        @StringRes
        public static final int stringRes2132017582 = 2132017582;
        @StringRes
        public static final int stringRes2132017583 = 2132017583;
        @StringRes
        public static final int stringRes2132017584 = 2132017584;
        @StringRes
        public static final int stringRes2132017585 = 2132017585;
        @StringRes
        public static final int stringRes2132017586 = 2132017586;
        @StringRes
        public static final int stringRes2132017587 = 2132017587;
        @StringRes
        public static final int stringRes2132017588 = 2132017588;
        @StringRes
        public static final int stringRes2132017589 = 2132017589;
        @StringRes
        public static final int stringRes2132017590 = 2132017590;
        @StringRes
        public static final int stringRes2132017591 = 2132017591;
        @StringRes
        public static final int stringRes2132017592 = 2132017592;
        @StringRes
        public static final int stringRes2132017593 = 2132017593;
        @StringRes
        public static final int stringRes2132017594 = 2132017594;
        @StringRes
        public static final int stringRes2132017595 = 2132017595;
        @StringRes
        public static final int stringRes2132017596 = 2132017596;
        @StringRes
        public static final int stringRes2132017597 = 2132017597;
        @StringRes
        public static final int stringRes2132017598 = 2132017598;
        @StringRes
        public static final int stringRes2132017599 = 2132017599;
        @StringRes
        public static final int stringRes2132017600 = 2132017600;
        @StringRes
        public static final int stringRes2132017601 = 2132017601;
        @StringRes
        public static final int stringRes2132017602 = 2132017602;
        @StringRes
        public static final int stringRes2132017603 = 2132017603;
        @StringRes
        public static final int stringRes2132017604 = 2132017604;
        @StringRes
        public static final int stringRes2132017605 = 2132017605;
        @StringRes
        public static final int stringRes2132017606 = 2132017606;
        @StringRes
        public static final int stringRes2132017607 = 2132017607;
        @StringRes
        public static final int stringRes2132017608 = 2132017608;
        @StringRes
        public static final int stringRes2132017609 = 2132017609;
        @StringRes
        public static final int stringRes2132017610 = 2132017610;
        @StringRes
        public static final int stringRes2132017611 = 2132017611;
        @StringRes
        public static final int stringRes2132017612 = 2132017612;
        @StringRes
        public static final int stringRes2132017613 = 2132017613;
        @StringRes
        public static final int stringRes2132017614 = 2132017614;
        @StringRes
        public static final int stringRes2132017615 = 2132017615;
        @StringRes
        public static final int stringRes2132017616 = 2132017616;
        @StringRes
        public static final int stringRes2132017617 = 2132017617;
        @StringRes
        public static final int stringRes2132017618 = 2132017618;
        @StringRes
        public static final int stringRes2132017619 = 2132017619;
        @StringRes
        public static final int stringRes2132017620 = 2132017620;
        @StringRes
        public static final int stringRes2132017621 = 2132017621;
        @StringRes
        public static final int stringRes2132017622 = 2132017622;
        @StringRes
        public static final int stringRes2132017623 = 2132017623;
        @StringRes
        public static final int stringRes2132017624 = 2132017624;
        @StringRes
        public static final int stringRes2132017625 = 2132017625;
        @StringRes
        public static final int stringRes2132017626 = 2132017626;
        @StringRes
        public static final int stringRes2132017627 = 2132017627;
        @StringRes
        public static final int stringRes2132017628 = 2132017628;
        @StringRes
        public static final int stringRes2132017629 = 2132017629;
        @StringRes
        public static final int stringRes2132017630 = 2132017630;
        @StringRes
        public static final int stringRes2132017631 = 2132017631;
        @StringRes
        public static final int stringRes2132017632 = 2132017632;
        @StringRes
        public static final int stringRes2132017633 = 2132017633;
        @StringRes
        public static final int stringRes2132017634 = 2132017634;
        @StringRes
        public static final int stringRes2132017635 = 2132017635;
        @StringRes
        public static final int stringRes2132017636 = 2132017636;
        @StringRes
        public static final int stringRes2132017637 = 2132017637;
        @StringRes
        public static final int stringRes2132017638 = 2132017638;
        @StringRes
        public static final int stringRes2132017639 = 2132017639;
        @StringRes
        public static final int stringRes2132017640 = 2132017640;
        @StringRes
        public static final int stringRes2132017641 = 2132017641;
        @StringRes
        public static final int stringRes2132017642 = 2132017642;
        @StringRes
        public static final int stringRes2132017643 = 2132017643;
        @StringRes
        public static final int stringRes2132017644 = 2132017644;
        @StringRes
        public static final int stringRes2132017645 = 2132017645;
        @StringRes
        public static final int stringRes2132017646 = 2132017646;
        @StringRes
        public static final int stringRes2132017647 = 2132017647;
        @StringRes
        public static final int stringRes2132017648 = 2132017648;
        @StringRes
        public static final int stringRes2132017649 = 2132017649;
        @StringRes
        public static final int stringRes2132017650 = 2132017650;
        @StringRes
        public static final int stringRes2132017651 = 2132017651;
        @StringRes
        public static final int stringRes2132017652 = 2132017652;
        @StringRes
        public static final int stringRes2132017653 = 2132017653;
        @StringRes
        public static final int stringRes2132017654 = 2132017654;
        @StringRes
        public static final int stringRes2132017655 = 2132017655;
        @StringRes
        public static final int stringRes2132017656 = 2132017656;
        @StringRes
        public static final int stringRes2132017657 = 2132017657;
        @StringRes
        public static final int stringRes2132017658 = 2132017658;
        @StringRes
        public static final int stringRes2132017659 = 2132017659;
        @StringRes
        public static final int stringRes2132017660 = 2132017660;
        @StringRes
        public static final int stringRes2132017661 = 2132017661;
        @StringRes
        public static final int stringRes2132017662 = 2132017662;
        @StringRes
        public static final int stringRes2132017663 = 2132017663;
        @StringRes
        public static final int stringRes2132017664 = 2132017664;
        @StringRes
        public static final int stringRes2132017665 = 2132017665;
        @StringRes
        public static final int stringRes2132017666 = 2132017666;
        @StringRes
        public static final int stringRes2132017667 = 2132017667;
        @StringRes
        public static final int stringRes2132017668 = 2132017668;
        @StringRes
        public static final int stringRes2132017669 = 2132017669;
        @StringRes
        public static final int stringRes2132017670 = 2132017670;
        @StringRes
        public static final int stringRes2132017671 = 2132017671;
        @StringRes
        public static final int stringRes2132017672 = 2132017672;
        @StringRes
        public static final int stringRes2132017673 = 2132017673;
        @StringRes
        public static final int stringRes2132017674 = 2132017674;
        @StringRes
        public static final int stringRes2132017675 = 2132017675;
        @StringRes
        public static final int stringRes2132017676 = 2132017676;
        @StringRes
        public static final int stringRes2132017677 = 2132017677;
        @StringRes
        public static final int stringRes2132017678 = 2132017678;
        @StringRes
        public static final int stringRes2132017679 = 2132017679;
        @StringRes
        public static final int stringRes2132017680 = 2132017680;
        @StringRes
        public static final int stringRes2132017681 = 2132017681;
        @StringRes
        public static final int stringRes2132017682 = 2132017682;
        @StringRes
        public static final int stringRes2132017683 = 2132017683;
        @StringRes
        public static final int stringRes2132017684 = 2132017684;
        @StringRes
        public static final int stringRes2132017685 = 2132017685;
        @StringRes
        public static final int stringRes2132017686 = 2132017686;
        @StringRes
        public static final int stringRes2132017687 = 2132017687;
        @StringRes
        public static final int stringRes2132017688 = 2132017688;
        @StringRes
        public static final int stringRes2132017689 = 2132017689;
        @StringRes
        public static final int stringRes2132017690 = 2132017690;
        @StringRes
        public static final int stringRes2132017691 = 2132017691;
        @StringRes
        public static final int stringRes2132017692 = 2132017692;
        @StringRes
        public static final int stringRes2132017693 = 2132017693;
        @StringRes
        public static final int stringRes2132017694 = 2132017694;
        @StringRes
        public static final int stringRes2132017695 = 2132017695;
        @StringRes
        public static final int stringRes2132017696 = 2132017696;
        @StringRes
        public static final int stringRes2132017697 = 2132017697;
        @StringRes
        public static final int stringRes2132017698 = 2132017698;
        @StringRes
        public static final int stringRes2132017699 = 2132017699;
        @StringRes
        public static final int stringRes2132017700 = 2132017700;
        @StringRes
        public static final int stringRes2132017701 = 2132017701;
        @StringRes
        public static final int stringRes2132017702 = 2132017702;
        @StringRes
        public static final int stringRes2132017703 = 2132017703;
        @StringRes
        public static final int stringRes2132017704 = 2132017704;
        @StringRes
        public static final int stringRes2132017705 = 2132017705;
        @StringRes
        public static final int stringRes2132017706 = 2132017706;
        @StringRes
        public static final int stringRes2132017707 = 2132017707;
        @StringRes
        public static final int stringRes2132017708 = 2132017708;
        @StringRes
        public static final int stringRes2132017709 = 2132017709;
        @StringRes
        public static final int stringRes2132017710 = 2132017710;
        @StringRes
        public static final int stringRes2132017711 = 2132017711;
        @StringRes
        public static final int stringRes2132017712 = 2132017712;
        @StringRes
        public static final int stringRes2132017713 = 2132017713;
        @StringRes
        public static final int stringRes2132017714 = 2132017714;
        @StringRes
        public static final int stringRes2132017715 = 2132017715;
        @StringRes
        public static final int stringRes2132017716 = 2132017716;
        @StringRes
        public static final int stringRes2132017717 = 2132017717;
        @StringRes
        public static final int stringRes2132017718 = 2132017718;
        @StringRes
        public static final int stringRes2132017719 = 2132017719;
        @StringRes
        public static final int stringRes2132017720 = 2132017720;
        @StringRes
        public static final int stringRes2132017721 = 2132017721;
        @StringRes
        public static final int stringRes2132017722 = 2132017722;
        @StringRes
        public static final int stringRes2132017723 = 2132017723;
        @StringRes
        public static final int stringRes2132017724 = 2132017724;
        /**
         * Gap: 2132017725 to 2132017750 are not declared (750 - 725 + 1 = 26 values). The last
         * run, 2132017751 to 2132017770, holds 20 constants.
         */
        @StringRes
        public static final int stringRes2132017751 = 2132017751;
        @StringRes
        public static final int stringRes2132017752 = 2132017752;
        @StringRes
        public static final int stringRes2132017753 = 2132017753;
        @StringRes
        public static final int stringRes2132017754 = 2132017754;
        @StringRes
        public static final int stringRes2132017755 = 2132017755;
        @StringRes
        public static final int stringRes2132017756 = 2132017756;
        @StringRes
        public static final int stringRes2132017757 = 2132017757;
        @StringRes
        public static final int stringRes2132017758 = 2132017758;
        @StringRes
        public static final int stringRes2132017759 = 2132017759;
        @StringRes
        public static final int stringRes2132017760 = 2132017760;
        @StringRes
        public static final int stringRes2132017761 = 2132017761;
        @StringRes
        public static final int stringRes2132017762 = 2132017762;
        @StringRes
        public static final int stringRes2132017763 = 2132017763;
        @StringRes
        public static final int stringRes2132017764 = 2132017764;
        @StringRes
        public static final int stringRes2132017765 = 2132017765;
        @StringRes
        public static final int stringRes2132017766 = 2132017766;
        @StringRes
        public static final int stringRes2132017767 = 2132017767;
        @StringRes
        public static final int stringRes2132017768 = 2132017768;
        @StringRes
        public static final int stringRes2132017769 = 2132017769;
        /**
         * Highest value in the class. Counting the four runs, 9 + 26 + 369 + 20 = 424 string
         * constants are declared, alongside the one mutable field. A constant added above this
         * value should keep the ascending order and the name-equals-value rule.
         */
        @StringRes
        public static final int stringRes2132017770 = 2132017770;
    }
}
