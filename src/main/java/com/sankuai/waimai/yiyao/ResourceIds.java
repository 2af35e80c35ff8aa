package com.sankuai.waimai.yiyao;
import android.support.annotation.StyleableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

// Resource id constants; StyleableAttrs holds indices into styleable attribute arrays.
public final class ResourceIds {
    /**
     * This field is public, static and not final. It starts as null and can be reassigned from
     * outside this class at any time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when ResourceIds itself is first initialized. Reading a constant from
        // StyleableAttrs does not trigger it. The nested class is a separate class, and its fields
        // are compile-time constants that javac copies into the calling code.
        Paladin.record(3558110406230073760L);
    }

    /**
     * Each constant is a position within one styleable attribute array, not a resource id. Names
     * follow attrSetNIndexM, and M always equals the value. Positions repeat across sets, since
     * every set that names position 0 has its own constant equal to 0. A constant is therefore
     * only meaningful with the array of its own set. Used with another set's array, it reads a
     * different attribute and raises no error. A new constant must keep the name and the value in
     * step. Reusing an existing name is a compile error, but a repeated value is expected.
     */
    public static final class StyleableAttrs {
        @StyleableRes
        public static final int attrSet1Index0 = 0;
        /**
         * Set 1 is named only at positions 0, 12, 13 and 14. They sit far apart: 0 and 12 are
         * here, while 13 and 14 come further down, each ahead of another run of sets.
         */
        @StyleableRes
        public static final int attrSet1Index12 = 12;
        @StyleableRes
        public static final int attrSet9Index0 = 0;
        @StyleableRes
        public static final int attrSet9Index1 = 1;
        @StyleableRes
        public static final int attrSet9Index2 = 2;
        @StyleableRes
        public static final int attrSet9Index3 = 3;
        @StyleableRes
        public static final int attrSet9Index4 = 4;
        @StyleableRes
        public static final int attrSet9Index5 = 5;
        @StyleableRes
        public static final int attrSet9Index6 = 6;
        @StyleableRes
        public static final int attrSet9Index7 = 7;
        @StyleableRes
        public static final int attrSet9Index8 = 8;
        @StyleableRes
        public static final int attrSet9Index9 = 9;
        /**
         * Set 10 is the one long set that is declared as a single unbroken run, from 0 to 10.
         */
        @StyleableRes
        public static final int attrSet10Index0 = 0;
        @StyleableRes
        public static final int attrSet10Index1 = 1;
        @StyleableRes
        public static final int attrSet10Index2 = 2;
        @StyleableRes
        public static final int attrSet10Index3 = 3;
        @StyleableRes
        public static final int attrSet10Index4 = 4;
        @StyleableRes
        public static final int attrSet10Index5 = 5;
        @StyleableRes
        public static final int attrSet10Index6 = 6;
        @StyleableRes
        public static final int attrSet10Index7 = 7;
        @StyleableRes
        public static final int attrSet10Index8 = 8;
        @StyleableRes
        public static final int attrSet10Index9 = 9;
        @StyleableRes
        public static final int attrSet10Index10 = 10;
        @StyleableRes
        public static final int attrSet11Index0 = 0;
        @StyleableRes
        public static final int attrSet11Index1 = 1;
        @StyleableRes
        public static final int attrSet11Index2 = 2;
        @StyleableRes
        public static final int attrSet11Index3 = 3;
        @StyleableRes
        public static final int attrSet11Index4 = 4;
        /**
         * Set 3 starts at position 1, and no attrSet3Index0 is declared. Position 0 of that array
         * has no name in this class.
         */
        @StyleableRes
        public static final int attrSet3Index1 = 1;
        @StyleableRes
        public static final int attrSet3Index2 = 2;
        @StyleableRes
        public static final int attrSet3Index3 = 3;
        @StyleableRes
        public static final int attrSet3Index4 = 4;
        @StyleableRes
        public static final int attrSet4Index0 = 0;
        @StyleableRes
        public static final int attrSet4Index1 = 1;
        @StyleableRes
        public static final int attrSet5Index0 = 0;
        @StyleableRes
        public static final int attrSet5Index1 = 1;
        @StyleableRes
        public static final int attrSet5Index2 = 2;
        @StyleableRes
        public static final int attrSet5Index3 = 3;
        /**
         * Sets 6, 23, 24, 37 and 38 each name only position 0. That is still an index into their
         * own array, and it cannot be swapped with any other Index0.
         */
        @StyleableRes
        public static final int attrSet6Index0 = 0;
        @StyleableRes
        public static final int attrSet7Index0 = 0;
        @StyleableRes
        public static final int attrSet7Index1 = 1;
        @StyleableRes
        public static final int attrSet7Index2 = 2;
        @StyleableRes
        public static final int attrSet7Index3 = 3;
        @StyleableRes
        public static final int attrSet7Index4 = 4;
        @StyleableRes
        public static final int attrSet7Index5 = 5;
        @StyleableRes
        public static final int attrSet8Index0 = 0;
        @StyleableRes
        public static final int attrSet8Index1 = 1;
        @StyleableRes
        public static final int attrSet8Index2 = 2;
        @StyleableRes
        public static final int attrSet8Index3 = 3;
        @StyleableRes
        public static final int attrSet8Index4 = 4;
        @StyleableRes
        public static final int attrSet8Index5 = 5;
        @StyleableRes
        public static final int attrSet8Index6 = 6;
        @StyleableRes
        public static final int attrSet8Index7 = 7;
        @StyleableRes
        public static final int attrSet8Index8 = 8;
        /**
         * Set 1 again: this sits with attrSet1Index0 and attrSet1Index12 above, although other
         * sets come in between.
         */
        @StyleableRes
        public static final int attrSet1Index13 = 13;
        /**
         * Positions 6 and 7 of set 14 are declared ahead of positions 0 to 5, which follow set 13
         * further down. All eight index into the same array.
         */
        @StyleableRes
        public static final int attrSet14Index6 = 6;
        @StyleableRes
        public static final int attrSet14Index7 = 7;
        @StyleableRes
        public static final int attrSet15Index0 = 0;
        @StyleableRes
        public static final int attrSet15Index1 = 1;
        @StyleableRes
        public static final int attrSet15Index2 = 2;
        @StyleableRes
        public static final int attrSet15Index3 = 3;
        @StyleableRes
        public static final int attrSet16Index0 = 0;
        @StyleableRes
        public static final int attrSet16Index1 = 1;
        @StyleableRes
        public static final int attrSet16Index2 = 2;
        @StyleableRes
        public static final int attrSet16Index3 = 3;
        @StyleableRes
        public static final int attrSet16Index4 = 4;
        @StyleableRes
        public static final int attrSet17Index0 = 0;
        @StyleableRes
        public static final int attrSet17Index1 = 1;
        @StyleableRes
        public static final int attrSet17Index2 = 2;
        @StyleableRes
        public static final int attrSet17Index3 = 3;
        @StyleableRes
        public static final int attrSet18Index0 = 0;
        @StyleableRes
        public static final int attrSet18Index1 = 1;
        @StyleableRes
        public static final int attrSet18Index2 = 2;
        @StyleableRes
        public static final int attrSet18Index3 = 3;
        @StyleableRes
        public static final int attrSet18Index4 = 4;
        @StyleableRes
        public static final int attrSet18Index5 = 5;
        @StyleableRes
        public static final int attrSet18Index6 = 6;
        @StyleableRes
        public static final int attrSet19Index0 = 0;
        @StyleableRes
        public static final int attrSet19Index1 = 1;
        @StyleableRes
        public static final int attrSet19Index2 = 2;
        @StyleableRes
        public static final int attrSet19Index3 = 3;
        /**
         * This continues set 11 from attrSet11Index4 above. Set 11 runs from 0 to 10 across the
         * two blocks.
         */
        @StyleableRes
        public static final int attrSet11Index5 = 5;
        @StyleableRes
        public static final int attrSet11Index6 = 6;
        @StyleableRes
        public static final int attrSet11Index7 = 7;
        @StyleableRes
        public static final int attrSet11Index8 = 8;
        @StyleableRes
        public static final int attrSet11Index9 = 9;
        @StyleableRes
        public static final int attrSet11Index10 = 10;
        @StyleableRes
        public static final int attrSet12Index0 = 0;
        @StyleableRes
        public static final int attrSet12Index1 = 1;
        @StyleableRes
        public static final int attrSet12Index2 = 2;
        @StyleableRes
        public static final int attrSet12Index3 = 3;
        @StyleableRes
        public static final int attrSet13Index0 = 0;
        @StyleableRes
        public static final int attrSet13Index1 = 1;
        @StyleableRes
        public static final int attrSet13Index2 = 2;
        @StyleableRes
        public static final int attrSet13Index3 = 3;
        @StyleableRes
        public static final int attrSet13Index4 = 4;
        @StyleableRes
        public static final int attrSet13Index5 = 5;
        @StyleableRes
        public static final int attrSet13Index6 = 6;
        @StyleableRes
        public static final int attrSet13Index7 = 7;
        @StyleableRes
        public static final int attrSet13Index8 = 8;
        @StyleableRes
        public static final int attrSet13Index9 = 9;
        @StyleableRes
        public static final int attrSet14Index0 = 0;
        @StyleableRes
        public static final int attrSet14Index1 = 1;
        @StyleableRes
        public static final int attrSet14Index2 = 2;
        @StyleableRes
        public static final int attrSet14Index3 = 3;
        @StyleableRes
        public static final int attrSet14Index4 = 4;
        @StyleableRes
        public static final int attrSet14Index5 = 5;
        /**
         * This is the last named position of set 1 in this class, after 0, 12 and 13.
         */
        @StyleableRes
        public static final int attrSet1Index14 = 14;
        /**
         * Positions 4 to 16 of set 25 come first. Positions 0 to 3 follow later, after
         * attrSet24Index0.
         */
        @StyleableRes
        public static final int attrSet25Index4 = 4;
        @StyleableRes
        public static final int attrSet25Index5 = 5;
        @StyleableRes
        public static final int attrSet25Index6 = 6;
        @StyleableRes
        public static final int attrSet25Index7 = 7;
        @StyleableRes
        public static final int attrSet25Index8 = 8;
        @StyleableRes
        public static final int attrSet25Index9 = 9;
        @StyleableRes
        public static final int attrSet25Index10 = 10;
        @StyleableRes
        public static final int attrSet25Index11 = 11;
        @StyleableRes
        public static final int attrSet25Index12 = 12;
        @StyleableRes
        public static final int attrSet25Index13 = 13;
        @StyleableRes
        public static final int attrSet25Index14 = 14;
        @StyleableRes
        public static final int attrSet25Index15 = 15;
        @StyleableRes
        public static final int attrSet25Index16 = 16;
        @StyleableRes
        public static final int attrSet26Index0 = 0;
        @StyleableRes
        public static final int attrSet26Index1 = 1;
        @StyleableRes
        public static final int attrSet26Index2 = 2;
        @StyleableRes
        public static final int attrSet26Index3 = 3;
        @StyleableRes
        public static final int attrSet26Index4 = 4;
        @StyleableRes
        public static final int attrSet26Index5 = 5;
        @StyleableRes
        public static final int attrSet26Index6 = 6;
        @StyleableRes
        public static final int attrSet26Index7 = 7;
        @StyleableRes
        public static final int attrSet26Index8 = 8;
        @StyleableRes
        public static final int attrSet27Index0 = 0;
        @StyleableRes
        public static final int attrSet27Index1 = 1;
        @StyleableRes
        public static final int attrSet27Index2 = 2;
        @StyleableRes
        public static final int attrSet27Index3 = 3;
        @StyleableRes
        public static final int attrSet20Index0 = 0;
        @StyleableRes
        public static final int attrSet20Index1 = 1;
        @StyleableRes
        public static final int attrSet20Index2 = 2;
        @StyleableRes
        public static final int attrSet20Index3 = 3;
        @StyleableRes
        public static final int attrSet20Index4 = 4;
        @StyleableRes
        public static final int attrSet20Index5 = 5;
        @StyleableRes
        public static final int attrSet21Index0 = 0;
        @StyleableRes
        public static final int attrSet21Index1 = 1;
        @StyleableRes
        public static final int attrSet21Index2 = 2;
        @StyleableRes
        public static final int attrSet21Index3 = 3;
        @StyleableRes
        public static final int attrSet21Index4 = 4;
        @StyleableRes
        public static final int attrSet21Index5 = 5;
        @StyleableRes
        public static final int attrSet21Index6 = 6;
        @StyleableRes
        public static final int attrSet21Index7 = 7;
        @StyleableRes
        public static final int attrSet21Index8 = 8;
        @StyleableRes
        public static final int attrSet22Index0 = 0;
        @StyleableRes
        public static final int attrSet22Index1 = 1;
        @StyleableRes
        public static final int attrSet22Index2 = 2;
        @StyleableRes
        public static final int attrSet22Index3 = 3;
        @StyleableRes
        public static final int attrSet22Index4 = 4;
        @StyleableRes
        public static final int attrSet23Index0 = 0;
        @StyleableRes
        public static final int attrSet24Index0 = 0;
        /**
         * This closes set 25 with positions 0 to 3. Positions 4 to 16 are declared before set 26,
         * and the array needs at least 17 entries.
         */
        @StyleableRes
        public static final int attrSet25Index0 = 0;
        @StyleableRes
        public static final int attrSet25Index1 = 1;
        @StyleableRes
        public static final int attrSet25Index2 = 2;
        @StyleableRes
        public static final int attrSet25Index3 = 3;
        /**
         * Set 2 has six positions, 0 to 5. They are spread one at a time through the class, each
         * placed just before a new run of sets, and they still form one array.
         */
        @StyleableRes
        public static final int attrSet2Index0 = 0;
        /**
         * Positions 1 to 9 of set 34 are declared here. attrSet34Index0 comes later, after set 33,
         * and all ten use one array.
         */
        @StyleableRes
        public static final int attrSet34Index1 = 1;
        @StyleableRes
        public static final int attrSet34Index2 = 2;
        @StyleableRes
        public static final int attrSet34Index3 = 3;
        @StyleableRes
        public static final int attrSet34Index4 = 4;
        @StyleableRes
        public static final int attrSet34Index5 = 5;
        @StyleableRes
        public static final int attrSet34Index6 = 6;
        @StyleableRes
        public static final int attrSet34Index7 = 7;
        @StyleableRes
        public static final int attrSet34Index8 = 8;
        @StyleableRes
        public static final int attrSet34Index9 = 9;
        @StyleableRes
        public static final int attrSet35Index0 = 0;
        @StyleableRes
        public static final int attrSet35Index1 = 1;
        @StyleableRes
        public static final int attrSet35Index2 = 2;
        @StyleableRes
        public static final int attrSet35Index3 = 3;
        @StyleableRes
        public static final int attrSet35Index4 = 4;
        @StyleableRes
        public static final int attrSet35Index5 = 5;
        @StyleableRes
        public static final int attrSet35Index6 = 6;
        @StyleableRes
        public static final int attrSet35Index7 = 7;
        @StyleableRes
        public static final int attrSet35Index8 = 8;
        @StyleableRes
        public static final int attrSet35Index9 = 9;
        @StyleableRes
        public static final int attrSet35Index10 = 10;
        @StyleableRes
        public static final int attrSet35Index11 = 11;
        @StyleableRes
        public static final int attrSet35Index12 = 12;
        @StyleableRes
        public static final int attrSet35Index13 = 13;
        @StyleableRes
        public static final int attrSet36Index0 = 0;
        @StyleableRes
        public static final int attrSet36Index1 = 1;
        @StyleableRes
        public static final int attrSet36Index2 = 2;
        /**
         * This continues set 27 from attrSet27Index3, covering 4 to 7 after 0 to 3 above.
         */
        @StyleableRes
        public static final int attrSet27Index4 = 4;
        @StyleableRes
        public static final int attrSet27Index5 = 5;
        @StyleableRes
        public static final int attrSet27Index6 = 6;
        @StyleableRes
        public static final int attrSet27Index7 = 7;
        @StyleableRes
        public static final int attrSet28Index0 = 0;
        @StyleableRes
        public static final int attrSet28Index1 = 1;
        @StyleableRes
        public static final int attrSet28Index2 = 2;
        @StyleableRes
        public static final int attrSet28Index3 = 3;
        @StyleableRes
        public static final int attrSet28Index4 = 4;
        @StyleableRes
        public static final int attrSet28Index5 = 5;
        @StyleableRes
        public static final int attrSet28Index6 = 6;
        @StyleableRes
        public static final int attrSet28Index7 = 7;
        @StyleableRes
        public static final int attrSet28Index8 = 8;
        @StyleableRes
        public static final int attrSet28Index9 = 9;
        @StyleableRes
        public static final int attrSet29Index0 = 0;
        @StyleableRes
        public static final int attrSet29Index1 = 1;
        @StyleableRes
        public static final int attrSet30Index0 = 0;
        @StyleableRes
        public static final int attrSet30Index1 = 1;
        @StyleableRes
        public static final int attrSet31Index0 = 0;
        @StyleableRes
        public static final int attrSet31Index1 = 1;
        @StyleableRes
        public static final int attrSet32Index0 = 0;
        @StyleableRes
        public static final int attrSet32Index1 = 1;
        @StyleableRes
        public static final int attrSet33Index0 = 0;
        @StyleableRes
        public static final int attrSet33Index1 = 1;
        @StyleableRes
        public static final int attrSet33Index2 = 2;
        /**
         * This closes set 34 with position 0. Positions 1 to 9 are declared before set 35.
         */
        @StyleableRes
        public static final int attrSet34Index0 = 0;
        @StyleableRes
        public static final int attrSet2Index1 = 1;
        /**
         * Positions 3 to 13 of set 41 are declared here. Positions 0 to 2 appear after set 40
         * further down.
         */
        @StyleableRes
        public static final int attrSet41Index3 = 3;
        @StyleableRes
        public static final int attrSet41Index4 = 4;
        @StyleableRes
        public static final int attrSet41Index5 = 5;
        @StyleableRes
        public static final int attrSet41Index6 = 6;
        @StyleableRes
        public static final int attrSet41Index7 = 7;
        @StyleableRes
        public static final int attrSet41Index8 = 8;
        @StyleableRes
        public static final int attrSet41Index9 = 9;
        @StyleableRes
        public static final int attrSet41Index10 = 10;
        @StyleableRes
        public static final int attrSet41Index11 = 11;
        @StyleableRes
        public static final int attrSet41Index12 = 12;
        @StyleableRes
        public static final int attrSet41Index13 = 13;
        @StyleableRes
        public static final int attrSet42Index0 = 0;
        @StyleableRes
        public static final int attrSet42Index1 = 1;
        @StyleableRes
        public static final int attrSet42Index2 = 2;
        @StyleableRes
        public static final int attrSet42Index3 = 3;
        @StyleableRes
        public static final int attrSet43Index0 = 0;
        @StyleableRes
        public static final int attrSet43Index1 = 1;
        @StyleableRes
        public static final int attrSet43Index2 = 2;
        @StyleableRes
        public static final int attrSet44Index0 = 0;
        @StyleableRes
        public static final int attrSet44Index1 = 1;
        @StyleableRes
        public static final int attrSet44Index2 = 2;
        @StyleableRes
        public static final int attrSet45Index0 = 0;
        @StyleableRes
        public static final int attrSet45Index1 = 1;
        @StyleableRes
        public static final int attrSet45Index2 = 2;
        @StyleableRes
        public static final int attrSet46Index0 = 0;
        @StyleableRes
        public static final int attrSet46Index1 = 1;
        /**
         * This continues set 36 from attrSet36Index2, covering 3 to 5 after 0 to 2 above.
         */
        @StyleableRes
        public static final int attrSet36Index3 = 3;
        @StyleableRes
        public static final int attrSet36Index4 = 4;
        @StyleableRes
        public static final int attrSet36Index5 = 5;
        @StyleableRes
        public static final int attrSet37Index0 = 0;
        @StyleableRes
        public static final int attrSet38Index0 = 0;
        @StyleableRes
        public static final int attrSet39Index0 = 0;
        @StyleableRes
        public static final int attrSet39Index1 = 1;
        @StyleableRes
        public static final int attrSet39Index2 = 2;
        @StyleableRes
        public static final int attrSet39Index3 = 3;
        @StyleableRes
        public static final int attrSet39Index4 = 4;
        @StyleableRes
        public static final int attrSet39Index5 = 5;
        @StyleableRes
        public static final int attrSet40Index0 = 0;
        @StyleableRes
        public static final int attrSet40Index1 = 1;
        @StyleableRes
        public static final int attrSet40Index2 = 2;
        @StyleableRes
        public static final int attrSet40Index3 = 3;
        @StyleableRes
        public static final int attrSet40Index4 = 4;
        @StyleableRes
        public static final int attrSet40Index5 = 5;
        @StyleableRes
        public static final int attrSet40Index6 = 6;
        @StyleableRes
        public static final int attrSet40Index7 = 7;
        @StyleableRes
        public static final int attrSet40Index8 = 8;
        @StyleableRes
        public static final int attrSet40Index9 = 9;
        @StyleableRes
        public static final int attrSet40Index10 = 10;
        @StyleableRes
        public static final int attrSet40Index11 = 11;
        /**
         * This closes set 41. Positions 0 to 2 here join positions 3 to 13 declared before set 42.
         */
        @StyleableRes
        public static final int attrSet41Index0 = 0;
        @StyleableRes
        public static final int attrSet41Index1 = 1;
        @StyleableRes
        public static final int attrSet41Index2 = 2;
        @StyleableRes
        public static final int attrSet2Index2 = 2;
        /**
         * Positions 3 to 6 of set 47 come first. Positions 0 to 2 are declared after the long run
         * of set 46.
         */
        @StyleableRes
        public static final int attrSet47Index3 = 3;
        @StyleableRes
        public static final int attrSet47Index4 = 4;
        @StyleableRes
        public static final int attrSet47Index5 = 5;
        @StyleableRes
        public static final int attrSet47Index6 = 6;
        @StyleableRes
        public static final int attrSet48Index0 = 0;
        @StyleableRes
        public static final int attrSet48Index1 = 1;
        @StyleableRes
        public static final int attrSet49Index0 = 0;
        @StyleableRes
        public static final int attrSet49Index1 = 1;
        @StyleableRes
        public static final int attrSet49Index2 = 2;
        @StyleableRes
        public static final int attrSet49Index3 = 3;
        @StyleableRes
        public static final int attrSet49Index4 = 4;
        @StyleableRes
        public static final int attrSet49Index5 = 5;
        @StyleableRes
        public static final int attrSet49Index6 = 6;
        @StyleableRes
        public static final int attrSet49Index7 = 7;
        @StyleableRes
        public static final int attrSet49Index8 = 8;
        @StyleableRes
        public static final int attrSet49Index9 = 9;
        @StyleableRes
        public static final int attrSet50Index0 = 0;
        @StyleableRes
        public static final int attrSet50Index1 = 1;
        @StyleableRes
        public static final int attrSet50Index2 = 2;
        @StyleableRes
        public static final int attrSet50Index3 = 3;
        @StyleableRes
        public static final int attrSet50Index4 = 4;
        @StyleableRes
        public static final int attrSet50Index5 = 5;
        @StyleableRes
        public static final int attrSet50Index6 = 6;
        @StyleableRes
        public static final int attrSet50Index7 = 7;
        @StyleableRes
        public static final int attrSet50Index8 = 8;
        @StyleableRes
        public static final int attrSet50Index9 = 9;
        /**
         * This continues set 46 from attrSet46Index1 and reaches position 24. The array used with
         * set 46 needs at least 25 entries.
         */
        @StyleableRes
        public static final int attrSet46Index2 = 2;
        @StyleableRes
        public static final int attrSet46Index3 = 3;
        @StyleableRes
        public static final int attrSet46Index4 = 4;
        @StyleableRes
        public static final int attrSet46Index5 = 5;
        @StyleableRes
        public static final int attrSet46Index6 = 6;
        @StyleableRes
        public static final int attrSet46Index7 = 7;
        @StyleableRes
        public static final int attrSet46Index8 = 8;
        @StyleableRes
        public static final int attrSet46Index9 = 9;
        @StyleableRes
        public static final int attrSet46Index10 = 10;
        @StyleableRes
        public static final int attrSet46Index11 = 11;
        @StyleableRes
        public static final int attrSet46Index12 = 12;
        @StyleableRes
        public static final int attrSet46Index13 = 13;
        @StyleableRes
        public static final int attrSet46Index14 = 14;
        @StyleableRes
        public static final int attrSet46Index15 = 15;
        @StyleableRes
        public static final int attrSet46Index16 = 16;
        @StyleableRes
        public static final int attrSet46Index17 = 17;
        @StyleableRes
        public static final int attrSet46Index18 = 18;
        @StyleableRes
        public static final int attrSet46Index19 = 19;
        @StyleableRes
        public static final int attrSet46Index20 = 20;
        @StyleableRes
        public static final int attrSet46Index21 = 21;
        @StyleableRes
        public static final int attrSet46Index22 = 22;
        @StyleableRes
        public static final int attrSet46Index23 = 23;
        @StyleableRes
        public static final int attrSet46Index24 = 24;
        /**
         * This closes set 47. Positions 0 to 2 here join positions 3 to 6 declared before set 48.
         */
        @StyleableRes
        public static final int attrSet47Index0 = 0;
        @StyleableRes
        public static final int attrSet47Index1 = 1;
        @StyleableRes
        public static final int attrSet47Index2 = 2;
        @StyleableRes
        public static final int attrSet2Index3 = 3;
        /**
         * Positions 23 to 27 of set 51 are declared ahead of positions 0 to 22, which follow after
         * set 50. The array used with set 51 needs at least 28 entries.
         */
        @StyleableRes
        public static final int attrSet51Index23 = 23;
        @StyleableRes
        public static final int attrSet51Index24 = 24;
        @StyleableRes
        public static final int attrSet51Index25 = 25;
        @StyleableRes
        public static final int attrSet51Index26 = 26;
        @StyleableRes
        public static final int attrSet51Index27 = 27;
        @StyleableRes
        public static final int attrSet52Index0 = 0;
        @StyleableRes
        public static final int attrSet52Index1 = 1;
        @StyleableRes
        public static final int attrSet52Index2 = 2;
        @StyleableRes
        public static final int attrSet52Index3 = 3;
        @StyleableRes
        public static final int attrSet52Index4 = 4;
        @StyleableRes
        public static final int attrSet52Index5 = 5;
        @StyleableRes
        public static final int attrSet52Index6 = 6;
        @StyleableRes
        public static final int attrSet52Index7 = 7;
        @StyleableRes
        public static final int attrSet52Index8 = 8;
        @StyleableRes
        public static final int attrSet52Index9 = 9;
        @StyleableRes
        public static final int attrSet52Index10 = 10;
        @StyleableRes
        public static final int attrSet52Index11 = 11;
        @StyleableRes
        public static final int attrSet52Index12 = 12;
        @StyleableRes
        public static final int attrSet53Index0 = 0;
        @StyleableRes
        public static final int attrSet53Index1 = 1;
        @StyleableRes
        public static final int attrSet53Index2 = 2;
        @StyleableRes
        public static final int attrSet53Index3 = 3;
        @StyleableRes
        public static final int attrSet53Index4 = 4;
        /**
         * Set 54 is the widest set and is split into four runs: 0 to 2 here, 29 to 54 next, then 3
         * to 28, and finally 81 to 87. Positions 55 to 80 have no constant in this class.
         */
        @StyleableRes
        public static final int attrSet54Index0 = 0;
        @StyleableRes
        public static final int attrSet54Index1 = 1;
        @StyleableRes
        public static final int attrSet54Index2 = 2;
        /**
         * This continues set 50 from attrSet50Index9, so set 50 covers 0 to 12 in two blocks.
         */
        @StyleableRes
        public static final int attrSet50Index10 = 10;
        @StyleableRes
        public static final int attrSet50Index11 = 11;
        @StyleableRes
        public static final int attrSet50Index12 = 12;
        /**
         * Positions 0 to 22 of set 51 are declared here. Positions 23 to 27 appear earlier, before
         * set 52.
         */
        @StyleableRes
        public static final int attrSet51Index0 = 0;
        @StyleableRes
        public static final int attrSet51Index1 = 1;
        @StyleableRes
        public static final int attrSet51Index2 = 2;
        @StyleableRes
        public static final int attrSet51Index3 = 3;
        @StyleableRes
        public static final int attrSet51Index4 = 4;
        @StyleableRes
        public static final int attrSet51Index5 = 5;
        @StyleableRes
        public static final int attrSet51Index6 = 6;
        @StyleableRes
        public static final int attrSet51Index7 = 7;
        @StyleableRes
        public static final int attrSet51Index8 = 8;
        @StyleableRes
        public static final int attrSet51Index9 = 9;
        @StyleableRes
        public static final int attrSet51Index10 = 10;
        @StyleableRes
        public static final int attrSet51Index11 = 11;
        @StyleableRes
        public static final int attrSet51Index12 = 12;
        @StyleableRes
        public static final int attrSet51Index13 = 13;
        @StyleableRes
        public static final int attrSet51Index14 = 14;
        @StyleableRes
        public static final int attrSet51Index15 = 15;
        @StyleableRes
        public static final int attrSet51Index16 = 16;
        @StyleableRes
        public static final int attrSet51Index17 = 17;
        @StyleableRes
        public static final int attrSet51Index18 = 18;
        @StyleableRes
        public static final int attrSet51Index19 = 19;
        @StyleableRes
        public static final int attrSet51Index20 = 20;
        @StyleableRes
        public static final int attrSet51Index21 = 21;
        @StyleableRes
        public static final int attrSet51Index22 = 22;
        @StyleableRes
        public static final int attrSet2Index4 = 4;
        /**
         * The middle of set 54 starts here at 29. Positions 3 to 28 are declared right after 54,
         * so reading in declaration order skips around within the array.
         */
        @StyleableRes
        public static final int attrSet54Index29 = 29;
        @StyleableRes
        public static final int attrSet54Index30 = 30;
        @StyleableRes
        public static final int attrSet54Index31 = 31;
        @StyleableRes
        public static final int attrSet54Index32 = 32;
        @StyleableRes
        public static final int attrSet54Index33 = 33;
        @StyleableRes
        public static final int attrSet54Index34 = 34;
        @StyleableRes
        public static final int attrSet54Index35 = 35;
        @StyleableRes
        public static final int attrSet54Index36 = 36;
        @StyleableRes
        public static final int attrSet54Index37 = 37;
        @StyleableRes
        public static final int attrSet54Index38 = 38;
        @StyleableRes
        public static final int attrSet54Index39 = 39;
        @StyleableRes
        public static final int attrSet54Index40 = 40;
        @StyleableRes
        public static final int attrSet54Index41 = 41;
        @StyleableRes
        public static final int attrSet54Index42 = 42;
        @StyleableRes
        public static final int attrSet54Index43 = 43;
        @StyleableRes
        public static final int attrSet54Index44 = 44;
        @StyleableRes
        public static final int attrSet54Index45 = 45;
        @StyleableRes
        public static final int attrSet54Index46 = 46;
        @StyleableRes
        public static final int attrSet54Index47 = 47;
        @StyleableRes
        public static final int attrSet54Index48 = 48;
        @StyleableRes
        public static final int attrSet54Index49 = 49;
        @StyleableRes
        public static final int attrSet54Index50 = 50;
        @StyleableRes
        public static final int attrSet54Index51 = 51;
        @StyleableRes
        public static final int attrSet54Index52 = 52;
        @StyleableRes
        public static final int attrSet54Index53 = 53;
        @StyleableRes
        public static final int attrSet54Index54 = 54;
        /**
         * Positions 3 to 28 of set 54 are declared here. They fall between attrSet54Index2 and
         * attrSet54Index29 in the array, even though both of those constants appear earlier.
         */
        @StyleableRes
        public static final int attrSet54Index3 = 3;
        @StyleableRes
        public static final int attrSet54Index4 = 4;
        @StyleableRes
        public static final int attrSet54Index5 = 5;
        @StyleableRes
        public static final int attrSet54Index6 = 6;
        @StyleableRes
        public static final int attrSet54Index7 = 7;
        @StyleableRes
        public static final int attrSet54Index8 = 8;
        @StyleableRes
        public static final int attrSet54Index9 = 9;
        @StyleableRes
        public static final int attrSet54Index10 = 10;
        @StyleableRes
        public static final int attrSet54Index11 = 11;
        @StyleableRes
        public static final int attrSet54Index12 = 12;
        @StyleableRes
        public static final int attrSet54Index13 = 13;
        @StyleableRes
        public static final int attrSet54Index14 = 14;
        @StyleableRes
        public static final int attrSet54Index15 = 15;
        @StyleableRes
        public static final int attrSet54Index16 = 16;
        @StyleableRes
        public static final int attrSet54Index17 = 17;
        @StyleableRes
        public static final int attrSet54Index18 = 18;
        @StyleableRes
        public static final int attrSet54Index19 = 19;
        @StyleableRes
        public static final int attrSet54Index20 = 20;
        @StyleableRes
        public static final int attrSet54Index21 = 21;
        @StyleableRes
        public static final int attrSet54Index22 = 22;
        @StyleableRes
        public static final int attrSet54Index23 = 23;
        @StyleableRes
        public static final int attrSet54Index24 = 24;
        @StyleableRes
        public static final int attrSet54Index25 = 25;
        @StyleableRes
        public static final int attrSet54Index26 = 26;
        @StyleableRes
        public static final int attrSet54Index27 = 27;
        @StyleableRes
        public static final int attrSet54Index28 = 28;
        @StyleableRes
        public static final int attrSet2Index5 = 5;
        /**
         * This run holds the highest positions in the class. The attribute array used with set 54
         * needs at least 88 entries, or a read at attrSet54Index87 falls outside it.
         */
        @StyleableRes
        public static final int attrSet54Index81 = 81;
        @StyleableRes
        public static final int attrSet54Index82 = 82;
        @StyleableRes
        public static final int attrSet54Index83 = 83;
        @StyleableRes
        public static final int attrSet54Index84 = 84;
        @StyleableRes
        public static final int attrSet54Index85 = 85;
        @StyleableRes
        public static final int attrSet54Index86 = 86;
        /**
         * This is the largest value in StyleableAttrs. No constant here is larger, so it sets the
         * minimum array length for set 54.
         */
        @StyleableRes
        public static final int attrSet54Index87 = 87;
    }
}
