package com.sankuai.wme.decoration;
import android.support.annotation.StringRes;

/**
 * Holds Android string resource ids as int constants. The class is final and declares only static
 * members, so nothing extends it, and callers read the values without an instance.
 */
public final class DecorationResources {

    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * The Java compiler copies the number into each class that reads it. After a value changes,
     * every class that uses it must be recompiled, or it keeps the old number.
     */
    public static final class Strings {

        @StringRes
        public static final int stringRes2132017155 = 2132017155;

        /**
         * Fields are not declared in ascending order. 2132017165 here is followed by 2132018564,
         * and the lone ids 2132017180 to 2132017187 appear between the larger runs. Any lookup,
         * sort or range test must go by value, not by the order of declaration.
         */
        @StringRes
        public static final int stringRes2132017165 = 2132017165;

        /**
         * From here the values rise by exactly one per field up to 2132018582, so 2132018582 -
         * 2132018564 + 1 = 19 ids. A check for values between those two ends matches exactly these
         * fields and no others.
         */
        @StringRes
        public static final int stringRes2132018564 = 2132018564;

        /**
         * No two fields in this class share a value. A duplicate would make two names resolve to
         * the same string, so a new field needs a number not already used here.
         */
        @StringRes
        public static final int stringRes2132018565 = 2132018565;

        @StringRes
        public static final int stringRes2132018566 = 2132018566;

        @StringRes
        public static final int stringRes2132018567 = 2132018567;

        @StringRes
        public static final int stringRes2132018568 = 2132018568;

        @StringRes
        public static final int stringRes2132018569 = 2132018569;

        @StringRes
        public static final int stringRes2132018570 = 2132018570;

        @StringRes
        public static final int stringRes2132018571 = 2132018571;

        @StringRes
        public static final int stringRes2132018572 = 2132018572;

        @StringRes
        public static final int stringRes2132018573 = 2132018573;

        @StringRes
        public static final int stringRes2132018574 = 2132018574;

        @StringRes
        public static final int stringRes2132018575 = 2132018575;

        @StringRes
        public static final int stringRes2132018576 = 2132018576;

        @StringRes
        public static final int stringRes2132018577 = 2132018577;

        @StringRes
        public static final int stringRes2132018578 = 2132018578;

        @StringRes
        public static final int stringRes2132018579 = 2132018579;

        @StringRes
        public static final int stringRes2132018580 = 2132018580;

        @StringRes
        public static final int stringRes2132018581 = 2132018581;

        @StringRes
        public static final int stringRes2132018582 = 2132018582;

        /**
         * From 2132017180 to 2132017186, each lone id starts a section with two runs of 26
         * consecutive ids, and the higher run is listed first. For this section that is 2132018635
         * to 2132018660, then 2132018609 to 2132018634. The section that starts at 2132017187 is
         * shorter.
         */
        @StringRes
        public static final int stringRes2132017180 = 2132017180;

        /**
         * 2132018660 - 2132018635 + 1 = 26 fields, each one above the one before, until the next
         * lower run starts.
         */
        @StringRes
        public static final int stringRes2132018635 = 2132018635;

        @StringRes
        public static final int stringRes2132018636 = 2132018636;

        @StringRes
        public static final int stringRes2132018637 = 2132018637;

        @StringRes
        public static final int stringRes2132018638 = 2132018638;

        @StringRes
        public static final int stringRes2132018639 = 2132018639;

        @StringRes
        public static final int stringRes2132018640 = 2132018640;

        @StringRes
        public static final int stringRes2132018641 = 2132018641;

        @StringRes
        public static final int stringRes2132018642 = 2132018642;

        @StringRes
        public static final int stringRes2132018643 = 2132018643;

        @StringRes
        public static final int stringRes2132018644 = 2132018644;

        @StringRes
        public static final int stringRes2132018645 = 2132018645;

        @StringRes
        public static final int stringRes2132018646 = 2132018646;

        @StringRes
        public static final int stringRes2132018647 = 2132018647;

        @StringRes
        public static final int stringRes2132018648 = 2132018648;

        @StringRes
        public static final int stringRes2132018649 = 2132018649;

        @StringRes
        public static final int stringRes2132018650 = 2132018650;

        @StringRes
        public static final int stringRes2132018651 = 2132018651;

