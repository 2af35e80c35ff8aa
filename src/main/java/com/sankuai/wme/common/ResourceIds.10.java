package com.sankuai.wme.common;
import android.support.annotation.StringRes;

/**
 * Holds only int constants and no behaviour. Each constant is either a literal number or a field
 * of the generated R class.
 */
public final class ResourceIds {

    /**
     * A literal static final int is a compile-time constant, so Java copies its value into every
     * caller when that caller is compiled. Changing a number here does nothing until the callers
     * are rebuilt. The literals also stay as written when the build reassigns resource ids; only
     * the fields that read R.xml follow the build.
     */
    public static final class StringIds {

        /**
         * Each literal field carries its own value in its name. A changed value should come with a
         * renamed field, and every caller that uses the old name must change with it.
         */
        @StringRes
        public static final int stringResId2132082920 = 2132082920;
        /**
         * This field reads an id from R.xml instead of giving a number, so its value is whatever
         * the build assigns to that xml resource. It is not tied to the literal run around it.
         */
        @StringRes
        public static final int stringsLaXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings_la;
        /**
         * The literals go 2132082920, 2132082921, 2132082922 and then jump to 2132082975. The 26
         * ids from 2132082923 to 2132082948 (2948 − 2923 + 1 = 26) have no constant in this class.
         */
        @StringRes
        public static final int stringResId2132082921 = 2132082921;

        @StringRes
        public static final int stringResId2132082922 = 2132082922;
        @StringRes
        public static final int filePathsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.file_paths;
        /**
         * Declaration order is not numeric order. This run covers 2132082975 to 2132083000, which
         * is 26 values, and the 26 values just below it come afterwards. Do not use a field's
         * position to find its numeric neighbour.
         */
        @StringRes
        public static final int stringResId2132082975 = 2132082975;

        @StringRes
        public static final int stringResId2132082976 = 2132082976;

        @StringRes
        public static final int stringResId2132082977 = 2132082977;

        @StringRes
        public static final int stringResId2132082978 = 2132082978;

        @StringRes
        public static final int stringResId2132082979 = 2132082979;

        @StringRes
        public static final int stringResId2132082980 = 2132082980;

        @StringRes
        public static final int stringResId2132082981 = 2132082981;

        @StringRes
        public static final int stringResId2132082982 = 2132082982;

        @StringRes
        public static final int stringResId2132082983 = 2132082983;

        @StringRes
        public static final int stringResId2132082984 = 2132082984;

        @StringRes
        public static final int stringResId2132082985 = 2132082985;

        @StringRes
        public static final int stringResId2132082986 = 2132082986;

        @StringRes
        public static final int stringResId2132082987 = 2132082987;

        @StringRes
        public static final int stringResId2132082988 = 2132082988;

        @StringRes
        public static final int stringResId2132082989 = 2132082989;

        @StringRes
        public static final int stringResId2132082990 = 2132082990;

        @StringRes
        public static final int stringResId2132082991 = 2132082991;

        @StringRes
        public static final int stringResId2132082992 = 2132082992;

        @StringRes
        public static final int stringResId2132082993 = 2132082993;

        @StringRes
        public static final int stringResId2132082994 = 2132082994;

        @StringRes
        public static final int stringResId2132082995 = 2132082995;

        @StringRes
        public static final int stringResId2132082996 = 2132082996;

        @StringRes
        public static final int stringResId2132082997 = 2132082997;

        @StringRes
        public static final int stringResId2132082998 = 2132082998;

        @StringRes
        public static final int stringResId2132082999 = 2132082999;

        @StringRes
        public static final int stringResId2132083000 = 2132083000;

        /**
         * The lower half of the group starts here. 2132082949 follows 2132083000 in the file,
         * although it is 51 less.
         */
        @StringRes
        public static final int stringResId2132082949 = 2132082949;

        @StringRes
        public static final int stringResId2132082950 = 2132082950;

        @StringRes
        public static final int stringResId2132082951 = 2132082951;

        @StringRes
        public static final int stringResId2132082952 = 2132082952;

        @StringRes
        public static final int stringResId2132082953 = 2132082953;

