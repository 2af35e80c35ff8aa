package com.sankuai.wme.common;
import android.support.annotation.StyleRes;

/**
 * Holds only int constants and is final, so it cannot be subclassed. Every member is a
 * compile-time constant, which javac copies into each class that reads it. Changing a value here
 * does not reach callers already compiled against the old one until they are rebuilt too.
 */
public final class ResourceIds {
    /**
     * Static nested holder, so the constants are read as ResourceIds.StyleIds.name without any
     * instance. Because each field is a constant expression, it can also serve as a switch case
     * label or an annotation argument. Turning one into a computed value would break those uses at
     * compile time.
     */
    public static final class StyleIds {
        /**
         * The StyleRes annotation only lets lint and the IDE check that the int is passed where a
         * style resource is expected. It changes nothing at runtime, and the field is still a
         * plain int. Keep it on every field here, or those checks silently stop covering that
         * constant.
         */
        @StyleRes
        public static final int styleRes2132148238 = 2132148238;
        @StyleRes
        public static final int styleRes2132148229 = 2132148229;
        @StyleRes
        public static final int styleRes2132148511 = 2132148511;
        @StyleRes
        public static final int styleRes2132148512 = 2132148512;
        @StyleRes
        public static final int styleRes2132148513 = 2132148513;
        @StyleRes
        public static final int styleRes2132148514 = 2132148514;
        @StyleRes
        public static final int styleRes2132148515 = 2132148515;
        @StyleRes
        public static final int styleRes2132148516 = 2132148516;
        @StyleRes
        public static final int styleRes2132148517 = 2132148517;
        @StyleRes
        public static final int styleRes2132148518 = 2132148518;
        @StyleRes
        public static final int styleRes2132148519 = 2132148519;
        @StyleRes
        public static final int styleRes2132148520 = 2132148520;
        @StyleRes
        public static final int styleRes2132148521 = 2132148521;
        @StyleRes
        public static final int styleRes2132148522 = 2132148522;
        @StyleRes
        public static final int styleRes2132148523 = 2132148523;
        @StyleRes
        public static final int styleRes2132148524 = 2132148524;
        @StyleRes
        public static final int styleRes2132148525 = 2132148525;
        @StyleRes
        public static final int styleRes2132148526 = 2132148526;
        @StyleRes
        public static final int styleRes2132148527 = 2132148527;
        @StyleRes
        public static final int styleRes2132148528 = 2132148528;
        @StyleRes
        public static final int styleRes2132148529 = 2132148529;
        @StyleRes
        public static final int styleRes2132148530 = 2132148530;
        @StyleRes
        public static final int styleRes2132148531 = 2132148531;
        @StyleRes
        public static final int styleRes2132148532 = 2132148532;
        @StyleRes
        public static final int styleRes2132148533 = 2132148533;
        @StyleRes
        public static final int styleRes2132148534 = 2132148534;
        @StyleRes
        public static final int styleRes2132148535 = 2132148535;
        @StyleRes
        public static final int styleRes2132148536 = 2132148536;
        /**
         * No field here refers to another, so declaration order has no effect on any value. The
         * jump back to a lower number is allowed, and blocks can be moved without changing
         * behaviour.
         */
        @StyleRes
        public static final int styleRes2132148485 = 2132148485;
        @StyleRes
        public static final int styleRes2132148486 = 2132148486;
        @StyleRes
        public static final int styleRes2132148487 = 2132148487;
        @StyleRes
        public static final int styleRes2132148488 = 2132148488;
        @StyleRes
        public static final int styleRes2132148489 = 2132148489;
        @StyleRes
        public static final int styleRes2132148490 = 2132148490;
        @StyleRes
        public static final int styleRes2132148491 = 2132148491;
        @StyleRes
        public static final int styleRes2132148492 = 2132148492;
        @StyleRes
        public static final int styleRes2132148493 = 2132148493;
        @StyleRes
        public static final int styleRes2132148494 = 2132148494;
        @StyleRes
        public static final int styleRes2132148495 = 2132148495;
        @StyleRes
        public static final int styleRes2132148496 = 2132148496;
        @StyleRes
        public static final int styleRes2132148497 = 2132148497;
        @StyleRes
        public static final int styleRes2132148498 = 2132148498;
        @StyleRes
        public static final int styleRes2132148499 = 2132148499;
        @StyleRes
        public static final int styleRes2132148500 = 2132148500;
        @StyleRes
        public static final int styleRes2132148501 = 2132148501;
        @StyleRes
        public static final int styleRes2132148502 = 2132148502;
        @StyleRes
        public static final int styleRes2132148503 = 2132148503;
        @StyleRes
        public static final int styleRes2132148504 = 2132148504;
        @StyleRes
        public static final int styleRes2132148505 = 2132148505;
        @StyleRes
        public static final int styleRes2132148506 = 2132148506;
        @StyleRes
        public static final int styleRes2132148507 = 2132148507;
        @StyleRes
        public static final int styleRes2132148508 = 2132148508;
        @StyleRes
        public static final int styleRes2132148509 = 2132148509;
        @StyleRes
        public static final int styleRes2132148510 = 2132148510;
        /**
         * Values need not be contiguous or sorted, and nothing here depends on their order. Adding
         * a constant only needs a name that matches its value and is not already declared in this
         * class.
         */
        @StyleRes
        public static final int styleRes2132148230 = 2132148230;
        @StyleRes
        public static final int styleRes2132148563 = 2132148563;
        @StyleRes
        public static final int styleRes2132148564 = 2132148564;
        @StyleRes
        public static final int styleRes2132148565 = 2132148565;
        @StyleRes
        public static final int styleRes2132148566 = 2132148566;
        @StyleRes
        public static final int styleRes2132148567 = 2132148567;
        @StyleRes
        public static final int styleRes2132148568 = 2132148568;
        @StyleRes
        public static final int styleRes2132148569 = 2132148569;
        @StyleRes
        public static final int styleRes2132148570 = 2132148570;
        @StyleRes
        public static final int styleRes2132148571 = 2132148571;
        @StyleRes
        public static final int styleRes2132148572 = 2132148572;
        @StyleRes
        public static final int styleRes2132148573 = 2132148573;
        @StyleRes
        public static final int styleRes2132148574 = 2132148574;
        @StyleRes
        public static final int styleRes2132148575 = 2132148575;
        @StyleRes
        public static final int styleRes2132148576 = 2132148576;
        @StyleRes
        public static final int styleRes2132148577 = 2132148577;
        @StyleRes
        public static final int styleRes2132148578 = 2132148578;
        @StyleRes
        public static final int styleRes2132148579 = 2132148579;
        @StyleRes
        public static final int styleRes2132148580 = 2132148580;
        @StyleRes
        public static final int styleRes2132148581 = 2132148581;
        @StyleRes
        public static final int styleRes2132148582 = 2132148582;
        @StyleRes
        public static final int styleRes2132148583 = 2132148583;
        @StyleRes
        public static final int styleRes2132148584 = 2132148584;
        @StyleRes
        public static final int styleRes2132148585 = 2132148585;
        @StyleRes
        public static final int styleRes2132148586 = 2132148586;
        @StyleRes
        public static final int styleRes2132148587 = 2132148587;
        @StyleRes
        public static final int styleRes2132148588 = 2132148588;
        @StyleRes
        public static final int styleRes2132148537 = 2132148537;
        @StyleRes
        public static final int styleRes2132148538 = 2132148538;
        @StyleRes
        public static final int styleRes2132148539 = 2132148539;
        @StyleRes
        public static final int styleRes2132148540 = 2132148540;
        @StyleRes
        public static final int styleRes2132148541 = 2132148541;
        @StyleRes
        public static final int styleRes2132148542 = 2132148542;
        @StyleRes
        public static final int styleRes2132148543 = 2132148543;
        @StyleRes
        public static final int styleRes2132148544 = 2132148544;
        @StyleRes
        public static final int styleRes2132148545 = 2132148545;
        @StyleRes
        public static final int styleRes2132148546 = 2132148546;
        @StyleRes
        public static final int styleRes2132148547 = 2132148547;
        @StyleRes
        public static final int styleRes2132148548 = 2132148548;
        @StyleRes
        public static final int styleRes2132148549 = 2132148549;
        @StyleRes
        public static final int styleRes2132148550 = 2132148550;
        @StyleRes
        public static final int styleRes2132148551 = 2132148551;
        @StyleRes
        public static final int styleRes2132148552 = 2132148552;
        @StyleRes
        public static final int styleRes2132148553 = 2132148553;
        @StyleRes
        public static final int styleRes2132148554 = 2132148554;
        @StyleRes
        public static final int styleRes2132148555 = 2132148555;
        @StyleRes
        public static final int styleRes2132148556 = 2132148556;
        @StyleRes
        public static final int styleRes2132148557 = 2132148557;
        @StyleRes
        public static final int styleRes2132148558 = 2132148558;
        @StyleRes
        public static final int styleRes2132148559 = 2132148559;
        @StyleRes
        public static final int styleRes2132148560 = 2132148560;
        @StyleRes
        public static final int styleRes2132148561 = 2132148561;
        @StyleRes
        public static final int styleRes2132148562 = 2132148562;
        @StyleRes
        public static final int styleRes2132148231 = 2132148231;
        @StyleRes
        public static final int styleRes2132148615 = 2132148615;
        @StyleRes
        public static final int styleRes2132148616 = 2132148616;
        @StyleRes
        public static final int styleRes2132148617 = 2132148617;
        @StyleRes
        public static final int styleRes2132148618 = 2132148618;
        @StyleRes
        public static final int styleRes2132148619 = 2132148619;
        @StyleRes
        public static final int styleRes2132148620 = 2132148620;
        @StyleRes
        public static final int styleRes2132148621 = 2132148621;
        @StyleRes
        public static final int styleRes2132148622 = 2132148622;
        @StyleRes
        public static final int styleRes2132148623 = 2132148623;
        @StyleRes
        public static final int styleRes2132148624 = 2132148624;
        @StyleRes
        public static final int styleRes2132148625 = 2132148625;
        @StyleRes
        public static final int styleRes2132148626 = 2132148626;
        @StyleRes
        public static final int styleRes2132148627 = 2132148627;
        @StyleRes
        public static final int styleRes2132148628 = 2132148628;
        @StyleRes
        public static final int styleRes2132148629 = 2132148629;
        @StyleRes
        public static final int styleRes2132148630 = 2132148630;
        @StyleRes
        public static final int styleRes2132148631 = 2132148631;
        @StyleRes
        public static final int styleRes2132148632 = 2132148632;
        @StyleRes
        public static final int styleRes2132148633 = 2132148633;
        @StyleRes
        public static final int styleRes2132148634 = 2132148634;
        @StyleRes
        public static final int styleRes2132148635 = 2132148635;
        @StyleRes
        public static final int styleRes2132148636 = 2132148636;
        @StyleRes
        public static final int styleRes2132148637 = 2132148637;
        @StyleRes
        public static final int styleRes2132148638 = 2132148638;
        @StyleRes
        public static final int styleRes2132148639 = 2132148639;
        @StyleRes
        public static final int styleRes2132148640 = 2132148640;
        @StyleRes
        public static final int styleRes2132148589 = 2132148589;
        @StyleRes
        public static final int styleRes2132148590 = 2132148590;
        @StyleRes
        public static final int styleRes2132148591 = 2132148591;
        @StyleRes
        public static final int styleRes2132148592 = 2132148592;
        @StyleRes
        public static final int styleRes2132148593 = 2132148593;
        @StyleRes
        public static final int styleRes2132148594 = 2132148594;
        @StyleRes
        public static final int styleRes2132148595 = 2132148595;
        @StyleRes
        public static final int styleRes2132148596 = 2132148596;
        @StyleRes
        public static final int styleRes2132148597 = 2132148597;
        @StyleRes
        public static final int styleRes2132148598 = 2132148598;
        @StyleRes
        public static final int styleRes2132148599 = 2132148599;
        @StyleRes
        public static final int styleRes2132148600 = 2132148600;
        @StyleRes
        public static final int styleRes2132148601 = 2132148601;
        @StyleRes
        public static final int styleRes2132148602 = 2132148602;
        @StyleRes
        public static final int styleRes2132148603 = 2132148603;
        @StyleRes
        public static final int styleRes2132148604 = 2132148604;
        @StyleRes
        public static final int styleRes2132148605 = 2132148605;
        @StyleRes
        public static final int styleRes2132148606 = 2132148606;
        @StyleRes
        public static final int styleRes2132148607 = 2132148607;
        @StyleRes
        public static final int styleRes2132148608 = 2132148608;
        @StyleRes
        public static final int styleRes2132148609 = 2132148609;
        @StyleRes
        public static final int styleRes2132148610 = 2132148610;
        @StyleRes
        public static final int styleRes2132148611 = 2132148611;
        @StyleRes
        public static final int styleRes2132148612 = 2132148612;
        @StyleRes
        public static final int styleRes2132148613 = 2132148613;
        @StyleRes
        public static final int styleRes2132148614 = 2132148614;
        @StyleRes
        public static final int styleRes2132148232 = 2132148232;
        @StyleRes
        public static final int styleRes2132148667 = 2132148667;
        @StyleRes
        public static final int styleRes2132148668 = 2132148668;
        @StyleRes
        public static final int styleRes2132148669 = 2132148669;
        @StyleRes
        public static final int styleRes2132148670 = 2132148670;
        @StyleRes
        public static final int styleRes2132148671 = 2132148671;
        @StyleRes
        public static final int styleRes2132148672 = 2132148672;
        @StyleRes
        public static final int styleRes2132148673 = 2132148673;
        @StyleRes
        public static final int styleRes2132148674 = 2132148674;
        @StyleRes
        public static final int styleRes2132148675 = 2132148675;
        @StyleRes
        public static final int styleRes2132148676 = 2132148676;
        @StyleRes
        public static final int styleRes2132148677 = 2132148677;
        @StyleRes
        public static final int styleRes2132148678 = 2132148678;
        @StyleRes
        public static final int styleRes2132148679 = 2132148679;
        @StyleRes
        public static final int styleRes2132148680 = 2132148680;
        @StyleRes
        public static final int styleRes2132148681 = 2132148681;
        @StyleRes
        public static final int styleRes2132148682 = 2132148682;
        @StyleRes
        public static final int styleRes2132148683 = 2132148683;
        @StyleRes
        public static final int styleRes2132148684 = 2132148684;
        @StyleRes
        public static final int styleRes2132148685 = 2132148685;
        @StyleRes
        public static final int styleRes2132148686 = 2132148686;
        @StyleRes
        public static final int styleRes2132148687 = 2132148687;
        @StyleRes
        public static final int styleRes2132148688 = 2132148688;
        @StyleRes
        public static final int styleRes2132148689 = 2132148689;
        @StyleRes
        public static final int styleRes2132148690 = 2132148690;
        @StyleRes
        public static final int styleRes2132148691 = 2132148691;
        @StyleRes
        public static final int styleRes2132148692 = 2132148692;
        @StyleRes
        public static final int styleRes2132148641 = 2132148641;
        @StyleRes
        public static final int styleRes2132148642 = 2132148642;
        @StyleRes
        public static final int styleRes2132148643 = 2132148643;
        @StyleRes
        public static final int styleRes2132148644 = 2132148644;
        @StyleRes
        public static final int styleRes2132148645 = 2132148645;
        @StyleRes
        public static final int styleRes2132148646 = 2132148646;
        @StyleRes
        public static final int styleRes2132148647 = 2132148647;
        @StyleRes
        public static final int styleRes2132148648 = 2132148648;
        @StyleRes
        public static final int styleRes2132148649 = 2132148649;
        @StyleRes
        public static final int styleRes2132148650 = 2132148650;
        @StyleRes
        public static final int styleRes2132148651 = 2132148651;
        @StyleRes
        public static final int styleRes2132148652 = 2132148652;
        @StyleRes
        public static final int styleRes2132148653 = 2132148653;
        @StyleRes
        public static final int styleRes2132148654 = 2132148654;
        @StyleRes
        public static final int styleRes2132148655 = 2132148655;
        @StyleRes
        public static final int styleRes2132148656 = 2132148656;
        @StyleRes
        public static final int styleRes2132148657 = 2132148657;
        @StyleRes
        public static final int styleRes2132148658 = 2132148658;
        @StyleRes
        public static final int styleRes2132148659 = 2132148659;
        @StyleRes
        public static final int styleRes2132148660 = 2132148660;
        @StyleRes
        public static final int styleRes2132148661 = 2132148661;
        @StyleRes
        public static final int styleRes2132148662 = 2132148662;
        @StyleRes
        public static final int styleRes2132148663 = 2132148663;
        @StyleRes
        public static final int styleRes2132148664 = 2132148664;
        @StyleRes
        public static final int styleRes2132148665 = 2132148665;
        @StyleRes
        public static final int styleRes2132148666 = 2132148666;
        @StyleRes
        public static final int styleRes2132148233 = 2132148233;
        @StyleRes
        public static final int styleRes2132148719 = 2132148719;
        @StyleRes
        public static final int styleRes2132148720 = 2132148720;
        @StyleRes
        public static final int styleRes2132148721 = 2132148721;
        @StyleRes
        public static final int styleRes2132148722 = 2132148722;
        @StyleRes
        public static final int styleRes2132148723 = 2132148723;
        @StyleRes
        public static final int styleRes2132148724 = 2132148724;
        @StyleRes
        public static final int styleRes2132148725 = 2132148725;
        @StyleRes
        public static final int styleRes2132148726 = 2132148726;
        @StyleRes
        public static final int styleRes2132148727 = 2132148727;
        @StyleRes
        public static final int styleRes2132148728 = 2132148728;
        @StyleRes
        public static final int styleRes2132148729 = 2132148729;
        @StyleRes
        public static final int styleRes2132148730 = 2132148730;
        @StyleRes
        public static final int styleRes2132148731 = 2132148731;
        @StyleRes
        public static final int styleRes2132148732 = 2132148732;
        @StyleRes
        public static final int styleRes2132148733 = 2132148733;
        @StyleRes
        public static final int styleRes2132148734 = 2132148734;
        @StyleRes
        public static final int styleRes2132148735 = 2132148735;
        @StyleRes
        public static final int styleRes2132148736 = 2132148736;
        @StyleRes
        public static final int styleRes2132148737 = 2132148737;
        @StyleRes
        public static final int styleRes2132148738 = 2132148738;
        @StyleRes
        public static final int styleRes2132148739 = 2132148739;
        @StyleRes
        public static final int styleRes2132148740 = 2132148740;
        @StyleRes
        public static final int styleRes2132148741 = 2132148741;
        @StyleRes
        public static final int styleRes2132148742 = 2132148742;
        @StyleRes
        public static final int styleRes2132148743 = 2132148743;
        @StyleRes
        public static final int styleRes2132148744 = 2132148744;
        @StyleRes
        public static final int styleRes2132148693 = 2132148693;
        @StyleRes
        public static final int styleRes2132148694 = 2132148694;
        @StyleRes
        public static final int styleRes2132148695 = 2132148695;
        @StyleRes
        public static final int styleRes2132148696 = 2132148696;
        @StyleRes
        public static final int styleRes2132148697 = 2132148697;
        @StyleRes
        public static final int styleRes2132148698 = 2132148698;
        @StyleRes
        public static final int styleRes2132148699 = 2132148699;
        @StyleRes
        public static final int styleRes2132148700 = 2132148700;
        @StyleRes
        public static final int styleRes2132148701 = 2132148701;
        @StyleRes
        public static final int styleRes2132148702 = 2132148702;
        @StyleRes
        public static final int styleRes2132148703 = 2132148703;
        @StyleRes
        public static final int styleRes2132148704 = 2132148704;
        @StyleRes
        public static final int styleRes2132148705 = 2132148705;
        @StyleRes
        public static final int styleRes2132148706 = 2132148706;
        @StyleRes
        public static final int styleRes2132148707 = 2132148707;
        @StyleRes
        public static final int styleRes2132148708 = 2132148708;
        @StyleRes
        public static final int styleRes2132148709 = 2132148709;
        @StyleRes
        public static final int styleRes2132148710 = 2132148710;
        @StyleRes
        public static final int styleRes2132148711 = 2132148711;
        @StyleRes
        public static final int styleRes2132148712 = 2132148712;
        @StyleRes
        public static final int styleRes2132148713 = 2132148713;
        @StyleRes
        public static final int styleRes2132148714 = 2132148714;
        @StyleRes
        public static final int styleRes2132148715 = 2132148715;
        @StyleRes
        public static final int styleRes2132148716 = 2132148716;
        @StyleRes
        public static final int styleRes2132148717 = 2132148717;
        @StyleRes
        public static final int styleRes2132148718 = 2132148718;
        @StyleRes
        public static final int styleRes2132148234 = 2132148234;
        @StyleRes
        public static final int styleRes2132148771 = 2132148771;
        @StyleRes
        public static final int styleRes2132148772 = 2132148772;
        @StyleRes
        public static final int styleRes2132148773 = 2132148773;
        @StyleRes
        public static final int styleRes2132148774 = 2132148774;
        @StyleRes
        public static final int styleRes2132148775 = 2132148775;
        @StyleRes
        public static final int styleRes2132148776 = 2132148776;
        @StyleRes
        public static final int styleRes2132148777 = 2132148777;
        @StyleRes
        public static final int styleRes2132148778 = 2132148778;
        @StyleRes
        public static final int styleRes2132148779 = 2132148779;
        @StyleRes
        public static final int styleRes2132148780 = 2132148780;
        @StyleRes
        public static final int styleRes2132148781 = 2132148781;
        @StyleRes
        public static final int styleRes2132148782 = 2132148782;
        @StyleRes
        public static final int styleRes2132148783 = 2132148783;
        @StyleRes
        public static final int styleRes2132148784 = 2132148784;
        @StyleRes
        public static final int styleRes2132148785 = 2132148785;
        @StyleRes
        public static final int styleRes2132148786 = 2132148786;
        @StyleRes
        public static final int styleRes2132148787 = 2132148787;
        @StyleRes
        public static final int styleRes2132148788 = 2132148788;
        @StyleRes
        public static final int styleRes2132148789 = 2132148789;
        @StyleRes
        public static final int styleRes2132148790 = 2132148790;
        @StyleRes
        public static final int styleRes2132148791 = 2132148791;
        @StyleRes
        public static final int styleRes2132148792 = 2132148792;
        @StyleRes
        public static final int styleRes2132148793 = 2132148793;
        @StyleRes
        public static final int styleRes2132148794 = 2132148794;
        @StyleRes
        public static final int styleRes2132148795 = 2132148795;
        @StyleRes
        public static final int styleRes2132148796 = 2132148796;
        @StyleRes
        public static final int styleRes2132148745 = 2132148745;
        @StyleRes
        public static final int styleRes2132148746 = 2132148746;
        @StyleRes
        public static final int styleRes2132148747 = 2132148747;
        @StyleRes
        public static final int styleRes2132148748 = 2132148748;
        @StyleRes
        public static final int styleRes2132148749 = 2132148749;
        @StyleRes
        public static final int styleRes2132148750 = 2132148750;
        @StyleRes
        public static final int styleRes2132148751 = 2132148751;
        @StyleRes
        public static final int styleRes2132148752 = 2132148752;
        @StyleRes
        public static final int styleRes2132148753 = 2132148753;
        @StyleRes
        public static final int styleRes2132148754 = 2132148754;
        @StyleRes
        public static final int styleRes2132148755 = 2132148755;
        @StyleRes
        public static final int styleRes2132148756 = 2132148756;
        @StyleRes
        public static final int styleRes2132148757 = 2132148757;
        @StyleRes
        public static final int styleRes2132148758 = 2132148758;
        @StyleRes
        public static final int styleRes2132148759 = 2132148759;
        @StyleRes
        public static final int styleRes2132148760 = 2132148760;
        @StyleRes
        public static final int styleRes2132148761 = 2132148761;
        @StyleRes
        public static final int styleRes2132148762 = 2132148762;
        @StyleRes
        public static final int styleRes2132148763 = 2132148763;
        @StyleRes
        public static final int styleRes2132148764 = 2132148764;
        @StyleRes
        public static final int styleRes2132148765 = 2132148765;
        @StyleRes
        public static final int styleRes2132148766 = 2132148766;
        @StyleRes
        public static final int styleRes2132148767 = 2132148767;
        @StyleRes
        public static final int styleRes2132148768 = 2132148768;
        @StyleRes
        public static final int styleRes2132148769 = 2132148769;
        @StyleRes
        public static final int styleRes2132148770 = 2132148770;
        @StyleRes
        public static final int styleRes2132148235 = 2132148235;
        @StyleRes
        public static final int styleRes2132148823 = 2132148823;
        @StyleRes
        public static final int styleRes2132148824 = 2132148824;
        @StyleRes
        public static final int styleRes2132148825 = 2132148825;
        @StyleRes
        public static final int styleRes2132148826 = 2132148826;
        @StyleRes
        public static final int styleRes2132148827 = 2132148827;
        @StyleRes
        public static final int styleRes2132148828 = 2132148828;
        @StyleRes
        public static final int styleRes2132148829 = 2132148829;
        @StyleRes
        public static final int styleRes2132148830 = 2132148830;
        @StyleRes
        public static final int styleRes2132148831 = 2132148831;
        @StyleRes
        public static final int styleRes2132148832 = 2132148832;
        @StyleRes
        public static final int styleRes2132148833 = 2132148833;
        @StyleRes
        public static final int styleRes2132148834 = 2132148834;
        @StyleRes
        public static final int styleRes2132148835 = 2132148835;
        @StyleRes
        public static final int styleRes2132148836 = 2132148836;
        @StyleRes
        public static final int styleRes2132148837 = 2132148837;
        @StyleRes
        public static final int styleRes2132148838 = 2132148838;
        @StyleRes
        public static final int styleRes2132148839 = 2132148839;
        @StyleRes
        public static final int styleRes2132148840 = 2132148840;
        @StyleRes
        public static final int styleRes2132148841 = 2132148841;
        @StyleRes
        public static final int styleRes2132148842 = 2132148842;
        @StyleRes
        public static final int styleRes2132148843 = 2132148843;
        @StyleRes
        public static final int styleRes2132148844 = 2132148844;
        @StyleRes
        public static final int styleRes2132148845 = 2132148845;
        @StyleRes
        public static final int styleRes2132148846 = 2132148846;
        @StyleRes
        public static final int styleRes2132148847 = 2132148847;
        @StyleRes
        public static final int styleRes2132148848 = 2132148848;
        @StyleRes
        public static final int styleRes2132148797 = 2132148797;
        @StyleRes
        public static final int styleRes2132148798 = 2132148798;
        @StyleRes
        public static final int styleRes2132148799 = 2132148799;
        @StyleRes
        public static final int styleRes2132148800 = 2132148800;
        @StyleRes
        public static final int styleRes2132148801 = 2132148801;
        @StyleRes
        public static final int styleRes2132148802 = 2132148802;
        @StyleRes
        public static final int styleRes2132148803 = 2132148803;
        @StyleRes
        public static final int styleRes2132148804 = 2132148804;
        @StyleRes
        public static final int styleRes2132148805 = 2132148805;
        @StyleRes
        public static final int styleRes2132148806 = 2132148806;
        @StyleRes
        public static final int styleRes2132148807 = 2132148807;
        @StyleRes
        public static final int styleRes2132148808 = 2132148808;
        @StyleRes
        public static final int styleRes2132148809 = 2132148809;
        @StyleRes
        public static final int styleRes2132148810 = 2132148810;
        @StyleRes
        public static final int styleRes2132148811 = 2132148811;
        @StyleRes
        public static final int styleRes2132148812 = 2132148812;
        @StyleRes
        public static final int styleRes2132148813 = 2132148813;
        @StyleRes
        public static final int styleRes2132148814 = 2132148814;
        @StyleRes
        public static final int styleRes2132148815 = 2132148815;
        @StyleRes
        public static final int styleRes2132148816 = 2132148816;
        @StyleRes
        public static final int styleRes2132148817 = 2132148817;
        @StyleRes
        public static final int styleRes2132148818 = 2132148818;
        @StyleRes
        public static final int styleRes2132148819 = 2132148819;
        @StyleRes
        public static final int styleRes2132148820 = 2132148820;
        @StyleRes
        public static final int styleRes2132148821 = 2132148821;
        @StyleRes
        public static final int styleRes2132148822 = 2132148822;
        @StyleRes
        public static final int styleRes2132148236 = 2132148236;
        @StyleRes
        public static final int styleRes2132148875 = 2132148875;
        @StyleRes
        public static final int styleRes2132148876 = 2132148876;
        @StyleRes
        public static final int styleRes2132148877 = 2132148877;
        @StyleRes
        public static final int styleRes2132148878 = 2132148878;
        @StyleRes
        public static final int styleRes2132148879 = 2132148879;
        @StyleRes
        public static final int styleRes2132148880 = 2132148880;
        @StyleRes
        public static final int styleRes2132148881 = 2132148881;
        @StyleRes
        public static final int styleRes2132148882 = 2132148882;
        @StyleRes
        public static final int styleRes2132148883 = 2132148883;
        @StyleRes
        public static final int styleRes2132148884 = 2132148884;
        @StyleRes
        public static final int styleRes2132148885 = 2132148885;
        @StyleRes
        public static final int styleRes2132148886 = 2132148886;
        @StyleRes
        public static final int styleRes2132148887 = 2132148887;
        @StyleRes
        public static final int styleRes2132148888 = 2132148888;
        @StyleRes
        public static final int styleRes2132148889 = 2132148889;
        @StyleRes
        public static final int styleRes2132148890 = 2132148890;
        @StyleRes
        public static final int styleRes2132148891 = 2132148891;
        @StyleRes
        public static final int styleRes2132148892 = 2132148892;
        @StyleRes
        public static final int styleRes2132148893 = 2132148893;
        @StyleRes
        public static final int styleRes2132148894 = 2132148894;
        @StyleRes
        public static final int styleRes2132148895 = 2132148895;
        @StyleRes
        public static final int styleRes2132148896 = 2132148896;
        @StyleRes
        public static final int styleRes2132148897 = 2132148897;
        @StyleRes
        public static final int styleRes2132148898 = 2132148898;
        @StyleRes
        public static final int styleRes2132148899 = 2132148899;
        @StyleRes
        public static final int styleRes2132148900 = 2132148900;
        @StyleRes
        public static final int styleRes2132148849 = 2132148849;
        @StyleRes
        public static final int styleRes2132148850 = 2132148850;
        @StyleRes
        public static final int styleRes2132148851 = 2132148851;
        @StyleRes
        public static final int styleRes2132148852 = 2132148852;
        @StyleRes
        public static final int styleRes2132148853 = 2132148853;
        @StyleRes
        public static final int styleRes2132148854 = 2132148854;
        @StyleRes
        public static final int styleRes2132148855 = 2132148855;
        @StyleRes
        public static final int styleRes2132148856 = 2132148856;
        @StyleRes
        public static final int styleRes2132148857 = 2132148857;
    }
}