        @StringRes
        public static final int stringRes2132018652 = 2132018652;

        @StringRes
        public static final int stringRes2132018653 = 2132018653;

        @StringRes
        public static final int stringRes2132018654 = 2132018654;

        @StringRes
        public static final int stringRes2132018655 = 2132018655;

        @StringRes
        public static final int stringRes2132018656 = 2132018656;

        @StringRes
        public static final int stringRes2132018657 = 2132018657;

        @StringRes
        public static final int stringRes2132018658 = 2132018658;

        @StringRes
        public static final int stringRes2132018659 = 2132018659;

        @StringRes
        public static final int stringRes2132018660 = 2132018660;

        /**
         * This run ends at 2132018634, one below where the previous run began. The two runs
         * together cover 2132018609 to 2132018660 with no gap, 52 ids.
         */
        @StringRes
        public static final int stringRes2132018609 = 2132018609;

        @StringRes
        public static final int stringRes2132018610 = 2132018610;

        @StringRes
        public static final int stringRes2132018611 = 2132018611;

        @StringRes
        public static final int stringRes2132018612 = 2132018612;

        @StringRes
        public static final int stringRes2132018613 = 2132018613;

        @StringRes
        public static final int stringRes2132018614 = 2132018614;

        @StringRes
        public static final int stringRes2132018615 = 2132018615;

        @StringRes
        public static final int stringRes2132018616 = 2132018616;

        @StringRes
        public static final int stringRes2132018617 = 2132018617;

        @StringRes
        public static final int stringRes2132018618 = 2132018618;

        @StringRes
        public static final int stringRes2132018619 = 2132018619;

        @StringRes
        public static final int stringRes2132018620 = 2132018620;

        @StringRes
        public static final int stringRes2132018621 = 2132018621;

        @StringRes
        public static final int stringRes2132018622 = 2132018622;

        @StringRes
        public static final int stringRes2132018623 = 2132018623;

        @StringRes
        public static final int stringRes2132018624 = 2132018624;

        @StringRes
        public static final int stringRes2132018625 = 2132018625;

        @StringRes
        public static final int stringRes2132018626 = 2132018626;

        @StringRes
        public static final int stringRes2132018627 = 2132018627;

        @StringRes
        public static final int stringRes2132018628 = 2132018628;

        @StringRes
        public static final int stringRes2132018629 = 2132018629;

        @StringRes
        public static final int stringRes2132018630 = 2132018630;

        @StringRes
        public static final int stringRes2132018631 = 2132018631;

        @StringRes
        public static final int stringRes2132018632 = 2132018632;

        @StringRes
        public static final int stringRes2132018633 = 2132018633;

        @StringRes
        public static final int stringRes2132018634 = 2132018634;

        /**
         * This lone id is one above 2132017180. Across the file, the lone ids rise by one from
         * 2132017180 to 2132017187 with none skipped.
         */
        @StringRes
        public static final int stringRes2132017181 = 2132017181;

        /**
         * Higher run first again, 2132018687 to 2132018712, 26 ids. The following run, 2132018661
         * to 2132018686, starts one above the previous section's top value, 2132018660.
         */
        @StringRes
        public static final int stringRes2132018687 = 2132018687;

        @StringRes
        public static final int stringRes2132018688 = 2132018688;

        @StringRes
        public static final int stringRes2132018689 = 2132018689;

        @StringRes
        public static final int stringRes2132018690 = 2132018690;

        @StringRes
        public static final int stringRes2132018691 = 2132018691;

        @StringRes
        public static final int stringRes2132018692 = 2132018692;

        @StringRes
        public static final int stringRes2132018693 = 2132018693;

        @StringRes
        public static final int stringRes2132018694 = 2132018694;

        @StringRes
        public static final int stringRes2132018695 = 2132018695;

        @StringRes
        public static final int stringRes2132018696 = 2132018696;

        @StringRes
        public static final int stringRes2132018697 = 2132018697;

        @StringRes
        public static final int stringRes2132018698 = 2132018698;

        @StringRes
        public static final int stringRes2132018699 = 2132018699;

        @StringRes
        public static final int stringRes2132018700 = 2132018700;

        @StringRes
        public static final int stringRes2132018701 = 2132018701;

