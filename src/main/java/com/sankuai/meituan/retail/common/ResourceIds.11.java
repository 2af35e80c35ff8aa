package com.sankuai.meituan.retail.common;
import android.support.annotation.StringRes;

/**
 * Holds resource IDs as int constants. None are computed at run time, so every value is fixed when
 * this file is compiled.
 */
public final class ResourceIds {
    /**
     * Holds two kinds of entry. Fields read from the generated R.xml class follow whatever numbers
     * the build assigns. Literal numbers stay the same however resources are renumbered.
     * Declaration order carries no meaning because each field stands alone, so sorting or
     * regrouping them changes nothing.
     */
    public static final class StringIds {
        /**
         * Read from R.xml rather than written as a number, so it keeps pointing at the same XML
         * resource when the build renumbers resources.
         */
        @StringRes
        public static final int authenticatorXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.authenticator;
        /**
         * From here on, each literal ID is named "stringRes" plus its own value, e.g.
         * stringRes2132083029 holds 2132083029. Keep name and value in step, or the name stops
         * matching the number it carries. These literals are not tied to the generated R class. If
         * the resource table no longer has an entry at one of these numbers, a lookup such as
         * Resources.getString throws Resources.NotFoundException. This block runs from 2132083029
         * to 2132083052, 24 values.
         */
        @StringRes
        public static final int stringRes2132083029 = 2132083029;
        @StringRes
        public static final int stringRes2132083030 = 2132083030;
        @StringRes
        public static final int stringRes2132083031 = 2132083031;
        @StringRes
        public static final int stringRes2132083032 = 2132083032;
        @StringRes
        public static final int stringRes2132083033 = 2132083033;
        @StringRes
        public static final int stringRes2132083034 = 2132083034;
        @StringRes
        public static final int stringRes2132083035 = 2132083035;
        @StringRes
        public static final int stringRes2132083036 = 2132083036;
        @StringRes
        public static final int stringRes2132083037 = 2132083037;
        @StringRes
        public static final int stringRes2132083038 = 2132083038;
        @StringRes
        public static final int stringRes2132083039 = 2132083039;
        @StringRes
        public static final int stringRes2132083040 = 2132083040;
        @StringRes
        public static final int stringRes2132083041 = 2132083041;
        @StringRes
        public static final int stringRes2132083042 = 2132083042;
        @StringRes
        public static final int stringRes2132083043 = 2132083043;
        @StringRes
        public static final int stringRes2132083044 = 2132083044;
        @StringRes
        public static final int stringRes2132083045 = 2132083045;
        @StringRes
        public static final int stringRes2132083046 = 2132083046;
        @StringRes
        public static final int stringRes2132083047 = 2132083047;
        @StringRes
        public static final int stringRes2132083048 = 2132083048;
        @StringRes
        public static final int stringRes2132083049 = 2132083049;
        @StringRes
        public static final int stringRes2132083050 = 2132083050;
        @StringRes
        public static final int stringRes2132083051 = 2132083051;
        @StringRes
        public static final int stringRes2132083052 = 2132083052;
        /**
         * Declared after the block above but numerically below it. It runs from 2132083001 to
         * 2132083026, 26 values.
         */
        @StringRes
        public static final int stringRes2132083001 = 2132083001;
        @StringRes
        public static final int stringRes2132083002 = 2132083002;
        @StringRes
        public static final int stringRes2132083003 = 2132083003;
        @StringRes
        public static final int stringRes2132083004 = 2132083004;
        @StringRes
        public static final int stringRes2132083005 = 2132083005;
        @StringRes
        public static final int stringRes2132083006 = 2132083006;
        @StringRes
        public static final int stringRes2132083007 = 2132083007;
        @StringRes
        public static final int stringRes2132083008 = 2132083008;
        @StringRes
        public static final int stringRes2132083009 = 2132083009;
        @StringRes
        public static final int stringRes2132083010 = 2132083010;
        @StringRes
        public static final int stringRes2132083011 = 2132083011;
        @StringRes
        public static final int stringRes2132083012 = 2132083012;
        @StringRes
        public static final int stringRes2132083013 = 2132083013;
        @StringRes
        public static final int stringRes2132083014 = 2132083014;
        @StringRes
        public static final int stringRes2132083015 = 2132083015;
        @StringRes
        public static final int stringRes2132083016 = 2132083016;
        @StringRes
        public static final int stringRes2132083017 = 2132083017;
        @StringRes
        public static final int stringRes2132083018 = 2132083018;
        @StringRes
        public static final int stringRes2132083019 = 2132083019;
        @StringRes
        public static final int stringRes2132083020 = 2132083020;
        @StringRes
        public static final int stringRes2132083021 = 2132083021;
        @StringRes
        public static final int stringRes2132083022 = 2132083022;
        @StringRes
        public static final int stringRes2132083023 = 2132083023;
        @StringRes
        public static final int stringRes2132083024 = 2132083024;
        @StringRes
        public static final int stringRes2132083025 = 2132083025;
        @StringRes
        public static final int stringRes2132083026 = 2132083026;
        /**
         * Read from R.xml like authenticatorXml, so it follows the build's numbering. Unlike the
         * literal blocks around it, its name does not repeat its value.
         */
        @StringRes
        public static final int flutterImagePickerFilePathsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.flutter_image_picker_file_paths;
        /**
         * Runs from 2132083079 to 2132083104, 26 values. Literal constants like these are
         * compile-time constants, which javac copies into every class that reads them. A changed
         * value here therefore reaches only callers that are recompiled.
         */
        @StringRes
        public static final int stringRes2132083079 = 2132083079;
        @StringRes
        public static final int stringRes2132083080 = 2132083080;
        @StringRes
        public static final int stringRes2132083081 = 2132083081;
        @StringRes
        public static final int stringRes2132083082 = 2132083082;
        @StringRes
        public static final int stringRes2132083083 = 2132083083;
        @StringRes
        public static final int stringRes2132083084 = 2132083084;
        @StringRes
        public static final int stringRes2132083085 = 2132083085;
        @StringRes
        public static final int stringRes2132083086 = 2132083086;
        @StringRes
        public static final int stringRes2132083087 = 2132083087;
        @StringRes
        public static final int stringRes2132083088 = 2132083088;
        @StringRes
        public static final int stringRes2132083089 = 2132083089;
        @StringRes
        public static final int stringRes2132083090 = 2132083090;
        @StringRes
        public static final int stringRes2132083091 = 2132083091;
        @StringRes
        public static final int stringRes2132083092 = 2132083092;
        @StringRes
        public static final int stringRes2132083093 = 2132083093;
        @StringRes
        public static final int stringRes2132083094 = 2132083094;
        @StringRes
        public static final int stringRes2132083095 = 2132083095;
        @StringRes
        public static final int stringRes2132083096 = 2132083096;
        @StringRes
        public static final int stringRes2132083097 = 2132083097;
        @StringRes
        public static final int stringRes2132083098 = 2132083098;
        @StringRes
        public static final int stringRes2132083099 = 2132083099;
        @StringRes
        public static final int stringRes2132083100 = 2132083100;
        @StringRes
        public static final int stringRes2132083101 = 2132083101;
        @StringRes
        public static final int stringRes2132083102 = 2132083102;
        @StringRes
        public static final int stringRes2132083103 = 2132083103;
        @StringRes
        public static final int stringRes2132083104 = 2132083104;

