package com.sankuai.wme.common;

import android.support.annotation.StyleableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Final holder whose outer class carries only the hook field and the static registration call. The
 * values callers use live in the nested StyleableAttrs class.
 */
public final class ResourceIds {
    /**
     * This field is static and not final, so it can be assigned at runtime. It starts as null,
     * because Java gives uninitialized static reference fields that default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This block runs once, when ResourceIds itself is initialized. Reading a StyleableAttrs
        // constant never triggers it. Those fields are constant variables, so javac inlines their
        // values, and initializing a nested class does not initialize its enclosing class. Code
        // that only reads the constants never reaches this call.
        Paladin.record(5732882620836769032L);
    }

    /**
     * Each value is a zero-based position inside one styleable attribute array, not a resource ID.
     * A value only means something when paired with the array it is read against. Numbering
     * restarts at 0 for each array, so the same number appears under many names here, and that is
     * not a clash. Every field is a static final int with a literal initializer, so javac copies
     * the number into each calling class. Changing a value here has no effect on callers until
     * they are recompiled too.
     */
    public static final class StyleableAttrs {
        /**
         * This value equals styleableAttr24, which is also 14. The shared number alone does not
         * tie the two names to one attribute, since each index is read against its own array.
         */
        @StyleableRes
        public static final int styleableAttr1 = 14;

        /**
         * This is a lone index. Index 26 needs an array of at least 27 entries.
         */
        @StyleableRes
        public static final int styleableAttr2 = 26;

        /**
         * This starts a run of 0 to 4 across styleableAttr3 to 7. Within a run, the numbers track
         * the order of attributes in one array. Inserting or moving an attribute there shifts
         * every later index in the run, so these constants must change together.
         */
        @StyleableRes
        public static final int styleableAttr3 = 0;

        @StyleableRes
        public static final int styleableAttr4 = 1;

        @StyleableRes
        public static final int styleableAttr5 = 2;

        @StyleableRes
        public static final int styleableAttr6 = 3;

        @StyleableRes
        public static final int styleableAttr7 = 4;

        /**
         * Here styleableAttr8, 9 and 10 are all 0 in a row. Index 0 is the first slot of any
         * array, so each one reads the first attribute of whichever array its callers pair it
         * with.
         */
        @StyleableRes
        public static final int styleableAttr8 = 0;

        @StyleableRes
        public static final int styleableAttr9 = 0;

        @StyleableRes
        public static final int styleableAttr10 = 0;

        @StyleableRes
        public static final int styleableAttr11 = 1;

        @StyleableRes
        public static final int styleableAttr12 = 2;

        @StyleableRes
        public static final int styleableAttr13 = 3;

        @StyleableRes
        public static final int styleableAttr14 = 4;

        @StyleableRes
        public static final int styleableAttr15 = 5;

        @StyleableRes
        public static final int styleableAttr16 = 6;

        @StyleableRes
        public static final int styleableAttr17 = 7;

        @StyleableRes
        public static final int styleableAttr18 = 8;

        @StyleableRes
        public static final int styleableAttr19 = 9;

        @StyleableRes
        public static final int styleableAttr20 = 10;

        @StyleableRes
        public static final int styleableAttr21 = 11;

        @StyleableRes
        public static final int styleableAttr22 = 12;

        @StyleableRes
        public static final int styleableAttr23 = 13;

        @StyleableRes
        public static final int styleableAttr24 = 14;

        @StyleableRes
        public static final int styleableAttr25 = 15;

        @StyleableRes
        public static final int styleableAttr26 = 16;

        @StyleableRes
        public static final int styleableAttr27 = 0;

        @StyleableRes
        public static final int styleableAttr28 = 1;

        @StyleableRes
        public static final int styleableAttr29 = 0;

        @StyleableRes
        public static final int styleableAttr30 = 1;

        @StyleableRes
        public static final int styleableAttr31 = 2;

        @StyleableRes
        public static final int styleableAttr32 = 3;

        @StyleableRes
        public static final int styleableAttr33 = 4;

        @StyleableRes
        public static final int styleableAttr34 = 0;

