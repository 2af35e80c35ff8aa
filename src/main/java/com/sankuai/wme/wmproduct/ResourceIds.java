package com.sankuai.wme.wmproduct;
import android.support.annotation.StyleableRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holder for integer constants only. Everything in it is static, so callers reach the values
 * through the class names and never need an instance.
 */
public final class ResourceIds {

    // Index constants for styleable attribute arrays.
    public static final class StyleableIds {
        @StyleableRes
        public static final int styleableIndex001 = 14;
        @StyleableRes
        public static final int styleableIndex002 = 27;
        @StyleableRes
        public static final int styleableIndex003 = 28;
        @StyleableRes
        public static final int styleableIndex004 = 29;
        @StyleableRes
        public static final int styleableIndex005 = 30;
        @StyleableRes
        public static final int styleableIndex006 = 31;
        @StyleableRes
        public static final int styleableIndex007 = 32;
        @StyleableRes
        public static final int styleableIndex008 = 33;
        @StyleableRes
        public static final int styleableIndex009 = 34;
        @StyleableRes
        public static final int styleableIndex010 = 35;
        @StyleableRes
        public static final int styleableIndex011 = 36;
        @StyleableRes
        public static final int styleableIndex012 = 37;
        @StyleableRes
        public static final int styleableIndex013 = 38;
        /**
         * The values drop from 38 back to 0 here. The same small numbers recur many times below,
         * so a value means nothing on its own. It only picks an attribute when it is used with the
         * array it was defined against.
         */
        @StyleableRes
        public static final int styleableIndex014 = 0;
        @StyleableRes
        public static final int styleableIndex015 = 1;
        @StyleableRes
        public static final int styleableIndex016 = 2;
        @StyleableRes
        public static final int styleableIndex017 = 3;
        @StyleableRes
        public static final int styleableIndex018 = 4;
        @StyleableRes
        public static final int styleableIndex019 = 5;
        @StyleableRes
        public static final int styleableIndex020 = 6;
        @StyleableRes
        public static final int styleableIndex021 = 15;
        @StyleableRes
        public static final int styleableIndex022 = 16;
        @StyleableRes
        public static final int styleableIndex023 = 17;
        /**
         * Three neighbouring constants, styleableIndex024, styleableIndex026 and
         * styleableIndex027, all hold 0. Two constants sharing a value does not make them
         * interchangeable, because each one is only meaningful alongside its own array.
         */
        @StyleableRes
        public static final int styleableIndex024 = 0;
        @StyleableRes
        public static final int styleableIndex025 = 1;
        @StyleableRes
        public static final int styleableIndex026 = 0;
        @StyleableRes
        public static final int styleableIndex027 = 0;
        @StyleableRes
        public static final int styleableIndex028 = 1;
        @StyleableRes
        public static final int styleableIndex029 = 2;
        @StyleableRes
        public static final int styleableIndex030 = 3;
        @StyleableRes
        public static final int styleableIndex031 = 4;
        @StyleableRes
        public static final int styleableIndex032 = 5;
        @StyleableRes
        public static final int styleableIndex033 = 6;
        @StyleableRes
        public static final int styleableIndex034 = 7;
        @StyleableRes
        public static final int styleableIndex035 = 8;
        @StyleableRes
        public static final int styleableIndex036 = 9;
        @StyleableRes
        public static final int styleableIndex037 = 10;
        @StyleableRes
        public static final int styleableIndex038 = 11;
        @StyleableRes
        public static final int styleableIndex039 = 12;
        @StyleableRes
        public static final int styleableIndex040 = 13;
        /**
         * This holds 14, the same value as styleableIndex001. Renumbering one of them does not
         * require touching the other.
         */
        @StyleableRes
        public static final int styleableIndex041 = 14;
        @StyleableRes
        public static final int styleableIndex042 = 15;
        @StyleableRes
        public static final int styleableIndex043 = 16;
        @StyleableRes
        public static final int styleableIndex044 = 17;
        @StyleableRes
        public static final int styleableIndex045 = 18;
        @StyleableRes
        public static final int styleableIndex046 = 19;
        /**
         * This value is 5, and the next one jumps to 9, so the run here has no constants for 6, 7
         * or 8. The same 5-then-9 shape reappears at styleableIndex367. The two runs end at
         * different values (12 here, 17 there), so they cannot be treated as copies of each other.
         */
        @StyleableRes
        public static final int styleableIndex047 = 5;
        @StyleableRes
        public static final int styleableIndex048 = 9;
        @StyleableRes
        public static final int styleableIndex049 = 10;
        @StyleableRes
        public static final int styleableIndex050 = 11;
        @StyleableRes
        public static final int styleableIndex051 = 12;
        @StyleableRes
        public static final int styleableIndex052 = 0;
        @StyleableRes
        public static final int styleableIndex053 = 1;
        @StyleableRes
        public static final int styleableIndex054 = 2;
        @StyleableRes
        public static final int styleableIndex055 = 3;
        @StyleableRes
        public static final int styleableIndex056 = 4;
        @StyleableRes
        public static final int styleableIndex057 = 5;
        @StyleableRes
        public static final int styleableIndex058 = 6;
        @StyleableRes
        public static final int styleableIndex059 = 7;
        @StyleableRes
        public static final int styleableIndex060 = 0;
        @StyleableRes
        public static final int styleableIndex061 = 1;
        @StyleableRes
        public static final int styleableIndex062 = 2;
        @StyleableRes
        public static final int styleableIndex063 = 3;
        @StyleableRes
        public static final int styleableIndex064 = 4;
        @StyleableRes
        public static final int styleableIndex065 = 5;
        @StyleableRes
        public static final int styleableIndex066 = 6;
        @StyleableRes
        public static final int styleableIndex067 = 7;
        @StyleableRes
        public static final int styleableIndex068 = 8;
        @StyleableRes
        public static final int styleableIndex069 = 9;
        @StyleableRes
        public static final int styleableIndex070 = 0;
        @StyleableRes
        public static final int styleableIndex071 = 1;
        @StyleableRes
        public static final int styleableIndex072 = 2;
        @StyleableRes
        public static final int styleableIndex073 = 3;
        @StyleableRes
        public static final int styleableIndex074 = 4;
        @StyleableRes
        public static final int styleableIndex075 = 5;
        @StyleableRes
        public static final int styleableIndex076 = 0;
        @StyleableRes
        public static final int styleableIndex077 = 0;
        @StyleableRes
        public static final int styleableIndex078 = 1;
        @StyleableRes
        public static final int styleableIndex079 = 2;
        @StyleableRes
        public static final int styleableIndex080 = 3;
        @StyleableRes
        public static final int styleableIndex081 = 4;
        @StyleableRes
        public static final int styleableIndex082 = 5;
        @StyleableRes
        public static final int styleableIndex083 = 6;
        @StyleableRes
        public static final int styleableIndex084 = 7;
        @StyleableRes
        public static final int styleableIndex085 = 8;
        /**
         * A single 6 stands between runs that start at 0. Nothing in its position ties it to
         * either neighbour, so moving the line does not change which slot it reads.
         */
        @StyleableRes
        public static final int styleableIndex086 = 6;
        @StyleableRes
        public static final int styleableIndex087 = 0;
        @StyleableRes
        public static final int styleableIndex088 = 0;
        @StyleableRes
        public static final int styleableIndex089 = 1;
        @StyleableRes
        public static final int styleableIndex090 = 2;
        @StyleableRes
        public static final int styleableIndex091 = 3;
        @StyleableRes
        public static final int styleableIndex092 = 4;
        @StyleableRes
        public static final int styleableIndex093 = 5;
        @StyleableRes
        public static final int styleableIndex094 = 0;
        @StyleableRes
        public static final int styleableIndex095 = 1;
        @StyleableRes
        public static final int styleableIndex096 = 0;
        @StyleableRes
        public static final int styleableIndex097 = 1;
        @StyleableRes
        public static final int styleableIndex098 = 2;
        @StyleableRes
        public static final int styleableIndex099 = 3;
        @StyleableRes
        public static final int styleableIndex100 = 4;
        @StyleableRes
        public static final int styleableIndex101 = 5;
        @StyleableRes
        public static final int styleableIndex102 = 0;
        @StyleableRes
        public static final int styleableIndex103 = 0;
        @StyleableRes
        public static final int styleableIndex104 = 1;
        @StyleableRes
        public static final int styleableIndex105 = 2;
        @StyleableRes
        public static final int styleableIndex106 = 3;
        @StyleableRes
        public static final int styleableIndex107 = 0;
        @StyleableRes
        public static final int styleableIndex108 = 1;
        @StyleableRes
        public static final int styleableIndex109 = 0;
        @StyleableRes
        public static final int styleableIndex110 = 1;
        @StyleableRes
        public static final int styleableIndex111 = 2;
        @StyleableRes
        public static final int styleableIndex112 = 3;
        @StyleableRes
        public static final int styleableIndex113 = 0;
        @StyleableRes
        public static final int styleableIndex114 = 1;
        @StyleableRes
        public static final int styleableIndex115 = 2;
        @StyleableRes
        public static final int styleableIndex116 = 3;
        @StyleableRes
        public static final int styleableIndex117 = 0;
        @StyleableRes
        public static final int styleableIndex118 = 1;
        @StyleableRes
        public static final int styleableIndex119 = 2;
        @StyleableRes
        public static final int styleableIndex120 = 3;
        @StyleableRes
        public static final int styleableIndex121 = 4;
        @StyleableRes
        public static final int styleableIndex122 = 5;
        @StyleableRes
        public static final int styleableIndex123 = 6;
        @StyleableRes
        public static final int styleableIndex124 = 0;
        @StyleableRes
        public static final int styleableIndex125 = 1;
        @StyleableRes
        public static final int styleableIndex126 = 2;
        @StyleableRes
        public static final int styleableIndex127 = 3;
        @StyleableRes
        public static final int styleableIndex128 = 4;
        /**
         * The run goes 0 to 4 and then 6, 7, so no constant here holds 5. A missing number only
         * means nothing is declared for it here; it does not show that the slot is unused.
         */
        @StyleableRes
        public static final int styleableIndex129 = 6;
        @StyleableRes
        public static final int styleableIndex130 = 7;
        @StyleableRes
        public static final int styleableIndex131 = 0;
        @StyleableRes
        public static final int styleableIndex132 = 1;
        @StyleableRes
        public static final int styleableIndex133 = 2;
        @StyleableRes
        public static final int styleableIndex134 = 3;
        @StyleableRes
        public static final int styleableIndex135 = 4;
        @StyleableRes
        public static final int styleableIndex136 = 0;
        @StyleableRes
        public static final int styleableIndex137 = 0;
        @StyleableRes
        public static final int styleableIndex138 = 1;
        @StyleableRes
        public static final int styleableIndex139 = 2;
        @StyleableRes
        public static final int styleableIndex140 = 3;
        @StyleableRes
        public static final int styleableIndex141 = 4;
        @StyleableRes
        public static final int styleableIndex142 = 5;
        @StyleableRes
        public static final int styleableIndex143 = 0;
        @StyleableRes
        public static final int styleableIndex144 = 1;
        @StyleableRes
        public static final int styleableIndex145 = 0;
        @StyleableRes
        public static final int styleableIndex146 = 1;
        @StyleableRes
        public static final int styleableIndex147 = 2;
        @StyleableRes
        public static final int styleableIndex148 = 3;
        @StyleableRes
        public static final int styleableIndex149 = 0;
        @StyleableRes
        public static final int styleableIndex150 = 1;
        @StyleableRes
        public static final int styleableIndex151 = 2;
        @StyleableRes
        public static final int styleableIndex152 = 3;
        @StyleableRes
        public static final int styleableIndex153 = 4;
        @StyleableRes
        public static final int styleableIndex154 = 5;
        @StyleableRes
        public static final int styleableIndex155 = 1;
        /**
         * Declaration order does not follow numeric order from this point on. This run covers 20
         * to 45, the run at styleableIndex235 covers 46 to 71, the run at styleableIndex209 covers
         * 72 to 97, and the run at styleableIndex288 covers 98 to 120. To find the constant for a
         * given number, search by value rather than by a neighbour's position.
         */
        @StyleableRes
        public static final int styleableIndex156 = 20;
        @StyleableRes
        public static final int styleableIndex157 = 21;
        @StyleableRes
        public static final int styleableIndex158 = 22;
        @StyleableRes
        public static final int styleableIndex159 = 23;
        @StyleableRes
        public static final int styleableIndex160 = 24;
        @StyleableRes
        public static final int styleableIndex161 = 25;
        @StyleableRes
        public static final int styleableIndex162 = 26;
        @StyleableRes
        public static final int styleableIndex163 = 27;
        @StyleableRes
        public static final int styleableIndex164 = 28;
        @StyleableRes
        public static final int styleableIndex165 = 29;
        @StyleableRes
        public static final int styleableIndex166 = 30;
        @StyleableRes
        public static final int styleableIndex167 = 31;
        @StyleableRes
        public static final int styleableIndex168 = 32;
        @StyleableRes
        public static final int styleableIndex169 = 33;
        @StyleableRes
        public static final int styleableIndex170 = 34;
        @StyleableRes
        public static final int styleableIndex171 = 35;
        @StyleableRes
        public static final int styleableIndex172 = 36;
        @StyleableRes
        public static final int styleableIndex173 = 37;
        @StyleableRes
        public static final int styleableIndex174 = 38;
        @StyleableRes
        public static final int styleableIndex175 = 39;
        @StyleableRes
        public static final int styleableIndex176 = 40;
        @StyleableRes
        public static final int styleableIndex177 = 41;
        @StyleableRes
        public static final int styleableIndex178 = 42;
        @StyleableRes
        public static final int styleableIndex179 = 43;
        @StyleableRes
        public static final int styleableIndex180 = 44;
        @StyleableRes
        public static final int styleableIndex181 = 45;
        /**
         * The values fall back from 45 to 5 here, and the run that starts at styleableIndex188
         * covers 0 to 19. Together with styleableIndex156 onward, the numbers 0 to 45 are all
         * present, but they are spread over separate blocks.
         */
        @StyleableRes
        public static final int styleableIndex182 = 5;
        @StyleableRes
        public static final int styleableIndex183 = 6;
        @StyleableRes
        public static final int styleableIndex184 = 7;
        @StyleableRes
        public static final int styleableIndex185 = 8;
        @StyleableRes
        public static final int styleableIndex186 = 9;
        @StyleableRes
        public static final int styleableIndex187 = 10;
        @StyleableRes
        public static final int styleableIndex188 = 0;
        @StyleableRes
        public static final int styleableIndex189 = 1;
        @StyleableRes
        public static final int styleableIndex190 = 2;
        @StyleableRes
        public static final int styleableIndex191 = 3;
        @StyleableRes
        public static final int styleableIndex192 = 4;
        @StyleableRes
        public static final int styleableIndex193 = 5;
        @StyleableRes
        public static final int styleableIndex194 = 6;
        @StyleableRes
        public static final int styleableIndex195 = 7;
        @StyleableRes
        public static final int styleableIndex196 = 8;
        @StyleableRes
        public static final int styleableIndex197 = 9;
        @StyleableRes
        public static final int styleableIndex198 = 10;
        @StyleableRes
        public static final int styleableIndex199 = 11;
        @StyleableRes
        public static final int styleableIndex200 = 12;
        @StyleableRes
        public static final int styleableIndex201 = 13;
        @StyleableRes
        public static final int styleableIndex202 = 14;
        @StyleableRes
        public static final int styleableIndex203 = 15;
        @StyleableRes
        public static final int styleableIndex204 = 16;
        @StyleableRes
        public static final int styleableIndex205 = 17;
        @StyleableRes
        public static final int styleableIndex206 = 18;
        @StyleableRes
        public static final int styleableIndex207 = 19;
        /**
         * A lone 2 sits between two long runs. Reordering the fields leaves every value unchanged,
         * because each one is fixed by its own initializer.
         */
        @StyleableRes
        public static final int styleableIndex208 = 2;
        /**
         * The values jump from 2 to 72. The range 46 to 71 appears further down, starting at
         * styleableIndex235, not here.
         */
        @StyleableRes
        public static final int styleableIndex209 = 72;
        @StyleableRes
        public static final int styleableIndex210 = 73;
        @StyleableRes
        public static final int styleableIndex211 = 74;
        @StyleableRes
        public static final int styleableIndex212 = 75;
        @StyleableRes
        public static final int styleableIndex213 = 76;
        @StyleableRes
        public static final int styleableIndex214 = 77;
        @StyleableRes
        public static final int styleableIndex215 = 78;
        @StyleableRes
        public static final int styleableIndex216 = 79;
        @StyleableRes
        public static final int styleableIndex217 = 80;
        @StyleableRes
        public static final int styleableIndex218 = 81;
        @StyleableRes
        public static final int styleableIndex219 = 82;
        @StyleableRes
        public static final int styleableIndex220 = 83;
        @StyleableRes
        public static final int styleableIndex221 = 84;
        @StyleableRes
        public static final int styleableIndex222 = 85;
        @StyleableRes
        public static final int styleableIndex223 = 86;
        @StyleableRes
        public static final int styleableIndex224 = 87;
        @StyleableRes
        public static final int styleableIndex225 = 88;
        @StyleableRes
        public static final int styleableIndex226 = 89;
        @StyleableRes
        public static final int styleableIndex227 = 90;
        @StyleableRes
        public static final int styleableIndex228 = 91;
        @StyleableRes
        public static final int styleableIndex229 = 92;
        @StyleableRes
        public static final int styleableIndex230 = 93;
        @StyleableRes
        public static final int styleableIndex231 = 94;
        @StyleableRes
        public static final int styleableIndex232 = 95;
        @StyleableRes
        public static final int styleableIndex233 = 96;
        @StyleableRes
        public static final int styleableIndex234 = 97;
        /**
         * The values go back from 97 to 46, picking up directly after the 45 that ends the
         * styleableIndex156 run.
         */
        @StyleableRes
        public static final int styleableIndex235 = 46;
        @StyleableRes
        public static final int styleableIndex236 = 47;
        @StyleableRes
        public static final int styleableIndex237 = 48;
        @StyleableRes
        public static final int styleableIndex238 = 49;
        @StyleableRes
        public static final int styleableIndex239 = 50;
        @StyleableRes
        public static final int styleableIndex240 = 51;
        @StyleableRes
        public static final int styleableIndex241 = 52;
        @StyleableRes
        public static final int styleableIndex242 = 53;
        /**
         * This is a static field but not final, and nothing in this class assigns it, so it holds
         * null until code elsewhere sets it. Unlike the constants around it, it is read at run
         * time and is not copied into callers. Its place among the indices has no effect on their
         * values.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The count continues at 54, following the 53 just above the hook field. The run keeps
         * going without a break to 71.
         */
        @StyleableRes
        public static final int styleableIndex243 = 54;
        @StyleableRes
        public static final int styleableIndex244 = 55;
        @StyleableRes
        public static final int styleableIndex245 = 56;
        @StyleableRes
        public static final int styleableIndex246 = 57;
        @StyleableRes
        public static final int styleableIndex247 = 58;
        @StyleableRes
        public static final int styleableIndex248 = 59;
        @StyleableRes
        public static final int styleableIndex249 = 60;
        @StyleableRes
        public static final int styleableIndex250 = 61;
        @StyleableRes
        public static final int styleableIndex251 = 62;
        @StyleableRes
        public static final int styleableIndex252 = 63;
        @StyleableRes
        public static final int styleableIndex253 = 64;
        @StyleableRes
        public static final int styleableIndex254 = 65;
        @StyleableRes
        public static final int styleableIndex255 = 66;
        @StyleableRes
        public static final int styleableIndex256 = 67;
        @StyleableRes
        public static final int styleableIndex257 = 68;
        @StyleableRes
        public static final int styleableIndex258 = 69;
        @StyleableRes
        public static final int styleableIndex259 = 70;
        @StyleableRes
        public static final int styleableIndex260 = 71;
        @StyleableRes
        public static final int styleableIndex261 = 3;
        @StyleableRes
        public static final int styleableIndex262 = 2;
        @StyleableRes
        public static final int styleableIndex263 = 0;
        @StyleableRes
        public static final int styleableIndex264 = 1;
        @StyleableRes
        public static final int styleableIndex265 = 0;
        @StyleableRes
        public static final int styleableIndex266 = 1;
        @StyleableRes
        public static final int styleableIndex267 = 2;
        @StyleableRes
        public static final int styleableIndex268 = 3;
        @StyleableRes
        public static final int styleableIndex269 = 4;
        @StyleableRes
        public static final int styleableIndex270 = 5;
        @StyleableRes
        public static final int styleableIndex271 = 6;
        @StyleableRes
        public static final int styleableIndex272 = 0;
        @StyleableRes
        public static final int styleableIndex273 = 1;
        @StyleableRes
        public static final int styleableIndex274 = 2;
        @StyleableRes
        public static final int styleableIndex275 = 3;
        @StyleableRes
        public static final int styleableIndex276 = 4;
        @StyleableRes
        public static final int styleableIndex277 = 0;
        @StyleableRes
        public static final int styleableIndex278 = 1;
        @StyleableRes
        public static final int styleableIndex279 = 2;
        @StyleableRes
        public static final int styleableIndex280 = 3;
        @StyleableRes
        public static final int styleableIndex281 = 4;
        @StyleableRes
        public static final int styleableIndex282 = 5;
        @StyleableRes
        public static final int styleableIndex283 = 0;
        @StyleableRes
        public static final int styleableIndex284 = 1;
        @StyleableRes
        public static final int styleableIndex285 = 0;
        @StyleableRes
        public static final int styleableIndex286 = 1;
        @StyleableRes
        public static final int styleableIndex287 = 2;
        /**
         * This picks up at 98 after the 97 that ends the styleableIndex209 run, and continues to
         * 120.
         */
        @StyleableRes
        public static final int styleableIndex288 = 98;
        @StyleableRes
        public static final int styleableIndex289 = 99;
        @StyleableRes
        public static final int styleableIndex290 = 100;
        @StyleableRes
        public static final int styleableIndex291 = 101;
        @StyleableRes
        public static final int styleableIndex292 = 102;
        @StyleableRes
        public static final int styleableIndex293 = 103;
        @StyleableRes
        public static final int styleableIndex294 = 104;
        @StyleableRes
        public static final int styleableIndex295 = 105;
        @StyleableRes
        public static final int styleableIndex296 = 106;
        @StyleableRes
        public static final int styleableIndex297 = 107;
        @StyleableRes
        public static final int styleableIndex298 = 108;
        @StyleableRes
        public static final int styleableIndex299 = 109;
        @StyleableRes
        public static final int styleableIndex300 = 110;
        @StyleableRes
        public static final int styleableIndex301 = 111;
        @StyleableRes
        public static final int styleableIndex302 = 112;
        @StyleableRes
        public static final int styleableIndex303 = 113;
        @StyleableRes
        public static final int styleableIndex304 = 114;
        @StyleableRes
        public static final int styleableIndex305 = 115;
        @StyleableRes
        public static final int styleableIndex306 = 116;
        @StyleableRes
        public static final int styleableIndex307 = 117;
        @StyleableRes
        public static final int styleableIndex308 = 118;
        @StyleableRes
        public static final int styleableIndex309 = 119;
        /**
         * At 120, this is the largest value in the class. Any array indexed by it needs at least
         * 121 entries (positions 0 through 120). A shorter array would put this index past its
         * end.
         */
        @StyleableRes
        public static final int styleableIndex310 = 120;
        /**
         * Two zeros follow each other here, styleableIndex311 and styleableIndex312. Both are kept
         * as separate names even though they hold the same value.
         */
        @StyleableRes
        public static final int styleableIndex311 = 0;
        @StyleableRes
        public static final int styleableIndex312 = 0;
        @StyleableRes
        public static final int styleableIndex313 = 1;
        /**
         * The values skip from 1 to 4, and then from 4 to 8, so this block leaves gaps at 2, 3, 5,
         * 6 and 7.
         */
        @StyleableRes
        public static final int styleableIndex314 = 4;
        @StyleableRes
        public static final int styleableIndex315 = 8;
        @StyleableRes
        public static final int styleableIndex316 = 9;
        @StyleableRes
        public static final int styleableIndex317 = 10;
        @StyleableRes
        public static final int styleableIndex318 = 0;
        @StyleableRes
        public static final int styleableIndex319 = 1;
        @StyleableRes
        public static final int styleableIndex320 = 2;
        @StyleableRes
        public static final int styleableIndex321 = 3;
        @StyleableRes
        public static final int styleableIndex322 = 4;
        @StyleableRes
        public static final int styleableIndex323 = 5;
        @StyleableRes
        public static final int styleableIndex324 = 6;
        @StyleableRes
        public static final int styleableIndex325 = 7;
        @StyleableRes
        public static final int styleableIndex326 = 8;
        @StyleableRes
        public static final int styleableIndex327 = 0;
        @StyleableRes
        public static final int styleableIndex328 = 1;
        @StyleableRes
        public static final int styleableIndex329 = 2;
        @StyleableRes
        public static final int styleableIndex330 = 3;
        @StyleableRes
        public static final int styleableIndex331 = 4;
        @StyleableRes
        public static final int styleableIndex332 = 0;
        @StyleableRes
        public static final int styleableIndex333 = 1;
        @StyleableRes
        public static final int styleableIndex334 = 2;
        @StyleableRes
        public static final int styleableIndex335 = 3;
        @StyleableRes
        public static final int styleableIndex336 = 4;
        @StyleableRes
        public static final int styleableIndex337 = 5;
        @StyleableRes
        public static final int styleableIndex338 = 6;
        @StyleableRes
        public static final int styleableIndex339 = 7;
        @StyleableRes
        public static final int styleableIndex340 = 8;
        /**
         * The values restart at 3, not 0, and climb to 15. No constant in this block holds 0, 1 or
         * 2.
         */
        @StyleableRes
        public static final int styleableIndex341 = 3;
        @StyleableRes
        public static final int styleableIndex342 = 4;
        @StyleableRes
        public static final int styleableIndex343 = 5;
        @StyleableRes
        public static final int styleableIndex344 = 6;
        @StyleableRes
        public static final int styleableIndex345 = 7;
        @StyleableRes
        public static final int styleableIndex346 = 8;
        @StyleableRes
        public static final int styleableIndex347 = 9;
        @StyleableRes
        public static final int styleableIndex348 = 10;
        @StyleableRes
        public static final int styleableIndex349 = 11;
        @StyleableRes
        public static final int styleableIndex350 = 12;
        @StyleableRes
        public static final int styleableIndex351 = 13;
        @StyleableRes
        public static final int styleableIndex352 = 14;
        @StyleableRes
        public static final int styleableIndex353 = 15;
        @StyleableRes
        public static final int styleableIndex354 = 0;
        @StyleableRes
        public static final int styleableIndex355 = 1;
        @StyleableRes
        public static final int styleableIndex356 = 2;
        @StyleableRes
        public static final int styleableIndex357 = 3;
        @StyleableRes
        public static final int styleableIndex358 = 4;
        @StyleableRes
        public static final int styleableIndex359 = 0;
        @StyleableRes
        public static final int styleableIndex360 = 1;
        @StyleableRes
        public static final int styleableIndex361 = 2;
        @StyleableRes
        public static final int styleableIndex362 = 3;
        @StyleableRes
        public static final int styleableIndex363 = 4;
        @StyleableRes
        public static final int styleableIndex364 = 5;
        @StyleableRes
        public static final int styleableIndex365 = 6;
        @StyleableRes
        public static final int styleableIndex366 = 7;
        /**
         * This is the second run shaped 5, then 9 onward. It continues to 17, while the earlier
         * one stopped at 12.
         */
        @StyleableRes
        public static final int styleableIndex367 = 5;
        @StyleableRes
        public static final int styleableIndex368 = 9;
        @StyleableRes
        public static final int styleableIndex369 = 10;
        @StyleableRes
        public static final int styleableIndex370 = 11;
        @StyleableRes
        public static final int styleableIndex371 = 12;
        @StyleableRes
        public static final int styleableIndex372 = 13;
        @StyleableRes
        public static final int styleableIndex373 = 14;
        @StyleableRes
        public static final int styleableIndex374 = 15;
        @StyleableRes
        public static final int styleableIndex375 = 16;
        @StyleableRes
        public static final int styleableIndex376 = 17;
        @StyleableRes
        public static final int styleableIndex377 = 0;
        @StyleableRes
        public static final int styleableIndex378 = 1;
        @StyleableRes
        public static final int styleableIndex379 = 2;
        @StyleableRes
        public static final int styleableIndex380 = 3;
        @StyleableRes
        public static final int styleableIndex381 = 4;
        @StyleableRes
        public static final int styleableIndex382 = 5;
        @StyleableRes
        public static final int styleableIndex383 = 0;
        @StyleableRes
        public static final int styleableIndex384 = 1;
        @StyleableRes
        public static final int styleableIndex385 = 2;
        @StyleableRes
        public static final int styleableIndex386 = 3;
        @StyleableRes
        public static final int styleableIndex387 = 4;
        @StyleableRes
        public static final int styleableIndex388 = 5;
        @StyleableRes
        public static final int styleableIndex389 = 6;
        @StyleableRes
        public static final int styleableIndex390 = 7;
        @StyleableRes
        public static final int styleableIndex391 = 8;
        @StyleableRes
        public static final int styleableIndex392 = 9;
        @StyleableRes
        public static final int styleableIndex393 = 0;
        /**
         * Another pair of zeros sits back to back here, styleableIndex393 and styleableIndex394,
         * followed by a run that stops at 3.
         */
        @StyleableRes
        public static final int styleableIndex394 = 0;
        @StyleableRes
        public static final int styleableIndex395 = 1;
        @StyleableRes
        public static final int styleableIndex396 = 2;
        @StyleableRes
        public static final int styleableIndex397 = 3;
        @StyleableRes
        public static final int styleableIndex398 = 0;
        @StyleableRes
        public static final int styleableIndex399 = 1;
        @StyleableRes
        public static final int styleableIndex400 = 0;
        @StyleableRes
        public static final int styleableIndex401 = 1;
        @StyleableRes
        public static final int styleableIndex402 = 2;
        @StyleableRes
        public static final int styleableIndex403 = 3;
        @StyleableRes
        public static final int styleableIndex404 = 4;
        @StyleableRes
        public static final int styleableIndex405 = 5;
        @StyleableRes
        public static final int styleableIndex406 = 6;
        @StyleableRes
        public static final int styleableIndex407 = 7;
        @StyleableRes
        public static final int styleableIndex408 = 8;
        @StyleableRes
        public static final int styleableIndex409 = 9;
        @StyleableRes
        public static final int styleableIndex410 = 10;
        @StyleableRes
        public static final int styleableIndex411 = 0;
        @StyleableRes
        public static final int styleableIndex412 = 1;
        @StyleableRes
        public static final int styleableIndex413 = 2;
        @StyleableRes
        public static final int styleableIndex414 = 3;
        @StyleableRes
        public static final int styleableIndex415 = 4;
        @StyleableRes
        public static final int styleableIndex416 = 5;
        @StyleableRes
        public static final int styleableIndex417 = 6;
        @StyleableRes
        public static final int styleableIndex418 = 7;
        @StyleableRes
        public static final int styleableIndex419 = 8;
        /**
         * The values go 6, then 11, then 12. This block has no constants for 7 through 10.
         */
        @StyleableRes
        public static final int styleableIndex420 = 6;
        @StyleableRes
        public static final int styleableIndex421 = 11;
        @StyleableRes
        public static final int styleableIndex422 = 12;
        @StyleableRes
        public static final int styleableIndex423 = 0;
        @StyleableRes
        public static final int styleableIndex424 = 1;
        @StyleableRes
        public static final int styleableIndex425 = 2;
        @StyleableRes
        public static final int styleableIndex426 = 3;
        @StyleableRes
        public static final int styleableIndex427 = 4;
        @StyleableRes
        public static final int styleableIndex428 = 5;
        @StyleableRes
        public static final int styleableIndex429 = 6;
        @StyleableRes
        public static final int styleableIndex430 = 7;
        @StyleableRes
        public static final int styleableIndex431 = 8;
        @StyleableRes
        public static final int styleableIndex432 = 9;
        @StyleableRes
        public static final int styleableIndex433 = 10;
        @StyleableRes
        public static final int styleableIndex434 = 11;
        @StyleableRes
        public static final int styleableIndex435 = 12;
        @StyleableRes
        public static final int styleableIndex436 = 13;
        @StyleableRes
        public static final int styleableIndex437 = 14;
        @StyleableRes
        public static final int styleableIndex438 = 15;
        @StyleableRes
        public static final int styleableIndex439 = 16;
        /**
         * The final run ends at 18. Constants added after it get whatever value they are given
         * explicitly; nothing continues the count automatically, so each new entry has to match
         * its position in its array by hand.
         */
        @StyleableRes
        public static final int styleableIndex440 = 17;
        @StyleableRes
        public static final int styleableIndex441 = 18;
    }
}
