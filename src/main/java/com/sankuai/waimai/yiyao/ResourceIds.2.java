package com.sankuai.waimai.yiyao;
import android.support.annotation.StyleableRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * This final class only wraps the nested holder below. Every field there is a static final int
 * initialized with a literal, so each is a compile-time constant that Java copies into the code of
 * its callers. Editing a value here has no effect on a caller until that caller is compiled again.
 */
public final class ResourceIds {

    /**
     * Attribute indices within styleable arrays
     */
    public static final class StyleableAttrs {

        @StyleableRes
        public static final int styleableAttr1 = 0;
        /**
         * Fields are not declared in value order: styleableAttr1 holds 0, and this one jumps to
         * 88. The run 88 to 106 continues through styleableAttr20. A position is valid only below
         * the length of its array, so reading 106 needs an array of at least 107 entries.
         */
        @StyleableRes
        public static final int styleableAttr2 = 88;
        @StyleableRes
        public static final int styleableAttr3 = 89;
        @StyleableRes
        public static final int styleableAttr4 = 90;
        @StyleableRes
        public static final int styleableAttr5 = 91;
        @StyleableRes
        public static final int styleableAttr6 = 92;
        @StyleableRes
        public static final int styleableAttr7 = 93;
        @StyleableRes
        public static final int styleableAttr8 = 94;
        @StyleableRes
        public static final int styleableAttr9 = 95;
        @StyleableRes
        public static final int styleableAttr10 = 96;
        @StyleableRes
        public static final int styleableAttr11 = 97;
        @StyleableRes
        public static final int styleableAttr12 = 98;
        @StyleableRes
        public static final int styleableAttr13 = 99;
        @StyleableRes
        public static final int styleableAttr14 = 100;
        @StyleableRes
        public static final int styleableAttr15 = 101;
        @StyleableRes
        public static final int styleableAttr16 = 102;
        @StyleableRes
        public static final int styleableAttr17 = 103;
        @StyleableRes
        public static final int styleableAttr18 = 104;
        @StyleableRes
        public static final int styleableAttr19 = 105;
        @StyleableRes
        public static final int styleableAttr20 = 106;
        /**
         * The numbering falls here from 106 to 55. The run 55 to 80 continues through
         * styleableAttr46, covering 26 consecutive positions.
         */
        @StyleableRes
        public static final int styleableAttr21 = 55;
        @StyleableRes
        public static final int styleableAttr22 = 56;
        @StyleableRes
        public static final int styleableAttr23 = 57;
        @StyleableRes
        public static final int styleableAttr24 = 58;
        @StyleableRes
        public static final int styleableAttr25 = 59;
        @StyleableRes
        public static final int styleableAttr26 = 60;
        @StyleableRes
        public static final int styleableAttr27 = 61;
        @StyleableRes
        public static final int styleableAttr28 = 62;
        @StyleableRes
        public static final int styleableAttr29 = 63;
        @StyleableRes
        public static final int styleableAttr30 = 64;
        @StyleableRes
        public static final int styleableAttr31 = 65;
        @StyleableRes
        public static final int styleableAttr32 = 66;
        @StyleableRes
        public static final int styleableAttr33 = 67;
        @StyleableRes
        public static final int styleableAttr34 = 68;
        @StyleableRes
        public static final int styleableAttr35 = 69;
        @StyleableRes
        public static final int styleableAttr36 = 70;
        @StyleableRes
        public static final int styleableAttr37 = 71;
        @StyleableRes
        public static final int styleableAttr38 = 72;
        @StyleableRes
        public static final int styleableAttr39 = 73;
        @StyleableRes
        public static final int styleableAttr40 = 74;
        @StyleableRes
        public static final int styleableAttr41 = 75;
        @StyleableRes
        public static final int styleableAttr42 = 76;
        @StyleableRes
        public static final int styleableAttr43 = 77;
        @StyleableRes
        public static final int styleableAttr44 = 78;
        @StyleableRes
        public static final int styleableAttr45 = 79;
        @StyleableRes
        public static final int styleableAttr46 = 80;
        /**
         * This value, 6, also appears in styleableAttr52 a few fields down. Two fields with equal
         * values give the same attribute only when both are read from the same array. Read against
         * different arrays, they name unrelated attributes, so neither one can stand in for the
         * other.
         */
        @StyleableRes
        public static final int styleableAttr47 = 6;
        @StyleableRes
        public static final int styleableAttr48 = 2;
        @StyleableRes
        public static final int styleableAttr49 = 3;
        @StyleableRes
        public static final int styleableAttr50 = 4;
        @StyleableRes
        public static final int styleableAttr51 = 5;
        @StyleableRes
        public static final int styleableAttr52 = 6;
        /**
         * The numbering starts again at 0 and climbs to 20 at styleableAttr73, covering 21
         * positions. Repeating values such as 0, 2 or 6 from the fields above is expected, because
         * each field is tied to its own array and not to this class.
         */
        @StyleableRes
        public static final int styleableAttr53 = 0;
        @StyleableRes
        public static final int styleableAttr54 = 1;
        @StyleableRes
        public static final int styleableAttr55 = 2;
        @StyleableRes
        public static final int styleableAttr56 = 3;
        @StyleableRes
        public static final int styleableAttr57 = 4;
        @StyleableRes
        public static final int styleableAttr58 = 5;
        @StyleableRes
        public static final int styleableAttr59 = 6;
        @StyleableRes
        public static final int styleableAttr60 = 7;
        @StyleableRes
        public static final int styleableAttr61 = 8;
        @StyleableRes
        public static final int styleableAttr62 = 9;
        @StyleableRes
        public static final int styleableAttr63 = 10;
        @StyleableRes
        public static final int styleableAttr64 = 11;
        @StyleableRes
        public static final int styleableAttr65 = 12;
        @StyleableRes
        public static final int styleableAttr66 = 13;
        @StyleableRes
        public static final int styleableAttr67 = 14;
        @StyleableRes
        public static final int styleableAttr68 = 15;
        @StyleableRes
        public static final int styleableAttr69 = 16;
        @StyleableRes
        public static final int styleableAttr70 = 17;
        @StyleableRes
        public static final int styleableAttr71 = 18;
        @StyleableRes
        public static final int styleableAttr72 = 19;
        @StyleableRes
        public static final int styleableAttr73 = 20;
        /**
         * The values 107 to 126 follow on numerically from the 88 to 106 run at the top, even
         * though they are declared far from it. Where a field sits in this class has no effect on
         * any lookup; only its value and the array it is read against matter. Reading 126 needs at
         * least 127 entries.
         */
        @StyleableRes
        public static final int styleableAttr74 = 107;
        @StyleableRes
        public static final int styleableAttr75 = 108;
        @StyleableRes
        public static final int styleableAttr76 = 109;
        @StyleableRes
        public static final int styleableAttr77 = 110;
        @StyleableRes
        public static final int styleableAttr78 = 111;
        @StyleableRes
        public static final int styleableAttr79 = 112;
        @StyleableRes
        public static final int styleableAttr80 = 113;
        @StyleableRes
        public static final int styleableAttr81 = 114;
        @StyleableRes
        public static final int styleableAttr82 = 115;
        @StyleableRes
        public static final int styleableAttr83 = 116;
        @StyleableRes
        public static final int styleableAttr84 = 117;
        @StyleableRes
        public static final int styleableAttr85 = 118;
        @StyleableRes
        public static final int styleableAttr86 = 119;
        @StyleableRes
        public static final int styleableAttr87 = 120;
        @StyleableRes
        public static final int styleableAttr88 = 121;
        @StyleableRes
        public static final int styleableAttr89 = 122;
        @StyleableRes
        public static final int styleableAttr90 = 123;
        @StyleableRes
        public static final int styleableAttr91 = 124;
        @StyleableRes
        public static final int styleableAttr92 = 125;
        @StyleableRes
        public static final int styleableAttr93 = 126;
        /**
         * From here on, many short runs restart at 0 or 1. The same small numbers appear dozens of
         * times, and each occurrence is a separate field tied to a separate array.
         */
        @StyleableRes
        public static final int styleableAttr94 = 0;
        @StyleableRes
        public static final int styleableAttr95 = 1;
        @StyleableRes
        public static final int styleableAttr96 = 2;
        @StyleableRes
        public static final int styleableAttr97 = 0;
        /**
         * This field and the previous one both hold 0. They are still two distinct names, each
         * meant for use with its own array.
         */
        @StyleableRes
        public static final int styleableAttr98 = 0;
        @StyleableRes
        public static final int styleableAttr99 = 1;
        /**
         * The value 7 stands alone between runs that start at 0. It does not have to follow the
         * field before it or lead into the field after it.
         */
        @StyleableRes
        public static final int styleableAttr100 = 7;
        @StyleableRes
        public static final int styleableAttr101 = 0;
        @StyleableRes
        public static final int styleableAttr102 = 1;
        @StyleableRes
        public static final int styleableAttr103 = 0;
        @StyleableRes
        public static final int styleableAttr104 = 0;
        @StyleableRes
        public static final int styleableAttr105 = 1;
        @StyleableRes
        public static final int styleableAttr106 = 2;
        @StyleableRes
        public static final int styleableAttr107 = 3;
        @StyleableRes
        public static final int styleableAttr108 = 4;
        @StyleableRes
        public static final int styleableAttr109 = 5;
        @StyleableRes
        public static final int styleableAttr110 = 6;
        @StyleableRes
        public static final int styleableAttr111 = 0;
        @StyleableRes
        public static final int styleableAttr112 = 1;
        @StyleableRes
        public static final int styleableAttr113 = 2;
        @StyleableRes
        public static final int styleableAttr114 = 0;
        @StyleableRes
        public static final int styleableAttr115 = 1;
        @StyleableRes
        public static final int styleableAttr116 = 0;
        @StyleableRes
        public static final int styleableAttr117 = 1;
        @StyleableRes
        public static final int styleableAttr118 = 2;
        @StyleableRes
        public static final int styleableAttr119 = 3;
        @StyleableRes
        public static final int styleableAttr120 = 4;
        @StyleableRes
        public static final int styleableAttr121 = 5;
        @StyleableRes
        public static final int styleableAttr122 = 0;
        @StyleableRes
        public static final int styleableAttr123 = 1;
        @StyleableRes
        public static final int styleableAttr124 = 2;
        @StyleableRes
        public static final int styleableAttr125 = 0;
        @StyleableRes
        public static final int styleableAttr126 = 0;
        /**
         * The run 21 to 28 continues through styleableAttr134. Reading 28 needs an array of at
         * least 29 entries.
         */
        @StyleableRes
        public static final int styleableAttr127 = 21;
        @StyleableRes
        public static final int styleableAttr128 = 22;
        @StyleableRes
        public static final int styleableAttr129 = 23;
        @StyleableRes
        public static final int styleableAttr130 = 24;
        @StyleableRes
        public static final int styleableAttr131 = 25;
        @StyleableRes
        public static final int styleableAttr132 = 26;
        @StyleableRes
        public static final int styleableAttr133 = 27;
        @StyleableRes
        public static final int styleableAttr134 = 28;
        @StyleableRes
        public static final int styleableAttr135 = 0;
        @StyleableRes
        public static final int styleableAttr136 = 1;
        @StyleableRes
        public static final int styleableAttr137 = 0;
        @StyleableRes
        public static final int styleableAttr138 = 1;
        @StyleableRes
        public static final int styleableAttr139 = 2;
        @StyleableRes
        public static final int styleableAttr140 = 3;
        @StyleableRes
        public static final int styleableAttr141 = 4;
        @StyleableRes
        public static final int styleableAttr142 = 5;
        @StyleableRes
        public static final int styleableAttr143 = 6;
        @StyleableRes
        public static final int styleableAttr144 = 7;
        @StyleableRes
        public static final int styleableAttr145 = 8;
        @StyleableRes
        public static final int styleableAttr146 = 9;
        @StyleableRes
        public static final int styleableAttr147 = 10;
        @StyleableRes
        public static final int styleableAttr148 = 11;
        @StyleableRes
        public static final int styleableAttr149 = 12;
        @StyleableRes
        public static final int styleableAttr150 = 13;
        @StyleableRes
        public static final int styleableAttr151 = 14;
        @StyleableRes
        public static final int styleableAttr152 = 15;
        /**
         * The values 8 here and 18 on the next field are single positions with no neighbouring
         * run.
         */
        @StyleableRes
        public static final int styleableAttr153 = 8;
        @StyleableRes
        public static final int styleableAttr154 = 18;
        @StyleableRes
        public static final int styleableAttr155 = 0;
        @StyleableRes
        public static final int styleableAttr156 = 1;
        @StyleableRes
        public static final int styleableAttr157 = 0;
        @StyleableRes
        public static final int styleableAttr158 = 0;
        @StyleableRes
        public static final int styleableAttr159 = 1;
        @StyleableRes
        public static final int styleableAttr160 = 2;
        @StyleableRes
        public static final int styleableAttr161 = 3;
        @StyleableRes
        public static final int styleableAttr162 = 4;
        @StyleableRes
        public static final int styleableAttr163 = 5;
        @StyleableRes
        public static final int styleableAttr164 = 6;
        @StyleableRes
        public static final int styleableAttr165 = 7;
        @StyleableRes
        public static final int styleableAttr166 = 8;
        @StyleableRes
        public static final int styleableAttr167 = 9;
        @StyleableRes
        public static final int styleableAttr168 = 10;
        @StyleableRes
        public static final int styleableAttr169 = 11;
        @StyleableRes
        public static final int styleableAttr170 = 12;
        @StyleableRes
        public static final int styleableAttr171 = 13;
        @StyleableRes
        public static final int styleableAttr172 = 14;
        @StyleableRes
        public static final int styleableAttr173 = 15;
        @StyleableRes
        public static final int styleableAttr174 = 16;
        @StyleableRes
        public static final int styleableAttr175 = 17;
        @StyleableRes
        public static final int styleableAttr176 = 18;
        @StyleableRes
        public static final int styleableAttr177 = 19;
        @StyleableRes
        public static final int styleableAttr178 = 20;
        @StyleableRes
        public static final int styleableAttr179 = 21;
        /**
         * This run begins at 1 instead of 0 and climbs to 8 at styleableAttr187. Consecutive
         * fields need not start at the bottom of their array.
         */
        @StyleableRes
        public static final int styleableAttr180 = 1;
        @StyleableRes
        public static final int styleableAttr181 = 2;
        @StyleableRes
        public static final int styleableAttr182 = 3;
        @StyleableRes
        public static final int styleableAttr183 = 4;
        @StyleableRes
        public static final int styleableAttr184 = 5;
        @StyleableRes
        public static final int styleableAttr185 = 6;
        @StyleableRes
        public static final int styleableAttr186 = 7;
        @StyleableRes
        public static final int styleableAttr187 = 8;
        @StyleableRes
        public static final int styleableAttr188 = 0;
        @StyleableRes
        public static final int styleableAttr189 = 1;
        @StyleableRes
        public static final int styleableAttr190 = 2;
        @StyleableRes
        public static final int styleableAttr191 = 3;
        @StyleableRes
        public static final int styleableAttr192 = 4;
        @StyleableRes
        public static final int styleableAttr193 = 5;
        @StyleableRes
        public static final int styleableAttr194 = 6;
        @StyleableRes
        public static final int styleableAttr195 = 7;
        @StyleableRes
        public static final int styleableAttr196 = 8;
        @StyleableRes
        public static final int styleableAttr197 = 9;
        @StyleableRes
        public static final int styleableAttr198 = 10;
        @StyleableRes
        public static final int styleableAttr199 = 11;
        @StyleableRes
        public static final int styleableAttr200 = 12;
        @StyleableRes
        public static final int styleableAttr201 = 13;
        @StyleableRes
        public static final int styleableAttr202 = 14;
        @StyleableRes
        public static final int styleableAttr203 = 15;
        @StyleableRes
        public static final int styleableAttr204 = 16;
        @StyleableRes
        public static final int styleableAttr205 = 17;
        /**
         * The value 9 here appears again in styleableAttr214, at the top of the 2 to 9 run that
         * follows. As with the earlier repeats, the two fields match only when read from the same
         * array.
         */
        @StyleableRes
        public static final int styleableAttr206 = 9;
        @StyleableRes
        public static final int styleableAttr207 = 2;
        @StyleableRes
        public static final int styleableAttr208 = 3;
        @StyleableRes
        public static final int styleableAttr209 = 4;
        @StyleableRes
        public static final int styleableAttr210 = 5;
        @StyleableRes
        public static final int styleableAttr211 = 6;
        @StyleableRes
        public static final int styleableAttr212 = 7;
        @StyleableRes
        public static final int styleableAttr213 = 8;
        @StyleableRes
        public static final int styleableAttr214 = 9;
        @StyleableRes
        public static final int styleableAttr215 = 0;
        @StyleableRes
        public static final int styleableAttr216 = 1;
        @StyleableRes
        public static final int styleableAttr217 = 2;
        @StyleableRes
        public static final int styleableAttr218 = 3;
        @StyleableRes
        public static final int styleableAttr219 = 4;
        @StyleableRes
        public static final int styleableAttr220 = 5;
        @StyleableRes
        public static final int styleableAttr221 = 0;
        @StyleableRes
        public static final int styleableAttr222 = 0;
        @StyleableRes
        public static final int styleableAttr223 = 1;
        @StyleableRes
        public static final int styleableAttr224 = 2;
        @StyleableRes
        public static final int styleableAttr225 = 3;
        @StyleableRes
        public static final int styleableAttr226 = 4;
        @StyleableRes
        public static final int styleableAttr227 = 5;
        @StyleableRes
        public static final int styleableAttr228 = 6;
        @StyleableRes
        public static final int styleableAttr229 = 7;
        @StyleableRes
        public static final int styleableAttr230 = 0;
        @StyleableRes
        public static final int styleableAttr231 = 1;
        @StyleableRes
        public static final int styleableAttr232 = 2;
        /**
         * The run 22 to 38 continues through styleableAttr249, so reading 38 needs at least 39
         * entries.
         */
        @StyleableRes
        public static final int styleableAttr233 = 22;
        @StyleableRes
        public static final int styleableAttr234 = 23;
        @StyleableRes
        public static final int styleableAttr235 = 24;
        @StyleableRes
        public static final int styleableAttr236 = 25;
        @StyleableRes
        public static final int styleableAttr237 = 26;
        @StyleableRes
        public static final int styleableAttr238 = 27;
        @StyleableRes
        public static final int styleableAttr239 = 28;
        @StyleableRes
        public static final int styleableAttr240 = 29;
        @StyleableRes
        public static final int styleableAttr241 = 30;
        @StyleableRes
        public static final int styleableAttr242 = 31;
        @StyleableRes
        public static final int styleableAttr243 = 32;
        @StyleableRes
        public static final int styleableAttr244 = 33;
        @StyleableRes
        public static final int styleableAttr245 = 34;
        @StyleableRes
        public static final int styleableAttr246 = 35;
        @StyleableRes
        public static final int styleableAttr247 = 36;
        @StyleableRes
        public static final int styleableAttr248 = 37;
        @StyleableRes
        public static final int styleableAttr249 = 38;
        @StyleableRes
        public static final int styleableAttr250 = 0;
        @StyleableRes
        public static final int styleableAttr251 = 1;
        @StyleableRes
        public static final int styleableAttr252 = 2;
        @StyleableRes
        public static final int styleableAttr253 = 3;
        @StyleableRes
        public static final int styleableAttr254 = 4;
        @StyleableRes
        public static final int styleableAttr255 = 5;
        @StyleableRes
        public static final int styleableAttr256 = 6;
        @StyleableRes
        public static final int styleableAttr257 = 0;
        @StyleableRes
        public static final int styleableAttr258 = 1;
        /**
         * The value 10 here is repeated by styleableAttr267 inside the 3 to 14 run that follows.
         */
        @StyleableRes
        public static final int styleableAttr259 = 10;
        @StyleableRes
        public static final int styleableAttr260 = 3;
        @StyleableRes
        public static final int styleableAttr261 = 4;
        @StyleableRes
        public static final int styleableAttr262 = 5;
        @StyleableRes
        public static final int styleableAttr263 = 6;
        @StyleableRes
        public static final int styleableAttr264 = 7;
        @StyleableRes
        public static final int styleableAttr265 = 8;
        @StyleableRes
        public static final int styleableAttr266 = 9;
        @StyleableRes
        public static final int styleableAttr267 = 10;
        @StyleableRes
        public static final int styleableAttr268 = 11;
        @StyleableRes
        public static final int styleableAttr269 = 12;
        @StyleableRes
        public static final int styleableAttr270 = 13;
        @StyleableRes
        public static final int styleableAttr271 = 14;
        @StyleableRes
        public static final int styleableAttr272 = 0;
        @StyleableRes
        public static final int styleableAttr273 = 1;
        @StyleableRes
        public static final int styleableAttr274 = 2;
        @StyleableRes
        public static final int styleableAttr275 = 3;
        @StyleableRes
        public static final int styleableAttr276 = 4;
        @StyleableRes
        public static final int styleableAttr277 = 0;
        @StyleableRes
        public static final int styleableAttr278 = 0;
        @StyleableRes
        public static final int styleableAttr279 = 11;
        @StyleableRes
        public static final int styleableAttr280 = 12;
        @StyleableRes
        public static final int styleableAttr281 = 13;
        @StyleableRes
        public static final int styleableAttr282 = 14;
        @StyleableRes
        public static final int styleableAttr283 = 15;
        @StyleableRes
        public static final int styleableAttr284 = 16;
        @StyleableRes
        public static final int styleableAttr285 = 17;
        @StyleableRes
        public static final int styleableAttr286 = 18;
        @StyleableRes
        public static final int styleableAttr287 = 19;
        @StyleableRes
        public static final int styleableAttr288 = 20;
        @StyleableRes
        public static final int styleableAttr289 = 21;
        @StyleableRes
        public static final int styleableAttr290 = 22;
        @StyleableRes
        public static final int styleableAttr291 = 0;
        /**
         * After styleableAttr291 holds 0, the values jump to 3 here and climb to 7. Consecutive
         * fields need not hold consecutive values.
         */
        @StyleableRes
        public static final int styleableAttr292 = 3;
        @StyleableRes
        public static final int styleableAttr293 = 4;
        @StyleableRes
        public static final int styleableAttr294 = 5;
        @StyleableRes
        public static final int styleableAttr295 = 6;
        @StyleableRes
        public static final int styleableAttr296 = 7;
        @StyleableRes
        public static final int styleableAttr297 = 0;
        @StyleableRes
        public static final int styleableAttr298 = 1;
        @StyleableRes
        public static final int styleableAttr299 = 2;
        @StyleableRes
        public static final int styleableAttr300 = 3;
        @StyleableRes
        public static final int styleableAttr301 = 4;
        @StyleableRes
        public static final int styleableAttr302 = 0;
        @StyleableRes
        public static final int styleableAttr303 = 0;
        @StyleableRes
        public static final int styleableAttr304 = 1;
        @StyleableRes
        public static final int styleableAttr305 = 2;
        @StyleableRes
        public static final int styleableAttr306 = 3;
        @StyleableRes
        public static final int styleableAttr307 = 4;
        @StyleableRes
        public static final int styleableAttr308 = 5;
        @StyleableRes
        public static final int styleableAttr309 = 0;
        @StyleableRes
        public static final int styleableAttr310 = 1;
        @StyleableRes
        public static final int styleableAttr311 = 0;
        @StyleableRes
        public static final int styleableAttr312 = 1;
        @StyleableRes
        public static final int styleableAttr313 = 2;
        @StyleableRes
        public static final int styleableAttr314 = 3;
        @StyleableRes
        public static final int styleableAttr315 = 0;
        @StyleableRes
        public static final int styleableAttr316 = 1;
        @StyleableRes
        public static final int styleableAttr317 = 2;
        @StyleableRes
        public static final int styleableAttr318 = 23;
        @StyleableRes
        public static final int styleableAttr319 = 24;
        @StyleableRes
        public static final int styleableAttr320 = 25;
        @StyleableRes
        public static final int styleableAttr321 = 26;
        @StyleableRes
        public static final int styleableAttr322 = 27;
        @StyleableRes
        public static final int styleableAttr323 = 28;
        @StyleableRes
        public static final int styleableAttr324 = 0;
        @StyleableRes
        public static final int styleableAttr325 = 0;
        @StyleableRes
        public static final int styleableAttr326 = 1;
        @StyleableRes
        public static final int styleableAttr327 = 2;
        @StyleableRes
        public static final int styleableAttr328 = 3;
        @StyleableRes
        public static final int styleableAttr329 = 4;
        @StyleableRes
        public static final int styleableAttr330 = 5;
        @StyleableRes
        public static final int styleableAttr331 = 6;
        @StyleableRes
        public static final int styleableAttr332 = 0;
        @StyleableRes
        public static final int styleableAttr333 = 0;
        @StyleableRes
        public static final int styleableAttr334 = 1;
        @StyleableRes
        public static final int styleableAttr335 = 2;
        @StyleableRes
        public static final int styleableAttr336 = 3;
        @StyleableRes
        public static final int styleableAttr337 = 4;
        @StyleableRes
        public static final int styleableAttr338 = 5;
        @StyleableRes
        public static final int styleableAttr339 = 0;
        @StyleableRes
        public static final int styleableAttr340 = 1;
        @StyleableRes
        public static final int styleableAttr341 = 0;
        @StyleableRes
        public static final int styleableAttr342 = 1;
        @StyleableRes
        public static final int styleableAttr343 = 2;
        /**
         * This run starts at 1 and climbs to 10 at styleableAttr353.
         */
        @StyleableRes
        public static final int styleableAttr344 = 1;
        @StyleableRes
        public static final int styleableAttr345 = 2;
        @StyleableRes
        public static final int styleableAttr346 = 3;
        @StyleableRes
        public static final int styleableAttr347 = 4;
        @StyleableRes
        public static final int styleableAttr348 = 5;
        @StyleableRes
        public static final int styleableAttr349 = 6;
        @StyleableRes
        public static final int styleableAttr350 = 7;
        @StyleableRes
        public static final int styleableAttr351 = 8;
        @StyleableRes
        public static final int styleableAttr352 = 9;
        @StyleableRes
        public static final int styleableAttr353 = 10;
        @StyleableRes
        public static final int styleableAttr354 = 0;
        @StyleableRes
        public static final int styleableAttr355 = 1;
        @StyleableRes
        public static final int styleableAttr356 = 2;
        @StyleableRes
        public static final int styleableAttr357 = 3;
        @StyleableRes
        public static final int styleableAttr358 = 4;
        @StyleableRes
        public static final int styleableAttr359 = 5;
        @StyleableRes
        public static final int styleableAttr360 = 6;
        @StyleableRes
        public static final int styleableAttr361 = 7;
        @StyleableRes
        public static final int styleableAttr362 = 8;
        @StyleableRes
        public static final int styleableAttr363 = 9;
        @StyleableRes
        public static final int styleableAttr364 = 10;
        @StyleableRes
        public static final int styleableAttr365 = 11;
        @StyleableRes
        public static final int styleableAttr366 = 12;
        @StyleableRes
        public static final int styleableAttr367 = 13;
        @StyleableRes
        public static final int styleableAttr368 = 14;
        @StyleableRes
        public static final int styleableAttr369 = 15;
        @StyleableRes
        public static final int styleableAttr370 = 16;
        @StyleableRes
        public static final int styleableAttr371 = 3;
        @StyleableRes
        public static final int styleableAttr372 = 4;
        @StyleableRes
        public static final int styleableAttr373 = 5;
        @StyleableRes
        public static final int styleableAttr374 = 0;
        @StyleableRes
        public static final int styleableAttr375 = 1;
        @StyleableRes
        public static final int styleableAttr376 = 2;
        @StyleableRes
        public static final int styleableAttr377 = 3;
        @StyleableRes
        public static final int styleableAttr378 = 0;
        @StyleableRes
        public static final int styleableAttr379 = 1;
        @StyleableRes
        public static final int styleableAttr380 = 0;
        @StyleableRes
        public static final int styleableAttr381 = 1;
        @StyleableRes
        public static final int styleableAttr382 = 2;
        @StyleableRes
        public static final int styleableAttr383 = 3;
        @StyleableRes
        public static final int styleableAttr384 = 0;
        @StyleableRes
        public static final int styleableAttr385 = 1;
        @StyleableRes
        public static final int styleableAttr386 = 2;
        @StyleableRes
        public static final int styleableAttr387 = 3;
        @StyleableRes
        public static final int styleableAttr388 = 0;
        @StyleableRes
        public static final int styleableAttr389 = 1;
        @StyleableRes
        public static final int styleableAttr390 = 2;
        @StyleableRes
        public static final int styleableAttr391 = 3;
        @StyleableRes
        public static final int styleableAttr392 = 4;
        @StyleableRes
        public static final int styleableAttr393 = 5;
        @StyleableRes
        public static final int styleableAttr394 = 6;
        @StyleableRes
        public static final int styleableAttr395 = 0;
        @StyleableRes
        public static final int styleableAttr396 = 1;
        @StyleableRes
        public static final int styleableAttr397 = 2;
        /**
         * The run 43 to 68 is the longest in this half, continuing through styleableAttr423.
         * Reading 68 needs an array of at least 69 entries.
         */
        @StyleableRes
        public static final int styleableAttr398 = 43;
        @StyleableRes
        public static final int styleableAttr399 = 44;
        @StyleableRes
        public static final int styleableAttr400 = 45;
        @StyleableRes
        public static final int styleableAttr401 = 46;
        @StyleableRes
        public static final int styleableAttr402 = 47;
        @StyleableRes
        public static final int styleableAttr403 = 48;
        @StyleableRes
        public static final int styleableAttr404 = 49;
        @StyleableRes
        public static final int styleableAttr405 = 50;
        @StyleableRes
        public static final int styleableAttr406 = 51;
        @StyleableRes
        public static final int styleableAttr407 = 52;
        @StyleableRes
        public static final int styleableAttr408 = 53;
        @StyleableRes
        public static final int styleableAttr409 = 54;
        @StyleableRes
        public static final int styleableAttr410 = 55;
        @StyleableRes
        public static final int styleableAttr411 = 56;
        @StyleableRes
        public static final int styleableAttr412 = 57;
        @StyleableRes
        public static final int styleableAttr413 = 58;
        @StyleableRes
        public static final int styleableAttr414 = 59;
        @StyleableRes
        public static final int styleableAttr415 = 60;
        @StyleableRes
        public static final int styleableAttr416 = 61;
        @StyleableRes
        public static final int styleableAttr417 = 62;
        @StyleableRes
        public static final int styleableAttr418 = 63;
        @StyleableRes
        public static final int styleableAttr419 = 64;
        @StyleableRes
        public static final int styleableAttr420 = 65;
        @StyleableRes
        public static final int styleableAttr421 = 66;
        @StyleableRes
        public static final int styleableAttr422 = 67;
        @StyleableRes
        public static final int styleableAttr423 = 68;
        /**
         * The run 17 to 31 continues through styleableAttr438 at the end of the class.
         */
        @StyleableRes
        public static final int styleableAttr424 = 17;
        @StyleableRes
        public static final int styleableAttr425 = 18;
        @StyleableRes
        public static final int styleableAttr426 = 19;
        @StyleableRes
        public static final int styleableAttr427 = 20;
        @StyleableRes
        public static final int styleableAttr428 = 21;
        @StyleableRes
        public static final int styleableAttr429 = 22;
        @StyleableRes
        public static final int styleableAttr430 = 23;
        @StyleableRes
        public static final int styleableAttr431 = 24;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The 17 to 31 run carries on across the changeQuickRedirect field declared just above.
         * Placing that field between styleableAttr431 and styleableAttr432 changes neither value.
         */
        @StyleableRes
        public static final int styleableAttr432 = 25;
        @StyleableRes
        public static final int styleableAttr433 = 26;
        @StyleableRes
        public static final int styleableAttr434 = 27;
        @StyleableRes
        public static final int styleableAttr435 = 28;
        @StyleableRes
        public static final int styleableAttr436 = 29;
        @StyleableRes
        public static final int styleableAttr437 = 30;
        /**
         * This is the last index in the class. Reading 31 needs an array of at least 32 entries.
         */
        @StyleableRes
        public static final int styleableAttr438 = 31;
    } // end StyleableAttrs
}