        /**
         * Declared after the block above but numerically below it. It runs from 2132083053 to
         * 2132083078, 26 values.
         */
        @StringRes
        public static final int stringRes2132083053 = 2132083053;
        @StringRes
        public static final int stringRes2132083054 = 2132083054;
        @StringRes
        public static final int stringRes2132083055 = 2132083055;
        @StringRes
        public static final int stringRes2132083056 = 2132083056;
        @StringRes
        public static final int stringRes2132083057 = 2132083057;
        @StringRes
        public static final int stringRes2132083058 = 2132083058;
        @StringRes
        public static final int stringRes2132083059 = 2132083059;
        @StringRes
        public static final int stringRes2132083060 = 2132083060;
        @StringRes
        public static final int stringRes2132083061 = 2132083061;
        @StringRes
        public static final int stringRes2132083062 = 2132083062;
        @StringRes
        public static final int stringRes2132083063 = 2132083063;
        @StringRes
        public static final int stringRes2132083064 = 2132083064;
        @StringRes
        public static final int stringRes2132083065 = 2132083065;
        @StringRes
        public static final int stringRes2132083066 = 2132083066;
        @StringRes
        public static final int stringRes2132083067 = 2132083067;
        @StringRes
        public static final int stringRes2132083068 = 2132083068;
        @StringRes
        public static final int stringRes2132083069 = 2132083069;
        @StringRes
        public static final int stringRes2132083070 = 2132083070;
        @StringRes
        public static final int stringRes2132083071 = 2132083071;
        @StringRes
        public static final int stringRes2132083072 = 2132083072;
        @StringRes
        public static final int stringRes2132083073 = 2132083073;
        @StringRes
        public static final int stringRes2132083074 = 2132083074;
        @StringRes
        public static final int stringRes2132083075 = 2132083075;
        @StringRes
        public static final int stringRes2132083076 = 2132083076;
        @StringRes
        public static final int stringRes2132083077 = 2132083077;
        @StringRes
        public static final int stringRes2132083078 = 2132083078;
        /**
         * Read from R.xml, so it tracks the build's numbering rather than a fixed number.
         */
        @StringRes
        public static final int keepXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.keep;

