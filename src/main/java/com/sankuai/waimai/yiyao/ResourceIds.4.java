package com.sankuai.waimai.yiyao;
import android.support.annotation.StyleableRes;

// Styleable attribute index constants.
public final class ResourceIds {

    public static final class StyleableAttrs {
        /**
         * A first value of 2, not 0, means this run does not start at the head of its array.
         */
        @StyleableRes
        public static final int styleableAttr1 = 2;
        /**
         * Values 23 to 39 run one apart from here. Each constant sits one slot after the previous
         * one, so one value can't be changed without checking its neighbours.
         */
        @StyleableRes
        public static final int styleableAttr2 = 23;
        @StyleableRes
        public static final int styleableAttr3 = 24;
        @StyleableRes
        public static final int styleableAttr4 = 25;
        @StyleableRes
        public static final int styleableAttr5 = 26;
        @StyleableRes
        public static final int styleableAttr6 = 27;
        @StyleableRes
        public static final int styleableAttr7 = 28;
        @StyleableRes
        public static final int styleableAttr8 = 29;
        @StyleableRes
        public static final int styleableAttr9 = 30;
        @StyleableRes
        public static final int styleableAttr10 = 31;
        @StyleableRes
        public static final int styleableAttr11 = 32;
        @StyleableRes
        public static final int styleableAttr12 = 33;
        @StyleableRes
        public static final int styleableAttr13 = 34;
        @StyleableRes
        public static final int styleableAttr14 = 35;
        @StyleableRes
        public static final int styleableAttr15 = 36;
        @StyleableRes
        public static final int styleableAttr16 = 37;
        @StyleableRes
        public static final int styleableAttr17 = 38;
        @StyleableRes
        public static final int styleableAttr18 = 39;
        /**
         * The run jumps from 39 to 50 here. Declaration order only loosely follows index order, so
         * don't assume the constant above holds the value just below.
         */
        @StyleableRes
        public static final int styleableAttr19 = 50;
        @StyleableRes
        public static final int styleableAttr20 = 51;
        @StyleableRes
        public static final int styleableAttr21 = 52;
        @StyleableRes
        public static final int styleableAttr22 = 53;
        @StyleableRes
        public static final int styleableAttr23 = 54;
        @StyleableRes
        public static final int styleableAttr24 = 55;
        @StyleableRes
        public static final int styleableAttr25 = 56;
        @StyleableRes
        public static final int styleableAttr26 = 57;
        @StyleableRes
        public static final int styleableAttr27 = 58;
        @StyleableRes
        public static final int styleableAttr28 = 59;
        /**
         * The values restart at 0 here. From this point, indices repeat numbers already used
         * above, and equal numbers are not equal attributes.
         */
        @StyleableRes
        public static final int styleableAttr29 = 0;
        @StyleableRes
        public static final int styleableAttr30 = 1;
        /**
         * This is 0 again, right after 0 and 1 above. Two neighbouring constants share index 0, so
         * a small value tells you nothing about which attribute it selects.
         */
        @StyleableRes
        public static final int styleableAttr31 = 0;
        @StyleableRes
        public static final int styleableAttr32 = 1;
        @StyleableRes
        public static final int styleableAttr33 = 2;
        @StyleableRes
        public static final int styleableAttr34 = 3;
        @StyleableRes
        public static final int styleableAttr35 = 4;
        @StyleableRes
        public static final int styleableAttr36 = 5;
        @StyleableRes
        public static final int styleableAttr37 = 6;
        @StyleableRes
        public static final int styleableAttr38 = 7;
        @StyleableRes
        public static final int styleableAttr39 = 8;
        @StyleableRes
        public static final int styleableAttr40 = 9;
        @StyleableRes
        public static final int styleableAttr41 = 10;
        @StyleableRes
        public static final int styleableAttr42 = 11;
        @StyleableRes
        public static final int styleableAttr43 = 12;
        @StyleableRes
        public static final int styleableAttr44 = 13;
        /**
         * This value is 12, after 13 on the line above and 12 two lines above that. So declaration
         * order is not ascending, and two nearby constants share 12.
         */
        @StyleableRes
        public static final int styleableAttr45 = 12;
        /**
         * The values jump to 66 and then run up to 79. These are the largest indices in the class.
         */
        @StyleableRes
        public static final int styleableAttr46 = 66;
        @StyleableRes
        public static final int styleableAttr47 = 67;
        @StyleableRes
        public static final int styleableAttr48 = 68;
        @StyleableRes
        public static final int styleableAttr49 = 69;
        @StyleableRes
        public static final int styleableAttr50 = 70;
        @StyleableRes
        public static final int styleableAttr51 = 71;
        @StyleableRes
        public static final int styleableAttr52 = 72;
        @StyleableRes
        public static final int styleableAttr53 = 73;
        @StyleableRes
        public static final int styleableAttr54 = 74;
        @StyleableRes
        public static final int styleableAttr55 = 75;
        @StyleableRes
        public static final int styleableAttr56 = 76;
        @StyleableRes
        public static final int styleableAttr57 = 77;
        @StyleableRes
        public static final int styleableAttr58 = 78;
        @StyleableRes
        public static final int styleableAttr59 = 79;
        /**
         * Another restart at 0. Constants below this line repeat low numbers used by earlier runs.
         */
        @StyleableRes
        public static final int styleableAttr60 = 0;
        @StyleableRes
        public static final int styleableAttr61 = 1;
        @StyleableRes
        public static final int styleableAttr62 = 0;
        @StyleableRes
        public static final int styleableAttr63 = 1;
        @StyleableRes
        public static final int styleableAttr64 = 2;
        @StyleableRes
        public static final int styleableAttr65 = 3;
        @StyleableRes
        public static final int styleableAttr66 = 4;
        @StyleableRes
        public static final int styleableAttr67 = 5;
        @StyleableRes
        public static final int styleableAttr68 = 6;
        /**
         * This is 0, followed by another 0 on the next constant. Consecutive constants with the
         * same value are shown, so don't derive one constant from its neighbour.
         */
        @StyleableRes
        public static final int styleableAttr69 = 0;
        @StyleableRes
        public static final int styleableAttr70 = 0;
        @StyleableRes
        public static final int styleableAttr71 = 1;
        /**
         * These run from 40 to 65 one apart. They overlap the numbers of the run at 50 to 59
         * above, so the same number appears under two names.
         */
        @StyleableRes
        public static final int styleableAttr72 = 40;
        @StyleableRes
        public static final int styleableAttr73 = 41;
        @StyleableRes
        public static final int styleableAttr74 = 42;
        @StyleableRes
        public static final int styleableAttr75 = 43;
        @StyleableRes
        public static final int styleableAttr76 = 44;
        @StyleableRes
        public static final int styleableAttr77 = 45;
        @StyleableRes
        public static final int styleableAttr78 = 46;
        @StyleableRes
        public static final int styleableAttr79 = 47;
        @StyleableRes
        public static final int styleableAttr80 = 48;
        @StyleableRes
        public static final int styleableAttr81 = 49;
        /**
         * This is 50, the same number as the constant declared at the top of the 50 to 59 run.
         * Matching numbers across runs are kept as separate constants.
         */
        @StyleableRes
        public static final int styleableAttr82 = 50;
        @StyleableRes
        public static final int styleableAttr83 = 51;
        @StyleableRes
        public static final int styleableAttr84 = 52;
        @StyleableRes
        public static final int styleableAttr85 = 53;
        @StyleableRes
        public static final int styleableAttr86 = 54;
        @StyleableRes
        public static final int styleableAttr87 = 55;
        @StyleableRes
        public static final int styleableAttr88 = 56;
        @StyleableRes
        public static final int styleableAttr89 = 57;
        @StyleableRes
        public static final int styleableAttr90 = 58;
        @StyleableRes
        public static final int styleableAttr91 = 59;
        @StyleableRes
        public static final int styleableAttr92 = 60;
        @StyleableRes
        public static final int styleableAttr93 = 61;
        @StyleableRes
        public static final int styleableAttr94 = 62;
        @StyleableRes
        public static final int styleableAttr95 = 63;
        @StyleableRes
        public static final int styleableAttr96 = 64;
        @StyleableRes
        public static final int styleableAttr97 = 65;
        /**
         * This is 13 and the next is 15, with 14 skipped. Gaps in a run are normal here, so a
         * missing number can't be filled by guesswork.
         */
        @StyleableRes
        public static final int styleableAttr98 = 13;
        @StyleableRes
        public static final int styleableAttr99 = 15;
        /**
         * The values restart at 0. The next several runs each start low and climb by one.
         */
        @StyleableRes
        public static final int styleableAttr100 = 0;
        @StyleableRes
        public static final int styleableAttr101 = 1;
        @StyleableRes
        public static final int styleableAttr102 = 2;
        @StyleableRes
        public static final int styleableAttr103 = 0;
        @StyleableRes
        public static final int styleableAttr104 = 1;
        @StyleableRes
        public static final int styleableAttr105 = 2;
        @StyleableRes
        public static final int styleableAttr106 = 3;
        @StyleableRes
        public static final int styleableAttr107 = 4;
        @StyleableRes
        public static final int styleableAttr108 = 5;
        @StyleableRes
        public static final int styleableAttr109 = 6;
        @StyleableRes
        public static final int styleableAttr110 = 7;
        @StyleableRes
        public static final int styleableAttr111 = 8;
        @StyleableRes
        public static final int styleableAttr112 = 9;
        @StyleableRes
        public static final int styleableAttr113 = 10;
        @StyleableRes
        public static final int styleableAttr114 = 0;
        @StyleableRes
        public static final int styleableAttr115 = 1;
        @StyleableRes
        public static final int styleableAttr116 = 2;
        @StyleableRes
        public static final int styleableAttr117 = 3;
        @StyleableRes
        public static final int styleableAttr118 = 4;
        @StyleableRes
        public static final int styleableAttr119 = 5;
        @StyleableRes
        public static final int styleableAttr120 = 6;
        @StyleableRes
        public static final int styleableAttr121 = 7;
        @StyleableRes
        public static final int styleableAttr122 = 8;
        @StyleableRes
        public static final int styleableAttr123 = 9;
        @StyleableRes
        public static final int styleableAttr124 = 10;
        /**
         * A lone 2 between runs that start at 0. It does not continue the 0 to 10 run above it.
         */
        @StyleableRes
        public static final int styleableAttr125 = 2;
        @StyleableRes
        public static final int styleableAttr126 = 0;
        @StyleableRes
        public static final int styleableAttr127 = 1;
        @StyleableRes
        public static final int styleableAttr128 = 2;
        @StyleableRes
        public static final int styleableAttr129 = 3;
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
        public static final int styleableAttr136 = 0;
        @StyleableRes
        public static final int styleableAttr137 = 1;
        @StyleableRes
        public static final int styleableAttr138 = 2;
        @StyleableRes
        public static final int styleableAttr139 = 3;
        @StyleableRes
        public static final int styleableAttr140 = 4;
        @StyleableRes
        public static final int styleableAttr141 = 5;
        @StyleableRes
        public static final int styleableAttr142 = 6;
        @StyleableRes
        public static final int styleableAttr143 = 7;
        @StyleableRes
        public static final int styleableAttr144 = 8;
        @StyleableRes
        public static final int styleableAttr145 = 9;
        @StyleableRes
        public static final int styleableAttr146 = 10;
        @StyleableRes
        public static final int styleableAttr147 = 11;
        @StyleableRes
        public static final int styleableAttr148 = 12;
        @StyleableRes
        public static final int styleableAttr149 = 13;
        @StyleableRes
        public static final int styleableAttr150 = 14;
        /**
         * This is 0, and the next three constants jump to 9, 10 and 11. Indices need not be
         * contiguous within a group of neighbouring constants.
         */
        @StyleableRes
        public static final int styleableAttr151 = 0;
        @StyleableRes
        public static final int styleableAttr152 = 9;
        @StyleableRes
        public static final int styleableAttr153 = 10;
        @StyleableRes
        public static final int styleableAttr154 = 11;
        @StyleableRes
        public static final int styleableAttr155 = 0;
        @StyleableRes
        public static final int styleableAttr156 = 1;
        @StyleableRes
        public static final int styleableAttr157 = 2;
        @StyleableRes
        public static final int styleableAttr158 = 3;
        @StyleableRes
        public static final int styleableAttr159 = 4;
        @StyleableRes
        public static final int styleableAttr160 = 5;
        @StyleableRes
        public static final int styleableAttr161 = 6;
        @StyleableRes
        public static final int styleableAttr162 = 7;
        @StyleableRes
        public static final int styleableAttr163 = 8;
        @StyleableRes
        public static final int styleableAttr164 = 9;
        @StyleableRes
        public static final int styleableAttr165 = 0;
        @StyleableRes
        public static final int styleableAttr166 = 1;
        @StyleableRes
        public static final int styleableAttr167 = 2;
        @StyleableRes
        public static final int styleableAttr168 = 3;
        @StyleableRes
        public static final int styleableAttr169 = 4;
        @StyleableRes
        public static final int styleableAttr170 = 5;
        @StyleableRes
        public static final int styleableAttr171 = 6;
        @StyleableRes
        public static final int styleableAttr172 = 7;
        @StyleableRes
        public static final int styleableAttr173 = 8;
        @StyleableRes
        public static final int styleableAttr174 = 9;
        @StyleableRes
        public static final int styleableAttr175 = 10;
        @StyleableRes
        public static final int styleableAttr176 = 11;
        @StyleableRes
        public static final int styleableAttr177 = 12;
        @StyleableRes
        public static final int styleableAttr178 = 11;
        @StyleableRes
        public static final int styleableAttr179 = 12;
        @StyleableRes
        public static final int styleableAttr180 = 0;
        @StyleableRes
        public static final int styleableAttr181 = 1;
        @StyleableRes
        public static final int styleableAttr182 = 2;
        @StyleableRes
        public static final int styleableAttr183 = 3;
        @StyleableRes
        public static final int styleableAttr184 = 0;
        @StyleableRes
        public static final int styleableAttr185 = 1;
        @StyleableRes
        public static final int styleableAttr186 = 2;
        @StyleableRes
        public static final int styleableAttr187 = 3;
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
        public static final int styleableAttr193 = 0;
        @StyleableRes
        public static final int styleableAttr194 = 1;
        @StyleableRes
        public static final int styleableAttr195 = 0;
        @StyleableRes
        public static final int styleableAttr196 = 1;
        @StyleableRes
        public static final int styleableAttr197 = 2;
        @StyleableRes
        public static final int styleableAttr198 = 3;
        @StyleableRes
        public static final int styleableAttr199 = 4;
        @StyleableRes
        public static final int styleableAttr200 = 5;
        @StyleableRes
        public static final int styleableAttr201 = 6;
        @StyleableRes
        public static final int styleableAttr202 = 7;
        @StyleableRes
        public static final int styleableAttr203 = 8;
        /**
         * The values 1 and 1 sit on neighbouring constants. The second then continues 2 and 3, so
         * the first 1 stands apart from the run that follows.
         */
        @StyleableRes
        public static final int styleableAttr204 = 1;
        @StyleableRes
        public static final int styleableAttr205 = 1;
        @StyleableRes
        public static final int styleableAttr206 = 2;
        @StyleableRes
        public static final int styleableAttr207 = 3;
        @StyleableRes
        public static final int styleableAttr208 = 0;
        @StyleableRes
        public static final int styleableAttr209 = 1;
        @StyleableRes
        public static final int styleableAttr210 = 2;
        @StyleableRes
        public static final int styleableAttr211 = 3;
        @StyleableRes
        public static final int styleableAttr212 = 0;
        @StyleableRes
        public static final int styleableAttr213 = 1;
        @StyleableRes
        public static final int styleableAttr214 = 0;
        @StyleableRes
        public static final int styleableAttr215 = 1;
        @StyleableRes
        public static final int styleableAttr216 = 0;
        @StyleableRes
        public static final int styleableAttr217 = 1;
        @StyleableRes
        public static final int styleableAttr218 = 2;
        @StyleableRes
        public static final int styleableAttr219 = 3;
        @StyleableRes
        public static final int styleableAttr220 = 4;
        @StyleableRes
        public static final int styleableAttr221 = 5;
        @StyleableRes
        public static final int styleableAttr222 = 6;
        @StyleableRes
        public static final int styleableAttr223 = 7;
        @StyleableRes
        public static final int styleableAttr224 = 8;
        @StyleableRes
        public static final int styleableAttr225 = 9;
        @StyleableRes
        public static final int styleableAttr226 = 10;
        @StyleableRes
        public static final int styleableAttr227 = 11;
        @StyleableRes
        public static final int styleableAttr228 = 0;
        @StyleableRes
        public static final int styleableAttr229 = 1;
        /**
         * Three constants in a row all hold 0. Each one has its own name, so callers must use the
         * exact name rather than any constant with that value.
         */
        @StyleableRes
        public static final int styleableAttr230 = 0;
        @StyleableRes
        public static final int styleableAttr231 = 0;
        @StyleableRes
        public static final int styleableAttr232 = 0;
        @StyleableRes
        public static final int styleableAttr233 = 1;
        @StyleableRes
        public static final int styleableAttr234 = 0;
        @StyleableRes
        public static final int styleableAttr235 = 0;
        @StyleableRes
        public static final int styleableAttr236 = 1;
        @StyleableRes
        public static final int styleableAttr237 = 2;
        @StyleableRes
        public static final int styleableAttr238 = 3;
        @StyleableRes
        public static final int styleableAttr239 = 4;
        @StyleableRes
        public static final int styleableAttr240 = 5;
        @StyleableRes
        public static final int styleableAttr241 = 0;
        @StyleableRes
        public static final int styleableAttr242 = 1;
        @StyleableRes
        public static final int styleableAttr243 = 2;
        @StyleableRes
        public static final int styleableAttr244 = 3;
        @StyleableRes
        public static final int styleableAttr245 = 4;
        @StyleableRes
        public static final int styleableAttr246 = 5;
        @StyleableRes
        public static final int styleableAttr247 = 6;
        @StyleableRes
        public static final int styleableAttr248 = 7;
        @StyleableRes
        public static final int styleableAttr249 = 8;
        @StyleableRes
        public static final int styleableAttr250 = 9;
        @StyleableRes
        public static final int styleableAttr251 = 0;
        @StyleableRes
        public static final int styleableAttr252 = 1;
        @StyleableRes
        public static final int styleableAttr253 = 2;
        @StyleableRes
        public static final int styleableAttr254 = 0;
        @StyleableRes
        public static final int styleableAttr255 = 1;
        /**
         * This is 0, followed by 2 and 3 with no 1 between them. The skipped slot is not covered
         * by any constant in this stretch.
         */
        @StyleableRes
        public static final int styleableAttr256 = 0;
        @StyleableRes
        public static final int styleableAttr257 = 2;
        @StyleableRes
        public static final int styleableAttr258 = 3;
        @StyleableRes
        public static final int styleableAttr259 = 0;
        @StyleableRes
        public static final int styleableAttr260 = 1;
        @StyleableRes
        public static final int styleableAttr261 = 2;
        @StyleableRes
        public static final int styleableAttr262 = 3;
        @StyleableRes
        public static final int styleableAttr263 = 4;
        @StyleableRes
        public static final int styleableAttr264 = 5;
        @StyleableRes
        public static final int styleableAttr265 = 6;
        @StyleableRes
        public static final int styleableAttr266 = 7;
        @StyleableRes
        public static final int styleableAttr267 = 8;
        @StyleableRes
        public static final int styleableAttr268 = 0;
        @StyleableRes
        public static final int styleableAttr269 = 0;
        @StyleableRes
        public static final int styleableAttr270 = 1;
        @StyleableRes
        public static final int styleableAttr271 = 0;
        @StyleableRes
        public static final int styleableAttr272 = 0;
        @StyleableRes
        public static final int styleableAttr273 = 1;
        @StyleableRes
        public static final int styleableAttr274 = 0;
        @StyleableRes
        public static final int styleableAttr275 = 1;
        @StyleableRes
        public static final int styleableAttr276 = 2;
        @StyleableRes
        public static final int styleableAttr277 = 3;
        @StyleableRes
        public static final int styleableAttr278 = 4;
        @StyleableRes
        public static final int styleableAttr279 = 5;
        @StyleableRes
        public static final int styleableAttr280 = 6;
        @StyleableRes
        public static final int styleableAttr281 = 7;
        @StyleableRes
        public static final int styleableAttr282 = 8;
        @StyleableRes
        public static final int styleableAttr283 = 0;
        @StyleableRes
        public static final int styleableAttr284 = 1;
        @StyleableRes
        public static final int styleableAttr285 = 2;
        @StyleableRes
        public static final int styleableAttr286 = 3;
        @StyleableRes
        public static final int styleableAttr287 = 4;
        @StyleableRes
        public static final int styleableAttr288 = 5;
        @StyleableRes
        public static final int styleableAttr289 = 6;
        @StyleableRes
        public static final int styleableAttr290 = 0;
        @StyleableRes
        public static final int styleableAttr291 = 1;
        @StyleableRes
        public static final int styleableAttr292 = 2;
        @StyleableRes
        public static final int styleableAttr293 = 3;
        @StyleableRes
        public static final int styleableAttr294 = 4;
        @StyleableRes
        public static final int styleableAttr295 = 5;
        @StyleableRes
        public static final int styleableAttr296 = 6;
        @StyleableRes
        public static final int styleableAttr297 = 7;
        @StyleableRes
        public static final int styleableAttr298 = 8;
        @StyleableRes
        public static final int styleableAttr299 = 9;
        @StyleableRes
        public static final int styleableAttr300 = 10;
        @StyleableRes
        public static final int styleableAttr301 = 11;
        @StyleableRes
        public static final int styleableAttr302 = 12;
        @StyleableRes
        public static final int styleableAttr303 = 13;
        @StyleableRes
        public static final int styleableAttr304 = 0;
        @StyleableRes
        public static final int styleableAttr305 = 1;
        @StyleableRes
        public static final int styleableAttr306 = 2;
        @StyleableRes
        public static final int styleableAttr307 = 0;
        @StyleableRes
        public static final int styleableAttr308 = 1;
        @StyleableRes
        public static final int styleableAttr309 = 2;
        @StyleableRes
        public static final int styleableAttr310 = 3;
        /**
         * Both this constant and the next hold 3. The run then continues from 4, so a sequence can
         * repeat one number partway through.
         */
        @StyleableRes
        public static final int styleableAttr311 = 3;
        @StyleableRes
        public static final int styleableAttr312 = 4;
        @StyleableRes
        public static final int styleableAttr313 = 5;
        @StyleableRes
        public static final int styleableAttr314 = 6;
        @StyleableRes
        public static final int styleableAttr315 = 7;
        @StyleableRes
        public static final int styleableAttr316 = 8;
        @StyleableRes
        public static final int styleableAttr317 = 0;
        @StyleableRes
        public static final int styleableAttr318 = 1;
        @StyleableRes
        public static final int styleableAttr319 = 2;
        @StyleableRes
        public static final int styleableAttr320 = 3;
        @StyleableRes
        public static final int styleableAttr321 = 4;
        @StyleableRes
        public static final int styleableAttr322 = 5;
        @StyleableRes
        public static final int styleableAttr323 = 6;
        @StyleableRes
        public static final int styleableAttr324 = 7;
        @StyleableRes
        public static final int styleableAttr325 = 8;
        @StyleableRes
        public static final int styleableAttr326 = 9;
        @StyleableRes
        public static final int styleableAttr327 = 10;
        @StyleableRes
        public static final int styleableAttr328 = 11;
        @StyleableRes
        public static final int styleableAttr329 = 12;
        @StyleableRes
        public static final int styleableAttr330 = 13;
        @StyleableRes
        public static final int styleableAttr331 = 14;
        @StyleableRes
        public static final int styleableAttr332 = 15;
        @StyleableRes
        public static final int styleableAttr333 = 16;
        @StyleableRes
        public static final int styleableAttr334 = 17;
        @StyleableRes
        public static final int styleableAttr335 = 18;
        @StyleableRes
        public static final int styleableAttr336 = 19;
        /**
         * This run starts at 1, not 0. It is followed by a lone 0 and then a fresh run from 0.
         */
        @StyleableRes
        public static final int styleableAttr337 = 1;
        @StyleableRes
        public static final int styleableAttr338 = 2;
        @StyleableRes
        public static final int styleableAttr339 = 3;
        @StyleableRes
        public static final int styleableAttr340 = 4;
        @StyleableRes
        public static final int styleableAttr341 = 0;
        @StyleableRes
        public static final int styleableAttr342 = 0;
        @StyleableRes
        public static final int styleableAttr343 = 1;
        @StyleableRes
        public static final int styleableAttr344 = 2;
        @StyleableRes
        public static final int styleableAttr345 = 3;
        @StyleableRes
        public static final int styleableAttr346 = 4;
        @StyleableRes
        public static final int styleableAttr347 = 5;
        @StyleableRes
        public static final int styleableAttr348 = 6;
        @StyleableRes
        public static final int styleableAttr349 = 7;
        @StyleableRes
        public static final int styleableAttr350 = 8;
        @StyleableRes
        public static final int styleableAttr351 = 0;
        @StyleableRes
        public static final int styleableAttr352 = 1;
        @StyleableRes
        public static final int styleableAttr353 = 2;
        @StyleableRes
        public static final int styleableAttr354 = 3;
        @StyleableRes
        public static final int styleableAttr355 = 0;
        @StyleableRes
        public static final int styleableAttr356 = 1;
        @StyleableRes
        public static final int styleableAttr357 = 2;
        @StyleableRes
        public static final int styleableAttr358 = 0;
        @StyleableRes
        public static final int styleableAttr359 = 1;
        @StyleableRes
        public static final int styleableAttr360 = 0;
        @StyleableRes
        public static final int styleableAttr361 = 1;
        @StyleableRes
        public static final int styleableAttr362 = 2;
        /**
         * These values go 4, then 9, 10 and 11, after 0 to 2 above. Large gaps inside one stretch
         * are shown, so don't assume a dense range.
         */
        @StyleableRes
        public static final int styleableAttr363 = 4;
        @StyleableRes
        public static final int styleableAttr364 = 9;
        @StyleableRes
        public static final int styleableAttr365 = 10;
        @StyleableRes
        public static final int styleableAttr366 = 11;
        @StyleableRes
        public static final int styleableAttr367 = 0;
        @StyleableRes
        public static final int styleableAttr368 = 1;
        @StyleableRes
        public static final int styleableAttr369 = 2;
        @StyleableRes
        public static final int styleableAttr370 = 3;
        @StyleableRes
        public static final int styleableAttr371 = 4;
        @StyleableRes
        public static final int styleableAttr372 = 5;
        @StyleableRes
        public static final int styleableAttr373 = 6;
        @StyleableRes
        public static final int styleableAttr374 = 7;
        @StyleableRes
        public static final int styleableAttr375 = 8;
        @StyleableRes
        public static final int styleableAttr376 = 9;
        @StyleableRes
        public static final int styleableAttr377 = 10;
        @StyleableRes
        public static final int styleableAttr378 = 11;
        @StyleableRes
        public static final int styleableAttr379 = 0;
        @StyleableRes
        public static final int styleableAttr380 = 1;
        @StyleableRes
        public static final int styleableAttr381 = 2;
        @StyleableRes
        public static final int styleableAttr382 = 3;
        @StyleableRes
        public static final int styleableAttr383 = 0;
        @StyleableRes
        public static final int styleableAttr384 = 1;
        @StyleableRes
        public static final int styleableAttr385 = 0;
        @StyleableRes
        public static final int styleableAttr386 = 1;
        @StyleableRes
        public static final int styleableAttr387 = 2;
        @StyleableRes
        public static final int styleableAttr388 = 3;
        @StyleableRes
        public static final int styleableAttr389 = 4;
        /**
         * The values climb from 20 to 36 here, then drop back to 0. Code that walks these
         * constants by value would mix separate runs.
         */
        @StyleableRes
        public static final int styleableAttr390 = 20;
        @StyleableRes
        public static final int styleableAttr391 = 21;
        @StyleableRes
        public static final int styleableAttr392 = 22;
        @StyleableRes
        public static final int styleableAttr393 = 23;
        @StyleableRes
        public static final int styleableAttr394 = 24;
        @StyleableRes
        public static final int styleableAttr395 = 25;
        @StyleableRes
        public static final int styleableAttr396 = 26;
        @StyleableRes
        public static final int styleableAttr397 = 27;
        @StyleableRes
        public static final int styleableAttr398 = 28;
        @StyleableRes
        public static final int styleableAttr399 = 29;
        @StyleableRes
        public static final int styleableAttr400 = 30;
        @StyleableRes
        public static final int styleableAttr401 = 31;
        @StyleableRes
        public static final int styleableAttr402 = 32;
        @StyleableRes
        public static final int styleableAttr403 = 33;
        @StyleableRes
        public static final int styleableAttr404 = 34;
        @StyleableRes
        public static final int styleableAttr405 = 35;
        @StyleableRes
        public static final int styleableAttr406 = 36;
        @StyleableRes
        public static final int styleableAttr407 = 0;
        @StyleableRes
        public static final int styleableAttr408 = 1;
        @StyleableRes
        public static final int styleableAttr409 = 2;
        @StyleableRes
        public static final int styleableAttr410 = 3;
        @StyleableRes
        public static final int styleableAttr411 = 4;
        @StyleableRes
        public static final int styleableAttr412 = 5;
        @StyleableRes
        public static final int styleableAttr413 = 6;
        @StyleableRes
        public static final int styleableAttr414 = 7;
        @StyleableRes
        public static final int styleableAttr415 = 8;
        /**
         * This is 5, after a run ending at 8. The next run then begins at 2 and climbs to 27, so
         * one constant here stands alone between two runs.
         */
        @StyleableRes
        public static final int styleableAttr416 = 5;
        @StyleableRes
        public static final int styleableAttr417 = 2;
        @StyleableRes
        public static final int styleableAttr418 = 3;
        @StyleableRes
        public static final int styleableAttr419 = 4;
        @StyleableRes
        public static final int styleableAttr420 = 5;
        @StyleableRes
        public static final int styleableAttr421 = 6;
        @StyleableRes
        public static final int styleableAttr422 = 7;
        @StyleableRes
        public static final int styleableAttr423 = 8;
        @StyleableRes
        public static final int styleableAttr424 = 9;
        @StyleableRes
        public static final int styleableAttr425 = 10;
        @StyleableRes
        public static final int styleableAttr426 = 11;
        @StyleableRes
        public static final int styleableAttr427 = 12;
        @StyleableRes
        public static final int styleableAttr428 = 13;
        @StyleableRes
        public static final int styleableAttr429 = 14;
        @StyleableRes
        public static final int styleableAttr430 = 15;
        @StyleableRes
        public static final int styleableAttr431 = 16;
        @StyleableRes
        public static final int styleableAttr432 = 17;
        @StyleableRes
        public static final int styleableAttr433 = 18;
        @StyleableRes
        public static final int styleableAttr434 = 19;
        @StyleableRes
        public static final int styleableAttr435 = 20;
        @StyleableRes
        public static final int styleableAttr436 = 21;
        @StyleableRes
        public static final int styleableAttr437 = 22;
        @StyleableRes
        public static final int styleableAttr438 = 23;
        @StyleableRes
        public static final int styleableAttr439 = 24;
        @StyleableRes
        public static final int styleableAttr440 = 25;
        @StyleableRes
        public static final int styleableAttr441 = 26;
        @StyleableRes
        public static final int styleableAttr442 = 27;
        @StyleableRes
        public static final int styleableAttr443 = 0;
        @StyleableRes
        public static final int styleableAttr444 = 1;
        @StyleableRes
        public static final int styleableAttr445 = 2;
        @StyleableRes
        public static final int styleableAttr446 = 3;
        /**
         * This is the last constant, holding 4 at the end of a short run from 0. Adding a constant
         * means choosing the index its array uses, not the next free number.
         */
        @StyleableRes
        public static final int styleableAttr447 = 4;
    }
}
