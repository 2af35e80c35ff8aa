package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Style and string resource ids kept as constant values.
 */
public final class PluginResourceIds {
    /**
     * Every value in this class equals 2132148226 plus the number in the field's name. For
     * example, styleRes612 = 2132148226 + 612 = 2132148838, and styleRes10 = 2132148226 + 10 =
     * 2132148236. The names cover 0, 10 to 24 and 571 to 766 with no gaps inside those runs. They
     * are declared in blocks that are not in numeric order, so check a new or edited value against
     * the formula rather than its neighbours.
     */
    public static final class StyleIds {
        /**
         * This is the base of the style arithmetic: styleResN is this value plus N. Each field
         * here is a compile-time constant, so Java copies its value into every class that reads
         * it. A changed literal only reaches callers that are recompiled. The annotation feeds
         * build-time lint checks and has no effect on the value.
         */
        @StyleRes
        public static final int styleRes0 = 2132148226;
        @StyleRes
        public static final int styleRes612 = 2132148838;
        @StyleRes
        public static final int styleRes613 = 2132148839;
        @StyleRes
        public static final int styleRes614 = 2132148840;
        @StyleRes
        public static final int styleRes615 = 2132148841;
        @StyleRes
        public static final int styleRes616 = 2132148842;
        @StyleRes
        public static final int styleRes617 = 2132148843;
        @StyleRes
        public static final int styleRes618 = 2132148844;
        @StyleRes
        public static final int styleRes619 = 2132148845;
        @StyleRes
        public static final int styleRes620 = 2132148846;
        @StyleRes
        public static final int styleRes621 = 2132148847;
        @StyleRes
        public static final int styleRes622 = 2132148848;
        @StyleRes
        public static final int styleRes571 = 2132148797;
        @StyleRes
        public static final int styleRes572 = 2132148798;
        @StyleRes
        public static final int styleRes573 = 2132148799;
        @StyleRes
        public static final int styleRes574 = 2132148800;
        @StyleRes
        public static final int styleRes575 = 2132148801;
        @StyleRes
        public static final int styleRes576 = 2132148802;
        @StyleRes
        public static final int styleRes577 = 2132148803;
        @StyleRes
        public static final int styleRes578 = 2132148804;
        @StyleRes
        public static final int styleRes579 = 2132148805;
        @StyleRes
        public static final int styleRes580 = 2132148806;
        @StyleRes
        public static final int styleRes581 = 2132148807;
        @StyleRes
        public static final int styleRes582 = 2132148808;
        @StyleRes
        public static final int styleRes583 = 2132148809;
        @StyleRes
        public static final int styleRes584 = 2132148810;
        @StyleRes
        public static final int styleRes585 = 2132148811;
        @StyleRes
        public static final int styleRes586 = 2132148812;
        @StyleRes
        public static final int styleRes587 = 2132148813;
        @StyleRes
        public static final int styleRes588 = 2132148814;
        @StyleRes
        public static final int styleRes589 = 2132148815;
        @StyleRes
        public static final int styleRes590 = 2132148816;
        @StyleRes
        public static final int styleRes591 = 2132148817;
        @StyleRes
        public static final int styleRes592 = 2132148818;
        @StyleRes
        public static final int styleRes593 = 2132148819;
        @StyleRes
        public static final int styleRes594 = 2132148820;
        @StyleRes
        public static final int styleRes595 = 2132148821;
        @StyleRes
        public static final int styleRes596 = 2132148822;
        /**
         * This field sits between the 571-to-622 and 649-to-674 blocks but still follows the
         * formula: 2132148226 + 10 = 2132148236.
         */
        @StyleRes
        public static final int styleRes10 = 2132148236;
        @StyleRes
        public static final int styleRes649 = 2132148875;
        @StyleRes
        public static final int styleRes650 = 2132148876;
        @StyleRes
        public static final int styleRes651 = 2132148877;
        @StyleRes
        public static final int styleRes652 = 2132148878;
        @StyleRes
        public static final int styleRes653 = 2132148879;
        @StyleRes
        public static final int styleRes654 = 2132148880;
        @StyleRes
        public static final int styleRes655 = 2132148881;
        @StyleRes
        public static final int styleRes656 = 2132148882;
        @StyleRes
        public static final int styleRes657 = 2132148883;
        @StyleRes
        public static final int styleRes658 = 2132148884;
        @StyleRes
        public static final int styleRes659 = 2132148885;
        @StyleRes
        public static final int styleRes660 = 2132148886;
        @StyleRes
        public static final int styleRes661 = 2132148887;
        @StyleRes
        public static final int styleRes662 = 2132148888;
        @StyleRes
        public static final int styleRes663 = 2132148889;
        @StyleRes
        public static final int styleRes664 = 2132148890;
        @StyleRes
        public static final int styleRes665 = 2132148891;
        @StyleRes
        public static final int styleRes666 = 2132148892;
        @StyleRes
        public static final int styleRes667 = 2132148893;
        @StyleRes
        public static final int styleRes668 = 2132148894;
        @StyleRes
        public static final int styleRes669 = 2132148895;
        @StyleRes
        public static final int styleRes670 = 2132148896;
        @StyleRes
        public static final int styleRes671 = 2132148897;
        @StyleRes
        public static final int styleRes672 = 2132148898;
        @StyleRes
        public static final int styleRes673 = 2132148899;
        @StyleRes
        public static final int styleRes674 = 2132148900;
        @StyleRes
        public static final int styleRes623 = 2132148849;
        @StyleRes
        public static final int styleRes624 = 2132148850;
        @StyleRes
        public static final int styleRes625 = 2132148851;
        @StyleRes
        public static final int styleRes626 = 2132148852;
        @StyleRes
        public static final int styleRes627 = 2132148853;
        @StyleRes
        public static final int styleRes628 = 2132148854;
        @StyleRes
        public static final int styleRes629 = 2132148855;
        @StyleRes
        public static final int styleRes630 = 2132148856;
        @StyleRes
        public static final int styleRes631 = 2132148857;
        @StyleRes
        public static final int styleRes632 = 2132148858;
        @StyleRes
        public static final int styleRes633 = 2132148859;
        @StyleRes
        public static final int styleRes634 = 2132148860;
        @StyleRes
        public static final int styleRes635 = 2132148861;
        @StyleRes
        public static final int styleRes636 = 2132148862;
        @StyleRes
        public static final int styleRes637 = 2132148863;
        @StyleRes
        public static final int styleRes638 = 2132148864;
        @StyleRes
        public static final int styleRes639 = 2132148865;
        @StyleRes
        public static final int styleRes640 = 2132148866;
        @StyleRes
        public static final int styleRes641 = 2132148867;
        @StyleRes
        public static final int styleRes642 = 2132148868;
        @StyleRes
        public static final int styleRes643 = 2132148869;
        @StyleRes
        public static final int styleRes644 = 2132148870;
        @StyleRes
        public static final int styleRes645 = 2132148871;
        @StyleRes
        public static final int styleRes646 = 2132148872;
        @StyleRes
        public static final int styleRes647 = 2132148873;
        @StyleRes
        public static final int styleRes648 = 2132148874;
        @StyleRes
        public static final int styleRes11 = 2132148237;
        @StyleRes
        public static final int styleRes701 = 2132148927;
        @StyleRes
        public static final int styleRes702 = 2132148928;
        @StyleRes
        public static final int styleRes703 = 2132148929;
        @StyleRes
        public static final int styleRes704 = 2132148930;
        @StyleRes
        public static final int styleRes705 = 2132148931;
        @StyleRes
        public static final int styleRes706 = 2132148932;
        @StyleRes
        public static final int styleRes707 = 2132148933;
        @StyleRes
        public static final int styleRes708 = 2132148934;
        @StyleRes
        public static final int styleRes709 = 2132148935;
        @StyleRes
        public static final int styleRes710 = 2132148936;
        @StyleRes
        public static final int styleRes711 = 2132148937;
        @StyleRes
        public static final int styleRes712 = 2132148938;
        @StyleRes
        public static final int styleRes713 = 2132148939;
        @StyleRes
        public static final int styleRes714 = 2132148940;
        @StyleRes
        public static final int styleRes715 = 2132148941;
        @StyleRes
        public static final int styleRes716 = 2132148942;
        @StyleRes
        public static final int styleRes717 = 2132148943;
        @StyleRes
        public static final int styleRes718 = 2132148944;
        @StyleRes
        public static final int styleRes719 = 2132148945;
        @StyleRes
        public static final int styleRes720 = 2132148946;
        @StyleRes
        public static final int styleRes721 = 2132148947;
        @StyleRes
        public static final int styleRes722 = 2132148948;
        @StyleRes
        public static final int styleRes723 = 2132148949;
        @StyleRes
        public static final int styleRes724 = 2132148950;
        @StyleRes
        public static final int styleRes725 = 2132148951;
        @StyleRes
        public static final int styleRes726 = 2132148952;
        @StyleRes
        public static final int styleRes675 = 2132148901;
        @StyleRes
        public static final int styleRes676 = 2132148902;
        @StyleRes
        public static final int styleRes677 = 2132148903;
        @StyleRes
        public static final int styleRes678 = 2132148904;
        @StyleRes
        public static final int styleRes679 = 2132148905;
        @StyleRes
        public static final int styleRes680 = 2132148906;
        @StyleRes
        public static final int styleRes681 = 2132148907;
        @StyleRes
        public static final int styleRes682 = 2132148908;
        @StyleRes
        public static final int styleRes683 = 2132148909;
        @StyleRes
        public static final int styleRes684 = 2132148910;
        @StyleRes
        public static final int styleRes685 = 2132148911;
        @StyleRes
        public static final int styleRes686 = 2132148912;
        @StyleRes
        public static final int styleRes687 = 2132148913;
        @StyleRes
        public static final int styleRes688 = 2132148914;
        @StyleRes
        public static final int styleRes689 = 2132148915;
        @StyleRes
        public static final int styleRes690 = 2132148916;
        @StyleRes
        public static final int styleRes691 = 2132148917;
        @StyleRes
        public static final int styleRes692 = 2132148918;
        @StyleRes
        public static final int styleRes693 = 2132148919;
        @StyleRes
        public static final int styleRes694 = 2132148920;
        @StyleRes
        public static final int styleRes695 = 2132148921;
        @StyleRes
        public static final int styleRes696 = 2132148922;
        @StyleRes
        public static final int styleRes697 = 2132148923;
        @StyleRes
        public static final int styleRes698 = 2132148924;
        @StyleRes
        public static final int styleRes699 = 2132148925;
        @StyleRes
        public static final int styleRes700 = 2132148926;
        @StyleRes
        public static final int styleRes12 = 2132148238;
        @StyleRes
        public static final int styleRes753 = 2132148979;
        @StyleRes
        public static final int styleRes754 = 2132148980;
        @StyleRes
        public static final int styleRes755 = 2132148981;
        @StyleRes
        public static final int styleRes756 = 2132148982;
        @StyleRes
        public static final int styleRes757 = 2132148983;
        @StyleRes
        public static final int styleRes758 = 2132148984;
        @StyleRes
        public static final int styleRes759 = 2132148985;
        @StyleRes
        public static final int styleRes760 = 2132148986;
        @StyleRes
        public static final int styleRes761 = 2132148987;
        @StyleRes
        public static final int styleRes762 = 2132148988;
        @StyleRes
        public static final int styleRes763 = 2132148989;
        @StyleRes
        public static final int styleRes764 = 2132148990;
        @StyleRes
        public static final int styleRes765 = 2132148991;
        /**
         * This is the largest style value in the class: 2132148226 + 766 = 2132148992. It leaves
         * 2147483647 - 2132148992 = 15334655 of headroom below the int maximum, so the formula
         * cannot overflow for any suffix shown.
         */
        @StyleRes
        public static final int styleRes766 = 2132148992;
        @StyleRes
        public static final int styleRes727 = 2132148953;
        @StyleRes
        public static final int styleRes728 = 2132148954;
        @StyleRes
        public static final int styleRes729 = 2132148955;
        @StyleRes
        public static final int styleRes730 = 2132148956;
        @StyleRes
        public static final int styleRes731 = 2132148957;
        @StyleRes
        public static final int styleRes732 = 2132148958;
        @StyleRes
        public static final int styleRes733 = 2132148959;
        @StyleRes
        public static final int styleRes734 = 2132148960;
        @StyleRes
        public static final int styleRes735 = 2132148961;
        @StyleRes
        public static final int styleRes736 = 2132148962;
        @StyleRes
        public static final int styleRes737 = 2132148963;
        @StyleRes
        public static final int styleRes738 = 2132148964;
        @StyleRes
        public static final int styleRes739 = 2132148965;
        @StyleRes
        public static final int styleRes740 = 2132148966;
        @StyleRes
        public static final int styleRes741 = 2132148967;
        @StyleRes
        public static final int styleRes742 = 2132148968;
        @StyleRes
        public static final int styleRes743 = 2132148969;
        @StyleRes
        public static final int styleRes744 = 2132148970;
        @StyleRes
        public static final int styleRes745 = 2132148971;
        @StyleRes
        public static final int styleRes746 = 2132148972;
        @StyleRes
        public static final int styleRes747 = 2132148973;
        @StyleRes
        public static final int styleRes748 = 2132148974;
        @StyleRes
        public static final int styleRes749 = 2132148975;
        @StyleRes
        public static final int styleRes750 = 2132148976;
        @StyleRes
        public static final int styleRes751 = 2132148977;
        @StyleRes
        public static final int styleRes752 = 2132148978;
        @StyleRes
        public static final int styleRes13 = 2132148239;
        /**
         * From here through styleRes24 the fields run in numeric order, one apart. styleRes24 =
         * 2132148226 + 24 = 2132148250.
         */
        @StyleRes
        public static final int styleRes14 = 2132148240;
        @StyleRes
        public static final int styleRes15 = 2132148241;
        @StyleRes
        public static final int styleRes16 = 2132148242;
        @StyleRes
        public static final int styleRes17 = 2132148243;
        @StyleRes
        public static final int styleRes18 = 2132148244;
        @StyleRes
        public static final int styleRes19 = 2132148245;
        @StyleRes
        public static final int styleRes20 = 2132148246;
        @StyleRes
        public static final int styleRes21 = 2132148247;
        @StyleRes
        public static final int styleRes22 = 2132148248;
        @StyleRes
        public static final int styleRes23 = 2132148249;
        @StyleRes
        public static final int styleRes24 = 2132148250;
    }

