package com.sankuai.meituan.retail.common;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Id constants for resources of this project.
 */
public final class ResourceIds {

    /**
     * Style resource ids. Every entry except the ones in StringIds is a bare int literal rather
     * than a reference to the generated R class, so it stays correct only while the built resource
     * table holds a style at that exact id. After a resource change, check each value against the
     * build output.
     */
    public static final class Style {

        /**
         * Each name spells out its own value. Java rejects duplicate field names, so this also
         * keeps the literal values in this class distinct. A new or changed entry must keep name
         * and value equal, or that guarantee is lost.
         */
        @StyleRes public static final int styleId2132148226 = 2132148226;

        @StyleRes public static final int styleId2132148238 = 2132148238;

        @StyleRes public static final int styleId2132149188 = 2132149188;

        @StyleRes public static final int styleId2132149189 = 2132149189;

        @StyleRes public static final int styleId2132149190 = 2132149190;

        @StyleRes public static final int styleId2132149191 = 2132149191;

        @StyleRes public static final int styleId2132149192 = 2132149192;

        @StyleRes public static final int styleId2132149193 = 2132149193;

        @StyleRes public static final int styleId2132149194 = 2132149194;

        @StyleRes public static final int styleId2132149195 = 2132149195;

        @StyleRes public static final int styleId2132149196 = 2132149196;

        @StyleRes public static final int styleId2132149197 = 2132149197;

        @StyleRes public static final int styleId2132149198 = 2132149198;

        @StyleRes public static final int styleId2132149199 = 2132149199;

        @StyleRes public static final int styleId2132149200 = 2132149200;

        @StyleRes public static final int styleId2132149201 = 2132149201;

        @StyleRes public static final int styleId2132149202 = 2132149202;

        @StyleRes public static final int styleId2132149203 = 2132149203;

        @StyleRes public static final int styleId2132149204 = 2132149204;

        @StyleRes public static final int styleId2132149205 = 2132149205;

        @StyleRes public static final int styleId2132149206 = 2132149206;

        @StyleRes public static final int styleId2132149207 = 2132149207;

        @StyleRes public static final int styleId2132149208 = 2132149208;

        @StyleRes public static final int styleId2132149209 = 2132149209;

        @StyleRes public static final int styleId2132149210 = 2132149210;

        @StyleRes public static final int styleId2132149211 = 2132149211;

        @StyleRes public static final int styleId2132149212 = 2132149212;

        /**
         * The entries are not sorted by value. This run starts below the previous one, and single
         * ids from a lower range (such as 2132148243) sit between the runs. Nothing here depends
         * on declaration order, so an entry may go anywhere. To find whether an id is already
         * present, search for it rather than relying on position.
         */
        @StyleRes public static final int styleId2132149161 = 2132149161;

        @StyleRes public static final int styleId2132149162 = 2132149162;

        @StyleRes public static final int styleId2132149163 = 2132149163;

        @StyleRes public static final int styleId2132149164 = 2132149164;

        @StyleRes public static final int styleId2132149165 = 2132149165;

        @StyleRes public static final int styleId2132149166 = 2132149166;

        @StyleRes public static final int styleId2132149167 = 2132149167;

        @StyleRes public static final int styleId2132149168 = 2132149168;

        @StyleRes public static final int styleId2132149169 = 2132149169;

        @StyleRes public static final int styleId2132149170 = 2132149170;

        @StyleRes public static final int styleId2132149171 = 2132149171;

        @StyleRes public static final int styleId2132149172 = 2132149172;

        @StyleRes public static final int styleId2132149173 = 2132149173;

        @StyleRes public static final int styleId2132149174 = 2132149174;

        @StyleRes public static final int styleId2132149175 = 2132149175;

        @StyleRes public static final int styleId2132149176 = 2132149176;

        @StyleRes public static final int styleId2132149177 = 2132149177;

        @StyleRes public static final int styleId2132149178 = 2132149178;

        @StyleRes public static final int styleId2132149179 = 2132149179;

        @StyleRes public static final int styleId2132149180 = 2132149180;

        @StyleRes public static final int styleId2132149181 = 2132149181;

        @StyleRes public static final int styleId2132149182 = 2132149182;

        @StyleRes public static final int styleId2132149183 = 2132149183;

