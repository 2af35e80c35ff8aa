package com.sankuai.wme.wmproduct;

import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for int resource constants grouped under one nested class. Every member is static, so no
 * instance is needed to read them, and the class is final so it cannot be subclassed.
 */
public final class ResourceIds {
    /**
     * For the literal entries, each field name repeats its value. For example, resource2131429024
     * holds 2131429024, so the name alone tells a caller which number it gets. Declaration order
     * follows no numeric order and means nothing to Java: the fields are independent, and moving
     * one changes no value. No value is declared twice. If these constants serve as switch case
     * labels, that keeps them compiling, and a new literal must not repeat an existing one.
     */
    public static final class ViewIds {
        @IdRes
        public static final int cancelButtonImageAlpha = R.integer.cancel_button_image_alpha;

        @IdRes
        public static final int configTooltipAnimTime = R.integer.config_tooltipAnimTime;

        /**
         * From here on every value is written as a literal, 411 in all. A static final int set
         * from a literal is a compile-time constant, so the compiler copies the number into each
         * class that reads it. After changing a value here, every caller must be recompiled or it
         * keeps the old number. A literal only refers to the intended resource while it equals
         * that resource's ID in the resource table packaged with the app. This first run is 21
         * consecutive values, 2131429024 through 2131429044.
         */
        @IdRes
        public static final int resource2131429024 = 2131429024;

        @IdRes
        public static final int resource2131429025 = 2131429025;

        @IdRes
        public static final int resource2131429026 = 2131429026;

        @IdRes
        public static final int resource2131429027 = 2131429027;

        @IdRes
        public static final int resource2131429028 = 2131429028;

        @IdRes
        public static final int resource2131429029 = 2131429029;

        @IdRes
        public static final int resource2131429030 = 2131429030;

        @IdRes
        public static final int resource2131429031 = 2131429031;

        @IdRes
        public static final int resource2131429032 = 2131429032;

        @IdRes
        public static final int resource2131429033 = 2131429033;

        @IdRes
        public static final int resource2131429034 = 2131429034;

        @IdRes
        public static final int resource2131429035 = 2131429035;

        @IdRes
        public static final int resource2131429036 = 2131429036;

        @IdRes
        public static final int resource2131429037 = 2131429037;

        @IdRes
        public static final int resource2131429038 = 2131429038;

        @IdRes
        public static final int resource2131429039 = 2131429039;

        @IdRes
        public static final int resource2131429040 = 2131429040;

        @IdRes
        public static final int resource2131429041 = 2131429041;

        @IdRes
        public static final int resource2131429042 = 2131429042;

        @IdRes
        public static final int resource2131429043 = 2131429043;

        @IdRes
        public static final int resource2131429044 = 2131429044;

        /**
         * Values drop back here. The run above ends at 2131429044, and this one covers 2131428993
         * through 2131429018, which is 26 values (2131429018 - 2131428993 + 1). The two runs do
         * not meet: 2131429019 through 2131429023 have no field. Code must therefore not step
         * numerically from the lowest to the highest value expecting each number to be declared.
         */
        @IdRes
        public static final int resource2131428993 = 2131428993;

        @IdRes
        public static final int resource2131428994 = 2131428994;

        @IdRes
        public static final int resource2131428995 = 2131428995;

        @IdRes
        public static final int resource2131428996 = 2131428996;

        @IdRes
        public static final int resource2131428997 = 2131428997;

        @IdRes
        public static final int resource2131428998 = 2131428998;

        @IdRes
        public static final int resource2131428999 = 2131428999;

        @IdRes
        public static final int resource2131429000 = 2131429000;

        @IdRes
        public static final int resource2131429001 = 2131429001;

        @IdRes
        public static final int resource2131429002 = 2131429002;

        @IdRes
        public static final int resource2131429003 = 2131429003;

        @IdRes
        public static final int resource2131429004 = 2131429004;

        @IdRes
        public static final int resource2131429005 = 2131429005;

        @IdRes
        public static final int resource2131429006 = 2131429006;

