package com.sankuai.meituan.retail.common;
import android.support.annotation.StyleableRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * ResourceIds only wraps the nested Styleable holder. Every member below is static, so callers
 * reach the constants through the class names and never need an instance of either class.
 */
public final class ResourceIds {

    // Attribute indices into styleable arrays; each ARRAY_n groups the indices of one array.
    public static final class Styleable {
        /**
         * This is the only mutable field in the holder. It is public, static and not final, so any
         * code can assign it. Nothing in this class reads it, and it stays null until something
         * assigns it. None of the int constants below depend on it or change when it is set.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each constant's value equals the number after INDEX_ in its name, counted from zero, so
         * ARRAY_2_INDEX_0 selects the first entry of its array. Keep name and value in step when
         * editing. A suffix that differs from the value would mislead everyone reading the call
         * sites, and the compiler cannot notice the mismatch.
         */
        @StyleableRes
        public static final int ARRAY_2_INDEX_0 = 0;
        /**
         * The annotation only marks the int as a styleable index for build-time checks. It does
         * not validate the number at runtime, so a wrong value still compiles and runs without
         * complaint from this class.
         */
        @StyleableRes
        public static final int ARRAY_23_INDEX_96 = 96;
        @StyleableRes
        public static final int ARRAY_23_INDEX_97 = 97;
        /**
         * Every field here is a static final int with a constant initializer, so javac copies the
         * value into each class that uses it. A changed value reaches callers only when they are
         * recompiled. Code already built against the old number keeps using it.
         */
        @StyleableRes
        public static final int ARRAY_23_INDEX_98 = 98;
        @StyleableRes
        public static final int ARRAY_23_INDEX_99 = 99;
        @StyleableRes
        public static final int ARRAY_23_INDEX_100 = 100;
        @StyleableRes
        public static final int ARRAY_23_INDEX_101 = 101;
        @StyleableRes
        public static final int ARRAY_23_INDEX_102 = 102;
        @StyleableRes
        public static final int ARRAY_23_INDEX_103 = 103;
        @StyleableRes
        public static final int ARRAY_23_INDEX_104 = 104;
        @StyleableRes
        public static final int ARRAY_23_INDEX_105 = 105;
        @StyleableRes
        public static final int ARRAY_23_INDEX_106 = 106;
        @StyleableRes
        public static final int ARRAY_23_INDEX_107 = 107;
        @StyleableRes
        public static final int ARRAY_23_INDEX_108 = 108;
        @StyleableRes
        public static final int ARRAY_23_INDEX_109 = 109;
        @StyleableRes
        public static final int ARRAY_23_INDEX_110 = 110;
        @StyleableRes
        public static final int ARRAY_23_INDEX_111 = 111;
        @StyleableRes
        public static final int ARRAY_23_INDEX_112 = 112;
        @StyleableRes
        public static final int ARRAY_23_INDEX_113 = 113;
        /**
         * ARRAY_23 constants appear in three separate runs: 96 to 113 above, 62 to 87 here, and
         * 114 to 126 further down. Position in the file carries no meaning. Each field is
         * independent, so lines can be moved or inserted anywhere without changing any value.
         */
        @StyleableRes
        public static final int ARRAY_23_INDEX_62 = 62;
        @StyleableRes
        public static final int ARRAY_23_INDEX_63 = 63;
        @StyleableRes
        public static final int ARRAY_23_INDEX_64 = 64;
        @StyleableRes
        public static final int ARRAY_23_INDEX_65 = 65;
        @StyleableRes
        public static final int ARRAY_23_INDEX_66 = 66;
        @StyleableRes
        public static final int ARRAY_23_INDEX_67 = 67;
        @StyleableRes
        public static final int ARRAY_23_INDEX_68 = 68;
        @StyleableRes
        public static final int ARRAY_23_INDEX_69 = 69;
        @StyleableRes
        public static final int ARRAY_23_INDEX_70 = 70;
        @StyleableRes
        public static final int ARRAY_23_INDEX_71 = 71;
        @StyleableRes
        public static final int ARRAY_23_INDEX_72 = 72;
        @StyleableRes
        public static final int ARRAY_23_INDEX_73 = 73;
        @StyleableRes
        public static final int ARRAY_23_INDEX_74 = 74;
        @StyleableRes
        public static final int ARRAY_23_INDEX_75 = 75;
        @StyleableRes
        public static final int ARRAY_23_INDEX_76 = 76;
        @StyleableRes
        public static final int ARRAY_23_INDEX_77 = 77;
        @StyleableRes
        public static final int ARRAY_23_INDEX_78 = 78;
        @StyleableRes
        public static final int ARRAY_23_INDEX_79 = 79;
        @StyleableRes
        public static final int ARRAY_23_INDEX_80 = 80;
        @StyleableRes
        public static final int ARRAY_23_INDEX_81 = 81;
        @StyleableRes
        public static final int ARRAY_23_INDEX_82 = 82;
        @StyleableRes
        public static final int ARRAY_23_INDEX_83 = 83;
        @StyleableRes
        public static final int ARRAY_23_INDEX_84 = 84;
        @StyleableRes
        public static final int ARRAY_23_INDEX_85 = 85;
        @StyleableRes
        public static final int ARRAY_23_INDEX_86 = 86;
        @StyleableRes
        public static final int ARRAY_23_INDEX_87 = 87;
        /**
         * ARRAY_3 constants are spread through the class in small runs: 6, 7, 8 and 9 one at a
         * time, then 10 to 22, then 23 to 28. Search by name prefix, not by location, before
         * adding an index. A second field with the same name will not compile. A new name for an
         * existing index would split call sites between two constants for the same entry.
         */
        @StyleableRes
        public static final int ARRAY_3_INDEX_6 = 6;
        /**
         * An index is usable only while it is below the length of the array it is applied to.
         * ARRAY_27 spans 0 to 28 across three places: 0 and 1 after ARRAY_26, 2 to 27 here, and 28
         * after ARRAY_39. The array it addresses therefore needs at least 29 entries.
         */
        @StyleableRes
        public static final int ARRAY_27_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_27_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_27_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_27_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_27_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_27_INDEX_7 = 7;
        @StyleableRes
        public static final int ARRAY_27_INDEX_8 = 8;
        @StyleableRes
        public static final int ARRAY_27_INDEX_9 = 9;
        @StyleableRes
        public static final int ARRAY_27_INDEX_10 = 10;
        @StyleableRes
        public static final int ARRAY_27_INDEX_11 = 11;
        @StyleableRes
        public static final int ARRAY_27_INDEX_12 = 12;
        @StyleableRes
        public static final int ARRAY_27_INDEX_13 = 13;
        @StyleableRes
        public static final int ARRAY_27_INDEX_14 = 14;
        @StyleableRes
        public static final int ARRAY_27_INDEX_15 = 15;
        @StyleableRes
        public static final int ARRAY_27_INDEX_16 = 16;
        @StyleableRes
        public static final int ARRAY_27_INDEX_17 = 17;
        @StyleableRes
        public static final int ARRAY_27_INDEX_18 = 18;
        @StyleableRes
        public static final int ARRAY_27_INDEX_19 = 19;
        @StyleableRes
        public static final int ARRAY_27_INDEX_20 = 20;
        @StyleableRes
        public static final int ARRAY_27_INDEX_21 = 21;
        @StyleableRes
        public static final int ARRAY_27_INDEX_22 = 22;
        @StyleableRes
        public static final int ARRAY_27_INDEX_23 = 23;
        @StyleableRes
        public static final int ARRAY_27_INDEX_24 = 24;
        @StyleableRes
        public static final int ARRAY_27_INDEX_25 = 25;
        @StyleableRes
        public static final int ARRAY_27_INDEX_26 = 26;
        @StyleableRes
        public static final int ARRAY_27_INDEX_27 = 27;
        /**
         * ARRAY_23_INDEX_126 = 126 picks the 127th entry, so the array it is paired with must hold
         * at least 127 attributes. Used with the array of a smaller group, the same number points
         * past that array's end.
         */
        @StyleableRes
        public static final int ARRAY_23_INDEX_114 = 114;
        @StyleableRes
        public static final int ARRAY_23_INDEX_115 = 115;
        @StyleableRes
        public static final int ARRAY_23_INDEX_116 = 116;
        @StyleableRes
        public static final int ARRAY_23_INDEX_117 = 117;
        @StyleableRes
        public static final int ARRAY_23_INDEX_118 = 118;
        @StyleableRes
        public static final int ARRAY_23_INDEX_119 = 119;
        @StyleableRes
        public static final int ARRAY_23_INDEX_120 = 120;
        @StyleableRes
        public static final int ARRAY_23_INDEX_121 = 121;
        @StyleableRes
        public static final int ARRAY_23_INDEX_122 = 122;
        @StyleableRes
        public static final int ARRAY_23_INDEX_123 = 123;
        @StyleableRes
        public static final int ARRAY_23_INDEX_124 = 124;
        @StyleableRes
        public static final int ARRAY_23_INDEX_125 = 125;
        @StyleableRes
        public static final int ARRAY_23_INDEX_126 = 126;
        /**
         * Many constants share the same small values; for example ARRAY_24_INDEX_0,
         * ARRAY_25_INDEX_0 and ARRAY_26_INDEX_0 are all 0. The type is a plain int, so the
         * compiler accepts any of them where another is expected. Only the ARRAY_n prefix tells
         * which array an index belongs to, and that prefix must match the array it is used with.
         */
        @StyleableRes
        public static final int ARRAY_24_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_24_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_24_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_25_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_26_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_26_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_26_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_26_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_26_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_26_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_26_INDEX_6 = 6;
        /**
         * These two complete the ARRAY_27 run. Together with 2 to 27 above and 28 further down,
         * they form one continuous range from 0 to 28 with no index declared twice.
         */
        @StyleableRes
        public static final int ARRAY_27_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_27_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_3_INDEX_7 = 7;
        /**
         * ARRAY_32 is split the same way: 4 to 6 here and 0 to 3 after ARRAY_31. Equal numbers
         * under different prefixes, such as ARRAY_32_INDEX_4 and ARRAY_36_INDEX_4, are not
         * interchangeable, because each refers to a position in its own array.
         */
        @StyleableRes
        public static final int ARRAY_32_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_32_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_32_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_33_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_33_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_33_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_34_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_34_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_35_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_36_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_36_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_36_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_36_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_36_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_36_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_37_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_37_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_37_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_38_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_39_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_39_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_39_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_39_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_39_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_39_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_39_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_27_INDEX_28 = 28;
        @StyleableRes
        public static final int ARRAY_28_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_28_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_29_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_29_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_29_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_29_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_29_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_29_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_29_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_29_INDEX_7 = 7;
        @StyleableRes
        public static final int ARRAY_29_INDEX_8 = 8;
        @StyleableRes
        public static final int ARRAY_29_INDEX_9 = 9;
        @StyleableRes
        public static final int ARRAY_29_INDEX_10 = 10;
        @StyleableRes
        public static final int ARRAY_29_INDEX_11 = 11;
        @StyleableRes
        public static final int ARRAY_29_INDEX_12 = 12;
        @StyleableRes
        public static final int ARRAY_29_INDEX_13 = 13;
        @StyleableRes
        public static final int ARRAY_29_INDEX_14 = 14;
        @StyleableRes
        public static final int ARRAY_29_INDEX_15 = 15;
        @StyleableRes
        public static final int ARRAY_30_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_30_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_31_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_32_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_32_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_32_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_32_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_3_INDEX_8 = 8;
        /**
         * ARRAY_43 comes in three runs: 3 to 28 here, 0 to 2 after ARRAY_42, and 29 to 38 after
         * ARRAY_52. With 38 as its top index, the array it addresses needs at least 39 entries.
         */
        @StyleableRes
        public static final int ARRAY_43_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_43_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_43_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_43_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_43_INDEX_7 = 7;
        @StyleableRes
        public static final int ARRAY_43_INDEX_8 = 8;
        @StyleableRes
        public static final int ARRAY_43_INDEX_9 = 9;
        @StyleableRes
        public static final int ARRAY_43_INDEX_10 = 10;
        @StyleableRes
        public static final int ARRAY_43_INDEX_11 = 11;
        @StyleableRes
        public static final int ARRAY_43_INDEX_12 = 12;
        @StyleableRes
        public static final int ARRAY_43_INDEX_13 = 13;
        @StyleableRes
        public static final int ARRAY_43_INDEX_14 = 14;
        @StyleableRes
        public static final int ARRAY_43_INDEX_15 = 15;
        @StyleableRes
        public static final int ARRAY_43_INDEX_16 = 16;
        @StyleableRes
        public static final int ARRAY_43_INDEX_17 = 17;
        @StyleableRes
        public static final int ARRAY_43_INDEX_18 = 18;
        @StyleableRes
        public static final int ARRAY_43_INDEX_19 = 19;
        @StyleableRes
        public static final int ARRAY_43_INDEX_20 = 20;
        @StyleableRes
        public static final int ARRAY_43_INDEX_21 = 21;
        @StyleableRes
        public static final int ARRAY_43_INDEX_22 = 22;
        @StyleableRes
        public static final int ARRAY_43_INDEX_23 = 23;
        @StyleableRes
        public static final int ARRAY_43_INDEX_24 = 24;
        @StyleableRes
        public static final int ARRAY_43_INDEX_25 = 25;
        @StyleableRes
        public static final int ARRAY_43_INDEX_26 = 26;
        @StyleableRes
        public static final int ARRAY_43_INDEX_27 = 27;
        @StyleableRes
        public static final int ARRAY_43_INDEX_28 = 28;
        /**
         * These extend ARRAY_39 past 0 to 6 above. The group runs from 0 to 8, so its array needs
         * at least 9 entries.
         */
        @StyleableRes
        public static final int ARRAY_39_INDEX_7 = 7;
        @StyleableRes
        public static final int ARRAY_39_INDEX_8 = 8;
        @StyleableRes
        public static final int ARRAY_40_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_40_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_40_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_40_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_40_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_40_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_40_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_40_INDEX_7 = 7;
        @StyleableRes
        public static final int ARRAY_40_INDEX_8 = 8;
        @StyleableRes
        public static final int ARRAY_40_INDEX_9 = 9;
        @StyleableRes
        public static final int ARRAY_40_INDEX_10 = 10;
        @StyleableRes
        public static final int ARRAY_40_INDEX_11 = 11;
        @StyleableRes
        public static final int ARRAY_40_INDEX_12 = 12;
        @StyleableRes
        public static final int ARRAY_40_INDEX_13 = 13;
        @StyleableRes
        public static final int ARRAY_40_INDEX_14 = 14;
        @StyleableRes
        public static final int ARRAY_40_INDEX_15 = 15;
        @StyleableRes
        public static final int ARRAY_40_INDEX_16 = 16;
        @StyleableRes
        public static final int ARRAY_40_INDEX_17 = 17;
        @StyleableRes
        public static final int ARRAY_41_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_41_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_42_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_43_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_43_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_43_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_3_INDEX_9 = 9;
        /**
         * ARRAY_45_INDEX_9 is declared before ARRAY_45_INDEX_0 to 8, which follow ARRAY_44. File
         * order never implies index order, so check the whole class when looking for the highest
         * index of a group.
         */
        @StyleableRes
        public static final int ARRAY_45_INDEX_9 = 9;
        @StyleableRes
        public static final int ARRAY_46_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_46_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_46_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_46_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_46_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_46_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_47_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_48_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_48_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_48_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_48_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_48_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_48_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_48_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_48_INDEX_7 = 7;
        @StyleableRes
        public static final int ARRAY_49_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_49_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_49_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_49_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_49_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_50_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_50_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_50_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_51_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_52_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_43_INDEX_29 = 29;
        @StyleableRes
        public static final int ARRAY_43_INDEX_30 = 30;
        @StyleableRes
        public static final int ARRAY_43_INDEX_31 = 31;
        @StyleableRes
        public static final int ARRAY_43_INDEX_32 = 32;
        @StyleableRes
        public static final int ARRAY_43_INDEX_33 = 33;
        @StyleableRes
        public static final int ARRAY_43_INDEX_34 = 34;
        @StyleableRes
        public static final int ARRAY_43_INDEX_35 = 35;
        @StyleableRes
        public static final int ARRAY_43_INDEX_36 = 36;
        @StyleableRes
        public static final int ARRAY_43_INDEX_37 = 37;
        @StyleableRes
        public static final int ARRAY_43_INDEX_38 = 38;
        @StyleableRes
        public static final int ARRAY_44_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_44_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_44_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_44_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_44_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_44_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_44_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_45_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_45_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_45_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_45_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_45_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_45_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_45_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_45_INDEX_7 = 7;
        @StyleableRes
        public static final int ARRAY_45_INDEX_8 = 8;
        @StyleableRes
        public static final int ARRAY_3_INDEX_10 = 10;
        @StyleableRes
        public static final int ARRAY_3_INDEX_11 = 11;
        @StyleableRes
        public static final int ARRAY_3_INDEX_12 = 12;
        @StyleableRes
        public static final int ARRAY_3_INDEX_13 = 13;
        @StyleableRes
        public static final int ARRAY_3_INDEX_14 = 14;
        @StyleableRes
        public static final int ARRAY_3_INDEX_15 = 15;
        @StyleableRes
        public static final int ARRAY_3_INDEX_16 = 16;
        @StyleableRes
        public static final int ARRAY_3_INDEX_17 = 17;
        @StyleableRes
        public static final int ARRAY_3_INDEX_18 = 18;
        @StyleableRes
        public static final int ARRAY_3_INDEX_19 = 19;
        @StyleableRes
        public static final int ARRAY_3_INDEX_20 = 20;
        @StyleableRes
        public static final int ARRAY_3_INDEX_21 = 21;
        @StyleableRes
        public static final int ARRAY_3_INDEX_22 = 22;
        /**
         * ARRAY_1 has one constant in each of four places: 0 here, 1 after ARRAY_9, 2 after
         * ARRAY_21 and 3 after ARRAY_22_INDEX_42. Each sits just before a different block, but its
         * value has no link to the block that follows it.
         */
        @StyleableRes
        public static final int ARRAY_1_INDEX_0 = 0;
        /**
         * ARRAY_9 indices 3 to 7 are declared before 0 to 2, which appear after ARRAY_8. The group
         * covers 0 to 7 in all.
         */
        @StyleableRes
        public static final int ARRAY_9_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_9_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_9_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_9_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_9_INDEX_7 = 7;
        @StyleableRes
        public static final int ARRAY_10_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_10_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_10_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_10_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_10_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_11_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_12_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_12_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_12_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_12_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_12_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_12_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_13_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_13_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_14_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_14_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_14_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_14_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_15_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_15_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_15_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_3_INDEX_23 = 23;
        @StyleableRes
        public static final int ARRAY_3_INDEX_24 = 24;
        @StyleableRes
        public static final int ARRAY_3_INDEX_25 = 25;
        @StyleableRes
        public static final int ARRAY_3_INDEX_26 = 26;
        @StyleableRes
        public static final int ARRAY_3_INDEX_27 = 27;
        @StyleableRes
        public static final int ARRAY_3_INDEX_28 = 28;
        @StyleableRes
        public static final int ARRAY_4_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_5_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_5_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_5_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_5_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_5_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_5_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_5_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_6_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_7_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_7_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_7_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_7_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_7_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_7_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_8_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_8_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_9_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_9_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_9_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_1_INDEX_1 = 1;
        /**
         * ARRAY_21 indices 2 to 10 come first, and 0 and 1 appear after ARRAY_20. The group covers
         * 0 to 10, so its array needs at least 11 entries.
         */
        @StyleableRes
        public static final int ARRAY_21_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_21_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_21_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_21_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_21_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_21_INDEX_7 = 7;
        @StyleableRes
        public static final int ARRAY_21_INDEX_8 = 8;
        @StyleableRes
        public static final int ARRAY_21_INDEX_9 = 9;
        @StyleableRes
        public static final int ARRAY_21_INDEX_10 = 10;
        @StyleableRes
        public static final int ARRAY_22_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_22_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_22_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_22_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_22_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_22_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_22_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_22_INDEX_7 = 7;
        @StyleableRes
        public static final int ARRAY_22_INDEX_8 = 8;
        @StyleableRes
        public static final int ARRAY_22_INDEX_9 = 9;
        @StyleableRes
        public static final int ARRAY_22_INDEX_10 = 10;
        @StyleableRes
        public static final int ARRAY_22_INDEX_11 = 11;
        @StyleableRes
        public static final int ARRAY_22_INDEX_12 = 12;
        @StyleableRes
        public static final int ARRAY_22_INDEX_13 = 13;
        @StyleableRes
        public static final int ARRAY_22_INDEX_14 = 14;
        @StyleableRes
        public static final int ARRAY_22_INDEX_15 = 15;
        @StyleableRes
        public static final int ARRAY_22_INDEX_16 = 16;
        /**
         * These continue ARRAY_15 from 0 to 2 above, giving 0 to 5 in all.
         */
        @StyleableRes
        public static final int ARRAY_15_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_15_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_15_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_16_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_16_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_16_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_16_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_17_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_17_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_18_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_18_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_18_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_18_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_19_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_19_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_19_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_19_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_20_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_20_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_20_INDEX_2 = 2;
        @StyleableRes
        public static final int ARRAY_20_INDEX_3 = 3;
        @StyleableRes
        public static final int ARRAY_20_INDEX_4 = 4;
        @StyleableRes
        public static final int ARRAY_20_INDEX_5 = 5;
        @StyleableRes
        public static final int ARRAY_20_INDEX_6 = 6;
        @StyleableRes
        public static final int ARRAY_21_INDEX_0 = 0;
        @StyleableRes
        public static final int ARRAY_21_INDEX_1 = 1;
        @StyleableRes
        public static final int ARRAY_1_INDEX_2 = 2;
        /**
         * ARRAY_22 is declared out of order: 0 to 16 after ARRAY_21, 43 to 68 here, 17 to 42
         * below, and 95 to 103 at the end. Read together, the indices declared here are 0 through
         * 68 and 95 through 103.
         */
        @StyleableRes
        public static final int ARRAY_22_INDEX_43 = 43;
        @StyleableRes
        public static final int ARRAY_22_INDEX_44 = 44;
        @StyleableRes
        public static final int ARRAY_22_INDEX_45 = 45;
        @StyleableRes
        public static final int ARRAY_22_INDEX_46 = 46;
        @StyleableRes
        public static final int ARRAY_22_INDEX_47 = 47;
        @StyleableRes
        public static final int ARRAY_22_INDEX_48 = 48;
        @StyleableRes
        public static final int ARRAY_22_INDEX_49 = 49;
        @StyleableRes
        public static final int ARRAY_22_INDEX_50 = 50;
        @StyleableRes
        public static final int ARRAY_22_INDEX_51 = 51;
        @StyleableRes
        public static final int ARRAY_22_INDEX_52 = 52;
        @StyleableRes
        public static final int ARRAY_22_INDEX_53 = 53;
        @StyleableRes
        public static final int ARRAY_22_INDEX_54 = 54;
        @StyleableRes
        public static final int ARRAY_22_INDEX_55 = 55;
        @StyleableRes
        public static final int ARRAY_22_INDEX_56 = 56;
        @StyleableRes
        public static final int ARRAY_22_INDEX_57 = 57;
        @StyleableRes
        public static final int ARRAY_22_INDEX_58 = 58;
        @StyleableRes
        public static final int ARRAY_22_INDEX_59 = 59;
        @StyleableRes
        public static final int ARRAY_22_INDEX_60 = 60;
        @StyleableRes
        public static final int ARRAY_22_INDEX_61 = 61;
        @StyleableRes
        public static final int ARRAY_22_INDEX_62 = 62;
        @StyleableRes
        public static final int ARRAY_22_INDEX_63 = 63;
        @StyleableRes
        public static final int ARRAY_22_INDEX_64 = 64;
        @StyleableRes
        public static final int ARRAY_22_INDEX_65 = 65;
        @StyleableRes
        public static final int ARRAY_22_INDEX_66 = 66;
        @StyleableRes
        public static final int ARRAY_22_INDEX_67 = 67;
        @StyleableRes
        public static final int ARRAY_22_INDEX_68 = 68;
        /**
         * These fill ARRAY_22 between 16, declared earlier, and 43, declared just above. Moving
         * this block does not change any value, because each field stands alone.
         */
        @StyleableRes
        public static final int ARRAY_22_INDEX_17 = 17;
        @StyleableRes
        public static final int ARRAY_22_INDEX_18 = 18;
        @StyleableRes
        public static final int ARRAY_22_INDEX_19 = 19;
        @StyleableRes
        public static final int ARRAY_22_INDEX_20 = 20;
        @StyleableRes
        public static final int ARRAY_22_INDEX_21 = 21;
        @StyleableRes
        public static final int ARRAY_22_INDEX_22 = 22;
        @StyleableRes
        public static final int ARRAY_22_INDEX_23 = 23;
        @StyleableRes
        public static final int ARRAY_22_INDEX_24 = 24;
        @StyleableRes
        public static final int ARRAY_22_INDEX_25 = 25;
        @StyleableRes
        public static final int ARRAY_22_INDEX_26 = 26;
        @StyleableRes
        public static final int ARRAY_22_INDEX_27 = 27;
        @StyleableRes
        public static final int ARRAY_22_INDEX_28 = 28;
        @StyleableRes
        public static final int ARRAY_22_INDEX_29 = 29;
        @StyleableRes
        public static final int ARRAY_22_INDEX_30 = 30;
        @StyleableRes
        public static final int ARRAY_22_INDEX_31 = 31;
        @StyleableRes
        public static final int ARRAY_22_INDEX_32 = 32;
        @StyleableRes
        public static final int ARRAY_22_INDEX_33 = 33;
        @StyleableRes
        public static final int ARRAY_22_INDEX_34 = 34;
        @StyleableRes
        public static final int ARRAY_22_INDEX_35 = 35;
        @StyleableRes
        public static final int ARRAY_22_INDEX_36 = 36;
        @StyleableRes
        public static final int ARRAY_22_INDEX_37 = 37;
        @StyleableRes
        public static final int ARRAY_22_INDEX_38 = 38;
        @StyleableRes
        public static final int ARRAY_22_INDEX_39 = 39;
        @StyleableRes
        public static final int ARRAY_22_INDEX_40 = 40;
        @StyleableRes
        public static final int ARRAY_22_INDEX_41 = 41;
        @StyleableRes
        public static final int ARRAY_22_INDEX_42 = 42;
        @StyleableRes
        public static final int ARRAY_1_INDEX_3 = 3;
        /**
         * The ARRAY_22 run resumes at 95, not at 69. These values are still positions in the same
         * array as ARRAY_22_INDEX_0, not offsets from the previous block.
         */
        @StyleableRes
        public static final int ARRAY_22_INDEX_95 = 95;
        @StyleableRes
        public static final int ARRAY_22_INDEX_96 = 96;
        @StyleableRes
        public static final int ARRAY_22_INDEX_97 = 97;
        @StyleableRes
        public static final int ARRAY_22_INDEX_98 = 98;
        @StyleableRes
        public static final int ARRAY_22_INDEX_99 = 99;
        @StyleableRes
        public static final int ARRAY_22_INDEX_100 = 100;
        @StyleableRes
        public static final int ARRAY_22_INDEX_101 = 101;
        @StyleableRes
        public static final int ARRAY_22_INDEX_102 = 102;
        /**
         * ARRAY_22_INDEX_103 = 103 is the highest ARRAY_22 index declared, so any array it is used
         * with needs at least 104 entries.
         */
        @StyleableRes
        public static final int ARRAY_22_INDEX_103 = 103;
    }
}
