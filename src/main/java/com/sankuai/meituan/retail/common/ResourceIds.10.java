package com.sankuai.meituan.retail.common;
import android.support.annotation.StringRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Every member shown is static, so callers reach the ids through the nested holder without
 * creating an instance. Being final, the class cannot be subclassed to add or shadow entries.
 */
public final class ResourceIds {

    // Resource ids; fields without a resource name are named after their numeric id.
    public static final class StringIds {

        /**
         * Unlike the literal ids below, this value comes from R, so it follows whatever id the
         * resource build gives the XML file. It needs no edit when other resources are added or
         * shift, and if the file is removed the build fails at compile time instead of pointing at
         * a wrong resource.
         */
        @StringRes
        public static final int accessBilityXml = R.xml.access_bility;

        /**
         * Like the entry above, this one is backed by R, so renaming the XML file means renaming
         * the R reference here too, or compilation stops.
         */
        @StringRes
        public static final int stringsLaXml = R.xml.strings_la;
        /**
         * The literal ids are constant expressions, so javac copies each number into every class
         * that reads the field. Editing a value here changes nothing in callers that are already
         * compiled until they are rebuilt too. Nothing checks these numbers against the generated
         * R table. If the resource build assigns different ids, a field keeps its old number and
         * either reaches another resource or none, and Resources.getString then throws
         * Resources.NotFoundException. Keep each name's suffix equal to its value, for example
         * string2132084731 holding 2132084731, so the name alone tells a reader the id. The
         * largest value, 2132084887, is 15398760 below Integer.MAX_VALUE, so every literal fits a
         * signed int and none wraps negative. This group runs from 2132084731 to 2132084742, which
         * is twelve consecutive ids.
         */
        @StringRes
        public static final int string2132084731 = 2132084731;
        @StringRes
        public static final int string2132084732 = 2132084732;
        @StringRes
        public static final int string2132084733 = 2132084733;
        @StringRes
        public static final int string2132084734 = 2132084734;
        @StringRes
        public static final int string2132084735 = 2132084735;
        @StringRes
        public static final int string2132084736 = 2132084736;
        @StringRes
        public static final int string2132084737 = 2132084737;
        @StringRes
        public static final int string2132084738 = 2132084738;
        @StringRes
        public static final int string2132084739 = 2132084739;
        @StringRes
        public static final int string2132084740 = 2132084740;
        @StringRes
        public static final int string2132084741 = 2132084741;
        @StringRes
        public static final int string2132084742 = 2132084742;

