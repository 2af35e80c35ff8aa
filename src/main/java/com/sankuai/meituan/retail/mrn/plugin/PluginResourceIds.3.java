package com.sankuai.meituan.retail.mrn.plugin;

import android.support.annotation.StyleableRes;

/**
 * Holds fixed integer constants for resource lookups. The class is final and has only static
 * members, so callers reach the values through the nested class and never need an instance.
 */
public final class PluginResourceIds {

    /**
     * Every constant here is a zero-based position inside an attribute array, not a resource id. A
     * value is valid only while it stays below the length of the array it is read against, so 0 is
     * the first slot and 13 the fourteenth. The number must match the position the attribute
     * really has. If the array changes order or shrinks, the matching constant has to change with
     * it. Otherwise a getter reads a neighbouring attribute or runs past the end.
     */
    public static final class StyleableIds {

        @StyleableRes
        public static final int styleableIndex001 = 1;
        /**
         * This name breaks the three-digit pattern of its neighbours, and its value, 13, does not
         * follow from the constant above. Look it up by its exact spelling. Renaming it means
         * changing every user, since the name is the only link.
         */
        @StyleableRes
        public static final int styleableIndex0012 = 13;

        /**
         * The value drops back to 0 here and again many times below. The list is therefore not one
         * continuous count. Equal numbers under different names, such as 1 at styleableIndex001,
         * styleableIndex004 and styleableIndex015, are not duplicates to merge. Each one is read
         * against whatever array its caller supplies, so two equal constants are interchangeable
         * only where they are used with the same array.
         */
        @StyleableRes
        public static final int styleableIndex003 = 0;

        @StyleableRes
        public static final int styleableIndex004 = 1;

        @StyleableRes
        public static final int styleableIndex005 = 2;

        @StyleableRes
        public static final int styleableIndex006 = 3;

        @StyleableRes
        public static final int styleableIndex007 = 4;

        @StyleableRes
        public static final int styleableIndex008 = 5;

        @StyleableRes
        public static final int styleableIndex009 = 6;

        @StyleableRes
        public static final int styleableIndex010 = 7;

        @StyleableRes
        public static final int styleableIndex011 = 8;

        @StyleableRes
        public static final int styleableIndex012 = 9;

        @StyleableRes
        public static final int styleableIndex013 = 10;

        @StyleableRes
        public static final int styleableIndex014 = 0;

        @StyleableRes
        public static final int styleableIndex015 = 1;

        @StyleableRes
        public static final int styleableIndex016 = 2;

        /**
         * The count jumps from 2 to 11 here with no 3 to 10 in between. A gap like this is
         * allowed, because nothing here requires every position to have a name. Do not renumber
         * the following constants to close it, or each would point at a different attribute.
         */
        @StyleableRes
        public static final int styleableIndex017 = 11;

        @StyleableRes
        public static final int styleableIndex018 = 12;

        @StyleableRes
        public static final int styleableIndex019 = 13;

        @StyleableRes
        public static final int styleableIndex020 = 14;

        @StyleableRes
        public static final int styleableIndex021 = 15;

        @StyleableRes
        public static final int styleableIndex022 = 16;

        @StyleableRes
        public static final int styleableIndex023 = 17;

        @StyleableRes
        public static final int styleableIndex024 = 18;

        @StyleableRes
        public static final int styleableIndex025 = 19;

        @StyleableRes
        public static final int styleableIndex026 = 20;

        @StyleableRes
        public static final int styleableIndex027 = 21;

        @StyleableRes
        public static final int styleableIndex028 = 22;

        @StyleableRes
        public static final int styleableIndex029 = 23;

        @StyleableRes
        public static final int styleableIndex030 = 24;

        @StyleableRes
        public static final int styleableIndex031 = 25;

        @StyleableRes
        public static final int styleableIndex032 = 26;

        @StyleableRes
        public static final int styleableIndex033 = 27;

        @StyleableRes
        public static final int styleableIndex034 = 28;