        /**
         * Runs from 2132083131 to 2132083156, 26 values. From here the literals come in pairs of
         * 26-value blocks, with the higher block declared first.
         */
        @StringRes
        public static final int stringRes2132083131 = 2132083131;
        @StringRes
        public static final int stringRes2132083132 = 2132083132;
        @StringRes
        public static final int stringRes2132083133 = 2132083133;
        @StringRes
        public static final int stringRes2132083134 = 2132083134;
        @StringRes
        public static final int stringRes2132083135 = 2132083135;
        @StringRes
        public static final int stringRes2132083136 = 2132083136;
        @StringRes
        public static final int stringRes2132083137 = 2132083137;
        @StringRes
        public static final int stringRes2132083138 = 2132083138;
        @StringRes
        public static final int stringRes2132083139 = 2132083139;
        @StringRes
        public static final int stringRes2132083140 = 2132083140;
        @StringRes
        public static final int stringRes2132083141 = 2132083141;
        @StringRes
        public static final int stringRes2132083142 = 2132083142;
        @StringRes
        public static final int stringRes2132083143 = 2132083143;
        @StringRes
        public static final int stringRes2132083144 = 2132083144;
        @StringRes
        public static final int stringRes2132083145 = 2132083145;
        @StringRes
        public static final int stringRes2132083146 = 2132083146;
        @StringRes
        public static final int stringRes2132083147 = 2132083147;
        @StringRes
        public static final int stringRes2132083148 = 2132083148;
        @StringRes
        public static final int stringRes2132083149 = 2132083149;
        @StringRes
        public static final int stringRes2132083150 = 2132083150;
        @StringRes
        public static final int stringRes2132083151 = 2132083151;
        @StringRes
        public static final int stringRes2132083152 = 2132083152;
        @StringRes
        public static final int stringRes2132083153 = 2132083153;
        @StringRes
        public static final int stringRes2132083154 = 2132083154;
        @StringRes
        public static final int stringRes2132083155 = 2132083155;
        @StringRes
        public static final int stringRes2132083156 = 2132083156;

        /**
         * Lower half of the pair started above. It runs from 2132083105 to 2132083130, 26 values,
         * and ends just below where that block starts.
         */
        @StringRes
        public static final int stringRes2132083105 = 2132083105;
        @StringRes
        public static final int stringRes2132083106 = 2132083106;
        @StringRes
        public static final int stringRes2132083107 = 2132083107;
        @StringRes
        public static final int stringRes2132083108 = 2132083108;
        @StringRes
        public static final int stringRes2132083109 = 2132083109;
        @StringRes
        public static final int stringRes2132083110 = 2132083110;
        @StringRes
        public static final int stringRes2132083111 = 2132083111;
        @StringRes
        public static final int stringRes2132083112 = 2132083112;
        @StringRes
        public static final int stringRes2132083113 = 2132083113;
        @StringRes
        public static final int stringRes2132083114 = 2132083114;
        @StringRes
        public static final int stringRes2132083115 = 2132083115;
        @StringRes
        public static final int stringRes2132083116 = 2132083116;
        @StringRes
        public static final int stringRes2132083117 = 2132083117;
        @StringRes
        public static final int stringRes2132083118 = 2132083118;
        @StringRes
        public static final int stringRes2132083119 = 2132083119;
        @StringRes
        public static final int stringRes2132083120 = 2132083120;
        @StringRes
        public static final int stringRes2132083121 = 2132083121;
        @StringRes
        public static final int stringRes2132083122 = 2132083122;
        @StringRes
        public static final int stringRes2132083123 = 2132083123;
        @StringRes
        public static final int stringRes2132083124 = 2132083124;
        @StringRes
        public static final int stringRes2132083125 = 2132083125;
        @StringRes
        public static final int stringRes2132083126 = 2132083126;
        @StringRes
        public static final int stringRes2132083127 = 2132083127;
        @StringRes
        public static final int stringRes2132083128 = 2132083128;
        @StringRes
        public static final int stringRes2132083129 = 2132083129;
        @StringRes
        public static final int stringRes2132083130 = 2132083130;
        /**
         * Read from R.xml, so it follows the build's numbering. Its name does not encode a value.
         */
        @StringRes
        public static final int knbFileProviderPathsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.knb_file_provider_paths;

