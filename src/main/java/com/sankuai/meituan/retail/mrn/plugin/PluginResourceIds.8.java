package com.sankuai.meituan.retail.mrn.plugin;

import android.support.annotation.StringRes;

// Resource id constants.
public final class PluginResourceIds {

    /**
     * Holds integer resource ids as public constants. Each stringResNNN field is a compile-time
     * constant, so javac copies its value into every class that reads it. After a value here
     * changes, classes compiled earlier keep the old number until they are rebuilt too.
     */
    public static final class StringIds {
        /**
         * The annotation only lets lint check that the value is passed where a string resource id
         * is expected. It neither changes nor validates the number at run time.
         */
        @StringRes
        public static final int stringRes2132083679 = 2132083679;

        /**
         * Each name repeats its own value, so 2132083678 appears in both the name and the
         * initializer. A changed value needs the matching name change, or the name will send
         * readers to the wrong id.
         */
        @StringRes
        public static final int stringRes2132083678 = 2132083678;

        @StringRes
        public static final int stringRes2132083677 = 2132083677;

        /**
         * These literal ids are fixed in source and do not follow the resource table when the
         * build regenerates it. Each one has to equal the id the build assigns to the intended
         * string; otherwise a lookup returns some other string or throws
         * Resources.NotFoundException.
         */
        @StringRes
        public static final int stringRes2132083728 = 2132083728;

        /**
         * The highest literal here, 2132083728, is 15,399,919 below Integer.MAX_VALUE
         * (2147483647), so every literal fits in an int. A decimal literal above 2147483647 would
         * not compile as an int.
         */
        @StringRes
        public static final int stringRes2132083727 = 2132083727;

        @StringRes
        public static final int stringRes2132083726 = 2132083726;

        @StringRes
        public static final int stringRes2132083725 = 2132083725;

        /**
         * Declaration order has no effect on any value. Ids run downward in groups: 2132083728
         * down to 2132083703 is a run of 26 ids.
         */
        @StringRes
        public static final int stringRes2132083724 = 2132083724;

        @StringRes
        public static final int stringRes2132083723 = 2132083723;

        @StringRes
        public static final int stringRes2132083722 = 2132083722;

        @StringRes
        public static final int stringRes2132083721 = 2132083721;

        @StringRes
        public static final int stringRes2132083720 = 2132083720;

        @StringRes
        public static final int stringRes2132083719 = 2132083719;

        @StringRes
        public static final int stringRes2132083718 = 2132083718;

        @StringRes
        public static final int stringRes2132083717 = 2132083717;

        @StringRes
        public static final int stringRes2132083716 = 2132083716;

        @StringRes
        public static final int stringRes2132083715 = 2132083715;

        @StringRes
        public static final int stringRes2132083714 = 2132083714;

        @StringRes
        public static final int stringRes2132083713 = 2132083713;

        @StringRes
        public static final int stringRes2132083712 = 2132083712;

        @StringRes
        public static final int stringRes2132083711 = 2132083711;

        @StringRes
        public static final int stringRes2132083710 = 2132083710;

        @StringRes
        public static final int stringRes2132083709 = 2132083709;

        @StringRes
        public static final int stringRes2132083708 = 2132083708;

        @StringRes
        public static final int stringRes2132083707 = 2132083707;

        @StringRes
        public static final int stringRes2132083706 = 2132083706;

        @StringRes
        public static final int stringRes2132083705 = 2132083705;

        @StringRes
        public static final int stringRes2132083704 = 2132083704;

        @StringRes
        public static final int stringRes2132083703 = 2132083703;

        /**
         * Unlike the literal fields, this one takes its value from the generated R.xml field, so a
         * rebuild picks up whatever id the resource table assigns. Whether callers inline it
         * depends on how R declares the field.
         */
        @StringRes
        public static final int xmSdkEmotionXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.xm_sdk_emotion;

        /**
         * This run starts below the one above it: 2132083650 down to 2132083625, again 26 ids. The
         * next run jumps back up to 2132083676, so finding an id by value means scanning every
         * field rather than relying on order.
         */
        @StringRes
        public static final int stringRes2132083650 = 2132083650;

