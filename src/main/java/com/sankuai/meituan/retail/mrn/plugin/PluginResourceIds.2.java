package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.StyleableRes;

/**
 * Holds only int constants in a nested class. Every value is fixed when this file is compiled, and
 * nothing here runs or changes at run time.
 */
public final class PluginResourceIds {

    // Index constants for styleable attributes.
    public static final class StyleableIds {
        @StyleableRes
        public static final int styleableIndex001 = 1;

        /**
         * These are static final int fields with literal initializers, so they are compile-time
         * constants that javac copies into every class using them. After a value changes here,
         * those classes must be rebuilt or they keep the old number.
         */
        @StyleableRes
        public static final int styleableIndex0012 = 13;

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

        @StyleableRes
        public static final int styleableIndex200 = 4;

        @StyleableRes
        public static final int styleableIndex201 = 5;

        @StyleableRes
        public static final int styleableIndex202 = 6;

        @StyleableRes
        public static final int styleableIndex203 = 7;

        @StyleableRes
        public static final int styleableIndex204 = 8;

        @StyleableRes
        public static final int styleableIndex205 = 9;

        @StyleableRes
        public static final int styleableIndex206 = 10;

        @StyleableRes
        public static final int styleableIndex207 = 11;

        @StyleableRes
        public static final int styleableIndex208 = 12;

        @StyleableRes
        public static final int styleableIndex209 = 13;

        @StyleableRes
        public static final int styleableIndex210 = 14;

        @StyleableRes
        public static final int styleableIndex211 = 15;

        @StyleableRes
        public static final int styleableIndex212 = 16;

        @StyleableRes
        public static final int styleableIndex213 = 17;

        @StyleableRes
        public static final int styleableIndex214 = 9;

        /**
         * This run counts 70 to 79. 79 is the largest value in the class, and an index that high
         * is only valid for an array of at least 80 attributes.
         */
        @StyleableRes
        public static final int styleableIndex215 = 70;

        @StyleableRes
        public static final int styleableIndex216 = 71;

        @StyleableRes
        public static final int styleableIndex217 = 72;

        @StyleableRes
        public static final int styleableIndex218 = 73;

        @StyleableRes
        public static final int styleableIndex219 = 74;

        @StyleableRes
        public static final int styleableIndex220 = 75;

        @StyleableRes
        public static final int styleableIndex221 = 76;

        @StyleableRes
        public static final int styleableIndex222 = 77;

        @StyleableRes
        public static final int styleableIndex223 = 78;

        @StyleableRes
        public static final int styleableIndex224 = 79;

        /**
         * These are short runs from 0: two values, then seven, then seven.
         */
        @StyleableRes
        public static final int styleableIndex225 = 0;

        @StyleableRes
        public static final int styleableIndex226 = 1;

        @StyleableRes
        public static final int styleableIndex227 = 0;

        @StyleableRes
        public static final int styleableIndex228 = 1;

        @StyleableRes
        public static final int styleableIndex229 = 2;

        @StyleableRes
        public static final int styleableIndex230 = 3;

        @StyleableRes
        public static final int styleableIndex231 = 4;

        @StyleableRes
        public static final int styleableIndex232 = 5;

        @StyleableRes
        public static final int styleableIndex233 = 6;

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
        public static final int styleableIndex240 = 6;

        /**
         * This run counts 44 to 69 at styleableIndex266, twenty-six constants, then the lone
         * values 10 and 3 follow.
         */
        @StyleableRes
        public static final int styleableIndex241 = 44;

        @StyleableRes
        public static final int styleableIndex242 = 45;

        @StyleableRes
        public static final int styleableIndex243 = 46;

        @StyleableRes
        public static final int styleableIndex244 = 47;

        @StyleableRes
        public static final int styleableIndex245 = 48;

        @StyleableRes
        public static final int styleableIndex246 = 49;

        @StyleableRes
        public static final int styleableIndex247 = 50;

        @StyleableRes
        public static final int styleableIndex248 = 51;

        @StyleableRes
        public static final int styleableIndex249 = 52;

        @StyleableRes
        public static final int styleableIndex250 = 53;

        @StyleableRes
        public static final int styleableIndex251 = 54;

        @StyleableRes
        public static final int styleableIndex252 = 55;

