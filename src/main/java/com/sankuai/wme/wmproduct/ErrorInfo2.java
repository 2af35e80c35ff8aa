/*
 * Collects Android resource identifiers as int constants in nested holder classes, one per
 * resource kind: styleable attribute indices, style-annotated ids, drawables, dimensions, colors
 * and attributes. There are no methods. Callers read the constants directly, so values flow one
 * way, from integer literals or from the generated R classes, into these fields and out to the
 * reading code. The outer class adds only a mutable static field and a static initializer, and the
 * nested classes share no state with it or with one another. Java initializes a nested class on
 * its own, so reading one of its constants does not run the outer static block.
 */
package com.sankuai.wme.wmproduct;
import android.support.annotation.StyleableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import android.support.annotation.StyleRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AttrRes;

/**
 * No constructor is declared, so javac supplies a public no-argument one. An instance would carry
 * no state, because every member here is static. The class is final, so code reaches the nested
 * holders as ErrorInfo2.Name and not through a subclass. The class itself initializes on first
 * active use of a member declared directly in it, such as changeQuickRedirect, and not when a
 * nested holder is used.
 */
public final class ErrorInfo2 {
    /**
     * This is the one mutable field in the file. It is public, static and not final, so it is null
     * until assigned, and any code with access can replace it. Reading or writing it is an active
     * use of ErrorInfo2, which initializes the class and runs the static block below if that has
     * not already happened.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the JVM initializes ErrorInfo2, and passes a fixed long argument
        // straight to the library call. It does not run when a nested class such as ColorIds or
        // Dimen is initialized, because Java initializes nested classes separately. An exception
        // thrown by the call surfaces as ExceptionInInitializerError. After that the class stays
        // unusable, and later uses of changeQuickRedirect fail with NoClassDefFoundError.
        Paladin.record(-95231738106122367L);
    }

    /**
     * Attribute indices into styleable attribute arrays. Each field is named after the
     * attribute array it belongs to (groupN) and the index it holds in that array.
     */
    public static final class StyleableIds {
        /**
         * These fields are static final ints set from literals, so they are compile-time
         * constants. javac copies the value into each call site, and reading one does not
         * initialize StyleableIds. A changed value therefore reaches only callers that are
         * recompiled. The annotation is checked by lint at build time and has no runtime effect.
         * Given group1Index14, a TypedArray getter reads slot 14 of whichever styleable array the
         * caller obtained.
         */
        @StyleableRes
        public static final int group1Index14 = 14;
        /**
         * Group 1 is sparse in this class. Its constants are 14, 26, 27 and 28, and the last two
         * are declared much further down. A caller that needs another slot of the same array finds
         * no name here and must add one, keeping the value equal to the number in the name.
         */
        @StyleableRes
        public static final int group1Index26 = 26;
        /**
         * Declared ahead of group8Index0, which appears much further down. Declaration order
         * carries no meaning for constants, so the two still cover slots 0 and 1 of group 8.
         * Swapping group8Index1 for group9Index1 compiles and gives the same number, but in a
         * different array.
         */
        @StyleableRes
        public static final int group8Index1 = 1;
        /**
         * Group 9 holds slots 0 and 1. Values repeat across groups, so the group number in the
         * name is the only record of which array the index belongs to. The int itself carries no
         * trace of it.
         */
        @StyleableRes
        public static final int group9Index0 = 0;
        @StyleableRes
        public static final int group9Index1 = 1;
        /**
         * Group 10 covers slots 0 through 2, three constants in a row. Using a constant from the
         * wrong group is not caught at compile time, because every group's values are plain ints.
         */
        @StyleableRes
        public static final int group10Index0 = 0;
        @StyleableRes
        public static final int group10Index1 = 1;
        @StyleableRes
        public static final int group10Index2 = 2;
        /**
         * Group 11 runs from 0 to 9 without gaps, ten constants. Valid indices for an array of
         * length n run from 0 to n minus 1, so group11Index9 requires the group 11 array to hold
         * at least ten attributes.
         */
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
         * Group 12 starts here with slots 0 to 9 and continues with 10 to 13 in a later block.
         * Together they give fourteen contiguous indices, 0 through 13, so the group's highest
         * index has to be looked up in both places.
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
         * Group 4 begins at 6, not 0, and runs to 16, eleven constants. Slots 0 to 5 of that array
         * have no name in this class. The count of constants, 11, is not the array length: for
         * group4Index16 to be valid, the length must be at least 17.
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
        /**
         * Group 5 spans 0 to 9 contiguously. For group5Index9 to be in range, the array it indexes
         * must hold at least ten entries.
         */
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
        /**
         * Groups 6 and 7 each hold the pair 0 and 1, with matching values. To the compiler
         * group6Index1 and group7Index1 are interchangeable; only the names tell them apart.
         */
        @StyleableRes
        public static final int group6Index0 = 0;
        @StyleableRes
        public static final int group6Index1 = 1;
        /**
         * Group 7's two constants match group 6's values exactly. When a line is copied from one
         * block to the next, the group number in the name must be updated by hand.
         */
        @StyleableRes
        public static final int group7Index0 = 0;
        @StyleableRes
        public static final int group7Index1 = 1;
        /**
         * Completes group 8 with slot 0. Its partner, slot 1, sits near the top of the class.
         */
        @StyleableRes
        public static final int group8Index0 = 0;
        /**
         * This is the second of group 1's late entries. With 26 and 28 it forms a run of three,
         * separate from the lone 14.
         */
        @StyleableRes
        public static final int group1Index27 = 27;
        /**
         * Group 17 starts here at slot 2 and runs to 13. Slots 0 and 1 are declared further down,
         * so the whole group covers 0 through 13, fourteen constants, and needs an array of at
         * least fourteen entries.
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
        /**
         * Group 18 covers 0 to 3. Its largest index, group18Index3, needs an array of length at
         * least 4.
         */
        @StyleableRes
        public static final int group18Index0 = 0;
        @StyleableRes
        public static final int group18Index1 = 1;
        @StyleableRes
        public static final int group18Index2 = 2;
        @StyleableRes
        public static final int group18Index3 = 3;
        /**
         * Groups 19, 20 and 21 each have exactly three constants, 0, 1 and 2, with the same values
         * from group to group. Copying a constant between them changes which array it refers to,
         * with no compile error.
         */
        @StyleableRes
        public static final int group19Index0 = 0;
        @StyleableRes
        public static final int group19Index1 = 1;
        @StyleableRes
        public static final int group19Index2 = 2;
        /**
         * Group 20's three slots, 0 to 2. Only the name separates them from the same numbers in
         * groups 19 and 21.
         */
        @StyleableRes
        public static final int group20Index0 = 0;
        @StyleableRes
        public static final int group20Index1 = 1;
        @StyleableRes
        public static final int group20Index2 = 2;
        /**
         * Group 21's three slots, 0 to 2. This is the last of the three-slot trio.
         */
        @StyleableRes
        public static final int group21Index0 = 0;
        @StyleableRes
        public static final int group21Index1 = 1;
        @StyleableRes
        public static final int group21Index2 = 2;
        /**
         * Only slot 0 of group 22 is declared here. Slots 1 to 24 follow in one contiguous run
         * much later, so group 22 spans 0 through 24, twenty-five constants.
         */
        @StyleableRes
        public static final int group22Index0 = 0;
        /**
         * Continues group 12 from the earlier block with slots 10 to 13. group12Index13 is the
         * group's highest index, so its array must hold at least fourteen attributes.
         */
        @StyleableRes
        public static final int group12Index10 = 10;
        @StyleableRes
        public static final int group12Index11 = 11;
        @StyleableRes
        public static final int group12Index12 = 12;
        @StyleableRes
        public static final int group12Index13 = 13;
        /**
         * Group 13 covers 0 to 5, six constants in one contiguous block.
         */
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
        /**
         * Groups 14 and 15 each name slot 0 and nothing else. Index 0 is valid for any array of
         * length at least 1.
         */
        @StyleableRes
        public static final int group14Index0 = 0;
        @StyleableRes
        public static final int group15Index0 = 0;
        /**
         * Group 16 runs 0 to 11 contiguously, twelve constants. Its highest index needs an array
         * of length at least 12.
         */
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
        /**
         * Completes group 17 with slots 0 and 1. Together with the block of 2 to 13 above, the
         * group has no gaps.
         */
        @StyleableRes
        public static final int group17Index0 = 0;
        @StyleableRes
        public static final int group17Index1 = 1;
        /**
         * At 28, this is the largest group 1 index in this class. For it to be valid, the array
         * group 1 refers to must have at least 29 entries.
         */
        @StyleableRes
        public static final int group1Index28 = 28;
        /**
         * Group 23 starts here at slot 2 and runs to 6. Slots 0 and 1 are declared later, so the
         * range 0 through 6 is complete only once both blocks are counted.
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
        /**
         * Group 24 names slot 0 only.
         */
        @StyleableRes
        public static final int group24Index0 = 0;
        /**
         * Group 25 covers 0 to 8, nine contiguous constants.
         */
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
         * Group 26 begins here with 0 to 10 and picks up 11 and 12 further down. Its range is 0
         * through 12, declared in two pieces.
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
        /**
         * The rest of group 22, slots 1 through 24, in one run. Combined with group22Index0 above,
         * the array must hold at least 25 attributes for group22Index24 to be valid.
         */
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
        /**
         * Slots 0 and 1 of group 23, which complete the 2 to 6 run declared earlier.
         */
        @StyleableRes
        public static final int group23Index0 = 0;
        @StyleableRes
        public static final int group23Index1 = 1;
        /**
         * Group 2 names slot 0 only. Despite its low group number it sits deep in the list, which
         * shows that declarations are not sorted by group.
         */
        @StyleableRes
        public static final int group2Index0 = 0;
        /**
         * Group 27 first appears with its top slots, 24 to 27. The 0 to 23 run comes after group
         * 30's first block, so group 27 spans 0 through 27, twenty-eight constants.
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
         * Group 28 covers 0 to 12, thirteen contiguous constants.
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
        /**
         * Group 29 covers 0 to 4.
         */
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
         * Group 30 is the largest group. This block declares 0 to 3. Later blocks add 30 to 55,
         * then 4 to 29, then 82 to 107, then 56 to 81, and finally 108 and 109. Together they give
         * 110 constants, 0 through 109 with no gaps, so group30Index109 needs an array of at least
         * 110 entries.
         */
        @StyleableRes
        public static final int group30Index0 = 0;
        @StyleableRes
        public static final int group30Index1 = 1;
        @StyleableRes
        public static final int group30Index2 = 2;
        @StyleableRes
        public static final int group30Index3 = 3;
        /**
         * Completes group 26 with slots 11 and 12.
         */
        @StyleableRes
        public static final int group26Index11 = 11;
        @StyleableRes
        public static final int group26Index12 = 12;
        /**
         * The 0 to 23 part of group 27, joining the 24 to 27 run declared earlier.
         */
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
         * Group 3 is declared one constant at a time between larger runs. Slot 0 is here, and
         * slots 1, 2, 3 and 4 each come after a later block. Its full range is 0 to 4.
         */
        @StyleableRes
        public static final int group3Index0 = 0;
        /**
         * Group 30 slots 30 to 55, declared before slots 4 to 29. To check for a missing index,
         * merge the blocks instead of reading them top to bottom.
         */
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
        /**
         * Group 30 slots 4 to 29. They fill the gap between the 0 to 3 block and the 30 to 55
         * block above.
         */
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
        /**
         * The second of group 3's scattered entries, slot 1.
         */
        @StyleableRes
        public static final int group3Index1 = 1;
        /**
         * Group 30 slots 82 to 107. The 56 to 81 run, which comes before them numerically, is
         * declared right after.
         */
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
        /**
         * Group 30 slots 56 to 81, bridging the 30 to 55 and 82 to 107 blocks.
         */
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
        /**
         * Group 3 slot 2, again placed between larger runs.
         */
        @StyleableRes
        public static final int group3Index2 = 2;
        /**
         * Group 34 first appears with 13 to 28, and slots 0 to 12 come later. The group spans 0
         * through 28, twenty-nine constants, so its top index needs an array of at least 29
         * entries.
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
         * Group 35 slots 0 to 9. Slots 10 to 15 follow after group 45, for a full range of 0
         * through 15.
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
        /**
         * The last two group 30 slots, 108 and 109, which end the group's range.
         */
        @StyleableRes
        public static final int group30Index108 = 108;
        @StyleableRes
        public static final int group30Index109 = 109;
        /**
         * Group 31 covers 0 to 2, group 32 names only slot 0, and group 33 covers 0 to 6.
         */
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
        /**
         * Group 34 slots 0 to 12. They complete the range whose upper part, 13 to 28, appears
         * above.
         */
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
        /**
         * Group 3 slot 3.
         */
        @StyleableRes
        public static final int group3Index3 = 3;
        /**
         * Group 42 names slot 0. Group 43 then runs 0 to 8, nine constants.
         */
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
         * Group 44 names slot 0. Group 45 then runs 0 to 14, fifteen constants, so its highest
         * index needs an array of at least fifteen entries.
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
        /**
         * Group 35 slots 10 to 15, completing 0 through 15.
         */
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
        /**
         * Groups 36 to 41 are small. Groups 36 and 40 hold slots 0 and 1; groups 37, 39 and 41
         * hold 0 to 2; group 38 holds 0 to 6.
         */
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
        /**
         * Group 38 covers 0 to 6, seven constants.
         */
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
        /**
         * The last of group 3's scattered entries, slot 4.
         */
        @StyleableRes
        public static final int group3Index4 = 4;
        /**
         * Group 46 starts at 20 and ends at 26, with no lower slots named. Only seven constants
         * exist here, yet the array they index must have at least 27 entries.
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
    /**
     * Two kinds of value share one annotation here. Nine fields copy R.xml entries. The rest are
     * integer literals whose names repeat the value, so styleRes2132082993 holds 2132082993. The
     * literal fields are compile-time constants inlined into callers, while the R.xml fields take
     * whatever value the R class holds at build time. There is no lookup method, so a caller must
     * know the field name; finding a field by value means searching the source.
     */
    public static final class StyleIds2 {
        /**
         * Reads R.xml.file_paths. Unlike the literal fields below, its value is set by resource
         * compilation, so it can differ between builds without any edit here.
         */
        @StyleRes
        public static final int filePathsXml = R.xml.file_paths;
        /**
         * Reads R.xml.symbols, the second resource-backed entry before the literal runs begin.
         */
        @StyleRes
        public static final int symbolsXml = R.xml.symbols;
        /**
         * The literal fields start here: 2132082993 to 2132083000, eight values, followed by the
         * run 2132082949 to 2132082974. Values are not in declaration order, so the lowest literal
         * in the class is 2132082949, not this one.
         */
        @StyleRes
        public static final int styleRes2132082993 = 2132082993;
        @StyleRes
        public static final int styleRes2132082994 = 2132082994;
        @StyleRes
        public static final int styleRes2132082995 = 2132082995;
        @StyleRes
        public static final int styleRes2132082996 = 2132082996;
        @StyleRes
        public static final int styleRes2132082997 = 2132082997;
        @StyleRes
        public static final int styleRes2132082998 = 2132082998;
        @StyleRes
        public static final int styleRes2132082999 = 2132082999;
        @StyleRes
        public static final int styleRes2132083000 = 2132083000;
        /**
         * The run 2132082949 to 2132082974, twenty-six values. No field holds 2132082975 through
         * 2132082992, so a numeric scan finds a gap between this run and the eight values above.
         */
        @StyleRes
        public static final int styleRes2132082949 = 2132082949;
        @StyleRes
        public static final int styleRes2132082950 = 2132082950;
        @StyleRes
        public static final int styleRes2132082951 = 2132082951;
        @StyleRes
        public static final int styleRes2132082952 = 2132082952;
        @StyleRes
        public static final int styleRes2132082953 = 2132082953;
        @StyleRes
        public static final int styleRes2132082954 = 2132082954;
        @StyleRes
        public static final int styleRes2132082955 = 2132082955;
        @StyleRes
        public static final int styleRes2132082956 = 2132082956;
        @StyleRes
        public static final int styleRes2132082957 = 2132082957;
        @StyleRes
        public static final int styleRes2132082958 = 2132082958;
        @StyleRes
        public static final int styleRes2132082959 = 2132082959;
        @StyleRes
        public static final int styleRes2132082960 = 2132082960;
        @StyleRes
        public static final int styleRes2132082961 = 2132082961;
        @StyleRes
        public static final int styleRes2132082962 = 2132082962;
        @StyleRes
        public static final int styleRes2132082963 = 2132082963;
        @StyleRes
        public static final int styleRes2132082964 = 2132082964;
        @StyleRes
        public static final int styleRes2132082965 = 2132082965;
        @StyleRes
        public static final int styleRes2132082966 = 2132082966;
        @StyleRes
        public static final int styleRes2132082967 = 2132082967;
        @StyleRes
        public static final int styleRes2132082968 = 2132082968;
        @StyleRes
        public static final int styleRes2132082969 = 2132082969;
        @StyleRes
        public static final int styleRes2132082970 = 2132082970;
        @StyleRes
        public static final int styleRes2132082971 = 2132082971;
        @StyleRes
        public static final int styleRes2132082972 = 2132082972;
        @StyleRes
        public static final int styleRes2132082973 = 2132082973;
        @StyleRes
        public static final int styleRes2132082974 = 2132082974;
        /**
         * Reads R.xml.file_provider_paths. It precedes two literal runs that appear in the order
         * 2132083027 to 2132083052, then 2132083001 to 2132083026.
         */
        @StyleRes
        public static final int fileProviderPathsXml = R.xml.file_provider_paths;
        /**
         * A run of twenty-six literals, 2132083027 to 2132083052, declared ahead of the lower run
         * that comes before it numerically.
         */
        @StyleRes
        public static final int styleRes2132083027 = 2132083027;
        @StyleRes
        public static final int styleRes2132083028 = 2132083028;
        @StyleRes
        public static final int styleRes2132083029 = 2132083029;
        @StyleRes
        public static final int styleRes2132083030 = 2132083030;
        @StyleRes
        public static final int styleRes2132083031 = 2132083031;
        @StyleRes
        public static final int styleRes2132083032 = 2132083032;
        @StyleRes
        public static final int styleRes2132083033 = 2132083033;
        @StyleRes
        public static final int styleRes2132083034 = 2132083034;
        @StyleRes
        public static final int styleRes2132083035 = 2132083035;
        @StyleRes
        public static final int styleRes2132083036 = 2132083036;
        @StyleRes
        public static final int styleRes2132083037 = 2132083037;
        @StyleRes
        public static final int styleRes2132083038 = 2132083038;
        @StyleRes
        public static final int styleRes2132083039 = 2132083039;
        @StyleRes
        public static final int styleRes2132083040 = 2132083040;
        @StyleRes
        public static final int styleRes2132083041 = 2132083041;
        @StyleRes
        public static final int styleRes2132083042 = 2132083042;
        @StyleRes
        public static final int styleRes2132083043 = 2132083043;
        @StyleRes
        public static final int styleRes2132083044 = 2132083044;
        @StyleRes
        public static final int styleRes2132083045 = 2132083045;
        @StyleRes
        public static final int styleRes2132083046 = 2132083046;
        @StyleRes
        public static final int styleRes2132083047 = 2132083047;
        @StyleRes
        public static final int styleRes2132083048 = 2132083048;
        @StyleRes
        public static final int styleRes2132083049 = 2132083049;
        @StyleRes
        public static final int styleRes2132083050 = 2132083050;
        @StyleRes
        public static final int styleRes2132083051 = 2132083051;
        @StyleRes
        public static final int styleRes2132083052 = 2132083052;
        /**
         * The run 2132083001 to 2132083026. It links the eight values above and the previous run
         * into one unbroken numeric stretch from 2132082993 to 2132083052.
         */
        @StyleRes
        public static final int styleRes2132083001 = 2132083001;
        @StyleRes
        public static final int styleRes2132083002 = 2132083002;
        @StyleRes
        public static final int styleRes2132083003 = 2132083003;
        @StyleRes
        public static final int styleRes2132083004 = 2132083004;
        @StyleRes
        public static final int styleRes2132083005 = 2132083005;
        @StyleRes
        public static final int styleRes2132083006 = 2132083006;
        @StyleRes
        public static final int styleRes2132083007 = 2132083007;
        @StyleRes
        public static final int styleRes2132083008 = 2132083008;
        @StyleRes
        public static final int styleRes2132083009 = 2132083009;
        @StyleRes
        public static final int styleRes2132083010 = 2132083010;
        @StyleRes
        public static final int styleRes2132083011 = 2132083011;
        @StyleRes
        public static final int styleRes2132083012 = 2132083012;
        @StyleRes
        public static final int styleRes2132083013 = 2132083013;
        @StyleRes
        public static final int styleRes2132083014 = 2132083014;
        @StyleRes
        public static final int styleRes2132083015 = 2132083015;
        @StyleRes
        public static final int styleRes2132083016 = 2132083016;
        @StyleRes
        public static final int styleRes2132083017 = 2132083017;
        @StyleRes
        public static final int styleRes2132083018 = 2132083018;
        @StyleRes
        public static final int styleRes2132083019 = 2132083019;
        @StyleRes
        public static final int styleRes2132083020 = 2132083020;
        @StyleRes
        public static final int styleRes2132083021 = 2132083021;
        @StyleRes
        public static final int styleRes2132083022 = 2132083022;
        @StyleRes
        public static final int styleRes2132083023 = 2132083023;
        @StyleRes
        public static final int styleRes2132083024 = 2132083024;
        @StyleRes
        public static final int styleRes2132083025 = 2132083025;
        @StyleRes
        public static final int styleRes2132083026 = 2132083026;
        /**
         * Reads R.xml.flutter_image_picker_file_paths. After it the pattern repeats: a higher run
         * of twenty-six literals is declared first, then the lower run of twenty-six.
         */
        @StyleRes
        public static final int flutterImagePickerFilePathsXml = R.xml.flutter_image_picker_file_paths;
        /**
         * Literals 2132083079 to 2132083104, twenty-six values.
         */
        @StyleRes
        public static final int styleRes2132083079 = 2132083079;
        @StyleRes
        public static final int styleRes2132083080 = 2132083080;
        @StyleRes
        public static final int styleRes2132083081 = 2132083081;
        @StyleRes
        public static final int styleRes2132083082 = 2132083082;
        @StyleRes
        public static final int styleRes2132083083 = 2132083083;
        @StyleRes
        public static final int styleRes2132083084 = 2132083084;
        @StyleRes
        public static final int styleRes2132083085 = 2132083085;
        @StyleRes
        public static final int styleRes2132083086 = 2132083086;
        @StyleRes
        public static final int styleRes2132083087 = 2132083087;
        @StyleRes
        public static final int styleRes2132083088 = 2132083088;
        @StyleRes
        public static final int styleRes2132083089 = 2132083089;
        @StyleRes
        public static final int styleRes2132083090 = 2132083090;
        @StyleRes
        public static final int styleRes2132083091 = 2132083091;
        @StyleRes
        public static final int styleRes2132083092 = 2132083092;
        @StyleRes
        public static final int styleRes2132083093 = 2132083093;
        @StyleRes
        public static final int styleRes2132083094 = 2132083094;
        @StyleRes
        public static final int styleRes2132083095 = 2132083095;
        @StyleRes
        public static final int styleRes2132083096 = 2132083096;
        @StyleRes
        public static final int styleRes2132083097 = 2132083097;
        @StyleRes
        public static final int styleRes2132083098 = 2132083098;
        @StyleRes
        public static final int styleRes2132083099 = 2132083099;
        @StyleRes
        public static final int styleRes2132083100 = 2132083100;
        @StyleRes
        public static final int styleRes2132083101 = 2132083101;
        @StyleRes
        public static final int styleRes2132083102 = 2132083102;
        @StyleRes
        public static final int styleRes2132083103 = 2132083103;
        @StyleRes
        public static final int styleRes2132083104 = 2132083104;
        /**
         * Literals 2132083053 to 2132083078, which fill the span between 2132083052 and the
         * previous run.
         */
        @StyleRes
        public static final int styleRes2132083053 = 2132083053;
        @StyleRes
        public static final int styleRes2132083054 = 2132083054;
        @StyleRes
        public static final int styleRes2132083055 = 2132083055;
        @StyleRes
        public static final int styleRes2132083056 = 2132083056;
        @StyleRes
        public static final int styleRes2132083057 = 2132083057;
        @StyleRes
        public static final int styleRes2132083058 = 2132083058;
        @StyleRes
        public static final int styleRes2132083059 = 2132083059;
        @StyleRes
        public static final int styleRes2132083060 = 2132083060;
        @StyleRes
        public static final int styleRes2132083061 = 2132083061;
        @StyleRes
        public static final int styleRes2132083062 = 2132083062;
        @StyleRes
        public static final int styleRes2132083063 = 2132083063;
        @StyleRes
        public static final int styleRes2132083064 = 2132083064;
        @StyleRes
        public static final int styleRes2132083065 = 2132083065;
        @StyleRes
        public static final int styleRes2132083066 = 2132083066;
        @StyleRes
        public static final int styleRes2132083067 = 2132083067;
        @StyleRes
        public static final int styleRes2132083068 = 2132083068;
        @StyleRes
        public static final int styleRes2132083069 = 2132083069;
        @StyleRes
        public static final int styleRes2132083070 = 2132083070;
        @StyleRes
        public static final int styleRes2132083071 = 2132083071;
        @StyleRes
        public static final int styleRes2132083072 = 2132083072;
        @StyleRes
        public static final int styleRes2132083073 = 2132083073;
        @StyleRes
        public static final int styleRes2132083074 = 2132083074;
        @StyleRes
        public static final int styleRes2132083075 = 2132083075;
        @StyleRes
        public static final int styleRes2132083076 = 2132083076;
        @StyleRes
        public static final int styleRes2132083077 = 2132083077;
        @StyleRes
        public static final int styleRes2132083078 = 2132083078;
        /**
         * Reads R.xml.keep. Like the other Xml-suffixed fields it is resource-backed, so its value
         * is not part of the literal sequences around it.
         */
        @StyleRes
        public static final int keepXml = R.xml.keep;
        /**
         * Literals 2132083131 to 2132083156.
         */
        @StyleRes
        public static final int styleRes2132083131 = 2132083131;
        @StyleRes
        public static final int styleRes2132083132 = 2132083132;
        @StyleRes
        public static final int styleRes2132083133 = 2132083133;
        @StyleRes
        public static final int styleRes2132083134 = 2132083134;
        @StyleRes
        public static final int styleRes2132083135 = 2132083135;
        @StyleRes
        public static final int styleRes2132083136 = 2132083136;
        @StyleRes
        public static final int styleRes2132083137 = 2132083137;
        @StyleRes
        public static final int styleRes2132083138 = 2132083138;
        @StyleRes
        public static final int styleRes2132083139 = 2132083139;
        @StyleRes
        public static final int styleRes2132083140 = 2132083140;
        @StyleRes
        public static final int styleRes2132083141 = 2132083141;
        @StyleRes
        public static final int styleRes2132083142 = 2132083142;
        @StyleRes
        public static final int styleRes2132083143 = 2132083143;
        @StyleRes
        public static final int styleRes2132083144 = 2132083144;
        @StyleRes
        public static final int styleRes2132083145 = 2132083145;
        @StyleRes
        public static final int styleRes2132083146 = 2132083146;
        @StyleRes
        public static final int styleRes2132083147 = 2132083147;
        @StyleRes
        public static final int styleRes2132083148 = 2132083148;
        @StyleRes
        public static final int styleRes2132083149 = 2132083149;
        @StyleRes
        public static final int styleRes2132083150 = 2132083150;
        @StyleRes
        public static final int styleRes2132083151 = 2132083151;
        @StyleRes
        public static final int styleRes2132083152 = 2132083152;
        @StyleRes
        public static final int styleRes2132083153 = 2132083153;
        @StyleRes
        public static final int styleRes2132083154 = 2132083154;
        @StyleRes
        public static final int styleRes2132083155 = 2132083155;
        @StyleRes
        public static final int styleRes2132083156 = 2132083156;
        /**
         * Literals 2132083105 to 2132083130. With the runs around them, the values now reach
         * continuously from 2132082993 to 2132083156.
         */
        @StyleRes
        public static final int styleRes2132083105 = 2132083105;
        @StyleRes
        public static final int styleRes2132083106 = 2132083106;
        @StyleRes
        public static final int styleRes2132083107 = 2132083107;
        @StyleRes
        public static final int styleRes2132083108 = 2132083108;
        @StyleRes
        public static final int styleRes2132083109 = 2132083109;
        @StyleRes
        public static final int styleRes2132083110 = 2132083110;
        @StyleRes
        public static final int styleRes2132083111 = 2132083111;
        @StyleRes
        public static final int styleRes2132083112 = 2132083112;
        @StyleRes
        public static final int styleRes2132083113 = 2132083113;
        @StyleRes
        public static final int styleRes2132083114 = 2132083114;
        @StyleRes
        public static final int styleRes2132083115 = 2132083115;
        @StyleRes
        public static final int styleRes2132083116 = 2132083116;
        @StyleRes
        public static final int styleRes2132083117 = 2132083117;
        @StyleRes
        public static final int styleRes2132083118 = 2132083118;
        @StyleRes
        public static final int styleRes2132083119 = 2132083119;
        @StyleRes
        public static final int styleRes2132083120 = 2132083120;
        @StyleRes
        public static final int styleRes2132083121 = 2132083121;
        @StyleRes
        public static final int styleRes2132083122 = 2132083122;
        @StyleRes
        public static final int styleRes2132083123 = 2132083123;
        @StyleRes
        public static final int styleRes2132083124 = 2132083124;
        @StyleRes
        public static final int styleRes2132083125 = 2132083125;
        @StyleRes
        public static final int styleRes2132083126 = 2132083126;
        @StyleRes
        public static final int styleRes2132083127 = 2132083127;
        @StyleRes
        public static final int styleRes2132083128 = 2132083128;
        @StyleRes
        public static final int styleRes2132083129 = 2132083129;
        @StyleRes
        public static final int styleRes2132083130 = 2132083130;
        /**
         * Reads R.xml.knb_file_provider_paths, the sixth resource-backed entry, again placed
         * between literal blocks.
         */
        @StyleRes
        public static final int knbFileProviderPathsXml = R.xml.knb_file_provider_paths;
        /**
         * Literals 2132083183 to 2132083208.
         */
        @StyleRes
        public static final int styleRes2132083183 = 2132083183;
        @StyleRes
        public static final int styleRes2132083184 = 2132083184;
        @StyleRes
        public static final int styleRes2132083185 = 2132083185;
        @StyleRes
        public static final int styleRes2132083186 = 2132083186;
        @StyleRes
        public static final int styleRes2132083187 = 2132083187;
        @StyleRes
        public static final int styleRes2132083188 = 2132083188;
        @StyleRes
        public static final int styleRes2132083189 = 2132083189;
        @StyleRes
        public static final int styleRes2132083190 = 2132083190;
        @StyleRes
        public static final int styleRes2132083191 = 2132083191;
        @StyleRes
        public static final int styleRes2132083192 = 2132083192;
        @StyleRes
        public static final int styleRes2132083193 = 2132083193;
        @StyleRes
        public static final int styleRes2132083194 = 2132083194;
        @StyleRes
        public static final int styleRes2132083195 = 2132083195;
        @StyleRes
        public static final int styleRes2132083196 = 2132083196;
        @StyleRes
        public static final int styleRes2132083197 = 2132083197;
        @StyleRes
        public static final int styleRes2132083198 = 2132083198;
        @StyleRes
        public static final int styleRes2132083199 = 2132083199;
        @StyleRes
        public static final int styleRes2132083200 = 2132083200;
        @StyleRes
        public static final int styleRes2132083201 = 2132083201;
        @StyleRes
        public static final int styleRes2132083202 = 2132083202;
        @StyleRes
        public static final int styleRes2132083203 = 2132083203;
        @StyleRes
        public static final int styleRes2132083204 = 2132083204;
        @StyleRes
        public static final int styleRes2132083205 = 2132083205;
        @StyleRes
        public static final int styleRes2132083206 = 2132083206;
        @StyleRes
        public static final int styleRes2132083207 = 2132083207;
        @StyleRes
        public static final int styleRes2132083208 = 2132083208;
        /**
         * Literals 2132083157 to 2132083182, extending the continuous stretch up to 2132083208.
         */
        @StyleRes
        public static final int styleRes2132083157 = 2132083157;
        @StyleRes
        public static final int styleRes2132083158 = 2132083158;
        @StyleRes
        public static final int styleRes2132083159 = 2132083159;
        @StyleRes
        public static final int styleRes2132083160 = 2132083160;
        @StyleRes
        public static final int styleRes2132083161 = 2132083161;
        @StyleRes
        public static final int styleRes2132083162 = 2132083162;
        @StyleRes
        public static final int styleRes2132083163 = 2132083163;
        @StyleRes
        public static final int styleRes2132083164 = 2132083164;
        @StyleRes
        public static final int styleRes2132083165 = 2132083165;
        @StyleRes
        public static final int styleRes2132083166 = 2132083166;
        @StyleRes
        public static final int styleRes2132083167 = 2132083167;
        @StyleRes
        public static final int styleRes2132083168 = 2132083168;
        @StyleRes
        public static final int styleRes2132083169 = 2132083169;
        @StyleRes
        public static final int styleRes2132083170 = 2132083170;
        @StyleRes
        public static final int styleRes2132083171 = 2132083171;
        @StyleRes
        public static final int styleRes2132083172 = 2132083172;
        @StyleRes
        public static final int styleRes2132083173 = 2132083173;
        @StyleRes
        public static final int styleRes2132083174 = 2132083174;
        @StyleRes
        public static final int styleRes2132083175 = 2132083175;
        @StyleRes
        public static final int styleRes2132083176 = 2132083176;
        @StyleRes
        public static final int styleRes2132083177 = 2132083177;
        @StyleRes
        public static final int styleRes2132083178 = 2132083178;
        @StyleRes
        public static final int styleRes2132083179 = 2132083179;
        @StyleRes
        public static final int styleRes2132083180 = 2132083180;
        @StyleRes
        public static final int styleRes2132083181 = 2132083181;
        @StyleRes
        public static final int styleRes2132083182 = 2132083182;
        /**
         * Reads R.xml.msi_file_privider_paths. The R name is spelled differently from this field,
         * so searching for msi_file_provider_paths will not find the resource it points at.
         */
        @StyleRes
        public static final int msiFileProviderPathsXml = R.xml.msi_file_privider_paths;
        /**
         * Literals 2132083235 to 2132083260.
         */
        @StyleRes
        public static final int styleRes2132083235 = 2132083235;
        @StyleRes
        public static final int styleRes2132083236 = 2132083236;
        @StyleRes
        public static final int styleRes2132083237 = 2132083237;
        @StyleRes
        public static final int styleRes2132083238 = 2132083238;
        @StyleRes
        public static final int styleRes2132083239 = 2132083239;
        @StyleRes
        public static final int styleRes2132083240 = 2132083240;
        @StyleRes
        public static final int styleRes2132083241 = 2132083241;
        @StyleRes
        public static final int styleRes2132083242 = 2132083242;
        @StyleRes
        public static final int styleRes2132083243 = 2132083243;
        @StyleRes
        public static final int styleRes2132083244 = 2132083244;
        @StyleRes
        public static final int styleRes2132083245 = 2132083245;
        @StyleRes
        public static final int styleRes2132083246 = 2132083246;
        @StyleRes
        public static final int styleRes2132083247 = 2132083247;
        @StyleRes
        public static final int styleRes2132083248 = 2132083248;
        @StyleRes
        public static final int styleRes2132083249 = 2132083249;
        @StyleRes
        public static final int styleRes2132083250 = 2132083250;
        @StyleRes
        public static final int styleRes2132083251 = 2132083251;
        @StyleRes
        public static final int styleRes2132083252 = 2132083252;
        @StyleRes
        public static final int styleRes2132083253 = 2132083253;
        @StyleRes
        public static final int styleRes2132083254 = 2132083254;
        @StyleRes
        public static final int styleRes2132083255 = 2132083255;
        @StyleRes
        public static final int styleRes2132083256 = 2132083256;
        @StyleRes
        public static final int styleRes2132083257 = 2132083257;
        @StyleRes
        public static final int styleRes2132083258 = 2132083258;
        @StyleRes
        public static final int styleRes2132083259 = 2132083259;
        @StyleRes
        public static final int styleRes2132083260 = 2132083260;
        /**
         * Literals 2132083209 to 2132083234, extending the continuous stretch up to 2132083260.
         */
        @StyleRes
        public static final int styleRes2132083209 = 2132083209;
        @StyleRes
        public static final int styleRes2132083210 = 2132083210;
        @StyleRes
        public static final int styleRes2132083211 = 2132083211;
        @StyleRes
        public static final int styleRes2132083212 = 2132083212;
        @StyleRes
        public static final int styleRes2132083213 = 2132083213;
        @StyleRes
        public static final int styleRes2132083214 = 2132083214;
        @StyleRes
        public static final int styleRes2132083215 = 2132083215;
        @StyleRes
        public static final int styleRes2132083216 = 2132083216;
        @StyleRes
        public static final int styleRes2132083217 = 2132083217;
        @StyleRes
        public static final int styleRes2132083218 = 2132083218;
        @StyleRes
        public static final int styleRes2132083219 = 2132083219;
        @StyleRes
        public static final int styleRes2132083220 = 2132083220;
        @StyleRes
        public static final int styleRes2132083221 = 2132083221;
        @StyleRes
        public static final int styleRes2132083222 = 2132083222;
        @StyleRes
        public static final int styleRes2132083223 = 2132083223;
        @StyleRes
        public static final int styleRes2132083224 = 2132083224;
        @StyleRes
        public static final int styleRes2132083225 = 2132083225;
        @StyleRes
        public static final int styleRes2132083226 = 2132083226;
        @StyleRes
        public static final int styleRes2132083227 = 2132083227;
        @StyleRes
        public static final int styleRes2132083228 = 2132083228;
        @StyleRes
        public static final int styleRes2132083229 = 2132083229;
        @StyleRes
        public static final int styleRes2132083230 = 2132083230;
        @StyleRes
        public static final int styleRes2132083231 = 2132083231;
        @StyleRes
        public static final int styleRes2132083232 = 2132083232;
        @StyleRes
        public static final int styleRes2132083233 = 2132083233;
        @StyleRes
        public static final int styleRes2132083234 = 2132083234;
        /**
         * Reads R.xml.paths, a resource-backed value placed between literal runs like the others.
         */
        @StyleRes
        public static final int pathsXml = R.xml.paths;
        /**
         * Literals 2132083287 to 2132083312.
         */
        @StyleRes
        public static final int styleRes2132083287 = 2132083287;
        @StyleRes
        public static final int styleRes2132083288 = 2132083288;
        @StyleRes
        public static final int styleRes2132083289 = 2132083289;
        @StyleRes
        public static final int styleRes2132083290 = 2132083290;
        @StyleRes
        public static final int styleRes2132083291 = 2132083291;
        @StyleRes
        public static final int styleRes2132083292 = 2132083292;
        @StyleRes
        public static final int styleRes2132083293 = 2132083293;
        @StyleRes
        public static final int styleRes2132083294 = 2132083294;
        @StyleRes
        public static final int styleRes2132083295 = 2132083295;
        @StyleRes
        public static final int styleRes2132083296 = 2132083296;
        @StyleRes
        public static final int styleRes2132083297 = 2132083297;
        @StyleRes
        public static final int styleRes2132083298 = 2132083298;
        @StyleRes
        public static final int styleRes2132083299 = 2132083299;
        @StyleRes
        public static final int styleRes2132083300 = 2132083300;
        @StyleRes
        public static final int styleRes2132083301 = 2132083301;
        @StyleRes
        public static final int styleRes2132083302 = 2132083302;
        @StyleRes
        public static final int styleRes2132083303 = 2132083303;
        @StyleRes
        public static final int styleRes2132083304 = 2132083304;
        @StyleRes
        public static final int styleRes2132083305 = 2132083305;
        @StyleRes
        public static final int styleRes2132083306 = 2132083306;
        @StyleRes
        public static final int styleRes2132083307 = 2132083307;
        @StyleRes
        public static final int styleRes2132083308 = 2132083308;
        @StyleRes
        public static final int styleRes2132083309 = 2132083309;
        @StyleRes
        public static final int styleRes2132083310 = 2132083310;
        @StyleRes
        public static final int styleRes2132083311 = 2132083311;
        @StyleRes
        public static final int styleRes2132083312 = 2132083312;
        /**
         * Literals 2132083261 to 2132083286, extending the continuous stretch up to 2132083312.
         */
        @StyleRes
        public static final int styleRes2132083261 = 2132083261;
        @StyleRes
        public static final int styleRes2132083262 = 2132083262;
        @StyleRes
        public static final int styleRes2132083263 = 2132083263;
        @StyleRes
        public static final int styleRes2132083264 = 2132083264;
        @StyleRes
        public static final int styleRes2132083265 = 2132083265;
        @StyleRes
        public static final int styleRes2132083266 = 2132083266;
        @StyleRes
        public static final int styleRes2132083267 = 2132083267;
        @StyleRes
        public static final int styleRes2132083268 = 2132083268;
        @StyleRes
        public static final int styleRes2132083269 = 2132083269;
        @StyleRes
        public static final int styleRes2132083270 = 2132083270;
        @StyleRes
        public static final int styleRes2132083271 = 2132083271;
        @StyleRes
        public static final int styleRes2132083272 = 2132083272;
        @StyleRes
        public static final int styleRes2132083273 = 2132083273;
        @StyleRes
        public static final int styleRes2132083274 = 2132083274;
        @StyleRes
        public static final int styleRes2132083275 = 2132083275;
        @StyleRes
        public static final int styleRes2132083276 = 2132083276;
        @StyleRes
        public static final int styleRes2132083277 = 2132083277;
        @StyleRes
        public static final int styleRes2132083278 = 2132083278;
        @StyleRes
        public static final int styleRes2132083279 = 2132083279;
        @StyleRes
        public static final int styleRes2132083280 = 2132083280;
        @StyleRes
        public static final int styleRes2132083281 = 2132083281;
        @StyleRes
        public static final int styleRes2132083282 = 2132083282;
        @StyleRes
        public static final int styleRes2132083283 = 2132083283;
        @StyleRes
        public static final int styleRes2132083284 = 2132083284;
        @StyleRes
        public static final int styleRes2132083285 = 2132083285;
        @StyleRes
        public static final int styleRes2132083286 = 2132083286;
        /**
         * Reads R.xml.strings. It lives in R's xml class, so it is a different entry from any
         * R.string resource, and the name stringsXml keeps that apart.
         */
        @StyleRes
        public static final int stringsXml = R.xml.strings;
        /**
         * Literals 2132083339 to 2132083364. No field holds 2132083327 through 2132083338, so this
         * run does not meet the next one.
         */
        @StyleRes
        public static final int styleRes2132083339 = 2132083339;
        @StyleRes
        public static final int styleRes2132083340 = 2132083340;
        @StyleRes
        public static final int styleRes2132083341 = 2132083341;
        @StyleRes
        public static final int styleRes2132083342 = 2132083342;
        @StyleRes
        public static final int styleRes2132083343 = 2132083343;
        @StyleRes
        public static final int styleRes2132083344 = 2132083344;
        @StyleRes
        public static final int styleRes2132083345 = 2132083345;
        @StyleRes
        public static final int styleRes2132083346 = 2132083346;
        @StyleRes
        public static final int styleRes2132083347 = 2132083347;
        @StyleRes
        public static final int styleRes2132083348 = 2132083348;
        @StyleRes
        public static final int styleRes2132083349 = 2132083349;
        @StyleRes
        public static final int styleRes2132083350 = 2132083350;
        @StyleRes
        public static final int styleRes2132083351 = 2132083351;
        @StyleRes
        public static final int styleRes2132083352 = 2132083352;
        @StyleRes
        public static final int styleRes2132083353 = 2132083353;
        @StyleRes
        public static final int styleRes2132083354 = 2132083354;
        @StyleRes
        public static final int styleRes2132083355 = 2132083355;
        @StyleRes
        public static final int styleRes2132083356 = 2132083356;
        @StyleRes
        public static final int styleRes2132083357 = 2132083357;
        @StyleRes
        public static final int styleRes2132083358 = 2132083358;
        @StyleRes
        public static final int styleRes2132083359 = 2132083359;
        @StyleRes
        public static final int styleRes2132083360 = 2132083360;
        @StyleRes
        public static final int styleRes2132083361 = 2132083361;
        @StyleRes
        public static final int styleRes2132083362 = 2132083362;
        @StyleRes
        public static final int styleRes2132083363 = 2132083363;
        @StyleRes
        public static final int styleRes2132083364 = 2132083364;
        /**
         * The final run, fourteen literals from 2132083313 to 2132083326, shorter than the
         * twenty-six-value runs above. The highest value in the class is still 2132083364, from
         * the run before.
         */
        @StyleRes
        public static final int styleRes2132083313 = 2132083313;
        @StyleRes
        public static final int styleRes2132083314 = 2132083314;
        @StyleRes
        public static final int styleRes2132083315 = 2132083315;
        @StyleRes
        public static final int styleRes2132083316 = 2132083316;
        @StyleRes
        public static final int styleRes2132083317 = 2132083317;
        @StyleRes
        public static final int styleRes2132083318 = 2132083318;
        @StyleRes
        public static final int styleRes2132083319 = 2132083319;
        @StyleRes
        public static final int styleRes2132083320 = 2132083320;
        @StyleRes
        public static final int styleRes2132083321 = 2132083321;
        @StyleRes
        public static final int styleRes2132083322 = 2132083322;
        @StyleRes
        public static final int styleRes2132083323 = 2132083323;
        @StyleRes
        public static final int styleRes2132083324 = 2132083324;
        @StyleRes
        public static final int styleRes2132083325 = 2132083325;
        @StyleRes
        public static final int styleRes2132083326 = 2132083326;
    }
    /**
     * Gives camelCase names to R.drawable entries, one field per entry, with no logic. Each value
     * is whatever R assigns at build time, for use wherever an R.drawable id is accepted; the
     * annotation lets lint check that. Entries come in runs that are alphabetical inside but out
     * of order with one another. That is why commonuiButtonBarBottomBackground2 is declared before
     * commonuiButtonBarBottomBackground1.
     */
    public static final class DrawableIds {
        /**
         * Most field names drop underscores and capitalize, but some R names carry extra
         * characters. This one reads $avd_show_password__2, so the field name does not spell out
         * the R name exactly; search by the R name when tracing usage.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        /**
         * Reads $xm_sdk_vd_del_btn_mask__0. The matching __2 entry appears later as
         * xmSdkVdDelBtnMask2, and no __1 entry has a field in this class.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        /**
         * Start of the claw voice run: a confirm button background, then bubble arrow and bubble
         * body entries, each in cancel, selector and send forms, then a hud background and a
         * release arc selector.
         */
        @DrawableRes
        public static final int clawVoiceBtnConfirmBg = R.drawable.claw_voice_btn_confirm_bg;
        @DrawableRes
        public static final int clawVoiceBubbleArrowCancel = R.drawable.claw_voice_bubble_arrow_cancel;
        @DrawableRes
        public static final int clawVoiceBubbleArrowSelector = R.drawable.claw_voice_bubble_arrow_selector;
        @DrawableRes
        public static final int clawVoiceBubbleArrowSend = R.drawable.claw_voice_bubble_arrow_send;
        @DrawableRes
        public static final int clawVoiceBubbleBodyCancel = R.drawable.claw_voice_bubble_body_cancel;
        @DrawableRes
        public static final int clawVoiceBubbleBodySelector = R.drawable.claw_voice_bubble_body_selector;
        @DrawableRes
        public static final int clawVoiceBubbleBodySend = R.drawable.claw_voice_bubble_body_send;
        @DrawableRes
        public static final int clawVoiceHudBg = R.drawable.claw_voice_hud_bg;
        @DrawableRes
        public static final int clawVoiceReleaseArcSelector = R.drawable.claw_voice_release_arc_selector;
        /**
         * Checked and normal forms of the four-to-three clip ratio drawable. The one-to-one pair
         * is declared in a later run.
         */
        @DrawableRes
        public static final int clipRatioFourToThreeChecked = R.drawable.clip_ratio_four_to_three_checked;
        @DrawableRes
        public static final int clipRatioFourToThreeNormal = R.drawable.clip_ratio_four_to_three_normal;
        /**
         * An alphabetical run from business through card. caputreSuggestShape keeps the R
         * spelling, caputre_suggest_shape, in camelCase form.
         */
        @DrawableRes
        public static final int businessGalleryCommentIcTakePhoto = R.drawable.business_gallery_comment_ic_take_photo;
        @DrawableRes
        public static final int businessGreyCamera = R.drawable.business_grey_camera;
        @DrawableRes
        public static final int buttonBackground = R.drawable.button_background;
        @DrawableRes
        public static final int buttonTestPrintBackground = R.drawable.button_test_print_background;
        @DrawableRes
        public static final int buttonTestPrintColor = R.drawable.button_test_print_color;
        @DrawableRes
        public static final int calendarCellSelected = R.drawable.calendar_cell_selected;
        @DrawableRes
        public static final int calendarCellSelector = R.drawable.calendar_cell_selector;
        @DrawableRes
        public static final int calendarIcon = R.drawable.calendar_icon;
        @DrawableRes
        public static final int cameraIcon = R.drawable.camera_icon;
        @DrawableRes
        public static final int caputreSuggestShape = R.drawable.caputre_suggest_shape;
        /**
         * Sixteen card_ drawables in a row, ending with cardScannerLine: backgrounds, shapes, a
         * mask tint, a grid, icons, a loading image and scanner lines.
         */
        @DrawableRes
        public static final int cardBgBtnShutter = R.drawable.card_bg_btn_shutter;
        @DrawableRes
        public static final int cardBgLeftbtn = R.drawable.card_bg_leftbtn;
        @DrawableRes
        public static final int cardBgLoading = R.drawable.card_bg_loading;
        @DrawableRes
        public static final int cardBgPopview = R.drawable.card_bg_popview;
        @DrawableRes
        public static final int cardBgRightbtn = R.drawable.card_bg_rightbtn;
        @DrawableRes
        public static final int cardCircleBgShape = R.drawable.card_circle_bg_shape;
        @DrawableRes
        public static final int cardColorMaskTint = R.drawable.card_color_mask_tint;
        @DrawableRes
        public static final int cardGridBg = R.drawable.card_grid_bg;
        @DrawableRes
        public static final int cardIcTakepicture = R.drawable.card_ic_takepicture;
        @DrawableRes
        public static final int cardIconBack = R.drawable.card_icon_back;
        @DrawableRes
        public static final int cardItemBg = R.drawable.card_item_bg;
        @DrawableRes
        public static final int cardLoadingImg = R.drawable.card_loading_img;
        @DrawableRes
        public static final int cardRectangleBgShape = R.drawable.card_rectangle_bg_shape;
        @DrawableRes
        public static final int cardRotateTipShape = R.drawable.card_rotate_tip_shape;
        @DrawableRes
        public static final int cardScannerHorizontalLine = R.drawable.card_scanner_horizontal_line;
        @DrawableRes
        public static final int cardScannerLine = R.drawable.card_scanner_line;
        /**
         * The second xm_sdk mask entry, __2, which opens a run of commonui button drawables.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask2 = R.drawable.$xm_sdk_vd_del_btn_mask__2;
        /**
         * The second bottom bar background. background1 is declared far below, at the end of the
         * next commonui run, because runs are ordered independently.
         */
        @DrawableRes
        public static final int commonuiButtonBarBottomBackground2 = R.drawable.commonui_button_bar_bottom_background2;
        /**
         * Face-type button backgrounds come in four colors, gray, green, red and yellow, each with
         * a 1 and a 2 form: eight fields from here to commonuiButtonFacetypeYellowBackground2.
         */
        @DrawableRes
        public static final int commonuiButtonFacetypeGrayBackground1 = R.drawable.commonui_button_facetype_gray_background1;
        @DrawableRes
        public static final int commonuiButtonFacetypeGrayBackground2 = R.drawable.commonui_button_facetype_gray_background2;
        @DrawableRes
        public static final int commonuiButtonFacetypeGreenBackground1 = R.drawable.commonui_button_facetype_green_background1;
        @DrawableRes
        public static final int commonuiButtonFacetypeGreenBackground2 = R.drawable.commonui_button_facetype_green_background2;
        @DrawableRes
        public static final int commonuiButtonFacetypeRedBackground1 = R.drawable.commonui_button_facetype_red_background1;
        @DrawableRes
        public static final int commonuiButtonFacetypeRedBackground2 = R.drawable.commonui_button_facetype_red_background2;
        @DrawableRes
        public static final int commonuiButtonFacetypeYellowBackground1 = R.drawable.commonui_button_facetype_yellow_background1;
        @DrawableRes
        public static final int commonuiButtonFacetypeYellowBackground2 = R.drawable.commonui_button_facetype_yellow_background2;
        /**
         * Line-type button backgrounds 1 and 2, a banner background and an image view drawable.
         */
        @DrawableRes
        public static final int commonuiButtonLinetypeBackground1 = R.drawable.commonui_button_linetype_background1;
        @DrawableRes
        public static final int commonuiButtonLinetypeBackground2 = R.drawable.commonui_button_linetype_background2;
        @DrawableRes
        public static final int commonuiButtonLinetypeBannerBackground = R.drawable.commonui_button_linetype_banner_background;
        @DrawableRes
        public static final int commonuiButtonLinetypeImageview = R.drawable.commonui_button_linetype_imageview;
        /**
         * Dialog background and checkbox drawables: normal, selected and a list checkbox.
         */
        @DrawableRes
        public static final int commonuiDialogBackground = R.drawable.commonui_dialog_background;
        @DrawableRes
        public static final int commonuiDialogCheckboxNormal = R.drawable.commonui_dialog_checkbox_normal;
        @DrawableRes
        public static final int commonuiDialogCheckboxSelected = R.drawable.commonui_dialog_checkbox_selected;
        @DrawableRes
        public static final int commonuiDialogListCheckbox = R.drawable.commonui_dialog_list_checkbox;
        /**
         * Empty page drawables: a button background, its selector and a network error image.
         */
        @DrawableRes
        public static final int commonuiEmptyPageButtonBg = R.drawable.commonui_empty_page_button_bg;
        @DrawableRes
        public static final int commonuiEmptyPageButtonBgSelector = R.drawable.commonui_empty_page_button_bg_selector;
        @DrawableRes
        public static final int commonuiEmptyPageNetworkError = R.drawable.commonui_empty_page_network_error;
        @DrawableRes
        public static final int commonuiIcGlobalArrowRight = R.drawable.commonui_ic_global_arrow_right;
        @DrawableRes
        public static final int commonuiIcSearchClear = R.drawable.commonui_ic_search_clear;
        @DrawableRes
        public static final int commonuiNotificationIcon = R.drawable.commonui_notification_icon;
        @DrawableRes
        public static final int commonuiPopBtnHide = R.drawable.commonui_pop_btn_hide;
        /**
         * Reads commonui_range_seekbar_line, while the next field reads
         * commonui_rangeseekbar_line_selected. That is why the fields are capitalized differently,
         * RangeSeekbar versus Rangeseekbar. Search for both forms when tracing seek bar drawables.
         */
        @DrawableRes
        public static final int commonuiRangeSeekbarLine = R.drawable.commonui_range_seekbar_line;
        @DrawableRes
        public static final int commonuiRangeseekbarLineSelected = R.drawable.commonui_rangeseekbar_line_selected;
        /**
         * The one-to-one clip ratio pair, checked and normal, matching the four-to-three pair
         * declared earlier.
         */
        @DrawableRes
        public static final int clipRatioOneToOneChecked = R.drawable.clip_ratio_one_to_one_checked;
        @DrawableRes
        public static final int clipRatioOneToOneNormal = R.drawable.clip_ratio_one_to_one_normal;
        /**
         * Close dialog and protect entries, a cursor color drawable, then the comment run.
         */
        @DrawableRes
        public static final int closeDialogBg = R.drawable.close_dialog_bg;
        @DrawableRes
        public static final int closeDialogTitleBg = R.drawable.close_dialog_title_bg;
        @DrawableRes
        public static final int closeProtectRight = R.drawable.close_protect_right;
        @DrawableRes
        public static final int colorCursor = R.drawable.color_cursor;
        /**
         * Comment drawables: adopt, bottom sheet dialog, image placeholder, rating bar, reject and
         * its checked form, report and its background, review, and a coupon background.
         */
        @DrawableRes
        public static final int commentAdopt = R.drawable.comment_adopt;
        @DrawableRes
        public static final int commentBottomSheetDialog = R.drawable.comment_bottom_sheet_dialog;
        @DrawableRes
        public static final int commentImgLoadPlaceholder = R.drawable.comment_img_load_placeholder;
        @DrawableRes
        public static final int commentRatingBar = R.drawable.comment_rating_bar;
        @DrawableRes
        public static final int commentReject = R.drawable.comment_reject;
        @DrawableRes
        public static final int commentRejectChecked = R.drawable.comment_reject_checked;
        @DrawableRes
        public static final int commentReport = R.drawable.comment_report;
        @DrawableRes
        public static final int commentReportBg = R.drawable.comment_report_bg;
        @DrawableRes
        public static final int commentReview = R.drawable.comment_review;
        @DrawableRes
        public static final int commentUnCouponsBg = R.drawable.comment_un_coupons_bg;
        /**
         * A loading drawable and the switch thumb and track, then the commonui action bar run.
         */
        @DrawableRes
        public static final int commonBaseUiLoading = R.drawable.common_base_ui_loading;
        @DrawableRes
        public static final int commonSwitchThumb = R.drawable.common_switch_thumb;
        @DrawableRes
        public static final int commonSwitchTrack = R.drawable.common_switch_track;
        /**
         * Action bar drawables: search box background, default tab selector, left and right
         * arrows, location and search icons.
         */
        @DrawableRes
        public static final int commonuiActionBarBgSearchBox = R.drawable.commonui_action_bar_bg_search_box;
        @DrawableRes
        public static final int commonuiActionBarBgTabSelectorDefault = R.drawable.commonui_action_bar_bg_tab_selector_default;
        @DrawableRes
        public static final int commonuiActionBarIcArrowLeft = R.drawable.commonui_action_bar_ic_arrow_left;
        @DrawableRes
        public static final int commonuiActionBarIcArrowRight = R.drawable.commonui_action_bar_ic_arrow_right;
        @DrawableRes
        public static final int commonuiActionBarIcLocation = R.drawable.commonui_action_bar_ic_location;
        @DrawableRes
        public static final int commonuiActionBarIcSearch = R.drawable.commonui_action_bar_ic_search;
        /**
         * commonuiButtonBarBottomBackground1 ends this run. Its sibling background2 is declared in
         * the earlier commonui run.
         */
        @DrawableRes
        public static final int commonuiButtonBarBottomBackground1 = R.drawable.commonui_button_bar_bottom_background1;
        /**
         * Reads $xm_sdk_vd_recording_press_btn_bg_for_record__0, another R name with a leading
         * dollar sign and a double underscore. It opens the customer run.
         */
        @DrawableRes
        public static final int xmSdkVdRecordingPressBtnBgForRecord0 = R.drawable.$xm_sdk_vd_recording_press_btn_bg_for_record__0;
        /**
         * Twenty-six customer drawables, ending with customerFindAccountSuccess: account
         * selection, bottom dialog, buttons, circles, default button states, error and
         * find-account images.
         */
        @DrawableRes
        public static final int customerAccountItemSelBg = R.drawable.customer_account_item_sel_bg;
        @DrawableRes
        public static final int customerAccountSelectIcon = R.drawable.customer_account_select_icon;
        @DrawableRes
        public static final int customerBottomDialogBg = R.drawable.customer_bottom_dialog_bg;
        @DrawableRes
        public static final int customerBottomDialogItemSelectIcon = R.drawable.customer_bottom_dialog_item_select_icon;
        @DrawableRes
        public static final int customerBtnBuleBg = R.drawable.customer_btn_bule_bg;
        @DrawableRes
        public static final int customerBtnPreBg = R.drawable.customer_btn_pre_bg;
        @DrawableRes
        public static final int customerBtnWhiteBg = R.drawable.customer_btn_white_bg;
        @DrawableRes
        public static final int customerCircleLineSelector = R.drawable.customer_circle_line_selector;
        @DrawableRes
        public static final int customerCircleSelect = R.drawable.customer_circle_select;
        @DrawableRes
        public static final int customerCircleTitleSelector = R.drawable.customer_circle_title_selector;
        @DrawableRes
        public static final int customerCircleUnselect = R.drawable.customer_circle_unselect;
        @DrawableRes
        public static final int customerDefaultBtnBg = R.drawable.customer_default_btn_bg;
        @DrawableRes
        public static final int customerDefaultBtnDisable = R.drawable.customer_default_btn_disable;
        @DrawableRes
        public static final int customerDefaultBtnNormal = R.drawable.customer_default_btn_normal;
        @DrawableRes
        public static final int customerDefaultBtnSelected = R.drawable.customer_default_btn_selected;
        @DrawableRes
        public static final int customerDefaultBtnTextColor = R.drawable.customer_default_btn_text_color;
        @DrawableRes
        public static final int customerDeleteImageIcon = R.drawable.customer_delete_image_icon;
        @DrawableRes
        public static final int customerErrorImg = R.drawable.customer_error_img;
        @DrawableRes
        public static final int customerFindAccountAuthorizationExample = R.drawable.customer_find_account_authorization_example;
        @DrawableRes
        public static final int customerFindAccountFailed = R.drawable.customer_find_account_failed;
        @DrawableRes
        public static final int customerFindAccountListIconSelected = R.drawable.customer_find_account_list_icon_selected;
        @DrawableRes
        public static final int customerFindAccountListIconSelector = R.drawable.customer_find_account_list_icon_selector;
        @DrawableRes
        public static final int customerFindAccountListIconUnselected = R.drawable.customer_find_account_list_icon_unselected;
        @DrawableRes
        public static final int customerFindAccountManagerSelect = R.drawable.customer_find_account_manager_select;
        @DrawableRes
        public static final int customerFindAccountManagerUnselect = R.drawable.customer_find_account_manager_unselect;
        @DrawableRes
        public static final int customerFindAccountSuccess = R.drawable.customer_find_account_success;
        /**
         * Rangeseekbar node and node edge, spelled Rangeseekbar like the selected line above,
         * followed by more commonui and commonutil drawables.
         */
        @DrawableRes
        public static final int commonuiRangeseekbarNode = R.drawable.commonui_rangeseekbar_node;
        @DrawableRes
        public static final int commonuiRangeseekbarNodeEdge = R.drawable.commonui_rangeseekbar_node_edge;
        @DrawableRes
        public static final int commonuiRightArrow = R.drawable.commonui_right_arrow;
        @DrawableRes
        public static final int commonuiSalePromotionBackground = R.drawable.commonui_sale_promotion_background;
        @DrawableRes
        public static final int commonuiSalesPromotionText = R.drawable.commonui_sales_promotion_text;
        @DrawableRes
        public static final int commonuiYellowCornersGradientBg = R.drawable.commonui_yellow_corners_gradient_bg;
        @DrawableRes
        public static final int commonuiYellowCornersGradientBgEnforce = R.drawable.commonui_yellow_corners_gradient_bg_enforce;
        /**
         * commonutil text color, dialog body, progress icon and progress bar drawables.
         */
        @DrawableRes
        public static final int commonutilDefaultTextColor = R.drawable.commonutil_default_text_color;
        @DrawableRes
        public static final int commonutilDialogBody = R.drawable.commonutil_dialog_body;
        @DrawableRes
        public static final int commonutilIcProgress = R.drawable.commonutil_ic_progress;
        @DrawableRes
        public static final int commonutilProgressBar = R.drawable.commonutil_progress_bar;
        /**
         * An alphabetical run from compensate through cus and custom entries. Short names such as
         * corner map directly to R.drawable.corner.
         */
        @DrawableRes
        public static final int compensateTimeoutIcon = R.drawable.compensate_timeout_icon;
        @DrawableRes
        public static final int contactsIcon = R.drawable.contacts_icon;
        @DrawableRes
        public static final int corner = R.drawable.corner;
        @DrawableRes
        public static final int cropIcCross = R.drawable.crop_ic_cross;
        @DrawableRes
        public static final int cropIcDone = R.drawable.crop_ic_done;
        @DrawableRes
        public static final int cusHeader = R.drawable.cus_header;
        @DrawableRes
        public static final int cusHeaderSmall = R.drawable.cus_header_small;
        @DrawableRes
        public static final int customDivider = R.drawable.custom_divider;
        @DrawableRes
        public static final int customLabelAdd = R.drawable.custom_label_add;
        @DrawableRes
        public static final int customShadowTop = R.drawable.custom_shadow_top;
        @DrawableRes
        public static final int customSwitchThumb = R.drawable.custom_switch_thumb;
        @DrawableRes
        public static final int customSwitchTrack = R.drawable.custom_switch_track;
        /**
         * Customer account icons in plain, selected and selector forms. customerAccountItemSelBg
         * and customerAccountSelectIcon sit in the earlier customer run.
         */
        @DrawableRes
        public static final int customerAccountIcon = R.drawable.customer_account_icon;
        @DrawableRes
        public static final int customerAccountIconSelected = R.drawable.customer_account_icon_selected;
        @DrawableRes
        public static final int customerAccountIconSelector = R.drawable.customer_account_icon_selector;
        /**
         * Reads __picker_bg_material_item. The field drops the two leading underscores, so trace
         * pickerBgMaterialItem by its R name.
         */
        @DrawableRes
        public static final int pickerBgMaterialItem = R.drawable.__picker_bg_material_item;
        /**
         * Default food, goods and ptr drawables, a default text color drawable and a delete page
         * drawable.
         */
        @DrawableRes
        public static final int defaultFoodPic = R.drawable.default_food_pic;
        @DrawableRes
        public static final int defaultGoodsImage = R.drawable.default_goods_image;
        @DrawableRes
        public static final int defaultPtrDrawable = R.drawable.default_ptr_drawable;
        @DrawableRes
        public static final int defaultTextColor = R.drawable.default_text_color;
        @DrawableRes
        public static final int deletePage = R.drawable.delete_page;
        /**
         * Design drawables: bottom navigation item background, fab background, the two visibility
         * icons, the password eye and the snackbar background.
         */
        @DrawableRes
        public static final int designBottomNavigationItemBackground = R.drawable.design_bottom_navigation_item_background;
        @DrawableRes
        public static final int designFabBackground = R.drawable.design_fab_background;
        @DrawableRes
        public static final int designIcVisibility = R.drawable.design_ic_visibility;
        @DrawableRes
        public static final int designIcVisibilityOff = R.drawable.design_ic_visibility_off;
        @DrawableRes
        public static final int designPasswordEye = R.drawable.design_password_eye;
        @DrawableRes
        public static final int designSnackbarBackground = R.drawable.design_snackbar_background;
        /**
         * A device delete background and an IM dialog icon, the last two drawable aliases.
         */
        @DrawableRes
        public static final int deviceDeleteBg = R.drawable.device_delete_bg;
        @DrawableRes
        public static final int dialogImIcon = R.drawable.dialog_im_icon;
    }
    /**
     * Aliases R.dimen entries. A field's value is the resource id, not a size, so pixel values
     * come from a Resources lookup such as getDimensionPixelSize with this id. Within each run,
     * entries follow the string order of the R names, which puts dp_21 between dp_209 and dp_210,
     * and dp_3 between dp_299 and dp_30. The dp_ fields cover 209 through 349 without a gap, then
     * 373 through 392, plus two-digit names and dp_3; dp_350 to dp_372 have no field here.
     */
    public static final class Dimen {
        /**
         * dimen10dp and dimen10sp read the underscore-prefixed R entries _10dp and _10sp. The
         * fields carry a dimen prefix because a Java identifier cannot start with a digit.
         */
        @DimenRes
        public static final int dimen10dp = R.dimen._10dp;
        @DimenRes
        public static final int dimen10sp = R.dimen._10sp;
        /**
         * The run dp_232 to dp_255, with dp_24 and dp_25 placed where string order puts them,
         * after dp_239 and dp_249.
         */
        @DimenRes
        public static final int Dp232 = R.dimen.dp_232;
        @DimenRes
        public static final int Dp233 = R.dimen.dp_233;
        @DimenRes
        public static final int Dp234 = R.dimen.dp_234;
        @DimenRes
        public static final int Dp235 = R.dimen.dp_235;
        @DimenRes
        public static final int Dp236 = R.dimen.dp_236;
        @DimenRes
        public static final int Dp237 = R.dimen.dp_237;
        @DimenRes
        public static final int Dp238 = R.dimen.dp_238;
        @DimenRes
        public static final int Dp239 = R.dimen.dp_239;
        @DimenRes
        public static final int Dp24 = R.dimen.dp_24;
        @DimenRes
        public static final int Dp240 = R.dimen.dp_240;
        @DimenRes
        public static final int Dp241 = R.dimen.dp_241;
        @DimenRes
        public static final int Dp242 = R.dimen.dp_242;
        @DimenRes
        public static final int Dp243 = R.dimen.dp_243;
        @DimenRes
        public static final int Dp244 = R.dimen.dp_244;
        @DimenRes
        public static final int Dp245 = R.dimen.dp_245;
        @DimenRes
        public static final int Dp246 = R.dimen.dp_246;
        @DimenRes
        public static final int Dp247 = R.dimen.dp_247;
        @DimenRes
        public static final int Dp248 = R.dimen.dp_248;
        @DimenRes
        public static final int Dp249 = R.dimen.dp_249;
        @DimenRes
        public static final int Dp25 = R.dimen.dp_25;
        @DimenRes
        public static final int Dp250 = R.dimen.dp_250;
        @DimenRes
        public static final int Dp251 = R.dimen.dp_251;
        @DimenRes
        public static final int Dp252 = R.dimen.dp_252;
        @DimenRes
        public static final int Dp253 = R.dimen.dp_253;
        @DimenRes
        public static final int Dp254 = R.dimen.dp_254;
        @DimenRes
        public static final int Dp255 = R.dimen.dp_255;
        /**
         * The run dp_209 to dp_231. It comes before dp_232 numerically but is declared after it,
         * and dp_21, dp_22 and dp_23 fall inside it by string order.
         */
        @DimenRes
        public static final int Dp209 = R.dimen.dp_209;
        @DimenRes
        public static final int Dp21 = R.dimen.dp_21;
        @DimenRes
        public static final int Dp210 = R.dimen.dp_210;
        @DimenRes
        public static final int Dp211 = R.dimen.dp_211;
        @DimenRes
        public static final int Dp212 = R.dimen.dp_212;
        @DimenRes
        public static final int Dp213 = R.dimen.dp_213;
        @DimenRes
        public static final int Dp214 = R.dimen.dp_214;
        @DimenRes
        public static final int Dp215 = R.dimen.dp_215;
        @DimenRes
        public static final int Dp216 = R.dimen.dp_216;
        @DimenRes
        public static final int Dp217 = R.dimen.dp_217;
        @DimenRes
        public static final int Dp218 = R.dimen.dp_218;
        @DimenRes
        public static final int Dp219 = R.dimen.dp_219;
        @DimenRes
        public static final int Dp22 = R.dimen.dp_22;
        @DimenRes
        public static final int Dp220 = R.dimen.dp_220;
        @DimenRes
        public static final int Dp221 = R.dimen.dp_221;
        @DimenRes
        public static final int Dp222 = R.dimen.dp_222;
        @DimenRes
        public static final int Dp223 = R.dimen.dp_223;
        @DimenRes
        public static final int Dp224 = R.dimen.dp_224;
        @DimenRes
        public static final int Dp225 = R.dimen.dp_225;
        @DimenRes
        public static final int Dp226 = R.dimen.dp_226;
        @DimenRes
        public static final int Dp227 = R.dimen.dp_227;
        @DimenRes
        public static final int Dp228 = R.dimen.dp_228;
        @DimenRes
        public static final int Dp229 = R.dimen.dp_229;
        @DimenRes
        public static final int Dp23 = R.dimen.dp_23;
        @DimenRes
        public static final int Dp230 = R.dimen.dp_230;
        @DimenRes
        public static final int Dp231 = R.dimen.dp_231;
        /**
         * Dp12Point5 reads R.dimen._12_5dp, an underscore-prefixed entry, not a dp_ entry. The
         * field spells the _5 part as Point5.
         */
        @DimenRes
        public static final int Dp12Point5 = R.dimen._12_5dp;
        /**
         * Dp28 and Dp280 to Dp301, with Dp29, Dp3 and Dp30 placed by string order. Dp3 reads dp_3,
         * the only single-digit dp_ name in the class.
         */
        @DimenRes
        public static final int Dp28 = R.dimen.dp_28;
        @DimenRes
        public static final int Dp280 = R.dimen.dp_280;
        @DimenRes
        public static final int Dp281 = R.dimen.dp_281;
        @DimenRes
        public static final int Dp282 = R.dimen.dp_282;
        @DimenRes
        public static final int Dp283 = R.dimen.dp_283;
        @DimenRes
        public static final int Dp284 = R.dimen.dp_284;
        @DimenRes
        public static final int Dp285 = R.dimen.dp_285;
        @DimenRes
        public static final int Dp286 = R.dimen.dp_286;
        @DimenRes
        public static final int Dp287 = R.dimen.dp_287;
        @DimenRes
        public static final int Dp288 = R.dimen.dp_288;
        @DimenRes
        public static final int Dp289 = R.dimen.dp_289;
        @DimenRes
        public static final int Dp29 = R.dimen.dp_29;
        @DimenRes
        public static final int Dp290 = R.dimen.dp_290;
        @DimenRes
        public static final int Dp291 = R.dimen.dp_291;
        @DimenRes
        public static final int Dp292 = R.dimen.dp_292;
        @DimenRes
        public static final int Dp293 = R.dimen.dp_293;
        @DimenRes
        public static final int Dp294 = R.dimen.dp_294;
        @DimenRes
        public static final int Dp295 = R.dimen.dp_295;
        @DimenRes
        public static final int Dp296 = R.dimen.dp_296;
        @DimenRes
        public static final int Dp297 = R.dimen.dp_297;
        @DimenRes
        public static final int Dp298 = R.dimen.dp_298;
        @DimenRes
        public static final int Dp299 = R.dimen.dp_299;
        @DimenRes
        public static final int Dp3 = R.dimen.dp_3;
        @DimenRes
        public static final int Dp30 = R.dimen.dp_30;
        @DimenRes
        public static final int Dp300 = R.dimen.dp_300;
        @DimenRes
        public static final int Dp301 = R.dimen.dp_301;
        /**
         * The run dp_256 to dp_279, with dp_26 and dp_27 in their string positions.
         */
        @DimenRes
        public static final int Dp256 = R.dimen.dp_256;
        @DimenRes
        public static final int Dp257 = R.dimen.dp_257;
        @DimenRes
        public static final int Dp258 = R.dimen.dp_258;
        @DimenRes
        public static final int Dp259 = R.dimen.dp_259;
        @DimenRes
        public static final int Dp26 = R.dimen.dp_26;
        @DimenRes
        public static final int Dp260 = R.dimen.dp_260;
        @DimenRes
        public static final int Dp261 = R.dimen.dp_261;
        @DimenRes
        public static final int Dp262 = R.dimen.dp_262;
        @DimenRes
        public static final int Dp263 = R.dimen.dp_263;
        @DimenRes
        public static final int Dp264 = R.dimen.dp_264;
        @DimenRes
        public static final int Dp265 = R.dimen.dp_265;
        @DimenRes
        public static final int Dp266 = R.dimen.dp_266;
        @DimenRes
        public static final int Dp267 = R.dimen.dp_267;
        @DimenRes
        public static final int Dp268 = R.dimen.dp_268;
        @DimenRes
        public static final int Dp269 = R.dimen.dp_269;
        @DimenRes
        public static final int Dp27 = R.dimen.dp_27;
        @DimenRes
        public static final int Dp270 = R.dimen.dp_270;
        @DimenRes
        public static final int Dp271 = R.dimen.dp_271;
        @DimenRes
        public static final int Dp272 = R.dimen.dp_272;
        @DimenRes
        public static final int Dp273 = R.dimen.dp_273;
        @DimenRes
        public static final int Dp274 = R.dimen.dp_274;
        @DimenRes
        public static final int Dp275 = R.dimen.dp_275;
        @DimenRes
        public static final int Dp276 = R.dimen.dp_276;
        @DimenRes
        public static final int Dp277 = R.dimen.dp_277;
        @DimenRes
        public static final int Dp278 = R.dimen.dp_278;
        @DimenRes
        public static final int Dp279 = R.dimen.dp_279;
        /**
         * Dp120 reads _120dp, an underscore-prefixed entry like _12dp further down, not dp_120.
         * Here the Dp prefix does not mean the field reads a dp_ resource.
         */
        @DimenRes
        public static final int Dp120 = R.dimen._120dp;
        /**
         * The run dp_326 to dp_349, plus dp_33 and dp_34.
         */
        @DimenRes
        public static final int Dp326 = R.dimen.dp_326;
        @DimenRes
        public static final int Dp327 = R.dimen.dp_327;
        @DimenRes
        public static final int Dp328 = R.dimen.dp_328;
        @DimenRes
        public static final int Dp329 = R.dimen.dp_329;
        @DimenRes
        public static final int Dp33 = R.dimen.dp_33;
        @DimenRes
        public static final int Dp330 = R.dimen.dp_330;
        @DimenRes
        public static final int Dp331 = R.dimen.dp_331;
        @DimenRes
        public static final int Dp332 = R.dimen.dp_332;
        @DimenRes
        public static final int Dp333 = R.dimen.dp_333;
        @DimenRes
        public static final int Dp334 = R.dimen.dp_334;
        @DimenRes
        public static final int Dp335 = R.dimen.dp_335;
        @DimenRes
        public static final int Dp336 = R.dimen.dp_336;
        @DimenRes
        public static final int Dp337 = R.dimen.dp_337;
        @DimenRes
        public static final int Dp338 = R.dimen.dp_338;
        @DimenRes
        public static final int Dp339 = R.dimen.dp_339;
        @DimenRes
        public static final int Dp34 = R.dimen.dp_34;
        @DimenRes
        public static final int Dp340 = R.dimen.dp_340;
        @DimenRes
        public static final int Dp341 = R.dimen.dp_341;
        @DimenRes
        public static final int Dp342 = R.dimen.dp_342;
        @DimenRes
        public static final int Dp343 = R.dimen.dp_343;
        @DimenRes
        public static final int Dp344 = R.dimen.dp_344;
        @DimenRes
        public static final int Dp345 = R.dimen.dp_345;
        @DimenRes
        public static final int Dp346 = R.dimen.dp_346;
        @DimenRes
        public static final int Dp347 = R.dimen.dp_347;
        @DimenRes
        public static final int Dp348 = R.dimen.dp_348;
        @DimenRes
        public static final int Dp349 = R.dimen.dp_349;
        /**
         * The run dp_302 to dp_325, plus dp_31 and dp_32, which bridges dp_301 above and dp_326.
         */
        @DimenRes
        public static final int Dp302 = R.dimen.dp_302;
        @DimenRes
        public static final int Dp303 = R.dimen.dp_303;
        @DimenRes
        public static final int Dp304 = R.dimen.dp_304;
        @DimenRes
        public static final int Dp305 = R.dimen.dp_305;
        @DimenRes
        public static final int Dp306 = R.dimen.dp_306;
        @DimenRes
        public static final int Dp307 = R.dimen.dp_307;
        @DimenRes
        public static final int Dp308 = R.dimen.dp_308;
        @DimenRes
        public static final int Dp309 = R.dimen.dp_309;
        @DimenRes
        public static final int Dp31 = R.dimen.dp_31;
        @DimenRes
        public static final int Dp310 = R.dimen.dp_310;
        @DimenRes
        public static final int Dp311 = R.dimen.dp_311;
        @DimenRes
        public static final int Dp312 = R.dimen.dp_312;
        @DimenRes
        public static final int Dp313 = R.dimen.dp_313;
        @DimenRes
        public static final int Dp314 = R.dimen.dp_314;
        @DimenRes
        public static final int Dp315 = R.dimen.dp_315;
        @DimenRes
        public static final int Dp316 = R.dimen.dp_316;
        @DimenRes
        public static final int Dp317 = R.dimen.dp_317;
        @DimenRes
        public static final int Dp318 = R.dimen.dp_318;
        @DimenRes
        public static final int Dp319 = R.dimen.dp_319;
        @DimenRes
        public static final int Dp32 = R.dimen.dp_32;
        @DimenRes
        public static final int Dp320 = R.dimen.dp_320;
        @DimenRes
        public static final int Dp321 = R.dimen.dp_321;
        @DimenRes
        public static final int Dp322 = R.dimen.dp_322;
        @DimenRes
        public static final int Dp323 = R.dimen.dp_323;
        @DimenRes
        public static final int Dp324 = R.dimen.dp_324;
        @DimenRes
        public static final int Dp325 = R.dimen.dp_325;
        /**
         * Dp12 reads _12dp, a different R entry from the _12_5dp behind Dp12Point5, although the
         * field names share a prefix.
         */
        @DimenRes
        public static final int Dp12 = R.dimen._12dp;
        /**
         * The run dp_373 to dp_392, plus dp_38 and dp_39. It ends the class, and no field reads
         * dp_350 through dp_372.
         */
        @DimenRes
        public static final int Dp373 = R.dimen.dp_373;
        @DimenRes
        public static final int Dp374 = R.dimen.dp_374;
        @DimenRes
        public static final int Dp375 = R.dimen.dp_375;
        @DimenRes
        public static final int Dp376 = R.dimen.dp_376;
        @DimenRes
        public static final int Dp377 = R.dimen.dp_377;
        @DimenRes
        public static final int Dp378 = R.dimen.dp_378;
        @DimenRes
        public static final int Dp379 = R.dimen.dp_379;
        @DimenRes
        public static final int Dp38 = R.dimen.dp_38;
        @DimenRes
        public static final int Dp380 = R.dimen.dp_380;
        @DimenRes
        public static final int Dp381 = R.dimen.dp_381;
        @DimenRes
        public static final int Dp382 = R.dimen.dp_382;
        @DimenRes
        public static final int Dp383 = R.dimen.dp_383;
        @DimenRes
        public static final int Dp384 = R.dimen.dp_384;
        @DimenRes
        public static final int Dp385 = R.dimen.dp_385;
        @DimenRes
        public static final int Dp386 = R.dimen.dp_386;
        @DimenRes
        public static final int Dp387 = R.dimen.dp_387;
        @DimenRes
        public static final int Dp388 = R.dimen.dp_388;
        @DimenRes
        public static final int Dp389 = R.dimen.dp_389;
        @DimenRes
        public static final int Dp39 = R.dimen.dp_39;
        @DimenRes
        public static final int Dp390 = R.dimen.dp_390;
        @DimenRes
        public static final int Dp391 = R.dimen.dp_391;
        @DimenRes
        public static final int Dp392 = R.dimen.dp_392;
    }

