package com.sankuai.wme.decoration;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * This class holds only the two nested constant tables and keeps no state of its own. Every member
 * apart from changeQuickRedirect is a final int fixed when the class is loaded.
 */
public final class DecorationResources {
    /**
     * Every value here is a position inside a styleable attribute array, the index passed to
     * TypedArray getters. None is a resource id, which is why the values are small and repeat
     * freely: two fields holding 0 can point into two different arrays. Each value has to match
     * the place its attribute holds in the array it is read from. If attributes are added, removed
     * or reordered in that declaration, these numbers go stale without any compile error.
     */
    public static final class StyleableIds {
        /**
         * Each field is a static final int set from a literal, so it is a compile-time constant
         * that javac copies into every class that reads it. Editing a value here reaches a caller
         * only when that caller is recompiled too.
         */
        @StyleableRes
        public static final int attrSlot001 = 2;

        /**
         * The digits in this name are not the index. This field holds 14, and attrSlot001 holds 2,
         * the same value as styleableAttr4.
         */
        @StyleableRes
        public static final int attrSlot386 = 14;

        /**
         * The first run here starts at 1, not 0, and climbs by one through styleableAttr11 at 9.
         */
        @StyleableRes
        public static final int styleableAttr3 = 1;
        @StyleableRes
        public static final int styleableAttr4 = 2;
        @StyleableRes
        public static final int styleableAttr5 = 3;
        @StyleableRes
        public static final int styleableAttr6 = 4;
        @StyleableRes
        public static final int styleableAttr7 = 5;
        @StyleableRes
        public static final int styleableAttr8 = 6;
        @StyleableRes
        public static final int styleableAttr9 = 7;
        @StyleableRes
        public static final int styleableAttr10 = 8;
        @StyleableRes
        public static final int styleableAttr11 = 9;
        /**
         * The values are not one sequence. They climb by one and then fall back: styleableAttr11
         * holds 9 and this field holds 5. A field's value therefore cannot be worked out from its
         * suffix or from its neighbours; read each initializer.
         */
        @StyleableRes
        public static final int styleableAttr12 = 5;
        @StyleableRes
        public static final int styleableAttr13 = 6;
        @StyleableRes
        public static final int styleableAttr14 = 7;
        @StyleableRes
        public static final int styleableAttr15 = 8;
        @StyleableRes
        public static final int styleableAttr16 = 9;
        @StyleableRes
        public static final int styleableAttr17 = 10;
        @StyleableRes
        public static final int styleableAttr18 = 11;
        @StyleableRes
        public static final int styleableAttr19 = 12;
        @StyleableRes
        public static final int styleableAttr20 = 13;
        @StyleableRes
        public static final int styleableAttr21 = 14;
        @StyleableRes
        public static final int styleableAttr22 = 15;
        @StyleableRes
        public static final int styleableAttr23 = 16;
        @StyleableRes
        public static final int styleableAttr24 = 17;
        @StyleableRes
        public static final int styleableAttr25 = 18;
        @StyleableRes
        public static final int styleableAttr26 = 19;
        /**
         * The values drop back to 0 here after climbing to 19 at styleableAttr26. Runs that start
         * at 0 recur many times below, each an independent count.
         */
        @StyleableRes
        public static final int styleableAttr27 = 0;
        @StyleableRes
        public static final int styleableAttr28 = 1;
        @StyleableRes
        public static final int styleableAttr29 = 2;
        @StyleableRes
        public static final int styleableAttr30 = 3;
        @StyleableRes
        public static final int styleableAttr31 = 4;
        @StyleableRes
        public static final int styleableAttr32 = 0;
        @StyleableRes
        public static final int styleableAttr33 = 1;
        @StyleableRes
        public static final int styleableAttr34 = 0;
        @StyleableRes
        public static final int styleableAttr35 = 1;
        @StyleableRes
        public static final int styleableAttr36 = 2;
        @StyleableRes
        public static final int styleableAttr37 = 3;
        /**
         * This lone 24 sits between a run ending at 3 and a run starting at 0. Nothing about its
         * position implies its value.
         */
        @StyleableRes
        public static final int styleableAttr38 = 24;
        @StyleableRes
        public static final int styleableAttr39 = 0;
        @StyleableRes
        public static final int styleableAttr40 = 1;
        @StyleableRes
        public static final int styleableAttr41 = 2;
        @StyleableRes
        public static final int styleableAttr42 = 3;
        @StyleableRes
        public static final int styleableAttr43 = 4;
        @StyleableRes
        public static final int styleableAttr44 = 5;
        @StyleableRes
        public static final int styleableAttr45 = 6;
        @StyleableRes
        public static final int styleableAttr46 = 7;
        @StyleableRes
        public static final int styleableAttr47 = 8;
        @StyleableRes
        public static final int styleableAttr48 = 9;
        @StyleableRes
        public static final int styleableAttr49 = 0;
        @StyleableRes
        public static final int styleableAttr50 = 1;
        @StyleableRes
        public static final int styleableAttr51 = 2;
        @StyleableRes
        public static final int styleableAttr52 = 3;
        @StyleableRes
        public static final int styleableAttr53 = 4;
        @StyleableRes
        public static final int styleableAttr54 = 5;
        @StyleableRes
        public static final int styleableAttr55 = 6;
        @StyleableRes
        public static final int styleableAttr56 = 7;
        @StyleableRes
        public static final int styleableAttr57 = 0;
        @StyleableRes
        public static final int styleableAttr58 = 1;
        @StyleableRes
        public static final int styleableAttr59 = 2;
        @StyleableRes
        public static final int styleableAttr60 = 3;
        @StyleableRes
        public static final int styleableAttr61 = 0;
        @StyleableRes
        public static final int styleableAttr62 = 1;
        @StyleableRes
        public static final int styleableAttr63 = 2;
        @StyleableRes
        public static final int styleableAttr64 = 3;
        @StyleableRes
        public static final int styleableAttr65 = 0;
        @StyleableRes
        public static final int styleableAttr66 = 1;
        @StyleableRes
        public static final int styleableAttr67 = 2;
        @StyleableRes
        public static final int styleableAttr68 = 3;
        @StyleableRes
        public static final int styleableAttr69 = 4;
        @StyleableRes
        public static final int styleableAttr70 = 5;
        @StyleableRes
        public static final int styleableAttr71 = 6;
        @StyleableRes
        public static final int styleableAttr72 = 7;
        @StyleableRes
        public static final int styleableAttr73 = 8;
        @StyleableRes
        public static final int styleableAttr74 = 9;
        @StyleableRes
        public static final int styleableAttr75 = 10;
        @StyleableRes
        public static final int styleableAttr76 = 0;
        @StyleableRes
        public static final int styleableAttr77 = 1;
        @StyleableRes
        public static final int styleableAttr78 = 2;
        @StyleableRes
        public static final int styleableAttr79 = 3;
        @StyleableRes
        public static final int styleableAttr80 = 4;
        @StyleableRes
        public static final int styleableAttr81 = 5;
        @StyleableRes
        public static final int styleableAttr82 = 6;
        @StyleableRes
        public static final int styleableAttr83 = 7;
        @StyleableRes
        public static final int styleableAttr84 = 8;
        @StyleableRes
        public static final int styleableAttr85 = 9;
        @StyleableRes
        public static final int styleableAttr86 = 10;
        @StyleableRes
        public static final int styleableAttr87 = 0;
        @StyleableRes
        public static final int styleableAttr88 = 1;
        @StyleableRes
        public static final int styleableAttr89 = 2;
        @StyleableRes
        public static final int styleableAttr90 = 3;
        /**
         * The value 25 stands among neighbours holding 3 and 4. The run around it goes 0, 1, 2, 3
         * and then resumes at 4 on the next field, so this field is not part of that count.
         */
        @StyleableRes
        public static final int styleableAttr91 = 25;
        @StyleableRes
        public static final int styleableAttr92 = 4;
        /**
         * This field and the next two all hold 0. Repeated values are expected in this table,
         * since each field can index a different array, so do not merge them.
         */
        @StyleableRes
        public static final int styleableAttr93 = 0;
        @StyleableRes
        public static final int styleableAttr94 = 0;
        @StyleableRes
        public static final int styleableAttr95 = 0;
        @StyleableRes
        public static final int styleableAttr96 = 1;
        @StyleableRes
        public static final int styleableAttr97 = 2;
        @StyleableRes
        public static final int styleableAttr98 = 3;
        @StyleableRes
        public static final int styleableAttr99 = 4;
        @StyleableRes
        public static final int styleableAttr100 = 5;
        @StyleableRes
        public static final int styleableAttr101 = 6;
        @StyleableRes
        public static final int styleableAttr102 = 7;
        @StyleableRes
        public static final int styleableAttr103 = 8;
        @StyleableRes
        public static final int styleableAttr104 = 9;
        @StyleableRes
        public static final int styleableAttr105 = 10;
        @StyleableRes
        public static final int styleableAttr106 = 11;
        @StyleableRes
        public static final int styleableAttr107 = 12;
        @StyleableRes
        public static final int styleableAttr108 = 13;
        @StyleableRes
        public static final int styleableAttr109 = 14;
        @StyleableRes
        public static final int styleableAttr110 = 15;
        @StyleableRes
        public static final int styleableAttr111 = 16;
        @StyleableRes
        public static final int styleableAttr112 = 0;
        @StyleableRes
        public static final int styleableAttr113 = 1;
        @StyleableRes
        public static final int styleableAttr114 = 2;
        @StyleableRes
        public static final int styleableAttr115 = 3;
        @StyleableRes
        public static final int styleableAttr116 = 4;
        @StyleableRes
        public static final int styleableAttr117 = 5;
        /**
         * The run above ends at 5, and this field holds 4 rather than continuing to 6 or
         * restarting at 0. The next field then begins a new run at 0.
         */
        @StyleableRes
        public static final int styleableAttr118 = 4;
        @StyleableRes
        public static final int styleableAttr119 = 0;
        @StyleableRes
        public static final int styleableAttr120 = 1;
        @StyleableRes
        public static final int styleableAttr121 = 2;
        @StyleableRes
        public static final int styleableAttr122 = 3;
        @StyleableRes
        public static final int styleableAttr123 = 0;
        @StyleableRes
        public static final int styleableAttr124 = 1;
        @StyleableRes
        public static final int styleableAttr125 = 2;
        @StyleableRes
        public static final int styleableAttr126 = 3;
        @StyleableRes
        public static final int styleableAttr127 = 4;
        @StyleableRes
        public static final int styleableAttr128 = 5;
        @StyleableRes
        public static final int styleableAttr129 = 6;
        @StyleableRes
        public static final int styleableAttr130 = 0;
        @StyleableRes
        public static final int styleableAttr131 = 1;
        @StyleableRes
        public static final int styleableAttr132 = 2;
        @StyleableRes
        public static final int styleableAttr133 = 3;
        @StyleableRes
        public static final int styleableAttr134 = 0;
        @StyleableRes
        public static final int styleableAttr135 = 1;
        @StyleableRes
        public static final int styleableAttr136 = 2;
        @StyleableRes
        public static final int styleableAttr137 = 3;
        @StyleableRes
        public static final int styleableAttr138 = 4;
        @StyleableRes
        public static final int styleableAttr139 = 5;
        @StyleableRes
        public static final int styleableAttr140 = 0;
        @StyleableRes
        public static final int styleableAttr141 = 1;
        @StyleableRes
        public static final int styleableAttr142 = 2;
        @StyleableRes
        public static final int styleableAttr143 = 3;
    }