    /**
     * Every literal value here equals 2132082715 plus the number in the field's name. For example,
     * stringRes52 = 2132082715 + 52 = 2132082767, and stringRes208 = 2132082715 + 208 =
     * 2132082923. The names run from 0 to 223 with no gap, but they are declared in shuffled
     * blocks of 26, apart from the last block, which holds 16. Five fields take their value from
     * the generated R.xml class instead of a literal, and they sit outside that arithmetic. No
     * initializer refers to another field here, so declaration order has no effect on any value.
     */
    public static final class StringIds {
        /**
         * This value is read from R.xml.strings instead of being written as a number. It follows
         * whatever that generated class holds, while the literal ids in this class stay fixed
         * until edited by hand. It takes no part in the stringResN formula.
         */
        @StringRes
        public static final int stringsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings;
        /**
         * This is the base of the string arithmetic: stringResN is this value plus N. As with the
         * style ids, the literal is copied into callers at compile time, so callers see an edit
         * only after they are rebuilt.
         */
        @StringRes
        public static final int stringRes0 = 2132082715;
        @StringRes
        public static final int stringRes1 = 2132082716;
        @StringRes
        public static final int stringRes2 = 2132082717;
        @StringRes
        public static final int stringRes3 = 2132082718;
        @StringRes
        public static final int stringRes4 = 2132082719;
        @StringRes
        public static final int stringRes5 = 2132082720;
        @StringRes
        public static final int stringRes6 = 2132082721;
        @StringRes
        public static final int stringRes7 = 2132082722;
        @StringRes
        public static final int stringRes8 = 2132082723;
        @StringRes
        public static final int stringRes9 = 2132082724;
        @StringRes
        public static final int stringRes10 = 2132082725;
        @StringRes
        public static final int stringRes11 = 2132082726;
        @StringRes
        public static final int stringRes12 = 2132082727;
        @StringRes
        public static final int stringRes13 = 2132082728;
        @StringRes
        public static final int stringRes14 = 2132082729;
        @StringRes
        public static final int stringRes15 = 2132082730;
        @StringRes
        public static final int stringRes16 = 2132082731;
        @StringRes
        public static final int stringRes17 = 2132082732;
        @StringRes
        public static final int stringRes18 = 2132082733;
        @StringRes
        public static final int stringRes19 = 2132082734;
        @StringRes
        public static final int stringRes20 = 2132082735;
        @StringRes
        public static final int stringRes21 = 2132082736;
        @StringRes
        public static final int stringRes22 = 2132082737;
        @StringRes
        public static final int stringRes23 = 2132082738;
        @StringRes
        public static final int stringRes24 = 2132082739;
        @StringRes
        public static final int stringRes25 = 2132082740;
        /**
         * Taken from R.xml.access_bility. It splits the 0-to-25 block from the 52-to-77 block but
         * does not shift their values: stringRes52 is still 2132082715 + 52.
         */
        @StringRes
        public static final int accessibilityXmlRes = com.sankuai.meituan.meituanwaimaibusiness.R.xml.access_bility;
        @StringRes
        public static final int stringRes52 = 2132082767;
        @StringRes
        public static final int stringRes53 = 2132082768;
        @StringRes
        public static final int stringRes54 = 2132082769;
        @StringRes
        public static final int stringRes55 = 2132082770;
        @StringRes
        public static final int stringRes56 = 2132082771;
        @StringRes
        public static final int stringRes57 = 2132082772;
        @StringRes
        public static final int stringRes58 = 2132082773;
        @StringRes
        public static final int stringRes59 = 2132082774;
        @StringRes
        public static final int stringRes60 = 2132082775;
        @StringRes
        public static final int stringRes61 = 2132082776;
        @StringRes
        public static final int stringRes62 = 2132082777;
        @StringRes
        public static final int stringRes63 = 2132082778;
        @StringRes
        public static final int stringRes64 = 2132082779;
        @StringRes
        public static final int stringRes65 = 2132082780;
        @StringRes
        public static final int stringRes66 = 2132082781;
        @StringRes
        public static final int stringRes67 = 2132082782;
        @StringRes
        public static final int stringRes68 = 2132082783;
        @StringRes
        public static final int stringRes69 = 2132082784;
        @StringRes
        public static final int stringRes70 = 2132082785;
        @StringRes
        public static final int stringRes71 = 2132082786;
        @StringRes
        public static final int stringRes72 = 2132082787;
        @StringRes
        public static final int stringRes73 = 2132082788;
        @StringRes
        public static final int stringRes74 = 2132082789;
        @StringRes
        public static final int stringRes75 = 2132082790;
        @StringRes
        public static final int stringRes76 = 2132082791;
        @StringRes
        public static final int stringRes77 = 2132082792;
        /**
         * This block fills the gap between stringRes25 and stringRes52: stringRes26 = 2132082715 +
         * 26 = 2132082741, up to stringRes51 = 2132082766.
         */
        @StringRes
        public static final int stringRes26 = 2132082741;
        @StringRes
        public static final int stringRes27 = 2132082742;
        @StringRes
        public static final int stringRes28 = 2132082743;
        @StringRes
        public static final int stringRes29 = 2132082744;
        @StringRes
        public static final int stringRes30 = 2132082745;
        @StringRes
        public static final int stringRes31 = 2132082746;
        @StringRes
        public static final int stringRes32 = 2132082747;
        @StringRes
        public static final int stringRes33 = 2132082748;
        @StringRes
        public static final int stringRes34 = 2132082749;
        @StringRes
        public static final int stringRes35 = 2132082750;
        @StringRes
        public static final int stringRes36 = 2132082751;
        @StringRes
        public static final int stringRes37 = 2132082752;
        @StringRes
        public static final int stringRes38 = 2132082753;
        @StringRes
        public static final int stringRes39 = 2132082754;
        @StringRes
        public static final int stringRes40 = 2132082755;
        @StringRes
        public static final int stringRes41 = 2132082756;
        @StringRes
        public static final int stringRes42 = 2132082757;
        @StringRes
        public static final int stringRes43 = 2132082758;
        @StringRes
        public static final int stringRes44 = 2132082759;
        @StringRes
        public static final int stringRes45 = 2132082760;
        @StringRes
        public static final int stringRes46 = 2132082761;
        @StringRes
        public static final int stringRes47 = 2132082762;
        @StringRes
        public static final int stringRes48 = 2132082763;
        @StringRes
        public static final int stringRes49 = 2132082764;
        @StringRes
        public static final int stringRes50 = 2132082765;
        @StringRes
        public static final int stringRes51 = 2132082766;
        /**
         * Taken from R.xml.authenticator, so it follows the generated class instead of the
         * stringResN formula.
         */
        @StringRes
        public static final int authenticatorXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.authenticator;
        @StringRes
        public static final int stringRes104 = 2132082819;
        @StringRes
        public static final int stringRes105 = 2132082820;
        @StringRes
        public static final int stringRes106 = 2132082821;
        @StringRes
        public static final int stringRes107 = 2132082822;
        @StringRes
        public static final int stringRes108 = 2132082823;
        @StringRes
        public static final int stringRes109 = 2132082824;
        @StringRes
        public static final int stringRes110 = 2132082825;
        @StringRes
        public static final int stringRes111 = 2132082826;
        @StringRes
        public static final int stringRes112 = 2132082827;
        @StringRes
        public static final int stringRes113 = 2132082828;
        @StringRes
        public static final int stringRes114 = 2132082829;
        @StringRes
        public static final int stringRes115 = 2132082830;
        @StringRes
        public static final int stringRes116 = 2132082831;
        @StringRes
        public static final int stringRes117 = 2132082832;
        @StringRes
        public static final int stringRes118 = 2132082833;
        @StringRes
        public static final int stringRes119 = 2132082834;
        @StringRes
        public static final int stringRes120 = 2132082835;
        @StringRes
        public static final int stringRes121 = 2132082836;
        @StringRes
        public static final int stringRes122 = 2132082837;
        @StringRes
        public static final int stringRes123 = 2132082838;
        @StringRes
        public static final int stringRes124 = 2132082839;
        @StringRes
        public static final int stringRes125 = 2132082840;
        @StringRes
        public static final int stringRes126 = 2132082841;
        @StringRes
        public static final int stringRes127 = 2132082842;
        @StringRes
        public static final int stringRes128 = 2132082843;
        @StringRes
        public static final int stringRes129 = 2132082844;
        /**
         * This block fills 78 to 103, between the 52-to-77 block and the 104-to-129 block declared
         * above it. stringRes78 = 2132082715 + 78 = 2132082793.
         */
        @StringRes
        public static final int stringRes78 = 2132082793;
        @StringRes
        public static final int stringRes79 = 2132082794;
        @StringRes
        public static final int stringRes80 = 2132082795;
        @StringRes
        public static final int stringRes81 = 2132082796;
        @StringRes
        public static final int stringRes82 = 2132082797;
        @StringRes
        public static final int stringRes83 = 2132082798;
        @StringRes
        public static final int stringRes84 = 2132082799;
        @StringRes
        public static final int stringRes85 = 2132082800;
        @StringRes
        public static final int stringRes86 = 2132082801;
        @StringRes
        public static final int stringRes87 = 2132082802;
        @StringRes
        public static final int stringRes88 = 2132082803;
        @StringRes
        public static final int stringRes89 = 2132082804;
        @StringRes
        public static final int stringRes90 = 2132082805;
        @StringRes
        public static final int stringRes91 = 2132082806;
        @StringRes
        public static final int stringRes92 = 2132082807;
        @StringRes
        public static final int stringRes93 = 2132082808;
        @StringRes
        public static final int stringRes94 = 2132082809;
        @StringRes
        public static final int stringRes95 = 2132082810;
        @StringRes
        public static final int stringRes96 = 2132082811;
        @StringRes
        public static final int stringRes97 = 2132082812;
        @StringRes
        public static final int stringRes98 = 2132082813;
        @StringRes
        public static final int stringRes99 = 2132082814;
        @StringRes
        public static final int stringRes100 = 2132082815;
        @StringRes
        public static final int stringRes101 = 2132082816;
        @StringRes
        public static final int stringRes102 = 2132082817;
        @StringRes
        public static final int stringRes103 = 2132082818;
        /**
         * Taken from R.xml.banma_base_common_provider_paths. Like the other R.xml fields, its
         * value is not predictable from its position or from the numbered ids around it.
         */
        @StringRes
        public static final int providerPathsXmlRes = com.sankuai.meituan.meituanwaimaibusiness.R.xml.banma_base_common_provider_paths;
        @StringRes
        public static final int stringRes156 = 2132082871;
        @StringRes
        public static final int stringRes157 = 2132082872;
        @StringRes
        public static final int stringRes158 = 2132082873;
        @StringRes
        public static final int stringRes159 = 2132082874;
        @StringRes
        public static final int stringRes160 = 2132082875;
        @StringRes
        public static final int stringRes161 = 2132082876;
        @StringRes
        public static final int stringRes162 = 2132082877;
        @StringRes
        public static final int stringRes163 = 2132082878;
        @StringRes
        public static final int stringRes164 = 2132082879;
        @StringRes
        public static final int stringRes165 = 2132082880;
        @StringRes
        public static final int stringRes166 = 2132082881;
        @StringRes
        public static final int stringRes167 = 2132082882;
        @StringRes
        public static final int stringRes168 = 2132082883;
        @StringRes
        public static final int stringRes169 = 2132082884;
        @StringRes
        public static final int stringRes170 = 2132082885;
        @StringRes
        public static final int stringRes171 = 2132082886;
        @StringRes
        public static final int stringRes172 = 2132082887;
        @StringRes
        public static final int stringRes173 = 2132082888;
        @StringRes
        public static final int stringRes174 = 2132082889;
        @StringRes
        public static final int stringRes175 = 2132082890;
        @StringRes
        public static final int stringRes176 = 2132082891;
        @StringRes
        public static final int stringRes177 = 2132082892;
        @StringRes
        public static final int stringRes178 = 2132082893;
        @StringRes
        public static final int stringRes179 = 2132082894;
        @StringRes
        public static final int stringRes180 = 2132082895;
        @StringRes
        public static final int stringRes181 = 2132082896;
        /**
         * This block covers 130 to 155. It is declared after the 156-to-181 block and is split by
         * the changeQuickRedirect field, which does not affect the numbering.
         */
        @StringRes
        public static final int stringRes130 = 2132082845;
        @StringRes
        public static final int stringRes131 = 2132082846;
        @StringRes
        public static final int stringRes132 = 2132082847;
        @StringRes
        public static final int stringRes133 = 2132082848;
        @StringRes
        public static final int stringRes134 = 2132082849;
        @StringRes
        public static final int stringRes135 = 2132082850;
        @StringRes
        public static final int stringRes136 = 2132082851;
        @StringRes
        public static final int stringRes137 = 2132082852;
        /**
         * The only member here that is neither final nor a compile-time constant. It starts null
         * and can be assigned at run time. Assigning it never changes any id in this class,
         * because every id is final.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The numbering continues across the non-final field above: stringRes138 = 2132082715 +
         * 138 = 2132082853.
         */
        @StringRes
        public static final int stringRes138 = 2132082853;
        @StringRes
        public static final int stringRes139 = 2132082854;
        @StringRes
        public static final int stringRes140 = 2132082855;
        @StringRes
        public static final int stringRes141 = 2132082856;
        @StringRes
        public static final int stringRes142 = 2132082857;
        @StringRes
        public static final int stringRes143 = 2132082858;
        @StringRes
        public static final int stringRes144 = 2132082859;
        @StringRes
        public static final int stringRes145 = 2132082860;
        @StringRes
        public static final int stringRes146 = 2132082861;
        @StringRes
        public static final int stringRes147 = 2132082862;
        @StringRes
        public static final int stringRes148 = 2132082863;
        @StringRes
        public static final int stringRes149 = 2132082864;
        @StringRes
        public static final int stringRes150 = 2132082865;
        @StringRes
        public static final int stringRes151 = 2132082866;
        @StringRes
        public static final int stringRes152 = 2132082867;
        @StringRes
        public static final int stringRes153 = 2132082868;
        @StringRes
        public static final int stringRes154 = 2132082869;
        @StringRes
        public static final int stringRes155 = 2132082870;
        /**
         * Taken from R.xml.epassport_provider. It is the last field whose value comes from the
         * generated class instead of a literal.
         */
        @StringRes
        public static final int epassportProviderXmlRes = com.sankuai.meituan.meituanwaimaibusiness.R.xml.epassport_provider;
        /**
         * The final block covers 208 to 223 and holds only 16 ids, unlike the 26 in each earlier
         * block. stringRes208 = 2132082715 + 208 = 2132082923.
         */
        @StringRes
        public static final int stringRes208 = 2132082923;
        @StringRes
        public static final int stringRes209 = 2132082924;
        @StringRes
        public static final int stringRes210 = 2132082925;
        @StringRes
        public static final int stringRes211 = 2132082926;
        @StringRes
        public static final int stringRes212 = 2132082927;
        @StringRes
        public static final int stringRes213 = 2132082928;
        @StringRes
        public static final int stringRes214 = 2132082929;
        @StringRes
        public static final int stringRes215 = 2132082930;
        @StringRes
        public static final int stringRes216 = 2132082931;
        @StringRes
        public static final int stringRes217 = 2132082932;
        @StringRes
        public static final int stringRes218 = 2132082933;
        @StringRes
        public static final int stringRes219 = 2132082934;
        @StringRes
        public static final int stringRes220 = 2132082935;
        @StringRes
        public static final int stringRes221 = 2132082936;
        @StringRes
        public static final int stringRes222 = 2132082937;
        /**
         * This is the largest string value in the class: 2132082715 + 223 = 2132082938. A new id
         * continuing the sequence as stringRes224 would be 2132082939.
         */
        @StringRes
        public static final int stringRes223 = 2132082938;
    }
}
