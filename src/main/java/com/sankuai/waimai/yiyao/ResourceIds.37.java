package com.sankuai.waimai.yiyao;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds drawable resource IDs in two forms: fixed int literals in Drawables, and references to the
 * generated R class in Dimens. The outer class and both nested classes are final, so none of them
 * can be extended.
 */
public final class ResourceIds {

    public static final class Drawables {
        /**
         * Worked example: 2131296259 is 0x7F090003 in hex, which follows the usual Android
         * resource ID layout of package byte, type byte and 16-bit entry. Every value in this
         * class shares the top half 0x7F09. The entries run from 0x0003 (2131296259) up to 0x057C
         * (2131297660), so all of them fall under one package and one type.
         */
        @DrawableRes
        public static final int drawable2131296259 = 2131296259;
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;
        /**
         * From here the values climb by one per field, 2131297355 through 2131297374, before the
         * listing jumps back to a low value.
         */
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
         * Declaration order does not follow value order. From here on, each single low value is
         * followed by a run of 26 consecutive IDs, and then by the 26 IDs just below that run.
         * Java gives these constants no meaning from their order, so entries can be regrouped or
         * sorted without changing any value.
         */
        @DrawableRes
        public static final int drawable2131296278 = 2131296278;
        /**
         * This run covers 2131297427 to 2131297452, which is 26 values.
         */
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
         * This run covers 2131297401 to 2131297426 and ends one below the run declared just above
         * it, which starts at 2131297427.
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
         * Same layout as the group before: the single value 2131296279, then 2131297479 to
         * 2131297504, then 2131297453 to 2131297478.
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
         * Same layout again: 2131296280, then 2131297531 to 2131297556, then 2131297505 to
         * 2131297530.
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
         * Same layout again: 2131296281, then 2131297583 to 2131297608, then 2131297557 to
         * 2131297582.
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
         * Last group of the same layout: 2131296282, then 2131297635 to 2131297660, then
         * 2131297609 to 2131297634. 2131297660 is the largest value in the class.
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
     * Unlike Drawables, every value here is read from the generated R class instead of being
     * written as a literal. It therefore follows whatever ID the build assigns to the named
     * resource. Renaming or removing one of those resources breaks compilation here rather than
     * leaving a stale number. Each field name is the resource name in camel case, for example
     * msc_page_refresh_loading_0_white becomes mscPageRefreshLoading0White. Digits stay where they
     * are, so mrn_refreshing_rotation_animation_1 becomes mrnRefreshingRotationAnimation1.
     */
    public static final class Dimens {
        /**
         * The R name keeps its leading dollar sign and doubled underscore exactly as R spells
         * them, and the field name drops both. Any reference to this resource must use the R
         * spelling, not the field name.
         */
        @DimenRes
        public static final int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;
        @DimenRes
        public static final int abcBtnCheckMaterial = R.drawable.abc_btn_check_material;
        @DimenRes
        public static final int mscOpBack = R.drawable.msc_op_back;
        /**
         * The loading frames come in numbered pairs, a plain entry and a White entry for 0 and for
         * 1. Each entry is bound to its own R field, so adding or renaming one member of a pair
         * does not touch the other.
         */
        @DimenRes
        public static final int mscPageRefreshLoading0 = R.drawable.msc_page_refresh_loading_0;
        @DimenRes
        public static final int mscPageRefreshLoading0White = R.drawable.msc_page_refresh_loading_0_white;
        @DimenRes
        public static final int mscPageRefreshLoading1 = R.drawable.msc_page_refresh_loading_1;
        @DimenRes
        public static final int mscPageRefreshLoading1White = R.drawable.msc_page_refresh_loading_1_white;
        @DimenRes
        public static final int mscRedDot = R.drawable.msc_red_dot;
        @DimenRes
        public static final int mscRetryButtonshape = R.drawable.msc_retry_buttonshape;
        @DimenRes
        public static final int mscRoundedWhiteBg = R.drawable.msc_rounded_white_bg;
        @DimenRes
        public static final int mscStatusCircle = R.drawable.msc_status_circle;
        @DimenRes
        public static final int mscVconsoleBtn = R.drawable.msc_vconsole_btn;
        @DimenRes
        public static final int msiAnimToastWhiteLoading = R.drawable.msi_anim_toast_white_loading;
        @DimenRes
        public static final int msiBorder = R.drawable.msi_border;
        @DimenRes
        public static final int msiButtonSelector = R.drawable.msi_button_selector;
        @DimenRes
        public static final int msiCameraFocusMarkerFill = R.drawable.msi_camera_focus_marker_fill;
        @DimenRes
        public static final int msiClose = R.drawable.msi_close;
        @DimenRes
        public static final int msiConnectWifiImg = R.drawable.msi_connect_wifi_img;
        @DimenRes
        public static final int msiConnectWifiProgress = R.drawable.msi_connect_wifi_progress;
        @DimenRes
        public static final int msiDialogButtonNormal = R.drawable.msi_dialog_button_normal;
        @DimenRes
        public static final int msiDialogButtonPressed = R.drawable.msi_dialog_button_pressed;
        @DimenRes
        public static final int msiDialogDiva = R.drawable.msi_dialog_diva;
        @DimenRes
        public static final int msiLoadingBg = R.drawable.msi_loading_bg;
        @DimenRes
        public static final int msiMessageBg = R.drawable.msi_message_bg;
        @DimenRes
        public static final int msiSuccess = R.drawable.msi_success;
        @DimenRes
        public static final int msiToastBg = R.drawable.msi_toast_bg;
        @DimenRes
        public static final int msiToastWhiteLoading = R.drawable.msi_toast_white_loading;
        @DimenRes
        public static final int mtbContainerBg = R.drawable.mtb_container_bg;
        @DimenRes
        public static final int modalWhiteBg = R.drawable.modal_white_bg;
        @DimenRes
        public static final int moveDown = R.drawable.move_down;
        @DimenRes
        public static final int moveUp = R.drawable.move_up;
        @DimenRes
        public static final int mrnBlackBackArrow = R.drawable.mrn_black_back_arrow;
        @DimenRes
        public static final int mrnErrorSceneIcon = R.drawable.mrn_error_scene_icon;
        @DimenRes
        public static final int mrnIcBackArrow = R.drawable.mrn_ic_back_arrow;
        @DimenRes
        public static final int mrnLoading = R.drawable.mrn_loading;
        @DimenRes
        public static final int mrnLoadingAnim = R.drawable.mrn_loading_anim;
        @DimenRes
        public static final int mrnPullNewImage = R.drawable.mrn_pull_new_image;
        @DimenRes
        public static final int mrnPulltorefreshCenterAnimation = R.drawable.mrn_pulltorefresh_center_animation;
        /**
         * These four entries are bound to R names that differ only in the trailing number, 1 to 4.
         * A typo in the number would still compile whenever another frame with that number exists,
         * so check each binding against its field name.
         */
        @DimenRes
        public static final int mrnRefreshingRotationAnimation1 = R.drawable.mrn_refreshing_rotation_animation_1;
        @DimenRes
        public static final int mrnRefreshingRotationAnimation2 = R.drawable.mrn_refreshing_rotation_animation_2;
        @DimenRes
        public static final int mrnRefreshingRotationAnimation3 = R.drawable.mrn_refreshing_rotation_animation_3;
        @DimenRes
        public static final int mrnRefreshingRotationAnimation4 = R.drawable.mrn_refreshing_rotation_animation_4;
    }
}