        @StringRes
        public static final int stringResId2132082954 = 2132082954;

        @StringRes
        public static final int stringResId2132082955 = 2132082955;

        @StringRes
        public static final int stringResId2132082956 = 2132082956;

        @StringRes
        public static final int stringResId2132082957 = 2132082957;

        @StringRes
        public static final int stringResId2132082958 = 2132082958;

        @StringRes
        public static final int stringResId2132082959 = 2132082959;

        @StringRes
        public static final int stringResId2132082960 = 2132082960;

        @StringRes
        public static final int stringResId2132082961 = 2132082961;

        @StringRes
        public static final int stringResId2132082962 = 2132082962;

        @StringRes
        public static final int stringResId2132082963 = 2132082963;

        @StringRes
        public static final int stringResId2132082964 = 2132082964;

        @StringRes
        public static final int stringResId2132082965 = 2132082965;

        @StringRes
        public static final int stringResId2132082966 = 2132082966;

        @StringRes
        public static final int stringResId2132082967 = 2132082967;

        @StringRes
        public static final int stringResId2132082968 = 2132082968;

        @StringRes
        public static final int stringResId2132082969 = 2132082969;

        @StringRes
        public static final int stringResId2132082970 = 2132082970;

        @StringRes
        public static final int stringResId2132082971 = 2132082971;

        @StringRes
        public static final int stringResId2132082972 = 2132082972;

        @StringRes
        public static final int stringResId2132082973 = 2132082973;

        @StringRes
        public static final int stringResId2132082974 = 2132082974;
        @StringRes
        public static final int fileProviderPathsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.file_provider_paths;
        /**
         * The same layout repeats after each xml field. The upper 26 values (2132083027 to
         * 2132083052) come first, then the lower 26 (2132083001 to 2132083026). Each group of 52
         * picks up where the previous one ended.
         */
        @StringRes
        public static final int stringResId2132083027 = 2132083027;

        @StringRes
        public static final int stringResId2132083028 = 2132083028;

        @StringRes
        public static final int stringResId2132083029 = 2132083029;

        @StringRes
        public static final int stringResId2132083030 = 2132083030;

        @StringRes
        public static final int stringResId2132083031 = 2132083031;

        @StringRes
        public static final int stringResId2132083032 = 2132083032;

        @StringRes
        public static final int stringResId2132083033 = 2132083033;

        @StringRes
        public static final int stringResId2132083034 = 2132083034;

        @StringRes
        public static final int stringResId2132083035 = 2132083035;

        @StringRes
        public static final int stringResId2132083036 = 2132083036;

        @StringRes
        public static final int stringResId2132083037 = 2132083037;

        @StringRes
        public static final int stringResId2132083038 = 2132083038;

        @StringRes
        public static final int stringResId2132083039 = 2132083039;

        @StringRes
        public static final int stringResId2132083040 = 2132083040;

        @StringRes
        public static final int stringResId2132083041 = 2132083041;

        @StringRes
        public static final int stringResId2132083042 = 2132083042;

        @StringRes
        public static final int stringResId2132083043 = 2132083043;

        @StringRes
        public static final int stringResId2132083044 = 2132083044;

        @StringRes
        public static final int stringResId2132083045 = 2132083045;

        @StringRes
        public static final int stringResId2132083046 = 2132083046;

        @StringRes
        public static final int stringResId2132083047 = 2132083047;

        @StringRes
        public static final int stringResId2132083048 = 2132083048;

        @StringRes
        public static final int stringResId2132083049 = 2132083049;

        @StringRes
        public static final int stringResId2132083050 = 2132083050;

        @StringRes
        public static final int stringResId2132083051 = 2132083051;

        @StringRes
        public static final int stringResId2132083052 = 2132083052;

        /**
         * Lower half of this group. 2132083001 follows directly on 2132083000 from the group
         * before.
         */
        @StringRes
        public static final int stringResId2132083001 = 2132083001;

        @StringRes
        public static final int stringResId2132083002 = 2132083002;

        @StringRes
        public static final int stringResId2132083003 = 2132083003;

        @StringRes
        public static final int stringResId2132083004 = 2132083004;