    /**
     * Aliases R.color entries. Each value is a color resource id, not an ARGB value, so drawing
     * code must resolve it, for example with ContextCompat.getColor or getColorStateList. Field
     * names are mostly camelCase forms of the R names, but a few differ, so trace usage by the R
     * reference. Runs are alphabetical inside but follow no overall order, which is why abc_
     * entries turn up at the top, in the middle and near the end.
     */
    public static final class ColorIds {
        /**
         * The first entries align their equals signs in a column. From material_grey_900 on,
         * declarations use single spaces; this has no effect on the values.
         */
        @ColorRes
        public static final int abcBackgroundCacheHintSelectorMaterialDark = R.color.abc_background_cache_hint_selector_material_dark;
        /**
         * Alert text colors 1 and 2 and a button text color, followed by a commonui run of
         * thirty-three entries ending with commonuiYellowTextColor.
         */
        @ColorRes
        public static final int commonAlertText1                           = R.color.common_alert_text1;
        @ColorRes
        public static final int commonAlertText2                           = R.color.common_alert_text2;
        @ColorRes
        public static final int commonBtnTextColor                         = R.color.common_btn_text_color;
        @ColorRes
        public static final int commonuiActionBarTabSelectorDefaultColor   = R.color.commonui_action_bar_tab_selector_default_color;
        @ColorRes
        public static final int commonuiActionBarTabTextSelectorDefault    = R.color.commonui_action_bar_tab_text_selector_default;
        @ColorRes
        public static final int commonuiAlphabetViewPathColor              = R.color.commonui_alphabet_view_path_color;
        @ColorRes
        public static final int commonuiDialogLayoutBackgroundColor        = R.color.commonui_dialog_layout_background_color;
        @ColorRes
        public static final int commonuiEditextButtonClick                 = R.color.commonui_editext_button_click;
        @ColorRes
        public static final int commonuiEditextButtonNormal                = R.color.commonui_editext_button_normal;
        @ColorRes
        public static final int commonuiEditextButtonTextColor             = R.color.commonui_editext_button_text_color;
        @ColorRes
        public static final int commonuiEditextHintTextColor               = R.color.commonui_editext_hint_text_color;
        @ColorRes
        public static final int commonuiEditextPayTextColor                = R.color.commonui_editext_pay_text_color;
        @ColorRes
        public static final int commonuiEditextTextColor                   = R.color.commonui_editext_text_color;
        @ColorRes
        public static final int commonuiEditextWarningColor                = R.color.commonui_editext_warning_color;
        @ColorRes
        public static final int commonuiLightGreen                         = R.color.commonui_light_green;
        @ColorRes
        public static final int commonuiLinkColor                          = R.color.commonui_link_color;
        @ColorRes
        public static final int commonuiListItemGolden                     = R.color.commonui_list_item_golden;
        @ColorRes
        public static final int commonuiMenuViewContentColor               = R.color.commonui_menu_view_content_color;
        @ColorRes
        public static final int commonuiMenuViewTitleColor                 = R.color.commonui_menu_view_title_color;
        @ColorRes
        public static final int commonuiMongoliaPopupWindowBg              = R.color.commonui_mongolia_popup_window_bg;
        @ColorRes
        public static final int commonuiMsgColor                           = R.color.commonui_msg_color;
        @ColorRes
        public static final int commonuiOrange                             = R.color.commonui_orange;
        @ColorRes
        public static final int commonuiSecondaryMessageReplaceColor       = R.color.commonui_secondary_message_replace_color;
        @ColorRes
        public static final int commonuiSecondaryMessagesColor             = R.color.commonui_secondary_messages_color;
        @ColorRes
        public static final int commonuiTabBottomlineColor                 = R.color.commonui_tab_bottomline_color;
        @ColorRes
        public static final int commonuiTabIndicatorColor                  = R.color.commonui_tab_indicator_color;
        @ColorRes
        public static final int commonuiTabPopupBackgroundColor            = R.color.commonui_tab_popup_background_color;
        @ColorRes
        public static final int commonuiTabTextSelecterColorDefault        = R.color.commonui_tab_text_selecter_color_default;
        @ColorRes
        public static final int commonuiTitleColor                         = R.color.commonui_title_color;
        @ColorRes
        public static final int commonuiTitleReplaceColor                  = R.color.commonui_title_replace_color;
        @ColorRes
        public static final int commonuiTransparent                        = R.color.commonui_transparent;
        @ColorRes
        public static final int commonuiUnusableColor                      = R.color.commonui_unusable_color;
        @ColorRes
        public static final int commonuiUserGrowthViewTextColor            = R.color.commonui_user_growth_view_text_color;
        @ColorRes
        public static final int commonuiWarningContentColor                = R.color.commonui_warning_content_color;
        @ColorRes
        public static final int commonuiWhite                              = R.color.commonui_white;
        @ColorRes
        public static final int commonuiYellowTextColor                    = R.color.commonui_yellow_text_color;
        /**
         * Compensate and correct colors: a reason label, a bottom line, two error texts, a changed
         * marker, sub no and sub yes, then a country background.
         */
        @ColorRes
        public static final int compensateReasonLabel                      = R.color.compensate_reason_label;
        @ColorRes
        public static final int correctBottomLine                          = R.color.correct_bottom_line;
        @ColorRes
        public static final int correctErrorText1                          = R.color.correct_error_text1;
        @ColorRes
        public static final int correctErrorText2                          = R.color.correct_error_text2;
        @ColorRes
        public static final int correctHasChanged                          = R.color.correct_has_changed;
        @ColorRes
        public static final int correctSubNo                               = R.color.correct_sub_no;
        @ColorRes
        public static final int correctSubYes                              = R.color.correct_sub_yes;
        @ColorRes
        public static final int countryBg                                  = R.color.country_bg;
        /**
         * Thirteen crop colors in a row, from cropColorBlack to cropColorWhite, including the
         * default frame, grid, dimmed and logo colors and the toolbar entries.
         */
        @ColorRes
        public static final int cropColorBlack                             = R.color.crop_color_black;
        @ColorRes
        public static final int cropColorBlazeOrange                       = R.color.crop_color_blaze_orange;
        @ColorRes
        public static final int cropColorCropBackground                    = R.color.crop_color_crop_background;
        @ColorRes
        public static final int cropColorDefaultCropFrame                  = R.color.crop_color_default_crop_frame;
        @ColorRes
        public static final int cropColorDefaultCropGrid                   = R.color.crop_color_default_crop_grid;
        @ColorRes
        public static final int cropColorDefaultDimmed                     = R.color.crop_color_default_dimmed;
        @ColorRes
        public static final int cropColorDefaultLogo                       = R.color.crop_color_default_logo;
        @ColorRes
        public static final int cropColorEbonyClay                         = R.color.crop_color_ebony_clay;
        @ColorRes
        public static final int cropColorHeather                           = R.color.crop_color_heather;
        @ColorRes
        public static final int cropColorStatusbar                         = R.color.crop_color_statusbar;
        @ColorRes
        public static final int cropColorToolbar                           = R.color.crop_color_toolbar;
        @ColorRes
        public static final int cropColorToolbarWidget                     = R.color.crop_color_toolbar_widget;
        @ColorRes
        public static final int cropColorWhite                             = R.color.crop_color_white;
        @ColorRes
        public static final int customerDesc1                              = R.color.customer_desc_1;
        @ColorRes
        public static final int customerDesc2                              = R.color.customer_desc_2;
        /**
         * darkYellow is declared before darkRedText, although dark_red_text sorts first. Here
         * declaration order departs from R name order.
         */
        @ColorRes
        public static final int darkYellow                                 = R.color.dark_yellow;
        @ColorRes
        public static final int darkRedText                                = R.color.dark_red_text;
        @ColorRes
        public static final int darkerYellow                               = R.color.darker_yellow;
        @ColorRes
        public static final int datePickerTextNormal                       = R.color.date_picker_text_normal;
        /**
         * dColorTextCategorySelector and dColorTextGreenSelector read the d_color_ entries,
         * keeping the single-letter prefix.
         */
        @ColorRes
        public static final int dColorTextCategorySelector                 = R.color.d_color_text_category_selector;
        @ColorRes
        public static final int dColorTextGreenSelector                    = R.color.d_color_text_green_selector;
        @ColorRes
        public static final int dealMapResultListPressed                   = R.color.deal_map_result_list_pressed;
        @ColorRes
        public static final int dealmapGroupCategoryActiveColor            = R.color.dealmap_group_category_active_color;
        @ColorRes
        public static final int debugTextColorSelector                     = R.color.debug_text_color_selector;
        @ColorRes
        public static final int debugTextGrayColorSelector                 = R.color.debug_text_gray_color_selector;
        @ColorRes
        public static final int debugTextYellowColorSelector               = R.color.debug_text_yellow_color_selector;
        @ColorRes
        public static final int debugTitlebarActionHintTextColor           = R.color.debug_titlebar_action_hint_text_color;
        @ColorRes
        public static final int decorationTabItemTextColor                 = R.color.decoration_tab_item_text_color;
        /**
         * Circle indicator fill, page and stroke colors, then a default style color.
         */
        @ColorRes
        public static final int defaultCircleIndicatorFillColor            = R.color.default_circle_indicator_fill_color;
        @ColorRes
        public static final int defaultCircleIndicatorPageColor            = R.color.default_circle_indicator_page_color;
        @ColorRes
        public static final int defaultCircleIndicatorStrokeColor          = R.color.default_circle_indicator_stroke_color;
        @ColorRes
        public static final int defaultStyleColor                          = R.color.default_style_color;
        /**
         * Design support colors: the bottom navigation shadow, four fab stroke colors, the
         * snackbar background, an error color, three fab shadow colors and a password toggle tint.
         */
        @ColorRes
        public static final int designBottomNavigationShadowColor          = R.color.design_bottom_navigation_shadow_color;
        @ColorRes
        public static final int designFabStrokeEndInnerColor               = R.color.design_fab_stroke_end_inner_color;
        @ColorRes
        public static final int designFabStrokeEndOuterColor               = R.color.design_fab_stroke_end_outer_color;
        @ColorRes
        public static final int designFabStrokeTopInnerColor               = R.color.design_fab_stroke_top_inner_color;
        @ColorRes
        public static final int designFabStrokeTopOuterColor               = R.color.design_fab_stroke_top_outer_color;
        @ColorRes
        public static final int designSnackbarBackgroundColor              = R.color.design_snackbar_background_color;
        @ColorRes
        public static final int designError                                = R.color.design_error;
        @ColorRes
        public static final int designFabShadowEndColor                    = R.color.design_fab_shadow_end_color;
        @ColorRes
        public static final int designFabShadowMidColor                    = R.color.design_fab_shadow_mid_color;
        @ColorRes
        public static final int designFabShadowStartColor                  = R.color.design_fab_shadow_start_color;
        @ColorRes
        public static final int designTintPasswordToggle                   = R.color.design_tint_password_toggle;
        @ColorRes
        public static final int deviderBg                                  = R.color.devider_bg;
        @ColorRes
        public static final int dialogNegativeTextColor                    = R.color.dialog_negative_text_color;
        /**
         * Dim foreground colors in disabled and normal forms, each for dark and light material,
         * four in all.
         */
        @ColorRes
        public static final int dimForegroundDisabledMaterialDark          = R.color.dim_foreground_disabled_material_dark;
        @ColorRes
        public static final int dimForegroundDisabledMaterialLight         = R.color.dim_foreground_disabled_material_light;
        @ColorRes
        public static final int dimForegroundMaterialDark                  = R.color.dim_foreground_material_dark;
        @ColorRes
        public static final int dimForegroundMaterialLight                 = R.color.dim_foreground_material_light;
        /**
         * Divider colors: plain, gray, line, line gray and logistic fee.
         */
        @ColorRes
        public static final int divider                                    = R.color.divider;
        @ColorRes
        public static final int dividerColorGray                           = R.color.divider_color_gray;
        @ColorRes
        public static final int dividerLine                                = R.color.divider_line;
        @ColorRes
        public static final int dividerLineGray                            = R.color.divider_line_gray;
        @ColorRes
        public static final int dividerLogisticFee                         = R.color.divider_logistic_fee;
        @ColorRes
        public static final int doneDisabledDark                           = R.color.done_disabled_dark;
        @ColorRes
        public static final int dpDefaultPlaceholderBgColor                = R.color.dp_default_placeholder_bg_color;
        /**
         * The dx_sso entries keep camelCase tails in their R names, colorAccent, colorPrimary and
         * colorPrimaryDark, which the fields carry over.
         */
        @ColorRes
        public static final int dxSsoColorAccent                           = R.color.dx_sso_colorAccent;
        @ColorRes
        public static final int dxSsoColorPrimary                          = R.color.dx_sso_colorPrimary;
        @ColorRes
        public static final int dxSsoColorPrimaryDark                      = R.color.dx_sso_colorPrimaryDark;
        @ColorRes
        public static final int ehWhite                                    = R.color.eh_white;
        /**
         * Edit colors: address dialog confirm text, box fee, count, food background, food dialog
         * window background, food divider and hint gray.
         */
        @ColorRes
        public static final int editAddressDeleteDialogConfirmTextColor    = R.color.edit_address_delete_dialog_confirm_text_color;
        @ColorRes
        public static final int editBoxFee                                 = R.color.edit_box_fee;
        @ColorRes
        public static final int editCountColor                             = R.color.edit_count_color;
        @ColorRes
        public static final int editFoodBgColor                            = R.color.edit_food_bg_color;
        @ColorRes
        public static final int editFoodDialogWindowBg                     = R.color.edit_food_dialog_window_bg;
        @ColorRes
        public static final int editFoodDivider                            = R.color.edit_food_divider;
        @ColorRes
        public static final int editHintGray                               = R.color.edit_hint_gray;
        @ColorRes
        public static final int elsaAlbumTitleColorSelector                = R.color.elsa_album_title_color_selector;
        @ColorRes
        public static final int elsaCircleBgColorSelector                  = R.color.elsa_circle_bg_color_selector;
        /**
         * emui gray entries 1, 10 and 7, declared in string order, so gray 10 sits between 1 and
         * 7.
         */
        @ColorRes
        public static final int emuiColorGray1                             = R.color.emui_color_gray_1;
        @ColorRes
        public static final int emuiColorGray10                            = R.color.emui_color_gray_10;
        @ColorRes
        public static final int emuiColorGray7                             = R.color.emui_color_gray_7;
        /**
         * Start of the epassport run, forty-one entries ending with epassportZygotekitToolbarBg.
         * They cover dividers, code input states, named colors, edit text, login, step, popup,
         * password, toast and toolbar colors.
         */
        @ColorRes
        public static final int epassportChangeDivider                     = R.color.epassport_change_divider;
        @ColorRes
        public static final int epassportChangeNotificationHint            = R.color.epassport_change_notification_hint;
        @ColorRes
        public static final int epassportChecked                           = R.color.epassport_checked;
        @ColorRes
        public static final int epassportCodeBorder                        = R.color.epassport_code_border;
        @ColorRes
        public static final int epassportCodeDisable                       = R.color.epassport_code_disable;
        @ColorRes
        public static final int epassportCodeTipBack                       = R.color.epassport_code_tip_back;
        @ColorRes
        public static final int epassportColorBlack                        = R.color.epassport_color_black;
        @ColorRes
        public static final int epassportColorBrandRed                     = R.color.epassport_color_brand_red;
        @ColorRes
        public static final int epassportColorGrey                         = R.color.epassport_color_grey;
        @ColorRes
        public static final int epassportColorGrey2                        = R.color.epassport_color_grey2;
        @ColorRes
        public static final int epassportColorGrey3                        = R.color.epassport_color_grey3;
        @ColorRes
        public static final int epassportColorKeepPwdHint                  = R.color.epassport_color_keep_pwd_hint;
        @ColorRes
        public static final int epassportColorPrimary                      = R.color.epassport_color_primary;
        @ColorRes
        public static final int epassportColorRed                          = R.color.epassport_color_red;
        @ColorRes
        public static final int epassportColorTransparent                  = R.color.epassport_color_transparent;
        @ColorRes
        public static final int epassportColorWhite                        = R.color.epassport_color_white;
        @ColorRes
        public static final int epassportDefaultBlack                      = R.color.epassport_default_black;
        @ColorRes
        public static final int epassportDividerColor                      = R.color.epassport_divider_color;
        @ColorRes
        public static final int epassportEditTextColor                     = R.color.epassport_edit_text_color;
        @ColorRes
        public static final int epassportEditTextHint                      = R.color.epassport_edit_text_hint;
        @ColorRes
        public static final int epassportForgetPwdTxtColor                 = R.color.epassport_forget_pwd_txt_color;
        @ColorRes
        public static final int epassportLoginPageBg                       = R.color.epassport_login_page_bg;
        @ColorRes
        public static final int epassportLoginTabNormal                    = R.color.epassport_login_tab_normal;
        @ColorRes
        public static final int epassportNormalStepBg                      = R.color.epassport_normal_step_bg;
        @ColorRes
        public static final int epassportPopListDivider                    = R.color.epassport_pop_list_divider;
        @ColorRes
        public static final int epassportPwCircleTitleSelector             = R.color.epassport_pw_circle_title_selector;
        @ColorRes
        public static final int epassportPwDescText                        = R.color.epassport_pw_desc_text;
        @ColorRes
        public static final int epassportPwDivider                         = R.color.epassport_pw_divider;
        @ColorRes
        public static final int epassportPwText                            = R.color.epassport_pw_text;
        @ColorRes
        public static final int epassportPwWeakHint                        = R.color.epassport_pw_weak_hint;
        @ColorRes
        public static final int epassportSensetiveModifySelector           = R.color.epassport_sensetive_modify_selector;
        @ColorRes
        public static final int epassportSignUpColorGetCaptcha             = R.color.epassport_sign_up_color_get_captcha;
        @ColorRes
        public static final int epassportStatusBarColor                    = R.color.epassport_status_bar_color;
        @ColorRes
        public static final int epassportTabTitleColor                     = R.color.epassport_tab_title_color;
        @ColorRes
        public static final int epassportThemeColor                        = R.color.epassport_theme_color;
        @ColorRes
        public static final int epassportTimerTextColorSelector            = R.color.epassport_timer_text_color_selector;
        @ColorRes
        public static final int epassportToastBg                           = R.color.epassport_toast_bg;
        @ColorRes
        public static final int epassportToolbarDividerColor               = R.color.epassport_toolbar_divider_color;
        @ColorRes
        public static final int epassportUnchecked                         = R.color.epassport_unchecked;
        @ColorRes
        public static final int epassportWhite                             = R.color.epassport_white;
        @ColorRes
        public static final int epassportZygotekitToolbarBg                = R.color.epassport_zygotekit_toolbar_bg;
        /**
         * Error and exception reminder colors, then online and offline food prices.
         */
        @ColorRes
        public static final int errorColorMaterial                         = R.color.error_color_material;
        @ColorRes
        public static final int exceptionReminderBg                        = R.color.exception_reminder_bg;
        @ColorRes
        public static final int exceptionReminderText                      = R.color.exception_reminder_text;
        @ColorRes
        public static final int exceptionReminderText1                     = R.color.exception_reminder_text1;
        @ColorRes
        public static final int exceptionReminderText2                     = R.color.exception_reminder_text2;
        @ColorRes
        public static final int foodPriceOffline                           = R.color.food_price_offline;
        @ColorRes
        public static final int foodPriceOnline                            = R.color.food_price_online;
        /**
         * These read R names that start with two underscores, such as __picker_pager_bg. The
         * fields drop the underscores, so pickerText40 reads __picker_text_40.
         */
        @ColorRes
        public static final int pickerPagerBg                              = R.color.__picker_pager_bg;
        @ColorRes
        public static final int pickerText120                              = R.color.__picker_text_120;
        @ColorRes
        public static final int pickerText40                               = R.color.__picker_text_40;
        @ColorRes
        public static final int pickerText80                               = R.color.__picker_text_80;
        /**
         * This field keeps the R name unchanged, underscores included, unlike its neighbors.
         */
        @ColorRes
        public static final int material_grey_900 = R.color.material_grey_900;
        /**
         * mbar and me colors. The remaining me_ entries, meThinDivider and two text colors, appear
         * later beside the meeting run.
         */
        @ColorRes
        public static final int mbarActivityBg = R.color.mbar_activity_bg;
        @ColorRes
        public static final int mbarCorner = R.color.mbar_corner;
        @ColorRes
        public static final int mbarViewfinderMask = R.color.mbar_viewfinder_mask;
        @ColorRes
        public static final int meCategoryDialogSpucount = R.color.me_category_dialog_spucount;
        @ColorRes
        public static final int meHalfTransparent = R.color.me_half_transparent;
        @ColorRes
        public static final int meImDialogGray = R.color.me_im_dialog_gray;
        @ColorRes
        public static final int meOrderTxtDarkBlack = R.color.me_order_txt_dark_black;
        @ColorRes
        public static final int meOrderTxtRed = R.color.me_order_txt_red;
        /**
         * Label colors. The lable_ entries keep that spelling in their field names, so searching
         * for label will not find lableLightOrange.
         */
        @ColorRes
        public static final int labelItemSelected = R.color.label_item_selected;
        @ColorRes
        public static final int labelResponsibleTagTextColor = R.color.label_responsible_tag_text_color;
        @ColorRes
        public static final int labelTxtLightGray = R.color.label_txt_light_gray;
        @ColorRes
        public static final int labelTxtLightOrange = R.color.label_txt_light_orange;
        @ColorRes
        public static final int lableLightGraySolid = R.color.lable_light_gray_solid;
        @ColorRes
        public static final int lableLightOrange = R.color.lable_light_orange;
        @ColorRes
        public static final int lableLightOrangeSolid = R.color.lable_light_orange_solid;
        /**
         * Light blue shades 600, 900, A200 and A400, then light gray, gray dot, green, orange,
         * red, white and yellow.
         */
        @ColorRes
        public static final int lightBlue600 = R.color.light_blue_600;
        @ColorRes
        public static final int lightBlue900 = R.color.light_blue_900;
        @ColorRes
        public static final int lightBlueA200 = R.color.light_blue_A200;
        @ColorRes
        public static final int lightBlueA400 = R.color.light_blue_A400;
        @ColorRes
        public static final int lightGray = R.color.light_gray;
        @ColorRes
        public static final int lightGrayDot = R.color.light_gray_dot;
        @ColorRes
        public static final int lightGreen = R.color.light_green;
        @ColorRes
        public static final int lightOrange = R.color.light_orange;
        @ColorRes
        public static final int lightRed = R.color.light_red;
        @ColorRes
        public static final int lightWhite = R.color.light_white;
        @ColorRes
        public static final int lightYellow = R.color.light_yellow;
        /**
         * ColorIds.lineColor reads R.color.line_color, while Attr.lineColor reads
         * R.attr.lineColor. The same simple name in two holders makes a static import of both
         * clash, and the two ints are different resource kinds.
         */
        @ColorRes
        public static final int lineColor = R.color.line_color;
        @ColorRes
        public static final int listDivider = R.color.list_divider;
        @ColorRes
        public static final int listItemDeleteColor = R.color.list_item_delete_color;
        @ColorRes
        public static final int listItemDisabled = R.color.list_item_disabled;
        @ColorRes
        public static final int loadingBackgroundColor = R.color.loading_background_color;
        /**
         * loginColorPrimaryDarkV23 reads login_colorPrimaryDark_v23, a separate entry from
         * loginColorPrimaryDark. R field names do not include configuration qualifiers, so the
         * _v23 suffix is part of the name itself.
         */
        @ColorRes
        public static final int loginColorPrimaryDark = R.color.login_colorPrimaryDark;
        @ColorRes
        public static final int loginColorPrimaryDarkV23 = R.color.login_colorPrimaryDark_v23;
        @ColorRes
        public static final int logisticCommentBackground = R.color.logistic_comment_background;
        /**
         * An abc highlight color, placed in the middle of the m entries.
         */
        @ColorRes
        public static final int abcColorHighlightMaterial = R.color.abc_color_highlight_material;
        /**
         * mrn and msc colors. mrnActionbarLightGray is declared further down, after the mongolia
         * entry.
         */
        @ColorRes
        public static final int mrnActionbarTitle = R.color.mrn_actionbar_title;
        @ColorRes
        public static final int mrnBlack = R.color.mrn_black;
        @ColorRes
        public static final int mrnDarkBlueBackgroundColor = R.color.mrn_dark_blue_background_color;
        @ColorRes
        public static final int mrnThemeColor = R.color.mrn_theme_color;
        @ColorRes
        public static final int mscBlue = R.color.msc_blue;
        @ColorRes
        public static final int mscCatalystRedboxBackground = R.color.msc_catalyst_redbox_background;
        @ColorRes
        public static final int mscExceptionDesc = R.color.msc_exception_desc;
        @ColorRes
        public static final int mscExceptionTitle = R.color.msc_exception_title;
        @ColorRes
        public static final int mscLoadingGrey = R.color.msc_loading_grey;
        @ColorRes
        public static final int mscWebProgress = R.color.msc_web_progress;
        @ColorRes
        public static final int msiPickerDivider = R.color.msi_picker_divider;
        /**
         * mtCorner reads R.color.mtcorner. The field capitalizes a letter the R name keeps
         * lowercase.
         */
        @ColorRes
        public static final int mtCorner = R.color.mtcorner;
        /**
         * The mtpaysdk entries read R names with a double underscore after mtpaysdk, which the
         * fields drop.
         */
        @ColorRes
        public static final int mtpaysdkButtonTextcolor = R.color.mtpaysdk__button_textcolor;
        @ColorRes
        public static final int mtpaysdkButtonTextcolorSelector = R.color.mtpaysdk__button_textcolor_selector;
        @ColorRes
        public static final int mtpaysdkWeakButtonTextColorSelector = R.color.mtpaysdk__weak_button_text_color_selector;
        /**
         * A scrim color, then two mtscan colors and a viewfinder mask.
         */
        @ColorRes
        public static final int mtrlScrimColor = R.color.mtrl_scrim_color;
        @ColorRes
        public static final int mtscanScanSwitchTextPress = R.color.mtscan_scan_switch_text_press;
        @ColorRes
        public static final int mtscanTextWhite = R.color.mtscan_text_white;
        @ColorRes
        public static final int mtviewfinderMask = R.color.mtviewfinder_mask;
        /**
         * Network diagnostic colors: background page, black, normal, pressed, text and white.
         */
        @ColorRes
        public static final int networkDiagnosticBackgroundPage = R.color.network_diagnostic_background_page;
        @ColorRes
        public static final int networkDiagnosticBlack = R.color.network_diagnostic_black;
        @ColorRes
        public static final int networkDiagnosticNormalColor = R.color.network_diagnostic_normal_color;
        @ColorRes
        public static final int networkDiagnosticPressedColor = R.color.network_diagnostic_pressed_color;
        @ColorRes
        public static final int networkDiagnosticTextColor = R.color.network_diagnostic_text_color;
        @ColorRes
        public static final int networkDiagnosticWhite = R.color.network_diagnostic_white;
        @ColorRes
        public static final int newBackgroundColor = R.color.new_background_color;
        /**
         * The me_ entries split off from the earlier me run, then the meeting colors.
         */
        @ColorRes
        public static final int meThinDivider = R.color.me_thin_divider;
        @ColorRes
        public static final int meTxtDarkBlack = R.color.me_txt_dark_black;
        @ColorRes
        public static final int meTxtHighlightRed = R.color.me_txt_highlight_red;
        /**
         * meetingTextColorSecond reads a camelCase R name of the same spelling, while the meeting
         * entries after it read snake case names such as meeting_color_black.
         */
        @ColorRes
        public static final int meetingTextColorSecond = R.color.meetingTextColorSecond;
        @ColorRes
        public static final int meetingColorBgDialog = R.color.meeting_color_bg_dialog;
        @ColorRes
        public static final int meetingColorBlack = R.color.meeting_color_black;
        @ColorRes
        public static final int meetingColorBlue = R.color.meeting_color_blue;
        @ColorRes
        public static final int meetingColorSecondText = R.color.meeting_color_second_text;
        @ColorRes
        public static final int meetingColorWhite = R.color.meeting_color_white;
        /**
         * brandYellow and brandYellow0 read R names that differ from the field names. Searching by
         * field name will not show which color entries they alias, so check the R references here.
         */
        @ColorRes
        public static final int brandYellow = R.color.meituan_yellow;
        @ColorRes
        public static final int brandYellow0 = R.color.meituan_yellow_0;
        /**
         * mlens button colors, normal and pressed, and a mask text color.
         */
        @ColorRes
        public static final int mlensColorButton = R.color.mlens_color_button;
        @ColorRes
        public static final int mlensColorButtonPress = R.color.mlens_color_button_press;
        @ColorRes
        public static final int mlensMaskText = R.color.mlens_mask_text;
        /**
         * mmp colors: blue, half transparent black, possible result points, result view,
         * transparent, the viewfinder frame, laser and mask, white and yellow.
         */
        @ColorRes
        public static final int mmpBlue = R.color.mmp_blue;
        @ColorRes
        public static final int mmpHalfTransparentBlack = R.color.mmp_half_transparent_black;
        @ColorRes
        public static final int mmpPossibleResultPoints = R.color.mmp_possible_result_points;
        @ColorRes
        public static final int mmpResultView = R.color.mmp_result_view;
        @ColorRes
        public static final int mmpTransparent = R.color.mmp_transparent;
        @ColorRes
        public static final int mmpViewfinderFrame = R.color.mmp_viewfinder_frame;
        @ColorRes
        public static final int mmpViewfinderLaser = R.color.mmp_viewfinder_laser;
        @ColorRes
        public static final int mmpViewfinderMask = R.color.mmp_viewfinder_mask;
        @ColorRes
        public static final int mmpWhite = R.color.mmp_white;
        @ColorRes
        public static final int mmpYellow = R.color.mmp_yellow;
        /**
         * mongoliaPopupWindowBg reads mongolia_popup_window_bg, a different entry from
         * commonuiMongoliaPopupWindowBg above.
         */
        @ColorRes
        public static final int mongoliaPopupWindowBg = R.color.mongolia_popup_window_bg;
        @ColorRes
        public static final int mrnActionbarLightGray = R.color.mrn_actionbar_light_gray;
        /**
         * Dark abc hint foreground. Its light counterpart is declared after the second order run.
         */
        @ColorRes
        public static final int abcHintForegroundMaterialDark = R.color.abc_hint_foreground_material_dark;
        /**
         * The order text colors begin here. The order run is split: orderBasicColorBg through
         * orderTextLightGray come after the page header and notification entries.
         */
        @ColorRes
        public static final int orderTitleColor = R.color.order_title_color;
        @ColorRes
        public static final int orderTxtBlack = R.color.order_txt_black;
        @ColorRes
        public static final int orderTxtBlue = R.color.order_txt_blue;
        @ColorRes
        public static final int orderTxtDarkBlack = R.color.order_txt_dark_black;
        @ColorRes
        public static final int orderTxtGray = R.color.order_txt_gray;
        @ColorRes
        public static final int orderTxtHighlightBlue = R.color.order_txt_highlight_blue;
        @ColorRes
        public static final int orderTxtHighlightOrange = R.color.order_txt_highlight_orange;
        @ColorRes
        public static final int orderTxtHighlightRed = R.color.order_txt_highlight_red;
        @ColorRes
        public static final int orderTxtLightGray = R.color.order_txt_light_gray;
        @ColorRes
        public static final int orderTxtMiddleGray = R.color.order_txt_middle_gray;
        @ColorRes
        public static final int orderTxtRed = R.color.order_txt_red;
        @ColorRes
        public static final int orderTxtText = R.color.order_txt_text;
        @ColorRes
        public static final int orderTxtTheme = R.color.order_txt_theme;
        @ColorRes
        public static final int orderTxtWhite = R.color.order_txt_white;
        @ColorRes
        public static final int orderUgcBg = R.color.order_ugc_bg;
        @ColorRes
        public static final int orderUgcTag = R.color.order_ugc_tag;
        @ColorRes
        public static final int orderUnconsume = R.color.order_unconsume;
        /**
         * Nine page header tab and text colors. The white action bar variant is declared near the
         * end of the class.
         */
        @ColorRes
        public static final int pageheaderTabTextColorBlack = R.color.pageheader_tab_text_color_black;
        @ColorRes
        public static final int pageheaderTabTextColorGray = R.color.pageheader_tab_text_color_gray;
        @ColorRes
        public static final int pageheaderTextColor = R.color.pageheader_text_color;
        @ColorRes
        public static final int pageheaderTextColorActionbar = R.color.pageheader_text_color_actionbar;
        @ColorRes
        public static final int pageheaderTextColorDark = R.color.pageheader_text_color_dark;
        @ColorRes
        public static final int pageheaderTextColorLight = R.color.pageheader_text_color_light;
        @ColorRes
        public static final int pageheaderTextColorNormal = R.color.pageheader_text_color_normal;
        @ColorRes
        public static final int pageheaderTextColorNormalDark = R.color.pageheader_text_color_normal_dark;
        @ColorRes
        public static final int pageheaderTextColorSelected = R.color.pageheader_text_color_selected;
        /**
         * New table colors and notification colors, then green and orange entries.
         * orangeTextFf6633 reads orange_text_ff6633.
         */
        @ColorRes
        public static final int newBgTableSubtitle = R.color.new_bg_table_subtitle;
        @ColorRes
        public static final int newBorderTable = R.color.new_border_table;
        @ColorRes
        public static final int notificationActionColorFilter = R.color.notification_action_color_filter;
        @ColorRes
        public static final int notificationIconBgColor = R.color.notification_icon_bg_color;
        @ColorRes
        public static final int notificationMaterialBackgroundMediaDefaultColor = R.color.notification_material_background_media_default_color;
        @ColorRes
        public static final int oPreGreen = R.color.o_pre_green;
        @ColorRes
        public static final int orange = R.color.orange;
        @ColorRes
        public static final int orangePromotion = R.color.orange_promotion;
        @ColorRes
        public static final int orangeTextFf6633 = R.color.orange_text_ff6633;
        /**
         * The second part of the order run, seventeen entries from basic background to light gray
         * text.
         */
        @ColorRes
        public static final int orderBasicColorBg = R.color.order_basic_color_bg;
        @ColorRes
        public static final int orderClickGetAddressGray = R.color.order_click_get_address_gray;
        @ColorRes
        public static final int orderClickablePhoneGreen = R.color.order_clickable_phone_green;
        @ColorRes
        public static final int orderCustomerRealAddressGray = R.color.order_customer_real_address_gray;
        @ColorRes
        public static final int orderDetailOrange = R.color.order_detail_orange;
        @ColorRes
        public static final int orderDialogNegativeTextColor = R.color.order_dialog_negative_text_color;
        @ColorRes
        public static final int orderDivider = R.color.order_divider;
        @ColorRes
        public static final int orderGreenPressed = R.color.order_green_pressed;
        @ColorRes
        public static final int orderHighlight = R.color.order_highlight;
        @ColorRes
        public static final int orderLine = R.color.order_line;
        @ColorRes
        public static final int orderMainMsgColor = R.color.order_main_msg_color;
        @ColorRes
        public static final int orderNeedEvaluation = R.color.order_need_evaluation;
        @ColorRes
        public static final int orderNotClickPhoneGray = R.color.order_not_click_phone_gray;
        @ColorRes
        public static final int orderPagesTextInvalide = R.color.order_pages_text_invalide;
        @ColorRes
        public static final int orderPaiedAlready = R.color.order_paied_already;
        @ColorRes
        public static final int orderRefundTipsBg = R.color.order_refund_tips_bg;
        @ColorRes
        public static final int orderTextLightGray = R.color.order_text_light_gray;
        /**
         * Light abc hint foreground, declared apart from its dark counterpart and just before the
         * passport run.
         */
        @ColorRes
        public static final int abcHintForegroundMaterialLight = R.color.abc_hint_foreground_material_light;
        /**
         * Passport button colors for disabled, enabled and pressed states, with gradient start and
         * end entries, then captcha, code, dialog, divider, edit text and elder agree button
         * colors.
         */
        @ColorRes
        public static final int passportButtonDisableBgStartColor = R.color.passport_button_disable_bg_start_color;
        @ColorRes
        public static final int passportButtonDisableTextColor = R.color.passport_button_disable_text_color;
        @ColorRes
        public static final int passportButtonEnableBgEndColor = R.color.passport_button_enable_bg_end_color;
        @ColorRes
        public static final int passportButtonEnableBgStartColor = R.color.passport_button_enable_bg_start_color;
        @ColorRes
        public static final int passportButtonIntensiveClickableTextColor = R.color.passport_button_intensive_clickable_text_color;
        @ColorRes
        public static final int passportButtonOnekeyOuterBg = R.color.passport_button_onekey_outer_bg;
        @ColorRes
        public static final int passportButtonPressBgColor = R.color.passport_button_press_bg_color;
        @ColorRes
        public static final int passportButtonPressBgEndColor = R.color.passport_button_press_bg_end_color;
        @ColorRes
        public static final int passportButtonPressBgStartColor = R.color.passport_button_press_bg_start_color;
        @ColorRes
        public static final int passportButtonTextColor = R.color.passport_button_text_color;
        @ColorRes
        public static final int passportCaptchaDefault = R.color.passport_captcha_default;
        @ColorRes
        public static final int passportCodeBorder = R.color.passport_code_border;
        @ColorRes
        public static final int passportCodeDisable = R.color.passport_code_disable;
        @ColorRes
        public static final int passportCodeSelector = R.color.passport_code_selector;
        @ColorRes
        public static final int passportCodeTipBack = R.color.passport_code_tip_back;
        @ColorRes
        public static final int passportConfirmDialogMsgColor = R.color.passport_confirm_dialog_msg_color;
        @ColorRes
        public static final int passportConfirmDialogTitleColor = R.color.passport_confirm_dialog_title_color;
        @ColorRes
        public static final int passportDefaultButtonTextColor = R.color.passport_default_button_text_color;
        @ColorRes
        public static final int passportDialogTitle = R.color.passport_dialog_title;
        @ColorRes
        public static final int passportDivider = R.color.passport_divider;
        @ColorRes
        public static final int passportDividerColor = R.color.passport_divider_color;
        @ColorRes
        public static final int passportEdittextBorder = R.color.passport_edittext_border;
        @ColorRes
        public static final int passportElderAgreeButtonDisableBgEndColor = R.color.passport_elder_agree_button_disable_bg_end_color;
        @ColorRes
        public static final int passportElderAgreeButtonDisableBgStartColor = R.color.passport_elder_agree_button_disable_bg_start_color;
        @ColorRes
        public static final int passportElderAgreeButtonEnableBgEndColor = R.color.passport_elder_agree_button_enable_bg_end_color;
        @ColorRes
        public static final int passportElderAgreeButtonEnableBgStartColor = R.color.passport_elder_agree_button_enable_bg_start_color;
        /**
         * The last three colors: the white action bar page header text and two pages text entries.
         */
        @ColorRes
        public static final int pageheaderTextColorWhiteActionbar = R.color.pageheader_text_color_white_actionbar;
        @ColorRes
        public static final int pagesTextExplaination = R.color.pages_text_explaination;
        @ColorRes
        public static final int pagesTextInvalide = R.color.pages_text_invalide;
    }