        @StyleRes public static final int styleId2132149184 = 2132149184;

        @StyleRes public static final int styleId2132149185 = 2132149185;

        @StyleRes public static final int styleId2132149186 = 2132149186;

        /**
         * Lone values from the lower range, like this one and those near the end of the class,
         * break up the higher runs. They are distinct ids with distinct names, not repeats of
         * nearby entries.
         */
        @StyleRes public static final int styleId2132148243 = 2132148243;

        @StyleRes public static final int styleId2132149239 = 2132149239;

        @StyleRes public static final int styleId2132149240 = 2132149240;

        @StyleRes public static final int styleId2132149241 = 2132149241;

        @StyleRes public static final int styleId2132149242 = 2132149242;

        @StyleRes public static final int styleId2132149243 = 2132149243;

        @StyleRes public static final int styleId2132149244 = 2132149244;

        @StyleRes public static final int styleId2132149245 = 2132149245;

        @StyleRes public static final int styleId2132149246 = 2132149246;

        @StyleRes public static final int styleId2132149247 = 2132149247;

        @StyleRes public static final int styleId2132149248 = 2132149248;

        @StyleRes public static final int styleId2132149249 = 2132149249;

        @StyleRes public static final int styleId2132149250 = 2132149250;

        @StyleRes public static final int styleId2132149251 = 2132149251;

        @StyleRes public static final int styleId2132149252 = 2132149252;

        @StyleRes public static final int styleId2132149253 = 2132149253;

        @StyleRes public static final int styleId2132149254 = 2132149254;

        @StyleRes public static final int styleId2132149255 = 2132149255;

        @StyleRes public static final int styleId2132149256 = 2132149256;

        @StyleRes public static final int styleId2132149257 = 2132149257;

        @StyleRes public static final int styleId2132149258 = 2132149258;

        @StyleRes public static final int styleId2132149259 = 2132149259;

        @StyleRes public static final int styleId2132149260 = 2132149260;

        @StyleRes public static final int styleId2132149261 = 2132149261;

        @StyleRes public static final int styleId2132149262 = 2132149262;

        @StyleRes public static final int styleId2132149263 = 2132149263;

        @StyleRes public static final int styleId2132149264 = 2132149264;

        @StyleRes public static final int styleId2132149213 = 2132149213;

        @StyleRes public static final int styleId2132149214 = 2132149214;

        @StyleRes public static final int styleId2132149215 = 2132149215;

        @StyleRes public static final int styleId2132149216 = 2132149216;

        @StyleRes public static final int styleId2132149217 = 2132149217;

        @StyleRes public static final int styleId2132149218 = 2132149218;

        @StyleRes public static final int styleId2132149219 = 2132149219;

        @StyleRes public static final int styleId2132149220 = 2132149220;

        @StyleRes public static final int styleId2132149221 = 2132149221;

        @StyleRes public static final int styleId2132149222 = 2132149222;

        @StyleRes public static final int styleId2132149223 = 2132149223;

        @StyleRes public static final int styleId2132149224 = 2132149224;

        @StyleRes public static final int styleId2132149225 = 2132149225;

        @StyleRes public static final int styleId2132149226 = 2132149226;

        @StyleRes public static final int styleId2132149227 = 2132149227;

        @StyleRes public static final int styleId2132149228 = 2132149228;

        @StyleRes public static final int styleId2132149229 = 2132149229;

        @StyleRes public static final int styleId2132149230 = 2132149230;

        @StyleRes public static final int styleId2132149231 = 2132149231;

        @StyleRes public static final int styleId2132149232 = 2132149232;

        @StyleRes public static final int styleId2132149233 = 2132149233;

        @StyleRes public static final int styleId2132149234 = 2132149234;

        @StyleRes public static final int styleId2132149235 = 2132149235;

        @StyleRes public static final int styleId2132149236 = 2132149236;

        @StyleRes public static final int styleId2132149237 = 2132149237;

        @StyleRes public static final int styleId2132149238 = 2132149238;

        @StyleRes public static final int styleId2132148244 = 2132148244;

        @StyleRes public static final int styleId2132149291 = 2132149291;

        @StyleRes public static final int styleId2132149292 = 2132149292;

        @StyleRes public static final int styleId2132149293 = 2132149293;

