package com.sankuai.wme.wmproduct;
import android.support.annotation.StyleableRes;

/**
 * Holds only int constants. Each field is a compile-time constant, so javac copies its value into
 * every class that reads it. A changed number reaches a caller only after that caller is
 * recompiled.
 */
public final class ResourceIds {

    /**
     * Each value is a position inside the attribute array a styleable declares, not a resource id.
     * Pass it as the index to a TypedArray getter on the result of obtainStyledAttributes for that
     * same array. Paired with a different array, it silently reads whatever attribute sits at that
     * position. The annotation is a lint check and does nothing at run time.
     */
    public static final class StyleableIds {
        /**
         * Declaration order does not follow attribute order. This run starts at 4 and jumps to 19,
         * so the positions in between have no name in this file. A number alone does not say which
         * array it belongs to.
         */
        @StyleableRes
        public static final int styleable1 = 4;
        @StyleableRes
        public static final int styleable2 = 19;
        @StyleableRes
        public static final int styleable3 = 20;
        @StyleableRes
        public static final int styleable4 = 21;
        @StyleableRes
        public static final int styleable5 = 22;
        @StyleableRes
        public static final int styleable6 = 23;
        @StyleableRes
        public static final int styleable7 = 1;
        @StyleableRes
        public static final int styleable8 = 2;
        @StyleableRes
        public static final int styleable9 = 3;
        /**
         * The value 0 reappears many times under different names. Equal numbers conflict only if
         * they index the same array. Each one is only bound by its own array's length: valid
         * indices are 0 up to length minus 1.
         */
        @StyleableRes
        public static final int styleable10 = 0;
        @StyleableRes
        public static final int styleable11 = 1;
        @StyleableRes
        public static final int styleable12 = 2;
        @StyleableRes
        public static final int styleable13 = 3;
        @StyleableRes
        public static final int styleable14 = 0;
        @StyleableRes
        public static final int styleable15 = 0;
        @StyleableRes
        public static final int styleable16 = 1;
        @StyleableRes
        public static final int styleable17 = 2;
        @StyleableRes
        public static final int styleable18 = 0;
        @StyleableRes
        public static final int styleable19 = 1;
        @StyleableRes
        public static final int styleable20 = 2;
        @StyleableRes
        public static final int styleable21 = 3;
        @StyleableRes
        public static final int styleable22 = 0;
        @StyleableRes
        public static final int styleable23 = 1;
        @StyleableRes
        public static final int styleable24 = 2;
        @StyleableRes
        public static final int styleable25 = 3;
        @StyleableRes
        public static final int styleable26 = 4;
        @StyleableRes
        public static final int styleable27 = 5;
        @StyleableRes
        public static final int styleable28 = 6;
        @StyleableRes
        public static final int styleable29 = 7;
        @StyleableRes
        public static final int styleable30 = 8;
        @StyleableRes
        public static final int styleable31 = 9;
        @StyleableRes
        public static final int styleable32 = 10;
        @StyleableRes
        public static final int styleable33 = 7;
        @StyleableRes
        public static final int styleable34 = 10;
        @StyleableRes
        public static final int styleable35 = 11;
        @StyleableRes
        public static final int styleable36 = 12;
        @StyleableRes
        public static final int styleable37 = 13;
        @StyleableRes
        public static final int styleable38 = 14;
        @StyleableRes
        public static final int styleable39 = 15;
        @StyleableRes
        public static final int styleable40 = 0;
        @StyleableRes
        public static final int styleable41 = 1;
        @StyleableRes
        public static final int styleable42 = 0;
        @StyleableRes
        public static final int styleable43 = 1;
        @StyleableRes
        public static final int styleable44 = 2;
        @StyleableRes
        public static final int styleable45 = 0;
        @StyleableRes
        public static final int styleable46 = 1;
        @StyleableRes
        public static final int styleable47 = 2;
        @StyleableRes
        public static final int styleable48 = 3;
        @StyleableRes
        public static final int styleable49 = 0;
        @StyleableRes
        public static final int styleable50 = 1;
        @StyleableRes
        public static final int styleable51 = 2;
        @StyleableRes
        public static final int styleable52 = 3;
        @StyleableRes
        public static final int styleable53 = 4;
        @StyleableRes
        public static final int styleable54 = 5;
        @StyleableRes
        public static final int styleable55 = 6;
        @StyleableRes
        public static final int styleable56 = 7;
        @StyleableRes
        public static final int styleable57 = 8;
        @StyleableRes
        public static final int styleable58 = 9;
        @StyleableRes
        public static final int styleable59 = 0;
        @StyleableRes
        public static final int styleable60 = 24;
        @StyleableRes
        public static final int styleable61 = 25;
        @StyleableRes
        public static final int styleable62 = 26;
        @StyleableRes
        public static final int styleable63 = 27;
        @StyleableRes
        public static final int styleable64 = 28;
        @StyleableRes
        public static final int styleable65 = 29;
        @StyleableRes
        public static final int styleable66 = 30;
        @StyleableRes
        public static final int styleable67 = 31;
        @StyleableRes
        public static final int styleable68 = 32;
        @StyleableRes
        public static final int styleable69 = 33;
        @StyleableRes
        public static final int styleable70 = 0;
        @StyleableRes
        public static final int styleable71 = 1;
        @StyleableRes
        public static final int styleable72 = 2;
        @StyleableRes
        public static final int styleable73 = 3;
        @StyleableRes
        public static final int styleable74 = 4;
        @StyleableRes
        public static final int styleable75 = 5;
        @StyleableRes
        public static final int styleable76 = 0;
        @StyleableRes
        public static final int styleable77 = 1;
        @StyleableRes
        public static final int styleable78 = 2;
        @StyleableRes
        public static final int styleable79 = 3;
        @StyleableRes
        public static final int styleable80 = 4;
        @StyleableRes
        public static final int styleable81 = 5;
        @StyleableRes
        public static final int styleable82 = 6;
        @StyleableRes
        public static final int styleable83 = 7;
        @StyleableRes
        public static final int styleable84 = 8;
        @StyleableRes
        public static final int styleable85 = 9;
        /**
         * This value is 8 right after a 9, so the values here do not simply count upward. Check an
         * index against the declared order of its array rather than inferring it from its
         * neighbours.
         */
        @StyleableRes
        public static final int styleable86 = 8;
        @StyleableRes
        public static final int styleable87 = 11;
        @StyleableRes
        public static final int styleable88 = 12;
        @StyleableRes
        public static final int styleable89 = 13;
        @StyleableRes
        public static final int styleable90 = 14;
        @StyleableRes
        public static final int styleable91 = 15;
        @StyleableRes
        public static final int styleable92 = 16;
        @StyleableRes
        public static final int styleable93 = 17;
        @StyleableRes
        public static final int styleable94 = 18;
        @StyleableRes
        public static final int styleable95 = 19;
        @StyleableRes
        public static final int styleable96 = 20;
        @StyleableRes
        public static final int styleable97 = 21;
        @StyleableRes
        public static final int styleable98 = 22;
        @StyleableRes
        public static final int styleable99 = 23;
        @StyleableRes
        public static final int styleable100 = 24;
        @StyleableRes
        public static final int styleable101 = 25;
        @StyleableRes
        public static final int styleable102 = 26;
        @StyleableRes
        public static final int styleable103 = 27;
        @StyleableRes
        public static final int styleable104 = 28;
        @StyleableRes
        public static final int styleable105 = 29;
        @StyleableRes
        public static final int styleable106 = 30;
        @StyleableRes
        public static final int styleable107 = 31;
        @StyleableRes
        public static final int styleable108 = 32;
        @StyleableRes
        public static final int styleable109 = 33;
        @StyleableRes
        public static final int styleable110 = 34;
        @StyleableRes
        public static final int styleable111 = 35;
        @StyleableRes
        public static final int styleable112 = 36;
        @StyleableRes
        public static final int styleable113 = 1;
        @StyleableRes
        public static final int styleable114 = 2;
        @StyleableRes
        public static final int styleable115 = 0;
        @StyleableRes
        public static final int styleable116 = 1;
        @StyleableRes
        public static final int styleable117 = 2;
        @StyleableRes
        public static final int styleable118 = 3;
        @StyleableRes
        public static final int styleable119 = 4;
        @StyleableRes
        public static final int styleable120 = 5;
        @StyleableRes
        public static final int styleable121 = 6;
        @StyleableRes
        public static final int styleable122 = 0;
        @StyleableRes
        public static final int styleable123 = 0;
        @StyleableRes
        public static final int styleable124 = 1;
        @StyleableRes
        public static final int styleable125 = 0;
        @StyleableRes
        public static final int styleable126 = 1;
        @StyleableRes
        public static final int styleable127 = 2;
        @StyleableRes
        public static final int styleable128 = 0;
        @StyleableRes
        public static final int styleable129 = 1;
        @StyleableRes
        public static final int styleable130 = 2;
        @StyleableRes
        public static final int styleable131 = 3;
        @StyleableRes
        public static final int styleable132 = 4;
        @StyleableRes
        public static final int styleable133 = 5;
        @StyleableRes
        public static final int styleable134 = 6;
        @StyleableRes
        public static final int styleable135 = 7;
        @StyleableRes
        public static final int styleable136 = 8;
        @StyleableRes
        public static final int styleable137 = 9;
        @StyleableRes
        public static final int styleable138 = 10;
        /**
         * Again 9 follows 10. The same caution applies: a neighbour's value is no guide to this
         * one.
         */
        @StyleableRes
        public static final int styleable139 = 9;
        @StyleableRes
        public static final int styleable140 = 1;
        @StyleableRes
        public static final int styleable141 = 2;
        @StyleableRes
        public static final int styleable142 = 3;
        @StyleableRes
        public static final int styleable143 = 4;
        @StyleableRes
        public static final int styleable144 = 5;
        @StyleableRes
        public static final int styleable145 = 6;
        @StyleableRes
        public static final int styleable146 = 7;
        @StyleableRes
        public static final int styleable147 = 8;
        @StyleableRes
        public static final int styleable148 = 9;
        @StyleableRes
        public static final int styleable149 = 10;
        @StyleableRes
        public static final int styleable150 = 11;
        @StyleableRes
        public static final int styleable151 = 12;
        @StyleableRes
        public static final int styleable152 = 13;
        @StyleableRes
        public static final int styleable153 = 14;
        @StyleableRes
        public static final int styleable154 = 15;
        @StyleableRes
        public static final int styleable155 = 16;
        @StyleableRes
        public static final int styleable156 = 17;
        @StyleableRes
        public static final int styleable157 = 18;
        @StyleableRes
        public static final int styleable158 = 19;
        @StyleableRes
        public static final int styleable159 = 20;
        @StyleableRes
        public static final int styleable160 = 21;
        @StyleableRes
        public static final int styleable161 = 22;
        @StyleableRes
        public static final int styleable162 = 23;
        @StyleableRes
        public static final int styleable163 = 24;
        @StyleableRes
        public static final int styleable164 = 25;
        @StyleableRes
        public static final int styleable165 = 26;
        /**
         * The values here go past 36, which is where the run ending at styleable112 stopped.
         * Nothing in this file ties the two runs to one array, so treat each constant on its own.
         */
        @StyleableRes
        public static final int styleable166 = 37;
        @StyleableRes
        public static final int styleable167 = 38;
        @StyleableRes
        public static final int styleable168 = 39;
        @StyleableRes
        public static final int styleable169 = 40;
        @StyleableRes
        public static final int styleable170 = 41;
        @StyleableRes
        public static final int styleable171 = 42;
        @StyleableRes
        public static final int styleable172 = 43;
        @StyleableRes
        public static final int styleable173 = 44;
        @StyleableRes
        public static final int styleable174 = 45;
        @StyleableRes
        public static final int styleable175 = 46;
        @StyleableRes
        public static final int styleable176 = 47;
        @StyleableRes
        public static final int styleable177 = 48;
        @StyleableRes
        public static final int styleable178 = 49;
        @StyleableRes
        public static final int styleable179 = 50;
        @StyleableRes
        public static final int styleable180 = 51;
        @StyleableRes
        public static final int styleable181 = 52;
        @StyleableRes
        public static final int styleable182 = 53;
        @StyleableRes
        public static final int styleable183 = 54;
        @StyleableRes
        public static final int styleable184 = 55;
        @StyleableRes
        public static final int styleable185 = 56;
        @StyleableRes
        public static final int styleable186 = 57;
        @StyleableRes
        public static final int styleable187 = 58;
        @StyleableRes
        public static final int styleable188 = 59;
        @StyleableRes
        public static final int styleable189 = 0;
        @StyleableRes
        public static final int styleable190 = 1;
        @StyleableRes
        public static final int styleable191 = 0;
        @StyleableRes
        public static final int styleable192 = 10;
        /**
         * Values 53 to 59 already appear under styleable182 to styleable188. Within one array, two
         * names with the same value read the same attribute. The repetition is independent only
         * when the runs index different arrays.
         */
        @StyleableRes
        public static final int styleable193 = 53;
        @StyleableRes
        public static final int styleable194 = 54;
        @StyleableRes
        public static final int styleable195 = 55;
        @StyleableRes
        public static final int styleable196 = 56;
        @StyleableRes
        public static final int styleable197 = 57;
        @StyleableRes
        public static final int styleable198 = 58;
        @StyleableRes
        public static final int styleable199 = 59;
        @StyleableRes
        public static final int styleable200 = 60;
        @StyleableRes
        public static final int styleable201 = 61;
        @StyleableRes
        public static final int styleable202 = 62;
        @StyleableRes
        public static final int styleable203 = 63;
        @StyleableRes
        public static final int styleable204 = 64;
        @StyleableRes
        public static final int styleable205 = 65;
        @StyleableRes
        public static final int styleable206 = 66;
        @StyleableRes
        public static final int styleable207 = 67;
        @StyleableRes
        public static final int styleable208 = 68;
        @StyleableRes
        public static final int styleable209 = 69;
        @StyleableRes
        public static final int styleable210 = 70;
        @StyleableRes
        public static final int styleable211 = 71;
        @StyleableRes
        public static final int styleable212 = 72;
        @StyleableRes
        public static final int styleable213 = 73;
        @StyleableRes
        public static final int styleable214 = 74;
        @StyleableRes
        public static final int styleable215 = 75;
        @StyleableRes
        public static final int styleable216 = 76;
        @StyleableRes
        public static final int styleable217 = 77;
        @StyleableRes
        public static final int styleable218 = 78;
        @StyleableRes
        public static final int styleable219 = 27;
        @StyleableRes
        public static final int styleable220 = 28;
        @StyleableRes
        public static final int styleable221 = 29;
        @StyleableRes
        public static final int styleable222 = 30;
        @StyleableRes
        public static final int styleable223 = 31;
        @StyleableRes
        public static final int styleable224 = 32;
        @StyleableRes
        public static final int styleable225 = 33;
        @StyleableRes
        public static final int styleable226 = 34;
        @StyleableRes
        public static final int styleable227 = 35;
        @StyleableRes
        public static final int styleable228 = 36;
        @StyleableRes
        public static final int styleable229 = 37;
        @StyleableRes
        public static final int styleable230 = 38;
        @StyleableRes
        public static final int styleable231 = 39;
        @StyleableRes
        public static final int styleable232 = 40;
        @StyleableRes
        public static final int styleable233 = 41;
        @StyleableRes
        public static final int styleable234 = 42;
        @StyleableRes
        public static final int styleable235 = 43;
        @StyleableRes
        public static final int styleable236 = 44;
        @StyleableRes
        public static final int styleable237 = 45;
        @StyleableRes
        public static final int styleable238 = 46;
        @StyleableRes
        public static final int styleable239 = 47;
        @StyleableRes
        public static final int styleable240 = 48;
        @StyleableRes
        public static final int styleable241 = 49;
        @StyleableRes
        public static final int styleable242 = 50;
        @StyleableRes
        public static final int styleable243 = 51;
        @StyleableRes
        public static final int styleable244 = 52;
        @StyleableRes
        public static final int styleable245 = 11;
        @StyleableRes
        public static final int styleable246 = 2;
        @StyleableRes
        public static final int styleable247 = 3;
        @StyleableRes
        public static final int styleable248 = 4;
        @StyleableRes
        public static final int styleable249 = 5;
        @StyleableRes
        public static final int styleable250 = 6;
        @StyleableRes
        public static final int styleable251 = 7;
        @StyleableRes
        public static final int styleable252 = 0;
        @StyleableRes
        public static final int styleable253 = 1;
        @StyleableRes
        public static final int styleable254 = 2;
        @StyleableRes
        public static final int styleable255 = 0;
        @StyleableRes
        public static final int styleable256 = 1;
        @StyleableRes
        public static final int styleable257 = 2;
        @StyleableRes
        public static final int styleable258 = 3;
        @StyleableRes
        public static final int styleable259 = 4;
        @StyleableRes
        public static final int styleable260 = 5;
        @StyleableRes
        public static final int styleable261 = 6;
        @StyleableRes
        public static final int styleable262 = 7;
        @StyleableRes
        public static final int styleable263 = 8;
        @StyleableRes
        public static final int styleable264 = 9;
        @StyleableRes
        public static final int styleable265 = 10;
        @StyleableRes
        public static final int styleable266 = 0;
        @StyleableRes
        public static final int styleable267 = 1;
        @StyleableRes
        public static final int styleable268 = 2;
        @StyleableRes
        public static final int styleable269 = 3;
        @StyleableRes
        public static final int styleable270 = 4;
        @StyleableRes
        public static final int styleable271 = 5;
        /**
         * This is the largest value in the class. Index 79 is the 80th slot, so the array it is
         * used with must have at least 80 attributes. A shorter array puts the index out of range.
         */
        @StyleableRes
        public static final int styleable272 = 79;
        @StyleableRes
        public static final int styleable273 = 0;
        @StyleableRes
        public static final int styleable274 = 1;
        @StyleableRes
        public static final int styleable275 = 0;
        @StyleableRes
        public static final int styleable276 = 1;
        @StyleableRes
        public static final int styleable277 = 2;
        @StyleableRes
        public static final int styleable278 = 3;
        @StyleableRes
        public static final int styleable279 = 4;
        @StyleableRes
        public static final int styleable280 = 5;
        @StyleableRes
        public static final int styleable281 = 6;
        @StyleableRes
        public static final int styleable282 = 0;
        @StyleableRes
        public static final int styleable283 = 0;
        @StyleableRes
        public static final int styleable284 = 1;
        @StyleableRes
        public static final int styleable285 = 2;
        @StyleableRes
        public static final int styleable286 = 0;
        @StyleableRes
        public static final int styleable287 = 1;
        @StyleableRes
        public static final int styleable288 = 2;
        @StyleableRes
        public static final int styleable289 = 3;
        @StyleableRes
        public static final int styleable290 = 0;
        @StyleableRes
        public static final int styleable291 = 1;
        @StyleableRes
        public static final int styleable292 = 2;
        @StyleableRes
        public static final int styleable293 = 3;
        @StyleableRes
        public static final int styleable294 = 4;
        @StyleableRes
        public static final int styleable295 = 5;
        @StyleableRes
        public static final int styleable296 = 0;
        @StyleableRes
        public static final int styleable297 = 1;
        @StyleableRes
        public static final int styleable298 = 12;
        @StyleableRes
        public static final int styleable299 = 4;
        @StyleableRes
        public static final int styleable300 = 0;
        @StyleableRes
        public static final int styleable301 = 1;
        @StyleableRes
        public static final int styleable302 = 0;
        @StyleableRes
        public static final int styleable303 = 1;
        @StyleableRes
        public static final int styleable304 = 2;
        @StyleableRes
        public static final int styleable305 = 3;
        @StyleableRes
        public static final int styleable306 = 4;
        @StyleableRes
        public static final int styleable307 = 5;
        @StyleableRes
        public static final int styleable308 = 6;
        @StyleableRes
        public static final int styleable309 = 7;
        @StyleableRes
        public static final int styleable310 = 8;
        @StyleableRes
        public static final int styleable311 = 9;
        @StyleableRes
        public static final int styleable312 = 10;
        @StyleableRes
        public static final int styleable313 = 11;
        @StyleableRes
        public static final int styleable314 = 12;
        @StyleableRes
        public static final int styleable315 = 0;
        @StyleableRes
        public static final int styleable316 = 0;
        @StyleableRes
        public static final int styleable317 = 1;
        @StyleableRes
        public static final int styleable318 = 0;
        @StyleableRes
        public static final int styleable319 = 0;
        @StyleableRes
        public static final int styleable320 = 1;
        @StyleableRes
        public static final int styleable321 = 2;
        @StyleableRes
        public static final int styleable322 = 3;
        @StyleableRes
        public static final int styleable323 = 4;
        @StyleableRes
        public static final int styleable324 = 5;
        @StyleableRes
        public static final int styleable325 = 6;
        @StyleableRes
        public static final int styleable326 = 7;
        @StyleableRes
        public static final int styleable327 = 8;
        @StyleableRes
        public static final int styleable328 = 9;
        @StyleableRes
        public static final int styleable329 = 10;
        @StyleableRes
        public static final int styleable330 = 11;
        @StyleableRes
        public static final int styleable331 = 12;
        @StyleableRes
        public static final int styleable332 = 0;
        @StyleableRes
        public static final int styleable333 = 1;
        @StyleableRes
        public static final int styleable334 = 2;
        @StyleableRes
        public static final int styleable335 = 3;
        @StyleableRes
        public static final int styleable336 = 0;
        @StyleableRes
        public static final int styleable337 = 0;
        @StyleableRes
        public static final int styleable338 = 1;
        @StyleableRes
        public static final int styleable339 = 2;
        @StyleableRes
        public static final int styleable340 = 3;
        @StyleableRes
        public static final int styleable341 = 4;
        @StyleableRes
        public static final int styleable342 = 5;
        @StyleableRes
        public static final int styleable343 = 0;
        @StyleableRes
        public static final int styleable344 = 1;
        @StyleableRes
        public static final int styleable345 = 2;
        @StyleableRes
        public static final int styleable346 = 3;
        @StyleableRes
        public static final int styleable347 = 0;
        @StyleableRes
        public static final int styleable348 = 1;
        @StyleableRes
        public static final int styleable349 = 2;
        @StyleableRes
        public static final int styleable350 = 3;
        @StyleableRes
        public static final int styleable351 = 13;
        @StyleableRes
        public static final int styleable352 = 1;
        @StyleableRes
        public static final int styleable353 = 2;
        @StyleableRes
        public static final int styleable354 = 3;
        @StyleableRes
        public static final int styleable355 = 4;
        @StyleableRes
        public static final int styleable356 = 5;
        @StyleableRes
        public static final int styleable357 = 6;
        @StyleableRes
        public static final int styleable358 = 7;
        @StyleableRes
        public static final int styleable359 = 8;
        @StyleableRes
        public static final int styleable360 = 9;
        @StyleableRes
        public static final int styleable361 = 10;
        @StyleableRes
        public static final int styleable362 = 11;
        @StyleableRes
        public static final int styleable363 = 0;
        @StyleableRes
        public static final int styleable364 = 1;
        @StyleableRes
        public static final int styleable365 = 0;
        @StyleableRes
        public static final int styleable366 = 1;
        @StyleableRes
        public static final int styleable367 = 2;
        @StyleableRes
        public static final int styleable368 = 3;
        @StyleableRes
        public static final int styleable369 = 4;
        @StyleableRes
        public static final int styleable370 = 5;
        @StyleableRes
        public static final int styleable371 = 6;
        @StyleableRes
        public static final int styleable372 = 0;
        @StyleableRes
        public static final int styleable373 = 1;
        @StyleableRes
        public static final int styleable374 = 2;
        @StyleableRes
        public static final int styleable375 = 3;
        @StyleableRes
        public static final int styleable376 = 4;
        @StyleableRes
        public static final int styleable377 = 5;
        @StyleableRes
        public static final int styleable378 = 0;
        @StyleableRes
        public static final int styleable379 = 1;
        @StyleableRes
        public static final int styleable380 = 2;
        @StyleableRes
        public static final int styleable381 = 3;
        @StyleableRes
        public static final int styleable382 = 4;
        @StyleableRes
        public static final int styleable383 = 5;
        @StyleableRes
        public static final int styleable384 = 6;
        @StyleableRes
        public static final int styleable385 = 7;
        @StyleableRes
        public static final int styleable386 = 8;
        @StyleableRes
        public static final int styleable387 = 9;
        @StyleableRes
        public static final int styleable388 = 0;
        @StyleableRes
        public static final int styleable389 = 1;
        @StyleableRes
        public static final int styleable390 = 2;
        @StyleableRes
        public static final int styleable391 = 0;
        @StyleableRes
        public static final int styleable392 = 1;
        @StyleableRes
        public static final int styleable393 = 2;
        @StyleableRes
        public static final int styleable394 = 3;
        @StyleableRes
        public static final int styleable395 = 0;
        @StyleableRes
        public static final int styleable396 = 1;
        @StyleableRes
        public static final int styleable397 = 2;
        @StyleableRes
        public static final int styleable398 = 3;
        @StyleableRes
        public static final int styleable399 = 0;
        @StyleableRes
        public static final int styleable400 = 1;
        @StyleableRes
        public static final int styleable401 = 0;
        @StyleableRes
        public static final int styleable402 = 1;
        @StyleableRes
        public static final int styleable403 = 0;
        @StyleableRes
        public static final int styleable404 = 14;
        @StyleableRes
        public static final int styleable405 = 1;
        @StyleableRes
        public static final int styleable406 = 0;
        @StyleableRes
        public static final int styleable407 = 0;
        @StyleableRes
        public static final int styleable408 = 1;
        @StyleableRes
        public static final int styleable409 = 0;
        @StyleableRes
        public static final int styleable410 = 1;
        @StyleableRes
        public static final int styleable411 = 2;
        @StyleableRes
        public static final int styleable412 = 3;
        @StyleableRes
        public static final int styleable413 = 4;
        @StyleableRes
        public static final int styleable414 = 5;
        @StyleableRes
        public static final int styleable415 = 6;
        @StyleableRes
        public static final int styleable416 = 7;
        @StyleableRes
        public static final int styleable417 = 8;
        @StyleableRes
        public static final int styleable418 = 0;
        @StyleableRes
        public static final int styleable419 = 1;
        @StyleableRes
        public static final int styleable420 = 2;
        @StyleableRes
        public static final int styleable421 = 3;
        @StyleableRes
        public static final int styleable422 = 4;
        @StyleableRes
        public static final int styleable423 = 0;
        @StyleableRes
        public static final int styleable424 = 0;
        @StyleableRes
        public static final int styleable425 = 1;
        @StyleableRes
        public static final int styleable426 = 2;
        @StyleableRes
        public static final int styleable427 = 3;
        @StyleableRes
        public static final int styleable428 = 4;
        @StyleableRes
        public static final int styleable429 = 5;
        @StyleableRes
        public static final int styleable430 = 6;
        /**
         * This value and the next are both 6. Check which array each name is passed with before
         * assuming they read different attributes.
         */
        @StyleableRes
        public static final int styleable431 = 6;
        @StyleableRes
        public static final int styleable432 = 7;
        @StyleableRes
        public static final int styleable433 = 8;
        @StyleableRes
        public static final int styleable434 = 9;
        @StyleableRes
        public static final int styleable435 = 10;
        @StyleableRes
        public static final int styleable436 = 11;
        @StyleableRes
        public static final int styleable437 = 12;
        @StyleableRes
        public static final int styleable438 = 13;
        @StyleableRes
        public static final int styleable439 = 0;
        @StyleableRes
        public static final int styleable440 = 1;
        @StyleableRes
        public static final int styleable441 = 2;
        @StyleableRes
        public static final int styleable442 = 0;
        @StyleableRes
        public static final int styleable443 = 1;
        @StyleableRes
        public static final int styleable444 = 2;
        @StyleableRes
        public static final int styleable445 = 3;
        /**
         * A valid index does not mean the attribute was set in XML. When it is absent, the
         * TypedArray getter returns the default the caller supplies, so callers need a sensible
         * default for every index here.
         */
        @StyleableRes
        public static final int styleable446 = 0;
    }
}