        /**
         * Each group starts with a single id from the lower range, one above the previous group's
         * head: 2132082728 here, then 2132082729 and 2132082730. The range continues at 2132082731
         * further down.
         */
        @StringRes
        public static final int string2132082728 = 2132082728;
        /**
         * This group covers 2132084795 to 2132084820, which is 26 ids. The next group covers
         * 2132084769 to 2132084794, also 26, and ends just below this one's start. Together they
         * form one unbroken range, written out of numeric order. Source order of static constants
         * has no effect on their values, so regrouping or sorting the fields changes nothing for
         * callers.
         */
        @StringRes
        public static final int string2132084795 = 2132084795;
        @StringRes
        public static final int string2132084796 = 2132084796;
        @StringRes
        public static final int string2132084797 = 2132084797;
        @StringRes
        public static final int string2132084798 = 2132084798;
        @StringRes
        public static final int string2132084799 = 2132084799;
        @StringRes
        public static final int string2132084800 = 2132084800;
        @StringRes
        public static final int string2132084801 = 2132084801;
        @StringRes
        public static final int string2132084802 = 2132084802;
        @StringRes
        public static final int string2132084803 = 2132084803;
        @StringRes
        public static final int string2132084804 = 2132084804;
        @StringRes
        public static final int string2132084805 = 2132084805;
        @StringRes
        public static final int string2132084806 = 2132084806;
        @StringRes
        public static final int string2132084807 = 2132084807;
        @StringRes
        public static final int string2132084808 = 2132084808;
        @StringRes
        public static final int string2132084809 = 2132084809;
        @StringRes
        public static final int string2132084810 = 2132084810;
        @StringRes
        public static final int string2132084811 = 2132084811;
        @StringRes
        public static final int string2132084812 = 2132084812;
        @StringRes
        public static final int string2132084813 = 2132084813;
        @StringRes
        public static final int string2132084814 = 2132084814;
        @StringRes
        public static final int string2132084815 = 2132084815;
        @StringRes
        public static final int string2132084816 = 2132084816;
        @StringRes
        public static final int string2132084817 = 2132084817;
        @StringRes
        public static final int string2132084818 = 2132084818;
        @StringRes
        public static final int string2132084819 = 2132084819;
        @StringRes
        public static final int string2132084820 = 2132084820;
        /**
         * This group covers 2132084769 to 2132084794, 26 ids, and closes the gap up to the group
         * above. The compiler rejects a second field with the same name, so adding an id that is
         * already listed fails to build. Two different names with the same value would still
         * compile.
         */
        @StringRes
        public static final int string2132084769 = 2132084769;
        @StringRes
        public static final int string2132084770 = 2132084770;
        @StringRes
        public static final int string2132084771 = 2132084771;
        @StringRes
        public static final int string2132084772 = 2132084772;
        @StringRes
        public static final int string2132084773 = 2132084773;
        @StringRes
        public static final int string2132084774 = 2132084774;
        @StringRes
        public static final int string2132084775 = 2132084775;
        @StringRes
        public static final int string2132084776 = 2132084776;
        @StringRes
        public static final int string2132084777 = 2132084777;
        @StringRes
        public static final int string2132084778 = 2132084778;
        @StringRes
        public static final int string2132084779 = 2132084779;
        @StringRes
        public static final int string2132084780 = 2132084780;
        @StringRes
        public static final int string2132084781 = 2132084781;
        @StringRes
        public static final int string2132084782 = 2132084782;
        @StringRes
        public static final int string2132084783 = 2132084783;
        @StringRes
        public static final int string2132084784 = 2132084784;
        @StringRes
        public static final int string2132084785 = 2132084785;
        @StringRes
        public static final int string2132084786 = 2132084786;
        @StringRes
        public static final int string2132084787 = 2132084787;
        @StringRes
        public static final int string2132084788 = 2132084788;
        @StringRes
        public static final int string2132084789 = 2132084789;
        @StringRes
        public static final int string2132084790 = 2132084790;
        @StringRes
        public static final int string2132084791 = 2132084791;
        @StringRes
        public static final int string2132084792 = 2132084792;
        @StringRes
        public static final int string2132084793 = 2132084793;
        @StringRes
        public static final int string2132084794 = 2132084794;