        @StringRes
        public static final int stringResId2132083005 = 2132083005;

        @StringRes
        public static final int stringResId2132083006 = 2132083006;

        @StringRes
        public static final int stringResId2132083007 = 2132083007;

        @StringRes
        public static final int stringResId2132083008 = 2132083008;

        @StringRes
        public static final int stringResId2132083009 = 2132083009;

        @StringRes
        public static final int stringResId2132083010 = 2132083010;

        @StringRes
        public static final int stringResId2132083011 = 2132083011;

        @StringRes
        public static final int stringResId2132083012 = 2132083012;

        @StringRes
        public static final int stringResId2132083013 = 2132083013;

        @StringRes
        public static final int stringResId2132083014 = 2132083014;

        @StringRes
        public static final int stringResId2132083015 = 2132083015;

        @StringRes
        public static final int stringResId2132083016 = 2132083016;

        @StringRes
        public static final int stringResId2132083017 = 2132083017;

        @StringRes
        public static final int stringResId2132083018 = 2132083018;

        @StringRes
        public static final int stringResId2132083019 = 2132083019;

        @StringRes
        public static final int stringResId2132083020 = 2132083020;

        @StringRes
        public static final int stringResId2132083021 = 2132083021;

        @StringRes
        public static final int stringResId2132083022 = 2132083022;

        @StringRes
        public static final int stringResId2132083023 = 2132083023;

        @StringRes
        public static final int stringResId2132083024 = 2132083024;

        @StringRes
        public static final int stringResId2132083025 = 2132083025;

        @StringRes
        public static final int stringResId2132083026 = 2132083026;
        @StringRes
        public static final int flutterImagePickerFilePathsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.flutter_image_picker_file_paths;
        /**
         * Upper half of the next group, 2132083079 to 2132083104.
         */
        @StringRes
        public static final int stringResId2132083079 = 2132083079;

        @StringRes
        public static final int stringResId2132083080 = 2132083080;

        @StringRes
        public static final int stringResId2132083081 = 2132083081;

        @StringRes
        public static final int stringResId2132083082 = 2132083082;

        @StringRes
        public static final int stringResId2132083083 = 2132083083;

        @StringRes
        public static final int stringResId2132083084 = 2132083084;

        @StringRes
        public static final int stringResId2132083085 = 2132083085;

        @StringRes
        public static final int stringResId2132083086 = 2132083086;

        @StringRes
        public static final int stringResId2132083087 = 2132083087;

        @StringRes
        public static final int stringResId2132083088 = 2132083088;

        @StringRes
        public static final int stringResId2132083089 = 2132083089;

        @StringRes
        public static final int stringResId2132083090 = 2132083090;

        @StringRes
        public static final int stringResId2132083091 = 2132083091;

        @StringRes
        public static final int stringResId2132083092 = 2132083092;

        @StringRes
        public static final int stringResId2132083093 = 2132083093;

        @StringRes
        public static final int stringResId2132083094 = 2132083094;

        @StringRes
        public static final int stringResId2132083095 = 2132083095;

        @StringRes
        public static final int stringResId2132083096 = 2132083096;

        @StringRes
        public static final int stringResId2132083097 = 2132083097;

        @StringRes
        public static final int stringResId2132083098 = 2132083098;

        @StringRes
        public static final int stringResId2132083099 = 2132083099;

        @StringRes
        public static final int stringResId2132083100 = 2132083100;

        @StringRes
        public static final int stringResId2132083101 = 2132083101;

        @StringRes
        public static final int stringResId2132083102 = 2132083102;

        @StringRes
        public static final int stringResId2132083103 = 2132083103;

        @StringRes
        public static final int stringResId2132083104 = 2132083104;

        @StringRes
        public static final int stringResId2132083053 = 2132083053;

        @StringRes
        public static final int stringResId2132083054 = 2132083054;

        @StringRes
        public static final int stringResId2132083055 = 2132083055;

        @StringRes
        public static final int stringResId2132083056 = 2132083056;

        @StringRes
        public static final int stringResId2132083057 = 2132083057;

        @StringRes
        public static final int stringResId2132083058 = 2132083058;