        @StringRes
        public static final int stringRes2132018702 = 2132018702;

        @StringRes
        public static final int stringRes2132018703 = 2132018703;

        @StringRes
        public static final int stringRes2132018704 = 2132018704;

        @StringRes
        public static final int stringRes2132018705 = 2132018705;

        @StringRes
        public static final int stringRes2132018706 = 2132018706;

        @StringRes
        public static final int stringRes2132018707 = 2132018707;

        @StringRes
        public static final int stringRes2132018708 = 2132018708;

        @StringRes
        public static final int stringRes2132018709 = 2132018709;

        @StringRes
        public static final int stringRes2132018710 = 2132018710;

        @StringRes
        public static final int stringRes2132018711 = 2132018711;

        @StringRes
        public static final int stringRes2132018712 = 2132018712;

        /**
         * With the run above, this section covers 2132018661 to 2132018712, 52 ids, adjoining the
         * previous section's values.
         */
        @StringRes
        public static final int stringRes2132018661 = 2132018661;

        @StringRes
        public static final int stringRes2132018662 = 2132018662;

        @StringRes
        public static final int stringRes2132018663 = 2132018663;

        @StringRes
        public static final int stringRes2132018664 = 2132018664;

        @StringRes
        public static final int stringRes2132018665 = 2132018665;

        @StringRes
        public static final int stringRes2132018666 = 2132018666;

        @StringRes
        public static final int stringRes2132018667 = 2132018667;

        @StringRes
        public static final int stringRes2132018668 = 2132018668;

        @StringRes
        public static final int stringRes2132018669 = 2132018669;

        @StringRes
        public static final int stringRes2132018670 = 2132018670;

        @StringRes
        public static final int stringRes2132018671 = 2132018671;

        @StringRes
        public static final int stringRes2132018672 = 2132018672;

        @StringRes
        public static final int stringRes2132018673 = 2132018673;

        @StringRes
        public static final int stringRes2132018674 = 2132018674;

        @StringRes
        public static final int stringRes2132018675 = 2132018675;

        @StringRes
        public static final int stringRes2132018676 = 2132018676;

        @StringRes
        public static final int stringRes2132018677 = 2132018677;

        @StringRes
        public static final int stringRes2132018678 = 2132018678;

        @StringRes
        public static final int stringRes2132018679 = 2132018679;

        @StringRes
        public static final int stringRes2132018680 = 2132018680;

        @StringRes
        public static final int stringRes2132018681 = 2132018681;

        @StringRes
        public static final int stringRes2132018682 = 2132018682;

        @StringRes
        public static final int stringRes2132018683 = 2132018683;

        @StringRes
        public static final int stringRes2132018684 = 2132018684;

        @StringRes
        public static final int stringRes2132018685 = 2132018685;

        @StringRes
        public static final int stringRes2132018686 = 2132018686;

        /**
         * Same layout: 2132018739 to 2132018764, then 2132018713 to 2132018738. Together they
         * continue straight on from 2132018712.
         */
        @StringRes
        public static final int stringRes2132017182 = 2132017182;

        @StringRes
        public static final int stringRes2132018739 = 2132018739;

        @StringRes
        public static final int stringRes2132018740 = 2132018740;

        @StringRes
        public static final int stringRes2132018741 = 2132018741;

        @StringRes
        public static final int stringRes2132018742 = 2132018742;

        @StringRes
        public static final int stringRes2132018743 = 2132018743;

        @StringRes
        public static final int stringRes2132018744 = 2132018744;

        @StringRes
        public static final int stringRes2132018745 = 2132018745;

        @StringRes
        public static final int stringRes2132018746 = 2132018746;

        @StringRes
        public static final int stringRes2132018747 = 2132018747;

        @StringRes
        public static final int stringRes2132018748 = 2132018748;

        @StringRes
        public static final int stringRes2132018749 = 2132018749;

        @StringRes
        public static final int stringRes2132018750 = 2132018750;

        @StringRes
        public static final int stringRes2132018751 = 2132018751;

        @StringRes
        public static final int stringRes2132018752 = 2132018752;

        @StringRes
        public static final int stringRes2132018753 = 2132018753;

        @StringRes
        public static final int stringRes2132018754 = 2132018754;

        @StringRes
        public static final int stringRes2132018755 = 2132018755;