        /**
         * Runs from 2132083183 to 2132083208, 26 values.
         */
        @StringRes
        public static final int stringRes2132083183 = 2132083183;
        @StringRes
        public static final int stringRes2132083184 = 2132083184;
        @StringRes
        public static final int stringRes2132083185 = 2132083185;
        @StringRes
        public static final int stringRes2132083186 = 2132083186;
        @StringRes
        public static final int stringRes2132083187 = 2132083187;
        @StringRes
        public static final int stringRes2132083188 = 2132083188;
        @StringRes
        public static final int stringRes2132083189 = 2132083189;
        @StringRes
        public static final int stringRes2132083190 = 2132083190;
        @StringRes
        public static final int stringRes2132083191 = 2132083191;
        @StringRes
        public static final int stringRes2132083192 = 2132083192;
        @StringRes
        public static final int stringRes2132083193 = 2132083193;
        @StringRes
        public static final int stringRes2132083194 = 2132083194;
        @StringRes
        public static final int stringRes2132083195 = 2132083195;
        @StringRes
        public static final int stringRes2132083196 = 2132083196;
        @StringRes
        public static final int stringRes2132083197 = 2132083197;
        @StringRes
        public static final int stringRes2132083198 = 2132083198;
        @StringRes
        public static final int stringRes2132083199 = 2132083199;
        @StringRes
        public static final int stringRes2132083200 = 2132083200;
        @StringRes
        public static final int stringRes2132083201 = 2132083201;
        @StringRes
        public static final int stringRes2132083202 = 2132083202;
        @StringRes
        public static final int stringRes2132083203 = 2132083203;
        @StringRes
        public static final int stringRes2132083204 = 2132083204;
        @StringRes
        public static final int stringRes2132083205 = 2132083205;
        @StringRes
        public static final int stringRes2132083206 = 2132083206;
        @StringRes
        public static final int stringRes2132083207 = 2132083207;
        @StringRes
        public static final int stringRes2132083208 = 2132083208;
        /**
         * Lower half of the pair above. It runs from 2132083157 to 2132083182, 26 values, and ends
         * just below 2132083183.
         */
        @StringRes
        public static final int stringRes2132083157 = 2132083157;
        @StringRes
        public static final int stringRes2132083158 = 2132083158;
        @StringRes
        public static final int stringRes2132083159 = 2132083159;
        @StringRes
        public static final int stringRes2132083160 = 2132083160;
        @StringRes
        public static final int stringRes2132083161 = 2132083161;
        @StringRes
        public static final int stringRes2132083162 = 2132083162;
        @StringRes
        public static final int stringRes2132083163 = 2132083163;
        @StringRes
        public static final int stringRes2132083164 = 2132083164;
        @StringRes
        public static final int stringRes2132083165 = 2132083165;
        @StringRes
        public static final int stringRes2132083166 = 2132083166;
        @StringRes
        public static final int stringRes2132083167 = 2132083167;
        @StringRes
        public static final int stringRes2132083168 = 2132083168;
        @StringRes
        public static final int stringRes2132083169 = 2132083169;
        @StringRes
        public static final int stringRes2132083170 = 2132083170;
        @StringRes
        public static final int stringRes2132083171 = 2132083171;
        @StringRes
        public static final int stringRes2132083172 = 2132083172;
        @StringRes
        public static final int stringRes2132083173 = 2132083173;
        @StringRes
        public static final int stringRes2132083174 = 2132083174;
        @StringRes
        public static final int stringRes2132083175 = 2132083175;
        @StringRes
        public static final int stringRes2132083176 = 2132083176;
        @StringRes
        public static final int stringRes2132083177 = 2132083177;
        @StringRes
        public static final int stringRes2132083178 = 2132083178;
        @StringRes
        public static final int stringRes2132083179 = 2132083179;
        @StringRes
        public static final int stringRes2132083180 = 2132083180;
        @StringRes
        public static final int stringRes2132083181 = 2132083181;
        @StringRes
        public static final int stringRes2132083182 = 2132083182;
        /**
         * Read from R.xml. The field name keeps the resource's own spelling, so renaming it means
         * updating every reader of this field.
         */
        @StringRes
        public static final int msiFilePrividerPathsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.msi_file_privider_paths;

