package com.sankuai.wme.decoration;
import android.support.annotation.StyleableRes;
import com.meituan.robust.ChangeQuickRedirect;

// Styleable attribute index constants used for resource lookup.
public final class DecorationResources {

    // Each SET_n groups the indices of one styleable attribute array; INDEX_k is the attribute's position in it.
    public static final class StyleableIds {
        /**
         * Each constant is a static final int with a constant initializer, so the compiler copies
         * its value into every class that uses it. Editing a value here changes nothing in callers
         * until they are rebuilt. In every constant shown, the value equals the k in its INDEX_k
         * name. Keep name and value in step, because a mismatch still compiles and reads the wrong
         * attribute. SET_1 has constants for 0 to 6 and for 14 here, so its array holds at least
         * 15 entries. Positions 7 to 13 have no constant, and that does not move 14: an index is
         * fixed by the attribute's place in the array, not by how many constants exist.
         */
        @StyleableRes
        public static final int SET_1_INDEX_14 = 14;
        /**
         * StyleableRes only marks an int as some styleable index. It does not tie the int to one
         * array, so a SET_45 constant passed where another set's array is being read compiles and
         * silently returns a different attribute. SET_45 has constants for 9 to 34 and for 36 to
         * 38, with none for 0 to 8 or 35. Its highest value, 38, means the array has at least 39
         * entries.
         */
        @StyleableRes
        public static final int SET_45_INDEX_36 = 36;
        @StyleableRes
        public static final int SET_45_INDEX_37 = 37;
        @StyleableRes
        public static final int SET_45_INDEX_38 = 38;
        @StyleableRes
        public static final int SET_46_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_46_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_46_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_46_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_46_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_46_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_46_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_47_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_47_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_47_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_47_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_47_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_47_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_47_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_47_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_47_INDEX_8 = 8;
        @StyleableRes
        public static final int SET_47_INDEX_9 = 9;
        /**
         * SET_48 indices 0 to 4 are here, and 5 sits among the SET_49 and SET_50 constants below,
         * so the array has at least 6 entries.
         */
        @StyleableRes
        public static final int SET_48_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_48_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_48_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_48_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_48_INDEX_4 = 4;
        /**
         * This block holds SET_45 indices 9 to 34. Indices 36 to 38 are declared at the top of the
         * class, so a change to this set has to check both places.
         */
        @StyleableRes
        public static final int SET_45_INDEX_9 = 9;
        @StyleableRes
        public static final int SET_45_INDEX_10 = 10;
        @StyleableRes
        public static final int SET_45_INDEX_11 = 11;
        @StyleableRes
        public static final int SET_45_INDEX_12 = 12;
        @StyleableRes
        public static final int SET_45_INDEX_13 = 13;
        @StyleableRes
        public static final int SET_45_INDEX_14 = 14;
        @StyleableRes
        public static final int SET_45_INDEX_15 = 15;
        @StyleableRes
        public static final int SET_45_INDEX_16 = 16;
        @StyleableRes
        public static final int SET_45_INDEX_17 = 17;
        @StyleableRes
        public static final int SET_45_INDEX_18 = 18;
        @StyleableRes
        public static final int SET_45_INDEX_19 = 19;
        @StyleableRes
        public static final int SET_45_INDEX_20 = 20;
        @StyleableRes
        public static final int SET_45_INDEX_21 = 21;
        @StyleableRes
        public static final int SET_45_INDEX_22 = 22;
        @StyleableRes
        public static final int SET_45_INDEX_23 = 23;
        @StyleableRes
        public static final int SET_45_INDEX_24 = 24;
        @StyleableRes
        public static final int SET_45_INDEX_25 = 25;
        @StyleableRes
        public static final int SET_45_INDEX_26 = 26;
        @StyleableRes
        public static final int SET_45_INDEX_27 = 27;
        @StyleableRes
        public static final int SET_45_INDEX_28 = 28;
        @StyleableRes
        public static final int SET_45_INDEX_29 = 29;
        @StyleableRes
        public static final int SET_45_INDEX_30 = 30;
        @StyleableRes
        public static final int SET_45_INDEX_31 = 31;
        @StyleableRes
        public static final int SET_45_INDEX_32 = 32;
        @StyleableRes
        public static final int SET_45_INDEX_33 = 33;
        @StyleableRes
        public static final int SET_45_INDEX_34 = 34;
        /**
         * SET_2 has constants only for 5 here and 6 further down, so its array holds at least 7
         * entries. Positions 0 to 4 have no constant in this class.
         */
        @StyleableRes
        public static final int SET_2_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_48_INDEX_5 = 5;
        /**
         * SET_49 has a single constant, 0. Many sets use the same small values, so two constants
         * from different sets can be equal. A switch over these values cannot tell sets apart, and
         * two equal case labels will not compile.
         */
        @StyleableRes
        public static final int SET_49_INDEX_0 = 0;
        /**
         * SET_50 runs from 0 to 7 with no gap, so its array has at least 8 entries.
         */
        @StyleableRes
        public static final int SET_50_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_50_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_50_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_50_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_50_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_50_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_50_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_50_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_2_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_3_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_4_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_4_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_4_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_4_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_4_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_4_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_5_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_5_INDEX_1 = 1;
        /**
         * SET_6 indices 0 to 5 are here. Indices 6 and 7 follow the SET_18 block, so the array has
         * at least 8 entries.
         */
        @StyleableRes
        public static final int SET_6_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_6_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_6_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_6_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_6_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_6_INDEX_5 = 5;
        /**
         * SET_1 is spread one constant per block: 0 here, then 1, 2, 3, 4, 5 and 6 in later
         * blocks, and 14 at the top. A search for one block will not show the whole set.
         */
        @StyleableRes
        public static final int SET_1_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_13_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_13_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_13_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_13_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_14_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_14_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_15_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_15_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_15_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_15_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_16_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_16_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_16_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_16_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_17_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_17_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_17_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_17_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_17_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_17_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_17_INDEX_6 = 6;
        /**
         * SET_18 indices 0 to 4 are here, and 5 to 10 come after the SET_19 indices up to 45.
         * Together they cover 0 to 10, at least 11 entries.
         */
        @StyleableRes
        public static final int SET_18_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_18_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_18_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_18_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_18_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_6_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_6_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_7_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_7_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_7_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_7_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_7_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_8_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_9_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_9_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_9_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_9_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_9_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_9_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_10_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_10_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_11_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_11_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_11_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_11_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_12_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_12_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_12_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_12_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_12_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_12_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_1_INDEX_1 = 1;
        /**
         * These SET_19 indices, 20 to 45, are declared before 0 to 19. The order is irrelevant to
         * the values but matters when checking the run for gaps.
         */
        @StyleableRes
        public static final int SET_19_INDEX_20 = 20;
        @StyleableRes
        public static final int SET_19_INDEX_21 = 21;
        @StyleableRes
        public static final int SET_19_INDEX_22 = 22;
        @StyleableRes
        public static final int SET_19_INDEX_23 = 23;
        @StyleableRes
        public static final int SET_19_INDEX_24 = 24;
        @StyleableRes
        public static final int SET_19_INDEX_25 = 25;
        @StyleableRes
        public static final int SET_19_INDEX_26 = 26;
        @StyleableRes
        public static final int SET_19_INDEX_27 = 27;
        @StyleableRes
        public static final int SET_19_INDEX_28 = 28;
        @StyleableRes
        public static final int SET_19_INDEX_29 = 29;
        @StyleableRes
        public static final int SET_19_INDEX_30 = 30;
        @StyleableRes
        public static final int SET_19_INDEX_31 = 31;
        @StyleableRes
        public static final int SET_19_INDEX_32 = 32;
        @StyleableRes
        public static final int SET_19_INDEX_33 = 33;
        @StyleableRes
        public static final int SET_19_INDEX_34 = 34;
        @StyleableRes
        public static final int SET_19_INDEX_35 = 35;
        @StyleableRes
        public static final int SET_19_INDEX_36 = 36;
        @StyleableRes
        public static final int SET_19_INDEX_37 = 37;
        @StyleableRes
        public static final int SET_19_INDEX_38 = 38;
        @StyleableRes
        public static final int SET_19_INDEX_39 = 39;
        @StyleableRes
        public static final int SET_19_INDEX_40 = 40;
        @StyleableRes
        public static final int SET_19_INDEX_41 = 41;
        @StyleableRes
        public static final int SET_19_INDEX_42 = 42;
        @StyleableRes
        public static final int SET_19_INDEX_43 = 43;
        @StyleableRes
        public static final int SET_19_INDEX_44 = 44;
        @StyleableRes
        public static final int SET_19_INDEX_45 = 45;
        /**
         * This block completes SET_18 from 5 to 10, continuing the 0 to 4 run above.
         */
        @StyleableRes
        public static final int SET_18_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_18_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_18_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_18_INDEX_8 = 8;
        @StyleableRes
        public static final int SET_18_INDEX_9 = 9;
        @StyleableRes
        public static final int SET_18_INDEX_10 = 10;
        /**
         * SET_19 covers every index from 0 to 120 with no gap, so its array has at least 121
         * entries. The run is split into six blocks declared in this order: 20 to 45, 0 to 19
         * here, 72 to 97, 46 to 53, 54 to 71, and 98 to 120. If an attribute is inserted in the
         * middle of that array, every later constant has to be renumbered across all six blocks,
         * not only the nearest one.
         */
        @StyleableRes
        public static final int SET_19_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_19_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_19_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_19_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_19_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_19_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_19_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_19_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_19_INDEX_8 = 8;
        @StyleableRes
        public static final int SET_19_INDEX_9 = 9;
        @StyleableRes
        public static final int SET_19_INDEX_10 = 10;
        @StyleableRes
        public static final int SET_19_INDEX_11 = 11;
        @StyleableRes
        public static final int SET_19_INDEX_12 = 12;
        @StyleableRes
        public static final int SET_19_INDEX_13 = 13;
        @StyleableRes
        public static final int SET_19_INDEX_14 = 14;
        @StyleableRes
        public static final int SET_19_INDEX_15 = 15;
        @StyleableRes
        public static final int SET_19_INDEX_16 = 16;
        @StyleableRes
        public static final int SET_19_INDEX_17 = 17;
        @StyleableRes
        public static final int SET_19_INDEX_18 = 18;
        @StyleableRes
        public static final int SET_19_INDEX_19 = 19;
        @StyleableRes
        public static final int SET_1_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_19_INDEX_72 = 72;
        @StyleableRes
        public static final int SET_19_INDEX_73 = 73;
        @StyleableRes
        public static final int SET_19_INDEX_74 = 74;
        @StyleableRes
        public static final int SET_19_INDEX_75 = 75;
        @StyleableRes
        public static final int SET_19_INDEX_76 = 76;
        @StyleableRes
        public static final int SET_19_INDEX_77 = 77;
        @StyleableRes
        public static final int SET_19_INDEX_78 = 78;
        @StyleableRes
        public static final int SET_19_INDEX_79 = 79;
        @StyleableRes
        public static final int SET_19_INDEX_80 = 80;
        @StyleableRes
        public static final int SET_19_INDEX_81 = 81;
        @StyleableRes
        public static final int SET_19_INDEX_82 = 82;
        @StyleableRes
        public static final int SET_19_INDEX_83 = 83;
        @StyleableRes
        public static final int SET_19_INDEX_84 = 84;
        @StyleableRes
        public static final int SET_19_INDEX_85 = 85;
        @StyleableRes
        public static final int SET_19_INDEX_86 = 86;
        @StyleableRes
        public static final int SET_19_INDEX_87 = 87;
        @StyleableRes
        public static final int SET_19_INDEX_88 = 88;
        @StyleableRes
        public static final int SET_19_INDEX_89 = 89;
        @StyleableRes
        public static final int SET_19_INDEX_90 = 90;
        @StyleableRes
        public static final int SET_19_INDEX_91 = 91;
        @StyleableRes
        public static final int SET_19_INDEX_92 = 92;
        @StyleableRes
        public static final int SET_19_INDEX_93 = 93;
        @StyleableRes
        public static final int SET_19_INDEX_94 = 94;
        @StyleableRes
        public static final int SET_19_INDEX_95 = 95;
        @StyleableRes
        public static final int SET_19_INDEX_96 = 96;
        @StyleableRes
        public static final int SET_19_INDEX_97 = 97;
        @StyleableRes
        public static final int SET_19_INDEX_46 = 46;
        @StyleableRes
        public static final int SET_19_INDEX_47 = 47;
        @StyleableRes
        public static final int SET_19_INDEX_48 = 48;
        @StyleableRes
        public static final int SET_19_INDEX_49 = 49;
        @StyleableRes
        public static final int SET_19_INDEX_50 = 50;
        @StyleableRes
        public static final int SET_19_INDEX_51 = 51;
        @StyleableRes
        public static final int SET_19_INDEX_52 = 52;
        @StyleableRes
        public static final int SET_19_INDEX_53 = 53;
        /**
         * This is the only field here that is neither final nor StyleableRes. It is a
         * ChangeQuickRedirect from the Robust library, it starts as null, and nothing in this
         * class assigns it. Leave it out of any count of, or loop over, the index constants. Its
         * place among the SET_19 constants does not affect any value, since declaration order
         * never changes a constant.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The SET_19 run continues here from 54 to 71. The run is only broken in the source by the
         * non-final field above.
         */
        @StyleableRes
        public static final int SET_19_INDEX_54 = 54;
        @StyleableRes
        public static final int SET_19_INDEX_55 = 55;
        @StyleableRes
        public static final int SET_19_INDEX_56 = 56;
        @StyleableRes
        public static final int SET_19_INDEX_57 = 57;
        @StyleableRes
        public static final int SET_19_INDEX_58 = 58;
        @StyleableRes
        public static final int SET_19_INDEX_59 = 59;
        @StyleableRes
        public static final int SET_19_INDEX_60 = 60;
        @StyleableRes
        public static final int SET_19_INDEX_61 = 61;
        @StyleableRes
        public static final int SET_19_INDEX_62 = 62;
        @StyleableRes
        public static final int SET_19_INDEX_63 = 63;
        @StyleableRes
        public static final int SET_19_INDEX_64 = 64;
        @StyleableRes
        public static final int SET_19_INDEX_65 = 65;
        @StyleableRes
        public static final int SET_19_INDEX_66 = 66;
        @StyleableRes
        public static final int SET_19_INDEX_67 = 67;
        @StyleableRes
        public static final int SET_19_INDEX_68 = 68;
        @StyleableRes
        public static final int SET_19_INDEX_69 = 69;
        @StyleableRes
        public static final int SET_19_INDEX_70 = 70;
        @StyleableRes
        public static final int SET_19_INDEX_71 = 71;
        @StyleableRes
        public static final int SET_1_INDEX_3 = 3;
        /**
         * SET_21 index 2 is declared before its indices 0 and 1, which follow SET_20 below.
         */
        @StyleableRes
        public static final int SET_21_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_22_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_22_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_23_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_23_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_23_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_23_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_23_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_23_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_23_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_24_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_24_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_24_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_24_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_24_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_25_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_25_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_25_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_25_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_25_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_25_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_26_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_26_INDEX_1 = 1;
        /**
         * SET_27 indices 0 to 2 are here, and 3 to 15 follow the SET_32 block, so the array has at
         * least 16 entries.
         */
        @StyleableRes
        public static final int SET_27_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_27_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_27_INDEX_2 = 2;
        /**
         * This block finishes SET_19 from 98 to 120. Its highest value, 120, fixes the minimum
         * array length at 121.
         */
        @StyleableRes
        public static final int SET_19_INDEX_98 = 98;
        @StyleableRes
        public static final int SET_19_INDEX_99 = 99;
        @StyleableRes
        public static final int SET_19_INDEX_100 = 100;
        @StyleableRes
        public static final int SET_19_INDEX_101 = 101;
        @StyleableRes
        public static final int SET_19_INDEX_102 = 102;
        @StyleableRes
        public static final int SET_19_INDEX_103 = 103;
        @StyleableRes
        public static final int SET_19_INDEX_104 = 104;
        @StyleableRes
        public static final int SET_19_INDEX_105 = 105;
        @StyleableRes
        public static final int SET_19_INDEX_106 = 106;
        @StyleableRes
        public static final int SET_19_INDEX_107 = 107;
        @StyleableRes
        public static final int SET_19_INDEX_108 = 108;
        @StyleableRes
        public static final int SET_19_INDEX_109 = 109;
        @StyleableRes
        public static final int SET_19_INDEX_110 = 110;
        @StyleableRes
        public static final int SET_19_INDEX_111 = 111;
        @StyleableRes
        public static final int SET_19_INDEX_112 = 112;
        @StyleableRes
        public static final int SET_19_INDEX_113 = 113;
        @StyleableRes
        public static final int SET_19_INDEX_114 = 114;
        @StyleableRes
        public static final int SET_19_INDEX_115 = 115;
        @StyleableRes
        public static final int SET_19_INDEX_116 = 116;
        @StyleableRes
        public static final int SET_19_INDEX_117 = 117;
        @StyleableRes
        public static final int SET_19_INDEX_118 = 118;
        @StyleableRes
        public static final int SET_19_INDEX_119 = 119;
        @StyleableRes
        public static final int SET_19_INDEX_120 = 120;
        /**
         * SET_20 has a single constant, 0, which only shows that its array is not empty.
         */
        @StyleableRes
        public static final int SET_20_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_21_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_21_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_1_INDEX_4 = 4;
        /**
         * SET_29 indices 8 to 10 are declared before 0 to 7. Together they cover 0 to 10, at least
         * 11 entries.
         */
        @StyleableRes
        public static final int SET_29_INDEX_8 = 8;
        @StyleableRes
        public static final int SET_29_INDEX_9 = 9;
        @StyleableRes
        public static final int SET_29_INDEX_10 = 10;
        @StyleableRes
        public static final int SET_30_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_30_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_30_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_30_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_30_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_30_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_30_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_30_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_30_INDEX_8 = 8;
        @StyleableRes
        public static final int SET_31_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_31_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_31_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_31_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_31_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_32_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_32_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_32_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_32_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_32_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_32_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_32_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_32_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_32_INDEX_8 = 8;
        /**
         * This block completes SET_27 from 3 to 15.
         */
        @StyleableRes
        public static final int SET_27_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_27_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_27_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_27_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_27_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_27_INDEX_8 = 8;
        @StyleableRes
        public static final int SET_27_INDEX_9 = 9;
        @StyleableRes
        public static final int SET_27_INDEX_10 = 10;
        @StyleableRes
        public static final int SET_27_INDEX_11 = 11;
        @StyleableRes
        public static final int SET_27_INDEX_12 = 12;
        @StyleableRes
        public static final int SET_27_INDEX_13 = 13;
        @StyleableRes
        public static final int SET_27_INDEX_14 = 14;
        @StyleableRes
        public static final int SET_27_INDEX_15 = 15;
        @StyleableRes
        public static final int SET_28_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_28_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_28_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_28_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_28_INDEX_4 = 4;
        /**
         * This block completes SET_29 from 0 to 7, continuing the 8 to 10 run above.
         */
        @StyleableRes
        public static final int SET_29_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_29_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_29_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_29_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_29_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_29_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_29_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_29_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_1_INDEX_5 = 5;
        /**
         * SET_36 indices 9 to 17 are declared before 0 to 8. Together they cover 0 to 17, at least
         * 18 entries.
         */
        @StyleableRes
        public static final int SET_36_INDEX_9 = 9;
        @StyleableRes
        public static final int SET_36_INDEX_10 = 10;
        @StyleableRes
        public static final int SET_36_INDEX_11 = 11;
        @StyleableRes
        public static final int SET_36_INDEX_12 = 12;
        @StyleableRes
        public static final int SET_36_INDEX_13 = 13;
        @StyleableRes
        public static final int SET_36_INDEX_14 = 14;
        @StyleableRes
        public static final int SET_36_INDEX_15 = 15;
        @StyleableRes
        public static final int SET_36_INDEX_16 = 16;
        @StyleableRes
        public static final int SET_36_INDEX_17 = 17;
        @StyleableRes
        public static final int SET_37_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_37_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_37_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_37_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_37_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_37_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_38_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_38_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_38_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_38_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_38_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_38_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_38_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_38_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_38_INDEX_8 = 8;
        @StyleableRes
        public static final int SET_38_INDEX_9 = 9;
        /**
         * SET_39 index 0 is here, and 1 to 3 follow the SET_44 block.
         */
        @StyleableRes
        public static final int SET_39_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_33_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_33_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_33_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_33_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_34_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_34_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_35_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_35_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_35_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_35_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_35_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_35_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_35_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_35_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_35_INDEX_8 = 8;
        @StyleableRes
        public static final int SET_35_INDEX_9 = 9;
        @StyleableRes
        public static final int SET_35_INDEX_10 = 10;
        /**
         * This block completes SET_36 from 0 to 8.
         */
        @StyleableRes
        public static final int SET_36_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_36_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_36_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_36_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_36_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_36_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_36_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_36_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_36_INDEX_8 = 8;
        @StyleableRes
        public static final int SET_1_INDEX_6 = 6;
        /**
         * SET_44 starts at 1, with no constant for 0, and runs without a gap up to 26, so its
         * array has at least 27 entries.
         */
        @StyleableRes
        public static final int SET_44_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_44_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_44_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_44_INDEX_4 = 4;
        @StyleableRes
        public static final int SET_44_INDEX_5 = 5;
        @StyleableRes
        public static final int SET_44_INDEX_6 = 6;
        @StyleableRes
        public static final int SET_44_INDEX_7 = 7;
        @StyleableRes
        public static final int SET_44_INDEX_8 = 8;
        @StyleableRes
        public static final int SET_44_INDEX_9 = 9;
        @StyleableRes
        public static final int SET_44_INDEX_10 = 10;
        @StyleableRes
        public static final int SET_44_INDEX_11 = 11;
        @StyleableRes
        public static final int SET_44_INDEX_12 = 12;
        @StyleableRes
        public static final int SET_44_INDEX_13 = 13;
        @StyleableRes
        public static final int SET_44_INDEX_14 = 14;
        @StyleableRes
        public static final int SET_44_INDEX_15 = 15;
        @StyleableRes
        public static final int SET_44_INDEX_16 = 16;
        @StyleableRes
        public static final int SET_44_INDEX_17 = 17;
        @StyleableRes
        public static final int SET_44_INDEX_18 = 18;
        @StyleableRes
        public static final int SET_44_INDEX_19 = 19;
        @StyleableRes
        public static final int SET_44_INDEX_20 = 20;
        @StyleableRes
        public static final int SET_44_INDEX_21 = 21;
        @StyleableRes
        public static final int SET_44_INDEX_22 = 22;
        @StyleableRes
        public static final int SET_44_INDEX_23 = 23;
        @StyleableRes
        public static final int SET_44_INDEX_24 = 24;
        @StyleableRes
        public static final int SET_44_INDEX_25 = 25;
        @StyleableRes
        public static final int SET_44_INDEX_26 = 26;
        /**
         * This block completes SET_39 from 1 to 3, so the array has at least 4 entries.
         */
        @StyleableRes
        public static final int SET_39_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_39_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_39_INDEX_3 = 3;
        @StyleableRes
        public static final int SET_40_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_40_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_40_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_40_INDEX_3 = 3;
        /**
         * SET_41 has a single constant, 0.
         */
        @StyleableRes
        public static final int SET_41_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_42_INDEX_0 = 0;
        @StyleableRes
        public static final int SET_42_INDEX_1 = 1;
        @StyleableRes
        public static final int SET_42_INDEX_2 = 2;
        @StyleableRes
        public static final int SET_42_INDEX_3 = 3;
        /**
         * SET_43 has a single constant, 0, and is the last declaration in the class.
         */
        @StyleableRes
        public static final int SET_43_INDEX_0 = 0;
    }
}