    /**
     * This class mixes two kinds of initializer. Fields set from a literal keep that exact number
     * forever. Fields set from R.xml take whatever the generated R class holds. If resource ids
     * are regenerated, only the R.xml fields follow. The literal ones keep their old numbers and
     * may then name a different resource or none.
     */
    public static final class StyleIds2 {

        /**
         * This is the first field of the class and is set from R.xml, not a literal. Its value
         * tracks the generated R class, unlike the literal fields that follow.
         */
        @StyleRes
        public static final int symbolsXml = R.xml.symbols;

        /**
         * Each name repeats its own literal, so the name only stays accurate while the value is
         * left alone. A changed value leaves the name pointing at the old number. From here the
         * literal values climb by one per field, from 2132082715 through 2132082948.
         */
        @StyleRes
        public static final int styleRes2132082715 = 2132082715;

        @StyleRes
        public static final int styleRes2132082716 = 2132082716;

        @StyleRes
        public static final int styleRes2132082717 = 2132082717;

        @StyleRes
        public static final int styleRes2132082718 = 2132082718;

        @StyleRes
        public static final int styleRes2132082719 = 2132082719;

        @StyleRes
        public static final int styleRes2132082720 = 2132082720;

        @StyleRes
        public static final int styleRes2132082721 = 2132082721;

