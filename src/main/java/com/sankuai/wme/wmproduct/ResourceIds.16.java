package com.sankuai.wme.wmproduct;
import android.support.annotation.IdRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for int resource constants. It declares no instance state, so every value is reached
 * through the static members of the nested class.
 */
public final class ResourceIds {
    /**
     * Every member except changeQuickRedirect is a static final int. A field with a literal
     * initializer is a compile-time constant, so javac copies its value into each class that reads
     * it. Editing one here does not reach those callers until they are recompiled as well.
     */
    public static final class ViewIds {
        @IdRes
        public static final int resourceId2131427511 = 2131427511;
        @IdRes
        public static final int resourceId2131427512 = 2131427512;
        @IdRes
        public static final int resourceId2131427513 = 2131427513;
        @IdRes
        public static final int resourceId2131427514 = 2131427514;
        @IdRes
        public static final int resourceId2131427515 = 2131427515;
        @IdRes
        public static final int resourceId2131427516 = 2131427516;
        @IdRes
        public static final int resourceId2131427517 = 2131427517;
        @IdRes
        public static final int resourceId2131427518 = 2131427518;
        @IdRes
        public static final int resourceId2131427519 = 2131427519;
        @IdRes
        public static final int resourceId2131427520 = 2131427520;
        @IdRes
        public static final int resourceId2131427521 = 2131427521;
        @IdRes
        public static final int resourceId2131427522 = 2131427522;
        @IdRes
        public static final int resourceId2131427523 = 2131427523;
        @IdRes
        public static final int resourceId2131427524 = 2131427524;
        @IdRes
        public static final int resourceId2131427525 = 2131427525;
        @IdRes
        public static final int resourceId2131427526 = 2131427526;
        @IdRes
        public static final int resourceId2131427527 = 2131427527;
        @IdRes
        public static final int resourceId2131427528 = 2131427528;
        @IdRes
        public static final int resourceId2131427529 = 2131427529;
        @IdRes
        public static final int resourceId2131427530 = 2131427530;
        @IdRes
        public static final int resourceId2131427531 = 2131427531;
        @IdRes
        public static final int resourceId2131427532 = 2131427532;
        @IdRes
        public static final int resourceId2131427533 = 2131427533;
        @IdRes
        public static final int resourceId2131427534 = 2131427534;
        @IdRes
        public static final int resourceId2131427535 = 2131427535;
        @IdRes
        public static final int resourceId2131427536 = 2131427536;
        /**
         * Source order is not numeric order. The literals come in runs of 26 consecutive values,
         * and each pair of runs is written higher run first, so 2131427511 through 2131427536
         * precede 2131427485 through 2131427510. No initializer reads another field, so reordering
         * declarations changes no value.
         */
        @IdRes
        public static final int resourceId2131427485 = 2131427485;
        @IdRes
        public static final int resourceId2131427486 = 2131427486;
        @IdRes
        public static final int resourceId2131427487 = 2131427487;
        @IdRes
        public static final int resourceId2131427488 = 2131427488;
        @IdRes
        public static final int resourceId2131427489 = 2131427489;
        @IdRes
        public static final int resourceId2131427490 = 2131427490;
        @IdRes
        public static final int resourceId2131427491 = 2131427491;
        @IdRes
        public static final int resourceId2131427492 = 2131427492;
        /**
         * This is the only mutable member and the only one that is not an int. It is declared
         * without an initializer, so it holds null until something assigns it. Being public and
         * static, one value is shared by every user of this class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @IdRes
        public static final int resourceId2131427493 = 2131427493;
        @IdRes
        public static final int resourceId2131427494 = 2131427494;
        @IdRes
        public static final int resourceId2131427495 = 2131427495;
        @IdRes
        public static final int resourceId2131427496 = 2131427496;
        @IdRes
        public static final int resourceId2131427497 = 2131427497;
        @IdRes
        public static final int resourceId2131427498 = 2131427498;
        @IdRes
        public static final int resourceId2131427499 = 2131427499;
        @IdRes
        public static final int resourceId2131427500 = 2131427500;
        @IdRes
        public static final int resourceId2131427501 = 2131427501;
        @IdRes
        public static final int resourceId2131427502 = 2131427502;
        @IdRes
        public static final int resourceId2131427503 = 2131427503;
        @IdRes
        public static final int resourceId2131427504 = 2131427504;
        @IdRes
        public static final int resourceId2131427505 = 2131427505;
        @IdRes
        public static final int resourceId2131427506 = 2131427506;
        @IdRes
        public static final int resourceId2131427507 = 2131427507;
        @IdRes
        public static final int resourceId2131427508 = 2131427508;
        @IdRes
        public static final int resourceId2131427509 = 2131427509;
        @IdRes
        public static final int resourceId2131427510 = 2131427510;
        /**
         * Unlike the literals, this copies R.integer.bottom_sheet_slide_duration, so its value
         * follows the generated R class rather than a number written here. It counts as a
         * compile-time constant only if that R field is itself one; only then can it serve as a
         * switch case label, and otherwise it is assigned when ViewIds is initialized.
         */
        @IdRes
        public static final int bottomSheetSlideDuration = R.integer.bottom_sheet_slide_duration;
        /**
         * All literal values in this class are distinct and lie between 2131427485 and 2131427900.
         * That upper bound is below the int maximum of 2147483647, so every literal fits without
         * overflow. A new literal should not reuse an existing value, since callers comparing ints
         * could not tell the two names apart.
         */
        @IdRes
        public static final int resourceId2131427563 = 2131427563;
        @IdRes
        public static final int resourceId2131427564 = 2131427564;
        @IdRes
        public static final int resourceId2131427565 = 2131427565;
        @IdRes
        public static final int resourceId2131427566 = 2131427566;
        @IdRes
        public static final int resourceId2131427567 = 2131427567;
        @IdRes
        public static final int resourceId2131427568 = 2131427568;
        @IdRes
        public static final int resourceId2131427569 = 2131427569;
        @IdRes
        public static final int resourceId2131427570 = 2131427570;
        @IdRes
        public static final int resourceId2131427571 = 2131427571;
        @IdRes
        public static final int resourceId2131427572 = 2131427572;
        @IdRes
        public static final int resourceId2131427573 = 2131427573;
        @IdRes
        public static final int resourceId2131427574 = 2131427574;
        @IdRes
        public static final int resourceId2131427575 = 2131427575;
        @IdRes
        public static final int resourceId2131427576 = 2131427576;
        @IdRes
        public static final int resourceId2131427577 = 2131427577;
        @IdRes
        public static final int resourceId2131427578 = 2131427578;
        @IdRes
        public static final int resourceId2131427579 = 2131427579;
        @IdRes
        public static final int resourceId2131427580 = 2131427580;
        @IdRes
        public static final int resourceId2131427581 = 2131427581;
        @IdRes
        public static final int resourceId2131427582 = 2131427582;
        @IdRes
        public static final int resourceId2131427583 = 2131427583;
        @IdRes
        public static final int resourceId2131427584 = 2131427584;
        @IdRes
        public static final int resourceId2131427585 = 2131427585;
        @IdRes
        public static final int resourceId2131427586 = 2131427586;
        @IdRes
        public static final int resourceId2131427587 = 2131427587;
        @IdRes
        public static final int resourceId2131427588 = 2131427588;
        @IdRes
        public static final int resourceId2131427537 = 2131427537;
        @IdRes
        public static final int resourceId2131427538 = 2131427538;
        @IdRes
        public static final int resourceId2131427539 = 2131427539;
        @IdRes
        public static final int resourceId2131427540 = 2131427540;
        @IdRes
        public static final int resourceId2131427541 = 2131427541;
        @IdRes
        public static final int resourceId2131427542 = 2131427542;
        @IdRes
        public static final int resourceId2131427543 = 2131427543;
        @IdRes
        public static final int resourceId2131427544 = 2131427544;
        @IdRes
        public static final int resourceId2131427545 = 2131427545;
        @IdRes
        public static final int resourceId2131427546 = 2131427546;
        @IdRes
        public static final int resourceId2131427547 = 2131427547;
        @IdRes
        public static final int resourceId2131427548 = 2131427548;
        @IdRes
        public static final int resourceId2131427549 = 2131427549;
        @IdRes
        public static final int resourceId2131427550 = 2131427550;
        @IdRes
        public static final int resourceId2131427551 = 2131427551;
        @IdRes
        public static final int resourceId2131427552 = 2131427552;
        @IdRes
        public static final int resourceId2131427553 = 2131427553;
        @IdRes
        public static final int resourceId2131427554 = 2131427554;
        @IdRes
        public static final int resourceId2131427555 = 2131427555;
        @IdRes
        public static final int resourceId2131427556 = 2131427556;
        @IdRes
        public static final int resourceId2131427557 = 2131427557;
        @IdRes
        public static final int resourceId2131427558 = 2131427558;
        @IdRes
        public static final int resourceId2131427559 = 2131427559;
        @IdRes
        public static final int resourceId2131427560 = 2131427560;
        @IdRes
        public static final int resourceId2131427561 = 2131427561;
        @IdRes
        public static final int resourceId2131427562 = 2131427562;
        /**
         * This follows the same pattern as bottomSheetSlideDuration and takes its value from
         * R.integer. One such reference sits between each pair of 26-value runs, which helps
         * locate a given literal.
         */
        @IdRes
        public static final int cancelButtonImageAlpha = R.integer.cancel_button_image_alpha;
        @IdRes
        public static final int resourceId2131427615 = 2131427615;
        @IdRes
        public static final int resourceId2131427616 = 2131427616;
        @IdRes
        public static final int resourceId2131427617 = 2131427617;
        @IdRes
        public static final int resourceId2131427618 = 2131427618;
        @IdRes
        public static final int resourceId2131427619 = 2131427619;
        @IdRes
        public static final int resourceId2131427620 = 2131427620;
        @IdRes
        public static final int resourceId2131427621 = 2131427621;
        @IdRes
        public static final int resourceId2131427622 = 2131427622;
        @IdRes
        public static final int resourceId2131427623 = 2131427623;
        @IdRes
        public static final int resourceId2131427624 = 2131427624;
        @IdRes
        public static final int resourceId2131427625 = 2131427625;
        @IdRes
        public static final int resourceId2131427626 = 2131427626;
        @IdRes
        public static final int resourceId2131427627 = 2131427627;
        @IdRes
        public static final int resourceId2131427628 = 2131427628;
        @IdRes
        public static final int resourceId2131427629 = 2131427629;
        @IdRes
        public static final int resourceId2131427630 = 2131427630;
        @IdRes
        public static final int resourceId2131427631 = 2131427631;
        @IdRes
        public static final int resourceId2131427632 = 2131427632;
        @IdRes
        public static final int resourceId2131427633 = 2131427633;
        @IdRes
        public static final int resourceId2131427634 = 2131427634;
        @IdRes
        public static final int resourceId2131427635 = 2131427635;
        @IdRes
        public static final int resourceId2131427636 = 2131427636;
        @IdRes
        public static final int resourceId2131427637 = 2131427637;
        @IdRes
        public static final int resourceId2131427638 = 2131427638;
        @IdRes
        public static final int resourceId2131427639 = 2131427639;
        @IdRes
        public static final int resourceId2131427640 = 2131427640;
        @IdRes
        public static final int resourceId2131427589 = 2131427589;
        @IdRes
        public static final int resourceId2131427590 = 2131427590;
        @IdRes
        public static final int resourceId2131427591 = 2131427591;
        @IdRes
        public static final int resourceId2131427592 = 2131427592;
        @IdRes
        public static final int resourceId2131427593 = 2131427593;
        @IdRes
        public static final int resourceId2131427594 = 2131427594;
        @IdRes
        public static final int resourceId2131427595 = 2131427595;
        @IdRes
        public static final int resourceId2131427596 = 2131427596;
        @IdRes
        public static final int resourceId2131427597 = 2131427597;
        @IdRes
        public static final int resourceId2131427598 = 2131427598;
        @IdRes
        public static final int resourceId2131427599 = 2131427599;
        @IdRes
        public static final int resourceId2131427600 = 2131427600;
        @IdRes
        public static final int resourceId2131427601 = 2131427601;
        @IdRes
        public static final int resourceId2131427602 = 2131427602;
        @IdRes
        public static final int resourceId2131427603 = 2131427603;
        @IdRes
        public static final int resourceId2131427604 = 2131427604;
        @IdRes
        public static final int resourceId2131427605 = 2131427605;
        @IdRes
        public static final int resourceId2131427606 = 2131427606;
        @IdRes
        public static final int resourceId2131427607 = 2131427607;
        @IdRes
        public static final int resourceId2131427608 = 2131427608;
        @IdRes
        public static final int resourceId2131427609 = 2131427609;
        @IdRes
        public static final int resourceId2131427610 = 2131427610;
        @IdRes
        public static final int resourceId2131427611 = 2131427611;
        @IdRes
        public static final int resourceId2131427612 = 2131427612;
        @IdRes
        public static final int resourceId2131427613 = 2131427613;
        @IdRes
        public static final int resourceId2131427614 = 2131427614;
        @IdRes
        public static final int commonuiUserGrowthViewIndicatorCount = R.integer.commonui_user_growth_view_indicator_count;
        @IdRes
        public static final int resourceId2131427667 = 2131427667;
        @IdRes
        public static final int resourceId2131427668 = 2131427668;
        @IdRes
        public static final int resourceId2131427669 = 2131427669;
        @IdRes
        public static final int resourceId2131427670 = 2131427670;
        @IdRes
        public static final int resourceId2131427671 = 2131427671;
        @IdRes
        public static final int resourceId2131427672 = 2131427672;
        @IdRes
        public static final int resourceId2131427673 = 2131427673;
        @IdRes
        public static final int resourceId2131427674 = 2131427674;
        @IdRes
        public static final int resourceId2131427675 = 2131427675;
        @IdRes
        public static final int resourceId2131427676 = 2131427676;
        @IdRes
        public static final int resourceId2131427677 = 2131427677;
        @IdRes
        public static final int resourceId2131427678 = 2131427678;
        @IdRes
        public static final int resourceId2131427679 = 2131427679;
        @IdRes
        public static final int resourceId2131427680 = 2131427680;
        @IdRes
        public static final int resourceId2131427681 = 2131427681;
        @IdRes
        public static final int resourceId2131427682 = 2131427682;
        @IdRes
        public static final int resourceId2131427683 = 2131427683;
        @IdRes
        public static final int resourceId2131427684 = 2131427684;
        @IdRes
        public static final int resourceId2131427685 = 2131427685;
        @IdRes
        public static final int resourceId2131427686 = 2131427686;
        @IdRes
        public static final int resourceId2131427687 = 2131427687;
        @IdRes
        public static final int resourceId2131427688 = 2131427688;
        @IdRes
        public static final int resourceId2131427689 = 2131427689;
        @IdRes
        public static final int resourceId2131427690 = 2131427690;
        @IdRes
        public static final int resourceId2131427691 = 2131427691;
        @IdRes
        public static final int resourceId2131427692 = 2131427692;
        @IdRes
        public static final int resourceId2131427641 = 2131427641;
        @IdRes
        public static final int resourceId2131427642 = 2131427642;
        @IdRes
        public static final int resourceId2131427643 = 2131427643;
        @IdRes
        public static final int resourceId2131427644 = 2131427644;
        @IdRes
        public static final int resourceId2131427645 = 2131427645;
        @IdRes
        public static final int resourceId2131427646 = 2131427646;
        @IdRes
        public static final int resourceId2131427647 = 2131427647;
        @IdRes
        public static final int resourceId2131427648 = 2131427648;
        @IdRes
        public static final int resourceId2131427649 = 2131427649;
        @IdRes
        public static final int resourceId2131427650 = 2131427650;
        @IdRes
        public static final int resourceId2131427651 = 2131427651;
        @IdRes
        public static final int resourceId2131427652 = 2131427652;
        @IdRes
        public static final int resourceId2131427653 = 2131427653;
        @IdRes
        public static final int resourceId2131427654 = 2131427654;
        @IdRes
        public static final int resourceId2131427655 = 2131427655;
        @IdRes
        public static final int resourceId2131427656 = 2131427656;
        @IdRes
        public static final int resourceId2131427657 = 2131427657;
        @IdRes
        public static final int resourceId2131427658 = 2131427658;
        @IdRes
        public static final int resourceId2131427659 = 2131427659;
        @IdRes
        public static final int resourceId2131427660 = 2131427660;
        @IdRes
        public static final int resourceId2131427661 = 2131427661;
        @IdRes
        public static final int resourceId2131427662 = 2131427662;
        @IdRes
        public static final int resourceId2131427663 = 2131427663;
        @IdRes
        public static final int resourceId2131427664 = 2131427664;
        @IdRes
        public static final int resourceId2131427665 = 2131427665;
        @IdRes
        public static final int resourceId2131427666 = 2131427666;
        @IdRes
        public static final int configActivityDefaultDur = R.integer.config_activityDefaultDur;
        @IdRes
        public static final int resourceId2131427719 = 2131427719;
        @IdRes
        public static final int resourceId2131427720 = 2131427720;
        @IdRes
        public static final int resourceId2131427721 = 2131427721;
        @IdRes
        public static final int resourceId2131427722 = 2131427722;
        @IdRes
        public static final int resourceId2131427723 = 2131427723;
        @IdRes
        public static final int resourceId2131427724 = 2131427724;
        @IdRes
        public static final int resourceId2131427725 = 2131427725;
        @IdRes
        public static final int resourceId2131427726 = 2131427726;
        @IdRes
        public static final int resourceId2131427727 = 2131427727;
        @IdRes
        public static final int resourceId2131427728 = 2131427728;
        @IdRes
        public static final int resourceId2131427729 = 2131427729;
        @IdRes
        public static final int resourceId2131427730 = 2131427730;
        @IdRes
        public static final int resourceId2131427731 = 2131427731;
        @IdRes
        public static final int resourceId2131427732 = 2131427732;
        @IdRes
        public static final int resourceId2131427733 = 2131427733;
        @IdRes
        public static final int resourceId2131427734 = 2131427734;
        @IdRes
        public static final int resourceId2131427735 = 2131427735;
        @IdRes
        public static final int resourceId2131427736 = 2131427736;
        @IdRes
        public static final int resourceId2131427737 = 2131427737;
        @IdRes
        public static final int resourceId2131427738 = 2131427738;
        @IdRes
        public static final int resourceId2131427739 = 2131427739;
        @IdRes
        public static final int resourceId2131427740 = 2131427740;
        @IdRes
        public static final int resourceId2131427741 = 2131427741;
        @IdRes
        public static final int resourceId2131427742 = 2131427742;
        @IdRes
        public static final int resourceId2131427743 = 2131427743;
        @IdRes
        public static final int resourceId2131427744 = 2131427744;
        @IdRes
        public static final int resourceId2131427693 = 2131427693;
        @IdRes
        public static final int resourceId2131427694 = 2131427694;
        @IdRes
        public static final int resourceId2131427695 = 2131427695;
        @IdRes
        public static final int resourceId2131427696 = 2131427696;
        @IdRes
        public static final int resourceId2131427697 = 2131427697;
        @IdRes
        public static final int resourceId2131427698 = 2131427698;
        @IdRes
        public static final int resourceId2131427699 = 2131427699;
        @IdRes
        public static final int resourceId2131427700 = 2131427700;
        @IdRes
        public static final int resourceId2131427701 = 2131427701;
        @IdRes
        public static final int resourceId2131427702 = 2131427702;
        @IdRes
        public static final int resourceId2131427703 = 2131427703;
        @IdRes
        public static final int resourceId2131427704 = 2131427704;
        @IdRes
        public static final int resourceId2131427705 = 2131427705;
        @IdRes
        public static final int resourceId2131427706 = 2131427706;
        @IdRes
        public static final int resourceId2131427707 = 2131427707;
        @IdRes
        public static final int resourceId2131427708 = 2131427708;
        @IdRes
        public static final int resourceId2131427709 = 2131427709;
        @IdRes
        public static final int resourceId2131427710 = 2131427710;
        @IdRes
        public static final int resourceId2131427711 = 2131427711;
        @IdRes
        public static final int resourceId2131427712 = 2131427712;
        @IdRes
        public static final int resourceId2131427713 = 2131427713;
        @IdRes
        public static final int resourceId2131427714 = 2131427714;
        @IdRes
        public static final int resourceId2131427715 = 2131427715;
        @IdRes
        public static final int resourceId2131427716 = 2131427716;
        @IdRes
        public static final int resourceId2131427717 = 2131427717;
        @IdRes
        public static final int resourceId2131427718 = 2131427718;
        @IdRes
        public static final int configTooltipAnimTime = R.integer.config_tooltipAnimTime;
        @IdRes
        public static final int resourceId2131427771 = 2131427771;
        @IdRes
        public static final int resourceId2131427772 = 2131427772;
        @IdRes
        public static final int resourceId2131427773 = 2131427773;
        @IdRes
        public static final int resourceId2131427774 = 2131427774;
        @IdRes
        public static final int resourceId2131427775 = 2131427775;
        @IdRes
        public static final int resourceId2131427776 = 2131427776;
        @IdRes
        public static final int resourceId2131427777 = 2131427777;
        @IdRes
        public static final int resourceId2131427778 = 2131427778;
        @IdRes
        public static final int resourceId2131427779 = 2131427779;
        @IdRes
        public static final int resourceId2131427780 = 2131427780;
        @IdRes
        public static final int resourceId2131427781 = 2131427781;
        @IdRes
        public static final int resourceId2131427782 = 2131427782;
        @IdRes
        public static final int resourceId2131427783 = 2131427783;
        @IdRes
        public static final int resourceId2131427784 = 2131427784;
        @IdRes
        public static final int resourceId2131427785 = 2131427785;
        @IdRes
        public static final int resourceId2131427786 = 2131427786;
        @IdRes
        public static final int resourceId2131427787 = 2131427787;
        @IdRes
        public static final int resourceId2131427788 = 2131427788;
        @IdRes
        public static final int resourceId2131427789 = 2131427789;
        @IdRes
        public static final int resourceId2131427790 = 2131427790;
        @IdRes
        public static final int resourceId2131427791 = 2131427791;
        @IdRes
        public static final int resourceId2131427792 = 2131427792;
        @IdRes
        public static final int resourceId2131427793 = 2131427793;
        @IdRes
        public static final int resourceId2131427794 = 2131427794;
        @IdRes
        public static final int resourceId2131427795 = 2131427795;
        @IdRes
        public static final int resourceId2131427796 = 2131427796;
        @IdRes
        public static final int resourceId2131427745 = 2131427745;
        @IdRes
        public static final int resourceId2131427746 = 2131427746;
        @IdRes
        public static final int resourceId2131427747 = 2131427747;
        @IdRes
        public static final int resourceId2131427748 = 2131427748;
        @IdRes
        public static final int resourceId2131427749 = 2131427749;
        @IdRes
        public static final int resourceId2131427750 = 2131427750;
        @IdRes
        public static final int resourceId2131427751 = 2131427751;
        @IdRes
        public static final int resourceId2131427752 = 2131427752;
        @IdRes
        public static final int resourceId2131427753 = 2131427753;
        @IdRes
        public static final int resourceId2131427754 = 2131427754;
        @IdRes
        public static final int resourceId2131427755 = 2131427755;
        @IdRes
        public static final int resourceId2131427756 = 2131427756;
        @IdRes
        public static final int resourceId2131427757 = 2131427757;
        @IdRes
        public static final int resourceId2131427758 = 2131427758;
        @IdRes
        public static final int resourceId2131427759 = 2131427759;
        @IdRes
        public static final int resourceId2131427760 = 2131427760;
        @IdRes
        public static final int resourceId2131427761 = 2131427761;
        @IdRes
        public static final int resourceId2131427762 = 2131427762;
        @IdRes
        public static final int resourceId2131427763 = 2131427763;
        @IdRes
        public static final int resourceId2131427764 = 2131427764;
        @IdRes
        public static final int resourceId2131427765 = 2131427765;
        @IdRes
        public static final int resourceId2131427766 = 2131427766;
        @IdRes
        public static final int resourceId2131427767 = 2131427767;
        @IdRes
        public static final int resourceId2131427768 = 2131427768;
        @IdRes
        public static final int resourceId2131427769 = 2131427769;
        @IdRes
        public static final int resourceId2131427770 = 2131427770;
        /**
         * This field and defaultAspectRatioWidth are separate fields copied from separate
         * R.integer entries. Nothing in this class combines them.
         */
        @IdRes
        public static final int defaultAspectRatioHeight = R.integer.default_aspect_ratio_height;
        @IdRes
        public static final int resourceId2131427823 = 2131427823;
        @IdRes
        public static final int resourceId2131427824 = 2131427824;
        @IdRes
        public static final int resourceId2131427825 = 2131427825;
        @IdRes
        public static final int resourceId2131427826 = 2131427826;
        @IdRes
        public static final int resourceId2131427827 = 2131427827;
        @IdRes
        public static final int resourceId2131427828 = 2131427828;
        @IdRes
        public static final int resourceId2131427829 = 2131427829;
        @IdRes
        public static final int resourceId2131427830 = 2131427830;
        @IdRes
        public static final int resourceId2131427831 = 2131427831;
        @IdRes
        public static final int resourceId2131427832 = 2131427832;
        @IdRes
        public static final int resourceId2131427833 = 2131427833;
        @IdRes
        public static final int resourceId2131427834 = 2131427834;
        @IdRes
        public static final int resourceId2131427835 = 2131427835;
        @IdRes
        public static final int resourceId2131427836 = 2131427836;
        @IdRes
        public static final int resourceId2131427837 = 2131427837;
        @IdRes
        public static final int resourceId2131427838 = 2131427838;
        @IdRes
        public static final int resourceId2131427839 = 2131427839;
        @IdRes
        public static final int resourceId2131427840 = 2131427840;
        @IdRes
        public static final int resourceId2131427841 = 2131427841;
        @IdRes
        public static final int resourceId2131427842 = 2131427842;
        @IdRes
        public static final int resourceId2131427843 = 2131427843;
        @IdRes
        public static final int resourceId2131427844 = 2131427844;
        @IdRes
        public static final int resourceId2131427845 = 2131427845;
        @IdRes
        public static final int resourceId2131427846 = 2131427846;
        @IdRes
        public static final int resourceId2131427847 = 2131427847;
        @IdRes
        public static final int resourceId2131427848 = 2131427848;
        @IdRes
        public static final int resourceId2131427797 = 2131427797;
        @IdRes
        public static final int resourceId2131427798 = 2131427798;
        @IdRes
        public static final int resourceId2131427799 = 2131427799;
        @IdRes
        public static final int resourceId2131427800 = 2131427800;
        @IdRes
        public static final int resourceId2131427801 = 2131427801;
        @IdRes
        public static final int resourceId2131427802 = 2131427802;
        @IdRes
        public static final int resourceId2131427803 = 2131427803;
        @IdRes
        public static final int resourceId2131427804 = 2131427804;
        @IdRes
        public static final int resourceId2131427805 = 2131427805;
        @IdRes
        public static final int resourceId2131427806 = 2131427806;
        @IdRes
        public static final int resourceId2131427807 = 2131427807;
        @IdRes
        public static final int resourceId2131427808 = 2131427808;
        @IdRes
        public static final int resourceId2131427809 = 2131427809;
        @IdRes
        public static final int resourceId2131427810 = 2131427810;
        @IdRes
        public static final int resourceId2131427811 = 2131427811;
        @IdRes
        public static final int resourceId2131427812 = 2131427812;
        @IdRes
        public static final int resourceId2131427813 = 2131427813;
        @IdRes
        public static final int resourceId2131427814 = 2131427814;
        @IdRes
        public static final int resourceId2131427815 = 2131427815;
        @IdRes
        public static final int resourceId2131427816 = 2131427816;
        @IdRes
        public static final int resourceId2131427817 = 2131427817;
        @IdRes
        public static final int resourceId2131427818 = 2131427818;
        @IdRes
        public static final int resourceId2131427819 = 2131427819;
        @IdRes
        public static final int resourceId2131427820 = 2131427820;
        @IdRes
        public static final int resourceId2131427821 = 2131427821;
        @IdRes
        public static final int resourceId2131427822 = 2131427822;
        @IdRes
        public static final int defaultAspectRatioWidth = R.integer.default_aspect_ratio_width;
        @IdRes
        public static final int resourceId2131427875 = 2131427875;
        @IdRes
        public static final int resourceId2131427876 = 2131427876;
        @IdRes
        public static final int resourceId2131427877 = 2131427877;
        @IdRes
        public static final int resourceId2131427878 = 2131427878;
        @IdRes
        public static final int resourceId2131427879 = 2131427879;
        @IdRes
        public static final int resourceId2131427880 = 2131427880;
        @IdRes
        public static final int resourceId2131427881 = 2131427881;
        @IdRes
        public static final int resourceId2131427882 = 2131427882;
        @IdRes
        public static final int resourceId2131427883 = 2131427883;
        @IdRes
        public static final int resourceId2131427884 = 2131427884;
        @IdRes
        public static final int resourceId2131427885 = 2131427885;
        @IdRes
        public static final int resourceId2131427886 = 2131427886;
        @IdRes
        public static final int resourceId2131427887 = 2131427887;
        @IdRes
        public static final int resourceId2131427888 = 2131427888;
        @IdRes
        public static final int resourceId2131427889 = 2131427889;
        @IdRes
        public static final int resourceId2131427890 = 2131427890;
        @IdRes
        public static final int resourceId2131427891 = 2131427891;
        @IdRes
        public static final int resourceId2131427892 = 2131427892;
        @IdRes
        public static final int resourceId2131427893 = 2131427893;
        @IdRes
        public static final int resourceId2131427894 = 2131427894;
        @IdRes
        public static final int resourceId2131427895 = 2131427895;
        @IdRes
        public static final int resourceId2131427896 = 2131427896;
        @IdRes
        public static final int resourceId2131427897 = 2131427897;
        @IdRes
        public static final int resourceId2131427898 = 2131427898;
        @IdRes
        public static final int resourceId2131427899 = 2131427899;
        @IdRes
        public static final int resourceId2131427900 = 2131427900;
        /**
         * The last run is shorter. It holds 14 values, 2131427849 through 2131427862, while the
         * run before it starts at 2131427875, so no constant here carries 2131427863 through
         * 2131427874.
         */
        @IdRes
        public static final int resourceId2131427849 = 2131427849;
        @IdRes
        public static final int resourceId2131427850 = 2131427850;
        @IdRes
        public static final int resourceId2131427851 = 2131427851;
        @IdRes
        public static final int resourceId2131427852 = 2131427852;
        @IdRes
        public static final int resourceId2131427853 = 2131427853;
        @IdRes
        public static final int resourceId2131427854 = 2131427854;
        @IdRes
        public static final int resourceId2131427855 = 2131427855;
        @IdRes
        public static final int resourceId2131427856 = 2131427856;
        @IdRes
        public static final int resourceId2131427857 = 2131427857;
        @IdRes
        public static final int resourceId2131427858 = 2131427858;
        @IdRes
        public static final int resourceId2131427859 = 2131427859;
        @IdRes
        public static final int resourceId2131427860 = 2131427860;
        @IdRes
        public static final int resourceId2131427861 = 2131427861;
        @IdRes
        public static final int resourceId2131427862 = 2131427862;
    }
}