        /**
         * Runs from 2132083235 to 2132083260, 26 values.
         */
        @StringRes
        public static final int stringRes2132083235 = 2132083235;
        @StringRes
        public static final int stringRes2132083236 = 2132083236;
        @StringRes
        public static final int stringRes2132083237 = 2132083237;
        @StringRes
        public static final int stringRes2132083238 = 2132083238;
        @StringRes
        public static final int stringRes2132083239 = 2132083239;
        @StringRes
        public static final int stringRes2132083240 = 2132083240;
        @StringRes
        public static final int stringRes2132083241 = 2132083241;
        @StringRes
        public static final int stringRes2132083242 = 2132083242;
        @StringRes
        public static final int stringRes2132083243 = 2132083243;
        @StringRes
        public static final int stringRes2132083244 = 2132083244;
        @StringRes
        public static final int stringRes2132083245 = 2132083245;
        @StringRes
        public static final int stringRes2132083246 = 2132083246;
        @StringRes
        public static final int stringRes2132083247 = 2132083247;
        @StringRes
        public static final int stringRes2132083248 = 2132083248;
        @StringRes
        public static final int stringRes2132083249 = 2132083249;
        @StringRes
        public static final int stringRes2132083250 = 2132083250;
        @StringRes
        public static final int stringRes2132083251 = 2132083251;
        @StringRes
        public static final int stringRes2132083252 = 2132083252;
        @StringRes
        public static final int stringRes2132083253 = 2132083253;
        @StringRes
        public static final int stringRes2132083254 = 2132083254;
        @StringRes
        public static final int stringRes2132083255 = 2132083255;
        @StringRes
        public static final int stringRes2132083256 = 2132083256;
        @StringRes
        public static final int stringRes2132083257 = 2132083257;
        @StringRes
        public static final int stringRes2132083258 = 2132083258;
        @StringRes
        public static final int stringRes2132083259 = 2132083259;
        @StringRes
        public static final int stringRes2132083260 = 2132083260;
        /**
         * Lower half of the pair above. It runs from 2132083209 to 2132083234, 26 values.
         */
        @StringRes
        public static final int stringRes2132083209 = 2132083209;
        @StringRes
        public static final int stringRes2132083210 = 2132083210;
        @StringRes
        public static final int stringRes2132083211 = 2132083211;
        @StringRes
        public static final int stringRes2132083212 = 2132083212;
        @StringRes
        public static final int stringRes2132083213 = 2132083213;
        @StringRes
        public static final int stringRes2132083214 = 2132083214;
        @StringRes
        public static final int stringRes2132083215 = 2132083215;
        @StringRes
        public static final int stringRes2132083216 = 2132083216;
        @StringRes
        public static final int stringRes2132083217 = 2132083217;
        @StringRes
        public static final int stringRes2132083218 = 2132083218;
        @StringRes
        public static final int stringRes2132083219 = 2132083219;
        @StringRes
        public static final int stringRes2132083220 = 2132083220;
        @StringRes
        public static final int stringRes2132083221 = 2132083221;
        @StringRes
        public static final int stringRes2132083222 = 2132083222;
        @StringRes
        public static final int stringRes2132083223 = 2132083223;
        @StringRes
        public static final int stringRes2132083224 = 2132083224;
        @StringRes
        public static final int stringRes2132083225 = 2132083225;
        @StringRes
        public static final int stringRes2132083226 = 2132083226;
        @StringRes
        public static final int stringRes2132083227 = 2132083227;
        @StringRes
        public static final int stringRes2132083228 = 2132083228;
        @StringRes
        public static final int stringRes2132083229 = 2132083229;
        @StringRes
        public static final int stringRes2132083230 = 2132083230;
        @StringRes
        public static final int stringRes2132083231 = 2132083231;
        @StringRes
        public static final int stringRes2132083232 = 2132083232;
        @StringRes
        public static final int stringRes2132083233 = 2132083233;
        @StringRes
        public static final int stringRes2132083234 = 2132083234;
        /**
         * Read from R.xml, so it tracks the build's numbering rather than a fixed number.
         */
        @StringRes
        public static final int pathsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.paths;