        @StringRes
        public static final int stringRes2132083649 = 2132083649;

        @StringRes
        public static final int stringRes2132083648 = 2132083648;

        @StringRes
        public static final int stringRes2132083647 = 2132083647;

        @StringRes
        public static final int stringRes2132083646 = 2132083646;

        @StringRes
        public static final int stringRes2132083645 = 2132083645;

        @StringRes
        public static final int stringRes2132083644 = 2132083644;

        @StringRes
        public static final int stringRes2132083643 = 2132083643;

        @StringRes
        public static final int stringRes2132083642 = 2132083642;

        @StringRes
        public static final int stringRes2132083641 = 2132083641;

        @StringRes
        public static final int stringRes2132083640 = 2132083640;

        @StringRes
        public static final int stringRes2132083639 = 2132083639;

        @StringRes
        public static final int stringRes2132083638 = 2132083638;

        @StringRes
        public static final int stringRes2132083637 = 2132083637;

        @StringRes
        public static final int stringRes2132083636 = 2132083636;

        @StringRes
        public static final int stringRes2132083635 = 2132083635;

        @StringRes
        public static final int stringRes2132083634 = 2132083634;

        @StringRes
        public static final int stringRes2132083633 = 2132083633;

        @StringRes
        public static final int stringRes2132083632 = 2132083632;

        @StringRes
        public static final int stringRes2132083631 = 2132083631;

        @StringRes
        public static final int stringRes2132083630 = 2132083630;

        @StringRes
        public static final int stringRes2132083629 = 2132083629;

        @StringRes
        public static final int stringRes2132083628 = 2132083628;

        @StringRes
        public static final int stringRes2132083627 = 2132083627;

        @StringRes
        public static final int stringRes2132083626 = 2132083626;

        @StringRes
        public static final int stringRes2132083625 = 2132083625;

        /**
         * Runs of 26 like this one (2132083676 down to 2132083651) fill the gap between 2132083650
         * and 2132083677. Adding a field does not require keeping this pattern.
         */
        @StringRes
        public static final int stringRes2132083676 = 2132083676;

        @StringRes
        public static final int stringRes2132083675 = 2132083675;

        @StringRes
        public static final int stringRes2132083674 = 2132083674;

        @StringRes
        public static final int stringRes2132083673 = 2132083673;

        @StringRes
        public static final int stringRes2132083672 = 2132083672;

        @StringRes
        public static final int stringRes2132083671 = 2132083671;

        @StringRes
        public static final int stringRes2132083670 = 2132083670;

        @StringRes
        public static final int stringRes2132083669 = 2132083669;

        @StringRes
        public static final int stringRes2132083668 = 2132083668;

        @StringRes
        public static final int stringRes2132083667 = 2132083667;

        @StringRes
        public static final int stringRes2132083666 = 2132083666;

        @StringRes
        public static final int stringRes2132083665 = 2132083665;

        @StringRes
        public static final int stringRes2132083664 = 2132083664;

        @StringRes
        public static final int stringRes2132083663 = 2132083663;

        @StringRes
        public static final int stringRes2132083662 = 2132083662;

        @StringRes
        public static final int stringRes2132083661 = 2132083661;

        @StringRes
        public static final int stringRes2132083660 = 2132083660;

        @StringRes
        public static final int stringRes2132083659 = 2132083659;

        @StringRes
        public static final int stringRes2132083658 = 2132083658;

        @StringRes
        public static final int stringRes2132083657 = 2132083657;

        @StringRes
        public static final int stringRes2132083656 = 2132083656;

        @StringRes
        public static final int stringRes2132083655 = 2132083655;

        @StringRes
        public static final int stringRes2132083654 = 2132083654;

        @StringRes
        public static final int stringRes2132083653 = 2132083653;

        @StringRes
        public static final int stringRes2132083652 = 2132083652;

        @StringRes
        public static final int stringRes2132083651 = 2132083651;