        @StyleableRes
        public static final int styleableAttr35 = 1;

        @StyleableRes
        public static final int styleableAttr36 = 2;

        @StyleableRes
        public static final int styleableAttr37 = 3;

        @StyleableRes
        public static final int styleableAttr38 = 0;

        @StyleableRes
        public static final int styleableAttr39 = 1;

        @StyleableRes
        public static final int styleableAttr40 = 2;

        @StyleableRes
        public static final int styleableAttr41 = 3;

        @StyleableRes
        public static final int styleableAttr42 = 4;

        @StyleableRes
        public static final int styleableAttr43 = 5;

        @StyleableRes
        public static final int styleableAttr44 = 6;

        @StyleableRes
        public static final int styleableAttr45 = 0;

        @StyleableRes
        public static final int styleableAttr46 = 1;

        @StyleableRes
        public static final int styleableAttr47 = 2;

        @StyleableRes
        public static final int styleableAttr48 = 3;

        @StyleableRes
        public static final int styleableAttr49 = 0;

        @StyleableRes
        public static final int styleableAttr50 = 1;

        @StyleableRes
        public static final int styleableAttr51 = 2;

        @StyleableRes
        public static final int styleableAttr52 = 3;

        @StyleableRes
        public static final int styleableAttr53 = 4;

        @StyleableRes
        public static final int styleableAttr54 = 5;

        /**
         * This is a lone index outside any nearby run. The array it is paired with must have at
         * least 28 entries for index 27 to exist.
         */
        @StyleableRes
        public static final int styleableAttr55 = 27;

        @StyleableRes
        public static final int styleableAttr56 = 2;

        @StyleableRes
        public static final int styleableAttr57 = 0;

        @StyleableRes
        public static final int styleableAttr58 = 1;

        @StyleableRes
        public static final int styleableAttr59 = 2;

        @StyleableRes
        public static final int styleableAttr60 = 3;

        @StyleableRes
        public static final int styleableAttr61 = 4;

        @StyleableRes
        public static final int styleableAttr62 = 5;

        @StyleableRes
        public static final int styleableAttr63 = 6;

        @StyleableRes
        public static final int styleableAttr64 = 7;

        @StyleableRes
        public static final int styleableAttr65 = 8;

        @StyleableRes
        public static final int styleableAttr66 = 9;

        @StyleableRes
        public static final int styleableAttr67 = 0;

        @StyleableRes
        public static final int styleableAttr68 = 1;

        @StyleableRes
        public static final int styleableAttr69 = 2;

        @StyleableRes
        public static final int styleableAttr70 = 3;

        @StyleableRes
        public static final int styleableAttr71 = 4;

        @StyleableRes
        public static final int styleableAttr72 = 5;

        @StyleableRes
        public static final int styleableAttr73 = 6;

        @StyleableRes
        public static final int styleableAttr74 = 7;

        @StyleableRes
        public static final int styleableAttr75 = 8;

        @StyleableRes
        public static final int styleableAttr76 = 9;

        @StyleableRes
        public static final int styleableAttr77 = 10;

        @StyleableRes
        public static final int styleableAttr78 = 11;

        @StyleableRes
        public static final int styleableAttr79 = 12;

        @StyleableRes
        public static final int styleableAttr80 = 13;

        /**
         * This 0 is followed by 2 at styleableAttr82, and no field here holds 1 between them. A
         * run of indices need not be contiguous, and slot 1 of that array is simply not named by
         * this class.
         */
        @StyleableRes
        public static final int styleableAttr81 = 0;

        @StyleableRes
        public static final int styleableAttr82 = 2;

        @StyleableRes
        public static final int styleableAttr83 = 3;

        @StyleableRes
        public static final int styleableAttr84 = 4;

        @StyleableRes
        public static final int styleableAttr85 = 5;

        @StyleableRes
        public static final int styleableAttr86 = 6;

        @StyleableRes
        public static final int styleableAttr87 = 7;

        @StyleableRes
        public static final int styleableAttr88 = 0;

