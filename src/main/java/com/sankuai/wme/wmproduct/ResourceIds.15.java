package com.sankuai.wme.wmproduct;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for int constants grouped in nested classes. Being final only stops subclassing; callers
 * read the static fields directly and never need an instance.
 */
public final class ResourceIds {

    public static final class ViewIds {
        /**
         * This entry takes its value from the generated R.integer field rather than a literal, so
         * it follows whatever number the resource build assigns to that name.
         */
        @IdRes
        public static final int cancelButtonImageAlpha = R.integer.cancel_button_image_alpha;
        @IdRes
        public static final int configTooltipAnimTime = R.integer.config_tooltipAnimTime;
        /**
         * A static final int set from a literal is a compile-time constant, so javac copies the
         * number into every class that reads it. Changing a value here has no effect on classes
         * compiled earlier until they are rebuilt.
         */
        @IdRes
        public static final int resource2131429376 = 2131429376;
        @IdRes
        public static final int resource2131429377 = 2131429377;
        @IdRes
        public static final int resource2131429378 = 2131429378;
        @IdRes
        public static final int resource2131429379 = 2131429379;
        @IdRes
        public static final int resource2131429380 = 2131429380;
        @IdRes
        public static final int resource2131429381 = 2131429381;
        @IdRes
        public static final int resource2131429382 = 2131429382;
        /**
         * The literal entries are not in numeric order; this one sits apart from the values around
         * it. Source order has no effect on any constant, so entries can be moved or regrouped
         * without changing behaviour.
         */
        @IdRes
        public static final int resource2131427368 = 2131427368;
        @IdRes
        public static final int resource2131429435 = 2131429435;
        @IdRes
        public static final int resource2131429436 = 2131429436;
        @IdRes
        public static final int resource2131429437 = 2131429437;
        @IdRes
        public static final int resource2131429438 = 2131429438;
        @IdRes
        public static final int resource2131429439 = 2131429439;
        @IdRes
        public static final int resource2131429440 = 2131429440;
        @IdRes
        public static final int resource2131429441 = 2131429441;
        @IdRes
        public static final int resource2131429442 = 2131429442;
        @IdRes
        public static final int resource2131429443 = 2131429443;
        @IdRes
        public static final int resource2131429444 = 2131429444;
        @IdRes
        public static final int resource2131429445 = 2131429445;
        @IdRes
        public static final int resource2131429446 = 2131429446;
        @IdRes
        public static final int resource2131429447 = 2131429447;
        @IdRes
        public static final int resource2131429448 = 2131429448;
        @IdRes
        public static final int resource2131429449 = 2131429449;
        @IdRes
        public static final int resource2131429450 = 2131429450;
        @IdRes
        public static final int resource2131429451 = 2131429451;
        @IdRes
        public static final int resource2131429452 = 2131429452;
        @IdRes
        public static final int resource2131429453 = 2131429453;
        @IdRes
        public static final int resource2131429454 = 2131429454;
        @IdRes
        public static final int resource2131429455 = 2131429455;
        @IdRes
        public static final int resource2131429456 = 2131429456;
        @IdRes
        public static final int resource2131429457 = 2131429457;
        @IdRes
        public static final int resource2131429458 = 2131429458;
        @IdRes
        public static final int resource2131429459 = 2131429459;
        @IdRes
        public static final int resource2131429460 = 2131429460;
        @IdRes
        public static final int resource2131429409 = 2131429409;
        @IdRes
        public static final int resource2131429410 = 2131429410;
        @IdRes
        public static final int resource2131429411 = 2131429411;
        @IdRes
        public static final int resource2131429412 = 2131429412;
        @IdRes
        public static final int resource2131429413 = 2131429413;
        @IdRes
        public static final int resource2131429414 = 2131429414;
        @IdRes
        public static final int resource2131429415 = 2131429415;
        @IdRes
        public static final int resource2131429416 = 2131429416;
        @IdRes
        public static final int resource2131429417 = 2131429417;
        @IdRes
        public static final int resource2131429418 = 2131429418;
        @IdRes
        public static final int resource2131429419 = 2131429419;
        @IdRes
        public static final int resource2131429420 = 2131429420;
        @IdRes
        public static final int resource2131429421 = 2131429421;
        @IdRes
        public static final int resource2131429422 = 2131429422;
        @IdRes
        public static final int resource2131429423 = 2131429423;
        @IdRes
        public static final int resource2131429424 = 2131429424;
        @IdRes
        public static final int resource2131429425 = 2131429425;
        @IdRes
        public static final int resource2131429426 = 2131429426;
        @IdRes
        public static final int resource2131429427 = 2131429427;
        @IdRes
        public static final int resource2131429428 = 2131429428;
        @IdRes
        public static final int resource2131429429 = 2131429429;
        @IdRes
        public static final int resource2131429430 = 2131429430;
        @IdRes
        public static final int resource2131429431 = 2131429431;
        @IdRes
        public static final int resource2131429432 = 2131429432;
        @IdRes
        public static final int resource2131429433 = 2131429433;
        @IdRes
        public static final int resource2131429434 = 2131429434;
        /**
         * Like the other literals, this number is fixed in source and does not follow a
         * regenerated R. If the resource table is rebuilt with different numbering, the literal
         * entries keep their old numbers while the R.integer entries pick up new ones.
         */
        @IdRes
        public static final int resource2131427369 = 2131427369;
        @IdRes
        public static final int resource2131429487 = 2131429487;
        @IdRes
        public static final int resource2131429488 = 2131429488;
        @IdRes
        public static final int resource2131429489 = 2131429489;
        @IdRes
        public static final int resource2131429490 = 2131429490;
        @IdRes
        public static final int resource2131429491 = 2131429491;
        @IdRes
        public static final int resource2131429492 = 2131429492;
        @IdRes
        public static final int resource2131429493 = 2131429493;
        @IdRes
        public static final int resource2131429494 = 2131429494;
        @IdRes
        public static final int resource2131429495 = 2131429495;
        @IdRes
        public static final int resource2131429496 = 2131429496;
        @IdRes
        public static final int resource2131429497 = 2131429497;
        @IdRes
        public static final int resource2131429498 = 2131429498;
        @IdRes
        public static final int resource2131429499 = 2131429499;
        @IdRes
        public static final int resource2131429500 = 2131429500;
        @IdRes
        public static final int resource2131429501 = 2131429501;
        @IdRes
        public static final int resource2131429502 = 2131429502;
        @IdRes
        public static final int resource2131429503 = 2131429503;
        @IdRes
        public static final int resource2131429504 = 2131429504;
        @IdRes
        public static final int resource2131429505 = 2131429505;
        @IdRes
        public static final int resource2131429506 = 2131429506;
        @IdRes
        public static final int resource2131429507 = 2131429507;
        @IdRes
        public static final int resource2131429508 = 2131429508;
        @IdRes
        public static final int resource2131429509 = 2131429509;
        @IdRes
        public static final int resource2131429510 = 2131429510;
        @IdRes
        public static final int resource2131429511 = 2131429511;
        @IdRes
        public static final int resource2131429512 = 2131429512;
        @IdRes
        public static final int resource2131429461 = 2131429461;
        @IdRes
        public static final int resource2131429462 = 2131429462;
        @IdRes
        public static final int resource2131429463 = 2131429463;
        @IdRes
        public static final int resource2131429464 = 2131429464;
        @IdRes
        public static final int resource2131429465 = 2131429465;
        @IdRes
        public static final int resource2131429466 = 2131429466;
        @IdRes
        public static final int resource2131429467 = 2131429467;
        @IdRes
        public static final int resource2131429468 = 2131429468;
        @IdRes
        public static final int resource2131429469 = 2131429469;
        @IdRes
        public static final int resource2131429470 = 2131429470;
        @IdRes
        public static final int resource2131429471 = 2131429471;
        @IdRes
        public static final int resource2131429472 = 2131429472;
        @IdRes
        public static final int resource2131429473 = 2131429473;
        @IdRes
        public static final int resource2131429474 = 2131429474;
        @IdRes
        public static final int resource2131429475 = 2131429475;
        @IdRes
        public static final int resource2131429476 = 2131429476;
        @IdRes
        public static final int resource2131429477 = 2131429477;
        @IdRes
        public static final int resource2131429478 = 2131429478;
        @IdRes
        public static final int resource2131429479 = 2131429479;
        @IdRes
        public static final int resource2131429480 = 2131429480;
        @IdRes
        public static final int resource2131429481 = 2131429481;
        @IdRes
        public static final int resource2131429482 = 2131429482;
        @IdRes
        public static final int resource2131429483 = 2131429483;
        @IdRes
        public static final int resource2131429484 = 2131429484;
        @IdRes
        public static final int resource2131429485 = 2131429485;
        @IdRes
        public static final int resource2131429486 = 2131429486;
        @IdRes
        public static final int resource2131427370 = 2131427370;
        @IdRes
        public static final int resource2131429539 = 2131429539;
        @IdRes
        public static final int resource2131429540 = 2131429540;
        @IdRes
        public static final int resource2131429541 = 2131429541;
        @IdRes
        public static final int resource2131429542 = 2131429542;
        @IdRes
        public static final int resource2131429543 = 2131429543;
        @IdRes
        public static final int resource2131429544 = 2131429544;
        @IdRes
        public static final int resource2131429545 = 2131429545;
        @IdRes
        public static final int resource2131429546 = 2131429546;
        @IdRes
        public static final int resource2131429547 = 2131429547;
        @IdRes
        public static final int resource2131429548 = 2131429548;
        @IdRes
        public static final int resource2131429549 = 2131429549;
        @IdRes
        public static final int resource2131429550 = 2131429550;
        @IdRes
        public static final int resource2131429551 = 2131429551;
        @IdRes
        public static final int resource2131429552 = 2131429552;
        @IdRes
        public static final int resource2131429553 = 2131429553;
        @IdRes
        public static final int resource2131429554 = 2131429554;
        @IdRes
        public static final int resource2131429555 = 2131429555;
        @IdRes
        public static final int resource2131429556 = 2131429556;
        @IdRes
        public static final int resource2131429557 = 2131429557;
        @IdRes
        public static final int resource2131429558 = 2131429558;
        @IdRes
        public static final int resource2131429559 = 2131429559;
        @IdRes
        public static final int resource2131429560 = 2131429560;
        @IdRes
        public static final int resource2131429561 = 2131429561;
        @IdRes
        public static final int resource2131429562 = 2131429562;
        @IdRes
        public static final int resource2131429563 = 2131429563;
        @IdRes
        public static final int resource2131429564 = 2131429564;
        @IdRes
        public static final int resource2131429513 = 2131429513;
        @IdRes
        public static final int resource2131429514 = 2131429514;
        @IdRes
        public static final int resource2131429515 = 2131429515;
        @IdRes
        public static final int resource2131429516 = 2131429516;
        @IdRes
        public static final int resource2131429517 = 2131429517;
        @IdRes
        public static final int resource2131429518 = 2131429518;
        @IdRes
        public static final int resource2131429519 = 2131429519;
        @IdRes
        public static final int resource2131429520 = 2131429520;
        @IdRes
        public static final int resource2131429521 = 2131429521;
        @IdRes
        public static final int resource2131429522 = 2131429522;
        @IdRes
        public static final int resource2131429523 = 2131429523;
        @IdRes
        public static final int resource2131429524 = 2131429524;
        @IdRes
        public static final int resource2131429525 = 2131429525;
        @IdRes
        public static final int resource2131429526 = 2131429526;
        @IdRes
        public static final int resource2131429527 = 2131429527;
        @IdRes
        public static final int resource2131429528 = 2131429528;
        @IdRes
        public static final int resource2131429529 = 2131429529;
        @IdRes
        public static final int resource2131429530 = 2131429530;
        @IdRes
        public static final int resource2131429531 = 2131429531;
        @IdRes
        public static final int resource2131429532 = 2131429532;
        @IdRes
        public static final int resource2131429533 = 2131429533;
        @IdRes
        public static final int resource2131429534 = 2131429534;
        @IdRes
        public static final int resource2131429535 = 2131429535;
        @IdRes
        public static final int resource2131429536 = 2131429536;
        @IdRes
        public static final int resource2131429537 = 2131429537;
        @IdRes
        public static final int resource2131429538 = 2131429538;
        @IdRes
        public static final int resource2131427371 = 2131427371;
        @IdRes
        public static final int resource2131429591 = 2131429591;
        @IdRes
        public static final int resource2131429592 = 2131429592;
        @IdRes
        public static final int resource2131429593 = 2131429593;
        @IdRes
        public static final int resource2131429594 = 2131429594;
        @IdRes
        public static final int resource2131429595 = 2131429595;
        @IdRes
        public static final int resource2131429596 = 2131429596;
        @IdRes
        public static final int resource2131429597 = 2131429597;
        @IdRes
        public static final int resource2131429598 = 2131429598;
        @IdRes
        public static final int resource2131429599 = 2131429599;
        @IdRes
        public static final int resource2131429600 = 2131429600;
        @IdRes
        public static final int resource2131429601 = 2131429601;
        @IdRes
        public static final int resource2131429602 = 2131429602;
        @IdRes
        public static final int resource2131429603 = 2131429603;
        @IdRes
        public static final int resource2131429604 = 2131429604;
        @IdRes
        public static final int resource2131429605 = 2131429605;
        @IdRes
        public static final int resource2131429606 = 2131429606;
        @IdRes
        public static final int resource2131429607 = 2131429607;
        @IdRes
        public static final int resource2131429608 = 2131429608;
        @IdRes
        public static final int resource2131429609 = 2131429609;
        @IdRes
        public static final int resource2131429610 = 2131429610;
        @IdRes
        public static final int resource2131429611 = 2131429611;
        @IdRes
        public static final int resource2131429612 = 2131429612;
        @IdRes
        public static final int resource2131429613 = 2131429613;
        @IdRes
        public static final int resource2131429614 = 2131429614;
        @IdRes
        public static final int resource2131429615 = 2131429615;
        @IdRes
        public static final int resource2131429616 = 2131429616;
        @IdRes
        public static final int resource2131429565 = 2131429565;
        @IdRes
        public static final int resource2131429566 = 2131429566;
        @IdRes
        public static final int resource2131429567 = 2131429567;
        @IdRes
        public static final int resource2131429568 = 2131429568;
        @IdRes
        public static final int resource2131429569 = 2131429569;
        @IdRes
        public static final int resource2131429570 = 2131429570;
        @IdRes
        public static final int resource2131429571 = 2131429571;
        @IdRes
        public static final int resource2131429572 = 2131429572;
        @IdRes
        public static final int resource2131429573 = 2131429573;
        @IdRes
        public static final int resource2131429574 = 2131429574;
        @IdRes
        public static final int resource2131429575 = 2131429575;
        @IdRes
        public static final int resource2131429576 = 2131429576;
        @IdRes
        public static final int resource2131429577 = 2131429577;
        @IdRes
        public static final int resource2131429578 = 2131429578;
        @IdRes
        public static final int resource2131429579 = 2131429579;
        @IdRes
        public static final int resource2131429580 = 2131429580;
        @IdRes
        public static final int resource2131429581 = 2131429581;
        @IdRes
        public static final int resource2131429582 = 2131429582;
        @IdRes
        public static final int resource2131429583 = 2131429583;
        @IdRes
        public static final int resource2131429584 = 2131429584;
        @IdRes
        public static final int resource2131429585 = 2131429585;
        @IdRes
        public static final int resource2131429586 = 2131429586;
        @IdRes
        public static final int resource2131429587 = 2131429587;
        @IdRes
        public static final int resource2131429588 = 2131429588;
        @IdRes
        public static final int resource2131429589 = 2131429589;
        @IdRes
        public static final int resource2131429590 = 2131429590;
        @IdRes
        public static final int resource2131427372 = 2131427372;
        @IdRes
        public static final int resource2131429643 = 2131429643;
        @IdRes
        public static final int resource2131429644 = 2131429644;
        @IdRes
        public static final int resource2131429645 = 2131429645;
        @IdRes
        public static final int resource2131429646 = 2131429646;
        @IdRes
        public static final int resource2131429647 = 2131429647;
        @IdRes
        public static final int resource2131429648 = 2131429648;
        @IdRes
        public static final int resource2131429649 = 2131429649;
        @IdRes
        public static final int resource2131429650 = 2131429650;
        @IdRes
        public static final int resource2131429651 = 2131429651;
        @IdRes
        public static final int resource2131429652 = 2131429652;
        @IdRes
        public static final int resource2131429653 = 2131429653;
        @IdRes
        public static final int resource2131429654 = 2131429654;
        @IdRes
        public static final int resource2131429655 = 2131429655;
        @IdRes
        public static final int resource2131429656 = 2131429656;
        @IdRes
        public static final int resource2131429657 = 2131429657;
        @IdRes
        public static final int resource2131429658 = 2131429658;
        @IdRes
        public static final int resource2131429659 = 2131429659;
        @IdRes
        public static final int resource2131429660 = 2131429660;
        @IdRes
        public static final int resource2131429661 = 2131429661;
        @IdRes
        public static final int resource2131429662 = 2131429662;
        @IdRes
        public static final int resource2131429663 = 2131429663;
        @IdRes
        public static final int resource2131429664 = 2131429664;
        @IdRes
        public static final int resource2131429665 = 2131429665;
        @IdRes
        public static final int resource2131429666 = 2131429666;
        @IdRes
        public static final int resource2131429667 = 2131429667;
        @IdRes
        public static final int resource2131429668 = 2131429668;
        @IdRes
        public static final int resource2131429617 = 2131429617;
        @IdRes
        public static final int resource2131429618 = 2131429618;
        @IdRes
        public static final int resource2131429619 = 2131429619;
        @IdRes
        public static final int resource2131429620 = 2131429620;
        @IdRes
        public static final int resource2131429621 = 2131429621;
        @IdRes
        public static final int resource2131429622 = 2131429622;
        @IdRes
        public static final int resource2131429623 = 2131429623;
        @IdRes
        public static final int resource2131429624 = 2131429624;
        @IdRes
        public static final int resource2131429625 = 2131429625;
        @IdRes
        public static final int resource2131429626 = 2131429626;
        @IdRes
        public static final int resource2131429627 = 2131429627;
        @IdRes
        public static final int resource2131429628 = 2131429628;
        @IdRes
        public static final int resource2131429629 = 2131429629;
        @IdRes
        public static final int resource2131429630 = 2131429630;
        @IdRes
        public static final int resource2131429631 = 2131429631;
        @IdRes
        public static final int resource2131429632 = 2131429632;
        @IdRes
        public static final int resource2131429633 = 2131429633;
        @IdRes
        public static final int resource2131429634 = 2131429634;
        @IdRes
        public static final int resource2131429635 = 2131429635;
        @IdRes
        public static final int resource2131429636 = 2131429636;
        @IdRes
        public static final int resource2131429637 = 2131429637;
        @IdRes
        public static final int resource2131429638 = 2131429638;
        @IdRes
        public static final int resource2131429639 = 2131429639;
        @IdRes
        public static final int resource2131429640 = 2131429640;
        @IdRes
        public static final int resource2131429641 = 2131429641;
        @IdRes
        public static final int resource2131429642 = 2131429642;
        @IdRes
        public static final int resource2131427373 = 2131427373;
        @IdRes
        public static final int resource2131429669 = 2131429669;
        @IdRes
        public static final int resource2131429670 = 2131429670;
        @IdRes
        public static final int resource2131429671 = 2131429671;
        @IdRes
        public static final int resource2131429672 = 2131429672;
        @IdRes
        public static final int resource2131429673 = 2131429673;
        @IdRes
        public static final int resource2131429674 = 2131429674;
        @IdRes
        public static final int resource2131429675 = 2131429675;
        @IdRes
        public static final int resource2131429676 = 2131429676;
        @IdRes
        public static final int resource2131429677 = 2131429677;
        @IdRes
        public static final int resource2131429678 = 2131429678;
        @IdRes
        public static final int resource2131429679 = 2131429679;
        @IdRes
        public static final int resource2131429680 = 2131429680;
        @IdRes
        public static final int resource2131429681 = 2131429681;
        @IdRes
        public static final int resource2131429682 = 2131429682;
        @IdRes
        public static final int resource2131429683 = 2131429683;
        @IdRes
        public static final int resource2131429684 = 2131429684;
        @IdRes
        public static final int resource2131429685 = 2131429685;
        @IdRes
        public static final int resource2131429686 = 2131429686;
        @IdRes
        public static final int resource2131429687 = 2131429687;
        @IdRes
        public static final int resource2131429688 = 2131429688;
        @IdRes
        public static final int resource2131429689 = 2131429689;
        @IdRes
        public static final int resource2131429690 = 2131429690;
        @IdRes
        public static final int resource2131427374 = 2131427374;
        @IdRes
        public static final int resource2131427375 = 2131427375;
        @IdRes
        public static final int resource2131427376 = 2131427376;
        @IdRes
        public static final int resource2131427377 = 2131427377;
        @IdRes
        public static final int resource2131427378 = 2131427378;
        @IdRes
        public static final int resource2131427379 = 2131427379;
        @IdRes
        public static final int resource2131427380 = 2131427380;
        /**
         * Another entry bound to an R.integer field instead of a literal. Its value comes from the
         * resource build, not from this file.
         */
        @IdRes
        public static final int abcConfigActivityShortDur = R.integer.abc_config_activityShortDur;
        /**
         * From here the literals continue in runs of consecutive numbers, but a run is still not
         * required to be contiguous or sorted. Each constant stands on its own.
         */
        @IdRes
        public static final int resource2131427407 = 2131427407;
        @IdRes
        public static final int resource2131427408 = 2131427408;
        @IdRes
        public static final int resource2131427409 = 2131427409;
        @IdRes
        public static final int resource2131427410 = 2131427410;
        @IdRes
        public static final int resource2131427411 = 2131427411;
        @IdRes
        public static final int resource2131427412 = 2131427412;
        @IdRes
        public static final int resource2131427413 = 2131427413;
        @IdRes
        public static final int resource2131427414 = 2131427414;
        @IdRes
        public static final int resource2131427415 = 2131427415;
        @IdRes
        public static final int resource2131427416 = 2131427416;
        @IdRes
        public static final int resource2131427417 = 2131427417;
        @IdRes
        public static final int resource2131427418 = 2131427418;
        @IdRes
        public static final int resource2131427419 = 2131427419;
        @IdRes
        public static final int resource2131427420 = 2131427420;
        @IdRes
        public static final int resource2131427421 = 2131427421;
        @IdRes
        public static final int resource2131427422 = 2131427422;
        @IdRes
        public static final int resource2131427423 = 2131427423;
        @IdRes
        public static final int resource2131427424 = 2131427424;
        @IdRes
        public static final int resource2131427425 = 2131427425;
        @IdRes
        public static final int resource2131427426 = 2131427426;
        @IdRes
        public static final int resource2131427427 = 2131427427;
        @IdRes
        public static final int resource2131427428 = 2131427428;
        @IdRes
        public static final int resource2131427429 = 2131427429;
        @IdRes
        public static final int resource2131427430 = 2131427430;
        @IdRes
        public static final int resource2131427431 = 2131427431;
        @IdRes
        public static final int resource2131427432 = 2131427432;
        @IdRes
        public static final int resource2131427381 = 2131427381;
        @IdRes
        public static final int resource2131427382 = 2131427382;
        @IdRes
        public static final int resource2131427383 = 2131427383;
        @IdRes
        public static final int resource2131427384 = 2131427384;
        @IdRes
        public static final int resource2131427385 = 2131427385;
        @IdRes
        public static final int resource2131427386 = 2131427386;
        @IdRes
        public static final int resource2131427387 = 2131427387;
        @IdRes
        public static final int resource2131427388 = 2131427388;
        @IdRes
        public static final int resource2131427389 = 2131427389;
        @IdRes
        public static final int resource2131427390 = 2131427390;
        @IdRes
        public static final int resource2131427391 = 2131427391;
        @IdRes
        public static final int resource2131427392 = 2131427392;
        @IdRes
        public static final int resource2131427393 = 2131427393;
        @IdRes
        public static final int resource2131427394 = 2131427394;
        @IdRes
        public static final int resource2131427395 = 2131427395;
        @IdRes
        public static final int resource2131427396 = 2131427396;
        @IdRes
        public static final int resource2131427397 = 2131427397;
        @IdRes
        public static final int resource2131427398 = 2131427398;
        @IdRes
        public static final int resource2131427399 = 2131427399;
        @IdRes
        public static final int resource2131427400 = 2131427400;
        @IdRes
        public static final int resource2131427401 = 2131427401;
        @IdRes
        public static final int resource2131427402 = 2131427402;
        @IdRes
        public static final int resource2131427403 = 2131427403;
        @IdRes
        public static final int resource2131427404 = 2131427404;
        @IdRes
        public static final int resource2131427405 = 2131427405;
        @IdRes
        public static final int resource2131427406 = 2131427406;
        /**
         * Bound to R.integer like the other named entries, so renaming the resource breaks
         * compilation here rather than silently keeping a stale number.
         */
        @IdRes
        public static final int actionSheetItemTextSp = R.integer.action_sheet_item_text_sp;
        @IdRes
        public static final int resource2131427459 = 2131427459;
        @IdRes
        public static final int resource2131427460 = 2131427460;
        @IdRes
        public static final int resource2131427461 = 2131427461;
        @IdRes
        public static final int resource2131427462 = 2131427462;
        @IdRes
        public static final int resource2131427463 = 2131427463;
        @IdRes
        public static final int resource2131427464 = 2131427464;
        @IdRes
        public static final int resource2131427465 = 2131427465;
        @IdRes
        public static final int resource2131427466 = 2131427466;
        @IdRes
        public static final int resource2131427467 = 2131427467;
        @IdRes
        public static final int resource2131427468 = 2131427468;
        @IdRes
        public static final int resource2131427469 = 2131427469;
        @IdRes
        public static final int resource2131427470 = 2131427470;
        @IdRes
        public static final int resource2131427471 = 2131427471;
        @IdRes
        public static final int resource2131427472 = 2131427472;
        @IdRes
        public static final int resource2131427473 = 2131427473;
        @IdRes
        public static final int resource2131427474 = 2131427474;
        @IdRes
        public static final int resource2131427475 = 2131427475;
        @IdRes
        public static final int resource2131427476 = 2131427476;
        @IdRes
        public static final int resource2131427477 = 2131427477;
        @IdRes
        public static final int resource2131427478 = 2131427478;
        @IdRes
        public static final int resource2131427479 = 2131427479;
        @IdRes
        public static final int resource2131427480 = 2131427480;
        @IdRes
        public static final int resource2131427481 = 2131427481;
        @IdRes
        public static final int resource2131427482 = 2131427482;
        @IdRes
        public static final int resource2131427483 = 2131427483;
        @IdRes
        public static final int resource2131427484 = 2131427484;
        @IdRes
        public static final int resource2131427433 = 2131427433;
        @IdRes
        public static final int resource2131427434 = 2131427434;
        @IdRes
        public static final int resource2131427435 = 2131427435;
        @IdRes
        public static final int resource2131427436 = 2131427436;
        @IdRes
        public static final int resource2131427437 = 2131427437;
        @IdRes
        public static final int resource2131427438 = 2131427438;
        @IdRes
        public static final int resource2131427439 = 2131427439;
        @IdRes
        public static final int resource2131427440 = 2131427440;
        @IdRes
        public static final int resource2131427441 = 2131427441;
        @IdRes
        public static final int resource2131427442 = 2131427442;
        @IdRes
        public static final int resource2131427443 = 2131427443;
        @IdRes
        public static final int resource2131427444 = 2131427444;
        @IdRes
        public static final int resource2131427445 = 2131427445;
        @IdRes
        public static final int resource2131427446 = 2131427446;
        @IdRes
        public static final int resource2131427447 = 2131427447;
        @IdRes
        public static final int resource2131427448 = 2131427448;
        @IdRes
        public static final int resource2131427449 = 2131427449;
        @IdRes
        public static final int resource2131427450 = 2131427450;
        @IdRes
        public static final int resource2131427451 = 2131427451;
        @IdRes
        public static final int resource2131427452 = 2131427452;
        @IdRes
        public static final int resource2131427453 = 2131427453;
        @IdRes
        public static final int resource2131427454 = 2131427454;
        @IdRes
        public static final int resource2131427455 = 2131427455;
        @IdRes
        public static final int resource2131427456 = 2131427456;
        @IdRes
        public static final int resource2131427457 = 2131427457;
        @IdRes
        public static final int resource2131427458 = 2131427458;
        /**
         * The last entry is also drawn from R.integer. Adding a constant anywhere in this class
         * needs no matching change elsewhere in the file, because nothing here iterates over or
         * counts the fields.
         */
        @IdRes
        public static final int appBarElevationAnimDuration = R.integer.app_bar_elevation_anim_duration;
    }
}