        @StyleableRes
        public static final int styleableIndex035 = 29;

        @StyleableRes
        public static final int styleableIndex036 = 30;

        @StyleableRes
        public static final int styleableIndex037 = 31;

        @StyleableRes
        public static final int styleableIndex038 = 32;

        @StyleableRes
        public static final int styleableIndex039 = 33;

        @StyleableRes
        public static final int styleableIndex040 = 34;

        @StyleableRes
        public static final int styleableIndex041 = 35;

        @StyleableRes
        public static final int styleableIndex042 = 36;

        /**
         * After a run reaching 36, this constant is 14. A large value like 36 is valid only for an
         * array with at least 37 entries, so it must not be reused against a shorter one.
         */
        @StyleableRes
        public static final int styleableIndex043 = 14;

        @StyleableRes
        public static final int styleableIndex044 = 2;

        @StyleableRes
        public static final int styleableIndex045 = 3;

        @StyleableRes
        public static final int styleableIndex046 = 4;

        @StyleableRes
        public static final int styleableIndex047 = 5;

        @StyleableRes
        public static final int styleableIndex048 = 6;

        @StyleableRes
        public static final int styleableIndex049 = 7;

        @StyleableRes
        public static final int styleableIndex050 = 8;

        @StyleableRes
        public static final int styleableIndex051 = 9;

        @StyleableRes
        public static final int styleableIndex052 = 10;

        @StyleableRes
        public static final int styleableIndex053 = 11;

        @StyleableRes
        public static final int styleableIndex054 = 12;

        @StyleableRes
        public static final int styleableIndex055 = 13;

        @StyleableRes
        public static final int styleableIndex056 = 14;

        @StyleableRes
        public static final int styleableIndex057 = 15;

        @StyleableRes
        public static final int styleableIndex058 = 16;

        @StyleableRes
        public static final int styleableIndex059 = 17;

        @StyleableRes
        public static final int styleableIndex060 = 18;

        @StyleableRes
        public static final int styleableIndex061 = 19;

        @StyleableRes
        public static final int styleableIndex062 = 20;

        @StyleableRes
        public static final int styleableIndex063 = 21;

        @StyleableRes
        public static final int styleableIndex064 = 22;

        @StyleableRes
        public static final int styleableIndex065 = 23;

        @StyleableRes
        public static final int styleableIndex066 = 24;

        @StyleableRes
        public static final int styleableIndex067 = 25;

        @StyleableRes
        public static final int styleableIndex068 = 26;

        @StyleableRes
        public static final int styleableIndex069 = 27;

        /**
         * A lone 3 sits between a run ending at 27 and a new run starting at 0. Its position in
         * the file says nothing about which array it belongs to.
         */
        @StyleableRes
        public static final int styleableIndex070 = 3;

        @StyleableRes
        public static final int styleableIndex071 = 0;

        @StyleableRes
        public static final int styleableIndex072 = 1;

        @StyleableRes
        public static final int styleableIndex073 = 2;

        @StyleableRes
        public static final int styleableIndex074 = 3;

        @StyleableRes
        public static final int styleableIndex075 = 4;

        @StyleableRes
        public static final int styleableIndex076 = 0;

        @StyleableRes
        public static final int styleableIndex077 = 1;

        @StyleableRes
        public static final int styleableIndex078 = 2;

        @StyleableRes
        public static final int styleableIndex079 = 3;

        @StyleableRes
        public static final int styleableIndex080 = 4;

        @StyleableRes
        public static final int styleableIndex081 = 5;

        @StyleableRes
        public static final int styleableIndex082 = 6;

        @StyleableRes
        public static final int styleableIndex083 = 7;

        @StyleableRes
        public static final int styleableIndex084 = 8;

        @StyleableRes
        public static final int styleableIndex085 = 9;

        @StyleableRes
        public static final int styleableIndex086 = 10;

        @StyleableRes
        public static final int styleableIndex087 = 11;