        /**
         * This is the second lower-range head, one above the previous head of 2132082728.
         */
        @StringRes
        public static final int string2132082729 = 2132082729;
        /**
         * This group covers 2132084847 to 2132084872, 26 ids. The group after it covers 2132084821
         * to 2132084846. Joined with the two groups above, the higher range is unbroken from
         * 2132084769 up to 2132084872.
         */
        @StringRes
        public static final int string2132084847 = 2132084847;
        @StringRes
        public static final int string2132084848 = 2132084848;
        @StringRes
        public static final int string2132084849 = 2132084849;
        @StringRes
        public static final int string2132084850 = 2132084850;
        @StringRes
        public static final int string2132084851 = 2132084851;
        @StringRes
        public static final int string2132084852 = 2132084852;
        @StringRes
        public static final int string2132084853 = 2132084853;
        @StringRes
        public static final int string2132084854 = 2132084854;
        @StringRes
        public static final int string2132084855 = 2132084855;
        @StringRes
        public static final int string2132084856 = 2132084856;
        @StringRes
        public static final int string2132084857 = 2132084857;
        @StringRes
        public static final int string2132084858 = 2132084858;
        @StringRes
        public static final int string2132084859 = 2132084859;
        @StringRes
        public static final int string2132084860 = 2132084860;
        @StringRes
        public static final int string2132084861 = 2132084861;
        @StringRes
        public static final int string2132084862 = 2132084862;
        @StringRes
        public static final int string2132084863 = 2132084863;
        @StringRes
        public static final int string2132084864 = 2132084864;
        @StringRes
        public static final int string2132084865 = 2132084865;
        @StringRes
        public static final int string2132084866 = 2132084866;
        @StringRes
        public static final int string2132084867 = 2132084867;
        @StringRes
        public static final int string2132084868 = 2132084868;
        @StringRes
        public static final int string2132084869 = 2132084869;
        @StringRes
        public static final int string2132084870 = 2132084870;
        @StringRes
        public static final int string2132084871 = 2132084871;
        @StringRes
        public static final int string2132084872 = 2132084872;
        /**
         * This group covers 2132084821 to 2132084846, 26 ids, and starts right after 2132084820,
         * the top of the first large group.
         */
        @StringRes
        public static final int string2132084821 = 2132084821;
        @StringRes
        public static final int string2132084822 = 2132084822;
        @StringRes
        public static final int string2132084823 = 2132084823;
        @StringRes
        public static final int string2132084824 = 2132084824;
        @StringRes
        public static final int string2132084825 = 2132084825;
        @StringRes
        public static final int string2132084826 = 2132084826;
        @StringRes
        public static final int string2132084827 = 2132084827;
        @StringRes
        public static final int string2132084828 = 2132084828;
        @StringRes
        public static final int string2132084829 = 2132084829;
        @StringRes
        public static final int string2132084830 = 2132084830;
        @StringRes
        public static final int string2132084831 = 2132084831;
        @StringRes
        public static final int string2132084832 = 2132084832;
        @StringRes
        public static final int string2132084833 = 2132084833;
        @StringRes
        public static final int string2132084834 = 2132084834;
        @StringRes
        public static final int string2132084835 = 2132084835;
        @StringRes
        public static final int string2132084836 = 2132084836;
        @StringRes
        public static final int string2132084837 = 2132084837;
        @StringRes
        public static final int string2132084838 = 2132084838;
        @StringRes
        public static final int string2132084839 = 2132084839;
        @StringRes
        public static final int string2132084840 = 2132084840;
        @StringRes
        public static final int string2132084841 = 2132084841;
        @StringRes
        public static final int string2132084842 = 2132084842;
        @StringRes
        public static final int string2132084843 = 2132084843;
        @StringRes
        public static final int string2132084844 = 2132084844;
        @StringRes
        public static final int string2132084845 = 2132084845;
        @StringRes
        public static final int string2132084846 = 2132084846;

        /**
         * This is the third lower-range head, 2132082730, directly below the run that starts at
         * 2132082731.
         */
        @StringRes
        public static final int string2132082730 = 2132082730;
        /**
         * This group covers 2132084873 to 2132084887, 15 ids. It continues straight after
         * 2132084872, so the higher range runs unbroken from 2132084769 to 2132084887, which is
         * 119 ids. Between 2132084742 and 2132084769 no id is listed.
         */
        @StringRes
        public static final int string2132084873 = 2132084873;
        @StringRes
        public static final int string2132084874 = 2132084874;
        @StringRes
        public static final int string2132084875 = 2132084875;
        @StringRes
        public static final int string2132084876 = 2132084876;
        @StringRes
        public static final int string2132084877 = 2132084877;
        @StringRes
        public static final int string2132084878 = 2132084878;
        @StringRes
        public static final int string2132084879 = 2132084879;
        @StringRes
        public static final int string2132084880 = 2132084880;
        @StringRes
        public static final int string2132084881 = 2132084881;
        @StringRes
        public static final int string2132084882 = 2132084882;
        @StringRes
        public static final int string2132084883 = 2132084883;
        @StringRes
        public static final int string2132084884 = 2132084884;
        @StringRes
        public static final int string2132084885 = 2132084885;
        @StringRes
        public static final int string2132084886 = 2132084886;
        @StringRes
        public static final int string2132084887 = 2132084887;

        /**
         * This group covers 2132082731 to 2132082737, seven ids. It continues the lower-range
         * heads without a gap, so the lower range now runs from 2132082728 upward.
         */
        @StringRes
        public static final int string2132082731 = 2132082731;
        @StringRes
        public static final int string2132082732 = 2132082732;
        @StringRes
        public static final int string2132082733 = 2132082733;
        @StringRes
        public static final int string2132082734 = 2132082734;
        @StringRes
        public static final int string2132082735 = 2132082735;
        @StringRes
        public static final int string2132082736 = 2132082736;
        @StringRes
        public static final int string2132082737 = 2132082737;