        @StringRes
        public static final int stringResId2132083059 = 2132083059;

        @StringRes
        public static final int stringResId2132083060 = 2132083060;

        @StringRes
        public static final int stringResId2132083061 = 2132083061;

        @StringRes
        public static final int stringResId2132083062 = 2132083062;

        @StringRes
        public static final int stringResId2132083063 = 2132083063;

        @StringRes
        public static final int stringResId2132083064 = 2132083064;

        @StringRes
        public static final int stringResId2132083065 = 2132083065;

        @StringRes
        public static final int stringResId2132083066 = 2132083066;

        @StringRes
        public static final int stringResId2132083067 = 2132083067;

        @StringRes
        public static final int stringResId2132083068 = 2132083068;

        @StringRes
        public static final int stringResId2132083069 = 2132083069;

        @StringRes
        public static final int stringResId2132083070 = 2132083070;

        @StringRes
        public static final int stringResId2132083071 = 2132083071;

        @StringRes
        public static final int stringResId2132083072 = 2132083072;

        @StringRes
        public static final int stringResId2132083073 = 2132083073;

        @StringRes
        public static final int stringResId2132083074 = 2132083074;

        @StringRes
        public static final int stringResId2132083075 = 2132083075;

        @StringRes
        public static final int stringResId2132083076 = 2132083076;

        @StringRes
        public static final int stringResId2132083077 = 2132083077;

        @StringRes
        public static final int stringResId2132083078 = 2132083078;
        @StringRes
        public static final int keepXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.keep;
        /**
         * Upper half of the next group, 2132083131 to 2132083156. The lower half, from 2132083105,
         * is declared after it.
         */
        @StringRes
        public static final int stringResId2132083131 = 2132083131;

        @StringRes
        public static final int stringResId2132083132 = 2132083132;

        @StringRes
        public static final int stringResId2132083133 = 2132083133;

        @StringRes
        public static final int stringResId2132083134 = 2132083134;

        @StringRes
        public static final int stringResId2132083135 = 2132083135;

        @StringRes
        public static final int stringResId2132083136 = 2132083136;

        @StringRes
        public static final int stringResId2132083137 = 2132083137;

        @StringRes
        public static final int stringResId2132083138 = 2132083138;

        @StringRes
        public static final int stringResId2132083139 = 2132083139;

        @StringRes
        public static final int stringResId2132083140 = 2132083140;

        @StringRes
        public static final int stringResId2132083141 = 2132083141;

        @StringRes
        public static final int stringResId2132083142 = 2132083142;

        @StringRes
        public static final int stringResId2132083143 = 2132083143;

        @StringRes
        public static final int stringResId2132083144 = 2132083144;

        @StringRes
        public static final int stringResId2132083145 = 2132083145;

        @StringRes
        public static final int stringResId2132083146 = 2132083146;

        @StringRes
        public static final int stringResId2132083147 = 2132083147;

        @StringRes
        public static final int stringResId2132083148 = 2132083148;

        @StringRes
        public static final int stringResId2132083149 = 2132083149;

        @StringRes
        public static final int stringResId2132083150 = 2132083150;

        @StringRes
        public static final int stringResId2132083151 = 2132083151;

        @StringRes
        public static final int stringResId2132083152 = 2132083152;

        @StringRes
        public static final int stringResId2132083153 = 2132083153;

        @StringRes
        public static final int stringResId2132083154 = 2132083154;

        @StringRes
        public static final int stringResId2132083155 = 2132083155;

        @StringRes
        public static final int stringResId2132083156 = 2132083156;

        @StringRes
        public static final int stringResId2132083105 = 2132083105;

        @StringRes
        public static final int stringResId2132083106 = 2132083106;

        @StringRes
        public static final int stringResId2132083107 = 2132083107;

        @StringRes
        public static final int stringResId2132083108 = 2132083108;

        @StringRes
        public static final int stringResId2132083109 = 2132083109;

        @StringRes
        public static final int stringResId2132083110 = 2132083110;

        @StringRes
        public static final int stringResId2132083111 = 2132083111;

        @StringRes
        public static final int stringResId2132083112 = 2132083112;