        @StyleableRes
        public static final int styleableIndex088 = 12;

        @StyleableRes
        public static final int styleableIndex089 = 13;

        @StyleableRes
        public static final int styleableIndex090 = 14;

        @StyleableRes
        public static final int styleableIndex091 = 15;

        @StyleableRes
        public static final int styleableIndex092 = 0;

        @StyleableRes
        public static final int styleableIndex093 = 1;

        @StyleableRes
        public static final int styleableIndex094 = 0;

        @StyleableRes
        public static final int styleableIndex095 = 1;

        @StyleableRes
        public static final int styleableIndex096 = 15;

        @StyleableRes
        public static final int styleableIndex097 = 16;

        @StyleableRes
        public static final int styleableIndex098 = 17;

        @StyleableRes
        public static final int styleableIndex099 = 18;

        @StyleableRes
        public static final int styleableIndex100 = 19;

        @StyleableRes
        public static final int styleableIndex101 = 20;

        @StyleableRes
        public static final int styleableIndex102 = 21;

        @StyleableRes
        public static final int styleableIndex103 = 22;

        @StyleableRes
        public static final int styleableIndex104 = 0;

        @StyleableRes
        public static final int styleableIndex105 = 1;

        @StyleableRes
        public static final int styleableIndex106 = 2;

        @StyleableRes
        public static final int styleableIndex107 = 3;

        @StyleableRes
        public static final int styleableIndex108 = 4;

        @StyleableRes
        public static final int styleableIndex109 = 5;

        @StyleableRes
        public static final int styleableIndex110 = 6;

        @StyleableRes
        public static final int styleableIndex111 = 7;

        @StyleableRes
        public static final int styleableIndex112 = 8;

        @StyleableRes
        public static final int styleableIndex113 = 9;

        @StyleableRes
        public static final int styleableIndex114 = 10;

        @StyleableRes
        public static final int styleableIndex115 = 11;

        @StyleableRes
        public static final int styleableIndex116 = 12;

        @StyleableRes
        public static final int styleableIndex117 = 13;

        @StyleableRes
        public static final int styleableIndex118 = 14;

        @StyleableRes
        public static final int styleableIndex119 = 15;

        @StyleableRes
        public static final int styleableIndex120 = 16;

        @StyleableRes
        public static final int styleableIndex121 = 17;

        @StyleableRes
        public static final int styleableIndex122 = 18;

        /**
         * The run climbs to 18 and then continues at 28, skipping 19 to 27. The later values keep
         * their distance from the start of the array, not from the previous constant.
         */
        @StyleableRes
        public static final int styleableIndex123 = 28;

        @StyleableRes
        public static final int styleableIndex124 = 29;

        @StyleableRes
        public static final int styleableIndex125 = 30;

        @StyleableRes
        public static final int styleableIndex126 = 31;

        @StyleableRes
        public static final int styleableIndex127 = 0;

        @StyleableRes
        public static final int styleableIndex128 = 1;

        @StyleableRes
        public static final int styleableIndex129 = 2;

        @StyleableRes
        public static final int styleableIndex130 = 3;

        @StyleableRes
        public static final int styleableIndex131 = 4;

        @StyleableRes
        public static final int styleableIndex132 = 5;

        @StyleableRes
        public static final int styleableIndex133 = 0;

        @StyleableRes
        public static final int styleableIndex134 = 1;

        @StyleableRes
        public static final int styleableIndex135 = 2;

        @StyleableRes
        public static final int styleableIndex136 = 3;

        @StyleableRes
        public static final int styleableIndex137 = 4;

        @StyleableRes
        public static final int styleableIndex138 = 5;

        @StyleableRes
        public static final int styleableIndex139 = 6;

        @StyleableRes
        public static final int styleableIndex140 = 7;

        @StyleableRes
        public static final int styleableIndex141 = 8;

        @StyleableRes
        public static final int styleableIndex142 = 9;

        @StyleableRes
        public static final int styleableIndex143 = 10;