        @StyleRes
        public static final int styleRes2132082722 = 2132082722;

        @StyleRes
        public static final int styleRes2132082723 = 2132082723;

        @StyleRes
        public static final int styleRes2132082724 = 2132082724;

        @StyleRes
        public static final int styleRes2132082725 = 2132082725;

        @StyleRes
        public static final int styleRes2132082726 = 2132082726;

        @StyleRes
        public static final int styleRes2132082727 = 2132082727;

        @StyleRes
        public static final int styleRes2132082728 = 2132082728;

        @StyleRes
        public static final int styleRes2132082729 = 2132082729;

        @StyleRes
        public static final int styleRes2132082730 = 2132082730;

        @StyleRes
        public static final int styleRes2132082731 = 2132082731;

        @StyleRes
        public static final int styleRes2132082732 = 2132082732;

        @StyleRes
        public static final int styleRes2132082733 = 2132082733;

        @StyleRes
        public static final int styleRes2132082734 = 2132082734;

        @StyleRes
        public static final int styleRes2132082735 = 2132082735;

        @StyleRes
        public static final int styleRes2132082736 = 2132082736;

        @StyleRes
        public static final int styleRes2132082737 = 2132082737;

        @StyleRes
        public static final int styleRes2132082738 = 2132082738;

        @StyleRes
        public static final int styleRes2132082739 = 2132082739;