        @StringRes
        public static final int stringRes2132018756 = 2132018756;

        @StringRes
        public static final int stringRes2132018757 = 2132018757;

        @StringRes
        public static final int stringRes2132018758 = 2132018758;

        @StringRes
        public static final int stringRes2132018759 = 2132018759;

        @StringRes
        public static final int stringRes2132018760 = 2132018760;

        @StringRes
        public static final int stringRes2132018761 = 2132018761;

        @StringRes
        public static final int stringRes2132018762 = 2132018762;

        @StringRes
        public static final int stringRes2132018763 = 2132018763;

        @StringRes
        public static final int stringRes2132018764 = 2132018764;

        /**
         * Lower run of this section. It starts at 2132018713, one above the previous section's
         * highest value, 2132018712.
         */
        @StringRes
        public static final int stringRes2132018713 = 2132018713;

        @StringRes
        public static final int stringRes2132018714 = 2132018714;

        @StringRes
        public static final int stringRes2132018715 = 2132018715;

        @StringRes
        public static final int stringRes2132018716 = 2132018716;

        @StringRes
        public static final int stringRes2132018717 = 2132018717;

        @StringRes
        public static final int stringRes2132018718 = 2132018718;

        @StringRes
        public static final int stringRes2132018719 = 2132018719;

        @StringRes
        public static final int stringRes2132018720 = 2132018720;

        @StringRes
        public static final int stringRes2132018721 = 2132018721;

        @StringRes
        public static final int stringRes2132018722 = 2132018722;

        @StringRes
        public static final int stringRes2132018723 = 2132018723;

        @StringRes
        public static final int stringRes2132018724 = 2132018724;

        @StringRes
        public static final int stringRes2132018725 = 2132018725;

        @StringRes
        public static final int stringRes2132018726 = 2132018726;

        @StringRes
        public static final int stringRes2132018727 = 2132018727;

        @StringRes
        public static final int stringRes2132018728 = 2132018728;

        @StringRes
        public static final int stringRes2132018729 = 2132018729;

        @StringRes
        public static final int stringRes2132018730 = 2132018730;

        @StringRes
        public static final int stringRes2132018731 = 2132018731;

        @StringRes
        public static final int stringRes2132018732 = 2132018732;

        @StringRes
        public static final int stringRes2132018733 = 2132018733;

        @StringRes
        public static final int stringRes2132018734 = 2132018734;

        @StringRes
        public static final int stringRes2132018735 = 2132018735;

        @StringRes
        public static final int stringRes2132018736 = 2132018736;

        @StringRes
        public static final int stringRes2132018737 = 2132018737;

        @StringRes
        public static final int stringRes2132018738 = 2132018738;

        /**
         * Same layout: 2132018791 to 2132018816, then 2132018765 to 2132018790, 52 ids ending at
         * 2132018816.
         */
        @StringRes
        public static final int stringRes2132017183 = 2132017183;

        @StringRes
        public static final int stringRes2132018791 = 2132018791;

        @StringRes
        public static final int stringRes2132018792 = 2132018792;

        @StringRes
        public static final int stringRes2132018793 = 2132018793;

        @StringRes
        public static final int stringRes2132018794 = 2132018794;

        @StringRes
        public static final int stringRes2132018795 = 2132018795;

        @StringRes
        public static final int stringRes2132018796 = 2132018796;

        @StringRes
        public static final int stringRes2132018797 = 2132018797;

        @StringRes
        public static final int stringRes2132018798 = 2132018798;

        @StringRes
        public static final int stringRes2132018799 = 2132018799;

        @StringRes
        public static final int stringRes2132018800 = 2132018800;

        @StringRes
        public static final int stringRes2132018801 = 2132018801;

        @StringRes
        public static final int stringRes2132018802 = 2132018802;

        @StringRes
        public static final int stringRes2132018803 = 2132018803;

        @StringRes
        public static final int stringRes2132018804 = 2132018804;

        @StringRes
        public static final int stringRes2132018805 = 2132018805;

        @StringRes
        public static final int stringRes2132018806 = 2132018806;

        @StringRes
        public static final int stringRes2132018807 = 2132018807;

        @StringRes
        public static final int stringRes2132018808 = 2132018808;

        @StringRes
        public static final int stringRes2132018809 = 2132018809;