        @StyleRes public static final int styleId2132149294 = 2132149294;

        @StyleRes public static final int styleId2132149295 = 2132149295;

        @StyleRes public static final int styleId2132149296 = 2132149296;

        @StyleRes public static final int styleId2132149297 = 2132149297;

        @StyleRes public static final int styleId2132149298 = 2132149298;

        @StyleRes public static final int styleId2132149299 = 2132149299;

        @StyleRes public static final int styleId2132149265 = 2132149265;

        @StyleRes public static final int styleId2132149266 = 2132149266;

        @StyleRes public static final int styleId2132149267 = 2132149267;

        @StyleRes public static final int styleId2132149268 = 2132149268;

        @StyleRes public static final int styleId2132149269 = 2132149269;

        @StyleRes public static final int styleId2132149270 = 2132149270;

        @StyleRes public static final int styleId2132149271 = 2132149271;

        @StyleRes public static final int styleId2132149272 = 2132149272;

        @StyleRes public static final int styleId2132149273 = 2132149273;

        @StyleRes public static final int styleId2132149274 = 2132149274;

        @StyleRes public static final int styleId2132149275 = 2132149275;

        @StyleRes public static final int styleId2132149276 = 2132149276;

        @StyleRes public static final int styleId2132149277 = 2132149277;

        @StyleRes public static final int styleId2132149278 = 2132149278;

        @StyleRes public static final int styleId2132149279 = 2132149279;

        @StyleRes public static final int styleId2132149280 = 2132149280;

        @StyleRes public static final int styleId2132149281 = 2132149281;

        @StyleRes public static final int styleId2132149282 = 2132149282;

        @StyleRes public static final int styleId2132149283 = 2132149283;

        @StyleRes public static final int styleId2132149284 = 2132149284;

        @StyleRes public static final int styleId2132149285 = 2132149285;

        @StyleRes public static final int styleId2132149286 = 2132149286;

        @StyleRes public static final int styleId2132149287 = 2132149287;

        @StyleRes public static final int styleId2132149288 = 2132149288;

        @StyleRes public static final int styleId2132149289 = 2132149289;

        @StyleRes public static final int styleId2132149290 = 2132149290;

        /**
         * The class ends with a short consecutive run from the lower range, 2132148245 to
         * 2132148250. Together with the three earlier lone values from that range, these are the
         * only entries outside the higher block.
         */
        @StyleRes public static final int styleId2132148245 = 2132148245;

        @StyleRes public static final int styleId2132148246 = 2132148246;

        @StyleRes public static final int styleId2132148247 = 2132148247;

        @StyleRes public static final int styleId2132148248 = 2132148248;

        @StyleRes public static final int styleId2132148249 = 2132148249;

        @StyleRes public static final int styleId2132148250 = 2132148250;

    }

    /**
     * String resource ids. The same rules apply as for Style: one literal per field, each name
     * equal to its value, and the values inlined into callers at compile time.
     */
    public static final class StringIds {

        /**
         * This is the only entry that reads its value from the generated R class instead of a
         * literal. It follows whatever id the build assigns to that resource, while every other
         * field stays fixed at the number written here. Because it takes its value from R instead
         * of a literal, do not assume it can serve as a switch case label the way the literal
         * entries can.
         */
        @StringRes public static final int stringsLa = R.xml.strings_la;

        /**
         * From here on the names again spell out their values. A value must be unique and equal to
         * its name, the same rule as in Style.
         */
        @StringRes public static final int stringId2132082715 = 2132082715;

        @StringRes public static final int stringId2132084119 = 2132084119;

        @StringRes public static final int stringId2132084120 = 2132084120;

        @StringRes public static final int stringId2132084121 = 2132084121;

        @StringRes public static final int stringId2132084122 = 2132084122;

        @StringRes public static final int stringId2132084123 = 2132084123;

        @StringRes public static final int stringId2132084124 = 2132084124;

        @StringRes public static final int stringId2132084125 = 2132084125;

        @StringRes public static final int stringId2132084126 = 2132084126;

        @StringRes public static final int stringId2132084127 = 2132084127;

        @StringRes public static final int stringId2132084128 = 2132084128;

        @StringRes public static final int stringId2132084129 = 2132084129;

        @StringRes public static final int stringId2132084130 = 2132084130;

