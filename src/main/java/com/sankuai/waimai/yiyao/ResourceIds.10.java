package com.sankuai.waimai.yiyao;
import android.support.annotation.StringRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource ID constants. It has no methods, and its only mutable state is the redirect
 * field inside StringIds.
 */
public final class ResourceIds {

    /**
     * Each field with a literal value is a compile-time constant, so javac copies the number into
     * every class that reads it. A changed value reaches a caller only after that caller is
     * recompiled. Each name carries the same digits as its value. Changing a value therefore
     * leaves a mismatched name unless the field is renamed, and renaming breaks every reference by
     * name.
     */
    public static final class StringIds {
        @StringRes
        public static final int stringsLa = R.xml.strings_la;
        /**
         * The literal fields are fixed numbers with no link to R, so regenerating resources does
         * not update them. They refer to the intended resource only as long as the build keeps
         * assigning that same ID.
         */
        @StringRes
        public static final int stringRes2132084752 = 2132084752;
        @StringRes
        public static final int stringRes2132084753 = 2132084753;
        @StringRes
        public static final int stringRes2132084754 = 2132084754;
        @StringRes
        public static final int stringRes2132084755 = 2132084755;
        @StringRes
        public static final int stringRes2132084756 = 2132084756;
        @StringRes
        public static final int stringRes2132084757 = 2132084757;
        @StringRes
        public static final int stringRes2132084758 = 2132084758;
        @StringRes
        public static final int stringRes2132084759 = 2132084759;
        @StringRes
        public static final int stringRes2132084760 = 2132084760;
        @StringRes
        public static final int stringRes2132084761 = 2132084761;
        @StringRes
        public static final int stringRes2132084762 = 2132084762;
        @StringRes
        public static final int stringRes2132084763 = 2132084763;
        @StringRes
        public static final int stringRes2132084764 = 2132084764;
        @StringRes
        public static final int stringRes2132084765 = 2132084765;
        @StringRes
        public static final int stringRes2132084766 = 2132084766;
        @StringRes
        public static final int stringRes2132084767 = 2132084767;
        @StringRes
        public static final int stringRes2132084768 = 2132084768;
        /**
         * Values are not declared in ascending order, and this run drops back below the one before
         * it. Code that looks these constants up by value cannot assume that neighbouring fields
         * hold adjacent numbers.
         */
        @StringRes
        public static final int stringRes2132084717 = 2132084717;
        @StringRes
        public static final int stringRes2132084718 = 2132084718;
        @StringRes
        public static final int stringRes2132084719 = 2132084719;
        @StringRes
        public static final int stringRes2132084720 = 2132084720;
        @StringRes
        public static final int stringRes2132084721 = 2132084721;
        @StringRes
        public static final int stringRes2132084722 = 2132084722;
        @StringRes
        public static final int stringRes2132084723 = 2132084723;
        @StringRes
        public static final int stringRes2132084724 = 2132084724;
        @StringRes
        public static final int stringRes2132084725 = 2132084725;
        @StringRes
        public static final int stringRes2132084726 = 2132084726;
        @StringRes
        public static final int stringRes2132084727 = 2132084727;
        @StringRes
        public static final int stringRes2132084728 = 2132084728;
        @StringRes
        public static final int stringRes2132084729 = 2132084729;
        @StringRes
        public static final int stringRes2132084730 = 2132084730;
        @StringRes
        public static final int stringRes2132084731 = 2132084731;
        @StringRes
        public static final int stringRes2132084732 = 2132084732;
        @StringRes
        public static final int stringRes2132084733 = 2132084733;
        @StringRes
        public static final int stringRes2132084734 = 2132084734;
        @StringRes
        public static final int stringRes2132084735 = 2132084735;
        @StringRes
        public static final int stringRes2132084736 = 2132084736;
        @StringRes
        public static final int stringRes2132084737 = 2132084737;
        @StringRes
        public static final int stringRes2132084738 = 2132084738;
        @StringRes
        public static final int stringRes2132084739 = 2132084739;
        @StringRes
        public static final int stringRes2132084740 = 2132084740;
        @StringRes
        public static final int stringRes2132084741 = 2132084741;
        @StringRes
        public static final int stringRes2132084742 = 2132084742;
        /**
         * A value from the lower 2132082 range sits here between runs from the higher range. Where
         * a field appears in this file says nothing about which range its value falls in.
         */
        @StringRes
        public static final int stringRes2132082728 = 2132082728;
        @StringRes
        public static final int stringRes2132084795 = 2132084795;
        @StringRes
        public static final int stringRes2132084796 = 2132084796;
        @StringRes
        public static final int stringRes2132084797 = 2132084797;
        @StringRes
        public static final int stringRes2132084798 = 2132084798;
        @StringRes
        public static final int stringRes2132084799 = 2132084799;
        @StringRes
        public static final int stringRes2132084800 = 2132084800;
        @StringRes
        public static final int stringRes2132084801 = 2132084801;
        @StringRes
        public static final int stringRes2132084802 = 2132084802;
        @StringRes
        public static final int stringRes2132084803 = 2132084803;
        @StringRes
        public static final int stringRes2132084804 = 2132084804;
        @StringRes
        public static final int stringRes2132084805 = 2132084805;
        @StringRes
        public static final int stringRes2132084806 = 2132084806;
        @StringRes
        public static final int stringRes2132084807 = 2132084807;
        @StringRes
        public static final int stringRes2132084808 = 2132084808;
        @StringRes
        public static final int stringRes2132084809 = 2132084809;
        @StringRes
        public static final int stringRes2132084810 = 2132084810;
        @StringRes
        public static final int stringRes2132084811 = 2132084811;
        @StringRes
        public static final int stringRes2132084812 = 2132084812;
        @StringRes
        public static final int stringRes2132084813 = 2132084813;
        @StringRes
        public static final int stringRes2132084814 = 2132084814;
        @StringRes
        public static final int stringRes2132084815 = 2132084815;
        @StringRes
        public static final int stringRes2132084816 = 2132084816;
        @StringRes
        public static final int stringRes2132084817 = 2132084817;
        @StringRes
        public static final int stringRes2132084818 = 2132084818;
        @StringRes
        public static final int stringRes2132084819 = 2132084819;
        @StringRes
        public static final int stringRes2132084820 = 2132084820;
        /**
         * Another drop in value begins here, below the run just above. Any table or switch built
         * from these fields has to list each value itself, not derive it from its position.
         */
        @StringRes
        public static final int stringRes2132084769 = 2132084769;
        @StringRes
        public static final int stringRes2132084770 = 2132084770;
        @StringRes
        public static final int stringRes2132084771 = 2132084771;
        @StringRes
        public static final int stringRes2132084772 = 2132084772;
        @StringRes
        public static final int stringRes2132084773 = 2132084773;
        @StringRes
        public static final int stringRes2132084774 = 2132084774;
        @StringRes
        public static final int stringRes2132084775 = 2132084775;
        @StringRes
        public static final int stringRes2132084776 = 2132084776;
        @StringRes
        public static final int stringRes2132084777 = 2132084777;
        @StringRes
        public static final int stringRes2132084778 = 2132084778;
        @StringRes
        public static final int stringRes2132084779 = 2132084779;
        @StringRes
        public static final int stringRes2132084780 = 2132084780;
        @StringRes
        public static final int stringRes2132084781 = 2132084781;
        @StringRes
        public static final int stringRes2132084782 = 2132084782;
        @StringRes
        public static final int stringRes2132084783 = 2132084783;
        @StringRes
        public static final int stringRes2132084784 = 2132084784;
        @StringRes
        public static final int stringRes2132084785 = 2132084785;
        @StringRes
        public static final int stringRes2132084786 = 2132084786;
        @StringRes
        public static final int stringRes2132084787 = 2132084787;
        @StringRes
        public static final int stringRes2132084788 = 2132084788;
        @StringRes
        public static final int stringRes2132084789 = 2132084789;
        @StringRes
        public static final int stringRes2132084790 = 2132084790;
        @StringRes
        public static final int stringRes2132084791 = 2132084791;
        @StringRes
        public static final int stringRes2132084792 = 2132084792;
        @StringRes
        public static final int stringRes2132084793 = 2132084793;
        @StringRes
        public static final int stringRes2132084794 = 2132084794;
        @StringRes
        public static final int stringRes2132082729 = 2132082729;
        @StringRes
        public static final int stringRes2132084847 = 2132084847;
        @StringRes
        public static final int stringRes2132084848 = 2132084848;
        @StringRes
        public static final int stringRes2132084849 = 2132084849;
        @StringRes
        public static final int stringRes2132084850 = 2132084850;
        @StringRes
        public static final int stringRes2132084851 = 2132084851;
        @StringRes
        public static final int stringRes2132084852 = 2132084852;
        @StringRes
        public static final int stringRes2132084853 = 2132084853;
        @StringRes
        public static final int stringRes2132084854 = 2132084854;
        @StringRes
        public static final int stringRes2132084855 = 2132084855;
        @StringRes
        public static final int stringRes2132084821 = 2132084821;
        @StringRes
        public static final int stringRes2132084822 = 2132084822;
        @StringRes
        public static final int stringRes2132084823 = 2132084823;
        @StringRes
        public static final int stringRes2132084824 = 2132084824;
        @StringRes
        public static final int stringRes2132084825 = 2132084825;
        @StringRes
        public static final int stringRes2132084826 = 2132084826;
        @StringRes
        public static final int stringRes2132084827 = 2132084827;
        @StringRes
        public static final int stringRes2132084828 = 2132084828;
        @StringRes
        public static final int stringRes2132084829 = 2132084829;
        @StringRes
        public static final int stringRes2132084830 = 2132084830;
        @StringRes
        public static final int stringRes2132084831 = 2132084831;
        @StringRes
        public static final int stringRes2132084832 = 2132084832;
        @StringRes
        public static final int stringRes2132084833 = 2132084833;
        @StringRes
        public static final int stringRes2132084834 = 2132084834;
        @StringRes
        public static final int stringRes2132084835 = 2132084835;
        @StringRes
        public static final int stringRes2132084836 = 2132084836;
        @StringRes
        public static final int stringRes2132084837 = 2132084837;
        @StringRes
        public static final int stringRes2132084838 = 2132084838;
        @StringRes
        public static final int stringRes2132084839 = 2132084839;
        @StringRes
        public static final int stringRes2132084840 = 2132084840;
        @StringRes
        public static final int stringRes2132084841 = 2132084841;
        @StringRes
        public static final int stringRes2132084842 = 2132084842;
        @StringRes
        public static final int stringRes2132084843 = 2132084843;
        @StringRes
        public static final int stringRes2132084844 = 2132084844;
        @StringRes
        public static final int stringRes2132084845 = 2132084845;
        @StringRes
        public static final int stringRes2132084846 = 2132084846;
        /**
         * From here on, most fields use the lower range. A few runs, starting at 2132082741,
         * 2132082793 and similar, again appear after higher values.
         */
        @StringRes
        public static final int stringRes2132082730 = 2132082730;
        @StringRes
        public static final int stringRes2132082731 = 2132082731;
        @StringRes
        public static final int stringRes2132082732 = 2132082732;
        @StringRes
        public static final int stringRes2132082733 = 2132082733;
        @StringRes
        public static final int stringRes2132082734 = 2132082734;
        @StringRes
        public static final int stringRes2132082735 = 2132082735;
        @StringRes
        public static final int stringRes2132082736 = 2132082736;
        @StringRes
        public static final int stringRes2132082737 = 2132082737;
        @StringRes
        public static final int stringRes2132082738 = 2132082738;
        @StringRes
        public static final int stringRes2132082739 = 2132082739;
        @StringRes
        public static final int stringRes2132082740 = 2132082740;
        @StringRes
        public static final int accessBility = R.xml.access_bility;
        @StringRes
        public static final int stringRes2132082767 = 2132082767;
        @StringRes
        public static final int stringRes2132082768 = 2132082768;
        @StringRes
        public static final int stringRes2132082769 = 2132082769;
        @StringRes
        public static final int stringRes2132082770 = 2132082770;
        @StringRes
        public static final int stringRes2132082771 = 2132082771;
        @StringRes
        public static final int stringRes2132082772 = 2132082772;
        @StringRes
        public static final int stringRes2132082773 = 2132082773;
        @StringRes
        public static final int stringRes2132082774 = 2132082774;
        @StringRes
        public static final int stringRes2132082775 = 2132082775;
        @StringRes
        public static final int stringRes2132082776 = 2132082776;
        @StringRes
        public static final int stringRes2132082777 = 2132082777;
        @StringRes
        public static final int stringRes2132082778 = 2132082778;
        @StringRes
        public static final int stringRes2132082779 = 2132082779;
        @StringRes
        public static final int stringRes2132082780 = 2132082780;
        @StringRes
        public static final int stringRes2132082781 = 2132082781;
        @StringRes
        public static final int stringRes2132082782 = 2132082782;
        @StringRes
        public static final int stringRes2132082783 = 2132082783;
        @StringRes
        public static final int stringRes2132082784 = 2132082784;
        @StringRes
        public static final int stringRes2132082785 = 2132082785;
        @StringRes
        public static final int stringRes2132082786 = 2132082786;
        @StringRes
        public static final int stringRes2132082787 = 2132082787;
        @StringRes
        public static final int stringRes2132082788 = 2132082788;
        @StringRes
        public static final int stringRes2132082789 = 2132082789;
        @StringRes
        public static final int stringRes2132082790 = 2132082790;
        @StringRes
        public static final int stringRes2132082791 = 2132082791;
        @StringRes
        public static final int stringRes2132082792 = 2132082792;
        @StringRes
        public static final int stringRes2132082741 = 2132082741;
        @StringRes
        public static final int stringRes2132082742 = 2132082742;
        @StringRes
        public static final int stringRes2132082743 = 2132082743;
        @StringRes
        public static final int stringRes2132082744 = 2132082744;
        @StringRes
        public static final int stringRes2132082745 = 2132082745;
        @StringRes
        public static final int stringRes2132082746 = 2132082746;
        @StringRes
        public static final int stringRes2132082747 = 2132082747;
        @StringRes
        public static final int stringRes2132082748 = 2132082748;
        @StringRes
        public static final int stringRes2132082749 = 2132082749;
        @StringRes
        public static final int stringRes2132082750 = 2132082750;
        @StringRes
        public static final int stringRes2132082751 = 2132082751;
        @StringRes
        public static final int stringRes2132082752 = 2132082752;
        @StringRes
        public static final int stringRes2132082753 = 2132082753;
        @StringRes
        public static final int stringRes2132082754 = 2132082754;
        @StringRes
        public static final int stringRes2132082755 = 2132082755;
        @StringRes
        public static final int stringRes2132082756 = 2132082756;
        @StringRes
        public static final int stringRes2132082757 = 2132082757;
        @StringRes
        public static final int stringRes2132082758 = 2132082758;
        @StringRes
        public static final int stringRes2132082759 = 2132082759;
        @StringRes
        public static final int stringRes2132082760 = 2132082760;
        @StringRes
        public static final int stringRes2132082761 = 2132082761;
        @StringRes
        public static final int stringRes2132082762 = 2132082762;
        @StringRes
        public static final int stringRes2132082763 = 2132082763;
        @StringRes
        public static final int stringRes2132082764 = 2132082764;
        @StringRes
        public static final int stringRes2132082765 = 2132082765;
        @StringRes
        public static final int stringRes2132082766 = 2132082766;
        @StringRes
        public static final int authenticator = R.xml.authenticator;
        @StringRes
        public static final int stringRes2132082819 = 2132082819;
        @StringRes
        public static final int stringRes2132082820 = 2132082820;
        @StringRes
        public static final int stringRes2132082821 = 2132082821;
        @StringRes
        public static final int stringRes2132082822 = 2132082822;
        @StringRes
        public static final int stringRes2132082823 = 2132082823;
        @StringRes
        public static final int stringRes2132082824 = 2132082824;
        @StringRes
        public static final int stringRes2132082825 = 2132082825;
        @StringRes
        public static final int stringRes2132082826 = 2132082826;
        @StringRes
        public static final int stringRes2132082827 = 2132082827;
        @StringRes
        public static final int stringRes2132082828 = 2132082828;
        @StringRes
        public static final int stringRes2132082829 = 2132082829;
        @StringRes
        public static final int stringRes2132082830 = 2132082830;
        @StringRes
        public static final int stringRes2132082831 = 2132082831;
        @StringRes
        public static final int stringRes2132082832 = 2132082832;
        @StringRes
        public static final int stringRes2132082833 = 2132082833;
        @StringRes
        public static final int stringRes2132082834 = 2132082834;
        @StringRes
        public static final int stringRes2132082835 = 2132082835;
        @StringRes
        public static final int stringRes2132082836 = 2132082836;
        @StringRes
        public static final int stringRes2132082837 = 2132082837;
        @StringRes
        public static final int stringRes2132082838 = 2132082838;
        @StringRes
        public static final int stringRes2132082839 = 2132082839;
        @StringRes
        public static final int stringRes2132082840 = 2132082840;
        @StringRes
        public static final int stringRes2132082841 = 2132082841;
        @StringRes
        public static final int stringRes2132082842 = 2132082842;
        @StringRes
        public static final int stringRes2132082843 = 2132082843;
        @StringRes
        public static final int stringRes2132082844 = 2132082844;
        @StringRes
        public static final int stringRes2132082793 = 2132082793;
        @StringRes
        public static final int stringRes2132082794 = 2132082794;
        @StringRes
        public static final int stringRes2132082795 = 2132082795;
        @StringRes
        public static final int stringRes2132082796 = 2132082796;
        @StringRes
        public static final int stringRes2132082797 = 2132082797;
        @StringRes
        public static final int stringRes2132082798 = 2132082798;
        @StringRes
        public static final int stringRes2132082799 = 2132082799;
        @StringRes
        public static final int stringRes2132082800 = 2132082800;
        @StringRes
        public static final int stringRes2132082801 = 2132082801;
        @StringRes
        public static final int stringRes2132082802 = 2132082802;
        @StringRes
        public static final int stringRes2132082803 = 2132082803;
        @StringRes
        public static final int stringRes2132082804 = 2132082804;
        @StringRes
        public static final int stringRes2132082805 = 2132082805;
        @StringRes
        public static final int stringRes2132082806 = 2132082806;
        @StringRes
        public static final int stringRes2132082807 = 2132082807;
        @StringRes
        public static final int stringRes2132082808 = 2132082808;
        @StringRes
        public static final int stringRes2132082809 = 2132082809;
        @StringRes
        public static final int stringRes2132082810 = 2132082810;
        @StringRes
        public static final int stringRes2132082811 = 2132082811;
        @StringRes
        public static final int stringRes2132082812 = 2132082812;
        @StringRes
        public static final int stringRes2132082813 = 2132082813;
        @StringRes
        public static final int stringRes2132082814 = 2132082814;
        @StringRes
        public static final int stringRes2132082815 = 2132082815;
        @StringRes
        public static final int stringRes2132082816 = 2132082816;
        @StringRes
        public static final int stringRes2132082817 = 2132082817;
        @StringRes
        public static final int stringRes2132082818 = 2132082818;
        @StringRes
        public static final int banmaBaseCommonProviderPaths = R.xml.banma_base_common_provider_paths;
        @StringRes
        public static final int stringRes2132082871 = 2132082871;
        @StringRes
        public static final int stringRes2132082872 = 2132082872;
        @StringRes
        public static final int stringRes2132082873 = 2132082873;
        @StringRes
        public static final int stringRes2132082874 = 2132082874;
        @StringRes
        public static final int stringRes2132082875 = 2132082875;
        @StringRes
        public static final int stringRes2132082876 = 2132082876;
        @StringRes
        public static final int stringRes2132082877 = 2132082877;
        @StringRes
        public static final int stringRes2132082878 = 2132082878;
        @StringRes
        public static final int stringRes2132082879 = 2132082879;
        @StringRes
        public static final int stringRes2132082880 = 2132082880;
        @StringRes
        public static final int stringRes2132082881 = 2132082881;
        @StringRes
        public static final int stringRes2132082882 = 2132082882;
        @StringRes
        public static final int stringRes2132082883 = 2132082883;
        @StringRes
        public static final int stringRes2132082884 = 2132082884;
        @StringRes
        public static final int stringRes2132082885 = 2132082885;
        @StringRes
        public static final int stringRes2132082886 = 2132082886;
        @StringRes
        public static final int stringRes2132082887 = 2132082887;
        @StringRes
        public static final int stringRes2132082888 = 2132082888;
        @StringRes
        public static final int stringRes2132082889 = 2132082889;
        @StringRes
        public static final int stringRes2132082890 = 2132082890;
        @StringRes
        public static final int stringRes2132082891 = 2132082891;
        @StringRes
        public static final int stringRes2132082892 = 2132082892;
        @StringRes
        public static final int stringRes2132082893 = 2132082893;
        @StringRes
        public static final int stringRes2132082894 = 2132082894;
        @StringRes
        public static final int stringRes2132082895 = 2132082895;
        @StringRes
        public static final int stringRes2132082896 = 2132082896;
        @StringRes
        public static final int stringRes2132082845 = 2132082845;
        @StringRes
        public static final int stringRes2132082846 = 2132082846;
        @StringRes
        public static final int stringRes2132082847 = 2132082847;
        @StringRes
        public static final int stringRes2132082848 = 2132082848;
        @StringRes
        public static final int stringRes2132082849 = 2132082849;
        @StringRes
        public static final int stringRes2132082850 = 2132082850;
        @StringRes
        public static final int stringRes2132082851 = 2132082851;
        @StringRes
        public static final int stringRes2132082852 = 2132082852;
        /**
         * This is the only non-final field in the class, so it is read at run time instead of
         * being inlined, and it stays null until some code assigns it. Its place among the
         * constants has no effect on them. Every other field is either a literal or an R
         * reference, and none reads another field of this class, so declaration order does not
         * matter for initialization.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @StringRes
        public static final int stringRes2132082853 = 2132082853;
        @StringRes
        public static final int stringRes2132082854 = 2132082854;
        @StringRes
        public static final int stringRes2132082855 = 2132082855;
        @StringRes
        public static final int stringRes2132082856 = 2132082856;
        @StringRes
        public static final int stringRes2132082857 = 2132082857;
        @StringRes
        public static final int stringRes2132082858 = 2132082858;
        @StringRes
        public static final int stringRes2132082859 = 2132082859;
        @StringRes
        public static final int stringRes2132082860 = 2132082860;
        @StringRes
        public static final int stringRes2132082861 = 2132082861;
        @StringRes
        public static final int stringRes2132082862 = 2132082862;
        @StringRes
        public static final int stringRes2132082863 = 2132082863;
        @StringRes
        public static final int stringRes2132082864 = 2132082864;
        @StringRes
        public static final int stringRes2132082865 = 2132082865;
        @StringRes
        public static final int stringRes2132082866 = 2132082866;
        @StringRes
        public static final int stringRes2132082867 = 2132082867;
        @StringRes
        public static final int stringRes2132082868 = 2132082868;
        @StringRes
        public static final int stringRes2132082869 = 2132082869;
        @StringRes
        public static final int stringRes2132082870 = 2132082870;
        @StringRes
        public static final int epassportProvider = R.xml.epassport_provider;
        @StringRes
        public static final int stringRes2132082923 = 2132082923;
        @StringRes
        public static final int stringRes2132082924 = 2132082924;
        @StringRes
        public static final int stringRes2132082925 = 2132082925;
        @StringRes
        public static final int stringRes2132082926 = 2132082926;
        @StringRes
        public static final int stringRes2132082927 = 2132082927;
        @StringRes
        public static final int stringRes2132082928 = 2132082928;
        @StringRes
        public static final int stringRes2132082929 = 2132082929;
        @StringRes
        public static final int stringRes2132082930 = 2132082930;
        @StringRes
        public static final int stringRes2132082931 = 2132082931;
        @StringRes
        public static final int stringRes2132082932 = 2132082932;
        @StringRes
        public static final int stringRes2132082933 = 2132082933;
        @StringRes
        public static final int stringRes2132082934 = 2132082934;
        @StringRes
        public static final int stringRes2132082935 = 2132082935;
        @StringRes
        public static final int stringRes2132082936 = 2132082936;
        @StringRes
        public static final int stringRes2132082937 = 2132082937;
        @StringRes
        public static final int stringRes2132082938 = 2132082938;
        @StringRes
        public static final int stringRes2132082939 = 2132082939;
        @StringRes
        public static final int stringRes2132082940 = 2132082940;
        @StringRes
        public static final int stringRes2132082941 = 2132082941;
        @StringRes
        public static final int stringRes2132082942 = 2132082942;
        @StringRes
        public static final int stringRes2132082943 = 2132082943;
        @StringRes
        public static final int stringRes2132082944 = 2132082944;
        @StringRes
        public static final int stringRes2132082945 = 2132082945;
        @StringRes
        public static final int stringRes2132082946 = 2132082946;
        @StringRes
        public static final int stringRes2132082947 = 2132082947;
        @StringRes
        public static final int stringRes2132082948 = 2132082948;
        @StringRes
        public static final int stringRes2132082897 = 2132082897;
        @StringRes
        public static final int stringRes2132082898 = 2132082898;
        @StringRes
        public static final int stringRes2132082899 = 2132082899;
        @StringRes
        public static final int stringRes2132082900 = 2132082900;
        @StringRes
        public static final int stringRes2132082901 = 2132082901;
        @StringRes
        public static final int stringRes2132082902 = 2132082902;
        @StringRes
        public static final int stringRes2132082903 = 2132082903;
        @StringRes
        public static final int stringRes2132082904 = 2132082904;
        @StringRes
        public static final int stringRes2132082905 = 2132082905;
        @StringRes
        public static final int stringRes2132082906 = 2132082906;
        @StringRes
        public static final int stringRes2132082907 = 2132082907;
        @StringRes
        public static final int stringRes2132082908 = 2132082908;
        @StringRes
        public static final int stringRes2132082909 = 2132082909;
        @StringRes
        public static final int stringRes2132082910 = 2132082910;
        @StringRes
        public static final int stringRes2132082911 = 2132082911;
        @StringRes
        public static final int stringRes2132082912 = 2132082912;
        @StringRes
        public static final int stringRes2132082913 = 2132082913;
        @StringRes
        public static final int stringRes2132082914 = 2132082914;
        @StringRes
        public static final int stringRes2132082915 = 2132082915;
        @StringRes
        public static final int stringRes2132082916 = 2132082916;
        @StringRes
        public static final int stringRes2132082917 = 2132082917;
        @StringRes
        public static final int stringRes2132082918 = 2132082918;
        @StringRes
        public static final int stringRes2132082919 = 2132082919;
        @StringRes
        public static final int stringRes2132082920 = 2132082920;
        @StringRes
        public static final int stringRes2132082921 = 2132082921;
        @StringRes
        public static final int stringRes2132082922 = 2132082922;
        @StringRes
        public static final int filePaths = R.xml.file_paths;
        @StringRes
        public static final int stringRes2132082975 = 2132082975;
        @StringRes
        public static final int stringRes2132082976 = 2132082976;
        @StringRes
        public static final int stringRes2132082977 = 2132082977;
        @StringRes
        public static final int stringRes2132082978 = 2132082978;
        @StringRes
        public static final int stringRes2132082979 = 2132082979;
        @StringRes
        public static final int stringRes2132082980 = 2132082980;
        @StringRes
        public static final int stringRes2132082981 = 2132082981;
        @StringRes
        public static final int stringRes2132082982 = 2132082982;
        @StringRes
        public static final int stringRes2132082983 = 2132082983;
        @StringRes
        public static final int stringRes2132082984 = 2132082984;
        @StringRes
        public static final int stringRes2132082985 = 2132082985;
        @StringRes
        public static final int stringRes2132082986 = 2132082986;
        @StringRes
        public static final int stringRes2132082987 = 2132082987;
        @StringRes
        public static final int stringRes2132082988 = 2132082988;
        @StringRes
        public static final int stringRes2132082989 = 2132082989;
        @StringRes
        public static final int stringRes2132082990 = 2132082990;
        @StringRes
        public static final int stringRes2132082991 = 2132082991;
        @StringRes
        public static final int stringRes2132082992 = 2132082992;
        @StringRes
        public static final int stringRes2132082993 = 2132082993;
        @StringRes
        public static final int stringRes2132082994 = 2132082994;
        @StringRes
        public static final int stringRes2132082995 = 2132082995;
        @StringRes
        public static final int stringRes2132082996 = 2132082996;
        @StringRes
        public static final int stringRes2132082997 = 2132082997;
        @StringRes
        public static final int stringRes2132082998 = 2132082998;
        @StringRes
        public static final int stringRes2132082999 = 2132082999;
        @StringRes
        public static final int stringRes2132083000 = 2132083000;
        @StringRes
        public static final int stringRes2132082949 = 2132082949;
        @StringRes
        public static final int stringRes2132082950 = 2132082950;
        @StringRes
        public static final int stringRes2132082951 = 2132082951;
        @StringRes
        public static final int stringRes2132082952 = 2132082952;
        @StringRes
        public static final int stringRes2132082953 = 2132082953;
        @StringRes
        public static final int stringRes2132082954 = 2132082954;
        @StringRes
        public static final int stringRes2132082955 = 2132082955;
        @StringRes
        public static final int stringRes2132082956 = 2132082956;
        @StringRes
        public static final int stringRes2132082957 = 2132082957;
        @StringRes
        public static final int stringRes2132082958 = 2132082958;
        @StringRes
        public static final int stringRes2132082959 = 2132082959;
        @StringRes
        public static final int stringRes2132082960 = 2132082960;
        @StringRes
        public static final int stringRes2132082961 = 2132082961;
        @StringRes
        public static final int stringRes2132082962 = 2132082962;
        @StringRes
        public static final int stringRes2132082963 = 2132082963;
        @StringRes
        public static final int stringRes2132082964 = 2132082964;
        @StringRes
        public static final int stringRes2132082965 = 2132082965;
        @StringRes
        public static final int stringRes2132082966 = 2132082966;
        @StringRes
        public static final int stringRes2132082967 = 2132082967;
        @StringRes
        public static final int stringRes2132082968 = 2132082968;
        @StringRes
        public static final int stringRes2132082969 = 2132082969;
        @StringRes
        public static final int stringRes2132082970 = 2132082970;
        @StringRes
        public static final int stringRes2132082971 = 2132082971;
        @StringRes
        public static final int stringRes2132082972 = 2132082972;
        @StringRes
        public static final int stringRes2132082973 = 2132082973;
        @StringRes
        public static final int stringRes2132082974 = 2132082974;
        @StringRes
        public static final int fileProviderPaths = R.xml.file_provider_paths;
        @StringRes
        public static final int stringRes2132083027 = 2132083027;
        @StringRes
        public static final int stringRes2132083028 = 2132083028;
    }
}
