package com.sankuai.meituan.retail.common;
import android.support.annotation.StyleableRes;

/**
 * Every field is a static final int with a constant initializer, so Java copies each value into
 * any class that reads it. After changing a number here, recompile every user, or it keeps the old
 * one. Being compile-time constants, they can also serve as switch case labels.
 */
public final class ResourceIds {

    // Attribute indices within styleable arrays: groupN numbers the arrays in declaration order,
    // IndexK is the attribute's position inside that array.
    public static final class Styleable {

        @StyleableRes
        public static final int group1Index1 = 0x1;
        /**
         * 0x37 is 3*16+7 = 55, matching Index55, and 0x3b is 3*16+11 = 59. A value that disagreed
         * with its name would read a different attribute of group 3 with no error at compile time.
         */
        @StyleableRes
        public static final int group3Index55 = 0x37;
        @StyleableRes
        public static final int group3Index56 = 0x38;
        @StyleableRes
        public static final int group3Index57 = 0x39;
        @StyleableRes
        public static final int group3Index58 = 0x3a;
        @StyleableRes
        public static final int group3Index59 = 0x3b;
        /**
         * group4Index0 and group5Index0 are both 0, so equal values across groups are expected and
         * a value alone does not identify an attribute. Passing a group 4 constant while reading
         * group 5's array gets whatever group 5 holds at that position rather than failing.
         */
        @StyleableRes
        public static final int group4Index0 = 0x0;
        @StyleableRes
        public static final int group4Index1 = 0x1;
        @StyleableRes
        public static final int group5Index0 = 0x0;
        @StyleableRes
        public static final int group5Index1 = 0x1;
        @StyleableRes
        public static final int group5Index2 = 0x2;
        @StyleableRes
        public static final int group5Index3 = 0x3;
        @StyleableRes
        public static final int group5Index4 = 0x4;
        @StyleableRes
        public static final int group5Index5 = 0x5;
        @StyleableRes
        public static final int group5Index6 = 0x6;
        @StyleableRes
        public static final int group5Index7 = 0x7;
        @StyleableRes
        public static final int group5Index8 = 0x8;
        @StyleableRes
        public static final int group5Index9 = 0x9;
        @StyleableRes
        public static final int group5Index10 = 0xa;
        @StyleableRes
        public static final int group5Index11 = 0xb;
        @StyleableRes
        public static final int group5Index12 = 0xc;
        @StyleableRes
        public static final int group5Index13 = 0xd;
        /**
         * Fields are not sorted by group; group1Index12 sits between group5 entries. Declaration
         * order has no effect on any value, so a constant can be added anywhere as long as its
         * number matches its position in its group.
         */
        @StyleableRes
        public static final int group1Index12 = 0xc;
        /**
         * 0x42 is 4*16+2 = 66. Group 5 runs here from 66 up to 0x4f = 4*16+15 = 79, while
         * positions 40 to 65 are declared further down. For the last of these to be valid, group
         * 5's array needs at least 80 entries.
         */
        @StyleableRes
        public static final int group5Index66 = 0x42;
        @StyleableRes
        public static final int group5Index67 = 0x43;
        @StyleableRes
        public static final int group5Index68 = 0x44;
        @StyleableRes
        public static final int group5Index69 = 0x45;
        @StyleableRes
        public static final int group5Index70 = 0x46;
        @StyleableRes
        public static final int group5Index71 = 0x47;
        @StyleableRes
        public static final int group5Index72 = 0x48;
        @StyleableRes
        public static final int group5Index73 = 0x49;
        @StyleableRes
        public static final int group5Index74 = 0x4a;
        @StyleableRes
        public static final int group5Index75 = 0x4b;
        @StyleableRes
        public static final int group5Index76 = 0x4c;
        @StyleableRes
        public static final int group5Index77 = 0x4d;
        @StyleableRes
        public static final int group5Index78 = 0x4e;
        @StyleableRes
        public static final int group5Index79 = 0x4f;
        @StyleableRes
        public static final int group6Index0 = 0x0;
        @StyleableRes
        public static final int group6Index1 = 0x1;
        @StyleableRes
        public static final int group7Index0 = 0x0;
        @StyleableRes
        public static final int group7Index1 = 0x1;
        @StyleableRes
        public static final int group7Index2 = 0x2;
        @StyleableRes
        public static final int group7Index3 = 0x3;
        @StyleableRes
        public static final int group7Index4 = 0x4;
        @StyleableRes
        public static final int group7Index5 = 0x5;
        @StyleableRes
        public static final int group7Index6 = 0x6;
        @StyleableRes
        public static final int group8Index0 = 0x0;
        @StyleableRes
        public static final int group9Index0 = 0x0;
        @StyleableRes
        public static final int group9Index1 = 0x1;
        /**
         * 0x28 is 2*16+8 = 40, and this run ends at group5Index65 = 0x41 = 65. That connects to
         * group5Index66 declared above, so group 5 has constants for every position from 40 to 79.
         */
        @StyleableRes
        public static final int group5Index40 = 0x28;
        @StyleableRes
        public static final int group5Index41 = 0x29;
        @StyleableRes
        public static final int group5Index42 = 0x2a;
        @StyleableRes
        public static final int group5Index43 = 0x2b;
        @StyleableRes
        public static final int group5Index44 = 0x2c;
        @StyleableRes
        public static final int group5Index45 = 0x2d;
        @StyleableRes
        public static final int group5Index46 = 0x2e;
        @StyleableRes
        public static final int group5Index47 = 0x2f;
        @StyleableRes
        public static final int group5Index48 = 0x30;
        @StyleableRes
        public static final int group5Index49 = 0x31;
        @StyleableRes
        public static final int group5Index50 = 0x32;
        @StyleableRes
        public static final int group5Index51 = 0x33;
        @StyleableRes
        public static final int group5Index52 = 0x34;
        @StyleableRes
        public static final int group5Index53 = 0x35;
        @StyleableRes
        public static final int group5Index54 = 0x36;
        @StyleableRes
        public static final int group5Index55 = 0x37;
        @StyleableRes
        public static final int group5Index56 = 0x38;
        @StyleableRes
        public static final int group5Index57 = 0x39;
        @StyleableRes
        public static final int group5Index58 = 0x3a;
        @StyleableRes
        public static final int group5Index59 = 0x3b;
        @StyleableRes
        public static final int group5Index60 = 0x3c;
        @StyleableRes
        public static final int group5Index61 = 0x3d;
        @StyleableRes
        public static final int group5Index62 = 0x3e;
        @StyleableRes
        public static final int group5Index63 = 0x3f;
        @StyleableRes
        public static final int group5Index64 = 0x40;
        @StyleableRes
        public static final int group5Index65 = 0x41;
        /**
         * 0xd is 13. This group1 entry follows group1Index12 = 0xc, but the two are declared far
         * apart, so check both when renumbering group 1.
         */
        @StyleableRes
        public static final int group1Index13 = 0xd;
        /**
         * 0xf is 15, so group 12's array needs at least 16 entries. It is declared ahead of
         * group12Index0 to group12Index14.
         */
        @StyleableRes
        public static final int group12Index15 = 0xf;
        @StyleableRes
        public static final int group13Index0 = 0x0;
        @StyleableRes
        public static final int group13Index1 = 0x1;
        @StyleableRes
        public static final int group13Index2 = 0x2;
        @StyleableRes
        public static final int group14Index0 = 0x0;
        @StyleableRes
        public static final int group14Index1 = 0x1;
        @StyleableRes
        public static final int group14Index2 = 0x2;
        @StyleableRes
        public static final int group14Index3 = 0x3;
        @StyleableRes
        public static final int group14Index4 = 0x4;
        @StyleableRes
        public static final int group14Index5 = 0x5;
        @StyleableRes
        public static final int group14Index6 = 0x6;
        @StyleableRes
        public static final int group14Index7 = 0x7;
        @StyleableRes
        public static final int group14Index8 = 0x8;
        @StyleableRes
        public static final int group14Index9 = 0x9;
        @StyleableRes
        public static final int group14Index10 = 0xa;
        @StyleableRes
        public static final int group15Index0 = 0x0;
        @StyleableRes
        public static final int group15Index1 = 0x1;
        @StyleableRes
        public static final int group15Index2 = 0x2;
        @StyleableRes
        public static final int group15Index3 = 0x3;
        @StyleableRes
        public static final int group15Index4 = 0x4;
        @StyleableRes
        public static final int group15Index5 = 0x5;
        @StyleableRes
        public static final int group15Index6 = 0x6;
        @StyleableRes
        public static final int group15Index7 = 0x7;
        @StyleableRes
        public static final int group15Index8 = 0x8;
        @StyleableRes
        public static final int group15Index9 = 0x9;
        @StyleableRes
        public static final int group15Index10 = 0xa;
        @StyleableRes
        public static final int group9Index2 = 0x2;
        @StyleableRes
        public static final int group10Index0 = 0x0;
        @StyleableRes
        public static final int group10Index1 = 0x1;
        @StyleableRes
        public static final int group10Index2 = 0x2;
        @StyleableRes
        public static final int group10Index3 = 0x3;
        @StyleableRes
        public static final int group11Index0 = 0x0;
        @StyleableRes
        public static final int group11Index1 = 0x1;
        @StyleableRes
        public static final int group11Index2 = 0x2;
        @StyleableRes
        public static final int group11Index3 = 0x3;
        @StyleableRes
        public static final int group11Index4 = 0x4;
        @StyleableRes
        public static final int group11Index5 = 0x5;
        @StyleableRes
        public static final int group12Index0 = 0x0;
        @StyleableRes
        public static final int group12Index1 = 0x1;
        @StyleableRes
        public static final int group12Index2 = 0x2;
        @StyleableRes
        public static final int group12Index3 = 0x3;
        @StyleableRes
        public static final int group12Index4 = 0x4;
        @StyleableRes
        public static final int group12Index5 = 0x5;
        @StyleableRes
        public static final int group12Index6 = 0x6;
        @StyleableRes
        public static final int group12Index7 = 0x7;
        @StyleableRes
        public static final int group12Index8 = 0x8;
        @StyleableRes
        public static final int group12Index9 = 0x9;
        @StyleableRes
        public static final int group12Index10 = 0xa;
        @StyleableRes
        public static final int group12Index11 = 0xb;
        @StyleableRes
        public static final int group12Index12 = 0xc;
        @StyleableRes
        public static final int group12Index13 = 0xd;
        @StyleableRes
        public static final int group12Index14 = 0xe;
        /**
         * Group 2's constants are scattered one at a time between other groups, from group2Index0
         * here to group2Index6 near the end of the class. Each still holds its own position
         * number, from 0x0 to 0x6.
         */
        @StyleableRes
        public static final int group2Index0 = 0x0;
        @StyleableRes
        public static final int group20Index9 = 0x9;
        @StyleableRes
        public static final int group20Index10 = 0xa;
        @StyleableRes
        public static final int group20Index11 = 0xb;
        @StyleableRes
        public static final int group21Index0 = 0x0;
        @StyleableRes
        public static final int group21Index1 = 0x1;
        @StyleableRes
        public static final int group21Index2 = 0x2;
        @StyleableRes
        public static final int group21Index3 = 0x3;
        @StyleableRes
        public static final int group21Index4 = 0x4;
        @StyleableRes
        public static final int group21Index5 = 0x5;
        @StyleableRes
        public static final int group21Index6 = 0x6;
        @StyleableRes
        public static final int group21Index7 = 0x7;
        @StyleableRes
        public static final int group21Index8 = 0x8;
        @StyleableRes
        public static final int group21Index9 = 0x9;
        @StyleableRes
        public static final int group22Index0 = 0x0;
        @StyleableRes
        public static final int group22Index1 = 0x1;
        @StyleableRes
        public static final int group22Index2 = 0x2;
        @StyleableRes
        public static final int group22Index3 = 0x3;
        @StyleableRes
        public static final int group22Index4 = 0x4;
        @StyleableRes
        public static final int group22Index5 = 0x5;
        @StyleableRes
        public static final int group22Index6 = 0x6;
        @StyleableRes
        public static final int group22Index7 = 0x7;
        @StyleableRes
        public static final int group22Index8 = 0x8;
        @StyleableRes
        public static final int group22Index9 = 0x9;
        @StyleableRes
        public static final int group22Index10 = 0xa;
        @StyleableRes
        public static final int group22Index11 = 0xb;
        @StyleableRes
        public static final int group22Index12 = 0xc;
        /**
         * These continue group 15 after group15Index10 = 0xa, giving 0xb = 11 and 0xc = 12. Group
         * 15's array therefore needs at least 13 entries.
         */
        @StyleableRes
        public static final int group15Index11 = 0xb;
        @StyleableRes
        public static final int group15Index12 = 0xc;
        @StyleableRes
        public static final int group16Index0 = 0x0;
        @StyleableRes
        public static final int group16Index1 = 0x1;
        @StyleableRes
        public static final int group16Index2 = 0x2;
        @StyleableRes
        public static final int group16Index3 = 0x3;
        @StyleableRes
        public static final int group17Index0 = 0x0;
        @StyleableRes
        public static final int group17Index1 = 0x1;
        @StyleableRes
        public static final int group17Index2 = 0x2;
        @StyleableRes
        public static final int group17Index3 = 0x3;
        @StyleableRes
        public static final int group18Index0 = 0x0;
        @StyleableRes
        public static final int group18Index1 = 0x1;
        @StyleableRes
        public static final int group18Index2 = 0x2;
        @StyleableRes
        public static final int group18Index3 = 0x3;
        @StyleableRes
        public static final int group18Index4 = 0x4;
        @StyleableRes
        public static final int group19Index0 = 0x0;
        @StyleableRes
        public static final int group19Index1 = 0x1;
        /**
         * Group 20 runs from 0x0 to 0x8 here and from 0x9 to 0xb further up. Together they cover
         * positions 0 to 11, so its array needs at least 12 entries.
         */
        @StyleableRes
        public static final int group20Index0 = 0x0;
        @StyleableRes
        public static final int group20Index1 = 0x1;
        @StyleableRes
        public static final int group20Index2 = 0x2;
        @StyleableRes
        public static final int group20Index3 = 0x3;
        @StyleableRes
        public static final int group20Index4 = 0x4;
        @StyleableRes
        public static final int group20Index5 = 0x5;
        @StyleableRes
        public static final int group20Index6 = 0x6;
        @StyleableRes
        public static final int group20Index7 = 0x7;
        @StyleableRes
        public static final int group20Index8 = 0x8;
        @StyleableRes
        public static final int group2Index1 = 0x1;
        /**
         * group29Index3 = 0x3 is declared ahead of group29Index0 to Index2, which appear further
         * down.
         */
        @StyleableRes
        public static final int group29Index3 = 0x3;
        @StyleableRes
        public static final int group30Index0 = 0x0;
        @StyleableRes
        public static final int group30Index1 = 0x1;
        @StyleableRes
        public static final int group30Index2 = 0x2;
        @StyleableRes
        public static final int group30Index3 = 0x3;
        @StyleableRes
        public static final int group31Index0 = 0x0;
        @StyleableRes
        public static final int group31Index1 = 0x1;
        @StyleableRes
        public static final int group32Index0 = 0x0;
        @StyleableRes
        public static final int group32Index1 = 0x1;
        @StyleableRes
        public static final int group33Index0 = 0x0;
        @StyleableRes
        public static final int group33Index1 = 0x1;
        @StyleableRes
        public static final int group33Index2 = 0x2;
        @StyleableRes
        public static final int group33Index3 = 0x3;
        @StyleableRes
        public static final int group33Index4 = 0x4;
        @StyleableRes
        public static final int group33Index5 = 0x5;
        @StyleableRes
        public static final int group33Index6 = 0x6;
        @StyleableRes
        public static final int group33Index7 = 0x7;
        @StyleableRes
        public static final int group33Index8 = 0x8;
        @StyleableRes
        public static final int group33Index9 = 0x9;
        @StyleableRes
        public static final int group33Index10 = 0xa;
        @StyleableRes
        public static final int group33Index11 = 0xb;
        @StyleableRes
        public static final int group34Index0 = 0x0;
        @StyleableRes
        public static final int group34Index1 = 0x1;
        @StyleableRes
        public static final int group35Index0 = 0x0;
        @StyleableRes
        public static final int group35Index1 = 0x1;
        @StyleableRes
        public static final int group35Index2 = 0x2;
        @StyleableRes
        public static final int group23Index0 = 0x0;
        @StyleableRes
        public static final int group24Index0 = 0x0;
        @StyleableRes
        public static final int group24Index1 = 0x1;
        @StyleableRes
        public static final int group25Index0 = 0x0;
        @StyleableRes
        public static final int group26Index0 = 0x0;
        @StyleableRes
        public static final int group26Index1 = 0x1;
        @StyleableRes
        public static final int group26Index2 = 0x2;
        @StyleableRes
        public static final int group26Index3 = 0x3;
        @StyleableRes
        public static final int group26Index4 = 0x4;
        @StyleableRes
        public static final int group26Index5 = 0x5;
        @StyleableRes
        public static final int group27Index0 = 0x0;
        @StyleableRes
        public static final int group27Index1 = 0x1;
        @StyleableRes
        public static final int group27Index2 = 0x2;
        @StyleableRes
        public static final int group27Index3 = 0x3;
        @StyleableRes
        public static final int group27Index4 = 0x4;
        @StyleableRes
        public static final int group27Index5 = 0x5;
        @StyleableRes
        public static final int group27Index6 = 0x6;
        @StyleableRes
        public static final int group27Index7 = 0x7;
        @StyleableRes
        public static final int group27Index8 = 0x8;
        @StyleableRes
        public static final int group27Index9 = 0x9;
        @StyleableRes
        public static final int group28Index0 = 0x0;
        @StyleableRes
        public static final int group28Index1 = 0x1;
        @StyleableRes
        public static final int group28Index2 = 0x2;
        @StyleableRes
        public static final int group29Index0 = 0x0;
        @StyleableRes
        public static final int group29Index1 = 0x1;
        @StyleableRes
        public static final int group29Index2 = 0x2;
        @StyleableRes
        public static final int group2Index2 = 0x2;
        /**
         * Group 39 starts at Index1 here, and group39Index0 = 0x0 is declared later. Positions 0
         * to 8 together require an array of at least 9 entries.
         */
        @StyleableRes
        public static final int group39Index1 = 0x1;
        @StyleableRes
        public static final int group39Index2 = 0x2;
        @StyleableRes
        public static final int group39Index3 = 0x3;
        @StyleableRes
        public static final int group39Index4 = 0x4;
        @StyleableRes
        public static final int group39Index5 = 0x5;
        @StyleableRes
        public static final int group39Index6 = 0x6;
        @StyleableRes
        public static final int group39Index7 = 0x7;
        @StyleableRes
        public static final int group39Index8 = 0x8;
        @StyleableRes
        public static final int group40Index0 = 0x0;
        @StyleableRes
        public static final int group41Index0 = 0x0;
        @StyleableRes
        public static final int group41Index1 = 0x1;
        @StyleableRes
        public static final int group42Index0 = 0x0;
        @StyleableRes
        public static final int group43Index0 = 0x0;
        @StyleableRes
        public static final int group43Index1 = 0x1;
        @StyleableRes
        public static final int group44Index0 = 0x0;
        @StyleableRes
        public static final int group44Index1 = 0x1;
        @StyleableRes
        public static final int group44Index2 = 0x2;
        @StyleableRes
        public static final int group44Index3 = 0x3;
        @StyleableRes
        public static final int group44Index4 = 0x4;
        @StyleableRes
        public static final int group44Index5 = 0x5;
        @StyleableRes
        public static final int group44Index6 = 0x6;
        @StyleableRes
        public static final int group44Index7 = 0x7;
        @StyleableRes
        public static final int group44Index8 = 0x8;
        @StyleableRes
        public static final int group45Index0 = 0x0;
        @StyleableRes
        public static final int group45Index1 = 0x1;
        @StyleableRes
        public static final int group45Index2 = 0x2;
        /**
         * Group 35 continues from 0x3 to 0x6 after Index0 to Index2 declared above, so its array
         * needs at least 7 entries.
         */
        @StyleableRes
        public static final int group35Index3 = 0x3;
        @StyleableRes
        public static final int group35Index4 = 0x4;
        @StyleableRes
        public static final int group35Index5 = 0x5;
        @StyleableRes
        public static final int group35Index6 = 0x6;
        @StyleableRes
        public static final int group36Index0 = 0x0;
        @StyleableRes
        public static final int group36Index1 = 0x1;
        @StyleableRes
        public static final int group36Index2 = 0x2;
        @StyleableRes
        public static final int group36Index3 = 0x3;
        @StyleableRes
        public static final int group36Index4 = 0x4;
        @StyleableRes
        public static final int group36Index5 = 0x5;
        @StyleableRes
        public static final int group36Index6 = 0x6;
        @StyleableRes
        public static final int group36Index7 = 0x7;
        @StyleableRes
        public static final int group36Index8 = 0x8;
        @StyleableRes
        public static final int group36Index9 = 0x9;
        @StyleableRes
        public static final int group36Index10 = 0xa;
        @StyleableRes
        public static final int group36Index11 = 0xb;
        @StyleableRes
        public static final int group36Index12 = 0xc;
        @StyleableRes
        public static final int group36Index13 = 0xd;
        @StyleableRes
        public static final int group37Index0 = 0x0;
        @StyleableRes
        public static final int group37Index1 = 0x1;
        @StyleableRes
        public static final int group37Index2 = 0x2;
        @StyleableRes
        public static final int group38Index0 = 0x0;
        @StyleableRes
        public static final int group38Index1 = 0x1;
        @StyleableRes
        public static final int group38Index2 = 0x2;
        @StyleableRes
        public static final int group38Index3 = 0x3;
        @StyleableRes
        public static final int group39Index0 = 0x0;
        @StyleableRes
        public static final int group2Index3 = 0x3;
        /**
         * Group 51's positions 5 to 8 come before positions 0 to 4, which appear further down. The
         * largest, 0x8, needs an array of at least 9 entries.
         */
        @StyleableRes
        public static final int group51Index5 = 0x5;
        @StyleableRes
        public static final int group51Index6 = 0x6;
        @StyleableRes
        public static final int group51Index7 = 0x7;
        @StyleableRes
        public static final int group51Index8 = 0x8;
        /**
         * Group 52 runs 0x0 to 0x15 = 21 here and continues from 0x16 = 22 further down.
         */
        @StyleableRes
        public static final int group52Index0 = 0x0;
        @StyleableRes
        public static final int group52Index1 = 0x1;
        @StyleableRes
        public static final int group52Index2 = 0x2;
        @StyleableRes
        public static final int group52Index3 = 0x3;
        @StyleableRes
        public static final int group52Index4 = 0x4;
        @StyleableRes
        public static final int group52Index5 = 0x5;
        @StyleableRes
        public static final int group52Index6 = 0x6;
        @StyleableRes
        public static final int group52Index7 = 0x7;
        @StyleableRes
        public static final int group52Index8 = 0x8;
        @StyleableRes
        public static final int group52Index9 = 0x9;
        @StyleableRes
        public static final int group52Index10 = 0xa;
        @StyleableRes
        public static final int group52Index11 = 0xb;
        @StyleableRes
        public static final int group52Index12 = 0xc;
        @StyleableRes
        public static final int group52Index13 = 0xd;
        @StyleableRes
        public static final int group52Index14 = 0xe;
        @StyleableRes
        public static final int group52Index15 = 0xf;
        @StyleableRes
        public static final int group52Index16 = 0x10;
        @StyleableRes
        public static final int group52Index17 = 0x11;
        @StyleableRes
        public static final int group52Index18 = 0x12;
        @StyleableRes
        public static final int group52Index19 = 0x13;
        @StyleableRes
        public static final int group52Index20 = 0x14;
        @StyleableRes
        public static final int group52Index21 = 0x15;
        /**
         * group45Index3 and Index4 continue Index0 to Index2 declared above, so group 45's array
         * needs at least 5 entries.
         */
        @StyleableRes
        public static final int group45Index3 = 0x3;
        @StyleableRes
        public static final int group45Index4 = 0x4;
        @StyleableRes
        public static final int group46Index0 = 0x0;
        @StyleableRes
        public static final int group47Index0 = 0x0;
        @StyleableRes
        public static final int group47Index1 = 0x1;
        @StyleableRes
        public static final int group47Index2 = 0x2;
        @StyleableRes
        public static final int group47Index3 = 0x3;
        @StyleableRes
        public static final int group47Index4 = 0x4;
        @StyleableRes
        public static final int group47Index5 = 0x5;
        @StyleableRes
        public static final int group47Index6 = 0x6;
        @StyleableRes
        public static final int group47Index7 = 0x7;
        @StyleableRes
        public static final int group47Index8 = 0x8;
        @StyleableRes
        public static final int group48Index0 = 0x0;
        @StyleableRes
        public static final int group48Index1 = 0x1;
        @StyleableRes
        public static final int group48Index2 = 0x2;
        @StyleableRes
        public static final int group48Index3 = 0x3;
        @StyleableRes
        public static final int group49Index0 = 0x0;
        @StyleableRes
        public static final int group49Index1 = 0x1;
        @StyleableRes
        public static final int group49Index2 = 0x2;
        @StyleableRes
        public static final int group50Index0 = 0x0;
        @StyleableRes
        public static final int group50Index1 = 0x1;
        @StyleableRes
        public static final int group51Index0 = 0x0;
        @StyleableRes
        public static final int group51Index1 = 0x1;
        @StyleableRes
        public static final int group51Index2 = 0x2;
        @StyleableRes
        public static final int group51Index3 = 0x3;
        @StyleableRes
        public static final int group51Index4 = 0x4;
        @StyleableRes
        public static final int group2Index4 = 0x4;
        /**
         * 0xb is 11, and it sits apart from group53Index0 to Index10 declared further down. Group
         * 53's array needs at least 12 entries.
         */
        @StyleableRes
        public static final int group53Index11 = 0xb;
        @StyleableRes
        public static final int group54Index0 = 0x0;
        @StyleableRes
        public static final int group54Index1 = 0x1;
        @StyleableRes
        public static final int group54Index2 = 0x2;
        @StyleableRes
        public static final int group54Index3 = 0x3;
        @StyleableRes
        public static final int group54Index4 = 0x4;
        @StyleableRes
        public static final int group54Index5 = 0x5;
        @StyleableRes
        public static final int group54Index6 = 0x6;
        @StyleableRes
        public static final int group54Index7 = 0x7;
        @StyleableRes
        public static final int group54Index8 = 0x8;
        @StyleableRes
        public static final int group54Index9 = 0x9;
        @StyleableRes
        public static final int group54Index10 = 0xa;
        @StyleableRes
        public static final int group55Index0 = 0x0;
        @StyleableRes
        public static final int group55Index1 = 0x1;
        @StyleableRes
        public static final int group55Index2 = 0x2;
        @StyleableRes
        public static final int group55Index3 = 0x3;
        @StyleableRes
        public static final int group56Index0 = 0x0;
        @StyleableRes
        public static final int group56Index1 = 0x1;
        @StyleableRes
        public static final int group57Index0 = 0x0;
        @StyleableRes
        public static final int group57Index1 = 0x1;
        @StyleableRes
        public static final int group57Index2 = 0x2;
        @StyleableRes
        public static final int group57Index3 = 0x3;
        @StyleableRes
        public static final int group57Index4 = 0x4;
        @StyleableRes
        public static final int group58Index0 = 0x0;
        @StyleableRes
        public static final int group58Index1 = 0x1;
        @StyleableRes
        public static final int group58Index2 = 0x2;
        /**
         * 0x16 is 22 and the run ends at 0x24 = 2*16+4 = 36, contiguous with group52Index0 to
         * Index21 above. For group52Index36 to be valid, group 52's array needs at least 37
         * entries.
         */
        @StyleableRes
        public static final int group52Index22 = 0x16;
        @StyleableRes
        public static final int group52Index23 = 0x17;
        @StyleableRes
        public static final int group52Index24 = 0x18;
        @StyleableRes
        public static final int group52Index25 = 0x19;
        @StyleableRes
        public static final int group52Index26 = 0x1a;
        @StyleableRes
        public static final int group52Index27 = 0x1b;
        @StyleableRes
        public static final int group52Index28 = 0x1c;
        @StyleableRes
        public static final int group52Index29 = 0x1d;
        @StyleableRes
        public static final int group52Index30 = 0x1e;
        @StyleableRes
        public static final int group52Index31 = 0x1f;
        @StyleableRes
        public static final int group52Index32 = 0x20;
        @StyleableRes
        public static final int group52Index33 = 0x21;
        @StyleableRes
        public static final int group52Index34 = 0x22;
        @StyleableRes
        public static final int group52Index35 = 0x23;
        @StyleableRes
        public static final int group52Index36 = 0x24;
        @StyleableRes
        public static final int group53Index0 = 0x0;
        @StyleableRes
        public static final int group53Index1 = 0x1;
        @StyleableRes
        public static final int group53Index2 = 0x2;
        @StyleableRes
        public static final int group53Index3 = 0x3;
        @StyleableRes
        public static final int group53Index4 = 0x4;
        @StyleableRes
        public static final int group53Index5 = 0x5;
        @StyleableRes
        public static final int group53Index6 = 0x6;
        @StyleableRes
        public static final int group53Index7 = 0x7;
        @StyleableRes
        public static final int group53Index8 = 0x8;
        @StyleableRes
        public static final int group53Index9 = 0x9;
        @StyleableRes
        public static final int group53Index10 = 0xa;
        @StyleableRes
        public static final int group2Index5 = 0x5;
        /**
         * 0x5 to 0x1e = 30 for group 61, with positions 0 to 4 declared further down. For
         * group61Index30 to be valid, that array needs at least 31 entries.
         */
        @StyleableRes
        public static final int group61Index5 = 0x5;
        @StyleableRes
        public static final int group61Index6 = 0x6;
        @StyleableRes
        public static final int group61Index7 = 0x7;
        @StyleableRes
        public static final int group61Index8 = 0x8;
        @StyleableRes
        public static final int group61Index9 = 0x9;
        @StyleableRes
        public static final int group61Index10 = 0xa;
        @StyleableRes
        public static final int group61Index11 = 0xb;
        @StyleableRes
        public static final int group61Index12 = 0xc;
        @StyleableRes
        public static final int group61Index13 = 0xd;
        @StyleableRes
        public static final int group61Index14 = 0xe;
        @StyleableRes
        public static final int group61Index15 = 0xf;
        @StyleableRes
        public static final int group61Index16 = 0x10;
        @StyleableRes
        public static final int group61Index17 = 0x11;
        @StyleableRes
        public static final int group61Index18 = 0x12;
        @StyleableRes
        public static final int group61Index19 = 0x13;
        @StyleableRes
        public static final int group61Index20 = 0x14;
        @StyleableRes
        public static final int group61Index21 = 0x15;
        @StyleableRes
        public static final int group61Index22 = 0x16;
        @StyleableRes
        public static final int group61Index23 = 0x17;
        @StyleableRes
        public static final int group61Index24 = 0x18;
        @StyleableRes
        public static final int group61Index25 = 0x19;
        @StyleableRes
        public static final int group61Index26 = 0x1a;
        @StyleableRes
        public static final int group61Index27 = 0x1b;
        @StyleableRes
        public static final int group61Index28 = 0x1c;
        @StyleableRes
        public static final int group61Index29 = 0x1d;
        @StyleableRes
        public static final int group61Index30 = 0x1e;
        /**
         * Group 58 continues from 0x3 to 0x5 after Index0 to Index2 above, so its array needs at
         * least 6 entries.
         */
        @StyleableRes
        public static final int group58Index3 = 0x3;
        @StyleableRes
        public static final int group58Index4 = 0x4;
        @StyleableRes
        public static final int group58Index5 = 0x5;
        /**
         * 0xf is 15 at the end of this run, so group 59's array needs at least 16 entries.
         */
        @StyleableRes
        public static final int group59Index0 = 0x0;
        @StyleableRes
        public static final int group59Index1 = 0x1;
        @StyleableRes
        public static final int group59Index2 = 0x2;
        @StyleableRes
        public static final int group59Index3 = 0x3;
        @StyleableRes
        public static final int group59Index4 = 0x4;
        @StyleableRes
        public static final int group59Index5 = 0x5;
        @StyleableRes
        public static final int group59Index6 = 0x6;
        @StyleableRes
        public static final int group59Index7 = 0x7;
        @StyleableRes
        public static final int group59Index8 = 0x8;
        @StyleableRes
        public static final int group59Index9 = 0x9;
        @StyleableRes
        public static final int group59Index10 = 0xa;
        @StyleableRes
        public static final int group59Index11 = 0xb;
        @StyleableRes
        public static final int group59Index12 = 0xc;
        @StyleableRes
        public static final int group59Index13 = 0xd;
        @StyleableRes
        public static final int group59Index14 = 0xe;
        @StyleableRes
        public static final int group59Index15 = 0xf;
        @StyleableRes
        public static final int group60Index0 = 0x0;
        @StyleableRes
        public static final int group60Index1 = 0x1;
        @StyleableRes
        public static final int group61Index0 = 0x0;
        @StyleableRes
        public static final int group61Index1 = 0x1;
        @StyleableRes
        public static final int group61Index2 = 0x2;
        @StyleableRes
        public static final int group61Index3 = 0x3;
        @StyleableRes
        public static final int group61Index4 = 0x4;
        @StyleableRes
        public static final int group2Index6 = 0x6;
        /**
         * 0x7 is the only position shown for group 62, and reading it requires that group's array
         * to have at least 8 entries.
         */
        @StyleableRes
        public static final int group62Index7 = 0x7;
    }

}