        /**
         * This single id continues the run after 2132082737, and the two single entries that
         * follow carry it on to 2132082740.
         */
        @StringRes
        public static final int string2132082738 = 2132082738;

        /**
         * This id is one above the entry before it. The blank line around it does not break the
         * numeric run.
         */
        @StringRes
        public static final int string2132082739 = 2132082739;

        /**
         * This id is 2132082740, the last of the short run. The next literal group starts at
         * 2132082767, and the ids from 2132082741 to 2132082766 appear further down under
         * authenticatorXml.
         */
        @StringRes
        public static final int string2132082740 = 2132082740;
        /**
         * This group covers 2132082767 to 2132082792, 26 ids. Together with the group under
         * authenticatorXml it fills 2132082741 to 2132082792 without a gap.
         */
        @StringRes
        public static final int string2132082767 = 2132082767;
        @StringRes
        public static final int string2132082768 = 2132082768;
        @StringRes
        public static final int string2132082769 = 2132082769;
        @StringRes
        public static final int string2132082770 = 2132082770;
        @StringRes
        public static final int string2132082771 = 2132082771;
        @StringRes
        public static final int string2132082772 = 2132082772;
        @StringRes
        public static final int string2132082773 = 2132082773;
        @StringRes
        public static final int string2132082774 = 2132082774;
        @StringRes
        public static final int string2132082775 = 2132082775;
        @StringRes
        public static final int string2132082776 = 2132082776;
        @StringRes
        public static final int string2132082777 = 2132082777;
        @StringRes
        public static final int string2132082778 = 2132082778;
        @StringRes
        public static final int string2132082779 = 2132082779;
        @StringRes
        public static final int string2132082780 = 2132082780;
        @StringRes
        public static final int string2132082781 = 2132082781;
        @StringRes
        public static final int string2132082782 = 2132082782;
        @StringRes
        public static final int string2132082783 = 2132082783;
        @StringRes
        public static final int string2132082784 = 2132082784;
        @StringRes
        public static final int string2132082785 = 2132082785;
        @StringRes
        public static final int string2132082786 = 2132082786;
        @StringRes
        public static final int string2132082787 = 2132082787;
        @StringRes
        public static final int string2132082788 = 2132082788;
        @StringRes
        public static final int string2132082789 = 2132082789;
        @StringRes
        public static final int string2132082790 = 2132082790;
        @StringRes
        public static final int string2132082791 = 2132082791;
        @StringRes
        public static final int string2132082792 = 2132082792;

        /**
         * This entry is backed by R, like the XML entries above, and heads the next group instead
         * of a lower-range literal.
         */
        @StringRes
        public static final int authenticatorXml = R.xml.authenticator;
        /**
         * This group covers 2132082741 to 2132082766, 26 ids, and picks up directly after
         * 2132082740.
         */
        @StringRes
        public static final int string2132082741 = 2132082741;
        @StringRes
        public static final int string2132082742 = 2132082742;
        @StringRes
        public static final int string2132082743 = 2132082743;
        @StringRes
        public static final int string2132082744 = 2132082744;
        @StringRes
        public static final int string2132082745 = 2132082745;
        @StringRes
        public static final int string2132082746 = 2132082746;
        @StringRes
        public static final int string2132082747 = 2132082747;
        @StringRes
        public static final int string2132082748 = 2132082748;
        @StringRes
        public static final int string2132082749 = 2132082749;
        @StringRes
        public static final int string2132082750 = 2132082750;
        @StringRes
        public static final int string2132082751 = 2132082751;
        @StringRes
        public static final int string2132082752 = 2132082752;
        @StringRes
        public static final int string2132082753 = 2132082753;
        @StringRes
        public static final int string2132082754 = 2132082754;
        @StringRes
        public static final int string2132082755 = 2132082755;
        @StringRes
        public static final int string2132082756 = 2132082756;
        @StringRes
        public static final int string2132082757 = 2132082757;
        @StringRes
        public static final int string2132082758 = 2132082758;
        @StringRes
        public static final int string2132082759 = 2132082759;
        @StringRes
        public static final int string2132082760 = 2132082760;
        @StringRes
        public static final int string2132082761 = 2132082761;
        @StringRes
        public static final int string2132082762 = 2132082762;
        @StringRes
        public static final int string2132082763 = 2132082763;
        @StringRes
        public static final int string2132082764 = 2132082764;
        @StringRes
        public static final int string2132082765 = 2132082765;
        @StringRes
        public static final int string2132082766 = 2132082766;