        /**
         * Another R.xml reference sits between the literal runs. It follows the same rule as the
         * one above: its value tracks the build, while the literals around it do not.
         */
        @StringRes
        public static final int updateFilePathsXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.update_file_paths;

        @StringRes
        public static final int stringRes2132083598 = 2132083598;

        @StringRes
        public static final int stringRes2132083597 = 2132083597;

        @StringRes
        public static final int stringRes2132083596 = 2132083596;

        @StringRes
        public static final int stringRes2132083595 = 2132083595;

        @StringRes
        public static final int stringRes2132083594 = 2132083594;

        @StringRes
        public static final int stringRes2132083593 = 2132083593;

        @StringRes
        public static final int stringRes2132083592 = 2132083592;

        @StringRes
        public static final int stringRes2132083591 = 2132083591;

        @StringRes
        public static final int stringRes2132083590 = 2132083590;

        @StringRes
        public static final int stringRes2132083589 = 2132083589;

        @StringRes
        public static final int stringRes2132083588 = 2132083588;

        @StringRes
        public static final int stringRes2132083587 = 2132083587;

        @StringRes
        public static final int stringRes2132083586 = 2132083586;

        @StringRes
        public static final int stringRes2132083585 = 2132083585;

        @StringRes
        public static final int stringRes2132083584 = 2132083584;

        @StringRes
        public static final int stringRes2132083583 = 2132083583;

        @StringRes
        public static final int stringRes2132083582 = 2132083582;

        @StringRes
        public static final int stringRes2132083581 = 2132083581;

        @StringRes
        public static final int stringRes2132083580 = 2132083580;

        @StringRes
        public static final int stringRes2132083579 = 2132083579;

        @StringRes
        public static final int stringRes2132083578 = 2132083578;

        @StringRes
        public static final int stringRes2132083577 = 2132083577;

        @StringRes
        public static final int stringRes2132083576 = 2132083576;

        @StringRes
        public static final int stringRes2132083575 = 2132083575;

        @StringRes
        public static final int stringRes2132083574 = 2132083574;

        @StringRes
        public static final int stringRes2132083573 = 2132083573;

        @StringRes
        public static final int stringRes2132083624 = 2132083624;

        @StringRes
        public static final int stringRes2132083623 = 2132083623;

        @StringRes
        public static final int stringRes2132083622 = 2132083622;

        @StringRes
        public static final int stringRes2132083621 = 2132083621;

        @StringRes
        public static final int stringRes2132083620 = 2132083620;

        @StringRes
        public static final int stringRes2132083619 = 2132083619;

        @StringRes
        public static final int stringRes2132083618 = 2132083618;

        @StringRes
        public static final int stringRes2132083617 = 2132083617;

        @StringRes
        public static final int stringRes2132083616 = 2132083616;

        @StringRes
        public static final int stringRes2132083615 = 2132083615;

        @StringRes
        public static final int stringRes2132083614 = 2132083614;

        @StringRes
        public static final int stringRes2132083613 = 2132083613;

        @StringRes
        public static final int stringRes2132083612 = 2132083612;

        @StringRes
        public static final int stringRes2132083611 = 2132083611;

        @StringRes
        public static final int stringRes2132083610 = 2132083610;

        @StringRes
        public static final int stringRes2132083609 = 2132083609;

        @StringRes
        public static final int stringRes2132083608 = 2132083608;

        @StringRes
        public static final int stringRes2132083607 = 2132083607;

        @StringRes
        public static final int stringRes2132083606 = 2132083606;

        @StringRes
        public static final int stringRes2132083605 = 2132083605;

        @StringRes
        public static final int stringRes2132083604 = 2132083604;

        @StringRes
        public static final int stringRes2132083603 = 2132083603;

        @StringRes
        public static final int stringRes2132083602 = 2132083602;

        @StringRes
        public static final int stringRes2132083601 = 2132083601;

        @StringRes
        public static final int stringRes2132083600 = 2132083600;

        @StringRes
        public static final int stringRes2132083599 = 2132083599;