        @StyleableRes
        public static final int styleableAttr89 = 1;

        @StyleableRes
        public static final int styleableAttr90 = 2;

        @StyleableRes
        public static final int styleableAttr91 = 3;

        @StyleableRes
        public static final int styleableAttr92 = 4;

        @StyleableRes
        public static final int styleableAttr93 = 5;

        @StyleableRes
        public static final int styleableAttr94 = 6;

        @StyleableRes
        public static final int styleableAttr95 = 7;

        @StyleableRes
        public static final int styleableAttr96 = 8;

        @StyleableRes
        public static final int styleableAttr97 = 9;

        @StyleableRes
        public static final int styleableAttr98 = 0;

        @StyleableRes
        public static final int styleableAttr99 = 1;

        @StyleableRes
        public static final int styleableAttr100 = 0;

        @StyleableRes
        public static final int styleableAttr101 = 1;

        @StyleableRes
        public static final int styleableAttr102 = 0;

        @StyleableRes
        public static final int styleableAttr103 = 1;

        @StyleableRes
        public static final int styleableAttr104 = 0;

        @StyleableRes
        public static final int styleableAttr105 = 1;

        @StyleableRes
        public static final int styleableAttr106 = 0;

        @StyleableRes
        public static final int styleableAttr107 = 1;

        /**
         * This is another lone index. Index 28 needs an array of at least 29 entries.
         */
        @StyleableRes
        public static final int styleableAttr108 = 28;

        @StyleableRes
        public static final int styleableAttr109 = 7;

        /**
         * 109 is the largest index in this class. Whatever array it is read against must hold at
         * least 110 entries (indices 0 to 109) for the lookup to stay in range.
         */
        @StyleableRes
        public static final int styleableAttr110 = 8;

        @StyleableRes
        public static final int styleableAttr111 = 9;

        @StyleableRes
        public static final int styleableAttr112 = 10;

        @StyleableRes
        public static final int styleableAttr113 = 11;

        @StyleableRes
        public static final int styleableAttr114 = 12;

        @StyleableRes
        public static final int styleableAttr115 = 13;

        @StyleableRes
        public static final int styleableAttr116 = 0;

        @StyleableRes
        public static final int styleableAttr117 = 1;

        @StyleableRes
        public static final int styleableAttr118 = 2;

        @StyleableRes
        public static final int styleableAttr119 = 3;

        @StyleableRes
        public static final int styleableAttr120 = 0;

        @StyleableRes
        public static final int styleableAttr121 = 1;

        @StyleableRes
        public static final int styleableAttr122 = 2;

        @StyleableRes
        public static final int styleableAttr123 = 0;

        @StyleableRes
        public static final int styleableAttr124 = 1;

        @StyleableRes
        public static final int styleableAttr125 = 2;

        @StyleableRes
        public static final int styleableAttr126 = 0;

        @StyleableRes
        public static final int styleableAttr127 = 1;

        @StyleableRes
        public static final int styleableAttr128 = 2;

        @StyleableRes
        public static final int styleableAttr129 = 0;

        @StyleableRes
        public static final int styleableAttr130 = 1;

        @StyleableRes
        public static final int styleableAttr131 = 2;

        @StyleableRes
        public static final int styleableAttr132 = 3;

        @StyleableRes
        public static final int styleableAttr133 = 4;

        @StyleableRes
        public static final int styleableAttr134 = 5;

        /**
         * This run starts at 1, not 0, and goes to 5 over styleableAttr135 to 139. Slot 0 of that
         * array is not named in this stretch.
         */
        @StyleableRes
        public static final int styleableAttr135 = 1;

        @StyleableRes
        public static final int styleableAttr136 = 2;

        @StyleableRes
        public static final int styleableAttr137 = 3;

        @StyleableRes
        public static final int styleableAttr138 = 4;

        @StyleableRes
        public static final int styleableAttr139 = 5;

        @StyleableRes
        public static final int styleableAttr140 = 0;

        /**
         * Again three adjacent zeros (styleableAttr140, 141, 142) before a new run from 1. Each
         * zero is the first slot of its own pairing.
         */
        @StyleableRes
        public static final int styleableAttr141 = 0;