        /**
         * Runs from 2132083287 to 2132083312, 26 values.
         */
        @StringRes
        public static final int stringRes2132083287 = 2132083287;
        @StringRes
        public static final int stringRes2132083288 = 2132083288;
        @StringRes
        public static final int stringRes2132083289 = 2132083289;
        @StringRes
        public static final int stringRes2132083290 = 2132083290;
        @StringRes
        public static final int stringRes2132083291 = 2132083291;
        @StringRes
        public static final int stringRes2132083292 = 2132083292;
        @StringRes
        public static final int stringRes2132083293 = 2132083293;
        @StringRes
        public static final int stringRes2132083294 = 2132083294;
        @StringRes
        public static final int stringRes2132083295 = 2132083295;
        @StringRes
        public static final int stringRes2132083296 = 2132083296;
        @StringRes
        public static final int stringRes2132083297 = 2132083297;
        @StringRes
        public static final int stringRes2132083298 = 2132083298;
        @StringRes
        public static final int stringRes2132083299 = 2132083299;
        @StringRes
        public static final int stringRes2132083300 = 2132083300;
        @StringRes
        public static final int stringRes2132083301 = 2132083301;
        @StringRes
        public static final int stringRes2132083302 = 2132083302;
        @StringRes
        public static final int stringRes2132083303 = 2132083303;
        @StringRes
        public static final int stringRes2132083304 = 2132083304;
        @StringRes
        public static final int stringRes2132083305 = 2132083305;
        @StringRes
        public static final int stringRes2132083306 = 2132083306;
        @StringRes
        public static final int stringRes2132083307 = 2132083307;
        @StringRes
        public static final int stringRes2132083308 = 2132083308;
        @StringRes
        public static final int stringRes2132083309 = 2132083309;
        @StringRes
        public static final int stringRes2132083310 = 2132083310;
        @StringRes
        public static final int stringRes2132083311 = 2132083311;
        @StringRes
        public static final int stringRes2132083312 = 2132083312;

        /**
         * Lower half of the pair above. It runs from 2132083261 to 2132083286, 26 values, and ends
         * just below 2132083287.
         */
        @StringRes
        public static final int stringRes2132083261 = 2132083261;
        @StringRes
        public static final int stringRes2132083262 = 2132083262;
        @StringRes
        public static final int stringRes2132083263 = 2132083263;
        @StringRes
        public static final int stringRes2132083264 = 2132083264;
        @StringRes
        public static final int stringRes2132083265 = 2132083265;
        @StringRes
        public static final int stringRes2132083266 = 2132083266;
        @StringRes
        public static final int stringRes2132083267 = 2132083267;
        @StringRes
        public static final int stringRes2132083268 = 2132083268;
        @StringRes
        public static final int stringRes2132083269 = 2132083269;
        @StringRes
        public static final int stringRes2132083270 = 2132083270;
        @StringRes
        public static final int stringRes2132083271 = 2132083271;
        @StringRes
        public static final int stringRes2132083272 = 2132083272;
        @StringRes
        public static final int stringRes2132083273 = 2132083273;
        @StringRes
        public static final int stringRes2132083274 = 2132083274;
        @StringRes
        public static final int stringRes2132083275 = 2132083275;
        @StringRes
        public static final int stringRes2132083276 = 2132083276;
        @StringRes
        public static final int stringRes2132083277 = 2132083277;
        @StringRes
        public static final int stringRes2132083278 = 2132083278;
        @StringRes
        public static final int stringRes2132083279 = 2132083279;
        @StringRes
        public static final int stringRes2132083280 = 2132083280;
        @StringRes
        public static final int stringRes2132083281 = 2132083281;
        @StringRes
        public static final int stringRes2132083282 = 2132083282;
        @StringRes
        public static final int stringRes2132083283 = 2132083283;
        @StringRes
        public static final int stringRes2132083284 = 2132083284;
        @StringRes
        public static final int stringRes2132083285 = 2132083285;
        @StringRes
        public static final int stringRes2132083286 = 2132083286;
        /**
         * Read from R.xml. Its name, like the other XML entries, is derived from the resource name
         * and not from a number.
         */
        @StringRes
        public static final int stringsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings;

