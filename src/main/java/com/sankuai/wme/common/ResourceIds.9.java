package com.sankuai.wme.common;
import android.support.annotation.StringRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Constants holder only. Instance state is never needed, so callers read the nested class's static
 * fields directly.
 */
public final class ResourceIds {

    public final static class StringIds {

        /**
         * Public and non-final, so any code can assign this field. Until then it holds null, the
         * default for a static reference field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Unlike the literal fields further down, this group copies values from the R.xml fields.
         * They therefore take whatever those fields hold in the build that compiles this class.
         * The field names do not follow the resource names exactly, so search by the right-hand
         * side when looking one up.
         */
        @StringRes public static final int epassportProviderXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.epassport_provider;
        @StringRes public static final int accessibilityXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.access_bility;
        @StringRes public static final int stringsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings;
        @StringRes public static final int stringsLaXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings_la;
        @StringRes public static final int bannerBaseProviderPathsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.banma_base_common_provider_paths;
        @StringRes public static final int authenticatorXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.authenticator;

        //stringRes
        @StringRes public static final int stringRes2132084538 = 2132084538;
        /**
         * Each field in this block keeps one rule: the number in its name equals its value. For
         * example, stringRes2132084539 holds 2132084539. If you change a value without renaming
         * the field, or the reverse, anyone looking a field up by number is sent to the wrong id.
         * The compiler enforces unique names but not unique values, so a second field holding an
         * existing number is not rejected.
         */
        @StringRes public static final int stringRes2132084539 = 2132084539;
        @StringRes public static final int stringRes2132084540 = 2132084540;
        @StringRes public static final int stringRes2132084541 = 2132084541;
        @StringRes public static final int stringRes2132084542 = 2132084542;
        @StringRes public static final int stringRes2132084543 = 2132084543;
        @StringRes public static final int stringRes2132084544 = 2132084544;
        @StringRes public static final int stringRes2132084545 = 2132084545;
        @StringRes public static final int stringRes2132084546 = 2132084546;
        @StringRes public static final int stringRes2132084547 = 2132084547;
        @StringRes public static final int stringRes2132084548 = 2132084548;
        @StringRes public static final int stringRes2132084549 = 2132084549;
        @StringRes public static final int stringRes2132084550 = 2132084550;
        @StringRes public static final int stringRes2132084551 = 2132084551;
        @StringRes public static final int stringRes2132084552 = 2132084552;
        @StringRes public static final int stringRes2132084553 = 2132084553;
        @StringRes public static final int stringRes2132084554 = 2132084554;
        @StringRes public static final int stringRes2132084555 = 2132084555;
        @StringRes public static final int stringRes2132084556 = 2132084556;
        @StringRes public static final int stringRes2132084557 = 2132084557;
        @StringRes public static final int stringRes2132084558 = 2132084558;
        @StringRes public static final int stringRes2132084559 = 2132084559;
        @StringRes public static final int stringRes2132084560 = 2132084560;
        /**
         * Values run in steps of one only within a block. This field breaks the sequence: the
         * previous line ends at 2132084560 and this one drops to 2132082724. Blocks are not in
         * numeric order, so find an id by searching for its value, not by position. Reordering the
         * fields changes nothing for Java.
         */
        @StringRes public static final int stringRes2132082724 = 2132082724;
        /**
         * This block runs from 2132084509 to 2132084534, which is 26 consecutive values. The other
         * full blocks here also hold 26 each, for example 2132084587 to 2132084612.
         */
        @StringRes public static final int stringRes2132084509 = 2132084509;
        @StringRes public static final int stringRes2132084510 = 2132084510;
        @StringRes public static final int stringRes2132084511 = 2132084511;
        @StringRes public static final int stringRes2132084512 = 2132084512;
        @StringRes public static final int stringRes2132084513 = 2132084513;
        @StringRes public static final int stringRes2132084514 = 2132084514;
        @StringRes public static final int stringRes2132084515 = 2132084515;
        @StringRes public static final int stringRes2132084516 = 2132084516;
        @StringRes public static final int stringRes2132084517 = 2132084517;
        @StringRes public static final int stringRes2132084518 = 2132084518;
        @StringRes public static final int stringRes2132084519 = 2132084519;
        @StringRes public static final int stringRes2132084520 = 2132084520;
        @StringRes public static final int stringRes2132084521 = 2132084521;
        @StringRes public static final int stringRes2132084522 = 2132084522;
        @StringRes public static final int stringRes2132084523 = 2132084523;
        @StringRes public static final int stringRes2132084524 = 2132084524;
        @StringRes public static final int stringRes2132084525 = 2132084525;
        @StringRes public static final int stringRes2132084526 = 2132084526;
        @StringRes public static final int stringRes2132084527 = 2132084527;
        @StringRes public static final int stringRes2132084528 = 2132084528;
        @StringRes public static final int stringRes2132084529 = 2132084529;
        @StringRes public static final int stringRes2132084530 = 2132084530;
        @StringRes public static final int stringRes2132084531 = 2132084531;
        @StringRes public static final int stringRes2132084532 = 2132084532;
        @StringRes public static final int stringRes2132084533 = 2132084533;
        @StringRes public static final int stringRes2132084534 = 2132084534;
        @StringRes public static final int stringRes2132084587 = 2132084587;
        @StringRes public static final int stringRes2132084588 = 2132084588;
        @StringRes public static final int stringRes2132084589 = 2132084589;
        @StringRes public static final int stringRes2132084590 = 2132084590;
        @StringRes public static final int stringRes2132084591 = 2132084591;
        @StringRes public static final int stringRes2132084592 = 2132084592;
        @StringRes public static final int stringRes2132084593 = 2132084593;
        @StringRes public static final int stringRes2132084594 = 2132084594;
        @StringRes public static final int stringRes2132084595 = 2132084595;
        @StringRes public static final int stringRes2132084596 = 2132084596;
        @StringRes public static final int stringRes2132084597 = 2132084597;
        @StringRes public static final int stringRes2132084598 = 2132084598;
        @StringRes public static final int stringRes2132084599 = 2132084599;
        @StringRes public static final int stringRes2132084600 = 2132084600;
        @StringRes public static final int stringRes2132084601 = 2132084601;
        @StringRes public static final int stringRes2132084602 = 2132084602;
        @StringRes public static final int stringRes2132084603 = 2132084603;
        @StringRes public static final int stringRes2132084604 = 2132084604;
        @StringRes public static final int stringRes2132084605 = 2132084605;
        @StringRes public static final int stringRes2132084606 = 2132084606;
        @StringRes public static final int stringRes2132084607 = 2132084607;
        @StringRes public static final int stringRes2132084608 = 2132084608;
        @StringRes public static final int stringRes2132084609 = 2132084609;
        @StringRes public static final int stringRes2132084610 = 2132084610;
        @StringRes public static final int stringRes2132084611 = 2132084611;
        @StringRes public static final int stringRes2132084612 = 2132084612;
        @StringRes public static final int stringRes2132084561 = 2132084561;
        @StringRes public static final int stringRes2132084562 = 2132084562;
        @StringRes public static final int stringRes2132084563 = 2132084563;
        @StringRes public static final int stringRes2132084564 = 2132084564;
        @StringRes public static final int stringRes2132084565 = 2132084565;
        @StringRes public static final int stringRes2132084566 = 2132084566;
        @StringRes public static final int stringRes2132084567 = 2132084567;
        @StringRes public static final int stringRes2132084568 = 2132084568;
        @StringRes public static final int stringRes2132084569 = 2132084569;
        @StringRes public static final int stringRes2132084570 = 2132084570;
        @StringRes public static final int stringRes2132084571 = 2132084571;
        @StringRes public static final int stringRes2132084572 = 2132084572;
        @StringRes public static final int stringRes2132084573 = 2132084573;
        @StringRes public static final int stringRes2132084574 = 2132084574;
        @StringRes public static final int stringRes2132084575 = 2132084575;
        @StringRes public static final int stringRes2132084576 = 2132084576;
        @StringRes public static final int stringRes2132084577 = 2132084577;
        @StringRes public static final int stringRes2132084578 = 2132084578;
        @StringRes public static final int stringRes2132084579 = 2132084579;
        @StringRes public static final int stringRes2132084580 = 2132084580;
        @StringRes public static final int stringRes2132084581 = 2132084581;
        @StringRes public static final int stringRes2132084582 = 2132084582;
        @StringRes public static final int stringRes2132084583 = 2132084583;
        @StringRes public static final int stringRes2132084584 = 2132084584;
        @StringRes public static final int stringRes2132084585 = 2132084585;
        @StringRes public static final int stringRes2132084586 = 2132084586;
        /**
         * A single value between two blocks, like the one above 2132084509. It belongs to the
         * 2132082xxx series that starts in full further down, not to the neighbouring 2132084xxx
         * runs.
         */
        @StringRes public static final int stringRes2132082725 = 2132082725;
        @StringRes public static final int stringRes2132084639 = 2132084639;
        @StringRes public static final int stringRes2132084640 = 2132084640;
        @StringRes public static final int stringRes2132084641 = 2132084641;
        @StringRes public static final int stringRes2132084642 = 2132084642;
        @StringRes public static final int stringRes2132084643 = 2132084643;
        @StringRes public static final int stringRes2132084644 = 2132084644;
        @StringRes public static final int stringRes2132084645 = 2132084645;
        @StringRes public static final int stringRes2132084646 = 2132084646;
        @StringRes public static final int stringRes2132084647 = 2132084647;
        @StringRes public static final int stringRes2132084648 = 2132084648;
        @StringRes public static final int stringRes2132084649 = 2132084649;
        @StringRes public static final int stringRes2132084650 = 2132084650;
        @StringRes public static final int stringRes2132084651 = 2132084651;
        @StringRes public static final int stringRes2132084652 = 2132084652;
        @StringRes public static final int stringRes2132084653 = 2132084653;
        @StringRes public static final int stringRes2132084654 = 2132084654;
        @StringRes public static final int stringRes2132084655 = 2132084655;
        @StringRes public static final int stringRes2132084656 = 2132084656;
        @StringRes public static final int stringRes2132084657 = 2132084657;
        @StringRes public static final int stringRes2132084658 = 2132084658;
        @StringRes public static final int stringRes2132084659 = 2132084659;
        @StringRes public static final int stringRes2132084660 = 2132084660;
        @StringRes public static final int stringRes2132084661 = 2132084661;
        @StringRes public static final int stringRes2132084662 = 2132084662;
        @StringRes public static final int stringRes2132084663 = 2132084663;
        @StringRes public static final int stringRes2132084664 = 2132084664;
        @StringRes public static final int stringRes2132084613 = 2132084613;
        @StringRes public static final int stringRes2132084614 = 2132084614;
        @StringRes public static final int stringRes2132084615 = 2132084615;
        @StringRes public static final int stringRes2132084616 = 2132084616;
        @StringRes public static final int stringRes2132084617 = 2132084617;
        @StringRes public static final int stringRes2132084618 = 2132084618;
        @StringRes public static final int stringRes2132084619 = 2132084619;
        @StringRes public static final int stringRes2132084620 = 2132084620;
        @StringRes public static final int stringRes2132084621 = 2132084621;
        @StringRes public static final int stringRes2132084622 = 2132084622;
        @StringRes public static final int stringRes2132084623 = 2132084623;
        @StringRes public static final int stringRes2132084624 = 2132084624;
        @StringRes public static final int stringRes2132084625 = 2132084625;
        @StringRes public static final int stringRes2132084626 = 2132084626;
        @StringRes public static final int stringRes2132084627 = 2132084627;
        @StringRes public static final int stringRes2132084628 = 2132084628;
        @StringRes public static final int stringRes2132084629 = 2132084629;
        @StringRes public static final int stringRes2132084630 = 2132084630;
        @StringRes public static final int stringRes2132084631 = 2132084631;
        @StringRes public static final int stringRes2132084632 = 2132084632;
        @StringRes public static final int stringRes2132084633 = 2132084633;
        @StringRes public static final int stringRes2132084634 = 2132084634;
        @StringRes public static final int stringRes2132084635 = 2132084635;
        @StringRes public static final int stringRes2132084636 = 2132084636;
        @StringRes public static final int stringRes2132084637 = 2132084637;
        @StringRes public static final int stringRes2132084638 = 2132084638;
        /**
         * Another single value from the 2132082xxx series. It continues 2132082724, 2132082725 and
         * continues the count to 2132082726.
         */
        @StringRes public static final int stringRes2132082726 = 2132082726;
        /**
         * All values in this class fit in a signed int. The largest, 2132084696 here, stays below
         * Integer.MAX_VALUE of 2147483647, so no literal needs a long suffix or a cast.
         */
        @StringRes public static final int stringRes2132084691 = 2132084691;
        @StringRes public static final int stringRes2132084692 = 2132084692;
        @StringRes public static final int stringRes2132084693 = 2132084693;
        @StringRes public static final int stringRes2132084694 = 2132084694;
        @StringRes public static final int stringRes2132084695 = 2132084695;
        @StringRes public static final int stringRes2132084696 = 2132084696;
        @StringRes public static final int stringRes2132084665 = 2132084665;
        @StringRes public static final int stringRes2132084666 = 2132084666;
        @StringRes public static final int stringRes2132084667 = 2132084667;
        @StringRes public static final int stringRes2132084668 = 2132084668;
        @StringRes public static final int stringRes2132084669 = 2132084669;
        @StringRes public static final int stringRes2132084670 = 2132084670;
        @StringRes public static final int stringRes2132084671 = 2132084671;
        @StringRes public static final int stringRes2132084672 = 2132084672;
        @StringRes public static final int stringRes2132084673 = 2132084673;
        @StringRes public static final int stringRes2132084674 = 2132084674;
        @StringRes public static final int stringRes2132084675 = 2132084675;
        @StringRes public static final int stringRes2132084676 = 2132084676;
        @StringRes public static final int stringRes2132084677 = 2132084677;
        @StringRes public static final int stringRes2132084678 = 2132084678;
        @StringRes public static final int stringRes2132084679 = 2132084679;
        @StringRes public static final int stringRes2132084680 = 2132084680;
        @StringRes public static final int stringRes2132084681 = 2132084681;
        @StringRes public static final int stringRes2132084682 = 2132084682;
        @StringRes public static final int stringRes2132084683 = 2132084683;
        @StringRes public static final int stringRes2132084684 = 2132084684;
        @StringRes public static final int stringRes2132084685 = 2132084685;
        @StringRes public static final int stringRes2132084686 = 2132084686;
        @StringRes public static final int stringRes2132084687 = 2132084687;
        @StringRes public static final int stringRes2132084688 = 2132084688;
        @StringRes public static final int stringRes2132084689 = 2132084689;
        @StringRes public static final int stringRes2132084690 = 2132084690;
        /**
         * From here to the end, every value is in the 2132082xxx series. The blocks are again out
         * of order: 2132082767 to 2132082792 comes before 2132082741 to 2132082766, and the same
         * pattern repeats further down.
         */
        @StringRes public static final int stringRes2132082727 = 2132082727;
        @StringRes public static final int stringRes2132082728 = 2132082728;
        @StringRes public static final int stringRes2132082729 = 2132082729;
        @StringRes public static final int stringRes2132082730 = 2132082730;
        @StringRes public static final int stringRes2132082731 = 2132082731;
        @StringRes public static final int stringRes2132082732 = 2132082732;
        @StringRes public static final int stringRes2132082733 = 2132082733;
        @StringRes public static final int stringRes2132082734 = 2132082734;
        @StringRes public static final int stringRes2132082735 = 2132082735;
        @StringRes public static final int stringRes2132082736 = 2132082736;
        @StringRes public static final int stringRes2132082737 = 2132082737;
        @StringRes public static final int stringRes2132082738 = 2132082738;
        @StringRes public static final int stringRes2132082739 = 2132082739;
        @StringRes public static final int stringRes2132082740 = 2132082740;
        @StringRes public static final int stringRes2132082767 = 2132082767;
        @StringRes public static final int stringRes2132082768 = 2132082768;
        @StringRes public static final int stringRes2132082769 = 2132082769;
        @StringRes public static final int stringRes2132082770 = 2132082770;
        @StringRes public static final int stringRes2132082771 = 2132082771;
        @StringRes public static final int stringRes2132082772 = 2132082772;
        @StringRes public static final int stringRes2132082773 = 2132082773;
        @StringRes public static final int stringRes2132082774 = 2132082774;
        @StringRes public static final int stringRes2132082775 = 2132082775;
        @StringRes public static final int stringRes2132082776 = 2132082776;
        @StringRes public static final int stringRes2132082777 = 2132082777;
        @StringRes public static final int stringRes2132082778 = 2132082778;
        @StringRes public static final int stringRes2132082779 = 2132082779;
        @StringRes public static final int stringRes2132082780 = 2132082780;
        @StringRes public static final int stringRes2132082781 = 2132082781;
        @StringRes public static final int stringRes2132082782 = 2132082782;
        @StringRes public static final int stringRes2132082783 = 2132082783;
        @StringRes public static final int stringRes2132082784 = 2132082784;
        @StringRes public static final int stringRes2132082785 = 2132082785;
        @StringRes public static final int stringRes2132082786 = 2132082786;
        @StringRes public static final int stringRes2132082787 = 2132082787;
        @StringRes public static final int stringRes2132082788 = 2132082788;
        @StringRes public static final int stringRes2132082789 = 2132082789;
        @StringRes public static final int stringRes2132082790 = 2132082790;
        @StringRes public static final int stringRes2132082791 = 2132082791;
        @StringRes public static final int stringRes2132082792 = 2132082792;
        @StringRes public static final int stringRes2132082741 = 2132082741;
        @StringRes public static final int stringRes2132082742 = 2132082742;
        @StringRes public static final int stringRes2132082743 = 2132082743;
        @StringRes public static final int stringRes2132082744 = 2132082744;
        @StringRes public static final int stringRes2132082745 = 2132082745;
        @StringRes public static final int stringRes2132082746 = 2132082746;
        @StringRes public static final int stringRes2132082747 = 2132082747;
        @StringRes public static final int stringRes2132082748 = 2132082748;
        @StringRes public static final int stringRes2132082749 = 2132082749;
        @StringRes public static final int stringRes2132082750 = 2132082750;
        @StringRes public static final int stringRes2132082751 = 2132082751;
        @StringRes public static final int stringRes2132082752 = 2132082752;
        @StringRes public static final int stringRes2132082753 = 2132082753;
        @StringRes public static final int stringRes2132082754 = 2132082754;
        @StringRes public static final int stringRes2132082755 = 2132082755;
        @StringRes public static final int stringRes2132082756 = 2132082756;
        @StringRes public static final int stringRes2132082757 = 2132082757;
        @StringRes public static final int stringRes2132082758 = 2132082758;
        @StringRes public static final int stringRes2132082759 = 2132082759;
        @StringRes public static final int stringRes2132082760 = 2132082760;
        @StringRes public static final int stringRes2132082761 = 2132082761;
        @StringRes public static final int stringRes2132082762 = 2132082762;
        @StringRes public static final int stringRes2132082763 = 2132082763;
        @StringRes public static final int stringRes2132082764 = 2132082764;
        @StringRes public static final int stringRes2132082765 = 2132082765;
        @StringRes public static final int stringRes2132082766 = 2132082766;
        @StringRes public static final int stringRes2132082819 = 2132082819;
        @StringRes public static final int stringRes2132082820 = 2132082820;
        @StringRes public static final int stringRes2132082821 = 2132082821;
        @StringRes public static final int stringRes2132082822 = 2132082822;
        @StringRes public static final int stringRes2132082823 = 2132082823;
        @StringRes public static final int stringRes2132082824 = 2132082824;
        @StringRes public static final int stringRes2132082825 = 2132082825;
        @StringRes public static final int stringRes2132082826 = 2132082826;
        @StringRes public static final int stringRes2132082827 = 2132082827;
        @StringRes public static final int stringRes2132082828 = 2132082828;
        @StringRes public static final int stringRes2132082829 = 2132082829;
        @StringRes public static final int stringRes2132082830 = 2132082830;
        @StringRes public static final int stringRes2132082831 = 2132082831;
        @StringRes public static final int stringRes2132082832 = 2132082832;
        @StringRes public static final int stringRes2132082833 = 2132082833;
        @StringRes public static final int stringRes2132082834 = 2132082834;
        @StringRes public static final int stringRes2132082835 = 2132082835;
        @StringRes public static final int stringRes2132082836 = 2132082836;
        @StringRes public static final int stringRes2132082837 = 2132082837;
        @StringRes public static final int stringRes2132082838 = 2132082838;
        @StringRes public static final int stringRes2132082839 = 2132082839;
        @StringRes public static final int stringRes2132082840 = 2132082840;
        @StringRes public static final int stringRes2132082841 = 2132082841;
        @StringRes public static final int stringRes2132082842 = 2132082842;
        @StringRes public static final int stringRes2132082843 = 2132082843;
        @StringRes public static final int stringRes2132082844 = 2132082844;
        @StringRes public static final int stringRes2132082793 = 2132082793;
        @StringRes public static final int stringRes2132082794 = 2132082794;
        @StringRes public static final int stringRes2132082795 = 2132082795;
        @StringRes public static final int stringRes2132082796 = 2132082796;
        @StringRes public static final int stringRes2132082797 = 2132082797;
        @StringRes public static final int stringRes2132082798 = 2132082798;
        @StringRes public static final int stringRes2132082799 = 2132082799;
        @StringRes public static final int stringRes2132082800 = 2132082800;
        @StringRes public static final int stringRes2132082801 = 2132082801;
        @StringRes public static final int stringRes2132082802 = 2132082802;
        @StringRes public static final int stringRes2132082803 = 2132082803;
        @StringRes public static final int stringRes2132082804 = 2132082804;
        @StringRes public static final int stringRes2132082805 = 2132082805;
        @StringRes public static final int stringRes2132082806 = 2132082806;
        @StringRes public static final int stringRes2132082807 = 2132082807;
        @StringRes public static final int stringRes2132082808 = 2132082808;
        @StringRes public static final int stringRes2132082809 = 2132082809;
        @StringRes public static final int stringRes2132082810 = 2132082810;
        @StringRes public static final int stringRes2132082811 = 2132082811;
        @StringRes public static final int stringRes2132082812 = 2132082812;
        @StringRes public static final int stringRes2132082813 = 2132082813;
        @StringRes public static final int stringRes2132082814 = 2132082814;
        @StringRes public static final int stringRes2132082815 = 2132082815;
        @StringRes public static final int stringRes2132082816 = 2132082816;
        @StringRes public static final int stringRes2132082817 = 2132082817;
        @StringRes public static final int stringRes2132082818 = 2132082818;
        @StringRes public static final int stringRes2132082871 = 2132082871;
        @StringRes public static final int stringRes2132082872 = 2132082872;
        @StringRes public static final int stringRes2132082873 = 2132082873;
        @StringRes public static final int stringRes2132082874 = 2132082874;
        @StringRes public static final int stringRes2132082875 = 2132082875;
        @StringRes public static final int stringRes2132082876 = 2132082876;
        @StringRes public static final int stringRes2132082877 = 2132082877;
        @StringRes public static final int stringRes2132082878 = 2132082878;
        @StringRes public static final int stringRes2132082879 = 2132082879;
        @StringRes public static final int stringRes2132082880 = 2132082880;
        @StringRes public static final int stringRes2132082881 = 2132082881;
        @StringRes public static final int stringRes2132082882 = 2132082882;
        @StringRes public static final int stringRes2132082883 = 2132082883;
        @StringRes public static final int stringRes2132082884 = 2132082884;
        @StringRes public static final int stringRes2132082885 = 2132082885;
        @StringRes public static final int stringRes2132082886 = 2132082886;
        @StringRes public static final int stringRes2132082887 = 2132082887;
        @StringRes public static final int stringRes2132082888 = 2132082888;
        @StringRes public static final int stringRes2132082889 = 2132082889;
        @StringRes public static final int stringRes2132082890 = 2132082890;
        @StringRes public static final int stringRes2132082891 = 2132082891;
        @StringRes public static final int stringRes2132082892 = 2132082892;
        @StringRes public static final int stringRes2132082893 = 2132082893;
        @StringRes public static final int stringRes2132082894 = 2132082894;
        @StringRes public static final int stringRes2132082895 = 2132082895;
        @StringRes public static final int stringRes2132082896 = 2132082896;
        @StringRes public static final int stringRes2132082845 = 2132082845;
        @StringRes public static final int stringRes2132082846 = 2132082846;
        @StringRes public static final int stringRes2132082847 = 2132082847;
        @StringRes public static final int stringRes2132082848 = 2132082848;
        @StringRes public static final int stringRes2132082849 = 2132082849;
        @StringRes public static final int stringRes2132082850 = 2132082850;
        @StringRes public static final int stringRes2132082851 = 2132082851;
        @StringRes public static final int stringRes2132082852 = 2132082852;
        @StringRes public static final int stringRes2132082853 = 2132082853;
        @StringRes public static final int stringRes2132082854 = 2132082854;
        @StringRes public static final int stringRes2132082855 = 2132082855;
        @StringRes public static final int stringRes2132082856 = 2132082856;
        @StringRes public static final int stringRes2132082857 = 2132082857;
        @StringRes public static final int stringRes2132082858 = 2132082858;
        @StringRes public static final int stringRes2132082859 = 2132082859;
        @StringRes public static final int stringRes2132082860 = 2132082860;
        @StringRes public static final int stringRes2132082861 = 2132082861;
        @StringRes public static final int stringRes2132082862 = 2132082862;
        @StringRes public static final int stringRes2132082863 = 2132082863;
        @StringRes public static final int stringRes2132082864 = 2132082864;
        @StringRes public static final int stringRes2132082865 = 2132082865;
        @StringRes public static final int stringRes2132082866 = 2132082866;
        @StringRes public static final int stringRes2132082867 = 2132082867;
        @StringRes public static final int stringRes2132082868 = 2132082868;
        @StringRes public static final int stringRes2132082869 = 2132082869;
        @StringRes public static final int stringRes2132082870 = 2132082870;
        @StringRes public static final int stringRes2132082923 = 2132082923;
        @StringRes public static final int stringRes2132082924 = 2132082924;
        @StringRes public static final int stringRes2132082925 = 2132082925;
        @StringRes public static final int stringRes2132082926 = 2132082926;
        @StringRes public static final int stringRes2132082927 = 2132082927;
        @StringRes public static final int stringRes2132082928 = 2132082928;
        @StringRes public static final int stringRes2132082929 = 2132082929;
        @StringRes public static final int stringRes2132082930 = 2132082930;
        @StringRes public static final int stringRes2132082931 = 2132082931;
        @StringRes public static final int stringRes2132082932 = 2132082932;
        @StringRes public static final int stringRes2132082933 = 2132082933;
        @StringRes public static final int stringRes2132082934 = 2132082934;
        @StringRes public static final int stringRes2132082935 = 2132082935;
        @StringRes public static final int stringRes2132082936 = 2132082936;
        @StringRes public static final int stringRes2132082937 = 2132082937;
        @StringRes public static final int stringRes2132082938 = 2132082938;
        @StringRes public static final int stringRes2132082939 = 2132082939;
        @StringRes public static final int stringRes2132082940 = 2132082940;
        @StringRes public static final int stringRes2132082941 = 2132082941;
        @StringRes public static final int stringRes2132082942 = 2132082942;
        @StringRes public static final int stringRes2132082943 = 2132082943;
        @StringRes public static final int stringRes2132082944 = 2132082944;
        @StringRes public static final int stringRes2132082945 = 2132082945;
        @StringRes public static final int stringRes2132082946 = 2132082946;
        @StringRes public static final int stringRes2132082947 = 2132082947;
        @StringRes public static final int stringRes2132082948 = 2132082948;
        @StringRes public static final int stringRes2132082897 = 2132082897;
        @StringRes public static final int stringRes2132082898 = 2132082898;
        @StringRes public static final int stringRes2132082899 = 2132082899;
        @StringRes public static final int stringRes2132082900 = 2132082900;
        @StringRes public static final int stringRes2132082901 = 2132082901;
        @StringRes public static final int stringRes2132082902 = 2132082902;
        @StringRes public static final int stringRes2132082903 = 2132082903;
        @StringRes public static final int stringRes2132082904 = 2132082904;
        @StringRes public static final int stringRes2132082905 = 2132082905;
        @StringRes public static final int stringRes2132082906 = 2132082906;
        @StringRes public static final int stringRes2132082907 = 2132082907;
        @StringRes public static final int stringRes2132082908 = 2132082908;
        @StringRes public static final int stringRes2132082909 = 2132082909;
        @StringRes public static final int stringRes2132082910 = 2132082910;
        @StringRes public static final int stringRes2132082911 = 2132082911;
        @StringRes public static final int stringRes2132082912 = 2132082912;
        @StringRes public static final int stringRes2132082913 = 2132082913;
        @StringRes public static final int stringRes2132082914 = 2132082914;
        @StringRes public static final int stringRes2132082915 = 2132082915;
        @StringRes public static final int stringRes2132082916 = 2132082916;
        @StringRes public static final int stringRes2132082917 = 2132082917;
        @StringRes public static final int stringRes2132082918 = 2132082918;
        /**
         * The last block, which begins at 2132082897, stops at 2132082919, so it holds 23 values
         * rather than 26.
         */
        @StringRes public static final int stringRes2132082919 = 2132082919;
    }
}