        @StringRes
        public static final int syncAdapterXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.syncadapter;

        @StringRes
        public static final int stringRes2132083546 = 2132083546;

        @StringRes
        public static final int stringRes2132083545 = 2132083545;

        @StringRes
        public static final int stringRes2132083544 = 2132083544;

        @StringRes
        public static final int stringRes2132083543 = 2132083543;

        @StringRes
        public static final int stringRes2132083542 = 2132083542;

        @StringRes
        public static final int stringRes2132083541 = 2132083541;

        @StringRes
        public static final int stringRes2132083540 = 2132083540;

        @StringRes
        public static final int stringRes2132083539 = 2132083539;

        @StringRes
        public static final int stringRes2132083538 = 2132083538;

        @StringRes
        public static final int stringRes2132083537 = 2132083537;

        @StringRes
        public static final int stringRes2132083536 = 2132083536;

        @StringRes
        public static final int stringRes2132083535 = 2132083535;

        @StringRes
        public static final int stringRes2132083534 = 2132083534;

        @StringRes
        public static final int stringRes2132083533 = 2132083533;

        @StringRes
        public static final int stringRes2132083532 = 2132083532;

        @StringRes
        public static final int stringRes2132083531 = 2132083531;

        @StringRes
        public static final int stringRes2132083530 = 2132083530;

        @StringRes
        public static final int stringRes2132083529 = 2132083529;

        @StringRes
        public static final int stringRes2132083528 = 2132083528;

        @StringRes
        public static final int stringRes2132083527 = 2132083527;

        @StringRes
        public static final int stringRes2132083526 = 2132083526;

        @StringRes
        public static final int stringRes2132083525 = 2132083525;

        @StringRes
        public static final int stringRes2132083524 = 2132083524;

        @StringRes
        public static final int stringRes2132083523 = 2132083523;

        @StringRes
        public static final int stringRes2132083522 = 2132083522;

        @StringRes
        public static final int stringRes2132083521 = 2132083521;

        @StringRes
        public static final int stringRes2132083572 = 2132083572;

        @StringRes
        public static final int stringRes2132083571 = 2132083571;

        @StringRes
        public static final int stringRes2132083570 = 2132083570;

        @StringRes
        public static final int stringRes2132083569 = 2132083569;

        @StringRes
        public static final int stringRes2132083568 = 2132083568;

        @StringRes
        public static final int stringRes2132083567 = 2132083567;

        @StringRes
        public static final int stringRes2132083566 = 2132083566;

        @StringRes
        public static final int stringRes2132083565 = 2132083565;

        @StringRes
        public static final int stringRes2132083564 = 2132083564;

        @StringRes
        public static final int stringRes2132083563 = 2132083563;

        @StringRes
        public static final int stringRes2132083562 = 2132083562;

        @StringRes
        public static final int stringRes2132083561 = 2132083561;

        @StringRes
        public static final int stringRes2132083560 = 2132083560;

        @StringRes
        public static final int stringRes2132083559 = 2132083559;

        @StringRes
        public static final int stringRes2132083558 = 2132083558;

        @StringRes
        public static final int stringRes2132083557 = 2132083557;

        @StringRes
        public static final int stringRes2132083556 = 2132083556;

        @StringRes
        public static final int stringRes2132083555 = 2132083555;

        @StringRes
        public static final int stringRes2132083554 = 2132083554;

        @StringRes
        public static final int stringRes2132083553 = 2132083553;

        @StringRes
        public static final int stringRes2132083552 = 2132083552;

        @StringRes
        public static final int stringRes2132083551 = 2132083551;

        @StringRes
        public static final int stringRes2132083550 = 2132083550;

        @StringRes
        public static final int stringRes2132083549 = 2132083549;

        @StringRes
        public static final int stringRes2132083548 = 2132083548;

        @StringRes
        public static final int stringRes2132083547 = 2132083547;

        @StringRes
        public static final int symbolsXXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.symbols_x;

        @StringRes
        public static final int stringRes2132083494 = 2132083494;

