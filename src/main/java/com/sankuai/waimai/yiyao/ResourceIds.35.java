package com.sankuai.waimai.yiyao;
import android.support.annotation.DrawableRes;

/**
 * Holder class for fixed resource ids. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it. After a value changes here, any caller compiled against
 * the old value keeps using the old number until that caller is recompiled too.
 */
public final class ResourceIds {

    /**
     * Drawable resource ids.
     */
    public static final class DrawableIds2 {
        @DrawableRes public static final int drawable_2131296259 = 2131296259;
        @DrawableRes public static final int drawable_2131296591 = 2131296591;
        @DrawableRes public static final int drawable_2131296592 = 2131296592;
        @DrawableRes public static final int drawable_2131296593 = 2131296593;
        @DrawableRes public static final int drawable_2131296594 = 2131296594;
        /**
         * Declaration order carries no meaning. Constant fields are all initialised before any
         * reader sees them, so the jump from 2131296594 here to 2131296263 on this line has no
         * effect on any value. Entries may be reordered freely, but no name may appear twice,
         * because javac rejects a duplicate field name in one class.
         */
        @DrawableRes public static final int drawable_2131296263 = 2131296263;
        /**
         * This line starts a run of 26 consecutive values, 2131296647 through 2131296672
         * (2131296672 − 2131296647 + 1 = 26). The line after the run falls back to 2131296621, and
         * another 26 consecutive values follow up to 2131296646. The same layout repeats below: a
         * lone value, then a higher run of 26, then a lower run of 26.
         */
        @DrawableRes public static final int drawable_2131296647 = 2131296647;
        @DrawableRes public static final int drawable_2131296648 = 2131296648;
        @DrawableRes public static final int drawable_2131296649 = 2131296649;
        @DrawableRes public static final int drawable_2131296650 = 2131296650;
        @DrawableRes public static final int drawable_2131296651 = 2131296651;
        @DrawableRes public static final int drawable_2131296652 = 2131296652;
        @DrawableRes public static final int drawable_2131296653 = 2131296653;
        @DrawableRes public static final int drawable_2131296654 = 2131296654;
        @DrawableRes public static final int drawable_2131296655 = 2131296655;
        @DrawableRes public static final int drawable_2131296656 = 2131296656;
        @DrawableRes public static final int drawable_2131296657 = 2131296657;
        @DrawableRes public static final int drawable_2131296658 = 2131296658;
        @DrawableRes public static final int drawable_2131296659 = 2131296659;
        @DrawableRes public static final int drawable_2131296660 = 2131296660;
        @DrawableRes public static final int drawable_2131296661 = 2131296661;
        @DrawableRes public static final int drawable_2131296662 = 2131296662;
        @DrawableRes public static final int drawable_2131296663 = 2131296663;
        @DrawableRes public static final int drawable_2131296664 = 2131296664;
        @DrawableRes public static final int drawable_2131296665 = 2131296665;
        @DrawableRes public static final int drawable_2131296666 = 2131296666;
        @DrawableRes public static final int drawable_2131296667 = 2131296667;
        @DrawableRes public static final int drawable_2131296668 = 2131296668;
        @DrawableRes public static final int drawable_2131296669 = 2131296669;
        @DrawableRes public static final int drawable_2131296670 = 2131296670;
        @DrawableRes public static final int drawable_2131296671 = 2131296671;
        @DrawableRes public static final int drawable_2131296672 = 2131296672;
        /**
         * This lower run ends at 2131296646, one below 2131296647, where the run above began. So
         * the two runs together cover 2131296621 through 2131296672 with no gap and no overlap.
         * When adding an id inside one of these ranges, check that the value is not already
         * declared under another name.
         */
        @DrawableRes public static final int drawable_2131296621 = 2131296621;
        @DrawableRes public static final int drawable_2131296622 = 2131296622;
        @DrawableRes public static final int drawable_2131296623 = 2131296623;
        @DrawableRes public static final int drawable_2131296624 = 2131296624;
        @DrawableRes public static final int drawable_2131296625 = 2131296625;
        @DrawableRes public static final int drawable_2131296626 = 2131296626;
        @DrawableRes public static final int drawable_2131296627 = 2131296627;
        @DrawableRes public static final int drawable_2131296628 = 2131296628;
        @DrawableRes public static final int drawable_2131296629 = 2131296629;
        @DrawableRes public static final int drawable_2131296630 = 2131296630;
        @DrawableRes public static final int drawable_2131296631 = 2131296631;
        @DrawableRes public static final int drawable_2131296632 = 2131296632;
        @DrawableRes public static final int drawable_2131296633 = 2131296633;
        @DrawableRes public static final int drawable_2131296634 = 2131296634;
        @DrawableRes public static final int drawable_2131296635 = 2131296635;
        @DrawableRes public static final int drawable_2131296636 = 2131296636;
        @DrawableRes public static final int drawable_2131296637 = 2131296637;
        @DrawableRes public static final int drawable_2131296638 = 2131296638;
        @DrawableRes public static final int drawable_2131296639 = 2131296639;
        @DrawableRes public static final int drawable_2131296640 = 2131296640;
        @DrawableRes public static final int drawable_2131296641 = 2131296641;
        @DrawableRes public static final int drawable_2131296642 = 2131296642;
        @DrawableRes public static final int drawable_2131296643 = 2131296643;
        @DrawableRes public static final int drawable_2131296644 = 2131296644;
        @DrawableRes public static final int drawable_2131296645 = 2131296645;
        @DrawableRes public static final int drawable_2131296646 = 2131296646;
        /**
         * The lone values 2131296263 through 2131296270 sit between the blocks. Each is exactly
         * one greater than the previous lone value, so they form their own short sequence,
         * separate from the 26-wide runs.
         */
        @DrawableRes public static final int drawable_2131296264 = 2131296264;
        @DrawableRes public static final int drawable_2131296699 = 2131296699;
        @DrawableRes public static final int drawable_2131296700 = 2131296700;
        @DrawableRes public static final int drawable_2131296701 = 2131296701;
        @DrawableRes public static final int drawable_2131296702 = 2131296702;
        @DrawableRes public static final int drawable_2131296703 = 2131296703;
        @DrawableRes public static final int drawable_2131296704 = 2131296704;
        @DrawableRes public static final int drawable_2131296705 = 2131296705;
        @DrawableRes public static final int drawable_2131296706 = 2131296706;
        @DrawableRes public static final int drawable_2131296707 = 2131296707;
        @DrawableRes public static final int drawable_2131296708 = 2131296708;
        @DrawableRes public static final int drawable_2131296709 = 2131296709;
        @DrawableRes public static final int drawable_2131296710 = 2131296710;
        @DrawableRes public static final int drawable_2131296711 = 2131296711;
        @DrawableRes public static final int drawable_2131296712 = 2131296712;
        @DrawableRes public static final int drawable_2131296713 = 2131296713;
        @DrawableRes public static final int drawable_2131296714 = 2131296714;
        @DrawableRes public static final int drawable_2131296715 = 2131296715;
        @DrawableRes public static final int drawable_2131296716 = 2131296716;
        @DrawableRes public static final int drawable_2131296717 = 2131296717;
        @DrawableRes public static final int drawable_2131296718 = 2131296718;
        @DrawableRes public static final int drawable_2131296719 = 2131296719;
        @DrawableRes public static final int drawable_2131296720 = 2131296720;
        @DrawableRes public static final int drawable_2131296721 = 2131296721;
        @DrawableRes public static final int drawable_2131296722 = 2131296722;
        @DrawableRes public static final int drawable_2131296723 = 2131296723;
        @DrawableRes public static final int drawable_2131296724 = 2131296724;
        @DrawableRes public static final int drawable_2131296673 = 2131296673;
        @DrawableRes public static final int drawable_2131296674 = 2131296674;
        @DrawableRes public static final int drawable_2131296675 = 2131296675;
        @DrawableRes public static final int drawable_2131296676 = 2131296676;
        @DrawableRes public static final int drawable_2131296677 = 2131296677;
        @DrawableRes public static final int drawable_2131296678 = 2131296678;
        @DrawableRes public static final int drawable_2131296679 = 2131296679;
        @DrawableRes public static final int drawable_2131296680 = 2131296680;
        @DrawableRes public static final int drawable_2131296681 = 2131296681;
        @DrawableRes public static final int drawable_2131296682 = 2131296682;
        @DrawableRes public static final int drawable_2131296683 = 2131296683;
        @DrawableRes public static final int drawable_2131296684 = 2131296684;
        @DrawableRes public static final int drawable_2131296685 = 2131296685;
        @DrawableRes public static final int drawable_2131296686 = 2131296686;
        @DrawableRes public static final int drawable_2131296687 = 2131296687;
        @DrawableRes public static final int drawable_2131296688 = 2131296688;
        @DrawableRes public static final int drawable_2131296689 = 2131296689;
        @DrawableRes public static final int drawable_2131296690 = 2131296690;
        @DrawableRes public static final int drawable_2131296691 = 2131296691;
        @DrawableRes public static final int drawable_2131296692 = 2131296692;
        @DrawableRes public static final int drawable_2131296693 = 2131296693;
        @DrawableRes public static final int drawable_2131296694 = 2131296694;
        @DrawableRes public static final int drawable_2131296695 = 2131296695;
        @DrawableRes public static final int drawable_2131296696 = 2131296696;
        @DrawableRes public static final int drawable_2131296697 = 2131296697;
        @DrawableRes public static final int drawable_2131296698 = 2131296698;
        /**
         * The pattern holds for this block as well. 2131296751 to 2131296776 is 26 values, and it
         * is followed by 2131296725 to 2131296750, which is also 26 values and ends one below the
         * run above.
         */
        @DrawableRes public static final int drawable_2131296265 = 2131296265;
        @DrawableRes public static final int drawable_2131296751 = 2131296751;
        @DrawableRes public static final int drawable_2131296752 = 2131296752;
        @DrawableRes public static final int drawable_2131296753 = 2131296753;
        @DrawableRes public static final int drawable_2131296754 = 2131296754;
        @DrawableRes public static final int drawable_2131296755 = 2131296755;
        @DrawableRes public static final int drawable_2131296756 = 2131296756;
        @DrawableRes public static final int drawable_2131296757 = 2131296757;
        @DrawableRes public static final int drawable_2131296758 = 2131296758;
        @DrawableRes public static final int drawable_2131296759 = 2131296759;
        @DrawableRes public static final int drawable_2131296760 = 2131296760;
        @DrawableRes public static final int drawable_2131296761 = 2131296761;
        @DrawableRes public static final int drawable_2131296762 = 2131296762;
        @DrawableRes public static final int drawable_2131296763 = 2131296763;
        @DrawableRes public static final int drawable_2131296764 = 2131296764;
        @DrawableRes public static final int drawable_2131296765 = 2131296765;
        @DrawableRes public static final int drawable_2131296766 = 2131296766;
        @DrawableRes public static final int drawable_2131296767 = 2131296767;
        @DrawableRes public static final int drawable_2131296768 = 2131296768;
        @DrawableRes public static final int drawable_2131296769 = 2131296769;
        @DrawableRes public static final int drawable_2131296770 = 2131296770;
        @DrawableRes public static final int drawable_2131296771 = 2131296771;
        @DrawableRes public static final int drawable_2131296772 = 2131296772;
        @DrawableRes public static final int drawable_2131296773 = 2131296773;
        @DrawableRes public static final int drawable_2131296774 = 2131296774;
        @DrawableRes public static final int drawable_2131296775 = 2131296775;
        @DrawableRes public static final int drawable_2131296776 = 2131296776;
        @DrawableRes public static final int drawable_2131296725 = 2131296725;
        @DrawableRes public static final int drawable_2131296726 = 2131296726;
        @DrawableRes public static final int drawable_2131296727 = 2131296727;
        @DrawableRes public static final int drawable_2131296728 = 2131296728;
        @DrawableRes public static final int drawable_2131296729 = 2131296729;
        @DrawableRes public static final int drawable_2131296730 = 2131296730;
        @DrawableRes public static final int drawable_2131296731 = 2131296731;
        @DrawableRes public static final int drawable_2131296732 = 2131296732;
        @DrawableRes public static final int drawable_2131296733 = 2131296733;
        @DrawableRes public static final int drawable_2131296734 = 2131296734;
        @DrawableRes public static final int drawable_2131296735 = 2131296735;
        @DrawableRes public static final int drawable_2131296736 = 2131296736;
        @DrawableRes public static final int drawable_2131296737 = 2131296737;
        @DrawableRes public static final int drawable_2131296738 = 2131296738;
        @DrawableRes public static final int drawable_2131296739 = 2131296739;
        @DrawableRes public static final int drawable_2131296740 = 2131296740;
        @DrawableRes public static final int drawable_2131296741 = 2131296741;
        @DrawableRes public static final int drawable_2131296742 = 2131296742;
        @DrawableRes public static final int drawable_2131296743 = 2131296743;
        @DrawableRes public static final int drawable_2131296744 = 2131296744;
        @DrawableRes public static final int drawable_2131296745 = 2131296745;
        @DrawableRes public static final int drawable_2131296746 = 2131296746;
        @DrawableRes public static final int drawable_2131296747 = 2131296747;
        @DrawableRes public static final int drawable_2131296748 = 2131296748;
        @DrawableRes public static final int drawable_2131296749 = 2131296749;
        @DrawableRes public static final int drawable_2131296750 = 2131296750;
        @DrawableRes public static final int drawable_2131296266 = 2131296266;
        @DrawableRes public static final int drawable_2131296803 = 2131296803;
        @DrawableRes public static final int drawable_2131296804 = 2131296804;
        @DrawableRes public static final int drawable_2131296805 = 2131296805;
        @DrawableRes public static final int drawable_2131296806 = 2131296806;
        @DrawableRes public static final int drawable_2131296807 = 2131296807;
        @DrawableRes public static final int drawable_2131296808 = 2131296808;
        @DrawableRes public static final int drawable_2131296809 = 2131296809;
        @DrawableRes public static final int drawable_2131296810 = 2131296810;
        @DrawableRes public static final int drawable_2131296811 = 2131296811;
        @DrawableRes public static final int drawable_2131296812 = 2131296812;
        @DrawableRes public static final int drawable_2131296813 = 2131296813;
        @DrawableRes public static final int drawable_2131296814 = 2131296814;
        @DrawableRes public static final int drawable_2131296815 = 2131296815;
        @DrawableRes public static final int drawable_2131296816 = 2131296816;
        @DrawableRes public static final int drawable_2131296817 = 2131296817;
        @DrawableRes public static final int drawable_2131296818 = 2131296818;
        @DrawableRes public static final int drawable_2131296819 = 2131296819;
        @DrawableRes public static final int drawable_2131296820 = 2131296820;
        @DrawableRes public static final int drawable_2131296821 = 2131296821;
        @DrawableRes public static final int drawable_2131296822 = 2131296822;
        @DrawableRes public static final int drawable_2131296823 = 2131296823;
        @DrawableRes public static final int drawable_2131296824 = 2131296824;
        @DrawableRes public static final int drawable_2131296825 = 2131296825;
        @DrawableRes public static final int drawable_2131296826 = 2131296826;
        @DrawableRes public static final int drawable_2131296827 = 2131296827;
        @DrawableRes public static final int drawable_2131296828 = 2131296828;
        @DrawableRes public static final int drawable_2131296777 = 2131296777;
        @DrawableRes public static final int drawable_2131296778 = 2131296778;
        @DrawableRes public static final int drawable_2131296779 = 2131296779;
        @DrawableRes public static final int drawable_2131296780 = 2131296780;
        @DrawableRes public static final int drawable_2131296781 = 2131296781;
        @DrawableRes public static final int drawable_2131296782 = 2131296782;
        @DrawableRes public static final int drawable_2131296783 = 2131296783;
        @DrawableRes public static final int drawable_2131296784 = 2131296784;
        @DrawableRes public static final int drawable_2131296785 = 2131296785;
        @DrawableRes public static final int drawable_2131296786 = 2131296786;
        @DrawableRes public static final int drawable_2131296787 = 2131296787;
        @DrawableRes public static final int drawable_2131296788 = 2131296788;
        @DrawableRes public static final int drawable_2131296789 = 2131296789;
        @DrawableRes public static final int drawable_2131296790 = 2131296790;
        @DrawableRes public static final int drawable_2131296791 = 2131296791;
        @DrawableRes public static final int drawable_2131296792 = 2131296792;
        @DrawableRes public static final int drawable_2131296793 = 2131296793;
        @DrawableRes public static final int drawable_2131296794 = 2131296794;
        @DrawableRes public static final int drawable_2131296795 = 2131296795;
        @DrawableRes public static final int drawable_2131296796 = 2131296796;
        @DrawableRes public static final int drawable_2131296797 = 2131296797;
        @DrawableRes public static final int drawable_2131296798 = 2131296798;
        @DrawableRes public static final int drawable_2131296799 = 2131296799;
        @DrawableRes public static final int drawable_2131296800 = 2131296800;
        @DrawableRes public static final int drawable_2131296801 = 2131296801;
        @DrawableRes public static final int drawable_2131296802 = 2131296802;
        @DrawableRes public static final int drawable_2131296267 = 2131296267;
        @DrawableRes public static final int drawable_2131296855 = 2131296855;
        @DrawableRes public static final int drawable_2131296856 = 2131296856;
        @DrawableRes public static final int drawable_2131296857 = 2131296857;
        @DrawableRes public static final int drawable_2131296858 = 2131296858;
        @DrawableRes public static final int drawable_2131296859 = 2131296859;
        @DrawableRes public static final int drawable_2131296860 = 2131296860;
        @DrawableRes public static final int drawable_2131296861 = 2131296861;
        @DrawableRes public static final int drawable_2131296862 = 2131296862;
        @DrawableRes public static final int drawable_2131296863 = 2131296863;
        @DrawableRes public static final int drawable_2131296864 = 2131296864;
        @DrawableRes public static final int drawable_2131296865 = 2131296865;
        @DrawableRes public static final int drawable_2131296866 = 2131296866;
        @DrawableRes public static final int drawable_2131296867 = 2131296867;
        @DrawableRes public static final int drawable_2131296868 = 2131296868;
        @DrawableRes public static final int drawable_2131296869 = 2131296869;
        @DrawableRes public static final int drawable_2131296870 = 2131296870;
        @DrawableRes public static final int drawable_2131296871 = 2131296871;
        @DrawableRes public static final int drawable_2131296872 = 2131296872;
        @DrawableRes public static final int drawable_2131296873 = 2131296873;
        @DrawableRes public static final int drawable_2131296874 = 2131296874;
        @DrawableRes public static final int drawable_2131296875 = 2131296875;
        @DrawableRes public static final int drawable_2131296876 = 2131296876;
        @DrawableRes public static final int drawable_2131296877 = 2131296877;
        @DrawableRes public static final int drawable_2131296878 = 2131296878;
        @DrawableRes public static final int drawable_2131296879 = 2131296879;
        @DrawableRes public static final int drawable_2131296880 = 2131296880;
        @DrawableRes public static final int drawable_2131296829 = 2131296829;
        @DrawableRes public static final int drawable_2131296830 = 2131296830;
        @DrawableRes public static final int drawable_2131296831 = 2131296831;
        @DrawableRes public static final int drawable_2131296832 = 2131296832;
        @DrawableRes public static final int drawable_2131296833 = 2131296833;
        @DrawableRes public static final int drawable_2131296834 = 2131296834;
        @DrawableRes public static final int drawable_2131296835 = 2131296835;
        @DrawableRes public static final int drawable_2131296836 = 2131296836;
        @DrawableRes public static final int drawable_2131296837 = 2131296837;
        @DrawableRes public static final int drawable_2131296838 = 2131296838;
        @DrawableRes public static final int drawable_2131296839 = 2131296839;
        @DrawableRes public static final int drawable_2131296840 = 2131296840;
        @DrawableRes public static final int drawable_2131296841 = 2131296841;
        @DrawableRes public static final int drawable_2131296842 = 2131296842;
        @DrawableRes public static final int drawable_2131296843 = 2131296843;
        @DrawableRes public static final int drawable_2131296844 = 2131296844;
        @DrawableRes public static final int drawable_2131296845 = 2131296845;
        @DrawableRes public static final int drawable_2131296846 = 2131296846;
        @DrawableRes public static final int drawable_2131296847 = 2131296847;
        @DrawableRes public static final int drawable_2131296848 = 2131296848;
        @DrawableRes public static final int drawable_2131296849 = 2131296849;
        @DrawableRes public static final int drawable_2131296850 = 2131296850;
        @DrawableRes public static final int drawable_2131296851 = 2131296851;
        @DrawableRes public static final int drawable_2131296852 = 2131296852;
        @DrawableRes public static final int drawable_2131296853 = 2131296853;
        @DrawableRes public static final int drawable_2131296854 = 2131296854;
        @DrawableRes public static final int drawable_2131296268 = 2131296268;
        @DrawableRes public static final int drawable_2131296907 = 2131296907;
        @DrawableRes public static final int drawable_2131296908 = 2131296908;
        @DrawableRes public static final int drawable_2131296909 = 2131296909;
        @DrawableRes public static final int drawable_2131296910 = 2131296910;
        @DrawableRes public static final int drawable_2131296911 = 2131296911;
        @DrawableRes public static final int drawable_2131296912 = 2131296912;
        @DrawableRes public static final int drawable_2131296913 = 2131296913;
        @DrawableRes public static final int drawable_2131296914 = 2131296914;
        @DrawableRes public static final int drawable_2131296915 = 2131296915;
        @DrawableRes public static final int drawable_2131296916 = 2131296916;
        @DrawableRes public static final int drawable_2131296917 = 2131296917;
        @DrawableRes public static final int drawable_2131296918 = 2131296918;
        @DrawableRes public static final int drawable_2131296919 = 2131296919;
        @DrawableRes public static final int drawable_2131296920 = 2131296920;
        @DrawableRes public static final int drawable_2131296921 = 2131296921;
        @DrawableRes public static final int drawable_2131296922 = 2131296922;
        @DrawableRes public static final int drawable_2131296923 = 2131296923;
        @DrawableRes public static final int drawable_2131296924 = 2131296924;
        @DrawableRes public static final int drawable_2131296925 = 2131296925;
        @DrawableRes public static final int drawable_2131296926 = 2131296926;
        @DrawableRes public static final int drawable_2131296927 = 2131296927;
        @DrawableRes public static final int drawable_2131296928 = 2131296928;
        @DrawableRes public static final int drawable_2131296929 = 2131296929;
        @DrawableRes public static final int drawable_2131296930 = 2131296930;
        @DrawableRes public static final int drawable_2131296931 = 2131296931;
        @DrawableRes public static final int drawable_2131296932 = 2131296932;
        @DrawableRes public static final int drawable_2131296881 = 2131296881;
        @DrawableRes public static final int drawable_2131296882 = 2131296882;
        @DrawableRes public static final int drawable_2131296883 = 2131296883;
        @DrawableRes public static final int drawable_2131296884 = 2131296884;
        @DrawableRes public static final int drawable_2131296885 = 2131296885;
        @DrawableRes public static final int drawable_2131296886 = 2131296886;
        @DrawableRes public static final int drawable_2131296887 = 2131296887;
        @DrawableRes public static final int drawable_2131296888 = 2131296888;
        @DrawableRes public static final int drawable_2131296889 = 2131296889;
        @DrawableRes public static final int drawable_2131296890 = 2131296890;
        @DrawableRes public static final int drawable_2131296891 = 2131296891;
        @DrawableRes public static final int drawable_2131296892 = 2131296892;
        @DrawableRes public static final int drawable_2131296893 = 2131296893;
        @DrawableRes public static final int drawable_2131296894 = 2131296894;
        @DrawableRes public static final int drawable_2131296895 = 2131296895;
        @DrawableRes public static final int drawable_2131296896 = 2131296896;
        @DrawableRes public static final int drawable_2131296897 = 2131296897;
        @DrawableRes public static final int drawable_2131296898 = 2131296898;
        @DrawableRes public static final int drawable_2131296899 = 2131296899;
        @DrawableRes public static final int drawable_2131296900 = 2131296900;
        @DrawableRes public static final int drawable_2131296901 = 2131296901;
        @DrawableRes public static final int drawable_2131296902 = 2131296902;
        @DrawableRes public static final int drawable_2131296903 = 2131296903;
        @DrawableRes public static final int drawable_2131296904 = 2131296904;
        @DrawableRes public static final int drawable_2131296905 = 2131296905;
        @DrawableRes public static final int drawable_2131296906 = 2131296906;
        @DrawableRes public static final int drawable_2131296269 = 2131296269;
        @DrawableRes public static final int drawable_2131296959 = 2131296959;
        @DrawableRes public static final int drawable_2131296960 = 2131296960;
        @DrawableRes public static final int drawable_2131296961 = 2131296961;
        @DrawableRes public static final int drawable_2131296962 = 2131296962;
        @DrawableRes public static final int drawable_2131296963 = 2131296963;
        @DrawableRes public static final int drawable_2131296964 = 2131296964;
        @DrawableRes public static final int drawable_2131296965 = 2131296965;
        @DrawableRes public static final int drawable_2131296966 = 2131296966;
        @DrawableRes public static final int drawable_2131296967 = 2131296967;
        @DrawableRes public static final int drawable_2131296968 = 2131296968;
        @DrawableRes public static final int drawable_2131296969 = 2131296969;
        @DrawableRes public static final int drawable_2131296970 = 2131296970;
        @DrawableRes public static final int drawable_2131296971 = 2131296971;
        @DrawableRes public static final int drawable_2131296972 = 2131296972;
        @DrawableRes public static final int drawable_2131296973 = 2131296973;
        @DrawableRes public static final int drawable_2131296974 = 2131296974;
        @DrawableRes public static final int drawable_2131296975 = 2131296975;
        @DrawableRes public static final int drawable_2131296976 = 2131296976;
        @DrawableRes public static final int drawable_2131296977 = 2131296977;
        @DrawableRes public static final int drawable_2131296978 = 2131296978;
        @DrawableRes public static final int drawable_2131296979 = 2131296979;
        @DrawableRes public static final int drawable_2131296980 = 2131296980;
        @DrawableRes public static final int drawable_2131296981 = 2131296981;
        @DrawableRes public static final int drawable_2131296982 = 2131296982;
        @DrawableRes public static final int drawable_2131296983 = 2131296983;
        @DrawableRes public static final int drawable_2131296984 = 2131296984;
        @DrawableRes public static final int drawable_2131296933 = 2131296933;
        @DrawableRes public static final int drawable_2131296934 = 2131296934;
        @DrawableRes public static final int drawable_2131296935 = 2131296935;
        @DrawableRes public static final int drawable_2131296936 = 2131296936;
        @DrawableRes public static final int drawable_2131296937 = 2131296937;
        @DrawableRes public static final int drawable_2131296938 = 2131296938;
        @DrawableRes public static final int drawable_2131296939 = 2131296939;
        @DrawableRes public static final int drawable_2131296940 = 2131296940;
        @DrawableRes public static final int drawable_2131296941 = 2131296941;
        @DrawableRes public static final int drawable_2131296942 = 2131296942;
        @DrawableRes public static final int drawable_2131296943 = 2131296943;
        @DrawableRes public static final int drawable_2131296944 = 2131296944;
        @DrawableRes public static final int drawable_2131296945 = 2131296945;
        @DrawableRes public static final int drawable_2131296946 = 2131296946;
        @DrawableRes public static final int drawable_2131296947 = 2131296947;
        @DrawableRes public static final int drawable_2131296948 = 2131296948;
        @DrawableRes public static final int drawable_2131296949 = 2131296949;
        @DrawableRes public static final int drawable_2131296950 = 2131296950;
        @DrawableRes public static final int drawable_2131296951 = 2131296951;
        @DrawableRes public static final int drawable_2131296952 = 2131296952;
        @DrawableRes public static final int drawable_2131296953 = 2131296953;
        @DrawableRes public static final int drawable_2131296954 = 2131296954;
        @DrawableRes public static final int drawable_2131296955 = 2131296955;
        @DrawableRes public static final int drawable_2131296956 = 2131296956;
        @DrawableRes public static final int drawable_2131296957 = 2131296957;
        @DrawableRes public static final int drawable_2131296958 = 2131296958;
        /**
         * This is the last lone value. The block after it stops at 2131297024, which is 14 values
         * (2131297024 − 2131297011 + 1), not 26. No lower run follows it, so the pairing seen
         * above does not hold here.
         */
        @DrawableRes public static final int drawable_2131296270 = 2131296270;
        @DrawableRes public static final int drawable_2131297011 = 2131297011;
        @DrawableRes public static final int drawable_2131297012 = 2131297012;
        @DrawableRes public static final int drawable_2131297013 = 2131297013;
        @DrawableRes public static final int drawable_2131297014 = 2131297014;
        @DrawableRes public static final int drawable_2131297015 = 2131297015;
        @DrawableRes public static final int drawable_2131297016 = 2131297016;
        @DrawableRes public static final int drawable_2131297017 = 2131297017;
        @DrawableRes public static final int drawable_2131297018 = 2131297018;
        @DrawableRes public static final int drawable_2131297019 = 2131297019;
        @DrawableRes public static final int drawable_2131297020 = 2131297020;
        @DrawableRes public static final int drawable_2131297021 = 2131297021;
        @DrawableRes public static final int drawable_2131297022 = 2131297022;
        @DrawableRes public static final int drawable_2131297023 = 2131297023;
        /**
         * Because these are compile-time constants, they can be used as case labels in a switch
         * statement. Turning any of them into a non-constant, for example one read at run time,
         * would make such switch statements fail to compile.
         */
        @DrawableRes public static final int drawable_2131297024 = 2131297024;
    }
}