        @StyleableRes
        public static final int styleableIndex144 = 11;

        @StyleableRes
        public static final int styleableIndex145 = 12;

        @StyleableRes
        public static final int styleableIndex146 = 13;

        @StyleableRes
        public static final int styleableIndex147 = 14;

        @StyleableRes
        public static final int styleableIndex148 = 15;

        @StyleableRes
        public static final int styleableIndex149 = 16;

        @StyleableRes
        public static final int styleableIndex150 = 5;

        @StyleableRes
        public static final int styleableIndex151 = 6;

        @StyleableRes
        public static final int styleableIndex152 = 7;

        @StyleableRes
        public static final int styleableIndex153 = 8;

        @StyleableRes
        public static final int styleableIndex154 = 9;

        @StyleableRes
        public static final int styleableIndex155 = 10;

        @StyleableRes
        public static final int styleableIndex156 = 11;

        @StyleableRes
        public static final int styleableIndex157 = 0;

        @StyleableRes
        public static final int styleableIndex158 = 0;

        @StyleableRes
        public static final int styleableIndex159 = 1;

        @StyleableRes
        public static final int styleableIndex160 = 2;

        @StyleableRes
        public static final int styleableIndex161 = 3;

        @StyleableRes
        public static final int styleableIndex162 = 4;

        @StyleableRes
        public static final int styleableIndex163 = 5;

        @StyleableRes
        public static final int styleableIndex164 = 6;

        @StyleableRes
        public static final int styleableIndex165 = 7;

        @StyleableRes
        public static final int styleableIndex166 = 8;

        @StyleableRes
        public static final int styleableIndex167 = 9;

        @StyleableRes
        public static final int styleableIndex168 = 10;

        @StyleableRes
        public static final int styleableIndex169 = 11;

        @StyleableRes
        public static final int styleableIndex170 = 12;

        @StyleableRes
        public static final int styleableIndex171 = 13;

        @StyleableRes
        public static final int styleableIndex172 = 14;

        @StyleableRes
        public static final int styleableIndex173 = 15;

        @StyleableRes
        public static final int styleableIndex174 = 16;

        @StyleableRes
        public static final int styleableIndex175 = 17;

        @StyleableRes
        public static final int styleableIndex176 = 0;

        @StyleableRes
        public static final int styleableIndex177 = 1;

        @StyleableRes
        public static final int styleableIndex178 = 2;

        @StyleableRes
        public static final int styleableIndex179 = 0;

        @StyleableRes
        public static final int styleableIndex180 = 0;

        @StyleableRes
        public static final int styleableIndex181 = 1;

        @StyleableRes
        public static final int styleableIndex182 = 2;

        @StyleableRes
        public static final int styleableIndex183 = 3;

        @StyleableRes
        public static final int styleableIndex184 = 4;

        @StyleableRes
        public static final int styleableIndex185 = 5;

        @StyleableRes
        public static final int styleableIndex186 = 6;

        @StyleableRes
        public static final int styleableIndex187 = 7;

        @StyleableRes
        public static final int styleableIndex188 = 0;

        @StyleableRes
        public static final int styleableIndex189 = 1;

        @StyleableRes
        public static final int styleableIndex190 = 2;

        @StyleableRes
        public static final int styleableIndex191 = 3;

        @StyleableRes
        public static final int styleableIndex192 = 4;

        @StyleableRes
        public static final int styleableIndex193 = 5;

        @StyleableRes
        public static final int styleableIndex194 = 6;

        @StyleableRes
        public static final int styleableIndex195 = 7;

        @StyleableRes
        public static final int styleableIndex196 = 0;

        @StyleableRes
        public static final int styleableIndex197 = 0;

        @StyleableRes
        public static final int styleableIndex198 = 1;

        @StyleableRes
        public static final int styleableIndex199 = 2;

        @StyleableRes
        public static final int styleableIndex200 = 3;

        @StyleableRes
        public static final int styleableIndex201 = 4;