        @StringRes
        public static final int stringRes2132018810 = 2132018810;

        @StringRes
        public static final int stringRes2132018811 = 2132018811;

        @StringRes
        public static final int stringRes2132018812 = 2132018812;

        @StringRes
        public static final int stringRes2132018813 = 2132018813;

        @StringRes
        public static final int stringRes2132018814 = 2132018814;

        @StringRes
        public static final int stringRes2132018815 = 2132018815;

        @StringRes
        public static final int stringRes2132018816 = 2132018816;

        /**
         * 2132018765 is one above the previous section's top, 2132018764, so the values still run
         * without a gap.
         */
        @StringRes
        public static final int stringRes2132018765 = 2132018765;

        @StringRes
        public static final int stringRes2132018766 = 2132018766;

        @StringRes
        public static final int stringRes2132018767 = 2132018767;

        @StringRes
        public static final int stringRes2132018768 = 2132018768;

        @StringRes
        public static final int stringRes2132018769 = 2132018769;

        @StringRes
        public static final int stringRes2132018770 = 2132018770;

        @StringRes
        public static final int stringRes2132018771 = 2132018771;

        @StringRes
        public static final int stringRes2132018772 = 2132018772;

        @StringRes
        public static final int stringRes2132018773 = 2132018773;

        @StringRes
        public static final int stringRes2132018774 = 2132018774;

        @StringRes
        public static final int stringRes2132018775 = 2132018775;

        @StringRes
        public static final int stringRes2132018776 = 2132018776;

        @StringRes
        public static final int stringRes2132018777 = 2132018777;

        @StringRes
        public static final int stringRes2132018778 = 2132018778;

        @StringRes
        public static final int stringRes2132018779 = 2132018779;

        @StringRes
        public static final int stringRes2132018780 = 2132018780;

        @StringRes
        public static final int stringRes2132018781 = 2132018781;

        @StringRes
        public static final int stringRes2132018782 = 2132018782;

        @StringRes
        public static final int stringRes2132018783 = 2132018783;

        @StringRes
        public static final int stringRes2132018784 = 2132018784;

        @StringRes
        public static final int stringRes2132018785 = 2132018785;

        @StringRes
        public static final int stringRes2132018786 = 2132018786;

        @StringRes
        public static final int stringRes2132018787 = 2132018787;

        @StringRes
        public static final int stringRes2132018788 = 2132018788;

        @StringRes
        public static final int stringRes2132018789 = 2132018789;

        @StringRes
        public static final int stringRes2132018790 = 2132018790;

        /**
         * Same layout: 2132018843 to 2132018868, then 2132018817 to 2132018842.
         */
        @StringRes
        public static final int stringRes2132017184 = 2132017184;

        @StringRes
        public static final int stringRes2132018843 = 2132018843;

        @StringRes
        public static final int stringRes2132018844 = 2132018844;

        @StringRes
        public static final int stringRes2132018845 = 2132018845;

        @StringRes
        public static final int stringRes2132018846 = 2132018846;

        @StringRes
        public static final int stringRes2132018847 = 2132018847;

        @StringRes
        public static final int stringRes2132018848 = 2132018848;

        @StringRes
        public static final int stringRes2132018849 = 2132018849;

        @StringRes
        public static final int stringRes2132018850 = 2132018850;

        @StringRes
        public static final int stringRes2132018851 = 2132018851;

        @StringRes
        public static final int stringRes2132018852 = 2132018852;

        @StringRes
        public static final int stringRes2132018853 = 2132018853;

        @StringRes
        public static final int stringRes2132018854 = 2132018854;

        @StringRes
        public static final int stringRes2132018855 = 2132018855;

        @StringRes
        public static final int stringRes2132018856 = 2132018856;

        @StringRes
        public static final int stringRes2132018857 = 2132018857;

        @StringRes
        public static final int stringRes2132018858 = 2132018858;

        @StringRes
        public static final int stringRes2132018859 = 2132018859;

        @StringRes
        public static final int stringRes2132018860 = 2132018860;

        @StringRes
        public static final int stringRes2132018861 = 2132018861;

        @StringRes
        public static final int stringRes2132018862 = 2132018862;

        @StringRes
        public static final int stringRes2132018863 = 2132018863;

