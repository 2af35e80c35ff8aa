package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.StyleableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import android.support.annotation.StyleRes;
import android.support.annotation.StringRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.AnimRes;
import android.support.annotation.ArrayRes;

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
        @StyleableRes
        public static final int styleableIndex001 = 1;

        /**
         * Values repeat throughout the class: 5 here, 5 again at styleableIndex0082, and many 0s
         * and 1s. Equal numbers therefore do not mean the same attribute. Each index only has
         * meaning against the array it was written for.
         */
        @StyleableRes
        public static final int styleableIndex0022 = 5;

        /**
         * From here the values climb by one, from 0 up to 25 at styleableIndex0282. An index of 25
         * is valid only for an array holding at least 26 attributes. If an attribute is inserted
         * or removed in the array these were written for, every later index in the run shifts by
         * one and must be changed to match. Otherwise reads land on a neighbouring attribute.
         */
        @StyleableRes
        public static final int styleableIndex0032 = 0;

        @StyleableRes
        public static final int styleableIndex0042 = 1;

        @StyleableRes
        public static final int styleableIndex0052 = 2;

        @StyleableRes
        public static final int styleableIndex0062 = 3;

        @StyleableRes
        public static final int styleableIndex0072 = 4;

        @StyleableRes
        public static final int styleableIndex0082 = 5;

        @StyleableRes
        public static final int styleableIndex0092 = 6;

        @StyleableRes
        public static final int styleableIndex0102 = 7;

        @StyleableRes
        public static final int styleableIndex0112 = 8;

        @StyleableRes
        public static final int styleableIndex0122 = 9;

        @StyleableRes
        public static final int styleableIndex0132 = 10;

        @StyleableRes
        public static final int styleableIndex0142 = 11;

        @StyleableRes
        public static final int styleableIndex0152 = 12;

        @StyleableRes
        public static final int styleableIndex0162 = 13;

        @StyleableRes
        public static final int styleableIndex0172 = 14;

        @StyleableRes
        public static final int styleableIndex0182 = 15;

        @StyleableRes
        public static final int styleableIndex0192 = 16;

        @StyleableRes
        public static final int styleableIndex0202 = 17;

        @StyleableRes
        public static final int styleableIndex0212 = 18;

        @StyleableRes
        public static final int styleableIndex0222 = 19;

        @StyleableRes
        public static final int styleableIndex0232 = 20;

        @StyleableRes
        public static final int styleableIndex0242 = 21;

        @StyleableRes
        public static final int styleableIndex0252 = 22;

        @StyleableRes
        public static final int styleableIndex0262 = 23;

        @StyleableRes
        public static final int styleableIndex0272 = 24;

        @StyleableRes
        public static final int styleableIndex0282 = 25;

        /**
         * The value 8 here breaks the run above, and the next constant starts again at 0.
         */
        @StyleableRes
        public static final int styleableIndex0292 = 8;

        /**
         * A fresh run starts at 0 and counts by one to 18 at styleableIndex0482.
         */
        @StyleableRes
        public static final int styleableIndex0302 = 0;

        @StyleableRes
        public static final int styleableIndex0312 = 1;

        @StyleableRes
        public static final int styleableIndex0322 = 2;

        @StyleableRes
        public static final int styleableIndex0332 = 3;

        @StyleableRes
        public static final int styleableIndex0342 = 4;

        @StyleableRes
        public static final int styleableIndex0352 = 5;

        @StyleableRes
        public static final int styleableIndex0362 = 6;

        @StyleableRes
        public static final int styleableIndex0372 = 7;

        @StyleableRes
        public static final int styleableIndex0382 = 8;

        @StyleableRes
        public static final int styleableIndex0392 = 9;

        @StyleableRes
        public static final int styleableIndex0402 = 10;

        @StyleableRes
        public static final int styleableIndex0412 = 11;

        @StyleableRes
        public static final int styleableIndex0422 = 12;

        @StyleableRes
        public static final int styleableIndex0432 = 13;

        @StyleableRes
        public static final int styleableIndex0442 = 14;

        @StyleableRes
        public static final int styleableIndex0452 = 15;

        @StyleableRes
        public static final int styleableIndex0462 = 16;

        @StyleableRes
        public static final int styleableIndex0472 = 17;

        @StyleableRes
        public static final int styleableIndex0482 = 18;

        /**
         * This run counts 0 to 6.
         */
        @StyleableRes
        public static final int styleableIndex0492 = 0;

        @StyleableRes
        public static final int styleableIndex0502 = 1;

        @StyleableRes
        public static final int styleableIndex0512 = 2;

        @StyleableRes
        public static final int styleableIndex0522 = 3;

        @StyleableRes
        public static final int styleableIndex0532 = 4;

        @StyleableRes
        public static final int styleableIndex0542 = 5;

        @StyleableRes
        public static final int styleableIndex0552 = 6;

        /**
         * This run starts at 3 rather than 0 and counts up to 15 at styleableIndex0682.
         */
        @StyleableRes
        public static final int styleableIndex0562 = 3;

        @StyleableRes
        public static final int styleableIndex0572 = 4;

        @StyleableRes
        public static final int styleableIndex0582 = 5;

        @StyleableRes
        public static final int styleableIndex0592 = 6;

        @StyleableRes
        public static final int styleableIndex0602 = 7;

        @StyleableRes
        public static final int styleableIndex0612 = 8;

        @StyleableRes
        public static final int styleableIndex0622 = 9;

        @StyleableRes
        public static final int styleableIndex0632 = 10;

        @StyleableRes
        public static final int styleableIndex0642 = 11;

        @StyleableRes
        public static final int styleableIndex0652 = 12;

        @StyleableRes
        public static final int styleableIndex0662 = 13;

        @StyleableRes
        public static final int styleableIndex0672 = 14;

        @StyleableRes
        public static final int styleableIndex0682 = 15;

        /**
         * From here the constants come in short runs that restart at 0: two, three, one, two,
         * three and two values long.
         */
        @StyleableRes
        public static final int styleableIndex0692 = 0;

        @StyleableRes
        public static final int styleableIndex0702 = 1;

        @StyleableRes
        public static final int styleableIndex0712 = 0;

        @StyleableRes
        public static final int styleableIndex0722 = 1;

        @StyleableRes
        public static final int styleableIndex0732 = 2;

        @StyleableRes
        public static final int styleableIndex0742 = 0;

        @StyleableRes
        public static final int styleableIndex0752 = 0;

        @StyleableRes
        public static final int styleableIndex0762 = 1;

        @StyleableRes
        public static final int styleableIndex0772 = 0;

        @StyleableRes
        public static final int styleableIndex0782 = 1;

        @StyleableRes
        public static final int styleableIndex0792 = 2;

        @StyleableRes
        public static final int styleableIndex0802 = 0;

        @StyleableRes
        public static final int styleableIndex0812 = 1;

        /**
         * Counting resumes at 26 here and runs to 33 at styleableIndex0892.
         */
        @StyleableRes
        public static final int styleableIndex0822 = 26;

        @StyleableRes
        public static final int styleableIndex0832 = 27;

        @StyleableRes
        public static final int styleableIndex0842 = 28;

        @StyleableRes
        public static final int styleableIndex0852 = 29;

        @StyleableRes
        public static final int styleableIndex0862 = 30;

        @StyleableRes
        public static final int styleableIndex0872 = 31;

        @StyleableRes
        public static final int styleableIndex0882 = 32;

        @StyleableRes
        public static final int styleableIndex0892 = 33;

        /**
         * These are short runs from 0: six values, then nine, then three, then the single value 7.
         */
        @StyleableRes
        public static final int styleableIndex0902 = 0;

        @StyleableRes
        public static final int styleableIndex0912 = 1;

        @StyleableRes
        public static final int styleableIndex0922 = 2;

        @StyleableRes
        public static final int styleableIndex0932 = 3;

        @StyleableRes
        public static final int styleableIndex0942 = 4;

        @StyleableRes
        public static final int styleableIndex0952 = 5;

        @StyleableRes
        public static final int styleableIndex0962 = 0;

        @StyleableRes
        public static final int styleableIndex0972 = 1;

        @StyleableRes
        public static final int styleableIndex0982 = 2;

        @StyleableRes
        public static final int styleableIndex0992 = 3;

        @StyleableRes
        public static final int styleableIndex1002 = 4;

        @StyleableRes
        public static final int styleableIndex1012 = 5;

        @StyleableRes
        public static final int styleableIndex1022 = 6;

        @StyleableRes
        public static final int styleableIndex1032 = 7;

        @StyleableRes
        public static final int styleableIndex1042 = 8;

        @StyleableRes
        public static final int styleableIndex1052 = 0;

        @StyleableRes
        public static final int styleableIndex1062 = 1;

        @StyleableRes
        public static final int styleableIndex1072 = 2;

        @StyleableRes
        public static final int styleableIndex1082 = 7;

        /**
         * This run counts 28 to 53 at styleableIndex1342, twenty-six constants in all, so its
         * largest value needs an array of at least 54 entries.
         */
        @StyleableRes
        public static final int styleableIndex1092 = 28;

        @StyleableRes
        public static final int styleableIndex1102 = 29;

        @StyleableRes
        public static final int styleableIndex1112 = 30;

        @StyleableRes
        public static final int styleableIndex1122 = 31;

        @StyleableRes
        public static final int styleableIndex1132 = 32;

        @StyleableRes
        public static final int styleableIndex1142 = 33;

        @StyleableRes
        public static final int styleableIndex1152 = 34;

        @StyleableRes
        public static final int styleableIndex1162 = 35;

        @StyleableRes
        public static final int styleableIndex1172 = 36;

        @StyleableRes
        public static final int styleableIndex1182 = 37;

        @StyleableRes
        public static final int styleableIndex1192 = 38;

        @StyleableRes
        public static final int styleableIndex1202 = 39;

        @StyleableRes
        public static final int styleableIndex1212 = 40;

        @StyleableRes
        public static final int styleableIndex1222 = 41;

        @StyleableRes
        public static final int styleableIndex1232 = 42;

        @StyleableRes
        public static final int styleableIndex1242 = 43;

        @StyleableRes
        public static final int styleableIndex1252 = 44;

        @StyleableRes
        public static final int styleableIndex1262 = 45;

        @StyleableRes
        public static final int styleableIndex1272 = 46;

        @StyleableRes
        public static final int styleableIndex1282 = 47;

        @StyleableRes
        public static final int styleableIndex1292 = 48;

        @StyleableRes
        public static final int styleableIndex1302 = 49;

        @StyleableRes
        public static final int styleableIndex1312 = 50;

        @StyleableRes
        public static final int styleableIndex1322 = 51;

        @StyleableRes
        public static final int styleableIndex1332 = 52;

        @StyleableRes
        public static final int styleableIndex1342 = 53;

        /**
         * This run counts 2 to 27 at styleableIndex1602, then the lone value 8 follows.
         */
        @StyleableRes
        public static final int styleableIndex1352 = 2;

        @StyleableRes
        public static final int styleableIndex1362 = 3;

        @StyleableRes
        public static final int styleableIndex1372 = 4;

        @StyleableRes
        public static final int styleableIndex1382 = 5;

        @StyleableRes
        public static final int styleableIndex1392 = 6;

        @StyleableRes
        public static final int styleableIndex1402 = 7;

        @StyleableRes
        public static final int styleableIndex1412 = 8;

        @StyleableRes
        public static final int styleableIndex1422 = 9;

        @StyleableRes
        public static final int styleableIndex1432 = 10;

        @StyleableRes
        public static final int styleableIndex1442 = 11;

        @StyleableRes
        public static final int styleableIndex1452 = 12;

        @StyleableRes
        public static final int styleableIndex1462 = 13;

        @StyleableRes
        public static final int styleableIndex1472 = 14;

        @StyleableRes
        public static final int styleableIndex1482 = 15;

        @StyleableRes
        public static final int styleableIndex1492 = 16;

        @StyleableRes
        public static final int styleableIndex1502 = 17;

        @StyleableRes
        public static final int styleableIndex1512 = 18;

        @StyleableRes
        public static final int styleableIndex1522 = 19;

        @StyleableRes
        public static final int styleableIndex1532 = 20;

        @StyleableRes
        public static final int styleableIndex1542 = 21;

        @StyleableRes
        public static final int styleableIndex1552 = 22;

        @StyleableRes
        public static final int styleableIndex1562 = 23;

        @StyleableRes
        public static final int styleableIndex157 = 24;

        @StyleableRes
        public static final int styleableIndex1582 = 25;

        @StyleableRes
        public static final int styleableIndex1592 = 26;

        @StyleableRes
        public static final int styleableIndex1602 = 27;

        @StyleableRes
        public static final int styleableIndex1612 = 8;

        /**
         * Counting picks up at 18 and climbs by one to 43 at styleableIndex187.
         */
        @StyleableRes
        public static final int styleableIndex1622 = 18;

        @StyleableRes
        public static final int styleableIndex1632 = 19;

        @StyleableRes
        public static final int styleableIndex1642 = 20;

        @StyleableRes
        public static final int styleableIndex1652 = 21;

        @StyleableRes
        public static final int styleableIndex1662 = 22;

        @StyleableRes
        public static final int styleableIndex167 = 23;

        @StyleableRes
        public static final int styleableIndex168 = 24;

        @StyleableRes
        public static final int styleableIndex169 = 25;

        @StyleableRes
        public static final int styleableIndex170 = 26;

        @StyleableRes
        public static final int styleableIndex171 = 27;

        @StyleableRes
        public static final int styleableIndex172 = 28;

        @StyleableRes
        public static final int styleableIndex173 = 29;

        @StyleableRes
        public static final int styleableIndex174 = 30;

        @StyleableRes
        public static final int styleableIndex175 = 31;

        @StyleableRes
        public static final int styleableIndex176 = 32;

        @StyleableRes
        public static final int styleableIndex177 = 33;

        @StyleableRes
        public static final int styleableIndex178 = 34;

        @StyleableRes
        public static final int styleableIndex179 = 35;

        @StyleableRes
        public static final int styleableIndex180 = 36;

        @StyleableRes
        public static final int styleableIndex181 = 37;

        @StyleableRes
        public static final int styleableIndex182 = 38;

        @StyleableRes
        public static final int styleableIndex183 = 39;

        @StyleableRes
        public static final int styleableIndex184 = 40;

        @StyleableRes
        public static final int styleableIndex185 = 41;

        @StyleableRes
        public static final int styleableIndex186 = 42;

        @StyleableRes
        public static final int styleableIndex187 = 43;

        /**
         * This run counts 54 to 59.
         */
        @StyleableRes
        public static final int styleableIndex188 = 54;

        @StyleableRes
        public static final int styleableIndex189 = 55;

        @StyleableRes
        public static final int styleableIndex190 = 56;

        @StyleableRes
        public static final int styleableIndex191 = 57;

        @StyleableRes
        public static final int styleableIndex192 = 58;

        @StyleableRes
        public static final int styleableIndex193 = 59;

        /**
         * A pair 0, 1 comes first, then a run from 0 to 17 at styleableIndex213, then the lone
         * value 9.
         */
        @StyleableRes
        public static final int styleableIndex194 = 0;

        @StyleableRes
        public static final int styleableIndex195 = 1;

        @StyleableRes
        public static final int styleableIndex196 = 0;

        @StyleableRes
        public static final int styleableIndex197 = 1;

        @StyleableRes
        public static final int styleableIndex198 = 2;

        @StyleableRes
        public static final int styleableIndex199 = 3;
        /**
         * Unlike the style ids, these are zero-based positions inside a styleable attribute array,
         * read through TypedArray getters after obtainStyledAttributes. Only the groupN prefix
         * tells them apart: group2Index0 and group3Index0 are both 0, so an index is meaningful
         * only against the array of its own group.
         */
        @StyleableRes
        public static final int group0Index1 = 1;
        /**
         * Group 0 lists only positions 1, 13 and 22 to 25, and the other positions have no
         * constant here. A new entry must use its real position in the array, not the next unused
         * number.
         */
        @StyleableRes
        public static final int group0Index13 = 13;
        @StyleableRes
        public static final int group0Index22 = 22;
        @StyleableRes
        public static final int group0Index23 = 23;
        @StyleableRes
        public static final int group0Index24 = 24;
        @StyleableRes
        public static final int group0Index25 = 25;
        /**
         * Group 1 begins at 2 and runs to 13 without gaps, so positions 0 and 1 of its array have
         * no constant.
         */
        @StyleableRes
        public static final int group1Index2 = 2;
        @StyleableRes
        public static final int group1Index3 = 3;
        @StyleableRes
        public static final int group1Index4 = 4;
        @StyleableRes
        public static final int group1Index5 = 5;
        @StyleableRes
        public static final int group1Index6 = 6;
        @StyleableRes
        public static final int group1Index7 = 7;
        @StyleableRes
        public static final int group1Index8 = 8;
        @StyleableRes
        public static final int group1Index9 = 9;
        @StyleableRes
        public static final int group1Index10 = 10;
        @StyleableRes
        public static final int group1Index11 = 11;
        @StyleableRes
        public static final int group1Index12 = 12;
        @StyleableRes
        public static final int group1Index13 = 13;
        /**
         * Numbering restarts at zero for every group, so equal values across groups are expected
         * and do not clash.
         */
        @StyleableRes
        public static final int group2Index0 = 0;
        @StyleableRes
        public static final int group2Index1 = 1;
        @StyleableRes
        public static final int group2Index2 = 2;
        @StyleableRes
        public static final int group3Index0 = 0;
        @StyleableRes
        public static final int group3Index1 = 1;
        @StyleableRes
        public static final int group3Index2 = 2;
        @StyleableRes
        public static final int group4Index0 = 0;
        @StyleableRes
        public static final int group4Index1 = 1;
        @StyleableRes
        public static final int group4Index2 = 2;
        @StyleableRes
        public static final int group5Index0 = 0;
        @StyleableRes
        public static final int group5Index1 = 1;
        @StyleableRes
        public static final int group5Index2 = 2;
        @StyleableRes
        public static final int group5Index3 = 3;
        @StyleableRes
        public static final int group5Index4 = 4;
        /**
         * Group 6 starts at 4, so positions 0 to 3 of its array have no constant.
         */
        @StyleableRes
        public static final int group6Index4 = 4;
        @StyleableRes
        public static final int group6Index5 = 5;
        @StyleableRes
        public static final int group6Index6 = 6;
        @StyleableRes
        public static final int group7Index0 = 0;
        @StyleableRes
        public static final int group7Index1 = 1;
        @StyleableRes
        public static final int group8Index0 = 0;
        @StyleableRes
        public static final int group8Index1 = 1;
        @StyleableRes
        public static final int group8Index2 = 2;
        @StyleableRes
        public static final int group8Index3 = 3;
        @StyleableRes
        public static final int group8Index4 = 4;
        @StyleableRes
        public static final int group8Index5 = 5;
        @StyleableRes
        public static final int group8Index6 = 6;
        @StyleableRes
        public static final int group8Index7 = 7;
        @StyleableRes
        public static final int group8Index8 = 8;
        @StyleableRes
        public static final int group9Index0 = 0;
        @StyleableRes
        public static final int group9Index1 = 1;
        @StyleableRes
        public static final int group9Index2 = 2;
        @StyleableRes
        public static final int group9Index3 = 3;
        @StyleableRes
        public static final int group9Index4 = 4;
        @StyleableRes
        public static final int group9Index5 = 5;
        @StyleableRes
        public static final int group9Index6 = 6;
        @StyleableRes
        public static final int group9Index7 = 7;
        @StyleableRes
        public static final int group9Index8 = 8;
        @StyleableRes
        public static final int group9Index9 = 9;
        @StyleableRes
        public static final int group9Index10 = 10;
        @StyleableRes
        public static final int group9Index11 = 11;
        @StyleableRes
        public static final int group9Index12 = 12;
        @StyleableRes
        public static final int group10Index0 = 0;
        @StyleableRes
        public static final int group10Index1 = 1;
        @StyleableRes
        public static final int group10Index2 = 2;
        @StyleableRes
        public static final int group10Index3 = 3;
        @StyleableRes
        public static final int group10Index4 = 4;
        @StyleableRes
        public static final int group10Index5 = 5;
        @StyleableRes
        public static final int group10Index6 = 6;
        @StyleableRes
        public static final int group10Index7 = 7;
        @StyleableRes
        public static final int group10Index8 = 8;
        @StyleableRes
        public static final int group10Index9 = 9;
        @StyleableRes
        public static final int group10Index10 = 10;
        @StyleableRes
        public static final int group10Index11 = 11;
        @StyleableRes
        public static final int group10Index12 = 12;
        @StyleableRes
        public static final int group10Index13 = 13;
        @StyleableRes
        public static final int group10Index14 = 14;
        @StyleableRes
        public static final int group10Index15 = 15;
        @StyleableRes
        public static final int group10Index16 = 16;
        @StyleableRes
        public static final int group10Index17 = 17;
        @StyleableRes
        public static final int group10Index18 = 18;
        @StyleableRes
        public static final int group10Index19 = 19;
        @StyleableRes
        public static final int group10Index20 = 20;
        @StyleableRes
        public static final int group10Index21 = 21;
        @StyleableRes
        public static final int group10Index22 = 22;
        @StyleableRes
        public static final int group10Index23 = 23;
        @StyleableRes
        public static final int group10Index24 = 24;
        @StyleableRes
        public static final int group10Index25 = 25;
        @StyleableRes
        public static final int group10Index26 = 26;
        @StyleableRes
        public static final int group10Index27 = 27;
        @StyleableRes
        public static final int group11Index0 = 0;
        @StyleableRes
        public static final int group11Index1 = 1;
        @StyleableRes
        public static final int group11Index2 = 2;
        @StyleableRes
        public static final int group11Index3 = 3;
        @StyleableRes
        public static final int group11Index4 = 4;
        @StyleableRes
        public static final int group11Index5 = 5;
        @StyleableRes
        public static final int group11Index6 = 6;
        @StyleableRes
        public static final int group11Index7 = 7;
        @StyleableRes
        public static final int group11Index8 = 8;
        @StyleableRes
        public static final int group11Index9 = 9;
        @StyleableRes
        public static final int group11Index10 = 10;
        @StyleableRes
        public static final int group11Index11 = 11;
        @StyleableRes
        public static final int group11Index12 = 12;
        /**
         * Group 12 is the largest, covering every position from 0 to 126. Any array these indexes
         * are used against must therefore hold at least 127 entries.
         */
        @StyleableRes
        public static final int group12Index0 = 0;
        @StyleableRes
        public static final int group12Index1 = 1;
        @StyleableRes
        public static final int group12Index2 = 2;
        @StyleableRes
        public static final int group12Index3 = 3;
        @StyleableRes
        public static final int group12Index4 = 4;
        @StyleableRes
        public static final int group12Index5 = 5;
        @StyleableRes
        public static final int group12Index6 = 6;
        @StyleableRes
        public static final int group12Index7 = 7;
        @StyleableRes
        public static final int group12Index8 = 8;
        @StyleableRes
        public static final int group12Index9 = 9;
        @StyleableRes
        public static final int group12Index10 = 10;
        @StyleableRes
        public static final int group12Index11 = 11;
        @StyleableRes
        public static final int group12Index12 = 12;
        @StyleableRes
        public static final int group12Index13 = 13;
        @StyleableRes
        public static final int group12Index14 = 14;
        @StyleableRes
        public static final int group12Index15 = 15;
        @StyleableRes
        public static final int group12Index16 = 16;
        @StyleableRes
        public static final int group12Index17 = 17;
        @StyleableRes
        public static final int group12Index18 = 18;
        @StyleableRes
        public static final int group12Index19 = 19;
        @StyleableRes
        public static final int group12Index20 = 20;
        @StyleableRes
        public static final int group12Index21 = 21;
        @StyleableRes
        public static final int group12Index22 = 22;
        @StyleableRes
        public static final int group12Index23 = 23;
        @StyleableRes
        public static final int group12Index24 = 24;
        @StyleableRes
        public static final int group12Index25 = 25;
        @StyleableRes
        public static final int group12Index26 = 26;
        @StyleableRes
        public static final int group12Index27 = 27;
        @StyleableRes
        public static final int group12Index28 = 28;
        @StyleableRes
        public static final int group12Index29 = 29;
        @StyleableRes
        public static final int group12Index30 = 30;
        @StyleableRes
        public static final int group12Index31 = 31;
        @StyleableRes
        public static final int group12Index32 = 32;
        @StyleableRes
        public static final int group12Index33 = 33;
        @StyleableRes
        public static final int group12Index34 = 34;
        @StyleableRes
        public static final int group12Index35 = 35;
        @StyleableRes
        public static final int group12Index36 = 36;
        @StyleableRes
        public static final int group12Index37 = 37;
        @StyleableRes
        public static final int group12Index38 = 38;
        @StyleableRes
        public static final int group12Index39 = 39;
        @StyleableRes
        public static final int group12Index40 = 40;
        @StyleableRes
        public static final int group12Index41 = 41;
        @StyleableRes
        public static final int group12Index42 = 42;
        @StyleableRes
        public static final int group12Index43 = 43;
        @StyleableRes
        public static final int group12Index44 = 44;
        @StyleableRes
        public static final int group12Index45 = 45;
        @StyleableRes
        public static final int group12Index46 = 46;
        @StyleableRes
        public static final int group12Index47 = 47;
        @StyleableRes
        public static final int group12Index48 = 48;
        @StyleableRes
        public static final int group12Index49 = 49;
        @StyleableRes
        public static final int group12Index50 = 50;
        @StyleableRes
        public static final int group12Index51 = 51;
        @StyleableRes
        public static final int group12Index52 = 52;
        @StyleableRes
        public static final int group12Index53 = 53;
        @StyleableRes
        public static final int group12Index54 = 54;
        @StyleableRes
        public static final int group12Index55 = 55;
        @StyleableRes
        public static final int group12Index56 = 56;
        @StyleableRes
        public static final int group12Index57 = 57;
        @StyleableRes
        public static final int group12Index58 = 58;
        @StyleableRes
        public static final int group12Index59 = 59;
        @StyleableRes
        public static final int group12Index60 = 60;
        @StyleableRes
        public static final int group12Index61 = 61;
        @StyleableRes
        public static final int group12Index62 = 62;
        @StyleableRes
        public static final int group12Index63 = 63;
        @StyleableRes
        public static final int group12Index64 = 64;
        @StyleableRes
        public static final int group12Index65 = 65;
        @StyleableRes
        public static final int group12Index66 = 66;
        @StyleableRes
        public static final int group12Index67 = 67;
        @StyleableRes
        public static final int group12Index68 = 68;
        @StyleableRes
        public static final int group12Index69 = 69;
        @StyleableRes
        public static final int group12Index70 = 70;
        @StyleableRes
        public static final int group12Index71 = 71;
        @StyleableRes
        public static final int group12Index72 = 72;
        @StyleableRes
        public static final int group12Index73 = 73;
        @StyleableRes
        public static final int group12Index74 = 74;
        @StyleableRes
        public static final int group12Index75 = 75;
        @StyleableRes
        public static final int group12Index76 = 76;
        @StyleableRes
        public static final int group12Index77 = 77;
        @StyleableRes
        public static final int group12Index78 = 78;
        @StyleableRes
        public static final int group12Index79 = 79;
        @StyleableRes
        public static final int group12Index80 = 80;
        @StyleableRes
        public static final int group12Index81 = 81;
        @StyleableRes
        public static final int group12Index82 = 82;
        @StyleableRes
        public static final int group12Index83 = 83;
        @StyleableRes
        public static final int group12Index84 = 84;
        @StyleableRes
        public static final int group12Index85 = 85;
        @StyleableRes
        public static final int group12Index86 = 86;
        @StyleableRes
        public static final int group12Index87 = 87;
        @StyleableRes
        public static final int group12Index88 = 88;
        @StyleableRes
        public static final int group12Index89 = 89;
        @StyleableRes
        public static final int group12Index90 = 90;
        @StyleableRes
        public static final int group12Index91 = 91;
        @StyleableRes
        public static final int group12Index92 = 92;
        @StyleableRes
        public static final int group12Index93 = 93;
        @StyleableRes
        public static final int group12Index94 = 94;
        @StyleableRes
        public static final int group12Index95 = 95;
        @StyleableRes
        public static final int group12Index96 = 96;
        @StyleableRes
        public static final int group12Index97 = 97;
        @StyleableRes
        public static final int group12Index98 = 98;
        @StyleableRes
        public static final int group12Index99 = 99;
        @StyleableRes
        public static final int group12Index100 = 100;
        @StyleableRes
        public static final int group12Index101 = 101;
        @StyleableRes
        public static final int group12Index102 = 102;
        @StyleableRes
        public static final int group12Index103 = 103;
        @StyleableRes
        public static final int group12Index104 = 104;
        @StyleableRes
        public static final int group12Index105 = 105;
        @StyleableRes
        public static final int group12Index106 = 106;
        @StyleableRes
        public static final int group12Index107 = 107;
        @StyleableRes
        public static final int group12Index108 = 108;
        @StyleableRes
        public static final int group12Index109 = 109;
        @StyleableRes
        public static final int group12Index110 = 110;
        @StyleableRes
        public static final int group12Index111 = 111;
        @StyleableRes
        public static final int group12Index112 = 112;
        @StyleableRes
        public static final int group12Index113 = 113;
        @StyleableRes
        public static final int group12Index114 = 114;
        @StyleableRes
        public static final int group12Index115 = 115;
        @StyleableRes
        public static final int group12Index116 = 116;
        @StyleableRes
        public static final int group12Index117 = 117;
        @StyleableRes
        public static final int group12Index118 = 118;
        @StyleableRes
        public static final int group12Index119 = 119;
        @StyleableRes
        public static final int group12Index120 = 120;
        @StyleableRes
        public static final int group12Index121 = 121;
        @StyleableRes
        public static final int group12Index122 = 122;
        @StyleableRes
        public static final int group12Index123 = 123;
        @StyleableRes
        public static final int group12Index124 = 124;
        @StyleableRes
        public static final int group12Index125 = 125;
        @StyleableRes
        public static final int group12Index126 = 126;
        @StyleableRes
        public static final int group13Index0 = 0;
        @StyleableRes
        public static final int group13Index1 = 1;
        @StyleableRes
        public static final int group13Index2 = 2;
        /**
         * Group 14 has a single index, 0.
         */
        @StyleableRes
        public static final int group14Index0 = 0;
        @StyleableRes
        public static final int group15Index0 = 0;
        @StyleableRes
        public static final int group15Index1 = 1;
        @StyleableRes
        public static final int group15Index2 = 2;
        @StyleableRes
        public static final int group15Index3 = 3;
        @StyleableRes
        public static final int group15Index4 = 4;
        @StyleableRes
        public static final int group15Index5 = 5;
        @StyleableRes
        public static final int group15Index6 = 6;
        @StyleableRes
        public static final int group16Index0 = 0;
        @StyleableRes
        public static final int group16Index1 = 1;
        @StyleableRes
        public static final int group16Index2 = 2;
        /**
         * Last entry: group 16 covers positions 0 to 3.
         */
        @StyleableRes
        public static final int group16Index3 = 3;
    }

    /**
     * The style ids are defined here
     */
    public static final class StyleIds {
        /**
         * This is the only field that is neither final nor given a value, so it starts as null. It
         * is the one member here that can change at runtime, and it is not inlined into callers
         * like the constants below.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Each field name ends in its own value, so a renumbered style must be renamed too, or the
         * name will carry the wrong number. The annotation lets lint flag one of these being
         * passed where a different kind of resource id is expected.
         */
        @StyleRes
        public static final int styleRes2132148225 = 2132148225;
        @StyleRes
        public static final int styleRes2132148226 = 2132148226;
        @StyleRes
        public static final int styleRes2132148227 = 2132148227;
        /**
         * The values ascend but are not contiguous. 2132148228 through 2132148236 have no entry,
         * so an id here cannot be reached by adding an offset to a neighbour.
         */
        @StyleRes
        public static final int styleRes2132148237 = 2132148237;
        /**
         * Another gap: 2132148238 through 2132148250 have no entry.
         */
        @StyleRes
        public static final int styleRes2132148251 = 2132148251;
        @StyleRes
        public static final int styleRes2132148252 = 2132148252;
        @StyleRes
        public static final int styleRes2132148253 = 2132148253;
        @StyleRes
        public static final int styleRes2132148254 = 2132148254;
        @StyleRes
        public static final int styleRes2132148255 = 2132148255;
        @StyleRes
        public static final int styleRes2132148256 = 2132148256;
        @StyleRes
        public static final int styleRes2132148257 = 2132148257;
        @StyleRes
        public static final int styleRes2132148258 = 2132148258;
        @StyleRes
        public static final int styleRes2132148259 = 2132148259;
        @StyleRes
        public static final int styleRes2132148260 = 2132148260;
        @StyleRes
        public static final int styleRes2132148261 = 2132148261;
        @StyleRes
        public static final int styleRes2132148262 = 2132148262;
        @StyleRes
        public static final int styleRes2132148263 = 2132148263;
        @StyleRes
        public static final int styleRes2132148264 = 2132148264;
        @StyleRes
        public static final int styleRes2132148265 = 2132148265;
        @StyleRes
        public static final int styleRes2132148266 = 2132148266;
        @StyleRes
        public static final int styleRes2132148267 = 2132148267;
        @StyleRes
        public static final int styleRes2132148268 = 2132148268;
        @StyleRes
        public static final int styleRes2132148269 = 2132148269;
        @StyleRes
        public static final int styleRes2132148270 = 2132148270;
        @StyleRes
        public static final int styleRes2132148271 = 2132148271;
        @StyleRes
        public static final int styleRes2132148272 = 2132148272;
        @StyleRes
        public static final int styleRes2132148273 = 2132148273;
        @StyleRes
        public static final int styleRes2132148274 = 2132148274;
        @StyleRes
        public static final int styleRes2132148275 = 2132148275;
        @StyleRes
        public static final int styleRes2132148276 = 2132148276;
        @StyleRes
        public static final int styleRes2132148277 = 2132148277;
        @StyleRes
        public static final int styleRes2132148278 = 2132148278;
        @StyleRes
        public static final int styleRes2132148279 = 2132148279;
        @StyleRes
        public static final int styleRes2132148280 = 2132148280;
        @StyleRes
        public static final int styleRes2132148281 = 2132148281;
        @StyleRes
        public static final int styleRes2132148282 = 2132148282;
        @StyleRes
        public static final int styleRes2132148283 = 2132148283;
        @StyleRes
        public static final int styleRes2132148284 = 2132148284;
        @StyleRes
        public static final int styleRes2132148285 = 2132148285;
        @StyleRes
        public static final int styleRes2132148286 = 2132148286;
        @StyleRes
        public static final int styleRes2132148287 = 2132148287;
        @StyleRes
        public static final int styleRes2132148288 = 2132148288;
        @StyleRes
        public static final int styleRes2132148289 = 2132148289;
        @StyleRes
        public static final int styleRes2132148290 = 2132148290;
        @StyleRes
        public static final int styleRes2132148291 = 2132148291;
        @StyleRes
        public static final int styleRes2132148292 = 2132148292;
        @StyleRes
        public static final int styleRes2132148293 = 2132148293;
        @StyleRes
        public static final int styleRes2132148294 = 2132148294;
        @StyleRes
        public static final int styleRes2132148295 = 2132148295;
        @StyleRes
        public static final int styleRes2132148296 = 2132148296;
        @StyleRes
        public static final int styleRes2132148297 = 2132148297;
        @StyleRes
        public static final int styleRes2132148298 = 2132148298;
        @StyleRes
        public static final int styleRes2132148299 = 2132148299;
        @StyleRes
        public static final int styleRes2132148300 = 2132148300;
        @StyleRes
        public static final int styleRes2132148301 = 2132148301;
        @StyleRes
        public static final int styleRes2132148302 = 2132148302;
        @StyleRes
        public static final int styleRes2132148303 = 2132148303;
        @StyleRes
        public static final int styleRes2132148304 = 2132148304;
        @StyleRes
        public static final int styleRes2132148305 = 2132148305;
        @StyleRes
        public static final int styleRes2132148306 = 2132148306;
        @StyleRes
        public static final int styleRes2132148307 = 2132148307;
        @StyleRes
        public static final int styleRes2132148308 = 2132148308;
        @StyleRes
        public static final int styleRes2132148309 = 2132148309;
        @StyleRes
        public static final int styleRes2132148310 = 2132148310;
        @StyleRes
        public static final int styleRes2132148311 = 2132148311;
        @StyleRes
        public static final int styleRes2132148312 = 2132148312;
        @StyleRes
        public static final int styleRes2132148313 = 2132148313;
        @StyleRes
        public static final int styleRes2132148314 = 2132148314;
        @StyleRes
        public static final int styleRes2132148315 = 2132148315;
        @StyleRes
        public static final int styleRes2132148316 = 2132148316;
        @StyleRes
        public static final int styleRes2132148317 = 2132148317;
        @StyleRes
        public static final int styleRes2132148318 = 2132148318;
        @StyleRes
        public static final int styleRes2132148319 = 2132148319;
        @StyleRes
        public static final int styleRes2132148320 = 2132148320;
        @StyleRes
        public static final int styleRes2132148321 = 2132148321;
        @StyleRes
        public static final int styleRes2132148322 = 2132148322;
        @StyleRes
        public static final int styleRes2132148323 = 2132148323;
        @StyleRes
        public static final int styleRes2132148324 = 2132148324;
        @StyleRes
        public static final int styleRes2132148325 = 2132148325;
        @StyleRes
        public static final int styleRes2132148326 = 2132148326;
        @StyleRes
        public static final int styleRes2132148327 = 2132148327;
        @StyleRes
        public static final int styleRes2132148328 = 2132148328;
        @StyleRes
        public static final int styleRes2132148329 = 2132148329;
        @StyleRes
        public static final int styleRes2132148330 = 2132148330;
        @StyleRes
        public static final int styleRes2132148331 = 2132148331;
        @StyleRes
        public static final int styleRes2132148332 = 2132148332;
        @StyleRes
        public static final int styleRes2132148333 = 2132148333;
        @StyleRes
        public static final int styleRes2132148334 = 2132148334;
        @StyleRes
        public static final int styleRes2132148335 = 2132148335;
        @StyleRes
        public static final int styleRes2132148336 = 2132148336;
        @StyleRes
        public static final int styleRes2132148337 = 2132148337;
        @StyleRes
        public static final int styleRes2132148338 = 2132148338;
        @StyleRes
        public static final int styleRes2132148339 = 2132148339;
        @StyleRes
        public static final int styleRes2132148340 = 2132148340;
        @StyleRes
        public static final int styleRes2132148341 = 2132148341;
        @StyleRes
        public static final int styleRes2132148342 = 2132148342;
        @StyleRes
        public static final int styleRes2132148343 = 2132148343;
        @StyleRes
        public static final int styleRes2132148344 = 2132148344;
        @StyleRes
        public static final int styleRes2132148345 = 2132148345;
        @StyleRes
        public static final int styleRes2132148346 = 2132148346;
        @StyleRes
        public static final int styleRes2132148347 = 2132148347;
        @StyleRes
        public static final int styleRes2132148348 = 2132148348;
        @StyleRes
        public static final int styleRes2132148349 = 2132148349;
        @StyleRes
        public static final int styleRes2132148350 = 2132148350;
        @StyleRes
        public static final int styleRes2132148351 = 2132148351;
        @StyleRes
        public static final int styleRes2132148352 = 2132148352;
        @StyleRes
        public static final int styleRes2132148353 = 2132148353;
        @StyleRes
        public static final int styleRes2132148354 = 2132148354;
        @StyleRes
        public static final int styleRes2132148355 = 2132148355;
        @StyleRes
        public static final int styleRes2132148356 = 2132148356;
        @StyleRes
        public static final int styleRes2132148357 = 2132148357;
        @StyleRes
        public static final int styleRes2132148358 = 2132148358;
        @StyleRes
        public static final int styleRes2132148359 = 2132148359;
        @StyleRes
        public static final int styleRes2132148360 = 2132148360;
        @StyleRes
        public static final int styleRes2132148361 = 2132148361;
        @StyleRes
        public static final int styleRes2132148362 = 2132148362;
        @StyleRes
        public static final int styleRes2132148363 = 2132148363;
        @StyleRes
        public static final int styleRes2132148364 = 2132148364;
        @StyleRes
        public static final int styleRes2132148365 = 2132148365;
        @StyleRes
        public static final int styleRes2132148366 = 2132148366;
        @StyleRes
        public static final int styleRes2132148367 = 2132148367;
        @StyleRes
        public static final int styleRes2132148368 = 2132148368;
        @StyleRes
        public static final int styleRes2132148369 = 2132148369;
        @StyleRes
        public static final int styleRes2132148370 = 2132148370;
        @StyleRes
        public static final int styleRes2132148371 = 2132148371;
        @StyleRes
        public static final int styleRes2132148372 = 2132148372;
        @StyleRes
        public static final int styleRes2132148373 = 2132148373;
        @StyleRes
        public static final int styleRes2132148374 = 2132148374;
        @StyleRes
        public static final int styleRes2132148375 = 2132148375;
        @StyleRes
        public static final int styleRes2132148376 = 2132148376;
        @StyleRes
        public static final int styleRes2132148377 = 2132148377;
        @StyleRes
        public static final int styleRes2132148378 = 2132148378;
        @StyleRes
        public static final int styleRes2132148379 = 2132148379;
        @StyleRes
        public static final int styleRes2132148380 = 2132148380;
        @StyleRes
        public static final int styleRes2132148381 = 2132148381;
        @StyleRes
        public static final int styleRes2132148382 = 2132148382;
        @StyleRes
        public static final int styleRes2132148383 = 2132148383;
        @StyleRes
        public static final int styleRes2132148384 = 2132148384;
        @StyleRes
        public static final int styleRes2132148385 = 2132148385;
        @StyleRes
        public static final int styleRes2132148386 = 2132148386;
        @StyleRes
        public static final int styleRes2132148387 = 2132148387;
        @StyleRes
        public static final int styleRes2132148388 = 2132148388;
        @StyleRes
        public static final int styleRes2132148389 = 2132148389;
        @StyleRes
        public static final int styleRes2132148390 = 2132148390;
        @StyleRes
        public static final int styleRes2132148391 = 2132148391;
        @StyleRes
        public static final int styleRes2132148392 = 2132148392;
        @StyleRes
        public static final int styleRes2132148393 = 2132148393;
        @StyleRes
        public static final int styleRes2132148394 = 2132148394;
        @StyleRes
        public static final int styleRes2132148395 = 2132148395;
        /**
         * The run from 2132148396 to 2132148406 is skipped. From here the values run unbroken up
         * to 2132148432.
         */
        @StyleRes
        public static final int styleRes2132148407 = 2132148407;
        @StyleRes
        public static final int styleRes2132148408 = 2132148408;
        @StyleRes
        public static final int styleRes2132148409 = 2132148409;
        @StyleRes
        public static final int styleRes2132148410 = 2132148410;
        @StyleRes
        public static final int styleRes2132148411 = 2132148411;
        @StyleRes
        public static final int styleRes2132148412 = 2132148412;
        @StyleRes
        public static final int styleRes2132148413 = 2132148413;
        @StyleRes
        public static final int styleRes2132148414 = 2132148414;
        @StyleRes
        public static final int styleRes2132148415 = 2132148415;
        @StyleRes
        public static final int styleRes2132148416 = 2132148416;
        @StyleRes
        public static final int styleRes2132148417 = 2132148417;
        @StyleRes
        public static final int styleRes2132148418 = 2132148418;
        @StyleRes
        public static final int styleRes2132148419 = 2132148419;
        @StyleRes
        public static final int styleRes2132148420 = 2132148420;
        @StyleRes
        public static final int styleRes2132148421 = 2132148421;
        @StyleRes
        public static final int styleRes2132148422 = 2132148422;
        @StyleRes
        public static final int styleRes2132148423 = 2132148423;
        @StyleRes
        public static final int styleRes2132148424 = 2132148424;
        @StyleRes
        public static final int styleRes2132148425 = 2132148425;
        @StyleRes
        public static final int styleRes2132148426 = 2132148426;
        @StyleRes
        public static final int styleRes2132148427 = 2132148427;
        @StyleRes
        public static final int styleRes2132148428 = 2132148428;
        @StyleRes
        public static final int styleRes2132148429 = 2132148429;
        @StyleRes
        public static final int styleRes2132148430 = 2132148430;
        @StyleRes
        public static final int styleRes2132148431 = 2132148431;
        @StyleRes
        public static final int styleRes2132148432 = 2132148432;

        /**
         * This is a run of consecutive values, 2132148396 to 2132148406, which is 406 − 396 + 1 =
         * 11 entries. The lone values before it are 2132148226 and 2132148237. Nothing between
         * 2132148238 and 2132148395 is declared, and neither is 2132148236.
         */
        @StyleRes
        public static final int styleRes2132148396 = 2132148396;

        @StyleRes
        public static final int styleRes2132148397 = 2132148397;

        @StyleRes
        public static final int styleRes2132148398 = 2132148398;

        @StyleRes
        public static final int styleRes2132148399 = 2132148399;

        @StyleRes
        public static final int styleRes2132148400 = 2132148400;

        @StyleRes
        public static final int styleRes2132148401 = 2132148401;

        @StyleRes
        public static final int styleRes2132148402 = 2132148402;

        @StyleRes
        public static final int styleRes2132148403 = 2132148403;

        @StyleRes
        public static final int styleRes2132148404 = 2132148404;

        @StyleRes
        public static final int styleRes2132148405 = 2132148405;

        @StyleRes
        public static final int styleRes2132148406 = 2132148406;

        /**
         * From here on the entries repeat one shape: a single value between 2132148228 and
         * 2132148235, then two runs of 26 consecutive IDs, with the higher run listed first. For
         * this group that is 2132148459 to 2132148484 (484 − 459 + 1 = 26), then 2132148433 to
         * 2132148458 (another 26).
         */
        @StyleRes
        public static final int styleRes2132148228 = 2132148228;

        @StyleRes
        public static final int styleRes2132148459 = 2132148459;

        @StyleRes
        public static final int styleRes2132148460 = 2132148460;

        @StyleRes
        public static final int styleRes2132148461 = 2132148461;

        @StyleRes
        public static final int styleRes2132148462 = 2132148462;

        @StyleRes
        public static final int styleRes2132148463 = 2132148463;

        @StyleRes
        public static final int styleRes2132148464 = 2132148464;

        @StyleRes
        public static final int styleRes2132148465 = 2132148465;

        @StyleRes
        public static final int styleRes2132148466 = 2132148466;

        @StyleRes
        public static final int styleRes2132148467 = 2132148467;

        @StyleRes
        public static final int styleRes2132148468 = 2132148468;

        @StyleRes
        public static final int styleRes2132148469 = 2132148469;

        @StyleRes
        public static final int styleRes2132148470 = 2132148470;

        @StyleRes
        public static final int styleRes2132148471 = 2132148471;

        @StyleRes
        public static final int styleRes2132148472 = 2132148472;

        @StyleRes
        public static final int styleRes2132148473 = 2132148473;

        @StyleRes
        public static final int styleRes2132148474 = 2132148474;

        @StyleRes
        public static final int styleRes2132148475 = 2132148475;

        @StyleRes
        public static final int styleRes2132148476 = 2132148476;

        @StyleRes
        public static final int styleRes2132148477 = 2132148477;

        @StyleRes
        public static final int styleRes2132148478 = 2132148478;

        @StyleRes
        public static final int styleRes2132148479 = 2132148479;

        @StyleRes
        public static final int styleRes2132148480 = 2132148480;

        @StyleRes
        public static final int styleRes2132148481 = 2132148481;

        @StyleRes
        public static final int styleRes2132148482 = 2132148482;

        @StyleRes
        public static final int styleRes2132148483 = 2132148483;

        @StyleRes
        public static final int styleRes2132148484 = 2132148484;

        /**
         * This is the lower run of the group that began with 2132148228. It is listed after the
         * higher run and ends at 2132148458, one below where that higher run starts.
         */
        @StyleRes
        public static final int styleRes2132148433 = 2132148433;

        @StyleRes
        public static final int styleRes2132148434 = 2132148434;

        @StyleRes
        public static final int styleRes2132148435 = 2132148435;

        @StyleRes
        public static final int styleRes2132148436 = 2132148436;

        @StyleRes
        public static final int styleRes2132148437 = 2132148437;

        @StyleRes
        public static final int styleRes2132148438 = 2132148438;

        @StyleRes
        public static final int styleRes2132148439 = 2132148439;

        @StyleRes
        public static final int styleRes2132148440 = 2132148440;

        @StyleRes
        public static final int styleRes2132148441 = 2132148441;

        @StyleRes
        public static final int styleRes2132148442 = 2132148442;

        @StyleRes
        public static final int styleRes2132148443 = 2132148443;

        @StyleRes
        public static final int styleRes2132148444 = 2132148444;

        @StyleRes
        public static final int styleRes2132148445 = 2132148445;

        @StyleRes
        public static final int styleRes2132148446 = 2132148446;

        @StyleRes
        public static final int styleRes2132148447 = 2132148447;

        @StyleRes
        public static final int styleRes2132148448 = 2132148448;

        @StyleRes
        public static final int styleRes2132148449 = 2132148449;

        @StyleRes
        public static final int styleRes2132148450 = 2132148450;

        @StyleRes
        public static final int styleRes2132148451 = 2132148451;

        @StyleRes
        public static final int styleRes2132148452 = 2132148452;

        @StyleRes
        public static final int styleRes2132148453 = 2132148453;

        @StyleRes
        public static final int styleRes2132148454 = 2132148454;

        @StyleRes
        public static final int styleRes2132148455 = 2132148455;

        @StyleRes
        public static final int styleRes2132148456 = 2132148456;

        @StyleRes
        public static final int styleRes2132148457 = 2132148457;

        @StyleRes
        public static final int styleRes2132148458 = 2132148458;

        /**
         * The groups' runs tile with no gaps between them. This group's lower run, 2132148485 to
         * 2132148510, starts one above where the previous group's higher run ended at 2132148484.
         * Its higher run, 2132148511 to 2132148536, is listed first as before.
         */
        @StyleRes
        public static final int styleRes2132148229 = 2132148229;

        @StyleRes
        public static final int styleRes2132148511 = 2132148511;

        @StyleRes
        public static final int styleRes2132148512 = 2132148512;

        @StyleRes
        public static final int styleRes2132148513 = 2132148513;

        @StyleRes
        public static final int styleRes2132148514 = 2132148514;

        @StyleRes
        public static final int styleRes2132148515 = 2132148515;

        @StyleRes
        public static final int styleRes2132148516 = 2132148516;

        @StyleRes
        public static final int styleRes2132148517 = 2132148517;

        @StyleRes
        public static final int styleRes2132148518 = 2132148518;

        @StyleRes
        public static final int styleRes2132148519 = 2132148519;

        @StyleRes
        public static final int styleRes2132148520 = 2132148520;

        @StyleRes
        public static final int styleRes2132148521 = 2132148521;

        @StyleRes
        public static final int styleRes2132148522 = 2132148522;

        @StyleRes
        public static final int styleRes2132148523 = 2132148523;

        @StyleRes
        public static final int styleRes2132148524 = 2132148524;

        @StyleRes
        public static final int styleRes2132148525 = 2132148525;

        @StyleRes
        public static final int styleRes2132148526 = 2132148526;

        @StyleRes
        public static final int styleRes2132148527 = 2132148527;

        @StyleRes
        public static final int styleRes2132148528 = 2132148528;

        @StyleRes
        public static final int styleRes2132148529 = 2132148529;

        @StyleRes
        public static final int styleRes2132148530 = 2132148530;

        @StyleRes
        public static final int styleRes2132148531 = 2132148531;

        @StyleRes
        public static final int styleRes2132148532 = 2132148532;

        @StyleRes
        public static final int styleRes2132148533 = 2132148533;

        @StyleRes
        public static final int styleRes2132148534 = 2132148534;

        @StyleRes
        public static final int styleRes2132148535 = 2132148535;

        @StyleRes
        public static final int styleRes2132148536 = 2132148536;

        @StyleRes
        public static final int styleRes2132148485 = 2132148485;

        @StyleRes
        public static final int styleRes2132148486 = 2132148486;

        @StyleRes
        public static final int styleRes2132148487 = 2132148487;

        @StyleRes
        public static final int styleRes2132148488 = 2132148488;

        @StyleRes
        public static final int styleRes2132148489 = 2132148489;

        @StyleRes
        public static final int styleRes2132148490 = 2132148490;

        @StyleRes
        public static final int styleRes2132148491 = 2132148491;

        @StyleRes
        public static final int styleRes2132148492 = 2132148492;

        @StyleRes
        public static final int styleRes2132148493 = 2132148493;

        @StyleRes
        public static final int styleRes2132148494 = 2132148494;

        @StyleRes
        public static final int styleRes2132148495 = 2132148495;

        @StyleRes
        public static final int styleRes2132148496 = 2132148496;

        @StyleRes
        public static final int styleRes2132148497 = 2132148497;

        @StyleRes
        public static final int styleRes2132148498 = 2132148498;

        @StyleRes
        public static final int styleRes2132148499 = 2132148499;

        @StyleRes
        public static final int styleRes2132148500 = 2132148500;

        @StyleRes
        public static final int styleRes2132148501 = 2132148501;

        @StyleRes
        public static final int styleRes2132148502 = 2132148502;

        @StyleRes
        public static final int styleRes2132148503 = 2132148503;

        @StyleRes
        public static final int styleRes2132148504 = 2132148504;

        @StyleRes
        public static final int styleRes2132148505 = 2132148505;

        @StyleRes
        public static final int styleRes2132148506 = 2132148506;

        @StyleRes
        public static final int styleRes2132148507 = 2132148507;

        @StyleRes
        public static final int styleRes2132148508 = 2132148508;

        @StyleRes
        public static final int styleRes2132148509 = 2132148509;

        @StyleRes
        public static final int styleRes2132148510 = 2132148510;

        /**
         * This group follows the same shape. First the single 2132148230, then 2132148563 to
         * 2132148588, then 2132148537 to 2132148562, each run 26 long. Its lower run starts at
         * 537, directly after the previous group's higher run ended at 536.
         */
        @StyleRes
        public static final int styleRes2132148230 = 2132148230;

        @StyleRes
        public static final int styleRes2132148563 = 2132148563;

        @StyleRes
        public static final int styleRes2132148564 = 2132148564;

        @StyleRes
        public static final int styleRes2132148565 = 2132148565;

        @StyleRes
        public static final int styleRes2132148566 = 2132148566;

        @StyleRes
        public static final int styleRes2132148567 = 2132148567;

        @StyleRes
        public static final int styleRes2132148568 = 2132148568;

        @StyleRes
        public static final int styleRes2132148569 = 2132148569;

        @StyleRes
        public static final int styleRes2132148570 = 2132148570;

        @StyleRes
        public static final int styleRes2132148571 = 2132148571;

        @StyleRes
        public static final int styleRes2132148572 = 2132148572;

        @StyleRes
        public static final int styleRes2132148573 = 2132148573;

        @StyleRes
        public static final int styleRes2132148574 = 2132148574;

        @StyleRes
        public static final int styleRes2132148575 = 2132148575;

        @StyleRes
        public static final int styleRes2132148576 = 2132148576;

        @StyleRes
        public static final int styleRes2132148577 = 2132148577;

        @StyleRes
        public static final int styleRes2132148578 = 2132148578;

        @StyleRes
        public static final int styleRes2132148579 = 2132148579;

        @StyleRes
        public static final int styleRes2132148580 = 2132148580;

        @StyleRes
        public static final int styleRes2132148581 = 2132148581;

        @StyleRes
        public static final int styleRes2132148582 = 2132148582;

        @StyleRes
        public static final int styleRes2132148583 = 2132148583;

        @StyleRes
        public static final int styleRes2132148584 = 2132148584;

        @StyleRes
        public static final int styleRes2132148585 = 2132148585;

        @StyleRes
        public static final int styleRes2132148586 = 2132148586;

        @StyleRes
        public static final int styleRes2132148587 = 2132148587;

        @StyleRes
        public static final int styleRes2132148588 = 2132148588;

        @StyleRes
        public static final int styleRes2132148537 = 2132148537;

        @StyleRes
        public static final int styleRes2132148538 = 2132148538;

        @StyleRes
        public static final int styleRes2132148539 = 2132148539;

        @StyleRes
        public static final int styleRes2132148540 = 2132148540;

        @StyleRes
        public static final int styleRes2132148541 = 2132148541;

        @StyleRes
        public static final int styleRes2132148542 = 2132148542;

        @StyleRes
        public static final int styleRes2132148543 = 2132148543;

        @StyleRes
        public static final int styleRes2132148544 = 2132148544;

        @StyleRes
        public static final int styleRes2132148545 = 2132148545;

        @StyleRes
        public static final int styleRes2132148546 = 2132148546;

        @StyleRes
        public static final int styleRes2132148547 = 2132148547;

        @StyleRes
        public static final int styleRes2132148548 = 2132148548;

        @StyleRes
        public static final int styleRes2132148549 = 2132148549;

        @StyleRes
        public static final int styleRes2132148550 = 2132148550;

        @StyleRes
        public static final int styleRes2132148551 = 2132148551;

        @StyleRes
        public static final int styleRes2132148552 = 2132148552;

        @StyleRes
        public static final int styleRes2132148553 = 2132148553;

        @StyleRes
        public static final int styleRes2132148554 = 2132148554;

        @StyleRes
        public static final int styleRes2132148555 = 2132148555;

        @StyleRes
        public static final int styleRes2132148556 = 2132148556;

        @StyleRes
        public static final int styleRes2132148557 = 2132148557;

        @StyleRes
        public static final int styleRes2132148558 = 2132148558;

        @StyleRes
        public static final int styleRes2132148559 = 2132148559;

        @StyleRes
        public static final int styleRes2132148560 = 2132148560;

        @StyleRes
        public static final int styleRes2132148561 = 2132148561;

        @StyleRes
        public static final int styleRes2132148562 = 2132148562;

        /**
         * Same shape again. 2132148231 comes first, then 2132148615 to 2132148640 and 2132148589
         * to 2132148614, each 26 entries. The lower run picks up at 589, right after 588.
         */
        @StyleRes
        public static final int styleRes2132148231 = 2132148231;

        @StyleRes
        public static final int styleRes2132148615 = 2132148615;

        @StyleRes
        public static final int styleRes2132148616 = 2132148616;

        @StyleRes
        public static final int styleRes2132148617 = 2132148617;

        @StyleRes
        public static final int styleRes2132148618 = 2132148618;

        @StyleRes
        public static final int styleRes2132148619 = 2132148619;

        @StyleRes
        public static final int styleRes2132148620 = 2132148620;

        @StyleRes
        public static final int styleRes2132148621 = 2132148621;

        @StyleRes
        public static final int styleRes2132148622 = 2132148622;

        @StyleRes
        public static final int styleRes2132148623 = 2132148623;

        @StyleRes
        public static final int styleRes2132148624 = 2132148624;

        @StyleRes
        public static final int styleRes2132148625 = 2132148625;

        @StyleRes
        public static final int styleRes2132148626 = 2132148626;

        @StyleRes
        public static final int styleRes2132148627 = 2132148627;

        @StyleRes
        public static final int styleRes2132148628 = 2132148628;

        @StyleRes
        public static final int styleRes2132148629 = 2132148629;

        @StyleRes
        public static final int styleRes2132148630 = 2132148630;

        @StyleRes
        public static final int styleRes2132148631 = 2132148631;

        @StyleRes
        public static final int styleRes2132148632 = 2132148632;

        @StyleRes
        public static final int styleRes2132148633 = 2132148633;

        @StyleRes
        public static final int styleRes2132148634 = 2132148634;

        @StyleRes
        public static final int styleRes2132148635 = 2132148635;

        @StyleRes
        public static final int styleRes2132148636 = 2132148636;

        @StyleRes
        public static final int styleRes2132148637 = 2132148637;

        @StyleRes
        public static final int styleRes2132148638 = 2132148638;

        @StyleRes
        public static final int styleRes2132148639 = 2132148639;

        @StyleRes
        public static final int styleRes2132148640 = 2132148640;

        @StyleRes
        public static final int styleRes2132148589 = 2132148589;

        @StyleRes
        public static final int styleRes2132148590 = 2132148590;

        @StyleRes
        public static final int styleRes2132148591 = 2132148591;

        @StyleRes
        public static final int styleRes2132148592 = 2132148592;

        @StyleRes
        public static final int styleRes2132148593 = 2132148593;

        @StyleRes
        public static final int styleRes2132148594 = 2132148594;

        @StyleRes
        public static final int styleRes2132148595 = 2132148595;

        @StyleRes
        public static final int styleRes2132148596 = 2132148596;

        @StyleRes
        public static final int styleRes2132148597 = 2132148597;

        @StyleRes
        public static final int styleRes2132148598 = 2132148598;

        @StyleRes
        public static final int styleRes2132148599 = 2132148599;

        @StyleRes
        public static final int styleRes2132148600 = 2132148600;

        @StyleRes
        public static final int styleRes2132148601 = 2132148601;

        @StyleRes
        public static final int styleRes2132148602 = 2132148602;

        @StyleRes
        public static final int styleRes2132148603 = 2132148603;

        @StyleRes
        public static final int styleRes2132148604 = 2132148604;

        @StyleRes
        public static final int styleRes2132148605 = 2132148605;

        @StyleRes
        public static final int styleRes2132148606 = 2132148606;

        @StyleRes
        public static final int styleRes2132148607 = 2132148607;

        @StyleRes
        public static final int styleRes2132148608 = 2132148608;

        @StyleRes
        public static final int styleRes2132148609 = 2132148609;

        @StyleRes
        public static final int styleRes2132148610 = 2132148610;

        @StyleRes
        public static final int styleRes2132148611 = 2132148611;

        @StyleRes
        public static final int styleRes2132148612 = 2132148612;

        @StyleRes
        public static final int styleRes2132148613 = 2132148613;

        @StyleRes
        public static final int styleRes2132148614 = 2132148614;

        /**
         * 2132148232 is followed by 2132148667 to 2132148692 and then 2132148641 to 2132148666.
         * That is 26 entries each, continuing directly from 640.
         */
        @StyleRes
        public static final int styleRes2132148232 = 2132148232;

        @StyleRes
        public static final int styleRes2132148667 = 2132148667;

        @StyleRes
        public static final int styleRes2132148668 = 2132148668;

        @StyleRes
        public static final int styleRes2132148669 = 2132148669;

        @StyleRes
        public static final int styleRes2132148670 = 2132148670;

        @StyleRes
        public static final int styleRes2132148671 = 2132148671;

        @StyleRes
        public static final int styleRes2132148672 = 2132148672;

        @StyleRes
        public static final int styleRes2132148673 = 2132148673;

        @StyleRes
        public static final int styleRes2132148674 = 2132148674;

        @StyleRes
        public static final int styleRes2132148675 = 2132148675;

        @StyleRes
        public static final int styleRes2132148676 = 2132148676;

        @StyleRes
        public static final int styleRes2132148677 = 2132148677;

        @StyleRes
        public static final int styleRes2132148678 = 2132148678;

        @StyleRes
        public static final int styleRes2132148679 = 2132148679;

        @StyleRes
        public static final int styleRes2132148680 = 2132148680;

        @StyleRes
        public static final int styleRes2132148681 = 2132148681;

        @StyleRes
        public static final int styleRes2132148682 = 2132148682;

        @StyleRes
        public static final int styleRes2132148683 = 2132148683;

        @StyleRes
        public static final int styleRes2132148684 = 2132148684;

        @StyleRes
        public static final int styleRes2132148685 = 2132148685;

        @StyleRes
        public static final int styleRes2132148686 = 2132148686;

        @StyleRes
        public static final int styleRes2132148687 = 2132148687;

        @StyleRes
        public static final int styleRes2132148688 = 2132148688;

        @StyleRes
        public static final int styleRes2132148689 = 2132148689;

        @StyleRes
        public static final int styleRes2132148690 = 2132148690;

        @StyleRes
        public static final int styleRes2132148691 = 2132148691;

        @StyleRes
        public static final int styleRes2132148692 = 2132148692;

        @StyleRes
        public static final int styleRes2132148641 = 2132148641;

        @StyleRes
        public static final int styleRes2132148642 = 2132148642;

        @StyleRes
        public static final int styleRes2132148643 = 2132148643;

        @StyleRes
        public static final int styleRes2132148644 = 2132148644;

        @StyleRes
        public static final int styleRes2132148645 = 2132148645;

        @StyleRes
        public static final int styleRes2132148646 = 2132148646;

        @StyleRes
        public static final int styleRes2132148647 = 2132148647;

        @StyleRes
        public static final int styleRes2132148648 = 2132148648;

        @StyleRes
        public static final int styleRes2132148649 = 2132148649;

        @StyleRes
        public static final int styleRes2132148650 = 2132148650;

        @StyleRes
        public static final int styleRes2132148651 = 2132148651;

        @StyleRes
        public static final int styleRes2132148652 = 2132148652;

        @StyleRes
        public static final int styleRes2132148653 = 2132148653;

        @StyleRes
        public static final int styleRes2132148654 = 2132148654;

        @StyleRes
        public static final int styleRes2132148655 = 2132148655;

        @StyleRes
        public static final int styleRes2132148656 = 2132148656;

        @StyleRes
        public static final int styleRes2132148657 = 2132148657;

        @StyleRes
        public static final int styleRes2132148658 = 2132148658;

        @StyleRes
        public static final int styleRes2132148659 = 2132148659;

        @StyleRes
        public static final int styleRes2132148660 = 2132148660;

        @StyleRes
        public static final int styleRes2132148661 = 2132148661;

        @StyleRes
        public static final int styleRes2132148662 = 2132148662;

        @StyleRes
        public static final int styleRes2132148663 = 2132148663;

        @StyleRes
        public static final int styleRes2132148664 = 2132148664;

        @StyleRes
        public static final int styleRes2132148665 = 2132148665;

        @StyleRes
        public static final int styleRes2132148666 = 2132148666;

        /**
         * 2132148233 is followed by 2132148719 to 2132148744 and then 2132148693 to 2132148718.
         * That is 26 entries each, continuing directly from 692.
         */
        @StyleRes
        public static final int styleRes2132148233 = 2132148233;

        @StyleRes
        public static final int styleRes2132148719 = 2132148719;

        @StyleRes
        public static final int styleRes2132148720 = 2132148720;

        @StyleRes
        public static final int styleRes2132148721 = 2132148721;

        @StyleRes
        public static final int styleRes2132148722 = 2132148722;

        @StyleRes
        public static final int styleRes2132148723 = 2132148723;

        @StyleRes
        public static final int styleRes2132148724 = 2132148724;

        @StyleRes
        public static final int styleRes2132148725 = 2132148725;

        @StyleRes
        public static final int styleRes2132148726 = 2132148726;

        @StyleRes
        public static final int styleRes2132148727 = 2132148727;

        @StyleRes
        public static final int styleRes2132148728 = 2132148728;

        @StyleRes
        public static final int styleRes2132148729 = 2132148729;

        @StyleRes
        public static final int styleRes2132148730 = 2132148730;

        @StyleRes
        public static final int styleRes2132148731 = 2132148731;

        @StyleRes
        public static final int styleRes2132148732 = 2132148732;

        @StyleRes
        public static final int styleRes2132148733 = 2132148733;

        @StyleRes
        public static final int styleRes2132148734 = 2132148734;

        @StyleRes
        public static final int styleRes2132148735 = 2132148735;

        @StyleRes
        public static final int styleRes2132148736 = 2132148736;

        @StyleRes
        public static final int styleRes2132148737 = 2132148737;

        @StyleRes
        public static final int styleRes2132148738 = 2132148738;

        @StyleRes
        public static final int styleRes2132148739 = 2132148739;

        @StyleRes
        public static final int styleRes2132148740 = 2132148740;

        @StyleRes
        public static final int styleRes2132148741 = 2132148741;

        @StyleRes
        public static final int styleRes2132148742 = 2132148742;

        @StyleRes
        public static final int styleRes2132148743 = 2132148743;

        @StyleRes
        public static final int styleRes2132148744 = 2132148744;

        @StyleRes
        public static final int styleRes2132148693 = 2132148693;

        @StyleRes
        public static final int styleRes2132148694 = 2132148694;

        @StyleRes
        public static final int styleRes2132148695 = 2132148695;

        @StyleRes
        public static final int styleRes2132148696 = 2132148696;

        @StyleRes
        public static final int styleRes2132148697 = 2132148697;

        @StyleRes
        public static final int styleRes2132148698 = 2132148698;

        @StyleRes
        public static final int styleRes2132148699 = 2132148699;

        @StyleRes
        public static final int styleRes2132148700 = 2132148700;

        @StyleRes
        public static final int styleRes2132148701 = 2132148701;

        @StyleRes
        public static final int styleRes2132148702 = 2132148702;

        @StyleRes
        public static final int styleRes2132148703 = 2132148703;

        @StyleRes
        public static final int styleRes2132148704 = 2132148704;

        @StyleRes
        public static final int styleRes2132148705 = 2132148705;

        @StyleRes
        public static final int styleRes2132148706 = 2132148706;

        @StyleRes
        public static final int styleRes2132148707 = 2132148707;

        @StyleRes
        public static final int styleRes2132148708 = 2132148708;

        @StyleRes
        public static final int styleRes2132148709 = 2132148709;

        @StyleRes
        public static final int styleRes2132148710 = 2132148710;

        @StyleRes
        public static final int styleRes2132148711 = 2132148711;

        @StyleRes
        public static final int styleRes2132148712 = 2132148712;

        @StyleRes
        public static final int styleRes2132148713 = 2132148713;

        @StyleRes
        public static final int styleRes2132148714 = 2132148714;

        @StyleRes
        public static final int styleRes2132148715 = 2132148715;

        @StyleRes
        public static final int styleRes2132148716 = 2132148716;

        @StyleRes
        public static final int styleRes2132148717 = 2132148717;

        @StyleRes
        public static final int styleRes2132148718 = 2132148718;

        /**
         * 2132148234 is followed by 2132148771 to 2132148796 and then 2132148745 to 2132148770.
         * That is 26 entries each, continuing directly from 744. This group's higher run is the
         * last one before the gap that ends at 2132148822.
         */
        @StyleRes
        public static final int styleRes2132148234 = 2132148234;

        @StyleRes
        public static final int styleRes2132148771 = 2132148771;

        @StyleRes
        public static final int styleRes2132148772 = 2132148772;

        @StyleRes
        public static final int styleRes2132148773 = 2132148773;

        @StyleRes
        public static final int styleRes2132148774 = 2132148774;

        @StyleRes
        public static final int styleRes2132148775 = 2132148775;

        @StyleRes
        public static final int styleRes2132148776 = 2132148776;

        @StyleRes
        public static final int styleRes2132148777 = 2132148777;

        @StyleRes
        public static final int styleRes2132148778 = 2132148778;

        @StyleRes
        public static final int styleRes2132148779 = 2132148779;

        @StyleRes
        public static final int styleRes2132148780 = 2132148780;

        @StyleRes
        public static final int styleRes2132148781 = 2132148781;

        @StyleRes
        public static final int styleRes2132148782 = 2132148782;

        @StyleRes
        public static final int styleRes2132148783 = 2132148783;

        @StyleRes
        public static final int styleRes2132148784 = 2132148784;

        @StyleRes
        public static final int styleRes2132148785 = 2132148785;

        @StyleRes
        public static final int styleRes2132148786 = 2132148786;

        @StyleRes
        public static final int styleRes2132148787 = 2132148787;

        @StyleRes
        public static final int styleRes2132148788 = 2132148788;

        @StyleRes
        public static final int styleRes2132148789 = 2132148789;

        @StyleRes
        public static final int styleRes2132148790 = 2132148790;

        @StyleRes
        public static final int styleRes2132148791 = 2132148791;

        @StyleRes
        public static final int styleRes2132148792 = 2132148792;

        @StyleRes
        public static final int styleRes2132148793 = 2132148793;

        @StyleRes
        public static final int styleRes2132148794 = 2132148794;

        @StyleRes
        public static final int styleRes2132148795 = 2132148795;

        @StyleRes
        public static final int styleRes2132148796 = 2132148796;

        @StyleRes
        public static final int styleRes2132148745 = 2132148745;

        @StyleRes
        public static final int styleRes2132148746 = 2132148746;

        @StyleRes
        public static final int styleRes2132148747 = 2132148747;

        @StyleRes
        public static final int styleRes2132148748 = 2132148748;

        @StyleRes
        public static final int styleRes2132148749 = 2132148749;

        @StyleRes
        public static final int styleRes2132148750 = 2132148750;

        @StyleRes
        public static final int styleRes2132148751 = 2132148751;

        @StyleRes
        public static final int styleRes2132148752 = 2132148752;

        @StyleRes
        public static final int styleRes2132148753 = 2132148753;

        @StyleRes
        public static final int styleRes2132148754 = 2132148754;

        @StyleRes
        public static final int styleRes2132148755 = 2132148755;

        @StyleRes
        public static final int styleRes2132148756 = 2132148756;

        @StyleRes
        public static final int styleRes2132148757 = 2132148757;

        @StyleRes
        public static final int styleRes2132148758 = 2132148758;

        @StyleRes
        public static final int styleRes2132148759 = 2132148759;

        @StyleRes
        public static final int styleRes2132148760 = 2132148760;

        @StyleRes
        public static final int styleRes2132148761 = 2132148761;

        @StyleRes
        public static final int styleRes2132148762 = 2132148762;

        @StyleRes
        public static final int styleRes2132148763 = 2132148763;

        @StyleRes
        public static final int styleRes2132148764 = 2132148764;

        @StyleRes
        public static final int styleRes2132148765 = 2132148765;

        @StyleRes
        public static final int styleRes2132148766 = 2132148766;

        @StyleRes
        public static final int styleRes2132148767 = 2132148767;

        @StyleRes
        public static final int styleRes2132148768 = 2132148768;

        @StyleRes
        public static final int styleRes2132148769 = 2132148769;

        @StyleRes
        public static final int styleRes2132148770 = 2132148770;

        /**
         * The last group breaks the pattern. 2132148235 is followed by only one run, 2132148823 to
         * 2132148837, which is 837 − 823 + 1 = 15 entries, and no lower run comes after it. The
         * values 2132148797 to 2132148822 are declared nowhere in the class.
         */
        @StyleRes
        public static final int styleRes2132148235 = 2132148235;

        @StyleRes
        public static final int styleRes2132148823 = 2132148823;

        @StyleRes
        public static final int styleRes2132148824 = 2132148824;

        @StyleRes
        public static final int styleRes2132148825 = 2132148825;

        @StyleRes
        public static final int styleRes2132148826 = 2132148826;

        @StyleRes
        public static final int styleRes2132148827 = 2132148827;

        @StyleRes
        public static final int styleRes2132148828 = 2132148828;

        @StyleRes
        public static final int styleRes2132148829 = 2132148829;

        @StyleRes
        public static final int styleRes2132148830 = 2132148830;

        @StyleRes
        public static final int styleRes2132148831 = 2132148831;

        @StyleRes
        public static final int styleRes2132148832 = 2132148832;

        @StyleRes
        public static final int styleRes2132148833 = 2132148833;

        @StyleRes
        public static final int styleRes2132148834 = 2132148834;

        @StyleRes
        public static final int styleRes2132148835 = 2132148835;

        @StyleRes
        public static final int styleRes2132148836 = 2132148836;

        /**
         * This is the largest value in the class. It leaves 2147483647 − 2132148837 = 15334810
         * below Integer.MAX_VALUE. A literal above that limit would not compile as an int, so any
         * new entry must stay at or under it.
         */
        @StyleRes
        public static final int styleRes2132148837 = 2132148837;
        /**
         * This is the base of the style arithmetic: styleResN is this value plus N. Each field
         * here is a compile-time constant, so Java copies its value into every class that reads
         * it. A changed literal only reaches callers that are recompiled. The annotation feeds
         * build-time lint checks and has no effect on the value.
         */
        @StyleRes
        public static final int styleRes0 = 2132148226;
        @StyleRes
        public static final int styleRes612 = 2132148838;
        @StyleRes
        public static final int styleRes613 = 2132148839;
        @StyleRes
        public static final int styleRes614 = 2132148840;
        @StyleRes
        public static final int styleRes615 = 2132148841;
        @StyleRes
        public static final int styleRes616 = 2132148842;
        @StyleRes
        public static final int styleRes617 = 2132148843;
        @StyleRes
        public static final int styleRes618 = 2132148844;
        @StyleRes
        public static final int styleRes619 = 2132148845;
        @StyleRes
        public static final int styleRes620 = 2132148846;
        @StyleRes
        public static final int styleRes621 = 2132148847;
        @StyleRes
        public static final int styleRes622 = 2132148848;
        @StyleRes
        public static final int styleRes571 = 2132148797;
        @StyleRes
        public static final int styleRes572 = 2132148798;
        @StyleRes
        public static final int styleRes573 = 2132148799;
        @StyleRes
        public static final int styleRes574 = 2132148800;
        @StyleRes
        public static final int styleRes575 = 2132148801;
        @StyleRes
        public static final int styleRes576 = 2132148802;
        @StyleRes
        public static final int styleRes577 = 2132148803;
        @StyleRes
        public static final int styleRes578 = 2132148804;
        @StyleRes
        public static final int styleRes579 = 2132148805;
        @StyleRes
        public static final int styleRes580 = 2132148806;
        @StyleRes
        public static final int styleRes581 = 2132148807;
        @StyleRes
        public static final int styleRes582 = 2132148808;
        @StyleRes
        public static final int styleRes583 = 2132148809;
        @StyleRes
        public static final int styleRes584 = 2132148810;
        @StyleRes
        public static final int styleRes585 = 2132148811;
        @StyleRes
        public static final int styleRes586 = 2132148812;
        @StyleRes
        public static final int styleRes587 = 2132148813;
        @StyleRes
        public static final int styleRes588 = 2132148814;
        @StyleRes
        public static final int styleRes589 = 2132148815;
        @StyleRes
        public static final int styleRes590 = 2132148816;
        @StyleRes
        public static final int styleRes591 = 2132148817;
        @StyleRes
        public static final int styleRes592 = 2132148818;
        @StyleRes
        public static final int styleRes593 = 2132148819;
        @StyleRes
        public static final int styleRes594 = 2132148820;
        @StyleRes
        public static final int styleRes595 = 2132148821;
        @StyleRes
        public static final int styleRes596 = 2132148822;
        /**
         * This field sits between the 571-to-622 and 649-to-674 blocks but still follows the
         * formula: 2132148226 + 10 = 2132148236.
         */
        @StyleRes
        public static final int styleRes10 = 2132148236;
        @StyleRes
        public static final int styleRes649 = 2132148875;
        @StyleRes
        public static final int styleRes650 = 2132148876;
        @StyleRes
        public static final int styleRes651 = 2132148877;
        @StyleRes
        public static final int styleRes652 = 2132148878;
        @StyleRes
        public static final int styleRes653 = 2132148879;
        @StyleRes
        public static final int styleRes654 = 2132148880;
        @StyleRes
        public static final int styleRes655 = 2132148881;
        @StyleRes
        public static final int styleRes656 = 2132148882;
        @StyleRes
        public static final int styleRes657 = 2132148883;
        @StyleRes
        public static final int styleRes658 = 2132148884;
        @StyleRes
        public static final int styleRes659 = 2132148885;
        @StyleRes
        public static final int styleRes660 = 2132148886;
        @StyleRes
        public static final int styleRes661 = 2132148887;
        @StyleRes
        public static final int styleRes662 = 2132148888;
        @StyleRes
        public static final int styleRes663 = 2132148889;
        @StyleRes
        public static final int styleRes664 = 2132148890;
        @StyleRes
        public static final int styleRes665 = 2132148891;
        @StyleRes
        public static final int styleRes666 = 2132148892;
        @StyleRes
        public static final int styleRes667 = 2132148893;
        @StyleRes
        public static final int styleRes668 = 2132148894;
        @StyleRes
        public static final int styleRes669 = 2132148895;
        @StyleRes
        public static final int styleRes670 = 2132148896;
        @StyleRes
        public static final int styleRes671 = 2132148897;
        @StyleRes
        public static final int styleRes672 = 2132148898;
        @StyleRes
        public static final int styleRes673 = 2132148899;
        @StyleRes
        public static final int styleRes674 = 2132148900;
        @StyleRes
        public static final int styleRes623 = 2132148849;
        @StyleRes
        public static final int styleRes624 = 2132148850;
        @StyleRes
        public static final int styleRes625 = 2132148851;
        @StyleRes
        public static final int styleRes626 = 2132148852;
        @StyleRes
        public static final int styleRes627 = 2132148853;
        @StyleRes
        public static final int styleRes628 = 2132148854;
        @StyleRes
        public static final int styleRes629 = 2132148855;
        @StyleRes
        public static final int styleRes630 = 2132148856;
        @StyleRes
        public static final int styleRes631 = 2132148857;
        @StyleRes
        public static final int styleRes632 = 2132148858;
        @StyleRes
        public static final int styleRes633 = 2132148859;
        @StyleRes
        public static final int styleRes634 = 2132148860;
        @StyleRes
        public static final int styleRes635 = 2132148861;
        @StyleRes
        public static final int styleRes636 = 2132148862;
        @StyleRes
        public static final int styleRes637 = 2132148863;
        @StyleRes
        public static final int styleRes638 = 2132148864;
        @StyleRes
        public static final int styleRes639 = 2132148865;
        @StyleRes
        public static final int styleRes640 = 2132148866;
        @StyleRes
        public static final int styleRes641 = 2132148867;
        @StyleRes
        public static final int styleRes642 = 2132148868;
        @StyleRes
        public static final int styleRes643 = 2132148869;
        @StyleRes
        public static final int styleRes644 = 2132148870;
        @StyleRes
        public static final int styleRes645 = 2132148871;
        @StyleRes
        public static final int styleRes646 = 2132148872;
        @StyleRes
        public static final int styleRes647 = 2132148873;
        @StyleRes
        public static final int styleRes648 = 2132148874;
        @StyleRes
        public static final int styleRes11 = 2132148237;
        @StyleRes
        public static final int styleRes701 = 2132148927;
        @StyleRes
        public static final int styleRes702 = 2132148928;
        @StyleRes
        public static final int styleRes703 = 2132148929;
        @StyleRes
        public static final int styleRes704 = 2132148930;
        @StyleRes
        public static final int styleRes705 = 2132148931;
        @StyleRes
        public static final int styleRes706 = 2132148932;
        @StyleRes
        public static final int styleRes707 = 2132148933;
        @StyleRes
        public static final int styleRes708 = 2132148934;
        @StyleRes
        public static final int styleRes709 = 2132148935;
        @StyleRes
        public static final int styleRes710 = 2132148936;
        @StyleRes
        public static final int styleRes711 = 2132148937;
        @StyleRes
        public static final int styleRes712 = 2132148938;
        @StyleRes
        public static final int styleRes713 = 2132148939;
        @StyleRes
        public static final int styleRes714 = 2132148940;
        @StyleRes
        public static final int styleRes715 = 2132148941;
        @StyleRes
        public static final int styleRes716 = 2132148942;
        @StyleRes
        public static final int styleRes717 = 2132148943;
        @StyleRes
        public static final int styleRes718 = 2132148944;
        @StyleRes
        public static final int styleRes719 = 2132148945;
        @StyleRes
        public static final int styleRes720 = 2132148946;
        @StyleRes
        public static final int styleRes721 = 2132148947;
        @StyleRes
        public static final int styleRes722 = 2132148948;
        @StyleRes
        public static final int styleRes723 = 2132148949;
        @StyleRes
        public static final int styleRes724 = 2132148950;
        @StyleRes
        public static final int styleRes725 = 2132148951;
        @StyleRes
        public static final int styleRes726 = 2132148952;
        @StyleRes
        public static final int styleRes675 = 2132148901;
        @StyleRes
        public static final int styleRes676 = 2132148902;
        @StyleRes
        public static final int styleRes677 = 2132148903;
        @StyleRes
        public static final int styleRes678 = 2132148904;
        @StyleRes
        public static final int styleRes679 = 2132148905;
        @StyleRes
        public static final int styleRes680 = 2132148906;
        @StyleRes
        public static final int styleRes681 = 2132148907;
        @StyleRes
        public static final int styleRes682 = 2132148908;
        @StyleRes
        public static final int styleRes683 = 2132148909;
        @StyleRes
        public static final int styleRes684 = 2132148910;
        @StyleRes
        public static final int styleRes685 = 2132148911;
        @StyleRes
        public static final int styleRes686 = 2132148912;
        @StyleRes
        public static final int styleRes687 = 2132148913;
        @StyleRes
        public static final int styleRes688 = 2132148914;
        @StyleRes
        public static final int styleRes689 = 2132148915;
        @StyleRes
        public static final int styleRes690 = 2132148916;
        @StyleRes
        public static final int styleRes691 = 2132148917;
        @StyleRes
        public static final int styleRes692 = 2132148918;
        @StyleRes
        public static final int styleRes693 = 2132148919;
        @StyleRes
        public static final int styleRes694 = 2132148920;
        @StyleRes
        public static final int styleRes695 = 2132148921;
        @StyleRes
        public static final int styleRes696 = 2132148922;
        @StyleRes
        public static final int styleRes697 = 2132148923;
        @StyleRes
        public static final int styleRes698 = 2132148924;
        @StyleRes
        public static final int styleRes699 = 2132148925;
        @StyleRes
        public static final int styleRes700 = 2132148926;
        @StyleRes
        public static final int styleRes12 = 2132148238;
        @StyleRes
        public static final int styleRes753 = 2132148979;
        @StyleRes
        public static final int styleRes754 = 2132148980;
        @StyleRes
        public static final int styleRes755 = 2132148981;
        @StyleRes
        public static final int styleRes756 = 2132148982;
        @StyleRes
        public static final int styleRes757 = 2132148983;
        @StyleRes
        public static final int styleRes758 = 2132148984;
        @StyleRes
        public static final int styleRes759 = 2132148985;
        @StyleRes
        public static final int styleRes760 = 2132148986;
        @StyleRes
        public static final int styleRes761 = 2132148987;
        @StyleRes
        public static final int styleRes762 = 2132148988;
        @StyleRes
        public static final int styleRes763 = 2132148989;
        @StyleRes
        public static final int styleRes764 = 2132148990;
        @StyleRes
        public static final int styleRes765 = 2132148991;
        /**
         * This is the largest style value in the class: 2132148226 + 766 = 2132148992. It leaves
         * 2147483647 - 2132148992 = 15334655 of headroom below the int maximum, so the formula
         * cannot overflow for any suffix shown.
         */
        @StyleRes
        public static final int styleRes766 = 2132148992;
        @StyleRes
        public static final int styleRes727 = 2132148953;
        @StyleRes
        public static final int styleRes728 = 2132148954;
        @StyleRes
        public static final int styleRes729 = 2132148955;
        @StyleRes
        public static final int styleRes730 = 2132148956;
        @StyleRes
        public static final int styleRes731 = 2132148957;
        @StyleRes
        public static final int styleRes732 = 2132148958;
        @StyleRes
        public static final int styleRes733 = 2132148959;
        @StyleRes
        public static final int styleRes734 = 2132148960;
        @StyleRes
        public static final int styleRes735 = 2132148961;
        @StyleRes
        public static final int styleRes736 = 2132148962;
        @StyleRes
        public static final int styleRes737 = 2132148963;
        @StyleRes
        public static final int styleRes738 = 2132148964;
        @StyleRes
        public static final int styleRes739 = 2132148965;
        @StyleRes
        public static final int styleRes740 = 2132148966;
        @StyleRes
        public static final int styleRes741 = 2132148967;
        @StyleRes
        public static final int styleRes742 = 2132148968;
        @StyleRes
        public static final int styleRes743 = 2132148969;
        @StyleRes
        public static final int styleRes744 = 2132148970;
        @StyleRes
        public static final int styleRes745 = 2132148971;
        @StyleRes
        public static final int styleRes746 = 2132148972;
        @StyleRes
        public static final int styleRes747 = 2132148973;
        @StyleRes
        public static final int styleRes748 = 2132148974;
        @StyleRes
        public static final int styleRes749 = 2132148975;
        @StyleRes
        public static final int styleRes750 = 2132148976;
        @StyleRes
        public static final int styleRes751 = 2132148977;
        @StyleRes
        public static final int styleRes752 = 2132148978;
        @StyleRes
        public static final int styleRes13 = 2132148239;
        /**
         * From here through styleRes24 the fields run in numeric order, one apart. styleRes24 =
         * 2132148226 + 24 = 2132148250.
         */
        @StyleRes
        public static final int styleRes14 = 2132148240;
        @StyleRes
        public static final int styleRes15 = 2132148241;
        @StyleRes
        public static final int styleRes16 = 2132148242;
        @StyleRes
        public static final int styleRes17 = 2132148243;
        @StyleRes
        public static final int styleRes18 = 2132148244;
        @StyleRes
        public static final int styleRes19 = 2132148245;
        @StyleRes
        public static final int styleRes20 = 2132148246;
        @StyleRes
        public static final int styleRes21 = 2132148247;
        @StyleRes
        public static final int styleRes22 = 2132148248;
        @StyleRes
        public static final int styleRes23 = 2132148249;
        @StyleRes
        public static final int styleRes24 = 2132148250;
    }

    /**
     * Every literal value here equals 2132082715 plus the number in the field's name. For example,
     * stringRes52 = 2132082715 + 52 = 2132082767, and stringRes208 = 2132082715 + 208 =
     * 2132082923. The names run from 0 to 223 with no gap, but they are declared in shuffled
     * blocks of 26, apart from the last block, which holds 16. Five fields take their value from
     * the generated R.xml class instead of a literal, and they sit outside that arithmetic. No
     * initializer refers to another field here, so declaration order has no effect on any value.
     */
    public static final class StringIds {
        /**
         * This value is read from R.xml.strings instead of being written as a number. It follows
         * whatever that generated class holds, while the literal ids in this class stay fixed
         * until edited by hand. It takes no part in the stringResN formula.
         */
        @StringRes
        public static final int stringsXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings;
        /**
         * This is the base of the string arithmetic: stringResN is this value plus N. As with the
         * style ids, the literal is copied into callers at compile time, so callers see an edit
         * only after they are rebuilt.
         */
        @StringRes
        public static final int stringRes0 = 2132082715;
        @StringRes
        public static final int stringRes1 = 2132082716;
        @StringRes
        public static final int stringRes2 = 2132082717;
        @StringRes
        public static final int stringRes3 = 2132082718;
        @StringRes
        public static final int stringRes4 = 2132082719;
        @StringRes
        public static final int stringRes5 = 2132082720;
        @StringRes
        public static final int stringRes6 = 2132082721;
        @StringRes
        public static final int stringRes7 = 2132082722;
        @StringRes
        public static final int stringRes8 = 2132082723;
        @StringRes
        public static final int stringRes9 = 2132082724;
        @StringRes
        public static final int stringRes10 = 2132082725;
        @StringRes
        public static final int stringRes11 = 2132082726;
        @StringRes
        public static final int stringRes12 = 2132082727;
        @StringRes
        public static final int stringRes13 = 2132082728;
        @StringRes
        public static final int stringRes14 = 2132082729;
        @StringRes
        public static final int stringRes15 = 2132082730;
        @StringRes
        public static final int stringRes16 = 2132082731;
        @StringRes
        public static final int stringRes17 = 2132082732;
        @StringRes
        public static final int stringRes18 = 2132082733;
        @StringRes
        public static final int stringRes19 = 2132082734;
        @StringRes
        public static final int stringRes20 = 2132082735;
        @StringRes
        public static final int stringRes21 = 2132082736;
        @StringRes
        public static final int stringRes22 = 2132082737;
        @StringRes
        public static final int stringRes23 = 2132082738;
        @StringRes
        public static final int stringRes24 = 2132082739;
        @StringRes
        public static final int stringRes25 = 2132082740;
        /**
         * Taken from R.xml.access_bility. It splits the 0-to-25 block from the 52-to-77 block but
         * does not shift their values: stringRes52 is still 2132082715 + 52.
         */
        @StringRes
        public static final int accessibilityXmlRes = com.sankuai.meituan.meituanwaimaibusiness.R.xml.access_bility;
        @StringRes
        public static final int stringRes52 = 2132082767;
        @StringRes
        public static final int stringRes53 = 2132082768;
        @StringRes
        public static final int stringRes54 = 2132082769;
        @StringRes
        public static final int stringRes55 = 2132082770;
        @StringRes
        public static final int stringRes56 = 2132082771;
        @StringRes
        public static final int stringRes57 = 2132082772;
        @StringRes
        public static final int stringRes58 = 2132082773;
        @StringRes
        public static final int stringRes59 = 2132082774;
        @StringRes
        public static final int stringRes60 = 2132082775;
        @StringRes
        public static final int stringRes61 = 2132082776;
        @StringRes
        public static final int stringRes62 = 2132082777;
        @StringRes
        public static final int stringRes63 = 2132082778;
        @StringRes
        public static final int stringRes64 = 2132082779;
        @StringRes
        public static final int stringRes65 = 2132082780;
        @StringRes
        public static final int stringRes66 = 2132082781;
        @StringRes
        public static final int stringRes67 = 2132082782;
        @StringRes
        public static final int stringRes68 = 2132082783;
        @StringRes
        public static final int stringRes69 = 2132082784;
        @StringRes
        public static final int stringRes70 = 2132082785;
        @StringRes
        public static final int stringRes71 = 2132082786;
        @StringRes
        public static final int stringRes72 = 2132082787;
        @StringRes
        public static final int stringRes73 = 2132082788;
        @StringRes
        public static final int stringRes74 = 2132082789;
        @StringRes
        public static final int stringRes75 = 2132082790;
        @StringRes
        public static final int stringRes76 = 2132082791;
        @StringRes
        public static final int stringRes77 = 2132082792;
        /**
         * This block fills the gap between stringRes25 and stringRes52: stringRes26 = 2132082715 +
         * 26 = 2132082741, up to stringRes51 = 2132082766.
         */
        @StringRes
        public static final int stringRes26 = 2132082741;
        @StringRes
        public static final int stringRes27 = 2132082742;
        @StringRes
        public static final int stringRes28 = 2132082743;
        @StringRes
        public static final int stringRes29 = 2132082744;
        @StringRes
        public static final int stringRes30 = 2132082745;
        @StringRes
        public static final int stringRes31 = 2132082746;
        @StringRes
        public static final int stringRes32 = 2132082747;
        @StringRes
        public static final int stringRes33 = 2132082748;
        @StringRes
        public static final int stringRes34 = 2132082749;
        @StringRes
        public static final int stringRes35 = 2132082750;
        @StringRes
        public static final int stringRes36 = 2132082751;
        @StringRes
        public static final int stringRes37 = 2132082752;
        @StringRes
        public static final int stringRes38 = 2132082753;
        @StringRes
        public static final int stringRes39 = 2132082754;
        @StringRes
        public static final int stringRes40 = 2132082755;
        @StringRes
        public static final int stringRes41 = 2132082756;
        @StringRes
        public static final int stringRes42 = 2132082757;
        @StringRes
        public static final int stringRes43 = 2132082758;
        @StringRes
        public static final int stringRes44 = 2132082759;
        @StringRes
        public static final int stringRes45 = 2132082760;
        @StringRes
        public static final int stringRes46 = 2132082761;
        @StringRes
        public static final int stringRes47 = 2132082762;
        @StringRes
        public static final int stringRes48 = 2132082763;
        @StringRes
        public static final int stringRes49 = 2132082764;
        @StringRes
        public static final int stringRes50 = 2132082765;
        @StringRes
        public static final int stringRes51 = 2132082766;
        /**
         * Taken from R.xml.authenticator, so it follows the generated class instead of the
         * stringResN formula.
         */
        @StringRes
        public static final int authenticatorXml = com.sankuai.meituan.meituanwaimaibusiness.R.xml.authenticator;
        @StringRes
        public static final int stringRes104 = 2132082819;
        @StringRes
        public static final int stringRes105 = 2132082820;
        @StringRes
        public static final int stringRes106 = 2132082821;
        @StringRes
        public static final int stringRes107 = 2132082822;
        @StringRes
        public static final int stringRes108 = 2132082823;
        @StringRes
        public static final int stringRes109 = 2132082824;
        @StringRes
        public static final int stringRes110 = 2132082825;
        @StringRes
        public static final int stringRes111 = 2132082826;
        @StringRes
        public static final int stringRes112 = 2132082827;
        @StringRes
        public static final int stringRes113 = 2132082828;
        @StringRes
        public static final int stringRes114 = 2132082829;
        @StringRes
        public static final int stringRes115 = 2132082830;
        @StringRes
        public static final int stringRes116 = 2132082831;
        @StringRes
        public static final int stringRes117 = 2132082832;
        @StringRes
        public static final int stringRes118 = 2132082833;
        @StringRes
        public static final int stringRes119 = 2132082834;
        @StringRes
        public static final int stringRes120 = 2132082835;
        @StringRes
        public static final int stringRes121 = 2132082836;
        @StringRes
        public static final int stringRes122 = 2132082837;
        @StringRes
        public static final int stringRes123 = 2132082838;
        @StringRes
        public static final int stringRes124 = 2132082839;
        @StringRes
        public static final int stringRes125 = 2132082840;
        @StringRes
        public static final int stringRes126 = 2132082841;
        @StringRes
        public static final int stringRes127 = 2132082842;
        @StringRes
        public static final int stringRes128 = 2132082843;
        @StringRes
        public static final int stringRes129 = 2132082844;
        /**
         * This block fills 78 to 103, between the 52-to-77 block and the 104-to-129 block declared
         * above it. stringRes78 = 2132082715 + 78 = 2132082793.
         */
        @StringRes
        public static final int stringRes78 = 2132082793;
        @StringRes
        public static final int stringRes79 = 2132082794;
        @StringRes
        public static final int stringRes80 = 2132082795;
        @StringRes
        public static final int stringRes81 = 2132082796;
        @StringRes
        public static final int stringRes82 = 2132082797;
        @StringRes
        public static final int stringRes83 = 2132082798;
        @StringRes
        public static final int stringRes84 = 2132082799;
        @StringRes
        public static final int stringRes85 = 2132082800;
        @StringRes
        public static final int stringRes86 = 2132082801;
        @StringRes
        public static final int stringRes87 = 2132082802;
        @StringRes
        public static final int stringRes88 = 2132082803;
        @StringRes
        public static final int stringRes89 = 2132082804;
        @StringRes
        public static final int stringRes90 = 2132082805;
        @StringRes
        public static final int stringRes91 = 2132082806;
        @StringRes
        public static final int stringRes92 = 2132082807;
        @StringRes
        public static final int stringRes93 = 2132082808;
        @StringRes
        public static final int stringRes94 = 2132082809;
        @StringRes
        public static final int stringRes95 = 2132082810;
        @StringRes
        public static final int stringRes96 = 2132082811;
        @StringRes
        public static final int stringRes97 = 2132082812;
        @StringRes
        public static final int stringRes98 = 2132082813;
        @StringRes
        public static final int stringRes99 = 2132082814;
        @StringRes
        public static final int stringRes100 = 2132082815;
        @StringRes
        public static final int stringRes101 = 2132082816;
        @StringRes
        public static final int stringRes102 = 2132082817;
        @StringRes
        public static final int stringRes103 = 2132082818;
        /**
         * Taken from R.xml.banma_base_common_provider_paths. Like the other R.xml fields, its
         * value is not predictable from its position or from the numbered ids around it.
         */
        @StringRes
        public static final int providerPathsXmlRes = com.sankuai.meituan.meituanwaimaibusiness.R.xml.banma_base_common_provider_paths;
        @StringRes
        public static final int stringRes156 = 2132082871;
        @StringRes
        public static final int stringRes157 = 2132082872;
        @StringRes
        public static final int stringRes158 = 2132082873;
        @StringRes
        public static final int stringRes159 = 2132082874;
        @StringRes
        public static final int stringRes160 = 2132082875;
        @StringRes
        public static final int stringRes161 = 2132082876;
        @StringRes
        public static final int stringRes162 = 2132082877;
        @StringRes
        public static final int stringRes163 = 2132082878;
        @StringRes
        public static final int stringRes164 = 2132082879;
        @StringRes
        public static final int stringRes165 = 2132082880;
        @StringRes
        public static final int stringRes166 = 2132082881;
        @StringRes
        public static final int stringRes167 = 2132082882;
        @StringRes
        public static final int stringRes168 = 2132082883;
        @StringRes
        public static final int stringRes169 = 2132082884;
        @StringRes
        public static final int stringRes170 = 2132082885;
        @StringRes
        public static final int stringRes171 = 2132082886;
        @StringRes
        public static final int stringRes172 = 2132082887;
        @StringRes
        public static final int stringRes173 = 2132082888;
        @StringRes
        public static final int stringRes174 = 2132082889;
        @StringRes
        public static final int stringRes175 = 2132082890;
        @StringRes
        public static final int stringRes176 = 2132082891;
        @StringRes
        public static final int stringRes177 = 2132082892;
        @StringRes
        public static final int stringRes178 = 2132082893;
        @StringRes
        public static final int stringRes179 = 2132082894;
        @StringRes
        public static final int stringRes180 = 2132082895;
        @StringRes
        public static final int stringRes181 = 2132082896;
        /**
         * This block covers 130 to 155. It is declared after the 156-to-181 block and is split by
         * the changeQuickRedirect field, which does not affect the numbering.
         */
        @StringRes
        public static final int stringRes130 = 2132082845;
        @StringRes
        public static final int stringRes131 = 2132082846;
        @StringRes
        public static final int stringRes132 = 2132082847;
        @StringRes
        public static final int stringRes133 = 2132082848;
        @StringRes
        public static final int stringRes134 = 2132082849;
        @StringRes
        public static final int stringRes135 = 2132082850;
        @StringRes
        public static final int stringRes136 = 2132082851;
        @StringRes
        public static final int stringRes137 = 2132082852;
        /**
         * The only member here that is neither final nor a compile-time constant. It starts null
         * and can be assigned at run time. Assigning it never changes any id in this class,
         * because every id is final.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The numbering continues across the non-final field above: stringRes138 = 2132082715 +
         * 138 = 2132082853.
         */
        @StringRes
        public static final int stringRes138 = 2132082853;
        @StringRes
        public static final int stringRes139 = 2132082854;
        @StringRes
        public static final int stringRes140 = 2132082855;
        @StringRes
        public static final int stringRes141 = 2132082856;
        @StringRes
        public static final int stringRes142 = 2132082857;
        @StringRes
        public static final int stringRes143 = 2132082858;
        @StringRes
        public static final int stringRes144 = 2132082859;
        @StringRes
        public static final int stringRes145 = 2132082860;
        @StringRes
        public static final int stringRes146 = 2132082861;
        @StringRes
        public static final int stringRes147 = 2132082862;
        @StringRes
        public static final int stringRes148 = 2132082863;
        @StringRes
        public static final int stringRes149 = 2132082864;
        @StringRes
        public static final int stringRes150 = 2132082865;
        @StringRes
        public static final int stringRes151 = 2132082866;
        @StringRes
        public static final int stringRes152 = 2132082867;
        @StringRes
        public static final int stringRes153 = 2132082868;
        @StringRes
        public static final int stringRes154 = 2132082869;
        @StringRes
        public static final int stringRes155 = 2132082870;
        /**
         * Taken from R.xml.epassport_provider. It is the last field whose value comes from the
         * generated class instead of a literal.
         */
        @StringRes
        public static final int epassportProviderXmlRes = com.sankuai.meituan.meituanwaimaibusiness.R.xml.epassport_provider;
        /**
         * The final block covers 208 to 223 and holds only 16 ids, unlike the 26 in each earlier
         * block. stringRes208 = 2132082715 + 208 = 2132082923.
         */
        @StringRes
        public static final int stringRes208 = 2132082923;
        @StringRes
        public static final int stringRes209 = 2132082924;
        @StringRes
        public static final int stringRes210 = 2132082925;
        @StringRes
        public static final int stringRes211 = 2132082926;
        @StringRes
        public static final int stringRes212 = 2132082927;
        @StringRes
        public static final int stringRes213 = 2132082928;
        @StringRes
        public static final int stringRes214 = 2132082929;
        @StringRes
        public static final int stringRes215 = 2132082930;
        @StringRes
        public static final int stringRes216 = 2132082931;
        @StringRes
        public static final int stringRes217 = 2132082932;
        @StringRes
        public static final int stringRes218 = 2132082933;
        @StringRes
        public static final int stringRes219 = 2132082934;
        @StringRes
        public static final int stringRes220 = 2132082935;
        @StringRes
        public static final int stringRes221 = 2132082936;
        @StringRes
        public static final int stringRes222 = 2132082937;
        /**
         * This is the largest string value in the class: 2132082715 + 223 = 2132082938. A new id
         * continuing the sequence as stringRes224 would be 2132082939.
         */
        @StringRes
        public static final int stringRes223 = 2132082938;

        /**
         * Taken from R.xml, so its value follows the resource build rather than a number fixed in
         * this file.
         */
        @StringRes
        public static final int xmlFilePaths = R.xml.file_paths;
        /**
         * Each literal field is a compile-time constant, so javac copies the number into every
         * class that reads it. After editing a value here, recompile every caller, or it keeps the
         * old number. The field name repeats its value, so rename the field whenever its value
         * changes to keep the two in step.
         */
        @StringRes
        public static final int stringRes2132082975 = 2132082975;
        /**
         * The annotation is read by lint, not at run time. It lets lint flag a caller that passes
         * one of these values where a parameter is annotated with a different resource type.
         */
        @StringRes
        public static final int stringRes2132082976 = 2132082976;
        @StringRes
        public static final int stringRes2132082977 = 2132082977;
        @StringRes
        public static final int stringRes2132082978 = 2132082978;
        @StringRes
        public static final int stringRes2132082979 = 2132082979;
        @StringRes
        public static final int stringRes2132082980 = 2132082980;
        @StringRes
        public static final int stringRes2132082981 = 2132082981;
        @StringRes
        public static final int stringRes2132082982 = 2132082982;
        @StringRes
        public static final int stringRes2132082983 = 2132082983;
        @StringRes
        public static final int stringRes2132082984 = 2132082984;
        @StringRes
        public static final int stringRes2132082985 = 2132082985;
        @StringRes
        public static final int stringRes2132082986 = 2132082986;
        @StringRes
        public static final int stringRes2132082987 = 2132082987;
        @StringRes
        public static final int stringRes2132082988 = 2132082988;
        @StringRes
        public static final int stringRes2132082989 = 2132082989;
        @StringRes
        public static final int stringRes2132082990 = 2132082990;
        @StringRes
        public static final int stringRes2132082991 = 2132082991;
        @StringRes
        public static final int stringRes2132082992 = 2132082992;
        @StringRes
        public static final int stringRes2132082993 = 2132082993;//2132082993
        @StringRes
        public static final int stringRes2132082994 = 2132082994;
        @StringRes
        public static final int stringRes2132082995 = 2132082995;
        @StringRes
        public static final int stringRes2132082996 = 2132082996;
        @StringRes
        public static final int stringRes2132082997 = 2132082997;
        @StringRes
        public static final int stringRes2132082998 = 2132082998;
        @StringRes
        public static final int stringRes2132082999 = 2132082999;
        @StringRes
        public static final int stringRes2132083000 = 2132083000;//2132083000
        /**
         * Covers 2132082949 through 2132082974, 26 values in ascending order. It comes after the
         * higher run above, and the order of fields in the file has no effect on their values.
         */
        @StringRes
        public static final int stringRes2132082949 = 2132082949;
        @StringRes
        public static final int stringRes2132082950 = 2132082950;
        @StringRes
        public static final int stringRes2132082951 = 2132082951;
        @StringRes
        public static final int stringRes2132082952 = 2132082952;
        @StringRes
        public static final int stringRes2132082953 = 2132082953;
        @StringRes
        public static final int stringRes2132082954 = 2132082954;
        @StringRes
        public static final int stringRes2132082955 = 2132082955;
        @StringRes
        public static final int stringRes2132082956 = 2132082956;
        @StringRes
        public static final int stringRes2132082957 = 2132082957;
        @StringRes
        public static final int stringRes2132082958 = 2132082958;
        @StringRes
        public static final int stringRes2132082959 = 2132082959;
        @StringRes
        public static final int stringRes2132082960 = 2132082960;
        @StringRes
        public static final int stringRes2132082961 = 2132082961;
        @StringRes
        public static final int stringRes2132082962 = 2132082962;
        @StringRes
        public static final int stringRes2132082963 = 2132082963;
        @StringRes
        public static final int stringRes2132082964 = 2132082964;
        @StringRes
        public static final int stringRes2132082965 = 2132082965;
        @StringRes
        public static final int stringRes2132082966 = 2132082966;
        @StringRes
        public static final int stringRes2132082967 = 2132082967;
        @StringRes
        public static final int stringRes2132082968 = 2132082968;
        @StringRes
        public static final int stringRes2132082969 = 2132082969;
        @StringRes
        public static final int stringRes2132082970 = 2132082970;
        @StringRes
        public static final int stringRes2132082971 = 2132082971;
        @StringRes
        public static final int stringRes2132082972 = 2132082972;
        @StringRes
        public static final int stringRes2132082973 = 2132082973;
        @StringRes
        public static final int stringRes2132082974 = 2132082974;
        /**
         * Covers 2132082939 through 2132082948, 10 values in ascending order.
         */
        @StringRes
        public static final int stringRes2132082939 = 2132082939;
        @StringRes
        public static final int stringRes2132082940 = 2132082940;
        @StringRes
        public static final int stringRes2132082941 = 2132082941;
        @StringRes
        public static final int stringRes2132082942 = 2132082942;
        @StringRes
        public static final int stringRes2132082943 = 2132082943;
        @StringRes
        public static final int stringRes2132082944 = 2132082944;
        @StringRes
        public static final int stringRes2132082945 = 2132082945;
        @StringRes
        public static final int stringRes2132082946 = 2132082946;
        @StringRes
        public static final int stringRes2132082947 = 2132082947;
        @StringRes
        public static final int stringRes2132082948 = 2132082948;
        /**
         * Covers 2132082897 through 2132082922, 26 values in ascending order. No value in this
         * class appears twice, and a new field with an existing value would give one resource two
         * names.
         */
        @StringRes
        public static final int stringRes2132082897 = 2132082897;
        @StringRes
        public static final int stringRes2132082898 = 2132082898;
        @StringRes
        public static final int stringRes2132082899 = 2132082899;
        @StringRes
        public static final int stringRes2132082900 = 2132082900;
        @StringRes
        public static final int stringRes2132082901 = 2132082901;
        @StringRes
        public static final int stringRes2132082902 = 2132082902;
        @StringRes
        public static final int stringRes2132082903 = 2132082903;
        @StringRes
        public static final int stringRes2132082904 = 2132082904;
        @StringRes
        public static final int stringRes2132082905 = 2132082905;
        @StringRes
        public static final int stringRes2132082906 = 2132082906;
        @StringRes
        public static final int stringRes2132082907 = 2132082907;
        @StringRes
        public static final int stringRes2132082908 = 2132082908;
        @StringRes
        public static final int stringRes2132082909 = 2132082909;
        @StringRes
        public static final int stringRes2132082910 = 2132082910;
        @StringRes
        public static final int stringRes2132082911 = 2132082911;
        @StringRes
        public static final int stringRes2132082912 = 2132082912;
        @StringRes
        public static final int stringRes2132082913 = 2132082913;
        @StringRes
        public static final int stringRes2132082914 = 2132082914;
        @StringRes
        public static final int stringRes2132082915 = 2132082915;
        @StringRes
        public static final int stringRes2132082916 = 2132082916;
        @StringRes
        public static final int stringRes2132082917 = 2132082917;
        @StringRes
        public static final int stringRes2132082918 = 2132082918;
        @StringRes
        public static final int stringRes2132082919 = 2132082919;
        @StringRes
        public static final int stringRes2132082920 = 2132082920;
        @StringRes
        public static final int stringRes2132082921 = 2132082921;
        @StringRes
        public static final int stringRes2132082922 = 2132082922;

        /**
         * Taken from R.xml like the other xml entries, so it follows the resource build and is not
         * inlined from a literal here.
         */
        @StringRes
        public static final int xmlFileProviderPaths = R.xml.file_provider_paths;
        /**
         * From here on, each R.xml entry is followed by two runs of literals, the higher run
         * first, and each pair lies inside a span of 52 numbers. Those spans start at 2132083001,
         * 2132083053, 2132083105, 2132083157, 2132083209 and 2132083261, each 52 above the one
         * before.
         */
        @StringRes
        public static final int stringRes2132083027 = 2132083027;
        @StringRes
        public static final int stringRes2132083028 = 2132083028;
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
         * Covers 2132083001 through 2132083026. With the run above, the span 2132083001 to
         * 2132083052 is filled once, with no number repeated.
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
        public static final int stringRes2132083026 = 2132083026;//2132083026


        /**
         * Taken from R.xml, so its value follows the resource build rather than a number fixed in
         * this file.
         */
        @StringRes
        public static final int xmlFlutterImagePickerFilePaths = R.xml.flutter_image_picker_file_paths;
        /**
         * Starts a run that continues past the blank line and ends at 2132083104, 26 values in
         * all.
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

        /**
         * Continues the run above without a break. The blank line only separates text and does not
         * start a new range.
         */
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
         * Covers 2132083053 through 2132083078. With the run above, it fills the span 2132083053
         * to 2132083104.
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
         * Taken from R.xml, so its value follows the resource build rather than a number fixed in
         * this file.
         */
        @StringRes
        public static final int xmlKeep = R.xml.keep;
        /**
         * Covers 2132083131 through 2132083156, 26 values in ascending order.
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
        public static final int stringRes2132083140 = 2132083140;//2132083140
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
        public static final int stringRes2132083149 = 2132083149;//2132083149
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
         * Covers 2132083105 through 2132083130. With the run above, it fills the span 2132083105
         * to 2132083156.
         */
        @StringRes
        public static final int stringRes2132083105 = 2132083105;//2132083105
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
        public static final int stringRes2132083123 = 2132083123;//2132083123
        @StringRes
        public static final int stringRes2132083124 = 2132083124;//2132083124
        @StringRes
        public static final int stringRes2132083125 = 2132083125;//2132083125
        @StringRes
        public static final int stringRes2132083126 = 2132083126;//2132083126
        @StringRes
        public static final int stringRes2132083127 = 2132083127;//2132083127
        @StringRes
        public static final int stringRes2132083128 = 2132083128;//2132083128
        @StringRes
        public static final int stringRes2132083129 = 2132083129;//2132083129
        @StringRes
        public static final int stringRes2132083130 = 2132083130;//2132083130

        /**
         * Taken from R.xml, so its value follows the resource build rather than a number fixed in
         * this file.
         */
        @StringRes
        public static final int xmlKnbFileProviderPaths = R.xml.knb_file_provider_paths;
        /**
         * Starts a run that continues past the blank line and ends at 2132083208, 26 values in
         * all.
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
         * Starts a run that continues past the blank line and ends at 2132083182, 26 values in
         * all. It fills the lower part of the span 2132083157 to 2132083208.
         */
        @StringRes
        public static final int stringRes2132083157 = 2132083157;
        @StringRes
        public static final int stringRes2132083158 = 2132083158;
        @StringRes
        public static final int stringRes2132083159 = 2132083159;//2132083159
        @StringRes
        public static final int stringRes2132083160 = 2132083160;//2132083160
        @StringRes
        public static final int stringRes2132083161 = 2132083161;//2132083161
        @StringRes
        public static final int stringRes2132083162 = 2132083162;//2132083162
        @StringRes
        public static final int stringRes2132083163 = 2132083163;//2132083163
        @StringRes
        public static final int stringRes2132083164 = 2132083164;//2132083164
        @StringRes
        public static final int stringRes2132083165 = 2132083165;//2132083165
        @StringRes
        public static final int stringRes2132083166 = 2132083166;//2132083166
        @StringRes
        public static final int stringRes2132083167 = 2132083167;//2132083167

        @StringRes
        public static final int stringRes2132083168 = 2132083168;
        @StringRes
        public static final int stringRes2132083169 = 2132083169;//2132083169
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
         * The field name and the R.xml name are spelled differently. Callers use the field name,
         * while the resource build uses the R.xml name.
         */
        @StringRes
        public static final int xmlMsiFileProviderPaths = R.xml.msi_file_privider_paths;
        /**
         * Covers 2132083235 through 2132083260, 26 values in ascending order.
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
         * Starts a run that continues past the blank line and ends at 2132083234, 26 values in
         * all. It fills the lower part of the span 2132083209 to 2132083260.
         */
        @StringRes
        public static final int stringRes2132083209 = 2132083209;
        @StringRes
        public static final int stringRes2132083210 = 2132083210;
        @StringRes
        public static final int stringRes2132083211 = 2132083211;//2132083211
        @StringRes
        public static final int stringRes2132083212 = 2132083212;//2132083212
        @StringRes
        public static final int stringRes2132083213 = 2132083213;//2132083213
        @StringRes
        public static final int stringRes2132083214 = 2132083214;//2132083214
        @StringRes
        public static final int stringRes2132083215 = 2132083215;//2132083215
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
         * Taken from R.xml, so its value follows the resource build rather than a number fixed in
         * this file.
         */
        @StringRes
        public static final int xmlPaths = R.xml.paths;
        /**
         * Starts a run that continues past the blank line and ends at 2132083312, 26 values in
         * all.
         */
        @StringRes
        public static final int stringRes2132083287 = 2132083287;//2132083287
        @StringRes
        public static final int stringRes2132083288 = 2132083288;//2132083288
        @StringRes
        public static final int stringRes2132083289 = 2132083289;//2132083289
        @StringRes
        public static final int stringRes2132083290 = 2132083290;//2132083290
        @StringRes
        public static final int stringRes2132083291 = 2132083291;//2132083291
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
         * Covers 2132083261 through 2132083282, 22 values in ascending order, the lower part of
         * the span starting at 2132083261.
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
        /**
         * The annotation only lets lint check that the value is passed where a string resource id
         * is expected. It neither changes nor validates the number at run time.
         */
        @StringRes
        public static final int stringRes2132083679 = 2132083679;

        /**
         * Each name repeats its own value, so 2132083678 appears in both the name and the
         * initializer. A changed value needs the matching name change, or the name will send
         * readers to the wrong id.
         */
        @StringRes
        public static final int stringRes2132083678 = 2132083678;

        @StringRes
        public static final int stringRes2132083677 = 2132083677;

        /**
         * These literal ids are fixed in source and do not follow the resource table when the
         * build regenerates it. Each one has to equal the id the build assigns to the intended
         * string; otherwise a lookup returns some other string or throws
         * Resources.NotFoundException.
         */
        @StringRes
        public static final int stringRes2132083728 = 2132083728;

        /**
         * The highest literal here, 2132083728, is 15,399,919 below Integer.MAX_VALUE
         * (2147483647), so every literal fits in an int. A decimal literal above 2147483647 would
         * not compile as an int.
         */
        @StringRes
        public static final int stringRes2132083727 = 2132083727;

        @StringRes
        public static final int stringRes2132083726 = 2132083726;

        @StringRes
        public static final int stringRes2132083725 = 2132083725;

        /**
         * Declaration order has no effect on any value. Ids run downward in groups: 2132083728
         * down to 2132083703 is a run of 26 ids.
         */
        @StringRes
        public static final int stringRes2132083724 = 2132083724;

        @StringRes
        public static final int stringRes2132083723 = 2132083723;

        @StringRes
        public static final int stringRes2132083722 = 2132083722;

        @StringRes
        public static final int stringRes2132083721 = 2132083721;

        @StringRes
        public static final int stringRes2132083720 = 2132083720;

        @StringRes
        public static final int stringRes2132083719 = 2132083719;

        @StringRes
        public static final int stringRes2132083718 = 2132083718;

        @StringRes
        public static final int stringRes2132083717 = 2132083717;

        @StringRes
        public static final int stringRes2132083716 = 2132083716;

        @StringRes
        public static final int stringRes2132083715 = 2132083715;

        @StringRes
        public static final int stringRes2132083714 = 2132083714;

        @StringRes
        public static final int stringRes2132083713 = 2132083713;

        @StringRes
        public static final int stringRes2132083712 = 2132083712;

        @StringRes
        public static final int stringRes2132083711 = 2132083711;

        @StringRes
        public static final int stringRes2132083710 = 2132083710;

        @StringRes
        public static final int stringRes2132083709 = 2132083709;

        @StringRes
        public static final int stringRes2132083708 = 2132083708;

        @StringRes
        public static final int stringRes2132083707 = 2132083707;

        @StringRes
        public static final int stringRes2132083706 = 2132083706;

        @StringRes
        public static final int stringRes2132083705 = 2132083705;

        @StringRes
        public static final int stringRes2132083704 = 2132083704;

        @StringRes
        public static final int stringRes2132083703 = 2132083703;

        /**
         * Unlike the literal fields, this one takes its value from the generated R.xml field, so a
         * rebuild picks up whatever id the resource table assigns. Whether callers inline it
         * depends on how R declares the field.
         */
        @StringRes
        public static final int xmSdkEmotionXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.xm_sdk_emotion;

        /**
         * This run starts below the one above it: 2132083650 down to 2132083625, again 26 ids. The
         * next run jumps back up to 2132083676, so finding an id by value means scanning every
         * field rather than relying on order.
         */
        @StringRes
        public static final int stringRes2132083650 = 2132083650;

        @StringRes
        public static final int stringRes2132083649 = 2132083649;

        @StringRes
        public static final int stringRes2132083648 = 2132083648;

        @StringRes
        public static final int stringRes2132083647 = 2132083647;

        @StringRes
        public static final int stringRes2132083646 = 2132083646;

        @StringRes
        public static final int stringRes2132083645 = 2132083645;

        @StringRes
        public static final int stringRes2132083644 = 2132083644;

        @StringRes
        public static final int stringRes2132083643 = 2132083643;

        @StringRes
        public static final int stringRes2132083642 = 2132083642;

        @StringRes
        public static final int stringRes2132083641 = 2132083641;

        @StringRes
        public static final int stringRes2132083640 = 2132083640;

        @StringRes
        public static final int stringRes2132083639 = 2132083639;

        @StringRes
        public static final int stringRes2132083638 = 2132083638;

        @StringRes
        public static final int stringRes2132083637 = 2132083637;

        @StringRes
        public static final int stringRes2132083636 = 2132083636;

        @StringRes
        public static final int stringRes2132083635 = 2132083635;

        @StringRes
        public static final int stringRes2132083634 = 2132083634;

        @StringRes
        public static final int stringRes2132083633 = 2132083633;

        @StringRes
        public static final int stringRes2132083632 = 2132083632;

        @StringRes
        public static final int stringRes2132083631 = 2132083631;

        @StringRes
        public static final int stringRes2132083630 = 2132083630;

        @StringRes
        public static final int stringRes2132083629 = 2132083629;

        @StringRes
        public static final int stringRes2132083628 = 2132083628;

        @StringRes
        public static final int stringRes2132083627 = 2132083627;

        @StringRes
        public static final int stringRes2132083626 = 2132083626;

        @StringRes
        public static final int stringRes2132083625 = 2132083625;

        /**
         * Runs of 26 like this one (2132083676 down to 2132083651) fill the gap between 2132083650
         * and 2132083677. Adding a field does not require keeping this pattern.
         */
        @StringRes
        public static final int stringRes2132083676 = 2132083676;

        @StringRes
        public static final int stringRes2132083675 = 2132083675;

        @StringRes
        public static final int stringRes2132083674 = 2132083674;

        @StringRes
        public static final int stringRes2132083673 = 2132083673;

        @StringRes
        public static final int stringRes2132083672 = 2132083672;

        @StringRes
        public static final int stringRes2132083671 = 2132083671;

        @StringRes
        public static final int stringRes2132083670 = 2132083670;

        @StringRes
        public static final int stringRes2132083669 = 2132083669;

        @StringRes
        public static final int stringRes2132083668 = 2132083668;

        @StringRes
        public static final int stringRes2132083667 = 2132083667;

        @StringRes
        public static final int stringRes2132083666 = 2132083666;

        @StringRes
        public static final int stringRes2132083665 = 2132083665;

        @StringRes
        public static final int stringRes2132083664 = 2132083664;

        @StringRes
        public static final int stringRes2132083663 = 2132083663;

        @StringRes
        public static final int stringRes2132083662 = 2132083662;

        @StringRes
        public static final int stringRes2132083661 = 2132083661;

        @StringRes
        public static final int stringRes2132083660 = 2132083660;

        @StringRes
        public static final int stringRes2132083659 = 2132083659;

        @StringRes
        public static final int stringRes2132083658 = 2132083658;

        @StringRes
        public static final int stringRes2132083657 = 2132083657;

        @StringRes
        public static final int stringRes2132083656 = 2132083656;

        @StringRes
        public static final int stringRes2132083655 = 2132083655;

        @StringRes
        public static final int stringRes2132083654 = 2132083654;

        @StringRes
        public static final int stringRes2132083653 = 2132083653;

        @StringRes
        public static final int stringRes2132083652 = 2132083652;

        @StringRes
        public static final int stringRes2132083651 = 2132083651;

        /**
         * Another R.xml reference sits between the literal runs. It follows the same rule as the
         * one above: its value tracks the build, while the literals around it do not.
         */
        @StringRes
        public static final int updateFilePathsXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.update_file_paths;

        @StringRes
        public static final int stringRes2132083598 = 2132083598;

        @StringRes
        public static final int stringRes2132083597 = 2132083597;

        @StringRes
        public static final int stringRes2132083596 = 2132083596;

        @StringRes
        public static final int stringRes2132083595 = 2132083595;

        @StringRes
        public static final int stringRes2132083594 = 2132083594;

        @StringRes
        public static final int stringRes2132083593 = 2132083593;

        @StringRes
        public static final int stringRes2132083592 = 2132083592;

        @StringRes
        public static final int stringRes2132083591 = 2132083591;

        @StringRes
        public static final int stringRes2132083590 = 2132083590;

        @StringRes
        public static final int stringRes2132083589 = 2132083589;

        @StringRes
        public static final int stringRes2132083588 = 2132083588;

        @StringRes
        public static final int stringRes2132083587 = 2132083587;

        @StringRes
        public static final int stringRes2132083586 = 2132083586;

        @StringRes
        public static final int stringRes2132083585 = 2132083585;

        @StringRes
        public static final int stringRes2132083584 = 2132083584;

        @StringRes
        public static final int stringRes2132083583 = 2132083583;

        @StringRes
        public static final int stringRes2132083582 = 2132083582;

        @StringRes
        public static final int stringRes2132083581 = 2132083581;

        @StringRes
        public static final int stringRes2132083580 = 2132083580;

        @StringRes
        public static final int stringRes2132083579 = 2132083579;

        @StringRes
        public static final int stringRes2132083578 = 2132083578;

        @StringRes
        public static final int stringRes2132083577 = 2132083577;

        @StringRes
        public static final int stringRes2132083576 = 2132083576;

        @StringRes
        public static final int stringRes2132083575 = 2132083575;

        @StringRes
        public static final int stringRes2132083574 = 2132083574;

        @StringRes
        public static final int stringRes2132083573 = 2132083573;

        @StringRes
        public static final int stringRes2132083624 = 2132083624;

        @StringRes
        public static final int stringRes2132083623 = 2132083623;

        @StringRes
        public static final int stringRes2132083622 = 2132083622;

        @StringRes
        public static final int stringRes2132083621 = 2132083621;

        @StringRes
        public static final int stringRes2132083620 = 2132083620;

        @StringRes
        public static final int stringRes2132083619 = 2132083619;

        @StringRes
        public static final int stringRes2132083618 = 2132083618;

        @StringRes
        public static final int stringRes2132083617 = 2132083617;

        @StringRes
        public static final int stringRes2132083616 = 2132083616;

        @StringRes
        public static final int stringRes2132083615 = 2132083615;

        @StringRes
        public static final int stringRes2132083614 = 2132083614;

        @StringRes
        public static final int stringRes2132083613 = 2132083613;

        @StringRes
        public static final int stringRes2132083612 = 2132083612;

        @StringRes
        public static final int stringRes2132083611 = 2132083611;

        @StringRes
        public static final int stringRes2132083610 = 2132083610;

        @StringRes
        public static final int stringRes2132083609 = 2132083609;

        @StringRes
        public static final int stringRes2132083608 = 2132083608;

        @StringRes
        public static final int stringRes2132083607 = 2132083607;

        @StringRes
        public static final int stringRes2132083606 = 2132083606;

        @StringRes
        public static final int stringRes2132083605 = 2132083605;

        @StringRes
        public static final int stringRes2132083604 = 2132083604;

        @StringRes
        public static final int stringRes2132083603 = 2132083603;

        @StringRes
        public static final int stringRes2132083602 = 2132083602;

        @StringRes
        public static final int stringRes2132083601 = 2132083601;

        @StringRes
        public static final int stringRes2132083600 = 2132083600;

        @StringRes
        public static final int stringRes2132083599 = 2132083599;

        @StringRes
        public static final int syncAdapterXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.syncadapter;

        @StringRes
        public static final int stringRes2132083546 = 2132083546;

        @StringRes
        public static final int stringRes2132083545 = 2132083545;

        @StringRes
        public static final int stringRes2132083544 = 2132083544;

        @StringRes
        public static final int stringRes2132083543 = 2132083543;

        @StringRes
        public static final int stringRes2132083542 = 2132083542;

        @StringRes
        public static final int stringRes2132083541 = 2132083541;

        @StringRes
        public static final int stringRes2132083540 = 2132083540;

        @StringRes
        public static final int stringRes2132083539 = 2132083539;

        @StringRes
        public static final int stringRes2132083538 = 2132083538;

        @StringRes
        public static final int stringRes2132083537 = 2132083537;

        @StringRes
        public static final int stringRes2132083536 = 2132083536;

        @StringRes
        public static final int stringRes2132083535 = 2132083535;

        @StringRes
        public static final int stringRes2132083534 = 2132083534;

        @StringRes
        public static final int stringRes2132083533 = 2132083533;

        @StringRes
        public static final int stringRes2132083532 = 2132083532;

        @StringRes
        public static final int stringRes2132083531 = 2132083531;

        @StringRes
        public static final int stringRes2132083530 = 2132083530;

        @StringRes
        public static final int stringRes2132083529 = 2132083529;

        @StringRes
        public static final int stringRes2132083528 = 2132083528;

        @StringRes
        public static final int stringRes2132083527 = 2132083527;

        @StringRes
        public static final int stringRes2132083526 = 2132083526;

        @StringRes
        public static final int stringRes2132083525 = 2132083525;

        @StringRes
        public static final int stringRes2132083524 = 2132083524;

        @StringRes
        public static final int stringRes2132083523 = 2132083523;

        @StringRes
        public static final int stringRes2132083522 = 2132083522;

        @StringRes
        public static final int stringRes2132083521 = 2132083521;

        @StringRes
        public static final int stringRes2132083572 = 2132083572;

        @StringRes
        public static final int stringRes2132083571 = 2132083571;

        @StringRes
        public static final int stringRes2132083570 = 2132083570;

        @StringRes
        public static final int stringRes2132083569 = 2132083569;

        @StringRes
        public static final int stringRes2132083568 = 2132083568;

        @StringRes
        public static final int stringRes2132083567 = 2132083567;

        @StringRes
        public static final int stringRes2132083566 = 2132083566;

        @StringRes
        public static final int stringRes2132083565 = 2132083565;

        @StringRes
        public static final int stringRes2132083564 = 2132083564;

        @StringRes
        public static final int stringRes2132083563 = 2132083563;

        @StringRes
        public static final int stringRes2132083562 = 2132083562;

        @StringRes
        public static final int stringRes2132083561 = 2132083561;

        @StringRes
        public static final int stringRes2132083560 = 2132083560;

        @StringRes
        public static final int stringRes2132083559 = 2132083559;

        @StringRes
        public static final int stringRes2132083558 = 2132083558;

        @StringRes
        public static final int stringRes2132083557 = 2132083557;

        @StringRes
        public static final int stringRes2132083556 = 2132083556;

        @StringRes
        public static final int stringRes2132083555 = 2132083555;

        @StringRes
        public static final int stringRes2132083554 = 2132083554;

        @StringRes
        public static final int stringRes2132083553 = 2132083553;

        @StringRes
        public static final int stringRes2132083552 = 2132083552;

        @StringRes
        public static final int stringRes2132083551 = 2132083551;

        @StringRes
        public static final int stringRes2132083550 = 2132083550;

        @StringRes
        public static final int stringRes2132083549 = 2132083549;

        @StringRes
        public static final int stringRes2132083548 = 2132083548;

        @StringRes
        public static final int stringRes2132083547 = 2132083547;

        @StringRes
        public static final int symbolsXXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.symbols_x;

        @StringRes
        public static final int stringRes2132083494 = 2132083494;

        @StringRes
        public static final int stringRes2132083493 = 2132083493;

        @StringRes
        public static final int stringRes2132083492 = 2132083492;

        @StringRes
        public static final int stringRes2132083491 = 2132083491;

        @StringRes
        public static final int stringRes2132083490 = 2132083490;

        @StringRes
        public static final int stringRes2132083489 = 2132083489;

        @StringRes
        public static final int stringRes2132083488 = 2132083488;

        @StringRes
        public static final int stringRes2132083487 = 2132083487;

        @StringRes
        public static final int stringRes2132083486 = 2132083486;

        @StringRes
        public static final int stringRes2132083485 = 2132083485;

        @StringRes
        public static final int stringRes2132083484 = 2132083484;

        @StringRes
        public static final int stringRes2132083483 = 2132083483;

        @StringRes
        public static final int stringRes2132083482 = 2132083482;

        @StringRes
        public static final int stringRes2132083481 = 2132083481;

        @StringRes
        public static final int stringRes2132083480 = 2132083480;

        @StringRes
        public static final int stringRes2132083479 = 2132083479;

        @StringRes
        public static final int stringRes2132083478 = 2132083478;

        @StringRes
        public static final int stringRes2132083477 = 2132083477;

        @StringRes
        public static final int stringRes2132083476 = 2132083476;

        @StringRes
        public static final int stringRes2132083475 = 2132083475;

        @StringRes
        public static final int stringRes2132083474 = 2132083474;

        @StringRes
        public static final int stringRes2132083473 = 2132083473;

        @StringRes
        public static final int stringRes2132083472 = 2132083472;

        @StringRes
        public static final int stringRes2132083471 = 2132083471;

        @StringRes
        public static final int stringRes2132083470 = 2132083470;

        @StringRes
        public static final int stringRes2132083469 = 2132083469;

        @StringRes
        public static final int stringRes2132083520 = 2132083520;

        @StringRes
        public static final int stringRes2132083519 = 2132083519;

        @StringRes
        public static final int stringRes2132083518 = 2132083518;

        @StringRes
        public static final int stringRes2132083517 = 2132083517;

        @StringRes
        public static final int stringRes2132083516 = 2132083516;

        @StringRes
        public static final int stringRes2132083515 = 2132083515;

        @StringRes
        public static final int stringRes2132083514 = 2132083514;

        @StringRes
        public static final int stringRes2132083513 = 2132083513;

        @StringRes
        public static final int stringRes2132083512 = 2132083512;

        @StringRes
        public static final int stringRes2132083511 = 2132083511;

        @StringRes
        public static final int stringRes2132083510 = 2132083510;

        @StringRes
        public static final int stringRes2132083509 = 2132083509;

        @StringRes
        public static final int stringRes2132083508 = 2132083508;

        @StringRes
        public static final int stringRes2132083507 = 2132083507;

        @StringRes
        public static final int stringRes2132083506 = 2132083506;

        @StringRes
        public static final int stringRes2132083505 = 2132083505;

        @StringRes
        public static final int stringRes2132083504 = 2132083504;

        @StringRes
        public static final int stringRes2132083503 = 2132083503;

        @StringRes
        public static final int stringRes2132083502 = 2132083502;

        @StringRes
        public static final int stringRes2132083501 = 2132083501;

        @StringRes
        public static final int stringRes2132083500 = 2132083500;

        @StringRes
        public static final int stringRes2132083499 = 2132083499;

        @StringRes
        public static final int stringRes2132083498 = 2132083498;

        @StringRes
        public static final int stringRes2132083497 = 2132083497;

        @StringRes
        public static final int stringRes2132083496 = 2132083496;

        @StringRes
        public static final int stringRes2132083495 = 2132083495;

        @StringRes
        public static final int symbolsHalfPageXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.symbols_half_page;

        @StringRes
        public static final int stringRes2132083442 = 2132083442;

        @StringRes
        public static final int stringRes2132083441 = 2132083441;

        @StringRes
        public static final int stringRes2132083440 = 2132083440;

        @StringRes
        public static final int stringRes2132083439 = 2132083439;

        @StringRes
        public static final int stringRes2132083438 = 2132083438;

        @StringRes
        public static final int stringRes2132083437 = 2132083437;

        @StringRes
        public static final int stringRes2132083436 = 2132083436;

        @StringRes
        public static final int stringRes2132083435 = 2132083435;

        @StringRes
        public static final int stringRes2132083434 = 2132083434;

        @StringRes
        public static final int stringRes2132083433 = 2132083433;

        @StringRes
        public static final int stringRes2132083432 = 2132083432;

        @StringRes
        public static final int stringRes2132083431 = 2132083431;

        @StringRes
        public static final int stringRes2132083430 = 2132083430;

        @StringRes
        public static final int stringRes2132083429 = 2132083429;

        @StringRes
        public static final int stringRes2132083428 = 2132083428;

        @StringRes
        public static final int stringRes2132083427 = 2132083427;

        @StringRes
        public static final int stringRes2132083426 = 2132083426;

        @StringRes
        public static final int stringRes2132083425 = 2132083425;

        @StringRes
        public static final int stringRes2132083424 = 2132083424;

        @StringRes
        public static final int stringRes2132083423 = 2132083423;

        @StringRes
        public static final int stringRes2132083422 = 2132083422;

        @StringRes
        public static final int stringRes2132083421 = 2132083421;

        @StringRes
        public static final int stringRes2132083420 = 2132083420;

        @StringRes
        public static final int stringRes2132083419 = 2132083419;

        @StringRes
        public static final int stringRes2132083418 = 2132083418;

        @StringRes
        public static final int stringRes2132083417 = 2132083417;

        @StringRes
        public static final int stringRes2132083468 = 2132083468;

        @StringRes
        public static final int stringRes2132083467 = 2132083467;

        @StringRes
        public static final int stringRes2132083466 = 2132083466;

        @StringRes
        public static final int stringRes2132083465 = 2132083465;

        @StringRes
        public static final int stringRes2132083464 = 2132083464;

        @StringRes
        public static final int stringRes2132083463 = 2132083463;

        @StringRes
        public static final int stringRes2132083462 = 2132083462;

        @StringRes
        public static final int stringRes2132083461 = 2132083461;

        @StringRes
        public static final int stringRes2132083460 = 2132083460;

        @StringRes
        public static final int stringRes2132083459 = 2132083459;

        @StringRes
        public static final int stringRes2132083458 = 2132083458;

        @StringRes
        public static final int stringRes2132083457 = 2132083457;

        @StringRes
        public static final int stringRes2132083456 = 2132083456;

        @StringRes
        public static final int stringRes2132083455 = 2132083455;

        @StringRes
        public static final int stringRes2132083454 = 2132083454;

        @StringRes
        public static final int stringRes2132083453 = 2132083453;

        @StringRes
        public static final int stringRes2132083452 = 2132083452;

        @StringRes
        public static final int stringRes2132083451 = 2132083451;

        @StringRes
        public static final int stringRes2132083450 = 2132083450;

        @StringRes
        public static final int stringRes2132083449 = 2132083449;

        @StringRes
        public static final int stringRes2132083448 = 2132083448;

        @StringRes
        public static final int stringRes2132083447 = 2132083447;

        @StringRes
        public static final int stringRes2132083446 = 2132083446;

        @StringRes
        public static final int stringRes2132083445 = 2132083445;

        @StringRes
        public static final int stringRes2132083444 = 2132083444;

        @StringRes
        public static final int stringRes2132083443 = 2132083443;

        @StringRes
        public static final int symbolsXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.symbols;

        @StringRes
        public static final int stringRes2132083390 = 2132083390;

        @StringRes
        public static final int stringRes2132083389 = 2132083389;

        @StringRes
        public static final int stringRes2132083388 = 2132083388;

        @StringRes
        public static final int stringRes2132083387 = 2132083387;

        @StringRes
        public static final int stringRes2132083386 = 2132083386;

        @StringRes
        public static final int stringRes2132083385 = 2132083385;

        @StringRes
        public static final int stringRes2132083384 = 2132083384;

        @StringRes
        public static final int stringRes2132083383 = 2132083383;

        @StringRes
        public static final int stringRes2132083382 = 2132083382;

        @StringRes
        public static final int stringRes2132083381 = 2132083381;

        @StringRes
        public static final int stringRes2132083380 = 2132083380;

        @StringRes
        public static final int stringRes2132083379 = 2132083379;

        @StringRes
        public static final int stringRes2132083378 = 2132083378;

        @StringRes
        public static final int stringRes2132083377 = 2132083377;

        @StringRes
        public static final int stringRes2132083376 = 2132083376;

        @StringRes
        public static final int stringRes2132083375 = 2132083375;

        @StringRes
        public static final int stringRes2132083374 = 2132083374;

        @StringRes
        public static final int stringRes2132083373 = 2132083373;

        @StringRes
        public static final int stringRes2132083372 = 2132083372;

        @StringRes
        public static final int stringRes2132083371 = 2132083371;

        @StringRes
        public static final int stringRes2132083370 = 2132083370;

        @StringRes
        public static final int stringRes2132083369 = 2132083369;

        @StringRes
        public static final int stringRes2132083368 = 2132083368;

        @StringRes
        public static final int stringRes2132083367 = 2132083367;

        @StringRes
        public static final int stringRes2132083366 = 2132083366;

        @StringRes
        public static final int stringRes2132083365 = 2132083365;

        @StringRes
        public static final int stringRes2132083416 = 2132083416;

        @StringRes
        public static final int stringRes2132083415 = 2132083415;

        @StringRes
        public static final int stringRes2132083414 = 2132083414;

        @StringRes
        public static final int stringRes2132083413 = 2132083413;

        @StringRes
        public static final int stringRes2132083412 = 2132083412;

        @StringRes
        public static final int stringRes2132083411 = 2132083411;

        @StringRes
        public static final int stringRes2132083410 = 2132083410;

        @StringRes
        public static final int stringRes2132083409 = 2132083409;

        @StringRes
        public static final int stringRes2132083408 = 2132083408;

        @StringRes
        public static final int stringRes2132083407 = 2132083407;

        @StringRes
        public static final int stringRes2132083406 = 2132083406;

        @StringRes
        public static final int stringRes2132083405 = 2132083405;

        @StringRes
        public static final int stringRes2132083404 = 2132083404;

        @StringRes
        public static final int stringRes2132083403 = 2132083403;

        @StringRes
        public static final int stringRes2132083402 = 2132083402;

        @StringRes
        public static final int stringRes2132083401 = 2132083401;

        @StringRes
        public static final int stringRes2132083400 = 2132083400;

        @StringRes
        public static final int stringRes2132083399 = 2132083399;

        @StringRes
        public static final int stringRes2132083398 = 2132083398;

        @StringRes
        public static final int stringRes2132083397 = 2132083397;

        @StringRes
        public static final int stringRes2132083396 = 2132083396;

        @StringRes
        public static final int stringRes2132083395 = 2132083395;

        @StringRes
        public static final int stringRes2132083394 = 2132083394;

        @StringRes
        public static final int stringRes2132083393 = 2132083393;

        @StringRes
        public static final int stringRes2132083392 = 2132083392;

        @StringRes
        public static final int stringRes2132083391 = 2132083391;

        @StringRes
        public static final int stringsLaXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings_la;

        @StringRes
        public static final int stringRes2132083338 = 2132083338;

        @StringRes
        public static final int stringRes2132083337 = 2132083337;

        @StringRes
        public static final int stringRes2132083336 = 2132083336;

        @StringRes
        public static final int stringRes2132083335 = 2132083335;

        @StringRes
        public static final int stringRes2132083334 = 2132083334;

        @StringRes
        public static final int stringRes2132083333 = 2132083333;

        @StringRes
        public static final int stringRes2132083332 = 2132083332;

        @StringRes
        public static final int stringRes2132083331 = 2132083331;

        @StringRes
        public static final int stringRes2132083330 = 2132083330;

        @StringRes
        public static final int stringRes2132083329 = 2132083329;

        @StringRes
        public static final int stringRes2132083328 = 2132083328;

        @StringRes
        public static final int stringRes2132083327 = 2132083327;

        @StringRes
        public static final int stringRes2132083326 = 2132083326;

        @StringRes
        public static final int stringRes2132083325 = 2132083325;

        @StringRes
        public static final int stringRes2132083324 = 2132083324;

        @StringRes
        public static final int stringRes2132083323 = 2132083323;

        @StringRes
        public static final int stringRes2132083322 = 2132083322;

        @StringRes
        public static final int stringRes2132083321 = 2132083321;

        @StringRes
        public static final int stringRes2132083320 = 2132083320;

        @StringRes
        public static final int stringRes2132083319 = 2132083319;

        @StringRes
        public static final int stringRes2132083318 = 2132083318;

        @StringRes
        public static final int stringRes2132083317 = 2132083317;

        @StringRes
        public static final int stringRes2132083316 = 2132083316;

        @StringRes
        public static final int stringRes2132083315 = 2132083315;

        @StringRes
        public static final int stringRes2132083314 = 2132083314;

        @StringRes
        public static final int stringRes2132083313 = 2132083313;

        @StringRes
        public static final int stringRes2132083364 = 2132083364;

        @StringRes
        public static final int stringRes2132083363 = 2132083363;

        @StringRes
        public static final int stringRes2132083362 = 2132083362;

        @StringRes
        public static final int stringRes2132083361 = 2132083361;

        @StringRes
        public static final int stringRes2132083360 = 2132083360;

        @StringRes
        public static final int stringRes2132083359 = 2132083359;

        @StringRes
        public static final int stringRes2132083358 = 2132083358;

        @StringRes
        public static final int stringRes2132083357 = 2132083357;

        @StringRes
        public static final int stringRes2132083356 = 2132083356;

        @StringRes
        public static final int stringRes2132083355 = 2132083355;

        @StringRes
        public static final int stringRes2132083354 = 2132083354;

        @StringRes
        public static final int stringRes2132083353 = 2132083353;

        @StringRes
        public static final int stringRes2132083352 = 2132083352;

        @StringRes
        public static final int stringRes2132083351 = 2132083351;

        @StringRes
        public static final int stringRes2132083350 = 2132083350;

        @StringRes
        public static final int stringRes2132083349 = 2132083349;

        @StringRes
        public static final int stringRes2132083348 = 2132083348;

        @StringRes
        public static final int stringRes2132083347 = 2132083347;

        @StringRes
        public static final int stringRes2132083346 = 2132083346;

        @StringRes
        public static final int stringRes2132083345 = 2132083345;

        @StringRes
        public static final int stringRes2132083344 = 2132083344;

        @StringRes
        public static final int stringRes2132083343 = 2132083343;

        @StringRes
        public static final int stringRes2132083342 = 2132083342;

        @StringRes
        public static final int stringRes2132083341 = 2132083341;

        @StringRes
        public static final int stringRes2132083340 = 2132083340;

        @StringRes
        public static final int stringRes2132083339 = 2132083339;

        @StringRes
        public static final int stringsXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.strings;

        /**
         * The last literal run is only four ids, 2132083286 down to 2132083283. The lowest literal
         * in the class is therefore 2132083283, 445 below the highest.
         */
        @StringRes
        public static final int stringRes2132083286 = 2132083286;

        @StringRes
        public static final int stringRes2132083285 = 2132083285;

        @StringRes
        public static final int stringRes2132083284 = 2132083284;

        @StringRes
        public static final int stringRes2132083283 = 2132083283;

        /**
         * This is the final field. Like the other R.xml references, it needs the generated R class
         * to have the matching xml entry at compile time, or this file does not build.
         */
        @StringRes
        public static final int authenticatorXmlId = com.sankuai.meituan.meituanwaimaibusiness.R.xml.authenticator;

        // R.string
        @StringRes
        public static final int stringRes2132083680 = 2132083680;
        /**
         * From here on, each field name repeats its own literal value. Editing the number without
         * renaming the field leaves the two disagreeing, and callers that pick a field by name
         * then get a different ID than the name suggests. The compiler enforces unique names but
         * not unique values, so a pasted duplicate value compiles silently.
         */
        @StringRes
        public static final int stringRes2132083681 = 2132083681;
        @StringRes
        public static final int stringRes2132083682 = 2132083682;
        @StringRes
        public static final int stringRes2132083683 = 2132083683;
        @StringRes
        public static final int stringRes2132083684 = 2132083684;
        @StringRes
        public static final int stringRes2132083685 = 2132083685;
        @StringRes
        public static final int stringRes2132083686 = 2132083686;
        @StringRes
        public static final int stringRes2132083687 = 2132083687;
        @StringRes
        public static final int stringRes2132083688 = 2132083688;
        @StringRes
        public static final int stringRes2132083689 = 2132083689;
        @StringRes
        public static final int stringRes2132083690 = 2132083690;
        @StringRes
        public static final int stringRes2132083691 = 2132083691;
        @StringRes
        public static final int stringRes2132083692 = 2132083692;
        @StringRes
        public static final int stringRes2132083693 = 2132083693;
        @StringRes
        public static final int stringRes2132083694 = 2132083694;
        @StringRes
        public static final int stringRes2132083695 = 2132083695;
        @StringRes
        public static final int stringRes2132083696 = 2132083696;
        @StringRes
        public static final int stringRes2132083697 = 2132083697;
        @StringRes
        public static final int stringRes2132083698 = 2132083698;
        @StringRes
        public static final int stringRes2132083699 = 2132083699;
        @StringRes
        public static final int stringRes2132083700 = 2132083700;
        @StringRes
        public static final int stringRes2132083701 = 2132083701;
        @StringRes
        public static final int stringRes2132083702 = 2132083702;
        // R.xml
        @StringRes
        public static final int xmSdkMediaPathXml = R.xml.xm_sdk_media_path;
        // R.string
        @StringRes
        public static final int stringRes2132083755 = 2132083755;
        /**
         * A static final int set from a literal is a compile-time constant, so javac copies the
         * number into every caller. After changing a value here, every class that reads it must be
         * recompiled, or it keeps the old number.
         */
        @StringRes
        public static final int stringRes2132083756 = 2132083756;
        @StringRes
        public static final int stringRes2132083757 = 2132083757;
        @StringRes
        public static final int stringRes2132083758 = 2132083758;
        @StringRes
        public static final int stringRes2132083759 = 2132083759;
        @StringRes
        public static final int stringRes2132083760 = 2132083760;
        @StringRes
        public static final int stringRes2132083761 = 2132083761;
        @StringRes
        public static final int stringRes2132083762 = 2132083762;
        @StringRes
        public static final int stringRes2132083763 = 2132083763;
        @StringRes
        public static final int stringRes2132083764 = 2132083764;
        @StringRes
        public static final int stringRes2132083765 = 2132083765;
        @StringRes
        public static final int stringRes2132083766 = 2132083766;
        @StringRes
        public static final int stringRes2132083767 = 2132083767;
        @StringRes
        public static final int stringRes2132083768 = 2132083768;
        @StringRes
        public static final int stringRes2132083769 = 2132083769;
        @StringRes
        public static final int stringRes2132083770 = 2132083770;
        @StringRes
        public static final int stringRes2132083771 = 2132083771;
        @StringRes
        public static final int stringRes2132083772 = 2132083772;
        @StringRes
        public static final int stringRes2132083773 = 2132083773;
        @StringRes
        public static final int stringRes2132083774 = 2132083774;
        @StringRes
        public static final int stringRes2132083775 = 2132083775;
        @StringRes
        public static final int stringRes2132083776 = 2132083776;
        @StringRes
        public static final int stringRes2132083777 = 2132083777;
        @StringRes
        public static final int stringRes2132083778 = 2132083778;
        @StringRes
        public static final int stringRes2132083779 = 2132083779;
        @StringRes
        public static final int stringRes2132083780 = 2132083780;
        /**
         * Declarations are not in numeric order. This run of 2132083729 to 2132083754 (26 entries)
         * comes after the run ending at 2132083780. Lookups go by field name, so the order has no
         * effect, but sorting the block would only be cosmetic.
         */
        @StringRes
        public static final int stringRes2132083729 = 2132083729;
        @StringRes
        public static final int stringRes2132083730 = 2132083730;
        @StringRes
        public static final int stringRes2132083731 = 2132083731;
        @StringRes
        public static final int stringRes2132083732 = 2132083732;
        @StringRes
        public static final int stringRes2132083733 = 2132083733;
        @StringRes
        public static final int stringRes2132083734 = 2132083734;
        @StringRes
        public static final int stringRes2132083735 = 2132083735;
        @StringRes
        public static final int stringRes2132083736 = 2132083736;
        @StringRes
        public static final int stringRes2132083737 = 2132083737;
        @StringRes
        public static final int stringRes2132083738 = 2132083738;
        @StringRes
        public static final int stringRes2132083739 = 2132083739;
        @StringRes
        public static final int stringRes2132083740 = 2132083740;
        @StringRes
        public static final int stringRes2132083741 = 2132083741;
        @StringRes
        public static final int stringRes2132083742 = 2132083742;
        @StringRes
        public static final int stringRes2132083743 = 2132083743;
        @StringRes
        public static final int stringRes2132083744 = 2132083744;
        @StringRes
        public static final int stringRes2132083745 = 2132083745;
        @StringRes
        public static final int stringRes2132083746 = 2132083746;
        @StringRes
        public static final int stringRes2132083747 = 2132083747;
        @StringRes
        public static final int stringRes2132083748 = 2132083748;
        @StringRes
        public static final int stringRes2132083749 = 2132083749;
        @StringRes
        public static final int stringRes2132083750 = 2132083750;
        @StringRes
        public static final int stringRes2132083751 = 2132083751;
        @StringRes
        public static final int stringRes2132083752 = 2132083752;
        @StringRes
        public static final int stringRes2132083753 = 2132083753;
        @StringRes
        public static final int stringRes2132083754 = 2132083754;
        /**
         * This is a lone value from a lower range (2132082709). Its neighbours are 2132083754
         * above and 2132083807 below, so it is not part of either run. It continues with
         * 2132082710 to 2132082714 at the end of the class.
         */
        @StringRes
        public static final int stringRes2132082709 = 2132082709;
        /**
         * This run covers 2132083807 to 2132083818 (12 entries). The run that fills 2132083781 to
         * 2132083806 follows it instead of preceding it.
         */
        @StringRes
        public static final int stringRes2132083807 = 2132083807;
        @StringRes
        public static final int stringRes2132083808 = 2132083808;
        @StringRes
        public static final int stringRes2132083809 = 2132083809;
        @StringRes
        public static final int stringRes2132083810 = 2132083810;
        @StringRes
        public static final int stringRes2132083811 = 2132083811;
        @StringRes
        public static final int stringRes2132083812 = 2132083812;
        @StringRes
        public static final int stringRes2132083813 = 2132083813;
        @StringRes
        public static final int stringRes2132083814 = 2132083814;
        @StringRes
        public static final int stringRes2132083815 = 2132083815;
        @StringRes
        public static final int stringRes2132083816 = 2132083816;
        @StringRes
        public static final int stringRes2132083817 = 2132083817;
        @StringRes
        public static final int stringRes2132083818 = 2132083818;
        @StringRes
        public static final int stringRes2132083781 = 2132083781;
        @StringRes
        public static final int stringRes2132083782 = 2132083782;
        @StringRes
        public static final int stringRes2132083783 = 2132083783;
        @StringRes
        public static final int stringRes2132083784 = 2132083784;
        @StringRes
        public static final int stringRes2132083785 = 2132083785;
        @StringRes
        public static final int stringRes2132083786 = 2132083786;
        @StringRes
        public static final int stringRes2132083787 = 2132083787;
        @StringRes
        public static final int stringRes2132083788 = 2132083788;
        @StringRes
        public static final int stringRes2132083789 = 2132083789;
        @StringRes
        public static final int stringRes2132083790 = 2132083790;
        @StringRes
        public static final int stringRes2132083791 = 2132083791;
        @StringRes
        public static final int stringRes2132083792 = 2132083792;
        @StringRes
        public static final int stringRes2132083793 = 2132083793;
        @StringRes
        public static final int stringRes2132083794 = 2132083794;
        @StringRes
        public static final int stringRes2132083795 = 2132083795;
        @StringRes
        public static final int stringRes2132083796 = 2132083796;
        @StringRes
        public static final int stringRes2132083797 = 2132083797;
        @StringRes
        public static final int stringRes2132083798 = 2132083798;
        @StringRes
        public static final int stringRes2132083799 = 2132083799;
        @StringRes
        public static final int stringRes2132083800 = 2132083800;
        @StringRes
        public static final int stringRes2132083801 = 2132083801;
        @StringRes
        public static final int stringRes2132083802 = 2132083802;
        @StringRes
        public static final int stringRes2132083803 = 2132083803;
        @StringRes
        public static final int stringRes2132083804 = 2132083804;
        @StringRes
        public static final int stringRes2132083805 = 2132083805;
        @StringRes
        public static final int stringRes2132083806 = 2132083806;
        /**
         * This closes the lower range begun at 2132082709: 2132082710 to 2132082714 (5 entries),
         * so that range holds 6 IDs in total.
         */
        @StringRes
        public static final int stringRes2132082710 = 2132082710;
        @StringRes
        public static final int stringRes2132082711 = 2132082711;
        @StringRes
        public static final int stringRes2132082712 = 2132082712;
        @StringRes
        public static final int stringRes2132082713 = 2132082713;
        @StringRes
        public static final int stringRes2132082714 = 2132082714;
    }

    // raw
    public static final class RawResourceIds {
        @MenuRes
        public static final int beep = R.raw.beep;

        @MenuRes
        public static final int bgAudio = R.raw.bgaudio;

        @MenuRes
        public static final int btDeviceConnect = R.raw.bt_device_connect;

        /**
         * This is the only non-constant field here. It is public, static and not final, so any
         * code can assign it, and with no initializer it stays null until something does. Sitting
         * between constants does not affect their values, since each of them is set independently.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @MenuRes
        public static final int btDeviceDisconnect = R.raw.bt_device_disconnect;

        /**
         * The raw entries take their values from R.raw, so they track the generated resource table
         * rather than a fixed number.
         */
        @MenuRes
        public static final int bundle = R.raw.bundle;

        @MenuRes
        public static final int cameraFragmentShader = R.raw.camera_fragment_shader;

        @MenuRes
        public static final int cameraVertexShader = R.raw.camera_vertex_shader;

        @MenuRes
        public static final int dianpu = R.raw.dianpu;

        @MenuRes
        public static final int dianpuVoice = R.raw.dianpu_voice;

    }


    /**
     * Same pattern as StringIds: each field name repeats its literal, and callers inline the value
     * at compile time. Keep name and number in step, and recompile dependents after any change.
     */
    public static final class LayoutIds2 {
        // R.layout
        @LayoutRes
        public static final int layoutRes2131689482 = 2131689482;
        /**
         * The first entry, 2131689482, stands alone. This run then covers 2131689499 to 2131689524
         * (26 entries). Most runs in this class are 26 long, and they are interleaved out of
         * numeric order.
         */
        @LayoutRes
        public static final int layoutRes2131689499 = 2131689499;
        @LayoutRes
        public static final int layoutRes2131689500 = 2131689500;
        @LayoutRes
        public static final int layoutRes2131689501 = 2131689501;
        @LayoutRes
        public static final int layoutRes2131689502 = 2131689502;
        @LayoutRes
        public static final int layoutRes2131689503 = 2131689503;
        @LayoutRes
        public static final int layoutRes2131689504 = 2131689504;
        @LayoutRes
        public static final int layoutRes2131689505 = 2131689505;
        @LayoutRes
        public static final int layoutRes2131689506 = 2131689506;
        @LayoutRes
        public static final int layoutRes2131689507 = 2131689507;
        @LayoutRes
        public static final int layoutRes2131689508 = 2131689508;
        @LayoutRes
        public static final int layoutRes2131689509 = 2131689509;
        @LayoutRes
        public static final int layoutRes2131689510 = 2131689510;
        @LayoutRes
        public static final int layoutRes2131689511 = 2131689511;
        @LayoutRes
        public static final int layoutRes2131689512 = 2131689512;
        @LayoutRes
        public static final int layoutRes2131689513 = 2131689513;
        @LayoutRes
        public static final int layoutRes2131689514 = 2131689514;
        @LayoutRes
        public static final int layoutRes2131689515 = 2131689515;
        @LayoutRes
        public static final int layoutRes2131689516 = 2131689516;
        @LayoutRes
        public static final int layoutRes2131689517 = 2131689517;
        @LayoutRes
        public static final int layoutRes2131689518 = 2131689518;
        @LayoutRes
        public static final int layoutRes2131689519 = 2131689519;
        @LayoutRes
        public static final int layoutRes2131689520 = 2131689520;
        @LayoutRes
        public static final int layoutRes2131689521 = 2131689521;
        @LayoutRes
        public static final int layoutRes2131689522 = 2131689522;
        @LayoutRes
        public static final int layoutRes2131689523 = 2131689523;
        @LayoutRes
        public static final int layoutRes2131689524 = 2131689524;
        /**
         * A single low value, one of 2131689473 to 2131689477, opens each group of runs. They are
         * spread through the class rather than kept together: 473 here, then 474, 475, 476 and 477
         * further down.
         */
        @LayoutRes
        public static final int layoutRes2131689473 = 2131689473;
        /**
         * This run is 2131689551 to 2131689576 (26 entries). The run just below it, 2131689525 to
         * 2131689550, fills the gap between it and the previous run, so each group is listed upper
         * run first.
         */
        @LayoutRes
        public static final int layoutRes2131689551 = 2131689551;
        @LayoutRes
        public static final int layoutRes2131689552 = 2131689552;
        @LayoutRes
        public static final int layoutRes2131689553 = 2131689553;
        @LayoutRes
        public static final int layoutRes2131689554 = 2131689554;
        @LayoutRes
        public static final int layoutRes2131689555 = 2131689555;
        @LayoutRes
        public static final int layoutRes2131689556 = 2131689556;
        @LayoutRes
        public static final int layoutRes2131689557 = 2131689557;
        @LayoutRes
        public static final int layoutRes2131689558 = 2131689558;
        @LayoutRes
        public static final int layoutRes2131689559 = 2131689559;
        @LayoutRes
        public static final int layoutRes2131689560 = 2131689560;
        @LayoutRes
        public static final int layoutRes2131689561 = 2131689561;
        @LayoutRes
        public static final int layoutRes2131689562 = 2131689562;
        @LayoutRes
        public static final int layoutRes2131689563 = 2131689563;
        @LayoutRes
        public static final int layoutRes2131689564 = 2131689564;
        @LayoutRes
        public static final int layoutRes2131689565 = 2131689565;
        @LayoutRes
        public static final int layoutRes2131689566 = 2131689566;
        @LayoutRes
        public static final int layoutRes2131689567 = 2131689567;
        @LayoutRes
        public static final int layoutRes2131689568 = 2131689568;
        @LayoutRes
        public static final int layoutRes2131689569 = 2131689569;
        @LayoutRes
        public static final int layoutRes2131689570 = 2131689570;
        @LayoutRes
        public static final int layoutRes2131689571 = 2131689571;
        @LayoutRes
        public static final int layoutRes2131689572 = 2131689572;
        @LayoutRes
        public static final int layoutRes2131689573 = 2131689573;
        @LayoutRes
        public static final int layoutRes2131689574 = 2131689574;
        @LayoutRes
        public static final int layoutRes2131689575 = 2131689575;
        @LayoutRes
        public static final int layoutRes2131689576 = 2131689576;
        @LayoutRes
        public static final int layoutRes2131689525 = 2131689525;
        @LayoutRes
        public static final int layoutRes2131689526 = 2131689526;
        @LayoutRes
        public static final int layoutRes2131689527 = 2131689527;
        @LayoutRes
        public static final int layoutRes2131689528 = 2131689528;
        @LayoutRes
        public static final int layoutRes2131689529 = 2131689529;
        @LayoutRes
        public static final int layoutRes2131689530 = 2131689530;
        @LayoutRes
        public static final int layoutRes2131689531 = 2131689531;
        @LayoutRes
        public static final int layoutRes2131689532 = 2131689532;
        @LayoutRes
        public static final int layoutRes2131689533 = 2131689533;
        @LayoutRes
        public static final int layoutRes2131689534 = 2131689534;
        @LayoutRes
        public static final int layoutRes2131689535 = 2131689535;
        @LayoutRes
        public static final int layoutRes2131689536 = 2131689536;
        @LayoutRes
        public static final int layoutRes2131689537 = 2131689537;
        @LayoutRes
        public static final int layoutRes2131689538 = 2131689538;
        @LayoutRes
        public static final int layoutRes2131689539 = 2131689539;
        @LayoutRes
        public static final int layoutRes2131689540 = 2131689540;
        @LayoutRes
        public static final int layoutRes2131689541 = 2131689541;
        @LayoutRes
        public static final int layoutRes2131689542 = 2131689542;
        @LayoutRes
        public static final int layoutRes2131689543 = 2131689543;
        @LayoutRes
        public static final int layoutRes2131689544 = 2131689544;
        @LayoutRes
        public static final int layoutRes2131689545 = 2131689545;
        @LayoutRes
        public static final int layoutRes2131689546 = 2131689546;
        @LayoutRes
        public static final int layoutRes2131689547 = 2131689547;
        @LayoutRes
        public static final int layoutRes2131689548 = 2131689548;
        @LayoutRes
        public static final int layoutRes2131689549 = 2131689549;
        @LayoutRes
        public static final int layoutRes2131689550 = 2131689550;
        @LayoutRes
        public static final int layoutRes2131689474 = 2131689474;
        /**
         * This group repeats the layout of the one above: 2131689603 to 2131689628, then
         * 2131689577 to 2131689602, each 26 entries.
         */
        @LayoutRes
        public static final int layoutRes2131689603 = 2131689603;
        @LayoutRes
        public static final int layoutRes2131689604 = 2131689604;
        @LayoutRes
        public static final int layoutRes2131689605 = 2131689605;
        @LayoutRes
        public static final int layoutRes2131689606 = 2131689606;
        @LayoutRes
        public static final int layoutRes2131689607 = 2131689607;
        @LayoutRes
        public static final int layoutRes2131689608 = 2131689608;
        @LayoutRes
        public static final int layoutRes2131689609 = 2131689609;
        @LayoutRes
        public static final int layoutRes2131689610 = 2131689610;
        @LayoutRes
        public static final int layoutRes2131689611 = 2131689611;
        @LayoutRes
        public static final int layoutRes2131689612 = 2131689612;
        @LayoutRes
        public static final int layoutRes2131689613 = 2131689613;
        @LayoutRes
        public static final int layoutRes2131689614 = 2131689614;
        @LayoutRes
        public static final int layoutRes2131689615 = 2131689615;
        @LayoutRes
        public static final int layoutRes2131689616 = 2131689616;
        @LayoutRes
        public static final int layoutRes2131689617 = 2131689617;
        @LayoutRes
        public static final int layoutRes2131689618 = 2131689618;
        @LayoutRes
        public static final int layoutRes2131689619 = 2131689619;
        @LayoutRes
        public static final int layoutRes2131689620 = 2131689620;
        @LayoutRes
        public static final int layoutRes2131689621 = 2131689621;
        @LayoutRes
        public static final int layoutRes2131689622 = 2131689622;
        @LayoutRes
        public static final int layoutRes2131689623 = 2131689623;
        @LayoutRes
        public static final int layoutRes2131689624 = 2131689624;
        @LayoutRes
        public static final int layoutRes2131689625 = 2131689625;
        @LayoutRes
        public static final int layoutRes2131689626 = 2131689626;
        @LayoutRes
        public static final int layoutRes2131689627 = 2131689627;
        @LayoutRes
        public static final int layoutRes2131689628 = 2131689628;
        @LayoutRes
        public static final int layoutRes2131689577 = 2131689577;
        @LayoutRes
        public static final int layoutRes2131689578 = 2131689578;
        @LayoutRes
        public static final int layoutRes2131689579 = 2131689579;
        @LayoutRes
        public static final int layoutRes2131689580 = 2131689580;
        @LayoutRes
        public static final int layoutRes2131689581 = 2131689581;
        @LayoutRes
        public static final int layoutRes2131689582 = 2131689582;
        @LayoutRes
        public static final int layoutRes2131689583 = 2131689583;
        @LayoutRes
        public static final int layoutRes2131689584 = 2131689584;
        @LayoutRes
        public static final int layoutRes2131689585 = 2131689585;
        @LayoutRes
        public static final int layoutRes2131689586 = 2131689586;
        @LayoutRes
        public static final int layoutRes2131689587 = 2131689587;
        @LayoutRes
        public static final int layoutRes2131689588 = 2131689588;
        @LayoutRes
        public static final int layoutRes2131689589 = 2131689589;
        @LayoutRes
        public static final int layoutRes2131689590 = 2131689590;
        @LayoutRes
        public static final int layoutRes2131689591 = 2131689591;
        @LayoutRes
        public static final int layoutRes2131689592 = 2131689592;
        @LayoutRes
        public static final int layoutRes2131689593 = 2131689593;
        @LayoutRes
        public static final int layoutRes2131689594 = 2131689594;
        @LayoutRes
        public static final int layoutRes2131689595 = 2131689595;
        @LayoutRes
        public static final int layoutRes2131689596 = 2131689596;
        @LayoutRes
        public static final int layoutRes2131689597 = 2131689597;
        @LayoutRes
        public static final int layoutRes2131689598 = 2131689598;
        @LayoutRes
        public static final int layoutRes2131689599 = 2131689599;
        @LayoutRes
        public static final int layoutRes2131689600 = 2131689600;
        @LayoutRes
        public static final int layoutRes2131689601 = 2131689601;
        @LayoutRes
        public static final int layoutRes2131689602 = 2131689602;
        @LayoutRes
        public static final int layoutRes2131689475 = 2131689475;
        /**
         * Again listed upper run first: 2131689655 to 2131689680 here, then 2131689629 to
         * 2131689654 below.
         */
        @LayoutRes
        public static final int layoutRes2131689655 = 2131689655;
        @LayoutRes
        public static final int layoutRes2131689656 = 2131689656;
        @LayoutRes
        public static final int layoutRes2131689657 = 2131689657;
        @LayoutRes
        public static final int layoutRes2131689658 = 2131689658;
        @LayoutRes
        public static final int layoutRes2131689659 = 2131689659;
        @LayoutRes
        public static final int layoutRes2131689660 = 2131689660;
        @LayoutRes
        public static final int layoutRes2131689661 = 2131689661;
        @LayoutRes
        public static final int layoutRes2131689662 = 2131689662;
        @LayoutRes
        public static final int layoutRes2131689663 = 2131689663;
        @LayoutRes
        public static final int layoutRes2131689664 = 2131689664;
        @LayoutRes
        public static final int layoutRes2131689665 = 2131689665;
        @LayoutRes
        public static final int layoutRes2131689666 = 2131689666;
        @LayoutRes
        public static final int layoutRes2131689667 = 2131689667;
        @LayoutRes
        public static final int layoutRes2131689668 = 2131689668;
        @LayoutRes
        public static final int layoutRes2131689669 = 2131689669;
        @LayoutRes
        public static final int layoutRes2131689670 = 2131689670;
        @LayoutRes
        public static final int layoutRes2131689671 = 2131689671;
        @LayoutRes
        public static final int layoutRes2131689672 = 2131689672;
        @LayoutRes
        public static final int layoutRes2131689673 = 2131689673;
        @LayoutRes
        public static final int layoutRes2131689674 = 2131689674;
        @LayoutRes
        public static final int layoutRes2131689675 = 2131689675;
        @LayoutRes
        public static final int layoutRes2131689676 = 2131689676;
        @LayoutRes
        public static final int layoutRes2131689677 = 2131689677;
        @LayoutRes
        public static final int layoutRes2131689678 = 2131689678;
        @LayoutRes
        public static final int layoutRes2131689679 = 2131689679;
        @LayoutRes
        public static final int layoutRes2131689680 = 2131689680;
        @LayoutRes
        public static final int layoutRes2131689629 = 2131689629;
        @LayoutRes
        public static final int layoutRes2131689630 = 2131689630;
        @LayoutRes
        public static final int layoutRes2131689631 = 2131689631;
        @LayoutRes
        public static final int layoutRes2131689632 = 2131689632;
        @LayoutRes
        public static final int layoutRes2131689633 = 2131689633;
        @LayoutRes
        public static final int layoutRes2131689634 = 2131689634;
        @LayoutRes
        public static final int layoutRes2131689635 = 2131689635;
        @LayoutRes
        public static final int layoutRes2131689636 = 2131689636;
        /**
         * Like the field in RawResourceIds, this is public, static, mutable and null until
         * assigned. Its place in the middle of a run does not shift any neighbouring value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @LayoutRes
        public static final int layoutRes2131689637 = 2131689637;
        @LayoutRes
        public static final int layoutRes2131689638 = 2131689638;
        @LayoutRes
        public static final int layoutRes2131689639 = 2131689639;
        @LayoutRes
        public static final int layoutRes2131689640 = 2131689640;
        @LayoutRes
        public static final int layoutRes2131689641 = 2131689641;
        @LayoutRes
        public static final int layoutRes2131689642 = 2131689642;
        @LayoutRes
        public static final int layoutRes2131689643 = 2131689643;
        @LayoutRes
        public static final int layoutRes2131689644 = 2131689644;
        @LayoutRes
        public static final int layoutRes2131689645 = 2131689645;
        @LayoutRes
        public static final int layoutRes2131689646 = 2131689646;
        @LayoutRes
        public static final int layoutRes2131689647 = 2131689647;
        @LayoutRes
        public static final int layoutRes2131689648 = 2131689648;
        @LayoutRes
        public static final int layoutRes2131689649 = 2131689649;
        @LayoutRes
        public static final int layoutRes2131689650 = 2131689650;
        @LayoutRes
        public static final int layoutRes2131689651 = 2131689651;
        @LayoutRes
        public static final int layoutRes2131689652 = 2131689652;
        @LayoutRes
        public static final int layoutRes2131689653 = 2131689653;
        @LayoutRes
        public static final int layoutRes2131689654 = 2131689654;
        @LayoutRes
        public static final int layoutRes2131689476 = 2131689476;
        /**
         * Upper run 2131689707 to 2131689732, followed by lower run 2131689681 to 2131689706.
         */
        @LayoutRes
        public static final int layoutRes2131689707 = 2131689707;
        @LayoutRes
        public static final int layoutRes2131689708 = 2131689708;
        @LayoutRes
        public static final int layoutRes2131689709 = 2131689709;
        @LayoutRes
        public static final int layoutRes2131689710 = 2131689710;
        @LayoutRes
        public static final int layoutRes2131689711 = 2131689711;
        @LayoutRes
        public static final int layoutRes2131689712 = 2131689712;
        @LayoutRes
        public static final int layoutRes2131689713 = 2131689713;
        @LayoutRes
        public static final int layoutRes2131689714 = 2131689714;
        @LayoutRes
        public static final int layoutRes2131689715 = 2131689715;
        @LayoutRes
        public static final int layoutRes2131689716 = 2131689716;
        @LayoutRes
        public static final int layoutRes2131689717 = 2131689717;
        @LayoutRes
        public static final int layoutRes2131689718 = 2131689718;
        @LayoutRes
        public static final int layoutRes2131689719 = 2131689719;
        @LayoutRes
        public static final int layoutRes2131689720 = 2131689720;
        @LayoutRes
        public static final int layoutRes2131689721 = 2131689721;
        @LayoutRes
        public static final int layoutRes2131689722 = 2131689722;
        @LayoutRes
        public static final int layoutRes2131689723 = 2131689723;
        @LayoutRes
        public static final int layoutRes2131689724 = 2131689724;
        @LayoutRes
        public static final int layoutRes2131689725 = 2131689725;
        @LayoutRes
        public static final int layoutRes2131689726 = 2131689726;
        @LayoutRes
        public static final int layoutRes2131689727 = 2131689727;
        @LayoutRes
        public static final int layoutRes2131689728 = 2131689728;
        @LayoutRes
        public static final int layoutRes2131689729 = 2131689729;
        @LayoutRes
        public static final int layoutRes2131689730 = 2131689730;
        @LayoutRes
        public static final int layoutRes2131689731 = 2131689731;
        @LayoutRes
        public static final int layoutRes2131689732 = 2131689732;
        @LayoutRes
        public static final int layoutRes2131689681 = 2131689681;
        @LayoutRes
        public static final int layoutRes2131689682 = 2131689682;
        @LayoutRes
        public static final int layoutRes2131689683 = 2131689683;
        @LayoutRes
        public static final int layoutRes2131689684 = 2131689684;
        @LayoutRes
        public static final int layoutRes2131689685 = 2131689685;
        @LayoutRes
        public static final int layoutRes2131689686 = 2131689686;
        @LayoutRes
        public static final int layoutRes2131689687 = 2131689687;
        @LayoutRes
        public static final int layoutRes2131689688 = 2131689688;
        @LayoutRes
        public static final int layoutRes2131689689 = 2131689689;
        @LayoutRes
        public static final int layoutRes2131689690 = 2131689690;
        @LayoutRes
        public static final int layoutRes2131689691 = 2131689691;
        @LayoutRes
        public static final int layoutRes2131689692 = 2131689692;
        @LayoutRes
        public static final int layoutRes2131689693 = 2131689693;
        @LayoutRes
        public static final int layoutRes2131689694 = 2131689694;
        @LayoutRes
        public static final int layoutRes2131689695 = 2131689695;
        @LayoutRes
        public static final int layoutRes2131689696 = 2131689696;
        @LayoutRes
        public static final int layoutRes2131689697 = 2131689697;
        @LayoutRes
        public static final int layoutRes2131689698 = 2131689698;
        @LayoutRes
        public static final int layoutRes2131689699 = 2131689699;
        @LayoutRes
        public static final int layoutRes2131689700 = 2131689700;
        @LayoutRes
        public static final int layoutRes2131689701 = 2131689701;
        @LayoutRes
        public static final int layoutRes2131689702 = 2131689702;
        @LayoutRes
        public static final int layoutRes2131689703 = 2131689703;
        @LayoutRes
        public static final int layoutRes2131689704 = 2131689704;
        @LayoutRes
        public static final int layoutRes2131689705 = 2131689705;
        @LayoutRes
        public static final int layoutRes2131689706 = 2131689706;
        @LayoutRes
        public static final int layoutRes2131689477 = 2131689477;
        /**
         * The last run is shorter: 2131689759 to 2131689771 is 13 entries. No matching lower run
         * follows it.
         */
        @LayoutRes
        public static final int layoutRes2131689759 = 2131689759;
        @LayoutRes
        public static final int layoutRes2131689760 = 2131689760;
        @LayoutRes
        public static final int layoutRes2131689761 = 2131689761;
        @LayoutRes
        public static final int layoutRes2131689762 = 2131689762;
        @LayoutRes
        public static final int layoutRes2131689763 = 2131689763;
        @LayoutRes
        public static final int layoutRes2131689764 = 2131689764;
        @LayoutRes
        public static final int layoutRes2131689765 = 2131689765;
        @LayoutRes
        public static final int layoutRes2131689766 = 2131689766;
        @LayoutRes
        public static final int layoutRes2131689767 = 2131689767;
        @LayoutRes
        public static final int layoutRes2131689768 = 2131689768;
        @LayoutRes
        public static final int layoutRes2131689769 = 2131689769;
        @LayoutRes
        public static final int layoutRes2131689770 = 2131689770;
        @LayoutRes
        public static final int layoutRes2131689771 = 2131689771;

    }

  // region 定义 PluginLayoutResource 常量（带 @LayoutRes 注解，按资源 id 命名）
  public static final class LayoutResIds {
    /**
     * Each name is "layout" plus its value in hex, in Android's 0xPPTTEEEE id layout: package byte
     * 0x7f, type byte 0x0f and the entry number in the low 16 bits. For example, 0x7f0f0002 =
     * 0x7f0f0000 (2131689472) + 2 = 2131689474. A new field must keep its name and value in step.
     */
    @LayoutRes
    public static final int layout7f0f0002 = 2131689474;
    @LayoutRes
    public static final int layout7f0f012c = 2131689772;
    @LayoutRes
    public static final int layout7f0f012d = 2131689773;
    @LayoutRes
    public static final int layout7f0f012e = 2131689774;
    @LayoutRes
    public static final int layout7f0f012f = 2131689775;
    @LayoutRes
    public static final int layout7f0f0130 = 2131689776;
    @LayoutRes
    public static final int layout7f0f0131 = 2131689777;
    @LayoutRes
    public static final int layout7f0f0132 = 2131689778;
    @LayoutRes
    public static final int layout7f0f0133 = 2131689779;
    @LayoutRes
    public static final int layout7f0f0134 = 2131689780;
    @LayoutRes
    public static final int layout7f0f0135 = 2131689781;
    @LayoutRes
    public static final int layout7f0f0136 = 2131689782;
    @LayoutRes
    public static final int layout7f0f0137 = 2131689783;
    @LayoutRes
    public static final int layout7f0f0138 = 2131689784;
    /**
     * The entry numbers jump back here, from 0x0138 to 0x0105. Declaration order has no effect on
     * any value, so fields can be reordered or grouped freely. Each entry number appears once in
     * this class; a second name with the same value would refer to the same layout.
     */
    @LayoutRes
    public static final int layout7f0f0105 = 2131689733;
    @LayoutRes
    public static final int layout7f0f0106 = 2131689734;
    @LayoutRes
    public static final int layout7f0f0107 = 2131689735;
    @LayoutRes
    public static final int layout7f0f0108 = 2131689736;
    @LayoutRes
    public static final int layout7f0f0109 = 2131689737;
    @LayoutRes
    public static final int layout7f0f010a = 2131689738;
    @LayoutRes
    public static final int layout7f0f010b = 2131689739;
    @LayoutRes
    public static final int layout7f0f010c = 2131689740;
    @LayoutRes
    public static final int layout7f0f010d = 2131689741;
    @LayoutRes
    public static final int layout7f0f010e = 2131689742;
    @LayoutRes
    public static final int layout7f0f010f = 2131689743;
    @LayoutRes
    public static final int layout7f0f0110 = 2131689744;
    @LayoutRes
    public static final int layout7f0f0111 = 2131689745;
    @LayoutRes
    public static final int layout7f0f0112 = 2131689746;
    @LayoutRes
    public static final int layout7f0f0113 = 2131689747;
    @LayoutRes
    public static final int layout7f0f0114 = 2131689748;
    @LayoutRes
    public static final int layout7f0f0115 = 2131689749;
    @LayoutRes
    public static final int layout7f0f0116 = 2131689750;
    @LayoutRes
    public static final int layout7f0f0117 = 2131689751;
    @LayoutRes
    public static final int layout7f0f0118 = 2131689752;
    @LayoutRes
    public static final int layout7f0f0119 = 2131689753;
    @LayoutRes
    public static final int layout7f0f011a = 2131689754;
    @LayoutRes
    public static final int layout7f0f011b = 2131689755;
    @LayoutRes
    public static final int layout7f0f011c = 2131689756;
    @LayoutRes
    public static final int layout7f0f011d = 2131689757;
    @LayoutRes
    public static final int layout7f0f011e = 2131689758;
    /**
     * Entries 0x0006 to 0x001a are spread through the list, not kept in one run. Check the whole
     * class for a number before adding it, since the compiler won't flag two fields with the same
     * value.
     */
    @LayoutRes
    public static final int layout7f0f0006 = 2131689478;
    @LayoutRes
    public static final int layout7f0f0153 = 2131689811;
    @LayoutRes
    public static final int layout7f0f0154 = 2131689812;
    @LayoutRes
    public static final int layout7f0f0155 = 2131689813;
    @LayoutRes
    public static final int layout7f0f0156 = 2131689814;
    @LayoutRes
    public static final int layout7f0f0157 = 2131689815;
    @LayoutRes
    public static final int layout7f0f0158 = 2131689816;
    @LayoutRes
    public static final int layout7f0f0159 = 2131689817;
    @LayoutRes
    public static final int layout7f0f015a = 2131689818;
    @LayoutRes
    public static final int layout7f0f015b = 2131689819;
    @LayoutRes
    public static final int layout7f0f015c = 2131689820;
    @LayoutRes
    public static final int layout7f0f015d = 2131689821;
    @LayoutRes
    public static final int layout7f0f015e = 2131689822;
    @LayoutRes
    public static final int layout7f0f015f = 2131689823;
    @LayoutRes
    public static final int layout7f0f0160 = 2131689824;
    @LayoutRes
    public static final int layout7f0f0161 = 2131689825;
    @LayoutRes
    public static final int layout7f0f0162 = 2131689826;
    @LayoutRes
    public static final int layout7f0f0163 = 2131689827;
    @LayoutRes
    public static final int layout7f0f0164 = 2131689828;
    @LayoutRes
    public static final int layout7f0f0165 = 2131689829;
    @LayoutRes
    public static final int layout7f0f0166 = 2131689830;
    @LayoutRes
    public static final int layout7f0f0167 = 2131689831;
    @LayoutRes
    public static final int layout7f0f0168 = 2131689832;
    @LayoutRes
    public static final int layout7f0f0169 = 2131689833;
    @LayoutRes
    public static final int layout7f0f016a = 2131689834;
    @LayoutRes
    public static final int layout7f0f016b = 2131689835;
    @LayoutRes
    public static final int layout7f0f016c = 2131689836;
    @LayoutRes
    public static final int layout7f0f0139 = 2131689785;
    @LayoutRes
    public static final int layout7f0f013a = 2131689786;
    @LayoutRes
    public static final int layout7f0f013b = 2131689787;
    @LayoutRes
    public static final int layout7f0f013c = 2131689788;
    @LayoutRes
    public static final int layout7f0f013d = 2131689789;
    @LayoutRes
    public static final int layout7f0f013e = 2131689790;
    @LayoutRes
    public static final int layout7f0f013f = 2131689791;
    @LayoutRes
    public static final int layout7f0f0140 = 2131689792;
    @LayoutRes
    public static final int layout7f0f0141 = 2131689793;
    @LayoutRes
    public static final int layout7f0f0142 = 2131689794;
    @LayoutRes
    public static final int layout7f0f0143 = 2131689795;
    @LayoutRes
    public static final int layout7f0f0144 = 2131689796;
    @LayoutRes
    public static final int layout7f0f0145 = 2131689797;
    @LayoutRes
    public static final int layout7f0f0146 = 2131689798;
    @LayoutRes
    public static final int layout7f0f0147 = 2131689799;
    @LayoutRes
    public static final int layout7f0f0148 = 2131689800;
    @LayoutRes
    public static final int layout7f0f0149 = 2131689801;
    @LayoutRes
    public static final int layout7f0f014a = 2131689802;
    @LayoutRes
    public static final int layout7f0f014b = 2131689803;
    @LayoutRes
    public static final int layout7f0f014c = 2131689804;
    @LayoutRes
    public static final int layout7f0f014d = 2131689805;
    @LayoutRes
    public static final int layout7f0f014e = 2131689806;
    @LayoutRes
    public static final int layout7f0f014f = 2131689807;
    @LayoutRes
    public static final int layout7f0f0150 = 2131689808;
    @LayoutRes
    public static final int layout7f0f0151 = 2131689809;
    @LayoutRes
    public static final int layout7f0f0152 = 2131689810;
    @LayoutRes
    public static final int layout7f0f0007 = 2131689479;
    /**
     * 0x0187 is entry 391: 2131689472 + 391 = 2131689863. The same sum checks any field in this
     * class against its name.
     */
    @LayoutRes
    public static final int layout7f0f0187 = 2131689863;
    @LayoutRes
    public static final int layout7f0f0188 = 2131689864;
    @LayoutRes
    public static final int layout7f0f016d = 2131689837;
    @LayoutRes
    public static final int layout7f0f016e = 2131689838;
    @LayoutRes
    public static final int layout7f0f016f = 2131689839;
    @LayoutRes
    public static final int layout7f0f0170 = 2131689840;
    @LayoutRes
    public static final int layout7f0f0171 = 2131689841;
    @LayoutRes
    public static final int layout7f0f0172 = 2131689842;
    @LayoutRes
    public static final int layout7f0f0173 = 2131689843;
    @LayoutRes
    public static final int layout7f0f0174 = 2131689844;
    @LayoutRes
    public static final int layout7f0f0175 = 2131689845;
    @LayoutRes
    public static final int layout7f0f0176 = 2131689846;
    @LayoutRes
    public static final int layout7f0f0177 = 2131689847;
    @LayoutRes
    public static final int layout7f0f0178 = 2131689848;
    @LayoutRes
    public static final int layout7f0f0179 = 2131689849;
    @LayoutRes
    public static final int layout7f0f017a = 2131689850;
    @LayoutRes
    public static final int layout7f0f017b = 2131689851;
    @LayoutRes
    public static final int layout7f0f017c = 2131689852;
    @LayoutRes
    public static final int layout7f0f017d = 2131689853;
    @LayoutRes
    public static final int layout7f0f017e = 2131689854;
    @LayoutRes
    public static final int layout7f0f017f = 2131689855;
    @LayoutRes
    public static final int layout7f0f0180 = 2131689856;
    @LayoutRes
    public static final int layout7f0f0181 = 2131689857;
    @LayoutRes
    public static final int layout7f0f0182 = 2131689858;
    @LayoutRes
    public static final int layout7f0f0183 = 2131689859;
    @LayoutRes
    public static final int layout7f0f0184 = 2131689860;
    @LayoutRes
    public static final int layout7f0f0185 = 2131689861;
    @LayoutRes
    public static final int layout7f0f0186 = 2131689862;
    @LayoutRes
    public static final int layout7f0f0008 = 2131689480;
    @LayoutRes
    public static final int layout7f0f0009 = 2131689481;
    @LayoutRes
    public static final int layout7f0f000a = 2131689482;
    @LayoutRes
    public static final int layout7f0f000b = 2131689483;
    @LayoutRes
    public static final int layout7f0f000c = 2131689484;
    @LayoutRes
    public static final int layout7f0f000d = 2131689485;
    @LayoutRes
    public static final int layout7f0f000e = 2131689486;
    @LayoutRes
    public static final int layout7f0f000f = 2131689487;
    @LayoutRes
    public static final int layout7f0f0010 = 2131689488;
    @LayoutRes
    public static final int layout7f0f0011 = 2131689489;
    @LayoutRes
    public static final int layout7f0f0012 = 2131689490;
    @LayoutRes
    public static final int layout7f0f0013 = 2131689491;
    @LayoutRes
    public static final int layout7f0f0014 = 2131689492;
    @LayoutRes
    public static final int layout7f0f0015 = 2131689493;
    @LayoutRes
    public static final int layout7f0f0016 = 2131689494;
    @LayoutRes
    public static final int layout7f0f0017 = 2131689495;
    @LayoutRes
    public static final int layout7f0f0018 = 2131689496;
    @LayoutRes
    public static final int layout7f0f0019 = 2131689497;
    @LayoutRes
    public static final int layout7f0f001a = 2131689498;
  }
  // endregion 定义 PluginLayoutResource 常量

  // region 定义 PluginMenuIntegerResourceId 常量（带 @IntegerRes 注解）
  public static final class MenuIntegerIds {
    /**
     * This is the only non-final field here, so it is not a compile-time constant and is read at
     * run time, not inlined. As a static reference it starts as null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values are the app's generated menu ids, named by camel-casing the menu resource name as it
     * stands, e.g. retail_men_upload -> retailMenUpload. R is imported from the same package
     * spelled out here, so the fully qualified form and the short R form name one class and can be
     * mixed.
     */
    @IntegerRes
    public static final int menuSure =
            com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_sure;
    @IntegerRes
    public static final int menuAddFood = com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_add_food;
    @IntegerRes
    public static final int retailMenuAddFood = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_menu_add_food;
    @IntegerRes
    public static final int preOrder =com.sankuai.meituan.meituanwaimaibusiness.R.menu.pre_order;
    @IntegerRes
    public static final int refreshMap = com.sankuai.meituan.meituanwaimaibusiness.R.menu.refresh_map;
    @IntegerRes
    public static final int menuDeleteVideo = com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_delete_video;
    @IntegerRes
    public static final int menuRemoveVideo = com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_remove_video;
    /**
     * From here on the short R form is used; it is the same class as the qualified R.menu above,
     * so the values match.
     */
    @IntegerRes
    public static final int retailClipSignBoardSubmit = R.menu.retail_clip_sign_board_submit;
    @IntegerRes
    public static final int retailImMenuSave = R.menu.retail_im_menu_save;

    @IntegerRes
    public static final int retailImMenuPublish = R.menu.retail_im_menu_publish;
    @IntegerRes
    public static final int retailImChatQuickReplyEdit = R.menu.retail_im_chat_quick_reply_edit;

    @IntegerRes
    public static final int retailImPlatformSessionMenu = R.menu.retail_im_platform_session_menu;

    @IntegerRes
    public static final int clipSignBoardSubmitMenu = R.menu.clip_sign_board_submit;

    @IntegerRes
    public static final int prefetchMenu = R.menu.prefetch_menu;
    @IntegerRes
    public static final int machAssistantPlayground = com.sankuai.meituan.meituanwaimaibusiness.R.menu.mach_assistant_playground;

    @IntegerRes
    public static final int cropMenuActivity = com.sankuai.meituan.meituanwaimaibusiness.R.menu.crop_menu_activity;

    @IntegerRes
    public static final int openHours = com.sankuai.meituan.meituanwaimaibusiness.R.menu.open_hours;

    @IntegerRes
    public static final int addPosterAlbumSelectMenu = com.sankuai.meituan.meituanwaimaibusiness.R.menu.add_poster_album_select_menu;

    @IntegerRes
    public static final int retailMenUpload = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_men_upload;

    @IntegerRes
    public static final int imChatQuickReplyEdit = com.sankuai.meituan.meituanwaimaibusiness.R.menu.im_chat_quick_reply_edit;

    @IntegerRes
    public static final int devmodeHorn = com.sankuai.meituan.meituanwaimaibusiness.R.menu.devmode_horn;
    @IntegerRes
    public static final int devmodeTestenvRefresh = com.sankuai.meituan.meituanwaimaibusiness.R.menu.devmode_testenv_refresh;
    @IntegerRes
    public static final int paybaseMenuPasswordRetrieve = com.sankuai.meituan.meituanwaimaibusiness.R.menu.paybase__menu_password_retrieve;

    @IntegerRes
    public static final int cancelLogisticsReasonMenu = com.sankuai.meituan.meituanwaimaibusiness.R.menu.cancel_logistics_reason;

  }
  // endregion 定义 PluginMenuIntegerResourceId 常量

  // region 定义 PluginIdResource 常量（带 @IdRes 注解，值为布局资源）
  public static final class LayoutIds {
    /**
     * Values are layout ids taken from R.layout, named by camel-casing the resource name, as in
     * act_reject_reason -> actRejectReason. Because they reference R, renaming or deleting a
     * layout breaks compilation here rather than leaving a stale number, unlike the literals in
     * LayoutResIds.
     */
    @IdRes
    public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

    @IdRes
    public static final int actRejectReason = R.layout.act_reject_reason;

    @IdRes
    public static final int actSettingGuides = R.layout.act_setting_guides;

    @IdRes
    public static final int actionBarFeedbackView = R.layout.action_bar_feedback_view;

    @IdRes
    public static final int actionModeBar = R.layout.action_mode_bar;

    @IdRes
    public static final int actionbarButton = R.layout.actionbar_button;

    @IdRes
    public static final int actionbarNewImchatList = R.layout.actionbar_new_imchat_list;

    @IdRes
    public static final int actionbarUploadConfirm = R.layout.actionbar_upload_confirm;

    @IdRes
    public static final int activityAddFoodMenu = R.layout.activity_add_food_menu;

    @IdRes
    public static final int activityAddPosterLocalImageSelect = R.layout.activity_add_poster_local_image_select;

    @IdRes
    public static final int activityAddPosterLocalVideoSelect = R.layout.activity_add_poster_local_video_select;

    @IdRes
    public static final int activityAddSpecialSign = R.layout.activity_add_special_sign;

    @IdRes
    public static final int activityAiCamera = R.layout.activity_ai_camera;

    @IdRes
    public static final int activityAnchorPopup = R.layout.activity_anchor_popup;

    @IdRes
    public static final int activityApplyResponsible = R.layout.activity_apply_responsible;

    @IdRes
    public static final int activityAuditinfoOpeningGuideMini = R.layout.activity_auditinfo_opening_guide_mini;

    @IdRes
    public static final int activityAuditionBell2 = R.layout.activity_audition_bell2;

    @IdRes
    public static final int activityAuth = R.layout.activity_auth;

    @IdRes
    public static final int activityAuthGet = R.layout.activity_auth_get;

    @IdRes
    public static final int activityAuthList = R.layout.activity_auth_list;

    @IdRes
    public static final int activityAuthorization = R.layout.activity_authorization;

    @IdRes
    public static final int activityAutoAcceptOrderSetting = R.layout.activity_auto_accept_order_setting;

    @IdRes
    public static final int activityBaseScan = R.layout.activity_base_scan;

    @IdRes
    public static final int activityBluetoothBond = R.layout.activity_bluetooth_bond;

    @IdRes
    public static final int activityBluetoothList = R.layout.activity_bluetooth_list;

    @IdRes
    public static final int activityBootPicture = R.layout.activity_boot_picture;

    @IdRes
    public static final int activityCallRequest = R.layout.activity_call_request;

    @IdRes
    public static final int abcActionBarUpContainer = R.layout.abc_action_bar_up_container;

    @IdRes
    public static final int activityHostSetting = R.layout.activity_host_setting;

    @IdRes
    public static final int activityIamWarning = R.layout.activity_iam_warning;

    @IdRes
    public static final int activityImRightCenter = R.layout.activity_im_right_center;

    @IdRes
    public static final int activityImSelectGoods = R.layout.activity_im_select_goods;

    @IdRes
    public static final int activityImSetting = R.layout.activity_im_setting;

    @IdRes
    public static final int activityImSettingVoice = R.layout.activity_im_setting_voice;

    @IdRes
    public static final int activityImageContainer = R.layout.activity_image_container;

    @IdRes
    public static final int activityIncommingCall = R.layout.activity_incomming_call;

    @IdRes
    public static final int activityJtLogin = R.layout.activity_jt_login;

    @IdRes
    public static final int activityKnbWebView = R.layout.activity_knb_web_view;

    @IdRes
    public static final int activityLogisticsMap = R.layout.activity_logistics_map;

    @IdRes
    public static final int activityMachPro = R.layout.activity_mach_pro;

    @IdRes
    public static final int activityMain = R.layout.activity_main;

    @IdRes
    public static final int activityMainFlutter = R.layout.activity_main_flutter;

    @IdRes
    public static final int activityMbarArSupportCapture = R.layout.activity_mbar_ar_support_capture;

    @IdRes
    public static final int activityMealTimeEdit = R.layout.activity_meal_time_edit;

    @IdRes
    public static final int activityMealTimeMain = R.layout.activity_meal_time_main;

    @IdRes
    public static final int activityMealTimeStatistics = R.layout.activity_meal_time_statistics;

    @IdRes
    public static final int activityMealtimeMainRecycleviewItem = R.layout.activity_mealtime_main_recycleview_item;

    @IdRes
    public static final int activityMeituanOnlineGallery = R.layout.activity_meituan_online_gallery;

    @IdRes
    public static final int activityMobileCaptcha = R.layout.activity_mobile_captcha;

    @IdRes
    public static final int activityMultiStoreMain = R.layout.activity_multi_store_main;

    @IdRes
    public static final int activityNetworkDiagnostic = R.layout.activity_network_diagnostic;

    @IdRes
    public static final int activityNewImchatList = R.layout.activity_new_imchat_list;

    @IdRes
    public static final int activityOauthWebview = R.layout.activity_oauth_webview;

    @IdRes
    public static final int activityOpenHours = R.layout.activity_open_hours;

    @IdRes
    public static final int activityCancelLogisticsReason = R.layout.activity_cancel_logistics_reason;


    @IdRes
    public static final int activityCapture = R.layout.activity_capture;

    @IdRes
    public static final int activityCheckDevices = R.layout.activity_check_devices;

    @IdRes
    public static final int activityChooseVideo = R.layout.activity_choose_video;

    @IdRes
    public static final int activityClipVideo = R.layout.activity_clip_video;

    @IdRes
    public static final int activityCommentReport = R.layout.activity_comment_report;

    @IdRes
    public static final int activityCommentReportDetail = R.layout.activity_comment_report_detail;

    @IdRes
    public static final int activityConfirmVideo = R.layout.activity_confirm_video;

    @IdRes
    public static final int activityCountryCode = R.layout.activity_country_code;

    @IdRes
    public static final int activityDeviceManagement = R.layout.activity_device_management;

    @IdRes
    public static final int activityDeviceTrustSuccess = R.layout.activity_device_trust_success;

    @IdRes
    public static final int activityEditVideo = R.layout.activity_edit_video;

    @IdRes
    public static final int activityEndisableService = R.layout.activity_endisable_service;

    @IdRes
    public static final int activityEntranceView = R.layout.activity_entrance_view;

    @IdRes
    public static final int activityEpassportLogin = R.layout.activity_epassport_login;

    @IdRes
    public static final int activityFeeRateVideo = R.layout.activity_fee_rate_video;

    @IdRes
    public static final int activityFocusConfigList = R.layout.activity_focus_config_list;

    @IdRes
    public static final int activityFoodCategoryChoose = R.layout.activity_food_category_choose;

    @IdRes
    public static final int activityFoodPicture = R.layout.activity_food_picture;

    @IdRes
    public static final int activityGprsValidateCode = R.layout.activity_gprs_validate_code;


    @IdRes
    public static final int activityHandInHandMain = R.layout.activity_hand_in_hand_main;

    @IdRes
    public static final int activityHighLight = R.layout.activity_high_light;

    @IdRes
    public static final int activityHornConfig = R.layout.activity_horn_config;

    @IdRes
    public static final int activityHornConfigEditOrCheck = R.layout.activity_horn_config_edit_or_check;

    @IdRes
    public static final int activityHornDebugMain = R.layout.activity_horn_debug_main;

    @IdRes
    public static final int activityHornPostDetail = R.layout.activity_horn_post_detail;

    @IdRes
    public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;

    @IdRes
    public static final int activityRelationFood = R.layout.activity_relation_food;

    @IdRes
    public static final int activityRencentConfig = R.layout.activity_rencent_config;

    @IdRes
    public static final int activityResetPassword = R.layout.activity_reset_password;

    @IdRes
    public static final int activityRoomAnchor = R.layout.activity_room_anchor;

    @IdRes
    public static final int activityRoomViewer = R.layout.activity_room_viewer;


    @IdRes
    public static final int activityRtc = R.layout.activity_rtc;


    @IdRes
    public static final int activityScanErrorResult = R.layout.activity_scan_error_result;

    @IdRes
    public static final int activityScanFood = R.layout.activity_scan_food;

    @IdRes
    public static final int activityScanQualification = R.layout.activity_scan_qualification;

    @IdRes
    public static final int activityScreen = R.layout.activity_screen;


    @IdRes
    public static final int activitySecureMode = R.layout.activity_secure_mode;
        /**
         * Each alias is a static final int whose initializer reads the matching host field and
         * nothing else, so the alias always equals that host value. For example,
         * LayoutIds.activity_splash equals R.layout.activity_splash. If the host R fields are
         * compile-time constants, these aliases are constants too. Java then copies their values
         * into every class that reads them, so callers must be recompiled whenever the host
         * resource table is regenerated. Otherwise they keep the old numbers. The alias name and
         * the host layout name are kept identical, so each entry can be checked by comparing the
         * two sides of the assignment.
         */
        @IdRes
        public final static int abc_action_menu_item_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_item_layout;
        @IdRes
        public final static int abc_alert_dialog_button_bar_material = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public final static int activity_select_account = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_select_account;
        @IdRes
        public final static int activity_shop_clip_signboard = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_shop_clip_signboard;
        /**
         * A separate host layout from activity_shop_clip_signboard. Each alias resolves on its
         * own, so the two cannot stand in for each other.
         */
        @IdRes
        public final static int activity_shop_clip_signboard_new = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_shop_clip_signboard_new;
        @IdRes
        public final static int activity_sms_captcha = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_sms_captcha;
        /**
         * The trailing digit is part of the host layout name and must stay on both sides of the
         * assignment.
         */
        @IdRes
        public final static int activity_sound_settings2 = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_sound_settings2;
        @IdRes
        public final static int activity_splash = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_splash;
        @IdRes
        public final static int activity_template_list = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_template_list;
        @IdRes
        public final static int activity_template_shoot = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_template_shoot;
        @IdRes
        public final static int activity_third = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_third;
        /**
         * Spelled exactly as the host layout is spelled. Changing only the alias breaks nothing at
         * compile time. Changing only the right-hand side fails to compile unless the host has a
         * layout by the new name.
         */
        @IdRes
        public final static int activity_uninitialied_list = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_uninitialied_list;
        @IdRes
        public final static int activity_verify_account_and_phone = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_verify_account_and_phone;
        @IdRes
        public final static int activity_verify_sms_and_phone = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_verify_sms_and_phone;
        @IdRes
        public final static int activity_video = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_video;
        @IdRes
        public final static int activity_video_advice = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_video_advice;
        @IdRes
        public final static int activity_video_library = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_video_library;
        /**
         * Entries are not in alphabetical order. Static initializers run in textual order, but
         * none of them reads another field of this class, so their order never affects the values.
         * New entries can go anywhere inside the class.
         */
        @IdRes
        public final static int activity_order_details = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_order_details;
        @IdRes
        public final static int activity_order_map = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_order_map;
        @IdRes
        public final static int activity_order_promote_guide = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_order_promote_guide;
        @IdRes
        public final static int activity_order_scan_delivery = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_order_scan_delivery;
        @IdRes
        public final static int activity_page_performance = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_page_performance;
        @IdRes
        public final static int activity_pattern_detail = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pattern_detail;
        @IdRes
        public final static int activity_performance = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_performance;
        @IdRes
        public final static int activity_permission_guard = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_permission_guard;
        @IdRes
        public final static int activity_picture_search = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_picture_search;
        @IdRes
        public final static int activity_poi_choose = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_poi_choose;
        @IdRes
        public final static int activity_pre_order_setting = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pre_order_setting;
        @IdRes
        public final static int activity_pre_order_setting_date = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pre_order_setting_date;
        @IdRes
        public final static int activity_pre_order_setting_footer = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pre_order_setting_footer;
        @IdRes
        public final static int activity_pre_order_setting_time = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pre_order_setting_time;
        @IdRes
        public final static int activity_pre_order_setting_time_header = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_pre_order_setting_time_header;
        @IdRes
        public final static int activity_preorder_list = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_preorder_list;
        @IdRes
        public final static int activity_preview_video = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_preview_video;
        @IdRes
        public final static int activity_print_preview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_print_preview;
        @IdRes
        public final static int activity_print_setting = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_print_setting;
        /**
         * Both this layout and activity_print_setting exist in the host as distinct resources.
         * Callers choose between them, and this class does not map one to the other.
         */
        @IdRes
        public final static int activity_print_setting_new = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_print_setting_new;
        @IdRes
        public final static int activity_print_ticket_setting = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_print_ticket_setting;
        @IdRes
        public final static int activity_printer_setting = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_printer_setting;
        @IdRes
        public final static int activity_ptim_transform = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_ptim_transform;
        @IdRes
        public final static int activity_q_r_scan = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_q_r_scan;
        @IdRes
        public final static int activity_recognize = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_recognize;
        @IdRes
        public final static int activity_refund_log = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_refund_log;
        /**
         * Out of alphabetical order like the entries above it. A duplicate field name anywhere in
         * this class is a compile error, so search the whole class before adding a name.
         */
        @IdRes
        public final static int abc_action_menu_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_layout;
        @IdRes
        public final static int add_food_item_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.add_food_item_view;
        @IdRes
        public final static int agentmap_list_activity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.agentmap_list_activity;
        @IdRes
        public final static int agentmap_list_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.agentmap_list_item;
        @IdRes
        public final static int agentmap_list_search_popup_window = com.sankuai.meituan.meituanwaimaibusiness.R.layout.agentmap_list_search_popup_window;
        @IdRes
        public final static int alert_dialog_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.alert_dialog_layout;
        @IdRes
        public final static int appbrand_popupwindow = com.sankuai.meituan.meituanwaimaibusiness.R.layout.appbrand_popupwindow;
        @IdRes
        public final static int asg_scan_activity_scan_food = com.sankuai.meituan.meituanwaimaibusiness.R.layout.asg_scan_activity_scan_food;
        @IdRes
        public final static int aty_picture_preview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.aty_picture_preview;
        @IdRes
        public final static int auth_list_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.auth_list_item;
        @IdRes
        public final static int auth_list_new_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.auth_list_new_item;
        @IdRes
        public final static int base_edit_food_input_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_edit_food_input_dialog;
        @IdRes
        public final static int base_map_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_map_view;
        @IdRes
        public final static int base_style_bulletin_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_style_bulletin_view;
        @IdRes
        public final static int base_time_picker = com.sankuai.meituan.meituanwaimaibusiness.R.layout.base_time_picker;
        @IdRes
        public final static int bizpay_activity_router = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_activity_router;
        @IdRes
        public final static int bizpay_loading_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_loading_dialog;
        @IdRes
        public final static int bizpay_recce_layout_container = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_recce_layout_container;
        @IdRes
        public final static int bizpay_titans_default_web_title = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_titans_default_web_title;
        @IdRes
        public final static int bizpay_title = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bizpay_title;
        @IdRes
        public final static int broo_secondary_tab = com.sankuai.meituan.meituanwaimaibusiness.R.layout.broo_secondary_tab;
        @IdRes
        public final static int bubble_marker_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.bubble_marker_view;
        @IdRes
        public final static int buttonpanel_horizontal_basedialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.buttonpanel_horizontal_basedialog;
        @IdRes
        public final static int buttonpanel_vertical_basedialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.buttonpanel_vertical_basedialog;
        @IdRes
        public final static int calendar_day_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calendar_day_layout;
        @IdRes
        public final static int calendar_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calendar_layout;
        @IdRes
        public final static int calendar_week_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calendar_week_layout;
        @IdRes
        public final static int activity_video_live = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_video_live;
        @IdRes
        public final static int activity_walkthroughs = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_walkthroughs;
        @IdRes
        public final static int activity_web_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_web_view;
        /**
         * Distinct from activity_web_view above. Both names exist in the host and point at
         * different layouts, so neither alias may be collapsed into the other.
         */
        @IdRes
        public final static int activity_webview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_webview;
        @IdRes
        public final static int activity_wxentry = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_wxentry;
        @IdRes
        public final static int adapter_billcheck_child = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_billcheck_child;
        @IdRes
        public final static int adapter_billcheck_child_catalog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_billcheck_child_catalog;
        @IdRes
        public final static int adapter_billcheck_parent = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_billcheck_parent;
        /**
         * Robust hook field. It is static and non-final, so code outside this class can assign it
         * at run time, and it holds null until then. Its position among the layout aliases has no
         * effect on initialization, because it has no initializer.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The annotation is checked only by lint and has no effect at run time. The stored value
         * is whatever the host R.layout field holds.
         */
        @IdRes
        public final static int adapter_bluetooth_device = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_bluetooth_device;
        @IdRes
        public final static int adapter_comment_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_comment_item;
        @IdRes
        public final static int adapter_componsible_pic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_componsible_pic;
        @IdRes
        public final static int adapter_feedback_pic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_feedback_pic;
        @IdRes
        public final static int adapter_food_pic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_food_pic;
        @IdRes
        public final static int adapter_im_reply_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_im_reply_item;
        @IdRes
        public final static int adapter_my_video = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_my_video;
        @IdRes
        public final static int adapter_open_hours = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_open_hours;
        @IdRes
        public final static int adapter_open_hours_delete = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_open_hours_delete;
        @IdRes
        public final static int adapter_order_refund_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_order_refund_item;
        @IdRes
        public final static int adapter_poi_comment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_poi_comment;
        @IdRes
        public final static int adapter_refund_food = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_refund_food;
        @IdRes
        public final static int adapter_reject_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_reject_item;
        @IdRes
        public final static int adapter_relation_food_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_relation_food_item;
        @IdRes
        public final static int adapter_releation_food_category = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_releation_food_category;
        @IdRes
        public final static int adapter_responsible_pic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_responsible_pic;
        @IdRes
        public final static int adapter_video_thumb = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_video_thumb;
        @IdRes
        public final static int adapter_video_upload = com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_video_upload;
        @IdRes
        public final static int abc_action_mode_bar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_mode_bar;
        @IdRes
        public final static int crop_activity_photobox = com.sankuai.meituan.meituanwaimaibusiness.R.layout.crop_activity_photobox;
        @IdRes
        public final static int crop_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.crop_view;
        @IdRes
        public final static int custom_tab_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.custom_tab_view;
        @IdRes
        public final static int customer_account_list_dialog_header = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_dialog_header;
        @IdRes
        public final static int customer_account_list_dialog_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_dialog_item;
        @IdRes
        public final static int customer_account_list_dialog_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_dialog_layout;
        @IdRes
        public final static int customer_account_list_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_account_list_item;
        @IdRes
        public final static int customer_activity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_activity;
        @IdRes
        public final static int customer_bottom_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_bottom_dialog;
        @IdRes
        public final static int customer_bottom_dialog_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_bottom_dialog_item;
        @IdRes
        public final static int customer_checking_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_checking_layout;
        @IdRes
        public final static int customer_find_account_change_phone_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_change_phone_layout;
        @IdRes
        public final static int customer_find_account_list_dialog_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_list_dialog_item;
        @IdRes
        public final static int customer_find_account_list_dialog_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_list_dialog_layout;
        @IdRes
        public final static int customer_find_account_manager_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_manager_layout;
        @IdRes
        public final static int customer_find_account_verification_context_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_context_item;
        @IdRes
        public final static int customer_find_account_verification_face_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_face_layout;
        @IdRes
        public final static int customer_find_account_verification_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_layout;
        @IdRes
        public final static int customer_find_account_verification_license_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_license_layout;
        @IdRes
        public final static int customer_find_account_verification_phone_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_phone_layout;
        @IdRes
        public final static int customer_find_account_verification_proxy_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_proxy_layout;
        @IdRes
        public final static int customer_find_account_verification_title_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_account_verification_title_item;
        @IdRes
        public final static int customer_find_activity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_activity;
        @IdRes
        public final static int customer_find_manager_account_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_find_manager_account_layout;
        @IdRes
        public final static int customer_form_edit_text_horizontal_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_form_edit_text_horizontal_layout;
        @IdRes
        public final static int customer_form_edit_text_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.customer_form_edit_text_layout;
        @IdRes
        public final static int calender_page_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.calender_page_layout;
        /**
         * Spelled exactly as the host layout is spelled. The alias must keep that spelling for the
         * lookup on the right-hand side to compile.
         */
        @IdRes
        public final static int caputre_suggest = com.sankuai.meituan.meituanwaimaibusiness.R.layout.caputre_suggest;
        @IdRes
        public final static int card_cell = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_cell;
        @IdRes
        public final static int card_item_simple = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_item_simple;
        @IdRes
        public final static int card_row = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_row;
        @IdRes
        public final static int card_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.card_view;
        @IdRes
        public final static int claw_voice_bubble = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_bubble;
        @IdRes
        public final static int claw_voice_button_bar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_button_bar;
        @IdRes
        public final static int claw_voice_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_dialog;
        @IdRes
        public final static int claw_voice_hint_hud = com.sankuai.meituan.meituanwaimaibusiness.R.layout.claw_voice_hint_hud;
        @IdRes
        public final static int close_dialog_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.close_dialog_layout;
        @IdRes
        public final static int comment_report_popwindowlayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.comment_report_popwindowlayout;
        @IdRes
        public final static int common_action_bar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.common_action_bar;
        /**
         * Spelled exactly as the host layout is spelled. Keep both sides identical when touching
         * this entry.
         */
        @IdRes
        public final static int common_dailog_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.common_dailog_view;
        @IdRes
        public final static int common_top_tip = com.sankuai.meituan.meituanwaimaibusiness.R.layout.common_top_tip;
        @IdRes
        public final static int commonui_action_bar_address_title = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_address_title;
        @IdRes
        public final static int commonui_action_bar_double_tab = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_double_tab;
        @IdRes
        public final static int commonui_action_bar_location = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_location;
        @IdRes
        public final static int commonui_action_bar_search_box = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_action_bar_search_box;
        @IdRes
        public final static int commonui_dialog_list_textview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_dialog_list_textview;
        @IdRes
        public final static int commonui_dialog_list_view = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_dialog_list_view;
        @IdRes
        public final static int commonui_dialog_unified_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_dialog_unified_layout;
        @IdRes
        public final static int commonui_empty_page = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_empty_page;
        @IdRes
        public final static int commonui_sales_promotion_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.commonui_sales_promotion_layout;
        @IdRes
        public final static int complaint_detail_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.complaint_detail_dialog;
        @IdRes
        public final static int complaint_detail_dialog_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.complaint_detail_dialog_item;
        @IdRes
        public final static int abc_action_mode_close_item_material = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_mode_close_item_material;
        @IdRes
        public final static int design_navigation_menu_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_navigation_menu_item;
        @IdRes
        public final static int design_text_input_password_icon = com.sankuai.meituan.meituanwaimaibusiness.R.layout.design_text_input_password_icon;
        @IdRes
        public final static int dev_onekeyswitch_edit_url_layout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dev_onekeyswitch_edit_url_layout;
        @IdRes
        public final static int device_list_item = com.sankuai.meituan.meituanwaimaibusiness.R.layout.device_list_item;
        @IdRes
        public final static int devmode_testenvurl = com.sankuai.meituan.meituanwaimaibusiness.R.layout.devmode_testenvurl;
        @IdRes
        public final static int diagnostic_complete_fragment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.diagnostic_complete_fragment;
        @IdRes
        public final static int diagnostic_fragment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.diagnostic_fragment;
        @IdRes
        public final static int dialog_add_focus_config = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_add_focus_config;
        @IdRes
        public final static int dialog_ask_turn_on_sound = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_ask_turn_on_sound;
        @IdRes
        public final static int dialog_dinningout_promise = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_dinningout_promise;
        /**
         * This alias and dialog_high_box_fee_content are two separate layouts. Inflating one does
         * not bring in the other unless the host layout itself includes it.
         */
        @IdRes
        public final static int dialog_high_box_fee = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_high_box_fee;
        @IdRes
        public final static int dialog_high_box_fee_content = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_high_box_fee_content;
        /**
         * Spelled exactly as the host layout is spelled. It differs from the neighbouring
         * dialog_high_box_fee entries, so a search for that prefix will not find this one.
         */
        @IdRes
        public final static int dialog_hign_box_save_fail = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_hign_box_save_fail;
        @IdRes
        public final static int dialog_im_busy_auto_reply = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_busy_auto_reply;
        @IdRes
        public final static int dialog_im_close_msg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_close_msg;
        @IdRes
        public final static int dialog_im_notification_hint_msg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_notification_hint_msg;
        /**
         * The last alias in the class. Adding an entry means adding both a field here and a layout
         * of the same name in the host. Removing a host layout means removing its alias here, or
         * the build fails.
         */
        @IdRes
        public final static int dialog_im_open_msg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_im_open_msg;
		@IdRes public static final int dialogImRightRule = R.layout.dialog_im_right_rule;
		@IdRes public static final int dialogImRightRuleFooter = R.layout.dialog_im_right_rule_footer;
		@IdRes public static final int dialogImRightRuleHeader = R.layout.dialog_im_right_rule_header;
		@IdRes public static final int dialogImRightRuleIntroductionItem = R.layout.dialog_im_right_rule_introduction_item;
		@IdRes public static final int dialogImRightRuleItem = R.layout.dialog_im_right_rule_item;
		@IdRes public static final int dialogImRightUpgrade = R.layout.dialog_im_right_upgrade;
		@IdRes public static final int dialogImRightUpgradeItem = R.layout.dialog_im_right_upgrade_item;
		@IdRes public static final int dialogImVolumeHintMsg = R.layout.dialog_im_volume_hint_msg;
		@IdRes public static final int dialogItemLayout = R.layout.dialog_item_layout;
		@IdRes public static final int customerImageUploadView = R.layout.customer_image_upload_view;
		@IdRes public static final int customerOperatorAuthenticationLayout = R.layout.customer_operator_authentication_layout;
		@IdRes public static final int customerResetPasswordLayout = R.layout.customer_reset_password_layout;
		@IdRes public static final int customerSubmitQualificationLayout = R.layout.customer_submit_qualification_layout;
		@IdRes public static final int dayTimePicker = R.layout.day_time_picker;
		@IdRes public static final int debugDomainItem = R.layout.debug_domain_item;
		@IdRes public static final int debugDomainSelect = R.layout.debug_domain_select;
		@IdRes public static final int debugItemLoganLayout = R.layout.debug_item_logan_layout;
		@IdRes public static final int debugLoganPanel = R.layout.debug_logan_panel;
		@IdRes public static final int debugPanel = R.layout.debug_panel;
		@IdRes public static final int debugTestMapi = R.layout.debug_test_mapi;
		@IdRes public static final int decorationDialogFragmentPictureChoice = R.layout.decoration_dialog_fragment_picture_choice;
		@IdRes public static final int decorationTabItem = R.layout.decoration_tab_item;
		@IdRes public static final int defaultPermissionnerItemLayout = R.layout.default_permissionner_item_layout;
		@IdRes public static final int designBottomNavigationItem = R.layout.design_bottom_navigation_item;
		@IdRes public static final int designBottomSheetDialog = R.layout.design_bottom_sheet_dialog;
		@IdRes public static final int designLayoutSnackbar = R.layout.design_layout_snackbar;
		@IdRes public static final int designLayoutSnackbarInclude = R.layout.design_layout_snackbar_include;
		@IdRes public static final int designLayoutTabIcon = R.layout.design_layout_tab_icon;
		@IdRes public static final int designLayoutTabText = R.layout.design_layout_tab_text;
		@IdRes public static final int designMenuItemActionArea = R.layout.design_menu_item_action_area;
		@IdRes public static final int designNavigationItem = R.layout.design_navigation_item;
		@IdRes public static final int designNavigationItemHeader = R.layout.design_navigation_item_header;
		@IdRes public static final int designNavigationItemSeparator = R.layout.design_navigation_item_separator;
		@IdRes public static final int designNavigationItemSubheader = R.layout.design_navigation_item_subheader;
		@IdRes public static final int designNavigationMenu = R.layout.design_navigation_menu;
		/**
		 * Entries are not sorted: the abc_ entries turn up here, further down and near the end,
		 * and the dialog_ and epassport_ entries are split into separate runs. The order has no
		 * effect on any value, so a new entry can go anywhere. Search by the resource name before
		 * adding one, so a layout does not get a second constant.
		 */
		@IdRes public static final int abcActivityChooserView = R.layout.abc_activity_chooser_view;
		@IdRes public static final int elsaItemAlbumView = R.layout.elsa_item_album_view;
		/**
		 * A digit at the end of a resource name stays at the end of the field name, so
		 * elsa_item_album_view2 becomes elsaItemAlbumView2.
		 */
		@IdRes public static final int elsaItemAlbumView2 = R.layout.elsa_item_album_view2;
		@IdRes public static final int elsaLayoutAlbumDir = R.layout.elsa_layout_album_dir;
		@IdRes public static final int elsaLayoutAlbumEmptyView = R.layout.elsa_layout_album_empty_view;
		@IdRes public static final int elsaLayoutAlbumTab = R.layout.elsa_layout_album_tab;
		@IdRes public static final int elsaLayoutAlbumView = R.layout.elsa_layout_album_view;
		@IdRes public static final int elsaLayoutMrnRecord = R.layout.elsa_layout_mrn_record;
		@IdRes public static final int emptyCategoryView = R.layout.empty_category_view;
		@IdRes public static final int emptyLayout = R.layout.empty_layout;
		@IdRes public static final int emptyText = R.layout.empty_text;
		@IdRes public static final int emptyViewNew = R.layout.empty_view_new;
		@IdRes public static final int epassportActivityCommonLayout = R.layout.epassport_activity_common_layout;
		@IdRes public static final int epassportActivityFindPass = R.layout.epassport_activity_find_pass;
		@IdRes public static final int epassportBasedialogBaseDialog = R.layout.epassport_basedialog_base_dialog;
		@IdRes public static final int epassportBindOldEmailVerify = R.layout.epassport_bind_old_email_verify;
		@IdRes public static final int epassportBindOldPhoneVerify = R.layout.epassport_bind_old_phone_verify;
		@IdRes public static final int epassportBindPhoneForm = R.layout.epassport_bind_phone_form;
		@IdRes public static final int epassportCenterToast = R.layout.epassport_center_toast;
		@IdRes public static final int epassportChooseAccountItem = R.layout.epassport_choose_account_item;
		@IdRes public static final int epassportDeviceLogItem = R.layout.epassport_device_log_item;
		@IdRes public static final int epassportDeviceManageItem = R.layout.epassport_device_manage_item;
		@IdRes public static final int epassportDialogSimple = R.layout.epassport_dialog_simple;
		@IdRes public static final int epassportDialogTips = R.layout.epassport_dialog_tips;
		@IdRes public static final int epassportDropdownLastLevelRow = R.layout.epassport_dropdown_last_level_row;
		@IdRes public static final int epassportForgotResetPasswordFragment = R.layout.epassport_forgot_reset_password_fragment;
		@IdRes public static final int epassportForgotVerifyPhoneFragment = R.layout.epassport_forgot_verify_phone_fragment;
		@IdRes public static final int dialogLayout = R.layout.dialog_layout;
		@IdRes public static final int dialogManualUpc = R.layout.dialog_manual_upc;
		@IdRes public static final int dialogNotify = R.layout.dialog_notify;
		@IdRes public static final int dialogOrderDelivery = R.layout.dialog_order_delivery;
		@IdRes public static final int dialogPrintSettingPrintContent = R.layout.dialog_print_setting_print_content;
		@IdRes public static final int dialogPushIm = R.layout.dialog_push_im;
		@IdRes public static final int dialogReport = R.layout.dialog_report;
		@IdRes public static final int dialogShapeOpenWeightView = R.layout.dialog_shape_open_weight_view;
		@IdRes public static final int dialogShapeView = R.layout.dialog_shape_view;
		@IdRes public static final int dialogTakePhoteSelectImage = R.layout.dialog_take_phote_select_image;
		@IdRes public static final int dialogVideoMemory = R.layout.dialog_video_memory;
		@IdRes public static final int dialogVideoProgress = R.layout.dialog_video_progress;
		@IdRes public static final int dialogWeakRemindPushMsg = R.layout.dialog_weak_remind_push_msg;
		@IdRes public static final int dialogWmItemsDialog = R.layout.dialog_wm_items_dialog;
		@IdRes public static final int dialogWmShapeView = R.layout.dialog_wm_shape_view;
		/**
		 * This field and its resource are not spelled the same: diaologVoiceSetting points at
		 * diaolg_voice_setting. Search for the resource by the R.layout spelling, not by the field
		 * name.
		 */
		@IdRes public static final int diaologVoiceSetting = R.layout.diaolg_voice_setting;
		@IdRes public static final int dmLayoutTabView = R.layout.dm_layout_tab_view;
		@IdRes public static final int editFoodSpecBoxDialog = R.layout.edit_food_spec_box_dialog;
		@IdRes public static final int ehComponentLayoutModal = R.layout.eh_component_layout_modal;
		@IdRes public static final int ehComponentRecceContent = R.layout.eh_component_recce_content;
		@IdRes public static final int ehComponentWebContent = R.layout.eh_component_web_content;
		@IdRes public static final int ehDefaultContent = R.layout.eh_default_content;
		@IdRes public static final int ehcPluginTabItem = R.layout.ehc_plugin_tab_item;
		@IdRes public static final int ehcoreLayoutSkeleton = R.layout.ehcore_layout_skeleton;
		@IdRes public static final int elsaItemAlbumDirInfo = R.layout.elsa_item_album_dir_info;
		@IdRes public static final int elsaItemAlbumTitleTab = R.layout.elsa_item_album_title_tab;
		@IdRes public static final int abcActivityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;
		@IdRes public static final int epassportLoginOrSignupFragment = R.layout.epassport_login_or_signup_fragment;
		@IdRes public static final int epassportPopUpWindow = R.layout.epassport_pop_up_window;
		@IdRes public static final int epassportPoplistItem = R.layout.epassport_poplist_item;
		@IdRes public static final int epassportPopupListItem = R.layout.epassport_popup_list_item;
		@IdRes public static final int epassportPrettyBottomDialog = R.layout.epassport_pretty_bottom_dialog;
		@IdRes public static final int epassportPrettyTabIndicator = R.layout.epassport_pretty_tab_indicator;
		@IdRes public static final int epassportPrivacyView = R.layout.epassport_privacy_view;
		@IdRes public static final int epassportRefreshLayoutFood = R.layout.epassport_refresh_layout_food;
		@IdRes public static final int epassportScanConfirmActivityLayout = R.layout.epassport_scan_confirm_activity_layout;
		@IdRes public static final int epassportSelectExtItem = R.layout.epassport_select_ext_item;
		@IdRes public static final int epassportSignUpFragmentLayout = R.layout.epassport_sign_up_fragment_layout;
		@IdRes public static final int epassportStepItemView = R.layout.epassport_step_item_view;
		@IdRes public static final int epassportStepTagItem = R.layout.epassport_step_tag_item;
		@IdRes public static final int epassportToolbar = R.layout.epassport_toolbar;
		@IdRes public static final int epassportViewBindEmail = R.layout.epassport_view_bind_email;
		@IdRes public static final int epassportViewBindPhone = R.layout.epassport_view_bind_phone;
		/**
		 * Here the field name is longer than the resource name. errorLayout points at the layout
		 * named error, and errorDefaultLayout points at error_default. Searching the code for
		 * "error_default" finds the resource, not this field.
		 */
		@IdRes public static final int errorLayout = R.layout.error;
		@IdRes public static final int errorDefaultLayout = R.layout.error_default;
		@IdRes public static final int eunomiaDebugActivity = R.layout.eunomia_debug_activity;
		@IdRes public static final int eunomiaDebugItem = R.layout.eunomia_debug_item;
		@IdRes public static final int expandCardView = R.layout.expand_card_view;
		@IdRes public static final int feedbackSender = R.layout.feedback_sender;
		@IdRes public static final int firstListItem = R.layout.first_list_item;
		@IdRes public static final int foodPopUploadImageDrawer = R.layout.food_pop_upload_image_drawer;
		@IdRes public static final int foodProblemImageItem = R.layout.food_problem_image_item;
		@IdRes public static final int fragmentAlbum = R.layout.fragment_album;
		@IdRes public static final int epassportFormEditTextLayout = R.layout.epassport_form_edit_text_layout;
		@IdRes public static final int epassportFragmentAccountInfoList = R.layout.epassport_fragment_account_info_list;
		@IdRes public static final int epassportFragmentAccountLogin = R.layout.epassport_fragment_account_login;
		@IdRes public static final int epassportFragmentAddAccount = R.layout.epassport_fragment_add_account;
		@IdRes public static final int epassportFragmentBindEmail = R.layout.epassport_fragment_bind_email;
		@IdRes public static final int epassportFragmentBindPhone = R.layout.epassport_fragment_bind_phone;
		@IdRes public static final int epassportFragmentChangeAccount = R.layout.epassport_fragment_change_account;
		@IdRes public static final int epassportFragmentChangeName = R.layout.epassport_fragment_change_name;
		@IdRes public static final int epassportFragmentChangePwd = R.layout.epassport_fragment_change_pwd;
		@IdRes public static final int epassportFragmentChooseAccount = R.layout.epassport_fragment_choose_account;
		@IdRes public static final int epassportFragmentDeviceLog = R.layout.epassport_fragment_device_log;
		@IdRes public static final int epassportFragmentDeviceManage = R.layout.epassport_fragment_device_manage;
		@IdRes public static final int epassportFragmentLoginBindPhone = R.layout.epassport_fragment_login_bind_phone;
		@IdRes public static final int epassportFragmentLoginLayout = R.layout.epassport_fragment_login_layout;
		@IdRes public static final int epassportFragmentMobileLogin = R.layout.epassport_fragment_mobile_login;
		@IdRes public static final int epassportFragmentRebindEmail = R.layout.epassport_fragment_rebind_email;
		@IdRes public static final int epassportFragmentRebindPhone = R.layout.epassport_fragment_rebind_phone;
		@IdRes public static final int epassportFragmentResetPassword = R.layout.epassport_fragment_reset_password;
		@IdRes public static final int epassportFragmentSensetiveModify = R.layout.epassport_fragment_sensetive_modify;
		@IdRes public static final int epassportFragmentVerfiyAccount = R.layout.epassport_fragment_verfiy_account;
		@IdRes public static final int epassportFragmentVerfiySms = R.layout.epassport_fragment_verfiy_sms;
		@IdRes public static final int epassportFragmentVerifySmsForAccount = R.layout.epassport_fragment_verify_sms_for_account;
		@IdRes public static final int epassportFragmentWeakPassword = R.layout.epassport_fragment_weak_password;
		@IdRes public static final int epassportIndicatorTagItem = R.layout.epassport_indicator_tag_item;
		@IdRes public static final int epassportItemAccountInfo = R.layout.epassport_item_account_info;
		@IdRes public static final int epassportLegalPersonNameViewLayout = R.layout.epassport_legal_person_name_view_layout;
		@IdRes public static final int fragmentShopsignlistItem = R.layout.fragment_shopsignlist_item;
		@IdRes public static final int fragmentShopsignlistList = R.layout.fragment_shopsignlist_list;
		@IdRes public static final int fragmentSmartBase = R.layout.fragment_smart_base;
		@IdRes public static final int fragmentSmartBaseFakeImage = R.layout.fragment_smart_base_fake_image;
		@IdRes public static final int fragmentThirdPartyVerify = R.layout.fragment_third_party_verify;
		@IdRes public static final int fragmentTitle = R.layout.fragment_title;
		@IdRes public static final int fragmentVideoCourse = R.layout.fragment_video_course;
		@IdRes public static final int fragmentVideoPattern = R.layout.fragment_video_pattern;
		@IdRes public static final int fragmentVoicePrintSubFragment2 = R.layout.fragment_voice_print_sub_fragment2;
		@IdRes public static final int fragmentWalkthroughs = R.layout.fragment_walkthroughs;
		@IdRes public static final int galleryAdapterUploadSolidSizeItem = R.layout.gallery_adapter_upload_solid_size_item;
		@IdRes public static final int galleryCommentImageActivityPreview = R.layout.gallery_comment_image_activity_preview;
		@IdRes public static final int galleryCommentImageActivitySelect = R.layout.gallery_comment_image_activity_select;
		@IdRes public static final int galleryCommentImageAdapterAlbum = R.layout.gallery_comment_image_adapter_album;
		@IdRes public static final int galleryCommentImageAdapterSelect = R.layout.gallery_comment_image_adapter_select;
		@IdRes public static final int galleryCommentImageAdapterUpload = R.layout.gallery_comment_image_adapter_upload;
		@IdRes public static final int galleryCommentImageViewIndicatorDot = R.layout.gallery_comment_image_view_indicator_dot;
		@IdRes public static final int galleryGridLoadFooter = R.layout.gallery_grid_load_footer;
		@IdRes public static final int galleryGridLoadHeader = R.layout.gallery_grid_load_header;
		/**
		 * The resource name has no underscores (gridpasswordview), so the capitals in
		 * gridPasswordView do not come from the file name. Converting the field name back with the
		 * usual rule would give grid_password_view, which is not the resource used here.
		 */
		@IdRes public static final int gridPasswordView = R.layout.gridpasswordview;
		@IdRes public static final int guideAnnotationView = R.layout.guide_annotation_view;
        @IdRes
        public static final int healthActivityScanMedicine = R.layout.health_activity_scan_medicine;
        @IdRes
        public static final int healthActivityScanProduct = R.layout.health_activity_scan_product;
        @IdRes
        public static final int healthCommonNoticeSingleTipLayout = R.layout.health_common_notice_single_tip_layout;
        @IdRes
        public static final int healthDialogScanManual = R.layout.health_dialog_scan_manual;
        @IdRes
        public static final int healthOrderLogisticsItemNew = R.layout.health_order_logistics_item_new;
        @IdRes
        public static final int fragmentBosswifiPortal = R.layout.fragment_bosswifi_portal;
        @IdRes
        public static final int fragmentCamera = R.layout.fragment_camera;
        @IdRes
        public static final int fragmentDialogBlockDining = R.layout.fragment_dialog_block_dining;
        @IdRes
        public static final int fragmentDialogBlockDiningNew = R.layout.fragment_dialog_block_dining_new;
        @IdRes
        public static final int fragmentFaceDetectionSubFragment1 = R.layout.fragment_face_detection_sub_fragment1;
        @IdRes
        public static final int fragmentFaceDetectionSubFragment2 = R.layout.fragment_face_detection_sub_fragment2;
        @IdRes
        public static final int fragmentHornConfig = R.layout.fragment_horn_config;
        @IdRes
        public static final int fragmentHornDev = R.layout.fragment_horn_dev;
        @IdRes
        public static final int fragmentImNewchatList = R.layout.fragment_im_newchat_list;
        @IdRes
        public static final int fragmentList = R.layout.fragment_list;
        @IdRes
        public static final int fragmentListV5 = R.layout.fragment_list_v5;
        @IdRes
        public static final int fragmentLogisticsFee = R.layout.fragment_logistics_fee;
        @IdRes
        public static final int fragmentLogisticsFeeNew = R.layout.fragment_logistics_fee_new;
        /**
         * The field name does not spell the resource name letter for letter: the file is
         * fragment_mealtime_finish_staticses_list. When looking for uses of a layout file, search
         * by the R.layout name rather than by this field name.
         */
        @IdRes
        public static final int fragmentMealtimeFinishStaticesList = R.layout.fragment_mealtime_finish_staticses_list;
        /**
         * The resource name has no underscores between mealtime, statices and item, while the
         * field splits them in camel case. The next entry follows the same pattern, so both must
         * be matched by their R.layout names.
         */
        @IdRes
        public static final int fragmentMealtimeStaticesItem = R.layout.fragment_mealtimestaticesitem;
        @IdRes
        public static final int fragmentMealtimeStaticesItemList = R.layout.fragment_mealtimestaticesitem_list;
        @IdRes
        public static final int fragmentMessage = R.layout.fragment_message;
        @IdRes
        public static final int fragmentMindLayer = R.layout.fragment_mind_layer;
        @IdRes
        public static final int fragmentMyVideo = R.layout.fragment_my_video;
        @IdRes
        public static final int fragmentPicture = R.layout.fragment_picture;
        @IdRes
        public static final int fragmentPictureSearch = R.layout.fragment_picture_search;
        @IdRes
        public static final int fragmentPoiAdHome = R.layout.fragment_poi_ad_home;
        @IdRes
        public static final int fragmentPoiOperation = R.layout.fragment_poi_operation;
        @IdRes
        public static final int fragmentPreorder = R.layout.fragment_preorder;
        @IdRes
        public static final int fragmentRtc = R.layout.fragment_rtc;
        @IdRes
        public static final int fragmentRtmp = R.layout.fragment_rtmp;
        /**
         * Entries are not sorted, and order has no effect because each field reads only its own R
         * entry. A new alias can go anywhere, but its name must be unique within this class or
         * compilation fails. Two fields pointing at the same layout would compile and hold equal
         * values.
         */
        @IdRes
        public static final int abcAlertDialogMaterial = R.layout.abc_alert_dialog_material;
        @IdRes
        public static final int imApiDialogAutoSend = R.layout.im_api_dialog_auto_send;
        @IdRes
        public static final int imBdXmSdkSendPannelInputBarEmotion = R.layout.im_bd_xm_sdk_send_pannel_input_bar_emotion;
        @IdRes
        public static final int imBottomMsgSideOuterLayout = R.layout.im_bottom_msg_side_outer_layout;
        @IdRes
        public static final int imBottomSideLayout = R.layout.im_bottom_side_layout;
        @IdRes
        public static final int imChatBdConversationTitle = R.layout.im_chat_bd_conversation_title;
        @IdRes
        public static final int imChatConversationTitle = R.layout.im_chat_conversation_title;
        @IdRes
        public static final int imDialogAddQuickMsg = R.layout.im_dialog_add_quick_msg;
        @IdRes
        public static final int imFansGroupSendPannelInputBar = R.layout.im_fans_group_send_pannel_input_bar;
        @IdRes
        public static final int imFragmentQuickreplyList = R.layout.im_fragment_quickreply_list;
        @IdRes
        public static final int imInnerMsgSideTopBottomLayout = R.layout.im_inner_msg_side_top_bottom_layout;
        @IdRes
        public static final int imInnerSideCustomLayout = R.layout.im_inner_side_custom_layout;
        @IdRes
        public static final int imInnerSideDefaultLayout = R.layout.im_inner_side_default_layout;
        @IdRes
        public static final int imInnerSideDefaultLayoutForThreeGroup = R.layout.im_inner_side_default_layout_for_three_group;
        @IdRes
        public static final int imLayoutChatReport = R.layout.im_layout_chat_report;
        @IdRes
        public static final int imLayoutMorePopWindow = R.layout.im_layout_more_pop_window;
        @IdRes
        public static final int imLayoutVoicePlaceHolder = R.layout.im_layout_voice_place_holder;
        @IdRes
        public static final int imMsgSideInnerDefaultLayout = R.layout.im_msg_side_inner_default_layout;
        @IdRes
        public static final int imMsgSideInnerDefaultLayoutThreeGroup = R.layout.im_msg_side_inner_default_layout_three_group;
        @IdRes
        public static final int imNoRightInfoLayout = R.layout.im_no_right_info_layout;
        @IdRes
        public static final int imPopupStatusChangeEntry = R.layout.im_popup_status_change_entry;
        @IdRes
        public static final int imRightInfoLayout = R.layout.im_right_info_layout;
        @IdRes
        public static final int imThreeChatConversationTitle = R.layout.im_three_chat_conversation_title;
        @IdRes
        public static final int imTopMsgSideOuterLayout = R.layout.im_top_msg_side_outer_layout;
        @IdRes
        public static final int imXmSdkSendPannelInputBarEmotion = R.layout.im_xm_sdk_send_pannel_input_bar_emotion;
        /**
         * Java identifiers may contain digits after the first character, so 3party stays inside
         * the name unchanged. The New variant on the following entry is a separate layout file
         * with its own id.
         */
        @IdRes
        public static final int imXmSdkSendPannelInputBarEmotion3partyConversation = R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation;
        @IdRes
        public static final int imXmSdkSendPannelInputBarEmotion3partyConversationNew = R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation_new;
        @IdRes
        public static final int heraActionSheetDialog = R.layout.hera_action_sheet_dialog;
        @IdRes
        public static final int heraActivityLoading = R.layout.hera_activity_loading;
        @IdRes
        public static final int heraDialogMenu = R.layout.hera_dialog_menu;
        @IdRes
        public static final int heraLoadingDialog = R.layout.hera_loading_dialog;
        @IdRes
        public static final int heraLoadingIndicator = R.layout.hera_loading_indicator;
        @IdRes
        public static final int heraMainActivity = R.layout.hera_main_activity;
        @IdRes
        public static final int heraModalDialog = R.layout.hera_modal_dialog;
        @IdRes
        public static final int heraPage = R.layout.hera_page;
        @IdRes
        public static final int heraPageNotFound = R.layout.hera_page_not_found;
        @IdRes
        public static final int heraToastView = R.layout.hera_toast_view;
        @IdRes
        public static final int hmsDownloadProgress = R.layout.hms_download_progress;
        @IdRes
        public static final int hornDebugSettingItem = R.layout.horn_debug_setting_item;
        @IdRes
        public static final int iconTitleDescCheckbox = R.layout.icon_title_desc_checkbox;
        @IdRes
        public static final int iconTitleDescSwitch = R.layout.icon_title_desc_switch;
        @IdRes
        public static final int identifycardRecognizerActivityIdCardCapture = R.layout.identifycard_recognizer_activity_id_card_capture;
        @IdRes
        public static final int identifycardRecognizerActivityPeopleCapture = R.layout.identifycard_recognizer_activity_people_capture;
        @IdRes
        public static final int identifycardRecognizerActivityPhotoPreview = R.layout.identifycard_recognizer_activity_photo_preview;
        @IdRes
        public static final int identifycardRecognizerActivityPhotoSelector = R.layout.identifycard_recognizer_activity_photo_selector;
        @IdRes
        public static final int identifycardRecognizerAdapterFolder = R.layout.identifycard_recognizer_adapter_folder;
        @IdRes
        public static final int identifycardRecognizerAdapterImagesItem = R.layout.identifycard_recognizer_adapter_images_item;
        @IdRes
        public static final int identifycardRecognizerDebugSettings = R.layout.identifycard_recognizer_debug_settings;
        @IdRes
        public static final int identifycardRecognizerFragmentCapture = R.layout.identifycard_recognizer_fragment_capture;
        @IdRes
        public static final int identifycardRecognizerFragmentCapturePreview = R.layout.identifycard_recognizer_fragment_capture_preview;
        @IdRes
        public static final int identifycardRecognizerPhotoMenu = R.layout.identifycard_recognizer_photo_menu;
        @IdRes
        public static final int imActivityImEditQuickReply = R.layout.im_activity_im_edit_quick_reply;
        @IdRes
        public static final int imAdapterEditQuickReplyNew = R.layout.im_adapter_edit_quick_reply_new;
        @IdRes
        public static final int abcAlertDialogTitleMaterial = R.layout.abc_alert_dialog_title_material;
        @IdRes
        public static final int itemImRightDesc = R.layout.item_im_right_desc;
        @IdRes
        public static final int itemImRightShow = R.layout.item_im_right_show;
        @IdRes
        public static final int itemImSettingVoice = R.layout.item_im_setting_voice;
        @IdRes
        public static final int itemOrderPromoteImage = R.layout.item_order_promote_image;
        @IdRes
        public static final int itemOrderPromotePer = R.layout.item_order_promote_per;
        @IdRes
        public static final int itemOrderVoiceSetting = R.layout.item_order_voice_setting;
        @IdRes
        public static final int itemPageTabGroupBlack = R.layout.item_page_tab_group_black;
        @IdRes
        public static final int itemPageTabGroupFind = R.layout.item_page_tab_group_find;
        @IdRes
        public static final int itemPageTabGroupGreen = R.layout.item_page_tab_group_green;
        @IdRes
        public static final int itemPageTabGroupOrderToday = R.layout.item_page_tab_group_order_today;
        @IdRes
        public static final int itemPageTabGroupOrderTodayWhite = R.layout.item_page_tab_group_order_today_white;
        @IdRes
        public static final int itemPageTabGroupToday = R.layout.item_page_tab_group_today;
        @IdRes
        public static final int itemPageTabGroupWhite = R.layout.item_page_tab_group_white;
        @IdRes
        public static final int itemPageTabGroupYellow = R.layout.item_page_tab_group_yellow;
        @IdRes
        public static final int itemPageTabPictureWhite = R.layout.item_page_tab_picture_white;
        @IdRes
        public static final int itemPagetabActionbarRect = R.layout.item_pagetab_actionbar_rect;
        @IdRes
        public static final int itemPagetabActionbarRectWhiteBg = R.layout.item_pagetab_actionbar_rect_white_bg;
        @IdRes
        public static final int itemPagetabBottom = R.layout.item_pagetab_bottom;
        @IdRes
        public static final int itemPagetabBottomAnimation = R.layout.item_pagetab_bottom_animation;
        @IdRes
        public static final int itemPagetabHeader = R.layout.item_pagetab_header;
        @IdRes
        public static final int itemPagetabRect = R.layout.item_pagetab_rect;
        @IdRes
        public static final int itemPhrase = R.layout.item_phrase;
        @IdRes
        public static final int itemPhraseMenu = R.layout.item_phrase_menu;
        @IdRes
        public static final int itemPhraseTab = R.layout.item_phrase_tab;
        @IdRes
        public static final int itemPoiChoose = R.layout.item_poi_choose;
        @IdRes
        public static final int itemPostDetailConfigList = R.layout.item_post_detail_config_list;
        @IdRes
        public static final int imageContainer = R.layout.image_container;
        @IdRes
        public static final int imageSourceSelectDialog = R.layout.image_source_select_dialog;
        @IdRes
        public static final int imchatAdapterItem = R.layout.imchat_adapter_item;
        @IdRes
        public static final int imchatDialogDetailBanner = R.layout.imchat_dialog_detail_banner;
        @IdRes
        public static final int imchatDialogDetailTitle = R.layout.imchat_dialog_detail_title;
        @IdRes
        public static final int imchatHeader = R.layout.imchat_header;
        @IdRes
        public static final int imchatTabItem = R.layout.imchat_tab_item;
        @IdRes
        public static final int imgAuthCodeDialog = R.layout.img_auth_code_dialog;
        @IdRes
        public static final int infoEmptyView = R.layout.info_empty_view;
        @IdRes
        public static final int innerButton = R.layout.inner_button;
        @IdRes
        public static final int itemAuditBanner = R.layout.item_audit_banner;
        @IdRes
        public static final int itemBackupPhone = R.layout.item_backup_phone;
        @IdRes
        public static final int itemCategory = R.layout.item_category;
        @IdRes
        public static final int itemConfigList = R.layout.item_config_list;
        @IdRes
        public static final int itemCountryCode = R.layout.item_country_code;
        @IdRes
        public static final int itemDialogBlockDining = R.layout.item_dialog_block_dining;
        @IdRes
        public static final int itemDialogBlockDiningNew = R.layout.item_dialog_block_dining_new;
        @IdRes
        public static final int itemErrandOrderFoodPrepareLayout = R.layout.item_errand_order_food_prepare_layout;
        @IdRes
        public static final int itemFoodName = R.layout.item_food_name;
        @IdRes
        public static final int itemGuideDescriptionPop = R.layout.item_guide_description_pop;
        @IdRes
        public static final int itemImChatBtn = R.layout.item_im_chat_btn;
        @IdRes
        public static final int itemImChatFansGroupGuide = R.layout.item_im_chat_fans_group_guide;
        @IdRes
        public static final int itemImChatFansGroupGuideDesc = R.layout.item_im_chat_fans_group_guide_desc;
        @IdRes
        public static final int itemImChatRecommend = R.layout.item_im_chat_recommend;
        @IdRes
        public static final int itemImChatTime = R.layout.item_im_chat_time;
        @IdRes
        public static final int itemImHistoryRate = R.layout.item_im_history_rate;
        @IdRes
        public static final int abcDialogTitleMaterial = R.layout.abc_dialog_title_material;
        @IdRes
        public static final int knbSearchLayout = R.layout.knb_search_layout;
        @IdRes
        public static final int knbSubFragmentH5Test = R.layout.knb_sub_fragment_h5_test;
        @IdRes
        public static final int knbTitleContentDefault = R.layout.knb_title_content_default;
        @IdRes
        public static final int knbViewDividerHorizontal = R.layout.knb_view_divider_horizontal;
        @IdRes
        public static final int knbWebNaviBar = R.layout.knb_web_navi_bar;
        @IdRes
        public static final int knbWebTitleBar = R.layout.knb_web_title_bar;
        @IdRes
        public static final int knbWebWebview = R.layout.knb_web_webview;
        @IdRes
        public static final int knbWebviewNotInstalled = R.layout.knb_webview_not_installed;
        @IdRes
        public static final int layoutAuditStatus = R.layout.layout_audit_status;
        @IdRes
        public static final int layoutBall = R.layout.layout_ball;
        @IdRes
        public static final int layoutBannerHint = R.layout.layout_banner_hint;
        @IdRes
        public static final int layoutBillCameraMaskView = R.layout.layout_bill_camera_mask_view;
        @IdRes
        public static final int layoutBottomDialog = R.layout.layout_bottom_dialog;
        @IdRes
        public static final int layoutBottomRoundCornerDialog = R.layout.layout_bottom_round_corner_dialog;
        @IdRes
        public static final int layoutCameraMaskView = R.layout.layout_camera_mask_view;
        @IdRes
        public static final int layoutCaptureView = R.layout.layout_capture_view;
        @IdRes
        public static final int layoutCardLoading = R.layout.layout_card_loading;
        @IdRes
        public static final int layoutClickHand = R.layout.layout_click_hand;
        @IdRes
        public static final int layoutCommonDialog = R.layout.layout_common_dialog;
        @IdRes
        public static final int layoutCommonToast = R.layout.layout_common_toast;
        @IdRes
        public static final int layoutContainer = R.layout.layout_container;
        @IdRes
        public static final int layoutDayTimePickerSla = R.layout.layout_day_time_picker_sla;
        @IdRes
        public static final int layoutDefaultScanMaskView = R.layout.layout_default_scan_mask_view;
        /**
         * Renaming or deleting a layout file removes its R.layout field, which breaks the matching
         * alias here at compile time. Update or drop the alias in the same change. Adding a layout
         * file does not add an entry here on its own; it must be listed by hand to be reachable
         * through this class.
         */
        @IdRes
        public static final int layoutDialog = R.layout.layout_dialog;
        /**
         * Some of these layouts, such as the abc_ ones, come from a dependency's resources rather
         * than this module's own files. Dropping that dependency removes the R field and breaks
         * this line just as deleting a local layout would.
         */
        @IdRes
        public static final int layoutDialogCallRider = R.layout.layout_dialog_call_rider;
        @IdRes
        public static final int layoutDialogCallUser = R.layout.layout_dialog_call_user;
        @IdRes
        public static final int itemPosterListCard = R.layout.item_poster_list_card;
        @IdRes
        public static final int itemPreOrderDate = R.layout.item_pre_order_date;
        @IdRes
        public static final int itemRecentConfigList = R.layout.item_recent_config_list;
        @IdRes
        public static final int itemRecycler = R.layout.item_recycler;
        @IdRes
        public static final int itemReportDetailPhoto = R.layout.item_report_detail_photo;
        @IdRes
        public static final int itemReportPhoto = R.layout.item_report_photo;
        @IdRes
        public static final int itemReportReason = R.layout.item_report_reason;
        @IdRes
        public static final int itemReportReasonSelect = R.layout.item_report_reason_select;
        @IdRes
        public static final int itemSettingGuide = R.layout.item_setting_guide;
        @IdRes
        public static final int itemUninitializedInfo = R.layout.item_uninitialized_info;
        @IdRes
        public static final int itemVideoCourse = R.layout.item_video_course;
        @IdRes
        public static final int itemVideoLibrary = R.layout.item_video_library;
        @IdRes
        public static final int itemVideoPattern = R.layout.item_video_pattern;
        @IdRes
        public static final int itemVideoPatternDel = R.layout.item_video_pattern_del;
        @IdRes
        public static final int klComponentToastLayout = R.layout.kl_component_toast_layout;
        @IdRes
        public static final int klUiDialogLayoutDialog = R.layout.kl_ui_dialog_layout_dialog;
        @IdRes
        public static final int knbActivityLoading = R.layout.knb_activity_loading;
        @IdRes
        public static final int knbBadge = R.layout.knb_badge;
        @IdRes
        public static final int knbBaseActivity = R.layout.knb_base_activity;
        @IdRes
        public static final int knbCommentActionbar = R.layout.knb_comment_actionbar;
        @IdRes
        public static final int knbErrorItem = R.layout.knb_error_item;
        @IdRes
        public static final int knbErrorPage = R.layout.knb_error_page;
        @IdRes
        public static final int knbFragmentTitansWeb = R.layout.knb_fragment_titans_web;
        @IdRes
        public static final int knbLoadingItem = R.layout.knb_loading_item;
        @IdRes
        public static final int knbNavigationBar = R.layout.knb_navigation_bar;
        @IdRes
        public static final int knbNetworkError = R.layout.knb_network_error;
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
        @IdRes
        public static final int layoutIncomingCallFloating = R.layout.layout_incoming_call_floating;
        @IdRes
        public static final int layoutInputKeyboard = R.layout.layout_input_keyboard;
        @IdRes
        public static final int layoutLicenseScanMaskView = R.layout.layout_license_scan_mask_view;
        @IdRes
        public static final int layoutLifecycleTest = R.layout.layout_lifecycle_test;
        /**
         * The field keeps the resource's spelling exactly, layout_loadding_component to
         * layoutLoaddingComponent, so the name mapping stays mechanical. Correcting one side alone
         * breaks the reference.
         */
        @IdRes
        public static final int layoutLoaddingComponent = R.layout.layout_loadding_component;
        @IdRes
        public static final int layoutMealTimeEditCustomer = R.layout.layout_meal_time_edit_customer;
        @IdRes
        public static final int layoutMealTimeEditCustomerAdd = R.layout.layout_meal_time_edit_customer_add;
        @IdRes
        public static final int layoutMealTimeEditDefault = R.layout.layout_meal_time_edit_default;
        @IdRes
        public static final int layoutMealTimeEditTemporary = R.layout.layout_meal_time_edit_temporary;
        @IdRes
        public static final int layoutMealTimeSinglePickerSla = R.layout.layout_meal_time_single_picker_sla;
        @IdRes
        public static final int layoutMlensAlbumButton = R.layout.layout_mlens_album_button;
        @IdRes
        public static final int layoutPcsBase = R.layout.layout_pcs_base;
        @IdRes
        public static final int layoutPlateCameraMaskView = R.layout.layout_plate_camera_mask_view;
        @IdRes
        public static final int layoutPosterChoicePicture = R.layout.layout_poster_choice_picture;
        @IdRes
        public static final int layoutPrintPrinter = R.layout.layout_print_printer;
        @IdRes
        public static final int layoutPrintTemplates = R.layout.layout_print_templates;
        @IdRes
        public static final int layoutPrinterSettings = R.layout.layout_printer_settings;
        @IdRes
        public static final int layoutRejectFooter = R.layout.layout_reject_footer;
        @IdRes
        public static final int layoutRoomFloatingBall = R.layout.layout_room_floating_ball;
        @IdRes
        public static final int layoutScanMaskView = R.layout.layout_scan_mask_view;
        @IdRes
        public static final int layoutSdkPrintHeader = R.layout.layout_sdk_print_header;
        @IdRes
        public static final int layoutSelectBaseVersion = R.layout.layout_select_base_version;
        @IdRes
        public static final int layoutSlaTimePickerMealTime = R.layout.layout_sla_time_picker_meal_time;
        @IdRes
        public static final int layoutUnknownScanMaskView = R.layout.layout_unknown_scan_mask_view;
        @IdRes
        public static final int layoutVideoWrapper = R.layout.layout_video_wrapper;
        @IdRes
        public static final int layoutWxSharePopup = R.layout.layout_wx_share_popup;
        @IdRes
        public static final int layoutDialogTextContent = R.layout.layout_dialog_text_content;
        @IdRes
        public static final int layoutEdfuPopview = R.layout.layout_edfu_popview;
        @IdRes
        public static final int layoutFfpDebug = R.layout.layout_ffp_debug;
        @IdRes
        public static final int layoutImChatComment = R.layout.layout_im_chat_comment;
        @IdRes
        public static final int layoutImChatCouponCard = R.layout.layout_im_chat_coupon_card;
        @IdRes
        public static final int layoutImChatCouponTag = R.layout.layout_im_chat_coupon_tag;
        @IdRes
        public static final int layoutImChatCustomerService = R.layout.layout_im_chat_customer_service;
        @IdRes
        public static final int layoutImChatCustomerServiceOrderFoodItem = R.layout.layout_im_chat_customer_service_order_food_item;
        @IdRes
        public static final int layoutImChatCustomerServiceOrderInfo = R.layout.layout_im_chat_customer_service_order_info;
        @IdRes
        public static final int layoutImChatCustomerServiceSheetItem = R.layout.layout_im_chat_customer_service_sheet_item;
        @IdRes
        public static final int layoutImChatFansGroupGuide = R.layout.layout_im_chat_fans_group_guide;
        @IdRes
        public static final int layoutImChatMachMessageItem = R.layout.layout_im_chat_mach_message_item;
        @IdRes
        public static final int layoutImChatMap = R.layout.layout_im_chat_map;
        @IdRes
        public static final int layoutImChatOrderNew = R.layout.layout_im_chat_order_new;
        @IdRes
        public static final int layoutImChatRecommendGood = R.layout.layout_im_chat_recommend_good;
        @IdRes
        public static final int layoutImChatRiderReqLoc = R.layout.layout_im_chat_rider_req_loc;
        @IdRes
        public static final int layoutImChatTime = R.layout.layout_im_chat_time;
        @IdRes
        public static final int layoutImChatUserRiderLocation = R.layout.layout_im_chat_user_rider_location;
        @IdRes
        public static final int layoutImFoodTreerecyclerItem = R.layout.layout_im_food_treerecycler_item;
        @IdRes
        public static final int layoutImItemGoodsSelect = R.layout.layout_im_item_goods_select;
        @IdRes
        public static final int layoutImItemSelectedGoods = R.layout.layout_im_item_selected_goods;
        @IdRes
        public static final int layoutImQuickReplyManager = R.layout.layout_im_quick_reply_manager;
        @IdRes
        public static final int layoutImTreerecyclerItem = R.layout.layout_im_treerecycler_item;
        @IdRes
        public static final int layoutImageDialog = R.layout.layout_image_dialog;
        @IdRes
        public static final int layoutImageTextView = R.layout.layout_image_text_view;
        @IdRes
        public static final int layoutImageTipView = R.layout.layout_image_tip_view;
        @IdRes
        public static final int abcListMenuItemCheckbox = R.layout.abc_list_menu_item_checkbox;
        @IdRes
        public static final int machAssistantPlaygroundConsoleLayoutLogItem = R.layout.mach_assistant_playground_console_layout_log_item;
        @IdRes
        public static final int machAssistantPlaygroundConsoleTabLayout = R.layout.mach_assistant_playground_console_tab_layout;
        @IdRes
        public static final int machAssistantPlaygroundCpvColorItemCircle = R.layout.mach_assistant_playground_cpv_color_item_circle;
        @IdRes
        public static final int machAssistantPlaygroundCpvColorItemSquare = R.layout.mach_assistant_playground_cpv_color_item_square;
        @IdRes
        public static final int machAssistantPlaygroundCpvDialogColorPicker = R.layout.mach_assistant_playground_cpv_dialog_color_picker;
        @IdRes
        public static final int machAssistantPlaygroundCpvDialogPresets = R.layout.mach_assistant_playground_cpv_dialog_presets;
        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceCircle = R.layout.mach_assistant_playground_cpv_preference_circle;
        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceCircleLarge = R.layout.mach_assistant_playground_cpv_preference_circle_large;
        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceSquare = R.layout.mach_assistant_playground_cpv_preference_square;
        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceSquareLarge = R.layout.mach_assistant_playground_cpv_preference_square_large;
        @IdRes
        public static final int machAssistantPlaygroundMain = R.layout.mach_assistant_playground_main;
        @IdRes
        public static final int machAssistantSettingListItemMach = R.layout.mach_assistant_setting_list_item_mach;
        @IdRes
        public static final int machAssistantViewProgressRound = R.layout.mach_assistant_view_progress_round;
        @IdRes
        public static final int machLockDialogLayout = R.layout.mach_lock_dialog_layout;
        @IdRes
        public static final int machProAssistantPlaygroundMain = R.layout.mach_pro_assistant_playground_main;
        @IdRes
        public static final int machProPlaygroundLayout = R.layout.mach_pro_playground_layout;
        @IdRes
        public static final int mailDetailsChatBottomSheetLayout = R.layout.mail_details_chat_bottom_sheet_layout;
        /**
         * The trailing 2 comes from the resource name mail_details_chat_bottom_sheet_layout2. This
         * is a separate layout with its own id, not an alias of the field above, so the two can't
         * be swapped.
         */
        @IdRes
        public static final int mailDetailsChatBottomSheetLayout2 = R.layout.mail_details_chat_bottom_sheet_layout2;
        @IdRes
        public static final int mainOperationAdBanner = R.layout.main_operation_ad_banner;
        @IdRes
        public static final int mainOperationAdBannerItem = R.layout.main_operation_ad_banner_item;
        @IdRes
        public static final int mainOperationCardItemStrangeView = R.layout.main_operation_card_item_strange_view;
        @IdRes
        public static final int mainOperationCardItemView = R.layout.main_operation_card_item_view;
        @IdRes
        public static final int mainOperationCollegePostCard = R.layout.main_operation_college_post_card;
        @IdRes
        public static final int mainOperationTopBanner = R.layout.main_operation_top_banner;
        @IdRes
        public static final int maxInputEditview = R.layout.max_input_editview;
        @IdRes
        public static final int meetingFragmentBaseTabSetting = R.layout.meeting_fragment_base_tab_setting;
        @IdRes
        public static final int listFooterMore = R.layout.list_footer_more;
        @IdRes
        public static final int listitemDevmodeTestenv = R.layout.listitem_devmode_testenv;
        @IdRes
        public static final int listitemDevmodeTestenvurl = R.layout.listitem_devmode_testenvurl;
        @IdRes
        public static final int logisticFeeItemLayout = R.layout.logistic_fee_item_layout;
        @IdRes
        public static final int machAssistantActivityDebug = R.layout.mach_assistant_activity_debug;
        @IdRes
        public static final int machAssistantBundleLockLayout = R.layout.mach_assistant_bundle_lock_layout;
        @IdRes
        public static final int machAssistantBundleManage = R.layout.mach_assistant_bundle_manage;
        @IdRes
        public static final int machAssistantBundleManagerDownloadEmpty = R.layout.mach_assistant_bundle_manager_download_empty;
        @IdRes
        public static final int machAssistantBundleManagerDownloadGroup = R.layout.mach_assistant_bundle_manager_download_group;
        @IdRes
        public static final int machAssistantBundleManagerDownloadItem = R.layout.mach_assistant_bundle_manager_download_item;
        @IdRes
        public static final int machAssistantBundleManagerItemDir = R.layout.mach_assistant_bundle_manager_item_dir;
        @IdRes
        public static final int machAssistantBundleManagerItemFile = R.layout.mach_assistant_bundle_manager_item_file;
        @IdRes
        public static final int machAssistantBundleManagerLayoutBundleOperations = R.layout.mach_assistant_bundle_manager_layout_bundle_operations;
        @IdRes
        public static final int machAssistantBundleManagerRecyclerViewItem = R.layout.mach_assistant_bundle_manager_recycler_view_item;
        @IdRes
        public static final int machAssistantBundleManagerRecyclerViewLayout = R.layout.mach_assistant_bundle_manager_recycler_view_layout;
        @IdRes
        public static final int machAssistantDownloadManager = R.layout.mach_assistant_download_manager;
        @IdRes
        public static final int machAssistantFragmentBundleManage = R.layout.mach_assistant_fragment_bundle_manage;
        @IdRes
        public static final int machAssistantFragmentContainerDialog = R.layout.mach_assistant_fragment_container_dialog;
        @IdRes
        public static final int machAssistantLockedBundleLayout = R.layout.mach_assistant_locked_bundle_layout;
        @IdRes
        public static final int machAssistantPageSchemeLayout = R.layout.mach_assistant_page_scheme_layout;
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventEditLayout = R.layout.mach_assistant_playground_console_event_edit_layout;
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventHistory = R.layout.mach_assistant_playground_console_event_history;
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventManageLayout = R.layout.mach_assistant_playground_console_event_manage_layout;
        @IdRes
        public static final int machAssistantPlaygroundConsoleEventParamEditLayout = R.layout.mach_assistant_playground_console_event_param_edit_layout;
        @IdRes
        public static final int machAssistantPlaygroundConsoleHistoryEventLayout = R.layout.mach_assistant_playground_console_history_event_layout;
        @IdRes
        public static final int machAssistantPlaygroundConsoleLayout = R.layout.mach_assistant_playground_console_layout;
        @IdRes
        public static final int abcListMenuItemIcon = R.layout.abc_list_menu_item_icon;
        @IdRes
        public static final int mrnComponentAlertPromptLayout = R.layout.mrn_component_alert_prompt_layout;
        @IdRes
        public static final int mrnComponentListviewPullToRefreshHeader = R.layout.mrn_component_listview_pull_to_refresh_header;
        @IdRes
        public static final int mrnPullRefreshHeaderLoadingView = R.layout.mrn_pull_refresh_header_loading_view;
        /**
         * The resource name mrnmodule_zframelayout has a single underscore, so only one word break
         * becomes a capital. The camelCase form follows the underscores, not the words they might
         * contain.
         */
        @IdRes
        public static final int mrnmoduleZframelayout = R.layout.mrnmodule_zframelayout;
        @IdRes
        public static final int mscActivityLoading = R.layout.msc_activity_loading;
        @IdRes
        public static final int mscAppBuildListDialog = R.layout.msc_app_build_list_dialog;
        @IdRes
        public static final int mscAppListDialog = R.layout.msc_app_list_dialog;
        @IdRes
        public static final int mscAppListItem = R.layout.msc_app_list_item;
        @IdRes
        public static final int mscAppLockDialog = R.layout.msc_app_lock_dialog;
        @IdRes
        public static final int mscAppLockItem = R.layout.msc_app_lock_item;
        @IdRes
        public static final int mscAppbrandPopupwindow = R.layout.msc_appbrand_popupwindow;
        @IdRes
        public static final int mscDebuggerStatus = R.layout.msc_debugger_status;
        @IdRes
        public static final int mscDebuggerVconsoleBtn = R.layout.msc_debugger_vconsole_btn;
        @IdRes
        public static final int mscDebugviewActivity = R.layout.msc_debugview_activity;
        @IdRes
        public static final int mscDebugviewDialog = R.layout.msc_debugview_dialog;
        @IdRes
        public static final int mscDebugviewListviewItem = R.layout.msc_debugview_listview_item;
        @IdRes
        public static final int mscDebugviewRouterActivity = R.layout.msc_debugview_router_activity;
        @IdRes
        public static final int mscDebugviewRouterItem = R.layout.msc_debugview_router_item;
        @IdRes
        public static final int mscDemoView = R.layout.msc_demo_view;
        @IdRes
        public static final int mscDescriptionInfoItem = R.layout.msc_description_info_item;
        @IdRes
        public static final int mscDevConnectionView = R.layout.msc_dev_connection_view;
        @IdRes
        public static final int mscDialogAddCustomRouter = R.layout.msc_dialog_add_custom_router;
        @IdRes
        public static final int mscItemAppBuildInfo = R.layout.msc_item_app_build_info;
        @IdRes
        public static final int mscItemBaseVersion = R.layout.msc_item_base_version;
        @IdRes
        public static final int mscLoadErrorRelease = R.layout.msc_load_error_release;
        @IdRes
        public static final int mscLoadingDialog = R.layout.msc_loading_dialog;
        @IdRes
        public static final int meetingFragmentCommonSetting = R.layout.meeting_fragment_common_setting;
        @IdRes
        public static final int mindLayoutBtn = R.layout.mind_layout_btn;
        @IdRes
        public static final int mmpDialogAbout = R.layout.mmp_dialog_about;
        @IdRes
        public static final int mmpDialogMoreData = R.layout.mmp_dialog_more_data;
        @IdRes
        public static final int mmpMenu = R.layout.mmp_menu;
        @IdRes
        public static final int mmpOpenPlatformToolbar = R.layout.mmp_open_platform_toolbar;
        @IdRes
        public static final int mmpPageDialog = R.layout.mmp_page_dialog;
        @IdRes
        public static final int mmpPicker = R.layout.mmp_picker;
        @IdRes
        public static final int mmpToolbarLayout = R.layout.mmp_toolbar_layout;
        @IdRes
        public static final int mmpVideoBottom = R.layout.mmp_video_bottom;
        @IdRes
        public static final int mmpVideoCompleted = R.layout.mmp_video_completed;
        @IdRes
        public static final int mmpVideoError = R.layout.mmp_video_error;
        @IdRes
        public static final int mmpVideoLoading = R.layout.mmp_video_loading;
        /**
         * The spelling "Palyer" matches the layout file name mmp_video_palyer_controller.
         * Correcting it here alone would break the link to R.layout, so the field and the file
         * must be renamed together.
         */
        @IdRes
        public static final int mmpVideoPalyerController = R.layout.mmp_video_palyer_controller;
        @IdRes
        public static final int mmpVideoPosition = R.layout.mmp_video_position;
        @IdRes
        public static final int mmpVideoTop = R.layout.mmp_video_top;
        @IdRes
        public static final int modelLoadingView = R.layout.model_loading_view;
        @IdRes
        public static final int mpPlaygroundActivityLayout = R.layout.mp_playground_activity_layout;
        @IdRes
        public static final int mpPlaygroundContentLayout = R.layout.mp_playground_content_layout;
        @IdRes
        public static final int mpPlaygroundDialogLayout = R.layout.mp_playground_dialog_layout;
        @IdRes
        public static final int mpToolsLayout = R.layout.mp_tools_layout;
        /**
         * The resource name has a double underscore (mpay__fingerprint_verify), and the camelCase
         * name collapses it. Because of this, the reverse mapping from a field name back to a file
         * name is not always one-to-one.
         */
        @IdRes
        public static final int mpayFingerprintVerify = R.layout.mpay__fingerprint_verify;
        @IdRes
        public static final int mrnCommonBaseToolbar = R.layout.mrn_common_base_toolbar;
        @IdRes
        public static final int mrnCommonDefaultToolbar = R.layout.mrn_common_default_toolbar;
        @IdRes
        public static final int mrnCommonErrorLayout = R.layout.mrn_common_error_layout;
        @IdRes
        public static final int mrnCommonLoadingLayout = R.layout.mrn_common_loading_layout;
        @IdRes
        public static final int abcListMenuItemLayout = R.layout.abc_list_menu_item_layout;
        @IdRes
        public static final int mtmapsdkInfowindowContent = R.layout.mtmapsdk_infowindow_content;
        @IdRes
        public static final int mtmapsdkMapviewInternal = R.layout.mtmapsdk_mapview_internal;
        @IdRes
        public static final int mtmapsdkZoomControl = R.layout.mtmapsdk_zoom_control;
        @IdRes
        public static final int multiTvDialogContainer = R.layout.multi_tv_dialog_container;
        @IdRes
        public static final int multiTvDialogItem = R.layout.multi_tv_dialog_item;
        @IdRes
        public static final int mwalletMrnEntranceDefaultView = R.layout.mwallet_mrn_entrance_default_view;
        @IdRes
        public static final int nativeActivity = R.layout.native_activity;
        @IdRes
        public static final int nativeDialogActivity = R.layout.native_dialog_activity;
        @IdRes
        public static final int newAdapterRefundFood = R.layout.new_adapter_refund_food;
        @IdRes
        public static final int newBusinessStreamEmptyView = R.layout.new_business_stream_empty_view;
        @IdRes
        public static final int newEmptyWithPictureView = R.layout.new_empty_with_picture_view;
        @IdRes
        public static final int newItemFoodPrepareAppealInfo = R.layout.new_item_food_prepare_appeal_info;
        @IdRes
        public static final int newItemOrderAction = R.layout.new_item_order_action;
        @IdRes
        public static final int newItemOrderAdapterRefundItem = R.layout.new_item_order_adapter_refund_item;
        @IdRes
        public static final int newItemOrderAppealInfoItem = R.layout.new_item_order_appeal_info_item;
        @IdRes
        public static final int newItemOrderCompensate = R.layout.new_item_order_compensate;
        @IdRes
        public static final int newItemOrderCsCompensateInfo = R.layout.new_item_order_cs_compensate_info;
        @IdRes
        public static final int newItemOrderFoodAdapterFood = R.layout.new_item_order_food_adapter_food;
        @IdRes
        public static final int newItemOrderFoodCard = R.layout.new_item_order_food_card;
        @IdRes
        public static final int newItemOrderFoodFolder = R.layout.new_item_order_food_folder;
        @IdRes
        public static final int newItemOrderFoodPrepareLayout = R.layout.new_item_order_food_prepare_layout;
        @IdRes
        public static final int newItemOrderFoodinfo = R.layout.new_item_order_foodinfo;
        @IdRes
        public static final int newItemOrderLogisticsLy = R.layout.new_item_order_logistics_ly;
        @IdRes
        public static final int newItemOrderLogisticsStatus = R.layout.new_item_order_logistics_status;
        @IdRes
        public static final int newItemOrderLogisticsStatusItem = R.layout.new_item_order_logistics_status_item;
        @IdRes
        public static final int newItemOrderRefundInfo = R.layout.new_item_order_refund_info;
        /**
         * The msc entries continue here after the new_item_order group. Grouping by prefix is only
         * partial, so search the whole class before adding an entry to avoid creating a second
         * field for the same layout.
         */
        @IdRes
        public static final int mscMainActivity = R.layout.msc_main_activity;
        @IdRes
        public static final int mscMenu = R.layout.msc_menu;
        @IdRes
        public static final int mscModalDialog = R.layout.msc_modal_dialog;
        @IdRes
        public static final int mscNativeRendererTestView = R.layout.msc_native_renderer_test_view;
        @IdRes
        public static final int mscOpenPlatformToolbar = R.layout.msc_open_platform_toolbar;
        @IdRes
        public static final int mscPage = R.layout.msc_page;
        @IdRes
        public static final int mscPageDialog = R.layout.msc_page_dialog;
        @IdRes
        public static final int mscPageNotFound = R.layout.msc_page_not_found;
        @IdRes
        public static final int mscPerformanceControllerView = R.layout.msc_performance_controller_view;
        @IdRes
        public static final int mscPerformanceDialog = R.layout.msc_performance_dialog;
        @IdRes
        public static final int mscPreloadInputLayout = R.layout.msc_preload_input_layout;
        @IdRes
        public static final int mscProfilerControllerView = R.layout.msc_profiler_controller_view;
        @IdRes
        public static final int mscRedboxView = R.layout.msc_redbox_view;
        @IdRes
        public static final int mscSingleWidgetActivity = R.layout.msc_single_widget_activity;
        @IdRes
        public static final int mscTabWidgetActivity = R.layout.msc_tab_widget_activity;
        @IdRes
        public static final int mscWidgetContainerActivity = R.layout.msc_widget_container_activity;
        @IdRes
        public static final int msiActionSheetDialog = R.layout.msi_action_sheet_dialog;
        @IdRes
        public static final int msiConnectWifiMongolian = R.layout.msi_connect_wifi_mongolian;
        @IdRes
        public static final int msiMessageDialog = R.layout.msi_message_dialog;
        @IdRes
        public static final int msiModalDialog = R.layout.msi_modal_dialog;
        @IdRes
        public static final int msiPicker = R.layout.msi_picker;
        @IdRes
        public static final int msiSoftKeyboardTopView = R.layout.msi_soft_keyboard_top_view;
        @IdRes
        public static final int msiToastView = R.layout.msi_toast_view;
        @IdRes
        public static final int mtVodDebugView = R.layout.mt_vod_debug_view;
        @IdRes
        public static final int mtbContainerLoading = R.layout.mtb_container_loading;
        @IdRes
        public static final int mtmapsdkInfoWindowBox = R.layout.mtmapsdk_info_window_box;
        @IdRes
        public static final int abcListMenuItemRadio = R.layout.abc_list_menu_item_radio;
        @IdRes
        public static final int orderCommonAdapterGift = R.layout.order_common_adapter_gift;
        @IdRes
        public static final int orderDialogFoodPause = R.layout.order_dialog_food_pause;
        @IdRes
        public static final int orderDialogSelectDelivery = R.layout.order_dialog_select_delivery;
        @IdRes
        public static final int orderLogisticsDetailLayout = R.layout.order_logistics_detail_layout;
        @IdRes
        public static final int orderRecommendMessageLayout = R.layout.order_recommend_message_layout;
        @IdRes
        public static final int orderRefundDetailWithTitle = R.layout.order_refund_detail_with_title;
        @IdRes
        public static final int orderRefundDetailWithoutTitle = R.layout.order_refund_detail_without_title;
        @IdRes
        public static final int orderRefundRuleDialog = R.layout.order_refund_rule_dialog;
        @IdRes
        public static final int orderRemindMessageLayout = R.layout.order_remind_message_layout;
        @IdRes
        public static final int orderSecondaryTab = R.layout.order_secondary_tab;
        @IdRes
        public static final int orderSettlementDialog = R.layout.order_settlement_dialog;
        /**
         * These three fields map to names ending in _list_item_1 … _3. The orderSettlementItem1 …
         * 4 fields below map to names ending in item1 … item4, with no underscore before the
         * digit. Keep each suffix exactly as the file name has it.
         */
        @IdRes
        public static final int orderSettlementDialogListItem1 = R.layout.order_settlement_dialog_list_item_1;
        @IdRes
        public static final int orderSettlementDialogListItem2 = R.layout.order_settlement_dialog_list_item_2;
        @IdRes
        public static final int orderSettlementDialogListItem3 = R.layout.order_settlement_dialog_list_item_3;
        @IdRes
        public static final int orderSettlementItem1 = R.layout.order_settlement_item1;
        @IdRes
        public static final int orderSettlementItem2 = R.layout.order_settlement_item2;
        @IdRes
        public static final int orderSettlementItem3 = R.layout.order_settlement_item3;
        @IdRes
        public static final int orderSettlementItem4 = R.layout.order_settlement_item4;
        @IdRes
        public static final int orderSortHeader = R.layout.order_sort_header;
        @IdRes
        public static final int orderSortPopWindow = R.layout.order_sort_pop_window;
        @IdRes
        public static final int orderStateListItem = R.layout.order_state_list_item;
        @IdRes
        public static final int orderTagTab = R.layout.order_tag_tab;
        @IdRes
        public static final int panelClipSimpleLayout = R.layout.panel_clip_simple_layout;
        @IdRes
        public static final int panelDefaultLayout = R.layout.panel_default_layout;
        @IdRes
        public static final int panelSimpleSeekbar = R.layout.panel_simple_seekbar;
        @IdRes
        public static final int passportActivityLoginNavigation = R.layout.passport_activity_login_navigation;
        @IdRes
        public static final int newItemOrderReminder = R.layout.new_item_order_reminder;
        @IdRes
        public static final int newItemOrderResponsibleInfo = R.layout.new_item_order_responsible_info;
        @IdRes
        public static final int newItemOrderResponsibleInfoItem = R.layout.new_item_order_responsible_info_item;
        @IdRes
        public static final int newItemOrderTitleViewLayout = R.layout.new_item_order_title_view_layout;
        @IdRes
        public static final int newItemOrderUserBasicInfoLy = R.layout.new_item_order_user_basic_info_ly;
        @IdRes
        public static final int newItemPhfCompensateInfo = R.layout.new_item_phf_compensate_info;
        @IdRes
        public static final int newItemPhfCompensateItem = R.layout.new_item_phf_compensate_item;
        /**
         * This field and msiSoftKeyboardTopView point to two separate layout files, so one cannot
         * be used in place of the other.
         */
        @IdRes
        public static final int newMsiSoftKeyboardTopView = R.layout.new_msi_soft_keyboard_top_view;
        @IdRes
        public static final int newOrderEmptyView = R.layout.new_order_empty_view;
        @IdRes
        public static final int newViewOrderCompensateItem = R.layout.new_view_order_compensate_item;
        @IdRes
        public static final int notificationAction = R.layout.notification_action;
        @IdRes
        public static final int notificationActionTombstone = R.layout.notification_action_tombstone;
        @IdRes
        public static final int notificationMediaAction = R.layout.notification_media_action;
        @IdRes
        public static final int notificationMediaCancelAction = R.layout.notification_media_cancel_action;
        @IdRes
        public static final int notificationTemplateBigMedia = R.layout.notification_template_big_media;
        @IdRes
        public static final int notificationTemplateBigMediaCustom = R.layout.notification_template_big_media_custom;
        @IdRes
        public static final int notificationTemplateBigMediaNarrow = R.layout.notification_template_big_media_narrow;
        @IdRes
        public static final int notificationTemplateBigMediaNarrowCustom = R.layout.notification_template_big_media_narrow_custom;
        @IdRes
        public static final int notificationTemplateCustomBig = R.layout.notification_template_custom_big;
        @IdRes
        public static final int notificationTemplateIconGroup = R.layout.notification_template_icon_group;
        @IdRes
        public static final int notificationTemplateLinesMedia = R.layout.notification_template_lines_media;
        @IdRes
        public static final int notificationTemplateMedia = R.layout.notification_template_media;
        @IdRes
        public static final int notificationTemplateMediaCustom = R.layout.notification_template_media_custom;
        @IdRes
        public static final int notificationTemplatePartChronometer = R.layout.notification_template_part_chronometer;
        @IdRes
        public static final int notificationTemplatePartTime = R.layout.notification_template_part_time;
        @IdRes
        public static final int orderBalanceItemReportReason = R.layout.order_balance_item_report_reason;
        @IdRes
        public static final int abcPopupMenuHeaderItemLayout = R.layout.abc_popup_menu_header_item_layout;
        @IdRes
        public static final int passportFragmentOperator = R.layout.passport_fragment_operator;
        @IdRes
        public static final int passportFragmentOperatorLoginDialog = R.layout.passport_fragment_operator_login_dialog;
        @IdRes
        public static final int passportFragmentOperatorOuter = R.layout.passport_fragment_operator_outer;
        @IdRes
        public static final int passportFragmentPrivacyAgreementDialog = R.layout.passport_fragment_privacy_agreement_dialog;
        @IdRes
        public static final int passportFragmentRecommend = R.layout.passport_fragment_recommend;
        @IdRes
        public static final int passportFragmentWarning = R.layout.passport_fragment_warning;
        @IdRes
        public static final int passportInputMobile = R.layout.passport_input_mobile;
        @IdRes
        public static final int passportInputMobileV2 = R.layout.passport_input_mobile_v2;
        @IdRes
        public static final int passportLayoutRecommendInput = R.layout.passport_layout_recommend_input;
        @IdRes
        public static final int passportMultipleFragmentItem = R.layout.passport_multiple_fragment_item;
        @IdRes
        public static final int passportMultipleFragmentRecommend = R.layout.passport_multiple_fragment_recommend;
        @IdRes
        public static final int passportNavigationBindphone = R.layout.passport_navigation_bindphone;
        @IdRes
        public static final int passportNavigationElderLogin = R.layout.passport_navigation_elder_login;
        @IdRes
        public static final int passportNavigationLogin = R.layout.passport_navigation_login;
        @IdRes
        public static final int passportNavigationOuterLogin = R.layout.passport_navigation_outer_login;
        @IdRes
        public static final int passportOauthMoreItem = R.layout.passport_oauth_more_item;
        @IdRes
        public static final int passportOperatorLoginDialogPopupwindowBg = R.layout.passport_operator_login_dialog_popupwindow_bg;
        @IdRes
        public static final int passportOtherLoginDialog = R.layout.passport_other_login_dialog;
        @IdRes
        public static final int passportOtherLoginDialogItem = R.layout.passport_other_login_dialog_item;
        @IdRes
        public static final int passportProgressDialog = R.layout.passport_progress_dialog;
        @IdRes
        public static final int passportRecommendBottomDialog = R.layout.passport_recommend_bottom_dialog;
        @IdRes
        public static final int passportRecommendCenterDialog = R.layout.passport_recommend_center_dialog;
        @IdRes
        public static final int passportToolbarCustomed = R.layout.passport_toolbar_customed;
        @IdRes
        public static final int passportViewTextviewBindphone = R.layout.passport_view_textview_bindphone;
        @IdRes
        public static final int passportViewVerifycationFrame = R.layout.passport_view_verifycation_frame;
        @IdRes
        public static final int passwordViewDivider = R.layout.password_view_divider;
        /**
         * This is a different layout from passportActivityLoginNavigation, even though that name
         * is a prefix of this one. Each field refers to exactly one resource file.
         */
        @IdRes
        public static final int passportActivityLoginNavigationBindphone = R.layout.passport_activity_login_navigation_bindphone;
        @IdRes
        public static final int passportActivityLoginNavigationElder = R.layout.passport_activity_login_navigation_elder;
        @IdRes
        public static final int passportActivityLoginNavigationOuter = R.layout.passport_activity_login_navigation_outer;
        @IdRes
        public static final int passportActivityLoginOperatorLoginDialog = R.layout.passport_activity_login_operator_login_dialog;
        @IdRes
        public static final int passportActivityPrivacyMode = R.layout.passport_activity_privacy_mode;
        @IdRes
        public static final int passportDialog = R.layout.passport_dialog;
        @IdRes
        public static final int passportFragmentAgency = R.layout.passport_fragment_agency;
        @IdRes
        public static final int passportFragmentBindphoneDynamic = R.layout.passport_fragment_bindphone_dynamic;
        @IdRes
        public static final int passportFragmentBindphoneOperator = R.layout.passport_fragment_bindphone_operator;
        @IdRes
        public static final int passportFragmentBindphoneTitle = R.layout.passport_fragment_bindphone_title;
        @IdRes
        public static final int passportFragmentDialogBottom = R.layout.passport_fragment_dialog_bottom;
        @IdRes
        public static final int passportFragmentDialogOtherMore = R.layout.passport_fragment_dialog_other_more;
        @IdRes
        public static final int passportFragmentDynamicCodeInputBindphone = R.layout.passport_fragment_dynamic_code_input_bindphone;
        @IdRes
        public static final int passportFragmentDynamiclogin = R.layout.passport_fragment_dynamiclogin;
        @IdRes
        public static final int passportFragmentElderDynamiclogin = R.layout.passport_fragment_elder_dynamiclogin;
        @IdRes
        public static final int passportFragmentElderMobileindex = R.layout.passport_fragment_elder_mobileindex;
        @IdRes
        public static final int passportFragmentElderMobilepassword = R.layout.passport_fragment_elder_mobilepassword;
        @IdRes
        public static final int passportFragmentElderOperator = R.layout.passport_fragment_elder_operator;
        @IdRes
        public static final int passportFragmentIdentifyVerifyNew = R.layout.passport_fragment_identify_verify_new;
        @IdRes
        public static final int passportFragmentIdentifyVerifyRegisterUi = R.layout.passport_fragment_identify_verify_register_ui;
        @IdRes
        public static final int passportFragmentLoginDynamic = R.layout.passport_fragment_login_dynamic;
        @IdRes
        public static final int passportFragmentLoginLoadingPage = R.layout.passport_fragment_login_loading_page;
        @IdRes
        public static final int passportFragmentLoginOther = R.layout.passport_fragment_login_other;
        @IdRes
        public static final int passportFragmentMobileindex = R.layout.passport_fragment_mobileindex;
        @IdRes
        public static final int passportFragmentMobileindexOuter = R.layout.passport_fragment_mobileindex_outer;
        @IdRes
        public static final int passportFragmentMobilepassword = R.layout.passport_fragment_mobilepassword;
        @IdRes
        public static final int abcPopupMenuItemLayout = R.layout.abc_popup_menu_item_layout;
        @IdRes
        public static final int pcsListItem = R.layout.pcs_list_item;
        @IdRes
        public static final int pcsNavigator = R.layout.pcs_navigator;
        /**
         * This field does not follow the camel case rule. The layout file is pcstest, with no
         * underscore, yet the field is pcsTest. When matching this entry to its file, search by
         * the R.layout name rather than by the field name.
         */
        @IdRes
        public static final int pcsTest = R.layout.pcstest;
        @IdRes
        public static final int permissionnerItemLayout = R.layout.permissionner_item_layout;
        @IdRes
        public static final int phfDialogBaseLayout = R.layout.phf_dialog_base_layout;
        @IdRes
        public static final int phfOrderTipItem = R.layout.phf_order_tip_item;
        @IdRes
        public static final int picGridItem = R.layout.pic_grid_item;
        @IdRes
        public static final int picassoModalPrompt = R.layout.picasso_modal_prompt;
        @IdRes
        public static final int pickerDateSelect = R.layout.picker_date_select;
        @IdRes
        public static final int pickerDayTime = R.layout.picker_day_time;
        @IdRes
        public static final int pictureAdapterSelect = R.layout.picture_adapter_select;
        @IdRes
        public static final int pmDialog = R.layout.pm_dialog;
        @IdRes
        public static final int pmDialogActivity = R.layout.pm_dialog_activity;
        @IdRes
        public static final int pmDialogActivityCenterBg = R.layout.pm_dialog_activity_center_bg;
        @IdRes
        public static final int pmDialogActivityCustomBg = R.layout.pm_dialog_activity_custom_bg;
        @IdRes
        public static final int pmDialogActivitySide = R.layout.pm_dialog_activity_side;
        @IdRes
        public static final int pmEmptyView = R.layout.pm_empty_view;
        @IdRes
        public static final int pmLayoutTabView = R.layout.pm_layout_tab_view;
        @IdRes
        public static final int pmModuleItem = R.layout.pm_module_item;
        @IdRes
        public static final int pmModuleListFragment = R.layout.pm_module_list_fragment;
        @IdRes
        public static final int pmModuleSelectItem = R.layout.pm_module_select_item;
        @IdRes
        public static final int pmPicassoDialog = R.layout.pm_picasso_dialog;
        @IdRes
        public static final int pmPicassoViewItem = R.layout.pm_picasso_view_item;
        @IdRes
        public static final int pmWhiteboardItem = R.layout.pm_whiteboard_item;
        @IdRes
        public static final int poiCardConfigLayout = R.layout.poi_card_config_layout;
        @IdRes
        public static final int poiCardTitleLayout = R.layout.poi_card_title_layout;
        /**
         * The paybase layouts have a double underscore after the prefix, and the field names drop
         * it, so paybase__agreement_layout becomes paybaseAgreementLayout. Two layouts that
         * differed only by a single or double underscore would map to the same field name, and a
         * class cannot declare the same field twice.
         */
        @IdRes
        public static final int paybaseAgreementLayout = R.layout.paybase__agreement_layout;
        @IdRes
        public static final int paybaseAlertWithBtnContent = R.layout.paybase__alert_with_btn_content;
        @IdRes
        public static final int paybaseAlertWithButton = R.layout.paybase__alert_with_button;
        @IdRes
        public static final int paybaseBubbleLabelLayout = R.layout.paybase__bubble_label_layout;
        @IdRes
        public static final int paybaseCardNumerText = R.layout.paybase__card_numer_text;
        @IdRes
        public static final int paybaseCommonLabelLayout = R.layout.paybase__common_label_layout;
        @IdRes
        public static final int paybaseCustomKeyboardInput = R.layout.paybase__custom_keyboard_input;
        @IdRes
        public static final int paybaseLabelWithHead = R.layout.paybase__label_with_head;
        @IdRes
        public static final int paybaseLayoutContent = R.layout.paybase__layout_content;
        @IdRes
        public static final int paybaseNetworkError = R.layout.paybase__network_error;
        @IdRes
        public static final int paybaseNetworkErrorRoundConner = R.layout.paybase__network_error_round_conner;
        @IdRes
        public static final int paybaseNoticeLayout = R.layout.paybase__notice_layout;
        @IdRes
        public static final int paybasePasswordKeyboard = R.layout.paybase__password_keyboard;
        @IdRes
        public static final int paybasePasswordRetrieve = R.layout.paybase__password_retrieve;
        @IdRes
        public static final int paybasePasswordVerifyDialogFragment = R.layout.paybase__password_verify_dialog_fragment;
        @IdRes
        public static final int paybasePickerItem = R.layout.paybase__picker_item;
        @IdRes
        public static final int paybaseProgressDialog = R.layout.paybase__progress_dialog;
        @IdRes
        public static final int paybaseSafePassword = R.layout.paybase__safe_password;
        @IdRes
        public static final int paybaseToastIconError = R.layout.paybase__toast_icon_error;
        @IdRes
        public static final int paybaseToastIconRight = R.layout.paybase__toast_icon_right;
        @IdRes
        public static final int paybaseToastWithText = R.layout.paybase__toast_with_text;
        @IdRes
        public static final int paybaseVerifyFingerprintPage = R.layout.paybase__verify_fingerprint_page;
        @IdRes
        public static final int paybaseVerticalDivider = R.layout.paybase__vertical_divider;
        @IdRes
        public static final int paybaseWheelChooseDialog = R.layout.paybase__wheel_choose_dialog;
        @IdRes
        public static final int pcsDialogPicker = R.layout.pcs_dialog_picker;
        @IdRes
        public static final int pcsItemMenu = R.layout.pcs_item_menu;
        @IdRes
        public static final int abcScreenContentInclude = R.layout.abc_screen_content_include;
        @IdRes
        public static final int previewMultiFoodLayout = R.layout.preview_multi_food_layout;
        @IdRes
        public static final int printQrCodeHintDialog = R.layout.print_qr_code_hint_dialog;
        @IdRes
        public static final int productLayoutTreerecyclerItem = R.layout.product_layout_treerecycler_item;
        @IdRes
        public static final int progressLayout = R.layout.progress_layout;
        @IdRes
        public static final int ptimCommonbusPicPlay = R.layout.ptim_commonbus_pic_play;
        @IdRes
        public static final int ptimCommonbusTipWithTwoButtonDialog = R.layout.ptim_commonbus_tip_with_two_button_dialog;
        @IdRes
        public static final int ptimCommonbusVideoContainer = R.layout.ptim_commonbus_video_container;
        @IdRes
        public static final int ptimCommonbusVideoLoadingDialogLayout = R.layout.ptim_commonbus_video_loading_dialog_layout;
        @IdRes
        public static final int ptimCommonbusVideoPlay = R.layout.ptim_commonbus_video_play;
        @IdRes
        public static final int ptimCommonbusVideoRecordV2 = R.layout.ptim_commonbus_video_record_v2;
        @IdRes
        public static final int ptimGeneralMsgMachRootLayout = R.layout.ptim_general_msg_mach_root_layout;
        @IdRes
        public static final int pullToRefreshCenterHeader = R.layout.pull_to_refresh_center_header;
        @IdRes
        public static final int pullToRefreshHeader = R.layout.pull_to_refresh_header;
        @IdRes
        public static final int pushExpandableBigImageNotification = R.layout.push_expandable_big_image_notification;
        @IdRes
        public static final int pushExpandableBigTextNotification = R.layout.push_expandable_big_text_notification;
        @IdRes
        public static final int pushPurePicNotification = R.layout.push_pure_pic_notification;
        @IdRes
        public static final int pxeActivityTransparent = R.layout.pxe_activity_transparent;
        @IdRes
        public static final int pxeAddMarkItem = R.layout.pxe_add_mark_item;
        @IdRes
        public static final int pxeAddMarkView = R.layout.pxe_add_mark_view;
        @IdRes
        public static final int pxeAiCheckLayout = R.layout.pxe_ai_check_layout;
        @IdRes
        public static final int pxeAttrDialog = R.layout.pxe_attr_dialog;
        @IdRes
        public static final int pxeAttrDialogItem = R.layout.pxe_attr_dialog_item;
        @IdRes
        public static final int pxeAttrDialogTitle = R.layout.pxe_attr_dialog_title;
        @IdRes
        public static final int pxeCandidateItemView = R.layout.pxe_candidate_item_view;
        @IdRes
        public static final int pxeCandidateView = R.layout.pxe_candidate_view;
        @IdRes
        public static final int pxeCapture = R.layout.pxe_capture;
        @IdRes
        public static final int poiCardTopConfigItemLayout = R.layout.poi_card_top_config_item_layout;
        @IdRes
        public static final int poiCardTopConfigLayout = R.layout.poi_card_top_config_layout;
        @IdRes
        public static final int popupBdImChatEntry = R.layout.popup_bd_im_chat_entry;
        @IdRes
        public static final int popupCalendar = R.layout.popup_calendar;
        @IdRes
        public static final int popupDrawerView = R.layout.popup_drawer_view;
        @IdRes
        public static final int popupFeedbackView = R.layout.popup_feedback_view;
        @IdRes
        public static final int popupOrderDatePicker = R.layout.popup_order_date_picker;
        @IdRes
        public static final int popupOrderDatePickerItem = R.layout.popup_order_date_picker_item;
        @IdRes
        public static final int popupSetting = R.layout.popup_setting;
        @IdRes
        public static final int popupUploadPoiCategory = R.layout.popup_upload_poi_category;
        @IdRes
        public static final int popupwindowWebview = R.layout.popupwindow_webview;
        @IdRes
        public static final int posterAddAlbumImageSelectItem = R.layout.poster_add_album_image_select_item;
        @IdRes
        public static final int posterAddVideoSelectItem = R.layout.poster_add_video_select_item;
        @IdRes
        public static final int poupFilterHistoryOrder = R.layout.poup_filter_history_order;
        @IdRes
        public static final int prefetchCacheHeaderItem = R.layout.prefetch_cache_header_item;
        @IdRes
        public static final int prefetchCacheItem = R.layout.prefetch_cache_item;
        @IdRes
        public static final int prefetchDebugActivity = R.layout.prefetch_debug_activity;
        @IdRes
        public static final int prefetchDebugInfo = R.layout.prefetch_debug_info;
        @IdRes
        public static final int prefetchJsItem = R.layout.prefetch_js_item;
        @IdRes
        public static final int prefetchKnbFragment = R.layout.prefetch_knb_fragment;
        @IdRes
        public static final int prefetchKnbItem = R.layout.prefetch_knb_item;
        @IdRes
        public static final int prefetchLogFragment = R.layout.prefetch_log_fragment;
        @IdRes
        public static final int prefetchLogItem = R.layout.prefetch_log_item;
        @IdRes
        public static final int prefetchMismatch = R.layout.prefetch_mismatch;
        @IdRes
        public static final int prefetchPageFragment = R.layout.prefetch_page_fragment;
        @IdRes
        public static final int prefetchPageItem = R.layout.prefetch_page_item;
        @IdRes
        public static final int abcScreenSimple = R.layout.abc_screen_simple;
        @IdRes
        public static final int pxeMock2Layout = R.layout.pxe_mock2_layout;
        @IdRes
        public static final int pxeMockContainer = R.layout.pxe_mock_container;
        @IdRes
        public static final int pxeMockLayout = R.layout.pxe_mock_layout;
        @IdRes
        public static final int pxeMockLeftListItem = R.layout.pxe_mock_left_list_item;
        @IdRes
        public static final int pxeMockLoadingDialog = R.layout.pxe_mock_loading_dialog;
        @IdRes
        public static final int pxeMockProjectItem = R.layout.pxe_mock_project_item;
        @IdRes
        public static final int pxeMockRightListItemContent = R.layout.pxe_mock_right_list_item_content;
        @IdRes
        public static final int pxeMockRightListItemTitle = R.layout.pxe_mock_right_list_item_title;
        @IdRes
        public static final int pxeMockSceneItem = R.layout.pxe_mock_scene_item;
        @IdRes
        public static final int pxeMockSuccessDialog = R.layout.pxe_mock_success_dialog;
        @IdRes
        public static final int pxeMockTabItemView = R.layout.pxe_mock_tab_item_view;
        @IdRes
        public static final int pxeMockTagItem = R.layout.pxe_mock_tag_item;
        @IdRes
        public static final int pxePixelChangeLayout = R.layout.pxe_pixel_change_layout;
        @IdRes
        public static final int pxeRelativeLayout = R.layout.pxe_relative_layout;
        @IdRes
        public static final int pxeScrollViewLayout = R.layout.pxe_scroll_view_layout;
        @IdRes
        public static final int pxeSettingsDialog = R.layout.pxe_settings_dialog;
        @IdRes
        public static final int pxeThemeDialog = R.layout.pxe_theme_dialog;
        @IdRes
        public static final int pxeUiGetDialog = R.layout.pxe_ui_get_dialog;
        @IdRes
        public static final int pxeUiTestLayout = R.layout.pxe_ui_test_layout;
        @IdRes
        public static final int recceProgressDialog = R.layout.recce_progress_dialog;
        @IdRes
        public static final int recordView = R.layout.record_view;
        @IdRes
        public static final int retailActionbarExfoodActivityView = R.layout.retail_actionbar_exfood_activity_view;
        @IdRes
        public static final int retailActionbarExfoodListEditView = R.layout.retail_actionbar_exfood_list_edit_view;
        @IdRes
        public static final int retailActionbarFoodValidView = R.layout.retail_actionbar_food_valid_view;
        @IdRes
        public static final int retailActionbarSearchFood = R.layout.retail_actionbar_search_food;
        @IdRes
        public static final int retailActivityAddPosterAlbum = R.layout.retail_activity_add_poster_album;
        @IdRes
        public static final int pxeCellAddMinusEdit = R.layout.pxe_cell_add_minus_edit;
        @IdRes
        public static final int pxeCellBitmapInfo = R.layout.pxe_cell_bitmap_info;
        @IdRes
        public static final int pxeCellBriefViewDesc = R.layout.pxe_cell_brief_view_desc;
        @IdRes
        public static final int pxeCellEditText = R.layout.pxe_cell_edit_text;
        @IdRes
        public static final int abcScreenSimpleOverlayActionMode = R.layout.abc_screen_simple_overlay_action_mode;
        @IdRes
        public static final int abcScreenToolbar = R.layout.abc_screen_toolbar;
        @IdRes
        public static final int abcSearchDropdownItemIcons2line = R.layout.abc_search_dropdown_item_icons_2line;
        @IdRes
        public static final int abcSearchView =R.layout.abc_search_view;
        @IdRes
        public static final int abcSelectDialogMaterial =R.layout.abc_select_dialog_material;
        @IdRes
        public static final int abcTooltip =R.layout.abc_tooltip;

        /**
         * Each pxe entry points at a layout file of the same name. If that file is renamed or
         * removed, the R reference stops compiling, so keep the two in step.
         */
        @IdRes
        public static final int pxeCellSwitch=R.layout.pxe_cell_switch;
        @IdRes
        public static final int pxeCellText=R.layout.pxe_cell_text;
        @IdRes
        public static final int pxeCellTitle=R.layout.pxe_cell_title;
        @IdRes
        public static final int pxeColorLayout=R.layout.pxe_color_layout;
        @IdRes
        public static final int pxeDeleteMark=R.layout.pxe_delete_mark;
        @IdRes
        public static final int pxeDialogAttrs=R.layout.pxe_dialog_attrs;
        @IdRes
        public static final int pxeDraggingRectContainerView=R.layout.pxe_dragging_rect_container_view;
        @IdRes
        public static final int pxeGridSettings=R.layout.pxe_grid_settings;
        @IdRes
        public static final int pxeGridSettingsLayout=R.layout.pxe_grid_settings_layout;
        @IdRes
        public static final int pxeHotspotLayout=R.layout.pxe_hotspot_layout;
        @IdRes
        public static final int pxeInputDialogView=R.layout.pxe_input_dialog_view;
        @IdRes
        public static final int pxeMarkFragmentLayout=R.layout.pxe_mark_fragment_layout;
        @IdRes
        public static final int pxeMarkItemView=R.layout.pxe_mark_item_view;
        /**
         * The V2 entry and the unsuffixed entry are two separate layouts with separate ids.
         * Dropping either one breaks callers of that name only.
         */
        @IdRes
        public static final int pxeMarkItemViewV2=R.layout.pxe_mark_item_view_v2;
        @IdRes
        public static final int pxeMarkLayout=R.layout.pxe_mark_layout;
        @IdRes
        public static final int pxeMarkPicView=R.layout.pxe_mark_pic_view;
        @IdRes
        public static final int pxeMeasureChangeView=R.layout.pxe_measure_change_view;
        @IdRes
        public static final int pxeMeasureDialog=R.layout.pxe_measure_dialog;
        @IdRes
        public static final int pxeMeasureLayout=R.layout.pxe_measure_layout;
        @IdRes
        public static final int pxeMenuContainer=R.layout.pxe_menu_container;
        @IdRes
        public static final int pxeMenuItemView=R.layout.pxe_menu_item_view;
        @IdRes
        public static final int pxeMock2Container=R.layout.pxe_mock2_container;

        /**
         * The retail entries are not kept in alphabetical order; the Add, Base and Boss entries
         * further down start a second run. Search by name before adding an entry, because a second
         * field for the same layout compiles without any warning.
         */
        @IdRes
        public static final int retailActivityKnbWebView = R.layout.retail_activity_knb_web_view;
        @IdRes
        public static final int retailActivityMagicCubePhotoSplash = R.layout.retail_activity_magic_cube_photo_splash;
        @IdRes
        public static final int retailActivityMagicCubeProducts = R.layout.retail_activity_magic_cube_products;
        @IdRes
        public static final int retailActivityMultiPicturePreview = R.layout.retail_activity_multi_picture_preview;
        /**
         * The R reference must spell the resource exactly as its layout file does, here
         * opertation. Changing the spelling in this line alone makes the build fail. The same
         * holds for releation, bussiness and dailog below.
         */
        @IdRes
        public static final int retailActivityOpertation = R.layout.retail_activity_opertation;
        @IdRes
        public static final int retailActivityOrderMap = R.layout.retail_activity_order_map;
        @IdRes
        public static final int retailActivityOrderSetting = R.layout.retail_activity_order_setting;
        @IdRes
        public static final int retailActivityPictureAnalyse = R.layout.retail_activity_picture_analyse;
        @IdRes
        public static final int retailActivityPictureSearch = R.layout.retail_activity_picture_search;
        @IdRes
        public static final int retailActivityPosterDetail = R.layout.retail_activity_poster_detail;
        @IdRes
        public static final int retailActivityPosterList = R.layout.retail_activity_poster_list;
        @IdRes
        public static final int retailActivityProductAudit = R.layout.retail_activity_product_audit;
        @IdRes
        public static final int retailActivityProductAuditSearch =  R.layout.retail_activity_product_audit_search;
        @IdRes
        public static final int retailActivityProductListLayout = R.layout.retail_activity_product_list_layout;

        @IdRes
        public static final int retailActivityQuickShelfList = R.layout.retail_activity_quick_shelf_list;
        @IdRes
        public static final int retailActivityQuickShelfProductsContent = R.layout.retail_activity_quick_shelf_products_content;
        @IdRes
        public static final int retailActivityRecommendSelectList = R.layout.retail_activity_recommend_select_list;
        @IdRes
        public static final int retailActivityRetailBagLayout = R.layout.retail_activity_retail_bag_layout;
        @IdRes
        public static final int retailActivityRetailReportProduct = R.layout.retail_activity_retail_report_product;
        @IdRes
        public static final int retailActivityReturnAddress = R.layout.retail_activity_return_address;
        @IdRes
        public static final int retailActivityRubikCubeProducts = R.layout.retail_activity_rubik_cube_products;
        @IdRes
        public static final int retailActivityRubikProductsContent = R.layout.retail_activity_rubik_products_content;
        @IdRes
        public static final int retailActivityScanAddressRecommend =  R.layout.retail_activity_scan_address_recommend;
        @IdRes
        public static final int retailActivityScanErrorResult = R.layout.retail_activity_scan_error_result;
        @IdRes
        public static final int retailActivityScanFood = R.layout.retail_activity_scan_food;
        /**
         * ScanFood and ScanFoodOld are distinct layouts and both resolve, so removing the old one
         * is a separate change from the other.
         */
        @IdRes
        public static final int retailActivityScanFoodOld = R.layout.retail_activity_scan_food_old;
        @IdRes
        public static final int retailActivityAddPosterOnline = R.layout.retail_activity_add_poster_online;
        @IdRes
        public static final int retailActivityAddPosterPreview = R.layout.retail_activity_add_poster_preview;
        @IdRes
        public static final int retailActivityBaseFoodRelation = R.layout.retail_activity_base_food_relation;
        @IdRes
        public static final int retailActivityBossSelectGoods =  R.layout.retail_activity_boss_select_goods;
        @IdRes
        public static final int retailActivityCategoryManager = R.layout.retail_activity_category_manager;
        @IdRes
        public static final int retailActivityCategoryRename = R.layout.retail_activity_category_rename;
        @IdRes
        public static final int retailActivityCategorySort = R.layout.retail_activity_category_sort;
        @IdRes
        public static final int retailActivityClipImage = R.layout.retail_activity_clip_image;
        @IdRes
        public static final int retailActivityCorrectEdit = R.layout.retail_activity_correct_edit;
        @IdRes
        public static final int retailActivityCorrectError = R.layout.retail_activity_correct_error;
        @IdRes
        public static final int retailActivityExfoodNewStickTop = R.layout.retail_activity_exfood_new_stick_top;
        @IdRes
        public static final int retailActivityFoodCategory = R.layout.retail_activity_food_category;
        @IdRes
        public static final int retailActivityFoodCategoryChoose = R.layout.retail_activity_food_category_choose;
        @IdRes
        public static final int retailActivityFoodCategoryListEdit = R.layout.retail_activity_food_category_list_edit;
        @IdRes
        public static final int retailActivityFoodEditSaleTime = R.layout.retail_activity_food_edit_sale_time;
        @IdRes
        public static final int retailActivityFoodFormatView = R.layout.retail_activity_food_format_view;
        @IdRes
        public static final int retailActivityFoodHelp = R.layout.retail_activity_food_help;
        @IdRes
        public static final int retailActivityFoodList = R.layout.retail_activity_food_list;
        @IdRes
        public static final int retailActivityFoodRecycler = R.layout.retail_activity_food_recycler;
        @IdRes
        public static final int retailActivityGoodsSelector = R.layout.retail_activity_goods_selector;
        @IdRes
        public static final int retailActivityImDetail = R.layout.retail_activity_im_detail;
        @IdRes
        public static final int retailActivityImGroupManage = R.layout.retail_activity_im_group_manage;
        @IdRes
        public static final int retailActivityImList = R.layout.retail_activity_im_list;
        @IdRes
        public static final int retailActivityImPicturePreview = R.layout.retail_activity_im_picture_preview;
        @IdRes
        public static final int retailActivityImStrongReminderList =  R.layout.retail_activity_im_strong_reminder_list;

        @IdRes
        public static final int retailActivityInfoImproveResult = R.layout.retail_activity_info_improve_result;
        @IdRes
        public static final int retailActivitySearchResult =R.layout.retail_activity_search_result;
        @IdRes
        public static final int retailActivityShopCategoryMulti = R.layout.retail_activity_shop_category_multi;
        @IdRes
        public static final int retailActivityShopClipSignboard =R.layout.retail_activity_shop_clip_signboard;
        @IdRes
        public static final int retailActivityShopDecorationEntry =R.layout.retail_activity_shop_decoration_entry;
        @IdRes
        public static final int retailActivityShopPosterGuide =R.layout.retail_activity_shop_poster_guide;
        @IdRes
        public static final int retailActivityShopShow =R.layout.retail_activity_shop_show;
        @IdRes
        public static final int retailActivityShopSignList = R.layout.retail_activity_shop_sign_list;
        @IdRes
        public static final int retailActivitySplsearch =R.layout.retail_activity_splsearch;
        @IdRes
        public static final int retailActivityTaskCubeProducts =R.layout.retail_activity_task_cube_products;
        @IdRes
        public static final int retailActivityTaskCubeProductsCenter = R.layout.retail_activity_task_cube_products_center;
        @IdRes
        public static final int retailActivityTitle = R.layout.retail_activity_title;
        @IdRes
        public static final int retailActivityVideoManager = R.layout.retail_activity_video_manager;
        /**
         * The adapter entries are item layouts, not screen layouts. The field prefix follows the
         * file prefix, so it has to change if the file is renamed.
         */
        @IdRes
        public static final int retailAdapterChangeStockItem = R.layout.retail_adapter_change_stock_item;
        @IdRes
        public static final int retailAdapterCorrecteditPic = R.layout.retail_adapter_correctedit_pic;
        @IdRes
        public static final int retailAdapterImReplyItem = R.layout.retail_adapter_im_reply_item;
        @IdRes
        public static final int retailAdapterRelationFoodItem = R.layout.retail_adapter_relation_food_item;

        @IdRes
        public static final int retailAdapterReleationFoodCategory = R.layout.retail_adapter_releation_food_category;
        @IdRes
        public static final int retailAdapterRetailBagPriceItem = R.layout.retail_adapter_retail_bag_price_item;
        @IdRes
        public static final int retailAdapterRetailPopupWeightUnitItem = R.layout.retail_adapter_retail_popup_weight_unit_item;
        @IdRes
        public static final int retailAdapterSearchRecord =   R.layout.retail_adapter_search_record;
        @IdRes
        public static final int retailApproachSoldOutGuide = R.layout.retail_approach_sold_out_guide;
        @IdRes
        public static final int retailAttrTagItem = R.layout.retail_attr_tag_item;
        @IdRes
        public static final int retailBackOpenBussinessGuide =  R.layout.retail_back_open_bussiness_guide;
        @IdRes
        public static final int retailBadImage = R.layout.retail_bad_image;
        @IdRes
        public static final int retailBadReply = R.layout.retail_bad_reply;
        @IdRes
        public static final int retailCategoryConcretePopWindow = R.layout.retail_category_concrete_pop_window;
        @IdRes
        public static final int retailCategoryConcretePopWindowItem = R.layout.retail_category_concrete_pop_window_item;
        @IdRes
        public static final int retailCategoryDailogLoading = R.layout.retail_category_dailog_loading;
        @IdRes
        public static final int retailCommodityCategoryLinkageActivity = R.layout.retail_commodity_category_linkage_activity;
        @IdRes
        public static final int retailCommonActionBarLayout = R.layout.retail_common_action_bar_layout;
        @IdRes
        public static final int retailCommonActivityFilePreview = R.layout.retail_common_activity_file_preview;
        @IdRes
        public static final int retailCommonBaseNotifyView = R.layout.retail_common_base_notify_view;
        @IdRes
        public static final int retailCommonBottomChoice = R.layout.retail_common_bottom_choice;
        @IdRes
        public static final int retailCommonBottomDialogHeader = R.layout.retail_common_bottom_dialog_header;
        @IdRes
        public static final int retailCommonBottomMenu = R.layout.retail_common_bottom_menu;
        @IdRes
        public static final int retailCommonBottomTip = R.layout.retail_common_bottom_tip;
        @IdRes
        public static final int retailCommonClearLayout = R.layout.retail_common_clear_layout;
        @IdRes
        public static final int retailCommonCustomContentMessageDialog = R.layout.retail_common_custom_content_message_dialog;
        @IdRes
        public static final int retailCommonDailogThreeStates = R.layout.retail_common_dailog_three_states;
        @IdRes
        public static final int retailCommonDqaMenuItem = R.layout.retail_common_dqa_menu_item;
        @IdRes
        public static final int retailCommonErrorToastLayout = R.layout.retail_common_error_toast_layout;
        @IdRes
        public static final int retailCommonFloatMenuView = R.layout.retail_common_float_menu_view;
        @IdRes
        public static final int retailCommonFloatRouteView = R.layout.retail_common_float_route_view;
        @IdRes
        public static final int retailCommonFloatingDialogLayout = R.layout.retail_common_floating_dialog_layout;
        @IdRes
        public static final int retailCommonFragmentDialogExample = R.layout.retail_common_fragment_dialog_example;
        @IdRes
        public static final int retailCommonGroupFlag = R.layout.retail_common_group_flag;
        /**
         * The layout name contains h5, which becomes H5 in camel case. The field name keeps it in
         * capitals so it still maps back to the file.
         */
        @IdRes
        public static final int retailCommonImPlatformH5MsgDetailLayout =R.layout.retail_common_im_platform_h5_msg_detail_layout;
        @IdRes
        public static final int retailCommonImPlatformH5MsgDetailTitleLayout = R.layout.retail_common_im_platform_h5_msg_detail_title_layout;
        @IdRes
        public static final int retailCommonImSwimView = R.layout.retail_common_im_swim_view;

  }
  // endregion 定义 PluginIdResource 常量

    /**
     * Unlike LayoutIds, most values here are literal numbers rather than R references, so they do
     * not follow the generated resource table. If resources are regenerated and ids shift, these
     * fields keep their old values. Each field name repeats its value; for example,
     * drawable2131296263 holds 2131296263. Change the name and the number together so the name
     * always shows the value it holds.
     */
    public static final class DrawableIds {
        /**
         * The annotation lets lint check that callers pass these ints where a drawable id is
         * expected. It does not check the literal itself against the resource table.
         */
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;
        /**
         * From here the values run one by one from 2131296283 to 2131296308. The gap after
         * 2131296263 means those numbers have no entry in this class, so do not fill it by
         * counting.
         */
        @DrawableRes
        public static final int drawable2131296283 = 2131296283;
        @DrawableRes
        public static final int drawable2131296284 = 2131296284;
        @DrawableRes
        public static final int drawable2131296285 = 2131296285;
        @DrawableRes
        public static final int drawable2131296286 = 2131296286;
        @DrawableRes
        public static final int drawable2131296287 = 2131296287;
        @DrawableRes
        public static final int drawable2131296288 = 2131296288;
        @DrawableRes
        public static final int drawable2131296289 = 2131296289;
        @DrawableRes
        public static final int drawable2131296290 = 2131296290;
        @DrawableRes
        public static final int drawable2131296291 = 2131296291;
        @DrawableRes
        public static final int drawable2131296292 = 2131296292;
        @DrawableRes
        public static final int drawable2131296293 = 2131296293;
        @DrawableRes
        public static final int drawable2131296294 = 2131296294;
        @DrawableRes
        public static final int drawable2131296295 = 2131296295;
        @DrawableRes
        public static final int drawable2131296296 = 2131296296;
        @DrawableRes
        public static final int drawable2131296297 = 2131296297;
        @DrawableRes
        public static final int drawable2131296298 = 2131296298;
        @DrawableRes
        public static final int drawable2131296299 = 2131296299;
        @DrawableRes
        public static final int drawable2131296300 = 2131296300;
        @DrawableRes
        public static final int drawable2131296301 = 2131296301;
        @DrawableRes
        public static final int drawable2131296302 = 2131296302;
        @DrawableRes
        public static final int drawable2131296303 = 2131296303;
        @DrawableRes
        public static final int drawable2131296304 = 2131296304;
        @DrawableRes
        public static final int drawable2131296305 = 2131296305;
        @DrawableRes
        public static final int drawable2131296306 = 2131296306;
        @DrawableRes
        public static final int drawable2131296307 = 2131296307;
        @DrawableRes
        public static final int drawable2131296308 = 2131296308;

        /**
         * This is the only field in the class taken from R.fraction rather than from a literal or
         * R.layout. Its value therefore follows regeneration, unlike its neighbours. A caller that
         * uses it must resolve it as a fraction resource.
         */
        @DrawableRes
        public static final int rooBottomsheetMinHeightPercent = R.fraction.roo_bottomsheet_min_height_percent;

        /**
         * The literal sequence picks up again at 2131296335 and runs without gaps through
         * 2131296360. Values from 2131296326 to 2131296334 are not listed anywhere in this class.
         */
        @DrawableRes
        public static final int drawable2131296335 = 2131296335;
        @DrawableRes
        public static final int drawable2131296336 = 2131296336;
        @DrawableRes
        public static final int drawable2131296337 = 2131296337;
        @DrawableRes
        public static final int drawable2131296338 = 2131296338;
        @DrawableRes
        public static final int drawable2131296339 = 2131296339;
        @DrawableRes
        public static final int drawable2131296340 = 2131296340;
        @DrawableRes
        public static final int drawable2131296341 = 2131296341;
        @DrawableRes
        public static final int drawable2131296342 = 2131296342;
        @DrawableRes
        public static final int drawable2131296343 = 2131296343;
        @DrawableRes
        public static final int drawable2131296344 = 2131296344;
        @DrawableRes
        public static final int drawable2131296345 = 2131296345;
        @DrawableRes
        public static final int drawable2131296346 = 2131296346;
        @DrawableRes
        public static final int drawable2131296347 = 2131296347;
        @DrawableRes
        public static final int drawable2131296348 = 2131296348;
        @DrawableRes
        public static final int drawable2131296349 = 2131296349;
        @DrawableRes
        public static final int drawable2131296350 = 2131296350;
        @DrawableRes
        public static final int drawable2131296351 = 2131296351;
        @DrawableRes
        public static final int drawable2131296352 = 2131296352;
        @DrawableRes
        public static final int drawable2131296353 = 2131296353;

        @DrawableRes
        public static final int drawable2131296354 = 2131296354;
        @DrawableRes
        public static final int drawable2131296355 = 2131296355;
        @DrawableRes
        public static final int drawable2131296356 = 2131296356;
        @DrawableRes
        public static final int drawable2131296357 = 2131296357;
        @DrawableRes
        public static final int drawable2131296358 = 2131296358;
        /**
         * From here the spacing around the equals sign differs. The values are still plain int
         * literals, the same as those above.
         */
        @DrawableRes
        public static final int drawable2131296359 =2131296359;
        @DrawableRes
        public static final int drawable2131296360 =2131296360;
        /**
         * The range 2131296309 to 2131296325 comes after 2131296360, so numeric order is not kept
         * in this class. Before adding a value, search for it: two fields holding the same number
         * compile without complaint and would give two names for one id.
         */
        @DrawableRes
        public static final int drawable2131296309 =2131296309;
        @DrawableRes
        public static final int drawable2131296310 =2131296310;
        @DrawableRes
        public static final int drawable2131296311 =2131296311;
        @DrawableRes
        public static final int drawable2131296312 =2131296312;
        @DrawableRes
        public static final int drawable2131296313 =2131296313;
        @DrawableRes
        public static final int drawable2131296314 =2131296314;
        @DrawableRes
        public static final int drawable2131296315 =2131296315;
        @DrawableRes
        public static final int drawable2131296316 =2131296316;
        @DrawableRes
        public static final int drawable2131296317 =2131296317;
        @DrawableRes
        public static final int drawable2131296318 =2131296318;
        @DrawableRes
        public static final int drawable2131296319 =2131296319;
        @DrawableRes
        public static final int drawable2131296320 =2131296320;
        @DrawableRes
        public static final int drawable2131296321 =2131296321;
        @DrawableRes
        public static final int drawable2131296322 =2131296322;
        @DrawableRes
        public static final int drawable2131296323 =2131296323;
        @DrawableRes
        public static final int drawable2131296324 =2131296324;
        @DrawableRes
        public static final int drawable2131296325 =2131296325;
    }

    /**
     * Each constant is named after its own value, so the name says exactly which integer a caller
     * gets. Keep the name and the value identical when adding an entry. Java rejects two fields
     * with the same name, so that rule alone keeps every value in this class distinct.
     */
    public static final class Drawable3 {
        @DrawableRes public static final int drawable2131296326 = 2131296326;
        @DrawableRes public static final int drawable2131296327 = 2131296327;
        @DrawableRes public static final int drawable2131296328 = 2131296328;
        @DrawableRes public static final int drawable2131296329 = 2131296329;
        @DrawableRes public static final int drawable2131296330 = 2131296330;
        @DrawableRes public static final int drawable2131296331 = 2131296331;
        @DrawableRes public static final int drawable2131296332 = 2131296332;
        @DrawableRes public static final int drawable2131296333 = 2131296333;
        @DrawableRes public static final int drawable2131296334 = 2131296334;
        /**
         * The lone values 2131296258 to 2131296265 step by 1. Each one closes a group. The groups
         * before it start 52 apart, for example 2131296361 + 52 = 2131296413.
         */
        @DrawableRes public static final int drawable2131296258 = 2131296258;
        /**
         * From here the table repeats one layout. There is a run of 26 ascending values, then the
         * 26 values just below it, then one low value. Here that is 2131296387–2131296412, then
         * 2131296361–2131296386, then 2131296259. A new value belongs next to its neighbours in
         * that layout, not at the end of the class.
         */
        @DrawableRes public static final int drawable2131296387 = 2131296387;
        @DrawableRes public static final int drawable2131296388 = 2131296388;
        @DrawableRes public static final int drawable2131296389 = 2131296389;
        @DrawableRes public static final int drawable2131296390 = 2131296390;
        @DrawableRes public static final int drawable2131296391 = 2131296391;
        @DrawableRes public static final int drawable2131296392 = 2131296392;
        @DrawableRes public static final int drawable2131296393 = 2131296393;
        @DrawableRes public static final int drawable2131296394 = 2131296394;
        @DrawableRes public static final int drawable2131296395 = 2131296395;
        @DrawableRes public static final int drawable2131296396 = 2131296396;
        @DrawableRes public static final int drawable2131296397 = 2131296397;
        @DrawableRes public static final int drawable2131296398 = 2131296398;
        @DrawableRes public static final int drawable2131296399 = 2131296399;
        @DrawableRes public static final int drawable2131296400 = 2131296400;
        @DrawableRes public static final int drawable2131296401 = 2131296401;
        @DrawableRes public static final int drawable2131296402 = 2131296402;
        @DrawableRes public static final int drawable2131296403 = 2131296403;
        @DrawableRes public static final int drawable2131296404 = 2131296404;
        @DrawableRes public static final int drawable2131296405 = 2131296405;
        @DrawableRes public static final int drawable2131296406 = 2131296406;
        @DrawableRes public static final int drawable2131296407 = 2131296407;
        @DrawableRes public static final int drawable2131296408 = 2131296408;
        @DrawableRes public static final int drawable2131296409 = 2131296409;
        @DrawableRes public static final int drawable2131296410 = 2131296410;
        @DrawableRes public static final int drawable2131296411 = 2131296411;
        @DrawableRes public static final int drawable2131296412 = 2131296412;
        /**
         * This is the lower half of the group begun above: 2131296361 + 25 = 2131296386, directly
         * below 2131296387 where the upper half started.
         */
        @DrawableRes public static final int drawable2131296361 = 2131296361;
        @DrawableRes public static final int drawable2131296362 = 2131296362;
        @DrawableRes public static final int drawable2131296363 = 2131296363;
        @DrawableRes public static final int drawable2131296364 = 2131296364;
        @DrawableRes public static final int drawable2131296365 = 2131296365;
        @DrawableRes public static final int drawable2131296366 = 2131296366;
        @DrawableRes public static final int drawable2131296367 = 2131296367;
        @DrawableRes public static final int drawable2131296368 = 2131296368;
        @DrawableRes public static final int drawable2131296369 = 2131296369;
        @DrawableRes public static final int drawable2131296370 = 2131296370;
        @DrawableRes public static final int drawable2131296371 = 2131296371;
        @DrawableRes public static final int drawable2131296372 = 2131296372;
        @DrawableRes public static final int drawable2131296373 = 2131296373;
        @DrawableRes public static final int drawable2131296374 = 2131296374;
        @DrawableRes public static final int drawable2131296375 = 2131296375;
        @DrawableRes public static final int drawable2131296376 = 2131296376;
        @DrawableRes public static final int drawable2131296377 = 2131296377;
        @DrawableRes public static final int drawable2131296378 = 2131296378;
        @DrawableRes public static final int drawable2131296379 = 2131296379;
        @DrawableRes public static final int drawable2131296380 = 2131296380;
        @DrawableRes public static final int drawable2131296381 = 2131296381;
        @DrawableRes public static final int drawable2131296382 = 2131296382;
        @DrawableRes public static final int drawable2131296383 = 2131296383;
        @DrawableRes public static final int drawable2131296384 = 2131296384;
        @DrawableRes public static final int drawable2131296385 = 2131296385;
        @DrawableRes public static final int drawable2131296386 = 2131296386;
        /**
         * This closes the first full group. The next group's upper run begins at 2131296387 + 52 =
         * 2131296439.
         */
        @DrawableRes public static final int drawable2131296259 = 2131296259;
        @DrawableRes public static final int drawable2131296439 = 2131296439;
        @DrawableRes public static final int drawable2131296440 = 2131296440;
        @DrawableRes public static final int drawable2131296441 = 2131296441;
        @DrawableRes public static final int drawable2131296442 = 2131296442;
        @DrawableRes public static final int drawable2131296443 = 2131296443;
        @DrawableRes public static final int drawable2131296444 = 2131296444;
        @DrawableRes public static final int drawable2131296445 = 2131296445;
        @DrawableRes public static final int drawable2131296446 = 2131296446;
        @DrawableRes public static final int drawable2131296447 = 2131296447;
        @DrawableRes public static final int drawable2131296448 = 2131296448;
        @DrawableRes public static final int drawable2131296449 = 2131296449;
        @DrawableRes public static final int drawable2131296450 = 2131296450;
        @DrawableRes public static final int drawable2131296451 = 2131296451;
        @DrawableRes public static final int drawable2131296452 = 2131296452;
        @DrawableRes public static final int drawable2131296453 = 2131296453;
        @DrawableRes public static final int drawable2131296454 = 2131296454;
        @DrawableRes public static final int drawable2131296455 = 2131296455;
        @DrawableRes public static final int drawable2131296456 = 2131296456;
        @DrawableRes public static final int drawable2131296457 = 2131296457;
        @DrawableRes public static final int drawable2131296458 = 2131296458;
        @DrawableRes public static final int drawable2131296459 = 2131296459;
        @DrawableRes public static final int drawable2131296460 = 2131296460;
        @DrawableRes public static final int drawable2131296461 = 2131296461;
        @DrawableRes public static final int drawable2131296462 = 2131296462;
        @DrawableRes public static final int drawable2131296463 = 2131296463;
        @DrawableRes public static final int drawable2131296464 = 2131296464;
        @DrawableRes public static final int drawable2131296413 = 2131296413;
        @DrawableRes public static final int drawable2131296414 = 2131296414;
        @DrawableRes public static final int drawable2131296415 = 2131296415;
        @DrawableRes public static final int drawable2131296416 = 2131296416;
        @DrawableRes public static final int drawable2131296417 = 2131296417;
        @DrawableRes public static final int drawable2131296418 = 2131296418;
        @DrawableRes public static final int drawable2131296419 = 2131296419;
        @DrawableRes public static final int drawable2131296420 = 2131296420;
        /**
         * Unlike the constants around it, this field is neither final nor a compile-time constant.
         * Callers read it through the class at runtime, and it is null until something assigns it.
         * Its position among the constants has no effect on their values or on initialisation
         * order, because constant fields are fixed at compile time.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @DrawableRes public static final int drawable2131296421 = 2131296421;
        @DrawableRes public static final int drawable2131296422 = 2131296422;
        @DrawableRes public static final int drawable2131296423 = 2131296423;
        @DrawableRes public static final int drawable2131296424 = 2131296424;
        @DrawableRes public static final int drawable2131296425 = 2131296425;
        @DrawableRes public static final int drawable2131296426 = 2131296426;
        @DrawableRes public static final int drawable2131296427 = 2131296427;
        @DrawableRes public static final int drawable2131296428 = 2131296428;
        @DrawableRes public static final int drawable2131296429 = 2131296429;
        @DrawableRes public static final int drawable2131296430 = 2131296430;
        @DrawableRes public static final int drawable2131296431 = 2131296431;
        @DrawableRes public static final int drawable2131296432 = 2131296432;
        @DrawableRes public static final int drawable2131296433 = 2131296433;
        @DrawableRes public static final int drawable2131296434 = 2131296434;
        @DrawableRes public static final int drawable2131296435 = 2131296435;
        @DrawableRes public static final int drawable2131296436 = 2131296436;
        @DrawableRes public static final int drawable2131296437 = 2131296437;
        @DrawableRes public static final int drawable2131296438 = 2131296438;
        /**
         * This lone low value follows the group 2131296439–2131296464 / 2131296413–2131296438.
         */
        @DrawableRes public static final int drawable2131296260 = 2131296260;
        @DrawableRes public static final int drawable2131296491 = 2131296491;
        @DrawableRes public static final int drawable2131296492 = 2131296492;
        @DrawableRes public static final int drawable2131296493 = 2131296493;
        @DrawableRes public static final int drawable2131296494 = 2131296494;
        @DrawableRes public static final int drawable2131296495 = 2131296495;
        @DrawableRes public static final int drawable2131296496 = 2131296496;
        @DrawableRes public static final int drawable2131296497 = 2131296497;
        @DrawableRes public static final int drawable2131296498 = 2131296498;
        @DrawableRes public static final int drawable2131296499 = 2131296499;
        @DrawableRes public static final int drawable2131296500 = 2131296500;
        @DrawableRes public static final int drawable2131296501 = 2131296501;
        @DrawableRes public static final int drawable2131296502 = 2131296502;
        @DrawableRes public static final int drawable2131296503 = 2131296503;
        @DrawableRes public static final int drawable2131296504 = 2131296504;
        @DrawableRes public static final int drawable2131296505 = 2131296505;
        @DrawableRes public static final int drawable2131296506 = 2131296506;
        @DrawableRes public static final int drawable2131296507 = 2131296507;
        @DrawableRes public static final int drawable2131296508 = 2131296508;
        @DrawableRes public static final int drawable2131296509 = 2131296509;
        @DrawableRes public static final int drawable2131296510 = 2131296510;
        @DrawableRes public static final int drawable2131296511 = 2131296511;
        @DrawableRes public static final int drawable2131296512 = 2131296512;
        @DrawableRes public static final int drawable2131296513 = 2131296513;
        @DrawableRes public static final int drawable2131296514 = 2131296514;
        @DrawableRes public static final int drawable2131296515 = 2131296515;
        @DrawableRes public static final int drawable2131296516 = 2131296516;
        @DrawableRes public static final int drawable2131296465 = 2131296465;
        @DrawableRes public static final int drawable2131296466 = 2131296466;
        @DrawableRes public static final int drawable2131296467 = 2131296467;
        @DrawableRes public static final int drawable2131296468 = 2131296468;
        @DrawableRes public static final int drawable2131296469 = 2131296469;
        @DrawableRes public static final int drawable2131296470 = 2131296470;
        @DrawableRes public static final int drawable2131296471 = 2131296471;
        @DrawableRes public static final int drawable2131296472 = 2131296472;
        @DrawableRes public static final int drawable2131296473 = 2131296473;
        @DrawableRes public static final int drawable2131296474 = 2131296474;
        @DrawableRes public static final int drawable2131296475 = 2131296475;
        @DrawableRes public static final int drawable2131296476 = 2131296476;
        @DrawableRes public static final int drawable2131296477 = 2131296477;
        @DrawableRes public static final int drawable2131296478 = 2131296478;
        @DrawableRes public static final int drawable2131296479 = 2131296479;
        @DrawableRes public static final int drawable2131296480 = 2131296480;
        @DrawableRes public static final int drawable2131296481 = 2131296481;
        @DrawableRes public static final int drawable2131296482 = 2131296482;
        @DrawableRes public static final int drawable2131296483 = 2131296483;
        @DrawableRes public static final int drawable2131296484 = 2131296484;
        @DrawableRes public static final int drawable2131296485 = 2131296485;
        @DrawableRes public static final int drawable2131296486 = 2131296486;
        @DrawableRes public static final int drawable2131296487 = 2131296487;
        @DrawableRes public static final int drawable2131296488 = 2131296488;
        @DrawableRes public static final int drawable2131296489 = 2131296489;
        @DrawableRes public static final int drawable2131296490 = 2131296490;
        /**
         * Next in the step-by-1 sequence of lone values, after the group 2131296491–2131296516 /
         * 2131296465–2131296490.
         */
        @DrawableRes public static final int drawable2131296261 = 2131296261;
        @DrawableRes public static final int drawable2131296543 = 2131296543;
        @DrawableRes public static final int drawable2131296544 = 2131296544;
        @DrawableRes public static final int drawable2131296545 = 2131296545;
        @DrawableRes public static final int drawable2131296546 = 2131296546;
        @DrawableRes public static final int drawable2131296547 = 2131296547;
        @DrawableRes public static final int drawable2131296548 = 2131296548;
        @DrawableRes public static final int drawable2131296549 = 2131296549;
        @DrawableRes public static final int drawable2131296550 = 2131296550;
        @DrawableRes public static final int drawable2131296551 = 2131296551;
        @DrawableRes public static final int drawable2131296552 = 2131296552;
        @DrawableRes public static final int drawable2131296553 = 2131296553;
        @DrawableRes public static final int drawable2131296554 = 2131296554;
        @DrawableRes public static final int drawable2131296555 = 2131296555;
        @DrawableRes public static final int drawable2131296556 = 2131296556;
        @DrawableRes public static final int drawable2131296557 = 2131296557;
        @DrawableRes public static final int drawable2131296558 = 2131296558;
        @DrawableRes public static final int drawable2131296559 = 2131296559;
        @DrawableRes public static final int drawable2131296560 = 2131296560;
        @DrawableRes public static final int drawable2131296561 = 2131296561;
        @DrawableRes public static final int drawable2131296562 = 2131296562;
        @DrawableRes public static final int drawable2131296563 = 2131296563;
        @DrawableRes public static final int drawable2131296564 = 2131296564;
        @DrawableRes public static final int drawable2131296565 = 2131296565;
        @DrawableRes public static final int drawable2131296566 = 2131296566;
        @DrawableRes public static final int drawable2131296567 = 2131296567;
        @DrawableRes public static final int drawable2131296568 = 2131296568;
        @DrawableRes public static final int drawable2131296517 = 2131296517;
        @DrawableRes public static final int drawable2131296518 = 2131296518;
        @DrawableRes public static final int drawable2131296519 = 2131296519;
        @DrawableRes public static final int drawable2131296520 = 2131296520;
        @DrawableRes public static final int drawable2131296521 = 2131296521;
        @DrawableRes public static final int drawable2131296522 = 2131296522;
        @DrawableRes public static final int drawable2131296523 = 2131296523;
        @DrawableRes public static final int drawable2131296524 = 2131296524;
        @DrawableRes public static final int drawable2131296525 = 2131296525;
        @DrawableRes public static final int drawable2131296526 = 2131296526;
        @DrawableRes public static final int drawable2131296527 = 2131296527;
        @DrawableRes public static final int drawable2131296528 = 2131296528;
        @DrawableRes public static final int drawable2131296529 = 2131296529;
        @DrawableRes public static final int drawable2131296530 = 2131296530;
        @DrawableRes public static final int drawable2131296531 = 2131296531;
        @DrawableRes public static final int drawable2131296532 = 2131296532;
        @DrawableRes public static final int drawable2131296533 = 2131296533;
        @DrawableRes public static final int drawable2131296534 = 2131296534;
        @DrawableRes public static final int drawable2131296535 = 2131296535;
        @DrawableRes public static final int drawable2131296536 = 2131296536;
        @DrawableRes public static final int drawable2131296537 = 2131296537;
        @DrawableRes public static final int drawable2131296538 = 2131296538;
        @DrawableRes public static final int drawable2131296539 = 2131296539;
        @DrawableRes public static final int drawable2131296540 = 2131296540;
        @DrawableRes public static final int drawable2131296541 = 2131296541;
        @DrawableRes public static final int drawable2131296542 = 2131296542;
        /**
         * This closes the group 2131296543–2131296568 / 2131296517–2131296542, which starts 52
         * above the previous group.
         */
        @DrawableRes public static final int drawable2131296262 = 2131296262;
        @DrawableRes public static final int drawable2131296595 = 2131296595;
        @DrawableRes public static final int drawable2131296596 = 2131296596;
        @DrawableRes public static final int drawable2131296597 = 2131296597;
        @DrawableRes public static final int drawable2131296598 = 2131296598;
        @DrawableRes public static final int drawable2131296599 = 2131296599;
        @DrawableRes public static final int drawable2131296600 = 2131296600;
        @DrawableRes public static final int drawable2131296601 = 2131296601;
        @DrawableRes public static final int drawable2131296602 = 2131296602;
        @DrawableRes public static final int drawable2131296603 = 2131296603;
        @DrawableRes public static final int drawable2131296604 = 2131296604;
        @DrawableRes public static final int drawable2131296605 = 2131296605;
        @DrawableRes public static final int drawable2131296606 = 2131296606;
        @DrawableRes public static final int drawable2131296607 = 2131296607;
        @DrawableRes public static final int drawable2131296608 = 2131296608;
        @DrawableRes public static final int drawable2131296609 = 2131296609;
        @DrawableRes public static final int drawable2131296610 = 2131296610;
        @DrawableRes public static final int drawable2131296611 = 2131296611;
        @DrawableRes public static final int drawable2131296612 = 2131296612;
        @DrawableRes public static final int drawable2131296613 = 2131296613;
        @DrawableRes public static final int drawable2131296614 = 2131296614;
        @DrawableRes public static final int drawable2131296615 = 2131296615;
        @DrawableRes public static final int drawable2131296616 = 2131296616;
        @DrawableRes public static final int drawable2131296617 = 2131296617;
        @DrawableRes public static final int drawable2131296618 = 2131296618;
        @DrawableRes public static final int drawable2131296619 = 2131296619;
        @DrawableRes public static final int drawable2131296620 = 2131296620;
        @DrawableRes public static final int drawable2131296569 = 2131296569;
        @DrawableRes public static final int drawable2131296570 = 2131296570;
        @DrawableRes public static final int drawable2131296571 = 2131296571;
        @DrawableRes public static final int drawable2131296572 = 2131296572;
        @DrawableRes public static final int drawable2131296573 = 2131296573;
        @DrawableRes public static final int drawable2131296574 = 2131296574;
        @DrawableRes public static final int drawable2131296575 = 2131296575;
        @DrawableRes public static final int drawable2131296576 = 2131296576;
        @DrawableRes public static final int drawable2131296577 = 2131296577;
        @DrawableRes public static final int drawable2131296578 = 2131296578;
        @DrawableRes public static final int drawable2131296579 = 2131296579;
        @DrawableRes public static final int drawable2131296580 = 2131296580;
        @DrawableRes public static final int drawable2131296581 = 2131296581;
        @DrawableRes public static final int drawable2131296582 = 2131296582;
        @DrawableRes public static final int drawable2131296583 = 2131296583;
        @DrawableRes public static final int drawable2131296584 = 2131296584;
        @DrawableRes public static final int drawable2131296585 = 2131296585;
        @DrawableRes public static final int drawable2131296586 = 2131296586;
        @DrawableRes public static final int drawable2131296587 = 2131296587;
        @DrawableRes public static final int drawable2131296588 = 2131296588;
        @DrawableRes public static final int drawable2131296589 = 2131296589;
        @DrawableRes public static final int drawable2131296590 = 2131296590;
        @DrawableRes public static final int drawable2131296591 = 2131296591;
        @DrawableRes public static final int drawable2131296592 = 2131296592;
        @DrawableRes public static final int drawable2131296593 = 2131296593;
        @DrawableRes public static final int drawable2131296594 = 2131296594;
        /**
         * This closes the group 2131296595–2131296620 / 2131296569–2131296594.
         */
        @DrawableRes public static final int drawable2131296263 = 2131296263;
        @DrawableRes public static final int drawable2131296647 = 2131296647;
        @DrawableRes public static final int drawable2131296648 = 2131296648;
        @DrawableRes public static final int drawable2131296649 = 2131296649;
        @DrawableRes public static final int drawable2131296650 = 2131296650;
        @DrawableRes public static final int drawable2131296651 = 2131296651;
        @DrawableRes public static final int drawable2131296652 = 2131296652;
        @DrawableRes public static final int drawable2131296653 = 2131296653;
        @DrawableRes public static final int drawable2131296654 = 2131296654;
        @DrawableRes public static final int drawable2131296655 = 2131296655;
        @DrawableRes public static final int drawable2131296656 = 2131296656;
        @DrawableRes public static final int drawable2131296657 = 2131296657;
        @DrawableRes public static final int drawable2131296658 = 2131296658;
        @DrawableRes public static final int drawable2131296659 = 2131296659;
        @DrawableRes public static final int drawable2131296660 = 2131296660;
        @DrawableRes public static final int drawable2131296661 = 2131296661;
        @DrawableRes public static final int drawable2131296662 = 2131296662;
        @DrawableRes public static final int drawable2131296663 = 2131296663;
        @DrawableRes public static final int drawable2131296664 = 2131296664;
        @DrawableRes public static final int drawable2131296665 = 2131296665;
        @DrawableRes public static final int drawable2131296666 = 2131296666;
        @DrawableRes public static final int drawable2131296667 = 2131296667;
        @DrawableRes public static final int drawable2131296668 = 2131296668;
        @DrawableRes public static final int drawable2131296669 = 2131296669;
        @DrawableRes public static final int drawable2131296670 = 2131296670;
        @DrawableRes public static final int drawable2131296671 = 2131296671;
        @DrawableRes public static final int drawable2131296672 = 2131296672;
        @DrawableRes public static final int drawable2131296621 = 2131296621;
        @DrawableRes public static final int drawable2131296622 = 2131296622;
        @DrawableRes public static final int drawable2131296623 = 2131296623;
        @DrawableRes public static final int drawable2131296624 = 2131296624;
        @DrawableRes public static final int drawable2131296625 = 2131296625;
        @DrawableRes public static final int drawable2131296626 = 2131296626;
        @DrawableRes public static final int drawable2131296627 = 2131296627;
        @DrawableRes public static final int drawable2131296628 = 2131296628;
        @DrawableRes public static final int drawable2131296629 = 2131296629;
        @DrawableRes public static final int drawable2131296630 = 2131296630;
        @DrawableRes public static final int drawable2131296631 = 2131296631;
        @DrawableRes public static final int drawable2131296632 = 2131296632;
        @DrawableRes public static final int drawable2131296633 = 2131296633;
        @DrawableRes public static final int drawable2131296634 = 2131296634;
        @DrawableRes public static final int drawable2131296635 = 2131296635;
        @DrawableRes public static final int drawable2131296636 = 2131296636;
        @DrawableRes public static final int drawable2131296637 = 2131296637;
        @DrawableRes public static final int drawable2131296638 = 2131296638;
        @DrawableRes public static final int drawable2131296639 = 2131296639;
        @DrawableRes public static final int drawable2131296640 = 2131296640;
        @DrawableRes public static final int drawable2131296641 = 2131296641;
        @DrawableRes public static final int drawable2131296642 = 2131296642;
        @DrawableRes public static final int drawable2131296643 = 2131296643;
        @DrawableRes public static final int drawable2131296644 = 2131296644;
        @DrawableRes public static final int drawable2131296645 = 2131296645;
        @DrawableRes public static final int drawable2131296646 = 2131296646;
        /**
         * This closes the group 2131296647–2131296672 / 2131296621–2131296646.
         */
        @DrawableRes public static final int drawable2131296264 = 2131296264;
        @DrawableRes public static final int drawable2131296699 = 2131296699;
        @DrawableRes public static final int drawable2131296700 = 2131296700;
        @DrawableRes public static final int drawable2131296701 = 2131296701;
        @DrawableRes public static final int drawable2131296702 = 2131296702;
        @DrawableRes public static final int drawable2131296703 = 2131296703;
        @DrawableRes public static final int drawable2131296704 = 2131296704;
        @DrawableRes public static final int drawable2131296705 = 2131296705;
        @DrawableRes public static final int drawable2131296706 = 2131296706;
        @DrawableRes public static final int drawable2131296707 = 2131296707;
        @DrawableRes public static final int drawable2131296708 = 2131296708;
        @DrawableRes public static final int drawable2131296709 = 2131296709;
        @DrawableRes public static final int drawable2131296710 = 2131296710;
        @DrawableRes public static final int drawable2131296711 = 2131296711;
        @DrawableRes public static final int drawable2131296712 = 2131296712;
        @DrawableRes public static final int drawable2131296713 = 2131296713;
        @DrawableRes public static final int drawable2131296714 = 2131296714;
        @DrawableRes public static final int drawable2131296715 = 2131296715;
        @DrawableRes public static final int drawable2131296716 = 2131296716;
        @DrawableRes public static final int drawable2131296717 = 2131296717;
        @DrawableRes public static final int drawable2131296718 = 2131296718;
        @DrawableRes public static final int drawable2131296719 = 2131296719;
        @DrawableRes public static final int drawable2131296720 = 2131296720;
        @DrawableRes public static final int drawable2131296721 = 2131296721;
        @DrawableRes public static final int drawable2131296722 = 2131296722;
        @DrawableRes public static final int drawable2131296723 = 2131296723;
        @DrawableRes public static final int drawable2131296724 = 2131296724;
        @DrawableRes public static final int drawable2131296673 = 2131296673;
        @DrawableRes public static final int drawable2131296674 = 2131296674;
        @DrawableRes public static final int drawable2131296675 = 2131296675;
        @DrawableRes public static final int drawable2131296676 = 2131296676;
        @DrawableRes public static final int drawable2131296677 = 2131296677;
        @DrawableRes public static final int drawable2131296678 = 2131296678;
        @DrawableRes public static final int drawable2131296679 = 2131296679;
        @DrawableRes public static final int drawable2131296680 = 2131296680;
        @DrawableRes public static final int drawable2131296681 = 2131296681;
        @DrawableRes public static final int drawable2131296682 = 2131296682;
        @DrawableRes public static final int drawable2131296683 = 2131296683;
        @DrawableRes public static final int drawable2131296684 = 2131296684;
        @DrawableRes public static final int drawable2131296685 = 2131296685;
        @DrawableRes public static final int drawable2131296686 = 2131296686;
        @DrawableRes public static final int drawable2131296687 = 2131296687;
        @DrawableRes public static final int drawable2131296688 = 2131296688;
        @DrawableRes public static final int drawable2131296689 = 2131296689;
        @DrawableRes public static final int drawable2131296690 = 2131296690;
        @DrawableRes public static final int drawable2131296691 = 2131296691;
        @DrawableRes public static final int drawable2131296692 = 2131296692;
        @DrawableRes public static final int drawable2131296693 = 2131296693;
        @DrawableRes public static final int drawable2131296694 = 2131296694;
        @DrawableRes public static final int drawable2131296695 = 2131296695;
        @DrawableRes public static final int drawable2131296696 = 2131296696;
        @DrawableRes public static final int drawable2131296697 = 2131296697;
        @DrawableRes public static final int drawable2131296698 = 2131296698;
        /**
         * The last lone value, 2131296265, closes the final group 2131296699–2131296724 /
         * 2131296673–2131296698. The lone values run from 2131296258 here to 2131296265, eight in
         * all. Seven of them close a full group of 52; the first closes the shorter run at the
         * top.
         */
        @DrawableRes public static final int drawable2131296265 = 2131296265;
        /**
         * The first run holds 0x7f090002, then 0x7f090007, then every value from 0x7f090011
         * through 0x7f09001a. The values 0x7f090003 to 0x7f090006 and 0x7f090008 to 0x7f090010
         * have no field.
         */
        @DrawableRes
        public static final int drawable7f090002 = 2131296258;
        @DrawableRes
        public static final int drawable7f090007 = 2131296263;
        @DrawableRes
        public static final int drawable7f090011 = 2131296273;
        @DrawableRes
        public static final int drawable7f090012 = 2131296274;
        @DrawableRes
        public static final int drawable7f090013 = 2131296275;
        @DrawableRes
        public static final int drawable7f090014 = 2131296276;
        @DrawableRes
        public static final int drawable7f090015 = 2131296277;
        @DrawableRes
        public static final int drawable7f090016 = 2131296278;
        @DrawableRes
        public static final int drawable7f090017 = 2131296279;
        @DrawableRes
        public static final int drawable7f090018 = 2131296280;
        @DrawableRes
        public static final int drawable7f090019 = 2131296281;
        @DrawableRes
        public static final int drawable7f09001a = 2131296282;
        /**
         * From here on, the fields are not in numeric order. They come in contiguous runs:
         * 0x7f090366 to 0x7f090374, 0x7f090341 to 0x7f09035a, 0x7f09038f to 0x7f0903a8, 0x7f090375
         * to 0x7f09038e, and 0x7f0903a9 to 0x7f0903b8. Together they cover 0x7f090341 to
         * 0x7f09035a and 0x7f090366 to 0x7f0903b8, each value once. Only 0x7f09035b to 0x7f090365
         * is left without a field, so any other new entry in that span would repeat a value
         * already held. This run starts at 0x366 = 870, which gives 2131296256 + 870 = 2131297126.
         */
        @DrawableRes
        public static final int drawable7f090366 = 2131297126;
        @DrawableRes
        public static final int drawable7f090367 = 2131297127;
        @DrawableRes
        public static final int drawable7f090368 = 2131297128;
        @DrawableRes
        public static final int drawable7f090369 = 2131297129;
        @DrawableRes
        public static final int drawable7f09036a = 2131297130;
        @DrawableRes
        public static final int drawable7f09036b = 2131297131;
        @DrawableRes
        public static final int drawable7f09036c = 2131297132;
        @DrawableRes
        public static final int drawable7f09036d = 2131297133;
        @DrawableRes
        public static final int drawable7f09036e = 2131297134;
        @DrawableRes
        public static final int drawable7f09036f = 2131297135;
        @DrawableRes
        public static final int drawable7f090370 = 2131297136;
        @DrawableRes
        public static final int drawable7f090371 = 2131297137;
        @DrawableRes
        public static final int drawable7f090372 = 2131297138;
        @DrawableRes
        public static final int drawable7f090373 = 2131297139;
        @DrawableRes
        public static final int drawable7f090374 = 2131297140;
        /**
         * This run goes from 0x7f090341 (2131296256 + 833 = 2131297089) to 0x7f09035a
         * (2131297114). It sits below the previous run in value, so a field's position in the
         * class says nothing about its number.
         */
        @DrawableRes
        public static final int drawable7f090341 = 2131297089;
        @DrawableRes
        public static final int drawable7f090342 = 2131297090;
        @DrawableRes
        public static final int drawable7f090343 = 2131297091;
        @DrawableRes
        public static final int drawable7f090344 = 2131297092;
        @DrawableRes
        public static final int drawable7f090345 = 2131297093;
        @DrawableRes
        public static final int drawable7f090346 = 2131297094;
        @DrawableRes
        public static final int drawable7f090347 = 2131297095;
        @DrawableRes
        public static final int drawable7f090348 = 2131297096;
        @DrawableRes
        public static final int drawable7f090349 = 2131297097;
        @DrawableRes
        public static final int drawable7f09034a = 2131297098;
        @DrawableRes
        public static final int drawable7f09034b = 2131297099;
        @DrawableRes
        public static final int drawable7f09034c = 2131297100;
        @DrawableRes
        public static final int drawable7f09034d = 2131297101;
        @DrawableRes
        public static final int drawable7f09034e = 2131297102;
        @DrawableRes
        public static final int drawable7f09034f = 2131297103;
        @DrawableRes
        public static final int drawable7f090350 = 2131297104;
        @DrawableRes
        public static final int drawable7f090351 = 2131297105;
        @DrawableRes
        public static final int drawable7f090352 = 2131297106;
        @DrawableRes
        public static final int drawable7f090353 = 2131297107;
        @DrawableRes
        public static final int drawable7f090354 = 2131297108;
        @DrawableRes
        public static final int drawable7f090355 = 2131297109;
        @DrawableRes
        public static final int drawable7f090356 = 2131297110;
        @DrawableRes
        public static final int drawable7f090357 = 2131297111;
        @DrawableRes
        public static final int drawable7f090358 = 2131297112;
        @DrawableRes
        public static final int drawable7f090359 = 2131297113;
        @DrawableRes
        public static final int drawable7f09035a = 2131297114;
        /**
         * This run goes from 0x7f09038f (2131296256 + 911 = 2131297167) to 0x7f0903a8
         * (2131297192). It skips over the run that follows it in the class.
         */
        @DrawableRes
        public static final int drawable7f09038f = 2131297167;
        @DrawableRes
        public static final int drawable7f090390 = 2131297168;
        @DrawableRes
        public static final int drawable7f090391 = 2131297169;
        @DrawableRes
        public static final int drawable7f090392 = 2131297170;
        @DrawableRes
        public static final int drawable7f090393 = 2131297171;
        @DrawableRes
        public static final int drawable7f090394 = 2131297172;
        @DrawableRes
        public static final int drawable7f090395 = 2131297173;
        @DrawableRes
        public static final int drawable7f090396 = 2131297174;
        @DrawableRes
        public static final int drawable7f090397 = 2131297175;
        @DrawableRes
        public static final int drawable7f090398 = 2131297176;
        @DrawableRes
        public static final int drawable7f090399 = 2131297177;
        @DrawableRes
        public static final int drawable7f09039a = 2131297178;
        @DrawableRes
        public static final int drawable7f09039b = 2131297179;
        @DrawableRes
        public static final int drawable7f09039c = 2131297180;
        @DrawableRes
        public static final int drawable7f09039d = 2131297181;
        @DrawableRes
        public static final int drawable7f09039e = 2131297182;
        @DrawableRes
        public static final int drawable7f09039f = 2131297183;
        @DrawableRes
        public static final int drawable7f0903a0 = 2131297184;
        @DrawableRes
        public static final int drawable7f0903a1 = 2131297185;
        @DrawableRes
        public static final int drawable7f0903a2 = 2131297186;
        @DrawableRes
        public static final int drawable7f0903a3 = 2131297187;
        @DrawableRes
        public static final int drawable7f0903a4 = 2131297188;
        @DrawableRes
        public static final int drawable7f0903a5 = 2131297189;
        @DrawableRes
        public static final int drawable7f0903a6 = 2131297190;
        @DrawableRes
        public static final int drawable7f0903a7 = 2131297191;
        @DrawableRes
        public static final int drawable7f0903a8 = 2131297192;
        /**
         * This run goes from 0x7f090375 (2131297141) to 0x7f09038e (2131297166). It exactly fills
         * the values between the run that ends at 0x7f090374 and the one that starts at
         * 0x7f09038f.
         */
        @DrawableRes
        public static final int drawable7f090375 = 2131297141;
        @DrawableRes
        public static final int drawable7f090376 = 2131297142;
        @DrawableRes
        public static final int drawable7f090377 = 2131297143;
        @DrawableRes
        public static final int drawable7f090378 = 2131297144;
        @DrawableRes
        public static final int drawable7f090379 = 2131297145;
        @DrawableRes
        public static final int drawable7f09037a = 2131297146;
        @DrawableRes
        public static final int drawable7f09037b = 2131297147;
        @DrawableRes
        public static final int drawable7f09037c = 2131297148;
        @DrawableRes
        public static final int drawable7f09037d = 2131297149;
        @DrawableRes
        public static final int drawable7f09037e = 2131297150;
        @DrawableRes
        public static final int drawable7f09037f = 2131297151;
        @DrawableRes
        public static final int drawable7f090380 = 2131297152;
        @DrawableRes
        public static final int drawable7f090381 = 2131297153;
        @DrawableRes
        public static final int drawable7f090382 = 2131297154;
        @DrawableRes
        public static final int drawable7f090383 = 2131297155;
        @DrawableRes
        public static final int drawable7f090384 = 2131297156;
        @DrawableRes
        public static final int drawable7f090385 = 2131297157;
        @DrawableRes
        public static final int drawable7f090386 = 2131297158;
        @DrawableRes
        public static final int drawable7f090387 = 2131297159;
        @DrawableRes
        public static final int drawable7f090388 = 2131297160;
        @DrawableRes
        public static final int drawable7f090389 = 2131297161;
        @DrawableRes
        public static final int drawable7f09038a = 2131297162;
        @DrawableRes
        public static final int drawable7f09038b = 2131297163;
        @DrawableRes
        public static final int drawable7f09038c = 2131297164;
        @DrawableRes
        public static final int drawable7f09038d = 2131297165;
        @DrawableRes
        public static final int drawable7f09038e = 2131297166;
        /**
         * The last run goes from 0x7f0903a9 (2131296256 + 937 = 2131297193) to 0x7f0903b8
         * (2131297208), which is the highest value in the class.
         */
        @DrawableRes
        public static final int drawable7f0903a9 = 2131297193;
        @DrawableRes
        public static final int drawable7f0903aa = 2131297194;
        @DrawableRes
        public static final int drawable7f0903ab = 2131297195;
        @DrawableRes
        public static final int drawable7f0903ac = 2131297196;
        @DrawableRes
        public static final int drawable7f0903ad = 2131297197;
        @DrawableRes
        public static final int drawable7f0903ae = 2131297198;
        @DrawableRes
        public static final int drawable7f0903af = 2131297199;
        @DrawableRes
        public static final int drawable7f0903b0 = 2131297200;
        @DrawableRes
        public static final int drawable7f0903b1 = 2131297201;
        @DrawableRes
        public static final int drawable7f0903b2 = 2131297202;
        @DrawableRes
        public static final int drawable7f0903b3 = 2131297203;
        @DrawableRes
        public static final int drawable7f0903b4 = 2131297204;
        @DrawableRes
        public static final int drawable7f0903b5 = 2131297205;
        @DrawableRes
        public static final int drawable7f0903b6 = 2131297206;
        @DrawableRes
        public static final int drawable7f0903b7 = 2131297207;
        @DrawableRes
        public static final int drawable7f0903b8 = 2131297208;
    }

    /**
     * Drawable resource ids.
     */
    public static final class Drawable {
        /**
         * Every name ends in its own value, so a value and its name must change together.
         * Otherwise code that picks a constant by name gets a number the name does not show. The
         * first two constants use the prefix drawable and every later one uses drawableRes, so a
         * search on one prefix finds only part of the set. Searching by the number finds every use
         * in source, though not in compiled callers, which hold only the literal.
         */
        @DrawableRes
        public static final int drawable2131296258 = 2131296258;
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;
        /**
         * Run of 26 consecutive values, 2131296751 through 2131296776 (2131296776 − 2131296751 + 1
         * = 26). The entries below come in runs like this one, ascending by one within each run.
         */
        @DrawableRes
        public static final int drawableRes2131296751 = 2131296751;
        /**
         * Because these are constant variables, they can serve as case labels in a switch over an
         * int. No two constants here share a value, and that use depends on it: two case labels
         * with the same value in one switch do not compile.
         */
        @DrawableRes
        public static final int drawableRes2131296752 = 2131296752;
        @DrawableRes
        public static final int drawableRes2131296753 = 2131296753;
        @DrawableRes
        public static final int drawableRes2131296754 = 2131296754;
        @DrawableRes
        public static final int drawableRes2131296755 = 2131296755;
        @DrawableRes
        public static final int drawableRes2131296756 = 2131296756;
        @DrawableRes
        public static final int drawableRes2131296757 = 2131296757;
        @DrawableRes
        public static final int drawableRes2131296758 = 2131296758;
        @DrawableRes
        public static final int drawableRes2131296759 = 2131296759;
        @DrawableRes
        public static final int drawableRes2131296760 = 2131296760;
        @DrawableRes
        public static final int drawableRes2131296761 = 2131296761;
        @DrawableRes
        public static final int drawableRes2131296762 = 2131296762;
        @DrawableRes
        public static final int drawableRes2131296763 = 2131296763;
        @DrawableRes
        public static final int drawableRes2131296764 = 2131296764;
        @DrawableRes
        public static final int drawableRes2131296765 = 2131296765;
        @DrawableRes
        public static final int drawableRes2131296766 = 2131296766;
        @DrawableRes
        public static final int drawableRes2131296767 = 2131296767;
        @DrawableRes
        public static final int drawableRes2131296768 = 2131296768;
        @DrawableRes
        public static final int drawableRes2131296769 = 2131296769;
        @DrawableRes
        public static final int drawableRes2131296770 = 2131296770;
        @DrawableRes
        public static final int drawableRes2131296771 = 2131296771;
        @DrawableRes
        public static final int drawableRes2131296772 = 2131296772;
        @DrawableRes
        public static final int drawableRes2131296773 = 2131296773;
        @DrawableRes
        public static final int drawableRes2131296774 = 2131296774;
        @DrawableRes
        public static final int drawableRes2131296775 = 2131296775;
        @DrawableRes
        public static final int drawableRes2131296776 = 2131296776;
        /**
         * This run, 2131296725 through 2131296750, sits directly below the previous run in value
         * even though it is declared after it. Together the two runs cover 2131296725 to
         * 2131296776, which is 52 values with no gap. Declaration order has no effect on the
         * constants, so entries can be reordered without changing any value.
         */
        @DrawableRes
        public static final int drawableRes2131296725 = 2131296725;
        @DrawableRes
        public static final int drawableRes2131296726 = 2131296726;
        @DrawableRes
        public static final int drawableRes2131296727 = 2131296727;
        @DrawableRes
        public static final int drawableRes2131296728 = 2131296728;
        @DrawableRes
        public static final int drawableRes2131296729 = 2131296729;
        @DrawableRes
        public static final int drawableRes2131296730 = 2131296730;
        @DrawableRes
        public static final int drawableRes2131296731 = 2131296731;
        @DrawableRes
        public static final int drawableRes2131296732 = 2131296732;
        @DrawableRes
        public static final int drawableRes2131296733 = 2131296733;
        @DrawableRes
        public static final int drawableRes2131296734 = 2131296734;
        @DrawableRes
        public static final int drawableRes2131296735 = 2131296735;
        @DrawableRes
        public static final int drawableRes2131296736 = 2131296736;
        @DrawableRes
        public static final int drawableRes2131296737 = 2131296737;
        @DrawableRes
        public static final int drawableRes2131296738 = 2131296738;
        @DrawableRes
        public static final int drawableRes2131296739 = 2131296739;
        @DrawableRes
        public static final int drawableRes2131296740 = 2131296740;
        @DrawableRes
        public static final int drawableRes2131296741 = 2131296741;
        @DrawableRes
        public static final int drawableRes2131296742 = 2131296742;
        @DrawableRes
        public static final int drawableRes2131296743 = 2131296743;
        @DrawableRes
        public static final int drawableRes2131296744 = 2131296744;
        @DrawableRes
        public static final int drawableRes2131296745 = 2131296745;
        @DrawableRes
        public static final int drawableRes2131296746 = 2131296746;
        @DrawableRes
        public static final int drawableRes2131296747 = 2131296747;
        @DrawableRes
        public static final int drawableRes2131296748 = 2131296748;
        @DrawableRes
        public static final int drawableRes2131296749 = 2131296749;
        @DrawableRes
        public static final int drawableRes2131296750 = 2131296750;
        /**
         * A lone value between pairs of runs. The singles go 2131296266, 2131296267 and on up to
         * 2131296272, one apart, and each is declared after a pair of 26-value runs. With
         * 2131296258 and 2131296263 at the top, they are the only values below 2131296725.
         */
        @DrawableRes
        public static final int drawableRes2131296266 = 2131296266;
        /**
         * Next pair: 2131296803 to 2131296828 starting here, then 2131296777 to 2131296802, again
         * with the higher run declared first. Each pair starts 52 above the pair before it
         * (2131296777 = 2131296725 + 52), so the pairs join end to end.
         */
        @DrawableRes
        public static final int drawableRes2131296803 = 2131296803;
        @DrawableRes
        public static final int drawableRes2131296804 = 2131296804;
        @DrawableRes
        public static final int drawableRes2131296805 = 2131296805;
        @DrawableRes
        public static final int drawableRes2131296806 = 2131296806;
        @DrawableRes
        public static final int drawableRes2131296807 = 2131296807;
        @DrawableRes
        public static final int drawableRes2131296808 = 2131296808;
        @DrawableRes
        public static final int drawableRes2131296809 = 2131296809;
        @DrawableRes
        public static final int drawableRes2131296810 = 2131296810;
        @DrawableRes
        public static final int drawableRes2131296811 = 2131296811;
        @DrawableRes
        public static final int drawableRes2131296812 = 2131296812;
        @DrawableRes
        public static final int drawableRes2131296813 = 2131296813;
        @DrawableRes
        public static final int drawableRes2131296814 = 2131296814;
        @DrawableRes
        public static final int drawableRes2131296815 = 2131296815;
        @DrawableRes
        public static final int drawableRes2131296816 = 2131296816;
        @DrawableRes
        public static final int drawableRes2131296817 = 2131296817;
        @DrawableRes
        public static final int drawableRes2131296818 = 2131296818;
        @DrawableRes
        public static final int drawableRes2131296819 = 2131296819;
        @DrawableRes
        public static final int drawableRes2131296820 = 2131296820;
        @DrawableRes
        public static final int drawableRes2131296821 = 2131296821;
        @DrawableRes
        public static final int drawableRes2131296822 = 2131296822;
        @DrawableRes
        public static final int drawableRes2131296823 = 2131296823;
        @DrawableRes
        public static final int drawableRes2131296824 = 2131296824;
        @DrawableRes
        public static final int drawableRes2131296825 = 2131296825;
        @DrawableRes
        public static final int drawableRes2131296826 = 2131296826;
        @DrawableRes
        public static final int drawableRes2131296827 = 2131296827;
        @DrawableRes
        public static final int drawableRes2131296828 = 2131296828;
        /**
         * Lower run of this pair, 2131296777 through 2131296802. It completes the range 2131296777
         * to 2131296828 whose higher run starts above.
         */
        @DrawableRes
        public static final int drawableRes2131296777 = 2131296777;
        @DrawableRes
        public static final int drawableRes2131296778 = 2131296778;
        @DrawableRes
        public static final int drawableRes2131296779 = 2131296779;
        @DrawableRes
        public static final int drawableRes2131296780 = 2131296780;
        @DrawableRes
        public static final int drawableRes2131296781 = 2131296781;
        @DrawableRes
        public static final int drawableRes2131296782 = 2131296782;
        @DrawableRes
        public static final int drawableRes2131296783 = 2131296783;
        @DrawableRes
        public static final int drawableRes2131296784 = 2131296784;
        @DrawableRes
        public static final int drawableRes2131296785 = 2131296785;
        @DrawableRes
        public static final int drawableRes2131296786 = 2131296786;
        @DrawableRes
        public static final int drawableRes2131296787 = 2131296787;
        @DrawableRes
        public static final int drawableRes2131296788 = 2131296788;
        @DrawableRes
        public static final int drawableRes2131296789 = 2131296789;
        @DrawableRes
        public static final int drawableRes2131296790 = 2131296790;
        @DrawableRes
        public static final int drawableRes2131296791 = 2131296791;
        @DrawableRes
        public static final int drawableRes2131296792 = 2131296792;
        @DrawableRes
        public static final int drawableRes2131296793 = 2131296793;
        @DrawableRes
        public static final int drawableRes2131296794 = 2131296794;
        @DrawableRes
        public static final int drawableRes2131296795 = 2131296795;
        @DrawableRes
        public static final int drawableRes2131296796 = 2131296796;
        @DrawableRes
        public static final int drawableRes2131296797 = 2131296797;
        @DrawableRes
        public static final int drawableRes2131296798 = 2131296798;
        @DrawableRes
        public static final int drawableRes2131296799 = 2131296799;
        @DrawableRes
        public static final int drawableRes2131296800 = 2131296800;
        @DrawableRes
        public static final int drawableRes2131296801 = 2131296801;
        @DrawableRes
        public static final int drawableRes2131296802 = 2131296802;
        /**
         * Second single, 2131296267, one above the single before it.
         */
        @DrawableRes
        public static final int drawableRes2131296267 = 2131296267;
        /**
         * Pair covering 2131296829 to 2131296880: the higher run 2131296855 to 2131296880 comes
         * first, then the lower run from 2131296829.
         */
        @DrawableRes
        public static final int drawableRes2131296855 = 2131296855;
        @DrawableRes
        public static final int drawableRes2131296856 = 2131296856;
        @DrawableRes
        public static final int drawableRes2131296857 = 2131296857;
        @DrawableRes
        public static final int drawableRes2131296858 = 2131296858;
        @DrawableRes
        public static final int drawableRes2131296859 = 2131296859;
        @DrawableRes
        public static final int drawableRes2131296860 = 2131296860;
        @DrawableRes
        public static final int drawableRes2131296861 = 2131296861;
        @DrawableRes
        public static final int drawableRes2131296862 = 2131296862;
        @DrawableRes
        public static final int drawableRes2131296863 = 2131296863;
        @DrawableRes
        public static final int drawableRes2131296864 = 2131296864;
        @DrawableRes
        public static final int drawableRes2131296865 = 2131296865;
        @DrawableRes
        public static final int drawableRes2131296866 = 2131296866;
        @DrawableRes
        public static final int drawableRes2131296867 = 2131296867;
        @DrawableRes
        public static final int drawableRes2131296868 = 2131296868;
        @DrawableRes
        public static final int drawableRes2131296869 = 2131296869;
        @DrawableRes
        public static final int drawableRes2131296870 = 2131296870;
        @DrawableRes
        public static final int drawableRes2131296871 = 2131296871;
        @DrawableRes
        public static final int drawableRes2131296872 = 2131296872;
        @DrawableRes
        public static final int drawableRes2131296873 = 2131296873;
        @DrawableRes
        public static final int drawableRes2131296874 = 2131296874;
        @DrawableRes
        public static final int drawableRes2131296875 = 2131296875;
        @DrawableRes
        public static final int drawableRes2131296876 = 2131296876;
        @DrawableRes
        public static final int drawableRes2131296877 = 2131296877;
        @DrawableRes
        public static final int drawableRes2131296878 = 2131296878;
        @DrawableRes
        public static final int drawableRes2131296879 = 2131296879;
        @DrawableRes
        public static final int drawableRes2131296880 = 2131296880;
        /**
         * Lower run of this pair, 2131296829 through 2131296854, ending one below where the higher
         * run starts.
         */
        @DrawableRes
        public static final int drawableRes2131296829 = 2131296829;
        @DrawableRes
        public static final int drawableRes2131296830 = 2131296830;
        @DrawableRes
        public static final int drawableRes2131296831 = 2131296831;
        @DrawableRes
        public static final int drawableRes2131296832 = 2131296832;
        @DrawableRes
        public static final int drawableRes2131296833 = 2131296833;
        @DrawableRes
        public static final int drawableRes2131296834 = 2131296834;
        @DrawableRes
        public static final int drawableRes2131296835 = 2131296835;
        @DrawableRes
        public static final int drawableRes2131296836 = 2131296836;
        @DrawableRes
        public static final int drawableRes2131296837 = 2131296837;
        @DrawableRes
        public static final int drawableRes2131296838 = 2131296838;
        @DrawableRes
        public static final int drawableRes2131296839 = 2131296839;
        @DrawableRes
        public static final int drawableRes2131296840 = 2131296840;
        @DrawableRes
        public static final int drawableRes2131296841 = 2131296841;
        @DrawableRes
        public static final int drawableRes2131296842 = 2131296842;
        @DrawableRes
        public static final int drawableRes2131296843 = 2131296843;
        @DrawableRes
        public static final int drawableRes2131296844 = 2131296844;
        @DrawableRes
        public static final int drawableRes2131296845 = 2131296845;
        @DrawableRes
        public static final int drawableRes2131296846 = 2131296846;
        @DrawableRes
        public static final int drawableRes2131296847 = 2131296847;
        @DrawableRes
        public static final int drawableRes2131296848 = 2131296848;
        @DrawableRes
        public static final int drawableRes2131296849 = 2131296849;
        @DrawableRes
        public static final int drawableRes2131296850 = 2131296850;
        @DrawableRes
        public static final int drawableRes2131296851 = 2131296851;
        @DrawableRes
        public static final int drawableRes2131296852 = 2131296852;
        @DrawableRes
        public static final int drawableRes2131296853 = 2131296853;
        @DrawableRes
        public static final int drawableRes2131296854 = 2131296854;
        /**
         * Third single, 2131296268.
         */
        @DrawableRes
        public static final int drawableRes2131296268 = 2131296268;
        /**
         * Pair covering 2131296881 to 2131296932, which starts 52 above the previous pair. The
         * higher run 2131296907 to 2131296932 is declared first.
         */
        @DrawableRes
        public static final int drawableRes2131296907 = 2131296907;
        @DrawableRes
        public static final int drawableRes2131296908 = 2131296908;
        @DrawableRes
        public static final int drawableRes2131296909 = 2131296909;
        @DrawableRes
        public static final int drawableRes2131296910 = 2131296910;
        @DrawableRes
        public static final int drawableRes2131296911 = 2131296911;
        @DrawableRes
        public static final int drawableRes2131296912 = 2131296912;
        @DrawableRes
        public static final int drawableRes2131296913 = 2131296913;
        @DrawableRes
        public static final int drawableRes2131296914 = 2131296914;
        @DrawableRes
        public static final int drawableRes2131296915 = 2131296915;
        @DrawableRes
        public static final int drawableRes2131296916 = 2131296916;
        @DrawableRes
        public static final int drawableRes2131296917 = 2131296917;
        @DrawableRes
        public static final int drawableRes2131296918 = 2131296918;
        @DrawableRes
        public static final int drawableRes2131296919 = 2131296919;
        @DrawableRes
        public static final int drawableRes2131296920 = 2131296920;
        @DrawableRes
        public static final int drawableRes2131296921 = 2131296921;
        @DrawableRes
        public static final int drawableRes2131296922 = 2131296922;
        @DrawableRes
        public static final int drawableRes2131296923 = 2131296923;
        @DrawableRes
        public static final int drawableRes2131296924 = 2131296924;
        @DrawableRes
        public static final int drawableRes2131296925 = 2131296925;
        @DrawableRes
        public static final int drawableRes2131296926 = 2131296926;
        @DrawableRes
        public static final int drawableRes2131296927 = 2131296927;
        @DrawableRes
        public static final int drawableRes2131296928 = 2131296928;
        @DrawableRes
        public static final int drawableRes2131296929 = 2131296929;
        @DrawableRes
        public static final int drawableRes2131296930 = 2131296930;
        @DrawableRes
        public static final int drawableRes2131296931 = 2131296931;
        @DrawableRes
        public static final int drawableRes2131296932 = 2131296932;
        /**
         * Lower run of this pair, 2131296881 through 2131296906.
         */
        @DrawableRes
        public static final int drawableRes2131296881 = 2131296881;
        @DrawableRes
        public static final int drawableRes2131296882 = 2131296882;
        @DrawableRes
        public static final int drawableRes2131296883 = 2131296883;
        @DrawableRes
        public static final int drawableRes2131296884 = 2131296884;
        @DrawableRes
        public static final int drawableRes2131296885 = 2131296885;
        @DrawableRes
        public static final int drawableRes2131296886 = 2131296886;
        @DrawableRes
        public static final int drawableRes2131296887 = 2131296887;
        @DrawableRes
        public static final int drawableRes2131296888 = 2131296888;
        @DrawableRes
        public static final int drawableRes2131296889 = 2131296889;
        @DrawableRes
        public static final int drawableRes2131296890 = 2131296890;
        @DrawableRes
        public static final int drawableRes2131296891 = 2131296891;
        @DrawableRes
        public static final int drawableRes2131296892 = 2131296892;
        @DrawableRes
        public static final int drawableRes2131296893 = 2131296893;
        @DrawableRes
        public static final int drawableRes2131296894 = 2131296894;
        @DrawableRes
        public static final int drawableRes2131296895 = 2131296895;
        @DrawableRes
        public static final int drawableRes2131296896 = 2131296896;
        @DrawableRes
        public static final int drawableRes2131296897 = 2131296897;
        @DrawableRes
        public static final int drawableRes2131296898 = 2131296898;
        @DrawableRes
        public static final int drawableRes2131296899 = 2131296899;
        @DrawableRes
        public static final int drawableRes2131296900 = 2131296900;
        @DrawableRes
        public static final int drawableRes2131296901 = 2131296901;
        @DrawableRes
        public static final int drawableRes2131296902 = 2131296902;
        @DrawableRes
        public static final int drawableRes2131296903 = 2131296903;
        @DrawableRes
        public static final int drawableRes2131296904 = 2131296904;
        @DrawableRes
        public static final int drawableRes2131296905 = 2131296905;
        @DrawableRes
        public static final int drawableRes2131296906 = 2131296906;
        /**
         * Fourth single, 2131296269.
         */
        @DrawableRes
        public static final int drawableRes2131296269 = 2131296269;
        /**
         * Pair covering 2131296933 to 2131296984, with the higher run 2131296959 to 2131296984
         * declared first.
         */
        @DrawableRes
        public static final int drawableRes2131296959 = 2131296959;
        @DrawableRes
        public static final int drawableRes2131296960 = 2131296960;
        @DrawableRes
        public static final int drawableRes2131296961 = 2131296961;
        @DrawableRes
        public static final int drawableRes2131296962 = 2131296962;
        @DrawableRes
        public static final int drawableRes2131296963 = 2131296963;
        @DrawableRes
        public static final int drawableRes2131296964 = 2131296964;
        @DrawableRes
        public static final int drawableRes2131296965 = 2131296965;
        @DrawableRes
        public static final int drawableRes2131296966 = 2131296966;
        @DrawableRes
        public static final int drawableRes2131296967 = 2131296967;
        @DrawableRes
        public static final int drawableRes2131296968 = 2131296968;
        @DrawableRes
        public static final int drawableRes2131296969 = 2131296969;
        @DrawableRes
        public static final int drawableRes2131296970 = 2131296970;
        @DrawableRes
        public static final int drawableRes2131296971 = 2131296971;
        @DrawableRes
        public static final int drawableRes2131296972 = 2131296972;
        @DrawableRes
        public static final int drawableRes2131296973 = 2131296973;
        @DrawableRes
        public static final int drawableRes2131296974 = 2131296974;
        @DrawableRes
        public static final int drawableRes2131296975 = 2131296975;
        @DrawableRes
        public static final int drawableRes2131296976 = 2131296976;
        @DrawableRes
        public static final int drawableRes2131296977 = 2131296977;
        @DrawableRes
        public static final int drawableRes2131296978 = 2131296978;
        @DrawableRes
        public static final int drawableRes2131296979 = 2131296979;
        @DrawableRes
        public static final int drawableRes2131296980 = 2131296980;
        @DrawableRes
        public static final int drawableRes2131296981 = 2131296981;
        @DrawableRes
        public static final int drawableRes2131296982 = 2131296982;
        @DrawableRes
        public static final int drawableRes2131296983 = 2131296983;
        @DrawableRes
        public static final int drawableRes2131296984 = 2131296984;
        /**
         * Lower run of this pair, 2131296933 through 2131296958.
         */
        @DrawableRes
        public static final int drawableRes2131296933 = 2131296933;
        @DrawableRes
        public static final int drawableRes2131296934 = 2131296934;
        @DrawableRes
        public static final int drawableRes2131296935 = 2131296935;
        @DrawableRes
        public static final int drawableRes2131296936 = 2131296936;
        @DrawableRes
        public static final int drawableRes2131296937 = 2131296937;
        @DrawableRes
        public static final int drawableRes2131296938 = 2131296938;
        @DrawableRes
        public static final int drawableRes2131296939 = 2131296939;
        @DrawableRes
        public static final int drawableRes2131296940 = 2131296940;
        @DrawableRes
        public static final int drawableRes2131296941 = 2131296941;
        @DrawableRes
        public static final int drawableRes2131296942 = 2131296942;
        @DrawableRes
        public static final int drawableRes2131296943 = 2131296943;
        @DrawableRes
        public static final int drawableRes2131296944 = 2131296944;
        @DrawableRes
        public static final int drawableRes2131296945 = 2131296945;
        @DrawableRes
        public static final int drawableRes2131296946 = 2131296946;
        @DrawableRes
        public static final int drawableRes2131296947 = 2131296947;
        @DrawableRes
        public static final int drawableRes2131296948 = 2131296948;
        @DrawableRes
        public static final int drawableRes2131296949 = 2131296949;
        @DrawableRes
        public static final int drawableRes2131296950 = 2131296950;
        @DrawableRes
        public static final int drawableRes2131296951 = 2131296951;
        @DrawableRes
        public static final int drawableRes2131296952 = 2131296952;
        @DrawableRes
        public static final int drawableRes2131296953 = 2131296953;
        @DrawableRes
        public static final int drawableRes2131296954 = 2131296954;
        @DrawableRes
        public static final int drawableRes2131296955 = 2131296955;
        @DrawableRes
        public static final int drawableRes2131296956 = 2131296956;
        @DrawableRes
        public static final int drawableRes2131296957 = 2131296957;
        @DrawableRes
        public static final int drawableRes2131296958 = 2131296958;
        /**
         * Fifth single, 2131296270.
         */
        @DrawableRes
        public static final int drawableRes2131296270 = 2131296270;
        /**
         * Pair covering 2131296985 to 2131297036, with the higher run 2131297011 to 2131297036
         * declared first.
         */
        @DrawableRes
        public static final int drawableRes2131297011 = 2131297011;
        @DrawableRes
        public static final int drawableRes2131297012 = 2131297012;
        @DrawableRes
        public static final int drawableRes2131297013 = 2131297013;
        @DrawableRes
        public static final int drawableRes2131297014 = 2131297014;
        @DrawableRes
        public static final int drawableRes2131297015 = 2131297015;
        @DrawableRes
        public static final int drawableRes2131297016 = 2131297016;
        @DrawableRes
        public static final int drawableRes2131297017 = 2131297017;
        @DrawableRes
        public static final int drawableRes2131297018 = 2131297018;
        @DrawableRes
        public static final int drawableRes2131297019 = 2131297019;
        @DrawableRes
        public static final int drawableRes2131297020 = 2131297020;
        @DrawableRes
        public static final int drawableRes2131297021 = 2131297021;
        @DrawableRes
        public static final int drawableRes2131297022 = 2131297022;
        @DrawableRes
        public static final int drawableRes2131297023 = 2131297023;
        @DrawableRes
        public static final int drawableRes2131297024 = 2131297024;
        @DrawableRes
        public static final int drawableRes2131297025 = 2131297025;
        @DrawableRes
        public static final int drawableRes2131297026 = 2131297026;
        @DrawableRes
        public static final int drawableRes2131297027 = 2131297027;
        @DrawableRes
        public static final int drawableRes2131297028 = 2131297028;
        @DrawableRes
        public static final int drawableRes2131297029 = 2131297029;
        @DrawableRes
        public static final int drawableRes2131297030 = 2131297030;
        @DrawableRes
        public static final int drawableRes2131297031 = 2131297031;
        @DrawableRes
        public static final int drawableRes2131297032 = 2131297032;
        @DrawableRes
        public static final int drawableRes2131297033 = 2131297033;
        @DrawableRes
        public static final int drawableRes2131297034 = 2131297034;
        @DrawableRes
        public static final int drawableRes2131297035 = 2131297035;
        @DrawableRes
        public static final int drawableRes2131297036 = 2131297036;
        /**
         * Lower run of this pair, 2131296985 through 2131297010.
         */
        @DrawableRes
        public static final int drawableRes2131296985 = 2131296985;
        @DrawableRes
        public static final int drawableRes2131296986 = 2131296986;
        @DrawableRes
        public static final int drawableRes2131296987 = 2131296987;
        @DrawableRes
        public static final int drawableRes2131296988 = 2131296988;
        @DrawableRes
        public static final int drawableRes2131296989 = 2131296989;
        @DrawableRes
        public static final int drawableRes2131296990 = 2131296990;
        @DrawableRes
        public static final int drawableRes2131296991 = 2131296991;
        @DrawableRes
        public static final int drawableRes2131296992 = 2131296992;
        @DrawableRes
        public static final int drawableRes2131296993 = 2131296993;
        @DrawableRes
        public static final int drawableRes2131296994 = 2131296994;
        @DrawableRes
        public static final int drawableRes2131296995 = 2131296995;
        @DrawableRes
        public static final int drawableRes2131296996 = 2131296996;
        @DrawableRes
        public static final int drawableRes2131296997 = 2131296997;
        @DrawableRes
        public static final int drawableRes2131296998 = 2131296998;
        @DrawableRes
        public static final int drawableRes2131296999 = 2131296999;
        @DrawableRes
        public static final int drawableRes2131297000 = 2131297000;
        @DrawableRes
        public static final int drawableRes2131297001 = 2131297001;
        @DrawableRes
        public static final int drawableRes2131297002 = 2131297002;
        @DrawableRes
        public static final int drawableRes2131297003 = 2131297003;
        @DrawableRes
        public static final int drawableRes2131297004 = 2131297004;
        @DrawableRes
        public static final int drawableRes2131297005 = 2131297005;
        @DrawableRes
        public static final int drawableRes2131297006 = 2131297006;
        @DrawableRes
        public static final int drawableRes2131297007 = 2131297007;
        @DrawableRes
        public static final int drawableRes2131297008 = 2131297008;
        @DrawableRes
        public static final int drawableRes2131297009 = 2131297009;
        @DrawableRes
        public static final int drawableRes2131297010 = 2131297010;
        /**
         * Sixth single, 2131296271.
         */
        @DrawableRes
        public static final int drawableRes2131296271 = 2131296271;
        /**
         * Pair covering 2131297037 to 2131297088, with the higher run 2131297063 to 2131297088
         * declared first. This is the last full pair; its end is 52 × 7 − 1 = 363 above
         * 2131296725.
         */
        @DrawableRes
        public static final int drawableRes2131297063 = 2131297063;
        @DrawableRes
        public static final int drawableRes2131297064 = 2131297064;
        @DrawableRes
        public static final int drawableRes2131297065 = 2131297065;
        @DrawableRes
        public static final int drawableRes2131297066 = 2131297066;
        @DrawableRes
        public static final int drawableRes2131297067 = 2131297067;
        @DrawableRes
        public static final int drawableRes2131297068 = 2131297068;
        @DrawableRes
        public static final int drawableRes2131297069 = 2131297069;
        @DrawableRes
        public static final int drawableRes2131297070 = 2131297070;
        @DrawableRes
        public static final int drawableRes2131297071 = 2131297071;
        @DrawableRes
        public static final int drawableRes2131297072 = 2131297072;
        @DrawableRes
        public static final int drawableRes2131297073 = 2131297073;
        @DrawableRes
        public static final int drawableRes2131297074 = 2131297074;
        @DrawableRes
        public static final int drawableRes2131297075 = 2131297075;
        @DrawableRes
        public static final int drawableRes2131297076 = 2131297076;
        @DrawableRes
        public static final int drawableRes2131297077 = 2131297077;
        @DrawableRes
        public static final int drawableRes2131297078 = 2131297078;
        @DrawableRes
        public static final int drawableRes2131297079 = 2131297079;
        @DrawableRes
        public static final int drawableRes2131297080 = 2131297080;
        @DrawableRes
        public static final int drawableRes2131297081 = 2131297081;
        @DrawableRes
        public static final int drawableRes2131297082 = 2131297082;
        @DrawableRes
        public static final int drawableRes2131297083 = 2131297083;
        @DrawableRes
        public static final int drawableRes2131297084 = 2131297084;
        @DrawableRes
        public static final int drawableRes2131297085 = 2131297085;
        @DrawableRes
        public static final int drawableRes2131297086 = 2131297086;
        @DrawableRes
        public static final int drawableRes2131297087 = 2131297087;
        @DrawableRes
        public static final int drawableRes2131297088 = 2131297088;
        /**
         * Lower run of this pair, 2131297037 through 2131297062.
         */
        @DrawableRes
        public static final int drawableRes2131297037 = 2131297037;
        @DrawableRes
        public static final int drawableRes2131297038 = 2131297038;
        @DrawableRes
        public static final int drawableRes2131297039 = 2131297039;
        @DrawableRes
        public static final int drawableRes2131297040 = 2131297040;
        @DrawableRes
        public static final int drawableRes2131297041 = 2131297041;
        @DrawableRes
        public static final int drawableRes2131297042 = 2131297042;
        @DrawableRes
        public static final int drawableRes2131297043 = 2131297043;
        @DrawableRes
        public static final int drawableRes2131297044 = 2131297044;
        @DrawableRes
        public static final int drawableRes2131297045 = 2131297045;
        @DrawableRes
        public static final int drawableRes2131297046 = 2131297046;
        @DrawableRes
        public static final int drawableRes2131297047 = 2131297047;
        @DrawableRes
        public static final int drawableRes2131297048 = 2131297048;
        @DrawableRes
        public static final int drawableRes2131297049 = 2131297049;
        @DrawableRes
        public static final int drawableRes2131297050 = 2131297050;
        @DrawableRes
        public static final int drawableRes2131297051 = 2131297051;
        @DrawableRes
        public static final int drawableRes2131297052 = 2131297052;
        @DrawableRes
        public static final int drawableRes2131297053 = 2131297053;
        @DrawableRes
        public static final int drawableRes2131297054 = 2131297054;
        @DrawableRes
        public static final int drawableRes2131297055 = 2131297055;
        @DrawableRes
        public static final int drawableRes2131297056 = 2131297056;
        @DrawableRes
        public static final int drawableRes2131297057 = 2131297057;
        @DrawableRes
        public static final int drawableRes2131297058 = 2131297058;
        @DrawableRes
        public static final int drawableRes2131297059 = 2131297059;
        @DrawableRes
        public static final int drawableRes2131297060 = 2131297060;
        @DrawableRes
        public static final int drawableRes2131297061 = 2131297061;
        @DrawableRes
        public static final int drawableRes2131297062 = 2131297062;
        /**
         * Seventh and last single, 2131296272. The seven singles cover 2131296266 to 2131296272
         * with none skipped.
         */
        @DrawableRes
        public static final int drawableRes2131296272 = 2131296272;
        /**
         * Last run, 2131297115 through 2131297125, which is 11 values. It holds the largest value
         * in the class. All values are positive and fit in an int: 2147483647 − 2131297125 =
         * 16186522 leaves room, and a literal above 2147483647 would not compile as an int.
         */
        @DrawableRes
        public static final int drawableRes2131297115 = 2131297115;
        @DrawableRes
        public static final int drawableRes2131297116 = 2131297116;
        @DrawableRes
        public static final int drawableRes2131297117 = 2131297117;
        @DrawableRes
        public static final int drawableRes2131297118 = 2131297118;
        @DrawableRes
        public static final int drawableRes2131297119 = 2131297119;
        @DrawableRes
        public static final int drawableRes2131297120 = 2131297120;
        @DrawableRes
        public static final int drawableRes2131297121 = 2131297121;
        @DrawableRes
        public static final int drawableRes2131297122 = 2131297122;
        @DrawableRes
        public static final int drawableRes2131297123 = 2131297123;
        @DrawableRes
        public static final int drawableRes2131297124 = 2131297124;
        @DrawableRes
        public static final int drawableRes2131297125 = 2131297125;
    }
    /**
     * Each field copies an id from R.drawable under a camel-case name, so the numbers follow
     * whatever the build assigns to those resources. If a drawable named here is renamed or
     * removed, this class no longer compiles.
     */
    public static final class Drawable2 {
        /**
         * The R field starts with a dollar sign and ends in a double underscore and an index. The
         * Java name keeps the index but drops the dollar sign and the underscores.
         * avdHidePassword1 and avdHidePassword2 follow the same pattern.
         */
        @DimenRes
        public static final int icLauncherForeground = R.drawable.$ic_launcher_foreground__0;
        @DimenRes
        public static final int abcBtnCheckMaterial = R.drawable.abc_btn_check_material;
        @DimenRes
        public static final int abcBtnCheckToOnMtrl000 = R.drawable.abc_btn_check_to_on_mtrl_000;
        @DimenRes
        public static final int abcBtnCheckToOnMtrl015 = R.drawable.abc_btn_check_to_on_mtrl_015;
        @DimenRes
        public static final int abcBtnColoredMaterial = R.drawable.abc_btn_colored_material;
        @DimenRes
        public static final int abcBtnDefaultMtrlShape = R.drawable.abc_btn_default_mtrl_shape;
        @DimenRes
        public static final int abcBtnRadioMaterial = R.drawable.abc_btn_radio_material;
        @DimenRes
        public static final int abcBtnRadioToOnMtrl000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
        @DimenRes
        public static final int abcBtnRadioToOnMtrl015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
        /**
         * The full zero-padded frame numbers from the resource names are kept, so 00001 and 00012
         * stay distinct fields.
         */
        @DimenRes
        public static final int abcBtnSwitchToOnMtrl00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
        @DimenRes
        public static final int abcBtnSwitchToOnMtrl00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
        @DimenRes
        public static final int abcCabBackgroundInternalBg = R.drawable.abc_cab_background_internal_bg;
        @DimenRes
        public static final int abcCabBackgroundTopMaterial = R.drawable.abc_cab_background_top_material;
        @DimenRes
        public static final int abcCabBackgroundTopMtrlAlpha = R.drawable.abc_cab_background_top_mtrl_alpha;
        @DimenRes
        public static final int abcControlBackgroundMaterial = R.drawable.abc_control_background_material;
        @DimenRes
        public static final int abcDialogMaterialBackground = R.drawable.abc_dialog_material_background;
        @DimenRes
        public static final int abcEditTextMaterial = R.drawable.abc_edit_text_material;
        @DimenRes
        public static final int abcIcAbBackMaterial = R.drawable.abc_ic_ab_back_material;
        @DimenRes
        public static final int abcIcArrowDropRightBlack24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
        @DimenRes
        public static final int abcIcClearMaterial = R.drawable.abc_ic_clear_material;
        @DimenRes
        public static final int abcIcCommitSearchApiMtrlAlpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
        @DimenRes
        public static final int abcIcGoSearchApiMaterial = R.drawable.abc_ic_go_search_api_material;
        @DimenRes
        public static final int abcIcMenuCopyMtrlAmAlpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
        @DimenRes
        public static final int abcIcMenuCutMtrlAlpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
        @DimenRes
        public static final int abcIcMenuOverflowMaterial = R.drawable.abc_ic_menu_overflow_material;
        @DimenRes
        public static final int abcIcMenuPasteMtrlAmAlpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        @DimenRes
        public static final int abcIcMenuSelectallMtrlAlpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
        /**
         * This field reads $avd_hide_password__1 and sits among the abc fields, away from
         * avdHidePassword and avdHidePassword2. The fields are not sorted by name, so look them up
         * by resource name instead.
         */
        @DimenRes
        public static final int avdHidePassword1 = R.drawable.$avd_hide_password__1;
        @DimenRes
        public static final int abcRatingbarSmallMaterial = R.drawable.abc_ratingbar_small_material;
        @DimenRes
        public static final int abcScrubberControlOffMtrlAlpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
        @DimenRes
        public static final int abcScrubberControlToPressedMtrl000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
        @DimenRes
        public static final int abcScrubberControlToPressedMtrl005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
        @DimenRes
        public static final int abcScrubberPrimaryMtrlAlpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
        @DimenRes
        public static final int abcScrubberTrackMtrlAlpha = R.drawable.abc_scrubber_track_mtrl_alpha;
        @DimenRes
        public static final int abcSeekbarThumbMaterial = R.drawable.abc_seekbar_thumb_material;
        @DimenRes
        public static final int abcSeekbarTickMarkMaterial = R.drawable.abc_seekbar_tick_mark_material;
        @DimenRes
        public static final int abcSeekbarTrackMaterial = R.drawable.abc_seekbar_track_material;
        @DimenRes
        public static final int abcSpinnerMtrlAmAlpha = R.drawable.abc_spinner_mtrl_am_alpha;
        @DimenRes
        public static final int abcSpinnerTextfieldBackgroundMaterial = R.drawable.abc_spinner_textfield_background_material;
        @DimenRes
        public static final int abcSwitchThumbMaterial = R.drawable.abc_switch_thumb_material;
        @DimenRes
        public static final int abcSwitchTrackMtrlAlpha = R.drawable.abc_switch_track_mtrl_alpha;
        @DimenRes
        public static final int abcTabIndicatorMaterial = R.drawable.abc_tab_indicator_material;
        @DimenRes
        public static final int abcTabIndicatorMtrlAlpha = R.drawable.abc_tab_indicator_mtrl_alpha;
        @DimenRes
        public static final int abcTextCursorMaterial = R.drawable.abc_text_cursor_material;
        @DimenRes
        public static final int abcTextSelectHandleLeftMtrlDark = R.drawable.abc_text_select_handle_left_mtrl_dark;
        @DimenRes
        public static final int abcTextSelectHandleLeftMtrlLight = R.drawable.abc_text_select_handle_left_mtrl_light;
        @DimenRes
        public static final int abcTextSelectHandleMiddleMtrlDark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
        @DimenRes
        public static final int abcTextSelectHandleMiddleMtrlLight = R.drawable.abc_text_select_handle_middle_mtrl_light;
        @DimenRes
        public static final int abcTextSelectHandleRightMtrlDark = R.drawable.abc_text_select_handle_right_mtrl_dark;
        @DimenRes
        public static final int abcTextSelectHandleRightMtrlLight = R.drawable.abc_text_select_handle_right_mtrl_light;
        @DimenRes
        public static final int abcTextfieldActivatedMtrlAlpha = R.drawable.abc_textfield_activated_mtrl_alpha;
        @DimenRes
        public static final int abcTextfieldDefaultMtrlAlpha = R.drawable.abc_textfield_default_mtrl_alpha;
        @DimenRes
        public static final int abcTextfieldSearchActivatedMtrlAlpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
        @DimenRes
        public static final int abcTextfieldSearchDefaultMtrlAlpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
        @DimenRes
        public static final int abcIcMenuShareMtrlAlpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
        @DimenRes
        public static final int abcIcSearchApiMaterial = R.drawable.abc_ic_search_api_material;
        @DimenRes
        public static final int abcIcStarBlack16dp = R.drawable.abc_ic_star_black_16dp;
        @DimenRes
        public static final int abcIcStarBlack36dp = R.drawable.abc_ic_star_black_36dp;
        @DimenRes
        public static final int abcIcStarBlack48dp = R.drawable.abc_ic_star_black_48dp;
        @DimenRes
        public static final int abcIcStarHalfBlack16dp = R.drawable.abc_ic_star_half_black_16dp;
        @DimenRes
        public static final int abcIcStarHalfBlack36dp = R.drawable.abc_ic_star_half_black_36dp;
        @DimenRes
        public static final int abcIcStarHalfBlack48dp = R.drawable.abc_ic_star_half_black_48dp;
        @DimenRes
        public static final int abcIcVoiceSearchApiMaterial = R.drawable.abc_ic_voice_search_api_material;
        @DimenRes
        public static final int abcItemBackgroundHoloDark = R.drawable.abc_item_background_holo_dark;
        @DimenRes
        public static final int abcItemBackgroundHoloLight = R.drawable.abc_item_background_holo_light;
        @DimenRes
        public static final int abcListDividerMtrlAlpha = R.drawable.abc_list_divider_mtrl_alpha;
        @DimenRes
        public static final int abcListFocusedHolo = R.drawable.abc_list_focused_holo;
        @DimenRes
        public static final int abcListLongpressedHolo = R.drawable.abc_list_longpressed_holo;
        @DimenRes
        public static final int abcListPressedHoloDark = R.drawable.abc_list_pressed_holo_dark;
        @DimenRes
        public static final int abcListPressedHoloLight = R.drawable.abc_list_pressed_holo_light;
        @DimenRes
        public static final int abcListSelectorBackgroundTransitionHoloDark = R.drawable.abc_list_selector_background_transition_holo_dark;
        @DimenRes
        public static final int abcListSelectorBackgroundTransitionHoloLight = R.drawable.abc_list_selector_background_transition_holo_light;
        @DimenRes
        public static final int abcListSelectorDisabledHoloDark = R.drawable.abc_list_selector_disabled_holo_dark;
        @DimenRes
        public static final int abcListSelectorDisabledHoloLight = R.drawable.abc_list_selector_disabled_holo_light;
        @DimenRes
        public static final int abcListSelectorHoloDark = R.drawable.abc_list_selector_holo_dark;
        @DimenRes
        public static final int abcListSelectorHoloLight = R.drawable.abc_list_selector_holo_light;
        @DimenRes
        public static final int abcMenuHardkeyPanelMtrlMult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        @DimenRes
        public static final int abcPopupBackgroundMtrlMult = R.drawable.abc_popup_background_mtrl_mult;
        @DimenRes
        public static final int abcRatingbarIndicatorMaterial = R.drawable.abc_ratingbar_indicator_material;
        @DimenRes
        public static final int abcRatingbarMaterial = R.drawable.abc_ratingbar_material;
        /**
         * This field reads $avd_hide_password__2. It is a different resource from the one that
         * avdHidePassword below reads.
         */
        @DimenRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        @DimenRes
        public static final int arrow = R.drawable.arrow;
        @DimenRes
        public static final int arrowRightLarge = R.drawable.arrow_right_large;
        @DimenRes
        public static final int arrowRightSmall = R.drawable.arrow_right_small;
        @DimenRes
        public static final int arrowRightSmallTwo = R.drawable.arrow_right_small_two;
        @DimenRes
        public static final int authCodeBgChecked = R.drawable.auth_code_bg_checked;
        @DimenRes
        public static final int authCodeBgNormal = R.drawable.auth_code_bg_normal;
        @DimenRes
        public static final int authCodeEditBg = R.drawable.auth_code_edit_bg;
        @DimenRes
        public static final int authIcon = R.drawable.auth_icon;
        @DimenRes
        public static final int authListGridBg = R.drawable.auth_list_grid_bg;
        @DimenRes
        public static final int authListItemBg = R.drawable.auth_list_item_bg;
        @DimenRes
        public static final int authListMainBg = R.drawable.auth_list_main_bg;
        /**
         * This field reads the plain avd_hide_password resource, not either of the numbered ones
         * above.
         */
        @DimenRes
        public static final int avdHidePassword = R.drawable.avd_hide_password;
        @DimenRes
        public static final int avdShowPassword = R.drawable.avd_show_password;
        @DimenRes
        public static final int backOpenRestaurantButtonBg = R.drawable.back_open_restaurant_button_bg;
        /**
         * The word order in the field name does not match the resource. basePhoneAdd reads
         * R.drawable.base_add_phone, so searching for base_phone_add finds nothing.
         */
        @DimenRes
        public static final int basePhoneAdd = R.drawable.base_add_phone;
        @DimenRes
        public static final int baseBtnBg = R.drawable.base_btn_bg;
        @DimenRes
        public static final int baseBtnBgWithRadius = R.drawable.base_btn_bg_with_radius;
        @DimenRes
        public static final int baseIconAlarm = R.drawable.base_icon_alarm;
        @DimenRes
        public static final int baseNewBigBtnBg = R.drawable.base_new_big_btn_bg;
        /**
         * Despite the "text color" in its name, this value comes from R.drawable, so it holds a
         * drawable id like every other field in this class.
         */
        @DimenRes
        public static final int baseNewBigBtnTextColor = R.drawable.base_new_big_btn_text_color;
        @DimenRes
        public static final int baseNewCheckBg = R.drawable.base_new_check_bg;
        @DimenRes
        public static final int baseNewEditBg = R.drawable.base_new_edit_bg;

        /**
         * When an R.drawable field is a compile-time constant, the field that copies it is one
         * too, and javac inlines its value into callers. After the resources are regenerated,
         * callers must be recompiled along with this class, or they keep the old id. When the R
         * field is not final, the copy is taken once, when Drawable2 is first initialised, and
         * does not follow later changes.
         */
        @DimenRes public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
        @DimenRes public static final int abc_vector_test = R.drawable.abc_vector_test;
        @DimenRes public static final int accept_order_protect_mark2x = R.drawable.accept_order_protect_mark2x;
        @DimenRes public static final int action_sheet_white_bg = R.drawable.action_sheet_white_bg;
        @DimenRes public static final int activity_icon = R.drawable.activity_icon;
        @DimenRes public static final int add_food_image_loading_anim = R.drawable.add_food_image_loading_anim;
        @DimenRes public static final int add_food_item_default_camera = R.drawable.add_food_item_default_camera;
        @DimenRes public static final int add_page = R.drawable.add_page;
        @DimenRes public static final int add_poster_default_bg = R.drawable.add_poster_default_bg;
        @DimenRes public static final int add_poster_edit_bg = R.drawable.add_poster_edit_bg;
        @DimenRes public static final int add_poster_preview_play = R.drawable.add_poster_preview_play;
        @DimenRes public static final int add_poster_submit_text_bg_selector = R.drawable.add_poster_submit_text_bg_selector;
        @DimenRes public static final int add_poster_submit_top_shadow_box_4 = R.drawable.add_poster_submit_top_shadow_box_4;
        @DimenRes public static final int agentmap_edittext_cursor_color = R.drawable.agentmap_edittext_cursor_color;
        @DimenRes public static final int agentmap_navibar_icon_search = R.drawable.agentmap_navibar_icon_search;
        @DimenRes public static final int agentmap_popupwindow_bg = R.drawable.agentmap_popupwindow_bg;
        @DimenRes public static final int agentmap_search_bar_bg = R.drawable.agentmap_search_bar_bg;
        @DimenRes public static final int agentmap_title_arrow_down_normal = R.drawable.agentmap_title_arrow_down_normal;
        @DimenRes public static final int anim_loading = R.drawable.anim_loading;
        @DimenRes public static final int appeal_cancel = R.drawable.appeal_cancel;


        @DimenRes public static final int appeal_doing = R.drawable.appeal_doing;
        @DimenRes public static final int appeal_done = R.drawable.appeal_done;
        @DimenRes public static final int appealtypes = R.drawable.appealtypes;
        @DimenRes public static final int ar_loading_img = R.drawable.ar_loading_img;



        @DimenRes public static final int ar_progressbar_bg = R.drawable.ar_progressbar_bg;
        @DimenRes public static final int ar_scan_spinner = R.drawable.ar_scan_spinner;
        /**
         * Names that start with a dollar sign are legal Java identifiers. They must stay spelled
         * exactly as in R.drawable, dollar sign and double underscores included, because each
         * field refers to the entry of the same name.
         */
        @DimenRes public static final int $avd_hide_password__2 = R.drawable.$avd_hide_password__2;
        @DimenRes public static final int $avd_show_password__0 = R.drawable.$avd_show_password__0;
        @DimenRes public static final int $avd_show_password__1 = R.drawable.$avd_show_password__1;
        @DimenRes public static final int $avd_show_password__2 = R.drawable.$avd_show_password__2;
        @DimenRes public static final int $ic_launcher_foreground__0 = R.drawable.$ic_launcher_foreground__0;
        @DimenRes public static final int base_small_btn2_bg = R.drawable.base_small_btn2_bg;
        @DimenRes public static final int base_small_lightyellow_btn_bg = R.drawable.base_small_lightyellow_btn_bg;
        @DimenRes public static final int base_small_yellow_btn_bg = R.drawable.base_small_yellow_btn_bg;
        @DimenRes public static final int base_yellow_btn_bg = R.drawable.base_yellow_btn_bg;
        @DimenRes public static final int base_yellow_btn_bg_no_cornor = R.drawable.base_yellow_btn_bg_no_cornor;
        @DimenRes public static final int bd_header = R.drawable.bd_header;
        @DimenRes public static final int bg_anchor_popup = R.drawable.bg_anchor_popup;
        @DimenRes public static final int bg_anchor_popup_continue = R.drawable.bg_anchor_popup_continue;
        @DimenRes public static final int bg_anchor_popup_hangoff = R.drawable.bg_anchor_popup_hangoff;
        @DimenRes public static final int bg_audit_in_review_background = R.drawable.bg_audit_in_review_background;
        @DimenRes public static final int bg_audit_other_review_background = R.drawable.bg_audit_other_review_background;
        @DimenRes public static final int bg_audit_passed_background = R.drawable.bg_audit_passed_background;
        /**
         * This is the only member that is neither final nor an int. It starts as null and can be
         * assigned at run time, while every other field is fixed once the class is initialised.
         * Static fields are initialised in textual order, but no id here reads another field, so
         * moving this line among them changes no value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @DimenRes public static final int bg_black_dot = R.drawable.bg_black_dot;
        @DimenRes public static final int bg_boot_picture_txt = R.drawable.bg_boot_picture_txt;


        @DimenRes public static final int bg_border_gray = R.drawable.bg_border_gray;
        @DimenRes public static final int bg_border_gray_corner_with_hightlight = R.drawable.bg_border_gray_corner_with_hightlight;
        @DimenRes public static final int bg_border_gray_left = R.drawable.bg_border_gray_left;
        @DimenRes public static final int bg_border_gray_right = R.drawable.bg_border_gray_right;
        @DimenRes public static final int bg_border_gray_with_hightlight = R.drawable.bg_border_gray_with_hightlight;
        @DimenRes public static final int bg_bottom_tip_size_background = R.drawable.bg_bottom_tip_size_background;
        @DimenRes public static final int bg_btn_common_dialog_negative = R.drawable.bg_btn_common_dialog_negative;
        @DimenRes public static final int bg_btn_common_dialog_positive = R.drawable.bg_btn_common_dialog_positive;

        @DimenRes public static final int bg_bubble_button = R.drawable.bg_bubble_button;

        @DimenRes public static final int bg_bubble_marker = R.drawable.bg_bubble_marker;

        @DimenRes public static final int bg_call_dialog = R.drawable.bg_call_dialog;
        @DimenRes public static final int bg_camera__border_text = R.drawable.bg_camera__border_text;
        @DimenRes public static final int bg_camera_inner_btn = R.drawable.bg_camera_inner_btn;
        @DimenRes public static final int bg_camera_text = R.drawable.bg_camera_text;
        @DimenRes public static final int bg_card_pop = R.drawable.bg_card_pop;
        @DimenRes public static final int bg_category_item_gray_selector = R.drawable.bg_category_item_gray_selector;

        @DimenRes public static final int bg_comment_header = R.drawable.bg_comment_header;

        @DimenRes public static final int bg_comment_option_selected = R.drawable.bg_comment_option_selected;

        @DimenRes public static final int bg_comment_tv = R.drawable.bg_comment_tv;



        @DimenRes public static final int bg_common_alert = R.drawable.bg_common_alert;

        @DimenRes public static final int bg_common_dialog = R.drawable.bg_common_dialog;
        @DimenRes public static final int bg_common_toast = R.drawable.bg_common_toast;
        @DimenRes public static final int bg_coner_pink_light = R.drawable.bg_coner_pink_light;

        @DimenRes public static final int bg_corner_gray = R.drawable.bg_corner_gray;
        @DimenRes public static final int bg_corner_green = R.drawable.bg_corner_green;
        @DimenRes public static final int bg_corner_green_upload_video = R.drawable.bg_corner_green_upload_video;

        @DimenRes public static final int bg_corner_grey = R.drawable.bg_corner_grey;
        @DimenRes public static final int bg_corner_grey_video = R.drawable.bg_corner_grey_video;
        @DimenRes public static final int bg_corner_red_count = R.drawable.bg_corner_red_count;
        @DimenRes public static final int bg_corner_ten_transparent = R.drawable.bg_corner_ten_transparent;

        @DimenRes public static final int bg_corner_video_auditing = R.drawable.bg_corner_video_auditing;


        @DimenRes public static final int bg_corner_video_time = R.drawable.bg_corner_video_time;
        @DimenRes public static final int bg_corner_white = R.drawable.bg_corner_white;


        @DimenRes public static final int bg_corner_white_8 = R.drawable.bg_corner_white_8;

        @DimenRes public static final int bg_corner_white_count = R.drawable.bg_corner_white_count;

        @DimenRes public static final int bg_corner_white_with_corner_6 = R.drawable.bg_corner_white_with_corner_6;
        @DimenRes public static final int bg_count_black_selector = R.drawable.bg_count_black_selector;
        @DimenRes public static final int bg_count_mark = R.drawable.bg_count_mark;
        @DimenRes public static final int bg_count_mark_v5 = R.drawable.bg_count_mark_v5;
        @DimenRes public static final int bg_count_mark_red_v5 = R.drawable.bg_count_mark_red_v5;
        @DimenRes public static final int bg_dialog = R.drawable.bg_dialog;
        @DimenRes public static final int bg_dialog_button = R.drawable.bg_dialog_button;
        @DimenRes public static final int bg_dotted_gray_line = R.drawable.bg_dotted_gray_line;
        @DimenRes public static final int bg_f4f4f5_top_radius = R.drawable.bg_f4f4f5_top_radius;
        @DimenRes public static final int bg_f8f8f8_bottom_radius = R.drawable.bg_f8f8f8_bottom_radius;
        @DimenRes public static final int bg_float_ball = R.drawable.bg_float_ball;
        @DimenRes public static final int bg_floating_ball = R.drawable.bg_floating_ball;
        @DimenRes public static final int bg_food_corner_white = R.drawable.bg_food_corner_white;

        @DimenRes public static final int bg_gray_border = R.drawable.bg_gray_border;
        @DimenRes public static final int bg_gray_food_corner = R.drawable.bg_gray_food_corner;

        @DimenRes public static final int bg_gray_order_rightbottom_lefttop_corner = R.drawable.bg_gray_order_rightbottom_lefttop_corner;
        @DimenRes public static final int bg_gray_point_disable = R.drawable.bg_gray_point_disable;
        @DimenRes public static final int bg_gray_point_enable = R.drawable.bg_gray_point_enable;
        @DimenRes public static final int bg_gray_selectable_label = R.drawable.bg_gray_selectable_label;

        @DimenRes public static final int bg_gray_solid = R.drawable.bg_gray_solid;
        @DimenRes public static final int bg_green = R.drawable.bg_green;
        @DimenRes public static final int bg_green_btn = R.drawable.bg_green_btn;
        @DimenRes public static final int bg_green_stroke_border = R.drawable.bg_green_stroke_border;

        @DimenRes public static final int bg_green_stroke_light_solid = R.drawable.bg_green_stroke_light_solid;

        @DimenRes public static final int bg_grey_border_with_white_content = R.drawable.bg_grey_border_with_white_content;

        @DimenRes public static final int bg_grey_half_corner = R.drawable.bg_grey_half_corner;

        @DimenRes public static final int bg_guide_popup_anchor = R.drawable.bg_guide_popup_anchor;



        @DimenRes public static final int bg_guide_popup_connector = R.drawable.bg_guide_popup_connector;

        @DimenRes public static final int bg_guide_popup_description = R.drawable.bg_guide_popup_description;


        @DimenRes public static final int bg_half_transparent_half_solid = R.drawable.bg_half_transparent_half_solid;

        @DimenRes public static final int bg_hint_error = R.drawable.bg_hint_error;
        /**
         * The entries are mostly alphabetical, but nothing depends on their order. A new id can go
         * anywhere in the class without changing any existing value, as long as its name matches
         * an R.drawable entry.
         */
        @DimenRes public static final int bg_block_dinner_sub_not_select_shape = R.drawable.bg_block_dinner_sub_not_select_shape;
        @DimenRes public static final int bg_block_dinner_sub_select_shape = R.drawable.bg_block_dinner_sub_select_shape;
        @DimenRes public static final int bg_block_dinner_sub_select_shape_new = R.drawable.bg_block_dinner_sub_select_shape_new;
        @DimenRes public static final int bg_im_auto_map_gray_corner = R.drawable.bg_im_auto_map_gray_corner;
        @DimenRes public static final int bg_im_btn_card = R.drawable.bg_im_btn_card;
        @DimenRes public static final int bg_im_btn_selector = R.drawable.bg_im_btn_selector;
        @DimenRes public static final int bg_im_card_pop = R.drawable.bg_im_card_pop;
        @DimenRes public static final int bg_im_chat_item_unread_message = R.drawable.bg_im_chat_item_unread_message;
        @DimenRes public static final int bg_im_corner_green_solid = R.drawable.bg_im_corner_green_solid;
        @DimenRes public static final int bg_im_corner_green_stroke = R.drawable.bg_im_corner_green_stroke;
        @DimenRes public static final int bg_im_corner_white = R.drawable.bg_im_corner_white;
        @DimenRes public static final int bg_im_corner_yellow = R.drawable.bg_im_corner_yellow;
        @DimenRes public static final int bg_im_coupon_card = R.drawable.bg_im_coupon_card;
        @DimenRes public static final int bg_im_coupon_dotted_line = R.drawable.bg_im_coupon_dotted_line;
        @DimenRes public static final int bg_im_coupon_indent_circle_bottom = R.drawable.bg_im_coupon_indent_circle_bottom;
        @DimenRes public static final int bg_im_coupon_indent_circle_top = R.drawable.bg_im_coupon_indent_circle_top;
        @DimenRes public static final int bg_im_coupon_item = R.drawable.bg_im_coupon_item;
        @DimenRes public static final int bg_im_fans_group_guide_button = R.drawable.bg_im_fans_group_guide_button;
        @DimenRes public static final int bg_im_fans_group_guide_content = R.drawable.bg_im_fans_group_guide_content;
        @DimenRes public static final int bg_im_fans_group_guide_desc = R.drawable.bg_im_fans_group_guide_desc;
        @DimenRes public static final int bg_im_fans_group_guide_first_title = R.drawable.bg_im_fans_group_guide_first_title;
        @DimenRes public static final int bg_im_fans_group_guide_title = R.drawable.bg_im_fans_group_guide_title;
        @DimenRes public static final int bg_im_goods_discount = R.drawable.bg_im_goods_discount;

        @DimenRes public static final int bg_im_input_editor = R.drawable.bg_im_input_editor;
        @DimenRes public static final int bg_im_quick_reply_entry = R.drawable.bg_im_quick_reply_entry;
        @DimenRes public static final int bg_im_send_user = R.drawable.bg_im_send_user;
        @DimenRes public static final int bg_im_top_right = R.drawable.bg_im_top_right;
        @DimenRes public static final int bg_im_top_right_unlock = R.drawable.bg_im_top_right_unlock;


        @DimenRes public static final int bg_non_meal_on_time_tag = R.drawable.bg_non_meal_on_time_tag;
        @DimenRes public static final int bg_open_for_business_button = R.drawable.bg_open_for_business_button;
        @DimenRes public static final int bg_operation_top_config = R.drawable.bg_operation_top_config;
        @DimenRes public static final int bg_order_entry = R.drawable.bg_order_entry;
        @DimenRes public static final int bg_order_entry_mini = R.drawable.bg_order_entry_mini;
        @DimenRes public static final int bg_order_entry_tab = R.drawable.bg_order_entry_tab;
        @DimenRes public static final int bg_order_entry_tab_mini = R.drawable.bg_order_entry_tab_mini;
        @DimenRes public static final int bg_order_red_pop = R.drawable.bg_order_red_pop;
        @DimenRes public static final int bg_order_red_pop_oval = R.drawable.bg_order_red_pop_oval;
        @DimenRes public static final int bg_order_settlement_btn = R.drawable.bg_order_settlement_btn;
        @DimenRes public static final int bg_order_settlement_container = R.drawable.bg_order_settlement_container;
        @DimenRes public static final int bg_pageheader_item = R.drawable.bg_pageheader_item;
        @DimenRes public static final int bg_pageheader_rect = R.drawable.bg_pageheader_rect;
        @DimenRes public static final int bg_pageheader_white_rect = R.drawable.bg_pageheader_white_rect;
        @DimenRes public static final int bg_phf_order_no_tip = R.drawable.bg_phf_order_no_tip;
        @DimenRes public static final int bg_phrase_item = R.drawable.bg_phrase_item;
        @DimenRes public static final int bg_phrase_menu_bottom_connect = R.drawable.bg_phrase_menu_bottom_connect;
        @DimenRes public static final int bg_phrase_menu_selected = R.drawable.bg_phrase_menu_selected;

        @DimenRes public static final int bg_phrase_menu_top_connect = R.drawable.bg_phrase_menu_top_connect;
        
        @DimenRes
        public static final int bgPictureBorder = R.drawable.bg_picture_border;
        
        @DimenRes
        public static final int bgPopoverDrawer = R.drawable.bg_popover_drawer;
        
        @DimenRes
        public static final int bgPopupArrow = R.drawable.bg_popup_arrow;
        
        @DimenRes
        public static final int bgPopupwindowHeader = R.drawable.bg_popupwindow_header;
        
        @DimenRes
        public static final int bgPosterImage = R.drawable.bg_poster_image;
        
        @DimenRes
        public static final int bgPosterStatusAutiting = R.drawable.bg_poster_status_autiting;
        
        @DimenRes
        public static final int bgPosterStatusPass = R.drawable.bg_poster_status_pass;
        
        @DimenRes
        public static final int bgIncommingCallAccept = R.drawable.bg_incomming_call_accept;
        
        @DimenRes
        public static final int bgIncommingCallReject = R.drawable.bg_incomming_call_reject;
        
        @DimenRes
        public static final int bgInfoEmpty = R.drawable.bg_info_empty;
        
        @DimenRes
        public static final int bgItemCheckboxSelector = R.drawable.bg_item_checkbox_selector;
        
        @DimenRes
        public static final int bgItemLogisticFeeCanNotSelect = R.drawable.bg_item_logistic_fee_can_not_select;
        
        @DimenRes
        public static final int bgItemLogisticFeeNormal = R.drawable.bg_item_logistic_fee_normal;
        
        @DimenRes
        public static final int bgItemLogisticFeeSelected = R.drawable.bg_item_logistic_fee_selected;
        
        @DimenRes
        public static final int bgLabelFeedbackTagSelector = R.drawable.bg_label_feedback_tag_selector;
        
        @DimenRes
        public static final int bgLabelRespinsibleTagSelector = R.drawable.bg_label_respinsible_tag_selector;
        
        @DimenRes
        public static final int bgListItem = R.drawable.bg_list_item;
        
        @DimenRes
        public static final int bgLogisticGreenSolid = R.drawable.bg_logistic_green_solid;
        
        @DimenRes
        public static final int bgLogisticsScopeAuditIngRect = R.drawable.bg_logistics_scope_audit_ing_rect;
        
        @DimenRes
        public static final int bgLogisticsScopeAuditRefuseRect = R.drawable.bg_logistics_scope_audit_refuse_rect;
        
        @DimenRes
        public static final int bgLogisticsScopeBlue = R.drawable.bg_logistics_scope_blue;
        
        @DimenRes
        public static final int bgLogisticsScopeBrown = R.drawable.bg_logistics_scope_brown;
        
        @DimenRes
        public static final int bgLogisticsScopeCoffe = R.drawable.bg_logistics_scope_coffe;
        
        @DimenRes
        public static final int bgLogisticsScopeDarkBlue = R.drawable.bg_logistics_scope_dark_blue;
        
        @DimenRes
        public static final int bgLogisticsScopeGreen = R.drawable.bg_logistics_scope_green;
        
        @DimenRes
        public static final int bgLogisticsScopeLightGreen = R.drawable.bg_logistics_scope_light_green;
        
        @DimenRes
        public static final int bgLogisticsScopeOrange = R.drawable.bg_logistics_scope_orange;
        
        @DimenRes
        public static final int bgLogisticsScopePink = R.drawable.bg_logistics_scope_pink;
        
        @DimenRes
        public static final int bgLogisticsScopePurple = R.drawable.bg_logistics_scope_purple;
        
        @DimenRes
        public static final int bgLogisticsScopeRed = R.drawable.bg_logistics_scope_red;
        
        @DimenRes
        public static final int bgMeetingSeekbar = R.drawable.bg_meeting_seekbar;
        
        @DimenRes
        public static final int bgMessageNewRemind = R.drawable.bg_message_new_remind;
        
        @DimenRes
        public static final int bgModalButtomClose = R.drawable.bg_modal_buttom_close;
        
        @DimenRes
        public static final int bgRedCountMark = R.drawable.bg_red_count_mark;
        
        @DimenRes
        public static final int bgRedPoint = R.drawable.bg_red_point;
        
        @DimenRes
        public static final int bgReportDialog = R.drawable.bg_report_dialog;
        
        @DimenRes
        public static final int bgReportReasonSelector = R.drawable.bg_report_reason_selector;
        
        @DimenRes
        public static final int bgResponsibleBtn = R.drawable.bg_responsible_btn;
        
        @DimenRes
        public static final int bgResponsibleBtnSelector = R.drawable.bg_responsible_btn_selector;
        
        @DimenRes
        public static final int bgRideTipsWindow = R.drawable.bg_ride_tips_window;
        
        @DimenRes
        public static final int bgSdkPrintOvalRectWhite = R.drawable.bg_sdk_print_oval_rect_white;
        
        @DimenRes
        public static final int bgSdkPrintOvalRectWhiteBottom = R.drawable.bg_sdk_print_oval_rect_white_bottom;
        
        @DimenRes
        public static final int bgSdkPrintOvalRectWhiteTop = R.drawable.bg_sdk_print_oval_rect_white_top;
        
        @DimenRes
        public static final int bgSdkRectBlue = R.drawable.bg_sdk_rect_blue;
        
        @DimenRes
        public static final int bgSdkRectYellow = R.drawable.bg_sdk_rect_yellow;
        
        @DimenRes
        public static final int bgSdkViewRectGray = R.drawable.bg_sdk_view_rect_gray;
        
        @DimenRes
        public static final int bgSelectLabel = R.drawable.bg_select_label;
        
        @DimenRes
        public static final int bgSemicircleLabel = R.drawable.bg_semicircle_label;
        
        @DimenRes
        public static final int bgSolidGrayCorner = R.drawable.bg_solid_gray_corner;
        
        @DimenRes
        public static final int bgSoundNotificationSwitch = R.drawable.bg_sound_notification_switch;
        
        @DimenRes
        public static final int bgSoundStyleTip = R.drawable.bg_sound_style_tip;
        
        @DimenRes
        public static final int bgSpalsh = R.drawable.bg_spalsh;
        
        @DimenRes
        public static final int bgSpalshLogo = R.drawable.bg_spalsh_logo;
        
        @DimenRes
        public static final int bgStartPrice = R.drawable.bg_start_price;
        
        @DimenRes
        public static final int bgStartPriceColorView = R.drawable.bg_start_price_color_view;
        
        @DimenRes
        public static final int bgStrokeLine = R.drawable.bg_stroke_line;
        
        @DimenRes
        public static final int bgStrokeRectEdittext = R.drawable.bg_stroke_rect_edittext;
        
        @DimenRes
        public static final int bgStrokeRectGreen = R.drawable.bg_stroke_rect_green;
        
        @DimenRes
        public static final int bgStrokeRectWhite = R.drawable.bg_stroke_rect_white;
        
        @DimenRes
        public static final int bgPosterStatusReject = R.drawable.bg_poster_status_reject;
        
        @DimenRes
        public static final int bgPrintRectGrayBorder = R.drawable.bg_print_rect_gray_border;
        
        @DimenRes
        public static final int bgPrintRectRedWithRadius = R.drawable.bg_print_rect_red_with_radius;
        
        @DimenRes
        public static final int bgPrintRectWhiteWithRadius = R.drawable.bg_print_rect_white_with_radius;
        
        @DimenRes
        public static final int bgProgressbar = R.drawable.bg_progressbar;
        
        @DimenRes
        public static final int bgPropertyGray = R.drawable.bg_property_gray;
        
        @DimenRes
        public static final int bgRadiobtnItemChecked = R.drawable.bg_radiobtn_item_checked;
        
        @DimenRes
        public static final int bgRadiobtnItemUnchecked = R.drawable.bg_radiobtn_item_unchecked;
        
        @DimenRes
        public static final int bgRecommendPop = R.drawable.bg_recommend_pop;
        
        @DimenRes
        public static final int bgRectAuditGrey = R.drawable.bg_rect_audit_grey;
        
        @DimenRes
        public static final int bgRectBlue = R.drawable.bg_rect_blue;
        
        @DimenRes
        public static final int bgRectBlueLeft = R.drawable.bg_rect_blue_left;
        
        @DimenRes
        public static final int bgRectBlueRight = R.drawable.bg_rect_blue_right;
        
        @DimenRes
        public static final int bgRectBlueWithRadius = R.drawable.bg_rect_blue_with_radius;
        
        @DimenRes
        public static final int bgRectBorderYellow = R.drawable.bg_rect_border_yellow;
        
        @DimenRes
        public static final int bgRectCornerImgCount = R.drawable.bg_rect_corner_img_count;
        
        @DimenRes
        public static final int bgRectGray = R.drawable.bg_rect_gray;
        
        @DimenRes
        public static final int bgRectGrayOrderLabel = R.drawable.bg_rect_gray_order_label;
        
        @DimenRes
        public static final int bgRectGrayWithRadius = R.drawable.bg_rect_gray_with_radius;
        
        @DimenRes
        public static final int bgRectGreenSelectableLabel = R.drawable.bg_rect_green_selectable_label;
        
        @DimenRes
        public static final int bgRectOrderFootview = R.drawable.bg_rect_order_footview;
        
        @DimenRes
        public static final int bgRectOrderFootviewMini = R.drawable.bg_rect_order_footview_mini;
        
        @DimenRes
        public static final int bgRectWhiteLeft = R.drawable.bg_rect_white_left;
        
        @DimenRes
        public static final int bgRectWhiteRight = R.drawable.bg_rect_white_right;
        
        @DimenRes
        public static final int bgRectWhiteSelectableLabel = R.drawable.bg_rect_white_selectable_label;
        
        @DimenRes
        public static final int bgRedCorner = R.drawable.bg_red_corner;
        
        /**
         * The trailing 0 in the field name comes from the "__0" suffix of the resource name. Only
         * that suffix separates this field from xmSdkVdDelBtnMask1, so the digit has to stay when
         * either one is renamed.
         */
        @DimenRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        
        @DimenRes
        public static final int bgWhiteBottomRadius = R.drawable.bg_white_bottom_radius;
        
        @DimenRes
        public static final int bgWhiteCorner = R.drawable.bg_white_corner;
        
        @DimenRes
        public static final int bgWhiteRadius = R.drawable.bg_white_radius;
        
        @DimenRes
        public static final int bgWhiteSelectableLabel = R.drawable.bg_white_selectable_label;
        
        @DimenRes
        public static final int bgWhiteTopRadius = R.drawable.bg_white_top_radius;
        
        @DimenRes
        public static final int bgWifi = R.drawable.bg_wifi;
        
        @DimenRes
        public static final int bgYellow = R.drawable.bg_yellow;
        
        @DimenRes
        public static final int bizpayIcWebviewBack = R.drawable.bizpay_ic_webview_back;
        
        @DimenRes
        public static final int blockDinnerSubOptionBgSelector = R.drawable.block_dinner_sub_option_bg_selector;
        
        @DimenRes
        public static final int blockDinnerSubOptionBgSelectorNew = R.drawable.block_dinner_sub_option_bg_selector_new;
        
        @DimenRes
        public static final int blockDinnerSubOptionTxSelector = R.drawable.block_dinner_sub_option_tx_selector;
        
        @DimenRes
        public static final int blockDinnerSubOptionTxSelectorNew = R.drawable.block_dinner_sub_option_tx_selector_new;
        
        @DimenRes
        public static final int borderCamera = R.drawable.border_camera;
        
        @DimenRes
        public static final int borderFeedbackPic = R.drawable.border_feedback_pic;
        
        @DimenRes
        public static final int bottomMoreWhite = R.drawable.bottom_more_white;
        
        @DimenRes
        public static final int bottomSheetDialogBg = R.drawable.bottom_sheet_dialog_bg;
        
        @DimenRes
        public static final int brooBgRedPop = R.drawable.broo_bg_red_pop;
        
        @DimenRes
        public static final int brooBgRedPopOval = R.drawable.broo_bg_red_pop_oval;
        
        @DimenRes
        public static final int brooColorSecondaryTab = R.drawable.broo_color_secondary_tab;
        
        @DimenRes
        public static final int brooTabIndicator = R.drawable.broo_tab_indicator;
        
        @DimenRes
        public static final int btSolveProblemSelected = R.drawable.bt_solve_problem_selected;
        
        @DimenRes
        public static final int btSolveProblemUnselected = R.drawable.bt_solve_problem_unselected;
        
        @DimenRes
        public static final int btVideoOpen = R.drawable.bt_video_open;
        
        @DimenRes
        public static final int btnBackSelector = R.drawable.btn_back_selector;
        
        @DimenRes
        public static final int btnGreenStrokeBorder = R.drawable.btn_green_stroke_border;
        
        @DimenRes
        public static final int btnTakePhoto = R.drawable.btn_take_photo;
        
        @DimenRes
        public static final int bgSubFloatBall = R.drawable.bg_sub_float_ball;
        
        @DimenRes
        public static final int bgSubmitButtonDisabled = R.drawable.bg_submit_button_disabled;
        
        @DimenRes
        public static final int bgSubmitButtonEnabled = R.drawable.bg_submit_button_enabled;
        
        @DimenRes
        public static final int bgTabIndicator = R.drawable.bg_tab_indicator;
        
        @DimenRes
        public static final int bgTablayoutSelectedItem = R.drawable.bg_tablayout_selected_item;
        
        @DimenRes
        public static final int bgTableBorder = R.drawable.bg_table_border;
        
        @DimenRes
        public static final int bgTableHeader = R.drawable.bg_table_header;
        
        @DimenRes
        public static final int bgTemplateListLengthTag = R.drawable.bg_template_list_length_tag;
        
        @DimenRes
        public static final int bgTestPrinterRectGrayWithRadius = R.drawable.bg_test_printer_rect_gray_with_radius;
        
        @DimenRes
        public static final int bgTextBlue = R.drawable.bg_text_blue;
        
        @DimenRes
        public static final int bgTopCornerCircle = R.drawable.bg_top_corner_circle;
        
        @DimenRes
        public static final int bgTvStrokeGray = R.drawable.bg_tv_stroke_gray;
        
        @DimenRes
        public static final int bgTvStrokeGreen = R.drawable.bg_tv_stroke_green;
        
        @DimenRes
        public static final int bgTvStrokeRed = R.drawable.bg_tv_stroke_red;
        
        @DimenRes
        public static final int bgVideoFilterProcessNormal = R.drawable.bg_video_filter_process_normal;
        
        @DimenRes
        public static final int bgVideoFilterProcessSelect = R.drawable.bg_video_filter_process_select;
        
        @DimenRes
        public static final int bgVideoOpen = R.drawable.bg_video_open;
        
        @DimenRes
        public static final int bgVideoPlayerCorner = R.drawable.bg_video_player_corner;
        
        @DimenRes
        public static final int bgVideoProgress = R.drawable.bg_video_progress;
        
        @DimenRes
        public static final int bgVideoSoundProcessNormal = R.drawable.bg_video_sound_process_normal;
        
        @DimenRes
        public static final int bgVideoSoundProcessSelect = R.drawable.bg_video_sound_process_select;
        
        @DimenRes
        public static final int bgVideoSpaceOrange = R.drawable.bg_video_space_orange;
        
        @DimenRes
        public static final int bgVideoTime = R.drawable.bg_video_time;
        
        @DimenRes
        public static final int bgVideoUploadLocal = R.drawable.bg_video_upload_local;
        
        @DimenRes
        public static final int bgVoiceBroadcast = R.drawable.bg_voice_broadcast;
        
        @DimenRes
        public static final int bgWeakDialogDetailBtn = R.drawable.bg_weak_dialog_detail_btn;
        
        /**
         * This field pairs with xmSdkVdDelBtnMask0 and differs from it only in the "__1" suffix of
         * the resource it references.
         */
        @DimenRes
        public static final int xmSdkVdDelBtnMask1 = R.drawable.$xm_sdk_vd_del_btn_mask__1;
        
        @DimenRes
        public static final int cardSearchLoading = R.drawable.card_search_loading;
        
        /**
         * This field name is not spelled the same as the resource card_takepicture_btn it holds.
         * Search by the resource name when tracing where this drawable is defined.
         */
        @DimenRes
        public static final int cardTakepicturBtn = R.drawable.card_takepicture_btn;
        
        @DimenRes
        public static final int cardTipsBottom = R.drawable.card_tips_bottom;
        
        @DimenRes
        public static final int categoryArrowDown = R.drawable.category_arrow_down;
        
        @DimenRes
        public static final int categoryArrowUp = R.drawable.category_arrow_up;
        
        @DimenRes
        public static final int categoryChildLine = R.drawable.category_child_line;
        
        @DimenRes
        public static final int categoryLine = R.drawable.category_line;
        
        @DimenRes
        public static final int circleBlackCheckBoxSelector = R.drawable.circle_black_check_box_selector;
        
        @DimenRes
        public static final int circleDotOrange = R.drawable.circle_dot_orange;
        
        @DimenRes
        public static final int circleDotSelector = R.drawable.circle_dot_selector;
        
        @DimenRes
        public static final int circleShape = R.drawable.circle_shape;
        
        @DimenRes
        public static final int circleYellowCheckBoxChecked = R.drawable.circle_yellow_check_box_checked;
        
        @DimenRes
        public static final int circleYellowCheckBoxNormal = R.drawable.circle_yellow_check_box_normal;
        
        @DimenRes
        public static final int circleYellowCheckBoxSelector = R.drawable.circle_yellow_check_box_selector;
        
        @DimenRes
        public static final int clawVoiceBtnCircleBg = R.drawable.claw_voice_btn_circle_bg;
        
        @DimenRes
        public static final int clawVoiceBtnConfirmBg = R.drawable.claw_voice_btn_confirm_bg;
        
        @DimenRes
        public static final int clawVoiceBubbleArrowCancel = R.drawable.claw_voice_bubble_arrow_cancel;
        @DimenRes
        public static final int clawVoiceBubbleArrowSelector = R.drawable.claw_voice_bubble_arrow_selector;
        @DimenRes
        public static final int clawVoiceBubbleArrowSend = R.drawable.claw_voice_bubble_arrow_send;
        @DimenRes
        public static final int clawVoiceBubbleBodyCancel = R.drawable.claw_voice_bubble_body_cancel;
        @DimenRes
        public static final int clawVoiceBubbleBodySelector = R.drawable.claw_voice_bubble_body_selector;
        @DimenRes
        public static final int clawVoiceBubbleBodySend = R.drawable.claw_voice_bubble_body_send;
        @DimenRes
        public static final int clawVoiceHudBg = R.drawable.claw_voice_hud_bg;
        @DimenRes
        public static final int clawVoiceReleaseArcSelector = R.drawable.claw_voice_release_arc_selector;
        @DimenRes
        public static final int clipRatioFourToThreeChecked = R.drawable.clip_ratio_four_to_three_checked;
        @DimenRes
        public static final int clipRatioFourToThreeNormal = R.drawable.clip_ratio_four_to_three_normal;
        @DimenRes
        public static final int businessGalleryCommentIcTakePhoto = R.drawable.business_gallery_comment_ic_take_photo;
        @DimenRes
        public static final int businessGreyCamera = R.drawable.business_grey_camera;
        @DimenRes
        public static final int buttonBackground = R.drawable.button_background;
        @DimenRes
        public static final int buttonTestPrintBackground = R.drawable.button_test_print_background;
        @DimenRes
        public static final int buttonTestPrintColor = R.drawable.button_test_print_color;
        @DimenRes
        public static final int calendarCellSelected = R.drawable.calendar_cell_selected;
        @DimenRes
        public static final int calendarCellSelector = R.drawable.calendar_cell_selector;
        @DimenRes
        public static final int calendarIcon = R.drawable.calendar_icon;
        @DimenRes
        public static final int cameraIcon = R.drawable.camera_icon;
        /**
         * The field spelling follows R.drawable.caputre_suggest_shape exactly. A rename must
         * change the resource, this reference and every caller together.
         */
        @DimenRes
        public static final int caputreSuggestShape = R.drawable.caputre_suggest_shape;
        @DimenRes
        public static final int cardBgBtnShutter = R.drawable.card_bg_btn_shutter;
        @DimenRes
        public static final int cardBgLeftbtn = R.drawable.card_bg_leftbtn;
        @DimenRes
        public static final int cardBgLoading = R.drawable.card_bg_loading;
        @DimenRes
        public static final int cardBgPopview = R.drawable.card_bg_popview;
        @DimenRes
        public static final int cardBgRightbtn = R.drawable.card_bg_rightbtn;
        @DimenRes
        public static final int cardCircleBgShape = R.drawable.card_circle_bg_shape;
        @DimenRes
        public static final int cardColorMaskTint = R.drawable.card_color_mask_tint;
        @DimenRes
        public static final int cardGridBg = R.drawable.card_grid_bg;
        @DimenRes
        public static final int cardIcTakepicture = R.drawable.card_ic_takepicture;
        @DimenRes
        public static final int cardIconBack = R.drawable.card_icon_back;
        @DimenRes
        public static final int cardItemBg = R.drawable.card_item_bg;
        @DimenRes
        public static final int cardLoadingImg = R.drawable.card_loading_img;
        @DimenRes
        public static final int cardRectangleBgShape = R.drawable.card_rectangle_bg_shape;
        @DimenRes
        public static final int cardRotateTipShape = R.drawable.card_rotate_tip_shape;
        @DimenRes
        public static final int cardScannerHorizontalLine = R.drawable.card_scanner_horizontal_line;
        @DimenRes
        public static final int cardScannerLine = R.drawable.card_scanner_line;
        @DimenRes
        public static final int xmSdkVdDelBtnMask = R.drawable.$xm_sdk_vd_del_btn_mask__2;
        @DimenRes
        public static final int commonuiButtonBarBottomBackground2 = R.drawable.commonui_button_bar_bottom_background2;
        @DimenRes
        public static final int commonuiButtonFacetypeGrayBackground1 = R.drawable.commonui_button_facetype_gray_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeGrayBackground2 = R.drawable.commonui_button_facetype_gray_background2;
        @DimenRes
        public static final int commonuiButtonFacetypeGreenBackground1 = R.drawable.commonui_button_facetype_green_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeGreenBackground2 = R.drawable.commonui_button_facetype_green_background2;
        @DimenRes
        public static final int commonuiButtonFacetypeRedBackground1 = R.drawable.commonui_button_facetype_red_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeRedBackground2 = R.drawable.commonui_button_facetype_red_background2;
        @DimenRes
        public static final int commonuiButtonFacetypeYellowBackground1 = R.drawable.commonui_button_facetype_yellow_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeYellowBackground2 = R.drawable.commonui_button_facetype_yellow_background2;
        @DimenRes
        public static final int commonuiButtonLinetypeBackground1 = R.drawable.commonui_button_linetype_background1;
        @DimenRes
        public static final int commonuiButtonLinetypeBackground2 = R.drawable.commonui_button_linetype_background2;
        @DimenRes
        public static final int commonuiButtonLinetypeBannerBackground = R.drawable.commonui_button_linetype_banner_background;
        @DimenRes
        public static final int commonuiButtonLinetypeImageview = R.drawable.commonui_button_linetype_imageview;
        @DimenRes
        public static final int commonuiDialogBackground = R.drawable.commonui_dialog_background;
        @DimenRes
        public static final int commonuiDialogCheckboxNormal = R.drawable.commonui_dialog_checkbox_normal;
        @DimenRes
        public static final int commonuiDialogCheckboxSelected = R.drawable.commonui_dialog_checkbox_selected;
        @DimenRes
        public static final int commonuiDialogListCheckbox = R.drawable.commonui_dialog_list_checkbox;
        @DimenRes
        public static final int commonuiEmptyPageButtonBg = R.drawable.commonui_empty_page_button_bg;
        @DimenRes
        public static final int commonuiEmptyPageButtonBgSelector = R.drawable.commonui_empty_page_button_bg_selector;
        @DimenRes
        public static final int commonuiEmptyPageNetworkError = R.drawable.commonui_empty_page_network_error;
        @DimenRes
        public static final int commonuiIcGlobalArrowRight = R.drawable.commonui_ic_global_arrow_right;
        @DimenRes
        public static final int commonuiIcSearchClear = R.drawable.commonui_ic_search_clear;
        @DimenRes
        public static final int commonuiNotificationIcon = R.drawable.commonui_notification_icon;
        @DimenRes
        public static final int commonuiPopBtnHide = R.drawable.commonui_pop_btn_hide;
        @DimenRes
        public static final int commonuiRangeSeekbarLine = R.drawable.commonui_range_seekbar_line;
        @DimenRes
        public static final int commonuiRangeseekbarLineSelected = R.drawable.commonui_rangeseekbar_line_selected;
        @DimenRes
        public static final int clipRatioOneToOneChecked = R.drawable.clip_ratio_one_to_one_checked;
        @DimenRes
        public static final int clipRatioOneToOneNormal = R.drawable.clip_ratio_one_to_one_normal;
        @DimenRes
        public static final int closeDialogBg = R.drawable.close_dialog_bg;
        @DimenRes
        public static final int closeDialogTitleBg = R.drawable.close_dialog_title_bg;
        @DimenRes
        public static final int closeProtectRight = R.drawable.close_protect_right;
        @DimenRes
        public static final int colorCursor = R.drawable.color_cursor;
        @DimenRes
        public static final int commentAdopt = R.drawable.comment_adopt;
        @DimenRes
        public static final int commentBottomSheetDialog = R.drawable.comment_bottom_sheet_dialog;
        @DimenRes
        public static final int commentImgLoadPlaceholder = R.drawable.comment_img_load_placeholder;
        @DimenRes
        public static final int commentRatingBar = R.drawable.comment_rating_bar;
        @DimenRes
        public static final int commentReject = R.drawable.comment_reject;
        @DimenRes
        public static final int commentRejectChecked = R.drawable.comment_reject_checked;
        @DimenRes
        public static final int commentReport = R.drawable.comment_report;
        @DimenRes
        public static final int commentReportBg = R.drawable.comment_report_bg;
        @DimenRes
        public static final int commentReview = R.drawable.comment_review;
        @DimenRes
        public static final int commentUnCouponsBg = R.drawable.comment_un_coupons_bg;
        @DimenRes
        public static final int commonBaseUiLoading = R.drawable.common_base_ui_loading;
        @DimenRes
        public static final int commonSwitchThumb = R.drawable.common_switch_thumb;
        @DimenRes
        public static final int commonSwitchTrack = R.drawable.common_switch_track;
        @DimenRes
        public static final int commonuiActionBarBgSearchBox = R.drawable.commonui_action_bar_bg_search_box;
        @DimenRes
        public static final int commonuiActionBarBgTabSelectorDefault = R.drawable.commonui_action_bar_bg_tab_selector_default;
        @DimenRes
        public static final int commonuiActionBarIcArrowLeft = R.drawable.commonui_action_bar_ic_arrow_left;
        @DimenRes
        public static final int commonuiActionBarIcArrowRight = R.drawable.commonui_action_bar_ic_arrow_right;
        @DimenRes
        public static final int commonuiActionBarIcLocation = R.drawable.commonui_action_bar_ic_location;
        @DimenRes
        public static final int commonuiActionBarIcSearch = R.drawable.commonui_action_bar_ic_search;
        @DimenRes
        public static final int commonuiButtonBarBottomBackground1 = R.drawable.commonui_button_bar_bottom_background1;
        @DimenRes
        public static final int xmSdkVdRecordingPressBtnBgForRecord = R.drawable.$xm_sdk_vd_recording_press_btn_bg_for_record__0;
        @DimenRes
        public static final int commonuiRangeseekbarNode = R.drawable.commonui_rangeseekbar_node;
        @DimenRes
        public static final int commonuiRangeseekbarNodeEdge = R.drawable.commonui_rangeseekbar_node_edge;
        @DimenRes
        public static final int commonuiRightArrow = R.drawable.commonui_right_arrow;
        @DimenRes
        public static final int commonuiSalePromotionBackground = R.drawable.commonui_sale_promotion_background;
        @DimenRes
        public static final int commonuiSalesPromotionText = R.drawable.commonui_sales_promotion_text;
        @DimenRes
        public static final int commonuiYellowCornersGradientBg = R.drawable.commonui_yellow_corners_gradient_bg;
        @DimenRes
        public static final int commonuiYellowCornersGradientBgEnforce = R.drawable.commonui_yellow_corners_gradient_bg_enforce;
        @DimenRes
        public static final int commonutilDefaultTextColor = R.drawable.commonutil_default_text_color;
        @DimenRes
        public static final int commonutilDialogBody = R.drawable.commonutil_dialog_body;
        @DimenRes
        public static final int commonutilIcProgress = R.drawable.commonutil_ic_progress;
        @DimenRes
        public static final int commonutilProgressBar = R.drawable.commonutil_progress_bar;
        @DimenRes
        public static final int compensateTimeoutIcon = R.drawable.compensate_timeout_icon;
        @DimenRes
        public static final int contactsIcon = R.drawable.contacts_icon;
        @DimenRes
        public static final int corner = R.drawable.corner;
        @DimenRes
        public static final int cropIcCross = R.drawable.crop_ic_cross;
        @DimenRes
        public static final int cropIcDone = R.drawable.crop_ic_done;
        @DimenRes
        public static final int pickerBgMaterialItem = R.drawable.__picker_bg_material_item;
        @DimenRes
        public static final int pickerCamera = R.drawable.__picker_camera;
        @DimenRes
        public static final int pickerCheckboxBg = R.drawable.__picker_checkbox_bg;
        @DimenRes
        public static final int pickerCheckboxMarked = R.drawable.__picker_checkbox_marked;
        @DimenRes
        public static final int pickerCheckboxN = R.drawable.__picker_checkbox_n;
        @DimenRes
        public static final int pickerIcBrokenImageBlack48dp = R.drawable.__picker_ic_broken_image_black_48dp;
        @DimenRes
        public static final int pickerIcCameraN = R.drawable.__picker_ic_camera_n;
        @DimenRes
        public static final int pickerIcCameraP = R.drawable.__picker_ic_camera_p;
        @DimenRes
        public static final int pickerIcPhotoBlack48dp = R.drawable.__picker_ic_photo_black_48dp;
        @DimenRes
        public static final int pickerPhotoBg = R.drawable.__picker_photo_bg;
        @DimenRes
        public static final int pickerRadioButtonOff = R.drawable.__picker_radio_button_off;
        @DimenRes
        public static final int pickerRadioButtonOn = R.drawable.__picker_radio_button_on;
        @DimenRes
        public static final int pickerRadioFullSize = R.drawable.__picker_radio_full_size;
        /**
         * These ids come from R of the host package, so they resolve only against Resources that
         * hold that package's resource table. Looking them up through Resources from another
         * package may fail with Resources.NotFoundException or return some other resource that
         * happens to share the number.
         */
        @DimenRes
        public static final int abcAbSharePackMtrlAlpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
        @DimenRes
        public static final int abcActionBarItemBackgroundMaterial = R.drawable.abc_action_bar_item_background_material;
        @DimenRes
        public static final int abcBtnBorderlessMaterial = R.drawable.abc_btn_borderless_material;
    }

    /**
     * Every entry is a color resource id, not an ARGB value. Resolve it first with
     * ContextCompat.getColor or getColorStateList on the host's Resources. Passing the raw id to
     * something like setTextColor(int) would treat the id number itself as a color.
     */
    public static final class ColorIds {
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        /**
         * When R's fields are compile-time constants, javac copies their values into this class
         * and into every caller of these fields. A caller built against an older copy of this
         * class then keeps the old ids until it is recompiled.
         */
        @ColorRes
        public static final int abcSecondaryTextMaterialLight = R.color.abc_secondary_text_material_light;
        @ColorRes
        public static final int abcTintBtnCheckable = R.color.abc_tint_btn_checkable;
        @ColorRes
        public static final int abcTintDefault = R.color.abc_tint_default;
        @ColorRes
        public static final int abcTintEdittext = R.color.abc_tint_edittext;
        @ColorRes
        public static final int abcTintSeekThumb = R.color.abc_tint_seek_thumb;
        @ColorRes
        public static final int abcTintSpinner = R.color.abc_tint_spinner;
        @ColorRes
        public static final int abcTintSwitchTrack = R.color.abc_tint_switch_track;
        @ColorRes
        public static final int accent = R.color.accent;
        @ColorRes
        public static final int accentMaterialDark = R.color.accent_material_dark;
        @ColorRes
        public static final int accentMaterialLight = R.color.accent_material_light;
        @ColorRes
        public static final int actionBarDisable = R.color.action_bar_disable;
        @ColorRes
        public static final int actionBarMenuTextColor = R.color.action_bar_menu_text_color;
        @ColorRes
        public static final int actionbarLightGray = R.color.actionbar_light_gray;
        @ColorRes
        public static final int actionbarTitle = R.color.actionbar_title;
        @ColorRes
        public static final int addPosterBgDark = R.color.add_poster_bg_dark;
        @ColorRes
        public static final int addPosterSubmitTextColorSelector = R.color.add_poster_submit_text_color_selector;
        @ColorRes
        public static final int alertTransparentBlack = R.color.alert_transparent_black;
        @ColorRes
        public static final int alphaHomeListviewBlack = R.color.alpha_home_listview_black;
        @ColorRes
        public static final int alphaHomeListviewWhite = R.color.alpha_home_listview_white;
        @ColorRes
        public static final int arExternalCircleColor = R.color.ar_external_circle_color;
        @ColorRes
        public static final int asgScanCommonPossibleResultPoints = R.color.asg_scan_common_possible_result_points;
        @ColorRes
        public static final int asgScanCommonResultView = R.color.asg_scan_common_result_view;
        @ColorRes
        public static final int asgScanCommonScanCorner = R.color.asg_scan_common_scan_corner;
        @ColorRes
        public static final int asgScanCommonViewfinderMask = R.color.asg_scan_common_viewfinder_mask;
        @ColorRes
        public static final int asgScanTextGraySlim = R.color.asg_scan_text_gray_slim;
        @ColorRes
        public static final int auditGray = R.color.audit_gray;
        @ColorRes
        public static final int pickerBlack40 = R.color.__picker_black_40;
        @ColorRes
        public static final int baseTextColorTitle = R.color.base_text_color_title;
        @ColorRes
        public static final int baseTvColorDark = R.color.base_tv_color_dark;
        @ColorRes
        public static final int basedialogBtnStyleHighlightSelector = R.color.basedialog_btn_style_highlight_selector;
        @ColorRes
        public static final int basedialogBtnStyleNormalSelector = R.color.basedialog_btn_style_normal_selector;
        @ColorRes
        public static final int bgBtnBlueDisabled = R.color.bg_btn_blue_disabled;
        @ColorRes
        public static final int bgBtnBlueNormal = R.color.bg_btn_blue_normal;
        @ColorRes
        public static final int bgBtnBluePressed = R.color.bg_btn_blue_pressed;
        @ColorRes
        public static final int bgEdit = R.color.bg_edit;
        @ColorRes
        public static final int bgFoodLabelBlue = R.color.bg_food_label_blue;
        @ColorRes
        public static final int bgGray = R.color.bg_gray;
        @ColorRes
        public static final int bgLightGray = R.color.bg_light_gray;
        @ColorRes
        public static final int bgListItemNormal = R.color.bg_list_item_normal;
        @ColorRes
        public static final int bgListItemSelected = R.color.bg_list_item_selected;
        @ColorRes
        public static final int bgLogisticsScopeBlue = R.color.bg_logistics_scope_blue;
        @ColorRes
        public static final int bgLogisticsScopeBrown = R.color.bg_logistics_scope_brown;
        /**
         * The field name keeps the resource's spelling, coffe, because the name follows the
         * resource. Renaming one without the other breaks the reference.
         */
        @ColorRes
        public static final int bgLogisticsScopeCoffe = R.color.bg_logistics_scope_coffe;
        @ColorRes
        public static final int bgLogisticsScopeDarkBlue = R.color.bg_logistics_scope_dark_blue;
        @ColorRes
        public static final int bgLogisticsScopeGreen = R.color.bg_logistics_scope_green;
        @ColorRes
        public static final int bgLogisticsScopeGrey = R.color.bg_logistics_scope_grey;
        @ColorRes
        public static final int bgLogisticsScopeHighBlue = R.color.bg_logistics_scope_high_blue;
        @ColorRes
        public static final int bgLogisticsScopeLightGreen = R.color.bg_logistics_scope_light_green;
        @ColorRes
        public static final int bgLogisticsScopeNormalRed = R.color.bg_logistics_scope_normal_red;
        @ColorRes
        public static final int bgLogisticsScopeOrange = R.color.bg_logistics_scope_orange;
        @ColorRes
        public static final int bgLogisticsScopePink = R.color.bg_logistics_scope_pink;
        @ColorRes
        public static final int bgLogisticsScopePurple = R.color.bg_logistics_scope_purple;
        @ColorRes
        public static final int bgLogisticsScopeRed = R.color.bg_logistics_scope_red;
        @ColorRes
        public static final int auditIng = R.color.audit_ing;
        @ColorRes
        public static final int auditNotPassed = R.color.audit_not_passed;
        @ColorRes
        public static final int auditPassed = R.color.audit_passed;
        @ColorRes
        public static final int authCodeErrorColor = R.color.auth_code_error_color;
        @ColorRes
        public static final int backgroundColor = R.color.background_color;
        /**
         * These names match support library resources. They resolve through the same R because
         * library resources are merged into the app's resources at build time.
         */
        @ColorRes
        public static final int backgroundFloatingMaterialDark = R.color.background_floating_material_dark;
        @ColorRes
        public static final int backgroundFloatingMaterialLight = R.color.background_floating_material_light;
        @ColorRes
        public static final int backgroundGrey = R.color.background_grey;
        @ColorRes
        public static final int backgroundMaterialDark = R.color.background_material_dark;
        @ColorRes
        public static final int backgroundMaterialLight = R.color.background_material_light;
        @ColorRes
        public static final int bargainTextEnableColor = R.color.bargain_text_enable_color;
        @ColorRes
        public static final int baseBtnColor = R.color.base_btn_color;
        @ColorRes
        public static final int baseColorBtnBgDefault = R.color.base_color_btn_bg_default;
        @ColorRes
        public static final int baseColorBtnBgDisabled = R.color.base_color_btn_bg_disabled;
        @ColorRes
        public static final int baseColorBtnBgPressed = R.color.base_color_btn_bg_pressed;
        @ColorRes
        public static final int baseColorBtnTextDefault = R.color.base_color_btn_text_default;
        @ColorRes
        public static final int baseColorBtnTextDisabled = R.color.base_color_btn_text_disabled;
        @ColorRes
        public static final int baseColorEmphasisError = R.color.base_color_emphasis_error;
        @ColorRes
        public static final int baseColorEmphasisWait = R.color.base_color_emphasis_wait;
        @ColorRes
        public static final int baseColorEmphasisWarn = R.color.base_color_emphasis_warn;
        @ColorRes
        public static final int baseColorPrimary = R.color.base_color_primary;
        @ColorRes
        public static final int baseLinkColor = R.color.base_link_color;
        @ColorRes
        public static final int baseSmallBtn2TextColor = R.color.base_small_btn2_text_color;
        @ColorRes
        public static final int baseTextColorBody = R.color.base_text_color_body;
        @ColorRes
        public static final int baseTextColorDescription = R.color.base_text_color_description;
        @ColorRes
        public static final int baseTextColorHint = R.color.base_text_color_hint;
        /**
         * The double-underscore prefix of the resource name is dropped in the field name, so
         * pickerCommonPrimary refers to __picker_common_primary.
         */
        @ColorRes
        public static final int pickerCommonPrimary = R.color.__picker_common_primary;
        @ColorRes
        public static final int blackMask = R.color.black_mask;
        @ColorRes
        public static final int blackOverlay = R.color.black_overlay;
        @ColorRes
        public static final int blackText = R.color.black_text;
        @ColorRes
        public static final int blue = R.color.blue;
        @ColorRes
        public static final int blue54C5D1 = R.color.blue_54C5D1;
        @ColorRes
        public static final int blue5F77ED = R.color.blue_5F77ED;
        @ColorRes
        public static final int blue5FA6ED = R.color.blue_5FA6ED;
        @ColorRes
        public static final int blueDark = R.color.blue_dark;
        @ColorRes
        public static final int blueLight = R.color.blue_light;
        @ColorRes
        public static final int borderGray = R.color.border_gray;
        @ColorRes
        public static final int borderTable = R.color.border_table;
        @ColorRes
        public static final int bottomSheetBg = R.color.bottom_sheet_bg;
        @ColorRes
        public static final int brightForegroundDisabledMaterialDark = R.color.bright_foreground_disabled_material_dark;
        @ColorRes
        public static final int brightForegroundDisabledMaterialLight = R.color.bright_foreground_disabled_material_light;
        @ColorRes
        public static final int brightForegroundInverseMaterialDark = R.color.bright_foreground_inverse_material_dark;
        @ColorRes
        public static final int brightForegroundInverseMaterialLight = R.color.bright_foreground_inverse_material_light;
        @ColorRes
        public static final int brightForegroundMaterialDark = R.color.bright_foreground_material_dark;
        @ColorRes
        public static final int brightForegroundMaterialLight = R.color.bright_foreground_material_light;
        @ColorRes
        public static final int brown = R.color.brown;
        @ColorRes
        public static final int btnCancelColor = R.color.btn_cancel_color;
        @ColorRes
        public static final int btnColorTextResponsibleSelector = R.color.btn_color_text_responsible_selector;
        @ColorRes
        public static final int btnConfirmColor = R.color.btn_confirm_color;
        @ColorRes
        public static final int businessMessagesStream = R.color.business_messages_stream;
        @ColorRes
        public static final int buttonEnableFalseColor = R.color.button_enable_false_color;
        @ColorRes
        public static final int buttonGreen = R.color.button_green;
        @ColorRes
        public static final int buttonMaterialDark = R.color.button_material_dark;
        @ColorRes
        public static final int bgLogisticsScopeSuperPurple = R.color.bg_logistics_scope_super_purple;
        @ColorRes
        public static final int bgMainColor = R.color.bg_main_color;
        @ColorRes
        public static final int bgStrokeFood = R.color.bg_stroke_food;
        @ColorRes
        public static final int bgStrokeRed = R.color.bg_stroke_red;
        @ColorRes
        public static final int bgSwipelistBackview = R.color.bg_swipelist_backview;
        @ColorRes
        public static final int bgTableSubtitle = R.color.bg_table_subtitle;
        @ColorRes
        public static final int bgTableTitle = R.color.bg_table_title;
        @ColorRes
        public static final int bgVideoTime = R.color.bg_video_time;
        @ColorRes
        public static final int bgWhite = R.color.bg_white;
        @ColorRes
        public static final int bizTransparent = R.color.biz_transparent;
        @ColorRes
        public static final int bizpayBackgroundTitleBar = R.color.bizpay_backgroundTitleBar;
        @ColorRes
        public static final int bizpayPurple200 = R.color.bizpay_purple_200;
        @ColorRes
        public static final int bizpayPurple500 = R.color.bizpay_purple_500;
        @ColorRes
        public static final int bizpayPurple700 = R.color.bizpay_purple_700;
        @ColorRes
        public static final int bizpayTeal200 = R.color.bizpay_teal_200;
        @ColorRes
        public static final int bizpayTextBlack = R.color.bizpay_textBlack;
        @ColorRes
        public static final int bizpayTransparent = R.color.bizpay_transparent;
        @ColorRes
        public static final int black = R.color.black;
        @ColorRes
        public static final int black1 = R.color.black1;
        @ColorRes
        public static final int black2 = R.color.black2;
        @ColorRes
        public static final int black3 = R.color.black3;
        @ColorRes
        public static final int black4 = R.color.black4;
        @ColorRes
        public static final int black5 = R.color.black5;
        @ColorRes
        public static final int black6 = R.color.black6;
        @ColorRes
        public static final int black222426 = R.color.black_222426;
        @ColorRes
        public static final int blackAnother = R.color.black_another;
        @ColorRes
        public static final int pickerItemPhotoBorderN = R.color.__picker_item_photo_border_n;
        @ColorRes
        public static final int citylistDivider = R.color.citylist_divider;
        @ColorRes
        public static final int clawVoiceBtnBgConfirm = R.color.claw_voice_btn_bg_confirm;
        @ColorRes
        public static final int clawVoiceBtnBgHover = R.color.claw_voice_btn_bg_hover;
        @ColorRes
        public static final int clawVoiceBtnBgNormal = R.color.claw_voice_btn_bg_normal;
        @ColorRes
        public static final int clawVoiceBtnCenterText = R.color.claw_voice_btn_center_text;
        @ColorRes
        public static final int clawVoiceBubbleCancel = R.color.claw_voice_bubble_cancel;
        @ColorRes
        public static final int clawVoiceBubbleSendEnd = R.color.claw_voice_bubble_send_end;
        @ColorRes
        public static final int clawVoiceBubbleSendStart = R.color.claw_voice_bubble_send_start;
        @ColorRes
        public static final int clawVoiceBubbleText = R.color.claw_voice_bubble_text;
        @ColorRes
        public static final int clawVoiceCountdownText = R.color.claw_voice_countdown_text;
        @ColorRes
        public static final int clawVoiceDialogDim = R.color.claw_voice_dialog_dim;
        @ColorRes
        public static final int clawVoiceHudBg = R.color.claw_voice_hud_bg;
        @ColorRes
        public static final int clawVoiceHudText = R.color.claw_voice_hud_text;
        @ColorRes
        public static final int clawVoiceReleaseArcBgSelectedEnd = R.color.claw_voice_release_arc_bg_selected_end;
        @ColorRes
        public static final int clawVoiceReleaseArcBgSelectedStart = R.color.claw_voice_release_arc_bg_selected_start;
        @ColorRes
        public static final int clawVoiceReleaseArcBgUnselected = R.color.claw_voice_release_arc_bg_unselected;
        @ColorRes
        public static final int clawVoiceReleaseArcStrokeSelected = R.color.claw_voice_release_arc_stroke_selected;
        @ColorRes
        public static final int colorAccent = R.color.colorAccent;
        @ColorRes
        public static final int colorCameraBtnBg = R.color.colorCameraBtnBg;
        @ColorRes
        public static final int colorCameraDelayed = R.color.colorCameraDelayed;
        @ColorRes
        public static final int colorDottedStroke = R.color.colorDottedStroke;
        @ColorRes
        public static final int colorPrimary = R.color.colorPrimary;
        @ColorRes
        public static final int colorPrimaryDark = R.color.colorPrimaryDark;
        @ColorRes
        public static final int colorSelectedStroke = R.color.colorSelectedStroke;
        @ColorRes
        public static final int colorText999 = R.color.colorText999;
        @ColorRes
        public static final int colorUnSelectStroke = R.color.colorUnSelectStroke;
        @ColorRes
        public static final int buttonMaterialLight = R.color.button_material_light;
        @ColorRes
        public static final int buyBarUnderline = R.color.buy_bar_underline;
        @ColorRes
        public static final int calendarDividerColor = R.color.calendar_divider_color;
        @ColorRes
        public static final int calendarHeader = R.color.calendar_header;
        @ColorRes
        public static final int cameraWarnColor = R.color.camera_warn_color;
        @ColorRes
        public static final int cardBgLoading = R.color.card_bg_loading;
        @ColorRes
        public static final int cardBgPopleft = R.color.card_bg_popleft;
        @ColorRes
        public static final int cardBgPopright = R.color.card_bg_popright;
        /**
         * This is the only mutable member and the only field that is not a color id. The Robust
         * library looks this field up by its exact name, so it must keep that name and stay
         * public, static and non-final.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @ColorRes
        public static final int cardBgPopview = R.color.card_bg_popview;
        @ColorRes
        public static final int cardBgRectangleColor = R.color.card_bg_rectangle_color;
        @ColorRes
        public static final int cardBgSelectedColor = R.color.card_bg_selected_color;
        @ColorRes
        public static final int cardColorBlack60 = R.color.card_color_black_60;
        @ColorRes
        public static final int cardColorRed = R.color.card_color_red;
        @ColorRes
        public static final int cardCorner = R.color.card_corner;
        @ColorRes
        public static final int cardCornerColor = R.color.card_corner_color;
        @ColorRes
        public static final int cardTextWhite = R.color.card_text_white;
        @ColorRes
        public static final int cardTipsBackground = R.color.card_tips_background;
        @ColorRes
        public static final int cardimagemaskpress = R.color.cardimagemaskpress;
        @ColorRes
        public static final int cardviewDarkBackground = R.color.cardview_dark_background;
        @ColorRes
        public static final int cardviewLightBackground = R.color.cardview_light_background;
        @ColorRes
        public static final int cardviewShadowEndColor = R.color.cardview_shadow_end_color;
        @ColorRes
        public static final int cardviewShadowStartColor = R.color.cardview_shadow_start_color;
        @ColorRes
        public static final int categoryDialogSpucount = R.color.category_dialog_spucount;
        @ColorRes
        public static final int categoryTitleChose = R.color.category_title_chose;
        @ColorRes
        public static final int categoryUnselectedColor = R.color.category_unselected_color;
        @ColorRes
        public static final int chatTabItemTextColor = R.color.chat_tab_item_text_color;
        @ColorRes
        public static final int pickerItemPhotoBorderSelected = R.color.__picker_item_photo_border_selected;
        /**
         * A hex run in a name is only part of the resource name. The color actually shown is
         * whatever the resource defines, so the field name does not guarantee the value.
         */
        @ColorRes
        public static final int color999999 = R.color.color_999999;
        @ColorRes
        public static final int colorA0A0AA = R.color.color_A0A0AA;
        @ColorRes
        public static final int colorB2B2B2 = R.color.color_B2B2B2;
        @ColorRes
        public static final int colorBBBBBB = R.color.color_BBBBBB;
        @ColorRes
        public static final int colorC9CED3 = R.color.color_C9CED3;
        @ColorRes
        public static final int colorCCCCCC = R.color.color_CCCCCC;
        @ColorRes
        public static final int colorD2F9FF = R.color.color_D2F9FF;
        /**
         * This name carries eight hex digits instead of six, copied as written from the resource
         * name.
         */
        @ColorRes
        public static final int colorD9000000 = R.color.color_D9000000;
        @ColorRes
        public static final int colorE2E2E2 = R.color.color_E2E2E2;
        @ColorRes
        public static final int colorE5E5E5 = R.color.color_E5E5E5;
        @ColorRes
        public static final int colorE7E7E7 = R.color.color_E7E7E7;
        @ColorRes
        public static final int colorEEEEEE = R.color.color_EEEEEE;
        @ColorRes
        public static final int colorEEEEF0 = R.color.color_EEEEF0;
        @ColorRes
        public static final int colorFE8C00 = R.color.color_FE8C00;
        @ColorRes
        public static final int colorFF4A26 = R.color.color_FF4A26;
        @ColorRes
        public static final int colorFF6000 = R.color.color_FF6000;
        @ColorRes
        public static final int colorFF6459 = R.color.color_FF6459;
        @ColorRes
        public static final int colorFF6B21 = R.color.color_FF6B21;

        @ColorRes
        public static final int colorFFAC59 = R.color.color_FFAC59;

        @ColorRes
        public static final int colorFFBD00 = R.color.color_FFBD00;

        @ColorRes
        public static final int colorFFC100 = R.color.color_FFC100;

        @ColorRes
        public static final int colorFFC700 = R.color.color_FFC700;

        @ColorRes
        public static final int colorFFCC33 = R.color.color_FFCC33;

        @ColorRes
        public static final int colorFFD000 = R.color.color_FFD000;

        @ColorRes
        public static final int colorFFD100 = R.color.color_FFD100;

        @ColorRes
        public static final int colorFFFFFF = R.color.color_FFFFFF;

        @ColorRes
        public static final int color00BF7F = R.color.color_00BF7F;

        @ColorRes
        public static final int color0A000000 = R.color.color_0A000000;

        @ColorRes
        public static final int color111111 = R.color.color_111111;

        @ColorRes
        public static final int color111890FF = R.color.color_111890FF;

        @ColorRes
        public static final int color115B89F7 = R.color.color_115B89F7;

        @ColorRes
        public static final int color1890FF = R.color.color_1890FF;

        @ColorRes
        public static final int color198CFF = R.color.color_198CFF;

        /**
         * A leading digit after "color_" keeps its position and the next word is capitalised.
         * color_20per_transparent_fill_area therefore becomes color20PerTransparentFillArea.
         */
        @ColorRes
        public static final int color20PerTransparentFillArea = R.color.color_20per_transparent_fill_area;

        @ColorRes
        public static final int color222222 = R.color.color_222222;

        @ColorRes
        public static final int color222333 = R.color.color_222333;

        @ColorRes
        public static final int color222426 = R.color.color_222426;

        @ColorRes
        public static final int color26000000 = R.color.color_26000000;

        @ColorRes
        public static final int color333333 = R.color.color_333333;

        /**
         * Lower-case hex digits in the resource name stay lower case here. That is why color356fcc
         * and color5B89F7 differ in case. Match the resource spelling rather than normalising.
         */
        @ColorRes
        public static final int color356fcc = R.color.color_356fcc;

        @ColorRes
        public static final int color39414D = R.color.color_39414D;

        @ColorRes
        public static final int color555555 = R.color.color_555555;

        @ColorRes
        public static final int color5B89F7 = R.color.color_5B89F7;

        @ColorRes
        public static final int color666666 = R.color.color_666666;

        @ColorRes
        public static final int color6A717C = R.color.color_6A717C;

        @ColorRes
        public static final int color73000000 = R.color.color_73000000;

        @ColorRes
        public static final int color80333333 = R.color.color_80333333;

        @ColorRes
        public static final int color80FE8C00 = R.color.color_80FE8C00;

        @ColorRes
        public static final int color8C222222 = R.color.color_8C222222;

        @ColorRes
        public static final int color8CFFD100 = R.color.color_8CFFD100;

        /**
         * The resource color_91949e_40 has an extra underscore before the trailing "40". Dropping
         * it merges the two parts into color91949e40. Do not read this field name as an
         * eight-digit value.
         */
        @ColorRes
        public static final int color91949e40 = R.color.color_91949e_40;

        @ColorRes
        public static final int color99000000 = R.color.color_99000000;

        @ColorRes
        public static final int colorGrayDeep = R.color.color_gray_deep;

        @ColorRes
        public static final int colorGrayNormal = R.color.color_gray_normal;

        @ColorRes
        public static final int colorGrayTv = R.color.color_gray_tv;

        @ColorRes
        public static final int colorGreenBg = R.color.color_green_bg;

        @ColorRes
        public static final int colorGreenText = R.color.color_green_text;

        @ColorRes
        public static final int colorLocationCircle = R.color.color_location_circle;

        @ColorRes
        public static final int colorLoginBg = R.color.color_login_bg;

        @ColorRes
        public static final int colorOrangeDeep = R.color.color_orange_deep;

        @ColorRes
        public static final int colorOrangeNormal = R.color.color_orange_normal;

        @ColorRes
        public static final int colorOrangeProgressBg = R.color.color_orange_progress_bg;

        @ColorRes
        public static final int colorOrangeProgressBorder = R.color.color_orange_progress_border;

        @ColorRes
        public static final int colorOrangeProgressChange = R.color.color_orange_progress_change;

        @ColorRes
        public static final int colorOrangeTip = R.color.color_orange_tip;

        @ColorRes
        public static final int colorOrangeViewBg = R.color.color_orange_view_bg;

        @ColorRes
        public static final int colorOrderSearchTab = R.color.color_order_search_tab;

        @ColorRes
        public static final int colorOrderSecondaryTab = R.color.color_order_secondary_tab;

        @ColorRes
        public static final int colorPinkNormal = R.color.color_pink_normal;

        @ColorRes
        public static final int colorPosterBuy = R.color.color_poster_buy;

        @ColorRes
        public static final int colorPosterTxt = R.color.color_poster_txt;

        @ColorRes
        public static final int colorRedAreaStroke = R.color.color_red_area_stroke;

        @ColorRes
        public static final int colorRedBg = R.color.color_red_bg;

        @ColorRes
        public static final int colorRedBorder = R.color.color_red_border;

        @ColorRes
        public static final int colorRedCustom = R.color.color_red_custom;

        @ColorRes
        public static final int colorRedNormal = R.color.color_red_normal;

        @ColorRes
        public static final int colorSsoTxt = R.color.color_sso_txt;

        @ColorRes
        public static final int colorStrokeBorder = R.color.color_stroke_border;

        @ColorRes
        public static final int colorAaaaaa = R.color.color_aaaaaa;

        @ColorRes
        public static final int colorBgOrderMessage = R.color.color_bg_order_message;

        @ColorRes
        public static final int colorBgPoster = R.color.color_bg_poster;

        @ColorRes
        public static final int colorBlack2F2800 = R.color.color_black_2F2800;

        @ColorRes
        public static final int colorBlackNormal = R.color.color_black_normal;

        @ColorRes
        public static final int colorBlueBg = R.color.color_blue_bg;

        @ColorRes
        public static final int colorBlueBorder = R.color.color_blue_border;

        @ColorRes
        public static final int colorBlueNormal = R.color.color_blue_normal;

        @ColorRes
        public static final int colorBlueProgressBg = R.color.color_blue_progress_bg;

        @ColorRes
        public static final int colorBlueProgressBorder = R.color.color_blue_progress_border;

        @ColorRes
        public static final int colorBlueProgressChange = R.color.color_blue_progress_change;

        @ColorRes
        public static final int colorCategarySelect = R.color.color_categary_select;

        @ColorRes
        public static final int colorCategoriesBackground = R.color.color_categories_background;

        @ColorRes
        public static final int colorCccccc = R.color.color_cccccc;

        @ColorRes
        public static final int colorCurrentPrice = R.color.color_current_price;

        @ColorRes
        public static final int colorD4d4d4 = R.color.color_d4d4d4;

        @ColorRes
        public static final int colorDddddd = R.color.color_dddddd;

        /**
         * After "color" the first letter is upper-cased even when it is a hex digit.
         * color_de000000 becomes colorDe000000 while the remaining digits keep their case.
         * colorAaaaaa, colorCccccc and colorFf5454 follow the same rule.
         */
        @ColorRes
        public static final int colorDe000000 = R.color.color_de000000;

        @ColorRes
        public static final int colorE5e5e5 = R.color.color_e5e5e5;

        @ColorRes
        public static final int colorE9e9e9 = R.color.color_e9e9e9;

        @ColorRes
        public static final int colorF2f4f7 = R.color.color_f2f4f7;

        @ColorRes
        public static final int colorFf5454 = R.color.color_ff5454;

        @ColorRes
        public static final int colorFffbe0 = R.color.color_fffbe0;

        @ColorRes
        public static final int colorFreePrice = R.color.color_free_price;

        @ColorRes
        public static final int colorGrayBg = R.color.color_gray_bg;

        @ColorRes
        public static final int colorGrayBtn = R.color.color_gray_btn;

        @ColorRes
        public static final int pickerSelectedBg = R.color.__picker_selected_bg;

        @ColorRes
        public static final int commonuiAlphabetViewTextColor = R.color.commonui_alphabet_view_text_color;

        @ColorRes
        public static final int commonuiAncillaryMessagesColor = R.color.commonui_ancillary_messages_color;

        @ColorRes
        public static final int commonuiBlack2 = R.color.commonui_black2;

        @ColorRes
        public static final int commonuiButtonContent = R.color.commonui_button_content;

        @ColorRes
        public static final int commonuiButtonGrayDisable = R.color.commonui_button_gray_disable;

        @ColorRes
        public static final int commonuiButtonGrayNormal = R.color.commonui_button_gray_normal;

        @ColorRes
        public static final int commonuiButtonGrayPress = R.color.commonui_button_gray_press;

        @ColorRes
        public static final int commonuiButtonGreenDisable = R.color.commonui_button_green_disable;

        @ColorRes
        public static final int commonuiButtonGreenNormal = R.color.commonui_button_green_normal;

        @ColorRes
        public static final int commonuiButtonGreenPress = R.color.commonui_button_green_press;

        @ColorRes
        public static final int commonuiButtonLinetypeBannerTextBlackcolor = R.color.commonui_button_linetype_banner_text_blackcolor;

        @ColorRes
        public static final int commonuiButtonLinetypeBannerTextGreencolor = R.color.commonui_button_linetype_banner_text_greencolor;

        @ColorRes
        public static final int commonuiButtonLinetypeC1 = R.color.commonui_button_linetype_c1;

        @ColorRes
        public static final int commonuiButtonLinetypeC2 = R.color.commonui_button_linetype_c2;

        @ColorRes
        public static final int commonuiButtonLinetypeTextColor = R.color.commonui_button_linetype_text_color;

        @ColorRes
        public static final int commonuiButtonNormal = R.color.commonui_button_normal;

        @ColorRes
        public static final int commonuiButtonRedDisable = R.color.commonui_button_red_disable;

        @ColorRes
        public static final int commonuiButtonRedNormal = R.color.commonui_button_red_normal;

        @ColorRes
        public static final int commonuiButtonRedPress = R.color.commonui_button_red_press;

        @ColorRes
        public static final int commonuiButtonYellowDisable = R.color.commonui_button_yellow_disable;

        @ColorRes
        public static final int commonuiButtonYellowNormal = R.color.commonui_button_yellow_normal;

        @ColorRes
        public static final int commonuiButtonYellowPress = R.color.commonui_button_yellow_press;

        @ColorRes
        public static final int commonuiColor303030 = R.color.commonui_color_303030;

        @ColorRes
        public static final int commonuiContentColor = R.color.commonui_content_color;

        /**
         * The resource name ends in "selector". If the XML defines a color state list rather than
         * a single color, resolve it with getColorStateList. getColor would keep only the default
         * state.
         */
        @ColorRes
        public static final int commonuiDialogButtonColorSelector = R.color.commonui_dialog_button_color_selector;

        @ColorRes
        public static final int commonuiDialogButtonDisable = R.color.commonui_dialog_button_disable;

        @ColorRes
        public static final int colorStrokeLine = R.color.color_stroke_line;

        @ColorRes
        public static final int colorStrokeSelected = R.color.color_stroke_selected;

        @ColorRes
        public static final int colorTransparent = R.color.color_transparent;

        @ColorRes
        public static final int colorTxtMessage = R.color.color_txt_message;

        @ColorRes
        public static final int colorVoiceFloat = R.color.color_voice_float;

        @ColorRes
        public static final int colorWhiteNormal = R.color.color_white_normal;

        /**
         * colorYellowFFD028 and colorYellowFFD128 differ by a single digit and point at two
         * separate resources. Check which one a caller means before swapping between them.
         * colorYellowFFD128Transparent is a third, separate resource.
         */
        @ColorRes
        public static final int colorYellowFFD028 = R.color.color_yellow_FFD028;

        @ColorRes
        public static final int colorYellowFFD128 = R.color.color_yellow_FFD128;

        @ColorRes
        public static final int colorYellowFFD128Transparent = R.color.color_yellow_FFD128_transparent;

        @ColorRes
        public static final int colorYellowFFDD3C = R.color.color_yellow_FFDD3C;

        @ColorRes
        public static final int colorYellowDisable = R.color.color_yellow_disable;

        @ColorRes
        public static final int commentFoodProgressbar = R.color.comment_food_progressbar;

        @ColorRes
        public static final int commentItemSelectedColor = R.color.comment_item_selected_color;

        @ColorRes
        public static final int commentLogisticProgressbar = R.color.comment_logistic_progressbar;

        @ColorRes
        public static final int commentPkgProgressbar = R.color.comment_pkg_progressbar;

        @ColorRes
        public static final int commentPoiProgressbar = R.color.comment_poi_progressbar;

        @ColorRes
        public static final int commentSuggestColor = R.color.comment_suggest_color;

        @ColorRes
        public static final int commonAlertBg = R.color.common_alert_bg;

        @ColorRes
        public static final int commonAlertImgDefaultBg = R.color.common_alert_img_default_bg;

        @ColorRes
        public static final int commonAlertLine = R.color.common_alert_line;

        @ColorRes
        public static final int commonAlertText1 = R.color.common_alert_text1;

        @ColorRes
        public static final int commonAlertText2 = R.color.common_alert_text2;

        @ColorRes
        public static final int commonBtnTextColor = R.color.common_btn_text_color;

        @ColorRes
        public static final int commonuiActionBarTabSelectorDefaultColor = R.color.commonui_action_bar_tab_selector_default_color;

        /**
         * The resource name mentions a selector. The same state-list caution given for
         * commonuiDialogButtonColorSelector applies if the XML defines several states.
         */
        @ColorRes
        public static final int commonuiActionBarTabTextSelectorDefault = R.color.commonui_action_bar_tab_text_selector_default;

        @ColorRes
        public static final int commonuiAlphabetViewPathColor = R.color.commonui_alphabet_view_path_color;

        @ColorRes
        public static final int pickerText120 = R.color.__picker_text_120;

        @ColorRes
        public static final int commonuiUserGrowthViewTextColor = R.color.commonui_user_growth_view_text_color;

        @ColorRes
        public static final int commonuiWarningContentColor = R.color.commonui_warning_content_color;

        @ColorRes
        public static final int commonuiWhite = R.color.commonui_white;

        @ColorRes
        public static final int commonuiYellowTextColor = R.color.commonui_yellow_text_color;

        @ColorRes
        public static final int compensateReasonLabel = R.color.compensate_reason_label;

        @ColorRes
        public static final int correctBottomLine = R.color.correct_bottom_line;

        @ColorRes
        public static final int correctErrorText1 = R.color.correct_error_text1;

        @ColorRes
        public static final int correctErrorText2 = R.color.correct_error_text2;

        @ColorRes
        public static final int correctHasChanged = R.color.correct_has_changed;

        @ColorRes
        public static final int correctSubNo = R.color.correct_sub_no;

        @ColorRes
        public static final int correctSubYes = R.color.correct_sub_yes;

        @ColorRes
        public static final int countryBg = R.color.country_bg;

        @ColorRes
        public static final int cropColorBlack = R.color.crop_color_black;

        @ColorRes
        public static final int cropColorBlazeOrange = R.color.crop_color_blaze_orange;

        @ColorRes
        public static final int cropColorCropBackground = R.color.crop_color_crop_background;

        @ColorRes
        public static final int cropColorDefaultCropFrame = R.color.crop_color_default_crop_frame;

        @ColorRes
        public static final int cropColorDefaultCropGrid = R.color.crop_color_default_crop_grid;

        @ColorRes
        public static final int cropColorDefaultDimmed = R.color.crop_color_default_dimmed;

        @ColorRes
        public static final int cropColorDefaultLogo = R.color.crop_color_default_logo;

        @ColorRes
        public static final int cropColorEbonyClay = R.color.crop_color_ebony_clay;

        @ColorRes
        public static final int cropColorHeather = R.color.crop_color_heather;

        @ColorRes
        public static final int cropColorStatusbar = R.color.crop_color_statusbar;

        @ColorRes
        public static final int cropColorToolbar = R.color.crop_color_toolbar;

        @ColorRes
        public static final int cropColorToolbarWidget = R.color.crop_color_toolbar_widget;

        @ColorRes
        public static final int cropColorWhite = R.color.crop_color_white;

        @ColorRes
        public static final int customerDesc1 = R.color.customer_desc_1;

        @ColorRes
        public static final int commonuiDialogLayoutBackgroundColor = R.color.commonui_dialog_layout_background_color;

        @ColorRes
        public static final int commonuiEditextButtonClick = R.color.commonui_editext_button_click;

        @ColorRes
        public static final int commonuiEditextButtonNormal = R.color.commonui_editext_button_normal;

        @ColorRes
        public static final int commonuiEditextButtonTextColor = R.color.commonui_editext_button_text_color;
        @ColorRes
        public static final int commonuiEditextHintTextColor = R.color.commonui_editext_hint_text_color;
        @ColorRes
        public static final int commonuiEditextPayTextColor = R.color.commonui_editext_pay_text_color;
        @ColorRes
        public static final int commonuiEditextTextColor = R.color.commonui_editext_text_color;
        @ColorRes
        public static final int commonuiEditextWarningColor = R.color.commonui_editext_warning_color;
        @ColorRes
        public static final int commonuiLightGreen = R.color.commonui_light_green;
        @ColorRes
        public static final int commonuiLinkColor = R.color.commonui_link_color;
        @ColorRes
        public static final int commonuiListItemGolden = R.color.commonui_list_item_golden;
        @ColorRes
        public static final int commonuiMenuViewContentColor = R.color.commonui_menu_view_content_color;
        @ColorRes
        public static final int commonuiMenuViewTitleColor = R.color.commonui_menu_view_title_color;
        @ColorRes
        public static final int commonuiMongoliaPopupWindowBg = R.color.commonui_mongolia_popup_window_bg;
        @ColorRes
        public static final int commonuiMsgColor = R.color.commonui_msg_color;
        @ColorRes
        public static final int commonuiOrange = R.color.commonui_orange;
        @ColorRes
        public static final int commonuiSecondaryMessageReplaceColor = R.color.commonui_secondary_message_replace_color;
        @ColorRes
        public static final int commonuiSecondaryMessagesColor = R.color.commonui_secondary_messages_color;
        @ColorRes
        public static final int commonuiTabBottomlineColor = R.color.commonui_tab_bottomline_color;
        @ColorRes
        public static final int commonuiTabIndicatorColor = R.color.commonui_tab_indicator_color;
        @ColorRes
        public static final int commonuiTabPopupBackgroundColor = R.color.commonui_tab_popup_background_color;
        @ColorRes
        public static final int commonuiTabTextSelecterColorDefault = R.color.commonui_tab_text_selecter_color_default;
        @ColorRes
        public static final int commonuiTitleColor = R.color.commonui_title_color;
        @ColorRes
        public static final int commonuiTitleReplaceColor = R.color.commonui_title_replace_color;
        @ColorRes
        public static final int commonuiTransparent = R.color.commonui_transparent;
        @ColorRes
        public static final int commonuiUnusableColor = R.color.commonui_unusable_color;
        @ColorRes
        public static final int pickerText40 = R.color.__picker_text_40;
        /**
         * The design_ prefix marks a design support library color. If a library update removes the
         * name, this reference fails at compile time rather than at runtime.
         */
        @ColorRes
        public static final int designFabStrokeTopOuterColor = R.color.design_fab_stroke_top_outer_color;
        @ColorRes
        public static final int designSnackbarBackgroundColor = R.color.design_snackbar_background_color;
        @ColorRes
        public static final int designTintPasswordToggle = R.color.design_tint_password_toggle;
        @ColorRes
        public static final int deviderBg = R.color.devider_bg;
        @ColorRes
        public static final int dialogNegativeTextColor = R.color.dialog_negative_text_color;
        @ColorRes
        public static final int dimForegroundDisabledMaterialDark = R.color.dim_foreground_disabled_material_dark;
        @ColorRes
        public static final int dimForegroundDisabledMaterialLight = R.color.dim_foreground_disabled_material_light;
        @ColorRes
        public static final int dimForegroundMaterialDark = R.color.dim_foreground_material_dark;
        @ColorRes
        public static final int dimForegroundMaterialLight = R.color.dim_foreground_material_light;
        @ColorRes
        public static final int divider = R.color.divider;
        @ColorRes
        public static final int dividerColorGray = R.color.divider_color_gray;
        @ColorRes
        public static final int dividerLine = R.color.divider_line;
        @ColorRes
        public static final int dividerLineGray = R.color.divider_line_gray;
        @ColorRes
        public static final int dividerLogisticFee = R.color.divider_logistic_fee;
        @ColorRes
        public static final int doneDisabledDark = R.color.done_disabled_dark;
        @ColorRes
        public static final int dpDefaultPlaceholderBgColor = R.color.dp_default_placeholder_bg_color;
        @ColorRes
        public static final int dxSsoColorAccent = R.color.dx_sso_colorAccent;
        @ColorRes
        public static final int dxSsoColorPrimary = R.color.dx_sso_colorPrimary;
        @ColorRes
        public static final int dxSsoColorPrimaryDark = R.color.dx_sso_colorPrimaryDark;
        @ColorRes
        public static final int editAddressDeleteDialogConfirmTextColor = R.color.edit_address_delete_dialog_confirm_text_color;
        @ColorRes
        public static final int editBoxFee = R.color.edit_box_fee;
        @ColorRes
        public static final int editCountColor = R.color.edit_count_color;
        @ColorRes
        public static final int editFoodBgColor = R.color.edit_food_bg_color;
        @ColorRes
        public static final int editFoodDialogWindowBg = R.color.edit_food_dialog_window_bg;
        @ColorRes
        public static final int editFoodDivider = R.color.edit_food_divider;
        @ColorRes
        public static final int editHintGray = R.color.edit_hint_gray;
        @ColorRes
        public static final int customerDesc2 = R.color.customer_desc_2;
        /**
         * Selector resource: resolve it with getColorStateList so that state-dependent colors are
         * kept.
         */
        @ColorRes
        public static final int dColorTextCategorySelector = R.color.d_color_text_category_selector;
        @ColorRes
        public static final int dColorTextGreenSelector = R.color.d_color_text_green_selector;
        @ColorRes
        public static final int darkRedText = R.color.dark_red_text;
        @ColorRes
        public static final int darkYellow = R.color.dark_yellow;
        @ColorRes
        public static final int darkerYellow = R.color.darker_yellow;
        @ColorRes
        public static final int datePickerTextNormal = R.color.date_picker_text_normal;
        @ColorRes
        public static final int dealMapResultListPressed = R.color.deal_map_result_list_pressed;
        @ColorRes
        public static final int dealmapGroupCategoryActiveColor = R.color.dealmap_group_category_active_color;
        /**
         * Selector resource, like the other selector entries in this class: getColor would drop
         * its state colors.
         */
        @ColorRes
        public static final int debugTextColorSelector = R.color.debug_text_color_selector;
        @ColorRes
        public static final int debugTextGrayColorSelector = R.color.debug_text_gray_color_selector;
        @ColorRes
        public static final int debugTextYellowColorSelector = R.color.debug_text_yellow_color_selector;
        @ColorRes
        public static final int debugTitlebarActionHintTextColor = R.color.debug_titlebar_action_hint_text_color;
        @ColorRes
        public static final int decorationTabItemTextColor = R.color.decoration_tab_item_text_color;
        @ColorRes
        public static final int defaultCircleIndicatorFillColor = R.color.default_circle_indicator_fill_color;
        @ColorRes
        public static final int defaultCircleIndicatorPageColor = R.color.default_circle_indicator_page_color;
        @ColorRes
        public static final int defaultCircleIndicatorStrokeColor = R.color.default_circle_indicator_stroke_color;
        @ColorRes
        public static final int defaultStyleColor = R.color.default_style_color;
        @ColorRes
        public static final int designBottomNavigationShadowColor = R.color.design_bottom_navigation_shadow_color;
        @ColorRes
        public static final int designError = R.color.design_error;
        @ColorRes
        public static final int designFabShadowEndColor = R.color.design_fab_shadow_end_color;
        @ColorRes
        public static final int designFabShadowMidColor = R.color.design_fab_shadow_mid_color;
        @ColorRes
        public static final int designFabShadowStartColor = R.color.design_fab_shadow_start_color;
        @ColorRes
        public static final int designFabStrokeEndInnerColor = R.color.design_fab_stroke_end_inner_color;
        @ColorRes
        public static final int designFabStrokeEndOuterColor = R.color.design_fab_stroke_end_outer_color;
        @ColorRes
        public static final int designFabStrokeTopInnerColor = R.color.design_fab_stroke_top_inner_color;
        @ColorRes
        public static final int pickerText80 = R.color.__picker_text_80;
        @ColorRes
        public static final int epassportForgetPwdTxtColor = R.color.epassport_forget_pwd_txt_color;
        @ColorRes
        public static final int epassportLoginPageBg = R.color.epassport_login_page_bg;
        @ColorRes
        public static final int epassportLoginTabNormal = R.color.epassport_login_tab_normal;
        @ColorRes
        public static final int epassportNormalStepBg = R.color.epassport_normal_step_bg;
        @ColorRes
        public static final int epassportPopListDivider = R.color.epassport_pop_list_divider;
        /**
         * Selector resource: getColorStateList is needed here as well.
         */
        @ColorRes
        public static final int epassportPwCircleTitleSelector = R.color.epassport_pw_circle_title_selector;
        @ColorRes
        public static final int epassportPwDescText = R.color.epassport_pw_desc_text;
        @ColorRes
        public static final int epassportPwDivider = R.color.epassport_pw_divider;
        @ColorRes
        public static final int epassportPwText = R.color.epassport_pw_text;
        @ColorRes
        public static final int epassportPwWeakHint = R.color.epassport_pw_weak_hint;
        @ColorRes
        public static final int epassportSensetiveModifySelector = R.color.epassport_sensetive_modify_selector;
        @ColorRes
        public static final int epassportSignUpColorGetCaptcha = R.color.epassport_sign_up_color_get_captcha;
        @ColorRes
        public static final int epassportStatusBarColor = R.color.epassport_status_bar_color;
        @ColorRes
        public static final int epassportTabTitleColor = R.color.epassport_tab_title_color;
        @ColorRes
        public static final int epassportThemeColor = R.color.epassport_theme_color;
        /**
         * Selector resource: getColorStateList is needed here as well.
         */
        @ColorRes
        public static final int epassportTimerTextColorSelector = R.color.epassport_timer_text_color_selector;
        @ColorRes
        public static final int epassportToastBg = R.color.epassport_toast_bg;
        @ColorRes
        public static final int epassportToolbarDividerColor = R.color.epassport_toolbar_divider_color;
        @ColorRes
        public static final int epassportUnchecked = R.color.epassport_unchecked;
        @ColorRes
        public static final int epassportWhite = R.color.epassport_white;
        @ColorRes
        public static final int epassportZygotekitToolbarBg = R.color.epassport_zygotekit_toolbar_bg;
        @ColorRes
        public static final int errorColorMaterial = R.color.error_color_material;
        @ColorRes
        public static final int exceptionReminderBg = R.color.exception_reminder_bg;
        @ColorRes
        public static final int exceptionReminderText = R.color.exception_reminder_text;
        @ColorRes
        public static final int exceptionReminderText1 = R.color.exception_reminder_text1;
        @ColorRes
        public static final int exceptionReminderText2 = R.color.exception_reminder_text2;
        @ColorRes
        public static final int ehWhite = R.color.eh_white;
        /**
         * Selector resource: getColorStateList is needed here as well.
         */
        @ColorRes
        public static final int elsaAlbumTitleColorSelector = R.color.elsa_album_title_color_selector;
        @ColorRes
        public static final int elsaCircleBgColorSelector = R.color.elsa_circle_bg_color_selector;
        @ColorRes
        public static final int emuiColorGray1 = R.color.emui_color_gray_1;
        @ColorRes
        public static final int emuiColorGray10 = R.color.emui_color_gray_10;
        @ColorRes
        public static final int emuiColorGray7 = R.color.emui_color_gray_7;
        @ColorRes
        public static final int epassportChangeDivider = R.color.epassport_change_divider;
        @ColorRes
        public static final int epassportChangeNotificationHint = R.color.epassport_change_notification_hint;
        @ColorRes
        public static final int epassportChecked = R.color.epassport_checked;
        @ColorRes
        public static final int epassportCodeBorder = R.color.epassport_code_border;
        @ColorRes
        public static final int epassportCodeDisable = R.color.epassport_code_disable;
        @ColorRes
        public static final int epassportCodeTipBack = R.color.epassport_code_tip_back;
        @ColorRes
        public static final int epassportColorBlack = R.color.epassport_color_black;
        @ColorRes
        public static final int epassportColorBrandRed = R.color.epassport_color_brand_red;
        @ColorRes
        public static final int epassportColorGrey = R.color.epassport_color_grey;
        @ColorRes
        public static final int epassportColorGrey2 = R.color.epassport_color_grey2;
        @ColorRes
        public static final int epassportColorGrey3 = R.color.epassport_color_grey3;
        @ColorRes
        public static final int epassportColorKeepPwdHint = R.color.epassport_color_keep_pwd_hint;
        @ColorRes
        public static final int epassportColorPrimary = R.color.epassport_color_primary;
        @ColorRes
        public static final int epassportColorRed = R.color.epassport_color_red;
        @ColorRes
        public static final int epassportColorTransparent = R.color.epassport_color_transparent;
        @ColorRes
        public static final int epassportColorWhite = R.color.epassport_color_white;
        @ColorRes
        public static final int epassportDefaultBlack = R.color.epassport_default_black;
        @ColorRes
        public static final int epassportDividerColor = R.color.epassport_divider_color;
        @ColorRes
        public static final int epassportEditTextColor = R.color.epassport_edit_text_color;
        @ColorRes
        public static final int epassportEditTextHint = R.color.epassport_edit_text_hint;
        /**
         * The abc_ prefix marks an AppCompat color, whose name is fixed by that library. This
         * entry is also a selector and needs getColorStateList.
         */
        @ColorRes
        public static final int abcBackgroundCacheHintSelectorMaterialDark = R.color.abc_background_cache_hint_selector_material_dark;
        @ColorRes
        public static final int exceptionReminderText3 = R.color.exception_reminder_text3;
        @ColorRes
        public static final int exceptionTitleBg = R.color.exception_title_bg;
        @ColorRes
        public static final int abcBackgroundCacheHintSelectorMaterialLight = R.color.abc_background_cache_hint_selector_material_light;
        @ColorRes
        public static final int abcBtnColoredBorderlessTextMaterial = R.color.abc_btn_colored_borderless_text_material;
        @ColorRes
        public static final int abcBtnColoredTextMaterial = R.color.abc_btn_colored_text_material;
        @ColorRes
        public static final int abcColorHighlightMaterial = R.color.abc_color_highlight_material;
        @ColorRes
        public static final int abcHintForegroundMaterialDark = R.color.abc_hint_foreground_material_dark;
        @ColorRes
        public static final int abcHintForegroundMaterialLight = R.color.abc_hint_foreground_material_light;
        @ColorRes
        public static final int abcInputMethodNavigationGuard = R.color.abc_input_method_navigation_guard;
        @ColorRes
        public static final int abcPrimaryTextDisableOnlyMaterialDark = R.color.abc_primary_text_disable_only_material_dark;
        @ColorRes
        public static final int abcPrimaryTextDisableOnlyMaterialLight = R.color.abc_primary_text_disable_only_material_light;
        @ColorRes
        public static final int abcPrimaryTextMaterialDark = R.color.abc_primary_text_material_dark;
        @ColorRes
        public static final int abcPrimaryTextMaterialLight = R.color.abc_primary_text_material_light;
        @ColorRes
        public static final int abcSearchUrlText = R.color.abc_search_url_text;
        @ColorRes
        public static final int abcSearchUrlTextNormal = R.color.abc_search_url_text_normal;
        @ColorRes
        public static final int abcSearchUrlTextPressed = R.color.abc_search_url_text_pressed;
        @ColorRes
        public static final int abcSearchUrlTextSelected = R.color.abc_search_url_text_selected;
        @ColorRes
        public static final int abcSecondaryTextMaterialDark = R.color.abc_secondary_text_material_dark;
    }

    /**
     * Attribute ids are not values in themselves. Resolve them against a theme, for example with
     * Theme.resolveAttribute or obtainStyledAttributes. The result depends on the theme the
     * context carries, so the same id can give different values in different activities.
     */
    public static final class AttrIds {
        /**
         * The field name is lower camel case while the R name starts with a capital letter, so a
         * search by the R name has to match that case.
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int actionBarBackIcon = R.attr.actionBarBackIcon;
        @AttrRes
        public static final int actionBarBackText = R.attr.actionBarBackText;
        @AttrRes
        public static final int actionBarBackTitleTextColor = R.attr.actionBarBackTitleTextColor;
        @AttrRes
        public static final int actionBarDivider = R.attr.actionBarDivider;
        @AttrRes
        public static final int actionBarItemBackground = R.attr.actionBarItemBackground;
        @AttrRes
        public static final int actionBarMenuText = R.attr.actionBarMenuText;
        @AttrRes
        public static final int attrActionBarMenuTextColor = R.attr.actionBarMenuTextColor;
        @AttrRes
        public static final int attrActionBarPopupTheme = R.attr.actionBarPopupTheme;
        @AttrRes
        public static final int attrActionBarSize = R.attr.actionBarSize;
        @AttrRes
        public static final int attrActionBarSplitStyle = R.attr.actionBarSplitStyle;
        @AttrRes
        public static final int attrActionBarStyle = R.attr.actionBarStyle;
        @AttrRes
        public static final int attrActionBarTabBarStyle = R.attr.actionBarTabBarStyle;
        @AttrRes
        public static final int attrActionBarTabStyle = R.attr.actionBarTabStyle;
        @AttrRes
        public static final int attrActionBarTabTextStyle = R.attr.actionBarTabTextStyle;
        @AttrRes
        public static final int attrActionBarTheme = R.attr.actionBarTheme;
        @AttrRes
        public static final int attrActionBarTitle = R.attr.actionBarTitle;
        @AttrRes
        public static final int attrActionBarWidgetTheme = R.attr.actionBarWidgetTheme;
        @AttrRes
        public static final int attrActionButtonStyle = R.attr.actionButtonStyle;
        @AttrRes
        public static final int attrActionDropDownStyle = R.attr.actionDropDownStyle;
        @AttrRes
        public static final int attrActionLayout = R.attr.actionLayout;
        @AttrRes
        public static final int attrActionMenuTextAppearance = R.attr.actionMenuTextAppearance;
        @AttrRes
        public static final int attrActionMenuTextColor = R.attr.actionMenuTextColor;
        @AttrRes
        public static final int attrActionModeBackground = R.attr.actionModeBackground;
        @AttrRes
        public static final int attrActionModeCloseButtonStyle = R.attr.actionModeCloseButtonStyle;
        @AttrRes
        public static final int attrActionModeCloseDrawable = R.attr.actionModeCloseDrawable;
        @AttrRes
        public static final int attrActionModeCopyDrawable = R.attr.actionModeCopyDrawable;
        /**
         * The R field keeps the attribute's leading capital exactly as declared. Only the Java
         * field adds the attr prefix.
         */
        @AttrRes
        public static final int attrAddressListSelectedImageDrawable = R.attr.AddressListSelectedImageDrawable;
        @AttrRes
        public static final int attrAnimAlphaStart = R.attr.animAlphaStart;
        @AttrRes
        public static final int attrAnimDuration = R.attr.animDuration;
        @AttrRes
        public static final int attrAnimatedImageLooping = R.attr.animatedImageLooping;
        @AttrRes
        public static final int attrAppLineColor = R.attr.appLineColor;
        /**
         * Field names follow the rule "attr" plus the attribute name in camel case, with
         * underscores dropped. For example, appear_done becomes attrAppearDone and
         * asg_common_bottom_text becomes attrAsgCommonBottomText. A new entry should follow the
         * same rule so its name is predictable from the attribute.
         */
        @AttrRes
        public static final int attrAppearDone = R.attr.appear_done;
        @AttrRes
        public static final int attrAppearProcess = R.attr.appear_process;
        @AttrRes
        public static final int attrArgType = R.attr.argType;
        @AttrRes
        public static final int attrArrowHeadLength = R.attr.arrowHeadLength;
        @AttrRes
        public static final int attrArrowShaftLength = R.attr.arrowShaftLength;
        @AttrRes
        public static final int attrAsgCommonBottomText = R.attr.asg_common_bottom_text;
        @AttrRes
        public static final int attrAsgCommonTopText = R.attr.asg_common_top_text;
        @AttrRes
        public static final int attrAspectRatioHeight = R.attr.aspectRatioHeight;
        @AttrRes
        public static final int attrAspectRatioWidth = R.attr.aspectRatioWidth;
        @AttrRes
        public static final int attrAssetName = R.attr.assetName;
        @AttrRes
        public static final int attrAssistantTitle = R.attr.assistantTitle;
        @AttrRes
        public static final int attrAttachPanel = R.attr.attachPanel;
        @AttrRes
        public static final int attrAutoCompleteTextViewStyle = R.attr.autoCompleteTextViewStyle;
        @AttrRes
        public static final int attrAutoSize = R.attr.autoSize;
        @AttrRes
        public static final int attrAutoSizeMaxTextSize = R.attr.autoSizeMaxTextSize;
        @AttrRes
        public static final int attrAutoSizeMinTextSize = R.attr.autoSizeMinTextSize;
        @AttrRes
        public static final int attrAutoSizePresetSizes = R.attr.autoSizePresetSizes;
        @AttrRes
        public static final int attrAutoSizeStepGranularity = R.attr.autoSizeStepGranularity;
        @AttrRes
        public static final int attrAutoSizeTextType = R.attr.autoSizeTextType;
        /**
         * Mixed names convert the same way: az_strokeColor becomes attrAzStrokeColor, keeping the
         * inner capital.
         */
        @AttrRes
        public static final int attrAzStrokeColor = R.attr.az_strokeColor;
        @AttrRes
        public static final int attrBackground = R.attr.background;
        @AttrRes
        public static final int attrBackgroundColor = R.attr.backgroundColor;
        /**
         * Field order has no effect. Each constant is initialized on its own from R, and no field
         * reads another. New entries can go anywhere, and regrouping these does not change any
         * value.
         */
        @AttrRes
        public static final int attrActionModeCutDrawable = R.attr.actionModeCutDrawable;
        @AttrRes
        public static final int attrActionModeFindDrawable = R.attr.actionModeFindDrawable;
        @AttrRes
        public static final int attrActionModePasteDrawable = R.attr.actionModePasteDrawable;
        @AttrRes
        public static final int attrActionModePopupWindowStyle = R.attr.actionModePopupWindowStyle;
        @AttrRes
        public static final int attrActionModeSelectAllDrawable = R.attr.actionModeSelectAllDrawable;
        @AttrRes
        public static final int attrActionModeShareDrawable = R.attr.actionModeShareDrawable;
        @AttrRes
        public static final int attrActionModeSplitBackground = R.attr.actionModeSplitBackground;
        @AttrRes
        public static final int attrActionModeStyle = R.attr.actionModeStyle;
        @AttrRes
        public static final int attrActionModeWebSearchDrawable = R.attr.actionModeWebSearchDrawable;
        @AttrRes
        public static final int attrActionOverflowButtonStyle = R.attr.actionOverflowButtonStyle;
        @AttrRes
        public static final int attrActionOverflowMenuStyle = R.attr.actionOverflowMenuStyle;
        @AttrRes
        public static final int attrActionProviderClass = R.attr.actionProviderClass;
        @AttrRes
        public static final int attrActionViewClass = R.attr.actionViewClass;
        @AttrRes
        public static final int attrActivityChooserViewStyle = R.attr.activityChooserViewStyle;
        @AttrRes
        public static final int attrAcvCodeCount = R.attr.acv_code_count;
        @AttrRes
        public static final int attrAlertDialogButtonGroupStyle = R.attr.alertDialogButtonGroupStyle;
        @AttrRes
        public static final int attrAlertDialogCenterButtons = R.attr.alertDialogCenterButtons;
        @AttrRes
        public static final int attrAlertDialogStyle = R.attr.alertDialogStyle;
        @AttrRes
        public static final int attrAlertDialogTheme = R.attr.alertDialogTheme;
        @AttrRes
        public static final int attrAlignContent = R.attr.alignContent;
        @AttrRes
        public static final int attrAlignItems = R.attr.alignItems;
        @AttrRes
        public static final int attrAlignMsgContent = R.attr.align_msg_content;
        @AttrRes
        public static final int attrAllowStacking = R.attr.allowStacking;
        @AttrRes
        public static final int attrAlpha = R.attr.alpha;
        @AttrRes
        public static final int attrAlphabetPadding = R.attr.alphabetPadding;
        @AttrRes
        public static final int attrAlphabeticModifiers = R.attr.alphabeticModifiers;
        /**
         * This field lacks the attr prefix the others use. It is public, so any rename changes the
         * name other code must reference. The attribute itself is declared with a leading capital,
         * which the R field keeps.
         */
        @AttrRes
        public static final int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
        /**
         * behavior_skipCollapsed maps to attrBehaviorSkipCollapsed under the same
         * prefix-and-camel-case rule.
         */
        @AttrRes
        public static final int attrBehaviorSkipCollapsed = R.attr.behavior_skipCollapsed;
        @AttrRes
        public static final int attrBgColor = R.attr.bg_color;
        @AttrRes
        public static final int attrBindButtonHeight = R.attr.bindButtonHeight;
        @AttrRes
        public static final int attrBindButtonSize = R.attr.bindButtonSize;
        @AttrRes
        public static final int attrBindMarLRSize = R.attr.bindMarLRSize;
        @AttrRes
        public static final int attrBindMarTopSize = R.attr.bindMarTopSize;
        @AttrRes
        public static final int attrBindPhoneSize = R.attr.bindPhoneSize;
        @AttrRes
        public static final int attrBindSubtitleSize = R.attr.bindSubtitleSize;
        @AttrRes
        public static final int attrBindTiMarTopSize = R.attr.bindTiMarTopSize;
        @AttrRes
        public static final int attrBindTitleSize = R.attr.bindTitleSize;
        @AttrRes
        public static final int attrBiz = R.attr.biz;
        @AttrRes
        public static final int attrBorderColor = R.attr.borderColor;
        @AttrRes
        public static final int attrBorderHeight = R.attr.borderHeight;
        @AttrRes
        public static final int attrBorderRadius = R.attr.borderRadius;
        @AttrRes
        public static final int attrBorderRes = R.attr.borderRes;
        @AttrRes
        public static final int attrBorderSpan = R.attr.borderSpan;
        @AttrRes
        public static final int attrBorderSpanColor = R.attr.borderSpanColor;
        @AttrRes
        public static final int attrBorderStrokeWidth = R.attr.borderStrokeWidth;
        @AttrRes
        public static final int attrBorderVisible = R.attr.borderVisible;
        @AttrRes
        public static final int attrBorderWidth = R.attr.borderWidth;
        @AttrRes
        public static final int attrBorderlessButtonStyle = R.attr.borderlessButtonStyle;
        @AttrRes
        public static final int attrBottomLeftLabelText = R.attr.bottomLeftLabelText;
        @AttrRes
        public static final int attrBottomLeftLabelType = R.attr.bottomLeftLabelType;
        @AttrRes
        public static final int attrBottomSheetDialogTheme = R.attr.bottomSheetDialogTheme;
        @AttrRes
        public static final int attrBottomSheetStyle = R.attr.bottomSheetStyle;
        @AttrRes
        public static final int attrBottomText = R.attr.bottom_text;
        @AttrRes
        public static final int attrBackgroundHeight = R.attr.backgroundHeight;
        @AttrRes
        public static final int attrBackgroundName = R.attr.backgroundName;
        @AttrRes
        public static final int attrBackgroundSplit = R.attr.backgroundSplit;
        @AttrRes
        public static final int attrBackgroundStacked = R.attr.backgroundStacked;
        @AttrRes
        public static final int attrBackgroundStrokeColor = R.attr.backgroundStrokeColor;
        @AttrRes
        public static final int attrBackgroundStrokeWidth = R.attr.backgroundStrokeWidth;
        @AttrRes
        public static final int attrBackgroundTint = R.attr.backgroundTint;
        @AttrRes
        public static final int attrBackgroundTintMode = R.attr.backgroundTintMode;
        @AttrRes
        public static final int attrBackgroundWidth = R.attr.backgroundWidth;
        @AttrRes
        public static final int attrBadgeGravity = R.attr.badgeGravity;
        @AttrRes
        public static final int attrBadgeRLPadding = R.attr.badgeRLPadding;
        @AttrRes
        public static final int attrBadgeTBPadding = R.attr.badgeTBPadding;
        @AttrRes
        public static final int attrBadgeText = R.attr.badgeText;
        @AttrRes
        public static final int attrBadgeTextColor = R.attr.badgeTextColor;
        @AttrRes
        public static final int attrBadgeType = R.attr.badgeType;
        @AttrRes
        public static final int attrBarLength = R.attr.barLength;
        @AttrRes
        public static final int attrBarPadding = R.attr.barPadding;
        @AttrRes
        public static final int attrBarWidth = R.attr.barWidth;
        /**
         * This and the barrier and chain entries are read from the ConstraintLayout library's R
         * class, not the app R. The attribute must exist in whichever R is named. Switching the
         * qualifier to the app R compiles only if that class also declares the attribute.
         */
        @AttrRes
        public static final int attrBarrierAllowsGoneWidgets = android.support.constraint.R.attr.barrierAllowsGoneWidgets;
        @AttrRes
        public static final int attrBarrierDirection = android.support.constraint.R.attr.barrierDirection;
        @AttrRes
        public static final int attrBehaviorAutoHide = R.attr.behavior_autoHide;
        @AttrRes
        public static final int attrBehaviorHideable = R.attr.behavior_hideable;
        @AttrRes
        public static final int attrBehaviorHoveringRange = R.attr.behavior_hoveringRange;
        @AttrRes
        public static final int attrBehaviorMaxRange = R.attr.behavior_maxRange;
        @AttrRes
        public static final int attrBehaviorOverlapTop = R.attr.behavior_overlapTop;
        @AttrRes
        public static final int attrBehaviorPeekHeight = R.attr.behavior_peekHeight;
        /**
         * The camera size attributes come as max and min pairs plus biggest and smallest flags.
         * Each is an independent id here, so the ordering between the values they hold is not
         * enforced by this class.
         */
        @AttrRes
        public static final int attrCameraPictureSizeBiggest = R.attr.cameraPictureSizeBiggest;
        @AttrRes
        public static final int attrCameraPictureSizeMaxHeight = R.attr.cameraPictureSizeMaxHeight;
        @AttrRes
        public static final int attrCameraPictureSizeMaxWidth = R.attr.cameraPictureSizeMaxWidth;
        @AttrRes
        public static final int attrCameraPictureSizeMinHeight = R.attr.cameraPictureSizeMinHeight;
        @AttrRes
        public static final int attrCameraPictureSizeMinWidth = R.attr.cameraPictureSizeMinWidth;
        @AttrRes
        public static final int attrCameraPictureSizeSmallest = R.attr.cameraPictureSizeSmallest;
        @AttrRes
        public static final int attrCameraRatio = R.attr.cameraRatio;
        @AttrRes
        public static final int attrCanLoop = R.attr.canLoop;
        @AttrRes
        public static final int attrCaptionPaddingTop = R.attr.captionPaddingTop;
        @AttrRes
        public static final int attrCaptionText = R.attr.captionText;
        @AttrRes
        public static final int attrCaptionTextAppearance = R.attr.captionTextAppearance;
        @AttrRes
        public static final int attrCardBackgroundColor = R.attr.cardBackgroundColor;
        @AttrRes
        public static final int attrCardCornerRadius = R.attr.cardCornerRadius;
        @AttrRes
        public static final int attrCardElevation = R.attr.cardElevation;
        @AttrRes
        public static final int attrCardMaxElevation = R.attr.cardMaxElevation;
        @AttrRes
        public static final int attrCardPreventCornerOverlap = R.attr.cardPreventCornerOverlap;
        @AttrRes
        public static final int attrCardUseCompatPadding = R.attr.cardUseCompatPadding;
        @AttrRes
        public static final int attrCardViewStyle = R.attr.cardViewStyle;
        @AttrRes
        public static final int attrCarouselAutoLoop = R.attr.carouselAutoLoop;
        @AttrRes
        public static final int attrCarouselInfiniteLoop = R.attr.carouselInfiniteLoop;
        @AttrRes
        public static final int attrCarouselLoopIntervalTime = R.attr.carouselLoopIntervalTime;
        @AttrRes
        public static final int attrCarouselRoundCorner = R.attr.carouselRoundCorner;
        @AttrRes
        public static final int attrCenterTextColor = R.attr.centerTextColor;
        @AttrRes
        public static final int attrCenterTitle = R.attr.centerTitle;
        @AttrRes
        public static final int attrCentered = R.attr.centered;
        /**
         * This is the third entry taken from the ConstraintLayout library's R rather than the app
         * R.
         */
        @AttrRes
        public static final int attrChainUseRtl = android.support.constraint.R.attr.chainUseRtl;
        @AttrRes
        public static final int attrBulletinContent = R.attr.bulletinContent;
        @AttrRes
        public static final int attrBulletinIcon = R.attr.bulletinIcon;
        @AttrRes
        public static final int attrBulletinStyle = R.attr.bulletinStyle;
        @AttrRes
        public static final int attrBulletinTint = R.attr.bulletinTint;
        @AttrRes
        public static final int attrButton = R.attr.button;
        /**
         * button2 is a separate attribute from button, with its own id. The two are not an indexed
         * pair.
         */
        @AttrRes
        public static final int attrButton2 = R.attr.button2;
        @AttrRes
        public static final int attrButtonBarButtonStyle = R.attr.buttonBarButtonStyle;
        @AttrRes
        public static final int attrButtonBarNegativeButtonStyle = R.attr.buttonBarNegativeButtonStyle;
        public static ChangeQuickRedirect changeQuickRedirect;
        @AttrRes
        public static final int attrButtonBarNeutralButtonStyle = R.attr.buttonBarNeutralButtonStyle;
        @AttrRes
        public static final int attrButtonBarPositiveButtonStyle = R.attr.buttonBarPositiveButtonStyle;
        @AttrRes
        public static final int attrButtonBarStyle = R.attr.buttonBarStyle;
        @AttrRes
        public static final int attrButtonGravity = R.attr.buttonGravity;
        @AttrRes
        public static final int attrButtonIconDimen = R.attr.buttonIconDimen;
        @AttrRes
        public static final int attrButtonPanelSideLayout = R.attr.buttonPanelSideLayout;
        @AttrRes
        public static final int attrButtonStyle = R.attr.buttonStyle;
        @AttrRes
        public static final int attrButtonStyleSmall = R.attr.buttonStyleSmall;
        @AttrRes
        public static final int buttonText = R.attr.buttonText;
        @AttrRes
        public static final int buttonTint = R.attr.buttonTint;
        @AttrRes
        public static final int buttonTintMode = R.attr.buttonTintMode;
        @AttrRes
        public static final int cameraFacing = R.attr.cameraFacing;
        /**
         * Each camera gesture attribute has its own field, five in all: long tap, pinch,
         * horizontal scroll, vertical scroll and tap. Code that reads one of them does not imply
         * the others.
         */
        @AttrRes
        public static final int cameraGestureLongTap = R.attr.cameraGestureLongTap;
        @AttrRes
        public static final int cameraGesturePinch = R.attr.cameraGesturePinch;
        @AttrRes
        public static final int cameraGestureScrollHorizontal = R.attr.cameraGestureScrollHorizontal;
        @AttrRes
        public static final int cameraGestureScrollVertical = R.attr.cameraGestureScrollVertical;
        @AttrRes
        public static final int cameraGestureTap = R.attr.cameraGestureTap;
        @AttrRes
        public static final int cameraPictureSizeAspectRatio = R.attr.cameraPictureSizeAspectRatio;
        /**
         * Fields are not kept in alphabetical order. Order has no effect, because every
         * initialiser reads its own R field independently, so new entries can go anywhere.
         */
        @AttrRes
        public static final int addressSearchKeyWorkHighlightColor = R.attr.AddressSearchKeyWorkHighlightColor;
        /**
         * Resource names with an underscore become camel case here, so
         * chat_vpiCirclePageIndicatorStyle is exposed as chatVpiCirclePageIndicatorStyle. Two
         * resource names that convert to the same Java name, such as chat_centered and
         * chatCentered, cannot both be added because field names must be unique.
         */
        @AttrRes
        public static final int chatVpiCirclePageIndicatorStyle = R.attr.chat_vpiCirclePageIndicatorStyle;
        @AttrRes
        public static final int chatVpiIconPageIndicatorStyle = R.attr.chat_vpiIconPageIndicatorStyle;
        @AttrRes
        public static final int chatVpiLinePageIndicatorStyle = R.attr.chat_vpiLinePageIndicatorStyle;
        @AttrRes
        public static final int chatVpiTabPageIndicatorStyle = R.attr.chat_vpiTabPageIndicatorStyle;
        @AttrRes
        public static final int chatVpiTitlePageIndicatorStyle = R.attr.chat_vpiTitlePageIndicatorStyle;
        @AttrRes
        public static final int chatVpiUnderlinePageIndicatorStyle = R.attr.chat_vpiUnderlinePageIndicatorStyle;
        @AttrRes
        public static final int checkBoxChecked = R.attr.checkBoxChecked;
        @AttrRes
        public static final int checkboxStyle = R.attr.checkboxStyle;
        @AttrRes
        public static final int checkedIcon = R.attr.checkedIcon;
        @AttrRes
        public static final int checkedPosition = R.attr.checkedPosition;
        @AttrRes
        public static final int checkedTextViewStyle = R.attr.checkedTextViewStyle;
        @AttrRes
        public static final int childCount = R.attr.childCount;
        @AttrRes
        public static final int childDrawable = R.attr.childDrawable;
        @AttrRes
        public static final int childLayout = R.attr.childLayout;
        @AttrRes
        public static final int circleStrokeWidth = R.attr.circleStrokeWidth;
        @AttrRes
        public static final int circleWidth = R.attr.circleWidth;
        @AttrRes
        public static final int clearTask = R.attr.clearTask;
        @AttrRes
        public static final int clearViewBySetImage = R.attr.clearViewBySetImage;
        /**
         * Fully snake-cased names follow the same rule, so click_remove_id becomes clickRemoveId.
         * The R reference on the right keeps the exact resource name, and only the field name on
         * the left changes.
         */
        @AttrRes
        public static final int clickRemoveId = R.attr.click_remove_id;
        @AttrRes
        public static final int clipHandlerLength = R.attr.clipHandlerLength;
        @AttrRes
        public static final int clipHandlerStrokeWidth = R.attr.clipHandlerStrokeWidth;
        @AttrRes
        public static final int clipHeightRatio = R.attr.clipHeightRatio;
        @AttrRes
        public static final int clipInnerStrokeWidth = R.attr.clipInnerStrokeWidth;
        @AttrRes
        public static final int clipOuterStrokeWidth = R.attr.clipOuterStrokeWidth;
        @AttrRes
        public static final int clipOverlayColor = R.attr.clipOverlayColor;
        @AttrRes
        public static final int clipStrokeColor = R.attr.clipStrokeColor;
        @AttrRes
        public static final int chatCentered = R.attr.chat_centered;
        @AttrRes
        public static final int chatFillColor = R.attr.chat_fillColor;
        @AttrRes
        public static final int chatPageColor = R.attr.chat_pageColor;
        @AttrRes
        public static final int chatPtrAdapterViewBackground = R.attr.chat_ptrAdapterViewBackground;
        @AttrRes
        public static final int chatPtrAnimationStyle = R.attr.chat_ptrAnimationStyle;
        @AttrRes
        public static final int chatPtrDrawable = R.attr.chat_ptrDrawable;
        @AttrRes
        public static final int chatPtrDrawableBottom = R.attr.chat_ptrDrawableBottom;
        @AttrRes
        public static final int chatPtrDrawableEnd = R.attr.chat_ptrDrawableEnd;
        @AttrRes
        public static final int chatPtrDrawableStart = R.attr.chat_ptrDrawableStart;
        @AttrRes
        public static final int chatPtrDrawableTop = R.attr.chat_ptrDrawableTop;
        @AttrRes
        public static final int chatPtrHeaderBackground = R.attr.chat_ptrHeaderBackground;
        @AttrRes
        public static final int chatPtrHeaderSubTextColor = R.attr.chat_ptrHeaderSubTextColor;
        @AttrRes
        public static final int chatPtrHeaderTextAppearance = R.attr.chat_ptrHeaderTextAppearance;
        @AttrRes
        public static final int chatPtrHeaderTextColor = R.attr.chat_ptrHeaderTextColor;
        @AttrRes
        public static final int chatPtrListViewExtrasEnabled = R.attr.chat_ptrListViewExtrasEnabled;
        @AttrRes
        public static final int chatPtrMode = R.attr.chat_ptrMode;
        @AttrRes
        public static final int chatPtrOverScroll = R.attr.chat_ptrOverScroll;
        @AttrRes
        public static final int chatPtrRefreshableViewBackground = R.attr.chat_ptrRefreshableViewBackground;
        @AttrRes
        public static final int chatPtrRotateDrawableWhilePulling = R.attr.chat_ptrRotateDrawableWhilePulling;
        @AttrRes
        public static final int chatPtrScrollingWhileRefreshingEnabled = R.attr.chat_ptrScrollingWhileRefreshingEnabled;
        @AttrRes
        public static final int chatPtrShowIndicator = R.attr.chat_ptrShowIndicator;
        @AttrRes
        public static final int chatPtrSubHeaderTextAppearance = R.attr.chat_ptrSubHeaderTextAppearance;
        @AttrRes
        public static final int chatRadius = R.attr.chat_radius;
        @AttrRes
        public static final int chatSnap = R.attr.chat_snap;
        @AttrRes
        public static final int chatStrokeColor = R.attr.chat_strokeColor;
        @AttrRes
        public static final int chatStrokeWidth = R.attr.chat_strokeWidth;
        /**
         * Resource names that start with a capital letter keep that spelling on the R side, while
         * the field starts lower case. AddressSearchNearbyHighlightIconDrawable becomes
         * addressSearchNearbyHighlightIconDrawable.
         */
        @AttrRes
        public static final int addressSearchNearbyHighlightIconDrawable = R.attr.AddressSearchNearbyHighlightIconDrawable;
        @AttrRes
        public static final int colorSecondary = R.attr.colorSecondary;
        @AttrRes
        public static final int colorSecondaryVariant = R.attr.colorSecondaryVariant;
        @AttrRes
        public static final int colorSurface = R.attr.colorSurface;
        @AttrRes
        public static final int colorSwitchThumbNormal = R.attr.colorSwitchThumbNormal;
        @AttrRes
        public static final int column = R.attr.column;
        @AttrRes
        public static final int columnNumbers = R.attr.columnNumbers;
        @AttrRes
        public static final int columnPadding = R.attr.columnPadding;
        @AttrRes
        public static final int columnDivider = R.attr.column_divider;
        @AttrRes
        public static final int columnDividerSize = R.attr.column_divider_size;
        @AttrRes
        public static final int columnSpan = R.attr.column_span;
        @AttrRes
        public static final int commented = R.attr.commented;
        @AttrRes
        public static final int commitIcon = R.attr.commitIcon;
        @AttrRes
        public static final int complainDone = R.attr.complain_done;
        @AttrRes
        public static final int complainProcess = R.attr.complain_process;
        @AttrRes
        public static final int connectorPosition = R.attr.connectorPosition;
        /**
         * This entry and the next two read from the constraint layout library's own R class
         * instead of the app's R. Those three fields depend on that library staying on the compile
         * classpath under the package android.support.constraint.
         */
        @AttrRes
        public static final int constraintSet = android.support.constraint.R.attr.constraintSet;
        @AttrRes
        public static final int constraintReferencedIds = android.support.constraint.R.attr.constraint_referenced_ids;
        /**
         * The field name content is generic and collides with nothing only because no other entry
         * maps to it. Any later resource whose converted name is also content would need a
         * different field name.
         */
        @AttrRes
        public static final int content = android.support.constraint.R.attr.content;
        @AttrRes
        public static final int contentColor = R.attr.contentColor;
        @AttrRes
        public static final int contentDescription = R.attr.contentDescription;
        @AttrRes
        public static final int contentInsetEnd = R.attr.contentInsetEnd;
        @AttrRes
        public static final int contentInsetEndWithActions = R.attr.contentInsetEndWithActions;
        @AttrRes
        public static final int contentInsetLeft = R.attr.contentInsetLeft;
        @AttrRes
        public static final int contentInsetRight = R.attr.contentInsetRight;
        @AttrRes
        public static final int contentInsetStart = R.attr.contentInsetStart;
        @AttrRes
        public static final int contentInsetStartWithNavigation = R.attr.contentInsetStartWithNavigation;
        @AttrRes
        public static final int clipWidthRatio = R.attr.clipWidthRatio;
        @AttrRes
        public static final int closeIcon = R.attr.closeIcon;
        @AttrRes
        public static final int closeItemLayout = R.attr.closeItemLayout;
        @AttrRes
        public static final int collapseContentDescription = R.attr.collapseContentDescription;
        @AttrRes
        public static final int collapseDrawable = R.attr.collapseDrawable;
        @AttrRes
        public static final int collapseIcon = R.attr.collapseIcon;
        @AttrRes
        public static final int collapsedTitleGravity = R.attr.collapsedTitleGravity;
        @AttrRes
        public static final int collapsedTitleTextAppearance = R.attr.collapsedTitleTextAppearance;
        @AttrRes
        public static final int collapsedHeight = R.attr.collapsed_height;
        /**
         * color and contentColor are separate attributes with separate ids. Looking up one never
         * yields the other's value.
         */
        @AttrRes
        public static final int color = R.attr.color;
        @AttrRes
        public static final int colorAccent = R.attr.colorAccent;
        @AttrRes
        public static final int colorBackgroundFloating = R.attr.colorBackgroundFloating;
        @AttrRes
        public static final int colorButtonNormal = R.attr.colorButtonNormal;
        @AttrRes
        public static final int colorControlActivated = R.attr.colorControlActivated;
        @AttrRes
        public static final int colorControlHighlight = R.attr.colorControlHighlight;
        @AttrRes
        public static final int colorControlNormal = R.attr.colorControlNormal;
        @AttrRes
        public static final int colorError = R.attr.colorError;
        @AttrRes
        public static final int colorOnBackground = R.attr.colorOnBackground;
        @AttrRes
        public static final int colorOnPrimary = R.attr.colorOnPrimary;
        @AttrRes
        public static final int colorOnPrimarySurface = R.attr.colorOnPrimarySurface;
        @AttrRes
        public static final int colorOnSecondary = R.attr.colorOnSecondary;
        @AttrRes
        public static final int colorOnSurface = R.attr.colorOnSurface;
        @AttrRes
        public static final int colorPrimary = R.attr.colorPrimary;
        @AttrRes
        public static final int colorPrimaryDark = R.attr.colorPrimaryDark;
        @AttrRes
        public static final int colorPrimarySurface = R.attr.colorPrimarySurface;
        @AttrRes
        public static final int colorPrimaryVariant = R.attr.colorPrimaryVariant;
        @AttrRes
        public static final int addressSearchNearbyHighlightTextColor = R.attr.AddressSearchNearbyHighlightTextColor;
        @AttrRes
        public static final int cornerSizeTopLeft = R.attr.cornerSizeTopLeft;
        @AttrRes
        public static final int cornerSizeTopRight = R.attr.cornerSizeTopRight;
        @AttrRes
        public static final int countBackground = R.attr.countBackground;
        @AttrRes
        public static final int countString = R.attr.countString;
        @AttrRes
        public static final int counterEnabled = R.attr.counterEnabled;
        @AttrRes
        public static final int counterMaxLength = R.attr.counterMaxLength;
        @AttrRes
        public static final int counterOverflowTextAppearance = R.attr.counterOverflowTextAppearance;
        @AttrRes
        public static final int counterTextAppearance = R.attr.counterTextAppearance;
        /**
         * The cpv_ prefix is kept as the cpv part of each field name rather than expanded,
         * matching the resource names one to one so a field can be traced back to its attribute by
         * name alone.
         */
        @AttrRes
        public static final int cpvAllowCustom = R.attr.cpv_allowCustom;
        @AttrRes
        public static final int cpvAllowPresets = R.attr.cpv_allowPresets;
        @AttrRes
        public static final int cpvAlphaChannelText = R.attr.cpv_alphaChannelText;
        @AttrRes
        public static final int cpvAlphaChannelVisible = R.attr.cpv_alphaChannelVisible;
        @AttrRes
        public static final int cpvBorderColor = R.attr.cpv_borderColor;
        @AttrRes
        public static final int cpvColorPresets = R.attr.cpv_colorPresets;
        @AttrRes
        public static final int cpvColorShape = R.attr.cpv_colorShape;
        @AttrRes
        public static final int cpvDialogTitle = R.attr.cpv_dialogTitle;
        @AttrRes
        public static final int cpvDialogType = R.attr.cpv_dialogType;
        @AttrRes
        public static final int cpvPreviewSize = R.attr.cpv_previewSize;
        @AttrRes
        public static final int cpvShowAlphaSlider = R.attr.cpv_showAlphaSlider;
        @AttrRes
        public static final int cpvShowColorShades = R.attr.cpv_showColorShades;
        @AttrRes
        public static final int cpvShowDialog = R.attr.cpv_showDialog;
        @AttrRes
        public static final int cpvShowOldColor = R.attr.cpv_showOldColor;
        @AttrRes
        public static final int cpvSliderColor = R.attr.cpv_sliderColor;
        /**
         * crop_aspect_ratio_x and crop_aspect_ratio_y convert to cropAspectRatioX and
         * cropAspectRatioY. A single-letter segment after an underscore is upper-cased like any
         * other segment.
         */
        @AttrRes
        public static final int cropAspectRatioX = R.attr.crop_aspect_ratio_x;
        @AttrRes
        public static final int cropAspectRatioY = R.attr.crop_aspect_ratio_y;
        @AttrRes
        public static final int cropCircleDimmedLayer = R.attr.crop_circle_dimmed_layer;
        @AttrRes
        public static final int contentPadding = R.attr.contentPadding;
        @AttrRes
        public static final int contentPaddingBottom = R.attr.contentPaddingBottom;
        @AttrRes
        public static final int contentPaddingLeft = R.attr.contentPaddingLeft;
        @AttrRes
        public static final int contentPaddingMenuView = R.attr.contentPaddingMenuView;
        @AttrRes
        public static final int contentPaddingRight = R.attr.contentPaddingRight;
        @AttrRes
        public static final int contentPaddingTop = R.attr.contentPaddingTop;
        @AttrRes
        public static final int contentScrim = R.attr.contentScrim;
        @AttrRes
        public static final int contentSize = R.attr.contentSize;
        @AttrRes
        public static final int contentView = R.attr.contentView;
        @AttrRes
        public static final int controlBackground = R.attr.controlBackground;
        @AttrRes
        public static final int coordinatorLayoutStyle = R.attr.coordinatorLayoutStyle;
        @AttrRes
        public static final int coreDrawableRes = R.attr.coreDrawableRes;
        @AttrRes
        public static final int corner = R.attr.corner;
        @AttrRes
        public static final int cornerFamily = R.attr.cornerFamily;
        @AttrRes
        public static final int cornerFamilyBottomLeft = R.attr.cornerFamilyBottomLeft;
        @AttrRes
        public static final int cornerFamilyBottomRight = R.attr.cornerFamilyBottomRight;
        @AttrRes
        public static final int cornerFamilyTopLeft = R.attr.cornerFamilyTopLeft;
        @AttrRes
        public static final int cornerFamilyTopRight = R.attr.cornerFamilyTopRight;
        @AttrRes
        public static final int cornerRadius = R.attr.cornerRadius;
        @AttrRes
        public static final int cornerRadiusBottomEnd = R.attr.cornerRadiusBottomEnd;
        @AttrRes
        public static final int cornerRadiusBottomStart = R.attr.cornerRadiusBottomStart;
        @AttrRes
        public static final int cornerRadiusTopEnd = R.attr.cornerRadiusTopEnd;
        @AttrRes
        public static final int AddressSaveButtonBackground = R.attr.AddressSaveButtonBackground;

        @AttrRes
        public static final int AddressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;

        @AttrRes
        public static final int cornerRadiusTopStart = R.attr.cornerRadiusTopStart;

        @AttrRes
        public static final int cornerSize = R.attr.cornerSize;

        @AttrRes
        public static final int cornerSizeBottomLeft = R.attr.cornerSizeBottomLeft;

        @AttrRes
        public static final int cornerSizeBottomRight = R.attr.cornerSizeBottomRight;

        @AttrRes
        public static final int AddressTagEnable = R.attr.AddressTagEnable;

        /**
         * Every field name has to match an entry in R.attr exactly, or this class fails to
         * compile. Renaming a constant here therefore means renaming the attribute in the
         * resources as well.
         */
        @AttrRes
        public static final int delegateType = R.attr.delegateType;

        /**
         * desc, desc2, descContent, description, descriptionLabelText and description_text are all
         * distinct attributes. They are not aliases, and replacing one with another reads a
         * different value.
         */
        @AttrRes
        public static final int desc = R.attr.desc;

        @AttrRes
        public static final int desc2 = R.attr.desc2;

        @AttrRes
        public static final int descContent = R.attr.descContent;

        @AttrRes
        public static final int descPosition = R.attr.descPosition;

        @AttrRes
        public static final int description = R.attr.description;

        @AttrRes
        public static final int descriptionLabelText = R.attr.descriptionLabelText;

        @AttrRes
        public static final int description_text = R.attr.description_text;

        @AttrRes
        public static final int destination = R.attr.destination;

        @AttrRes
        public static final int dialogAgreeSize = R.attr.dialogAgreeSize;

        @AttrRes
        public static final int dialogBtnSize = R.attr.dialogBtnSize;

        @AttrRes
        public static final int dialogDenySize = R.attr.dialogDenySize;

        @AttrRes
        public static final int dialogMsgSize = R.attr.dialogMsgSize;

        @AttrRes
        public static final int dialogPreferredPadding = R.attr.dialogPreferredPadding;

        @AttrRes
        public static final int dialogTheme = R.attr.dialogTheme;

        @AttrRes
        public static final int dialogTitleSize = R.attr.dialogTitleSize;

        @AttrRes
        public static final int displayOptions = R.attr.displayOptions;

        @AttrRes
        public static final int divider = R.attr.divider;

        /**
         * dividerDrawable and its Horizontal and Vertical variants are distinct attributes from
         * divider, dividerHorizontal and dividerVertical. Each one resolves on its own.
         */
        @AttrRes
        public static final int dividerDrawable = R.attr.dividerDrawable;

        @AttrRes
        public static final int dividerDrawableHorizontal = R.attr.dividerDrawableHorizontal;

        @AttrRes
        public static final int dividerDrawableVertical = R.attr.dividerDrawableVertical;

        @AttrRes
        public static final int dividerHorizontal = R.attr.dividerHorizontal;

        @AttrRes
        public static final int dividerPadding = R.attr.dividerPadding;

        @AttrRes
        public static final int dividerVertical = R.attr.dividerVertical;

        @AttrRes
        public static final int dividerWidth = R.attr.dividerWidth;

        @AttrRes
        public static final int dottedLineColor = R.attr.dottedLineColor;

        @AttrRes
        public static final int crop_dimmed_color = R.attr.crop_dimmed_color;

        @AttrRes
        public static final int crop_frame_color = R.attr.crop_frame_color;

        @AttrRes
        public static final int crop_frame_stroke_size = R.attr.crop_frame_stroke_size;

        @AttrRes
        public static final int crop_grid_color = R.attr.crop_grid_color;

        /**
         * This holds the ID of the attribute, not a column count. A default for a missing value
         * has to be supplied by whatever code reads the attribute.
         */
        @AttrRes
        public static final int crop_grid_column_count = R.attr.crop_grid_column_count;

        @AttrRes
        public static final int crop_grid_row_count = R.attr.crop_grid_row_count;

        @AttrRes
        public static final int crop_grid_stroke_size = R.attr.crop_grid_stroke_size;

        @AttrRes
        public static final int crop_show_frame = R.attr.crop_show_frame;

        @AttrRes
        public static final int crop_show_grid = R.attr.crop_show_grid;

        @AttrRes
        public static final int crop_show_oval_crop_frame = R.attr.crop_show_oval_crop_frame;

        @AttrRes
        public static final int customBadgeType = R.attr.customBadgeType;

        @AttrRes
        public static final int customNavigationLayout = R.attr.customNavigationLayout;

        @AttrRes
        public static final int cutLine = R.attr.cutLine;

        @AttrRes
        public static final int cutLineColor = R.attr.cutLineColor;

        @AttrRes
        public static final int cutLineWidth = R.attr.cutLineWidth;

        @AttrRes
        public static final int data = R.attr.data;

        @AttrRes
        public static final int dataPattern = R.attr.dataPattern;

        @AttrRes
        public static final int dayItemHeight = R.attr.dayItemHeight;

        @AttrRes
        public static final int dayNumSize = R.attr.dayNumSize;

        @AttrRes
        public static final int dayTextSize = R.attr.dayTextSize;

        @AttrRes
        public static final int debugDraw = R.attr.debugDraw;

        @AttrRes
        public static final int defaultNavHost = R.attr.defaultNavHost;

        @AttrRes
        public static final int defaultQueryHint = R.attr.defaultQueryHint;

        @AttrRes
        public static final int defaultStatus = R.attr.defaultStatus;

        @AttrRes
        public static final int defaultWaveHeight = R.attr.defaultWaveHeight;

        @AttrRes
        public static final int defaultcover = R.attr.defaultcover;

        @AttrRes
        public static final int AddressTagStyle = R.attr.AddressTagStyle;

        @AttrRes
        public static final int editTextBackground = R.attr.editTextBackground;

        @AttrRes
        public static final int editTextColor = R.attr.editTextColor;

        @AttrRes
        public static final int editTextStyle = R.attr.editTextStyle;

        @AttrRes
        public static final int edit_background = R.attr.edit_background;

        @AttrRes
        public static final int edit_hint = R.attr.edit_hint;

        @AttrRes
        public static final int edit_maxEms = R.attr.edit_maxEms;

        @AttrRes
        public static final int edit_text_color = R.attr.edit_text_color;

        @AttrRes
        public static final int edit_text_size = R.attr.edit_text_size;

        @AttrRes
        public static final int edittexttype = R.attr.edittexttype;

        @AttrRes
        public static final int CitySearchLetterIndexSelectedColor = R.attr.CitySearchLetterIndexSelectedColor;

        @AttrRes
        public static final int EditAddressDeleteAddressDialogCancelStyle = R.attr.EditAddressDeleteAddressDialogCancelStyle;

        /**
         * These four belong with dottedLineColor further up. The list is not sorted and has no
         * required order. Each constant is looked up by name, so moving or regrouping entries
         * changes nothing.
         */
        @AttrRes
        public static final int dottedLineLength= R.attr.dottedLineLength;
        @AttrRes
        public static final int dottedLineSpace= R.attr.dottedLineSpace;
        @AttrRes
        public static final int dottedLineStrokeWidth= R.attr.dottedLineStrokeWidth;
        @AttrRes
        public static final int dottedLineWidth= R.attr.dottedLineWidth;

        @AttrRes
        public static final int drag_enabled = R.attr.drag_enabled;

        @AttrRes
        public static final int drag_handle_id = R.attr.drag_handle_id;

        @AttrRes
        public static final int drag_scroll_start = R.attr.drag_scroll_start;

        @AttrRes
        public static final int drag_start_mode = R.attr.drag_start_mode;

        @AttrRes
        public static final int drawItemCount = R.attr.drawItemCount;

        /**
         * drawable0 to drawable6 are seven separate attributes with unrelated IDs. Nothing here
         * groups them into an array, so code that chooses one by index has to map the index to the
         * field itself.
         */
        @AttrRes
        public static final int drawable0 = R.attr.drawable0;

        @AttrRes
        public static final int drawable1 = R.attr.drawable1;

        @AttrRes
        public static final int drawable2 = R.attr.drawable2;

        @AttrRes
        public static final int drawable3 = R.attr.drawable3;

        @AttrRes
        public static final int drawable4 = R.attr.drawable4;

        @AttrRes
        public static final int drawable5 = R.attr.drawable5;

        @AttrRes
        public static final int drawable6 = R.attr.drawable6;

        @AttrRes
        public static final int drawableLeftHeight = R.attr.drawableLeftHeight;

        @AttrRes
        public static final int drawableLeftWidth = R.attr.drawableLeftWidth;

        @AttrRes
        public static final int drawableRes = R.attr.drawableRes;

        @AttrRes
        public static final int drawableRightHeight = R.attr.drawableRightHeight;

        @AttrRes
        public static final int drawableRightWidth = R.attr.drawableRightWidth;

        @AttrRes
        public static final int drawableSize = R.attr.drawableSize;

        @AttrRes
        public static final int drawerArrowStyle = R.attr.drawerArrowStyle;

        @AttrRes
        public static final int dropDownListViewStyle = R.attr.dropDownListViewStyle;

        @AttrRes
        public static final int drop_animation_duration = R.attr.drop_animation_duration;

        @AttrRes
        public static final int dropdownListPreferredItemHeight = R.attr.dropdownListPreferredItemHeight;

        /**
         * The ep_ entries are spread over several runs in this list, including the group starting
         * at ep_autoFillPwd. A search for one of them must cover the whole class, not just this
         * run.
         */
        @AttrRes
        public static final int ep_drawableSpaceLeft = R.attr.ep_drawableSpaceLeft;

        @AttrRes
        public static final int ep_drawableSpaceRight = R.attr.ep_drawableSpaceRight;

        @AttrRes
        public static final int ep_drawableSpaceTop = R.attr.ep_drawableSpaceTop;

        @AttrRes
        public static final int ep_drawablesHeight = R.attr.ep_drawablesHeight;

        @AttrRes
        public static final int ep_drawablesWidth = R.attr.ep_drawablesWidth;

        @AttrRes
        public static final int ep_editFocus = R.attr.ep_editFocus;

        @AttrRes
        public static final int ep_edit_label = R.attr.ep_edit_label;

        @AttrRes
        public static final int ep_enabled_color = R.attr.ep_enabled_color;

        @AttrRes
        public static final int ep_error = R.attr.ep_error;

        @AttrRes
        public static final int ep_has_bottom_line = R.attr.ep_has_bottom_line;

        @AttrRes
        public static final int ep_iconHeight = R.attr.ep_iconHeight;

        @AttrRes
        public static final int ep_iconWidth = R.attr.ep_iconWidth;

        @AttrRes
        public static final int ep_inputStyle = R.attr.ep_inputStyle;

        @AttrRes
        public static final int ep_input_left_max_icon_size = R.attr.ep_input_left_max_icon_size;

        @AttrRes
        public static final int ep_input_right_max_icon_size = R.attr.ep_input_right_max_icon_size;

        @AttrRes
        public static final int ep_isBold = R.attr.ep_isBold;

        @AttrRes
        public static final int ep_labelColor = R.attr.ep_labelColor;

        @AttrRes
        public static final int ep_labelWidthPercent = R.attr.ep_labelWidthPercent;

        @AttrRes
        public static final int ep_left_icon_padding = R.attr.ep_left_icon_padding;

        @AttrRes
        public static final int ep_left_icon_resource_id = R.attr.ep_left_icon_resource_id;

        @AttrRes
        public static final int ep_lineVisible = R.attr.ep_lineVisible;

        @AttrRes
        public static final int ep_needThemeColor = R.attr.ep_needThemeColor;

        @AttrRes
        public static final int ep_orientation = R.attr.ep_orientation;

        @AttrRes
        public static final int ep_pageName = R.attr.ep_pageName;

        @AttrRes
        public static final int ep_passwordTextView = R.attr.ep_passwordTextView;

        @AttrRes
        public static final int ep_right_icon_padding = R.attr.ep_right_icon_padding;

        /**
         * enableAsync, enableCorner, enablePause, enableProgressPrint and enableSwitch are each
         * separate attributes. Their values are resolved independently of one another.
         */
        @AttrRes
        public static final int enableAsync = R.attr.enableAsync;

        @AttrRes
        public static final int enableCorner = R.attr.enableCorner;

        @AttrRes
        public static final int enablePause = R.attr.enablePause;

        @AttrRes
        public static final int enableProgressPrint = R.attr.enableProgressPrint;

        @AttrRes
        public static final int enableSwitch = R.attr.enableSwitch;

        @AttrRes
        public static final int end = R.attr.end;

        @AttrRes
        public static final int endColor = R.attr.endColor;

        @AttrRes
        public static final int ensureMinTouchTargetSize = R.attr.ensureMinTouchTargetSize;

        @AttrRes
        public static final int enterAnim = R.attr.enterAnim;

        @AttrRes
        public static final int ep_autoFillPwd = R.attr.ep_autoFillPwd;

        @AttrRes
        public static final int ep_bar_divider_line_visible = R.attr.ep_bar_divider_line_visible;

        @AttrRes
        public static final int ep_bar_right_size = R.attr.ep_bar_right_size;

        @AttrRes
        public static final int ep_bar_right_text = R.attr.ep_bar_right_text;

        @AttrRes
        public static final int ep_bar_right_visible = R.attr.ep_bar_right_visible;

        @AttrRes
        public static final int ep_bar_title_size = R.attr.ep_bar_title_size;

        @AttrRes
        public static final int ep_bar_title_text = R.attr.ep_bar_title_text;

        @AttrRes
        public static final int ep_bottom_line_color = R.attr.ep_bottom_line_color;

        @AttrRes
        public static final int ep_bottom_line_left_padding = R.attr.ep_bottom_line_left_padding;

        @AttrRes
        public static final int ep_bottom_line_width = R.attr.ep_bottom_line_width;

        @AttrRes
        public static final int ep_clear_content_first_time = R.attr.ep_clear_content_first_time;

        @AttrRes
        public static final int ep_contentColor = R.attr.ep_contentColor;

        @AttrRes
        public static final int ep_drawablePaddingBottom = R.attr.ep_drawablePaddingBottom;

        @AttrRes
        public static final int ep_drawablePaddingLeft = R.attr.ep_drawablePaddingLeft;

        @AttrRes
        public static final int ep_drawablePaddingRight = R.attr.ep_drawablePaddingRight;

        @AttrRes
        public static final int ep_drawablePaddingTop = R.attr.ep_drawablePaddingTop;

        @AttrRes
        public static final int ep_drawableSpaceBottom = R.attr.ep_drawableSpaceBottom;

        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = R.attr.fastScrollVerticalThumbDrawable;

        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = R.attr.fastScrollVerticalTrackDrawable;

        @AttrRes
        public static final int fillColor = R.attr.fillColor;

        @AttrRes
        public static final int fixedAspectRatioImage = R.attr.fixedAspectRatioImage;

        @AttrRes
        public static final int elementBackgroundColor = R.attr.elementBackgroundColor;

        @AttrRes
        public static final int elementDrawable = R.attr.elementDrawable;

        @AttrRes
        public static final int elementHeight = R.attr.elementHeight;

        @AttrRes
        public static final int elementPadding = R.attr.elementPadding;

        @AttrRes
        public static final int elementWidth = R.attr.elementWidth;

        /**
         * Like dialogTheme, divider, editTextStyle, data and end, this reads the app's R. It names
         * the app-namespace attribute, which has a different ID from the framework attribute of
         * the same name in android.R.attr. The two IDs cannot be swapped for each other in a
         * lookup.
         */
        @AttrRes
        public static final int elevation = R.attr.elevation;

        @AttrRes
        public static final int elevationOverlayColor = R.attr.elevationOverlayColor;

        @AttrRes
        public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;

        @AttrRes
        public static final int emotion_icon_array = R.attr.emotion_icon_array;

        @AttrRes
        public static final int emotion_item_margin = R.attr.emotion_item_margin;

        @AttrRes
        public static final int emotion_page_col = R.attr.emotion_page_col;

        @AttrRes
        public static final int emotion_page_row = R.attr.emotion_page_row;

        @AttrRes
        public static final int emotion_show_name = R.attr.emotion_show_name;

        @AttrRes
        public static final int emotion_tab_icon = R.attr.emotion_tab_icon;

        @AttrRes
        public static final int emotion_text_array = R.attr.emotion_text_array;

        @AttrRes
        public static final int emotion_type = R.attr.emotion_type;

        /**
         * This is the only entry taken from the constraint layout library's R instead of the app's
         * R. Pointing it at the app R would compile only if the app R also declares
         * emptyVisibility, and it would not be guaranteed to be the same ID.
         */
        @AttrRes
        public static final int emptyVisibility = android.support.constraint.R.attr.emptyVisibility;
        @AttrRes
        public static final int flashMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.flashMode;
        @AttrRes
        public static final int flexDirection = com.sankuai.meituan.meituanwaimaibusiness.R.attr.flexDirection;
        @AttrRes
        public static final int flexWrap = com.sankuai.meituan.meituanwaimaibusiness.R.attr.flexWrap;
        @AttrRes
        public static final int fling_handle_id = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fling_handle_id;
        @AttrRes
        public static final int float_alpha = com.sankuai.meituan.meituanwaimaibusiness.R.attr.float_alpha;
        @AttrRes
        public static final int float_background_color = com.sankuai.meituan.meituanwaimaibusiness.R.attr.float_background_color;
        @AttrRes
        public static final int flowOrientation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.flowOrientation;
        /**
         * This field and the fontFamily, fontStyle and fontWeight fields that follow share names
         * with platform attributes in android.R.attr, but they read the host's own R.attr. The two
         * sets have different IDs, so an index array built from one will not find a value that was
         * set through the other.
         */
        @AttrRes
        public static final int font = com.sankuai.meituan.meituanwaimaibusiness.R.attr.font;
        @AttrRes
        public static final int fontFamily = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontFamily;
        @AttrRes
        public static final int fontProviderAuthority = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderAuthority;
        @AttrRes
        public static final int fontProviderCerts = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderCerts;
        @AttrRes
        public static final int fontProviderFetchStrategy = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderFetchStrategy;
        @AttrRes
        public static final int fontProviderFetchTimeout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderFetchTimeout;
        @AttrRes
        public static final int fontProviderPackage = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderPackage;
        @AttrRes
        public static final int fontProviderQuery = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderQuery;
        @AttrRes
        public static final int fontStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontStyle;
        @AttrRes
        public static final int fontWeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontWeight;
        @AttrRes
        public static final int forceDownload = com.sankuai.meituan.meituanwaimaibusiness.R.attr.forceDownload;
        @AttrRes
        public static final int foregroundInsidePadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.foregroundInsidePadding;
        @AttrRes
        public static final int formActionName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.formActionName;
        @AttrRes
        public static final int formActionTip = com.sankuai.meituan.meituanwaimaibusiness.R.attr.formActionTip;
        @AttrRes
        public static final int formActionType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.formActionType;
        @AttrRes
        public static final int ep_right_icon_resource_id = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ep_right_icon_resource_id;
        @AttrRes
        public static final int ep_unabled_color = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ep_unabled_color;
        @AttrRes
        public static final int ep_unabled_text = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ep_unabled_text;
        @AttrRes
        public static final int errorEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.errorEnabled;
        @AttrRes
        public static final int errorTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.errorTextAppearance;
        @AttrRes
        public static final int error_image = com.sankuai.meituan.meituanwaimaibusiness.R.attr.error_image;
        @AttrRes
        public static final int exitAnim = com.sankuai.meituan.meituanwaimaibusiness.R.attr.exitAnim;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandActivityOverflowButtonDrawable;
        @AttrRes
        public static final int expandDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandDrawable;
        @AttrRes
        public static final int expanded = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expanded;
        @AttrRes
        public static final int expandedTitleGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleGravity;
        @AttrRes
        public static final int expandedTitleMargin = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleMargin;
        @AttrRes
        public static final int expandedTitleMarginBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleMarginBottom;
        @AttrRes
        public static final int expandedTitleMarginEnd = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleMarginEnd;
        @AttrRes
        public static final int expandedTitleMarginStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleMarginStart;
        @AttrRes
        public static final int expandedTitleMarginTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleMarginTop;
        @AttrRes
        public static final int expandedTitleTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleTextAppearance;
        @AttrRes
        public static final int exposeBlockId = com.sankuai.meituan.meituanwaimaibusiness.R.attr.exposeBlockId;
        @AttrRes
        public static final int extend = com.sankuai.meituan.meituanwaimaibusiness.R.attr.extend;
        @AttrRes
        public static final int fabCustomSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fabCustomSize;
        @AttrRes
        public static final int fabSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fabSize;
        @AttrRes
        public static final int fadeInDisplayDuration = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fadeInDisplayDuration;
        @AttrRes
        public static final int fadeInDisplayEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fadeInDisplayEnabled;
        @AttrRes
        public static final int fastScrollEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fastScrollEnabled;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fastScrollHorizontalThumbDrawable;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fastScrollHorizontalTrackDrawable;
        @AttrRes
        public static final int EditAddressDeleteAddressDialogConfirmStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressDeleteAddressDialogConfirmStyle;
        /**
         * The gpv fields are scattered through the class rather than kept together; all of them
         * are still plain R.attr IDs with no link between them beyond the shared name prefix.
         */
        @AttrRes
        public static final int gpvPasswordTransformation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvPasswordTransformation;
        @AttrRes
        public static final int gpvPasswordType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvPasswordType;
        @AttrRes
        public static final int gpvTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvTextColor;
        @AttrRes
        public static final int gpvTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvTextSize;
        @AttrRes
        public static final int graph = com.sankuai.meituan.meituanwaimaibusiness.R.attr.graph;
        @AttrRes
        public static final int hasOffset = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hasOffset;
        @AttrRes
        public static final int headerLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.headerLayout;
        @AttrRes
        public static final int headerView = com.sankuai.meituan.meituanwaimaibusiness.R.attr.headerView;
        @AttrRes
        public static final int headerViewMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.headerViewMode;
        /**
         * This is the host's height attribute, not android.R.attr.height. A value written under
         * one is invisible when reading the other, so pick the ID matching the namespace used in
         * the XML.
         */
        @AttrRes
        public static final int height = com.sankuai.meituan.meituanwaimaibusiness.R.attr.height;
        /**
         * heightScale and height_scale are two separate attributes with two separate IDs. A layout
         * that sets one is not read through the other, so use the field whose name matches the XML
         * attribute exactly.
         */
        @AttrRes
        public static final int heightScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.heightScale;
        @AttrRes
        public static final int height_scale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.height_scale;
        @AttrRes
        public static final int hideOnContentScroll = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hideOnContentScroll;
        /**
         * Like height, this hint is the host's attribute, distinct from android.R.attr.hint; the
         * same holds for the hint-prefixed fields that follow, which are all separate entries.
         */
        @AttrRes
        public static final int hint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hint;
        @AttrRes
        public static final int hintAnimationEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintAnimationEnabled;
        @AttrRes
        public static final int hintCircleColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintCircleColor;
        @AttrRes
        public static final int hintCircleRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintCircleRadius;
        @AttrRes
        public static final int hintEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintEnabled;
        @AttrRes
        public static final int hintShape = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintShape;
        @AttrRes
        public static final int hintText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintText;
        @AttrRes
        public static final int hintTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintTextAppearance;
        @AttrRes
        public static final int hintTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintTextColor;
        @AttrRes
        public static final int hintTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintTextSize;
        /**
         * This name also exists among platform attributes; this field resolves only to the host's
         * entry.
         */
        @AttrRes
        public static final int homeAsUpIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.homeAsUpIndicator;
        @AttrRes
        public static final int homeLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.homeLayout;
        @AttrRes
        public static final int horizontalSpace = com.sankuai.meituan.meituanwaimaibusiness.R.attr.horizontalSpace;
        @AttrRes
        public static final int formName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.formName;
        @AttrRes
        public static final int formRequired = com.sankuai.meituan.meituanwaimaibusiness.R.attr.formRequired;
        @AttrRes
        public static final int frameHeightScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.frameHeightScale;
        @AttrRes
        public static final int frameResizeType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.frameResizeType;
        @AttrRes
        public static final int frameWidthScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.frameWidthScale;
        @AttrRes
        public static final int fullscreenBackgroundColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fullscreenBackgroundColor;
        @AttrRes
        public static final int fullscreenTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fullscreenTextColor;
        @AttrRes
        public static final int gapBetweenBars = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gapBetweenBars;
        @AttrRes
        public static final int gbs_anchor_height = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_anchor_height;
        @AttrRes
        public static final int gbs_anchor_width = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_anchor_width;
        @AttrRes
        public static final int gbs_background = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_background;
        @AttrRes
        public static final int gbs_paddingBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_paddingBottom;
        @AttrRes
        public static final int gbs_paddingLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_paddingLeft;
        @AttrRes
        public static final int gbs_paddingRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_paddingRight;
        @AttrRes
        public static final int gbs_paddingTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_paddingTop;
        @AttrRes
        public static final int gbs_placeholder_height = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_placeholder_height;
        @AttrRes
        public static final int gbs_placeholder_width = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_placeholder_width;
        @AttrRes
        public static final int gbs_textColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_textColor;
        @AttrRes
        public static final int gbs_textSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_textSize;
        @AttrRes
        public static final int gbs_text_margin = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_text_margin;
        @AttrRes
        public static final int gbs_type = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_type;
        @AttrRes
        public static final int goIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.goIcon;
        @AttrRes
        public static final int gpvGridColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvGridColor;
        @AttrRes
        public static final int gpvLineColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvLineColor;
        @AttrRes
        public static final int gpvLineWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvLineWidth;
        @AttrRes
        public static final int gpvPasswordLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvPasswordLength;
        @AttrRes
        public static final int EditAddressGenderSelectedStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressGenderSelectedStyle;
        @AttrRes
        public static final int indicatorBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorBackground;
        @AttrRes
        public static final int indicatorCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorCount;
        @AttrRes
        public static final int indicatorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorDrawable;
        @AttrRes
        public static final int indicatorHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorHeight;
        @AttrRes
        public static final int indicatorMarginBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorMarginBottom;
        @AttrRes
        public static final int indicatorMarginLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorMarginLeft;
        @AttrRes
        public static final int indicatorMarginRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorMarginRight;
        @AttrRes
        public static final int indicatorMarginTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorMarginTop;
        @AttrRes
        public static final int indicatorOrientation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorOrientation;
        @AttrRes
        public static final int indicatorPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorPadding;
        @AttrRes
        public static final int indicatorPosition = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorPosition;
        @AttrRes
        public static final int indicatorSelected = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelected;
        @AttrRes
        public static final int indicatorSelectedBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelectedBackground;
        @AttrRes
        public static final int indicatorSelectedHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelectedHeight;
        @AttrRes
        public static final int indicatorSelectedWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelectedWidth;
        @AttrRes
        public static final int indicatorSpace = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSpace;
        @AttrRes
        public static final int indicatorWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorWidth;
        @AttrRes
        public static final int initPosition = com.sankuai.meituan.meituanwaimaibusiness.R.attr.initPosition;
        @AttrRes
        public static final int initialActivityCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.initialActivityCount;
        @AttrRes
        public static final int innerRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.innerRadius;
        @AttrRes
        public static final int insetForeground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.insetForeground;
        @AttrRes
        public static final int invalidDayColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.invalidDayColor;
        @AttrRes
        public static final int isAliganCenter = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isAliganCenter;
        @AttrRes
        public static final int isAutoResize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isAutoResize;
        @AttrRes
        public static final int isAverage = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isAverage;
        @AttrRes
        public static final int isCircle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isCircle;
        @AttrRes
        public static final int horizontalSpacing = com.sankuai.meituan.meituanwaimaibusiness.R.attr.horizontalSpacing;
        @AttrRes
        public static final int horizontal_divider = com.sankuai.meituan.meituanwaimaibusiness.R.attr.horizontal_divider;
        /**
         * The host's icon attribute, separate from android.R.attr.icon. The icon-prefixed fields
         * that follow are each their own attribute; none of them is derived from this one.
         */
        @AttrRes
        public static final int icon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.icon;
        @AttrRes
        public static final int iconColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconColor;
        @AttrRes
        public static final int iconDpSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDpSize;
        @AttrRes
        public static final int iconDrawableBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableBottom;
        @AttrRes
        public static final int iconDrawableColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableColor;
        @AttrRes
        public static final int iconDrawableLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableLeft;
        @AttrRes
        public static final int iconDrawableRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableRight;
        @AttrRes
        public static final int iconDrawableTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableTop;
        @AttrRes
        public static final int iconGravitation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconGravitation;
        @AttrRes
        public static final int iconGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconGravity;
        @AttrRes
        public static final int iconHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconHeight;
        @AttrRes
        public static final int iconPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconPadding;
        @AttrRes
        public static final int iconSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconSize;
        /**
         * iconTint and iconTintMode also exist as platform attribute names; these fields point
         * only at the host's definitions.
         */
        @AttrRes
        public static final int iconTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconTint;
        @AttrRes
        public static final int iconTintMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconTintMode;
        @AttrRes
        public static final int iconWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconWidth;
        @AttrRes
        public static final int iconifiedByDefault = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconifiedByDefault;
        /**
         * The field names here match the R.attr entries character for character. Changing a field
         * name alone compiles but breaks the one-to-one naming that lets callers find the
         * attribute they set in XML.
         */
        @AttrRes
        public static final int idcard_clip_heigh = com.sankuai.meituan.meituanwaimaibusiness.R.attr.idcard_clip_heigh;
        @AttrRes
        public static final int idcard_clip_width = com.sankuai.meituan.meituanwaimaibusiness.R.attr.idcard_clip_width;
        @AttrRes
        public static final int identify = com.sankuai.meituan.meituanwaimaibusiness.R.attr.identify;
        @AttrRes
        public static final int imageButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.imageButtonStyle;
        @AttrRes
        public static final int imageSrc = com.sankuai.meituan.meituanwaimaibusiness.R.attr.imageSrc;
        @AttrRes
        public static final int indeterminateProgressStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indeterminateProgressStyle;
        @AttrRes
        public static final int indicatorAttachToCarousel = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorAttachToCarousel;
        @AttrRes
        public static final int EditAddressSaveAddressDialogCancelStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSaveAddressDialogCancelStyle;
        @AttrRes
        public static final int keyFontColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keyFontColor;
        @AttrRes
        public static final int keyFontSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keyFontSize;
        @AttrRes
        public static final int keylines = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keylines;
        @AttrRes
        public static final int launchDocument = com.sankuai.meituan.meituanwaimaibusiness.R.attr.launchDocument;
        @AttrRes
        public static final int launchSingleTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.launchSingleTop;
        /**
         * The host's layout attribute, not android.R.attr.layout. Code that reads styled
         * attributes must use the ID from the same R class that declared the attribute in the
         * styleable, or the lookup returns no value.
         */
        @AttrRes
        public static final int layout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout;
        /**
         * Shares its name with a platform attribute; this field resolves only to the host's R.attr
         * entry.
         */
        @AttrRes
        public static final int layoutDirection = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutDirection;
        @AttrRes
        public static final int layoutManager = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutManager;
        @AttrRes
        public static final int layoutRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutRatio;
        @AttrRes
        public static final int layoutVisible = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutVisible;
        /**
         * The layout_ prefixed fields from here on are attribute IDs like every other field in
         * this class. Nothing in this class ties them to a particular view or parent.
         */
        @AttrRes
        public static final int layout_alignSelf = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_alignSelf;
        @AttrRes
        public static final int layout_anchor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_anchor;
        @AttrRes
        public static final int layout_anchorGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_anchorGravity;
        @AttrRes
        public static final int layout_behavior = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_behavior;
        @AttrRes
        public static final int layout_collapseMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_collapseMode;

        @AttrRes
        public static final int layoutCollapseParallaxMultiplier = R.attr.layout_collapseParallaxMultiplier;

        /**
         * This is a ConstraintLayout attribute, so it is read from the library's R rather than the
         * app R, like the other constraint entries below.
         */
        @AttrRes
        public static final int layoutConstrainedHeight = android.support.constraint.R.attr.layout_constrainedHeight;

        @AttrRes
        public static final int layoutConstrainedWidth = android.support.constraint.R.attr.layout_constrainedWidth;

        @AttrRes
        public static final int layoutConstraintBaselineCreator = android.support.constraint.R.attr.layout_constraintBaseline_creator;

        @AttrRes
        public static final int layoutConstraintBaselineToBaselineOf = android.support.constraint.R.attr.layout_constraintBaseline_toBaselineOf;

        @AttrRes
        public static final int layoutConstraintBottomCreator = android.support.constraint.R.attr.layout_constraintBottom_creator;

        @AttrRes
        public static final int layoutConstraintBottomToBottomOf = android.support.constraint.R.attr.layout_constraintBottom_toBottomOf;

        @AttrRes
        public static final int layoutConstraintBottomToTopOf = android.support.constraint.R.attr.layout_constraintBottom_toTopOf;

        @AttrRes
        public static final int layoutConstraintCircle = android.support.constraint.R.attr.layout_constraintCircle;

        @AttrRes
        public static final int layoutConstraintCircleAngle = android.support.constraint.R.attr.layout_constraintCircleAngle;

        @AttrRes
        public static final int layoutConstraintCircleRadius = android.support.constraint.R.attr.layout_constraintCircleRadius;

        @AttrRes
        public static final int isHeaderParallax = R.attr.isHeaderParallax;

        @AttrRes
        public static final int isInScrollView = R.attr.isInScrollView;

        @AttrRes
        public static final int isLightTheme = R.attr.isLightTheme;

        @AttrRes
        public static final int isLooping = R.attr.isLooping;

        @AttrRes
        public static final int isMaterialTheme = R.attr.isMaterialTheme;

        @AttrRes
        public static final int isMute = R.attr.isMute;

        @AttrRes
        public static final int isRoundCorner = R.attr.isRoundCorner;

        @AttrRes
        public static final int isSquare = R.attr.isSquare;

        @AttrRes
        public static final int itemBackground = R.attr.itemBackground;

        @AttrRes
        public static final int itemIconTint = R.attr.itemIconTint;

        @AttrRes
        public static final int itemPadding = R.attr.itemPadding;

        @AttrRes
        public static final int itemShapeAppearance = R.attr.itemShapeAppearance;

        @AttrRes
        public static final int itemShapeAppearanceOverlay = R.attr.itemShapeAppearanceOverlay;

        @AttrRes
        public static final int itemSpacing = R.attr.itemSpacing;

        @AttrRes
        public static final int itemTextAppearance = R.attr.itemTextAppearance;

        @AttrRes
        public static final int itemTextColor = R.attr.itemTextColor;

        /**
         * Underscored attribute names become camelCase fields, so item_bottom_line becomes
         * itemBottomLine. Attributes that were already camelCase, such as itemBackground and
         * itemIconTint above, keep their names unchanged.
         */
        @AttrRes
        public static final int itemBottomLine = R.attr.item_bottom_line;

        @AttrRes
        public static final int itemImgCheckBox = R.attr.item_img_check_box;

        @AttrRes
        public static final int itemImgCheckBoxSelected = R.attr.item_img_check_box_selected;

        @AttrRes
        public static final int itemImgTitle = R.attr.item_img_title;

        @AttrRes
        public static final int itemLabel0 = R.attr.item_label0;

        @AttrRes
        public static final int itemLabel1 = R.attr.item_label1;

        @AttrRes
        public static final int itemSize = R.attr.item_size;

        @AttrRes
        public static final int itemTitle = R.attr.item_title;

        @AttrRes
        public static final int justifyContent = R.attr.justifyContent;

        @AttrRes
        public static final int keepScreenWhileplaying = R.attr.keepScreenWhileplaying;

        /**
         * The field starts lowercase, but the attribute EditAddressSaveAddressDialogConfirmStyle
         * starts uppercase. Search by the attribute name, not the field name, when looking for the
         * XML declaration. The same applies to the other EditAddress and AddressSave entries.
         */
        @AttrRes
        public static final int editAddressSaveAddressDialogConfirmStyle = R.attr.EditAddressSaveAddressDialogConfirmStyle;

        @AttrRes
        public static final int layoutConstraintVerticalWeight = android.support.constraint.R.attr.layout_constraintVertical_weight;

        @AttrRes
        public static final int layoutConstraintWidthDefault = android.support.constraint.R.attr.layout_constraintWidth_default;

        @AttrRes
        public static final int layoutConstraintWidthMax = android.support.constraint.R.attr.layout_constraintWidth_max;

        @AttrRes
        public static final int layoutConstraintWidthMin = android.support.constraint.R.attr.layout_constraintWidth_min;

        @AttrRes
        public static final int layoutConstraintWidthPercent = android.support.constraint.R.attr.layout_constraintWidth_percent;

        @AttrRes
        public static final int layoutDodgeInsetEdges = R.attr.layout_dodgeInsetEdges;

        /**
         * layout_editor_absoluteX and layout_editor_absoluteY are positions recorded by the layout
         * editor. ConstraintLayout does not use them to place views at runtime.
         */
        @AttrRes
        public static final int layoutEditorAbsoluteX = android.support.constraint.R.attr.layout_editor_absoluteX;

        @AttrRes
        public static final int layoutEditorAbsoluteY = android.support.constraint.R.attr.layout_editor_absoluteY;

        @AttrRes
        public static final int layoutFlexBasisPercent = R.attr.layout_flexBasisPercent;

        @AttrRes
        public static final int layoutFlexGrow = R.attr.layout_flexGrow;

        @AttrRes
        public static final int layoutFlexShrink = R.attr.layout_flexShrink;

        @AttrRes
        public static final int layoutGoneMarginBottom = android.support.constraint.R.attr.layout_goneMarginBottom;

        @AttrRes
        public static final int layoutGoneMarginEnd = android.support.constraint.R.attr.layout_goneMarginEnd;

        @AttrRes
        public static final int layoutGoneMarginLeft = android.support.constraint.R.attr.layout_goneMarginLeft;

        @AttrRes
        public static final int layoutGoneMarginRight = android.support.constraint.R.attr.layout_goneMarginRight;

        @AttrRes
        public static final int layoutGoneMarginStart = android.support.constraint.R.attr.layout_goneMarginStart;

        @AttrRes
        public static final int layoutGoneMarginTop = android.support.constraint.R.attr.layout_goneMarginTop;

        @AttrRes
        public static final int layoutInsetEdge = R.attr.layout_insetEdge;

        @AttrRes
        public static final int layoutKeyline = R.attr.layout_keyline;

        @AttrRes
        public static final int layoutMaxHeight = R.attr.layout_maxHeight;

        @AttrRes
        public static final int layoutMaxWidth = R.attr.layout_maxWidth;

        @AttrRes
        public static final int layoutMinHeight = R.attr.layout_minHeight;

        @AttrRes
        public static final int layoutMinWidth = R.attr.layout_minWidth;

        @AttrRes
        public static final int layoutNewLine = R.attr.layout_newLine;

        @AttrRes
        public static final int layoutOptimizationLevel = android.support.constraint.R.attr.layout_optimizationLevel;

        @AttrRes
        public static final int layoutOrder = R.attr.layout_order;

        @AttrRes
        public static final int layoutConstraintDimensionRatio = android.support.constraint.R.attr.layout_constraintDimensionRatio;

        @AttrRes
        public static final int layoutConstraintEndToEndOf = android.support.constraint.R.attr.layout_constraintEnd_toEndOf;

        @AttrRes
        public static final int layoutConstraintEndToStartOf = android.support.constraint.R.attr.layout_constraintEnd_toStartOf;

        @AttrRes
        public static final int layoutConstraintGuideBegin = android.support.constraint.R.attr.layout_constraintGuide_begin;

        @AttrRes
        public static final int layoutConstraintGuideEnd = android.support.constraint.R.attr.layout_constraintGuide_end;

        @AttrRes
        public static final int layoutConstraintGuidePercent = android.support.constraint.R.attr.layout_constraintGuide_percent;

        @AttrRes
        public static final int layoutConstraintHeightDefault = android.support.constraint.R.attr.layout_constraintHeight_default;

        @AttrRes
        public static final int layoutConstraintHeightMax = android.support.constraint.R.attr.layout_constraintHeight_max;

        @AttrRes
        public static final int layoutConstraintHeightMin = android.support.constraint.R.attr.layout_constraintHeight_min;

        @AttrRes
        public static final int layoutConstraintHeightPercent = android.support.constraint.R.attr.layout_constraintHeight_percent;

        @AttrRes
        public static final int layoutConstraintHorizontalBias = android.support.constraint.R.attr.layout_constraintHorizontal_bias;

        @AttrRes
        public static final int layoutConstraintHorizontalChainStyle = android.support.constraint.R.attr.layout_constraintHorizontal_chainStyle;

        @AttrRes
        public static final int layoutConstraintHorizontalWeight = android.support.constraint.R.attr.layout_constraintHorizontal_weight;

        @AttrRes
        public static final int layoutConstraintLeftCreator = android.support.constraint.R.attr.layout_constraintLeft_creator;

        @AttrRes
        public static final int layoutConstraintLeftToLeftOf = android.support.constraint.R.attr.layout_constraintLeft_toLeftOf;

        @AttrRes
        public static final int layoutConstraintLeftToRightOf = android.support.constraint.R.attr.layout_constraintLeft_toRightOf;

        @AttrRes
        public static final int layoutConstraintRightCreator = android.support.constraint.R.attr.layout_constraintRight_creator;

        @AttrRes
        public static final int layoutConstraintRightToLeftOf = android.support.constraint.R.attr.layout_constraintRight_toLeftOf;

        @AttrRes
        public static final int layoutConstraintRightToRightOf = android.support.constraint.R.attr.layout_constraintRight_toRightOf;

        @AttrRes
        public static final int layoutConstraintStartToEndOf = android.support.constraint.R.attr.layout_constraintStart_toEndOf;

        @AttrRes
        public static final int layoutConstraintStartToStartOf = android.support.constraint.R.attr.layout_constraintStart_toStartOf;

        @AttrRes
        public static final int layoutConstraintTopCreator = android.support.constraint.R.attr.layout_constraintTop_creator;

        @AttrRes
        public static final int layoutConstraintTopToBottomOf = android.support.constraint.R.attr.layout_constraintTop_toBottomOf;

        @AttrRes
        public static final int layoutConstraintTopToTopOf = android.support.constraint.R.attr.layout_constraintTop_toTopOf;

        @AttrRes
        public static final int layoutConstraintVerticalBias = android.support.constraint.R.attr.layout_constraintVertical_bias;

        @AttrRes
        public static final int layoutConstraintVerticalChainStyle = android.support.constraint.R.attr.layout_constraintVertical_chainStyle;

        @AttrRes
        public static final int editAddressSaveButtonStyle = R.attr.EditAddressSaveButtonStyle;

        @AttrRes
        public static final int loadUrl = R.attr.loadUrl;

        @AttrRes
        public static final int loadingIconRes = R.attr.loadingIconRes;

        @AttrRes
        public static final int loginCountryCode = R.attr.login_country_code;

        @AttrRes
        public static final int loginEditFocusable = R.attr.login_edit_focusable;

        @AttrRes
        public static final int loginEditHaveEye = R.attr.login_edit_have_eye;

        @AttrRes
        public static final int loginEditHaveQuickClear = R.attr.login_edit_have_quick_clear;

        @AttrRes
        public static final int loginEditHint = R.attr.login_edit_hint;

        @AttrRes
        public static final int loginEditImeOptions = R.attr.login_edit_imeOptions;

        @AttrRes
        public static final int loginEditInputType = R.attr.login_edit_input_type;

        @AttrRes
        public static final int loginEditLength = R.attr.login_edit_length;

        @AttrRes
        public static final int loginEditText = R.attr.login_edit_text;

        @AttrRes
        public static final int logo = R.attr.logo;

        @AttrRes
        public static final int logoDescription = R.attr.logoDescription;

        @AttrRes
        public static final int lottieAutoPlay = R.attr.lottie_autoPlay;

        @AttrRes
        public static final int lottieCacheStrategy = R.attr.lottie_cacheStrategy;

        @AttrRes
        public static final int lottieColorFilter = R.attr.lottie_colorFilter;

        @AttrRes
        public static final int lottieEnableMergePathsForKitKatAndAbove = R.attr.lottie_enableMergePathsForKitKatAndAbove;

        @AttrRes
        public static final int lottieFileName = R.attr.lottie_fileName;

        @AttrRes
        public static final int lottieImageAssetsFolder = R.attr.lottie_imageAssetsFolder;

        @AttrRes
        public static final int lottieLoop = R.attr.lottie_loop;

        @AttrRes
        public static final int lottieProgress = R.attr.lottie_progress;

        @AttrRes
        public static final int lottieRawRes = R.attr.lottie_rawRes;

        @AttrRes
        public static final int lottieRepeatCount = R.attr.lottie_repeatCount;

        @AttrRes
        public static final int lottieRepeatMode = R.attr.lottie_repeatMode;

        @AttrRes
        public static final int lottieScale = R.attr.lottie_scale;

        @AttrRes
        public static final int lottieUrl = R.attr.lottie_url;

        @AttrRes
        public static final int layoutScrollFlags = R.attr.layout_scrollFlags;

        @AttrRes
        public static final int layoutScrollInterpolator = R.attr.layout_scrollInterpolator;

        @AttrRes
        public static final int layoutWeight = R.attr.layout_weight;

        @AttrRes
        public static final int layoutWrapBefore = R.attr.layout_wrapBefore;

        @AttrRes
        public static final int leftIcon = R.attr.leftIcon;

        @AttrRes
        public static final int lightFlagWhenPlay = R.attr.lightFlagWhenPlay;

        @AttrRes
        public static final int lightSelectedBg = R.attr.lightSelectedBg;

        @AttrRes
        public static final int lineCenter = R.attr.lineCenter;

        @AttrRes
        public static final int lineColor = R.attr.lineColor;

        @AttrRes
        public static final int lineDeltaLeft = R.attr.lineDeltaLeft;

        @AttrRes
        public static final int lineDeltaTop = R.attr.lineDeltaTop;

        @AttrRes
        public static final int lineSize = R.attr.lineSize;

        @AttrRes
        public static final int lineSpacing = R.attr.lineSpacing;

        @AttrRes
        public static final int lineSpacingMultiplier = R.attr.lineSpacingMultiplier;

        /**
         * lineSpace (line_space) and lineSpacing (lineSpacing) are two different attributes whose
         * field names differ only in their suffix. Choose by the XML attribute, not by the field
         * name.
         */
        @AttrRes
        public static final int lineSpace = R.attr.line_space;

        @AttrRes
        public static final int listChoiceBackgroundIndicator = R.attr.listChoiceBackgroundIndicator;

        @AttrRes
        public static final int listDividerAlertDialog = R.attr.listDividerAlertDialog;

        @AttrRes
        public static final int listItemLayout = R.attr.listItemLayout;

        @AttrRes
        public static final int listLayout = R.attr.listLayout;

        @AttrRes
        public static final int listMenuViewStyle = R.attr.listMenuViewStyle;

        @AttrRes
        public static final int listPopupWindowStyle = R.attr.listPopupWindowStyle;

        @AttrRes
        public static final int listPreferredItemHeight = R.attr.listPreferredItemHeight;

        @AttrRes
        public static final int listPreferredItemHeightLarge = R.attr.listPreferredItemHeightLarge;

        @AttrRes
        public static final int listPreferredItemHeightSmall = R.attr.listPreferredItemHeightSmall;

        @AttrRes
        public static final int listPreferredItemPaddingLeft = R.attr.listPreferredItemPaddingLeft;

        @AttrRes
        public static final int listPreferredItemPaddingRight = R.attr.listPreferredItemPaddingRight;

        @AttrRes
        public static final int editAddressSingleButtonDialogTextStyle = R.attr.EditAddressSingleButtonDialogTextStyle;

        @AttrRes
        public static final int maxTopMargin = R.attr.maxTopMargin;

        @AttrRes
        public static final int maxWidthScale = R.attr.maxWidthScale;

        @AttrRes
        public static final int maxDragScrollSpeed = R.attr.max_drag_scroll_speed;

        /**
         * maxLine (max_line) and maxLines (max_lines) are separate attributes, and neither is an
         * alias of the other.
         */
        @AttrRes
        public static final int maxLine = R.attr.max_line;

        @AttrRes
        public static final int maxLines = R.attr.max_lines;

        @AttrRes
        public static final int measureWithLargestChild = R.attr.measureWithLargestChild;

        @AttrRes
        public static final int menu = R.attr.menu;

        @AttrRes
        public static final int menuTitlePadding = R.attr.menuTitlePadding;

        @AttrRes
        public static final int menuVisible = R.attr.menuVisible;

        @AttrRes
        public static final int minHeightPercent = R.attr.minHeightPercent;

        @AttrRes
        public static final int minTime = R.attr.minTime;

        @AttrRes
        public static final int minTouchTargetSize = R.attr.minTouchTargetSize;

        @AttrRes
        public static final int msgContentWidthRatio = R.attr.msgContentWidthRatio;

        @AttrRes
        public static final int mtAlphabetViewStyle = R.attr.mtAlphabetViewStyle;

        /**
         * In the mt-prefixed names only the underscore is dropped, so mtCenter_vertical becomes
         * mtCenterVertical and mtText_color becomes mtTextColor.
         */
        @AttrRes
        public static final int mtCenterVertical = R.attr.mtCenter_vertical;

        @AttrRes
        public static final int mtMapType = R.attr.mtMapType;

        @AttrRes
        public static final int mtMenuViewStyle = R.attr.mtMenuViewStyle;

        @AttrRes
        public static final int mtRangeSeekBarStyle = R.attr.mtRangeSeekBarStyle;

        @AttrRes
        public static final int mtTextColor = R.attr.mtText_color;

        @AttrRes
        public static final int mtTextDistance = R.attr.mtText_distance;

        @AttrRes
        public static final int mtTextSize = R.attr.mtText_size;

        @AttrRes
        public static final int mtUserGrowthViewStyle = R.attr.mtUserGrowthViewStyle;

        @AttrRes
        public static final int multiBorderSpan = R.attr.multiBorderSpan;

        @AttrRes
        public static final int multiChecked = R.attr.multiChecked;

        @AttrRes
        public static final int multiChoiceItemLayout = R.attr.multiChoiceItemLayout;

        @AttrRes
        public static final int name = R.attr.name;

        @AttrRes
        public static final int lottieViewId = R.attr.lottie_view_id;

        /**
         * The leading m is part of the attribute name m_image_init_scale, not a member-field
         * marker. The same rule gives m_outline_color the field name mOutlineColor.
         */
        @AttrRes
        public static final int mImageInitScale = R.attr.m_image_init_scale;

        @AttrRes
        public static final int mImageMinSizeScale = R.attr.m_image_min_size_scale;

        @AttrRes
        public static final int mOutlineColor = R.attr.m_outline_color;

        @AttrRes
        public static final int mOutlineWidth = R.attr.m_outline_width;

        @AttrRes
        public static final int mRotateIcon = R.attr.m_rotate_icon;

        @AttrRes
        public static final int mRotateIconSize = R.attr.m_rotate_icon_size;

        @AttrRes
        public static final int mainMessage = R.attr.mainMessage;

        /**
         * The underscore in mapsdk_key is dropped from the field name. Code that finds the
         * attribute by name still needs "mapsdk_key".
         */
        @AttrRes
        public static final int mapsdkKey = R.attr.mapsdk_key;

        @AttrRes
        public static final int marginLeanSide = R.attr.margin_lean_side;

        @AttrRes
        public static final int markerType = R.attr.markerType;

        @AttrRes
        public static final int maxActionInlineWidth = R.attr.maxActionInlineWidth;

        @AttrRes
        public static final int maxButtonHeight = R.attr.maxButtonHeight;

        @AttrRes
        public static final int maxCharacterCount = R.attr.maxCharacterCount;

        @AttrRes
        public static final int maxCollapsedLines = R.attr.maxCollapsedLines;

        @AttrRes
        public static final int maxHeight = R.attr.maxHeight;

        @AttrRes
        public static final int maxHeightPercent = R.attr.maxHeightPercent;

        /**
         * The field is maxLine2, but it maps to R.attr.maxLine. It is a separate attribute from
         * maxLines below. Mixing up the two pairs would read the wrong attribute with no error at
         * compile time.
         */
        @AttrRes
        public static final int maxLine2 = R.attr.maxLine;

        /**
         * maxLines2 maps to R.attr.maxLines, not to maxLine. See the field above.
         */
        @AttrRes
        public static final int maxLines2 = R.attr.maxLines;

        @AttrRes
        public static final int maxNum = R.attr.maxNum;

        @AttrRes
        public static final int maxRowCount = R.attr.maxRowCount;

        @AttrRes
        public static final int maxSelectNum = R.attr.maxSelectNum;

        @AttrRes
        public static final int maxShowInteger = R.attr.maxShowInteger;

        @AttrRes
        public static final int maxShowText = R.attr.maxShowText;

        @AttrRes
        public static final int maxStarsCount = R.attr.maxStarsCount;

        @AttrRes
        public static final int maxTime = R.attr.maxTime;

        /**
         * Like addressSaveButtonBackground, the resource name here is capitalized
         * (MapAddressErrorButtonBackground) and the field is not.
         */
        @AttrRes
        public static final int mapAddressErrorButtonBackground = R.attr.MapAddressErrorButtonBackground;

        /**
         * The npv_ attributes keep an underscore and capitalized words in their resource names.
         * Each field drops the underscore and joins the words into one camelCase name.
         */
        @AttrRes
        public static final int npvDividerMarginLeft = R.attr.npv_DividerMarginLeft;

        @AttrRes
        public static final int npvDividerMarginRight = R.attr.npv_DividerMarginRight;

        @AttrRes
        public static final int npvEmptyItemHint = R.attr.npv_EmptyItemHint;

        @AttrRes
        public static final int npvHintText = R.attr.npv_HintText;

        @AttrRes
        public static final int npvItemPaddingHorizontal = R.attr.npv_ItemPaddingHorizontal;

        @AttrRes
        public static final int npvItemPaddingVertical = R.attr.npv_ItemPaddingVertical;

        @AttrRes
        public static final int npvMarginEndOfHint = R.attr.npv_MarginEndOfHint;

        @AttrRes
        public static final int npvMarginStartOfHint = R.attr.npv_MarginStartOfHint;

        @AttrRes
        public static final int npvMaxValue = R.attr.npv_MaxValue;

        @AttrRes
        public static final int npvMinValue = R.attr.npv_MinValue;

        @AttrRes
        public static final int npvRespondChangeInMainThread = R.attr.npv_RespondChangeInMainThread;

        @AttrRes
        public static final int npvRespondChangeOnDetached = R.attr.npv_RespondChangeOnDetached;

        @AttrRes
        public static final int npvShowCount = R.attr.npv_ShowCount;

        @AttrRes
        public static final int npvShowDivider = R.attr.npv_ShowDivider;

        @AttrRes
        public static final int npvTextArray = R.attr.npv_TextArray;

        @AttrRes
        public static final int npvTextColorHint = R.attr.npv_TextColorHint;

        @AttrRes
        public static final int npvTextColorNormal = R.attr.npv_TextColorNormal;

        @AttrRes
        public static final int npvTextColorSelected = R.attr.npv_TextColorSelected;

        @AttrRes
        public static final int npvTextEllipsize = R.attr.npv_TextEllipsize;

        @AttrRes
        public static final int npvTextSizeHint = R.attr.npv_TextSizeHint;

        @AttrRes
        public static final int npvTextSizeNormal = R.attr.npv_TextSizeNormal;

        @AttrRes
        public static final int npvTextSizeSelected = R.attr.npv_TextSizeSelected;

        @AttrRes
        public static final int npvWrapSelectorWheel = R.attr.npv_WrapSelectorWheel;

        @AttrRes
        public static final int nullable = R.attr.nullable;

        @AttrRes
        public static final int numStarsCount = R.attr.numStarsCount;

        @AttrRes
        public static final int number = R.attr.number;

        @AttrRes
        public static final int navGraph = R.attr.navGraph;

        @AttrRes
        public static final int navPaddingLeft = R.attr.navPaddingLeft;

        @AttrRes
        public static final int navPaddingRight = R.attr.navPaddingRight;

        @AttrRes
        public static final int navUseTitle = R.attr.navUseTitle;

        @AttrRes
        public static final int navigationContentDescription = R.attr.navigationContentDescription;

        @AttrRes
        public static final int navigationIcon = R.attr.navigationIcon;

        @AttrRes
        public static final int navigationMode = R.attr.navigationMode;

        @AttrRes
        public static final int needChangeStyle = R.attr.needChangeStyle;

        @AttrRes
        public static final int needMiddleButton = R.attr.needMiddleButton;

        @AttrRes
        public static final int needMultiStickyTop = R.attr.needMultiStickyTop;

        @AttrRes
        public static final int needOutlinedStyle = R.attr.needOutlinedStyle;

        @AttrRes
        public static final int needReload = R.attr.needReload;

        @AttrRes
        public static final int noTitleBar = R.attr.noTitleBar;

        @AttrRes
        public static final int nopaddingText = R.attr.nopadding_text;

        @AttrRes
        public static final int nopaddingTextColor = R.attr.nopadding_text_color;

        @AttrRes
        public static final int nopaddingTextSize = R.attr.nopadding_text_size;

        @AttrRes
        public static final int normalBg = R.attr.normalBg;

        @AttrRes
        public static final int normalColor = R.attr.normalColor;

        @AttrRes
        public static final int normalDayTextColor = R.attr.normalDayTextColor;

        @AttrRes
        public static final int noticeViewText = R.attr.noticeViewText;

        @AttrRes
        public static final int noticeViewType = R.attr.noticeViewType;

        @AttrRes
        public static final int npvAlternativeHint = R.attr.npv_AlternativeHint;

        @AttrRes
        public static final int npvAlternativeTextArrayWithMeasureHint = R.attr.npv_AlternativeTextArrayWithMeasureHint;

        @AttrRes
        public static final int npvAlternativeTextArrayWithoutMeasureHint = R.attr.npv_AlternativeTextArrayWithoutMeasureHint;

        @AttrRes
        public static final int npvDividerColor = R.attr.npv_DividerColor;

        @AttrRes
        public static final int npvDividerHeight = R.attr.npv_DividerHeight;

        /**
         * The resource name is QcsButtonStyle, with a capital Q. The field starts lower-case.
         */
        @AttrRes
        public static final int qcsButtonStyle = R.attr.QcsButtonStyle;

        @AttrRes
        public static final int passportButtonDisableStartColor = R.attr.passportButtonDisableStartColor;

        @AttrRes
        public static final int passportButtonDrawableNew = R.attr.passportButtonDrawableNew;

        @AttrRes
        public static final int passportButtonDrawableNewElder = R.attr.passportButtonDrawableNewElder;

        @AttrRes
        public static final int passportButtonNormalEndColor = R.attr.passportButtonNormalEndColor;

        @AttrRes
        public static final int passportButtonNormalStartColor = R.attr.passportButtonNormalStartColor;

        @AttrRes
        public static final int passportButtonPressEndColor = R.attr.passportButtonPressEndColor;

        @AttrRes
        public static final int passportButtonPressStartColor = R.attr.passportButtonPressStartColor;

        @AttrRes
        public static final int passportButtonTextDisableColor = R.attr.passportButtonTextDisableColor;

        @AttrRes
        public static final int passportButtonTextNormalColor = R.attr.passportButtonTextNormalColor;

        @AttrRes
        public static final int passportButtonTextPressColor = R.attr.passportButtonTextPressColor;

        @AttrRes
        public static final int passportCommonTextColor = R.attr.passportCommonTextColor;

        @AttrRes
        public static final int passportDialogNotRecommendedTextColor = R.attr.passportDialogNotRecommendedTextColor;

        @AttrRes
        public static final int passportDialogRecommendedTextColor = R.attr.passportDialogRecommendedTextColor;

        @AttrRes
        public static final int passportElderAgreeButtonDrawableNew = R.attr.passportElderAgreeButtonDrawableNew;

        @AttrRes
        public static final int passportElderBackButtonDrawableNew = R.attr.passportElderBackButtonDrawableNew;

        @AttrRes
        public static final int passportElderCommonTextColor = R.attr.passportElderCommonTextColor;

        @AttrRes
        public static final int passportElderDialogNotRecommendedTextColor = R.attr.passportElderDialogNotRecommendedTextColor;

        @AttrRes
        public static final int passportElderDialogRecommendedTextColor = R.attr.passportElderDialogRecommendedTextColor;

        @AttrRes
        public static final int passportOperatorLoginButtonDrawable = R.attr.passportOperatorLoginButtonDrawable;

        @AttrRes
        public static final int passportPrivacyTextColor = R.attr.passportPrivacyTextColor;

        @AttrRes
        public static final int passportPrivacyTitleColor = R.attr.passportPrivacyTitleColor;

        @AttrRes
        public static final int passportProcessTextColor = R.attr.passportProcessTextColor;

        @AttrRes
        public static final int passportSecondaryButtonDrawable = R.attr.passportSecondaryButtonDrawable;

        @AttrRes
        public static final int passportTabTextColor = R.attr.passportTabTextColor;

        @AttrRes
        public static final int passportThemeColor = R.attr.passportThemeColor;

        @AttrRes
        public static final int passportToolbarColor = R.attr.passportToolbarColor;

        @AttrRes
        public static final int numericModifiers = R.attr.numericModifiers;

        @AttrRes
        public static final int outerDiameter = R.attr.outerDiameter;

        @AttrRes
        public static final int overlapAnchor = R.attr.overlapAnchor;

        @AttrRes
        public static final int overlay = R.attr.overlay;

        @AttrRes
        public static final int overlayAbsoluteHeight = R.attr.overlayAbsoluteHeight;

        @AttrRes
        public static final int overlayAbsoluteWidth = R.attr.overlayAbsoluteWidth;

        @AttrRes
        public static final int overlayGravity = R.attr.overlayGravity;

        @AttrRes
        public static final int overlayPercent = R.attr.overlayPercent;

        @AttrRes
        public static final int pClass = R.attr.pClass;

        @AttrRes
        public static final int paddingBottomNoButtons = R.attr.paddingBottomNoButtons;

        /**
         * This is the app's own R.attr.paddingEnd, not android.R.attr.paddingEnd. The two are
         * different ids, so passing one where the other is expected finds no value.
         */
        @AttrRes
        public static final int paddingEnd = R.attr.paddingEnd;

        @AttrRes
        public static final int paddingMiddle = R.attr.paddingMiddle;

        /**
         * This is the app's R.attr.paddingStart, separate from the framework attribute of the same
         * name. The same rule applies as for paddingEnd.
         */
        @AttrRes
        public static final int paddingStart = R.attr.paddingStart;

        @AttrRes
        public static final int paddingTopNoTitle = R.attr.paddingTopNoTitle;

        @AttrRes
        public static final int pageColor = R.attr.pageColor;

        @AttrRes
        public static final int pageImage = R.attr.pageImage;

        @AttrRes
        public static final int panEnabled = R.attr.panEnabled;

        @AttrRes
        public static final int panelBackground = R.attr.panelBackground;

        @AttrRes
        public static final int panelItemType = R.attr.panelItemType;

        @AttrRes
        public static final int panelItemVisibility = R.attr.panelItemVisibility;

        @AttrRes
        public static final int panelItemVisibilityFullscreen = R.attr.panelItemVisibilityFullscreen;

        @AttrRes
        public static final int panelLayoutResource = R.attr.panelLayoutResource;

        @AttrRes
        public static final int panelMenuListTheme = R.attr.panelMenuListTheme;

        @AttrRes
        public static final int panelMenuListWidth = R.attr.panelMenuListWidth;

        @AttrRes
        public static final int passportActionBarTextColor = R.attr.passportActionBarTextColor;

        @AttrRes
        public static final int passportButtonDisableEndColor = R.attr.passportButtonDisableEndColor;

        /**
         * The resource name SlideUpListMaxTopMargin starts with a capital letter. The field name
         * does not.
         */
        @AttrRes
        public static final int slideUpListMaxTopMargin = R.attr.SlideUpListMaxTopMargin;

        @AttrRes
        public static final int placeholderReload = R.attr.placeholderReload;

        @AttrRes
        public static final int placeholderReloadScaleType = R.attr.placeholderReloadScaleType;

        @AttrRes
        public static final int placeholderScaleType = R.attr.placeholderScaleType;

        /**
         * The resource name placeholder_image uses an underscore, unlike the camelCase placeholder
         * attributes just above.
         */
        @AttrRes
        public static final int placeholderImage = R.attr.placeholder_image;

        /**
         * The plugin_ attributes use snake_case resource names. Their fields are camelCase, so a
         * search by field name will not match the XML spelling.
         */
        @AttrRes
        public static final int pluginClickClosable = R.attr.plugin_click_closable;

        @AttrRes
        public static final int pluginDefaultFocused = R.attr.plugin_default_focused;

        @AttrRes
        public static final int pluginFocusable = R.attr.plugin_focusable;

        @AttrRes
        public static final int pluginIcon = R.attr.plugin_icon;

        @AttrRes
        public static final int pluginName = R.attr.plugin_name;

        @AttrRes
        public static final int pluginNextFocus = R.attr.plugin_next_focus;

        @AttrRes
        public static final int pluginOptionViewConfig = R.attr.plugin_option_view_config;

        @AttrRes
        public static final int pluginOptionViewLayout = R.attr.plugin_option_view_layout;

        @AttrRes
        public static final int pluginUseKeyboardHeight = R.attr.plugin_use_keyboard_height;

        @AttrRes
        public static final int pointSpacing = R.attr.pointSpacing;

        @AttrRes
        public static final int pointWidth = R.attr.pointWidth;

        @AttrRes
        public static final int popEnterAnim = R.attr.popEnterAnim;

        @AttrRes
        public static final int popExitAnim = R.attr.popExitAnim;

        @AttrRes
        public static final int popUpTo = R.attr.popUpTo;

        @AttrRes
        public static final int popUpToInclusive = R.attr.popUpToInclusive;

        @AttrRes
        public static final int popupMenuStyle = R.attr.popupMenuStyle;

        @AttrRes
        public static final int popupTheme = R.attr.popupTheme;

        @AttrRes
        public static final int popupWindowStyle = R.attr.popupWindowStyle;

        @AttrRes
        public static final int position = R.attr.position;

        @AttrRes
        public static final int preload = R.attr.preload;

        @AttrRes
        public static final int preserveIconSpacing = R.attr.preserveIconSpacing;

        @AttrRes
        public static final int pressedTranslationZ = R.attr.pressedTranslationZ;

        /**
         * The resource names mix snake_case with camelCase parts, as in passport_riv_borderColor.
         * The field names fold both into one camelCase form.
         */
        @AttrRes
        public static final int passportEditTextTagAccessibility = R.attr.passport_edit_text_tag_accessibility;

        @AttrRes
        public static final int passportRivBorder = R.attr.passport_riv_border;

        @AttrRes
        public static final int passportRivBorderColor = R.attr.passport_riv_borderColor;

        @AttrRes
        public static final int passportRivBorderWidth = R.attr.passport_riv_borderWidth;

        @AttrRes
        public static final int passportRivRadius = R.attr.passport_riv_radius;

        /**
         * Like paddingStart, these password toggle ids come from the app's R.attr, not from
         * android.R.attr.
         */
        @AttrRes
        public static final int passwordToggleContentDescription = R.attr.passwordToggleContentDescription;

        @AttrRes
        public static final int passwordToggleDrawable = R.attr.passwordToggleDrawable;

        @AttrRes
        public static final int passwordToggleEnabled = R.attr.passwordToggleEnabled;

        @AttrRes
        public static final int passwordToggleTint = R.attr.passwordToggleTint;

        @AttrRes
        public static final int passwordToggleTintMode = R.attr.passwordToggleTintMode;

        @AttrRes
        public static final int pathColor = R.attr.pathColor;

        @AttrRes
        public static final int pathRadius = R.attr.pathRadius;

        @AttrRes
        public static final int picDrawableBottom = R.attr.picDrawableBottom;
        @AttrRes
        public static final int placeholderEmpty = R.attr.placeholderEmpty;
        @AttrRes
        public static final int picDrawableTop = R.attr.picDrawableTop;
        @AttrRes
        public static final int placeholderClickScaleType = R.attr.placeholderClickScaleType;
        @AttrRes
        public static final int placeholderErrorScaleType = R.attr.placeholderErrorScaleType;
        @AttrRes
        public static final int progressHeight = R.attr.progressHeight;
        @AttrRes
        public static final int progressWidth = R.attr.progressWidth;
        /**
         * Same capitalisation split as above: the Java name is lower camel case, but the attribute
         * is WebViewProgress.
         */
        @AttrRes
        public static final int webViewProgress = R.attr.WebViewProgress;
        @AttrRes
        public static final int ptrHeaderSubTextColor = R.attr.ptrHeaderSubTextColor;
        @AttrRes
        public static final int pullHintTextColor = R.attr.pullHintTextColor;
        @AttrRes
        public static final int priceText = R.attr.priceText;
        @AttrRes
        public static final int pxeCornerColor = R.attr.pxeCornerColor;
        @AttrRes
        public static final int pxeFrameRatio = R.attr.pxeFrameRatio;
        @AttrRes
        public static final int progressColor = R.attr.progressColor;
        @AttrRes
        public static final int abnormalClickItemBg = R.attr.abnormalClickItemBg;
        @AttrRes
        public static final int picDrawableLeft = R.attr.picDrawableLeft;
        @AttrRes
        public static final int picDrawableRight = R.attr.picDrawableRight;
        @AttrRes
        public static final int pxeCornerRectHeight = R.attr.pxeCornerRectHeight;
        @AttrRes
        public static final int pxeFrameHeight = R.attr.pxeFrameHeight;
        @AttrRes
        public static final int pxeGridHeight = R.attr.pxeGridHeight;
        @AttrRes
        public static final int pxeLabelText = R.attr.pxeLabelText;
        @AttrRes
        public static final int pxeLabelTextPadding = R.attr.pxeLabelTextPadding;
        @AttrRes
        public static final int ptrAdapterViewBackground = R.attr.ptrAdapterViewBackground;
        @AttrRes
        public static final int progressBarPadding = R.attr.progressBarPadding;
        @AttrRes
        public static final int progressBarStyle = R.attr.progressBarStyle;
        @AttrRes
        public static final int progressDrawablePadding = R.attr.progressDrawablePadding;
        @AttrRes
        public static final int progressVisible = R.attr.progressVisible;
        @AttrRes
        public static final int pullJumpTextColor = R.attr.pullJumpTextColor;
        /**
         * Resolves the capitalised attribute WebViewProgressHeight, not a lower-case one.
         */
        @AttrRes
        public static final int webViewProgressHeight = R.attr.WebViewProgressHeight;
        @AttrRes
        public static final int placeholderLoading = R.attr.placeholderLoading;
        @AttrRes
        public static final int primaryFillRest = R.attr.primaryFillRest;
        @AttrRes
        public static final int ptrMode = R.attr.ptrMode;
        @AttrRes
        public static final int pullHintText = R.attr.pullHintText;
        @AttrRes
        public static final int pxeCornerRectWidth = R.attr.pxeCornerRectWidth;
        @AttrRes
        public static final int pxeGridColumn = R.attr.pxeGridColumn;
        @AttrRes
        public static final int pxeLabelTextLocation = R.attr.pxeLabelTextLocation;
        @AttrRes
        public static final int progress = R.attr.progress;
        @AttrRes
        public static final int progressDrawable = R.attr.progressDrawable;
        @AttrRes
        public static final int progressRes = R.attr.progressRes;
        @AttrRes
        public static final int progressStrokeColor = R.attr.progressStrokeColor;
        @AttrRes
        public static final int primary = R.attr.primary;
        @AttrRes
        public static final int pricePadding = R.attr.pricePadding;
        @AttrRes
        public static final int pricePaddingTop = R.attr.pricePaddingTop;
        @AttrRes
        public static final int progressStrokeWidth = R.attr.progressStrokeWidth;
        @AttrRes
        public static final int ptrDrawable = R.attr.ptrDrawable;
        @AttrRes
        public static final int ptrHeaderTextColor = R.attr.ptrHeaderTextColor;
        @AttrRes
        public static final int ptrShowIndicator = R.attr.ptrShowIndicator;
        @AttrRes
        public static final int pullJumpText = R.attr.pullJumpText;
        @AttrRes
        public static final int pxeFrameColor = R.attr.pxeFrameColor;
        @AttrRes
        public static final int pxeFrameLineWidth = R.attr.pxeFrameLineWidth;
        @AttrRes
        public static final int pxeFrameWidth = R.attr.pxeFrameWidth;
        @AttrRes
        public static final int pxeLabelTextColor = R.attr.pxeLabelTextColor;
        @AttrRes
        public static final int placeholderBackgroundColor = R.attr.placeholderBackgroundColor;
        @AttrRes
        public static final int placeholderClick = R.attr.placeholderClick;
        @AttrRes
        public static final int placeholderEmptyScaleType = R.attr.placeholderEmptyScaleType;
        @AttrRes
        public static final int placeholderLoadingAnima = R.attr.placeholderLoadingAnima;
        @AttrRes
        public static final int placeholderLoadingScaleType = R.attr.placeholderLoadingScaleType;
        @AttrRes
        public static final int priority = R.attr.priority;
        /**
         * Keeps the underscores of the attribute name instead of converting to camel case, so both
         * sides match exactly.
         */
        @AttrRes
        public static final int priority_layout_gravity = R.attr.priority_layout_gravity;
        @AttrRes
        public static final int productTitleText = R.attr.productTitleText;
        /**
         * Unlike its neighbours, this constant keeps the attribute's leading capital, so both
         * sides match exactly.
         */
        @AttrRes
        public static final int SlideUpListOriginMargin = R.attr.SlideUpListOriginMargin;
        /**
         * Resolves the capitalised attribute WebViewProgressColor.
         */
        @AttrRes
        public static final int webViewProgressColor = R.attr.WebViewProgressColor;
        /**
         * Keeps the attribute's prefix and underscores unchanged, so both sides match exactly.
         */
        @AttrRes
        public static final int prh_layout_scrollFlags = R.attr.prh_layout_scrollFlags;
        @AttrRes
        public static final int ptrHeaderBackground = R.attr.ptrHeaderBackground;
        @AttrRes
        public static final int abnormalNotClickItemBg = R.attr.abnormalNotClickItemBg;
        @AttrRes
        public static final int primaryGravity = R.attr.primaryGravity;
        @AttrRes
        public static final int placeholderError = R.attr.placeholderError;
        @AttrRes
        public static final int action = R.attr.action;
        @AttrRes
        public static final int project = R.attr.project;
    }

    /**
     * Boolean resource ids, read with Resources.getBoolean.
     */
    public static final class BoolResIds {
        @BoolRes
        public static final int allowStackedButtonBar = R.bool.abc_allow_stacked_button_bar;
        @BoolRes
        public static final int configActionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
        @BoolRes
        public static final int configShowMenuShortcutsWhenKeyboardPresent = R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
        public static ChangeQuickRedirect changeQuickRedirect;
        @BoolRes
        public static final int defaultCircleIndicatorCentered = R.bool.default_circle_indicator_centered;
        @BoolRes
        public static final int defaultCircleIndicatorSnap = R.bool.default_circle_indicator_snap;
        @BoolRes
        public static final int gaAutoActivityTracking = R.bool.ga_autoActivityTracking;
        @BoolRes
        public static final int gaReportUncaughtExceptions = R.bool.ga_reportUncaughtExceptions;
        @BoolRes
        public static final int isTablet = R.bool.isTablet;
        @BoolRes
        public static final int xmuiChatEventMsgShowStamp = R.bool.xmui_chat_event_msg_show_stamp;
        @BoolRes
        public static final int xmuiChatMsgLinkUnderline = R.bool.xmui_chat_msg_link_underline;
        @BoolRes
        public static final int boolResource2131034123 = 2131034123;
        /**
         * Same literal form as the entry above and one id higher, so it needs the same manual
         * upkeep whenever R changes.
         */
        @BoolRes
        public static final int boolResource2131034124 = 2131034124;
    }

    /**
     * Ids of array resources. Load them with the Resources array getters that match the element
     * type declared for each array.
     */
    public static final class ArrayIds {
        /**
         * Public, static and not final, so it can be reassigned at run time from outside the
         * class. This class declares no methods, so nothing shown here reads it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Resource and Java names match here except for the first letter's case; the other entries
         * convert snake case to camel case.
         */
        @ArrayRes
        public static final int complaintList = R.array.complaintList;
        @ArrayRes
        public static final int comboHitText = R.array.combo_hit_text;
        @ArrayRes
        public static final int booleanArray = R.array.boolean_array;
        /**
         * devCsEnvListData and devCsEnvList are separate array resources with separate ids; the
         * shown code does not tie them together.
         */
        @ArrayRes
        public static final int devCsEnvListData = R.array.dev_cs_env_list_data;
        @ArrayRes
        public static final int devCsEnvList = R.array.dev_cs_env_list;
    }

    public static final class AnimIds {
        /**
         * Same non-final static hook as in ArrayIds; AttrIds declares none.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @AnimRes
        public static final int animSubFloatballIn = R.anim.anim_sub_floatball_in;
        @AnimRes
        public static final int bizInFromRight = R.anim.biz_in_from_right;
        @AnimRes
        public static final int bottomDialogIn = R.anim.bottom_dialog_in;
        @AnimRes
        public static final int bottomDialogOut = R.anim.bottom_dialog_out;
        @AnimRes
        public static final int catalystFadeIn = R.anim.catalyst_fade_in;
        @AnimRes
        public static final int catalystFadeOut = R.anim.catalyst_fade_out;
        @AnimRes
        public static final int catalystSlideDown = R.anim.catalyst_slide_down;
        @AnimRes
        public static final int catalystSlideUp = R.anim.catalyst_slide_up;
        @AnimRes
        public static final int closeAlpha = R.anim.close_alpha;
        @AnimRes
        public static final int closeAlphaDialog = R.anim.close_alpha_dialog;
        @AnimRes
        public static final int commonuiFadeIn = R.anim.commonui_fade_in;
        @AnimRes
        public static final int commonuiFadeOut = R.anim.commonui_fade_out;
        @AnimRes
        public static final int commonuiMongoliaBottomPopupWindowBottomIn = R.anim.commonui_mongolia_bottom_popup_window_bottom_in;
        @AnimRes
        public static final int commonuiMongoliaBottomPopupWindowOut = R.anim.commonui_mongolia_bottom_popup_window_out;
        @AnimRes
        public static final int commonuiMongoliaTopPopupWindowBottomIn = R.anim.commonui_mongolia_top_popup_window_bottom_in;
        @AnimRes
        public static final int commonuiMongoliaTopPopupWindowBottomOut = R.anim.commonui_mongolia_top_popup_window_bottom_out;
        @AnimRes
        public static final int designBottomSheetSlideIn = R.anim.design_bottom_sheet_slide_in;
        @AnimRes
        public static final int designBottomSheetSlideOut = R.anim.design_bottom_sheet_slide_out;
        @AnimRes
        public static final int designSnackbarIn = R.anim.design_snackbar_in;
        @AnimRes
        public static final int designSnackbarOut = R.anim.design_snackbar_out;
        @AnimRes
        public static final int dialogEnter = R.anim.dialog_enter;
        @AnimRes
        public static final int dialogExit = R.anim.dialog_exit;
        @AnimRes
        public static final int dialogIn = R.anim.dialog_in;
        @AnimRes
        public static final int dialogOut = R.anim.dialog_out;
        @AnimRes
        public static final int epassportInFromRight = R.anim.epassport_in_from_right;
        @AnimRes
        public static final int epassportOutToLeft = R.anim.epassport_out_to_left;
        /**
         * Resource names with the abc_ prefix are kept as they stand and only converted to camel
         * case, like every other entry.
         */
        @AnimRes
        public static final int abcFadeOut = R.anim.abc_fade_out;
        @AnimRes
        public static final int mrnActivityOpenPresent = R.anim.mrn_activity_open_present;
        @AnimRes
        public static final int mrnAnimEnterFromBottom = R.anim.mrn_anim_enter_from_bottom;
        @AnimRes
        public static final int mrnAnimExitFromTop = R.anim.mrn_anim_exit_from_top;
        @AnimRes
        public static final int mrnAnimFadeIn = R.anim.mrn_anim_fade_in;
        @AnimRes
        public static final int mrnAnimFadeOut = R.anim.mrn_anim_fade_out;
        @AnimRes
        public static final int mrnAnimPopupWindowBottomIn = R.anim.mrn_anim_popup_window_bottom_in;
        @AnimRes
        public static final int mrnAnimPopupWindowBottomOut = R.anim.mrn_anim_popup_window_bottom_out;
        @AnimRes
        public static final int mrnAnimStandardFadeIn = R.anim.mrn_anim_standard_fade_in;
        /**
         * The numeric suffixes are part of the resource names (..._fade_in_100, ..._fade_in_200)
         * and are copied as they stand. Each names a distinct resource, not a parameter.
         */
        @AnimRes
        public static final int mrnAnimStandardFadeIn100 = R.anim.mrn_anim_standard_fade_in_100;
        @AnimRes
        public static final int mrnAnimStandardFadeIn200 = R.anim.mrn_anim_standard_fade_in_200;
        @AnimRes
        public static final int mrnAnimStandardFadeOut = R.anim.mrn_anim_standard_fade_out;
        @AnimRes
        public static final int mrnAnimStandardFadeOut100 = R.anim.mrn_anim_standard_fade_out_100;
        @AnimRes
        public static final int fragmentLeftEnterAnim = R.anim.fragment_left_enter_anim;
        @AnimRes
        public static final int fragmentLeftExitAnim = R.anim.fragment_left_exit_anim;
        @AnimRes
        public static final int fragmentRightEnterAnim = R.anim.fragment_right_enter_anim;
        @AnimRes
        public static final int fragmentRightExitAnim = R.anim.fragment_right_exit_anim;
        @AnimRes
        public static final int galleryCommonDialogAlphaIn = R.anim.gallery_common_dialog_alpha_in;
        @AnimRes
        public static final int galleryCommonDialogAlphaOut = R.anim.gallery_common_dialog_alpha_out;
        @AnimRes
        public static final int galleryCommonDialogTopIn = R.anim.gallery_common_dialog_top_in;
        @AnimRes
        public static final int galleryCommonDialogTopOut = R.anim.gallery_common_dialog_top_out;
        @AnimRes
        public static final int galleryCommonSlideInFromBottom = R.anim.gallery_common_slide_in_from_bottom;
        @AnimRes
        public static final int galleryCommonSlideOutToBottom = R.anim.gallery_common_slide_out_to_bottom;
        @AnimRes
        public static final int galleryCommonStayStill = R.anim.gallery_common_stay_still;
        @AnimRes
        public static final int imPushDialogDismiss = R.anim.im_push_dialog_dismiss;
        @AnimRes
        public static final int imPushDialogShow = R.anim.im_push_dialog_show;
        @AnimRes
        public static final int inFromLeft = R.anim.in_from_left;
        @AnimRes
        public static final int keyboardDismissAnim = R.anim.keyboard_dismiss_anim;
        @AnimRes
        public static final int keyboardShowAnim = R.anim.keyboard_show_anim;
        @AnimRes
        public static final int knbLoadingRotateAlpha = R.anim.knb_loading_rotate_alpha;
        /**
         * The field name and the resource name differ in spelling here, so searching the resources
         * for the Java name finds nothing; search for loading_animtaion instead.
         */
        @AnimRes
        public static final int loadingAnimation = R.anim.loading_animtaion;
        @AnimRes
        public static final int mmpAppBrandLeftToRight = R.anim.mmp_app_brand_left_to_right;
        @AnimRes
        public static final int mmpAppBrandRightToLeft = R.anim.mmp_app_brand_right_to_left;
        @AnimRes
        public static final int mmpDialogExit = R.anim.mmp_dialog_exit;
        @AnimRes
        public static final int mmpDialogShow = R.anim.mmp_dialog_show;
        @AnimRes
        public static final int mmpSlideInLeft = R.anim.mmp_slide_in_left;
        @AnimRes
        public static final int mmpSlideInRight = R.anim.mmp_slide_in_right;
        @AnimRes
        public static final int mmpSlideOutLeft = R.anim.mmp_slide_out_left;
        @AnimRes
        public static final int mmpSlideOutRight = R.anim.mmp_slide_out_right;
        @AnimRes
        public static final int abcGrowFadeInFromBottom = R.anim.abc_grow_fade_in_from_bottom;
        @AnimRes
        public static final int abcPopupEnter = R.anim.abc_popup_enter;
        @AnimRes
        public static final int abcPopupExit = R.anim.abc_popup_exit;
        @AnimRes
        public static final int abcShrinkFadeOutFromBottom = R.anim.abc_shrink_fade_out_from_bottom;
        @AnimRes
        public static final int abcSlideInBottom = R.anim.abc_slide_in_bottom;
        @AnimRes
        public static final int abcSlideInTop = R.anim.abc_slide_in_top;
        @AnimRes
        public static final int abcSlideOutBottom = R.anim.abc_slide_out_bottom;
        @AnimRes
        public static final int abcSlideOutTop = R.anim.abc_slide_out_top;
        @AnimRes
        public static final int abcTooltipEnter = R.anim.abc_tooltip_enter;
        @AnimRes
        public static final int abcTooltipExit = R.anim.abc_tooltip_exit;
        @AnimRes
        public static final int activityLeftIn = R.anim.activity_left_in;
        @AnimRes
        public static final int activityLeftInFull = R.anim.activity_left_in_full;
        @AnimRes
        public static final int activityLeftInNew = R.anim.activity_left_in_new;
        @AnimRes
        public static final int activityLeftOut = R.anim.activity_left_out;
        @AnimRes
        public static final int activityLeftOutNew = R.anim.activity_left_out_new;
        @AnimRes
        public static final int activityRightFadeIn = R.anim.activity_right_fade_in;
        @AnimRes
        public static final int activityRightFadeOut = R.anim.activity_right_fade_out;
        @AnimRes
        public static final int activityRightIn = R.anim.activity_right_in;
        @AnimRes
        public static final int activityRightOut = R.anim.activity_right_out;
        /**
         * The Java name copies the resource's own spelling (add_share_poup_in). Renaming either
         * side alone breaks the link.
         */
        @AnimRes
        public static final int addSharePoupIn = R.anim.add_share_poup_in;
        @AnimRes
        public static final int addSharePoupOut = R.anim.add_share_poup_out;
        @AnimRes
        public static final int alphaIn = R.anim.alpha_in;
        @AnimRes
        public static final int alphaOut = R.anim.alpha_out;
        @AnimRes
        public static final int animInRightToLeft = R.anim.anim_in_right_to_left;
        @AnimRes
        public static final int animOutLeftToRight = R.anim.anim_out_left_to_right;
    }
}
