package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.StyleableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the StyleableIds constants and one mutable static field. No code shown here creates
 * an instance.
 */
public final class PluginResourceIds {
    /**
     * This field is public, static and not final, so any code can assign it. It starts as null,
     * and nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This runs once, when PluginResourceIds itself is initialized. Reading a StyleableIds
        // constant does not trigger it. Compile-time constants are inlined where they are used,
        // and initializing a nested class never initializes its enclosing class.
        Paladin.record(946589264883283497L);
    }

    /**
     * Each value is a position inside a styleable attribute array, meant as the index argument to
     * TypedArray getters after obtainStyledAttributes. Positions are counted separately for each
     * array, so the same number appears many times. Two entries with equal values need not name
     * the same attribute.
     */
    public static final class StyleableIds {
        /**
         * StyleableRes only lets lint check that an int passed where a styleable index is expected
         * came from such a constant. It has no effect at run time. These are static final ints
         * with constant initializers, so callers compile the number in directly. Editing a value
         * here changes nothing in already compiled callers until they are rebuilt.
         */
        @StyleableRes
        public static final int styleableIndex0012 = 13;
        /**
         * Declaration order does not follow value. This entry holds 26 between neighbours holding
         * 13 and 1. The numeric suffix of a name is not the index either: styleableIndex0012 and
         * styleableIndex015 both hold 13. Always read the assigned value.
         */
        @StyleableRes
        public static final int styleableIndex002 = 26;
        @StyleableRes
        public static final int styleableIndex003 = 1;
        @StyleableRes
        public static final int styleableIndex004 = 2;
        @StyleableRes
        public static final int styleableIndex005 = 3;
        @StyleableRes
        public static final int styleableIndex006 = 4;
        @StyleableRes
        public static final int styleableIndex007 = 5;
        @StyleableRes
        public static final int styleableIndex008 = 6;
        @StyleableRes
        public static final int styleableIndex009 = 7;
        @StyleableRes
        public static final int styleableIndex010 = 8;
        @StyleableRes
        public static final int styleableIndex011 = 9;
        @StyleableRes
        public static final int styleableIndex012 = 10;
        @StyleableRes
        public static final int styleableIndex013 = 11;
        @StyleableRes
        public static final int styleableIndex014 = 12;
        @StyleableRes
        public static final int styleableIndex015 = 13;
        @StyleableRes
        public static final int styleableIndex016 = 14;
        @StyleableRes
        public static final int styleableIndex017 = 15;
        /**
         * From here the values climb again from 0. An entry's neighbours in this file therefore
         * cannot be assumed to index the same array.
         */
        @StyleableRes
        public static final int styleableIndex018 = 0;
        @StyleableRes
        public static final int styleableIndex019 = 1;
        @StyleableRes
        public static final int styleableIndex020 = 2;
        @StyleableRes
        public static final int styleableIndex021 = 3;
        @StyleableRes
        public static final int styleableIndex022 = 4;
        @StyleableRes
        public static final int styleableIndex023 = 5;
        @StyleableRes
        public static final int styleableIndex024 = 6;
        @StyleableRes
        public static final int styleableIndex025 = 0;
        @StyleableRes
        public static final int styleableIndex026 = 1;
        @StyleableRes
        public static final int styleableIndex027 = 2;
        @StyleableRes
        public static final int styleableIndex028 = 0;
        /**
         * The run jumps from 0 to 4 and then counts up to 28. Values 1 to 3 are not declared in
         * this stretch.
         */
        @StyleableRes
        public static final int styleableIndex029 = 4;
        @StyleableRes
        public static final int styleableIndex030 = 5;
        @StyleableRes
        public static final int styleableIndex031 = 6;
        @StyleableRes
        public static final int styleableIndex032 = 7;
        @StyleableRes
        public static final int styleableIndex033 = 8;
        @StyleableRes
        public static final int styleableIndex034 = 9;
        @StyleableRes
        public static final int styleableIndex035 = 10;
        @StyleableRes
        public static final int styleableIndex036 = 11;
        @StyleableRes
        public static final int styleableIndex037 = 12;
        @StyleableRes
        public static final int styleableIndex038 = 13;
        @StyleableRes
        public static final int styleableIndex039 = 14;
        @StyleableRes
        public static final int styleableIndex040 = 15;
        @StyleableRes
        public static final int styleableIndex041 = 16;
        @StyleableRes
        public static final int styleableIndex042 = 17;
        @StyleableRes
        public static final int styleableIndex043 = 18;
        @StyleableRes
        public static final int styleableIndex044 = 19;
        @StyleableRes
        public static final int styleableIndex045 = 20;
        @StyleableRes
        public static final int styleableIndex046 = 21;
        @StyleableRes
        public static final int styleableIndex047 = 22;
        @StyleableRes
        public static final int styleableIndex048 = 23;
        @StyleableRes
        public static final int styleableIndex049 = 24;
        @StyleableRes
        public static final int styleableIndex050 = 25;
        @StyleableRes
        public static final int styleableIndex051 = 26;
        @StyleableRes
        public static final int styleableIndex052 = 27;
        @StyleableRes
        public static final int styleableIndex053 = 28;
        @StyleableRes
        public static final int styleableIndex054 = 0;
        /**
         * This entry holds 27, between an entry holding 0 and a run starting at 4. Its value does
         * not continue either neighbour.
         */
        @StyleableRes
        public static final int styleableIndex055 = 27;
        @StyleableRes
        public static final int styleableIndex056 = 4;
        @StyleableRes
        public static final int styleableIndex057 = 5;
        @StyleableRes
        public static final int styleableIndex058 = 6;
        @StyleableRes
        public static final int styleableIndex059 = 7;
        @StyleableRes
        public static final int styleableIndex060 = 8;
        @StyleableRes
        public static final int styleableIndex061 = 9;
        @StyleableRes
        public static final int styleableIndex062 = 10;
        @StyleableRes
        public static final int styleableIndex063 = 11;
        @StyleableRes
        public static final int styleableIndex064 = 12;
        @StyleableRes
        public static final int styleableIndex065 = 13;
        @StyleableRes
        public static final int styleableIndex066 = 14;
        @StyleableRes
        public static final int styleableIndex067 = 15;
        @StyleableRes
        public static final int styleableIndex068 = 16;
        @StyleableRes
        public static final int styleableIndex069 = 17;
        @StyleableRes
        public static final int styleableIndex070 = 18;
        @StyleableRes
        public static final int styleableIndex071 = 19;
        @StyleableRes
        public static final int styleableIndex072 = 20;
        @StyleableRes
        public static final int styleableIndex073 = 21;
        @StyleableRes
        public static final int styleableIndex074 = 22;
        @StyleableRes
        public static final int styleableIndex075 = 23;
        @StyleableRes
        public static final int styleableIndex076 = 24;
        @StyleableRes
        public static final int styleableIndex077 = 25;
        @StyleableRes
        public static final int styleableIndex078 = 26;
        @StyleableRes
        public static final int styleableIndex079 = 27;
        @StyleableRes
        public static final int styleableIndex080 = 28;
        @StyleableRes
        public static final int styleableIndex081 = 29;
        @StyleableRes
        public static final int styleableIndex082 = 1;
        @StyleableRes
        public static final int styleableIndex083 = 0;
        @StyleableRes
        public static final int styleableIndex084 = 1;
        @StyleableRes
        public static final int styleableIndex085 = 2;
        @StyleableRes
        public static final int styleableIndex086 = 3;
        @StyleableRes
        public static final int styleableIndex087 = 4;
        @StyleableRes
        public static final int styleableIndex088 = 5;
        @StyleableRes
        public static final int styleableIndex089 = 0;
        @StyleableRes
        public static final int styleableIndex090 = 1;
        @StyleableRes
        public static final int styleableIndex091 = 2;
        @StyleableRes
        public static final int styleableIndex092 = 0;
        @StyleableRes
        public static final int styleableIndex093 = 0;
        @StyleableRes
        public static final int styleableIndex094 = 1;
        @StyleableRes
        public static final int styleableIndex095 = 2;
        @StyleableRes
        public static final int styleableIndex096 = 3;
        @StyleableRes
        public static final int styleableIndex097 = 4;
        @StyleableRes
        public static final int styleableIndex098 = 5;
        @StyleableRes
        public static final int styleableIndex099 = 6;
        @StyleableRes
        public static final int styleableIndex100 = 7;
        @StyleableRes
        public static final int styleableIndex101 = 8;
        @StyleableRes
        public static final int styleableIndex102 = 0;
        @StyleableRes
        public static final int styleableIndex103 = 1;
        @StyleableRes
        public static final int styleableIndex104 = 0;
        @StyleableRes
        public static final int styleableIndex105 = 1;
        @StyleableRes
        public static final int styleableIndex106 = 2;
        @StyleableRes
        public static final int styleableIndex107 = 3;
        @StyleableRes
        public static final int styleableIndex108 = 28;
        @StyleableRes
        public static final int styleableIndex109 = 1;
        @StyleableRes
        public static final int styleableIndex110 = 2;
        @StyleableRes
        public static final int styleableIndex111 = 3;
        @StyleableRes
        public static final int styleableIndex112 = 4;
        @StyleableRes
        public static final int styleableIndex113 = 5;
        @StyleableRes
        public static final int styleableIndex114 = 0;
        @StyleableRes
        public static final int styleableIndex115 = 0;
        @StyleableRes
        public static final int styleableIndex116 = 0;
        /**
         * These eight entries count from 30 to 37, after three entries that each hold 0.
         */
        @StyleableRes
        public static final int styleableIndex117 = 30;
        @StyleableRes
        public static final int styleableIndex118 = 31;
        @StyleableRes
        public static final int styleableIndex119 = 32;
        @StyleableRes
        public static final int styleableIndex120 = 33;
        @StyleableRes
        public static final int styleableIndex121 = 34;
        @StyleableRes
        public static final int styleableIndex122 = 35;
        @StyleableRes
        public static final int styleableIndex123 = 36;
        @StyleableRes
        public static final int styleableIndex124 = 37;
        @StyleableRes
        public static final int styleableIndex125 = 0;
        @StyleableRes
        public static final int styleableIndex126 = 1;
        @StyleableRes
        public static final int styleableIndex127 = 2;
        @StyleableRes
        public static final int styleableIndex128 = 3;
        @StyleableRes
        public static final int styleableIndex129 = 4;
        @StyleableRes
        public static final int styleableIndex130 = 5;
        @StyleableRes
        public static final int styleableIndex131 = 6;
        @StyleableRes
        public static final int styleableIndex132 = 0;
        @StyleableRes
        public static final int styleableIndex133 = 1;
        @StyleableRes
        public static final int styleableIndex134 = 2;
        @StyleableRes
        public static final int styleableIndex135 = 3;
        @StyleableRes
        public static final int styleableIndex136 = 4;
        @StyleableRes
        public static final int styleableIndex137 = 5;
        @StyleableRes
        public static final int styleableIndex138 = 6;
        @StyleableRes
        public static final int styleableIndex139 = 7;
        @StyleableRes
        public static final int styleableIndex140 = 8;
        @StyleableRes
        public static final int styleableIndex141 = 9;
        @StyleableRes
        public static final int styleableIndex142 = 0;
        @StyleableRes
        public static final int styleableIndex143 = 0;
        @StyleableRes
        public static final int styleableIndex144 = 0;
        @StyleableRes
        public static final int styleableIndex145 = 1;
        @StyleableRes
        public static final int styleableIndex146 = 2;
        @StyleableRes
        public static final int styleableIndex147 = 3;
        @StyleableRes
        public static final int styleableIndex148 = 4;
        @StyleableRes
        public static final int styleableIndex149 = 5;
        @StyleableRes
        public static final int styleableIndex150 = 6;
        @StyleableRes
        public static final int styleableIndex151 = 0;
        @StyleableRes
        public static final int styleableIndex152 = 0;
        @StyleableRes
        public static final int styleableIndex153 = 1;
        @StyleableRes
        public static final int styleableIndex154 = 2;
        @StyleableRes
        public static final int styleableIndex155 = 3;
        @StyleableRes
        public static final int styleableIndex156 = 4;
        /**
         * styleableIndex200 sits between styleableIndex156 and styleableIndex158. Its value of 5
         * continues the run of 0 to 4 held by styleableIndex152 through styleableIndex156.
         */
        @StyleableRes
        public static final int styleableIndex200 = 5;
        @StyleableRes
        public static final int styleableIndex158 = 0;
        @StyleableRes
        public static final int styleableIndex159 = 1;
        @StyleableRes
        public static final int styleableIndex160 = 0;
        @StyleableRes
        public static final int styleableIndex161 = 1;
        @StyleableRes
        public static final int styleableIndex162 = 2;
        @StyleableRes
        public static final int styleableIndex163 = 3;
        @StyleableRes
        public static final int styleableIndex164 = 4;
        @StyleableRes
        public static final int styleableIndex165 = 5;
        @StyleableRes
        public static final int styleableIndex166 = 0;
        @StyleableRes
        public static final int styleableIndex201 = 1;
        @StyleableRes
        public static final int styleableIndex202 = 2;
        @StyleableRes
        public static final int styleableIndex203 = 3;
        @StyleableRes
        public static final int styleableIndex204 = 0;
        @StyleableRes
        public static final int styleableIndex205 = 1;
        @StyleableRes
        public static final int styleableIndex206 = 0;
        @StyleableRes
        public static final int styleableIndex207 = 1;
        @StyleableRes
        public static final int styleableIndex208 = 2;
        @StyleableRes
        public static final int styleableIndex209 = 3;
        @StyleableRes
        public static final int styleableIndex210 = 0;
        @StyleableRes
        public static final int styleableIndex211 = 1;
        @StyleableRes
        public static final int styleableIndex212 = 2;
        @StyleableRes
        public static final int styleableIndex213 = 3;
        @StyleableRes
        public static final int styleableIndex214 = 0;
        @StyleableRes
        public static final int styleableIndex215 = 1;
        @StyleableRes
        public static final int styleableIndex216 = 2;
        @StyleableRes
        public static final int styleableIndex217 = 3;
        @StyleableRes
        public static final int styleableIndex218 = 4;
        @StyleableRes
        public static final int styleableIndex219 = 5;
        @StyleableRes
        public static final int styleableIndex220 = 6;
        @StyleableRes
        public static final int styleableIndex221 = 0;
        @StyleableRes
        public static final int styleableIndex222 = 1;
        @StyleableRes
        public static final int styleableIndex223 = 2;
        @StyleableRes
        public static final int styleableIndex224 = 3;
        @StyleableRes
        public static final int styleableIndex225 = 4;
        @StyleableRes
        public static final int styleableIndex226 = 5;
        @StyleableRes
        public static final int styleableIndex227 = 6;
        @StyleableRes
        public static final int styleableIndex228 = 7;
        @StyleableRes
        public static final int styleableIndex229 = 0;
        @StyleableRes
        public static final int styleableIndex230 = 1;
        @StyleableRes
        public static final int styleableIndex231 = 2;
        @StyleableRes
        public static final int styleableIndex232 = 3;
        @StyleableRes
        public static final int styleableIndex233 = 4;
        @StyleableRes
        public static final int styleableIndex234 = 0;
        @StyleableRes
        public static final int styleableIndex235 = 1;
        @StyleableRes
        public static final int styleableIndex236 = 2;
        @StyleableRes
        public static final int styleableIndex237 = 3;
        @StyleableRes
        public static final int styleableIndex238 = 4;
        @StyleableRes
        public static final int styleableIndex239 = 5;
        @StyleableRes
        public static final int styleableIndex240 = 0;
        @StyleableRes
        public static final int styleableIndex241 = 1;
        @StyleableRes
        public static final int styleableIndex242 = 0;
        @StyleableRes
        public static final int styleableIndex243 = 1;
        @StyleableRes
        public static final int styleableIndex244 = 2;
        @StyleableRes
        public static final int styleableIndex245 = 3;
        @StyleableRes
        public static final int styleableIndex246 = 0;
        @StyleableRes
        public static final int styleableIndex247 = 1;
        @StyleableRes
        public static final int styleableIndex248 = 2;
        @StyleableRes
        public static final int styleableIndex249 = 3;
        @StyleableRes
        public static final int styleableIndex250 = 4;
        @StyleableRes
        public static final int styleableIndex251 = 5;
        @StyleableRes
        public static final int styleableIndex252 = 0;
        /**
         * styleableIndex1 holds 1. It follows styleableIndex252, which holds 0, and comes before
         * styleableIndex253.
         */
        @StyleableRes
        public static final int styleableIndex1 = 1;
        /**
         * styleableIndex253 through styleableIndex278 hold 21 through 46, one apart. That is 26
         * entries, since 278 − 253 = 25 and 46 − 21 = 25.
         */
        @StyleableRes
        public static final int styleableIndex253 = 21;
        @StyleableRes
        public static final int styleableIndex254 = 22;
        @StyleableRes
        public static final int styleableIndex255 = 23;
        @StyleableRes
        public static final int styleableIndex256 = 24;
        @StyleableRes
        public static final int styleableIndex257 = 25;
        @StyleableRes
        public static final int styleableIndex258 = 26;
        @StyleableRes
        public static final int styleableIndex259 = 27;
        @StyleableRes
        public static final int styleableIndex260 = 28;
        @StyleableRes
        public static final int styleableIndex261 = 29;
        @StyleableRes
        public static final int styleableIndex262 = 30;
        @StyleableRes
        public static final int styleableIndex263 = 31;
        @StyleableRes
        public static final int styleableIndex264 = 32;
        @StyleableRes
        public static final int styleableIndex265 = 33;
        @StyleableRes
        public static final int styleableIndex266 = 34;
        @StyleableRes
        public static final int styleableIndex267 = 35;
        @StyleableRes
        public static final int styleableIndex268 = 36;
        @StyleableRes
        public static final int styleableIndex269 = 37;
        @StyleableRes
        public static final int styleableIndex270 = 38;
        @StyleableRes
        public static final int styleableIndex271 = 39;
        @StyleableRes
        public static final int styleableIndex272 = 40;
        @StyleableRes
        public static final int styleableIndex273 = 41;
        @StyleableRes
        public static final int styleableIndex274 = 42;
        @StyleableRes
        public static final int styleableIndex275 = 43;
        @StyleableRes
        public static final int styleableIndex276 = 44;
        @StyleableRes
        public static final int styleableIndex277 = 45;
        @StyleableRes
        public static final int styleableIndex278 = 46;
        @StyleableRes
        public static final int styleableIndex279 = 6;
        @StyleableRes
        public static final int styleableIndex280 = 7;
        @StyleableRes
        public static final int styleableIndex281 = 8;
        @StyleableRes
        public static final int styleableIndex282 = 9;
        @StyleableRes
        public static final int styleableIndex283 = 10;
        @StyleableRes
        public static final int styleableIndex284 = 0;
        @StyleableRes
        public static final int styleableIndex285 = 1;
        @StyleableRes
        public static final int styleableIndex286 = 2;
        @StyleableRes
        public static final int styleableIndex287 = 3;
        @StyleableRes
        public static final int styleableIndex288 = 4;
        @StyleableRes
        public static final int styleableIndex289 = 5;
        @StyleableRes
        public static final int styleableIndex290 = 6;
        @StyleableRes
        public static final int styleableIndex291 = 7;
        @StyleableRes
        public static final int styleableIndex292 = 8;
        @StyleableRes
        public static final int styleableIndex293 = 9;
        @StyleableRes
        public static final int styleableIndex294 = 10;
        @StyleableRes
        public static final int styleableIndex295 = 11;
        @StyleableRes
        public static final int styleableIndex296 = 12;
        @StyleableRes
        public static final int styleableIndex297 = 13;
        @StyleableRes
        public static final int styleableIndex298 = 14;
        @StyleableRes
        public static final int styleableIndex299 = 15;
        @StyleableRes
        public static final int styleableIndex300 = 16;
        @StyleableRes
        public static final int styleableIndex301 = 17;
        @StyleableRes
        public static final int styleableIndex302 = 18;
        @StyleableRes
        public static final int styleableIndex303 = 19;
        @StyleableRes
        public static final int styleableIndex304 = 20;
        /**
         * This lone 2 separates the run ending at 20 from a run starting at 73.
         */
        @StyleableRes
        public static final int styleableIndex305 = 2;
        /**
         * styleableIndex306 through styleableIndex331 hold 73 through 98. An array read with index
         * 98 needs at least 99 entries.
         */
        @StyleableRes
        public static final int styleableIndex306 = 73;
        @StyleableRes
        public static final int styleableIndex307 = 74;
        @StyleableRes
        public static final int styleableIndex308 = 75;
        @StyleableRes
        public static final int styleableIndex309 = 76;
        @StyleableRes
        public static final int styleableIndex310 = 77;
        @StyleableRes
        public static final int styleableIndex311 = 78;
        @StyleableRes
        public static final int styleableIndex312 = 79;
        @StyleableRes
        public static final int styleableIndex313 = 80;
        @StyleableRes
        public static final int styleableIndex314 = 81;
        @StyleableRes
        public static final int styleableIndex315 = 82;
        @StyleableRes
        public static final int styleableIndex316 = 83;
        @StyleableRes
        public static final int styleableIndex317 = 84;
        @StyleableRes
        public static final int styleableIndex318 = 85;
        @StyleableRes
        public static final int styleableIndex319 = 86;
        @StyleableRes
        public static final int styleableIndex320 = 87;
        @StyleableRes
        public static final int styleableIndex321 = 88;
        @StyleableRes
        public static final int styleableIndex322 = 89;
        @StyleableRes
        public static final int styleableIndex323 = 90;
        @StyleableRes
        public static final int styleableIndex324 = 91;
        @StyleableRes
        public static final int styleableIndex325 = 92;
        @StyleableRes
        public static final int styleableIndex326 = 93;
        @StyleableRes
        public static final int styleableIndex327 = 94;
        @StyleableRes
        public static final int styleableIndex328 = 95;
        @StyleableRes
        public static final int styleableIndex329 = 96;
        @StyleableRes
        public static final int styleableIndex330 = 97;
        @StyleableRes
        public static final int styleableIndex331 = 98;
        /**
         * styleableIndex332 through styleableIndex357 hold 47 through 72. These fill the gap
         * between 46, held by styleableIndex278, and 73, held by styleableIndex306. Together,
         * values 21 to 98 are each declared once across the three runs.
         */
        @StyleableRes
        public static final int styleableIndex332 = 47;
        @StyleableRes
        public static final int styleableIndex333 = 48;
        @StyleableRes
        public static final int styleableIndex334 = 49;
        @StyleableRes
        public static final int styleableIndex335 = 50;
        @StyleableRes
        public static final int styleableIndex336 = 51;
        @StyleableRes
        public static final int styleableIndex337 = 52;
        @StyleableRes
        public static final int styleableIndex338 = 53;
        @StyleableRes
        public static final int styleableIndex339 = 54;
        /**
         * This field is separate from PluginResourceIds.changeQuickRedirect even though it has the
         * same name. Unlike the entries around it, it is not final, so it is not a constant and is
         * never inlined. Reading or writing it initializes StyleableIds.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The field above does not interrupt the numbering. This run continues 54, 55, 56 and so
         * on up to 72.
         */
        @StyleableRes
        public static final int styleableIndex340 = 55;
        @StyleableRes
        public static final int styleableIndex341 = 56;
        @StyleableRes
        public static final int styleableIndex342 = 57;
        @StyleableRes
        public static final int styleableIndex343 = 58;
        @StyleableRes
        public static final int styleableIndex344 = 59;
        @StyleableRes
        public static final int styleableIndex345 = 60;
        @StyleableRes
        public static final int styleableIndex346 = 61;
        @StyleableRes
        public static final int styleableIndex347 = 62;
        @StyleableRes
        public static final int styleableIndex348 = 63;
        @StyleableRes
        public static final int styleableIndex349 = 64;
        @StyleableRes
        public static final int styleableIndex350 = 65;
        @StyleableRes
        public static final int styleableIndex351 = 66;
        @StyleableRes
        public static final int styleableIndex352 = 67;
        @StyleableRes
        public static final int styleableIndex353 = 68;
        @StyleableRes
        public static final int styleableIndex354 = 69;
        @StyleableRes
        public static final int styleableIndex355 = 70;
        @StyleableRes
        public static final int styleableIndex356 = 71;
        @StyleableRes
        public static final int styleableIndex357 = 72;
        /**
         * Values restart at 3 here and count to 29 through styleableIndex384.
         */
        @StyleableRes
        public static final int styleableIndex358 = 3;
        @StyleableRes
        public static final int styleableIndex359 = 4;
        @StyleableRes
        public static final int styleableIndex360 = 5;
        @StyleableRes
        public static final int styleableIndex361 = 6;
        @StyleableRes
        public static final int styleableIndex362 = 7;
        @StyleableRes
        public static final int styleableIndex363 = 8;
        @StyleableRes
        public static final int styleableIndex364 = 9;
        @StyleableRes
        public static final int styleableIndex365 = 10;
        @StyleableRes
        public static final int styleableIndex366 = 11;
        @StyleableRes
        public static final int styleableIndex367 = 12;
        @StyleableRes
        public static final int styleableIndex368 = 13;
        @StyleableRes
        public static final int styleableIndex369 = 14;
        @StyleableRes
        public static final int styleableIndex370 = 15;
        @StyleableRes
        public static final int styleableIndex371 = 16;
        @StyleableRes
        public static final int styleableIndex372 = 17;
        @StyleableRes
        public static final int styleableIndex373 = 18;
        @StyleableRes
        public static final int styleableIndex374 = 19;
        @StyleableRes
        public static final int styleableIndex375 = 20;
        @StyleableRes
        public static final int styleableIndex376 = 21;
        @StyleableRes
        public static final int styleableIndex377 = 22;
        @StyleableRes
        public static final int styleableIndex378 = 23;
        @StyleableRes
        public static final int styleableIndex379 = 24;
        @StyleableRes
        public static final int styleableIndex380 = 25;
        @StyleableRes
        public static final int styleableIndex381 = 26;
        @StyleableRes
        public static final int styleableIndex382 = 27;
        @StyleableRes
        public static final int styleableIndex383 = 28;
        @StyleableRes
        public static final int styleableIndex384 = 29;
        /**
         * styleableIndex385 through styleableIndex406 hold 99 through 120. Index 120 is the
         * largest value in this class. Any array read with it must have at least 121 entries, or
         * the index is out of range.
         */
        @StyleableRes
        public static final int styleableIndex385 = 99;
        @StyleableRes
        public static final int styleableIndex386 = 100;
        @StyleableRes
        public static final int styleableIndex387 = 101;
        @StyleableRes
        public static final int styleableIndex388 = 102;
        @StyleableRes
        public static final int styleableIndex389 = 103;
        @StyleableRes
        public static final int styleableIndex390 = 104;
        @StyleableRes
        public static final int styleableIndex391 = 105;
        @StyleableRes
        public static final int styleableIndex392 = 106;
        @StyleableRes
        public static final int styleableIndex393 = 107;
        @StyleableRes
        public static final int styleableIndex394 = 108;
        @StyleableRes
        public static final int styleableIndex395 = 109;
        @StyleableRes
        public static final int styleableIndex396 = 110;
        @StyleableRes
        public static final int styleableIndex397 = 111;
        @StyleableRes
        public static final int styleableIndex398 = 112;
        @StyleableRes
        public static final int styleableIndex399 = 113;
        @StyleableRes
        public static final int styleableIndex400 = 114;
        @StyleableRes
        public static final int styleableIndex401 = 115;
        @StyleableRes
        public static final int styleableIndex402 = 116;
        @StyleableRes
        public static final int styleableIndex403 = 117;
        @StyleableRes
        public static final int styleableIndex404 = 118;
        @StyleableRes
        public static final int styleableIndex405 = 119;
        @StyleableRes
        public static final int styleableIndex406 = 120;
        /**
         * After the run ending at 120, short runs starting at 0 follow: 0 to 4, a single 0, then 0
         * to 3.
         */
        @StyleableRes
        public static final int styleableIndex407 = 0;
        @StyleableRes
        public static final int styleableIndex408 = 1;
        @StyleableRes
        public static final int styleableIndex409 = 2;
        @StyleableRes
        public static final int styleableIndex410 = 3;
        @StyleableRes
        public static final int styleableIndex411 = 4;
        @StyleableRes
        public static final int styleableIndex412 = 0;
        @StyleableRes
        public static final int styleableIndex413 = 0;
        @StyleableRes
        public static final int styleableIndex414 = 1;
        @StyleableRes
        public static final int styleableIndex415 = 2;
        @StyleableRes
        public static final int styleableIndex416 = 3;
        @StyleableRes
        public static final int styleableIndex417 = 0;
        @StyleableRes
        public static final int styleableIndex418 = 1;
        @StyleableRes
        public static final int styleableIndex419 = 2;
        @StyleableRes
        public static final int styleableIndex420 = 3;
        @StyleableRes
        public static final int styleableIndex421 = 4;
        @StyleableRes
        public static final int styleableIndex422 = 5;
        @StyleableRes
        public static final int styleableIndex423 = 6;
        @StyleableRes
        public static final int styleableIndex424 = 7;
        @StyleableRes
        public static final int styleableIndex425 = 8;
        @StyleableRes
        public static final int styleableIndex426 = 9;
        @StyleableRes
        public static final int styleableIndex427 = 10;
        @StyleableRes
        public static final int styleableIndex428 = 11;
        @StyleableRes
        public static final int styleableIndex429 = 12;
        @StyleableRes
        public static final int styleableIndex430 = 0;
        @StyleableRes
        public static final int styleableIndex431 = 1;
        @StyleableRes
        public static final int styleableIndex432 = 2;
        @StyleableRes
        public static final int styleableIndex433 = 3;
        @StyleableRes
        public static final int styleableIndex434 = 4;
        @StyleableRes
        public static final int styleableIndex435 = 5;
        @StyleableRes
        public static final int styleableIndex436 = 6;
        @StyleableRes
        public static final int styleableIndex437 = 7;
        /**
         * These six entries hold 30 through 35, between runs that start at 0.
         */
        @StyleableRes
        public static final int styleableIndex438 = 30;
        @StyleableRes
        public static final int styleableIndex439 = 31;
        @StyleableRes
        public static final int styleableIndex440 = 32;
        @StyleableRes
        public static final int styleableIndex441 = 33;
        @StyleableRes
        public static final int styleableIndex442 = 34;
        @StyleableRes
        public static final int styleableIndex443 = 35;
        @StyleableRes
        public static final int styleableIndex444 = 0;
        @StyleableRes
        public static final int styleableIndex445 = 1;
        @StyleableRes
        public static final int styleableIndex446 = 2;
        @StyleableRes
        public static final int styleableIndex447 = 3;
        @StyleableRes
        public static final int styleableIndex448 = 4;
        @StyleableRes
        public static final int styleableIndex449 = 5;
        @StyleableRes
        public static final int styleableIndex450 = 0;
        @StyleableRes
        public static final int styleableIndex451 = 1;
        @StyleableRes
        public static final int styleableIndex452 = 2;
        @StyleableRes
        public static final int styleableIndex453 = 3;
        @StyleableRes
        public static final int styleableIndex454 = 4;
        @StyleableRes
        public static final int styleableIndex455 = 5;
        @StyleableRes
        public static final int styleableIndex456 = 6;
        @StyleableRes
        public static final int styleableIndex457 = 7;
        @StyleableRes
        public static final int styleableIndex458 = 8;
        @StyleableRes
        public static final int styleableIndex459 = 9;
        @StyleableRes
        public static final int styleableIndex460 = 0;
        @StyleableRes
        public static final int styleableIndex461 = 1;
        @StyleableRes
        public static final int styleableIndex462 = 2;
        /**
         * This is the last entry, holding 3 and ending a run of 0 to 3. A new index must be chosen
         * by the position of its attribute in the array it will be read with, not by the next free
         * suffix.
         */
        @StyleableRes
        public static final int styleableIndex463 = 3;
    }
}
