package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.DrawableRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds nothing but the nested constant table. Every value in it is a literal `static final int`,
 * so javac copies the number into each class that reads it at compile time. If a value here
 * changes, every user has to be recompiled, or it keeps the old number.
 */
public final class PluginResourceIds {

    /**
     * Each constant is named after its own value, so the name says exactly which integer a caller
     * gets. Keep the name and the value identical when adding an entry. Java rejects two fields
     * with the same name, so that rule alone keeps every value in this class distinct.
     */
    public static final class Drawable3 {
        @DrawableRes public static final int drawable2131296326 = 2131296326;
        @DrawableRes public static final int drawable2131296327 = 2131296327;
        @DrawableRes public static final int drawable2131296328 = 2131296328;
        @DrawableRes public static final int drawable2131296329 = 2131296329;
        @DrawableRes public static final int drawable2131296330 = 2131296330;
        @DrawableRes public static final int drawable2131296331 = 2131296331;
        @DrawableRes public static final int drawable2131296332 = 2131296332;
        @DrawableRes public static final int drawable2131296333 = 2131296333;
        @DrawableRes public static final int drawable2131296334 = 2131296334;
        /**
         * The lone values 2131296258 to 2131296265 step by 1. Each one closes a group. The groups
         * before it start 52 apart, for example 2131296361 + 52 = 2131296413.
         */
        @DrawableRes public static final int drawable2131296258 = 2131296258;
        /**
         * From here the table repeats one layout. There is a run of 26 ascending values, then the
         * 26 values just below it, then one low value. Here that is 2131296387–2131296412, then
         * 2131296361–2131296386, then 2131296259. A new value belongs next to its neighbours in
         * that layout, not at the end of the class.
         */
        @DrawableRes public static final int drawable2131296387 = 2131296387;
        @DrawableRes public static final int drawable2131296388 = 2131296388;
        @DrawableRes public static final int drawable2131296389 = 2131296389;
        @DrawableRes public static final int drawable2131296390 = 2131296390;
        @DrawableRes public static final int drawable2131296391 = 2131296391;
        @DrawableRes public static final int drawable2131296392 = 2131296392;
        @DrawableRes public static final int drawable2131296393 = 2131296393;
        @DrawableRes public static final int drawable2131296394 = 2131296394;
        @DrawableRes public static final int drawable2131296395 = 2131296395;
        @DrawableRes public static final int drawable2131296396 = 2131296396;
        @DrawableRes public static final int drawable2131296397 = 2131296397;
        @DrawableRes public static final int drawable2131296398 = 2131296398;
        @DrawableRes public static final int drawable2131296399 = 2131296399;
        @DrawableRes public static final int drawable2131296400 = 2131296400;
        @DrawableRes public static final int drawable2131296401 = 2131296401;
        @DrawableRes public static final int drawable2131296402 = 2131296402;
        @DrawableRes public static final int drawable2131296403 = 2131296403;
        @DrawableRes public static final int drawable2131296404 = 2131296404;
        @DrawableRes public static final int drawable2131296405 = 2131296405;
        @DrawableRes public static final int drawable2131296406 = 2131296406;
        @DrawableRes public static final int drawable2131296407 = 2131296407;
        @DrawableRes public static final int drawable2131296408 = 2131296408;
        @DrawableRes public static final int drawable2131296409 = 2131296409;
        @DrawableRes public static final int drawable2131296410 = 2131296410;
        @DrawableRes public static final int drawable2131296411 = 2131296411;
        @DrawableRes public static final int drawable2131296412 = 2131296412;
        /**
         * This is the lower half of the group begun above: 2131296361 + 25 = 2131296386, directly
         * below 2131296387 where the upper half started.
         */
        @DrawableRes public static final int drawable2131296361 = 2131296361;
        @DrawableRes public static final int drawable2131296362 = 2131296362;
        @DrawableRes public static final int drawable2131296363 = 2131296363;
        @DrawableRes public static final int drawable2131296364 = 2131296364;
        @DrawableRes public static final int drawable2131296365 = 2131296365;
        @DrawableRes public static final int drawable2131296366 = 2131296366;
        @DrawableRes public static final int drawable2131296367 = 2131296367;
        @DrawableRes public static final int drawable2131296368 = 2131296368;
        @DrawableRes public static final int drawable2131296369 = 2131296369;
        @DrawableRes public static final int drawable2131296370 = 2131296370;
        @DrawableRes public static final int drawable2131296371 = 2131296371;
        @DrawableRes public static final int drawable2131296372 = 2131296372;
        @DrawableRes public static final int drawable2131296373 = 2131296373;
        @DrawableRes public static final int drawable2131296374 = 2131296374;
        @DrawableRes public static final int drawable2131296375 = 2131296375;
        @DrawableRes public static final int drawable2131296376 = 2131296376;
        @DrawableRes public static final int drawable2131296377 = 2131296377;
        @DrawableRes public static final int drawable2131296378 = 2131296378;
        @DrawableRes public static final int drawable2131296379 = 2131296379;
        @DrawableRes public static final int drawable2131296380 = 2131296380;
        @DrawableRes public static final int drawable2131296381 = 2131296381;
        @DrawableRes public static final int drawable2131296382 = 2131296382;
        @DrawableRes public static final int drawable2131296383 = 2131296383;
        @DrawableRes public static final int drawable2131296384 = 2131296384;
        @DrawableRes public static final int drawable2131296385 = 2131296385;
        @DrawableRes public static final int drawable2131296386 = 2131296386;
        /**
         * This closes the first full group. The next group's upper run begins at 2131296387 + 52 =
         * 2131296439.
         */
        @DrawableRes public static final int drawable2131296259 = 2131296259;
        @DrawableRes public static final int drawable2131296439 = 2131296439;
        @DrawableRes public static final int drawable2131296440 = 2131296440;
        @DrawableRes public static final int drawable2131296441 = 2131296441;
        @DrawableRes public static final int drawable2131296442 = 2131296442;
        @DrawableRes public static final int drawable2131296443 = 2131296443;
        @DrawableRes public static final int drawable2131296444 = 2131296444;
        @DrawableRes public static final int drawable2131296445 = 2131296445;
        @DrawableRes public static final int drawable2131296446 = 2131296446;
        @DrawableRes public static final int drawable2131296447 = 2131296447;
        @DrawableRes public static final int drawable2131296448 = 2131296448;
        @DrawableRes public static final int drawable2131296449 = 2131296449;
        @DrawableRes public static final int drawable2131296450 = 2131296450;
        @DrawableRes public static final int drawable2131296451 = 2131296451;
        @DrawableRes public static final int drawable2131296452 = 2131296452;
        @DrawableRes public static final int drawable2131296453 = 2131296453;
        @DrawableRes public static final int drawable2131296454 = 2131296454;
        @DrawableRes public static final int drawable2131296455 = 2131296455;
        @DrawableRes public static final int drawable2131296456 = 2131296456;
        @DrawableRes public static final int drawable2131296457 = 2131296457;
        @DrawableRes public static final int drawable2131296458 = 2131296458;
        @DrawableRes public static final int drawable2131296459 = 2131296459;
        @DrawableRes public static final int drawable2131296460 = 2131296460;
        @DrawableRes public static final int drawable2131296461 = 2131296461;
        @DrawableRes public static final int drawable2131296462 = 2131296462;
        @DrawableRes public static final int drawable2131296463 = 2131296463;
        @DrawableRes public static final int drawable2131296464 = 2131296464;
        @DrawableRes public static final int drawable2131296413 = 2131296413;
        @DrawableRes public static final int drawable2131296414 = 2131296414;
        @DrawableRes public static final int drawable2131296415 = 2131296415;
        @DrawableRes public static final int drawable2131296416 = 2131296416;
        @DrawableRes public static final int drawable2131296417 = 2131296417;
        @DrawableRes public static final int drawable2131296418 = 2131296418;
        @DrawableRes public static final int drawable2131296419 = 2131296419;
        @DrawableRes public static final int drawable2131296420 = 2131296420;
        /**
         * Unlike the constants around it, this field is neither final nor a compile-time constant.
         * Callers read it through the class at runtime, and it is null until something assigns it.
         * Its position among the constants has no effect on their values or on initialisation
         * order, because constant fields are fixed at compile time.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @DrawableRes public static final int drawable2131296421 = 2131296421;
        @DrawableRes public static final int drawable2131296422 = 2131296422;
        @DrawableRes public static final int drawable2131296423 = 2131296423;
        @DrawableRes public static final int drawable2131296424 = 2131296424;
        @DrawableRes public static final int drawable2131296425 = 2131296425;
        @DrawableRes public static final int drawable2131296426 = 2131296426;
        @DrawableRes public static final int drawable2131296427 = 2131296427;
        @DrawableRes public static final int drawable2131296428 = 2131296428;
        @DrawableRes public static final int drawable2131296429 = 2131296429;
        @DrawableRes public static final int drawable2131296430 = 2131296430;
        @DrawableRes public static final int drawable2131296431 = 2131296431;
        @DrawableRes public static final int drawable2131296432 = 2131296432;
        @DrawableRes public static final int drawable2131296433 = 2131296433;
        @DrawableRes public static final int drawable2131296434 = 2131296434;
        @DrawableRes public static final int drawable2131296435 = 2131296435;
        @DrawableRes public static final int drawable2131296436 = 2131296436;
        @DrawableRes public static final int drawable2131296437 = 2131296437;
        @DrawableRes public static final int drawable2131296438 = 2131296438;
        /**
         * This lone low value follows the group 2131296439–2131296464 / 2131296413–2131296438.
         */
        @DrawableRes public static final int drawable2131296260 = 2131296260;
        @DrawableRes public static final int drawable2131296491 = 2131296491;
        @DrawableRes public static final int drawable2131296492 = 2131296492;
        @DrawableRes public static final int drawable2131296493 = 2131296493;
        @DrawableRes public static final int drawable2131296494 = 2131296494;
        @DrawableRes public static final int drawable2131296495 = 2131296495;
        @DrawableRes public static final int drawable2131296496 = 2131296496;
        @DrawableRes public static final int drawable2131296497 = 2131296497;
        @DrawableRes public static final int drawable2131296498 = 2131296498;
        @DrawableRes public static final int drawable2131296499 = 2131296499;
        @DrawableRes public static final int drawable2131296500 = 2131296500;
        @DrawableRes public static final int drawable2131296501 = 2131296501;
        @DrawableRes public static final int drawable2131296502 = 2131296502;
        @DrawableRes public static final int drawable2131296503 = 2131296503;
        @DrawableRes public static final int drawable2131296504 = 2131296504;
        @DrawableRes public static final int drawable2131296505 = 2131296505;
        @DrawableRes public static final int drawable2131296506 = 2131296506;
        @DrawableRes public static final int drawable2131296507 = 2131296507;
        @DrawableRes public static final int drawable2131296508 = 2131296508;
        @DrawableRes public static final int drawable2131296509 = 2131296509;
        @DrawableRes public static final int drawable2131296510 = 2131296510;
        @DrawableRes public static final int drawable2131296511 = 2131296511;
        @DrawableRes public static final int drawable2131296512 = 2131296512;
        @DrawableRes public static final int drawable2131296513 = 2131296513;
        @DrawableRes public static final int drawable2131296514 = 2131296514;
        @DrawableRes public static final int drawable2131296515 = 2131296515;
        @DrawableRes public static final int drawable2131296516 = 2131296516;
        @DrawableRes public static final int drawable2131296465 = 2131296465;
        @DrawableRes public static final int drawable2131296466 = 2131296466;
        @DrawableRes public static final int drawable2131296467 = 2131296467;
        @DrawableRes public static final int drawable2131296468 = 2131296468;
        @DrawableRes public static final int drawable2131296469 = 2131296469;
        @DrawableRes public static final int drawable2131296470 = 2131296470;
        @DrawableRes public static final int drawable2131296471 = 2131296471;
        @DrawableRes public static final int drawable2131296472 = 2131296472;
        @DrawableRes public static final int drawable2131296473 = 2131296473;
        @DrawableRes public static final int drawable2131296474 = 2131296474;
        @DrawableRes public static final int drawable2131296475 = 2131296475;
        @DrawableRes public static final int drawable2131296476 = 2131296476;
        @DrawableRes public static final int drawable2131296477 = 2131296477;
        @DrawableRes public static final int drawable2131296478 = 2131296478;
        @DrawableRes public static final int drawable2131296479 = 2131296479;
        @DrawableRes public static final int drawable2131296480 = 2131296480;
        @DrawableRes public static final int drawable2131296481 = 2131296481;
        @DrawableRes public static final int drawable2131296482 = 2131296482;
        @DrawableRes public static final int drawable2131296483 = 2131296483;
        @DrawableRes public static final int drawable2131296484 = 2131296484;
        @DrawableRes public static final int drawable2131296485 = 2131296485;
        @DrawableRes public static final int drawable2131296486 = 2131296486;
        @DrawableRes public static final int drawable2131296487 = 2131296487;
        @DrawableRes public static final int drawable2131296488 = 2131296488;
        @DrawableRes public static final int drawable2131296489 = 2131296489;
        @DrawableRes public static final int drawable2131296490 = 2131296490;
        /**
         * Next in the step-by-1 sequence of lone values, after the group 2131296491–2131296516 /
         * 2131296465–2131296490.
         */
        @DrawableRes public static final int drawable2131296261 = 2131296261;
        @DrawableRes public static final int drawable2131296543 = 2131296543;
        @DrawableRes public static final int drawable2131296544 = 2131296544;
        @DrawableRes public static final int drawable2131296545 = 2131296545;
        @DrawableRes public static final int drawable2131296546 = 2131296546;
        @DrawableRes public static final int drawable2131296547 = 2131296547;
        @DrawableRes public static final int drawable2131296548 = 2131296548;
        @DrawableRes public static final int drawable2131296549 = 2131296549;
        @DrawableRes public static final int drawable2131296550 = 2131296550;
        @DrawableRes public static final int drawable2131296551 = 2131296551;
        @DrawableRes public static final int drawable2131296552 = 2131296552;
        @DrawableRes public static final int drawable2131296553 = 2131296553;
        @DrawableRes public static final int drawable2131296554 = 2131296554;
        @DrawableRes public static final int drawable2131296555 = 2131296555;
        @DrawableRes public static final int drawable2131296556 = 2131296556;
        @DrawableRes public static final int drawable2131296557 = 2131296557;
        @DrawableRes public static final int drawable2131296558 = 2131296558;
        @DrawableRes public static final int drawable2131296559 = 2131296559;
        @DrawableRes public static final int drawable2131296560 = 2131296560;
        @DrawableRes public static final int drawable2131296561 = 2131296561;
        @DrawableRes public static final int drawable2131296562 = 2131296562;
        @DrawableRes public static final int drawable2131296563 = 2131296563;
        @DrawableRes public static final int drawable2131296564 = 2131296564;
        @DrawableRes public static final int drawable2131296565 = 2131296565;
        @DrawableRes public static final int drawable2131296566 = 2131296566;
        @DrawableRes public static final int drawable2131296567 = 2131296567;
        @DrawableRes public static final int drawable2131296568 = 2131296568;
        @DrawableRes public static final int drawable2131296517 = 2131296517;
        @DrawableRes public static final int drawable2131296518 = 2131296518;
        @DrawableRes public static final int drawable2131296519 = 2131296519;
        @DrawableRes public static final int drawable2131296520 = 2131296520;
        @DrawableRes public static final int drawable2131296521 = 2131296521;
        @DrawableRes public static final int drawable2131296522 = 2131296522;
        @DrawableRes public static final int drawable2131296523 = 2131296523;
        @DrawableRes public static final int drawable2131296524 = 2131296524;
        @DrawableRes public static final int drawable2131296525 = 2131296525;
        @DrawableRes public static final int drawable2131296526 = 2131296526;
        @DrawableRes public static final int drawable2131296527 = 2131296527;
        @DrawableRes public static final int drawable2131296528 = 2131296528;
        @DrawableRes public static final int drawable2131296529 = 2131296529;
        @DrawableRes public static final int drawable2131296530 = 2131296530;
        @DrawableRes public static final int drawable2131296531 = 2131296531;
        @DrawableRes public static final int drawable2131296532 = 2131296532;
        @DrawableRes public static final int drawable2131296533 = 2131296533;
        @DrawableRes public static final int drawable2131296534 = 2131296534;
        @DrawableRes public static final int drawable2131296535 = 2131296535;
        @DrawableRes public static final int drawable2131296536 = 2131296536;
        @DrawableRes public static final int drawable2131296537 = 2131296537;
        @DrawableRes public static final int drawable2131296538 = 2131296538;
        @DrawableRes public static final int drawable2131296539 = 2131296539;
        @DrawableRes public static final int drawable2131296540 = 2131296540;
        @DrawableRes public static final int drawable2131296541 = 2131296541;
        @DrawableRes public static final int drawable2131296542 = 2131296542;
        /**
         * This closes the group 2131296543–2131296568 / 2131296517–2131296542, which starts 52
         * above the previous group.
         */
        @DrawableRes public static final int drawable2131296262 = 2131296262;
        @DrawableRes public static final int drawable2131296595 = 2131296595;
        @DrawableRes public static final int drawable2131296596 = 2131296596;
        @DrawableRes public static final int drawable2131296597 = 2131296597;
        @DrawableRes public static final int drawable2131296598 = 2131296598;
        @DrawableRes public static final int drawable2131296599 = 2131296599;
        @DrawableRes public static final int drawable2131296600 = 2131296600;
        @DrawableRes public static final int drawable2131296601 = 2131296601;
        @DrawableRes public static final int drawable2131296602 = 2131296602;
        @DrawableRes public static final int drawable2131296603 = 2131296603;
        @DrawableRes public static final int drawable2131296604 = 2131296604;
        @DrawableRes public static final int drawable2131296605 = 2131296605;
        @DrawableRes public static final int drawable2131296606 = 2131296606;
        @DrawableRes public static final int drawable2131296607 = 2131296607;
        @DrawableRes public static final int drawable2131296608 = 2131296608;
        @DrawableRes public static final int drawable2131296609 = 2131296609;
        @DrawableRes public static final int drawable2131296610 = 2131296610;
        @DrawableRes public static final int drawable2131296611 = 2131296611;
        @DrawableRes public static final int drawable2131296612 = 2131296612;
        @DrawableRes public static final int drawable2131296613 = 2131296613;
        @DrawableRes public static final int drawable2131296614 = 2131296614;
        @DrawableRes public static final int drawable2131296615 = 2131296615;
        @DrawableRes public static final int drawable2131296616 = 2131296616;
        @DrawableRes public static final int drawable2131296617 = 2131296617;
        @DrawableRes public static final int drawable2131296618 = 2131296618;
        @DrawableRes public static final int drawable2131296619 = 2131296619;
        @DrawableRes public static final int drawable2131296620 = 2131296620;
        @DrawableRes public static final int drawable2131296569 = 2131296569;
        @DrawableRes public static final int drawable2131296570 = 2131296570;
        @DrawableRes public static final int drawable2131296571 = 2131296571;
        @DrawableRes public static final int drawable2131296572 = 2131296572;
        @DrawableRes public static final int drawable2131296573 = 2131296573;
        @DrawableRes public static final int drawable2131296574 = 2131296574;
        @DrawableRes public static final int drawable2131296575 = 2131296575;
        @DrawableRes public static final int drawable2131296576 = 2131296576;
        @DrawableRes public static final int drawable2131296577 = 2131296577;
        @DrawableRes public static final int drawable2131296578 = 2131296578;
        @DrawableRes public static final int drawable2131296579 = 2131296579;
        @DrawableRes public static final int drawable2131296580 = 2131296580;
        @DrawableRes public static final int drawable2131296581 = 2131296581;
        @DrawableRes public static final int drawable2131296582 = 2131296582;
        @DrawableRes public static final int drawable2131296583 = 2131296583;
        @DrawableRes public static final int drawable2131296584 = 2131296584;
        @DrawableRes public static final int drawable2131296585 = 2131296585;
        @DrawableRes public static final int drawable2131296586 = 2131296586;
        @DrawableRes public static final int drawable2131296587 = 2131296587;
        @DrawableRes public static final int drawable2131296588 = 2131296588;
        @DrawableRes public static final int drawable2131296589 = 2131296589;
        @DrawableRes public static final int drawable2131296590 = 2131296590;
        @DrawableRes public static final int drawable2131296591 = 2131296591;
        @DrawableRes public static final int drawable2131296592 = 2131296592;
        @DrawableRes public static final int drawable2131296593 = 2131296593;
        @DrawableRes public static final int drawable2131296594 = 2131296594;
        /**
         * This closes the group 2131296595–2131296620 / 2131296569–2131296594.
         */
        @DrawableRes public static final int drawable2131296263 = 2131296263;
        @DrawableRes public static final int drawable2131296647 = 2131296647;
        @DrawableRes public static final int drawable2131296648 = 2131296648;
        @DrawableRes public static final int drawable2131296649 = 2131296649;
        @DrawableRes public static final int drawable2131296650 = 2131296650;
        @DrawableRes public static final int drawable2131296651 = 2131296651;
        @DrawableRes public static final int drawable2131296652 = 2131296652;
        @DrawableRes public static final int drawable2131296653 = 2131296653;
        @DrawableRes public static final int drawable2131296654 = 2131296654;
        @DrawableRes public static final int drawable2131296655 = 2131296655;
        @DrawableRes public static final int drawable2131296656 = 2131296656;
        @DrawableRes public static final int drawable2131296657 = 2131296657;
        @DrawableRes public static final int drawable2131296658 = 2131296658;
        @DrawableRes public static final int drawable2131296659 = 2131296659;
        @DrawableRes public static final int drawable2131296660 = 2131296660;
        @DrawableRes public static final int drawable2131296661 = 2131296661;
        @DrawableRes public static final int drawable2131296662 = 2131296662;
        @DrawableRes public static final int drawable2131296663 = 2131296663;
        @DrawableRes public static final int drawable2131296664 = 2131296664;
        @DrawableRes public static final int drawable2131296665 = 2131296665;
        @DrawableRes public static final int drawable2131296666 = 2131296666;
        @DrawableRes public static final int drawable2131296667 = 2131296667;
        @DrawableRes public static final int drawable2131296668 = 2131296668;
        @DrawableRes public static final int drawable2131296669 = 2131296669;
        @DrawableRes public static final int drawable2131296670 = 2131296670;
        @DrawableRes public static final int drawable2131296671 = 2131296671;
        @DrawableRes public static final int drawable2131296672 = 2131296672;
        @DrawableRes public static final int drawable2131296621 = 2131296621;
        @DrawableRes public static final int drawable2131296622 = 2131296622;
        @DrawableRes public static final int drawable2131296623 = 2131296623;
        @DrawableRes public static final int drawable2131296624 = 2131296624;
        @DrawableRes public static final int drawable2131296625 = 2131296625;
        @DrawableRes public static final int drawable2131296626 = 2131296626;
        @DrawableRes public static final int drawable2131296627 = 2131296627;
        @DrawableRes public static final int drawable2131296628 = 2131296628;
        @DrawableRes public static final int drawable2131296629 = 2131296629;
        @DrawableRes public static final int drawable2131296630 = 2131296630;
        @DrawableRes public static final int drawable2131296631 = 2131296631;
        @DrawableRes public static final int drawable2131296632 = 2131296632;
        @DrawableRes public static final int drawable2131296633 = 2131296633;
        @DrawableRes public static final int drawable2131296634 = 2131296634;
        @DrawableRes public static final int drawable2131296635 = 2131296635;
        @DrawableRes public static final int drawable2131296636 = 2131296636;
        @DrawableRes public static final int drawable2131296637 = 2131296637;
        @DrawableRes public static final int drawable2131296638 = 2131296638;
        @DrawableRes public static final int drawable2131296639 = 2131296639;
        @DrawableRes public static final int drawable2131296640 = 2131296640;
        @DrawableRes public static final int drawable2131296641 = 2131296641;
        @DrawableRes public static final int drawable2131296642 = 2131296642;
        @DrawableRes public static final int drawable2131296643 = 2131296643;
        @DrawableRes public static final int drawable2131296644 = 2131296644;
        @DrawableRes public static final int drawable2131296645 = 2131296645;
        @DrawableRes public static final int drawable2131296646 = 2131296646;
        /**
         * This closes the group 2131296647–2131296672 / 2131296621–2131296646.
         */
        @DrawableRes public static final int drawable2131296264 = 2131296264;
        @DrawableRes public static final int drawable2131296699 = 2131296699;
        @DrawableRes public static final int drawable2131296700 = 2131296700;
        @DrawableRes public static final int drawable2131296701 = 2131296701;
        @DrawableRes public static final int drawable2131296702 = 2131296702;
        @DrawableRes public static final int drawable2131296703 = 2131296703;
        @DrawableRes public static final int drawable2131296704 = 2131296704;
        @DrawableRes public static final int drawable2131296705 = 2131296705;
        @DrawableRes public static final int drawable2131296706 = 2131296706;
        @DrawableRes public static final int drawable2131296707 = 2131296707;
        @DrawableRes public static final int drawable2131296708 = 2131296708;
        @DrawableRes public static final int drawable2131296709 = 2131296709;
        @DrawableRes public static final int drawable2131296710 = 2131296710;
        @DrawableRes public static final int drawable2131296711 = 2131296711;
        @DrawableRes public static final int drawable2131296712 = 2131296712;
        @DrawableRes public static final int drawable2131296713 = 2131296713;
        @DrawableRes public static final int drawable2131296714 = 2131296714;
        @DrawableRes public static final int drawable2131296715 = 2131296715;
        @DrawableRes public static final int drawable2131296716 = 2131296716;
        @DrawableRes public static final int drawable2131296717 = 2131296717;
        @DrawableRes public static final int drawable2131296718 = 2131296718;
        @DrawableRes public static final int drawable2131296719 = 2131296719;
        @DrawableRes public static final int drawable2131296720 = 2131296720;
        @DrawableRes public static final int drawable2131296721 = 2131296721;
        @DrawableRes public static final int drawable2131296722 = 2131296722;
        @DrawableRes public static final int drawable2131296723 = 2131296723;
        @DrawableRes public static final int drawable2131296724 = 2131296724;
        @DrawableRes public static final int drawable2131296673 = 2131296673;
        @DrawableRes public static final int drawable2131296674 = 2131296674;
        @DrawableRes public static final int drawable2131296675 = 2131296675;
        @DrawableRes public static final int drawable2131296676 = 2131296676;
        @DrawableRes public static final int drawable2131296677 = 2131296677;
        @DrawableRes public static final int drawable2131296678 = 2131296678;
        @DrawableRes public static final int drawable2131296679 = 2131296679;
        @DrawableRes public static final int drawable2131296680 = 2131296680;
        @DrawableRes public static final int drawable2131296681 = 2131296681;
        @DrawableRes public static final int drawable2131296682 = 2131296682;
        @DrawableRes public static final int drawable2131296683 = 2131296683;
        @DrawableRes public static final int drawable2131296684 = 2131296684;
        @DrawableRes public static final int drawable2131296685 = 2131296685;
        @DrawableRes public static final int drawable2131296686 = 2131296686;
        @DrawableRes public static final int drawable2131296687 = 2131296687;
        @DrawableRes public static final int drawable2131296688 = 2131296688;
        @DrawableRes public static final int drawable2131296689 = 2131296689;
        @DrawableRes public static final int drawable2131296690 = 2131296690;
        @DrawableRes public static final int drawable2131296691 = 2131296691;
        @DrawableRes public static final int drawable2131296692 = 2131296692;
        @DrawableRes public static final int drawable2131296693 = 2131296693;
        @DrawableRes public static final int drawable2131296694 = 2131296694;
        @DrawableRes public static final int drawable2131296695 = 2131296695;
        @DrawableRes public static final int drawable2131296696 = 2131296696;
        @DrawableRes public static final int drawable2131296697 = 2131296697;
        @DrawableRes public static final int drawable2131296698 = 2131296698;
        /**
         * The last lone value, 2131296265, closes the final group 2131296699–2131296724 /
         * 2131296673–2131296698. The lone values run from 2131296258 here to 2131296265, eight in
         * all. Seven of them close a full group of 52; the first closes the shorter run at the
         * top.
         */
        @DrawableRes public static final int drawable2131296265 = 2131296265;
    }
}