    /**
     * Aliases attribute resource ids from two R classes. One is the app's own R, written in full
     * though it is the same class as the imported R. The other is android.support.constraint.R,
     * which supplies the layout_constraint, layout_gone and editor entries. These are attribute
     * ids, not styleable indices, so they cannot stand in for StyleableIds constants even though
     * both are ints; only the lint annotations tell them apart.
     */
    public static final class Attr {
        /**
         * addressSearch entries read R names that start with a capital letter, such as
         * AddressSearchEditTextCursorDrawable. The field lowercases the first letter.
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;

        @AttrRes
        public static final int addressSearchNearbyHighlightIconDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchNearbyHighlightIconDrawable;

        /**
         * iconGravitation and iconGravity are separate attributes, as are the icon height,
         * padding, size and width entries that follow.
         */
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
         * iconTint and iconTintMode are two attributes, not one value with a mode flag.
         */
        @AttrRes
        public static final int iconTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconTint;

        @AttrRes
        public static final int iconTintMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconTintMode;

        @AttrRes
        public static final int iconWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconWidth;

        /**
         * iconifiedByDefault sorts after the icon names and before the idcard entries.
         */
        @AttrRes
        public static final int iconifiedByDefault = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconifiedByDefault;

        /**
         * idcardClipHeigh reads idcard_clip_heigh and keeps that spelling, so a search for Height
         * will miss it.
         */
        @AttrRes
        public static final int idcardClipHeigh = com.sankuai.meituan.meituanwaimaibusiness.R.attr.idcard_clip_heigh;