        @StringRes public static final int stringId2132084131 = 2132084131;

        @StringRes public static final int stringId2132084132 = 2132084132;

        @StringRes public static final int stringId2132084133 = 2132084133;

        @StringRes public static final int stringId2132084134 = 2132084134;

        @StringRes public static final int stringId2132084135 = 2132084135;

        @StringRes public static final int stringId2132084136 = 2132084136;

        @StringRes public static final int stringId2132084137 = 2132084137;

        @StringRes public static final int stringId2132084138 = 2132084138;

        @StringRes public static final int stringId2132084139 = 2132084139;

        @StringRes public static final int stringId2132084140 = 2132084140;

        @StringRes public static final int stringId2132084141 = 2132084141;

        @StringRes public static final int stringId2132084142 = 2132084142;

        @StringRes public static final int stringId2132084143 = 2132084143;

        @StringRes public static final int stringId2132084144 = 2132084144;

        /**
         * Like Style, this class is not sorted. Each block of about twenty-six higher ids is
         * followed by the block of about twenty-six just below it. A lone id from the lower
         * 2132082715 to 2132082719 run then precedes the next pair of blocks.
         */
        @StringRes public static final int stringId2132084093 = 2132084093;

        @StringRes public static final int stringId2132084094 = 2132084094;

        @StringRes public static final int stringId2132084095 = 2132084095;

        @StringRes public static final int stringId2132084096 = 2132084096;

        @StringRes public static final int stringId2132084097 = 2132084097;

        @StringRes public static final int stringId2132084098 = 2132084098;

        @StringRes public static final int stringId2132084099 = 2132084099;

        @StringRes public static final int stringId2132084100 = 2132084100;

        @StringRes public static final int stringId2132084101 = 2132084101;

        @StringRes public static final int stringId2132084102 = 2132084102;

        @StringRes public static final int stringId2132084103 = 2132084103;

        @StringRes public static final int stringId2132084104 = 2132084104;

        @StringRes public static final int stringId2132084105 = 2132084105;

        @StringRes public static final int stringId2132084106 = 2132084106;

        @StringRes public static final int stringId2132084107 = 2132084107;

        @StringRes public static final int stringId2132084108 = 2132084108;

        @StringRes public static final int stringId2132084109 = 2132084109;

        @StringRes public static final int stringId2132084110 = 2132084110;

        @StringRes public static final int stringId2132084111 = 2132084111;

        @StringRes public static final int stringId2132084112 = 2132084112;

        @StringRes public static final int stringId2132084113 = 2132084113;

        @StringRes public static final int stringId2132084114 = 2132084114;

        @StringRes public static final int stringId2132084115 = 2132084115;

        @StringRes public static final int stringId2132084116 = 2132084116;

        @StringRes public static final int stringId2132084117 = 2132084117;

        @StringRes public static final int stringId2132084118 = 2132084118;

        /**
         * The lower-range lone ids run 2132082715, 2132082716, 2132082717, 2132082718 and
         * 2132082719. Each one opens a new pair of higher blocks. They do not follow on from the
         * blocks' numbers.
         */
        @StringRes public static final int stringId2132082716 = 2132082716;

        @StringRes public static final int stringId2132084171 = 2132084171;

        @StringRes public static final int stringId2132084172 = 2132084172;

        @StringRes public static final int stringId2132084173 = 2132084173;

        @StringRes public static final int stringId2132084174 = 2132084174;

        @StringRes public static final int stringId2132084175 = 2132084175;

        @StringRes public static final int stringId2132084176 = 2132084176;

        @StringRes public static final int stringId2132084177 = 2132084177;

        @StringRes public static final int stringId2132084178 = 2132084178;

        @StringRes public static final int stringId2132084179 = 2132084179;

        @StringRes public static final int stringId2132084180 = 2132084180;

        @StringRes public static final int stringId2132084181 = 2132084181;

        @StringRes public static final int stringId2132084182 = 2132084182;

        @StringRes public static final int stringId2132084183 = 2132084183;

        @StringRes public static final int stringId2132084184 = 2132084184;

        @StringRes public static final int stringId2132084185 = 2132084185;

        @StringRes public static final int stringId2132084186 = 2132084186;

        @StringRes public static final int stringId2132084187 = 2132084187;