        @StringRes
        public static final int stringResId2132083113 = 2132083113;

        @StringRes
        public static final int stringResId2132083114 = 2132083114;

        @StringRes
        public static final int stringResId2132083115 = 2132083115;

        @StringRes
        public static final int stringResId2132083116 = 2132083116;

        @StringRes
        public static final int stringResId2132083117 = 2132083117;

        @StringRes
        public static final int stringResId2132083118 = 2132083118;

        @StringRes
        public static final int stringResId2132083119 = 2132083119;

        @StringRes
        public static final int stringResId2132083120 = 2132083120;

        @StringRes
        public static final int stringResId2132083121 = 2132083121;

        @StringRes
        public static final int stringResId2132083122 = 2132083122;

        @StringRes
        public static final int stringResId2132083123 = 2132083123;

        @StringRes
        public static final int stringResId2132083124 = 2132083124;

        @StringRes
        public static final int stringResId2132083125 = 2132083125;

        @StringRes
        public static final int stringResId2132083126 = 2132083126;

        @StringRes
        public static final int stringResId2132083127 = 2132083127;

        @StringRes
        public static final int stringResId2132083128 = 2132083128;

        @StringRes
        public static final int stringResId2132083129 = 2132083129;

        @StringRes
        public static final int stringResId2132083130 = 2132083130;
        @StringRes
        public static final int knbFileProviderPathsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.knb_file_provider_paths;
        /**
         * Upper half of the next group, 2132083183 to 2132083208. The lower half, from 2132083157,
         * is declared after it.
         */
        @StringRes
        public static final int stringResId2132083183 = 2132083183;

        @StringRes
        public static final int stringResId2132083184 = 2132083184;

        @StringRes
        public static final int stringResId2132083185 = 2132083185;

        @StringRes
        public static final int stringResId2132083186 = 2132083186;

        @StringRes
        public static final int stringResId2132083187 = 2132083187;

        @StringRes
        public static final int stringResId2132083188 = 2132083188;

        @StringRes
        public static final int stringResId2132083189 = 2132083189;

        @StringRes
        public static final int stringResId2132083190 = 2132083190;

        @StringRes
        public static final int stringResId2132083191 = 2132083191;

        @StringRes
        public static final int stringResId2132083192 = 2132083192;

        @StringRes
        public static final int stringResId2132083193 = 2132083193;

        @StringRes
        public static final int stringResId2132083194 = 2132083194;

        @StringRes
        public static final int stringResId2132083195 = 2132083195;

        @StringRes
        public static final int stringResId2132083196 = 2132083196;

        @StringRes
        public static final int stringResId2132083197 = 2132083197;

        @StringRes
        public static final int stringResId2132083198 = 2132083198;

        @StringRes
        public static final int stringResId2132083199 = 2132083199;

        @StringRes
        public static final int stringResId2132083200 = 2132083200;

        @StringRes
        public static final int stringResId2132083201 = 2132083201;

        @StringRes
        public static final int stringResId2132083202 = 2132083202;

        @StringRes
        public static final int stringResId2132083203 = 2132083203;

        @StringRes
        public static final int stringResId2132083204 = 2132083204;

        @StringRes
        public static final int stringResId2132083205 = 2132083205;

        @StringRes
        public static final int stringResId2132083206 = 2132083206;

        @StringRes
        public static final int stringResId2132083207 = 2132083207;

        @StringRes
        public static final int stringResId2132083208 = 2132083208;

        @StringRes
        public static final int stringResId2132083157 = 2132083157;

        @StringRes
        public static final int stringResId2132083158 = 2132083158;

        @StringRes
        public static final int stringResId2132083159 = 2132083159;

        @StringRes
        public static final int stringResId2132083160 = 2132083160;

        @StringRes
        public static final int stringResId2132083161 = 2132083161;

        @StringRes
        public static final int stringResId2132083162 = 2132083162;

        @StringRes
        public static final int stringResId2132083163 = 2132083163;

        @StringRes
        public static final int stringResId2132083164 = 2132083164;

        @StringRes
        public static final int stringResId2132083165 = 2132083165;

        @StringRes
        public static final int stringResId2132083166 = 2132083166;