        @AttrRes
        public static final int idcardClipWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.idcard_clip_width;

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

        /**
         * editAddressSaveAddressDialogCancelStyle sits among the k and l entries although its name
         * starts with e. The other EditAddress attributes are scattered through the class the same
         * way.
         */
        @AttrRes
        public static final int editAddressSaveAddressDialogCancelStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSaveAddressDialogCancelStyle;

        /**
         * keyFontColor, keyFontSize and keylines are separate attributes. keylines is all
         * lowercase in its R name.
         */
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
         * Attr.layout reads R.attr.layout, the attribute named plainly layout.
         */
        @AttrRes
        public static final int layout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout;

        @AttrRes
        public static final int layoutDirection = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutDirection;

        @AttrRes
        public static final int layoutManager = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutManager;

        @AttrRes
        public static final int layoutRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutRatio;

        @AttrRes
        public static final int layoutVisible = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutVisible;

        /**
         * layoutAlignSelf and the layout_ entries after it read the app's R. The source switches
         * to android.support.constraint.R at layoutConstrainedHeight.
         */
        @AttrRes
        public static final int layoutAlignSelf = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_alignSelf;

        @AttrRes
        public static final int layoutAnchor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_anchor;

        @AttrRes
        public static final int layoutAnchorGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_anchorGravity;

