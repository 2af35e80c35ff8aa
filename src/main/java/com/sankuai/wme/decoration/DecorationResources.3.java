package com.sankuai.wme.decoration;

import android.support.annotation.StyleableRes;

// Holds the nested StyleableIds group, which lists index constants for styleable attribute slots.
public final class DecorationResources {

    /**
     * Every field below is a compile-time constant int. javac copies such constants into each
     * class that reads them, so a changed value reaches a caller only after that caller is
     * rebuilt. The values are zero-based positions inside an array of attribute ids, not resource
     * ids. They are meant for TypedArray getters, and passing one where a resource id is expected
     * reads an unrelated entry.
     */
    public static final class StyleableIds {
        @StyleableRes
        public static final int attrSlot001 = 0x00000002;
        /**
         * The fields are listed by name, not by value: attrSlot001 is 2 while attrSlot002 is 1.
         * The number decides which entry is read, not the field's place in this list. Reordering
         * declarations changes nothing, but editing a value silently moves the read to another
         * attribute.
         */
        @StyleableRes
        public static final int attrSlot002 = 0x00000001;
        @StyleableRes
        public static final int attrSlot003 = 0x00000002;
        @StyleableRes
        public static final int attrSlot004 = 0x00000003;
        @StyleableRes
        public static final int attrSlot005 = 0x00000004;
        @StyleableRes
        public static final int attrSlot006 = 0x00000005;
        @StyleableRes
        public static final int attrSlot007 = 0x00000006;
        @StyleableRes
        public static final int attrSlot008 = 0x00000007;
        @StyleableRes
        public static final int attrSlot009 = 0x00000008;
        @StyleableRes
        public static final int attrSlot010 = 0x00000009;
        @StyleableRes
        public static final int attrSlot011 = 0x0000000a;
        @StyleableRes
        public static final int attrSlot012 = 0x0000000b;
        @StyleableRes
        public static final int attrSlot013 = 0x0000000c;
        /**
         * The value drops back to 0 here and does so many more times below. Indexes are reused
         * freely across the file, so no value may be treated as unique. A switch that uses two of
         * these constants with equal values as case labels will not compile because of a duplicate
         * label.
         */
        @StyleableRes
        public static final int attrSlot014 = 0x00000000;
        @StyleableRes
        public static final int attrSlot015 = 0x00000007;
        @StyleableRes
        public static final int attrSlot016 = 0x00000005;
        @StyleableRes
        public static final int attrSlot017 = 0x00000006;
        @StyleableRes
        public static final int attrSlot018 = 0x00000007;
        @StyleableRes
        public static final int attrSlot019 = 0x00000008;
        @StyleableRes
        public static final int attrSlot020 = 0x00000009;
        @StyleableRes
        public static final int attrSlot021 = 0x0000000a;
        @StyleableRes
        public static final int attrSlot022 = 0x0000000b;
        @StyleableRes
        public static final int attrSlot023 = 0x0000000c;
        @StyleableRes
        public static final int attrSlot024 = 0x0000000d;
        @StyleableRes
        public static final int attrSlot025 = 0x0000000e;
        @StyleableRes
        public static final int attrSlot026 = 0x0000000f;
        /**
         * attrSlot027 is 0, the same as attrSlot014. If both are ever used against one array, they
         * read the same slot.
         */
        @StyleableRes
        public static final int attrSlot027 = 0x00000000;
        @StyleableRes
        public static final int attrSlot028 = 0x00000001;
        @StyleableRes
        public static final int attrSlot029 = 0x00000000;
        @StyleableRes
        public static final int attrSlot030 = 0x00000001;
        @StyleableRes
        public static final int attrSlot031 = 0x00000002;
        @StyleableRes
        public static final int attrSlot032 = 0x00000000;
        @StyleableRes
        public static final int attrSlot033 = 0x00000001;
        @StyleableRes
        public static final int attrSlot034 = 0x00000002;
        @StyleableRes
        public static final int attrSlot035 = 0x00000003;
        @StyleableRes
        public static final int attrSlot036 = 0x00000000;
        @StyleableRes
        public static final int attrSlot037 = 0x00000001;
        @StyleableRes
        public static final int attrSlot038 = 0x00000002;
        @StyleableRes
        public static final int attrSlot039 = 0x00000003;
        @StyleableRes
        public static final int attrSlot040 = 0x00000004;
        @StyleableRes
        public static final int attrSlot041 = 0x00000005;
        /**
         * 0x1b is 27, and the run here climbs one by one to 0x21, which is 33. Whatever array
         * these index must have at least 34 entries. TypedArray getters return their default
         * argument only when a slot exists but its attribute is unset. An index past the array's
         * end is not covered by that default.
         */
        @StyleableRes
        public static final int attrSlot042 = 0x0000001b;
        @StyleableRes
        public static final int attrSlot043 = 0x0000001c;
        @StyleableRes
        public static final int attrSlot044 = 0x0000001d;
        @StyleableRes
        public static final int attrSlot045 = 0x0000001e;
        @StyleableRes
        public static final int attrSlot046 = 0x0000001f;
        @StyleableRes
        public static final int attrSlot047 = 0x00000020;
        @StyleableRes
        public static final int attrSlot048 = 0x00000021;
        @StyleableRes
        public static final int attrSlot049 = 0x00000000;
        @StyleableRes
        public static final int attrSlot050 = 0x00000001;
        @StyleableRes
        public static final int attrSlot051 = 0x00000002;
        @StyleableRes
        public static final int attrSlot052 = 0x00000003;
        @StyleableRes
        public static final int attrSlot053 = 0x00000004;
        @StyleableRes
        public static final int attrSlot054 = 0x00000005;
        @StyleableRes
        public static final int attrSlot055 = 0x00000000;
        @StyleableRes
        public static final int attrSlot056 = 0x00000001;
        @StyleableRes
        public static final int attrSlot057 = 0x00000002;
        @StyleableRes
        public static final int attrSlot058 = 0x00000003;
        @StyleableRes
        public static final int attrSlot059 = 0x00000004;
        @StyleableRes
        public static final int attrSlot060 = 0x00000005;
        @StyleableRes
        public static final int attrSlot061 = 0x00000006;
        @StyleableRes
        public static final int attrSlot062 = 0x00000007;
        @StyleableRes
        public static final int attrSlot063 = 0x00000000;
        @StyleableRes
        public static final int attrSlot064 = 0x00000001;
        @StyleableRes
        public static final int attrSlot065 = 0x00000002;
        @StyleableRes
        public static final int attrSlot066 = 0x00000003;
        @StyleableRes
        public static final int attrSlot067 = 0x00000004;
        @StyleableRes
        public static final int attrSlot068 = 0x00000008;
        @StyleableRes
        public static final int attrSlot069 = 0x00000006;
        @StyleableRes
        public static final int attrSlot070 = 0x00000007;
        @StyleableRes
        public static final int attrSlot071 = 0x00000008;
        @StyleableRes
        public static final int attrSlot072 = 0x00000009;
        @StyleableRes
        public static final int attrSlot073 = 0x0000000a;
        @StyleableRes
        public static final int attrSlot074 = 0x0000000b;
        @StyleableRes
        public static final int attrSlot075 = 0x0000000c;
        @StyleableRes
        public static final int attrSlot076 = 0x0000000d;
        @StyleableRes
        public static final int attrSlot077 = 0x0000000e;
        @StyleableRes
        public static final int attrSlot078 = 0x0000000f;
        /**
         * From 0x10 (16) this run continues one step at a time to 0x1f (31) at attrSlot094. Any
         * array read with these values needs at least 32 entries.
         */
        @StyleableRes
        public static final int attrSlot079 = 0x00000010;
        @StyleableRes
        public static final int attrSlot080 = 0x00000011;
        @StyleableRes
        public static final int attrSlot081 = 0x00000012;
        @StyleableRes
        public static final int attrSlot082 = 0x00000013;
        @StyleableRes
        public static final int attrSlot083 = 0x00000014;
        @StyleableRes
        public static final int attrSlot084 = 0x00000015;
        @StyleableRes
        public static final int attrSlot085 = 0x00000016;
        @StyleableRes
        public static final int attrSlot086 = 0x00000017;
        @StyleableRes
        public static final int attrSlot087 = 0x00000018;
        @StyleableRes
        public static final int attrSlot088 = 0x00000019;
        @StyleableRes
        public static final int attrSlot089 = 0x0000001a;
        @StyleableRes
        public static final int attrSlot090 = 0x0000001b;
        @StyleableRes
        public static final int attrSlot091 = 0x0000001c;
        @StyleableRes
        public static final int attrSlot092 = 0x0000001d;
        @StyleableRes
        public static final int attrSlot093 = 0x0000001e;
        @StyleableRes
        public static final int attrSlot094 = 0x0000001f;
        /**
         * The value falls from 31 to 6 here, so attrSlot095 is not one past attrSlot094. Code must
         * not compute one of these indexes from a neighbour by adding or subtracting.
         */
        @StyleableRes
        public static final int attrSlot095 = 0x00000006;
        @StyleableRes
        public static final int attrSlot096 = 0x00000007;
        @StyleableRes
        public static final int attrSlot097 = 0x00000008;
        @StyleableRes
        public static final int attrSlot098 = 0x00000009;
        @StyleableRes
        public static final int attrSlot099 = 0x00000000;
        @StyleableRes
        public static final int attrSlot100 = 0x00000001;
        @StyleableRes
        public static final int attrSlot101 = 0x00000002;
        @StyleableRes
        public static final int attrSlot102 = 0x00000000;
        @StyleableRes
        public static final int attrSlot103 = 0x00000001;
        @StyleableRes
        public static final int attrSlot104 = 0x00000002;
        @StyleableRes
        public static final int attrSlot105 = 0x00000003;
        @StyleableRes
        public static final int attrSlot106 = 0x00000004;
        @StyleableRes
        public static final int attrSlot107 = 0x00000005;
        @StyleableRes
        public static final int attrSlot108 = 0x00000006;
        @StyleableRes
        public static final int attrSlot109 = 0x00000000;
        @StyleableRes
        public static final int attrSlot110 = 0x00000000;
        @StyleableRes
        public static final int attrSlot111 = 0x00000001;
        @StyleableRes
        public static final int attrSlot112 = 0x00000000;
        @StyleableRes
        public static final int attrSlot113 = 0x00000001;
        @StyleableRes
        public static final int attrSlot114 = 0x00000002;
        @StyleableRes
        public static final int attrSlot115 = 0x00000000;
        @StyleableRes
        public static final int attrSlot116 = 0x00000001;
        @StyleableRes
        public static final int attrSlot117 = 0x00000002;
        @StyleableRes
        public static final int attrSlot118 = 0x00000003;
        @StyleableRes
        public static final int attrSlot119 = 0x00000004;
        @StyleableRes
        public static final int attrSlot120 = 0x00000005;
        @StyleableRes
        public static final int attrSlot121 = 0x00000009;
        /**
         * 0x3a is 58 and 0x3b is 59, the next field. Reading either one needs an array of at least
         * 60 entries, even though the surrounding fields stay below 10.
         */
        @StyleableRes
        public static final int attrSlot122 = 0x0000003a;
        @StyleableRes
        public static final int attrSlot123 = 0x0000003b;
        @StyleableRes
        public static final int attrSlot124 = 0x00000000;
        @StyleableRes
        public static final int attrSlot125 = 0x00000001;
        @StyleableRes
        public static final int attrSlot126 = 0x00000000;
        @StyleableRes
        public static final int attrSlot127 = 0x00000001;
        @StyleableRes
        public static final int attrSlot128 = 0x00000002;
        @StyleableRes
        public static final int attrSlot129 = 0x00000003;
        @StyleableRes
        public static final int attrSlot130 = 0x00000004;
        @StyleableRes
        public static final int attrSlot131 = 0x00000005;
        @StyleableRes
        public static final int attrSlot132 = 0x00000006;
        @StyleableRes
        public static final int attrSlot133 = 0x00000007;
        @StyleableRes
        public static final int attrSlot134 = 0x00000008;
        @StyleableRes
        public static final int attrSlot135 = 0x00000009;
        @StyleableRes
        public static final int attrSlot136 = 0x0000000a;
        @StyleableRes
        public static final int attrSlot137 = 0x0000000b;
        @StyleableRes
        public static final int attrSlot138 = 0x0000000c;
        @StyleableRes
        public static final int attrSlot139 = 0x0000000d;
        @StyleableRes
        public static final int attrSlot140 = 0x0000000e;
        @StyleableRes
        public static final int attrSlot141 = 0x0000000f;
        @StyleableRes
        public static final int attrSlot142 = 0x00000010;
        @StyleableRes
        public static final int attrSlot143 = 0x00000011;
        @StyleableRes
        public static final int attrSlot144 = 0x00000012;
        @StyleableRes
        public static final int attrSlot145 = 0x00000013;
        @StyleableRes
        public static final int attrSlot146 = 0x00000014;
        @StyleableRes
        public static final int attrSlot147 = 0x00000015;
        /**
         * 0x20 (32) through 0x39 (57) are 26 consecutive values ending at attrSlot173. Adding or
         * removing an entry in the middle of the matching array would shift every later field of
         * this run by one.
         */
        @StyleableRes
        public static final int attrSlot148 = 0x00000020;
        @StyleableRes
        public static final int attrSlot149 = 0x00000021;
        @StyleableRes
        public static final int attrSlot150 = 0x00000022;
        @StyleableRes
        public static final int attrSlot151 = 0x00000023;
        @StyleableRes
        public static final int attrSlot152 = 0x00000024;
        @StyleableRes
        public static final int attrSlot153 = 0x00000025;
        @StyleableRes
        public static final int attrSlot154 = 0x00000026;
        @StyleableRes
        public static final int attrSlot155 = 0x00000027;
        @StyleableRes
        public static final int attrSlot156 = 0x00000028;
        @StyleableRes
        public static final int attrSlot157 = 0x00000029;
        @StyleableRes
        public static final int attrSlot158 = 0x0000002a;
        @StyleableRes
        public static final int attrSlot159 = 0x0000002b;
        @StyleableRes
        public static final int attrSlot160 = 0x0000002c;
        @StyleableRes
        public static final int attrSlot161 = 0x0000002d;
        @StyleableRes
        public static final int attrSlot162 = 0x0000002e;
        @StyleableRes
        public static final int attrSlot163 = 0x0000002f;
        @StyleableRes
        public static final int attrSlot164 = 0x00000030;
        @StyleableRes
        public static final int attrSlot165 = 0x00000031;
        @StyleableRes
        public static final int attrSlot166 = 0x00000032;
        @StyleableRes
        public static final int attrSlot167 = 0x00000033;
        @StyleableRes
        public static final int attrSlot168 = 0x00000034;
        @StyleableRes
        public static final int attrSlot169 = 0x00000035;
        @StyleableRes
        public static final int attrSlot170 = 0x00000036;
        @StyleableRes
        public static final int attrSlot171 = 0x00000037;
        @StyleableRes
        public static final int attrSlot172 = 0x00000038;
        @StyleableRes
        public static final int attrSlot173 = 0x00000039;
        @StyleableRes
        public static final int attrSlot174 = 0x0000000a;
        /**
         * This run starts at 0x30 (48) and climbs to 0x49 (73) at attrSlot200. Its first ten
         * values repeat numbers already used by attrSlot164 to attrSlot173, so the overlap is by
         * value alone.
         */
        @StyleableRes
        public static final int attrSlot175 = 0x00000030;
        @StyleableRes
        public static final int attrSlot176 = 0x00000031;
        @StyleableRes
        public static final int attrSlot177 = 0x00000032;
        @StyleableRes
        public static final int attrSlot178 = 0x00000033;
        @StyleableRes
        public static final int attrSlot179 = 0x00000034;
        @StyleableRes
        public static final int attrSlot180 = 0x00000035;
        @StyleableRes
        public static final int attrSlot181 = 0x00000036;
        @StyleableRes
        public static final int attrSlot182 = 0x00000037;
        @StyleableRes
        public static final int attrSlot183 = 0x00000038;
        @StyleableRes
        public static final int attrSlot184 = 0x00000039;
        @StyleableRes
        public static final int attrSlot185 = 0x0000003a;
        @StyleableRes
        public static final int attrSlot186 = 0x0000003b;
        @StyleableRes
        public static final int attrSlot187 = 0x0000003c;
        @StyleableRes
        public static final int attrSlot188 = 0x0000003d;
        @StyleableRes
        public static final int attrSlot189 = 0x0000003e;
        @StyleableRes
        public static final int attrSlot190 = 0x0000003f;
        @StyleableRes
        public static final int attrSlot191 = 0x00000040;
        @StyleableRes
        public static final int attrSlot192 = 0x00000041;
        @StyleableRes
        public static final int attrSlot193 = 0x00000042;
        @StyleableRes
        public static final int attrSlot194 = 0x00000043;
        @StyleableRes
        public static final int attrSlot195 = 0x00000044;
        @StyleableRes
        public static final int attrSlot196 = 0x00000045;
        @StyleableRes
        public static final int attrSlot197 = 0x00000046;
        @StyleableRes
        public static final int attrSlot198 = 0x00000047;
        @StyleableRes
        public static final int attrSlot199 = 0x00000048;
        @StyleableRes
        public static final int attrSlot200 = 0x00000049;
        /**
         * The value resets to 0x16 (22) and climbs to 0x2f (47) at attrSlot226. These are 26
         * consecutive indexes that share numbers with earlier runs without being tied to them.
         */
        @StyleableRes
        public static final int attrSlot201 = 0x00000016;
        @StyleableRes
        public static final int attrSlot202 = 0x00000017;
        @StyleableRes
        public static final int attrSlot203 = 0x00000018;
        @StyleableRes
        public static final int attrSlot204 = 0x00000019;
        @StyleableRes
        public static final int attrSlot205 = 0x0000001a;
        @StyleableRes
        public static final int attrSlot206 = 0x0000001b;
        @StyleableRes
        public static final int attrSlot207 = 0x0000001c;
        @StyleableRes
        public static final int attrSlot208 = 0x0000001d;
        @StyleableRes
        public static final int attrSlot209 = 0x0000001e;
        @StyleableRes
        public static final int attrSlot210 = 0x0000001f;
        @StyleableRes
        public static final int attrSlot211 = 0x00000020;
        @StyleableRes
        public static final int attrSlot212 = 0x00000021;
        @StyleableRes
        public static final int attrSlot213 = 0x00000022;
        @StyleableRes
        public static final int attrSlot214 = 0x00000023;
        @StyleableRes
        public static final int attrSlot215 = 0x00000024;
        @StyleableRes
        public static final int attrSlot216 = 0x00000025;
        @StyleableRes
        public static final int attrSlot217 = 0x00000026;
        @StyleableRes
        public static final int attrSlot218 = 0x00000027;
        @StyleableRes
        public static final int attrSlot219 = 0x00000028;
        @StyleableRes
        public static final int attrSlot220 = 0x00000029;
        @StyleableRes
        public static final int attrSlot221 = 0x0000002a;
        @StyleableRes
        public static final int attrSlot222 = 0x0000002b;
        @StyleableRes
        public static final int attrSlot223 = 0x0000002c;
        @StyleableRes
        public static final int attrSlot224 = 0x0000002d;
        @StyleableRes
        public static final int attrSlot225 = 0x0000002e;
        @StyleableRes
        public static final int attrSlot226 = 0x0000002f;
        @StyleableRes
        public static final int attrSlot227 = 0x0000000b;
        @StyleableRes
        public static final int attrSlot228 = 0x00000003;
        @StyleableRes
        public static final int attrSlot229 = 0x00000004;
        @StyleableRes
        public static final int attrSlot230 = 0x00000005;
        @StyleableRes
        public static final int attrSlot231 = 0x00000000;
        @StyleableRes
        public static final int attrSlot232 = 0x00000001;
        @StyleableRes
        public static final int attrSlot233 = 0x00000002;
        @StyleableRes
        public static final int attrSlot234 = 0x00000003;
        @StyleableRes
        public static final int attrSlot235 = 0x00000004;
        @StyleableRes
        public static final int attrSlot236 = 0x00000005;
        @StyleableRes
        public static final int attrSlot237 = 0x00000006;
        @StyleableRes
        public static final int attrSlot238 = 0x00000007;
        @StyleableRes
        public static final int attrSlot239 = 0x00000000;
        @StyleableRes
        public static final int attrSlot240 = 0x00000001;
        @StyleableRes
        public static final int attrSlot241 = 0x00000002;
        @StyleableRes
        public static final int attrSlot242 = 0x00000000;
        @StyleableRes
        public static final int attrSlot243 = 0x00000001;
        @StyleableRes
        public static final int attrSlot244 = 0x00000002;
        @StyleableRes
        public static final int attrSlot245 = 0x00000003;
        @StyleableRes
        public static final int attrSlot246 = 0x00000004;
        @StyleableRes
        public static final int attrSlot247 = 0x00000005;
        @StyleableRes
        public static final int attrSlot248 = 0x00000006;
        @StyleableRes
        public static final int attrSlot249 = 0x00000007;
        @StyleableRes
        public static final int attrSlot250 = 0x00000008;
        @StyleableRes
        public static final int attrSlot251 = 0x00000009;
        @StyleableRes
        public static final int attrSlot252 = 0x0000000a;
        @StyleableRes
        public static final int attrSlot253 = 0x00000000;
        /**
         * 0x4a (74) through 0x4f (79) at attrSlot259 are the largest values in this file. An array
         * read with attrSlot259 needs at least 80 entries.
         */
        @StyleableRes
        public static final int attrSlot254 = 0x0000004a;
        @StyleableRes
        public static final int attrSlot255 = 0x0000004b;
        @StyleableRes
        public static final int attrSlot256 = 0x0000004c;
        @StyleableRes
        public static final int attrSlot257 = 0x0000004d;
        @StyleableRes
        public static final int attrSlot258 = 0x0000004e;
        @StyleableRes
        public static final int attrSlot259 = 0x0000004f;
        @StyleableRes
        public static final int attrSlot260 = 0x00000000;
        @StyleableRes
        public static final int attrSlot261 = 0x00000001;
        @StyleableRes
        public static final int attrSlot262 = 0x00000000;
        @StyleableRes
        public static final int attrSlot263 = 0x00000001;
        @StyleableRes
        public static final int attrSlot264 = 0x00000002;
        @StyleableRes
        public static final int attrSlot265 = 0x00000003;
        @StyleableRes
        public static final int attrSlot266 = 0x00000004;
        @StyleableRes
        public static final int attrSlot267 = 0x00000005;
        @StyleableRes
        public static final int attrSlot268 = 0x00000006;
        @StyleableRes
        public static final int attrSlot269 = 0x00000000;
        /**
         * attrSlot269 and attrSlot270 are both 0 although they sit next to each other.
         * Neighbouring names give no hint that the values differ.
         */
        @StyleableRes
        public static final int attrSlot270 = 0x00000000;
        @StyleableRes
        public static final int attrSlot271 = 0x00000001;
        @StyleableRes
        public static final int attrSlot272 = 0x00000002;
        @StyleableRes
        public static final int attrSlot273 = 0x00000000;
        @StyleableRes
        public static final int attrSlot274 = 0x00000001;
        @StyleableRes
        public static final int attrSlot275 = 0x00000002;
        @StyleableRes
        public static final int attrSlot276 = 0x00000003;
        @StyleableRes
        public static final int attrSlot277 = 0x00000000;
        @StyleableRes
        public static final int attrSlot278 = 0x00000001;
        @StyleableRes
        public static final int attrSlot279 = 0x00000002;
        @StyleableRes
        public static final int attrSlot280 = 0x0000000c;
        @StyleableRes
        public static final int attrSlot281 = 0x00000001;
        @StyleableRes
        public static final int attrSlot282 = 0x00000000;
        @StyleableRes
        public static final int attrSlot283 = 0x00000001;
        @StyleableRes
        public static final int attrSlot284 = 0x00000002;
        @StyleableRes
        public static final int attrSlot285 = 0x00000003;
        @StyleableRes
        public static final int attrSlot286 = 0x00000004;
        @StyleableRes
        public static final int attrSlot287 = 0x00000005;
        @StyleableRes
        public static final int attrSlot288 = 0x00000006;
        @StyleableRes
        public static final int attrSlot289 = 0x00000007;
        @StyleableRes
        public static final int attrSlot290 = 0x00000008;
        @StyleableRes
        public static final int attrSlot291 = 0x00000009;
        @StyleableRes
        public static final int attrSlot292 = 0x0000000a;
        @StyleableRes
        public static final int attrSlot293 = 0x0000000b;
        @StyleableRes
        public static final int attrSlot294 = 0x0000000c;
        @StyleableRes
        public static final int attrSlot295 = 0x00000000;
        @StyleableRes
        public static final int attrSlot296 = 0x00000000;
        @StyleableRes
        public static final int attrSlot297 = 0x00000001;
        @StyleableRes
        public static final int attrSlot298 = 0x00000000;
        @StyleableRes
        public static final int attrSlot299 = 0x00000000;
        @StyleableRes
        public static final int attrSlot300 = 0x00000001;
        @StyleableRes
        public static final int attrSlot301 = 0x00000002;
        @StyleableRes
        public static final int attrSlot302 = 0x00000003;
        @StyleableRes
        public static final int attrSlot303 = 0x00000004;
        @StyleableRes
        public static final int attrSlot304 = 0x00000005;
        @StyleableRes
        public static final int attrSlot305 = 0x00000000;
        @StyleableRes
        public static final int attrSlot306 = 0x00000001;
        /**
         * attrSlot306 and attrSlot307 both hold 1. Used as case labels in one switch, they would
         * clash at compile time.
         */
        @StyleableRes
        public static final int attrSlot307 = 0x00000001;
        @StyleableRes
        public static final int attrSlot308 = 0x00000002;
        @StyleableRes
        public static final int attrSlot309 = 0x00000003;
        @StyleableRes
        public static final int attrSlot310 = 0x00000004;
        @StyleableRes
        public static final int attrSlot311 = 0x00000005;
        @StyleableRes
        public static final int attrSlot312 = 0x00000006;
        @StyleableRes
        public static final int attrSlot313 = 0x00000007;
        @StyleableRes
        public static final int attrSlot314 = 0x00000008;
        @StyleableRes
        public static final int attrSlot315 = 0x00000009;
        @StyleableRes
        public static final int attrSlot316 = 0x0000000a;
        @StyleableRes
        public static final int attrSlot317 = 0x0000000b;
        @StyleableRes
        public static final int attrSlot318 = 0x0000000c;
        @StyleableRes
        public static final int attrSlot319 = 0x00000000;
        @StyleableRes
        public static final int attrSlot320 = 0x00000001;
        @StyleableRes
        public static final int attrSlot321 = 0x00000002;
        @StyleableRes
        public static final int attrSlot322 = 0x00000003;
        @StyleableRes
        public static final int attrSlot323 = 0x00000000;
        @StyleableRes
        public static final int attrSlot324 = 0x00000001;
        @StyleableRes
        public static final int attrSlot325 = 0x00000002;
        @StyleableRes
        public static final int attrSlot326 = 0x00000003;
        @StyleableRes
        public static final int attrSlot327 = 0x00000000;
        @StyleableRes
        public static final int attrSlot328 = 0x00000001;
        @StyleableRes
        public static final int attrSlot329 = 0x00000002;
        @StyleableRes
        public static final int attrSlot330 = 0x00000003;
        @StyleableRes
        public static final int attrSlot331 = 0x00000004;
        @StyleableRes
        public static final int attrSlot332 = 0x00000000;
        /**
         * 0x0d is 13, between a 0 before it and a 3 after it. The array this indexes must have at
         * least 14 entries, whatever the fields around it need.
         */
        @StyleableRes
        public static final int attrSlot333 = 0x0000000d;
        @StyleableRes
        public static final int attrSlot334 = 0x00000003;
        @StyleableRes
        public static final int attrSlot335 = 0x00000004;
        @StyleableRes
        public static final int attrSlot336 = 0x00000005;
        @StyleableRes
        public static final int attrSlot337 = 0x00000006;
        @StyleableRes
        public static final int attrSlot338 = 0x00000007;
        @StyleableRes
        public static final int attrSlot339 = 0x00000008;
        @StyleableRes
        public static final int attrSlot340 = 0x00000009;
        @StyleableRes
        public static final int attrSlot341 = 0x0000000a;
        @StyleableRes
        public static final int attrSlot342 = 0x0000000b;
        @StyleableRes
        public static final int attrSlot343 = 0x00000000;
        @StyleableRes
        public static final int attrSlot344 = 0x00000001;
        @StyleableRes
        public static final int attrSlot345 = 0x00000000;
        @StyleableRes
        public static final int attrSlot346 = 0x00000001;
        @StyleableRes
        public static final int attrSlot347 = 0x00000002;
        @StyleableRes
        public static final int attrSlot348 = 0x00000003;
        @StyleableRes
        public static final int attrSlot349 = 0x00000004;
        @StyleableRes
        public static final int attrSlot350 = 0x00000005;
        @StyleableRes
        public static final int attrSlot351 = 0x00000006;
        @StyleableRes
        public static final int attrSlot352 = 0x00000000;
        @StyleableRes
        public static final int attrSlot353 = 0x00000001;
        @StyleableRes
        public static final int attrSlot354 = 0x00000002;
        @StyleableRes
        public static final int attrSlot355 = 0x00000003;
        @StyleableRes
        public static final int attrSlot356 = 0x00000004;
        @StyleableRes
        public static final int attrSlot357 = 0x00000005;
        @StyleableRes
        public static final int attrSlot358 = 0x00000006;
        @StyleableRes
        public static final int attrSlot359 = 0x00000007;
        @StyleableRes
        public static final int attrSlot360 = 0x00000002;
        @StyleableRes
        public static final int attrSlot361 = 0x00000003;
        @StyleableRes
        public static final int attrSlot362 = 0x00000004;
        @StyleableRes
        public static final int attrSlot363 = 0x00000005;
        @StyleableRes
        public static final int attrSlot364 = 0x00000006;
        @StyleableRes
        public static final int attrSlot365 = 0x00000007;
        @StyleableRes
        public static final int attrSlot366 = 0x00000008;
        @StyleableRes
        public static final int attrSlot367 = 0x00000009;
        @StyleableRes
        public static final int attrSlot368 = 0x00000000;
        @StyleableRes
        public static final int attrSlot369 = 0x00000001;
        @StyleableRes
        public static final int attrSlot370 = 0x00000002;
        @StyleableRes
        public static final int attrSlot371 = 0x00000000;
        @StyleableRes
        public static final int attrSlot372 = 0x00000001;
        @StyleableRes
        public static final int attrSlot373 = 0x00000002;
        @StyleableRes
        public static final int attrSlot374 = 0x00000003;
        @StyleableRes
        public static final int attrSlot375 = 0x00000000;
        @StyleableRes
        public static final int attrSlot376 = 0x00000001;
        @StyleableRes
        public static final int attrSlot377 = 0x00000002;
        @StyleableRes
        public static final int attrSlot378 = 0x00000003;
        @StyleableRes
        public static final int attrSlot379 = 0x00000000;
        @StyleableRes
        public static final int attrSlot380 = 0x00000001;
        @StyleableRes
        public static final int attrSlot381 = 0x00000000;
        @StyleableRes
        public static final int attrSlot382 = 0x00000001;
        @StyleableRes
        public static final int attrSlot383 = 0x00000000;
        @StyleableRes
        public static final int attrSlot384 = 0x00000001;
        @StyleableRes
        public static final int attrSlot385 = 0x00000002;
        /**
         * 0x0e is 14, so reading with attrSlot386 needs an array of at least 15 entries. The
         * fields on both sides stay at 2 or below.
         */
        @StyleableRes
        public static final int attrSlot386 = 0x0000000e;
        @StyleableRes
        public static final int attrSlot387 = 0x00000001;
        @StyleableRes
        public static final int attrSlot388 = 0x00000002;
        @StyleableRes
        public static final int attrSlot389 = 0x00000000;
        @StyleableRes
        public static final int attrSlot390 = 0x00000000;
        @StyleableRes
        public static final int attrSlot391 = 0x00000001;
        @StyleableRes
        public static final int attrSlot392 = 0x00000000;
        @StyleableRes
        public static final int attrSlot393 = 0x00000000;
        @StyleableRes
        public static final int attrSlot394 = 0x00000001;
        @StyleableRes
        public static final int attrSlot395 = 0x00000000;
        @StyleableRes
        public static final int attrSlot396 = 0x00000001;
        @StyleableRes
        public static final int attrSlot397 = 0x00000002;
        @StyleableRes
        public static final int attrSlot398 = 0x00000003;
        @StyleableRes
        public static final int attrSlot399 = 0x00000004;
        @StyleableRes
        public static final int attrSlot400 = 0x00000005;
        @StyleableRes
        public static final int attrSlot401 = 0x00000006;
        @StyleableRes
        public static final int attrSlot402 = 0x00000007;
        @StyleableRes
        public static final int attrSlot403 = 0x00000008;
        @StyleableRes
        public static final int attrSlot404 = 0x00000000;
        @StyleableRes
        public static final int attrSlot405 = 0x00000001;
        @StyleableRes
        public static final int attrSlot406 = 0x00000002;
        @StyleableRes
        public static final int attrSlot407 = 0x00000003;
        @StyleableRes
        public static final int attrSlot408 = 0x00000004;
        @StyleableRes
        public static final int attrSlot409 = 0x00000000;
        @StyleableRes
        public static final int attrSlot410 = 0x00000000;
        @StyleableRes
        public static final int attrSlot411 = 0x00000001;
        @StyleableRes
        public static final int attrSlot412 = 0x00000002;
        @StyleableRes
        public static final int attrSlot413 = 0x00000008;
        @StyleableRes
        public static final int attrSlot414 = 0x00000009;
        @StyleableRes
        public static final int attrSlot415 = 0x0000000a;
        @StyleableRes
        public static final int attrSlot416 = 0x0000000b;
        @StyleableRes
        public static final int attrSlot417 = 0x0000000c;
        @StyleableRes
        public static final int attrSlot418 = 0x0000000d;
        @StyleableRes
        public static final int attrSlot419 = 0x00000000;
        @StyleableRes
        public static final int attrSlot420 = 0x00000001;
        @StyleableRes
        public static final int attrSlot421 = 0x00000002;
        @StyleableRes
        public static final int attrSlot422 = 0x00000000;
        @StyleableRes
        public static final int attrSlot423 = 0x00000001;
        @StyleableRes
        public static final int attrSlot424 = 0x00000002;
        @StyleableRes
        public static final int attrSlot425 = 0x00000003;
        @StyleableRes
        public static final int attrSlot426 = 0x00000000;
        @StyleableRes
        public static final int attrSlot427 = 0x00000001;
        @StyleableRes
        public static final int attrSlot428 = 0x00000002;
        @StyleableRes
        public static final int attrSlot429 = 0x00000003;
        @StyleableRes
        public static final int attrSlot430 = 0x00000004;
        @StyleableRes
        public static final int attrSlot431 = 0x00000005;
        @StyleableRes
        public static final int attrSlot432 = 0x00000006;
        @StyleableRes
        public static final int attrSlot433 = 0x00000007;
        @StyleableRes
        public static final int attrSlot434 = 0x00000008;
        @StyleableRes
        public static final int attrSlot435 = 0x00000000;
        @StyleableRes
        public static final int attrSlot436 = 0x00000001;
        @StyleableRes
        public static final int attrSlot437 = 0x00000002;
        @StyleableRes
        public static final int attrSlot438 = 0x00000000;
        /**
         * 0x0f is 15, so attrSlot439 needs an array of at least 16 entries. The value reaches that
         * range without any lower run leading up to it.
         */
        @StyleableRes
        public static final int attrSlot439 = 0x0000000f;
        @StyleableRes
        public static final int attrSlot440 = 0x00000002;
        @StyleableRes
        public static final int attrSlot441 = 0x00000003;
    }
}