        @StringRes
        public static final int stringRes2132083493 = 2132083493;

        @StringRes
        public static final int stringRes2132083492 = 2132083492;

        @StringRes
        public static final int stringRes2132083491 = 2132083491;

        @StringRes
        public static final int stringRes2132083490 = 2132083490;

        @StringRes
        public static final int stringRes2132083489 = 2132083489;

        @StringRes
        public static final int stringRes2132083488 = 2132083488;

        @StringRes
        public static final int stringRes2132083487 = 2132083487;

        @StringRes
        public static final int stringRes2132083486 = 2132083486;

        @StringRes
        public static final int stringRes2132083485 = 2132083485;

        @StringRes
        public static final int stringRes2132083484 = 2132083484;

        @StringRes
        public static final int stringRes2132083483 = 2132083483;

        @StringRes
        public static final int stringRes2132083482 = 2132083482;

        @StringRes
        public static final int stringRes2132083481 = 2132083481;

        @StringRes
        public static final int stringRes2132083480 = 2132083480;

        @StringRes
        public static final int stringRes2132083479 = 2132083479;

        @StringRes
        public static final int stringRes2132083478 = 2132083478;

        @StringRes
        public static final int stringRes2132083477 = 2132083477;

        @StringRes
        public static final int stringRes2132083476 = 2132083476;

        @StringRes
        public static final int stringRes2132083475 = 2132083475;

        @StringRes
        public static final int stringRes2132083474 = 2132083474;

        @StringRes
        public static final int stringRes2132083473 = 2132083473;

        @StringRes
        public static final int stringRes2132083472 = 2132083472;

        @StringRes
        public static final int stringRes2132083471 = 2132083471;

        @StringRes
        public static final int stringRes2132083470 = 2132083470;

        @StringRes
        public static final int stringRes2132083469 = 2132083469;

        @StringRes
        public static final int stringRes2132083520 = 2132083520;

        @StringRes
        public static final int stringRes2132083519 = 2132083519;

        @StringRes
        public static final int stringRes2132083518 = 2132083518;

        @StringRes
        public static final int stringRes2132083517 = 2132083517;

        @StringRes
        public static final int stringRes2132083516 = 2132083516;

        @StringRes
        public static final int stringRes2132083515 = 2132083515;

        @StringRes
        public static final int stringRes2132083514 = 2132083514;

        @StringRes
        public static final int stringRes2132083513 = 2132083513;

        @StringRes
        public static final int stringRes2132083512 = 2132083512;

        @StringRes
        public static final int stringRes2132083511 = 2132083511;

        @StringRes
        public static final int stringRes2132083510 = 2132083510;

        @StringRes
        public static final int stringRes2132083509 = 2132083509;

        @StringRes
        public static final int stringRes2132083508 = 2132083508;

        @StringRes
        public static final int stringRes2132083507 = 2132083507;

        @StringRes
        public static final int stringRes2132083506 = 2132083506;

        @StringRes
        public static final int stringRes2132083505 = 2132083505;

        @StringRes
        public static final int stringRes2132083504 = 2132083504;

        @StringRes
        public static final int stringRes2132083503 = 2132083503;

        @StringRes
        public static final int stringRes2132083502 = 2132083502;

        @StringRes
        public static final int stringRes2132083501 = 2132083501;

        @StringRes
        public static final int stringRes2132083500 = 2132083500;

        @StringRes
        public static final int stringRes2132083499 = 2132083499;

        @StringRes
        public static final int stringRes2132083498 = 2132083498;

        @StringRes
        public static final int stringRes2132083497 = 2132083497;

        @StringRes
        public static final int stringRes2132083496 = 2132083496;

        @StringRes
        public static final int stringRes2132083495 = 2132083495;

        @StringRes
        public static final int symbolsHalfPageXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.symbols_half_page;

        @StringRes
        public static final int stringRes2132083442 = 2132083442;

        @StringRes
        public static final int stringRes2132083441 = 2132083441;

        @StringRes
        public static final int stringRes2132083440 = 2132083440;

