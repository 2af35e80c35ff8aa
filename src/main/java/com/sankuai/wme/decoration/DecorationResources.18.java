package com.sankuai.wme.decoration;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder class with no state of its own; the ids are reached through the nested IdResources class
 * by static access.
 */
public final class DecorationResources {

    /**
     * The first nine fields take their values from the generated R.integer table, so they follow
     * it whenever resources are regenerated. The numbered fields below keep their literal values
     * whatever the table later assigns, so the two groups can drift apart if ids are reassigned.
     */
    public static final class IdResources {

        @IdRes
        public static final int defaultAspectRatioHeight = R.integer.default_aspect_ratio_height;
        @IdRes
        public static final int defaultAspectRatioWidth = R.integer.default_aspect_ratio_width;
        @IdRes
        public static final int defaultCircleIndicatorOrientation = R.integer.default_circle_indicator_orientation;
        @IdRes
        public static final int designSnackbarTextMaxLines = R.integer.design_snackbar_text_max_lines;
        @IdRes
        public static final int cancelButtonImageAlpha = R.integer.cancel_button_image_alpha;
        @IdRes
        public static final int appBarElevationAnimDuration = R.integer.app_bar_elevation_anim_duration;
        @IdRes
        public static final int commonuiUserGrowthViewIndicatorCount = R.integer.commonui_user_growth_view_indicator_count;
        @IdRes
        public static final int config_activityDefaultDur = R.integer.config_activityDefaultDur;
        @IdRes
        public static final int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
        // Integer resource ids given as raw values; each name carries its value.
        @IdRes
        public static final int id2131427615 = 2131427615;
        /**
         * Each numbered field is a compile-time constant. Any class that reads it gets the value
         * copied in at build time, so a change here reaches callers only when they are recompiled.
         * Being constants, they can also serve as switch case labels, where two fields with the
         * same value would fail to compile as duplicate labels.
         */
        @IdRes
        public static final int id2131427616 = 2131427616;
        @IdRes
        public static final int id2131427617 = 2131427617;
        @IdRes
        public static final int id2131427618 = 2131427618;
        @IdRes
        public static final int id2131427619 = 2131427619;
        @IdRes
        public static final int id2131427620 = 2131427620;
        @IdRes
        public static final int id2131427621 = 2131427621;
        @IdRes
        public static final int id2131427622 = 2131427622;
        @IdRes
        public static final int id2131427623 = 2131427623;
        @IdRes
        public static final int id2131427624 = 2131427624;
        @IdRes
        public static final int id2131427625 = 2131427625;
        @IdRes
        public static final int id2131427626 = 2131427626;
        @IdRes
        public static final int id2131427627 = 2131427627;
        @IdRes
        public static final int id2131427628 = 2131427628;
        @IdRes
        public static final int id2131427629 = 2131427629;
        @IdRes
        public static final int id2131427630 = 2131427630;
        @IdRes
        public static final int id2131427631 = 2131427631;
        @IdRes
        public static final int id2131427632 = 2131427632;
        @IdRes
        public static final int id2131427633 = 2131427633;
        @IdRes
        public static final int id2131427634 = 2131427634;
        @IdRes
        public static final int id2131427635 = 2131427635;
        @IdRes
        public static final int id2131427636 = 2131427636;
        @IdRes
        public static final int id2131427637 = 2131427637;
        @IdRes
        public static final int id2131427638 = 2131427638;
        @IdRes
        public static final int id2131427639 = 2131427639;
        @IdRes
        public static final int id2131427640 = 2131427640;
        /**
         * Source order stops following numeric order here. The fields come in runs of 26
         * consecutive values, and each pair of runs lists the higher run first: 2131427615 to
         * 2131427640 above, then 2131427589 to 2131427614 from this line. Code that needs the ids
         * in ascending order must sort them itself rather than rely on declaration order.
         */
        @IdRes
        public static final int id2131427589 = 2131427589;
        @IdRes
        public static final int id2131427590 = 2131427590;
        @IdRes
        public static final int id2131427591 = 2131427591;
        @IdRes
        public static final int id2131427592 = 2131427592;
        @IdRes
        public static final int id2131427593 = 2131427593;
        @IdRes
        public static final int id2131427594 = 2131427594;
        @IdRes
        public static final int id2131427595 = 2131427595;
        @IdRes
        public static final int id2131427596 = 2131427596;
        @IdRes
        public static final int id2131427597 = 2131427597;
        @IdRes
        public static final int id2131427598 = 2131427598;
        @IdRes
        public static final int id2131427599 = 2131427599;
        @IdRes
        public static final int id2131427600 = 2131427600;
        @IdRes
        public static final int id2131427601 = 2131427601;
        @IdRes
        public static final int id2131427602 = 2131427602;
        @IdRes
        public static final int id2131427603 = 2131427603;
        @IdRes
        public static final int id2131427604 = 2131427604;
        @IdRes
        public static final int id2131427605 = 2131427605;
        @IdRes
        public static final int id2131427606 = 2131427606;
        @IdRes
        public static final int id2131427607 = 2131427607;
        @IdRes
        public static final int id2131427608 = 2131427608;
        @IdRes
        public static final int id2131427609 = 2131427609;
        @IdRes
        public static final int id2131427610 = 2131427610;
        @IdRes
        public static final int id2131427611 = 2131427611;
        @IdRes
        public static final int id2131427612 = 2131427612;
        @IdRes
        public static final int id2131427613 = 2131427613;
        @IdRes
        public static final int id2131427614 = 2131427614;
        /**
         * Second pair of runs, again higher first: 2131427667 to 2131427692 from here, then
         * 2131427641 to 2131427666 below. The lower run joins onto the end of the first pair, so
         * the values stay contiguous across the boundary.
         */
        @IdRes
        public static final int id2131427667 = 2131427667;
        @IdRes
        public static final int id2131427668 = 2131427668;
        @IdRes
        public static final int id2131427669 = 2131427669;
        @IdRes
        public static final int id2131427670 = 2131427670;
        @IdRes
        public static final int id2131427671 = 2131427671;
        @IdRes
        public static final int id2131427672 = 2131427672;
        @IdRes
        public static final int id2131427673 = 2131427673;
        @IdRes
        public static final int id2131427674 = 2131427674;
        @IdRes
        public static final int id2131427675 = 2131427675;
        @IdRes
        public static final int id2131427676 = 2131427676;
        @IdRes
        public static final int id2131427677 = 2131427677;
        @IdRes
        public static final int id2131427678 = 2131427678;
        @IdRes
        public static final int id2131427679 = 2131427679;
        @IdRes
        public static final int id2131427680 = 2131427680;
        @IdRes
        public static final int id2131427681 = 2131427681;
        @IdRes
        public static final int id2131427682 = 2131427682;
        @IdRes
        public static final int id2131427683 = 2131427683;
        @IdRes
        public static final int id2131427684 = 2131427684;
        @IdRes
        public static final int id2131427685 = 2131427685;
        @IdRes
        public static final int id2131427686 = 2131427686;
        @IdRes
        public static final int id2131427687 = 2131427687;
        @IdRes
        public static final int id2131427688 = 2131427688;
        @IdRes
        public static final int id2131427689 = 2131427689;
        @IdRes
        public static final int id2131427690 = 2131427690;
        @IdRes
        public static final int id2131427691 = 2131427691;
        @IdRes
        public static final int id2131427692 = 2131427692;
        @IdRes
        public static final int id2131427641 = 2131427641;
        @IdRes
        public static final int id2131427642 = 2131427642;
        @IdRes
        public static final int id2131427643 = 2131427643;
        @IdRes
        public static final int id2131427644 = 2131427644;
        @IdRes
        public static final int id2131427645 = 2131427645;
        @IdRes
        public static final int id2131427646 = 2131427646;
        @IdRes
        public static final int id2131427647 = 2131427647;
        @IdRes
        public static final int id2131427648 = 2131427648;
        @IdRes
        public static final int id2131427649 = 2131427649;
        @IdRes
        public static final int id2131427650 = 2131427650;
        @IdRes
        public static final int id2131427651 = 2131427651;
        @IdRes
        public static final int id2131427652 = 2131427652;
        @IdRes
        public static final int id2131427653 = 2131427653;
        @IdRes
        public static final int id2131427654 = 2131427654;
        @IdRes
        public static final int id2131427655 = 2131427655;
        @IdRes
        public static final int id2131427656 = 2131427656;
        @IdRes
        public static final int id2131427657 = 2131427657;
        @IdRes
        public static final int id2131427658 = 2131427658;
        @IdRes
        public static final int id2131427659 = 2131427659;
        @IdRes
        public static final int id2131427660 = 2131427660;
        @IdRes
        public static final int id2131427661 = 2131427661;
        @IdRes
        public static final int id2131427662 = 2131427662;
        @IdRes
        public static final int id2131427663 = 2131427663;
        @IdRes
        public static final int id2131427664 = 2131427664;
        @IdRes
        public static final int id2131427665 = 2131427665;
        @IdRes
        public static final int id2131427666 = 2131427666;
        /**
         * Third pair: 2131427719 to 2131427744 from here, then 2131427693 to 2131427718. Each run
         * is 26 long, e.g. 2131427744 - 2131427719 + 1 = 26.
         */
        @IdRes
        public static final int id2131427719 = 2131427719;
        @IdRes
        public static final int id2131427720 = 2131427720;
        @IdRes
        public static final int id2131427721 = 2131427721;
        @IdRes
        public static final int id2131427722 = 2131427722;
        @IdRes
        public static final int id2131427723 = 2131427723;
        @IdRes
        public static final int id2131427724 = 2131427724;
        @IdRes
        public static final int id2131427725 = 2131427725;
        @IdRes
        public static final int id2131427726 = 2131427726;
        @IdRes
        public static final int id2131427727 = 2131427727;
        @IdRes
        public static final int id2131427728 = 2131427728;
        @IdRes
        public static final int id2131427729 = 2131427729;
        @IdRes
        public static final int id2131427730 = 2131427730;
        @IdRes
        public static final int id2131427731 = 2131427731;
        @IdRes
        public static final int id2131427732 = 2131427732;
        @IdRes
        public static final int id2131427733 = 2131427733;
        @IdRes
        public static final int id2131427734 = 2131427734;
        @IdRes
        public static final int id2131427735 = 2131427735;
        @IdRes
        public static final int id2131427736 = 2131427736;
        @IdRes
        public static final int id2131427737 = 2131427737;
        @IdRes
        public static final int id2131427738 = 2131427738;
        @IdRes
        public static final int id2131427739 = 2131427739;
        @IdRes
        public static final int id2131427740 = 2131427740;
        @IdRes
        public static final int id2131427741 = 2131427741;
        @IdRes
        public static final int id2131427742 = 2131427742;
        @IdRes
        public static final int id2131427743 = 2131427743;
        @IdRes
        public static final int id2131427744 = 2131427744;
        @IdRes
        public static final int id2131427693 = 2131427693;
        @IdRes
        public static final int id2131427694 = 2131427694;
        @IdRes
        public static final int id2131427695 = 2131427695;
        @IdRes
        public static final int id2131427696 = 2131427696;
        @IdRes
        public static final int id2131427697 = 2131427697;
        @IdRes
        public static final int id2131427698 = 2131427698;
        @IdRes
        public static final int id2131427699 = 2131427699;
        @IdRes
        public static final int id2131427700 = 2131427700;
        @IdRes
        public static final int id2131427701 = 2131427701;
        @IdRes
        public static final int id2131427702 = 2131427702;
        @IdRes
        public static final int id2131427703 = 2131427703;
        @IdRes
        public static final int id2131427704 = 2131427704;
        @IdRes
        public static final int id2131427705 = 2131427705;
        @IdRes
        public static final int id2131427706 = 2131427706;
        @IdRes
        public static final int id2131427707 = 2131427707;
        @IdRes
        public static final int id2131427708 = 2131427708;
        @IdRes
        public static final int id2131427709 = 2131427709;
        @IdRes
        public static final int id2131427710 = 2131427710;
        @IdRes
        public static final int id2131427711 = 2131427711;
        @IdRes
        public static final int id2131427712 = 2131427712;
        @IdRes
        public static final int id2131427713 = 2131427713;
        @IdRes
        public static final int id2131427714 = 2131427714;
        @IdRes
        public static final int id2131427715 = 2131427715;
        @IdRes
        public static final int id2131427716 = 2131427716;
        @IdRes
        public static final int id2131427717 = 2131427717;
        @IdRes
        public static final int id2131427718 = 2131427718;
        /**
         * Fourth pair: 2131427771 to 2131427796 from here, then 2131427745 to 2131427770 below.
         */
        @IdRes
        public static final int id2131427771 = 2131427771;
        @IdRes
        public static final int id2131427772 = 2131427772;
        @IdRes
        public static final int id2131427773 = 2131427773;
        @IdRes
        public static final int id2131427774 = 2131427774;
        @IdRes
        public static final int id2131427775 = 2131427775;
        @IdRes
        public static final int id2131427776 = 2131427776;
        @IdRes
        public static final int id2131427777 = 2131427777;
        @IdRes
        public static final int id2131427778 = 2131427778;
        @IdRes
        public static final int id2131427779 = 2131427779;
        @IdRes
        public static final int id2131427780 = 2131427780;
        @IdRes
        public static final int id2131427781 = 2131427781;
        @IdRes
        public static final int id2131427782 = 2131427782;
        @IdRes
        public static final int id2131427783 = 2131427783;
        @IdRes
        public static final int id2131427784 = 2131427784;
        @IdRes
        public static final int id2131427785 = 2131427785;
        @IdRes
        public static final int id2131427786 = 2131427786;
        @IdRes
        public static final int id2131427787 = 2131427787;
        @IdRes
        public static final int id2131427788 = 2131427788;
        @IdRes
        public static final int id2131427789 = 2131427789;
        @IdRes
        public static final int id2131427790 = 2131427790;
        @IdRes
        public static final int id2131427791 = 2131427791;
        @IdRes
        public static final int id2131427792 = 2131427792;
        @IdRes
        public static final int id2131427793 = 2131427793;
        @IdRes
        public static final int id2131427794 = 2131427794;
        @IdRes
        public static final int id2131427795 = 2131427795;
        @IdRes
        public static final int id2131427796 = 2131427796;
        @IdRes
        public static final int id2131427745 = 2131427745;
        @IdRes
        public static final int id2131427746 = 2131427746;
        @IdRes
        public static final int id2131427747 = 2131427747;
        @IdRes
        public static final int id2131427748 = 2131427748;
        @IdRes
        public static final int id2131427749 = 2131427749;
        @IdRes
        public static final int id2131427750 = 2131427750;
        @IdRes
        public static final int id2131427751 = 2131427751;
        @IdRes
        public static final int id2131427752 = 2131427752;
        @IdRes
        public static final int id2131427753 = 2131427753;
        @IdRes
        public static final int id2131427754 = 2131427754;
        @IdRes
        public static final int id2131427755 = 2131427755;
        @IdRes
        public static final int id2131427756 = 2131427756;
        @IdRes
        public static final int id2131427757 = 2131427757;
        @IdRes
        public static final int id2131427758 = 2131427758;
        @IdRes
        public static final int id2131427759 = 2131427759;
        @IdRes
        public static final int id2131427760 = 2131427760;
        @IdRes
        public static final int id2131427761 = 2131427761;
        @IdRes
        public static final int id2131427762 = 2131427762;
        @IdRes
        public static final int id2131427763 = 2131427763;
        @IdRes
        public static final int id2131427764 = 2131427764;
        @IdRes
        public static final int id2131427765 = 2131427765;
        @IdRes
        public static final int id2131427766 = 2131427766;
        @IdRes
        public static final int id2131427767 = 2131427767;
        @IdRes
        public static final int id2131427768 = 2131427768;
        @IdRes
        public static final int id2131427769 = 2131427769;
        @IdRes
        public static final int id2131427770 = 2131427770;
        /**
         * Fifth pair: 2131427823 to 2131427848 from here, then 2131427797 to 2131427822 below.
         */
        @IdRes
        public static final int id2131427823 = 2131427823;
        @IdRes
        public static final int id2131427824 = 2131427824;
        @IdRes
        public static final int id2131427825 = 2131427825;
        @IdRes
        public static final int id2131427826 = 2131427826;
        @IdRes
        public static final int id2131427827 = 2131427827;
        @IdRes
        public static final int id2131427828 = 2131427828;
        @IdRes
        public static final int id2131427829 = 2131427829;
        @IdRes
        public static final int id2131427830 = 2131427830;
        @IdRes
        public static final int id2131427831 = 2131427831;
        @IdRes
        public static final int id2131427832 = 2131427832;
        @IdRes
        public static final int id2131427833 = 2131427833;
        @IdRes
        public static final int id2131427834 = 2131427834;
        @IdRes
        public static final int id2131427835 = 2131427835;
        @IdRes
        public static final int id2131427836 = 2131427836;
        @IdRes
        public static final int id2131427837 = 2131427837;
        @IdRes
        public static final int id2131427838 = 2131427838;
        @IdRes
        public static final int id2131427839 = 2131427839;
        @IdRes
        public static final int id2131427840 = 2131427840;
        @IdRes
        public static final int id2131427841 = 2131427841;
        @IdRes
        public static final int id2131427842 = 2131427842;
        @IdRes
        public static final int id2131427843 = 2131427843;
        @IdRes
        public static final int id2131427844 = 2131427844;
        @IdRes
        public static final int id2131427845 = 2131427845;
        @IdRes
        public static final int id2131427846 = 2131427846;
        @IdRes
        public static final int id2131427847 = 2131427847;
        @IdRes
        public static final int id2131427848 = 2131427848;
        @IdRes
        public static final int id2131427797 = 2131427797;
        @IdRes
        public static final int id2131427798 = 2131427798;
        @IdRes
        public static final int id2131427799 = 2131427799;
        @IdRes
        public static final int id2131427800 = 2131427800;
        @IdRes
        public static final int id2131427801 = 2131427801;
        @IdRes
        public static final int id2131427802 = 2131427802;
        @IdRes
        public static final int id2131427803 = 2131427803;
        @IdRes
        public static final int id2131427804 = 2131427804;
        @IdRes
        public static final int id2131427805 = 2131427805;
        @IdRes
        public static final int id2131427806 = 2131427806;
        @IdRes
        public static final int id2131427807 = 2131427807;
        @IdRes
        public static final int id2131427808 = 2131427808;
        @IdRes
        public static final int id2131427809 = 2131427809;
        @IdRes
        public static final int id2131427810 = 2131427810;
        @IdRes
        public static final int id2131427811 = 2131427811;
        @IdRes
        public static final int id2131427812 = 2131427812;
        @IdRes
        public static final int id2131427813 = 2131427813;
        @IdRes
        public static final int id2131427814 = 2131427814;
        @IdRes
        public static final int id2131427815 = 2131427815;
        @IdRes
        public static final int id2131427816 = 2131427816;
        @IdRes
        public static final int id2131427817 = 2131427817;
        @IdRes
        public static final int id2131427818 = 2131427818;
        @IdRes
        public static final int id2131427819 = 2131427819;
        @IdRes
        public static final int id2131427820 = 2131427820;
        @IdRes
        public static final int id2131427821 = 2131427821;
        @IdRes
        public static final int id2131427822 = 2131427822;
        /**
         * Sixth pair: 2131427875 to 2131427900 from here, then 2131427849 to 2131427874 below.
         */
        @IdRes
        public static final int id2131427875 = 2131427875;
        @IdRes
        public static final int id2131427876 = 2131427876;
        @IdRes
        public static final int id2131427877 = 2131427877;
        @IdRes
        public static final int id2131427878 = 2131427878;
        @IdRes
        public static final int id2131427879 = 2131427879;
        @IdRes
        public static final int id2131427880 = 2131427880;
        @IdRes
        public static final int id2131427881 = 2131427881;
        @IdRes
        public static final int id2131427882 = 2131427882;
        @IdRes
        public static final int id2131427883 = 2131427883;
        @IdRes
        public static final int id2131427884 = 2131427884;
        @IdRes
        public static final int id2131427885 = 2131427885;
        @IdRes
        public static final int id2131427886 = 2131427886;
        @IdRes
        public static final int id2131427887 = 2131427887;
        @IdRes
        public static final int id2131427888 = 2131427888;
        @IdRes
        public static final int id2131427889 = 2131427889;
        @IdRes
        public static final int id2131427890 = 2131427890;
        @IdRes
        public static final int id2131427891 = 2131427891;
        @IdRes
        public static final int id2131427892 = 2131427892;
        @IdRes
        public static final int id2131427893 = 2131427893;
        @IdRes
        public static final int id2131427894 = 2131427894;
        @IdRes
        public static final int id2131427895 = 2131427895;
        @IdRes
        public static final int id2131427896 = 2131427896;
        @IdRes
        public static final int id2131427897 = 2131427897;
        @IdRes
        public static final int id2131427898 = 2131427898;
        @IdRes
        public static final int id2131427899 = 2131427899;
        @IdRes
        public static final int id2131427900 = 2131427900;
        @IdRes
        public static final int id2131427849 = 2131427849;
        @IdRes
        public static final int id2131427850 = 2131427850;
        @IdRes
        public static final int id2131427851 = 2131427851;
        @IdRes
        public static final int id2131427852 = 2131427852;
        @IdRes
        public static final int id2131427853 = 2131427853;
        @IdRes
        public static final int id2131427854 = 2131427854;
        @IdRes
        public static final int id2131427855 = 2131427855;
        @IdRes
        public static final int id2131427856 = 2131427856;
        @IdRes
        public static final int id2131427857 = 2131427857;
        @IdRes
        public static final int id2131427858 = 2131427858;
        @IdRes
        public static final int id2131427859 = 2131427859;
        @IdRes
        public static final int id2131427860 = 2131427860;
        @IdRes
        public static final int id2131427861 = 2131427861;
        @IdRes
        public static final int id2131427862 = 2131427862;
        @IdRes
        public static final int id2131427863 = 2131427863;
        @IdRes
        public static final int id2131427864 = 2131427864;
        @IdRes
        public static final int id2131427865 = 2131427865;
        @IdRes
        public static final int id2131427866 = 2131427866;
        @IdRes
        public static final int id2131427867 = 2131427867;
        @IdRes
        public static final int id2131427868 = 2131427868;
        @IdRes
        public static final int id2131427869 = 2131427869;
        @IdRes
        public static final int id2131427870 = 2131427870;
        @IdRes
        public static final int id2131427871 = 2131427871;
        @IdRes
        public static final int id2131427872 = 2131427872;
        @IdRes
        public static final int id2131427873 = 2131427873;
        @IdRes
        public static final int id2131427874 = 2131427874;
        /**
         * Seventh pair: 2131427927 to 2131427952 from here, then 2131427901 to 2131427926 below.
         * Through the end of this pair, every value from 2131427589 to 2131427952 appears exactly
         * once.
         */
        @IdRes
        public static final int id2131427927 = 2131427927;
        @IdRes
        public static final int id2131427928 = 2131427928;
        @IdRes
        public static final int id2131427929 = 2131427929;
        @IdRes
        public static final int id2131427930 = 2131427930;
        @IdRes
        public static final int id2131427931 = 2131427931;
        @IdRes
        public static final int id2131427932 = 2131427932;
        @IdRes
        public static final int id2131427933 = 2131427933;
        @IdRes
        public static final int id2131427934 = 2131427934;
        @IdRes
        public static final int id2131427935 = 2131427935;
        @IdRes
        public static final int id2131427936 = 2131427936;
        @IdRes
        public static final int id2131427937 = 2131427937;
        @IdRes
        public static final int id2131427938 = 2131427938;
        @IdRes
        public static final int id2131427939 = 2131427939;
        @IdRes
        public static final int id2131427940 = 2131427940;
        @IdRes
        public static final int id2131427941 = 2131427941;
        @IdRes
        public static final int id2131427942 = 2131427942;
        @IdRes
        public static final int id2131427943 = 2131427943;
        @IdRes
        public static final int id2131427944 = 2131427944;
        @IdRes
        public static final int id2131427945 = 2131427945;
        @IdRes
        public static final int id2131427946 = 2131427946;
        @IdRes
        public static final int id2131427947 = 2131427947;
        @IdRes
        public static final int id2131427948 = 2131427948;
        @IdRes
        public static final int id2131427949 = 2131427949;
        @IdRes
        public static final int id2131427950 = 2131427950;
        @IdRes
        public static final int id2131427951 = 2131427951;
        @IdRes
        public static final int id2131427952 = 2131427952;
        @IdRes
        public static final int id2131427901 = 2131427901;
        @IdRes
        public static final int id2131427902 = 2131427902;
        @IdRes
        public static final int id2131427903 = 2131427903;
        @IdRes
        public static final int id2131427904 = 2131427904;
        @IdRes
        public static final int id2131427905 = 2131427905;
        @IdRes
        public static final int id2131427906 = 2131427906;
        @IdRes
        public static final int id2131427907 = 2131427907;
        @IdRes
        public static final int id2131427908 = 2131427908;
        @IdRes
        public static final int id2131427909 = 2131427909;
        @IdRes
        public static final int id2131427910 = 2131427910;
        @IdRes
        public static final int id2131427911 = 2131427911;
        @IdRes
        public static final int id2131427912 = 2131427912;
        @IdRes
        public static final int id2131427913 = 2131427913;
        @IdRes
        public static final int id2131427914 = 2131427914;
        @IdRes
        public static final int id2131427915 = 2131427915;
        @IdRes
        public static final int id2131427916 = 2131427916;
        @IdRes
        public static final int id2131427917 = 2131427917;
        @IdRes
        public static final int id2131427918 = 2131427918;
        @IdRes
        public static final int id2131427919 = 2131427919;
        @IdRes
        public static final int id2131427920 = 2131427920;
        @IdRes
        public static final int id2131427921 = 2131427921;
        @IdRes
        public static final int id2131427922 = 2131427922;
        @IdRes
        public static final int id2131427923 = 2131427923;
        @IdRes
        public static final int id2131427924 = 2131427924;
        @IdRes
        public static final int id2131427925 = 2131427925;
        @IdRes
        public static final int id2131427926 = 2131427926;
        /**
         * This run of 26 goes from 2131427979 to 2131428004. It is the only run whose values skip
         * ahead of the one listed after it: the run below starts at 2131427953, not right after
         * 2131428004.
         */
        @IdRes
        public static final int id2131427979 = 2131427979;
        @IdRes
        public static final int id2131427980 = 2131427980;
        @IdRes
        public static final int id2131427981 = 2131427981;
        @IdRes
        public static final int id2131427982 = 2131427982;
        @IdRes
        public static final int id2131427983 = 2131427983;
        @IdRes
        public static final int id2131427984 = 2131427984;
        @IdRes
        public static final int id2131427985 = 2131427985;
        @IdRes
        public static final int id2131427986 = 2131427986;
        @IdRes
        public static final int id2131427987 = 2131427987;
        @IdRes
        public static final int id2131427988 = 2131427988;
        @IdRes
        public static final int id2131427989 = 2131427989;
        @IdRes
        public static final int id2131427990 = 2131427990;
        @IdRes
        public static final int id2131427991 = 2131427991;
        @IdRes
        public static final int id2131427992 = 2131427992;
        @IdRes
        public static final int id2131427993 = 2131427993;
        @IdRes
        public static final int id2131427994 = 2131427994;
        @IdRes
        public static final int id2131427995 = 2131427995;
        @IdRes
        public static final int id2131427996 = 2131427996;
        @IdRes
        public static final int id2131427997 = 2131427997;
        @IdRes
        public static final int id2131427998 = 2131427998;
        @IdRes
        public static final int id2131427999 = 2131427999;
        @IdRes
        public static final int id2131428000 = 2131428000;
        @IdRes
        public static final int id2131428001 = 2131428001;
        @IdRes
        public static final int id2131428002 = 2131428002;
        @IdRes
        public static final int id2131428003 = 2131428003;
        @IdRes
        public static final int id2131428004 = 2131428004;
        /**
         * Last run, six values from 2131427953 to 2131427958, so it is shorter than the runs of 26
         * above. Counting all fields here, the numbered ids hold 370 consecutive values
         * (2131427589 to 2131427958) plus the 26 values 2131427979 to 2131428004, with no value
         * repeated.
         */
        @IdRes
        public static final int id2131427953 = 2131427953;
        @IdRes
        public static final int id2131427954 = 2131427954;
        @IdRes
        public static final int id2131427955 = 2131427955;
        @IdRes
        public static final int id2131427956 = 2131427956;
        @IdRes
        public static final int id2131427957 = 2131427957;
        @IdRes
        public static final int id2131427958 = 2131427958;
    }
}