        @StyleableRes
        public static final int styleableIndex253 = 56;

        @StyleableRes
        public static final int styleableIndex254 = 57;

        @StyleableRes
        public static final int styleableIndex255 = 58;

        @StyleableRes
        public static final int styleableIndex256 = 59;

        @StyleableRes
        public static final int styleableIndex257 = 60;

        @StyleableRes
        public static final int styleableIndex258 = 61;

        @StyleableRes
        public static final int styleableIndex259 = 62;

        @StyleableRes
        public static final int styleableIndex260 = 63;

        @StyleableRes
        public static final int styleableIndex261 = 64;

        @StyleableRes
        public static final int styleableIndex262 = 65;

        @StyleableRes
        public static final int styleableIndex263 = 66;

        @StyleableRes
        public static final int styleableIndex264 = 67;

        @StyleableRes
        public static final int styleableIndex265 = 68;

        @StyleableRes
        public static final int styleableIndex266 = 69;

        @StyleableRes
        public static final int styleableIndex267 = 10;

        @StyleableRes
        public static final int styleableIndex268 = 3;

        /**
         * A pair 0, 1 comes first, then a run from 0 to 12 at styleableIndex283.
         */
        @StyleableRes
        public static final int styleableIndex269 = 0;

        @StyleableRes
        public static final int styleableIndex270 = 1;

        @StyleableRes
        public static final int styleableIndex271 = 0;

        @StyleableRes
        public static final int styleableIndex272 = 1;

        @StyleableRes
        public static final int styleableIndex273 = 2;

        @StyleableRes
        public static final int styleableIndex274 = 3;

        @StyleableRes
        public static final int styleableIndex275 = 4;

        @StyleableRes
        public static final int styleableIndex276 = 5;

        @StyleableRes
        public static final int styleableIndex277 = 6;

        @StyleableRes
        public static final int styleableIndex278 = 7;

        @StyleableRes
        public static final int styleableIndex279 = 8;

        @StyleableRes
        public static final int styleableIndex280 = 9;

        @StyleableRes
        public static final int styleableIndex281 = 10;

        @StyleableRes
        public static final int styleableIndex282 = 11;

        @StyleableRes
        public static final int styleableIndex283 = 12;

        /**
         * Several short runs from 0 follow, one to six values long, then 0 on its own.
         */
        @StyleableRes
        public static final int styleableIndex284 = 0;

        @StyleableRes
        public static final int styleableIndex285 = 0;

        @StyleableRes
        public static final int styleableIndex286 = 1;

        @StyleableRes
        public static final int styleableIndex287 = 0;

        @StyleableRes
        public static final int styleableIndex288 = 1;

        @StyleableRes
        public static final int styleableIndex289 = 2;

        @StyleableRes
        public static final int styleableIndex290 = 3;

        @StyleableRes
        public static final int styleableIndex291 = 4;

        @StyleableRes
        public static final int styleableIndex292 = 5;

        @StyleableRes
        public static final int styleableIndex293 = 0;

        /**
         * This run counts 7 to 15.
         */
        @StyleableRes
        public static final int styleableIndex294 = 7;

        @StyleableRes
        public static final int styleableIndex295 = 8;

        @StyleableRes
        public static final int styleableIndex296 = 9;

        @StyleableRes
        public static final int styleableIndex297 = 10;

        @StyleableRes
        public static final int styleableIndex298 = 11;

        @StyleableRes
        public static final int styleableIndex299 = 12;

        @StyleableRes
        public static final int styleableIndex300 = 13;

        @StyleableRes
        public static final int styleableIndex301 = 14;

        @StyleableRes
        public static final int styleableIndex302 = 15;

        /**
         * A run of 0 to 2 comes first, then 0 to 10, then 0 to 2 again.
         */
        @StyleableRes
        public static final int styleableIndex303 = 0;

        @StyleableRes
        public static final int styleableIndex304 = 1;

        @StyleableRes
        public static final int styleableIndex305 = 2;

        @StyleableRes
        public static final int styleableIndex306 = 0;

        @StyleableRes
        public static final int styleableIndex307 = 1;

        @StyleableRes
        public static final int styleableIndex308 = 2;

        @StyleableRes
        public static final int styleableIndex309 = 3;