        @StringRes
        public static final int stringRes2132083439 = 2132083439;

        @StringRes
        public static final int stringRes2132083438 = 2132083438;

        @StringRes
        public static final int stringRes2132083437 = 2132083437;

        @StringRes
        public static final int stringRes2132083436 = 2132083436;

        @StringRes
        public static final int stringRes2132083435 = 2132083435;

        @StringRes
        public static final int stringRes2132083434 = 2132083434;

        @StringRes
        public static final int stringRes2132083433 = 2132083433;

        @StringRes
        public static final int stringRes2132083432 = 2132083432;

        @StringRes
        public static final int stringRes2132083431 = 2132083431;

        @StringRes
        public static final int stringRes2132083430 = 2132083430;

        @StringRes
        public static final int stringRes2132083429 = 2132083429;

        @StringRes
        public static final int stringRes2132083428 = 2132083428;

        @StringRes
        public static final int stringRes2132083427 = 2132083427;

        @StringRes
        public static final int stringRes2132083426 = 2132083426;

        @StringRes
        public static final int stringRes2132083425 = 2132083425;

        @StringRes
        public static final int stringRes2132083424 = 2132083424;

        @StringRes
        public static final int stringRes2132083423 = 2132083423;

        @StringRes
        public static final int stringRes2132083422 = 2132083422;

        @StringRes
        public static final int stringRes2132083421 = 2132083421;

        @StringRes
        public static final int stringRes2132083420 = 2132083420;

        @StringRes
        public static final int stringRes2132083419 = 2132083419;

        @StringRes
        public static final int stringRes2132083418 = 2132083418;

        @StringRes
        public static final int stringRes2132083417 = 2132083417;

        @StringRes
        public static final int stringRes2132083468 = 2132083468;

        @StringRes
        public static final int stringRes2132083467 = 2132083467;

        @StringRes
        public static final int stringRes2132083466 = 2132083466;

        @StringRes
        public static final int stringRes2132083465 = 2132083465;

        @StringRes
        public static final int stringRes2132083464 = 2132083464;

        @StringRes
        public static final int stringRes2132083463 = 2132083463;

        @StringRes
        public static final int stringRes2132083462 = 2132083462;

        @StringRes
        public static final int stringRes2132083461 = 2132083461;

        @StringRes
        public static final int stringRes2132083460 = 2132083460;

        @StringRes
        public static final int stringRes2132083459 = 2132083459;

        @StringRes
        public static final int stringRes2132083458 = 2132083458;

        @StringRes
        public static final int stringRes2132083457 = 2132083457;

        @StringRes
        public static final int stringRes2132083456 = 2132083456;

        @StringRes
        public static final int stringRes2132083455 = 2132083455;

        @StringRes
        public static final int stringRes2132083454 = 2132083454;

        @StringRes
        public static final int stringRes2132083453 = 2132083453;

        @StringRes
        public static final int stringRes2132083452 = 2132083452;

        @StringRes
        public static final int stringRes2132083451 = 2132083451;

        @StringRes
        public static final int stringRes2132083450 = 2132083450;

        @StringRes
        public static final int stringRes2132083449 = 2132083449;

        @StringRes
        public static final int stringRes2132083448 = 2132083448;

        @StringRes
        public static final int stringRes2132083447 = 2132083447;

        @StringRes
        public static final int stringRes2132083446 = 2132083446;

        @StringRes
        public static final int stringRes2132083445 = 2132083445;

        @StringRes
        public static final int stringRes2132083444 = 2132083444;

        @StringRes
        public static final int stringRes2132083443 = 2132083443;

        @StringRes
        public static final int symbolsXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.symbols;

        @StringRes
        public static final int stringRes2132083390 = 2132083390;

        @StringRes
        public static final int stringRes2132083389 = 2132083389;

        @StringRes
        public static final int stringRes2132083388 = 2132083388;

        @StringRes
        public static final int stringRes2132083387 = 2132083387;

        @StringRes
        public static final int stringRes2132083386 = 2132083386;