        @StringRes public static final int stringId2132084188 = 2132084188;

        @StringRes public static final int stringId2132084189 = 2132084189;

        @StringRes public static final int stringId2132084190 = 2132084190;

        @StringRes public static final int stringId2132084191 = 2132084191;

        @StringRes public static final int stringId2132084192 = 2132084192;

        @StringRes public static final int stringId2132084193 = 2132084193;

        @StringRes public static final int stringId2132084194 = 2132084194;

        @StringRes public static final int stringId2132084195 = 2132084195;

        @StringRes public static final int stringId2132084196 = 2132084196;

        @StringRes public static final int stringId2132084145 = 2132084145;

        @StringRes public static final int stringId2132084146 = 2132084146;

        @StringRes public static final int stringId2132084147 = 2132084147;

        @StringRes public static final int stringId2132084148 = 2132084148;

        @StringRes public static final int stringId2132084149 = 2132084149;

        @StringRes public static final int stringId2132084150 = 2132084150;

        @StringRes public static final int stringId2132084151 = 2132084151;

        @StringRes public static final int stringId2132084152 = 2132084152;

        @StringRes public static final int stringId2132084153 = 2132084153;

        @StringRes public static final int stringId2132084154 = 2132084154;

        @StringRes public static final int stringId2132084155 = 2132084155;

        @StringRes public static final int stringId2132084156 = 2132084156;

        @StringRes public static final int stringId2132084157 = 2132084157;

        @StringRes public static final int stringId2132084158 = 2132084158;

        @StringRes public static final int stringId2132084159 = 2132084159;

        @StringRes public static final int stringId2132084160 = 2132084160;

        @StringRes public static final int stringId2132084161 = 2132084161;

        @StringRes public static final int stringId2132084162 = 2132084162;

        @StringRes public static final int stringId2132084163 = 2132084163;

        @StringRes public static final int stringId2132084164 = 2132084164;

        @StringRes public static final int stringId2132084165 = 2132084165;

        @StringRes public static final int stringId2132084166 = 2132084166;

        @StringRes public static final int stringId2132084167 = 2132084167;

        @StringRes public static final int stringId2132084168 = 2132084168;

        @StringRes public static final int stringId2132084169 = 2132084169;

        @StringRes public static final int stringId2132084170 = 2132084170;

        @StringRes public static final int stringId2132082717 = 2132082717;

        @StringRes public static final int stringId2132084223 = 2132084223;

        @StringRes public static final int stringId2132084224 = 2132084224;

        @StringRes public static final int stringId2132084225 = 2132084225;

        @StringRes public static final int stringId2132084226 = 2132084226;

        @StringRes public static final int stringId2132084227 = 2132084227;

        @StringRes public static final int stringId2132084228 = 2132084228;

        @StringRes public static final int stringId2132084229 = 2132084229;

        @StringRes public static final int stringId2132084230 = 2132084230;

        @StringRes public static final int stringId2132084231 = 2132084231;

        @StringRes public static final int stringId2132084232 = 2132084232;

        @StringRes public static final int stringId2132084233 = 2132084233;

        @StringRes public static final int stringId2132084234 = 2132084234;

        @StringRes public static final int stringId2132084235 = 2132084235;

        @StringRes public static final int stringId2132084236 = 2132084236;

        @StringRes public static final int stringId2132084237 = 2132084237;

        @StringRes public static final int stringId2132084238 = 2132084238;

        @StringRes public static final int stringId2132084239 = 2132084239;

        @StringRes public static final int stringId2132084240 = 2132084240;

        @StringRes public static final int stringId2132084241 = 2132084241;

        @StringRes public static final int stringId2132084242 = 2132084242;

        @StringRes public static final int stringId2132084243 = 2132084243;

        @StringRes public static final int stringId2132084244 = 2132084244;

        @StringRes public static final int stringId2132084245 = 2132084245;

        @StringRes public static final int stringId2132084246 = 2132084246;

        @StringRes public static final int stringId2132084247 = 2132084247;

        @StringRes public static final int stringId2132084248 = 2132084248;

        @StringRes public static final int stringId2132084197 = 2132084197;

        @StringRes public static final int stringId2132084198 = 2132084198;

        @StringRes public static final int stringId2132084199 = 2132084199;