        @StringRes
        public static final int stringResId2132083167 = 2132083167;

        @StringRes
        public static final int stringResId2132083168 = 2132083168;

        @StringRes
        public static final int stringResId2132083169 = 2132083169;

        @StringRes
        public static final int stringResId2132083170 = 2132083170;

        @StringRes
        public static final int stringResId2132083171 = 2132083171;

        @StringRes
        public static final int stringResId2132083172 = 2132083172;

        @StringRes
        public static final int stringResId2132083173 = 2132083173;

        @StringRes
        public static final int stringResId2132083174 = 2132083174;

        @StringRes
        public static final int stringResId2132083175 = 2132083175;

        @StringRes
        public static final int stringResId2132083176 = 2132083176;

        @StringRes
        public static final int stringResId2132083177 = 2132083177;

        @StringRes
        public static final int stringResId2132083178 = 2132083178;

        @StringRes
        public static final int stringResId2132083179 = 2132083179;

        @StringRes
        public static final int stringResId2132083180 = 2132083180;

        @StringRes
        public static final int stringResId2132083181 = 2132083181;

        @StringRes
        public static final int stringResId2132083182 = 2132083182;
        /**
         * The field name and the xml resource name are spelled differently, so a search for one
         * will not find the other. Keep the resource name exactly as written, or this reference
         * stops compiling.
         */
        @StringRes
        public static final int msiFileProviderPathsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.msi_file_privider_paths;
        /**
         * Upper half of the next group, 2132083235 to 2132083260. The lower half, from 2132083209,
         * is declared after it.
         */
        @StringRes
        public static final int stringResId2132083235 = 2132083235;

        @StringRes
        public static final int stringResId2132083236 = 2132083236;

        @StringRes
        public static final int stringResId2132083237 = 2132083237;

        @StringRes
        public static final int stringResId2132083238 = 2132083238;

        @StringRes
        public static final int stringResId2132083239 = 2132083239;

        @StringRes
        public static final int stringResId2132083240 = 2132083240;

        @StringRes
        public static final int stringResId2132083241 = 2132083241;

        @StringRes
        public static final int stringResId2132083242 = 2132083242;

        @StringRes
        public static final int stringResId2132083243 = 2132083243;

        @StringRes
        public static final int stringResId2132083244 = 2132083244;

        @StringRes
        public static final int stringResId2132083245 = 2132083245;

        @StringRes
        public static final int stringResId2132083246 = 2132083246;

        @StringRes
        public static final int stringResId2132083247 = 2132083247;

        @StringRes
        public static final int stringResId2132083248 = 2132083248;

        @StringRes
        public static final int stringResId2132083249 = 2132083249;

        @StringRes
        public static final int stringResId2132083250 = 2132083250;

        @StringRes
        public static final int stringResId2132083251 = 2132083251;

        @StringRes
        public static final int stringResId2132083252 = 2132083252;

        @StringRes
        public static final int stringResId2132083253 = 2132083253;

        @StringRes
        public static final int stringResId2132083254 = 2132083254;

        @StringRes
        public static final int stringResId2132083255 = 2132083255;

        @StringRes
        public static final int stringResId2132083256 = 2132083256;

        @StringRes
        public static final int stringResId2132083257 = 2132083257;

        @StringRes
        public static final int stringResId2132083258 = 2132083258;

        @StringRes
        public static final int stringResId2132083259 = 2132083259;

        @StringRes
        public static final int stringResId2132083260 = 2132083260;

        @StringRes
        public static final int stringResId2132083209 = 2132083209;

        @StringRes
        public static final int stringResId2132083210 = 2132083210;

        @StringRes
        public static final int stringResId2132083211 = 2132083211;

        @StringRes
        public static final int stringResId2132083212 = 2132083212;

        @StringRes
        public static final int stringResId2132083213 = 2132083213;

        @StringRes
        public static final int stringResId2132083214 = 2132083214;

        @StringRes
        public static final int stringResId2132083215 = 2132083215;

        @StringRes
        public static final int stringResId2132083216 = 2132083216;

        @StringRes
        public static final int stringResId2132083217 = 2132083217;