        /**
         * This group covers 2132082819 to 2132082844, 26 ids. The following group, 2132082793 to
         * 2132082818, links it to the run ending at 2132082792.
         */
        @StringRes
        public static final int string2132082819 = 2132082819;
        @StringRes
        public static final int string2132082820 = 2132082820;
        @StringRes
        public static final int string2132082821 = 2132082821;
        @StringRes
        public static final int string2132082822 = 2132082822;
        @StringRes
        public static final int string2132082823 = 2132082823;
        @StringRes
        public static final int string2132082824 = 2132082824;
        @StringRes
        public static final int string2132082825 = 2132082825;
        @StringRes
        public static final int string2132082826 = 2132082826;
        @StringRes
        public static final int string2132082827 = 2132082827;
        @StringRes
        public static final int string2132082828 = 2132082828;
        @StringRes
        public static final int string2132082829 = 2132082829;
        @StringRes
        public static final int string2132082830 = 2132082830;
        @StringRes
        public static final int string2132082831 = 2132082831;
        @StringRes
        public static final int string2132082832 = 2132082832;
        @StringRes
        public static final int string2132082833 = 2132082833;
        @StringRes
        public static final int string2132082834 = 2132082834;
        @StringRes
        public static final int string2132082835 = 2132082835;
        @StringRes
        public static final int string2132082836 = 2132082836;
        @StringRes
        public static final int string2132082837 = 2132082837;
        @StringRes
        public static final int string2132082838 = 2132082838;
        @StringRes
        public static final int string2132082839 = 2132082839;
        @StringRes
        public static final int string2132082840 = 2132082840;
        @StringRes
        public static final int string2132082841 = 2132082841;
        @StringRes
        public static final int string2132082842 = 2132082842;
        @StringRes
        public static final int string2132082843 = 2132082843;
        @StringRes
        public static final int string2132082844 = 2132082844;
        /**
         * This group covers 2132082793 to 2132082818, 26 ids, and starts one above 2132082792.
         */
        @StringRes
        public static final int string2132082793 = 2132082793;
        @StringRes
        public static final int string2132082794 = 2132082794;
        @StringRes
        public static final int string2132082795 = 2132082795;
        @StringRes
        public static final int string2132082796 = 2132082796;
        @StringRes
        public static final int string2132082797 = 2132082797;
        @StringRes
        public static final int string2132082798 = 2132082798;
        @StringRes
        public static final int string2132082799 = 2132082799;
        @StringRes
        public static final int string2132082800 = 2132082800;
        @StringRes
        public static final int string2132082801 = 2132082801;
        @StringRes
        public static final int string2132082802 = 2132082802;
        @StringRes
        public static final int string2132082803 = 2132082803;
        @StringRes
        public static final int string2132082804 = 2132082804;
        @StringRes
        public static final int string2132082805 = 2132082805;
        @StringRes
        public static final int string2132082806 = 2132082806;
        @StringRes
        public static final int string2132082807 = 2132082807;
        @StringRes
        public static final int string2132082808 = 2132082808;
        @StringRes
        public static final int string2132082809 = 2132082809;
        @StringRes
        public static final int string2132082810 = 2132082810;
        @StringRes
        public static final int string2132082811 = 2132082811;
        @StringRes
        public static final int string2132082812 = 2132082812;
        @StringRes
        public static final int string2132082813 = 2132082813;
        @StringRes
        public static final int string2132082814 = 2132082814;
        @StringRes
        public static final int string2132082815 = 2132082815;
        @StringRes
        public static final int string2132082816 = 2132082816;
        @StringRes
        public static final int string2132082817 = 2132082817;
        @StringRes
        public static final int string2132082818 = 2132082818;