        /**
         * Runs from 2132083339 to 2132083364, 26 values. No two literal constants in this class
         * share a value, so a lookup from value back to field name finds at most one literal
         * field.
         */
        @StringRes
        public static final int stringRes2132083339 = 2132083339;
        @StringRes
        public static final int stringRes2132083340 = 2132083340;
        @StringRes
        public static final int stringRes2132083341 = 2132083341;
        @StringRes
        public static final int stringRes2132083342 = 2132083342;
        @StringRes
        public static final int stringRes2132083343 = 2132083343;
        @StringRes
        public static final int stringRes2132083344 = 2132083344;
        @StringRes
        public static final int stringRes2132083345 = 2132083345;
        @StringRes
        public static final int stringRes2132083346 = 2132083346;
        @StringRes
        public static final int stringRes2132083347 = 2132083347;
        @StringRes
        public static final int stringRes2132083348 = 2132083348;
        @StringRes
        public static final int stringRes2132083349 = 2132083349;
        @StringRes
        public static final int stringRes2132083350 = 2132083350;
        @StringRes
        public static final int stringRes2132083351 = 2132083351;
        @StringRes
        public static final int stringRes2132083352 = 2132083352;
        @StringRes
        public static final int stringRes2132083353 = 2132083353;
        @StringRes
        public static final int stringRes2132083354 = 2132083354;
        @StringRes
        public static final int stringRes2132083355 = 2132083355;
        @StringRes
        public static final int stringRes2132083356 = 2132083356;
        @StringRes
        public static final int stringRes2132083357 = 2132083357;
        @StringRes
        public static final int stringRes2132083358 = 2132083358;
        @StringRes
        public static final int stringRes2132083359 = 2132083359;
        @StringRes
        public static final int stringRes2132083360 = 2132083360;
        @StringRes
        public static final int stringRes2132083361 = 2132083361;
        @StringRes
        public static final int stringRes2132083362 = 2132083362;
        @StringRes
        public static final int stringRes2132083363 = 2132083363;
        @StringRes
        public static final int stringRes2132083364 = 2132083364;
        /**
         * Lower half of the pair above. It runs from 2132083313 to 2132083338, 26 values.
         */
        @StringRes
        public static final int stringRes2132083313 = 2132083313;
        @StringRes
        public static final int stringRes2132083314 = 2132083314;
        @StringRes
        public static final int stringRes2132083315 = 2132083315;
        @StringRes
        public static final int stringRes2132083316 = 2132083316;
        @StringRes
        public static final int stringRes2132083317 = 2132083317;
        @StringRes
        public static final int stringRes2132083318 = 2132083318;
        @StringRes
        public static final int stringRes2132083319 = 2132083319;
        @StringRes
        public static final int stringRes2132083320 = 2132083320;
        @StringRes
        public static final int stringRes2132083321 = 2132083321;
        @StringRes
        public static final int stringRes2132083322 = 2132083322;
        @StringRes
        public static final int stringRes2132083323 = 2132083323;
        @StringRes
        public static final int stringRes2132083324 = 2132083324;
        @StringRes
        public static final int stringRes2132083325 = 2132083325;
        @StringRes
        public static final int stringRes2132083326 = 2132083326;
        @StringRes
        public static final int stringRes2132083327 = 2132083327;
        @StringRes
        public static final int stringRes2132083328 = 2132083328;
        @StringRes
        public static final int stringRes2132083329 = 2132083329;
        @StringRes
        public static final int stringRes2132083330 = 2132083330;
        @StringRes
        public static final int stringRes2132083331 = 2132083331;
        @StringRes
        public static final int stringRes2132083332 = 2132083332;
        @StringRes
        public static final int stringRes2132083333 = 2132083333;
        @StringRes
        public static final int stringRes2132083334 = 2132083334;
        @StringRes
        public static final int stringRes2132083335 = 2132083335;
        @StringRes
        public static final int stringRes2132083336 = 2132083336;
        @StringRes
        public static final int stringRes2132083337 = 2132083337;
        @StringRes
        public static final int stringRes2132083338 = 2132083338;
        /**
         * Read from R.xml, so it follows the build's numbering.
         */
        @StringRes
        public static final int stringsLaXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings_la;