        @StringRes
        public static final int stringResId2132083218 = 2132083218;

        @StringRes
        public static final int stringResId2132083219 = 2132083219;

        @StringRes
        public static final int stringResId2132083220 = 2132083220;

        @StringRes
        public static final int stringResId2132083221 = 2132083221;

        @StringRes
        public static final int stringResId2132083222 = 2132083222;

        @StringRes
        public static final int stringResId2132083223 = 2132083223;

        @StringRes
        public static final int stringResId2132083224 = 2132083224;

        @StringRes
        public static final int stringResId2132083225 = 2132083225;

        @StringRes
        public static final int stringResId2132083226 = 2132083226;

        @StringRes
        public static final int stringResId2132083227 = 2132083227;

        @StringRes
        public static final int stringResId2132083228 = 2132083228;

        @StringRes
        public static final int stringResId2132083229 = 2132083229;

        @StringRes
        public static final int stringResId2132083230 = 2132083230;

        @StringRes
        public static final int stringResId2132083231 = 2132083231;

        @StringRes
        public static final int stringResId2132083232 = 2132083232;

        @StringRes
        public static final int stringResId2132083233 = 2132083233;

        @StringRes
        public static final int stringResId2132083234 = 2132083234;
        @StringRes
        public static final int pathsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.paths;
        /**
         * Upper half of the next group, 2132083287 to 2132083312. The lower half, from 2132083261,
         * is declared after it.
         */
        @StringRes
        public static final int stringResId2132083287 = 2132083287;

        @StringRes
        public static final int stringResId2132083288 = 2132083288;

        @StringRes
        public static final int stringResId2132083289 = 2132083289;

        @StringRes
        public static final int stringResId2132083290 = 2132083290;

        @StringRes
        public static final int stringResId2132083291 = 2132083291;

        @StringRes
        public static final int stringResId2132083292 = 2132083292;

        @StringRes
        public static final int stringResId2132083293 = 2132083293;

        @StringRes
        public static final int stringResId2132083294 = 2132083294;

        @StringRes
        public static final int stringResId2132083295 = 2132083295;

        @StringRes
        public static final int stringResId2132083296 = 2132083296;

        @StringRes
        public static final int stringResId2132083297 = 2132083297;

        @StringRes
        public static final int stringResId2132083298 = 2132083298;

        @StringRes
        public static final int stringResId2132083299 = 2132083299;

        @StringRes
        public static final int stringResId2132083300 = 2132083300;

        @StringRes
        public static final int stringResId2132083301 = 2132083301;

        @StringRes
        public static final int stringResId2132083302 = 2132083302;

        @StringRes
        public static final int stringResId2132083303 = 2132083303;

        @StringRes
        public static final int stringResId2132083304 = 2132083304;

        @StringRes
        public static final int stringResId2132083305 = 2132083305;

        @StringRes
        public static final int stringResId2132083306 = 2132083306;

        @StringRes
        public static final int stringResId2132083307 = 2132083307;

        @StringRes
        public static final int stringResId2132083308 = 2132083308;

        @StringRes
        public static final int stringResId2132083309 = 2132083309;

        @StringRes
        public static final int stringResId2132083310 = 2132083310;

        @StringRes
        public static final int stringResId2132083311 = 2132083311;

        @StringRes
        public static final int stringResId2132083312 = 2132083312;

        @StringRes
        public static final int stringResId2132083261 = 2132083261;

        @StringRes
        public static final int stringResId2132083262 = 2132083262;

        @StringRes
        public static final int stringResId2132083263 = 2132083263;

        @StringRes
        public static final int stringResId2132083264 = 2132083264;

        @StringRes
        public static final int stringResId2132083265 = 2132083265;

        @StringRes
        public static final int stringResId2132083266 = 2132083266;

        @StringRes
        public static final int stringResId2132083267 = 2132083267;

        @StringRes
        public static final int stringResId2132083268 = 2132083268;

        @StringRes
        public static final int stringResId2132083269 = 2132083269;

        @StringRes
        public static final int stringResId2132083270 = 2132083270;

        @StringRes
        public static final int stringResId2132083271 = 2132083271;