        @StyleableRes
        public static final int styleableAttr142 = 0;

        @StyleableRes
        public static final int styleableAttr143 = 1;

        @StyleableRes
        public static final int styleableAttr144 = 2;

        @StyleableRes
        public static final int styleableAttr145 = 3;

        @StyleableRes
        public static final int styleableAttr146 = 4;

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
        public static final int styleableAttr153 = 11;

        @StyleableRes
        public static final int styleableAttr154 = 0;

        @StyleableRes
        public static final int styleableAttr155 = 1;

        @StyleableRes
        public static final int styleableAttr156 = 2;

        @StyleableRes
        public static final int styleableAttr157 = 3;

        @StyleableRes
        public static final int styleableAttr158 = 4;

        @StyleableRes
        public static final int styleableAttr159 = 5;

        @StyleableRes
        public static final int styleableAttr160 = 6;

        @StyleableRes
        public static final int styleableAttr161 = 0;

        @StyleableRes
        public static final int styleableAttr162 = 0;

        @StyleableRes
        public static final int styleableAttr163 = 1;

        @StyleableRes
        public static final int styleableAttr164 = 0;

        @StyleableRes
        public static final int styleableAttr165 = 1;

        @StyleableRes
        public static final int styleableAttr166 = 2;

        @StyleableRes
        public static final int styleableAttr167 = 3;

        @StyleableRes
        public static final int styleableAttr168 = 4;

        @StyleableRes
        public static final int styleableAttr169 = 5;

        @StyleableRes
        public static final int styleableAttr170 = 6;

        @StyleableRes
        public static final int styleableAttr171 = 7;

        @StyleableRes
        public static final int styleableAttr172 = 8;

        @StyleableRes
        public static final int styleableAttr173 = 0;

        @StyleableRes
        public static final int styleableAttr174 = 1;

        @StyleableRes
        public static final int styleableAttr175 = 2;

        @StyleableRes
        public static final int styleableAttr176 = 3;

        @StyleableRes
        public static final int styleableAttr177 = 4;

        @StyleableRes
        public static final int styleableAttr178 = 5;

        @StyleableRes
        public static final int styleableAttr179 = 6;

        @StyleableRes
        public static final int styleableAttr180 = 7;

        @StyleableRes
        public static final int styleableAttr181 = 8;

        @StyleableRes
        public static final int styleableAttr182 = 9;

        @StyleableRes
        public static final int styleableAttr183 = 10;

        @StyleableRes
        public static final int styleableAttr184 = 11;

        @StyleableRes
        public static final int styleableAttr185 = 12;

        @StyleableRes
        public static final int styleableAttr186 = 0;

        @StyleableRes
        public static final int styleableAttr187 = 1;

        /**
         * This run begins at 6 and climbs to 24 by styleableAttr206. The array it indexes must
         * hold at least 25 entries.
         */
        @StyleableRes
        public static final int styleableAttr188 = 6;

        @StyleableRes
        public static final int styleableAttr189 = 7;

        @StyleableRes
        public static final int styleableAttr190 = 8;

        @StyleableRes
        public static final int styleableAttr191 = 9;

        @StyleableRes
        public static final int styleableAttr192 = 10;

        @StyleableRes
        public static final int styleableAttr193 = 11;

        @StyleableRes
        public static final int styleableAttr194 = 12;

        @StyleableRes
        public static final int styleableAttr195 = 13;

        @StyleableRes
        public static final int styleableAttr196 = 14;

        @StyleableRes
        public static final int styleableAttr197 = 15;

        @StyleableRes
        public static final int styleableAttr198 = 16;

        @StyleableRes
        public static final int styleableAttr199 = 17;

        @StyleableRes
        public static final int styleableAttr200 = 18;

        @StyleableRes
        public static final int styleableAttr201 = 19;

        @StyleableRes
        public static final int styleableAttr202 = 20;

        @StyleableRes
        public static final int styleableAttr203 = 21;

        @StyleableRes
        public static final int styleableAttr204 = 22;

