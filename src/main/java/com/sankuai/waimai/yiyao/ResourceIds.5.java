package com.sankuai.waimai.yiyao;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;

/**
 * Every field in this class is static final with a constant initializer, so javac copies the
 * number into each class that reads it. Changing a value here does nothing for callers compiled
 * earlier until they are rebuilt too. A stale copy raises no error; it just resolves to a
 * different attribute or style at run time.
 */
public final class ResourceIds {
    /**
     * These values are not resource IDs. Each is a zero-based position inside one attribute array
     * handed to obtainStyledAttributes, so it only means something against that array and must
     * stay below its length. Values repeat freely, with 0 alone held by dozens of fields. So two
     * fields here often cannot both be case labels in one switch, and equal numbers never make two
     * fields interchangeable.
     */
    public static final class StyleableAttrs {
        /**
         * Declaration order does not follow value order: this first field holds 2 and the next
         * holds 0. No value here can be derived from a neighbour or from the number in a field's
         * name; read each field by name.
         */
        @StyleableRes
        public static final int styleableAttr1 = 2;
        @StyleableRes
        public static final int styleableAttr2 = 0;
        @StyleableRes
        public static final int styleableAttr3 = 5;
        @StyleableRes
        public static final int styleableAttr4 = 0;
        @StyleableRes
        public static final int styleableAttr5 = 1;
        @StyleableRes
        public static final int styleableAttr6 = 2;
        @StyleableRes
        public static final int styleableAttr7 = 3;
        @StyleableRes
        public static final int styleableAttr8 = 4;
        @StyleableRes
        public static final int styleableAttr9 = 5;
        @StyleableRes
        public static final int styleableAttr10 = 6;
        @StyleableRes
        public static final int styleableAttr11 = 7;
        @StyleableRes
        public static final int styleableAttr12 = 8;
        @StyleableRes
        public static final int styleableAttr13 = 9;
        @StyleableRes
        public static final int styleableAttr14 = 10;
        @StyleableRes
        public static final int styleableAttr15 = 11;
        @StyleableRes
        public static final int styleableAttr16 = 12;
        @StyleableRes
        public static final int styleableAttr17 = 13;
        @StyleableRes
        public static final int styleableAttr18 = 14;
        @StyleableRes
        public static final int styleableAttr19 = 15;
        @StyleableRes
        public static final int styleableAttr20 = 0;
        @StyleableRes
        public static final int styleableAttr21 = 1;
        @StyleableRes
        public static final int styleableAttr22 = 0;
        @StyleableRes
        public static final int styleableAttr23 = 1;
        @StyleableRes
        public static final int styleableAttr24 = 6;
        @StyleableRes
        public static final int styleableAttr25 = 4;
        @StyleableRes
        public static final int styleableAttr26 = 5;
        @StyleableRes
        public static final int styleableAttr27 = 6;
        @StyleableRes
        public static final int styleableAttr28 = 7;
        @StyleableRes
        public static final int styleableAttr29 = 8;
        @StyleableRes
        public static final int styleableAttr30 = 9;
        @StyleableRes
        public static final int styleableAttr31 = 10;
        @StyleableRes
        public static final int styleableAttr32 = 11;
        @StyleableRes
        public static final int styleableAttr33 = 12;
        @StyleableRes
        public static final int styleableAttr34 = 13;
        @StyleableRes
        public static final int styleableAttr35 = 14;
        @StyleableRes
        public static final int styleableAttr36 = 15;
        @StyleableRes
        public static final int styleableAttr37 = 16;
        @StyleableRes
        public static final int styleableAttr38 = 17;
        @StyleableRes
        public static final int styleableAttr39 = 18;
        @StyleableRes
        public static final int styleableAttr40 = 19;
        @StyleableRes
        public static final int styleableAttr41 = 20;
        @StyleableRes
        public static final int styleableAttr42 = 21;
        @StyleableRes
        public static final int styleableAttr43 = 22;
        @StyleableRes
        public static final int styleableAttr44 = 0;
        @StyleableRes
        public static final int styleableAttr45 = 1;
        @StyleableRes
        public static final int styleableAttr46 = 2;
        @StyleableRes
        public static final int styleableAttr47 = 3;
        @StyleableRes
        public static final int styleableAttr48 = 4;
        @StyleableRes
        public static final int styleableAttr49 = 5;
        @StyleableRes
        public static final int styleableAttr50 = 6;
        /**
         * The run jumps from 6 to 28 and climbs to 31 over four fields, so indices in this listing
         * are not contiguous. 31 is the largest index in the class, so whatever array is read with
         * it must hold at least 32 entries.
         */
        @StyleableRes
        public static final int styleableAttr51 = 28;
        @StyleableRes
        public static final int styleableAttr52 = 29;
        @StyleableRes
        public static final int styleableAttr53 = 30;
        @StyleableRes
        public static final int styleableAttr54 = 31;
        @StyleableRes
        public static final int styleableAttr55 = 0;
        @StyleableRes
        public static final int styleableAttr56 = 1;
        /**
         * Fields 57, 58 and 59 all hold 0 in a row. They remain separate fields that happen to
         * share a number. Nothing here records which array each one indexes, so merging or
         * swapping them because the values match would break a lookup.
         */
        @StyleableRes
        public static final int styleableAttr57 = 0;
        @StyleableRes
        public static final int styleableAttr58 = 0;
        @StyleableRes
        public static final int styleableAttr59 = 0;
        @StyleableRes
        public static final int styleableAttr60 = 1;
        @StyleableRes
        public static final int styleableAttr61 = 2;
        @StyleableRes
        public static final int styleableAttr62 = 3;
        @StyleableRes
        public static final int styleableAttr63 = 4;
        @StyleableRes
        public static final int styleableAttr64 = 5;
        @StyleableRes
        public static final int styleableAttr65 = 6;
        @StyleableRes
        public static final int styleableAttr66 = 7;
        @StyleableRes
        public static final int styleableAttr67 = 0;
        @StyleableRes
        public static final int styleableAttr68 = 1;
        @StyleableRes
        public static final int styleableAttr69 = 2;
        @StyleableRes
        public static final int styleableAttr70 = 3;
        @StyleableRes
        public static final int styleableAttr71 = 4;
        @StyleableRes
        public static final int styleableAttr72 = 5;
        @StyleableRes
        public static final int styleableAttr73 = 0;
        @StyleableRes
        public static final int styleableAttr74 = 1;
        @StyleableRes
        public static final int styleableAttr75 = 2;
        @StyleableRes
        public static final int styleableAttr76 = 3;
        /**
         * The value 7 falls between 3 and 2, and the next field goes back to 2. Sorting or
         * renumbering this block by value would shift every attribute read through these fields.
         */
        @StyleableRes
        public static final int styleableAttr77 = 7;
        @StyleableRes
        public static final int styleableAttr78 = 2;
        @StyleableRes
        public static final int styleableAttr79 = 3;
        @StyleableRes
        public static final int styleableAttr80 = 4;
        @StyleableRes
        public static final int styleableAttr81 = 5;
        @StyleableRes
        public static final int styleableAttr82 = 6;
        @StyleableRes
        public static final int styleableAttr83 = 7;
        @StyleableRes
        public static final int styleableAttr84 = 0;
        @StyleableRes
        public static final int styleableAttr85 = 0;
        @StyleableRes
        public static final int styleableAttr86 = 1;
        @StyleableRes
        public static final int styleableAttr87 = 2;
        @StyleableRes
        public static final int styleableAttr88 = 3;
        @StyleableRes
        public static final int styleableAttr89 = 4;
        @StyleableRes
        public static final int styleableAttr90 = 5;
        @StyleableRes
        public static final int styleableAttr91 = 6;
        @StyleableRes
        public static final int styleableAttr92 = 7;
        @StyleableRes
        public static final int styleableAttr93 = 8;
        @StyleableRes
        public static final int styleableAttr94 = 9;
        @StyleableRes
        public static final int styleableAttr95 = 10;
        @StyleableRes
        public static final int styleableAttr96 = 11;
        @StyleableRes
        public static final int styleableAttr97 = 0;
        @StyleableRes
        public static final int styleableAttr98 = 0;
        @StyleableRes
        public static final int styleableAttr99 = 1;
        @StyleableRes
        public static final int styleableAttr100 = 2;
        @StyleableRes
        public static final int styleableAttr101 = 3;
        @StyleableRes
        public static final int styleableAttr102 = 4;
        @StyleableRes
        public static final int styleableAttr103 = 5;
        @StyleableRes
        public static final int styleableAttr104 = 7;
        @StyleableRes
        public static final int styleableAttr105 = 8;
        @StyleableRes
        public static final int styleableAttr106 = 9;
        @StyleableRes
        public static final int styleableAttr107 = 10;
        @StyleableRes
        public static final int styleableAttr108 = 11;
        @StyleableRes
        public static final int styleableAttr109 = 12;
        @StyleableRes
        public static final int styleableAttr110 = 13;
        @StyleableRes
        public static final int styleableAttr111 = 14;
        @StyleableRes
        public static final int styleableAttr112 = 15;
        @StyleableRes
        public static final int styleableAttr113 = 16;
        @StyleableRes
        public static final int styleableAttr114 = 17;
        @StyleableRes
        public static final int styleableAttr115 = 18;
        @StyleableRes
        public static final int styleableAttr116 = 0;
        @StyleableRes
        public static final int styleableAttr117 = 1;
        @StyleableRes
        public static final int styleableAttr118 = 2;
        @StyleableRes
        public static final int styleableAttr119 = 0;
        @StyleableRes
        public static final int styleableAttr120 = 0;
        @StyleableRes
        public static final int styleableAttr121 = 1;
        @StyleableRes
        public static final int styleableAttr122 = 2;
        @StyleableRes
        public static final int styleableAttr123 = 3;
        @StyleableRes
        public static final int styleableAttr124 = 4;
        @StyleableRes
        public static final int styleableAttr125 = 5;
        @StyleableRes
        public static final int styleableAttr126 = 6;
        @StyleableRes
        public static final int styleableAttr127 = 7;
        @StyleableRes
        public static final int styleableAttr128 = 0;
        @StyleableRes
        public static final int styleableAttr129 = 1;
        /**
         * The value 8 interrupts the run 0, 1, then 3, 4, 5, and 2 appears nowhere between them.
         * Its neighbours do not predict it, so look each field up by name rather than by pattern.
         */
        @StyleableRes
        public static final int styleableAttr130 = 8;
        @StyleableRes
        public static final int styleableAttr131 = 3;
        @StyleableRes
        public static final int styleableAttr132 = 4;
        @StyleableRes
        public static final int styleableAttr133 = 5;
        @StyleableRes
        public static final int styleableAttr134 = 6;
        @StyleableRes
        public static final int styleableAttr135 = 7;
        @StyleableRes
        public static final int styleableAttr136 = 8;
        @StyleableRes
        public static final int styleableAttr137 = 9;
        @StyleableRes
        public static final int styleableAttr138 = 0;
        @StyleableRes
        public static final int styleableAttr139 = 1;
        @StyleableRes
        public static final int styleableAttr140 = 2;
        @StyleableRes
        public static final int styleableAttr141 = 3;
        @StyleableRes
        public static final int styleableAttr142 = 4;
        @StyleableRes
        public static final int styleableAttr143 = 5;
        @StyleableRes
        public static final int styleableAttr144 = 6;
        @StyleableRes
        public static final int styleableAttr145 = 7;
        @StyleableRes
        public static final int styleableAttr146 = 8;
        @StyleableRes
        public static final int styleableAttr147 = 9;
        @StyleableRes
        public static final int styleableAttr148 = 10;
        @StyleableRes
        public static final int styleableAttr149 = 11;
        @StyleableRes
        public static final int styleableAttr150 = 0;
        @StyleableRes
        public static final int styleableAttr151 = 1;
        @StyleableRes
        public static final int styleableAttr152 = 2;
        @StyleableRes
        public static final int styleableAttr153 = 0;
        @StyleableRes
        public static final int styleableAttr154 = 1;
        @StyleableRes
        public static final int styleableAttr155 = 2;
        @StyleableRes
        public static final int styleableAttr156 = 0;
        @StyleableRes
        public static final int styleableAttr157 = 6;
        @StyleableRes
        public static final int styleableAttr158 = 7;
        @StyleableRes
        public static final int styleableAttr159 = 8;
        @StyleableRes
        public static final int styleableAttr160 = 9;
        @StyleableRes
        public static final int styleableAttr161 = 10;
        @StyleableRes
        public static final int styleableAttr162 = 11;
        @StyleableRes
        public static final int styleableAttr163 = 12;
        @StyleableRes
        public static final int styleableAttr164 = 13;
        @StyleableRes
        public static final int styleableAttr165 = 14;
        @StyleableRes
        public static final int styleableAttr166 = 15;
        @StyleableRes
        public static final int styleableAttr167 = 16;
        @StyleableRes
        public static final int styleableAttr168 = 17;
        @StyleableRes
        public static final int styleableAttr169 = 18;
        @StyleableRes
        public static final int styleableAttr170 = 19;
        @StyleableRes
        public static final int styleableAttr171 = 20;
        @StyleableRes
        public static final int styleableAttr172 = 21;
        @StyleableRes
        public static final int styleableAttr173 = 22;
        @StyleableRes
        public static final int styleableAttr174 = 23;
        @StyleableRes
        public static final int styleableAttr175 = 0;
        @StyleableRes
        public static final int styleableAttr176 = 1;
        @StyleableRes
        public static final int styleableAttr177 = 2;
        @StyleableRes
        public static final int styleableAttr178 = 3;
        @StyleableRes
        public static final int styleableAttr179 = 4;
        @StyleableRes
        public static final int styleableAttr180 = 0;
        @StyleableRes
        public static final int styleableAttr181 = 1;
        @StyleableRes
        public static final int styleableAttr182 = 2;
        /**
         * The value 9 is followed directly by 2, then by the long stretch of zeros below.
         */
        @StyleableRes
        public static final int styleableAttr183 = 9;
        @StyleableRes
        public static final int styleableAttr184 = 2;
        /**
         * Fields 185 through 190 all hold 0, as do 192 and 193, with only 191 set to 1 between
         * them. As in the rest of this class, equal values do not make these fields
         * interchangeable.
         */
        @StyleableRes
        public static final int styleableAttr185 = 0;
        @StyleableRes
        public static final int styleableAttr186 = 0;
        @StyleableRes
        public static final int styleableAttr187 = 0;
        @StyleableRes
        public static final int styleableAttr188 = 0;
        @StyleableRes
        public static final int styleableAttr189 = 0;
        @StyleableRes
        public static final int styleableAttr190 = 0;
        @StyleableRes
        public static final int styleableAttr191 = 1;
        @StyleableRes
        public static final int styleableAttr192 = 0;
        @StyleableRes
        public static final int styleableAttr193 = 0;
        @StyleableRes
        public static final int styleableAttr194 = 1;
        @StyleableRes
        public static final int styleableAttr195 = 2;
        @StyleableRes
        public static final int styleableAttr196 = 3;
        @StyleableRes
        public static final int styleableAttr197 = 4;
        @StyleableRes
        public static final int styleableAttr198 = 5;
        @StyleableRes
        public static final int styleableAttr199 = 6;
        @StyleableRes
        public static final int styleableAttr200 = 0;
        @StyleableRes
        public static final int styleableAttr201 = 1;
        @StyleableRes
        public static final int styleableAttr202 = 2;
        @StyleableRes
        public static final int styleableAttr203 = 3;
        @StyleableRes
        public static final int styleableAttr204 = 0;
        @StyleableRes
        public static final int styleableAttr205 = 1;
        @StyleableRes
        public static final int styleableAttr206 = 2;
        @StyleableRes
        public static final int styleableAttr207 = 0;
        @StyleableRes
        public static final int styleableAttr208 = 1;
        @StyleableRes
        public static final int styleableAttr209 = 2;
        @StyleableRes
        public static final int styleableAttr210 = 1;
        @StyleableRes
        public static final int styleableAttr211 = 2;
        @StyleableRes
        public static final int styleableAttr212 = 3;
        @StyleableRes
        public static final int styleableAttr213 = 0;
        @StyleableRes
        public static final int styleableAttr214 = 1;
        @StyleableRes
        public static final int styleableAttr215 = 2;
        @StyleableRes
        public static final int styleableAttr216 = 0;
        @StyleableRes
        public static final int styleableAttr217 = 1;
        @StyleableRes
        public static final int styleableAttr218 = 0;
        @StyleableRes
        public static final int styleableAttr219 = 1;
        @StyleableRes
        public static final int styleableAttr220 = 0;
        @StyleableRes
        public static final int styleableAttr221 = 1;
        @StyleableRes
        public static final int styleableAttr222 = 2;
        @StyleableRes
        public static final int styleableAttr223 = 0;
        @StyleableRes
        public static final int styleableAttr224 = 1;
        @StyleableRes
        public static final int styleableAttr225 = 2;
        @StyleableRes
        public static final int styleableAttr226 = 0;
        @StyleableRes
        public static final int styleableAttr227 = 1;
        @StyleableRes
        public static final int styleableAttr228 = 2;
        @StyleableRes
        public static final int styleableAttr229 = 3;
        @StyleableRes
        public static final int styleableAttr230 = 4;
        @StyleableRes
        public static final int styleableAttr231 = 5;
        @StyleableRes
        public static final int styleableAttr232 = 0;
        @StyleableRes
        public static final int styleableAttr233 = 0;
        @StyleableRes
        public static final int styleableAttr234 = 0;
        @StyleableRes
        public static final int styleableAttr235 = 1;
        /**
         * The value 10 comes before 7, 8, 9 and then 10 again, so the same index appears twice
         * within five consecutive fields.
         */
        @StyleableRes
        public static final int styleableAttr236 = 10;
        @StyleableRes
        public static final int styleableAttr237 = 7;
        @StyleableRes
        public static final int styleableAttr238 = 8;
        @StyleableRes
        public static final int styleableAttr239 = 9;
        @StyleableRes
        public static final int styleableAttr240 = 10;
        @StyleableRes
        public static final int styleableAttr241 = 0;
        @StyleableRes
        public static final int styleableAttr242 = 1;
        @StyleableRes
        public static final int styleableAttr243 = 2;
        @StyleableRes
        public static final int styleableAttr244 = 0;
        @StyleableRes
        public static final int styleableAttr245 = 1;
        @StyleableRes
        public static final int styleableAttr246 = 2;
        @StyleableRes
        public static final int styleableAttr247 = 3;
        @StyleableRes
        public static final int styleableAttr248 = 4;
        @StyleableRes
        public static final int styleableAttr249 = 5;
        @StyleableRes
        public static final int styleableAttr250 = 6;
        @StyleableRes
        public static final int styleableAttr251 = 7;
        @StyleableRes
        public static final int styleableAttr252 = 0;
        @StyleableRes
        public static final int styleableAttr253 = 1;
        @StyleableRes
        public static final int styleableAttr254 = 0;
        @StyleableRes
        public static final int styleableAttr255 = 1;
        @StyleableRes
        public static final int styleableAttr256 = 0;
        @StyleableRes
        public static final int styleableAttr257 = 1;
        @StyleableRes
        public static final int styleableAttr258 = 2;
        @StyleableRes
        public static final int styleableAttr259 = 3;
        @StyleableRes
        public static final int styleableAttr260 = 4;
        @StyleableRes
        public static final int styleableAttr261 = 5;
        @StyleableRes
        public static final int styleableAttr262 = 6;
        /**
         * The run 0 to 6 ends above, and this field restarts at 3, not 0 or 7. The following
         * fields climb from there to 6.
         */
        @StyleableRes
        public static final int styleableAttr263 = 3;
        @StyleableRes
        public static final int styleableAttr264 = 4;
        @StyleableRes
        public static final int styleableAttr265 = 5;
        @StyleableRes
        public static final int styleableAttr266 = 6;
        @StyleableRes
        public static final int styleableAttr267 = 0;
        @StyleableRes
        public static final int styleableAttr268 = 1;
        @StyleableRes
        public static final int styleableAttr269 = 2;
        @StyleableRes
        public static final int styleableAttr270 = 3;
        @StyleableRes
        public static final int styleableAttr271 = 4;
        @StyleableRes
        public static final int styleableAttr272 = 5;
        @StyleableRes
        public static final int styleableAttr273 = 6;
        @StyleableRes
        public static final int styleableAttr274 = 7;
        @StyleableRes
        public static final int styleableAttr275 = 8;
        @StyleableRes
        public static final int styleableAttr276 = 0;
        @StyleableRes
        public static final int styleableAttr277 = 0;
        @StyleableRes
        public static final int styleableAttr278 = 0;
        @StyleableRes
        public static final int styleableAttr279 = 1;
        @StyleableRes
        public static final int styleableAttr280 = 0;
        @StyleableRes
        public static final int styleableAttr281 = 1;
        @StyleableRes
        public static final int styleableAttr282 = 0;
        @StyleableRes
        public static final int styleableAttr283 = 1;
        @StyleableRes
        public static final int styleableAttr284 = 2;
        @StyleableRes
        public static final int styleableAttr285 = 3;
        @StyleableRes
        public static final int styleableAttr286 = 4;
        @StyleableRes
        public static final int styleableAttr287 = 5;
        @StyleableRes
        public static final int styleableAttr288 = 6;
        /**
         * The value 11 is followed by 13, and 12 is skipped in this run, which then continues to
         * 17.
         */
        @StyleableRes
        public static final int styleableAttr289 = 11;
        @StyleableRes
        public static final int styleableAttr290 = 13;
        @StyleableRes
        public static final int styleableAttr291 = 14;
        @StyleableRes
        public static final int styleableAttr292 = 15;
        @StyleableRes
        public static final int styleableAttr293 = 16;
        @StyleableRes
        public static final int styleableAttr294 = 17;
        @StyleableRes
        public static final int styleableAttr295 = 0;
        @StyleableRes
        public static final int styleableAttr296 = 1;
        @StyleableRes
        public static final int styleableAttr297 = 2;
        @StyleableRes
        public static final int styleableAttr298 = 3;
        @StyleableRes
        public static final int styleableAttr299 = 4;
        @StyleableRes
        public static final int styleableAttr300 = 5;
        @StyleableRes
        public static final int styleableAttr301 = 6;
        @StyleableRes
        public static final int styleableAttr302 = 7;
        @StyleableRes
        public static final int styleableAttr303 = 8;
        @StyleableRes
        public static final int styleableAttr304 = 9;
        @StyleableRes
        public static final int styleableAttr305 = 10;
        @StyleableRes
        public static final int styleableAttr306 = 11;
        @StyleableRes
        public static final int styleableAttr307 = 12;
        @StyleableRes
        public static final int styleableAttr308 = 13;
        @StyleableRes
        public static final int styleableAttr309 = 14;
        @StyleableRes
        public static final int styleableAttr310 = 15;
        @StyleableRes
        public static final int styleableAttr311 = 16;
        @StyleableRes
        public static final int styleableAttr312 = 17;
        @StyleableRes
        public static final int styleableAttr313 = 18;
        @StyleableRes
        public static final int styleableAttr314 = 19;
        @StyleableRes
        public static final int styleableAttr315 = 0;
        @StyleableRes
        public static final int styleableAttr316 = 0;
        @StyleableRes
        public static final int styleableAttr317 = 1;
        @StyleableRes
        public static final int styleableAttr318 = 2;
        @StyleableRes
        public static final int styleableAttr319 = 3;
        @StyleableRes
        public static final int styleableAttr320 = 4;
        @StyleableRes
        public static final int styleableAttr321 = 0;
        @StyleableRes
        public static final int styleableAttr322 = 1;
        @StyleableRes
        public static final int styleableAttr323 = 2;
        @StyleableRes
        public static final int styleableAttr324 = 3;
        @StyleableRes
        public static final int styleableAttr325 = 4;
        @StyleableRes
        public static final int styleableAttr326 = 5;
        @StyleableRes
        public static final int styleableAttr327 = 0;
        @StyleableRes
        public static final int styleableAttr328 = 1;
        @StyleableRes
        public static final int styleableAttr329 = 0;
        @StyleableRes
        public static final int styleableAttr330 = 1;
        @StyleableRes
        public static final int styleableAttr331 = 2;
        @StyleableRes
        public static final int styleableAttr332 = 3;
        @StyleableRes
        public static final int styleableAttr333 = 4;
        @StyleableRes
        public static final int styleableAttr334 = 5;
        @StyleableRes
        public static final int styleableAttr335 = 6;
        @StyleableRes
        public static final int styleableAttr336 = 7;
        @StyleableRes
        public static final int styleableAttr337 = 8;
        @StyleableRes
        public static final int styleableAttr338 = 9;
        @StyleableRes
        public static final int styleableAttr339 = 10;
        @StyleableRes
        public static final int styleableAttr340 = 11;
        /**
         * This is the last index field. Across the class, indices range from 0 to 31.
         */
        @StyleableRes
        public static final int styleableAttr341 = 12;
    }