        @StringRes
        public static final int stringRes2132083385 = 2132083385;

        @StringRes
        public static final int stringRes2132083384 = 2132083384;

        @StringRes
        public static final int stringRes2132083383 = 2132083383;

        @StringRes
        public static final int stringRes2132083382 = 2132083382;

        @StringRes
        public static final int stringRes2132083381 = 2132083381;

        @StringRes
        public static final int stringRes2132083380 = 2132083380;

        @StringRes
        public static final int stringRes2132083379 = 2132083379;

        @StringRes
        public static final int stringRes2132083378 = 2132083378;

        @StringRes
        public static final int stringRes2132083377 = 2132083377;

        @StringRes
        public static final int stringRes2132083376 = 2132083376;

        @StringRes
        public static final int stringRes2132083375 = 2132083375;

        @StringRes
        public static final int stringRes2132083374 = 2132083374;

        @StringRes
        public static final int stringRes2132083373 = 2132083373;

        @StringRes
        public static final int stringRes2132083372 = 2132083372;

        @StringRes
        public static final int stringRes2132083371 = 2132083371;

        @StringRes
        public static final int stringRes2132083370 = 2132083370;

        @StringRes
        public static final int stringRes2132083369 = 2132083369;

        @StringRes
        public static final int stringRes2132083368 = 2132083368;

        @StringRes
        public static final int stringRes2132083367 = 2132083367;

        @StringRes
        public static final int stringRes2132083366 = 2132083366;

        @StringRes
        public static final int stringRes2132083365 = 2132083365;

        @StringRes
        public static final int stringRes2132083416 = 2132083416;

        @StringRes
        public static final int stringRes2132083415 = 2132083415;

        @StringRes
        public static final int stringRes2132083414 = 2132083414;

        @StringRes
        public static final int stringRes2132083413 = 2132083413;

        @StringRes
        public static final int stringRes2132083412 = 2132083412;

        @StringRes
        public static final int stringRes2132083411 = 2132083411;

        @StringRes
        public static final int stringRes2132083410 = 2132083410;

        @StringRes
        public static final int stringRes2132083409 = 2132083409;

        @StringRes
        public static final int stringRes2132083408 = 2132083408;

        @StringRes
        public static final int stringRes2132083407 = 2132083407;

        @StringRes
        public static final int stringRes2132083406 = 2132083406;

        @StringRes
        public static final int stringRes2132083405 = 2132083405;

        @StringRes
        public static final int stringRes2132083404 = 2132083404;

        @StringRes
        public static final int stringRes2132083403 = 2132083403;

        @StringRes
        public static final int stringRes2132083402 = 2132083402;

        @StringRes
        public static final int stringRes2132083401 = 2132083401;

        @StringRes
        public static final int stringRes2132083400 = 2132083400;

        @StringRes
        public static final int stringRes2132083399 = 2132083399;

        @StringRes
        public static final int stringRes2132083398 = 2132083398;

        @StringRes
        public static final int stringRes2132083397 = 2132083397;

        @StringRes
        public static final int stringRes2132083396 = 2132083396;

        @StringRes
        public static final int stringRes2132083395 = 2132083395;

        @StringRes
        public static final int stringRes2132083394 = 2132083394;

        @StringRes
        public static final int stringRes2132083393 = 2132083393;

        @StringRes
        public static final int stringRes2132083392 = 2132083392;

        @StringRes
        public static final int stringRes2132083391 = 2132083391;

        @StringRes
        public static final int stringsLaXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings_la;

        @StringRes
        public static final int stringRes2132083338 = 2132083338;

        @StringRes
        public static final int stringRes2132083337 = 2132083337;

        @StringRes
        public static final int stringRes2132083336 = 2132083336;

        @StringRes
        public static final int stringRes2132083335 = 2132083335;

        @StringRes
        public static final int stringRes2132083334 = 2132083334;

        @StringRes
        public static final int stringRes2132083333 = 2132083333;

        @StringRes
        public static final int stringRes2132083332 = 2132083332;

