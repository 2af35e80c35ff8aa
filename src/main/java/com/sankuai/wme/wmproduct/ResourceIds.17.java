package com.sankuai.wme.wmproduct;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Declared final so it cannot be subclassed. Every member is static, so callers never need an
 * instance of this class to reach the constants.
 */
public final class ResourceIds {

    /**
     * Every field here is public, static and final, so no code can reassign it. A field whose
     * initializer is a plain literal is a compile-time constant, and javac copies that number into
     * each class that reads it. After changing such a value, every user must be recompiled, or it
     * keeps the old number. No initializer reads another field, so declaration order carries no
     * meaning and entries may be moved freely.
     */
    public static final class ViewIds {
        /**
         * Each literal field's name spells out its own value; for example, resource2131427863
         * holds 2131427863. Keep name and value in step, because a caller that picks a field by
         * name expects exactly that number. These literals are fixed in source, so they do not
         * follow any renumbering of the generated R class. This first run is 12 consecutive
         * values, from 2131427863 to 2131427874 (2131427874 - 2131427863 + 1 = 12).
         */
        @IdRes public static final int resource2131427863 = 2131427863;
        @IdRes public static final int resource2131427864 = 2131427864;
        @IdRes public static final int resource2131427865 = 2131427865;
        @IdRes public static final int resource2131427866 = 2131427866;
        @IdRes public static final int resource2131427867 = 2131427867;
        @IdRes public static final int resource2131427868 = 2131427868;
        @IdRes public static final int resource2131427869 = 2131427869;
        @IdRes public static final int resource2131427870 = 2131427870;
        @IdRes public static final int resource2131427871 = 2131427871;
        @IdRes public static final int resource2131427872 = 2131427872;
        @IdRes public static final int resource2131427873 = 2131427873;
        @IdRes public static final int resource2131427874 = 2131427874;
        /**
         * Unlike the literal fields around it, this one takes its value from R.integer. It
         * therefore always matches whatever the resource build assigns to
         * cancel_button_image_alpha. If that R field is not a constant expression, the value is
         * read when ViewIds is initialized rather than copied into callers.
         */
        @IdRes public static final int cancelButtonImageAlpha = R.integer.cancel_button_image_alpha;
        @IdRes public static final int configTooltipAnimTime = R.integer.config_tooltipAnimTime;
        /**
         * Literal runs after this point come in blocks of 26 consecutive values. This one spans
         * 2131427927 to 2131427952 (2131427952 - 2131427927 + 1 = 26). Blocks are not declared in
         * ascending order, so a search for a given number must not assume the fields are sorted.
         */
        @IdRes public static final int resource2131427927 = 2131427927;
        @IdRes public static final int resource2131427928 = 2131427928;
        @IdRes public static final int resource2131427929 = 2131427929;
        @IdRes public static final int resource2131427930 = 2131427930;
        @IdRes public static final int resource2131427931 = 2131427931;
        @IdRes public static final int resource2131427932 = 2131427932;
        @IdRes public static final int resource2131427933 = 2131427933;
        @IdRes public static final int resource2131427934 = 2131427934;
        @IdRes public static final int resource2131427935 = 2131427935;
        @IdRes public static final int resource2131427936 = 2131427936;
        @IdRes public static final int resource2131427937 = 2131427937;
        @IdRes public static final int resource2131427938 = 2131427938;
        @IdRes public static final int resource2131427939 = 2131427939;
        @IdRes public static final int resource2131427940 = 2131427940;
        @IdRes public static final int resource2131427941 = 2131427941;
        @IdRes public static final int resource2131427942 = 2131427942;
        @IdRes public static final int resource2131427943 = 2131427943;
        @IdRes public static final int resource2131427944 = 2131427944;
        @IdRes public static final int resource2131427945 = 2131427945;
        @IdRes public static final int resource2131427946 = 2131427946;
        @IdRes public static final int resource2131427947 = 2131427947;
        @IdRes public static final int resource2131427948 = 2131427948;
        @IdRes public static final int resource2131427949 = 2131427949;
        @IdRes public static final int resource2131427950 = 2131427950;
        @IdRes public static final int resource2131427951 = 2131427951;
        @IdRes public static final int resource2131427952 = 2131427952;
        /**
         * Another R-backed field sits between two literal blocks. Its position has no effect,
         * because no initializer here depends on where it is declared.
         */
        @IdRes public static final int defaultCircleIndicatorOrientation = R.integer.default_circle_indicator_orientation;
        /**
         * This block covers 2131427901 to 2131427926 and is lower in value than the block declared
         * just above it. From here on, the pattern repeats: one R-backed field, then a higher
         * block of 26, then the lower block of 26 that precedes it numerically.
         */
        @IdRes public static final int resource2131427901 = 2131427901;
        @IdRes public static final int resource2131427902 = 2131427902;
        @IdRes public static final int resource2131427903 = 2131427903;
        @IdRes public static final int resource2131427904 = 2131427904;
        @IdRes public static final int resource2131427905 = 2131427905;
        @IdRes public static final int resource2131427906 = 2131427906;
        @IdRes public static final int resource2131427907 = 2131427907;
        @IdRes public static final int resource2131427908 = 2131427908;
        @IdRes public static final int resource2131427909 = 2131427909;
        @IdRes public static final int resource2131427910 = 2131427910;
        @IdRes public static final int resource2131427911 = 2131427911;
        @IdRes public static final int resource2131427912 = 2131427912;
        @IdRes public static final int resource2131427913 = 2131427913;
        @IdRes public static final int resource2131427914 = 2131427914;
        @IdRes public static final int resource2131427915 = 2131427915;
        @IdRes public static final int resource2131427916 = 2131427916;
        @IdRes public static final int resource2131427917 = 2131427917;
        @IdRes public static final int resource2131427918 = 2131427918;
        @IdRes public static final int resource2131427919 = 2131427919;
        @IdRes public static final int resource2131427920 = 2131427920;
        @IdRes public static final int resource2131427921 = 2131427921;
        @IdRes public static final int resource2131427922 = 2131427922;
        @IdRes public static final int resource2131427923 = 2131427923;
        @IdRes public static final int resource2131427924 = 2131427924;
        @IdRes public static final int resource2131427925 = 2131427925;
        @IdRes public static final int resource2131427926 = 2131427926;
        /**
         * Backed by R.integer.design_snackbar_text_max_lines. It holds the resource id, not the
         * line count itself. The count is read through a Resources lookup on this id.
         */
        @IdRes public static final int designSnackbarTextMaxLines = R.integer.design_snackbar_text_max_lines;
        /**
         * Higher block first, 2131427979 to 2131428004, followed by the lower block 2131427953 to
         * 2131427978. Together they fill 52 consecutive values with no overlap.
         */
        @IdRes public static final int resource2131427979 = 2131427979;
        @IdRes public static final int resource2131427980 = 2131427980;
        @IdRes public static final int resource2131427981 = 2131427981;
        @IdRes public static final int resource2131427982 = 2131427982;
        @IdRes public static final int resource2131427983 = 2131427983;
        @IdRes public static final int resource2131427984 = 2131427984;
        @IdRes public static final int resource2131427985 = 2131427985;
        @IdRes public static final int resource2131427986 = 2131427986;
        @IdRes public static final int resource2131427987 = 2131427987;
        @IdRes public static final int resource2131427988 = 2131427988;
        @IdRes public static final int resource2131427989 = 2131427989;
        @IdRes public static final int resource2131427990 = 2131427990;
        @IdRes public static final int resource2131427991 = 2131427991;
        @IdRes public static final int resource2131427992 = 2131427992;
        @IdRes public static final int resource2131427993 = 2131427993;
        @IdRes public static final int resource2131427994 = 2131427994;
        @IdRes public static final int resource2131427995 = 2131427995;
        @IdRes public static final int resource2131427996 = 2131427996;
        @IdRes public static final int resource2131427997 = 2131427997;
        @IdRes public static final int resource2131427998 = 2131427998;
        @IdRes public static final int resource2131427999 = 2131427999;
        @IdRes public static final int resource2131428000 = 2131428000;
        @IdRes public static final int resource2131428001 = 2131428001;
        @IdRes public static final int resource2131428002 = 2131428002;
        @IdRes public static final int resource2131428003 = 2131428003;
        @IdRes public static final int resource2131428004 = 2131428004;
        @IdRes public static final int resource2131427953 = 2131427953;
        @IdRes public static final int resource2131427954 = 2131427954;
        @IdRes public static final int resource2131427955 = 2131427955;
        @IdRes public static final int resource2131427956 = 2131427956;
        @IdRes public static final int resource2131427957 = 2131427957;
        @IdRes public static final int resource2131427958 = 2131427958;
        @IdRes public static final int resource2131427959 = 2131427959;
        @IdRes public static final int resource2131427960 = 2131427960;
        @IdRes public static final int resource2131427961 = 2131427961;
        @IdRes public static final int resource2131427962 = 2131427962;
        @IdRes public static final int resource2131427963 = 2131427963;
        @IdRes public static final int resource2131427964 = 2131427964;
        @IdRes public static final int resource2131427965 = 2131427965;
        @IdRes public static final int resource2131427966 = 2131427966;
        @IdRes public static final int resource2131427967 = 2131427967;
        @IdRes public static final int resource2131427968 = 2131427968;
        @IdRes public static final int resource2131427969 = 2131427969;
        @IdRes public static final int resource2131427970 = 2131427970;
        @IdRes public static final int resource2131427971 = 2131427971;
        @IdRes public static final int resource2131427972 = 2131427972;
        @IdRes public static final int resource2131427973 = 2131427973;
        @IdRes public static final int resource2131427974 = 2131427974;
        @IdRes public static final int resource2131427975 = 2131427975;
        @IdRes public static final int resource2131427976 = 2131427976;
        @IdRes public static final int resource2131427977 = 2131427977;
        @IdRes public static final int resource2131427978 = 2131427978;
        /**
         * Backed by R.integer.fragment_transaction_animation_duration. As with the other R-backed
         * fields, the stored int is the resource id, and the duration is resolved at run time from
         * resources.
         */
        @IdRes public static final int fragmentTransactionAnimationDuration = R.integer.fragment_transaction_animation_duration;
        /**
         * Higher block 2131428031 to 2131428056, then the lower block 2131428005 to 2131428030.
         * These are 52 values in total, since 2131428056 - 2131428005 + 1 = 52.
         */
        @IdRes public static final int resource2131428031 = 2131428031;
        @IdRes public static final int resource2131428032 = 2131428032;
        @IdRes public static final int resource2131428033 = 2131428033;
        @IdRes public static final int resource2131428034 = 2131428034;
        @IdRes public static final int resource2131428035 = 2131428035;
        @IdRes public static final int resource2131428036 = 2131428036;
        @IdRes public static final int resource2131428037 = 2131428037;
        @IdRes public static final int resource2131428038 = 2131428038;
        @IdRes public static final int resource2131428039 = 2131428039;
        @IdRes public static final int resource2131428040 = 2131428040;
        @IdRes public static final int resource2131428041 = 2131428041;
        @IdRes public static final int resource2131428042 = 2131428042;
        @IdRes public static final int resource2131428043 = 2131428043;
        @IdRes public static final int resource2131428044 = 2131428044;
        @IdRes public static final int resource2131428045 = 2131428045;
        @IdRes public static final int resource2131428046 = 2131428046;
        @IdRes public static final int resource2131428047 = 2131428047;
        @IdRes public static final int resource2131428048 = 2131428048;
        @IdRes public static final int resource2131428049 = 2131428049;
        @IdRes public static final int resource2131428050 = 2131428050;
        @IdRes public static final int resource2131428051 = 2131428051;
        @IdRes public static final int resource2131428052 = 2131428052;
        @IdRes public static final int resource2131428053 = 2131428053;
        @IdRes public static final int resource2131428054 = 2131428054;
        @IdRes public static final int resource2131428055 = 2131428055;
        @IdRes public static final int resource2131428056 = 2131428056;
        @IdRes public static final int resource2131428005 = 2131428005;
        @IdRes public static final int resource2131428006 = 2131428006;
        @IdRes public static final int resource2131428007 = 2131428007;
        @IdRes public static final int resource2131428008 = 2131428008;
        @IdRes public static final int resource2131428009 = 2131428009;
        @IdRes public static final int resource2131428010 = 2131428010;
        @IdRes public static final int resource2131428011 = 2131428011;
        @IdRes public static final int resource2131428012 = 2131428012;
        @IdRes public static final int resource2131428013 = 2131428013;
        @IdRes public static final int resource2131428014 = 2131428014;
        @IdRes public static final int resource2131428015 = 2131428015;
        @IdRes public static final int resource2131428016 = 2131428016;
        @IdRes public static final int resource2131428017 = 2131428017;
        @IdRes public static final int resource2131428018 = 2131428018;
        @IdRes public static final int resource2131428019 = 2131428019;
        @IdRes public static final int resource2131428020 = 2131428020;
        @IdRes public static final int resource2131428021 = 2131428021;
        @IdRes public static final int resource2131428022 = 2131428022;
        @IdRes public static final int resource2131428023 = 2131428023;
        @IdRes public static final int resource2131428024 = 2131428024;
        @IdRes public static final int resource2131428025 = 2131428025;
        @IdRes public static final int resource2131428026 = 2131428026;
        @IdRes public static final int resource2131428027 = 2131428027;
        @IdRes public static final int resource2131428028 = 2131428028;
        @IdRes public static final int resource2131428029 = 2131428029;
        @IdRes public static final int resource2131428030 = 2131428030;
        /**
         * Backed by R.integer.hide_password_duration. It follows whatever id the resource build
         * assigns, unlike the literal neighbours.
         */
        @IdRes public static final int hidePasswordDuration = R.integer.hide_password_duration;
        /**
         * Higher block 2131428083 to 2131428108, then the lower block 2131428057 to 2131428082.
         */
        @IdRes public static final int resource2131428083 = 2131428083;
        @IdRes public static final int resource2131428084 = 2131428084;
        @IdRes public static final int resource2131428085 = 2131428085;
        @IdRes public static final int resource2131428086 = 2131428086;
        @IdRes public static final int resource2131428087 = 2131428087;
        @IdRes public static final int resource2131428088 = 2131428088;
        @IdRes public static final int resource2131428089 = 2131428089;
        @IdRes public static final int resource2131428090 = 2131428090;
        @IdRes public static final int resource2131428091 = 2131428091;
        @IdRes public static final int resource2131428092 = 2131428092;
        @IdRes public static final int resource2131428093 = 2131428093;
        @IdRes public static final int resource2131428094 = 2131428094;
        @IdRes public static final int resource2131428095 = 2131428095;
        @IdRes public static final int resource2131428096 = 2131428096;
        @IdRes public static final int resource2131428097 = 2131428097;
        @IdRes public static final int resource2131428098 = 2131428098;
        @IdRes public static final int resource2131428099 = 2131428099;
        @IdRes public static final int resource2131428100 = 2131428100;
        @IdRes public static final int resource2131428101 = 2131428101;
        @IdRes public static final int resource2131428102 = 2131428102;
        @IdRes public static final int resource2131428103 = 2131428103;
        @IdRes public static final int resource2131428104 = 2131428104;
        @IdRes public static final int resource2131428105 = 2131428105;
        @IdRes public static final int resource2131428106 = 2131428106;
        @IdRes public static final int resource2131428107 = 2131428107;
        @IdRes public static final int resource2131428108 = 2131428108;
        @IdRes public static final int resource2131428057 = 2131428057;
        @IdRes public static final int resource2131428058 = 2131428058;
        @IdRes public static final int resource2131428059 = 2131428059;
        @IdRes public static final int resource2131428060 = 2131428060;
        @IdRes public static final int resource2131428061 = 2131428061;
        @IdRes public static final int resource2131428062 = 2131428062;
        @IdRes public static final int resource2131428063 = 2131428063;
        @IdRes public static final int resource2131428064 = 2131428064;
        @IdRes public static final int resource2131428065 = 2131428065;
        @IdRes public static final int resource2131428066 = 2131428066;
        @IdRes public static final int resource2131428067 = 2131428067;
        @IdRes public static final int resource2131428068 = 2131428068;
        @IdRes public static final int resource2131428069 = 2131428069;
        @IdRes public static final int resource2131428070 = 2131428070;
        @IdRes public static final int resource2131428071 = 2131428071;
        @IdRes public static final int resource2131428072 = 2131428072;
        @IdRes public static final int resource2131428073 = 2131428073;
        @IdRes public static final int resource2131428074 = 2131428074;
        @IdRes public static final int resource2131428075 = 2131428075;
        @IdRes public static final int resource2131428076 = 2131428076;
        @IdRes public static final int resource2131428077 = 2131428077;
        @IdRes public static final int resource2131428078 = 2131428078;
        @IdRes public static final int resource2131428079 = 2131428079;
        @IdRes public static final int resource2131428080 = 2131428080;
        @IdRes public static final int resource2131428081 = 2131428081;
        @IdRes public static final int resource2131428082 = 2131428082;
        /**
         * Backed by R.integer.modal_item_text_sp. The field holds an id, so it cannot be used
         * directly as a text size. The integer must first be fetched through Resources.
         */
        @IdRes public static final int modalItemTextSp = R.integer.modal_item_text_sp;
        /**
         * Higher block 2131428135 to 2131428160, then the lower block 2131428109 to 2131428134.
         */
        @IdRes public static final int resource2131428135 = 2131428135;
        @IdRes public static final int resource2131428136 = 2131428136;
        @IdRes public static final int resource2131428137 = 2131428137;
        @IdRes public static final int resource2131428138 = 2131428138;
        @IdRes public static final int resource2131428139 = 2131428139;
        @IdRes public static final int resource2131428140 = 2131428140;
        @IdRes public static final int resource2131428141 = 2131428141;
        @IdRes public static final int resource2131428142 = 2131428142;
        @IdRes public static final int resource2131428143 = 2131428143;
        @IdRes public static final int resource2131428144 = 2131428144;
        @IdRes public static final int resource2131428145 = 2131428145;
        @IdRes public static final int resource2131428146 = 2131428146;
        @IdRes public static final int resource2131428147 = 2131428147;
        @IdRes public static final int resource2131428148 = 2131428148;
        @IdRes public static final int resource2131428149 = 2131428149;
        @IdRes public static final int resource2131428150 = 2131428150;
        @IdRes public static final int resource2131428151 = 2131428151;
        @IdRes public static final int resource2131428152 = 2131428152;
        @IdRes public static final int resource2131428153 = 2131428153;
        @IdRes public static final int resource2131428154 = 2131428154;
        @IdRes public static final int resource2131428155 = 2131428155;
        @IdRes public static final int resource2131428156 = 2131428156;
        @IdRes public static final int resource2131428157 = 2131428157;
        @IdRes public static final int resource2131428158 = 2131428158;
        @IdRes public static final int resource2131428159 = 2131428159;
        @IdRes public static final int resource2131428160 = 2131428160;
        @IdRes public static final int resource2131428109 = 2131428109;
        @IdRes public static final int resource2131428110 = 2131428110;
        @IdRes public static final int resource2131428111 = 2131428111;
        @IdRes public static final int resource2131428112 = 2131428112;
        @IdRes public static final int resource2131428113 = 2131428113;
        @IdRes public static final int resource2131428114 = 2131428114;
        @IdRes public static final int resource2131428115 = 2131428115;
        @IdRes public static final int resource2131428116 = 2131428116;
        @IdRes public static final int resource2131428117 = 2131428117;
        @IdRes public static final int resource2131428118 = 2131428118;
        @IdRes public static final int resource2131428119 = 2131428119;
        @IdRes public static final int resource2131428120 = 2131428120;
        @IdRes public static final int resource2131428121 = 2131428121;
        @IdRes public static final int resource2131428122 = 2131428122;
        @IdRes public static final int resource2131428123 = 2131428123;
        @IdRes public static final int resource2131428124 = 2131428124;
        @IdRes public static final int resource2131428125 = 2131428125;
        @IdRes public static final int resource2131428126 = 2131428126;
        @IdRes public static final int resource2131428127 = 2131428127;
        @IdRes public static final int resource2131428128 = 2131428128;
        @IdRes public static final int resource2131428129 = 2131428129;
        @IdRes public static final int resource2131428130 = 2131428130;
        @IdRes public static final int resource2131428131 = 2131428131;
        @IdRes public static final int resource2131428132 = 2131428132;
        @IdRes public static final int resource2131428133 = 2131428133;
        @IdRes public static final int resource2131428134 = 2131428134;
        /**
         * Backed by R.integer.react_native_dev_server_port. Only the resource id lives here, not
         * the port number. Reading the port requires a Resources lookup on this id, which lets the
         * port vary by resource configuration without any change to this file.
         */
        @IdRes public static final int reactNativeDevServerPort = R.integer.react_native_dev_server_port;
        /**
         * Higher block 2131428187 to 2131428212, then the lower block 2131428161 to 2131428186.
         */
        @IdRes public static final int resource2131428187 = 2131428187;
        @IdRes public static final int resource2131428188 = 2131428188;
        @IdRes public static final int resource2131428189 = 2131428189;
        @IdRes public static final int resource2131428190 = 2131428190;
        @IdRes public static final int resource2131428191 = 2131428191;
        @IdRes public static final int resource2131428192 = 2131428192;
        @IdRes public static final int resource2131428193 = 2131428193;
        @IdRes public static final int resource2131428194 = 2131428194;
        @IdRes public static final int resource2131428195 = 2131428195;
        @IdRes public static final int resource2131428196 = 2131428196;
        @IdRes public static final int resource2131428197 = 2131428197;
        @IdRes public static final int resource2131428198 = 2131428198;
        @IdRes public static final int resource2131428199 = 2131428199;
        @IdRes public static final int resource2131428200 = 2131428200;
        @IdRes public static final int resource2131428201 = 2131428201;
        @IdRes public static final int resource2131428202 = 2131428202;
        @IdRes public static final int resource2131428203 = 2131428203;
        @IdRes public static final int resource2131428204 = 2131428204;
        @IdRes public static final int resource2131428205 = 2131428205;
        @IdRes public static final int resource2131428206 = 2131428206;
        @IdRes public static final int resource2131428207 = 2131428207;
        @IdRes public static final int resource2131428208 = 2131428208;
        @IdRes public static final int resource2131428209 = 2131428209;
        @IdRes public static final int resource2131428210 = 2131428210;
        @IdRes public static final int resource2131428211 = 2131428211;
        @IdRes public static final int resource2131428212 = 2131428212;
        @IdRes public static final int resource2131428161 = 2131428161;
        @IdRes public static final int resource2131428162 = 2131428162;
        @IdRes public static final int resource2131428163 = 2131428163;
        @IdRes public static final int resource2131428164 = 2131428164;
        @IdRes public static final int resource2131428165 = 2131428165;
        @IdRes public static final int resource2131428166 = 2131428166;
        @IdRes public static final int resource2131428167 = 2131428167;
        @IdRes public static final int resource2131428168 = 2131428168;
        @IdRes public static final int resource2131428169 = 2131428169;
        @IdRes public static final int resource2131428170 = 2131428170;
        @IdRes public static final int resource2131428171 = 2131428171;
        @IdRes public static final int resource2131428172 = 2131428172;
        @IdRes public static final int resource2131428173 = 2131428173;
        @IdRes public static final int resource2131428174 = 2131428174;
        @IdRes public static final int resource2131428175 = 2131428175;
        @IdRes public static final int resource2131428176 = 2131428176;
        @IdRes public static final int resource2131428177 = 2131428177;
        @IdRes public static final int resource2131428178 = 2131428178;
        @IdRes public static final int resource2131428179 = 2131428179;
        @IdRes public static final int resource2131428180 = 2131428180;
        @IdRes public static final int resource2131428181 = 2131428181;
        @IdRes public static final int resource2131428182 = 2131428182;
        @IdRes public static final int resource2131428183 = 2131428183;
        @IdRes public static final int resource2131428184 = 2131428184;
        @IdRes public static final int resource2131428185 = 2131428185;
        @IdRes public static final int resource2131428186 = 2131428186;
        /**
         * Backed by R.integer.react_native_inspector_proxy_port. As with the dev server port
         * above, the number stored here is the resource id, and the port itself comes from
         * resources.
         */
        @IdRes public static final int reactNativeInspectorProxyPort = R.integer.react_native_inspector_proxy_port;
        /**
         * Higher block 2131428239 to 2131428264, then the lower block 2131428213 to 2131428238.
         */
        @IdRes public static final int resource2131428239 = 2131428239;
        @IdRes public static final int resource2131428240 = 2131428240;
        @IdRes public static final int resource2131428241 = 2131428241;
        @IdRes public static final int resource2131428242 = 2131428242;
        @IdRes public static final int resource2131428243 = 2131428243;
        @IdRes public static final int resource2131428244 = 2131428244;
        @IdRes public static final int resource2131428245 = 2131428245;
        @IdRes public static final int resource2131428246 = 2131428246;
        @IdRes public static final int resource2131428247 = 2131428247;
        @IdRes public static final int resource2131428248 = 2131428248;
        @IdRes public static final int resource2131428249 = 2131428249;
        @IdRes public static final int resource2131428250 = 2131428250;
        @IdRes public static final int resource2131428251 = 2131428251;
        @IdRes public static final int resource2131428252 = 2131428252;
        @IdRes public static final int resource2131428253 = 2131428253;
        @IdRes public static final int resource2131428254 = 2131428254;
        @IdRes public static final int resource2131428255 = 2131428255;
        @IdRes public static final int resource2131428256 = 2131428256;
        @IdRes public static final int resource2131428257 = 2131428257;
        @IdRes public static final int resource2131428258 = 2131428258;
        @IdRes public static final int resource2131428259 = 2131428259;
        @IdRes public static final int resource2131428260 = 2131428260;
        @IdRes public static final int resource2131428261 = 2131428261;
        @IdRes public static final int resource2131428262 = 2131428262;
        @IdRes public static final int resource2131428263 = 2131428263;
        @IdRes public static final int resource2131428264 = 2131428264;
        @IdRes public static final int resource2131428213 = 2131428213;
        @IdRes public static final int resource2131428214 = 2131428214;
        @IdRes public static final int resource2131428215 = 2131428215;
        @IdRes public static final int resource2131428216 = 2131428216;
        @IdRes public static final int resource2131428217 = 2131428217;
        @IdRes public static final int resource2131428218 = 2131428218;
        @IdRes public static final int resource2131428219 = 2131428219;
        @IdRes public static final int resource2131428220 = 2131428220;
        @IdRes public static final int resource2131428221 = 2131428221;
        @IdRes public static final int resource2131428222 = 2131428222;
        @IdRes public static final int resource2131428223 = 2131428223;
        @IdRes public static final int resource2131428224 = 2131428224;
        @IdRes public static final int resource2131428225 = 2131428225;
        @IdRes public static final int resource2131428226 = 2131428226;
        @IdRes public static final int resource2131428227 = 2131428227;
        @IdRes public static final int resource2131428228 = 2131428228;
        @IdRes public static final int resource2131428229 = 2131428229;
        @IdRes public static final int resource2131428230 = 2131428230;
        @IdRes public static final int resource2131428231 = 2131428231;
        @IdRes public static final int resource2131428232 = 2131428232;
        @IdRes public static final int resource2131428233 = 2131428233;
        @IdRes public static final int resource2131428234 = 2131428234;
        @IdRes public static final int resource2131428235 = 2131428235;
        @IdRes public static final int resource2131428236 = 2131428236;
        @IdRes public static final int resource2131428237 = 2131428237;
        @IdRes public static final int resource2131428238 = 2131428238;
        /**
         * Backed by R.integer.retail_height_scale. The scale value is not stored here, only the id
         * used to fetch it.
         */
        @IdRes public static final int retailHeightScale = R.integer.retail_height_scale;
        /**
         * The final run is shorter than the 26-value blocks above it. It holds 23 values,
         * 2131428291 to 2131428313 (2131428313 - 2131428291 + 1 = 23), and has no lower partner
         * block after it. 2131428313 is the largest literal in the class, and every literal value,
         * from the smallest at 2131427863 up to this one, stays below Integer.MAX_VALUE, so each
         * fits in an int without overflow.
         */
        @IdRes public static final int resource2131428291 = 2131428291;
        @IdRes public static final int resource2131428292 = 2131428292;
        @IdRes public static final int resource2131428293 = 2131428293;
        @IdRes public static final int resource2131428294 = 2131428294;
        @IdRes public static final int resource2131428295 = 2131428295;
        @IdRes public static final int resource2131428296 = 2131428296;
        @IdRes public static final int resource2131428297 = 2131428297;
        @IdRes public static final int resource2131428298 = 2131428298;
        @IdRes public static final int resource2131428299 = 2131428299;
        @IdRes public static final int resource2131428300 = 2131428300;
        @IdRes public static final int resource2131428301 = 2131428301;
        @IdRes public static final int resource2131428302 = 2131428302;
        @IdRes public static final int resource2131428303 = 2131428303;
        @IdRes public static final int resource2131428304 = 2131428304;
        @IdRes public static final int resource2131428305 = 2131428305;
        @IdRes public static final int resource2131428306 = 2131428306;
        @IdRes public static final int resource2131428307 = 2131428307;
        @IdRes public static final int resource2131428308 = 2131428308;
        @IdRes public static final int resource2131428309 = 2131428309;
        @IdRes public static final int resource2131428310 = 2131428310;
        @IdRes public static final int resource2131428311 = 2131428311;
        @IdRes public static final int resource2131428312 = 2131428312;
        @IdRes public static final int resource2131428313 = 2131428313;
    }
}
