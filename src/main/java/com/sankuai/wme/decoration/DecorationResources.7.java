package com.sankuai.wme.decoration;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource ids as static final int fields. It has no state and no methods, so reading a
 * field is the only use it has.
 */
public final class DecorationResources {

    /**
     * Style and xml resource ids. Some fields copy their value from the generated R.xml class, and
     * the rest are integer literals. Declaration order has no effect on any value, and the values
     * are not required to ascend.
     */
    public static final class StyleIds2 {
        @StyleRes
        public static final int bannerCommonProviderPathsXml = R.xml.banma_base_common_provider_paths;
        /**
         * Each literal field is a compile-time constant, so javac copies the number into every
         * class that reads it. After changing a value, recompile the callers too, or they keep the
         * old number.
         */
        @StyleRes
        public static final int styleRes2132083325 = 2132083325;
        @StyleRes
        public static final int styleRes2132083326 = 2132083326;
        @StyleRes
        public static final int styleRes2132083327 = 2132083327;
        @StyleRes
        public static final int styleRes2132083328 = 2132083328;
        @StyleRes
        public static final int styleRes2132083329 = 2132083329;
        @StyleRes
        public static final int styleRes2132083330 = 2132083330;
        @StyleRes
        public static final int styleRes2132083331 = 2132083331;
        @StyleRes
        public static final int styleRes2132083332 = 2132083332;
        @StyleRes
        public static final int styleRes2132083333 = 2132083333;
        @StyleRes
        public static final int styleRes2132083334 = 2132083334;
        @StyleRes
        public static final int styleRes2132083335 = 2132083335;
        @StyleRes
        public static final int styleRes2132083336 = 2132083336;
        @StyleRes
        public static final int styleRes2132083337 = 2132083337;
        @StyleRes
        public static final int styleRes2132083338 = 2132083338;
        /**
         * Like the other R.xml references, this value is read from the generated R class, not
         * fixed here. Its position between literal fields says nothing about its numeric value.
         */
        @StyleRes
        public static final int stringsLaXml = R.xml.strings_la;
        /**
         * This run of literals starts at 2132083391, not where the run above ended. Several later
         * runs also start below the previous run, so nothing here relies on neighbours being
         * consecutive.
         */
        @StyleRes
        public static final int styleRes2132083391 = 2132083391;
        @StyleRes
        public static final int styleRes2132083392 = 2132083392;
        @StyleRes
        public static final int styleRes2132083393 = 2132083393;
        @StyleRes
        public static final int styleRes2132083394 = 2132083394;
        @StyleRes
        public static final int styleRes2132083395 = 2132083395;
        @StyleRes
        public static final int styleRes2132083396 = 2132083396;
        @StyleRes
        public static final int styleRes2132083397 = 2132083397;
        @StyleRes
        public static final int styleRes2132083398 = 2132083398;
        @StyleRes
        public static final int styleRes2132083399 = 2132083399;
        @StyleRes
        public static final int styleRes2132083400 = 2132083400;
        @StyleRes
        public static final int styleRes2132083401 = 2132083401;
        @StyleRes
        public static final int styleRes2132083402 = 2132083402;
        @StyleRes
        public static final int styleRes2132083403 = 2132083403;
        @StyleRes
        public static final int styleRes2132083404 = 2132083404;
        @StyleRes
        public static final int styleRes2132083405 = 2132083405;
        @StyleRes
        public static final int styleRes2132083406 = 2132083406;
        @StyleRes
        public static final int styleRes2132083407 = 2132083407;
        @StyleRes
        public static final int styleRes2132083408 = 2132083408;
        @StyleRes
        public static final int styleRes2132083409 = 2132083409;
        @StyleRes
        public static final int styleRes2132083410 = 2132083410;
        @StyleRes
        public static final int styleRes2132083411 = 2132083411;
        @StyleRes
        public static final int styleRes2132083412 = 2132083412;
        @StyleRes
        public static final int styleRes2132083413 = 2132083413;
        @StyleRes
        public static final int styleRes2132083414 = 2132083414;
        @StyleRes
        public static final int styleRes2132083415 = 2132083415;
        @StyleRes
        public static final int styleRes2132083416 = 2132083416;
        /**
         * The values drop back here from 2132083416 to 2132083365. Each value is still used once,
         * because the runs interleave without overlapping.
         */
        @StyleRes
        public static final int styleRes2132083365 = 2132083365;
        @StyleRes
        public static final int styleRes2132083366 = 2132083366;
        @StyleRes
        public static final int styleRes2132083367 = 2132083367;
        @StyleRes
        public static final int styleRes2132083368 = 2132083368;
        @StyleRes
        public static final int styleRes2132083369 = 2132083369;
        @StyleRes
        public static final int styleRes2132083370 = 2132083370;
        @StyleRes
        public static final int styleRes2132083371 = 2132083371;
        @StyleRes
        public static final int styleRes2132083372 = 2132083372;
        @StyleRes
        public static final int styleRes2132083373 = 2132083373;
        @StyleRes
        public static final int styleRes2132083374 = 2132083374;
        @StyleRes
        public static final int styleRes2132083375 = 2132083375;
        @StyleRes
        public static final int styleRes2132083376 = 2132083376;
        @StyleRes
        public static final int styleRes2132083377 = 2132083377;
        @StyleRes
        public static final int styleRes2132083378 = 2132083378;
        @StyleRes
        public static final int styleRes2132083379 = 2132083379;
        @StyleRes
        public static final int styleRes2132083380 = 2132083380;
        @StyleRes
        public static final int styleRes2132083381 = 2132083381;
        @StyleRes
        public static final int styleRes2132083382 = 2132083382;
        @StyleRes
        public static final int styleRes2132083383 = 2132083383;
        @StyleRes
        public static final int styleRes2132083384 = 2132083384;
        @StyleRes
        public static final int styleRes2132083385 = 2132083385;
        @StyleRes
        public static final int styleRes2132083386 = 2132083386;
        @StyleRes
        public static final int styleRes2132083387 = 2132083387;
        @StyleRes
        public static final int styleRes2132083388 = 2132083388;
        @StyleRes
        public static final int styleRes2132083389 = 2132083389;
        @StyleRes
        public static final int styleRes2132083390 = 2132083390;
        /**
         * This id comes from R.xml, like line 40, and so changes with the generated R class rather
         * than with this file.
         */
        @StyleRes
        public static final int symbolsXml = R.xml.symbols;
        /**
         * Nothing in this class checks that ids are unique. Java accepts two fields with the same
         * value, so any new literal has to be checked against the existing ones by hand.
         */
        @StyleRes
        public static final int styleRes2132083443 = 2132083443;
        @StyleRes
        public static final int styleRes2132083444 = 2132083444;
        @StyleRes
        public static final int styleRes2132083445 = 2132083445;
        @StyleRes
        public static final int styleRes2132083446 = 2132083446;
        @StyleRes
        public static final int styleRes2132083447 = 2132083447;
        @StyleRes
        public static final int styleRes2132083448 = 2132083448;
        @StyleRes
        public static final int styleRes2132083449 = 2132083449;
        @StyleRes
        public static final int styleRes2132083450 = 2132083450;
        @StyleRes
        public static final int styleRes2132083451 = 2132083451;
        @StyleRes
        public static final int styleRes2132083452 = 2132083452;
        @StyleRes
        public static final int styleRes2132083453 = 2132083453;
        @StyleRes
        public static final int styleRes2132083454 = 2132083454;
        @StyleRes
        public static final int styleRes2132083455 = 2132083455;
        @StyleRes
        public static final int styleRes2132083456 = 2132083456;
        @StyleRes
        public static final int styleRes2132083457 = 2132083457;
        @StyleRes
        public static final int styleRes2132083458 = 2132083458;
        @StyleRes
        public static final int styleRes2132083459 = 2132083459;
        @StyleRes
        public static final int styleRes2132083460 = 2132083460;
        @StyleRes
        public static final int styleRes2132083461 = 2132083461;
        @StyleRes
        public static final int styleRes2132083462 = 2132083462;
        @StyleRes
        public static final int styleRes2132083463 = 2132083463;
        @StyleRes
        public static final int styleRes2132083464 = 2132083464;
        @StyleRes
        public static final int styleRes2132083465 = 2132083465;
        @StyleRes
        public static final int styleRes2132083466 = 2132083466;
        @StyleRes
        public static final int styleRes2132083467 = 2132083467;
        @StyleRes
        public static final int styleRes2132083468 = 2132083468;
        @StyleRes
        public static final int styleRes2132083417 = 2132083417;
        @StyleRes
        public static final int styleRes2132083418 = 2132083418;
        @StyleRes
        public static final int styleRes2132083419 = 2132083419;
        @StyleRes
        public static final int styleRes2132083420 = 2132083420;
        @StyleRes
        public static final int styleRes2132083421 = 2132083421;
        @StyleRes
        public static final int styleRes2132083422 = 2132083422;
        @StyleRes
        public static final int styleRes2132083423 = 2132083423;
        @StyleRes
        public static final int styleRes2132083424 = 2132083424;
        @StyleRes
        public static final int styleRes2132083425 = 2132083425;
        @StyleRes
        public static final int styleRes2132083426 = 2132083426;
        @StyleRes
        public static final int styleRes2132083427 = 2132083427;
        @StyleRes
        public static final int styleRes2132083428 = 2132083428;
        @StyleRes
        public static final int styleRes2132083429 = 2132083429;
        @StyleRes
        public static final int styleRes2132083430 = 2132083430;
        @StyleRes
        public static final int styleRes2132083431 = 2132083431;
        @StyleRes
        public static final int styleRes2132083432 = 2132083432;
        @StyleRes
        public static final int styleRes2132083433 = 2132083433;
        @StyleRes
        public static final int styleRes2132083434 = 2132083434;
        @StyleRes
        public static final int styleRes2132083435 = 2132083435;
        @StyleRes
        public static final int styleRes2132083436 = 2132083436;
        @StyleRes
        public static final int styleRes2132083437 = 2132083437;
        @StyleRes
        public static final int styleRes2132083438 = 2132083438;
        @StyleRes
        public static final int styleRes2132083439 = 2132083439;
        @StyleRes
        public static final int styleRes2132083440 = 2132083440;
        @StyleRes
        public static final int styleRes2132083441 = 2132083441;
        @StyleRes
        public static final int styleRes2132083442 = 2132083442;
        @StyleRes
        public static final int symbolsHalfPageXml = R.xml.symbols_half_page;
        @StyleRes
        public static final int styleRes2132083495 = 2132083495;
        @StyleRes
        public static final int styleRes2132083496 = 2132083496;
        @StyleRes
        public static final int styleRes2132083497 = 2132083497;
        @StyleRes
        public static final int styleRes2132083498 = 2132083498;
        @StyleRes
        public static final int styleRes2132083499 = 2132083499;
        @StyleRes
        public static final int styleRes2132083500 = 2132083500;
        @StyleRes
        public static final int styleRes2132083501 = 2132083501;
        @StyleRes
        public static final int styleRes2132083502 = 2132083502;
        @StyleRes
        public static final int styleRes2132083503 = 2132083503;
        @StyleRes
        public static final int styleRes2132083504 = 2132083504;
        @StyleRes
        public static final int styleRes2132083505 = 2132083505;
        @StyleRes
        public static final int styleRes2132083506 = 2132083506;
        @StyleRes
        public static final int styleRes2132083507 = 2132083507;
        @StyleRes
        public static final int styleRes2132083508 = 2132083508;
        @StyleRes
        public static final int styleRes2132083509 = 2132083509;
        @StyleRes
        public static final int styleRes2132083510 = 2132083510;
        @StyleRes
        public static final int styleRes2132083511 = 2132083511;
        @StyleRes
        public static final int styleRes2132083512 = 2132083512;
        @StyleRes
        public static final int styleRes2132083513 = 2132083513;
        @StyleRes
        public static final int styleRes2132083514 = 2132083514;
        @StyleRes
        public static final int styleRes2132083515 = 2132083515;
        @StyleRes
        public static final int styleRes2132083516 = 2132083516;
        @StyleRes
        public static final int styleRes2132083517 = 2132083517;
        @StyleRes
        public static final int styleRes2132083518 = 2132083518;
        @StyleRes
        public static final int styleRes2132083519 = 2132083519;
        @StyleRes
        public static final int styleRes2132083520 = 2132083520;
        @StyleRes
        public static final int styleRes2132083469 = 2132083469;
        @StyleRes
        public static final int styleRes2132083470 = 2132083470;
        @StyleRes
        public static final int styleRes2132083471 = 2132083471;
        @StyleRes
        public static final int styleRes2132083472 = 2132083472;
        @StyleRes
        public static final int styleRes2132083473 = 2132083473;
        @StyleRes
        public static final int styleRes2132083474 = 2132083474;
        @StyleRes
        public static final int styleRes2132083475 = 2132083475;
        @StyleRes
        public static final int styleRes2132083476 = 2132083476;
        @StyleRes
        public static final int styleRes2132083477 = 2132083477;
        @StyleRes
        public static final int styleRes2132083478 = 2132083478;
        @StyleRes
        public static final int styleRes2132083479 = 2132083479;
        @StyleRes
        public static final int styleRes2132083480 = 2132083480;
        @StyleRes
        public static final int styleRes2132083481 = 2132083481;
        @StyleRes
        public static final int styleRes2132083482 = 2132083482;
        @StyleRes
        public static final int styleRes2132083483 = 2132083483;
        @StyleRes
        public static final int styleRes2132083484 = 2132083484;
        @StyleRes
        public static final int styleRes2132083485 = 2132083485;
        @StyleRes
        public static final int styleRes2132083486 = 2132083486;
        @StyleRes
        public static final int styleRes2132083487 = 2132083487;
        @StyleRes
        public static final int styleRes2132083488 = 2132083488;
        @StyleRes
        public static final int styleRes2132083489 = 2132083489;
        @StyleRes
        public static final int styleRes2132083490 = 2132083490;
        @StyleRes
        public static final int styleRes2132083491 = 2132083491;
        @StyleRes
        public static final int styleRes2132083492 = 2132083492;
        @StyleRes
        public static final int styleRes2132083493 = 2132083493;
        @StyleRes
        public static final int styleRes2132083494 = 2132083494;
        /**
         * This value is read from R.xml, so renaming or deleting that xml resource breaks
         * compilation here instead of failing silently at runtime, as a literal would.
         */
        @StyleRes
        public static final int symbolsXXml = R.xml.symbols_x;
        @StyleRes
        public static final int styleRes2132083547 = 2132083547;
        @StyleRes
        public static final int styleRes2132083548 = 2132083548;
        @StyleRes
        public static final int styleRes2132083549 = 2132083549;
        @StyleRes
        public static final int styleRes2132083550 = 2132083550;
        @StyleRes
        public static final int styleRes2132083551 = 2132083551;
        @StyleRes
        public static final int styleRes2132083552 = 2132083552;
        @StyleRes
        public static final int styleRes2132083553 = 2132083553;
        @StyleRes
        public static final int styleRes2132083554 = 2132083554;
        @StyleRes
        public static final int styleRes2132083555 = 2132083555;
        @StyleRes
        public static final int styleRes2132083556 = 2132083556;
        @StyleRes
        public static final int styleRes2132083557 = 2132083557;
        @StyleRes
        public static final int styleRes2132083558 = 2132083558;
        @StyleRes
        public static final int styleRes2132083559 = 2132083559;
        @StyleRes
        public static final int styleRes2132083560 = 2132083560;
        @StyleRes
        public static final int styleRes2132083561 = 2132083561;
        @StyleRes
        public static final int styleRes2132083562 = 2132083562;
        @StyleRes
        public static final int styleRes2132083563 = 2132083563;
        @StyleRes
        public static final int styleRes2132083564 = 2132083564;
        @StyleRes
        public static final int styleRes2132083565 = 2132083565;
        @StyleRes
        public static final int styleRes2132083566 = 2132083566;
        @StyleRes
        public static final int styleRes2132083567 = 2132083567;
        @StyleRes
        public static final int styleRes2132083568 = 2132083568;
        @StyleRes
        public static final int styleRes2132083569 = 2132083569;
        @StyleRes
        public static final int styleRes2132083570 = 2132083570;
        @StyleRes
        public static final int styleRes2132083571 = 2132083571;
        @StyleRes
        public static final int styleRes2132083572 = 2132083572;
        @StyleRes
        public static final int styleRes2132083521 = 2132083521;
        @StyleRes
        public static final int styleRes2132083522 = 2132083522;
        @StyleRes
        public static final int styleRes2132083523 = 2132083523;
        @StyleRes
        public static final int styleRes2132083524 = 2132083524;
        @StyleRes
        public static final int styleRes2132083525 = 2132083525;
        @StyleRes
        public static final int styleRes2132083526 = 2132083526;
        @StyleRes
        public static final int styleRes2132083527 = 2132083527;
        @StyleRes
        public static final int styleRes2132083528 = 2132083528;
        @StyleRes
        public static final int styleRes2132083529 = 2132083529;
        @StyleRes
        public static final int styleRes2132083530 = 2132083530;
        @StyleRes
        public static final int styleRes2132083531 = 2132083531;
        @StyleRes
        public static final int styleRes2132083532 = 2132083532;
        @StyleRes
        public static final int styleRes2132083533 = 2132083533;
        @StyleRes
        public static final int styleRes2132083534 = 2132083534;
        @StyleRes
        public static final int styleRes2132083535 = 2132083535;
        @StyleRes
        public static final int styleRes2132083536 = 2132083536;
        @StyleRes
        public static final int styleRes2132083537 = 2132083537;
        @StyleRes
        public static final int styleRes2132083538 = 2132083538;
        @StyleRes
        public static final int styleRes2132083539 = 2132083539;
        @StyleRes
        public static final int styleRes2132083540 = 2132083540;
        @StyleRes
        public static final int styleRes2132083541 = 2132083541;
        @StyleRes
        public static final int styleRes2132083542 = 2132083542;
        @StyleRes
        public static final int styleRes2132083543 = 2132083543;
        @StyleRes
        public static final int styleRes2132083544 = 2132083544;
        @StyleRes
        public static final int styleRes2132083545 = 2132083545;
        @StyleRes
        public static final int styleRes2132083546 = 2132083546;
        /**
         * This field follows R.xml, while the literals around it are frozen numbers. Only the
         * R-backed fields update automatically when resources are regenerated.
         */
        @StyleRes
        public static final int syncAdapterXml = R.xml.syncadapter;
        @StyleRes
        public static final int styleRes2132083599 = 2132083599;
        @StyleRes
        public static final int styleRes2132083600 = 2132083600;
        @StyleRes
        public static final int styleRes2132083601 = 2132083601;
        @StyleRes
        public static final int styleRes2132083602 = 2132083602;
        @StyleRes
        public static final int styleRes2132083603 = 2132083603;
        @StyleRes
        public static final int styleRes2132083604 = 2132083604;
        @StyleRes
        public static final int styleRes2132083605 = 2132083605;
        @StyleRes
        public static final int styleRes2132083606 = 2132083606;
        @StyleRes
        public static final int styleRes2132083607 = 2132083607;
        @StyleRes
        public static final int styleRes2132083608 = 2132083608;
        @StyleRes
        public static final int styleRes2132083609 = 2132083609;
        @StyleRes
        public static final int styleRes2132083610 = 2132083610;
        @StyleRes
        public static final int styleRes2132083611 = 2132083611;
        @StyleRes
        public static final int styleRes2132083612 = 2132083612;
        @StyleRes
        public static final int styleRes2132083613 = 2132083613;
        @StyleRes
        public static final int styleRes2132083614 = 2132083614;
        @StyleRes
        public static final int styleRes2132083615 = 2132083615;
        @StyleRes
        public static final int styleRes2132083616 = 2132083616;
        @StyleRes
        public static final int styleRes2132083617 = 2132083617;
        @StyleRes
        public static final int styleRes2132083618 = 2132083618;
        @StyleRes
        public static final int styleRes2132083619 = 2132083619;
        @StyleRes
        public static final int styleRes2132083620 = 2132083620;
        @StyleRes
        public static final int styleRes2132083621 = 2132083621;
        @StyleRes
        public static final int styleRes2132083622 = 2132083622;
        @StyleRes
        public static final int styleRes2132083623 = 2132083623;
        @StyleRes
        public static final int styleRes2132083624 = 2132083624;
        @StyleRes
        public static final int styleRes2132083573 = 2132083573;
        @StyleRes
        public static final int styleRes2132083574 = 2132083574;
        @StyleRes
        public static final int styleRes2132083575 = 2132083575;
        @StyleRes
        public static final int styleRes2132083576 = 2132083576;
        @StyleRes
        public static final int styleRes2132083577 = 2132083577;
        @StyleRes
        public static final int styleRes2132083578 = 2132083578;
        @StyleRes
        public static final int styleRes2132083579 = 2132083579;
        @StyleRes
        public static final int styleRes2132083580 = 2132083580;
        @StyleRes
        public static final int styleRes2132083581 = 2132083581;
        @StyleRes
        public static final int styleRes2132083582 = 2132083582;
        @StyleRes
        public static final int styleRes2132083583 = 2132083583;
        @StyleRes
        public static final int styleRes2132083584 = 2132083584;
        @StyleRes
        public static final int styleRes2132083585 = 2132083585;
        @StyleRes
        public static final int styleRes2132083586 = 2132083586;
        @StyleRes
        public static final int styleRes2132083587 = 2132083587;
        @StyleRes
        public static final int styleRes2132083588 = 2132083588;
        @StyleRes
        public static final int styleRes2132083589 = 2132083589;
        @StyleRes
        public static final int styleRes2132083590 = 2132083590;
        @StyleRes
        public static final int styleRes2132083591 = 2132083591;
        @StyleRes
        public static final int styleRes2132083592 = 2132083592;
        @StyleRes
        public static final int styleRes2132083593 = 2132083593;
        @StyleRes
        public static final int styleRes2132083594 = 2132083594;
        @StyleRes
        public static final int styleRes2132083595 = 2132083595;
        @StyleRes
        public static final int styleRes2132083596 = 2132083596;
        @StyleRes
        public static final int styleRes2132083597 = 2132083597;
        @StyleRes
        public static final int styleRes2132083598 = 2132083598;
        /**
         * This value is read from R.xml. Its neighbours stay fixed literals and have to be kept in
         * step with the build by hand.
         */
        @StyleRes
        public static final int updateFilePathsXml = R.xml.update_file_paths;
        @StyleRes
        public static final int styleRes2132083651 = 2132083651;
        @StyleRes
        public static final int styleRes2132083652 = 2132083652;
        @StyleRes
        public static final int styleRes2132083653 = 2132083653;
        @StyleRes
        public static final int styleRes2132083654 = 2132083654;
        @StyleRes
        public static final int styleRes2132083655 = 2132083655;
        @StyleRes
        public static final int styleRes2132083656 = 2132083656;
        @StyleRes
        public static final int styleRes2132083657 = 2132083657;
        @StyleRes
        public static final int styleRes2132083658 = 2132083658;
        @StyleRes
        public static final int styleRes2132083659 = 2132083659;
        @StyleRes
        public static final int styleRes2132083660 = 2132083660;
        @StyleRes
        public static final int styleRes2132083661 = 2132083661;
        @StyleRes
        public static final int styleRes2132083662 = 2132083662;
        @StyleRes
        public static final int styleRes2132083663 = 2132083663;
        @StyleRes
        public static final int styleRes2132083664 = 2132083664;
        @StyleRes
        public static final int styleRes2132083665 = 2132083665;
        @StyleRes
        public static final int styleRes2132083666 = 2132083666;
        @StyleRes
        public static final int styleRes2132083667 = 2132083667;
        @StyleRes
        public static final int styleRes2132083668 = 2132083668;
        @StyleRes
        public static final int styleRes2132083669 = 2132083669;
        @StyleRes
        public static final int styleRes2132083670 = 2132083670;
        @StyleRes
        public static final int styleRes2132083671 = 2132083671;
        @StyleRes
        public static final int styleRes2132083672 = 2132083672;
        @StyleRes
        public static final int styleRes2132083673 = 2132083673;
        @StyleRes
        public static final int styleRes2132083674 = 2132083674;
        @StyleRes
        public static final int styleRes2132083675 = 2132083675;
        @StyleRes
        public static final int styleRes2132083676 = 2132083676;
        @StyleRes
        public static final int styleRes2132083625 = 2132083625;
        @StyleRes
        public static final int styleRes2132083626 = 2132083626;
        @StyleRes
        public static final int styleRes2132083627 = 2132083627;
        @StyleRes
        public static final int styleRes2132083628 = 2132083628;
        @StyleRes
        public static final int styleRes2132083629 = 2132083629;
        @StyleRes
        public static final int styleRes2132083630 = 2132083630;
        @StyleRes
        public static final int styleRes2132083631 = 2132083631;
        @StyleRes
        public static final int styleRes2132083632 = 2132083632;
        @StyleRes
        public static final int styleRes2132083633 = 2132083633;
        @StyleRes
        public static final int styleRes2132083634 = 2132083634;
        @StyleRes
        public static final int styleRes2132083635 = 2132083635;
        @StyleRes
        public static final int styleRes2132083636 = 2132083636;
        @StyleRes
        public static final int styleRes2132083637 = 2132083637;
        @StyleRes
        public static final int styleRes2132083638 = 2132083638;
        @StyleRes
        public static final int styleRes2132083639 = 2132083639;
        @StyleRes
        public static final int styleRes2132083640 = 2132083640;
        @StyleRes
        public static final int styleRes2132083641 = 2132083641;
        @StyleRes
        public static final int styleRes2132083642 = 2132083642;
        @StyleRes
        public static final int styleRes2132083643 = 2132083643;
        @StyleRes
        public static final int styleRes2132083644 = 2132083644;
        @StyleRes
        public static final int styleRes2132083645 = 2132083645;
        @StyleRes
        public static final int styleRes2132083646 = 2132083646;
        @StyleRes
        public static final int styleRes2132083647 = 2132083647;
        @StyleRes
        public static final int styleRes2132083648 = 2132083648;
        @StyleRes
        public static final int styleRes2132083649 = 2132083649;
        @StyleRes
        public static final int styleRes2132083650 = 2132083650;
        /**
         * This value is read from R.xml and is a reference into the generated class, not a
         * literal.
         */
        @StyleRes
        public static final int xmSdkEmotionXml = R.xml.xm_sdk_emotion;
        @StyleRes
        public static final int styleRes2132083677 = 2132083677;
        @StyleRes
        public static final int styleRes2132083678 = 2132083678;
        @StyleRes
        public static final int styleRes2132083679 = 2132083679;
        @StyleRes
        public static final int styleRes2132083680 = 2132083680;
        @StyleRes
        public static final int styleRes2132083681 = 2132083681;
        @StyleRes
        public static final int styleRes2132083682 = 2132083682;
        @StyleRes
        public static final int styleRes2132083683 = 2132083683;
        @StyleRes
        public static final int styleRes2132083684 = 2132083684;
        @StyleRes
        public static final int styleRes2132083685 = 2132083685;
        @StyleRes
        public static final int styleRes2132083686 = 2132083686;
        @StyleRes
        public static final int styleRes2132083687 = 2132083687;
        @StyleRes
        public static final int styleRes2132083688 = 2132083688;
        @StyleRes
        public static final int styleRes2132083689 = 2132083689;
        @StyleRes
        public static final int styleRes2132083690 = 2132083690;
        /**
         * This is the last R.xml-backed field in this holder. Everything after it is a literal.
         */
        @StyleRes
        public static final int xmSdkMediaPathXml = R.xml.xm_sdk_media_path;
        /**
         * This final run sits in a lower range, from 2132082709 to 2132082714, below every other
         * literal in this class. Lookups do not depend on the ids being sorted or contiguous.
         */
        @StyleRes
        public static final int styleRes2132082709 = 2132082709;
        @StyleRes
        public static final int styleRes2132082710 = 2132082710;
        @StyleRes
        public static final int styleRes2132082711 = 2132082711;
        @StyleRes
        public static final int styleRes2132082712 = 2132082712;
        @StyleRes
        public static final int styleRes2132082713 = 2132082713;
        @StyleRes
        public static final int styleRes2132082714 = 2132082714;
    }