        @StringRes
        public static final int stringRes2132083331 = 2132083331;

        @StringRes
        public static final int stringRes2132083330 = 2132083330;

        @StringRes
        public static final int stringRes2132083329 = 2132083329;

        @StringRes
        public static final int stringRes2132083328 = 2132083328;

        @StringRes
        public static final int stringRes2132083327 = 2132083327;

        @StringRes
        public static final int stringRes2132083326 = 2132083326;

        @StringRes
        public static final int stringRes2132083325 = 2132083325;

        @StringRes
        public static final int stringRes2132083324 = 2132083324;

        @StringRes
        public static final int stringRes2132083323 = 2132083323;

        @StringRes
        public static final int stringRes2132083322 = 2132083322;

        @StringRes
        public static final int stringRes2132083321 = 2132083321;

        @StringRes
        public static final int stringRes2132083320 = 2132083320;

        @StringRes
        public static final int stringRes2132083319 = 2132083319;

        @StringRes
        public static final int stringRes2132083318 = 2132083318;

        @StringRes
        public static final int stringRes2132083317 = 2132083317;

        @StringRes
        public static final int stringRes2132083316 = 2132083316;

        @StringRes
        public static final int stringRes2132083315 = 2132083315;

        @StringRes
        public static final int stringRes2132083314 = 2132083314;

        @StringRes
        public static final int stringRes2132083313 = 2132083313;

        @StringRes
        public static final int stringRes2132083364 = 2132083364;

        @StringRes
        public static final int stringRes2132083363 = 2132083363;

        @StringRes
        public static final int stringRes2132083362 = 2132083362;

        @StringRes
        public static final int stringRes2132083361 = 2132083361;

        @StringRes
        public static final int stringRes2132083360 = 2132083360;

        @StringRes
        public static final int stringRes2132083359 = 2132083359;

        @StringRes
        public static final int stringRes2132083358 = 2132083358;

        @StringRes
        public static final int stringRes2132083357 = 2132083357;

        @StringRes
        public static final int stringRes2132083356 = 2132083356;

        @StringRes
        public static final int stringRes2132083355 = 2132083355;

        @StringRes
        public static final int stringRes2132083354 = 2132083354;

        @StringRes
        public static final int stringRes2132083353 = 2132083353;

        @StringRes
        public static final int stringRes2132083352 = 2132083352;

        @StringRes
        public static final int stringRes2132083351 = 2132083351;

        @StringRes
        public static final int stringRes2132083350 = 2132083350;

        @StringRes
        public static final int stringRes2132083349 = 2132083349;

        @StringRes
        public static final int stringRes2132083348 = 2132083348;

        @StringRes
        public static final int stringRes2132083347 = 2132083347;

        @StringRes
        public static final int stringRes2132083346 = 2132083346;

        @StringRes
        public static final int stringRes2132083345 = 2132083345;

        @StringRes
        public static final int stringRes2132083344 = 2132083344;

        @StringRes
        public static final int stringRes2132083343 = 2132083343;

        @StringRes
        public static final int stringRes2132083342 = 2132083342;

        @StringRes
        public static final int stringRes2132083341 = 2132083341;

        @StringRes
        public static final int stringRes2132083340 = 2132083340;

        @StringRes
        public static final int stringRes2132083339 = 2132083339;

        @StringRes
        public static final int stringsXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings;

        /**
         * The last literal run is only four ids, 2132083286 down to 2132083283. The lowest literal
         * in the class is therefore 2132083283, 445 below the highest.
         */
        @StringRes
        public static final int stringRes2132083286 = 2132083286;

        @StringRes
        public static final int stringRes2132083285 = 2132083285;

        @StringRes
        public static final int stringRes2132083284 = 2132083284;

        @StringRes
        public static final int stringRes2132083283 = 2132083283;

        /**
         * This is the final field. Like the other R.xml references, it needs the generated R class
         * to have the matching xml entry at compile time, or this file does not build.
         */
        @StringRes
        public static final int authenticatorXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.authenticator;
    }
}