        @StyleableRes
        public static final int styleableAttr205 = 23;

        @StyleableRes
        public static final int styleableAttr206 = 24;

        @StyleableRes
        public static final int styleableAttr207 = 0;

        @StyleableRes
        public static final int styleableAttr208 = 1;

        @StyleableRes
        public static final int styleableAttr209 = 2;

        @StyleableRes
        public static final int styleableAttr210 = 3;

        @StyleableRes
        public static final int styleableAttr211 = 4;

        @StyleableRes
        public static final int styleableAttr212 = 5;

        @StyleableRes
        public static final int styleableAttr213 = 6;

        @StyleableRes
        public static final int styleableAttr214 = 0;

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
        public static final int styleableAttr221 = 6;

        @StyleableRes
        public static final int styleableAttr222 = 7;

        @StyleableRes
        public static final int styleableAttr223 = 8;

        @StyleableRes
        public static final int styleableAttr224 = 9;

        @StyleableRes
        public static final int styleableAttr225 = 10;

        @StyleableRes
        public static final int styleableAttr226 = 11;

        @StyleableRes
        public static final int styleableAttr227 = 12;

        @StyleableRes
        public static final int styleableAttr228 = 0;

        @StyleableRes
        public static final int styleableAttr229 = 1;

        @StyleableRes
        public static final int styleableAttr230 = 2;

        @StyleableRes
        public static final int styleableAttr231 = 3;

        @StyleableRes
        public static final int styleableAttr232 = 4;

        @StyleableRes
        public static final int styleableAttr233 = 0;

        @StyleableRes
        public static final int styleableAttr234 = 1;

        @StyleableRes
        public static final int styleableAttr235 = 2;

        @StyleableRes
        public static final int styleableAttr236 = 3;

        @StyleableRes
        public static final int styleableAttr237 = 4;

        @StyleableRes
        public static final int styleableAttr238 = 5;

        @StyleableRes
        public static final int styleableAttr239 = 6;

        @StyleableRes
        public static final int styleableAttr240 = 7;

        /**
         * This run begins at 2 and climbs to 27 by styleableAttr266. The array it indexes must
         * hold at least 28 entries.
         */
        @StyleableRes
        public static final int styleableAttr241 = 2;

        @StyleableRes
        public static final int styleableAttr242 = 3;

        @StyleableRes
        public static final int styleableAttr243 = 4;

        @StyleableRes
        public static final int styleableAttr244 = 5;

        @StyleableRes
        public static final int styleableAttr245 = 6;

        @StyleableRes
        public static final int styleableAttr246 = 7;

        @StyleableRes
        public static final int styleableAttr247 = 8;

        @StyleableRes
        public static final int styleableAttr248 = 9;

        @StyleableRes
        public static final int styleableAttr249 = 10;

        @StyleableRes
        public static final int styleableAttr250 = 11;

        @StyleableRes
        public static final int styleableAttr251 = 12;

        @StyleableRes
        public static final int styleableAttr252 = 13;

        @StyleableRes
        public static final int styleableAttr253 = 14;

        @StyleableRes
        public static final int styleableAttr254 = 15;

        @StyleableRes
        public static final int styleableAttr255 = 16;

        @StyleableRes
        public static final int styleableAttr256 = 17;

        @StyleableRes
        public static final int styleableAttr257 = 18;

        @StyleableRes
        public static final int styleableAttr258 = 19;

        @StyleableRes
        public static final int styleableAttr259 = 20;

        @StyleableRes
        public static final int styleableAttr260 = 21;

        @StyleableRes
        public static final int styleableAttr261 = 22;

        @StyleableRes
        public static final int styleableAttr262 = 23;

        @StyleableRes
        public static final int styleableAttr263 = 24;

        @StyleableRes
        public static final int styleableAttr264 = 25;

        @StyleableRes
        public static final int styleableAttr265 = 26;

        @StyleableRes
        public static final int styleableAttr266 = 27;

        @StyleableRes
        public static final int styleableAttr267 = 1;