        @StringRes public static final int stringId2132084200 = 2132084200;

        @StringRes public static final int stringId2132084201 = 2132084201;

        @StringRes public static final int stringId2132084202 = 2132084202;

        @StringRes public static final int stringId2132084203 = 2132084203;

        @StringRes public static final int stringId2132084204 = 2132084204;

        @StringRes public static final int stringId2132084205 = 2132084205;

        @StringRes public static final int stringId2132084206 = 2132084206;

        @StringRes public static final int stringId2132084207 = 2132084207;

        @StringRes public static final int stringId2132084208 = 2132084208;

        @StringRes public static final int stringId2132084209 = 2132084209;

        @StringRes public static final int stringId2132084210 = 2132084210;

        @StringRes public static final int stringId2132084211 = 2132084211;

        @StringRes public static final int stringId2132084212 = 2132084212;

        @StringRes public static final int stringId2132084213 = 2132084213;

        @StringRes public static final int stringId2132084214 = 2132084214;

        @StringRes public static final int stringId2132084215 = 2132084215;

        @StringRes public static final int stringId2132084216 = 2132084216;

        @StringRes public static final int stringId2132084217 = 2132084217;

        @StringRes public static final int stringId2132084218 = 2132084218;

        @StringRes public static final int stringId2132084219 = 2132084219;

        @StringRes public static final int stringId2132084220 = 2132084220;

        @StringRes public static final int stringId2132084221 = 2132084221;

        @StringRes public static final int stringId2132084222 = 2132084222;

        @StringRes public static final int stringId2132082718 = 2132082718;

        @StringRes public static final int stringId2132084275 = 2132084275;

        @StringRes public static final int stringId2132084276 = 2132084276;

        @StringRes public static final int stringId2132084277 = 2132084277;

        @StringRes public static final int stringId2132084278 = 2132084278;

        @StringRes public static final int stringId2132084279 = 2132084279;

        @StringRes public static final int stringId2132084280 = 2132084280;

        @StringRes public static final int stringId2132084281 = 2132084281;

        @StringRes public static final int stringId2132084282 = 2132084282;

        @StringRes public static final int stringId2132084283 = 2132084283;

        @StringRes public static final int stringId2132084284 = 2132084284;

        @StringRes public static final int stringId2132084285 = 2132084285;

        @StringRes public static final int stringId2132084286 = 2132084286;

        @StringRes public static final int stringId2132084287 = 2132084287;

        @StringRes public static final int stringId2132084288 = 2132084288;

        @StringRes public static final int stringId2132084289 = 2132084289;

        @StringRes public static final int stringId2132084290 = 2132084290;

        @StringRes public static final int stringId2132084291 = 2132084291;

        @StringRes public static final int stringId2132084292 = 2132084292;

        @StringRes public static final int stringId2132084293 = 2132084293;

        @StringRes public static final int stringId2132084294 = 2132084294;

        @StringRes public static final int stringId2132084295 = 2132084295;

        @StringRes public static final int stringId2132084296 = 2132084296;

        @StringRes public static final int stringId2132084297 = 2132084297;

        @StringRes public static final int stringId2132084298 = 2132084298;

        @StringRes public static final int stringId2132084299 = 2132084299;

        @StringRes public static final int stringId2132084300 = 2132084300;

        @StringRes public static final int stringId2132084249 = 2132084249;

        @StringRes public static final int stringId2132084250 = 2132084250;

        @StringRes public static final int stringId2132084251 = 2132084251;

        @StringRes public static final int stringId2132084252 = 2132084252;

        @StringRes public static final int stringId2132084253 = 2132084253;

        @StringRes public static final int stringId2132084254 = 2132084254;

        @StringRes public static final int stringId2132084255 = 2132084255;

        @StringRes public static final int stringId2132084256 = 2132084256;

        @StringRes public static final int stringId2132084257 = 2132084257;

        @StringRes public static final int stringId2132084258 = 2132084258;

        @StringRes public static final int stringId2132084259 = 2132084259;

        @StringRes public static final int stringId2132084260 = 2132084260;

        @StringRes public static final int stringId2132084261 = 2132084261;

        @StringRes public static final int stringId2132084262 = 2132084262;

        @StringRes public static final int stringId2132084263 = 2132084263;

        @StringRes public static final int stringId2132084264 = 2132084264;