        /**
         * Isolated values such as this 17, and 18, 19, 20 and 21 further down, stand alone between
         * short runs. Check each one against the length of the array it is used with rather than
         * assuming it belongs to the nearest run.
         */
        @StyleableRes
        public static final int styleableIndex202 = 17;

        @StyleableRes
        public static final int styleableIndex203 = 0;

        @StyleableRes
        public static final int styleableIndex204 = 1;

        @StyleableRes
        public static final int styleableIndex205 = 2;

        @StyleableRes
        public static final int styleableIndex206 = 0;

        @StyleableRes
        public static final int styleableIndex207 = 1;

        @StyleableRes
        public static final int styleableIndex208 = 2;

        @StyleableRes
        public static final int styleableIndex209 = 0;

        @StyleableRes
        public static final int styleableIndex210 = 1;

        @StyleableRes
        public static final int styleableIndex211 = 0;

        @StyleableRes
        public static final int styleableIndex212 = 1;

        @StyleableRes
        public static final int styleableIndex213 = 0;

        @StyleableRes
        public static final int styleableIndex214 = 1;

        @StyleableRes
        public static final int styleableIndex215 = 2;

        @StyleableRes
        public static final int styleableIndex216 = 0;

        @StyleableRes
        public static final int styleableIndex217 = 1;

        @StyleableRes
        public static final int styleableIndex218 = 2;

        @StyleableRes
        public static final int styleableIndex219 = 0;

        @StyleableRes
        public static final int styleableIndex220 = 0;

        @StyleableRes
        public static final int styleableIndex221 = 0;

        @StyleableRes
        public static final int styleableIndex222 = 1;

        @StyleableRes
        public static final int styleableIndex223 = 2;

        @StyleableRes
        public static final int styleableIndex224 = 0;

        /**
         * Several consecutive constants hold 0, each pointing at the first slot of whatever array
         * it is used with. Keep them as separate names even though their values match.
         */
        @StyleableRes
        public static final int styleableIndex225 = 0;

        @StyleableRes
        public static final int styleableIndex226 = 0;

        @StyleableRes
        public static final int styleableIndex227 = 0;

        @StyleableRes
        public static final int styleableIndex228 = 1;

        @StyleableRes
        public static final int styleableIndex229 = 18;

        @StyleableRes
        public static final int styleableIndex230 = 19;

        @StyleableRes
        public static final int styleableIndex231 = 20;

        @StyleableRes
        public static final int styleableIndex232 = 21;

        @StyleableRes
        public static final int styleableIndex233 = 22;

        @StyleableRes
        public static final int styleableIndex234 = 23;

        @StyleableRes
        public static final int styleableIndex235 = 0;

        @StyleableRes
        public static final int styleableIndex236 = 1;

        @StyleableRes
        public static final int styleableIndex237 = 2;

        @StyleableRes
        public static final int styleableIndex238 = 3;

        @StyleableRes
        public static final int styleableIndex239 = 4;

        @StyleableRes
        public static final int styleableIndex240 = 0;

        @StyleableRes
        public static final int styleableIndex241 = 1;

        @StyleableRes
        public static final int styleableIndex242 = 2;

        @StyleableRes
        public static final int styleableIndex243 = 3;

        @StyleableRes
        public static final int styleableIndex244 = 4;

        @StyleableRes
        public static final int styleableIndex245 = 5;

        @StyleableRes
        public static final int styleableIndex246 = 6;

        @StyleableRes
        public static final int styleableIndex247 = 7;

        @StyleableRes
        public static final int styleableIndex248 = 8;

        @StyleableRes
        public static final int styleableIndex249 = 9;

        @StyleableRes
        public static final int styleableIndex250 = 10;

        @StyleableRes
        public static final int styleableIndex251 = 11;

        @StyleableRes
        public static final int styleableIndex252 = 0;

        @StyleableRes
        public static final int styleableIndex253 = 1;