        /**
         * Runs from 2132083391 to 2132083416, 26 values. It holds the highest literal IDs in this
         * class.
         */
        @StringRes
        public static final int stringRes2132083391 = 2132083391;
        @StringRes
        public static final int stringRes2132083392 = 2132083392;
        @StringRes
        public static final int stringRes2132083393 = 2132083393;
        @StringRes
        public static final int stringRes2132083394 = 2132083394;
        @StringRes
        public static final int stringRes2132083395 = 2132083395;
        @StringRes
        public static final int stringRes2132083396 = 2132083396;
        @StringRes
        public static final int stringRes2132083397 = 2132083397;
        @StringRes
        public static final int stringRes2132083398 = 2132083398;
        @StringRes
        public static final int stringRes2132083399 = 2132083399;
        @StringRes
        public static final int stringRes2132083400 = 2132083400;
        @StringRes
        public static final int stringRes2132083401 = 2132083401;
        @StringRes
        public static final int stringRes2132083402 = 2132083402;
        @StringRes
        public static final int stringRes2132083403 = 2132083403;
        @StringRes
        public static final int stringRes2132083404 = 2132083404;
        @StringRes
        public static final int stringRes2132083405 = 2132083405;
        @StringRes
        public static final int stringRes2132083406 = 2132083406;
        @StringRes
        public static final int stringRes2132083407 = 2132083407;
        @StringRes
        public static final int stringRes2132083408 = 2132083408;
        @StringRes
        public static final int stringRes2132083409 = 2132083409;
        @StringRes
        public static final int stringRes2132083410 = 2132083410;
        @StringRes
        public static final int stringRes2132083411 = 2132083411;
        @StringRes
        public static final int stringRes2132083412 = 2132083412;
        @StringRes
        public static final int stringRes2132083413 = 2132083413;
        @StringRes
        public static final int stringRes2132083414 = 2132083414;
        @StringRes
        public static final int stringRes2132083415 = 2132083415;
        @StringRes
        public static final int stringRes2132083416 = 2132083416;

        /**
         * Lower half of the final pair. It runs from 2132083365 to 2132083384, 20 values, the
         * shortest literal block here. Adding a constant means giving it a value no other literal
         * here already holds, with a name built the same way.
         */
        @StringRes
        public static final int stringRes2132083365 = 2132083365;
        @StringRes
        public static final int stringRes2132083366 = 2132083366;
        @StringRes
        public static final int stringRes2132083367 = 2132083367;
        @StringRes
        public static final int stringRes2132083368 = 2132083368;
        @StringRes
        public static final int stringRes2132083369 = 2132083369;
        @StringRes
        public static final int stringRes2132083370 = 2132083370;
        @StringRes
        public static final int stringRes2132083371 = 2132083371;
        @StringRes
        public static final int stringRes2132083372 = 2132083372;
        @StringRes
        public static final int stringRes2132083373 = 2132083373;
        @StringRes
        public static final int stringRes2132083374 = 2132083374;
        @StringRes
        public static final int stringRes2132083375 = 2132083375;
        @StringRes
        public static final int stringRes2132083376 = 2132083376;
        @StringRes
        public static final int stringRes2132083377 = 2132083377;
        @StringRes
        public static final int stringRes2132083378 = 2132083378;
        @StringRes
        public static final int stringRes2132083379 = 2132083379;
        @StringRes
        public static final int stringRes2132083380 = 2132083380;
        @StringRes
        public static final int stringRes2132083381 = 2132083381;
        @StringRes
        public static final int stringRes2132083382 = 2132083382;
        @StringRes
        public static final int stringRes2132083383 = 2132083383;
        @StringRes
        public static final int stringRes2132083384 = 2132083384;
    }
}