        @StyleableRes
        public static final int styleableIndex310 = 4;

        @StyleableRes
        public static final int styleableIndex311 = 5;

        @StyleableRes
        public static final int styleableIndex312 = 6;

        @StyleableRes
        public static final int styleableIndex313 = 7;

        @StyleableRes
        public static final int styleableIndex314 = 8;

        @StyleableRes
        public static final int styleableIndex315 = 9;

        @StyleableRes
        public static final int styleableIndex316 = 10;

        @StyleableRes
        public static final int styleableIndex317 = 0;

        @StyleableRes
        public static final int styleableIndex318 = 1;

        @StyleableRes
        public static final int styleableIndex319 = 2;

        /**
         * The lone values 11, 10 and 11 come here, outside any run.
         */
        @StyleableRes
        public static final int styleableIndex320 = 11;

        @StyleableRes
        public static final int styleableIndex321 = 10;

        @StyleableRes
        public static final int styleableIndex322 = 11;

        /**
         * Runs from 0 follow here: two values, seven, fourteen and ten, the fourteen ending at 13.
         */
        @StyleableRes
        public static final int styleableIndex323 = 0;

        @StyleableRes
        public static final int styleableIndex324 = 1;

        @StyleableRes
        public static final int styleableIndex325 = 0;

        @StyleableRes
        public static final int styleableIndex326 = 1;

        @StyleableRes
        public static final int styleableIndex327 = 2;

        @StyleableRes
        public static final int styleableIndex328 = 3;

        @StyleableRes
        public static final int styleableIndex329 = 4;

        @StyleableRes
        public static final int styleableIndex330 = 5;

        @StyleableRes
        public static final int styleableIndex331 = 6;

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

        @StyleableRes
        public static final int styleableIndex341 = 9;

        @StyleableRes
        public static final int styleableIndex342 = 10;

        @StyleableRes
        public static final int styleableIndex343 = 11;

        @StyleableRes
        public static final int styleableIndex344 = 12;

        @StyleableRes
        public static final int styleableIndex345 = 13;

        @StyleableRes
        public static final int styleableIndex346 = 0;

        @StyleableRes
        public static final int styleableIndex347 = 1;

        @StyleableRes
        public static final int styleableIndex348 = 2;

        @StyleableRes
        public static final int styleableIndex349 = 3;

        @StyleableRes
        public static final int styleableIndex350 = 4;

        @StyleableRes
        public static final int styleableIndex351 = 5;

        @StyleableRes
        public static final int styleableIndex352 = 6;

        @StyleableRes
        public static final int styleableIndex353 = 7;

        @StyleableRes
        public static final int styleableIndex354 = 8;

        @StyleableRes
        public static final int styleableIndex355 = 9;

        /**
         * A run of 0 to 2 comes first, then pairs from 0.
         */
        @StyleableRes
        public static final int styleableIndex356 = 0;

        @StyleableRes
        public static final int styleableIndex357 = 1;

        @StyleableRes
        public static final int styleableIndex358 = 2;

        @StyleableRes
        public static final int styleableIndex359 = 0;

        @StyleableRes
        public static final int styleableIndex360 = 1;

        @StyleableRes
        public static final int styleableIndex361 = 0;

        @StyleableRes
        public static final int styleableIndex362 = 1;

        /**
         * This run counts 0 to 9, then the lone value 12 follows.
         */
        @StyleableRes
        public static final int styleableIndex363 = 0;

        @StyleableRes
        public static final int styleableIndex364 = 1;

        @StyleableRes
        public static final int styleableIndex365 = 2;

        @StyleableRes
        public static final int styleableIndex366 = 3;

        @StyleableRes
        public static final int styleableIndex367 = 4;

        @StyleableRes
        public static final int styleableIndex368 = 5;

        @StyleableRes
        public static final int styleableIndex369 = 6;

        @StyleableRes
        public static final int styleableIndex370 = 7;

        @StyleableRes
        public static final int styleableIndex371 = 8;

        @StyleableRes
        public static final int styleableIndex372 = 9;

        @StyleableRes
        public static final int styleableIndex373 = 12;

        /**
         * This run counts 3 to 8.
         */
        @StyleableRes
        public static final int styleableIndex374 = 3;