        @StringRes
        public static final int stringRes2132018864 = 2132018864;

        @StringRes
        public static final int stringRes2132018865 = 2132018865;

        @StringRes
        public static final int stringRes2132018866 = 2132018866;

        @StringRes
        public static final int stringRes2132018867 = 2132018867;

        @StringRes
        public static final int stringRes2132018868 = 2132018868;

        /**
         * Lower run, 2132018817 to 2132018842, 26 ids, adjoining the 2132018816 that ends the
         * previous section.
         */
        @StringRes
        public static final int stringRes2132018817 = 2132018817;

        @StringRes
        public static final int stringRes2132018818 = 2132018818;

        @StringRes
        public static final int stringRes2132018819 = 2132018819;

        @StringRes
        public static final int stringRes2132018820 = 2132018820;

        @StringRes
        public static final int stringRes2132018821 = 2132018821;

        @StringRes
        public static final int stringRes2132018822 = 2132018822;

        @StringRes
        public static final int stringRes2132018823 = 2132018823;

        @StringRes
        public static final int stringRes2132018824 = 2132018824;

        @StringRes
        public static final int stringRes2132018825 = 2132018825;

        @StringRes
        public static final int stringRes2132018826 = 2132018826;

        @StringRes
        public static final int stringRes2132018827 = 2132018827;

        @StringRes
        public static final int stringRes2132018828 = 2132018828;

        @StringRes
        public static final int stringRes2132018829 = 2132018829;

        @StringRes
        public static final int stringRes2132018830 = 2132018830;

        @StringRes
        public static final int stringRes2132018831 = 2132018831;

        @StringRes
        public static final int stringRes2132018832 = 2132018832;

        @StringRes
        public static final int stringRes2132018833 = 2132018833;

        @StringRes
        public static final int stringRes2132018834 = 2132018834;

        @StringRes
        public static final int stringRes2132018835 = 2132018835;

        @StringRes
        public static final int stringRes2132018836 = 2132018836;

        @StringRes
        public static final int stringRes2132018837 = 2132018837;

        @StringRes
        public static final int stringRes2132018838 = 2132018838;

        @StringRes
        public static final int stringRes2132018839 = 2132018839;

        @StringRes
        public static final int stringRes2132018840 = 2132018840;

        @StringRes
        public static final int stringRes2132018841 = 2132018841;

        @StringRes
        public static final int stringRes2132018842 = 2132018842;

        /**
         * Same layout: 2132018895 to 2132018920, then 2132018869 to 2132018894.
         */
        @StringRes
        public static final int stringRes2132017185 = 2132017185;

        @StringRes
        public static final int stringRes2132018895 = 2132018895;

        @StringRes
        public static final int stringRes2132018896 = 2132018896;

        @StringRes
        public static final int stringRes2132018897 = 2132018897;

        @StringRes
        public static final int stringRes2132018898 = 2132018898;

        @StringRes
        public static final int stringRes2132018899 = 2132018899;

        @StringRes
        public static final int stringRes2132018900 = 2132018900;

        @StringRes
        public static final int stringRes2132018901 = 2132018901;

        @StringRes
        public static final int stringRes2132018902 = 2132018902;

        @StringRes
        public static final int stringRes2132018903 = 2132018903;

        @StringRes
        public static final int stringRes2132018904 = 2132018904;

        @StringRes
        public static final int stringRes2132018905 = 2132018905;

        @StringRes
        public static final int stringRes2132018906 = 2132018906;

        @StringRes
        public static final int stringRes2132018907 = 2132018907;

        @StringRes
        public static final int stringRes2132018908 = 2132018908;

        @StringRes
        public static final int stringRes2132018909 = 2132018909;

        @StringRes
        public static final int stringRes2132018910 = 2132018910;

        @StringRes
        public static final int stringRes2132018911 = 2132018911;

        @StringRes
        public static final int stringRes2132018912 = 2132018912;

        @StringRes
        public static final int stringRes2132018913 = 2132018913;

        @StringRes
        public static final int stringRes2132018914 = 2132018914;

        @StringRes
        public static final int stringRes2132018915 = 2132018915;

        @StringRes
        public static final int stringRes2132018916 = 2132018916;

        @StringRes
        public static final int stringRes2132018917 = 2132018917;