        @AttrRes
        public static final int layoutBehavior = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_behavior;

        @AttrRes
        public static final int layoutCollapseMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_collapseMode;

        @AttrRes
        public static final int layoutCollapseParallaxMultiplier = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_collapseParallaxMultiplier;

        /**
         * First of the constraint library attributes. From here through
         * layoutConstraintCircleRadius the fields read android.support.constraint.R, so their ids
         * come from that library's resource table.
         */
        @AttrRes
        public static final int layoutConstrainedHeight = android.support.constraint.R.attr.layout_constrainedHeight;

        @AttrRes
        public static final int layoutConstrainedWidth = android.support.constraint.R.attr.layout_constrainedWidth;

        /**
         * Constraint field names drop the underscore between the edge and the relation, so
         * layout_constraintBaseline_toBaselineOf becomes layoutConstraintBaselineToBaselineOf.
         */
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

        /**
         * Circle constraint, angle and radius are three separate attributes.
         */
        @AttrRes
        public static final int layoutConstraintCircle = android.support.constraint.R.attr.layout_constraintCircle;

        @AttrRes
        public static final int layoutConstraintCircleAngle = android.support.constraint.R.attr.layout_constraintCircleAngle;

        @AttrRes
        public static final int layoutConstraintCircleRadius = android.support.constraint.R.attr.layout_constraintCircleRadius;