        @StyleRes
        public static final int styleRes2132082740 = 2132082740;

        /**
         * This field sits in the middle of the literal run, but its value comes from R.xml, not
         * from the numbering around it. The run resumes at 2132082741 on the next field as if this
         * line were absent. Moving it elsewhere in the class changes no value.
         */
        @StyleRes
        public static final int accessBilityXml = R.xml.access_bility;

        @StyleRes
        public static final int styleRes2132082741 = 2132082741;

        @StyleRes
        public static final int styleRes2132082742 = 2132082742;

        @StyleRes
        public static final int styleRes2132082743 = 2132082743;

        @StyleRes
        public static final int styleRes2132082744 = 2132082744;

        @StyleRes
        public static final int styleRes2132082745 = 2132082745;

        @StyleRes
        public static final int styleRes2132082746 = 2132082746;

        @StyleRes
        public static final int styleRes2132082747 = 2132082747;

        @StyleRes
        public static final int styleRes2132082748 = 2132082748;

        @StyleRes
        public static final int styleRes2132082749 = 2132082749;

        @StyleRes
        public static final int styleRes2132082750 = 2132082750;

        @StyleRes
        public static final int styleRes2132082751 = 2132082751;

        @StyleRes
        public static final int styleRes2132082752 = 2132082752;

        @StyleRes
        public static final int styleRes2132082753 = 2132082753;

        @StyleRes
        public static final int styleRes2132082754 = 2132082754;

        @StyleRes
        public static final int styleRes2132082755 = 2132082755;

        @StyleRes
        public static final int styleRes2132082756 = 2132082756;

        @StyleRes
        public static final int styleRes2132082757 = 2132082757;

        @StyleRes
        public static final int styleRes2132082758 = 2132082758;

        @StyleRes
        public static final int styleRes2132082759 = 2132082759;

        @StyleRes
        public static final int styleRes2132082760 = 2132082760;

        @StyleRes
        public static final int styleRes2132082761 = 2132082761;

        @StyleRes
        public static final int styleRes2132082762 = 2132082762;

        @StyleRes
        public static final int styleRes2132082763 = 2132082763;

        @StyleRes
        public static final int styleRes2132082764 = 2132082764;

        @StyleRes
        public static final int styleRes2132082765 = 2132082765;

        @StyleRes
        public static final int styleRes2132082766 = 2132082766;