        @StyleableRes
        public static final int styleableIndex254 = 2;

        @StyleableRes
        public static final int styleableIndex255 = 18;

        @StyleableRes
        public static final int styleableIndex256 = 1;

        @StyleableRes
        public static final int styleableIndex257 = 0;

        @StyleableRes
        public static final int styleableIndex258 = 1;

        @StyleableRes
        public static final int styleableIndex259 = 0;

        @StyleableRes
        public static final int styleableIndex260 = 1;

        @StyleableRes
        public static final int styleableIndex261 = 2;

        @StyleableRes
        public static final int styleableIndex262 = 3;

        @StyleableRes
        public static final int styleableIndex263 = 4;

        @StyleableRes
        public static final int styleableIndex264 = 5;

        @StyleableRes
        public static final int styleableIndex265 = 6;

        @StyleableRes
        public static final int styleableIndex266 = 7;

        @StyleableRes
        public static final int styleableIndex267 = 8;

        @StyleableRes
        public static final int styleableIndex268 = 9;

        @StyleableRes
        public static final int styleableIndex269 = 10;

        @StyleableRes
        public static final int styleableIndex270 = 0;

        @StyleableRes
        public static final int styleableIndex271 = 1;

        @StyleableRes
        public static final int styleableIndex272 = 2;

        @StyleableRes
        public static final int styleableIndex273 = 3;

        @StyleableRes
        public static final int styleableIndex274 = 0;

        @StyleableRes
        public static final int styleableIndex275 = 1;

        @StyleableRes
        public static final int styleableIndex276 = 2;

        @StyleableRes
        public static final int styleableIndex277 = 3;

        @StyleableRes
        public static final int styleableIndex278 = 0;

        @StyleableRes
        public static final int styleableIndex279 = 1;

        @StyleableRes
        public static final int styleableIndex280 = 2;

        @StyleableRes
        public static final int styleableIndex281 = 3;

        @StyleableRes
        public static final int styleableIndex282 = 2;

        @StyleableRes
        public static final int styleableIndex283 = 3;

        @StyleableRes
        public static final int styleableIndex284 = 4;

        @StyleableRes
        public static final int styleableIndex285 = 5;

        @StyleableRes
        public static final int styleableIndex286 = 6;

        @StyleableRes
        public static final int styleableIndex287 = 0;

        @StyleableRes
        public static final int styleableIndex288 = 1;

        @StyleableRes
        public static final int styleableIndex289 = 2;

        @StyleableRes
        public static final int styleableIndex290 = 3;

        @StyleableRes
        public static final int styleableIndex291 = 0;

        @StyleableRes
        public static final int styleableIndex292 = 1;

        @StyleableRes
        public static final int styleableIndex293 = 2;

        @StyleableRes
        public static final int styleableIndex294 = 3;

        @StyleableRes
        public static final int styleableIndex295 = 4;

        @StyleableRes
        public static final int styleableIndex296 = 5;

        @StyleableRes
        public static final int styleableIndex297 = 6;

        @StyleableRes
        public static final int styleableIndex298 = 0;

        @StyleableRes
        public static final int styleableIndex299 = 1;

        @StyleableRes
        public static final int styleableIndex300 = 2;

        @StyleableRes
        public static final int styleableIndex301 = 3;

        @StyleableRes
        public static final int styleableIndex302 = 4;

        @StyleableRes
        public static final int styleableIndex303 = 5;

        @StyleableRes
        public static final int styleableIndex304 = 6;

        @StyleableRes
        public static final int styleableIndex305 = 7;

        @StyleableRes
        public static final int styleableIndex306 = 8;

        @StyleableRes
        public static final int styleableIndex307 = 0;

        @StyleableRes
        public static final int styleableIndex308 = 19;

        @StyleableRes
        public static final int styleableIndex309 = 14;

        @StyleableRes
        public static final int styleableIndex310 = 15;

        @StyleableRes
        public static final int styleableIndex311 = 16;

