package com.sankuai.meituan.retail.common;
import android.support.annotation.StyleableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * This class holds only constants and a one-time static hook. The index table itself is the nested
 * Styleable class.
 */
public final class ResourceIds {
    /**
     * This is a field of the Robust library's ChangeQuickRedirect type. It is public, static and
     * not final, so it can be assigned from outside after the class loads. It starts as null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This runs once, when ResourceIds is first initialized. Reading a Styleable constant
        // never triggers it, because those values are inlined at compile time and Styleable is a
        // separate class with its own initialization.
        Paladin.record(5162063192561453811L);
    }

    // Attribute indices into styleable arrays: styleableNAttrM is index M within array N.
    public static final class Styleable {
        @StyleableRes
        public static final int styleable1Attr0 = 0;
        /**
         * Array 1 has constants only for indices 0, 12, 13 and 14, declared far apart. Indices 1
         * to 11 have no constant here. The value 14 lands inside array 1 only if that array has at
         * least 15 entries.
         */
        @StyleableRes
        public static final int styleable1Attr12 = 12;
        /**
         * Declaration order carries no meaning. Array 7's indices 6 to 9 appear here, before its 0
         * to 5 further down. Only the number after "Attr" has to match the value.
         */
        @StyleableRes
        public static final int styleable7Attr6 = 6;
        @StyleableRes
        public static final int styleable7Attr7 = 7;
        @StyleableRes
        public static final int styleable7Attr8 = 8;
        @StyleableRes
        public static final int styleable7Attr9 = 9;
        /**
         * Many fields share a value, such as 0 here and in nearly every other array. A value only
         * means something together with the array its name refers to, so these ints cannot be
         * compared or used as keys across arrays.
         */
        @StyleableRes
        public static final int styleable8Attr0 = 0;
        @StyleableRes
        public static final int styleable8Attr1 = 1;
        @StyleableRes
        public static final int styleable8Attr2 = 2;
        @StyleableRes
        public static final int styleable8Attr3 = 3;
        @StyleableRes
        public static final int styleable8Attr4 = 4;
        @StyleableRes
        public static final int styleable8Attr5 = 5;
        @StyleableRes
        public static final int styleable8Attr6 = 6;
        @StyleableRes
        public static final int styleable8Attr7 = 7;
        @StyleableRes
        public static final int styleable8Attr8 = 8;
        @StyleableRes
        public static final int styleable8Attr9 = 9;
        @StyleableRes
        public static final int styleable8Attr10 = 10;
        @StyleableRes
        public static final int styleable9Attr0 = 0;
        @StyleableRes
        public static final int styleable9Attr1 = 1;
        @StyleableRes
        public static final int styleable9Attr2 = 2;
        @StyleableRes
        public static final int styleable9Attr3 = 3;
        @StyleableRes
        public static final int styleable9Attr4 = 4;
        @StyleableRes
        public static final int styleable9Attr5 = 5;
        @StyleableRes
        public static final int styleable9Attr6 = 6;
        @StyleableRes
        public static final int styleable9Attr7 = 7;
        @StyleableRes
        public static final int styleable9Attr8 = 8;
        @StyleableRes
        public static final int styleable9Attr9 = 9;
        @StyleableRes
        public static final int styleable9Attr10 = 10;
        /**
         * Each value must equal the position of its attribute in the array passed to
         * obtainStyledAttributes, counting from 0. Reordering or inserting attributes in that
         * array shifts the positions and leaves these hard-coded ints pointing at the wrong
         * attribute, and the build still succeeds.
         */
        @StyleableRes
        public static final int styleable3Attr0 = 0;
        @StyleableRes
        public static final int styleable3Attr1 = 1;
        @StyleableRes
        public static final int styleable3Attr2 = 2;
        @StyleableRes
        public static final int styleable3Attr3 = 3;
        @StyleableRes
        public static final int styleable4Attr0 = 0;
        @StyleableRes
        public static final int styleable5Attr0 = 0;
        @StyleableRes
        public static final int styleable5Attr1 = 1;
        @StyleableRes
        public static final int styleable5Attr2 = 2;
        @StyleableRes
        public static final int styleable5Attr3 = 3;
        @StyleableRes
        public static final int styleable5Attr4 = 4;
        @StyleableRes
        public static final int styleable5Attr5 = 5;
        @StyleableRes
        public static final int styleable6Attr0 = 0;
        @StyleableRes
        public static final int styleable6Attr1 = 1;
        @StyleableRes
        public static final int styleable6Attr2 = 2;
        @StyleableRes
        public static final int styleable6Attr3 = 3;
        @StyleableRes
        public static final int styleable6Attr4 = 4;
        @StyleableRes
        public static final int styleable6Attr5 = 5;
        @StyleableRes
        public static final int styleable6Attr6 = 6;
        @StyleableRes
        public static final int styleable6Attr7 = 7;
        @StyleableRes
        public static final int styleable6Attr8 = 8;
        @StyleableRes
        public static final int styleable7Attr0 = 0;
        @StyleableRes
        public static final int styleable7Attr1 = 1;
        @StyleableRes
        public static final int styleable7Attr2 = 2;
        @StyleableRes
        public static final int styleable7Attr3 = 3;
        @StyleableRes
        public static final int styleable7Attr4 = 4;
        @StyleableRes
        public static final int styleable7Attr5 = 5;
        /**
         * This is array 1 again, continuing the 0 and 12 declared at the top.
         */
        @StyleableRes
        public static final int styleable1Attr13 = 13;
        @StyleableRes
        public static final int styleable14Attr0 = 0;
        @StyleableRes
        public static final int styleable14Attr1 = 1;
        @StyleableRes
        public static final int styleable14Attr2 = 2;
        @StyleableRes
        public static final int styleable14Attr3 = 3;
        @StyleableRes
        public static final int styleable14Attr4 = 4;
        @StyleableRes
        public static final int styleable15Attr0 = 0;
        @StyleableRes
        public static final int styleable15Attr1 = 1;
        @StyleableRes
        public static final int styleable15Attr2 = 2;
        @StyleableRes
        public static final int styleable15Attr3 = 3;
        @StyleableRes
        public static final int styleable16Attr0 = 0;
        @StyleableRes
        public static final int styleable16Attr1 = 1;
        @StyleableRes
        public static final int styleable16Attr2 = 2;
        @StyleableRes
        public static final int styleable16Attr3 = 3;
        @StyleableRes
        public static final int styleable16Attr4 = 4;
        @StyleableRes
        public static final int styleable16Attr5 = 5;
        @StyleableRes
        public static final int styleable16Attr6 = 6;
        @StyleableRes
        public static final int styleable17Attr0 = 0;
        @StyleableRes
        public static final int styleable17Attr1 = 1;
        @StyleableRes
        public static final int styleable17Attr2 = 2;
        @StyleableRes
        public static final int styleable17Attr3 = 3;
        @StyleableRes
        public static final int styleable18Attr0 = 0;
        @StyleableRes
        public static final int styleable18Attr1 = 1;
        @StyleableRes
        public static final int styleable18Attr2 = 2;
        @StyleableRes
        public static final int styleable18Attr3 = 3;
        @StyleableRes
        public static final int styleable18Attr4 = 4;
        @StyleableRes
        public static final int styleable18Attr5 = 5;
        @StyleableRes
        public static final int styleable10Attr0 = 0;
        @StyleableRes
        public static final int styleable10Attr1 = 1;
        @StyleableRes
        public static final int styleable10Attr2 = 2;
        @StyleableRes
        public static final int styleable10Attr3 = 3;
        @StyleableRes
        public static final int styleable11Attr0 = 0;
        @StyleableRes
        public static final int styleable11Attr1 = 1;
        @StyleableRes
        public static final int styleable11Attr2 = 2;
        @StyleableRes
        public static final int styleable11Attr3 = 3;
        @StyleableRes
        public static final int styleable11Attr4 = 4;
        @StyleableRes
        public static final int styleable11Attr5 = 5;
        @StyleableRes
        public static final int styleable11Attr6 = 6;
        @StyleableRes
        public static final int styleable11Attr7 = 7;
        @StyleableRes
        public static final int styleable11Attr8 = 8;
        @StyleableRes
        public static final int styleable11Attr9 = 9;
        @StyleableRes
        public static final int styleable12Attr0 = 0;
        @StyleableRes
        public static final int styleable12Attr1 = 1;
        @StyleableRes
        public static final int styleable12Attr2 = 2;
        @StyleableRes
        public static final int styleable12Attr3 = 3;
        @StyleableRes
        public static final int styleable12Attr4 = 4;
        @StyleableRes
        public static final int styleable12Attr5 = 5;
        @StyleableRes
        public static final int styleable12Attr6 = 6;
        @StyleableRes
        public static final int styleable12Attr7 = 7;
        @StyleableRes
        public static final int styleable13Attr0 = 0;
        @StyleableRes
        public static final int styleable13Attr1 = 1;
        @StyleableRes
        public static final int styleable13Attr2 = 2;
        @StyleableRes
        public static final int styleable13Attr3 = 3;
        /**
         * This is the highest index named for array 1.
         */
        @StyleableRes
        public static final int styleable1Attr14 = 14;
        /**
         * Array 23's indices 10 to 16 come before its 0 to 9. Together they name 0 through 16, so
         * array 23 must hold at least 17 entries.
         */
        @StyleableRes
        public static final int styleable23Attr10 = 10;
        @StyleableRes
        public static final int styleable23Attr11 = 11;
        @StyleableRes
        public static final int styleable23Attr12 = 12;
        @StyleableRes
        public static final int styleable23Attr13 = 13;
        @StyleableRes
        public static final int styleable23Attr14 = 14;
        @StyleableRes
        public static final int styleable23Attr15 = 15;
        @StyleableRes
        public static final int styleable23Attr16 = 16;
        @StyleableRes
        public static final int styleable24Attr0 = 0;
        @StyleableRes
        public static final int styleable24Attr1 = 1;
        @StyleableRes
        public static final int styleable24Attr2 = 2;
        @StyleableRes
        public static final int styleable24Attr3 = 3;
        @StyleableRes
        public static final int styleable24Attr4 = 4;
        @StyleableRes
        public static final int styleable24Attr5 = 5;
        @StyleableRes
        public static final int styleable24Attr6 = 6;
        @StyleableRes
        public static final int styleable24Attr7 = 7;
        @StyleableRes
        public static final int styleable24Attr8 = 8;
        @StyleableRes
        public static final int styleable25Attr0 = 0;
        @StyleableRes
        public static final int styleable25Attr1 = 1;
        @StyleableRes
        public static final int styleable25Attr2 = 2;
        @StyleableRes
        public static final int styleable25Attr3 = 3;
        @StyleableRes
        public static final int styleable25Attr4 = 4;
        @StyleableRes
        public static final int styleable25Attr5 = 5;
        @StyleableRes
        public static final int styleable25Attr6 = 6;
        @StyleableRes
        public static final int styleable25Attr7 = 7;
        /**
         * Array 26 starts with indices 0 and 1 here. Its 2 to 9 follow after array 37's index 0.
         */
        @StyleableRes
        public static final int styleable26Attr0 = 0;
        @StyleableRes
        public static final int styleable26Attr1 = 1;
        @StyleableRes
        public static final int styleable19Attr0 = 0;
        @StyleableRes
        public static final int styleable19Attr1 = 1;
        @StyleableRes
        public static final int styleable19Attr2 = 2;
        @StyleableRes
        public static final int styleable19Attr3 = 3;
        @StyleableRes
        public static final int styleable19Attr4 = 4;
        @StyleableRes
        public static final int styleable19Attr5 = 5;
        @StyleableRes
        public static final int styleable19Attr6 = 6;
        @StyleableRes
        public static final int styleable19Attr7 = 7;
        @StyleableRes
        public static final int styleable19Attr8 = 8;
        @StyleableRes
        public static final int styleable20Attr0 = 0;
        @StyleableRes
        public static final int styleable20Attr1 = 1;
        @StyleableRes
        public static final int styleable20Attr2 = 2;
        @StyleableRes
        public static final int styleable20Attr3 = 3;
        @StyleableRes
        public static final int styleable20Attr4 = 4;
        @StyleableRes
        public static final int styleable21Attr0 = 0;
        @StyleableRes
        public static final int styleable22Attr0 = 0;
        @StyleableRes
        public static final int styleable23Attr0 = 0;
        @StyleableRes
        public static final int styleable23Attr1 = 1;
        @StyleableRes
        public static final int styleable23Attr2 = 2;
        @StyleableRes
        public static final int styleable23Attr3 = 3;
        @StyleableRes
        public static final int styleable23Attr4 = 4;
        @StyleableRes
        public static final int styleable23Attr5 = 5;
        @StyleableRes
        public static final int styleable23Attr6 = 6;
        @StyleableRes
        public static final int styleable23Attr7 = 7;
        @StyleableRes
        public static final int styleable23Attr8 = 8;
        @StyleableRes
        public static final int styleable23Attr9 = 9;
        /**
         * Array 2 is named one index at a time: 0 here, then 1 to 5 spread between the larger
         * blocks below. All six belong to the same array.
         */
        @StyleableRes
        public static final int styleable2Attr0 = 0;
        /**
         * Array 32's indices 7 to 9 come ahead of its 0 to 6 further down.
         */
        @StyleableRes
        public static final int styleable32Attr7 = 7;
        @StyleableRes
        public static final int styleable32Attr8 = 8;
        @StyleableRes
        public static final int styleable32Attr9 = 9;
        @StyleableRes
        public static final int styleable33Attr0 = 0;
        @StyleableRes
        public static final int styleable33Attr1 = 1;
        @StyleableRes
        public static final int styleable33Attr2 = 2;
        @StyleableRes
        public static final int styleable33Attr3 = 3;
        @StyleableRes
        public static final int styleable33Attr4 = 4;
        @StyleableRes
        public static final int styleable33Attr5 = 5;
        @StyleableRes
        public static final int styleable33Attr6 = 6;
        @StyleableRes
        public static final int styleable33Attr7 = 7;
        @StyleableRes
        public static final int styleable33Attr8 = 8;
        @StyleableRes
        public static final int styleable33Attr9 = 9;
        @StyleableRes
        public static final int styleable33Attr10 = 10;
        @StyleableRes
        public static final int styleable33Attr11 = 11;
        @StyleableRes
        public static final int styleable33Attr12 = 12;
        @StyleableRes
        public static final int styleable33Attr13 = 13;
        @StyleableRes
        public static final int styleable34Attr0 = 0;
        @StyleableRes
        public static final int styleable34Attr1 = 1;
        @StyleableRes
        public static final int styleable34Attr2 = 2;
        @StyleableRes
        public static final int styleable34Attr3 = 3;
        @StyleableRes
        public static final int styleable34Attr4 = 4;
        @StyleableRes
        public static final int styleable34Attr5 = 5;
        /**
         * Arrays 35 and 36 each have only index 0 here, so a single attribute is named for each.
         */
        @StyleableRes
        public static final int styleable35Attr0 = 0;
        @StyleableRes
        public static final int styleable36Attr0 = 0;
        /**
         * Array 37's index 0 is declared here, and its 1 to 5 come later.
         */
        @StyleableRes
        public static final int styleable37Attr0 = 0;
        @StyleableRes
        public static final int styleable26Attr2 = 2;
        @StyleableRes
        public static final int styleable26Attr3 = 3;
        @StyleableRes
        public static final int styleable26Attr4 = 4;
        @StyleableRes
        public static final int styleable26Attr5 = 5;
        @StyleableRes
        public static final int styleable26Attr6 = 6;
        @StyleableRes
        public static final int styleable26Attr7 = 7;
        @StyleableRes
        public static final int styleable26Attr8 = 8;
        @StyleableRes
        public static final int styleable26Attr9 = 9;
        @StyleableRes
        public static final int styleable27Attr0 = 0;
        @StyleableRes
        public static final int styleable27Attr1 = 1;
        @StyleableRes
        public static final int styleable28Attr0 = 0;
        @StyleableRes
        public static final int styleable28Attr1 = 1;
        @StyleableRes
        public static final int styleable29Attr0 = 0;
        @StyleableRes
        public static final int styleable29Attr1 = 1;
        @StyleableRes
        public static final int styleable30Attr0 = 0;
        @StyleableRes
        public static final int styleable30Attr1 = 1;
        @StyleableRes
        public static final int styleable31Attr0 = 0;
        @StyleableRes
        public static final int styleable31Attr1 = 1;
        @StyleableRes
        public static final int styleable31Attr2 = 2;
        @StyleableRes
        public static final int styleable32Attr0 = 0;
        @StyleableRes
        public static final int styleable32Attr1 = 1;
        @StyleableRes
        public static final int styleable32Attr2 = 2;
        @StyleableRes
        public static final int styleable32Attr3 = 3;
        @StyleableRes
        public static final int styleable32Attr4 = 4;
        @StyleableRes
        public static final int styleable32Attr5 = 5;
        @StyleableRes
        public static final int styleable32Attr6 = 6;
        @StyleableRes
        public static final int styleable2Attr1 = 1;
        /**
         * Array 39's indices 9 to 13 come before its 0 to 8.
         */
        @StyleableRes
        public static final int styleable39Attr9 = 9;
        @StyleableRes
        public static final int styleable39Attr10 = 10;
        @StyleableRes
        public static final int styleable39Attr11 = 11;
        @StyleableRes
        public static final int styleable39Attr12 = 12;
        @StyleableRes
        public static final int styleable39Attr13 = 13;
        @StyleableRes
        public static final int styleable40Attr0 = 0;
        @StyleableRes
        public static final int styleable40Attr1 = 1;
        @StyleableRes
        public static final int styleable40Attr2 = 2;
        @StyleableRes
        public static final int styleable40Attr3 = 3;
        @StyleableRes
        public static final int styleable41Attr0 = 0;
        @StyleableRes
        public static final int styleable41Attr1 = 1;
        @StyleableRes
        public static final int styleable41Attr2 = 2;
        @StyleableRes
        public static final int styleable42Attr0 = 0;
        @StyleableRes
        public static final int styleable42Attr1 = 1;
        @StyleableRes
        public static final int styleable42Attr2 = 2;
        @StyleableRes
        public static final int styleable43Attr0 = 0;
        @StyleableRes
        public static final int styleable43Attr1 = 1;
        @StyleableRes
        public static final int styleable43Attr2 = 2;
        /**
         * Array 44 continues with 8 to 24 further down. That makes 25 constants in all, so the
         * array needs at least 25 entries.
         */
        @StyleableRes
        public static final int styleable44Attr0 = 0;
        @StyleableRes
        public static final int styleable44Attr1 = 1;
        @StyleableRes
        public static final int styleable44Attr2 = 2;
        @StyleableRes
        public static final int styleable44Attr3 = 3;
        @StyleableRes
        public static final int styleable44Attr4 = 4;
        @StyleableRes
        public static final int styleable44Attr5 = 5;
        @StyleableRes
        public static final int styleable44Attr6 = 6;
        @StyleableRes
        public static final int styleable44Attr7 = 7;
        @StyleableRes
        public static final int styleable37Attr1 = 1;
        @StyleableRes
        public static final int styleable37Attr2 = 2;
        @StyleableRes
        public static final int styleable37Attr3 = 3;
        @StyleableRes
        public static final int styleable37Attr4 = 4;
        @StyleableRes
        public static final int styleable37Attr5 = 5;
        @StyleableRes
        public static final int styleable38Attr0 = 0;
        @StyleableRes
        public static final int styleable38Attr1 = 1;
        @StyleableRes
        public static final int styleable38Attr2 = 2;
        @StyleableRes
        public static final int styleable38Attr3 = 3;
        @StyleableRes
        public static final int styleable38Attr4 = 4;
        @StyleableRes
        public static final int styleable38Attr5 = 5;
        @StyleableRes
        public static final int styleable38Attr6 = 6;
        @StyleableRes
        public static final int styleable38Attr7 = 7;
        @StyleableRes
        public static final int styleable38Attr8 = 8;
        @StyleableRes
        public static final int styleable38Attr9 = 9;
        @StyleableRes
        public static final int styleable38Attr10 = 10;
        @StyleableRes
        public static final int styleable38Attr11 = 11;
        @StyleableRes
        public static final int styleable39Attr0 = 0;
        @StyleableRes
        public static final int styleable39Attr1 = 1;
        @StyleableRes
        public static final int styleable39Attr2 = 2;
        @StyleableRes
        public static final int styleable39Attr3 = 3;
        @StyleableRes
        public static final int styleable39Attr4 = 4;
        @StyleableRes
        public static final int styleable39Attr5 = 5;
        @StyleableRes
        public static final int styleable39Attr6 = 6;
        @StyleableRes
        public static final int styleable39Attr7 = 7;
        @StyleableRes
        public static final int styleable39Attr8 = 8;
        @StyleableRes
        public static final int styleable2Attr2 = 2;
        @StyleableRes
        public static final int styleable47Attr0 = 0;
        @StyleableRes
        public static final int styleable47Attr1 = 1;
        @StyleableRes
        public static final int styleable47Attr2 = 2;
        @StyleableRes
        public static final int styleable47Attr3 = 3;
        @StyleableRes
        public static final int styleable47Attr4 = 4;
        @StyleableRes
        public static final int styleable47Attr5 = 5;
        @StyleableRes
        public static final int styleable47Attr6 = 6;
        @StyleableRes
        public static final int styleable47Attr7 = 7;
        @StyleableRes
        public static final int styleable47Attr8 = 8;
        @StyleableRes
        public static final int styleable48Attr0 = 0;
        @StyleableRes
        public static final int styleable48Attr1 = 1;
        @StyleableRes
        public static final int styleable48Attr2 = 2;
        @StyleableRes
        public static final int styleable48Attr3 = 3;
        @StyleableRes
        public static final int styleable48Attr4 = 4;
        @StyleableRes
        public static final int styleable48Attr5 = 5;
        @StyleableRes
        public static final int styleable48Attr6 = 6;
        @StyleableRes
        public static final int styleable48Attr7 = 7;
        @StyleableRes
        public static final int styleable48Attr8 = 8;
        @StyleableRes
        public static final int styleable48Attr9 = 9;
        @StyleableRes
        public static final int styleable48Attr10 = 10;
        @StyleableRes
        public static final int styleable48Attr11 = 11;
        @StyleableRes
        public static final int styleable48Attr12 = 12;
        /**
         * Array 49 has 0 to 3 here and 4 to 27 later. Its highest value, 27, means the array needs
         * at least 28 entries.
         */
        @StyleableRes
        public static final int styleable49Attr0 = 0;
        @StyleableRes
        public static final int styleable49Attr1 = 1;
        @StyleableRes
        public static final int styleable49Attr2 = 2;
        @StyleableRes
        public static final int styleable49Attr3 = 3;
        @StyleableRes
        public static final int styleable44Attr8 = 8;
        @StyleableRes
        public static final int styleable44Attr9 = 9;
        @StyleableRes
        public static final int styleable44Attr10 = 10;
        @StyleableRes
        public static final int styleable44Attr11 = 11;
        @StyleableRes
        public static final int styleable44Attr12 = 12;
        @StyleableRes
        public static final int styleable44Attr13 = 13;
        @StyleableRes
        public static final int styleable44Attr14 = 14;
        @StyleableRes
        public static final int styleable44Attr15 = 15;
        @StyleableRes
        public static final int styleable44Attr16 = 16;
        @StyleableRes
        public static final int styleable44Attr17 = 17;
        @StyleableRes
        public static final int styleable44Attr18 = 18;
        @StyleableRes
        public static final int styleable44Attr19 = 19;
        @StyleableRes
        public static final int styleable44Attr20 = 20;
        @StyleableRes
        public static final int styleable44Attr21 = 21;
        @StyleableRes
        public static final int styleable44Attr22 = 22;
        @StyleableRes
        public static final int styleable44Attr23 = 23;
        @StyleableRes
        public static final int styleable44Attr24 = 24;
        @StyleableRes
        public static final int styleable45Attr0 = 0;
        @StyleableRes
        public static final int styleable45Attr1 = 1;
        @StyleableRes
        public static final int styleable45Attr2 = 2;
        @StyleableRes
        public static final int styleable45Attr3 = 3;
        @StyleableRes
        public static final int styleable45Attr4 = 4;
        @StyleableRes
        public static final int styleable45Attr5 = 5;
        @StyleableRes
        public static final int styleable45Attr6 = 6;
        @StyleableRes
        public static final int styleable46Attr0 = 0;
        @StyleableRes
        public static final int styleable46Attr1 = 1;
        @StyleableRes
        public static final int styleable2Attr3 = 3;
        /**
         * Array 50's indices 2 to 12 come before its 0 and 1.
         */
        @StyleableRes
        public static final int styleable50Attr2 = 2;
        @StyleableRes
        public static final int styleable50Attr3 = 3;
        @StyleableRes
        public static final int styleable50Attr4 = 4;
        @StyleableRes
        public static final int styleable50Attr5 = 5;
        @StyleableRes
        public static final int styleable50Attr6 = 6;
        @StyleableRes
        public static final int styleable50Attr7 = 7;
        @StyleableRes
        public static final int styleable50Attr8 = 8;
        @StyleableRes
        public static final int styleable50Attr9 = 9;
        @StyleableRes
        public static final int styleable50Attr10 = 10;
        @StyleableRes
        public static final int styleable50Attr11 = 11;
        @StyleableRes
        public static final int styleable50Attr12 = 12;
        @StyleableRes
        public static final int styleable51Attr0 = 0;
        @StyleableRes
        public static final int styleable51Attr1 = 1;
        @StyleableRes
        public static final int styleable51Attr2 = 2;
        @StyleableRes
        public static final int styleable51Attr3 = 3;
        @StyleableRes
        public static final int styleable51Attr4 = 4;
        /**
         * Array 52 is named in four separate runs: 0 to 9 here, then 36 to 61, then 10 to 35, then
         * 88 to 95. Indices 62 to 87 have no constant in this class.
         */
        @StyleableRes
        public static final int styleable52Attr0 = 0;
        @StyleableRes
        public static final int styleable52Attr1 = 1;
        @StyleableRes
        public static final int styleable52Attr2 = 2;
        @StyleableRes
        public static final int styleable52Attr3 = 3;
        @StyleableRes
        public static final int styleable52Attr4 = 4;
        @StyleableRes
        public static final int styleable52Attr5 = 5;
        @StyleableRes
        public static final int styleable52Attr6 = 6;
        @StyleableRes
        public static final int styleable52Attr7 = 7;
        @StyleableRes
        public static final int styleable52Attr8 = 8;
        @StyleableRes
        public static final int styleable52Attr9 = 9;
        @StyleableRes
        public static final int styleable49Attr4 = 4;
        @StyleableRes
        public static final int styleable49Attr5 = 5;
        @StyleableRes
        public static final int styleable49Attr6 = 6;
        @StyleableRes
        public static final int styleable49Attr7 = 7;
        @StyleableRes
        public static final int styleable49Attr8 = 8;
        @StyleableRes
        public static final int styleable49Attr9 = 9;
        @StyleableRes
        public static final int styleable49Attr10 = 10;
        @StyleableRes
        public static final int styleable49Attr11 = 11;
        @StyleableRes
        public static final int styleable49Attr12 = 12;
        @StyleableRes
        public static final int styleable49Attr13 = 13;
        @StyleableRes
        public static final int styleable49Attr14 = 14;
        @StyleableRes
        public static final int styleable49Attr15 = 15;
        @StyleableRes
        public static final int styleable49Attr16 = 16;
        @StyleableRes
        public static final int styleable49Attr17 = 17;
        @StyleableRes
        public static final int styleable49Attr18 = 18;
        @StyleableRes
        public static final int styleable49Attr19 = 19;
        @StyleableRes
        public static final int styleable49Attr20 = 20;
        @StyleableRes
        public static final int styleable49Attr21 = 21;
        @StyleableRes
        public static final int styleable49Attr22 = 22;
        @StyleableRes
        public static final int styleable49Attr23 = 23;
        @StyleableRes
        public static final int styleable49Attr24 = 24;
        @StyleableRes
        public static final int styleable49Attr25 = 25;
        @StyleableRes
        public static final int styleable49Attr26 = 26;
        @StyleableRes
        public static final int styleable49Attr27 = 27;
        @StyleableRes
        public static final int styleable50Attr0 = 0;
        @StyleableRes
        public static final int styleable50Attr1 = 1;
        @StyleableRes
        public static final int styleable2Attr4 = 4;
        /**
         * This run covers 36 to 61, which is 26 constants. Array 52's 10 to 35 follow it.
         */
        @StyleableRes
        public static final int styleable52Attr36 = 36;
        @StyleableRes
        public static final int styleable52Attr37 = 37;
        @StyleableRes
        public static final int styleable52Attr38 = 38;
        @StyleableRes
        public static final int styleable52Attr39 = 39;
        @StyleableRes
        public static final int styleable52Attr40 = 40;
        @StyleableRes
        public static final int styleable52Attr41 = 41;
        @StyleableRes
        public static final int styleable52Attr42 = 42;
        @StyleableRes
        public static final int styleable52Attr43 = 43;
        @StyleableRes
        public static final int styleable52Attr44 = 44;
        @StyleableRes
        public static final int styleable52Attr45 = 45;
        @StyleableRes
        public static final int styleable52Attr46 = 46;
        @StyleableRes
        public static final int styleable52Attr47 = 47;
        @StyleableRes
        public static final int styleable52Attr48 = 48;
        @StyleableRes
        public static final int styleable52Attr49 = 49;
        @StyleableRes
        public static final int styleable52Attr50 = 50;
        @StyleableRes
        public static final int styleable52Attr51 = 51;
        @StyleableRes
        public static final int styleable52Attr52 = 52;
        @StyleableRes
        public static final int styleable52Attr53 = 53;
        @StyleableRes
        public static final int styleable52Attr54 = 54;
        @StyleableRes
        public static final int styleable52Attr55 = 55;
        @StyleableRes
        public static final int styleable52Attr56 = 56;
        @StyleableRes
        public static final int styleable52Attr57 = 57;
        @StyleableRes
        public static final int styleable52Attr58 = 58;
        @StyleableRes
        public static final int styleable52Attr59 = 59;
        @StyleableRes
        public static final int styleable52Attr60 = 60;
        @StyleableRes
        public static final int styleable52Attr61 = 61;
        @StyleableRes
        public static final int styleable52Attr10 = 10;
        @StyleableRes
        public static final int styleable52Attr11 = 11;
        @StyleableRes
        public static final int styleable52Attr12 = 12;
        @StyleableRes
        public static final int styleable52Attr13 = 13;
        @StyleableRes
        public static final int styleable52Attr14 = 14;
        @StyleableRes
        public static final int styleable52Attr15 = 15;
        @StyleableRes
        public static final int styleable52Attr16 = 16;
        @StyleableRes
        public static final int styleable52Attr17 = 17;
        @StyleableRes
        public static final int styleable52Attr18 = 18;
        @StyleableRes
        public static final int styleable52Attr19 = 19;
        @StyleableRes
        public static final int styleable52Attr20 = 20;
        @StyleableRes
        public static final int styleable52Attr21 = 21;
        @StyleableRes
        public static final int styleable52Attr22 = 22;
        @StyleableRes
        public static final int styleable52Attr23 = 23;
        @StyleableRes
        public static final int styleable52Attr24 = 24;
        @StyleableRes
        public static final int styleable52Attr25 = 25;
        @StyleableRes
        public static final int styleable52Attr26 = 26;
        @StyleableRes
        public static final int styleable52Attr27 = 27;
        @StyleableRes
        public static final int styleable52Attr28 = 28;
        @StyleableRes
        public static final int styleable52Attr29 = 29;
        @StyleableRes
        public static final int styleable52Attr30 = 30;
        @StyleableRes
        public static final int styleable52Attr31 = 31;
        @StyleableRes
        public static final int styleable52Attr32 = 32;
        @StyleableRes
        public static final int styleable52Attr33 = 33;
        @StyleableRes
        public static final int styleable52Attr34 = 34;
        @StyleableRes
        public static final int styleable52Attr35 = 35;
        @StyleableRes
        public static final int styleable2Attr5 = 5;
        /**
         * This is the highest index in the class. styleable52Attr95 = 95 only falls inside array
         * 52 if that array holds at least 96 entries, since indices run from 0 to length minus 1.
         */
        @StyleableRes
        public static final int styleable52Attr88 = 88;
        @StyleableRes
        public static final int styleable52Attr89 = 89;
        @StyleableRes
        public static final int styleable52Attr90 = 90;
        @StyleableRes
        public static final int styleable52Attr91 = 91;
        @StyleableRes
        public static final int styleable52Attr92 = 92;
        @StyleableRes
        public static final int styleable52Attr93 = 93;
        @StyleableRes
        public static final int styleable52Attr94 = 94;
        @StyleableRes
        public static final int styleable52Attr95 = 95;
    }
}