        @StyleRes
        public static final int styleRes2132082767 = 2132082767;

        @StyleRes
        public static final int styleRes2132082768 = 2132082768;

        @StyleRes
        public static final int styleRes2132082769 = 2132082769;

        @StyleRes
        public static final int styleRes2132082770 = 2132082770;

        @StyleRes
        public static final int styleRes2132082771 = 2132082771;

        @StyleRes
        public static final int styleRes2132082772 = 2132082772;

        @StyleRes
        public static final int styleRes2132082773 = 2132082773;

        @StyleRes
        public static final int styleRes2132082774 = 2132082774;

        @StyleRes
        public static final int styleRes2132082775 = 2132082775;

        @StyleRes
        public static final int styleRes2132082776 = 2132082776;

        @StyleRes
        public static final int styleRes2132082777 = 2132082777;

        @StyleRes
        public static final int styleRes2132082778 = 2132082778;

        @StyleRes
        public static final int styleRes2132082779 = 2132082779;

        @StyleRes
        public static final int styleRes2132082780 = 2132082780;

        @StyleRes
        public static final int styleRes2132082781 = 2132082781;

        @StyleRes
        public static final int styleRes2132082782 = 2132082782;

        @StyleRes
        public static final int styleRes2132082783 = 2132082783;

        @StyleRes
        public static final int styleRes2132082784 = 2132082784;

        @StyleRes
        public static final int styleRes2132082785 = 2132082785;

        @StyleRes
        public static final int styleRes2132082786 = 2132082786;

        @StyleRes
        public static final int styleRes2132082787 = 2132082787;

        @StyleRes
        public static final int styleRes2132082788 = 2132082788;

        @StyleRes
        public static final int styleRes2132082789 = 2132082789;

        @StyleRes
        public static final int styleRes2132082790 = 2132082790;

        @StyleRes
        public static final int styleRes2132082791 = 2132082791;

        @StyleRes
        public static final int styleRes2132082792 = 2132082792;

        /**
         * Like the other R.xml fields, this one breaks up the literal run only visually. The
         * literals go from 2132082792 above to 2132082793 below with no number skipped.
         */
        @StyleRes
        public static final int authenticatorXml = R.xml.authenticator;

        @StyleRes
        public static final int styleRes2132082793 = 2132082793;

        @StyleRes
        public static final int styleRes2132082794 = 2132082794;

        @StyleRes
        public static final int styleRes2132082795 = 2132082795;

        @StyleRes
        public static final int styleRes2132082796 = 2132082796;

        @StyleRes
        public static final int styleRes2132082797 = 2132082797;

        @StyleRes
        public static final int styleRes2132082798 = 2132082798;

        @StyleRes
        public static final int styleRes2132082799 = 2132082799;

        @StyleRes
        public static final int styleRes2132082800 = 2132082800;

        @StyleRes
        public static final int styleRes2132082801 = 2132082801;

        @StyleRes
        public static final int styleRes2132082802 = 2132082802;

        @StyleRes
        public static final int styleRes2132082803 = 2132082803;

        @StyleRes
        public static final int styleRes2132082804 = 2132082804;

        @StyleRes
        public static final int styleRes2132082805 = 2132082805;

        @StyleRes
        public static final int styleRes2132082806 = 2132082806;

        @StyleRes
        public static final int styleRes2132082807 = 2132082807;

        @StyleRes
        public static final int styleRes2132082808 = 2132082808;

        @StyleRes
        public static final int styleRes2132082809 = 2132082809;

        @StyleRes
        public static final int styleRes2132082810 = 2132082810;

        @StyleRes
        public static final int styleRes2132082811 = 2132082811;

        @StyleRes
        public static final int styleRes2132082812 = 2132082812;

        @StyleRes
        public static final int styleRes2132082813 = 2132082813;

        @StyleRes
        public static final int styleRes2132082814 = 2132082814;

        @StyleRes
        public static final int styleRes2132082815 = 2132082815;

        @StyleRes
        public static final int styleRes2132082816 = 2132082816;

        @StyleRes
        public static final int styleRes2132082817 = 2132082817;

        @StyleRes
        public static final int styleRes2132082818 = 2132082818;

