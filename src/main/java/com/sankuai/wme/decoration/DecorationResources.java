package com.sankuai.wme.decoration;
import android.support.annotation.StyleableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only static members. The nested StyleableIds class carries the attribute indexes, and this
 * outer class adds the static hook and the class-initialization call.
 */
public final class DecorationResources {
    /**
     * Public, static and non-final, so it can be assigned from outside this class at runtime. It
     * holds null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This runs once, when DecorationResources itself is first initialized, for example on the
        // first access to changeQuickRedirect. Reading a StyleableIds constant never triggers it.
        // Those constants are compile-time constants that callers inline, and StyleableIds is
        // initialized separately from its enclosing class anyway.
        Paladin.record(-8863057925776375903L);
    }

    /**
     * Every field below is a static final int set from a literal, so it is a compile-time constant
     * that Java copies into each caller when the caller is compiled. If a value changes here, code
     * already compiled against the old value keeps using it until it is rebuilt.
     */
    public static final class StyleableIds {
        @StyleableRes
        public static final int attrSlot000 = 14;
        @StyleableRes
        public static final int attrSlot002 = 26;
        @StyleableRes
        public static final int attrSlot003 = 1;
        @StyleableRes
        public static final int attrSlot004 = 2;
        @StyleableRes
        public static final int attrSlot005 = 3;
        @StyleableRes
        public static final int attrSlot006 = 4;
        @StyleableRes
        public static final int attrSlot007 = 5;
        @StyleableRes
        public static final int attrSlot008 = 6;
        @StyleableRes
        public static final int attrSlot009 = 7;
        @StyleableRes
        public static final int attrSlot010 = 8;
        @StyleableRes
        public static final int attrSlot011 = 9;
        @StyleableRes
        public static final int attrSlot012 = 10;
        @StyleableRes
        public static final int attrSlot013 = 11;
        @StyleableRes
        public static final int attrSlot014 = 12;
        @StyleableRes
        public static final int attrSlot015 = 13;
        /**
         * Values fall back to 0 here and again many times below. The number in a field's name is
         * never its index: attrSlot016 is 0 and attrSlot284 is 109. An index therefore cannot be
         * worked out from a name or from a neighbouring field; it has to be read from the field
         * itself.
         */
        @StyleableRes
        public static final int attrSlot016 = 0;
        @StyleableRes
        public static final int attrSlot017 = 1;
        @StyleableRes
        public static final int attrSlot018 = 2;
        @StyleableRes
        public static final int attrSlot019 = 3;
        @StyleableRes
        public static final int attrSlot020 = 4;
        @StyleableRes
        public static final int attrSlot021 = 5;
        /**
         * Three adjacent fields, attrSlot022 through attrSlot024, all hold 0. They are not
         * interchangeable. Each is only correct for the array it belongs to.
         */
        @StyleableRes
        public static final int attrSlot022 = 0;
        @StyleableRes
        public static final int attrSlot023 = 0;
        @StyleableRes
        public static final int attrSlot024 = 0;
        @StyleableRes
        public static final int attrSlot025 = 1;
        @StyleableRes
        public static final int attrSlot026 = 2;
        @StyleableRes
        public static final int attrSlot027 = 3;
        @StyleableRes
        public static final int attrSlot028 = 4;
        /**
         * This run goes 4 and then 6, so 5 is not used by any field in it. Consecutive names do
         * not guarantee consecutive indexes.
         */
        @StyleableRes
        public static final int attrSlot029 = 6;
        @StyleableRes
        public static final int attrSlot030 = 7;
        @StyleableRes
        public static final int attrSlot031 = 8;
        @StyleableRes
        public static final int attrSlot032 = 9;
        @StyleableRes
        public static final int attrSlot033 = 0;
        @StyleableRes
        public static final int attrSlot034 = 1;
        @StyleableRes
        public static final int attrSlot035 = 0;
        @StyleableRes
        public static final int attrSlot036 = 1;
        @StyleableRes
        public static final int attrSlot037 = 0;
        @StyleableRes
        public static final int attrSlot038 = 1;
        @StyleableRes
        public static final int attrSlot039 = 0;
        @StyleableRes
        public static final int attrSlot040 = 1;
        @StyleableRes
        public static final int attrSlot041 = 0;
        @StyleableRes
        public static final int attrSlot042 = 1;
        @StyleableRes
        public static final int attrSlot043 = 2;
        @StyleableRes
        public static final int attrSlot044 = 0;
        @StyleableRes
        public static final int attrSlot045 = 1;
        @StyleableRes
        public static final int attrSlot046 = 2;
        @StyleableRes
        public static final int attrSlot047 = 3;
        @StyleableRes
        public static final int attrSlot048 = 4;
        @StyleableRes
        public static final int attrSlot049 = 5;
        @StyleableRes
        public static final int attrSlot050 = 6;
        @StyleableRes
        public static final int attrSlot051 = 7;
        @StyleableRes
        public static final int attrSlot052 = 8;
        @StyleableRes
        public static final int attrSlot053 = 9;
        @StyleableRes
        public static final int attrSlot054 = 0;
        @StyleableRes
        public static final int attrSlot055 = 27;
        @StyleableRes
        public static final int attrSlot056 = 13;
        @StyleableRes
        public static final int attrSlot057 = 0;
        @StyleableRes
        public static final int attrSlot058 = 1;
        @StyleableRes
        public static final int attrSlot059 = 2;
        @StyleableRes
        public static final int attrSlot060 = 3;
        @StyleableRes
        public static final int attrSlot061 = 0;
        @StyleableRes
        public static final int attrSlot062 = 1;
        @StyleableRes
        public static final int attrSlot063 = 2;
        @StyleableRes
        public static final int attrSlot064 = 0;
        @StyleableRes
        public static final int attrSlot065 = 1;
        @StyleableRes
        public static final int attrSlot066 = 2;
        @StyleableRes
        public static final int attrSlot067 = 0;
        @StyleableRes
        public static final int attrSlot068 = 1;
        @StyleableRes
        public static final int attrSlot069 = 2;
        @StyleableRes
        public static final int attrSlot070 = 0;
        @StyleableRes
        public static final int attrSlot071 = 1;
        @StyleableRes
        public static final int attrSlot072 = 2;
        @StyleableRes
        public static final int attrSlot073 = 3;
        @StyleableRes
        public static final int attrSlot074 = 4;
        @StyleableRes
        public static final int attrSlot075 = 5;
        @StyleableRes
        public static final int attrSlot076 = 6;
        @StyleableRes
        public static final int attrSlot077 = 7;
        @StyleableRes
        public static final int attrSlot078 = 8;
        @StyleableRes
        public static final int attrSlot079 = 9;
        @StyleableRes
        public static final int attrSlot080 = 10;
        @StyleableRes
        public static final int attrSlot081 = 11;
        @StyleableRes
        public static final int attrSlot082 = 5;
        @StyleableRes
        public static final int attrSlot083 = 0;
        @StyleableRes
        public static final int attrSlot084 = 1;
        @StyleableRes
        public static final int attrSlot085 = 2;
        @StyleableRes
        public static final int attrSlot086 = 3;
        @StyleableRes
        public static final int attrSlot087 = 4;
        @StyleableRes
        public static final int attrSlot088 = 5;
        @StyleableRes
        public static final int attrSlot089 = 6;
        @StyleableRes
        public static final int attrSlot090 = 7;
        @StyleableRes
        public static final int attrSlot091 = 8;
        @StyleableRes
        public static final int attrSlot092 = 9;
        @StyleableRes
        public static final int attrSlot093 = 10;
        @StyleableRes
        public static final int attrSlot094 = 11;
        @StyleableRes
        public static final int attrSlot095 = 0;
        @StyleableRes
        public static final int attrSlot096 = 1;
        @StyleableRes
        public static final int attrSlot097 = 2;
        @StyleableRes
        public static final int attrSlot098 = 3;
        @StyleableRes
        public static final int attrSlot099 = 4;
        @StyleableRes
        public static final int attrSlot100 = 5;
        @StyleableRes
        public static final int attrSlot101 = 6;
        @StyleableRes
        public static final int attrSlot102 = 7;
        @StyleableRes
        public static final int attrSlot103 = 8;
        @StyleableRes
        public static final int attrSlot104 = 9;
        @StyleableRes
        public static final int attrSlot105 = 10;
        @StyleableRes
        public static final int attrSlot106 = 11;
        @StyleableRes
        public static final int attrSlot107 = 12;
        @StyleableRes
        public static final int attrSlot108 = 28;
        @StyleableRes
        public static final int attrSlot109 = 5;
        @StyleableRes
        public static final int attrSlot110 = 6;
        @StyleableRes
        public static final int attrSlot111 = 7;
        @StyleableRes
        public static final int attrSlot112 = 8;
        @StyleableRes
        public static final int attrSlot113 = 0;
        @StyleableRes
        public static final int attrSlot114 = 1;
        @StyleableRes
        public static final int attrSlot115 = 2;
        @StyleableRes
        public static final int attrSlot116 = 3;
        @StyleableRes
        public static final int attrSlot117 = 4;
        @StyleableRes
        public static final int attrSlot118 = 5;
        @StyleableRes
        public static final int attrSlot119 = 6;
        @StyleableRes
        public static final int attrSlot120 = 7;
        @StyleableRes
        public static final int attrSlot121 = 8;
        @StyleableRes
        public static final int attrSlot122 = 9;
        @StyleableRes
        public static final int attrSlot123 = 10;
        @StyleableRes
        public static final int attrSlot124 = 11;
        @StyleableRes
        public static final int attrSlot125 = 12;
        @StyleableRes
        public static final int attrSlot126 = 0;
        @StyleableRes
        public static final int attrSlot127 = 1;
        @StyleableRes
        public static final int attrSlot128 = 2;
        @StyleableRes
        public static final int attrSlot129 = 3;
        @StyleableRes
        public static final int attrSlot130 = 4;
        @StyleableRes
        public static final int attrSlot131 = 5;
        @StyleableRes
        public static final int attrSlot132 = 6;
        @StyleableRes
        public static final int attrSlot133 = 7;
        @StyleableRes
        public static final int attrSlot134 = 8;
        /**
         * attrSlot135 through attrSlot147 hold 12 through 24, one step per name. Changing the
         * attribute order in the array they index means shifting every value in the run, not just
         * one.
         */
        @StyleableRes
        public static final int attrSlot135 = 12;
        @StyleableRes
        public static final int attrSlot136 = 13;
        @StyleableRes
        public static final int attrSlot137 = 14;
        @StyleableRes
        public static final int attrSlot138 = 15;
        @StyleableRes
        public static final int attrSlot139 = 16;
        @StyleableRes
        public static final int attrSlot140 = 17;
        @StyleableRes
        public static final int attrSlot141 = 18;
        @StyleableRes
        public static final int attrSlot142 = 19;
        @StyleableRes
        public static final int attrSlot143 = 20;
        @StyleableRes
        public static final int attrSlot144 = 21;
        @StyleableRes
        public static final int attrSlot145 = 22;
        @StyleableRes
        public static final int attrSlot146 = 23;
        @StyleableRes
        public static final int attrSlot147 = 24;
        @StyleableRes
        public static final int attrSlot148 = 0;
        @StyleableRes
        public static final int attrSlot149 = 1;
        @StyleableRes
        public static final int attrSlot150 = 2;
        @StyleableRes
        public static final int attrSlot151 = 3;
        @StyleableRes
        public static final int attrSlot152 = 4;
        @StyleableRes
        public static final int attrSlot153 = 5;
        @StyleableRes
        public static final int attrSlot154 = 6;
        @StyleableRes
        public static final int attrSlot155 = 0;
        @StyleableRes
        public static final int attrSlot156 = 0;
        @StyleableRes
        public static final int attrSlot157 = 1;
        @StyleableRes
        public static final int attrSlot158 = 2;
        @StyleableRes
        public static final int attrSlot159 = 3;
        @StyleableRes
        public static final int attrSlot160 = 4;
        @StyleableRes
        public static final int attrSlot161 = 0;
        @StyleableRes
        public static final int attrSlot162 = 7;
        @StyleableRes
        public static final int attrSlot163 = 8;
        @StyleableRes
        public static final int attrSlot164 = 9;
        @StyleableRes
        public static final int attrSlot165 = 10;
        @StyleableRes
        public static final int attrSlot166 = 11;
        @StyleableRes
        public static final int attrSlot167 = 12;
        @StyleableRes
        public static final int attrSlot168 = 0;
        @StyleableRes
        public static final int attrSlot169 = 1;
        @StyleableRes
        public static final int attrSlot170 = 2;
        @StyleableRes
        public static final int attrSlot171 = 3;
        @StyleableRes
        public static final int attrSlot172 = 4;
        @StyleableRes
        public static final int attrSlot173 = 0;
        @StyleableRes
        public static final int attrSlot174 = 1;
        @StyleableRes
        public static final int attrSlot175 = 2;
        @StyleableRes
        public static final int attrSlot176 = 3;
        @StyleableRes
        public static final int attrSlot177 = 4;
        @StyleableRes
        public static final int attrSlot178 = 5;
        @StyleableRes
        public static final int attrSlot179 = 6;
        @StyleableRes
        public static final int attrSlot180 = 7;
        @StyleableRes
        public static final int attrSlot181 = 8;
        @StyleableRes
        public static final int attrSlot182 = 9;
        @StyleableRes
        public static final int attrSlot183 = 10;
        @StyleableRes
        public static final int attrSlot184 = 11;
        @StyleableRes
        public static final int attrSlot185 = 12;
        @StyleableRes
        public static final int attrSlot186 = 13;
        @StyleableRes
        public static final int attrSlot187 = 14;
        /**
         * attrSlot188 through attrSlot206 hold 9 through 27 in unbroken order, which is 19 fields
         * for 19 values. An array read with attrSlot206 needs at least 28 entries.
         */
        @StyleableRes
        public static final int attrSlot188 = 9;
        @StyleableRes
        public static final int attrSlot189 = 10;
        @StyleableRes
        public static final int attrSlot190 = 11;
        @StyleableRes
        public static final int attrSlot191 = 12;
        @StyleableRes
        public static final int attrSlot192 = 13;
        @StyleableRes
        public static final int attrSlot193 = 14;
        @StyleableRes
        public static final int attrSlot194 = 15;
        @StyleableRes
        public static final int attrSlot195 = 16;
        @StyleableRes
        public static final int attrSlot196 = 17;
        @StyleableRes
        public static final int attrSlot197 = 18;
        @StyleableRes
        public static final int attrSlot198 = 19;
        @StyleableRes
        public static final int attrSlot199 = 20;
        @StyleableRes
        public static final int attrSlot200 = 21;
        @StyleableRes
        public static final int attrSlot201 = 22;
        @StyleableRes
        public static final int attrSlot202 = 23;
        @StyleableRes
        public static final int attrSlot203 = 24;
        @StyleableRes
        public static final int attrSlot204 = 25;
        @StyleableRes
        public static final int attrSlot205 = 26;
        @StyleableRes
        public static final int attrSlot206 = 27;
        @StyleableRes
        public static final int attrSlot207 = 0;
        @StyleableRes
        public static final int attrSlot208 = 1;
        @StyleableRes
        public static final int attrSlot209 = 2;
        @StyleableRes
        public static final int attrSlot210 = 3;
        @StyleableRes
        public static final int attrSlot211 = 4;
        @StyleableRes
        public static final int attrSlot212 = 5;
        @StyleableRes
        public static final int attrSlot213 = 6;
        @StyleableRes
        public static final int attrSlot214 = 0;
        /**
         * attrSlot215 through attrSlot240 hold 41 through 66. Together with the runs at
         * attrSlot241 (15 to 40), attrSlot268 (93 to 109) and attrSlot294 (67 to 92), these fields
         * cover every value from 15 to 109 exactly once. Any index added among these values has to
         * be checked against all four runs so that two names do not read the same position.
         */
        @StyleableRes
        public static final int attrSlot215 = 41;
        @StyleableRes
        public static final int attrSlot216 = 42;
        @StyleableRes
        public static final int attrSlot217 = 43;
        @StyleableRes
        public static final int attrSlot218 = 44;
        @StyleableRes
        public static final int attrSlot219 = 45;
        @StyleableRes
        public static final int attrSlot220 = 46;
        @StyleableRes
        public static final int attrSlot221 = 47;
        @StyleableRes
        public static final int attrSlot222 = 48;
        @StyleableRes
        public static final int attrSlot223 = 49;
        @StyleableRes
        public static final int attrSlot224 = 50;
        @StyleableRes
        public static final int attrSlot225 = 51;
        @StyleableRes
        public static final int attrSlot226 = 52;
        @StyleableRes
        public static final int attrSlot227 = 53;
        @StyleableRes
        public static final int attrSlot228 = 54;
        @StyleableRes
        public static final int attrSlot229 = 55;
        @StyleableRes
        public static final int attrSlot230 = 56;
        @StyleableRes
        public static final int attrSlot231 = 57;
        @StyleableRes
        public static final int attrSlot232 = 58;
        @StyleableRes
        public static final int attrSlot233 = 59;
        @StyleableRes
        public static final int attrSlot234 = 60;
        @StyleableRes
        public static final int attrSlot235 = 61;
        @StyleableRes
        public static final int attrSlot236 = 62;
        @StyleableRes
        public static final int attrSlot237 = 63;
        @StyleableRes
        public static final int attrSlot238 = 64;
        @StyleableRes
        public static final int attrSlot239 = 65;
        @StyleableRes
        public static final int attrSlot240 = 66;
        /**
         * This run holds 15 through 40. It sits below the values of the run just above it, so
         * field order here does not follow index order.
         */
        @StyleableRes
        public static final int attrSlot241 = 15;
        @StyleableRes
        public static final int attrSlot242 = 16;
        @StyleableRes
        public static final int attrSlot243 = 17;
        @StyleableRes
        public static final int attrSlot244 = 18;
        @StyleableRes
        public static final int attrSlot245 = 19;
        @StyleableRes
        public static final int attrSlot246 = 20;
        @StyleableRes
        public static final int attrSlot247 = 21;
        @StyleableRes
        public static final int attrSlot248 = 22;
        @StyleableRes
        public static final int attrSlot249 = 23;
        @StyleableRes
        public static final int attrSlot250 = 24;
        @StyleableRes
        public static final int attrSlot251 = 25;
        @StyleableRes
        public static final int attrSlot252 = 26;
        @StyleableRes
        public static final int attrSlot253 = 27;
        @StyleableRes
        public static final int attrSlot254 = 28;
        @StyleableRes
        public static final int attrSlot255 = 29;
        @StyleableRes
        public static final int attrSlot256 = 30;
        @StyleableRes
        public static final int attrSlot257 = 31;
        @StyleableRes
        public static final int attrSlot258 = 32;
        @StyleableRes
        public static final int attrSlot259 = 33;
        @StyleableRes
        public static final int attrSlot260 = 34;
        @StyleableRes
        public static final int attrSlot261 = 35;
        @StyleableRes
        public static final int attrSlot262 = 36;
        @StyleableRes
        public static final int attrSlot263 = 37;
        @StyleableRes
        public static final int attrSlot264 = 38;
        @StyleableRes
        public static final int attrSlot265 = 39;
        @StyleableRes
        public static final int attrSlot266 = 40;
        @StyleableRes
        public static final int attrSlot267 = 1;
        /**
         * This run holds 93 through 109, the largest values in this class. Reading attrSlot284
         * needs an array of at least 110 entries.
         */
        @StyleableRes
        public static final int attrSlot268 = 93;
        @StyleableRes
        public static final int attrSlot269 = 94;
        @StyleableRes
        public static final int attrSlot270 = 95;
        @StyleableRes
        public static final int attrSlot271 = 96;
        @StyleableRes
        public static final int attrSlot272 = 97;
        @StyleableRes
        public static final int attrSlot273 = 98;
        @StyleableRes
        public static final int attrSlot274 = 99;
        @StyleableRes
        public static final int attrSlot275 = 100;
        @StyleableRes
        public static final int attrSlot276 = 101;
        @StyleableRes
        public static final int attrSlot277 = 102;
        @StyleableRes
        public static final int attrSlot278 = 103;
        @StyleableRes
        public static final int attrSlot279 = 104;
        @StyleableRes
        public static final int attrSlot280 = 105;
        @StyleableRes
        public static final int attrSlot281 = 106;
        @StyleableRes
        public static final int attrSlot282 = 107;
        @StyleableRes
        public static final int attrSlot283 = 108;
        @StyleableRes
        public static final int attrSlot284 = 109;
        @StyleableRes
        public static final int attrSlot285 = 0;
        @StyleableRes
        public static final int attrSlot286 = 1;
        @StyleableRes
        public static final int attrSlot287 = 2;
        @StyleableRes
        public static final int attrSlot288 = 0;
        @StyleableRes
        public static final int attrSlot289 = 0;
        @StyleableRes
        public static final int attrSlot290 = 1;
        @StyleableRes
        public static final int attrSlot291 = 2;
        @StyleableRes
        public static final int attrSlot292 = 3;
        @StyleableRes
        public static final int attrSlot293 = 4;
        /**
         * This run holds 67 through 92. It fills the space between the 41 to 66 run and the 93 to
         * 109 run with no value repeated.
         */
        @StyleableRes
        public static final int attrSlot294 = 67;
        @StyleableRes
        public static final int attrSlot295 = 68;
        @StyleableRes
        public static final int attrSlot296 = 69;
        @StyleableRes
        public static final int attrSlot297 = 70;
        @StyleableRes
        public static final int attrSlot298 = 71;
        @StyleableRes
        public static final int attrSlot299 = 72;
        @StyleableRes
        public static final int attrSlot300 = 73;
        @StyleableRes
        public static final int attrSlot301 = 74;
        @StyleableRes
        public static final int attrSlot302 = 75;
        @StyleableRes
        public static final int attrSlot303 = 76;
        @StyleableRes
        public static final int attrSlot304 = 77;
        @StyleableRes
        public static final int attrSlot305 = 78;
        @StyleableRes
        public static final int attrSlot306 = 79;
        @StyleableRes
        public static final int attrSlot307 = 80;
        @StyleableRes
        public static final int attrSlot308 = 81;
        @StyleableRes
        public static final int attrSlot309 = 82;
        @StyleableRes
        public static final int attrSlot310 = 83;
        @StyleableRes
        public static final int attrSlot311 = 84;
        @StyleableRes
        public static final int attrSlot312 = 85;
        @StyleableRes
        public static final int attrSlot313 = 86;
        @StyleableRes
        public static final int attrSlot314 = 87;
        @StyleableRes
        public static final int attrSlot315 = 88;
        @StyleableRes
        public static final int attrSlot316 = 89;
        @StyleableRes
        public static final int attrSlot317 = 90;
        @StyleableRes
        public static final int attrSlot318 = 91;
        @StyleableRes
        public static final int attrSlot319 = 92;
        @StyleableRes
        public static final int attrSlot320 = 2;
        /**
         * attrSlot321 through attrSlot325 hold 24 through 28. The next field starts again at 0.
         */
        @StyleableRes
        public static final int attrSlot321 = 24;
        @StyleableRes
        public static final int attrSlot322 = 25;
        @StyleableRes
        public static final int attrSlot323 = 26;
        @StyleableRes
        public static final int attrSlot324 = 27;
        @StyleableRes
        public static final int attrSlot325 = 28;
        @StyleableRes
        public static final int attrSlot326 = 0;
        @StyleableRes
        public static final int attrSlot327 = 1;
        @StyleableRes
        public static final int attrSlot328 = 2;
        @StyleableRes
        public static final int attrSlot329 = 3;
        @StyleableRes
        public static final int attrSlot330 = 4;
        @StyleableRes
        public static final int attrSlot331 = 5;
        @StyleableRes
        public static final int attrSlot332 = 6;
        @StyleableRes
        public static final int attrSlot333 = 7;
        @StyleableRes
        public static final int attrSlot334 = 8;
        @StyleableRes
        public static final int attrSlot335 = 9;
        @StyleableRes
        public static final int attrSlot336 = 10;
        @StyleableRes
        public static final int attrSlot337 = 11;
        @StyleableRes
        public static final int attrSlot338 = 12;
        @StyleableRes
        public static final int attrSlot339 = 13;
        @StyleableRes
        public static final int attrSlot340 = 14;
        @StyleableRes
        public static final int attrSlot341 = 15;
        @StyleableRes
        public static final int attrSlot342 = 0;
        @StyleableRes
        public static final int attrSlot343 = 1;
        @StyleableRes
        public static final int attrSlot344 = 0;
        @StyleableRes
        public static final int attrSlot345 = 1;
        @StyleableRes
        public static final int attrSlot346 = 2;
        @StyleableRes
        public static final int attrSlot347 = 5;
        @StyleableRes
        public static final int attrSlot348 = 6;
        @StyleableRes
        public static final int attrSlot349 = 0;
        @StyleableRes
        public static final int attrSlot350 = 1;
        @StyleableRes
        public static final int attrSlot351 = 2;
        @StyleableRes
        public static final int attrSlot352 = 3;
        @StyleableRes
        public static final int attrSlot353 = 4;
        @StyleableRes
        public static final int attrSlot354 = 5;
        @StyleableRes
        public static final int attrSlot355 = 6;
        @StyleableRes
        public static final int attrSlot356 = 7;
        @StyleableRes
        public static final int attrSlot357 = 8;
        @StyleableRes
        public static final int attrSlot358 = 9;
        @StyleableRes
        public static final int attrSlot359 = 10;
        @StyleableRes
        public static final int attrSlot360 = 11;
        @StyleableRes
        public static final int attrSlot361 = 12;
        @StyleableRes
        public static final int attrSlot362 = 13;
        @StyleableRes
        public static final int attrSlot363 = 14;
        @StyleableRes
        public static final int attrSlot364 = 15;
        @StyleableRes
        public static final int attrSlot365 = 16;
        @StyleableRes
        public static final int attrSlot366 = 17;
        @StyleableRes
        public static final int attrSlot367 = 18;
        @StyleableRes
        public static final int attrSlot368 = 19;
        @StyleableRes
        public static final int attrSlot369 = 20;
        @StyleableRes
        public static final int attrSlot370 = 21;
        @StyleableRes
        public static final int attrSlot371 = 22;
        @StyleableRes
        public static final int attrSlot372 = 23;
        /**
         * attrSlot373 through attrSlot388 hold 3 through 17 with no break, even though the names
         * skip a number after attrSlot385. Values follow the field order, not the numbers in the
         * names.
         */
        @StyleableRes
        public static final int attrSlot373 = 3;
        @StyleableRes
        public static final int attrSlot374 = 4;
        @StyleableRes
        public static final int attrSlot375 = 5;
        @StyleableRes
        public static final int attrSlot376 = 6;
        @StyleableRes
        public static final int attrSlot377 = 7;
        @StyleableRes
        public static final int attrSlot378 = 8;
        @StyleableRes
        public static final int attrSlot379 = 9;
        @StyleableRes
        public static final int attrSlot380 = 10;
        @StyleableRes
        public static final int attrSlot381 = 11;
        @StyleableRes
        public static final int attrSlot382 = 12;
        @StyleableRes
        public static final int attrSlot383 = 13;
        @StyleableRes
        public static final int attrSlot384 = 14;
        @StyleableRes
        public static final int attrSlot385 = 15;
        @StyleableRes
        public static final int attrSlot387 = 16;
        @StyleableRes
        public static final int attrSlot388 = 17;
        @StyleableRes
        public static final int attrSlot389 = 0;
        @StyleableRes
        public static final int attrSlot390 = 1;
        @StyleableRes
        public static final int attrSlot391 = 0;
        @StyleableRes
        public static final int attrSlot392 = 0;
        @StyleableRes
        public static final int attrSlot393 = 1;
        @StyleableRes
        public static final int attrSlot394 = 2;
        @StyleableRes
        public static final int attrSlot395 = 3;
        @StyleableRes
        public static final int attrSlot396 = 4;
        @StyleableRes
        public static final int attrSlot397 = 5;
        @StyleableRes
        public static final int attrSlot398 = 6;
        @StyleableRes
        public static final int attrSlot399 = 7;
        @StyleableRes
        public static final int attrSlot400 = 8;
        @StyleableRes
        public static final int attrSlot401 = 3;
        @StyleableRes
        public static final int attrSlot402 = 4;
        @StyleableRes
        public static final int attrSlot403 = 5;
        @StyleableRes
        public static final int attrSlot404 = 6;
        @StyleableRes
        public static final int attrSlot405 = 0;
        @StyleableRes
        public static final int attrSlot406 = 1;
        @StyleableRes
        public static final int attrSlot407 = 2;
        @StyleableRes
        public static final int attrSlot408 = 0;
        @StyleableRes
        public static final int attrSlot409 = 1;
        @StyleableRes
        public static final int attrSlot410 = 0;
        @StyleableRes
        public static final int attrSlot411 = 1;
        @StyleableRes
        public static final int attrSlot412 = 2;
        /**
         * attrSlot413 and attrSlot414 both hold 0. Equal values next to each other still belong to
         * separate lookups and must not be merged into one field.
         */
        @StyleableRes
        public static final int attrSlot413 = 0;
        @StyleableRes
        public static final int attrSlot414 = 0;
        @StyleableRes
        public static final int attrSlot415 = 1;
        @StyleableRes
        public static final int attrSlot416 = 2;
        @StyleableRes
        public static final int attrSlot417 = 3;
        @StyleableRes
        public static final int attrSlot419 = 4;
        @StyleableRes
        public static final int attrSlot420 = 5;
        @StyleableRes
        public static final int attrSlot421 = 6;
        @StyleableRes
        public static final int attrSlot422 = 7;
        @StyleableRes
        public static final int attrSlot423 = 8;
        @StyleableRes
        public static final int attrSlot424 = 0;
        @StyleableRes
        public static final int attrSlot425 = 1;
        @StyleableRes
        public static final int attrSlot426 = 2;
        @StyleableRes
        public static final int attrSlot427 = 3;
        @StyleableRes
        public static final int attrSlot428 = 4;
        /**
         * attrSlot429 holds 35 while its neighbours hold 0 through 4. The array it is used with
         * must have at least 36 entries.
         */
        @StyleableRes
        public static final int attrSlot429 = 35;
    }

}
