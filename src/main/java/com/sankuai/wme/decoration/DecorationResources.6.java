package com.sankuai.wme.decoration;

import android.support.annotation.StyleRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Resource id constants.
 */
public final class DecorationResources {

    /**
     * Holds only static final int fields and no behaviour, so callers read it by name, as
     * DecorationResources.StyleIds2.someField, and never need an instance. Each field named
     * styleResourceN holds the value N, so a value can't change without renaming the field. Two
     * such fields can never share a literal, because the second would be a duplicate field name
     * and fail to compile.
     */
    public static final class StyleIds2 {
        /**
         * The xml* fields take their values from the generated R.xml class, so they follow
         * whatever the resource build assigns. The styleResource fields hold plain literals and
         * keep them when resources are renumbered.
         */
        @StyleRes public static final int xmlBanmaBaseCommonProviderPaths = R.xml.banma_base_common_provider_paths;
        @StyleRes public static final int xmlSymbols = R.xml.symbols;
        /**
         * Literal initialisers make these compile-time constants, which Java inlines into every
         * class that reads them. A changed value reaches a caller only once that caller is
         * recompiled. The largest literal here, 2132083364, is 15,400,283 below Integer.MAX_VALUE
         * (2147483647), so every value fits in an int.
         */
        @StyleRes public static final int styleResource2132082996 = 2132082996;
        @StyleRes public static final int styleResource2132082997 = 2132082997;
        @StyleRes public static final int styleResource2132082998 = 2132082998;
        @StyleRes public static final int styleResource2132082999 = 2132082999;
        @StyleRes public static final int styleResource2132083000 = 2132083000;
        /**
         * Declaration order is not numeric order: this run of 2132082949 to 2132082974 comes after
         * 2132082996 to 2132083000. No field exists for 2132082975 to 2132082995. Field order has
         * no effect on any value, so look fields up by name and don't assume the next field holds
         * the next number.
         */
        @StyleRes public static final int styleResource2132082949 = 2132082949;
        @StyleRes public static final int styleResource2132082950 = 2132082950;
        @StyleRes public static final int styleResource2132082951 = 2132082951;
        @StyleRes public static final int styleResource2132082952 = 2132082952;
        @StyleRes public static final int styleResource2132082953 = 2132082953;
        @StyleRes public static final int styleResource2132082954 = 2132082954;
        @StyleRes public static final int styleResource2132082955 = 2132082955;
        @StyleRes public static final int styleResource2132082956 = 2132082956;
        @StyleRes public static final int styleResource2132082957 = 2132082957;
        @StyleRes public static final int styleResource2132082958 = 2132082958;
        @StyleRes public static final int styleResource2132082959 = 2132082959;
        @StyleRes public static final int styleResource2132082960 = 2132082960;
        @StyleRes public static final int styleResource2132082961 = 2132082961;
        @StyleRes public static final int styleResource2132082962 = 2132082962;
        @StyleRes public static final int styleResource2132082963 = 2132082963;
        @StyleRes public static final int styleResource2132082964 = 2132082964;
        @StyleRes public static final int styleResource2132082965 = 2132082965;
        @StyleRes public static final int styleResource2132082966 = 2132082966;
        @StyleRes public static final int styleResource2132082967 = 2132082967;
        @StyleRes public static final int styleResource2132082968 = 2132082968;
        @StyleRes public static final int styleResource2132082969 = 2132082969;
        @StyleRes public static final int styleResource2132082970 = 2132082970;
        @StyleRes public static final int styleResource2132082971 = 2132082971;
        @StyleRes public static final int styleResource2132082972 = 2132082972;
        @StyleRes public static final int styleResource2132082973 = 2132082973;
        @StyleRes public static final int styleResource2132082974 = 2132082974;
        /**
         * From here one pattern repeats: an xml* entry, then a run of 26 literals, then the 26
         * numbers just below that run. For this group that is 2132083027 to 2132083052, then
         * 2132083001 to 2132083026, which is 52 consecutive values split in two.
         */
        @StyleRes public static final int xmlFileProviderPaths = R.xml.file_provider_paths;
        @StyleRes public static final int styleResource2132083027 = 2132083027;
        @StyleRes public static final int styleResource2132083028 = 2132083028;
        @StyleRes public static final int styleResource2132083029 = 2132083029;
        @StyleRes public static final int styleResource2132083030 = 2132083030;
        @StyleRes public static final int styleResource2132083031 = 2132083031;
        @StyleRes public static final int styleResource2132083032 = 2132083032;
        @StyleRes public static final int styleResource2132083033 = 2132083033;
        @StyleRes public static final int styleResource2132083034 = 2132083034;
        @StyleRes public static final int styleResource2132083035 = 2132083035;
        @StyleRes public static final int styleResource2132083036 = 2132083036;
        @StyleRes public static final int styleResource2132083037 = 2132083037;
        @StyleRes public static final int styleResource2132083038 = 2132083038;
        @StyleRes public static final int styleResource2132083039 = 2132083039;
        @StyleRes public static final int styleResource2132083040 = 2132083040;
        @StyleRes public static final int styleResource2132083041 = 2132083041;
        @StyleRes public static final int styleResource2132083042 = 2132083042;
        @StyleRes public static final int styleResource2132083043 = 2132083043;
        @StyleRes public static final int styleResource2132083044 = 2132083044;
        @StyleRes public static final int styleResource2132083045 = 2132083045;
        @StyleRes public static final int styleResource2132083046 = 2132083046;
        @StyleRes public static final int styleResource2132083047 = 2132083047;
        @StyleRes public static final int styleResource2132083048 = 2132083048;
        @StyleRes public static final int styleResource2132083049 = 2132083049;
        @StyleRes public static final int styleResource2132083050 = 2132083050;
        @StyleRes public static final int styleResource2132083051 = 2132083051;
        @StyleRes public static final int styleResource2132083052 = 2132083052;
        /**
         * This run ends at 2132083026, one below where the run above starts, so the two runs
         * together leave no gap. It also begins one above 2132083000, the last value of the short
         * opening run.
         */
        @StyleRes public static final int styleResource2132083001 = 2132083001;
        @StyleRes public static final int styleResource2132083002 = 2132083002;
        @StyleRes public static final int styleResource2132083003 = 2132083003;
        @StyleRes public static final int styleResource2132083004 = 2132083004;
        @StyleRes public static final int styleResource2132083005 = 2132083005;
        @StyleRes public static final int styleResource2132083006 = 2132083006;
        @StyleRes public static final int styleResource2132083007 = 2132083007;
        @StyleRes public static final int styleResource2132083008 = 2132083008;
        @StyleRes public static final int styleResource2132083009 = 2132083009;
        @StyleRes public static final int styleResource2132083010 = 2132083010;
        @StyleRes public static final int styleResource2132083011 = 2132083011;
        @StyleRes public static final int styleResource2132083012 = 2132083012;
        @StyleRes public static final int styleResource2132083013 = 2132083013;
        @StyleRes public static final int styleResource2132083014 = 2132083014;
        @StyleRes public static final int styleResource2132083015 = 2132083015;
        @StyleRes public static final int styleResource2132083016 = 2132083016;
        @StyleRes public static final int styleResource2132083017 = 2132083017;
        @StyleRes public static final int styleResource2132083018 = 2132083018;
        @StyleRes public static final int styleResource2132083019 = 2132083019;
        @StyleRes public static final int styleResource2132083020 = 2132083020;
        @StyleRes public static final int styleResource2132083021 = 2132083021;
        @StyleRes public static final int styleResource2132083022 = 2132083022;
        @StyleRes public static final int styleResource2132083023 = 2132083023;
        @StyleRes public static final int styleResource2132083024 = 2132083024;
        @StyleRes public static final int styleResource2132083025 = 2132083025;
        @StyleRes public static final int styleResource2132083026 = 2132083026;
        /**
         * Same split as the group above: 2132083079 to 2132083104 here, then 2132083053 to
         * 2132083078 below.
         */
        @StyleRes public static final int xmlFlutterImagePickerFilePaths = R.xml.flutter_image_picker_file_paths;
        @StyleRes public static final int styleResource2132083079 = 2132083079;
        @StyleRes public static final int styleResource2132083080 = 2132083080;
        @StyleRes public static final int styleResource2132083081 = 2132083081;
        @StyleRes public static final int styleResource2132083082 = 2132083082;
        @StyleRes public static final int styleResource2132083083 = 2132083083;
        @StyleRes public static final int styleResource2132083084 = 2132083084;
        @StyleRes public static final int styleResource2132083085 = 2132083085;
        @StyleRes public static final int styleResource2132083086 = 2132083086;
        @StyleRes public static final int styleResource2132083087 = 2132083087;
        @StyleRes public static final int styleResource2132083088 = 2132083088;
        @StyleRes public static final int styleResource2132083089 = 2132083089;
        @StyleRes public static final int styleResource2132083090 = 2132083090;
        @StyleRes public static final int styleResource2132083091 = 2132083091;
        @StyleRes public static final int styleResource2132083092 = 2132083092;
        @StyleRes public static final int styleResource2132083093 = 2132083093;
        @StyleRes public static final int styleResource2132083094 = 2132083094;
        @StyleRes public static final int styleResource2132083095 = 2132083095;
        @StyleRes public static final int styleResource2132083096 = 2132083096;
        @StyleRes public static final int styleResource2132083097 = 2132083097;
        @StyleRes public static final int styleResource2132083098 = 2132083098;
        @StyleRes public static final int styleResource2132083099 = 2132083099;
        @StyleRes public static final int styleResource2132083100 = 2132083100;
        @StyleRes public static final int styleResource2132083101 = 2132083101;
        @StyleRes public static final int styleResource2132083102 = 2132083102;
        @StyleRes public static final int styleResource2132083103 = 2132083103;
        @StyleRes public static final int styleResource2132083104 = 2132083104;
        /**
         * 2132083053 follows directly on 2132083052, the highest value of the previous group, so
         * the numbering stays continuous across groups even though the fields are out of order.
         */
        @StyleRes public static final int styleResource2132083053 = 2132083053;
        @StyleRes public static final int styleResource2132083054 = 2132083054;
        @StyleRes public static final int styleResource2132083055 = 2132083055;
        @StyleRes public static final int styleResource2132083056 = 2132083056;
        @StyleRes public static final int styleResource2132083057 = 2132083057;
        @StyleRes public static final int styleResource2132083058 = 2132083058;
        @StyleRes public static final int styleResource2132083059 = 2132083059;
        @StyleRes public static final int styleResource2132083060 = 2132083060;
        @StyleRes public static final int styleResource2132083061 = 2132083061;
        @StyleRes public static final int styleResource2132083062 = 2132083062;
        @StyleRes public static final int styleResource2132083063 = 2132083063;
        @StyleRes public static final int styleResource2132083064 = 2132083064;
        @StyleRes public static final int styleResource2132083065 = 2132083065;
        @StyleRes public static final int styleResource2132083066 = 2132083066;
        @StyleRes public static final int styleResource2132083067 = 2132083067;
        @StyleRes public static final int styleResource2132083068 = 2132083068;
        @StyleRes public static final int styleResource2132083069 = 2132083069;
        @StyleRes public static final int styleResource2132083070 = 2132083070;
        @StyleRes public static final int styleResource2132083071 = 2132083071;
        @StyleRes public static final int styleResource2132083072 = 2132083072;
        @StyleRes public static final int styleResource2132083073 = 2132083073;
        @StyleRes public static final int styleResource2132083074 = 2132083074;
        @StyleRes public static final int styleResource2132083075 = 2132083075;
        @StyleRes public static final int styleResource2132083076 = 2132083076;
        @StyleRes public static final int styleResource2132083077 = 2132083077;
        @StyleRes public static final int styleResource2132083078 = 2132083078;
        /**
         * Same split again: 2132083131 to 2132083156, then 2132083105 to 2132083130.
         */
        @StyleRes public static final int xmlKeep = R.xml.keep;
        @StyleRes public static final int styleResource2132083131 = 2132083131;
        @StyleRes public static final int styleResource2132083132 = 2132083132;
        @StyleRes public static final int styleResource2132083133 = 2132083133;
        @StyleRes public static final int styleResource2132083134 = 2132083134;
        @StyleRes public static final int styleResource2132083135 = 2132083135;
        @StyleRes public static final int styleResource2132083136 = 2132083136;
        @StyleRes public static final int styleResource2132083137 = 2132083137;
        @StyleRes public static final int styleResource2132083138 = 2132083138;
        @StyleRes public static final int styleResource2132083139 = 2132083139;
        @StyleRes public static final int styleResource2132083140 = 2132083140;
        @StyleRes public static final int styleResource2132083141 = 2132083141;
        @StyleRes public static final int styleResource2132083142 = 2132083142;
        @StyleRes public static final int styleResource2132083143 = 2132083143;
        @StyleRes public static final int styleResource2132083144 = 2132083144;
        @StyleRes public static final int styleResource2132083145 = 2132083145;
        @StyleRes public static final int styleResource2132083146 = 2132083146;
        @StyleRes public static final int styleResource2132083147 = 2132083147;
        @StyleRes public static final int styleResource2132083148 = 2132083148;
        @StyleRes public static final int styleResource2132083149 = 2132083149;
        @StyleRes public static final int styleResource2132083150 = 2132083150;
        @StyleRes public static final int styleResource2132083151 = 2132083151;
        @StyleRes public static final int styleResource2132083152 = 2132083152;
        @StyleRes public static final int styleResource2132083153 = 2132083153;
        @StyleRes public static final int styleResource2132083154 = 2132083154;
        @StyleRes public static final int styleResource2132083155 = 2132083155;
        @StyleRes public static final int styleResource2132083156 = 2132083156;
        @StyleRes public static final int styleResource2132083105 = 2132083105;
        @StyleRes public static final int styleResource2132083106 = 2132083106;
        @StyleRes public static final int styleResource2132083107 = 2132083107;
        @StyleRes public static final int styleResource2132083108 = 2132083108;
        @StyleRes public static final int styleResource2132083109 = 2132083109;
        @StyleRes public static final int styleResource2132083110 = 2132083110;
        @StyleRes public static final int styleResource2132083111 = 2132083111;
        @StyleRes public static final int styleResource2132083112 = 2132083112;
        @StyleRes public static final int styleResource2132083113 = 2132083113;
        @StyleRes public static final int styleResource2132083114 = 2132083114;
        @StyleRes public static final int styleResource2132083115 = 2132083115;
        @StyleRes public static final int styleResource2132083116 = 2132083116;
        @StyleRes public static final int styleResource2132083117 = 2132083117;
        @StyleRes public static final int styleResource2132083118 = 2132083118;
        @StyleRes public static final int styleResource2132083119 = 2132083119;
        @StyleRes public static final int styleResource2132083120 = 2132083120;
        @StyleRes public static final int styleResource2132083121 = 2132083121;
        @StyleRes public static final int styleResource2132083122 = 2132083122;
        @StyleRes public static final int styleResource2132083123 = 2132083123;
        @StyleRes public static final int styleResource2132083124 = 2132083124;
        @StyleRes public static final int styleResource2132083125 = 2132083125;
        @StyleRes public static final int styleResource2132083126 = 2132083126;
        @StyleRes public static final int styleResource2132083127 = 2132083127;
        @StyleRes public static final int styleResource2132083128 = 2132083128;
        @StyleRes public static final int styleResource2132083129 = 2132083129;
        @StyleRes public static final int styleResource2132083130 = 2132083130;
        /**
         * Same split again: 2132083183 to 2132083208, then 2132083157 to 2132083182.
         */
        @StyleRes public static final int xmlKnbFileProviderPaths = R.xml.knb_file_provider_paths;
        @StyleRes public static final int styleResource2132083183 = 2132083183;
        @StyleRes public static final int styleResource2132083184 = 2132083184;
        @StyleRes public static final int styleResource2132083185 = 2132083185;
        @StyleRes public static final int styleResource2132083186 = 2132083186;
        @StyleRes public static final int styleResource2132083187 = 2132083187;
        @StyleRes public static final int styleResource2132083188 = 2132083188;
        @StyleRes public static final int styleResource2132083189 = 2132083189;
        @StyleRes public static final int styleResource2132083190 = 2132083190;
        @StyleRes public static final int styleResource2132083191 = 2132083191;
        @StyleRes public static final int styleResource2132083192 = 2132083192;
        @StyleRes public static final int styleResource2132083193 = 2132083193;
        @StyleRes public static final int styleResource2132083194 = 2132083194;
        @StyleRes public static final int styleResource2132083195 = 2132083195;
        @StyleRes public static final int styleResource2132083196 = 2132083196;
        @StyleRes public static final int styleResource2132083197 = 2132083197;
        @StyleRes public static final int styleResource2132083198 = 2132083198;
        @StyleRes public static final int styleResource2132083199 = 2132083199;
        @StyleRes public static final int styleResource2132083200 = 2132083200;
        @StyleRes public static final int styleResource2132083201 = 2132083201;
        @StyleRes public static final int styleResource2132083202 = 2132083202;
        @StyleRes public static final int styleResource2132083203 = 2132083203;
        @StyleRes public static final int styleResource2132083204 = 2132083204;
        @StyleRes public static final int styleResource2132083205 = 2132083205;
        @StyleRes public static final int styleResource2132083206 = 2132083206;
        @StyleRes public static final int styleResource2132083207 = 2132083207;
        @StyleRes public static final int styleResource2132083208 = 2132083208;
        @StyleRes public static final int styleResource2132083157 = 2132083157;
        @StyleRes public static final int styleResource2132083158 = 2132083158;
        @StyleRes public static final int styleResource2132083159 = 2132083159;
        @StyleRes public static final int styleResource2132083160 = 2132083160;
        @StyleRes public static final int styleResource2132083161 = 2132083161;
        @StyleRes public static final int styleResource2132083162 = 2132083162;
        @StyleRes public static final int styleResource2132083163 = 2132083163;
        @StyleRes public static final int styleResource2132083164 = 2132083164;
        @StyleRes public static final int styleResource2132083165 = 2132083165;
        @StyleRes public static final int styleResource2132083166 = 2132083166;
        @StyleRes public static final int styleResource2132083167 = 2132083167;
        @StyleRes public static final int styleResource2132083168 = 2132083168;
        @StyleRes public static final int styleResource2132083169 = 2132083169;
        @StyleRes public static final int styleResource2132083170 = 2132083170;
        @StyleRes public static final int styleResource2132083171 = 2132083171;
        @StyleRes public static final int styleResource2132083172 = 2132083172;
        @StyleRes public static final int styleResource2132083173 = 2132083173;
        @StyleRes public static final int styleResource2132083174 = 2132083174;
        @StyleRes public static final int styleResource2132083175 = 2132083175;
        @StyleRes public static final int styleResource2132083176 = 2132083176;
        @StyleRes public static final int styleResource2132083177 = 2132083177;
        @StyleRes public static final int styleResource2132083178 = 2132083178;
        @StyleRes public static final int styleResource2132083179 = 2132083179;
        @StyleRes public static final int styleResource2132083180 = 2132083180;
        @StyleRes public static final int styleResource2132083181 = 2132083181;
        @StyleRes public static final int styleResource2132083182 = 2132083182;
        /**
         * Same split again: 2132083235 to 2132083260, then 2132083209 to 2132083234.
         */
        @StyleRes public static final int xmlMsiFileProviderPaths = R.xml.msi_file_privider_paths;
        @StyleRes public static final int styleResource2132083235 = 2132083235;
        @StyleRes public static final int styleResource2132083236 = 2132083236;
        @StyleRes public static final int styleResource2132083237 = 2132083237;
        @StyleRes public static final int styleResource2132083238 = 2132083238;
        @StyleRes public static final int styleResource2132083239 = 2132083239;
        @StyleRes public static final int styleResource2132083240 = 2132083240;
        @StyleRes public static final int styleResource2132083241 = 2132083241;
        @StyleRes public static final int styleResource2132083242 = 2132083242;
        @StyleRes public static final int styleResource2132083243 = 2132083243;
        @StyleRes public static final int styleResource2132083244 = 2132083244;
        @StyleRes public static final int styleResource2132083245 = 2132083245;
        @StyleRes public static final int styleResource2132083246 = 2132083246;
        @StyleRes public static final int styleResource2132083247 = 2132083247;
        @StyleRes public static final int styleResource2132083248 = 2132083248;
        @StyleRes public static final int styleResource2132083249 = 2132083249;
        @StyleRes public static final int styleResource2132083250 = 2132083250;
        @StyleRes public static final int styleResource2132083251 = 2132083251;
        @StyleRes public static final int styleResource2132083252 = 2132083252;
        @StyleRes public static final int styleResource2132083253 = 2132083253;
        @StyleRes public static final int styleResource2132083254 = 2132083254;
        @StyleRes public static final int styleResource2132083255 = 2132083255;
        @StyleRes public static final int styleResource2132083256 = 2132083256;
        @StyleRes public static final int styleResource2132083257 = 2132083257;
        @StyleRes public static final int styleResource2132083258 = 2132083258;
        @StyleRes public static final int styleResource2132083259 = 2132083259;
        @StyleRes public static final int styleResource2132083260 = 2132083260;
        @StyleRes public static final int styleResource2132083209 = 2132083209;
        @StyleRes public static final int styleResource2132083210 = 2132083210;
        @StyleRes public static final int styleResource2132083211 = 2132083211;
        @StyleRes public static final int styleResource2132083212 = 2132083212;
        @StyleRes public static final int styleResource2132083213 = 2132083213;
        @StyleRes public static final int styleResource2132083214 = 2132083214;
        @StyleRes public static final int styleResource2132083215 = 2132083215;
        @StyleRes public static final int styleResource2132083216 = 2132083216;
        @StyleRes public static final int styleResource2132083217 = 2132083217;
        @StyleRes public static final int styleResource2132083218 = 2132083218;
        @StyleRes public static final int styleResource2132083219 = 2132083219;
        @StyleRes public static final int styleResource2132083220 = 2132083220;
        @StyleRes public static final int styleResource2132083221 = 2132083221;
        @StyleRes public static final int styleResource2132083222 = 2132083222;
        @StyleRes public static final int styleResource2132083223 = 2132083223;
        @StyleRes public static final int styleResource2132083224 = 2132083224;
        @StyleRes public static final int styleResource2132083225 = 2132083225;
        @StyleRes public static final int styleResource2132083226 = 2132083226;
        @StyleRes public static final int styleResource2132083227 = 2132083227;
        @StyleRes public static final int styleResource2132083228 = 2132083228;
        @StyleRes public static final int styleResource2132083229 = 2132083229;
        @StyleRes public static final int styleResource2132083230 = 2132083230;
        @StyleRes public static final int styleResource2132083231 = 2132083231;
        @StyleRes public static final int styleResource2132083232 = 2132083232;
        @StyleRes public static final int styleResource2132083233 = 2132083233;
        @StyleRes public static final int styleResource2132083234 = 2132083234;
        /**
         * Same split again: 2132083287 to 2132083312, then 2132083261 to 2132083286.
         */
        @StyleRes public static final int xmlPaths = R.xml.paths;
        @StyleRes public static final int styleResource2132083287 = 2132083287;
        @StyleRes public static final int styleResource2132083288 = 2132083288;
        @StyleRes public static final int styleResource2132083289 = 2132083289;
        @StyleRes public static final int styleResource2132083290 = 2132083290;
        @StyleRes public static final int styleResource2132083291 = 2132083291;
        @StyleRes public static final int styleResource2132083292 = 2132083292;
        @StyleRes public static final int styleResource2132083293 = 2132083293;
        @StyleRes public static final int styleResource2132083294 = 2132083294;
        @StyleRes public static final int styleResource2132083295 = 2132083295;
        @StyleRes public static final int styleResource2132083296 = 2132083296;
        @StyleRes public static final int styleResource2132083297 = 2132083297;
        @StyleRes public static final int styleResource2132083298 = 2132083298;
        @StyleRes public static final int styleResource2132083299 = 2132083299;
        @StyleRes public static final int styleResource2132083300 = 2132083300;
        @StyleRes public static final int styleResource2132083301 = 2132083301;
        @StyleRes public static final int styleResource2132083302 = 2132083302;
        @StyleRes public static final int styleResource2132083303 = 2132083303;
        @StyleRes public static final int styleResource2132083304 = 2132083304;
        @StyleRes public static final int styleResource2132083305 = 2132083305;
        @StyleRes public static final int styleResource2132083306 = 2132083306;
        @StyleRes public static final int styleResource2132083307 = 2132083307;
        @StyleRes public static final int styleResource2132083308 = 2132083308;
        @StyleRes public static final int styleResource2132083309 = 2132083309;
        @StyleRes public static final int styleResource2132083310 = 2132083310;
        @StyleRes public static final int styleResource2132083311 = 2132083311;
        @StyleRes public static final int styleResource2132083312 = 2132083312;
        @StyleRes public static final int styleResource2132083261 = 2132083261;
        @StyleRes public static final int styleResource2132083262 = 2132083262;
        @StyleRes public static final int styleResource2132083263 = 2132083263;
        @StyleRes public static final int styleResource2132083264 = 2132083264;
        @StyleRes public static final int styleResource2132083265 = 2132083265;
        @StyleRes public static final int styleResource2132083266 = 2132083266;
        @StyleRes public static final int styleResource2132083267 = 2132083267;
        @StyleRes public static final int styleResource2132083268 = 2132083268;
        @StyleRes public static final int styleResource2132083269 = 2132083269;
        @StyleRes public static final int styleResource2132083270 = 2132083270;
        @StyleRes public static final int styleResource2132083271 = 2132083271;
        @StyleRes public static final int styleResource2132083272 = 2132083272;
        @StyleRes public static final int styleResource2132083273 = 2132083273;
        @StyleRes public static final int styleResource2132083274 = 2132083274;
        @StyleRes public static final int styleResource2132083275 = 2132083275;
        @StyleRes public static final int styleResource2132083276 = 2132083276;
        @StyleRes public static final int styleResource2132083277 = 2132083277;
        @StyleRes public static final int styleResource2132083278 = 2132083278;
        @StyleRes public static final int styleResource2132083279 = 2132083279;
        @StyleRes public static final int styleResource2132083280 = 2132083280;
        @StyleRes public static final int styleResource2132083281 = 2132083281;
        @StyleRes public static final int styleResource2132083282 = 2132083282;
        @StyleRes public static final int styleResource2132083283 = 2132083283;
        @StyleRes public static final int styleResource2132083284 = 2132083284;
        @StyleRes public static final int styleResource2132083285 = 2132083285;
        @StyleRes public static final int styleResource2132083286 = 2132083286;
        /**
         * The last group keeps the upper run of 26, 2132083339 to 2132083364, but its lower run is
         * shorter.
         */
        @StyleRes public static final int xmlStrings = R.xml.strings;
        @StyleRes public static final int styleResource2132083339 = 2132083339;
        @StyleRes public static final int styleResource2132083340 = 2132083340;
        @StyleRes public static final int styleResource2132083341 = 2132083341;
        @StyleRes public static final int styleResource2132083342 = 2132083342;
        @StyleRes public static final int styleResource2132083343 = 2132083343;
        @StyleRes public static final int styleResource2132083344 = 2132083344;
        @StyleRes public static final int styleResource2132083345 = 2132083345;
        @StyleRes public static final int styleResource2132083346 = 2132083346;
        @StyleRes public static final int styleResource2132083347 = 2132083347;
        @StyleRes public static final int styleResource2132083348 = 2132083348;
        @StyleRes public static final int styleResource2132083349 = 2132083349;
        @StyleRes public static final int styleResource2132083350 = 2132083350;
        @StyleRes public static final int styleResource2132083351 = 2132083351;
        @StyleRes public static final int styleResource2132083352 = 2132083352;
        @StyleRes public static final int styleResource2132083353 = 2132083353;
        @StyleRes public static final int styleResource2132083354 = 2132083354;
        @StyleRes public static final int styleResource2132083355 = 2132083355;
        @StyleRes public static final int styleResource2132083356 = 2132083356;
        @StyleRes public static final int styleResource2132083357 = 2132083357;
        @StyleRes public static final int styleResource2132083358 = 2132083358;
        @StyleRes public static final int styleResource2132083359 = 2132083359;
        @StyleRes public static final int styleResource2132083360 = 2132083360;
        @StyleRes public static final int styleResource2132083361 = 2132083361;
        @StyleRes public static final int styleResource2132083362 = 2132083362;
        @StyleRes public static final int styleResource2132083363 = 2132083363;
        @StyleRes public static final int styleResource2132083364 = 2132083364;
        /**
         * This final run stops after 12 values at 2132083324, not after 26. No field exists for
         * 2132083325 to 2132083338, so code that walks these numbers as one unbroken range will
         * find no constant for them.
         */
        @StyleRes public static final int styleResource2132083313 = 2132083313;
        @StyleRes public static final int styleResource2132083314 = 2132083314;
        @StyleRes public static final int styleResource2132083315 = 2132083315;
        @StyleRes public static final int styleResource2132083316 = 2132083316;
        @StyleRes public static final int styleResource2132083317 = 2132083317;
        @StyleRes public static final int styleResource2132083318 = 2132083318;
        @StyleRes public static final int styleResource2132083319 = 2132083319;
        @StyleRes public static final int styleResource2132083320 = 2132083320;
        @StyleRes public static final int styleResource2132083321 = 2132083321;
        @StyleRes public static final int styleResource2132083322 = 2132083322;
        @StyleRes public static final int styleResource2132083323 = 2132083323;
        @StyleRes public static final int styleResource2132083324 = 2132083324;
    }
}