        @StyleRes
        public static final int styleRes2132082819 = 2132082819;

        @StyleRes
        public static final int styleRes2132082820 = 2132082820;

        @StyleRes
        public static final int styleRes2132082821 = 2132082821;

        @StyleRes
        public static final int styleRes2132082822 = 2132082822;

        @StyleRes
        public static final int styleRes2132082823 = 2132082823;

        @StyleRes
        public static final int styleRes2132082824 = 2132082824;

        @StyleRes
        public static final int styleRes2132082825 = 2132082825;

        @StyleRes
        public static final int styleRes2132082826 = 2132082826;

        @StyleRes
        public static final int styleRes2132082827 = 2132082827;

        @StyleRes
        public static final int styleRes2132082828 = 2132082828;

        @StyleRes
        public static final int styleRes2132082829 = 2132082829;

        @StyleRes
        public static final int styleRes2132082830 = 2132082830;

        @StyleRes
        public static final int styleRes2132082831 = 2132082831;

        @StyleRes
        public static final int styleRes2132082832 = 2132082832;

        @StyleRes
        public static final int styleRes2132082833 = 2132082833;

        @StyleRes
        public static final int styleRes2132082834 = 2132082834;

        @StyleRes
        public static final int styleRes2132082835 = 2132082835;

        @StyleRes
        public static final int styleRes2132082836 = 2132082836;

        @StyleRes
        public static final int styleRes2132082837 = 2132082837;

        @StyleRes
        public static final int styleRes2132082838 = 2132082838;

        @StyleRes
        public static final int styleRes2132082839 = 2132082839;

        @StyleRes
        public static final int styleRes2132082840 = 2132082840;

        @StyleRes
        public static final int styleRes2132082841 = 2132082841;

        @StyleRes
        public static final int styleRes2132082842 = 2132082842;

        @StyleRes
        public static final int styleRes2132082843 = 2132082843;

        @StyleRes
        public static final int styleRes2132082844 = 2132082844;

        /**
         * The literals around this R.xml field run 2132082844 then 2132082845, so it takes no slot
         * from the run. Its number is whatever R.xml holds.
         */
        @StyleRes
        public static final int bannerCommonProviderPathsXml = R.xml.banma_base_common_provider_paths;

        @StyleRes
        public static final int styleRes2132082845 = 2132082845;

        @StyleRes
        public static final int styleRes2132082846 = 2132082846;

        @StyleRes
        public static final int styleRes2132082847 = 2132082847;

        @StyleRes
        public static final int styleRes2132082848 = 2132082848;

        @StyleRes
        public static final int styleRes2132082849 = 2132082849;

        @StyleRes
        public static final int styleRes2132082850 = 2132082850;

        @StyleRes
        public static final int styleRes2132082851 = 2132082851;

        @StyleRes
        public static final int styleRes2132082852 = 2132082852;