        @IdRes
        public static final int resource2131429007 = 2131429007;

        @IdRes
        public static final int resource2131429008 = 2131429008;

        @IdRes
        public static final int resource2131429009 = 2131429009;

        @IdRes
        public static final int resource2131429010 = 2131429010;

        @IdRes
        public static final int resource2131429011 = 2131429011;

        @IdRes
        public static final int resource2131429012 = 2131429012;

        @IdRes
        public static final int resource2131429013 = 2131429013;

        @IdRes
        public static final int resource2131429014 = 2131429014;

        @IdRes
        public static final int resource2131429015 = 2131429015;

        @IdRes
        public static final int resource2131429016 = 2131429016;

        @IdRes
        public static final int resource2131429017 = 2131429017;

        @IdRes
        public static final int resource2131429018 = 2131429018;

        /**
         * A single value from a lower range, 2131427361, sits between runs. The same happens once
         * before each later pair of runs, with 2131427362 through 2131427367, each declared
         * exactly once.
         */
        @IdRes
        public static final int resource2131427361 = 2131427361;

        /**
         * From here runs come in pairs of 26, the higher run first. Here that is 2131429071 to
         * 2131429096, followed below by 2131429045 to 2131429070. Together a pair covers 52
         * consecutive values, here 2131429045 through 2131429096.
         */
        @IdRes
        public static final int resource2131429071 = 2131429071;

        @IdRes
        public static final int resource2131429072 = 2131429072;

        @IdRes
        public static final int resource2131429073 = 2131429073;

        @IdRes
        public static final int resource2131429074 = 2131429074;

        @IdRes
        public static final int resource2131429075 = 2131429075;

        @IdRes
        public static final int resource2131429076 = 2131429076;

        @IdRes
        public static final int resource2131429077 = 2131429077;

        @IdRes
        public static final int resource2131429078 = 2131429078;

        @IdRes
        public static final int resource2131429079 = 2131429079;

        @IdRes
        public static final int resource2131429080 = 2131429080;

        @IdRes
        public static final int resource2131429081 = 2131429081;

        @IdRes
        public static final int resource2131429082 = 2131429082;

        @IdRes
        public static final int resource2131429083 = 2131429083;

        @IdRes
        public static final int resource2131429084 = 2131429084;

        @IdRes
        public static final int resource2131429085 = 2131429085;

        @IdRes
        public static final int resource2131429086 = 2131429086;

        @IdRes
        public static final int resource2131429087 = 2131429087;

        @IdRes
        public static final int resource2131429088 = 2131429088;

        @IdRes
        public static final int resource2131429089 = 2131429089;

        @IdRes
        public static final int resource2131429090 = 2131429090;

        @IdRes
        public static final int resource2131429091 = 2131429091;

        @IdRes
        public static final int resource2131429092 = 2131429092;

        @IdRes
        public static final int resource2131429093 = 2131429093;

        @IdRes
        public static final int resource2131429094 = 2131429094;

        @IdRes
        public static final int resource2131429095 = 2131429095;

        @IdRes
        public static final int resource2131429096 = 2131429096;

        /**
         * Lower half of the pair begun above. Its last value, 2131429070, is one below 2131429071,
         * the first value of the higher half, so the pair leaves no gap.
         */
        @IdRes
        public static final int resource2131429045 = 2131429045;

        @IdRes
        public static final int resource2131429046 = 2131429046;

        @IdRes
        public static final int resource2131429047 = 2131429047;

        @IdRes
        public static final int resource2131429048 = 2131429048;

        @IdRes
        public static final int resource2131429049 = 2131429049;

        @IdRes
        public static final int resource2131429050 = 2131429050;

        @IdRes
        public static final int resource2131429051 = 2131429051;

        @IdRes
        public static final int resource2131429052 = 2131429052;

        @IdRes
        public static final int resource2131429053 = 2131429053;

        @IdRes
        public static final int resource2131429054 = 2131429054;

        @IdRes
        public static final int resource2131429055 = 2131429055;