        @StyleableRes
        public static final int styleableAttr268 = 34;

        @StyleableRes
        public static final int styleableAttr269 = 35;

        @StyleableRes
        public static final int styleableAttr270 = 36;

        @StyleableRes
        public static final int styleableAttr271 = 37;

        @StyleableRes
        public static final int styleableAttr272 = 38;

        @StyleableRes
        public static final int styleableAttr273 = 39;

        @StyleableRes
        public static final int styleableAttr274 = 40;

        @StyleableRes
        public static final int styleableAttr275 = 41;

        @StyleableRes
        public static final int styleableAttr276 = 42;

        @StyleableRes
        public static final int styleableAttr277 = 43;

        @StyleableRes
        public static final int styleableAttr278 = 44;

        @StyleableRes
        public static final int styleableAttr279 = 45;

        @StyleableRes
        public static final int styleableAttr280 = 46;

        @StyleableRes
        public static final int styleableAttr281 = 47;

        @StyleableRes
        public static final int styleableAttr282 = 48;

        @StyleableRes
        public static final int styleableAttr283 = 49;

        @StyleableRes
        public static final int styleableAttr284 = 50;

        @StyleableRes
        public static final int styleableAttr285 = 51;

        @StyleableRes
        public static final int styleableAttr286 = 52;

        @StyleableRes
        public static final int styleableAttr287 = 53;

        @StyleableRes
        public static final int styleableAttr288 = 54;

        @StyleableRes
        public static final int styleableAttr289 = 55;

        @StyleableRes
        public static final int styleableAttr290 = 56;

        @StyleableRes
        public static final int styleableAttr291 = 57;

        @StyleableRes
        public static final int styleableAttr292 = 58;

        @StyleableRes
        public static final int styleableAttr293 = 59;

        @StyleableRes
        public static final int styleableAttr294 = 8;

        @StyleableRes
        public static final int styleableAttr295 = 9;

        @StyleableRes
        public static final int styleableAttr296 = 10;

        @StyleableRes
        public static final int styleableAttr297 = 11;

        @StyleableRes
        public static final int styleableAttr298 = 12;

        @StyleableRes
        public static final int styleableAttr299 = 13;

        @StyleableRes
        public static final int styleableAttr300 = 14;

        @StyleableRes
        public static final int styleableAttr301 = 15;

        @StyleableRes
        public static final int styleableAttr302 = 16;

        @StyleableRes
        public static final int styleableAttr303 = 17;

        @StyleableRes
        public static final int styleableAttr304 = 18;

        @StyleableRes
        public static final int styleableAttr305 = 19;

        @StyleableRes
        public static final int styleableAttr306 = 20;

        @StyleableRes
        public static final int styleableAttr307 = 21;

        @StyleableRes
        public static final int styleableAttr308 = 22;

        @StyleableRes
        public static final int styleableAttr309 = 23;

        @StyleableRes
        public static final int styleableAttr310 = 24;

        @StyleableRes
        public static final int styleableAttr311 = 25;

        @StyleableRes
        public static final int styleableAttr312 = 26;

        @StyleableRes
        public static final int styleableAttr313 = 27;

        @StyleableRes
        public static final int styleableAttr314 = 28;

        @StyleableRes
        public static final int styleableAttr315 = 29;

        @StyleableRes
        public static final int styleableAttr316 = 30;

        @StyleableRes
        public static final int styleableAttr317 = 31;

        @StyleableRes
        public static final int styleableAttr318 = 32;

        @StyleableRes
        public static final int styleableAttr319 = 33;

        @StyleableRes
        public static final int styleableAttr320 = 2;

        @StyleableRes
        public static final int styleableAttr321 = 86;

        @StyleableRes
        public static final int styleableAttr322 = 87;

        @StyleableRes
        public static final int styleableAttr323 = 88;

        @StyleableRes
        public static final int styleableAttr324 = 89;

        @StyleableRes
        public static final int styleableAttr325 = 90;

        @StyleableRes
        public static final int styleableAttr326 = 91;

        @StyleableRes
        public static final int styleableAttr327 = 92;