        /**
         * This is the only member of either class that is not final, and nothing in this file
         * assigns it. As a static reference it starts as null until code elsewhere sets it. Being
         * public and static, one value is shared by every reader of StyleIds2. Its place among the
         * style constants has no effect on it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @StyleRes
        public static final int styleRes2132082853 = 2132082853;

        @StyleRes
        public static final int styleRes2132082854 = 2132082854;

        @StyleRes
        public static final int styleRes2132082855 = 2132082855;

        @StyleRes
        public static final int styleRes2132082856 = 2132082856;

        @StyleRes
        public static final int styleRes2132082857 = 2132082857;

        @StyleRes
        public static final int styleRes2132082858 = 2132082858;

        @StyleRes
        public static final int styleRes2132082859 = 2132082859;

        @StyleRes
        public static final int styleRes2132082860 = 2132082860;

        @StyleRes
        public static final int styleRes2132082861 = 2132082861;

        @StyleRes
        public static final int styleRes2132082862 = 2132082862;

        @StyleRes
        public static final int styleRes2132082863 = 2132082863;

        @StyleRes
        public static final int styleRes2132082864 = 2132082864;

        @StyleRes
        public static final int styleRes2132082865 = 2132082865;

        @StyleRes
        public static final int styleRes2132082866 = 2132082866;

        @StyleRes
        public static final int styleRes2132082867 = 2132082867;

        @StyleRes
        public static final int styleRes2132082868 = 2132082868;

        @StyleRes
        public static final int styleRes2132082869 = 2132082869;

        @StyleRes
        public static final int styleRes2132082870 = 2132082870;

        @StyleRes
        public static final int styleRes2132082871 = 2132082871;

        @StyleRes
        public static final int styleRes2132082872 = 2132082872;

        @StyleRes
        public static final int styleRes2132082873 = 2132082873;

        @StyleRes
        public static final int styleRes2132082874 = 2132082874;

        @StyleRes
        public static final int styleRes2132082875 = 2132082875;

        @StyleRes
        public static final int styleRes2132082876 = 2132082876;

        @StyleRes
        public static final int styleRes2132082877 = 2132082877;

        @StyleRes
        public static final int styleRes2132082878 = 2132082878;

        @StyleRes
        public static final int styleRes2132082879 = 2132082879;

        @StyleRes
        public static final int styleRes2132082880 = 2132082880;

        @StyleRes
        public static final int styleRes2132082881 = 2132082881;

        @StyleRes
        public static final int styleRes2132082882 = 2132082882;

        @StyleRes
        public static final int styleRes2132082883 = 2132082883;

        @StyleRes
        public static final int styleRes2132082884 = 2132082884;

        @StyleRes
        public static final int styleRes2132082885 = 2132082885;

        @StyleRes
        public static final int styleRes2132082886 = 2132082886;

        @StyleRes
        public static final int styleRes2132082887 = 2132082887;

        @StyleRes
        public static final int styleRes2132082888 = 2132082888;

        @StyleRes
        public static final int styleRes2132082889 = 2132082889;

        @StyleRes
        public static final int styleRes2132082890 = 2132082890;

        @StyleRes
        public static final int styleRes2132082891 = 2132082891;

        @StyleRes
        public static final int styleRes2132082892 = 2132082892;

        @StyleRes
        public static final int styleRes2132082893 = 2132082893;

        @StyleRes
        public static final int styleRes2132082894 = 2132082894;

        @StyleRes
        public static final int styleRes2132082895 = 2132082895;

        @StyleRes
        public static final int styleRes2132082896 = 2132082896;

        @StyleRes
        public static final int styleRes2132082897 = 2132082897;

        @StyleRes
        public static final int styleRes2132082898 = 2132082898;

        @StyleRes
        public static final int styleRes2132082899 = 2132082899;

        @StyleRes
        public static final int styleRes2132082900 = 2132082900;

        @StyleRes
        public static final int styleRes2132082901 = 2132082901;

        @StyleRes
        public static final int styleRes2132082902 = 2132082902;

        @StyleRes
        public static final int styleRes2132082903 = 2132082903;

        @StyleRes
        public static final int styleRes2132082904 = 2132082904;

        @StyleRes
        public static final int styleRes2132082905 = 2132082905;

        @StyleRes
        public static final int styleRes2132082906 = 2132082906;

        @StyleRes
        public static final int styleRes2132082907 = 2132082907;

        @StyleRes
        public static final int styleRes2132082908 = 2132082908;

        @StyleRes
        public static final int styleRes2132082909 = 2132082909;

        @StyleRes
        public static final int styleRes2132082910 = 2132082910;

        @StyleRes
        public static final int styleRes2132082911 = 2132082911;

        @StyleRes
        public static final int styleRes2132082912 = 2132082912;

        @StyleRes
        public static final int styleRes2132082913 = 2132082913;

        @StyleRes
        public static final int styleRes2132082914 = 2132082914;

        @StyleRes
        public static final int styleRes2132082915 = 2132082915;

        @StyleRes
        public static final int styleRes2132082916 = 2132082916;

        @StyleRes
        public static final int styleRes2132082917 = 2132082917;

        @StyleRes
        public static final int styleRes2132082918 = 2132082918;

        @StyleRes
        public static final int styleRes2132082919 = 2132082919;

        @StyleRes
        public static final int styleRes2132082920 = 2132082920;

        @StyleRes
        public static final int styleRes2132082921 = 2132082921;

        @StyleRes
        public static final int styleRes2132082922 = 2132082922;

        /**
         * The literals continue 2132082922 then 2132082923 across this line, so the R.xml field in
         * between takes no number from the run.
         */
        @StyleRes
        public static final int epassportProviderXml = R.xml.epassport_provider;