        @IdRes
        public static final int resource2131429056 = 2131429056;

        @IdRes
        public static final int resource2131429057 = 2131429057;

        @IdRes
        public static final int resource2131429058 = 2131429058;

        @IdRes
        public static final int resource2131429059 = 2131429059;

        @IdRes
        public static final int resource2131429060 = 2131429060;

        @IdRes
        public static final int resource2131429061 = 2131429061;

        @IdRes
        public static final int resource2131429062 = 2131429062;

        @IdRes
        public static final int resource2131429063 = 2131429063;

        @IdRes
        public static final int resource2131429064 = 2131429064;

        @IdRes
        public static final int resource2131429065 = 2131429065;

        @IdRes
        public static final int resource2131429066 = 2131429066;

        @IdRes
        public static final int resource2131429067 = 2131429067;

        @IdRes
        public static final int resource2131429068 = 2131429068;

        @IdRes
        public static final int resource2131429069 = 2131429069;

        @IdRes
        public static final int resource2131429070 = 2131429070;

        /**
         * Next single low value, one above 2131427361, declared before the next pair of runs.
         */
        @IdRes
        public static final int resource2131427362 = 2131427362;

        /**
         * Higher half of the next pair, 2131429123 to 2131429148. It starts 52 above the previous
         * higher half (2131429123 - 2131429071), the same step every later pair keeps.
         */
        @IdRes
        public static final int resource2131429123 = 2131429123;

        @IdRes
        public static final int resource2131429124 = 2131429124;

        @IdRes
        public static final int resource2131429125 = 2131429125;

        @IdRes
        public static final int resource2131429126 = 2131429126;

        @IdRes
        public static final int resource2131429127 = 2131429127;

        @IdRes
        public static final int resource2131429128 = 2131429128;

        @IdRes
        public static final int resource2131429129 = 2131429129;

        @IdRes
        public static final int resource2131429130 = 2131429130;

        @IdRes
        public static final int resource2131429131 = 2131429131;

        @IdRes
        public static final int resource2131429132 = 2131429132;

        @IdRes
        public static final int resource2131429133 = 2131429133;

        @IdRes
        public static final int resource2131429134 = 2131429134;

        @IdRes
        public static final int resource2131429135 = 2131429135;

        @IdRes
        public static final int resource2131429136 = 2131429136;

        @IdRes
        public static final int resource2131429137 = 2131429137;

        @IdRes
        public static final int resource2131429138 = 2131429138;

        @IdRes
        public static final int resource2131429139 = 2131429139;

        @IdRes
        public static final int resource2131429140 = 2131429140;

        @IdRes
        public static final int resource2131429141 = 2131429141;

        @IdRes
        public static final int resource2131429142 = 2131429142;

        @IdRes
        public static final int resource2131429143 = 2131429143;

        @IdRes
        public static final int resource2131429144 = 2131429144;

        @IdRes
        public static final int resource2131429145 = 2131429145;

        @IdRes
        public static final int resource2131429146 = 2131429146;

        @IdRes
        public static final int resource2131429147 = 2131429147;

        @IdRes
        public static final int resource2131429148 = 2131429148;

        /**
         * Lower half of the pair, 2131429097 to 2131429122. Its first value is one above
         * 2131429096, so this pair continues directly from the one before.
         */
        @IdRes
        public static final int resource2131429097 = 2131429097;

        @IdRes
        public static final int resource2131429098 = 2131429098;

        @IdRes
        public static final int resource2131429099 = 2131429099;

        @IdRes
        public static final int resource2131429100 = 2131429100;

        @IdRes
        public static final int resource2131429101 = 2131429101;

        @IdRes
        public static final int resource2131429102 = 2131429102;

        @IdRes
        public static final int resource2131429103 = 2131429103;

        @IdRes
        public static final int resource2131429104 = 2131429104;

        @IdRes
        public static final int resource2131429105 = 2131429105;

        @IdRes
        public static final int resource2131429106 = 2131429106;

        @IdRes
        public static final int resource2131429107 = 2131429107;