        @StyleableRes
        public static final int styleableIndex375 = 4;

        @StyleableRes
        public static final int styleableIndex376 = 5;

        @StyleableRes
        public static final int styleableIndex377 = 6;

        @StyleableRes
        public static final int styleableIndex378 = 7;

        @StyleableRes
        public static final int styleableIndex379 = 8;

        /**
         * Runs from 0 follow, four, three, two and eleven values long.
         */
        @StyleableRes
        public static final int styleableIndex380 = 0;

        @StyleableRes
        public static final int styleableIndex381 = 1;

        @StyleableRes
        public static final int styleableIndex382 = 2;

        @StyleableRes
        public static final int styleableIndex383 = 3;

        @StyleableRes
        public static final int styleableIndex384 = 0;

        @StyleableRes
        public static final int styleableIndex385 = 1;

        @StyleableRes
        public static final int styleableIndex386 = 2;

        @StyleableRes
        public static final int styleableIndex387 = 0;

        @StyleableRes
        public static final int styleableIndex388 = 1;

        @StyleableRes
        public static final int styleableIndex389 = 0;

        @StyleableRes
        public static final int styleableIndex390 = 1;

        @StyleableRes
        public static final int styleableIndex391 = 2;

        @StyleableRes
        public static final int styleableIndex392 = 3;

        @StyleableRes
        public static final int styleableIndex393 = 4;

        @StyleableRes
        public static final int styleableIndex394 = 5;

        @StyleableRes
        public static final int styleableIndex395 = 6;

        @StyleableRes
        public static final int styleableIndex396 = 7;

        @StyleableRes
        public static final int styleableIndex397 = 8;

        @StyleableRes
        public static final int styleableIndex398 = 9;

        @StyleableRes
        public static final int styleableIndex399 = 10;

        /**
         * This run starts at 1, not 0, and counts to 8.
         */
        @StyleableRes
        public static final int styleableIndex400 = 1;

        @StyleableRes
        public static final int styleableIndex401 = 2;

        @StyleableRes
        public static final int styleableIndex402 = 3;

        @StyleableRes
        public static final int styleableIndex403 = 4;

        @StyleableRes
        public static final int styleableIndex404 = 5;

        @StyleableRes
        public static final int styleableIndex405 = 6;

        @StyleableRes
        public static final int styleableIndex406 = 7;

        @StyleableRes
        public static final int styleableIndex407 = 8;

        /**
         * Runs from 0 follow here: nine values, five, then 0 alone, then three.
         */
        @StyleableRes
        public static final int styleableIndex408 = 0;

        @StyleableRes
        public static final int styleableIndex409 = 1;

        @StyleableRes
        public static final int styleableIndex410 = 2;

        @StyleableRes
        public static final int styleableIndex411 = 3;

        @StyleableRes
        public static final int styleableIndex412 = 4;

        @StyleableRes
        public static final int styleableIndex413 = 5;

        @StyleableRes
        public static final int styleableIndex414 = 6;

        @StyleableRes
        public static final int styleableIndex415 = 7;

        @StyleableRes
        public static final int styleableIndex416 = 8;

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
        public static final int styleableIndex422 = 0;

        @StyleableRes
        public static final int styleableIndex423 = 0;

        @StyleableRes
        public static final int styleableIndex424 = 1;

        @StyleableRes
        public static final int styleableIndex425 = 2;

        /**
         * The last run counts 0 to 11 at styleableIndex438.
         */
        @StyleableRes
        public static final int styleableIndex427 = 0;

        @StyleableRes
        public static final int styleableIndex428 = 1;

        @StyleableRes
        public static final int styleableIndex429 = 2;

        @StyleableRes
        public static final int styleableIndex430 = 3;

        @StyleableRes
        public static final int styleableIndex431 = 4;

        @StyleableRes
        public static final int styleableIndex432 = 5;

        @StyleableRes
        public static final int styleableIndex433 = 6;

        @StyleableRes
        public static final int styleableIndex434 = 7;

        @StyleableRes
        public static final int styleableIndex435 = 8;

        @StyleableRes
        public static final int styleableIndex436 = 9;

        @StyleableRes
        public static final int styleableIndex437 = 10;

        @StyleableRes
        public static final int styleableIndex438 = 11;

    }

}