        @StyleableRes
        public static final int styleableIndex312 = 0;

        @StyleableRes
        public static final int styleableIndex313 = 1;

        @StyleableRes
        public static final int styleableIndex314 = 2;

        @StyleableRes
        public static final int styleableIndex315 = 3;

        @StyleableRes
        public static final int styleableIndex316 = 4;

        @StyleableRes
        public static final int styleableIndex317 = 5;

        @StyleableRes
        public static final int styleableIndex318 = 6;

        @StyleableRes
        public static final int styleableIndex319 = 7;

        @StyleableRes
        public static final int styleableIndex320 = 8;

        @StyleableRes
        public static final int styleableIndex321 = 0;

        @StyleableRes
        public static final int styleableIndex322 = 1;

        @StyleableRes
        public static final int styleableIndex323 = 2;

        @StyleableRes
        public static final int styleableIndex324 = 3;

        @StyleableRes
        public static final int styleableIndex325 = 4;

        @StyleableRes
        public static final int styleableIndex326 = 5;

        @StyleableRes
        public static final int styleableIndex327 = 6;

        @StyleableRes
        public static final int styleableIndex328 = 7;

        @StyleableRes
        public static final int styleableIndex329 = 0;

        @StyleableRes
        public static final int styleableIndex330 = 1;

        @StyleableRes
        public static final int styleableIndex331 = 0;

        @StyleableRes
        public static final int styleableIndex332 = 1;

        @StyleableRes
        public static final int styleableIndex333 = 0;

        @StyleableRes
        public static final int styleableIndex334 = 1;

        /**
         * This run begins at 4 rather than 0. Positions 0 to 3 are either unnamed or covered
         * elsewhere, so adding a constant for them is the way to reach them; shifting this run
         * down is not.
         */
        @StyleableRes
        public static final int styleableIndex335 = 4;

        @StyleableRes
        public static final int styleableIndex336 = 5;

        @StyleableRes
        public static final int styleableIndex337 = 6;

        @StyleableRes
        public static final int styleableIndex338 = 7;

        @StyleableRes
        public static final int styleableIndex339 = 8;

        @StyleableRes
        public static final int styleableIndex340 = 0;

        @StyleableRes
        public static final int styleableIndex341 = 1;

        @StyleableRes
        public static final int styleableIndex342 = 2;

        @StyleableRes
        public static final int styleableIndex343 = 3;

        @StyleableRes
        public static final int styleableIndex344 = 4;

        @StyleableRes
        public static final int styleableIndex345 = 0;

        @StyleableRes
        public static final int styleableIndex346 = 0;

        @StyleableRes
        public static final int styleableIndex347 = 0;

        @StyleableRes
        public static final int styleableIndex348 = 1;

        @StyleableRes
        public static final int styleableIndex349 = 2;

        @StyleableRes
        public static final int styleableIndex350 = 3;

        @StyleableRes
        public static final int styleableIndex351 = 4;

        @StyleableRes
        public static final int styleableIndex352 = 5;

        @StyleableRes
        public static final int styleableIndex353 = 6;

        @StyleableRes
        public static final int styleableIndex354 = 7;

        @StyleableRes
        public static final int styleableIndex355 = 8;

        @StyleableRes
        public static final int styleableIndex356 = 9;

        @StyleableRes
        public static final int styleableIndex357 = 10;

        @StyleableRes
        public static final int styleableIndex358 = 11;

        @StyleableRes
        public static final int styleableIndex359 = 12;

        @StyleableRes
        public static final int styleableIndex360 = 13;

        @StyleableRes
        public static final int styleableIndex361 = 20;

        @StyleableRes
        public static final int styleableIndex362 = 1;

        @StyleableRes
        public static final int styleableIndex363 = 2;

        @StyleableRes
        public static final int styleableIndex364 = 3;

        @StyleableRes
        public static final int styleableIndex365 = 4;

        @StyleableRes
        public static final int styleableIndex366 = 5;