        /**
         * Back to the app's R: the is-prefixed attributes, then the item entries.
         */
        @AttrRes
        public static final int isHeaderParallax = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isHeaderParallax;

        @AttrRes
        public static final int isInScrollView = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isInScrollView;

        @AttrRes
        public static final int isLightTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isLightTheme;

        @AttrRes
        public static final int isLooping = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isLooping;

        @AttrRes
        public static final int isMaterialTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isMaterialTheme;

        @AttrRes
        public static final int isMute = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isMute;

        @AttrRes
        public static final int isRoundCorner = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isRoundCorner;

        @AttrRes
        public static final int isSquare = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isSquare;

        /**
         * item attributes read from camelCase R names, itemBackground through itemTextColor. The
         * snake case item_ entries start at itemBottomLine.
         */
        @AttrRes
        public static final int itemBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemBackground;

        @AttrRes
        public static final int itemIconTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemIconTint;

        @AttrRes
        public static final int itemPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemPadding;

        @AttrRes
        public static final int itemShapeAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemShapeAppearance;

        @AttrRes
        public static final int itemShapeAppearanceOverlay = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemShapeAppearanceOverlay;

        @AttrRes
        public static final int itemSpacing = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemSpacing;

        @AttrRes
        public static final int itemTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemTextAppearance;