        @StringRes
        public static final int stringResId2132083272 = 2132083272;

        @StringRes
        public static final int stringResId2132083273 = 2132083273;

        @StringRes
        public static final int stringResId2132083274 = 2132083274;

        @StringRes
        public static final int stringResId2132083275 = 2132083275;

        @StringRes
        public static final int stringResId2132083276 = 2132083276;

        @StringRes
        public static final int stringResId2132083277 = 2132083277;

        @StringRes
        public static final int stringResId2132083278 = 2132083278;

        @StringRes
        public static final int stringResId2132083279 = 2132083279;

        @StringRes
        public static final int stringResId2132083280 = 2132083280;

        @StringRes
        public static final int stringResId2132083281 = 2132083281;

        @StringRes
        public static final int stringResId2132083282 = 2132083282;

        @StringRes
        public static final int stringResId2132083283 = 2132083283;

        @StringRes
        public static final int stringResId2132083284 = 2132083284;

        @StringRes
        public static final int stringResId2132083285 = 2132083285;

        @StringRes
        public static final int stringResId2132083286 = 2132083286;
        @StringRes
        public static final int stringsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings;
        /**
         * Upper half of the last group, 2132083339 to 2132083364.
         */
        @StringRes
        public static final int stringResId2132083339 = 2132083339;

        @StringRes
        public static final int stringResId2132083340 = 2132083340;

        @StringRes
        public static final int stringResId2132083341 = 2132083341;

        @StringRes
        public static final int stringResId2132083342 = 2132083342;

        @StringRes
        public static final int stringResId2132083343 = 2132083343;

        @StringRes
        public static final int stringResId2132083344 = 2132083344;

        @StringRes
        public static final int stringResId2132083345 = 2132083345;

        @StringRes
        public static final int stringResId2132083346 = 2132083346;

        @StringRes
        public static final int stringResId2132083347 = 2132083347;

        @StringRes
        public static final int stringResId2132083348 = 2132083348;

        @StringRes
        public static final int stringResId2132083349 = 2132083349;

        @StringRes
        public static final int stringResId2132083350 = 2132083350;

        @StringRes
        public static final int stringResId2132083351 = 2132083351;

        @StringRes
        public static final int stringResId2132083352 = 2132083352;

        @StringRes
        public static final int stringResId2132083353 = 2132083353;

        @StringRes
        public static final int stringResId2132083354 = 2132083354;

        @StringRes
        public static final int stringResId2132083355 = 2132083355;

        @StringRes
        public static final int stringResId2132083356 = 2132083356;

        @StringRes
        public static final int stringResId2132083357 = 2132083357;

        @StringRes
        public static final int stringResId2132083358 = 2132083358;

        @StringRes
        public static final int stringResId2132083359 = 2132083359;

        @StringRes
        public static final int stringResId2132083360 = 2132083360;

        @StringRes
        public static final int stringResId2132083361 = 2132083361;

        @StringRes
        public static final int stringResId2132083362 = 2132083362;

        @StringRes
        public static final int stringResId2132083363 = 2132083363;

        @StringRes
        public static final int stringResId2132083364 = 2132083364;

        /**
         * The last run holds only 12 values, 2132083313 to 2132083324. The ids from 2132083325 to
         * 2132083338 have no constant in this class.
         */
        @StringRes
        public static final int stringResId2132083313 = 2132083313;

        @StringRes
        public static final int stringResId2132083314 = 2132083314;

        @StringRes
        public static final int stringResId2132083315 = 2132083315;

        @StringRes
        public static final int stringResId2132083316 = 2132083316;

        @StringRes
        public static final int stringResId2132083317 = 2132083317;

        @StringRes
        public static final int stringResId2132083318 = 2132083318;

        @StringRes
        public static final int stringResId2132083319 = 2132083319;

        @StringRes
        public static final int stringResId2132083320 = 2132083320;

        @StringRes
        public static final int stringResId2132083321 = 2132083321;

        @StringRes
        public static final int stringResId2132083322 = 2132083322;

        @StringRes
        public static final int stringResId2132083323 = 2132083323;

        @StringRes
        public static final int stringResId2132083324 = 2132083324;
    }
}