    public static final class Strings {
        /**
         * Like every literal here, this value is inlined into callers when they compile, and its
         * name repeats the value: stringRes2132017165 holds 2132017165.
         */
        @StringRes
        public static final int stringRes2132017165 = 2132017165;
        @StringRes
        public static final int stringRes2132017179 = 2132017179;
        /**
         * Values jump here from 2132017179 to 2132018583. The fields form separate ranges, not one
         * continuous sequence.
         */
        @StringRes
        public static final int stringRes2132018583 = 2132018583;
        @StringRes
        public static final int stringRes2132018584 = 2132018584;
        @StringRes
        public static final int stringRes2132018585 = 2132018585;
        @StringRes
        public static final int stringRes2132018586 = 2132018586;
        @StringRes
        public static final int stringRes2132018587 = 2132018587;
        @StringRes
        public static final int stringRes2132018588 = 2132018588;
        @StringRes
        public static final int stringRes2132018589 = 2132018589;
        @StringRes
        public static final int stringRes2132018590 = 2132018590;
        @StringRes
        public static final int stringRes2132018591 = 2132018591;
        @StringRes
        public static final int stringRes2132018592 = 2132018592;
        @StringRes
        public static final int stringRes2132018593 = 2132018593;
        @StringRes
        public static final int stringRes2132018594 = 2132018594;
        @StringRes
        public static final int stringRes2132018595 = 2132018595;
        @StringRes
        public static final int stringRes2132018596 = 2132018596;
        @StringRes
        public static final int stringRes2132018597 = 2132018597;
        @StringRes
        public static final int stringRes2132018598 = 2132018598;
        @StringRes
        public static final int stringRes2132018599 = 2132018599;
        @StringRes
        public static final int stringRes2132018600 = 2132018600;
        @StringRes
        public static final int stringRes2132018601 = 2132018601;
        @StringRes
        public static final int stringRes2132018602 = 2132018602;
        @StringRes
        public static final int stringRes2132018603 = 2132018603;
        @StringRes
        public static final int stringRes2132018604 = 2132018604;
        @StringRes
        public static final int stringRes2132018605 = 2132018605;
        @StringRes
        public static final int stringRes2132018606 = 2132018606;
        @StringRes
        public static final int stringRes2132018607 = 2132018607;
        @StringRes
        public static final int stringRes2132018608 = 2132018608;
        /**
         * The values fall back here from 2132018608 to 2132018557. Declaration order carries no
         * meaning, and each id in the class still appears only once.
         */
        @StringRes
        public static final int stringRes2132018557 = 2132018557;
        @StringRes
        public static final int stringRes2132018558 = 2132018558;
        @StringRes
        public static final int stringRes2132018559 = 2132018559;
        @StringRes
        public static final int stringRes2132018560 = 2132018560;
        @StringRes
        public static final int stringRes2132018561 = 2132018561;
        @StringRes
        public static final int stringRes2132018562 = 2132018562;
        @StringRes
        public static final int stringRes2132018563 = 2132018563;
    }
}