        @IdRes
        public static final int resource2131429108 = 2131429108;

        @IdRes
        public static final int resource2131429109 = 2131429109;

        @IdRes
        public static final int resource2131429110 = 2131429110;

        @IdRes
        public static final int resource2131429111 = 2131429111;

        @IdRes
        public static final int resource2131429112 = 2131429112;

        @IdRes
        public static final int resource2131429113 = 2131429113;

        @IdRes
        public static final int resource2131429114 = 2131429114;

        @IdRes
        public static final int resource2131429115 = 2131429115;

        @IdRes
        public static final int resource2131429116 = 2131429116;

        @IdRes
        public static final int resource2131429117 = 2131429117;

        @IdRes
        public static final int resource2131429118 = 2131429118;

        @IdRes
        public static final int resource2131429119 = 2131429119;

        @IdRes
        public static final int resource2131429120 = 2131429120;

        @IdRes
        public static final int resource2131429121 = 2131429121;

        @IdRes
        public static final int resource2131429122 = 2131429122;

        /**
         * Next single low value, 2131427363.
         */
        @IdRes
        public static final int resource2131427363 = 2131427363;

        /**
         * Higher half of the next pair, 2131429175 to 2131429200, again 52 above the previous
         * higher half.
         */
        @IdRes
        public static final int resource2131429175 = 2131429175;

        @IdRes
        public static final int resource2131429176 = 2131429176;

        @IdRes
        public static final int resource2131429177 = 2131429177;

        @IdRes
        public static final int resource2131429178 = 2131429178;

        @IdRes
        public static final int resource2131429179 = 2131429179;

        @IdRes
        public static final int resource2131429180 = 2131429180;

        @IdRes
        public static final int resource2131429181 = 2131429181;

        @IdRes
        public static final int resource2131429182 = 2131429182;

        @IdRes
        public static final int resource2131429183 = 2131429183;

        @IdRes
        public static final int resource2131429184 = 2131429184;

        @IdRes
        public static final int resource2131429185 = 2131429185;

        @IdRes
        public static final int resource2131429186 = 2131429186;

        @IdRes
        public static final int resource2131429187 = 2131429187;

        @IdRes
        public static final int resource2131429188 = 2131429188;

        @IdRes
        public static final int resource2131429189 = 2131429189;

        @IdRes
        public static final int resource2131429190 = 2131429190;

        @IdRes
        public static final int resource2131429191 = 2131429191;

        @IdRes
        public static final int resource2131429192 = 2131429192;

        @IdRes
        public static final int resource2131429193 = 2131429193;

        @IdRes
        public static final int resource2131429194 = 2131429194;

        @IdRes
        public static final int resource2131429195 = 2131429195;

        @IdRes
        public static final int resource2131429196 = 2131429196;

        @IdRes
        public static final int resource2131429197 = 2131429197;

        @IdRes
        public static final int resource2131429198 = 2131429198;

        @IdRes
        public static final int resource2131429199 = 2131429199;

        @IdRes
        public static final int resource2131429200 = 2131429200;

        /**
         * Lower half, 2131429149 to 2131429174, joining the previous pair at 2131429148.
         */
        @IdRes
        public static final int resource2131429149 = 2131429149;

        @IdRes
        public static final int resource2131429150 = 2131429150;

        @IdRes
        public static final int resource2131429151 = 2131429151;

        @IdRes
        public static final int resource2131429152 = 2131429152;

        @IdRes
        public static final int resource2131429153 = 2131429153;

        @IdRes
        public static final int resource2131429154 = 2131429154;

        @IdRes
        public static final int resource2131429155 = 2131429155;

        @IdRes
        public static final int resource2131429156 = 2131429156;

        @IdRes
        public static final int resource2131429157 = 2131429157;

        @IdRes
        public static final int resource2131429158 = 2131429158;

        @IdRes
        public static final int resource2131429159 = 2131429159;

        @IdRes
        public static final int resource2131429160 = 2131429160;

        @IdRes
        public static final int resource2131429161 = 2131429161;

