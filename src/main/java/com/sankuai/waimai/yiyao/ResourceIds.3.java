package com.sankuai.waimai.yiyao;
import android.support.annotation.StyleableRes;

// Styleable attribute indices.
public final class ResourceIds {

    /**
     * Each constant is a position inside one styleable int[] array, not a resource ID. Numbering
     * starts again at 0 for every array. So the same value can appear under many names, and each
     * is correct only when used with the array its name was paired with.
     */
    public static final class StyleableAttrs {
        /**
         * These fields are static final ints set from literals, so javac copies the numbers into
         * every class that reads them. After a value changes here, every caller must be
         * recompiled, or it keeps the old position.
         */
        @StyleableRes
        public static final int styleableAttr1 = 2;
        @StyleableRes
        public static final int styleableAttr2 = 0;
        /**
         * styleableAttr3 to styleableAttr13 hold the unbroken run 32 to 42. A lookup through
         * styleableAttr13 needs an array with at least 43 entries.
         */
        @StyleableRes
        public static final int styleableAttr3 = 32;
        @StyleableRes
        public static final int styleableAttr4 = 33;
        @StyleableRes
        public static final int styleableAttr5 = 34;
        @StyleableRes
        public static final int styleableAttr6 = 35;
        @StyleableRes
        public static final int styleableAttr7 = 36;
        @StyleableRes
        public static final int styleableAttr8 = 37;
        @StyleableRes
        public static final int styleableAttr9 = 38;
        @StyleableRes
        public static final int styleableAttr10 = 39;
        @StyleableRes
        public static final int styleableAttr11 = 40;
        @StyleableRes
        public static final int styleableAttr12 = 41;
        @StyleableRes
        public static final int styleableAttr13 = 42;
        /**
         * The value drops back to 3 after the run ending at 42. An index taken from the constant
         * just before or after this one does not predict this value.
         */
        @StyleableRes
        public static final int styleableAttr14 = 3;
        /**
         * styleableAttr15 to styleableAttr40 hold 95 to 120, which is 26 consecutive positions.
         * 120 is the largest value in this class, so the array used with styleableAttr40 needs at
         * least 121 entries.
         */
        @StyleableRes
        public static final int styleableAttr15 = 95;
        @StyleableRes
        public static final int styleableAttr16 = 96;
        @StyleableRes
        public static final int styleableAttr17 = 97;
        @StyleableRes
        public static final int styleableAttr18 = 98;
        @StyleableRes
        public static final int styleableAttr19 = 99;
        @StyleableRes
        public static final int styleableAttr20 = 100;
        @StyleableRes
        public static final int styleableAttr21 = 101;
        @StyleableRes
        public static final int styleableAttr22 = 102;
        @StyleableRes
        public static final int styleableAttr23 = 103;
        @StyleableRes
        public static final int styleableAttr24 = 104;
        @StyleableRes
        public static final int styleableAttr25 = 105;
        @StyleableRes
        public static final int styleableAttr26 = 106;
        @StyleableRes
        public static final int styleableAttr27 = 107;
        @StyleableRes
        public static final int styleableAttr28 = 108;
        @StyleableRes
        public static final int styleableAttr29 = 109;
        @StyleableRes
        public static final int styleableAttr30 = 110;
        @StyleableRes
        public static final int styleableAttr31 = 111;
        @StyleableRes
        public static final int styleableAttr32 = 112;
        @StyleableRes
        public static final int styleableAttr33 = 113;
        @StyleableRes
        public static final int styleableAttr34 = 114;
        @StyleableRes
        public static final int styleableAttr35 = 115;
        @StyleableRes
        public static final int styleableAttr36 = 116;
        @StyleableRes
        public static final int styleableAttr37 = 117;
        @StyleableRes
        public static final int styleableAttr38 = 118;
        @StyleableRes
        public static final int styleableAttr39 = 119;
        @StyleableRes
        public static final int styleableAttr40 = 120;
        /**
         * styleableAttr41 to styleableAttr66 hold 69 to 94, which is 26 positions. The values end
         * one below styleableAttr15's 95, but the names come after it.
         */
        @StyleableRes
        public static final int styleableAttr41 = 69;
        @StyleableRes
        public static final int styleableAttr42 = 70;
        @StyleableRes
        public static final int styleableAttr43 = 71;
        @StyleableRes
        public static final int styleableAttr44 = 72;
        @StyleableRes
        public static final int styleableAttr45 = 73;
        @StyleableRes
        public static final int styleableAttr46 = 74;
        @StyleableRes
        public static final int styleableAttr47 = 75;
        @StyleableRes
        public static final int styleableAttr48 = 76;
        @StyleableRes
        public static final int styleableAttr49 = 77;
        @StyleableRes
        public static final int styleableAttr50 = 78;
        @StyleableRes
        public static final int styleableAttr51 = 79;
        @StyleableRes
        public static final int styleableAttr52 = 80;
        @StyleableRes
        public static final int styleableAttr53 = 81;
        @StyleableRes
        public static final int styleableAttr54 = 82;
        @StyleableRes
        public static final int styleableAttr55 = 83;
        @StyleableRes
        public static final int styleableAttr56 = 84;
        @StyleableRes
        public static final int styleableAttr57 = 85;
        @StyleableRes
        public static final int styleableAttr58 = 86;
        @StyleableRes
        public static final int styleableAttr59 = 87;
        @StyleableRes
        public static final int styleableAttr60 = 88;
        @StyleableRes
        public static final int styleableAttr61 = 89;
        @StyleableRes
        public static final int styleableAttr62 = 90;
        @StyleableRes
        public static final int styleableAttr63 = 91;
        @StyleableRes
        public static final int styleableAttr64 = 92;
        @StyleableRes
        public static final int styleableAttr65 = 93;
        @StyleableRes
        public static final int styleableAttr66 = 94;
        /**
         * This value of 4 stands alone between the run ending at 94 and the restart at 0 on the
         * next constant.
         */
        @StyleableRes
        public static final int styleableAttr67 = 4;
        /**
         * Numbering restarts at 0 here and climbs to 15 at styleableAttr83. Used together, these
         * need an array of at least 16 entries.
         */
        @StyleableRes
        public static final int styleableAttr68 = 0;
        @StyleableRes
        public static final int styleableAttr69 = 1;
        @StyleableRes
        public static final int styleableAttr70 = 2;
        @StyleableRes
        public static final int styleableAttr71 = 3;
        @StyleableRes
        public static final int styleableAttr72 = 4;
        @StyleableRes
        public static final int styleableAttr73 = 5;
        @StyleableRes
        public static final int styleableAttr74 = 6;
        @StyleableRes
        public static final int styleableAttr75 = 7;
        @StyleableRes
        public static final int styleableAttr76 = 8;
        @StyleableRes
        public static final int styleableAttr77 = 9;
        @StyleableRes
        public static final int styleableAttr78 = 10;
        @StyleableRes
        public static final int styleableAttr79 = 11;
        @StyleableRes
        public static final int styleableAttr80 = 12;
        @StyleableRes
        public static final int styleableAttr81 = 13;
        @StyleableRes
        public static final int styleableAttr82 = 14;
        @StyleableRes
        public static final int styleableAttr83 = 15;
        /**
         * styleableAttr84 to styleableAttr88 hold 0 to 4. styleableAttr89 to styleableAttr93
         * repeat exactly the same five values. Each run is valid only with its own array.
         */
        @StyleableRes
        public static final int styleableAttr84 = 0;
        @StyleableRes
        public static final int styleableAttr85 = 1;
        @StyleableRes
        public static final int styleableAttr86 = 2;
        @StyleableRes
        public static final int styleableAttr87 = 3;
        @StyleableRes
        public static final int styleableAttr88 = 4;
        @StyleableRes
        public static final int styleableAttr89 = 0;
        @StyleableRes
        public static final int styleableAttr90 = 1;
        @StyleableRes
        public static final int styleableAttr91 = 2;
        @StyleableRes
        public static final int styleableAttr92 = 3;
        @StyleableRes
        public static final int styleableAttr93 = 4;
        /**
         * styleableAttr94 and styleableAttr95 are both 0. The two names are next to each other,
         * but their equal values do not make them interchangeable.
         */
        @StyleableRes
        public static final int styleableAttr94 = 0;
        @StyleableRes
        public static final int styleableAttr95 = 0;
        @StyleableRes
        public static final int styleableAttr96 = 1;
        @StyleableRes
        public static final int styleableAttr97 = 2;
        @StyleableRes
        public static final int styleableAttr98 = 0;
        @StyleableRes
        public static final int styleableAttr99 = 1;
        @StyleableRes
        public static final int styleableAttr100 = 0;
        @StyleableRes
        public static final int styleableAttr101 = 1;
        @StyleableRes
        public static final int styleableAttr102 = 2;
        @StyleableRes
        public static final int styleableAttr103 = 3;
        @StyleableRes
        public static final int styleableAttr104 = 4;
        @StyleableRes
        public static final int styleableAttr105 = 5;
        @StyleableRes
        public static final int styleableAttr106 = 6;
        @StyleableRes
        public static final int styleableAttr107 = 0;
        @StyleableRes
        public static final int styleableAttr108 = 1;
        @StyleableRes
        public static final int styleableAttr109 = 2;
        @StyleableRes
        public static final int styleableAttr110 = 3;
        @StyleableRes
        public static final int styleableAttr111 = 4;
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
        @StyleableRes
        public static final int styleableAttr118 = 0;
        @StyleableRes
        public static final int styleableAttr119 = 1;
        /**
         * styleableAttr120 to styleableAttr123 start at 5 rather than 0. Using styleableAttr123
         * still needs an array of at least 9 entries.
         */
        @StyleableRes
        public static final int styleableAttr120 = 5;
        @StyleableRes
        public static final int styleableAttr121 = 6;
        @StyleableRes
        public static final int styleableAttr122 = 7;
        @StyleableRes
        public static final int styleableAttr123 = 8;
        @StyleableRes
        public static final int styleableAttr124 = 0;
        @StyleableRes
        public static final int styleableAttr125 = 1;
        @StyleableRes
        public static final int styleableAttr126 = 2;
        @StyleableRes
        public static final int styleableAttr127 = 3;
        @StyleableRes
        public static final int styleableAttr128 = 0;
        @StyleableRes
        public static final int styleableAttr129 = 1;
        @StyleableRes
        public static final int styleableAttr130 = 0;
        @StyleableRes
        public static final int styleableAttr131 = 1;
        @StyleableRes
        public static final int styleableAttr132 = 2;
        @StyleableRes
        public static final int styleableAttr133 = 3;
        @StyleableRes
        public static final int styleableAttr134 = 4;
        @StyleableRes
        public static final int styleableAttr135 = 5;
        @StyleableRes
        public static final int styleableAttr136 = 6;
        @StyleableRes
        public static final int styleableAttr137 = 7;
        @StyleableRes
        public static final int styleableAttr138 = 8;
        @StyleableRes
        public static final int styleableAttr139 = 9;
        @StyleableRes
        public static final int styleableAttr140 = 10;
        /**
         * styleableAttr141 to styleableAttr146 hold 0 to 5. The next constant, styleableAttr147,
         * is also 5.
         */
        @StyleableRes
        public static final int styleableAttr141 = 0;
        @StyleableRes
        public static final int styleableAttr142 = 1;
        @StyleableRes
        public static final int styleableAttr143 = 2;
        @StyleableRes
        public static final int styleableAttr144 = 3;
        @StyleableRes
        public static final int styleableAttr145 = 4;
        @StyleableRes
        public static final int styleableAttr146 = 5;
        /**
         * styleableAttr146 and styleableAttr147 share the value 5 next to each other.
         * styleableAttr147 begins a run from 5 to 10, so its array needs at least 11 entries.
         */
        @StyleableRes
        public static final int styleableAttr147 = 5;
        @StyleableRes
        public static final int styleableAttr148 = 6;
        @StyleableRes
        public static final int styleableAttr149 = 7;
        @StyleableRes
        public static final int styleableAttr150 = 8;
        @StyleableRes
        public static final int styleableAttr151 = 9;
        @StyleableRes
        public static final int styleableAttr152 = 10;
        @StyleableRes
        public static final int styleableAttr153 = 0;
        @StyleableRes
        public static final int styleableAttr154 = 1;
        @StyleableRes
        public static final int styleableAttr155 = 2;
        @StyleableRes
        public static final int styleableAttr156 = 3;
        @StyleableRes
        public static final int styleableAttr157 = 4;
        @StyleableRes
        public static final int styleableAttr158 = 5;
        @StyleableRes
        public static final int styleableAttr159 = 6;
        @StyleableRes
        public static final int styleableAttr160 = 7;
        @StyleableRes
        public static final int styleableAttr161 = 8;
        @StyleableRes
        public static final int styleableAttr162 = 0;
        @StyleableRes
        public static final int styleableAttr163 = 1;
        @StyleableRes
        public static final int styleableAttr164 = 2;
        @StyleableRes
        public static final int styleableAttr165 = 3;
        @StyleableRes
        public static final int styleableAttr166 = 4;
        @StyleableRes
        public static final int styleableAttr167 = 0;
        @StyleableRes
        public static final int styleableAttr168 = 1;
        @StyleableRes
        public static final int styleableAttr169 = 2;
        @StyleableRes
        public static final int styleableAttr170 = 3;
        @StyleableRes
        public static final int styleableAttr171 = 4;
        @StyleableRes
        public static final int styleableAttr172 = 5;
        @StyleableRes
        public static final int styleableAttr173 = 6;
        /**
         * styleableAttr174 to styleableAttr177 hold 32 to 35, which needs an array of at least 36
         * entries. The neighbouring constants on both sides are single digits.
         */
        @StyleableRes
        public static final int styleableAttr174 = 32;
        @StyleableRes
        public static final int styleableAttr175 = 33;
        @StyleableRes
        public static final int styleableAttr176 = 34;
        @StyleableRes
        public static final int styleableAttr177 = 35;
        @StyleableRes
        public static final int styleableAttr178 = 0;
        @StyleableRes
        public static final int styleableAttr179 = 1;
        @StyleableRes
        public static final int styleableAttr180 = 2;
        @StyleableRes
        public static final int styleableAttr181 = 3;
        @StyleableRes
        public static final int styleableAttr182 = 4;
        @StyleableRes
        public static final int styleableAttr183 = 5;
        @StyleableRes
        public static final int styleableAttr184 = 0;
        @StyleableRes
        public static final int styleableAttr185 = 1;
        @StyleableRes
        public static final int styleableAttr186 = 2;
        @StyleableRes
        public static final int styleableAttr187 = 3;
        @StyleableRes
        public static final int styleableAttr188 = 4;
        @StyleableRes
        public static final int styleableAttr189 = 5;
        @StyleableRes
        public static final int styleableAttr190 = 6;
        @StyleableRes
        public static final int styleableAttr191 = 7;
        @StyleableRes
        public static final int styleableAttr192 = 8;
        @StyleableRes
        public static final int styleableAttr193 = 9;
        @StyleableRes
        public static final int styleableAttr194 = 0;
        @StyleableRes
        public static final int styleableAttr195 = 1;
        @StyleableRes
        public static final int styleableAttr196 = 2;
        @StyleableRes
        public static final int styleableAttr197 = 3;
        @StyleableRes
        public static final int styleableAttr198 = 0;
        @StyleableRes
        public static final int styleableAttr199 = 1;
        /**
         * styleableAttr200 to styleableAttr225 hold 6 to 31, which is 26 positions. Their array
         * needs at least 32 entries.
         */
        @StyleableRes
        public static final int styleableAttr200 = 6;
        @StyleableRes
        public static final int styleableAttr201 = 7;
        @StyleableRes
        public static final int styleableAttr202 = 8;
        @StyleableRes
        public static final int styleableAttr203 = 9;
        @StyleableRes
        public static final int styleableAttr204 = 10;
        @StyleableRes
        public static final int styleableAttr205 = 11;
        @StyleableRes
        public static final int styleableAttr206 = 12;
        @StyleableRes
        public static final int styleableAttr207 = 13;
        @StyleableRes
        public static final int styleableAttr208 = 14;
        @StyleableRes
        public static final int styleableAttr209 = 15;
        @StyleableRes
        public static final int styleableAttr210 = 16;
        @StyleableRes
        public static final int styleableAttr211 = 17;
        @StyleableRes
        public static final int styleableAttr212 = 18;
        @StyleableRes
        public static final int styleableAttr213 = 19;
        @StyleableRes
        public static final int styleableAttr214 = 20;
        @StyleableRes
        public static final int styleableAttr215 = 21;
        @StyleableRes
        public static final int styleableAttr216 = 22;
        @StyleableRes
        public static final int styleableAttr217 = 23;
        @StyleableRes
        public static final int styleableAttr218 = 24;
        @StyleableRes
        public static final int styleableAttr219 = 25;
        @StyleableRes
        public static final int styleableAttr220 = 26;
        @StyleableRes
        public static final int styleableAttr221 = 27;
        @StyleableRes
        public static final int styleableAttr222 = 28;
        @StyleableRes
        public static final int styleableAttr223 = 29;
        @StyleableRes
        public static final int styleableAttr224 = 30;
        @StyleableRes
        public static final int styleableAttr225 = 31;
        /**
         * This 7 stands alone. The constant after it drops to 2.
         */
        @StyleableRes
        public static final int styleableAttr226 = 7;
        @StyleableRes
        public static final int styleableAttr227 = 2;
        @StyleableRes
        public static final int styleableAttr228 = 3;
        @StyleableRes
        public static final int styleableAttr229 = 4;
        @StyleableRes
        public static final int styleableAttr230 = 5;
        @StyleableRes
        public static final int styleableAttr231 = 6;
        @StyleableRes
        public static final int styleableAttr232 = 7;
        @StyleableRes
        public static final int styleableAttr233 = 8;
        @StyleableRes
        public static final int styleableAttr234 = 0;
        @StyleableRes
        public static final int styleableAttr235 = 1;
        @StyleableRes
        public static final int styleableAttr236 = 2;
        @StyleableRes
        public static final int styleableAttr237 = 3;
        @StyleableRes
        public static final int styleableAttr238 = 4;
        @StyleableRes
        public static final int styleableAttr239 = 5;
        @StyleableRes
        public static final int styleableAttr240 = 6;
        @StyleableRes
        public static final int styleableAttr241 = 7;
        @StyleableRes
        public static final int styleableAttr242 = 8;
        @StyleableRes
        public static final int styleableAttr243 = 9;
        @StyleableRes
        public static final int styleableAttr244 = 10;
        @StyleableRes
        public static final int styleableAttr245 = 11;
        @StyleableRes
        public static final int styleableAttr246 = 12;
        @StyleableRes
        public static final int styleableAttr247 = 13;
        @StyleableRes
        public static final int styleableAttr248 = 14;
        @StyleableRes
        public static final int styleableAttr249 = 15;
        @StyleableRes
        public static final int styleableAttr250 = 16;
        @StyleableRes
        public static final int styleableAttr251 = 17;
        @StyleableRes
        public static final int styleableAttr252 = 18;
        /**
         * styleableAttr253 and styleableAttr254 are 2 and 3. styleableAttr255 and styleableAttr256
         * then both hold 0.
         */
        @StyleableRes
        public static final int styleableAttr253 = 2;
        @StyleableRes
        public static final int styleableAttr254 = 3;
        @StyleableRes
        public static final int styleableAttr255 = 0;
        @StyleableRes
        public static final int styleableAttr256 = 0;
        @StyleableRes
        public static final int styleableAttr257 = 1;
        @StyleableRes
        public static final int styleableAttr258 = 2;
        @StyleableRes
        public static final int styleableAttr259 = 3;
        @StyleableRes
        public static final int styleableAttr260 = 0;
        @StyleableRes
        public static final int styleableAttr261 = 1;
        @StyleableRes
        public static final int styleableAttr262 = 2;
        @StyleableRes
        public static final int styleableAttr263 = 3;
        @StyleableRes
        public static final int styleableAttr264 = 0;
        @StyleableRes
        public static final int styleableAttr265 = 1;
        @StyleableRes
        public static final int styleableAttr266 = 2;
        @StyleableRes
        public static final int styleableAttr267 = 3;
        @StyleableRes
        public static final int styleableAttr268 = 4;
        @StyleableRes
        public static final int styleableAttr269 = 5;
        @StyleableRes
        public static final int styleableAttr270 = 6;
        @StyleableRes
        public static final int styleableAttr271 = 7;
        @StyleableRes
        public static final int styleableAttr272 = 8;
        @StyleableRes
        public static final int styleableAttr273 = 9;
        @StyleableRes
        public static final int styleableAttr274 = 10;
        @StyleableRes
        public static final int styleableAttr275 = 11;
        @StyleableRes
        public static final int styleableAttr276 = 12;
        @StyleableRes
        public static final int styleableAttr277 = 0;
        @StyleableRes
        public static final int styleableAttr278 = 1;
        /**
         * This 8 stands alone before the run of 20 to 33 that follows.
         */
        @StyleableRes
        public static final int styleableAttr279 = 8;
        /**
         * styleableAttr280 to styleableAttr293 hold 20 to 33. The highest of them needs an array
         * of at least 34 entries.
         */
        @StyleableRes
        public static final int styleableAttr280 = 20;
        @StyleableRes
        public static final int styleableAttr281 = 21;
        @StyleableRes
        public static final int styleableAttr282 = 22;
        @StyleableRes
        public static final int styleableAttr283 = 23;
        @StyleableRes
        public static final int styleableAttr284 = 24;
        @StyleableRes
        public static final int styleableAttr285 = 25;
        @StyleableRes
        public static final int styleableAttr286 = 26;
        @StyleableRes
        public static final int styleableAttr287 = 27;
        @StyleableRes
        public static final int styleableAttr288 = 28;
        @StyleableRes
        public static final int styleableAttr289 = 29;
        @StyleableRes
        public static final int styleableAttr290 = 30;
        @StyleableRes
        public static final int styleableAttr291 = 31;
        @StyleableRes
        public static final int styleableAttr292 = 32;
        @StyleableRes
        public static final int styleableAttr293 = 33;
        @StyleableRes
        public static final int styleableAttr294 = 0;
        @StyleableRes
        public static final int styleableAttr295 = 1;
        @StyleableRes
        public static final int styleableAttr296 = 2;
        @StyleableRes
        public static final int styleableAttr297 = 3;
        @StyleableRes
        public static final int styleableAttr298 = 4;
        @StyleableRes
        public static final int styleableAttr299 = 5;
        @StyleableRes
        public static final int styleableAttr300 = 0;
        @StyleableRes
        public static final int styleableAttr301 = 1;
        @StyleableRes
        public static final int styleableAttr302 = 2;
        @StyleableRes
        public static final int styleableAttr303 = 3;
        @StyleableRes
        public static final int styleableAttr304 = 4;
        @StyleableRes
        public static final int styleableAttr305 = 5;
        @StyleableRes
        public static final int styleableAttr306 = 0;
        @StyleableRes
        public static final int styleableAttr307 = 1;
        @StyleableRes
        public static final int styleableAttr308 = 2;
        @StyleableRes
        public static final int styleableAttr309 = 3;
        @StyleableRes
        public static final int styleableAttr310 = 4;
        @StyleableRes
        public static final int styleableAttr311 = 5;
        @StyleableRes
        public static final int styleableAttr312 = 0;
        @StyleableRes
        public static final int styleableAttr313 = 1;
        @StyleableRes
        public static final int styleableAttr314 = 2;
        @StyleableRes
        public static final int styleableAttr315 = 3;
        @StyleableRes
        public static final int styleableAttr316 = 4;
        @StyleableRes
        public static final int styleableAttr317 = 5;
        @StyleableRes
        public static final int styleableAttr318 = 6;
        @StyleableRes
        public static final int styleableAttr319 = 7;
        @StyleableRes
        public static final int styleableAttr320 = 8;
        @StyleableRes
        public static final int styleableAttr321 = 9;
        @StyleableRes
        public static final int styleableAttr322 = 10;
        @StyleableRes
        public static final int styleableAttr323 = 11;
        @StyleableRes
        public static final int styleableAttr324 = 12;
        @StyleableRes
        public static final int styleableAttr325 = 13;
        @StyleableRes
        public static final int styleableAttr326 = 14;
        @StyleableRes
        public static final int styleableAttr327 = 15;
        @StyleableRes
        public static final int styleableAttr328 = 16;
        @StyleableRes
        public static final int styleableAttr329 = 17;
        @StyleableRes
        public static final int styleableAttr330 = 18;
        @StyleableRes
        public static final int styleableAttr331 = 19;
        /**
         * This 9 stands alone. styleableAttr333 and styleableAttr334 then hold 2 and 3 before a
         * restart at 0.
         */
        @StyleableRes
        public static final int styleableAttr332 = 9;
        @StyleableRes
        public static final int styleableAttr333 = 2;
        @StyleableRes
        public static final int styleableAttr334 = 3;
        @StyleableRes
        public static final int styleableAttr335 = 0;
        @StyleableRes
        public static final int styleableAttr336 = 1;
        @StyleableRes
        public static final int styleableAttr337 = 2;
        @StyleableRes
        public static final int styleableAttr338 = 3;
        @StyleableRes
        public static final int styleableAttr339 = 4;
        @StyleableRes
        public static final int styleableAttr340 = 5;
        @StyleableRes
        public static final int styleableAttr341 = 6;
        @StyleableRes
        public static final int styleableAttr342 = 7;
        @StyleableRes
        public static final int styleableAttr343 = 8;
        @StyleableRes
        public static final int styleableAttr344 = 9;
        @StyleableRes
        public static final int styleableAttr345 = 0;
        @StyleableRes
        public static final int styleableAttr346 = 1;
        @StyleableRes
        public static final int styleableAttr347 = 2;
        @StyleableRes
        public static final int styleableAttr348 = 0;
        @StyleableRes
        public static final int styleableAttr349 = 1;
        @StyleableRes
        public static final int styleableAttr350 = 2;
        @StyleableRes
        public static final int styleableAttr351 = 3;
        @StyleableRes
        public static final int styleableAttr352 = 4;
        @StyleableRes
        public static final int styleableAttr353 = 5;
        @StyleableRes
        public static final int styleableAttr354 = 6;
        /**
         * styleableAttr355 and styleableAttr356 are both 0. styleableAttr358 is 0 again, just
         * after styleableAttr357 is 1.
         */
        @StyleableRes
        public static final int styleableAttr355 = 0;
        @StyleableRes
        public static final int styleableAttr356 = 0;
        @StyleableRes
        public static final int styleableAttr357 = 1;
        @StyleableRes
        public static final int styleableAttr358 = 0;
        @StyleableRes
        public static final int styleableAttr359 = 6;
        @StyleableRes
        public static final int styleableAttr360 = 7;
        @StyleableRes
        public static final int styleableAttr361 = 8;
        @StyleableRes
        public static final int styleableAttr362 = 0;
        @StyleableRes
        public static final int styleableAttr363 = 1;
        @StyleableRes
        public static final int styleableAttr364 = 2;
        @StyleableRes
        public static final int styleableAttr365 = 3;
        @StyleableRes
        public static final int styleableAttr366 = 4;
        @StyleableRes
        public static final int styleableAttr367 = 5;
        @StyleableRes
        public static final int styleableAttr368 = 6;
        @StyleableRes
        public static final int styleableAttr369 = 7;
        @StyleableRes
        public static final int styleableAttr370 = 8;
        @StyleableRes
        public static final int styleableAttr371 = 9;
        @StyleableRes
        public static final int styleableAttr372 = 10;
        @StyleableRes
        public static final int styleableAttr373 = 11;
        @StyleableRes
        public static final int styleableAttr374 = 12;
        @StyleableRes
        public static final int styleableAttr375 = 13;
        @StyleableRes
        public static final int styleableAttr376 = 14;
        @StyleableRes
        public static final int styleableAttr377 = 15;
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
        public static final int styleableAttr383 = 0;
        @StyleableRes
        public static final int styleableAttr384 = 1;
        /**
         * This 10 stands alone before the run that starts at 24.
         */
        @StyleableRes
        public static final int styleableAttr385 = 10;
        /**
         * styleableAttr386 to styleableAttr411 hold 24 to 49, which is 26 positions. Their array
         * needs at least 50 entries.
         */
        @StyleableRes
        public static final int styleableAttr386 = 24;
        @StyleableRes
        public static final int styleableAttr387 = 25;
        @StyleableRes
        public static final int styleableAttr388 = 26;
        @StyleableRes
        public static final int styleableAttr389 = 27;
        @StyleableRes
        public static final int styleableAttr390 = 28;
        @StyleableRes
        public static final int styleableAttr391 = 29;
        @StyleableRes
        public static final int styleableAttr392 = 30;
        @StyleableRes
        public static final int styleableAttr393 = 31;
        @StyleableRes
        public static final int styleableAttr394 = 32;
        @StyleableRes
        public static final int styleableAttr395 = 33;
        @StyleableRes
        public static final int styleableAttr396 = 34;
        @StyleableRes
        public static final int styleableAttr397 = 35;
        @StyleableRes
        public static final int styleableAttr398 = 36;
        @StyleableRes
        public static final int styleableAttr399 = 37;
        @StyleableRes
        public static final int styleableAttr400 = 38;
        @StyleableRes
        public static final int styleableAttr401 = 39;
        @StyleableRes
        public static final int styleableAttr402 = 40;
        @StyleableRes
        public static final int styleableAttr403 = 41;
        @StyleableRes
        public static final int styleableAttr404 = 42;
        @StyleableRes
        public static final int styleableAttr405 = 43;
        @StyleableRes
        public static final int styleableAttr406 = 44;
        @StyleableRes
        public static final int styleableAttr407 = 45;
        @StyleableRes
        public static final int styleableAttr408 = 46;
        @StyleableRes
        public static final int styleableAttr409 = 47;
        @StyleableRes
        public static final int styleableAttr410 = 48;
        @StyleableRes
        public static final int styleableAttr411 = 49;
        /**
         * styleableAttr412 and styleableAttr413 hold 1 and 2. The next constant restarts at 0.
         */
        @StyleableRes
        public static final int styleableAttr412 = 1;
        @StyleableRes
        public static final int styleableAttr413 = 2;
        /**
         * styleableAttr414 to styleableAttr437 hold 0 to 23. Together they need an array of at
         * least 24 entries.
         */
        @StyleableRes
        public static final int styleableAttr414 = 0;
        @StyleableRes
        public static final int styleableAttr415 = 1;
        @StyleableRes
        public static final int styleableAttr416 = 2;
        @StyleableRes
        public static final int styleableAttr417 = 3;
        @StyleableRes
        public static final int styleableAttr418 = 4;
        @StyleableRes
        public static final int styleableAttr419 = 5;
        @StyleableRes
        public static final int styleableAttr420 = 6;
        @StyleableRes
        public static final int styleableAttr421 = 7;
        @StyleableRes
        public static final int styleableAttr422 = 8;
        @StyleableRes
        public static final int styleableAttr423 = 9;
        @StyleableRes
        public static final int styleableAttr424 = 10;
        @StyleableRes
        public static final int styleableAttr425 = 11;
        @StyleableRes
        public static final int styleableAttr426 = 12;
        @StyleableRes
        public static final int styleableAttr427 = 13;
        @StyleableRes
        public static final int styleableAttr428 = 14;
        @StyleableRes
        public static final int styleableAttr429 = 15;
        @StyleableRes
        public static final int styleableAttr430 = 16;
        @StyleableRes
        public static final int styleableAttr431 = 17;
        @StyleableRes
        public static final int styleableAttr432 = 18;
        @StyleableRes
        public static final int styleableAttr433 = 19;
        @StyleableRes
        public static final int styleableAttr434 = 20;
        @StyleableRes
        public static final int styleableAttr435 = 21;
        @StyleableRes
        public static final int styleableAttr436 = 22;
        @StyleableRes
        public static final int styleableAttr437 = 23;
        /**
         * This 11 stands alone. The next run begins at 14, not 12.
         */
        @StyleableRes
        public static final int styleableAttr438 = 11;
        /**
         * styleableAttr439 to styleableAttr447 hold 14 to 22. The last of them needs an array of
         * at least 23 entries.
         */
        @StyleableRes
        public static final int styleableAttr439 = 14;
        @StyleableRes
        public static final int styleableAttr440 = 15;
        @StyleableRes
        public static final int styleableAttr441 = 16;
        @StyleableRes
        public static final int styleableAttr442 = 17;
        @StyleableRes
        public static final int styleableAttr443 = 18;
        @StyleableRes
        public static final int styleableAttr444 = 19;
        @StyleableRes
        public static final int styleableAttr445 = 20;
        @StyleableRes
        public static final int styleableAttr446 = 21;
        @StyleableRes
        public static final int styleableAttr447 = 22;
    }
}