        @StringRes public static final int stringId2132084265 = 2132084265;

        @StringRes public static final int stringId2132084266 = 2132084266;

        @StringRes public static final int stringId2132084267 = 2132084267;

        @StringRes public static final int stringId2132084268 = 2132084268;

        @StringRes public static final int stringId2132084269 = 2132084269;

        @StringRes public static final int stringId2132084270 = 2132084270;

        @StringRes public static final int stringId2132084271 = 2132084271;

        @StringRes public static final int stringId2132084272 = 2132084272;

        @StringRes public static final int stringId2132084273 = 2132084273;

        @StringRes public static final int stringId2132084274 = 2132084274;

        @StringRes public static final int stringId2132082719 = 2132082719;

        @StringRes public static final int stringId2132084327 = 2132084327;

        @StringRes public static final int stringId2132084328 = 2132084328;

        @StringRes public static final int stringId2132084329 = 2132084329;

        @StringRes public static final int stringId2132084330 = 2132084330;

        @StringRes public static final int stringId2132084331 = 2132084331;

        @StringRes public static final int stringId2132084332 = 2132084332;

        @StringRes public static final int stringId2132084333 = 2132084333;

        @StringRes public static final int stringId2132084334 = 2132084334;

        @StringRes public static final int stringId2132084335 = 2132084335;

        @StringRes public static final int stringId2132084336 = 2132084336;

        @StringRes public static final int stringId2132084337 = 2132084337;

        @StringRes public static final int stringId2132084338 = 2132084338;

        @StringRes public static final int stringId2132084339 = 2132084339;

        @StringRes public static final int stringId2132084340 = 2132084340;

        @StringRes public static final int stringId2132084341 = 2132084341;

        @StringRes public static final int stringId2132084342 = 2132084342;

        @StringRes public static final int stringId2132084343 = 2132084343;

        @StringRes public static final int stringId2132084344 = 2132084344;

        @StringRes public static final int stringId2132084345 = 2132084345;

        @StringRes public static final int stringId2132084346 = 2132084346;

        @StringRes public static final int stringId2132084347 = 2132084347;

        @StringRes public static final int stringId2132084348 = 2132084348;

        @StringRes public static final int stringId2132084349 = 2132084349;

        @StringRes public static final int stringId2132084350 = 2132084350;

        @StringRes public static final int stringId2132084351 = 2132084351;

        @StringRes public static final int stringId2132084352 = 2132084352;

        /**
         * The last block stops at 2132084325, so the highest id written here is 2132084352 from
         * the block above. Before adding an entry, check by value that the number is not already
         * present.
         */
        @StringRes public static final int stringId2132084301 = 2132084301;

        @StringRes public static final int stringId2132084302 = 2132084302;

        @StringRes public static final int stringId2132084303 = 2132084303;

        @StringRes public static final int stringId2132084304 = 2132084304;

        @StringRes public static final int stringId2132084305 = 2132084305;

        @StringRes public static final int stringId2132084306 = 2132084306;

        @StringRes public static final int stringId2132084307 = 2132084307;

        @StringRes public static final int stringId2132084308 = 2132084308;

        @StringRes public static final int stringId2132084309 = 2132084309;

        @StringRes public static final int stringId2132084310 = 2132084310;

        @StringRes public static final int stringId2132084311 = 2132084311;

        @StringRes public static final int stringId2132084312 = 2132084312;

        @StringRes public static final int stringId2132084313 = 2132084313;

        @StringRes public static final int stringId2132084314 = 2132084314;

        @StringRes public static final int stringId2132084315 = 2132084315;

        @StringRes public static final int stringId2132084316 = 2132084316;

        @StringRes public static final int stringId2132084317 = 2132084317;

        @StringRes public static final int stringId2132084318 = 2132084318;

        @StringRes public static final int stringId2132084319 = 2132084319;

        @StringRes public static final int stringId2132084320 = 2132084320;

        @StringRes public static final int stringId2132084321 = 2132084321;

        @StringRes public static final int stringId2132084322 = 2132084322;

        @StringRes public static final int stringId2132084323 = 2132084323;

        @StringRes public static final int stringId2132084324 = 2132084324;

        @StringRes public static final int stringId2132084325 = 2132084325;

    }
}