        @IdRes
        public static final int resource2131429162 = 2131429162;

        @IdRes
        public static final int resource2131429163 = 2131429163;

        @IdRes
        public static final int resource2131429164 = 2131429164;

        @IdRes
        public static final int resource2131429165 = 2131429165;

        @IdRes
        public static final int resource2131429166 = 2131429166;

        @IdRes
        public static final int resource2131429167 = 2131429167;

        @IdRes
        public static final int resource2131429168 = 2131429168;

        @IdRes
        public static final int resource2131429169 = 2131429169;

        @IdRes
        public static final int resource2131429170 = 2131429170;

        @IdRes
        public static final int resource2131429171 = 2131429171;

        @IdRes
        public static final int resource2131429172 = 2131429172;

        @IdRes
        public static final int resource2131429173 = 2131429173;

        @IdRes
        public static final int resource2131429174 = 2131429174;

        /**
         * Next single low value, 2131427364.
         */
        @IdRes
        public static final int resource2131427364 = 2131427364;

        /**
         * Higher half of the next pair, 2131429227 to 2131429252.
         */
        @IdRes
        public static final int resource2131429227 = 2131429227;

        @IdRes
        public static final int resource2131429228 = 2131429228;

        @IdRes
        public static final int resource2131429229 = 2131429229;

        @IdRes
        public static final int resource2131429230 = 2131429230;

        @IdRes
        public static final int resource2131429231 = 2131429231;

        @IdRes
        public static final int resource2131429232 = 2131429232;

        @IdRes
        public static final int resource2131429233 = 2131429233;

        @IdRes
        public static final int resource2131429234 = 2131429234;

        @IdRes
        public static final int resource2131429235 = 2131429235;

        @IdRes
        public static final int resource2131429236 = 2131429236;

        @IdRes
        public static final int resource2131429237 = 2131429237;

        @IdRes
        public static final int resource2131429238 = 2131429238;

        @IdRes
        public static final int resource2131429239 = 2131429239;

        @IdRes
        public static final int resource2131429240 = 2131429240;

        @IdRes
        public static final int resource2131429241 = 2131429241;

        @IdRes
        public static final int resource2131429242 = 2131429242;

        @IdRes
        public static final int resource2131429243 = 2131429243;

        @IdRes
        public static final int resource2131429244 = 2131429244;

        @IdRes
        public static final int resource2131429245 = 2131429245;

        @IdRes
        public static final int resource2131429246 = 2131429246;

        @IdRes
        public static final int resource2131429247 = 2131429247;

        @IdRes
        public static final int resource2131429248 = 2131429248;

        @IdRes
        public static final int resource2131429249 = 2131429249;

        @IdRes
        public static final int resource2131429250 = 2131429250;

        @IdRes
        public static final int resource2131429251 = 2131429251;

        @IdRes
        public static final int resource2131429252 = 2131429252;

        /**
         * Lower half, 2131429201 to 2131429226, joining the previous pair at 2131429200.
         */
        @IdRes
        public static final int resource2131429201 = 2131429201;

        @IdRes
        public static final int resource2131429202 = 2131429202;

        @IdRes
        public static final int resource2131429203 = 2131429203;

        @IdRes
        public static final int resource2131429204 = 2131429204;

        @IdRes
        public static final int resource2131429205 = 2131429205;

        @IdRes
        public static final int resource2131429206 = 2131429206;

        @IdRes
        public static final int resource2131429207 = 2131429207;

        @IdRes
        public static final int resource2131429208 = 2131429208;

        @IdRes
        public static final int resource2131429209 = 2131429209;

        @IdRes
        public static final int resource2131429210 = 2131429210;

        @IdRes
        public static final int resource2131429211 = 2131429211;

        @IdRes
        public static final int resource2131429212 = 2131429212;

        @IdRes
        public static final int resource2131429213 = 2131429213;

        @IdRes
        public static final int resource2131429214 = 2131429214;

        @IdRes
        public static final int resource2131429215 = 2131429215;

        @IdRes
        public static final int resource2131429216 = 2131429216;