    public static final class Style {
        /**
         * This value, 2132148238, is 13 below themeStyle2's 2132148251, and no field in this class
         * holds 2132148239 through 2132148250.
         */
        @StyleRes
        public static final int themeStyle1 = 2132148238;
        /**
         * themeStyle2 through themeStyle27 are consecutive, with 26 fields covering 2132148251 to
         * 2132148276 (276 − 251 + 1 = 26).
         */
        @StyleRes
        public static final int themeStyle2 = 2132148251;
        @StyleRes
        public static final int themeStyle3 = 2132148252;
        @StyleRes
        public static final int themeStyle4 = 2132148253;
        @StyleRes
        public static final int themeStyle5 = 2132148254;
        @StyleRes
        public static final int themeStyle6 = 2132148255;
        @StyleRes
        public static final int themeStyle7 = 2132148256;
        @StyleRes
        public static final int themeStyle8 = 2132148257;
        @StyleRes
        public static final int themeStyle9 = 2132148258;
        @StyleRes
        public static final int themeStyle10 = 2132148259;
        @StyleRes
        public static final int themeStyle11 = 2132148260;
        @StyleRes
        public static final int themeStyle12 = 2132148261;
        @StyleRes
        public static final int themeStyle13 = 2132148262;
        @StyleRes
        public static final int themeStyle14 = 2132148263;
        @StyleRes
        public static final int themeStyle15 = 2132148264;
        @StyleRes
        public static final int themeStyle16 = 2132148265;
        @StyleRes
        public static final int themeStyle17 = 2132148266;
        @StyleRes
        public static final int themeStyle18 = 2132148267;
        @StyleRes
        public static final int themeStyle19 = 2132148268;
        @StyleRes
        public static final int themeStyle20 = 2132148269;
        @StyleRes
        public static final int themeStyle21 = 2132148270;
        @StyleRes
        public static final int themeStyle22 = 2132148271;
        @StyleRes
        public static final int themeStyle23 = 2132148272;
        @StyleRes
        public static final int themeStyle24 = 2132148273;
        @StyleRes
        public static final int themeStyle25 = 2132148274;
        @StyleRes
        public static final int themeStyle26 = 2132148275;
        @StyleRes
        public static final int themeStyle27 = 2132148276;
        /**
         * This is the smallest value in the class, 2132148225, far below its neighbours 2132148276
         * and 2132148303. Only themeStyle81 sits next to it, at 2132148226. Field numbers say
         * nothing about where a value falls.
         */
        @StyleRes
        public static final int themeStyle28 = 2132148225;
        /**
         * From here, field order and value order cross. themeStyle29 through themeStyle54 take
         * 2132148303 to 2132148328, 26 values for 26 fields, which jumps past the 2132148277 to
         * 2132148302 block.
         */
        @StyleRes
        public static final int themeStyle29 = 2132148303;
        @StyleRes
        public static final int themeStyle30 = 2132148304;
        @StyleRes
        public static final int themeStyle31 = 2132148305;
        @StyleRes
        public static final int themeStyle32 = 2132148306;
        @StyleRes
        public static final int themeStyle33 = 2132148307;
        @StyleRes
        public static final int themeStyle34 = 2132148308;
        @StyleRes
        public static final int themeStyle35 = 2132148309;
        @StyleRes
        public static final int themeStyle36 = 2132148310;
        @StyleRes
        public static final int themeStyle37 = 2132148311;
        @StyleRes
        public static final int themeStyle38 = 2132148312;
        @StyleRes
        public static final int themeStyle39 = 2132148313;
        @StyleRes
        public static final int themeStyle40 = 2132148314;
        @StyleRes
        public static final int themeStyle41 = 2132148315;
        @StyleRes
        public static final int themeStyle42 = 2132148316;
        @StyleRes
        public static final int themeStyle43 = 2132148317;
        @StyleRes
        public static final int themeStyle44 = 2132148318;
        @StyleRes
        public static final int themeStyle45 = 2132148319;
        @StyleRes
        public static final int themeStyle46 = 2132148320;
        @StyleRes
        public static final int themeStyle47 = 2132148321;
        @StyleRes
        public static final int themeStyle48 = 2132148322;
        @StyleRes
        public static final int themeStyle49 = 2132148323;
        @StyleRes
        public static final int themeStyle50 = 2132148324;
        @StyleRes
        public static final int themeStyle51 = 2132148325;
        @StyleRes
        public static final int themeStyle52 = 2132148326;
        @StyleRes
        public static final int themeStyle53 = 2132148327;
        @StyleRes
        public static final int themeStyle54 = 2132148328;
        /**
         * The values drop back to 2132148277. This block of 26 fields, themeStyle55 through
         * themeStyle80 ending at 2132148302, exactly fills the range between themeStyle27
         * (2132148276) and themeStyle29 (2132148303). A new entry therefore cannot be placed by
         * taking the next field's value plus one.
         */
        @StyleRes
        public static final int themeStyle55 = 2132148277;
        @StyleRes
        public static final int themeStyle56 = 2132148278;
        @StyleRes
        public static final int themeStyle57 = 2132148279;
        @StyleRes
        public static final int themeStyle58 = 2132148280;
        @StyleRes
        public static final int themeStyle59 = 2132148281;
        @StyleRes
        public static final int themeStyle60 = 2132148282;
        @StyleRes
        public static final int themeStyle61 = 2132148283;
        @StyleRes
        public static final int themeStyle62 = 2132148284;
        @StyleRes
        public static final int themeStyle63 = 2132148285;
        @StyleRes
        public static final int themeStyle64 = 2132148286;
        @StyleRes
        public static final int themeStyle65 = 2132148287;
        @StyleRes
        public static final int themeStyle66 = 2132148288;
        @StyleRes
        public static final int themeStyle67 = 2132148289;
        @StyleRes
        public static final int themeStyle68 = 2132148290;
        @StyleRes
        public static final int themeStyle69 = 2132148291;
        @StyleRes
        public static final int themeStyle70 = 2132148292;
        @StyleRes
        public static final int themeStyle71 = 2132148293;
        @StyleRes
        public static final int themeStyle72 = 2132148294;
        @StyleRes
        public static final int themeStyle73 = 2132148295;
        @StyleRes
        public static final int themeStyle74 = 2132148296;
        @StyleRes
        public static final int themeStyle75 = 2132148297;
        @StyleRes
        public static final int themeStyle76 = 2132148298;
        @StyleRes
        public static final int themeStyle77 = 2132148299;
        @StyleRes
        public static final int themeStyle78 = 2132148300;
        @StyleRes
        public static final int themeStyle79 = 2132148301;
        @StyleRes
        public static final int themeStyle80 = 2132148302;
        /**
         * This is the second value outside the long runs, one above themeStyle28. Only these two
         * fields hold anything below 2132148238.
         */
        @StyleRes
        public static final int themeStyle81 = 2132148226;
        /**
         * themeStyle82 through themeStyle95 are consecutive, with 14 fields covering 2132148355 to
         * 2132148368 (368 − 355 + 1 = 14). No field here holds 2132148329 through 2132148354.
         */
        @StyleRes
        public static final int themeStyle82 = 2132148355;
        @StyleRes
        public static final int themeStyle83 = 2132148356;
        @StyleRes
        public static final int themeStyle84 = 2132148357;
        @StyleRes
        public static final int themeStyle85 = 2132148358;
        @StyleRes
        public static final int themeStyle86 = 2132148359;
        @StyleRes
        public static final int themeStyle87 = 2132148360;
        @StyleRes
        public static final int themeStyle88 = 2132148361;
        @StyleRes
        public static final int themeStyle89 = 2132148362;
        @StyleRes
        public static final int themeStyle90 = 2132148363;
        @StyleRes
        public static final int themeStyle91 = 2132148364;
        @StyleRes
        public static final int themeStyle92 = 2132148365;
        @StyleRes
        public static final int themeStyle93 = 2132148366;
        @StyleRes
        public static final int themeStyle94 = 2132148367;
        /**
         * This is the largest value in Style, 2132148368. It still leaves a margin of 15335119
         * below Integer.MAX_VALUE.
         */
        @StyleRes
        public static final int themeStyle95 = 2132148368;
    }
}