        @StringRes
        public static final int stringRes2132018918 = 2132018918;

        @StringRes
        public static final int stringRes2132018919 = 2132018919;

        @StringRes
        public static final int stringRes2132018920 = 2132018920;

        /**
         * Lower run, 2132018869 to 2132018894. The values from 2132018609 up to 2132018920 are all
         * declared, with none skipped.
         */
        @StringRes
        public static final int stringRes2132018869 = 2132018869;

        @StringRes
        public static final int stringRes2132018870 = 2132018870;

        @StringRes
        public static final int stringRes2132018871 = 2132018871;

        @StringRes
        public static final int stringRes2132018872 = 2132018872;

        @StringRes
        public static final int stringRes2132018873 = 2132018873;

        @StringRes
        public static final int stringRes2132018874 = 2132018874;

        @StringRes
        public static final int stringRes2132018875 = 2132018875;

        @StringRes
        public static final int stringRes2132018876 = 2132018876;

        @StringRes
        public static final int stringRes2132018877 = 2132018877;

        @StringRes
        public static final int stringRes2132018878 = 2132018878;

        @StringRes
        public static final int stringRes2132018879 = 2132018879;

        @StringRes
        public static final int stringRes2132018880 = 2132018880;

        @StringRes
        public static final int stringRes2132018881 = 2132018881;

        @StringRes
        public static final int stringRes2132018882 = 2132018882;

        @StringRes
        public static final int stringRes2132018883 = 2132018883;

        @StringRes
        public static final int stringRes2132018884 = 2132018884;

        @StringRes
        public static final int stringRes2132018885 = 2132018885;

        @StringRes
        public static final int stringRes2132018886 = 2132018886;

        @StringRes
        public static final int stringRes2132018887 = 2132018887;

        @StringRes
        public static final int stringRes2132018888 = 2132018888;

        @StringRes
        public static final int stringRes2132018889 = 2132018889;

        @StringRes
        public static final int stringRes2132018890 = 2132018890;

        @StringRes
        public static final int stringRes2132018891 = 2132018891;

        @StringRes
        public static final int stringRes2132018892 = 2132018892;

        @StringRes
        public static final int stringRes2132018893 = 2132018893;

        @StringRes
        public static final int stringRes2132018894 = 2132018894;

        /**
         * Same layout: 2132018947 to 2132018972, then 2132018921 to 2132018946. This is the last
         * section with two runs of 26.
         */
        @StringRes
        public static final int stringRes2132017186 = 2132017186;

        @StringRes
        public static final int stringRes2132018947 = 2132018947;

        @StringRes
        public static final int stringRes2132018948 = 2132018948;

        @StringRes
        public static final int stringRes2132018949 = 2132018949;

        @StringRes
        public static final int stringRes2132018950 = 2132018950;

        @StringRes
        public static final int stringRes2132018951 = 2132018951;

        @StringRes
        public static final int stringRes2132018952 = 2132018952;

        @StringRes
        public static final int stringRes2132018953 = 2132018953;

        @StringRes
        public static final int stringRes2132018954 = 2132018954;

        @StringRes
        public static final int stringRes2132018955 = 2132018955;

        @StringRes
        public static final int stringRes2132018956 = 2132018956;

        @StringRes
        public static final int stringRes2132018957 = 2132018957;

        @StringRes
        public static final int stringRes2132018958 = 2132018958;

        @StringRes
        public static final int stringRes2132018959 = 2132018959;

        @StringRes
        public static final int stringRes2132018960 = 2132018960;

        @StringRes
        public static final int stringRes2132018961 = 2132018961;

        @StringRes
        public static final int stringRes2132018962 = 2132018962;

        @StringRes
        public static final int stringRes2132018963 = 2132018963;

        @StringRes
        public static final int stringRes2132018964 = 2132018964;

        @StringRes
        public static final int stringRes2132018965 = 2132018965;

        @StringRes
        public static final int stringRes2132018966 = 2132018966;

        @StringRes
        public static final int stringRes2132018967 = 2132018967;

        @StringRes
        public static final int stringRes2132018968 = 2132018968;

        @StringRes
        public static final int stringRes2132018969 = 2132018969;

        @StringRes
        public static final int stringRes2132018970 = 2132018970;