        @IdRes
        public static final int resource2131429217 = 2131429217;

        @IdRes
        public static final int resource2131429218 = 2131429218;

        @IdRes
        public static final int resource2131429219 = 2131429219;

        @IdRes
        public static final int resource2131429220 = 2131429220;

        @IdRes
        public static final int resource2131429221 = 2131429221;

        @IdRes
        public static final int resource2131429222 = 2131429222;

        @IdRes
        public static final int resource2131429223 = 2131429223;

        @IdRes
        public static final int resource2131429224 = 2131429224;

        @IdRes
        public static final int resource2131429225 = 2131429225;

        @IdRes
        public static final int resource2131429226 = 2131429226;

        /**
         * Next single low value, 2131427365.
         */
        @IdRes
        public static final int resource2131427365 = 2131427365;

        /**
         * Higher half of the next pair, 2131429279 to 2131429304.
         */
        @IdRes
        public static final int resource2131429279 = 2131429279;

        @IdRes
        public static final int resource2131429280 = 2131429280;

        @IdRes
        public static final int resource2131429281 = 2131429281;

        @IdRes
        public static final int resource2131429282 = 2131429282;

        @IdRes
        public static final int resource2131429283 = 2131429283;

        @IdRes
        public static final int resource2131429284 = 2131429284;

        @IdRes
        public static final int resource2131429285 = 2131429285;

        @IdRes
        public static final int resource2131429286 = 2131429286;

        @IdRes
        public static final int resource2131429287 = 2131429287;

        @IdRes
        public static final int resource2131429288 = 2131429288;

        @IdRes
        public static final int resource2131429289 = 2131429289;

        @IdRes
        public static final int resource2131429290 = 2131429290;

        @IdRes
        public static final int resource2131429291 = 2131429291;

        @IdRes
        public static final int resource2131429292 = 2131429292;

        @IdRes
        public static final int resource2131429293 = 2131429293;

        @IdRes
        public static final int resource2131429294 = 2131429294;

        @IdRes
        public static final int resource2131429295 = 2131429295;

        @IdRes
        public static final int resource2131429296 = 2131429296;

        @IdRes
        public static final int resource2131429297 = 2131429297;

        @IdRes
        public static final int resource2131429298 = 2131429298;

        @IdRes
        public static final int resource2131429299 = 2131429299;

        @IdRes
        public static final int resource2131429300 = 2131429300;

        @IdRes
        public static final int resource2131429301 = 2131429301;

        @IdRes
        public static final int resource2131429302 = 2131429302;

        @IdRes
        public static final int resource2131429303 = 2131429303;

        @IdRes
        public static final int resource2131429304 = 2131429304;

        /**
         * Lower half, 2131429253 to 2131429278, joining the previous pair at 2131429252.
         */
        @IdRes
        public static final int resource2131429253 = 2131429253;

        @IdRes
        public static final int resource2131429254 = 2131429254;

        @IdRes
        public static final int resource2131429255 = 2131429255;

        @IdRes
        public static final int resource2131429256 = 2131429256;

        @IdRes
        public static final int resource2131429257 = 2131429257;

        @IdRes
        public static final int resource2131429258 = 2131429258;

        @IdRes
        public static final int resource2131429259 = 2131429259;

        @IdRes
        public static final int resource2131429260 = 2131429260;

        @IdRes
        public static final int resource2131429261 = 2131429261;

        @IdRes
        public static final int resource2131429262 = 2131429262;

        @IdRes
        public static final int resource2131429263 = 2131429263;

        @IdRes
        public static final int resource2131429264 = 2131429264;

        @IdRes
        public static final int resource2131429265 = 2131429265;

        @IdRes
        public static final int resource2131429266 = 2131429266;

        @IdRes
        public static final int resource2131429267 = 2131429267;

        @IdRes
        public static final int resource2131429268 = 2131429268;

        @IdRes
        public static final int resource2131429269 = 2131429269;

        @IdRes
        public static final int resource2131429270 = 2131429270;