        /**
         * This R-backed entry heads the next group of literals.
         */
        @StringRes
        public static final int banmaBaseCommonProviderPathsXml = R.xml.banma_base_common_provider_paths;
        /**
         * This group covers 2132082871 to 2132082896, 26 ids. Its lower neighbour, 2132082845 to
         * 2132082870, follows it and begins one above 2132082844.
         */
        @StringRes
        public static final int string2132082871 = 2132082871;
        @StringRes
        public static final int string2132082872 = 2132082872;
        @StringRes
        public static final int string2132082873 = 2132082873;
        @StringRes
        public static final int string2132082874 = 2132082874;
        @StringRes
        public static final int string2132082875 = 2132082875;
        @StringRes
        public static final int string2132082876 = 2132082876;
        @StringRes
        public static final int string2132082877 = 2132082877;
        @StringRes
        public static final int string2132082878 = 2132082878;
        @StringRes
        public static final int string2132082879 = 2132082879;
        @StringRes
        public static final int string2132082880 = 2132082880;
        @StringRes
        public static final int string2132082881 = 2132082881;
        @StringRes
        public static final int string2132082882 = 2132082882;
        @StringRes
        public static final int string2132082883 = 2132082883;
        @StringRes
        public static final int string2132082884 = 2132082884;
        @StringRes
        public static final int string2132082885 = 2132082885;
        @StringRes
        public static final int string2132082886 = 2132082886;
        @StringRes
        public static final int string2132082887 = 2132082887;
        @StringRes
        public static final int string2132082888 = 2132082888;
        @StringRes
        public static final int string2132082889 = 2132082889;
        @StringRes
        public static final int string2132082890 = 2132082890;
        @StringRes
        public static final int string2132082891 = 2132082891;
        @StringRes
        public static final int string2132082892 = 2132082892;
        @StringRes
        public static final int string2132082893 = 2132082893;
        @StringRes
        public static final int string2132082894 = 2132082894;
        @StringRes
        public static final int string2132082895 = 2132082895;
        @StringRes
        public static final int string2132082896 = 2132082896;
        /**
         * This group covers 2132082845 to 2132082870, 26 ids. The mutable field below sits in the
         * middle of it without affecting any value.
         */
        @StringRes
        public static final int string2132082845 = 2132082845;
        @StringRes
        public static final int string2132082846 = 2132082846;
        @StringRes
        public static final int string2132082847 = 2132082847;
        @StringRes
        public static final int string2132082848 = 2132082848;
        @StringRes
        public static final int string2132082849 = 2132082849;
        @StringRes
        public static final int string2132082850 = 2132082850;
        @StringRes
        public static final int string2132082851 = 2132082851;
        @StringRes
        public static final int string2132082852 = 2132082852;
        /**
         * This is the only member that is neither final nor an int. It starts as null and, because
         * it is not a constant, readers are not given a copied value. Any assignment at run time
         * is therefore seen by every class that reads it later. Its place between the id constants
         * has no bearing on their values.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This continues the 2132082845 group after the field above. The ids stay consecutive
         * across it, from 2132082853 up to 2132082870.
         */
        @StringRes
        public static final int string2132082853 = 2132082853;
        @StringRes
        public static final int string2132082854 = 2132082854;
        @StringRes
        public static final int string2132082855 = 2132082855;
        @StringRes
        public static final int string2132082856 = 2132082856;
        @StringRes
        public static final int string2132082857 = 2132082857;
        @StringRes
        public static final int string2132082858 = 2132082858;
        @StringRes
        public static final int string2132082859 = 2132082859;
        @StringRes
        public static final int string2132082860 = 2132082860;
        @StringRes
        public static final int string2132082861 = 2132082861;
        @StringRes
        public static final int string2132082862 = 2132082862;
        @StringRes
        public static final int string2132082863 = 2132082863;
        @StringRes
        public static final int string2132082864 = 2132082864;
        @StringRes
        public static final int string2132082865 = 2132082865;
        @StringRes
        public static final int string2132082866 = 2132082866;
        @StringRes
        public static final int string2132082867 = 2132082867;
        @StringRes
        public static final int string2132082868 = 2132082868;
        @StringRes
        public static final int string2132082869 = 2132082869;
        @StringRes
        public static final int string2132082870 = 2132082870;