        @StringRes
        public static final int stringRes2132018971 = 2132018971;

        @StringRes
        public static final int stringRes2132018972 = 2132018972;

        /**
         * Lower run, 2132018921 to 2132018946. After this, 2132018972 is the highest id in an
         * unbroken range that starts at 2132018609.
         */
        @StringRes
        public static final int stringRes2132018921 = 2132018921;

        @StringRes
        public static final int stringRes2132018922 = 2132018922;

        @StringRes
        public static final int stringRes2132018923 = 2132018923;

        @StringRes
        public static final int stringRes2132018924 = 2132018924;

        @StringRes
        public static final int stringRes2132018925 = 2132018925;

        @StringRes
        public static final int stringRes2132018926 = 2132018926;

        @StringRes
        public static final int stringRes2132018927 = 2132018927;

        @StringRes
        public static final int stringRes2132018928 = 2132018928;

        @StringRes
        public static final int stringRes2132018929 = 2132018929;

        @StringRes
        public static final int stringRes2132018930 = 2132018930;

        @StringRes
        public static final int stringRes2132018931 = 2132018931;

        @StringRes
        public static final int stringRes2132018932 = 2132018932;

        @StringRes
        public static final int stringRes2132018933 = 2132018933;

        @StringRes
        public static final int stringRes2132018934 = 2132018934;

        @StringRes
        public static final int stringRes2132018935 = 2132018935;

        @StringRes
        public static final int stringRes2132018936 = 2132018936;

        @StringRes
        public static final int stringRes2132018937 = 2132018937;

        @StringRes
        public static final int stringRes2132018938 = 2132018938;

        @StringRes
        public static final int stringRes2132018939 = 2132018939;

        @StringRes
        public static final int stringRes2132018940 = 2132018940;

        @StringRes
        public static final int stringRes2132018941 = 2132018941;

        @StringRes
        public static final int stringRes2132018942 = 2132018942;

        @StringRes
        public static final int stringRes2132018943 = 2132018943;

        @StringRes
        public static final int stringRes2132018944 = 2132018944;

        @StringRes
        public static final int stringRes2132018945 = 2132018945;

        @StringRes
        public static final int stringRes2132018946 = 2132018946;

        /**
         * Last lone id, 2132017187. Its section has only one run, 2132018999 to 2132019018, and no
         * lower run follows it.
         */
        @StringRes
        public static final int stringRes2132017187 = 2132017187;

        /**
         * 2132019018 - 2132018999 + 1 = 20 fields. A check for values from 2132018609 to
         * 2132019018 would also match 2132018973 to 2132018998, and no field here holds any of
         * those. Range checks therefore need to treat this run as separate from the one ending at
         * 2132018972.
         */
        @StringRes
        public static final int stringRes2132018999 = 2132018999;

        @StringRes
        public static final int stringRes2132019000 = 2132019000;

        @StringRes
        public static final int stringRes2132019001 = 2132019001;

        @StringRes
        public static final int stringRes2132019002 = 2132019002;

        @StringRes
        public static final int stringRes2132019003 = 2132019003;

        @StringRes
        public static final int stringRes2132019004 = 2132019004;

        @StringRes
        public static final int stringRes2132019005 = 2132019005;

        @StringRes
        public static final int stringRes2132019006 = 2132019006;

        @StringRes
        public static final int stringRes2132019007 = 2132019007;

        @StringRes
        public static final int stringRes2132019008 = 2132019008;

        @StringRes
        public static final int stringRes2132019009 = 2132019009;

        @StringRes
        public static final int stringRes2132019010 = 2132019010;

        @StringRes
        public static final int stringRes2132019011 = 2132019011;

        @StringRes
        public static final int stringRes2132019012 = 2132019012;

        @StringRes
        public static final int stringRes2132019013 = 2132019013;

        @StringRes
        public static final int stringRes2132019014 = 2132019014;

        @StringRes
        public static final int stringRes2132019015 = 2132019015;

        @StringRes
        public static final int stringRes2132019016 = 2132019016;

        @StringRes
        public static final int stringRes2132019017 = 2132019017;

        /**
         * Highest value in the class. Nothing in the class reads these ids, so the only link
         * between a field and its string is the number itself.
         */
        @StringRes
        public static final int stringRes2132019018 = 2132019018;

    }

}