        @IdRes
        public static final int resource2131429271 = 2131429271;

        @IdRes
        public static final int resource2131429272 = 2131429272;

        @IdRes
        public static final int resource2131429273 = 2131429273;

        @IdRes
        public static final int resource2131429274 = 2131429274;

        @IdRes
        public static final int resource2131429275 = 2131429275;

        @IdRes
        public static final int resource2131429276 = 2131429276;

        @IdRes
        public static final int resource2131429277 = 2131429277;

        @IdRes
        public static final int resource2131429278 = 2131429278;

        /**
         * Next single low value, 2131427366.
         */
        @IdRes
        public static final int resource2131427366 = 2131427366;

        /**
         * Higher half of the next pair, 2131429331 to 2131429356.
         */
        @IdRes
        public static final int resource2131429331 = 2131429331;

        @IdRes
        public static final int resource2131429332 = 2131429332;

        @IdRes
        public static final int resource2131429333 = 2131429333;

        @IdRes
        public static final int resource2131429334 = 2131429334;

        @IdRes
        public static final int resource2131429335 = 2131429335;

        @IdRes
        public static final int resource2131429336 = 2131429336;

        @IdRes
        public static final int resource2131429337 = 2131429337;

        @IdRes
        public static final int resource2131429338 = 2131429338;

        @IdRes
        public static final int resource2131429339 = 2131429339;

        @IdRes
        public static final int resource2131429340 = 2131429340;

        @IdRes
        public static final int resource2131429341 = 2131429341;

        @IdRes
        public static final int resource2131429342 = 2131429342;

        @IdRes
        public static final int resource2131429343 = 2131429343;

        @IdRes
        public static final int resource2131429344 = 2131429344;

        @IdRes
        public static final int resource2131429345 = 2131429345;

        @IdRes
        public static final int resource2131429346 = 2131429346;

        @IdRes
        public static final int resource2131429347 = 2131429347;

        @IdRes
        public static final int resource2131429348 = 2131429348;

        @IdRes
        public static final int resource2131429349 = 2131429349;

        @IdRes
        public static final int resource2131429350 = 2131429350;

        @IdRes
        public static final int resource2131429351 = 2131429351;

        @IdRes
        public static final int resource2131429352 = 2131429352;

        @IdRes
        public static final int resource2131429353 = 2131429353;

        @IdRes
        public static final int resource2131429354 = 2131429354;

        @IdRes
        public static final int resource2131429355 = 2131429355;

        @IdRes
        public static final int resource2131429356 = 2131429356;

        /**
         * Lower half, 2131429305 to 2131429330, joining the previous pair at 2131429304.
         */
        @IdRes
        public static final int resource2131429305 = 2131429305;

        @IdRes
        public static final int resource2131429306 = 2131429306;

        @IdRes
        public static final int resource2131429307 = 2131429307;

        @IdRes
        public static final int resource2131429308 = 2131429308;

        @IdRes
        public static final int resource2131429309 = 2131429309;

        @IdRes
        public static final int resource2131429310 = 2131429310;

        @IdRes
        public static final int resource2131429311 = 2131429311;

        @IdRes
        public static final int resource2131429312 = 2131429312;

        @IdRes
        public static final int resource2131429313 = 2131429313;

        @IdRes
        public static final int resource2131429314 = 2131429314;

        @IdRes
        public static final int resource2131429315 = 2131429315;

        @IdRes
        public static final int resource2131429316 = 2131429316;

        @IdRes
        public static final int resource2131429317 = 2131429317;

        @IdRes
        public static final int resource2131429318 = 2131429318;

        @IdRes
        public static final int resource2131429319 = 2131429319;

        @IdRes
        public static final int resource2131429320 = 2131429320;

        @IdRes
        public static final int resource2131429321 = 2131429321;

        @IdRes
        public static final int resource2131429322 = 2131429322;

        @IdRes
        public static final int resource2131429323 = 2131429323;

        @IdRes
        public static final int resource2131429324 = 2131429324;

        @IdRes
        public static final int resource2131429325 = 2131429325;