        @StyleableRes
        public static final int styleableIndex367 = 0;

        @StyleableRes
        public static final int styleableIndex368 = 0;

        @StyleableRes
        public static final int styleableIndex369 = 1;

        @StyleableRes
        public static final int styleableIndex370 = 2;

        @StyleableRes
        public static final int styleableIndex371 = 3;

        @StyleableRes
        public static final int styleableIndex372 = 4;

        @StyleableRes
        public static final int styleableIndex373 = 5;

        @StyleableRes
        public static final int styleableIndex374 = 0;

        @StyleableRes
        public static final int styleableIndex375 = 1;

        @StyleableRes
        public static final int styleableIndex376 = 2;

        @StyleableRes
        public static final int styleableIndex377 = 3;

        @StyleableRes
        public static final int styleableIndex378 = 4;

        @StyleableRes
        public static final int styleableIndex379 = 5;

        @StyleableRes
        public static final int styleableIndex380 = 6;

        @StyleableRes
        public static final int styleableIndex381 = 7;

        @StyleableRes
        public static final int styleableIndex382 = 8;

        @StyleableRes
        public static final int styleableIndex383 = 9;

        @StyleableRes
        public static final int styleableIndex384 = 10;

        @StyleableRes
        public static final int styleableIndex385 = 11;

        @StyleableRes
        public static final int styleableIndex386 = 0;

        @StyleableRes
        public static final int styleableIndex387 = 1;

        @StyleableRes
        public static final int styleableIndex388 = 2;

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
        public static final int styleableIndex399 = 0;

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

        @StyleableRes
        public static final int styleableIndex408 = 9;

        @StyleableRes
        public static final int styleableIndex409 = 10;

        @StyleableRes
        public static final int styleableIndex410 = 11;

        @StyleableRes
        public static final int styleableIndex411 = 12;

        @StyleableRes
        public static final int styleableIndex412 = 13;

        @StyleableRes
        public static final int styleableIndex413 = 0;

        /**
         * The value 21 is followed by a run starting at 5. Both are still read only by their own
         * callers, and a value here never affects the constants around it.
         */
        @StyleableRes
        public static final int styleableIndex414 = 21;

        @StyleableRes
        public static final int styleableIndex415 = 5;

        @StyleableRes
        public static final int styleableIndex416 = 6;

        @StyleableRes
        public static final int styleableIndex417 = 7;

        @StyleableRes
        public static final int styleableIndex418 = 8;

        @StyleableRes
        public static final int styleableIndex419 = 9;

        @StyleableRes
        public static final int styleableIndex420 = 10;

        @StyleableRes
        public static final int styleableIndex421 = 11;

        @StyleableRes
        public static final int styleableIndex422 = 12;

        @StyleableRes
        public static final int styleableIndex423 = 13;

        @StyleableRes
        public static final int styleableIndex424 = 14;

        @StyleableRes
        public static final int styleableIndex425 = 15;

        @StyleableRes
        public static final int styleableIndex426 = 16;

        @StyleableRes
        public static final int styleableIndex427 = 17;

        @StyleableRes
        public static final int styleableIndex428 = 18;

        @StyleableRes
        public static final int styleableIndex429 = 19;

        @StyleableRes
        public static final int styleableIndex430 = 20;

        @StyleableRes
        public static final int styleableIndex431 = 21;

        @StyleableRes
        public static final int styleableIndex432 = 22;

        @StyleableRes
        public static final int styleableIndex433 = 23;

        @StyleableRes
        public static final int styleableIndex434 = 24;

        @StyleableRes
        public static final int styleableIndex435 = 0;

        @StyleableRes
        public static final int styleableIndex436 = 1;

        @StyleableRes
        public static final int styleableIndex437 = 2;

        /**
         * The last constant ends at 3. New entries can go anywhere in this class, since placement
         * has no effect, but each needs its own name and the exact position of its attribute.
         */
        @StyleableRes
        public static final int styleableIndex438 = 3;
    }
}