        /**
         * This R-backed entry heads the next group of literals.
         */
        @StringRes
        public static final int epassportProviderXml = R.xml.epassport_provider;
        /**
         * This group covers 2132082923 to 2132082948, 26 ids. The group below it, 2132082897 to
         * 2132082922, begins one above 2132082896.
         */
        @StringRes
        public static final int string2132082923 = 2132082923;
        @StringRes
        public static final int string2132082924 = 2132082924;
        @StringRes
        public static final int string2132082925 = 2132082925;
        @StringRes
        public static final int string2132082926 = 2132082926;
        @StringRes
        public static final int string2132082927 = 2132082927;
        @StringRes
        public static final int string2132082928 = 2132082928;
        @StringRes
        public static final int string2132082929 = 2132082929;
        @StringRes
        public static final int string2132082930 = 2132082930;
        @StringRes
        public static final int string2132082931 = 2132082931;
        @StringRes
        public static final int string2132082932 = 2132082932;
        @StringRes
        public static final int string2132082933 = 2132082933;
        @StringRes
        public static final int string2132082934 = 2132082934;
        @StringRes
        public static final int string2132082935 = 2132082935;
        @StringRes
        public static final int string2132082936 = 2132082936;
        @StringRes
        public static final int string2132082937 = 2132082937;
        @StringRes
        public static final int string2132082938 = 2132082938;
        @StringRes
        public static final int string2132082939 = 2132082939;
        @StringRes
        public static final int string2132082940 = 2132082940;
        @StringRes
        public static final int string2132082941 = 2132082941;
        @StringRes
        public static final int string2132082942 = 2132082942;
        @StringRes
        public static final int string2132082943 = 2132082943;
        @StringRes
        public static final int string2132082944 = 2132082944;
        @StringRes
        public static final int string2132082945 = 2132082945;
        @StringRes
        public static final int string2132082946 = 2132082946;
        @StringRes
        public static final int string2132082947 = 2132082947;
        @StringRes
        public static final int string2132082948 = 2132082948;
        /**
         * This group covers 2132082897 to 2132082922, 26 ids, and links the run ending at
         * 2132082896 to the group starting at 2132082923.
         */
        @StringRes
        public static final int string2132082897 = 2132082897;
        @StringRes
        public static final int string2132082898 = 2132082898;
        @StringRes
        public static final int string2132082899 = 2132082899;
        @StringRes
        public static final int string2132082900 = 2132082900;
        @StringRes
        public static final int string2132082901 = 2132082901;
        @StringRes
        public static final int string2132082902 = 2132082902;
        @StringRes
        public static final int string2132082903 = 2132082903;
        @StringRes
        public static final int string2132082904 = 2132082904;
        @StringRes
        public static final int string2132082905 = 2132082905;
        @StringRes
        public static final int string2132082906 = 2132082906;
        @StringRes
        public static final int string2132082907 = 2132082907;
        @StringRes
        public static final int string2132082908 = 2132082908;
        @StringRes
        public static final int string2132082909 = 2132082909;
        @StringRes
        public static final int string2132082910 = 2132082910;
        @StringRes
        public static final int string2132082911 = 2132082911;
        @StringRes
        public static final int string2132082912 = 2132082912;
        @StringRes
        public static final int string2132082913 = 2132082913;
        @StringRes
        public static final int string2132082914 = 2132082914;
        @StringRes
        public static final int string2132082915 = 2132082915;
        @StringRes
        public static final int string2132082916 = 2132082916;
        @StringRes
        public static final int string2132082917 = 2132082917;
        @StringRes
        public static final int string2132082918 = 2132082918;
        @StringRes
        public static final int string2132082919 = 2132082919;
        @StringRes
        public static final int string2132082920 = 2132082920;
        @StringRes
        public static final int string2132082921 = 2132082921;
        @StringRes
        public static final int string2132082922 = 2132082922;

