package com.sankuai.wme.common;

import android.support.annotation.StyleableRes;

/**
 * Every value here is a compile-time constant, so javac copies it into each class that references
 * it. After changing a number, recompile every user, or they keep the old value.
 */
public final class ResourceIds {

    // Styleable attribute index constants.
    public static final class StyleableAttrs {
        @StyleableRes
        public static final int attr1 = 3;
        @StyleableRes
        public static final int attr2 = 4;
        @StyleableRes
        public static final int attr3 = 5;
        @StyleableRes
        public static final int attr4 = 6;
        @StyleableRes
        public static final int attr5 = 7;
        @StyleableRes
        public static final int attr6 = 8;
        @StyleableRes
        public static final int attr7 = 9;
        @StyleableRes
        public static final int attr8 = 10;
        /**
         * The values do not form one ascending run: here the count drops from 10 back to 0. A
         * constant's value cannot be worked out from its neighbour's. Each one must be kept
         * matched to its own attribute's position.
         */
        @StyleableRes
        public static final int attr9 = 0;
        @StyleableRes
        public static final int attr10 = 1;
        @StyleableRes
        public static final int attr11 = 2;
        /**
         * This is the same number as attr1 (3). Equal values are legal and do not make the two
         * constants interchangeable, since each is read against its own array. Because they are
         * compile-time constants with the same value, attr1 and attr12 cannot both be case labels
         * in one switch; javac rejects the duplicate label.
         */
        @StyleableRes
        public static final int attr12 = 3;
        @StyleableRes
        public static final int attr13 = 4;
        @StyleableRes
        public static final int attr14 = 6;
        @StyleableRes
        public static final int attr15 = 1;
        @StyleableRes
        public static final int attr16 = 2;
        @StyleableRes
        public static final int attr17 = 3;
        @StyleableRes
        public static final int attr18 = 0;
        @StyleableRes
        public static final int attr19 = 0;
        @StyleableRes
        public static final int attr20 = 1;
        @StyleableRes
        public static final int attr21 = 2;
        @StyleableRes
        public static final int attr22 = 3;
        @StyleableRes
        public static final int attr23 = 0;
        @StyleableRes
        public static final int attr24 = 1;
        @StyleableRes
        public static final int attr25 = 2;
        @StyleableRes
        public static final int attr26 = 3;
        @StyleableRes
        public static final int attr27 = 4;
        @StyleableRes
        public static final int attr28 = 5;
        @StyleableRes
        public static final int attr29 = 6;
        @StyleableRes
        public static final int attr30 = 7;
        @StyleableRes
        public static final int attr31 = 8;
        @StyleableRes
        public static final int attr32 = 9;
        @StyleableRes
        public static final int attr33 = 10;
        @StyleableRes
        public static final int attr34 = 11;
        @StyleableRes
        public static final int attr35 = 12;
        @StyleableRes
        public static final int attr36 = 0;
        @StyleableRes
        public static final int attr37 = 1;
        @StyleableRes
        public static final int attr38 = 2;
        @StyleableRes
        public static final int attr39 = 3;
        @StyleableRes
        public static final int attr40 = 4;
        /**
         * The value jumps from 4 to 31, so positions may be skipped. Reading index 31 through 35
         * from one array needs an array of at least 36 entries, because indices start at 0.
         */
        @StyleableRes
        public static final int attr41 = 31;
        @StyleableRes
        public static final int attr42 = 32;
        @StyleableRes
        public static final int attr43 = 33;
        @StyleableRes
        public static final int attr44 = 34;
        @StyleableRes
        public static final int attr45 = 35;
        @StyleableRes
        public static final int attr46 = 0;
        @StyleableRes
        public static final int attr47 = 1;
        @StyleableRes
        public static final int attr48 = 2;
        @StyleableRes
        public static final int attr49 = 3;
        @StyleableRes
        public static final int attr50 = 4;
        @StyleableRes
        public static final int attr51 = 5;
        @StyleableRes
        public static final int attr52 = 0;
        @StyleableRes
        public static final int attr53 = 1;
        @StyleableRes
        public static final int attr54 = 2;
        @StyleableRes
        public static final int attr55 = 3;
        @StyleableRes
        public static final int attr56 = 4;
        @StyleableRes
        public static final int attr57 = 5;
        @StyleableRes
        public static final int attr58 = 6;
        @StyleableRes
        public static final int attr59 = 7;
        @StyleableRes
        public static final int attr60 = 8;
        @StyleableRes
        public static final int attr61 = 9;
        @StyleableRes
        public static final int attr62 = 0;
        @StyleableRes
        public static final int attr63 = 1;
        @StyleableRes
        public static final int attr64 = 2;
        @StyleableRes
        public static final int attr65 = 3;
        @StyleableRes
        public static final int attr66 = 0;
        /**
         * After attr66 = 0, this value is 7, not 1. Renumbering it to follow on would point it at
         * a different attribute.
         */
        @StyleableRes
        public static final int attr67 = 7;
        @StyleableRes
        public static final int attr68 = 31;
        @StyleableRes
        public static final int attr69 = 32;
        @StyleableRes
        public static final int attr70 = 33;
        @StyleableRes
        public static final int attr71 = 0;
        @StyleableRes
        public static final int attr72 = 1;
        @StyleableRes
        public static final int attr73 = 2;
        @StyleableRes
        public static final int attr74 = 3;
        @StyleableRes
        public static final int attr75 = 4;
        @StyleableRes
        public static final int attr76 = 5;
        @StyleableRes
        public static final int attr77 = 0;
        @StyleableRes
        public static final int attr78 = 1;
        @StyleableRes
        public static final int attr79 = 2;
        @StyleableRes
        public static final int attr80 = 3;
        @StyleableRes
        public static final int attr81 = 4;
        @StyleableRes
        public static final int attr82 = 5;
        @StyleableRes
        public static final int attr83 = 6;
        @StyleableRes
        public static final int attr84 = 7;
        @StyleableRes
        public static final int attr85 = 8;
        @StyleableRes
        public static final int attr86 = 9;
        @StyleableRes
        public static final int attr87 = 10;
        @StyleableRes
        public static final int attr88 = 11;
        @StyleableRes
        public static final int attr89 = 12;
        @StyleableRes
        public static final int attr90 = 13;
        @StyleableRes
        public static final int attr91 = 14;
        @StyleableRes
        public static final int attr92 = 15;
        @StyleableRes
        public static final int attr93 = 0;
        @StyleableRes
        public static final int attr94 = 5;
        @StyleableRes
        public static final int attr95 = 6;
        @StyleableRes
        public static final int attr96 = 7;
        @StyleableRes
        public static final int attr97 = 8;
        @StyleableRes
        public static final int attr98 = 9;
        @StyleableRes
        public static final int attr99 = 10;
        @StyleableRes
        public static final int attr100 = 11;
        @StyleableRes
        public static final int attr101 = 12;
        @StyleableRes
        public static final int attr102 = 13;
        @StyleableRes
        public static final int attr103 = 14;
        @StyleableRes
        public static final int attr104 = 15;
        @StyleableRes
        public static final int attr105 = 16;
        @StyleableRes
        public static final int attr106 = 17;
        @StyleableRes
        public static final int attr107 = 18;
        @StyleableRes
        public static final int attr108 = 19;
        @StyleableRes
        public static final int attr109 = 20;
        @StyleableRes
        public static final int attr110 = 21;
        @StyleableRes
        public static final int attr111 = 22;
        @StyleableRes
        public static final int attr112 = 23;
        @StyleableRes
        public static final int attr113 = 24;
        @StyleableRes
        public static final int attr114 = 25;
        @StyleableRes
        public static final int attr115 = 26;
        @StyleableRes
        public static final int attr116 = 27;
        @StyleableRes
        public static final int attr117 = 28;
        @StyleableRes
        public static final int attr118 = 29;
        @StyleableRes
        public static final int attr119 = 30;
        /**
         * The run that climbed to 30 ends here with 8. Reordering or inserting attributes in the
         * matching array shifts positions, and values like this one then have to be updated by
         * hand.
         */
        @StyleableRes
        public static final int attr120 = 8;
        @StyleableRes
        public static final int attr121 = 5;
        @StyleableRes
        public static final int attr122 = 6;
        @StyleableRes
        public static final int attr123 = 0;
        @StyleableRes
        public static final int attr124 = 0;
        @StyleableRes
        public static final int attr125 = 1;
        @StyleableRes
        public static final int attr126 = 0;
        @StyleableRes
        public static final int attr127 = 1;
        @StyleableRes
        public static final int attr128 = 2;
        @StyleableRes
        public static final int attr129 = 0;
        @StyleableRes
        public static final int attr130 = 1;
        @StyleableRes
        public static final int attr131 = 2;
        @StyleableRes
        public static final int attr132 = 3;
        @StyleableRes
        public static final int attr133 = 4;
        @StyleableRes
        public static final int attr134 = 5;
        @StyleableRes
        public static final int attr135 = 6;
        @StyleableRes
        public static final int attr136 = 7;
        @StyleableRes
        public static final int attr137 = 8;
        @StyleableRes
        public static final int attr138 = 9;
        @StyleableRes
        public static final int attr139 = 10;
        @StyleableRes
        public static final int attr140 = 11;
        @StyleableRes
        public static final int attr141 = 12;
        @StyleableRes
        public static final int attr142 = 13;
        @StyleableRes
        public static final int attr143 = 14;
        @StyleableRes
        public static final int attr144 = 15;
        @StyleableRes
        public static final int attr145 = 16;
        @StyleableRes
        public static final int attr146 = 17;
        @StyleableRes
        public static final int attr147 = 1;
        @StyleableRes
        public static final int attr148 = 0;
        @StyleableRes
        public static final int attr149 = 1;
        @StyleableRes
        public static final int attr150 = 2;
        @StyleableRes
        public static final int attr151 = 0;
        @StyleableRes
        public static final int attr152 = 1;
        @StyleableRes
        public static final int attr153 = 2;
        @StyleableRes
        public static final int attr154 = 3;
        @StyleableRes
        public static final int attr155 = 0;
        @StyleableRes
        public static final int attr156 = 1;
        @StyleableRes
        public static final int attr157 = 2;
        @StyleableRes
        public static final int attr158 = 3;
        @StyleableRes
        public static final int attr159 = 4;
        @StyleableRes
        public static final int attr160 = 5;
        @StyleableRes
        public static final int attr161 = 6;
        @StyleableRes
        public static final int attr162 = 7;
        @StyleableRes
        public static final int attr163 = 8;
        @StyleableRes
        public static final int attr164 = 9;
        @StyleableRes
        public static final int attr165 = 0;
        @StyleableRes
        public static final int attr166 = 1;
        @StyleableRes
        public static final int attr167 = 2;
        @StyleableRes
        public static final int attr168 = 0;
        @StyleableRes
        public static final int attr169 = 1;
        @StyleableRes
        public static final int attr170 = 2;
        @StyleableRes
        public static final int attr171 = 3;
        @StyleableRes
        public static final int attr172 = 4;
        @StyleableRes
        public static final int attr173 = 9;
        /**
         * From 44 up to 59 the values rise by one per constant. Index 59 needs an array of at
         * least 60 entries.
         */
        @StyleableRes
        public static final int attr174 = 44;
        @StyleableRes
        public static final int attr175 = 45;
        @StyleableRes
        public static final int attr176 = 46;
        @StyleableRes
        public static final int attr177 = 47;
        @StyleableRes
        public static final int attr178 = 48;
        @StyleableRes
        public static final int attr179 = 49;
        @StyleableRes
        public static final int attr180 = 50;
        @StyleableRes
        public static final int attr181 = 51;
        @StyleableRes
        public static final int attr182 = 52;
        @StyleableRes
        public static final int attr183 = 53;
        @StyleableRes
        public static final int attr184 = 54;
        @StyleableRes
        public static final int attr185 = 55;
        @StyleableRes
        public static final int attr186 = 56;
        @StyleableRes
        public static final int attr187 = 57;
        @StyleableRes
        public static final int attr188 = 58;
        @StyleableRes
        public static final int attr189 = 59;
        @StyleableRes
        public static final int attr190 = 0;
        @StyleableRes
        public static final int attr191 = 1;
        @StyleableRes
        public static final int attr192 = 0;
        @StyleableRes
        public static final int attr193 = 1;
        @StyleableRes
        public static final int attr194 = 2;
        @StyleableRes
        public static final int attr195 = 3;
        @StyleableRes
        public static final int attr196 = 4;
        @StyleableRes
        public static final int attr197 = 5;
        @StyleableRes
        public static final int attr198 = 6;
        @StyleableRes
        public static final int attr199 = 7;
        @StyleableRes
        public static final int attr200 = 18;
        @StyleableRes
        public static final int attr201 = 19;
        @StyleableRes
        public static final int attr202 = 20;
        @StyleableRes
        public static final int attr203 = 21;
        @StyleableRes
        public static final int attr204 = 22;
        @StyleableRes
        public static final int attr205 = 23;
        @StyleableRes
        public static final int attr206 = 24;
        @StyleableRes
        public static final int attr207 = 25;
        @StyleableRes
        public static final int attr208 = 26;
        @StyleableRes
        public static final int attr209 = 27;
        @StyleableRes
        public static final int attr210 = 28;
        @StyleableRes
        public static final int attr211 = 29;
        @StyleableRes
        public static final int attr212 = 30;
        @StyleableRes
        public static final int attr213 = 31;
        @StyleableRes
        public static final int attr214 = 32;
        @StyleableRes
        public static final int attr215 = 33;
        @StyleableRes
        public static final int attr216 = 34;
        @StyleableRes
        public static final int attr217 = 35;
        @StyleableRes
        public static final int attr218 = 36;
        @StyleableRes
        public static final int attr219 = 37;
        @StyleableRes
        public static final int attr220 = 38;
        @StyleableRes
        public static final int attr221 = 39;
        @StyleableRes
        public static final int attr222 = 40;
        @StyleableRes
        public static final int attr223 = 41;
        @StyleableRes
        public static final int attr224 = 42;
        @StyleableRes
        public static final int attr225 = 43;
        /**
         * Another break: 10 follows 43, and the next constant restarts at 34.
         */
        @StyleableRes
        public static final int attr226 = 10;
        @StyleableRes
        public static final int attr227 = 34;
        @StyleableRes
        public static final int attr228 = 35;
        @StyleableRes
        public static final int attr229 = 36;
        @StyleableRes
        public static final int attr230 = 37;
        @StyleableRes
        public static final int attr231 = 38;
        @StyleableRes
        public static final int attr232 = 39;
        @StyleableRes
        public static final int attr233 = 40;
        @StyleableRes
        public static final int attr234 = 41;
        @StyleableRes
        public static final int attr235 = 42;
        @StyleableRes
        public static final int attr236 = 43;
        @StyleableRes
        public static final int attr237 = 44;
        @StyleableRes
        public static final int attr238 = 45;
        @StyleableRes
        public static final int attr239 = 46;
        @StyleableRes
        public static final int attr240 = 47;
        @StyleableRes
        public static final int attr241 = 48;
        @StyleableRes
        public static final int attr242 = 49;
        @StyleableRes
        public static final int attr243 = 50;
        @StyleableRes
        public static final int attr244 = 51;
        @StyleableRes
        public static final int attr245 = 52;
        @StyleableRes
        public static final int attr246 = 53;
        @StyleableRes
        public static final int attr247 = 54;
        @StyleableRes
        public static final int attr248 = 55;
        @StyleableRes
        public static final int attr249 = 56;
        @StyleableRes
        public static final int attr250 = 57;
        @StyleableRes
        public static final int attr251 = 58;
        @StyleableRes
        public static final int attr252 = 59;
        @StyleableRes
        public static final int attr253 = 8;
        @StyleableRes
        public static final int attr254 = 9;
        @StyleableRes
        public static final int attr255 = 10;
        @StyleableRes
        public static final int attr256 = 11;
        @StyleableRes
        public static final int attr257 = 12;
        @StyleableRes
        public static final int attr258 = 13;
        @StyleableRes
        public static final int attr259 = 14;
        @StyleableRes
        public static final int attr260 = 15;
        @StyleableRes
        public static final int attr261 = 16;
        @StyleableRes
        public static final int attr262 = 17;
        @StyleableRes
        public static final int attr263 = 18;
        @StyleableRes
        public static final int attr264 = 19;
        @StyleableRes
        public static final int attr265 = 20;
        @StyleableRes
        public static final int attr266 = 21;
        @StyleableRes
        public static final int attr267 = 22;
        @StyleableRes
        public static final int attr268 = 23;
        @StyleableRes
        public static final int attr269 = 24;
        @StyleableRes
        public static final int attr270 = 25;
        @StyleableRes
        public static final int attr271 = 26;
        @StyleableRes
        public static final int attr272 = 27;
        @StyleableRes
        public static final int attr273 = 28;
        @StyleableRes
        public static final int attr274 = 29;
        @StyleableRes
        public static final int attr275 = 30;
        @StyleableRes
        public static final int attr276 = 31;
        @StyleableRes
        public static final int attr277 = 32;
        @StyleableRes
        public static final int attr278 = 33;
        /**
         * A single 11 sits between a run ending at 33 and one starting at 4. Each constant stands
         * on its own value, not on its place in this list.
         */
        @StyleableRes
        public static final int attr279 = 11;
        @StyleableRes
        public static final int attr280 = 4;
        @StyleableRes
        public static final int attr281 = 5;
        @StyleableRes
        public static final int attr282 = 6;
        @StyleableRes
        public static final int attr283 = 0;
        @StyleableRes
        public static final int attr284 = 0;
        @StyleableRes
        public static final int attr285 = 1;
        @StyleableRes
        public static final int attr286 = 2;
        @StyleableRes
        public static final int attr287 = 0;
        @StyleableRes
        public static final int attr288 = 1;
        @StyleableRes
        public static final int attr289 = 2;
        @StyleableRes
        public static final int attr290 = 3;
        @StyleableRes
        public static final int attr291 = 0;
        @StyleableRes
        public static final int attr292 = 1;
        @StyleableRes
        public static final int attr293 = 2;
        @StyleableRes
        public static final int attr294 = 3;
        @StyleableRes
        public static final int attr295 = 4;
        @StyleableRes
        public static final int attr296 = 5;
        @StyleableRes
        public static final int attr297 = 0;
        @StyleableRes
        public static final int attr298 = 1;
        @StyleableRes
        public static final int attr299 = 2;
        @StyleableRes
        public static final int attr300 = 3;
        @StyleableRes
        public static final int attr301 = 4;
        @StyleableRes
        public static final int attr302 = 5;
        @StyleableRes
        public static final int attr303 = 6;
        @StyleableRes
        public static final int attr304 = 7;
        @StyleableRes
        public static final int attr305 = 8;
        /**
         * The values rise from 60 to 79, the largest index in this class. Index 79 needs an array
         * of at least 80 entries.
         */
        @StyleableRes
        public static final int attr306 = 60;
        @StyleableRes
        public static final int attr307 = 61;
        @StyleableRes
        public static final int attr308 = 62;
        @StyleableRes
        public static final int attr309 = 63;
        @StyleableRes
        public static final int attr310 = 64;
        @StyleableRes
        public static final int attr311 = 65;
        @StyleableRes
        public static final int attr312 = 66;
        @StyleableRes
        public static final int attr313 = 67;
        @StyleableRes
        public static final int attr314 = 68;
        @StyleableRes
        public static final int attr315 = 69;
        @StyleableRes
        public static final int attr316 = 70;
        @StyleableRes
        public static final int attr317 = 71;
        @StyleableRes
        public static final int attr318 = 72;
        @StyleableRes
        public static final int attr319 = 73;
        @StyleableRes
        public static final int attr320 = 74;
        @StyleableRes
        public static final int attr321 = 75;
        @StyleableRes
        public static final int attr322 = 76;
        @StyleableRes
        public static final int attr323 = 77;
        @StyleableRes
        public static final int attr324 = 78;
        @StyleableRes
        public static final int attr325 = 79;
        @StyleableRes
        public static final int attr326 = 0;
        @StyleableRes
        public static final int attr327 = 1;
        @StyleableRes
        public static final int attr328 = 0;
        @StyleableRes
        public static final int attr329 = 1;
        @StyleableRes
        public static final int attr330 = 2;
        @StyleableRes
        public static final int attr331 = 3;
        /**
         * 12 comes between 3 and a run from 5 to 13, so the values here are not sorted.
         */
        @StyleableRes
        public static final int attr332 = 12;
        @StyleableRes
        public static final int attr333 = 5;
        @StyleableRes
        public static final int attr334 = 6;
        @StyleableRes
        public static final int attr335 = 7;
        @StyleableRes
        public static final int attr336 = 8;
        @StyleableRes
        public static final int attr337 = 9;
        @StyleableRes
        public static final int attr338 = 10;
        @StyleableRes
        public static final int attr339 = 11;
        @StyleableRes
        public static final int attr340 = 12;
        @StyleableRes
        public static final int attr341 = 13;
        @StyleableRes
        public static final int attr342 = 0;
        @StyleableRes
        public static final int attr343 = 1;
        @StyleableRes
        public static final int attr344 = 2;
        @StyleableRes
        public static final int attr345 = 3;
        @StyleableRes
        public static final int attr346 = 0;
        @StyleableRes
        public static final int attr347 = 1;
        @StyleableRes
        public static final int attr348 = 2;
        @StyleableRes
        public static final int attr349 = 3;
        @StyleableRes
        public static final int attr350 = 0;
        @StyleableRes
        public static final int attr351 = 1;
        @StyleableRes
        public static final int attr352 = 2;
        @StyleableRes
        public static final int attr353 = 3;
        @StyleableRes
        public static final int attr354 = 4;
        @StyleableRes
        public static final int attr355 = 0;
        @StyleableRes
        public static final int attr356 = 1;
        @StyleableRes
        public static final int attr357 = 0;
        @StyleableRes
        public static final int attr358 = 1;
        @StyleableRes
        public static final int attr359 = 9;
        @StyleableRes
        public static final int attr360 = 10;
        @StyleableRes
        public static final int attr361 = 11;
        @StyleableRes
        public static final int attr362 = 12;
        @StyleableRes
        public static final int attr363 = 13;
        @StyleableRes
        public static final int attr364 = 14;
        @StyleableRes
        public static final int attr365 = 15;
        @StyleableRes
        public static final int attr366 = 0;
        @StyleableRes
        public static final int attr367 = 1;
        @StyleableRes
        public static final int attr368 = 2;
        @StyleableRes
        public static final int attr369 = 0;
        @StyleableRes
        public static final int attr370 = 1;
        @StyleableRes
        public static final int attr371 = 2;
        @StyleableRes
        public static final int attr372 = 3;
        @StyleableRes
        public static final int attr373 = 4;
        @StyleableRes
        public static final int attr374 = 5;
        @StyleableRes
        public static final int attr375 = 6;
        @StyleableRes
        public static final int attr376 = 7;
        @StyleableRes
        public static final int attr377 = 8;
        @StyleableRes
        public static final int attr378 = 9;
        @StyleableRes
        public static final int attr379 = 10;
        @StyleableRes
        public static final int attr380 = 0;
        @StyleableRes
        public static final int attr381 = 1;
        @StyleableRes
        public static final int attr382 = 2;
        @StyleableRes
        public static final int attr383 = 3;
        @StyleableRes
        public static final int attr384 = 4;
        /**
         * 13 stands between 4 and a run starting at 5.
         */
        @StyleableRes
        public static final int attr385 = 13;
        @StyleableRes
        public static final int attr386 = 5;
        @StyleableRes
        public static final int attr387 = 6;
        @StyleableRes
        public static final int attr388 = 7;
        @StyleableRes
        public static final int attr389 = 8;
        @StyleableRes
        public static final int attr390 = 9;
        @StyleableRes
        public static final int attr391 = 0;
        @StyleableRes
        public static final int attr392 = 1;
        @StyleableRes
        public static final int attr393 = 2;
        @StyleableRes
        public static final int attr394 = 0;
        @StyleableRes
        public static final int attr395 = 1;
        @StyleableRes
        public static final int attr396 = 2;
        @StyleableRes
        public static final int attr397 = 0;
        @StyleableRes
        public static final int attr398 = 1;
        @StyleableRes
        public static final int attr399 = 2;
        @StyleableRes
        public static final int attr400 = 3;
        @StyleableRes
        public static final int attr401 = 0;
        @StyleableRes
        public static final int attr402 = 1;
        @StyleableRes
        public static final int attr403 = 2;
        @StyleableRes
        public static final int attr404 = 3;
        @StyleableRes
        public static final int attr405 = 0;
        @StyleableRes
        public static final int attr406 = 1;
        @StyleableRes
        public static final int attr407 = 0;
        @StyleableRes
        public static final int attr408 = 1;
        @StyleableRes
        public static final int attr409 = 0;
        @StyleableRes
        public static final int attr410 = 1;
        @StyleableRes
        public static final int attr411 = 2;
        /**
         * attr411 and attr412 are both 2. Neighbouring constants may share a value, so a sequence
         * cannot be assumed when adding an attribute between them.
         */
        @StyleableRes
        public static final int attr412 = 2;
        @StyleableRes
        public static final int attr413 = 3;
        @StyleableRes
        public static final int attr414 = 4;
        @StyleableRes
        public static final int attr415 = 5;
        @StyleableRes
        public static final int attr416 = 6;
        @StyleableRes
        public static final int attr417 = 7;
        @StyleableRes
        public static final int attr418 = 8;
        @StyleableRes
        public static final int attr419 = 9;
        @StyleableRes
        public static final int attr420 = 10;
        @StyleableRes
        public static final int attr421 = 11;
        @StyleableRes
        public static final int attr422 = 12;
        @StyleableRes
        public static final int attr423 = 0;
        /**
         * attr423 and attr424 are both 0, and attr426 and attr427 repeat 0 again. Zero is a valid
         * index, the first entry of an array, and not a marker for an unset value.
         */
        @StyleableRes
        public static final int attr424 = 0;
        @StyleableRes
        public static final int attr425 = 1;
        @StyleableRes
        public static final int attr426 = 0;
        @StyleableRes
        public static final int attr427 = 0;
        @StyleableRes
        public static final int attr428 = 1;
        @StyleableRes
        public static final int attr429 = 2;
        @StyleableRes
        public static final int attr430 = 3;
        @StyleableRes
        public static final int attr431 = 4;
        @StyleableRes
        public static final int attr432 = 5;
        @StyleableRes
        public static final int attr433 = 0;
        @StyleableRes
        public static final int attr434 = 1;
        @StyleableRes
        public static final int attr435 = 2;
        @StyleableRes
        public static final int attr436 = 3;
        @StyleableRes
        public static final int attr437 = 4;
        /**
         * 14 comes before a run that restarts at 8, another point where the order of constants
         * does not follow the order of values.
         */
        @StyleableRes
        public static final int attr438 = 14;
        @StyleableRes
        public static final int attr439 = 8;
        @StyleableRes
        public static final int attr440 = 9;
        @StyleableRes
        public static final int attr441 = 10;
        @StyleableRes
        public static final int attr442 = 11;
        @StyleableRes
        public static final int attr443 = 12;
        @StyleableRes
        public static final int attr444 = 13;
        /**
         * The last group restarts at 0. Appending a constant gives it no implied value; take it
         * from the position of its attribute in the array it will be used with.
         */
        @StyleableRes
        public static final int attr445 = 0;
        @StyleableRes
        public static final int attr446 = 1;
        @StyleableRes
        public static final int attr447 = 2;
    }
}