        @StyleableRes
        public static final int styleableAttr328 = 93;

        @StyleableRes
        public static final int styleableAttr329 = 94;

        @StyleableRes
        public static final int styleableAttr330 = 95;

        @StyleableRes
        public static final int styleableAttr331 = 96;

        @StyleableRes
        public static final int styleableAttr332 = 97;

        @StyleableRes
        public static final int styleableAttr333 = 98;

        @StyleableRes
        public static final int styleableAttr334 = 99;

        @StyleableRes
        public static final int styleableAttr335 = 100;

        @StyleableRes
        public static final int styleableAttr336 = 101;

        @StyleableRes
        public static final int styleableAttr337 = 102;

        @StyleableRes
        public static final int styleableAttr338 = 103;

        @StyleableRes
        public static final int styleableAttr339 = 104;

        @StyleableRes
        public static final int styleableAttr340 = 105;

        @StyleableRes
        public static final int styleableAttr341 = 106;

        @StyleableRes
        public static final int styleableAttr342 = 107;

        @StyleableRes
        public static final int styleableAttr343 = 108;

        @StyleableRes
        public static final int styleableAttr344 = 109;

        /**
         * These two short indices, 0 and 1, sit between the long runs. They belong to no range
         * nearby, so changing the runs around them does not move these values.
         */
        @StyleableRes
        public static final int styleableAttr345 = 0;

        @StyleableRes
        public static final int styleableAttr346 = 1;

        @StyleableRes
        public static final int styleableAttr347 = 60;

        @StyleableRes
        public static final int styleableAttr348 = 61;

        @StyleableRes
        public static final int styleableAttr349 = 62;

        @StyleableRes
        public static final int styleableAttr350 = 63;

        @StyleableRes
        public static final int styleableAttr351 = 64;

        @StyleableRes
        public static final int styleableAttr352 = 65;

        @StyleableRes
        public static final int styleableAttr353 = 66;

        @StyleableRes
        public static final int styleableAttr354 = 67;

        @StyleableRes
        public static final int styleableAttr355 = 68;

        @StyleableRes
        public static final int styleableAttr356 = 69;

        @StyleableRes
        public static final int styleableAttr357 = 70;

        @StyleableRes
        public static final int styleableAttr358 = 71;

        @StyleableRes
        public static final int styleableAttr359 = 72;

        @StyleableRes
        public static final int styleableAttr360 = 73;

        @StyleableRes
        public static final int styleableAttr361 = 74;

        @StyleableRes
        public static final int styleableAttr362 = 75;

        @StyleableRes
        public static final int styleableAttr363 = 76;

        @StyleableRes
        public static final int styleableAttr364 = 77;

        @StyleableRes
        public static final int styleableAttr365 = 78;

        @StyleableRes
        public static final int styleableAttr366 = 79;

        @StyleableRes
        public static final int styleableAttr367 = 80;

        @StyleableRes
        public static final int styleableAttr368 = 81;

        @StyleableRes
        public static final int styleableAttr369 = 82;

        @StyleableRes
        public static final int styleableAttr370 = 83;

        @StyleableRes
        public static final int styleableAttr371 = 84;

        @StyleableRes
        public static final int styleableAttr372 = 85;

        /**
         * This run of 17 to 28 follows a lone 3. An index of 28 needs at least 29 entries in its
         * array.
         */
        @StyleableRes
        public static final int styleableAttr373 = 3;

        @StyleableRes
        public static final int styleableAttr374 = 17;

        @StyleableRes
        public static final int styleableAttr375 = 18;

        @StyleableRes
        public static final int styleableAttr376 = 19;

        @StyleableRes
        public static final int styleableAttr377 = 20;

        @StyleableRes
        public static final int styleableAttr378 = 21;

        @StyleableRes
        public static final int styleableAttr379 = 22;

        @StyleableRes
        public static final int styleableAttr380 = 23;

        @StyleableRes
        public static final int styleableAttr381 = 24;

        @StyleableRes
        public static final int styleableAttr382 = 25;

        @StyleableRes
        public static final int styleableAttr383 = 26;