        /**
         * This R-backed entry heads the next group of literals.
         */
        @StringRes
        public static final int filePathsXml = R.xml.file_paths;
        /**
         * This group covers 2132082975 to 2132083000, 26 ids. With the group below, 2132082949 to
         * 2132082974, the lower range is unbroken from 2132082728 to 2132083000, which is 273 ids.
         */
        @StringRes
        public static final int string2132082975 = 2132082975;
        @StringRes
        public static final int string2132082976 = 2132082976;
        @StringRes
        public static final int string2132082977 = 2132082977;
        @StringRes
        public static final int string2132082978 = 2132082978;
        @StringRes
        public static final int string2132082979 = 2132082979;
        @StringRes
        public static final int string2132082980 = 2132082980;
        @StringRes
        public static final int string2132082981 = 2132082981;
        @StringRes
        public static final int string2132082982 = 2132082982;
        @StringRes
        public static final int string2132082983 = 2132082983;
        @StringRes
        public static final int string2132082984 = 2132082984;
        @StringRes
        public static final int string2132082985 = 2132082985;
        @StringRes
        public static final int string2132082986 = 2132082986;
        @StringRes
        public static final int string2132082987 = 2132082987;
        @StringRes
        public static final int string2132082988 = 2132082988;
        @StringRes
        public static final int string2132082989 = 2132082989;
        @StringRes
        public static final int string2132082990 = 2132082990;
        @StringRes
        public static final int string2132082991 = 2132082991;
        @StringRes
        public static final int string2132082992 = 2132082992;
        @StringRes
        public static final int string2132082993 = 2132082993;
        @StringRes
        public static final int string2132082994 = 2132082994;
        @StringRes
        public static final int string2132082995 = 2132082995;
        @StringRes
        public static final int string2132082996 = 2132082996;
        @StringRes
        public static final int string2132082997 = 2132082997;
        @StringRes
        public static final int string2132082998 = 2132082998;
        @StringRes
        public static final int string2132082999 = 2132082999;
        @StringRes
        public static final int string2132083000 = 2132083000;
        /**
         * This group covers 2132082949 to 2132082974, 26 ids, and starts one above 2132082948.
         */
        @StringRes
        public static final int string2132082949 = 2132082949;
        @StringRes
        public static final int string2132082950 = 2132082950;
        @StringRes
        public static final int string2132082951 = 2132082951;
        @StringRes
        public static final int string2132082952 = 2132082952;
        @StringRes
        public static final int string2132082953 = 2132082953;
        @StringRes
        public static final int string2132082954 = 2132082954;
        @StringRes
        public static final int string2132082955 = 2132082955;
        @StringRes
        public static final int string2132082956 = 2132082956;
        @StringRes
        public static final int string2132082957 = 2132082957;
        @StringRes
        public static final int string2132082958 = 2132082958;
        @StringRes
        public static final int string2132082959 = 2132082959;
        @StringRes
        public static final int string2132082960 = 2132082960;
        @StringRes
        public static final int string2132082961 = 2132082961;
        @StringRes
        public static final int string2132082962 = 2132082962;
        @StringRes
        public static final int string2132082963 = 2132082963;
        @StringRes
        public static final int string2132082964 = 2132082964;
        @StringRes
        public static final int string2132082965 = 2132082965;
        @StringRes
        public static final int string2132082966 = 2132082966;
        @StringRes
        public static final int string2132082967 = 2132082967;
        @StringRes
        public static final int string2132082968 = 2132082968;
        @StringRes
        public static final int string2132082969 = 2132082969;
        @StringRes
        public static final int string2132082970 = 2132082970;
        @StringRes
        public static final int string2132082971 = 2132082971;
        @StringRes
        public static final int string2132082972 = 2132082972;
        @StringRes
        public static final int string2132082973 = 2132082973;
        @StringRes
        public static final int string2132082974 = 2132082974;

        /**
         * This R-backed entry heads the last group.
         */
        @StringRes
        public static final int fileProviderPathsXml = R.xml.file_provider_paths;
        /**
         * Only two literals follow, 2132083027 and 2132083028. No field holds an id from
         * 2132083001 to 2132083026, so the lower range stops at 2132083000 before these two.
         */
        @StringRes
        public static final int string2132083027 = 2132083027;
        @StringRes
        public static final int string2132083028 = 2132083028;
    }

}
