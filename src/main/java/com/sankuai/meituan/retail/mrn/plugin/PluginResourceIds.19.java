package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.DrawableRes;

/**
 * Holds only compile-time constants. Each field is a static final int set from a literal, so javac
 * copies the number into every class that reads it. A caller reading
 * Drawable.drawableRes2131296751 compiles to the literal 2131296751, and reading it does not need
 * to load or initialize this class. A changed value here therefore reaches only callers that are
 * compiled again; code built earlier keeps the old number.
 */
public final class PluginResourceIds {

    /**
     * Drawable resource ids.
     */
    public static final class Drawable {
        /**
         * Every name ends in its own value, so a value and its name must change together.
         * Otherwise code that picks a constant by name gets a number the name does not show. The
         * first two constants use the prefix drawable and every later one uses drawableRes, so a
         * search on one prefix finds only part of the set. Searching by the number finds every use
         * in source, though not in compiled callers, which hold only the literal.
         */
        @DrawableRes
        public static final int drawable2131296258 = 2131296258;
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;
        /**
         * Run of 26 consecutive values, 2131296751 through 2131296776 (2131296776 − 2131296751 + 1
         * = 26). The entries below come in runs like this one, ascending by one within each run.
         */
        @DrawableRes
        public static final int drawableRes2131296751 = 2131296751;
        /**
         * Because these are constant variables, they can serve as case labels in a switch over an
         * int. No two constants here share a value, and that use depends on it: two case labels
         * with the same value in one switch do not compile.
         */
        @DrawableRes
        public static final int drawableRes2131296752 = 2131296752;
        @DrawableRes
        public static final int drawableRes2131296753 = 2131296753;
        @DrawableRes
        public static final int drawableRes2131296754 = 2131296754;
        @DrawableRes
        public static final int drawableRes2131296755 = 2131296755;
        @DrawableRes
        public static final int drawableRes2131296756 = 2131296756;
        @DrawableRes
        public static final int drawableRes2131296757 = 2131296757;
        @DrawableRes
        public static final int drawableRes2131296758 = 2131296758;
        @DrawableRes
        public static final int drawableRes2131296759 = 2131296759;
        @DrawableRes
        public static final int drawableRes2131296760 = 2131296760;
        @DrawableRes
        public static final int drawableRes2131296761 = 2131296761;
        @DrawableRes
        public static final int drawableRes2131296762 = 2131296762;
        @DrawableRes
        public static final int drawableRes2131296763 = 2131296763;
        @DrawableRes
        public static final int drawableRes2131296764 = 2131296764;
        @DrawableRes
        public static final int drawableRes2131296765 = 2131296765;
        @DrawableRes
        public static final int drawableRes2131296766 = 2131296766;
        @DrawableRes
        public static final int drawableRes2131296767 = 2131296767;
        @DrawableRes
        public static final int drawableRes2131296768 = 2131296768;
        @DrawableRes
        public static final int drawableRes2131296769 = 2131296769;
        @DrawableRes
        public static final int drawableRes2131296770 = 2131296770;
        @DrawableRes
        public static final int drawableRes2131296771 = 2131296771;
        @DrawableRes
        public static final int drawableRes2131296772 = 2131296772;
        @DrawableRes
        public static final int drawableRes2131296773 = 2131296773;
        @DrawableRes
        public static final int drawableRes2131296774 = 2131296774;
        @DrawableRes
        public static final int drawableRes2131296775 = 2131296775;
        @DrawableRes
        public static final int drawableRes2131296776 = 2131296776;
        /**
         * This run, 2131296725 through 2131296750, sits directly below the previous run in value
         * even though it is declared after it. Together the two runs cover 2131296725 to
         * 2131296776, which is 52 values with no gap. Declaration order has no effect on the
         * constants, so entries can be reordered without changing any value.
         */
        @DrawableRes
        public static final int drawableRes2131296725 = 2131296725;
        @DrawableRes
        public static final int drawableRes2131296726 = 2131296726;
        @DrawableRes
        public static final int drawableRes2131296727 = 2131296727;
        @DrawableRes
        public static final int drawableRes2131296728 = 2131296728;
        @DrawableRes
        public static final int drawableRes2131296729 = 2131296729;
        @DrawableRes
        public static final int drawableRes2131296730 = 2131296730;
        @DrawableRes
        public static final int drawableRes2131296731 = 2131296731;
        @DrawableRes
        public static final int drawableRes2131296732 = 2131296732;
        @DrawableRes
        public static final int drawableRes2131296733 = 2131296733;
        @DrawableRes
        public static final int drawableRes2131296734 = 2131296734;
        @DrawableRes
        public static final int drawableRes2131296735 = 2131296735;
        @DrawableRes
        public static final int drawableRes2131296736 = 2131296736;
        @DrawableRes
        public static final int drawableRes2131296737 = 2131296737;
        @DrawableRes
        public static final int drawableRes2131296738 = 2131296738;
        @DrawableRes
        public static final int drawableRes2131296739 = 2131296739;
        @DrawableRes
        public static final int drawableRes2131296740 = 2131296740;
        @DrawableRes
        public static final int drawableRes2131296741 = 2131296741;
        @DrawableRes
        public static final int drawableRes2131296742 = 2131296742;
        @DrawableRes
        public static final int drawableRes2131296743 = 2131296743;
        @DrawableRes
        public static final int drawableRes2131296744 = 2131296744;
        @DrawableRes
        public static final int drawableRes2131296745 = 2131296745;
        @DrawableRes
        public static final int drawableRes2131296746 = 2131296746;
        @DrawableRes
        public static final int drawableRes2131296747 = 2131296747;
        @DrawableRes
        public static final int drawableRes2131296748 = 2131296748;
        @DrawableRes
        public static final int drawableRes2131296749 = 2131296749;
        @DrawableRes
        public static final int drawableRes2131296750 = 2131296750;
        /**
         * A lone value between pairs of runs. The singles go 2131296266, 2131296267 and on up to
         * 2131296272, one apart, and each is declared after a pair of 26-value runs. With
         * 2131296258 and 2131296263 at the top, they are the only values below 2131296725.
         */
        @DrawableRes
        public static final int drawableRes2131296266 = 2131296266;
        /**
         * Next pair: 2131296803 to 2131296828 starting here, then 2131296777 to 2131296802, again
         * with the higher run declared first. Each pair starts 52 above the pair before it
         * (2131296777 = 2131296725 + 52), so the pairs join end to end.
         */
        @DrawableRes
        public static final int drawableRes2131296803 = 2131296803;
        @DrawableRes
        public static final int drawableRes2131296804 = 2131296804;
        @DrawableRes
        public static final int drawableRes2131296805 = 2131296805;
        @DrawableRes
        public static final int drawableRes2131296806 = 2131296806;
        @DrawableRes
        public static final int drawableRes2131296807 = 2131296807;
        @DrawableRes
        public static final int drawableRes2131296808 = 2131296808;
        @DrawableRes
        public static final int drawableRes2131296809 = 2131296809;
        @DrawableRes
        public static final int drawableRes2131296810 = 2131296810;
        @DrawableRes
        public static final int drawableRes2131296811 = 2131296811;
        @DrawableRes
        public static final int drawableRes2131296812 = 2131296812;
        @DrawableRes
        public static final int drawableRes2131296813 = 2131296813;
        @DrawableRes
        public static final int drawableRes2131296814 = 2131296814;
        @DrawableRes
        public static final int drawableRes2131296815 = 2131296815;
        @DrawableRes
        public static final int drawableRes2131296816 = 2131296816;
        @DrawableRes
        public static final int drawableRes2131296817 = 2131296817;
        @DrawableRes
        public static final int drawableRes2131296818 = 2131296818;
        @DrawableRes
        public static final int drawableRes2131296819 = 2131296819;
        @DrawableRes
        public static final int drawableRes2131296820 = 2131296820;
        @DrawableRes
        public static final int drawableRes2131296821 = 2131296821;
        @DrawableRes
        public static final int drawableRes2131296822 = 2131296822;
        @DrawableRes
        public static final int drawableRes2131296823 = 2131296823;
        @DrawableRes
        public static final int drawableRes2131296824 = 2131296824;
        @DrawableRes
        public static final int drawableRes2131296825 = 2131296825;
        @DrawableRes
        public static final int drawableRes2131296826 = 2131296826;
        @DrawableRes
        public static final int drawableRes2131296827 = 2131296827;
        @DrawableRes
        public static final int drawableRes2131296828 = 2131296828;
        /**
         * Lower run of this pair, 2131296777 through 2131296802. It completes the range 2131296777
         * to 2131296828 whose higher run starts above.
         */
        @DrawableRes
        public static final int drawableRes2131296777 = 2131296777;
        @DrawableRes
        public static final int drawableRes2131296778 = 2131296778;
        @DrawableRes
        public static final int drawableRes2131296779 = 2131296779;
        @DrawableRes
        public static final int drawableRes2131296780 = 2131296780;
        @DrawableRes
        public static final int drawableRes2131296781 = 2131296781;
        @DrawableRes
        public static final int drawableRes2131296782 = 2131296782;
        @DrawableRes
        public static final int drawableRes2131296783 = 2131296783;
        @DrawableRes
        public static final int drawableRes2131296784 = 2131296784;
        @DrawableRes
        public static final int drawableRes2131296785 = 2131296785;
        @DrawableRes
        public static final int drawableRes2131296786 = 2131296786;
        @DrawableRes
        public static final int drawableRes2131296787 = 2131296787;
        @DrawableRes
        public static final int drawableRes2131296788 = 2131296788;
        @DrawableRes
        public static final int drawableRes2131296789 = 2131296789;
        @DrawableRes
        public static final int drawableRes2131296790 = 2131296790;
        @DrawableRes
        public static final int drawableRes2131296791 = 2131296791;
        @DrawableRes
        public static final int drawableRes2131296792 = 2131296792;
        @DrawableRes
        public static final int drawableRes2131296793 = 2131296793;
        @DrawableRes
        public static final int drawableRes2131296794 = 2131296794;
        @DrawableRes
        public static final int drawableRes2131296795 = 2131296795;
        @DrawableRes
        public static final int drawableRes2131296796 = 2131296796;
        @DrawableRes
        public static final int drawableRes2131296797 = 2131296797;
        @DrawableRes
        public static final int drawableRes2131296798 = 2131296798;
        @DrawableRes
        public static final int drawableRes2131296799 = 2131296799;
        @DrawableRes
        public static final int drawableRes2131296800 = 2131296800;
        @DrawableRes
        public static final int drawableRes2131296801 = 2131296801;
        @DrawableRes
        public static final int drawableRes2131296802 = 2131296802;
        /**
         * Second single, 2131296267, one above the single before it.
         */
        @DrawableRes
        public static final int drawableRes2131296267 = 2131296267;
        /**
         * Pair covering 2131296829 to 2131296880: the higher run 2131296855 to 2131296880 comes
         * first, then the lower run from 2131296829.
         */
        @DrawableRes
        public static final int drawableRes2131296855 = 2131296855;
        @DrawableRes
        public static final int drawableRes2131296856 = 2131296856;
        @DrawableRes
        public static final int drawableRes2131296857 = 2131296857;
        @DrawableRes
        public static final int drawableRes2131296858 = 2131296858;
        @DrawableRes
        public static final int drawableRes2131296859 = 2131296859;
        @DrawableRes
        public static final int drawableRes2131296860 = 2131296860;
        @DrawableRes
        public static final int drawableRes2131296861 = 2131296861;
        @DrawableRes
        public static final int drawableRes2131296862 = 2131296862;
        @DrawableRes
        public static final int drawableRes2131296863 = 2131296863;
        @DrawableRes
        public static final int drawableRes2131296864 = 2131296864;
        @DrawableRes
        public static final int drawableRes2131296865 = 2131296865;
        @DrawableRes
        public static final int drawableRes2131296866 = 2131296866;
        @DrawableRes
        public static final int drawableRes2131296867 = 2131296867;
        @DrawableRes
        public static final int drawableRes2131296868 = 2131296868;
        @DrawableRes
        public static final int drawableRes2131296869 = 2131296869;
        @DrawableRes
        public static final int drawableRes2131296870 = 2131296870;
        @DrawableRes
        public static final int drawableRes2131296871 = 2131296871;
        @DrawableRes
        public static final int drawableRes2131296872 = 2131296872;
        @DrawableRes
        public static final int drawableRes2131296873 = 2131296873;
        @DrawableRes
        public static final int drawableRes2131296874 = 2131296874;
        @DrawableRes
        public static final int drawableRes2131296875 = 2131296875;
        @DrawableRes
        public static final int drawableRes2131296876 = 2131296876;
        @DrawableRes
        public static final int drawableRes2131296877 = 2131296877;
        @DrawableRes
        public static final int drawableRes2131296878 = 2131296878;
        @DrawableRes
        public static final int drawableRes2131296879 = 2131296879;
        @DrawableRes
        public static final int drawableRes2131296880 = 2131296880;
        /**
         * Lower run of this pair, 2131296829 through 2131296854, ending one below where the higher
         * run starts.
         */
        @DrawableRes
        public static final int drawableRes2131296829 = 2131296829;
        @DrawableRes
        public static final int drawableRes2131296830 = 2131296830;
        @DrawableRes
        public static final int drawableRes2131296831 = 2131296831;
        @DrawableRes
        public static final int drawableRes2131296832 = 2131296832;
        @DrawableRes
        public static final int drawableRes2131296833 = 2131296833;
        @DrawableRes
        public static final int drawableRes2131296834 = 2131296834;
        @DrawableRes
        public static final int drawableRes2131296835 = 2131296835;
        @DrawableRes
        public static final int drawableRes2131296836 = 2131296836;
        @DrawableRes
        public static final int drawableRes2131296837 = 2131296837;
        @DrawableRes
        public static final int drawableRes2131296838 = 2131296838;
        @DrawableRes
        public static final int drawableRes2131296839 = 2131296839;
        @DrawableRes
        public static final int drawableRes2131296840 = 2131296840;
        @DrawableRes
        public static final int drawableRes2131296841 = 2131296841;
        @DrawableRes
        public static final int drawableRes2131296842 = 2131296842;
        @DrawableRes
        public static final int drawableRes2131296843 = 2131296843;
        @DrawableRes
        public static final int drawableRes2131296844 = 2131296844;
        @DrawableRes
        public static final int drawableRes2131296845 = 2131296845;
        @DrawableRes
        public static final int drawableRes2131296846 = 2131296846;
        @DrawableRes
        public static final int drawableRes2131296847 = 2131296847;
        @DrawableRes
        public static final int drawableRes2131296848 = 2131296848;
        @DrawableRes
        public static final int drawableRes2131296849 = 2131296849;
        @DrawableRes
        public static final int drawableRes2131296850 = 2131296850;
        @DrawableRes
        public static final int drawableRes2131296851 = 2131296851;
        @DrawableRes
        public static final int drawableRes2131296852 = 2131296852;
        @DrawableRes
        public static final int drawableRes2131296853 = 2131296853;
        @DrawableRes
        public static final int drawableRes2131296854 = 2131296854;
        /**
         * Third single, 2131296268.
         */
        @DrawableRes
        public static final int drawableRes2131296268 = 2131296268;
        /**
         * Pair covering 2131296881 to 2131296932, which starts 52 above the previous pair. The
         * higher run 2131296907 to 2131296932 is declared first.
         */
        @DrawableRes
        public static final int drawableRes2131296907 = 2131296907;
        @DrawableRes
        public static final int drawableRes2131296908 = 2131296908;
        @DrawableRes
        public static final int drawableRes2131296909 = 2131296909;
        @DrawableRes
        public static final int drawableRes2131296910 = 2131296910;
        @DrawableRes
        public static final int drawableRes2131296911 = 2131296911;
        @DrawableRes
        public static final int drawableRes2131296912 = 2131296912;
        @DrawableRes
        public static final int drawableRes2131296913 = 2131296913;
        @DrawableRes
        public static final int drawableRes2131296914 = 2131296914;
        @DrawableRes
        public static final int drawableRes2131296915 = 2131296915;
        @DrawableRes
        public static final int drawableRes2131296916 = 2131296916;
        @DrawableRes
        public static final int drawableRes2131296917 = 2131296917;
        @DrawableRes
        public static final int drawableRes2131296918 = 2131296918;
        @DrawableRes
        public static final int drawableRes2131296919 = 2131296919;
        @DrawableRes
        public static final int drawableRes2131296920 = 2131296920;
        @DrawableRes
        public static final int drawableRes2131296921 = 2131296921;
        @DrawableRes
        public static final int drawableRes2131296922 = 2131296922;
        @DrawableRes
        public static final int drawableRes2131296923 = 2131296923;
        @DrawableRes
        public static final int drawableRes2131296924 = 2131296924;
        @DrawableRes
        public static final int drawableRes2131296925 = 2131296925;
        @DrawableRes
        public static final int drawableRes2131296926 = 2131296926;
        @DrawableRes
        public static final int drawableRes2131296927 = 2131296927;
        @DrawableRes
        public static final int drawableRes2131296928 = 2131296928;
        @DrawableRes
        public static final int drawableRes2131296929 = 2131296929;
        @DrawableRes
        public static final int drawableRes2131296930 = 2131296930;
        @DrawableRes
        public static final int drawableRes2131296931 = 2131296931;
        @DrawableRes
        public static final int drawableRes2131296932 = 2131296932;
        /**
         * Lower run of this pair, 2131296881 through 2131296906.
         */
        @DrawableRes
        public static final int drawableRes2131296881 = 2131296881;
        @DrawableRes
        public static final int drawableRes2131296882 = 2131296882;
        @DrawableRes
        public static final int drawableRes2131296883 = 2131296883;
        @DrawableRes
        public static final int drawableRes2131296884 = 2131296884;
        @DrawableRes
        public static final int drawableRes2131296885 = 2131296885;
        @DrawableRes
        public static final int drawableRes2131296886 = 2131296886;
        @DrawableRes
        public static final int drawableRes2131296887 = 2131296887;
        @DrawableRes
        public static final int drawableRes2131296888 = 2131296888;
        @DrawableRes
        public static final int drawableRes2131296889 = 2131296889;
        @DrawableRes
        public static final int drawableRes2131296890 = 2131296890;
        @DrawableRes
        public static final int drawableRes2131296891 = 2131296891;
        @DrawableRes
        public static final int drawableRes2131296892 = 2131296892;
        @DrawableRes
        public static final int drawableRes2131296893 = 2131296893;
        @DrawableRes
        public static final int drawableRes2131296894 = 2131296894;
        @DrawableRes
        public static final int drawableRes2131296895 = 2131296895;
        @DrawableRes
        public static final int drawableRes2131296896 = 2131296896;
        @DrawableRes
        public static final int drawableRes2131296897 = 2131296897;
        @DrawableRes
        public static final int drawableRes2131296898 = 2131296898;
        @DrawableRes
        public static final int drawableRes2131296899 = 2131296899;
        @DrawableRes
        public static final int drawableRes2131296900 = 2131296900;
        @DrawableRes
        public static final int drawableRes2131296901 = 2131296901;
        @DrawableRes
        public static final int drawableRes2131296902 = 2131296902;
        @DrawableRes
        public static final int drawableRes2131296903 = 2131296903;
        @DrawableRes
        public static final int drawableRes2131296904 = 2131296904;
        @DrawableRes
        public static final int drawableRes2131296905 = 2131296905;
        @DrawableRes
        public static final int drawableRes2131296906 = 2131296906;
        /**
         * Fourth single, 2131296269.
         */
        @DrawableRes
        public static final int drawableRes2131296269 = 2131296269;
        /**
         * Pair covering 2131296933 to 2131296984, with the higher run 2131296959 to 2131296984
         * declared first.
         */
        @DrawableRes
        public static final int drawableRes2131296959 = 2131296959;
        @DrawableRes
        public static final int drawableRes2131296960 = 2131296960;
        @DrawableRes
        public static final int drawableRes2131296961 = 2131296961;
        @DrawableRes
        public static final int drawableRes2131296962 = 2131296962;
        @DrawableRes
        public static final int drawableRes2131296963 = 2131296963;
        @DrawableRes
        public static final int drawableRes2131296964 = 2131296964;
        @DrawableRes
        public static final int drawableRes2131296965 = 2131296965;
        @DrawableRes
        public static final int drawableRes2131296966 = 2131296966;
        @DrawableRes
        public static final int drawableRes2131296967 = 2131296967;
        @DrawableRes
        public static final int drawableRes2131296968 = 2131296968;
        @DrawableRes
        public static final int drawableRes2131296969 = 2131296969;
        @DrawableRes
        public static final int drawableRes2131296970 = 2131296970;
        @DrawableRes
        public static final int drawableRes2131296971 = 2131296971;
        @DrawableRes
        public static final int drawableRes2131296972 = 2131296972;
        @DrawableRes
        public static final int drawableRes2131296973 = 2131296973;
        @DrawableRes
        public static final int drawableRes2131296974 = 2131296974;
        @DrawableRes
        public static final int drawableRes2131296975 = 2131296975;
        @DrawableRes
        public static final int drawableRes2131296976 = 2131296976;
        @DrawableRes
        public static final int drawableRes2131296977 = 2131296977;
        @DrawableRes
        public static final int drawableRes2131296978 = 2131296978;
        @DrawableRes
        public static final int drawableRes2131296979 = 2131296979;
        @DrawableRes
        public static final int drawableRes2131296980 = 2131296980;
        @DrawableRes
        public static final int drawableRes2131296981 = 2131296981;
        @DrawableRes
        public static final int drawableRes2131296982 = 2131296982;
        @DrawableRes
        public static final int drawableRes2131296983 = 2131296983;
        @DrawableRes
        public static final int drawableRes2131296984 = 2131296984;
        /**
         * Lower run of this pair, 2131296933 through 2131296958.
         */
        @DrawableRes
        public static final int drawableRes2131296933 = 2131296933;
        @DrawableRes
        public static final int drawableRes2131296934 = 2131296934;
        @DrawableRes
        public static final int drawableRes2131296935 = 2131296935;
        @DrawableRes
        public static final int drawableRes2131296936 = 2131296936;
        @DrawableRes
        public static final int drawableRes2131296937 = 2131296937;
        @DrawableRes
        public static final int drawableRes2131296938 = 2131296938;
        @DrawableRes
        public static final int drawableRes2131296939 = 2131296939;
        @DrawableRes
        public static final int drawableRes2131296940 = 2131296940;
        @DrawableRes
        public static final int drawableRes2131296941 = 2131296941;
        @DrawableRes
        public static final int drawableRes2131296942 = 2131296942;
        @DrawableRes
        public static final int drawableRes2131296943 = 2131296943;
        @DrawableRes
        public static final int drawableRes2131296944 = 2131296944;
        @DrawableRes
        public static final int drawableRes2131296945 = 2131296945;
        @DrawableRes
        public static final int drawableRes2131296946 = 2131296946;
        @DrawableRes
        public static final int drawableRes2131296947 = 2131296947;
        @DrawableRes
        public static final int drawableRes2131296948 = 2131296948;
        @DrawableRes
        public static final int drawableRes2131296949 = 2131296949;
        @DrawableRes
        public static final int drawableRes2131296950 = 2131296950;
        @DrawableRes
        public static final int drawableRes2131296951 = 2131296951;
        @DrawableRes
        public static final int drawableRes2131296952 = 2131296952;
        @DrawableRes
        public static final int drawableRes2131296953 = 2131296953;
        @DrawableRes
        public static final int drawableRes2131296954 = 2131296954;
        @DrawableRes
        public static final int drawableRes2131296955 = 2131296955;
        @DrawableRes
        public static final int drawableRes2131296956 = 2131296956;
        @DrawableRes
        public static final int drawableRes2131296957 = 2131296957;
        @DrawableRes
        public static final int drawableRes2131296958 = 2131296958;
        /**
         * Fifth single, 2131296270.
         */
        @DrawableRes
        public static final int drawableRes2131296270 = 2131296270;
        /**
         * Pair covering 2131296985 to 2131297036, with the higher run 2131297011 to 2131297036
         * declared first.
         */
        @DrawableRes
        public static final int drawableRes2131297011 = 2131297011;
        @DrawableRes
        public static final int drawableRes2131297012 = 2131297012;
        @DrawableRes
        public static final int drawableRes2131297013 = 2131297013;
        @DrawableRes
        public static final int drawableRes2131297014 = 2131297014;
        @DrawableRes
        public static final int drawableRes2131297015 = 2131297015;
        @DrawableRes
        public static final int drawableRes2131297016 = 2131297016;
        @DrawableRes
        public static final int drawableRes2131297017 = 2131297017;
        @DrawableRes
        public static final int drawableRes2131297018 = 2131297018;
        @DrawableRes
        public static final int drawableRes2131297019 = 2131297019;
        @DrawableRes
        public static final int drawableRes2131297020 = 2131297020;
        @DrawableRes
        public static final int drawableRes2131297021 = 2131297021;
        @DrawableRes
        public static final int drawableRes2131297022 = 2131297022;
        @DrawableRes
        public static final int drawableRes2131297023 = 2131297023;
        @DrawableRes
        public static final int drawableRes2131297024 = 2131297024;
        @DrawableRes
        public static final int drawableRes2131297025 = 2131297025;
        @DrawableRes
        public static final int drawableRes2131297026 = 2131297026;
        @DrawableRes
        public static final int drawableRes2131297027 = 2131297027;
        @DrawableRes
        public static final int drawableRes2131297028 = 2131297028;
        @DrawableRes
        public static final int drawableRes2131297029 = 2131297029;
        @DrawableRes
        public static final int drawableRes2131297030 = 2131297030;
        @DrawableRes
        public static final int drawableRes2131297031 = 2131297031;
        @DrawableRes
        public static final int drawableRes2131297032 = 2131297032;
        @DrawableRes
        public static final int drawableRes2131297033 = 2131297033;
        @DrawableRes
        public static final int drawableRes2131297034 = 2131297034;
        @DrawableRes
        public static final int drawableRes2131297035 = 2131297035;
        @DrawableRes
        public static final int drawableRes2131297036 = 2131297036;
        /**
         * Lower run of this pair, 2131296985 through 2131297010.
         */
        @DrawableRes
        public static final int drawableRes2131296985 = 2131296985;
        @DrawableRes
        public static final int drawableRes2131296986 = 2131296986;
        @DrawableRes
        public static final int drawableRes2131296987 = 2131296987;
        @DrawableRes
        public static final int drawableRes2131296988 = 2131296988;
        @DrawableRes
        public static final int drawableRes2131296989 = 2131296989;
        @DrawableRes
        public static final int drawableRes2131296990 = 2131296990;
        @DrawableRes
        public static final int drawableRes2131296991 = 2131296991;
        @DrawableRes
        public static final int drawableRes2131296992 = 2131296992;
        @DrawableRes
        public static final int drawableRes2131296993 = 2131296993;
        @DrawableRes
        public static final int drawableRes2131296994 = 2131296994;
        @DrawableRes
        public static final int drawableRes2131296995 = 2131296995;
        @DrawableRes
        public static final int drawableRes2131296996 = 2131296996;
        @DrawableRes
        public static final int drawableRes2131296997 = 2131296997;
        @DrawableRes
        public static final int drawableRes2131296998 = 2131296998;
        @DrawableRes
        public static final int drawableRes2131296999 = 2131296999;
        @DrawableRes
        public static final int drawableRes2131297000 = 2131297000;
        @DrawableRes
        public static final int drawableRes2131297001 = 2131297001;
        @DrawableRes
        public static final int drawableRes2131297002 = 2131297002;
        @DrawableRes
        public static final int drawableRes2131297003 = 2131297003;
        @DrawableRes
        public static final int drawableRes2131297004 = 2131297004;
        @DrawableRes
        public static final int drawableRes2131297005 = 2131297005;
        @DrawableRes
        public static final int drawableRes2131297006 = 2131297006;
        @DrawableRes
        public static final int drawableRes2131297007 = 2131297007;
        @DrawableRes
        public static final int drawableRes2131297008 = 2131297008;
        @DrawableRes
        public static final int drawableRes2131297009 = 2131297009;
        @DrawableRes
        public static final int drawableRes2131297010 = 2131297010;
        /**
         * Sixth single, 2131296271.
         */
        @DrawableRes
        public static final int drawableRes2131296271 = 2131296271;
        /**
         * Pair covering 2131297037 to 2131297088, with the higher run 2131297063 to 2131297088
         * declared first. This is the last full pair; its end is 52 × 7 − 1 = 363 above
         * 2131296725.
         */
        @DrawableRes
        public static final int drawableRes2131297063 = 2131297063;
        @DrawableRes
        public static final int drawableRes2131297064 = 2131297064;
        @DrawableRes
        public static final int drawableRes2131297065 = 2131297065;
        @DrawableRes
        public static final int drawableRes2131297066 = 2131297066;
        @DrawableRes
        public static final int drawableRes2131297067 = 2131297067;
        @DrawableRes
        public static final int drawableRes2131297068 = 2131297068;
        @DrawableRes
        public static final int drawableRes2131297069 = 2131297069;
        @DrawableRes
        public static final int drawableRes2131297070 = 2131297070;
        @DrawableRes
        public static final int drawableRes2131297071 = 2131297071;
        @DrawableRes
        public static final int drawableRes2131297072 = 2131297072;
        @DrawableRes
        public static final int drawableRes2131297073 = 2131297073;
        @DrawableRes
        public static final int drawableRes2131297074 = 2131297074;
        @DrawableRes
        public static final int drawableRes2131297075 = 2131297075;
        @DrawableRes
        public static final int drawableRes2131297076 = 2131297076;
        @DrawableRes
        public static final int drawableRes2131297077 = 2131297077;
        @DrawableRes
        public static final int drawableRes2131297078 = 2131297078;
        @DrawableRes
        public static final int drawableRes2131297079 = 2131297079;
        @DrawableRes
        public static final int drawableRes2131297080 = 2131297080;
        @DrawableRes
        public static final int drawableRes2131297081 = 2131297081;
        @DrawableRes
        public static final int drawableRes2131297082 = 2131297082;
        @DrawableRes
        public static final int drawableRes2131297083 = 2131297083;
        @DrawableRes
        public static final int drawableRes2131297084 = 2131297084;
        @DrawableRes
        public static final int drawableRes2131297085 = 2131297085;
        @DrawableRes
        public static final int drawableRes2131297086 = 2131297086;
        @DrawableRes
        public static final int drawableRes2131297087 = 2131297087;
        @DrawableRes
        public static final int drawableRes2131297088 = 2131297088;
        /**
         * Lower run of this pair, 2131297037 through 2131297062.
         */
        @DrawableRes
        public static final int drawableRes2131297037 = 2131297037;
        @DrawableRes
        public static final int drawableRes2131297038 = 2131297038;
        @DrawableRes
        public static final int drawableRes2131297039 = 2131297039;
        @DrawableRes
        public static final int drawableRes2131297040 = 2131297040;
        @DrawableRes
        public static final int drawableRes2131297041 = 2131297041;
        @DrawableRes
        public static final int drawableRes2131297042 = 2131297042;
        @DrawableRes
        public static final int drawableRes2131297043 = 2131297043;
        @DrawableRes
        public static final int drawableRes2131297044 = 2131297044;
        @DrawableRes
        public static final int drawableRes2131297045 = 2131297045;
        @DrawableRes
        public static final int drawableRes2131297046 = 2131297046;
        @DrawableRes
        public static final int drawableRes2131297047 = 2131297047;
        @DrawableRes
        public static final int drawableRes2131297048 = 2131297048;
        @DrawableRes
        public static final int drawableRes2131297049 = 2131297049;
        @DrawableRes
        public static final int drawableRes2131297050 = 2131297050;
        @DrawableRes
        public static final int drawableRes2131297051 = 2131297051;
        @DrawableRes
        public static final int drawableRes2131297052 = 2131297052;
        @DrawableRes
        public static final int drawableRes2131297053 = 2131297053;
        @DrawableRes
        public static final int drawableRes2131297054 = 2131297054;
        @DrawableRes
        public static final int drawableRes2131297055 = 2131297055;
        @DrawableRes
        public static final int drawableRes2131297056 = 2131297056;
        @DrawableRes
        public static final int drawableRes2131297057 = 2131297057;
        @DrawableRes
        public static final int drawableRes2131297058 = 2131297058;
        @DrawableRes
        public static final int drawableRes2131297059 = 2131297059;
        @DrawableRes
        public static final int drawableRes2131297060 = 2131297060;
        @DrawableRes
        public static final int drawableRes2131297061 = 2131297061;
        @DrawableRes
        public static final int drawableRes2131297062 = 2131297062;
        /**
         * Seventh and last single, 2131296272. The seven singles cover 2131296266 to 2131296272
         * with none skipped.
         */
        @DrawableRes
        public static final int drawableRes2131296272 = 2131296272;
        /**
         * Last run, 2131297115 through 2131297125, which is 11 values. It holds the largest value
         * in the class. All values are positive and fit in an int: 2147483647 − 2131297125 =
         * 16186522 leaves room, and a literal above 2147483647 would not compile as an int.
         */
        @DrawableRes
        public static final int drawableRes2131297115 = 2131297115;
        @DrawableRes
        public static final int drawableRes2131297116 = 2131297116;
        @DrawableRes
        public static final int drawableRes2131297117 = 2131297117;
        @DrawableRes
        public static final int drawableRes2131297118 = 2131297118;
        @DrawableRes
        public static final int drawableRes2131297119 = 2131297119;
        @DrawableRes
        public static final int drawableRes2131297120 = 2131297120;
        @DrawableRes
        public static final int drawableRes2131297121 = 2131297121;
        @DrawableRes
        public static final int drawableRes2131297122 = 2131297122;
        @DrawableRes
        public static final int drawableRes2131297123 = 2131297123;
        @DrawableRes
        public static final int drawableRes2131297124 = 2131297124;
        @DrawableRes
        public static final int drawableRes2131297125 = 2131297125;
    }
}