        @StyleRes
        public static final int styleRes2132082923 = 2132082923;

        @StyleRes
        public static final int styleRes2132082924 = 2132082924;

        @StyleRes
        public static final int styleRes2132082925 = 2132082925;

        @StyleRes
        public static final int styleRes2132082926 = 2132082926;

        @StyleRes
        public static final int styleRes2132082927 = 2132082927;

        @StyleRes
        public static final int styleRes2132082928 = 2132082928;

        @StyleRes
        public static final int styleRes2132082929 = 2132082929;

        @StyleRes
        public static final int styleRes2132082930 = 2132082930;

        @StyleRes
        public static final int styleRes2132082931 = 2132082931;

        @StyleRes
        public static final int styleRes2132082932 = 2132082932;

        @StyleRes
        public static final int styleRes2132082933 = 2132082933;

        @StyleRes
        public static final int styleRes2132082934 = 2132082934;

        @StyleRes
        public static final int styleRes2132082935 = 2132082935;

        @StyleRes
        public static final int styleRes2132082936 = 2132082936;

        @StyleRes
        public static final int styleRes2132082937 = 2132082937;

        @StyleRes
        public static final int styleRes2132082938 = 2132082938;

        @StyleRes
        public static final int styleRes2132082939 = 2132082939;

        @StyleRes
        public static final int styleRes2132082940 = 2132082940;

        @StyleRes
        public static final int styleRes2132082941 = 2132082941;

        @StyleRes
        public static final int styleRes2132082942 = 2132082942;

        @StyleRes
        public static final int styleRes2132082943 = 2132082943;

        @StyleRes
        public static final int styleRes2132082944 = 2132082944;

        @StyleRes
        public static final int styleRes2132082945 = 2132082945;

        @StyleRes
        public static final int styleRes2132082946 = 2132082946;

        @StyleRes
        public static final int styleRes2132082947 = 2132082947;

        @StyleRes
        public static final int styleRes2132082948 = 2132082948;

        /**
         * After this field the literal run does not continue from 2132082949. The next value is
         * 2132082975, a jump of 27, so the 26 numbers from 2132082949 through 2132082974 have no
         * field in this class. The run then climbs by one again up to 2132082995.
         */
        @StyleRes
        public static final int filePathsXml = R.xml.file_paths;

        @StyleRes
        public static final int styleRes2132082975 = 2132082975;

        @StyleRes
        public static final int styleRes2132082976 = 2132082976;

        @StyleRes
        public static final int styleRes2132082977 = 2132082977;

        @StyleRes
        public static final int styleRes2132082978 = 2132082978;

        @StyleRes
        public static final int styleRes2132082979 = 2132082979;

        @StyleRes
        public static final int styleRes2132082980 = 2132082980;

        @StyleRes
        public static final int styleRes2132082981 = 2132082981;

        @StyleRes
        public static final int styleRes2132082982 = 2132082982;

        @StyleRes
        public static final int styleRes2132082983 = 2132082983;

        @StyleRes
        public static final int styleRes2132082984 = 2132082984;

        @StyleRes
        public static final int styleRes2132082985 = 2132082985;

        @StyleRes
        public static final int styleRes2132082986 = 2132082986;

        @StyleRes
        public static final int styleRes2132082987 = 2132082987;

        @StyleRes
        public static final int styleRes2132082988 = 2132082988;

        @StyleRes
        public static final int styleRes2132082989 = 2132082989;

        @StyleRes
        public static final int styleRes2132082990 = 2132082990;

        @StyleRes
        public static final int styleRes2132082991 = 2132082991;

        @StyleRes
        public static final int styleRes2132082992 = 2132082992;

        @StyleRes
        public static final int styleRes2132082993 = 2132082993;

        @StyleRes
        public static final int styleRes2132082994 = 2132082994;

        /**
         * This is the highest literal in the class. Values added after it do not have to continue
         * the run, because nothing here depends on the numbers being consecutive.
         */
        @StyleRes
        public static final int styleRes2132082995 = 2132082995;
    }
}