        @IdRes
        public static final int resource2131429326 = 2131429326;

        @IdRes
        public static final int resource2131429327 = 2131429327;

        @IdRes
        public static final int resource2131429328 = 2131429328;

        @IdRes
        public static final int resource2131429329 = 2131429329;

        @IdRes
        public static final int resource2131429330 = 2131429330;

        /**
         * Last single low value, 2131427367, the highest of the seven singles.
         */
        @IdRes
        public static final int resource2131427367 = 2131427367;

        /**
         * Higher half of the last pair is a full 26 values, 2131429383 to 2131429408. The lower
         * half below is shorter.
         */
        @IdRes
        public static final int resource2131429383 = 2131429383;

        @IdRes
        public static final int resource2131429384 = 2131429384;

        @IdRes
        public static final int resource2131429385 = 2131429385;

        @IdRes
        public static final int resource2131429386 = 2131429386;

        @IdRes
        public static final int resource2131429387 = 2131429387;

        @IdRes
        public static final int resource2131429388 = 2131429388;

        @IdRes
        public static final int resource2131429389 = 2131429389;

        @IdRes
        public static final int resource2131429390 = 2131429390;

        @IdRes
        public static final int resource2131429391 = 2131429391;

        @IdRes
        public static final int resource2131429392 = 2131429392;

        @IdRes
        public static final int resource2131429393 = 2131429393;

        @IdRes
        public static final int resource2131429394 = 2131429394;

        @IdRes
        public static final int resource2131429395 = 2131429395;

        @IdRes
        public static final int resource2131429396 = 2131429396;

        @IdRes
        public static final int resource2131429397 = 2131429397;

        @IdRes
        public static final int resource2131429398 = 2131429398;

        @IdRes
        public static final int resource2131429399 = 2131429399;

        @IdRes
        public static final int resource2131429400 = 2131429400;

        @IdRes
        public static final int resource2131429401 = 2131429401;

        @IdRes
        public static final int resource2131429402 = 2131429402;

        @IdRes
        public static final int resource2131429403 = 2131429403;

        @IdRes
        public static final int resource2131429404 = 2131429404;

        @IdRes
        public static final int resource2131429405 = 2131429405;

        @IdRes
        public static final int resource2131429406 = 2131429406;

        @IdRes
        public static final int resource2131429407 = 2131429407;

        @IdRes
        public static final int resource2131429408 = 2131429408;

        /**
         * Lower half of the last pair covers only 19 values, 2131429357 to 2131429375. 2131429376
         * through 2131429382 have no field, so this pair does not reach the higher half above.
         */
        @IdRes
        public static final int resource2131429357 = 2131429357;

        @IdRes
        public static final int resource2131429358 = 2131429358;

        @IdRes
        public static final int resource2131429359 = 2131429359;

        @IdRes
        public static final int resource2131429360 = 2131429360;

        @IdRes
        public static final int resource2131429361 = 2131429361;

        @IdRes
        public static final int resource2131429362 = 2131429362;

        @IdRes
        public static final int resource2131429363 = 2131429363;

        @IdRes
        public static final int resource2131429364 = 2131429364;

        @IdRes
        public static final int resource2131429365 = 2131429365;

        @IdRes
        public static final int resource2131429366 = 2131429366;

        @IdRes
        public static final int resource2131429367 = 2131429367;

        @IdRes
        public static final int resource2131429368 = 2131429368;

        @IdRes
        public static final int resource2131429369 = 2131429369;

        @IdRes
        public static final int resource2131429370 = 2131429370;

        @IdRes
        public static final int resource2131429371 = 2131429371;

        @IdRes
        public static final int resource2131429372 = 2131429372;

        @IdRes
        public static final int resource2131429373 = 2131429373;

        @IdRes
        public static final int resource2131429374 = 2131429374;

        /**
         * Last declared field, but not the largest value. Across all literals the smallest is
         * 2131427361 and the largest is 2131429408.
         */
        @IdRes
        public static final int resource2131429375 = 2131429375;
    }
}