        @StyleableRes
        public static final int styleableAttr384 = 27;

        @StyleableRes
        public static final int styleableAttr385 = 28;

        @StyleableRes
        public static final int styleableAttr386 = 0;

        @StyleableRes
        public static final int styleableAttr387 = 1;

        @StyleableRes
        public static final int styleableAttr388 = 2;

        @StyleableRes
        public static final int styleableAttr389 = 3;

        @StyleableRes
        public static final int styleableAttr390 = 4;

        @StyleableRes
        public static final int styleableAttr391 = 5;

        @StyleableRes
        public static final int styleableAttr392 = 6;

        @StyleableRes
        public static final int styleableAttr393 = 7;

        @StyleableRes
        public static final int styleableAttr394 = 8;

        @StyleableRes
        public static final int styleableAttr395 = 9;

        @StyleableRes
        public static final int styleableAttr396 = 10;

        @StyleableRes
        public static final int styleableAttr397 = 11;

        @StyleableRes
        public static final int styleableAttr398 = 12;

        @StyleableRes
        public static final int styleableAttr399 = 13;

        @StyleableRes
        public static final int styleableAttr400 = 2;

        /**
         * Two zeros in a row again (styleableAttr401 and 402), with the second one opening a run
         * up to 6.
         */
        @StyleableRes
        public static final int styleableAttr401 = 0;

        @StyleableRes
        public static final int styleableAttr402 = 0;

        @StyleableRes
        public static final int styleableAttr403 = 1;

        @StyleableRes
        public static final int styleableAttr404 = 2;

        @StyleableRes
        public static final int styleableAttr405 = 3;

        @StyleableRes
        public static final int styleableAttr406 = 4;

        @StyleableRes
        public static final int styleableAttr407 = 5;

        @StyleableRes
        public static final int styleableAttr408 = 6;

        @StyleableRes
        public static final int styleableAttr409 = 0;

        @StyleableRes
        public static final int styleableAttr410 = 1;

        @StyleableRes
        public static final int styleableAttr411 = 2;

        @StyleableRes
        public static final int styleableAttr412 = 3;

        @StyleableRes
        public static final int styleableAttr413 = 4;

        @StyleableRes
        public static final int styleableAttr414 = 5;

        @StyleableRes
        public static final int styleableAttr415 = 6;

        @StyleableRes
        public static final int styleableAttr416 = 7;

        @StyleableRes
        public static final int styleableAttr417 = 8;

        @StyleableRes
        public static final int styleableAttr418 = 9;

        @StyleableRes
        public static final int styleableAttr419 = 10;

        @StyleableRes
        public static final int styleableAttr420 = 11;

        @StyleableRes
        public static final int styleableAttr421 = 12;

        @StyleableRes
        public static final int styleableAttr422 = 13;

        @StyleableRes
        public static final int styleableAttr423 = 14;

        @StyleableRes
        public static final int styleableAttr424 = 15;

        @StyleableRes
        public static final int styleableAttr425 = 16;

        /**
         * Both styleableAttr426 and 427 hold 4, on adjacent lines. The second one opens a run up
         * to 8. The duplicate is only a coincidence of numbering if they are read against
         * different arrays. If two names ever index the same array, they read the same attribute.
         */
        @StyleableRes
        public static final int styleableAttr426 = 4;

        @StyleableRes
        public static final int styleableAttr427 = 4;

        @StyleableRes
        public static final int styleableAttr428 = 5;

        @StyleableRes
        public static final int styleableAttr429 = 6;

        @StyleableRes
        public static final int styleableAttr430 = 7;

        @StyleableRes
        public static final int styleableAttr431 = 8;

        /**
         * This is the last run, 0 to 2. As with every run here, the numbers must stay below the
         * length of the array they are used with. Changing any of them means recompiling every
         * caller, since the values are inlined.
         */
        @StyleableRes
        public static final int styleableAttr432 = 0;

        @StyleableRes
        public static final int styleableAttr433 = 1;

        @StyleableRes
        public static final int styleableAttr434 = 2;
    }
}
