package com.sankuai.wme.wmproduct;
import android.support.annotation.StyleableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Final, so it cannot be subclassed. The only state it holds is the static field below plus the
 * constants in the nested class.
 */
public final class ErrorInfo2 {
    /**
     * Public, static and not final, so code outside this class can assign it. Nothing in this file
     * reads or writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when this outer class is first initialised. Reading a StyleableIds constant
        // never triggers it: those values are compile-time constants copied into the caller, and a
        // nested class is initialised separately from its outer class.
        Paladin.record(-95231738106122367L);
    }

    /**
     * Attribute indices into styleable attribute arrays. Each field is named after the
     * attribute array it belongs to (groupN) and the index it holds in that array.
     */
    public static final class StyleableIds {
        /**
         * Every field here is a static final int with a literal value, so javac copies the number
         * into each class that reads it. Changing a value has no effect on already compiled
         * callers until they are rebuilt. Each value equals the trailing number in its field's
         * name, and callers choose a field by name, so keep the two in step. An index is only
         * meaningful against the TypedArray obtained with its own group's attribute array. Passing
         * group9Index1 to another group's array reads whatever attribute sits at position 1 there.
         * Fields are not declared in group or index order, and declaration order has no effect on
         * any value. Group 1 defines only indices 14, 26, 27 and 28, so its array must hold at
         * least 29 entries.
         */
        @StyleableRes
        public static final int group1Index14 = 14;
        @StyleableRes
        public static final int group1Index26 = 26;
        /**
         * Group 8 also has index 0, declared further down. Together they require at least 2
         * entries.
         */
        @StyleableRes
        public static final int group8Index1 = 1;
        @StyleableRes
        public static final int group9Index0 = 0;
        @StyleableRes
        public static final int group9Index1 = 1;
        @StyleableRes
        public static final int group10Index0 = 0;
        @StyleableRes
        public static final int group10Index1 = 1;
        @StyleableRes
        public static final int group10Index2 = 2;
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
        /**
         * Group 12 runs from 0 to 9 here and continues with 10 to 13 further down. That contiguous
         * range of 0 to 13 requires an array of at least 14 entries.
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
        /**
         * Group 4 defines only indices 6 to 16, so its array must hold at least 17 entries even
         * though positions 0 to 5 have no field here.
         */
        @StyleableRes
        public static final int group4Index6 = 6;
        @StyleableRes
        public static final int group4Index7 = 7;
        @StyleableRes
        public static final int group4Index8 = 8;
        @StyleableRes
        public static final int group4Index9 = 9;
        @StyleableRes
        public static final int group4Index10 = 10;
        @StyleableRes
        public static final int group4Index11 = 11;
        @StyleableRes
        public static final int group4Index12 = 12;
        @StyleableRes
        public static final int group4Index13 = 13;
        @StyleableRes
        public static final int group4Index14 = 14;
        @StyleableRes
        public static final int group4Index15 = 15;
        @StyleableRes
        public static final int group4Index16 = 16;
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
        @StyleableRes
        public static final int group5Index5 = 5;
        @StyleableRes
        public static final int group5Index6 = 6;
        @StyleableRes
        public static final int group5Index7 = 7;
        @StyleableRes
        public static final int group5Index8 = 8;
        @StyleableRes
        public static final int group5Index9 = 9;
        @StyleableRes
        public static final int group6Index0 = 0;
        @StyleableRes
        public static final int group6Index1 = 1;
        @StyleableRes
        public static final int group7Index0 = 0;
        @StyleableRes
        public static final int group7Index1 = 1;
        @StyleableRes
        public static final int group8Index0 = 0;
        @StyleableRes
        public static final int group1Index27 = 27;
        /**
         * Group 17 starts at index 2 here, and indices 0 and 1 appear further down. The full range
         * of 0 to 13 requires at least 14 entries.
         */
        @StyleableRes
        public static final int group17Index2 = 2;
        @StyleableRes
        public static final int group17Index3 = 3;
        @StyleableRes
        public static final int group17Index4 = 4;
        @StyleableRes
        public static final int group17Index5 = 5;
        @StyleableRes
        public static final int group17Index6 = 6;
        @StyleableRes
        public static final int group17Index7 = 7;
        @StyleableRes
        public static final int group17Index8 = 8;
        @StyleableRes
        public static final int group17Index9 = 9;
        @StyleableRes
        public static final int group17Index10 = 10;
        @StyleableRes
        public static final int group17Index11 = 11;
        @StyleableRes
        public static final int group17Index12 = 12;
        @StyleableRes
        public static final int group17Index13 = 13;
        @StyleableRes
        public static final int group18Index0 = 0;
        @StyleableRes
        public static final int group18Index1 = 1;
        @StyleableRes
        public static final int group18Index2 = 2;
        @StyleableRes
        public static final int group18Index3 = 3;
        @StyleableRes
        public static final int group19Index0 = 0;
        @StyleableRes
        public static final int group19Index1 = 1;
        @StyleableRes
        public static final int group19Index2 = 2;
        @StyleableRes
        public static final int group20Index0 = 0;
        @StyleableRes
        public static final int group20Index1 = 1;
        @StyleableRes
        public static final int group20Index2 = 2;
        @StyleableRes
        public static final int group21Index0 = 0;
        @StyleableRes
        public static final int group21Index1 = 1;
        @StyleableRes
        public static final int group21Index2 = 2;
        /**
         * Group 22 starts with index 0 here and continues with 1 to 24 further down. That
         * contiguous range of 0 to 24 requires at least 25 entries.
         */
        @StyleableRes
        public static final int group22Index0 = 0;
        @StyleableRes
        public static final int group12Index10 = 10;
        @StyleableRes
        public static final int group12Index11 = 11;
        @StyleableRes
        public static final int group12Index12 = 12;
        @StyleableRes
        public static final int group12Index13 = 13;
        @StyleableRes
        public static final int group13Index0 = 0;
        @StyleableRes
        public static final int group13Index1 = 1;
        @StyleableRes
        public static final int group13Index2 = 2;
        @StyleableRes
        public static final int group13Index3 = 3;
        @StyleableRes
        public static final int group13Index4 = 4;
        @StyleableRes
        public static final int group13Index5 = 5;
        @StyleableRes
        public static final int group14Index0 = 0;
        @StyleableRes
        public static final int group15Index0 = 0;
        @StyleableRes
        public static final int group16Index0 = 0;
        @StyleableRes
        public static final int group16Index1 = 1;
        @StyleableRes
        public static final int group16Index2 = 2;
        @StyleableRes
        public static final int group16Index3 = 3;
        @StyleableRes
        public static final int group16Index4 = 4;
        @StyleableRes
        public static final int group16Index5 = 5;
        @StyleableRes
        public static final int group16Index6 = 6;
        @StyleableRes
        public static final int group16Index7 = 7;
        @StyleableRes
        public static final int group16Index8 = 8;
        @StyleableRes
        public static final int group16Index9 = 9;
        @StyleableRes
        public static final int group16Index10 = 10;
        @StyleableRes
        public static final int group16Index11 = 11;
        @StyleableRes
        public static final int group17Index0 = 0;
        @StyleableRes
        public static final int group17Index1 = 1;
        @StyleableRes
        public static final int group1Index28 = 28;
        /**
         * Group 23 has indices 2 to 6 here and indices 0 and 1 further down. The range of 0 to 6
         * requires at least 7 entries.
         */
        @StyleableRes
        public static final int group23Index2 = 2;
        @StyleableRes
        public static final int group23Index3 = 3;
        @StyleableRes
        public static final int group23Index4 = 4;
        @StyleableRes
        public static final int group23Index5 = 5;
        @StyleableRes
        public static final int group23Index6 = 6;
        @StyleableRes
        public static final int group24Index0 = 0;
        @StyleableRes
        public static final int group25Index0 = 0;
        @StyleableRes
        public static final int group25Index1 = 1;
        @StyleableRes
        public static final int group25Index2 = 2;
        @StyleableRes
        public static final int group25Index3 = 3;
        @StyleableRes
        public static final int group25Index4 = 4;
        @StyleableRes
        public static final int group25Index5 = 5;
        @StyleableRes
        public static final int group25Index6 = 6;
        @StyleableRes
        public static final int group25Index7 = 7;
        @StyleableRes
        public static final int group25Index8 = 8;
        /**
         * Group 26 has indices 0 to 10 here and 11 and 12 further down, so 0 to 12 needs at least
         * 13 entries.
         */
        @StyleableRes
        public static final int group26Index0 = 0;
        @StyleableRes
        public static final int group26Index1 = 1;
        @StyleableRes
        public static final int group26Index2 = 2;
        @StyleableRes
        public static final int group26Index3 = 3;
        @StyleableRes
        public static final int group26Index4 = 4;
        @StyleableRes
        public static final int group26Index5 = 5;
        @StyleableRes
        public static final int group26Index6 = 6;
        @StyleableRes
        public static final int group26Index7 = 7;
        @StyleableRes
        public static final int group26Index8 = 8;
        @StyleableRes
        public static final int group26Index9 = 9;
        @StyleableRes
        public static final int group26Index10 = 10;
        @StyleableRes
        public static final int group22Index1 = 1;
        @StyleableRes
        public static final int group22Index2 = 2;
        @StyleableRes
        public static final int group22Index3 = 3;
        @StyleableRes
        public static final int group22Index4 = 4;
        @StyleableRes
        public static final int group22Index5 = 5;
        @StyleableRes
        public static final int group22Index6 = 6;
        @StyleableRes
        public static final int group22Index7 = 7;
        @StyleableRes
        public static final int group22Index8 = 8;
        @StyleableRes
        public static final int group22Index9 = 9;
        @StyleableRes
        public static final int group22Index10 = 10;
        @StyleableRes
        public static final int group22Index11 = 11;
        @StyleableRes
        public static final int group22Index12 = 12;
        @StyleableRes
        public static final int group22Index13 = 13;
        @StyleableRes
        public static final int group22Index14 = 14;
        @StyleableRes
        public static final int group22Index15 = 15;
        @StyleableRes
        public static final int group22Index16 = 16;
        @StyleableRes
        public static final int group22Index17 = 17;
        @StyleableRes
        public static final int group22Index18 = 18;
        @StyleableRes
        public static final int group22Index19 = 19;
        @StyleableRes
        public static final int group22Index20 = 20;
        @StyleableRes
        public static final int group22Index21 = 21;
        @StyleableRes
        public static final int group22Index22 = 22;
        @StyleableRes
        public static final int group22Index23 = 23;
        @StyleableRes
        public static final int group22Index24 = 24;
        @StyleableRes
        public static final int group23Index0 = 0;
        @StyleableRes
        public static final int group23Index1 = 1;
        @StyleableRes
        public static final int group2Index0 = 0;
        /**
         * Group 27 starts at index 24 here, and 0 to 23 follow further down. The full range of 0
         * to 27 requires at least 28 entries.
         */
        @StyleableRes
        public static final int group27Index24 = 24;
        @StyleableRes
        public static final int group27Index25 = 25;
        @StyleableRes
        public static final int group27Index26 = 26;
        @StyleableRes
        public static final int group27Index27 = 27;
        /**
         * Group 28 is contiguous from 0 to 12, so its array needs at least 13 entries.
         */
        @StyleableRes
        public static final int group28Index0 = 0;
        @StyleableRes
        public static final int group28Index1 = 1;
        @StyleableRes
        public static final int group28Index2 = 2;
        @StyleableRes
        public static final int group28Index3 = 3;
        @StyleableRes
        public static final int group28Index4 = 4;
        @StyleableRes
        public static final int group28Index5 = 5;
        @StyleableRes
        public static final int group28Index6 = 6;
        @StyleableRes
        public static final int group28Index7 = 7;
        @StyleableRes
        public static final int group28Index8 = 8;
        @StyleableRes
        public static final int group28Index9 = 9;
        @StyleableRes
        public static final int group28Index10 = 10;
        @StyleableRes
        public static final int group28Index11 = 11;
        @StyleableRes
        public static final int group28Index12 = 12;
        @StyleableRes
        public static final int group29Index0 = 0;
        @StyleableRes
        public static final int group29Index1 = 1;
        @StyleableRes
        public static final int group29Index2 = 2;
        @StyleableRes
        public static final int group29Index3 = 3;
        @StyleableRes
        public static final int group29Index4 = 4;
        /**
         * Group 30 is the largest set. It is declared in several separate runs (0 to 3, 4 to 29,
         * 30 to 55, 56 to 81, 82 to 107, 108 and 109) that together cover every index from 0 to
         * 109 with no gap. Its array must therefore hold at least 110 entries.
         */
        @StyleableRes
        public static final int group30Index0 = 0;
        @StyleableRes
        public static final int group30Index1 = 1;
        @StyleableRes
        public static final int group30Index2 = 2;
        @StyleableRes
        public static final int group30Index3 = 3;
        @StyleableRes
        public static final int group26Index11 = 11;
        @StyleableRes
        public static final int group26Index12 = 12;
        @StyleableRes
        public static final int group27Index0 = 0;
        @StyleableRes
        public static final int group27Index1 = 1;
        @StyleableRes
        public static final int group27Index2 = 2;
        @StyleableRes
        public static final int group27Index3 = 3;
        @StyleableRes
        public static final int group27Index4 = 4;
        @StyleableRes
        public static final int group27Index5 = 5;
        @StyleableRes
        public static final int group27Index6 = 6;
        @StyleableRes
        public static final int group27Index7 = 7;
        @StyleableRes
        public static final int group27Index8 = 8;
        @StyleableRes
        public static final int group27Index9 = 9;
        @StyleableRes
        public static final int group27Index10 = 10;
        @StyleableRes
        public static final int group27Index11 = 11;
        @StyleableRes
        public static final int group27Index12 = 12;
        @StyleableRes
        public static final int group27Index13 = 13;
        @StyleableRes
        public static final int group27Index14 = 14;
        @StyleableRes
        public static final int group27Index15 = 15;
        @StyleableRes
        public static final int group27Index16 = 16;
        @StyleableRes
        public static final int group27Index17 = 17;
        @StyleableRes
        public static final int group27Index18 = 18;
        @StyleableRes
        public static final int group27Index19 = 19;
        @StyleableRes
        public static final int group27Index20 = 20;
        @StyleableRes
        public static final int group27Index21 = 21;
        @StyleableRes
        public static final int group27Index22 = 22;
        @StyleableRes
        public static final int group27Index23 = 23;
        /**
         * Group 3 is spread through the file, one index at a time: 0 here, then 1, 2, 3 and 4
         * further down. Its range of 0 to 4 needs at least 5 entries.
         */
        @StyleableRes
        public static final int group3Index0 = 0;
        @StyleableRes
        public static final int group30Index30 = 30;
        @StyleableRes
        public static final int group30Index31 = 31;
        @StyleableRes
        public static final int group30Index32 = 32;
        @StyleableRes
        public static final int group30Index33 = 33;
        @StyleableRes
        public static final int group30Index34 = 34;
        @StyleableRes
        public static final int group30Index35 = 35;
        @StyleableRes
        public static final int group30Index36 = 36;
        @StyleableRes
        public static final int group30Index37 = 37;
        @StyleableRes
        public static final int group30Index38 = 38;
        @StyleableRes
        public static final int group30Index39 = 39;
        @StyleableRes
        public static final int group30Index40 = 40;
        @StyleableRes
        public static final int group30Index41 = 41;
        @StyleableRes
        public static final int group30Index42 = 42;
        @StyleableRes
        public static final int group30Index43 = 43;
        @StyleableRes
        public static final int group30Index44 = 44;
        @StyleableRes
        public static final int group30Index45 = 45;
        @StyleableRes
        public static final int group30Index46 = 46;
        @StyleableRes
        public static final int group30Index47 = 47;
        @StyleableRes
        public static final int group30Index48 = 48;
        @StyleableRes
        public static final int group30Index49 = 49;
        @StyleableRes
        public static final int group30Index50 = 50;
        @StyleableRes
        public static final int group30Index51 = 51;
        @StyleableRes
        public static final int group30Index52 = 52;
        @StyleableRes
        public static final int group30Index53 = 53;
        @StyleableRes
        public static final int group30Index54 = 54;
        @StyleableRes
        public static final int group30Index55 = 55;
        @StyleableRes
        public static final int group30Index4 = 4;
        @StyleableRes
        public static final int group30Index5 = 5;
        @StyleableRes
        public static final int group30Index6 = 6;
        @StyleableRes
        public static final int group30Index7 = 7;
        @StyleableRes
        public static final int group30Index8 = 8;
        @StyleableRes
        public static final int group30Index9 = 9;
        @StyleableRes
        public static final int group30Index10 = 10;
        @StyleableRes
        public static final int group30Index11 = 11;
        @StyleableRes
        public static final int group30Index12 = 12;
        @StyleableRes
        public static final int group30Index13 = 13;
        @StyleableRes
        public static final int group30Index14 = 14;
        @StyleableRes
        public static final int group30Index15 = 15;
        @StyleableRes
        public static final int group30Index16 = 16;
        @StyleableRes
        public static final int group30Index17 = 17;
        @StyleableRes
        public static final int group30Index18 = 18;
        @StyleableRes
        public static final int group30Index19 = 19;
        @StyleableRes
        public static final int group30Index20 = 20;
        @StyleableRes
        public static final int group30Index21 = 21;
        @StyleableRes
        public static final int group30Index22 = 22;
        @StyleableRes
        public static final int group30Index23 = 23;
        @StyleableRes
        public static final int group30Index24 = 24;
        @StyleableRes
        public static final int group30Index25 = 25;
        @StyleableRes
        public static final int group30Index26 = 26;
        @StyleableRes
        public static final int group30Index27 = 27;
        @StyleableRes
        public static final int group30Index28 = 28;
        @StyleableRes
        public static final int group30Index29 = 29;
        @StyleableRes
        public static final int group3Index1 = 1;
        @StyleableRes
        public static final int group30Index82 = 82;
        @StyleableRes
        public static final int group30Index83 = 83;
        @StyleableRes
        public static final int group30Index84 = 84;
        @StyleableRes
        public static final int group30Index85 = 85;
        @StyleableRes
        public static final int group30Index86 = 86;
        @StyleableRes
        public static final int group30Index87 = 87;
        @StyleableRes
        public static final int group30Index88 = 88;
        @StyleableRes
        public static final int group30Index89 = 89;
        @StyleableRes
        public static final int group30Index90 = 90;
        @StyleableRes
        public static final int group30Index91 = 91;
        @StyleableRes
        public static final int group30Index92 = 92;
        @StyleableRes
        public static final int group30Index93 = 93;
        @StyleableRes
        public static final int group30Index94 = 94;
        @StyleableRes
        public static final int group30Index95 = 95;
        @StyleableRes
        public static final int group30Index96 = 96;
        @StyleableRes
        public static final int group30Index97 = 97;
        @StyleableRes
        public static final int group30Index98 = 98;
        @StyleableRes
        public static final int group30Index99 = 99;
        @StyleableRes
        public static final int group30Index100 = 100;
        @StyleableRes
        public static final int group30Index101 = 101;
        @StyleableRes
        public static final int group30Index102 = 102;
        @StyleableRes
        public static final int group30Index103 = 103;
        @StyleableRes
        public static final int group30Index104 = 104;
        @StyleableRes
        public static final int group30Index105 = 105;
        @StyleableRes
        public static final int group30Index106 = 106;
        @StyleableRes
        public static final int group30Index107 = 107;
        @StyleableRes
        public static final int group30Index56 = 56;
        @StyleableRes
        public static final int group30Index57 = 57;
        @StyleableRes
        public static final int group30Index58 = 58;
        @StyleableRes
        public static final int group30Index59 = 59;
        @StyleableRes
        public static final int group30Index60 = 60;
        @StyleableRes
        public static final int group30Index61 = 61;
        @StyleableRes
        public static final int group30Index62 = 62;
        @StyleableRes
        public static final int group30Index63 = 63;
        @StyleableRes
        public static final int group30Index64 = 64;
        @StyleableRes
        public static final int group30Index65 = 65;
        @StyleableRes
        public static final int group30Index66 = 66;
        @StyleableRes
        public static final int group30Index67 = 67;
        @StyleableRes
        public static final int group30Index68 = 68;
        @StyleableRes
        public static final int group30Index69 = 69;
        @StyleableRes
        public static final int group30Index70 = 70;
        @StyleableRes
        public static final int group30Index71 = 71;
        @StyleableRes
        public static final int group30Index72 = 72;
        @StyleableRes
        public static final int group30Index73 = 73;
        @StyleableRes
        public static final int group30Index74 = 74;
        @StyleableRes
        public static final int group30Index75 = 75;
        @StyleableRes
        public static final int group30Index76 = 76;
        @StyleableRes
        public static final int group30Index77 = 77;
        @StyleableRes
        public static final int group30Index78 = 78;
        @StyleableRes
        public static final int group30Index79 = 79;
        @StyleableRes
        public static final int group30Index80 = 80;
        @StyleableRes
        public static final int group30Index81 = 81;
        @StyleableRes
        public static final int group3Index2 = 2;
        /**
         * Group 34 starts at index 13 here, and 0 to 12 follow further down. The full range of 0
         * to 28 requires at least 29 entries.
         */
        @StyleableRes
        public static final int group34Index13 = 13;
        @StyleableRes
        public static final int group34Index14 = 14;
        @StyleableRes
        public static final int group34Index15 = 15;
        @StyleableRes
        public static final int group34Index16 = 16;
        @StyleableRes
        public static final int group34Index17 = 17;
        @StyleableRes
        public static final int group34Index18 = 18;
        @StyleableRes
        public static final int group34Index19 = 19;
        @StyleableRes
        public static final int group34Index20 = 20;
        @StyleableRes
        public static final int group34Index21 = 21;
        @StyleableRes
        public static final int group34Index22 = 22;
        @StyleableRes
        public static final int group34Index23 = 23;
        @StyleableRes
        public static final int group34Index24 = 24;
        @StyleableRes
        public static final int group34Index25 = 25;
        @StyleableRes
        public static final int group34Index26 = 26;
        @StyleableRes
        public static final int group34Index27 = 27;
        @StyleableRes
        public static final int group34Index28 = 28;
        /**
         * Group 35 has 0 to 9 here and 10 to 15 further down. The range of 0 to 15 needs at least
         * 16 entries.
         */
        @StyleableRes
        public static final int group35Index0 = 0;
        @StyleableRes
        public static final int group35Index1 = 1;
        @StyleableRes
        public static final int group35Index2 = 2;
        @StyleableRes
        public static final int group35Index3 = 3;
        @StyleableRes
        public static final int group35Index4 = 4;
        @StyleableRes
        public static final int group35Index5 = 5;
        @StyleableRes
        public static final int group35Index6 = 6;
        @StyleableRes
        public static final int group35Index7 = 7;
        @StyleableRes
        public static final int group35Index8 = 8;
        @StyleableRes
        public static final int group35Index9 = 9;
        @StyleableRes
        public static final int group30Index108 = 108;
        @StyleableRes
        public static final int group30Index109 = 109;
        @StyleableRes
        public static final int group31Index0 = 0;
        @StyleableRes
        public static final int group31Index1 = 1;
        @StyleableRes
        public static final int group31Index2 = 2;
        @StyleableRes
        public static final int group32Index0 = 0;
        @StyleableRes
        public static final int group33Index0 = 0;
        @StyleableRes
        public static final int group33Index1 = 1;
        @StyleableRes
        public static final int group33Index2 = 2;
        @StyleableRes
        public static final int group33Index3 = 3;
        @StyleableRes
        public static final int group33Index4 = 4;
        @StyleableRes
        public static final int group33Index5 = 5;
        @StyleableRes
        public static final int group33Index6 = 6;
        @StyleableRes
        public static final int group34Index0 = 0;
        @StyleableRes
        public static final int group34Index1 = 1;
        @StyleableRes
        public static final int group34Index2 = 2;
        @StyleableRes
        public static final int group34Index3 = 3;
        @StyleableRes
        public static final int group34Index4 = 4;
        @StyleableRes
        public static final int group34Index5 = 5;
        @StyleableRes
        public static final int group34Index6 = 6;
        @StyleableRes
        public static final int group34Index7 = 7;
        @StyleableRes
        public static final int group34Index8 = 8;
        @StyleableRes
        public static final int group34Index9 = 9;
        @StyleableRes
        public static final int group34Index10 = 10;
        @StyleableRes
        public static final int group34Index11 = 11;
        @StyleableRes
        public static final int group34Index12 = 12;
        @StyleableRes
        public static final int group3Index3 = 3;
        @StyleableRes
        public static final int group42Index0 = 0;
        @StyleableRes
        public static final int group43Index0 = 0;
        @StyleableRes
        public static final int group43Index1 = 1;
        @StyleableRes
        public static final int group43Index2 = 2;
        @StyleableRes
        public static final int group43Index3 = 3;
        @StyleableRes
        public static final int group43Index4 = 4;
        @StyleableRes
        public static final int group43Index5 = 5;
        @StyleableRes
        public static final int group43Index6 = 6;
        @StyleableRes
        public static final int group43Index7 = 7;
        @StyleableRes
        public static final int group43Index8 = 8;
        /**
         * Group 45 is contiguous from 0 to 14, so its array needs at least 15 entries.
         */
        @StyleableRes
        public static final int group44Index0 = 0;
        @StyleableRes
        public static final int group45Index0 = 0;
        @StyleableRes
        public static final int group45Index1 = 1;
        @StyleableRes
        public static final int group45Index2 = 2;
        @StyleableRes
        public static final int group45Index3 = 3;
        @StyleableRes
        public static final int group45Index4 = 4;
        @StyleableRes
        public static final int group45Index5 = 5;
        @StyleableRes
        public static final int group45Index6 = 6;
        @StyleableRes
        public static final int group45Index7 = 7;
        @StyleableRes
        public static final int group45Index8 = 8;
        @StyleableRes
        public static final int group45Index9 = 9;
        @StyleableRes
        public static final int group45Index10 = 10;
        @StyleableRes
        public static final int group45Index11 = 11;
        @StyleableRes
        public static final int group45Index12 = 12;
        @StyleableRes
        public static final int group45Index13 = 13;
        @StyleableRes
        public static final int group45Index14 = 14;
        @StyleableRes
        public static final int group35Index10 = 10;
        @StyleableRes
        public static final int group35Index11 = 11;
        @StyleableRes
        public static final int group35Index12 = 12;
        @StyleableRes
        public static final int group35Index13 = 13;
        @StyleableRes
        public static final int group35Index14 = 14;
        @StyleableRes
        public static final int group35Index15 = 15;
        @StyleableRes
        public static final int group36Index0 = 0;
        @StyleableRes
        public static final int group36Index1 = 1;
        @StyleableRes
        public static final int group37Index0 = 0;
        @StyleableRes
        public static final int group37Index1 = 1;
        @StyleableRes
        public static final int group37Index2 = 2;
        @StyleableRes
        public static final int group38Index0 = 0;
        @StyleableRes
        public static final int group38Index1 = 1;
        @StyleableRes
        public static final int group38Index2 = 2;
        @StyleableRes
        public static final int group38Index3 = 3;
        @StyleableRes
        public static final int group38Index4 = 4;
        @StyleableRes
        public static final int group38Index5 = 5;
        @StyleableRes
        public static final int group38Index6 = 6;
        @StyleableRes
        public static final int group39Index0 = 0;
        @StyleableRes
        public static final int group39Index1 = 1;
        @StyleableRes
        public static final int group39Index2 = 2;
        @StyleableRes
        public static final int group40Index0 = 0;
        @StyleableRes
        public static final int group40Index1 = 1;
        @StyleableRes
        public static final int group41Index0 = 0;
        @StyleableRes
        public static final int group41Index1 = 1;
        @StyleableRes
        public static final int group41Index2 = 2;
        @StyleableRes
        public static final int group3Index4 = 4;
        /**
         * Group 46 defines only indices 20 to 26. Its array must hold at least 27 entries, while
         * positions 0 to 19 have no field here.
         */
        @StyleableRes
        public static final int group46Index20 = 20;
        @StyleableRes
        public static final int group46Index21 = 21;
        @StyleableRes
        public static final int group46Index22 = 22;
        @StyleableRes
        public static final int group46Index23 = 23;
        @StyleableRes
        public static final int group46Index24 = 24;
        @StyleableRes
        public static final int group46Index25 = 25;
        @StyleableRes
        public static final int group46Index26 = 26;
    }
}