        @AttrRes
        public static final int itemTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemTextColor;

        /**
         * itemBottomLine reads item_bottom_line. itemImgCheckBox, itemLabel0 and the rest likewise
         * come from item_ names.
         */
        @AttrRes
        public static final int itemBottomLine = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_bottom_line;

        @AttrRes
        public static final int itemImgCheckBox = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_img_check_box;

        @AttrRes
        public static final int itemImgCheckBoxSelected = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_img_check_box_selected;

        @AttrRes
        public static final int itemImgTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_img_title;

        @AttrRes
        public static final int itemLabel0 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_label0;

        @AttrRes
        public static final int itemLabel1 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_label1;

        /**
         * itemSize reads item_size and is distinct from itemSpacing above, which reads
         * itemSpacing.
         */
        @AttrRes
        public static final int itemSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_size;

        @AttrRes
        public static final int itemTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_title;

        /**
         * justifyContent and keepScreenWhileplaying from the app's R. The latter keeps its R
         * spelling, with a lowercase p.
         */
        @AttrRes
        public static final int justifyContent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.justifyContent;

        @AttrRes
        public static final int keepScreenWhileplaying = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keepScreenWhileplaying;

        @AttrRes
        public static final int editAddressSaveAddressDialogConfirmStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSaveAddressDialogConfirmStyle;

        /**
         * Resumes the constraint library with vertical weight and the width default, max, min and
         * percent entries.
         */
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

        /**
         * layout_dodgeInsetEdges comes from the app's R, not the constraint library, although it
         * sits among constraint entries.
         */
        @AttrRes
        public static final int layoutDodgeInsetEdges = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_dodgeInsetEdges;

        /**
         * Editor absolute X and Y come from the constraint library.
         */
        @AttrRes
        public static final int layoutEditorAbsoluteX = android.support.constraint.R.attr.layout_editor_absoluteX;

        @AttrRes
        public static final int layoutEditorAbsoluteY = android.support.constraint.R.attr.layout_editor_absoluteY;

        /**
         * Flex basis percent, grow and shrink read the app's R.
         */
        @AttrRes
        public static final int layoutFlexBasisPercent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_flexBasisPercent;

        @AttrRes
        public static final int layoutFlexGrow = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_flexGrow;

        @AttrRes
        public static final int layoutFlexShrink = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_flexShrink;

        /**
         * The six gone margin attributes, bottom, end, left, right, start and top, read the
         * constraint library.
         */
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

        /**
         * App attributes for inset edge, keyline, max and min height and width, and new line.
         */
        @AttrRes
        public static final int layoutInsetEdge = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_insetEdge;

        @AttrRes
        public static final int layoutKeyline = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_keyline;

        @AttrRes
        public static final int layoutMaxHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_maxHeight;

        @AttrRes
        public static final int layoutMaxWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_maxWidth;

        @AttrRes
        public static final int layoutMinHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_minHeight;

        @AttrRes
        public static final int layoutMinWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_minWidth;

        @AttrRes
        public static final int layoutNewLine = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_newLine;

        /**
         * layoutOptimizationLevel reads the constraint library. layoutOrder just below reads the
         * app's R.
         */
        @AttrRes
        public static final int layoutOptimizationLevel = android.support.constraint.R.attr.layout_optimizationLevel;

        @AttrRes
        public static final int layoutOrder = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_order;

        /**
         * A constraint library run covering dimension ratio, end, guide, height, horizontal, left,
         * right, start, top and vertical entries, through layoutConstraintVerticalChainStyle.
         */
        @AttrRes
        public static final int layoutConstraintDimensionRatio = android.support.constraint.R.attr.layout_constraintDimensionRatio;

        @AttrRes
        public static final int layoutConstraintEndToEndOf = android.support.constraint.R.attr.layout_constraintEnd_toEndOf;

        @AttrRes
        public static final int layoutConstraintEndToStartOf = android.support.constraint.R.attr.layout_constraintEnd_toStartOf;

        /**
         * Guide begin, end and percent are three separate attributes.
         */
        @AttrRes
        public static final int layoutConstraintGuideBegin = android.support.constraint.R.attr.layout_constraintGuide_begin;

        @AttrRes
        public static final int layoutConstraintGuideEnd = android.support.constraint.R.attr.layout_constraintGuide_end;

        @AttrRes
        public static final int layoutConstraintGuidePercent = android.support.constraint.R.attr.layout_constraintGuide_percent;

        /**
         * Height default, max, min and percent mirror the width entries declared earlier.
         */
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

        /**
         * editAddressSaveButtonStyle, another EditAddress attribute placed outside the e range.
         */
        @AttrRes
        public static final int editAddressSaveButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSaveButtonStyle;

        /**
         * loadUrl, a loading icon and the login attributes. The login entries come from snake case
         * names such as login_edit_have_eye.
         */
        @AttrRes
        public static final int loadUrl = com.sankuai.meituan.meituanwaimaibusiness.R.attr.loadUrl;

        @AttrRes
        public static final int loadingIconRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.loadingIconRes;

        @AttrRes
        public static final int loginCountryCode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_country_code;

        @AttrRes
        public static final int loginEditFocusable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_focusable;

        @AttrRes
        public static final int loginEditHaveEye = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_have_eye;

        @AttrRes
        public static final int loginEditHaveQuickClear = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_have_quick_clear;

        @AttrRes
        public static final int loginEditHint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_hint;

        @AttrRes
        public static final int loginEditImeOptions = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_imeOptions;

        @AttrRes
        public static final int loginEditInputType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_input_type;

        @AttrRes
        public static final int loginEditLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_length;

        @AttrRes
        public static final int loginEditText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_text;

        /**
         * logo and logoDescription, then the lottie attributes.
         */
        @AttrRes
        public static final int logo = com.sankuai.meituan.meituanwaimaibusiness.R.attr.logo;

        @AttrRes
        public static final int logoDescription = com.sankuai.meituan.meituanwaimaibusiness.R.attr.logoDescription;

        /**
         * The lottie attributes read lottie_ snake case names.
         * lottieEnableMergePathsForKitKatAndAbove keeps its long R name intact apart from the
         * underscore.
         */
        @AttrRes
        public static final int lottieAutoPlay = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_autoPlay;

        @AttrRes
        public static final int lottieCacheStrategy = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_cacheStrategy;

        @AttrRes
        public static final int lottieColorFilter = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_colorFilter;

        @AttrRes
        public static final int lottieEnableMergePathsForKitKatAndAbove = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_enableMergePathsForKitKatAndAbove;

        @AttrRes
        public static final int lottieFileName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_fileName;

        @AttrRes
        public static final int lottieImageAssetsFolder = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_imageAssetsFolder;

        @AttrRes
        public static final int lottieLoop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_loop;

        @AttrRes
        public static final int lottieProgress = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_progress;

        @AttrRes
        public static final int lottieRawRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_rawRes;

        @AttrRes
        public static final int lottieRepeatCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_repeatCount;

        @AttrRes
        public static final int lottieRepeatMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_repeatMode;

        @AttrRes
        public static final int lottieScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_scale;

        @AttrRes
        public static final int lottieUrl = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_url;

        /**
         * Scroll flags, scroll interpolator, weight and wrap before read the app's R layout_
         * entries.
         */
        @AttrRes
        public static final int layoutScrollFlags = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_scrollFlags;

        @AttrRes
        public static final int layoutScrollInterpolator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_scrollInterpolator;

        @AttrRes
        public static final int layoutWeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_weight;

        @AttrRes
        public static final int layoutWrapBefore = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_wrapBefore;

        /**
         * leftIcon, then light and line attributes.
         */
        @AttrRes
        public static final int leftIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.leftIcon;

        @AttrRes
        public static final int lightFlagWhenPlay = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lightFlagWhenPlay;

        @AttrRes
        public static final int lightSelectedBg = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lightSelectedBg;

        @AttrRes
        public static final int lineCenter = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineCenter;

        /**
         * Attr.lineColor is an attribute id, distinct from the color id in ColorIds.lineColor.
         * Code must name the holder to get the right one.
         */
        @AttrRes
        public static final int lineColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineColor;

        @AttrRes
        public static final int lineDeltaLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineDeltaLeft;

        @AttrRes
        public static final int lineDeltaTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineDeltaTop;

        @AttrRes
        public static final int lineSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineSize;

        /**
         * lineSpacing, lineSpacingMultiplier and lineSpace are three attributes. lineSpace reads
         * line_space.
         */
        @AttrRes
        public static final int lineSpacing = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineSpacing;

        @AttrRes
        public static final int lineSpacingMultiplier = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineSpacingMultiplier;

        @AttrRes
        public static final int lineSpace = com.sankuai.meituan.meituanwaimaibusiness.R.attr.line_space;

        /**
         * List attributes: choice background indicator, alert dialog divider, item and list
         * layouts, menu view and popup window styles, preferred item heights and left and right
         * paddings.
         */
        @AttrRes
        public static final int listChoiceBackgroundIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listChoiceBackgroundIndicator;

        @AttrRes
        public static final int listDividerAlertDialog = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listDividerAlertDialog;

        @AttrRes
        public static final int listItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listItemLayout;

        @AttrRes
        public static final int listLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listLayout;

        @AttrRes
        public static final int listMenuViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listMenuViewStyle;

        @AttrRes
        public static final int listPopupWindowStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPopupWindowStyle;

        @AttrRes
        public static final int listPreferredItemHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPreferredItemHeight;

        @AttrRes
        public static final int listPreferredItemHeightLarge = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPreferredItemHeightLarge;

        @AttrRes
        public static final int listPreferredItemHeightSmall = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPreferredItemHeightSmall;

        @AttrRes
        public static final int listPreferredItemPaddingLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPreferredItemPaddingLeft;

        @AttrRes
        public static final int listPreferredItemPaddingRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPreferredItemPaddingRight;

        /**
         * editAddressSingleButtonDialogTextStyle, the last EditAddress attribute, placed before
         * the max entries.
         */
        @AttrRes
        public static final int editAddressSingleButtonDialogTextStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSingleButtonDialogTextStyle;

        /**
         * Max attributes: top margin, width scale and drag scroll speed, then two line limits.
         */
        @AttrRes
        public static final int maxTopMargin = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxTopMargin;

        @AttrRes
        public static final int maxWidthScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxWidthScale;

        @AttrRes
        public static final int maxDragScrollSpeed = com.sankuai.meituan.meituanwaimaibusiness.R.attr.max_drag_scroll_speed;

        /**
         * maxLine and maxLines read max_line and max_lines. They differ by one letter and refer to
         * different attributes, so a slip picks the wrong one without a compile error.
         */
        @AttrRes
        public static final int maxLine = com.sankuai.meituan.meituanwaimaibusiness.R.attr.max_line;

        @AttrRes
        public static final int maxLines = com.sankuai.meituan.meituanwaimaibusiness.R.attr.max_lines;
    }
}
